/*
 * Binds an alert summary card. The setters store an alert type, a counts object and a click
 * handler; each sets its dirty bit (1, 2 and 4) and schedules a rebind, while invalidateAll sets
 * bit 8 for a full bind. executeBindings then pushes the icon, the count text and the label to the
 * views. A tap on the card goes through the click listener built in the constructor to
 * handleClick, which passes the current alert type to the handler.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callbacks2.ItemClickCallback;
import app.ui.listener.BindingClickListener;
import app.util.AppUtils;
import com.oblavia.fleetroot.model.AlertCounts;

public class AlertCountBinding extends AlertCountsBinding implements BindingClickListener.ClickHandler {
    public long mDirtyFlags = -1;
    /**
     * Built once in the constructor and attached to the card only on a full bind (bit 8). Later
     * variable changes therefore never replace the listener.
     */
    public final View.OnClickListener mCallback1;

    public AlertCountBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is passed, so all four slots are filled from the layout's binding tags, with
        // the card in slot 0. The constructor then clears each view's tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private AlertCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[0], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.alertCard.setTag(null);
        this.alertIcon.setTag(null);
        this.alertCountView.setTag(null);
        this.alertLabelView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each known variable id goes to its setter. An unknown id returns false so the caller
        // knows this layout has no such variable.
        if (38 == variableId) {
            setAlertType((Integer) variable);
        } else if (3 == variableId) {
            setAlertCounts((AlertCounts) variable);
        } else if (11 != variableId) {
            return false;
        } else {
            setHandler((ItemClickCallback) variable);
        }
        return true;
    }

    @Override
    public void setAlertType(int alertType2) {
        this.alertType = alertType2;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setAlertCounts(@Nullable AlertCounts alertCounts2) {
        this.alertCounts = alertCounts2;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable ItemClickCallback handler2) {
        this.handler = handler2;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void handleClick(int position, View view) {
        ItemClickCallback handler2 = this.handler;
        // The type is read at click time. A setAlertType call therefore takes effect on the next
        // tap, even though it causes no view update.
        int type = this.alertType;
        boolean handlerJavaLangObjectNull = handler2 != null;
        if (handlerJavaLangObjectNull) {
            handler2.onItemClick(view, type);
        }
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AlertCounts alert = this.alertCounts;
        // Mask 10 is bit 2 (counts changed) plus bit 8 (full bind). A change to the alert type or
        // handler alone leaves the icon and texts untouched.
        long dirtyFlags = j & 10;
        String countLabel = null;
        boolean showPlus = false;
        int count;
        int imageResource;
        String msg;
        if (dirtyFlags != 0) {
            String type;
            if (alert != null) {
                type = alert.getType();
                count = alert.getCount();
                imageResource = alert.getAlertImage();
            } else {
                type = null;
                imageResource = 0;
                count = 0;
            }
            msg = AppUtils.getAlertTypeLabel(type);
            // Counts above 100 show as "99+": 150 gives "99+", while exactly 100 still gives
            // "100".
            showPlus = count > 100;
            if (dirtyFlags != 0) {
                j |= showPlus ? 32 : 16;
            }
        } else {
            msg = null;
            imageResource = 0;
            count = 0;
        }
        // The same mask decides whether the count text is built here and whether the icon and both
        // texts are written below.
        long textFlags = 10 & j;
        if (textFlags != 0) {
            countLabel = String.valueOf(showPlus ? "99+" : (Object) Integer.valueOf(count));
        }
        if ((j & 8) != 0) {
            this.alertCard.setOnClickListener(this.mCallback1);
        }
        if (textFlags != 0) {
            this.alertIcon.setImageResource(imageResource);
            TextViewBindingAdapter.setText(this.alertCountView, countLabel);
            TextViewBindingAdapter.setText(this.alertLabelView, msg);
        }
    }
}
