/*
 * Shows ParentIncidentReport entries in a RecyclerView and forwards taps on a row's root card to
 * an optional listener. The editable flag is written into each binding's showDetails when the row
 * is created. Each report is bound together with the shared label, which is used as the
 * description. Unlike the sibling adapters, the item count reads the list directly, so the list
 * must be non-null.
 */
package f.f.a.d0.adapters;

import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.ParentIncidentReport;

import app.callbacks2.ItemClickCallback;
import app.databinding.IncidentReportBinding;

import java.util.List;

public class IncidentReportAdapter extends RecyclerView.Adapter<IncidentReportAdapter.IncidentReportViewHolder> {
    public List<ParentIncidentReport> reports;
    public ItemClickCallback listener;
    public String label;
    public boolean editable;

    public IncidentReportAdapter(List<ParentIncidentReport> reports, Context context, String label, boolean editable) {
        this.reports = reports;
        this.label = label;
        this.editable = editable;

    }

    @Override
    public IncidentReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IncidentReportBinding card = (IncidentReportBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.individual_incident_list, parent, false);
        // showDetails is set once per inflated binding, not on every bind, so changing editable
        // later affects only holders created after the change.
        card.setShowDetails(editable);
        return new IncidentReportViewHolder(card);
    }

    @Override
    public void onBindViewHolder(IncidentReportViewHolder holder, int position) {
        ParentIncidentReport report = reports.get(position);
        holder.binding.setIncidentReport(report);
        // The same label is bound as the description of every row.
        holder.binding.setDescription(label);
    }

    @Override
    public int getItemCount() {
        // reports must be non-null whenever RecyclerView asks for the count.
        return reports.size();
    }

    public class IncidentReportViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public IncidentReportBinding binding;

        public IncidentReportViewHolder(IncidentReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The whole cardRoot is the tap target, and the holder passes taps to the adapter's
            // listener field as it stands at tap time.
            binding.cardRoot.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored until a caller assigns listener, since the constructor leaves it
            // null.
            if (listener != null) {
                listener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
