package app.ui.listener;

import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.adapters.AdapterViewBindingAdapter;

/**
 * Receives item selection callbacks and forwards them to the given callback.
 */
public final class CheckedChangeHandler implements AdapterViewBindingAdapter.OnItemSelected {

    /**
     * The callback notified when an item is selected.
     */
    public final CheckedChangeCallback callback;

    /**
     * The position passed to the callback with each selection.
     */
    public final int position;

    /**
     * Initializes a new instance of {@code CheckedChangeHandler} that forwards selections to the
     * provided {@code callback} together with the specified {@code position}.
     *
     * @param callback The callback that will receive the selections.
     * @param position The position passed along with each selection.
     */
    public CheckedChangeHandler(CheckedChangeCallback callback, int position) {
        // Both values are stored as given. A null callback fails with a NullPointerException only
        // when the first selection arrives.
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // The stored position comes first and is separate from i, which is the selected row in the
        // adapter view.
        this.callback.onItemSelectedAt(this.position, adapterView, view, i, j);
    }

    /**
     * Provides a callback mechanism for when an item is selected.
     */
    public interface CheckedChangeCallback {
        /**
         * Invoked when an item is selected.
         *
         * @param checkedPosition The position the handler was created with.
         * @param adapterView The associated {@code AdapterView}.
         * @param view The {@code View} that is selected.
         * @param i The position of the view in the adapter.
         * @param j The row id of the item that is selected.
         */
        void onItemSelectedAt(int checkedPosition, AdapterView<?> adapterView, View view, int i, long j);
    }
}
