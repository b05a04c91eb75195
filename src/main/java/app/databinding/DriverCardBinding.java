/*
 * Abstract base for a driver card layout binding. The constructor stores seven of the views it
 * receives as public final fields and does not store llLeft or tvNumber. The variables actions,
 * driver and position are declared here, and their abstract setters are left for a concrete
 * subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.callbacks2.ItemClickCallback;

import com.google.android.material.card.MaterialCardView;
import com.oblavia.fleetroot.custom.CircleImageView;
import com.oblavia.fleetroot.model.Driver;

public abstract class DriverCardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cvTop;

  @NonNull
  public final CircleImageView photo;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvEmailId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTaskCount;

  @Nullable
  public ItemClickCallback actions;

  @Nullable
  public Driver driver;

  /**
   * Primitive, so the position defaults to 0 and is never null, unlike driver and actions.
   */
  public int position;

  public DriverCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cvTop, RelativeLayout llLeft, CircleImageView photo, LinearLayout llContact,
      LinearLayout llInfo, TextView tvEmailId, TextView tvName, TextView tvNumber, TextView tvTaskCount) {
    // The local field count goes to ViewDataBinding unchanged; this class registers no observed
    // fields itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvTop = cvTop;
    this.photo = photo;
    this.llContact = llContact;
    this.llInfo = llInfo;
    this.tvEmailId = tvEmailId;
    this.tvName = tvName;
    this.tvTaskCount = tvTaskCount;
  }

  public abstract void setActions(@Nullable ItemClickCallback actions);

  /**
   * Sets driver; the setter name differs from the field name.
   */
  public abstract void setDriver(@Nullable Driver obj);

  /**
   * Takes a primitive, so the position can only be replaced with another number, never cleared to
   * null.
   */
  public abstract void setPosition(int pos);
}
