/*
 * Declares the binding for an incident report card. The constructor takes the views a subclass
 * finds in the layout and keeps the card and ten text views as public fields for that subclass to
 * fill. The three abstract setters receive the report, a flag for showing details and a
 * description string, and the matching public fields hold those values once a subclass stores
 * them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.model.ParentIncidentReport;

public abstract class IncidentReportBinding extends ViewDataBinding {

    public final CardView cardRoot;

    public final TextView descriptionView;

    public final TextView codeView;

    public final TextView incidentDateView;

    public final TextView reportDateView;

    public final TextView respondedOnView;

    public final TextView respondedOnLabel;

    public final TextView vehicleText;

    public final TextView studentView;

    public final TextView subjectView;

    public final TextView detailsText;

    public ParentIncidentReport incidentReport;

    public boolean showDetails;

    public String description;

    public IncidentReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardRoot, LinearLayout layoutDetails, TextView descriptionView, TextView datetimeIcon,
        TextView codeView, TextView incidentDateView, TextView typeLabel, TextView reportDateView,
        TextView locationLabel, TextView respondedOnView, TextView respondedOnLabel, TextView vehicleText,
        TextView studentView, TextView subjectView, TextView statusLabel, TextView detailsText) {
        // _localFieldCount sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.descriptionView = descriptionView;
        this.codeView = codeView;
        this.incidentDateView = incidentDateView;
        this.reportDateView = reportDateView;
        this.respondedOnView = respondedOnView;
        this.respondedOnLabel = respondedOnLabel;
        this.vehicleText = vehicleText;
        this.studentView = studentView;
        this.subjectView = subjectView;
        this.detailsText = detailsText;
    }

    public abstract void setIncidentReport(ParentIncidentReport incidentReport);

    public abstract void setShowDetails(boolean showDetails);

    public abstract void setDescription(String description);
}
