/*
 * Scheduled job that only logs. onStartJob logs its start, reads the optional VehicleId string
 * from the job's extras, logs it, and then ends synchronously. onStopJob also logs and returns
 * false, which tells the scheduler not to reschedule an interrupted run.
 */
package com.oblavia.fleetroot.activities;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.PersistableBundle;
import android.util.Log;

import app.util.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class LiveTrackingJob extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        HashMap<String, String> requestParams = new HashMap<String, String>();
        ArrayList<String> vehicleIds = new ArrayList<>();
        String vehicleId = "";
        PersistableBundle bundle = params.getExtras();
        Log.d("LiveTrackingJob", "onStartJob");
        if (bundle.containsKey("VehicleId")) {
            // A key explicitly mapped to null also yields the empty default here.
            vehicleId = bundle.getString("VehicleId", "");
            Log.d("LiveTrackingJob", DateUtils.newBuilder("Input parameters").append(vehicleId).toString());
        }

        // Returning false tells the system the work is already done, so the job ends here
        // without waiting for jobFinished.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Log.d("LiveTrackingJob", "onStopJob");
        return false;
    }
}
