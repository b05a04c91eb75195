/*
 * Receives the result of a single ID card request and passes it to the shared IdCardViewModel. On
 * success it clears the progress state and posts the card to updatedCard. On failure it posts null
 * to updatedCard, dismisses the dialog, then posts the error string resource so the fragment shows
 * it as a toast.
 */
package app.idcard.ui;

import android.util.Log;

import com.google.gson.Gson;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.NewIDCard;

import io.reactivex.observers.DisposableSingleObserver;

public class IdCardDetailObserver  extends DisposableSingleObserver<NewIDCard> {

    public final IdCardViewModel viewModel;

    public IdCardDetailObserver(IdCardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(@io.reactivex.annotations.NonNull NewIDCard value) {
        viewModel.progressState.setValue(0);
        viewModel.updatedCard.setValue(value);
        Log.d("Id Card Request", " onSuccess = "+new Gson().toJson(value));
    }

    @Override
    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
        viewModel.updatedCard.setValue(null);
        viewModel.progressState.setValue(0);
        // Posted after 0, so the dialog is dismissed before the message code replaces the value.
        viewModel.progressState.setValue(R.string.something_went_wrong);
        Log.d("Id Card Request", " onError = "+e.toString());
    }
}
