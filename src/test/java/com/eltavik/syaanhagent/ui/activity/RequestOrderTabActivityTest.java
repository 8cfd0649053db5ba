/*
 * Robolectric tests that start RequestOrderTabActivity with an int "TabId" extra and check it
 * shows that tab, calls the client from a row, moves a completed order to the completed tab and
 * still closes on back after a rotation. The opened helper signs in, launches with the extra and
 * returns only once that tab's list has loaded and the pager shows the same index. The list, row,
 * loaded and myOrders lookups come from MainActivityTest, so changing them there changes these
 * tests too.
 */
package com.eltavik.syaanhagent.ui.activity;

import static com.eltavik.syaanhagent.ui.activity.MainActivityTest.list;
import static com.eltavik.syaanhagent.ui.activity.MainActivityTest.loaded;
import static com.eltavik.syaanhagent.ui.activity.MainActivityTest.myOrders;
import static com.eltavik.syaanhagent.ui.activity.MainActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.ui.fragment.MyOrderFragmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The order lists on their own screen, opened from a notification on a given tab. */
public class RequestOrderTabActivityTest extends AppTest {

    /**
     * Row 1 of tab 2's list is expected to carry the client number checked below.
     */
    @Test
    public void opensOnTheAskedTabAndCallsTheClientFromItsList() {
        RequestOrderTabActivity tabs = opened(2);
        // Both phone permissions are granted before the tap, since the assertions expect a direct
        // call intent and not a permission request.
        shadowOf(tabs.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        row(list(tabs, 2), 1).findViewById(R.id.call_us_layout).performClick(); // 1004
        Intent call = nextScreen(tabs);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:33998877", call.getDataString());
    }

    @Test
    public void aCompletedOrderMovesToTheCompletedTab() {
        RequestOrderTabActivity tabs = opened(2);
        // completeThroughItsDetails drives the order's own details screen. The list here only
        // supplies the row at index 1.
        MyOrderFragmentTest.completeThroughItsDetails(tabs, list(tabs, 2), 1);
        // The pager's move to index 3 follows a server answer, so the test waits for it instead of
        // asserting at once.
        waitFor("the completed tab", () -> myOrders(tabs).viewPager.getCurrentItem() == 3);
    }

    /** Signed in, the screen as the notifications list opens it for a tab. */
    private static RequestOrderTabActivity opened(int tab) {
        signIn("agent@standin.example", "Passw0rd!");
        RequestOrderTabActivity tabs = launch(RequestOrderTabActivity.class,
                new Intent(app(), RequestOrderTabActivity.class).putExtra("TabId", tab));
        // Both conditions are checked because the list can finish loading before the pager has
        // switched to the requested index.
        waitFor("the tab's orders", () -> loaded(tabs, tab) && myOrders(tabs).viewPager.getCurrentItem() == tab);
        return tabs;
    }

    @Test
    public void backStillClosesTheScreenAfterARotation() {
        signIn("agent@standin.example", "Passw0rd!");
        // The ActivityController is kept rather than calling launch, because the test needs
        // recreate() on the same controller.
        ActivityController<RequestOrderTabActivity> screen = Robolectric.buildActivity(
                RequestOrderTabActivity.class, new Intent(app(), RequestOrderTabActivity.class).putExtra("TabId", 2)).setup();
        waitFor("the tab's orders", () -> loaded(screen.get(), 2));
        // recreate() destroys the instance and builds a new one, as a configuration change does,
        // so screen.get() is read again afterwards.
        screen.recreate();
        RequestOrderTabActivity tabs = screen.get();
        // Pending work of the recreated instance settles first, so back is pressed on a screen
        // that has finished starting.
        waitForAnswers();
        tabs.onBackPressed();
        assertTrue(tabs.isFinishing());
    }
}
