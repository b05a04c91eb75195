/*
 * Declares the typed handle for a service reminder card. It exposes a MaterialCardView and two
 * value text views, and it carries a ServiceReminder, its position and an ItemClickCallback in
 * public fields that have no setter here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.oblavia.fleetroot.model.ServiceReminder;

import app.callbacks2.ItemClickCallback;

public abstract class AbstractServiceReminderBinding extends ViewDataBinding {

    public ServiceReminder mReminder;
    /**
     * Holds 0 until something assigns it.
     */
    public int mPosition;
    public ItemClickCallback mListener;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;

    public AbstractServiceReminderBinding(Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull MaterialCardView card, @NonNull LinearLayout root2, @NonNull TextView labelOne, @NonNull TextView textOne, @NonNull TextView labelTwo, @NonNull TextView textTwo
    ) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }
}
