/*
 * Shows one inspection, received as the "Inspection" argument, and lets the user go on to edit it.
 * onCreateView inflates the binding. onViewCreated reads the argument and gets a fragment-scoped
 * InspectionDetailViewModel and the activity-scoped FMSMainActivityViewModel, then seeds the
 * detail model, registers it for lifecycle events and binds it. Any options-menu item opens a
 * CommonSheet, and the sheet's choice returns through onDateSelected. A choice containing "-1"
 * builds an InspectionCreateUpdateFragment and posts it to the main view model, which moves to
 * that screen.
 */
package app.inspection;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.fms.inspection.InspectionDetailViewModel;
import com.oblavia.fleetroot.fms.main.FMSMainActivityViewModel;
import com.oblavia.fleetroot.model.Inspection;

import app.databinding.FragmentInspectionDetailViewBinding;
import app.delivery.dialog.DatePickerDialogFragment;
import app.fleet.dialog.CommonSheet;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

public class InspectionDetailFragment extends Fragment implements DatePickerDialogFragment.OnDateSelectedListener {

    public FragmentInspectionDetailViewBinding binding;
    public InspectionDetailViewModel detailViewModel;
    public CommonSheet bottomSheet;
    public FMSMainActivityViewModel mainViewModel;
    /**
     * Parsed from the arguments; it stays null without them, and then onDateSelected only
     * dismisses the sheet.
     */
    public Inspection inspection;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container (false), because the fragment manager attaches the
        // returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_detail_view, container, false);
        binding.executePendingBindings();
        binding.setContext(getContext());
        // With a lifecycle owner, LiveData used in the layout updates the views while this
        // fragment is active.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the detail model is kept per screen, while the main view
        // model below is shared through the activity.
        detailViewModel = new ViewModelProvider(this).get(InspectionDetailViewModel.class);
        Bundle args = getArguments();
        if (args != null) {
            inspection = args.getParcelable("Inspection");
        }

        mainViewModel = new ViewModelProvider(getActivity()).get(FMSMainActivityViewModel.class);
        mainViewModel.getTitle().setValue(getString(R.string.inspection));
        // The second setValue replaces the first, so the title shown is the inspection string, a
        // space, then the details string.
        mainViewModel.getTitle().setValue(getString(R.string.inspection).concat(new StringBuilder(" ").append(getString(R.string.details)).toString()));
        detailViewModel.inspection = inspection;
        detailViewModel.mainViewModel = mainViewModel;
        // The inspection goes in both as a field and as LiveData; onDateSelected prefers the
        // LiveData value, which InspectionDetailObserver may later replace with a loaded copy.
        detailViewModel.inspectionLiveData.setValue(inspection);
        getLifecycle().addObserver(detailViewModel);
        binding.setViewModel(detailViewModel);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clears items added earlier, so only menu_more's items show while this screen is up.
        menu.clear();
        inflater.inflate(R.menu.menu_more, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // The item ID is not checked, so every menu item opens a new CommonSheet on the child
        // fragment manager; addToBackStack lets Back close it.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        Fragment prev = getChildFragmentManager().findFragmentByTag("BottomSheetFragment");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        bottomSheet = CommonSheet.newInstance(true);
        bottomSheet.show(ft, "BottomSheetCommon");
        // The sheet reports its choice to this fragment, so it arrives in onDateSelected.
        bottomSheet.listener = this;

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDateSelected(String date) {

        if (bottomSheet != null) {
            // The sheet is closed before any navigation, whatever the chosen value.
            bottomSheet.dismiss();
        }

        if (inspection != null) {
            // "-1" opens the inspection for editing
            if (date.contains("-1")) {
                Fragment fragment = new InspectionCreateUpdateFragment();
                Bundle args = new Bundle();
                // Uses the loaded copy when LiveData holds one, otherwise the inspection from the
                // arguments.
                args.putParcelable("Inspection", (detailViewModel.inspectionLiveData.getValue() != null) ? detailViewModel.inspectionLiveData.getValue() : inspection);
                // When inspectionLiveData holds a value with a form, its items list must be an
                // ArrayList, or this cast fails. Otherwise no items are passed.
                args.putParcelableArrayList("InspectionItems", (detailViewModel.inspectionLiveData.getValue() != null && detailViewModel.inspectionLiveData.getValue().getInspectionForm() != null) ? (ArrayList<? extends Parcelable>) detailViewModel.inspectionLiveData.getValue().getInspectionForm().getInspectionItems() : null);
                fragment.setArguments(args);
                // Navigation goes through the shared main view model rather than this fragment's
                // own manager.
                mainViewModel.getFragment().setValue(fragment);
            }
        }
    }


}
