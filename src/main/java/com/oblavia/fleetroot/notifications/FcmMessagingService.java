/*
 * Turns each incoming push message into one system notification whose tap opens the activity that
 * handles the message's click action. onMessageReceived copies the notification payload into
 * instance fields and adds the title to a static list that lasts for the life of the process. It
 * then reads the data keys, logs an analytics event and builds the notification. The notification
 * ID is fixed and the list keeps growing, so each new message replaces the previous notification.
 * From the second message on, that notification lists every collected title in an inbox layout.
 */
package com.oblavia.fleetroot.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.oblavia.fleetroot.R;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import app.util.FleetDisplayUtils;
import app.util.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class FcmMessagingService extends FirebaseMessagingService {

    /**
     * A fixed ID passed to notify, so each message overwrites the one notification this service
     * posts instead of adding another.
     */
    public final int NOTIFICATION_ID = 237;

    public String title;
    public String message;
    public String click_action;
    public NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
    public String vehicleId = "00000000-0000-0000-0000-000000000000";
    public int alertType = 0;
    /**
     * Static, so titles gather across messages for the life of the process. Nothing here removes
     * them, and a message without a notification payload adds none.
     */
    public static List<String> stringList = new ArrayList<>();
    public String channelId = "channel-01";
    public String channelName = "Channel Name";
    public NotificationManager notificationManager;
    public int importance;
    public String reportOn;
    public FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.w("Firebase Message","Received");
        if (remoteMessage.getNotification() != null) {
            title = remoteMessage.getNotification().getTitle();
            message = remoteMessage.getNotification().getBody();
            click_action = remoteMessage.getNotification().getClickAction();
            stringList.add(title);
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        }
        // Failures while parsing AlertType or logging analytics are only logged, and the method
        // still goes on to build the notification. A non-numeric AlertType ends the try before
        // VehicleID and ReportOn are read, so those keep the values from an earlier message.
        try {
            if (remoteMessage.getData().get("AlertType") != null){
                alertType = Integer.parseInt(remoteMessage.getData().get("AlertType"));
            }
            // A message without a VehicleID key sets vehicleId to null, replacing the initial
            // value.
            vehicleId = remoteMessage.getData().get("VehicleID");
            reportOn = remoteMessage.getData().get("ReportOn");

            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, title);
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, message);
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

            Log.w("Firebase",vehicleId);
        } catch (Exception e) {
            Log.w("Firebase Exception", e.toString());
        }



        Intent resultIntent = null;
        // The click action becomes the intent action, so the activity that opens is whichever one
        // handles that action.
        resultIntent = new Intent(click_action);


        resultIntent.putExtra("Title",title);
        resultIntent.putExtra("Message",message);
        // alertType is a key of the alert names map; a type without a name gives a null
        // AlertString.
        resultIntent.putExtra("AlertString",FleetDisplayUtils.getAlertTypeNames(FcmMessagingService.this).get(alertType));
        resultIntent.putExtra("AlertType",String.valueOf(alertType));
        resultIntent.putExtra("VehicleID",vehicleId);
        if(reportOn!= null) {
            // ReportOn goes through formatDateWithPattern with the pattern MM/dd/yyyy, and is left
            // out of the intent when the message had no ReportOn.
            resultIntent.putExtra("ReportOn", FleetDisplayUtils.formatDateWithPattern(reportOn, "MM/dd/yyyy"));
        }
        notificationManager = (NotificationManager) getSystemService
                (Context.NOTIFICATION_SERVICE);

        try {
            // Channels exist only from Android O. Creating a channel whose ID already exists keeps
            // the existing channel, so repeating this on every message is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                importance = NotificationManager.IMPORTANCE_HIGH;

                NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
                notificationManager.createNotificationChannel(channel);

            }

            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(getApplicationContext(), channelId);
            PendingIntent resultPendingIntent = null;

            mBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
            mBuilder.setContentTitle(title);
            mBuilder.setContentText(message);

            mBuilder.setSmallIcon(R.mipmap.tracking_launcher);
            mBuilder.setLargeIcon(BitmapFactory.decodeResource( getResources(),
                    R.mipmap.tracking_launcher));

            mBuilder.setAutoCancel(true);


            // The inbox layout starts with the second collected title and is rebuilt from the
            // whole list each time. Null titles are skipped as lines but still counted in the
            // heading, so three titles with one null give two lines under a heading that starts
            // with 3.
            if (stringList.size() > 1){
                inboxStyle = new NotificationCompat.InboxStyle();

                for (String str:stringList
                     ) {
                    if (str != null) {
                        inboxStyle.addLine(str);
                    }

                }
                inboxStyle.setBigContentTitle(stringList.size() + " " +getString(R.string.alerts_from) +"  Trackora");
                String userName = PreferenceStore.getUserInfo(getApplicationContext()).getUsername();
                // The user name stored in PreferenceStore, when present and non-empty, becomes the
                // summary text below the lines.
                if (userName!= null && !userName.isEmpty()){
                    inboxStyle.setSummaryText(userName);
                }
                mBuilder.setStyle(inboxStyle);
            }

            // Request code 0 with FLAG_UPDATE_CURRENT makes every message reuse one PendingIntent
            // and overwrite its extras, which fits the single fixed notification.
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(getApplicationContext());
            stackBuilder.addNextIntent(resultIntent);
            resultPendingIntent =
                    stackBuilder.getPendingIntent
                            (
                                    0,
                                    PendingIntent.FLAG_UPDATE_CURRENT
                            );
            mBuilder.setContentIntent(resultPendingIntent);

            notificationManager.notify(NOTIFICATION_ID, mBuilder.build());
        }catch (Exception ex){
            ex.printStackTrace();

        }


    }

}
