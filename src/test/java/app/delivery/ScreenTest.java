/*
 * Gives screen tests shared helpers around the main activity, which a subclass assigns to main
 * before using them. Each tap or back step settles the app and returns the fragment now in the
 * container. The list helpers find a RecyclerView in a view tree, lay it out so every row exists
 * as a child, and read each row as its joined texts. tapRow relies on row order matching child
 * order. The stored lookups fetch a collection's records from the server as JSON objects, so a
 * test can check what a screen saved.
 */
package app.delivery;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import start.AppDriver;
import start.JobTest;

/** Job tests of the delivery, incident, inspection and issue screens: taps, list rows, and what the server stored. */
public abstract class ScreenTest extends JobTest {
    /**
     * Must be assigned before shown, tap or back are called, since each of them dereferences it.
     */
    protected MainActivity main;

    /** The fragment the main screen shows. */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T shown() {
        // The cast is unchecked, so a caller expecting the wrong fragment type fails with
        // ClassCastException at its own assignment, not here.
        return (T) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    protected <T extends Fragment> T tap(View v) {
        v.performClick();
        // Allows up to 20000 ms so the screen a tap opens can finish its loads; back allows 10000.
        AppDriver.settle(20000);
        return shown();
    }

    protected <T extends Fragment> T back() {
        main.onBackPressed();
        AppDriver.settle(10000);
        return shown();
    }

    /**
     * Searches depth-first in child order, the view itself first, and returns the first
     * RecyclerView found, or null when the tree holds none.
     */
    public static RecyclerView list(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = list(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        return null;
    }

    /** The rows a list shows, each as its texts joined; laid out tall enough for all of them. */
    public static List<String> rows(RecyclerView list) {
        // The width is exactly 1080 and the height is at most 20000 px, so the list lays out every
        // row at once instead of only those fitting a screen; rows past 20000 px would still be
        // missing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewDataBinding b = DataBindingUtil.getBinding(list.getChildAt(i));
            // Running pending bindings first makes the texts read below carry the bound data
            // rather than the layout's defaults.
            if (b != null) b.executePendingBindings();
            rows.add(String.join(" | ", AppDriver.texts(list.getChildAt(i))));
        }
        return rows;
    }

    /** Taps the first row of the list that shows the text. */
    protected <T extends Fragment> T tapRow(RecyclerView list, String text) {
        List<String> rows = rows(list);
        // Entry i of rows is child i, because rows reads the children in order right after layout;
        // the match is a substring of the joined row text.
        for (int i = 0; i < rows.size(); i++) if (rows.get(i).contains(text)) return tap(list.getChildAt(i));
        throw new AssertionError(text + " not in " + rows);
    }

    /** The server's stored records of a collection. */
    protected List<JsonObject> stored(String collection) throws Exception {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : records(collection)) l.add(e.getAsJsonObject());
        return l;
    }

    /** The stored record whose field has that value, or null. */
    protected JsonObject stored(String collection, String field, String value) throws Exception {
        // Records lacking the field are skipped; value must be non-null, since equals is called on
        // it.
        for (JsonObject o : stored(collection)) if (o.has(field) && value.equals(o.get(field).getAsString())) return o;
        return null;
    }
}
