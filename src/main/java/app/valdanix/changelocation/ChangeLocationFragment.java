/*
 * Lists pending change-location requests for one school, chosen in a spinner filled from an
 * AttentionViewModel created for this fragment. The arguments supply reportId and a preselected
 * schoolId. A spinner choice, through SchoolSelectListener, stores selectedSchool and asks
 * ChangeLocationViewModel for the "GetAll" list. statusData drives a progress dialog or a toast,
 * and each list result is filtered by the selected school's id, sorted and handed to the adapter.
 * The options menu opens the history screen through the host's FragmentCallback.
 */
package app.valdanix.changelocation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.ChangeLocation;
import com.oblavia.fleetroot.model.School;

import app.callbacks2.FragmentCallback;
import app.databinding.ItemListBaseBinding;
import app.valdanix.AttentionViewModel;
import f.f.a.d0.adapters.ChangeLocationAdapter;
import app.util.ProgressFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class ChangeLocationFragment extends ProgressFragment implements View.OnClickListener{

    public ItemListBaseBinding binding;
    public FragmentCallback listener;
    public ChangeLocationViewModel viewModel;
    public AttentionViewModel sharedViewModel;
    public ChangeLocationAdapter adapter;
    public String schoolId;
    public List<ChangeLocation> changeLocations;
    public String reportId;
    public School selectedSchool;

    public ChangeLocationFragment() {

    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_location_requestes,
                container, false);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

                // Arguments are read before the adapter is built, so reportId reaches it. reload
                // is false because viewModel does not exist yet.
                loadArguments(getArguments(),false);

        changeLocations = new ArrayList<>();
        // Later updates clear and refill this same list instance, then call notifyDataSetChanged
        // on the adapter built from it.
        adapter = new ChangeLocationAdapter(changeLocations,getContext(),reportId);
        viewModel = new ViewModelProvider(this).get(ChangeLocationViewModel.class);
        // Scoped to this fragment, so a new AttentionViewModel is created here and its constructor
        // starts the school load that fills the spinner.
        sharedViewModel = new ViewModelProvider(this).get(AttentionViewModel.class);

        sharedViewModel.schools.observe(getViewLifecycleOwner(), this::showSchools);

        // 0 and 1 are progress flags; any other value is a string resource id shown as a toast.
        viewModel.statusData.observe(getViewLifecycleOwner(), integer -> {
            if (integer == 0 || integer == 1) {
                if (integer == 1) {
                    showProgressDialog(requireActivity());
                } else {
                    dismissProgressDelayed();
                }
            } else {
                showToast(getString(integer));
            }
        });

        viewModel.changeLocationsData.observe(getViewLifecycleOwner(), locations -> {
            changeLocations.clear();
            if (locations != null) {
                for (ChangeLocation location : locations) {
                    try{
                         // Ids are matched by substring: a request is kept when its student's
                         // school id contains the selected id. A request with no student or school
                         // throws and is skipped, and so does every request if selectedSchool is
                         // still null.
                         if (location.getStudent().getSchool().getSchoolID().contains(selectedSchool.getSchoolID())){
                            changeLocations.add(location);
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            // Sorting uses ChangeLocation's natural ordering.
            Collections.sort(changeLocations);
            adapter.notifyDataSetChanged();
            binding.setItem(adapter);
        });


    }

    /**
     * Fills the spinner with the loaded schools. When a schoolId argument is present, it
     * preselects the first school whose id contains that id. For example, with schoolId "abc" and
     * school ids "x" and "xabcx", index 1 is selected and becomes selectedSchool. If nothing
     * matches, select stays 0 and selectedSchool is left for SchoolSelectListener to set. The
     * selection is applied without animation before the listener is attached.
     */
    public void showSchools(List schools) {
        if (schools != null) {
            binding.headerBinding.spinner.setAdapter(new ArrayAdapter(requireActivity(),
                    android.R.layout.simple_list_item_1, schools));
            if (schools.size()!=0) {
                // an all-zero id means no school was given
                if (schoolId!=null&&!schoolId.contains("00000000-0000-0000-0000-000000000000")) {
                    Spinner spinner = binding.headerBinding.spinner;
                    int select = 0;
                    for (int i = 0; i < schools.size(); i++) {
                        if (((School) schools.get(i)).getSchoolID().contains(schoolId)) {
                            selectedSchool = (School) schools.get(i);
                            select = i;
                            break;
                        }
                    }

                    spinner.setSelection(select, false);
                }
            }
            binding.headerBinding.spinner.setOnItemSelectedListener(new SchoolSelectListener(this, schools));

        }
    }

    /**
     * Copies the known argument keys into fields. RecordID and ReportID both set reportId, and
     * whichever is read last wins; SchoolID sets schoolId. When reload is true and the view model
     * exists, it reuses or creates selectedSchool with that id and reloads the "GetAll" list.
     */
    public void loadArguments(Bundle bundle, boolean reload) {
        if (bundle!=null) {
            Set<String> keys = bundle.keySet();
            for (String key : keys) {
                switch (key){
                    case "RecordID":
                    case "ReportID":
                        reportId = bundle.getString(key);
                        break;
                    case "SchoolID":
                        schoolId = bundle.getString(key);
                        break;
                    case "NotificationType":
                        bundle.putString("NotificationType",bundle.getString(key));
                        break;
                }
            }
            }
        if (reload && viewModel != null) {
            if (selectedSchool == null) {
                // A bare School that carries only the id is enough, because the result filter
                // compares ids only and the view model only checks that the school is not null.
                selectedSchool = new School();
            }
            selectedSchool.setSchoolID(schoolId);
                viewModel.loadChangeLocations(selectedSchool, "GetAll");

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without a FragmentCallback host, listener stays null and the history menu item does
        // nothing.
        try {
            listener = (FragmentCallback) context;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_school_history, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.item_history && listener != null) {
            // The history screen gets an empty argument bundle, so it has no ReportID.
            Fragment fragment = new ChangeLocationHistoryFragment();
            fragment.setArguments(new Bundle());
            listener.onFragmentReady(fragment);
        }
        return super.onOptionsItemSelected(item);
    }

}
