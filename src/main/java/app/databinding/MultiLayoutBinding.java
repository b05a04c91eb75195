/*
 * Abstract data-binding base for a layout with main and sub sections. The constructor takes eleven
 * views but keeps only mainList, exposed as contentLayout, so the other ten are reachable only
 * through the root view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MultiLayoutBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public MultiLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 LinearLayout titleGroup, LinearLayout mainList, LinearLayout emptyGroup,
                                 LinearLayout subTitleGroup, LinearLayout subMainList, LinearLayout subEmptyGroup,
                                 TextView title, TextView messageText, TextView messageText1, TextView messageText2,
                                 TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = mainList;
    }
}
