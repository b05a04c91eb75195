/*
 * Binds a route point, its task, its delivery-proof settings and an item adapter onto one inflated
 * layout through the Android data binding library. Each setter stores its input, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings then snapshots and clears the flags and
 * recomputes only the values whose input bits are set. It writes the texts, colours, visibilities,
 * the item adapter and a decoded signature bitmap into views that the constructor took from
 * mapBindings. During a pass it records which side of each condition was taken as extra flag bits,
 * and later sections test those bits to decide what else to compute. Clicks on five views all go
 * through handleClick to the current mClickHandler.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.AddressDetail;
import com.oblavia.fleetroot.model.Attachment;
import com.oblavia.fleetroot.model.Contact;
import com.oblavia.fleetroot.model.DeliveryMode;
import com.oblavia.fleetroot.model.DeliveryProof;
import com.oblavia.fleetroot.model.DeliveryTimestamp;
import com.oblavia.fleetroot.model.DriverLocationProof;
import com.oblavia.fleetroot.model.NoteProof;
import com.oblavia.fleetroot.model.Order;
import com.oblavia.fleetroot.model.PhotoProof;
import com.oblavia.fleetroot.model.RoutePoint;
import com.oblavia.fleetroot.model.RoutePointInfo;
import com.oblavia.fleetroot.model.SignatureProof;
import com.oblavia.fleetroot.model.Task;
import com.oblavia.fleetroot.model.TaskTrackingStatus;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.adapter.OrderItemAdapter;
import app.ui.listener.BindingClickListener;
import app.util.AppUtils;
import app.util.FleetDisplayUtils;

public class RoutePointBinding extends RoutePointItemBinding implements BindingClickListener.ClickHandler {

    /**
     * Lets mapBindings place the views found by their layout id, rather than by a binding tag, at
     * the fixed indices 50 to 56 of the bindings array. The static block below fills it once.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flags: bit 0 driverInfo, 1 deliveryProof, 3 clickHandler, 4 task, 5 routePoint, 7 invalidate all
    public long mDirtyFlags = -1L;
    /**
     * Second flag word. Setters never touch it and invalidateAll sets it to zero, so each
     * executeBindings pass starts it at zero. The pass uses its local copy only to collect
     * branch-outcome bits, such as 0x1 for an actual end being present or 0x80000000 for a
     * delivery location being present.
     */
    public long mDirtyFlagsExt = -1L;
    // views
    public final RelativeLayout mboundView0;
    /**
     * These views are reached by the index in their names. Each is written only by
     * executeBindings, inside the block whose mask covers the input it shows. For example,
     * mboundView14 and mboundView19 are written only when bit 0x1 or 0x80 is set.
     */
    public final MaterialCardView mboundView14;
    public final TextView mboundView15;
    public final RelativeLayout mboundView17;
    public final TextView mboundView18;
    public final TextView mboundView19;
    public final TextView mboundView20;
    public final TextView mboundView21;
    public final RelativeLayout mboundView22;
    public final LinearLayout mboundView23;
    public final View mboundView24;
    public final RelativeLayout mboundView25;
    public final View mboundView27;
    public final RelativeLayout mboundView28;
    public final TextView mboundView30;
    public final View mboundView32;
    public final RelativeLayout mboundView33;
    public final View mboundView37;
    public final RelativeLayout mboundView38;
    public final LinearLayout mboundView40;
    public final View mboundView42;
    public final RelativeLayout mboundView43;
    public final TextView mboundView45;
    public final View mboundView46;
    public final RelativeLayout mboundView47;
    public final TextView mboundView49;
    public final TextView mboundView7;
    public final TextView mboundView8;
    // listeners
    public final View.OnClickListener mCallbackOnAttach;
    /**
     * Each of the five listeners carries its own source id, but handleClick sends every id to the
     * same mClickHandler. The handler can tell the clicks apart only by the View argument it
     * receives.
     */
    public final View.OnClickListener mCallbackOnDetach;
    public final View.OnClickListener mCallbackOnCall;
    public final View.OnClickListener mCallbackOnNavigate;
    public final View.OnClickListener mCallbackOnMenu;

    static {
        // Indices 50 to 56 lie past the 0 to 49 indices used for the other views. Together they
        // fill the 57-slot array that the public constructor asks mapBindings to build.
        sViewsWithIds.put(R.id.tvETAL, 50);
        sViewsWithIds.put(R.id.tvHaltTimeL, 51);
        sViewsWithIds.put(R.id.tvCustomerL, 52);
        sViewsWithIds.put(R.id.tvDestinationL, 53);
        sViewsWithIds.put(R.id.ivCopy, 54);
        sViewsWithIds.put(R.id.tvDeliveryModeL, 55);
        sViewsWithIds.put(R.id.ivPhoto, 56);
    }

    /**
     * Builds the 57-slot view array from root, using sViewsWithIds for slots 50 to 56, and hands
     * it to the private constructor, which takes its views from that array.
     */
    public RoutePointBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, null, sViewsWithIds));
    }

    /**
     * Passes 29 views from the array to the superclass, then stores the remaining indexed views in
     * the mboundView fields and creates the click listeners.
     */
    private RoutePointBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match both the superclass parameter order and the view type at each
        // index; a mismatch fails with ClassCastException when the binding is built. The 0 is the
        // count of observed fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (MaterialCardView) bindings[35]
            , (ImageView) bindings[10]
            , (ImageView) bindings[54]
            , (ImageView) bindings[12]
            , (ImageView) bindings[56]
            , (ImageView) bindings[41]
            , (RecyclerView) bindings[16]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[34]
            , (TextView) bindings[52]
            , (TextView) bindings[9]
            , (TextView) bindings[44]
            , (TextView) bindings[26]
            , (TextView) bindings[55]
            , (TextView) bindings[48]
            , (TextView) bindings[53]
            , (TextView) bindings[50]
            , (TextView) bindings[51]
            , (TextView) bindings[29]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[39]
            , (TextView) bindings[1]
            , (Button) bindings[36]
            , (Button) bindings[31]
            );
        // Each captured view's tag is reset to null once the view is held by a field.
        this.label14.setTag(null);
        this.cardView.setTag(null);
        this.photoView1.setTag(null);
        this.photoView2.setTag(null);
        this.photoView4.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (MaterialCardView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (RelativeLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (RelativeLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (View) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (RelativeLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (View) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (RelativeLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView30 = (TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView32 = (View) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (RelativeLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView37 = (View) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (RelativeLayout) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView40 = (LinearLayout) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView42 = (View) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (RelativeLayout) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView45 = (TextView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (View) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (RelativeLayout) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView49 = (TextView) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.photoList.setTag(null);
        this.label12.setTag(null);
        this.label2.setTag(null);
        this.label5.setTag(null);
        this.label1.setTag(null);
        this.label10.setTag(null);
        this.label3.setTag(null);
        this.label7.setTag(null);
        this.label4.setTag(null);
        this.label6.setTag(null);
        this.label8.setTag(null);
        this.label9.setTag(null);
        this.label11.setTag(null);
        this.label13.setTag(null);
        this.titleText.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        // Stores this binding on the root view under the data binding library's id, which is how
        // the library finds the existing binding for an inflated view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallbackOnAttach = new BindingClickListener(this, 5);
        // The integers given to BindingClickListener come back to handleClick as source ids. In
        // executeBindings, primaryButton gets 5, secondaryButton 4, photoView1 2, photoView2 3 and
        // label3 1.
        mCallbackOnDetach = new BindingClickListener(this, 4);
        mCallbackOnCall = new BindingClickListener(this, 2);
        mCallbackOnNavigate = new BindingClickListener(this, 3);
        mCallbackOnMenu = new BindingClickListener(this, 1);
        // Sets the full-invalidation bit, so the first pass fills every view and attaches the
        // listeners created above.
        invalidateAll();
    }

    /**
     * Replaces the flags instead of ORing into them. Bit 0x80 alone is enough because every input
     * mask in executeBindings includes it. The extension word is cleared because it only holds
     * per-pass branch bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
                mDirtyFlagsExt = 0x0L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while either flag word is non-zero. executeBindings clears both words,
     * so this turns false after a pass unless a setter runs in the meantime.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0 || mDirtyFlagsExt != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a variable id to its typed setter. Ids 38 and 1 are accepted and return true without
     * storing anything, and any unknown id returns false. An object of the wrong type for a known
     * id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (63 == variableId) {
                setDriverInfo((OrderItemAdapter) variable);
            }
            else if (20 == variableId) {
                setDeliveryProof((DeliveryProof) variable);
            }
            else if (38 == variableId) {
                ((Integer) variable).intValue();
            }
            else if (11 == variableId) {
                setClickHandler((View.OnClickListener) variable);
            }
            else if (84 == variableId) {
                setTask((Task) variable);
            }
            else if (74 == variableId) {
                setRoutePoint((RoutePoint) variable);
            }
            else if (1 == variableId) {
                ArrayAdapter adapterArray = (ArrayAdapter) variable;
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Stores the handler and sets bit 0x8, but no block in executeBindings tests that bit. The new
     * handler takes effect because handleClick reads mClickHandler on every click.
     * notifyPropertyChanged tells observers of this binding about the change, and requestRebind
     * schedules the next pass.
     */
    @Override
    public void setClickHandler(View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Bit 0x1 feeds the 0x81 block, which reattaches the adapter to photoList and refreshes the
     * item-card visibility and the total.
     */
    @Override
    public void setDriverInfo(OrderItemAdapter DriverInfo) {
        this.mDriverInfo = DriverInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    /**
     * Bit 0x2 drives every proof mask (0x82). Passing null makes every proof kind count as
     * disabled, which sets every proof section and the proofs container gone.
     */
    @Override
    public void setDeliveryProof(DeliveryProof DeliveryProof) {
        this.mDeliveryProof = DeliveryProof;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Bit 0x10 refreshes the tracking row (mask 0x90) and the title (mask 0xb0). The title falls
     * back to the task name when the contact has no note.
     */
    @Override
    public void setTask(Task Task) {
        this.mTask = Task;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    /**
     * Bit 0x20 feeds mask 0xa0, which covers nearly every text, colour and visibility in the
     * layout. Setting a route point recomputes all of them in one pass.
     */
    @Override
    public void setRoutePoint(RoutePoint RoutePoint) {
        this.mRoutePoint = RoutePoint;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so a change made inside an already bound object does
     * not refresh the views. The matching setter must be called again for the views to update.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs when a rebind requested by a setter comes due. Block masks are 0x81 for driver info,
     * 0x82 for proof, 0x90 for task, 0xa0 for route point and 0xb0 for task or route point, and
     * each includes the full-invalidation bit 0x80. Values are computed first and views are
     * written at the end.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        long dirtyFlagsExt;
        // Taking and clearing both words under the lock means a setter that runs during this pass
        // marks its bit for the next pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlagsExt = mDirtyFlagsExt;
            mDirtyFlagsExt = 0L;
        }
        // Inputs are read into locals once, so the whole pass works on one set of objects even if
        // a setter replaces a field midway.
        OrderItemAdapter driverInfo = mDriverInfo;
        DeliveryProof deliveryProof = mDeliveryProof;
        Task task = mTask;
        RoutePoint routePoint = mRoutePoint;
        // The items section runs on bit 0x1 or 0x80. A null adapter counts as 0 items and a 0.0
        // total, so mboundView14 is set gone and mboundView19 gets roundOff(0.0). With 3 items,
        // mboundView14 is visible.
        long driverInfoDirty = dirtyFlags & 0x81L;
        int goneVisibility = 8;
        int itemsVisibility;
        String itemsTotalText;
        if (driverInfoDirty != 0L) {
            int itemCount;
            double itemsTotal;
            if (driverInfo != null) {
                itemCount = driverInfo.getItemCount();
                itemsTotal = driverInfo.getTotalPrice();
            } else {
                itemCount = 0;
                itemsTotal = 0.0;
            }
            int hasItems;
            if (itemCount != 0) {
                hasItems = 1;
            } else {
                hasItems = 0;
            }
            itemsTotalText = AppUtils.roundOff(itemsTotal);
            if (driverInfoDirty != 0L) {
                dirtyFlagsExt |= hasItems != 0 ? 512L : 256L;
            }
            if (hasItems != 0) {
                itemsVisibility = 0;
            } else {
                itemsVisibility = 8;
            }
        } else {
            itemsVisibility = 0;
            itemsTotalText = null;
        }
        String timeFormat;
        // Both uses of timeFormat sit inside blocks with the same 0xa0 mask, so the null branch
        // never reaches a formatter.
        if ((dirtyFlags & 0xa0L) != 0L) {
            timeFormat = "hh:mm a";
        } else {
            timeFormat = null;
        }
        // A proof kind counts as enabled only when deliveryProof and that kind's object are
        // non-null and isEnabled() returns true. Any missing link gives false.
        long proofDirty = dirtyFlags & 0x82L;
        boolean photoEnabled;
        boolean noteEnabled;
        boolean signatureEnabled;
        boolean deliveryModeEnabled;
        int noteMissingVisibility;
        int locationMissingVisibility;
        int noteVisibility;
        int locationVisibility;
        int timestampVisibility;
        int timestampMissingVisibility;
        int deliveryModeVisibility;
        int photoVisibility;
        int signatureVisibility;
        if (proofDirty != 0L) {
            DeliveryTimestamp deliveryTimestampProof;
            PhotoProof photoProof;
            NoteProof noteProof;
            SignatureProof signatureProof;
            DeliveryMode deliveryMode;
            DriverLocationProof driverLocationProof;
            if (deliveryProof != null) {
                photoProof = deliveryProof.getPhotoProof();
                noteProof = deliveryProof.getNoteProof();
                signatureProof = deliveryProof.getSignatureProof();
                deliveryMode = deliveryProof.getDeliveryMode();
                driverLocationProof = deliveryProof.getDriverLocationProof();
                deliveryTimestampProof = deliveryProof.getDeliveryTimestamp();
            } else {
                deliveryTimestampProof = null;
                photoProof = null;
                noteProof = null;
                signatureProof = null;
                deliveryMode = null;
                driverLocationProof = null;
            }
            if (photoProof != null) {
                photoEnabled = photoProof.isEnabled();
            } else {
                photoEnabled = false;
            }
            if (noteProof != null) {
                noteEnabled = noteProof.isEnabled();
            } else {
                noteEnabled = false;
            }
            if (signatureProof != null) {
                signatureEnabled = signatureProof.isEnabled();
            } else {
                signatureEnabled = false;
            }
            if (deliveryMode != null) {
                deliveryModeEnabled = deliveryMode.isEnabled();
            } else {
                deliveryModeEnabled = false;
            }
            if (proofDirty != 0L) {
                dirtyFlagsExt |= deliveryModeEnabled ? 2199023255552L : 1099511627776L;
            }
            boolean locationEnabled;
            if (driverLocationProof != null) {
                locationEnabled = driverLocationProof.isEnabled();
            } else {
                locationEnabled = false;
            }
            boolean timestampEnabled;
            if (deliveryTimestampProof != null) {
                timestampEnabled = deliveryTimestampProof.isEnabled();
            } else {
                timestampEnabled = false;
            }
            boolean photoShown = ViewDataBinding.safeUnbox(photoEnabled);
            boolean noteDisabled = !noteEnabled;
            boolean noteShown = ViewDataBinding.safeUnbox(noteEnabled);
            boolean signatureShown = ViewDataBinding.safeUnbox(signatureEnabled);
            boolean deliveryModeShown = ViewDataBinding.safeUnbox(deliveryModeEnabled);
            boolean locationShown = ViewDataBinding.safeUnbox(locationEnabled);
            boolean locationDisabled = !locationEnabled;
            boolean timestampShown = ViewDataBinding.safeUnbox(timestampEnabled);
            boolean timestampDisabled = !timestampEnabled;
            if (proofDirty != 0L) {
                dirtyFlags |= photoShown ? 144115188075855872L : 72057594037927936L;
            }
            if ((dirtyFlags & 0x82L) != 0L) {
                dirtyFlags |= noteShown ? 33554432L : 16777216L;
            }
            long signatureDirty = dirtyFlags & 0x82L;
            if (signatureDirty != 0L) {
                if (signatureShown) {
                    dirtyFlagsExt |= 0x200000000L;
                } else {
                    dirtyFlagsExt |= 0x100000000L;
                }
            }
            if (signatureDirty != 0L) {
                dirtyFlags |= deliveryModeShown ? 34359738368L : 17179869184L;
            }
            if ((dirtyFlags & 0x82L) != 0L) {
                dirtyFlags |= locationShown ? 35184372088832L : 17592186044416L;
            }
            long timestampDirty = dirtyFlags & 0x82L;
            if (timestampDirty != 0L) {
                dirtyFlagsExt |= timestampShown ? 2048L : 1024L;
            }
            // Visibility values follow android.view.View, where 0 is VISIBLE and 8 is GONE. A
            // disabled proof kind therefore hides its views and frees their layout space.
            photoVisibility = photoShown ? 0 : 8;
            boolean noteHidden = ViewDataBinding.safeUnbox(noteDisabled);
            noteVisibility = noteShown ? 0 : 8;
            signatureVisibility = signatureShown ? 0 : 8;
            deliveryModeVisibility = deliveryModeShown ? 0 : 8;
            locationVisibility = locationShown ? 0 : 8;
            boolean locationHidden = ViewDataBinding.safeUnbox(locationDisabled);
            timestampVisibility = timestampShown ? 0 : 8;
            boolean timestampHidden = ViewDataBinding.safeUnbox(timestampDisabled);
            if (timestampDirty != 0L) {
                dirtyFlags |= noteHidden ? 8388608L : 4194304L;
            }
            long hiddenDirty = dirtyFlags & 0x82L;
            if (hiddenDirty != 0L) {
                dirtyFlagsExt |= locationHidden ? 562949953421312L : 281474976710656L;
            }
            if (hiddenDirty != 0L) {
                dirtyFlagsExt |= timestampHidden ? 35184372088832L : 17592186044416L;
            }
            // noteHidden is the negation of noteEnabled, so noteMissingVisibility is 0 exactly
            // when the note proof is enabled, the same as noteVisibility. mboundView27 and
            // mboundView28 therefore show and hide together, and the same holds for the location
            // views (42 and 43) and the timestamp views (46 and 47).
            noteMissingVisibility = noteHidden ? 8 : 0;
            locationMissingVisibility = locationHidden ? 8 : 0;
            if (timestampHidden) {
                timestampMissingVisibility = 8;
            } else {
                timestampMissingVisibility = 0;
            }
        } else {
            timestampMissingVisibility = 0;
            photoEnabled = false;
            noteEnabled = false;
            signatureEnabled = false;
            deliveryModeEnabled = false;
            noteMissingVisibility = 0;
            locationMissingVisibility = 0;
            photoVisibility = 0;
            noteVisibility = 0;
            signatureVisibility = 0;
            deliveryModeVisibility = 0;
            locationVisibility = 0;
            timestampVisibility = 0;
        }
        // mboundView22 shows only when the task's tracking status code is greater than 1. A status
        // of 2 shows it, while 1, 0, a null task or a null status hides it.
        long taskDirty = dirtyFlags & 0x90L;
        int trackingVisibility;
        if (taskDirty != 0L) {
            TaskTrackingStatus trackingStatus;
            if (task != null) {
                trackingStatus = task.getTrackingStatus();
            } else {
                trackingStatus = null;
            }
            int tracked;
            if ((trackingStatus != null ? trackingStatus.getStatus() : 0) > 1) {
                tracked = 1;
            } else {
                tracked = 0;
            }
            if (taskDirty != 0L) {
                dirtyFlags |= tracked != 0 ? 576460752303423488L : 288230376151711744L;
            }
            if (tracked == 0) {
                trackingVisibility = 8;
            } else {
                trackingVisibility = 0;
            }
        } else {
            trackingVisibility = 0;
        }
        long statusShownFlag = 8796093022208L;
        String expStartTime;
        String actualEndTime;
        String actualStartTime;
        int paymentModeVisibility;
        Bitmap signatureBitmap;
        int noteMissing;
        String orderType;
        String note;
        int signatureLabelColor;
        Attachment photo;
        AddressDetail deliveryLocation;
        boolean hasDriverNote;
        int driverNoteMissing;
        int hasDeliveryTimestamp;
        boolean hasActualEnd;
        int actualEndMissing;
        int hasDeliveryLocation;
        String poiName;
        int actualStartMissing;
        int hasActualStart;
        String orderIdText;
        int actualEndVisibility;
        String etaMinutesText;
        String expStartTimeText;
        int signatureImageVisibility;
        int driverNoteVisibility;
        int nameMissing;
        int hasPhotoData;
        int driverNoteLabelColor;
        String paymentMode;
        String driverNote;
        String name;
        String totalAmountText;
        int serviceTimeVisibility;
        int actualStartVisibility;
        String deliveryTimestamp;
        // Runs when the task or the route point changed. The inner 0xa0 section skips the
        // route-point fields when only the task changed, but the contact note further down is
        // still read because the title needs it.
        if ((dirtyFlags & 0xb0L) != 0L) {
            long routeDirty = dirtyFlags & 0xa0L;
            if (routeDirty != 0L) {
                String expEndTime;
                Attachment signature;
                // A null route point leaves every field null. Downstream this hides the
                // actual-time, note, photo and signature rows and turns the driver-note text into
                // " - ".
                if (routePoint != null) {
                    signature = routePoint.getSignature();
                    expEndTime = routePoint.getExpEndTime();
                    poiName = routePoint.getPOIName();
                    driverNote = routePoint.getDriverNote();
                    deliveryTimestamp = routePoint.getDeliveryTimestamp();
                    actualEndTime = routePoint.getActualEndTime();
                    photo = routePoint.getPhoto();
                    deliveryLocation = routePoint.getDeliveryLocation();
                    expStartTime = routePoint.getExpStartTime();
                    actualStartTime = routePoint.getActualStartTime();
                } else {
                    expStartTime = null;
                    actualStartTime = null;
                    expEndTime = null;
                    signature = null;
                    poiName = null;
                    driverNote = null;
                    deliveryTimestamp = null;
                    actualEndTime = null;
                    photo = null;
                    deliveryLocation = null;
                }
                String signatureData;
                if (signature != null) {
                    signatureData = signature.getAttachmentData();
                } else {
                    signatureData = null;
                }
                if (driverNote != null) {
                    hasDriverNote = true;
                } else {
                    hasDriverNote = false;
                }
                if (driverNote == null) {
                    driverNoteMissing = 1;
                } else {
                    driverNoteMissing = 0;
                }
                if (deliveryTimestamp != null) {
                    hasDeliveryTimestamp = 1;
                } else {
                    hasDeliveryTimestamp = 0;
                }
                if (actualEndTime != null) {
                    hasActualEnd = true;
                } else {
                    hasActualEnd = false;
                }
                if (actualEndTime == null) {
                    actualEndMissing = 1;
                } else {
                    actualEndMissing = 0;
                }
                if (deliveryLocation != null) {
                    hasDeliveryLocation = 1;
                } else {
                    hasDeliveryLocation = 0;
                }
                // mboundView7 gets the expected start in the "hh:mm a" pattern whether or not an
                // actual start exists. label5 separately carries the start time chosen further
                // down.
                expStartTimeText = FleetDisplayUtils.formatDateWithPattern(expStartTime, timeFormat);
                if (actualStartTime == null) {
                    actualStartMissing = 1;
                } else {
                    actualStartMissing = 0;
                }
                if (actualStartTime != null) {
                    hasActualStart = 1;
                } else {
                    hasActualStart = 0;
                }
                // The text for mboundView8 is the minutes from the actual start to the expected
                // end with a " mins" suffix, so a result of 25 becomes "25 mins".
                int etaMinutes = AppUtils.minutesBetween(actualStartTime, expEndTime);
                if (routeDirty != 0L) {
                    long noteFlag;
                    if (hasDriverNote) {
                        dirtyFlags |= 0x200L;
                        noteFlag = 33554432L;
                    } else {
                        dirtyFlags |= 0x100L;
                        noteFlag = 16777216L;
                    }
                    dirtyFlagsExt |= noteFlag;
                }
                long noteDirty = dirtyFlags & 0xa0L;
                if (noteDirty != 0L) {
                    dirtyFlagsExt |= driverNoteMissing != 0 ? 34359738368L : 17179869184L;
                }
                // Exactly one of 0x200000000 (timestamp present) and 0x100000000 (timestamp
                // absent) is set. Further down, the first causes the delivery timestamp to be
                // formatted and the second causes formatCurrentDate to be called for mboundView49.
                if (noteDirty != 0L) {
                    if (hasDeliveryTimestamp != 0) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0xa0L) != 0L) {
                    long actualEndFlag;
                    if (hasActualEnd) {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x20000000000L;
                        actualEndFlag = 8192L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x10000000000L;
                        actualEndFlag = 4096L;
                    }
                    dirtyFlagsExt |= actualEndFlag;
                }
                long actualEndDirty = dirtyFlags & 0xa0L;
                // Ext bit 0x2 (no actual end) later selects routePoint.getServiceTime(), and ext
                // bit 0x1 (actual end present) selects the measured start-to-end duration.
                if (actualEndDirty != 0L) {
                    long flags;
                    long flag;
                    if (actualEndMissing != 0) {
                        flags = dirtyFlagsExt | 2L;
                        flag = 128L;
                    } else {
                        flags = dirtyFlagsExt | 1L;
                        flag = 64L;
                    }
                    dirtyFlagsExt = flags | flag;
                }
                // Ext bit 0x80000000 and main bit 0x80000000000 are set only when a delivery
                // location exists; they gate the latitude read and the address read below.
                if (actualEndDirty != 0L) {
                    if (hasDeliveryLocation != 0) {
                        dirtyFlags |= 0x80000000000L;
                        dirtyFlagsExt |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                        dirtyFlagsExt |= 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0xa0L) != 0L) {
                    long flags;
                    long flag;
                    // A present actual start sets 0x4000000000000, which enables the on-time
                    // colour check for label5 further down. Without an actual start, that check is
                    // skipped and label5 falls back to gray_600.
                    if (actualStartMissing != 0) {
                        flags = dirtyFlags | 0x20000000L | 0x2000000000000L;
                        flag = 2251799813685248L;
                    } else {
                        flags = dirtyFlags | 0x10000000L | 0x1000000000000L;
                        flag = 1125899906842624L;
                    }
                    dirtyFlags = flags | flag;
                }
                if ((dirtyFlags & 0xa0L) != 0L) {
                    long flags;
                    long flag;
                    if (hasActualStart != 0) {
                        flags = dirtyFlags | 0x8000000L;
                        flag = 36028797018963968L;
                    } else {
                        flags = dirtyFlags | 0x4000000L;
                        flag = 18014398509481984L;
                    }
                    dirtyFlags = flags | flag;
                }
                String photoData;
                if (photo != null) {
                    photoData = photo.getAttachmentData();
                } else {
                    photoData = null;
                }
                // AppUtils.decodeImage turns the signature attachment string into the bitmap shown
                // by photoView4. When there is no signature data, mboundView40 is set gone.
                signatureBitmap = AppUtils.decodeImage(signatureData, photoView4);
                int hasSignatureData;
                if (signatureData != null) {
                    hasSignatureData = 1;
                } else {
                    hasSignatureData = 0;
                }
                // Computed before hasDriverNote is reused further down as the button condition, so
                // this visibility reflects only whether a driver note exists.
                if (hasDriverNote) {
                    driverNoteVisibility = 0;
                } else {
                    driverNoteVisibility = 8;
                }
                TextView noteLabelView;
                int noteLabelColorRes;
                if (hasDriverNote) {
                    noteLabelView = label8;
                    noteLabelColorRes = R.color.gray_600;
                } else {
                    noteLabelView = label8;
                    noteLabelColorRes = R.color.gray_400;
                }
                // Label colours use gray_600 when their field has data and gray_400 when it is
                // empty. The same pattern repeats for the signature (label13), time (label6),
                // address (label7) and photo (label10) labels.
                driverNoteLabelColor = ViewDataBinding.getColorFromResource(noteLabelView, noteLabelColorRes);
                actualEndVisibility = hasActualEnd ? 0 : 8;
                if (actualEndMissing != 0) {
                    serviceTimeVisibility = 8;
                } else {
                    serviceTimeVisibility = 0;
                }
                if (actualStartMissing != 0) {
                    actualStartVisibility = 8;
                } else {
                    actualStartVisibility = 0;
                }
                etaMinutesText = etaMinutes + " mins";
                if (photoData != null) {
                    hasPhotoData = 1;
                } else {
                    hasPhotoData = 0;
                }
                if ((dirtyFlags & 0xa0L) != 0L) {
                    long flags;
                    long flag;
                    if (hasSignatureData != 0) {
                        flags = dirtyFlagsExt | 8L;
                        flag = 8388608L;
                    } else {
                        flags = dirtyFlagsExt | 4L;
                        flag = 4194304L;
                    }
                    dirtyFlagsExt = flags | flag;
                }
                // When the photo has no attachment data, ext bit 0x40000 makes the photo's image
                // string be checked further down as a second source.
                if ((dirtyFlags & 0x200000000a0L) != 0L) {
                    if (hasPhotoData != 0) {
                        dirtyFlagsExt |= 0x80000L;
                    } else {
                        dirtyFlagsExt |= 0x40000L;
                    }
                }
                if (hasSignatureData != 0) {
                    signatureImageVisibility = 0;
                } else {
                    signatureImageVisibility = 8;
                }
                if (hasSignatureData != 0) {
                    signatureLabelColor = ViewDataBinding.getColorFromResource(label13, R.color.gray_600);
                } else {
                    signatureLabelColor = ViewDataBinding.getColorFromResource(label13, R.color.gray_400);
                }
            } else {
                signatureLabelColor = 0;
                etaMinutesText = null;
                actualEndVisibility = 0;
                hasPhotoData = 0;
                signatureImageVisibility = 0;
                expStartTime = null;
                poiName = null;
                driverNote = null;
                deliveryTimestamp = null;
                actualEndTime = null;
                photo = null;
                deliveryLocation = null;
                hasDriverNote = false;
                driverNoteMissing = 0;
                hasDeliveryTimestamp = 0;
                hasActualEnd = false;
                actualEndMissing = 0;
                hasDeliveryLocation = 0;
                expStartTimeText = null;
                actualStartMissing = 0;
                hasActualStart = 0;
                driverNoteVisibility = 0;
                signatureBitmap = null;
                actualStartTime = null;
                serviceTimeVisibility = 0;
                actualStartVisibility = 0;
                driverNoteLabelColor = 0;
            }
            // The contact is reached through getRoutePointInfo().getContact(), and any null link
            // along the way yields a null contact.
            RoutePointInfo routePointInfo;
            if (routePoint != null) {
                routePointInfo = routePoint.getRoutePointInfo();
            } else {
                routePointInfo = null;
            }
            Contact contact;
            if (routePointInfo != null) {
                contact = routePointInfo.getContact();
            } else {
                contact = null;
            }
            long contactDirty = dirtyFlags & 0xa0L;
            if (contactDirty != 0L) {
                String orderID;
                if (contact != null) {
                    name = contact.getName();
                    orderID = contact.getOrderID();
                } else {
                    orderID = null;
                    name = null;
                }
                // A null contact name later becomes " - " in label3, and sets 0x80000000 instead
                // of 0x40000000.
                if (name == null) {
                    nameMissing = 1;
                } else {
                    nameMissing = 0;
                }
                // The order id text joins the R.string.orderid resource, " - " and the id. Java
                // string concatenation renders a null id as "null".
                orderIdText = label9.getResources().getString(R.string.orderid) + " - " + orderID;
                if (contactDirty != 0L) {
                    if (nameMissing != 0) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
            } else {
                orderIdText = null;
                name = null;
                nameMissing = 0;
            }
            // The contact note decides the title. A non-null note is used directly; otherwise ext
            // bit 0x800000000000 is set, so the task name is read and used instead.
            if (contact != null) {
                note = contact.getNote();
            } else {
                note = null;
            }
            if (note == null) {
                noteMissing = 1;
            } else {
                noteMissing = 0;
            }
            if ((dirtyFlags & 0xb0L) != 0L) {
                if (noteMissing != 0) {
                    dirtyFlagsExt |= 0x800000000000L;
                } else {
                    dirtyFlagsExt |= 0x400000000000L;
                }
            }
            // Order values: mboundView17 (payment mode row) is gone when the mode is null. The
            // total is rounded by AppUtils.roundOff and written into both mboundView20 and
            // mboundView21.
            long orderDirty = dirtyFlags & 0xa0L;
            if (orderDirty != 0L) {
                Order order;
                if (routePointInfo != null) {
                    order = routePointInfo.getOrder();
                } else {
                    order = null;
                }
                double totalAmount;
                if (order != null) {
                    paymentMode = order.getPaymentMode();
                    orderType = order.getOrderType();
                    totalAmount = order.getTotalAmount();
                } else {
                    paymentMode = null;
                    orderType = null;
                    totalAmount = 0.0;
                }
                int hasPaymentMode;
                if (paymentMode != null) {
                    hasPaymentMode = 1;
                } else {
                    hasPaymentMode = 0;
                }
                totalAmountText = AppUtils.roundOff(totalAmount);
                if (orderDirty != 0L) {
                    if (hasPaymentMode != 0) {
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
                paymentModeVisibility = hasPaymentMode != 0 ? 0 : 8;
            } else {
                totalAmountText = null;
                paymentMode = null;
                paymentModeVisibility = 0;
                orderType = null;
            }
        } else {
            expStartTime = null;
            totalAmountText = null;
            actualEndTime = null;
            actualStartTime = null;
            paymentModeVisibility = 0;
            signatureBitmap = null;
            noteMissing = 0;
            deliveryTimestamp = null;
            paymentMode = null;
            orderType = null;
            note = null;
            driverNote = null;
            signatureLabelColor = 0;
            photo = null;
            deliveryLocation = null;
            hasDriverNote = false;
            driverNoteMissing = 0;
            hasDeliveryTimestamp = 0;
            hasActualEnd = false;
            actualEndMissing = 0;
            hasDeliveryLocation = 0;
            poiName = null;
            actualStartMissing = 0;
            hasActualStart = 0;
            orderIdText = null;
            actualEndVisibility = 0;
            etaMinutesText = null;
            expStartTimeText = null;
            signatureImageVisibility = 0;
            driverNoteVisibility = 0;
            name = null;
            nameMissing = 0;
            hasPhotoData = 0;
            serviceTimeVisibility = 0;
            actualStartVisibility = 0;
            driverNoteLabelColor = 0;
        }
        // Latitude is read only when a delivery location exists. An exact 0.0 counts as no
        // latitude, so a location at 0.0 keeps mboundView45 gone.
        int hasLatitude;
        double latitude;
        if ((dirtyFlagsExt & 0x80000000L) != 0L) {
            if (deliveryLocation != null) {
                latitude = deliveryLocation.getLatitude();
            } else {
                latitude = 0.0;
            }
            if (latitude != 0.0) {
                hasLatitude = 1;
            } else {
                hasLatitude = 0;
            }
        } else {
            latitude = 0.0;
            hasLatitude = 0;
        }
        int actualDurationMinutes;
        // The measured duration is computed only when an actual end exists, as the minutes between
        // the actual start and the actual end.
        if ((dirtyFlagsExt & 1L) != 0L) {
            actualDurationMinutes = AppUtils.minutesBetween(actualStartTime, actualEndTime);
        } else {
            actualDurationMinutes = 0;
        }
        String address;
        int hasAddress;
        // The address is read only with a delivery location present, and a null address leaves
        // hasAddress at 0.
        if ((dirtyFlags & 0x80000000000L) != 0L) {
            if (deliveryLocation != null) {
                address = deliveryLocation.getAddress();
            } else {
                address = null;
            }
            if (address != null) {
                hasAddress = 1;
            } else {
                hasAddress = 0;
            }
        } else {
            address = null;
            hasAddress = 0;
        }
        long timesDirty = dirtyFlags & 0xa0L;
        boolean isCompleted;
        int unassignVisibility;
        int timeLabelColor;
        String startTimeText;
        if (timesDirty != 0L) {
            // label6 gets gray_600 when either the actual start or the actual end is known, and
            // gray_400 when neither is.
            boolean startOrEndKnown;
            if (hasActualStart != 0) {
                startOrEndKnown = true;
            } else {
                startOrEndKnown = hasActualEnd;
            }
            if (nameMissing != 0) {
                name = " - ";
            }
            // The start text prefers the actual start and falls back to the expected start. label5
            // is gone without an actual start, so the fallback text is set but not shown.
            String startTime = actualStartMissing != 0 ? expStartTime : actualStartTime;
            // A stop counts as completed only when both the actual start and the actual end are
            // present; an end without a start does not count.
            boolean completed = hasActualStart != 0 ? hasActualEnd : false;
            // From here on, hasDriverNote means "driver note present and actual end present", and
            // it becomes secondaryButton's visibility. For example, a note with no actual end
            // hides the button.
            if (!hasActualEnd) {
                hasDriverNote = false;
            }
            if (driverNoteMissing != 0) {
                driverNote = " - ";
            }
            if (timesDirty != 0L) {
                dirtyFlags |= startOrEndKnown ? 2048L : 1024L;
            }
            TextView timeLabelView;
            int timeLabelColorRes;
            if (startOrEndKnown) {
                timeLabelView = label6;
                timeLabelColorRes = R.color.gray_600;
            } else {
                timeLabelView = label6;
                timeLabelColorRes = R.color.gray_400;
            }
            timeLabelColor = ViewDataBinding.getColorFromResource(timeLabelView, timeLabelColorRes);
            startTimeText = FleetDisplayUtils.formatDateWithPattern(startTime, timeFormat);
            isCompleted = ViewDataBinding.safeUnbox(completed);
            boolean showUnassign = ViewDataBinding.safeUnbox(hasDriverNote);
            // When completed, the branch sets bits that skip the isStatus() branch below. When not
            // completed, it sets 0x10000000000000 and ext bits 0x4000000 and 0x10000000, which
            // make that branch read routePoint.isStatus().
            if ((dirtyFlags & 0xa0L) != 0L) {
                if (isCompleted) {
                    dirtyFlags |= 0x20000000000000L;
                    dirtyFlagsExt = dirtyFlagsExt | 0x8000000L | 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000000000L;
                    dirtyFlagsExt = dirtyFlagsExt | 0x4000000L | 0x10000000L;
                }
            }
            if ((dirtyFlags & 0xa0L) != 0L) {
                dirtyFlags |= showUnassign ? Long.MIN_VALUE : 4611686018427387904L;
            }
            unassignVisibility = showUnassign ? 0 : 8;
        } else {
            name = null;
            startTimeText = null;
            isCompleted = false;
            driverNote = null;
            unassignVisibility = 0;
            timeLabelColor = 0;
        }
        // Runs only with an actual start. A minutesBetween(expected start, actual start) result of
        // 0 or less makes label5 green, while a result of 5 makes it red.
        long startDelayDirty = dirtyFlags & 0x4000000000000L;
        int startTimeColor;
        if (startDelayDirty != 0L) {
            int onTime;
            if (AppUtils.minutesBetween(expStartTime, actualStartTime) <= 0) {
                onTime = 1;
            } else {
                onTime = 0;
            }
            if (startDelayDirty != 0L) {
                dirtyFlags |= onTime != 0 ? 137438953472L : 68719476736L;
            }
            TextView startTimeView;
            int startTimeColorRes;
            if (onTime != 0) {
                startTimeView = label5;
                startTimeColorRes = R.color.green;
            } else {
                startTimeView = label5;
                startTimeColorRes = R.color.red;
            }
            startTimeColor = ViewDataBinding.getColorFromResource(startTimeView, startTimeColorRes);
        } else {
            startTimeColor = 0;
        }
        String taskName;
        // The task name is read only when the contact note is null, which is the one case in which
        // the title uses it.
        if ((dirtyFlagsExt & 0x800000000000L) != 0L && task != null) {
            taskName = task.getName();
        } else {
            taskName = null;
        }
        int serviceTime;
        boolean hasPhotoImage;
        // Ext bit 0x2 (no actual end) takes the service time from the route point. Ext bit 0x40000
        // (no photo attachment data) re-reads the photo and treats a non-null image string as a
        // photo image.
        if ((dirtyFlagsExt & 0x40002L) != 0L) {
            serviceTime = (dirtyFlagsExt & 2L) != 0L && routePoint != null ? routePoint.getServiceTime() : 0;
            if ((dirtyFlagsExt & 0x40000L) != 0L) {
                if (routePoint != null) {
                    photo = routePoint.getPhoto();
                }
                if ((photo != null ? photo.getImageString() : null) != null) {
                    hasPhotoImage = true;
                } else {
                    hasPhotoImage = false;
                }
            } else {
                hasPhotoImage = false;
            }
        } else {
            serviceTime = 0;
            hasPhotoImage = false;
        }
        // With no delivery timestamp, mboundView49 falls back to AppUtils.formatCurrentDate with
        // the "dd MMM yy HH:mm" pattern. A present timestamp replaces it further down with the "dd
        // MMM yyyy hh:mm a" pattern.
        String deliveryDateText = (dirtyFlags & 0x100000000L) != 0L ? AppUtils.formatCurrentDate("dd MMM yy HH:mm") : null;
        long noteOrModeDirty = dirtyFlags & 0x82L;
        // noteEnabled is widened here to "note or delivery mode enabled". The per-section
        // visibilities were already computed from the value before widening.
        if (noteOrModeDirty != 0L) {
            if (deliveryModeEnabled) {
                noteEnabled = true;
            }
            if (noteOrModeDirty != 0L) {
                dirtyFlags |= noteEnabled ? 2305843009213693952L : 1152921504606846976L;
            }
        } else {
            noteEnabled = false;
        }
        String deliveryTimestampText = (dirtyFlags & 0x200000000L) != 0L ? FleetDisplayUtils.formatDateWithPattern(deliveryTimestamp, "dd MMM yyyy hh:mm a") : null;
        long locationDirty = dirtyFlags & 0xa0L;
        int locationTextVisibility;
        int addressLabelColor;
        String serviceTimeText;
        int locationTextColor;
        if (locationDirty != 0L) {
            // The formatted delivery timestamp takes precedence over the current date whenever the
            // route point has a timestamp.
            if (hasDeliveryTimestamp != 0) {
                deliveryDateText = deliveryTimestampText;
            }
            // Without a delivery location, neither an address nor a latitude counts as present,
            // whatever the earlier reads left.
            if (hasDeliveryLocation == 0) {
                hasAddress = 0;
            }
            if (actualStartMissing != 0) {
                startTimeColor = ViewDataBinding.getColorFromResource(label5, R.color.gray_600);
            }
            // Once the actual end exists, the displayed service time is the minutes between the
            // actual start and the actual end. A result of 42 is shown as "42 mins". Without an
            // actual end, label12 and its label are gone.
            if (actualEndMissing == 0) {
                serviceTime = actualDurationMinutes;
            }
            if (hasDeliveryLocation == 0) {
                hasLatitude = 0;
            }
            if (locationDirty != 0L) {
                // 0x200000 (address present) makes the address be read again for mboundView45,
                // while 0x100000 makes a latitude and longitude text be built instead.
                if (hasAddress != 0) {
                    dirtyFlags = dirtyFlags | 0x80000L | 0x200000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40000L | 0x100000L;
                }
            }
            if ((dirtyFlags & 0xa0L) != 0L) {
                long latitudeFlag;
                if (hasLatitude != 0) {
                    dirtyFlags |= 0x20000L;
                    latitudeFlag = 32L;
                } else {
                    dirtyFlags |= 0x10000L;
                    latitudeFlag = 16L;
                }
                dirtyFlagsExt |= latitudeFlag;
            }
            if (hasAddress != 0) {
                addressLabelColor = ViewDataBinding.getColorFromResource(label7, R.color.gray_600);
            } else {
                addressLabelColor = ViewDataBinding.getColorFromResource(label7, R.color.gray_400);
            }
            String serviceTimeValue = String.valueOf(serviceTime);
            // mboundView45 is shown in black_coal only with a non-zero latitude; otherwise it is
            // gone and coloured gray_400.
            locationTextVisibility = hasLatitude != 0 ? 0 : 8;
            locationTextColor = ViewDataBinding.getColorFromResource(mboundView45,
                    hasLatitude != 0 ? R.color.black_coal : R.color.gray_400);
            if (serviceTimeValue != null) {
                serviceTimeText = serviceTimeValue.concat(" mins");
            } else {
                serviceTimeText = null;
            }
        } else {
            serviceTimeText = null;
            startTimeColor = 0;
            locationTextColor = 0;
            deliveryDateText = null;
            locationTextVisibility = 0;
            addressLabelColor = 0;
            hasAddress = 0;
        }
        int photoCardVisibility;
        int updateStatusVisibility;
        int photoLabelColor;
        // hasPhotoImage ends up true when the photo has attachment data or, failing that, a
        // non-null image string.
        if ((dirtyFlags & 0x200000000a0L) != 0L) {
            if (hasPhotoData != 0) {
                hasPhotoImage = true;
            }
            if ((dirtyFlags & 0xa0L) != 0L) {
                long photoFlag;
                if (hasPhotoImage) {
                    dirtyFlags |= 0x8000000000L;
                    photoFlag = 137438953472L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                    photoFlag = 68719476736L;
                }
                dirtyFlagsExt |= photoFlag;
            }
            long photoDirty = dirtyFlags & 0xa0L;
            if (photoDirty != 0L) {
                // cardView shows when there is a photo image. primaryButton shows only when there
                // is a photo image and an actual end exists, so a photo without an actual end
                // shows the card and hides the button.
                photoCardVisibility = hasPhotoImage ? 0 : 8;
                boolean completedWithPhoto = hasActualEnd ? hasPhotoImage : false;
                if (hasPhotoImage) {
                    photoLabelColor = ViewDataBinding.getColorFromResource(label10, R.color.gray_600);
                } else {
                    photoLabelColor = ViewDataBinding.getColorFromResource(label10, R.color.gray_400);
                }
                boolean showUpdateStatus = ViewDataBinding.safeUnbox(completedWithPhoto);
                if (photoDirty != 0L) {
                    dirtyFlags |= showUpdateStatus ? 8192L : 4096L;
                }
                updateStatusVisibility = showUpdateStatus ? 0 : 8;
            } else {
                photoLabelColor = 0;
                photoCardVisibility = 0;
                updateStatusVisibility = 0;
            }
        } else {
            photoLabelColor = 0;
            photoCardVisibility = 0;
            updateStatusVisibility = 0;
        }
        // The title is the contact note when it is non-null and the task name otherwise. For
        // example, a note "Gate 3" wins over any task name, while a null note with a null task
        // gives a null title.
        long titleDirty = dirtyFlags & 0xb0L;
        String titleText;
        if (titleDirty != 0L) {
            titleText = noteMissing != 0 ? taskName : note;
        } else {
            titleText = null;
        }
        String locationText;
        // Built only when no address is available. Latitude 12.5 and longitude 77.25 give "lat:
        // 12.5, long:77.25", and a null location leaves both values at 0.0.
        if ((dirtyFlags & 0x100000L) != 0L) {
            double longitude;
            if (deliveryLocation != null) {
                latitude = deliveryLocation.getLatitude();
                longitude = deliveryLocation.getLongitude();
            } else {
                longitude = 0.0;
            }
            String latitudeText = "lat: " + latitude;
            String longitudeText = ", long:" + longitude;
            locationText = String.valueOf(latitudeText).concat(longitudeText);
        } else {
            locationText = null;
        }
        long inProgressDirty = dirtyFlags & 0x10000000000000L;
        int statusVisibility;
        int statusColor;
        String statusText;
        // Status is evaluated from isStatus() only for a stop that is not completed. The first
        // branch keeps defaults, which the completed override below replaces.
        if (inProgressDirty == 0L && (dirtyFlagsExt & 0x14000000L) == 0L) {
            statusVisibility = 0;
            statusColor = 0;
            statusText = null;
        } else {
            boolean status;
            if (routePoint != null) {
                status = routePoint.isStatus();
            } else {
                status = false;
            }
            if (inProgressDirty != 0L) {
                if (status) {
                    dirtyFlagsExt |= 0x200000L;
                } else {
                    dirtyFlagsExt |= 0x100000L;
                }
            }
            if ((dirtyFlagsExt & 0x4000000L) != 0L) {
                dirtyFlagsExt |= status ? 549755813888L : 274877906944L;
            }
            if ((dirtyFlagsExt & 0x10000000L) != 0L) {
                dirtyFlagsExt |= !status ? 4398046511104L : statusShownFlag;
            }
            // For a stop that is not completed, label14 is gone when isStatus() is false. When it
            // is true, label14 shows the in_progress string in yellow text.
            statusVisibility = inProgressDirty != 0L && !status ? 8 : 0;
            statusColor = (dirtyFlagsExt & 0x4000000L) != 0L
                    ? ViewDataBinding.getColorFromResource(label14,
                    status ? R.color.yellow : R.color.transperant) : 0;
            if ((dirtyFlagsExt & 0x10000000L) != 0L) {
                statusText = status ? label14.getResources().getString(R.string.in_progress) : "";
            } else {
                statusText = null;
            }
        }
        // Runs only when the address was found non-null earlier, so locationText below receives
        // the same string.
        if ((dirtyFlags & 0x200000L) != 0L && deliveryLocation != null) {
            address = deliveryLocation.getAddress();
        }
        long proofsDirty = dirtyFlags & 0x82L;
        // signatureEnabled is widened to "signature, note or delivery mode enabled", building on
        // the earlier widening of noteEnabled.
        if (proofsDirty != 0L) {
            if (noteEnabled) {
                signatureEnabled = true;
            }
        } else {
            signatureEnabled = false;
        }
        long statusDirty = dirtyFlags & 0xa0L;
        String statusLabel;
        if (statusDirty != 0L) {
            // A present address replaces the latitude and longitude text for mboundView45.
            if (hasAddress != 0) {
                locationText = address;
            }
            // A completed stop overrides the status: label14 is visible, coloured route_completed
            // and shows R.string.completed whatever isStatus() returns.
            if (isCompleted) {
                statusVisibility = 0;
            }
            if (isCompleted) {
                statusColor = ViewDataBinding.getColorFromResource(label14, R.color.route_completed);
            }
            statusLabel = isCompleted ? label14.getResources().getString(R.string.completed) : statusText;
        } else {
            statusLabel = null;
            statusVisibility = 0;
            statusColor = 0;
            locationText = null;
        }
        int proofsLayoutVisibility;
        if (proofsDirty != 0L) {
            // mboundView23 shows when any of the delivery mode, note, signature or photo proofs is
            // enabled. With only a location or timestamp proof enabled, it is gone even though
            // mboundView42 or mboundView46 is set visible.
            boolean showProofs = ViewDataBinding.safeUnbox(signatureEnabled ? true : photoEnabled);
            proofsLayoutVisibility = showProofs ? 0 : goneVisibility;
        } else {
            proofsLayoutVisibility = 0;
        }
        // Route-point-driven view writes happen together under the 0xa0 mask, after every override
        // above has settled each value. Moving them above those steps would show intermediate
        // values.
        if (statusDirty != 0L) {
            TextViewBindingAdapter.setText(label14, statusLabel);
            label14.setTextColor(statusColor);
            label14.setVisibility(statusVisibility);
            cardView.setVisibility(photoCardVisibility);
            photoView4.setImageBitmap(signatureBitmap);
            TextViewBindingAdapter.setText(mboundView15, orderType);
            mboundView17.setVisibility(paymentModeVisibility);
            TextViewBindingAdapter.setText(mboundView18, paymentMode);
            TextViewBindingAdapter.setText(mboundView20, totalAmountText);
            TextViewBindingAdapter.setText(mboundView21, totalAmountText);
            TextViewBindingAdapter.setText(mboundView30, driverNote);
            mboundView30.setVisibility(driverNoteVisibility);
            mboundView40.setVisibility(signatureImageVisibility);
            TextViewBindingAdapter.setText(mboundView45, locationText);
            mboundView45.setTextColor(locationTextColor);
            mboundView45.setVisibility(locationTextVisibility);
            TextViewBindingAdapter.setText(mboundView49, deliveryDateText);
            TextViewBindingAdapter.setText(mboundView7, expStartTimeText);
            TextViewBindingAdapter.setText(mboundView8, etaMinutesText);
            TextViewBindingAdapter.setText(label12, serviceTimeText);
            label12.setVisibility(serviceTimeVisibility);
            label2.setVisibility(serviceTimeVisibility);
            TextViewBindingAdapter.setText(label5, startTimeText);
            label5.setTextColor(startTimeColor);
            label5.setVisibility(actualStartVisibility);
            label1.setVisibility(actualStartVisibility);
            label10.setTextColor(photoLabelColor);
            TextViewBindingAdapter.setText(label3, name);
            label7.setTextColor(addressLabelColor);
            label4.setVisibility(actualEndVisibility);
            label6.setTextColor(timeLabelColor);
            label8.setTextColor(driverNoteLabelColor);
            TextViewBindingAdapter.setText(label9, orderIdText);
            TextViewBindingAdapter.setText(label11, poiName);
            label13.setTextColor(signatureLabelColor);
            primaryButton.setVisibility(updateStatusVisibility);
            secondaryButton.setVisibility(unassignVisibility);
        }
        // Listeners and the fixed "TAT" and "ATA" texts are written only on a full invalidation,
        // so a later setter never reattaches them; only invalidateAll does.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.photoView1.setOnClickListener(mCallbackOnCall);
            this.photoView2.setOnClickListener(mCallbackOnNavigate);
            TextViewBindingAdapter.setText(this.label2, "TAT");
            TextViewBindingAdapter.setText(this.label1, "ATA");
            this.label3.setOnClickListener(mCallbackOnMenu);
            this.primaryButton.setOnClickListener(mCallbackOnAttach);
            this.secondaryButton.setOnClickListener(mCallbackOnDetach);
        }
        // The driver info adapter is attached to photoList only when it changes or on a full
        // invalidation.
        if ((dirtyFlags & 0x81L) != 0L) {
            mboundView14.setVisibility(itemsVisibility);
            TextViewBindingAdapter.setText(mboundView19, itemsTotalText);
            photoList.setAdapter(driverInfo);
        }
        // mboundView22 follows the task's tracking status and is left untouched when only the
        // route point or the proof changes.
        if ((dirtyFlags & 0x90L) != 0L) {
            mboundView22.setVisibility(trackingVisibility);
        }
        // Each proof kind shows its own pair of views. These pairs use the values from before
        // noteEnabled and signatureEnabled were widened, so a delivery-mode proof alone does not
        // show the note views.
        if (proofsDirty != 0L) {
            mboundView23.setVisibility(proofsLayoutVisibility);
            mboundView24.setVisibility(deliveryModeVisibility);
            mboundView25.setVisibility(deliveryModeVisibility);
            mboundView27.setVisibility(noteVisibility);
            mboundView28.setVisibility(noteMissingVisibility);
            mboundView32.setVisibility(photoVisibility);
            mboundView33.setVisibility(photoVisibility);
            mboundView37.setVisibility(signatureVisibility);
            mboundView38.setVisibility(signatureVisibility);
            mboundView42.setVisibility(locationVisibility);
            mboundView43.setVisibility(locationMissingVisibility);
            mboundView46.setVisibility(timestampVisibility);
            mboundView47.setVisibility(timestampMissingVisibility);
        }
        // titleText is refreshed whenever the task or the route point changes, since its value can
        // come from either one.
        if (titleDirty != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        // Every source id runs the same steps: read mClickHandler, call it with the clicked view
        // if it is non-null, and ignore the click otherwise. A click before setClickHandler does
        // nothing.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                // RoutePoint.clickHandler
                View.OnClickListener clickHandler = mClickHandler;
                // RoutePoint.clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Id 4 belongs to secondaryButton, which is visible only with a driver note and an
            // actual end.
            case 4: {
                // localize variables for thread safety
                // RoutePoint.clickHandler
                View.OnClickListener clickHandler = mClickHandler;
                // RoutePoint.clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Id 2 belongs to photoView1; the handler receives that view and can branch on it.
            case 2: {
                // localize variables for thread safety
                // RoutePoint.clickHandler
                View.OnClickListener clickHandler = mClickHandler;
                // RoutePoint.clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Id 3 belongs to photoView2 and is forwarded the same way as the other ids.
            case 3: {
                // localize variables for thread safety
                // RoutePoint.clickHandler
                View.OnClickListener clickHandler = mClickHandler;
                // RoutePoint.clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Id 1 belongs to label3, which shows the contact name or " - ".
            case 1: {
                // localize variables for thread safety
                // RoutePoint.clickHandler
                View.OnClickListener clickHandler = mClickHandler;
                // RoutePoint.clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
