/*
 * Abstract base holding the card and the two text views of an issue layout, plus the Context and
 * Issue variables that a concrete binding fills through the two setters.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.oblavia.fleetroot.model.Issue;

public abstract class IssueCardBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardView;
    // views
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    // variables
    @Nullable
    public Context context;

    @Nullable
    public Issue issue;

    public IssueCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView cardView, LinearLayout itemViews, TextView statusText, TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields take views by position rather than by parameter name: subtitleView gets the
        // fourth view argument and titleView the third.
        this.cardView = cardView;
        this.subtitleView = titleView;
        this.titleView = statusText;
    }


    public abstract void setContext(@Nullable Context Context);

    public abstract void setIssue(@Nullable Issue Issue);

}
