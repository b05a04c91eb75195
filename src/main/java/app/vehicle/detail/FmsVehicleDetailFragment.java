/*
 * Shows the summary of one vehicle. The image and title are set from the vehicle in the arguments,
 * and the binding shows whatever refreshVehicle() emits. Each resume requests fresh details by ID
 * into the detail view model. Any options-menu item opens the shared action sheet. Its choice
 * comes back to onDateSelected, which opens details, the status dialog, or replaces the main
 * content. onItemClick sends a status update built from the latest vehicle and the view model's
 * user.
 */
package app.vehicle.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.fms.dashboard.VehicleDetailsActivity;
import com.oblavia.fleetroot.fms.main.FMSMainActivityViewModel;
import com.oblavia.fleetroot.model.Attachment;
import com.oblavia.fleetroot.model.FleetrootResponse;
import com.oblavia.fleetroot.model.UserInfo;
import com.oblavia.fleetroot.model.Vehicle;
import com.oblavia.fleetroot.model.VehicleMovement;
import com.oblavia.fleetroot.model.VehicleStatus;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;

import app.databinding.VehicleSummaryBinding;
import app.delivery.dialog.DatePickerDialogFragment;
import app.fleet.dialog.UpdateStatusDialog;
import app.fleet.dialog.VehicleDetailsSheet;
import app.callbacks2.ItemClickCallback;
import app.util.AppUtils;
import app.util.PreferenceStore;
import app.issue.IssueListFragment;
import fleet.vehicle.assignment.AssignedVehicleFragment;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Summary screen for one vehicle passed in the arguments under "Vehicle". The options menu opens
 * an action sheet whose choices arrive in onDateSelected, and status updates are sent from
 * onItemClick.
 */
public class FmsVehicleDetailFragment extends Fragment implements ItemClickCallback, DatePickerDialogFragment.OnDateSelectedListener {
    /**
     * Read from preferences in onActivityCreated and used to overwrite the vehicle's client and
     * partner IDs.
     */
    public UserInfo userInfo;
    /**
     * Taken from the arguments, then replaced in onItemClick by the view model's latest value.
     */
    public Vehicle vehicle;
    public VehicleDetailViewModel detailViewModel;
    public FMSMainActivityViewModel mainViewModel;
    public VehicleDetailsSheet actionsSheet;
    /**
     * Created in onCreateView. onActivityCreated runs after it, so binding.vehicleImage is
     * available there.
     */
    public VehicleSummaryBinding binding;
    public UpdateStatusDialog updateStatusDialog;

    /**
     * Runs after onCreateView, so the binding already exists when the image and observer are set
     * up.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        userInfo = PreferenceStore.getUserInfo(getContext());
         // The activity-scoped main view model holds the title and loading state. The detail view
         // model belongs to this fragment.
         mainViewModel = new ViewModelProvider(getActivity())
                .get(FMSMainActivityViewModel.class);
        detailViewModel = new ViewModelProvider(this).get(VehicleDetailViewModel.class);
        // Gives the detail view model the activity's title and loading state, which onResume and
        // onItemClick set through it.
        detailViewModel.mainViewModel = mainViewModel;

        // Callers must pass a Vehicle parcelable under "Vehicle", because vehicle is used below
        // and in onResume without a null check.
        if(bundle != null && bundle.getParcelable("Vehicle") != null){
            vehicle = bundle.getParcelable("Vehicle");
            // Any exception here is swallowed. One thrown while decoding also skips setting the
            // title.
            try{
                Attachment data = vehicle.getAttachment();
                ImageView icon = binding.vehicleImage;
                if(data !=null)
                {

                    // The Base64 field is tried first. The raw data is tried only when that yields
                    // no bitmap.
                    Bitmap bitmap = AppUtils.decodeImage(data.getAttachmentDataBase64(), icon);
                    if (bitmap == null)
                        bitmap = AppUtils.decodeImage(data.getAttachmentData(), icon);

                    if (bitmap != null)
                        icon.setImageBitmap(bitmap);
                    else
                        icon.setScaleType(ImageView.ScaleType.CENTER);
                }
                mainViewModel.getTitle().setValue(vehicle.getVehicleNo());
            }catch (Exception e){

            }

        }

        // The client and partner IDs are always replaced with those of the signed-in user.
        vehicle.setClientID(userInfo.getClientID());
        vehicle.setPartnerID(userInfo.getPartnerID());

        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so the binding is never updated after that.
        detailViewModel.refreshVehicle()
                .observe(getViewLifecycleOwner(), vehicle1 -> {
            binding.setVehicle(vehicle1);
        });

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_vehicle_details,container,false);
        binding.setLifecycleOwner(this);
        // Applies initial bindings immediately, before the view is returned.
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        menu.clear();
        // The menu is cleared first, so items added earlier are not shown twice next to menu_more.
        inflater.inflate(R.menu.menu_more, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The item ID is not checked, so every menu item opens the action sheet.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        FragmentManager fragmentManger = getChildFragmentManager();
        FragmentTransaction ft = fragmentManger.beginTransaction();
        // Removing a sheet already shown under the tag, in the same transaction, prevents two
        // sheets from stacking.
        Fragment prev = getChildFragmentManager().findFragmentByTag("BottomSheetFragment");
        if (prev != null) {
            ft.remove(prev);
        }
        // With the back stack entry, Back closes the sheet instead of leaving the screen.
        ft.addToBackStack(null);

        // One VehicleDetailsSheet instance is shared. Its listener is set to this fragment each
        // time it is shown.
        if (VehicleDetailsSheet.instance == null)
            VehicleDetailsSheet.instance = new VehicleDetailsSheet();
        actionsSheet = VehicleDetailsSheet.instance;
        actionsSheet.show(ft, "BottomSheetFragment");
        // Set after show. The transaction commits asynchronously, so the listener is in place
        // before the user can choose.
        actionsSheet.listener = this;
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the details are requested again each time the screen returns.
        detailViewModel.vehicle = vehicle;
        // Only the identifiers are sent when requesting the vehicle details
        Vehicle request = new Vehicle();
        request.setPartnerID(vehicle.getPartnerID());
        request.setClientID(vehicle.getClientID());
        request.setVehicleID(vehicle.getVehicleID());
        // Without a vehicle ID, no request is sent and the loading flag is not set.
        if (request.getVehicleID() != null) {
            detailViewModel.mainViewModel.getLoading().setValue(Boolean.TRUE);
            Single<Vehicle> call = detailViewModel.repository.getVehicleDetailById(new Gson().toJson(request))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            // Gets the detail view model, which receives the response.
            VehicleDetailsObserver observer = new VehicleDetailsObserver(detailViewModel);
            call.subscribeWith(observer);
            // Held in the view model's container, so it follows the view model's lifetime rather
            // than the view's.
            detailViewModel.disposables.add(observer);
        }
    }

    /**
     * At position 1 the chosen vehicle's current status and note are recorded as a new history
     * entry.
     */
    @Override
    public void onItemClick(View view, int position) {

        // Uses the latest value from refreshVehicle() rather than the copy taken from the
        // arguments.
        vehicle = (Vehicle) detailViewModel.refreshVehicle().getValue();

        // An open status dialog is closed first, whatever the position.
        if(updateStatusDialog!=null)
            updateStatusDialog.dismiss();

        // With no latest vehicle, the IDs are not set, and position 1 would then dereference null
        // at current.getVehicleStatus().
        if(vehicle!=null&&userInfo!=null) {
            vehicle.setClientID(userInfo.getClientID());
            vehicle.setPartnerID(userInfo.getPartnerID());
        }
        // Only position 1 sends a status update. Other positions stop after the steps above.
        if(position == 1) {
            // Local snapshot, so the observer gets the vehicle as it was when the update was sent.
            Vehicle current = vehicle;
            detailViewModel.mainViewModel.getLoading().setValue(Boolean.TRUE);
            VehicleMovement movement = new VehicleMovement();
            VehicleStatus status = new VehicleStatus();
            status.setModifiedBy(detailViewModel.userInfo.getUserId());
            // The status and note come from the current vehicle, while the user and ID fields come
            // from detailViewModel.userInfo.
            status.setStatus(current.getVehicleStatus());
            status.setModifiedByName(detailViewModel.userInfo.getDisplayName());
            // Device local time. Locale.US keeps the digits ASCII whatever the device locale.
            status.setModifiedOn(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            status.setNote(current.getUpdateStatusNote());
            movement.setVehicleStatus(status);
            movement.setClientID(detailViewModel.userInfo.getClientID());
            movement.setPartnerID(detailViewModel.userInfo.getPartnerID());
            movement.setVehicleID(current.getVehicleID());
            Single<FleetrootResponse> call = detailViewModel.repository.vehicleHistoryCreate(movement)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            // Gets the same vehicle that supplied the status and note.
            VehicleStatusObserver observer = new VehicleStatusObserver(detailViewModel, current);
            call.subscribeWith(observer);
            detailViewModel.disposables.add(observer);
        }
    }

    @Override
    public void onDateSelected(String date) {
        // The sheet is always dismissed, even when vehicle is null and the if chain below does
        // nothing.
        if(actionsSheet !=null)
            actionsSheet.dismiss();
        // Action codes arrive inside the date string and are matched with contains in order -1 to
        // -4, so the first match wins.
        if(vehicle != null)
        if(date.contains("-1")){
            // Example: "-2" skips this branch and opens the status dialog, while "-4" only matches
            // the last branch.
            Intent intent = new Intent(getContext(), VehicleDetailsActivity.class);
            intent.putExtra("VehicleId", vehicle.getVehicleID());
            startActivity(intent);
        }else if(date.contains("-2")){
            FragmentManager fragmentManger = getChildFragmentManager();
            FragmentTransaction ft = fragmentManger.beginTransaction();
            Fragment prev = getChildFragmentManager().findFragmentByTag("UpdateStatusDialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);
            // Shadows the field, so the bundle holds the vehicle as it is when the dialog opens.
            Vehicle vehicle = this.vehicle;
            // One shared dialog instance. Its arguments are replaced each time with the current
            // vehicle.
            if (UpdateStatusDialog.instance == null)
                UpdateStatusDialog.instance = new UpdateStatusDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("Vehicle", vehicle);
            // Replacing the arguments on the shared instance means the dialog always gets the
            // current vehicle, not one from an earlier opening.
            UpdateStatusDialog.instance.setArguments(bundle);
            updateStatusDialog = UpdateStatusDialog.instance;
            updateStatusDialog.show(ft, "UpdateStatusDialog");
            // Set after show, like the action sheet's listener, so the dialog's callbacks reach
            // this fragment.
            updateStatusDialog.listener = this;
        }else if(date.contains("-3")){
            // Codes -3 and -4 replace the main content through the activity's main view model.
            mainViewModel.getFragment().setValue(new AssignedVehicleFragment());
        }else if(date.contains("-4")){
            // A new fragment is created on every choice and none is reused.
            mainViewModel.getFragment().setValue(new IssueListFragment());
        }
    }
}
