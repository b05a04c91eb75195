/*
 * Abstract data-binding base for a card layout. The constructor passes the root to ViewDataBinding
 * and keeps the card view in a public final field for callers.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {

    public final CardView card;

    public CardBinding(Object bindingComponent, View root, int localFieldCount, CardView card, ImageView icon, TextView title, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);

        this.card = card;

    }


}
