/*
 * Colors three labels of a settings screen from three Boolean flags. Each setter stores its value,
 * sets its own dirty bit (0x4, 0x2 or 0x1), notifies the matching property id and requests a
 * rebind, while invalidateAll sets 0x8. executeBindings snapshots and clears the bits, then
 * recolors only the labels whose mask contains a set bit. It uses black_coal for true and gray_400
 * for false or null.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.R;

public class SettingsBindingImpl extends SwitchSettingsBindingBase  {

    /**
     * Ids fill slots 4 to 19; slots 0 to 3 have no entry, with 0 the ScrollView and 1 to 3
     * TextViews.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvClusterSetting, 4);
        sViewsWithIds.put(R.id.switchCluster, 5);
        sViewsWithIds.put(R.id.tvVoiceSetting, 6);
        sViewsWithIds.put(R.id.switchVoice, 7);
        sViewsWithIds.put(R.id.rlNotificationSetting, 8);
        sViewsWithIds.put(R.id.switchNotification, 9);
        sViewsWithIds.put(R.id.rlLanguage, 10);
        sViewsWithIds.put(R.id.spinnerLanguage, 11);
        sViewsWithIds.put(R.id.tvGreen, 12);
        sViewsWithIds.put(R.id.tvTeal, 13);
        sViewsWithIds.put(R.id.tvRed, 14);
        sViewsWithIds.put(R.id.tvOrange, 15);
        sViewsWithIds.put(R.id.tvDarkBlue, 16);
        sViewsWithIds.put(R.id.tvPrimary, 17);
        sViewsWithIds.put(R.id.tvGray, 18);
        sViewsWithIds.put(R.id.tvBlack, 19);
    }

    /**
     * Bits 0x1, 0x2 and 0x4 mark the three flags and 0x8 marks a full invalidation; the
     * constructor's invalidateAll replaces the initial all-ones value with 0x8.
     */
    public long mDirtyFlags = -1L;

    // views
    public final android.widget.ScrollView mboundView0;
    /**
     * mboundView1 follows enabledFlag and mboundView2 follows activeFlag. The visibleFlag label is
     * labelView in slot 3.
     */
    public final android.widget.TextView mboundView1;
    public final android.widget.TextView mboundView2;

    public SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 20 slots, indices 0 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields; views go in the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.Switch) bindings[5]
            , (android.widget.Switch) bindings[9]
            , (android.widget.Switch) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.labelView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Queues a first pass so all three labels get a color even if no flag is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask in executeBindings (0x9, 0xa, 0xc), so all three
                // labels are recolored.
                mDirtyFlags = 0x8L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 48, 44 and 41 select activeFlag, visibleFlag and enabledFlag; each value must be a
        // Boolean or null, and any other id returns false.
        if (48 == variableId) {
            setActiveFlag((java.lang.Boolean) variable);
        }
        else if (44 == variableId) {
            setVisibleFlag((java.lang.Boolean) variable);
        }
        else if (41 == variableId) {
            setEnabledFlag((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabledFlag(java.lang.Boolean EnabledFlag) {
        this.enabledFlag = EnabledFlag;
        synchronized(this) {
            // Bit 0x4 falls only in mask 0xc, so this recolors mboundView1 alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setVisibleFlag(java.lang.Boolean VisibleFlag) {
        this.visibleFlag = VisibleFlag;
        synchronized(this) {
            // Bit 0x2 falls only in mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setActiveFlag(java.lang.Boolean ActiveFlag) {
        this.activeFlag = ActiveFlag;
        synchronized(this) {
            // Bit 0x1 falls only in mask 0x9.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock; a setter running during the pass sets new bits
            // and requests another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean activeFlag = this.activeFlag;
        java.lang.Boolean visibleFlag = this.visibleFlag;
        java.lang.Boolean enabledFlag = this.enabledFlag;
        int enabledFlagTextColor = 0;
        int activeFlagTextColor = 0;
        int visibleFlagTextColor = 0;

        if ((dirtyFlags & 0x9L) != 0) {
                // safeUnbox maps null to false, so a null flag gives gray_400 just as false does.
                boolean androidxDatabindingViewDataBindingSafeUnboxactiveFlag = ViewDataBinding.safeUnbox(activeFlag);
                if ((dirtyFlags & 0x9L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxactiveFlag) {
                            // The branch bits 0x10 to 0x200 record which color was chosen, as
                            // listed in the mapping at the end of the class.
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // The color resource is resolved against mboundView2, the same view it is applied
                // to below.
                activeFlagTextColor = androidxDatabindingViewDataBindingSafeUnboxactiveFlag ? getColorFromResource(mboundView2, R.color.black_coal) : getColorFromResource(mboundView2, R.color.gray_400);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                boolean androidxDatabindingViewDataBindingSafeUnboxvisibleFlag = ViewDataBinding.safeUnbox(visibleFlag);
                if ((dirtyFlags & 0xaL) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxvisibleFlag) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                visibleFlagTextColor = androidxDatabindingViewDataBindingSafeUnboxvisibleFlag ? getColorFromResource(labelView, R.color.black_coal) : getColorFromResource(labelView, R.color.gray_400);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                boolean androidxDatabindingViewDataBindingSafeUnboxenabledFlag = ViewDataBinding.safeUnbox(enabledFlag);
                if ((dirtyFlags & 0xcL) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxenabledFlag) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // Worked case: setEnabledFlag(true) leaves 0x4, and 0x4 & 0xc is 4, so this yields
                // black_coal; 0x4 & 0x9 and 0x4 & 0xa are both 0, so the other two colors stay 0
                // and are not applied.
                enabledFlagTextColor = androidxDatabindingViewDataBindingSafeUnboxenabledFlag ? getColorFromResource(mboundView1, R.color.black_coal) : getColorFromResource(mboundView1, R.color.gray_400);
        }
        // A color is applied only where its mask matched. For example, changing only visibleFlag
        // sets 0x2, and only labelView is recolored.
        if ((dirtyFlags & 0xcL) != 0) {
            // A color stays 0 when its mask misses, so each setTextColor must test the same mask
            // as its computation, or a label would be set to color 0.
            this.mboundView1.setTextColor(enabledFlagTextColor);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView2.setTextColor(activeFlagTextColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.labelView.setTextColor(visibleFlagTextColor);
        }
    }
    /* flag mapping
        flag 0 (0x1L): activeFlag
        flag 1 (0x2L): visibleFlag
        flag 2 (0x4L): enabledFlag
        flag 3 (0x8L): null
        flag 4 (0x10L): activeFlag is false
        flag 5 (0x20L): activeFlag is true
        flag 6 (0x40L): enabledFlag is false
        flag 7 (0x80L): enabledFlag is true
        flag 8 (0x100L): visibleFlag is false
        flag 9 (0x200L): visibleFlag is true
    flag mapping end*/
}
