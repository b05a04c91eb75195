/*
 * Concrete binding for the login layout that copies a UserInfo's username and password into the
 * email and password fields. Construction maps the inflated tree into a twelve-slot array, casts
 * each slot into the superclass constructor and calls invalidateAll for a first full bind.
 * executeBindings takes and clears the flags under the object's lock, then pushes text only when
 * bit 0x1 or 0x2 is set. No observable fields are watched, so edits inside a UserInfo appear only
 * after setUserInfo or invalidateAll runs again.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.oblavia.fleetroot.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class LoginBindingImpl extends ActivityLoginBinding  {

    /**
     * Maps layout view ids to slots 3 to 11 of the bindings array. Slots 0 to 2, the root layout
     * and the two text fields, are not listed and are found through their binding tags instead.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutBottom, 3);
        sViewsWithIds.put(R.id.tvHeading, 4);
        sViewsWithIds.put(R.id.layoutEmail, 5);
        sViewsWithIds.put(R.id.layoutPassword, 6);
        sViewsWithIds.put(R.id.ilLanguage, 7);
        sViewsWithIds.put(R.id.etLanguage, 8);
        sViewsWithIds.put(R.id.cbRememberMe, 9);
        sViewsWithIds.put(R.id.btnLogin, 10);
        sViewsWithIds.put(R.id.ivImage, 11);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public LoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is the array size: the root plus eleven child views, matching the highest index, 11,
        // in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.CheckBox) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.AutoCompleteTextView) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.emailField.setTag(null);
        this.passwordField.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than ORing them, which drops a pending userInfo
                // bit; 0x2 still falls inside the 0x3 mask, so the next pass rebinds both fields
                // anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 91 is the same id setUserInfo passes to notifyPropertyChanged; any other id leaves
        // variableSet false, telling the caller the variable does not belong to this layout.
        if (91 == variableId) {
            setUserInfo((com.oblavia.fleetroot.model.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(com.oblavia.fleetroot.model.UserInfo UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock means a setUserInfo that arrives during binding
            // sets a fresh bit, which triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String userInfoPassword = null;
        java.lang.String userInfoUsername = null;
        com.oblavia.fleetroot.model.UserInfo userInfo = mUserInfo;

        if ((dirtyFlags & 0x3L) != 0) {
            // userInfo != null
            boolean userInfoJavaLangObjectNull = (userInfo) != (null);
            // With a null UserInfo both strings stay null and are still passed to setText for the
            // two fields.
            if (userInfoJavaLangObjectNull) {

                // read userInfo.username
                userInfoUsername = userInfo.getUsername();
                // read userInfo.password
                userInfoPassword = userInfo.getPassword();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                TextViewBindingAdapter.setText(this.emailField, userInfoUsername);
                TextViewBindingAdapter.setText(this.passwordField, userInfoPassword);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
