/*
 * Abstract binding base for a user profile layout that holds a UserProfile and keeps the avatar
 * image plus six text views for name, email, phone, role, company and status. The constructor
 * receives fifteen views but stores only those seven; the logout card, settings, remove and more
 * images, account info, joined date and app version views are not kept. A subclass implements
 * setUserProfile() and the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.oblavia.fleetroot.model.UserProfile;

public abstract class UserProfileBinding extends ViewDataBinding {
    /**
     * Unlike the other bindings' variables this one has no m prefix; it is set through
     * setUserProfile().
     */
    public UserProfile userProfile;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvEmail;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvRole;
    @NonNull
    public final TextView tvCompany;
    @NonNull
    public final TextView tvStatus;

    public UserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 MaterialCardView btnLogout, ImageView btnSettings,
                                 ImageView btnRemove, ImageView btnMore, ImageView ivAvatar,
                                 TextView cardAccountInfo, TextView tvName,
                                 TextView tvEmail, TextView tvPhone, TextView tvRole,
                                 TextView tvJoinedDate, TextView tvCompany,
                                 TextView appVersion, TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assignments follow field names, not parameter order; tvStatus is the last parameter,
        // after the views that are not kept.
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.tvEmail = tvEmail;
        this.tvPhone = tvPhone;
        this.tvStatus = tvStatus;
        this.tvRole = tvRole;
        this.tvCompany = tvCompany;
    }

    /**
     * Null is allowed by the annotation.
     */
    public abstract void setUserProfile(@Nullable UserProfile userProfile);
}
