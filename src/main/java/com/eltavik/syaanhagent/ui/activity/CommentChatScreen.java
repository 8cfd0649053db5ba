/*
 * The order comes from the "ServiceOrder" extra and the thread is keyed by serviceId and offerId,
 * which both server calls use. loadComments replaces the shared comments list in place and then
 * records the read result. sendComment posts a comment and, on success, calls loadComments again,
 * so the list is only ever filled from the server. A broadcast receiver is registered in onResume
 * and removed in onPause, and it calls loadComments only for pushes whose order id matches.
 * OfferDetailsActivity is reached through the adapter's edit callback, or by finishing this screen
 * when it was opened from the offer screen.
 */
package com.eltavik.syaanhagent.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.adapter.CommentMessagesAdapter;
import com.eltavik.syaanhagent.databinding.ActivityChatLayoutBinding;
import com.eltavik.syaanhagent.ui.BaseActivity;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.dravemex.syannahlibrary.model.CommentChatModel;
import com.dravemex.syannahlibrary.model.Response;
import com.dravemex.syannahlibrary.model.ServiceOrder;
import com.dravemex.syannahlibrary.model.ServiceProvider;
import com.dravemex.syannahlibrary.shared.AppUtility;
import com.dravemex.syannahlibrary.shared.ResponseParser;
import com.dravemex.syannahlibrary.shared.ServerManager;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Locale;

import cz.msebera.android.httpclient.Header;

/**
 * The comment thread between the agent and the client of one order. It loads the thread, sends
 * the agent's comments and reloads when a comment push for this order arrives. Once the thread
 * has been read, the caller gets RESULT_OK with "commnetCount" (unread comments, now 0) and the
 * "position" it passed in.
 */
public class CommentChatScreen extends BaseActivity {

    private ActivityChatLayoutBinding binding;
    /**
     * The adapter keeps this list instance, so loads must clear and refill it rather than assign a
     * new list.
     */
    private final ArrayList<CommentChatModel> comments = new ArrayList<>();
    private CommentMessagesAdapter adapter;
    private ServiceOrder serviceOrder;
    private String serviceId;
    private String offerId;
    private boolean openViaOffer;
    private BroadcastReceiver commentReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChatLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        serviceOrder = intent.getParcelableExtra("ServiceOrder");
        // Comes from the parcelled order when one was passed, otherwise from "SERVICE_ID". It
        // stays null if neither is given, and then the receiver check in onResume never matches.
        serviceId = serviceOrder != null ? serviceOrder.getService_id() : intent.getStringExtra("SERVICE_ID");
        // Falls back to an empty string so the server calls never get a null offer id.
        offerId = intent.getStringExtra("OFFER_ID") != null ? intent.getStringExtra("OFFER_ID") : "";
        openViaOffer = intent.getBooleanExtra("open_via_offer", false);

        // Hands the toolbar's badge view to the inherited notificatin_count field.
        notificatin_count = binding.toolbar.notificatinCount;
        binding.toolbar.positionTxt.setText(getString(R.string.txt_comments));
        binding.toolbar.backBtn.setOnClickListener(v -> onBackPressed());
        binding.toolbar.refreshBtn.setOnClickListener(v -> loadComments());
        binding.toolbar.notifiationLayout.setOnClickListener(v -> openNotification(this));
        binding.imgGallary.setVisibility(View.GONE);
        // Must run after binding is inflated and after serviceOrder and serviceId are read,
        // because showOrder uses all three.
        showOrder();

        // Concatenating with "" turns the numeric provider id into the string the adapter takes.
        String userId = ServiceProvider.getCurrentServiceProvider(this).getProviderId() + "";
        // The edit button of an offer message leads to the offer screen, where offers are edited.
        adapter = new CommentMessagesAdapter(this, comments, userId, false, position -> openOffer());
        binding.commentList.setLayoutManager(new LinearLayoutManager(this));
        // The list sits inside binding.scrollview, which does the scrolling and is scrolled to the
        // bottom after each load.
        binding.commentList.setNestedScrollingEnabled(false);
        binding.commentList.setAdapter(adapter);
        binding.ivSendComment.setOnClickListener(v -> sendComment());

        loadComments();
    }

    /** The order header shows only when the caller passed the order. */
    private void showOrder() {
        if (serviceOrder == null) {
            binding.orderDetailsLayout.setVisibility(View.GONE);
            return;
        }
        binding.serviceRequested.setText(serviceOrder.getCategory());
        // The "#" goes after the number for an Arabic locale, so for id 123 the text is "123# " in
        // Arabic and " #123" otherwise.
        binding.orderNumber.setText(Locale.getDefault().getLanguage().equals("ar") ? serviceId + "# " : " #" + serviceId);
        String subCategory = serviceOrder.getSub_category();
        // An empty sub-category, or the text "null" in any case, hides the sub-category row.
        boolean hasSubCategory = !TextUtils.isEmpty(subCategory) && !subCategory.equalsIgnoreCase("null");
        binding.layoutSubcategory.setVisibility(hasSubCategory ? View.VISIBLE : View.GONE);
        if (hasSubCategory) {
            binding.txtSubcategory.setText(subCategory.trim());
        }
        // Without a category image the fixed roller drawable is shown.
        if (TextUtils.isEmpty(serviceOrder.getCategoryImage())) {
            binding.requestImg.setImageResource(R.drawable.roller);
        } else {
            AppUtility.showImage(this, serviceOrder.getCategoryImage(), binding.requestImg, null);
        }
        binding.layoutShareRequestOrder.setOnClickListener(v -> AppUtility.shareOrder(this, serviceOrder));
    }

    private void loadComments() {
        ServerManager.getComments(R.string.internet_connection_error_text, this, serviceId, offerId, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // The spinner shows on start and is hidden in both onFailure and onSuccess, so it
                // never stays up after a response.
                binding.progressBar1.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                binding.progressBar1.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
                super.onSuccess(statusCode, headers, json);
                binding.progressBar1.setVisibility(View.GONE);
                Response response = ResponseParser.parseResponse(json);
                // Any success value other than 0 shows the server's message and leaves the current
                // list and the activity result unchanged.
                if (response.getSuccess() != 0) {
                    Toast.makeText(CommentChatScreen.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                comments.clear();
                comments.addAll(ResponseParser.commentList(json));
                adapter.notifyDataSetChanged();
                // Posting waits until the scroll view has laid out the new rows; scrolling at once
                // would stop short of the newest comment.
                binding.scrollview.post(() -> binding.scrollview.fullScroll(View.FOCUS_DOWN));
                // Runs only after a successful load. Each later reload sets the same result again.
                setReadResult();
            }
        });
    }

    private void sendComment() {
        // Trimming means text that is only whitespace is never sent.
        String text = binding.edComment.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        ServerManager.addComment(R.string.internet_connection_error_text, this, serviceId, offerId, text, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // The send button stays disabled while a request is in flight, which blocks double
                // sends; both onFailure and onSuccess enable it again.
                binding.ivSendComment.setEnabled(false);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                binding.ivSendComment.setEnabled(true);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
                super.onSuccess(statusCode, headers, json);
                binding.ivSendComment.setEnabled(true);
                Response response = ResponseParser.parseResponse(json);
                if (response.getSuccess() == 0) {
                    // The input is cleared only on success, so after a failure the text is still
                    // there to retry. The new comment appears through a full reload, not a local
                    // insert.
                    binding.edComment.setText("");
                    loadComments();
                } else {
                    Toast.makeText(CommentChatScreen.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /** The whole thread is now read, so the caller's unread badge for this order goes to 0. */
    private void setReadResult() {
        Intent result = new Intent();
        // The caller reads the count under the key "commnetCount", spelled as written here.
        result.putExtra("commnetCount", 0);
        // "position" is echoed back only when the caller sent it, so the caller can find which row
        // to update.
        if (getIntent().hasExtra("position")) {
            result.putExtra("position", getIntent().getIntExtra("position", -1));
        }
        // Only sets the result; the caller receives it when this activity finishes, for example on
        // back.
        setResult(RESULT_OK, result);
    }

    private void openOffer() {
        if (openViaOffer) {
            // the offer screen is right below this one
            finish();
            return;
        }
        // serviceOrder may be null here when the screen was opened with only SERVICE_ID; the id is
        // passed separately as well.
        Intent intent = new Intent(this, OfferDetailsActivity.class);
        intent.putExtra("serviceOrder", serviceOrder);
        intent.putExtra("serviceId", serviceId);
        intent.putExtra("isDirect", true);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A comment push for this order reloads the thread (MyFirebaseInstanceIDService).
        commentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The push carries the order id as a string under "serviceOrder"; pushes for other
                // orders are ignored.
                if (serviceId != null && serviceId.equals(intent.getStringExtra("serviceOrder"))) {
                    loadComments();
                }
            }
        };
        // From API 33 the receiver is registered as not exported, so the platform delivers only
        // broadcasts from this app.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(commentReceiver, new IntentFilter("commentNotification"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(commentReceiver, new IntentFilter("commentNotification"));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This must stay paired with the registration in onResume; unregistering a receiver that
        // is not registered throws IllegalArgumentException.
        unregisterReceiver(commentReceiver);
    }

    @Override
    public void updateUnreadCount(String count) {
    }
}
