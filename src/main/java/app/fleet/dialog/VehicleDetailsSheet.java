/*
 * Bottom sheet of vehicle actions; each tap goes to the listener as a negative code through the
 * date-selection callback. onCreateView inflates the bound layout. onActivityCreated then sets the
 * binding's click handler, so clicks reach onClick only after both have run. The static instance
 * field is cleared on destroy while it still points here.
 */
package app.fleet.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.oblavia.fleetroot.R;

import app.databinding.LinearLayoutsBinding;
import app.delivery.dialog.DatePickerDialogFragment;

public class VehicleDetailsSheet extends BottomSheetDialogFragment implements View.OnClickListener
{
    public static VehicleDetailsSheet instance;
    public LinearLayoutsBinding binding;
    /**
     * Set by the caller; while it is null, taps are ignored.
     */
    public DatePickerDialogFragment.OnDateSelectedListener listener;

    public VehicleDetailsSheet()
    {

    }

    @Override
    public void onClick(final View v)
    {
        if (listener != null)
        {
            // Codes sent: edit -1, update status -2, unassign -3, issue -4; other ids send
            // nothing. -2 and -3 mean different actions than in the other sheets, so each caller
            // must decode them for its own sheet.
            switch (v.getId())
            {
                case R.id.llEdit:
                    listener.onDateSelected(String.valueOf(-1));
                    break;
                case R.id.llUpdateStatus:
                    listener.onDateSelected(String.valueOf(-2));
                    break;
                case R.id.llUnAssign:
                    listener.onDateSelected(String.valueOf(-3));
                    break;
                case R.id.llIssue:
                    listener.onDateSelected(String.valueOf(-4));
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
        // The check keeps a newer shared sheet from being cleared by an older one's teardown.
        if (instance == this)
            instance = null;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottomsheet_vehicle_details, container, false);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Relies on binding having been set in onCreateView.
        binding.setClickHandler(this);
    }
}
