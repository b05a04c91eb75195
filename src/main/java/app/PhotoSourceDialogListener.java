/*
 * Starts a camera capture or an image picker for the upload screen, depending on which option was
 * tapped in a photo-source dialog. The chosen label is stored in the screen's photoName field
 * before the activity launches. Cancel only dismisses the dialog.
 */
package app;

import android.content.DialogInterface;
import android.content.Intent;

import com.oblavia.fleetroot.PhotoUpload;

public class PhotoSourceDialogListener implements DialogInterface.OnClickListener {
    public final PhotoUpload upload;
    public final CharSequence[] options;

    public PhotoSourceDialogListener(PhotoUpload photoUpload, CharSequence[] items) {
        this.upload = photoUpload;
        this.options = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Options are matched by their exact text, so a label that equals none of the three
        // strings is ignored.
        if (this.options[which].equals("Take Photo")) {
            this.upload.photoName = "Take Photo";
            this.upload.startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), 10101);
            return;
        }
        if (this.options[which].equals("Choose from Library")) {
            this.upload.photoName = "Choose from Library";
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.PICK");
            // The pick intent is wrapped in a chooser, and its request code differs from the
            // camera one so the returned result can be told apart.
            this.upload.startActivityForResult(Intent.createChooser(intent, "Choose Image"), 1010);
            return;
        }
        if (this.options[which].equals("Cancel")) {
            dialog.dismiss();
        }
    }
}
