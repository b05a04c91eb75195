/*
 * Adapts a list of strings to a Spinner. It builds a plain black 16 sp TextView both for the
 * closed spinner and for each drop-down row. Both view methods read the same items list on every
 * call, so changes to that list appear the next time views are requested.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import java.util.List;

public class StringSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
    public final Context context;
    public List<String> items;

    public StringSpinnerAdapter(Context context, List<String> items) {
        this.items = items;
        this.context = context;
    }

    public int getCount() {
        return this.items.size();
    }


    public Object getItem(int i) {
        // An index outside the list throws, as List.get does.
        return this.items.get(i);
    }

    public long getItemId(int i) {
        // The id is simply the position, so an item's id changes whenever items before it are
        // added or removed.
        return (long) i;
    }

    /**
     * Builds a new TextView on every call and ignores the recycled view.
     * The padding is in pixels.
     */
    public View getView(int i, View view, ViewGroup viewGroup) {
        TextView textView = new TextView(this.context);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(8, 8, 8, 8);
        textView.setTextSize(16.0f);
        textView.setText(items.get(i));
        textView.setTextColor(Color.parseColor("#000000"));
        return textView;
    }


    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        TextView textView = new TextView(this.context);
        textView.setPadding(8, 8, 8, 8);
        textView.setTextSize(16.0f);
        // Drop-down rows are centred vertically only.
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(items.get(i));
        textView.setTextColor(Color.parseColor("#000000"));
        return textView;
    }
}
