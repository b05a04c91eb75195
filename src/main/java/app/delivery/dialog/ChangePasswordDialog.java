/*
 * Collects a password and its confirmation in a data-bound dialog and hands a matching pair to the
 * listener. onCreateDialog binds the AlertDialogModel from the arguments; onClick checks both
 * fields with validateField, compares them, then stores the password in the model's message and
 * calls the listener with index -1. On a mismatch it puts an error on the confirm field and
 * focuses it; in neither case does it dismiss.
 */
package app.delivery.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.databinding.DataBindingUtil;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.AlertDialogModel;

import app.callbacks2.ItemClickCallback;
import app.databinding.AlertDialogBinding;

public class ChangePasswordDialog extends DialogFragment implements View.OnClickListener {
    /**
     * onDestroy clears this only while it still points at the dialog being destroyed.
     */
    public static ChangePasswordDialog instance;
    public AlertDialogBinding binding;
    public AlertDialogModel model;
    public ItemClickCallback listener;
    public Bundle arguments;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnSubmit && listener != null) {
            // The && stops at the first empty field, so an empty password field shows only its own
            // error and the confirm field is not checked.
            if (validateField(binding.secondInputField, binding.secondInputLayout, "Enter valid password")
                    && validateField(binding.inputField, binding.inputLayout, "Enter valid confirm password")) {
                if (binding.secondInputField.getText().toString().equals(binding.inputField.getText().toString())) {
                    // The listener receives the field view, and can also read the text back from
                    // the model's message.
                    model.setMessage(!TextUtils.isEmpty(binding.secondInputField.getText()) ? binding.secondInputField.getText().toString() : "");
                    listener.onItemClick(binding.secondInputField, -1);
                } else {
                    binding.inputLayout.setErrorEnabled(true);
                    binding.inputLayout.setError("Confirm password is not same!");
                    // Select-all on focus lets the user type over the wrong confirmation at once.
                    binding.inputField.setSelectAllOnFocus(true);
                    binding.inputField.requestFocus();
                }
            }
        } else {
            dismiss();
        }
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
            // model stays null when the dialog is shown without arguments.
            model = arguments.getParcelable("AlertDialogModel");
        }
        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
        LayoutInflater layoutInflater = requireActivity().getLayoutInflater();
        binding = (AlertDialogBinding) DataBindingUtil.inflate(layoutInflater, R.layout.dialog_change_password, null, false);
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
     * Non-empty text clears the layout's error and returns true; empty text sets errorMessage and
     * returns false. Whitespace counts as text, so a single space passes.
     */
    public boolean validateField(EditText editText, TextInputLayout textInputLayout, String errorMessage) {
        if (!TextUtils.isEmpty(editText.getText())) {
            editText.setSelectAllOnFocus(true);
            textInputLayout.setErrorEnabled(false);
            return true;
        }
        textInputLayout.setError(errorMessage);
        textInputLayout.setErrorEnabled(true);
        return false;
    }
}
