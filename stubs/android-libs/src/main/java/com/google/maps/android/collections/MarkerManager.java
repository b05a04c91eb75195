// Stand-in for android-maps-utils' MarkerManager: groups the markers it adds to the map into
// collections.
package com.google.maps.android.collections;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * A Collection lists the markers it adds; remove takes a marker off the map even if unlisted.
 */
public class MarkerManager implements GoogleMap.OnInfoWindowClickListener {
    private final GoogleMap map;

    public MarkerManager(GoogleMap map) {
        this.map = map;
    }

    public Collection newCollection() {
        return new Collection();
    }

    /** The collections here take no info-window listener, so a click has no one to go to. */
    @Override
    public void onInfoWindowClick(Marker marker) {
    }

    public class Collection {
        private final List<Marker> markers = new ArrayList<>();

        public Marker addMarker(MarkerOptions options) {
            Marker m = map.addMarker(options);
            markers.add(m);
            return m;
        }

        public boolean remove(Marker m) {
            m.remove();
            return markers.remove(m);
        }

        public void clear() {
            for (Marker m : markers) m.remove();
            markers.clear();
        }

        public java.util.Collection<Marker> getMarkers() {
            return new ArrayList<>(markers);
        }
    }
}
