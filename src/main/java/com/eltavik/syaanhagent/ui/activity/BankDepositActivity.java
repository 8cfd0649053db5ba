/*
 * Bank deposit screen that shows the refresh button and notification area, and handles clicks on
 * the upload-receipt row and the back button, closing the screen when back is tapped.
 */
package com.eltavik.syaanhagent.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.ui.BaseActivity;

public class BankDepositActivity extends BaseActivity implements View.OnClickListener{
    RelativeLayout lay_upload_receipt;
    RelativeLayout notifiationLayout;
    private Button backButton;
    private ImageView mRefreshButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_deposit);
        mRefreshButton = findViewById(R.id.refresh_btn);
        backButton = findViewById(R.id.back_btn);
        notifiationLayout = findViewById(R.id.notifiationLayout);
        notifiationLayout.setVisibility(View.VISIBLE);
        mRefreshButton.setVisibility(View.VISIBLE);
        // notificatin_count is not declared in this class, so it is a field inherited from
        // BaseActivity; here it is given the badge view from this layout.
        notificatin_count = findViewById(R.id.notificatin_count);
        lay_upload_receipt = findViewById(R.id.lay_upload_receipt);
        lay_upload_receipt.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void updateUnreadCount(String unreadCount) {

    }

    @Override
    public void onClick(View v) {
        // Views are compared by reference against the ones found in onCreate.
        if(v == lay_upload_receipt){}
        else if(v == backButton){
            finish();
        }
    }
}
