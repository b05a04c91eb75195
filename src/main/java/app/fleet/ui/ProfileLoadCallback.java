/*
 * Writes the server's profile into UserProfileFragment's binding, replacing the placeholder built
 * from stored user info, and loads its photo.
 */
package app.fleet.ui;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.UserProfile;

import app.util.ResponseCallback;

public class ProfileLoadCallback implements ResponseCallback {

    public final UserProfileFragment fragment;

    public ProfileLoadCallback(UserProfileFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        UserProfile userProfile = (UserProfile) response;
        // The binding's userProfile is checked after setting it, so a null response skips the
        // photo. The progress indicator is dismissed either way.
        this.fragment.binding.setUserProfile(userProfile);
        if (this.fragment.binding.userProfile != null)
            this.fragment.loadPhoto(this.fragment.binding.userProfile.getPhoto(), this.fragment.binding.ivAvatar);
        this.fragment.dismissProgressDelayed();
    }

    @Override
    public void onError(String errorMessage) {
        this.fragment.dismissProgressDelayed();
        this.fragment.showToast(this.fragment.getString(R.string.something_went_wrong));
    }

}
