/*
 * Application class that applies the user's saved language to the app's base context before
 * onCreate runs. At creation it keeps a static reference to itself, turns on vector drawables from
 * resources, and enables analytics collection.
 */
package com.oblavia.fleetroot.helpers;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatDelegate;

import app.util.LocaleHelper;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

public class CustomFontApplication extends Application {
    public static CustomFontApplication instance;

    @Override
    public void attachBaseContext(Context context) {
        // When no language is saved under this preference key, the device's current language is
        // used, so the wrapped context always carries some language.
        String defLang = Locale.getDefault().getLanguage();
        String lang = PreferenceManager.getDefaultSharedPreferences(context).getString("Locale.Helper.Selected.Language", defLang);
        super.attachBaseContext(LocaleHelper.applyLanguage(context, lang));
    }

    /**
     * Returns null until onCreate has run, for example when called during attachBaseContext.
     */
    public static synchronized CustomFontApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true); // enable vector drawable support
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true);
    }
}
