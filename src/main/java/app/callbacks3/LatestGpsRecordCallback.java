/*
 * Turns the Retrofit result of a GPS record list request into one ResponseCallback call. A 2xx
 * status with at least one record forwards the list to onResponse. A 2xx status with no records
 * sends the localized vehicles-not-found string to onError. Any other status sends
 * FleetDisplayUtils.formatLabel's text, and a transport failure sends the throwable's message.
 */
package app.callbacks3;

import android.content.Context;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.GpsRecord;

import java.util.ArrayList;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The context is held only to look up the not-found message.
 */
public class LatestGpsRecordCallback implements Callback<ArrayList<GpsRecord>> {

    public final ResponseCallback listener;

    public final Context context;

    public LatestGpsRecordCallback(ResponseCallback listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onResponse(Call<ArrayList<GpsRecord>> call, Response<ArrayList<GpsRecord>> response) {
        // isSuccessful holds only for status codes from 200 to 299.
        if(response.isSuccessful()) {
            // Null and empty bodies on 2xx both become a not-found error instead of a success.
            if(response.body() != null && response.body().size() > 0) {
                // A non-empty list is passed on unfiltered, exactly as received.
                listener.onResponse(response.body());
            } else {
                // getString needs a live context; a null one throws here instead of reporting the
                // error.
                listener.onError(context.getString(R.string.vehicles_not_found));
            }
        } else {
            listener.onError(FleetDisplayUtils.formatLabel(response));
        }
    }

    @Override
    public void onFailure(Call<ArrayList<GpsRecord>> call, Throwable t) {
        // Network or conversion failure; getMessage() may be null.
        listener.onError(t.getMessage());
    }
}
