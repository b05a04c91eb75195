/*
 * Abstract base for an options item binding. The constructor keeps six of its eleven view
 * arguments as public final fields under different names. The four image views and tvBtnItem2 are
 * not stored. clickListener and item are variables with abstract setters for a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.issue.IssueDetailViewModel;

public abstract class ItemOptionsBinding extends ViewDataBinding {
  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView footerText;

  @Nullable
  public View.OnClickListener clickListener;

  @Nullable
  public IssueDetailViewModel item;

  public ItemOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnItem1, Button btnItem2, ImageView ivIconItem1, ImageView ivIconItem2,
      ImageView ivLeftIcon, ImageView ivRightIcon, TextView tvBtnItem1, TextView tvBtnItem2,
      TextView tvDescription, TextView tvText1, TextView tvText2) {
    super(_bindingComponent, _root, _localFieldCount);
    // Field names do not follow the argument names: btnItem1 becomes leftButton, btnItem2
    // rightButton, tvBtnItem1 titleText, tvDescription subtitleText, tvText1 valueText and tvText2
    // footerText.
    this.leftButton = btnItem1;
    this.rightButton = btnItem2;
    this.titleText = tvBtnItem1;
    this.subtitleText = tvDescription;
    this.valueText = tvText1;
    this.footerText = tvText2;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setItem(@Nullable IssueDetailViewModel item);
}
