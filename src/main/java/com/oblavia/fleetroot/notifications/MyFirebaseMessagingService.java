package com.oblavia.fleetroot.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.oblavia.fleetroot.R;

import d.h.e.j_2;
import d.h.e.k_2;

import f.c.b.v.e0;
import app.util.FleetDisplayUtils;

import java.util.List;
import java.util.TreeMap;

/**
 * Posts each message as a child notification plus one group summary per vehicle. Ids come from the
 * static names list and per-group counters in FleetDisplayUtils, which outlive this service.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final String TAG = "MyFirebaseMsgService";
    public String title;
    public String message;
    public String click_action;
    public String vehicleId = "00000000-0000-0000-0000-000000000000";
    public String recordID;
    public String reportOn;
    public String schoolId = "00000000-0000-0000-0000-000000000000";
    public int alertType = 0;
    public String taskStatus = "-1";
    public String notificationType;
    public Intent resultIntent;
    public NotificationManager notificationManager;
    public PendingIntent resultPendingIntent;
    public FirebaseAnalytics mFirebaseAnalytics;
    public String bundle_notification_id;
    public k_2 summaryNotificationBuilder;
    /**
     * These are static, so their values carry over between messages; handleNow overwrites both
     * before use.
     */
    public static int bundleNotificationId = 100;
    public static int singleNotificationId = 1;


    @Override
    public void onMessageReceived(e0 remoteMessage) {
        super.onMessageReceived(remoteMessage);
        try {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle1 = new Bundle();

        Log.w("Firebase Message","Received");
        Log.d(TAG, "From: " + remoteMessage.j.getString("from"));
        f.c.c.j_2 parser = new f.c.c.j_2();
        Log.w("Notification","Body = "+parser.g(remoteMessage.c()));
        Log.w("Notification","Data = "+parser.g(remoteMessage.b()));

        try {

            // Data keys are read only when a notification payload is present. Otherwise, and for
            // any key a message leaves out, the fields keep their values from an earlier message.
            if (remoteMessage.c() != null) {
                title = remoteMessage.c().a;
                message = remoteMessage.c().b;
                click_action = remoteMessage.c().c;

                for (String key: remoteMessage.b().keySet())
                {
                    Log.w("Notification","key =  " + key);

                    switch (key){
                        case "title":{
                            title = remoteMessage.b().get(key);
                            bundle1.putString(key, title);
                            break;

                        }
                        case "body":{
                            message = remoteMessage.b().get(key);
                            bundle1.putString(key, message);
                            break;

                        }
                        case "NotificationType":{
                            notificationType = remoteMessage.b().get(key);
                            bundle1.putString(key, String.valueOf(notificationType));
                            break;

                        }
                        case "TaskStatus":{
                            taskStatus = remoteMessage.b().get(key);
                            bundle1.putString(key, String.valueOf(taskStatus));
                            break;

                        }

                        case "AlertType":{
                            // A non-numeric AlertType throws here. That ends the loop and skips
                            // both the analytics event and handleNow, so no notification is shown.
                            alertType = Integer.parseInt(remoteMessage.b().get(key));
                            bundle1.putString(key, String.valueOf(alertType));
                            break;

                        }
                        case "VehicleID":{
                            vehicleId = remoteMessage.b().get(key);
                            bundle1.putString(key, String.valueOf(vehicleId));
                            break;

                        }
                        case "ReportOn":{
                            reportOn = remoteMessage.b().get(key);
                            bundle1.putString(key, String.valueOf(reportOn));
                            break;

                        }
                        case "RecordID":{
                            recordID = remoteMessage.b().get(key);
                            bundle1.putString(key, String.valueOf(recordID));
                            break;

                        }
                        case "SchoolID":{
                            schoolId = remoteMessage.b().get(key);
                            bundle1.putString(key, String.valueOf(schoolId));
                            break;

                        }
                    }
                }
            }
            // Each recognised data key is also logged to analytics under its own name.
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle1);

            notificationManager = (NotificationManager) getSystemService
                    (Context.NOTIFICATION_SERVICE);
            handleNow(remoteMessage);

        }catch (Exception e){
            e.printStackTrace();
        }
    }catch (Exception ex){
            ex.printStackTrace();
            }
        if (remoteMessage.c() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.c().b);
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d("FCMToken", "Token refreshed");
        // Each refresh overwrites the previous token in this private preferences file.
        SharedPreferences preferences = getSharedPreferences(getString(R.string.FCM_PREF), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(getString(R.string.FCM_TOKEN), token);
        edit.apply();
        edit.commit();
    }

    /**
     * Maps the vehicle to a group and a child id. Example: a vehicle found at index 2 of names
     * gets position 3 and group id 300. Its group string is bundle_notification_300, and
     * successive children get 301, 302 and so on.
     */
    private void handleNow(e0 remoteMessage) {
        Log.d("NotificationData", "NotificationData:=" + remoteMessage.b());
        String vehicle = vehicleId;

        boolean needResuffle = false;
        List<String> names = FleetDisplayUtils.names;

        TreeMap<Integer,Integer> acf = FleetDisplayUtils.typeCounts;

        // Matching is by substring and the first match wins, so a VehicleID contained in a longer
        // entry reuses that entry's group.
        for (String str: names
             ) {
            if (str.contains(vehicle)){
                bundleNotificationId = names.indexOf(str)+1;
                needResuffle = true;
                break;
            }
        }

        if (!needResuffle){
            // A NotificationType containing "11" anywhere is grouped under RecordID instead. That
            // value is then also sent as VehicleID in both intents.
            if (notificationType != null && notificationType.contains("11") ) {

                vehicleId = recordID;
            }
            names.add(vehicleId);
            // A new entry's position is its 1-based index, matching the index + 1 rule above.
            bundleNotificationId = names.size();

        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel channel = new NotificationChannel("track_channel_id", "track_channel_name", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        FleetDisplayUtils.names = names;

        Integer groupedVehicalType = bundleNotificationId * 100;

        acf = FleetDisplayUtils.typeCounts;

        // typeCounts holds, per group id, the last child id handed out. A group seen for the first
        // time starts at group id + 1.
        if (acf == null || acf.size() == 0){

            singleNotificationId = groupedVehicalType +1;
            acf = new TreeMap<>();
            acf.put(groupedVehicalType,singleNotificationId);
        }else {

            if (acf.containsKey(groupedVehicalType)){
                int count = acf.get(groupedVehicalType);
                count++;
                acf.put(groupedVehicalType,count);
                singleNotificationId = count;
            }else{
                acf.put(groupedVehicalType,groupedVehicalType + 1);
                singleNotificationId = groupedVehicalType + 1;
            }
        }
        // From here on, bundleNotificationId holds the group id (e.g. 300), not the 1-based
        // position.
        bundleNotificationId = groupedVehicalType;

        FleetDisplayUtils.typeCounts = acf;

        // The summary posts to track_channel_id and the child to track_id. Both channels are
        // created when fewer than two exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            List<NotificationChannel>notificationChannels = notificationManager.getNotificationChannels();
            if (notificationChannels.size() < 2) {
               NotificationChannel alertChannel = new NotificationChannel("track_channel_id", "track_channel_name", NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(alertChannel);
                alertChannel = new NotificationChannel("track_id", "track_name", NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(alertChannel);
            }
        }

        // Notification Create
        String bundleNotificationName = "bundle_notification_";
        bundle_notification_id = bundleNotificationName + bundleNotificationId;
        resultIntent = new Intent(click_action);
        resultIntent.putExtra("isSummaryClicked", true);
        resultIntent.putExtra("VehicleID", vehicleId);
        resultIntent.putExtra("RecordID", recordID);
        resultIntent.putExtra("SchoolID", schoolId);
        resultIntent.putExtra("ReportOn", reportOn);
        resultIntent.putExtra("AlertType", String.valueOf(alertType));
        resultIntent.putExtra("NotificationType", notificationType);
        resultIntent.putExtra("TaskStatus", taskStatus);
        resultIntent.putExtra("parentNotificationId", bundleNotificationId);
        // Summary and child use their own ids as request codes, so with FLAG_UPDATE_CURRENT
        // neither overwrites the other's extras.
        resultPendingIntent = PendingIntent.getActivity(this, bundleNotificationId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        summaryNotificationBuilder = new k_2(this, "track_channel_id");
        summaryNotificationBuilder.m = bundle_notification_id;
        summaryNotificationBuilder.n = true;
        summaryNotificationBuilder.e(title);
        summaryNotificationBuilder.d(message);
        j_2 bigTextStyle = new j_2();
        bigTextStyle.d(message);
        summaryNotificationBuilder.h(bigTextStyle);
        summaryNotificationBuilder.c(true);
        summaryNotificationBuilder.q = getResources().getColor(R.color.colorPrimary);


         summaryNotificationBuilder.y.icon = R.mipmap.tracking_launcher;

        summaryNotificationBuilder.g = resultPendingIntent;
        // Only alert types 1 to 19 get a bitmap; 0 and values of 20 or more are posted without
        // one.
        if (alertType > 0 && alertType < 20){

           summaryNotificationBuilder.f(FleetDisplayUtils.getAlertBitmap(this,alertType));
        }


        resultIntent = new Intent(click_action);
        resultIntent.putExtra("isSummaryClicked", true);
        resultIntent.putExtra("VehicleID", vehicleId);
        resultIntent.putExtra("RecordID", recordID);
        resultIntent.putExtra("ReportOn", reportOn);
        resultIntent.putExtra("SchoolID", schoolId);
        resultIntent.putExtra("AlertType", String.valueOf(alertType));
        resultIntent.putExtra("NotificationType", notificationType);
        resultIntent.putExtra("TaskStatus", taskStatus);
        resultIntent.putExtra("childNotificationId", singleNotificationId);
        resultPendingIntent = PendingIntent.getActivity(this, singleNotificationId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);




        // The child gets the same group string as the summary, with n set false where the summary
        // has it true.
        k_2 singleNotificationBuilder = new k_2(this, "track_id");
        singleNotificationBuilder.m = bundle_notification_id;
        singleNotificationBuilder.e(title);
        singleNotificationBuilder.d(message);

        singleNotificationBuilder.y.icon = R.mipmap.tracking_launcher;
        singleNotificationBuilder.n = false;
        singleNotificationBuilder.g(Settings.System.DEFAULT_NOTIFICATION_URI);
        singleNotificationBuilder.c(true);
        singleNotificationBuilder.q = getResources().getColor(R.color.colorPrimary);
            j_2 bTyle = new j_2();
        bTyle.d(message);
        singleNotificationBuilder.h(bTyle);
        singleNotificationBuilder.g = resultPendingIntent;
        if (alertType > 0 && alertType < 20){
            singleNotificationBuilder.f(FleetDisplayUtils.getAlertBitmap(this,alertType));
        }
        // The child is posted before the summary. The summary id is fixed per group, so each post
        // replaces that group's earlier summary, while each child keeps its own id.
        notificationManager.notify(singleNotificationId, singleNotificationBuilder.a());

        notificationManager.notify(bundleNotificationId, summaryNotificationBuilder.a());


        if (remoteMessage.c() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.c().b);
        }

    }


}
