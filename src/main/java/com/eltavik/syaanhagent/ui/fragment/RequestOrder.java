/*
 * Shows one tab's paged list of service orders for the agent, loaded from the server, with
 * pull-to-refresh, a sort screen and per-row actions that open other activities. onCreateView
 * builds the view once, init wires the list, the endless-scroll listener and the refresh gesture,
 * and setData fetches page one and either creates the adapter or refills the existing list.
 * Scrolling near the end increments pageCount and loadMore appends the next page until an empty
 * page sets stopPagination. Every full reload resets pageCount, totalItems, stopPagination and the
 * scroll listener together before calling setData. Row changes arrive through activity results and
 * a broadcast receiver that lives from onResume to onPause, and row notifications use the list
 * index plus one.
 */
package com.eltavik.syaanhagent.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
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
import com.eltavik.syaanhagent.ui.activity.RequestOrderDetails;
import com.eltavik.syaanhagent.ui.activity.SortByActivity;
import com.eltavik.syaanhagent.ui.activity.VisitDetailsActivity;
import com.loopj.android.http.JsonHttpResponseHandler;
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
 * Receives row callbacks from RequestedDataAdapterNew (constructed with this fragment) and sort
 * clicks through View.OnClickListener.
 */
public class RequestOrder extends BaseFragment implements AgentOrderAction, View.OnClickListener {
    RecyclerView requestedList;
    /**
     * Stays null until the first non-empty page; the same list object is handed to the adapter and
     * later code mutates it in place with clear, addAll and set instead of replacing it.
     */
    ArrayList<ServiceOrder> mServiceOrders;
    MyReceiver receiver;
    /**
     * Tab index read from the arguments in onCreate; also used as the broadcast action string the
     * receiver listens for.
     */
    int position;
    View view;
    private LinearLayoutManager linearLayoutManager;
    private Activity activity;
    //pagination
    private static final int ITEMS_PER_PAGE = 20;
    /**
     * One-based page number sent to the server; loadMore requests whatever value it holds after
     * onLoadMore increments it.
     */
    private int pageCount = 1;
    /**
     * Sums readTotalItems over each response and is reset to 0 with pageCount on every reload.
     */
    private int totalItems = 0;
    public EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    private RequestedDataAdapterNew requestedDtaAdapter;
    /**
     * Index last chosen on the sort screen, sent back to it as SORT_TYPE so the current choice can
     * be shown.
     */
    private int selectedIndex = 0;
    /**
     * Filter value sent to the server; onActivityResult maps sort index 0 to 0, 1 to 1 and 2 to 3.
     */
    private int selectedType = 0;
    private ProgressBar requestOrderPb;
    private LinearLayout mainLayout;
    private int overallXScrol = 0;
    SwipeRefreshLayout mSwipeRefreshLayout;
    RelativeLayout mNoRequestFoundLayout;
    boolean mForceRefresh = false;
    /**
     * Set when a loadMore page comes back empty so onLoadMore stops requesting; every reload path
     * clears it.
     */
    boolean stopPagination = false;
    public int status = 0;

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the receiver only gets broadcasts while the
        // fragment is resumed and each resume registers a fresh instance.
        mActivity.unregisterReceiver(receiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        receiver = new MyReceiver();
        // The action is the tab position as text, for example position 2 listens for action "2";
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
        ContextCompat.registerReceiver(mActivity, receiver, new IntentFilter(position + ""), ContextCompat.RECEIVER_NOT_EXPORTED);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments holding "position", which getInstance sets; a fragment created any
        // other way has null arguments here and fails.
        position = getArguments().getInt("position");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and the first page fetched only once; later calls reuse the cached
        // view without reloading.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_request_order, container, false);
            activity = mActivity;
            init(view);
            selectedIndex = 0;
            pageCount = 1;
            totalItems = 0;
            setData();
            AnalyticsDataHandle.logEventProviderOrder(requireActivity(), position, AnalyticsDataHandle.AnalyticsDataCompany.SYAANH_PROVIDER_ORDERS);
        }

        return view;
    }


    /**
     * Fetches page pageCount with the current selectedType; every caller resets pageCount to 1
     * first, so this always loads the first page and replaces the list.
     */
    private void setData() {
        ServerManager.getAllRequestAgent(R.string.internet_connection_error_text, mActivity, ITEMS_PER_PAGE, pageCount, selectedType, 0, new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                requestOrderPb.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                System.out.println("fail RequestOrder" + throwable);
                requestOrderPb.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(false);
                mainLayout.setVisibility(View.GONE);
                mNoRequestFoundLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                System.out.println("fail RequestOrder" + errorResponse);
                requestOrderPb.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(false);
                mainLayout.setVisibility(View.GONE);
                mNoRequestFoundLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
                super.onSuccess(statusCode, headers, json);
                System.out.println("success RequestOrder" + json);
                final String message = String.valueOf(json);
                Log.e("success", new String(message));
                ArrayList<ServiceOrder> list = ResponseParser.allServiceResponse(json);
                totalItems += ResponseParser.readTotalItems(json);
                // First successful load: an empty result leaves the adapter and mServiceOrders
                // null, so the next setData takes this branch again.
                if (requestedDtaAdapter == null) {
                    if (list.isEmpty()) {
                        mainLayout.setVisibility(View.GONE);
                        mNoRequestFoundLayout.setVisibility(View.VISIBLE);
                    } else {
                        mainLayout.setVisibility(View.VISIBLE);
                        mNoRequestFoundLayout.setVisibility(View.GONE);
                        mServiceOrders = list;
                        requestedDtaAdapter = new RequestedDataAdapterNew(mActivity, RequestOrder.this, mServiceOrders);
                        requestedList.setAdapter(requestedDtaAdapter);
                    }
                } else {
                    // Later loads refill the shared list in place before telling the adapter, so
                    // the adapter sees the new rows.
                    mServiceOrders.clear();
                    mServiceOrders.addAll(list);
                    if (list.isEmpty()) {
                        mainLayout.setVisibility(View.GONE);
                        mNoRequestFoundLayout.setVisibility(View.VISIBLE);
                    } else {
                        mainLayout.setVisibility(View.VISIBLE);
                        mNoRequestFoundLayout.setVisibility(View.GONE);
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
     * Requests the page that onLoadMore just incremented and appends its rows to the existing list
     * and adapter.
     */
    private void loadMore() {
        ServerManager.getAllRequestAgent(R.string.internet_connection_error_text, mActivity, ITEMS_PER_PAGE, pageCount, selectedType,0, new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                // The spinner is only shown when page one is being requested; appended pages load
                // without it.
                if (pageCount == 1) {
                    requestOrderPb.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                requestOrderPb.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
                super.onSuccess(statusCode, headers, json);
                ArrayList<ServiceOrder> list = ResponseParser.allServiceResponse(json);
                // An empty page means the server has no more rows, so further scroll callbacks are
                // ignored until a reload.
                if (list.size() == 0) {
                    stopPagination = true;
                }
                totalItems += ResponseParser.readTotalItems(json);
                // Insert position is the old size plus one to match the offset used for row
                // notifications; with 20 rows loaded, the new rows are announced from index 21.
                int insertStart = mServiceOrders.size() + 1;
                mServiceOrders.addAll(list);
                requestedDtaAdapter.notifyItemRangeInserted(insertStart, list.size());
                requestOrderPb.setVisibility(View.GONE);
            }

        });

    }

    /**
     * Order matters: the layout manager must exist before defineListner passes it to the scroll
     * listener, and defineListner must run before addOnScrollListener or a null listener would be
     * added.
     */
    private void init(View view) {
        requestedList = view.findViewById(R.id.requested_list);
        linearLayoutManager = new LinearLayoutManager(mActivity);
        requestedList.setLayoutManager(linearLayoutManager);
        defineListner();
        requestedList.addOnScrollListener(endlessRecyclerViewScrollListener);
        mSwipeRefreshLayout = view.findViewById(R.id.activity_main_swipe_refresh_layout);
        mNoRequestFoundLayout = view.findViewById(R.id.no_offer_available_layout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageCount = 1;
                totalItems = 0;
                stopPagination = false;
                endlessRecyclerViewScrollListener.initAgain();
                setData();
            }
        });
        requestOrderPb = view.findViewById(R.id.request_order_pb);
        mainLayout = view.findViewById(R.id.main_layout);
    }

    /**
     * The page argument from the listener is ignored; the fragment keeps its own pageCount and
     * increments it by one per load-more event.
     */
    public void defineListner() {
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (!stopPagination) {
                    pageCount = ++pageCount;
                    loadMore();
                }
            }
        };
    }

    /**
     * Refetches the current pageCount page and replaces the whole list with it, then toggles
     * between list and empty layout; it has no failure handling of its own.
     */
    private void refreshList() {
        ServerManager.getAllRequestAgent(R.string.internet_connection_error_text, mActivity, ITEMS_PER_PAGE, pageCount, selectedType,0, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
                super.onSuccess(statusCode, headers, json);
                ArrayList<ServiceOrder> list = ResponseParser.allServiceResponse(json);
                if (mServiceOrders == null) mServiceOrders = new ArrayList<>();
                mServiceOrders.clear();
                mServiceOrders.addAll(list);
                mSwipeRefreshLayout.setRefreshing(false);
                requestedDtaAdapter.updateItems(mServiceOrders);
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

    /**
     * Opens the reminder screen for the tapped order; result code 2010 is handled in
     * onActivityResult by a full reload.
     */
    @Override
    public void complete(ServiceOrder serviceOrder, int position) {
        Intent reminder = new Intent(mActivity, com.eltavik.syaanhagent.ui.activity.ReminderActivity.class);
        reminder.putExtra("position", position);
        reminder.putExtra("serviceOrder", serviceOrder);
        mActivity.startActivityForResult(reminder, 2010);
    }

    /**
     * Reloads one order by id and puts it back at list index message; the server reply's success
     * value 0 means the order data is present, 1 means only a message to show.
     */
    public void refreshPositionOrder(int message, String service_id) {
        ServerManager.getRequestDetailsUsingId(R.string.internet_connection_error_text, mActivity, service_id, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                System.out.println("jsonresponseOrder:" + throwable);
                Toast.makeText(mActivity, responseString, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
                super.onSuccess(statusCode, headers, json);
                System.out.println("jsonresponseOrder::" + json);
                com.dravemex.syannahlibrary.model.Response response = ResponseParser.parseResponse(json);
                switch (response.getSuccess()) {
                    case 0:
                        ArrayList<ServiceOrder> list = ResponseParser.allServiceResponse(json);
                        // The fetched order replaces the existing entry, and the row is notified
                        // at message + 1 to match the list offset.
                        if (list != null && list.size() > 0) {
                            ServiceOrder serviceOrder = list.get(0);
                            mServiceOrders.set(message, serviceOrder);
                            requestedDtaAdapter.notifyItemChanged(message + 1);
                        }
                        break;

                    case 1:
                        Toast.makeText(mActivity, response.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    /**
     * Same intent as onClick; started on the fragment so the REQUEST_SORT_BY result reaches this
     * fragment's onActivityResult.
     */
    @Override
    public void openSortActivity() {
        Intent oSortActivity = new Intent(mActivity, SortByActivity.class);
        oSortActivity.putExtra("SORT_TYPE", selectedIndex);
        oSortActivity.putExtra("Selection_TYPE", 0);
        oSortActivity.putExtra("DISPLAY_SEARCH", false);
        oSortActivity.putExtra("SHOW_PROGRESS_BAR", false);
        startActivityForResult(oSortActivity, MainActivity.REQUEST_SORT_BY);
    }

    /**
     * Copies only the agent status from the reply's "data" object onto the existing order object;
     * if "data" is absent or malformed the order is left unchanged and the exception is only
     * printed.
     */
    private void updateStatus(ServiceOrder serviceOrder, JSONObject json) {
        try {
            JSONObject data = json.getJSONObject("data");
            ServiceOrder updatedOrder = ResponseParser.parseServiceOrder(data);
            serviceOrder.setAgentStatus(updatedOrder.getAgentStatus());
            requestedDtaAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the details screen at once, then marks the order read on the server with flag 1; the
     * local read flag is only set after the server succeeds.
     */
    @Override
    public void showDetails(ServiceOrder serviceOrder, int adapterPosition) {
        showOrderDetails(serviceOrder, adapterPosition);
        ServerManager.setOrderReadRequest(R.string.internet_connection_error_text, mActivity, serviceOrder.getService_id(), 1, new JsonHttpResponseHandler() {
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
            public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
                super.onSuccess(statusCode, headers, json);
                System.out.println("jsonresponseOrder::" + json);
                requestOrderPb.setVisibility(View.GONE);
                serviceOrder.setRead(true);
                // indexOf finds the entry by equals, and set puts the same object back at that
                // index before the whole adapter is refreshed.
                int currentIndex = mServiceOrders.indexOf(serviceOrder);
                if (currentIndex >= 0) {
                    mServiceOrders.set(currentIndex, serviceOrder);
                }
                requestedDtaAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sends agent action 4 for this order; on success value 0 the current page is reloaded through
     * refreshList, and the server message is shown in either case.
     */
    @Override
    public void contact(ServiceOrder serviceOrder, View contactOption) {
        ServerManager.setAgentActionOnOrder(R.string.internet_connection_error_text, mActivity, serviceOrder.getService_id(), 4, new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                requestOrderPb.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                System.out.println("jsonresponseOrder:" + throwable);
                requestOrderPb.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
                super.onSuccess(statusCode, headers, json);
                System.out.println("jsonresponseOrder::" + json);
                requestOrderPb.setVisibility(View.GONE);
                com.dravemex.syannahlibrary.model.Response response = ResponseParser.parseResponse(json);
                if (response.getSuccess() == 0) {
                    refreshList();
                }
                Toast.makeText(mActivity, response.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void viewRatingClick(ServiceOrder serviceOrder, int adapterPosition) {
        Intent intent = new Intent(mActivity, RateServiceActivity.class);
        SupportedClass.addIntentData(intent, serviceOrder);
        startActivity(intent);
    }

    /**
     * The three visit actions open the same screen and differ only in ISVISIT: "1" for yes, "2"
     * for no and "0" for closing; all use request code 2011, which triggers a full reload.
     */
    @Override
    public void actionVisitCustomerYes(ServiceOrder serviceOrder, int adapterPosition) {
        Intent in = new Intent(mActivity, VisitDetailsActivity.class);
        in.putExtra("ISVISIT", "1");
        in.putExtra("serviceOrder", serviceOrder);
        in.putExtra("position", adapterPosition);
        mActivity.startActivityForResult(in, 2011);
    }

    @Override
    public void actionVisitCustomerNo(ServiceOrder serviceOrder, int adapterPosition) {
        Intent in = new Intent(mActivity, VisitDetailsActivity.class);
        in.putExtra("ISVISIT", "2");
        in.putExtra("serviceOrder", serviceOrder);
        in.putExtra("position", adapterPosition);
        mActivity.startActivityForResult(in, 2011);
    }

    @Override
    public void actionCloseVisit(ServiceOrder serviceOrder, int adapterPosition) {
        Intent in = new Intent(mActivity, VisitDetailsActivity.class);
        in.putExtra("ISVISIT", "0");
        in.putExtra("serviceOrder", serviceOrder);
        in.putExtra("position", adapterPosition);
        mActivity.startActivityForResult(in, 2011);
    }

    /**
     * Passes the row position under POSITION; the receiver's POSITION branch later updates that
     * row through refreshSpecificOffer.
     */
    @Override
    public void makeOfferClick(ServiceOrder serviceOrder, int adapterPosition) {
        Intent intent = new Intent(mActivity, MakeOffer.class);
        SupportedClass.addIntentData(intent, serviceOrder);
        intent.putExtra("POSITION", adapterPosition);
        mActivity.startActivityForResult(intent, MainActivity.MAKE_OFFER_DETAILS);
    }

    @Override
    public void viewPayNowClick(ServiceOrder serviceOrder, int adapterPosition) {

    }

    /**
     * Editing reuses the offer screen with is_offer_edit set and sends no position.
     */
    @Override
    public void EditOfferClick(ServiceOrder serviceOrder, int adapterPosition) {
        Intent intent = new Intent(mActivity, MakeOffer.class);
        SupportedClass.addIntentData(intent, serviceOrder);
        intent.putExtra("is_offer_edit", true);
        mActivity.startActivityForResult(intent, MainActivity.MAKE_OFFER_DETAILS);
    }

    @Override
    public void serviceComplete(ServiceOrder serviceOrder, int adapterPosition, String statusCode) {

    }

    @Override
    public void viewOfferDetailsScreen(ServiceOrder serviceOrder, int adapterPosition) {
        Intent intent = new Intent(mActivity, OfferDetailsActivity.class);
        intent.putExtra("serviceOrder", serviceOrder);
        intent.putExtra("isDirect", true);
        intent.putExtra("position", adapterPosition);
        mActivity.startActivityForResult(intent, 100);
    }

    /**
     * Checks whether the order author's account is deleted and opens the chat only when it is not;
     * the position extra lets the 2001 result update the unread count on that row.
     */
    @Override
    public void openChatScreen(ServiceOrder serviceOrder, int adapterPosition) {
        ServiceProvider provider = ServiceProvider.getCurrentServiceProvider(mActivity);

        String senderId = serviceOrder.getOrderAuthorId();
        final String serviceProviderId = provider.getProviderId() + "";
        AppUtility.checkDeleteAccountStatus(mActivity, senderId, isDeleted -> {

            if (!isDeleted) {

                Intent detailsIntent = AppUtility.getCommentIntent(mActivity, senderId, serviceProviderId, serviceProviderId, senderId, "", serviceOrder, false, CommentChatScreen.class);
                detailsIntent.putExtra("position", adapterPosition);
                startActivityForResult(detailsIntent, 2001);
            }
        });
    }

    @Override
    public void showCustomerDetails(ServiceOrder serviceOrder, int adapterPosition) {

    }

    @Override
    public void updateUnreadCount(String s) {

    }

    //region root methods
    private void showOrderDetails(ServiceOrder serviceOrder, int position) {
        // Position is stored under both "POSITION" and "position" so readers of either key receive
        // it.
        Intent make = new Intent(mActivity, RequestOrderDetails.class);
        SupportedClass.addIntentData(make, serviceOrder);
        make.putExtra("POSITION", position);
        make.putExtra("position", position);
        mActivity.startActivityForResult(make, 100);
    }

    //endregion
    @Override
    public void onClick(View view) {
        Intent oSortActivity = new Intent(mActivity, SortByActivity.class);
        oSortActivity.putExtra("SORT_TYPE", selectedIndex);
        oSortActivity.putExtra("Selection_TYPE", 0);
        oSortActivity.putExtra("DISPLAY_SEARCH", false);
        oSortActivity.putExtra("SHOW_PROGRESS_BAR", false);
        startActivityForResult(oSortActivity, MainActivity.REQUEST_SORT_BY);
    }

    /**
     * Only RESULT_OK results are acted on; cancelled screens leave the list as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 2011) {
                int pos = -1;
                if (data != null && data.hasExtra("position")) {
                    pos = data.getIntExtra("position", -1);
                }
                changeData();
            } else if (requestCode == 2001) {
                // The chat screen returns the row position and a comment count in "commnetCount";
                // the count (0 when absent) is written as text to that order's unread comments.
                if (data != null && data.hasExtra("position")) {
                    int pos = data.getIntExtra("position", 0);
                    ServiceOrder serviceOrder = mServiceOrders.get(pos);
                    serviceOrder.setUnreadAgentComments(data.getIntExtra("commnetCount", 0) + "");
                    mServiceOrders.set(pos, serviceOrder);
                    requestedDtaAdapter.notifyItemChanged(pos + 1);
                }
            } else if (requestCode == 2010) {
                changeData();
            } else if (requestCode == MainActivity.REQUEST_SORT_BY) {
                // The sort screen must return data here; setSelectedType runs before the early
                // return, so the adapter is updated even when the index is unchanged.
                int index = data.getIntExtra("selectedIndex", -1);
                String selectedItemName = data.getStringExtra("selectedItemName");
                requestedDtaAdapter.setSelectedType(selectedItemName);
                // Choosing the same index again skips the reload, so the current pages and scroll
                // position stay.
                if (selectedIndex == index) {
                    return;
                }
                selectedIndex = index;

                pageCount = 1;
                totalItems = 0;
                stopPagination = false;
                endlessRecyclerViewScrollListener.initAgain();
                // Only indexes 0, 1 and 2 trigger a fetch; any other index resets the paging state
                // without reloading.
                if (index == 0) {
                    selectedType = 0;
                    setData();
                } else if (index == 1) {
                    selectedType = 1;
                    setData();
                } else if (index == 2) {
                    selectedType = 3;
                    setData();
                }

            }
        }
    }

    /**
     * Full reload used after the reminder and visit screens; resets paging state in the same order
     * as the refresh gesture.
     */
    private void changeData() {
        pageCount = 1;
        totalItems = 0;
        stopPagination = false;
        endlessRecyclerViewScrollListener.initAgain();
        setData();
    }

    /**
     * Marks the row at this list index as having the agent's offer: the offer count string is
     * parsed and incremented, "3" becoming "4", so a non-numeric count throws
     * NumberFormatException.
     */
    public void refreshSpecificOffer(int intExtra) {
        ServiceOrder serviceOrder = mServiceOrders.get(intExtra);
        serviceOrder.setOffers((Integer.parseInt(serviceOrder.getOffers()) + 1) + "");
        serviceOrder.setAgentHasOffer("true");
        serviceOrder.setAgentStatus(getString(R.string.txt_offer_sent));
        mServiceOrders.set(intExtra, serviceOrder);
        requestedDtaAdapter.notifyItemChanged(intExtra + 1);
    }

    /**
     * Factory that stores the tab position in the arguments, which onCreate reads.
     */
    public static Fragment getInstance(int position) {
        Fragment fragment = new RequestOrder();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Handles three kinds of broadcast on this tab's action: refreshOpt with position clears that
     * row's unread comments, POSITION marks an offer sent on that row, and anything else reloads
     * the first page.
     */
    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("refreshOpt") && intent.hasExtra("position")) {
                int pos = intent.getIntExtra("position", -1);
                // Position checks skip broadcasts for rows not loaded yet or for a list that is
                // still null.
                if (pos >= 0 && mServiceOrders != null && pos < mServiceOrders.size() && mServiceOrders.get(pos) != null) {
                    ServiceOrder serviceOrder = mServiceOrders.get(pos);
                    serviceOrder.setUnreadAgentComments("0");
                    mServiceOrders.set(pos, serviceOrder);
                    requestedDtaAdapter.notifyItemChanged(pos + 1);
                }
            } else if (intent.getExtras() != null && intent.getExtras().containsKey("POSITION")) {
                int position = intent.getExtras().getInt("POSITION");
                if (mServiceOrders != null && position >= 0 && position < mServiceOrders.size()) {
                    refreshSpecificOffer(position);
                }
            } else {
                pageCount = 1;
                totalItems = 0;
                stopPagination = false;
                endlessRecyclerViewScrollListener.initAgain();
                setData();
            }
        }


    }
}
