/*
 * Shows a full-screen splash, starts the country fetch and push registration, and after
 * SPLASH_DURATION routes the user to one next screen. The routing checks run in a fixed order: the
 * language-choice flag, then the tutorial flag, then registration. A registered user whose company
 * name is submitted goes to MainActivity, and other registered users wait here for
 * getProviderData. Anyone not registered goes to AgentLoginActivity. splashHandler holds both the
 * routing runnable and any provider retry, so onDestroy clears both of them.
 */
package com.eltavik.syaanhagent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.analytics.AnalyticsDataHandle;
import com.eltavik.syaanhagent.pushnotification.PushNotificationManager;
import com.eltavik.syaanhagent.ui.ApplicationClass;
import com.eltavik.syaanhagent.ui.BaseActivity;
import com.dravemex.syannahlibrary.ResultJsonDataListner;
import com.dravemex.syannahlibrary.model.Response;
import com.dravemex.syannahlibrary.model.ServiceProvider;
import com.dravemex.syannahlibrary.shared.AppUtility;
import com.dravemex.syannahlibrary.shared.ResponseParser;
import com.dravemex.syannahlibrary.shared.SharedData;
import com.dravemex.syannahlibrary.shared.SharedPreferencesHelper;
import com.dravemex.syannahlibrary.shared.UserHelper;

import org.json.JSONObject;

public class SplashActivity extends BaseActivity {
    /**
     * Delay in milliseconds both before routing and between provider retries; 2000 gives a
     * two-second wait.
     */
    private static final int SPLASH_DURATION = 2000;
    ImageView imgBackground;

    private ServiceProvider serviceProvider;
    private Handler splashHandler;
    /**
     * Set by onBackPressed and read inside the delayed runnable, so a user who leaves during the
     * wait is not sent on to another screen.
     */
    boolean mIsBackButtonPressed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to come before setContentView below; the platform throws if the
        // content view is already set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        suppressInAppMessages(true);
        imgBackground = (ImageView) findViewById(R.id.imgBackground);
        imgBackground.setImageResource(R.drawable.app_agent_splash_gradient);
        nextTask();
    }

    public void nextTask() {
        Handler handler = new Handler();
        // Kept in a field so the failure retry in getProviderData and the cleanup in onDestroy use
        // this same handler and its queue.
        splashHandler = handler;
        // The country fetch and push registration start right away, so they overlap the two-second
        // wait instead of following it.
        AppUtility.getAllCountries(R.string.internet_connection_error_text, this, null);
        new PushNotificationManager(this).registerPushNotification();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mIsBackButtonPressed) {
                    // Both flags default to true when unset, so a fresh install sees language
                    // selection first and tutorials after it; TutorialScreens sets
                    // SHOW_TUTORIALS_AGENT to false on its last page.
                    if (SharedPreferencesHelper.getInstance(SplashActivity.this).getBoolean("language_select_first_agent", true)) {
                        startActivity(new Intent(SplashActivity.this, LanguageChangeScreen.class));
                        finish();
                    } else if (SharedPreferencesHelper.getInstance(SplashActivity.this).getBoolean("SHOW_TUTORIALS_AGENT", true)) {
                        final Intent intent = new Intent(SplashActivity.this, TutorialScreens.class);
                        startActivity(intent);
                        finish();
                    } else if (UserHelper.isRegistered(ApplicationClass.getContext())) {
                        AppUtility.registerPushTokenToInterComm(SplashActivity.this, SplashActivity.this.getApplication());
                        serviceProvider = ServiceProvider.getCurrentServiceProvider(SplashActivity.this);
                        // Only the value 1 goes straight to MainActivity; any other value, such as
                        // 0, falls to the server fetch.
                        if (serviceProvider.getCompanyNameSubmitted() == 1) {
                            eventAppOpen();
                            final Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            // This screen does not finish here. It stays until the server response
                            // arrives, and a failed call is made again.
                            getProviderData();
                        }
                    } else {
                        final Intent intent = new Intent(SplashActivity.this, AgentLoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        }, SPLASH_DURATION);
    }

    /**
     * Logs only once serviceProvider is loaded, either by the delayed runnable or by
     * getProviderData; before that the field is null and nothing is sent.
     */
    public void eventAppOpen() {
        if (serviceProvider != null) {
            AnalyticsDataHandle.eventAppOpen(this, SharedData.getDeviceID(this),
                    serviceProvider.getProviderNumber());
        }
    }


    /**
     * Fetches the current provider, stores it locally and marks it signed in. It then opens
     * MainActivity or EditProfileProvider. A success code of 1 only shows the server message, and
     * the user stays on the splash. A failure shows the connection error and asks again after
     * SPLASH_DURATION.
     */
    private void getProviderData() {

        ProgressBar progressAddEditProfileProvider = findViewById(R.id.progress_bar);
        AppUtility.getProviderInformation(this, this.serviceProvider, progressAddEditProfileProvider,
                new ResultJsonDataListner() {
                    @Override
                    public void returnSuccess(JSONObject dataJsonObject) {
                        Response response = ResponseParser.parseResponse(dataJsonObject);
                        // Codes other than 0 and 1 match no case, so nothing is shown and the
                        // splash stays open with no retry.
                        switch (response.getSuccess()) {
                            case 0:
                                try {

                                    //getting the service provider object
                                    serviceProvider = ResponseParser.getProviderFromResponse(dataJsonObject.getJSONObject("data"));

                                    //Saving the provider locally
                                    ServiceProvider.saveServiceProvider(SplashActivity.this, serviceProvider);
                                    // The sign-in flag is saved before navigating, so the next
                                    // screen already sees the provider as signed in.
                                    ServiceProvider.setProviderSignIn(SplashActivity.this, true);

                                    final Intent intent;
                                    if (serviceProvider.getCompanyNameSubmitted() == 1) {
                                        eventAppOpen();
                                        intent = new Intent(SplashActivity.this, MainActivity.class);
                                    } else intent = new Intent(SplashActivity.this, EditProfileProvider.class);

                                    //Open from login screen
                                    intent.putExtra("openFromLoginScreen", true);

                                    //Start the next screen then finish this one so the user can't go back to it
                                    startActivity(intent);
                                    finish();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;

                            case 1:
                                Toast.makeText(SplashActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }

                    @Override
                    public void returnFailed(String message) {
                        Toast.makeText(SplashActivity.this, R.string.internet_connection_error_text, Toast.LENGTH_SHORT).show();
                        // Posting the retry on splashHandler lets onDestroy cancel a pending one;
                        // otherwise retries repeat every two seconds until a success response
                        // arrives.
                        splashHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getProviderData();
                            }
                        }, SPLASH_DURATION);
                    }
                });
    }

    @Override
    public void updateUnreadCount(String count) {

    }

    @Override
    public void onBackPressed() {
        // The flag covers a routing runnable that fires after back is pressed but before onDestroy
        // clears the handler.
        mIsBackButtonPressed = true;
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports this screen as visible to ApplicationClass; it is paired with activityPaused in
        // onPause.
        ApplicationClass.activityResumed();
    }


    @Override
    public void onPause() {
        super.onPause();
        ApplicationClass.activityPaused();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // splashHandler is only assigned in nextTask, so it is checked for null; passing null
        // removes every pending callback and message.
        if (splashHandler != null) {
            splashHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
