/*
 * Concrete binding for a student card with a name line and two paired texts whose styling follows
 * a loading flag. A selection flag switches between a list and a summary. setVariable accepts
 * three variables (79 student, 47 selectedView, 100 viewModel); each sets its own dirty bit and
 * requests a rebind. The loading value is LiveData observed as local field 0, and it sets bit 0x1
 * through onFieldChange. executeBindings takes a snapshot of the bits, recomputes only the groups
 * whose mask matches, registers the current loading LiveData and then writes the views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.fleet.viewmodel.RxViewModel;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Student;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.appcompat.content.res.AppCompatResources;

public class StudentCardBinding extends StudentBinding {
  /**
   * Ids for views that have no expressions, placed at slots 7 to 10 of the 11-slot array.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rlTop, 7);
    sViewsWithIds.put(R.id.ivLeave, 8);
    sViewsWithIds.put(R.id.tvLeaveRequest, 9);
    sViewsWithIds.put(R.id.llLabels, 10);
  }
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
  @NonNull
  public final android.widget.TextView mboundView1;
  @NonNull
  public final android.widget.TextView mboundView2;
  @NonNull
  public final android.widget.TextView mboundView3;
  @NonNull
  public final android.widget.LinearLayout mboundView5;

  // dirty flags: 0x1 viewModel.loading, 0x2 obj, 0x4 selectedView, 0x8 viewModel, 0x10 invalidate all;
  // higher bits record the branches taken
  public long mDirtyFlags = -1L;

  public StudentCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private StudentCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 1 matches the single observed field: viewModel.loading as local
    // field 0.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.cardview.widget.CardView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        );
    this.recyclerView.setTag(null);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (android.widget.LinearLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.summaryText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 alone is enough, because each mask in executeBindings (0x12, 0x14 and 0x19)
        // includes it.
        mDirtyFlags = 0x10L;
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
  public void setSelectedView(@Nullable java.lang.Boolean selectedView) {
    // The value is stored in enabledFlag, which executeBindings reads as selectedView; observers
    // are then told about property 47.
    this.enabledFlag = selectedView;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (79 == variableId) {
      // Student is handled inline: it is assigned to student directly, bit 0x2 is set and property
      // 79 is notified.
      this.student = (Student) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(79);
      super.requestRebind();
    }
    else if (47 == variableId) {
      setSelectedView((java.lang.Boolean) variable);
    }
    else if (100 == variableId) {
      // Id 100 stores an RxViewModel in adapter and sets bit 0x8; a value of another type fails
      // the cast.
      this.adapter = (RxViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(100);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only local field 0 exists, for viewModel.loading; any other id returns false.
        return onChangeViewModelLoading((MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLoading(MutableLiveData ViewModelLoading, int fieldId) {
    // field id 0 means that every property changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      // Returning true leads to a rebind in which bit 0x1 selects the loading group (mask 0x19).
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes the snapshot and clears under the lock, so a setter that runs mid-pass sets a bit
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads the variables once into locals, so the whole pass works from one set of values.
    Student obj = student;
    java.lang.Boolean selectedView = enabledFlag;
    RxViewModel viewModel = adapter;
    java.lang.String objFirstNameObjStudentNo = null;
    boolean selectedViewSafeUnbox = false;
    int selectedViewViewVISIBLEViewGONE = 0;
    int selectedViewViewGONEViewVISIBLE = 0;
    Drawable mboundView2Background = null;
    Drawable mboundView3Background = null;
    int mboundView2TextColor = 0;
    int mboundView3TextColor = 0;
    LiveData<java.lang.Boolean> viewModelLoading = null;
    boolean viewModelLoadingSafeUnbox = false;

    // Rebinds the name line when obj or invalidate-all is set. With obj null the line stays
    // empty; first name Ann and number 12 give "Ann - 12".
    if ((dirtyFlags & 0x12L) != 0) {
      java.lang.String objStudentNo = null;
      java.lang.String objFirstName = null;

      if (obj != null) {
        // read obj.studentNo
        objStudentNo = obj.getStudentNo();
        // read obj.firstName
        objFirstName = obj.getFirstName();
        // read ((obj.firstName) + (" - ")) + (obj.studentNo)
        objFirstNameObjStudentNo = ((objFirstName) + (" - ")) + (objStudentNo);
      }
    }
    // Selection group, run for selectedView (0x4) or invalidate all (0x10). safeUnbox turns a null
    // Boolean into false, so with no selection recyclerView is GONE while mboundView5 and
    // summaryText are VISIBLE; true reverses both.
    if ((dirtyFlags & 0x14L) != 0) {

        // read SafeUnbox(selectedView)
        selectedViewSafeUnbox = ViewDataBinding.safeUnbox(selectedView);
        // Branch bits from 0x20 upward are ORed into the local copy only; mDirtyFlags was already
        // cleared, so they do not carry over to the next pass.
        if((dirtyFlags & 0x14L) != 0) {
          if(selectedViewSafeUnbox) {
                  dirtyFlags |= 0x40L;
                  dirtyFlags |= 0x400L;
                  dirtyFlags |= 0x1000L;
          }
          else {
                  dirtyFlags |= 0x20L;
                  dirtyFlags |= 0x200L;
                  dirtyFlags |= 0x800L;
          }
        }

        // read SafeUnbox(selectedView) ? View.VISIBLE : View.GONE
        selectedViewViewVISIBLEViewGONE = ((selectedViewSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read SafeUnbox(selectedView) ? View.GONE : View.VISIBLE
        selectedViewViewGONEViewVISIBLE = ((selectedViewSafeUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Loading group, run for loading (0x1), viewModel (0x8) or invalidate all (0x10), so a new
    // view model has its LiveData registered even if the value is unchanged. A null view model,
    // LiveData or value unboxes to false.
    if ((dirtyFlags & 0x19L) != 0) {

        // read viewModel.loading
        viewModelLoading = viewModel != null ? viewModel.loading : null;
        // Ties local field 0 to the current loading LiveData; its later changes come back as
        // onFieldChange case 0.
        updateLiveDataRegistration(0, viewModelLoading);
        // read SafeUnbox(viewModel.loading.getValue())
        viewModelLoadingSafeUnbox = ViewDataBinding.safeUnbox(viewModelLoading != null ? (java.lang.Boolean) viewModelLoading.getValue() : null);
        if((dirtyFlags & 0x19L) != 0) {
          if(viewModelLoadingSafeUnbox) {
                  dirtyFlags |= 0x100L;
                  dirtyFlags |= 0x4000L;
                  dirtyFlags |= 0x10000L;
                  dirtyFlags |= 0x40000L;
          }
          else {
                  dirtyFlags |= 0x80L;
                  dirtyFlags |= 0x2000L;
                  dirtyFlags |= 0x8000L;
                  dirtyFlags |= 0x20000L;
          }
        }

        // read loading ? @drawable/bg_rectangle_white_solid_left_corner : @drawable/bg_rectangle_gray_solid_left_corner
        mboundView2Background = AppCompatResources.getDrawable(mboundView2.getContext(), viewModelLoadingSafeUnbox ? R.drawable.bg_rectangle_white_solid_left_corner : R.drawable.bg_rectangle_gray_solid_left_corner);
        // read loading ? @drawable/bg_rectangle_gray_solid_right_corner : @drawable/bg_rectangle_white_solid_right_corner
        mboundView3Background = AppCompatResources.getDrawable(mboundView3.getContext(), viewModelLoadingSafeUnbox ? R.drawable.bg_rectangle_gray_solid_right_corner : R.drawable.bg_rectangle_white_solid_right_corner);
        // read loading ? @color/black : @color/gray_400
        mboundView2TextColor = viewModelLoadingSafeUnbox ? ViewDataBinding.getColorFromResource(mboundView2, R.color.black) : ViewDataBinding.getColorFromResource(mboundView2, R.color.gray_400);
        // read loading ? @color/gray_400 : @color/black
        mboundView3TextColor = viewModelLoadingSafeUnbox ? ViewDataBinding.getColorFromResource(mboundView3, R.color.gray_400) : ViewDataBinding.getColorFromResource(mboundView3, R.color.black);
    }
    // Views are written only after every group is computed, and each write block uses the same
    // mask as its computation.
    if ((dirtyFlags & 0x14L) != 0) {
      this.recyclerView.setVisibility(selectedViewViewVISIBLEViewGONE);
      this.mboundView5.setVisibility(selectedViewViewGONEViewVISIBLE);
      this.summaryText.setVisibility(selectedViewViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, objFirstNameObjStudentNo);
    }
    // The two texts are styled as a pair. With loading true, mboundView2 gets the white
    // left-corner background and black text, and mboundView3 gets the gray right-corner background
    // and gray_400 text; with false the styles swap.
    if ((dirtyFlags & 0x19L) != 0) {
      this.mboundView2.setBackground(mboundView2Background);
      this.mboundView2.setTextColor(mboundView2TextColor);
      this.mboundView3.setBackground(mboundView3Background);
      this.mboundView3.setTextColor(mboundView3TextColor);
    }
  }
}
