/*
 * Abstract base for a reminder list screen. It holds three filter rows, the RecyclerView, the
 * title, count and empty-state text views, and the selectedTab, reminder and tabType variables
 * that a concrete binding's setters fill.
 */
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
    public final LinearLayout dueSoonFilter;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final LinearLayout overDueFilter;
    @NonNull
    public final LinearLayout allFilter;
    @NonNull
    public final RecyclerView reminderList;
    @NonNull
    public final TextView titleView;
    // variables
    @Nullable
    public int selectedTab;
    @Nullable
    public Reminder reminder;
    @Nullable
    public int tabType;

    public ReminderListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout cardHeader, LinearLayout cardBody, LinearLayout filterFooter
            , RecyclerView listView, TextView titleView, TextView countView, TextView emptyView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Views are stored by argument position: the first layout argument becomes allFilter, the
        // second dueSoonFilter and the third overDueFilter.
        this.dueSoonFilter = cardBody;
        this.countView = countView;
        this.emptyView = emptyView;
        this.overDueFilter = filterFooter;
        this.allFilter = cardHeader;
        // The RecyclerView and the three text views keep the arguments of matching role, in the
        // order listView, titleView, countView, emptyView.
        this.reminderList = listView;
        this.titleView = titleView;
    }


    public abstract void setTabType(int tabType);

    public abstract void setReminder(@Nullable Reminder Reminder);

    public abstract void setSelectedTab(int selectedTab);

}
