/*
 * Shows the message after agent registration. Done and back both close the screen and send an
 * "AGENT_REGISTRATION_COMPLETE" local broadcast that receivers in the same app can act on.
 */
package com.eltavik.syaanhagent.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.eltavik.syaanhagent.R;
import com.dravemex.syannahlibrary.shared.AppUtility;

public class AgentRegistrationMessage extends AppCompatActivity implements View.OnClickListener {
   private Button done,back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_registration_message);
        done = (Button)findViewById(R.id.done);
        done.setOnClickListener(this);
        back=(Button)findViewById(R.id.back_btn);
        back.setOnClickListener(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(AppUtility.getBaseContext(newBase));
    }

    @Override
    public void onClick(View v) {
        finish();

        // finish() only schedules closing, so the broadcast is still sent after it.
        Intent ad_intent = new Intent("AGENT_REGISTRATION_COMPLETE");
        LocalBroadcastManager.getInstance(this).sendBroadcast(ad_intent);
    }
}
