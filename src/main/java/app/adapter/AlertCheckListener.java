/*
 * Keeps an alert row's checkbox icon and the alert's acknowledge flag in step: toggling the box
 * swaps the drawable and updates the VehicleAlert at the stored position in the adapter's list.
 */
package app.adapter;

import android.widget.CompoundButton;

import com.oblavia.fleetroot.R;

public class AlertCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final AlertsAdapter adapter;
    public final int position;
    public final AlertsAdapter.ViewHolder holder;

    public AlertCheckListener(AlertsAdapter adapter, AlertsAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        holder.acknowledgeBox.setButtonDrawable((isChecked) ? adapter.context.getResources().getDrawable(R.drawable.ic_check_true, null) : adapter.context.getResources().getDrawable(R.drawable.ic_check_false, null));
        // The position was fixed when onBindViewHolder attached this listener, so it indexes the
        // list as it stood at that bind.
        adapter.alerts.get(position).setAcknowledge(isChecked);


    }
}
