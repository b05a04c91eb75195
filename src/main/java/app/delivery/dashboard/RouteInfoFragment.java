/*
 * Shows one route point of a task. onCreateView inflates the binding and attaches the portal's
 * delivery-proof settings. onViewCreated starts a delivery-mode request, takes the route point and
 * task from the arguments, fills the order item list and loads the point's photo. onClick turns
 * taps into dialing the contact, opening a map, opening the image viewer or showing the driver
 * note in a NoteDialog. The click and photo code all read the routePoint field. The image viewer's
 * data is left in the static AppUtils.readCardType before the activity starts; the intent itself
 * carries no extras.
 */
package app.delivery.dashboard;

import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.deliveryView.ViewImageActivity;
import com.oblavia.fleetroot.model.AlertDialogModel;
import com.oblavia.fleetroot.model.DeliveryMode;
import com.oblavia.fleetroot.model.DeliveryProof;
import com.oblavia.fleetroot.model.OrderItem;
import com.oblavia.fleetroot.model.PortalSettings;
import com.oblavia.fleetroot.model.RoutePoint;
import com.oblavia.fleetroot.model.Task;

import androidx.fragment.app.FragmentTransaction;

import com.squareup.picasso.RequestCreator;

import app.adapter.OrderItemAdapter;
import app.callbacks2.ConnectivityReceiver;
import app.callbacks3.DeliveryModesCallback;
import app.databinding.RoutePointItemBinding;
import app.delivery.dialog.NoteDialog;
import app.image.PicassoSetup;
import app.util.ApiClient;
import app.util.AppUtils;
import app.util.ProgressFragment;

import java.util.ArrayList;
import java.util.List;

public class RouteInfoFragment extends ProgressFragment implements View.OnClickListener {
    public RoutePointItemBinding binding;
    public RoutePoint routePoint;
    public Task task;
    public DeliveryProof deliveryProof;
    public List<DeliveryMode> deliveryModes;
    public NoteDialog noteDialog;
    public PortalSettings settings;

    @Override
    public void onClick(View view) {
        // intent stays null on every branch that returns early; only the dial and attachment
        // branches build one and reach startActivity.
        Intent intent = null;
        if (view.getId() == R.id.ivCall) {
            // Any missing link from routePoint to its info to its contact ends the click silently.
            if (routePoint == null || routePoint.getRoutePointInfo() == null || routePoint.getRoutePointInfo().getContact() == null) {
                return;
            }
            // The URI is built before the empty check; a blank mobile number is rejected just
            // below and no dialer opens.
            String contact = "tel:" + routePoint.getRoutePointInfo().getContact().getMobileNo();
            if (!TextUtils.isEmpty(routePoint.getRoutePointInfo().getContact().getMobileNo())) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(contact));
            } else {
                return;
            }
        } else if (view.getId() == R.id.ivNavigation) {

            if (getActivity() != null) {
                RoutePoint routePoint = this.routePoint;
                // A coordinate of exactly 0 on either axis counts as no destination, so a point
                // with latitude 0 and any longitude falls through to the toast.
                if(routePoint != null && routePoint.getCurrentLat() != 0 && routePoint.getCurrentLon() != 0) {
                    AppUtils.openMap(getActivity(), routePoint.getCurrentLat(), routePoint.getCurrentLon());
                    return;
                }
            }
            // Reached when there is no activity, no route point, or either coordinate is zero.
            showToast(getString(R.string.invalid_destination));
            return;
        } else if (view.getId() == R.id.cvPhotoAdded || view.getId() == R.id.tvAttachment || view.getId() == R.id.viewAttachment) {
            // First non-null source wins: imageString, then attachmentData, then
            // attachmentDataBase64. If the photo or all three are null, readCardType keeps its
            // earlier value and the viewer still opens.
            if (routePoint.getPhoto() != null && routePoint.getPhoto().getImageString() != null) {
                AppUtils.readCardType = routePoint.getPhoto().getImageString();
            } else if (routePoint.getPhoto() != null && routePoint.getPhoto().getAttachmentData() != null) {
                AppUtils.readCardType = routePoint.getPhoto().getAttachmentData();
            } else if (routePoint.getPhoto() != null && routePoint.getPhoto().getAttachmentDataBase64() != null) {
                AppUtils.readCardType = routePoint.getPhoto().getAttachmentDataBase64();
            }
            intent = new Intent(getContext(), ViewImageActivity.class);
        } else if (view.getId() == R.id.viewNote) {
            AlertDialogModel alertDialogModel = new AlertDialogModel(getString(R.string.description), routePoint.getDriverNote(), "", "");
            alertDialogModel.setButtonVisibility(false, false);
            // Closes a note dialog left over from an earlier tap before a new one is shown.
            if (noteDialog != null)
                noteDialog.dismiss();
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            // Looks for an earlier fragment under "DialogShowNote", the same tag that show() uses
            // below.
            Fragment fragment = getChildFragmentManager().findFragmentByTag("DialogShowNote");
            if (fragment != null) {
                fragmentTransaction.remove(fragment);
            }
            fragmentTransaction.addToBackStack(null);

            // newInstance hands back its shared static instance while one exists, so this may be
            // the same object dismissed above with new arguments.
            noteDialog = NoteDialog.newInstance(alertDialogModel);
            noteDialog.show(getChildFragmentManager(), "DialogShowNote");
            return;
        } else {
            return;
        }
        // Only the dial branch and the attachment branch get here.
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (RoutePointItemBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_task_route_info, container, false);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        // Gives the field a non-null value until onViewCreated replaces it.
        routePoint = new RoutePoint();

        // deliveryProof stays null when the settings, their task configuration or its delivery
        // proof is missing, and the binding then receives null.
        settings = AppUtils.getPortalSettings(getContext());
        if (settings != null){
            if (settings.getTaskConfiguration() != null && settings.getTaskConfiguration().getDeliveryProof() != null){
                deliveryProof = settings.getTaskConfiguration().getDeliveryProof();
            }
        }
        binding.setDeliveryProof(deliveryProof);
        binding.setClickHandler(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The outer catch swallows any failure, so an exception part way leaves the view partly
        // bound.
        try {
            routePoint = new RoutePoint();
            deliveryModes = new ArrayList<>();
            showProgressDialog(getContext());
            // The request is asynchronous; its result goes to a DeliveryModeCallback wrapping this
            // fragment, while the progress dialog is shown first.
            ApiClient.createService(getContext()).getDeliveryModes().enqueue(new DeliveryModesCallback(new DeliveryModeCallback(RouteInfoFragment.this)));
            task = new Task();
            try {
                if (getArguments() != null) {
                    // Bundle.getParcelable returns null for a missing key, so routePoint or task
                    // can end up null here.
                    routePoint = getArguments().getParcelable("Route");
                    task = getArguments().getParcelable("Task");
                    getArguments().getInt("RoutePointCount", 0);
                }
            } catch (Exception e) {
            }
            // The adapter is built over this same list, so adding items afterwards and notifying
            // is enough to show them.
            List<OrderItem> orderItems = new ArrayList<>();
            OrderItemAdapter orderItemAdapter = new OrderItemAdapter(getContext(), orderItems);
            binding.photoList.setLayoutManager(new LinearLayoutManager(getContext()));
            // If any link up to the order is missing, the list stays empty.
            if (routePoint != null && routePoint.getRoutePointInfo() != null && routePoint.getRoutePointInfo().getOrder() != null) {
                if (routePoint.getRoutePointInfo().getOrder().getOrderItems() != null)
                    orderItems.addAll(routePoint.getRoutePointInfo().getOrder().getOrderItems());
                orderItemAdapter.notifyDataSetChanged();
            }
            binding.setDriverInfo(orderItemAdapter);
            binding.setRoutePoint(routePoint);
            binding.setTask(task);
            // Runs last, after routePoint is final and the binding is set.
            loadPhoto();
        } catch (Exception e) {

        }
    }

    /**
     * Online, loads the imageString URL through the shared Picasso instance, or shows the
     * attach-file icon when imageString is null. Offline, decodes attachmentData straight into the
     * view. Any exception, such as a null route point or photo, also ends on the icon.
     */
    public void loadPhoto() {
        try {
            if (ConnectivityReceiver.isNetworkAvailable()) {
                if (routePoint.getPhoto().getImageString() != null) {
                    Context context = getContext();
                    if (PicassoSetup.picasso == null) {
                        // the constructor stores the shared instance
                        new PicassoSetup(context);
                    }
                    RequestCreator request = PicassoSetup.picasso.load(routePoint.getPhoto().getImageString());
                    // error() sets the drawable Picasso shows if the load fails.
                    request.error(R.drawable.ic_attach_file_black_24dp);
                    request.into(binding.photoView3, null);
                } else {
                    binding.photoView3.setImageResource(R.drawable.ic_attach_file_black_24dp);
                }
            } else {
                binding.photoView3.setImageBitmap(AppUtils.decodeImage(routePoint.getPhoto().getAttachmentData(), binding.photoView3));
            }
        } catch (Exception e) {
            // The check guards the case where loadPhoto runs before onCreateView has set the
            // binding.
            if (binding != null) {
                binding.photoView3.setImageResource(R.drawable.ic_attach_file_black_24dp);
            }
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the fragment's onCreateOptionsMenu is never called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Clearing the shared menu removes the items the activity or other fragments added, so no
        // options show while this fragment's menu is built.
        menu.clear();
        super.onCreateOptionsMenu(menu, menuInflater);
    }
}
