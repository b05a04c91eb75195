/*
 * Loads the leave requests for the stored client ID once the view exists, and shows them through
 * the inner adapter, which reads the shared leaves list directly. A progress dialog covers the
 * request and is dismissed on both success and failure. Results arrive on the main thread. Pending
 * requests are cleared when the view is destroyed, so a late reply never touches a stale binding.
 */
package app.valdanix;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.StudentLeave;

import app.databinding.StudentBinding;
import app.databinding.StudentLeaveBinding;
import app.util.ApiClient;
import app.util.PreferenceStore;
import app.util.ProgressFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Students' leave requests of the client, one individual_leave_requests row each.
 */
public class LeaveFragment extends ProgressFragment {
    /**
     * Set in onCreateView. The request callbacks use it, so it is valid only while the view
     * exists.
     */
    public StudentBinding binding;
    /**
     * The same list backs the adapter, so it is changed in place and never reassigned.
     */
    public List<StudentLeave> leaves = new ArrayList<>();
    /**
     * Cleared rather than disposed in onDestroyView, so it can be reused if the view is created
     * again.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_leave_requests, container, false);
        binding.setLifecycleOwner(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(new LeaveAdapter());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadLeaves();
    }

    /**
     * The body is a JSON object with one key, e.g. {"ClientID":"<stored id>"}, sent with the
     * "GetAll" action.
     */
    public void loadLeaves() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("ClientID", PreferenceStore.getClientId(getContext()));
        String request = new Gson().toJson(param);
        Log.d("LeaveRequest", "RequestParam = " + request);
        showProgressDialog(requireActivity());
        DisposableSingleObserver<List<StudentLeave>> observer = new DisposableSingleObserver<List<StudentLeave>>() {
            @Override
            public void onSuccess(List<StudentLeave> response) {
                dismissProgressDelayed();
                // Clearing first makes a repeated load replace the list instead of appending to
                // it. A null response leaves it empty and shows the empty text.
                leaves.clear();
                if (response != null) {
                    leaves.addAll(response);
                }
                // The whole list may have changed, so the adapter is told to redraw every row.
                binding.recyclerView.getAdapter().notifyDataSetChanged();
                // The list shows when there are leaves, the empty text otherwise.
                binding.setSelectedView(!leaves.isEmpty());
            }

            @Override
            public void onError(Throwable e) {
                // On failure the list already shown is kept unchanged.
                dismissProgressDelayed();
                Log.d("LeaveRequest", "onError = " + e);
                showToast(getString(R.string.something_went_wrong));
            }
        };
        ApiClient.createService(getContext()).getStudentLeaves("GetAll", request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // Kept so onDestroyView can cancel the request before it completes.
        disposables.add(observer);
    }

    @Override
    public void onDestroyView() {
        // Runs before super so an outstanding request cannot call onSuccess against the binding of
        // a destroyed view.
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * Row count and contents come straight from leaves. Each holder keeps its row's binding.
     */
    public class LeaveAdapter extends RecyclerView.Adapter<LeaveAdapter.LeaveViewHolder> {
        @NonNull
        @Override
        public LeaveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LeaveViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.individual_leave_requests, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull LeaveViewHolder holder, int position) {
            holder.binding.setLeave(leaves.get(position));
            // Applies the new leave at once, so a recycled row does not show the previous item's
            // values for a frame.
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return leaves.size();
        }

        public class LeaveViewHolder extends RecyclerView.ViewHolder {
            public final StudentLeaveBinding binding;

            public LeaveViewHolder(StudentLeaveBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
