/*
 * Lists TransportationAlert items in a RecyclerView. Each row shows the student number, a status
 * label derived from the alert type, and the report time formatted as "dd MMM yy hh:mm a". It also
 * shows the description with its HTML turned into plain text, and a vehicle number cut out of that
 * text. The holder looks up its views once when it is created, and onBindViewHolder only fills
 * them.
 */
package app.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.TransportationAlert;

import app.util.AppUtils;
import app.util.FleetDisplayUtils;
import app.util.DateUtils;

import java.util.List;

public class TransportationAlertAdapter extends RecyclerView.Adapter<TransportationAlertAdapter.AlertViewHolder> {
    public Context context;
    public List<TransportationAlert> alerts;

    public TransportationAlertAdapter(Context context, List<TransportationAlert> alerts) {
        this.context = context;
        this.alerts = alerts;
    }

    public AlertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = DateUtils.inflateView(parent,R.layout.individual_transport_alert, parent, false);
        return new AlertViewHolder(view);
    }

    public void onBindViewHolder(AlertViewHolder holder, int position) {
        TransportationAlert alert = alerts.get(position);

        holder.studentNoText.setText(AppUtils.textOrEmpty(alert.getStudentNo()));
        holder.alertText.setText(FleetDisplayUtils.getStudentStatusLabel(alert.getTransportAlertType(), context));
        holder.reportOnText.setText(FleetDisplayUtils.formatDateWithPattern(alert.getReportOn(), "dd MMM yy hh:mm a"));
        // Html.fromHtml turns the markup into styled text, and String.valueOf then drops the
        // styling, so the row shows plain characters.
        holder.descriptionText.setText(String.valueOf(Html.fromHtml(AppUtils.textOrEmpty(alert.getDescription()))));
        TextView vehicleNumberView = holder.vehicleNumberText;
        // The vehicle number is parsed from this plain text rather than from the raw markup.
        String description = String.valueOf(Html.fromHtml(AppUtils.textOrEmpty(alert.getDescription())));
        String vehicleNumber = "";
        // The vehicle number is read only when there are at least two '(' characters. For
        // example, "Boarded (Stop 4) (BUS 12) now" yields "BUS 12"; with fewer it stays empty.
        if (description.length() != 0) {
            // The vehicle number is the text after the second '(' up to the next ')'
            String[] parts = description.split("\\(");
            if (parts.length > 2) {
                // Only the text before the first ')' in the third piece is kept. If that piece has
                // no ')', everything after the second '(' is used.
                vehicleNumber = DateUtils.newBuilder("").append(parts[2].split("\\)")[0]).toString();
            }
        }
        vehicleNumberView.setText(vehicleNumber);
    }

    public int getItemCount() {
        return alerts.size();
    }

    public class AlertViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {


        public TextView vehicleNumberText;
        public TextView studentNoText, alertText, reportOnText, descriptionText;
        public LinearLayout layout;

        public AlertViewHolder(View view) {
            super(view);
            layout = (LinearLayout) view.findViewById(R.id.linearLayout);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // View elevation exists only from API 21 (Lollipop), so older devices show the row
                // without a shadow.
                layout.setElevation(4.0f);
            }
            vehicleNumberText = (TextView) view.findViewById(R.id.tvVehicleNumber);
            studentNoText = (TextView) view.findViewById(R.id.tvStudentNo);
            reportOnText = (TextView) view.findViewById(R.id.tvReportOn);
            descriptionText = (TextView) view.findViewById(R.id.tvvDescription);
            alertText = (TextView) view.findViewById(R.id.tvAlert);
        }

        public void onClick(View view) {

        }

    }
}
