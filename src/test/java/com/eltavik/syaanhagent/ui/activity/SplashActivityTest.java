/*
 * Tests SplashActivity's routing after its wait. A first run goes to LanguageChangeScreen, a
 * signed-in agent with a complete profile goes to MainActivity, and an incomplete profile is
 * fetched again before EditProfileProvider opens. returningAgent signs in and clears the language
 * and tutorial flags. Back during the wait, recreation during the wait and a failed refetch while
 * offline check that the splash starts nothing stray and nothing twice.
 */
package com.eltavik.syaanhagent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.dravemex.syannahlibrary.shared.SharedPreferencesHelper;
import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The start: SplashActivity routes a new and a returning agent after its wait. */
public class SplashActivityTest extends AppTest {

    @Test
    public void firstRunOpensTheLanguageChoice() {
        SplashActivity splash = launch(SplashActivity.class);
        // With no stored flags the splash treats the start as a first run.
        Intent next = nextScreen(splash);
        assertEquals(LanguageChangeScreen.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backDuringTheWaitStopsTheRouting() {
        SplashActivity splash = launch(SplashActivity.class);
        splash.onBackPressed();
        // The main looper is advanced three seconds after back. No screen may have been started by
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void signedInAgentWithCompleteProfileOpensMain() {
        returningAgent("agent@standin.example");
        Intent next = nextScreen(launch(SplashActivity.class));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void incompleteProfileIsRefetchedThenOpensProfileEditing() {
        // This account's profile is incomplete, so the splash refetches it before choosing the
        // next screen.
        returningAgent("new.agent@standin.example");
        Intent next = nextScreen(launch(SplashActivity.class));
        assertEquals(EditProfileProvider.class.getName(), next.getComponent().getClassName());
        // Only the refetch marks the screen as opened after a login.
        assertTrue(next.getBooleanExtra("openFromLoginScreen", false));
    }

    @Test
    public void anIncompleteProfileThatCantBeRefetchedIsAskedForAgain() {
        returningAgent("new.agent@standin.example");
        ConnectivityManager network = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // Removing the active network makes the refetch fail: the connection-error toast shows and
        // no screen starts. The original NetworkInfo is kept for restoring.
        shadowOf(network).setActiveNetworkInfo(null);
        SplashActivity splash = launch(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(splash.getString(R.string.internet_connection_error_text), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Once the network is back, the same splash instance opens profile editing without being
        // launched again.
        shadowOf(network).setActiveNetworkInfo(online);
        assertEquals(EditProfileProvider.class.getName(), nextScreen(splash).getComponent().getClassName());
    }

    /** An agent who went through the language choice and tutorials and signed in. */
    private static void returningAgent(String email) {
        signIn(email, "Passw0rd!");
        SharedPreferencesHelper prefs = SharedPreferencesHelper.getInstance(app());
        // Both flags set to false skip the language choice and the tutorials that a first run
        // would show.
        prefs.setBoolean("language_select_first_agent", false);
        prefs.setBoolean("SHOW_TUTORIALS_AGENT", false);
    }

    @Test
    public void aSplashRecreatedDuringTheWaitOpensTheNextScreenOnce() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // recreate() replaces the instance during the wait. getNextStartedActivity consumes what
        // it returns, so the null second read shows exactly one start.
        splash.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LanguageChangeScreen.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
