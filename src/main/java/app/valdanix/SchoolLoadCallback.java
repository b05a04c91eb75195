/*
 * Receives the result of the school load started by AttentionViewModel's constructor and writes it
 * into that view model's schools and loadingState fields.
 */
package app.valdanix;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.School;

import app.util.ResponseCallback;

import java.util.List;

public class SchoolLoadCallback implements ResponseCallback{

    public final AttentionViewModel viewModel;

    public SchoolLoadCallback(AttentionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(String errorMessage) {
        // Uses the same 0-then-error sequence as loadNeedAttention, so a failed school load leaves
        // loadingState holding the error resource.
        viewModel.loadingState.setValue(0);
        viewModel.loadingState.setValue(R.string.something_went_wrong);

    }

    @Override
    public void onResponse(Object data) {
        // The callback contract delivers Object, so the list is cast here. Setting schools
        // notifies observers such as the change-location spinners.
        List<School>response = (List<School>)data;
        viewModel.loadingState.setValue(0);
        viewModel.schools.setValue(response);
    }

}
