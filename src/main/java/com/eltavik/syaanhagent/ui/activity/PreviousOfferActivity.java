/*
 * Lists earlier offers for one service category, paged from the server, and returns the offer the
 * user taps to the caller as an activity result. The category id and a ServiceOrder arrive through
 * the launching Intent. getPreviousOffers loads page pageCount and replaces the list. loadMore is
 * triggered by the endless scroll listener; it appends the next page to the same list and notifies
 * the existing adapter. Swipe-to-refresh and the refresh button reset paging and reload from the
 * first page. totalItems and pageCount are shared by these paths and decide whether another page
 * is requested.
 */
package com.eltavik.syaanhagent.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eltavik.syaanhagent.ClientPreviousOfferAction;
import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.adapter.PreviousOfferAdapater;
import com.eltavik.syaanhagent.analytics.AnalyticsDataHandle;
import com.eltavik.syaanhagent.ui.BaseActivity;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.dravemex.syannahlibrary.model.OffersClass;
import com.dravemex.syannahlibrary.model.ServiceOrder;
import com.dravemex.syannahlibrary.shared.ResponseParser;
import com.dravemex.syannahlibrary.shared.ServerManager;
import com.dravemex.syannahlibrary.ui.EndlessRecyclerViewScrollListener;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONObject;

public class PreviousOfferActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Backs the adapter. getPreviousOffers replaces it, while loadMore appends to it in place so
     * the current adapter sees the new rows.
     */
    ArrayList<OffersClass> previousOffers;
    private Button backButton;
    private Context context;
    TextView txtTitle;
    RelativeLayout notifiationLayout;
    private ProgressBar pb_previousOffers;
    RelativeLayout mNoPreviousOfferLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    ImageView refresh_btn;
    private RecyclerView mOfferListRecycleview;
    private String serviceCategoryId;
    private static final int OPEN_PREVIOUS_OFFER = 313;
    private ServiceOrder serviceOrder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reuse_offer);

        // Read by key from the launching Intent. SERVICE_ID scopes the server query; ServiceOrder
        // goes to the adapter and to analytics.
        serviceCategoryId = getIntent().getStringExtra("SERVICE_ID");
        serviceOrder = getIntent().getParcelableExtra("ServiceOrder");
        context = this;
        // init must run before the listeners are attached and before any request, because both use
        // the views it looks up.
        init();
        onClickListener();
        pb_previousOffers.setVisibility(View.VISIBLE);
        getPreviousOffers();
        // Replaces the layout manager set in init. The scroll listener is built on this same
        // manager, which is the one the RecyclerView actually uses.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mOfferListRecycleview.setLayoutManager(mLayoutManager);
        mOfferListRecycleview.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // nextPage is page times 20, so page 2 gives 40. With totalItems 45, 40 <= 45
                // loads more. Page 3 gives 60, and 60 - 45 = 15 < 20 still loads the last partial
                // page. Page 4 gives 80 - 45 = 35, which stops. Nothing loads while totalItems is
                // 0.
                int nextPage = ITEMS_PER_PAGE * page;
                if (totalItems != 0) {
                    if (nextPage <= totalItems) {
                        // Raised before loadMore so the request carries the next page number.
                        pageCount++;
                        loadMore();
                    } else if (nextPage - totalItems < ITEMS_PER_PAGE) {
                        pageCount++;
                        loadMore();
                    }
                }
            }
        });
        AnalyticsDataHandle.syaanhRecentOffer(this, serviceOrder);
    }

    boolean loading = true;
    private int totalItems = 0;
    private int pageCount = 1;
    /**
     * Page size used only in the onLoadMore arithmetic; it is not passed to the server call.
     */
    private final static int ITEMS_PER_PAGE = 20;

    private void getPreviousOffers() {
        ServerManager.getPreviousOffers(R.string.internet_connection_error_text, pageCount, serviceCategoryId, this, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                pb_previousOffers.setVisibility(View.VISIBLE);
                // The list is cleared at request start, so on failure showErrorOrlist sees an
                // empty list and shows the empty panel.
                previousOffers = new ArrayList<>();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                System.out.println("jsonresponsenoti:" + throwable);
                pb_previousOffers.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                showErrorOrlist();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                System.out.println("jsonresponseNoti::" + response);
                pb_previousOffers.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                // Added to the running total rather than assigned. onRefresh zeroes totalItems
                // first, so a refresh starts from the new count alone.
                totalItems = totalItems + ResponseParser.readTotalItems(response);
                previousOffers = ResponseParser.allOffers(response);
                showErrorOrlist();
            }
        });
    }

    /**
     * A null parser result becomes an empty list, so the size checks and the adapter never get
     * null. The adapter is rebuilt on every call, which drops any pages appended before.
     */
    public void showErrorOrlist() {
        if (previousOffers == null) {
            previousOffers = new ArrayList<>();
        }
        mNoPreviousOfferLayout.setVisibility(previousOffers.size() == 0 ? View.VISIBLE : View.GONE);
        mOfferListRecycleview.setVisibility(previousOffers.size() == 0 ? View.GONE : View.VISIBLE);
        setOfferData();
    }

    PreviousOfferAdapater previousOfferAdapater;

    private void setOfferData() {
        previousOfferAdapater = new PreviousOfferAdapater(this, previousOffers, serviceOrder,new ClientPreviousOfferAction() {
            @Override
            public void clickOn(OffersClass offersClass) {
                passData(offersClass);
            }
        });
        mOfferListRecycleview.setAdapter(previousOfferAdapater);
    }

    /**
     * Hands the chosen offer back to the caller under SERVICE_DATA with RESULT_OK and closes the
     * screen.
     */
    private void passData(OffersClass offersClass) {
        Intent intent = new Intent();
        intent.putExtra("SERVICE_DATA", offersClass);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRefresh() {
        // Reset before reloading, so the scroll arithmetic starts from page one again and the
        // server's total is not added to a stale count.
        pageCount = 1;
        totalItems = 0;
        getPreviousOffers();
    }

    @Override
    public void updateUnreadCount(String count) {

    }

    private void onClickListener() {
        backButton.setOnClickListener(this);
    }

    private void init() {
        backButton = (Button) findViewById(R.id.back_btn);
        txtTitle = findViewById(R.id.txtTitle);
        notifiationLayout = findViewById(R.id.notifiationLayout);
        refresh_btn = findViewById(R.id.refresh_btn);
        notificatin_count = findViewById(R.id.notificatin_count);
        txtTitle.setVisibility(View.VISIBLE);
        notifiationLayout.setVisibility(View.VISIBLE);
        refresh_btn.setVisibility(View.VISIBLE);
        txtTitle.setText(getString(R.string.reuse_offer));
        notifiationLayout.setOnClickListener(this);
        refresh_btn.setOnClickListener(this);

        // The spinner, empty panel and list use the layout ids named for notifications.
        pb_previousOffers = (ProgressBar) findViewById(R.id.pb_notification);
        mNoPreviousOfferLayout = (RelativeLayout) findViewById(R.id.no_notification_layout);

        mOfferListRecycleview = findViewById(R.id.rec_view_notification);
        mOfferListRecycleview.setLayoutManager(new LinearLayoutManager(context));
        mOfferListRecycleview.setItemAnimator(new DefaultItemAnimator());
        this.swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        this.swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        } else if (v == notifiationLayout) {
            openNotification(this);
        } else if (v == refresh_btn) {
            onRefresh();
        }
    }

    /**
     * Keeps the current list and adapter and appends to them, so previousOfferAdapater must
     * already exist from setOfferData.
     */
    private void loadMore() {
        ServerManager.getPreviousOffers(R.string.internet_connection_error_text, pageCount, serviceCategoryId, this, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                pb_previousOffers.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                System.out.println("jsonresponsenoti:" + throwable);
                pb_previousOffers.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                ArrayList<OffersClass> morepreviousOffers = ResponseParser.allOffers(response);
                // Assigned here, unlike the sum in getPreviousOffers, so each appended page's
                // response sets the total directly.
                totalItems = ResponseParser.readTotalItems(response);
                // The old size is taken before addAll, so the insert notice gets the first new
                // position. With 20 rows and 20 new ones, it reports an insert at position 20 with
                // count 20.
                int insertStart = previousOffers.size();
                previousOffers.addAll(morepreviousOffers);
                previousOfferAdapater.notifyItemRangeInserted(
                        insertStart, morepreviousOffers.size());
                pb_previousOffers.setVisibility(View.GONE);
            }
        });
    }
}
