/*
 * Receives a Retrofit response holding GpsRecord objects, filters a non-empty list through
 * FleetDisplayUtils.filterGpsRecords with the stored Context, and reports the filtered result to
 * the ResponseCallback. An empty or missing list, an error status and a transport failure each end
 * in onError instead.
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

public class GpsRecordListCallback implements Callback<ArrayList<GpsRecord>> {

    public final ResponseCallback listener;

    public final Context context;

    public GpsRecordListCallback(ResponseCallback listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onResponse(Call<ArrayList<GpsRecord>> call, Response<ArrayList<GpsRecord>> response) {
        if(response.isSuccessful()) {
            // The null check comes first so size() is never called on a null body.
            if(response.body() != null && response.body().size() > 0) {
                listener.onResponse(FleetDisplayUtils.filterGpsRecords(context, response.body()));
            } else {
                listener.onError(context.getString(R.string.vehicles_not_found));
            }
        } else {
            listener.onError(FleetDisplayUtils.formatLabel(response));
        }
    }

    @Override
    public void onFailure(Call<ArrayList<GpsRecord>> call, Throwable t) {
        listener.onError(t.getMessage());
    }
}
