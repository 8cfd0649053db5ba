/*
 * Tests the offer form opened from an order's details: sending a final price with a unit and a
 * camera photo, confirming the client's discount, refusing an incomplete form, reusing a previous
 * offer, showing previous-offer rows, and editing a sent offer. makeOffer and settled bring the
 * screen to the point where it takes input, after its units and previous work have loaded and its
 * tips are closed. storedOffer reads the backend's offers array, so each test checks what was
 * actually sent. Results from child screens are passed back by hand with receiveResult.
 */
package com.eltavik.syaanhagent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.adapter.PreviousOfferAdapater;
import com.google.gson.JsonObject;
import com.dravemex.syannahlibrary.shared.ResponseParser;
import com.dravemex.syannahlibrary.shared.SharedPreferencesHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import standin.backend.BackendStandIn;

/** Make an offer from the order details, reuse a previous one, and edit a sent one. */
public class MakeOfferTest extends AppTest {

    /** The make-offer screen as the order details of the list's order open it. */
    private static MakeOffer makeOffer(RequestOrderDetails details) {
        // The tap starts MakeOffer for a result; that recorded intent is the one launched.
        details.findViewById(R.id.make_offer_relative).performClick();
        return settled(launch(MakeOffer.class, RequestOrderDetailsTest.startedForResult(details).intent));
    }

    /**
     * The screen with its units and the agent's previous work loaded (the form is set up after
     * them), its tips closed ("OK") as the agent does before filling in the offer.
     */
    private static MakeOffer settled(MakeOffer screen) {
        // Waits until the unit spinner holds more than one entry, then lets outstanding answers
        // finish, so that the form is set up before the tips dialog is closed.
        waitFor("the units", () -> ((Spinner) screen.findViewById(R.id.unit_price)).getCount() > 1);
        waitForAnswers();
        tapOnTopDialog(screen, R.id.txtOk);
        return screen;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void choose(Activity screen, int spinner, int position) {
        ((Spinner) screen.findViewById(spinner)).setSelection(position);
        // Idling the main looper lets the spinner's posted selection callback run before the next
        // step.
        ShadowLooper.idleMainLooper();
    }

    /** The new offer of the order at the stand-in, or null. */
    private static JsonObject storedOffer(String serviceId) {
        // Returns the first offer for the service id, so a null result proves nothing was sent for
        // that order.
        for (com.google.gson.JsonElement e : BackendStandIn.state().getAsJsonArray("offers")) {
            JsonObject offer = e.getAsJsonObject();
            if (offer.get("serviceId").getAsString().equals(serviceId)) return offer;
        }
        return null;
    }

    @Test
    public void sendsAFinalPriceWithAUnitAndAPhoto() throws Exception {
        RequestOrderDetails details = RequestOrderDetailsTest.details(" #1001");
        MakeOffer screen = makeOffer(details);

        // layYes picks a final price; without this choice sending stops at the final-cost toast.
        screen.findViewById(R.id.layYes).performClick();
        type(screen, R.id.cost_edit, "150");
        // Unit position 2 is sent as unit_id "2", "per visit".
        choose(screen, R.id.unit_price, 2);
        choose(screen, R.id.day_edit, 2);
        type(screen, R.id.esti_edit, "2");
        type(screen, R.id.detail_edit, "Replace the seal under the sink.");
        type(screen, R.id.warranty_edit, "6");
        // Position 4, "Months", is sent as warrantyType 3.
        choose(screen, R.id.warranty_day_edit, 4); // Months

        // a photo from the camera
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        screen.findViewById(R.id.btn_select_image).performClick();
        ShadowLooper.idleMainLooper();
        // The image chooser is the only fragment at this point, so index 0 is taken to be it.
        DialogFragment chooser = (DialogFragment) screen.getSupportFragmentManager().getFragments().get(0);
        chooser.getDialog().findViewById(R.id.camera_layout).performClick();
        ShadowActivity.IntentForResult camera = RequestOrderDetailsTest.startedForResult(screen);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The app saves the camera's target path under photo_path before the capture starts. A
        // JPEG is written there as the camera would write it, and the result carries no data
        // because the photo is read from that path.
        try (FileOutputStream photo = new FileOutputStream(SharedPreferencesHelper.getInstance(app()).getString("photo_path", ""))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        }
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The photo joins listUrl after the result is handled; one entry means it was taken in.
        waitFor("the photo in the list", () -> screen.listUrl.size() == 1);

        screen.findViewById(R.id.send_offer_relative).performClick();
        Intent success = nextScreen(screen);
        assertEquals(OfferSentSuccessfully.class.getName(), success.getComponent().getClassName());
        JsonObject offer = storedOffer("1001");
        assertEquals("150", offer.get("offerPrice").getAsString());
        assertEquals("2", offer.get("unit_id").getAsString());
        assertEquals("per visit", offer.get("costUnit").getAsString());
        assertEquals("Replace the seal under the sink.", offer.get("offerDescrip").getAsString());
        // sent as the duration is, one below the spinner's position (as the edit screen restores it)
        assertEquals("6", offer.get("warranty").getAsString());
        assertEquals("3", offer.get("warrantyType").getAsString());
        assertEquals(1, offer.getAsJsonArray("image").size());

        OfferSentSuccessfully sent = launch(OfferSentSuccessfully.class, success);
        assertTrue(texts(sent).contains("The customer will be notified. You will get a notification when the offer is accepted."));
        sent.findViewById(R.id.done_btn).performClick();
        // Closing the success screen ends the offer screen, and that result ends the order details
        // with isMakeOfferDone set.
        OfferDetailsActivityTest.returnTo(screen, sent);
        // the order details close too, telling the list that an offer was made
        OfferDetailsActivityTest.returnTo(details, screen);
        assertTrue(details.isFinishing());
        assertTrue(shadowOf(details).getResultIntent().getBooleanExtra("isMakeOfferDone", false));
    }

    @Test
    public void theClientsDiscountIsShownAndConfirmedBeforeSending() {
        RequestOrderDetails details = RequestOrderDetailsTest.details(" #1002");
        // Order 1002 carries a 10% client discount, shown on the details and again in a notice to
        // confirm before the form opens.
        String discount = "The client has a discount of 10% on this order";
        assertTrue(texts(details).contains(discount));
        details.findViewById(R.id.make_offer_relative).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(RequestOrderDetailsTest.shown(notice).contains(discount));
        notice.findViewById(R.id.textView_confirm).performClick();
        MakeOffer screen = settled(launch(MakeOffer.class, RequestOrderDetailsTest.startedForResult(details).intent));
        // the agent's previous work in this category stands in for photos
        assertEquals(View.GONE, screen.findViewById(R.id.layout_attach_images).getVisibility());

        screen.findViewById(R.id.layYes).performClick();
        type(screen, R.id.cost_edit, "200");
        choose(screen, R.id.unit_price, 1);
        choose(screen, R.id.day_edit, 2);
        type(screen, R.id.esti_edit, "1");
        type(screen, R.id.detail_edit, "Clean both units and their filters.");
        // 10% of 200 is 20, under the 50 QR cap, so the client pays 200 - 20 = 180 QR.
        assertEquals("The client has a discount of 10%, up to 50 QR. Price for the client after the discount: 180 QR per unit",
                ((TextView) screen.findViewById(R.id.tv_note_cost)).getText().toString());

        screen.findViewById(R.id.send_offer_relative).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The first argument is the shown text, printed if the check fails.
        assertTrue(RequestOrderDetailsTest.shown(confirm), RequestOrderDetailsTest.shown(confirm).contains("The price after the discount will be 180"));
        // Nothing is sent until the discount dialog is confirmed.
        assertNull(storedOffer("1002"));
        confirm.findViewById(R.id.textView_confirm).performClick();
        assertEquals(OfferSentSuccessfully.class.getName(), nextScreen(screen).getComponent().getClassName());
        assertEquals("200", storedOffer("1002").get("offerPrice").getAsString());
    }

    @Test
    public void anEmptyPriceOrNoUnitIsRefused() {
        MakeOffer screen = makeOffer(RequestOrderDetailsTest.details(" #1001"));
        screen.findViewById(R.id.send_offer_relative).performClick();
        // The checks run in order: final-cost choice, then an empty price (an error on the field),
        // then the unit.
        assertEquals(screen.getString(R.string.txt_is_final_cost), ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.layYes).performClick();
        screen.findViewById(R.id.send_offer_relative).performClick();
        assertEquals(screen.getString(R.string.cost_empty), ((EditText) screen.findViewById(R.id.cost_edit)).getError().toString());

        type(screen, R.id.cost_edit, "150");
        screen.findViewById(R.id.send_offer_relative).performClick();
        assertEquals(screen.getString(R.string.txt_unit_type_select), ShadowToast.getTextOfLatestToast());
        // Idling runs anything posted, so the null below shows that no offer was stored.
        ShadowLooper.idleMainLooper();
        assertNull(storedOffer("1001"));
    }

    @Test
    public void reusesAPreviousOffer() {
        MakeOffer screen = makeOffer(RequestOrderDetailsTest.details(" #1001"));
        screen.findViewById(R.id.previousOffer).performClick();
        ShadowActivity.IntentForResult open = RequestOrderDetailsTest.startedForResult(screen);
        PreviousOfferActivity previous = launch(PreviousOfferActivity.class, open.intent);
        RecyclerView list = previous.findViewById(R.id.rec_view_notification);
        // Three offers must be loaded and at least one row laid out before getChildAt(0) can be
        // tapped.
        waitFor("the previous offers", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0);
        // newest first: offer 5001, with its photo
        list.getChildAt(0).findViewById(R.id.status_text_layout).performClick();
        // The chosen offer's description, price and photo fill the form on return.
        shadowOf(screen).receiveResult(open.intent, shadowOf(previous).getResultCode(), shadowOf(previous).getResultIntent());

        assertEquals("Replace the heating element and thermostat.", ((EditText) screen.findViewById(R.id.detail_edit)).getText().toString());
        assertEquals("250", ((EditText) screen.findViewById(R.id.cost_edit)).getText().toString());
        assertEquals(1, screen.listUrl.size());
        // A unit is still required; position 1 is "per hour".
        choose(screen, R.id.unit_price, 1);
        screen.findViewById(R.id.send_offer_relative).performClick();
        assertEquals(OfferSentSuccessfully.class.getName(), nextScreen(screen).getComponent().getClassName());
        JsonObject offer = storedOffer("1001");
        assertEquals("250", offer.get("offerPrice").getAsString());
        // The reused photo is sent by its existing path rather than uploaded again.
        assertTrue(offer.getAsJsonArray("image").get(0).getAsJsonObject().get("imagePath").getAsString().endsWith("/images/offer-5001.png"));
    }

    @Test
    public void aPreviousOfferRowShowsAnEstimateAndOnlyItsOwnDetails() throws Exception {
        MakeOffer screen = makeOffer(RequestOrderDetailsTest.details(" #1001"));
        screen.findViewById(R.id.previousOffer).performClick();
        Intent open = RequestOrderDetailsTest.startedForResult(screen).intent;
        PreviousOfferActivity previous = launch(PreviousOfferActivity.class, open);
        // The adapter is built directly over two parsed offers: one with an estimate, a warranty,
        // a duration and a description, and one with only isFinalCost. The callback ignores taps.
        PreviousOfferAdapater adapter = new PreviousOfferAdapater(previous, ResponseParser.allOffers(new JSONObject(
                "{data: [{offerPrice: '120', isFinalCost: '0', warranty: '3', offerDuration: '2', offerDescrip: 'Fix the tap.'},"
                        + " {isFinalCost: '0'}]}")), open.getParcelableExtra("ServiceOrder"), offer -> { });
        // One holder is bound twice, so the second bind must hide the sections the first one
        // showed.
        PreviousOfferAdapater.ViewHolder row = adapter.onCreateViewHolder(previous.findViewById(R.id.rec_view_notification), 0);

        adapter.onBindViewHolder(row, 0);
        // isFinalCost "0" shows the estimate section with the estimated-cost label.
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.layEstCost).getVisibility());
        assertEquals(previous.getString(R.string.txt_estimated_cost1), ((TextView) row.itemView.findViewById(R.id.txt_cost)).getText().toString());
        // the row reused for an offer without details
        adapter.onBindViewHolder(row, 1);
        for (int section : new int[]{R.id.layEstCost, R.id.layWarTime, R.id.layEstTime, R.id.request_desc}) {
            assertEquals(View.GONE, row.itemView.findViewById(section).getVisibility());
        }
    }

    @Test
    public void editsASentOfferAndRemovesItsPhoto() {
        RequestOrderDetails details = RequestOrderDetailsTest.details(" #1003");
        details.findViewById(R.id.make_offer_relative).performClick();
        OfferDetailsActivity offerDetails = launch(OfferDetailsActivity.class, RequestOrderDetailsTest.startedForResult(details).intent);
        // The offer's main view is shown only after it has loaded.
        waitFor("the offer", () -> offerDetails.findViewById(R.id.mainview).isShown());
        offerDetails.findViewById(R.id.layout_edit_offer).performClick();
        MakeOffer screen = settled(launch(MakeOffer.class, RequestOrderDetailsTest.startedForResult(offerDetails).intent));

        assertTrue(texts(screen).contains(screen.getString(R.string.edit_offer)));
        assertEquals("250", ((EditText) screen.findViewById(R.id.cost_edit)).getText().toString());
        // The saved warrantyType comes back as "Months", the reverse of the one-below mapping used
        // when sending.
        assertEquals("Months", ((Spinner) screen.findViewById(R.id.warranty_day_edit)).getSelectedItem());
        RecyclerView photos = screen.findViewById(R.id.recycle_scroll);
        // Deleting the only photo leaves the updated offer with an empty image array.
        photos.getChildAt(0).findViewById(R.id.delete_photo).performClick();
        type(screen, R.id.cost_edit, "300");
        choose(screen, R.id.unit_price, 1);
        screen.findViewById(R.id.send_offer_relative).performClick();

        // An edit closes the screen with a toast instead of opening the success screen.
        waitFor("the screen to close", screen::isFinishing);
        assertEquals("Your offer was updated.", ShadowToast.getTextOfLatestToast());
        // The edit changes offer 5001 in place rather than adding a new one.
        JsonObject offer = BackendStandIn.find("offers", "offerId", "5001");
        assertEquals("300", offer.get("offerPrice").getAsString());
        assertEquals("per hour", offer.get("costUnit").getAsString());
        assertEquals("3", offer.get("warrantyType").getAsString());
        assertEquals(0, offer.getAsJsonArray("image").size());
    }
}
