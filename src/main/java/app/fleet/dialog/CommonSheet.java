/*
 * Shows a bottom sheet of row actions and reports the tapped row to a listener the caller sets, as
 * a negative number passed through the date-selection callback. newInstance keeps one static sheet
 * and stores an inspection flag in its arguments. onActivityCreated reads that flag to hide the
 * first and third layouts, then sets the binding's click handler so taps reach onClick. The static
 * reference is cleared in onDestroy only while it still points at the sheet being destroyed.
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

import app.databinding.IssueBaseBinding;
import app.delivery.dialog.DatePickerDialogFragment;

public class CommonSheet extends BottomSheetDialogFragment implements View.OnClickListener
{
    /**
     * Shared sheet that newInstance reuses; onDestroy sets it back to null.
     */
    public static CommonSheet instance;
    public IssueBaseBinding binding;
    /**
     * Set by the caller after newInstance; while it is null, taps are ignored.
     */
    public DatePickerDialogFragment.OnDateSelectedListener listener;

    public CommonSheet()
    {

    }

    public static CommonSheet newInstance(final boolean isInspection)
    {
        Bundle args = new Bundle();
        args.putBoolean("Inspection", isInspection);
        // A sheet that is still alive is reused, so a second call replaces the arguments of that
        // same object rather than creating a new sheet.
        if (instance == null)
            instance = new CommonSheet();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottomsheet_common, container, false);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            // When the flag is true only the middle layout stays visible; when it is false or
            // missing, all three show.
            if (bundle.getBoolean("Inspection"))
            {
                binding.firstLayout.setVisibility(View.GONE);
                binding.thirdLayout.setVisibility(View.GONE);
            }
        }
        // Set here, after inflation, so the layout's click bindings route to onClick.
        binding.setClickHandler(this);
    }

    @Override
    public void onClick(final View v)
    {
        if (listener != null)
        {
            // Codes sent: delete -2, edit -1, unassign -3; any other id sends nothing.
            switch (v.getId())
            {
                case R.id.llDelete:
                    listener.onDateSelected(String.valueOf(-2));
                    break;
                case R.id.llEdit:
                    listener.onDateSelected(String.valueOf(-1));
                    break;
                case R.id.llUnAssign:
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
        // The check stops an older sheet's teardown from clearing a newer sheet that has already
        // replaced it.
        if (instance == this)
            instance = null;
    }

}
