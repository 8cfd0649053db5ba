/*
 * Checks the paid-orders history opened from the More tab's total cost row: the first page of 20,
 * the second page loaded by scrolling, the content of the first row, and that tapping the row's
 * view button opens RequestOrderDetails for that order.
 */
package com.eltavik.syaanhagent.ui.activity;

import static com.eltavik.syaanhagent.ui.fragment.MoreFragmentTest.openMore;
import static com.eltavik.syaanhagent.ui.fragment.MoreFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;

import org.junit.Test;

import standin.backend.BackendStandIn;

/** Paid orders from the More tab's totals: the server's completed orders, a page more as the list scrolls. */
public class OrderHistoryActivityTest extends AppTest {

    @Test
    public void listsThePaidOrdersPageByPageAndOpensOne() {
        BackendStandIn.copy("orders", "service_id", "1006", 20); // 22 paid orders: two pages
        Intent open = tap(openMore(), R.id.total_order_cost_layout);
        assertEquals(OrderHistoryActivity.class.getName(), open.getComponent().getClassName());
        OrderHistoryActivity history = launch(OrderHistoryActivity.class, open);
        RecyclerView list = history.findViewById(R.id.recycler_view);
        // A first page holds 20 orders, so 2 of the 22 are still waiting.
        waitFor("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);

        // The agent keeps scrolling down to the end of the list.
        waitFor("the second page", () -> {
            // Scrolls on each poll until the end of the list loads the rest; 20 + 2 = 22.
            list.scrollBy(0, 400);
            return list.getAdapter().getItemCount() == 22;
        });

        list.scrollToPosition(0);
        // After scrolling back, row 0 has to be laid out again before its views can be read.
        waitFor("the first row", () -> list.getLayoutManager().findViewByPosition(0) != null);
        java.util.List<String> first = texts(list.getLayoutManager().findViewByPosition(0));
        // Order 1006's row: service, price 300 QR, 30 QR, which is 10% of 300, and 50 QR.
        assertTrue(first.toString(), first.containsAll(java.util.Arrays.asList("1006", "Plumbing", "300 QR", "30 QR (10%)", "50 QR")));
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.txtViewOrder).performClick();
        Intent details = nextScreen(history);
        assertEquals(RequestOrderDetails.class.getName(), details.getComponent().getClassName());
        // The order's id reaches the details screen as SERVICE_ID.
        assertEquals("1006", details.getStringExtra("SERVICE_ID"));
    }
}
