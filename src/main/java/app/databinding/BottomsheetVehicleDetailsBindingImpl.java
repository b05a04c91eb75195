/*
 * Binds a bottom sheet of five clickable linear layouts plus a root layout, and sends every click
 * to one replaceable View.OnClickListener held in clickHandler. The constructor maps six views,
 * wraps this handler in five BindingClickListener instances with ids 1 to 5, and calls
 * invalidateAll. Its 0x2 bit makes executeBindings attach each wrapper to a layout. handleClick
 * reads clickHandler at click time, so setClickHandler changes the target without reattaching
 * anything. The dirty flags are shared between setters and the binding pass, and are always read
 * and written under the instance lock.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.BindingClickListener;

/**
 * Routes clicks from five layouts to the single clickHandler. Each layout gets its own listener
 * id, but every id ends in the same call.
 */
public class BottomsheetVehicleDetailsBindingImpl extends LinearLayoutsBinding implements BindingClickListener.ClickHandler {

    public final LinearLayout mboundViewLoadingRoot;
    /**
     * Created once in the constructor and never replaced. The number in a name does not match its
     * id: mCallback97 carries 3 and mCallback100 carries 1.
     */
    public final View.OnClickListener mCallback97;
    public final View.OnClickListener mCallback98;
    public final View.OnClickListener mCallback99;
    public final View.OnClickListener mCallback100;
    public final View.OnClickListener mCallback101;

    /**
     * The constructor's invalidateAll() replaces this with 0x2 before any binding pass runs.
     */
    public long mDirtyFlags = -1L;

    public BottomsheetVehicleDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots. Index 0 is the root layout and 1 to 5 are the clickable layouts; no include
        // layouts or id-only views are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private BottomsheetVehicleDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices are deliberately out of order. They must line up with the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[2]
        );
        // Clears the layout tags that mapBindings used to find these views, so no stale tag stays
        // on them.
        this.first.setTag(null);
        this.second.setTag(null);
        this.third.setTag(null);
        this.fourth.setTag(null);
        this.fifth.setTag(null);
        this.mboundViewLoadingRoot = (LinearLayout) bindings[0];
        this.mboundViewLoadingRoot.setTag(null);
        // Stores this binding on the root view under the library's dataBinding id, so it can be
        // fetched from that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback101 = new BindingClickListener(this, 5);
        this.mCallback97 = new BindingClickListener(this, 3);
        this.mCallback99 = new BindingClickListener(this, 4);
        this.mCallback100 = new BindingClickListener(this, 1);
        this.mCallback98 = new BindingClickListener(this, 2);
        // Sets bit 0x2 so the first binding pass attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // Bit 0x1 is never tested in executeBindings, so listeners are not reattached. The
            // handler is looked up when a click happens.
            mDirtyFlags |= 0x1L;
        }
        // 56 is the same variable id that setVariable accepts.
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Acts as a found flag. It becomes 1 only when the id is one of 1 to 5 and a handler is
        // set.
        int v = 0;
        // Read once so the null check and the call use the same reference.
        View.OnClickListener clickHandler = this.clickHandler;
        switch (sourceId) {
            case 1: {
                v |= clickHandler != null ? 1 : 0;
                break;
            }
            case 2: {
                v |= clickHandler != null ? 1 : 0;
                break;
            }
            case 3: {
                v |= clickHandler != null ? 1 : 0;
                break;
            }
            case 4: {
                v |= clickHandler != null ? 1 : 0;
                break;
            }
            case 5: {
                v |= clickHandler != null ? 1 : 0;
                break;
            }
        }
        // v stays 0 when clickHandler is null or sourceId is outside 1 to 5. The click is then
        // dropped.
        if (v == 0) {
            return;
        }
        // Every known id reaches the same listener with the clicked view. The handler can tell the
        // layouts apart only by that view.
        clickHandler.onClick(callbackArg_0);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are swapped and cleared under the lock. A change that arrives during the pass sets
        // fresh bits and triggers another rebind.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Runs only after a full invalidation. For example, first gets mCallback99, so its
        // click calls handleClick(4, view).
        if ((dirtyFlags & 0x2L) != 0) {
            this.first.setOnClickListener(mCallback99);
            this.second.setOnClickListener(mCallback100);
            this.third.setOnClickListener(mCallback101);
            this.fourth.setOnClickListener(mCallback97);
            this.fifth.setOnClickListener(mCallback98);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit reports pending work, including 0x1 from setClickHandler, which
        // executeBindings never acts on.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops a pending 0x1, but that bit has no effect in executeBindings,
            // so no work is lost.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so every change is ignored
        // and returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 56 is the only variable id handled here; any other id returns false and changes nothing.
        // A value that is not a View.OnClickListener throws ClassCastException in the cast.
        if (56 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
