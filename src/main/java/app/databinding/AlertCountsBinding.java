/*
 * Declares the binding surface for an alert count card: four view references handed in by the
 * constructor, plus three bound variables whose abstract setters leave storing and rebinding to a
 * concrete subclass. Callers push an AlertCounts value, an alert type and a click callback through
 * those setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.model.AlertCounts;

import app.callbacks2.ItemClickCallback;

public abstract class AlertCountsBinding extends ViewDataBinding {
    // variables
    public ItemClickCallback handler;
    public int alertType;
    public AlertCounts alertCounts;
    // views
    public final CardView alertCard;
    public final ImageView alertIcon;
    public final TextView alertCountView;
    public final TextView alertLabelView;

    /**
     * Keeps the four views as given; the first three arguments go unchanged to ViewDataBinding,
     * where localFieldCount sizes its observable slots.
     */
    public AlertCountsBinding(Object bindingComponent, View root, int localFieldCount,
            CardView alertCard, ImageView alertIcon, TextView alertCountView, TextView alertLabelView) {
        super(bindingComponent, root, localFieldCount);
        this.alertCard = alertCard;
        this.alertIcon = alertIcon;
        this.alertCountView = alertCountView;
        this.alertLabelView = alertLabelView;
    }

    public abstract void setAlertCounts(AlertCounts alertCounts);

    public abstract void setHandler(ItemClickCallback handler);

    public abstract void setAlertType(int alertType);
}
