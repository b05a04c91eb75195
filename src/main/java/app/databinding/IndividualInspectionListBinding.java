/*
 * Defines the abstract binding base for an inspection card. The constructor keeps the card and
 * four text views under role names and passes the binding component, root and local field count to
 * ViewDataBinding. Two abstract setters let callers supply an Inspection and a Context through
 * this base type, and a subclass supplies the binding work.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.oblavia.fleetroot.model.Inspection;

/**
 * Inspection card binding, with fields named by role rather than by parameter name.
 */
public abstract class IndividualInspectionListBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView detailText;
    /**
     * Nothing in this class writes mInspection or mContext, so both stay null until other code
     * assigns them.
     */
    public Inspection mInspection;
    public Context mContext;
    public IndividualInspectionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     MaterialCardView cardView, RelativeLayout ratingView, TextView textView2, TextView textView,
                                     TextView nameText, TextView idText) {
        // ratingView is not kept.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        // The mapping is textView2 to titleText, textView to dateText, nameText to statusText and
        // idText to detailText.
        this.titleText = textView2;
        this.dateText = textView;
        this.statusText = nameText;
        this.detailText = idText;
    }

    /**
     * This is abstract, so each concrete binding decides how the value reaches the views.
     */
    public abstract void setInspection(Inspection Inspection);

    public abstract void setContext(Context Context);
}
