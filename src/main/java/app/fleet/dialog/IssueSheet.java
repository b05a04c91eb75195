/*
 * Bottom sheet of issue actions (delete, edit, close), each reported to the listener as a negative
 * code through the date-selection callback. onCreateView inflates the bound layout.
 * onActivityCreated sets the binding's click handler so that layout clicks reach onClick. The
 * static instance field is read and cleared in this class but never assigned here.
 */
package app.fleet.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.oblavia.fleetroot.R;

import app.databinding.ClickableBinding;
import app.delivery.dialog.DatePickerDialogFragment;

public class IssueSheet extends BottomSheetDialogFragment implements View.OnClickListener
{
    public static IssueSheet instance;
    public ClickableBinding binding;
    public DatePickerDialogFragment.OnDateSelectedListener listener;

    public IssueSheet()
    {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottomsheet_issue, container, false);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Has to run after onCreateView, because binding is null until then.
        binding.setClickHandler(this);
    }

    @Override
    public void onClick(final View v)
    {
        if (listener != null)
        {
            // Delete -2 and edit -1 match CommonSheet's codes, but -3 here means close rather than
            // unassign; ids not listed send nothing.
            switch (v.getId())
            {
                case R.id.llDelete:
                    listener.onDateSelected(String.valueOf(-2));
                    break;
                case R.id.llEdit:
                    listener.onDateSelected(String.valueOf(-1));
                    break;
                case R.id.llClose:
                    listener.onDateSelected(String.valueOf(-3));
                    break;
            }
        }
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
        // The check keeps a newer shared sheet from being cleared when an older one is destroyed.
        if (instance == this)
            instance = null;
    }
}
