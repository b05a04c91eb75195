// Stand-in for the searchable spinner library's SearchableSpinner (not served here): a spinner that,
// when clicked, lists its adapter's items in the app's SearchListDialog, where typing filters them;
// the item picked there becomes the spinner's selection.
package com.toptoche.searchablespinnerlibrary;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import app.search.resources.SearchListDialog;

/**
 * Without an adapter or a FragmentActivity under the context wrappers, a click acts as a normal
 * spinner's; a pick selects the first equal item in the list.
 */
public class SearchableSpinner extends AppCompatSpinner {
    private String title;

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean performClick() {
        SpinnerAdapter adapter = getAdapter();
        Context c = getContext();
        while (c instanceof ContextWrapper && !(c instanceof FragmentActivity)) c = ((ContextWrapper) c).getBaseContext();
        if (adapter == null || !(c instanceof FragmentActivity)) return super.performClick();
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) items.add(adapter.getItem(i));
        SearchListDialog dialog = SearchListDialog.newInstance(items);
        dialog.setTitle(title);
        dialog.setOnSearchableItemClickListener((item, position) -> setSelection(items.indexOf(item)));
        dialog.show(((FragmentActivity) c).getSupportFragmentManager(), "SearchListDialog");
        return true;
    }
}
