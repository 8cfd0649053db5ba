package com.eltavik.syaanhagent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import standin.backend.BackendStandIn;

/** The application status that Remote Config sets: shown over the app until it is back up. */
public class ApplicationStatusActivityTest extends AppTest {

    // A device runs the manifest's FacebookInitProvider at start; Robolectric creates no providers (asked of AppTest).
    @Before
    public void startFacebookProvider() {
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "com.eltavik.syaanhagent.FacebookInitProvider");
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { System.out.println("DEBUG uncaught in " + t); e.printStackTrace(System.out); });
    }

    @Test
    public void statusMessageShowsUntilTheRecheckSaysTheAppIsUp() {
        BackendStandIn.remoteConfig("app_status",
                "{\"syaanh\":{\"status\":\"0\",\"message\":\"Back soon\",\"message_ar\":\"نعود قريبا\"}}");
        MainActivity main = launch(MainActivity.class, signIn("agent@standin.example", "Passw0rd!"));
        Intent status = nextScreen(main);
        assertEquals(ApplicationStatusActivity.class.getName(), status.getComponent().getClassName());

        ApplicationStatusActivity screen = launch(ApplicationStatusActivity.class, status);
        assertEquals("Back soon", ((TextView) screen.findViewById(R.id.tvMessage)).getText().toString());

        BackendStandIn.remoteConfig("app_status", "{\"syaanh\":{\"status\":\"1\"}}");
        // Past the minimum interval between two fetches.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        screen.findViewById(R.id.btn_try_again).performClick();
        assertEquals(MainActivity.class.getName(), nextScreen(screen).getComponent().getClassName());
    }
}
