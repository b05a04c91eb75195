/*
 * Turns a fetched list of POI zones into a searchable picker dialog on NearPOIZoneActivity. On
 * success it dismisses progress. When the list has entries, it builds a non-cancelable dialog with
 * a search field and a vertical list, and stores both the dialog and a new PoiZoneNameAdapter on
 * the activity. It then routes row taps to PoiItemClickListener, which depends on those two stored
 * objects. On error it dismisses progress and shows the message.
 */
package app.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.activities.NearPOIZoneActivity;

import app.adapter.LineDividerDecoration;
import app.adapter.PoiZoneNameAdapter;
import app.util.ResponseCallback;

import java.util.List;

public class PoiListCallback implements ResponseCallback {
    public final NearPOIZoneActivity activity;

    public PoiListCallback(NearPOIZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        List list = (List) response;
        this.activity.postDismissDelayed();
        // A null or empty response shows no dialog, and activity.dialog and poiAdapter keep
        // whatever values they had before.
        if (list != null && list.size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_alert, null);
            SearchView searchView = (SearchView) inflate.findViewById(R.id.searchView);
            RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rvVehicleNames);
            builder.setView(inflate);
            builder.setCancelable(false);
            builder.setNegativeButton(activity.getString(R.string.cancel), (dialogInterface, i) -> {
                activity.onDialogButtonClick(dialogInterface, i);
            });
            builder.setTitle(activity.getString(R.string.select_poi_zone));
            searchView.setQueryHint(activity.getString(R.string.search_poi_zone));
            // Query text changes go to the activity itself, which acts as the search listener.
            searchView.setOnQueryTextListener(activity);
            // Focus is dropped while onActionViewExpanded keeps the field expanded, so the search
            // box is shown open without holding focus.
            searchView.setFocusable(false);
            searchView.clearFocus();
            searchView.onActionViewExpanded();
            // Stored on the activity so PoiItemClickListener can dismiss it after a zone is
            // picked.
            activity.dialog = builder.create();
            activity.dialog.show();
            activity.poiAdapter = new PoiZoneNameAdapter(list);
            recyclerView.setAdapter(activity.poiAdapter);
            // false keeps the list in normal order.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            Context applicationContext = activity.getApplicationContext();
            recyclerView.addItemDecoration(new LineDividerDecoration(applicationContext));
            recyclerView.setLayoutManager(linearLayoutManager);
            PoiZoneNameAdapter poiZoneNameAdapter = activity.poiAdapter;
            // The click listener reads pois from this same adapter by position, so it must be
            // attached to the adapter that was just installed on the list.
            if (poiZoneNameAdapter != null) {
                poiZoneNameAdapter.itemClickListener = new PoiItemClickListener(activity);
            }
        }
    }

    @Override
    public void onError(String errorMessage) {
        this.activity.postDismissDelayed();
        this.activity.showError(errorMessage);
    }
}
