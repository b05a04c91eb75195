/*
 * Declares the binding shape for a traffic fine view: eight TextViews received from a concrete
 * subclass's constructor, plus a context and a TrafficFine that reach subclasses through the two
 * abstract setters. Nothing here assigns mContext or mTrafficFine, so they stay null until
 * subclass code sets them.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.model.TrafficFine;

public abstract class TrafficFineBinding extends ViewDataBinding {

  public final TextView amountView;

  public final TextView dateView;

  public final TextView detailView;

  public final TextView locationView;

  public final TextView pointsView;

  public final TextView statusView;

  public final TextView titleView;

  public final TextView vehicleView;

  public Context mContext;

  public TrafficFine mTrafficFine;

  public TrafficFineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountView, TextView dateView, TextView detailView, TextView locationView,
      TextView pointsView, TextView statusView, TextView titleView, TextView vehicleView) {
    // _localFieldCount is passed through to size the library's observer slots for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountView = amountView;
    this.dateView = dateView;
    this.detailView = detailView;
    this.locationView = locationView;
    this.pointsView = pointsView;
    this.statusView = statusView;
    this.titleView = titleView;
    this.vehicleView = vehicleView;
  }

  public abstract void setContext(Context context);

  public abstract void setTrafficFine(TrafficFine trafficFine);
}
