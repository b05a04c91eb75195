/*
 * Explains the location permission in a dialog built from its arguments. The request code and
 * finish flag are stored there, so they survive re-creation. Choosing OK requests the permission
 * and clears the flag. Any other way of closing leaves the flag set, so onDismiss shows a toast
 * and finishes the activity.
 */
package com.fleet.core.util;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

import com.oblavia.fleetroot.R;

/**
 * Tells why the location permission is needed. OK asks for it with the given request code; when
 * finishActivity is set, closing the dialog any other way finishes the activity.
 */
public class PermissionRationaleDialog extends DialogFragment {

    /**
     * Read in onDismiss. OK clears it before the dialog closes.
     */
    public boolean finishActivity;

    public static PermissionRationaleDialog newInstance(int requestCode, boolean finishActivity) {
        Bundle arguments = new Bundle();
        arguments.putInt("requestCode", requestCode);
        arguments.putBoolean("finish", finishActivity);
        PermissionRationaleDialog dialog = new PermissionRationaleDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final int requestCode = requireArguments().getInt("requestCode");
        // Reset from the arguments on every creation, so a re-created dialog starts with the
        // caller's choice again.
        finishActivity = requireArguments().getBoolean("finish");
        return new AlertDialog.Builder(requireActivity())
                .setMessage(R.string.permission_rationale_location)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    ActivityCompat.requestPermissions(requireActivity(),
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, requestCode);
                    // AlertDialog calls this listener before it dismisses, so clearing the flag
                    // here stops onDismiss from finishing the activity.
                    finishActivity = false;
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The null check covers a dismissal that happens after the fragment has left its activity.
        if (finishActivity && getActivity() != null) {
            Toast.makeText(getActivity(), R.string.permission_required_toast, Toast.LENGTH_SHORT).show();
            getActivity().finish();
        }
    }
}
