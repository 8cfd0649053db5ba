/*
 * Reports registration and generic events to the Facebook App Events logger and hands the same
 * data to the AppsFlyer and WebEngage wrappers, so one call reaches several analytics services.
 * getHashString turns the phone number into a SHA-256 hex string before it goes to Facebook.
 */
package com.eltavik.syaanhagent.analytics;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

public class FacebookAppEvents {

    public static final String ATTR_CURRENCY_QAR = "QAR";

    /**
     * Facebook gets the hashed number as content, with currency QAR and a value of 0; the
     * AppsFlyer call afterwards receives the raw number.
     */
    public static void logCompleteLoginEvent(Activity act, String userId, String userNumber) {
        Bundle myBundle = new Bundle();
        JSONObject jUserObject = new JSONObject();
        try {
            jUserObject.put("user_id", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        myBundle.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, "phone");
        String contentHash = getHashString(userNumber);
        myBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT, contentHash);
        myBundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, ATTR_CURRENCY_QAR);
        myBundle.putString(AppEventsConstants.EVENT_PARAM_VALUE_TO_SUM, "0");

        AppEventsLogger.newLogger(act).logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, myBundle);

        AppsFlyerSDK.logCompleteLoginEvent(act, userId, userNumber);

    }

    /**
     * Each digest byte is masked with 0xff so a negative byte prints as two hex digits, and a
     * single digit is zero-padded, so byte 0x0a becomes 0a. This gives 64 characters for the 32
     * bytes. If SHA-256 is unavailable, the input is returned unchanged.
     */
    public static String getHashString(String userContactNumber) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("SHA-256");
            byte[] hash = md.digest(userContactNumber.getBytes(StandardCharsets.UTF_8));

            StringBuilder hexString = new StringBuilder(2 * hash.length);
            for (int i = 0; i < hash.length; i++) {
                String hex = Integer.toHexString(0xff & hash[i]);
                if (hex.length() == 1) {
                    hexString.append('0');
                }
                hexString.append(hex);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return userContactNumber;
    }

    public static void logFbEvent(Activity act, String name, Bundle logger) {
        AppEventsLogger.newLogger(act).logEvent(name, logger);
        AppsFlyerSDK.logFbEvent(act, name, logger);
        WebEngageEvent.logEvent(act, name, logger);

    }

}
