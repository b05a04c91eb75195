/*
 * Abstract base for the home cards layout binding. It holds the included school selection binding,
 * five link rows, the location row, two card containers and three count texts as public final
 * fields. It also declares the mViewModel variable, whose setter a subclass implements. The
 * constructor registers the included binding with this one before it stores the other views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.valdanix.AttentionViewModel;

public abstract class HomeCardsBinding extends ViewDataBinding {
  /**
   * This is the binding of an included layout, not a view; the constructor ties it to this binding
   * as a contained child.
   */
  @NonNull
  public final SpinnerLayoutBinding schoolSelection;

  @NonNull
  public final LinearLayout llIncidents;

  @NonNull
  public final LinearLayout llLeave;

  @NonNull
  public final LinearLayout llNewIdCard;

  @NonNull
  public final LinearLayout llNotificationSetting;

  @NonNull
  public final LinearLayout llPayNow;

  @NonNull
  public final CardView rlCardRequest;

  @NonNull
  public final CardView rlIncident;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final TextView tvIncidentCard;

  @NonNull
  public final TextView tvLocationCard;

  @NonNull
  public final TextView tvNewIdCard;

  /**
   * HomeBinding reads this field in executeBindings; when it is null there, all three counts show
   * "0".
   */
  @Nullable
  public AttentionViewModel mViewModel;

  public HomeCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIdCard, ImageView ivIncident, ImageView ivPin, SpinnerLayoutBinding schoolSelection,
      LinearLayout llIncidents, LinearLayout llLeave, LinearLayout llNewIdCard,
      LinearLayout llNotificationSetting, LinearLayout llPayNow, CardView rlCardRequest,
      CardView rlIncident, RelativeLayout rlLocation, TextView tvIncidentCard, TextView tvLocationCard,
      TextView tvNewIdCard) {
    // The three ImageView arguments are passed in but not stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.schoolSelection = schoolSelection;
    // Makes this binding the container of schoolSelection, so the included binding's rebind
    // requests are handled through this one.
    setContainedBinding(this.schoolSelection);
    this.llIncidents = llIncidents;
    this.llLeave = llLeave;
    this.llNewIdCard = llNewIdCard;
    this.llNotificationSetting = llNotificationSetting;
    this.llPayNow = llPayNow;
    this.rlCardRequest = rlCardRequest;
    this.rlIncident = rlIncident;
    this.rlLocation = rlLocation;
    this.tvIncidentCard = tvIncidentCard;
    this.tvLocationCard = tvLocationCard;
    this.tvNewIdCard = tvNewIdCard;
  }

  public abstract void setViewModel(@Nullable AttentionViewModel viewModel);
}
