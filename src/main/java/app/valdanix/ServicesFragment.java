/*
 * Shows the grid of school service cards and sends each card tap to a screen that the host
 * activity displays through FragmentCallback. Once the view exists, it gets an AttentionViewModel
 * scoped to this fragment, starts the alert-count load and binds the view model to the layout, so
 * the cards can reflect loadingState and needAttention. The host is captured in onAttach; without
 * a host, a tap builds a fragment but nothing shows it.
 */
package app.valdanix;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.fragments.SettingsFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.callbacks2.FragmentCallback;
import app.databinding.HomeCardsBinding;
import app.idcard.ui.SchoolIdCardListFragment;
import app.incident.report.IncidentDashboardFragment;
import app.valdanix.changelocation.ChangeLocationFragment;
import app.util.ProgressFragment;

public class ServicesFragment extends ProgressFragment implements View.OnClickListener{

    public HomeCardsBinding binding;
    public FragmentCallback host;
    public AttentionViewModel viewModel;

    public ServicesFragment() {
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_school_services,container,false);
        // Lets LiveData-backed binding expressions follow this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This screen does not show the school selector header that the layout includes.
        binding.schoolSelection.rootLayout.setVisibility(View.GONE);
        binding.llLeave.setOnClickListener(this);
        binding.rlCardRequest.setOnClickListener(this);
        binding.rlIncident.setOnClickListener(this);
        binding.rlLocation.setOnClickListener(this);
        binding.llIncidents.setOnClickListener(this);
        binding.llNotificationSetting.setOnClickListener(this);
        binding.llPayNow.setOnClickListener(this);
        binding.llNewIdCard.setOnClickListener(this);
    }





    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the activity does not implement FragmentCallback, the cast throws, host stays null
        // and card taps do nothing.
        try {
            host = (FragmentCallback)context;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // IncidentDashboardFragment is the default, so ids the switch does not list, such as
        // llIncidents and llPayNow, also open the incident dashboard.
        ProgressFragment fragment = new IncidentDashboardFragment();
        switch (v.getId()) {
            case R.id.rlIncident:
                fragment = new IncidentDashboardFragment();
                break;
            case R.id.llLeave:
                fragment = new LeaveFragment();
                break;
            case R.id.rlCardRequest:
            // Both the card request tile and the new ID card tile open the same ID card list.
            case R.id.llNewIdCard:
                fragment = new SchoolIdCardListFragment();
                break;
            case R.id.rlLocation:
                fragment = new ChangeLocationFragment();
                break;
            case R.id.llNotificationSetting:
                fragment = new SettingsFragment();
                break;
        }
        if (host != null) {
            host.onFragmentReady(fragment);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Removes any menu items left by the activity, so this screen shows no options of its own.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment. Creating it also starts the school load in the constructor, and
        // the alert load follows right away.
        viewModel = new ViewModelProvider(this).get(AttentionViewModel.class);
        viewModel.loadNeedAttention();

        // Bound after the load has started, so the binding picks up the current values, including
        // loadingState 1.
        binding.setViewModel(viewModel);
    }
}
