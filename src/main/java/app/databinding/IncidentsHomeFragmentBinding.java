/*
 * Abstract base for a fragment's binding. It holds the included toolbar binding, the incident
 * list, its empty-state text, a Student and an IncidentReportAdapter presenter. The concrete
 * subclass supplies setPresenter and the view lookup that fills these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.model.Student;

import f.f.a.d0.adapters.IncidentReportAdapter;

public abstract class IncidentsHomeFragmentBinding extends ViewDataBinding {

    public Student mStudent;
    /**
     * Filled only through the subclass's setPresenter, since this class declares the setter
     * without a body.
     */
    public IncidentReportAdapter mPresenter;
    public final SpinnerLayoutBinding toolbar;
    public final RecyclerView recyclerView;
    public final TextView emptyText;

    /**
     * image, cardView2, historySwitcher and title are not kept.
     */
    public IncidentsHomeFragmentBinding(Object bindingComponent, View root, int localFieldCount, ImageView image, SpinnerLayoutBinding toolbar, RecyclerView recyclerView, CardView cardView2, Spinner historySwitcher, TextView emptyText, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        // Registers the included toolbar as a child binding so it rebinds together with this one.
        setContainedBinding(this.toolbar);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    /**
     * Has no body here. The generated subclass decides how the adapter is stored and how it
     * reaches the views.
     */
    public abstract void setPresenter(IncidentReportAdapter presenter);

}
