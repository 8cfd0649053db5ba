package com.eltavik.syaanhagent.ui.activity;

import static com.eltavik.syaanhagent.ui.fragment.MoreFragmentTest.openMore;
import static com.eltavik.syaanhagent.ui.fragment.MoreFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;

import org.junit.Test;

/** Privacy policy, opened from the More tab: loads the page in the app's language, dials its phone links, goes back. */
public class PrivacyPolicyActivityTest extends AppTest {

    @Test
    public void loadsThePolicyPageAndGoesBack() {
        Intent open = tap(openMore(), R.id.privacy_policy_txt);
        assertEquals(PrivacyPolicyActivity.class.getName(), open.getComponent().getClassName());
        PrivacyPolicyActivity policy = launch(PrivacyPolicyActivity.class, open);
        WebView page = policy.findViewById(R.id.webView);
        assertEquals("https://service-portal.example/en/privacy-policy-web", shadowOf(page).getLastLoadedUrl());
        assertEquals(View.VISIBLE, policy.findViewById(R.id.progressBar).getVisibility());

        // What the WebView reports as the page loads and a link on it is tapped.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertEquals(View.GONE, policy.findViewById(R.id.progressBar).getVisibility());
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "tel:+97444000000"));
        Intent dial = nextScreen(policy);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());

        policy.findViewById(R.id.back_btn).performClick();
        assertTrue(policy.isFinishing());
    }
}
