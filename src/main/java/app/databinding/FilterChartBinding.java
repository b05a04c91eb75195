/*
 * Binds a chart filter layout of seven chips, a scroll view, a line chart and a bar chart, and
 * colors each chip's text by whether its index is in the selected list. setSelectedChipIds stores
 * the list and sets dirty bit 2, and invalidateAll sets bit 4. executeBindings recolors the chips
 * when either bit is set, computing all seven colors before applying them. List value 0 maps to
 * firstChip, 1 to secondChip and so on up to 6 for seventhChip. The charts, chip group and
 * indicator text get no bound values here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.oblavia.fleetroot.R;

import java.util.List;

public class FilterChartBinding extends DashboardChartBinding {

    /**
     * Only the five non-chip views need id entries, at slots 8 to 12; slots 1 to 7 hold the chips,
     * whose tags the constructor clears, and slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.hSV, 8);
        sViewsWithIds.put(R.id.chipGroup, 9);
        sViewsWithIds.put(R.id.tvYIndicator, 10);
        sViewsWithIds.put(R.id.chart1, 11);
        sViewsWithIds.put(R.id.barChart, 12);
    }

    public FilterChartBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FilterChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BarChart) bindings[12], (Chip) bindings[4], (Chip) bindings[3], (Chip) bindings[2], (Chip) bindings[1], (Chip) bindings[6], (Chip) bindings[7], (Chip) bindings[5], (LineChart) bindings[11], (ChipGroup) bindings[9], (HorizontalScrollView) bindings[8], (TextView) bindings[10]);
        // The chips' tags are reset to null once mapping has read them, and the root view is then
        // tagged with this binding under the library's dataBinding key.
        this.thirdChip.setTag((Object) null);
        this.fifthChip.setTag((Object) null);
        this.secondChip.setTag((Object) null);
        this.firstChip.setTag((Object) null);
        this.sixthChip.setTag((Object) null);
        this.seventhChip.setTag((Object) null);
        this.fourthChip.setTag((Object) null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Id 5 goes to setSelectedChipIds; ids other than 5 and 90 return false, telling the
        // caller this layout has no such variable.
        if (90 == variableId) {
            ((Integer) value).intValue();
        } else {
            if (5 != variableId) {
                variableSet = false;
            } else {
                this.setSelectedChipIds((List) value);
            }
        }

        return variableSet;
    }

    @Override
    public void setSelectedChipIds(List<Integer> selectedChipIds) {
        // Only the list reference is kept, so items added to that same list before executeBindings
        // runs are still seen by that pass.
        this.selectedChipIds = selectedChipIds;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        List<Integer> selectedChipIds = this.selectedChipIds;
        int chip0Color = 0;
        int chip1Color = 0;
        int chip2Color = 0;
        int chip3Color = 0;
        int chip4Color = 0;
        int chip5Color = 0;
        int chip6Color = 0;
        // Mask 6 covers bit 2 from the setter and bit 4 from invalidateAll, so either a new list
        // or a full invalidation recolors every chip; with neither set, no chip is touched.
        if ((dirtyFlags & 6L) != 0L) {
            boolean containsZero = false;
            int size = 0;
            // A null list is handled like an empty one: size stays 0 and no index counts as
            // selected.
            if (selectedChipIds != null) {
                containsZero = selectedChipIds.contains(0);
                size = selectedChipIds.size();
            }

            boolean hasSelection = size != 0;
            // Selected chips get gray_50 text and unselected ones gray_400; the first chip is
            // checked without the size guard, since contains on an empty list is already false.
            if (ViewDataBinding.safeUnbox(containsZero)) {
                chip0Color = ViewDataBinding.getColorFromResource(this.firstChip, R.color.gray_50);
            } else {
                chip0Color = ViewDataBinding.getColorFromResource(this.firstChip, R.color.gray_400);
            }

            // The other chips are only looked up while the list is not empty
            boolean containsTwo = hasSelection && selectedChipIds != null && selectedChipIds.contains(2);
            boolean containsOne = hasSelection && selectedChipIds != null && selectedChipIds.contains(1);
            boolean containsSix = hasSelection && selectedChipIds != null && selectedChipIds.contains(6);
            boolean containsFive = hasSelection && selectedChipIds != null && selectedChipIds.contains(5);
            boolean containsThree = hasSelection && selectedChipIds != null && selectedChipIds.contains(3);
            boolean containsFour = hasSelection && selectedChipIds != null && selectedChipIds.contains(4);

            // Example: for the list [0, 5], firstChip and sixthChip get gray_50 and the other five
            // chips gray_400.
            if (ViewDataBinding.safeUnbox(containsFive)) {
                chip5Color = ViewDataBinding.getColorFromResource(this.sixthChip, R.color.gray_50);
            } else {
                chip5Color = ViewDataBinding.getColorFromResource(this.sixthChip, R.color.gray_400);
            }

            if (ViewDataBinding.safeUnbox(containsSix)) {
                chip6Color = ViewDataBinding.getColorFromResource(this.seventhChip, R.color.gray_50);
            } else {
                chip6Color = ViewDataBinding.getColorFromResource(this.seventhChip, R.color.gray_400);
            }

            if (ViewDataBinding.safeUnbox(containsThree)) {
                chip3Color = ViewDataBinding.getColorFromResource(this.fourthChip, R.color.gray_50);
            } else {
                chip3Color = ViewDataBinding.getColorFromResource(this.fourthChip, R.color.gray_400);
            }

            if (ViewDataBinding.safeUnbox(containsFour)) {
                chip4Color = ViewDataBinding.getColorFromResource(this.fifthChip, R.color.gray_50);
            } else {
                chip4Color = ViewDataBinding.getColorFromResource(this.fifthChip, R.color.gray_400);
            }

            if (ViewDataBinding.safeUnbox(containsOne)) {
                chip1Color = ViewDataBinding.getColorFromResource(this.secondChip, R.color.gray_50);
            } else {
                chip1Color = ViewDataBinding.getColorFromResource(this.secondChip, R.color.gray_400);
            }

            if (ViewDataBinding.safeUnbox(containsTwo)) {
                chip2Color = ViewDataBinding.getColorFromResource(this.thirdChip, R.color.gray_50);
            } else {
                chip2Color = ViewDataBinding.getColorFromResource(this.thirdChip, R.color.gray_400);
            }
        }

        // Colors are applied only after all seven are computed and under the same mask, so a
        // rebind with neither bit set leaves the chips' current colors in place.
        if ((dirtyFlags & 6L) != 0L) {
            this.thirdChip.setTextColor(chip2Color);
            this.fifthChip.setTextColor(chip4Color);
            this.secondChip.setTextColor(chip1Color);
            this.firstChip.setTextColor(chip0Color);
            this.sixthChip.setTextColor(chip5Color);
            this.seventhChip.setTextColor(chip6Color);
            this.fourthChip.setTextColor(chip3Color);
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
            // Bit 4 alone is enough for a full refresh, since it falls inside the mask that
            // executeBindings checks.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
