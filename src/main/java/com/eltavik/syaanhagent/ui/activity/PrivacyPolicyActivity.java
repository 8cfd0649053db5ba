/*
 * Shows a privacy policy page in a WebView, loading the "en" page when LocaleHelperClient reports
 * English and the other page otherwise. startWebView configures the WebView, shows a spinner until
 * a page finishes, and routes link taps. tel: links open the dialer, mailto: links go to an
 * external app, and everything else loads inside the same WebView. attachBaseContext gets the base
 * context from AppUtility before the activity starts.
 */
package com.eltavik.syaanhagent.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.eltavik.syaanhagent.R;
import com.dravemex.syannahlibrary.shared.AppUtility;
import com.dravemex.syannahlibrary.shared.LocaleHelperClient;

public class PrivacyPolicyActivity extends AppCompatActivity implements View.OnClickListener {

    private WebView webView;
    private Button back;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        Toolbar toolbar = (Toolbar) findViewById(R.id.actionBar);
        setSupportActionBar(toolbar);
        back = findViewById(R.id.back_btn);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);
        back.setOnClickListener(this);
        // Any language value other than "en" gets the second page.
        if (LocaleHelperClient.getLanguage(this).equals("en"))
            startWebView("https://service-portal.example/en/privacy-policy-web");
        else
            startWebView("https://service-portal.example/ar/privacy-policy-web");

    }

    private void startWebView(String url) {


        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.getSettings().setBuiltInZoomControls(false);

        // A wide viewport together with overview mode fits the page's width to the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);


        //Start loader
        progressBar.setVisibility(View.VISIBLE);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every branch returns true, so the WebView never navigates on its own; the last
                // branch loads the URL itself.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.contains("mailto:")) {
                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

                    return true;
                } else {
                    view.loadUrl(url);
                    return true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for each finished page. The spinner is shown once before the first load and
                // stays hidden after this.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Shows the error description as a short toast; the spinner is left as it was.
                Toast.makeText(PrivacyPolicyActivity.this, "Error:" + description, Toast.LENGTH_SHORT).show();
            }
        });


        webView.loadUrl(url);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Lets AppUtility supply the base context before the activity resolves its resources.
        super.attachBaseContext(AppUtility.getBaseContext(newBase));
    }

    @Override
    public void onClick(View v) {
        if (v == back) {
            finish();
        }
    }
}
