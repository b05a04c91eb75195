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
    public ItemClickCallback alertCardHandler;
    public int alertType;
    public AlertCounts alertCounts;
    // views
    public final CardView cardView;
    public final ImageView imageView;
    public final TextView textView;
    public final TextView textViewOne;

    /**
     * Keeps the card, image and two text views as final fields. The three variables above are set
     * through the abstract setters below, which each concrete binding implements.
     */
    public AlertCountsBinding(Object bindingComponent, View root, int localFieldCount,
            CardView cardView, ImageView imageView, TextView textView, TextView textViewOne) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.textView = textView;
        this.textViewOne = textViewOne;
    }

    public abstract void setAlertCounts(AlertCounts alertCounts);

    public abstract void setAlertCardHandler(ItemClickCallback alertCardHandler);

    public abstract void setAlertType(int alertType);
}
