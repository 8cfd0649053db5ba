/*
 * Tests the ratings list. Reached from the More tab's view-ratings entry, it shows a header row
 * followed by one row per rating. It loads more rows as it scrolls, starts again from page one on
 * refresh, and dials a rating's phone once the call permission comes back. Item counts are written
 * as 1 plus the number of ratings because adapter position 0 is the header.
 */
package com.eltavik.syaanhagent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.backend.BackendStandIn;

/** All the agent's ratings, from "view ratings" on the More tab. */
public class RateDetailsActivityTest extends AppTest {

    @Test
    public void listsTheAgentsRatingsUnderTheHeader() {
        MainActivity home = ReportOrderActivityTest.home();
        // The More tab (Robolectric's TabHost keeps its tabs out of the tab strip, so no tap on it).
        home.mTabHost.setCurrentTab(1);
        waitFor("the More tab", () -> home.findViewById(R.id.layout_view_rating) != null);
        home.findViewById(R.id.layout_view_rating).performClick();
        Intent ratings = nextScreen(home);
        assertEquals(RateDetailsActivity.class.getName(), ratings.getComponent().getClassName());

        RateDetailsActivity screen = launch(RateDetailsActivity.class, ratings);
        RecyclerView list = screen.findViewById(R.id.rec_view_rate_details);
        waitFor("the ratings", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Row 0 is the header, so only its first text is compared, and the first rating sits at
        // child 1.
        assertEquals("Doha Fix Services", texts(list.getChildAt(0)).get(0));
        List<String> first = texts(list.getChildAt(1));
        assertTrue(first.toString(), first.contains("Quick and clean work, thank you.") && first.contains("300") && first.contains(" Plumbing"));
        // The second rating may not be a laid-out child until the list scrolls to position 2, so
        // the test scrolls and then polls the list's texts.
        list.scrollToPosition(2);
        waitFor("the second rating", () -> texts(list).contains("Good job, a bit late."));
    }

    @Test
    public void loadsAPageAsItScrollsAndRefreshesFromPageOne() {
        BackendStandIn.copy("ratings", "mobile", "33221100", 30);
        signIn("agent@standin.example", "Passw0rd!");
        RateDetailsActivity screen = launch(RateDetailsActivity.class);
        RecyclerView list = screen.findViewById(R.id.rec_view_rate_details);
        // Page one holds 20 ratings; with the header that is 21 adapter items.
        waitFor("page 1", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 + 20);

        // Scrolling to position 20, the last rating of page one, brings in the next page; the
        // total of 32 ratings gives 33 items, so 32 is the last adapter position.
        list.scrollToPosition(20);
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 1 + 32);
        list.scrollToPosition(32);
        waitFor("the last one shown", () -> ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition() == 32);

        // onRefresh is called directly, and the list must drop the second page and come back to 21
        // items.
        screen.onRefresh();
        waitFor("page 1 again", () -> list.getAdapter().getItemCount() == 1 + 20);
    }

    @Test
    public void aCallAskedBeforeThePermissionDialsOnceItIsGranted() {
        signIn("agent@standin.example", "Passw0rd!");
        RateDetailsActivity screen = launch(RateDetailsActivity.class);
        RecyclerView list = screen.findViewById(R.id.rec_view_rate_details);
        waitFor("the ratings", () -> list.getAdapter() != null && list.getChildCount() > 1);
        // The first rating's call button opens a confirm dialog, and its OK asks for the
        // permissions. The test then answers that request itself with request code 1000 and two
        // results of 0 (granted). The permissions are also granted on the shadow application
        // first, so a later permission check passes too.
        list.getChildAt(1).findViewById(R.id.call_us_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        String[] asked = {Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE};
        shadowOf(screen.getApplication()).grantPermissions(asked);
        screen.onRequestPermissionsResult(1000, asked, new int[]{0, 0});
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:33554433", call.getDataString());
    }
}
