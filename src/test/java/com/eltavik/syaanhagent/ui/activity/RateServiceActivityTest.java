/*
 * Tests the rating screen of a single order. Opened from a completed order's rating button, it
 * shows the customer's opinion, the paid cost and a mood text derived from the scores. Opened for
 * an order with no rating, it shows only the no-rating layout and hides both the rating layout and
 * the submit button. The text helper reads a TextView's text by id, and other tests in this
 * package use it too.
 */
package com.eltavik.syaanhagent.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;

import org.junit.Test;

/** The rating of one order, from the rating button of a completed order in the order list. */
public class RateServiceActivityTest extends AppTest {

    @Test
    public void showsTheCustomersRatingOfACompletedOrder() {
        Intent rating = ReportOrderActivityTest.tapInRow(ReportOrderActivityTest.home(), "Fix a dripping tap.", R.id.layRateAndPay);
        assertEquals(RateServiceActivity.class.getName(), rating.getComponent().getClassName());
        // ORDER_NUMBER is checked before launch because it is the only extra the second test gives
        // the screen to load its rating.
        assertEquals("1006", rating.getStringExtra("ORDER_NUMBER"));

        RateServiceActivity screen = launch(RateServiceActivity.class, rating);
        // The rating's layout shows from the start; the server's rating fills it in.
        waitFor("the rating", () -> text(screen, R.id.txtDoneOpinion).length() > 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rating_layout_rate).getVisibility());
        assertEquals("Quick and clean work, thank you.", text(screen, R.id.txtDoneOpinion));
        assertEquals("350 " + screen.getString(R.string.txt_qatar_rial), text(screen, R.id.txtPaidDoneCost));
        // Quality 9, speed 10, app 8, communication 9, overall 10 (of 10): 4+5+4+4+5 stars / 5 = 4.4
        assertEquals(screen.getString(R.string.txt_happy), text(screen, R.id.txtRate));
        assertEquals(View.GONE, screen.findViewById(R.id.no_ratings_available_layout).getVisibility());
    }

    @Test
    public void anUnratedOrderShowsTheNoRatingLayout() {
        signIn("agent@standin.example", "Passw0rd!");
        // As the notifications list opens it.
        RateServiceActivity screen = launch(RateServiceActivity.class,
                new Intent(app(), RateServiceActivity.class).putExtra("ORDER_NUMBER", "1007"));
        waitFor("the answer", () -> screen.findViewById(R.id.no_ratings_available_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.rating_layout_rate).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.submit_done_btn).getVisibility());
    }

    /**
     * The cast is unchecked, so this throws ClassCastException if the id is not a TextView and
     * NullPointerException if the screen has no view with that id.
     */
    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
