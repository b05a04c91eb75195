/*
 * Declares the typed handle for a layout of dashboard cards and exposes only the enclosing
 * CardView to callers. The constructor receives the card together with the layout's icons, row
 * layouts and text views, forwards the binding component, root and observed-field count to
 * ViewDataBinding, and stores just the card. The class has no variables and no abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractDashboardCardsBinding extends ViewDataBinding {

    /**
     * Final and non-null, it is set once in the constructor from the caller's view.
     */
    @NonNull
    public final CardView card;

    public AbstractDashboardCardsBinding(Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull CardView card, @NonNull ImageView icFive, @NonNull ImageView icFour, @NonNull ImageView icNine, @NonNull ImageView icOne, @NonNull ImageView icSeven, @NonNull ImageView icSix, @NonNull ImageView icTen, @NonNull ImageView icThree, @NonNull RelativeLayout r10, @NonNull LinearLayout r7, @NonNull LinearLayout r4, @NonNull LinearLayout r2, @NonNull LinearLayout r6, @NonNull LinearLayout r5, @NonNull LinearLayout r3, @NonNull RelativeLayout r8, @NonNull RelativeLayout r9, @NonNull TextView total0, @NonNull TextView textFive, @NonNull TextView textFour, @NonNull TextView textNine, @NonNull TextView textOne, @NonNull TextView textSeven, @NonNull TextView textSix, @NonNull TextView textTen, @NonNull TextView textThree, @NonNull TextView textTwo, @NonNull TextView textEight, @NonNull TextView textEleven, @NonNull RelativeLayout r1
    ) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
    }
}
