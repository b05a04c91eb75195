/*
 * Binds one issue row by observing an IssueDetailViewModel's issueLiveData and turning the current
 * Issue into text, color and visibility on the row's views, while two buttons forward their clicks
 * to one shared listener. Setters and the LiveData callback each OR a bit into mDirtyFlags and
 * request a rebind, and executeBindings later takes and clears those bits under the lock and
 * updates only what they cover. The bits are 0x1 for a LiveData value change, 0x2 for a new click
 * listener, 0x8 for a new item and 0x10 for full invalidation. All issue-driven work runs for 0x1,
 * 0x8 or 0x10, which together form the mask 0x19.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Attachment;
import com.oblavia.fleetroot.model.Issue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.FleetDisplayUtils;
import app.ui.listener.BindingClickListener;
import app.issue.IssueDetailViewModel;

public class IssueItemBinding extends ItemOptionsBinding implements BindingClickListener.ClickHandler  {

    /**
     * Maps layout ids to slots in the array built by mapBindings. Only slots 12 to 16 are found by
     * id, so slots 0 to 11 are filled from the views' binding tags, with the root at slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivDateTime, 12);
        sViewsWithIds.put(R.id.ivOdometer, 13);
        sViewsWithIds.put(R.id.ivIssue, 14);
        sViewsWithIds.put(R.id.tvIssueCreated, 15);
        sViewsWithIds.put(R.id.ivGallary, 16);
    }
    // views
    public final RelativeLayout containerLayout;
    public final LinearLayout attachmentLayout;
    public final TextView reportedByView;
    public final TextView dateView;
    public final TextView odometerView;

    public final TextView timeAgoView;
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;
    // variables
    public long mDirtyFlags = -1L;

    public IssueItemBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is the array length, one past the highest slot 16, so every id slot and every tagged
        // slot fits.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private IssueItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: field 0 is the observed item.issueLiveData.
        super(bindingComponent, root, 1
                , (Button) bindings[5]
                , (Button) bindings[6]
                , (ImageView) bindings[12]
                , (ImageView) bindings[16]
                , (ImageView) bindings[14]
                , (ImageView) bindings[13]
                , (TextView) bindings[3]
                , (TextView) bindings[15]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
        );
        this.containerLayout = (RelativeLayout) bindings[0];
        // Views located through binding tags have those tags cleared once they are mapped, so the
        // tag is free for other use.
        this.containerLayout.setTag(null);
        this.leftButton.setTag(null);
        this.reportedByView = (TextView) bindings[10];
        this.reportedByView.setTag(null);


        this.timeAgoView = (TextView) bindings[11];
        this.timeAgoView.setTag(null);
        this.attachmentLayout = (LinearLayout) bindings[4];
        this.attachmentLayout.setTag(null);
        this.dateView = (TextView) bindings[7];
        this.dateView.setTag(null);
        this.odometerView = (TextView) bindings[9];
        this.odometerView.setTag(null);
        this.rightButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.footerText.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding return it when given
        // this view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Click ids 1 and 2 come back through handleClick, which handles them the same way.
        this.firstClickListener = new BindingClickListener(this, 1);
        this.secondClickListener = new BindingClickListener(this, 2);
        // Sets bit 0x10, so the first executeBindings both attaches the button listeners and fills
        // every issue view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any pending bits, but 0x10 alone passes both the
            // 0x10 check and the 0x19 check, so nothing is skipped.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set counts as pending, including 0x2 from setClickListener, even when
            // no view would change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 11, 49 and 100 are handled here, and a value of the wrong type throws
        // ClassCastException at its cast. Any other id returns false, so the caller learns the
        // variable does not belong to this binding.
        switch (variableId) {
            case 11 :
                setClickListener((View.OnClickListener) variable);
                return true;
            case 49 :
                // the value is only checked for its type
                Issue editIssue = (Issue) variable;
                return true;
            case 100 :
                setItem((IssueDetailViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a bit set by another thread during binding
        // lands in mDirtyFlags again and triggers a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so a concurrent setItem cannot swap it halfway
        // through this pass.
        IssueDetailViewModel issueViewModel = this.item;
        String dateText = null;
        String attachmentFlagText = null;
        int statusColor = 0;
        String odometerText = null;
        String issueDescription = null;
        String statusText = null;
        String issueSummary = null;
        int openVisibility = 0;
        String reportedByText = null;
        String timeAgoText = null;

        // For example, setItem alone leaves 0x8: since 0x8 & 0x19 is 0x8, this block runs, but
        // since 0x8 & 0x10 is 0, the button listeners are not reattached.
        if ((dirtyFlags & 0x19L) != 0) {
            LiveData issueLiveData = null;
            if (issueViewModel != null) {
                // read item.issueLiveData
                issueLiveData = issueViewModel.issueLiveData;
            }
            // Moves the observation in local field 0 to the current LiveData: a new item or a new
            // LiveData drops the old observer, and null stops observing. Later value changes come
            // back through onFieldChange as bit 0x1.
            updateLiveDataRegistration(0, issueLiveData);

            Issue issue = null;
            if (issueLiveData != null) {
                // read item.issueLiveData.getValue()
                issue = (Issue) issueLiveData.getValue();
            }

            // With a null item, LiveData or value, these defaults stand: odometer 0, status 0
            // (which shows as open) and null strings.
            int odometer = 0;
            String reportedDate = null;
            String reportedByName = null;
            int status = 0;
            Attachment attachment = null;
            if (issue != null) {
                odometer = issue.getOdometer();
                reportedByName = issue.getReportedByName();
                status = issue.getStatus();
                attachment = issue.getAttachment();
                issueDescription = issue.getDescription();
                reportedDate = issue.getReportedDate();
                issueSummary = issue.getSummary();
            }
            String odometerString = String.valueOf(odometer);
            // Prefixes the reporter's name with the localized by string and a single space.
            reportedByText = this.reportedByView.getResources().getString(R.string.by) + " " + reportedByName;
            // Status 2 is the only closed state, so every other value, including the default 0,
            // counts as open.
            boolean closed = status == 2;
            boolean open = status != 2;
            dateText = FleetDisplayUtils.formatDateWithPattern(reportedDate, "EEEE, dd MMM yyyy");

            // elapsed time since the issue was reported
            View timeView = this.footerText;
            // A value that contains '.' is parsed without a zone, so the device's default zone
            // applies; because parse(String) need not consume the whole text, the fraction and
            // anything after it are ignored. Any other value must carry a zone after the seconds
            // to match 'Z'. Locale.US keeps parsing independent of the device locale.
            SimpleDateFormat format = reportedDate != null && reportedDate.contains(".")
                    ? new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                    : new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
            try {
                // A null reportedDate, or text that fails to match, throws here and lands in the
                // catch.
                Date date = format.parse(reportedDate);
                long elapsed = new Date().getTime() - date.getTime();
                // Splits the elapsed milliseconds into whole days, then hours, minutes and seconds
                // of each remainder. For example, 93,784,000 ms gives 1 day; the remaining
                // 7,384,000 gives 2 h; the remaining 184,000 gives 3 min; the remaining 4,000
                // gives 4 s.
                long days = elapsed / 86400000L;
                long dayRemainder = elapsed % 86400000L;
                long hours = dayRemainder / 3600000L;
                long hourRemainder = dayRemainder % 3600000L;
                long minutes = hourRemainder / 60000L;
                long minuteRemainder = hourRemainder % 60000L;
                long seconds = minuteRemainder / 1000L;
                // Only the largest nonzero unit is shown, so the example above becomes a count of
                // 1 with the days unit, and the hours, minutes and seconds are dropped.
                if (days > 0) {
                    String unit = " " + timeView.getContext().getString(R.string.days);
                    timeView.getContext();
                    timeAgoText = FleetDisplayUtils.formatCountWithUnit(days, unit);
                } else if (days == 0 && hours > 0) {
                    String unit = " " + timeView.getContext().getString(R.string.hrs);
                    timeView.getContext();
                    timeAgoText = FleetDisplayUtils.formatCountWithUnit(hours, unit);
                } else if (days == 0 && hours == 0 && minutes > 0) {
                    String unit = " " + timeView.getContext().getString(R.string.mins);
                    timeView.getContext();
                    timeAgoText = FleetDisplayUtils.formatCountWithUnit(minutes, unit);
                } else {
                    // Reached for anything under a minute and for a future date. A negative
                    // elapsed time leaves days at 0 or below and seconds at 0 or below, and
                    // seconds at 0 or below shows the just_now string.
                    timeAgoText = seconds > 0 ? seconds + " " + timeView.getContext().getString(R.string.sec)
                            : timeView.getContext().getResources().getString(R.string.just_now);
                }
            } catch (Exception e) {
                // Any parse or formatting failure is logged as a warning and the footer shows NA,
                // so the rest of the bind still completes.
                Log.w("TimeStamp Exception", e.toString());
                timeAgoText = "NA";
            }

            if ((dirtyFlags & 0x19L) != 0) {
                if (closed) {
                        dirtyFlags |= 0x400L | 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L | 0x800L;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (open) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            String attachmentData = attachment != null ? attachment.getAttachmentData() : null;
            odometerText = odometerString != null ? odometerString.concat(" kms") : null;
            // Closed issues get green status text and open ones get toolbar_orange; the color is
            // resolved through subtitleText's context.
            statusColor = ViewDataBinding.getColorFromResource(this.subtitleText,
                    closed ? R.color.green : R.color.toolbar_orange);
            statusText = closed ? "Closed" : "Open";
            // attachmentLayout is shown for open issues and removed from layout for closed ones.
            openVisibility = open ? View.VISIBLE : View.GONE;
            boolean noAttachmentData = attachmentData == null;
            if ((dirtyFlags & 0x19L) != 0) {
                if (noAttachmentData) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // Yields "0" when there is no attachment or its data is null, and "1" otherwise.
            attachmentFlagText = String.valueOf(noAttachmentData ? 0 : 1);
        }

        // Only a full invalidation attaches the listeners. They are fixed objects that read the
        // current clickListener on every click, so bit 0x2 needs no view update.
        if ((dirtyFlags & 0x10L) != 0) {
            this.leftButton.setOnClickListener(firstClickListener);
            this.rightButton.setOnClickListener(secondClickListener);
        }
        // All issue-driven views are written together whenever the item, its LiveData value or
        // everything was invalidated.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.reportedByView, reportedByText);
            TextViewBindingAdapter.setText(this.timeAgoView, attachmentFlagText);
            this.attachmentLayout.setVisibility(openVisibility);
            TextViewBindingAdapter.setText(this.dateView, dateText);
            TextViewBindingAdapter.setText(this.odometerView, odometerText);
            TextViewBindingAdapter.setText(this.titleText, issueDescription);
            TextViewBindingAdapter.setText(this.subtitleText, statusText);
            this.subtitleText.setTextColor(statusColor);
            TextViewBindingAdapter.setText(this.valueText, issueSummary);
            TextViewBindingAdapter.setText(this.footerText, timeAgoText);
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the issueLiveData registered in executeBindings; no other local
            // field is observed.
            case 0 :
                return onChangeIssueViewModelIssue((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIssueViewModelIssue(MutableLiveData issue, int fieldId) {
        // LiveData value changes arrive with field id 0. This sets 0x1, and returning true makes
        // the framework schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // The listener is stored first, so clicks use it right away. Bit 0x2 only marks the
        // binding as pending, and notifyPropertyChanged(11) informs property observers of this
        // binding.
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setItem(IssueDetailViewModel item) {
        this.item = item;
        synchronized(this) {
            // Bit 0x8 falls within mask 0x19, so the next pass re-registers the LiveData and
            // redraws every issue view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int flag, View view) {
        // Both ids behave the same: the listener is read once into a local, and the click is
        // dropped when no listener is set.
        switch(flag) {
            case 1 : {
                View.OnClickListener clickListener = this.clickListener;
                boolean clickListenerBoolean = (clickListener) != (null);
                if (clickListenerBoolean) {
                    clickListener.onClick(view);
                }
                return;
            }
            case 2 : {
                View.OnClickListener clickListener = this.clickListener;
                boolean clickListenerBoolean = (clickListener) != (null);
                if (clickListenerBoolean) {
                    clickListener.onClick(view);
                }
                return;
            }
        }
    }
}
