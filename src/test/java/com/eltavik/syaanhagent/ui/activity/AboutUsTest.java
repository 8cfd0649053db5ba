/*
 * Opens About us from the More tab through the shared tap helper and walks its contact actions in
 * order. A call tap shows a dialog whose OK leads to the call permission request. Once that is
 * granted and answered with AboutUs's own request code, the next started screen must be an
 * ACTION_CALL to the phone string. The mail tap yields a chooser whose inner intent has a mailto
 * for the support address, and back finishes the screen.
 */
package com.eltavik.syaanhagent.ui.activity;

import static com.eltavik.syaanhagent.ui.fragment.MoreFragmentTest.openMore;
import static com.eltavik.syaanhagent.ui.fragment.MoreFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** About us, opened from the More tab: calls support once the call permission is given, mails it, goes back. */
public class AboutUsTest extends AppTest {

    @Test
    public void callsAndMailsSupportAndGoesBack() {
        Intent open = tap(openMore(), R.id.about_qatar_txt);
        assertEquals(AboutUs.class.getName(), open.getComponent().getClassName());
        AboutUs about = launch(AboutUs.class, open);
        assertTrue(texts(about).contains("About Us"));

        about.findViewById(R.id.call_us_text).performClick();
        // The OK button is looked up on the latest dialog, so the call tap has to show a dialog
        // before this line can succeed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        String[] asked = shadowOf(about).getLastRequestedPermission().requestedPermissions;
        shadowOf(about.getApplication()).grantPermissions(asked);
        about.onRequestPermissionsResult(AboutUs.MY_PERMISSIONS_REQUEST_CALL_PERMISSION, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent call = nextScreen(about);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + about.getString(R.string.txt_about_us_phone), call.getDataString());

        about.findViewById(R.id.email_us_text).performClick();
        Intent mail = nextScreen(about).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:" + about.getString(R.string.txt_support_email), mail.getDataString());

        about.findViewById(R.id.back).performClick();
        assertTrue(about.isFinishing());
    }
}
