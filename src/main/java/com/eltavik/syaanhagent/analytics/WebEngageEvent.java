/*
 * Forwards events to WebEngage and sets the WebEngage user profile from the stored service
 * provider. logEvent copies a Bundle into a map and turns strings that are all ASCII digits, once
 * punctuation is stripped, into Long values so they are tracked as numbers.
 */
package com.eltavik.syaanhagent.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.dravemex.syannahlibrary.model.ServiceProvider;
import com.dravemex.syannahlibrary.shared.LocaleHelperClient;
import com.dravemex.syannahlibrary.shared.SharedPreferencesHelper;
import com.webengage.sdk.android.User;
import com.webengage.sdk.android.WebEngage;

import java.util.HashMap;
import java.util.Map;

public class WebEngageEvent {

    public static void logEvent(Activity act, String name, Bundle logger) {
        Map<String, Object> myBundle = new HashMap<>();
        for (String key : logger.keySet()) {
            if (logger.get(key) instanceof String && checkIsallEnglishDigits(logger.getString(key))) {
                // Strings containing # stay text. A string such as 12-34 passes the digit check
                // but fails Long.parseLong, so the catch keeps the original string, while 0042
                // becomes 42.
                if (!logger.get(key).toString().contains("#")) {
                    try {
                        myBundle.put(key, Long.parseLong(logger.getString(key)));
                    } catch (Exception er) {
                        myBundle.put(key, logger.getString(key));
                    }
                } else {
                    myBundle.put(key, logger.get(key));

                }
            } else {
                myBundle.put(key, logger.get(key));

            }
        }
        Log.e("Event_added" , name+"|"+ myBundle);
        WebEngage.get().analytics().track(name, myBundle);
    }



    /**
     * Counts ASCII digits after removeSpecialChat strips symbols and spaces, then compares that
     * count with the stripped length. Null or empty input gives false, but a string made only of
     * stripped symbols, such as ..., leaves length 0 and returns true.
     */
    public static boolean checkIsallEnglishDigits(String word) {
        if (TextUtils.isEmpty(word)) return false;
        int count = 0;
        word = removeSpecialChat(word);
        for (int i = 0; i < word.length(); ) {
            int codepoint = word.codePointAt(i);
            char toCheck = word.charAt(i);

            if ((codepoint >= '0' && codepoint <= '9')) {
                count++;
            }

            i += Character.charCount(codepoint);
        }
        return count == word.length();
    }

    public static String removeSpecialChat(String word) {
        return word.replaceAll("[\n\r\t<>@\u2019'\"~`_|!@#$%^&\\*()+=\\-/;:\"'\\{\\}\\[\\]<>^?,.¿§«»ω⊙¤°℃℉€¥£¢¡®©• ]", "");
    }


    public static void saveWebEngageData(Context mContext, boolean isFirstLogin) {

        ServiceProvider companyUser = ServiceProvider.getCurrentServiceProvider(mContext);

        User user = WebEngage.get().user();
        // Only the first login calls login, using the provider id prefixed by syaanh_company_.
        // Later calls just refresh the email, phone, name, language and push registration id.
        if (isFirstLogin) {
            user.login("syaanh_company_" + companyUser.getProviderId());
        }
        user.setEmail(companyUser.getEmail());
        user.setPhoneNumber(companyUser.getProviderNumber());
        user.setFirstName(companyUser.getProviderName());
        user.setAttribute("Language", LocaleHelperClient.getLanguage(mContext));
        SharedPreferencesHelper.getInstance(mContext).setBoolean("webEngageLoginCompany", true);
        String firebasePushToken = SharedPreferencesHelper.getInstance(mContext).getString("USER_FIREBASE_TOKEN_AGENT", "");
        if (!firebasePushToken.isEmpty()) {
            WebEngage.get().setRegistrationID(firebasePushToken);
        }
    }
}
