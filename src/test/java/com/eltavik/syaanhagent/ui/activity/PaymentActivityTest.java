/*
 * Checks top-up from the More tab. `openPayment` opens the screen with the agent's saved methods
 * and keeps the home activity in `main`, `choose` picks a method row, `pay` types an amount and
 * taps OK, and `outcome` waits for the result dialog. `payments` counts the backend's payment
 * records, so each test can show which paths create one. The tests cover input checks that send
 * nothing, an unpaid card attempt left Pending with the credit unchanged, and a paid one set up
 * through `FortSdk.succeedNextForTest` that raises the credit shown in More.
 */
package com.eltavik.syaanhagent.ui.activity;

import static com.eltavik.syaanhagent.ui.fragment.MoreFragmentTest.more;
import static com.eltavik.syaanhagent.ui.fragment.MoreFragmentTest.openMore;
import static com.eltavik.syaanhagent.ui.fragment.MoreFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;
import com.google.gson.JsonObject;
import com.payfort.fortpaymentsdk.FortSdk;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import standin.backend.BackendStandIn;

/** Top-up from the More tab: amount rules, and the card payment through the PayFort SDK (unpaid unless a test pays). */
public class PaymentActivityTest extends AppTest {

    /**
     * Set by `openPayment`, so that after a paid top-up the test can cycle the same home activity
     * and read More's refreshed credit.
     */
    static ActivityController<MainActivity> main;

    /** Opens the top-up screen from More, with the agent's cards loaded. */
    static PaymentActivity openPayment() {
        main = openMore();
        Intent open = tap(main, R.id.layout_pay);
        assertEquals(PaymentActivity.class.getName(), open.getComponent().getClassName());
        // The home screen passes 50 as the suggested amount.
        assertEquals("50", open.getStringExtra("Amount"));
        PaymentActivity pay = launch(PaymentActivity.class, open);
        RecyclerView cards = pay.findViewById(R.id.recycler_payment);
        // The agent has three payment method rows.
        waitFor("the saved cards", () -> cards.getChildCount() == 3);
        return pay;
    }

    /** Picks the payment method whose row shows the text. */
    static void choose(PaymentActivity pay, String method) {
        RecyclerView cards = pay.findViewById(R.id.recycler_payment);
        for (int i = 0; i < cards.getChildCount(); i++) {
            // The first row whose texts contain the method is clicked.
            if (texts(cards.getChildAt(i)).contains(method)) {
                cards.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no payment method " + method + " in " + texts(cards));
    }

    static void pay(PaymentActivity pay, String amount) {
        ((EditText) pay.findViewById(R.id.etAmount)).setText(amount);
        pay.findViewById(R.id.btnOk).performClick();
    }

    /** The payment outcome dialog, waiting for it. */
    static Dialog outcome() {
        Dialog[] shown = new Dialog[1];
        // The outcome dialog is told apart from other shown dialogs by its `imgPaymentDone` view;
        // `peek` keeps the last match.
        waitFor("the payment outcome", () -> ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.imgPaymentDone) != null)
                .peek(d -> shown[0] = d).count() > 0);
        return shown[0];
    }

    private static int payments() {
        // Counts every payment record at the backend, so the tests can compare before and after.
        return BackendStandIn.state().getAsJsonArray("payments").size();
    }

    @Test
    public void anAmountIsCheckedBeforeAnyPayment() {
        PaymentActivity pay = openPayment();
        EditText amount = pay.findViewById(R.id.etAmount);
        int before = payments();

        // The checks run in this order: an empty amount first, then the payment type, then the
        // minimum; "60" with no method fails only on the method.
        pay(pay, "");
        assertEquals("Please enter the amount", ShadowToast.getTextOfLatestToast());
        pay(pay, "60");
        assertEquals("Please select a payment type", ShadowToast.getTextOfLatestToast());
        choose(pay, "Credit Card");
        pay(pay, "30");
        assertEquals("The amount must be at least 50 QR", ShadowToast.getTextOfLatestToast());
        // Zero gets its own message, not the minimum-50 one that 30 gets.
        pay(pay, "0");
        assertEquals("The amount must be more than 0 QR", ShadowToast.getTextOfLatestToast());
        // Five digits and two decimals at most.
        amount.setText("123456");
        // A sixth digit is refused, so the field stays empty.
        assertEquals("", amount.getText().toString());
        amount.setText("12.345");
        // A third decimal is refused the same way.
        assertEquals("", amount.getText().toString());
        // Tapping the suggested amount fills it in.
        pay.findViewById(R.id.txtSyaahPercent).performClick();
        // The suggested amount matches the 50 that the home screen passed.
        assertEquals("50", amount.getText().toString());
        // No rejected input created a payment.
        assertEquals(before, payments());
    }

    @Test
    public void anUnpaidCardPaymentShowsTheFailureAndAddsNoCredit() {
        PaymentActivity pay = openPayment();
        int before = payments();

        choose(pay, "Credit Card");
        pay(pay, "80");
        // A second tap while the first request runs starts nothing.
        pay.findViewById(R.id.btnOk).performClick();

        Dialog failed = outcome();
        assertTrue(texts(failed.getWindow().getDecorView()).contains("Payment Failed"));
        // Exactly one record is created despite the second tap.
        assertEquals(before + 1, payments());
        JsonObject transaction = BackendStandIn.find("payments", "amount", "80");
        // Nothing told the SDK to succeed, so the record stays Pending.
        assertEquals("Pending", transaction.get("status").getAsString());
        // The agent's credit stays at 150.
        assertEquals("150", BackendStandIn.find("agents", "providerId", "1").get("credit").getAsString());
        failed.findViewById(R.id.txtOk).performClick();
        assertTrue(!pay.isFinishing()); // the agent may try again
    }

    @Test
    public void aPaidCardPaymentAddsTheCreditShownInMore() {
        PaymentActivity pay = openPayment();
        choose(pay, "VISA (Saved)");
        Map<String, Object> paid = new HashMap<>();
        paid.put("status", "14");
        paid.put("amount", "8000");
        paid.put("response_message", "Success");
        // The SDK will report this response for the next payment.
        FortSdk.succeedNextForTest(paid);
        pay(pay, "80");

        Dialog done = outcome();
        assertTrue(texts(done.getWindow().getDecorView()).contains("80 QR"));
        assertEquals("Paid", BackendStandIn.find("payments", "amount", "80").get("status").getAsString());
        done.findViewById(R.id.txtOk).performClick();
        // After success, OK closes the screen, unlike after a failure.
        assertTrue(pay.isFinishing());

        // Cycling the home activity makes More reload the agent's credit.
        main.pause().stop().restart().resume();
        TextView credit = more(main).getView().findViewById(R.id.tv_credit);
        // The 150 credit plus the 80 top-up gives 230.
        waitFor("the new credit", () -> "230.0 QR".equals(credit.getText().toString()));
        // a top-up is no order: the orders' total stays
        assertEquals("480.0 QR", ((TextView) more(main).getView().findViewById(R.id.tv_total_order_cost)).getText().toString());
    }
}
