package com.dravemex.syannahlibrary.shared;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The agent app's language ("en" or "ar"): kept in the settings and applied to the resources.
 */
public class LocaleHelperAgent {

    private static final String KEY_LANGUAGE = "app_language";

    /** The chosen language; before any choice, "ar" on an Arabic device, else "en". */
    public static String getLanguage(Context context) {
        String fallback = "ar".equals(Locale.getDefault().getLanguage()) ? "ar" : "en";
        return SharedPreferencesHelper.getInstance(context).getString(KEY_LANGUAGE, fallback);
    }

    /** Stores the language and applies it; returns a context whose resources use it. */
    public static Context setLocale(Context context, String language) {
        SharedPreferencesHelper.getInstance(context).setString(KEY_LANGUAGE, language);
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context.createConfigurationContext(configuration);
    }
}
