/*
 * Abstract base for an incident report form. It holds the title and description inputs with their
 * layouts, an actions row and three header labels. It also holds the report, inputModel and
 * editable variables, which a concrete binding fills through its setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.oblavia.fleetroot.model.ParentIncidentReport;

import app.incident.report.IncidentViewModel;

public abstract class ReportFormBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout actionsLayout;
    // views
    @NonNull
    public final TextView dateLabel;
    @NonNull
    public final TextInputEditText descriptionInput;
    @NonNull
    public final TextInputLayout descriptionLayout;
    @NonNull
    public final TextView reporterLabel;
    @NonNull
    public final TextView statusLabel;
    @NonNull
    public final TextInputEditText titleInput;
    @NonNull
    public final TextInputLayout titleLayout;
    // variables
    @Nullable
    public ParentIncidentReport report;

    @Nullable
    public IncidentViewModel inputModel;


    /**
     * editable is a primitive boolean, so it reads false until setEditable runs.
     */
    @Nullable
    public boolean editable;

    public ReportFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputEditText title, TextInputEditText description, TextInputLayout titleLayout, TextInputLayout descriptionLayout
        , LinearLayout actionsLayout, LinearLayout actionsLayout2, LinearLayout actionsLayout3, LinearLayout actionsLayout4
        , TextView reporterSubText, TextView reporterLabel, TextView reportDateSubText, TextView statusLabel
        , TextView statusSubText
    ) {
        // The constructor takes thirteen view arguments and keeps eight of them, by position. The
        // first two inputs become titleInput and descriptionInput, the fifth view argument becomes
        // actionsLayout, and the reportDateSubText argument becomes dateLabel.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionsLayout = actionsLayout;
        this.dateLabel = reportDateSubText;
        this.descriptionInput = description;
        this.descriptionLayout = descriptionLayout;
        this.reporterLabel = reporterLabel;
        this.statusLabel = statusLabel;
        this.titleInput = title;
        this.titleLayout = titleLayout;
    }


    public abstract void setReport(@Nullable ParentIncidentReport Report);

    public abstract void setInputModel(@Nullable IncidentViewModel InputModel);

    public abstract void setEditable(boolean Editable);

}
