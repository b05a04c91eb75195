package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.issue.IssueDetailViewModel;

/**
 * Base for a two-option item. The four image views and tvBtnItem2 are accepted but not stored.
 */
public abstract class ItemOptionsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnItem1;

  @NonNull
  public final Button btnItem2;

  @NonNull
  public final TextView tvBtnItem1;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @Nullable
  public View.OnClickListener mClick;

  @Nullable
  public IssueDetailViewModel mItem;

  public ItemOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnItem1, Button btnItem2, ImageView ivIconItem1, ImageView ivIconItem2,
      ImageView ivLeftIcon, ImageView ivRightIcon, TextView tvBtnItem1, TextView tvBtnItem2,
      TextView tvDescription, TextView tvText1, TextView tvText2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnItem1 = btnItem1;
    this.btnItem2 = btnItem2;
    this.tvBtnItem1 = tvBtnItem1;
    this.tvDescription = tvDescription;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
  }

  /**
   * Listener and item are both nullable; the subclass decides how each reaches the buttons.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  public abstract void setItem(@Nullable IssueDetailViewModel item);
}
