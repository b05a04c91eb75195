/*
 * Wires three layouts to one shared click handler. mapBindings collects four views from the
 * layout, and the constructor gives slots 1 to 3 to the base class and keeps slot 0 as the root.
 * Each layout gets its own BindingClickListener with a source id, and handleClick sends every
 * source to the same clickHandler, passing the clicked view so the handler can tell them apart.
 * The listeners are attached on the first pass and after invalidateAll, while the handler is
 * looked up at click time.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.BindingClickListener;

public class ItemClickBinding extends IssueBaseBinding implements BindingClickListener.ClickHandler {

    public final LinearLayout rootLayout;

    /**
     * Source ids are 2 for firstLayout, 1 for secondLayout and 3 for thirdLayout, matching the
     * cases in handleClick.
     */
    public final View.OnClickListener secondClickListener;

    public final View.OnClickListener thirdClickListener;

    public final View.OnClickListener firstClickListener;

    public long dirtyFlags = -1;

    public ItemClickBinding(DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so the four slots are filled only from tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private ItemClickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[3]
            );
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.thirdLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.secondClickListener = new BindingClickListener(this, 1);
        this.thirdClickListener = new BindingClickListener(this, 3);
        this.firstClickListener = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setClickHandler(View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings: the handler is read on each click, so
            // changing it takes effect without rebinding any view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId,
                                  android.view.View callbackArg_0) {
        // All three cases do the same thing; a null handler makes the click a no-op.
        switch(sourceId) {
            case 1: {
                boolean ClickHandlerJavaLangObjectNull = false;
                // ClickHandler
                android.view.View.OnClickListener ClickHandler = clickHandler;

                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                boolean ClickHandlerJavaLangObjectNull = false;
                // ClickHandler
                android.view.View.OnClickListener ClickHandler = clickHandler;

                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                boolean ClickHandlerJavaLangObjectNull = false;
                // ClickHandler
                android.view.View.OnClickListener ClickHandler = clickHandler;

                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2, so the click listeners are attached on the first pass and
        // again after any later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstLayout.setOnClickListener(firstClickListener);
            this.secondLayout.setOnClickListener(secondClickListener);
            this.thirdLayout.setOnClickListener(thirdClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which drops a pending 0x1 bit that executeBindings does not
            // test anyway.
            dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 56 routes to setClickHandler; other ids return false.
        if (56 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
