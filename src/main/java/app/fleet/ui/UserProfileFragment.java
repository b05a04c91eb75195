/*
 * Profile screen that shows the signed-in user's details and lets them set a new password.
 * onCreateView binds a placeholder profile built from the stored UserInfo. onViewCreated then
 * shows a progress dialog and requests the full profile, which ProfileLoadCallback writes back
 * into the binding. Tapping the email field opens ChangePasswordDialog; the password arrives in
 * onItemClick, which sends a reset request handled by PasswordChangeCallback. Both callbacks reach
 * into the public binding, changePasswordDialog and progress methods.
 */
package app.fleet.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.AlertDialogModel;
import com.oblavia.fleetroot.model.Attachment;
import com.oblavia.fleetroot.model.ResetPassword;
import com.oblavia.fleetroot.model.UserInfo;
import com.oblavia.fleetroot.model.UserProfile;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.callbacks2.ItemClickCallback;
import app.callbacks3.ResetPasswordCallback;
import app.callbacks3.UserProfileCallback;
import app.databinding.UserProfileBinding;
import app.delivery.dialog.ChangePasswordDialog;
import app.util.ApiClient;
import app.util.AppUtils;
import app.util.PreferenceStore;
import app.util.ProgressFragment;

public class UserProfileFragment extends ProgressFragment implements View.OnClickListener, ItemClickCallback {

    public ChangePasswordDialog changePasswordDialog;
    public UserProfileBinding binding;
    public UserInfo userInfo;
    public UserProfile userProfile;
    public AlertDialogModel changePasswordModel;

    public UserProfileFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables onCreateOptionsMenu, which clears the menu on this screen.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (UserProfileBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_user_profile, container, false);
        binding.setLifecycleOwner(this);
        binding.tvEmail.setOnClickListener(this);

        // Model passed to the change-password dialog; only its title is filled in.
        changePasswordModel = new AlertDialogModel(getString(R.string.change_password), "", "", "");
        userInfo = PreferenceStore.getUserInfo(getContext());
        // Placeholder shown until the server profile arrives: the display name fills both the
        // client name and the name, and the username is used as the email.
        userProfile = new UserProfile();
        userProfile.setClientName(userInfo.getDisplayName());
        userProfile.setName(userInfo.getDisplayName());
        userProfile.setEmail(userInfo.getUsername());
        // With a null attachment, loadPhoto does nothing, so the avatar keeps its layout default.
        loadPhoto(null, binding.ivAvatar);

        binding.setUserProfile(userProfile);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // userInfo was loaded in onCreateView and supplies the user id for the request.
        // ProfileLoadCallback dismisses this progress dialog on success and on error.
        showProgressDialog(getContext());
        ApiClient.createService(getContext()).getUserInfoByUserId(userInfo.getUserId()).enqueue(new UserProfileCallback(new ProfileLoadCallback(this)));
    }


    @Override
    public void onClick(View view) {
        // Drop any change-password dialog still attached, then show the shared instance
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        Fragment fragment = getChildFragmentManager().findFragmentByTag("ChangePasswordDialog");
        if (fragment != null) {
            transaction.remove(fragment);
        }
        transaction.addToBackStack(null);
        // The static instance is created only once and gets fresh arguments on every click.
        // changePasswordDialog keeps the reference so PasswordChangeCallback can dismiss it after
        // a successful change.
        if (ChangePasswordDialog.instance == null) {
            ChangePasswordDialog.instance = new ChangePasswordDialog();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("AlertDialogModel", changePasswordModel);
        ChangePasswordDialog.instance.setArguments(bundle);
        changePasswordDialog = ChangePasswordDialog.instance;
        changePasswordDialog.show(transaction, "ChangePasswordDialog");
        // The entered password comes back through onItemClick.
        changePasswordDialog.listener = this;
    }

    @Override
    public void onItemClick(View view, int layoutPosition) {
        // The dialog must pass back the EditText holding the new password, since any other view
        // type fails this cast. The request carries the stored user id, client id and username as
        // the email, with the current-password check turned off.
        EditText editText = (EditText) view;
        ResetPassword resetPassword = new ResetPassword();
        resetPassword.setPassword(String.valueOf(editText.getText()));
        resetPassword.setUserId(userInfo.getUserId());
        resetPassword.setClientID(userInfo.getClientID());
        resetPassword.setEmail(userInfo.getUsername());
        resetPassword.setCheckCurrentPassword(false);
        showProgressDialog(getContext());
        ApiClient.createService(getContext()).resetPassword(resetPassword).enqueue(new ResetPasswordCallback(new PasswordChangeCallback(this)));
    }

    /**
     * Tries the Base64 field first and the raw data field second. When either decodes, the raw
     * data is copied into the Base64 field and the bitmap is shown. When neither decodes, the
     * image is only switched to CENTER scaling. A null attachment leaves the view untouched.
     */
    public final void loadPhoto(Attachment attachment, ImageView imageView) {
        if (attachment != null) {
            Bitmap bitmap = AppUtils.decodeImage(attachment.getAttachmentDataBase64(), imageView);
            if (bitmap == null)
                bitmap = AppUtils.decodeImage(attachment.getAttachmentData(), imageView);
            if (bitmap != null) {
                attachment.setAttachmentDataBase64(attachment.getAttachmentData());
                imageView.setImageBitmap(bitmap);
            } else imageView.setScaleType(ImageView.ScaleType.CENTER);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing before the super call removes the items already added to the menu.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
