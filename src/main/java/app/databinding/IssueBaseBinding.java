/*
 * Declares a binding base that keeps three linear layouts from its constructor and exposes a
 * public click handler field. Storing the handler and attaching it to views is left to a subclass
 * through the abstract setClickHandler; nothing here attaches it to any view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class IssueBaseBinding extends ViewDataBinding {
    // Layouts
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    // Click Handler
    public View.OnClickListener clickHandler;

    public IssueBaseBinding(Object bindingComponent, View view, int localFieldCount,
                               LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout) {
        super(bindingComponent, view, localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
    }

    public abstract void setClickHandler(View.OnClickListener handler);
}
