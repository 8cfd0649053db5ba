/*
 * Shows ratings for the current service provider in a paged list, with pull-to-refresh and a way
 * to phone the number on a rating entry. onCreate runs init, getIntentData and loadRates in that
 * order, because the provider id comes from the provider loaded in init and the first request
 * needs it. loadRates fetches page pageCount of MAX_ITEM_COUNT items, replaces the list and
 * adapter, and records the server's total. The scroll listener then calls loadMore, which appends
 * later pages to that same list and adapter. Placing a call goes through a permission check that
 * may re-enter requestCallPermission from onRequestPermissionsResult.
 */
package com.eltavik.syaanhagent.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorlerex.DialogClickListner;
import com.lorlerex.utility.BaseUtility;
import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.adapter.RateDetailsAdapater;
import com.eltavik.syaanhagent.ui.BaseActivity;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.dravemex.syannahlibrary.model.RateDetailsClass;
import com.dravemex.syannahlibrary.model.Response;
import com.dravemex.syannahlibrary.model.ServiceProvider;
import com.dravemex.syannahlibrary.shared.AppUtility;
import com.dravemex.syannahlibrary.shared.ResponseParser;
import com.dravemex.syannahlibrary.shared.ServerManager;
import com.dravemex.syannahlibrary.ui.EndlessRecyclerViewScrollListener;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONObject;

public class RateDetailsActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    ServiceProvider serviceProvider;
    /**
     * Created by a successful loadRates and appended to by loadMore. loadMore only runs once
     * totalItems is nonzero, and only a successful loadRates sets it, so by then this list and the
     * adapter exist.
     */
    private ArrayList<RateDetailsClass> alRateDetails;
    private RecyclerView rec_view_rate_details;
    private Button back;
    private TextView position_txt;
    private Context context;
    private LinearLayoutManager linearLayoutManager;
    private ProgressBar pb_rate_details;
    private RateDetailsAdapater rateDetailsAdapater;
    /**
     * Holds the provider id as text; getIntentData overwrites it before any request is sent.
     */
    private String agentId = "0";
    private RelativeLayout mNoReviews;
    /**
     * pageCount is the page the next request asks for, starting at 1. totalItems is the server's
     * total count, and while it is 0 the scroll listener does not page.
     */
    private int pageCount = 1, totalItems = 0;
    /**
     * Page size sent with every request and used to turn page numbers into item counts.
     */
    private static final int MAX_ITEM_COUNT = 20;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rate_details_activity);
        context = this;

        // init must run before getIntentData, which reads the serviceProvider that init loads.
        init();
        getIntentData();
        onClickListner();
        loadRates();
    }

    private void getIntentData() {
        // String concatenation turns the id into the text form the requests take.
        agentId = serviceProvider.getProviderId() + "";
    }

    private void onClickListner() {
        back.setOnClickListener(this);
    }

    private void init() {
        serviceProvider = ServiceProvider.getCurrentServiceProvider(this);
        mNoReviews = findViewById(R.id.no_reviews_layout);
        back = findViewById(R.id.back);
        position_txt = findViewById(R.id.position_txt);
        position_txt.setText(getString(R.string.txt_rating_details));
        linearLayoutManager = new LinearLayoutManager(context);
        rec_view_rate_details = findViewById(R.id.rec_view_rate_details);
        rec_view_rate_details.setLayoutManager(linearLayoutManager);
        rec_view_rate_details.setItemAnimator(new DefaultItemAnimator());
        pb_rate_details = findViewById(R.id.pb_rate_details);

        rec_view_rate_details.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // For example, with totalItems 45: page 2 gives 40 ≤ 45, so it loads. Page 3 gives
                // 60, which exceeds 45 by 15 < 20, so it loads the last partial page. Page 4 gives
                // 80, which exceeds it by 35, so paging stops.
                int curSize = page * MAX_ITEM_COUNT;
                if (totalItems != 0) {
                    if (curSize <= totalItems) {
                        // pageCount advances on its own rather than copying the listener's page
                        // argument, and it is this value that is sent to the server.
                        pageCount++;
                        loadMore();
                    } else {
                        if (curSize - totalItems < MAX_ITEM_COUNT) {
                            pageCount++;
                            loadMore();
                        }
                    }
                }
            }
        });
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Overrides BaseActivity's hook with an empty body, so unread counts are ignored on this
     * screen.
     */
    @Override
    public void updateUnreadCount(String count) {

    }

    @Override
    public void onClick(View v) {
        // back is the only view registered with this listener, so any click here closes the
        // screen.
        finish();
    }

    private void loadMore() {

        // Sends the same agent id and page size as loadRates, with pageCount already advanced by
        // the scroll listener.
        ServerManager.getAllRatingsAgent(R.string.internet_connection_error_text, this, agentId, MAX_ITEM_COUNT, pageCount, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                // Later pages never show the spinner, so hiding it here only matters if a first
                // load is still showing it.
                pb_rate_details.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonResponse) {
                super.onSuccess(statusCode, headers, jsonResponse);
                pb_rate_details.setVisibility(View.GONE);
                System.out.println("jsonResponseOrder:" + jsonResponse);
                Response response = ResponseParser.parseResponse(jsonResponse);
                int success = response.getSuccess();
                switch (success) {
                    case 0:
                        ArrayList<RateDetailsClass> newItems = ResponseParser.allRatings(jsonResponse);
                        // The total is refreshed with every page, so the scroll listener's
                        // stopping point follows the server's latest count.
                        totalItems = ResponseParser.readTotalItems(jsonResponse);
                        alRateDetails.addAll(newItems);
                        // Only the newly inserted range is announced, so rows already on screen
                        // are not rebound.
                        rateDetailsAdapater.notifyItemRangeInserted(alRateDetails.size() - newItems.size() + 1, newItems.size());
                        break;
                    case 1:
                        // The error details are parsed, but nothing is shown to the user for a
                        // failed later page.
                        ResponseParser.parseErrorDetailsMessage(jsonResponse);
                        break;
                }
            }

        });
    }

    private void loadRates() {
        ServerManager.getAllRatingsAgent(R.string.internet_connection_error_text, this, agentId, MAX_ITEM_COUNT, pageCount, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                pb_rate_details.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                pb_rate_details.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonResponse) {
                super.onSuccess(statusCode, headers, jsonResponse);
                // The list is rebuilt on every response, so an error or an unknown success code
                // leaves it empty and the no-reviews panel shows.
                alRateDetails = new ArrayList<>();
                pb_rate_details.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                System.out.println("jsonResponseOrder:" + jsonResponse);
                Response response = ResponseParser.parseResponse(jsonResponse);
                int success = response.getSuccess();
                switch (success) {
                    case 0:
                        ArrayList<RateDetailsClass> newItems = ResponseParser.allRatings(jsonResponse);
                        // The server's total decides how far the scroll listener keeps paging.
                        totalItems = ResponseParser.readTotalItems(jsonResponse);
                        alRateDetails = new ArrayList<>();
                        alRateDetails.addAll(newItems);
                        break;
                    case 1:
                        String jsonResponsegetService = ResponseParser.parseErrorDetailsMessage(jsonResponse);
                        Toast.makeText(RateDetailsActivity.this, response.getMessage() + " " + jsonResponsegetService, Toast.LENGTH_SHORT).show();
                        break;
                }

                // Visibility follows the list size: three ratings show the list, and zero show the
                // no-reviews layout.
                mNoReviews.setVisibility(alRateDetails.size() > 0 ? View.GONE : View.VISIBLE);
                rec_view_rate_details.setVisibility(alRateDetails.size() > 0 ? View.VISIBLE : View.GONE);

                // A new adapter is set on every load, and loadMore notifies whichever adapter this
                // field holds at that moment.
                rateDetailsAdapater = new RateDetailsAdapater(RateDetailsActivity.this, alRateDetails, serviceProvider);
                rec_view_rate_details.setAdapter(rateDetailsAdapater);
                pb_rate_details.setVisibility(View.GONE);

            }

        });
    }

    /**
     * Request code that ties the permission request below to its result callback.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PERMISSION = 1000;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PERMISSION: {
                // The stored entry is retried only when the grant results pass
                // AppUtility.gotPermission; otherwise it stays set.
                if (AppUtility.gotPermission(grantResults)) {
                    requestCallPermission(mTemoraryRateDetailsClass);
                }
                break;
            }
        }
    }

    public void requestCallPermission(RateDetailsClass rDetailsClass) {

        // Stored first so the permission result callback can resume the call after the user
        // answers the system prompt.
        mTemoraryRateDetailsClass = rDetailsClass;
        // Both CALL_PHONE and READ_PHONE_STATE are needed. Missing either one shows the
        // explanation dialog first, and allowing it asks for both together.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            BaseUtility.Companion.showPermissionDialog(RateDetailsActivity.this, BaseUtility.StringConstant.PERMISSION_CALL, new DialogClickListner() {
                @Override
                public void performButtonClick(boolean isAllow) {
                    if (isAllow) {
                        ActivityCompat.requestPermissions(RateDetailsActivity.this, new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE}, MY_PERMISSIONS_REQUEST_CALL_PERMISSION);
                    }

                }
            });
        } else {
            mTemoraryRateDetailsClass = rDetailsClass;
            // The stored entry is cleared only after a call is placed; an empty number leaves it
            // set.
            if (mTemoraryRateDetailsClass != null) {
                if (!mTemoraryRateDetailsClass.getMobile().isEmpty()) {
                    AppUtility.performCall(this, mTemoraryRateDetailsClass.getMobile(), agentId);
                    mTemoraryRateDetailsClass = null;
                }
            }
        }
    }

    /**
     * The rating entry waiting on permission, shared between requestCallPermission and
     * onRequestPermissionsResult.
     */
    public RateDetailsClass mTemoraryRateDetailsClass;

    @Override
    public void onRefresh() {
        // Resetting totalItems to 0 stops the scroll listener from paging until the reload
        // succeeds and sets a new total.
        pageCount = 1;
        totalItems = 0;
        loadRates();
    }
}
