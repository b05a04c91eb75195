/*
 * Persists the signed-in user, role, settings and a few flags in SharedPreferences, mostly in one
 * file named by the userinfo string resource, with objects stored as Gson JSON under fixed keys.
 * Each getter reopens the file and parses again, so the only cached data is the static
 * vehicleFavourites list. setVehicleFavourite loads that list from the stored UserSetting, edits
 * it and writes it back. ApiClient and AppUtils read the user and ids from here for every server
 * call, so whatever is stored drives every request.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Role;
import com.oblavia.fleetroot.model.UserInfo;
import com.oblavia.fleetroot.model.UserSetting;
import com.oblavia.fleetroot.model.VehicleFavourites;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PreferenceStore {

    /**
     * After setVehicleFavourite runs, this is the same list object that was stored into the
     * UserSetting.
     */
    public static List<VehicleFavourites> vehicleFavourites = new ArrayList<>();

    public static void setUserInfo(UserInfo userInfo, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.userinfo), Context.MODE_PRIVATE).edit();
        Gson gson = new Gson();
        String json = gson.toJson(userInfo);
        editor.putString("userInfo", json);
        // apply writes to disk in the background, but later reads in this process see the new
        // value at once.
        editor.apply();
    }

    public static void setRememberMe(UserInfo userInfo, Context context) {
        // Kept in its own RememberMe file, separate from the session user in the userinfo file.
        SharedPreferences.Editor editor = context.getSharedPreferences("RememberMe", Context.MODE_PRIVATE).edit();
        Gson gson = new Gson();
        String json = gson.toJson(userInfo);
        editor.putString("rememberMe", json);
        editor.apply();
    }

    public static String getGoogleApiKey(Context context) {
        SharedPreferences SP = context.getSharedPreferences("GoogleApiKey", Context.MODE_PRIVATE);
        // Falls back to the key in the google_maps_api_key resource until setGoogleApiKey stores
        // another.
        return SP.getString("ApiKey", context.getString(R.string.google_maps_api_key));
    }

    public static void setGoogleApiKey(String apiKey, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("GoogleApiKey", Context.MODE_PRIVATE).edit();
        editor.putString("ApiKey", apiKey);
        editor.apply();
    }

    public static String getClientId(Context context) {
        SharedPreferences SP = context.getSharedPreferences(context.getString(R.string.userinfo), Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // Parses the whole stored user to read one field; AppUtils calls this once or more for
        // every request.
        String clientId = gson.fromJson(SP.getString("userInfo", ""), UserInfo.class).getClientID();
        return clientId == null || clientId.equals(UUID.fromString("00000000-0000-0000-0000-000000000000")) ? "00000000-0000-0000-0000-000000000000" : clientId;
    }

    public static String getPartnerId(Context context) {
        SharedPreferences SP = context.getSharedPreferences(context.getString(R.string.userinfo), Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String partnerId = gson.fromJson(SP.getString("userInfo", ""), UserInfo.class).getPartnerID();
        return partnerId == null || partnerId.equals(UUID.fromString("00000000-0000-0000-0000-000000000000")) ? "00000000-0000-0000-0000-000000000000" : partnerId;
    }

    public static UserInfo getUserInfo(Context context) {
        SharedPreferences SP = context.getSharedPreferences(context.getString(R.string.userinfo), Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // ApiClient.createService checks this result for null before reading the access token.
        return gson.fromJson(SP.getString("userInfo", ""), UserInfo.class);
    }

    public static UserInfo getRememberMe(Context context) {
        SharedPreferences SP = context.getSharedPreferences("RememberMe", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        return gson.fromJson(SP.getString("rememberMe", ""), UserInfo.class);
    }
    /**
     * Shares the userinfo file under its own key, so setUserInfo and setUserSetting don't
     * overwrite each other.
     */
    public static UserSetting getUserSetting(Context context) {
        SharedPreferences SP = context.getSharedPreferences(context.getString(R.string.userinfo), Context.MODE_PRIVATE);
        Gson gson = new Gson();
        return gson.fromJson(SP.getString("userSetting", ""), UserSetting.class);
    }

    public static boolean isClusterEnabled(Context context) {
        SharedPreferences SP = context.getSharedPreferences(context.getString(R.string.userinfo), Context.MODE_PRIVATE);
        // Clustering is on until setClusterEnabled turns it off.
        return SP.getBoolean("isCluster", true);
    }

    public static void setClusterEnabled(boolean isCluster, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.userinfo), Context.MODE_PRIVATE).edit();
        editor.putBoolean("isCluster", isCluster);
        editor.apply();
    }
    /**
     * Positions are stored as given; both location-type getters default to 1.
     */
    public static void setStartLocationType(int itemPosition, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.userinfo), Context.MODE_PRIVATE).edit();
        editor.putInt("StartLocationType", itemPosition);
        editor.apply();
    }

    public static void setEndLocationType(int itemPosition, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.userinfo), Context.MODE_PRIVATE).edit();
        editor.putInt("EndLocationType", itemPosition);
        editor.apply();
    }

    public static int getStartLocationType(Context context) {
        SharedPreferences SP = context.getSharedPreferences(context.getString(R.string.userinfo), Context.MODE_PRIVATE);
        return SP.getInt("StartLocationType", 1);
    }

    public static int getEndLocationType(Context context) {
        SharedPreferences SP = context.getSharedPreferences(context.getString(R.string.userinfo), Context.MODE_PRIVATE);
        return SP.getInt("EndLocationType", 1);
    }

    public static void setUserSetting(UserSetting settings, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.userinfo), Context.MODE_PRIVATE).edit();
        Gson gson = new Gson();
        String json = gson.toJson(settings);
        editor.putString("userSetting", json);
        editor.apply();
    }

    /**
     * Loads the stored settings, or a fresh UserSetting, and edits their favourites. Liked 0
     * removes the first entry whose id contains vehicleID; any other value sets that entry's mark.
     * Breaking right after the removal keeps the loop from reading the list it just changed. With
     * no match, a new entry is added. Example: stored [A:2] with liked 3 for A gives [A:3], liked
     * 0 gives [], and B with 1 gives [A:2, B:1].
     */
    public static void setVehicleFavourite(Context context, int liked, String vehicleID) {
        UserSetting userSetting = new UserSetting();
        if (getUserSetting(context) != null) {
            userSetting = getUserSetting(context);
        }

        // When the stored settings hold no favourites, the list left by earlier calls is kept and
        // saved with them.
        if (userSetting.getVehicleFavourites() != null) {
            vehicleFavourites = userSetting.getVehicleFavourites();
        }
        boolean isVehicleFav = false;
        if (vehicleFavourites != null) {
            for (VehicleFavourites vehicleFavourites : vehicleFavourites) {
                if (!vehicleFavourites.getVehicleID().contains(vehicleID)) continue;
                if (liked == 0) {
                    PreferenceStore.vehicleFavourites.remove(vehicleFavourites);
                } else vehicleFavourites.setFav(liked);
                isVehicleFav = true;
                break;
            }
            if (!isVehicleFav) {
                PreferenceStore.vehicleFavourites.add(new VehicleFavourites(vehicleID, liked));
            }
        }

        userSetting.setVehicleFavourites(vehicleFavourites);
        setUserSetting(userSetting, context);
    }

    public static Role getUserRole(Context context) {
        SharedPreferences SP = context.getSharedPreferences(context.getString(R.string.userinfo), Context.MODE_PRIVATE);
        Gson gson = new Gson();
        return gson.fromJson(SP.getString("userRole", ""), Role.class);
    }

    public static void setUserRole(Role role, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.userinfo), Context.MODE_PRIVATE).edit();
        Gson gson = new Gson();
        String json = gson.toJson(role);
        editor.putString("userRole", json);
        editor.apply();
    }

    public static boolean isNotificationEnabled(Context context) {
        SharedPreferences SP = context.getSharedPreferences(context.getString(R.string.userinfo), Context.MODE_PRIVATE);
        // Notifications are off until setNotificationEnabled turns them on.
        return SP.getBoolean("isNotification", false);
    }

    public static void setNotificationEnabled(boolean isNotification, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.userinfo), Context.MODE_PRIVATE).edit();
        editor.putBoolean("isNotification", isNotification);
        editor.apply();
    }

    /**
     * True only for a role whose feature list is non-null; an empty list still counts.
     */
    public static boolean hasFeatures(Role role) {
        if (role != null && role.getFeatures() != null) {
            return true;
        }
        return false;
    }
}
