/*
 * Loads the signed-in client's inspections each time the observed screen resumes, and opens the
 * detail screen for a tapped row. The adapter is built over the inspections list, and
 * InspectionListObserver handles the server reply. Navigation goes through the main view model's
 * fragment LiveData, so mainViewModel must be assigned before the first resume or click.
 */
package com.oblavia.fleetroot.fms.inspection;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.oblavia.fleetroot.fms.adapter.InspectionsListAdapter;
import com.oblavia.fleetroot.fms.main.FMSMainActivityViewModel;
import com.oblavia.fleetroot.model.Inspection;
import com.oblavia.fleetroot.model.UserInfo;

import app.callbacks3.FleetService;
import app.callbacks2.ItemClickCallback;
import app.inspection.InspectionDetailFragment;
import app.inspection.InspectionListObserver;
import app.util.ApiClient;
import app.util.PreferenceStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class InspectionListViewModel extends AndroidViewModel implements LifecycleObserver, ItemClickCallback {

    public Application application;
    public UserInfo userInfo;
    public InspectionsListAdapter adapter;
    public List<Inspection> inspections;
    public MutableLiveData<InspectionsListAdapter> adapterLiveData;
    public FMSMainActivityViewModel mainViewModel;
    public CompositeDisposable disposables;
    public FleetService apiService;


    public InspectionListViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        inspections = new ArrayList<>();
        // The adapter gets this same list instance and reports taps back to onItemClick through
        // itemClickListener.
        adapter = new InspectionsListAdapter(this.application, inspections);
        adapter.itemClickListener = this;
        adapterLiveData = new MutableLiveData<>();
        disposables = new CompositeDisposable();
        userInfo = PreferenceStore.getUserInfo(application);
        apiService = ApiClient.createService(application);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Shows the shared progress indicator, then fetches by the stored client ID off the main
        // thread. Every resume starts a new request, so coming back to this screen refreshes the
        // list.
        mainViewModel.getLoading().setValue(true);
        disposables.add(apiService.getInspectionList(userInfo.getClientID()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new InspectionListObserver(this)));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // Reads the row from the adapter's own list, so the position must be a valid index there.
        // The row travels as a Parcelable under the key Inspection.
        bundle.putParcelable("Inspection", adapter.inspections.get(position));
        Fragment f = new InspectionDetailFragment();
        f.setArguments(bundle);
        mainViewModel.getFragment().setValue(f);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Disposing cancels any list request still running when the observed owner is destroyed.
        disposables.dispose();
        disposables.clear();
    }
}
