package com.eltavik.syaanhagent.ui.fragment;

import static com.eltavik.syaanhagent.ui.activity.MainActivityTest.list;
import static com.eltavik.syaanhagent.ui.activity.MainActivityTest.myOrders;
import static com.eltavik.syaanhagent.ui.activity.MainActivityTest.numbers;
import static com.eltavik.syaanhagent.ui.activity.MainActivityTest.row;
import static com.eltavik.syaanhagent.ui.activity.MainActivityTest.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.ui.activity.MainActivity;
import com.eltavik.syaanhagent.ui.activity.OfferDetailsActivity;
import com.eltavik.syaanhagent.ui.activity.RateServiceActivity;
import com.eltavik.syaanhagent.ui.activity.ReminderActivity;
import com.eltavik.syaanhagent.ui.activity.RequestOrderDetails;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.util.Arrays;

import standin.backend.BackendStandIn;

/** The order lists of the main screen: tabs, paging, refresh, row actions and the results that come back. */
public class MyOrderFragmentTest extends AppTest {

    @Test
    public void fourTabsListTheirOrdersTwentyAPage() {
        BackendStandIn.copy("orders", "service_id", "1002", 20); // 27 orders in all, 23 new
        MainActivity main = signedIn();
        assertEquals(Arrays.asList("All", "New", "In Progress", "Completed"), texts(MyOrderFragment.tabLayout));
        // Both the All and New tabs stop at the 20-order first page.
        assertEquals(20, numbers(list(main, 0)).size());
        assertEquals(20, numbers(list(main, 1)).size());
        // In Progress and Completed each hold two seeded orders.
        assertEquals(Arrays.asList("#1004", "#1005"), numbers(list(main, 2)));
        assertEquals(Arrays.asList("#1006", "#1007"), numbers(list(main, 3)));

        RecyclerView all = list(main, 0);
        // Scrolling to the last loaded row asks for the next page: 20 loaded plus the remaining 7
        // gives 27.
        all.scrollToPosition(all.getAdapter().getItemCount() - 1);
        waitFor("the next page", () -> numbers(all).size() == 27);
        // Index 26, the last of the 27 rows, is the last seeded order.
        assertEquals("#1007", numbers(all).get(26));

        // Clicking a tab's view moves the pager to that tab's index.
        MyOrderFragment.tabLayout.getTabAt(3).view.performClick();
        assertEquals(3, myOrders(main).viewPager.getCurrentItem());
    }

    @Test
    public void pullingTheListDownReloadsIt() throws Exception {
        MainActivity main = signedIn();
        MyOrderFragment.tabLayout.getTabAt(2).view.performClick();
        // The copy brings In Progress from 2 to 3 orders, but only after the reload.
        BackendStandIn.copy("orders", "service_id", "1004", 1); // one more order in progress on the server
        RecyclerView inProgress = list(main, 2);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) inProgress.getParent();
        // The swipe is dragged on the list itself, so the refresh layout sees the gesture from its
        // child.
        pull(inProgress);
        assertTrue(swipe.isRefreshing());
        // The spinner calls back at the end of its animation, when a device draws its last frame
        // (Robolectric draws none): that frame's end call.
        View spinner = swipe.getChildAt(0) == inProgress ? swipe.getChildAt(1) : swipe.getChildAt(0);
        // onAnimationEnd is protected, so it is reached through reflection.
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        animationEnd.invoke(spinner);
        waitFor("the reloaded list", () -> numbers(list(main, 2)).size() == 3);
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void aRowOpensItsOrderAndEachStateItsOwnScreen() {
        MainActivity main = signedIn();
        // Row 1 opens order 1001 and passes POSITION 0.
        row(list(main, 0), 1).performClick();
        ShadowActivity.IntentForResult details = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(RequestOrderDetails.class.getName(), details.intent.getComponent().getClassName());
        assertEquals("1001", details.intent.getStringExtra("ORDER_NUMBER"));
        assertEquals(0, details.intent.getIntExtra("POSITION", -1));
        // Opening the order marks it read at the server; this is polled because it happens
        // asynchronously.
        waitFor("the read mark", () -> BackendStandIn.find("orders", "service_id", "1001").get("read").getAsBoolean());

        MyOrderFragment.tabLayout.getTabAt(1).view.performClick();
        row(list(main, 1), 3).findViewById(R.id.see_offers_txt).performClick(); // 1003: the agent's offer
        assertEquals(OfferDetailsActivity.class.getName(), next(main).getComponent().getClassName());

        MyOrderFragment.tabLayout.getTabAt(2).view.performClick();
        row(list(main, 2), 1).findViewById(R.id.rl_requested_list_completed).performClick(); // 1004: complete it
        assertEquals(ReminderActivity.class.getName(), next(main).getComponent().getClassName());

        MyOrderFragment.tabLayout.getTabAt(3).view.performClick();
        row(list(main, 3), 1).findViewById(R.id.layRateAndPay).performClick(); // 1006: its rating
        Intent rating = next(main);
        assertEquals(RateServiceActivity.class.getName(), rating.getComponent().getClassName());
        assertEquals("1006", rating.getStringExtra("ORDER_NUMBER"));
    }

    @Test
    public void aCompletedOrderMovesToTheCompletedTab() {
        MainActivity main = signedIn();
        MyOrderFragment.tabLayout.getTabAt(2).view.performClick();
        // Completing the first in-progress order makes the pager switch to the Completed tab.
        completeThroughItsDetails(main, list(main, 2), 1);
        waitFor("the completed tab", () -> myOrders(main).viewPager.getCurrentItem() == 3);
    }

    @Test
    public void anOfferMadeFromTheDetailsRefreshesItsRow() {
        MainActivity main = signedIn();
        row(list(main, 0), 1).performClick(); // 1001, no offer yet
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        RequestOrderDetails details = launch(RequestOrderDetails.class, opened.intent);
        details.findViewById(R.id.make_offer_relative).performClick();
        ShadowActivity.IntentForResult makeOffer = shadowOf(details).getNextStartedActivityForResult();
        // The make-offer screen answers OK, which the details screen turns into its own result.
        shadowOf(details).receiveResult(makeOffer.intent, Activity.RESULT_OK, new Intent()); // the offer was sent
        // The details screen's result is forwarded to the main screen, which updates the row it
        // opened.
        shadowOf(main).receiveResult(opened.intent, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        waitFor("the row refreshed", () -> {
            View shown = row(list(main, 0), 1);
            // The row counts as refreshed once its offer button shows the view-offer text.
            return app().getString(R.string.txt_view_offer).equals(((TextView) shown.findViewById(R.id.txt_offer_btn_txt)).getText().toString());
        });
    }

    /**
     * Opens the row's order, completes it there (the reminder screen answers OK) and goes back to
     * the list with the result the details screen gives.
     */
    public static void completeThroughItsDetails(FragmentActivity host, RecyclerView list, int position) {
        row(list, position).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(host).getNextStartedActivityForResult();
        RequestOrderDetails details = launch(RequestOrderDetails.class, opened.intent);
        // The complete button appears only after the details screen has loaded the order, so it is
        // awaited.
        waitFor("the order's steps", () -> details.findViewById(R.id.set_as_complete_relative).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.set_as_complete_relative).performClick();
        ShadowActivity.IntentForResult reminder = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(ReminderActivity.class.getName(), reminder.intent.getComponent().getClassName());
        shadowOf(details).receiveResult(reminder.intent, Activity.RESULT_OK, new Intent());
        // Pressing back finishes the details screen and sets the result that is forwarded next.
        details.onBackPressed();
        assertTrue(details.isFinishing());
        shadowOf(host).receiveResult(opened.intent, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
    }

    private static Intent next(Activity from) {
        // Only the intent of the next started-for-result screen is kept; its request code is
        // dropped.
        return shadowOf(from).getNextStartedActivityForResult().intent;
    }

    /** A finger dragged down the list from its top. */
    private static void pull(View list) {
        // All events share down time t; each move comes 16 ms after the last and 40 px lower, from
        // y 5 to 405.
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, 5 + i * 40, 0));
        }
        // The finger lifts 200 ms after the down event, at the 400 px point where the last move
        // ended.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, 405, 0));
    }
}
