/*
 * An abstract binding for one student leave entry. It keeps five text views and a bindable leave
 * object, and an abstract setter fills that object.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.model.StudentLeave;

public abstract class StudentLeaveBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final TextView toText;

  @NonNull
  public final TextView daysText;

  /**
   * This is the field behind setLeave.
   */
  @Bindable
  public StudentLeave mLeave;

  /**
   * The root layout and the name and from labels are accepted but not stored.
   */
  public StudentLeaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, TextView nameText, TextView nameLabel, TextView typeText, TextView fromLabel,
      TextView fromText, TextView toText, TextView daysText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.typeText = typeText;
    this.fromText = fromText;
    this.toText = toText;
    this.daysText = daysText;
  }

  /**
   * Unlike the other setters here, this parameter has no nullability annotation.
   */
  public abstract void setLeave(StudentLeave leave);
}
