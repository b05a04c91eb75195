/*
 * Lists ID card history for a chosen school within a date range. onCreate sets the default range
 * to the past month in the API format. onActivityCreated wires an IdCardRequestAdapter over the
 * shared cards list, the school spinner and the view model's LiveData. Loads use loadIdCards with
 * "GetHistory" and start either from a school choice (SchoolHistorySelectionListener) or from the
 * date dialog calling restoreState. Results arrive in idCardsLiveData and refill the list in
 * place. Tapping a card hands an IdCardDetailFragment to the hosting activity through
 * FragmentCallback.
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

import app.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class IdCardListFragment extends ProgressFragment implements View.OnClickListener, StateRestoreCallback, ItemClickCallback {


    public StudentItemBinding binding;

    public Context context;

    public IdCardViewModel viewModel;
    public AttentionViewModel schoolViewModel;

    /**
     * The same list instance is given to the adapter, so it is always cleared and refilled, never
     * replaced; a new list would leave the adapter showing the old one.
     */
    public List<NewIDCard> cards;
    public IdCardRequestAdapter adapter;
    public String reportId;
    public FragmentCallback navigator;

    public DateFilterBottomDialog filterDialog;

    /**
     * 1 means today, -1 yesterday, anything else a custom range. It is passed to the date dialog
     * so the dialog opens with the current choice.
     */
    public int dateFilterType = 0;

    /**
     * Range bounds in apiDateFormat (month/day/four-digit year), as sent to the view model.
     */
    public String fromDate, toDate;

    /**
     * apiDateFormat formats the values used for requests; displayDateFormat formats the visible
     * label.
     */
    public SimpleDateFormat apiDateFormat, displayDateFormat;

    /**
     * Set by SchoolHistorySelectionListener and null until a school is picked; restoreState passes
     * it to loadIdCards as it is.
     */
    public School selectedSchool;


    public Date today;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle b = getArguments();


        if (b != null && b.containsKey("ReportID")) {
            // With no ReportID key, reportId stays null and the adapter receives null.
            reportId = AppUtils.orDefault(b.getString("ReportID"), null);
        }


        binding.childBinding.rootLayout.setVisibility(View.VISIBLE);


        // Builds the label from the same one-month offset used in onCreate, in the display format,
        // so the label matches the default range.
        binding.childBinding.labelText.setText(displayDateFormat.format(addToCalendar(Calendar.MONTH, -1).getTime()).concat(
                "" + " - " + displayDateFormat.format(new Date())));
        binding.childBinding.iconView.setOnClickListener(IdCardListFragment.this);

        viewModel = new ViewModelProvider(this).get(IdCardViewModel.class);

        // Seeds the view model with the default range before any school choice or dialog result
        // starts a load.
        viewModel.fromDate = fromDate;
        viewModel.toDate = toDate;

        schoolViewModel = new ViewModelProvider(this).get(AttentionViewModel.class);
        // The school list arrives later; showSchools attaches the spinner adapter and its listener
        // only when the list is non-null.
        schoolViewModel.schools.observe(getViewLifecycleOwner(), this::showSchools);


        // The adapter reports taps back through this fragment's onItemClick(View, int).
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

        // A null list, as posted on error, empties the screen instead of keeping stale cards.
        viewModel.idCardsLiveData.observe(getViewLifecycleOwner(), idCards -> {
            cards.clear();
            if (idCards != null) {
                cards.addAll(idCards);
            }
            adapter.notifyDataSetChanged();
            binding.setRoute(adapter);
        });

    }

    public IdCardListFragment() {
    }

    @Override
    public void onClick(View v) {
        // Only clicks from the view with id tvFilterDate open the dialog. The "FilterDate" tag
        // lets an earlier copy be removed in the same transaction, so at most one is shown.
        if (v.getId() == R.id.tvFilterDate) {

            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            //Remove if already added
            Fragment fragment = getChildFragmentManager().findFragmentByTag("FilterDate");
            if (fragment != null) {
                ft.remove(fragment);
            }
            // Puts the transaction on the back stack, so Back closes the dialog.
            ft.addToBackStack(null);

            filterDialog = DateFilterBottomDialog.newInstance(dateFilterType, fromDate, toDate);
            filterDialog.show(ft, "FilterDate");
            // Registers this fragment as the dialog's callback, so the chosen range can come back
            // through restoreState.
            filterDialog.callback = IdCardListFragment.this;

        }
    }

    public void showSchools(List schools) {
        if (schools != null) {
            ArrayAdapter<School> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, schools);
            binding.childBinding.spinner.setAdapter(adapter);

            // The listener receives the same list as the ArrayAdapter, so spinner positions index
            // it directly.
            binding.childBinding.spinner.setOnItemSelectedListener(new SchoolHistorySelectionListener(this, schools));
        }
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
            // The view model's onCleared is called directly on detach, unless the view model is
            // kept across a configuration change, as well as by the framework.
            viewModel.onCleared();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismisses the dialog when the screen stops, so it does not stay over another screen.
        dismissProgressDelayed();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onActivityCreated hands it to the adapter.
        cards = new ArrayList<>();

        apiDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        displayDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        today = new Date();
        toDate = apiDateFormat.format(today);
        // Uses the same one-month offset as the label in onActivityCreated, so the range and its
        // label agree.
        fromDate = apiDateFormat.format(addToCalendar(Calendar.MONTH, -1).getTime());

        setHasOptionsMenu(true);
    }

    @Override
    public void onItemClick(View view, int pos) {

        // Negative positions are ignored. The card is passed with Boolean.TRUE as the second
        // argument.
        if (pos > -1) {
            IdCardDetailFragment fragment = IdCardDetailFragment.newInstance(cards.get(pos), Boolean.TRUE);
            if (navigator != null) {
                navigator.onFragmentReady(fragment);
            }
        }

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            // The host activity must implement FragmentCallback. Otherwise the cast fails, the
            // exception is printed and navigator stays null, so card taps open nothing.
            navigator = (FragmentCallback) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void restoreState(Bundle bundle) {
        if (bundle != null) {
            // The bundle keys isToday, FromDate and ToDate overwrite the current filter; the label
            // below is chosen from the new dateFilterType.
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

        // The new range is copied into the view model before the reload, which uses the current
        // selectedSchool and the "GetHistory" type.
        viewModel.fromDate = fromDate;
        viewModel.toDate = toDate;

        viewModel.loadIdCards(selectedSchool, "GetHistory");

    }

}
