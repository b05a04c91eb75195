/*
 * Shows a dashboard of cards that open the vehicle assignment, issue, inspection and vehicle
 * screens. The layout is inflated with data binding, and this fragment registers itself as the
 * click handler for all four cards. The assignment, inspection and issue cards are hidden when
 * FeatureAccess denies the matching ScreenType. onClick turns each click into a new fragment and
 * passes it to the host Context through FragmentCallback.onFragmentReady. The host must implement
 * that interface, which onAttach picks up, or clicks do nothing.
 */
package ixdabex;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.oblavia.fleetroot.R;

import app.callbacks2.FragmentCallback;
import app.callbacks2.StringPairCallback;
import app.databinding.CardGridBinding;
import app.feature.ScreenType;
import fleet.vehicle.assignment.AssignedVehicleFragment;
import app.inspection.InspectionListFragment;
import app.issue.IssueListFragment;
import app.vehicle.detail.DashboardFragment;
import app.util.FeatureAccess;
import app.util.ProgressFragment;

public class FleetDashboardFragment extends ProgressFragment implements View.OnClickListener {
    public CardGridBinding binding;
    public FragmentCallback listener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fmsmain_dashboard, container, false);
        binding.setHandler(this);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // If the FragmentCallback cast fails, the exception is caught and logged and listener
        // stays null. If only the StringPairCallback cast fails, listener has already been set.
        try {
            this.listener = (FragmentCallback) context;
            StringPairCallback listener = (StringPairCallback) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // With no host listener every click is ignored, and so is an unlisted view id. Each click
        // builds a new fragment instance.
        if (listener != null) {
            if (v.getId() == R.id.cvAssign) {
                listener.onFragmentReady(new AssignedVehicleFragment());
            } else if (v.getId() == R.id.cvIssue) {
                listener.onFragmentReady(new IssueListFragment());
            } else if (v.getId() == R.id.cvInspection) {
                listener.onFragmentReady(new InspectionListFragment());
            } else if (v.getId() == R.id.cvVehicle) {
                listener.onFragmentReady(new DashboardFragment());
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opts into the options menu so that onCreateOptionsMenu below is called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Removes any items already in the menu, including ones added before this fragment, so
        // this screen shows none of them.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All four cards report to the same onClick, which tells them apart by view id.
        binding.cardOne.setOnClickListener(this);
        binding.cardTwo.setOnClickListener(this);
        binding.cardThree.setOnClickListener(this);
        binding.cardFour.setOnClickListener(this);
        binding.setHandler(this);
        // GONE, not INVISIBLE, so hidden cards take no space. cardFour is not gated here and stays
        // visible.
        if (!FeatureAccess.isFeatureAllowed(ScreenType.Inspection)) {
            binding.cardTwo.setVisibility(View.GONE);
        }
        if (!FeatureAccess.isFeatureAllowed(ScreenType.VehicleAssignment)) {
            binding.cardOne.setVisibility(View.GONE);
        }
        if (!FeatureAccess.isFeatureAllowed(ScreenType.Issue)) {
            binding.cardThree.setVisibility(View.GONE);
        }
    }
}
