package app.fleet.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;

import app.adapter.MapViewTypeAdapter;
import app.callbacks2.ItemClickCallback;
import d.b.k.i_2;
import d.m.d.l_2;
import app.util.AppUtils;

/**
 * Dialog listing map types in a three-column grid; a pick is passed to the listener and closes the
 * dialog.
 */
public class MapTypeSheet extends l_2 implements ItemClickCallback {

    public MapViewTypeAdapter adapter;
    public ItemClickCallback listener;
    public View sheetView;
    public int mapType;
    public i_2 alertDialog;

    /**
     * Built this way, mapType stays 0.
     */
    public MapTypeSheet() {
    }

    @SuppressLint("ValidFragment")
    public MapTypeSheet(int mapType) {
        this.mapType = mapType;
    }

    @Override
    public Dialog w(Bundle savedInstanceState) {

        if (u_2 != null) u_2.setTitle("");
        this.sheetView = LayoutInflater.from(this.getActivity()).inflate(R.layout.bottom_sheet_map_type_fragment, null);
        i_2.a alertBuilder = new i_2.a(this.getActivity());
        alertBuilder.d(this.sheetView);

        RecyclerView list = sheetView.findViewById(R.id.recycleView);
        adapter = new MapViewTypeAdapter(getContext(),mapType);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),3);
        list.setLayoutManager(gridLayoutManager);
        list.setAdapter(adapter);
        // Adapter clicks route through onItemClick2 below, which also dismisses the dialog.
        adapter.listener = this;
        alertDialog = alertBuilder.a();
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
        if (u_2 != null) u_2.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onItemClick2(View view, int layoutPosition) {
        if (this.listener != null) {
            this.listener.onItemClick2(view, layoutPosition);
        }
        if (alertDialog!=null)
            alertDialog.dismiss();
    }

}
