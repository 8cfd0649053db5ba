/*
 * Shows the user's notifications in a paged list with pull-to-refresh, and starts other screens
 * from ids it is given. getNotification loads one page, replaces alNotification with it and
 * rebuilds the adapter through showErrorOrlist, so it serves as both the first load and the
 * refresh. loadMore fetches later pages, appends them to the same list and notifies the existing
 * adapter, so it depends on an earlier successful full load. totalItems and pageCount are shared
 * by the scroll listener, both request methods and onRefresh. The public open, display and show
 * methods each build an intent for a target screen, some after fetching data first.
 */
package com.eltavik.syaanhagent.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.adapter.NotificationAdapater;
import com.eltavik.syaanhagent.ui.BaseActivity;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.dravemex.syannahlibrary.model.Noti;
import com.dravemex.syannahlibrary.model.OffersClass;
import com.dravemex.syannahlibrary.model.ServiceOrder;
import com.dravemex.syannahlibrary.shared.GetInformationViaId;
import com.dravemex.syannahlibrary.shared.ResponseParser;
import com.dravemex.syannahlibrary.shared.ServerManager;
import com.dravemex.syannahlibrary.ui.EndlessRecyclerViewScrollListener;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONObject;

public class NotificationActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private Button back;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar pb_notification;
    private RecyclerView rec_view_notification;
    private NotificationAdapater notificationAdapater;
    private TextView position_txt;
    private Context context;
    RelativeLayout mNoNotificationLayout;
    /**
     * Page size the scroll listener uses to work out how many items a given page number implies.
     */
    private static final int MAX_ITEM_COUNT = 25;

    /**
     * totalItems is the count the last response reported, and pageCount is the page the next
     * request asks for. onRefresh resets both.
     */
    private int totalItems = 0, pageCount = 1;
    private ArrayList<Noti> alNotification;
    boolean loading = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        context = NotificationActivity.this;
        init();
        onClickListener();
        defineAlertMessageDialog(this);

        mDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertMessageDialog.dismiss();
            }
        });

        // The list starts empty, so a failed first load reaches showErrorOrlist with size 0 and
        // shows the empty layout.
        pb_notification.setVisibility(View.VISIBLE);
        alNotification = new ArrayList<Noti>();

        getNotification();

        // A view keeps only one click listener, so this replaces the one set above: confirm now
        // dismisses the dialog only while the activity is not finishing.
        mDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFinishing())
                    alertMessageDialog.dismiss();


            }
        });

        // This manager replaces the one set in init; the endless-scroll listener is given the same
        // instance that is attached to the RecyclerView, so the positions it reads match the list.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rec_view_notification.setLayoutManager(mLayoutManager);
        rec_view_notification.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // A page is requested only once a response has reported a nonzero total. Example
                // with MAX_ITEM_COUNT 25 and page 2: maxItem is 50. With totalItems 60 the first
                // branch loads; with 40 the gap of 10 is under 25, so it loads; with 20 the gap of
                // 30 is not, so nothing is requested. pageCount is raised before the request, and
                // loadMore lowers it again on failure.
                int maxItem = page * MAX_ITEM_COUNT;
                if (totalItems != 0) {
                    if (maxItem <= totalItems) {
                        pageCount++;
                        loadMore();
                    } else if (maxItem - totalItems < MAX_ITEM_COUNT) {
                        pageCount++;
                        loadMore();
                    }
                }
            }
        });
    }

    @Override
    public void updateUnreadCount(String notiCount) {

    }

    /**
     * Shows msg in the base alert dialog under the generic message title with a single OK button.
     */
    public void showAlertMessage(String msg) {
        setAlertMessage(NotificationActivity.this, getString(R.string.txt_message), msg, getString(R.string.ok), false);
    }


    /**
     * Requests page pageCount and on success replaces the whole list with the parsed page. Both
     * outcomes hide the progress bar and stop the swipe spinner before redrawing.
     */
    private void getNotification() {
        ServerManager.requestNotification(R.string.internet_connection_error_text, pageCount, NotificationActivity.this,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        pb_notification.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString, throwable);
                        System.out.println("jsonresponsenoti:" + throwable);
                        pb_notification.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        // On failure the current list is kept and redrawn, so a failed refresh
                        // leaves the earlier notifications on screen.
                        showErrorOrlist();

                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        System.out.println("jsonresponseNoti::" + response);
                        pb_notification.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        // Adds the reported total to totalItems. The field starts at zero and
                        // onRefresh zeroes it before calling here, so after a refresh it equals
                        // the reported total.
                        totalItems += ResponseParser.readTotalItems(response);
                        alNotification = ResponseParser.parseNotification(response);
                        showErrorOrlist();

                    }
                });
    }

    /**
     * Does nothing when the parser returned null; otherwise it toggles the empty layout against
     * the list and builds a new adapter over alNotification.
     */
    public void showErrorOrlist() {
        if (alNotification != null) {
            mNoNotificationLayout.setVisibility(alNotification.size() == 0 ? View.VISIBLE : View.GONE);
            rec_view_notification.setVisibility(alNotification.size() == 0 ?   View.GONE:View.VISIBLE);
            setNotification();
        }
    }


    private void setNotification() {
        // A new adapter is built for each full load, and loadMore uses this instance to announce
        // the rows it appends.
        notificationAdapater = new NotificationAdapater(this, alNotification, returnResultNotification);
        rec_view_notification.setAdapter(notificationAdapater);

    }

    /**
     * Callback given to each adapter. It flags the item at position as read in the shared list and
     * redraws only that row; positions at or past the end of the list are ignored.
     */
    public ReturnResultNotification returnResultNotification = new ReturnResultNotification() {
        @Override
        public void markAsRead(int position) {
            if(position<alNotification.size()) {
                Noti noti = alNotification.get(position);
                noti.setRead(true);
                alNotification.set(position, noti);
                notificationAdapater.notifyItemChanged(position);

            }
        }

    };

    /**
     * Opens the order tab screen and passes position as the TabId extra.
     */
    public void openTabId(Activity activity, int position) {
        Intent intent = new Intent(activity, RequestOrderTabActivity.class);
        intent.putExtra("TabId", position);
        startActivity(intent);
    }

    /**
     * Forwards orderNumber to viewRattingDetails, which sends it as the ORDER_NUMBER extra.
     */
    public void openRattingTabId(Activity activity, String orderNumber) {
        viewRattingDetails(activity, orderNumber);

    }

    /**
     * Opens the reminder screen for orderNumber, with the isBackEnable extra set to true.
     */
    public void displayReminderDetails(Activity activity, String orderNumber) {
        Intent intent = new Intent(activity, ReminderActivity.class);
        intent.putExtra("ORDER_NUMBER", orderNumber);
        intent.putExtra("isBackEnable", true);
        startActivity(intent);
    }

    /**
     * Opens the visit details screen for the given service and offer; ISVISIT is sent as an empty
     * string and is_notifcation as true.
     */
    public void displayCloseVisitScreen(Activity activity, String serviceId, String offerId) {

        Intent intent = new Intent(activity, VisitDetailsActivity.class);
        intent.putExtra("ISVISIT", "");
        intent.putExtra("SERVICE_ID", serviceId);
        intent.putExtra("OFFER_ID", offerId);
        intent.putExtra("is_notifcation", true);
        startActivity(intent);
    }

    /**
     * Fetches the service order by id through the base-class helper, which is given
     * pb_notification. Only when getServiceInfo is called does it open the offer details screen
     * with that order; the other two callbacks do nothing.
     */
    public void showOfferDetail(Activity activity, String serviceId) {
        getServiceDetailsScreen(activity, serviceId, pb_notification, new GetInformationViaId() {
            @Override
            public void getServiceInfo(ServiceOrder serviceOrder) {
                Intent intent = new Intent(activity, OfferDetailsActivity.class);
                intent.putExtra("serviceOrder", serviceOrder);
                intent.putExtra("serviceId", serviceId);
                intent.putExtra("isDirect", false);
                startActivity(intent);

            }

            @Override
            public void getOfferInfo(OffersClass offers) {

            }

            @Override
            public void returnErrorMessage(String errormessage) {

            }


        });
    }

    /**
     * Resolves an offer id in two steps: the offer lookup supplies the service id, which
     * showOfferDetail then fetches and opens. A null offer shows a retry toast instead.
     */
    public void getOfferDetail(Activity activity, String offerId) {
        getOfferDetails(activity, offerId, pb_notification, new GetInformationViaId() {
            @Override
            public void getOfferInfo(OffersClass offers) {
                if (offers != null) {
                    showOfferDetail(activity, offers.getServiceId());
                } else {
                    Toast.makeText(NotificationActivity.this, R.string.intercom_something_went_wrong_try_again, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void getServiceInfo(ServiceOrder serviceOrder) {

            }

            @Override
            public void returnErrorMessage(String errormessage) {

            }
        });
    }


    public void viewRattingDetails(Activity activity, String serviceId) {
        Intent intent = new Intent(activity, RateServiceActivity.class);
        intent.putExtra("ORDER_NUMBER", serviceId);
        startActivity(intent);
    }

    /**
     * Only the back button is given this listener, so any click that reaches here closes the
     * screen.
     */
    @Override
    public void onClick(View view) {
        finish();
    }


    /**
     * Starts paging again from page 1 and zeroes totalItems so the next success sets it afresh.
     * The list itself is replaced only when that response arrives.
     */
    @Override
    public void onRefresh() {
        pageCount = 1;
        totalItems = 0;
        getNotification();

    }

    private void onClickListener() {
        back.setOnClickListener(this);
    }

    public interface ReturnResultNotification {
        void markAsRead(int position);
    }


    /**
     * Binds the views and sets the title. It must run before any request, because the response
     * handlers use pb_notification and swipeRefreshLayout.
     */
    private void init() {
        back = (Button) findViewById(R.id.back);
        position_txt = (TextView) findViewById(R.id.position_txt);
        position_txt.setText(getString(R.string.txt_notifications));
        pb_notification = (ProgressBar) findViewById(R.id.pb_notification);
        mNoNotificationLayout = (RelativeLayout) findViewById(R.id.no_notification_layout);
        rec_view_notification = (RecyclerView) findViewById(R.id.rec_view_notification);
        rec_view_notification.setLayoutManager(new LinearLayoutManager(context));
        rec_view_notification.setItemAnimator(new DefaultItemAnimator());

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);

    }

    /**
     * Requests page pageCount, which the scroll listener has already raised, and appends its
     * items. It needs notificationAdapater from an earlier full load.
     */
    private void loadMore() {
        ServerManager.requestNotification(R.string.internet_connection_error_text, pageCount, NotificationActivity.this, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                pb_notification.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // Both failure overloads hide the progress bar and step pageCount back so the same
                // page is asked for again.
                pageCount--;
                pb_notification.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                pageCount--;
                pb_notification.setVisibility(View.GONE);

                System.out.println("jsonresponseOrder:" + throwable);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                ArrayList<Noti> pageNotifications = ResponseParser.parseNotification(response);
                // Unlike getNotification, this assigns rather than adds, so totalItems holds the
                // total from the latest page response.
                totalItems = ResponseParser.readTotalItems(response);
                // The old size is read before appending so the inserted range starts after the
                // existing rows; for example, 25 existing and 20 new items notify positions 25 to
                // 44.
                int insertStart = alNotification.size();
                alNotification.addAll(pageNotifications);

                notificationAdapater.notifyItemRangeInserted(insertStart, pageNotifications.size());
                pb_notification.setVisibility(View.GONE);
            }
        });
    }
}
