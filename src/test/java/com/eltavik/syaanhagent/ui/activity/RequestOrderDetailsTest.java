/*
 * Tests the order details screen as it is reached from the home order list or from a link. It
 * checks what each order state shows or hides, which screen each button starts and with what
 * request code, the route drawn on the map, calls, and the translation dialogs. openFromList signs
 * in, scrolls the list until a laid-out row shows the text, clears what was started so far, taps
 * the row or one of its buttons and returns the intent that tap started. The map is a GoogleMap
 * backed by dynamic proxies that record every add call, so the test can inspect the markers and
 * polyline the screen draws. The static home field is overwritten by each openFromList call.
 */
package com.eltavik.syaanhagent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzk;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Order details, opened from the order list of a signed-in agent. */
public class RequestOrderDetailsTest extends AppTest {

    /** The home screen of the last openFromList. */
    static MainActivity home;

    /** Signs in, and taps the order's row (the one showing the text) in the orders tab; returns the screen it starts. */
    static Intent openFromList(String rowText) {
        // Button 0 means a tap on the row itself rather than on one of its buttons.
        return openFromList(rowText, 0);
    }

    /** The same, tapping the row's button. */
    static Intent openFromList(String rowText, int button) {
        home = MainActivityTest.closeNotices(launch(MainActivity.class, signIn("agent@standin.example", "Passw0rd!")));
        View[] row = new View[1];
        int[] next = {0};
        waitFor("the row of " + rowText, () -> {
            RecyclerView list = home.findViewById(R.id.requested_list);
            // With fewer than two adapter items the poll returns false without scrolling, so the
            // search only starts once the list has filled.
            if (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() < 2) return false;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(rowText)) row[0] = list.getChildAt(i);
            }
            // Each failed poll scrolls one position further and wraps with the modulo, bringing
            // rows that are not laid out into view; with 5 items, for example, the targets run 0,
            // 1, 2, 3, 4, 0.
            if (row[0] == null) list.scrollToPosition(next[0]++ % list.getAdapter().getItemCount());
            return row[0] != null;
        });
        // what was started before (sign-in's home) is behind us
        while (shadowOf(home).getNextStartedActivityForResult() != null) shadowOf(home).getNextStartedActivity();
        (button == 0 ? row[0] : row[0].findViewById(button)).performClick();
        Intent started = nextScreen(home);
        // Removes the tap's matching for-result entry, if there is one, so later startedForResult
        // calls on home see nothing left over from this tap.
        shadowOf(home).getNextStartedActivityForResult();
        return started;
    }

    /** The screen the activity started for a result (taken off both of Robolectric's lists). */
    static ShadowActivity.IntentForResult startedForResult(android.app.Activity activity) {
        // The plain entry is dropped first so the two lists stay in step, then the for-result
        // entry with its request code is returned.
        shadowOf(activity).getNextStartedActivity();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    static RequestOrderDetails details(String rowText) {
        Intent intent = openFromList(rowText);
        assertEquals(RequestOrderDetails.class.getName(), intent.getComponent().getClassName());
        // The details intent must carry the list position under both POSITION and position; the
        // defaults -1 and -2 differ, so the check fails if either is missing.
        assertEquals("the list's position", intent.getIntExtra("POSITION", -1), intent.getIntExtra("position", -2));
        return launch(RequestOrderDetails.class, intent);
    }

    static String shown(Dialog dialog) {
        // Gathers the texts of the dialog's whole window and joins them with List.toString, so
        // callers can match a substring in any of them.
        return texts(dialog.getWindow().getDecorView()).toString();
    }

    @Test
    public void showsANewOrderWithItsPhotosAndAnswers() {
        RequestOrderDetails screen = details(" #1001");

        List<String> shown = texts(screen);
        for (String text : new String[]{"Plumbing", "Leak repair", " #1001", "2024-06-01 09:30:00", "3", "Description",
                "Sink leaking", "Location", "West Bay", screen.getString(R.string.make_offer)}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        // Order 1001 has one photo, so the image adapter holds one item.
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.rec_view_images_order)).getAdapter().getItemCount());
        // a new order: no map, no client's phone, no completing; an offer can be made and the order reported
        for (int id : new int[]{R.id.layout_map, R.id.set_as_complete_relative, R.id.view_offer_relative, R.id.view_rating_relative}) {
            assertEquals(View.GONE, screen.findViewById(id).getVisibility());
        }

        // Report is a plain start carrying SERVICE_ID, while make offer below is started for
        // result with request code 102 and is read through startedForResult.
        screen.findViewById(R.id.report_relative).performClick();
        Intent report = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReportOrderActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("1001", report.getStringExtra("SERVICE_ID"));

        screen.findViewById(R.id.make_offer_relative).performClick();
        ShadowActivity.IntentForResult offer = startedForResult(screen);
        assertEquals(MakeOffer.class.getName(), offer.intent.getComponent().getClassName());
        assertEquals(102, offer.requestCode);
    }

    @Test
    public void anAcceptedOrderShowsTheRouteOnTheMapAndCanBeCalledAndCompleted() {
        RequestOrderDetails screen = details(" #1004");
        List<Object> drawn = new ArrayList<>();
        // The recording map is passed straight to onMapReady, so every marker and polyline the
        // screen adds lands in drawn.
        screen.onMapReady(deviceMap(drawn));

        waitFor("the route", () -> drawn.stream().anyMatch(o -> o instanceof PolylineOptions));
        List<String> markers = new ArrayList<>();
        List<LatLng> route = new ArrayList<>();
        for (Object o : drawn) {
            if (o instanceof MarkerOptions) markers.add(((MarkerOptions) o).getTitle());
            if (o instanceof PolylineOptions) route = ((PolylineOptions) o).getPoints();
        }
        assertTrue(markers.toString(), markers.contains("Customer location") && markers.contains("Second home"));
        // The route's first and last points are checked against the two locations to within 1e-4
        // degrees.
        assertEquals(25.2842, route.get(0).latitude, 1e-4);
        assertEquals(51.5310, route.get(route.size() - 1).longitude, 1e-4);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_map).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.view_offer_relative).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.make_offer_relative).getVisibility());
        assertTrue(texts(screen).toString(), texts(screen).containsAll(List.of("Completed orders", "Estimated duration")));

        screen.findViewById(R.id.set_as_complete_relative).performClick();
        ShadowActivity.IntentForResult complete = startedForResult(screen);
        assertEquals(ReminderActivity.class.getName(), complete.intent.getComponent().getClassName());
        assertEquals(2010, complete.requestCode);

        // 1004's answers take the place of the fixed details, the client's phone row with them; an
        // accepted order without answers (1005) shows the phone and its call button.
        RequestOrderDetails visit = details(" #1005");
        // The permissions are granted up front, so the call button dials at once, with no dialog
        // and no permission request to answer.
        shadowOf(visit.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        visit.findViewById(R.id.call_us_layout).performClick();
        Intent call = shadowOf(visit).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:33776655", call.getDataString());
    }

    @Test
    public void aRatedOrderShowsItsRating() {
        RequestOrderDetails screen = details("Fix a dripping tap.");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_final_rating).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.set_as_complete_relative).getVisibility());
        screen.findViewById(R.id.view_rating_relative).performClick();
        Intent rating = shadowOf(screen).getNextStartedActivity();
        assertEquals(RateServiceActivity.class.getName(), rating.getComponent().getClassName());
        assertEquals("1006", rating.getStringExtra("ORDER_NUMBER"));
    }

    @Test
    public void linksOpenTheOrderAndAnUnknownOneClosesWithTheServersMessage() {
        signIn("agent@standin.example", "Passw0rd!");
        // Both link shapes, the id in the path and the id as a query parameter, must resolve
        // through the manifest to this screen and load order 1002.
        for (String link : new String[]{"https://syaanh.example/service/1002", "https://syaanh.example/order?id=1002"}) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            // The component comes from the package manager's resolution of the link, so the launch
            // fails if the manifest does not map the link to an activity.
            intent.setComponent(app().getPackageManager().resolveActivity(intent, 0).getComponentInfo().getComponentName());
            RequestOrderDetails screen = launch(RequestOrderDetails.class, intent);
            waitFor("the order of " + link, () -> texts(screen).contains(" #1002"));
        }
        // An unknown id makes the screen show the server's message in a toast and finish.
        RequestOrderDetails unknown = launch(RequestOrderDetails.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://syaanh.example/order?id=999")));
        waitFor("the screen to close", unknown::isFinishing);
        assertEquals("This order was not found.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void translatesTheDescriptionAndTheNotice() {
        RequestOrderDetails screen = details(" #1001");
        View translate = null;
        // Among the dynamic answer rows, the one with a visible translate link is picked; if
        // several have one, the last wins.
        for (View row : rows(screen.findViewById(R.id.layoutDynamic))) {
            if (row.findViewById(R.id.txtTranslate).getVisibility() == View.VISIBLE) translate = row.findViewById(R.id.txtTranslate);
        }
        translate.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The expected text is the backend's answer for a translation of the description into ar.
        waitFor("the translation", () -> shown(dialog).contains("[ar, not translated] Sink leaking"));

        // Order 1002 has no answers, so its notice shows in the notices view with its own txtTrans
        // link instead of in the dynamic rows.
        RequestOrderDetails noAnswers = launch(RequestOrderDetails.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://syaanh.example/service/1002")));
        waitFor("the order", () -> ((TextView) noAnswers.findViewById(R.id.notices)).length() > 0);
        noAnswers.findViewById(R.id.txtTrans).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        waitFor("the notice's translation", () -> shown(notice).contains("[ar, not translated] Two split units need cleaning."));
    }

    private static List<View> rows(View group) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < ((android.view.ViewGroup) group).getChildCount(); i++) out.add(((android.view.ViewGroup) group).getChildAt(i));
        return out;
    }

    /**
     * The map that Play services hands the screen on a device (Play services isn't on the JVM):
     * it records what the screen draws on it.
     */
    static GoogleMap deviceMap(List<Object> drawn) {
        // One handler serves every interface. Object methods work by identity, and add calls
        // record their first argument. A method returning IObjectWrapper gets a wrapped plain
        // object, one returning another interface gets a new proxy over this same handler,
        // primitives get false or zero, and everything else gets null.
        InvocationHandler map = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, java.lang.reflect.Method m, Object[] args) {
                if (m.getName().equals("toString")) return "device map";
                if (m.getName().equals("equals")) return proxy == args[0];
                if (m.getName().equals("hashCode")) return System.identityHashCode(proxy);
                // Every method whose name starts with add puts its first argument, the options
                // object, into drawn; the null check skips add methods called without arguments.
                if (m.getName().startsWith("add") && args != null) drawn.add(args[0]);
                Class<?> type = m.getReturnType();
                if (type == IObjectWrapper.class) return ObjectWrapper.wrap(new Object());
                // Returning a proxy rather than null lets the screen call methods on objects the
                // map hands back, such as what an add returns, without a NullPointerException.
                if (type.isInterface()) return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this);
                if (type == boolean.class) return false;
                if (type == int.class) return 0;
                if (type == float.class) return 0f;
                if (type == double.class) return 0d;
                return null;
            }
        };
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, map));
        BitmapDescriptorFactory.zza(proxy(zzk.class, map));
        return new GoogleMap(proxy(IGoogleMapDelegate.class, map));
    }

    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        // type.cast gives a checked cast of the proxy to the one interface it implements.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler));
    }
}
