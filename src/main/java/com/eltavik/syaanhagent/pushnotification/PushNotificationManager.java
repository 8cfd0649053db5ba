/*
 * Registers this device for push notifications and reports its FCM token to the backend.
 * registerPushNotification first checks Google Play services and shows a fix dialog when the
 * problem is user-recoverable. It then sends the token stored under USER_FIREBASE_TOKEN_AGENT or,
 * if none is stored, asks FirebaseMessaging for one, saves it and sends it. Sending happens only
 * with an internet connection; otherwise a toast appears on the UI thread. The held Activity is
 * the context for the checks, dialog, toast and request.
 */
package com.eltavik.syaanhagent.pushnotification;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.ui.ApplicationClass;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.firebase.messaging.FirebaseMessaging;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.dravemex.syannahlibrary.shared.AppUtility;
import com.dravemex.syannahlibrary.shared.ServerManager;
import com.dravemex.syannahlibrary.shared.SharedPreferencesHelper;
import com.dravemex.syannahlibrary.shared.UserHelper;

import cz.msebera.android.httpclient.Header;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class PushNotificationManager {
	public static final String EXTRA_MESSAGE = "message";

	public static final String PROPERTY_REG_ID = "registration_id";
	private static final String PROPERTY_APP_VERSION = "appVersion";
	/**
	 * Request code for the result of the Play services error dialog.
	 */
	private final static int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

	private Activity activity;
	private String currentLang;
	AtomicInteger msgId = new AtomicInteger();

	/**
	 * Last token used, taken from storage or from the FCM callback just before it is sent.
	 */
	String regid = "";


	public PushNotificationManager(Activity activity) {
		this.activity = activity;
	}

	private boolean checkPlayServices() {
		// Any code other than SUCCESS returns false and skips registration; a dialog appears only
		// for user-recoverable errors.
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
		if (resultCode != ConnectionResult.SUCCESS) {
			if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
				GooglePlayServicesUtil.getErrorDialog(resultCode, activity, PLAY_SERVICES_RESOLUTION_REQUEST).show();
			}
			return false;
		}
		return true;
	}

	/**
	 * Saves the token, the currentLang value and the versionCode from getAppVersion under
	 * appVersion.
	 */
	private void storeRegistrationId(Context context, String regId) {
		final int appVersion = getAppVersion(context);
		UserHelper.saveUserToken(context, regId);
		UserHelper.saveUserLanguage(context, currentLang);
		SharedPreferencesHelper.getInstance(activity).setInt( PROPERTY_APP_VERSION, appVersion);
	}

	private void registerInBackground() {

		// A token stored by onNewToken or by an earlier fetch is sent straight away without
		// contacting FCM.
		String firebaseToken = SharedPreferencesHelper.getInstance(ApplicationClass.getContext()).getString("USER_FIREBASE_TOKEN_AGENT", "");
		if (!TextUtils.isEmpty(firebaseToken)) {
			regid = firebaseToken;
			sendRegistrationIdToBackend(regid);
		}else{

			// The task only starts the request; getToken completes asynchronously, so
			// doInBackground returns "" at once and the listener runs later on the main thread.
			new AsyncTask<Void, Void, String>() {
				@Override
				protected String doInBackground(Void... voids) {
					FirebaseMessaging.getInstance().getToken()
							.addOnCompleteListener(task -> {
								// A failed fetch is only logged; nothing is stored or sent, and
								// regid keeps its previous value.
								if (!task.isSuccessful()) {
									Log.w("fcm_token", "Fetching FCM registration token failed", task.getException());
									return;
								}

								// Get new FCM registration token
								String token = task.getResult();
								regid = token;

								//saving the token to preference
								SharedPreferencesHelper.getInstance(ApplicationClass.getContext()).setString("USER_FIREBASE_TOKEN_AGENT", token);
								System.out.println("deviceToken::: received");
								sendRegistrationIdToBackend(regid);
							});
					return "";
				}
			}.execute(null , null , null);
		}

	}

	/**
	 * Returns this package's versionCode and turns a missing package into an unchecked
	 * RuntimeException.
	 */
	private static int getAppVersion(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException("Could not get package name: " + e);
		}
	}

	private void sendRegistrationIdToBackend(String deviceRegistrationId) {
		// When offline the token is not queued; only a long toast appears, and runOnUiThread lets
		// this be called from any thread.
		if (AppUtility.isInternetConnected(activity))
			ServerManager.sendDeviceTokenRequest(activity, deviceRegistrationId, "agent", addDeviceTokenHandler);
		else {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(activity, R.string.internet_connection_error_text, Toast.LENGTH_LONG).show();
				}
			});
		}
	}

	public void registerPushNotification() {
		// Nothing is fetched or sent when Play services are unavailable.
		if (checkPlayServices()) {
			registerInBackground();
		}
	}

	/**
	 * Both outcomes go to the library defaults; the result is not inspected.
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

}
