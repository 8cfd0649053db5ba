/*
 * Checks sign-in end to end through the signIn helper and the login screen's own checks. A good
 * sign-in must store the session (registered flag, bearer token, user id, country), load the
 * current ServiceProvider, and send the device's stored push token with the agent user type and
 * id. An account with an incomplete profile is sent to EditProfileProvider first. Bad input is
 * tried in order, from an empty form to a wrong password.
 */
package com.eltavik.syaanhagent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.dravemex.syannahlibrary.model.ServiceProvider;
import com.dravemex.syannahlibrary.shared.SharedPreferencesHelper;
import com.dravemex.syannahlibrary.shared.UserHelper;
import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendStandIn;

/** Sign-in: the session is stored, the device token sent, and the agent routed by profile state. */
public class AgentLoginActivityTest extends AppTest {

    @Test
    public void signInStoresTheSessionAndOpensMain() {
        // A device that had a push token from an earlier session keeps it.
        SharedPreferencesHelper.getInstance(app()).setString("USER_FIREBASE_TOKEN_AGENT", "fcm-device-1");

        // signIn hands back the intent that the login started, so the next screen is checked by
        // its class name.
        Intent next = signIn("agent@standin.example", "Passw0rd!");

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(UserHelper.isRegistered(app()));
        assertTrue(UserHelper.getToken(app()).startsWith("Bearer "));
        assertEquals("1", UserHelper.getUserId(app()));
        assertEquals("1", UserHelper.getCountry(app()));
        ServiceProvider provider = ServiceProvider.getCurrentServiceProvider(app());
        assertEquals("Doha Fix Services", provider.getProviderName());
        // The token reaches the deviceTokens records only after sign-in, so the test waits for it
        // before reading its fields.
        waitFor("the device token at the server",
                () -> BackendStandIn.find("deviceTokens", "token", "fcm-device-1") != null);
        assertEquals("agent", BackendStandIn.find("deviceTokens", "token", "fcm-device-1").get("user_type").getAsString());
        assertEquals("1", BackendStandIn.find("deviceTokens", "token", "fcm-device-1").get("_agentId").getAsString());
    }

    @Test
    public void anIncompleteProfileIsCompletedFirst() {
        // A phone number instead of an e-mail signs in the second account, whose profile is
        // incomplete.
        Intent next = signIn("55999888", "Passw0rd!");

        assertEquals(EditProfileProvider.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("openFromLoginScreen", false));
        assertEquals("2", UserHelper.getUserId(app()));
    }

    @Test
    public void wrongInputIsRefused() {
        AgentLoginActivity login = launch(AgentLoginActivity.class);
        EditText email = login.findViewById(R.id.email_edit);
        EditText password = login.findViewById(R.id.password_edit);

        // Each click fixes only the error just checked: first an empty field, then an address with
        // no dot after the @ part, then the missing password.
        login.findViewById(R.id.action_bottom_button).performClick();
        assertEquals(login.getString(R.string.error_email_or_phone), email.getError().toString());

        email.setText("agent@standin");
        login.findViewById(R.id.action_bottom_button).performClick();
        assertEquals(login.getString(R.string.txt_email_not_valid), email.getError().toString());

        email.setText("agent@standin.example");
        login.findViewById(R.id.action_bottom_button).performClick();
        assertEquals(login.getString(R.string.error_password), password.getError().toString());

        password.setText("wrong");
        login.findViewById(R.id.action_bottom_button).performClick();
        // A wrong password passes the local checks and is turned down by the server with a toast;
        // no screen may start, and the session stays unregistered.
        waitFor("the server's answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals("The e-mail/mobile number or the password is wrong.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(UserHelper.isRegistered(app()));
    }
}
