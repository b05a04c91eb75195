/*
 * Defines the abstract binding base for a checklist row. It keeps a button and three text views
 * under role names and declares setters for a click listener and an InspectionItem.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.model.InspectionItem;

/**
 * btnAction becomes actionButton, and the three text views become title, subtitle and status in
 * argument order. clickListener and inspectionItem start null.
 */
public abstract class IndividualItemChecklistBinding extends ViewDataBinding {
    public IndividualItemChecklistBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAction, TextView textView, TextView textView2, TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = btnAction;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.statusText = textView3;
    }

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setInspectionItem(InspectionItem inspectionItem);

    /**
     * Nothing in this class writes clickListener or inspectionItem, so both change only through
     * subclasses or direct assignment.
     */
    public View.OnClickListener clickListener;

    public final Button actionButton;

    public final TextView statusText;

    public final TextView subtitleText;

    public final TextView titleText;

    public InspectionItem inspectionItem;
}
