// Replacement for MultiLanguages (com.hjq.language): keeps the app's chosen locale and wraps contexts in it.
package com.hjq.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

public class MultiLanguages {
    private static final String PREFS = "language_setting";
    private static final String KEY = "key_language";
    private static Locale appLocale;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static Locale storedLocale(Context context) {
        if (appLocale == null) {
            String tag = prefs(context).getString(KEY, null);
            if (tag != null) {
                appLocale = Locale.forLanguageTag(tag);
            }
        }
        return appLocale;
    }

    /** Returns context with the chosen locale applied, or context itself while none was chosen. */
    public static Context attach(Context context) {
        Locale locale = storedLocale(context);
        if (locale == null) {
            return context;
        }
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocales(new LocaleList(locale));
        return context.createConfigurationContext(config);
    }

    /** The chosen locale, or the system's while none was chosen. */
    public static Locale getAppLanguage(Context context) {
        Locale locale = storedLocale(context);
        return locale != null ? locale : Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    /** Stores and applies locale; returns true when it differs from the previous one (screens must be rebuilt). */
    public static boolean setAppLanguage(Context context, Locale locale) {
        boolean changed = !locale.equals(getAppLanguage(context));
        appLocale = locale;
        prefs(context).edit().putString(KEY, locale.toLanguageTag()).apply();
        update(context.getResources(), locale);
        if (context.getApplicationContext() != null) {
            update(context.getApplicationContext().getResources(), locale);
        }
        return changed;
    }

    private static void update(Resources resources, Locale locale) {
        Configuration config = resources.getConfiguration();
        config.setLocales(new LocaleList(locale));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
