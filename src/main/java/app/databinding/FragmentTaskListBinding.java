/*
 * Stores view references for a filter screen of status chips, a search box, a sort spinner and a
 * list. They are assigned in one constructor whose argument order callers must follow exactly,
 * since many arguments share a type.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import app.delivery.adapter.TaskListAdapter;

import java.util.List;

/**
 * Holds the views of the vehicle filter layout plus four bindable variables. A subclass implements
 * the setters that push those variables into the views.
 */
public abstract class FragmentTaskListBinding extends ViewDataBinding {

    public final Chip allChip;

    public final Chip activeChip;

    public final Chip inactiveChip;

    public final Chip pendingChip;

    public final Chip doneChip;

    public final Chip cancelledChip;

    public final ChipGroup chipGroup;

    public final EditText searchText;

    public final ImageView clearIcon;

    public final LinearLayout container;

    public final RecyclerView recyclerList;

    public final Spinner sortSpinner;

    public final TextView emptyText;

    public final TextView countText;

    /**
     * These four variables are public and non-final. Until something assigns them, the object
     * fields are null and loading is false.
     */
    public TaskListAdapter viewModel;

    public List<Integer> selectedIds;

    public boolean loading;

    public List<Integer> optionIds;

    /**
     * Several arguments are Chips and two are ImageViews, so a shifted argument still compiles and
     * stores the wrong view. Each field takes the argument with its exact name.
     */
    public FragmentTaskListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Chip allChip, Chip activeChip, Chip inactiveChip, Chip pendingChip, Chip doneChip,
        Chip cancelledChip1, Chip cancelledChip, ChipGroup chipGroup, EditText searchText,
        ImageView clearIcon, ImageView searchIcon, LinearLayout container,
        RecyclerView recyclerList, Spinner sortSpinner, TextView emptyText, TextView countText) {
        // The view fields are final, so this constructor is the only place they can be assigned,
        // and each is assigned exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.allChip = allChip;
        this.activeChip = activeChip;
        this.inactiveChip = inactiveChip;
        this.pendingChip = pendingChip;
        this.doneChip = doneChip;
        this.cancelledChip = cancelledChip;
        this.chipGroup = chipGroup;
        this.searchText = searchText;
        this.clearIcon = clearIcon;
        this.container = container;
        this.recyclerList = recyclerList;
        this.sortSpinner = sortSpinner;
        this.emptyText = emptyText;
        this.countText = countText;
    }

    /**
     * Each of these setters is implemented by a subclass. This class only fixes the signatures
     * that the layout variables bind to.
     */
    public abstract void setViewModel(TaskListAdapter viewModel);

    public abstract void setSelectedIds(List<Integer> selectedIds);

    public abstract void setLoading(boolean loading);

    public abstract void setOptionIds(List<Integer> optionIds);
}
