/*
 * Declares the typed handle for a vehicle filter panel that combines a plain Spinner, a
 * SearchableSpinner, a recycler list and a chip wrapper. Only the SearchableSpinner is kept as a
 * field, and a VehicleSelectViewModel is taken through the abstract setFilter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import app.fleet.reminders.VehicleSelectViewModel;

public abstract class AbstractSpinnerFilterBinding extends ViewDataBinding {

    public VehicleSelectViewModel mFilter;
    @NonNull
    public final SearchableSpinner spinner;

    public AbstractSpinnerFilterBinding(Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull ImageView btnClose, @NonNull LinearLayout chipWrapper, @NonNull LinearLayout container, @NonNull RecyclerView recyclerView, @NonNull Spinner spinner2, @NonNull SearchableSpinner spinner, @NonNull TextView textOne, @NonNull TextView textTwo
    ) {
        super(bindingComponent, root, localFieldCount);
        // The field holds the SearchableSpinner argument; spinner2, the plain Spinner, is a
        // different view.
        this.spinner = spinner;
    }

    public abstract void setFilter(@Nullable VehicleSelectViewModel Filter);
}
