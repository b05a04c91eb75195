/*
 * Maps a 33-slot view array, keeps one LiveData slot for the summary, and recomputes nine text
 * values when the summary value, the filter model or a full invalidation marks it dirty.
 * setFilterModel or a LiveData change sets a bit, and requestRebind later runs executeBindings.
 * That pass snapshots and clears the bits, re-registers filterModel.taskSummary in slot 0 and
 * writes the counts into inherited and local TextViews. Click listeners and the two slash-joined
 * labels are bound only on the full pass. Each listener carries a source id that handleClick turns
 * into the code given to the viewModel current at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callbacks2.ItemClickCallback;
import app.delivery.DeliveryViewModel;
import app.ui.listener.BindingClickListener;
import app.util.DateUtils;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.textfield.TextInputLayout;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.DriverCount;
import com.oblavia.fleetroot.model.TaskCount;
import com.oblavia.fleetroot.model.TaskSummary;

/**
 * Shows the task and driver counts from filterModel.taskSummary and sends clicks on the cards and
 * rows to viewModel.onItemClick with a per-view code. Dirty bits: 0x1 LiveData value, 0x2
 * viewModel, 0x10 filterModel, 0x20 everything.
 */
public class TaskSummaryBinding extends VehicleChartBinding
  implements BindingClickListener.ClickHandler {
  /**
   * Views with ids but no binding expression go to slots 21-32, while slots 0-20 are the tagged
   * views cleared in the constructor, so the array needs 33 entries.
   */
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  static {
    viewIdIndexes.put(R.id.rlDate, 21);
    viewIdIndexes.put(R.id.tvDate, 22);
    viewIdIndexes.put(R.id.ivFilterDate, 23);
    viewIdIndexes.put(R.id.cvfilter, 24);
    viewIdIndexes.put(R.id.llGroup, 25);
    viewIdIndexes.put(R.id.spTeam, 26);
    viewIdIndexes.put(R.id.tvDrivers, 27);
    viewIdIndexes.put(R.id.llDriverSummary, 28);
    viewIdIndexes.put(R.id.ivOnDuty, 29);
    viewIdIndexes.put(R.id.tvOnDuty, 30);
    viewIdIndexes.put(R.id.tvTaskSummary, 31);
    viewIdIndexes.put(R.id.pieChart, 32);
  }

  public final CardView totalCard;
  public final CardView completedCard;
  public final CardView cancelledCard;
  public final RelativeLayout unassignedLayout;
  public final RelativeLayout headerLayout;
  public final TextView totalText;
  public final RelativeLayout reassignLayout;
  public final TextView cancelledText;
  public final RelativeLayout onHoldLayout;
  public final TextView completedText;
  public final RelativeLayout freeLayout;
  public final TextView driversText;
  public final RelativeLayout driversLayout;
  public final RelativeLayout onDutyLayout;
  public final TextView onHoldText;
  public final android.view.View.OnClickListener totalClickListener;
  public final android.view.View.OnClickListener driversClickListener;
  public final android.view.View.OnClickListener onDutyClickListener;
  public final android.view.View.OnClickListener completedClickListener;
  public final android.view.View.OnClickListener onHoldClickListener;
  public final android.view.View.OnClickListener freeClickListener;
  public final android.view.View.OnClickListener reassignClickListener;
  public final android.view.View.OnClickListener cancelledClickListener;
  public final android.view.View.OnClickListener unassignedClickListener;
  /**
   * Starts at -1, with all bits set, until invalidateAll at the end of the constructor replaces it
   * with 0x20.
   */
  public long mDirtyFlags = -1;

  public TaskSummaryBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 33, null, viewIdIndexes));
  }

  private TaskSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observable slots, matching the single LiveData registered at index 0
    // in executeBindings; the remaining arguments give the inherited view fields their slots.
    super(bindingComponent, root, 1
      , (CardView) bindings[24], (ImageView) bindings[23], (ImageView) bindings[29]
      , (LinearLayout) bindings[28], (TextInputLayout) bindings[25], (PieChart) bindings[32]
      , (RelativeLayout) bindings[21], (Spinner) bindings[26], (TextView) bindings[8]
      , (TextView) bindings[10], (TextView) bindings[19], (TextView) bindings[22]
      , (TextView) bindings[27], (TextView) bindings[30], (TextView) bindings[12]
      , (TextView) bindings[17], (TextView) bindings[31], (TextView) bindings[15]);
    this.headerLayout = (RelativeLayout) bindings[0];
    this.headerLayout.setTag(null);
    this.totalCard = (CardView) bindings[1];
    this.totalCard.setTag(null);
    this.onHoldLayout = (RelativeLayout) bindings[11];
    this.onHoldLayout.setTag(null);
    this.onHoldText = (TextView) bindings[13];
    this.onHoldText.setTag(null);
    this.reassignLayout = (RelativeLayout) bindings[14];
    this.reassignLayout.setTag(null);
    this.unassignedLayout = (RelativeLayout) bindings[16];
    this.unassignedLayout.setTag(null);
    this.driversLayout = (RelativeLayout) bindings[18];
    this.driversLayout.setTag(null);
    this.totalText = (TextView) bindings[2];
    this.totalText.setTag(null);
    this.completedText = (TextView) bindings[20];
    this.completedText.setTag(null);
    this.completedCard = (CardView) bindings[3];
    this.completedCard.setTag(null);
    this.cancelledText = (TextView) bindings[4];
    this.cancelledText.setTag(null);
    this.cancelledCard = (CardView) bindings[5];
    this.cancelledCard.setTag(null);
    this.driversText = (TextView) bindings[6];
    this.driversText.setTag(null);
    this.onDutyLayout = (RelativeLayout) bindings[7];
    this.onDutyLayout.setTag(null);
    this.freeLayout = (RelativeLayout) bindings[9];
    this.freeLayout.setTag(null);
    // Inherited text views that receive counts are tagged views too, so their tags are cleared
    // like the local ones.
    this.titleView.setTag(null);
    this.rowSubTitle2.setTag(null);
    this.periodText.setTag(null);
    this.summaryLabelView.setTag(null);
    this.tvDate.setTag(null);
    this.footnoteView.setTag(null);
    setRootTag(root);
    // Source ids 1-9 are unique per listener and must stay in step with the cases in handleClick;
    // the listeners exist before invalidateAll so the first pass can attach them.
    totalClickListener = new BindingClickListener(this, 1);
    driversClickListener = new BindingClickListener(this, 9);
    onDutyClickListener = new BindingClickListener(this, 4);
    completedClickListener = new BindingClickListener(this, 2);
    onHoldClickListener = new BindingClickListener(this, 6);
    freeClickListener = new BindingClickListener(this, 5);
    reassignClickListener = new BindingClickListener(this, 7);
    cancelledClickListener = new BindingClickListener(this, 3);
    unassignedClickListener = new BindingClickListener(this, 8);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only the full bit is set, and it also falls inside the 0x31 mask, so counts are computed
      // on the same pass that attaches listeners.
      mDirtyFlags = 0x20L;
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
    // Ids 62 and 85 are accepted and cast, so a wrong type throws ClassCastException, but their
    // values are dropped; any other id returns false.
    if (11 == variableId) {
      setViewModel((ItemClickCallback) variable);
    } else if (62 == variableId) {
      android.view.View.OnClickListener listener = (android.view.View.OnClickListener) variable;

    } else if (85 == variableId) {
      TaskSummary viewHolder = (TaskSummary) variable;

    } else if (100 == variableId) {
      setFilterModel((DeliveryViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(ItemClickCallback viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // 0x2 is outside both masks tested in executeBindings, so this rebind writes no views;
      // handleClick reads the field at click time, so the new callback still applies to the next
      // click.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public void setFilterModel(DeliveryViewModel filterModel) {
    this.filterModel = filterModel;
    synchronized (this) {
      // 0x10 is inside the 0x31 mask, so the next pass re-registers the new model's taskSummary
      // and recomputes every count.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(100);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeTaskSummary((LiveData<TaskSummary>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTaskSummary(LiveData<TaskSummary> taskSummary, int fieldId) {
    // Field id 0 means the LiveData value itself changed; returning true tells the base class to
    // schedule a rebind, which then sees bit 0x1.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits and
    // triggers another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DeliveryViewModel filterModel = this.filterModel;
    String onDutyTotalText = null;
    String freeTotalText = null;
    String offDutyTotalText = null;
    String allText = null;
    String assignedText = null;
    String closedText = null;
    String onHoldReassignText = null;
    String runningText = null;
    String unAssignedText = null;
    // 0x31 combines the LiveData value bit, the filter model bit and the full-invalidation bit.
    if ((dirtyFlags & 0x31L) != 0) {

      LiveData<TaskSummary> taskSummary = null;
      if (filterModel != null) {
        taskSummary = filterModel.taskSummary;
      }
      // Registering null when there is no model drops the previous observer, so a replaced filter
      // model's summary stops triggering rebinds.
      updateLiveDataRegistration(0, taskSummary);
      TaskSummary summaryData = null;
      if (taskSummary != null) {
        summaryData = taskSummary.getValue();
      }

      TaskCount count = null;
      DriverCount driver = null;
      if (summaryData != null) {
        count = summaryData.getTaskCount();
        driver = summaryData.getDriverCount();
      }

      // Every count defaults to 0, so a missing model, value, task count or driver count is
      // computed from zeros rather than failing.
      int unAssigned = 0;
      int reAssign = 0;
      int running = 0;
      int deleted = 0;
      int onHold = 0;
      int assigned = 0;
      int completed = 0;
      int cancelled = 0;
      int all = 0;
      if (count != null) {
        unAssigned = count.getUnAssigned();
        reAssign = count.getReAssign();
        running = count.getRunning();
        deleted = count.getDeleted();
        onHold = count.getOnHold();
        assigned = count.getAssigned();
        completed = count.getCompleted();
        cancelled = count.getCancelled();
        all = count.getAll();
      }

      int offDuty = 0;
      int onDuty = 0;
      int free = 0;
      if (driver != null) {
        offDuty = driver.getOffDuty();
        onDuty = driver.getOnDuty();
        free = driver.getFree();
      }

      unAssignedText = String.valueOf(unAssigned);
      runningText = String.valueOf(running);
      assignedText = String.valueOf(assigned);
      allText = String.valueOf(all);
      String offDutyTotal = DateUtils.concat("Total: ", offDuty);
      String onDutyTotal = DateUtils.concat("Total: ", onDuty);
      String freeTotal = DateUtils.concat("Total: ", free);
      // Combined figures: onHold 2 and reAssign 3 give "5"; completed 4, cancelled 1 and deleted 2
      // give "7", so deleted tasks count toward this total though no view shows them alone.
      onHoldReassignText = String.valueOf(onHold + reAssign);
      offDutyTotalText = String.valueOf(offDutyTotal);
      onDutyTotalText = String.valueOf(onDutyTotal);
      freeTotalText = String.valueOf(freeTotal);
      closedText = String.valueOf(completed + cancelled + deleted);
    }
    // 0x20 is only set by invalidateAll: click listeners and combined labels are bound once
    if ((dirtyFlags & 0x20L) != 0) {
      // Pairs by source id: 1 totalCard, 2 completedCard, 3 cancelledCard, 4 onDutyLayout, 5
      // freeLayout, 6 onHoldLayout, 7 reassignLayout, 8 unassignedLayout, 9 driversLayout.
      this.totalCard.setOnClickListener(totalClickListener);
      this.onHoldLayout.setOnClickListener(onHoldClickListener);
      // Reads both string resources through the view and joins them with "/".
      TextViewBindingAdapter.setText(this.onHoldText,
        this.onHoldText.getResources().getString(R.string.on_hold).concat("/")
          .concat(this.onHoldText.getResources().getString(R.string.reassigned)));
      this.reassignLayout.setOnClickListener(reassignClickListener);
      this.unassignedLayout.setOnClickListener(unassignedClickListener);
      this.driversLayout.setOnClickListener(driversClickListener);
      TextViewBindingAdapter.setText(this.completedText,
        this.completedText.getResources().getString(R.string.completed).concat("/")
          .concat(this.completedText.getResources().getString(R.string.cancelled)));
      this.completedCard.setOnClickListener(completedClickListener);
      this.cancelledCard.setOnClickListener(cancelledClickListener);
      this.onDutyLayout.setOnClickListener(onDutyClickListener);
      this.freeLayout.setOnClickListener(freeClickListener);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      // Targets follow the constructor's slot wiring, not the field names: totalText gets the
      // on-duty total, cancelledText the free total and driversText the off-duty total. The six
      // inherited views then take all, assigned, closed, on-hold plus reassign, running and
      // unassigned, in that order.
      TextViewBindingAdapter.setText(this.totalText, onDutyTotalText);
      TextViewBindingAdapter.setText(this.cancelledText, freeTotalText);
      TextViewBindingAdapter.setText(this.driversText, offDutyTotalText);
      TextViewBindingAdapter.setText(this.titleView, allText);
      TextViewBindingAdapter.setText(this.rowSubTitle2, assignedText);
      TextViewBindingAdapter.setText(this.periodText, closedText);
      TextViewBindingAdapter.setText(this.summaryLabelView, onHoldReassignText);
      TextViewBindingAdapter.setText(this.tvDate, runningText);
      TextViewBindingAdapter.setText(this.footnoteView, unAssignedText);
    }
  }

  @Override
  public void handleClick(int sourceId, View callbackArg_0) {
    // Read once into a local so the null check and the call use the same callback; with no
    // viewModel the click is dropped.
    ItemClickCallback viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = (viewModel) != (null);


    // Codes sent to onItemClick differ from source ids and repeat: 1 and 5 send 1, 2 and 9 send 3,
    // 3 and 8 send 2, 4 sends -1, 6 sends 5 and 7 sends 0. The callback therefore needs the View
    // argument to tell, for example, the total card from the free row.
    switch (sourceId) {
      case 1: {
        // viewModel != null
        if (viewModelJavaLangObjectNull) {


          viewModel.onItemClick(callbackArg_0, 1);
        }
        break;
      }
      case 2: {
        // viewModel != null
        if (viewModelJavaLangObjectNull) {


          viewModel.onItemClick(callbackArg_0, 3);
        }
        break;
      }
      case 3: {
        // viewModel != null
        if (viewModelJavaLangObjectNull) {


          viewModel.onItemClick(callbackArg_0, 2);
        }
        break;
      }
      case 4: {
        // viewModel != null
        if (viewModelJavaLangObjectNull) {


          viewModel.onItemClick(callbackArg_0, -1);
        }
        break;
      }
      case 5: {
        // viewModel != null
        if (viewModelJavaLangObjectNull) {


          viewModel.onItemClick(callbackArg_0, 1);
        }
        break;
      }
      case 6: {
        // viewModel != null
        if (viewModelJavaLangObjectNull) {


          viewModel.onItemClick(callbackArg_0, 5);
        }
        break;
      }
      case 7: {
        // viewModel != null
        if (viewModelJavaLangObjectNull) {


          viewModel.onItemClick(callbackArg_0, 0);
        }
        break;
      }
      case 8: {
        // viewModel != null
        if (viewModelJavaLangObjectNull) {


          viewModel.onItemClick(callbackArg_0, 2);
        }
        break;
      }
      case 9: {
        // viewModel != null
        if (viewModelJavaLangObjectNull) {


          viewModel.onItemClick(callbackArg_0, 3);
        }
        break;
      }
    }
  }
}
