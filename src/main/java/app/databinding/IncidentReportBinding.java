package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.model.ParentIncidentReport;

/**
 * Binding for an incident report card. The view references are assigned once in the constructor.
 * The report, the details flag and the description are bindable variables set through the abstract
 * setters below.
 */
public abstract class IncidentReportBinding extends ViewDataBinding {

    public final CardView cardRoot;

    public final TextView titleText;

    public final TextView dateText;

    public final TextView nameText;

    public final TextView typeText;

    public final TextView locationText;

    public final TextView driverText;

    public final TextView vehicleText;

    public final TextView reportedByText;

    public final TextView statusText;

    public final TextView detailsText;

    public ParentIncidentReport incidentReport;

    /**
     * A plain boolean field, so it reads false until setShowDetails is called.
     */
    public boolean showDetails;

    /**
     * Held apart from incidentReport, and null until setDescription runs.
     */
    public String description;

    public IncidentReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardRoot, LinearLayout layoutDetails, TextView titleText, TextView datetimeIcon,
        TextView dateText, TextView nameText, TextView typeLabel, TextView typeText,
        TextView locationLabel, TextView locationText, TextView driverText, TextView vehicleText,
        TextView reportedByText, TextView statusText, TextView statusLabel, TextView detailsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.titleText = titleText;
        this.dateText = dateText;
        this.nameText = nameText;
        this.typeText = typeText;
        this.locationText = locationText;
        this.driverText = driverText;
        this.vehicleText = vehicleText;
        this.reportedByText = reportedByText;
        this.statusText = statusText;
        this.detailsText = detailsText;
    }

    public abstract void setIncidentReport(ParentIncidentReport incidentReport);

    public abstract void setShowDetails(boolean showDetails);

    public abstract void setDescription(String description);
}
