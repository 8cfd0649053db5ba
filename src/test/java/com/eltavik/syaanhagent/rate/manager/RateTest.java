package com.eltavik.syaanhagent.rate.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.ui.activity.MainActivity;
import com.eltavik.syaanhagent.ui.activity.ReportOrderActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The app-rating prompt, driven by the main screen's launches and visits. */
public class RateTest extends AppTest {

    @Before
    public void setUp() {
        Rate.doneDisplayDialog(false); // no offer screen is open
    }

    /** The prompt's counts as the device keeps them after earlier use of the app. */
    private static void usedBefore(int launches, int visits, int daysAgo) {
        app().getSharedPreferences("rate_manager", Context.MODE_PRIVATE).edit().putInt("launches", launches)
                .putInt("events", visits).putLong("since", System.currentTimeMillis() - daysAgo * 86_400_000L).commit();
    }

    /** The rating prompt when it shows, else null. */
    private static Dialog prompt() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(app().getString(R.string.rate_me)) ? dialog : null;
    }

    /** Opens the main screen again and lets its deferred work run. */
    private static void openMainAgain() {
        launch(MainActivity.class);
        waitFor("the main screen's resume", () -> true);
    }

    @Test
    public void onTheSecondLaunchAfterFiveDaysItAsksAndRateNowOpensTheStoreForGood() {
        usedBefore(1, 4, 6);
        MainActivity main = ReportOrderActivityTest.home();
        waitFor("the prompt", () -> prompt() != null);
        Dialog prompt = prompt();
        assertEquals(main.getString(R.string.txt_rate_app_text), texts(prompt.findViewById(R.id.txt_message)).get(0));

        prompt.findViewById(R.id.btn_vote).performClick();
        Intent store = nextScreen(main);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.eltavik.syaanhagent", store.getDataString());
        assertFalse(prompt.isShowing());

        usedBefore(5, 10, 30);
        openMainAgain();
        assertNull(prompt());
    }

    @Test
    public void laterStartsTheCountsAgain() {
        usedBefore(1, 4, 6);
        ReportOrderActivityTest.home();
        waitFor("the prompt", () -> prompt() != null);
        prompt().findViewById(R.id.btn_later).performClick();
        assertNull(prompt());

        openMainAgain(); // the first launch since "later": too early
        assertNull(prompt());
    }
}
