/*
 * Abstract base for a student layout binding. It keeps the RecyclerView and the summary TextView
 * as final fields and declares three bindable variables: an RxViewModel, a Student and a Boolean.
 * Concrete subclasses implement setSelectedView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.model.Student;

import app.fleet.viewmodel.RxViewModel;

public abstract class StudentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView summaryText;

    @Bindable
    public RxViewModel adapter;

    @Bindable
    public Student student;

    @Bindable
    public Boolean enabledFlag;

    public StudentBinding(Object bindingComponent, View root, int localFieldCount,
                          ImageView studentImage, RecyclerView recyclerView,
                          LinearLayout infoLayout, CardView statusCard,
                          TextView titleText, TextView summaryText) {
        super(bindingComponent, root, localFieldCount);

        // Only these two of the six views passed in are stored as fields.
        this.recyclerView = recyclerView;
        this.summaryText = summaryText;
    }

    public abstract void setSelectedView(Boolean selectedView);
}
