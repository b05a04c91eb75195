/*
 * Binds each TaskDistributionReport to a geo-location row. The list passed in is kept as is, so
 * the dashboard fragment updates the rows by changing that list and calling notifyDataSetChanged.
 * A null list shows no rows.
 */
package app.delivery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.TaskDistributionReport;

import app.databinding.TaskReportBinding;
import androidx.databinding.DataBindingUtil;

import java.util.List;

public class TopGeoLocationAdapter extends RecyclerView.Adapter {

    public List<TaskDistributionReport> locations;

    /**
     * The context argument is not stored.
     */
    public TopGeoLocationAdapter(Context context, List<TaskDistributionReport> locations) {
        this.locations = locations;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LocationViewHolder((TaskReportBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.individual_top_geo_locations, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final LocationViewHolder viewHolder = (LocationViewHolder) holder;
        viewHolder.binding.setReport(locations.get(position));
    }

    @Override
    public int getItemCount() {
        return locations != null ? locations.size() : 0;
    }

    /**
     * The holder is static because it needs nothing from the adapter. The report is the only
     * binding variable set for each row.
     */
    public static class LocationViewHolder extends RecyclerView.ViewHolder {
        public TaskReportBinding binding;

        public LocationViewHolder(TaskReportBinding customUserBinding) {
            super(customUserBinding.getRoot());
            binding = customUserBinding;
        }
    }
}
