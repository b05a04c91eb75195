/*
 * An abstract binding for a toll or traffic form. It keeps a button, a period spinner and three
 * text views, along with two bindable values. Both values are filled through abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.model.TollTraffic;

public abstract class TollTrafficBinding extends ViewDataBinding {
  @NonNull
  public final Button btnView;

  @NonNull
  public final Spinner periodSpinner;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView noteText;

  /**
   * A boxed Boolean, so it can hold null as well as true or false.
   */
  @Bindable
  public Boolean mEnabled;

  @Bindable
  public TollTraffic mTollTraffic;

  /**
   * The form container and the type text are accepted but not stored.
   */
  public TollTrafficBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnView, LinearLayout formContainer, Spinner periodSpinner, TextView amountText,
      TextView dateText, TextView typeText, TextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnView = btnView;
    this.periodSpinner = periodSpinner;
    this.amountText = amountText;
    this.dateText = dateText;
    this.noteText = noteText;
  }

  /**
   * Both setters are abstract and accept null.
   */
  public abstract void setIsTrafficFine(@Nullable Boolean enabled);

  public abstract void setTollTraffic(@Nullable TollTraffic tollTraffic);
}
