/*
 * An abstract binding for a card that holds a searchable spinner, keeping the container, spinner,
 * label and icon.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public abstract class SpinnerCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SearchableSpinner spinner;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView icon;

  /**
   * The CardView parameter is not stored. The root is still available through the base class from
   * _root.
   */
  public SpinnerCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView root, LinearLayout container, SearchableSpinner spinner, TextView label,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.spinner = spinner;
    this.label = label;
    this.icon = icon;
  }
}
