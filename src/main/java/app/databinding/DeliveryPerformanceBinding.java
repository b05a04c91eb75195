/*
 * An abstract binding for a delivery summary. It keeps the five value views of the layout and a
 * bindable summary object; the labels are accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.model.DeliveryPerformanceSummary;

public abstract class DeliveryPerformanceBinding extends ViewDataBinding {
  @NonNull
  public final TextView onTimeText;

  @NonNull
  public final TextView lateText;

  @NonNull
  public final TextView earlyText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView rateText;

  /**
   * Holds the bound summary. No setter is declared in this type.
   */
  @Bindable
  public DeliveryPerformanceSummary mSummary;

  /**
   * Of the eleven text views, only the five value fields are kept.
   */
  public DeliveryPerformanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView onTimeText, TextView onTimeLabel, TextView lateLabel, TextView lateText,
      TextView earlyLabel, TextView totalLabel, TextView earlyText, TextView rateLabel, TextView totalText,
      TextView rateText, TextView summaryLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onTimeText = onTimeText;
    this.lateText = lateText;
    this.earlyText = earlyText;
    this.totalText = totalText;
    this.rateText = rateText;
  }
}
