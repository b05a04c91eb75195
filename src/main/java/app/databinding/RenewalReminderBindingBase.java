/*
 * Base binding for one renewal-reminder row, keeping its title view and a reminder field that has
 * no setter here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.model.RenewalReminder;

public abstract class RenewalReminderBindingBase extends ViewDataBinding {
    public final TextView titleView;
    public RenewalReminder reminder;

    public RenewalReminderBindingBase(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.titleView = textView;
    }

}
