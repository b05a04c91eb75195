/*
 * Handles a card list response by keeping only the cards whose SchoolID contains the view model's
 * selectedSchool id, in their original order. It then dismisses the dialog and posts the filtered
 * list to idCardsLiveData. Failures post null, dismiss the dialog and post an error string
 * resource for a toast.
 */
package app.idcard.ui;

import android.util.Log;

import com.google.gson.Gson;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.NewIDCard;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

public class SchoolFilterObserver extends DisposableSingleObserver<List<NewIDCard>> {

    public final IdCardViewModel viewModel;

    public SchoolFilterObserver(IdCardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(@io.reactivex.annotations.NonNull List<NewIDCard> values) {

        List<NewIDCard> filtered = new ArrayList<>();

        // A null response gives an empty list, so observers see no cards rather than null.
        if(values != null) {
            for (NewIDCard idCard: values) {
                // viewModel.selectedSchool must be set. The match is a substring test, so an id of
                // "12" also keeps a card whose SchoolID is "123".
                if(idCard.getSchoolID().contains(viewModel.selectedSchool.getSchoolID()))
                    filtered.add(idCard);
            }
        }

        viewModel.progressState.setValue(0);
        viewModel.idCardsLiveData.setValue(filtered);
        // Logs the full unfiltered response, not the filtered list.
        Log.d("Id Card Request", " onSuccess = "+new Gson().toJson(values));
    }

    @Override
    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
        viewModel.idCardsLiveData.setValue(null);
        viewModel.progressState.setValue(0);
        viewModel.progressState.setValue(R.string.something_went_wrong);
        Log.d("Id Card Request", " onError = "+e.toString());
    }
}
