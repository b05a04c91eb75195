/*
 * Receives push messages and merges the notification payload and recognised data keys into
 * instance fields. It logs those keys as an analytics event and then posts each message as a
 * grouped notification. handleNow assigns each vehicle a group through the static
 * FleetDisplayUtils.names list and typeCounts map, so numbering carries across messages for the
 * life of the process. It then posts a child notification for the message, followed by a group
 * summary. onNewToken separately stores each refreshed messaging token in shared preferences.
 */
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
import com.google.gson.Gson;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.oblavia.fleetroot.R;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import app.util.FleetDisplayUtils;

import java.util.List;
import java.util.TreeMap;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final String TAG = "MyFirebaseMsgService";
    public String title;
    public String message;
    public String click_action;
    /**
     * These initial values are replaced only when a message carries the matching data key.
     * Otherwise they keep whatever an earlier message set on this instance.
     */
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
    public NotificationCompat.Builder summaryNotificationBuilder;
    /**
     * Static values shared across messages. By the end of handleNow, bundleNotificationId holds
     * the group's summary ID (list position times 100), and singleNotificationId holds the child
     * ID that follows it.
     */
    public static int bundleNotificationId = 100;
    public static int singleNotificationId = 1;


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // The outer try covers analytics and Gson setup, and the inner one covers payload parsing
        // and posting. A failure in either is printed and the message is dropped without a
        // notification, but the closing log line still runs.
        try {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle analyticsBundle = new Bundle();

        Log.w("Firebase Message","Received");
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        Gson parser = new Gson();
        Log.w("Notification","Body = "+parser.toJson(remoteMessage.getNotification()));
        Log.w("Notification","Data = "+parser.toJson(remoteMessage.getData()));

        try {

            // Data keys are read whether or not a notification payload is present. For any key a
            // message leaves out, the fields keep their values from an earlier message.
            if (remoteMessage.getNotification() != null) {
                title = remoteMessage.getNotification().getTitle();
                message = remoteMessage.getNotification().getBody();
                click_action = remoteMessage.getNotification().getClickAction();
            }

                // Data values override the notification's title and body when the message carries
                // "title" or "body" keys. Each recognised key is also copied into the analytics
                // bundle under its own name.
                for (String key: remoteMessage.getData().keySet())
                {
                    Log.w("Notification","key =  " + key);

                    switch (key){
                        case "title":{
                            title = remoteMessage.getData().get(key);
                            analyticsBundle.putString(key, title);
                            break;

                        }
                        case "body":{
                            message = remoteMessage.getData().get(key);
                            analyticsBundle.putString(key, message);
                            break;

                        }
                        case "NotificationType":{
                            notificationType = remoteMessage.getData().get(key);
                            analyticsBundle.putString(key, String.valueOf(notificationType));
                            break;

                        }
                        case "TaskStatus":{
                            taskStatus = remoteMessage.getData().get(key);
                            analyticsBundle.putString(key, String.valueOf(taskStatus));
                            break;

                        }

                        case "AlertType":{
                            // A non-numeric AlertType throws here, which skips the rest of the
                            // loop, the analytics event and handleNow.
                            alertType = Integer.parseInt(remoteMessage.getData().get(key));
                            analyticsBundle.putString(key, String.valueOf(alertType));
                            break;

                        }
                        case "VehicleID":{
                            vehicleId = remoteMessage.getData().get(key);
                            analyticsBundle.putString(key, String.valueOf(vehicleId));
                            break;

                        }
                        case "ReportOn":{
                            reportOn = remoteMessage.getData().get(key);
                            analyticsBundle.putString(key, String.valueOf(reportOn));
                            break;

                        }
                        case "RecordID":{
                            recordID = remoteMessage.getData().get(key);
                            analyticsBundle.putString(key, String.valueOf(recordID));
                            break;

                        }
                        case "SchoolID":{
                            schoolId = remoteMessage.getData().get(key);
                            analyticsBundle.putString(key, String.valueOf(schoolId));
                            break;

                        }
                    }
                }
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, analyticsBundle);

            notificationManager = (NotificationManager) getSystemService
                    (Context.NOTIFICATION_SERVICE);
            // notificationManager must be assigned before handleNow, which uses it for the
            // channels and both notify calls.
            handleNow(remoteMessage);

        }catch (Exception e){
            e.printStackTrace();
        }
    }catch (Exception ex){
            ex.printStackTrace();
            }
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d("FCMToken", "Token refreshed");
        SharedPreferences preferences = getSharedPreferences(getString(R.string.FCM_PREF), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(getString(R.string.FCM_TOKEN), token);
        edit.apply();
        edit.commit();
    }

    /**
     * Maps the vehicle to a notification group and posts two notifications into it: a child for
     * this message and the group summary. The first entry in FleetDisplayUtils.names that contains
     * the vehicle ID gives the position index+1. An unseen ID is appended and takes the new list
     * size. That position times 100 becomes the summary ID, and typeCounts keeps the last child ID
     * issued for each group.
     */
    private void handleNow(RemoteMessage remoteMessage) {
        Log.d("NotificationData", "NotificationData:=" + remoteMessage.getData());
        // A NotificationType containing "11" anywhere is grouped under RecordID instead, when one
        // is known. That value is then also sent as VehicleID in both intents.
        if (notificationType != null && notificationType.contains("11") && recordID != null) {
            vehicleId = recordID;
        }
        String vehicle = vehicleId;

        boolean needResuffle = false;
        List<String> names = FleetDisplayUtils.names;

        TreeMap<Integer,Integer> acf = FleetDisplayUtils.typeCounts;

        // Matching uses contains, not equality, so a stored entry that merely includes this ID as
        // a substring also counts as a match.
        for (String str: names
             ) {
            if (str.contains(vehicle)){
                bundleNotificationId = names.indexOf(str)+1;
                needResuffle = true;
                break;
            }
        }

        if (!needResuffle){
            names.add(vehicleId);
            bundleNotificationId = names.size();

        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel channel = new NotificationChannel("track_channel_id", "track_channel_name", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        FleetDisplayUtils.names = names;

        // Example: a vehicle at list position 3 gives group 300. Its first message gets child ID
        // 301 and stores 300→301; the next gets 302 and stores 300→302, and so on.
        Integer groupedVehicalType = bundleNotificationId * 100;

        acf = FleetDisplayUtils.typeCounts;

        // When no counts exist yet, a fresh map is created that holds only this group.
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
        // From here on, bundleNotificationId holds the group base, such as 300, not the list
        // position.
        bundleNotificationId = groupedVehicalType;

        FleetDisplayUtils.typeCounts = acf;

        // Summaries use track_channel_id and children use track_id. On Android O and later, both
        // are created when fewer than two channels exist, and creating an existing channel again
        // keeps its settings.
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
        // The summary's tap intent. Its request code, bundleNotificationId, keeps this
        // PendingIntent apart from the child's, because the two intents share an action and differ
        // only in extras, which do not tell PendingIntents apart. FLAG_UPDATE_CURRENT refreshes
        // the extras of the group's earlier PendingIntent.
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
        resultPendingIntent = PendingIntent.getActivity(this, bundleNotificationId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        summaryNotificationBuilder = new NotificationCompat.Builder(this, "track_channel_id");
        summaryNotificationBuilder.setGroup(bundle_notification_id);
        summaryNotificationBuilder.setGroupSummary(true);
        summaryNotificationBuilder.setContentTitle(title);
        summaryNotificationBuilder.setContentText(message);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);
        summaryNotificationBuilder.setStyle(bigTextStyle);
        summaryNotificationBuilder.setAutoCancel(true);
        summaryNotificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));


         summaryNotificationBuilder.setSmallIcon(R.mipmap.tracking_launcher);

        summaryNotificationBuilder.setContentIntent(resultPendingIntent);
        // Alert types 1 to 19 get the bitmap from getAlertBitmap as the large icon. Other values,
        // including the default 0, get no large icon.
        if (alertType > 0 && alertType < 20){

           summaryNotificationBuilder.setLargeIcon(FleetDisplayUtils.getAlertBitmap(this,alertType));
        }


        // The child's tap intent carries childNotificationId instead of parentNotificationId and
        // uses singleNotificationId as its request code, so each child keeps its own extras.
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




        // The child gets the same group string as the summary, with setGroupSummary false where
        // the summary has it true.
        NotificationCompat.Builder singleNotificationBuilder = new NotificationCompat.Builder(this, "track_id");
        singleNotificationBuilder.setGroup(bundle_notification_id);
        singleNotificationBuilder.setContentTitle(title);
        singleNotificationBuilder.setContentText(message);

        singleNotificationBuilder.setSmallIcon(R.mipmap.tracking_launcher);
        singleNotificationBuilder.setGroupSummary(false);
        // Only the child sets a sound, and the summary posted after it has none.
        singleNotificationBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
        singleNotificationBuilder.setAutoCancel(true);
        singleNotificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
            NotificationCompat.BigTextStyle bTyle = new NotificationCompat.BigTextStyle();
        bTyle.bigText(message);
        singleNotificationBuilder.setStyle(bTyle);
        singleNotificationBuilder.setContentIntent(resultPendingIntent);
        if (alertType > 0 && alertType < 20){
            singleNotificationBuilder.setLargeIcon(FleetDisplayUtils.getAlertBitmap(this,alertType));
        }
        // The child is posted before the summary. Each child ID is new within its group, so
        // earlier children stay visible, while the summary ID is reused and the summary is
        // replaced each time.
        notificationManager.notify(singleNotificationId, singleNotificationBuilder.build());

        notificationManager.notify(bundleNotificationId, summaryNotificationBuilder.build());


        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

    }


}
