/*
 * Publishes launcher shortcuts for vehicles on API 25 and newer, where the constructor obtains the
 * ShortcutManager; on older versions the manager stays null. createShortcut labels a shortcut with
 * the vehicle name and either its speed or the time since its last report. It picks the icon from
 * the tracking status. The shortcut opens LoginActivity with the vehicle id and the whole record
 * as JSON. addShortcut publishes one such shortcut alongside the existing dynamic ones.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.login.LoginActivity;
import com.oblavia.fleetroot.main.MainActivity;
import com.oblavia.fleetroot.model.GpsRecord;


import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ShortcutHelper {
    public static final String TAG = "ShortcutHelper";

    public static final String MAIN_ACTIVITY_NAME = MainActivity.class.getName();

    public final Context context;
    /**
     * Null below API 25, so every use needs the same version check the constructor makes.
     */
    public ShortcutManager shortcutManager = null;

    /**
     * Returns only the shortcuts the app may change, skipping immutable ones; below API 25 the
     * list is empty.
     */
    public List<ShortcutInfo> getDynamicShortcuts() {
        final List<ShortcutInfo> dynamicShortcuts = new ArrayList<>();
        final Set<String> dynamicShortcutIds = new HashSet<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            for (final ShortcutInfo info : shortcutManager.getDynamicShortcuts()) {
                if (!info.isImmutable()) {
                    dynamicShortcuts.add(info);
                    dynamicShortcutIds.add(info.getId());
                }
            }
        }
        return dynamicShortcuts;
    }

    public final ShortcutInfo createShortcut(GpsRecord dataValue) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            Log.i(MAIN_ACTIVITY_NAME, "createShortcutForUrl: " + dataValue.getVehicleName());
            // The vehicle id is the shortcut id, so adding the same vehicle again updates its
            // existing shortcut instead of adding a second one.
            final ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, dataValue.getVehicleID());
            // Computed for every record, though the label only uses it when the tracking status is
            // not 1.
            String timeAgo = FleetDisplayUtils.getTimeAgo(dataValue.getTimeStamp(), DateUtils.formatToday(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)), context);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                // Status 1 shows the speed followed by the kmph string; any other status shows the
                // since string followed by timeAgo. The long label is built the same way.
                builder.setShortLabel(dataValue.getVehicleName().concat("  [ " + (dataValue.getTrackingStatus() != 1 ? context.getString(R.string.since) : "") + " " + (dataValue.getTrackingStatus() == 1 ? dataValue.getSpeed() : timeAgo) + " " + (dataValue.getTrackingStatus() == 1 ? context.getString(R.string.kmph) : "") + " ]"));
                builder.setLongLabel(dataValue.getVehicleName().concat("  [ " + (dataValue.getTrackingStatus() != 1 ? context.getString(R.string.since) : "") + " " + (dataValue.getTrackingStatus() == 1 ? dataValue.getSpeed() : timeAgo) + " " + (dataValue.getTrackingStatus() == 1 ? context.getString(R.string.kmph) : "") + " ]"));
                // the running icon is also used for any unknown status
                int statusIcon = R.drawable.icon_running;
                switch (dataValue.getTrackingStatus()) {
                    case 2:
                        statusIcon = R.drawable.icon_idle;
                        break;
                    case 3:
                        statusIcon = R.drawable.icon_stopped;
                        break;
                    case 4:
                        statusIcon = R.drawable.icon_disconnected;
                        break;
                }
                builder.setIcon(Icon.createWithResource(context, statusIcon));
            }
            // Shortcut intents need an action, hence ACTION_VIEW; the extras are plain strings, so
            // they can be kept with the shortcut.
            final Intent activity = new Intent(Intent.ACTION_VIEW, Uri.EMPTY, context, LoginActivity.class);
            activity.putExtra("VehicleId", dataValue.getVehicleID());
            activity.putExtra("GpsRecord", new Gson().toJson(dataValue));
            builder
                    .setIntent(activity);

            return builder.build();
        } else {
            return null;
        }
    }

    /**
     * Returns the manager's result, which is false when rate-limited; going past the manager's
     * maximum number of shortcuts throws IllegalArgumentException.
     */
    public boolean addShortcut(final GpsRecord shortcutInfo) {
        ShortcutInfo shortcut = createShortcut(shortcutInfo);
        return shortcutManager.addDynamicShortcuts(Arrays.asList(shortcut));
    }


    public ShortcutHelper(Context context) {
        this.context = context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            shortcutManager = context.getSystemService(ShortcutManager.class);
        }
    }
}
