/*
 * Lets the user write a report about one order and send it. The service id comes from the
 * launching intent's SERVICE_ID extra. The send button checks the text and passes it to
 * ServerManager.sendReport, whose handler shows a progress bar during the request and closes the
 * screen when the reply's success value is 0.
 */
package com.eltavik.syaanhagent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.ui.BaseActivity;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.dravemex.syannahlibrary.model.Response;
import com.dravemex.syannahlibrary.shared.AppUtility;
import com.dravemex.syannahlibrary.shared.ResponseParser;
import com.dravemex.syannahlibrary.shared.ServerManager;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class ReportOrderActivity extends BaseActivity implements View.OnClickListener {
    private Button back;
    private EditText reportEditText;
    private ProgressBar pleaseWaitDialog;
    private Button sendBtn;
    private TextView position_txt;
    private String serviceId;



    /**
     * Empty, so unread-count updates change nothing here.
     */
    @Override
    public void updateUnreadCount(String unreadCount) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_order);

        Intent intent = getIntent();
        // Read once here; if the extra is absent, serviceId is null.
        serviceId = intent.getStringExtra("SERVICE_ID");
        reportEditText = findViewById(R.id.report_message);
        pleaseWaitDialog = findViewById(R.id.order_new_pb);
        back = findViewById(R.id.back);
        position_txt = findViewById(R.id.position_txt);
        position_txt.setText(getString(R.string.lbl_reports));
        back.setOnClickListener(this);
        sendBtn = findViewById(R.id.send_btn);
        sendBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == sendBtn) {
            String report = reportEditText.getText().toString();
            // Only an empty string is rejected; isEmpty does not trim, so text made only of spaces
            // is sent.
            if (report.isEmpty()) {
                AppUtility.displayErrorMessage(this, getString(R.string.report_blank));
            } else {
                sendReport(report);
            }
        } else if (v == back) {
            // Hides the keyboard, then closes without sending anything.
            AppUtility.hideKeyBoardIfItOpened(this);
            finish();
        }
    }

    private void sendReport(String report) {
        ServerManager.sendReport(R.string.internet_connection_error_text, this, serviceId, report, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                pleaseWaitDialog.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                System.out.println("jsonresponseOrder::" + response);
                // The progress bar is hidden before branching, so it is gone for every success
                // value, including unknown ones.
                Response mResponse = ResponseParser.parseResponse(response);
                pleaseWaitDialog.setVisibility(View.GONE);
                switch (mResponse.getSuccess()) {
                    // A success value of 0 shows the server's message and closes the screen.
                    case 0:
                        Toast.makeText(ReportOrderActivity.this, mResponse.getMessage(), Toast.LENGTH_LONG).show();
                        AppUtility.hideKeyBoardIfItOpened(ReportOrderActivity.this);
                        finish();
                        break;
                    case 1:
                        // A success value of 1 shows the status message plus the parsed error
                        // details, and the screen stays open with the text still in place.
                        String errorMessage = ResponseParser.parseErrorDetailsMessage(response);
                        Toast.makeText(ReportOrderActivity.this, mResponse.getMessage() + " " + errorMessage, Toast.LENGTH_LONG).show();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                System.out.println("jsonresponseOrder:" + throwable);
                pleaseWaitDialog.setVisibility(View.GONE);
            }
        });
    }
}
