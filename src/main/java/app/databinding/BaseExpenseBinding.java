/*
 * An abstract binding base for a three-view expense form; its constructor takes the views but
 * keeps none of them.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseExpenseBinding extends ViewDataBinding {
  public BaseExpenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etExpenseType, TextView tvAdd, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
