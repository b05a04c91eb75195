/*
 * Abstract data-binding base for a service-reminder row that keeps three TextViews and a
 * ServiceReminder field, and drops headerLayout and distanceText.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.model.ServiceReminder;

public abstract class ServiceReminderItemBinding extends ViewDataBinding {
    public final TextView dueText;
    public final TextView nameText;
    public final TextView statusText;
    public ServiceReminder mServiceReminder;
    public ServiceReminderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         RelativeLayout headerLayout, TextView distanceText, TextView dueText,
                                         TextView statusText, TextView statusColor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dueText = dueText;
        // The fields are offset from the parameter names: nameText holds the view passed as
        // statusText, and statusText holds the one passed as statusColor.
        this.nameText = statusText;
        this.statusText = statusColor;
    }
}
