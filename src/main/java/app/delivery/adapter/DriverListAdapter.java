/*
 * Binds each Driver to a card that shows its position and a photo decoded from the driver's
 * attachment data. Clicks are routed through itemListener. Each holder copies itemListener into
 * its binding when it is created, so the listener must be assigned before the RecyclerView first
 * creates holders. Assigning it later leaves the existing cards with the old value.
 */
package app.delivery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Driver;

import app.callbacks2.ItemClickCallback;
import app.databinding.DriverCardBinding;
import app.util.AppUtils;
import androidx.databinding.DataBindingUtil;

import java.util.List;

public class DriverListAdapter extends RecyclerView.Adapter {

    public List<Driver> drivers;
    /**
     * The constructor does not set this field, so callers assign it directly before the list is
     * shown.
     */
    public ItemClickCallback itemListener;

    public DriverListAdapter(Context context, List<Driver> driver) {
        drivers = driver;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DriverViewHolder((DriverCardBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.individual_driver_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final DriverViewHolder driverViewHolder = (DriverViewHolder) holder;
        // Every driver must have a non-null attachment, because the photo branch below calls
        // getAttachment() before it checks the data.
        driverViewHolder.binding.setDriver(drivers.get(position));
        // The row index is handed to the binding so the layout can refer to it.
        driverViewHolder.binding.setPosition(position);
        // Without attachment data the previous image is cleared and the photo's scale type changes
        // to FIT_CENTER.
        if(drivers.get(position).getAttachment().getAttachmentData()!=null){
            // AppUtils.decodeImage receives the target ImageView as well as the data. The bitmap
            // it returns replaces whatever a recycled holder was showing.
            driverViewHolder.binding.photo.setImageBitmap( AppUtils.decodeImage(drivers.get(position).getAttachment().getAttachmentData(),driverViewHolder.binding.photo));
        }else{
            driverViewHolder.binding.photo.setImageDrawable(null);
            driverViewHolder.binding.photo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }

    @Override
    public int getItemCount() {
        return drivers != null ? drivers.size() : 0;
    }

    public class DriverViewHolder extends RecyclerView.ViewHolder {
        public DriverCardBinding binding;
        public DriverViewHolder(DriverCardBinding customDocumentBinding) {
            super(customDocumentBinding.getRoot());
            binding = customDocumentBinding;
            // itemListener is read from the enclosing adapter at this moment, which is why the
            // holder is a non-static inner class.
            binding.setActions(itemListener);
        }
    }
}
