/*
 * Abstract base for a task distribution report row binding. It stores three text views as public
 * final fields and declares the report variable, whose abstract setter a subclass implements. The
 * ProgressBar argument is not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.model.TaskDistributionReport;

public abstract class TaskReportBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvValue;

  @Nullable
  public TaskDistributionReport report;

  public TaskReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progress, TextView tvTitle, TextView tvTotal, TextView tvValue, TextView tvValue_) {
    // The local field count is passed to ViewDataBinding unchanged; nothing is observed here.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvValue = tvValue_;
  }

  /**
   * Implemented by a subclass; nothing in this class reads report.
   */
  public abstract void setReport(@Nullable TaskDistributionReport report);
}
