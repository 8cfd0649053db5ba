package com.dravemex.syannahlibrary.shared;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dravemex.syannahlibrary.model.ResponseCountries;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The app's settings file. One instance per application context. Its setters save before they return, so a
 * setting written just before the process ends (the language change) is kept.
 */
public class SharedPreferencesHelper {

    private static final String PREFS_NAME = "syaanh_prefs";
    /** JSON array of the countries, written when AppUtility.getAllCountries loads them. */
    public static final String KEY_COUNTRIES = "countries_data";
    private static final String KEY_SELECTED_COUNTRY = "selected_country";

    private static SharedPreferencesHelper instance;

    private final Context context;
    private final SharedPreferences preferences;

    private SharedPreferencesHelper(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferencesHelper getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != appContext) {
            instance = new SharedPreferencesHelper(appContext);
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void setInt(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    /** The stored countries; empty before they are loaded. */
    public ArrayList<ResponseCountries> getCountriesData() {
        String json = getString(KEY_COUNTRIES, "");
        ArrayList<ResponseCountries> countries = TextUtils.isEmpty(json) ? null
                : new Gson().fromJson(json, new TypeToken<ArrayList<ResponseCountries>>() {}.getType());
        return countries != null ? countries : new ArrayList<>();
    }

    /** The chosen country; one with id -1 when none is stored. */
    public ResponseCountries getSelectedCountry() {
        String json = getString(KEY_SELECTED_COUNTRY, "");
        ResponseCountries country = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, ResponseCountries.class);
        return country != null ? country : new ResponseCountries();
    }

    /** Stores the stored country with this id, or none when no stored country has it. */
    public void setSelectedCountry(String countryId) {
        for (ResponseCountries country : getCountriesData()) {
            if (String.valueOf(country.getId()).equals(countryId)) {
                setSelectedCountry(country);
                return;
            }
        }
        setString(KEY_SELECTED_COUNTRY, "");
    }

    public void setSelectedCountry(ResponseCountries country) {
        setString(KEY_SELECTED_COUNTRY, country == null ? "" : new Gson().toJson(country));
    }

    /**
     * A value of the remote "app_settings" JSON (saved under "app_settings_config"): taken from its
     * "company" section when there is one, else from the top level.
     */
    public String getStringFromSettingPageCompany(String key, String defValue) {
        String json = getString("app_settings_config", "");
        if (TextUtils.isEmpty(json)) return defValue;
        try {
            JSONObject settings = new JSONObject(json);
            JSONObject company = settings.optJSONObject("company");
            return (company != null ? company : settings).optString(key, defValue);
        } catch (JSONException e) {
            return defValue;
        }
    }
}
