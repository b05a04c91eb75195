/*
 * Binds an incidents screen: a list of incident reports with an empty-state view, a student
 * caption, and an included school-selection layout held as toolbar, whose icon takes a supplied
 * click listener. Each setVariable branch that stores a value sets its own dirty bit and requests
 * a rebind, and executeBindings updates only the views tied to the bits that are set. The included
 * toolbar binding is treated as a child: it follows this binding's lifecycle owner, invalidation
 * and pending state, and its own bindings run at the end of every pass.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import f.f.a.d0.adapters.IncidentReportAdapter;
import app.incident.report.IncidentViewModel;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Student;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class IncidentBinding extends IncidentsHomeFragmentBinding {
    /**
     * Eleven slots; the layout in slot 1 includes layout_school_selection, whose binding lands in
     * slot 6 and becomes the toolbar.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray sViewsWithIds;
    public final CoordinatorLayout mboundView0;
    public final RelativeLayout mboundView1;
    public final TextView mboundView2;
    public final LinearLayout mboundView4;

    public long mDirtyFlags;
    public View.OnClickListener mClickListener;

    static {
        sIncludes.setIncludes(1, new String[]{"layout_school_selection"}, new int[]{6}, new int[]{R.layout.layout_school_selection});
        // The ids fill slots 7 to 10; slots 1 to 5 are views found by tag, and slot 6 is the
        // include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTop, 7);
        sViewsWithIds.put(R.id.ivIncident, 8);
        sViewsWithIds.put(R.id.tvRequestIncident, 9);
        sViewsWithIds.put(R.id.spinner, 10);
    }

    public IncidentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11,
                sIncludes, sViewsWithIds));
    }
    private IncidentBinding(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // The 1 reserves local field 0 for observing the included toolbar binding.
        super(bindingComponent, root, 1
                , (ImageView) bindings[8]
                , (SpinnerLayoutBinding) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[7]
                , (android.widget.Spinner) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (TextView) bindings[9]
        );
        this.mDirtyFlags = -1L;
        // The tag is cleared on each view that this binding updates or holds.
        this.recyclerView.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 0x1 means the toolbar changed, 0x2 means the student was set, 0x4 means the
            // click listener was set, 0x8 means the presenter was set, and 0x20 means a full
            // rebind. The included toolbar binding is invalidated too.
            mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the included layout observes with the same lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the included toolbar also counts, even when this binding's own
        // mask is zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (79 == variableId) {
            this.mStudent = (com.oblavia.fleetroot.model.Student) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(79);
            super.requestRebind();
        }
        else if (101 == variableId) {
            java.lang.Boolean EditMode = (java.lang.Boolean) variable;
        }
        else if (1 == variableId) {
            setPresenter((IncidentReportAdapter) variable);
        }
        else if (11 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (100 == variableId) {
            IncidentViewModel IViewModel = (IncidentViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(IncidentReportAdapter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Stores the listener that the next pass with bit 0x4 attaches to the toolbar icon.
     */
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((SpinnerLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(SpinnerLayoutBinding Toolbar, int fieldId) {
        // fieldId 0 is a whole-object change of the toolbar binding; no mask in executeBindings
        // tests the 0x1 bit, because executeBindingsOn runs the toolbar's bindings on every pass
        // anyway.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so the whole pass works with the same student and
        // presenter.
        com.oblavia.fleetroot.model.Student student = mStudent;
        IncidentReportAdapter Presenter = mPresenter;
        java.lang.String studentText = null;
        int recyclerViewVISIBLERecyclerViewGONE = 0;
        int emptyTextViewVISIBLEEmptyTextViewGONE = 0;

        // 0x22 is the student bit or a full rebind. A student with first name X and number 17
        // gives "X - 17"; with no student the text stays null and the caption is cleared.
        if ((dirtyFlags & 0x22L) != 0) {
            java.lang.String studentNo = null;
            if (student != null) {
                studentNo = student.getStudentNo();
                studentText = student.getFirstName();
                // shown as "firstName - studentNo"
                studentText = studentText + " - " + studentNo;
            }
        }
        // 0x28 is the presenter bit or a full rebind; a null presenter counts as zero items.
        if ((dirtyFlags & 0x28L) != 0) {
            boolean adapterItemCountEmptyTextViewGONERecyclerViewVISIBLE = ViewDataBinding.safeUnbox((Presenter != null ? Presenter.getItemCount() : 0) != 0);
            if (adapterItemCountEmptyTextViewGONERecyclerViewVISIBLE) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
            // Exactly one of the list and the empty views is visible: 3 items make the list
            // VISIBLE and the empty views GONE, and 0 items do the reverse.
            recyclerViewVISIBLERecyclerViewGONE = adapterItemCountEmptyTextViewGONERecyclerViewVISIBLE ? View.VISIBLE : View.GONE;
            emptyTextViewVISIBLEEmptyTextViewGONE = adapterItemCountEmptyTextViewGONERecyclerViewVISIBLE ? View.GONE : View.VISIBLE;
        }
        // Visibility follows the item count at binding time; items added to the same adapter later
        // do not change it until the presenter is set again or everything is invalidated.
        if ((dirtyFlags & 0x28L) != 0) {
            this.recyclerView.setAdapter(Presenter);
            this.recyclerView.setVisibility(recyclerViewVISIBLERecyclerViewGONE);
            this.mboundView4.setVisibility(emptyTextViewVISIBLEEmptyTextViewGONE);
            this.emptyText.setVisibility(emptyTextViewVISIBLEEmptyTextViewGONE);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, studentText);
        }
        // The date filter icon of the included toolbar reports its clicks to the click listener.
        if ((dirtyFlags & 0x24L) != 0) {
            this.toolbar.iconView.setOnClickListener(mClickListener);
        }
        // Runs the included toolbar's pending bindings after this binding's own views have been
        // set.
        executeBindingsOn(toolbar);
    }
}
