/*
 * Updates MainActivity's alert count from a Retrofit reply and refreshes the badge. A missing body
 * or an HTTP error resets the count to 0, and a transport failure changes nothing.
 */
package app.main;

import com.oblavia.fleetroot.main.MainActivity;
import com.oblavia.fleetroot.model.TotalAlertCount;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class TotalAlertCountCallback implements Callback<TotalAlertCount> {

    public final MainActivity activity;

    public TotalAlertCountCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<TotalAlertCount> call, Response<TotalAlertCount> response) {
        // Any exception thrown while updating, including from the views, is swallowed.
        try {
            // Both a non-2xx status and an empty 2xx body take the zero branch.
            if (response.isSuccessful() && response.body() != null) {
                TotalAlertCount alertCount = response.body();

                activity.notificationCount = alertCount.getTotal();

            } else {
                activity.notificationCount = 0;
                activity.notificationCountView.setText("0");
            }
            MainActivity.refreshNotificationBadge(activity);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure(Call<TotalAlertCount> call, Throwable t) {
    }
}
