/*
 * Binds a link-generation form to one nullable Boolean enabled flag, which switches the look of
 * two text views, errorView and hintView, and shows or hides a container. setEnabled stores the
 * value, sets bit 0x2 and requests a rebind; invalidateAll sets 0x4, and executeBindings reacts to
 * either bit under one mask. When enabled is true, hintView takes the highlighted colours and the
 * container is hidden; when it is false or null, errorView is highlighted and the container shows.
 * Most of the form's fields, buttons and radio views are only mapped and handed to the parent
 * constructor.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.GpsRecord;

public class GenerateLinkBinding extends FilterFormBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 30 come from this id table and go straight to the parent constructor; only
        // slots 0 to 3 are views this class updates.
        sViewsWithIds.put(R.id.rgSelectType, 4);
        sViewsWithIds.put(R.id.rbLive, 5);
        sViewsWithIds.put(R.id.rbHistory, 6);
        sViewsWithIds.put(R.id.tvExpiryOnL, 7);
        sViewsWithIds.put(R.id.etExpiryOn, 8);
        sViewsWithIds.put(R.id.tilExpiryOn, 9);
        sViewsWithIds.put(R.id.tv1hour, 10);
        sViewsWithIds.put(R.id.tv1Day, 11);
        sViewsWithIds.put(R.id.tv2Day, 12);
        sViewsWithIds.put(R.id.tv4Day, 13);
        sViewsWithIds.put(R.id.tv1Week, 14);
        sViewsWithIds.put(R.id.tvCustom, 15);
        sViewsWithIds.put(R.id.ivFilterDate, 16);
        sViewsWithIds.put(R.id.tvFromDateL, 17);
        sViewsWithIds.put(R.id.tvFromDate, 18);
        sViewsWithIds.put(R.id.tvToDateL, 19);
        sViewsWithIds.put(R.id.tvToDate, 20);
        sViewsWithIds.put(R.id.tilCustomDate, 21);
        sViewsWithIds.put(R.id.etCustom, 22);
        sViewsWithIds.put(R.id.ilEmail, 23);
        sViewsWithIds.put(R.id.etEmail, 24);
        sViewsWithIds.put(R.id.etNote, 25);
        sViewsWithIds.put(R.id.llButton, 26);
        sViewsWithIds.put(R.id.btnGenerateLink, 27);
        sViewsWithIds.put(R.id.ivCopy, 28);
        sViewsWithIds.put(R.id.tvOR, 29);
        sViewsWithIds.put(R.id.btnSubmit, 30);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout containerLayout;

    public GenerateLinkBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty-one slots, indexes 0 to 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private GenerateLinkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[27]
            , (com.google.android.material.button.MaterialButton) bindings[30]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            );
        // containerLayout (slot 3) and rootLayout (slot 0) are held here, while errorView (slot 2)
        // and hintView (slot 1) arrive through the parent constructor; only these four have their
        // tags cleared.
        this.containerLayout = (android.widget.LinearLayout) bindings[3];
        this.containerLayout.setTag(null);
        this.errorView.setTag(null);
        this.hintView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and falls inside the 0x6 mask, so the first pass
                // applies styling even before setEnabled runs, with enabled still null.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 33 accepts only a GpsRecord or null; any other type throws ClassCastException at the
        // cast. In both handled branches true is returned.
        if (33 == variableId) {
            // the record is not bound by this layout, only its type is checked
            GpsRecord record = (GpsRecord) variable;
        }
        else if (43 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        // The field is written outside the lock and only the dirty bit is set under it; observers
        // are then notified with id 43 and a rebind is scheduled.
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock lets a setEnabled call made during the pass set
            // its bit again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = mEnabled;
        Drawable errorViewBackground = null;
        int containerVisibility = 0;
        int errorViewTextColor;
        int hintViewTextColor;
        Drawable hintViewBackground;
        int hintViewBackgroundTint;
        int errorViewBackgroundTint;

        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns null into false, so an unset flag styles the form the same as false.
            // With true, hintView gets a toolbar_blue tint, white text and the solid blue
            // left-corner drawable, while errorView gets a gray_background tint, gray_400 text and
            // the gray-border right-corner drawable. With false the two views swap these looks and
            // errorView takes the solid right-corner drawable.
            boolean enabledValue = ViewDataBinding.safeUnbox(enabled);
            if((dirtyFlags & 0x6L) != 0) {
                if(enabledValue) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }
            errorViewBackgroundTint = getColorFromResource(errorView, enabledValue ? R.color.gray_background : R.color.toolbar_blue);
            hintViewBackgroundTint = getColorFromResource(hintView, enabledValue ? R.color.toolbar_blue : R.color.gray_background);
            // containerVisibility keeps its initial 0, which is View.VISIBLE, unless enabled is
            // true.
            if (enabledValue) {
                containerVisibility = View.GONE;
            }
            errorViewTextColor = getColorFromResource(errorView, enabledValue ? R.color.gray_400 : R.color.white);
            errorViewBackground = AppCompatResources.getDrawable(errorView.getContext(), enabledValue ? R.drawable.bg_rectangle_gray_border_right_corners : R.drawable.bg_rectangle_solid_right_corners);
            hintViewTextColor = getColorFromResource(hintView, enabledValue ? R.color.white : R.color.gray_400);
            hintViewBackground = AppCompatResources.getDrawable(hintView.getContext(), enabledValue ? R.drawable.bg_rectangle_blue_solid_left_corners : R.drawable.bg_rectangle_gray_border_left_corners);
        }
        else {
            // These placeholders are never applied, because the update block below uses the same
            // 0x6 mask.
            hintViewBackground = null;
            errorViewBackgroundTint = 0;
            hintViewTextColor = 0;
            hintViewBackgroundTint = 0;
            errorViewTextColor = 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Drawables, text colours and container visibility are applied on every API level.
            this.containerLayout.setVisibility(containerVisibility);
            this.errorView.setBackground(errorViewBackground);
            this.errorView.setTextColor(errorViewTextColor);
            this.hintView.setBackground(hintViewBackground);
            this.hintView.setTextColor(hintViewTextColor);
            // View background tint lists exist only from API 21, so on older devices just the
            // drawables and text colours change.
            if (getBuildSdkInt() >= 21) {
                this.errorView.setBackgroundTintList(ColorStateList.valueOf(errorViewBackgroundTint));
                this.hintView.setBackgroundTintList(ColorStateList.valueOf(hintViewBackgroundTint));
            }
        }
    }
    // dirty flags: 0x2 enabled, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
