/*
 * Lets the user pick an image from the device gallery as the vehicle's picture, checks its size
 * and stores it as a JPEG attachment on the vehicle being edited. It also shows the vehicle's
 * stored attachment and fills the two dropdowns from adapters held by the activity-scoped
 * VehicleEditViewModel. onViewCreated wires the view model and listeners, showVehicle redraws on
 * each vehicle posted, and onActivityResult handles the picker's reply. The picked image changes
 * the Vehicle object already held in the view model's live data, without posting a new value.
 */
package app.vehicle.detail;

import android.app.Activity;
import android.content.Context;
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Attachment;
import com.oblavia.fleetroot.model.Vehicle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import app.databinding.FormBinding;
import app.util.AppUtils;

import java.io.File;
import java.io.InputStream;

public class AdditionalFragment extends Fragment implements OnClickListener {

    public FormBinding binding;
    /**
     * Activity-scoped edit model, assigned in onViewCreated and read again in onActivityResult, so
     * a picker reply is only handled once the view has been created.
     */
    public VehicleEditViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
        // Without this, onCreateOptionsMenu below would never be called and the menu would not be
        // cleared for this tab.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because showVehicle and onActivityResult reach views
        // through it after this method returns.
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_vehicle_additional,container,false);
        binding.executePendingBindings();
        // Lets LiveData bound in the layout update the views while this fragment is active.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity rather than the fragment, so every fragment of that activity that
        // asks for VehicleEditViewModel gets the same instance and edits the same vehicle.
        VehicleEditViewModel viewModel = new ViewModelProvider(getActivity())
                .get(VehicleEditViewModel.class);
        this.viewModel = viewModel;
        binding.setViewModel(viewModel);

        // Observed with the view's lifecycle owner so the observer is dropped when the view is
        // destroyed and added again when it is recreated; showVehicle runs for each posted
        // vehicle, including null.
        viewModel.getVehicleLiveData()
                .observe(getViewLifecycleOwner(), this::showVehicle);

        // Set adapter for Fuel Type spinner
        binding.dropdownFirst.setAdapter(viewModel.fuelAdapter);
        // Created lazily here so that the observe call below always has a LiveData to attach to,
        // even if nothing has set it yet.
        if(viewModel.groupAdapters == null)
            viewModel.groupAdapters = new MutableLiveData<>();

        // Set adapter for Vehicle Group spinner. Update adapter if observed
        viewModel.groupAdapters.observe(getViewLifecycleOwner(), adapter -> {
            binding.dropdownSecond.setAdapter(adapter);
        });

        // A tap on the label opens the gallery picker through onClick.
        binding.labelView.setOnClickListener(this);
    }

    /**
     * Binds the vehicle to the layout, then draws its stored attachment in the icon view. A null
     * vehicle or a vehicle without an attachment leaves the icon as the layout set it.
     */
    public void showVehicle(Vehicle vehicle){
        binding.setVehicle(vehicle);
        if(vehicle != null) {
            Attachment data = vehicle.getAttachment();
            ImageView icon = binding.iconView;
            if(data !=null)
            {

                // The Base64 field is tried first; only if it yields no bitmap is the raw data
                // field decoded.
                Bitmap bitmap = AppUtils.decodeImage(data.getAttachmentDataBase64(), icon);
                if (bitmap == null)
                    bitmap = AppUtils.decodeImage(data.getAttachmentData(), icon);

                // When neither field decodes, the icon keeps its current drawable and is centred
                // rather than scaled.
                if (bitmap != null)
                    icon.setImageBitmap(bitmap);
                else
                    icon.setScaleType(ImageView.ScaleType.CENTER);
            }
        }
    }

    /**
     * Request codes 0 and 1 are accepted, though onClick here only starts the picker with 1. The
     * preview is shown from the URI at once, but the attachment is only changed when the size
     * checks pass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 || requestCode == 1)
            if(resultCode == Activity.RESULT_OK)
                if(data != null){
                    Uri uri = data.getData();
                    binding.iconView.setImageURI(uri);
                    Uri path = data.getData();
                    if(path !=null){
                        long imageSizeBytes = 0;
                        int imageSizeKb = 0;
                        String displayName = null;
                        String filepath = path.toString();
                        File file = new File(String.valueOf(path));
                        String path1= file.getAbsolutePath();
                        // Only content URIs are sized; any other scheme leaves imageSizeBytes at
                        // 0, so the zero check below rejects it.
                        if(filepath.startsWith("content://")){
                            Cursor cursor = null;
                            try {

                                cursor = getActivity().getContentResolver().query(path, null, null, null, null);
                                if (cursor != null && cursor.moveToFirst()) {
                                    // The display name becomes the attachment's file name; it
                                    // stays null if the query returns no row.
                                    displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));

                                    Log.d("DocumentFragment", "File Name = " + displayName);
                                }
                                try{
                                    InputStream stream = getActivity().getContentResolver().openInputStream( path );
                                    // The stream is read to its end and the bytes counted to get
                                    // the file size; available() only tells what reads without
                                    // blocking.
                                    long counted = 0;
                                    byte[] buffer = new byte[8192];
                                    int read;
                                    try {
                                        while ((read = stream.read(buffer)) != -1) {
                                            counted += read;
                                        }
                                    } finally {
                                        stream.close();
                                    }
                                    imageSizeBytes = counted;
                                }catch(Exception e){
                                    e.printStackTrace();
                                }

                                System.out.println("File size in bytes"+imageSizeBytes);
                                // Integer division by 1000, so for example 300,000 bytes gives 300
                                // KB and 511,999 bytes gives 511.
                                imageSizeKb = (int) imageSizeBytes / 1000;

                            } finally {
                                if (cursor != null)
                                    cursor.close();
                            }
                        }

                        // Zero covers a non-content URI, a failed read and an empty file alike;
                        // returning here leaves the preview already set but the attachment
                        // unchanged.
                        if(imageSizeBytes == 0 ) {
                            Toast.makeText(getContext(), "Invalid image dimensions. Please choose another.",Toast.LENGTH_SHORT).show();
                            return;
                        }
                    // Accepts more than 1000 bytes and under 512 KB: 300,000 bytes (300) passes,
                    // 512,000 bytes (512) and 900 bytes both fail and show the toast.
                    if(imageSizeBytes >1000 && imageSizeKb < 512){
                        binding.iconView.setImageURI(path);
                        // Saves the attachment on the vehicle being edited or created.
                        if(uri != null && viewModel.getVehicleLiveData().getValue()!=null ){
                            Attachment attachment = null;
                            // An existing attachment object is reused and only its name, type and
                            // data are overwritten; otherwise a new one is built with the same
                            // three fields.
                            if(viewModel.getVehicleLiveData().getValue().getAttachment() != null){
                                attachment = viewModel.getVehicleLiveData().getValue().getAttachment();
                                attachment.setFileName(displayName);
                                attachment.setContentType("image/jpeg");
                                attachment.setAttachmentDataBase64(AppUtils.encodeImageView(binding.iconView));

                            }else{
                                attachment = new Attachment();
                                attachment.setAttachmentDataBase64(AppUtils.encodeImageView(binding.iconView));
                                attachment.setContentType("image/jpeg");
                                attachment.setFileName(displayName);
                            }

                            // The attachment is set on the object inside the live data without
                            // calling setValue, so observers such as showVehicle are not run
                            // again.
                            viewModel.getVehicleLiveData().getValue().setAttachment(attachment);
                        }
                    }else{
                        Toast.makeText(getContext(), "Please selected image size is less than 512 kb!",Toast.LENGTH_SHORT).show();
                    }
                    }
                }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        // Any click starts the gallery picker with request code 1; the result comes back to
        // onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent,1);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        // Clears whatever items the activity or other fragments added, so this tab shows no option
        // items.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        Log.d("VehicleDetailFragment","Additional: OnResume");
        super.onResume();
    }

    @Override
    public void onStart() {
        Log.d("VehicleDetailFragment","Additional: OnStart");
        super.onStart();
    }
}
