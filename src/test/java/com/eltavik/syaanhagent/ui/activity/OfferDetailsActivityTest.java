/*
 * Checks the offer details screen, reached from the order details of a listed order or from a web
 * link. `offerDetails` clicks a button on RequestOrderDetails, takes the intent it started for a
 * result, checks the request code and launches the offer screen. `returnTo` hands a finished
 * child's result to its parent, which lets the tests follow the chain offer → order details → home
 * and see MyOrderFragment switch tabs. Other tests open the screen from a link and check that an
 * unknown id or a back press from a link closes it.
 */
package com.eltavik.syaanhagent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.ui.fragment.MyOrderFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** The agent's offer on an order, opened from the order details of the list's order. */
public class OfferDetailsActivityTest extends AppTest {

    /** The offer details, as the order details of the list's order open them. */
    static OfferDetailsActivity offerDetails(RequestOrderDetails details, int button) {
        // The button depends on the order's state: `make_offer_relative` for #1003, whose offer is
        // sent but not accepted, and `view_offer_relative` for #1004, which is accepted.
        details.findViewById(button).performClick();
        ShadowActivity.IntentForResult open = RequestOrderDetailsTest.startedForResult(details);
        // The request code that RequestOrderDetails uses when it starts the offer screen for a
        // result.
        assertEquals(RequestOrderDetails.VIEW_OFFER_DETAILS_ACTIVITY, open.requestCode);
        OfferDetailsActivity screen = launch(OfferDetailsActivity.class, open.intent);
        // The main view shows only once the offer has loaded.
        waitFor("the offer", () -> screen.findViewById(R.id.mainview).isShown());
        return screen;
    }

    /** The child screen's result, handed back to its parent as Android does when the child finishes. */
    static void returnTo(Activity parent, Activity child) {
        // A child sends its result back only when it finishes, so a child that is still open fails
        // here.
        assertTrue(child.isFinishing());
        // The child's own intent is the one the parent started, so Robolectric can match it to the
        // original request code.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    @Test
    public void showsTheSentOfferWithTheAgentsBadges() {
        OfferDetailsActivity screen = offerDetails(RequestOrderDetailsTest.details(" #1003"), R.id.make_offer_relative);

        List<String> shown = texts(screen);
        for (String text : new String[]{"Doha Fix Services", "Replace the heating element and thermostat.", "2024-05-30 12:00:00", "3",
                "Completed orders", "Estimated duration", "Warranty period"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        // The agent has exactly two badges, and the next line checks their titles.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recBadge)).getAdapter().getItemCount());
        assertTrue(texts(screen.findViewById(R.id.recBadge)).containsAll(List.of("Top rated", "On time")));
        // not accepted yet: it can be edited and discussed, not completed
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_edit_offer).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.comment_box).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.set_as_complete_relative).getVisibility());
        // The call option appears only once an offer is accepted, as the next test shows for
        // #1004.
        assertEquals(View.GONE, screen.findViewById(R.id.call_us_layout).getVisibility());
    }

    @Test
    public void completingAnAcceptedOfferTakesTheListToTheCompletedTab() {
        RequestOrderDetails details = RequestOrderDetailsTest.details(" #1004");
        MainActivity home = RequestOrderDetailsTest.home;
        OfferDetailsActivity screen = offerDetails(details, R.id.view_offer_relative);
        // For the accepted offer these visibilities are the reverse of the ones for the sent
        // offer.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.call_us_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.layout_edit_offer).getVisibility());

        // Completing the order first goes through ReminderActivity, started for a result.
        screen.findViewById(R.id.set_as_complete_relative).performClick();
        ShadowActivity.IntentForResult reminder = RequestOrderDetailsTest.startedForResult(screen);
        assertEquals(ReminderActivity.class.getName(), reminder.intent.getComponent().getClassName());
        // An OK result from the reminder is what lets the back press report the offer as complete.
        shadowOf(screen).receiveResult(reminder.intent, Activity.RESULT_OK, new Intent());
        screen.onBackPressed();
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("isOfferComplete", false));

        // The result passes up two levels: from the offer to the order details, then from the
        // details, closed with its back button, to home.
        returnTo(details, screen);
        details.findViewById(R.id.back_btn).performClick();
        returnTo(home, details);
        MyOrderFragment orders = (MyOrderFragment) home.getSupportFragmentManager().findFragmentByTag("requested orders");
        // Page 3 of the orders pager is the completed tab that the result moves the list to.
        assertEquals(3, orders.viewPager.getCurrentItem());
    }

    @Test
    public void aLinkOpensTheOfferAndItsOrder() {
        signIn("agent@standin.example", "Passw0rd!");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://syaanh.example/offer?id=1003"));
        // Resolving through the package manager means the link only opens if the manifest declares
        // OfferDetailsActivity for this URL.
        link.setComponent(app().getPackageManager().resolveActivity(link, 0).getComponentInfo().getComponentName());
        OfferDetailsActivity screen = launch(OfferDetailsActivity.class, link);
        // The edit layout shows once both the offer and its order have arrived.
        waitFor("the offer and its order", () -> screen.findViewById(R.id.layout_edit_offer).isShown());
        assertTrue(texts(screen).contains("Replace the heating element and thermostat."));

        OfferDetailsActivity unknown = launch(OfferDetailsActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://syaanh.example/offer?id=1001")));
        // An id the screen can't show an offer for makes it close by itself.
        waitFor("the screen to close", unknown::isFinishing);
    }

    @Test
    public void backFromALinkedOfferClosesTheScreen() {
        signIn("agent@standin.example", "Passw0rd!");
        OfferDetailsActivity screen = launch(OfferDetailsActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://syaanh.example/offer?id=1003")));
        waitFor("the offer and its order", () -> screen.findViewById(R.id.layout_edit_offer).isShown());
        // the order arrived after the offer: its comments are offered as when opened from the list
        screen.onBackPressed();
        // When opened from a link, back closes the screen.
        assertTrue(screen.isFinishing());
    }
}
