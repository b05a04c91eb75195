/*
 * Abstract base for an ID card binding. It holds the card view, its six text views, and the card
 * and search-query variables, and leaves the setters to subclasses, which mark dirty bits and
 * schedule rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.model.NewIDCard;

public abstract class IdCardBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView codeView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView remarkView;
    @NonNull
    public final TextView statusView;
    @Nullable
    public NewIDCard card;
    @Nullable
    public String searchQuery;

    /**
     * Views arrive in a fixed parameter order that subclass constructors must follow. The local
     * field count goes straight to the library base.
     */
    public IdCardBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, TextView remarkView, TextView labelView, TextView codeView, TextView dateView, TextView statusView, TextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.remarkView = remarkView;
        this.labelView = labelView;
        this.codeView = codeView;
        this.dateView = dateView;
        this.statusView = statusView;
        this.nameView = nameView;
    }

    public abstract void setCard(@Nullable NewIDCard newIDCard);

    public abstract void setSearchQuery(@Nullable String str);
}
