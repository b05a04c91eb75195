/*
 * Binds a list of toll records to RecyclerView rows through the TollsBinding data binding class.
 * Each holder gets the adapter's context once when it is created. Each bind only hands the toll at
 * that position to the binding, and the layout's expressions fill in the row. A null list shows no
 * rows.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Tolls;

import app.databinding.TollsBinding;
import app.util.DateUtils;

import java.util.List;

public class TollsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Tolls> tolls;
    public Context context;

    public TollsAdapter(Context context, List<Tolls> tolls) {
        this.context = context;
        this.tolls = tolls;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The result is cast to TollsBinding, so R.layout.individual_tolls must be the layout that
        // generates that binding class.
        TollsBinding binding=(TollsBinding) DateUtils.inflateBinding(parent, R.layout.individual_tolls, parent, false);
        return new TollsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TollsViewHolder holder1=(TollsViewHolder)holder;
        Tolls tolls=this.tolls.get(position);
        holder1.binding.setTolls(tolls);
    }

    @Override
    public int getItemCount() {
        return tolls!=null?tolls.size():0;
    }

    public class TollsViewHolder extends RecyclerView.ViewHolder {
        public TollsBinding binding;

        public TollsViewHolder(TollsBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
            binding.setContext(context);
        }
    }
}
