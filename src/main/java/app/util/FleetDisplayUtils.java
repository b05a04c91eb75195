/*
 * Turns fleet data into values the UI can show. It narrows GPS records and vehicles to the group
 * and sub-client IDs stored in the user's PreferenceStore info, and copies favourite flags onto
 * the records. It maps integer codes to localized strings, drawables and colors, parses and
 * formats date and duration strings, and renders drawables into bitmaps. It reads and writes a few
 * flags in SharedPreferences. State is shared through static fields: the two filter methods return
 * one reused static list each, and the selection checks read ID sets that must be assigned before
 * they are called.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.AllVehicles;
import com.oblavia.fleetroot.model.GpsRecord;
import com.oblavia.fleetroot.model.IconTypeDetail;
import com.oblavia.fleetroot.model.VehicleFavourites;

import app.feature.FleetFeature;
import app.feature.PackageTier;
import app.feature.VehicleField;


import java.lang.reflect.Type;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeMap;

import retrofit2.Response;

public class FleetDisplayUtils {
    public static app.feature.PackageTier statusFormatter;
    /**
     * Scratch values written by parseDurationHours on every call. Because they are static,
     * concurrent calls share them.
     */
    public static String[] timeParts;
    public static int parsedDays;
    public static String dayPart;

    public static TreeMap<Integer, Integer> typeCounts = new TreeMap<>();

    public static List<String> names = new ArrayList<>();
    /**
     * One shared Gson instance that parses the JSON string arrays of group and sub-client IDs in
     * both access filters.
     */
    public static Gson gson = new Gson();
    /**
     * The list filterGpsRecords fills and returns. Each call clears and refills this same list, so
     * a caller still holding an earlier result sees it change.
     */
    public static ArrayList<GpsRecord> filteredRecords = new ArrayList<>();
    /**
     * The list filterVehiclesByAccess fills and returns. It is reused in the same way as
     * filteredRecords.
     */
    public static List<AllVehicles> filteredVehicles = new ArrayList<>();
    /**
     * Replaced with a fresh map on every getEventTypeMap call.
     */
    public static TreeMap<Integer, String> eventTypeNames;
    /**
     * Ordinals of the selected VehicleField values and the type IDs read by getSelectionPadding.
     * While it is null, nothing counts as selected.
     */
    public static SortedSet<Integer> selectedTypeIds;
    public static List<Integer> pendingIds;
    /**
     * Ordinals of FleetFeature values checked by isFilteredType. While it is null, every check
     * returns false.
     */
    public static SortedSet<Integer> filteredTypeIds;
    public static TreeMap<Integer, Integer> countsByType;
    public static TreeMap<Integer, Integer> tripStatusColors;
    public static PackageTier packageTier;

    /**
     * Two stages pick the records kept. First, a record's vehicle ID must equal an entry of the
     * sub-client JSON array. Second, its group ID must equal an entry of the group JSON array. A
     * missing or empty array skips its stage. Favourite flags from the user settings are then set
     * on the kept records. The first stage passes through a HashSet, so output order follows hash
     * iteration, not input order. Records that are equal under GpsRecord's equals and hashCode are
     * kept only once.
     */
    public static ArrayList<GpsRecord> filterGpsRecords(Context context, ArrayList<GpsRecord> records) {
        // The static result list is reused, so it must be emptied before refilling.
        filteredRecords.clear();


        String groupIds = PreferenceStore.getUserInfo(context).getGroupIDs();
        String subClientIds = PreferenceStore.getUserInfo(context).getSubClientVehicles();
        Set<GpsRecord> uniqueRecords = new HashSet<>();
        try {
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            // A null or empty preference string becomes a null list, which means no restriction.
            // The string '["3","7"]' parses to the list "3", "7".
            ArrayList<String> groupList = (groupIds == null || TextUtils.isEmpty(groupIds)) ? null : gson.fromJson(groupIds, type);
            ArrayList<String> subClientList = (subClientIds == null || TextUtils.isEmpty(subClientIds)) ? null : gson.fromJson(subClientIds, type);
            if (subClientList != null && subClientList.size() > 0) {
                for (GpsRecord record : records) {
                    for (String subClient : subClientList) {
                        // This is an exact match: the sub-client entry "12" does not keep a record
                        // whose vehicle ID is "112".
                        if (record.getVehicleID().equals(subClient)) {
                            uniqueRecords.add(record);
                            subClientList.remove(subClientIds);
                            break;
                        }
                    }
                }
            } else {
                // With no sub-client restriction, every input record goes on to the group stage.
                uniqueRecords.addAll(records);
            }

            if (groupList != null && groupList.size() > 0) {
                for (GpsRecord record : uniqueRecords) {
                    for (String group : groupList) {
                        // This is an exact match on the group entry, so "115" does not match group
                        // ID "15". The loop breaks at the first match, so each record is added once.
                        if (group.equals(record.getVehicleGroupID())) {
                            filteredRecords.add(record);
                            break;
                        }
                    }
                }
            } else {

                // With no group restriction, everything left after the sub-client stage is
                // returned.
                filteredRecords.addAll(uniqueRecords);
            }


        } catch (Exception ex) {
            // Any exception inside the try, such as malformed JSON, throws away partial results
            // and returns every input record unfiltered.
            filteredRecords.clear();
            filteredRecords.addAll(records);
        }
        // This is the static list itself, not a copy, so the favourite flags set below land on the
        // shared records.
        ArrayList<GpsRecord> filteredData = filteredRecords;
        if(PreferenceStore.getUserSetting(context)!=null) {
            List<VehicleFavourites> listDownloadSetting =PreferenceStore.getUserSetting(context).getVehicleFavourites();
            if (listDownloadSetting != null && filteredData != null) {
                for (GpsRecord record : filteredData) {
                    for (VehicleFavourites itemData : listDownloadSetting) {
                        // The match is a substring test on the favourite's ID, so a favourite
                        // entry "112" also matches a record whose vehicle ID is "12".
                        if (itemData.getVehicleID().contains(record.getVehicleID())) {
                            record.setFav((itemData.getFav()));
                            // The break right after the removal stops the inner loop before the
                            // changed list is iterated again. Each favourite entry can therefore
                            // set the flag on at most one record.
                            listDownloadSetting.remove(itemData);
                            break;
                        }

                    }
                }
            }
        }
        return filteredData;
    }

    /**
     * Joins the raw HTTP status message and code. A 404 reply whose message is "Not Found" gives
     * "Not Found : 404".
     */
    public static <T> String formatLabel(Response<T> item) {
        return item.raw().message() + " : " + item.raw().code();
    }

    /**
     * Builds a fresh code-to-label map on every call. Codes outside 0–3 return null, not an empty
     * string.
     */
    public static String getAttendanceStatus(int type, Context context) {
        TreeMap<Integer, String> sensorNames = new TreeMap<>();
        sensorNames.put(0, context.getString(R.string.swipe));
        sensorNames.put(1, context.getString(R.string.present));
        sensorNames.put(2, context.getString(R.string.on_leave));
        sensorNames.put(3, context.getString(R.string.absent));
        return sensorNames.get(type);
    }

    /**
     * Codes 0–4 map to trip states. Any other code returns null from TreeMap.get.
     */
    public static String getTripStatusLabel(int status, Context context) {
        TreeMap<Integer, String> statusMap = new TreeMap<>();

        statusMap.put(0, context.getString(R.string.no_trip));
        statusMap.put(1, context.getString(R.string.scheduled));
        statusMap.put(2, context.getString(R.string.running));
        statusMap.put(3, context.getString(R.string.completed));
        statusMap.put(4, context.getString(R.string.cancelled));

        return statusMap.get(status);
    }

    /**
     * Codes 0–2 map to none, pickup and drop-off. Other codes return null.
     */
    public static String getPickupTypeLabel(int tripType, Context context) {
        TreeMap<Integer, String> labels = new TreeMap<>();

        labels.put(0, context.getString(R.string.none));
        labels.put(1, context.getString(R.string.pickup));
        labels.put(2, context.getString(R.string.drop_off));

        return labels.get(tripType);
    }

    /**
     * Code 0 stands for the "all" filter rather than a real status. Codes above 4 return null.
     */
    public static String getVehicleStatusLabel(int status, Context context) {
        TreeMap<Integer, String> statusMap = new TreeMap<>();

        statusMap.put(0, context.getString(R.string.all));
        statusMap.put(1, context.getString(R.string.running));
        statusMap.put(2, context.getString(R.string.idling));
        statusMap.put(3, context.getString(R.string.stopped));
        statusMap.put(4, context.getString(R.string.disconnected));

        return statusMap.get(status);
    }

    /**
     * Works the same way as filterGpsRecords, but reads the group ID from the vehicle's group
     * object and sets no favourites. When a group list is present, vehicles with no group object
     * are dropped.
     */
    public static List<AllVehicles> filterVehiclesByAccess(Context context, List<AllVehicles> records) {
        // This outer catch covers the code outside the inner try, such as reading the user info.
        // If that throws, the method returns the static list as just cleared, which is empty.
        try {
            filteredVehicles.clear();


            String groupIds = PreferenceStore.getUserInfo(context).getGroupIDs();
            String subClientIds = PreferenceStore.getUserInfo(context).getSubClientVehicles();
            Set<AllVehicles> uniqueRecords = new HashSet<>();
            try {
                Type type = new TypeToken<ArrayList<String>>() {
                }.getType();


                // Parse group IDs
                ArrayList<String> groupList = (groupIds == null || TextUtils.isEmpty(groupIds)) ? null : gson.fromJson(groupIds, type);
                // The sub-client stage requires an exact ID match and breaks at the first match.
                ArrayList<String> subClientList = (subClientIds == null || TextUtils.isEmpty(subClientIds)) ? null : gson.fromJson(subClientIds, type);
                if (subClientList != null && subClientList.size() > 0) {
                    for (AllVehicles record : records) {
                        for (String subClient : subClientList) {
                            if (record.getVehicleID().equals(subClient)) {
                                uniqueRecords.add(record);
                                subClientList.remove(subClientIds);
                                break;
                            }
                        }
                    }}else{
                        uniqueRecords.addAll(records);
                    }

                if (groupList != null && groupList.size() > 0) {
                    for (AllVehicles vehicle : uniqueRecords) {
                        for (String group : groupList) {
                            if (vehicle.getVehicleGroup() != null) {
                                if (group.equals(vehicle.getVehicleGroup().getVehicleGroupID())) {
                                    filteredVehicles.add(vehicle);
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    filteredVehicles.addAll(uniqueRecords);
                }


            } catch (Exception ex) {
                // A parse or filter failure returns every input vehicle, as filterGpsRecords does.
                filteredVehicles.clear();
                filteredVehicles.addAll(records);
            }
        } catch (Exception ex) {
        }
        return filteredVehicles;
    }

    public static boolean isSelectedType(VehicleField field) {
        // Compares by enum ordinal, so the set must hold VehicleField ordinals.
        return selectedTypeIds != null && selectedTypeIds.contains(field.ordinal());
    }

    public static int getTabCount(Context context) {
        // Reads the "Fleetroot" preferences file, the same file saveGpsRecords writes. It returns
        // 0 when no count has been stored.
        SharedPreferences sharedPreferences = context.getSharedPreferences("Fleetroot", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("TabCount", 0);
    }

    /**
     * Returns only whole hours; minutes and seconds are dropped. "1.02:30:00" splits to "1.02",
     * whose day part gives 1 × 24 = 24, plus 2 hours, for 26. "01:45:00" gives 1. A null string, a
     * string with no colon, or an unparsable number gives 0.
     */
    public static int parseDurationHours(String timeStr) {
        try {
            if (timeStr == null || !timeStr.contains(":")) {
                return 0;
            }

            // Check if it's in D.HH:MM:SS format (like 0.01:00:00)
            timeParts = timeStr.split(":");

            // A dot in the first segment marks a leading day count before the hours.
            if (timeParts[0].contains(".")) {
                dayPart = timeParts[0].split("\\.")[0];
                if (dayPart != null && dayPart.length() > 0)
                    parsedDays = Integer.parseInt(dayPart);
                parsedDays = parsedDays * 24;
                parsedDays = parsedDays + Integer.parseInt(timeParts[0].split("\\.")[1]);

                return parsedDays;
            } else {
                // Plain format: HH:MM:SS (like 01:30:00)
                return Integer.parseInt(timeParts[0]);
            }

        } catch (Exception ex) {
            return 0;
        }
    }


    /**
     * Picks which field of the icon settings to read from the status code: 1 moving, 2 idle, 3
     * stopped, 4 offline. Each field is itself an arrow color code, 0–5, passed to getArrowColor.
     */
    public static int getIconColor(int type, IconTypeDetail icon) {
        // Code 6 matches no case in getArrowColor, so other statuses and a null icon get the
        // default arrow color.
        int color = getArrowColor(6);
        if (icon != null) {
            switch (type) {
                case 4:
                    color = getArrowColor(icon.getOffline());

                    break;

                case 3:
                    color = getArrowColor(icon.getStopped());

                    break;

                case 1:
                    color = getArrowColor(icon.getMoving());
                    break;

                case 2:
                    color = getArrowColor(icon.getIdle());

                    break;


            }
        }

        return color;
    }

    /**
     * Walks keys 0 to size−1, which relies on the event codes being contiguous from 0. List index
     * i then holds the label for code i. Each pass rebuilds the map, and with it the static
     * eventTypeNames field.
     */
    public static List<String> getEventTypeNameList(Context context) {
        List<String> eventTypeNameList = new ArrayList<>();
        for (int i = 0; i < getEventTypeMap(context).size(); i++) {
            eventTypeNameList.add(getEventTypeMap(context).get(i));
        }
        return eventTypeNameList;
    }

    /**
     * Any score other than 1 or 2, including 0 and negative values, reads as safe. "NA" is
     * returned only when no context is given.
     */
    public static String getSafetyLabel(int safetyScore, Context context) {
        String safetyLabel = "NA";
        if (context != null) {
            switch (safetyScore) {
                case 1:
                    safetyLabel = context.getString(R.string.safe_with_issue);
                    break;
                case 2:
                    safetyLabel = context.getString(R.string.not_safe);
                    break;
                default:
                    safetyLabel = context.getString(R.string.safe);
                    break;


            }
        }

        return safetyLabel;
    }

    /**
     * Any level other than 1 or 2 reads as low. A null context gives "NA".
     */
    public static String getRiskLevelLabel(int riskLevel, Context context) {
        String riskLevelText = "NA";
        if (context != null) {
            switch (riskLevel) {
                case 1:
                    riskLevelText = context.getString(R.string.medium_level);
                    break;
                case 2:
                    riskLevelText = context.getString(R.string.high);
                    break;
                default:
                    riskLevelText = context.getString(R.string.low);
                    break;


            }
        }

        return riskLevelText;
    }

    /**
     * Uses the location text when present. Otherwise it falls back to latitude and longitude with
     * five decimals each.
     */
    public static String getLocationText(GpsRecord record) {
        if (record.getCurrentLocation() != null && !record.getCurrentLocation().isEmpty()) {
            return record.getCurrentLocation();
        } else {
            return formatCoordinates(
                    record.getLatitude(),
                    record.getLongitude());
        }
    }

    /**
     * Measures the absolute gap between the two timestamps and names it in the largest non-zero
     * unit. A gap of 3,725,000 ms is 1 h 2 min 5 s, so it is shown as "1" plus the hours label.
     * Seconds appear only when days, hours and minutes are all zero, and a zero gap gives the
     * just-now text. The second timestamp is parsed as given, so it must already carry its offset.
     * Parse failures return "NA".
     */
    public static String getTimeAgo(String dateStr, String dateStr2, Context context) {
        String timeDifference = "";
        String currTimeZone = "";

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);

        // When the portal sets a time zone, it replaces whatever offset dateStr carried. The first
        // 19 characters (date and time to the second) are kept and the portal's offset is
        // appended.
        currTimeZone = AppUtils.textOrEmpty(AppUtils.getPortalSettings(context).getTimeZone());
        if (currTimeZone.length() > 0) {
            // Offsets without a minus sign get a leading "+". The first six characters are kept,
            // so "05:30" becomes "+05:30".
            if (!currTimeZone.contains("-"))
                currTimeZone = "+".concat(currTimeZone);
            currTimeZone = currTimeZone.substring(0, 6);
            dateStr = dateStr.substring(0, 19) + currTimeZone;
        }

        // A string containing "0001" anywhere is shown as "-" and is never parsed.
        if (dateStr.contains("0001")) {
            return "-";
        }


        try {
            Date date1 = simpleDateFormat.parse(dateStr);
            Date date2 = simpleDateFormat.parse(dateStr2);

            long difference = 0;
            if (date2.compareTo(date1) > 0) {
                difference = date2.getTime() - date1.getTime();
            } else {
                difference = date1.getTime() - date2.getTime();
            }

            long days = difference / (1000 * 60 * 60 * 24);
            long hours = (difference / (1000 * 60 * 60)) % 24;
            long minutes = (difference / (1000 * 60)) % 60;
            long seconds = (difference / 1000) % 60;

            if (days > 0) {
                timeDifference = formatCountWithUnit(days, " " + context.getString(R.string.days));
            } else if (days == 0 && hours > 0) {
                timeDifference = formatCountWithUnit(hours, " " + context.getString(R.string.hrs));
            } else if (days == 0 && hours == 0 && minutes > 0) {

                timeDifference = formatCountWithUnit(minutes, " " + context.getString(R.string.mins));

            } else if (seconds > 0) {
                timeDifference = seconds + " " + context.getString(R.string.sec);
            } else {
                timeDifference = context.getResources().getString(R.string.just_now);
            }

        } catch (Exception ex) {
            Log.w("TimeStamp Exception", ex.toString());
            return "NA";


        }

        return timeDifference;
    }

    /**
     * Tries sourceFormat first, then falls back to a 12-hour "hh:mm a" clock. With source
     * "HH:mm:ss" and target "hh:mm a", the input "14:30:00" gives "02:30 PM". Input containing
     * "00:00:00" gives "NA" even when it parses. A null input fails both parses and also gives
     * "NA".
     */
    public static String formatTimeWithFallback(String timeStr, String targetFormat, String sourceFormat) {
        SimpleDateFormat deliveryDateFormat;
        Date deliveryDate = null;
        try {
            deliveryDateFormat = new SimpleDateFormat(sourceFormat, Locale.US);

            deliveryDate = deliveryDateFormat.parse(timeStr);


        } catch (Exception ex) {

            ex.printStackTrace();
            try {
                deliveryDate = new SimpleDateFormat("hh:mm a", Locale.US).parse(timeStr);
            } catch (Exception ex2) {
                ex.printStackTrace();

            }
        }
        SimpleDateFormat targetFormatter = new SimpleDateFormat(targetFormat, Locale.US);

        if (deliveryDate == null) {
            //not a valid date
            return "NA";
        } else if (timeStr == null || timeStr.contains("00:00:00")) {
            //blank date passed
            return "NA";
        } else {
            //valid date
            return targetFormatter.format(deliveryDate);
        }
    }

    /**
     * Takes the context from the view and otherwise behaves exactly as getTimeAgo.
     */
    public static String getTimeAgoForView(String dateStr, String dateStr2, View view) {
        return getTimeAgo(dateStr, dateStr2, view.getContext());
    }

    /**
     * The unit is taken as given: (3, " hrs") gives "3 hrs". The units' resource values are
     * already plural.
     */
    public static String formatCountWithUnit(long count, String unit) {
        return count + unit;
    }

    /**
     * The month index is zero-based, as in Calendar.MONTH, so 0 gives the first three letters of
     * January. Month names come from the default locale.
     */
    public static String getShortMonthName(int month) {
        DateFormatSymbols symbols = new DateFormatSymbols();
        String[] monthNames = symbols.getMonths();
        return monthNames[month].substring(0, Math.min(3, monthNames[month].length()));
    }

    /**
     * Passing 0 as the color skips tinting in createTintedBitmap.
     */
    public static Bitmap getBitmap(Context context, int drawableRes) {
        return createTintedBitmap(context, drawableRes, 0);
    }

    public static int getSelectionPadding(int type) {
        // Selected types get a padding of 8; all others, and every type while no selection set
        // exists, get 0.
        return selectedTypeIds != null && selectedTypeIds.contains(type) ? 8 : 0;
    }

    public static String emptyToNull(String input) {
        // A null or empty input gives null; any other string is returned unchanged.
        return input == null || input.length() <= 0 ? null : input;
    }

    public static boolean isFilteredType(FleetFeature serviceType) {
        // Compares by FleetFeature ordinal against the static set.
        return filteredTypeIds != null && filteredTypeIds.contains(serviceType.ordinal());
    }

    /**
     * Index 5 and any index with no case of its own share the primary color. Cases 6 and 7 still
     * match, even though they follow the default label.
     */
    public static int getToolbarColor(int index) {
        switch (index) {
            case 0:
                return R.color.toolbar_green;
            case 1:
                return R.color.toolbar_blue;
            case 2:
                return R.color.toolbar_red;
            case 3:
                return R.color.toolbar_orange;
            case 4:
                return R.color.toolbar_darker_blue;
            case 5:
            default:
                return R.color.colorPrimary;
            case 6:
                return R.color.toolbar_grey;
            case 7:
                return R.color.toolbar_black;

        }
    }

    /**
     * Like formatTimeWithFallback, but the source format is always "HH:mm:ss" and there is no
     * fallback. "08:05:00" with target "hh:mm a" gives "08:05 AM". Both "00:00:00" and unparsable
     * input give "NA".
     */
    public static String formatTime(String timeStr, String targetFormat) {
        SimpleDateFormat deliveryDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
        Date deliveryDate = null;
        try {
            deliveryDate = deliveryDateFormat.parse(timeStr);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        SimpleDateFormat targetFormatter = new SimpleDateFormat(targetFormat, Locale.US);

        if (deliveryDate == null) {
            return "NA";
        } else if (timeStr == null || timeStr.contains("00:00:00")) {
            return "NA";
        } else {
            return targetFormatter.format(deliveryDate);
        }
    }

    /**
     * Type 2 and any unlisted type draw the car. The mapping matches getVehicleTypeIcon, rendered
     * untinted as a bitmap.
     */
    public static Bitmap getVehicleTypeBitmap(Context context, int vehicleType) {
        switch (vehicleType) {
            case 1:
                return getBitmap(context, R.drawable.bus);
            case 2:
            default:
                return getBitmap(context, R.drawable.car);
            case 3:
                return getBitmap(context, R.drawable.truck);
            case 4:
                return getBitmap(context, R.drawable.bike);
            case 5:
                return getBitmap(context, R.drawable.trailer);
            case 6:
                return getBitmap(context, R.drawable.pickup);
            case 7:
                return getBitmap(context, R.drawable.equipment);
            case 8:
                return getBitmap(context, R.drawable.stationary);
            case 9:
                return getBitmap(context, R.drawable.forklift);
            case 10:
                return getBitmap(context, R.drawable.boy);
            case 11:
                return getBitmap(context, R.drawable.girl);
            case 12:
                return getBitmap(context, R.drawable.man);
            case 13:
                return getBitmap(context, R.drawable.woman);
            case 14:
                return getBitmap(context, R.drawable.oldman);
            case 15:
                return getBitmap(context, R.drawable.oldlady);
            case 16:
                return getBitmap(context, R.drawable.ic_boat);

        }
    }

    /**
     * Only 0 (driver) and 1 (helper) are known. Anything else gives "N/A".
     */
    public static String getCrewRoleLabel(int crewType, Context context) {
        switch (crewType) {
            case 0:
                return context.getString(R.string.driver);
            case 1:
                return context.getString(R.string.helper);
            default:
                return "N/A";
        }
    }

    /**
     * Codes 0–11 pick a string resource. Other codes return an empty string rather than null.
     */
    public static String getStudentStatusLabel(int status, Context context) {
        int labelRes;
        switch (status) {
            case 0:
                labelRes = R.string.none;
                break;
            case 1:
                labelRes = R.string.failed_to_get_in_bus;
                break;
            case 2:
                labelRes = R.string.failed_to_get_out_bus;
                break;
            case 3:
                labelRes = R.string.boarded_the_wrong_bus;
                break;
            case 4:
                labelRes = R.string.boarded_wrong_stoppage;
                break;
            case 5:
                labelRes = R.string.get_offs_at_wrong_stop;
                break;
            case 6:
                labelRes = R.string.on_the_way_for_pickup;
                break;
            case 7:
                labelRes = R.string.on_the_way_for_dropoff;
                break;
            case 8:
                labelRes = R.string.approaching_pickup_point;
                break;
            case 9:
                labelRes = R.string.approaching_dropoff_point;
                break;
            case 10:
                labelRes = R.string.picked_up;
                break;
            case 11:
                labelRes = R.string.dropped_off;
                break;
            default:
                return "";
        }
        return context.getString(labelRes);
    }

    /**
     * Both times are 12-hour clock readings on the same day, so the gap is always under 24 hours.
     * "09:15 AM" to "10:45 AM" gives 1 h 30 min, which is 90 minutes. With the times reversed,
     * both parts come out negative, give −90, and are flipped to 90. Unparsable input gives 0.
     */
    public static int getMinutesDifference(String startTime, String endTime) {
        int hours = 0;
        int minutes = 0;

        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);
        try {
            Date date1 = sdf.parse(startTime);
            Date date2 = sdf.parse(endTime);
            long difference = date2.getTime() - date1.getTime();

            hours = (int) ((difference / (1000 * 60 * 60)) % 24);
            minutes = (int) ((difference / (1000 * 60)) % 60);
            // Whole days are not counted
            minutes = minutes + hours * 60;

            if (minutes < 0) {
                minutes = minutes * -1;
            }

            return minutes;
        } catch (Exception ex) {
            Log.w("TimeStamp Exception", ex.toString());

        }

        return 0;
    }

    /**
     * Rebuilds the event labels on every call and stores them in the static field before returning
     * it. Code 0 is the "all" entry.
     */
    public static TreeMap<Integer, String> getEventTypeMap(Context context) {
        eventTypeNames = new TreeMap<>();
        eventTypeNames.put(0, context.getString(R.string.all));
        eventTypeNames.put(1, context.getString(R.string.ignition_on));
        eventTypeNames.put(2, context.getString(R.string.ignition_off));
        eventTypeNames.put(3, context.getString(R.string.idled));
        eventTypeNames.put(4, context.getString(R.string.stopped));
        eventTypeNames.put(5, context.getString(R.string.moved));
        eventTypeNames.put(6, context.getString(R.string.rfid));
        eventTypeNames.put(7, context.getString(R.string.poi_enter));
        eventTypeNames.put(8, context.getString(R.string.poi_exit));

        return eventTypeNames;
    }

    public static boolean isVoiceEnabled(Context context) {
        // Reads the "Voice" preferences file, the one setVoiceEnabled writes. It returns false
        // until a value has been stored.
        SharedPreferences sharedPreferences = context.getSharedPreferences("Voice", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("voiceEnabled", false);
    }

    /**
     * Covers codes 0–8 only, while the icon mappings go up to 16.
     */
    public static TreeMap<Integer, String> getVehicleTypeNames(Context context) {
        TreeMap<Integer, String> typeNames = new TreeMap<>();

        typeNames.put(0, context.getString(R.string.none));
        typeNames.put(1, context.getString(R.string.bus));
        typeNames.put(2, context.getString(R.string.car));
        typeNames.put(3, context.getString(R.string.truck));
        typeNames.put(4, context.getString(R.string.bike));
        typeNames.put(5, context.getString(R.string.trailer));
        typeNames.put(6, context.getString(R.string.pikup));
        typeNames.put(7, context.getString(R.string.equipment));
        typeNames.put(8, context.getString(R.string.stationary));

        return typeNames;
    }

    /**
     * A null context gives an empty map. Keys 1–20 use the same numbering as getAlertTypeIcon and
     * getAlertBitmap, and getAlertTypeId searches this map.
     */
    public static TreeMap<Integer, String> getAlertTypeNames(Context context) {
        TreeMap<Integer, String> alertNames = new TreeMap<>();

        if (context != null) {
            alertNames.put(0, context.getString(R.string.none));
            alertNames.put(1, context.getString(R.string.continuous_driving));
            alertNames.put(2, context.getString(R.string.daily_driving_limit));
            alertNames.put(3, context.getString(R.string.disconnection));
            alertNames.put(4, context.getString(R.string.idling));
            alertNames.put(5, context.getString(R.string.ignition));
            alertNames.put(6, context.getString(R.string.out_of_office_hr));
            alertNames.put(7, context.getString(R.string.over_speed));
            alertNames.put(8, context.getString(R.string.over_stay));
            alertNames.put(9, context.getString(R.string.temperature_sensor));
            alertNames.put(10, context.getString(R.string.fuel));
            alertNames.put(11, context.getString(R.string.poi_fence));
            alertNames.put(12, context.getString(R.string.rash_driving));
            alertNames.put(13, context.getString(R.string.drain));
            alertNames.put(14, context.getString(R.string.inactive_rfid_punch));
            alertNames.put(15, context.getString(R.string.territoral_fence));
            alertNames.put(16, context.getString(R.string.battery_voltage));
            alertNames.put(17, context.getString(R.string.tripAlert));
            alertNames.put(18, context.getString(R.string.door_alert));
            alertNames.put(19, context.getString(R.string.engine_temperature));
            alertNames.put(20, context.getString(R.string.traffic_fines));
        }
        return alertNames;
    }

    /**
     * Keys 0–24 line up with getLocationTypeIcon, which uses the same numbering.
     */
    public static TreeMap<Integer, String> getLocationTypeNames(Context context) {
        TreeMap<Integer, String> locationTypeNames = new TreeMap<>();

        locationTypeNames.put(0, context.getString(R.string.none));
        locationTypeNames.put(1, context.getString(R.string.office));
        locationTypeNames.put(2, context.getString(R.string.customer));
        locationTypeNames.put(3, context.getString(R.string.warehouse));
        locationTypeNames.put(4, context.getString(R.string.general));
        locationTypeNames.put(5, context.getString(R.string.school));
        locationTypeNames.put(6, context.getString(R.string.stoppages));
        locationTypeNames.put(7, context.getString(R.string.project_site));
        locationTypeNames.put(8, context.getString(R.string.accommodation));
        locationTypeNames.put(9, context.getString(R.string.constructon_area));
        locationTypeNames.put(10, context.getString(R.string.temporary_area));
        locationTypeNames.put(11, context.getString(R.string.market));
        locationTypeNames.put(12, context.getString(R.string.super_market));
        locationTypeNames.put(13, context.getString(R.string.store));
        locationTypeNames.put(14, context.getString(R.string.dealer));
        locationTypeNames.put(15, context.getString(R.string.restaurant));
        locationTypeNames.put(16, context.getString(R.string.center_of_distribustion));
        locationTypeNames.put(17, context.getString(R.string.mainenance_workshop));
        locationTypeNames.put(18, context.getString(R.string.toll));
        locationTypeNames.put(19, context.getString(R.string.factory));
        locationTypeNames.put(20, context.getString(R.string.service_station));
        locationTypeNames.put(21, context.getString(R.string.medical_center));
        locationTypeNames.put(22, context.getString(R.string.pharmacy));
        locationTypeNames.put(23, context.getString(R.string.home));
        locationTypeNames.put(24, context.getString(R.string.farm));
        return locationTypeNames;
    }

    /**
     * Type 0 and any code outside 1–24 keep the "none" circle.
     */
    public static int getLocationTypeIcon(int type) {
        int iconRes = R.drawable.none_circle;
        switch (type) {
            case 1:
                iconRes = R.drawable.office_circle;
                break;
            case 2:
                iconRes = R.drawable.customer_circle;
                break;
            case 3:
                iconRes = R.drawable.warehouse_circle;
                break;
            case 4:
                iconRes = R.drawable.general_circle;
                break;
            case 5:
                iconRes = R.drawable.school_circle;
                break;
            case 6:
                iconRes = R.drawable.stoppage_circle;
                break;
            case 7:
                iconRes = R.drawable.projectsite_circle;
                break;
            case 8:
                iconRes = R.drawable.accommodation_circle;
                break;
            case 9:
                iconRes = R.drawable.constructionarea_circle;
                break;
            case 10:
                iconRes = R.drawable.temporaryarea_circle;
                break;
            case 11:
                iconRes = R.drawable.market_circle;
                break;
            case 12:
                iconRes = R.drawable.supermarket_circle;
                break;
            case 13:
                iconRes = R.drawable.store_circle;
                break;
            case 14:
                iconRes = R.drawable.dealer_circle;
                break;
            case 15:
                iconRes = R.drawable.restaurant_circle;
                break;
            case 16:
                iconRes = R.drawable.centerofdistribution_circle;
                break;
            case 17:
                iconRes = R.drawable.maintenanceworkshop_circle;
                break;
            case 18:
                iconRes = R.drawable.toll_circle;
                break;
            case 19:
                iconRes = R.drawable.factory_circle;
                break;
            case 20:
                iconRes = R.drawable.servicestation_circle;
                break;
            case 21:
                iconRes = R.drawable.medicalcenter_circle;
                break;
            case 22:
                iconRes = R.drawable.pharmacy_circle;
                break;
            case 23:
                iconRes = R.drawable.home_circle;
                break;
            case 24:
                iconRes = R.drawable.farm_circle;
                break;

        }
        return iconRes;
    }

    /**
     * Formats in the language saved by LocaleHelper. Below API 21, where Locale.forLanguageTag is
     * not available on Android, it falls back to US.
     */
    public static String formatDate(Date date, String pattern, Context context) {
        SimpleDateFormat dateFormat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                ? new SimpleDateFormat(pattern, Locale.forLanguageTag(LocaleHelper.getSavedLanguage(context)))
                : new SimpleDateFormat(pattern, Locale.US);
        return dateFormat.format(date);
    }

    /**
     * Stores the list as one JSON string under "GpsRecord" in the "Fleetroot" file. apply() writes
     * to disk in the background, but later reads in this process see the new value.
     */
    public static void saveGpsRecords(List<GpsRecord> records, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("Fleetroot", Context.MODE_PRIVATE).edit();
        editor.putString("GpsRecord", new Gson().toJson(records));
        editor.apply();
    }

    /**
     * The two statuses form pairs. Both −1 shows disabled doors and both 0 shows green. 1 and 0
     * marks the right door red, 1 and 1 marks both red, and 0 and 1 marks the left door red. Any
     * other pair leaves the image unchanged.
     */
    public static void setDoorStatusIcon(int doorStatus1, int doorStatus2, ImageView rearImage, Context context) {

        if (doorStatus1 == -1 & doorStatus2 == -1) {
            rearImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_door_disable));
        }
        else if (doorStatus1 == -0 & doorStatus2 == 0) {
            rearImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_door_green));
        } else if (doorStatus1 == 1 && doorStatus2 == 0) {
            rearImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_door_right_red));
        }
        else if (doorStatus1 == 1 && doorStatus2 == 1) {
            rearImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_door_red));
        }
        else if (doorStatus1 == 0 && doorStatus2== 1) {
            rearImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_door_left_red));
        }

    }

    /**
     * Rounds by formatting with two decimals and parsing back. 0.456 formats as ".46" and parses
     * to 0.46.
     */
    public static double roundTwoDecimals(double value) {
        // Locale-independent symbols so the formatted text can be parsed back
        return Double.parseDouble(new DecimalFormat("##.00", DecimalFormatSymbols.getInstance(Locale.US)).format(value));
    }

    public static void setVoiceEnabled(boolean isEnabled, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("Voice", Context.MODE_PRIVATE).edit();
        editor.putBoolean("voiceEnabled", isEnabled);
        editor.apply();
    }

    /**
     * Hour is 0–23. 0 becomes 12 AM, 12 stays 12 PM, and 13 becomes 01 PM. Both fields are padded
     * to two digits, so (9, 5) gives "09:05 AM".
     */
    public static String formatTime12Hour(int hour, int minute) {
        String period = "AM";
        if (hour > 12) {
            hour -= 12;
            period = "PM";
        } else if (hour == 0) {
            hour += 12;
        } else if (hour == 12) {
            period = "PM";
        }
        String minuteText = minute < 10 ? "0" + minute : String.valueOf(minute);
        String hourText = hour < 10 ? "0" + hour : String.valueOf(hour);
        return hourText + ":" + minuteText + " " + period;
    }

    /**
     * Keeps vehicles whose number contains the query, ignoring case, in input order and in a new
     * list. A null list or null query returns the input unchanged. An empty query keeps every
     * vehicle that has a number, and vehicles with no number are always dropped.
     */
    public static List<AllVehicles> filterVehiclesByNumber(List<AllVehicles> vehicles, String query) {
        if (vehicles != null && query != null) {
            String lowerQuery = query.toLowerCase();
            ArrayList<AllVehicles> matches = new ArrayList<>();
            for (AllVehicles vehicle : vehicles) {
                String vehicleNo = vehicle.getVehicleNo();
                if (vehicleNo != null && vehicleNo.toLowerCase().contains(lowerQuery)) {
                    matches.add(vehicle);
                }
            }
            return matches;
        }
        return vehicles;
    }


    /**
     * Type 2 and any unlisted type use the car drawable.
     */
    public static int getVehicleTypeIcon(int type) {
        int iconRes = R.drawable.car;

        switch (type) {
            case 1:
                iconRes = R.drawable.bus;
                break;
            case 2:
                iconRes = R.drawable.car;
                break;
            case 3:
                iconRes = R.drawable.truck;
                break;
            case 4:
                iconRes = R.drawable.bike;
                break;
            case 5:
                iconRes = R.drawable.trailer;
                break;
            case 6:
                iconRes = R.drawable.pickup;
                break;
            case 7:
                iconRes = R.drawable.equipment;
                break;
            case 8:
                iconRes = R.drawable.stationary;
                break;
            case 9:
                iconRes = R.drawable.forklift;
                break;
            case 10:
                iconRes = R.drawable.boy;
                break;
            case 11:
                iconRes = R.drawable.girl;
                break;
            case 12:
                iconRes = R.drawable.man;
                break;
            case 13:
                iconRes = R.drawable.woman;
                break;
            case 14:
                iconRes = R.drawable.oldman;
                break;
            case 15:
                iconRes = R.drawable.oldlady;
                break;
            case 16:
                iconRes = R.drawable.ic_boat;
                break;

        }

        return iconRes;
    }

    /**
     * Fuel (10) and drain (13) share the fuel icon. Code 0 and unknown codes get the null image.
     */
    public static int getAlertTypeIcon(int alertId) {
        switch (alertId) {
            case 1:
                return R.drawable.continues_driving;
            case 2:
                return R.drawable.daily_driving_limit;
            case 3:
                return R.drawable.disconnection;
            case 4:
                return R.drawable.idling;
            case 5:
                return R.drawable.icon_ignition;
            case 6:
                return R.drawable.out_of_office_hour;
            case 7:
                return R.drawable.over_speed;
            case 8:
                return R.drawable.overstay;
            case 9:
                return R.drawable.temperature_sensor;
            case 10:
            case 13:
                return R.drawable.fuel;
            case 11:
                return R.drawable.spot_fence;
            case 12:
                return R.drawable.ic_rash_driving;
            case 14:
                return R.drawable.ic_unauthorized_rfid;
            case 15:
                return R.drawable.ic_territorial_fence;
            case 16:
                return R.drawable.ic_battary_voltage;
            case 17:
                return R.drawable.ic_trip_alert;
            case 18:
                return R.drawable.ic_car_door;
            case 19:
                return R.drawable.ic_car_engine;
            case 20:
                return R.drawable.ic_traffic_fine;
            default:
                return R.drawable.null_image;
        }
    }

    /**
     * Reverse lookup of a localized alert name, ignoring case, that returns the lowest matching
     * key. No match, or a null context (which gives an empty map), returns 0, the "none" code.
     */
    public static int getAlertTypeId(String alertType, Context context) {
        TreeMap<Integer, String> alertTypes = getAlertTypeNames(context);

        for (Map.Entry<Integer, String> entry : alertTypes.entrySet()) {
            if (alertType.equalsIgnoreCase(entry.getValue().toString())) {
                return entry.getKey();
            }
        }
        return 0;
    }

    /**
     * Uses the same code-to-drawable mapping as getAlertTypeIcon, rendered untinted as a bitmap.
     */
    public static Bitmap getAlertBitmap(Context context, int alertId) {
        int drawable = R.drawable.null_image;
        switch (alertId) {
            case 1:
                drawable = R.drawable.continues_driving;
                break;
            case 2:
                drawable = R.drawable.daily_driving_limit;
                break;
            case 3:
                drawable = R.drawable.disconnection;
                break;
            case 4:
                drawable = R.drawable.idling;
                break;
            case 5:
                drawable = R.drawable.icon_ignition;
                break;
            case 6:
                drawable = R.drawable.out_of_office_hour;
                break;
            case 7:
                drawable = R.drawable.over_speed;
                break;
            case 8:
                drawable = R.drawable.overstay;
                break;
            case 9:
                drawable = R.drawable.temperature_sensor;
                break;
            case 10:
            case 13:
                drawable = R.drawable.fuel;
                break;
            case 11:
                drawable = R.drawable.spot_fence;
                break;
            case 12:
                drawable = R.drawable.ic_rash_driving;
                break;
            case 14:
                drawable = R.drawable.ic_unauthorized_rfid;
                break;
            case 15:
                drawable = R.drawable.ic_territorial_fence;
                break;
            case 16:
                drawable = R.drawable.ic_battary_voltage;
                break;
            case 17:
                drawable = R.drawable.ic_trip_alert;
                break;
            case 18:
                drawable = R.drawable.ic_car_door;
                break;
            case 19:
                drawable = R.drawable.ic_car_engine;
                break;
            case 20:
                drawable = R.drawable.ic_traffic_fine;
                break;

        }
        return getBitmap(context, drawable);
    }

    /**
     * Both −1 and 3 map to the stopped color. Code 0 and any other code get the primary color.
     */
    public static int getStatusColor(int vehicleStatus) {
        int colorRes = R.color.stopped;
        switch (vehicleStatus) {
            case -1:
                colorRes = R.color.stopped;
                break;
            case 1:
                colorRes = R.color.running;
                break;
            case 2:
                colorRes = R.color.idle;
                break;
            case 3:
                colorRes = R.color.stopped;
                break;
            case 4:
                colorRes = R.color.discconected;
                break;
            default:
                colorRes = R.color.colorPrimary;
                break;
        }

        return colorRes;
    }

    /**
     * Code 0 and any unknown code fall back to the running icon.
     */
    public static int getStatusIcon(int vehicleStatus) {
        int iconRes = R.drawable.icon_running1;
        switch (vehicleStatus) {
            case 1:
                iconRes = R.drawable.icon_running1;
                break;
            case 2:
                iconRes = R.drawable.icon_idle1;
                break;
            case 3:
                iconRes = R.drawable.icon_stopped1;
                break;
            case 4:
                iconRes = R.drawable.icon_disconnected1;
                break;
        }

        return iconRes;
    }

    /**
     * Under 10 is blue, 11–100 is orange and over 100 is red. A size of exactly 10 matches no
     * branch and keeps the green default.
     */
    public static int getClusterIcon(int clusterSize) {
        int iconRes = R.drawable.cluster_green;
        if (clusterSize < 10) {
            iconRes = R.drawable.cluster_blue;
        } else if (clusterSize > 10 && clusterSize <= 100) {
            iconRes = R.drawable.cluster_orange;
        } else if (clusterSize > 100) {
            iconRes = R.drawable.cluster_red;
        }


        return iconRes;
    }

    /**
     * Codes 0–5 each have a color; everything else gets the default. getIconColor passes 6 on
     * purpose to get that default.
     */
    public static int getArrowColor(int vehicleStatus) {
        int colorRes = R.color.arrow_default;
        switch (vehicleStatus) {
            case 0:
                colorRes = R.color.arrow_green;
                break;
            case 1:
                colorRes = R.color.arrow_yellow;
                break;
            case 2:
                colorRes = R.color.arrow_red;
                break;
            case 3:
                colorRes = R.color.arrow_blue;
                break;
            case 4:
                colorRes = R.color.arrow_orange;
                break;
            case 5:
                colorRes = R.color.arrow_black;
                break;
            default:
                colorRes = R.color.arrow_default;
                break;
        }

        return colorRes;
    }

    /**
     * Returns a negative value when the date is before now, 0 when equal and a positive value when
     * after. The current time is formatted and parsed back to drop milliseconds, so a match to the
     * second counts as equal. A parse failure also returns 0. Both times are read in the device's
     * default zone, and any text after the seconds is ignored.
     */
    public static int compareToNow(String currentDateStr) {
        int result = 0;
        try {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            Date date1 = sdf.parse(currentDateStr);
            Date date2 = sdf.parse(sdf.format(new Date()));

            result = date1.compareTo(date2);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Uses the same sign rules as compareToNow for two given strings. Unparsable input returns 0,
     * the same value as equal dates.
     */
    public static int compareDates(String date1Str, String date2Str) {
        int result = 0;
        try {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            Date date1 = sdf.parse(date1Str);
            Date date2 = sdf.parse(date2Str);

            result = date1.compareTo(date2);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Reads an ISO-style local time and writes it as "dd MMM yyyy HH:mm" in the device locale,
     * with month names from that locale. Parse failures give "NA".
     */
    public static String formatDateTime(String dateTime) {
        SimpleDateFormat fromFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat toFormat = new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault());
        Date currentDate = null;
        try {
            currentDate = fromFormat.parse(dateTime);
        } catch (Exception ex) {
            Log.w("Date Exception", ex.toString());
            return "NA";
        }
        String currentDateTime = toFormat.format(currentDate);

        if (currentDateTime.isEmpty()) {
            return "";
        }
        return toFormat.format(currentDate);
    }

    /**
     * Tints only when a color resource is given and the API level is 21 or higher. Tint failures
     * are ignored, so an untinted bitmap is still returned. The bitmap takes the drawable's
     * intrinsic size, and a drawable with no intrinsic size reports −1, which createBitmap
     * rejects.
     */
    public static Bitmap createTintedBitmap(Context context, int drawableRes, int colorRes) {
        Drawable drawable = context.getResources().getDrawable(drawableRes);
        if (colorRes != 0) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    drawable.setTint(context.getResources().getColor(colorRes));
                }
            } catch (Exception ignored) {
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas bCanvas = new Canvas(bitmap);
        bCanvas.setBitmap(bitmap);
        // Bounds start at (2, 2) but end at the full size, so the image is drawn 2 px smaller in
        // each direction and pushed toward the bottom-right edge.
        drawable.setBounds(2, 2, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        drawable.draw(bCanvas);

        return bitmap;
    }

    /**
     * Returns fractional hours, ignoring seconds. "1.02:30:00" parses with the day pattern and
     * gives 24 + 2 + 30/60 = 26.5. "02:30:00" fails that pattern, because the dot is missing, and
     * the colon fallback gives 2.5. Input that fails both gives 0.
     */
    public static float parseHoursDecimal(String timeStr) {
        Calendar calendar = Calendar.getInstance();
        Date deliveryDate = null;
        float decimalHours = 0;
        boolean parsed = false;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd.HH:mm:ss", Locale.US);
            deliveryDate = sdf.parse(timeStr);
            if (deliveryDate != null) {
                parsed = true;
                if (timeStr.contains(".")) {
                    decimalHours = Integer.parseInt(timeStr.split("\\.")[0]) * 24;
                    decimalHours += Integer.parseInt(timeStr.split("\\.")[1].split(":")[0]);
                    decimalHours += (float) Integer.parseInt(timeStr.split("\\.")[1].split(":")[1]) / 60;
                    parsed = true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (!parsed) {

            try {
                decimalHours = 0;
                decimalHours += Integer.parseInt(timeStr.split(":")[0]);
                decimalHours += (float) Integer.parseInt(timeStr.split(":")[1]) / 60;

            } catch (Exception ex2) {
                ex2.printStackTrace();
            }
        }

        return decimalHours;
    }

    /**
     * Builds an hours-and-minutes label, ignoring seconds. "1.02:30:00" gives "26 hrs 30 mins" and
     * "02:05:00" gives "2 hrs 5 mins", using the resource labels. If every parse fails, the
     * zero-minutes text set first is returned.
     */
    public static String formatDurationText(String timeStr, Context context) {
        Calendar calendar = Calendar.getInstance();
        Date deliveryDate = null;
        int hours = 0;
        int minutes = 0;
        boolean parsed = false;
        String durationText = "0 " + context.getString(R.string.mins);
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd.HH:mm:ss", Locale.US);
            deliveryDate = sdf.parse(timeStr);
            if (deliveryDate != null) {
                parsed = true;
                deliveryDate = new SimpleDateFormat("dd.HH:mm:ss", Locale.US).parse(timeStr);

                if (timeStr.contains(".")) {
                    parsed = true;
                    hours = Integer.parseInt(timeStr.split("\\.")[0]) * 24;
                    hours += Integer.parseInt(timeStr.split("\\.")[1].split(":")[0]);
                    minutes += Integer.parseInt(timeStr.split("\\.")[1].split(":")[1]);
                    durationText = hours + " " + context.getString(R.string.hrs);
                    durationText = durationText + " " + minutes + " " + context.getString(R.string.mins);
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (!parsed) {
            try {
                hours += Integer.parseInt(timeStr.split(":")[0]);
                minutes += Integer.parseInt(timeStr.split(":")[1]);
                durationText = hours + " " + context.getString(R.string.hrs);
                durationText = durationText + " " + minutes + " " + context.getString(R.string.mins);
            } catch (Exception ex2) {
                ex2.printStackTrace();
            }
        }

        return durationText;
    }

    /**
     * Parses the source in the device locale and formats the output in US. Input for which
     * AppUtils.orDefault yields null, and any parse failure, both give "NA".
     */
    public static String formatDateWithPattern(String dateTime, String format) {
        if (AppUtils.orDefault(dateTime, null) == null)
            return "NA";
        SimpleDateFormat fromFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        SimpleDateFormat toFormat = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            toFormat = new SimpleDateFormat(format, Locale.US);
        } else {
            toFormat = new SimpleDateFormat(format, Locale.US);

        }
        Date currentDate = null;
        try {
            currentDate = fromFormat.parse(dateTime);

            String currentDateTime = toFormat.format(currentDate);

            if (currentDateTime.isEmpty()) {
                return "NA";
            }
            return toFormat.format(currentDate);
        } catch (Exception ex) {
            Log.w("Date Exception", ex.toString());
            return "NA";
        }

    }

    /**
     * Breaks the gap between two same-day 12-hour clock times into parts and shows the two
     * largest. "09:00 AM" to "10:30 AM" gives the hours label then the minutes label, as "1 hrs 30
     * mins". If the end is before the start, every part is negative, no branch matches, and "0" is
     * returned. Parse failures give "NA".
     */
    public static String getDurationText(String startTime, String endTime, View view) {
        int days = 0;
        int hours = 0;
        int minutes = 0;

        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);
        try {
            Date date1 = sdf.parse(startTime);
            Date date2 = sdf.parse(endTime);
            long difference = date2.getTime() - date1.getTime();

            days = (int) (difference / (1000 * 60 * 60 * 24));
            hours = (int) ((difference / (1000 * 60 * 60)) % 24);
            minutes = (int) ((difference / (1000 * 60)) % 60);
            int seconds = (int) (difference / 1000) % 60;

            if (days > 0) {
                return formatCountWithUnit(days, " " + view.getContext().getString(R.string.days)) + " " + (hours > 0 ? formatCountWithUnit(hours, " " + view.getContext().getString(R.string.hrs)) : "");
            } else if (days == 0 && hours > 0) {
                return formatCountWithUnit(hours, " " + view.getContext().getString(R.string.hrs)) + " " + (minutes > 0 ? formatCountWithUnit(minutes, " " + view.getContext().getString(R.string.mins)) : "");
            } else if (days == 0 && hours == 0 && minutes > 0) {

                return formatCountWithUnit(minutes, " " + view.getContext().getString(R.string.mins)) + " " + (seconds > 0 ? formatCountWithUnit(seconds, " " + view.getContext().getString(R.string.sec)) : "");
            } else if (seconds > 0) {
                return seconds + " " + view.getContext().getString(R.string.sec);
            }

        } catch (Exception ex) {


            return "NA";


        }

        return "0";
    }

    /**
     * Pads to at least two digits on each side of the separator, so 5.5 gives "05.50". It uses the
     * default locale, so the separator may be a comma.
     */
    public static String formatTwoDecimals(double input) {
        DecimalFormat decimalFormat = new DecimalFormat("00.00");
        return decimalFormat.format(input);
    }

    /**
     * DecimalFormat rounds half to even by default, so 2.5 becomes 2 and 3.5 becomes 4.
     */
    public static int roundToInt(double value) {
        return Integer.parseInt(new DecimalFormat("#").format(value));
    }

    /**
     * Formats coordinates with 5 decimal places
     */
    public static String formatCoordinates(double lat, double lng) {
        // The pattern forces at least two integer digits, so 7.1 formats as "07.10000". Separators
        // follow the default locale.
        DecimalFormat decimalFormat = new DecimalFormat("00.00000");
        return decimalFormat.format(lat) + ", " + decimalFormat.format(lng);
    }


    /**
     * Keys run from 1 to 15 and there is no entry for 0, so code 0 looks up as null.
     */
    public static TreeMap<Integer, String> getSensorNames(Context context) {
        TreeMap<Integer, String> sensorNames = new TreeMap<>();

        sensorNames.put(1, context.getString(R.string.fuel));
        sensorNames.put(2, context.getString(R.string.speed));
        sensorNames.put(3, context.getString(R.string.engine_on));
        sensorNames.put(4, context.getString(R.string.total_mileage));
        sensorNames.put(5, context.getString(R.string.seat_belt));
        sensorNames.put(6, context.getString(R.string.door_1));
        sensorNames.put(7, context.getString(R.string.door_2));
        sensorNames.put(8, context.getString(R.string.ac));
        sensorNames.put(9, context.getString(R.string.engine_temperature));
        sensorNames.put(10, context.getString(R.string.engine_rmp));
        sensorNames.put(11, context.getString(R.string.temperature_sensor1));
        sensorNames.put(12, context.getString(R.string.temperature_sensor2));
        sensorNames.put(13, context.getString(R.string.temperature_sensor3));
        sensorNames.put(14, context.getString(R.string.temperature_sensor4));
        sensorNames.put(15, context.getString(R.string.battery_voltage));
        return sensorNames;
    }

}
