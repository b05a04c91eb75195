/*
 * Binds the GPS track layout to a click handler: the handler given through setVariable or
 * setHandler becomes the click listener of the map-type row, and nothing else in the layout is
 * bound. setHandler and invalidateAll set dirty bits under the binding's lock and request a
 * rebind. executeBindings later swaps the bits to zero and applies the listener when either bit is
 * set. Because the constructor calls invalidateAll, the first pass binds the row even before a
 * handler exists, passing a null listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.GpsRecord;

import app.callbacks.LiveTrackingFragment;

/**
 * Binding for the GPS track layout. Its one bound expression hands the map-type row's clicks to the
 * handler.
 */
public class GpsTrackBinding extends DualViewBinding {

    /**
     * Maps layout view ids to slots of the array that mapBindings fills. Slots 1 and 2 go to the
     * superclass, slot 3 is the map-type row, and slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_traffic, 1);
        sViewsWithIds.put(R.id.bottomsheet, 2);
        sViewsWithIds.put(R.id.linearLiveMapType, 3);
    }
    public final CoordinatorLayout mboundView0;
    public final LinearLayout linearLiveMapType;

    public GpsTrackBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 4 covers slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private GpsTrackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (View) bindings[1]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.linearLiveMapType = (LinearLayout) bindings[3];
        // Stores this binding on the root under the dataBinding id, where the library looks it up
        // from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is a full rebind, 0x1 a new handler. hasPendingBindings reports true until
                // executeBindings clears them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true only for ids 33 and 11 (the handler); every other id reports false.
        if (33 == variableId) {
            GpsRecord gpsrecord = (GpsRecord) variable;
        }
        else if (11 == variableId) {
            setHandler((LiveTrackingFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 covers both bits, so either a new handler or a full invalidation rebinds the
        // listener. With flags 0x1, 0x1 & 0x3 = 1 and the row gets the new handler.
        if ((dirtyFlags & 0x3L) != 0) {
            this.linearLiveMapType.setOnClickListener(mHandler);
        }
    }

    @Override
    public void setHandler(LiveTrackingFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // The OR keeps a waiting full-rebind bit 0x2 set instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Id 11 is the same id that setVariable routes here.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
