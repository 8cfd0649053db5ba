/*
 * Lists the user's saved payment cards and lets the user add or delete one. onCreate gets the
 * Payfort device id and loads the cards through getSavedCards, which replaces savedCardsList and
 * builds a new adapter each time. Adding a card runs in stages: getPayfortTransactionStep1 asks
 * the server for an SDK token, builds a FortRequest and registers it with FortSdk. The SDK result
 * comes back through onActivityResult into fortCallback, and on success reaches
 * handleCardDataToSave, which stores the tokenized card with the user and reloads the list.
 * isBtnClickedEnable blocks repeated add taps until a failure path or onResume clears it.
 */
package com.eltavik.syaanhagent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.adapter.SavedCardsAdapter;
import com.eltavik.syaanhagent.analytics.AnalyticsDataHandle;
import com.eltavik.syaanhagent.ui.BaseActivity;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.dravemex.syannahlibrary.SavedCardItemClickCallBack;
import com.dravemex.syannahlibrary.model.CardModel;
import com.dravemex.syannahlibrary.model.Response;
import com.dravemex.syannahlibrary.model.ReturnResultDataListner;
import com.dravemex.syannahlibrary.model.ServiceProvider;
import com.dravemex.syannahlibrary.shared.AppUtility;
import com.dravemex.syannahlibrary.shared.ResponseParser;
import com.dravemex.syannahlibrary.shared.ServerManager;
import com.payfort.fortpaymentsdk.FortSdk;
import com.payfort.fortpaymentsdk.callbacks.FortCallBackManager;
import com.payfort.fortpaymentsdk.callbacks.FortInterfaces;
import com.payfort.fortpaymentsdk.domain.model.FortRequest;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class SavedCardsActivity extends BaseActivity implements View.OnClickListener {
    Button back_btn;
    RecyclerView recycler_payment;
    SavedCardsAdapter savedCardsAdapter;
    ProgressBar progressPayment;
    LinearLayout linAddNewCard;
    private ServiceProvider serviceProvider;
    private ArrayList<CardModel> savedCardsList = new ArrayList<>();
    /**
     * cardType is overwritten from each successful Payfort result; device_id comes from FortSdk
     * and is sent with the token request.
     */
    private String cardType, device_id;
    /**
     * Guard for the add-card flow: true means a new transaction may start.
     */
    private boolean isBtnClickedEnable = true;
    /**
     * The Payfort environment is taken from PaymentActivity, so both screens talk to the same
     * environment.
     */
    private String PAY_FRONT_ENVIRONMENT = PaymentActivity.PAYFOR_ENVIRONMENT;
    // isBtnClickedEnable is also set again when the transaction cannot be set up after code 0.
    private int REQUEST_CODE_PAYMENT_REQUEST = 1000;// onActivityResult request code
    /**
     * Stays null until onCreate creates it, and onActivityResult forwards every result to it.
     */
    private FortCallBackManager fortCallback = null;

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen, for example after the Payfort UI closes or is cancelled,
        // re-enables the add button whatever the outcome was.
        isBtnClickedEnable = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a granted result for request code 222 triggers a retry of the device id lookup and
        // the card load; a denial does nothing.
        if (requestCode == 222) {
            if (AppUtility.gotPermission(grantResults)) {
                device_id = FortSdk.getDeviceId(this);
                getSavedCards();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_cards);

        serviceProvider = ServiceProvider.getCurrentServiceProvider(SavedCardsActivity.this);

        init();
        // The callback manager must exist before any transaction starts, because the SDK result
        // arrives through onActivityResult.
        fortCallback = FortCallBackManager.Factory.create();
        // If the device id lookup or the start of the card load throws, the screen shows an
        // unavailable message and closes.
        try {
            device_id = FortSdk.getDeviceId(SavedCardsActivity.this);
            getSavedCards();
        } catch (Exception e) {
            Toast.makeText(this, R.string.txt_not_availble_coming_soon, Toast.LENGTH_SHORT).show();
            this.finish();
        }
    }

    private void init() {
        back_btn = (Button) findViewById(R.id.back_btn);
        recycler_payment = (RecyclerView) findViewById(R.id.recycler_payment);
        progressPayment = (ProgressBar) findViewById(R.id.progress_payment);
        linAddNewCard = (LinearLayout) findViewById(R.id.lin_add_new_card);
        back_btn.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_payment.setLayoutManager(linearLayoutManager);
        // The list is replaced here, and getSavedCards replaces it again when a load succeeds.
        savedCardsList = new ArrayList<>();
        linAddNewCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard is cleared before the request starts, so a double tap sends only one
                // token request.
                if (isBtnClickedEnable) {
                    isBtnClickedEnable = false;
                    getPayfortTransactionStep1();
                }
            }
        });
    }

    public void setCardsList() {
        // A new adapter is built on the current list each time, because getSavedCards swaps in a
        // new list object. Tapping a card does nothing; the remove callback deletes the card on
        // the server.
        savedCardsAdapter = new SavedCardsAdapter(this, true, savedCardsList, true, new SavedCardItemClickCallBack() {
            @Override
            public void clickPosition(CardModel cardModel, int position) {

            }

            @Override
            public void clickPositionRemove(final CardModel cardModel, final int position) {
                ServerManager.deleteCardWithUser(R.string.internet_connection_error_text, SavedCardsActivity.this, cardModel.getToken(), new JsonHttpResponseHandler() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        progressPayment.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        progressPayment.setVisibility(View.GONE);
                        Response r = ResponseParser.parseResponse(response);
                        int status = r.getSuccess();
                        switch (status) {
                            case 0: {
                                // The index is looked up when the response arrives instead of
                                // using the clicked position, since the list may have changed
                                // meanwhile; -1 skips the removal.
                                int index = savedCardsList.indexOf(cardModel);
                                if (index >= 0) {
                                    savedCardsList.remove(index);
                                    savedCardsAdapter.notifyItemRemoved(index);
                                }
                                // The delete is reported to analytics only on success code 0.
                                AnalyticsDataHandle.syanhDeleteCard(SavedCardsActivity.this);
                            }
                            break;
                            // Code 1 and other codes leave the card in place, with only the
                            // progress bar hidden.
                            case 1: {
                            }
                            break;
                            default: {
                            }
                            break;
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String string, Throwable throwable) {
                        super.onFailure(statusCode, headers, string, throwable);
                        progressPayment.setVisibility(View.GONE);
                        System.out.println("jsonresponseOrder:" + throwable);
                    }
                });

            }
        });
        recycler_payment.setAdapter(savedCardsAdapter);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the SDK route the payment result to the OnTnxProcessed callbacks
        // registered in makeTransactionRequest.
        fortCallback.onActivityResult(requestCode, resultCode, data);

    }

    private void handleCardDataToSave(Map<String, Object> resultMap) {
        // Payment status 02 means success
        String messageStr = "";
        if (((String) resultMap.get("status")).equals("02")) {
            String token = (String) resultMap.get("token_name");
            String cardLastDigits = (String) resultMap.get("card_number");
            cardType = (String) resultMap.get("payment_option");
            String expiryDate = (String) resultMap.get("expiry_date");

            // An empty token means nothing is stored, but any response message is still shown
            // below.
            if (!TextUtils.isEmpty(token)) {
                storeCardWithUser(cardLastDigits, expiryDate, cardType, token);
            }
        }
        // The SDK's response message is shown for any status, not just success.
        if (resultMap.containsKey("response_message")) {
            messageStr = (String) resultMap.get("response_message");

        }
        if (!TextUtils.isEmpty(messageStr))
            Toast.makeText(SavedCardsActivity.this, messageStr, Toast.LENGTH_SHORT).show();


    }

    public void storeCardWithUser(String cardNumber, String expireDate, String cardType, String token) {
        AppUtility.hideKeyBoardIfItOpened(SavedCardsActivity.this);
        // This calls the BaseActivity overload, which also takes the progress bar; only the String
        // success callback acts on the result.
        storeCardWithUser(cardNumber, expireDate, cardType, token, progressPayment, new ReturnResultDataListner() {
            @Override
            public void returnSuccess(String response) {

                try {
                    Response r = ResponseParser.parseResponse(new JSONObject(response));
                    int status = r.getSuccess();
                    switch (status) {
                        // Code 0 reloads the whole list from the server so the new card appears.
                        case 0:
                            getSavedCards();

                            break;
                        case 1: {

                            //show error message
                            Toast.makeText(SavedCardsActivity.this, "" + r.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void returnSuccess(JSONObject response) {

            }

            @Override
            public void returnFailed(String responseString) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == back_btn)
            finish();
    }


    private void getPayfortTransactionStep1() {
        // The same order id string goes both to the server token request and into the Payfort
        // request map.
        final String orderIdString = "1";
        ServerManager.getPayFortId(R.string.internet_connection_error_text, SavedCardsActivity.this, orderIdString, device_id, true, new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                progressPayment.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                progressPayment.setVisibility(View.GONE);
                Response apiResponse = ResponseParser.parseResponse(response);

                int status = apiResponse.getSuccess();
                switch (status) {
                    case 0: {
                        try {
                            String sdkToken = response.getString("sdk_token");
                            FortRequest fortRequest = new FortRequest();
                            // The request is built from the sdk_token field of the server response
                            // and sent with the AUTHORIZATION command.
                            fortRequest.setRequestMap(collectRequestMap(SavedCardsActivity.this, -1L,
                                    serviceProvider, orderIdString, sdkToken, "AUTHORIZATION", ""));
                            // The SDK's own result page is turned off, and the outcome is shown
                            // here by Toast instead.
                            fortRequest.setShowResponsePage(false);

                            makeTransactionRequest(fortRequest, fortCallback, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                            isBtnClickedEnable = true;
                            Toast.makeText(SavedCardsActivity.this, R.string.txt_not_availble_coming_soon, Toast.LENGTH_SHORT).show();
                        }

                    }
                    break;
                    // Code 1 re-enables the button; the default case leaves it disabled until
                    // onResume.
                    case 1: {
                        isBtnClickedEnable = true;
                    }
                    break;
                    default: {
                    }
                    break;
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String string, Throwable throwable) {
                super.onFailure(statusCode, headers, string, throwable);
                // Network failure re-enables the add button so the user can retry.
                isBtnClickedEnable = true;
                progressPayment.setVisibility(View.GONE);
                System.out.println("jsonresponseOrder:" + throwable);
            }
        });

    }

    private void makeTransactionRequest(FortRequest fortRequest, FortCallBackManager fortCallback, boolean showLoading) throws Exception {
        // Registers the request with REQUEST_CODE_PAYMENT_REQUEST. Success goes to
        // handleCardDataToSave, failure shows the SDK message, and cancel only logs.
        FortSdk.getInstance().registerCallback(SavedCardsActivity.this, fortRequest,
                PAY_FRONT_ENVIRONMENT, REQUEST_CODE_PAYMENT_REQUEST, fortCallback,
                showLoading, new FortInterfaces.OnTnxProcessed() {
                    @Override
                    public void onCancel(Map<String, Object> requestParamsMap, Map<String, Object> responseMap) {
                        Log.d("onCancel", requestParamsMap + "");
                        //Cancel request
                    }

                    @Override
                    public void onSuccess(Map<String, Object> requestParamsMap, Map<String, Object> fortResponseMap) {
                        handleCardDataToSave(fortResponseMap);
                        //Success request
                    }

                    @Override
                    public void onFailure(Map<String, Object> requestParamsMap, Map<String, Object> fortResponseMap) {
                        String messageStr = "";
                        if (fortResponseMap.containsKey("response_message"))
                            messageStr = (String) fortResponseMap.get("response_message");
                        if (!TextUtils.isEmpty(messageStr))
                            Toast.makeText(SavedCardsActivity.this, messageStr, Toast.LENGTH_SHORT).show();
                        //Failure request
                    }
                });
    }

    private void getSavedCards() {
        ServerManager.getSavedCardsUser(R.string.internet_connection_error_text, SavedCardsActivity.this, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                progressPayment.setVisibility(View.VISIBLE);

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                progressPayment.setVisibility(View.GONE);
                Response r = ResponseParser.parseResponse(response);
                int status = r.getSuccess();
                switch (status) {
                    case 0: {
                        // A new list is created instead of clearing the old one; setCardsList
                        // below binds a new adapter to it.
                        savedCardsList = new ArrayList<>();
                        ArrayList<CardModel> data = ResponseParser.allSavedCards(response);
                        if (data != null && data.size() > 0) {
                            for (int i = 0; i < data.size(); i++) {
                                savedCardsList.add(data.get(i));
                            }
                        }

                    }
                    break;
                    case 1: {
                    }
                    break;
                    default: {
                    }
                    break;
                }
                // For codes other than 0, savedCardsList keeps its previous contents, so this
                // Toast appears only if that list was already empty.
                if (savedCardsList.size() == 0) {
                    Toast.makeText(SavedCardsActivity.this, R.string.no_payment_methods_found, Toast.LENGTH_SHORT).show();
                }
                setCardsList();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String string, Throwable throwable) {
                super.onFailure(statusCode, headers, string, throwable);
                progressPayment.setVisibility(View.GONE);
                System.out.println("jsonresponseOrder:" + throwable);
                // Even after a failed request, an adapter is still bound so the list shows
                // whatever cards it already has.
                setCardsList();

            }
        });
    }

    @Override
    public void updateUnreadCount(String count) {
        // nothing to do here
    }
}
