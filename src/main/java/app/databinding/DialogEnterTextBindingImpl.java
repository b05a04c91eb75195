/*
 * Copies an AlertDialogModel into a dialog's views. The message goes into the input, the title
 * into a text view, and isPositive decides whether one layout is shown. setAlertDialog, or
 * setVariable with id 59, stores the model, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then swaps out the flags under the lock; if any bit in 0x3 is set, it reads the
 * model once and writes all three views. The model is not observed, so changes made later inside
 * the same model object show only after another setAlertDialog or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.AlertDialogModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class DialogEnterTextBindingImpl extends DialogEnterTextBinding  {

    /**
     * Maps the two button ids to slots 4 and 5. Slots 0 to 3 hold the other bound views, so
     * mapBindings is sized 6.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnCancel, 4);
        sViewsWithIds.put(R.id.btnSubmit, 5);
    }

    public final LinearLayout mboundView0;
    public final LinearLayout mboundView3;
    public final TextView mboundView1;

    public DialogEnterTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots. The two buttons are located by their ids through sViewsWithIds, and the other
        // four by layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    /**
     * Slot 2 is the message input, 0 the root layout, 1 the title text, and 3 the layout whose
     * visibility follows isPositive.
     */
    private DialogEnterTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[4]
            , (MaterialButton) bindings[5]
            , (TextInputEditText) bindings[2]
            );
        // Tags are cleared only on the four slotted views; the buttons, located by id, are not
        // touched.
        this.messageInput.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Registers this binding on its root view so it can be looked up from that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and 0x1 marks a new alert dialog model; both fall in
                // the 0x3 mask used by executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check takes the same lock that executeBindings uses to clear the flags, so it
            // never sees a half-finished swap.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the id that setAlertDialog also notifies is accepted; any other id returns false.
        if (59 == variableId) {
            setAlertDialog((AlertDialogModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlertDialog(AlertDialogModel AlertDialog) {
        // Stores the model before requesting the rebind, so the pass reads the new value. A null
        // model is accepted, and the next pass then writes null message and title.
        this.alertDialogModel = AlertDialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that variable 59 changed, the same id setVariable
        // accepts.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so a field change never marks
        // anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what get written when the model is null.
        String alertDialogTitle = null;
        boolean alertDialogIsPositive = false;
        String alertDialogMessage = null;
        int androidxViewVisibleViewGone = 0;
        AlertDialogModel alertDialog = alertDialogModel;

        // With a null model, message and title bind as null and isPositive stays false, so
        // mboundView3 is set to GONE.
        if ((dirtyFlags & 0x3L) != 0) {


                if (alertDialog != null) {
                    // read alertDialog.isPositive
                    alertDialogIsPositive = alertDialog.isPositive();
                    // read alertDialog.message
                    alertDialogMessage = alertDialog.getMessage();
                    // read alertDialog.title
                    alertDialogTitle = alertDialog.getTitle();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(alertDialogIsPositive) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read alertDialog.isPositive ? View.VISIBLE : View.GONE
                androidxViewVisibleViewGone = ((alertDialogIsPositive) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a model with title Rename, message abc and isPositive false puts abc in the
            // input and Rename in the title view, and sets mboundView3 to GONE.
            TextViewBindingAdapter.setText(this.messageInput, alertDialogMessage);
            TextViewBindingAdapter.setText(this.mboundView1, alertDialogTitle);
            this.mboundView3.setVisibility(androidxViewVisibleViewGone);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
