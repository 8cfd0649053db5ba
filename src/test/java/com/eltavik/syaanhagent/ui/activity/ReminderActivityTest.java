/*
 * Walks the follow-up flow of an order in progress. Each button or submit moves the screen on to
 * its next layout, and after the steps the test reads the order back from BackendStandIn to check
 * what was stored. The helpers open the screen as a reminder notification does, tap only views
 * that are shown, wait for a layout to become visible, and confirm the date and time pickers.
 * Reopening an order restores its furthest stored step, so tests that reopen call waitForAnswers
 * first, so that every request has reached the backend before the reopen.
 */
package com.eltavik.syaanhagent.ui.activity;

import static com.eltavik.syaanhagent.ui.activity.RateServiceActivityTest.text;
import static com.eltavik.syaanhagent.ui.activity.VisitDetailsActivityTest.submit;
import static com.eltavik.syaanhagent.ui.activity.VisitDetailsActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import standin.backend.BackendStandIn;

/** The follow-up steps of an order in progress, each sent to the backend as it is done. */
public class ReminderActivityTest extends AppTest {

    /** As a reminder notification opens it. */
    static ReminderActivity open(String serviceId) {
        // The isBackEnable extra is passed as the notification passes it; the wait on layoutmain
        // returns only once the screen's main layout is visible.
        ReminderActivity screen = launch(ReminderActivity.class, new Intent(app(), ReminderActivity.class)
                .putExtra("ORDER_NUMBER", serviceId).putExtra("isBackEnable", true));
        waitFor("the order", () -> screen.findViewById(R.id.layoutmain).getVisibility() == View.VISIBLE);
        return screen;
    }

    /** A tap on a view the screen shows. */
    static void tap(Activity screen, int id) {
        View view = screen.findViewById(id);
        // performClick works on hidden views too, so the isShown check catches a step whose layout
        // is still hidden; the message names the view by its resource entry name.
        assertTrue(screen.getResources().getResourceEntryName(id) + " is not shown", view.isShown());
        view.performClick();
    }

    static void waitShown(Activity screen, int id) {
        // Only the view's own visibility is checked, not its parents'; tap still requires the view
        // to be shown before clicking inside it.
        waitFor("view " + screen.getResources().getResourceEntryName(id), () -> screen.findViewById(id).getVisibility() == View.VISIBLE);
    }

    /** Picks the date and the time in their wheel pickers as they open (today, the wheels' start). */
    static void pickDateAndTime(ReminderActivity screen) {
        // The date dialog is awaited by being showing, but the time dialog by holding picker_time,
        // because until the time dialog opens the latest dialog is still the date one.
        tap(screen, R.id.etDate);
        waitFor("the date picker", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Confirming without turning the wheels keeps their start values.
        ShadowDialog.getLatestDialog().findViewById(R.id.textView_confirm).performClick();
        tap(screen, R.id.etTime);
        waitFor("the time picker", () -> ShadowDialog.getLatestDialog().findViewById(R.id.picker_time) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.textView_confirm).performClick();
    }

    @Test
    public void eachStepIsSentUntilTheOrderIsDone() throws IOException {
        Intent reminder = ReportOrderActivityTest.tapInRow(ReportOrderActivityTest.home(), "Bathroom pipe burst.", R.id.rl_requested_list_completed);
        assertEquals(ReminderActivity.class.getName(), reminder.getComponent().getClassName());
        ReminderActivity screen = launch(ReminderActivity.class, reminder);

        // Called already, then yes, then date and time: the service step opens, and the order
        // holds callStatus 1, callDone 1 and a non-empty agentDate.
        tap(screen, R.id.btn_called_already);
        tap(screen, R.id.btn_yes);
        waitShown(screen, R.id.layIsDateTime);
        pickDateAndTime(screen);
        waitShown(screen, R.id.layIsService);
        JsonObject order = BackendStandIn.find("orders", "service_id", "1004");
        assertEquals("1", order.get("callStatus").getAsString());
        assertEquals("1", order.get("callDone").getAsString());
        assertFalse(order.get("agentDate").getAsString().isEmpty());

        tap(screen, R.id.btn_service_yes);
        // The cost typed here shows back as 400 followed by the currency string; the next submit,
        // with the materials cost still empty, is refused with a toast and the step stays open.
        type(screen, R.id.etCost, "400");
        submit(screen);
        waitShown(screen, R.id.layIsMaterialsCost);
        assertEquals("400 " + screen.getString(R.string.txt_qatar_rial), text(screen, R.id.txtPaidCostDone));
        submit(screen);
        assertEquals("Please enter the materials cost", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.etMaterialsCost, "30");
        submit(screen);
        waitShown(screen, R.id.layIsMaterialsCostInvoice);
        // The receipt photo, picked from the device's gallery through the invoice's add slot.
        EditProfileProviderTest.photoOnDevice("receipt.png");
        RecyclerView slots = screen.findViewById(R.id.recycle_scroll1);
        waitFor("the add slot", () -> slots.getChildCount() > 0);
        EditProfileProviderTest.pickFromGallery(screen, slots.getChildAt(0).findViewById(R.id.add_image));
        // Two submits follow the receipt before the done layout shows; the order then holds both
        // costs as typed and an invoiceImage field.
        submit(screen);
        submit(screen);

        waitShown(screen, R.id.lay_order_done);
        order = BackendStandIn.find("orders", "service_id", "1004");
        assertEquals("400", order.get("agentCost").getAsString());
        assertEquals("30", order.get("agentMaterialsCost").getAsString());
        assertTrue(order.has("invoiceImage"));
        assertEquals("3", order.get("typeID").getAsString());

        tap(screen, R.id.btn_order_done);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result must carry back the position the order list passed in; the defaults -2 and -1
        // differ, so a missing extra on either side fails.
        assertEquals(reminder.getIntExtra("position", -2), shadowOf(screen).getResultIntent().getIntExtra("position", -1));
        // A completed order returns serviceStatus false, while the not-completed path in the next
        // test returns true.
        assertFalse(shadowOf(screen).getResultIntent().getBooleanExtra("serviceStatus", true));
    }

    @Test
    public void reopeningRestoresTheFurthestStoredStep() {
        signIn("agent@standin.example", "Passw0rd!");
        // The first visit stops at the date and time step; finishing the screen leaves the order
        // at that step in the backend.
        ReminderActivity first = open("1004");
        tap(first, R.id.btn_called_already);
        tap(first, R.id.btn_yes);
        waitShown(first, R.id.layIsDateTime);
        waitForAnswers(); // both steps stored before the agent leaves
        first.finish();

        ReminderActivity screen = open("1004");
        // Reopened, the call layout is gone, the earlier answers show as done texts, and the date
        // and time step is open again.
        assertEquals(View.GONE, screen.findViewById(R.id.layIsCall).getVisibility());
        assertEquals(screen.getString(R.string.txt_called_already), text(screen, R.id.txtCallDone));
        assertEquals(screen.getString(R.string.txt_yes_small), text(screen, R.id.txtAnsDone));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layIsDateTime).getVisibility());

        // On from there: the service is not completed yet.
        pickDateAndTime(screen);
        waitShown(screen, R.id.layIsService);
        // No to the service stores agentStatus "Not completed" and leads to the order-done step,
        // whose submit returns RESULT_OK with serviceStatus true.
        tap(screen, R.id.btn_service_no);
        waitShown(screen, R.id.layIsOrderDone);
        assertEquals("Not completed", BackendStandIn.find("orders", "service_id", "1004").get("agentStatus").getAsString());
        submit(screen);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("serviceStatus", false));
    }

    @Test
    public void noAnswerIsSentAndACancelNeedsAReason() {
        signIn("agent@standin.example", "Passw0rd!");
        ReminderActivity noAnswer = open("1005");
        tap(noAnswer, R.id.btn_called_already);
        // No answer takes a submit before it is sent; the order then stores callDone 0 and the
        // not-answered layout shows.
        tap(noAnswer, R.id.btn_no);
        submit(noAnswer);
        waitShown(noAnswer, R.id.lay_not_ans);
        assertEquals("0", BackendStandIn.find("orders", "service_id", "1005").get("callDone").getAsString());
        waitForAnswers(); // "called already" is stored by a request of its own

        // Reopened, the recorded call is restored and the answer is asked again; this time the request is cancelled.
        ReminderActivity cancel = open("1005");
        waitShown(cancel, R.id.layIsAns);
        // Cancel without a reason is refused with the select-reason toast; picking the first
        // reason and submitting stores agentCanceled 1 and that reason's text.
        tap(cancel, R.id.btn_cancel);
        submit(cancel);
        assertEquals(cancel.getString(R.string.txt_select_reason), ShadowToast.getTextOfLatestToast());
        RecyclerView reasons = cancel.findViewById(R.id.recycle_reason);
        waitFor("the reasons", () -> texts(reasons).contains("The customer was not available"));
        reasons.getChildAt(0).performClick();
        submit(cancel);
        waitShown(cancel, R.id.lay_cancel_ans);
        JsonObject order = BackendStandIn.find("orders", "service_id", "1005");
        assertEquals("1", order.get("agentCanceled").getAsString());
        assertEquals("The customer was not available", order.get("cancelReason").getAsString());
    }
}
