/*
 * Callers queue work through enqueueTracking. onHandleWork then reads the stored user and push
 * token, builds the two-field request and posts it synchronously.
 */
package com.oblavia.fleetroot;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.oblavia.fleetroot.model.UserInfo;

import app.util.ApiClient;
import app.util.PreferenceStore;

import java.io.IOException;
import java.util.HashMap;

/**
 * Turns push alerts on or off for the signed-in user: with "ServiceStatus" 1 the device's stored
 * push token is sent to the server, with 0 an empty token is sent, so the server stops pushing.
 * The request runs on the service's worker thread.
 */
public class MyJobIntentService extends JobIntentService {

    /**
     * Every enqueue uses this one ID, which JobIntentService expects to stay the same for this
     * service class.
     */
    public static final int JOB_ID = 1001;

    public static void enqueueTracking(Context context, Intent intent) {
        enqueueWork(context, MyJobIntentService.class, JOB_ID, intent);
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        UserInfo userInfo = PreferenceStore.getUserInfo(this);
        // Without a stored user nothing is sent.
        if (userInfo == null) return;
        String token = getSharedPreferences(getString(R.string.FCM_PREF), MODE_PRIVATE)
                .getString(getString(R.string.FCM_TOKEN), null);
        HashMap<String, String> params = new HashMap<>();
        params.put("emailid", userInfo.getUsername());
        // A missing extra counts as 0. Status 1 with no stored token also sends "", the same as
        // switching off.
        params.put("fcmToken", intent.getIntExtra("ServiceStatus", 0) == 1 && token != null ? token : "");
        try {
            // execute() blocks, which is acceptable on the worker thread. The response is
            // discarded and failures are only logged, with no retry.
            ApiClient.createService(this).SendFCMtoServer(params).execute();
        } catch (IOException e) {
            Log.w("MyJobIntentService", e.toString());
        }
    }
}
