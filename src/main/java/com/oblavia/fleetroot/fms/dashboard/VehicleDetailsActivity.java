/*
 * Runs a paged form that creates a vehicle, or edits one when a "VehicleId" intent extra is given.
 * onCreate builds the spinner adapters on a VehicleEditViewModel, observes its message and loading
 * LiveData, and calls loadVehicle. loadVehicle picks the mode and fetches the client's vehicle
 * models. onClick drives the steps: on steps 0 and 1 submit validates the vehicle before moving
 * on, and on step 2 a valid vehicle is updated in edit mode or created otherwise. currentStep is
 * copied into the view model's subscription index LiveData after step changes, and requests go
 * into the view model's disposables.
 */
package com.oblavia.fleetroot.fms.dashboard;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.helpers.FleetrootAppCompatActivity;
import com.oblavia.fleetroot.model.Driver;
import com.oblavia.fleetroot.model.FleetrootResponse;
import com.oblavia.fleetroot.model.UserInfo;
import com.oblavia.fleetroot.model.Vehicle;
import com.oblavia.fleetroot.model.VehicleModel;

import app.util.AppUtils;
import app.util.ApiClient;
import app.util.PreferenceStore;
import app.databinding.AbstractDashboardPagerBinding;
import app.vehicle.detail.CreateVehicleObserver;
import app.vehicle.detail.UpdateVehicleObserver;
import app.vehicle.detail.VehicleEditViewModel;
import app.vehicle.detail.VehicleModelsObserver;
import app.vehicle.detail.VehiclePagerAdapter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class VehicleDetailsActivity extends FleetrootAppCompatActivity
    implements View.OnClickListener,
    ViewPager.OnPageChangeListener,
    SwipeRefreshLayout.OnRefreshListener {


    public Toolbar toolbar;
    public TextView toolbarTitle;

    public AbstractDashboardPagerBinding binding;

    /**
     * Zero-based index of the page shown. onPageScrolled and the next and previous buttons both
     * move it, and step 2 is where the vehicle is sent.
     */
    public int currentStep = 0;

    public VehicleEditViewModel viewModel;

    public Vehicle vehicle;

    public UserInfo userInfo;

    public ArrayAdapter<Driver> driverAdapter;

    public List<Driver> drivers;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        drivers = new ArrayList<>();

        // Giving the binding a lifecycle owner lets LiveData used in the layout update the views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vehicle_details);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();

        driverAdapter = new ArrayAdapter<Driver>(this,
            android.R.layout.simple_spinner_item,
            drivers);
        driverAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);

        // The view model outlives configuration changes, while the activity reference and every
        // adapter below are replaced on each onCreate. The make, group, model and driver adapters
        // wrap the view model's own lists, so changes to those lists show once the adapter is
        // notified.
        viewModel = new ViewModelProvider(this).get(VehicleEditViewModel.class);
        viewModel.activity = this;
        viewModel.userInfo = PreferenceStore.getUserInfo(this);
        viewModel.makeAdapter = new ArrayAdapter<>(viewModel.activity,
            android.R.layout.simple_list_item_1, viewModel.makes);
        viewModel.makeAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        viewModel.groupAdapter = new ArrayAdapter<>(viewModel.activity,
            android.R.layout.simple_list_item_1, viewModel.groupList);
        viewModel.groupAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        viewModel.modelAdapter = new ArrayAdapter<>(viewModel.activity,
            android.R.layout.simple_list_item_1, viewModel.modelList);
        viewModel.modelAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        // Fixed choices are the values of the AppUtils maps, in the map's iteration order.
        viewModel.vehicleTypeAdapter = new ArrayAdapter<>(viewModel.activity,
            android.R.layout.simple_list_item_1, new ArrayList<>(AppUtils.getVehicleTypes().values()));
        viewModel.vehicleTypeAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        viewModel.fuelAdapter = new ArrayAdapter<>(viewModel.activity,
            android.R.layout.simple_list_item_1, new ArrayList<>(AppUtils.getFuelTypes().values()));
        viewModel.fuelAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        viewModel.ownershipAdapter = new ArrayAdapter<>(viewModel.activity,
            android.R.layout.simple_list_item_1, new ArrayList<>(AppUtils.getOwnershipTypes().values()));
        viewModel.ownershipAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        viewModel.statusAdapter = new ArrayAdapter<>(viewModel.activity,
            android.R.layout.simple_list_item_1, new ArrayList<>(AppUtils.getVehicleStatuses().values()));
        viewModel.statusAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        viewModel.driverAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, viewModel.driverList);
        viewModel.subscriptionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>(AppUtils.getLicensePlans().values()));
        viewModel.deviceAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>(AppUtils.getTrackerModels().values()));
        // repository is created only when user info is stored. loadVehicle calls it whenever the
        // vehicle is not null.
        if (viewModel.userInfo != null)
            viewModel.repository = ApiClient.createService(this);

        toolbar = findViewById(R.id.toolbar_search);
        toolbarTitle = toolbar.findViewById(R.id.tvToolbarTitle);
        setSupportActionBar(toolbar);

        // loadVehicle stamps ids onto this same object and hands it back to the view model;
        // onClick re-reads it from the LiveData.
        vehicle = viewModel.getVehicleLiveData().getValue();

        userInfo = PreferenceStore.getUserInfo(this);
        loadVehicle();

        // Created only if the view model has none yet, then observed for the activity's lifetime;
        // a non-null message is shown as an error.
        if (viewModel.message == null)
            viewModel.message = new MutableLiveData<>();
        viewModel.message.observe(this, message -> {
            if(message != null)
                this.showError(message);
        });

        if (viewModel.loading == null)
            viewModel.loading = new MutableLiveData<>();
        // true shows a progress dialog the user can't cancel; false dismisses it after a delay.
        viewModel.loading.observe(this, isLoading -> {
            if(isLoading)
                showProgressNotCancelable();
            else
                this.postDismissDelayed();
        });

        VehiclePagerAdapter fragmentStatePagerAdapter = new VehiclePagerAdapter(getSupportFragmentManager(), 1);
        binding.pager.setAdapter(fragmentStatePagerAdapter);

        binding.textSecond.setOnClickListener(this);
        binding.textFirst.setOnClickListener(this);
        // Keeps currentStep following swipes through onPageScrolled.
        binding.pager.addOnPageChangeListener(this);

        binding.setPresenter(viewModel);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The refresh item reloads. Every other item, the up button included, acts as Back, and the
     * superclass result is returned either way.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuRefresh) {
            loadVehicle();
        } else {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Edit mode needs both stored user info and a "VehicleId" extra. In that case the ids are set
     * on the vehicle, editMode becomes true and the title reads "Edit vehicle". Otherwise only the
     * title changes to "New Vehicle", and editMode is not touched here. In either mode a non-null
     * vehicle starts the vehicle model fetch.
     */
    public final void loadVehicle() {
        if (userInfo != null && getIntent().getStringExtra("VehicleId")!=null) {
            vehicle.setClientID(userInfo.getClientID());
            vehicle.setPartnerID(userInfo.getPartnerID());
            vehicle.setVehicleID(getIntent().getStringExtra("VehicleId"));
            viewModel.editMode = true;
            updateTitle(true);
        } else
            updateTitle(false);

        viewModel.vehicle = vehicle;
        if (viewModel.vehicle != null) {
            // The request body is the JSON of a VehicleModel built from the view model's client
            // id, and it is logged before sending; VehicleModelsObserver receives the list.
            VehicleModel model = new VehicleModel(viewModel.userInfo.getClientID());
            String json = new Gson().toJson(model);
            Log.d("APICall", "api/VehicleModel/GetAll" + json);
            viewModel.loading.setValue(true);
            CompositeDisposable disposables = viewModel.disposables;
            Single<List<VehicleModel>> single = viewModel.repository.getAllVehicleModels(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
            VehicleModelsObserver observer = new VehicleModelsObserver(viewModel);
            single.subscribe(observer);
            // Held in the view model's container, so the request's lifetime follows the view model
            // rather than this activity.
            disposables.add(observer);
        }
    }

    /**
     * Called repeatedly while a page moves, with i the leftmost visible page. For example, a swipe
     * from page 1 to page 2 reports 1 until the move settles and then reports 2.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {
        viewModel.getSubscriptionIndex().setValue(i);
        currentStep = i;
    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onRefresh() {
        loadVehicle();
    }

    /**
     * The vehicle is re-read from the LiveData first, so the checks see the values entered on the
     * pages. On steps 0 and 1 the submit button checks, in order, for a vehicle number and an IMEI
     * of at least two characters and then a non-zero subscription type. The first failure shows
     * its message and keeps the step; a vehicle number "A" stops at the first check.
     */
    @Override
    public void onClick(View view) {

        vehicle = viewModel.getVehicleLiveData().getValue();

        if (view.getId() == R.id.tvSubmit
            && (currentStep == 0
            || currentStep == 1)) {

            if (AppUtils.textOrEmpty(vehicle.getVehicleNo()).length() < 2) {
                showError("Enter Valid Vehicle Number!");
                viewModel.getSubscriptionIndex().setValue(currentStep);
                return;
            } else if (AppUtils.textOrEmpty(vehicle.getIMEINo()).length() < 2) {
                showError("Enter Valid IMEI Number!");
                viewModel.getSubscriptionIndex().setValue(currentStep);
                return;
            } else if (vehicle.getSubscriptionType() == 0) {
                showError("Select Subscription");
                viewModel.getSubscriptionIndex().setValue(currentStep);
                return;
            }
            // The pre-increment moves currentStep before the pager is told, so step 0 goes to 1
            // and step 1 goes to 2 with an animated scroll.
            binding.pager.setCurrentItem(++currentStep, true);
            viewModel.getSubscriptionIndex().setValue(currentStep);
            return;
        }
        // tvPrev steps back one page.
        if (view.getId() == R.id.tvPrev) {
            binding.pager.setCurrentItem(--currentStep, true);
        } else if (currentStep == 2
            && vehicle != null) {

            if (AppUtils.textOrEmpty(vehicle.getVehicleNo()).length() < 2) {
                showError("Enter Valid Vehicle Number!");
            } else if (AppUtils.textOrEmpty(vehicle.getIMEINo()).length() < 2) {
                showError("Enter Valid IMEI Number!");
            } else if (vehicle.getSubscriptionType() == 0) {
                showError("Select Subscription");
            } else {
                vehicle.setPartnerID(userInfo.getPartnerID());
                vehicle.setClientID(userInfo.getClientID());
                CompositeDisposable disposables;
                Single<FleetrootResponse> single;
                DisposableSingleObserver<FleetrootResponse> observer;
                // existing vehicles are updated, new ones created
                if (viewModel.editMode) {
                    // Only the update path raises the loading flag here; each path's observer
                    // receives the view model to handle the response.
                    viewModel.loading.setValue(true);
                    disposables = viewModel.disposables;
                    single = viewModel.repository.saveVehicleBasicDetail(vehicle)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                    observer = new UpdateVehicleObserver(viewModel);
                } else {
                    disposables = viewModel.disposables;
                    single = viewModel.repository.createVehicle(vehicle)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                    observer = new CreateVehicleObserver(viewModel);
                }
                single.subscribe(observer);
                disposables.add(observer);
            }
        }
        // Reached after a step back or a step-2 click, so the subscription index LiveData ends up
        // matching currentStep.
        viewModel.getSubscriptionIndex().setValue(currentStep);
    }

    /**
     * toolbarTitle is found in onCreate before the first loadVehicle call, so the first title is
     * applied; in edit mode the vehicle LiveData getter is also called.
     */
    public final void updateTitle(boolean isEdit) {

        if (toolbarTitle != null)
            toolbarTitle.setText(isEdit ? "Edit vehicle" : "New Vehicle");
        if (isEdit)
            viewModel.getVehicleLiveData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
