/*
 * Receives Firebase Cloud Messaging pushes and turns them into system notifications, and forwards
 * refreshed device tokens to the backend, Intercom and WebEngage. onMessageReceived routes each
 * push in order: Intercom pushes go to the Intercom client, pushes whose source is webengage go to
 * WebEngage, and the rest are parsed from a JSON message entry or taken from the notification
 * body. Parsed values are kept in instance fields, which generateBundle copies into the launch
 * intent, so parsing must finish before sendNotification runs. sendNotification plays a sound and
 * builds the notification, but posts it only after GetBitmapFromURL has fetched the image on a
 * background thread.
 */
package com.eltavik.syaanhagent.pushnotification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.ui.ApplicationClass;
import com.eltavik.syaanhagent.ui.activity.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.dravemex.syannahlibrary.shared.AppUtility;
import com.dravemex.syannahlibrary.shared.ServerManager;
import com.dravemex.syannahlibrary.shared.SharedPreferencesHelper;
import com.dravemex.syannahlibrary.shared.UserHelper;
import com.webengage.sdk.android.WebEngage;

import cz.msebera.android.httpclient.Header;

import io.intercom.android.sdk.push.IntercomPushClient;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.json.JSONObject;

public class MyFirebaseInstanceIDService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Sets the builder's accent colour to colorPrimary as a side effect and returns the white
     * small-icon drawable id, the same for any context.
     */
    public static int getNotificationIcon(NotificationCompat.Builder notificationBuilder, Context context) {


        notificationBuilder.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        return R.drawable.notiification_icon_white;


    }

    /**
     * The id goes both to AppUtility.createChannel and to the NotificationCompat.Builder, so the
     * two uses must stay equal.
     */
    public String NOTIFICATION_CHANNEL_ID = "1001";

    public String NOTIFICATION_CHANNEL_NAME = "syaanhAgent";

    /**
     * One Intercom client per service instance, used both to recognise Intercom pushes and to
     * register new tokens with Intercom.
     */
    private final IntercomPushClient intercomPushClient = new IntercomPushClient();

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> pushData = remoteMessage.getData();
        // Intercom is checked first and WebEngage second, so only pushes that match neither reach
        // the app's own handling below.
        if (intercomPushClient.isIntercomPush(pushData)) {
            // message is from Intercom
            intercomPushClient.handlePush(getApplication(), pushData);
        }
        else {
            // message is not from Intercom
            if (remoteMessage.getData().containsKey("source") && "webengage".equals(remoteMessage.getData().get("source"))) {
                WebEngage.get().receive(remoteMessage.getData());
            } else {
                String image;
                // The image URL is used only when a notification payload with both a body and an
                // image is present; otherwise the empty string makes GetBitmapFromURL skip the
                // download, and the callback sets the launcher icon.
                if(remoteMessage.getNotification()!=null && remoteMessage.getNotification().getBody() != null && remoteMessage.getNotification().getImageUrl() != null) {
                    image = remoteMessage.getNotification().getImageUrl().toString();
                }else
                    image = "" ;
                Log.d("dataa", remoteMessage.getNotification() + "  " + remoteMessage.getData());
                Map<String, String> data = remoteMessage.getData();
                // Data pushes carry a JSON string under message; e.g.
                // {"message":"Hi","NotificationId":"7","NotificationType":"4",...} fills the
                // fields below, and a missing required key throws JSONException before any
                // notification is shown.
                if (data.containsKey("message")) {
                    try {
                        JSONObject object = new JSONObject(data.get("message"));
                        message = object.getString("message");
                        NotificationId = object.getString("NotificationId");
                        typeOfService = object.getString("typeOfService");
                        NotificationType = object.getString("NotificationType");
                        offerId = object.getString("offerId");
                        serviceId = object.getString("serviceId");
                        // clientId and isVisitAccept are optional and default to "" and "0"; the
                        // six keys read above are required by getString.
                        clientId = (object.has("clientId")) ? object.getString("clientId") : "";
                        isVisitAccept = (object.has("isVisitAccept")) ? object.getString("isVisitAccept") : "0";
                        Log.d("dataa", message);
                        // Registered users always get the notification; anyone else gets it only
                        // when NotificationType is 4 and serviceId and offerId are both empty.
                        if (UserHelper.isRegistered(getApplicationContext()) || (NotificationType.equalsIgnoreCase("4") && TextUtils.isEmpty(serviceId) && TextUtils.isEmpty(offerId))) {
                            sendNotification(message, false, image);
                            // When NotificationType and typeOfService are both 4, a
                            // commentNotification broadcast carrying serviceId and clientId also
                            // goes to any receiver registered for that action.
                            if (NotificationType.equalsIgnoreCase("4") && typeOfService.equalsIgnoreCase("4")) {
                                Intent i = new Intent("commentNotification").putExtra("serviceOrder", serviceId).putExtra("client_user_id", clientId);
                                ApplicationClass.getContext().sendBroadcast(i);
                            }
                        }
                    } catch (Exception e) {
                        // Errors are only printed; a failure before sendNotification means the
                        // push shows nothing.
                        e.printStackTrace();
                    }
                } else if (remoteMessage.getNotification() != null) {
                    // Pushes without a message entry are shown with isFirebaseNotification true,
                    // so the parsed extras are not added to the launch intent.
                    sendNotification(remoteMessage.getNotification().getBody(), true, image);
                }
            }
        }

    }

    /**
     * State shared between onMessageReceived and generateBundle; only isVisitAccept starts with a
     * value, and values from one push stay in place until a later push overwrites them.
     */
    String message, NotificationId, typeOfService, serviceId, offerId, clientId, NotificationType, isVisitAccept = "0";

    /**
     * Create and show a notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String messageBody, boolean isFirebaseNotification, String imageUrl) {
        Intent intent = new Intent(this, MainActivity.class);
        // Parsed extras, including isNotification true, go on the intent only for data pushes.
        if (!isFirebaseNotification) {
            intent.putExtras(generateBundle());
        }
        // NEW_TASK is required to start an activity from a service context; CLEAR_TOP with
        // SINGLE_TOP reuses a MainActivity already at the top instead of stacking another.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // PendingIntents with the same request code and intent count as the same, so the code from
        // AppUtility.getRandomNumber keeps extras apart; the trailing bundle is activity options,
        // not extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, AppUtility.getRandomNumber(), intent,
                AppUtility.returnPendingIntentFlag(), generateBundle());

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        AppUtility.createChannel(notificationManager, NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // BigTextStyle lets long bodies expand; the callback swaps in BigPictureStyle when an
        // image URL was given.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);
        notificationBuilder.setSmallIcon(getNotificationIcon(notificationBuilder, getApplicationContext()));
        // Pattern: wait 1000 ms, then vibrate for 1000 ms.
        notificationBuilder.setVibrate(new long[]{1000, 1000});

        // This sound starts at once, separately from the notification's default sound, and the
        // player is released when playback ends.
        MediaPlayer mp = MediaPlayer.create(ApplicationClass.getContext(), R.raw.soundnotiifcation);
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();


        // The notification is posted only inside this callback, after the image task has finished.
        GetBitmapFromURL getBitmapFromURL = new GetBitmapFromURL(ApplicationClass.getContext(), bitmap -> {
            // With a URL, the fetched bitmap, or the launcher fallback after a failed download,
            // becomes both the large icon and the big picture; without one, the launcher icon is
            // used.
            if (!TextUtils.isEmpty(imageUrl) ) {
                notificationBuilder.setLargeIcon(bitmap).setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(bitmap));
            }else
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(ApplicationClass.getContext().getResources(), R.mipmap.ic_launcher));
            notificationBuilder.setContentIntent(pendingIntent);
            // Posting under an id that is already showing would replace that notification, so the
            // id comes from AppUtility.getRandomNumber.
            notificationManager.notify(AppUtility.getRandomNumber() /* ID of notification */, notificationBuilder.build());
        });
        getBitmapFromURL.execute(imageUrl);
    }

    /**
     * Copies the parsed push fields under fixed keys; it is called twice per notification, once
     * for the intent extras and once for the PendingIntent options.
     */
    private Bundle generateBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNotification", true);
        bundle.putString("offerId", offerId);
        bundle.putString("serviceId", serviceId);
        bundle.putString("NotificationId", NotificationId);
        bundle.putString("typeOfService", typeOfService);
        bundle.putString("message", message);
        bundle.putString("clientId", clientId);
        bundle.putString("isVisitAccept", isVisitAccept);
        bundle.putString("NotificationType", NotificationType);
        return bundle;
    }

    @Override
    public void onNewToken(String token) {
        // FCM calls this when the device token changes, and the token is forwarded at once.
        super.onNewToken(token);
        Log.d(TAG, "New FCM token received");
        sendRegistrationToServer(token);
    }

    /**
     * Persist token to the backend, Intercom and WebEngage when the user is registered.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
        // Tokens that arrive before registration are neither stored nor sent;
        // PushNotificationManager then asks FCM for a token itself when none is stored.
        if (UserHelper.isRegistered(this)) {
            // Same key that PushNotificationManager reads before asking FCM for a token.
            SharedPreferencesHelper.getInstance(ApplicationClass.getContext()).setString("USER_FIREBASE_TOKEN_AGENT", token);
            ServerManager.sendDeviceTokenRequestFirebase(getApplicationContext(), token, "agent", addDeviceTokenHandler);
            // Intercom and WebEngage share one catch, so if Intercom throws, WebEngage is not
            // updated; the backend request has already been issued.
            try {
                intercomPushClient.sendTokenToIntercom(getApplication(), token);
                WebEngage.get().setRegistrationID(token);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both outcomes go to the library defaults; the response is not inspected.
     */
    JsonHttpResponseHandler addDeviceTokenHandler = new JsonHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            super.onFailure(statusCode, headers, responseString, throwable);
        }
    };

    /**
     * Carries the bitmap from GetBitmapFromURL back to sendNotification; the parameter holds an
     * image.
     */
    public interface FCMImageCallback  {
        void getFCMToken(Bitmap token);
    }

    /**
     * Downloads the image off the main thread and hands the result to the callback on the main
     * thread in onPostExecute.
     */
    private class GetBitmapFromURL extends AsyncTask<String, Void, Bitmap> {
        FCMImageCallback fcmImageCallback;
        Context ctx;

        public GetBitmapFromURL(Context ctx, FCMImageCallback fcmImageCallback) {
            this.fcmImageCallback = fcmImageCallback;
            this.ctx = ctx;
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            // An empty URL skips the network and falls through to the launcher icon.
            if(!TextUtils.isEmpty(strings[0])) {
                try {
                    URL url = new URL(strings[0]);
                    // The connection is wrapped by Firebase Performance so the request is traced.
                    HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    try {
                        connection.setDoInput(true);
                        connection.connect();
                        // try-with-resources closes the stream and finally disconnects even when a
                        // bitmap is returned; decodeStream gives null for undecodable data, and
                        // that null is passed on.
                        try (InputStream in = connection.getInputStream()) {
                            return BitmapFactory.decodeStream(in);
                        }
                    } finally {
                        connection.disconnect();
                    }

                } catch (IOException e) {
                    // After an IOException the launcher icon below is returned instead.
                    e.printStackTrace();
                }

            }
            return BitmapFactory.decodeResource(ctx.getResources(), R.mipmap.ic_launcher);

        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            try {

                // Exceptions from the callback, including from posting the notification, are
                // caught and printed.
                fcmImageCallback.getFCMToken(bitmap);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
