/*
 * Drives a form for creating, editing or closing a vehicle issue. It fills dropdowns from the
 * activity-level fleet view model, copies the user's choices and a picked photo into an Issue
 * object, and hands that object to IssueVehicleViewModel for submission. The lifecycle order
 * matters: onCreate makes the backing lists, onCreateView inflates the binding, onViewCreated
 * wraps the lists in adapters and gets the view model, and onActivityCreated fills the lists,
 * picks the mode from the arguments and wires the listeners. The fragment and the view model share
 * the same Issue and the same driver and vehicle lists. The server reply comes back through
 * responseLiveData into handleResponse.
 */
package app.issue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.fms.main.FMSMainActivityViewModel;
import com.oblavia.fleetroot.model.Attachment;
import com.oblavia.fleetroot.model.Driver;
import com.oblavia.fleetroot.model.FleetrootResponse;
import com.oblavia.fleetroot.model.Issue;
import com.oblavia.fleetroot.model.Vehicle;

import app.databinding.IssueVehicleEditFragmentBinding;
import app.fleet.dialog.FilePickerSheet;
import app.util.AppUtils;
import app.util.FleetDisplayUtils;
import app.delivery.dialog.DatePickerDialogFragment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class IssueVehicleFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, DatePickerDialogFragment.OnDateSelectedListener, AdapterView.OnItemClickListener {

    public IssueVehicleViewModel viewModel;
    public IssueVehicleEditFragmentBinding binding;
    /**
     * Backing lists created in onCreate. The adapters keep references to these same list objects,
     * so the lists are cleared and refilled rather than replaced.
     */
    public List<Vehicle> vehicles;
    public List<Driver> drivers;
    public List<String> criticalLevels;
    public ArrayAdapter<Vehicle> vehicleAdapter;
    public ArrayAdapter<Driver> assignedToAdapter;
    public ArrayAdapter<Driver> reportedByAdapter;
    public ArrayAdapter<String> criticalLevelAdapter;
    public FilePickerSheet photoSheet;
    public Bundle arguments;
    /**
     * The issue being edited. After bindIssue the view model holds this same object, so selections
     * written here reach the submitted request.
     */
    public Issue issue;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cleared first so that a recreated view does not append a second set of the three labels.
        // Positions 0 to 2 are later stored directly as the critical level.
        criticalLevels.clear();
        criticalLevels.add(FleetDisplayUtils.getRiskLevelLabel(0,getContext()));
        criticalLevels.add(FleetDisplayUtils.getRiskLevelLabel(1,getContext()));
        criticalLevels.add(FleetDisplayUtils.getRiskLevelLabel(2,getContext()));

        vehicleAdapter = new ArrayAdapter<Vehicle>(getContext(), R.layout.spinner_text, vehicles);
        reportedByAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, drivers);
        assignedToAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, drivers);
        criticalLevelAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, criticalLevels);
        vehicleAdapter.setDropDownViewResource(R.layout.spinner_list_text);
        reportedByAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        assignedToAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        criticalLevelAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        binding.attachmentImage.setOnClickListener(this);
        // Scoped to this fragment, so the same view model and its responseLiveData survive a
        // configuration change.
        viewModel = new ViewModelProvider(this).get(IssueVehicleViewModel.class);


       }

    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FMSMainActivityViewModel fleetViewModel = new ViewModelProvider(getActivity()).get( FMSMainActivityViewModel.class );
        // Each list is refilled only when the shared view model already holds data. Otherwise it
        // keeps its current contents, which may be empty.
        if (fleetViewModel.getVehicles() != null && fleetViewModel.getVehicles().getValue() != null) {
            vehicles.clear();
            vehicles.addAll(fleetViewModel.getVehicles().getValue());
        }
        if (fleetViewModel.getDrivers() != null && fleetViewModel.getDrivers().getValue() != null) {
            drivers.clear();
            drivers.addAll(fleetViewModel.getDrivers().getValue());
        }
        // The view model gets the same list objects rather than copies, so both sides see the
        // refill.
        viewModel.drivers = drivers;
        viewModel.vehicles = vehicles;
        vehicleAdapter.notifyDataSetChanged();
        reportedByAdapter.notifyDataSetChanged();
        assignedToAdapter.notifyDataSetChanged();
        criticalLevelAdapter.notifyDataSetChanged();
        arguments = getArguments();
        issue = new Issue();
        fleetViewModel.getTitle().setValue(getString( R.string.issue).concat(" " + getString( R.string.create )));
        // vehicleDropdown is given criticalLevelAdapter below, so it shows risk-level labels and
        // starts on the level 0 label.
        binding.vehicleDropdown.setText(FleetDisplayUtils.getRiskLevelLabel(0,getContext()), false);
        // An Issue with a non-null id means an existing record: isClose picks Close, otherwise
        // Update. An Issue without an id, or no Issue at all, falls through to Create.
        if (arguments != null && arguments.getParcelable( "IssuedVehicle" ) != null && ((Issue) arguments.getParcelable( "IssuedVehicle" )).getIssueId()!=null) {
            // mode must be set before bindIssue, because bindIssue reads it to decide whether to
            // stamp the create-time fields.
            viewModel.mode = arguments.getBoolean("isClose") ? "Close" : "Update";
            viewModel.closing = arguments.getBoolean( "isClose" );
            issue = arguments.getParcelable( "IssuedVehicle" );
            viewModel.bindIssue(issue);
            binding.vehicleDropdown.setText(FleetDisplayUtils.getRiskLevelLabel(issue.getCriticalLevel(),getContext()), false);
            Attachment attachment = issue.getAttachment();
            ImageView view = binding.attachmentImage;
            if (attachment != null) {
                // Tries the base64 field first, then the raw data field. If the raw data field is
                // the one that decodes, it is copied into the base64 field. If neither decodes, the
                // placeholder is centred instead.
                Bitmap decodedImage = AppUtils.decodeImage(attachment.getAttachmentDataBase64(), view);
                if (decodedImage == null) {
                    decodedImage = AppUtils.decodeImage(attachment.getAttachmentData(),view);
                    if (decodedImage != null) {
                        attachment.setAttachmentDataBase64(attachment.getAttachmentData());
                    }
                }
                if (decodedImage != null) {
                    view.setImageBitmap(decodedImage);
                }else {
                    view.setScaleType(ImageView.ScaleType.CENTER);
                }
            }
            binding.submitButton.setText(arguments.getBoolean("isClose" ) ? "Close" : "Update");
            fleetViewModel.getTitle().setValue(getString( R.string.issue).concat(" " +getString( arguments.getBoolean("isClose" ) ? R.string.close : R.string.edit )));
        } else {if (arguments != null && arguments.getParcelable( "IssuedVehicle" ) != null) {
            issue = arguments.getParcelable( "IssuedVehicle" );
        }
            binding.submitButton.setText(getString( R.string.submit ));
            viewModel.mode = "Create";
            viewModel.bindIssue(issue);
        }
        viewModel.fragment = this;
        viewModel.fleetViewModel = fleetViewModel;
        // The layout binds to the view model, so its fields and the submit click go through the
        // same Issue the listeners here update.
        binding.setFormModel(viewModel);
        binding.setAdapter(criticalLevelAdapter);
        binding.statusDropdown.setAdapter(vehicleAdapter);
        binding.statusDropdown.setOnItemClickListener(this);
        binding.driverDropdown.setAdapter( reportedByAdapter);
        binding.driverDropdown.setOnItemClickListener( this);
        binding.typeDropdown.setAdapter( assignedToAdapter);
        binding.typeDropdown.setOnItemClickListener( this);
        binding.vehicleDropdown.setAdapter(criticalLevelAdapter);
        binding.vehicleDropdown.setOnItemClickListener(this);

        binding.statusDropdown.setOnItemSelectedListener(this);
        // Created only once. A view model kept across recreation keeps its existing LiveData, and
        // the observer is tied to the view lifecycle, so it is removed along with the view.
        if (viewModel.responseLiveData == null) {
            viewModel.responseLiveData = new MutableLiveData<>();
        }
        viewModel.responseLiveData.observe( getViewLifecycleOwner(),response -> handleResponse(fleetViewModel,response));

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivAttachment) {
            // Removes any earlier sheet under the same tag before showing a new one, so only one
            // photo sheet sits on the stack.
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            Fragment prev = getChildFragmentManager().findFragmentByTag("BottomSheetPhoto");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);
            photoSheet = FilePickerSheet.getInstance();
            photoSheet.show(ft, "BottomSheetPhoto");
            photoSheet.listener = this;
        }
    }

    /**
     * Runs for every value posted to responseLiveData. On a valid reply it shows a success message
     * ending in the mode, then pops back to the IssueListFragment entry; flag 0 keeps that entry
     * itself. If no such entry exists, it pops just one entry.
     */
    public void handleResponse(FMSMainActivityViewModel fleetViewModel, FleetrootResponse fleetrootResponse ) {
        if (fleetrootResponse != null && fleetrootResponse.isValid()) {
            fleetViewModel.getMessage().setValue("Issue Vehicle Successfully " +viewModel.mode);
            if (!(getParentFragmentManager().popBackStackImmediate(IssueListFragment.class.getName(), 0))) {
                getParentFragmentManager().popBackStack();
            }
        } else {
            fleetViewModel.getMessage().setValue("Failed to process your request.");
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Removes whatever items the menu already holds before the default handling runs.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated here so that binding exists before onViewCreated attaches the click listener.
        binding = DataBindingUtil.inflate(inflater, R.layout.issue_vehicle_edit_fragment,container,false);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lists are created here, before any view callback, because onViewCreated clears them
        // and wraps them in adapters.
        vehicles = new ArrayList<>();
        drivers = new ArrayList<>();
        criticalLevels = new ArrayList<>();
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The sheet is dismissed whatever the result, including a cancelled pick.
        if(photoSheet!=null)
            photoSheet.dismiss();
        // Request codes 0 and 1 are accepted; the gallery picker opened in onDateSelected uses 1.
        if ((requestCode == 0||requestCode ==1) && resultCode == Activity.RESULT_OK && data != null) {
            Uri pickedImage = data.getData();
            String filePath = "";
            // Let's read picked image data - its URI
            Uri pickedImageuri = data.getData();
            if (pickedImageuri != null) {
                filePath = pickedImageuri.toString();
                Cursor returnCursor=null;
                int imageSize = 0;
                String displayName = null;
                File file = new File(String.valueOf(pickedImageuri));
                String path = file.getAbsolutePath();
                if (filePath.startsWith("content://")) {

                    try {
                        returnCursor = getActivity().getContentResolver().query(pickedImageuri, null, null, null, null);
                        if (returnCursor != null && returnCursor.moveToFirst()) {
                            // The display name becomes the attachment file name. It stays null if
                            // the cursor has no rows.
                            int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                            displayName = returnCursor.getString(nameIndex);
                            Log.d("DocumentFragment", "File Name = " + displayName);
                        }

                        try {
                            InputStream fileStream = getActivity().getContentResolver().openInputStream(pickedImageuri);
                            // The size is found by reading the whole stream. If opening or reading
                            // fails, the exception is printed and the size stays 0.
                            imageSize = readStreamSize(fileStream);

                        } catch (Exception e) {
                                e.printStackTrace();
                        }

                        System.out.println("File size in bytes" + imageSize);

                    } finally {
                        if (returnCursor != null) {
                            returnCursor.close();
                        }
                    }
                }

                /**
                 * Accept files larger than 1000 bytes and smaller than 512 kB.
                 */

                if (imageSize == 0) {
                    // Zero covers a non-content URI, an unreadable stream and an empty file alike.
                    Toast.makeText(getContext(), "Invalid image dimensions. Please choose another.", Toast.LENGTH_SHORT).show();
                } else if (imageSize > 1000 && imageSize / 1000 < 512) {
                    // The test uses integer kilobytes: 511,999 bytes gives 511 and is accepted,
                    // while 512,000 gives 512 and gets the size toast. Exactly 1,000 bytes is also
                    // rejected, because the lower bound is strict.
                    binding.attachmentImage.setImageURI(pickedImageuri);

                    Attachment attachment;
                    // Reusing an existing attachment keeps its other fields and only overwrites
                    // the name, the data and the content type.
                    if (issue.getAttachment() != null) {
                        attachment =issue.getAttachment();
                        attachment.setFileName(displayName);
                        // The data is re-encoded from the ImageView after setImageURI, not copied
                        // from the file bytes. Both branches set the content type to image/jpeg.
                        attachment.setAttachmentDataBase64(AppUtils.encodeImageView(binding.attachmentImage));
                        attachment.setContentType("image/jpeg");
                    } else {
                        attachment = new Attachment();
                        attachment.setAttachmentDataBase64(AppUtils.encodeImageView(binding.attachmentImage));
                        attachment.setContentType("image/jpeg");
                        attachment.setFileName(displayName);
                    }
                    issue.setAttachment(attachment);
                } else {
                    /**
                     * Alert the user when the selected file size is outside the accepted range.
                     */

                    Toast.makeText(getContext(), "Please selected image size is less than 512 kb!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    /**
     * Counts bytes by reading the stream to its end in 8192-byte chunks. An empty stream returns
     * 0.
     */
    private static int readStreamSize(InputStream in) throws IOException {
        int total = 0;
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            total += n;
        }
        return total;
    }

    // Called by the photo sheet; opens the gallery image picker.
    @Override
    public void onDateSelected(String date) {
          Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
          // Request code 1 is one of the two codes that onActivityResult accepts.
          startActivityForResult(intent, 1);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
        // Dispatch is by adapter identity. The assignedTo and reportedBy adapters both wrap the
        // drivers list, so i indexes drivers directly. For criticalLevelAdapter, i is 0 to 2.
        if (parent.getAdapter().equals(criticalLevelAdapter)) {
            issue.setCriticalLevel(i);
        } else if (parent.getAdapter().equals(assignedToAdapter)) {
           issue.setAssignedToID(drivers.get(i).getDriverID());
           issue.setAssignedToName(drivers.get(i).getName());
        } else if (parent.getAdapter().equals(reportedByAdapter)) {
            issue.setReportedByID(drivers.get(i).getDriverID());
            issue.setReportedByName( drivers.get(i).getName());
        } else if (parent.getAdapter().equals(vehicleAdapter)) {
            issue.setVehicle(vehicles.get(i));
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
        // Dispatch here is by view id. In onActivityCreated, only statusDropdown registers this
        // listener.
        if (parent.getId() == R.id.spReportedBy ){
            issue.setReportedByID(drivers.get(i).getDriverID());
            issue.setReportedByName( drivers.get(i).getName());

        }
        else if (parent.getId() ==R.id.spAssignedTo) {
            issue.setAssignedToID(drivers.get(i).getDriverID());
            issue.setAssignedToName(drivers.get(i).getName());
        }
        else if (parent.getId() == R.id.spVehicle) {
            issue.setVehicle(vehicles.get(i));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
