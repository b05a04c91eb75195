/*
 * Handles push payloads delivered as a broadcast. onReceive copies known extras into fields and
 * stores type 2 messages in the local notification database. When voice alerts are enabled, it
 * then reads the message body aloud. The spoken text comes from getSpeakableString, which rewrites
 * the body token by token. A new TextToSpeech engine is created for each broadcast and is shut
 * down when startup fails, when the language is unsupported, when voice is turned off, or when the
 * utterance ends or fails; speak is called only from inside the engine's init callback.
 */
package com.oblavia.fleetroot.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import com.oblavia.fleetroot.model.Broadcast;

import app.util.FleetDisplayUtils;
import app.util.NotificationDbHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class FirebaseBackgroundDataReceiver extends BroadcastReceiver {
    public String  vehicleId;
    public String title,  message, studentId, click_action;
    public int notificationType = 0;
    public int transportationType;
    public TextToSpeech tts;

    public FirebaseBackgroundDataReceiver() {
    }
    /**
     * Rewrites an alert message for speech by splitting it on single spaces and handling tokens in
     * three ways: comma-joined numbers, the last three tokens, and everything else. Each numeric
     * part of a comma token becomes a word, "unknown " for the first and "place " for the rest, so
     * "12.97,77.59" is spoken as "unknown place ". Any failure outside the per-token catches, such
     * as a null message, replaces the whole result with a fixed fallback sentence.
     */
    public String getSpeakableString(String message) {
        StringBuilder speakableString = new StringBuilder();

        try {

            String[] split = message.split(" ");
           StringBuilder time = new StringBuilder();
            for (int i=0;i<split.length; i++){

            if (split[i].contains(",")){
                String[] lat = split[i].split(",");
                for (int j=0;j<lat.length; j++){
                    try {
                        Double latNum = Double.parseDouble(lat[j]);
                        speakableString.append(j == 0 ? "unknown " : "place ");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }
            else{
                // The replacements run before lowercasing, so "Bus" ends up as " bus no" and "St."
                // as " street ". Slashes are spelled out as "slash", except in the last three
                // tokens.
                split[i] = split[i].replace("Bus", " Bus No");
                split[i] = split[i].replace("St.", " Street ");
                split[i] = split[i].toLowerCase();
                split[i] = split[i].replace("/", "slash");

                // The last three tokens are read as a date, a time and a trailing token. For a
                // ten-token message, token 7 plus a space and then token 8 build the string parsed
                // with dd/MM/yyyy HH:mm:s; the parse at token 7 fails on the date alone and is
                // only printed. Only at token 9 is the parsed time appended, formatted as hh:mm a,
                // and the text of token 9 itself is never spoken.
                if (i >= split.length-3 ){

                    split[i]= split[i].replace("slash","/");
                    if (i < split.length-2){
                        time.append(split[i]).append(" ");
                    }else if (i < split.length-1){
                        time.append(split[i]);
                    }
                    try {
                        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:s", Locale.US);
                        Date dateObj = df.parse(String.valueOf(time));

                        SimpleDateFormat newFormat = new SimpleDateFormat("hh:mm a", Locale.US);
                        String timeStamp = newFormat.format(dateObj);
                        if (i == split.length-1) {
                            speakableString.append(timeStamp);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else{

                    // Tokens from index 6 up to the last three are always kept. Among the first
                    // six, any token containing a bracket is dropped, so "(12)" at index 2 is not
                    // spoken.
                    if (i > 5) {

                        speakableString.append(split[i]).append(" ");
                    }else{
                        if (split[i].contains("(") || split[i].contains(")")){
                            continue;
                        }
                        speakableString.append(split[i]).append(" ");
                    }
                }

            }

            }
        } catch (Exception e) {
            e.printStackTrace();
            speakableString = new StringBuilder();
            speakableString.append("you got the message open the parent application");
        }

        return String.valueOf(speakableString);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A field is updated only when its key is present, so a missing key leaves the value the
        // field already held. A non-numeric NotificationType or TransportationType makes parseInt
        // throw out of onReceive.
        Bundle bundle = intent.getExtras();
        if (bundle != null)
        for (String key : bundle.keySet()){
            Log.w("Notification","key =  " + key);
                switch (key){
                    case "gcm.notification.title":{
                        title = intent.getStringExtra(key);
                        break;

                    }
                    case "gcm.notification.body":{
                        message = intent.getStringExtra(key);
                        break;

                    }
                    case "gcm.notification.click_action":{
                        click_action = intent.getStringExtra(key);
                        break;

                    }
                    case "NotificationType":{
                        notificationType = Integer.parseInt(intent.getStringExtra(key));
                        break;

                    }
                    case "TransportationType":{
                        transportationType = Integer.parseInt(intent.getStringExtra(key));
                        break;

                    }
                    case "VehicleID":{
                        vehicleId = intent.getStringExtra(key);
                        break;

                    }

                }




        }

        // Type 2 messages are saved with the receive time formatted as dd MMM yy hh:mm a in the
        // device locale. A failure to save is logged, and speech still goes ahead.
        if (notificationType == 2){

            try {

                Log.w("Notification","Intent called " + notificationType);
                NotificationDbHelper mNotificationDbHelper = new NotificationDbHelper(context);
                Broadcast broadcast = new Broadcast();
                broadcast.setTitle(title);
                broadcast.setMessage(message);
                DateFormat dateFormat = new SimpleDateFormat("dd MMM yy hh:mm a", Locale.getDefault());
                String formattedDate = dateFormat.format(new Date()).toString();
                broadcast.setTimeStamp(formattedDate);
                mNotificationDbHelper.insertNotification(broadcast);
            }catch (Exception e){
                e.printStackTrace();
                Log.w("Notification","Intent exception " + e.getMessage());

            }

        }

        try {

        // The engine can be configured and used only after it reports its status, so all speech
        // setup happens in this init callback.
        tts=new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    int result= tts.setLanguage(Locale.UK);
                    if (result == TextToSpeech.LANG_MISSING_DATA || result==TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "This Language is not supported");
                        tts.shutdown();
                    }
                    else{
                        if (FleetDisplayUtils.isVoiceEnabled(context)) {
                            // The 500 ms delay comes before configuring and speaking. UK English,
                            // pitch 0.6 and rate 0.9 are set inside the runnable, and a null
                            // message is spoken as an empty string rather than the fallback
                            // sentence.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    tts.setLanguage(Locale.UK);
                                    tts.setPitch(0.6f);
                                    tts.setSpeechRate(0.9f);
                                    tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                                        @Override
                                        public void onStart(String utteranceId) {
                                        }

                                        @Override
                                        public void onDone(String utteranceId) {
                                            // Releases the engine once the utterance ends or
                                            // fails. These callbacks can fire because speak passes
                                            // the utterance ID "alert".
                                            tts.shutdown();
                                        }

                                        @Override
                                        public void onError(String utteranceId) {
                                            tts.shutdown();
                                        }
                                    });

                                    speak(getSpeakableString(message != null ? message : ""));

                                }
                            }, 500);

                        } else {
                            tts.shutdown();
                        }
                    }
                } else {
                    Log.e("TTS", "Initialization Failed!");
                    tts.shutdown();
                }
            }
        });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Queues the text with QUEUE_ADD on the music stream, together with the utterance ID the
     * progress listener needs. From Lollipop the parameters go in a Bundle, with the ID as a
     * separate argument. Older versions take a map that holds the ID under KEY_PARAM_UTTERANCE_ID.
     */
    public void speak(String messsage){

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            Bundle b = new Bundle();
            b.putInt("streamType", AudioManager.STREAM_MUSIC);
            tts.speak(messsage, TextToSpeech.QUEUE_ADD, b, "alert");
        }
        else{
            HashMap<String, String> _hashAlarm = new HashMap<String, String>();
            _hashAlarm.put("streamType", String.valueOf(AudioManager.STREAM_MUSIC));
            _hashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "alert");
            tts.speak(messsage, TextToSpeech.QUEUE_ADD, _hashAlarm);
        }
    }
}
