/*
 * An abstract binding for a report screen. It keeps four of the layout's views and a bindable view
 * model. The constructor accepts the panels, rows, cells, spinners, labels, icon and texts, and
 * stores only the summary, detail and footer panels and the total text. An abstract setter fills
 * the model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.valdanix.AttentionViewModel;

public abstract class ReportBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout summaryPanel;

  @NonNull
  public final LinearLayout detailPanel;

  @NonNull
  public final LinearLayout footerPanel;

  @NonNull
  public final TextView totalText;

  /**
   * This is the field behind setReport, and it holds a view model rather than a plain data object.
   */
  @Bindable
  public AttentionViewModel mReport;

  /**
   * Only four of the 24 views are kept as fields. The rest are reachable only through the layout
   * itself.
   */
  public ReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout titlePanel, LinearLayout topPanel, LinearLayout summaryPanel, LinearLayout chartPanel,
      LinearLayout detailPanel, LinearLayout footerPanel, LinearLayout rowOne, LinearLayout rowTwo,
      LinearLayout rowThree, RelativeLayout cellOne, RelativeLayout cellTwo,
      RelativeLayout cellThree, RelativeLayout cellFour, RelativeLayout cellFive, Spinner periodSpinner,
      Spinner typeSpinner, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour,
      ImageView iconView, TextView totalText, TextView subtotalText, TextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.summaryPanel = summaryPanel;
    this.detailPanel = detailPanel;
    this.footerPanel = footerPanel;
    this.totalText = totalText;
  }

  /**
   * Null is allowed, and a subclass must implement this setter.
   */
  public abstract void setReport(@Nullable AttentionViewModel report);
}
