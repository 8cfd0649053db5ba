/*
 * Tests VisitDetailsActivity for order 1005 as a tapped push opens it, and what each answer writes
 * to the order. openVisitFromPush builds a push payload with MyFirebaseInstanceIDServiceTest,
 * marks it with "isVisitAccept", delivers it, taps the one notification and passes the started
 * intent to shown. Yes takes three submits: final cost with a unit, materials cost, then closing.
 * No needs a chosen reason before submit closes. Both paths finish with RESULT_OK, and the order's
 * isCloseVisit becomes "1" or "2".
 */
package com.eltavik.syaanhagent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.pushnotification.MyFirebaseInstanceIDServiceTest;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendStandIn;

/** The visit report of a visit order (1005: cost after the visit), as the tap on a push about the accepted visit opens it. */
public class VisitDetailsActivityTest extends AppTest {

    /** The visit screen as the tap on a push about the accepted visit opens it, through the home screen. */
    static VisitDetailsActivity openVisitFromPush() throws JSONException {
        signIn("agent@standin.example", "Passw0rd!");
        // The message text names order #1005, the order the opened screen is expected to show.
        Bundle data = MyFirebaseInstanceIDServiceTest.data("2", "2", "7010", "1005", "5003", "How did the visit for order #1005 go?", null);
        // The bundle holds the message as JSON text, so it is parsed, given "isVisitAccept" set to
        // "1" and stored back as a string.
        data.putString("message", new JSONObject(data.getString("message")).put("isVisitAccept", "1").toString());
        MyFirebaseInstanceIDServiceTest.deliver(new RemoteMessage(data));
        // Exactly one notification must be shown, because the tap takes the first.
        waitFor("the notification", () -> MyFirebaseInstanceIDServiceTest.shown().size() == 1);
        return shown(nextScreen(MyFirebaseInstanceIDServiceTest.tap(MyFirebaseInstanceIDServiceTest.shown().get(0))));
    }

    static VisitDetailsActivity shown(Intent visit) {
        assertEquals(VisitDetailsActivity.class.getName(), visit.getComponent().getClassName());
        VisitDetailsActivity screen = launch(VisitDetailsActivity.class, visit);
        // The test waits until layoutmain is visible before touching any field.
        waitFor("the order", () -> screen.findViewById(R.id.layoutmain).getVisibility() == View.VISIBLE);
        return screen;
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static void submit(Activity screen) {
        // The same submit button moves the screen through every step, so each call here advances
        // one stage.
        ReminderActivityTest.tap(screen, R.id.submit_btn);
    }

    /** After "Yes": a final cost of 450 per unit, once the category's units are in. */
    private static void typeTheFinalCost(VisitDetailsActivity screen) {
        Spinner units = screen.findViewById(R.id.unit_price);
        // Two entries show the units have arrived. Index 0 counts as no unit chosen, so index 1 is
        // the only real choice.
        waitFor("the units of the category", () -> units.getVisibility() == View.VISIBLE && units.getCount() == 2);
        type(screen, R.id.etFinalCost, "450");
        units.setSelection(1);
        waitFor("the chosen unit", () -> units.getSelectedItemPosition() == 1);
    }

    @Test
    public void anAgreedVisitSendsTheFinalCostWithItsUnitAndTheMaterialsCost() throws JSONException {
        VisitDetailsActivity screen = openVisitFromPush();
        screen.findViewById(R.id.btn_agree_yes).performClick();
        typeTheFinalCost(screen);
        submit(screen);
        // The first submit confirms the cost as "450 QR per unit", built from the typed cost and
        // the unit text.
        assertEquals("450 QR per unit", RateServiceActivityTest.text(screen, R.id.txtFinalCostDone));

        type(screen, R.id.etMaterialsCost, "30");
        submit(screen);
        assertEquals("30 QR", RateServiceActivityTest.text(screen, R.id.txtMaterialsCostDone));
        // With both costs confirmed, this third submit closes the visit.
        submit(screen);

        waitFor("the closed visit", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result echoes the launching intent's "position" extra; both reads default to -1.
        assertEquals(screen.getIntent().getIntExtra("position", -1), shadowOf(screen).getResultIntent().getIntExtra("position", -1));
        JsonObject order = BackendStandIn.find("orders", "service_id", "1005");
        assertEquals("1", order.get("isCloseVisit").getAsString());
        assertEquals("450", order.get("agentCost").getAsString());
        assertEquals("30", order.get("agentMaterialsCost").getAsString());
        // The unit is stored as its display text, including the leading space.
        assertEquals(" per unit", order.get("unitType").getAsString());
    }

    @Test
    public void aFinalCostNeedsAUnitAndMoreThanZero() throws JSONException {
        VisitDetailsActivity screen = openVisitFromPush();
        screen.findViewById(R.id.btn_agree_yes).performClick();
        Spinner units = screen.findViewById(R.id.unit_price);
        waitFor("the units of the category", () -> units.getCount() == 2);

        type(screen, R.id.etFinalCost, "450");
        // The spinner is still on entry 0, so submit is refused with the unit toast.
        submit(screen);
        assertEquals(screen.getString(R.string.txt_unit_type_select), ShadowToast.getTextOfLatestToast());

        units.setSelection(1);
        waitFor("the chosen unit", () -> units.getSelectedItemPosition() == 1);
        type(screen, R.id.etFinalCost, "0");
        submit(screen);
        // Zero is refused even with a unit chosen.
        assertEquals(screen.getString(R.string.txt_cost_must_be_grater_zero), ShadowToast.getTextOfLatestToast());
        // The final-cost section stays visible, showing the step did not advance.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layIsFinalCost).getVisibility());
    }

    @Test
    public void aVisitWithoutAgreementNeedsAReason() throws JSONException {
        VisitDetailsActivity screen = openVisitFromPush();
        assertEquals("#1005", RateServiceActivityTest.text(screen, R.id.txtOrderNo));
        screen.findViewById(R.id.btn_agree_no).performClick();
        RecyclerView reasons = screen.findViewById(R.id.recycle_reason);
        // Choosing no loads four reasons, and the adapter may be null until then.
        waitFor("the reasons", () -> reasons.getAdapter() != null && reasons.getAdapter().getItemCount() == 4);

        submit(screen); // no reason yet: nothing is sent
        assertEquals(false, screen.isFinishing());

        // A one-element array lets the lambda keep the matching row, since a local captured by a
        // lambda must be effectively final.
        View[] absent = new View[1];
        // Rows are searched on every poll because the RecyclerView attaches its children only
        // after layout.
        waitFor("the reason rows", () -> {
            for (int i = 0; i < reasons.getChildCount(); i++) {
                if (texts(reasons.getChildAt(i)).contains("The customer was not available")) absent[0] = reasons.getChildAt(i);
            }
            return absent[0] != null;
        });
        absent[0].performClick();
        // The chosen reason is shown in txtNoDone before anything is sent.
        assertEquals("The customer was not available", RateServiceActivityTest.text(screen, R.id.txtNoDone));
        submit(screen);

        waitFor("the closed visit", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        JsonObject order = BackendStandIn.find("orders", "service_id", "1005");
        // A no answer closes the visit with "2" and stores the reason text as offerCancelReason.
        assertEquals("2", order.get("isCloseVisit").getAsString());
        assertEquals("The customer was not available", order.get("offerCancelReason").getAsString());
    }

    @Test
    public void goingBackFromNoToYesStillClosesTheVisit() throws JSONException {
        VisitDetailsActivity screen = openVisitFromPush();
        screen.findViewById(R.id.btn_agree_no).performClick();
        // dot1 is the way back used here; after it, yes is tapped and the yes path runs in full.
        screen.findViewById(R.id.dot1).performClick();
        screen.findViewById(R.id.btn_agree_yes).performClick();
        typeTheFinalCost(screen);
        submit(screen);
        type(screen, R.id.etMaterialsCost, "30");
        submit(screen);
        submit(screen);

        waitFor("the closed visit", screen::isFinishing);
        // The earlier no leaves no trace: the order closes with "1", as on the plain yes path.
        assertEquals("1", BackendStandIn.find("orders", "service_id", "1005").get("isCloseVisit").getAsString());
    }
}
