/*
 * Tests order search from MainActivity's toolbar. Typing a term and pressing done starts
 * SearchOrderDataActivity with the term in "searchData"; that screen shows the term, lists the
 * matches and loads more when scrolled. An empty field starts nothing, and a term with no match
 * shows the empty-state layout over an empty adapter.
 */
package com.eltavik.syaanhagent.ui.activity;

import static com.eltavik.syaanhagent.ui.activity.MainActivityTest.row;
import static com.eltavik.syaanhagent.ui.activity.MainActivityTest.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;

import org.junit.Test;

import standin.backend.BackendStandIn;

/** Search from the main toolbar: the matching orders, 20 a page, or the empty state. */
public class SearchOrderDataActivityTest extends AppTest {

    @Test
    public void searchFromTheToolbarListsTheMatchingOrdersPaged() {
        BackendStandIn.copy("orders", "service_id", "1001", 25); // 29 plumbing orders
        MainActivity main = signedIn();
        // The search icon reveals the et_searchdata field that the done action reads.
        main.findViewById(R.id.iv_search).performClick();
        EditText field = main.findViewById(R.id.et_searchdata);
        field.setText("plumbing");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Intent search = nextScreen(main);
        assertEquals("plumbing", search.getStringExtra("searchData"));

        SearchOrderDataActivity found = launch(SearchOrderDataActivity.class, search);
        assertEquals("plumbing", ((TextView) found.findViewById(R.id.position_txt)).getText().toString());
        RecyclerView list = found.findViewById(R.id.requested_order_list);
        // The adapter can be null until the first answer arrives, so it is checked before its
        // count.
        waitFor("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        assertEquals("Plumbing", ((TextView) row(list, 0).findViewById(R.id.mechanical_text)).getText().toString());
        list.scrollToPosition(19);
        // 29 is the first page's 20 plus the remaining 9. Scrolling to index 19, the last loaded
        // row, is what asks for the next page.
        waitFor("the next page", () -> list.getAdapter().getItemCount() == 29);
    }

    @Test
    public void noMatchShowsTheEmptyStateAndNoTextSearchesNothing() {
        MainActivity main = signedIn();
        main.findViewById(R.id.iv_search).performClick();
        ((EditText) main.findViewById(R.id.et_searchdata)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertNull(shadowOf(main).getNextStartedActivity());

        // The screen is launched directly with the extra, since the toolbar step is already
        // covered above.
        SearchOrderDataActivity found = launch(SearchOrderDataActivity.class,
                new Intent(app(), SearchOrderDataActivity.class).putExtra("searchData", "roof tiles"));
        waitFor("the empty state", () -> found.findViewById(R.id.no_offer_available_layout).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) found.findViewById(R.id.requested_order_list)).getAdapter().getItemCount());
    }
}
