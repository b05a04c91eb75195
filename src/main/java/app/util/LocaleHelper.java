/*
 * Saves a chosen language code in the default shared preferences, applies it to the JVM default
 * locale and the app resources, and reads it back.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

public class LocaleHelper {
    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    public static String getSavedLanguage(Context context) {
        String defaultLocale = Locale.getDefault().getLanguage();

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        // Falls back to the device's current default language when nothing has been saved.
        String language = sharedPreferences.getString(SELECTED_LANGUAGE, defaultLocale);

        return language;
    }

    public static Context applyLanguage(Context context, String language) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SELECTED_LANGUAGE, language);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();

        Locale locale = new Locale(language);
        Locale.setDefault(locale);


        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        // Layout direction follows the locale, so a right-to-left language also mirrors layouts.
        configuration.setLayoutDirection(locale);

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        // updateConfiguration changes the given context's resources in place; the returned context
        // also carries the new configuration.
        return context.createConfigurationContext(configuration);
    }
}
