package com.eltavik.syaanhagent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;

import org.junit.Test;

/** Bank deposit: registered, though nothing in the app starts it; it shows its upload-receipt row and back closes it. */
public class BankDepositActivityTest extends AppTest {

    @Test
    public void showsTheUploadReceiptRowAndGoesBack() {
        BankDepositActivity deposit = launch(BankDepositActivity.class);
        assertEquals(View.VISIBLE, deposit.findViewById(R.id.lay_upload_receipt).getVisibility());
        deposit.findViewById(R.id.lay_upload_receipt).performClick();
        assertTrue(!deposit.isFinishing());
        deposit.findViewById(R.id.back_btn).performClick();
        assertTrue(deposit.isFinishing());
    }
}
