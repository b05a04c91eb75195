// Stand-in for the Places SDK's Places (the SDK is not served here): remembers that it was
// initialised; the stand-in autocomplete screen refuses to work before that.
package com.google.android.libraries.places.api;

import android.content.Context;

import java.util.Locale;

/**
 * Records only that initialize ran; its arguments are ignored.
 */
public final class Places {
    private static boolean initialized;

    private Places() {
    }

    public static void initialize(Context context, String apiKey, Locale locale) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
