/*
 * Shows VehicleAlert rows with the report date, an HTML description, the vehicle name and an
 * acknowledge checkbox. Each bind picks the checkbox icon from the alert's acknowledge flag. It
 * then attaches a fresh AlertCheckListener for that position, which updates both the icon and the
 * flag when the box is toggled. Taps on the description and the checkbox go to the shared listener
 * along with the holder's adapter position.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.VehicleAlert;

import app.callbacks2.ItemClickCallback;
import app.util.FleetDisplayUtils;

import java.util.List;

/**
 * Adapter to display list of alerts.
 */

public class AlertsAdapter extends RecyclerView.Adapter<AlertsAdapter.ViewHolder> {
    public List<VehicleAlert> alerts;
    public Context context;
    /**
     * Set by the owner after construction; onClick calls it without a null check, so it must be
     * assigned before a description or checkbox can be tapped.
     */
    public ItemClickCallback listener;


    public AlertsAdapter(Context context, List<VehicleAlert> alerts) {
        this.context = context;
        this.alerts = alerts;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.individual_alert_details,
                parent, false);
        return new ViewHolder(view);

    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The pattern gives a two-digit day, short month name, two-digit year, then 12-hour time
        // with an AM/PM marker.
        holder.reportDateView.setText(FleetDisplayUtils
                .formatDateWithPattern(alerts.get(position).getReportOn(),
                        "dd MMM yy hh:mm a"));
        // The description is parsed as HTML, so markup in it shows as styled text.
        holder.descriptionView.setText(Html.fromHtml(alerts.get(position).getDescription()));
        holder.vehicleNameView.setText(alerts.get(position).getVehicle().getName());
        // Only the drawable is chosen from the model flag here; AlertCheckListener swaps it again
        // when the checked state changes.
        if (alerts.get(position).isAcknowledge()) {
            holder.acknowledgeBox.setButtonDrawable(context.getResources()
                    .getDrawable(R.drawable.ic_check_true, null));
        } else {
            holder.acknowledgeBox.setButtonDrawable(context.getResources()
                    .getDrawable(R.drawable.ic_check_false, null));
        }

        // The listener is replaced on every bind, so a recycled holder writes to the alert it now
        // shows rather than the one it held before.
        holder.acknowledgeBox.setOnCheckedChangeListener(new AlertCheckListener(this, holder, position));

    }

    @Override
    public int getItemCount() {
        // alerts must be non-null here, unlike the null-tolerant count in AlertCountsAdapter.
        return alerts.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView vehicleNameView, reportDateView, descriptionView;
        public CheckBox acknowledgeBox;

        public ViewHolder(View itemView) {
            super(itemView);
            new ProgressDialog(context);
            acknowledgeBox = itemView.findViewById(R.id.viewAlertCheck);
            vehicleNameView = itemView.findViewById(R.id.tvVehicName);
            reportDateView = itemView.findViewById(R.id.tvDetailsDate);
            descriptionView = itemView.findViewById(R.id.tvDescription);
            descriptionView.setOnClickListener(this);
            acknowledgeBox.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            listener.onItemClick(view, getAdapterPosition());
        }
    }


}
