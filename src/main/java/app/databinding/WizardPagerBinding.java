/*
 * Drives a three-step wizard layout from the page index that a VehicleEditViewModel publishes as
 * LiveData<Integer>. setPresenter or a change to that LiveData sets a dirty bit and requests a
 * rebind. executeBindings then snapshots the bits, re-registers the LiveData and reads the page.
 * From the page it derives the text and fill colours of three step indicators, the back view's
 * visibility, and the next button's colour and label, and then runs the included toolbar's
 * bindings. mDirtyFlags is only touched while synchronized on this, so setters and change
 * callbacks can add bits during a pass without losing them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.fms.dashboard.CustomViewPager;

import app.vehicle.detail.VehicleEditViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class WizardPagerBinding extends AbstractDashboardPagerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The array has thirteen slots. Slots 0 to 8 are the views cast in the constructor. The
        // include at root slot 0 puts the toolbar binding in slot 9, and the three id-only views
        // take slots 10 to 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {9}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlProgress, 10);
        sViewsWithIds.put(R.id.viewPager, 11);
        sViewsWithIds.put(R.id.rlBottom, 12);
    }
    public final LinearLayout mboundView0;
    public final TextView mboundView1;
    public final View mboundView2;
    public final TextView mboundView3;
    public final View mboundView4;
    public final TextView mboundView5;
    public final View mboundView6;

    public WizardPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private WizardPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields: field 0 is the toolbar binding and field 1 is the page
        // LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (CardView) bindings[12], (CardView) bindings[10], (AbstractToolbarBinding) bindings[9]
            , (TextView) bindings[8], (TextView) bindings[7], (CustomViewPager) bindings[11]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the layout gave each bound view, now that the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the 0x8 bit, which lies inside the 0xe mask, so the first pass computes every view.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits in one locked step means a change signalled during this
        // pass sets mDirtyFlags again and triggers a later pass, instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VehicleEditViewModel presenter = mPresenter;
        java.lang.Integer index = null;
        java.lang.String btnText = null;
        int textColorOne;
        int backgroundOne;
        int textColorTwo;
        int backgroundTwo;
        int textColorThree;
        int backgroundThree;
        int nextBackground;
        int backVisibility;

        // 0xe covers the page-LiveData, presenter and invalidate-all bits. A change to the toolbar
        // alone (0x1) skips all recomputation and only reaches the toolbar binding.
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData<Integer> pageLiveData = ((presenter != null) ? (presenter.getSubscriptionIndex()) : (null));
            // Observes the LiveData as local field 1, so a new page value comes back through
            // onChangeCurrentPage. Registering on every pass keeps the observation on the current
            // presenter's LiveData after setPresenter.
            updateLiveDataRegistration(1, pageLiveData);

            // safeUnbox turns a null Integer into 0. With no presenter, no LiveData or no value
            // yet, the wizard therefore shows page 0.
            int pageInt = ViewDataBinding.safeUnbox(((pageLiveData != null) ? (pageLiveData.getValue()) : (index)));
            // Four thresholds drive everything below. Page 0 shows only step one active, hides the
            // back view and shows a blue Next. Page 1 activates steps one and two and shows the
            // back view. Page 2 activates all three steps and shows a green Submit. Page 3 keeps
            // step three active but shows a blue Next again, since only 2 is treated as the last
            // page.
            boolean pageIntInt1 = (pageInt) > (1);
            boolean pageIntInt2 = (pageInt) == (2);
            boolean pageIntInt0 = (pageInt) > (0);
            boolean pageIntIntMinus1 = (pageInt) > (-1);
            // This test is always true here because the outer test passed. These bits go into the
            // local copy only, never into mDirtyFlags, and nothing below reads bits outside 0xe.
            if((dirtyFlags & 0xeL) != 0) {
                if(pageIntInt1) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(pageIntInt2) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(pageIntInt0) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(pageIntIntMinus1) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                }
            }

            // third step: reached from page 2 on
            textColorThree = ((pageIntInt1) ? (ViewDataBinding.getColorFromResource(mboundView5, R.color.gray_800)) : (ViewDataBinding.getColorFromResource(mboundView5, R.color.gray_400)));
            backgroundThree = ((pageIntInt1) ? (ViewDataBinding.getColorFromResource(mboundView6, R.color.toolbar_blue)) : (ViewDataBinding.getColorFromResource(mboundView6, R.color.gray_400)));
            // last page turns the next button into a green "Submit"
            nextBackground = ((pageIntInt2) ? (ViewDataBinding.getColorFromResource(this.textSecond, R.color.green)) : (ViewDataBinding.getColorFromResource(this.textSecond, R.color.toolbar_blue)));
            btnText = ((pageIntInt2) ? ("Submit") : ("Next"));
            // second step and back button: from page 1 on
            backVisibility = ((pageIntInt0) ? (View.VISIBLE) : (View.GONE));
            backgroundTwo = ((pageIntInt0) ? (ViewDataBinding.getColorFromResource(mboundView4, R.color.toolbar_blue)) : (ViewDataBinding.getColorFromResource(mboundView4, R.color.gray_400)));
            textColorTwo = ((pageIntInt0) ? (ViewDataBinding.getColorFromResource(mboundView3, R.color.gray_800)) : (ViewDataBinding.getColorFromResource(mboundView3, R.color.gray_400)));
            // first step: any page from 0 on
            backgroundOne = ((pageIntIntMinus1) ? (ViewDataBinding.getColorFromResource(mboundView2, R.color.toolbar_blue)) : (ViewDataBinding.getColorFromResource(mboundView2, R.color.gray_400)));
            // page > -1 holds for every page from 0 up, so only a negative index greys out step
            // one.
            textColorOne = ((pageIntIntMinus1) ? (ViewDataBinding.getColorFromResource(mboundView1, R.color.gray_800)) : (ViewDataBinding.getColorFromResource(mboundView1, R.color.gray_400)));
        } else {
            // These zeros are never applied, because the block that sets the views tests the same
            // 0xe mask. They satisfy Java's definite-assignment rule, and btnText keeps its null
            // start.
            backgroundThree = 0;
            backVisibility = 0;
            nextBackground = 0;
            backgroundOne = 0;
            textColorThree = 0;
            textColorOne = 0;
            backgroundTwo = 0;
            textColorTwo = 0;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Views change only on passes where the page could have changed. A pass triggered by
            // the toolbar alone leaves them as they are.
            this.mboundView1.setTextColor(textColorOne);
            this.mboundView2.setBackground(androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundOne));
            this.mboundView3.setTextColor(textColorTwo);
            this.mboundView4.setBackground(androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundTwo));
            this.mboundView5.setTextColor(textColorThree);
            this.mboundView6.setBackground(androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundThree));
            this.textFirst.setVisibility(backVisibility);
            this.textSecond.setBackground(androidx.databinding.adapters.Converters.convertColorToDrawable(nextBackground));
            // The adapter compares against the current text and leaves the view alone when the two
            // are equal.
            TextViewBindingAdapter.setText(this.textSecond, btnText);
        }
        // Runs on every pass, even when none of this layout's bits were set, so the included
        // toolbar flushes its own pending work.
        executeBindingsOn(this.toolbarBinding);
    }
    /**
     * Sets the variables inside the layout.
     * True if the variable was set, false if the variable is not in the Layout.
     *
     * @param variableId id of the variable in the Layout.
     * @param variable   variable value
     * @return true if variable is set, false otherwise.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 100 is the variable id that setPresenter also notifies. Any other id is reported as not
        // in this layout. A value of another type fails the cast with ClassCastException.
        if (100 == variableId) {
            setPresenter((VehicleEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(VehicleEditViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Presenter flag: makes the next pass read getSubscriptionIndex again and re-register
            // the LiveData.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that variable 100 changed, then schedules the pass that
        // reads the new presenter.
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    /**
     * True while any bit of this binding, or anything pending in the toolbar binding, still awaits
     * a pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so pending bits are dropped. Because 0x8 falls inside the
            // 0xe mask, the next pass still recomputes the same views those bits would have
            // triggered.
            mDirtyFlags = 0x8L;
        }
        this.toolbarBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeToolbar((AbstractToolbarBinding) object, fieldId);
        case 1 :
            // This cast is unchecked. Local field 1 is registered only with the LiveData from
            // getSubscriptionIndex, in executeBindings.
            return onChangeCurrentPage((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(AbstractToolbarBinding toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCurrentPage(LiveData<Integer> obj, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-value change a LiveData reports. Setting 0x2 and returning
            // true makes the library request a rebind that recomputes the page-dependent views.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The LiveData registered in executeBindings is observed against this owner. The toolbar
        // binding gets the same owner, so its own LiveData follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): presenter.getSubscriptionIndex() (the wizard page)
        flag 2 (0x4L): presenter
        flag 3 (0x8L): invalidate all
        flags 4 and up: branches taken on the current page
    flag mapping end*/
}
