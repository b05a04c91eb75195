/*
 * Shows an alert dialog with a text field bound to an AlertDialogModel taken from the
 * "AlertDialogModel" argument, and returns the typed text through that model. onCreateDialog
 * inflates the layout, binds the model and registers onClick on the confirm and cancel buttons.
 * onClick copies the input into the model, then calls the listener with the input view and
 * position -1. getInstance hands out one static instance, which is cleared when that instance is
 * destroyed.
 */
package app.fleet.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.AlertDialogModel;

import app.callbacks2.ItemClickCallback;
import app.databinding.DialogEnterTextBinding;

public class EnterTextDialog extends DialogFragment implements View.OnClickListener
{
    public DialogEnterTextBinding binding;
    /**
     * Cleared in onDestroy only while it still refers to the dialog being destroyed.
     */
    public static EnterTextDialog instance;

    /** The one shared instance, created on first use. */
    public static EnterTextDialog getInstance() {
        if (instance == null) instance = new EnterTextDialog();
        return instance;
    }

    /**
     * The same object the binding displays, so after submit the listener can read the entered
     * message from it.
     */
    public AlertDialogModel model;
    public ItemClickCallback listener;
    public Bundle arguments;

    public EnterTextDialog()
    {

    }

    @Override
    public void onClick(View v)
    {
        // Any other click, or a submit while no listener is set, dismisses the dialog. A handled
        // submit does not dismiss it here, so closing is left to the listener.
        if (v.getId() == R.id.btnSubmit && listener != null)
        {
            // Empty input stores "" instead of leaving the previous message in place.
            model.setMessage(!TextUtils.isEmpty(binding.messageInput.getText()) ?
                    binding.messageInput.getText().toString() : "");
            listener.onItemClick(binding.messageInput, -1);
        } else
        {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState)
    {
        arguments = getArguments();
        // Without arguments the model keeps its current value, which is null on a fresh instance,
        // and the binding shows no model.
        if (arguments != null)
            model = arguments.getParcelable("AlertDialogModel");
        AlertDialog.Builder builder;
        {
            builder = new AlertDialog.Builder(getActivity());
            binding = DataBindingUtil.inflate(requireActivity().getLayoutInflater(), R.layout.dialog_enter_text, null, false);
            binding.setLifecycleOwner(this);
            binding.executePendingBindings();
            binding.confirmButton.setOnClickListener(this);
            binding.cancelButton.setOnClickListener(this);
            binding.setAlertDialog(model);
            builder.setView(binding.getRoot());
        }
        AlertDialog dialog = builder.create();
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (instance == this) instance = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
