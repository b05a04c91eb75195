/*
 * Shows drivers in a RecyclerView by binding each Driver to an inflated data-binding row. The
 * adapter keeps the caller's list reference rather than a copy of it. When the caller clears or
 * adds to that list and calls notifyDataSetChanged, the rows follow; the dashboard fragment
 * refills the shared list in place for this reason.
 */
package app.delivery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Driver;

import app.databinding.DriverDetailBinding;
import androidx.databinding.DataBindingUtil;

import java.util.List;

public class DriverDashboardAdapter extends RecyclerView.Adapter {

    /**
     * This is the same object the caller passed in. A null list gives zero items instead of an
     * error.
     */
    public List<Driver> drivers;

    /**
     * The context argument is not stored.
     */
    public DriverDashboardAdapter(Context context, List<Driver> driver) {
        drivers = driver;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DriverDashboardViewHolder((DriverDetailBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.individual_drivers_deliverydashboard, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final DriverDashboardViewHolder driverViewHolder = (DriverDashboardViewHolder) holder;
        driverViewHolder.binding.setDriver(drivers.get(position));
    }


    @Override
    public int getItemCount() {
        return drivers != null ? drivers.size() : 0;
    }


    public class DriverDashboardViewHolder extends RecyclerView.ViewHolder {
        public DriverDetailBinding binding;

        public DriverDashboardViewHolder(DriverDetailBinding customUserBinding) {
            super(customUserBinding.getRoot());
            binding = customUserBinding;
            // Each holder clears the driver view model variable once when it is built. Binding
            // later sets only the driver.
            binding.setDriverViewModel(null);
        }
    }
}
