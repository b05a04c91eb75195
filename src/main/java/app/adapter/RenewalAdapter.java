/*
 * Shows renewal reminders in a layout chosen by the caller. Each row receives its RenewalReminder,
 * its position, and an expiry text built from a label string, the time between the expiry date and
 * now, and an "ago" suffix for past dates. The click listener goes into each binding when its
 * holder is created, so it must be assigned before any holders exist.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.RenewalReminder;

import app.callbacks2.ItemClickCallback;
import app.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Adapter to set data to the renewal reminder cards.
 */

public class RenewalAdapter extends RecyclerView.Adapter<RenewalAdapter.ViewHolder> {

    public ItemClickCallback listener;
    public List<RenewalReminder> reminders;
    public Context context;
    /**
     * Each layout passed in must declare the binding variables set here; a layout without a tvFreq
     * view only loses the amount text.
     */
    public int layoutId;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        binding.executePendingBindings();
        return new ViewHolder(binding);

    }

    public RenewalAdapter(List<RenewalReminder> reminders, Context applicationContext, int layout) {
        this.reminders = reminders;
        context = applicationContext;
        layoutId = layout;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RenewalReminder model = reminders.get(position);

        // amountView is null when the chosen layout has no tvFreq view, so the amount line is
        // optional per layout.
        if (holder.amountView != null)
            holder.amountView.setText(context.getString(R.string.amount).concat(new StringBuilder().append(" ").append(model.getAmount()).toString()));

        String expiryIndicator;
        String time;
        String agoTense = "";
        // A negative day count means the expiry has passed, which selects the past label and the
        // "ago" suffix. Zero or more selects the upcoming label with an empty suffix.
        int difference = DateUtils.daysFromToday(model.ExpiryDate);
        if (difference < 0) {
            expiryIndicator = context.getString(R.string.expiryed);
            agoTense = context.getString(R.string.ago);
        } else {
            expiryIndicator = context.getString(R.string.expiry_in);
        }

        // "Now" is formatted as a string so DateUtils can work out the difference against the
        // expiry date string with the given pattern.
        String currentDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(new Date());
        time = DateUtils.formatTimeDifference(model.getExpiryDate(),
                currentDate, "yyyy-MM-dd'T'HH:mm:ss", context);

        // For an upcoming expiry the suffix is empty, so the text ends with a trailing space.
        time = time.concat(" ").concat(agoTense);
        expiryIndicator = expiryIndicator.concat(" ").concat(time);
        // The three variable ids carry the expiry text, the model and the position into the
        // layout.
        holder.binding.setVariable(27, expiryIndicator);

        holder.binding.setVariable(71, model);
        holder.binding.setVariable(38, position);

    }

    @Override
    public int getItemCount() {
        // reminders must be non-null.
        return reminders.size();
    }

    public List<RenewalReminder> getReminders() {
        return reminders;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;
        public TextView amountView;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            amountView = binding.getRoot().findViewById(R.id.tvFreq);
            // The listener is captured as it stands when the holder is created, so holders made
            // before it is set keep null.
            binding.setVariable(11, listener);
            ButterKnife.bind(this, binding.getRoot());
        }
    }
}
