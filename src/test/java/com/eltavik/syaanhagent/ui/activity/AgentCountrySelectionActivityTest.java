/*
 * Exercises the country picker in two roles. On a first run it is reached through splash and the
 * language choice, blocks until a country is chosen, and then opens the tutorial. Started for a
 * result from the login screen, it hands back the chosen country. Rows are found by their visible
 * name through row, and waitForRows waits until the list shows two countries. Taps go through raw
 * touch events rather than performClick, so a view that takes no clicks stays unclicked. Three of
 * the four tests dismiss the location prompt before they use the list.
 */
package com.eltavik.syaanhagent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dravemex.syannahlibrary.model.ResponseCountries;
import com.dravemex.syannahlibrary.shared.AppRestClient;
import com.dravemex.syannahlibrary.shared.SharedPreferencesHelper;
import com.dravemex.syannahlibrary.shared.UserHelper;
import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** Choosing the country: as a first-run gate, and for the login screen. */
public class AgentCountrySelectionActivityTest extends AppTest {

    @Test
    public void firstRunPickIsStoredAndSentThenTheTutorialOpens() {
        LanguageChangeScreen language = launch(LanguageChangeScreen.class, nextScreen(launch(SplashActivity.class)));
        language.findViewById(R.id.btn_english).performClick();
        AgentCountrySelectionActivity screen = launch(AgentCountrySelectionActivity.class, nextScreen(language));
        tapOnTopDialog(screen, R.id.tvCancel); // "Later" to the location prompt
        View done = screen.findViewById(R.id.select_area_btn);

        // Done with no country picked does nothing, nor does back: the gate stays.
        waitForRows(screen);
        assertNull("Done shows the screen's own background, untinted", done.getBackground().getColorFilter());
        // Because tap sends raw touches, a Done that takes no clicks really does nothing here.
        // Neither Done nor back may start a screen or finish the gate.
        tap(done);
        screen.onBackPressed();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());

        tap(row(screen, "Kuwait"));
        tap(done);
        Intent next = nextScreen(screen);
        assertEquals(TutorialScreens.class.getName(), next.getComponent().getClassName());
        // The pick lands in three places: the stored country string, the stored selected-country
        // object, and the country header that AppRestClient adds to requests. Picking the Kuwait
        // row gives 2 in each of them.
        assertEquals("2", UserHelper.getCountry(app()));
        assertEquals(2, SharedPreferencesHelper.getInstance(app()).getSelectedCountry().getId());
        assertEquals("2", AppRestClient.addOkHttpHeader(null, app()).url("http://any.example/").build().header("country"));
    }

    @Test
    public void withNoConnectionTheScreenOffersToTryAgain() {
        LanguageChangeScreen language = launch(LanguageChangeScreen.class, nextScreen(launch(SplashActivity.class)));
        language.findViewById(R.id.btn_english).performClick();
        Intent next = nextScreen(language);
        ConnectivityManager network = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored later; setting it to null makes
        // the screen find no connection when it launches.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        AgentCountrySelectionActivity screen = launch(AgentCountrySelectionActivity.class, next);
        tapOnTopDialog(screen, R.id.tvCancel); // "Later" to the location prompt
        TextView retry = screen.findViewById(R.id.no_location_txt);
        // With no connection, the wait indicator is hidden and the retry text is shown in its
        // place.
        assertEquals(View.GONE, screen.findViewById(R.id.please_wait_dialog).getVisibility());
        assertEquals(View.VISIBLE, retry.getVisibility());

        shadowOf(network).setActiveNetworkInfo(online);
        // Retry goes through tap, so it has to be clickable; once the network is back, it must
        // load both rows.
        tap(retry);
        waitForRows(screen);
    }

    @Test
    public void fromLoginThePickIsReturned() {
        SharedPreferencesHelper prefs = SharedPreferencesHelper.getInstance(app());
        // With these two flags cleared, splash's next screen is the login screen rather than the
        // language choice.
        prefs.setBoolean("language_select_first_agent", false);
        prefs.setBoolean("SHOW_TUTORIALS_AGENT", false);
        Intent loginIntent = nextScreen(launch(SplashActivity.class));
        // Login is launched only after splash has saved both countries, which the picker lists.
        waitFor("the countries", () -> prefs.getCountriesData().size() == 2);
        AgentLoginActivity login = launch(AgentLoginActivity.class, loginIntent);
        login.findViewById(R.id.number_code_layout).performClick();

        // The login tap starts the picker for a result, and its intent is used to launch the
        // picker so that the result can be read afterwards.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        AgentCountrySelectionActivity screen = launch(AgentCountrySelectionActivity.class, request.intent);
        tapOnTopDialog(screen, R.id.tvCancel); // "Later" to the location prompt
        waitForRows(screen);
        // the search finds a country by its Arabic name too
        ((EditText) screen.findViewById(R.id.real_time_search)).setText("الكويت");
        ListView list = screen.findViewById(R.id.services_item_list);
        // The search filters the list, which must drop to the single match before the row is
        // tapped.
        waitFor("the one match", () -> list.getChildCount() == 1);
        tap(row(screen, "Kuwait"));
        tap(screen.findViewById(R.id.select_area_btn));

        // From login, the picker finishes with RESULT_OK and a serialized ResponseCountries under
        // country, and it still stores the country id.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(2, ((ResponseCountries) shadowOf(screen).getResultIntent().getSerializableExtra("country")).getId());
        assertEquals("2", UserHelper.getCountry(app()));
    }

    @Test
    public void inArabicTheCountriesShowTheirArabicNames() {
        LanguageChangeScreen language = launch(LanguageChangeScreen.class, nextScreen(launch(SplashActivity.class)));
        language.findViewById(R.id.btn_arabic).performClick();
        AgentCountrySelectionActivity screen = launch(AgentCountrySelectionActivity.class, nextScreen(language));
        waitForRows(screen);
        // row throws when no row shows the given text, so these two calls are the assertions.
        row(screen, "قطر");
        row(screen, "الكويت");
    }

    private static void waitForRows(AgentCountrySelectionActivity screen) {
        ListView list = screen.findViewById(R.id.services_item_list);
        waitFor("the countries", () -> list.getChildCount() == 2);
    }

    private static View row(AgentCountrySelectionActivity screen, String name) {
        ListView list = screen.findViewById(R.id.services_item_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The item_name text must match the whole name exactly, so a partial name finds no
            // row.
            if (name.equals(((TextView) row.findViewById(R.id.item_name)).getText().toString())) return row;
        }
        throw new AssertionError("no row " + name + " in " + texts(list));
    }

    /** A finger tap: it clicks only a view that takes clicks. */
    private static void tap(View view) {
        // Down and up at the same time at point 1,1 make a tap, which the view's own touch
        // handling turns into a posted click only if the view is clickable and enabled. Idling the
        // main looper then runs that click.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
