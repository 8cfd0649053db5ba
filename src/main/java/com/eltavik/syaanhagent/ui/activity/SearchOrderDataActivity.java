/*
 * Shows a paged list of service orders that match a search string taken from the launching Intent,
 * and handles the row callbacks from the list adapter. onCreate sets up the list and an
 * endless-scroll listener that raises pageCount and calls setData, which fetches one page of
 * ITEMS_PER_PAGE orders. The response handler rebuilds the list and adapter on page 1, appends
 * rows on later pages, and stops paging when a page comes back empty. A failed later page lowers
 * pageCount again so the next scroll asks for that page once more. Phone calls go through a
 * runtime permission request whose result re-enters requestCallPermission with the saved order.
 */
package com.eltavik.syaanhagent.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlerex.DialogClickListner;
import com.lorlerex.utility.BaseUtility;
import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.adapter.RequestedDataAdapterNew;
import com.eltavik.syaanhagent.analytics.AnalyticsDataHandle;
import com.eltavik.syaanhagent.support.SupportedClass;
import com.eltavik.syaanhagent.ui.BaseActivity;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.dravemex.syannahlibrary.model.Response;
import com.dravemex.syannahlibrary.model.ServiceOrder;
import com.dravemex.syannahlibrary.model.ServiceProvider;
import com.dravemex.syannahlibrary.shared.AgentOrderAction;
import com.dravemex.syannahlibrary.shared.AppUtility;
import com.dravemex.syannahlibrary.shared.ResponseParser;
import com.dravemex.syannahlibrary.shared.ServerManager;
import com.dravemex.syannahlibrary.ui.EndlessRecyclerViewScrollListener;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONObject;

public class SearchOrderDataActivity extends BaseActivity  implements AgentOrderAction {

    /**
     * Page size sent with every search request; a non-empty page appends up to this many rows to
     * the list.
     */
    private static final int ITEMS_PER_PAGE = 20;
    /**
     * One-based page index. It is raised before each scroll-triggered request and lowered when
     * that page fails, and page 1 is the signal to start a fresh list.
     */
    private int pageCount = 1;
    private ArrayList<ServiceOrder> mServiceOrders;
    private RequestedDataAdapterNew requestedDtaAdapter;
    private RecyclerView mOrderListData;
    private ProgressBar mLoadingProgres;
    private Button mBackicon;
    private TextView mTitleText ;
    /**
     * Read from the "searchData" extra and used both as the title text and as the server search
     * key, so a missing extra leaves it null.
     */
    private String searchString;
    private RelativeLayout mNoRequestFoundLayout;

    /**
     * Adds the value read from each non-empty page rather than replacing it, so after two
     * successful pages it holds the sum of both values.
     */
    private int totalItems = 0;
    /**
     * Only an empty page sets this, and nothing in this class clears it, so scrolling never
     * fetches again for the life of the activity.
     */
    private boolean stopPagination = false;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_order_data);
        linearLayoutManager = new LinearLayoutManager(this);
        mBackicon = findViewById(R.id.back);
        mNoRequestFoundLayout = findViewById(R.id.no_offer_available_layout);

        searchString = getIntent().getStringExtra("searchData");
        mTitleText = findViewById(R.id.position_txt);
        mTitleText.setText(searchString);
        mOrderListData = findViewById(R.id.requested_order_list);
        mOrderListData.setLayoutManager(linearLayoutManager);
        mLoadingProgres = findViewById(R.id.request_order_pb);
        mBackicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The listener's own page and totalItemsCount arguments are ignored; pageCount here is the
        // only page counter the requests use.
        mOrderListData.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (!stopPagination) {
                    pageCount++;
                    setData();
                }
            }
        });
        // Initial request for page 1, which also creates the adapter in the handler's onStart.
        setData();
    }
    /**
     * Request code that onRequestPermissionsResult matches to route the grant back into
     * requestCallPermission.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PERMISSION = 1000;
    /**
     * Holds the order to call across the permission dialog and the system permission result, since
     * the request is asynchronous.
     */
    ServiceOrder temoraryServiceOrder = null;
    /**
     * Set while the permission result re-enters requestCallPermission, so the call-client event
     * already recorded for that order is not recorded again.
     */
    private boolean skipCallAnalytics = false;
    /**
     * Logs the call event unless this is the retry after a grant. If either permission is missing
     * it shows an explanation dialog and, on OK, requests both. Otherwise it dials the saved
     * order's mobile number. serviceOrder and temoraryServiceOrder are the same object here
     * because of the assignment on entry.
     */
    public void requestCallPermission(final ServiceOrder serviceOrder) {
        temoraryServiceOrder = serviceOrder;
        if(serviceOrder != null && !skipCallAnalytics) {
            AnalyticsDataHandle.mCallClient(this,serviceOrder);
        }
        // Both CALL_PHONE and READ_PHONE_STATE must be granted; if either one is missing, the code
        // takes the dialog path.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            BaseUtility.Companion.showPermissionDialog(this, BaseUtility.StringConstant.PERMISSION_CALL, new DialogClickListner() {
                @Override
                public void performButtonClick(boolean isOk) {
                    if (isOk) {
                        // Answering no in the dialog requests nothing, so the saved order stays
                        // set and no call is placed.
                        ActivityCompat.requestPermissions(SearchOrderDataActivity.this, new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE}, MY_PERMISSIONS_REQUEST_CALL_PERMISSION);
                    }
                }
            });

        } else {
            if (temoraryServiceOrder != null) {
                String mobile = 	temoraryServiceOrder.getMobile();
                // An empty number places no call and leaves the saved order in place; the order is
                // cleared only just before a call is placed.
                if (!mobile.isEmpty()) {
                    temoraryServiceOrder = null;
                    AppUtility.performCall(this, mobile, serviceOrder.getOrderAuthorId());
                }
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PERMISSION: {
                // A denial does nothing further, so the user has to tap call again to retry.
                if (AppUtility.gotPermission(grantResults)) {
                    // Retries with the saved order. The analytics call event was logged on the
                    // first pass.
                    skipCallAnalytics = true;
                    requestCallPermission(temoraryServiceOrder);
                    skipCallAnalytics = false;
                }
                break;
            }
        }
        // The superclass still receives every result, including ones for other request codes.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Sends one search request for the current pageCount and searchString. The handler's onStart,
     * onSuccess and onFailure update the list, the progress bar and the no-results layout on the
     * same fields that the scroll listener reads.
     */
    private void setData() {
        ServerManager.getAllRequestViaSearchKey(R.string.internet_connection_error_text, SearchOrderDataActivity.this, ITEMS_PER_PAGE, pageCount, searchString, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // Page 1 replaces both the list and the adapter so a new search starts empty.
                // Later pages reuse the existing list so rows are appended.
                if (pageCount==1){
                    mServiceOrders = new ArrayList<ServiceOrder>();
                    requestedDtaAdapter = new RequestedDataAdapterNew(SearchOrderDataActivity.this, SearchOrderDataActivity.this, mServiceOrders, false);
                    mOrderListData.setAdapter(requestedDtaAdapter);
                }
                mLoadingProgres.setVisibility(View.VISIBLE);
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                System.out.println("fail RequestOrder" + throwable);
                mLoadingProgres.setVisibility(View.GONE);
                // A failed first page shows the no-results layout. A failed later page keeps the
                // listed rows.
                if (pageCount > 1) {
                    // For example, if page 3 fails, pageCount returns to 2, so the next onLoadMore
                    // increments it and requests page 3 again.
                    pageCount--;
                } else {
                    mNoRequestFoundLayout.setVisibility(View.VISIBLE);
                }
            }


            // Error responses with a JSON body follow the same page-rollback and no-results rules
            // as the string variant above.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                System.out.println("fail RequestOrder" + errorResponse);
                mLoadingProgres.setVisibility(View.GONE);
                if (pageCount > 1) {
                    pageCount--;
                } else {
                    mNoRequestFoundLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                System.out.println("success RequestOrder" + response);
                String s = String.valueOf(response);
                Log.e("success", new String(s));
                Response responseMsg = ResponseParser.parseResponse(response);
                // Code 0 carries orders and code 1 carries a message to toast; any other value
                // only hides the progress bar.
                switch (responseMsg.getSuccess()) {
                    case 0:
                        ArrayList<ServiceOrder> responseArray = ResponseParser.allServiceResponse(response);
                        // An empty first page shows the no-results layout. An empty page at any
                        // point ends pagination; with 40 rows already listed, an empty page 3
                        // keeps those 40 rows and stops further fetches.
                        if (responseArray.size() == 0) {
                            if (pageCount == 1) {
                                mNoRequestFoundLayout.setVisibility(View.VISIBLE);
                            }
                            stopPagination = true;

                        } else {
                            mNoRequestFoundLayout.setVisibility(View.GONE);
                            totalItems += ResponseParser.readTotalItems(response);
                            // Fallback that builds the list and adapter if they do not exist yet,
                            // so the append below always has a target.
                            if (requestedDtaAdapter == null) {
                                if (mServiceOrders == null) {
                                    mServiceOrders = new ArrayList<ServiceOrder>();
                                }
                                requestedDtaAdapter = new RequestedDataAdapterNew(SearchOrderDataActivity.this, SearchOrderDataActivity.this, mServiceOrders, false);
                                mOrderListData.setAdapter(requestedDtaAdapter);
                            }
                            // Appending at the old size lets the adapter animate only the new
                            // rows: with 20 rows listed and 20 received, it is notified of 20
                            // insertions starting at index 20.
                            int startCount = mServiceOrders.size();
                            mServiceOrders.addAll(responseArray);
                            requestedDtaAdapter.notifyItemRangeInserted(startCount, responseArray.size());
                        }
                        break;

                    case 1:
                        Toast.makeText(SearchOrderDataActivity.this, responseMsg.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                }
                // Runs for every success code, so the progress bar never stays visible after a
                // response.
                mLoadingProgres.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Passes the row position under both "POSITION" and "position" keys and starts the details
     * screen for result with request code 100, the same code viewOfferDetailsScreen uses.
     */
    private void showOrderDetails(ServiceOrder serviceOrder, int position) {
        Intent intent = new Intent(this, RequestOrderDetails.class);
        SupportedClass.addIntentData(intent, serviceOrder);
        intent.putExtra("POSITION", position);
        intent.putExtra("position", position);
        startActivityForResult(intent, 100);
    }
    @Override
    public void showDetails(final ServiceOrder serviceOrder, final int position) {
        showOrderDetails(serviceOrder, position);
        // The details screen opens at once, without waiting for this request. On success the row
        // is marked read locally and the whole list is redrawn; on failure the row keeps its
        // unread state.
        ServerManager.setOrderReadRequest(R.string.internet_connection_error_text, SearchOrderDataActivity.this, serviceOrder.getService_id(),1, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                System.out.println("jsonresponseOrder:" + throwable);
            }

            @Override

            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                mLoadingProgres.setVisibility(View.GONE);

                serviceOrder.setRead(true);
                // Uses the position captured at click time, so the index must still point at the
                // same order when the response arrives.
                mServiceOrders.set(position,serviceOrder);
                requestedDtaAdapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    public void actionCloseVisit(ServiceOrder serviceOrder, int position) {

    }

    @Override
    public void actionVisitCustomerYes(ServiceOrder serviceOrder, int position) {

    }

    @Override
    public void actionVisitCustomerNo(ServiceOrder serviceOrder, int position) {

    }

    @Override
    public void viewRatingClick(ServiceOrder serviceOrder, int position) {
        Intent intent = new Intent(this, RateServiceActivity.class);
        SupportedClass.addIntentData(intent, serviceOrder);
        startActivity(intent);
    }

    @Override
    public void makeOfferClick(ServiceOrder serviceOrder, int position) {
        Intent intent = new Intent(this, MakeOffer.class);
        SupportedClass.addIntentData(intent, serviceOrder);
        intent.putExtra("POSITION", position);
        // The create-offer screen and the edit path both use MainActivity.MAKE_OFFER_DETAILS as
        // the request code; only this path passes the row position.
        startActivityForResult(intent, MainActivity.MAKE_OFFER_DETAILS);
    }

    @Override
    public void viewPayNowClick(ServiceOrder serviceOrder, int position) {

    }

    @Override
    public void openSortActivity() {

    }

    @Override
    public void showCustomerDetails(ServiceOrder response, int position) {

    }

    @Override
    public void viewOfferDetailsScreen(ServiceOrder serviceOrder, int position) {
        Intent intent = new Intent(this, OfferDetailsActivity.class);
        intent.putExtra("serviceOrder", serviceOrder);
        intent.putExtra("isDirect", true);
        intent.putExtra("position", position);
        startActivityForResult(intent, 100);
    }

    @Override
    public void EditOfferClick(ServiceOrder serviceOrder, int position) {
        Intent intent = new Intent(this, MakeOffer.class);
        SupportedClass.addIntentData(intent, serviceOrder);
        // The edit flag is the only difference from makeOfferClick here, and no position is
        // passed.
        intent.putExtra("is_offer_edit", true);
        startActivityForResult(intent, MainActivity.MAKE_OFFER_DETAILS);
    }

    @Override
    public void openChatScreen(ServiceOrder serviceOrder, int position) {
        ServiceProvider serviceProvider = ServiceProvider.getCurrentServiceProvider(this);
        // Concatenating with an empty string turns the provider id into text, and that text fills
        // both the service name arguments below.
        String serviceName = "" + serviceProvider.getProviderId();
        String customerName = serviceOrder.getOrderAuthorId();
        // The chat screen opens only when the callback reports that the customer account is not
        // deleted; otherwise the tap does nothing.
        AppUtility.checkDeleteAccountStatus(this, serviceOrder.getOrderAuthorId(), isAccountDeleted -> {
            if (!isAccountDeleted) {
                Intent intent = AppUtility.getCommentIntent(SearchOrderDataActivity.this, customerName, serviceName, serviceName, serviceOrder.getOrderAuthorId(), "", serviceOrder, false, CommentChatScreen.class);
                intent.putExtra("position", position);
                // Request code 2001 marks chat results, with the row position passed along.
                startActivityForResult(intent, 2001);
            }
        });
    }

    @Override
    public void complete(ServiceOrder serviceOrder, int position) {
        Intent intent = new Intent(this, ReminderActivity.class);
        intent.putExtra("serviceOrder", serviceOrder);
        intent.putExtra("position", position);
        // Request code 2010 marks results from the reminder screen, which receives the order and
        // its row position.
        startActivityForResult(intent, 2010);
    }

    @Override
    public void updateUnreadCount(String unreadCount) {

    }

    @Override
    public void serviceComplete(ServiceOrder serviceOrder, int position, String comment) {

    }

    @Override
    public void contact(ServiceOrder serviceOrder, View template) {

    }
}
