/*
 * Gathers every analytics call the app makes behind static methods that take plain values or a
 * ServiceOrder. Most order, offer and payment events forward to an AppsFlyerSDK method together
 * with their fixed event name. Profile, settings and screen events pack their fields into a Bundle
 * and go to FacebookAppEvents.logFbEvent. Login also goes to WebEngageEvent. The class holds no
 * state, and nothing can create an instance of it.
 */
package com.eltavik.syaanhagent.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;
import com.dravemex.syannahlibrary.model.ServiceOrder;

import java.util.Locale;

/**
 * The one place screens report analytics events. Each event goes to the AppsFlyerSDK builder made
 * for it; events without one go through FacebookAppEvents.logFbEvent (Facebook and WebEngage).
 */
public final class AnalyticsDataHandle {

    /**
     * Events named by the caller; the event name is the constant in lower case.
     */
    public enum AnalyticsDataCompany {
        /**
         * Turned into event names by eventName, so renaming a constant renames the event it sends.
         */
        SYAANH_LOGIN, SYAANH_REGISTER, SYAANH_PROVIDER_ORDERS
    }

    private AnalyticsDataHandle() {
    }

    private static String eventName(AnalyticsDataCompany event) {
        // Example: SYAANH_PROVIDER_ORDERS becomes "syaanh_provider_orders". The fixed English
        // locale keeps the letters the same whatever the device language.
        return event.name().toLowerCase(Locale.ENGLISH);
    }

    /**
     * ApplicationClass.initAppsFlyer only initialises AppsFlyer; this starts its tracking.
     */
    public static void initAnalytics(Application application) {
        AppsFlyerLib.getInstance().start(application);
    }

    public static void eventAppOpen(Activity act, String deviceId, String providerNumber) {
        // Each AppsFlyerSDK forwarder below passes its own fixed event name, so the same AppsFlyer
        // method can send under different names.
        AppsFlyerSDK.eventAppOpen(act, deviceId, providerNumber, "syaanh_app_open");
    }

    /**
     * Facebook and AppsFlyer get their completed-registration event, WebEngage the named event.
     */
    public static void logEventUserLogin(Activity act, String providerId, String providerNumber, AnalyticsDataCompany event) {
        FacebookAppEvents.logCompleteLoginEvent(act, providerId, providerNumber);
        // The WebEngage bundle holds the id and number under "user_id" and "user_number".
        Bundle bundle = new Bundle();
        bundle.putString("user_id", providerId);
        bundle.putString("user_number", providerNumber);
        WebEngageEvent.logEvent(act, eventName(event), bundle);
    }

    public static void logEventUserRegister(Activity act, String number, String email, String nameEn, String nameAr,
                                            String services, String areas, String type, AnalyticsDataCompany event) {
        // All seven strings are put in as given, including nulls, under the keys that the
        // dashboards group by.
        Bundle bundle = new Bundle();
        bundle.putString("user_number", number);
        bundle.putString("email", email);
        bundle.putString("name_en", nameEn);
        bundle.putString("name_ar", nameAr);
        bundle.putString("services", services);
        bundle.putString("areas", areas);
        bundle.putString("type", type);
        FacebookAppEvents.logFbEvent(act, eventName(event), bundle);
    }

    public static void logEventProviderOrder(Activity act, int tabPosition, AnalyticsDataCompany event) {
        Bundle bundle = new Bundle();
        // The tab index is the PagerAdapter page: 0 all, 1 new, 2 in progress, 3 completed.
        bundle.putInt("tab_position", tabPosition);
        FacebookAppEvents.logFbEvent(act, eventName(event), bundle);
    }

    public static void mCallClient(Activity act, ServiceOrder order) {
        AppsFlyerSDK.mCallClient(act, order, "syaanh_call_client");
    }

    public static void mOrderReport(Activity act, ServiceOrder order) {
        AppsFlyerSDK.mOrderReport(act, order, "syaanh_order_report");
    }

    public static void mOrderDetails(Activity act, ServiceOrder order) {
        AppsFlyerSDK.mOrderDetails(act, order, "syaanh_order_details");
    }

    public static void mOfferDetails(Activity act, String offerId, ServiceOrder order) {
        AppsFlyerSDK.mOfferDetails(act, offerId, order, "syaanh_offer_details");
    }

    /**
     * AppsFlyer's offer events carry the order (and, for an edit, the offer id), not the offer's
     * texts.
     */
    public static void makeEditOffer(Activity act, String description, String visitCost, String warranty, String question,
                                     String offerType, String offerId, ServiceOrder order, boolean isEdit) {
        // Choosing the edit event needs the offer id, while a new offer sends only the order.
        if (isEdit) {
            AppsFlyerSDK.mEditOffer(act, offerId, order, "syaanh_edit_offer");
        } else {
            AppsFlyerSDK.mMakerOffer(act, order, "syaanh_make_offer");
        }
    }

    public static void mPushNotificationClick(Activity act, String serviceId, String offerId, String notificationType) {
        AppsFlyerSDK.mPushNotificationClick(act, serviceId, offerId, "syaanh_push_notification_click", notificationType);
    }

    public static void mAgentCallClientQst(Activity act, ServiceOrder order, String answer) {
        AppsFlyerSDK.mAgentCallClientQst(act, order, answer, "syaanh_agent_call_client_qst");
    }

    public static void mClientAnswerQst(Activity act, ServiceOrder order, String answer) {
        AppsFlyerSDK.mClientAnswerQst(act, order, answer, "syaanh_client_answer_qst");
    }

    public static void mServiceCompletedQst(Activity act, ServiceOrder order, String answer) {
        AppsFlyerSDK.mServiceCompletedQst(act, order, answer, "syaanh_service_completed_qst");
    }

    /**
     * isReasonId tells whether reason is a reason id or a typed reason.
     */
    public static void mServiceCompletedQst(Activity act, ServiceOrder order, String answer, String reason, boolean isReasonId) {
        // Same event name as the three-argument form, with the reason added. The flag keeps an id
        // apart from free text that might look like one.
        AppsFlyerSDK.mServiceCompletedQst(act, order, answer, "syaanh_service_completed_qst", reason, isReasonId);
    }

    public static void mCostOfMaterialQst(Activity act, ServiceOrder order, String answer, String cost) {
        AppsFlyerSDK.mCostOfMaterialQst(act, order, answer, cost, "syaanh_cost_of_material_qst");
    }

    public static void mCostOfServiceQst(Activity act, ServiceOrder order, String answer, String cost) {
        AppsFlyerSDK.mCostOfServiceQst(act, order, answer, cost, "syaanh_cost_of_service_qst");
    }

    public static void mWhenOrderScheduled(Activity act, ServiceOrder order, String dateTime) {
        AppsFlyerSDK.mWhenOrderScheduled(act, order, dateTime, "syaanh_when_order_scheduled");
    }

    /**
     * Sharing and reusing act on an order, so they use AppsFlyer's order event under their own
     * names.
     */
    public static void syaanhShareOffer(Activity act, ServiceOrder order) {
        // The order goes through the same AppsFlyer method as an order-details view, and only the
        // event name tells them apart.
        AppsFlyerSDK.mOrderDetails(act, order, "syaanh_share_offer");
    }

    public static void syaanhRecentOffer(Activity act, ServiceOrder order) {
        AppsFlyerSDK.mOrderDetails(act, order, "syaanh_recent_offer");
    }

    /**
     * The areas text is sent as one string under "areas", in whatever form the caller joins it.
     */
    public static void syaanhEditArea(Activity act, String areas) {
        Bundle bundle = new Bundle();
        bundle.putString("areas", areas);
        FacebookAppEvents.logFbEvent(act, "syaanh_edit_area", bundle);
    }

    public static void syaanhEditService(Activity act, String services) {
        Bundle bundle = new Bundle();
        bundle.putString("services", services);
        FacebookAppEvents.logFbEvent(act, "syaanh_edit_service", bundle);
    }

    public static void syaanhEditProfile(Activity act, String nameEn, String nameAr, String description) {
        Bundle bundle = new Bundle();
        bundle.putString("name_en", nameEn);
        bundle.putString("name_ar", nameAr);
        bundle.putString("description", description);
        FacebookAppEvents.logFbEvent(act, "syaanh_edit_profile", bundle);
    }

    /**
     * success is "1" for a completed payment; a failed one is sent under its own event name.
     */
    public static void syanhaddCredit(Activity act, String amount, String cardType, String success) {
        // "1".equals never throws, so a null or any other value such as "0" is sent as
        // "syaanh_add_credit_failed".
        AppsFlyerSDK.mAddCredit(act, amount, "1".equals(success) ? "syaanh_add_credit" : "syaanh_add_credit_failed");
    }

    public static void syanhDeleteCard(Activity act) {
        // An empty Bundle: these screen events carry only their name.
        FacebookAppEvents.logFbEvent(act, "syaanh_delete_card", new Bundle());
    }

    public static void syanhBadges(Activity act) {
        FacebookAppEvents.logFbEvent(act, "syaanh_badges", new Bundle());
    }

    public static void syanhPreviousWork(Activity act) {
        FacebookAppEvents.logFbEvent(act, "syaanh_previous_work", new Bundle());
    }

    public static void syanhPaymentHistory(Activity act) {
        FacebookAppEvents.logFbEvent(act, "syaanh_payment_history", new Bundle());
    }

    public static void syanhTotalOrderCost(Activity act) {
        FacebookAppEvents.logFbEvent(act, "syaanh_total_order_cost", new Bundle());
    }

    public static void syanhTotalOrderMoney(Activity act) {
        FacebookAppEvents.logFbEvent(act, "syaanh_total_order_money", new Bundle());
    }

    public static void syanhSavedCards(Activity act) {
        FacebookAppEvents.logFbEvent(act, "syaanh_saved_cards", new Bundle());
    }

    /**
     * Like the other screen events, this one sends only its name.
     */
    public static void syanhTotalOrder(Activity act) {
        FacebookAppEvents.logFbEvent(act, "syaanh_total_order", new Bundle());
    }
}
