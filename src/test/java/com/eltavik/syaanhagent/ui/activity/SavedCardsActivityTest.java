/*
 * Tests the saved-cards screen, opened from the More tab's payment-method entry, against the
 * backend's stored cards. The first test deletes the one seeded card and then taps add twice. The
 * first tap has no authorisation queued, so FortSdk refuses and nothing is stored. The second
 * comes after FortSdk.succeedNextForTest has queued a result map, and the list reloads with the
 * new card stored for agent "1". The second test copies the seeded card so two rows exist and
 * deletes both in quick succession.
 */
package com.eltavik.syaanhagent.ui.activity;

import static com.eltavik.syaanhagent.ui.fragment.MoreFragmentTest.openMore;
import static com.eltavik.syaanhagent.ui.fragment.MoreFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;
import com.payfort.fortpaymentsdk.FortSdk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import standin.backend.BackendStandIn;

/** Saved cards from the More tab: the server's cards, deleting one, adding one through a PayFort authorisation. */
public class SavedCardsActivityTest extends AppTest {

    @Test
    public void deletesACardAndAddsOneOnlyWhenTheAuthorisationPasses() {
        Intent open = tap(openMore(), R.id.tv_payment_method);
        assertEquals(SavedCardsActivity.class.getName(), open.getComponent().getClassName());
        // A controller is kept instead of launch because the test pauses and resumes the screen
        // later.
        ActivityController<SavedCardsActivity> screen = Robolectric.buildActivity(SavedCardsActivity.class, open).setup();
        SavedCardsActivity cards = screen.get();
        RecyclerView list = cards.findViewById(R.id.recycler_payment);
        waitFor("the saved card", () -> list.getChildCount() == 1);
        // texts lists a row's visible strings in order: the card type with its "(Saved)" suffix,
        // then the masked number.
        assertEquals("[VISA (Saved), 411111******1111]", texts(list.getChildAt(0)).toString());

        list.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        waitFor("the deletion", () -> list.getAdapter().getItemCount() == 0);
        // The deletion must reach the server too: no stored card keeps the old token.
        assertNull(BackendStandIn.find("cards", "token", "tok-visa-1111"));

        // The SDK stand-in refuses an authorisation no test has paid for.
        cards.findViewById(R.id.lin_add_new_card).performClick();
        waitFor("the refusal", () -> "Payment service unavailable".equals(ShadowToast.getTextOfLatestToast()));
        // A refused authorisation stores nothing, so the cards array stays empty.
        assertEquals(0, BackendStandIn.state().getAsJsonArray("cards").size());

        screen.pause().resume(); // the SDK's own screen closes
        // The token, masked number and payment option put here reappear in the row and the stored
        // card checked below. The new card therefore comes from this map.
        Map<String, Object> authorised = new HashMap<>();
        authorised.put("status", "02");
        authorised.put("token_name", "tok-mc-2346");
        authorised.put("card_number", "512345******2346");
        authorised.put("payment_option", "MASTERCARD");
        authorised.put("expiry_date", "2801");
        FortSdk.succeedNextForTest(authorised);
        cards.findViewById(R.id.lin_add_new_card).performClick();
        waitFor("the reloaded list", () -> list.getChildCount() == 1);
        assertEquals("[MASTERCARD (Saved), 512345******2346]", texts(list.getChildAt(0)).toString());
        // The new card is stored with _agentId "1".
        assertEquals("1", BackendStandIn.find("cards", "token", "tok-mc-2346").get("_agentId").getAsString());
    }

    @Test
    public void twoCardsDeletedOneAfterTheOtherAreBothRemoved() {
        // copy adds one duplicate of the seeded card, giving two cards and so two rows.
        BackendStandIn.copy("cards", "token", "tok-visa-1111", 1);
        SavedCardsActivity cards = launch(SavedCardsActivity.class, tap(openMore(), R.id.tv_payment_method));
        RecyclerView list = cards.findViewById(R.id.recycler_payment);
        waitFor("the saved cards", () -> list.getChildCount() == 2);
        list.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        // The second delete is clicked with no wait after the first, so both requests run
        // together. The assertions then show neither removal is lost.
        list.getChildAt(1).findViewById(R.id.ivDelete).performClick();
        waitFor("both deletions", () -> list.getAdapter().getItemCount() == 0);
        // Both cards must be gone on the server, not only from the adapter.
        assertEquals(0, BackendStandIn.state().getAsJsonArray("cards").size());
    }
}
