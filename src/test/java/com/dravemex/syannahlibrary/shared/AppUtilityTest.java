/*
 * Runs under Robolectric through AppTest, so the text watchers act on real EditText views in a
 * built activity. One test covers input rules: email checks, Arabic-only checks, Arabic-Indic
 * digit conversion and the number watchers with a length cap. The other covers vouchers:
 * checkDiscountCode choosing between a percentage and a capped amount, the struck-through price
 * text, and rounding.
 */
package com.dravemex.syannahlibrary.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.widget.EditText;

import com.dravemex.syannahlibrary.R;
import com.dravemex.syannahlibrary.model.ServiceOrder;
import com.eltavik.syaanhagent.AppTest;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The text, number and voucher rules of AppUtility that the screens rest on. */
public class AppUtilityTest extends AppTest {

    @Test
    public void typedTextIsCheckedAndCleaned() {
        assertTrue(AppUtility.isValidEmail("agent@standin.example"));
        assertFalse(AppUtility.isValidEmail("agent@standin"));
        assertFalse(AppUtility.isValidEmail(""));
        assertTrue(AppUtility.isAllArabic("شركة الدوحة 24"));
        assertFalse(AppUtility.isAllArabic("شركة Doha"));
        // Arabic-Indic digits and the Arabic decimal separator turn into ASCII, and the leading
        // zero survives, so the result is text rather than a parsed number.
        assertEquals("0123.5", AppUtility.arabicToDecimal("٠١٢٣٫٥"));

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        EditText cost = new EditText(screen);
        AppUtility.addTextChangeListnerForNumber(screen, cost, true);
        // With decimals allowed, the watcher converts the digits, drops the letter and keeps the
        // dot.
        cost.setText("١٢a.5");
        assertEquals("12.5", cost.getText().toString());
        EditText phone = new EditText(screen);
        AppUtility.addTextChangeListnerForNumber(screen, phone, false);
        AppUtility.setMaxlengthOnEdittext(phone, 8);
        // The ten digits are converted and then cut to the 8-character cap, leaving the first
        // eight.
        phone.append("٥٥١٢٣٤٥٦٧٨");
        assertEquals("55123456", phone.getText().toString());
    }

    @Test
    public void voucherTakesItsPercentageUpToItsAmount() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        String[] found = new String[1];
        DiscountMeasureCallback callback = new DiscountMeasureCallback() {
            @Override
            public void returnIsPercentage(boolean isPercentage, double discount, String discountText) {
                found[0] = isPercentage + " " + discount + " " + discountText;
            }

            @Override
            public void noVoucherApplied() {
                found[0] = "none";
            }
        };
        // 10% of 200 is 20, below the 50 amount, so the percentage wins. 10% of "1,000" is 100,
        // above 50, so the flat 50 with the currency text is used, which also shows the comma is
        // accepted.
        AppUtility.checkDiscountCode(screen, order("200", 10, 50), callback);
        assertEquals("true 10.0 10%", found[0]);
        AppUtility.checkDiscountCode(screen, order("1,000", 10, 50), callback);
        assertEquals("false 50.0 50 " + screen.getString(R.string.txt_qr), found[0]);
        // An order without voucherModel goes to noVoucherApplied.
        AppUtility.checkDiscountCode(screen, new Gson().fromJson("{\"agentCost\":\"200\"}", ServiceOrder.class), callback);
        assertEquals("none", found[0]);

        CharSequence price = AppUtility.returnDiscountText(screen, "200", " QAR", order("200", 10, 50), 1, 12.5);
        // The asserted 175 is 200 minus 12.5% of 200.
        assertEquals("200 QAR  175 QAR", price.toString());
        assertEquals(1, ((Spanned) price).getSpans(0, price.length(), StrikethroughSpan.class).length);
        // With -1, only the original price comes back, with no second price.
        assertEquals("200 QAR", AppUtility.returnDiscountText(screen, "200", " QAR", order("200", 10, 50), -1, 0).toString());
        // The double nearest 10.005 lies just below it, so the exact 10.01 expected here shows
        // parseDouble does not round that value down.
        assertEquals(10.01, AppUtility.parseDouble(10.005), 0);
    }

    /** An order as the server sends it, with its voucher. */
    private static ServiceOrder order(String agentCost, double percentage, double amount) {
        // The percentage is concatenated as a double, so 10 appears in the JSON as 10.0.
        return new Gson().fromJson("{\"agentCost\":\"" + agentCost + "\",\"voucherModel\":{\"discountPercentage\":"
                + percentage + ",\"amount\":" + amount + "}}", ServiceOrder.class);
    }
}
