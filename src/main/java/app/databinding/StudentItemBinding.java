/*
 * Abstract data-binding base for a student item. It keeps a nested SpinnerLayoutBinding, a
 * RecyclerView and a name text, and drops the arrow image, container, card and title label. The
 * presenter and route come in through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import f.f.a.d0.adapters.IdCardRequestAdapter;
import app.idcard.ui.IdCardViewModel;
import com.oblavia.fleetroot.model.Student;

/**
 * Student list binding that nests a SpinnerLayoutBinding and holds an IdCardViewModel presenter
 * and an IdCardRequestAdapter.
 */
public abstract class StudentItemBinding extends ViewDataBinding {
    public final SpinnerLayoutBinding childBinding;
    public final RecyclerView studentList;
    public final TextView nameText;
    public IdCardViewModel mPresenter;
    /**
     * mStudent has no setter in this class, and none of the three fields is assigned here, so all
     * start null.
     */
    public Student mStudent;
    public IdCardRequestAdapter mRoute;
    public StudentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView arrowImage, SpinnerLayoutBinding childBinding, LinearLayout container,
                                 RecyclerView studentList, CardView cardView, TextView titleLabel, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        // A null childBinding is stored as it is and skips the link below, so this field can be
        // null.
        this.childBinding = childBinding;
        // link the included binding back to this one
        if (childBinding != null) {
            setContainedBinding(childBinding);
        }
        this.studentList = studentList;
        this.nameText = nameText;
    }

    public abstract void setPresenter(IdCardViewModel Presenter);

    public abstract void setRoute(IdCardRequestAdapter route);
}
