/*
 * Binds each RefuelLog to a row inflated from individual_refuel_log through a generic
 * ViewDataBinding. The model reaches the binding through a numeric variable id rather than a typed
 * setter, so the layout must declare a variable with that id.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.RefuelLog;

import java.util.List;

/**
 * Adapter to list the refuel logs.
 */
public class RefuelLogAdapter extends RecyclerView.Adapter<RefuelLogAdapter.ViewHolder> {

    public List<RefuelLog> refuelLogs;


    @Override
    public RefuelLogAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binder = DataBindingUtil.inflate(inflater, R.layout.individual_refuel_log, parent, false);
        return new ViewHolder(binder);
    }

    /**
     * Constructor for RefuelLogAdapter
     *
     * @param refuelLogs a list of refuel logs to display
     */
    public RefuelLogAdapter(List refuelLogs) {
        // The list is stored as given, and its size and items are read on every bind.
        this.refuelLogs = refuelLogs;
    }

    @Override
    public void onBindViewHolder(RefuelLogAdapter.ViewHolder holder, int position) {
        RefuelLog model = refuelLogs.get(position);
        // Passes the model under binding variable id 69. If the layout has no variable with that
        // id, setVariable returns false and nothing is bound.
        holder.binding.setVariable(69, model);

    }

    @Override
    public int getItemCount() {
        // refuelLogs must be non-null.
        return refuelLogs.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
