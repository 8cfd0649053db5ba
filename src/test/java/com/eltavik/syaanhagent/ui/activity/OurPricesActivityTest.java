/*
 * Opens Our prices from the More tab, checks that it shows the coming-soon text, and checks that
 * its back button closes it.
 */
package com.eltavik.syaanhagent.ui.activity;

import static com.eltavik.syaanhagent.ui.fragment.MoreFragmentTest.openMore;
import static com.eltavik.syaanhagent.ui.fragment.MoreFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;

import org.junit.Test;

/** Our prices, opened from the More tab: shows its page and goes back. */
public class OurPricesActivityTest extends AppTest {

    @Test
    public void showsThePricesPageAndGoesBack() {
        Intent open = tap(openMore(), R.id.our_prices_txt);
        assertEquals(OurPricesActivity.class.getName(), open.getComponent().getClassName());
        OurPricesActivity prices = launch(OurPricesActivity.class, open);
        assertTrue(texts(prices).contains(prices.getString(R.string.txt_not_availble_coming_soon)));

        prices.findViewById(R.id.back_btn).performClick();
        // The back button finishes the screen.
        assertTrue(prices.isFinishing());
    }
}
