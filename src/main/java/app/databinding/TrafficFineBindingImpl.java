/*
 * Concrete binding for a traffic fine card that fills eight text views from a TrafficFine model
 * and a Context. Each setter ORs its own dirty bit, 0x1 for context and 0x2 for trafficFine, and
 * requests a rebind; invalidateAll sets 0x4. executeBindings snapshots and clears the flags, then
 * runs two groups. The amount text depends on both variables and runs under mask 0x7. The other
 * texts and the driver row's visibility depend only on the fine and run under mask 0x6, so a
 * change to the context alone redoes only the amount.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.util.DateUtils;
import app.util.AppUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TrafficFineBindingImpl extends TrafficFineBinding  {

    // views
    public final androidx.cardview.widget.CardView mboundView0;

    public TrafficFineBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No id table is passed, so all nine slots, the card root and its eight text views, are
        // located through binding tags; the constructor clears those tags afterwards with
        // setTag(null).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }
    private TrafficFineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast is matched to a superclass parameter by position, not by slot number, so slot
        // 8 comes first and slot 1 last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.amountView.setTag(null);
        this.dateView.setTag(null);
        this.detailView.setTag(null);
        this.locationView.setTag(null);
        this.pointsView.setTag(null);
        this.statusView.setTag(null);
        this.titleView.setTag(null);
        this.vehicleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone is enough for a full pass, because 0x4 lies inside both the
                // 0x7 and the 0x6 masks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 15 maps to setContext and 89 to setTrafficFine, the same ids each setter passes to
        // notifyPropertyChanged; any other id returns false.
        if (15 == variableId) {
            setContext((android.content.Context) variable);
        }
        else if (89 == variableId) {
            setTrafficFine((com.oblavia.fleetroot.model.TrafficFine) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(android.content.Context Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setTrafficFine(com.oblavia.fleetroot.model.TrafficFine TrafficFine) {
        this.mTrafficFine = TrafficFine;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.content.Context context = mContext;
        double trafficFineFees = 0.0;
        com.oblavia.fleetroot.model.TrafficFine trafficFine = mTrafficFine;
        // The output date pattern is needed only when the fine-dependent block runs, so it is null
        // otherwise.
        java.lang.String stringParseDate = (dirtyFlags & 0x6L) != 0 ? "dd MMM yy HH:mm" : null;
        java.lang.String tollString = null;
        boolean tollStringNull = false;
        java.lang.String reformatDateLocaleTrafficFineDateStr = null;
        java.lang.String trafficFineDriverNameText = null;
        int trafficFineDriverNameVisibility = 0;
        java.lang.String trafficFineLocation = null;
        java.lang.String trafficFineReason = null;
        java.lang.String trafficFineOrgStr = null;
        java.lang.String trafficFineNo = null;
        java.lang.String trafficFinePlateNo = null;

        if ((dirtyFlags & 0x7L) != 0) {

                java.lang.String currencySuffix = AppUtils.getCurrencySuffix(context);
                // With a null fine the fee falls back to 0.0, giving "0.0". String.valueOf of a
                // double is never null, so a space is always appended: for fees of 150.0, concat
                // receives "150.0 " and the currency suffix.
                java.lang.String feesString = String.valueOf(trafficFine != null ? trafficFine.getFees() : trafficFineFees);
                // "<fees> <currency>"
                tollString = DateUtils.concat(feesString != null ? feesString.concat(" ") : null, currencySuffix);
                // This records whether concat returned null, which later selects the fixed
                // fallback text for the amount.
                tollStringNull = tollString == null;

            if ((dirtyFlags  & 0x7L) != 0) {
                if(tollStringNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                java.lang.String trafficFineDateStr = null;
                java.lang.String trafficFineDriverName = null;

                // With a null fine every field stays null, and textOrEmpty, reformatDateLocale and
                // concat are still called with those nulls.
                if(trafficFine != null) {
                    trafficFineReason = trafficFine.getReason();
                    trafficFineDateStr = trafficFine.getFineRecordedOn();
                    trafficFineLocation = trafficFine.getLocation();
                    trafficFineDriverName = trafficFine.getDriverName();
                    trafficFineOrgStr = trafficFine.getSource();
                    trafficFineNo = trafficFine.getFineNo();
                    trafficFinePlateNo = trafficFine.getPlateNo();
                }
                trafficFineReason = AppUtils.textOrEmpty(trafficFineReason);
                // The recorded-on string is parsed with the pattern yyyy-MM-dd'T'HH:mm:ss and
                // written back out with the dd MMM yy HH:mm pattern chosen above.
                reformatDateLocaleTrafficFineDateStr = DateUtils.reformatDateLocale(trafficFineDateStr,"yyyy-MM-dd'T'HH:mm:ss",stringParseDate);
                trafficFineLocation = AppUtils.textOrEmpty(trafficFineLocation);
                trafficFineDriverNameText = AppUtils.textOrEmpty(trafficFineDriverName);
                // The test uses the raw driver name, before textOrEmpty, so a name that is empty
                // but not null keeps the row visible.
                boolean trafficFineDriverNameNotNull = (trafficFineDriverName) != (null);
                trafficFineOrgStr = AppUtils.textOrEmpty(trafficFineOrgStr);
                trafficFineNo = DateUtils.concat("#", trafficFineNo);
                trafficFinePlateNo = AppUtils.textOrEmpty(trafficFinePlateNo);

            if ((dirtyFlags  & 0x6L) != 0) {
                if(trafficFineDriverNameNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // the driver row is hidden when no driver name is set
                trafficFineDriverNameVisibility = trafficFineDriverNameNotNull ? 0 : 8;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // fall back to the currency code alone
            if (tollStringNull) {
                tollString = "AED";
            }
        }
        else {
            tollString = null;
        }

        if ((dirtyFlags & 0x7L) != 0) {

                // The amount is rewritten even when only the context changed, because its mask
                // includes bit 0x1.
                TextViewBindingAdapter.setText(this.amountView, tollString);
        }
        // A change to the context alone leaves these fine-derived views untouched.
        if ((dirtyFlags & 0x6L) != 0) {

                TextViewBindingAdapter.setText(this.dateView, reformatDateLocaleTrafficFineDateStr);
                TextViewBindingAdapter.setText(this.detailView, trafficFineDriverNameText);
                this.detailView.setVisibility(trafficFineDriverNameVisibility);
                TextViewBindingAdapter.setText(this.locationView, trafficFineLocation);
                TextViewBindingAdapter.setText(this.pointsView, trafficFineReason);
                TextViewBindingAdapter.setText(this.statusView, trafficFineOrgStr);
                TextViewBindingAdapter.setText(this.titleView, trafficFineNo);
                TextViewBindingAdapter.setText(this.vehicleView, trafficFinePlateNo);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): trafficFine
        flag 2 (0x4L): null
        flag 3 (0x8L): tollString == null ? "AED" : tollString (false)
        flag 4 (0x10L): tollString == null ? "AED" : tollString (true)
        flag 5 (0x20L): trafficFine.driverName != null ? VISIBLE : GONE (false)
        flag 6 (0x40L): trafficFine.driverName != null ? VISIBLE : GONE (true)
    flag mapping end*/
}
