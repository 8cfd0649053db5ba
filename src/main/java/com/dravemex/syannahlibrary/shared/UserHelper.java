/*
 * Static accessors for the signed-in user's session values. Each value is a single key in the app
 * settings file, reached through SharedPreferencesHelper.getInstance, so every setter here commits
 * before it returns. Every getter falls back to a fixed default when its key is absent.
 */
package com.dravemex.syannahlibrary.shared;

import android.content.Context;

/**
 * The session of the signed-in user: auth token, user id, registration state, country, push id.
 */
public class UserHelper {

    /**
     * These keys share one preferences file with SharedPreferencesHelper's own keys, so they must
     * not reuse its names such as countries_data or selected_country.
     */
    private static final String KEY_TOKEN = "user_token";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_REGISTERED = "user_registered";
    private static final String KEY_COUNTRY = "user_country";
    private static final String KEY_PUSH_ID = "user_push_reg_id";
    private static final String KEY_LANGUAGE = "user_language";

    /** "" when signed out. */
    public static String getToken(Context context) {
        return prefs(context).getString(KEY_TOKEN, "");
    }

    public static void setToken(String token, Context context) {
        prefs(context).setString(KEY_TOKEN, token);
    }

    public static String getUserId(Context context) {
        return prefs(context).getString(KEY_USER_ID, "");
    }

    public static void setUserId(String userId, Context context) {
        prefs(context).setString(KEY_USER_ID, userId);
    }

    public static boolean isRegistered(Context context) {
        return prefs(context).getBoolean(KEY_REGISTERED, false);
    }

    public static void setRegistered(boolean registered, Context context) {
        prefs(context).setBoolean(KEY_REGISTERED, registered);
    }

    /** The chosen country id; "-1" when none. */
    public static String getCountry(Context context) {
        return prefs(context).getString(KEY_COUNTRY, "-1");
    }

    /**
     * Stores only the id string, apart from the country JSON that
     * SharedPreferencesHelper.setSelectedCountry keeps; writing one does not change the other.
     */
    public static void setCountry(Context context, String countryId) {
        prefs(context).setString(KEY_COUNTRY, countryId);
    }

    /**
     * Writes the push registration id under user_push_reg_id; the auth token read by getToken is
     * left unchanged.
     */
    public static void saveUserToken(Context context, String pushRegId) {
        prefs(context).setString(KEY_PUSH_ID, pushRegId);
    }

    public static void saveUserLanguage(Context context, String language) {
        prefs(context).setString(KEY_LANGUAGE, language);
    }

    private static SharedPreferencesHelper prefs(Context context) {
        return SharedPreferencesHelper.getInstance(context);
    }
}
