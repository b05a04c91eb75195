/*
 * Shows a list in an AlertDialog with a search field above it. Each keystroke filters the adapter,
 * and row taps go to a SearchableItemClickListener built with this dialog. The items, listener,
 * title and button text are only read in onCreateDialog, so they must be set before the dialog is
 * shown. A null title or button text falls back to a string resource.
 */
package app.search.resources;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import com.oblavia.fleetroot.R;
import java.util.ArrayList;
import java.util.List;

/** The searchable spinner's list dialog: a search field filtering the list; a tap hands the item to itemListener. */
public class SearchListDialog extends DialogFragment {
    public interface SearchableItem {
        void onItemChosen(Object item, int position);
    }

    /**
     * Replaced by newInstance. The default empty list only stays when newInstance is not used.
     */
    public List items = new ArrayList();
    public ArrayAdapter listAdapter;
    public SearchableItem itemListener;
    public String title;
    public String positiveButton;

    public static SearchListDialog newInstance(List items) {
        SearchListDialog dialog = new SearchListDialog();
        dialog.items = items;
        return dialog;
    }

    public void setOnSearchableItemClickListener(SearchableItem listener) {
        this.itemListener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPositiveButton(String text) {
        this.positiveButton = text;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.searchable_list_dialog, null);
        EditText search = root.findViewById(R.id.search);
        ListView list = root.findViewById(R.id.listItems);
        // The adapter gets its own copy, so later changes to items do not reach a dialog that is
        // already built.
        listAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, new ArrayList(items));
        list.setAdapter(listAdapter);
        list.setOnItemClickListener(new SearchableItemClickListener(this));
        search.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) {
                // ArrayAdapter's filter matches against each item's toString() and publishes its
                // results asynchronously. An empty query brings back the full list.
                listAdapter.getFilter().filter(s);
            }
        });
        // Passing a null click listener means the positive button only closes the dialog.
        return new AlertDialog.Builder(getActivity()).setView(root)
            .setTitle(title != null ? title : getString(R.string.search_dialog_title))
            .setPositiveButton(positiveButton != null ? positiveButton : getString(R.string.search_dialog_close), null)
            .create();
    }
}
