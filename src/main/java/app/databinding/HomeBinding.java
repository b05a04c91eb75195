/*
 * Concrete binding for a home screen of counter cards that contains an included school selection
 * binding. The constructor maps 17 view slots, with the included layout's binding at slot 5, and
 * invalidateAll starts a first pass on both this binding and the included one. setViewModel sets
 * bit 0x4. executeBindings then reads viewModel.needAttention, registers that LiveData as local
 * field 0 and writes three counts as text. Later changes to that LiveData come back through
 * onFieldChange and set bit 0x1. Each pass ends by running the included binding's pending
 * bindings.
 */
package app.databinding;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.oblavia.fleetroot.model.NeedAttention;

import app.valdanix.AttentionViewModel;

public class HomeBinding extends HomeCardsBinding {
  /**
   * Describes one include: inside slot 1 (mboundView1), the layout_school_selection layout is
   * bound, and its binding goes to slot 5 of the 17-slot array.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Ids for views that have no expressions, placed at slots 6 to 16.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    sIncludes.setIncludes(1, 
        new String[] {"layout_school_selection"},
        new int[] {5},
        new int[] {com.oblavia.fleetroot.R.layout.layout_school_selection});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.oblavia.fleetroot.R.id.llLeave, 6);
    sViewsWithIds.put(com.oblavia.fleetroot.R.id.llNotificationSetting, 7);
    sViewsWithIds.put(com.oblavia.fleetroot.R.id.llIncidents, 8);
    sViewsWithIds.put(com.oblavia.fleetroot.R.id.llPayNow, 9);
    sViewsWithIds.put(com.oblavia.fleetroot.R.id.llNewIdCard, 10);
    sViewsWithIds.put(com.oblavia.fleetroot.R.id.rlIncident, 11);
    sViewsWithIds.put(com.oblavia.fleetroot.R.id.ivIncident, 12);
    sViewsWithIds.put(com.oblavia.fleetroot.R.id.rlCardRequest, 13);
    sViewsWithIds.put(com.oblavia.fleetroot.R.id.ivIdCard, 14);
    sViewsWithIds.put(com.oblavia.fleetroot.R.id.rlLocation, 15);
    sViewsWithIds.put(com.oblavia.fleetroot.R.id.ivPin, 16);
  }

  @NonNull
  public final RelativeLayout mboundView0;

  @NonNull
  public final LinearLayout mboundView1;

  // dirty flags: 0x1 viewModel.needAttention, 0x2 schoolSelection, 0x4 viewModel, 0x8 invalidate all
  public long mDirtyFlags = -1L;

  public HomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 2 matches the two ids that onFieldChange handles: 0 for
    // needAttention and 1 for schoolSelection.
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[16]
        , (SpinnerLayoutBinding) bindings[5]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[9]
        , (androidx.cardview.widget.CardView) bindings[13]
        , (androidx.cardview.widget.CardView) bindings[11]
        , (android.widget.RelativeLayout) bindings[15]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.tvNewIdCard.setTag(null);
    this.tvLocationCard.setTag(null);
    this.tvIncidentCard.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    // Also invalidates the included binding, so a full refresh covers the spinner's views as well.
    schoolSelection.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as pending here, so the answer covers the whole
    // binding tree.
    if (schoolSelection.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 100 is the variable id for viewModel; any other id is rejected with false, and a value of
    // another type fails the cast.
    if (100 == variableId) {
      setViewModel((app.valdanix.AttentionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable app.valdanix.AttentionViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // Observers of this binding are told that property 100 changed before the rebind is requested.
    notifyPropertyChanged(100);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner down, so LiveData observed by the included binding follows the same
    // lifecycle.
    schoolSelection.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is registered in executeBindings, and local field 1 is the contained
    // schoolSelection; any other id is not observed and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelNeedAttention((MutableLiveData) object, fieldId);
      case 1 :
        return onChangeSchoolSelection((SpinnerLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelNeedAttention(MutableLiveData ViewModelNeedAttention, int fieldId) {
    // field id 0 means that every property changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      // Returning true tells the library that the change matters, which leads to a rebind that
      // sees bit 0x1.
      return true;
    }
    return false;
  }
  private boolean onChangeSchoolSelection(SpinnerLayoutBinding SchoolSelection, int fieldId) {
    // Sets bit 0x2, which the 0xd mask in executeBindings leaves out, so a spinner change does not
    // recompute the card texts.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Takes the snapshot and clears under the lock, so a change that arrives during the pass
      // sets a bit for the next one.
      mDirtyFlags = 0;
    }
    java.lang.String stringValueOfViewModelNeedAttentionGetNewIDCardRequest = null;
    java.lang.String stringValueOfViewModelNeedAttentionGetChangeLocation = null;
    com.oblavia.fleetroot.model.NeedAttention viewModelNeedAttentionGetValue = null;
    LiveData<NeedAttention> viewModelNeedAttention = null;
    int viewModelNeedAttentionGetChangeLocationInt0 = 0;
    app.valdanix.AttentionViewModel viewModel = mViewModel;
    java.lang.String stringValueOfViewModelNeedAttentionGetIncidentReported = null;
    int viewModelNeedAttentionGetIncidentReportedInt0 = 0;
    int viewModelNeedAttentionGetNewIDCardRequestInt0 = 0;

    // 0xd covers needAttention (0x1), viewModel (0x4) and invalidate all (0x8); the spinner's 0x2
    // is not part of it.
    if ((dirtyFlags & 0xdL) != 0) {

      if (viewModel != null) {
        // read viewModel.needAttention
        viewModelNeedAttention = viewModel.needAttention;
      }
      // This call is made on every pass through this branch, even with a null LiveData, so local
      // field 0 follows the current view model's LiveData. Its changes come back as onFieldChange
      // case 0.
      updateLiveDataRegistration(0, viewModelNeedAttention);

      if (viewModelNeedAttention != null) {
        // read viewModel.needAttention.getValue()
        viewModelNeedAttentionGetValue = (NeedAttention) viewModelNeedAttention.getValue();
      }

      // With no view model, no LiveData or a null value, the three counts stay 0 and each card
      // shows "0". A value with incidentReported 3 gives tvIncidentCard the text "3".
      if (viewModelNeedAttentionGetValue != null) {
        // read viewModel.needAttention.getValue().getIncidentReported()
        viewModelNeedAttentionGetIncidentReportedInt0 = viewModelNeedAttentionGetValue.getIncidentReported();
        // read viewModel.needAttention.getValue().getNewIDCardRequest()
        viewModelNeedAttentionGetNewIDCardRequestInt0 = viewModelNeedAttentionGetValue.getNewIDCardRequest();
        // read viewModel.needAttention.getValue().getChangeLocation()
        viewModelNeedAttentionGetChangeLocationInt0 = viewModelNeedAttentionGetValue.getChangeLocation();
      }

        // read String.valueOf(viewModel.needAttention.getValue().getIncidentReported())
        stringValueOfViewModelNeedAttentionGetIncidentReported = java.lang.String.valueOf(viewModelNeedAttentionGetIncidentReportedInt0);
        // read String.valueOf(viewModel.needAttention.getValue().getNewIDCardRequest())
        stringValueOfViewModelNeedAttentionGetNewIDCardRequest = java.lang.String.valueOf(viewModelNeedAttentionGetNewIDCardRequestInt0);
        // read String.valueOf(viewModel.needAttention.getValue().getChangeLocation())
        stringValueOfViewModelNeedAttentionGetChangeLocation = java.lang.String.valueOf(viewModelNeedAttentionGetChangeLocationInt0);
    }
    // Uses the same mask as the computation above, so the texts are written exactly when they were
    // recomputed.
    if ((dirtyFlags & 0xdL) != 0) {
      TextViewBindingAdapter.setText(this.tvIncidentCard, stringValueOfViewModelNeedAttentionGetIncidentReported);
      TextViewBindingAdapter.setText(this.tvLocationCard, stringValueOfViewModelNeedAttentionGetChangeLocation);
      TextViewBindingAdapter.setText(this.tvNewIdCard, stringValueOfViewModelNeedAttentionGetNewIDCardRequest);
    }
    // Runs after this binding's own views, so the included spinner binding applies its pending
    // changes in the same pass.
    executeBindingsOn(schoolSelection);
  }
}
