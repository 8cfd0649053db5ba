/*
 * Shows one tab of an agent's service orders in a paged, pull-to-refresh RecyclerView, filtered by
 * an order status chosen from the tab index and by a server-side sort type. The list is loaded by
 * setData, which replaces the whole list, and extended page by page by loadMore as the scroll
 * listener asks for more. Shared paging state (pageCount, totalItems, stopPagination) is reset
 * together before every full reload, whether it comes from a swipe, a sort change, a returning
 * screen or a broadcast. Row actions from the adapter arrive through the AgentOrderAction
 * callbacks, which mostly start other screens for a result or call the server and then update rows
 * in place.
 */
package com.eltavik.syaanhagent.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.adapter.RequestedDataAdapterNew;
import com.eltavik.syaanhagent.analytics.AnalyticsDataHandle;
import com.eltavik.syaanhagent.support.SupportedClass;
import com.eltavik.syaanhagent.ui.BaseFragment;
import com.eltavik.syaanhagent.ui.activity.CommentChatScreen;
import com.eltavik.syaanhagent.ui.activity.MainActivity;
import com.eltavik.syaanhagent.ui.activity.MakeOffer;
import com.eltavik.syaanhagent.ui.activity.OfferDetailsActivity;
import com.eltavik.syaanhagent.ui.activity.RateServiceActivity;
import com.eltavik.syaanhagent.ui.activity.ReminderActivity;
import com.eltavik.syaanhagent.ui.activity.RequestOrderDetails;
import com.eltavik.syaanhagent.ui.activity.SortByActivity;
import com.eltavik.syaanhagent.ui.activity.VisitDetailsActivity;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen results come back by two routes: intents started through mActivity return to the host
 * activity, while those started through this fragment's own startActivityForResult (chat and sort)
 * return to onActivityResult below.
 */
public class RequestOrderCurrent extends BaseFragment implements AgentOrderAction, View.OnClickListener {

    /**
     * Tab index taken from the fragment arguments; it picks the status filter and doubles as the
     * broadcast action this fragment listens for.
     */
    public int position = 0;
    /**
     * Status code sent to the server; it stays 0 when the tab index is not 0 to 3.
     */
    public int status = 0;
    private RequestedDataAdapterNew requestedDtaAdapter;
    View view;
    MyReceiver receiver;
    /**
     * Page size passed to every list request.
     */
    private static final int ITEMS_PER_PAGE = 20;
    private RelativeLayout mNoRequestFoundLayout;
    private LinearLayout mainLayout;
    /**
     * One-based page number of the next request; loadMore raises it before calling the server.
     */
    private int pageCount = 1;
    /**
     * Backing list shared with the adapter; it stays null until the first non-empty response from
     * setData or a refreshList response.
     */
    ArrayList<ServiceOrder> mServiceOrders;
    /**
     * Index of the row picked on the sort screen, compared with the returned index to skip
     * reloading when the sort did not change.
     */
    private int selectedIndex = 0;
    /**
     * Running sum of the server's total counts across the pages loaded since the last reset.
     */
    private int totalItems = 0;
    private ProgressBar requestOrderPb;
    /**
     * Sort type code sent to the server, mapped from selectedIndex in onActivityResult.
     */
    private int selectedType = 0;
    private LinearLayoutManager linearLayoutManager;
    private int overallXScrol = 0;
    private Activity activity;
    SwipeRefreshLayout mSwipeRefreshLayout;
    public EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    RecyclerView requestedList;
    /**
     * Set when a loadMore page comes back empty so later scroll events stop asking for pages;
     * every full reload clears it.
     */
    boolean stopPagination = false;


    /**
     * The tab index is stored in the arguments so onCreate can read it back after the framework
     * recreates the fragment.
     */
    public static Fragment getInstance(int position) {
        Fragment mFragment = new RequestOrderCurrent();
        Bundle arguments = new Bundle();
        arguments.putInt("position", position);
        mFragment.setArguments(arguments);
        return mFragment;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built through getInstance; without arguments getArguments
        // returns null here.
        position = getArguments().getInt("position");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept in a field, so only the first call inflates, wires the list
        // and starts loading; later calls return the same view with its current data.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_request_order_current, container, false);
            activity = mActivity;
            init(view);
            selectedIndex = 0;
            // Maps tab index to server status: tabs 0, 1, 2 and 3 give status 0, 1, 5 and 3, so
            // tab 2 filters on status 5.
            switch (position) {
                case 0:
                    status = 0;
                    break;
                case 1:
                    status = 1;
                    break;
                case 2:
                    status = 5;
                    break;
                case 3:
                    status = 3;
                    break;

                default:
                    break;
            }
            // Paging starts at page 1 with no items counted before the first request.
            pageCount = 1;
            totalItems = 0;
            setData();
            AnalyticsDataHandle.logEventProviderOrder(requireActivity(), position, AnalyticsDataHandle.AnalyticsDataCompany.SYAANH_PROVIDER_ORDERS);
        }
        return view;
    }

    /**
     * Must run after linearLayoutManager is set, because the scroll listener is built on it; init
     * calls it in that order.
     */
    public void defineListner() {
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {

            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Once an empty page has been seen, further scroll callbacks do nothing until a
                // reload clears the flag.
                if (!stopPagination) {
                    // The page is raised before the request, so after the first page the first
                    // scroll load asks for page 2, the next for page 3.
                    pageCount = pageCount + 1;
                    loadMore();
                }
            }
        };
    }

    /**
     * Requests the current pageCount and treats the result as the whole list, so callers reset
     * pageCount to 1 before calling it.
     */
    private void setData() {
        ServerManager.getAllRequestAgent(R.string.internet_connection_error_text, mActivity, ITEMS_PER_PAGE, pageCount, selectedType, status, new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                requestOrderPb.setVisibility(View.VISIBLE);
                // The spinner replaces the swipe indicator while the request runs.
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                super.onFailure(statusCode, headers, res, t);
                System.out.println("fail RequestOrderCurrent:" + t);
                mSwipeRefreshLayout.setRefreshing(false);
                // On failure the list is hidden and the empty-state layout is shown instead.
                mainLayout.setVisibility(View.GONE);
                requestOrderPb.setVisibility(View.GONE);
                mNoRequestFoundLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                System.out.println("success RequestOrderCurrent" + response);

                ArrayList<ServiceOrder> tempListResponse = ResponseParser.allServiceResponse(response);
                totalItems = totalItems + ResponseParser.readTotalItems(response);

                // The adapter is created lazily on the first non-empty response; an empty first
                // response shows the empty-state layout and leaves mServiceOrders null.
                if (requestedDtaAdapter == null) {
                    if (tempListResponse.isEmpty()) {
                        mainLayout.setVisibility(View.GONE);
                        mNoRequestFoundLayout.setVisibility(View.VISIBLE);
                    } else {
                        mainLayout.setVisibility(View.VISIBLE);
                        mNoRequestFoundLayout.setVisibility(View.GONE);
                        mServiceOrders = tempListResponse;
                        requestedDtaAdapter = new RequestedDataAdapterNew(mActivity, RequestOrderCurrent.this, mServiceOrders);
                        requestedList.setAdapter(requestedDtaAdapter);
                    }
                } else {
                    // With an adapter in place, the same list object is cleared and refilled so
                    // the adapter keeps pointing at it.
                    mServiceOrders.clear();
                    mServiceOrders.addAll(tempListResponse);
                    if (tempListResponse.isEmpty()) {
                        mainLayout.setVisibility(View.GONE);
                        mNoRequestFoundLayout.setVisibility(View.VISIBLE);
                    } else {
                        mainLayout.setVisibility(View.VISIBLE);
                        mNoRequestFoundLayout.setVisibility(View.GONE);
                        // Tells the adapter about the whole new range starting at 0 and then hands
                        // it the refilled list.
                        requestedDtaAdapter.notifyItemRangeInserted(0, mServiceOrders.size());
                        requestedDtaAdapter.updateItems(mServiceOrders);

                    }
                }
                mSwipeRefreshLayout.setRefreshing(false);
                requestOrderPb.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Appends the next page to the existing list; it relies on setData having created the list and
     * adapter first.
     */
    private void loadMore() {
        ServerManager.getAllRequestAgent(R.string.internet_connection_error_text, mActivity, ITEMS_PER_PAGE, pageCount, selectedType, status, new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                // Only a first-page load shows the big spinner, so loading further pages happens
                // without it.
                if(pageCount == 1){
                    requestOrderPb.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                requestOrderPb.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                ArrayList<ServiceOrder> tempListResponse = ResponseParser.allServiceResponse(response);
                // An empty page marks the end of the data, which stops the scroll listener from
                // requesting more.
                if (tempListResponse.size() == 0) {
                    stopPagination = true;
                }
                totalItems = totalItems + ResponseParser.readTotalItems(response);
                // The insert start is taken before appending, so if the list held 20 orders and 20
                // more arrive, the adapter is told of 20 items starting at adapter position 21.
                int insertStart = mServiceOrders.size();
                mServiceOrders.addAll(tempListResponse);
                // Adapter positions in this class are one past the list index, so list index 20 is
                // adapter position 21.
                requestedDtaAdapter.notifyItemRangeInserted(insertStart + 1, tempListResponse.size());
                requestOrderPb.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Binds the views and listeners once per inflation; the scroll listener is created by
     * defineListner before it is added to the list.
     */
    private void init(View mView) {
        requestedList = (RecyclerView) mView.findViewById(R.id.requested_list);
        linearLayoutManager = new LinearLayoutManager(mActivity);
        requestedList.setLayoutManager(linearLayoutManager);
        defineListner();
        requestedList.addOnScrollListener(endlessRecyclerViewScrollListener);

        /*
        pull to refresh
         */
        mSwipeRefreshLayout = (SwipeRefreshLayout) mView.findViewById(R.id.activity_main_swipe_refresh_layout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe resets paging and the scroll listener's own state so the reload starts
                // again from page 1.
                pageCount = 1;
                totalItems = 0;
                stopPagination = false;
                endlessRecyclerViewScrollListener.initAgain();
                setData();
            }
        });

        requestOrderPb = (ProgressBar) mView.findViewById(R.id.request_order_pb);
        mainLayout = (LinearLayout) mView.findViewById(R.id.main_layout);
        mNoRequestFoundLayout = (RelativeLayout) mView.findViewById(R.id.no_offer_available_layout);
    }

    /**
     * Refetches the page in pageCount and replaces the whole list with it, without touching paging
     * state or the spinner; it needs the adapter to already exist.
     */
    private void refreshList() {
        ServerManager.getAllRequestAgent(R.string.internet_connection_error_text, mActivity, ITEMS_PER_PAGE, pageCount, selectedType, status, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                ArrayList<ServiceOrder> tempListResponse = ResponseParser.allServiceResponse(response);
                // Creates the list if no response has filled it yet, so the clear and addAll below
                // have a target.
                if (mServiceOrders == null) {
                    mServiceOrders = new ArrayList<>();
                }
                mServiceOrders.clear();
                mServiceOrders.addAll(tempListResponse);

                mSwipeRefreshLayout.setRefreshing(false);
                requestedDtaAdapter.updateItems(mServiceOrders);
                // Shows the empty-state layout when the refreshed page is empty, otherwise the
                // list.
                if (mServiceOrders.isEmpty()) {
                    mainLayout.setVisibility(View.GONE);
                    mNoRequestFoundLayout.setVisibility(View.VISIBLE);
                } else {
                    mainLayout.setVisibility(View.VISIBLE);
                    mNoRequestFoundLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void complete(ServiceOrder serviceOrder, int position) {
        final Intent reminderIntent = new Intent(mActivity, ReminderActivity.class);
        reminderIntent.putExtra("serviceOrder", serviceOrder);
        reminderIntent.putExtra("position", position);
        mActivity.startActivityForResult(reminderIntent, 2010);
    }

    @Override
    public void serviceComplete(ServiceOrder serviceOrder, int position, String feedBack) {

    }

    /**
     * Copies only the agent status from the order parsed out of the response's data object onto
     * the given order, then redraws all rows; a malformed response is printed and ignored.
     */
    private void updateStatus(ServiceOrder serviceOrder, JSONObject response) {
        try {
            JSONObject jsonData = response.getJSONObject("data");
            serviceOrder.setAgentStatus(ResponseParser.parseServiceOrder(jsonData).getAgentStatus());
            requestedDtaAdapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showDetails(final ServiceOrder serviceOrder, final int position) {
        showOrderDetails(serviceOrder, position);
        ServerManager.setOrderReadRequest(R.string.internet_connection_error_text, mActivity, serviceOrder.getService_id(), 1, new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                super.onFailure(statusCode, headers, res, t);
                System.out.println("jsonresponseOrder:" + t);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Hides the spinner in case another request left it showing.
                requestOrderPb.setVisibility(View.GONE);
                // The local order is marked read only after the server accepts the request.
                serviceOrder.setRead(true);
                // Writes back to wherever the order now sits, if it is still in the list.
                int currentIndex = mServiceOrders.indexOf(serviceOrder);
                if (currentIndex >= 0) {
                    mServiceOrders.set(currentIndex, serviceOrder);
                }
                // Redraws every row, since the order's index may differ from the position the tap
                // reported.
                requestedDtaAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void contact(final ServiceOrder serviceOrder, final View v) {
        ServerManager.setAgentActionOnOrder(R.string.internet_connection_error_text, mActivity, serviceOrder.getService_id(), 4, new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                requestOrderPb.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                super.onFailure(statusCode, headers, res, t);
                System.out.println("jsonresponseOrder:" + t);
                requestOrderPb.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                System.out.println("jsonresponseOrder::" + response);
                requestOrderPb.setVisibility(View.GONE);

                Response result = ResponseParser.parseResponse(response);
                // A success value of 0 in the parsed response triggers a reload of the current
                // page through refreshList.
                if (result.getSuccess() == 0) {
                    refreshList();
                }
                Toast.makeText(mActivity, result.getMessage(), Toast.LENGTH_SHORT).show();

            }

        });

    }

    @Override
    public void viewRatingClick(ServiceOrder serviceOrder, int position) {
        Intent rateService = new Intent(mActivity, RateServiceActivity.class);
        SupportedClass.addIntentData(rateService, serviceOrder);
        startActivity(rateService);
    }

    @Override
    public void viewOfferDetailsScreen(ServiceOrder serviceOrder, int position) {
        Intent offerDetailsIntent = new Intent(mActivity, OfferDetailsActivity.class);
        offerDetailsIntent.putExtra("serviceOrder", serviceOrder);
        offerDetailsIntent.putExtra("isDirect", true);
        // Puts the tab index field, not the row position parameter, under "position".
        offerDetailsIntent.putExtra("position", this.position);
        mActivity.startActivityForResult(offerDetailsIntent, 100);
    }

    @Override
    public void openChatScreen(ServiceOrder serviceOrder, int position) {
        ServiceProvider currentUser = ServiceProvider.getCurrentServiceProvider(mActivity);
        String provider = serviceOrder.getOrderAuthorId();
        String me = currentUser.getProviderId() + "";
        AppUtility.checkDeleteAccountStatus(mActivity, provider, isDeleted -> {
            if(!isDeleted){
                // The two ids are passed in the order provider, me, me, provider, with an empty
                // string as the next argument.
                Intent commentIntent = AppUtility.getCommentIntent(mActivity, provider, me, me, provider, "",serviceOrder, false, CommentChatScreen.class);
                commentIntent.putExtra("position", position);
                // Started from the fragment, so the result with request code 2001 arrives in this
                // fragment's onActivityResult and can update the row's comment count.
                startActivityForResult(commentIntent, 2001);
            }
        });

    }

    @Override
    public void viewPayNowClick(ServiceOrder serviceOrder, int position) {
    }

    @Override
    public void actionVisitCustomerYes(ServiceOrder serviceOrder, int position) {
        Intent visitIntent = new Intent(mActivity, VisitDetailsActivity.class);
        visitIntent.putExtra("ISVISIT", "1");
        visitIntent.putExtra("serviceOrder", serviceOrder);
        visitIntent.putExtra("position", position);
        mActivity.startActivityForResult(visitIntent, 2011);

    }

    @Override
    public void actionVisitCustomerNo(ServiceOrder serviceOrder, int position) {
        Intent visitIntent = new Intent(mActivity, VisitDetailsActivity.class);
        visitIntent.putExtra("ISVISIT", "2");
        visitIntent.putExtra("serviceOrder", serviceOrder);
        visitIntent.putExtra("position", position);
        mActivity.startActivityForResult(visitIntent, 2011);

    }

    @Override
    public void actionCloseVisit(ServiceOrder serviceOrder, int position) {
        Intent visitIntent = new Intent(mActivity, VisitDetailsActivity.class);
        visitIntent.putExtra("ISVISIT", "0");
        visitIntent.putExtra("serviceOrder", serviceOrder);
        visitIntent.putExtra("position", position);
        mActivity.startActivityForResult(visitIntent, 2011);
    }

    @Override
    public void makeOfferClick(ServiceOrder serviceOrder, int position) {
        Intent offerIntent = new Intent(mActivity, MakeOffer.class);
        SupportedClass.addIntentData(offerIntent, serviceOrder);
        // The row position travels under the upper-case key "POSITION", the key the receiver below
        // also reads for offer updates.
        offerIntent.putExtra("POSITION", position);
        mActivity.startActivityForResult(offerIntent, MainActivity.MAKE_OFFER_DETAILS);

    }

    @Override
    public void EditOfferClick(ServiceOrder serviceOrder, int position) {
        Intent offerIntent = new Intent(mActivity, MakeOffer.class);
        SupportedClass.addIntentData(offerIntent, serviceOrder);
        offerIntent.putExtra("is_offer_edit", true);
        mActivity.startActivityForResult(offerIntent, MainActivity.MAKE_OFFER_DETAILS);
    }

    @Override
    public void showCustomerDetails(ServiceOrder serviceOrder, int position) {
    }

    /**
     * Sends the row position under both "POSITION" and "position" so either key can be read back.
     */
    private void showOrderDetails(final ServiceOrder serviceOrder, int position) {
        Intent orderDetailsIntent = new Intent(mActivity, RequestOrderDetails.class);
        SupportedClass.addIntentData(orderDetailsIntent, serviceOrder);
        orderDetailsIntent.putExtra("POSITION", position);
        orderDetailsIntent.putExtra("position", position);
        mActivity.startActivityForResult(orderDetailsIntent, 100);

    }

    /**
     * Builds the same sort intent as openSortActivity, passing the current sort row so the sort
     * screen can show it.
     */
    @Override
    public void onClick(View v) {
        final Intent sortIntent = new Intent(mActivity, SortByActivity.class);
        sortIntent.putExtra("SORT_TYPE", selectedIndex);
        sortIntent.putExtra("Selection_TYPE", 0);
        sortIntent.putExtra("DISPLAY_SEARCH", false);
        sortIntent.putExtra("SHOW_PROGRESS_BAR", false);
        startActivityForResult(sortIntent, MainActivity.REQUEST_SORT_BY);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results other than RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK) {

            // A visit-screen result reloads the list from page 1.
            if (2011 == requestCode) {
                int position = -1;
                if (data != null && data.hasExtra("position")) {
                    position = data.getIntExtra("position", -1);
                }
                changeData();

            } else if (data != null && data.hasExtra("position")) {
                int position = data.getIntExtra("position", 0);
                // The returned position is a list index; it must be within mServiceOrders or get
                // throws.
                ServiceOrder serviceOrder = mServiceOrders.get(position);
                int countValue = data.getIntExtra("commnetCount", 0);
                // The count is stored as a string, for example 3 becomes "3", and the row is
                // redrawn at adapter position index plus one.
                serviceOrder.setUnreadAgentComments(countValue + "");
                mServiceOrders.set(position, serviceOrder);
                requestedDtaAdapter.notifyItemChanged(position + 1);

            } else if (requestCode == 2010) {
                changeData();
            } else if (requestCode == MainActivity.REQUEST_SORT_BY) {
                int sortPosition = data.getIntExtra("selectedIndex", -1);
                String selectedItem = data.getStringExtra("selectedItemName");
                // The adapter gets the chosen label even when the sort row did not change.
                requestedDtaAdapter.setSelectedType(selectedItem);
                // Picking the same sort row again returns before paging is reset, so the list is
                // not reloaded.
                if (selectedIndex == sortPosition) return;
                selectedIndex = sortPosition;
                pageCount = 1;
                totalItems = 0;
                stopPagination = false;
                endlessRecyclerViewScrollListener.initAgain();
                // Maps sort rows 0, 1 and 2 to server sort types 0, 1 and 3; any other row resets
                // paging but starts no request.
                switch (sortPosition) {
                    case 0:
                        selectedType = 0;
                        setData();
                        break;
                    case 1:
                        selectedType = 1;
                        setData();
                        break;
                    case 2:
                        selectedType = 3;
                        setData();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Full reload from page 1 with paging and scroll state reset; setData then replaces the list.
     */
    private void changeData() {
        pageCount = 1;
        totalItems = 0;
        stopPagination = false;
        endlessRecyclerViewScrollListener.initAgain();
        setData();
    }

    /**
     * Bumps the offer count of one row after an offer is sent, only when the index is inside the
     * list and the row is not null.
     */
    public void refreshSpecificOffer(int position) {
        if (mServiceOrders != null && position >= 0 && mServiceOrders.size() > position && mServiceOrders.get(position) != null) {
            ServiceOrder order = mServiceOrders.get(position);
            // Offers holds a decimal integer string, so "2" becomes "3"; a non-numeric value makes
            // parseInt throw.
            order.setOffers((Integer.parseInt(order.getOffers()) + 1) + "");
            order.setAgentHasOffer("true");
            order.setAgentStatus(getString(R.string.txt_offer_sent));
            mServiceOrders.set(position, order);
            // The redrawn adapter position is one past the list index.
            requestedDtaAdapter.notifyItemChanged(position + 1);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; the receiver only hears broadcasts while the
        // fragment is resumed.
        mActivity.unregisterReceiver(receiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new receiver is made on each resume and stored so onPause unregisters that same
        // instance.
        receiver = new MyReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The action is the tab index as text, for example "2" for tab 2, so a broadcast
            // reaches only the tab with that index; API 33 and later require the exported flag on
            // registration.
            mActivity.registerReceiver(receiver, new IntentFilter("" + position), Context.RECEIVER_EXPORTED);
        } else {
            mActivity.registerReceiver(receiver, new IntentFilter("" + position));
        }

    }

    @Override
    public void updateUnreadCount(String unreadCount) {

    }

    /****************************************
     *********** Broadcast receiver Class
     ************************************************/
    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("refreshOpt") && intent.hasExtra("position")) {
                int position = intent.getIntExtra("position", -1);
                // Out-of-range or null rows are ignored, so a stale index from another screen
                // cannot throw here.
                if(position < 0 || mServiceOrders == null || position >= mServiceOrders.size() || mServiceOrders.get(position) == null){
                    return;
                }
                ServiceOrder mOrder = mServiceOrders.get(position);
                // Opening the chat clears the unread count to "0" for that row, which is redrawn
                // at adapter position index plus one.
                mOrder.setUnreadAgentComments("0");
                mServiceOrders.set(position, mOrder);
                requestedDtaAdapter.notifyItemChanged(position + 1);
            } else if (intent.getExtras() != null && intent.getExtras().containsKey("POSITION")) {
                refreshSpecificOffer(intent.getExtras().getInt("POSITION"));
            } else {
                // Same reset as a swipe refresh, so the whole list reloads from page 1.
                pageCount = 1;
                totalItems = 0;
                stopPagination = false;
                endlessRecyclerViewScrollListener.initAgain();
                setData();
            }
        }
    }

    @Override
    public void openSortActivity() {
        final Intent sortIntent = new Intent(mActivity, SortByActivity.class);
        sortIntent.putExtra("SORT_TYPE", selectedIndex);
        sortIntent.putExtra("Selection_TYPE", 0);
        sortIntent.putExtra("DISPLAY_SEARCH", false);
        sortIntent.putExtra("SHOW_PROGRESS_BAR", false);
        startActivityForResult(sortIntent, MainActivity.REQUEST_SORT_BY);
    }
}
