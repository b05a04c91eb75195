/*
 * An IntentService that only logs its lifecycle callbacks and, in onHandleIntent, the name of the
 * worker thread the intent is handled on; it does no other work with the intents it receives.
 */
package com.oblavia.fleetroot.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class MyIntentService extends IntentService {

    public MyIntentService() {
        super("MyIntentService");
        Log.d("MyIntentService", "Constructor");
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d("MyIntentService", "onBind");
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("MyIntentService", "onCreate");
    }

    @Override
    public void onDestroy() {
        Log.d("MyIntentService", "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // Runs on the IntentService worker thread, not the main thread; the log shows that
        // thread's name.
        Log.d("MyIntentService", "Service Thread" + Thread.currentThread().getName());
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        Log.d("MyIntentService", "onStart");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("MyIntentService", "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }
}
