/*
 * Shows issues as cards in a RecyclerView, binding each Issue and the adapter's Context into the
 * individual_issue_vehicle_list layout. A tap on a card is reported to the optional
 * ItemClickCallback with the adapter position.
 */
package ixdabex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Issue;

import app.callbacks2.ItemClickCallback;
import app.databinding.IssueCardBinding;

import java.util.List;

public class IssueListAdapter extends RecyclerView.Adapter {
    public List<Issue> issues;
    public Context context;
    public ItemClickCallback listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates IssueViewHolder instances.
        IssueViewHolder IssueViewHolder = (IssueViewHolder) holder;
        Issue issue = issues.get(position);
        IssueViewHolder.binding.setIssue(issue);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IssueCardBinding binding = DataBindingUtil.inflate((LayoutInflater) parent.getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE), R.layout.individual_issue_vehicle_list, parent, false);
        return new IssueViewHolder(binding);
    }

    public IssueListAdapter(Context context, List<Issue> issues) {
        // Must be set before any holder is created, since each new holder hands it to its binding.
        this.context = context;
        this.issues = issues;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return issues != null ? issues.size() : 0;
    }

    public class IssueViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public IssueCardBinding binding;

        public IssueViewHolder(IssueCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // As an inner class the holder reads the adapter's context and listener; the context
            // is set once per holder, while the issue is rebound on every bind.
            this.binding.setContext(context);
            this.binding.cardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be NO_POSITION (-1) during removal or rebinding, and it is
            // passed on as is.
            if (listener != null)
                listener.onItemClick(v, getAdapterPosition());
        }
    }
}
