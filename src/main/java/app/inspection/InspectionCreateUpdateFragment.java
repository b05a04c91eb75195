/*
 * Drives one screen that creates a new vehicle inspection or, when its arguments carry an
 * inspection and its item list, updates an existing one. Checklist items live in the shared items
 * list shown by a pager. Item clicks arrive through onItemClick, which toggles pass/fail, stores
 * comments, opens dialogs or captures the signature, then rebuilds the pager on the edited page.
 * Picked photos come back through onActivityResult and attach to selectedItem. Submitting checks
 * the vehicle, form, required items and signature, copies the form fields into the inspection and
 * hands it to the view model.
 */
package app.inspection;

import androidx.databinding.DataBindingUtil;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.fms.main.FMSMainActivityViewModel;
import com.oblavia.fleetroot.model.AlertDialogModel;
import com.oblavia.fleetroot.model.Attachment;
import com.oblavia.fleetroot.model.Inspection;
import com.oblavia.fleetroot.model.InspectionItem;
import com.oblavia.fleetroot.model.Signature;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.callbacks2.ItemClickCallback;
import app.databinding.InspectionFormBinding;
import app.delivery.dialog.DatePickerDialogFragment;
import app.delivery.dialog.NoteDialog;
import ixdabex.adapters.InspectionPagerAdapter;
import app.fleet.dialog.EnterTextDialog;
import app.fleet.dialog.FilePickerSheet;
import app.fleet.dialog.SignatureDialog;
import app.util.AppUtils;
import app.util.ProgressFragment;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Registers itself as listener for buttons, pager items, dialogs and date selection, so the UI
 * callbacks land in the methods below and share the fields declared next.
 */
public class InspectionCreateUpdateFragment extends ProgressFragment implements View.OnClickListener, ItemClickCallback, DatePickerDialogFragment.OnDateSelectedListener {

    public InspectionFormBinding binding;
    public InspectionFormViewModel viewModel;
    public InspectionPagerAdapter pagerAdapter;
    /**
     * Starts as an empty inspection so create mode has an object to fill; onViewCreated replaces
     * it when the arguments carry an existing one.
     */
    public Inspection inspection = new Inspection();
    /**
     * Created in onViewCreated before setupPager builds the adapter from it; later code clears and
     * refills it, then notifies or rebuilds the adapter.
     */
    public List<InspectionItem> items;
    /**
     * Opened by onActivityResult for a content URI and read by BitmapFactory only when the picked
     * image passes the size check.
     */
    public InputStream imageStream;
    public SignatureDialog signatureDialog;
    public NoteDialog alertInstructionDialog;
    public FilePickerSheet photoSheet;
    public EnterTextDialog editTextDialog;
    /**
     * Item at the last clicked position; comments and picked photos are stored on it and it is
     * then written back at position.
     */
    public InspectionItem selectedItem;
    /**
     * Page index of the last item click, reused after the photo picker returns to write the item
     * back and reopen that page.
     */
    public int position;
    public Signature signature;
    /**
     * Gate for submit: set when the signature box is captured or a loaded inspection already
     * carries signature data, cleared by the clear button.
     */
    public boolean signatureDrawn = false;
    public ImageView signatureView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_create_update, container, false);
        binding.executePendingBindings();
        // Exposes the fragment to the layout's binding expressions.
        binding.setFragment(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must exist before setupPager, which builds the adapter from this list.
        items = new ArrayList<>();
        signatureView = binding.photo;

        //Adding Adapters
        setupPager();

        //Getting ViewModel
        viewModel = new ViewModelProvider(this).get(InspectionFormViewModel.class);
        // Activity-scoped view model shared with the host, supplying vehicles, title, loading flag
        // and messages.
        FMSMainActivityViewModel mainViewModel = new ViewModelProvider(getActivity()).get(FMSMainActivityViewModel.class);
        // The submit observer pops the back stack through this reference after a successful
        // submit.
        viewModel.bottomSheet = this;
        viewModel.mainViewModel = mainViewModel;

        // Copies the cached vehicles only when the host has loaded them; otherwise the list keeps
        // what it held.
        if (mainViewModel.getVehicles().getValue() != null) {
            viewModel.vehicles.clear();
            viewModel.vehicles.addAll(mainViewModel.getVehicles().getValue());
        }
        viewModel.vehicleAdapter.notifyDataSetChanged();
        viewModel.vehicleSource.setValue(viewModel.vehicleAdapter);

        Bundle bundle = getArguments();

        signature = new Signature();
        // Stamped only on the default object; in update mode the inspection is replaced below, so
        // the loaded one keeps its own value.
        inspection.setInspectionOn(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date()));
        mainViewModel.getTitle().setValue(getString(R.string.create_inspection));
        binding.photoButton.setText(getString(R.string.create));
        // Read by the submit observer as the message prefix, e.g. "Create inspection successfully
        // done."
        viewModel.inspectionId = "Create";

        binding.driverInput.setAdapter(viewModel.statusSource.getValue());
        // Overwrites the title set above, so create mode shows the inspection string, a space,
        // then the create string.
        mainViewModel.getTitle().setValue(new StringBuilder().append(getString(R.string.inspection)).append(" ").append(getString(R.string.create)).toString());

        // Update mode needs both the inspection and its item list; with either missing the screen
        // stays in create mode.
        if (bundle!= null && bundle.getParcelable("Inspection") != null && bundle.getParcelableArrayList("InspectionItems") != null) {
            inspection = bundle.getParcelable("Inspection");
            signature = inspection.getSignatureObject();
            items.clear();
            // A loaded signature with attachment data counts as drawn, so an update can be
            // submitted without signing again.
            if(signature != null && signature.getAttachmentData() != null)
                signatureDrawn = true;
            items.addAll(bundle.getParcelableArrayList("InspectionItems"));
            pagerAdapter.notifyDataSetChanged();
            mainViewModel.getTitle().setValue(getString(R.string.update_inspection));
            binding.photoButton.setText(getString(R.string.update));
            viewModel.inspectionId = "Update";
        }
        // Runs after the mode switch, so both new and updated inspections get the current time as
        // created-on.
        inspection.setCreatedOn(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date()));

        // The view model works on this same object when submitting, so the edits made below reach
        // the request.
        viewModel.inspection = inspection;

        // Loads forms asynchronously; InspectionFormListObserver publishes formSource and may
        // request the first form's items, which arrive through selectedForm.
        viewModel.getInspectionForms();
        viewModel.selectedForm.observe(getViewLifecycleOwner(), form -> {
            if (form != null) {
                items.clear();
                items.addAll(form.getInspectionItems());
                pagerAdapter.notifyDataSetChanged();
                // Writes the shown list back into the inspection's form so submitted results match
                // the pager; the form object must already be set.
                inspection.getInspectionForm().setInspectionItems(items);
            }
        });


        // Each adapter published by the form list observer is refreshed and attached to
        // vehicleInput.
        viewModel.formSource.observe(getViewLifecycleOwner(), adapter -> {
            adapter.notifyDataSetChanged();
            binding.vehicleInput.setAdapter(adapter);
        });


        binding.driverInput.setSelected(true);
        // Uses the inspection's final status value as the list index to select.
        binding.driverInput.setListSelection(inspection.getInspectionFinalStatus());
        binding.vehicleSpinner.setTitle(getString(R.string.select_vehicle));

        binding.submitButton.setOnClickListener(this);
        binding.photoButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        binding.setInspection(inspection);
        binding.setInspectionState(viewModel);
    }

    @Override
    public void onClick(View view) {
        // Clearing the captured signature means submit asks for a new one.
        if (view.getId() == R.id.btnClear) {
            signatureDrawn = false;
            signatureView.setImageBitmap(null);
        } else if (view.getId() == R.id.btnAdd) {
            // Any earlier signature dialog is removed in the same transaction so only one is
            // shown.
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            Fragment prev = getChildFragmentManager().findFragmentByTag("SignatureDialog");
            if (prev != null) {
                transaction.remove(prev);
            }
            transaction.addToBackStack(null);
            signatureDialog = SignatureDialog.getInstance();
            signatureDialog.listener = this;
            signatureDialog.show(transaction, "SignatureDialog");

        } else if (view.getId() == R.id.btnSubmit) {
            // Checks run in order vehicle, form, items, signature; the first failing check shows
            // its toast and nothing is sent.
            if (inspection == null)
                showToast(getString(R.string.unable_to_submit_inspection));
            else if (inspection.getVehicle() == null) {
                showToast(getString(R.string.select_vehicle));
            } else if (inspection.getInspectionForm() == null || inspection.getInspectionForm().getFormID() == null) {
                showToast(getString(R.string.select_inspection_form));
            } else {

                // With no items there is nothing to validate and the tap does nothing.
                if (items == null || items.size() == 0) return;

                boolean isValid = true;
                for (InspectionItem item : items) {
                    // Type 1 is pass/fail: a required item must have one of the two set.
                    if (item.getItemType() == 1) {
                        if (item.isRequired() && !item.getInspectionResult().getPassFail().isFail() && !item.getInspectionResult().getPassFail().isPass()) {
                            isValid = false;
                            showToast(getString(R.string.required_checklist_need_to_fix));
                            break;
                        }
                    } else if (item.getItemType() == 2) {
                        // Type 2 is a meter entry: a required item fails while its odometer is 0.
                        if (item.isRequired() && item.getInspectionResult().getMeterEntry().getOdometer() == 0) {
                            isValid = false;
                            showToast(getString(R.string.enter_valid_odometer));
                            break;
                        }
                    } else if (item.getItemType() == 3) {
                        // Type 3 is free text: only a null comment fails, so an empty string
                        // passes.
                        if (item.isRequired() && item.getInspectionResult().getFreeText().getComment() == null) {
                            isValid = false;
                            showToast(getString(R.string.enter_valid_text));
                            break;
                        }
                    }
                }

                if (!isValid) return;

                if (signatureDrawn) {

                    inspection.getInspectionForm().setInspectionItems(items);
                    // The signature is encoded from whatever image signatureView shows, which the
                    // signature box capture sets.
                    signature.setAttachmentDataBase64(AppUtils.encodeImageView(signatureView));
                    signature.setContentType("image/png");
                    signature.setFileName("Signature.png");
                    inspection.setNote(!TextUtils.isEmpty(binding.notesText.getText()) ? binding.notesText.getText().toString() : "");
                    // An empty amount field becomes odometer 0; non-numeric text makes parseInt
                    // throw.
                    inspection.getVehicle().setOdometer(Integer.parseInt(!TextUtils.isEmpty(binding.amountText.getText()) ? binding.amountText.getText().toString() : "0"));
                    inspection.setSignatureObject(signature);
                    viewModel.createInspection();
                } else
                    showToast(getString(R.string.signature_is_required));

            }
        }
    }

    /**
     * Builds a fresh adapter over items each time; callers that edit an item call this and then
     * setCurrentItem to return to the edited page.
     */
    public final void setupPager() {

        pagerAdapter = new InspectionPagerAdapter(getContext(), items);
        pagerAdapter.listener = this;
        binding.pager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive.
        binding.pager.setOffscreenPageLimit(3);
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int pos) {
        // Stored for onActivityResult, which writes the item back at this index after the picker
        // returns.
        this.position = pos;
        // A negative position leaves the previous selectedItem in place.
        if (pos >= 0)
            selectedItem = items.get(pos);

        try {
            Log.d("InspectionCreateUpdate", "Click inspectionItem Position= "+ pos);

            // Open dialogs are closed first so a new click does not stack dialogs.
            if (alertInstructionDialog != null) alertInstructionDialog.dismiss();
            if (editTextDialog != null) editTextDialog.dismiss();
            if (signatureDialog != null) signatureDialog.dismiss();

            // Pass and fail are exclusive: tapping one flips it and clears the other, e.g. pass
            // set, tapping fail gives fail only, tapping fail again gives neither.
            if (view.getId() == R.id.ivPass || view.getId() == R.id.ivFail) {
                if (view.getId() == R.id.ivPass) {
                    selectedItem.getInspectionResult().getPassFail().setPass(!selectedItem.getInspectionResult().getPassFail().isPass());
                    selectedItem.getInspectionResult().getPassFail().setFail(false);
                } else {
                    selectedItem.getInspectionResult().getPassFail().setFail(!selectedItem.getInspectionResult().getPassFail().isFail());
                    selectedItem.getInspectionResult().getPassFail().setPass(false);
                }
                items.set(pos, selectedItem);
            } else if (view.getId() == R.id.tvViewInstruction) {
                AlertDialogModel alertDialogModel = new AlertDialogModel("Instruction", selectedItem.getItemInfoText(), "", "");
                alertDialogModel.setButtonVisibility(false, false);
                alertInstructionDialog = NoteDialog.newInstance(alertDialogModel);
                alertInstructionDialog.listener = this;
                // Dialog branches return early, so the pager is not rebuilt.
                alertInstructionDialog.show(getParentFragmentManager(), "AlertInstructionDialog");
                return;
            } else if (view.getId() == R.id.tvAddPhoto) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                Fragment prev = getChildFragmentManager().findFragmentByTag("BottomSheetPhoto");
                if (prev != null) {
                    transaction.remove(prev);
                }
                transaction.addToBackStack(null);
                photoSheet = FilePickerSheet.getInstance();
                photoSheet.show(transaction, "BottomSheetPhoto");
                photoSheet.listener = this;
                return;
            } else if (view.getId() == R.id.tvComment) {
                // Pre-fills the dialog with the pass/fail comment for type 1 and the meter comment
                // for every other type.
                AlertDialogModel alertDialogModel = new AlertDialogModel(getString(R.string.add_comment), selectedItem.getItemType() == 1 ? selectedItem.getInspectionResult().getPassFail().getComment() : selectedItem.getInspectionResult().getMeterEntry().getComment(), "", "");
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                Fragment prev = getChildFragmentManager().findFragmentByTag("DialogEditText");
                if (prev != null) {
                    transaction.remove(prev);
                }
                transaction.addToBackStack(null);
                editTextDialog = EnterTextDialog.getInstance();
                Bundle bundle = new Bundle();
                bundle.putParcelable("AlertDialogModel", alertDialogModel);
                editTextDialog.setArguments(bundle);
                editTextDialog.show(transaction, "DialogEditText");
                editTextDialog.listener = this;
                return;
            } else if (view.getId() == R.id.etText) {
                if (selectedItem.getItemType() == 1) {
                    selectedItem.getInspectionResult().getPassFail().setComment(((EditText)view).getText().toString());
                } else if (selectedItem.getItemType() == 2) {
                    selectedItem.getInspectionResult().getMeterEntry().setComment(((EditText)view).getText().toString());
                } else  if (selectedItem.getItemType() == 3) {
                    selectedItem.getInspectionResult().getFreeText().setComment(((EditText)view).getText().toString());
                }
                items.set(pos, selectedItem);
            } else if (view.getId() == R.id.signatureBox) {
                signatureDrawn = true;
                // Render the signature view into a bitmap and show it
                ImageView imageView = signatureView;
                // The bitmap matches the clicked view's size; its background, or white if it has
                // none, is painted first so the strokes sit on an opaque image.
                Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(returnedBitmap);
                Drawable bgDrawable =view.getBackground();
                if (bgDrawable!=null)
                    bgDrawable.draw(canvas);
                else
                    canvas.drawColor(Color.WHITE);
                view.draw(canvas);
                imageView.setImageBitmap(returnedBitmap);
                return;
            } else {
                return;
            }

            // Reached only after pass/fail or text edits; rebuilding shows the changed item and
            // setCurrentItem restores the page.
            setupPager();
            binding.pager.setCurrentItem(pos);
        } catch (Exception e) {

        }
    }

    @Override
    public void onDateSelected(String date) {
        try {

            // Requests garbage collection, then opens the gallery picker with request code 1,
            // which onActivityResult accepts together with 0.
            Runtime.getRuntime().gc();
            System.gc();
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(photoPickerIntent, 1);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Closes the photo sheet whatever the outcome.
        if (photoSheet != null) photoSheet.dismiss();

        String photoPath = "";
        String filename = null;

        // Only codes 0 and 1 with a successful result and data are handled; otherwise the method
        // goes straight to writing the item back.
        if ((requestCode == 0 || requestCode == 1) && resultCode == Activity.RESULT_OK && data != null)
            try {
                data.getData();
                int file_size = 0;
                Uri selectedFile = data.getData();
                if (selectedFile != null) {
                    String uriString = selectedFile.toString();
                    File myFile = new File(selectedFile.toString());
                    photoPath = myFile.getAbsolutePath();
                    // Name and size are read only for content URIs; for other URIs file_size stays
                    // 0 and the invalid-image toast is shown.
                    if (uriString.startsWith("content://")) {
                        Cursor cursor = null;
                        try {
                            cursor = getActivity().getContentResolver().query(selectedFile, null, null, null, null);

                            if (cursor != null && cursor.moveToFirst()) {
                                filename = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                                if (sizeIndex >= 0 && !cursor.isNull(sizeIndex))
                                    file_size = (int) Math.min(cursor.getLong(sizeIndex), Integer.MAX_VALUE);
                                Log.d("DocumentFragment", "File Name = " + filename);
                            }
                            imageStream = getActivity().getContentResolver().openInputStream(selectedFile);
                            // When the provider gives no size, the bytes available on the opened
                            // stream are used instead.
                            if (file_size == 0) file_size = imageStream.available();
                            System.out.println("File size in bytes" + file_size);
                        } finally {
                            if (cursor != null)
                                cursor.close();
                        }
                    }
                    if (file_size != 0) {
                        // Accepts sizes above 1000 bytes whose integer thousands are under 512:
                        // 300000 gives 300 and passes, 512000 gives 512 and fails, and 800 fails
                        // the lower bound yet shows the same size message.
                        if (file_size > 1000 && file_size / 1000 < 512) {
                            Attachment attachment = new Attachment();
                            attachment.setAttachmentDataBase64(AppUtils.encodeBitmap(BitmapFactory.decodeStream(imageStream)));
                            attachment.setContentType("image/jpeg");
                            attachment.setFileName(filename);
                            // Only pass/fail and meter items take an attachment; free-text items
                            // get none.
                            if (selectedItem.getItemType() == 1) {
                                selectedItem.getInspectionResult().getPassFail().setAttachment(attachment);
                            } else if (selectedItem.getItemType() == 2) {
                                selectedItem.getInspectionResult().getMeterEntry().setAttachment(attachment);
                            }
                        } else {
                            final Toast toast = Toast.makeText(getContext(), "Please selected image size is less than 512 kb!", Toast.LENGTH_SHORT);
                            toast.show();
                        }
                    } else {
                        final Toast toast = Toast.makeText(getContext(), "Invalid image dimensions. Please choose another.", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        // Runs for every result, including cancels, so the item at the saved position is written
        // back and the pager reopens on it.
        items.set(position, selectedItem);
        setupPager();
        binding.pager.setCurrentItem(position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes any items already in the menu before the superclass call.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
