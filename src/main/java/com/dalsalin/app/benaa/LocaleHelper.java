/*
 * Language and font helpers for activities. setLocale saves the chosen language, pushes it into
 * the application-wide resources and returns a context configured with it. applyFont sets the
 * bundled arabic_font on one text view.
 */
package com.dalsalin.app.benaa;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import java.util.Locale;

public class LocaleHelper {

    /**
     * Stores the language under the key MainActivity.attachBaseContext reads, applies that locale and its layout
     * direction to the application's resources (the callers that drop the result rely on this) and returns a
     * context for the given one that uses them.
     */
    public static Context setLocale(Context base, String lang) {
        // apply() writes to disk in the background, but the new value can be read from the
        // preferences at once.
        PreferenceManager.getDefaultSharedPreferences(base).edit().putString("Local.Helper.Selected.Language", lang).apply();
        Locale locale = new Locale(lang);
        // Works on a copy, so the base context's own Configuration object is not changed in place.
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        base.getApplicationContext().getResources().updateConfiguration(configuration, base.getResources().getDisplayMetrics());
        return base.createConfigurationContext(configuration);
    }

    /** Applies the app font to a text view, as ServiceAdapter does for the tile names. */
    public static void applyFont(TextView view, Context context) {
        view.setTypeface(ResourcesCompat.getFont(context, R.font.arabic_font));
    }
}
