/*
 * Shows a vehicle's registration and insurance images and lets the user replace either one with an
 * image picked from the gallery. Both tapped labels share onClick, which starts the picker with
 * request code 0 for registration or 1 for insurance. onActivityResult uses that code to choose
 * the target view, checks the file size and stores the image as a JPEG attachment on the vehicle
 * held by the activity-scoped VehicleEditViewModel. showVehicle redraws both images each time the
 * vehicle LiveData emits.
 */
package app.vehicle.detail;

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

import app.databinding.ProfileEditBinding;
import app.util.AppUtils;

import java.io.File;
import java.io.InputStream;

public class DocumentFragment extends Fragment implements OnClickListener {
    /**
     * Set in onCreateView and used by every later callback, so none of them may run before the
     * view exists.
     */
    public ProfileEditBinding binding;
    /**
     * Target of the next picked image. onClick sets it before starting the picker, and
     * onActivityResult sets it again from the request code, since a fragment recreated while the
     * picker was open has lost it.
     */
    public ImageView attachmentView;
    /**
     * Activity-scoped view model assigned in onActivityCreated; onActivityResult reads its vehicle
     * and changes it in place.
     */
    public VehicleEditViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflates fragment_document; the listeners are attached later in onViewCreated.
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_document,container,false);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    /**
     * Binds the vehicle, then loads the registration image into the first view and the insurance
     * image into the second.
     */
    public void showVehicle(Vehicle vehicle){
        binding.setVehicle(vehicle);
        if(vehicle != null)
        try{
            loadAttachment(vehicle.getRegistration().getAttachment(),binding.ivAttachment1);
            loadAttachment(vehicle.getInsurance().getAttachment(),binding.ivAttachment2);
        }catch(Exception e){

        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to the activity, so this is the same VehicleEditViewModel instance that
        // AdditionalFragment gets from the same activity.
        viewModel = new ViewModelProvider(getActivity())
                .get(VehicleEditViewModel.class);

        binding.setProfile(viewModel);

        // The observer is tied to the view's lifecycle, so it is removed when the view is
        // destroyed and does not touch a stale binding.
        viewModel.getVehicleLiveData()
                .observe(getViewLifecycleOwner(), this::showVehicle);

        binding.setProfile(viewModel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts request codes 0 and 1. onClick starts the picker with 0 for the registration
        // image and 1 for the insurance image.
        if (requestCode == 0 || requestCode == 1)
            if(resultCode == Activity.RESULT_OK)
                if(data != null){

                    // Only the content URI returned by the picker is used; a null URI is ignored
                    // without a message.
                    Uri path = data.getData();
                    if(path !=null){
                        long imageSizeBytes = 0;
                        int imageSizeKb = 0;
                        String displayName = null;
                        String filepath = path.toString();
                        File file = new File(String.valueOf(path));
                        String path1= file.getAbsolutePath();
                        // Only content URIs are sized; other schemes leave the size at 0 and are
                        // rejected below.
                        if(filepath.startsWith("content://")){
                            Cursor cursor = null;
                            try {

                                cursor = getActivity().getContentResolver().query(path, null, null, null, null);
                                if (cursor != null && cursor.moveToFirst()) {
                                    displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));

                                    Log.d("DocumentFragment", "File Name = " + displayName);
                                }
                                try{
                                    InputStream stream = getActivity().getContentResolver().openInputStream( path );
                                    // The stream is read to its end and the bytes counted to get
                                    // the file size. A failure leaves it at 0.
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
                                // Integer division by 1000, for example 450,000 bytes gives 450
                                // KB.
                                imageSizeKb = (int) imageSizeBytes / 1000;

                            } finally {
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                        }

                        // Zero also covers a failed read or a non-content URI; nothing is shown or
                        // stored in that case.
                        if(imageSizeBytes == 0 ) {
                            Toast.makeText(getContext(), "Invalid image dimensions. Please choose another.",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Accepts more than 1000 bytes and under 512 KB: 450,000 bytes passes,
                        // 520,000 bytes gives 520 and is rejected, and so is 800 bytes.
                        if(imageSizeBytes >1000 && imageSizeKb < 512) {
                            // Code 0 maps to the registration view; every other accepted code maps
                            // to the insurance view.
                            attachmentView = requestCode == 0 ? binding.ivAttachment1 : binding.ivAttachment2;
                            // The preview is set before encoding, so the view handed to
                            // encodeImageView already shows the picked image.
                            attachmentView.setImageURI(path);
                            // Expects a vehicle in the live data; the attachment is only stored
                            // when that vehicle has an ID, otherwise the picked image is only
                            // previewed.
                            if(viewModel.getVehicleLiveData().getValue().getVehicleID() != null)
                            if(attachmentView.getId() == R.id.ivAttachment1 && viewModel.getVehicleLiveData().getValue().getRegistration()!= null){
                                Attachment attachment = null;
                                if(viewModel.getVehicleLiveData().getValue().getRegistration().getAttachment() != null){
                                    attachment = viewModel.getVehicleLiveData().getValue().getRegistration().getAttachment();
                                }else{
                                    attachment = new Attachment();
                                }
                                attachment.setAttachmentDataBase64(AppUtils.encodeImageView(attachmentView));
                                attachment.setFileName(displayName);
                                attachment.setContentType("image/jpeg");
                                viewModel.getVehicleLiveData().getValue().getRegistration().setAttachment(attachment);
                            }else if(attachmentView.getId() == R.id.ivAttachment2 && viewModel.getVehicleLiveData().getValue().getInsurance()!= null){
                                Attachment attachment = null;
                                if(viewModel.getVehicleLiveData().getValue().getInsurance().getAttachment() != null){
                                    attachment = viewModel.getVehicleLiveData().getValue().getInsurance().getAttachment();
                                    attachment.setAttachmentDataBase64(AppUtils.encodeImageView(attachmentView));
                                    attachment.setFileName(displayName);
                                    attachment.setContentType("image/jpeg");
                                }else{
                                    attachment = new Attachment();
                                    attachment.setFileName(displayName);
                                    attachment.setContentType("image/jpeg");
                                    attachment.setAttachmentDataBase64(AppUtils.encodeImageView(attachmentView));
                                }

                                // The vehicle is changed in place without setValue, so showVehicle
                                // is not run again.
                                viewModel.getVehicleLiveData().getValue().getInsurance().setAttachment(attachment);
                            }
                        }else{
                            // Shown when the size is over 1000 bytes but 512 KB or more, and also
                            // when it is 1000 bytes or less.
                            Toast.makeText(getContext(), "Please selected image size is less than 512 kb!",Toast.LENGTH_SHORT).show();
                        }
                    }
                }
    }

    @Override
    public void onClick(View v) {
        // tvAttachment1 selects the registration view and code 0; any other view that is clicked
        // selects insurance and code 1.
        attachmentView= v.getId() == R.id.tvAttachment1 ? binding.ivAttachment1 : binding.ivAttachment2;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, v.getId() == R.id.tvAttachment1 ? 0 : 1);
    }

    @Override
    public void onStart() {

        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Only these two labels send clicks to onClick, which keeps its two-way mapping complete.
        binding.tvAttachment1.setOnClickListener(this);
        binding.tvAttachment2.setOnClickListener(this);
    }

    /**
     * Draws an attachment into the given view, trying the Base64 field first and the raw data
     * field second. A null attachment leaves the view untouched.
     */
    public void loadAttachment(Attachment data, ImageView logo){
        if(data !=null)
        {

            Bitmap bitmap = AppUtils.decodeImage(data.getAttachmentDataBase64(), logo);
            if (bitmap == null)
                bitmap = AppUtils.decodeImage(data.getAttachmentData(), logo);

            // If neither field decodes, the view keeps its current drawable, centred.
            if (bitmap != null)
                logo.setImageBitmap(bitmap);
            else
                logo.setScaleType(ImageView.ScaleType.CENTER);
        }
    }

}
