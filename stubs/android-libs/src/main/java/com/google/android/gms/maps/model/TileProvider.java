// Stand-in for Google Maps' TileProvider: the source of a tile overlay (the stand-in map draws no tiles).
package com.google.android.gms.maps.model;

/**
 * Lacks the library's getTile.
 */
public interface TileProvider {
}
