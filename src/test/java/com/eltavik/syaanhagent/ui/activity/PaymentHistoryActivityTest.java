/*
 * Checks the payment history opened from the More tab: an agent's two payments listed newest first
 * with id, amount, status and time, and the empty layout for an agent who has no payments.
 */
package com.eltavik.syaanhagent.ui.activity;

import static com.eltavik.syaanhagent.ui.fragment.MoreFragmentTest.openMore;
import static com.eltavik.syaanhagent.ui.fragment.MoreFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;

import org.junit.Test;

/** Payment history from the More tab: the agent's payments at the server, newest first, or the empty layout. */
public class PaymentHistoryActivityTest extends AppTest {

    @Test
    public void listsTheAgentsPaymentsNewestFirst() {
        Intent open = tap(openMore(), R.id.payment_history);
        assertEquals(PaymentHistoryActivity.class.getName(), open.getComponent().getClassName());
        PaymentHistoryActivity history = launch(PaymentHistoryActivity.class, open);
        RecyclerView list = history.findViewById(R.id.recycler_view);
        // This agent has two payments.
        waitFor("the payments", () -> list.getChildCount() == 2);

        // Payment 9002 is newer, so it is first, even though it failed.
        assertTrue(texts(list.getChildAt(0)).containsAll(java.util.Arrays.asList("9002", "50 QR", "Failed", "2024-05-12 18:20:00")));
        assertTrue(texts(list.getChildAt(1)).containsAll(java.util.Arrays.asList("9001", "100 QR", "Paid")));
        history.findViewById(R.id.back_btn).performClick();
        // The back button finishes the screen.
        assertTrue(history.isFinishing());
    }

    @Test
    public void anAgentWithoutPaymentsSeesTheEmptyLayout() {
        signIn("new.agent@standin.example", "Passw0rd!");
        PaymentHistoryActivity history = launch(PaymentHistoryActivity.class);
        // Polled because the empty layout shows only after the server's empty answer arrives.
        waitFor("the empty answer", () -> history.findViewById(R.id.no_recent_items).getVisibility() == View.VISIBLE);
        // With no payments the list itself is hidden.
        assertEquals(View.GONE, history.findViewById(R.id.recycler_view).getVisibility());
    }
}
