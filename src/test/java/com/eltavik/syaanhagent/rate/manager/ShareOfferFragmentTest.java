/*
 * Drives the More tab's share button and checks the send intent it ends in. The test signs in,
 * opens the More tab, taps share, grants the storage permission request, then finds the popup with
 * popup and taps its more button through shareThroughMore, which unwraps the chooser into the
 * inner send intent. The first pass checks the text, the subject, the provider authority and that
 * the shared file decodes as an image. A second tap, with the permission already held, must open
 * the popup again and share the same text.
 */
package com.eltavik.syaanhagent.rate.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.ui.activity.MainActivity;
import com.eltavik.syaanhagent.ui.activity.MainActivityTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;


/** Share the app from the More tab: the share popup, then the share intent with the text and the image. */
public class ShareOfferFragmentTest extends AppTest {

    private static ShareOfferFragment popup(FragmentManager fragments) {
        // Idling the main looper first lets a pending fragment transaction commit; otherwise a
        // popup that was just shown would not yet be among getFragments and the lookup would fail.
        ShadowLooper.idleMainLooper();
        for (Fragment f : fragments.getFragments()) {
            if (f instanceof ShareOfferFragment) return (ShareOfferFragment) f;
        }
        // The error lists the fragments that were present. After the permission grant the test
        // passes the activity's manager, but on the second tap it passes the More fragment's child
        // manager.
        throw new AssertionError("no share popup in " + fragments.getFragments());
    }

    /** Taps "more" in the popup; returns what is shared. */
    private static Intent shareThroughMore(MainActivity home, ShareOfferFragment popup) {
        View view = popup.getView();
        assertTrue(texts(view).contains(home.getString(R.string.share_syaanh_company_text)));
        view.findViewById(R.id.ic_share_more).performClick();
        // The click must start the chooser at once, so the started activity is read without
        // idling; getNextStartedActivity also takes it off the shadow's queue.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Idling lets the dismissal run, after which the popup must no longer be added.
        ShadowLooper.idleMainLooper();
        assertTrue(!popup.isAdded());
        // The chooser carries the real share intent in EXTRA_INTENT, and that inner intent is what
        // the callers check.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void sharesTheAppWithItsTextAndImage() throws Exception {
        MainActivity home = MainActivityTest.closeNotices(launch(MainActivity.class, signIn("agent@standin.example", "Passw0rd!")));
        home.mTabHost.setCurrentTab(1);
        waitFor("the More tab", () -> home.getSupportFragmentManager().findFragmentByTag("more") != null
                && home.getSupportFragmentManager().findFragmentByTag("more").getView() != null);
        Fragment more = home.getSupportFragmentManager().findFragmentByTag("more");

        // first time: the app asks for the storage permission, and the popup follows the grant
        more.getView().findViewById(R.id.share).performClick();
        // Whatever permissions the app asked for are granted back, and the result is then
        // delivered by hand, because Robolectric does not call onRequestPermissionsResult itself.
        String[] asked = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        shadowOf(home.getApplication()).grantPermissions(asked);
        home.onRequestPermissionsResult(shadowOf(home).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent shared = shareThroughMore(home, popup(home.getSupportFragmentManager()));

        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("image/*", shared.getType());
        assertEquals(home.getString(R.string.share_syaanh_company_text), shared.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(home.getString(R.string.app_name), shared.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri image = shared.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(home.getPackageName() + ".provider", image.getAuthority());
        // The URI's last path segment is used as the file name under the app's external Pictures
        // directory. inJustDecodeBounds reads only the header, so a positive outWidth shows the
        // file decodes as an image without loading its pixels.
        File file = new File(home.getExternalFilesDir(Environment.DIRECTORY_PICTURES), image.getLastPathSegment());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        assertTrue(file + " is an image", bounds.outWidth > 0);

        // with the permission held, the popup opens at once
        more.getView().findViewById(R.id.share).performClick();
        // The second pass looks up the popup in the More fragment's child manager and compares
        // only the shared text with the first pass.
        assertEquals(shared.getStringExtra(Intent.EXTRA_TEXT),
                shareThroughMore(home, popup(more.getChildFragmentManager())).getStringExtra(Intent.EXTRA_TEXT));
    }
}
