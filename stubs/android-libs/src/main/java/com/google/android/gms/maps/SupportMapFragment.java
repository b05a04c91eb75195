// Stand-in for Google Maps' SupportMapFragment: shows the stand-in map's view and hands the map over
// on the main thread's next turn, as the real one does once its view is ready (so after the host's
// onViewCreated).
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return map.view = map.new Surface(inflater.getContext());
    }

    @Override
    public void onDestroyView() {
        map.view = null;
        super.onDestroyView();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        // Posts at once, even before onCreateView; the real fragment waits until its map view
        // exists.
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
