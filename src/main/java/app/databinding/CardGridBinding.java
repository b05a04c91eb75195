/*
 * Abstract binding for a grid of four card views. It keeps the cards passed to the constructor and
 * a dashboard fragment handler that subclasses set through setHandler.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import ixdabex.FleetDashboardFragment;

public abstract class CardGridBinding extends ViewDataBinding {
    // views
    public final CardView cardOne;
    public final CardView cardTwo;
    public final CardView cardThree;
    public final CardView cardFour;
    /**
     * The constructor does not set this, so it stays null until setHandler or a caller assigns it.
     */
    public FleetDashboardFragment mHandler;

    public CardGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardOne
        , CardView cardTwo
        , CardView cardThree
        , CardView cardFour) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
    }

    public abstract void setHandler(FleetDashboardFragment handler);
}
