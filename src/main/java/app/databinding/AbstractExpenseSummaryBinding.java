/*
 * Declares the typed handle for an expense summary row. It exposes a RelativeLayout container and
 * two text views, and it takes an ExpenseSummary through the abstract setSummary.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.model.ExpenseSummary;

public abstract class AbstractExpenseSummaryBinding extends ViewDataBinding {

    public ExpenseSummary mSummary;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;

    public AbstractExpenseSummaryBinding(Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull RelativeLayout root2, @NonNull TextView textFirst, @NonNull TextView textSecond
    ) {
        super(bindingComponent, root, localFieldCount);
        // Two different views are involved: ViewDataBinding receives the binding's root view,
        // while this field holds root2, the layout's own RelativeLayout.
        this.root = root2;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

    public abstract void setSummary(@Nullable ExpenseSummary Summary);
}
