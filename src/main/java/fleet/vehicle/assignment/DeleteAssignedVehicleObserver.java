/*
 * Handles the result of a single delete request for an assigned vehicle. A valid response makes
 * the list view model reload, and a null or invalid one shows a failure message. Success and error
 * both clear the shared loading flag. The observer reads mainViewModel and application from the
 * given view model, so those must be set before a result arrives.
 */
package fleet.vehicle.assignment;

import android.util.Log;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.fms.assign_vehicle.AssignedVehicleViewModel;
import com.oblavia.fleetroot.model.FleetrootResponse;

import io.reactivex.observers.DisposableSingleObserver;

public class DeleteAssignedVehicleObserver extends DisposableSingleObserver {
    public final AssignedVehicleViewModel viewModel;

    public DeleteAssignedVehicleObserver(AssignedVehicleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object o) {
        // The result arrives untyped and is cast. A null response is treated as a failed delete.
        FleetrootResponse response = (FleetrootResponse) o;
        if (response != null && response.isValid()) {
            viewModel.loadAssignedVehicles();

        } else {
            viewModel.mainViewModel.getMessage().setValue(viewModel.application.getString(R.string.failed_to_delete_assinged_vehicle));
        }
        viewModel.mainViewModel.getLoading().setValue(false);
    }

    @Override
    public void onError(Throwable e) {
        viewModel.mainViewModel.getLoading().setValue(false);
        if (e != null) {
            Log.d("AllAssignedVehicles", "OnError = " + e.getMessage());
        }
        viewModel.mainViewModel.getMessage().setValue(viewModel.application.getString(R.string.this_request_failed_to_submit));
    }
}
