/*
 * Hosts the agent's main screen: a two-tab host (orders, then more), a search bar, a notification
 * badge and a refresh button. onCreate loads reasons, remote config and profile data, registers
 * the user with Intercom and WebEngage, builds the tabs and routes any launch extras. Push extras
 * from onCreate or onNewIntent go through handlerIntent, which waits one second, switches to the
 * orders tab and opens the matching screen or sub-tab. Results from child activities come back to
 * onActivityResult as sub-tab changes or row refreshes on the fragment tagged "requested orders".
 * The call and share permission flows keep pending state in fields until
 * onRequestPermissionsResult consumes it.
 */
package com.eltavik.syaanhagent.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTabHost;

import com.lorlerex.DialogClickListner;
import com.lorlerex.utility.BaseUtility;
import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.analytics.AnalyticsDataHandle;
import com.eltavik.syaanhagent.analytics.WebEngageEvent;
import com.eltavik.syaanhagent.rate.manager.Rate;
import com.eltavik.syaanhagent.rate.manager.ShareOfferFragment;
import com.eltavik.syaanhagent.support.SupportedClass;
import com.eltavik.syaanhagent.ui.ApplicationClass;
import com.eltavik.syaanhagent.ui.BaseActivity;
import com.eltavik.syaanhagent.ui.fragment.MoreFragment;
import com.eltavik.syaanhagent.ui.fragment.MyOrderFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.dravemex.syannahlibrary.model.OffersClass;
import com.dravemex.syannahlibrary.model.Response;
import com.dravemex.syannahlibrary.model.ReturnResultListner;
import com.dravemex.syannahlibrary.model.ServiceOrder;
import com.dravemex.syannahlibrary.model.ServiceProvider;
import com.dravemex.syannahlibrary.shared.AppUtility;
import com.dravemex.syannahlibrary.shared.ChangeTabListner;
import com.dravemex.syannahlibrary.shared.GetInformationViaId;
import com.dravemex.syannahlibrary.shared.ResponseParser;
import com.dravemex.syannahlibrary.shared.ServerManager;
import com.dravemex.syannahlibrary.shared.SharedPreferencesHelper;
import com.dravemex.syannahlibrary.shared.UserHelper;
import com.webengage.sdk.android.WebEngage;

import cz.msebera.android.httpclient.Header;

import io.intercom.android.sdk.Intercom;

import java.util.HashMap;

import org.json.JSONObject;

public class MainActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener, View.OnClickListener, TabHost.OnTabChangeListener, ChangeTabListner {

    /**
     * Public so other code can reach it; clicking it opens NotificationActivity through onClick.
     */
    public RelativeLayout notifiationLayout;
    private ImageView refresh_btn;
    public ProgressBar progress_bar;

    /**
     * Request code that onActivityResult handles by refreshing the row given in the "POSITION"
     * extra.
     */
    public static final int MAKE_OFFER_DETAILS = 102;
    public static final int REQUEST_SORT_BY = 121;

    /**
     * Assigned in initialiseTabHost; index 0 is the orders tab and index 1 the more tab, and many
     * methods branch on getCurrentTab() == 0.
     */
    public FragmentTabHost mTabHost;
    public Bundle savedInstanceState;
    public HashMap<String, TabInfo> mapTabInfo = new HashMap<String, TabInfo>();
    private Button backButton;
    public TabInfo mLastTab;
    private Fragment orderNewFragment;
    public TabInfo pendingTap = null;

    private ImageView mSearchIcon;
    private EditText mSearchData;
    private LinearLayout mSearchArea;
    private ImageView mSearchCloseIcon;

    /**
     * Set by markShareClicked and reset in the REQUEST_GALLERY branch of
     * onRequestPermissionsResult, whether the permission was granted or denied.
     */
    public boolean isShareAppClicked = false;

    /**
     * Permissions
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PERMISSION = 1000;

    /**
     * Number waiting for the call permissions; requestCallPermission sets it to null once the call
     * is placed.
     */
    String temoraryMobileNumber = null;

    /**
     * Unique id passed to AppUtility.performCall with the number; the permission callback passes
     * it back into requestCallPermission.
     */
    String temoraryUId = "";

    /**
     * Stores the number and id first so the permission callback can retry with them. With both
     * CALL_PHONE and READ_PHONE_STATE granted, a non-empty number is cleared and dialled.
     * Otherwise an explanatory dialog appears, and only a positive press asks for both permissions
     * with request code 1000. A negative press does nothing and leaves the number stored.
     */
    public void requestCallPermission(String mobileNumber, String uniqueId) {
        temoraryMobileNumber = mobileNumber;
        temoraryUId = uniqueId;
        if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            if (temoraryMobileNumber != null && !temoraryMobileNumber.isEmpty()) {
                String mobNumber = temoraryMobileNumber;
                // Cleared before the call, so a later grant result re-enters with null and places
                // no second call.
                temoraryMobileNumber = null;
                AppUtility.performCall(this, mobNumber, uniqueId);
            }

        } else {
            BaseUtility.Companion.showPermissionDialog(this, BaseUtility.StringConstant.PERMISSION_CALL, new DialogClickListner() {
                @Override
                public void performButtonClick(boolean positivePressed) {
                    if (positivePressed) {
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE}, MY_PERMISSIONS_REQUEST_CALL_PERMISSION);
                    }
                }
            });

        }
    }

    /**
     * Arms the share flow that the REQUEST_GALLERY permission result checks.
     */
    public void markShareClicked() {
        isShareAppClicked = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            // Share flow: the share dialog opens only if the grant follows markShareClicked. A
            // denial resets the flag, so a later unrelated grant won't open it.
            case AppUtility.REQUEST_GALLERY: {
                // Only a single-entry result is handled; results of any other length leave
                // isShareAppClicked unchanged.
                if (grantResults.length == 1) {
                    if (AppUtility.gotPermission(grantResults)) {
                        if (isShareAppClicked) {
                            isShareAppClicked = false;
                            ShareOfferFragment shareOfferFragment = new ShareOfferFragment();
                            SupportedClass.shareViaDialogCompany(this, getString(R.string.app_name), getString(R.string.share_syaanh_company_text), shareOfferFragment,
                                    getSupportFragmentManager());

                        }
                    } else {
                        isShareAppClicked = false;
                    }
                }
                break;
            }
            case (MY_PERMISSIONS_REQUEST_CALL_PERMISSION): {
                // Both permissions were asked for, so both results must be grants.
                if (AppUtility.gotPermission(grantResults)) {
                    // Re-enters with the stored values. The permissions are now granted, so the
                    // pending number is dialled if one is set, and a null number does nothing.
                    requestCallPermission(temoraryMobileNumber, temoraryUId);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Plain holder of a tab tag, fragment class and arguments; the constructor leaves fragment
     * unset.
     */
    public static class TabInfo {
        public Fragment fragment;
        public String tag;
        public Class<?> fragmentClass;
        public Bundle args;

        public TabInfo(String tag, Class<?> fragmentClass, Bundle args) {
            this.tag = tag;
            this.fragmentClass = fragmentClass;
            this.args = args;

        }

        public TabInfo() {

        }

    }

    /**
     * Produces an empty View with zero minimum width and height for any tag it is given.
     */
    public class TabFactory implements TabHost.TabContentFactory {

        private final Context mContext;

        public TabFactory(Context context) {
            mContext = context;
        }

        @Override
        public View createTabContent(String tag) {
            View v = new View(mContext);
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        }

    }

    public ImageView getRefresh_btn() {
        return refresh_btn;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is
        // present.
        getMenuInflater().inflate(R.menu.menu_order_refresh, menu);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Runs only for a user with a non-empty token whose stored provider has an empty overall
     * rating. The dialog shows in onStart and is dismissed on success or failure unless the
     * activity is finishing. Success code 0 saves the provider parsed from "data" and sets the
     * sign-in flag. Code 1 shows the server message, and other codes do nothing.
     */
    private void getUserInformation() {
        if (!UserHelper.getToken(MainActivity.this).isEmpty()) {
            ServiceProvider serviceProvider = ServiceProvider.getCurrentServiceProvider(MainActivity.this);

            // The check compares against "" case-insensitively, so a stored rating such as "4.5"
            // skips the whole request.
            if (serviceProvider.getProviderOverallRating().equalsIgnoreCase("")) {

                final ProgressDialog userDataFetchDialog = new ProgressDialog(MainActivity.this);
                userDataFetchDialog.setCancelable(false);
                userDataFetchDialog.setMessage(getString(R.string.please_wait_info));
                ServerManager.getUserInfo(R.string.internet_connection_error_text, MainActivity.this, new JsonHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);

                        Response resp = ResponseParser.parseResponse(response);
                        if (!isFinishing()){
                            userDataFetchDialog.dismiss();
                        }
                        switch (resp.getSuccess()) {
                            case 0:

                                try {
                                    // If reading "data", parsing or saving throws, the exception
                                    // is printed and the remaining save steps are skipped.
                                    ServiceProvider serviceProvider = ResponseParser.getProviderFromResponse(response.getJSONObject("data"));
                                    ServiceProvider.saveServiceProvider(MainActivity.this, serviceProvider);
                                    ServiceProvider.setProviderSignIn(MainActivity.this, true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                break;

                            case 1:

                                Toast.makeText(MainActivity.this, resp.getMessage(), Toast.LENGTH_SHORT).show();
                                break;

                        }

                    }

                    @Override
                    public void onStart() {
                        super.onStart();

                        userDataFetchDialog.show();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString, throwable);
                        System.out.println("jsonresponseOrder:" + throwable);

                        if (!isFinishing()){
                            userDataFetchDialog.dismiss();
                        }

                    }
                });
            }
        }

    }

    /**
     * Asks AppUtility to load dynamic reasons with a null second argument. Both callbacks are
     * empty, so this activity does nothing with the outcome.
     */
    public void getDynamicReason() {
        String storedResponse = SharedPreferencesHelper.getInstance(MainActivity.this).getString("AGENT_DYNAMIC_REASONS", "");
        AppUtility.getDynamicReasons(MainActivity.this, null, new ReturnResultListner() {
            @Override
            public void returnSuccess() {
            }

            @Override
            public void returnFailed() {

            }
        });
    }

    /**
     * Same pattern as getDynamicReason but for visit reasons; the outcome is not acted on here.
     */
    public void getDynamicReasonVisit() {
        String storedResponse = SharedPreferencesHelper.getInstance(MainActivity.this).getString("AGENT_DYNAMIC_REASONS", "");
        AppUtility.getDynamicReasonVisit(MainActivity.this, null, new ReturnResultListner() {
            @Override
            public void returnSuccess() {
            }

            @Override
            public void returnFailed() {
            }
        });
    }

    /**
     * Sets a minimum fetch interval of 300 seconds, so fetches inside five minutes of the last one
     * use cached values. The listener is bound to this activity. On success the app_settings
     * string is stored under "app_settings_config" and app_status goes to checkForStatus with
     * false; a failed fetch only shows a toast.
     */
    public void checkForRemoteConfig(){
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(300).build());
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            try {
                                String statusObject = remoteConfig.getString("app_status");
                                String settingObject = remoteConfig.getString("app_settings");
                                SharedPreferencesHelper.getInstance(MainActivity.this).setString("app_settings_config",settingObject);
                                checkForStatus(MainActivity.this, statusObject,false);
                            } catch (Exception e){
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(MainActivity.this, "Fetch failed",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_main);
        // Reasons are requested before the layout's views are looked up; the call takes only the
        // activity.
        getDynamicReason();

        suppressInAppMessages(false);


        // The Intercom user id is the provider id with a fixed prefix, so provider id 42 becomes
        // "syaanh_company_42". WebEngage data is saved only when the stored login flag is true,
        // and the registration id is set only when a Firebase token is stored.
        if (UserHelper.isRegistered(ApplicationClass.getContext())) {
            ServiceProvider serviceProvider = ServiceProvider.getCurrentServiceProvider(this);
            AppUtility.registerIntercommUser("syaanh_company_" + serviceProvider.getProviderId(),
                    AppUtility.getUserAttributesInterComm(this, serviceProvider.getProviderNumber(),
                            serviceProvider.getEmail(), serviceProvider.getProviderName()));

            if (SharedPreferencesHelper.getInstance(this).getBoolean("webEngageLoginCompany", false)){
                WebEngageEvent.saveWebEngageData(this,true);
            }
            String token = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("USER_FIREBASE_TOKEN_AGENT", "");
            if (!token.isEmpty()) {
                WebEngage.get().setRegistrationID(token);
            }
        }

        checkForRemoteConfig();

        getDynamicReasonVisit();

        getUserInformation();
        // defineAlertMessageDialog must run before mDialogConfirm is used. Notification type 4
        // later replaces this plain dismiss listener.
        defineAlertMessageDialog(this);
        mDialogConfirm.setOnClickListener(v -> alertMessageDialog.dismiss());
        backButton = (Button) findViewById(R.id.back_btn);
        // Search views are bound here because onTabChanged later clicks mSearchCloseIcon and
        // toggles mSearchIcon.
        defineSearchViewComponent();
        backButton.setVisibility(View.GONE);
        backButton.setOnClickListener(MainActivity.this);
        notifiationLayout = (RelativeLayout) findViewById(R.id.notifiationLayout);
        progress_bar = (ProgressBar) findViewById(R.id.progress_bar);
        notificatin_count = (TextView) findViewById(R.id.notificatin_count);
        // Hands the badge view to AppUtility for a server-side count update.
        AppUtility.updateNotificationCountServer(notificatin_count, MainActivity.this);
        refresh_btn = (ImageView) findViewById(R.id.refresh_btn);
        // refresh_btn is looked up on the line above because initialiseTabHost sets its
        // visibility.
        initialiseTabHost(savedInstanceState);

        fetchPreviousWork(null);

        refresh_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only tab 0 reacts; on the more tab the button does nothing. The fragment is
                // found by the same tag used in initialiseTabHost.
                switch (mTabHost.getCurrentTab()) {
                    case 0:
                        ((MyOrderFragment) getSupportFragmentManager().findFragmentByTag("requested orders")).refreshTabs();
                        break;
                }

            }
        });

        notifiationLayout.setVisibility(View.VISIBLE);
        notifiationLayout.setOnClickListener(this);

        // Handles extras from the launch intent; extras from later intents arrive through
        // onNewIntent.
        handlerIntent(getIntent().getExtras());

        rateDialogInitialize();

        // The default is true, so the modification dialog shows when "LOGIN_NOW" was never stored.
        if (SharedPreferencesHelper.getInstance(this).getBoolean("LOGIN_NOW", true)) {
            showModificationDialog(this);
        }

        AppUtility.setOpenTime(this);
        BaseUtility.Companion.requestNotificationPermission(this);
    }

    /**
     * The search icon opens the bar, and the close icon hides it and clears the text. Done hides
     * the keyboard and opens SearchOrderDataActivity with the text under "searchData". Done
     * returns true even for empty text, so the action is consumed without opening a search.
     */
    private void defineSearchViewComponent() {
        mSearchIcon = (ImageView) findViewById(R.id.iv_search);
        mSearchData = (EditText) findViewById(R.id.et_searchdata);
        mSearchArea = (LinearLayout) findViewById(R.id.rl_bar2);
        mSearchCloseIcon = (ImageView) findViewById(R.id.iv_close_search);
        mSearchIcon.setVisibility(View.VISIBLE);
        mSearchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSearchArea.setVisibility(View.VISIBLE);
            }
        });
        mSearchCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSearchArea.setVisibility(View.GONE);
                mSearchData.setText("");
            }
        });

        mSearchData.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    InputMethodManager imm = (InputMethodManager) v.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    if (!mSearchData.getText().toString().isEmpty()) {
                        Intent intent = new Intent(MainActivity.this, SearchOrderDataActivity.class);
                        intent.putExtra("searchData", mSearchData.getText().toString());
                        startActivity(intent);

                    }
                    return true;
                }
                return false;
            }
        });


    }

    /**
     * Any exception from Rate.configure or Rate.onCreate is swallowed, so onCreate continues
     * without the rate dialog.
     */
    private void rateDialogInitialize() {
        try {
            // Rate dialog display thresholds, package name and dialog texts
            Rate.configure(getSupportFragmentManager(), this,
                    2, 5, 5, 100,
                    2, 4, 5, 100,
                    getPackageName(),
                    getString(R.string.rate_me),
                    getString(R.string.txt_rate_app_text),
                    getString(R.string.txt_rate_now),
                    getString(R.string.txt_later),
                    getString(R.string.share_no_thanks),
                    true);
            Rate.onCreate();
        } catch (Exception e) {

        }
    }

    /**
     * Acts only when "isNotification" is true. typeOfService and NotificationType are parsed with
     * Integer.parseInt, so a missing or non-numeric value throws NumberFormatException before
     * analytics or routing run. Routing is posted 1000 ms later on a new Handler.
     */
    private void handlerIntent(Bundle extras) {
        if (extras == null)
            return;
        if (extras.containsKey("isNotification") && extras.getBoolean("isNotification") == true) {
            final String NotificationId = extras.getString("NotificationId");
            final int typeOfService = Integer.parseInt(extras.getString("typeOfService"));
            final int NotificationType = Integer.parseInt(extras.getString("NotificationType"));
            final String serviceId = extras.getString("serviceId");
            final String message = extras.getString("message");
            final String offerId = extras.getString("offerId");
            final String isVisitAccept = extras.getString("isVisitAccept");

            AnalyticsDataHandle.mPushNotificationClick(this,serviceId, offerId, "" + NotificationType);

            Handler myHandler = new Handler();
            final Runnable myRunnable = new Runnable() {
                @Override
                public void run() {
                    // Selects the orders tab first, because changeTab and the fragment lookups
                    // work only on tab 0.
                    if (mTabHost.getCurrentTab() != 0) {
                        mTabHost.setCurrentTab(0);
                    }
                    // A push about an accepted visit opens that visit's report.
                    if ("1".equals(isVisitAccept)) {
                        displayCloseVisitScreen(MainActivity.this, serviceId, offerId);
                    } else switch (NotificationType) {
                        case 1:
                            showServiceDetails(MainActivity.this, serviceId, false);
                            changeTab(typeOfService);
                            break;

                        case 2:
                            // TextUtils.isEmpty covers null and "", and the literal "null" string
                            // is also rejected. Example: serviceId "null" with offerId "77" falls
                            // through to getOfferDetail for offer 77.
                            if (!TextUtils.isEmpty(serviceId) && !serviceId.equalsIgnoreCase("") && !serviceId.equalsIgnoreCase("null")) {
                                showOfferDetail(MainActivity.this, serviceId);
                            } else if (!TextUtils.isEmpty(offerId) && !offerId.equalsIgnoreCase("") && !offerId.equalsIgnoreCase("null")) {
                                getOfferDetail(MainActivity.this, offerId);
                            }
                            break;

                        case 3:
                            changeTab(typeOfService);
                            break;

                        case 4:

                            // Type 4 with service type 4 opens the chat screen with the client id;
                            // any other service type shows the message in the alert dialog.
                            if (typeOfService == 4) {
                                String clientId = extras.getString("clientId");
                                showCommentChatScreem(MainActivity.this, serviceId, offerId, message, clientId);

                            } else {
                                // Replaces the onCreate listener with one that dismisses only
                                // while the activity is not finishing.
                                mDialogConfirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!isFinishing()) {
                                            alertMessageDialog.dismiss();
                                        }
                                    }
                                });
                                setAlertMessage(MainActivity.this, getString(R.string.txt_message), message, getString(R.string.ok), false);
                            }
                            break;

                        case 5:
                            changeTab(typeOfService);
                            viewRattingDetails(MainActivity.this, serviceId);
                            break;
                            
                        case 6:
                            changeTab(typeOfService);
                            displayReminderDetails(MainActivity.this, serviceId);

                            break;

                    }
                    // Runs after every branch, including types with no case, so each handled push
                    // is marked read with -1 and null.
                    markAsReadNotification(NotificationId, -1, null);
                }
            };
            myHandler.postDelayed(myRunnable, 1000);
        }
    }

    /**
     * Request code 2011 comes back to onActivityResult, where RESULT_OK switches the orders
     * fragment to sub-tab 2.
     */
    public void displayCloseVisitScreen(Activity activity, String serviceOrderId, String offerID) {
        Intent intent = new Intent(activity, VisitDetailsActivity.class);
        intent.putExtra("ISVISIT", "");
        intent.putExtra("SERVICE_ID", serviceOrderId);
        intent.putExtra("OFFER_ID", offerID);
        intent.putExtra("is_notifcation", true);
        startActivityForResult(intent, 2011);

    }

    /**
     * Loads the order with progress_bar shown. Only getServiceInfo acts, opening
     * OfferDetailsActivity with the order, its id and isDirect false; error messages are dropped.
     */
    public void showOfferDetail(final Activity activity, final String serviceId) {
        getServiceDetailsScreen(activity, serviceId, progress_bar, new GetInformationViaId() {
            @Override
            public void getOfferInfo(OffersClass offersClass) {
            }

            @Override
            public void getServiceInfo(ServiceOrder serviceOrder) {
                Intent intent = new Intent(activity, OfferDetailsActivity.class);
                intent.putExtra("serviceOrder", serviceOrder);
                intent.putExtra("serviceId", serviceId);
                intent.putExtra("isDirect", false);
                startActivity(intent);
            }

            @Override
            public void returnErrorMessage(String errorMessage) {
            }
        });
    }

    /**
     * Resolves an offer to its service id, then chains into showOfferDetail; a null offer shows a
     * generic error toast.
     */
    public void getOfferDetail(final Activity activity, final String offerId) {
        getOfferDetails(activity, offerId, progress_bar, new GetInformationViaId() {
            @Override
            public void getOfferInfo(OffersClass offersClass) {
                if (offersClass != null) {
                    showOfferDetail(activity, offersClass.getServiceId());
                } else
                    Toast.makeText(MainActivity.this, R.string.intercom_something_went_wrong_try_again, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void getServiceInfo(ServiceOrder serviceOrder) {

            }

            @Override
            public void returnErrorMessage(String errorMessage) {
            }
        });
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);

        // setIntent is not called, so getIntent() still returns the launch intent; only these new
        // extras are routed.
        handlerIntent(intent.getExtras());

    }

    /**
     * Opens the order only while tab 0 is current; on the more tab the call does nothing.
     */
    private void openServiceRequest(String orderId) {

        switch (mTabHost.getCurrentTab()) {
            case 0:
                ((MyOrderFragment) getSupportFragmentManager().findFragmentByTag("requested orders")).openServiceRequest(orderId);
                break;
        }

    }

    /**
     * Forwards to MyOrderFragment.changeTab with true only when tab 0 is current and the fragment
     * is found; otherwise nothing happens.
     */
    @Override
    public void changeTab(int typeOfTab) {

        Fragment fragment = null;
        switch (mTabHost.getCurrentTab()) {
            case 0:
                fragment = getSupportFragmentManager().findFragmentByTag("requested orders");
                break;
        }
        MyOrderFragment myOrderFragment = (MyOrderFragment) fragment;

        if (myOrderFragment != null) {
            myOrderFragment.changeTab(typeOfTab, true);
        }
    }

    /**
     * Opens the rating screen for the given order without waiting for a result.
     */
    public void viewRattingDetails(Activity activity, String orderId) {
        Intent intent = new Intent(activity, RateServiceActivity.class);
        intent.putExtra("ORDER_NUMBER", orderId);
        startActivity(intent);
    }

    /**
     * Request code 2010 comes back to onActivityResult, where RESULT_OK switches to sub-tab 3.
     */
    public void displayReminderDetails(Activity activity, String orderId) {
        Intent intent = new Intent(activity, ReminderActivity.class);
        intent.putExtra("ORDER_NUMBER", orderId);
        startActivityForResult(intent, 2010);
    }


    /**
     * A result code of 10 with a "position" extra triggers a row refresh broadcast; RESULT_OK
     * results are switched on request code. The whole body is wrapped so that any exception is
     * printed and the result is dropped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (resultCode == 10) {
                if (data != null && data.hasExtra("position")) {
                    // refresh position
                    if (mTabHost.getCurrentTab() == 0) {
                        MyOrderFragment myOrderFragment = (MyOrderFragment) getSupportFragmentManager()
                                .findFragmentByTag("requested orders");
                        if (myOrderFragment != null) {
                            // The broadcast action is the pager's current page index as text, so
                            // page 1 sends action "1" carrying the position and refreshOpt true,
                            // 100 ms later.
                            final Intent inte = new Intent(myOrderFragment.viewPager.getCurrentItem() + "");
                            inte.putExtra("position", data.getIntExtra("position", -1));
                            inte.putExtra("refreshOpt", true);
                            Handler myHandler = new Handler();
                            final Runnable myRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    sendBroadcast(inte);
                                }
                            };
                            myHandler.postDelayed(myRunnable, 100);
                        }
                    }
                }

            } else if (resultCode == RESULT_OK) {
                switch (requestCode) {

                    case 100:
                        if (data == null)
                            return;
                        // "POSITION" wins and "position" is the fallback: an intent with only
                        // position=3 gives 3, and one with neither gives -1.
                        int position = data.getIntExtra("POSITION", data.getIntExtra("position", -1));
                        boolean isMakeOfferDone = data.getBooleanExtra("isMakeOfferDone", false);
                        boolean isOfferCompleted = data.getBooleanExtra("isOfferComplete", false);
                        boolean isCloseOfferCompleted = data.getBooleanExtra("isCloseOfferComplete", false) || data.getBooleanExtra("isCloseOfferDone", false);
                        boolean isSetComplete = data.getBooleanExtra("setComplete", false);
                        // Completion is checked before closing, so an intent with both flags moves
                        // to sub-tab 3, not 2.
                        if (isSetComplete || isOfferCompleted) {
                            changeTab(3);
                        } else if (isCloseOfferCompleted) {
                            changeTab(2);
                        }

                        // The row refreshes only when an offer was made, the position is known and
                        // the orders tab is showing.
                        if (isMakeOfferDone && position != -1) {
                            if (mTabHost.getCurrentTab() == 0) {
                                MyOrderFragment myOrderFragment = (MyOrderFragment) getSupportFragmentManager()
                                        .findFragmentByTag("requested orders");
                                myOrderFragment.refreshRow(position);

                            }
                        }

                        break;

                    case MAKE_OFFER_DETAILS:
                        if (data == null)
                            return;
                        // This code reads only "POSITION"; a lowercase "position" extra gives -1
                        // and no refresh.
                        int positionOffer = data.getIntExtra("POSITION", -1);
                        if (positionOffer != -1) {
                            if (mTabHost.getCurrentTab() == 0) {
                                MyOrderFragment myOrderFragment = (MyOrderFragment) getSupportFragmentManager()
                                        .findFragmentByTag("requested orders");
                                myOrderFragment.refreshRow(positionOffer);
                            }
                        }

                        break;
                    case 2010:
                        changeTab(3);
                        break;

                    case 2011:
                        changeTab(2);
                        break;
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void showRefreshButton(int view) {
        refresh_btn.setVisibility(view);
    }

    /**
     * Tab order sets the indices used elsewhere: "requested orders" is 0 and "more" is 1. The tag
     * strings must match the findFragmentByTag lookups, and both tabs get the same args bundle.
     * The change listener is set after the tabs are added.
     */
    public void initialiseTabHost(Bundle args) {
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        String tag = "requested orders";
        mTabHost.addTab(
                mTabHost.newTabSpec(tag).setIndicator(
                        getIndicatorView(getString(R.string.req_order), R.drawable.icon_req_order_tab, R.drawable.tab_indic)),
                MyOrderFragment.class, args);

        tag = "more";
        mTabHost.addTab(
                mTabHost.newTabSpec(tag).setIndicator(getIndicatorView(getString(R.string.more), R.drawable.icon_more_tab, R.drawable.tab_indic)),
                MoreFragment.class, args);

        mTabHost.setOnTabChangedListener(this);

        // The refresh button shows only for a registered user on tab 0.
        if (UserHelper.isRegistered(ApplicationClass.getContext()) && mTabHost.getCurrentTab() == 0) {
            refresh_btn.setVisibility(View.VISIBLE);
        } else {
            refresh_btn.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the tab layout against the tab widget without attaching it, then sets background,
     * icon, title and the text color state list.
     */
    public View getIndicatorView(String title, int icon, int drawable) {
        View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.tab_indicator, mTabHost.getTabWidget(),
                false);
        view.setBackgroundResource(drawable);
        ((ImageView) view.findViewById(R.id.icon)).setImageResource(icon);

        TextView textView = ((TextView) view.findViewById(R.id.text_tab1));
        textView.setText(title);
        textView.setTextColor(getResources().getColorStateList(R.color.tab_textcolor));
        return view;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // State is not saved.
    }

    /**
     * Syncs the refresh button and closes the search bar through a simulated close click, which
     * also clears the text. On tab 0 an unregistered user is sent to AgentRegister and the method
     * returns early. Other tabs hide the search icon.
     */
    @Override
    public void onTabChanged(String tabId) {
        if (UserHelper.isRegistered(ApplicationClass.getContext()) && mTabHost.getCurrentTab() == 0) {
            refresh_btn.setVisibility(View.VISIBLE);
        } else {
            refresh_btn.setVisibility(View.GONE);
        }

        mSearchCloseIcon.performClick();

        if (mTabHost.getCurrentTab() == 0) {
            mSearchIcon.setVisibility(View.VISIBLE);
            if (!UserHelper.isRegistered(ApplicationClass.getContext())) {
                orderNewFragment = null;
                startActivity(new Intent(this, AgentRegister.class));
                mTabHost.setCurrentTab(0);
                return;
            }

        } else {
            mSearchIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Intercom push handling runs at once; Rate.onResume and ApplicationClass.activityResumed are
     * posted to run after the current message, with exceptions swallowed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Intercom.client().handlePushMessage();
        Handler myHandler = new Handler();
        final Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    Rate.onResume();
                    ApplicationClass.activityResumed();
                } catch (Exception e) {

                }
            }
        };

        myHandler.post(myRunnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Rate.onDestroy runs only when Rate's stored context is this instance.
            if (Rate.context == this) Rate.onDestroy();
        } catch (Exception e) {

        }
    }

    /**
     * The back button pops the fragment back stack immediately and hides itself; the notification
     * layout opens NotificationActivity.
     */
    @Override
    public void onClick(View v) {
        if (v == backButton) {
            getSupportFragmentManager().popBackStackImmediate();
            backButton.setVisibility(View.GONE);
        } else if (v == notifiationLayout) {
            startActivity(new Intent(this, NotificationActivity.class));
        }
    }

    /**
     * Hides the back button and unregisters this listener, so later back-stack changes no longer
     * reach it.
     */
    @Override
    public void onBackStackChanged() {
        backButton.setVisibility(View.GONE);

        getSupportFragmentManager().removeOnBackStackChangedListener(this);
    }

    /**
     * The count passed in is not used.
     */
    @Override
    public void updateUnreadCount(String notificationCount) {


    }

}
