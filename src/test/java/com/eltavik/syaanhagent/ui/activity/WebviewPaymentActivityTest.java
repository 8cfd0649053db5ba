package com.eltavik.syaanhagent.ui.activity;

import static com.eltavik.syaanhagent.ui.activity.PaymentActivityTest.choose;
import static com.eltavik.syaanhagent.ui.activity.PaymentActivityTest.openPayment;
import static com.eltavik.syaanhagent.ui.activity.PaymentActivityTest.outcome;
import static com.eltavik.syaanhagent.ui.activity.PaymentActivityTest.pay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.backend.BackendStandIn;

/** A debit top-up pays in the web page; the page's result URL closes the screen with the outcome. */
public class WebviewPaymentActivityTest extends AppTest {

    /**
     * Set by startDebitPayment for the current test; payInThePage delivers the web screen's result
     * to it.
     */
    private static PaymentActivity payment;

    /** Top-up from More by debit card: the web payment screen it starts, for a result. */
    private static Intent startDebitPayment(String amount) {
        payment = openPayment();
        choose(payment, "Debit Card");
        pay(payment, amount);
        // nextScreen gives the intent that the payment screen started after the pay tap.
        Intent web = nextScreen(payment);
        assertEquals(WebviewPaymentActivity.class.getName(), web.getComponent().getClassName());
        // The amount travels as the same string under the "percentage" extra.
        assertEquals(amount, web.getStringExtra("percentage"));
        assertEquals(1, web.getIntExtra("ISDEBITCARD", -1));
        return web;
    }

    /** What the WebView does: loads a page over HTTP. */
    private static String load(String url) throws IOException {
        // Try-with-resources closes the stream even when reading fails; the whole body is decoded
        // as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Opens the payment page for the top-up, the agent taps "Pay" on it, and the server's answer forwards
     * to the result URL, which the page's client sees start; the screen then closes with its result.
     */
    private static WebviewPaymentActivity payInThePage(Intent started) throws IOException {
        WebviewPaymentActivity web = launch(WebviewPaymentActivity.class, started);
        WebView page = web.findViewById(R.id.webview);
        String url = shadowOf(page).getLastLoadedUrl();
        // For amount "80" the loaded URL must start with the API base from the system property,
        // then "/qPay?amount=80.0&token=".
        assertTrue(url, url.startsWith(System.getProperty("syaanh.api.url") + "/qPay?amount=" + started.getStringExtra("percentage") + ".0&token="));
        // With dot-all mode and a greedy prefix, the last href in the page is kept as the whole
        // result; a page with no href comes back unchanged.
        String pay = load(url).replaceAll("(?s).*href=\"([^\"]+)\".*", "$1");
        // The pay response is reduced to the text after its last "url=", up to the next quote: the
        // result URL.
        String result = load(pay).replaceAll("(?s).*url=([^\"]+)\".*", "$1");
        // The client's start callback is invoked directly with the result URL; this alone makes
        // the screen finish.
        shadowOf(page).getWebViewClient().onPageStarted(page, result, null);
        assertTrue(web.isFinishing());
        // Feeds the web screen's code and data to the payment screen, as the return from a started
        // screen would.
        shadowOf(payment).receiveResult(started, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        return web;
    }

    @Test
    public void theAgentPaysInThePageAndTheResultClosesItAsPaid() throws IOException {
        Intent started = startDebitPayment("80");
        // Without this call the page payment stays unpaid, as the next test shows.
        BackendStandIn.payNextForTest();
        WebviewPaymentActivity web = payInThePage(started);
        assertEquals(53, shadowOf(web).getResultCode());
        // The seeded credit of 150 plus the top-up of 80 gives 230.
        assertEquals("230", BackendStandIn.find("agents", "providerId", "1").get("credit").getAsString());
        assertTrue(texts(outcome().getWindow().getDecorView()).contains("80 QR"));
    }

    @Test
    public void anUnpaidPagePaymentShowsTheFailureAndAddsNoCredit() throws IOException {
        WebviewPaymentActivity web = payInThePage(startDebitPayment("90"));
        assertEquals(52, shadowOf(web).getResultCode());
        assertTrue(texts(outcome().getWindow().getDecorView()).contains("Payment Failed"));
        assertEquals("Failed", BackendStandIn.find("payments", "amount", "90").get("status").getAsString());
        // The credit stays at its seeded 150 when the payment fails.
        assertEquals("150", BackendStandIn.find("agents", "providerId", "1").get("credit").getAsString());
    }

    @Test
    public void otherResultsAndALostConnectionCloseItUnpaid() {
        Intent started = startDebitPayment("60");
        // The same started intent is launched three times, once for each way of closing.
        WebviewPaymentActivity declined = launch(WebviewPaymentActivity.class, started);
        WebView page = declined.findViewById(R.id.webview);
        // A result URL carrying this response code closes the screen with the same 52 as an unpaid
        // page.
        shadowOf(page).getWebViewClient().onPageStarted(page, "https://pay.example/back?vpc_TxnResponseCode=5", null);
        assertEquals(52, shadowOf(declined).getResultCode());

        WebviewPaymentActivity cancelled = launch(WebviewPaymentActivity.class, started);
        page = cancelled.findViewById(R.id.webview);
        // This status closes the screen as cancelled rather than with the failure code.
        shadowOf(page).getWebViewClient().onPageStarted(page, "https://pay.example/back?Response_Status=2996", null);
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());

        WebviewPaymentActivity offline = launch(WebviewPaymentActivity.class, started);
        ConnectivityManager network = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network followed by a connectivity broadcast makes the screen see that it
        // is offline.
        shadowOf(network).setActiveNetworkInfo(null);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor("the no-connection message", () -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(app().getString(R.string.internet_connection_error_text)));
        // Tapping OK in the no-connection dialog finishes the screen with code 52.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtOk).performClick();
        assertTrue(offline.isFinishing());
        assertEquals(52, shadowOf(offline).getResultCode());
    }
}
