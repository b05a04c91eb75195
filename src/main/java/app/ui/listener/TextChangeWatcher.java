/*
 * Copies an edited meter field into the inspection model: each text change finds the binding's
 * InspectionPagerAdapter and row, and sets that row's meter entry odometer from the text.
 */
package app.ui.listener;

import com.oblavia.fleetroot.model.MeterEntry;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding.InspectionItemBinding;
import app.databinding.IndividualEditInspectionItemBindingImpl;
import ixdabex.adapters.InspectionPagerAdapter;

public final class TextChangeWatcher implements TextViewBindingAdapter.OnTextChanged {

    public final InspectionHost host;
    public final int position;

    public interface InspectionHost {
    }

    public TextChangeWatcher(InspectionHost host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        final InspectionHost inspectionHost = this.host;
        // host must be an IndividualEditInspectionItemBindingImpl or the cast throws
        // ClassCastException; the presenter and row come from the binding as it is now, not from
        // the position stored here.
        InspectionItemBinding binding = (IndividualEditInspectionItemBindingImpl) inspectionHost;
        final InspectionPagerAdapter presenter = binding.presenter;
        final int position = binding.position;
        // With no presenter bound, the text is ignored.
        if (presenter != null) {
            MeterEntry meterEntry;
            float f;
            // Non-empty text stores the whole text parsed as a float; otherwise, or when the text is
            // not a number, the odometer is set to 0.
            if (sequence.length() > 0) {
                meterEntry = presenter.items.get(position).getInspectionResult().getMeterEntry();
                try {
                    // For example "12.5" stores 12.5, while "12,5" or "abc" throws and stores 0.
                    f = Float.parseFloat(sequence.toString());
                } catch (NumberFormatException e) {
                    f = 0.0f;
                }
            } else {
                meterEntry = presenter.items.get(position).getInspectionResult().getMeterEntry();
                f = 0.0f;
            }
            meterEntry.setOdometer(f);
        }
    }
}
