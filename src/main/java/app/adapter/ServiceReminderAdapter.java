/*
 * Lists ServiceReminder items in a RecyclerView using a data-bound layout chosen by the caller.
 * When a holder is created, it binds the click callback as variable 11 and looks up the tvFreq
 * view. onBindViewHolder then builds a frequency sentence from the reminder's service type and
 * writes it into tvFreq. It also sets the reminder and its position as binding variables 71 and
 * 38. clickListener has to be assigned before the first holders are created, because each holder
 * reads it only in its constructor.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;

import butterknife.ButterKnife;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.ServiceReminder;

import app.callbacks2.ItemClickCallback;

import java.util.List;

public class ServiceReminderAdapter extends RecyclerView.Adapter<ServiceReminderAdapter.ReminderViewHolder> {
    public Context context;
    public List<ServiceReminder> reminders;
    public ItemClickCallback clickListener;
    /**
     * Layout inflated for every row. If it has no tvFreq view, freqText is null and the frequency
     * step in onBindViewHolder ends in its catch block.
     */
    public int layoutRes;

    public ServiceReminderAdapter(Context context, List<ServiceReminder> reminders, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.reminders = reminders;
    }

    public List<ServiceReminder> getReminders() {
        return reminders;
    }

    @Override
    public ServiceReminderAdapter.ReminderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding  = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                layoutRes,parent,false);
        binding.executePendingBindings();
        return new ReminderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ReminderViewHolder holder, int position) {
        ServiceReminder model = reminders.get(position);

        if (holder!= null){
            try {
                // The sentence is built piece by piece from the every, kms, or and days string
                // resources. A non-zero FrequencyKm of 5000 adds "every 5000 kms", and a non-zero
                // FrequencyDays of 90 then adds " or 90 days". With only days set, the text starts
                // with the " or" part. With both at zero, the text is empty.
                String freq = "";
                if(model.getServiceType().getFrequencyKm() != 0){
                    freq = freq.concat(context.getString(R.string.every)).concat(" " + model.getServiceType().FrequencyKm).concat(" "+ context.getString(R.string.kms));
                }

                if(model.getServiceType().getFrequencyDays() != 0){
                    freq = freq.concat(" "+ context.getString(R.string.or));
                    freq = freq.concat(" "+ model.getServiceType().FrequencyDays).concat(" "+context.getString(R.string.days));
                }
                holder.freqText.setText(freq);
            }catch (Exception ex){
                // The frequency text stays unchanged when the service type is incomplete
            }
        }
        // These lines run even when the frequency step failed, so the row still receives its model
        // and position.
        holder.binding.setVariable(71, model);
        holder.binding.setVariable(38, position);
    }

    @Override
    public int getItemCount() {
        return reminders.size();
    }

    public class ReminderViewHolder extends RecyclerView.ViewHolder{
        public ViewDataBinding binding;
        public TextView freqText;

        public ReminderViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // clickListener is read once here, per holder, so a listener assigned later does not
            // reach holders that already exist.
            binding.setVariable(11, clickListener);
            freqText = (TextView)binding.getRoot().findViewById(R.id.tvFreq);
            ButterKnife.bind(this,itemView);
        }
    }
}
