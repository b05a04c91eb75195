/*
 * Binds an ID card request to its card view. setCard and setSearchQuery store their values and set
 * bits 1 and 2, and invalidateAll sets bit 8; executeBindings then derives the status text and
 * colour, the label, date and remark, and the visibility of the details container. Higher bits are
 * set inside executeBindings only to record which branch was taken, so later steps call the right
 * getters. The text views update when the card changes or on a full bind; the details container
 * also updates when only the query changes.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.FleetDisplayUtils;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.NewIDCard;

public class IdCardDetailBinding extends IdCardBinding {
    @NonNull
    public final View detailsContainer;
    public long mDirtyFlags = -1;

    public IdCardDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    private IdCardDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order from the layout tags is 0 card, 1 details container, 2 code, 3 name, 4
        // status, 5 date, 6 label and 7 remark. The superclass takes them in its own parameter
        // order.
        super(bindingComponent, root, 0, (CardView) bindings[0], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3]);
        this.cardView.setTag(null);
        this.detailsContainer = (View) bindings[1];
        this.detailsContainer.setTag(null);
        this.remarkView.setTag(null);
        this.labelView.setTag(null);
        this.codeView.setTag(null);
        this.dateView.setTag(null);
        this.statusView.setTag(null);
        this.nameView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
        if (59 == variableId) {
            setCard((NewIDCard) variable);
        } else if (73 == variableId) {
            setSearchQuery((String) variable);
        } else if (42 != variableId) {
            return false;
        } else {
            ((Boolean) variable).booleanValue();
        }
        return true;
    }

    @Override
    public void setCard(@Nullable NewIDCard card2) {
        this.card = card2;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setSearchQuery(@Nullable String searchQuery2) {
        this.searchQuery = searchQuery2;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NewIDCard card2 = this.card;
        String query = this.searchQuery;
        // Mask 9 is bit 1 (card changed) plus bit 8 (full bind).
        long cardFlags = dirtyFlags & 9;
        boolean cardStatusPending;
        boolean cardStatusApprove;
        String labelText;
        int cardStatus;
        String codeText;
        String studentName;
        if (cardFlags != 0) {
            String code;
            if (card2 != null) {
                cardStatus = card2.getStatus();
                code = card2.getCode();
                studentName = card2.getStudentName();
            } else {
                // A null card binds as status 0 and so shows as pending. Its code becomes the text
                // "null" through String.valueOf.
                cardStatus = 0;
                code = null;
                studentName = null;
            }
            // status 0 means the request is still pending
            cardStatusPending = cardStatus == 0;
            cardStatusApprove = cardStatus != 0;
            codeText = String.valueOf(code);
            if (cardFlags != 0) {
                if (cardStatusPending) {
                    // Pending cards take the request date (0x20). All others take the response
                    // date (0x10), an approved or rejected text (0x1000) and its colour (0x10000).
                    dirtyFlags = dirtyFlags | 0x20L | 0x2000L | 0x20000L | 0x80000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L | 0x1000L | 0x10000L | 0x40000L;
                }
            }
            if ((dirtyFlags & 9) != 0) {
                // Any non-zero status selects the status note (0x200); status 0 selects the plain
                // note (0x100).
                dirtyFlags |= cardStatusApprove ? 0x200L : 0x100L;
            }
            // Pending cards label the remark with the note_new string; all others use the remark
            // string.
            labelText = this.labelView.getResources().getString(cardStatusPending ? R.string.note_new : R.string.remark);
        } else {
            labelText = null;
            cardStatus = 0;
            codeText = null;
            cardStatusPending = false;
            cardStatusApprove = false;
            studentName = null;
        }
        // Mask 0xb adds bit 2, so a change to the query alone still recomputes visibility.
        long queryFlags = dirtyFlags & 0xbL;
        boolean noQuery;
        if (queryFlags != 0) {
            noQuery = ViewDataBinding.safeUnbox(query == null);
            if (queryFlags != 0) {
                dirtyFlags |= noQuery ? 0x8000L : 0x4000L;
            }
        } else {
            noQuery = false;
        }
        String requestDate;
        String statusNote;
        String note;
        int matchVisibility;
        String respondedDate;
        if ((dirtyFlags & 0x4330L) != 0) {
            requestDate = (dirtyFlags & 0x20L) != 0 && card2 != null ? card2.getRequestOn() : null;
            statusNote = (dirtyFlags & 0x200L) != 0 && card2 != null ? card2.getStatusNote() : null;
            note = (dirtyFlags & 0x100L) != 0 && card2 != null ? card2.getNote() : null;
            long matchFlags = dirtyFlags & 0x4000L;
            if (matchFlags != 0) {
                // A null id never matches, so its details stay hidden. An
                // empty query hides every card whose id is not empty.
                String cardId = card2 != null ? card2.getId() : null;
                // hide the details when the query does not contain this card's id
                boolean notMatched = ViewDataBinding.safeUnbox(!(query != null && cardId != null ? query.contains(cardId) : false));
                if (matchFlags != 0) {
                    dirtyFlags |= notMatched ? 128 : 64;
                }
                // For example, with the query "A12,B7" a card with id "B7" is contained and gets 0
                // (VISIBLE), while id "C3" gets 8 (GONE).
                matchVisibility = notMatched ? 8 : 0;
            } else {
                matchVisibility = 0;
            }
            respondedDate = (dirtyFlags & 0x10L) != 0 && card2 != null ? card2.getRespondedOn() : null;
        } else {
            respondedDate = null;
            matchVisibility = 0;
            statusNote = null;
            note = null;
            requestDate = null;
        }
        String statusText;
        int statusColor;
        if ((0x11000L & dirtyFlags) != 0) {
            // Only status 1 counts as approved. Status 1 gives the approved text in green; any
            // other non-zero status, such as 2, gives rejected in red.
            boolean approved = cardStatus == 1;
            if ((dirtyFlags & 0x1000L) != 0) {
                dirtyFlags |= approved ? 2048 : 1024;
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                dirtyFlags |= approved ? 0x200000L : 0x100000L;
            }
            statusText = (dirtyFlags & 0x1000L) != 0 ? this.statusView.getResources().getString(approved ? R.string.approved : R.string.rejected) : null;
            if ((dirtyFlags & 0x10000L) != 0) {
                statusColor = ViewDataBinding.getColorFromResource(this.statusView, approved ? R.color.green : R.color.red);
            } else {
                statusColor = 0;
            }
        } else {
            statusText = null;
            statusColor = 0;
        }
        long j = 9 & dirtyFlags;
        String dateText;
        if (j != 0) {
            // For pending cards the request date stands in for the response date, and the status
            // text and colour are set here. The approved/rejected block above did not run for
            // them.
            if (cardStatusPending) {
                respondedDate = requestDate;
            }
            if (!cardStatusApprove) {
                statusNote = note;
            }
            if (cardStatusPending) {
                statusText = this.statusView.getResources().getString(R.string.pending);
            }
            if (cardStatusPending) {
                statusColor = ViewDataBinding.getColorFromResource(this.statusView, R.color.toolbar_orange);
            }
            // Either date is formatted as day, short month name and four-digit year.
            dateText = FleetDisplayUtils.formatDateWithPattern(respondedDate, "dd MMM yyyy");
        } else {
            dateText = null;
            statusText = null;
            statusColor = 0;
            statusNote = null;
        }
        long visibilityFlags = dirtyFlags & 0xbL;
        // A null query always hides the details; otherwise visibility follows the id match
        // computed above.
        int detailVisibility = visibilityFlags != 0 ? noQuery ? 8 : matchVisibility : 0;
        if (visibilityFlags != 0) {
            this.detailsContainer.setVisibility(detailVisibility);
        }
        // Texts and the status colour are written only when the card changed or on a full bind. A
        // change to the search alone leaves them as they were.
        if (j != 0) {
            TextViewBindingAdapter.setText(this.remarkView, statusNote);
            TextViewBindingAdapter.setText(this.labelView, labelText);
            TextViewBindingAdapter.setText(this.codeView, codeText);
            TextViewBindingAdapter.setText(this.dateView, dateText);
            TextViewBindingAdapter.setText(this.statusView, statusText);
            this.statusView.setTextColor(statusColor);
            TextViewBindingAdapter.setText(this.nameView, studentName);
        }
    }
}
