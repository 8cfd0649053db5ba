/*
 * The signed-in agent or company, read from the server's JSON and kept on the device as Gson text
 * in SharedPreferencesHelper under "service_provider". saveServiceProvider writes that text and
 * the phone number, and getCurrentServiceProvider reads the text back. providerLogout clears both,
 * along with the signed-in flag that setProviderSignIn sets. AppUtility.getProviderInformation
 * saves a freshly fetched provider through saveServiceProvider.
 */
package com.dravemex.syannahlibrary.model;

import android.content.Context;
import android.text.TextUtils;

import com.dravemex.syannahlibrary.shared.LocaleHelperAgent;
import com.dravemex.syannahlibrary.shared.SharedPreferencesHelper;
import com.google.gson.Gson;

/**
 * The signed-in agent (or company), as the server sends it and as it is kept on the device.
 */
public class ServiceProvider {

    private int providerId;
    /**
     * The token has no getter, but Gson includes private fields, so a token set here is stored by
     * saveServiceProvider and read back by getCurrentServiceProvider.
     */
    private String token = "";
    private int companyNameSubmitted;
    private int isCompany;
    private int is_starred;
    /**
     * Strings start empty and ints at 0, so the empty provider returned when nothing is saved has
     * providerId 0 and blank text fields.
     */
    private String country_id = "";
    private String providerName = "";
    private String providerNameAr = "";
    private String providerDesc = "";
    private String providerImage = "";
    private String providerType = "";
    private String providerNumber = "";
    private String email = "";
    private String providerOverallRating = "";
    private String providerNoOfReviews = "";
    private String number_of_reviews = "";
    private String completedOrdersCount = "";
    private String credit = "";
    private String percentage = "";
    private String totalSum = "";
    private String min_payable = "";

    private static final String KEY_PROVIDER = "service_provider";
    private static final String KEY_SIGNED_IN = "provider_signed_in";

    /** The saved provider; an empty one when nobody is signed in. */
    public static ServiceProvider getCurrentServiceProvider(Context context) {
        // The empty default makes the next line skip Gson, so a fresh install, or a logout that
        // stored "", yields the empty provider.
        String json = SharedPreferencesHelper.getInstance(context).getString(KEY_PROVIDER, "");
        ServiceProvider provider = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, ServiceProvider.class);
        return provider != null ? provider : new ServiceProvider();
    }

    public static void saveServiceProvider(Context context, ServiceProvider provider) {
        SharedPreferencesHelper prefs = SharedPreferencesHelper.getInstance(context);
        // The whole object, token included, replaces what was stored; fields the new provider
        // lacks are not merged from the old one.
        prefs.setString(KEY_PROVIDER, new Gson().toJson(provider));
        // The number is also written to its own key, which providerLogout blanks together with the
        // JSON.
        prefs.setString("provider_mobile", provider.getProviderNumber());
    }

    public static void setProviderSignIn(Context context, boolean signedIn) {
        // Only this flag changes and the saved provider stays, so signing out fully needs
        // providerLogout.
        SharedPreferencesHelper.getInstance(context).setBoolean(KEY_SIGNED_IN, signedIn);
    }

    public static void providerLogout(Context context) {
        SharedPreferencesHelper prefs = SharedPreferencesHelper.getInstance(context);
        prefs.setString(KEY_PROVIDER, "");
        prefs.setString("provider_mobile", "");
        prefs.setBoolean(KEY_SIGNED_IN, false);
    }

    /** The name in the app's language; the English name when there is no Arabic one. */
    public String getProviderNameLocalise(Context context) {
        // The Arabic name is used only when the app language is "ar" and that name isn't empty;
        // "ar" with an empty Arabic name, or any other language, gives providerName.
        if ("ar".equals(LocaleHelperAgent.getLanguage(context)) && !TextUtils.isEmpty(providerNameAr)) {
            return providerNameAr;
        }
        return providerName;
    }

    public int getProviderId() {
        return providerId;
    }

    public int getCompanyNameSubmitted() {
        return companyNameSubmitted;
    }

    public int getIsCompany() {
        return isCompany;
    }

    public int getIs_starred() {
        return is_starred;
    }

    public String getCountry_id() {
        return country_id;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getProviderNameAr() {
        return providerNameAr;
    }

    public String getProviderDesc() {
        return providerDesc;
    }

    public String getProviderImage() {
        return providerImage;
    }

    public String getProviderType() {
        return providerType;
    }

    public String getProviderNumber() {
        return providerNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getProviderOverallRating() {
        return providerOverallRating;
    }

    public String getProviderNoOfReviews() {
        return providerNoOfReviews;
    }

    public String getNumber_of_reviews() {
        return number_of_reviews;
    }

    public String getCompletedOrdersCount() {
        return completedOrdersCount;
    }

    public String getCredit() {
        return credit;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getTotalSum() {
        return totalSum;
    }

    public String getMin_payable() {
        return min_payable;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
