/*
 * Base ViewModel that collects RxJava subscriptions in a CompositeDisposable and ends them all
 * when the ViewModel is cleared, with loading and dataLoaded LiveData for subclasses to publish
 * their state.
 */
package app.fleet.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;

public class RxViewModel extends AndroidViewModel {
    public CompositeDisposable disposables = new CompositeDisposable();
    public MutableLiveData<Boolean> dataLoaded;
    public MutableLiveData<Boolean> loading;

    public RxViewModel(Application application) {
        super(application);
        loading = new MutableLiveData<>();
        dataLoaded = new MutableLiveData<>();
        new MutableLiveData<>();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.clear();
        // Once disposed, the composite immediately disposes any Disposable added to it later.
        disposables.dispose();
    }
}
