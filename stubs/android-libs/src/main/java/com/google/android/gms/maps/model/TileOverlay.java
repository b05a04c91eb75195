// Stand-in for Google Maps' TileOverlay: an overlay kept by the stand-in map with its provider.
package com.google.android.gms.maps.model;

/**
 * Keeps only the options' tile provider.
 */
public final class TileOverlay {
    private final TileProvider tileProvider;

    public TileOverlay(TileOverlayOptions o) {
        tileProvider = o.tileProvider;
    }

    public TileProvider getTileProvider() {
        return tileProvider;
    }

    /** The stand-in caches no tiles, so there is nothing to clear. */
    public void clearTileCache() {
    }
}
