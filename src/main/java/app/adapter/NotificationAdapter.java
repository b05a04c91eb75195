/*
 * Binds a list of broadcasts into rows that show the title, the message and the timestamp string
 * as supplied. The context passed to the constructor is not stored. The list is kept by reference,
 * so changes to it appear only after the owner notifies the adapter.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Broadcast;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    public List<Broadcast> broadcasts;

    public NotificationAdapter(Context context, List<Broadcast> broadcasts) {
        this.broadcasts = broadcasts;
    }

    @NonNull
    @Override
    public NotificationAdapter.NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.individual_tripview_notification, parent, false);
        return new NotificationViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        Broadcast currentBroadcast = broadcasts.get(position);
        holder.titleText.setText(currentBroadcast.getTitle());
        holder.messageText.setText(currentBroadcast.getMessage());
        // The timestamp text is shown exactly as the broadcast holds it, with no date formatting.
        holder.dateTimeText.setText(currentBroadcast.getTimeStamp());
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; the constructor stores whatever is passed.
        return broadcasts.size();
    }


    /**
     * Holds only view lookups; these rows have no click handling.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        public TextView dateTimeText;
        public TextView titleText;
        public TextView messageText;

        public NotificationViewHolder(@NonNull View itemView) {
            super(itemView);
            dateTimeText = itemView.findViewById(R.id.tvDateTime);
            titleText = itemView.findViewById(R.id.tvTitle);
            messageText = itemView.findViewById(R.id.tvMessage);
        }
    }
}
