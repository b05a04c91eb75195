/*
 * Shows an AlertDialogModel from its arguments in a data-bound alert dialog, with click handling
 * as the comment in onClick describes. newInstance reuses one static instance while it exists and
 * only swaps its arguments, so callers holding an older reference hold the same object.
 */
package app.delivery.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.databinding.DataBindingUtil;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.AlertDialogModel;

import app.callbacks2.ItemClickCallback;
import app.databinding.LayoutAlertDialogBinding;

public class NoteDialog extends DialogFragment implements View.OnClickListener {
    /**
     * onDestroy clears this only while it still points at the dialog being destroyed, so the next
     * newInstance makes a fresh one.
     */
    public static NoteDialog instance;
    public AlertDialogModel model;
    public ItemClickCallback listener;
    public Bundle arguments;

    @Override
    public void onClick(View view) {
        // A positive click with a listener reports index -1 and returns. Every other click,
        // including a positive one with no listener, falls through to dismiss().
        if (view.getId() == R.id.btnPositive) {
            if (listener != null) {
                listener.onItemClick(view, -1);
                return;
            }
        }
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog alertDialog;
        arguments = getArguments();
        if (arguments != null) {
            // model stays null when no arguments were set.
            model = arguments.getParcelable("AlertDialogModel");
        }
        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
        LayoutInflater layoutInflater = requireActivity().getLayoutInflater();
        LayoutAlertDialogBinding binding = (LayoutAlertDialogBinding) DataBindingUtil.inflate(layoutInflater, R.layout.layout_alert_dialog, null, false);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        binding.positiveButton.setOnClickListener(this);
        binding.negativeButton.setOnClickListener(this);
        binding.setAlertDialog(model);
        b.setView(binding.getRoot());
        alertDialog = b.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Each call replaces the arguments of the shared instance, so the latest model wins.
     */
    public static NoteDialog newInstance(AlertDialogModel alertDialogModel) {
        if (instance == null) {
            instance = new NoteDialog();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("AlertDialogModel", alertDialogModel);
        instance.setArguments(bundle);
        return instance;
    }
}
