/*
 * Static helpers shared across screens. They cover lazily filled lookup tables from integer codes
 * to labels, icons and colours, text and number parsing and formatting, Base64 image encoding, a
 * few Android intents, and theme colours kept in preferences. The loaders at the end each build a
 * fresh FleetService through ApiClient.createService, which also refreshes the bearer token. They
 * take the client and partner ids from PreferenceStore and enqueue the call with a wrapper that
 * hands the outcome to the given ResponseCallback. The tables and cardType are static, so they
 * persist for the life of the process.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.google.gson.Gson;
import com.oblavia.fleetroot.model.Driver;
import com.oblavia.fleetroot.model.GpsRecord;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.PortalSettings;

import app.callbacks3.AllVehiclesCallback;
import app.callbacks3.DailyFuelSummariesCallback;
import app.callbacks3.DailySummariesCallback;
import app.callbacks3.DoubleCallback;
import app.callbacks3.DriversCallback;
import app.callbacks3.EventVsTimeReportCallback;
import app.callbacks3.FleetService;
import app.callbacks3.GpsRecordListCallback;
import app.callbacks3.LatestGpsRecordCallback;
import app.callbacks3.IdlingReportsCallback;
import app.callbacks3.IgnitionStoppageListCallback;
import app.callbacks3.IgnitionStoppageReportsCallback;
import app.callbacks3.StoppageReportsCallback;
import app.callbacks3.IgnitionStoppageReportsListCallback;
import app.callbacks3.OverSpeedReportsCallback;
import app.callbacks3.POIZoneCallback;
import app.callbacks3.POIZonesCallback;
import app.callbacks3.StudentsCallback;
import app.callbacks3.TemperatureSensorAlertSettingCallback;
import app.callbacks3.TemperatureSensorReportListCallback;
import app.callbacks3.TrafficFinesCallback;
import app.callbacks3.TransportationAlertsCallback;
import app.callbacks3.UserInfoCallback;
import app.callbacks3.VehiclesCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.TreeMap;

public class AppUtils {

    /**
     * Last card type chosen through readCardTypeFromButton: 2 for RFID, 1 for iButton, 0 for none.
     * It persists between calls and screens.
     */
    public static int cardType = 0;
    public static String readCardType;
    /**
     * Holds the raw bytes of the image most recently decoded by decodeImage.
     */
    public static byte[] imageBytes;
    /**
     * These tables start empty and are filled by their getters on first call. Callers receive the
     * shared map itself, so any change a caller makes is seen by every later caller.
     */
    public static TreeMap<Integer, String> vehicleTypes = new TreeMap<>();
    public static TreeMap<Integer, String> fuelTypes = new TreeMap<>();
    public static TreeMap<Integer, String> trackerModels = new TreeMap<>();
    public static TreeMap<Integer, String> licensePlans = new TreeMap<>();
    public static TreeMap<Integer, String> vehicleStatuses = new TreeMap<>();
    /**
     * Filled from the resources of the first View passed to getStatusColors; later calls reuse
     * those colours whatever view they pass. Keys match the vehicleStatuses codes, e.g. 1
     * (Defleet) is red.
     */
    public static TreeMap<Integer, Integer> statusColors = new TreeMap<>();

    /**
     * Codes 0 to 8 mapped to vehicle type names, filled once; getVehicleIcon takes the same codes.
     */
    public static TreeMap<Integer, String> getVehicleTypes() {
        if (vehicleTypes.size() == 0) {
            vehicleTypes.put(0, "None");
            vehicleTypes.put(1, "Bus");
            vehicleTypes.put(2, "Car");
            vehicleTypes.put(3, "Truck");
            vehicleTypes.put(4, "Bike");
            vehicleTypes.put(5, "Trailer");
            vehicleTypes.put(6, "Pickup");
            vehicleTypes.put(7, "Equipment");
            vehicleTypes.put(8, "Stationary");
        }
        return vehicleTypes;
    }

    /**
     * Opens the dialer with the number filled in rather than placing the call. A null or empty
     * number does nothing.
     */
    public static void dialPhone(Context context, String number) {
        if (!TextUtils.isEmpty(number)) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + number));
            context.startActivity(intent);
        }
    }

    /**
     * Builds a plain-text ACTION_SEND chooser with the note appended after a blank line. emails is
     * split on ':', so two addresses joined by ':' give two recipients. share must not be null,
     * because concat is called on it.
     */
    public static void shareText(Context context, String subject, String emails, String note, String share) {
        Intent emailIntent = new Intent();

        String shareBody = share
                .concat(" \n\nNote: " + note);
        emailIntent.setAction(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        if (emails != null) {
            String[] mailArray = emails.split(":");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, mailArray);
        }
        emailIntent.setType("text/plain");

        context.startActivity(Intent.createChooser(emailIntent, null));
    }

    /**
     * Null or empty text gives 0; any other text must be a plain integer or Integer.parseInt
     * throws NumberFormatException, e.g. "12" gives 12 but " 12" throws.
     */
    public static int parseIntSafe(String s) {
        return s != null && s.length() != 0 ? Integer.parseInt(s) : Integer.parseInt(String.valueOf(0));
    }

    /**
     * Truncates toward zero instead of rounding: 7.9 gives "7" and -7.9 gives "-7".
     */
    public static String formatWholeNumber(final double number) {
        return String.valueOf((int) number);
    }

    /**
     * Same rule as parseIntSafe: null or empty gives 0.0, and any other text is left to
     * Double.parseDouble, which throws on non-numbers.
     */
    public static double parseDoubleSafe(final String s) {
        return s != null && s.length() != 0 ? Double.parseDouble(s) : Double.parseDouble(String.valueOf(0));
    }

    /**
     * Writes the shared cardType from the button. A checked RFID button sets 2, a checked iButton
     * button sets 1, and the None button sets 0 only when resetToZeroOnNoneRadio is true. Any
     * other case keeps the previous value, which is what gets returned. A null button returns 0
     * without touching cardType.
     */
    public static int readCardTypeFromButton(final RadioButton radioButton, final boolean resetToZeroOnNoneRadio) {
        if (radioButton != null) {
            if (radioButton.getId() == R.id.rbRFID && radioButton.isChecked())
                cardType = 2;
            else if (radioButton.getId() == R.id.rbIButton && radioButton.isChecked())
                cardType = 1;
            else if (radioButton.getId() == R.id.rbNone && resetToZeroOnNoneRadio)
                cardType = 0;
            return cardType;
        }
        return 0;
    }

    /**
     * Tells whether the button is the one matching the card code, e.g. rbIButton with 1 gives
     * true; the button's checked state is not consulted.
     */
    public static boolean isCardTypeChecked(final RadioButton radioButton, final int cardType) {
        return radioButton != null && (radioButton.getId() == R.id.rbRFID && cardType == 2
                || radioButton.getId() == R.id.rbIButton && cardType == 1
                || radioButton.getId() == R.id.rbNone && cardType == 0);
    }

    public static String intToString(final int number) {
        return String.valueOf(number);
    }

    /**
     * PNG is lossless, so the quality argument 50 has no effect. Base64.DEFAULT wraps long output
     * across lines.
     */
    public static String encodeBitmap(final Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 50, byteArrayOS);
        return Base64.encodeToString(byteArrayOS.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Assumes the view holds a BitmapDrawable, otherwise the cast throws; the view's scale type is
     * changed as a side effect before encoding.
     */
    public static String encodeImageView(final ImageView imageView) {
        Bitmap bitmap;
        ByteArrayOutputStream byteArrayOS;
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        byteArrayOS = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 50, byteArrayOS);
        return Base64.encodeToString(byteArrayOS.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Decodes the Base64 text and sets FIT_CENTER on the view, but does not put the bitmap into
     * it; the caller does that. Returns null when either argument is null, and BitmapFactory also
     * returns null for bytes that are not an image.
     */
    public static Bitmap decodeImage(final String s, final ImageView imageView) {
        if (s != null && imageView != null) {
            imageBytes = Base64.decode(s, Base64.DEFAULT);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        }
        return null;
    }

    /**
     * Codes 0 to 8 mapped to tracker model names, filled on first call.
     */
    public static TreeMap<Integer, String> getTrackerModels() {
        if (trackerModels.size() == 0) {
            trackerModels.put(0, "None");
            trackerModels.put(1, "Ruptela");
            trackerModels.put(2, "Teltonika");
            trackerModels.put(3, "Concox");
            trackerModels.put(4, "GoSafe");
            trackerModels.put(5, "TeltonikaFMB120");
            trackerModels.put(6, "VodofoGT220");
            trackerModels.put(7, "TeltonikaFMB125");
            trackerModels.put(8, "Vodofo");
        }
        return trackerModels;
    }

    public static TreeMap<Integer, String> getLicensePlans() {
        if (licensePlans.size() == 0) {
            licensePlans.put(0, "None");
            licensePlans.put(1, "Lite");
            licensePlans.put(2, "Pro");
            licensePlans.put(3, "SchoolPro");
            licensePlans.put(4, "Premium");
            licensePlans.put(5, "SchoolBasic");
            licensePlans.put(6, "SchoolPremium");
            licensePlans.put(7, "FMSLite");
            licensePlans.put(8, "FMSPro");
            licensePlans.put(9, "FMSPremium");
        }
        return licensePlans;
    }

    public static TreeMap<Integer, String> getFuelTypes() {
        if (fuelTypes.size() == 0) {
            fuelTypes.put(0, "None");
            fuelTypes.put(1, "Petrol");
            fuelTypes.put(2, "Diesel");
            fuelTypes.put(3, "CNG");
        }
        return fuelTypes;
    }

    /**
     * Codes 0 to 3; getStatusColors colours the same codes.
     */
    public static TreeMap<Integer, String> getVehicleStatuses() {
        if (vehicleStatuses.size() == 0) {
            vehicleStatuses.put(0, "Available");
            vehicleStatuses.put(1, "Defleet");
            vehicleStatuses.put(2, "OnService");
            vehicleStatuses.put(3, "OnWorkOrder");
        }
        return vehicleStatuses;
    }

    public static TreeMap<Integer, Integer> getStatusColors(final View vi) {
        if (statusColors.size() == 0) {
            statusColors.put(0, vi.getContext().getResources().getColor(R.color.green));
            statusColors.put(1, vi.getContext().getResources().getColor(R.color.red));
            statusColors.put(2, vi.getContext().getResources().getColor(R.color.toolbar_blue));
            statusColors.put(3, vi.getContext().getResources().getColor(R.color.orange));
        }
        return statusColors;
    }

    /**
     * Takes the getVehicleTypes codes; 2, 0 and any unknown code fall through to the car icon.
     */
    public static int getVehicleIcon(final int vehicleType) {
        switch (vehicleType) {
            case 1:
                return R.drawable.ic_bus;
            case 2:
            default:
                return R.drawable.ic_car_1;
            case 3:
                return R.drawable.ic_van_side_view;
            case 4:
                return R.drawable.ic_racing_motorbike;
            case 5:
                return R.drawable.ic_pick_up_truck_side_view;
            case 6:
                return R.drawable.ic_coach_side_view;
            case 7:
                return R.drawable.ic_tractor;
            case 8:
                return R.drawable.ic_user;
        }
    }

    /** An alert count's type is already its display label; none gives "". */
    public static String getAlertTypeLabel(String type) {
        return type != null ? type : "";
    }

    /**
     * Both this and formatDistance defer to roundOff, so 3.14159 gives "3.14".
     */
    public static String formatNumber(double number) {
        return roundOff(number);
    }

    public static String formatDistance(double km) {
        return roundOff(km);
    }

    /** Grouped with two decimals: 1234.5 gives "1,234.50". */
    public static String formatDoubleWithCommas(double number) {
        return formatDecimal(number, "#,##0.00");
    }

    /** Null or blank text shows as "-". */
    public static String toDisplayText(String text) {
        return TextUtils.isEmpty(text) ? "-" : text;
    }

    public static String textOrEmpty(String text) {
        return text == null ? "" : text;
    }

    /**
     * Unlike textOrEmpty, empty text also takes the fallback, e.g. ("", "n/a") gives "n/a".
     */
    public static String orDefault(String text, String fallback) {
        return TextUtils.isEmpty(text) ? fallback : text;
    }

    /**
     * The Editable must not be null; these helpers read EditText contents.
     */
    public static String textOf(Editable text) {
        return text.toString();
    }

    public static String trimText(Editable text) {
        return text.toString().trim();
    }

    /**
     * Trims first so that surrounding spaces don't make parseIntSafe throw; blank input gives 0.
     */
    public static int parseNumber(Editable text) {
        return parseIntSafe(trimText(text));
    }

    public static double parseAmount(Editable text) {
        return parseDoubleSafe(trimText(text));
    }

    // Written with '.' whatever the device language, so that Double.parseDouble reads it back.
    public static String formatDecimal(double number, String pattern) {
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(number);
    }

    /**
     * Always two decimals, at least one integer digit and no grouping: 5 gives "5.00", 1234.5
     * gives "1234.50", 0.126 gives "0.13".
     */
    public static String roundOff(double number) {
        return formatDecimal(number, "#0.00");
    }

    // The settings LoginActivity stores after sign-in, or null before that.
    public static PortalSettings getPortalSettings(Context context) {
        // The settings are kept as one JSON string under the key "settings" in the PortalSettings
        // preferences file.
        String json = context.getSharedPreferences("PortalSettings", Context.MODE_PRIVATE).getString("settings", null);
        return json == null ? null : new Gson().fromJson(json, new PortalSettingsTypeToken().getType());
    }

    /**
     * Empty when no settings are stored or they carry no currency id.
     */
    public static String getCurrencySuffix(Context context) {
        PortalSettings settings = getPortalSettings(context);
        return settings == null ? "" : textOrEmpty(settings.getCurrencyID());
    }

    /**
     * Holds colour resource ids, not colour values; the getters below resolve them with
     * getResources at read time.
     */
    private static SharedPreferences themePreferences(Context context) {
        return context.getSharedPreferences("ThemeColor", Context.MODE_PRIVATE);
    }

    public static void applyToolbarColor(Context context, int colorRes) {
        themePreferences(context).edit().putInt("toolbar", colorRes).apply();
    }

    public static void applyStatusBarColor(Context context, int colorRes) {
        themePreferences(context).edit().putInt("statusBar", colorRes).apply();
    }

    /**
     * Falls back to colorPrimary until applyToolbarColor stores another id; getStatusBarColor
     * likewise falls back to colorPrimaryDark.
     */
    public static int getPrimaryColor(Context context) {
        return context.getResources().getColor(themePreferences(context).getInt("toolbar", R.color.colorPrimary));
    }

    public static int getStatusBarColor(Context context) {
        return context.getResources().getColor(themePreferences(context).getInt("statusBar", R.color.colorPrimaryDark));
    }

    /**
     * Puts the point in both the location and the query, e.g. 25.2 and 55.3 give
     * geo:25.2,55.3?q=25.2,55.3. startActivity throws if no installed app handles geo URIs.
     */
    public static void openMap(Context context, double latitude, double longitude) {
        String point = latitude + "," + longitude;
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + point + "?q=" + point)));
    }

    // Task tracking status: 0 unassigned, 1 assigned, 2 in progress, 3, 4 and 7 done, 5 and 6 on hold.
    public static int getTaskStatusColor(int status) {
        // Codes outside 1 to 7, including 0 for unassigned, get grey.
        switch (status) {
            case 1:
                return R.color.toolbar_blue;
            case 2:
                return R.color.orange;
            case 3:
            case 4:
            case 7:
                return R.color.green;
            case 5:
            case 6:
                return R.color.red;
            default:
                return R.color.toolbar_grey;
        }
    }

    // Same codes as getTaskStatusColor; 3, 4 and 7 are completed, cancelled and deleted, 5 and 6 on hold and reassigned.
    public static String getStatusText(int status, Context context) {
        // Indexes the array by status, so its order must stay aligned with the codes; e.g. 6 gives
        // the reassign string. Codes below 0 or above 7 give an empty string.
        int[] names = {R.string.unassigned, R.string.assigned, R.string.in_progress, R.string.completed,
                R.string.cancelled, R.string.on_hold, R.string.reassign, R.string.deleted};
        return status >= 0 && status < names.length ? context.getString(names[status]) : "";
    }

    // The server's yyyy-MM-dd'T'HH:mm:ss when pattern is null; null when the text does not parse.
    public static java.util.Date parseDate(String text, String pattern) {
        try {
            // A new SimpleDateFormat each call, since one instance must not be shared across
            // threads. Null text also throws here and so gives null.
            return new java.text.SimpleDateFormat(pattern != null ? pattern : "yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US).parse(text);
        } catch (Exception e) {
            return null;
        }
    }

    // Minutes from the first server time to the second, negative when the second is earlier; 0 when either does not parse.
    public static int minutesBetween(String from, String to) {
        java.util.Date start = parseDate(from, null), end = parseDate(to, null);
        // Integer division truncates toward zero: 90 seconds apart gives 1, and 90 seconds the
        // other way gives -1.
        return start == null || end == null ? 0 : (int) ((end.getTime() - start.getTime()) / 60000);
    }

    public static String formatCurrentDate(String pattern) {
        // Formats the present moment in the device's default time zone.
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.US).format(new java.util.Date());
    }

    // Loaders: each asks the fleet server for one list and hands the result to the callback.

    private static Map<String, String> clientParams(Context context) {
        // A fresh mutable map on every call, so callers can add their own keys without affecting
        // other requests.
        Map<String, String> params = new HashMap<>();
        params.put("clientID", PreferenceStore.getClientId(context));
        params.put("partnerID", PreferenceStore.getPartnerId(context));
        return params;
    }

    /**
     * Builds the JSON body string for per-vehicle reports. org.json drops a key whose value is
     * null, so a null vehicle id or date leaves that field out. A JSONException only prints its
     * trace and keeps the fields put so far.
     */
    private static String vehicleRequest(Context context, String vehicleId, String fromDate, String toDate) {
        JSONObject request = new JSONObject();
        try {
            request.put("ClientID", PreferenceStore.getClientId(context));
            request.put("PartnerID", PreferenceStore.getPartnerId(context));
            request.put("VehicleID", vehicleId);
            request.put("FromDate", fromDate);
            request.put("ToDate", toDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request.toString();
    }

    // Signs in: the server answers the user with a new access token, or an error_description.
    public static void authenticate(Context context, String userName, String password, ResponseCallback callback) {
        HashMap<String, String> form = new HashMap<>();
        form.put("grant_type", "password");
        form.put("username", userName);
        form.put("password", password);
        // Sends the map as the OAuth password-grant form; UserInfoCallback passes the server's
        // answer to callback.
        ApiClient.createService(context).getToken(form).enqueue(new UserInfoCallback(callback));
    }

    public static void fetchAllVehicles(Context context, ResponseCallback callback) {
        // fetchAllVehicles and fetchVehicleList both send only the client id; they differ in
        // endpoint and in the callback that parses the result.
        ApiClient.createService(context).getAllVehicleBasicDetails(PreferenceStore.getClientId(context)).enqueue(new AllVehiclesCallback(callback));
    }

    public static void fetchVehicleList(Context context, ResponseCallback callback) {
        ApiClient.createService(context).getAllVehicle(PreferenceStore.getClientId(context)).enqueue(new VehiclesCallback(callback));
    }

    // The live position of every vehicle of the client.
    public static void fetchVehicles(Context context, ResponseCallback callback) {
        // The client and partner ids go as query parameters; GpsRecordListCallback also receives
        // the context.
        ApiClient.createService(context).getAllLiveGpsData(clientParams(context)).enqueue(new GpsRecordListCallback(callback, context));
    }

    public static void fetchLiveRecord(Context context, String vehicleId, ResponseCallback callback) {
        // Adds the vehicle id to the client and partner ids in a fresh map.
        Map<String, String> params = clientParams(context);
        params.put("vehicleID", vehicleId);
        ApiClient.createService(context).getLatestData(params).enqueue(new LatestGpsRecordCallback(callback, context));
    }

    public static void fetchDrivers(Context context, ResponseCallback callback) {
        // Wraps the client id in a Driver record and sends it as JSON through the overload below.
        fetchDrivers(ApiClient.createService(context), new Gson().toJson(new Driver(PreferenceStore.getClientId(context))), callback);
    }

    // The driver parameter is the client's Driver record as JSON.
    public static void fetchDrivers(FleetService service, String driverParameter, ResponseCallback callback) {
        // Lets a caller reuse a service it already holds; the token still comes from
        // ApiClient.authToken when the request goes out.
        service.getAllDrivers(driverParameter).enqueue(new DriversCallback(callback));
    }

    public static void fetchPoiZones(Context context, ResponseCallback callback) {
        ApiClient.createService(context).getPOIZoneBy(PreferenceStore.getClientId(context)).enqueue(new POIZonesCallback(callback));
    }

    public static void fetchPoiZone(Context context, String poiZoneId, ResponseCallback callback) {
        // Adds the zone id to the client and partner ids.
        Map<String, String> params = clientParams(context);
        params.put("poiZoneID", poiZoneId);
        ApiClient.createService(context).getPOIZoneCenterById(params).enqueue(new POIZoneCallback(callback));
    }

    public static void fetchVehicleOdometer(Context context, String vehicleId, ResponseCallback callback) {
        ApiClient.createService(context).getCurrentOdometer(vehicleId).enqueue(new DoubleCallback(callback));
    }

    public static void loadSchools(Context context, ResponseCallback callback) {
        ApiClient.createService(context).GetAllSchools(PreferenceStore.getClientId(context)).enqueue(new app.callbacks3.SchoolListCallback(callback));
    }

    public static void loadStudents(Context context, ResponseCallback callback) {
        ApiClient.createService(context).getAllStudentBasicDetailByClientId(PreferenceStore.getClientId(context)).enqueue(new StudentsCallback(callback));
    }

    /**
     * byVehicle picks the per-vehicle endpoint over the client-wide one. Both get the same JSON
     * body and the same callback type, and the next five loaders follow the same pattern.
     */
    public static void loadDailySummary(Context context, boolean byVehicle, JSONObject request, ResponseCallback callback) {
        FleetService service = ApiClient.createService(context);
        (byVehicle ? service.getDailySummaryBy(request.toString()) : service.getDailySummaryByClient(request.toString())).enqueue(new DailySummariesCallback(callback));
    }

    public static void loadDailyFuelSummary(Context context, boolean byVehicle, JSONObject request, ResponseCallback callback) {
        FleetService service = ApiClient.createService(context);
        (byVehicle ? service.getDailyFuelSummaryByVehicle(request.toString()) : service.getDailyFuelSummaryByClient(request.toString())).enqueue(new DailyFuelSummariesCallback(callback));
    }

    public static void loadIgnitionReport(Context context, boolean byVehicle, JSONObject request, ResponseCallback callback) {
        FleetService service = ApiClient.createService(context);
        (byVehicle ? service.getIgnitionStoppageReportByVehicle(request.toString()) : service.getIgnitionStoppageByClient(request.toString())).enqueue(new IgnitionStoppageReportsCallback(callback));
    }

    public static void loadStoppageReport(Context context, boolean byVehicle, JSONObject request, ResponseCallback callback) {
        FleetService service = ApiClient.createService(context);
        (byVehicle ? service.getStoppageReportByVehicle(request.toString()) : service.getStoppageReportByClient(request.toString())).enqueue(new StoppageReportsCallback(callback));
    }

    public static void loadPoiReport(Context context, boolean byVehicle, JSONObject request, ResponseCallback callback) {
        // The POI-to-POI report is parsed by IgnitionStoppageListCallback.
        FleetService service = ApiClient.createService(context);
        (byVehicle ? service.getPoiToPoiReportByVehicle(request.toString()) : service.getPoiToPoiReportByClient(request.toString())).enqueue(new IgnitionStoppageListCallback(callback));
    }

    public static void loadOverSpeedReport(Context context, boolean byVehicle, JSONObject request, ResponseCallback callback) {
        FleetService service = ApiClient.createService(context);
        (byVehicle ? service.getOverspeedReportBy(request.toString()) : service.getOverspeedReportByClient(request.toString())).enqueue(new OverSpeedReportsCallback(callback));
    }

    public static void loadIdlingReport(Context context, String vehicleId, String fromDate, String toDate, ResponseCallback callback) {
        // Builds its body with vehicleRequest instead of taking a prepared JSONObject.
        ApiClient.createService(context).getIdlingReportByVehicle(vehicleRequest(context, vehicleId, fromDate, toDate)).enqueue(new IdlingReportsCallback(callback));
    }

    // The ignition on/off stretches of one vehicle between two dates.
    public static void loadTripRecords(Context context, GpsRecord gpsRecord, String fromDate, String toDate, ResponseCallback callback) {
        // gpsRecord must not be null; only its vehicle id is used.
        ApiClient.createService(context).getIgnitionStoppageReportByVehicleId(vehicleRequest(context, gpsRecord.getVehicleID(), fromDate, toDate)).enqueue(new IgnitionStoppageReportsListCallback(callback));
    }

    public static void loadTransportAlerts(Context context, boolean byVehicle, String studentId, String vehicleId, String fromDate, String toDate, ResponseCallback callback) {
        // All six values go into one query map; byVehicle only chooses which endpoint reads it.
        Map<String, String> params = clientParams(context);
        params.put("studentID", studentId);
        params.put("vehicleID", vehicleId);
        params.put("fromDate", fromDate);
        params.put("toDate", toDate);
        FleetService service = ApiClient.createService(context);
        (byVehicle ? service.getTransportAlertByVehicle(params) : service.getTransportAlertByStudent(params)).enqueue(new TransportationAlertsCallback(callback));
    }

    public static void loadTrafficFines(Context context, Map<String, String> params, ResponseCallback callback) {
        // The caller's map becomes the JSON body, one string field per entry; no client ids are
        // added.
        ApiClient.createService(context).getTrafficFines(new JSONObject(params).toString()).enqueue(new TrafficFinesCallback(callback));
    }

    public static void fetchTemperatureAlertSetting(Context context, HashMap<String, String> params, ResponseCallback callback) {
        // Parameters are passed through as given, with no client or partner ids added.
        ApiClient.createService(context).getTemperatureSensorAlertSetting(params).enqueue(new TemperatureSensorAlertSettingCallback(callback));
    }

    public static void fetchTemperatureSensorReport(Context context, JSONObject request, ResponseCallback callback) {
        ApiClient.createService(context).getAllTemperatureSensorReports(request.toString()).enqueue(new TemperatureSensorReportListCallback(callback));
    }

    public static void loadEventVsTimeReport(Context context, String vehicleId, String fromDate, String toDate, String period, ResponseCallback callback) {
        // Copies the client parameters into a TreeMap, so the keys are kept in sorted order.
        TreeMap<String, String> params = new TreeMap<>(clientParams(context));
        params.put("vehicleID", vehicleId);
        params.put("fromDate", fromDate);
        params.put("toDate", toDate);
        params.put("period", period);
        ApiClient.createService(context).getMultipleEvents(params).enqueue(new EventVsTimeReportCallback(callback));
    }

    /** Every bottom navigation item keeps its label, selected or not. */
    public static void styleBottomNavigation(com.google.android.material.bottomnavigation.BottomNavigationView view) {
        view.setLabelVisibilityMode(com.google.android.material.bottomnavigation.LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }

    /** VISIBLE unless the portal lists the vehicle field (a VehicleField ordinal) among its excluded fields. */
    public static int getFeatureVisibility(int vehicleField) {
        // vehicleField must be a valid VehicleField ordinal, or the array lookup throws
        // ArrayIndexOutOfBoundsException.
        return FleetDisplayUtils.isSelectedType(app.feature.VehicleField.values()[vehicleField]) ? View.GONE : View.VISIBLE;
    }

    /**
     * Built anew on every call, unlike the cached tables above; codes start at 1 and there is no
     * None entry.
     */
    public static TreeMap<Integer, String> getOwnershipTypes() {
        TreeMap<Integer, String> types = new TreeMap<>();
        types.put(1, "Owned");
        types.put(2, "Leased");
        types.put(3, "Rented");
        return types;
    }

    public static void fetchExpenseTypes(Context context, ResponseCallback callback) {
        ApiClient.createService(context).getMiscTypes(PreferenceStore.getClientId(context)).enqueue(new app.callbacks3.MiscExpenseTypesCallback(callback));
    }

    // Sends the vehicle's favourite mark (0 none, 1-3 a colour) for the signed-in user.
    public static void updateVehicleFav(Context context, String vehicleId, int fav, ResponseCallback callback) {
        // Needs a stored user, since its id is read straight from getUserInfo. Only the server is
        // updated here; PreferenceStore.setVehicleFavourite keeps the local copy.
        ApiClient.createService(context).updateVehiclesFavourites(PreferenceStore.getUserInfo(context).getUserId(),
                new com.oblavia.fleetroot.model.VehicleFavourites(vehicleId, fav)).enqueue(new app.callbacks3.UpdateVehicleFavouritesCallback(callback));
    }
}
