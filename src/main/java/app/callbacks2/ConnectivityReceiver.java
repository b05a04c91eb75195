/*
 * Reports whether the device has a network that is connected or still connecting. It reaches the
 * platform connectivity service through the application singleton, so callers can check before
 * making requests without passing a Context.
 */
package app.callbacks2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.oblavia.fleetroot.helpers.CustomFontApplication;

public class ConnectivityReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /**
     * Checks the current status of the network
     *
     * @return boolean value based on its connected or not
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager
                connectivityManager = (ConnectivityManager) CustomFontApplication.getInstance().getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no service there is no active network to read, so this yields null and the next
        // line reports no network.
        NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
