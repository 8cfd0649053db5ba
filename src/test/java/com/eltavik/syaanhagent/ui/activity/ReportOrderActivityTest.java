package com.eltavik.syaanhagent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendStandIn;

/** Report an order: from the report button of an order in the signed-in agent's order list. */
public class ReportOrderActivityTest extends AppTest {

    /** Signs in; the home screen with the order lists. */
    public static MainActivity home() {
        return MainActivityTest.closeNotices(launch(MainActivity.class, signIn("agent@standin.example", "Passw0rd!")));
    }

    /** The row of the home screen's order list that shows the text, scrolling to it. */
    static View row(MainActivity home, String rowText) {
        View[] row = new View[1];
        int[] next = {0};
        waitFor("the row showing " + rowText, () -> {
            RecyclerView list = home.findViewById(R.id.requested_list);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(rowText)) row[0] = list.getChildAt(i);
            }
            if (row[0] == null && list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                list.scrollToPosition(next[0]++ % list.getAdapter().getItemCount());
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** Taps a button of the row that shows the text; the screen it starts. */
    static Intent tapInRow(MainActivity home, String rowText, int buttonId) {
        View button = row(home, rowText).findViewById(buttonId);
        assertTrue(button.isShown());
        button.performClick();
        return nextScreen(home);
    }

    @Test
    public void reportFromTheOrderListIsStored() {
        Intent report = tapInRow(home(), "The kitchen sink is leaking under the cabinet.", R.id.rl_requested_report);
        assertEquals(ReportOrderActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("1001", report.getStringExtra("SERVICE_ID"));

        ReportOrderActivity screen = launch(ReportOrderActivity.class, report);
        ((EditText) screen.findViewById(R.id.report_message)).setText("The customer asked for payment outside the app.");
        screen.findViewById(R.id.send_btn).performClick();
        waitFor("the screen to close", screen::isFinishing);

        assertEquals("Thank you, we received your report.", ShadowToast.getTextOfLatestToast());
        JsonArray reports = BackendStandIn.state().getAsJsonArray("reports");
        assertEquals(1, reports.size());
        JsonObject stored = reports.get(0).getAsJsonObject();
        assertEquals("1001", stored.get("service_id").getAsString());
        assertEquals("The customer asked for payment outside the app.", stored.get("report").getAsString());
    }

    @Test
    public void emptyReportIsRefused() {
        Intent intent = new Intent(app(), ReportOrderActivity.class).putExtra("SERVICE_ID", "1001");
        signIn("agent@standin.example", "Passw0rd!");
        ReportOrderActivity screen = launch(ReportOrderActivity.class, intent);

        // Empty: the screen refuses it and sends nothing.
        screen.findViewById(R.id.send_btn).performClick();
        assertEquals(screen.getString(R.string.report_blank), ShadowToast.getTextOfLatestToast());

        // Blank: the server refuses it with its message and details; the screen stays open to resend.
        ((EditText) screen.findViewById(R.id.report_message)).setText("   ");
        screen.findViewById(R.id.send_btn).performClick();
        waitFor("the server's answer", () -> "The report is empty. Please describe the problem.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals(0, BackendStandIn.state().getAsJsonArray("reports").size());
    }
}
