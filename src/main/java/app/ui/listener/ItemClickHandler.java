/*
 * Forwards drop-down item clicks to ItemClickCallback.onItemClicked, putting the position fixed at
 * construction first, then the AdapterView, view, clicked row and row id, so the callback sees
 * both positions.
 */
package app.ui.listener;

import android.view.View;
import android.widget.AdapterView;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {

    public final ItemClickCallback callback;
    public final int position;

    public interface ItemClickCallback {
        void onItemClicked(int i, AdapterView<?> adapterView, View view, int i2, long j);
    }

    public ItemClickHandler(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.callback.onItemClicked(this.position, adapterView, view, i, j);
    }
}
