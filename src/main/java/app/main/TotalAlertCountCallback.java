package app.main;

import com.oblavia.fleetroot.main.MainActivity;
import com.oblavia.fleetroot.model.TotalAlertCount;

import m.c0;
import m.d_2;
import m.f_2;

public class TotalAlertCountCallback implements f_2<TotalAlertCount> {

    public final MainActivity activity;

    public TotalAlertCountCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d_2<TotalAlertCount> call, c0<TotalAlertCount> response) {
        try {
            if (response.a() && response.b != null) {
                TotalAlertCount alertCount = response.b;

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
    public void b(d_2<TotalAlertCount> call, Throwable t) {
    }
}
