/*
 * Lets the user choose or take a photo, preview it on an image button and upload it as a multipart
 * request. onCreate wires both buttons and opens the storage permission screen. The image button
 * opens a source dialog handled by PhotoSourceDialogListener, and picked or captured images come
 * back through onActivityResult under request codes 1010 or 10101. Either path stores a file path
 * in imagePath, the only state shared with the upload button. Uploading reads that path, names the
 * file from imageNumber and hands the network result to PhotoUploadCallback.
 */
package com.oblavia.fleetroot

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.squareup.picasso.Picasso

import com.oblavia.fleetroot.permission.PermissionsActivity

import app.PhotoSourceDialogListener
import app.PhotoUploadCallback
import app.permission.ui.PermissionChecker
import app.util.ApiClient

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class PhotoUpload : AppCompatActivity(), View.OnClickListener {
    /**
     * Filesystem path of the selected or saved image. It stays null until onActivityResult stores
     * one, and the upload button refuses to upload while it is null.
     */
    var imagePath: String? = null
    /**
     * Set only at upload time to imageNumber plus ".jpg", for example "7878.jpg".
     */
    @JvmField var photoName: String? = null
    /**
     * Holds the application context, which is used here only to look up the connectivity service.
     */
    lateinit var context: Context
    var actionBar: ActionBar? = null
    lateinit var selectImageButton: ImageButton
    lateinit var uploadButton: Button

    /**
     * Nothing here changes this value, so every camera shot is written to the same 7878.jpg and
     * every upload is named 7878.jpg.
     */
    var imageNumber = 7878

    lateinit var permissionHelper: PermissionChecker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_photo_upload)

        context = applicationContext

        selectImageButton = findViewById(R.id.ib_select_image)
        selectImageButton.setOnClickListener(this)

        uploadButton = findViewById(R.id.btn_upload_photo)
        uploadButton.setOnClickListener(this)

        Log.d("sam", "In ToolBar")
        actionBar = supportActionBar
        if (actionBar != null) {
            Log.e("sam", "in actionbar")
            actionBar!!.setHomeButtonEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        /*************************************Permissions************************************************************/
        permissionHelper = PermissionChecker(this)
        // Uses request code 0, which onActivityResult does not handle because it only acts on 1010
        // and 10101.
        PermissionsActivity.launchForResult(this, 0, *storagePermissions)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Only a RESULT_OK with code 1010 (library) or 10101 (camera) does anything; other
            // codes fall through silently.
            if (requestCode == 1010) {
                // Image chosen from the library
                if (data == null) {
                    Toast.makeText(this, "Unable to pick Image", Toast.LENGTH_SHORT).show()
                } else {
                    val selectedImage = data.data
                    val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
                    // Looks up the MediaStore DATA column to turn the returned content URI into a
                    // file path, because the upload step builds a File from imagePath.
                    val cursor = contentResolver.query(selectedImage!!, filePathColumn, null, null, null)

                    if (cursor != null) {
                        cursor.moveToFirst()
                        val columnIndex = cursor.getColumnIndex(filePathColumn[0])
                        val picturePath = cursor.getString(columnIndex)
                        if (picturePath != null) {
                            imagePath = picturePath

                            Log.d("sam", "" + picturePath)
                            // Loads the file into the image button as a preview. The null callback
                            // means load failures are not reported.
                            Picasso.get()
                                .load(Uri.fromFile(File(picturePath)))
                                .into(selectImageButton, null)
                        } else {
                            Toast.makeText(this, "Unable to load Image", Toast.LENGTH_SHORT).show()
                        }
                        cursor.close()
                    } else {
                        Toast.makeText(this, "Unable to load Image", Toast.LENGTH_SHORT).show()
                    }

                }

            } else if (requestCode == 10101) {
                // Photo taken with the camera, saved as a JPEG on external storage
                if (data == null) {
                    Toast.makeText(this, "Unable to pick image", Toast.LENGTH_SHORT).show()
                } else {
                    // Takes the bitmap from the "data" extra and re-encodes it in memory as a JPEG
                    // at quality 90 before writing it to external storage.
                    val bitmap = data.extras!!.get("data") as Bitmap
                    val bytes = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes)
                    val photoFile = File(Environment.getExternalStorageDirectory(),
                            imageNumber.toString() + ".jpg")
                    Log.d("PhotoUpload", "Length:" + photoFile.length())
                    var fo: FileOutputStream? = null
                    try {
                        // imagePath is assigned before the file is created and written, so it is
                        // already set if either step throws.
                        imagePath = photoFile.toString() + ""
                        photoFile.createNewFile()
                        Log.d("sam", "Image Path=" + photoFile)
                        fo = FileOutputStream(photoFile)
                        fo.write(bytes.toByteArray())
                        fo.close()
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    // The preview shows the in-memory bitmap rather than reading back the written
                    // file.
                    selectImageButton.setImageBitmap(bitmap)
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_upload_photo -> {
                // Any active network counts as connected. A null activeNetworkInfo leads to the
                // connection toast.
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = connectivityManager.activeNetworkInfo
                if (networkInfo != null) {
                    if (imagePath != null) {
                        val pd = ProgressDialog(this)
                        pd.setMessage("Loading...")
                        pd.show()

                        Log.d("sam", "In Upload Image")
                        val file = File(imagePath!!)
                        // The whole file becomes the request body, declared as
                        // multipart/form-data.
                        val surveyBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                        photoName = "" + imageNumber + ".jpg"
                        // The file part is sent under the form field "uploaded_file" with
                        // photoName as its filename.
                        val body = MultipartBody.Part.createFormData("uploaded_file", photoName, surveyBody)
                        val user_id = photoName!!.toRequestBody(MultipartBody.FORM)
                        // The progress dialog is handed to PhotoUploadCallback, and nothing in
                        // this class dismisses it.
                        ApiClient.createGsonService().uploadTaskFile(user_id, body).enqueue(PhotoUploadCallback(this, pd))
                    } else {
                        Toast.makeText(this, "Please Select Image", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this, "Check Your Internet Connection", Toast.LENGTH_SHORT).show()
                }
            }

            R.id.ib_select_image -> {

                // Asks for the permission again if it is missing, but the source dialog below
                // opens immediately without waiting for that result.
                if (permissionHelper.hasMissingPermission(*storagePermissions)) {
                    PermissionsActivity.launchForResult(this, 0, *storagePermissions)
                }

                val options = arrayOf<CharSequence>("Take Photo", "Choose from Library", "Cancel")
                val builder = AlertDialog.Builder(this)
                builder.setTitle("Add Photo!")
                val listener = PhotoSourceDialogListener(this, options)
                builder.setItems(options, listener)
                builder.show()
            }
        }
    }

    companion object {
        @SuppressLint("InlinedApi")
        @JvmField
        val storagePermissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
}
