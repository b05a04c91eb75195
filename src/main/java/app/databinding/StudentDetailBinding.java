/*
 * Binds a student detail screen: a name label, two labels whose colours and backgrounds swap with
 * a loading flag, a recycler view with its adapter, an empty-state text and a labels row, plus an
 * included spinner layout. Three variables drive it, a Student (bit 0x4), an IdCardRequestAdapter
 * named route (0x8) and an IdCardViewModel presenter (0x10), and invalidateAll sets 0x20, which
 * every mask includes. The presenter's isLoading LiveData is observed as local field 0, whose
 * changes set bit 0x1 through onFieldChange, and local field 1 is the spinner binding (bit 0x2).
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on the
 * included binding.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import f.f.a.d0.adapters.IdCardRequestAdapter;
import app.idcard.ui.IdCardViewModel;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Student;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class StudentDetailBinding extends StudentItemBinding {
    
    /**
     * Sized for the 13 binding slots; the view at index 1 includes layout_school_selection, whose
     * binding lands at index 8 and is passed to the parent constructor as a SpinnerLayoutBinding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    public static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        sIncludes.setIncludes(1, new String[] {"layout_school_selection"}, new int[] {8}, new int[] {R.layout.layout_school_selection});
        // Views reached only by id get indexes 9 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlTop, 9);
        sViewsWithIds.put(R.id.ivNewIdCard, 10);
        sViewsWithIds.put(R.id.tvNewIdCard, 11);
        sViewsWithIds.put(R.id.llLabels, 12);
    }
    
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    public final android.widget.RelativeLayout mboundView1;
    public final android.widget.TextView mboundView2;
    public final android.widget.TextView mboundView3;
    public final android.widget.TextView mboundView4;
    public final android.widget.LinearLayout mboundView6;
    
    public long mDirtyFlags = -1L;
    
    public StudentDetailBinding(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 13, 
                sIncludes, sViewsWithIds));
    }
    
    private StudentDetailBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 2, (ImageView) bindings[10], (SpinnerLayoutBinding) bindings[8],
            (LinearLayout) bindings[12], (RecyclerView) bindings[5], (CardView) bindings[9],
            (TextView) bindings[11], (TextView) bindings[7]);
        mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        mboundView0.setTag(null);
        
        mboundView1 = (android.widget.RelativeLayout) bindings[1];
        mboundView1.setTag(null);
        
        mboundView2 = (android.widget.TextView) bindings[2];
        mboundView2.setTag(null);
        
        mboundView3 = (android.widget.TextView) bindings[3];
        mboundView3.setTag(null);
        
        mboundView4 = (android.widget.TextView) bindings[4];
        mboundView4.setTag(null);
        
        mboundView6 = (android.widget.LinearLayout) bindings[6];
        mboundView6.setTag(null);
        
        studentList.setTag(null);
        nameText.setTag(null);
        
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        
        invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Student student = mStudent;
        IdCardRequestAdapter route = mRoute;
        IdCardViewModel presenter = mPresenter;
        // The name is read only when the Student bit or the full-rebind bit is set; a null student
        // gives null text.
        String studentName = (dirtyFlags & 0x24L) != 0L && student != null ? student.getFirstName() : null;
        // 0x28 is the route bit or the full-rebind bit; a null adapter counts as zero items.
        long routeFlags = dirtyFlags & 0x28L;
        int leftTextColor = 0;
        int labelsVisibility;
        int recyclerViewVisibility;
        int noDataVisibility;
        if (routeFlags != 0L) {
            int itemCount;
            if (route != null) {
                itemCount = route.getItemCount();
            } else {
                itemCount = 0;
            }
            boolean hasItems = true;
            int isEmpty;
            if (itemCount == 0) {
                isEmpty = 1;
            } else {
                isEmpty = 0;
            }
            if (itemCount == 0) {
                hasItems = false;
            }
            if (routeFlags != 0L) {
                dirtyFlags |= isEmpty != 0 ? 2048L : 1024L;
            }
            if ((dirtyFlags & 0x28L) != 0L) {
                dirtyFlags |= hasItems ? 524288L : 262144L;
            }
            // With 0 items the recycler is GONE (8) while nameText and the labels row are VISIBLE
            // (0); with, say, 5 items the recycler is VISIBLE and both of the others are GONE.
            labelsVisibility = 8;
            recyclerViewVisibility = isEmpty != 0 ? 8 : 0;
            boolean hasItemsUnboxed = ViewDataBinding.safeUnbox(hasItems);
            noDataVisibility = hasItems ? 8 : 0;
            if ((dirtyFlags & 0x28L) != 0L) {
                dirtyFlags |= hasItemsUnboxed ? 8192L : 4096L;
            }
            if (!hasItemsUnboxed) {
                labelsVisibility = 0;
            }
        } else {
            noDataVisibility = 0;
            labelsVisibility = 0;
            recyclerViewVisibility = 0;
        }
        // 0x31 covers an isLoading change, a new presenter or a full rebind.
        long presenterFlags = dirtyFlags & 0x31L;
        Drawable leftBackground;
        int rightTextColor;
        Drawable rightBackground;
        if (presenterFlags != 0L) {
            LiveData isLoading;
            if (presenter != null) {
                isLoading = presenter.isLoading;
            } else {
                isLoading = null;
            }
            // Re-registering slot 0 on each pass moves the observer to the LiveData of the current
            // presenter; with a null presenter the slot is given null.
            updateLiveDataRegistration(0, isLoading);
            // A missing LiveData or a null value unboxes to false, so the labels then take their
            // not-loading look.
            boolean loading = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
            if (presenterFlags != 0L) {
                long branchFlags;
                long lastFlag;
                // While loading, the left label gets a white background and black text and the
                // right label a gray background and gray_400 text; when not loading the two are
                // swapped.
                if (loading) {
                    branchFlags = dirtyFlags | 0x80L | 0x200L | 0x8000L;
                    lastFlag = 131072L;
                } else {
                    branchFlags = dirtyFlags | 0x40L | 0x100L | 0x4000L;
                    lastFlag = 65536L;
                }
                dirtyFlags = branchFlags | lastFlag;
            }
            // The flag selects which of the two labels is drawn as the highlighted one.
            leftBackground = loading ? AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.bg_rectangle_white_solid_left_corner)
                    : AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.bg_rectangle_gray_solid_left_corner);
            TextView rightLabel = mboundView4;
            rightTextColor = loading ? ViewDataBinding.getColorFromResource(rightLabel, R.color.gray_400)
                    : ViewDataBinding.getColorFromResource(rightLabel, R.color.black);
            TextView leftLabel = mboundView3;
            leftTextColor = loading ? ViewDataBinding.getColorFromResource(leftLabel, R.color.black)
                    : ViewDataBinding.getColorFromResource(leftLabel, R.color.gray_400);
            rightBackground = AppCompatResources.getDrawable(mboundView4.getContext(),
                    loading ? R.drawable.bg_rectangle_gray_solid_right_corner
                    : R.drawable.bg_rectangle_white_solid_right_corner);
        } else {
            rightTextColor = 0;
            rightBackground = null;
            leftBackground = null;
        }
        // Each group of views is written only when its own inputs changed, using the same masks
        // the values were computed under.
        if ((0x24L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView2, studentName);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            mboundView3.setBackground(leftBackground);
            mboundView3.setTextColor(leftTextColor);
            mboundView4.setBackground(rightBackground);
            mboundView4.setTextColor(rightTextColor);
        }
        if ((dirtyFlags & 0x28L) != 0L) {
            mboundView6.setVisibility(labelsVisibility);
            studentList.setAdapter(route);
            studentList.setVisibility(recyclerViewVisibility);
            nameText.setVisibility(noDataVisibility);
        }
        // The included layout is bound in the same pass, after this binding's own views.
        executeBindingsOn(childBinding);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while the included binding has work left, even if this
        // binding's own flags are clear.
        if (childBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The included binding is invalidated too, so a full rebind also refreshes the spinner
            // layout.
            mDirtyFlags = 0x20L;
        }
        childBinding.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Field 0 is the isLoading LiveData (bit 0x1) and field 1 the spinner binding (bit 0x2);
        // only fieldId 0 marks a change, and any other field or id returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            SpinnerLayoutBinding childView = (SpinnerLayoutBinding) object;
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData presenterIsLoading = (LiveData) object;
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean viewModelVariableSet = true;
        // Id 79 stores the student inline with bit 0x4, 1 goes to setRoute and 100 to
        // setPresenter; any other id returns false.
        if (79 == variableId) {
            this.mStudent = (Student) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(79);
            super.requestRebind();
        }
        else if (1 == variableId) {
            setRoute((IdCardRequestAdapter) variable);
        }
        else if (100 == variableId) {
            setPresenter((IdCardViewModel) variable);
        }
        else {
            viewModelVariableSet = false;
        }
        return viewModelVariableSet;
    }
    
    @Override
    public void setRoute(IdCardRequestAdapter route) {
        this.mRoute = route;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    @Override
    public void setPresenter(IdCardViewModel presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so its LiveData observation follows the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        childBinding.setLifecycleOwner(lifecycleOwner);
    }
}
