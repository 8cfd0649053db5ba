package com.eltavik.syaanhagent.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.backend.BackendStandIn;

/** The application status that Remote Config sets: shown over the app until it is back up. */
public class ApplicationStatusActivityTest extends AppTest {

    @Before
    @After
    public void freshRemoteConfig() {
        // Firebase outlives a test under Robolectric: forget earlier fetches, as a fresh install has none.
        Task<Void> reset = FirebaseRemoteConfig.getInstance().reset();
        waitFor("Remote Config reset", reset::isComplete);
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

        // Up again; the screen's re-check fetches at most once a minute, which the reset stands for.
        BackendStandIn.remoteConfig("app_status", "{\"syaanh\":{\"status\":\"1\"}}");
        freshRemoteConfig();
        screen.findViewById(R.id.btn_try_again).performClick();
        assertEquals(MainActivity.class.getName(), nextScreen(screen).getComponent().getClassName());
    }
}
