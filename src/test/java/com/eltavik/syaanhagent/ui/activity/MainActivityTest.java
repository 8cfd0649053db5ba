package com.eltavik.syaanhagent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravemex.syannahlibrary.model.ServiceOrder;
import com.dravemex.syannahlibrary.shared.ResponseParser;
import com.dravemex.syannahlibrary.shared.SharedPreferencesHelper;
import com.eltavik.syaanhagent.adapter.RequestedDataAdapterNew;
import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.ui.fragment.MoreFragment;
import com.eltavik.syaanhagent.ui.fragment.MyOrderFragment;

import com.google.gson.JsonObject;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.backend.BackendStandIn;

/** The main screen after sign-in: its tabs, toolbar count, push bundle and the call to a client. */
public class MainActivityTest extends AppTest {

    @Test
    public void signedInAgentSeesTheOrdersTheUnreadCountAndMore() {
        MainActivity main = signedIn();
        assertEquals(Arrays.asList("#1001", "#1002", "#1003", "#1004", "#1005", "#1006", "#1007"), numbers(list(main, 0)));
        // Three of the agent's notifications are unread on the server.
        waitFor("the unread count", () -> "3".equals(main.notificatin_count.getText().toString()));
        assertEquals(View.VISIBLE, main.notificatin_count.getVisibility());
        // The reasons come in their own answer, stored for the order screens.
        waitForAnswers();
        assertTrue(SharedPreferencesHelper.getInstance(main).getString("AGENT_DYNAMIC_REASONS", "")
                .contains("The customer was not available"));

        // A tap on the More tab's indicator (TabWidget's click selects its tab).
        main.mTabHost.setCurrentTab(1);
        waitFor("the More tab", () -> main.getSupportFragmentManager().findFragmentByTag("more") instanceof MoreFragment
                && main.getSupportFragmentManager().findFragmentByTag("more").isVisible());
        assertEquals(View.GONE, main.findViewById(R.id.iv_search).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.refresh_btn).getVisibility());
    }

    @Test
    public void anOrderWithCommentsButNoUnreadCountStillShowsInTheList() throws Exception {
        MainActivity main = signedIn();
        JsonObject stored = BackendStandIn.find("orders", "service_id", "1003"); // two comments
        stored.addProperty("unreadAgentComments", "");
        ArrayList<ServiceOrder> orders = new ArrayList<>();
        orders.add(ResponseParser.parseServiceOrder(new JSONObject(stored.toString())));
        RecyclerView list = list(main, 0);
        ((RequestedDataAdapterNew) list.getAdapter()).updateItems(orders);
        assertEquals(Arrays.asList("#1003"), numbers(list));
    }

    @Test
    public void aNewOrderPushOpensTheOrderOnTheNewTabAndIsMarkedRead() {
        signIn("agent@standin.example", "Passw0rd!");
        MainActivity main = launch(MainActivity.class, new Intent(app(), MainActivity.class)
                .putExtras(push("7001", "1", "1", "1001", "New service request: Plumbing #1001")));
        Intent details = nextScreen(main);
        assertEquals(RequestOrderDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("1001", details.getStringExtra("SERVICE_ID"));
        waitFor("the new tab", () -> myOrders(main).viewPager.getCurrentItem() == 1);
        waitFor("the notification read", () -> BackendStandIn.find("notifications", "idOfNotification", "7001").get("read").getAsBoolean());
        waitForAnswers(); // the order's read mark is a request of its own
        assertTrue(BackendStandIn.find("orders", "service_id", "1001").get("read").getAsBoolean());
    }

    @Test
    public void aMessagePushShowsItsText() {
        signIn("agent@standin.example", "Passw0rd!");
        MainActivity main = launch(MainActivity.class, new Intent(app(), MainActivity.class)
                .putExtras(push("7003", "1", "4", "1003", "Please call the customer")));
        waitFor("the message", () -> "Please call the customer".equals(main.mDialogAlertMsg.getText().toString())
                && main.alertMessageDialog.isShowing());
    }

    @Test
    public void callsTheClientOnceAllowedAndSendsTheAnswer() {
        MainActivity main = signedIn();
        MyOrderFragment.tabLayout.getTabAt(2).view.performClick();
        row(list(main, 2), 1).findViewById(R.id.call_us_layout).performClick();
        // The app explains first, then asks for both permissions; the call follows the grant.
        Dialog explain = ShadowDialog.getLatestDialog();
        explain.findViewById(R.id.tvOk).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE),
                Arrays.asList(asked.requestedPermissions));
        shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent call = nextScreen(main);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:33998877", call.getDataString());

        // Completing the order starts with the call and the client's answer, both sent to the server.
        row(list(main, 2), 1).findViewById(R.id.rl_requested_list_completed).performClick();
        ReminderActivity reminder = launch(ReminderActivity.class, nextScreen(main));
        reminder.findViewById(R.id.btn_call_now).performClick();
        assertEquals("tel:33998877", nextScreen(reminder).getDataString());
        waitFor("the call recorded", () -> "1".equals(order("1004", "callStatus")));
        reminder.findViewById(R.id.btn_yes).performClick();
        waitFor("the answer recorded", () -> "1".equals(order("1004", "callDone")));
    }

    // ---- shared by the order list tests ----

    /** Signs in as the seeded agent and opens the screen the app opens next, its four order lists loaded. */
    public static MainActivity signedIn() {
        Intent next = signIn("agent@standin.example", "Passw0rd!");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = closeNotices(launch(MainActivity.class, next));
        waitFor("the order lists", () -> loaded(main, 0) && loaded(main, 1) && loaded(main, 2) && loaded(main, 3));
        return main;
    }

    /**
     * The home screen opens under the app's notice (after a sign-in) and, over it, the prompt to
     * allow notifications: the agent answers "Later" and closes the notice before using the screen.
     */
    public static MainActivity closeNotices(MainActivity home) {
        tapOnTopDialog(home, R.id.tvCancel);
        tapOnTopDialog(home, R.id.txtOk);
        return home;
    }

    public static boolean loaded(FragmentActivity host, int tab) {
        RecyclerView list = list(host, tab);
        return list != null && list.getAdapter() != null;
    }

    public static MyOrderFragment myOrders(FragmentActivity host) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyOrderFragment) return (MyOrderFragment) f;
        }
        return null;
    }

    /** The order list of a tab: 0 all, 1 new, 2 in progress, 3 completed. */
    public static RecyclerView list(FragmentActivity host, int tab) {
        MyOrderFragment orders = myOrders(host);
        if (orders == null) return null;
        for (Fragment page : orders.getChildFragmentManager().getFragments()) {
            if (page.getArguments().getInt("position") == tab && page.getView() != null) {
                return page.getView().findViewById(R.id.requested_list);
            }
        }
        return null;
    }

    /** The order numbers the list shows, in order ("#1001"). */
    public static List<String> numbers(RecyclerView list) {
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView number = holder.itemView.findViewById(R.id.order_number);
            if (number != null) out.add(number.getText().toString().trim());
        }
        return out;
    }

    /** The shown row at an adapter position, scrolled to. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        waitFor("row " + position, () -> (holder[0] = list.findViewHolderForAdapterPosition(position)) != null);
        return holder[0].itemView;
    }

    static String order(String serviceId, String key) {
        return BackendStandIn.find("orders", "service_id", serviceId).get(key) == null ? null
                : BackendStandIn.find("orders", "service_id", serviceId).get(key).getAsString();
    }

    /** The bundle the push service puts on the notification that opens the main screen. */
    private static Bundle push(String id, String typeOfService, String type, String serviceId, String message) {
        Bundle push = new Bundle();
        push.putBoolean("isNotification", true);
        push.putString("NotificationId", id);
        push.putString("typeOfService", typeOfService);
        push.putString("NotificationType", type);
        push.putString("serviceId", serviceId);
        push.putString("message", message);
        push.putString("offerId", "");
        push.putString("clientId", "");
        push.putString("isVisitAccept", "0");
        return push;
    }
}
