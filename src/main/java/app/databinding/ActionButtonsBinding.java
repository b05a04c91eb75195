/*
 * Binds a linear layout with three clickable containers so that a tap on any of them is passed to
 * one OnClickListener variable. The constructor maps the four views, creates three
 * BindingClickListener instances numbered 1 to 3 that call back into handleClick, and ends with
 * invalidateAll. invalidateAll sets bit 0x2 and requests a rebind, and executeBindings attaches
 * the three listeners only when that bit is set. setClickHandler just stores the handler and marks
 * bit 0x1, because handleClick reads the current handler at tap time.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.BindingClickListener;

public class ActionButtonsBinding extends ClickableBinding implements BindingClickListener.ClickHandler {
    
    public final android.widget.LinearLayout mboundView0;
    public final android.view.View.OnClickListener onClickListener3;
    public final android.view.View.OnClickListener onClickListener1;
    public final android.view.View.OnClickListener onClickListener2;
    
    /**
     * Starting at -1 sets every bit, so the binding counts as pending until invalidateAll in the
     * constructor replaces the value with 0x2.
     */
    public long mDirtyFlags = -1L;
    
    public ActionButtonsBinding(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 4, 
                null, null));
    }
    
    private ActionButtonsBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (LinearLayout) bindings[2],
            (LinearLayout) bindings[1]);
        // Each mapped view has its tag reset to null after mapBindings has located it.
        buttonContainer.setTag(null);
        leftContainer.setTag(null);
        rightContainer.setTag(null);
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView0.setTag(null);
        
        // Storing this object under the dataBinding tag id lets the library look the binding up
        // from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        
        // The numbers 1 to 3 come back as byId in handleClick; executeBindings wires 3 to
        // buttonContainer, 2 to leftContainer and 1 to rightContainer.
        this.onClickListener3 = new BindingClickListener(this, 3);
        this.onClickListener1 = new BindingClickListener(this, 1);
        this.onClickListener2 = new BindingClickListener(this, 2);
        
        invalidateAll();
    }
    
    @Override
    public void setClickHandler(android.view.View.OnClickListener clickHandler) {
        // The listeners never capture the handler, so a new value takes effect on the next tap
        // without re-attaching anything.
        this.clickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    
    @Override
    public final void handleClick(int byId, android.view.View viewArg) {
        // All three ids behave alike: the tapped view goes to the current handler, and while no
        // handler is set a tap does nothing.
        switch(byId) {
            case 1: {
                boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(viewArg);
                }
                break;
            }
            case 2: {
                boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(viewArg);
                }
                break;
            }
            case 3: {
                boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(viewArg);
                }
                break;
            }
        }
    }
    
    @Override
    public void executeBindings() {
        // Reading and clearing the flags under the lock means a setter running during this pass
        // marks bits for the next pass instead of having them lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        
        // The listeners are attached once, on the full rebind requested by invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            buttonContainer.setOnClickListener(onClickListener3);
            leftContainer.setOnClickListener(onClickListener2);
            rightContainer.setOnClickListener(onClickListener1);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment replaces any pending bits with the full-rebind bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean viewModelVariableSet = true;
        // 56 is the only id accepted; any other id returns false and changes nothing.
        if (56 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            viewModelVariableSet = false;
        }
        return viewModelVariableSet;
    }
}
