// Stand-in for the BitmapDescriptorFactory that part of the code imports from the maps package; the
// factory methods are those of com.google.android.gms.maps.model.BitmapDescriptorFactory.
package com.google.android.gms.maps;

public final class BitmapDescriptorFactory extends com.google.android.gms.maps.model.BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }
}
