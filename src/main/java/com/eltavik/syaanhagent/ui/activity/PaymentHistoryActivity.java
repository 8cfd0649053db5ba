/*
 * Shows a list of payment history records fetched from the server in a vertical RecyclerView, with
 * a spinner while loading and an empty panel when nothing comes back. onCreate wires the views and
 * then calls getPaymentHistory, whose response handler makes every later view change. onStart
 * shows the spinner. onSuccess parses the JSON into historyModelArrayList and either builds a
 * fresh PaymentHistoryAdapter or switches to the empty panel. The back button finishes the
 * activity.
 */
package com.eltavik.syaanhagent.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.adapter.PaymentHistoryAdapter;
import com.eltavik.syaanhagent.ui.BaseActivity;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.dravemex.syannahlibrary.model.PaymentHistoryModel;
import com.dravemex.syannahlibrary.shared.ResponseParser;
import com.dravemex.syannahlibrary.shared.ServerManager;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONObject;

public class PaymentHistoryActivity extends BaseActivity implements View.OnClickListener {

    private Button back;
    /**
     * Replaced whole on every request: emptied in onStart, then overwritten by the parser's
     * result, which the success path checks for null.
     */
    ArrayList<PaymentHistoryModel> historyModelArrayList;
    private RecyclerView mRecyclerView;
    private PaymentHistoryAdapter mAdapter;
    private ProgressBar progressbar;
    private RelativeLayout no_recent_items;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_history);

        back = findViewById(R.id.back_btn);
        progressbar = findViewById(R.id.progressbar);
        mRecyclerView = findViewById(R.id.recycler_view);
        no_recent_items = findViewById(R.id.no_recent_items);

        // vertical RecyclerView
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(mLayoutManager);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        back.setOnClickListener(this);
        // Must run after the views are looked up, because the handler callbacks touch progressbar,
        // mRecyclerView and no_recent_items.
        getPaymentHistory();

    }

    /**
     * Overrides the BaseActivity hook with no body, so an unread count passed here changes nothing
     * on this screen.
     */
    @Override
    public void updateUnreadCount(String count) {

    }

    @Override
    public void onClick(View v) {
        if(v == back){
            finish();
        }
    }

    private void getPaymentHistory(){

        ServerManager.getPaymentHistory(R.string.internet_connection_error_text, this, new JsonHttpResponseHandler(){

            @Override
            public void onStart() {
                super.onStart();
                progressbar.setVisibility(View.VISIBLE);
                historyModelArrayList = new ArrayList<>();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                System.out.println("fail RequestOrderCurrent:" + throwable);
                // On failure only the spinner is hidden; the list and the empty panel keep the
                // visibility the layout gave them.
                progressbar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                System.out.println("success RequestOrderCurrent" + response);
                historyModelArrayList = ResponseParser.historyModelList(response);
                // Null and empty results are handled alike and show the empty panel. Each
                // successful response gets a new adapter rather than updating an earlier one.
                if (historyModelArrayList != null && historyModelArrayList.size() > 0) {
                    no_recent_items.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mAdapter = new PaymentHistoryAdapter(PaymentHistoryActivity.this, historyModelArrayList);
                    mRecyclerView.setAdapter(mAdapter);
                } else {
                    no_recent_items.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }
                progressbar.setVisibility(View.GONE);
            }
        });
    }
}
