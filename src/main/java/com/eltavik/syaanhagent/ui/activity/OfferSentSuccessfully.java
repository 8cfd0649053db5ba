/*
 * Confirmation screen shown after an offer is sent. It shows the text from the instructionsSet
 * extra in bold and regular asset fonts. Whether the user taps back, taps done or presses the
 * system back key, it returns RESULT_OK to the caller and closes.
 */
package com.eltavik.syaanhagent.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.ui.BaseActivity;

public class OfferSentSuccessfully extends BaseActivity implements View.OnClickListener {
    private Button backBtn;
    private Button doneBtn;
    private String listOfInstruction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_success);

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        // listOfInstruction stays null when the extra is absent, and the instructions view is then
        // given null as its text.
        if (getIntent().getExtras() != null) {
            if (getIntent().hasExtra("instructionsSet")) {
                listOfInstruction = getIntent().getStringExtra("instructionsSet");

            }
        }

        Typeface boldTypeface = Typeface.createFromAsset(getAssets(), "font/Poppins-Bold.ttf");
        TextView tv_success_message = (TextView) findViewById(R.id.tv_success_message);
        tv_success_message.setTypeface(boldTypeface);
        TextView tv_success_message1 = (TextView) findViewById(R.id.tv_success_message1);
        tv_success_message1.setTypeface(boldTypeface);

        TextView txt_inst_header = (TextView) findViewById(R.id.txt_inst_header);
        txt_inst_header.setTypeface(boldTypeface);

        Typeface regularTypeface = Typeface.createFromAsset(getAssets(), "font/Poppins-Regular.ttf");
        TextView txt_inst = (TextView) findViewById(R.id.txt_inst);
        txt_inst.setTypeface(regularTypeface);
        txt_inst.setText(listOfInstruction);


        backBtn = (Button) findViewById(R.id.back_btn);
        backBtn.setOnClickListener(this);
        doneBtn = (Button) findViewById(R.id.done_btn);
        doneBtn.setOnClickListener(this);

    }

    @Override
    public void updateUnreadCount(String notiCount) {

    }

    @Override
    public void onClick(View v) {
        peformOpt();
    }

    /**
     * Always reports RESULT_OK. When the launching intent had a POSITION extra, every extra it
     * carried is copied into the result; otherwise the result intent is empty.
     */
    private void peformOpt() {
        Intent intent = null;

        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("POSITION")) {
                intent = new Intent();
                intent.putExtras(getIntent().getExtras());
                setResult(RESULT_OK, intent);
            } else {
                setResult(RESULT_OK, new Intent());
            }

        } else {
            setResult(RESULT_OK, new Intent());
        }
        finish();
    }

    /**
     * Goes through peformOpt so the system back key sets the same result as the two buttons.
     */
    @Override
    public void onBackPressed() {
        peformOpt();
    }

}
