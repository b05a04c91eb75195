/*
 * Concrete binding for a confirm dialog layout. The constructor locates views with mapBindings,
 * passes the superclass's views up, and calls invalidateAll to schedule the first pass.
 * setAlertDialog stores the model, sets dirty bit 0x1 and requests a rebind; it is reached
 * directly or through setVariable with id 59. executeBindings later takes a snapshot of the dirty
 * bits, clears them, reads title, message and positive from the model, and writes them to the
 * views. mDirtyFlags is the state these calls share, and it is only changed inside
 * synchronized(this).
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.AlertDialogModel;

/**
 * Binds the model's title to mboundView1 and its message to secondInputField. mboundView3 is shown only
 * when positive is true.
 */
public class ConfirmDialogBinding extends AlertDialogBinding {
  /**
   * Maps view ids that have no binding expression to their slot in the bindings array, so
   * mapBindings can place them at slots 4 to 8.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnSubmit, 8);
    sViewsWithIds.put(R.id.btnCancel, 7);
    sViewsWithIds.put(R.id.ilConfirmPassword, 5);
    sViewsWithIds.put(R.id.ilNewPassword, 4);
    sViewsWithIds.put(R.id.etConfirmPassword, 6);
  }

  @NonNull
  public final LinearLayout mboundView0;

  @NonNull
  public final TextView mboundView1;

  @NonNull
  public final LinearLayout mboundView3;

  // dirty flags: 0x1 alert dialog model, 0x2 invalidate all
  public long mDirtyFlags = -1L;

  /**
   * mapBindings walks the root's view tree and fills an array of nine slots; the private
   * constructor then casts each slot to its view type.
   */
  public ConfirmDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the local field count: this binding observes no LiveData or observable fields, and
    // onFieldChange returns false. Slots 7 and 8 are the two buttons and slot 2 is the message
    // field.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[7]
        , (android.widget.Button) bindings[8]
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[2]
        , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        , (com.google.android.material.textfield.TextInputLayout) bindings[4]
        );
    // Views with expressions were found by mapBindings through their tags, and those tags are
    // reset to null once the views are mapped.
    this.secondInputField.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    // Stores this binding on the root view under the dataBinding id, so it can be looked up from
    // the view later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Sets the invalidate-all bit and requests the first rebind; until that pass runs, the views
    // keep their layout values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: bit 0x2 alone is enough, because executeBindings tests the mask
        // 0x3, which covers both bits.
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, such as 0x1 from setAlertDialog, means executeBindings has not yet consumed
        // that change.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than 59 returns false, so the caller knows the variable was not taken. A value
    // that is not an AlertDialogModel fails the cast with ClassCastException.
    if (59 == variableId) {
      setAlertDialog((AlertDialogModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAlertDialog(@Nullable AlertDialogModel AlertDialog) {
    this.alertDialogModel = AlertDialog;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding are told about property 59 first; the view update itself is only
    // requested here and runs in a later pass.
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes the snapshot and clears the bits under the lock, so a setter that runs while the
      // views are updated sets a fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AlertDialogModel alertDialogModel = this.alertDialogModel;
    int alertDialogModelPositiveViewVISIBLEViewGONE = 0;
    java.lang.String alertDialogModelTitle = null;
    boolean alertDialogModelPositive = false;
    java.lang.String alertDialogModelMessage = null;

    if ((dirtyFlags & 0x3L) != 0) {

      // With a null model the defaults stand: title and message stay null and positive stays
      // false, so mboundView3 is set to GONE.
      if (alertDialogModel != null) {
        // read alertDialog.positive
        alertDialogModelPositive = alertDialogModel.isPositive();
        // read alertDialog.message
        alertDialogModelMessage = alertDialogModel.getMessage();
        // read alertDialog.title
        alertDialogModelTitle = alertDialogModel.getTitle();
      }
      // Bits 0x4 and 0x8 only record which branch was taken, and they go into the local copy, not
      // into mDirtyFlags.
      if((dirtyFlags & 0x3L) != 0) {
        if(alertDialogModelPositive) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
      }

        // read alertDialog.positive ? View.VISIBLE : View.GONE
        alertDialogModelPositiveViewVISIBLEViewGONE = ((alertDialogModelPositive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // All three writes happen together on any dirty pass. For example, a model with positive
      // true makes mboundView3 VISIBLE and sets both texts, null ones included.
      TextViewBindingAdapter.setText(this.secondInputField, alertDialogModelMessage);
      TextViewBindingAdapter.setText(this.mboundView1, alertDialogModelTitle);
      this.mboundView3.setVisibility(alertDialogModelPositiveViewVISIBLEViewGONE);
    }
  }
}
