/*
 * Handles one list-of-inspections result for InspectionListViewModel. On success it replaces the
 * adapter's contents in place, redraws and republishes the adapter, and clears loading. On error
 * it shows a short toast with the message and clears loading.
 */
package app.inspection;

import android.widget.Toast;

import com.oblavia.fleetroot.fms.adapter.InspectionsListAdapter;
import com.oblavia.fleetroot.fms.inspection.InspectionListViewModel;
import com.oblavia.fleetroot.model.Inspection;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

public class InspectionListObserver extends DisposableSingleObserver {
    public final InspectionListViewModel viewModel;

    public InspectionListObserver(InspectionListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object response) {
        // Unchecked cast; a response of another type throws ClassCastException here.
        List<Inspection> inspections = (List<Inspection>) response;
        InspectionsListAdapter adapter = viewModel.adapter;
        // Clearing happens before the null check, so a null response leaves the list empty.
        adapter.inspections.clear();
        if (inspections != null) {
            adapter.inspections.addAll(inspections);
        }
        adapter.notifyDataSetChanged();
        viewModel.adapterLiveData.setValue(viewModel.adapter);
        viewModel.mainViewModel.getLoading().setValue(false);
    }

    @Override
    public void onError(Throwable e) {
        // Appending through StringBuilder turns a null message into the text "null".
        Toast.makeText(viewModel.application, new StringBuilder("").append(e.getMessage()).toString(), Toast.LENGTH_SHORT).show();
        viewModel.mainViewModel.getLoading().setValue(false);
    }
}
