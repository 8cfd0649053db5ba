// Stand-in for the Intercom Android SDK (io.intercom.android:intercom-sdk), whose served versions don't resolve; it talks to no one.
package io.intercom.android.sdk;

import android.app.Application;

import io.intercom.android.sdk.identity.Registration;

public class Intercom {

    private static final Intercom CLIENT = new Intercom();

    /** The user whose messenger was opened last, as the support team would see the chat (null: none). */
    public static String messengerShownTo;
    private String userId;

    public static void initialize(Application application, String apiKey, String appId) {
    }

    public static Intercom client() {
        return CLIENT;
    }

    public void loginIdentifiedUser(Registration registration) {
        userId = registration.getUserId();
    }

    public void updateUser(UserAttributes attributes) {
    }

    /**
     * No support conversations exist here, so none is unread.
     */
    public int getUnreadConversationCount() {
        return 0;
    }

    public void displayMessenger() {
        messengerShownTo = userId;
    }

    public void handlePushMessage() {
    }

    public void logout() {
        userId = null;
    }
}
