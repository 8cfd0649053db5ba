/*
 * Shows the customer's rating of one service order. The order number from the launching intent is
 * sent through ServerManager.getRatingRequest, and qualityAppRatingHandler passes the JSON reply
 * to parseResponseRating. That method either shows the no-ratings layout, or fills the comment and
 * cost views and sums the per-category scores, which setRate turns into one face image and label.
 * The running totals are fields shared by the handler and the parser, so each reply zeroes them
 * before parsing. The refresh button repeats the request, and the back and done buttons both close
 * the screen.
 */
package com.eltavik.syaanhagent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.ui.BaseActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.dravemex.syannahlibrary.model.Response;
import com.dravemex.syannahlibrary.shared.AppUtility;
import com.dravemex.syannahlibrary.shared.ResponseParser;
import com.dravemex.syannahlibrary.shared.ServerManager;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RateServiceActivity extends BaseActivity implements View.OnClickListener {
    ImageView img_emoji;
    TextView txtTitle, submit_done_btn, txtRate, txtDoneCost, txtPaidDoneCost, txtDoneOpinion;
    private String orderNumber;
    private RelativeLayout layDoneRate, mRatingLayout, mNoRatingLayout;
    private ProgressBar pleaseWaitDialog;
    private Button backBtn;
    /**
     * Each category field holds that category's score after halving. totalRates and totalRateCount
     * accumulate over one reply's rateValue array and are zeroed in onSuccess before every parse.
     */
    float speed, quality, rateApp, overAllRate, rateCommunication, totalRateCount = 0;
    float totalRates = 0;
    RelativeLayout notifiationLayout;
    ImageView refresh_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_done_service);

        img_emoji = findViewById(R.id.img_emoji);
        txtRate = findViewById(R.id.txtRate);
        txtDoneCost = findViewById(R.id.txtDoneCost);
        txtPaidDoneCost = findViewById(R.id.txtPaidDoneCost);
        txtDoneOpinion = findViewById(R.id.txtDoneOpinion);
        submit_done_btn = findViewById(R.id.submit_done_btn);

        mNoRatingLayout = findViewById(R.id.no_ratings_available_layout);
        mRatingLayout = findViewById(R.id.rating_layout_rate);
        layDoneRate = findViewById(R.id.layDoneRate);
        layDoneRate.setVisibility(View.VISIBLE);

        pleaseWaitDialog = findViewById(R.id.please_wait_dialog);
        backBtn = findViewById(R.id.back_btn);
        txtTitle = findViewById(R.id.txtTitle);
        notifiationLayout = findViewById(R.id.notifiationLayout);
        refresh_btn = findViewById(R.id.refresh_btn);
        notificatin_count = findViewById(R.id.notificatin_count);

        txtTitle.setVisibility(View.VISIBLE);
        notifiationLayout.setVisibility(View.VISIBLE);
        refresh_btn.setVisibility(View.VISIBLE);

        txtTitle.setText(getString(R.string.txt_view_rating));

        notifiationLayout.setOnClickListener(this);
        refresh_btn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        submit_done_btn.setOnClickListener(this);

        // parseIntent must run first, because getRatings sends orderNumber with the request.
        parseIntent();
        getRatings();
    }


    /**
     * Empty, so unread-count updates from the base class change nothing on this screen.
     */
    @Override
    public void updateUnreadCount(String unreadCount) {

    }


    private void parseIntent() {
        Intent intent = getIntent();
        orderNumber = intent.getStringExtra("ORDER_NUMBER");
        // The order number is recorded under the Crashlytics key SERVICE_ID, so crash reports from
        // this screen carry it.
        FirebaseCrashlytics.getInstance().setCustomKey("SERVICE_ID", orderNumber);

    }


    @Override
    public void onClick(View view) {
        // Back and done both just close the screen; nothing is submitted from here.
        if (view == backBtn) {
            finish();
        } else if (view == submit_done_btn) {
            finish();
        } else if (view == notifiationLayout) {
            openNotification(this);
        } else if (view == refresh_btn) {
            // Refresh sends the same request again for the same order number.
            getRatings();
        }
    }


    /**
     * Builds the expected-cost line as HTML: a bold label, the digits of expectedCost in bold
     * green, and a small grey suffix. AppUtility.fromHtml renders it into txtDoneCost.
     */
    public void styleExpectedCost(String expectedCost) {
        // Every non-digit character is removed, so an input of "QR 150" shows as 150. The
        // parameter is then reused to hold the whole HTML string.
        String cost = "<b>"
                + "<font color='#4eba6f'>"
                + expectedCost.replaceAll("[^0-9]", "")
                + "</font>"
                + "</b> ";
        expectedCost = "<b>" + getString(R.string.txt_expected_service_cost_from_you) + "</b>";
        expectedCost += " " + cost;
        expectedCost += " " + "<font color='#a6a6a6'><small>" + getString(R.string.txt_qr_dot) + "</small></font>";
        txtDoneCost.setText(AppUtility.fromHtml(expectedCost));

    }



    /**
     * Reads success and status_code first. A missing key or wrong type anywhere throws
     * JSONException, which ends parsing at that point and leaves the views partly updated.
     */
    private void parseResponseRating(JSONObject responseObj) {
        Response response = new Response();

        Log.e("jsonresponseRat", "" + responseObj);
        try {
            response.setSuccess(responseObj.getInt("success"));
            response.setMessage(responseObj.getString("status_code"));

            // A success value of 1 means there is no rating to show, so only the no-ratings layout
            // stays visible.
            if (response.getSuccess() == 1) {
                mRatingLayout.setVisibility(View.GONE);
                submit_done_btn.setVisibility(View.GONE);
                mNoRatingLayout.setVisibility(View.VISIBLE);
            } else {
                switch (response.getSuccess()) {
                    case 0:
                        mRatingLayout.setVisibility(View.VISIBLE);
                        submit_done_btn.setVisibility(View.VISIBLE);
                        mNoRatingLayout.setVisibility(View.GONE);
                        JSONArray rateValueArray;

                        // Each element of rateValue carries one kind of data, chosen by the first
                        // key found in this order: comments, rateType, expectedCost, actualCost.
                        // An element with none of these keys is skipped.
                        rateValueArray = responseObj.getJSONArray("rateValue");
                        for (int j = 0; j < rateValueArray.length(); j++) {
                            JSONObject rateObj = rateValueArray.getJSONObject(j);
                            if (rateObj.has("comments")) {
                                // A blank or whitespace-only comment shows the no-opinion text
                                // instead.
                                if (!rateObj.getString("comments").trim().equalsIgnoreCase("")) {
                                    txtDoneOpinion.setText("" + rateObj.getString("comments"));
                                } else {
                                    txtDoneOpinion.setText(R.string.txt_no_opinion);
                                }
                            } else if (rateObj.has("rateType")) {
                                // Category names are matched ignoring case, and an unknown
                                // rateType is ignored.
                                if (rateObj.getString("rateType").equalsIgnoreCase("Quality")) {
                                    // Only an Integer rateValue is counted; any other JSON type
                                    // sets the category to 0 and adds nothing to the sum or the
                                    // count. The division is integer division, so 9 becomes 4
                                    // before it is stored as a float.
                                    if (rateObj.get("rateValue") instanceof Integer) {
                                        quality = (rateObj.getInt("rateValue")/2);
                                        totalRates = totalRates + quality;
                                        totalRateCount = totalRateCount + 1;
                                    } else {
                                        quality = 0;
                                    }


                                } else if (rateObj.getString("rateType").equalsIgnoreCase("Speed")) {
                                    if (rateObj.get("rateValue") instanceof Integer) {
                                        speed = (rateObj.getInt("rateValue")/2);
                                        totalRates = totalRates + speed;
                                        totalRateCount = totalRateCount + 1;

                                    } else {
                                        speed = 0;
                                    }

                                } else if (rateObj.getString("rateType").equalsIgnoreCase("Rate The App")) {
                                    if (rateObj.get("rateValue") instanceof Integer) {
                                        rateApp = (rateObj.getInt("rateValue")/2);
                                        totalRates = totalRates + rateApp;
                                        totalRateCount = totalRateCount + 1;

                                    } else {
                                        rateApp = 0;
                                    }

                                } else if (rateObj.getString("rateType").equalsIgnoreCase("Rate The Communication")) {
                                    if (rateObj.get("rateValue") instanceof Integer) {
                                        rateCommunication = (rateObj.getInt("rateValue")/2);
                                        totalRates = totalRates + rateCommunication;
                                        totalRateCount = totalRateCount + 1;

                                    } else {
                                        rateCommunication = 0;
                                    }

                                } else if (rateObj.getString("rateType").equalsIgnoreCase("Overall Rate")) {
                                    if (rateObj.get("rateValue") instanceof Integer) {
                                        overAllRate = (rateObj.getInt("rateValue")/2);
                                        totalRates = totalRates + overAllRate;
                                        totalRateCount = totalRateCount + 1;

                                    } else {
                                        overAllRate = 0;
                                    }
                                }
                            } else if (rateObj.has("expectedCost")) {
                                styleExpectedCost(rateObj.getString("expectedCost"));
                            } else if (rateObj.has("actualCost")) {
                                String price = rateObj.getString("actualCost");
                                txtPaidDoneCost.setText(price + " " + this.getString(R.string.txt_qatar_rial));
                            }
                        }
                        // The average is the sum divided by the number of counted categories. For
                        // example, Quality 8 and Speed 10 give 4 + 5 = 9, and 9 over 2 is 4.5.
                        // When the sum is 0 there is no division and setRate is not called, so the
                        // face and label keep whatever they showed before.
                        if(totalRates>0) {
                            totalRates=totalRates/totalRateCount;
                            setRate(totalRates);
                        }
                        AppUtility.hideKeyBoardIfItOpened(this);
                        break;
                    case 1:
                        String errorMessage = ResponseParser.parseErrorDetailsMessage(responseObj);
                        AppUtility.hideKeyBoardIfItOpened(this);
                        Toast.makeText(RateServiceActivity.this, response.getMessage() + " " + errorMessage, Toast.LENGTH_LONG).show();

                        break;
                    default:
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Maps the average onto bands: 4.5 to 5, 3.5 up to 4.5, 2.5 up to 3.5, and 1.5 up to 2.5. Each
     * band sets the label text, face image and label background. Outside these bands the lowest
     * face is set only when overAllRate equals 1.
     */
    private void setRate(float rate) {

        if (rate >= 4.5 &&
                rate <= 5) {
            txtRate.setText(getString(R.string.txt_very_happy));
            img_emoji.setImageDrawable(getResources().getDrawable(R.drawable.rate5));
            txtRate.setBackgroundResource(R.drawable.drawable_square_round_corner_rate5);
        } else if (rate >= 3.5 &&
                rate < 4.5) {
            txtRate.setText(getString(R.string.txt_happy));
            img_emoji.setImageDrawable(getResources().getDrawable(R.drawable.rate4));
            txtRate.setBackgroundResource(R.drawable.drawable_square_round_corner_rate4);
        } else if (rate >= 2.5 &&
                rate < 3.5) {
            txtRate.setText(getString(R.string.txt_normal));
            img_emoji.setImageDrawable(getResources().getDrawable(R.drawable.rate3));
            txtRate.setBackgroundResource(R.drawable.drawable_square_round_corner_rate3);
        } else if (rate >= 1.5 &&
                rate < 2.5) {
            txtRate.setText(getString(R.string.txt_bad));
            img_emoji.setImageDrawable(getResources().getDrawable(R.drawable.rate2));
            txtRate.setBackgroundResource(R.drawable.drawable_square_round_corner_rate2);
        } else if (overAllRate == 1) {
            txtRate.setText(getString(R.string.txt_very_bad));
            img_emoji.setImageDrawable(getResources().getDrawable(R.drawable.rate1));
            txtRate.setBackgroundResource(R.drawable.drawable_square_round_corner_rate1);
        }
    }

    private void getRatings() {
        // Passes orderNumber and the internet-connection error text resource; the reply arrives
        // through qualityAppRatingHandler.
        ServerManager.getRatingRequest(R.string.internet_connection_error_text, RateServiceActivity.this, orderNumber, qualityAppRatingHandler);
    }

    /**
     * Shared by every getRatings call. onStart shows the progress bar, and each outcome below
     * hides it again.
     */
    JsonHttpResponseHandler qualityAppRatingHandler = new JsonHttpResponseHandler() {
        @Override
        public void onStart() {
            super.onStart();
            pleaseWaitDialog.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            // Zeroed before parsing so that repeated refreshes do not add scores from earlier
            // replies.
            totalRateCount = 0;
            totalRates = 0;
            System.out.println("jsonresponseOrder::" + response);
            parseResponseRating(response);
            pleaseWaitDialog.setVisibility(View.GONE);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, error, errorResponse);
            // Failures only hide the progress bar; no message is shown and the views keep their
            // previous content.
            pleaseWaitDialog.setVisibility(View.GONE);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            super.onFailure(statusCode, headers, responseString, throwable);
            pleaseWaitDialog.setVisibility(View.GONE);
        }
    };
}
