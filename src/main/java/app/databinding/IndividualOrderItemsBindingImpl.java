/*
 * Fills one order row from an OrderItem. setOrderItem, or setVariable with id 50, stores the item,
 * sets dirty bit 0x1 and asks for a rebind. executeBindings later copies and clears the dirty bits
 * under the object lock and writes the quantity, price and name texts. The constructor finds the
 * views through mapBindings, clears their tags and calls invalidateAll, so the first pass always
 * runs with the full-rebind bit. The item is read once per pass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.OrderItem;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.AppUtils;

/**
 * Binds one OrderItem row. Bit 0x1 is the item and 0x2 a full rebind. Nothing is observed, so
 * edits to the item show only after setOrderItem or invalidateAll.
 */
public class IndividualOrderItemsBindingImpl extends OrderItemBinding  {

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x2 before
     * any pass. It is read and written only under synchronized(this).
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;
    public final TextView mboundView2;
    public final TextView mboundView3;

    public IndividualOrderItemsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With a null id map, all four views 0 to 3 are found through layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private IndividualOrderItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields are declared, so no object is registered for change
        // callbacks. Slot 1 goes to the superclass as nameText.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tags served only to locate views in mapBindings, so each is cleared once the
        // view is stored.
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.nameText.setTag(null);
        // Stores this binding on the root view so the root can be mapped back to it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1 bit, but 0x2 alone still passes the 0x3
                // mask in executeBindings, so no refresh is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each setter
            // call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 50 belongs to this layout. Any other id returns false.
        if (50 == variableId) {
            setOrderItem((OrderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderItem(OrderItem orderItem) {
        this.orderItem = orderItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 50 is announced before the rebind is queued.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets a
            // fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OrderItem orderItem = this.orderItem;
        // Either bit leads to the same work: a new item (0x1) or a full rebind (0x2) rewrites all
        // three texts.
        long orderItemDirty = dirtyFlags & 0x3L;
        String qtyText = null;
        String orderItemPriceText;
        String orderItemNameText;

        // A null item shows quantity 0.0 and price 0.0 through formatNumber, and a name from
        // toDisplayText(null).
        if (orderItemDirty != 0L) {
            double orderItemQty = 0.0;
            String orderItemItemName = null;
            double orderItemPrice;
            if (orderItem != null) {
                orderItemQty = orderItem.getQty();
                orderItemItemName = orderItem.getItemName();
                orderItemPrice = orderItem.getPrice();
            } else {
                orderItemPrice = 0.0;
            }
            String orderItemQtyText = AppUtils.formatNumber(orderItemQty);
            orderItemNameText = AppUtils.toDisplayText(orderItemItemName);
            orderItemPriceText = AppUtils.formatNumber(orderItemPrice);
            // The text is the qty string resource, then " - ", then the formatted quantity.
            qtyText = mboundView2.getResources().getString(R.string.qty) + " - " + orderItemQtyText;
        } else {
            orderItemNameText = null;
            orderItemPriceText = null;
        }
        // When neither bit is set, the texts stay null from above and no view is touched.
        if (orderItemDirty != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, qtyText);
            TextViewBindingAdapter.setText(this.mboundView3, orderItemPriceText);
            TextViewBindingAdapter.setText(this.nameText, orderItemNameText);
        }
    }
}
