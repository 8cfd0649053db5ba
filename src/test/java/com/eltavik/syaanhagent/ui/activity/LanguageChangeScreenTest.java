/*
 * Tests the language screen on first run and when opened from the More tab. On first run the
 * splash screen's next intent opens it, and choosing Arabic stores "ar", sets the default locale
 * and leads to country selection with the first-run flag. From More, the screen opens for a result
 * with SHOW_BACK, sends the choice to the agent's backend record and returns RESULT_OK with a
 * locale extra, which MainActivity applies on receipt.
 */
package com.eltavik.syaanhagent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TabHost;

import com.dravemex.syannahlibrary.shared.LocaleHelperAgent;
import com.dravemex.syannahlibrary.shared.SharedPreferencesHelper;
import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.Locale;

import standin.backend.BackendStandIn;

/** Choosing the language: on first run, and later from More. */
public class LanguageChangeScreenTest extends AppTest {

    @Test
    public void firstRunChoiceAppliesTheLocaleAndMovesOnToTheCountries() {
        // The splash screen's next intent is the one the language screen is launched with.
        Intent first = nextScreen(launch(SplashActivity.class));
        LanguageChangeScreen screen = launch(LanguageChangeScreen.class, first);
        screen.findViewById(R.id.btn_arabic).performClick();

        Intent next = nextScreen(screen);
        assertEquals("ar", LocaleHelperAgent.getLanguage(app()));
        // The choice changes the default locale as well as the stored language.
        assertEquals("ar", Locale.getDefault().getLanguage());
        // The stand-in serves two countries, so the agent picks one next.
        assertEquals(AgentCountrySelectionActivity.class.getName(), next.getComponent().getClassName());
        // The first-run flag travels on to the next screen as an extra.
        assertTrue(next.getBooleanExtra("language_select_first_agent", false));
    }

    @Test
    public void fromMoreTheChoiceIsSavedAndReturned() {
        Intent mainIntent = signIn("agent@standin.example", "Passw0rd!");
        // The same key that the first-run intent carries is set to false before the main screen
        // opens.
        SharedPreferencesHelper.getInstance(app()).setBoolean("language_select_first_agent", false);
        MainActivity main = MainActivityTest.closeNotices(launch(MainActivity.class, mainIntent));
        // The tap on the More tab (Robolectric's TabHost draws no tab views to tap).
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        waitFor("the More page", () -> main.findViewById(R.id.languege_change) != null);
        main.findViewById(R.id.languege_change).performClick();

        // Opened for a result, with the back button requested.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertTrue(request.intent.getBooleanExtra("SHOW_BACK", false));
        LanguageChangeScreen screen = launch(LanguageChangeScreen.class, request.intent);
        screen.findViewById(R.id.btn_arabic).performClick();
        // The screen finishes only after the backend's answer, so this is polled.
        waitFor("the choice", screen::isFinishing);

        ShadowActivity shadow = shadowOf(screen);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("ar", shadow.getResultIntent().getStringExtra("locale"));
        // The language reaches the backend record of agent 1 as "_language".
        assertEquals("ar", BackendStandIn.find("agents", "providerId", "1").get("_language").getAsString());
        // More applies it, then (100 ms later, not run here) restarts the app by ending the process.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadow.getResultIntent());
        // Receiving the result stores the returned locale as the app's language.
        assertEquals("ar", LocaleHelperAgent.getLanguage(app()));
    }
}
