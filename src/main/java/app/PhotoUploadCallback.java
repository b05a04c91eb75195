/*
 * Receives the outcome of an asynchronous Retrofit upload call. Both a reply and a failure are
 * logged under the PhotoUpload tag, and then the progress dialog shown during the call is closed.
 */
package app;

import android.app.ProgressDialog;
import android.util.Log;

import com.oblavia.fleetroot.PhotoUpload;
import com.oblavia.fleetroot.model.FleetrootResponse;

import app.util.DateUtils;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhotoUploadCallback implements Callback<FleetrootResponse> {
    public final ProgressDialog progressDialog;

    public PhotoUploadCallback(PhotoUpload photoUpload, ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<FleetrootResponse> call, Response<FleetrootResponse> response) {
        FleetrootResponse fleetrootResponse = response.body();
        // Gson serializes the body only for this log line, and it renders a null body as the text
        // null.
        Log.d("PhotoUpload", DateUtils.newBuilder("onResponse").append(new Gson().toJson(response.body())).toString());
        this.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<FleetrootResponse> call, Throwable throwable) {
        Log.d("PhotoUpload", DateUtils.newBuilder("OnFailure ").append(throwable.getMessage()).toString());
        // The dialog is dismissed on failure too, so it never stays on screen after a failed call.
        this.progressDialog.dismiss();
    }
}
