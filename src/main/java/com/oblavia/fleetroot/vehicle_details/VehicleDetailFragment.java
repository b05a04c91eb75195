/*
 * Shows one vehicle's latest GPS record (status, timing, odometer, sensors, driver and location)
 * and routes the user to live tracking, history, the map, the dialer, editing, geofences and
 * similar screens. The record comes from the fragment arguments under "GpsRecord". onResume and
 * pull-to-refresh ask AppUtils.fetchLiveRecord for a fresh record, passing a VehicleGpsCallback
 * that holds this fragment, and the static bindRecord writes a record into the bound views.
 * Lifecycle order matters: onAttach stores the context and an optional FragmentCallback navigator,
 * onCreate builds the date formats that onViewCreated needs, onCreateView binds views with
 * ButterKnife, and onDestroyView unbinds them. Row visibility comes from
 * FleetDisplayUtils.getSelectionPadding and FeatureAccess, and the history date sheet reports back
 * through onViewReady, which opens HistoryTrackingActivity.
 */
package com.oblavia.fleetroot.vehicle_details;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.activities.DirectionActivity;
import com.oblavia.fleetroot.activities.HistoryTrackingActivity;
import com.oblavia.fleetroot.activities.NearPOIZoneActivity;
import com.oblavia.fleetroot.activities.VehicleEditActivity;
import com.oblavia.fleetroot.dialogs.VehicleMenuBottomDialog;
import com.oblavia.fleetroot.fragments.ShareLocationFragment;
import com.oblavia.fleetroot.geofence.GeoFenceActivity;
import com.oblavia.fleetroot.model.GpsRecord;
import com.oblavia.fleetroot.model.PortalSettings;

import app.util.AppUtils;
import app.callbacks.LiveTrackingFragment;
import app.fleet.ui.HistoryDatePickerSheet;
import app.util.FeatureAccess;
import app.util.FleetDisplayUtils;
import app.util.PreferenceStore;
import app.util.ProgressFragment;
import app.callbacks2.StateRestoreCallback;
import app.callbacks2.ConnectivityReceiver;
import app.callbacks2.FragmentCallback;
import app.callbacks2.ViewCallback;
import app.feature.ScreenType;
import app.vehicle.ui.VehicleGpsCallback;
import app.vehicle.ui.VehicleUpdateCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Acts as the listener for the history date sheet (onViewReady), as a StateRestoreCallback whose
 * saved "SelectedTab" replays a navigation choice, and as the swipe-refresh listener.
 */
public class VehicleDetailFragment extends ProgressFragment implements ViewCallback, StateRestoreCallback, SwipeRefreshLayout.OnRefreshListener {
    /**
     * These fields are filled by ButterKnife in onCreateView and reset by the Unbinder in
     * onDestroyView, so they are usable only while the view exists.
     */
    @BindView(R.id.tvEngineTemp)
    public TextView tvEngineTemp;
    @BindView(R.id.ivCall)
    public ImageView ivCall;
    @BindView(R.id.tvEngineRPM)
    public TextView tvEngineRPM;
    @BindView(R.id.ivFav)
    public ImageView ivFav;
    @BindView(R.id.swipeRefresh)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.tvVehicleStatus)
    public TextView tvVehicleStatus;
    @BindView(R.id.tvLastRunning)
    public TextView tvLastRunning;
    @BindView(R.id.tvVehicleNumber)
    public TextView tvVehicleNumber;
    @BindView(R.id.tvVehicleSpeed)
    public TextView tvVehicleSpeed;
    @BindView(R.id.tvDriverName)
    public TextView tvDriverName;
    @BindView(R.id.tvLocation)
    public TextView tvLocation;
    @BindView(R.id.ivVehicleStatus)
    public ImageView ivVehicleStatus;
    @BindView(R.id.tvVehicleUpdatedTime)
    public TextView tvVehicleUpdatedTime;
    @BindView(R.id.tvVehicleStatusTime)
    public TextView tvVehicleStatusTime;
    @BindView(R.id.tvOdometer)
    public TextView tvOdometer;
    @BindView(R.id.tvFuelLevel)
    public TextView tvFuelLevel;
    @BindView(R.id.tvTemperature1)
    public TextView tvTemperature1;
    @BindView(R.id.tvTemperature2)
    public TextView tvTemperature2;
    @BindView(R.id.tvTemperature3)
    public TextView tvTemperature3;
    @BindView(R.id.tvTemperature4)
    public TextView tvTemperature4;
    @BindView(R.id.ivVehiType)
    public ImageView ivVehiType;
    @BindView(R.id.tvDistance)
    public TextView tvDistance;
    @BindView(R.id.tvHummiditySensor)
    public TextView tvHummiditySensor;
    @BindView(R.id.tvSignalSensor)
    public TextView tvSignalSensor;
    @BindView(R.id.llHistory)
    public LinearLayout llHistory;
    @BindView(R.id.llLive)
    public LinearLayout llLive;
    @BindView(R.id.ivAirCon)
    public ImageView ivAirCon;
    @BindView(R.id.ivSeatBelt)
    public ImageView ivSeatBelt;
    @BindView(R.id.ivDoorOpen)
    public ImageView ivDoorOpen;
    @BindView(R.id.tvAir)
    public TextView tvAir;
    @BindView(R.id.tvSeatBelt)
    public TextView tvSeatBelt;
    @BindView(R.id.tvDoorOpen)
    public TextView tvDoorOpen;
    @BindView(R.id.rlVehicleSensors)
    public RelativeLayout rlVehicleSensors;
    @BindView(R.id.llTemp1)
    public RelativeLayout llTemp1;
    @BindView(R.id.llTemp2)
    public RelativeLayout llTemp2;
    @BindView(R.id.llTemp3)
    public RelativeLayout llTemp3;
    @BindView(R.id.llTemp4)
    public RelativeLayout llTemp4;
    @BindView(R.id.llTemp)
    public LinearLayout llTemp;
    @BindView(R.id.llFuel)
    public LinearLayout llFuel;
    @BindView(R.id.llHorometer)
    public LinearLayout llHorometer;
    @BindView(R.id.llTodayKms)
    public LinearLayout llTodayKms;
    @BindView(R.id.llOdometer)
    public LinearLayout llOdometer;
    @BindView(R.id.tvBattary)
    public TextView tvBattary;
    @BindView(R.id.tvHorometer)
    public TextView tvHorometer;
    @BindView(R.id.tvSatellite)
    public TextView tvSatellite;
    @BindView(R.id.tvTemperatureLabel1)
    public TextView tvTemperatureLabel1;
    @BindView(R.id.tvTemperatureLabel2)
    public TextView tvTemperatureLabel2;
    @BindView(R.id.tvTemperatureLabel3)
    public TextView tvTemperatureLabel3;
    @BindView(R.id.tvTemperatureLabel4)
    public TextView tvTemperatureLabel4;
    public View rootView;
    public String vehicleId;
    public Bundle arguments;
    /**
     * Record currently shown. It is read from the arguments in onViewCreated and needed by
     * refresh, the favourite, live and history actions, and the name line in bindRecord.
     */
    public GpsRecord gpsRecord;
    /**
     * Read only by the location click, which opens the map only when this is non-null.
     */
    public GpsRecord lastRecord;
    public Context context;
    public VehicleMenuBottomDialog menuDialog;
    /**
     * Stays null when the host activity does not implement FragmentCallback, and in that case
     * fragment-based navigation (live tracking, share) does nothing.
     */
    public FragmentCallback navigator;
    /**
     * Holds the shared HistoryDatePickerSheet instance once history has been opened, so it can be
     * dismissed before reuse or after a range is chosen.
     */
    public HistoryDatePickerSheet historyDialog;
    public SimpleDateFormat displayFormat, isoFormat, dateFormat;
    /**
     * Set to the current time in onViewCreated, then replaced by bindRecord with the
     * colon-separated offset form.
     */
    public String isoTimestamp;
    public String todayDate;
    public Unbinder unbinder;
    /**
     * Dial target for the call icon. bindRecord only sets it when the record carries a number.
     */
    public String driverMobileNo;
    /**
     * Becomes true once any temperature sensor has a configured name and never resets, so later
     * setTemperatureLabel calls stop hiding the shared temperature container.
     */
    public boolean temperatureShown = false;

    /**
     * Static, with the fragment passed in, so a callback can bind a record without holding view
     * references itself. A null record leaves every view and the progress indicator untouched.
     */
    public static void bindRecord(VehicleDetailFragment fragment, GpsRecord gpsRecord) {
        if (gpsRecord != null) {
            // No zone part, so parsing stops after the seconds and ignores any offset text that
            // follows.
            SimpleDateFormat isoInputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            // The Z pattern writes the offset as +hhmm, for example +0530, which the code below
            // reformats.
            SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
            // Locale.US keeps month abbreviations in English whatever the device language.
            SimpleDateFormat humanReadableFormat = new SimpleDateFormat("dd/MMM/yyyy HH:mm", Locale.US);
            try {
                // Parse the timestamp string into a Date object
                Date date = isoInputFormat.parse(gpsRecord.getTimeStamp());
                fragment.tvLastRunning.setText(humanReadableFormat.format(date)); // Display human-readable format

                // Extract components for further use (optional)
                String initialTimeFormatted = new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(date);
                String previousTimeFormatted = new SimpleDateFormat("HH:mm", Locale.US).format(date);

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Calendar.add rolls the date back across midnight when needed, so 00:30 becomes
                // 23:30 of the previous day.
                calendar.add(Calendar.HOUR, -1); // Subtract 1 hour
                previousTimeFormatted = new SimpleDateFormat("HH:mm", Locale.US).format(calendar.getTime());

                int requestMonth = calendar.get(Calendar.MONTH);
                int requestDay = calendar.get(Calendar.DAY_OF_MONTH);
                int requestYear = calendar.get(Calendar.YEAR);

            } catch (Exception e) {
                // A null or malformed timestamp only logs a warning here, and the rest of the
                // binding still runs.
                Log.w("Date Exception", e.toString());
            }

            // The pattern gives 19 date-time characters plus a 5-character offset, 24 in all.
            // Index 22 splits "+0530" into "+05" and "30", which gives "+05:30".
            String currentFormattedTime = timestampFormat.format(new Date());
            // Insert a colon into the zone offset (+hhmm -> +hh:mm)
            String finalTime = currentFormattedTime.substring(0, 22) + ":" + currentFormattedTime.substring(22);
            fragment.isoTimestamp = finalTime;

            // Elapsed time since the vehicle entered its current status, measured against the
            // current time built above. The localized "ago" word and its leading space are removed
            // so the label reads as the "since" string followed by a duration.
            String timeAgo = FleetDisplayUtils.getTimeAgoForView(gpsRecord.getInStatusFrom(), finalTime, fragment.tvVehicleStatus);
            if (timeAgo.contains(fragment.context.getString(R.string.ago))) {
                timeAgo = timeAgo.replace(" " + fragment.context.getString(R.string.ago), "");
            }
            fragment.tvLastRunning.setText(fragment.getString(R.string.since).concat(" " + timeAgo));
            // Second elapsed-time call, measured from the record's own timestamp rather than from
            // when the status began.
            fragment.tvVehicleStatusTime.setText(fragment.getString(R.string.last_update).concat(" " + FleetDisplayUtils.getTimeAgoForView(gpsRecord.getTimeStamp(), finalTime, fragment.tvVehicleStatus)));
            fragment.tvVehicleUpdatedTime.setText(FleetDisplayUtils.formatDateTime(gpsRecord.getTimeStamp()));
            fragment.tvVehicleStatus.setText(FleetDisplayUtils.getVehicleStatusLabel(gpsRecord.getTrackingStatus(), fragment.context));
            // The status colour is applied only from API 23 up. Below that the text keeps its
            // layout colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                fragment.tvVehicleStatus.setTextColor(fragment.getResources().getColor(FleetDisplayUtils.getStatusColor(gpsRecord.getTrackingStatus())));
            }
            // Takes the name from the fragment's gpsRecord field, not from the parameter, so that
            // field must already be set when this runs.
            fragment.tvVehicleNumber.setText(fragment.gpsRecord.getVehicleName());
            fragment.ivVehicleStatus.setImageResource(FleetDisplayUtils.getStatusIcon(gpsRecord.getTrackingStatus()));
            // Mileage goes through roundToInt, while humidity, battery and satellites below use a
            // plain int cast that truncates, for example 12.8 shows as "12 V".
            fragment.tvOdometer.setText(String.valueOf(FleetDisplayUtils.roundToInt(gpsRecord.getTotalMilage())));
            fragment.tvOdometer.setText(String.valueOf(FleetDisplayUtils.roundToInt(gpsRecord.getTotalMilage())));
            fragment.tvOdometer.setText(String.valueOf(FleetDisplayUtils.roundToInt(gpsRecord.getTotalMilage())));
            fragment.tvDistance.setText(String.valueOf(FleetDisplayUtils.roundToInt(gpsRecord.getDistanceCovered())));
            fragment.ivVehiType.setImageDrawable(fragment.getResources().getDrawable(FleetDisplayUtils.getVehicleTypeIcon(gpsRecord.getVehicleType())));
            fragment.tvHorometer.setText((String.valueOf(FleetDisplayUtils.parseDurationHours(gpsRecord.getHorometer()))));
            fragment.tvDistance.setText(String.valueOf(FleetDisplayUtils.roundToInt(gpsRecord.getDistanceCovered())));
            fragment.tvVehicleSpeed.setText(String.valueOf(gpsRecord.getSpeed()));
            // A missing driver shows " - " so the row never appears blank.
            fragment.tvDriverName.setText(gpsRecord.getDriver() != null ? gpsRecord.getDriver() : " - ");
            // The call icon is only ever made visible here. A record without a number leaves the
            // icon and the stored number as they were.
            if (gpsRecord.getDriverMobileNo() != null) {
                fragment.driverMobileNo = gpsRecord.getDriverMobileNo();
                fragment.ivCall.setVisibility(View.VISIBLE);

            }
            // Shows the address in gray when there is one. Otherwise it falls back to formatted
            // coordinates in the toolbar blue.
            if (!TextUtils.isEmpty(gpsRecord.getCurrentLocation())) {
                fragment.tvLocation.setText(gpsRecord.getCurrentLocation());
                fragment.tvLocation.setTextColor(fragment.context.getResources().getColor(R.color.gray_700));
            } else {
                fragment.tvLocation.setText(FleetDisplayUtils.formatCoordinates(gpsRecord.getLatitude(), gpsRecord.getLongitude()));
                fragment.tvLocation.setTextColor(fragment.context.getResources().getColor(R.color.toolbar_blue));
            }
            fragment.tvFuelLevel.setText(String.valueOf(FleetDisplayUtils.roundToInt(gpsRecord.getFuelLevel())));
            fragment.tvTemperature1.setText(String.valueOf(FleetDisplayUtils.roundToInt(gpsRecord.getTemperatureSensor1())));
            fragment.tvTemperature2.setText(String.valueOf(FleetDisplayUtils.roundToInt(gpsRecord.getTemperatureSensor2())));
            fragment.tvTemperature3.setText(String.valueOf(FleetDisplayUtils.roundToInt(gpsRecord.getTemperatureSensor3())));
            fragment.tvTemperature4.setText(String.valueOf(FleetDisplayUtils.roundToInt(gpsRecord.getTemperatureSensor4())));
            fragment.tvHummiditySensor.setText(String.valueOf((int) gpsRecord.getHumiditySensor()));
            fragment.tvSignalSensor.setText(String.valueOf(gpsRecord.getGsmSignalLevel()));
            fragment.tvBattary.setText(String.valueOf((int) gpsRecord.getBatteryVoltage()).concat(" V"));
            fragment.tvSatellite.setText(String.valueOf((int) gpsRecord.getGpsSatelitte()));
            fragment.tvEngineTemp.setText(String.valueOf(gpsRecord.getEngineTemp()).concat(" °c"));
            fragment.tvEngineRPM.setText(String.valueOf(gpsRecord.getEngineRpm()).concat(" r/min"));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Tri-state tint: 1 is green, -1 is gray, and any other value is red. getColor
                // with a Theme argument needs API 23, which the surrounding check guarantees.
                fragment.ivAirCon.setImageTintList(ColorStateList.valueOf(fragment.getResources().getColor(gpsRecord.getIsAcOn() == 1 ? R.color.green : gpsRecord.getIsAcOn() == -1 ? R.color.gray_400 : R.color.red, null)));
                fragment.ivSeatBelt.setImageTintList(ColorStateList.valueOf(fragment.getResources().getColor(gpsRecord.getIsSeatBeltOn() == 1 ? R.color.green : gpsRecord.getIsSeatBeltOn() == -1 ? R.color.gray_400 : R.color.red, null)));
            }
            // Door and equipment state share one icon, which the utility sets from both flags.
            FleetDisplayUtils.setDoorStatusIcon(gpsRecord.getIsDoorOpen(), gpsRecord.getIsEquipmentOn(), fragment.ivDoorOpen, fragment.context);
            // Closes the progress indicator that onResume or onRefresh opened before the fetch.
            fragment.dismissProgressDelayed();
        }
    }

    /**
     * Unlike onResume, there is no connectivity check here, and gpsRecord must be non-null or this
     * throws.
     */
    @Override
    public void onRefresh() {
        showProgressDialog(context);
        AppUtils.fetchLiveRecord(context, gpsRecord.getVehicleID(), new VehicleGpsCallback(this));
    }

    /**
     * Cases that end in break fall through to the slide transition below. Cases that return skip
     * it.
     */
    @OnClick({R.id.tvLocation, R.id.ivFav, R.id.llLive, R.id.ivLive, R.id.llHistory, R.id.ivHistory, R.id.ivCall})
    public void onViewClicked(View view) {
        Fragment fragment;
        switch (view.getId()) {
            case R.id.ivCall:
                if (!TextUtils.isEmpty(driverMobileNo)) {
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed. With no number the click is ignored.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + driverMobileNo));
                    startActivity(intent);
                    break;
                }
                return;
            case R.id.ivFav:
                if (gpsRecord != null && vehicleId != null) {
                    // Cycles the favourite level 0→1→2→3→0. The local record is updated before the
                    // server call, and the callback receives the new value and the id.
                    int fav = gpsRecord.getFav() < 3 ? gpsRecord.getFav() + 1 : 0;
                    gpsRecord.setFav(fav);
                    showProgressDialog(context);
                    AppUtils.updateVehicleFav(context, vehicleId, fav, new VehicleUpdateCallback(this, fav, vehicleId));
                }
                return;
            case R.id.tvLocation:
                if (lastRecord != null) {
                    // requireNonNull throws if the fragment has already been detached from its
                    // activity.
                    AppUtils.openMap(Objects.requireNonNull(getActivity()), lastRecord.getLatitude(), lastRecord.getLongitude());
                    break;
                }
                return;
            case R.id.ivLive:
            case R.id.llLive:
                // Live tracking replaces this screen through the navigator, with the record and
                // its id in the arguments. The record must be non-null for getVehicleID.
                fragment = new LiveTrackingFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("GpsRecord", gpsRecord);
                bundle.putString("VehicleId", gpsRecord.getVehicleID() );
                fragment.setArguments(bundle);
                if (navigator != null)
                    navigator.onFragmentReady(fragment);
                return;
            case R.id.ivHistory:
            case R.id.llHistory:
                // Both history controls open the same date sheet by way of handleItemClick.
                handleItemClick(R.id.llHistory);
                return;
            default:
                return;
        }
        // Reached only after the dial and map cases, which launch another screen.
        getActivity().overridePendingTransition( R.anim.enter_from_right, R.anim.exit_to_left);
    }

    /**
     * Called by the history sheet with the chosen range. Missing keys arrive as the Bundle
     * defaults: null strings, 0 speed and false for isAnimate. The record comes from the bundle,
     * not from this fragment's field.
     */
    @Override
    public void onViewReady(View view, Bundle bundle) {
        Intent intent = new Intent(context, HistoryTrackingActivity.class);
        GpsRecord gpsRecord = bundle.getParcelable("GpsRecord");
        intent.putExtra("GpsRecord", gpsRecord);
        intent.putExtra("FromDate", bundle.getString("FromDate"));
        intent.putExtra("ToDate", bundle.getString("ToDate"));
        intent.putExtra("FromTime", bundle.getString("FromTime"));
        intent.putExtra("ToTime", bundle.getString("ToTime"));
        intent.putExtra("isAnimate", bundle.getBoolean("isAnimate"));
        intent.putExtra("Speed", bundle.getInt("Speed"));
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        // The sheet is dismissed after the activity starts, and only if it is still attached.
        if (historyDialog != null && historyDialog.isAdded())
            historyDialog.dismiss();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuShare) {
            // Any earlier menu dialog still showing is closed before a new one is created for the
            // current record.
            if (menuDialog != null && menuDialog.isAdded())
                menuDialog.dismiss();
            menuDialog = VehicleMenuBottomDialog.newInstance(gpsRecord);
            menuDialog.show(getParentFragmentManager(), "FilterDate");
            // The callback is set to this fragment so the dialog can report back. It is assigned
            // after show, whose fragment transaction is committed asynchronously.
            menuDialog.callback = this;
        } else if (item.getItemId() == R.id.menuEdit) {
            Intent intent = new Intent(context, VehicleEditActivity.class).putExtra("Vehicle", gpsRecord);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on every return to the screen, so the data is reloaded each time the user comes back.
     * Nothing happens until a record exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (gpsRecord != null) {
            // Keeps vehicleId in step with the record, because the favourite click requires it.
            vehicleId = gpsRecord.getVehicleID();
            updateFavIcon();
            if (ConnectivityReceiver.isNetworkAvailable()) {
                showProgressDialog(context);
                AppUtils.fetchLiveRecord(context, gpsRecord.getVehicleID(), new VehicleGpsCallback(this));
            } else
                showToast(getString(R.string.check_internet_connection));

        }
    }

    /**
     * Depends on onCreate having built the three formats and on onCreateView having bound the
     * views.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        arguments = getArguments();
        displayFormat.format(new Date());
        isoTimestamp = isoFormat.format(new Date());
        todayDate = dateFormat.format(new Date());
        if (arguments != null) {
            gpsRecord = arguments.getParcelable("GpsRecord");
        }

        // Each sensor's configured name goes through emptyToNull, and a null result hides that
        // sensor's row in setTemperatureLabel.
        PortalSettings portalSettings = AppUtils.getPortalSettings(context);
        if (portalSettings != null) {
            setTemperatureLabel(tvTemperatureLabel1, FleetDisplayUtils.emptyToNull(portalSettings.getTemperatureSensor1()), llTemp1);
            setTemperatureLabel(tvTemperatureLabel2, FleetDisplayUtils.emptyToNull(portalSettings.getTemperatureSensor2()), llTemp2);
            setTemperatureLabel(tvTemperatureLabel3, FleetDisplayUtils.emptyToNull(portalSettings.getTemperatureSensor3()), llTemp3);
            setTemperatureLabel(tvTemperatureLabel4, FleetDisplayUtils.emptyToNull(portalSettings.getTemperatureSensor4()), llTemp4);
        }
        // Each getSelectionPadding result is used directly as a View visibility value, and a label
        // and its icon share the same argument so they show or hide together.
        llHorometer.setVisibility(FleetDisplayUtils.getSelectionPadding(30));
        llTodayKms.setVisibility(FleetDisplayUtils.getSelectionPadding(4));
        llTodayKms.setVisibility(FleetDisplayUtils.getSelectionPadding(6));
        tvLocation.setVisibility(FleetDisplayUtils.getSelectionPadding(5));
        llOdometer.setVisibility(FleetDisplayUtils.getSelectionPadding(17));
        llFuel.setVisibility(FleetDisplayUtils.getSelectionPadding(8));
        tvDriverName.setVisibility(FleetDisplayUtils.getSelectionPadding(20));
        tvAir.setVisibility(FleetDisplayUtils.getSelectionPadding(12));
        ivAirCon.setVisibility(FleetDisplayUtils.getSelectionPadding(12));
        tvSeatBelt.setVisibility(FleetDisplayUtils.getSelectionPadding(13));
        ivSeatBelt.setVisibility(FleetDisplayUtils.getSelectionPadding(13));
        tvDoorOpen.setVisibility(FleetDisplayUtils.getSelectionPadding(14));
        ivDoorOpen.setVisibility(FleetDisplayUtils.getSelectionPadding(14));
        // View.VISIBLE is 0, so the sensor block takes the first zero result in the order 14, 13,
        // 12 and is GONE only when all three are non-zero. For example, GONE for 14 and VISIBLE
        // for 13 makes the block VISIBLE.
        rlVehicleSensors.setVisibility(FleetDisplayUtils.getSelectionPadding(14) != 0 ? FleetDisplayUtils.getSelectionPadding(13) != 0 ? FleetDisplayUtils.getSelectionPadding(12) != 0 ? View.GONE : FleetDisplayUtils.getSelectionPadding(12) : FleetDisplayUtils.getSelectionPadding(13) : FleetDisplayUtils.getSelectionPadding(14));
        // These run after setTemperatureLabel, so their results override any GONE it set on the
        // rows and on the container.
        llTemp1.setVisibility(FleetDisplayUtils.getSelectionPadding(23));
        llTemp2.setVisibility(FleetDisplayUtils.getSelectionPadding(24));
        llTemp3.setVisibility(FleetDisplayUtils.getSelectionPadding(25));
        llTemp4.setVisibility(FleetDisplayUtils.getSelectionPadding(26));
        // The temperature container is shown when any of the four sensor rows resolves to 0
        // (VISIBLE).
        llTemp.setVisibility(FleetDisplayUtils.getSelectionPadding(23) == 0 ? View.VISIBLE : FleetDisplayUtils.getSelectionPadding(24) == 0 ? View.VISIBLE : FleetDisplayUtils.getSelectionPadding(25) == 0 ? View.VISIBLE : FleetDisplayUtils.getSelectionPadding(26) == 0 ? View.VISIBLE : View.GONE);

        tvEngineTemp.setVisibility(FleetDisplayUtils.getSelectionPadding(15));
        tvEngineRPM.setVisibility(FleetDisplayUtils.getSelectionPadding(16));
        tvBattary.setVisibility(FleetDisplayUtils.getSelectionPadding(32));
        PreferenceStore.getUserRole(context);

        // Live and history entry points appear only when FeatureAccess allows the matching screen
        // type.
        llLive.setVisibility(FeatureAccess.isFeatureAllowed(ScreenType.LiveTrackingFilter) ? View.VISIBLE : View.GONE);
        llHistory.setVisibility(FeatureAccess.isFeatureAllowed(ScreenType.HistoryTrackingFilter) ? View.VISIBLE : View.GONE);
    }


    /**
     * A named sensor gets its label and marks temperatureShown. An unnamed one hides its own row,
     * and the container is hidden only while no earlier call has found a name. For example, if
     * sensor 1 is unnamed and sensor 2 is named, the container is hidden on the first call and is
     * not shown again by the second.
     */
    public final void setTemperatureLabel(TextView tv, String value, RelativeLayout llTemp) {
        if (value != null) {
            temperatureShown = true;
            tv.setText(value);
        } else {
            llTemp.setVisibility(View.GONE);
        }
        if (!temperatureShown) {
            this.llTemp.setVisibility(View.GONE);
        }
    }

    /**
     * A missing "SelectedTab" reads as 0, which matches no case, so nothing opens.
     */
    @Override
    public void restoreState(Bundle args) {
        handleItemClick(args.getInt("SelectedTab"));
    }

    /**
     * Shared navigation dispatcher, keyed by view id. Activity launches end in break and get the
     * slide transition. Fragment or sheet actions return before it.
     */
    public void handleItemClick(int itemId) {
        Fragment fragment;
        switch (itemId) {
            case R.id.llNearBy:
                Intent nearByVehicles = new Intent(context, NearPOIZoneActivity.class);
                startActivity(nearByVehicles);
                break;
            case R.id.llShare: {
                fragment = new ShareLocationFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("GpsRecord", gpsRecord);
                fragment.setArguments(bundle);
                if (navigator != null)
                    navigator.onFragmentReady(fragment);
                return;
            }
            case R.id.tvVehicleNumber:
                Intent intent1 = new Intent(context, VehicleEditActivity.class).putExtra("Vehicle", gpsRecord);
                startActivity(intent1);
                break;
            case R.id.llGeoFence:
                Bundle bundle = new Bundle();
                bundle.putParcelable("Vehicle", gpsRecord);
                Intent intent = new Intent(context, GeoFenceActivity.class).putExtra("Bundle", bundle);
                startActivity(intent);
                break;
            case R.id.llDirection:
                // This one starts from the stored context rather than the fragment, but still gets
                // the transition below.
                Intent directionIntent = new Intent(context, DirectionActivity.class);
                directionIntent.putExtra("GpsRecord", gpsRecord);
                context.startActivity(directionIntent);
                break;
            case R.id.llLive:
                fragment = new LiveTrackingFragment();
                Bundle vehicleBundle = new Bundle();
                vehicleBundle.putParcelable("GpsRecord", gpsRecord);
                vehicleBundle.putString("VehicleId", gpsRecord.getVehicleID() );
                fragment.setArguments(vehicleBundle);
                if (navigator != null)
                    navigator.onFragmentReady(fragment);
                return;
            case R.id.llHistory:
                // The sheet instance is shared through a static field, so it is dismissed first if
                // already added. Its listener and record are reset before each show so that
                // onViewReady reaches this fragment with the current vehicle.
                if (historyDialog != null && historyDialog.isAdded())
                    historyDialog.dismiss();
                if (HistoryDatePickerSheet.instance == null)
                    HistoryDatePickerSheet.instance = new HistoryDatePickerSheet();
                historyDialog = HistoryDatePickerSheet.instance;
                historyDialog.listener = this;
                historyDialog.gpsRecord = gpsRecord;
                historyDialog.show(getParentFragmentManager(), historyDialog.getTag());
                return;
            default:
                return;
        }
        getActivity().overridePendingTransition( R.anim.enter_from_right, R.anim.exit_to_left);
    }

    /**
     * Level 0 shows the empty star in gray. Level 1 is red, 2 is green, and any other non-zero
     * level is blue. setImageTintList needs API 21, so older devices get only the drawable swap.
     */
    public final void updateFavIcon() {
        if (gpsRecord.getFav() != 0) {
            ivFav.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_star_black_24dp));
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
                return;
            ivFav.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(gpsRecord.getFav() == 1 ? R.color.red : gpsRecord.getFav() == 2 ? R.color.green : R.color.blue)));
        } else {
            ivFav.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_star_border_black_24dp));
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
                return;
            ivFav.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.gray_600)));

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for resource lookups, progress dialogs and intents in the other methods.
        this.context = context;
        try {
            // A host that is not a FragmentCallback makes the cast fail. The exception is
            // swallowed and navigator stays null.
            navigator = (FragmentCallback) context;
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The formats are created before onViewCreated needs them. isoFormat follows the device
        // locale, and the other two use Locale.US.
        displayFormat = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.US);
        isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
        dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_refresh, menu);
        // The shared refresh menu is reused. Share and edit are shown, and refresh is hidden
        // because swipe-to-refresh covers it.
        menu.findItem(R.id.menuShare).setVisible(true);
        menu.findItem(R.id.menuRefresh).setVisible(false);
        menu.findItem(R.id.menuEdit).setVisible(true);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_vehicle_details, container, false);
        // The Unbinder is kept so onDestroyView can release the bindings. Registering the refresh
        // listener needs the bound layout.
        unbinder = ButterKnife.bind(this, rootView);
        refreshLayout.setOnRefreshListener(this);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Closes any progress indicator still pending when the fragment goes away.
        dismissProgressDelayed();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields no longer refer to the layout, so code that touches
        // them must run only between onCreateView and here.
        unbinder.unbind();
    }

}
