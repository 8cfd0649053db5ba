/*
 * Builds FCM RemoteMessages in the app's own data format and delivers each one directly to a newly
 * created MyFirebaseInstanceIDService. The tests then check what the app does with a push: the
 * notification it posts, the broadcast it sends, the screen a tap opens and the read mark at the
 * server. The helpers push, data, deliver, shown and tap are static and not private, so other
 * tests can reuse them. Tests sign in first where a push should count as the agent's, and the last
 * test shows what is posted while signed out. Notifications are read from the shadow
 * NotificationManager, which keeps all of those posted during the test.
 */
package com.eltavik.syaanhagent.pushnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dravemex.syannahlibrary.model.ServiceOrder;
import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.ui.activity.CommentChatScreen;
import com.eltavik.syaanhagent.ui.activity.MainActivity;
import com.eltavik.syaanhagent.ui.activity.OfferDetailsActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

import standin.backend.BackendStandIn;

/** Push messages as FCM delivers them to the app's messaging service. */
public class MyFirebaseInstanceIDServiceTest extends AppTest {

    /** FCM's message: the app's "message" JSON in its data, and optionally a notification part. */
    static RemoteMessage push(String type, String typeOfService, String notificationId, String serviceId, String offerId,
                              String text, String image) throws JSONException {
        // The Bundle becomes the message's data, read as if FCM had delivered it.
        return new RemoteMessage(data(type, typeOfService, notificationId, serviceId, offerId, text, image));
    }

    public static Bundle data(String type, String typeOfService, String notificationId, String serviceId, String offerId,
                       String text, String image) throws JSONException {
        // All of the app's fields go as one JSON string under "message"; clientId is always "301",
        // which the comment test checks in the broadcast.
        Bundle bundle = new Bundle();
        bundle.putString("message", new JSONObject().put("message", text).put("NotificationId", notificationId)
                .put("typeOfService", typeOfService).put("NotificationType", type).put("offerId", offerId)
                .put("serviceId", serviceId).put("clientId", "301").toString());
        // With an image, FCM's gcm.n keys give the message a notification part with that body and
        // image; without one the push is data only.
        if (image != null) {
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.n.body", text);
            bundle.putString("gcm.n.image", image);
        }
        return bundle;
    }

    public static void deliver(RemoteMessage message) {
        // The device plays the notification sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Each call sets up a new service through its lifecycle and calls onMessageReceived
        // directly, as FCM does when a push arrives.
        Robolectric.setupService(MyFirebaseInstanceIDService.class).onMessageReceived(message);
    }

    public static List<Notification> shown() {
        // Every notification posted so far in this test.
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Taps the notification: the main screen it opens, already handling it. */
    public static MainActivity tap(Notification notification) {
        // The PendingIntent's saved Intent is what a tap would start.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        // A tap always goes through MainActivity, which then starts the detail screen itself.
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        return launch(MainActivity.class, opened);
    }

    @Test
    public void anOfferPushIsShownAndItsTapOpensTheOffer() throws JSONException {
        signIn("agent@standin.example", "Passw0rd!");
        // Type "2" for order 1004 and offer 5002; the image path is appended to the base address
        // that BackendStandIn.start() returns.
        deliver(push("2", "2", "7002", "1004", "5002", "Your offer for order #1004 was accepted",
                BackendStandIn.start() + "/images/cat-plumbing.png"));
        waitFor("the notification", () -> shown().size() == 1);

        Notification notification = shown().get(0);
        // The title is the app's name, and the push's text is the body.
        assertEquals(app().getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your offer for order #1004 was accepted", notification.extras.getString(Notification.EXTRA_TEXT));
        // It sounds through its channel (the app's own sound plays on arrival too).
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel(notification.getChannelId()).getImportance());
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()).getSound());
        // The pushed image is shown as the notification's picture.
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));

        MainActivity main = tap(notification);
        // MainActivity, opened with the tapped Intent, starts OfferDetailsActivity with the order
        // as a parcelable extra.
        Intent offer = nextScreen(main);
        assertEquals(OfferDetailsActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals("1004", ((ServiceOrder) offer.getParcelableExtra("serviceOrder")).getService_id());
        // Opening the notification marks 7002 as read at the server; that update arrives
        // asynchronously, so it is waited for.
        waitFor("the read mark", () -> BackendStandIn.find("notifications", "idOfNotification", "7002").get("read").getAsBoolean());
    }

    @Test
    public void aCommentPushIsBroadcastAndItsTapOpensTheComments() throws JSONException {
        signIn("agent@standin.example", "Passw0rd!");
        // Type "4" with order and offer ids and no image: a comment push.
        deliver(push("4", "4", "7003", "1003", "5001", "New message on order #1003", null));

        Intent broadcast = null;
        // The last broadcast with the "commentNotification" action is kept; if none was sent,
        // broadcast stays null and the next assertion fails.
        for (Intent sent : shadowOf((android.app.Application) app()).getBroadcastIntents()) {
            if ("commentNotification".equals(sent.getAction())) broadcast = sent;
        }
        // The order id travels as "serviceOrder", and the message's clientId as "client_user_id".
        assertEquals("1003", broadcast.getStringExtra("serviceOrder"));
        assertEquals("301", broadcast.getStringExtra("client_user_id"));

        waitFor("the notification", () -> shown().size() == 1);
        // The tap goes through MainActivity again, which starts CommentChatScreen with the service
        // and offer ids.
        Intent chat = nextScreen(tap(shown().get(0)));
        assertEquals(CommentChatScreen.class.getName(), chat.getComponent().getClassName());
        assertEquals("1003", chat.getStringExtra("SERVICE_ID"));
        assertEquals("5001", chat.getStringExtra("OFFER_ID"));
    }

    @Test
    public void onlyTheAppsOwnPushesForASignedInAgentAreShown() throws JSONException {
        // Signed out: an order's push is dropped; a general message (type 4 without ids) is shown.
        deliver(push("2", "2", "7002", "1004", "5002", "Your offer for order #1004 was accepted", null));
        // Type "4" with empty order and offer ids counts as a general message.
        deliver(push("4", "1", "7009", "", "", "Welcome to Syaanh", null));
        // A count of exactly one means the order push sent while signed out was dropped.
        waitFor("the general message", () -> shown().size() == 1);
        assertEquals("Welcome to Syaanh", shown().get(0).extras.getString(Notification.EXTRA_TEXT));

        // Intercom's and WebEngage's own pushes go to their SDKs, not to the app's notifications.
        signIn("agent@standin.example", "Passw0rd!");
        Bundle intercom = data("4", "1", "", "", "", "Support replied", null);
        // A "receiver" of "intercom_sdk" in the data sends the push away from the app's
        // notifications.
        intercom.putString("receiver", "intercom_sdk");
        deliver(new RemoteMessage(intercom));
        Bundle webEngage = data("4", "1", "", "", "", "A campaign", null);
        webEngage.putString("source", "webengage");
        deliver(new RemoteMessage(webEngage));
        // A condition that is already true still idles the main looper once for 100 ms, so any
        // posted work runs before the count is read.
        waitFor("the handlers", () -> true);
        // Still only the general message from before sign-in.
        assertEquals(1, shown().size());
    }
}
