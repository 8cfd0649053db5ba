/*
 * Runs a card payment inside a WebView and reports the outcome to the calling activity as result
 * code 52 or 53. The payment page is loaded in one of two ways. A debit-card launch builds the
 * page URL locally. Any other launch first asks the server for a payment URL. The WebViewClient
 * watches each page that starts loading for a response-code or status query parameter, converts it
 * into a result and finishes. A second WebView shows a terms page over the payment page. A
 * no-internet dialog, driven by the connectivity listener, can also end the flow with result 52.
 */
package com.eltavik.syaanhagent.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.eltavik.syaanhagent.ConnectivityReceiver;
import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.rate.manager.Rate;
import com.eltavik.syaanhagent.ui.ApplicationClass;
import com.eltavik.syaanhagent.ui.BaseActivity;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.dravemex.syannahlibrary.model.Response;
import com.dravemex.syannahlibrary.shared.AppRestClient;
import com.dravemex.syannahlibrary.shared.ResponseParser;
import com.dravemex.syannahlibrary.shared.ServerManager;
import com.dravemex.syannahlibrary.shared.UserHelper;

import cz.msebera.android.httpclient.Header;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class WebviewPaymentActivity extends BaseActivity implements View.OnClickListener, ConnectivityReceiver.ConnectivityReceiverListener {
    private Button back;
    private ProgressBar progressbar;
    private Dialog noInternetDialog;
    private WebView mWebview, mTermsWebview;
    private String amount = "";
    /**
     * Query parameter names are matched case-insensitively in the URL text. Their values are then
     * read back with the exact spelling stored here, because getQueryParameter is case-sensitive.
     */
    String responseCodeParam = "vpc_TxnResponseCode";
    String statusParam = "Response_Status";
    /**
     * Read from the ISDEBITCARD extra. Only 1 selects the locally built URL; -1 (absent) or any
     * other value goes through getPayUrl.
     */
    int isDebitCard = -1;
    /**
     * Links to exactly this address, compared ignoring case, open in mTermsWebview instead of
     * replacing the payment page.
     */
    String termsUrl = "https://pgtest3.qcb.gov.qa/QPayOnePC/TermsConditionsPage_en.jsp";

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_payment);
        mWebview = findViewById(R.id.webview);
        mTermsWebview = findViewById(R.id.termsWebview);
        progressbar = findViewById(R.id.progressbar);
        back = findViewById(R.id.back_btn);
        back.setOnClickListener(this);

        Intent intent = getIntent();
        amount = intent.getStringExtra("percentage");
        isDebitCard = intent.getIntExtra("ISDEBITCARD",-1);

        // Normalises the amount through BigDecimal so it never reaches the URL in exponent form.
        // For example, "1.0E7" becomes 1.0E7, which prints as "10000000", and "5" becomes "5.0".
        // An empty extra is sent as "0".
        if (!amount.equalsIgnoreCase("")) {
            BigDecimal bd = BigDecimal.valueOf(Double.valueOf(amount));
            amount = bd.toPlainString();
        } else {
            amount = "0";
        }
        mWebview.getSettings().setDomStorageEnabled(true);
        mWebview.getSettings().setJavaScriptEnabled(true);
        mTermsWebview.getSettings().setJavaScriptEnabled(true);
        // Page scripts can call HTMLOUT.processHTML(text), which only writes the text to the log.
        mWebview.addJavascriptInterface(new MyJavaScriptInterface(), "HTMLOUT");
        mWebview.setWebViewClient(new WebViewClient() {

            // Legacy error callback; both error paths end here and only log.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.d("onReceivedError", errorCode + " " + description + " " + failingUrl);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                // The newer error overload is flattened into the legacy signature so that one
                // handler logs both.
                onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The response-code check comes first and wins when a URL carries both parameters.
                Boolean containAnswer = url.toLowerCase().contains(responseCodeParam.toLowerCase());
                Boolean status = url.toLowerCase().contains(statusParam.toLowerCase());
                if (containAnswer) {
                    Uri uri = Uri.parse(url);
                    String responseCode = uri.getQueryParameter(responseCodeParam);
                    Intent returnIntent = new Intent();
                    // A response code of "0" gives result 53; any other value gives 52.
                    if (!responseCode.equalsIgnoreCase("0")) {
                        setResult(52, returnIntent);
                        finish();
                    }else {
                        setResult(53, returnIntent);
                        finish();
                    }
                }else if (status){
                    Uri uri = Uri.parse(url);
                    String responseStatus = uri.getQueryParameter(statusParam);
                    // For the status parameter, "0000" gives 53, "2996" finishes without setting a
                    // result, and every other value gives 52.
                    if (responseStatus.equalsIgnoreCase("0000")){
                        Intent returnIntent = new Intent();
                        setResult(53, returnIntent);
                        finish();
                    }else if (responseStatus.equalsIgnoreCase("2996")){
                        finish();
                    }else {
                        Intent returnIntent = new Intent();
                        setResult(52, returnIntent);
                        finish();
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {


                // Returning true stops the main WebView from navigating, so the payment page stays
                // loaded under the terms overlay.
                if (url.equalsIgnoreCase(termsUrl)){
                    mTermsWebview.setVisibility(View.VISIBLE);
                    mTermsWebview.loadUrl(url);
                    return true;
                }
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The framework's default for this overload delegates to the String overload
                // above, so the terms check also runs on newer API levels.
                return super.shouldOverrideUrlLoading(view, request);
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });


        if (isDebitCard==1){
            // Strips every "Bearer" occurrence from the stored token and trims it. For example,
            // "Bearer abc" becomes "abc", which is appended as the token query value after the
            // amount.
            String webUrl = AppRestClient.DEVELOPMENT_PAYMENT_URL +amount +"&"+"token="+(UserHelper.getToken(WebviewPaymentActivity.this).replaceAll("Bearer","")).trim();
            mWebview.loadUrl(webUrl);
        }else {
            getPayUrl();
        }


        mWebview.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                progressbar.setProgress(progress);
                if (progress == 100) {
                    progressbar.setVisibility(View.GONE);
                } else {
                    progressbar.setVisibility(View.VISIBLE);
                }
            }
        });

        // Both WebViews drive the same progress bar, which is hidden at 100 and shown at any other
        // value.
        mTermsWebview.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                progressbar.setProgress(progress);
                if (progress == 100) {
                    progressbar.setVisibility(View.GONE);
                } else {
                    progressbar.setVisibility(View.VISIBLE);
                }
            }
        });

        // Evaluates connectivity once at startup; later changes arrive through
        // onNetworkConnectionChanged after onResume registers this listener.
        checkConnection();
    }

    // Method to manually check connection status
    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showDialog(isConnected);
    }

    /**
     * When offline, the dialog is shown only if Rate.context is non-null and its activity is not
     * finishing. When back online, any open dialog is dismissed and the field cleared, so the next
     * outage builds a fresh one.
     */
    private void showDialog(boolean isConnected) {
        if (!isConnected) {
            if (Rate.context == null || ((Activity) Rate.context).isFinishing()) {

            } else {
                showNoInternetDialog(this);
            }
        } else if (noInternetDialog != null) {
            noInternetDialog.dismiss();
            noInternetDialog = null;
        }
    }

    public void showNoInternetDialog(Activity context) {

        // Prevents stacking a second dialog while one is already showing.
        if (noInternetDialog != null && noInternetDialog.isShowing()) {
            return;
        }
        final Dialog dialog = new Dialog(context, R.style.CustomDialogTheme);
        noInternetDialog = dialog;
        dialog.setContentView(R.layout.dialog_no_connection);
        // Not cancelable, so the OK button is the only way out, and it always ends the payment
        // with result 52.
        dialog.setCancelable(false);
        final TextView infoTxt = (TextView) dialog.findViewById(R.id.txtInfo);
        TextView closeTxt = (TextView) dialog.findViewById(R.id.txtOk);
        closeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent returnIntent = new Intent();
                setResult(52, returnIntent);
                finish();
            }
        });
        dialog.show();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // register connection status listener
        ApplicationClass.getInstance().setConnectivityListener(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog from outliving the activity's window.
        if (noInternetDialog != null) {
            noInternetDialog.dismiss();
            noInternetDialog = null;
        }
        super.onDestroy();
    }

    /**
     * Callback will be called when there is change
     * in network connection
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showDialog(isConnected);
    }

    /**
     * Requests the payment URL for the current amount. On failure the activity finishes without
     * setting a result. On success the branch depends on the parsed success flag.
     */
    private void getPayUrl() {
         ServerManager.getPayUrl(R.string.internet_connection_error_text, this, amount, new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                progressbar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                super.onFailure(statusCode, headers, responseString, error);

                System.out.println("fail RequestOrderCurrent:" + error);
                progressbar.setVisibility(View.GONE);
                finish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                System.out.println("success RequestOrderCurrent" + response);
                Response resp = ResponseParser.parseResponse(response);
                String payUrl = "";
                progressbar.setVisibility(View.GONE);
                switch (resp.getSuccess()) {
                    case 0:

                            try {
                                // If "url" is missing, payUrl stays empty and the empty string is
                                // loaded.
                                payUrl = response.getString("url");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        // A URL that already contains the response-code parameter is treated as a
                        // finished attempt and returns 52 without loading anything.
                        Boolean containAnswer = payUrl.toLowerCase().contains(responseCodeParam.toLowerCase());
                        if (containAnswer){
                            Intent returnIntent = new Intent();
                            setResult(52, returnIntent);
                            finish();
                        }else {
                            mWebview.loadUrl(payUrl);
                        }


                        break;

                    case 1:
                        // A success value of 1 only shows the server message and leaves the
                        // activity open with nothing loaded; any other value does nothing.
                        Toast.makeText(WebviewPaymentActivity.this, resp.getMessage(), Toast.LENGTH_LONG).show();
                        break;

                    default:

                        break;
                }
            }

        });

    }

    /**
     * Uses a different server call from getPayUrl and does not check a success flag before reading
     * the URL.
     */
    private void qPayUrl() {
        ServerManager.qPayUrl(R.string.internet_connection_error_text, this, amount, new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                progressbar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                super.onFailure(statusCode, headers, responseString, error);

                System.out.println("fail RequestOrderCurrent:" + error);
                progressbar.setVisibility(View.GONE);
                finish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                System.out.println("success RequestOrderCurrent" + response);
                String payUrl = "";

                try {
                    payUrl = response.getString("url");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // A PG_REDIRECT_URL nested under data.PayOneParams overrides the top-level "url".
                // If either lookup fails, the last value read is kept.
                try {
                    JSONObject object = response.getJSONObject("data").getJSONObject("PayOneParams");
                            payUrl = object.getString("PG_REDIRECT_URL");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Boolean containAnswer = payUrl.toLowerCase().contains(responseCodeParam.toLowerCase());
                if (containAnswer){
                    Intent returnIntent = new Intent();
                    setResult(52, returnIntent);
                    finish();
                }else {
                    mWebview.loadUrl(payUrl);
                }



            }

        });

    }

    @Override
    public void onBackPressed() {

        // Back first closes the terms overlay and only finishes when it is hidden. Finishing here
        // sets no result.
        if (mTermsWebview.getVisibility() == View.VISIBLE) {
            mTermsWebview.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Mirrors onBackPressed so the on-screen back button and the system back key behave the
        // same.
        if (v == back) {
            if (mTermsWebview.getVisibility() == View.VISIBLE) {
                mTermsWebview.setVisibility(View.GONE);
            } else {
                finish();
            }
        }
    }

    @Override
    public void updateUnreadCount(String count) {

    }

    /**
     * Target of the HTMLOUT bridge. WebView calls its annotated methods on a background thread,
     * not the UI thread.
     */
    class MyJavaScriptInterface {


        @JavascriptInterface
        public void processHTML(String html) {
            Log.d("processHTML", html);
        }

    }
}
