// Stand-in for the Places SDK's Autocomplete: the intent to the stand-in autocomplete screen, and
// reading its result.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

/**
 * IntentBuilder ignores mode and fields; both readers just unpack the extras AutocompleteActivity
 * sets.
 */
public final class Autocomplete {
    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        return new Place(intent.getStringExtra(AutocompleteActivity.EXTRA_NAME), (LatLng) intent.getParcelableExtra(AutocompleteActivity.EXTRA_LAT_LNG));
    }

    public static Status getStatusFromIntent(Intent intent) {
        return intent.getParcelableExtra(AutocompleteActivity.EXTRA_STATUS);
    }

    public static class IntentBuilder {
        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
        }

        public Intent build(Context context) {
            return new Intent(context, AutocompleteActivity.class);
        }
    }
}
