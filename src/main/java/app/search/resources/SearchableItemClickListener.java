/*
 * Passes a tapped row of the search dialog's list to the dialog's item listener, then closes the
 * dialog.
 */
package app.search.resources;

import android.view.View;
import android.widget.AdapterView;

public class SearchableItemClickListener implements AdapterView.OnItemClickListener {
    public final SearchListDialog dialog;

    public SearchableItemClickListener(SearchListDialog listDialog) {
        this.dialog = listDialog;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The item is looked up in the dialog's adapter at the tapped position. The listener is
        // called before dismissal, so it runs while the dialog is still showing.
        this.dialog.itemListener.onItemChosen(this.dialog.listAdapter.getItem(position), position);
        this.dialog.getDialog().dismiss();
    }
}
