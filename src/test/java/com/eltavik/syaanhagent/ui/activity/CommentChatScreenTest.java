/*
 * Covers the comment screen reached from an offer and from an order list, using helpers from
 * RequestOrderDetailsTest and OfferDetailsActivityTest to get there. thread waits until the list's
 * adapter holds a given count, which is how each step knows that a load or a send has finished.
 * The tests check sending a comment and its stored record, a push broadcast that reloads only its
 * own order, the result handed back on back, and a send retried after the connection returns.
 */
package com.eltavik.syaanhagent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import standin.backend.BackendStandIn;

/** The comment thread of an order or of an offer. */
public class CommentChatScreenTest extends AppTest {

    private static RecyclerView thread(CommentChatScreen chat, int comments) {
        RecyclerView list = chat.findViewById(R.id.commentList);
        // The count is read from the adapter rather than from child views, so it holds even for
        // rows that are not laid out.
        waitFor(comments + " comments", () -> list.getAdapter().getItemCount() == comments);
        return list;
    }

    @Test
    public void readsTheOffersThreadAndSendsAComment() {
        OfferDetailsActivity offer = OfferDetailsActivityTest.offerDetails(RequestOrderDetailsTest.details(" #1003"), R.id.make_offer_relative);
        // The last text in the comment box is the count shown, which must be 1 before the thread
        // is opened.
        assertEquals("1", texts(offer.findViewById(R.id.comment_box)).get(texts(offer.findViewById(R.id.comment_box)).size() - 1));
        offer.findViewById(R.id.comment_box).performClick();
        // The comments screen starts only after the click is handled, so the test waits for a
        // queued for-result start. That start must use request code 2001 and carry offer id 5001.
        waitFor("the comments screen", () -> shadowOf(offer).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult open = RequestOrderDetailsTest.startedForResult(offer);
        assertEquals(2001, open.requestCode);
        assertEquals("5001", open.intent.getStringExtra("OFFER_ID"));

        CommentChatScreen chat = launch(CommentChatScreen.class, open.intent);
        thread(chat, 2);
        assertTrue(texts(chat).containsAll(java.util.List.of("Can you come tomorrow morning?", "Yes, at 9 am.")));

        ((EditText) chat.findViewById(R.id.edComment)).setText("I will bring the spare part.");
        chat.findViewById(R.id.ivSendComment).performClick();
        thread(chat, 3);
        // The sent comment is found in the comments records by its text, and it must be tied to
        // offer 5001 and marked with isAgent 1.
        JsonObject sent = BackendStandIn.find("comments", "mCommentText", "I will bring the spare part.");
        assertEquals("5001", sent.get("offer_id").getAsString());
        assertEquals(1, sent.get("isAgent").getAsInt());

        // the thread is read: the offer's unread count goes
        chat.onBackPressed();
        // returnTo delivers the chat's result to the offer screen, whose count view must then be
        // hidden.
        OfferDetailsActivityTest.returnTo(offer, chat);
        assertEquals(View.GONE, offer.findViewById(R.id.comment_count_txt).getVisibility());
    }

    @Test
    public void aCommentPushReloadsTheThreadAndTheListGetsTheCountBack() {
        Intent open = RequestOrderDetailsTest.openFromList(" #1003", R.id.rl_requested_list_chat_comment);
        CommentChatScreen chat = launch(CommentChatScreen.class, open);
        thread(chat, 1);
        assertTrue(texts(chat).contains("Is the heater still under warranty?"));

        // the client writes again (as another user name), and its push reaches the app
        BackendStandIn.copy("comments", "username", "Mariam", 1);
        chat.sendBroadcast(new Intent("commentNotification").putExtra("serviceOrder", "1001"));
        // A push for order 1001 must not reload this 1003 thread: once pending answers are in, the
        // count is still 1, while the push for 1003 brings it to 2.
        waitForAnswers(); // a reload for another order's push would be in by now
        assertEquals(1, ((RecyclerView) chat.findViewById(R.id.commentList)).getAdapter().getItemCount());
        chat.sendBroadcast(new Intent("commentNotification").putExtra("serviceOrder", "1003"));
        thread(chat, 2);

        chat.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(chat).getResultCode());
        // On back, the chat returns RESULT_OK with commnetCount 0 and the position it was opened
        // with. The defaults of -1 and -2 differ, so a missing extra fails the match.
        assertEquals(0, shadowOf(chat).getResultIntent().getIntExtra("commnetCount", -1));
        assertEquals(open.getIntExtra("position", -2), shadowOf(chat).getResultIntent().getIntExtra("position", -1));
    }

    @Test
    public void aCommentNotSentForWantOfAConnectionCanBeSentAgain() {
        CommentChatScreen chat = launch(CommentChatScreen.class, RequestOrderDetailsTest.openFromList(" #1003", R.id.rl_requested_list_chat_comment));
        thread(chat, 1);
        ConnectivityManager network = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network the send does not go through, and the send button must stay
        // enabled so it can be pressed again.
        shadowOf(network).setActiveNetworkInfo(null);
        ((EditText) chat.findViewById(R.id.edComment)).setText("On my way.");
        chat.findViewById(R.id.ivSendComment).performClick();
        assertTrue(chat.findViewById(R.id.ivSendComment).isEnabled());

        // Once the network is restored, a second press sends the comment and the thread reaches
        // two.
        shadowOf(network).setActiveNetworkInfo(online);
        chat.findViewById(R.id.ivSendComment).performClick();
        thread(chat, 2);
    }
}
