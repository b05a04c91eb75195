/*
 * Binds an Issue to a card that shows the assignee, reporter, summary, formatted reported date,
 * vehicle number and a risk-level label whose colour depends on the level. Each setter stores its
 * value, ORs a bit into mDirtyFlags under the object's lock, notifies and requests a rebind.
 * Changes on the observed Vehicle arrive through onFieldChange as bit 0x1 or 0x8. executeBindings
 * takes and clears the bits, then uses masks so each view is rewritten only when something it
 * depends on has changed.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.FleetDisplayUtils;

import com.google.android.material.card.MaterialCardView;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Issue;
import com.oblavia.fleetroot.model.Vehicle;

/**
 * Shows an Issue and its Vehicle number. Bits 0x1 vehicle object, 0x2 context, 0x4 issue, 0x8
 * vehicle field 98 and 0x10 everything come from setters. Bits 0x20 to 0x100 are only set inside
 * executeBindings to choose the level colour.
 */
public class IndividualIssueVehicleListBindingImpl extends IssueCardBinding {
  /**
   * This maps each view id that has no binding expression to its slot in the bindings array.
   */
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  static {
    viewIdIndexes.put(R.id.llAssign, 7);
  }

  public final TextView assignedToText;
  public final TextView reportedByText;
  public final TextView criticalLevelText;
  public final TextView summaryText;
  /**
   * The starting value of -1 sets every bit, so hasPendingBindings reports true until the
   * constructor's invalidateAll replaces it with 0x10.
   */
  public long mDirtyFlags = -1;

  public IndividualIssueVehicleListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Slot 7, llAssign, has no expression but needs a place in the 8 slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdIndexes));
  }

  private IndividualIssueVehicleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observed slot 0, which updateRegistration(0, vehicle) and
    // onFieldChange both use.
    super(bindingComponent, root, 1
      , (MaterialCardView) bindings[0]
      , (LinearLayout) bindings[7], (TextView) bindings[1]
      , (TextView) bindings[2]);
    this.cardView.setTag(null);
    this.assignedToText = (TextView) bindings[3];
    this.assignedToText.setTag(null);
    this.reportedByText = (TextView) bindings[4];
    this.reportedByText.setTag(null);
    this.criticalLevelText = (TextView) bindings[5];
    this.criticalLevelText.setTag(null);
    this.summaryText = (TextView) bindings[6];
    this.summaryText.setTag(null);
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);
    // This records this binding on the root, so the binding can be found again from the view.
    setRootTag(root);
    // This sets 0x10 so that the first executeBindings runs every branch.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // It assigns instead of ORing, because 0x10 alone falls inside every mask that
      // executeBindings tests (0x14, 0x16, 0x1d and 0x1f).
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // The ids 15 and 49 match those passed to notifyPropertyChanged in the setters. Any other id
    // returns false, which tells the caller this layout has no such variable.
    if (15 == variableId) {
      setContext((Context) variable);
    } else if (49 == variableId) {
      setIssue((Issue) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setContext(Context context) {
    // The field is written before the bit is set, so a rebind triggered by the bit reads the new
    // value.
    this.context = context;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public void setIssue(Issue issue) {
    // The issue itself is never passed to updateRegistration, so edits inside an existing Issue
    // appear only after setIssue or invalidateAll.
    this.issue = issue;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local id 0, the vehicle, is observed. Any other id returns false and schedules nothing.
    switch (localFieldId) {
      case 0:
        return onChangeVehicle((Vehicle) object, fieldId);
    }
    return false;
  }

  private boolean onChangeVehicle(Vehicle vehicle, int fieldId) {
    // Field id 0 means the whole vehicle may have changed, and 98 is the only single property
    // watched. Returning true makes the framework schedule a rebind, while any other property
    // returns false.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    } else if (fieldId == 98) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a setter called during this pass
    // triggers another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Context context = this.context;
    Issue issue = this.issue;
    boolean issueCriticalLevelInt2 = false;
    String vehicleVehicleNo = null;
    String formattedReportedDate = null;
    String criticalLevelLabel = null;
    String issueReportedByName = null;
    String issueSummary = null;
    String issueAssignedToName = null;
    int issueCriticalLevel = 0;
    // 0x1f means any of the five bits that the setters and invalidateAll can set.
    if ((dirtyFlags & 0x1fL) != 0) {

      // 0x14 is issue or everything. With a null issue, the texts are cleared and formatDate
      // receives null.
      if ((dirtyFlags & 0x14L) != 0) {

        String issueReportedDate = null;
        if (issue != null) {
          issueReportedDate = issue.getReportedDate();
          issueSummary = issue.getSummary();
          issueAssignedToName = issue.getAssignedToName();
          issueReportedByName = issue.getReportedByName();
        }
        formattedReportedDate = FleetDisplayUtils.formatDateWithPattern(issueReportedDate, "EEEE, dd MMM yyyy");
      }

      // 0x1d covers vehicle changes too. Registering again moves the observer to the vehicle of
      // the current issue.
      if ((dirtyFlags & 0x1dL) != 0) {

        Vehicle vehicle = null;
        if (issue != null) {
          vehicle = issue.getVehicle();
        }
        // Passing a null vehicle clears the registration, so a card whose issue has no vehicle
        // stops observing the previous vehicle.
        updateRegistration(0, vehicle);

        if (vehicle != null) {
          vehicleVehicleNo = vehicle.getVehicleNo();
        }
      }

      // 0x16 also includes context, because the label text depends on it. A null issue gives level
      // 0.
      if ((dirtyFlags & 0x16L) != 0) {

        if (issue != null) {
          issueCriticalLevel = issue.getCriticalLevel();
        }

        criticalLevelLabel = FleetDisplayUtils.getRiskLevelLabel(issueCriticalLevel, context);

        if ((dirtyFlags & 0x14L) != 0) {

          // For example, level 2 sets 0x40 and later picks toolbar_dark_red. Level 1 sets 0x20 and
          // then gets red, and level 3 sets 0x20 and then gets green.
          issueCriticalLevelInt2 = (issueCriticalLevel) == (2);
          // 0x40: level 2 colour, 0x20: colour chosen from level 1 or other
          if (issueCriticalLevelInt2) {
            dirtyFlags |= 0x40L;
          } else {
            dirtyFlags |= 0x20L;
          }
        }
      }
    }

    int levelOneOrOtherColor = 0;
    // Only reached for a level other than 2. Level 1 is red, and 0, 3 or any other level is green.
    if ((dirtyFlags & 0x20L) != 0) {

      boolean issueCriticalLevelInt1 = (issueCriticalLevel) == (1);
      if (issueCriticalLevelInt1) {
        dirtyFlags |= 0x100L;
      } else {
        dirtyFlags |= 0x80L;
      }

      // The colour resource is resolved through criticalLevelText, the view that will display it.
      levelOneOrOtherColor = getColorFromResource(this.criticalLevelText,
        issueCriticalLevelInt1 ? R.color.red : R.color.green);
    }

    int criticalLevelTextColor = 0;
    // When 0x14 is clear the colour stays 0, but it is then never applied, because setTextColor
    // sits under the same mask.
    if ((dirtyFlags & 0x14L) != 0) {
      // Level 2 uses toolbar_dark_red, which overrides the red and green choice.
      criticalLevelTextColor = issueCriticalLevelInt2
        ? getColorFromResource(this.criticalLevelText, R.color.toolbar_dark_red)
        : levelOneOrOtherColor;
    }
    if ((dirtyFlags & 0x14L) != 0) {
      TextViewBindingAdapter.setText(this.assignedToText, issueAssignedToName);
      TextViewBindingAdapter.setText(this.reportedByText, issueReportedByName);
      // The colour changes only with the issue. A context change (0x2) updates the label text but
      // keeps the colour.
      this.criticalLevelText.setTextColor(criticalLevelTextColor);
      TextViewBindingAdapter.setText(this.summaryText, issueSummary);
      TextViewBindingAdapter.setText(this.subtitleView, formattedReportedDate);
    }
    // The label is rewritten on an issue, context or full change, since the label depends on both
    // the level and the context.
    if ((dirtyFlags & 0x16L) != 0) {
      TextViewBindingAdapter.setText(this.criticalLevelText, criticalLevelLabel);
    }
    // The title follows a replaced vehicle (0x1), a change to vehicle property 98 (0x8), a new
    // issue or a full invalidate.
    if ((dirtyFlags & 0x1dL) != 0) {
      TextViewBindingAdapter.setText(this.titleView, vehicleVehicleNo);
    }
  }
}
