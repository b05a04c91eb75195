/*
 * Binds one checklist row to an InspectionItem and forwards clicks on its action button to a
 * listener supplied from outside. setInspectionItem sets dirty bit 1, setClickListener bit 2 and
 * invalidateAll bit 4. executeBindings derives every text, color and visibility from the item when
 * bit 1 or 4 is set, and attaches the button's click handler only when bit 4 is set. The handler
 * is a BindingClickListener that calls back into handleClick, which reads the current listener at
 * click time, so swapping the listener needs no rebind. The item type decides whether the meter
 * row or the pass/fail row shows.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.BindingClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.InspectionItem;
import com.oblavia.fleetroot.model.InspectionResult;
import com.oblavia.fleetroot.model.Issue;
import com.oblavia.fleetroot.model.MeterEntry;
import com.oblavia.fleetroot.model.PassFail;

public class InspectionItemBindingImpl extends IndividualItemChecklistBinding implements BindingClickListener.ClickHandler {

    public final LinearLayout rootLayout;
    public final TextView commentView;
    public final RelativeLayout meterContainer;
    public final TextView meterCommentView;
    public final View separatorView;
    public final LinearLayout passFailContainer;
    /**
     * Created once in the constructor with source id 1 and attached to actionButton on a full
     * rebind; clicks route to handleClick.
     */
    public final View.OnClickListener issueClickListener;
    public long dirtyFlags = -1L;

    public InspectionItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // No id map is passed, so all ten views come from their binding tags, which the
        // constructor then clears.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, null));
    }

    private InspectionItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (Button) bindings[5], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[8]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.separatorView = (View) bindings[1];
        this.separatorView.setTag((Object) null);
        this.meterContainer = (RelativeLayout) bindings[3];
        this.meterContainer.setTag((Object) null);
        this.commentView = (TextView) bindings[6];
        this.commentView.setTag((Object) null);
        this.passFailContainer = (LinearLayout) bindings[7];
        this.passFailContainer.setTag((Object) null);
        this.meterCommentView = (TextView) bindings[9];
        this.meterCommentView.setTag((Object) null);
        this.actionButton.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.statusText.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Created before invalidateAll, whose bit 4 makes the first rebind attach it to
        // actionButton.
        this.issueClickListener = new BindingClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Id 40 routes to setInspectionItem and id 11 to setClickListener; any other id returns
        // false. The casts throw if a value of another type is passed.
        if (40 == variableId) {
            this.setInspectionItem((InspectionItem) value);
        } else if (11 == variableId) {
            this.setClickListener((View.OnClickListener) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener value) {
        // Bit 2 lies outside both masks in executeBindings, so this setter changes no view;
        // handleClick picks up the new listener on the next click.
        this.clickListener = value;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setInspectionItem(InspectionItem value) {
        this.inspectionItem = value;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // sourceId is not read, as this binding creates a single BindingClickListener; with no
        // listener set, the click does nothing.
        View.OnClickListener listener = this.clickListener;
        boolean when = listener != null;
        if (when) {
            listener.onClick(view);
        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        InspectionItem item = this.inspectionItem;
        String name = null;
        String meterComment = null;
        String passFailComment = null;
        String odometerText = null;
        String resultText = null;
        String issueText = null;
        int requiredVisibility = 0;
        int meterVisibility = 0;
        int passFailVisibility = 0;
        int passFailCommentVisibility = 0;
        int meterCommentVisibility = 0;
        int issueVisibility = 0;
        int resultColor = 0;
        // Mask 5 combines bit 1 from setInspectionItem and bit 4 from invalidateAll; when neither
        // is set, every derived value keeps its default and none is applied.
        long changed = dirtyFlags & 5L;
        if (changed != 0L) {
            boolean required = false;
            InspectionResult inspectionResult = null;
            int itemType = 0;
            // A null item leaves required false, type 0, no result and a null name, so both the
            // meter and pass/fail rows are hidden and the subtitle reads No checked in gray_400.
            if (item != null) {
                required = item.isRequired();
                inspectionResult = item.getInspectionResult();
                itemType = item.getItemType();
                name = item.getName();
            }

            // Visibility 0 is View.VISIBLE and 8 is View.GONE; the separator shows only for
            // required items.
            requiredVisibility = required ? 0 : 8;

            MeterEntry meterEntry = null;
            PassFail passFail = null;
            if (inspectionResult != null) {
                meterEntry = inspectionResult.getMeterEntry();
                passFail = inspectionResult.getPassFail();
            }

            // Item type 2 shows the pass/fail row, item type 1 the odometer row
            passFailVisibility = itemType == 2 ? 0 : 8;
            meterVisibility = itemType == 1 ? 0 : 8;

            int odometer = 0;
            if (meterEntry != null) {
                meterComment = meterEntry.getComment();
                odometer = meterEntry.getOdometer();
            }

            boolean fail = false;
            if (passFail != null) {
                passFailComment = passFail.getComment();
                fail = passFail.isFail();
            }

            // String.valueOf of an int always yields text, so the odometer label is always set;
            // with no meter entry it reads 0 kms, and an odometer of 12500 gives 12500 kms.
            String odometerValue = String.valueOf(odometer);
            // Each comment view is hidden only when its comment is null; an empty comment still
            // leaves it visible.
            meterCommentVisibility = meterComment == null ? 8 : 0;
            passFailCommentVisibility = passFailComment == null ? 8 : 0;
            // The issue button is only shown for a failed check
            issueVisibility = fail ? 0 : 8;
            if (odometerValue != null) {
                odometerText = odometerValue.concat(" kms");
            }

            // A failed check gets the red Fail label and names the button by issue status: 0 gives
            // Create issue, 1 Issue created and any other value Issue closed. A failed item with
            // no issue details counts as status 0.
            if (fail) {
                Issue issueDetails = null;
                if (item != null) {
                    issueDetails = item.getIssueDetails();
                }

                int status = 0;
                if (issueDetails != null) {
                    status = issueDetails.getStatus();
                }

                resultColor = ViewDataBinding.getColorFromResource(this.subtitleText, R.color.red);
                resultText = "Fail";
                if (status == 0) {
                    issueText = "Create issue";
                } else if (status == 1) {
                    issueText = "Issue created";
                } else {
                    issueText = "Issue closed";
                }
            } else {
                // Without a fail, pass chooses between green Pass and gray_400 No checked, and the
                // hidden button gets empty text.
                boolean pass = false;
                if (passFail != null) {
                    pass = passFail.isPass();
                }

                resultText = pass ? "Pass" : "No checked";
                resultColor = ViewDataBinding.getColorFromResource(this.subtitleText, pass ? R.color.green : R.color.gray_400);
                issueText = "";
            }
        }

        // All views are written together under the same mask as the values were derived, so a
        // rebind for bit 2 alone leaves them unchanged.
        if (changed != 0L) {
            this.separatorView.setVisibility(requiredVisibility);
            this.meterContainer.setVisibility(meterVisibility);
            TextViewBindingAdapter.setText(this.commentView, passFailComment);
            this.commentView.setVisibility(passFailCommentVisibility);
            this.passFailContainer.setVisibility(passFailVisibility);
            TextViewBindingAdapter.setText(this.meterCommentView, meterComment);
            this.meterCommentView.setVisibility(meterCommentVisibility);
            this.actionButton.setVisibility(issueVisibility);
            TextViewBindingAdapter.setText(this.actionButton, issueText);
            TextViewBindingAdapter.setText(this.titleText, name);
            TextViewBindingAdapter.setText(this.subtitleText, resultText);
            this.subtitleText.setTextColor(resultColor);
            TextViewBindingAdapter.setText(this.statusText, odometerText);
        }

        // The handler is attached only on a full invalidation; a later listener change needs no
        // reattachment, because this handler object never changes.
        if ((dirtyFlags & 4L) != 0L) {
            this.actionButton.setOnClickListener(this.issueClickListener);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
