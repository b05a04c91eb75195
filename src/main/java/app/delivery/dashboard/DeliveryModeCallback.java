package app.delivery.dashboard;

import app.util.ResponseCallback;

import com.oblavia.fleetroot.model.DeliveryMode;

import java.util.List;

/**
 * RouteInfoFragment callbacks used to update the user interface after asynchronous tasks are completed
 */
public class DeliveryModeCallback implements ResponseCallback {
  public final RouteInfoFragment fragment;

  public DeliveryModeCallback(RouteInfoFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Handle the response, onResponse is called when the data load asynchronous task  is done
   *
   * @param response contains the delivery mode list
   */
  @Override
  public void onResponse(Object response) {
    List<DeliveryMode> modes = (List<DeliveryMode>) response;
    // Progress is dismissed first on both the success path and the error path.
    fragment.dismissProgressDelayed();
    // The list is replaced instead of appended to; a null response leaves it empty.
    fragment.deliveryModes.clear();
    if (modes != null) {
      fragment.deliveryModes.addAll(modes);
    }
    fragment.binding.setRoutePoint(fragment.routePoint);
    // The route point's delivery mode is used as an index into the list, so it must be below the
    // list size.
    if (fragment.deliveryModes != null && fragment.deliveryModes.size() != 0
        && fragment.routePoint.getDeliveryMode() < fragment.deliveryModes.size())
    fragment.binding.deliveryModeText.setText(fragment.deliveryModes.get(fragment.routePoint.getDeliveryMode()).toString());
  }

  @Override
  public void onError(String message) {
    fragment.dismissProgressDelayed();
    fragment.showToast(message);
  }
}
