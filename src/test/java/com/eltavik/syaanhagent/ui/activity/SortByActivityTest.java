/*
 * Tests SortByActivity, which MainActivity starts for a result from a list's sort label, passing
 * the current choice in "SORT_TYPE". The first test picks Location, hands the result back to
 * MainActivity and waits for the first list to reorder and relabel. The second test launches with
 * "SORT_TYPE" 2: done returns that index with its name, and back finishes with RESULT_CANCELED.
 */
package com.eltavik.syaanhagent.ui.activity;

import static com.eltavik.syaanhagent.ui.activity.MainActivityTest.list;
import static com.eltavik.syaanhagent.ui.activity.MainActivityTest.numbers;
import static com.eltavik.syaanhagent.ui.activity.MainActivityTest.row;
import static com.eltavik.syaanhagent.ui.activity.MainActivityTest.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** Sorting an order list: three options, the choice returned and the list reloaded in that order. */
public class SortByActivityTest extends AppTest {

    @Test
    public void sortingByLocationReloadsTheListInThatOrder() {
        MainActivity main = signedIn();
        // The sort label sits in the list's first row, so the click starts the sort screen for a
        // result.
        row(list(main, 0), 0).findViewById(R.id.sort_by_text).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        // The first list starts on index 0, Date in the option order asserted below.
        assertEquals(0, asked.intent.getIntExtra("SORT_TYPE", -1));

        SortByActivity sort = launch(SortByActivity.class, asked.intent);
        ListView options = sort.findViewById(R.id.services_item_list);
        assertEquals(Arrays.asList("Date", "Location", "Service type"), texts(options));
        // Index 1 is Location. A tap on an option returns at once, with RESULT_OK and the index,
        // without the done button.
        options.getChildAt(1).performClick();
        assertTrue(sort.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sort).getResultCode());
        assertEquals(1, shadowOf(sort).getResultIntent().getIntExtra("selectedIndex", -1));

        // The result is passed back by hand because Robolectric does not deliver it between the
        // two activities.
        shadowOf(main).receiveResult(asked.intent, shadowOf(sort).getResultCode(), shadowOf(sort).getResultIntent());
        // The expected sequence follows the seeded orders' locations; adding or moving an order
        // changes it.
        waitFor("the list by location", () -> numbers(list(main, 0)).equals(
                Arrays.asList("#1002", "#1007", "#1004", "#1003", "#1005", "#1006", "#1001")));
        assertEquals("Location", ((TextView) row(list(main, 0), 0).findViewById(R.id.sort_by_text)).getText().toString());
    }

    @Test
    public void doneKeepsTheCurrentChoiceAndBackChoosesNothing() {
        // These are the extras the screen is started with. "SORT_TYPE" 2 preselects Service type,
        // which done then returns unchanged.
        Intent asked = new Intent(app(), SortByActivity.class).putExtra("SORT_TYPE", 2).putExtra("Selection_TYPE", 0)
                .putExtra("DISPLAY_SEARCH", false).putExtra("SHOW_PROGRESS_BAR", false);
        SortByActivity sort = launch(SortByActivity.class, asked);
        sort.findViewById(R.id.select_area_btn).performClick();
        assertEquals(2, shadowOf(sort).getResultIntent().getIntExtra("selectedIndex", -1));
        assertEquals("Service type", shadowOf(sort).getResultIntent().getStringExtra("selectedItemName"));

        // A second instance with the same extras checks back by itself.
        SortByActivity again = launch(SortByActivity.class, asked);
        again.findViewById(R.id.back_btn).performClick();
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
    }
}
