package app.fleet.viewmodel;

import android.app.Application;

import d.p.a;
import d.p.p;

/**
 * Base view model that gives subclasses one shared disposables container and a dataLoaded holder.
 */
public class RxViewModel extends a {
    public g.a.k.a disposables = new g.a.k.a();
    public p<Boolean> dataLoaded;

    public RxViewModel(Application application) {
        super(application);
        new p<>();
        dataLoaded = new p<>();
        new p<>();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.d();
        disposables.e();
    }
}
