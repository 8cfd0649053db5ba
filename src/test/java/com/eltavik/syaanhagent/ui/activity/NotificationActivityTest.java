/*
 * Checks the notifications list opened from the home screen's bell, driving real screens through
 * the AppTest helpers. `list` looks up the RecyclerView, and `tap` scrolls until a row shows a
 * message, clicks it and returns the Intent the screen then started. The tests cover four things:
 * the bell opening the list, a tap lowering the unread count and marking the backend record read,
 * each notification kind routing to its own screen with its extras, and paging 25 at a time with a
 * refresh.
 */
package com.eltavik.syaanhagent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravemex.syannahlibrary.model.ServiceOrder;
import com.dravemex.syannahlibrary.shared.SharedPreferencesHelper;
import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;

import org.junit.Test;

import standin.backend.BackendStandIn;

/** The notifications list, from the toolbar bell of the home screen. */
public class NotificationActivityTest extends AppTest {

    /**
     * Each call looks the view up anew, so the polling lambdas in `tap` read the list as it is at
     * that moment.
     */
    static RecyclerView list(NotificationActivity screen) {
        return screen.findViewById(R.id.rec_view_notification);
    }

    /** Taps the notification showing the text (scrolling to it); the screen it opens. */
    static Intent tap(NotificationActivity screen, String message) {
        // One-element arrays let the `waitFor` lambda change the found row and the scroll cursor,
        // which plain locals captured by a lambda could not.
        View[] row = new View[1];
        int[] next = {0};
        waitFor("the notification " + message, () -> {
            for (int i = 0; i < list(screen).getChildCount(); i++) {
                // Only rows that are laid out are children, so a message further down is found
                // only after scrolling; if several rows match, the last one wins.
                if (texts(list(screen).getChildAt(i)).contains(message)) row[0] = list(screen).getChildAt(i);
            }
            if (row[0] == null && list(screen).getAdapter() != null) {
                // While nothing matches, each poll scrolls one position further and wraps by the
                // item count; with 5 items the positions run 0, 1, 2, 3, 4, 0. `Math.max(1, ...)`
                // keeps an empty adapter from causing a modulo by zero.
                list(screen).scrollToPosition(next[0]++ % Math.max(1, list(screen).getAdapter().getItemCount()));
            }
            return row[0] != null;
        });
        row[0].findViewById(R.id.item_linear).performClick();
        // The Intent that the notification screen started in answer to the click.
        return nextScreen(screen);
    }

    @Test
    public void aTapOpensTheOfferAndMarksTheNotificationRead() {
        MainActivity home = ReportOrderActivityTest.home();
        waitForAnswers(); // the bell shows its unread count before the agent taps it
        // The bell's layout is the click target that opens the notifications screen.
        home.findViewById(R.id.notifiationLayout).performClick();
        Intent bell = nextScreen(home);
        assertEquals(NotificationActivity.class.getName(), bell.getComponent().getClassName());
        NotificationActivity screen = launch(NotificationActivity.class, bell);
        // The agent's five notifications must all be loaded before any tap, so rows can be found
        // by scrolling.
        waitFor("the notifications", () -> list(screen).getAdapter() != null && list(screen).getAdapter().getItemCount() == 5);
        // Three of the five are unread before the tap.
        assertEquals(3, SharedPreferencesHelper.getInstance(app()).getInt("company_notification_count", 0));

        Intent offer = tap(screen, "Your offer for order #1004 was accepted");
        assertEquals(OfferDetailsActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals("1004", ((ServiceOrder) offer.getParcelableExtra("serviceOrder")).getService_id());
        // Polled because the count changes only after the tap; one read notification takes it from
        // 3 to 2, and the next line checks that record 7002 is marked read at the backend.
        waitFor("the read mark", () -> SharedPreferencesHelper.getInstance(app()).getInt("company_notification_count", 0) == 2);
        assertTrue(BackendStandIn.find("notifications", "idOfNotification", "7002").get("read").getAsBoolean());
    }

    @Test
    public void eachKindOpensItsScreen() {
        // Signs in and opens the list directly, skipping the bell.
        signIn("agent@standin.example", "Passw0rd!");
        NotificationActivity screen = launch(NotificationActivity.class);

        Intent order = tap(screen, "New service request: Plumbing #1001");
        assertEquals(RequestOrderDetails.class.getName(), order.getComponent().getClassName());
        assertEquals("1001", order.getStringExtra("SERVICE_ID"));

        Intent chat = tap(screen, "New message on order #1003");
        assertEquals(CommentChatScreen.class.getName(), chat.getComponent().getClassName());
        assertEquals("1003", chat.getStringExtra("SERVICE_ID"));
        assertEquals("5001", chat.getStringExtra("OFFER_ID"));

        Intent reminder = tap(screen, "Reminder: follow up order #1004 with the customer");
        assertEquals(ReminderActivity.class.getName(), reminder.getComponent().getClassName());
        assertEquals("1004", reminder.getStringExtra("ORDER_NUMBER"));
        // The reminder screen is opened with back navigation enabled.
        assertTrue(reminder.getBooleanExtra("isBackEnable", false));

        Intent rating = tap(screen, "The customer rated order #1006");
        assertEquals(RateServiceActivity.class.getName(), rating.getComponent().getClassName());
        // Each kind carries its order number under its own extra key: SERVICE_ID, OFFER_ID or
        // ORDER_NUMBER.
        assertEquals("1006", rating.getStringExtra("ORDER_NUMBER"));
    }

    @Test
    public void loadsThe25PerPageAsItScrollsAndRefreshesFromPageOne() {
        // Thirty copies of notification 7004 join the agent's five, making 35, which is one full
        // page of 25 and then 10.
        BackendStandIn.copy("notifications", "idOfNotification", "7004", 30);
        signIn("agent@standin.example", "Passw0rd!");
        NotificationActivity screen = launch(NotificationActivity.class);
        waitFor("page 1", () -> list(screen).getAdapter() != null && list(screen).getAdapter().getItemCount() == 25);

        // Scrolling to the last row of page 1 is what loads page 2 (25 + 10 = 35).
        list(screen).scrollToPosition(24);
        waitFor("page 2", () -> list(screen).getAdapter().getItemCount() == 35);
        list(screen).scrollToPosition(34);
        // Confirms the last of the 35 rows, position 34, can actually be shown.
        waitFor("the last one shown", () -> ((LinearLayoutManager) list(screen).getLayoutManager()).findLastVisibleItemPosition() == 34);

        // A refresh replaces the list with page 1, so the count drops back to 25 instead of
        // growing.
        screen.onRefresh();
        waitFor("page 1 again", () -> list(screen).getAdapter().getItemCount() == 25);
    }
}
