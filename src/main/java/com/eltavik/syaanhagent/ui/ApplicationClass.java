/*
 * Sets up process-wide state and third-party SDKs when the app process starts, and exposes static
 * accessors for the application object, a Context and an activity-visibility flag.
 * attachBaseContext installs MultiDex before onCreate runs. onCreate records the instance, then
 * starts attribution, analytics, a one-time cached-file cleanup, Firebase, Facebook, Intercom and
 * WebEngage in that order. The visibility flag is only changed when activities call
 * activityResumed or activityPaused; nothing here updates it on its own.
 */
package com.eltavik.syaanhagent.ui;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.eltavik.syaanhagent.ConnectivityReceiver;
import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.analytics.AnalyticsDataHandle;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.FirebaseApp;
import com.dravemex.syannahlibrary.shared.SharedPreferencesHelper;
import com.webengage.sdk.android.WebEngageActivityLifeCycleCallbacks;
import com.webengage.sdk.android.WebEngageConfig;

import io.intercom.android.sdk.Intercom;

import java.io.File;
import java.util.Map;

public class ApplicationClass extends Application {

    private static final String TAG =  "ApplicationClass" ;
    private static ApplicationClass mInstance;
    private	static	Context	mContext;
    private static boolean activityVisible;
    private static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";


    /**
     * The deletion runs at most once per app data: the "fixed" key in a private preferences file
     * marks it done, so later launches skip it. The result of delete() is ignored, so a missing
     * file or a failed delete still sets the marker.
     */
    public void deleteMapsZoomTablesOnce() {
        final SharedPreferences sp = getSharedPreferences(
                "google_bug_154855417", Context.MODE_PRIVATE);
        if (!sp.contains("fixed")) {
            File zoom = new File(getFilesDir(), "ZoomTables.data");
            zoom.delete();
            sp.edit().putBoolean("fixed", true).apply();
        }
    }

    @Override
    public void onCreate() {
        // Both statics are set before super.onCreate and any SDK call, so getInstance and
        // getContext return this object from here on; before onCreate they return null.
        mInstance = this;
        mContext = this;
        super.onCreate();
        initAppsFlyer();
        AnalyticsDataHandle.initAnalytics(this);
        deleteMapsZoomTablesOnce();
        FirebaseApp.initializeApp(this);
        FacebookSdk.setAutoInitEnabled(true);
        // Full initialization is forced after enabling auto-init, and activateApp runs only if the
        // SDK then reports itself initialized.
        FacebookSdk.fullyInitialize();
        if (FacebookSdk.isInitialized()){
            AppEventsLogger.activateApp(this);
        }
        Intercom.initialize(this, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID");
        // Reset to false on every process start, whatever value a previous run left.
        SharedPreferencesHelper.getInstance(ApplicationClass.this).setBoolean("checkForPreviousWorkFetchOnStart", false);

        WebEngageConfig	webEngageConfig = new WebEngageConfig.Builder()
                .setWebEngageKey(getString(R.string.webengage_id))
                .setDebugMode(true)
                .build();

        // The callbacks only see lifecycle events of activities created after this registration.
        ApplicationClass.this.registerActivityLifecycleCallbacks(new WebEngageActivityLifeCycleCallbacks(this, webEngageConfig));
    }

    /**
     * The conversion and attribution callbacks only log each key and value at debug level. Nothing
     * is stored, and failures are only logged.
     */
    public void initAppsFlyer(){
        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {

            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                for (String attrName : conversionData.keySet())
                    Log.d(TAG, "attribute: " + attrName + " = " + conversionData.get(attrName));
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
                Log.d(TAG, "error getting conversion data: " + errorMessage);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {
                for (String attrName : attributionData.keySet())
                    Log.d(TAG, "attribute: " + attrName + " = " + attributionData.get(attrName));
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                Log.d(TAG, "error onAttributionFailure : " + errorMessage);
            }
        };
        AppsFlyerLib.getInstance().init(AF_DEV_KEY,conversionListener,this);
    }

    public static synchronized ApplicationClass getInstance() {
        return mInstance;
    }

    /**
     * The listener is kept in a static field of ConnectivityReceiver, so there is one listener at
     * a time and each call replaces the previous one.
     */
    public void setConnectivityListener(ConnectivityReceiver.ConnectivityReceiverListener listener) {
        ConnectivityReceiver.connectivityReceiverListener = listener;
    }

    public static Context getContext(){
        return	mContext;
    }

    /**
     * False until some activity calls activityResumed.
     */
    public static boolean isActivityVisible() {
        return activityVisible;
    }

    public static void activityResumed() {
        activityVisible = true;
    }

    public static void activityPaused() {
        activityVisible = false;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so that classes in secondary dex files can load before
        // onCreate and the SDK setup run.
        MultiDex.install(this);
    }
}
