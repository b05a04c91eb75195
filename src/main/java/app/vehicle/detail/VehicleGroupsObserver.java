/*
 * Third step of the edit-screen load chain. It stores the client's vehicle groups behind a leading
 * "None" entry and publishes groupAdapter. For an existing vehicle it then requests the full
 * details and hands them to VehicleLoadObserver. For a new vehicle the chain ends here and loading
 * is cleared.
 */
package app.vehicle.detail;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.oblavia.fleetroot.model.VehicleGroup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class VehicleGroupsObserver extends DisposableSingleObserver<List<VehicleGroup>> {
    @NonNull

    public final VehicleEditViewModel viewModel;
    public VehicleGroupsObserver(VehicleEditViewModel viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    public void onSuccess(@NonNull List<VehicleGroup> result) {
        // A null or empty reply leaves groupList unchanged, so no "None" entry is added either.
        // The adapter is still published.
        if (result != null && result.size() != 0) {
            viewModel.groupList.clear();
            // Placed at index 0 so the dropdown offers a no-group choice; each server group
            // therefore sits one position later than in result.
            viewModel.groupList.add(new VehicleGroup("None", "00000000-0000-0000-0000-000000000000"));
            viewModel.groupList.addAll(result);

        }
        viewModel.groupAdapters.setValue(viewModel.groupAdapter);
        viewModel.groupAdapter.notifyDataSetChanged();

        // Only an existing vehicle has details to load
        if (viewModel.vehicle != null && viewModel.vehicle.getVehicleID() != null) {
            viewModel.loading.setValue(true);
            viewModel.disposables.add(viewModel.repository.getVehicleDetailById(new Gson().toJson(viewModel.vehicle))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new VehicleLoadObserver(viewModel)));
        } else {
            viewModel.loading.setValue(false);
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        viewModel.loading.setValue(false);
        viewModel.message.setValue(e.getMessage());

    }

}
