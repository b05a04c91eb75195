/*
 * Fills a toll record card with an amount and currency suffix, a formatted recorded date, the
 * direction, driver name, gate location, transaction id and plate number. setTolls and setContext
 * store their value, set dirty bits 1 and 2 and request a rebind, while invalidateAll sets bit 4.
 * executeBindings rebuilds the amount text whenever any bit is set. It reads the other toll fields
 * only for bits 1 or 4, so a context change on its own rewrites just the amount.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.oblavia.fleetroot.model.Tolls;

import app.util.DateUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TollBinding extends TollsBinding {

    public TollBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No include or id table is passed, so all eight slots come from the layout's binding
        // tags: the root card at 0 and the seven TextViews at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private TollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[1]);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);

        this.tvTollName.setTag(null);
        this.tvTollAmount.setTag(null);
        this.tvTollLocation.setTag(null);
        this.tvTollDate.setTag(null);
        this.tvTollTime.setTag(null);
        this.tvTollStatus.setTag(null);
        this.tvTollRoute.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    public final CardView cardView;

    /**
     * Bit 1 is the tolls variable, bit 2 the context and bit 4 a full invalidation. The value -1
     * keeps all bits set until the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 87 and 15 match those sent by notifyPropertyChanged in setTolls and setContext; any
        // other id is rejected with false.
        if (87 == variableId) {
            setTolls((Tolls) variable);
        } else if (15 == variableId) {
            setContext((Context) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * @param context The context.
     */
    @Override
    public void setContext(@Nullable Context context) {
        this.mContext = context;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    /**
     * @param tolls The tolls.
     */
    @Override
    public void setTolls(@Nullable Tolls tolls) {
        this.mTolls = tolls;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(87);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String featuredLocation = null;
        String lgaStartDateBind = null;
        String idBind = null;
        String stateNameBind = null;
        String tollGateDirectionBind = null;
        int endDateVisibility = 0;
        String amountBind = null;
        String tollIssueDateMonthBind = null;
        double amount = 0;
        Context context = this.mContext;

        Tolls tolls = this.mTolls;
        String tollGateTrasactionIdBind = null;
        String tollGatePlateNumBind = null;
        String tollIssueDateBind = null;
        boolean featuredLocationNullFlag = false;
        boolean stateNameVisibilityFlag = false;

        // Mask 5 is the tolls bit or a full invalidation. The date pattern is set under the same
        // mask that later reads it, so it is never null when used.
        if ((dirtyFlags & 5L) != 0L) {//if start
            tollIssueDateMonthBind = "dd MMM yy HH:mm";

        }//if end

        if ((dirtyFlags & 7L) != 0L) {//if start

            if (tolls != null) {//if st
                amount = tolls.getAmount();
            }//if en

            // The amount text depends on both the toll and the context, which supplies the suffix,
            // and that is why it is rebuilt under mask 7.
            featuredLocation = app.util.AppUtils.getCurrencySuffix(context);

            // String.valueOf on the double gives text such as 12.5 or 0.0, so an amount of 12.5
            // becomes "12.5 " followed by the currency suffix. Without a toll the amount stays
            // 0.0.
            amountBind = String.valueOf(amount);
            featuredLocation = (amountBind != null ? amountBind.concat(" ") : null) + featuredLocation;

            featuredLocationNullFlag = featuredLocation == null;

            if ((dirtyFlags & 7L) != 0L) {//if st
                dirtyFlags |= featuredLocationNullFlag ? 64L : 32L;
            }//if en

            if ((dirtyFlags & 5L) != 0L) {//if st
                if (tolls != null) {//if st
                    tollGateTrasactionIdBind = tolls.getTransactionID();
                    tollIssueDateBind = tolls.getTollRecordedOn();
                    tollGatePlateNumBind = tolls.getPlateNo();
                    stateNameBind = tolls.getDriverName();
                    lgaStartDateBind = tolls.getTollGateLocation();
                    tollGateDirectionBind = tolls.getTollGateDirection();
                }//if en

                tollGateTrasactionIdBind = "#" + tollGateTrasactionIdBind;

                // The recorded timestamp is handed over with an input pattern of date, literal T
                // and seconds-precision time. The output pattern set above gives day, short month,
                // two-digit year, hours and minutes.
                idBind = DateUtils.reformatDateLocale(tollIssueDateBind, "yyyy-MM-dd'T'HH:mm:ss", tollIssueDateMonthBind);

                tollGatePlateNumBind = app.util.AppUtils.textOrEmpty(tollGatePlateNumBind);

                // Visibility is decided before textOrEmpty, so a null driver name hides the view
                // while a non-null name keeps it shown.
                stateNameVisibilityFlag = stateNameBind != null;

                stateNameBind = app.util.AppUtils.textOrEmpty(stateNameBind);

                lgaStartDateBind = app.util.AppUtils.textOrEmpty(lgaStartDateBind);

                tollGateDirectionBind = app.util.AppUtils.textOrEmpty(tollGateDirectionBind);

                if ((dirtyFlags & 5L) != 0L) {//if st
                    dirtyFlags |= stateNameVisibilityFlag ? 16L : 8L;
                }//if en

                endDateVisibility = stateNameVisibilityFlag ? View.VISIBLE : View.GONE;
            }//if en
        }//if end
        if ((dirtyFlags & 7L) != 0L) {//if start
            // default currency text when no amount text was built
            featuredLocation = featuredLocationNullFlag ? "AED" : featuredLocation;
        } else {
            featuredLocation = null;
        }//if end

        if ((dirtyFlags & 7L) != 0L) {//if start
            TextViewBindingAdapter.setText(this.tvTollName, featuredLocation);
        }//if end

        // Only toll changes or a full invalidation rewrite these six views. As wired here, the
        // formatted date goes to tvTollAmount and the driver name to tvTollDate.
        if ((dirtyFlags & 5L) != 0L) {//if start
            TextViewBindingAdapter.setText(this.tvTollAmount, idBind);
            TextViewBindingAdapter.setText(this.tvTollLocation, tollGateDirectionBind);
            TextViewBindingAdapter.setText(this.tvTollDate, stateNameBind);
            this.tvTollDate.setVisibility(endDateVisibility);
            TextViewBindingAdapter.setText(this.tvTollTime, lgaStartDateBind);
            TextViewBindingAdapter.setText(this.tvTollStatus, tollGateTrasactionIdBind);
            TextViewBindingAdapter.setText(this.tvTollRoute, tollGatePlateNumBind);
        }//if end
    }
}
