/*
 * Shows a list of GPS records as cards in a RecyclerView. onCreateViewHolder inflates a data-bound
 * card and wraps it in ViewHolderOld, whose constructor sets per-card visibility once from portal
 * settings, the user role and feature flags. onBindViewHolder then fills each card from the record
 * at its position. Clicks go through the holder's onClick, which may advance the record's
 * favourite value, calls the listener, stores the selected position and refreshes the whole list.
 * updateRecords swaps in a copy of a new list along with the filter text that is bolded inside
 * vehicle names.
 */
package com.oblavia.fleetroot.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.GpsRecord;
import com.oblavia.fleetroot.model.PortalSettings;
import com.oblavia.fleetroot.model.Role;

import app.callbacks2.ItemClickCallback;
import app.databinding.VehicleCardBinding;
import app.feature.ScreenType;
import app.util.AppUtils;
import app.util.FeatureAccess;
import app.util.FleetDisplayUtils;
import app.util.PreferenceStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class VehiclesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for strings, colors and drawables, and for the settings and role lookups in the holder
     * constructor.
     */
    public Context context;
    /**
     * Optional; onClick skips the call while it is null.
     */
    public ItemClickCallback listener;
    /**
     * Indexed by adapter position and must be non-null, since getItemCount reads its size
     * directly; updateRecords replaces it with a fresh copy.
     */
    public List<GpsRecord> records;
    public SimpleDateFormat dateFormat;
    /**
     * Position whose card shows the selection view; -1 matches no position, so no card starts
     * highlighted.
     */
    public int selectedPosition = -1;
    /**
     * Set only by updateRecords; null or empty turns off name highlighting.
     */
    public String filterText;
    /**
     * Shared by all holders. bindTemperatureLabel sets it true and nothing here resets it, so once
     * one sensor has a name, later holders keep their temperature section.
     */
    public boolean hasTemperatureData;

    public VehiclesAdapter(Context context, List<GpsRecord> records) {
        this.context = context;
        this.records = records;
        // Z produces a zone offset without a colon, such as +0530; onBindViewHolder inserts the
        // colon afterwards.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
    }

    /**
     * Readings above 100 or below -50 are shown as 0.
     */
    public final double sanitizeTemperature(double temperature) {
        // Both bounds are inclusive, so -50 and 100 pass through, while 100.5 or -60 give 0.
        return (temperature > 100d || temperature < -50d) ? 0d : temperature;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView attaches rows itself; viewType is
        // ignored since every row uses this one layout.
        VehicleCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.individual_new_vehicles, parent, false);
        // Runs pending data-binding work at once so the root is ready before the holder
        // constructor looks up views inside it.
        binding.executePendingBindings();
        return new ViewHolderOld(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderOld viewHolder = (ViewHolderOld) holder;
        String timeNow = dateFormat.format(Calendar.getInstance().getTime());
        // The formatted text is 19 characters of date and time followed by a five-character
        // offset, so index 22 falls between the offset's hours and minutes: +0530 becomes +05:30.
        // The result is passed to getTimeAgoForView as the current time.
        timeNow = timeNow.substring(0, 22) + ":" + timeNow.substring(22);
        GpsRecord record = records.get(position);

        TextView vehicleName = viewHolder.tvVehicleNumber;
        String constraint = filterText;
        String fullText = record.getVehicleName();
        // Without a filter or without a name, the name is shown plain.
        if (constraint == null || constraint.isEmpty() || fullText == null || fullText.isEmpty()) {
            vehicleName.setText(fullText);
        } else {
            // Both sides are lowercased with Locale.US, so the match ignores case whatever the
            // device locale, and only the first occurrence is marked. Example: filter "ab" in "Cab
            // 12" gives start 1 and end 3, so "ab" is drawn bold.
            int start = fullText.toLowerCase(Locale.US).indexOf(constraint.toLowerCase(Locale.US));
            int end = start + constraint.length();
            // end is used only when a match was found.
            if (start != -1) {
                Spannable spannable = new SpannableString(fullText);
                ColorStateList cs = new ColorStateList(new int[][]{new int[0]}, new int[]{Color.BLACK});
                // Bold style, with -1 leaving the text size unchanged and a single default-state
                // color list making the match black.
                TextAppearanceSpan highlightSpan = new TextAppearanceSpan(null, Typeface.BOLD, -1, cs, null);
                spannable.setSpan(highlightSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                vehicleName.setText(spannable);
            } else {
                vehicleName.setText(fullText);
            }
        }

        viewHolder.ivAllVehicleStatus
                .setImageResource(FleetDisplayUtils
                        .getStatusIcon(record
                                .getTrackingStatus()));
        // Prefixes the since string to the time elapsed from getInStatusFrom up to timeNow; the
        // text view itself is also handed to getTimeAgoForView.
        viewHolder.tvAllTimeStamp
                .setText(context.getString(R.string.since) + " " + FleetDisplayUtils
                        .getTimeAgoForView(
                                record
                                        .getInStatusFrom(),
                                timeNow,
                                viewHolder.tvAllTimeStamp)
                );
        viewHolder.tvVehicleOdometer.setText(String.valueOf(AppUtils
                .roundOff(record.getDistanceCovered())));
        viewHolder.tvVehicleSpeed.setText(String.valueOf(record.getSpeed()));
        viewHolder.tvFuelLevel.setText(String
                .valueOf(AppUtils
                        .roundOff(record.getFuelLevel())));

        // getCurrentLocation must be non-null, since isEmpty is called on it directly. A non-empty
        // address is rendered as HTML in toolbar_blue; otherwise formatted latitude and longitude
        // are shown in toolbar_red.
        if (!record.getCurrentLocation().isEmpty()) {
            viewHolder.tvVehicleLocation.setText(
                    Html.fromHtml(
                            record.getCurrentLocation()
                    )
            );

            viewHolder.tvVehicleLocation.setTextColor(context.getResources().getColor(R.color.toolbar_blue));
        } else {
            viewHolder.tvVehicleLocation.setText(
                    FleetDisplayUtils.formatCoordinates(
                            record.getLatitude(), record.getLongitude()

                    )
            );

            viewHolder.tvVehicleLocation.setTextColor(context.getResources().getColor(R.color.toolbar_red));
        }
        // Out-of-range readings are zeroed before rounding, so 150.0 shows as the rounded form of
        // 0 followed by a space and °c. The other two sensors follow the same steps.
        viewHolder.tvTemperature1.setText(String
                .valueOf(AppUtils
                        .roundOff(sanitizeTemperature(record.getTemperatureSensor1()))
                ).concat(" " + "\u00b0c"));
        viewHolder.tvTemperature2.setText(String
                .valueOf(AppUtils
                        .roundOff(sanitizeTemperature(record.getTemperatureSensor2()))
                ).concat(" " + "\u00b0c"));
        viewHolder.tvTemperature3.setText(String
                .valueOf(AppUtils
                        .roundOff(sanitizeTemperature(record.getTemperatureSensor3()))
                ).concat(" " + "\u00b0c"));
        viewHolder.ivVehicleType.setImageResource(FleetDisplayUtils.getVehicleTypeIcon(record.getVehicleType()));
        // Only the card at selectedPosition shows this view; the rebind after a click moves it to
        // the new position.
        viewHolder.view.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
        // setImageTintList needs API 21, so on older devices the air-con and seat belt icons keep
        // their default tint.
        if  (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 1 tints with green, -1 with gray_300, and any other value with red; the seat belt
            // icon follows the same rule.
            viewHolder.ivAirCon.setImageTintList(ColorStateList
                    .valueOf(context
                            .getResources()
                            .getColor((record.getIsAcOn() == 1) ? R.color.green:
                                    (record.getIsAcOn() == -1) ? R.color.gray_300 : R.color.red)
                    ));
            viewHolder.ivSeatBelt.setImageTintList(ColorStateList
                    .valueOf(context
                            .getResources()
                            .getColor((record.getIsSeatBeltOn() == 1) ? R.color.green:
                                    (record.getIsSeatBeltOn() == -1) ? R.color.gray_300 : R.color.red)
                    ));
        }
        FleetDisplayUtils.setDoorStatusIcon(record.getIsDoorOpen(), record.getIsEquipmentOn(), viewHolder.ivDoorOpen, context);
        // Position -1 only draws the star from the current favourite value without changing the
        // stored value.
        updateFavourite(record, viewHolder.ivFav, -1);
        viewHolder.tvTimeStamp.setText(FleetDisplayUtils.formatDateTime(record.getTimeStamp()));

    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Draws the star for the record's current favourite value. 0 gives an outlined star in
     * gray_600, 1 a filled star in red, 2 in green and any other nonzero value in blue. The tint
     * step is skipped below API 21.
     */
    public final void updateFavourite(GpsRecord record, ImageView fav, int position) {
        if (record.getFav() != 0) {
            fav.setImageDrawable(context
                    .getResources()
                    .getDrawable(R.drawable.ic_star_black_24dp));
            if  (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                fav.setImageTintList(ColorStateList
                        .valueOf(context
                                .getResources()
                                .getColor((record.getFav() == 1) ? R.color.red :
                                        (record.getFav() == 2) ? R.color.green : R.color.blue)));
        } else {
            fav.setImageDrawable(context
                    .getResources()
                    .getDrawable(R.drawable.ic_star_border_black_24dp));
            if  (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                fav.setImageTintList(ColorStateList
                        .valueOf(context
                                .getResources()
                                .getColor(R.color.gray_600)));
        }
        // With a real position, the stored value then advances from 0 to 1 to 2 to 3 and back to
        // 0, and 3 or more resets to 0. The star drawn above still shows the old value: a tap on a
        // red star (1) stores 2, and the refresh in onClick redraws it green.
        if (position > -1)
            records.get(position).setFav(record.getFav() < 3 ? record.getFav() + 1 : 0);
    }

    /**
     * Stores the filter before notifying so the rebinds highlight against the new constraint. The
     * list is copied into a new ArrayList, so later changes to the caller's list do not reach the
     * adapter, though the record objects themselves are shared.
     */
    public void updateRecords(List<GpsRecord> records, String constraint) {
        this.filterText = constraint;
        this.records = new ArrayList<>();
        this.records.addAll(records);
        notifyDataSetChanged();
    }

    /**
     * Non-static, so it reads and writes the adapter's context, records, listener,
     * selectedPosition and hasTemperatureData.
     */
    public class ViewHolderOld extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        @BindView(R.id.tvVehicleNumber)
        public TextView tvVehicleNumber;

        @BindView(R.id.ivVehicleType)
        public ImageView ivVehicleType;

        @BindView(R.id.tvVehicleLocation)
        public TextView tvVehicleLocation;

        @BindView(R.id.tvVehicleOdometer)
        public TextView tvVehicleOdometer;
        @BindView(R.id.tvVehicleSpeed)
        public TextView tvVehicleSpeed;
        @BindView(R.id.tvFuelLevel)
        public TextView tvFuelLevel;
        @BindView(R.id.tvTimeStamp)
        public TextView tvTimeStamp;

        @BindView(R.id.ivMenu)
        public ImageView ivMenu;

        @BindView(R.id.ivAllVehicleStatus)
        public ImageView ivAllVehicleStatus;

        @BindView(R.id.tvAllTimeStamp)
        public TextView tvAllTimeStamp;

        @BindView(R.id.tvTemperature1)
        public TextView tvTemperature1;
        @BindView(R.id.tvTemperature2)
        public TextView tvTemperature2;
        @BindView(R.id.tvTemperature3)
        public TextView tvTemperature3;

        @BindView(R.id.cardView)
        public CardView cardView;

        @BindView(R.id.view)
        public RelativeLayout view;

        @BindView(R.id.tvTemperature1L)
        public TextView tvTemperature1L;
        @BindView(R.id.tvTemperature2L)
        public TextView tvTemperature2L;
        @BindView(R.id.tvTemperature3L)
        public TextView tvTemperature3L;

        @BindView(R.id.llTemp1)
        public LinearLayout llTemp1;
        @BindView(R.id.llTemp2)
        public LinearLayout llTemp2;
        @BindView(R.id.llTemp3)
        public LinearLayout llTemp3;
        @BindView(R.id.llTemperatureSensor)
        public LinearLayout llTemperatureSensor;
        @BindView(R.id.llIoTSensors)
        public LinearLayout llIoTSensors;

        @BindView(R.id.ivAirCon)
        public ImageView ivAirCon;
        @BindView(R.id.ivSeatBelt)
        public ImageView ivSeatBelt;
        @BindView(R.id.ivDoorOpen)
        public ImageView ivDoorOpen;

        @BindView(R.id.ivFav)
        public ImageButton ivFav;

        @BindView(R.id.llFuel)
        public LinearLayout llFuel;
        @BindView(R.id.llSpeed)
        public LinearLayout llSpeed;
        @BindView(R.id.llOdeometer)
        public LinearLayout llOdometer;


        public ViewHolderOld(VehicleCardBinding binding) {
            super(binding.getRoot());
            // Fills the annotated fields; every line below dereferences them, so binding must come
            // first.
            ButterKnife.bind(this, binding.getRoot());

            // The card, location text, menu icon and favourite button all route to onClick.
            this.cardView.setOnClickListener(this);
            this.tvVehicleLocation.setOnClickListener(this);
            this.ivMenu.setOnClickListener(this);
            this.ivFav.setOnClickListener(this);
            // Visibility is decided here once per holder, not on each bind, so a holder keeps the
            // settings it saw when it was created.
            llTemperatureSensor
                    .setVisibility(FeatureAccess.isFeatureAllowed(ScreenType.TempSensorSummary) ?
                            View.VISIBLE : View.GONE);
            // bindTemperatureLabel hides the row of any sensor whose name comes back null here.
            PortalSettings portalSettings = AppUtils.getPortalSettings(context);

            bindTemperatureLabel(tvTemperature1L, FleetDisplayUtils
                    .emptyToNull(portalSettings
                            .getTemperatureSensor1()), llTemp1);

            bindTemperatureLabel(tvTemperature2L, FleetDisplayUtils
                    .emptyToNull(portalSettings
                            .getTemperatureSensor2()), llTemp2);

            bindTemperatureLabel(tvTemperature3L, FleetDisplayUtils
                    .emptyToNull(portalSettings
                            .getTemperatureSensor3()), llTemp3);
            // Checked after all three names, so a later named sensor keeps the section.
            if (!hasTemperatureData)
                llTemperatureSensor.setVisibility(View.GONE);

            // When the role carries a feature list that lacks 4, the menu icon is hidden; roles
            // without features keep it.
            Role role = PreferenceStore.getUserRole(context);
            if (PreferenceStore.hasFeatures(role)) {
                if (!role.getFeatures().contains(4))
                    ivMenu.setVisibility(View.GONE);
            }

            // These calls replace any GONE set by bindTemperatureLabel, so each row's visibility
            // at this point comes from its feature flag alone.
            llTemp1.setVisibility(AppUtils.getFeatureVisibility(23));
            llTemp2.setVisibility(AppUtils.getFeatureVisibility(24));
            llTemp3.setVisibility(AppUtils.getFeatureVisibility(25));
            ivAirCon.setVisibility(AppUtils.getFeatureVisibility(12));
            ivSeatBelt.setVisibility(AppUtils.getFeatureVisibility(13));
            ivDoorOpen.setVisibility(AppUtils.getFeatureVisibility(14));
            int airCon = AppUtils.getFeatureVisibility(12);
            int seatBelt = AppUtils.getFeatureVisibility(13);
            int doorOpen = AppUtils.getFeatureVisibility(14);
            // View.VISIBLE is 0, so the nesting yields VISIBLE as soon as the door, seat belt or
            // air-con visibility is 0, checked in that order, and GONE when none is. Example: door
            // GONE and seat belt VISIBLE give the seat belt's 0, so the group shows.
            llIoTSensors
                    .setVisibility(doorOpen != 0 ? seatBelt != 0 ? airCon != 0 ?
                            View.GONE : airCon :  seatBelt : doorOpen);
            // Hides the whole section when all three rows are GONE. This check runs before llTemp3
            // changes below, so its GONE still counts here.
            if (llTemp1.getVisibility() == View.GONE
                    && llTemp2.getVisibility() == View.GONE
                    && llTemp3.getVisibility() == View.GONE)
                llTemperatureSensor.setVisibility(View.GONE);
            // A hidden third row is then made INVISIBLE instead of GONE, so it keeps its space in
            // the layout.
            llTemp3
                    .setVisibility(AppUtils.getFeatureVisibility(25) == View.GONE ?
                            View.INVISIBLE : View.VISIBLE);

            llFuel.setVisibility(AppUtils.getFeatureVisibility(8));
            llOdometer.setVisibility(AppUtils.getFeatureVisibility(4));
            llSpeed.setVisibility(AppUtils.getFeatureVisibility(6));
        }

        /**
         * Shows the sensor name, or hides its row when there is none; the constructor hides the
         * whole temperature section when no sensor has a name.
         */
        public final void bindTemperatureLabel(TextView label, String sensorName, LinearLayout layout) {
            if (sensorName != null) {
                // Sets the adapter-wide flag that the constructor checks right after the three
                // label calls.
                hasTemperatureData = true;
                label.setText(sensorName);
            } else layout.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {
            // -1 means the holder has no adapter position, for example while the list is being
            // rebuilt; such clicks are dropped.
            if (getAdapterPosition() > -1) {
                if (v.getId() == R.id.ivFav) {
                    // A favourite tap both advances the stored value here and, below, selects the
                    // card.
                    updateFavourite(records.get(getAdapterPosition()), (ImageView) v, getAdapterPosition());
                }
                if (listener != null)
                    listener.onItemClick(v, getAdapterPosition());
                // Every accepted click, favourite taps included, selects this card and rebinds all
                // rows, which redraws the star and moves the selection view.
                selectedPosition = getAdapterPosition();
                notifyDataSetChanged();
            }

        }
    }
}
