/*
 * Binds an AlertDialogModel's title, message and two button texts to the alert-dialog layout, and
 * shows or hides the inner LinearLayout from the model's positive flag. setAlertDialog stores the
 * model, sets a dirty bit and requests a rebind; executeBindings later takes and clears the dirty
 * flags under the lock and pushes the model's values into the views. Bit 0x1 means the variable
 * was replaced and bit 0x2 means everything was invalidated; either one runs the whole binding
 * pass. onFieldChange returns false, so only a new setAlertDialog call or invalidateAll refreshes
 * the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.oblavia.fleetroot.model.AlertDialogModel;

public class LayoutAlertDialogBindingImpl extends LayoutAlertDialogBinding  {

    /**
     * Starts with every bit set and is reset to 0x2 by the constructor's invalidateAll; it is read
     * and written only inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public final LinearLayout mboundView3;

    public LayoutAlertDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the layout views at 0 to 3 and the positive and negative buttons at 4 and 5,
        // matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }
    /**
     * The casts depend on the slot order built by mapBindings, so the indexes must match the
     * layout's views.
     */
    private LayoutAlertDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[4]
            , (MaterialButton) bindings[5]
            );
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding(root) find it again
        // later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, after every view field is assigned, because the rebind it requests reads
        // those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1 bit; this loses nothing,
                // since 0x2 alone also passes the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 59 selects the dialog variable, and setAlertDialog passes the same id to
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (59 == variableId) {
            // A null model is accepted, but an object of another type throws ClassCastException
            // here.
            setAlertDialog((AlertDialogModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlertDialog(AlertDialogModel AlertDialog) {
        this.alertDialog = AlertDialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        // Only schedules the work; the views change when executeBindings runs.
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
            // Copying and clearing under the lock means a setAlertDialog during this pass sets
            // fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String alertDialogNegitiveButton = null;
        boolean javaLangStringNullAlertDialogIsPositive = false;
        int javaLangStringNullBooleanViewGONEViewVISIBLE = 0;
        java.lang.String alertDialogPositiveButton = null;
        java.lang.String alertDialogMessage = null;
        java.lang.String alertDialogTitle = null;
        AlertDialogModel alertDialog = this.alertDialog;


        // Example: right after construction dirtyFlags is 0x2, and 0x2 & 0x3 = 2, so this block
        // runs.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null model every text stays null and the flag stays false, so the texts
                // are cleared and the row below becomes GONE.
                if (alertDialog != null) {
                    // read alertDialog.getNegitiveButton()
                    alertDialogNegitiveButton = alertDialog.getNegitiveButton();
                    // read alertDialog.isPositive()
                    javaLangStringNullAlertDialogIsPositive = alertDialog.isPositive();
                    // read alertDialog.getPositiveButton()
                    alertDialogPositiveButton = alertDialog.getPositiveButton();
                    // read alertDialog.getMessage()
                    alertDialogMessage = alertDialog.getMessage();
                    // read alertDialog.getTitle()
                    alertDialogTitle = alertDialog.getTitle();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(javaLangStringNullAlertDialogIsPositive) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read alertDialog.isPositive() ? View.VISIBLE : View.GONE
                javaLangStringNullBooleanViewGONEViewVISIBLE = ((javaLangStringNullAlertDialogIsPositive) ? (View.VISIBLE) : (View.GONE));
        }
        // Views are touched only when bit 0x1 or 0x2 was set.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.negativeButton, alertDialogNegitiveButton);
            TextViewBindingAdapter.setText(this.positiveButton, alertDialogPositiveButton);
            TextViewBindingAdapter.setText(this.mboundView1, alertDialogTitle);
            TextViewBindingAdapter.setText(this.mboundView2, alertDialogMessage);
            // GONE rather than INVISIBLE, so a non-positive dialog's row takes no space.
            this.mboundView3.setVisibility(javaLangStringNullBooleanViewGONEViewVISIBLE);
        }
    }
}
