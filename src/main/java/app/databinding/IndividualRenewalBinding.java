/*
 * Holds the state shared by renewal row bindings: four public variables a subclass fills in and
 * four final text views received through the constructor. The constructor forwards the component,
 * the root and the count of observed fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.model.RenewalReminder;

import app.callbacks2.ItemClickCallback;

public abstract class IndividualRenewalBinding extends ViewDataBinding {

    /**
     * These variables have no dirty tracking in this class, so any rebind on change has to come
     * from a subclass.
     */
    public RenewalReminder mReminder;
    public int mIndex;
    public ItemClickCallback mViewModel;
    public String mTitle;
    public final TextView dueDateText;
    public final TextView daysText;
    public final TextView statusText;
    public final TextView amountText;

    /**
     * dueDateText and dueDate are separate views; only dueDateText is kept. icon and layoutRow are
     * not stored either.
     */
    public IndividualRenewalBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, LinearLayout layoutRow, TextView dueDateText, TextView dueDate, TextView daysText, TextView statusText, TextView amountText) {
        // localFieldCount sets how many observable objects a subclass may register.
        super(bindingComponent, root, localFieldCount);

        this.dueDateText = dueDateText;
        this.daysText = daysText;
        this.statusText = statusText;
        this.amountText = amountText;

    }

}
