/*
 * Handles agent sign-in. The entered email or phone and the password are checked locally, then
 * sent with ServerManager.loginAgent. A response whose parsed success code is 0 stores the
 * provider, token, user id, country and several preference flags, and sends or requests a push
 * token. It then opens profile editing or the main screen, depending on whether a company name was
 * submitted. A flag image shows the stored country, and tapping it opens
 * AgentCountrySelectionActivity for a result that updates the image.
 */
package com.eltavik.syaanhagent.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.analytics.AnalyticsDataHandle;
import com.eltavik.syaanhagent.analytics.WebEngageEvent;
import com.eltavik.syaanhagent.pushnotification.PushNotificationManager;
import com.eltavik.syaanhagent.ui.ApplicationClass;
import com.eltavik.syaanhagent.ui.BaseActivity;
import com.eltavik.syaanhagent.ui.fragment.MoreFragment;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.dravemex.syannahlibrary.model.LoginResponse;
import com.dravemex.syannahlibrary.model.ResponseCountries;
import com.dravemex.syannahlibrary.model.ServiceProvider;
import com.dravemex.syannahlibrary.shared.AppUtility;
import com.dravemex.syannahlibrary.shared.ResponseParser;
import com.dravemex.syannahlibrary.shared.ServerManager;
import com.dravemex.syannahlibrary.shared.SharedPreferencesHelper;
import com.dravemex.syannahlibrary.shared.UserHelper;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class AgentLoginActivity extends BaseActivity implements View.OnClickListener {

    private ResponseCountries responseCountries;
    private EditText emailEditText;
    private EditText passwordEditText;
    private ProgressBar pleaseWaitDialog;
    private ImageView mCountryCode;
    private LinearLayout mCountryCodeSelect;
    private TextView txtTitle;
    private Button btn_back;
    private ImageView mCountryDropdownArrow;
    private TextView registerNow, mLoginButton, mTvforgotPassword;
    private RelativeLayout downloadClientApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_login);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(mToolbar);
        mCountryCode = (ImageView) findViewById(R.id.number_code_img);
        mCountryCodeSelect = (LinearLayout) findViewById(R.id.number_code_layout);
        mCountryDropdownArrow = (ImageView) findViewById(R.id.iv_country_dropdown_arrow);
        // Initial value from AppUtility.setCountryDefault; it is replaced when the country picker
        // returns a result.
        responseCountries = AppUtility.setCountryDefault(this);
        // Country picker is only offered when there is more than one country
        if (SharedPreferencesHelper.getInstance(this).getCountriesData().size() > 1) {
            mCountryCodeSelect.setOnClickListener(this);
            mCountryCodeSelect.setVisibility(View.VISIBLE);
        } else {
            mCountryCodeSelect.setVisibility(View.GONE);
        }
        // The flag first shows the country stored in SharedPreferencesHelper, not the value
        // assigned to responseCountries above.
        ResponseCountries userLocale = SharedPreferencesHelper.getInstance(this).getSelectedCountry();
        setSelectedCountryCode(userLocale);
        btn_back = (Button) findViewById(R.id.back_btn);
        btn_back.setVisibility(View.GONE);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtTitle.setText(R.string.agent_login);
        emailEditText = (EditText) findViewById(R.id.email_edit);
        passwordEditText = (EditText) findViewById(R.id.password_edit);
        downloadClientApp = (RelativeLayout) findViewById(R.id.download_app_btn);
        mLoginButton = (TextView) findViewById(R.id.action_bottom_button);
        mLoginButton.setOnClickListener(this);

        registerNow = (TextView) findViewById(R.id.register_now_msg);
        mTvforgotPassword = (TextView) findViewById(R.id.forgot_password_msg);
        registerNow.setOnClickListener(this);
        mTvforgotPassword.setOnClickListener(this);
        registerNow.setPaintFlags(registerNow.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Both links get underlined text; the forgot-password link takes its base flags from
        // registerNow's paint.
        mTvforgotPassword.setPaintFlags(registerNow.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        pleaseWaitDialog = (ProgressBar) findViewById(R.id.please_wait_dialog);

    }

    @Override
    public void onClick(View view) {
        // One listener serves several views, and the branch is chosen by comparing the clicked
        // view's identity with each field.
        if (view == registerNow) {
            Intent intent = new Intent(this, AgentRegister.class);
            this.startActivity(intent);
        } else if (view == mLoginButton) {
            String username = emailEditText.getText().toString().trim();
            String password = passwordEditText.getText().toString();

            // Checks run in order and only the first failure is marked. A digits-only entry such
            // as "0501234567" counts as a phone number and skips the email check, while "abc"
            // fails as an invalid email. The password is not trimmed, so a password of spaces
            // passes the empty check.
            if (TextUtils.isEmpty(username)) {
                String errorText = getString(R.string.error_email_or_phone);
                emailEditText.setError(errorText);

            } else if (!TextUtils.isDigitsOnly(username) && !AppUtility.isValidEmail(username)) {
                String errorText = getString(R.string.txt_email_not_valid);
                emailEditText.setError(errorText);
            } else {
                if (TextUtils.isEmpty(password)) {
                    String errorText = getString(R.string.error_password);
                    passwordEditText.setError(errorText);
                } else {
                    AppUtility.hideKeyBoardIfItOpened(AgentLoginActivity.this);
                    mLoginButton(username, password);
                }
            }
        } else if (view == mTvforgotPassword) {
            startActivity(new Intent(this, ResetPasswordActivity.class));
        } else if (view == mCountryCodeSelect) {
            Intent intent = new Intent(AgentLoginActivity.this, AgentCountrySelectionActivity.class);
            // The request code is matched in onActivityResult.
            startActivityForResult(intent, MoreFragment.REQUEST_CODE_COUNTRY_UPDATE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, so the flag keeps its previous image.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case MoreFragment.REQUEST_CODE_COUNTRY_UPDATE:
                    // Reads the ResponseCountries object that the selection screen puts under
                    // "country" when it returns RESULT_OK.
                    responseCountries = (ResponseCountries) data.getSerializableExtra("country");
                    setSelectedCountryCode(responseCountries);
                    break;
                default:
                    break;
            }
        }
    }

    private void setSelectedCountryCode(ResponseCountries responseCountries) {
        // Glide loads the country's image from getImg asynchronously into the flag view.
        Glide.with(this).load(responseCountries.getImg()).into(mCountryCode);
    }

    private void mLoginButton(String email, String password) {
        ServerManager.loginAgent(R.string.internet_connection_error_text, this, email, password, new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
                // The spinner is shown when the request starts, and each failure or handled
                // success path below hides it again.
                super.onStart();
                pleaseWaitDialog.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                System.out.println("jsonresponsereg:" + errorResponse);
                pleaseWaitDialog.setVisibility(View.GONE);

            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                pleaseWaitDialog.setVisibility(View.GONE);
                System.out.println("jsonresponseregErrr:" + throwable + "|"
                        + responseString);

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                System.out.println("jsonresponsereglog:" + response);

                LoginResponse loginResponse = ResponseParser.parseLoginResponse(response.toString());
                // Code 0 stores the session and code 1 shows the server's message in a toast. Any
                // other value matches no case, so nothing further happens and the spinner stays
                // visible.
                switch (loginResponse.getSuccess()) {
                    case 0:
                        try {
                            JSONObject dataObject = response.getJSONObject("data");
                            ServiceProvider sProvider = ResponseParser.getProviderFromResponse(dataObject);
                            // The token comes from the parsed login response, not the data object,
                            // and is attached before the provider is saved.
                            sProvider.setToken(loginResponse.getToken());
                            ServiceProvider.saveServiceProvider(AgentLoginActivity.this, sProvider);
                            ServiceProvider.setProviderSignIn(AgentLoginActivity.this, true);
                            UserHelper.setToken(loginResponse.getToken(), ApplicationClass.getContext());
                            UserHelper.setUserId("" + sProvider.getProviderId(), ApplicationClass.getContext());
                            // The provider's country id goes to UserHelper first and is then read
                            // back into SharedPreferencesHelper's selected country, the same
                            // two-step write the selection screen uses.
                            UserHelper.setCountry(AgentLoginActivity.this, "" + sProvider.getCountry_id());
                            SharedPreferencesHelper.getInstance(AgentLoginActivity.this).setSelectedCountry(UserHelper.getCountry(AgentLoginActivity.this));
                            UserHelper.setRegistered(true, ApplicationClass.getContext());
                            SharedPreferencesHelper.getInstance(AgentLoginActivity.this).setBoolean("LOGIN_NOW", true);
                            SharedPreferencesHelper.getInstance(AgentLoginActivity.this).setBoolean("MAKE_OFFER_DIALOG", true);
                            WebEngageEvent.saveWebEngageData(AgentLoginActivity.this, true);

                            AnalyticsDataHandle.logEventUserLogin(AgentLoginActivity.this, String.valueOf(sProvider.getProviderId()), sProvider.getProviderNumber(), AnalyticsDataHandle.AnalyticsDataCompany.SYAANH_LOGIN);
                            AppUtility.updateNotificationCountServer(null, AgentLoginActivity.this);
                            String firebaseTokenCreatedAgent = SharedPreferencesHelper.getInstance(ApplicationClass.getContext()).
                                    getString("USER_FIREBASE_TOKEN_AGENT", "");
                            // No stored push token yet: register for one, otherwise send the stored one
                            if (firebaseTokenCreatedAgent != null && firebaseTokenCreatedAgent.isEmpty()) {
                                new PushNotificationManager(AgentLoginActivity.this).registerPushNotification();
                            } else {
                                ServerManager.sendDeviceTokenRequest(AgentLoginActivity.this, firebaseTokenCreatedAgent, "agent", addDeviceTokenHandler);
                            }
                            // Runs last in the try block, so an exception in any earlier step
                            // keeps the agent on this screen.
                            closeActivity();

                        } catch (Exception e) {
                            e.printStackTrace();
                            // On any exception while storing, the sign-in and registered flags are
                            // set back to false and the spinner is hidden.
                            ServiceProvider.setProviderSignIn(AgentLoginActivity.this, false);
                            UserHelper.setRegistered(false, ApplicationClass.getContext());
                            pleaseWaitDialog.setVisibility(View.GONE);
                        }
                        break;

                    case 1:
                        pleaseWaitDialog.setVisibility(View.GONE);
                        Toast.makeText(AgentLoginActivity.this,
                                loginResponse.getMessage(), Toast.LENGTH_SHORT)
                                .show();
                        break;
                }
            }
        });
    }

    /**
     * Opens the URL from the txt_client_url string with ACTION_VIEW. Any exception, for example no
     * app able to open it, is swallowed.
     */
    public void downloadClientApp(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.txt_client_url)));
            startActivity(intent);
        } catch (Exception e) {

        }
    }

    private void closeActivity() {
        pleaseWaitDialog.setVisibility(View.GONE);
        doLoginFinal();
    }

    private void doLoginFinal() {
        // Reads back the provider that was saved during login.
        ServiceProvider sProvider = ServiceProvider.getCurrentServiceProvider(this);

        // A company-name flag of 0 sends the agent to EditProfileProvider with openFromLoginScreen
        // set. Otherwise the user is registered via AppUtility under "syaanh_company_" plus the
        // provider id (id 42 gives "syaanh_company_42") before MainActivity opens. Both branches
        // finish this screen so it is not kept behind.
        if (sProvider.getCompanyNameSubmitted() == 0) {
            Intent intent = new Intent(this, EditProfileProvider.class);
            intent.putExtra("openFromLoginScreen", true);
            startActivity(intent);
            finish();
        } else {
            AppUtility.registerIntercommUser("syaanh_company_" + sProvider.getProviderId(),
                    AppUtility.getUserAttributesInterComm(this, sProvider.getProviderNumber(), sProvider.getEmail(), sProvider.getProviderName()));
            AppUtility.registerPushTokenToInterComm(AgentLoginActivity.this, this.getApplication());
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }

    }

    /**
     * The token upload's outcome is passed to the superclass only; no handling here depends on it.
     */
    JsonHttpResponseHandler addDeviceTokenHandler = new JsonHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
            super.onSuccess(statusCode, headers, jsonObject);

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            super.onFailure(statusCode, headers, responseString, throwable);

        }
    };

    /**
     * No unread count is shown on this screen.
     */
    @Override
    public void updateUnreadCount(String notificationCount) {

    }

}
