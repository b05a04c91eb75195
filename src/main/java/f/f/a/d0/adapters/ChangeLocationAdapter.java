/*
 * Shows a list of ChangeLocation items in a RecyclerView, one data-bound row per item. Each row is
 * bound to its own item plus the adapter's single label string. The list is held by reference, and
 * a null list counts as zero rows.
 */
package f.f.a.d0.adapters;

import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.ChangeLocation;

import app.databinding.ChangeLocationBinding;

import java.util.List;

public class ChangeLocationAdapter extends RecyclerView.Adapter<ChangeLocationAdapter.ChangeLocationViewHolder> {

    public List<ChangeLocation> changeLocations;

    public String label;

    public ChangeLocationAdapter(List<ChangeLocation> changeLocations, Context context, String label) {
        this.changeLocations = changeLocations;
        this.label = label;

    }

    @Override
    public ChangeLocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChangeLocationBinding card = (ChangeLocationBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.individual_change_location_request, parent, false);
        return new ChangeLocationViewHolder(card);
    }

    @Override
    public void onBindViewHolder(ChangeLocationViewHolder holder, int position) {
        // Only the ChangeLocation changes with position; every row receives the same label as its
        // location name.
        holder.binding.setChangeLocation(changeLocations.get(position));
        holder.binding.setLocationName(label);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView never calls onBindViewHolder, which would
        // otherwise dereference the null list.
        if (changeLocations!=null) {
            return changeLocations.size();
        }
        else {
            return 0;
        }

    }

    /**
     * The holder keeps the binding so binding can set variables on a recycled row without looking
     * its views up again.
     */
    public class ChangeLocationViewHolder extends RecyclerView.ViewHolder {

        public ChangeLocationBinding binding;

        public ChangeLocationViewHolder(ChangeLocationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

    }
}
