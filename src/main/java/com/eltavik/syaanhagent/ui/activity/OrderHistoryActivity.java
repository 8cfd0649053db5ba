/*
 * Lists the user's paid orders with infinite scrolling. getPaidOrders loads the first page and
 * builds the adapter; a scroll listener calls loadMore when the last row comes into view, and
 * loadMore appends later pages to dataModels. The loading flag controls this: it is cleared when a
 * request is sent and set again only when a page with items arrives, so an empty page or a failure
 * stops further paging. pageCount advances only on a non-empty page.
 */
package com.eltavik.syaanhagent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.adapter.OrdertHistoryAdapter;
import com.eltavik.syaanhagent.ui.BaseActivity;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.dravemex.syannahlibrary.model.DataModel;
import com.dravemex.syannahlibrary.model.OrderHistoryModel;
import com.dravemex.syannahlibrary.shared.ItemClickCallBack;
import com.dravemex.syannahlibrary.shared.ResponseParser;
import com.dravemex.syannahlibrary.shared.ServerManager;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONObject;

public class OrderHistoryActivity extends BaseActivity implements View.OnClickListener {

    private Button back;
    private ProgressBar progressbar;
    private RecyclerView mRecyclerView;
    /**
     * True while another page may be requested; the scroll listener clears it and loadMore sets
     * it.
     */
    private boolean loading = true;
    private RelativeLayout no_recent_items;

    LinearLayoutManager mLayoutManager;

    /**
     * Values the scroll listener reads again on each downward scroll.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;


    int pageCount = 1;


    private OrdertHistoryAdapter mAdapter;
    private ArrayList<DataModel> dataModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);

        back = (Button) findViewById(R.id.back_btn);
        progressbar = (ProgressBar) findViewById(R.id.progressbar);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        no_recent_items = (RelativeLayout) findViewById(R.id.no_recent_items);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());


        back.setOnClickListener(this);

        // The page is sent as a string, so the counter is converted here and in the scroll
        // listener.
        getPaidOrders("" + pageCount);


        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can bring the end of the list into view, so upward scrolls
                // are skipped.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                    if (loading) {
                        // Fires once the last row is visible; for example, 10 visible rows from
                        // position 15 with 25 rows in total gives 25 >= 25. Clearing loading first
                        // stops the next scroll events from sending more requests while this one
                        // runs.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = false;
                            loadMore("" + pageCount);

                        }
                    }
                }
            }
        });
    }

    @Override
    public void updateUnreadCount(String notiCount) {

    }

    @Override
    public void onClick(View v) {

        if (v == back) {
            finish();
        }
    }

    private void getPaidOrders(final String page) {
        ServerManager.getPaidOrders(R.string.internet_connection_error_text, page, OrderHistoryActivity.this, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                progressbar.setVisibility(View.VISIBLE);
                // Starts a fresh list when the request begins; on success it is replaced by the
                // parsed data.
                dataModels = new ArrayList<DataModel>();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Only hides the progress bar; the empty layout and the list keep their current
                // visibility.
                super.onFailure(statusCode, headers, responseString, throwable);
                System.out.println("fail RequestOrderCurrent:" + throwable);
                progressbar.setVisibility(View.GONE);
            }


            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                System.out.println("success RequestOrderCurrent" + response);
                OrderHistoryModel orderHistoryModel = ResponseParser.orderHistoryModel(response);
                dataModels = orderHistoryModel.getData();
                // A non-empty first page moves pageCount to 2 so the next request asks for the
                // following page; an empty page shows the no-items layout instead.
                if (dataModels.size() > 0) {
                    pageCount++;
                    no_recent_items.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);

                    mAdapter = new OrdertHistoryAdapter(OrderHistoryActivity.this, dataModels, new ItemClickCallBack() {
                        @Override
                        public void returnOkClick(int position) {

                            // Opens the order details for the tapped row, reading dataModels at
                            // the moment of the tap.
                            Intent intent = new Intent(OrderHistoryActivity.this, RequestOrderDetails.class);
                            intent.putExtra("SERVICE_ID", dataModels.get(position).getService_id());
                            startActivity(intent);
                        }

                        @Override
                        public void clickPosition(int position) {

                        }
                    });

                    mRecyclerView.setAdapter(mAdapter);

                } else {
                    no_recent_items.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }
                progressbar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Appends the next page of orders. It needs mAdapter, which only a non-empty first page
     * creates.
     */
    private void loadMore(final String page) {
        ServerManager.getPaidOrders(R.string.internet_connection_error_text, page, OrderHistoryActivity.this, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                progressbar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                System.out.println("fail RequestOrderCurrent:" + throwable);
                progressbar.setVisibility(View.GONE);
                // Failure leaves loading false, so further scrolling sends no new request.
                loading = false;
            }


            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                System.out.println("success RequestOrderCurrent" + response);
                OrderHistoryModel orderHistoryModel = ResponseParser.orderHistoryModel(response);
                if (orderHistoryModel.getData().size() > 0) {
                    // Appends the new page to the existing list, then tells the adapter about the
                    // inserted rows.
                    int start = dataModels.size();
                    dataModels.addAll(orderHistoryModel.getData());
                    pageCount++;
                    loading = true;
                    mAdapter.notifyItemRangeInserted(start, orderHistoryModel.getData().size());

                } else {
                    // An empty page leaves loading false, so paging stops.
                    loading = false;
                }
                progressbar.setVisibility(View.GONE);
            }
        });
    }


}
