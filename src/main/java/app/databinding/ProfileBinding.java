/*
 * Shows a user's profile details in a LinearLayout: contact data plus the reference numbers and
 * expiry dates of the licence, passport and Emirates documents. setUserProfile stores the profile,
 * sets dirty bit 1 and asks for a rebind. executeBindings later reads the profile, formats every
 * value and writes it into the TextViews. invalidateAll sets bit 2 instead, and both bits lead
 * through the same single path, so any change rewrites all eight texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Emirates;
import com.oblavia.fleetroot.model.Licence;
import com.oblavia.fleetroot.model.Passport;
import com.oblavia.fleetroot.model.UserProfile;

import app.util.DateUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProfileBinding extends UserProfileBinding {

    @Nullable
    public static final SparseIntArray viewIndexes;

    static {
        // Views with ids fill slots 9 to 17. Slots 1 to 8 are not listed here and are filled by
        // mapBindings from the layout's binding tags, and slot 0 is the root.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.cvProfilePhoto, 9);
        viewIndexes.put(R.id.ivPhoto, 10);
        viewIndexes.put(R.id.tvChangePassword, 11);
        viewIndexes.put(R.id.tvDrivingLicenceL, 12);
        viewIndexes.put(R.id.ivLicence, 13);
        viewIndexes.put(R.id.tvPassportNoL, 14);
        viewIndexes.put(R.id.ivPassprotView, 15);
        viewIndexes.put(R.id.tvAdditionL, 16);
        viewIndexes.put(R.id.ivAdditionalDoc, 17);
    }

    public ProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, ProfileBinding.viewIndexes));
    }

    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCardView) bindings[9], (ImageView) bindings[17], (ImageView) bindings[13], (ImageView) bindings[15], (ImageView) bindings[10], (TextView) bindings[16], (TextView) bindings[7], (TextView) bindings[11], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[12], (TextView) bindings[5], (TextView) bindings[14], (TextView) bindings[2]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.licenceExpiry = (TextView) bindings[4];
        this.licenceExpiry.setTag(null);

        this.passportExpiry = (TextView) bindings[6];
        this.passportExpiry.setTag(null);

        this.emiratesExpiry = (TextView) bindings[8];
        this.emiratesExpiry.setTag(null);

        this.tvName.setTag(null);
        this.tvPhone.setTag(null);
        this.tvRole.setTag(null);
        this.tvCompany.setTag(null);
        this.tvStatus.setTag(null);

        // Registering this object on the root lets DataBindingUtil.getBinding find it;
        // invalidateAll then schedules the first full bind.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    public final LinearLayout rootLayout;

    /**
     * Bit 1 means the profile changed and bit 2 means invalidateAll. The value -1 keeps every bit
     * set until the constructor's invalidateAll narrows it to 2.
     */
    public long dirtyFlags = -1L;

    public final TextView licenceExpiry, passportExpiry, emiratesExpiry;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // Id 66 is the same id that setUserProfile passes to notifyPropertyChanged; any other id
        // returns false.
        if (66 == variableId) {
            setUserProfile((UserProfile) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * @param userProfile The userProfile.
     */
    @Override
    public void setUserProfile(@Nullable UserProfile userProfile) {

        // No view is touched here; the views change only when executeBindings runs for the
        // requested rebind.
        this.userProfile = userProfile;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(66);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs while the views are
        // being updated therefore sets a fresh bit and triggers another pass, and its change is
        // not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String driverExpiryDateBind = null;
        String driverClassBind = null;
        String phoneBind = null;
        String passportExpiryDateBind = null;
        String passportclassBind = null;
        String emailBind = null;
        String emirateFormatedDateBind = null;
        String emirateNameBind = null;
        Passport passport = null;
        Emirates emirates = null;
        UserProfile userProfile = this.userProfile;
        Licence licence = null;

        // Mask 3 covers both the profile bit and the invalidateAll bit. With a null profile, the
        // document objects stay null, so every value reaches textOrEmpty or reformatDateLocale as
        // null.
        if ((dirtyFlags & 3L) != 0L) {//if start
            if (userProfile != null) {//if st
                emirates = userProfile.getEmirates();
                emailBind = userProfile.getEmail();
                licence = userProfile.getLicence();
                passport = userProfile.getPassport();
                phoneBind = userProfile.getPhoneNumber();
            }//if en
            if (emirates != null) {//if st
                emirateFormatedDateBind = emirates.getExpiryDate();
                emirateNameBind = emirates.getReferenceNo();
            }//if en

            emailBind = app.util.AppUtils.textOrEmpty(emailBind);
            phoneBind = app.util.AppUtils.textOrEmpty(phoneBind);
            if (licence != null) {//if st
                driverExpiryDateBind = licence.getExpiryDate();
                driverClassBind = licence.getReferenceNo();
            }//if en

            if (passport != null) {//if st

                passportExpiryDateBind = passport.getExpiryDate();
                passportclassBind = passport.getReferenceNo();
            }//if en

            // All three expiry dates use the same input pattern of date, literal T and time, and
            // the same month/year output pattern.
            emirateFormatedDateBind = DateUtils.reformatDateLocale(emirateFormatedDateBind, "yyyy-MM-dd'T'HH:mm:ss",
                    "MM/yyyy");
            emirateNameBind = app.util.AppUtils.textOrEmpty(emirateNameBind);
            driverExpiryDateBind = DateUtils.reformatDateLocale(driverExpiryDateBind, "yyyy-MM-dd'T'HH:mm:ss",
                    "MM/yyyy");
            driverClassBind = app.util.AppUtils.textOrEmpty(driverClassBind);
            passportExpiryDateBind = DateUtils.reformatDateLocale(passportExpiryDateBind, "yyyy-MM-dd'T'HH:mm:ss",
                    "MM/yyyy");
            passportclassBind = app.util.AppUtils.textOrEmpty(passportclassBind);

        }//if end

        if ((dirtyFlags & 3L) != 0L) {//if start
            TextViewBindingAdapter.setText(this.licenceExpiry, driverExpiryDateBind);
            TextViewBindingAdapter.setText(this.passportExpiry, passportExpiryDateBind);
            TextViewBindingAdapter.setText(this.emiratesExpiry, emirateFormatedDateBind);
            // The targets are fixed by this code, not by the view names: tvName gets the Emirates
            // reference number, tvRole the licence reference number, tvCompany the passport
            // reference number and tvStatus the email.
            TextViewBindingAdapter.setText(this.tvName, emirateNameBind);
            TextViewBindingAdapter.setText(this.tvPhone, phoneBind);
            TextViewBindingAdapter.setText(this.tvRole, driverClassBind);
            TextViewBindingAdapter.setText(this.tvCompany, passportclassBind);
            TextViewBindingAdapter.setText(this.tvStatus, emailBind);
        }//if end
    }
}
