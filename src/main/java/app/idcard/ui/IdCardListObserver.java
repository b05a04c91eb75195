/*
 * Receives a card list response and passes it to the shared IdCardViewModel. On success it
 * dismisses the dialog and posts the whole list to idCardsLiveData. On failure it posts null,
 * dismisses the dialog, then posts the error string resource, which the fragment shows as a toast.
 */
package app.idcard.ui;

import android.util.Log;

import com.google.gson.Gson;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.NewIDCard;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

public class IdCardListObserver  extends DisposableSingleObserver<List<NewIDCard>> {

    public final IdCardViewModel viewModel;

    public IdCardListObserver(IdCardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(@io.reactivex.annotations.NonNull List<NewIDCard> values) {
        viewModel.progressState.setValue(0);
        viewModel.idCardsLiveData.setValue(values);
        Log.d("Id Card Request", " onSuccess = "+new Gson().toJson(values));
    }

    @Override
    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
        viewModel.idCardsLiveData.setValue(null);
        viewModel.progressState.setValue(0);
        // Posted after 0, so the dialog is dismissed before the message code replaces the value.
        viewModel.progressState.setValue(R.string.something_went_wrong);
        Log.d("Id Card Request", " onError = "+e.toString());
    }
}
