/*
 * Static prices screen whose only action is a back button that closes it. It extends
 * AppCompatActivity directly and passes its base context through AppUtility.getBaseContext before
 * attaching it, so the screen's resources come from the context that call returns.
 */
package com.eltavik.syaanhagent.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.eltavik.syaanhagent.R;
import com.dravemex.syannahlibrary.shared.AppUtility;

public class OurPricesActivity extends AppCompatActivity implements View.OnClickListener {

    private Button back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_our_prices);
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        back = (Button) findViewById(R.id.back_btn);
        back.setOnClickListener(this);


    }


    /**
     * The wrap is done here rather than in onCreate because the base context is attached before
     * any view is inflated.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(AppUtility.getBaseContext(newBase));
    }

    @Override
    public void onClick(View v) {
        if (v == back) {
            finish();
        }
    }
}
