/*
 * Abstract binding base for a toll entry layout that holds a Tolls value, a Context and seven text
 * views for name, amount, location, date, time, status and route. Subclasses implement the two
 * setters and the binding logic, and the constructor simply stores each view.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.model.Tolls;

public abstract class TollsBinding extends ViewDataBinding {
    /**
     * The toll to show, set through setTolls().
     */
    public Tolls mTolls;
    /**
     * A Context held by the binding, set through setContext().
     */
    public Context mContext;
    @NonNull
    public final TextView tvTollName;
    @NonNull
    public final TextView tvTollAmount;
    @NonNull
    public final TextView tvTollLocation;
    @NonNull
    public final TextView tvTollDate;
    @NonNull
    public final TextView tvTollTime;
    @NonNull
    public final TextView tvTollStatus;
    @NonNull
    public final TextView tvTollRoute;

    public TollsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTollName,
                           TextView tvTollAmount, TextView tvTollLocation, TextView tvTollDate, TextView tvTollTime,
                           TextView tvTollStatus, TextView tvTollRoute) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTollName = tvTollName;
        this.tvTollAmount = tvTollAmount;
        this.tvTollLocation = tvTollLocation;
        this.tvTollDate = tvTollDate;
        this.tvTollTime = tvTollTime;
        this.tvTollStatus = tvTollStatus;
        this.tvTollRoute = tvTollRoute;
    }

    /**
     * Null is allowed by the annotation; how views react is up to the subclass.
     */
    public abstract void setTolls(@Nullable Tolls tolls);

    /**
     * Null is allowed by the annotation.
     */
    public abstract void setContext(@Nullable Context context);
}
