package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.model.Reminder;

public abstract class ReminderListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout bodyLayout;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView titleView;
    // variables
    @Nullable
    public int filterMode;
    @Nullable
    public Reminder reminder;
    @Nullable
    public int sortOrder;

    /**
     * Parameters come in the order header, body, footer and map to headerLayout, bodyLayout and
     * footerLayout. The assignments follow the parameter names, not the order of the field
     * declarations.
     */
    public ReminderListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout cardHeader, LinearLayout cardBody, LinearLayout filterFooter
            , RecyclerView listView, TextView titleView, TextView countView, TextView emptyView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyLayout = cardBody;
        this.countView = countView;
        this.emptyView = emptyView;
        this.footerLayout = filterFooter;
        this.headerLayout = cardHeader;
        this.listView = listView;
        this.titleView = titleView;
    }


    public abstract void setFilterMode(int FilterMode);

    public abstract void setReminder(@Nullable Reminder Reminder);

    public abstract void setSortOrder(int SortOrder);

}
