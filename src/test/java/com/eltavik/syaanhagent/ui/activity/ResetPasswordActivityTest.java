/*
 * Tests the reset-password screen reached from the login screen. openFromLogin clicks the
 * forgot-password link, checks that the started intent targets ResetPasswordActivity and launches
 * that same intent, so every test also covers the navigation. One test sends a registered address
 * and expects a confirmation toast and a closing screen. The other checks that send stays disabled
 * for empty and malformed text, and that an unregistered address gets a refusal toast while the
 * screen stays open.
 */
package com.eltavik.syaanhagent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Reset the password from the login screen's "forgot password" link. */
public class ResetPasswordActivityTest extends AppTest {

    private ResetPasswordActivity openFromLogin() {
        AgentLoginActivity login = launch(AgentLoginActivity.class);
        login.findViewById(R.id.forgot_password_msg).performClick();
        Intent next = nextScreen(login);
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());
        return launch(ResetPasswordActivity.class, next);
    }

    @Test
    public void aKnownEmailGetsTheResetMailAndTheScreenCloses() {
        ResetPasswordActivity reset = openFromLogin();
        EditText email = reset.findViewById(R.id.report_message);
        // The surrounding spaces show that the send button's check accepts a padded address.
        email.setText("  agent@standin.example ");
        assertTrue(reset.findViewById(R.id.send_btn).isEnabled());

        reset.findViewById(R.id.send_btn).performClick();

        waitFor("the screen to close", reset::isFinishing);
        assertEquals("We sent you an e-mail to reset your password.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendNeedsAValidEmailAndAnUnknownOneIsRefused() {
        ResetPasswordActivity reset = openFromLogin();
        EditText email = reset.findViewById(R.id.report_message);
        assertFalse(reset.findViewById(R.id.send_btn).isEnabled());
        // An address with no dot after the @ still leaves send disabled.
        email.setText("nobody@standin");
        assertFalse(reset.findViewById(R.id.send_btn).isEnabled());

        email.setText("nobody@standin.example");
        reset.findViewById(R.id.send_btn).performClick();

        // The refusal arrives only after the server answers, so the test waits for any toast
        // before reading its text.
        waitFor("the server's answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals("No account uses this e-mail.", ShadowToast.getTextOfLatestToast());
        // A refused address must keep the screen open for another try.
        assertFalse(reset.isFinishing());
    }
}
