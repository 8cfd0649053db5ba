package com.eltavik.syaanhagent.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dravemex.syannahlibrary.model.ServiceProvider;
import com.dravemex.syannahlibrary.shared.SharedPreferencesHelper;
import com.dravemex.syannahlibrary.shared.UserHelper;
import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.ui.activity.AgentLoginActivity;
import com.eltavik.syaanhagent.ui.activity.MainActivity;
import com.eltavik.syaanhagent.ui.activity.MainActivityTest;
import com.eltavik.syaanhagent.ui.activity.SplashActivity;

import org.junit.Test;

import standin.backend.BackendStandIn;

/** Sign out from the More tab: the server forgets the session and the push token; the next start lands on login. */
public class SignOutTest extends AppTest {

    @Test
    public void signOutClearsTheSessionAndTheNextStartLandsOnLogin() {
        SharedPreferencesHelper prefs = SharedPreferencesHelper.getInstance(app());
        // The first start's language choice and tutorials are behind this agent.
        prefs.setBoolean("language_select_first_agent", false);
        prefs.setBoolean("SHOW_TUTORIALS_AGENT", false);
        prefs.setString("USER_FIREBASE_TOKEN_AGENT", "fcm-device-1");
        MainActivity main = MainActivityTest.closeNotices(launch(MainActivity.class, signIn("agent@standin.example", "Passw0rd!")));
        String token = UserHelper.getToken(app()).replace("Bearer ", "");
        waitFor("the push token at the server", () -> BackendStandIn.find("deviceTokens", "token", "fcm-device-1") != null);

        // Robolectric's TabHost keeps no tab views to tap: select the More tab as the tap does.
        main.mTabHost.setCurrentTab(1);
        waitFor("the More tab", () -> main.findViewById(R.id.sign_out) != null);
        // The tab has its profile from the server before the agent taps: a late answer would store it again.
        waitForAnswers();
        main.findViewById(R.id.sign_out).performClick();

        Intent next = nextScreen(main);
        assertEquals(AgentLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(UserHelper.isRegistered(app()));
        assertEquals("", UserHelper.getToken(app()));
        assertEquals("", UserHelper.getUserId(app()));
        assertEquals(0, ServiceProvider.getCurrentServiceProvider(app()).getProviderId());
        assertFalse(BackendStandIn.state().getAsJsonObject("tokens").has(token));
        assertNull(BackendStandIn.find("deviceTokens", "token", "fcm-device-1"));

        Intent start = nextScreen(launch(SplashActivity.class));
        assertEquals(AgentLoginActivity.class.getName(), start.getComponent().getClassName());
        // The More tab's last request is answered here, not in the next test.
        waitForAnswers();
    }
}
