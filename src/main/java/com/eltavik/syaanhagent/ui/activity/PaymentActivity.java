/*
 * Runs the screen where a user adds credit. The minimum amount comes from the "Amount" extra, and
 * the screen lists saved cards above two placeholder rows, one for credit and one for debit. After
 * the amount is checked, a debit selection opens WebviewPaymentActivity. Any other selection goes
 * through three steps: step 1 gets a transaction id and SDK token from the server, the FortSdk
 * screen runs, and step 2 reports the SDK response back to the server before a result dialog is
 * shown. Adding a card also runs step 1 with amount "1", and a successful SDK response with status
 * "02" then stores the returned token. The step callbacks share state through isDebitCard,
 * selectedCardModel, addedAmount, transaction_id_syaanh and isBtnClickedEnable.
 */
package com.eltavik.syaanhagent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlerex.utility.Constants;
import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.adapter.SavedCardsAdapter;
import com.eltavik.syaanhagent.analytics.AnalyticsDataHandle;
import com.eltavik.syaanhagent.ui.BaseActivity;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.dravemex.syannahlibrary.SavedCardItemClickCallBack;
import com.dravemex.syannahlibrary.custom.DecimalDigitsInputFilter;
import com.dravemex.syannahlibrary.model.CardModel;
import com.dravemex.syannahlibrary.model.Response;
import com.dravemex.syannahlibrary.model.ReturnResultDataListner;
import com.dravemex.syannahlibrary.model.ServiceProvider;
import com.dravemex.syannahlibrary.shared.AppUtility;
import com.dravemex.syannahlibrary.shared.ButtonClickCallBack;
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

public class PaymentActivity extends BaseActivity implements  View.OnClickListener {
    Button back_btn;
    RecyclerView recycler_payment;
    EditText etAmount;
    TextView txtMinAmt;
    TextView txtSyaahPercent;
    TextView btnOk;
    ProgressBar progressPayment;
    LinearLayout linAddNewCard;
    SavedCardsAdapter savedCardsAdapter;
    /**
     * Minimum amount taken from the "Amount" extra. When it is empty or missing it counts as 0,
     * which means there is no minimum. validationAmount rewrites it through
     * AppUtility.arabicToDecimal before parsing.
     */
    String finalAmount="";
    /**
     * Set only by validationAmount. It is sent as the purchase amount in step 1, passed to the web
     * payment as "percentage", and shown in result dialogs and analytics.
     */
    String addedAmount="";
    /**
     * Stays -1 until a card row is tapped. It becomes 1 only for the debit placeholder, whose card
     * number is "1"; every other row, including saved cards and the credit placeholder, gives 2.
     */
    int isDebitCard=-1;
    /**
     * -1 means no purchase is in flight; step 1 replaces it with the server's transaction_id. The
     * SDK callbacks branch on it: any other value leads to step 2, while -1 leads to card-save
     * handling.
     */
    long transaction_id_syaanh =-1;
    /**
     * Cleared when FortSdk.getDeviceId throws. While false, the add-card row is hidden, saved
     * cards are not fetched, and a credit payment only shows a "coming soon" toast.
     */
    private boolean isCreaditCardEnable=true;
    private FortCallBackManager fortCallback = null;
    /**
     * Copies the static checkout host chosen at class load, live or sandbox according to
     * Constants.Base.isLiveMode().
     */
    private String PAY_FRONT_ENVIRONMENT = PAYFOR_ENVIRONMENT;
    /**
     * Request code passed to FortSdk.registerCallback. Results for it reach fortCallback through
     * onActivityResult.
     */
    private int REQUEST_CODE_PAYMENT_REQUEST = 1000;
    private String device_id,cardType;
    public static final String PAYFOR_ENVIRONMENT = Constants.Base.isLiveMode() ? "https://checkout.payfort.com":"https://sbcheckout.payfort.com";
    private ArrayList<CardModel> savedCardsList = new ArrayList<>();
    /**
     * Guards against starting two flows at once. It is set false when a payment or add-card flow
     * starts, and restored by onResume, by failed checks and by step 1 errors; while it is false,
     * taps on OK and add card do nothing.
     */
    private boolean isBtnClickedEnable =true;
    /**
     * Last tapped row. A non-empty token on it is sent as the stored card token in a PURCHASE
     * request.
     */
    private CardModel selectedCardModel;
    private ServiceProvider serviceProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_company);
        serviceProvider = ServiceProvider.getCurrentServiceProvider(this);
        finalAmount = getIntent().getStringExtra("Amount");
        fortCallback = FortCallBackManager.Factory.create();
        // Must run before init, because init reads isCreaditCardEnable to show or hide the
        // add-card row and to decide whether saved cards are fetched.
        try {
            device_id = FortSdk.getDeviceId(this);
        } catch (Exception e) {
            isCreaditCardEnable = false;
            e.printStackTrace();
        }

        init();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 222 with granted permissions repeats the SDK setup from onCreate. A failure
        // here clears isCreaditCardEnable again.
        if (requestCode == 222 && AppUtility.gotPermission(grantResults)) {
            fortCallback = FortCallBackManager.Factory.create();
            try {
                device_id = FortSdk.getDeviceId(this);
            } catch (Exception e) {
                isCreaditCardEnable = false;
                e.printStackTrace();
            }
        }

    }

    /**
     * Binds the views, applies the credit-card flag, attaches the listeners and finally loads the
     * card list.
     */
    private void init() {
        back_btn=findViewById(R.id.back_btn);
        recycler_payment=findViewById(R.id.recycler_payment);
        etAmount=findViewById(R.id.etAmount);
        txtMinAmt=findViewById(R.id.txtMinAmt);
        btnOk=findViewById(R.id.btnOk);
        progressPayment=findViewById(R.id.progress_payment);
        etAmount.setFilters(new InputFilter[] {new DecimalDigitsInputFilter(5,2)});
        txtSyaahPercent=findViewById(R.id.txtSyaahPercent);
        linAddNewCard=findViewById(R.id.lin_add_new_card);
        if (isCreaditCardEnable){
            linAddNewCard.setVisibility(View.VISIBLE);
        }else {
            linAddNewCard.setVisibility(View.GONE);
        }
        back_btn.setOnClickListener(this);
        txtSyaahPercent.setText(finalAmount+" "+getString(R.string.txt_qr));
        // Example: an "Amount" of "25" parses to 25, so the shortcut label shows "25" plus the
        // currency text. An empty value gives 0, which swaps in the add-credit hint and hides the
        // shortcut.
        float finalAmountFloat=0;
        finalAmountFloat=(!TextUtils.isEmpty(finalAmount)) ? Float .parseFloat(finalAmount) : 0;
        if (finalAmountFloat>0){
            txtSyaahPercent.setVisibility(View.VISIBLE);
        }else {
            txtMinAmt.setText(R.string.txt_amt_add_to_credit);
            txtSyaahPercent.setVisibility(View.GONE);
        }
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Changes only the button's look. OK stays clickable with an empty field, and
                // validationAmount rejects that case.
                if (editable.length() > 0) {
                    btnOk.setBackground(getResources().getDrawable(R.drawable.app_corner_fill_primarycolor_selector));
                    btnOk.setTextColor(getResources().getColor(R.color.black));
                } else {
                    btnOk.setBackground(getResources().getDrawable(R.drawable.app_corner_fill_dark_dialog_selector));
                    btnOk.setTextColor(getResources().getColor(R.color.black));
                }
            }
        });


        txtSyaahPercent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the minimum-amount label fills the field with exactly the minimum.
                etAmount.setText(finalAmount);
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_payment.setLayoutManager(mLayoutManager);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in this order: amount, then the in-flight flag, then connectivity.
                // Every failure after the flag is cleared sets it back so the user can retry.
                if (validationAmount()){
                    if (isBtnClickedEnable){
                        isBtnClickedEnable =false;
                        boolean isInternetConnected = AppUtility.isInternetConnected(PaymentActivity.this);
                        if (isInternetConnected) {
                            // Debit payment happens in a web view. Its outcome returns to
                            // onActivityResult as result code 52 or 53, and the flag stays false
                            // until onResume runs on return.
                            if (isDebitCard==1){
                                AppUtility.hideKeyBoardIfItOpened(PaymentActivity.this);
                                Intent intent=new Intent(PaymentActivity.this,WebviewPaymentActivity.class);
                                intent.putExtra("percentage", addedAmount);
                                intent.putExtra("ISDEBITCARD", isDebitCard);
                                startActivityForResult(intent,151);
                            }else {
                                if (isCreaditCardEnable) {
                                    // Credit placeholder and saved cards both land here. Step 1 is
                                    // then run with addedAmount as the amount.
                                    getPayfortTransactionStep1(false);

                                }else {
                                    isBtnClickedEnable =true;
                                    Toast.makeText(PaymentActivity.this, R.string.txt_not_availble_coming_soon, Toast.LENGTH_SHORT).show();
                                }
                            }

                        }else {
                            isBtnClickedEnable =true;
                            Toast.makeText(PaymentActivity.this, getString(R.string.internet_connection_error_text), Toast.LENGTH_LONG).show();

                        }
                    }
                }

            }
        });
        // The layout manager is set above, before setCardsList attaches an adapter.
        getSavedCards();
        linAddNewCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Adding a card skips amount validation and card selection. The flag is cleared
                // only after the connectivity check passes, so an offline tap leaves it true.
                if (isBtnClickedEnable){
                    if (AppUtility.isInternetConnected(PaymentActivity.this)) {
                    isBtnClickedEnable =false;
                    transaction_id_syaanh=-1;
                   getPayfortTransactionStep1(true);
                    }else {
                        Toast.makeText(PaymentActivity.this, getString(R.string.internet_connection_error_text), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

    }


    /**
     * Returns true only when the field is non-empty, a row is selected, and the amount is above 0
     * and not below the minimum. As a side effect it normalises finalAmount and sets addedAmount.
     */
    public boolean validationAmount(){

        boolean isValid=false;

        if(etAmount.getText().toString().equalsIgnoreCase("")){
            Toast.makeText(this, getString(R.string.txt_enter_amount_error),Toast.LENGTH_SHORT).show();

            return false;
        }
        if(isDebitCard==-1){
            Toast.makeText(this, getString(R.string.txt_select_payment_type),Toast.LENGTH_SHORT).show();
            return false;
        }

        finalAmount= AppUtility.arabicToDecimal(finalAmount);
        addedAmount= AppUtility.arabicToDecimal(etAmount.getText().toString());
        float finalAmountFloat=0;
        float addedAmountFloat=0;
        finalAmountFloat=(!TextUtils.isEmpty(finalAmount))?Float.parseFloat(finalAmount):0;
        addedAmountFloat=(!TextUtils.isEmpty(addedAmount))?Float.parseFloat(addedAmount):0;
        // A typed "0.00" parses to 0 and is rejected here.
        if (addedAmountFloat==0){
            Toast.makeText(this, getString(R.string.txt_amount_error_more)+" 0 "+getString(R.string.txt_qr), Toast.LENGTH_SHORT).show();

            isValid=false;

        }
        else if(addedAmountFloat<finalAmountFloat){
            Toast.makeText(this, getString(R.string.txt_amount_error)+" "+finalAmount+" "+getString(R.string.txt_qr), Toast.LENGTH_SHORT).show();

            isValid=false;
        }
        else{
            isValid=true;
        }

        return isValid;

    }


    /**
     * Appends two placeholder rows with empty tokens, credit with card number "2" and debit with
     * "1", then builds a new adapter over the whole list. Each call therefore adds two more rows
     * to whatever the list already holds.
     */
    public void setCardsList(){
        CardModel newCreditCardModel=new CardModel();
        newCreditCardModel.setCard_number("2");
        newCreditCardModel.setCard_type(getString(R.string.txt_credit_card));
        newCreditCardModel.setToken("");

        CardModel newDebitCardModel=new CardModel();
        newDebitCardModel.setCard_number("1");
        newDebitCardModel.setCard_type(getString(R.string.txt_debit_card));
        newDebitCardModel.setToken("");

        savedCardsList.add(newCreditCardModel);
        savedCardsList.add(newDebitCardModel);

        savedCardsAdapter = new SavedCardsAdapter(this, isCreaditCardEnable,savedCardsList, false, new SavedCardItemClickCallBack() {
            @Override
            public void clickPosition(CardModel cardModel, int position) {
                // Only card number "1" maps to debit. A saved card with any other number gives 2
                // and uses the SDK path together with its token.
                isDebitCard = cardModel.getCard_number().equalsIgnoreCase("1") ? 1: 2;
                selectedCardModel = cardModel;
            }

            @Override
            public void clickPositionRemove(CardModel cardModel, int position) {



            }
        });
        recycler_payment.setAdapter(savedCardsAdapter);
    }

    @Override
    public void updateUnreadCount(String count) {

    }

    @Override
    public void onClick(View view) {
        if (view==back_btn){
            finish();
        }
    }

    /**
     * Any result other than the web payment's two codes is forwarded to fortCallback, which lets
     * the SDK call the OnTnxProcessed callbacks registered in makeTransactionRequest.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 52 = web payment failed, 53 = web payment succeeded
        if(resultCode==52 || resultCode==53){
           boolean isPaymentSucceful= resultCode==53;

            // The dialog's OK does nothing here. In step 2, a successful payment instead closes
            // the screen.
            showPaymentCompleteDialog(this, addedAmount, "", isPaymentSucceful, new ButtonClickCallBack() {
                @Override
                public void returnOkClick() {

                }
            });

        }else {
            fortCallback.onActivityResult(requestCode, resultCode, data);

        }


    }

    /**
     * Called when the SDK succeeds with no purchase in flight. It stores the card only when status
     * is "02" and token_name is non-empty. Any response_message is then shown as a toast, whatever
     * the status was.
     */
    private void handleCardDataToSave(Map<String, Object> fortResponse) {

        String status =  (String) fortResponse.get("status");
        if (status.equals("02")) {
            String tokenName = (String) fortResponse.get("token_name");
            String cardNumber = (String) fortResponse.get("card_number");
            // Also kept in the cardType field, not only passed along.
            cardType = (String) fortResponse.get("payment_option");
            String expiry_date = (String) fortResponse.get("expiry_date");
            if (!TextUtils.isEmpty(tokenName)) {
                storeCardWithUser(cardNumber, expiry_date, cardType, tokenName);
            }
        }
        String responseMessage="";
        if (fortResponse.containsKey("response_message")) {
            responseMessage = (String) fortResponse.get("response_message");
        } if (!TextUtils.isEmpty(responseMessage)) {
            Toast.makeText(PaymentActivity.this, responseMessage, Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Delegates the save to BaseActivity with this screen's progress bar. Code 0 reloads the list
     * so the new card appears at the top, and code 1 shows the server message. Parse errors are
     * only printed, and the other callbacks do nothing.
     */
    public void storeCardWithUser(String cardNumber, String expiry_date, String cardType, String tokenName) {
        AppUtility.hideKeyBoardIfItOpened(this);

        PaymentActivity.super.storeCardWithUser(cardNumber, expiry_date, cardType, tokenName, progressPayment, new ReturnResultDataListner() {
            @Override
            public void returnSuccess(String data) {
                try {

                    JSONObject object = new JSONObject(data);
                    Response response = ResponseParser.parseResponse(object);
                    // 0 = success, 1 = error with message
                    switch (response.getSuccess()) {
                        case 0:
                            getSavedCards();
                            break;
                        case 1:
                            Toast.makeText(PaymentActivity.this, ""+response.getMessage(), Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void returnFailed(String data) {

            }

            @Override
            public void returnSuccess(JSONObject data) {

            }
        });
    }

    /**
     * Hands the request to the SDK, which shows its own screen and reports back through the three
     * callbacks below. Exceptions from registerCallback reach step 1's catch block.
     */
    private void makeTransactionRequest(FortRequest fortRequest, FortCallBackManager fortCallback, boolean showLoading) throws Exception {
        FortSdk.getInstance().registerCallback(this, fortRequest, PAY_FRONT_ENVIRONMENT,
                REQUEST_CODE_PAYMENT_REQUEST, fortCallback, showLoading,
                new FortInterfaces.OnTnxProcessed() {
                    @Override
                    public void onCancel(Map<String, Object> requestParamsMap, Map<String, Object> fortResponseMap) {
                        Log.d("onCancel", requestParamsMap + "");
                        // A cancel with a purchase in flight is still reported through step 2,
                        // flagged as canceled. A cancel during card saving does nothing.
                        if (transaction_id_syaanh != -1){
                            getPayfortTransactionStep2(fortResponseMap, true);
                        }

                    }

                    @Override
                    public void onSuccess(Map<String, Object> requestParamsMap, Map<String, Object> fortResponseMap) {
                        if (transaction_id_syaanh != -1){
                            getPayfortTransactionStep2(fortResponseMap, false);

                        }else {
                            handleCardDataToSave(fortResponseMap);
                        }
                    }

                    @Override
                    public void onFailure(Map<String, Object> requestParamsMap, Map<String, Object> fortResponseMap) {
                        String responseMessage="";
                        if (fortResponseMap.containsKey("response_message")) {
                            responseMessage = (String) fortResponseMap.get("response_message");
                        }
                        // Failures do not go through step 2. With a message and a purchase in
                        // flight, the failure dialog is shown; with only a message, a toast is
                        // shown; with no message, nothing happens.
                        if (!TextUtils.isEmpty(responseMessage) && transaction_id_syaanh != -1){
                            showPaymentCompleteDialog(PaymentActivity.this, addedAmount, "", false, new ButtonClickCallBack() {
                                @Override
                                public void returnOkClick() {

                                }
                            });

                        }else if (!TextUtils.isEmpty(responseMessage)) {
                            Toast.makeText(PaymentActivity.this, responseMessage, Toast.LENGTH_SHORT).show();

                        }


                    }
                });

    }

    /**
     * Starts a fresh list and adapter holding the two placeholders. Only when credit cards are
     * enabled does it then ask the server for saved cards.
     */
    private void getSavedCards() {
        savedCardsList=new ArrayList<>();
        setCardsList();
        if (isCreaditCardEnable) {
            ServerManager.getSavedCardsUser(R.string.internet_connection_error_text, this, new JsonHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    progressPayment.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    progressPayment.setVisibility(View.GONE);
                    com.dravemex.syannahlibrary.model.Response apiResponse = ResponseParser.parseResponse(response);
                    switch (apiResponse.getSuccess()) {
                        case 0:
                            ArrayList<CardModel> cardModelsVal = ResponseParser.allSavedCards(response);

                            if (cardModelsVal != null && cardModelsVal.size() > 0) {
                                // Inserting at index 0 keeps saved cards above the placeholders.
                                // Example: two server cards give the order [card1, card2, credit,
                                // debit].
                                savedCardsList.addAll(0, cardModelsVal);
                                savedCardsAdapter.notifyDataSetChanged();
                            }
                            break;
                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    progressPayment.setVisibility(View.GONE);
                    System.out.println("jsonresponseOrder:" + throwable);
                    // Runs setCardsList again on the current list and replaces the adapter.
                    setCardsList();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the web view or the SDK screen re-enables OK and add card.
        isBtnClickedEnable =true;
    }


    /**
     * Asks the server to open a transaction. The amount sent is "1" for a new card, otherwise
     * addedAmount, and device_id is sent as well.
     */
    private void getPayfortTransactionStep1(boolean isNewCardAdded) {
        ServerManager.getPayFortId(R.string.internet_connection_error_text, PaymentActivity.this, isNewCardAdded ? "1" : addedAmount, device_id, isNewCardAdded, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                progressPayment.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                progressPayment.setVisibility(View.GONE);
                com.dravemex.syannahlibrary.model.Response apiResponse = ResponseParser.parseResponse(response);
                String sdkToken = "";
                switch (apiResponse.getSuccess()) {
                    case 0:
                        try {
                            // getLong and getString throw when a key is missing. The catch below
                            // then re-enables the buttons and shows the "coming soon" toast.
                            transaction_id_syaanh = response.getLong("transaction_id");
                            sdkToken = response.getString("sdk_token");
                            FortRequest fortRequest = new FortRequest();
                            String storedCardToken="";
                            if (selectedCardModel!=null && !TextUtils.isEmpty(selectedCardModel.getToken())){
                                storedCardToken= selectedCardModel.getToken();
                            }
                            // A transaction id of -1 builds an AUTHORIZATION request for amount
                            // "1" with no stored token. Any other id builds a PURCHASE request for
                            // addedAmount with the selected card's token, if it has one.
                            if (transaction_id_syaanh==-1) {
                                fortRequest.setRequestMap(collectRequestMap(PaymentActivity.this, -1, serviceProvider, "1", sdkToken, "AUTHORIZATION", ""));

                            }else {
                                fortRequest.setRequestMap(collectRequestMap(PaymentActivity.this, transaction_id_syaanh, serviceProvider, addedAmount, sdkToken, "PURCHASE", storedCardToken));
                            }
                            // With the response page turned off, the SDK returns straight to the
                            // callbacks.
                            fortRequest.setShowResponsePage(false);
                            PaymentActivity.this.makeTransactionRequest(fortRequest, fortCallback, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                            isBtnClickedEnable =true;
                            Toast.makeText(PaymentActivity.this, R.string.txt_not_availble_coming_soon, Toast.LENGTH_SHORT).show();
                        }

                        break;
                    case 1:
                        // Code 1 re-enables the buttons without a message. Any other code leaves
                        // them disabled until onResume.
                        isBtnClickedEnable =true;

                        break;


                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                progressPayment.setVisibility(View.GONE);
                isBtnClickedEnable =true;
                System.out.println("jsonresponseOrder:" + throwable);
            }
        });
    }

    /**
     * Label used only for analytics. Only isDebitCard 1 counts as debit, so -1 and 2 both give the
     * credit label.
     */
    private String getCardType(){
        String cardTypeStr="";
        if (isDebitCard==1){
            cardTypeStr=getString(R.string.txt_debit_card);
        }
        else {
            cardTypeStr=getString(R.string.txt_credit_card);
        }
        return cardTypeStr;
    }
    /**
     * Sends the SDK response map and the transaction id to the server. If that report is rejected
     * or the request fails, a failed analytics event ("0") is recorded and no dialog is shown.
     */
    private void getPayfortTransactionStep2(Map<String, Object> fortResponse, boolean isTransactionCanceledVal) {
        ServerManager.setPayfortStatusStep2(R.string.internet_connection_error_text, PaymentActivity.this, fortResponse, transaction_id_syaanh, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                progressPayment.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                progressPayment.setVisibility(View.GONE);
                com.dravemex.syannahlibrary.model.Response apiResponse = ResponseParser.parseResponse(response);
                switch (apiResponse.getSuccess()) {
                    case 0:
                        String status =  (String) fortResponse.get("status");
                        // Payfort status "14" means the purchase succeeded
                        final boolean finalIsSuccessPayment = status.equals("14");
                        if (addedAmount!=null){
                            AnalyticsDataHandle.syanhaddCredit(PaymentActivity.this,addedAmount,getCardType(),finalIsSuccessPayment ? "1" : "0");

                        }
                        // The canceled text appears only when step 2 was reached from onCancel. On
                        // a successful payment, OK leaves the screen through onBackPressed; on
                        // failure, the user stays and can retry.
                        showPaymentCompleteDialog(PaymentActivity.this, addedAmount, isTransactionCanceledVal ? getString(R.string.txt_transaction_cancel) : "", finalIsSuccessPayment, new ButtonClickCallBack() {
                            @Override
                            public void returnOkClick() {
                                if (finalIsSuccessPayment) {
                                    onBackPressed();
                                }
                            }
                        });
                        break;
                    case 1:
                        AnalyticsDataHandle.syanhaddCredit(PaymentActivity.this,addedAmount,getCardType(),"0");
                        break;
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                progressPayment.setVisibility(View.GONE);
                System.out.println("jsonresponseOrder:" + throwable);
                AnalyticsDataHandle.syanhaddCredit(PaymentActivity.this,addedAmount,getCardType(),"0");

            }
        });
    }
}
