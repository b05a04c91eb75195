/*
 * Declares the typed handle for a vehicle list with a SearchableSpinner, a close button, a
 * recycler list and two text views. It uses the same VehicleSelectViewModel and setFilter contract
 * as AbstractSpinnerFilterBinding but has no plain spinner or chip wrapper.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import app.fleet.reminders.VehicleSelectViewModel;

public abstract class AbstractSpinnerListBinding extends ViewDataBinding {

    /**
     * Typed to the same model that setFilter receives, and null until assigned.
     */
    public VehicleSelectViewModel mFilter;
    @NonNull
    public final SearchableSpinner spinner;

    public AbstractSpinnerListBinding(Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull ImageView btnClose, @NonNull RecyclerView recyclerView, @NonNull SearchableSpinner spinner, @NonNull TextView textOne, @NonNull TextView textTwo
    ) {
        super(bindingComponent, root, localFieldCount);
        this.spinner = spinner;
    }

    public abstract void setFilter(@Nullable VehicleSelectViewModel Filter);
}
