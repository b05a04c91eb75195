/*
 * An abstract binding for a renewal reminder form. It keeps the save button and four text fields,
 * plus a bindable reminder. An abstract setter fills the reminder, and getReminder reads it back.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.model.RenewalReminder;

public abstract class RenewalReminderBinding extends ViewDataBinding {
  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText titleText;

  @NonNull
  public final EditText dateText;

  @NonNull
  public final EditText noteText;

  @NonNull
  public final EditText amountText;

  /**
   * This is the field read by getReminder.
   */
  @Bindable
  public RenewalReminder mReminder;

  public RenewalReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button saveButton, EditText titleText, EditText dateText, EditText noteText, EditText amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.titleText = titleText;
    this.dateText = dateText;
    this.noteText = noteText;
    this.amountText = amountText;
  }

  /**
   * Null is allowed, and a subclass must implement this setter.
   */
  public abstract void setReminder(@Nullable RenewalReminder reminder);

  /**
   * Returns null until a reminder has been set.
   */
  public RenewalReminder getReminder() {
    return mReminder;
  }
}
