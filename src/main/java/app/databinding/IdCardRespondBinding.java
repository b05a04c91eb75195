/*
 * Binds an ID card request to a view that shows its student, school, RFID and status, and lets the
 * user approve or reject it. setIdCard and setIdCardViewModel store values and set dirty bits.
 * executeBindings later snapshots those bits, derives the pending or answered state from the
 * card's status, and pushes texts, colours and visibilities to the views. Two inverse listeners
 * copy edits in the two input fields back into the card, and two click callbacks route the approve
 * and reject buttons through handleClick to the view model. The listeners and callbacks are
 * attached only on a pass after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.NewIDCard;

import app.ui.listener.BindingClickListener;
import app.idcard.ui.IdCardViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.FleetDisplayUtils;

public class IdCardRespondBinding extends IdCardBaseBinding implements BindingClickListener.ClickHandler {

    /**
     * Places views found by id into slots 21 to 27, after slots 0 to 20 that the constructor also
     * reads, which is why mapBindings is given 28.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvName, 21);
        sViewsWithIds.put(R.id.tvSchoolL, 22);
        sViewsWithIds.put(R.id.llRespond, 23);
        sViewsWithIds.put(R.id.llRFID, 24);
        sViewsWithIds.put(R.id.llNote, 25);
        sViewsWithIds.put(R.id.ilRFID, 26);
        sViewsWithIds.put(R.id.ilRemark, 27);
    }
    public final RelativeLayout rootLayout;

    public final LinearLayout respondLayout;

    public final android.widget.TextView OLDRFID;

    public final TextView note;

    public final TextView statusNote;

    public final LinearLayout noteLayout;

    public final Button btnApprove;

    public final Button btnReject;

    public final TextView date;

    public final LinearLayout requestLayout;

    public final TextView requestOn;

    public final TextView respondedOn;

    public final TextView rfidNew;

    public final View.OnClickListener mCallback13;

    public final View.OnClickListener mCallback12;
    /**
     * Runs when firstInput's text changes and writes the new text into the card as its new RFID;
     * with no card set, the edit is dropped. The card is read at change time, so it follows
     * whatever setIdCard last stored.
     */
    public InverseBindingListener nameListeneretNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(firstInput);

            com.oblavia.fleetroot.model.NewIDCard viewmodel = idCard;

            boolean viewmodelJavaLangObjectNull = false;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {
                viewmodel.setNewRFID(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for secondInput, writing its text into the card's status note.
     */
    public InverseBindingListener noteListeneretNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(secondInput);

            com.oblavia.fleetroot.model.NewIDCard viewmodel = idCard;

            boolean viewmodelJavaLangObjectNull = false;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {
                viewmodel.setStatusNote(callbackArg_0);
            }
        }
    };

    /**
     * Bit 0x1 marks a new card, 0x2 a new view model and 0x4 a full invalidation; higher bits are
     * set inside executeBindings to pick which values to read. The initial all-ones value is
     * replaced by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;

    public IdCardRespondBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }
    private IdCardRespondBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[16]
            , (TextInputEditText) bindings[17]
            , (TextInputLayout) bindings[26]
            , (TextInputLayout) bindings[27]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );

        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.isApprovedLayout.setTag(null);
        this.isRejectedLayout.setTag(null);
        this.rejectedLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.respondLayout = (LinearLayout) bindings[10];
        this.respondLayout.setTag(null);
        this.OLDRFID = (android.widget.TextView) bindings[11];
        this.OLDRFID.setTag(null);

        this.note = (TextView) bindings[12];
        this.note.setTag(null);

        this.statusNote = (TextView) bindings[14];
        this.statusNote.setTag(null);

        this.noteLayout = (LinearLayout) bindings[15];
        this.noteLayout.setTag(null);

        this.btnApprove = (Button) bindings[19];
        this.btnApprove.setTag(null);

        this.btnReject = (Button) bindings[20];
        this.btnReject.setTag(null);

        this.date = (TextView) bindings[4];
        this.date.setTag(null);

        this.requestLayout = (LinearLayout) bindings[5];
        this.requestLayout.setTag(null);

        this.requestOn = (TextView) bindings[6];
        this.requestOn.setTag(null);

        this.respondedOn = (TextView) bindings[8];
        this.respondedOn.setTag(null);

        this.rfidNew = (TextView) bindings[9];
        this.rfidNew.setTag(null);

        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        setRootTag(root);
        // Source id 1 goes to the approve button and 2 to the reject button, as attached in
        // executeBindings; handleClick switches on these ids.
        this.mCallback13 = new BindingClickListener(this, 2);
        this.mCallback12 = new BindingClickListener(this, 1);
        // Sets bit 0x4, which satisfies the 0x5 mask, so the first pass both fills the views and
        // attaches the listeners and click callbacks.
        invalidateAll();
    }

    @Override
    public void setIdCard(NewIDCard IdCard) {
        this.idCard = IdCard;
        synchronized(this) {
            // Bit 0x1 falls in the 0x5 mask that executeBindings checks, so the next pass rebinds
            // every view from the new card. Property id 59 is also the id that setVariable maps to
            // this setter.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setIdCardViewModel(IdCardViewModel IdCardViewModel) {
        this.idCardViewModel = IdCardViewModel;
        synchronized(this) {
            // Bit 0x2 is outside every mask executeBindings checks, so no view changes; the view
            // model is only read when a button is clicked.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId,
                                  android.view.View callbackArg_0) {
        // Source 1 (approve) passes status 1 to updateIdCard and source 2 (reject) passes 2. A null view model makes
        // the click a no-op. idCard is passed as read, even when null.
        switch(sourceId) {
            case 1: {
                NewIDCard idCard = this.idCard;
                IdCardViewModel idCardViewModel = this.idCardViewModel;

                boolean idCardViewModelJavaLangObjectNull = false;

                idCardViewModelJavaLangObjectNull = (idCardViewModel) != (null);
                if (idCardViewModelJavaLangObjectNull) {

                    idCardViewModel.updateIdCard(idCard , 1);
                }
                break;
            }
            case 2: {
                NewIDCard idCard = this.idCard;
                IdCardViewModel idCardViewModel = this.idCardViewModel;

                boolean idCardViewModelJavaLangObjectNull = false;

                idCardViewModelJavaLangObjectNull = (idCardViewModel) != (null);
                if (idCardViewModelJavaLangObjectNull) {

                    idCardViewModel.updateIdCard(idCard , 2);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter called during this pass
            // schedules a fresh pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NewIDCard idCard = this.idCard;
        long idCardDirtyFlags = dirtyFlags & 0x5L;
        boolean idCardIsPending;
        boolean idCardIsPendingUnboxed;
        int pendingVisibility;
        int respondedVisibility;
        java.lang.String idCardStatusNote;
        int idCardStatus;
        java.lang.String idCardNewRFID;
        java.lang.String idCardOldRFID;
        java.lang.String idCardNote;
        java.lang.String idCardSchoolName;
        java.lang.String idCardStudentName;

        if (idCardDirtyFlags != 0) {
            // A null card yields status 0, so it is shown as pending with empty texts.
            if (idCard != null) {
                idCardStatusNote = idCard.getStatusNote();
                idCardStatus = idCard.getStatus();
                idCardNewRFID = idCard.getNewRFID();
                idCardOldRFID = idCard.getOldRFID();
                idCardNote = idCard.getNote();
                idCardSchoolName = idCard.getSchoolName();
                idCardStudentName = idCard.getStudentName();
            } else {
                idCardStatusNote = null;
                idCardStatus = 0;
                idCardNewRFID = null;
                idCardOldRFID = null;
                idCardNote = null;
                idCardSchoolName = null;
                idCardStudentName = null;
            }

            // status 0 means the request has not been answered yet
            idCardIsPending = idCardStatus == 0;
            if (idCardDirtyFlags != 0) {
                if (idCardIsPending) {
                    // Both branches set 0x10, so the request date is read. The answered branch
                    // also sets 0x8 for the response date, plus 0x800 and 0x2000 so the status
                    // text and colour are resolved.
                    dirtyFlags |= 0x10L | 0x40L | 0x100L | 0x1000L | 0x4000L;
                } else {
                    dirtyFlags |= 0x8L | 0x10L | 0x20L | 0x80L | 0x800L | 0x2000L;
                }
            }

            idCardIsPendingUnboxed = ViewDataBinding.safeUnbox(idCardIsPending);
            // Pending (status 0) shows isApprovedLayout and noteLayout. Any other status shows
            // isRejectedLayout, rejectedLayout, respondLayout and requestLayout instead.
            pendingVisibility = idCardIsPending ? View.VISIBLE : View.GONE;
            respondedVisibility = idCardIsPending ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= idCardIsPendingUnboxed ? 0x40000L : 0x20000L;
            }
        } else {
            idCardStatusNote = null;
            idCardIsPendingUnboxed = false;
            pendingVisibility = 0;
            idCardStatus = 0;
            idCardNewRFID = null;
            idCardIsPending = false;
            idCardOldRFID = null;
            idCardNote = null;
            idCardSchoolName = null;
            idCardStudentName = null;
            respondedVisibility = 0;
        }

        java.lang.String statusText;
        int statusColor;
        // Only the answered branch sets 0x800 or 0x2000, so for a pending card this block is
        // skipped. Status 1 counts as approved; any other non-zero status, such as 2 from the
        // reject button, gets the rejected text and red.
        if ((dirtyFlags & 0x2800L) != 0) {
            boolean idCardIsApproved = idCardStatus == 1;
            if ((dirtyFlags & 0x800L) != 0) {
                dirtyFlags |= idCardIsApproved ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                dirtyFlags |= idCardIsApproved ? 0x10000L : 0x8000L;
            }
            statusText = (dirtyFlags & 0x800L) != 0
                    ? textView2.getResources().getString(idCardIsApproved ? R.string.approved : R.string.rejected)
                    : null;
            if ((dirtyFlags & 0x2000L) != 0) {
                statusColor = ViewDataBinding.getColorFromResource(textView2,
                        idCardIsApproved ? R.color.green : R.color.red);
            } else {
                statusColor = 0;
            }
        } else {
            statusColor = 0;
            statusText = null;
        }
        // Each date is read when its bit is set above.
        java.lang.String idCardRequestOn = (dirtyFlags & 0x10L) != 0 && idCard != null ? idCard.getRequestOn() : null;
        // The response date is read only for an answered card, because only that branch set 0x8.
        java.lang.String idCardRespondedOn = (dirtyFlags & 0x8L) != 0 && idCard != null ? idCard.getRespondedOn() : null;
        long bindDirtyFlags = dirtyFlags & 0x5L;
        // A pending card shows its old RFID in rfidNew, and an answered one shows its new RFID.
        java.lang.String rfidText = bindDirtyFlags != 0 ? (idCardIsPendingUnboxed ? idCardOldRFID : idCardNewRFID) : null;
        int statusTextColor;
        java.lang.String dateJavaLangObjectNull;
        java.lang.String requestOnText;
        if (bindDirtyFlags != 0) {
            // requestOnText always holds the formatted request date, taken before the swap below.
            requestOnText = FleetDisplayUtils.formatDateWithPattern(idCardRequestOn, "dd MMM yyyy hh:mm a");
            if (!idCardIsPending) {
                // An answered card shows its response date in place of the request date. The date
                // and respondedOn views receive the same formatted string.
                idCardRequestOn = idCardRespondedOn;
            }
            // A pending card replaces the null status text with the pending string and uses the
            // orange colour. An answered card keeps the approved or rejected text and colour from
            // above.
            if (idCardIsPending) {
                statusText = textView2.getResources().getString(R.string.pending);
            }
            statusTextColor = idCardIsPending
                    ? ViewDataBinding.getColorFromResource(textView2, R.color.toolbar_orange)
                    : statusColor;
            dateJavaLangObjectNull = FleetDisplayUtils.formatDateWithPattern(idCardRequestOn, "dd MMM yyyy hh:mm a");
        } else {
            statusTextColor = 0;
            dateJavaLangObjectNull = null;
            requestOnText = null;
            statusText = null;
        }
        // Views are written only when the card changed or all bindings were invalidated; a pass
        // triggered only by the view model leaves them untouched.
        if (bindDirtyFlags != 0) {
            // On the first pass the text watchers are not yet attached, because the 0x4 block runs
            // after this one.
            TextViewBindingAdapter.setText(this.firstInput, idCardNewRFID);
            TextViewBindingAdapter.setText(this.secondInput, idCardStatusNote);
            this.isApprovedLayout.setVisibility(pendingVisibility);
            this.isRejectedLayout.setVisibility(respondedVisibility);
            this.rejectedLayout.setVisibility(respondedVisibility);
            this.respondLayout.setVisibility(respondedVisibility);
            TextViewBindingAdapter.setText(this.OLDRFID, idCardOldRFID);
            TextViewBindingAdapter.setText(this.note, idCardNote);
            TextViewBindingAdapter.setText(this.statusNote, idCardStatusNote);
            this.noteLayout.setVisibility(pendingVisibility);
            TextViewBindingAdapter.setText(this.date, dateJavaLangObjectNull);
            this.requestLayout.setVisibility(respondedVisibility);
            TextViewBindingAdapter.setText(this.requestOn, requestOnText);
            TextViewBindingAdapter.setText(this.respondedOn, dateJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.rfidNew, rfidText);
            TextViewBindingAdapter.setText(this.textView3, idCardSchoolName);
            TextViewBindingAdapter.setText(this.textView2, statusText);
            this.textView2.setTextColor(statusTextColor);
            TextViewBindingAdapter.setText(this.textView4, idCardStudentName);
        }
        // Bit 0x4 comes only from invalidateAll, so the text watchers and click callbacks are
        // attached on the first pass and again after each later invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, nameListeneretNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, noteListeneretNameandroidTextAttrChanged);
            this.btnApprove.setOnClickListener(mCallback12);
            this.btnReject.setOnClickListener(mCallback13);
        }
    }

    @Override
    public  void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than adding to them; 0x4 alone is enough because the
                // view-writing block tests 0x5.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any setter until executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 59 routes to setIdCard and 100 to setIdCardViewModel. A value of the wrong type
        // throws ClassCastException at the cast, and any other id returns false.
        if (59 == variableId) {
            setIdCard((com.oblavia.fleetroot.model.NewIDCard) variable);
        }
        else if (100 == variableId) {
            setIdCardViewModel((IdCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so change notifications are always declined.
        switch (localFieldId) {
        }
        return false;
    }


}
