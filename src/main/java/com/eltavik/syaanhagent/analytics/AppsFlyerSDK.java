/*
 * Builds attribute maps for named analytics events and sends each one to AppsFlyer through
 * AppsFlyerLib.getInstance().logEvent. Order-based events share three helpers,
 * eventOrderCategoryUser, eventOrderOfferCategoryUser and bundleReminderEvent. These copy order,
 * category and offer fields into the map, then call userData to add the signed-in user's id and
 * stored mobile number. No state is kept between calls: each public method creates a fresh map,
 * fills it through the helpers plus its own extra keys, and logs it under the event name the
 * caller supplies. Empty string values are left out rather than sent as empty attributes.
 */
package com.eltavik.syaanhagent.analytics;

import android.app.Activity;
import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.dravemex.syannahlibrary.model.ServiceOrder;
import com.dravemex.syannahlibrary.shared.SharedPreferencesHelper;
import com.dravemex.syannahlibrary.shared.UserHelper;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerSDK {

    /**
     * Sends the name and Bundle straight to the Facebook logger for the given activity; nothing is
     * forwarded to AppsFlyer here.
     */
    public static void logFbEvent(Activity activity, String name, Bundle logger) {
        AppEventsLogger.newLogger(activity).logEvent(name, logger);
    }

    /**
     * Logs the fixed af_complete_registration event with phone as the registration method; the
     * number goes in unhashed under both phone and content.
     */
    public static void logCompleteLoginEvent(Activity act, String userId, String userNumber) {
        Map<String, Object> myBundle = new HashMap<>();
        try {
            myBundle.put("phone", userNumber);
            myBundle.put("user_id", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        myBundle.put("content", userNumber);
        myBundle.put("af_registration_method", "phone");
        AppsFlyerLib.getInstance().logEvent(act, "af_complete_registration", myBundle);


    }

    public static void mMakerOffer(Activity act, ServiceOrder order, String name) {

        HashMap<String, Object> myBundle = new HashMap<>();
        eventOrderCategoryUser(act, myBundle, order);
        AppsFlyerLib.getInstance().logEvent(act, name, myBundle);


    }

    public static void mCallClient(Activity act, ServiceOrder order, String name) {
        Map<String, Object> myBundle = new HashMap<>();
        eventOrderCategoryUser(act, myBundle, order);
        // Beyond what eventOrderCategoryUser already added, only offer_id and service_name are
        // new; the order and category puts write the same keys with the same values.
        if (!order.getService_id().isEmpty()) {
            myBundle.put("order_id", order.getService_id());
        }
        setEventOfferId(myBundle, order);
        if (!order.getService_category_id().isEmpty()) {
            myBundle.put("category_id", order.getService_category_id());
        }
        if (!order.getCategory().isEmpty()) {
            myBundle.put("category_name", order.getCategory());
        }
        if (!order.getNotes().isEmpty()) {
            myBundle.put("service_name", order.getNotes());
        }
        AppsFlyerLib.getInstance().logEvent(act, name, myBundle);

    }

    /**
     * amt is sent as the text given under credit_amt and is dropped when empty; it is never parsed
     * as a number.
     */
    public static void mAddCredit(Activity act, String amt, String name) {
        Map<String, Object> myBundle = new HashMap<>();
        if (!amt.isEmpty()) {
            myBundle.put("credit_amt", amt);
        }
        userData(myBundle, act);

        AppsFlyerLib.getInstance().logEvent(act, name, myBundle);

    }

    /**
     * The device id is stored under the "device_id" key.
     */
    public static void eventAppOpen(Activity act, String deviceId, String providerNumber, String name) {
        Map<String, Object> myBundle = new HashMap<>();
        if (!deviceId.isEmpty()) {
            myBundle.put("device_id", deviceId);
        }
        userData(myBundle, act);
        AppsFlyerLib.getInstance().logEvent(act, name, myBundle);

    }

    /**
     * Adds offer_id only when three checks pass: getAgentHasOffer() reads "true" in any letter
     * case, the order is accepted, and the accepted offer id is non-empty. For example, "TRUE",
     * accepted and id "42" give offer_id=42, while the same order with accepted false adds
     * nothing.
     */
    public static void setEventOfferId(Map<String, Object> myBundle, ServiceOrder order) {
        if (order.getAgentHasOffer().equalsIgnoreCase("true")) {
            if (order.getAccepted() && !order.getAcceptedOfferId().isEmpty()) {
                myBundle.put("offer_id", order.getAcceptedOfferId());
            }
        }
    }


    /**
     * This and the next three methods send the bundleReminderEvent map unchanged and differ only
     * in the event name the caller passes.
     */
    public static void mAgentCallClientQst(Activity act, ServiceOrder order, String answer, String name) {

        HashMap<String, Object> myBundle = new HashMap<>();
        bundleReminderEvent(act, myBundle, order, answer);


        AppsFlyerLib.getInstance().logEvent(act, name, myBundle);

    }

    public static void mClientAnswerQst(Activity act, ServiceOrder order, String answer, String name) {
        HashMap<String, Object> myBundle = new HashMap<>();
        bundleReminderEvent(act, myBundle, order, answer);
        AppsFlyerLib.getInstance().logEvent(act, name, myBundle);

    }

    public static void mWhenOrderScheduled(Activity act, ServiceOrder order, String answer, String name) {
        HashMap<String, Object> myBundle = new HashMap<>();
        bundleReminderEvent(act, myBundle, order, answer);

        AppsFlyerLib.getInstance().logEvent(act, name, myBundle);

    }

    public static void mServiceCompletedQst(Activity act, ServiceOrder order, String answer, String name) {

        HashMap<String, Object> myBundle = new HashMap<>();
        bundleReminderEvent(act, myBundle, order, answer);
        AppsFlyerLib.getInstance().logEvent(act, name, myBundle);

    }

    /**
     * isStatus picks the key for value: true stores it as reason_id and false as reason; an empty
     * value adds neither.
     */
    public static void mServiceCompletedQst(Activity act, ServiceOrder order, String answer, String name, String value, boolean isStatus) {

        Map<String, Object> myBundle = new HashMap<>();
        bundleReminderEvent(act, myBundle, order, answer);
        if (isStatus) {
            if (!value.isEmpty()) {
                myBundle.put("reason_id", value);
            }
        } else {
            if (!value.isEmpty()) {
                myBundle.put("reason", value);
            }
        }
        AppsFlyerLib.getInstance().logEvent(act, name, myBundle);

    }

    /**
     * Unlike the other optional fields, cost is put even when item is empty or null, so the key is
     * always present.
     */
    public static void mCostOfServiceQst(Activity act, ServiceOrder order, String answer, String item, String name) {
        Map<String, Object> myBundle = new HashMap<>();
        bundleReminderEvent(act, myBundle, order, answer);
        myBundle.put("cost", item);
        AppsFlyerLib.getInstance().logEvent(act, name, myBundle);
    }

    public static void mCostOfMaterialQst(Activity act, ServiceOrder order, String answer, String item, String name) {
        Map<String, Object> myBundle = new HashMap<>();
        bundleReminderEvent(act, myBundle, order, answer);
        myBundle.put("cost", item);
        AppsFlyerLib.getInstance().logEvent(act, name, myBundle);
    }

    public static void mOrderDetails(Activity act, ServiceOrder order, String name) {
        HashMap<String, Object> myBundle = new HashMap<>();
        eventOrderCategoryUser(act, myBundle, order);
        AppsFlyerLib.getInstance().logEvent(act, name, myBundle);
    }

    /**
     * Each id is skipped when it is null, empty, or the literal text null in any letter case, so a
     * value such as "NULL" never reaches AppsFlyer.
     */
    public static void mPushNotificationClick(Activity act, String orderId, String offerId, String name, String type) {

        Map<String, Object> myBundle = new HashMap<>();
        if (orderId != null && !orderId.isEmpty() && !orderId.equalsIgnoreCase("null")) {
            myBundle.put("order_id", orderId);
        }
        if (offerId != null && !offerId.isEmpty() && !offerId.equalsIgnoreCase("null")) {
            myBundle.put("offer_id", offerId);
        }
        if (type != null && !type.isEmpty() && !type.equalsIgnoreCase("null")) {
            myBundle.put("notification_type" , type);
        }
        userData(myBundle, act);
        AppsFlyerLib.getInstance().logEvent(act, name, myBundle);
    }

    /**
     * Reads the user id from UserHelper and the mobile number from the provider_mobile preference,
     * which defaults to empty, reading each one twice. Each key is added only when its stored
     * value is non-empty.
     */
    public static void userData(Map<String, Object> myBundle, Activity act) {
        if (!UserHelper.getUserId(act).isEmpty()) {
            myBundle.put("user_id", UserHelper.getUserId(act));
        }
        if (!SharedPreferencesHelper.getInstance(act).getString("provider_mobile", "").isEmpty()) {
            myBundle.put("user_number", SharedPreferencesHelper.getInstance(act).getString("provider_mobile", ""));
        }
    }

    public static void mOrderReport(Activity act, ServiceOrder order, String name) {
        HashMap<String, Object> myBundle = new HashMap<>();
        eventOrderCategoryUser(act, myBundle, order);
        AppsFlyerLib.getInstance().logEvent(act, name, myBundle);
    }

    /**
     * Offer detail and edit events carry the caller's offerId rather than the accepted offer
     * chosen by setEventOfferId.
     */
    public static void mOfferDetails(Activity act, String offerId, ServiceOrder order, String name) {
        HashMap<String, Object> myBundle = new HashMap<>();
        eventOrderOfferCategoryUser(act, myBundle, offerId, order);
        AppsFlyerLib.getInstance().logEvent(act, name, myBundle);
    }

    public static void mEditOffer(Activity act, String offerId, ServiceOrder order, String name) {
        HashMap<String, Object> myBundle = new HashMap<>();
        eventOrderOfferCategoryUser(act, myBundle, offerId, order);
        AppsFlyerLib.getInstance().logEvent(act, name, myBundle);
    }

    /**
     * Every getter result is tested with isEmpty, so the order's id, category id and category, as
     * well as offerId, must not be null.
     */
    public static void eventOrderOfferCategoryUser(Activity act, Map<String, Object> myBundle, String offerId, ServiceOrder order) {
        if (!order.getService_id().isEmpty()) {
            myBundle.put("order_id", order.getService_id());
        }
        if (!offerId.isEmpty()) {
            myBundle.put("offer_id", offerId);
        }
        if (!order.getService_category_id().isEmpty()) {
            myBundle.put("category_id", order.getService_category_id());
        }
        if (!order.getCategory().isEmpty()) {
            myBundle.put("category_name", order.getCategory());
        }
        userData(myBundle, act);
    }


    public static void eventOrderCategoryUser(Activity act, Map<String, Object> myBundle, ServiceOrder order) {
        if (!order.getService_id().isEmpty()) {
            myBundle.put("order_id", order.getService_id());
        }
        if (!order.getService_category_id().isEmpty()) {
            myBundle.put("category_id", order.getService_category_id());
        }
        if (!order.getCategory().isEmpty()) {
            myBundle.put("category_name", order.getCategory());
        }
        userData(myBundle, act);
    }


    /**
     * Fills the map in a fixed order: order id, offer id via setEventOfferId, category id and
     * name, answer, then the user fields. Each field is skipped when empty, so an order with no
     * category still logs the rest.
     */
    public static void bundleReminderEvent(Activity act, Map<String, Object> myBundle, ServiceOrder order, String answer) {
        if (!order.getService_id().isEmpty()) {
            myBundle.put("order_id", order.getService_id());
        }
        setEventOfferId(myBundle, order);
        if (!order.getService_category_id().isEmpty()) {
            myBundle.put("category_id", order.getService_category_id());
        }
        if (!order.getCategory().isEmpty()) {
            myBundle.put("category_name", order.getCategory());
        }
        if (!answer.isEmpty()) {
            myBundle.put("answer", answer);
        }
        userData(myBundle, act);
    }

}
