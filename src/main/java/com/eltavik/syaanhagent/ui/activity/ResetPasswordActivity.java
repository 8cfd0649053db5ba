/*
 * Shows an email form that asks the server to reset an agent's password. The send button stays
 * disabled until the trimmed text passes AppUtility.isValidEmail, and the text watcher set up in
 * onCreate re-checks this on every edit. A click on send re-reads the field, shows the footer and
 * passes the email to ServerManager.resetPasswordForAgentRequest. The response handler toggles the
 * progress bar and reacts to the parsed success code: 0 shows the server message and closes the
 * screen, while 1 only shows the message.
 */
package com.eltavik.syaanhagent.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.ui.BaseActivity;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.dravemex.syannahlibrary.model.LoginResponse;
import com.dravemex.syannahlibrary.shared.AppUtility;
import com.dravemex.syannahlibrary.shared.ResponseParser;
import com.dravemex.syannahlibrary.shared.ServerManager;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class ResetPasswordActivity extends BaseActivity implements
        View.OnClickListener {

    private Button backButton;
    private Button send;
    private EditText emailEdit;
    private TextView reportFooter;
    private ProgressBar pleaseWaitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reset_password);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        backButton = (Button) findViewById(R.id.back_btn);
        backButton.setOnClickListener(this);
        send = (Button) findViewById(R.id.send_btn);
        emailEdit = (EditText) findViewById(R.id.report_message);
        reportFooter = (TextView) findViewById(R.id.report_footer);
        // The footer stays hidden until a reset request has actually been sent.
        reportFooter.setVisibility(View.GONE);
        send.setOnClickListener(this);
        // The button starts disabled because onTextChanged only runs after the first edit, so an
        // untouched field would otherwise be sendable.
        send.setEnabled(false);
        pleaseWaitDialog = (ProgressBar) findViewById(R.id.please_wait_dialog);
        emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Trimming here matches the trim in onClick, so surrounding spaces never block a
                // valid address.
                String email = s.toString().trim();
                if (AppUtility.isValidEmail(email)) {
                    send.setEnabled(true);
                } else {
                    send.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void updateUnreadCount(String count) {

    }

    @Override
    public void onClick(View v) {
        if (v == send) {
            String email = emailEdit.getText().toString().trim();
            // Only emptiness is checked here; the format check lives in the watcher, which keeps
            // the button disabled for invalid text.
            if (TextUtils.isEmpty(email)) {

                emailEdit.setError(getString(R.string.error_email));
            } else {
                reportFooter.setVisibility(View.VISIBLE);
                // The string resource is the message ServerManager uses for connectivity errors;
                // the email is sent already trimmed.
                ServerManager.resetPasswordForAgentRequest(R.string.internet_connection_error_text, ResetPasswordActivity.this, email, new JsonHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        pleaseWaitDialog.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        System.out.println("jsonresponsereglog:" + response);
                        pleaseWaitDialog.setVisibility(View.GONE);

                        // The JSON is turned back into text and parsed as a LoginResponse, whose
                        // success field carries the outcome code.
                        LoginResponse loginResponse = ResponseParser.parseLoginResponse(response.toString());
                        int status = loginResponse.getSuccess();
                        // Codes other than 0 and 1 fall through with only the progress bar hidden.
                        switch (status) {
                            case 1: {
                                //show error message
                                Toast.makeText(ResetPasswordActivity.this, loginResponse.getMessage(), Toast.LENGTH_SHORT).show();

                            }
                            break;
                            case 0: {
                                Toast.makeText(ResetPasswordActivity.this, loginResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                // Closing only on code 0 leaves the form open after an error so
                                // the user can correct the address and retry.
                                ResetPasswordActivity.this.finish();
                            }
                            break;

                        }
                    }

                    // This overload receives a JSON error body; like the string overload below, it
                    // only hides the progress bar and logs, and shows the user nothing.
                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        System.out.println("jsonresponsereg:" + errorResponse);
                        pleaseWaitDialog.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String string, Throwable throwable) {
                        super.onFailure(statusCode, headers, string, throwable);
                        pleaseWaitDialog.setVisibility(View.GONE);
                        System.out.println("jsonresponseregErrr:" + throwable + "|" + string);
                    }
                });
            }
        } else if (v == backButton) {
            // The back button simply closes the screen with no request made.
            finish();
        }
    }
}
