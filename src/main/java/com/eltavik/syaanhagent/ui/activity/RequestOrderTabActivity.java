/*
 * Hosts MyOrderFragment as the order-list screen and relays tab changes and refresh taps to it. On
 * first creation, initFragment adds the fragment to the back stack; after recreation, the restored
 * instance is looked up in the same container. The launching intent's TabId is applied after a
 * delay, and a result with request code 100 that reports a completed order moves to tab 3.
 * requestCallPermission records a call event, then either places the call or asks for the phone
 * permissions; onRequestPermissionsResult re-enters it through the stored pending order.
 */
package com.eltavik.syaanhagent.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentTransaction;

import com.lorlerex.DialogClickListner;
import com.lorlerex.utility.BaseUtility;
import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.analytics.AnalyticsDataHandle;
import com.eltavik.syaanhagent.ui.BaseActivity;
import com.eltavik.syaanhagent.ui.fragment.MyOrderFragment;
import com.dravemex.syannahlibrary.model.ServiceOrder;
import com.dravemex.syannahlibrary.shared.AppUtility;
import com.dravemex.syannahlibrary.shared.ChangeTabListner;

public class RequestOrderTabActivity extends BaseActivity implements View.OnClickListener , ChangeTabListner {
    public static final int REQUEST_SORT_BY = 121;
    private Button backButton;
    private ImageView notificatin_btn, refresh_btn;
    private MyOrderFragment myOrderFragment;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PERMISSION = 1000;
    private LinearLayout main_layout;
    public Bundle savedInstanceState;

    @Override
    public void updateUnreadCount(String unreadCount) {

    }

    /**
     * Pending order for a call. It is kept across the permission request so that
     * onRequestPermissionsResult can resume it, and it is cleared just before a call is placed.
     */
    ServiceOrder temoraryServiceOrder = null;

    /**
     * Set while the permission result re-enters requestCallPermission, so the call-client event
     * already recorded for that order is not recorded again.
     */
    private boolean skipCallAnalytics = false;

    /**
     * Both CALL_PHONE and READ_PHONE_STATE must be granted before dialing. If either is missing,
     * an explanation dialog is shown, and the system request is made only when the user taps OK.
     */
    public void requestCallPermission(ServiceOrder serviceOrder) {
        temoraryServiceOrder = serviceOrder;
        if(serviceOrder!=null && !skipCallAnalytics) {
            AnalyticsDataHandle.mCallClient(this, temoraryServiceOrder);
        }
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {

            if (temoraryServiceOrder != null) {
                String mobileNumber = temoraryServiceOrder.getMobile();
                // An empty mobile number places no call and leaves the order pending.
                if (!mobileNumber.isEmpty()) {
                    // The pending order is cleared before dialing, so a later permission result
                    // cannot place the same call again.
                    ServiceOrder orderToCall = temoraryServiceOrder;
                    temoraryServiceOrder = null;
                    AppUtility.performCall(this, mobileNumber, orderToCall.getOrderAuthorId());
                }
            }
        } else {
            BaseUtility.Companion.showPermissionDialog(this, BaseUtility.StringConstant.PERMISSION_CALL, new DialogClickListner() {
                @Override
                public void performButtonClick(boolean isOkayClick) {
                    if (isOkayClick) {
                        ActivityCompat.requestPermissions(RequestOrderTabActivity.this,
                                new String[]{Manifest.permission.CALL_PHONE,
                                        Manifest.permission.READ_PHONE_STATE}, MY_PERMISSIONS_REQUEST_CALL_PERMISSION
                        );
                    }
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PERMISSION) {
            // A denied request does nothing and leaves the pending order stored.
            if (AppUtility.gotPermission(grantResults)) {
                skipCallAnalytics = true;
                requestCallPermission(temoraryServiceOrder);
                skipCallAnalytics = false;
            }
        }
    }

    public ImageView getRefresh_btn() {
        return refresh_btn;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_order_refresh, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_order_tab_activity);

        backButton = findViewById(R.id.back_btn);
        main_layout = findViewById(R.id.main_layout);


        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        notificatin_btn = findViewById(R.id.notificatin_btn);
        refresh_btn = findViewById(R.id.refresh_btn);

        // A recreated activity already has its fragment restored by the FragmentManager, so
        // creating another one here would add a duplicate.
        if (savedInstanceState == null) {
            initFragment();
        } else {
            myOrderFragment = (MyOrderFragment) getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
        }

        refresh_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myOrderFragment.refreshTabs();
            }
        });


        notificatin_btn.setVisibility(View.GONE);
        // Switch to the tab requested by the intent once the fragment is in place
        final int tabId=getIntent().getIntExtra("TabId", 0);
        // commitAllowingStateLoss runs asynchronously, so the delay lets the transaction run
        // before the fragment is asked to switch; a missing TabId selects tab 0.
        Handler h=new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                changeTab(tabId);
            }
        },500);
    }

    @Override
    public void onBackPressed() {
        // Back finishes only when the single entry added by initFragment is on the stack. With any
        // other count the press is consumed and nothing happens, because super is not called.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only calls super, so a TabId in a new intent is not applied.
        super.onNewIntent(intent);
    }

    private void openServiceRequest(String serviceOrderId) {
        myOrderFragment.openServiceRequest(serviceOrderId);
    }

    @Override
    public void changeTab(int position) {
        // Tab requests are ignored until the fragment exists.
        if (myOrderFragment != null) {
            myOrderFragment.changeTab(position,false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 with a completed order (setComplete or isOfferComplete) switches to tab 3.
        if(resultCode== Activity.RESULT_OK && requestCode==100 && data!=null &&
                (data.getBooleanExtra("setComplete",false) || data.getBooleanExtra("isOfferComplete",false))) {
            changeTab(3);
        }
    }

    /**
     * Lets the fragment or other callers show or hide the refresh button with a View visibility
     * constant.
     */
    public void showRefreshButton(int visibility) {
        refresh_btn.setVisibility(visibility);
    }

    public void initFragment() {
        myOrderFragment = new MyOrderFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.realtabcontent, myOrderFragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Adding the fragment to the back stack gives the count of 1 that onBackPressed checks.
        transaction.addToBackStack("requested orders");
        // Allowing state loss lets the commit go through even after the activity state has been
        // saved.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        }
    }
}
