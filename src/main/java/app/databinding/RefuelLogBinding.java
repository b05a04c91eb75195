/*
 * Exposes the date, litres and cost text views of one refuel log row and a RefuelLog variable
 * field. No setter is declared, and the root LinearLayout passed to the constructor is not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.model.RefuelLog;

public abstract class RefuelLogBinding extends ViewDataBinding {

    public final TextView tvDate;
    public final TextView tvLitres;
    public final TextView tvCost;
    // variables
    public RefuelLog mRefuelLog;

    public RefuelLogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout root, TextView tvDate, TextView tvLitres
        , TextView tvCost
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDate = tvDate;
        this.tvLitres = tvLitres;
        this.tvCost = tvCost;
    }
}
