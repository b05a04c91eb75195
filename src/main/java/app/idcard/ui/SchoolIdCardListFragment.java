/*
 * Lists ID cards for one school with the "GetAll" request type and offers a menu item that opens
 * the history list. onActivityCreated reads a report id and a school id from the arguments. When
 * the school list arrives, showSchoolFilter fills the spinner, preselects the matching school and
 * installs a SchoolSelectionListener that calls loadIdCards. Results come back through
 * idCardsLiveData into showCards, which refills the list the adapter holds. readArguments can also
 * be called with reload set to true once the view model exists, to load a school by id without the
 * spinner.
 */
package app.idcard.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.dialogs.DateFilterBottomDialog;
import com.oblavia.fleetroot.model.NewIDCard;
import com.oblavia.fleetroot.model.School;

import f.f.a.d0.adapters.IdCardRequestAdapter;
import app.callbacks2.FragmentCallback;
import app.callbacks2.ItemClickCallback;
import app.callbacks2.StateRestoreCallback;
import app.databinding.StudentItemBinding;
import app.valdanix.AttentionViewModel;
import app.util.ProgressFragment;

import java.util.ArrayList;
import java.util.List;

public class SchoolIdCardListFragment extends ProgressFragment implements View.OnClickListener , AdapterView.OnItemClickListener , StateRestoreCallback, ItemClickCallback {

    public StudentItemBinding binding;

    public Context context;

    public IdCardViewModel viewModel;
    public AttentionViewModel schoolViewModel;

    public List<NewIDCard> cards;
    public IdCardRequestAdapter adapter;
    /**
     * reportId comes from either the ReportID or the RecordID argument and is also set as the
     * adapter's label on every refresh; schoolId drives the spinner preselection and reloads.
     */
    public String reportId , schoolId , fromDate, toDate;
    public FragmentCallback navigator;

    public DateFilterBottomDialog filterDialog;

    public int dateFilterType = 0;


    /**
     * Set by the spinner preselection, by SchoolSelectionListener, or created in readArguments
     * when a reload finds it null.
     */
    public School selectedSchool;
    /**
     * Read when the menu is built; when true the history item is not inflated.
     */
    public boolean historyMenuHidden =  false;


    public SchoolIdCardListFragment() {
        // Required empty public constructor
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs before viewModel is assigned, so reload is false here; a reload at this point would
        // find no view model anyway.
        readArguments(getArguments(), false);

        viewModel = new ViewModelProvider(this).get(IdCardViewModel.class);

        schoolViewModel = new ViewModelProvider(this).get(AttentionViewModel.class);
        schoolViewModel.schools.observe(getViewLifecycleOwner(), this::showSchoolFilter);

        adapter = new IdCardRequestAdapter(cards, context, reportId, false);
        adapter.listener = this;
        binding.setRoute(adapter);
        binding.setPresenter(viewModel);

        adapter.notifyDataSetChanged();


        // 0 dismisses the progress dialog, 1 shows it, any other value is a message resource
        viewModel.progressState.observe(getViewLifecycleOwner(), code -> {
            if (code != 0 && code != 1) {
                showToast(getString(code));
                return;
            }

            if (code == 1) {
                showProgressDialog(requireActivity());
            } else {
                dismissProgressDelayed();
            }
        });

        // Each new list, including null after an error, goes through showCards.
        viewModel.idCardsLiveData.observe(getViewLifecycleOwner(), this::showCards);

    }

    @Override
    public void onClick(View v) {
        // Only clicks from the view with id tvFilterDate open the dialog. The "FilterDate" tag
        // lets an earlier copy be removed in the same transaction, and the back-stack entry lets
        // Back close it.
        if (v.getId() == R.id.tvFilterDate) {

            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            //Remove if already added
            Fragment fragment = getChildFragmentManager().findFragmentByTag("FilterDate");
            if (fragment != null) {
                ft.remove(fragment);
            }
            ft.addToBackStack(null);

            filterDialog = DateFilterBottomDialog.newInstance(dateFilterType, fromDate, toDate);
            filterDialog.show(ft, "FilterDate");
            filterDialog.callback = SchoolIdCardListFragment.this;

        }
    }

    public void showSchoolFilter(List schools) {
        if (schools != null) {
            ArrayAdapter<School> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, schools);
            binding.childBinding.spinner.setAdapter(adapter);

            // Preselect the school passed in the arguments, or the first one if it is not listed
            if (!schools.isEmpty() && schoolId != null && !schoolId.contains("00000000-0000-0000-0000-000000000000")) {
                // Example: with schools A, B and C and a schoolId found in B's id, selectedSchool
                // becomes B and selection is 1. The first substring match wins; with no match the
                // selection stays 0 and selectedSchool is left unchanged.
                int selection = 0;
                for (int i = 0; i < schools.size(); i++) {
                    if (((School) schools.get(i)).getSchoolID().contains(schoolId)) {
                        selectedSchool = (School) schools.get(i);
                        selection = i;
                        break;
                    }
                }
                // The selection is set with no animation, before the listener is attached.
                binding.childBinding.spinner.setSelection(selection, false);
            }

            binding.childBinding.spinner.setOnItemSelectedListener(new SchoolSelectionListener(this, schools));
        }
    }

    /**
     * Clears and refills the list the adapter already holds rather than replacing it, and
     * refreshes the adapter label from reportId. A null list leaves the screen empty.
     */
    public void showCards(List idCards) {
        cards.clear();
        adapter.label = reportId;

        if (idCards != null) {
            cards.addAll(idCards);
        }
        adapter.notifyDataSetChanged();
        binding.setRoute(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_idcard_home, container, false);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (viewModel != null && (getActivity() == null || !getActivity().isChangingConfigurations())) {
            viewModel.onCleared();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissProgressDelayed();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {

        menu.clear();
        // With the history item inflated, onOptionsItemSelected can open the history list.
        if (!historyMenuHidden)
            inflater.inflate(R.menu.menu_school_history, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Opens IdCardListFragment with the boolean "Param1" set to true through the host's
        // FragmentCallback; nothing happens when navigator is null.
        if(item.getItemId() == R.id.item_history) {
            if(navigator != null) {
                Fragment fragment = new IdCardListFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("Param1", true);
                fragment.setArguments(bundle);
                navigator.onFragmentReady(fragment);
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onActivityCreated hands it to the adapter.
        cards = new ArrayList<>();

        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            // The host activity must implement FragmentCallback. Otherwise the cast fails, the
            // exception is printed and navigator stays null, so neither card taps nor the history
            // item navigate.
            navigator = (FragmentCallback) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Card taps arrive through onItemClick(View, int) from the adapter's listener, so this method does
     * nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onItemClick(View view, int pos) {

        // Negative positions are ignored. The card is passed with Boolean.FALSE as the second
        // argument, where the history list passes TRUE.
        if (pos > -1) {
            IdCardDetailFragment fragment = IdCardDetailFragment.newInstance(cards.get(pos), Boolean.FALSE);
            if(navigator != null) {
                navigator.onFragmentReady(fragment);
            }
        }
    }

    @Override
    public void restoreState(Bundle bundle) {
        // The bundle keys isToday, FromDate and ToDate overwrite the filter fields; after the
        // label is updated, the list reloads with "GetAll" for the current selectedSchool.
        if (bundle != null) {
            dateFilterType = bundle.getInt("isToday");
            fromDate = bundle.getString("FromDate");
            toDate = bundle.getString("ToDate");
        }


        // 1 means today, -1 yesterday, anything else a custom range
        binding.childBinding.labelText.setText(
                dateFilterType == 1 ?
                        getString(R.string.today) : dateFilterType == -1 ?
                        getString(R.string.yesterday) : bundle.getString("DisplayFromDate") +
                        " - " + bundle.getString("DisplayToDate"));

        viewModel.loadIdCards(selectedSchool, "GetAll");

    }

    /**
     * Scans every argument key. ReportID and RecordID both set reportId, so if both are present
     * the one the key set yields last wins; SchoolID sets schoolId. Other keys besides
     * NotificationType are ignored.
     */
    public void readArguments(Bundle argument, boolean reload) {

        if (argument != null) {
            for (String key : argument.keySet()) {
                switch (key) {
                    case "ReportID":
                    case "RecordID":
                        reportId = argument.getString(key);
                        break;
                    case "SchoolID":
                        schoolId = argument.getString(key);
                        break;
                    case "NotificationType":
                        argument.putString("NotificationType", argument.getString(key));
                        break;
                }
            }
        }

        // With reload true and an existing view model, it points selectedSchool at schoolId,
        // creating a School that carries only that id if none is selected, then loads with
        // "GetAll".
        if (reload && viewModel != null) {

            if (selectedSchool == null) {
                selectedSchool = new School();
            }
            selectedSchool.setSchoolID(schoolId);

            viewModel.loadIdCards(selectedSchool, "GetAll");

        }
    }
}
