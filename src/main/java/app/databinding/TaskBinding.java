/*
 * An abstract binding for one task row. It keeps six text views and four bindable values: a click
 * callback, a context, a position and the task. Each value has an abstract setter for a subclass
 * to implement.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.model.Task;

import app.callbacks2.ItemClickCallback;

public abstract class TaskBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView assigneeText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Holds the callback that handles clicks on the row.
   */
  @Bindable
  public ItemClickCallback mPresenter;

  @Bindable
  public Context mContext;

  /**
   * A primitive int, so it defaults to 0 rather than null before setPosition is called.
   */
  @Bindable
  public int mPosition;

  @Bindable
  public Task mTask;

  public TaskBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
      TextView dateText, TextView statusText, TextView assigneeText, TextView locationText,
      TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.assigneeText = assigneeText;
    this.locationText = locationText;
    this.descriptionText = descriptionText;
  }

  /**
   * The presenter, the context and the task setters accept null, but setPosition takes a plain
   * int.
   */
  public abstract void setPresenter(@Nullable ItemClickCallback presenter);

  public abstract void setContext(@Nullable Context context);

  public abstract void setPosition(int position);

  public abstract void setTask(@Nullable Task task);
}
