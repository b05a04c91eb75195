/*
 * Dialog that shows map view types in a three-column grid and reports the tapped position to its
 * listener before closing. onCreateDialog builds an AlertDialog around the inflated layout and a
 * MapViewTypeAdapter given mapType. It makes this fragment the adapter's click listener. Because
 * the dialog is not cancelable, back presses and outside taps leave it open, and onItemClick
 * dismisses it after a choice.
 */
package app.fleet.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;

import app.adapter.MapViewTypeAdapter;
import app.callbacks2.ItemClickCallback;
import app.util.AppUtils;

public class MapTypeSheet extends DialogFragment implements ItemClickCallback {

    public MapViewTypeAdapter adapter;
    public ItemClickCallback listener;
    public View sheetView;
    public int mapType;
    public AlertDialog alertDialog;

    public MapTypeSheet() {
    }

    /**
     * mapType is handed to the adapter when the dialog is built; the no-argument constructor
     * leaves it at 0.
     */
    @SuppressLint("ValidFragment")
    public MapTypeSheet(int mapType) {
        this.mapType = mapType;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        if (getDialog() != null) getDialog().setTitle("");
        this.sheetView = LayoutInflater.from(this.getActivity()).inflate(R.layout.bottom_sheet_map_type_fragment, null);
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this.getActivity());
        alertBuilder.setView(this.sheetView);

        RecyclerView list = sheetView.findViewById(R.id.recycleView);
        adapter = new MapViewTypeAdapter(getContext(),mapType);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),3);
        list.setLayoutManager(gridLayoutManager);
        list.setAdapter(adapter);
        // Adapter clicks route through onItemClick below, which also dismisses the dialog.
        adapter.listener = this;
        alertDialog = alertBuilder.create();
        // Not cancelable, so the dialog closes through the dismiss in onItemClick rather than on a
        // back press or an outside tap.
        alertDialog.setCancelable(false);
        alertDialog.show();
        return alertDialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppUtils.getPortalSettings(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requests that the soft keyboard be shown whenever the dialog window takes focus.
        if (getDialog() != null) getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onItemClick(View view, int layoutPosition) {
        // The outer listener receives the adapter's view and position unchanged, and the dialog
        // closes even when no listener is set.
        if (this.listener != null) {
            this.listener.onItemClick(view, layoutPosition);
        }
        if (alertDialog!=null)
            alertDialog.dismiss();
    }

}
