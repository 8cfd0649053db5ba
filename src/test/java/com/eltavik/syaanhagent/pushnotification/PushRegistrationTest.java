/*
 * Checks that a new FCM token is stored on the device and registered at the server for the
 * signed-in agent, and that a later SplashActivity start registers it once more. The
 * PlayServicesPresent shadow makes Play services report SUCCESS, and instrumentedPackages lets
 * Robolectric replace that class's static method. sent counts the matching entries in
 * BackendStandIn's state, so each registration shows as one more entry.
 */
package com.eltavik.syaanhagent.pushnotification;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.dravemex.syannahlibrary.shared.SharedPreferencesHelper;
import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.ui.activity.SplashActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.backend.BackendStandIn;

/** Push registration: FCM's new token reaches the server under the agent role, and each start sends it again. */
@Config(shadows = PushRegistrationTest.PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class PushRegistrationTest extends AppTest {

    /** The device has Google Play services (Robolectric has no Google-signed package). */
    @Implements(GooglePlayServicesUtilLight.class)
    public static class PlayServicesPresent {
        @Implementation
        protected static int isGooglePlayServicesAvailable(Context context, int minVersion) {
            // SUCCESS whatever context and minimum version are asked for.
            return ConnectionResult.SUCCESS;
        }
    }

    /**
     * Counts deviceTokens entries that have this token, user_type "agent" and _agentId "1"; every
     * field must match for an entry to count.
     */
    private static int sent(String token) {
        int n = 0;
        for (JsonElement t : BackendStandIn.state().getAsJsonArray("deviceTokens")) {
            if (token.equals(t.getAsJsonObject().get("token").getAsString())
                    && "agent".equals(t.getAsJsonObject().get("user_type").getAsString())
                    && "1".equals(t.getAsJsonObject().get("_agentId").getAsString())) n++;
        }
        return n;
    }

    @Test
    public void aNewTokenIsSentAndStoredAndSentAgainAtTheNextStart() {
        signIn("agent@standin.example", "Passw0rd!");
        // The service is created after sign-in, so the token arrives for a signed-in agent.
        MyFirebaseInstanceIDService service = Robolectric.setupService(MyFirebaseInstanceIDService.class);

        service.onNewToken("fcm-token-2");

        // The token is stored under the agent key synchronously, before any answer from the
        // server.
        assertEquals("fcm-token-2", SharedPreferencesHelper.getInstance(app()).getString("USER_FIREBASE_TOKEN_AGENT", ""));
        waitFor("the token at the server", () -> sent("fcm-token-2") == 1);

        launch(SplashActivity.class);
        // A new SplashActivity sends the stored token again; a count of 2 means a second entry was
        // added rather than the first one replaced.
        waitFor("the token sent again at the start", () -> sent("fcm-token-2") == 2);
    }
}
