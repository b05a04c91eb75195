/*
 * Shows a cancelable progress dialog with a transparent window and custom layout, plus short
 * toasts; the dialog lives in one field, so each new show first dismisses the old one.
 */
package app.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.Toast;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.helpers.CustomFontApplication;

import androidx.fragment.app.DialogFragment;

public class ProgressDialogFragment extends DialogFragment {
    public ProgressDialog progressDialog;

    public void showProgressDialog(Context mContext) {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        progressDialog = new ProgressDialog(mContext);
        // The layout is set after show, so it replaces the default content the ProgressDialog
        // builds when first shown.
        progressDialog.show();
        progressDialog.setCancelable(true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.progressbar_layout);
    }

    public void dismissProgressDialog() {
        // The reference is kept after dismissal; the next show dismisses it again and replaces it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showToast(String message) {
        if (getActivity() != null) {
            Toast toast;

            // A message containing this host text is replaced by the connectivity string resource.
            if (message != null && message.contains("api.service.example"))
                toast = Toast.makeText(getActivity(), getString(R.string.check_internet_connection), Toast.LENGTH_SHORT);
            else
                toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);

            toast.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the application is not a CustomFontApplication.
        CustomFontApplication application = (CustomFontApplication) getActivity().getApplication();
    }
}
