package app;

import android.app.ProgressDialog;
import android.util.Log;

import com.oblavia.fleetroot.PhotoUpload;
import com.oblavia.fleetroot.model.FleetrootResponse;

import app.common.support.text.DateUtils;
import f.c.c.j_2;

import m.c0;

/**
 * Ends a photo upload call by logging its outcome and closing the progress dialog.
 */
public class PhotoUploadCallback implements m.f_2<FleetrootResponse> {
    public final ProgressDialog progressDialog;

    public PhotoUploadCallback(PhotoUpload photoUpload, ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    /**
     * Success path: logs the response, then closes the progress dialog.
     */
    @Override // m.f_2
    public void a(m.d_2<FleetrootResponse> call, c0<FleetrootResponse> response) {
        FleetrootResponse fleetrootResponse = response.b;
        Log.d("PhotoUpload", DateUtils.newBuilder("onResponse").append(new j_2().g(response.b)).toString());
        this.progressDialog.dismiss();
    }

    /**
     * The failure path also closes the dialog, so it never stays open after the call ends.
     */
    @Override // m.f_2
    public void b(m.d_2<FleetrootResponse> call, Throwable throwable) {
        Log.d("PhotoUpload", DateUtils.newBuilder("OnFailure ").append(throwable.getMessage()).toString());
        this.progressDialog.dismiss();
    }
}
