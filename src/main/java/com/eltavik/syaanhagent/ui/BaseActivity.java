package com.eltavik.syaanhagent.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.ui.activity.ApplicationStatusActivity;
import com.eltavik.syaanhagent.ui.activity.CommentChatScreen;
import com.eltavik.syaanhagent.ui.activity.MainActivity;
import com.eltavik.syaanhagent.ui.activity.NotificationActivity;
import com.eltavik.syaanhagent.ui.activity.RequestOrderDetails;
import com.google.auth.oauth2.GoogleCredentials;
import com.google.cloud.NoCredentials;
import com.google.cloud.translate.Translate;
import com.google.cloud.translate.TranslateOptions;
import com.google.cloud.translate.Translation;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.dravemex.syannahlibrary.model.BadageCategories;
import com.dravemex.syannahlibrary.model.OffersClass;
import com.dravemex.syannahlibrary.model.Response;
import com.dravemex.syannahlibrary.model.ReturnResultDataListner;
import com.dravemex.syannahlibrary.model.ReturnResultListner;
import com.dravemex.syannahlibrary.model.ServiceOrder;
import com.dravemex.syannahlibrary.model.ServiceProvider;
import com.dravemex.syannahlibrary.shared.AppUtility;
import com.dravemex.syannahlibrary.shared.ButtonClickCallBack;
import com.dravemex.syannahlibrary.shared.GetInformationViaId;
import com.dravemex.syannahlibrary.shared.LocaleHelperAgent;
import com.dravemex.syannahlibrary.shared.ResponseParser;
import com.dravemex.syannahlibrary.shared.ServerManager;
import com.dravemex.syannahlibrary.shared.SharedPreferencesHelper;

import cz.msebera.android.httpclient.Header;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseActivity extends AppCompatActivity {
    public int REQUEST_CAMERA = 121, SELECT_FILE = 131;
    public int OPEN_PREVIOUS_OFFER = 313;
    public TextView notificatin_count;
    public ImageView mDialogCloseButton;
    public TextView mDialogAlertTitle, mDialogAlertMsg, mDialogConfirm, mDialogCancel;
    public RelativeLayout mDialogTopBar;
    public Dialog alertMessageDialog;

    public Translate translate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    /**
     * Formats with Locale.ENGLISH so the separator is always '.' and the digits are Latin whatever
     * the device locale. "0.##" gives at least one integer digit, at most two fraction digits and
     * no grouping. For example, 5.0 gives "5", 3.456 gives "3.46" and 1234567.0 gives "1234567".
     */
    public static String getPriceInformat(double amount) {

        DecimalFormat priceFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ENGLISH);
        priceFormat.applyPattern("0.##");
        // The formatted text holds only digits, '.' and possibly '-', with no '%', so
        // String.format returns it unchanged.
        return String.format(Locale.ENGLISH, priceFormat.format(amount));
    }

    public Map<String, Object> collectRequestMap(Activity activity, long commandType, ServiceProvider serviceProvider, String orderAmount, String sdkToken, String fort_id, String tokenName) {
        double amount = AppUtility.parseDouble(Double.parseDouble(orderAmount));
        Map<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("command", fort_id);

        // A commandType of -1 marks an authorisation with no order. Its merchant_reference is
        // built from the current time in milliseconds, and no order_description is sent. Any other
        // value is used directly as the reference.
        if (commandType != -1) {
            requestMap.put("order_description", "ServiceProvider-Direct" + serviceProvider.getProviderId());
            requestMap.put("merchant_reference", commandType + "");
        } else {
            requestMap.put("merchant_reference", "ServiceProvider-Auth-" + Calendar.getInstance().getTimeInMillis());
        }


        // The gateway takes the amount in minor units, so the riyal value is multiplied by 100
        // before formatting. For example, "12.5" becomes 1250.0 and is sent as "1250". A
        // non-numeric or null orderAmount makes Double.parseDouble above throw before the map is
        // built.
        requestMap.put("amount", getPriceInformat(amount * 100));
        requestMap.put("currency", "QAR");
        requestMap.put("language", LocaleHelperAgent.getLanguage(this));
        requestMap.put("customer_email", serviceProvider.getEmail());
        requestMap.put("sdk_token", sdkToken);
        // The 00974 prefix is always prepended to the stored provider number.
        requestMap.put("phone_number", "00974" + serviceProvider.getProviderNumber());

        // Both null and empty token names leave the key out of the map entirely.
        if (!TextUtils.isEmpty(tokenName)) {
            requestMap.put("token_name", tokenName);
        }
        return requestMap;
    }

    /**
     * The keyboard is hidden before the request. The progress bar is shown on start and hidden on
     * both outcomes. The listener gets the raw error text on failure, which may be null, and the
     * JSON text on success.
     */
    public void storeCardWithUser(String fort_id, String orderAmount, String cardHolderName, String number, ProgressBar mainProgressBar, ReturnResultDataListner returnResultDataListner) {
        AppUtility.hideKeyBoardIfItOpened(this);
        ServerManager.saveCardWithUser(R.string.internet_connection_error_text, this, fort_id, orderAmount, cardHolderName, number, new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                mainProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                mainProgressBar.setVisibility(View.GONE);
                returnResultDataListner.returnFailed(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                super.onSuccess(statusCode, headers, jsonObject);
                mainProgressBar.setVisibility(View.GONE);
                returnResultDataListner.returnSuccess(jsonObject.toString());
            }
        });
    }

    public void translateGoogleApi(Activity activity, String text, String target) {

        // No dialog is created once the activity is finishing, because showing one then would fail
        // on a dead window. The other dialog methods here follow the same rule.
        if (!activity.isFinishing()) {

            Dialog translationDialog = new Dialog(activity, R.style.CustomDialogTheme);
            translationDialog.setContentView(R.layout.modification_dialog);
            translationDialog.setCancelable(true);
            ImageView close_btn = (ImageView) translationDialog.findViewById(R.id.close_btn);
            RelativeLayout rel_main = (RelativeLayout) translationDialog.findViewById(R.id.rel_main);
            TextView txtNeverShow = (TextView) translationDialog.findViewById(R.id.txtNeverShow);
            TextView txtOk = (TextView) translationDialog.findViewById(R.id.txtOk);
            TextView txtInfo = (TextView) translationDialog.findViewById(R.id.txtInfo);
            TextView textView_alert = (TextView) translationDialog.findViewById(R.id.textView_alert);
            RelativeLayout rel_progress = (RelativeLayout) translationDialog.findViewById(R.id.rel_progress);
            rel_main.setVisibility(View.GONE);
            rel_progress.setVisibility(View.VISIBLE);
            // The 200 ms delay lets the dialog appear with its progress view before the translate
            // call starts on a background thread. Any exception, including a null translate, is caught and
            // only shown as a toast, and the progress view stays visible.
            new Handler().postDelayed(() -> new Thread(() -> {
                try {
                    Translation translation =
                            translate.translate(text, Translate.TranslateOption.targetLanguage(target),
                                    Translate.TranslateOption.model("base"));
                    String resultText = translation.getTranslatedText();
                    activity.runOnUiThread(() -> {
                        txtInfo.setText(resultText);
                        textView_alert.setText(activity.getString(R.string.txt_see_translate));
                        rel_main.setVisibility(View.VISIBLE);
                        rel_progress.setVisibility(View.GONE);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.runOnUiThread(() -> Toast.makeText(getApplicationContext(), R.string.gallery_something_went_wrong, Toast.LENGTH_SHORT).show());
                }
            }).start(), 200);


            close_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    translationDialog.dismiss();
                }
            });

            txtOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    translationDialog.dismiss();
                }
            });

            translationDialog.show();
        }
    }


    /**
     * Must run before translateGoogleApi, which reads the translate field. If reading the raw
     * credentials fails, the IOException is only logged and translate keeps its previous value,
     * which may be null.
     */
    public void getTranslateService() {
        // The thread policy is relaxed for the work done here on the calling thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        try (InputStream is = getResources().openRawResource(R.raw.credentials)) {
            GoogleCredentials myCredentials = GoogleCredentials.fromStream(is);
            TranslateOptions translateOptions =
                    TranslateOptions.newBuilder().setCredentials(System.getProperty("syaanh.translate.url") == null ? myCredentials
                            : NoCredentials.getInstance()).setHost(System.getProperty("syaanh.translate.url", "https://translation.googleapis.com")).build();

            translate = translateOptions.getService();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    UnreadCountReceiver receiver;

    @Override
    protected void onResume() {

        // The count is refreshed before registering, because broadcasts sent while paused were
        // never delivered to the unregistered receiver.
        AppUtility.updateNotificationCount(notificatin_count, this);
        // A new receiver is registered on every resume and unregistered in onPause, so
        // registration is always paired with the lifecycle.
        receiver = new UnreadCountReceiver();
        // RECEIVER_NOT_EXPORTED exists only from API 33. With it, only broadcasts sent from this
        // app reach the receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, new IntentFilter("totalUnreadCount"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, new IntentFilter("totalUnreadCount"));
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The receiver is null only if onPause runs before any onResume.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    public void getOfferDetails(Activity activity, String comment_id, ProgressBar progressDialog, GetInformationViaId getInformationViaId) {
        ServerManager.getOfferDetailsFromServiceId(R.string.internet_connection_error_text, BaseActivity.this, comment_id, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                progressDialog.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                System.out.println("jsonresponseOrder:" + throwable);
                Toast.makeText(activity, responseString, Toast.LENGTH_SHORT).show();
                progressDialog.setVisibility(View.GONE);

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                super.onSuccess(statusCode, headers, jsonObject);
                System.out.println("jsonresponseOrder::" + jsonObject);
                progressDialog.setVisibility(View.GONE);

                Response response = ResponseParser.parseResponse(jsonObject);
                // A success value of 0 means the request succeeded and 1 carries a message for the
                // user. Any other value is ignored.
                switch (response.getSuccess()) {
                    case 0:
                        final ArrayList<OffersClass> offers = ResponseParser.allOffers(jsonObject);
                        // Only the first offer is passed on. An empty list is reported through
                        // returnErrorMessage with the server's message.
                        if (offers.size() > 0) {
                            if (offers != null && offers.size() > 0) {
                                OffersClass offersClass = offers.get(0);
                                getInformationViaId.getOfferInfo(offersClass);
                            }

                        } else {
                            getInformationViaId.returnErrorMessage(response.getMessage());
                        }

                        break;
                    case 1:
                        Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
                        break;

                    default:
                        break;

                }
            }
        });
    }

    public void getServiceDetailsScreen(Activity activity, String comment_id, ProgressBar progressDialog, GetInformationViaId getInformationViaId) {
        ServerManager.getRequestDetailsUsingId(R.string.internet_connection_error_text, BaseActivity.this, comment_id, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                progressDialog.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                System.out.println("jsonresponseOrder:" + throwable);

                Toast.makeText(activity, responseString, Toast.LENGTH_SHORT).show();
                progressDialog.setVisibility(View.GONE);

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                super.onSuccess(statusCode, headers, jsonObject);
                System.out.println("jsonresponseOrder::" + jsonObject);
                progressDialog.setVisibility(View.GONE);

                Response response = ResponseParser.parseResponse(jsonObject);
                // Unlike getOfferDetails, a value of 1 goes to returnErrorMessage rather than a
                // toast. This lets the caller decide how to show it.
                switch (response.getSuccess()) {
                    case 0:
                        final ArrayList<ServiceOrder> orders = ResponseParser.allServiceResponse(jsonObject);
                        // Only the first order is used, and an empty list is reported as an error.
                        if (orders.size() == 0) {
                            getInformationViaId.returnErrorMessage(response.getMessage());
                        } else {
                            if (orders != null && orders.size() > 0) {
                                ServiceOrder serviceOrder = orders.get(0);
                                getInformationViaId.getServiceInfo(serviceOrder);
                            }
                        }

                        break;
                    case 1:
                        getInformationViaId.returnErrorMessage(response.getMessage());

                        break;

                    default:
                        break;

                }
            }
        });
    }

    public void markAsReadNotification(String serviceId, int position, NotificationActivity.ReturnResultNotification returnResultNotification) {

        ServerManager.setOrderReadRequest(R.string.internet_connection_error_text, BaseActivity.this, serviceId, 3, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                System.out.println("jsonresponseOrder:" + throwable);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                super.onSuccess(statusCode, headers, jsonObject);
                System.out.println("jsonresponseOrder::" + jsonObject);
                // The callback is optional, and the local count is still updated without it.
                if (returnResultNotification != null) {
                    returnResultNotification.markAsRead(position);
                }
                // The stored count is adjusted locally, and only after the server confirms. It is
                // decremented only when it is not zero, so a stored 0 never goes below zero.
                int count = SharedPreferencesHelper.getInstance(getApplicationContext())
                        .getInt("company_notification_count", 0);
                if (count != 0) {
                    count = count - 1;
                    SharedPreferencesHelper.getInstance(getApplicationContext())
                            .setInt("company_notification_count", count);

                }
            }
        });
    }

    public void showCommentChatScreem(Activity activity, String serviceId, String offerId, String title, String clientId) {
        // Navigation happens only when the check reports false. The result comes back to
        // onActivityResult under request code 102.
        AppUtility.checkDeleteAccountStatus(this, clientId, isDeleted -> {
            if (!isDeleted) {
                Intent intent = new Intent(activity, CommentChatScreen.class);
                intent.putExtra("SERVICE_ID", serviceId);
                intent.putExtra("OFFER_ID", offerId);
                intent.putExtra("is_notifcation", true);
                intent.putExtra("open_via_offer", false);

                startActivityForResult(intent, 102);
            }
        });
    }

    /**
     * Must be called before any setAlertMessage variant, since those use the fields set here.
     * Otherwise they throw a NullPointerException. The dialog is not cancelable, so back presses
     * and outside taps never close it. The confirm button gets no listener here, so callers attach
     * their own.
     */
    public void defineAlertMessageDialog(Activity activity) {
        alertMessageDialog = new Dialog(activity);
        alertMessageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own background and shape show.
        alertMessageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertMessageDialog.setCancelable(false);
        alertMessageDialog.setContentView(R.layout.dialog_flash_message);

        mDialogTopBar = (RelativeLayout) alertMessageDialog.findViewById(R.id.topbar_relative_layout);
        mDialogAlertTitle = (TextView) alertMessageDialog.findViewById(R.id.textView_alert);
        mDialogAlertMsg = (TextView) alertMessageDialog.findViewById(R.id.textView_msg);
        mDialogConfirm = (TextView) alertMessageDialog.findViewById(R.id.textView_confirm);
        mDialogCancel = (TextView) alertMessageDialog.findViewById(R.id.textView_cancel);

        mDialogCloseButton = alertMessageDialog.findViewById(R.id.close_btn);


        mDialogCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertMessageDialog.dismiss();
            }
        });

        mDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertMessageDialog.dismiss();
            }
        });
    }

    public void setAlertMessage(Activity activity, String title, String msg, String btnConfirm, boolean showCancel) {
        // The texts are updated even when the activity is finishing. Only showing the dialog is
        // skipped.
        mDialogAlertTitle.setText(title);
        mDialogAlertMsg.setText(msg);
        mDialogConfirm.setText(btnConfirm);
        mDialogCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        if (!activity.isFinishing()) {
            alertMessageDialog.show();

        }
    }

    public void setAlertMessageBlockUser(Activity activity, String title, String msg, String btnConfirm, boolean showCancel) {
        mDialogAlertTitle.setText(title);
        mDialogAlertMsg.setText(msg);
        mDialogConfirm.setText(btnConfirm);
        mDialogCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        // These listeners replace the ones set in defineAlertMessageDialog on the shared dialog.
        // Later setAlertMessage calls on the same dialog still finish the activity from the close
        // and confirm buttons.
        mDialogCloseButton.setOnClickListener(view -> {
            alertMessageDialog.dismiss();
            activity.finish();
        });
        mDialogConfirm.setOnClickListener(view -> {
            alertMessageDialog.dismiss();
            activity.finish();
        });
        if (!activity.isFinishing()) {
            alertMessageDialog.show();
        }
    }

    /**
     * The cancel label set here stays on the shared dialog for later calls that do not pass one.
     */
    public void setAlertMessage(Activity activity, String title, String msg, String btnConfirm, String btnCancel, boolean showCancel) {
        mDialogAlertTitle.setText(title);
        mDialogAlertMsg.setText(msg);
        mDialogConfirm.setText(btnConfirm);
        mDialogCancel.setText(btnCancel);
        mDialogCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        if (!activity.isFinishing()) {
            alertMessageDialog.show();
        }
    }

    public void setAlertMessageAutoLink(String title, String msg, String btnConfirm,
                                        boolean showCancel, Context context) {
        // The context must be an Activity, or the cast throws. A null title throws on isEmpty.
        if (!((Activity) context).isFinishing()) {
            // The top bar is only ever hidden, never shown again, so it stays hidden for later
            // messages on the same dialog.
            if (title.isEmpty()) {
                mDialogTopBar.setVisibility(View.GONE);
            }
            mDialogAlertTitle.setText(title);
            mDialogAlertMsg.setText(msg);
            // Only e-mail addresses are made clickable.
            Linkify.addLinks(mDialogAlertMsg, Linkify.EMAIL_ADDRESSES);
            mDialogAlertMsg.setLinksClickable(true);
            mDialogConfirm.setText(btnConfirm);
            mDialogCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
            alertMessageDialog.show();
        }
    }

    public void showServiceDetails(Activity activity, String serviceId, boolean isComment) {
        Intent serviceIntent = new Intent(activity, RequestOrderDetails.class);
        serviceIntent.putExtra("SERVICE_ID", serviceId);
        serviceIntent.putExtra("COMMENT_OPEN", isComment);
        // The details screen is opened first. The read mark is then sent independently, and its
        // result is only logged. Request code 100 identifies the returning result.
        startActivityForResult(serviceIntent, 100);

        ServerManager.setOrderReadRequest(R.string.internet_connection_error_text, this, serviceId, 1, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                System.out.println("jsonresponseOrder:" + throwable);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                super.onSuccess(statusCode, headers, jsonObject);
                System.out.println("jsonresponseOrder::" + jsonObject);
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every resource lookup in this activity, including the strings used by the dialogs, goes
        // through the context returned by AppUtility.getBaseContext.
        super.attachBaseContext(AppUtility.getBaseContext(newBase));
    }

    public void showModificationDialog(Activity activity) {

        if (!activity.isFinishing()) {

            Dialog modificationDialog = new Dialog(activity, R.style.CustomDialogTheme);
            modificationDialog.setContentView(R.layout.modification_dialog);
            modificationDialog.setCancelable(true);
            ImageView close_btn = (ImageView) modificationDialog.findViewById(R.id.close_btn);
            TextView txtNeverShow = (TextView) modificationDialog.findViewById(R.id.txtNeverShow);
            TextView txtOk = (TextView) modificationDialog.findViewById(R.id.txtOk);

            // Both buttons clear LOGIN_NOW. Closing through back or an outside tap, which
            // setCancelable(true) allows, leaves it unchanged.
            close_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    modificationDialog.dismiss();
                    SharedPreferencesHelper.getInstance(BaseActivity.this)
                            .setBoolean("LOGIN_NOW", false);

                }
            });

            txtOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    modificationDialog.dismiss();
                    SharedPreferencesHelper.getInstance(BaseActivity.this)
                            .setBoolean("LOGIN_NOW", false);

                }
            });


            modificationDialog.show();
        }
    }

    public void showMakeOfferDialog(Activity activity) {

        if (!activity.isFinishing()) {

            Dialog makeOfferDialog = new Dialog(activity, R.style.CustomDialogTheme);
            makeOfferDialog.setContentView(R.layout.make_offer_dialog);
            makeOfferDialog.setCancelable(true);
            TextView txtNeverShow = (TextView) makeOfferDialog.findViewById(R.id.txtNeverShow);
            TextView txtOk = (TextView) makeOfferDialog.findViewById(R.id.txtOk);


            // Only OK clears MAKE_OFFER_DIALOG. Dismissing the dialog any other way leaves the
            // flag as it was.
            txtOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    makeOfferDialog.dismiss();
                    SharedPreferencesHelper.getInstance(BaseActivity.this)
                            .setBoolean("MAKE_OFFER_DIALOG", false);

                }
            });


            makeOfferDialog.show();
        }
    }

    public static void openNotification(Activity activity) {

        activity.startActivity(new Intent(activity, NotificationActivity.class));

    }

    /**
     * Shows already-translated text in the same layout as translateGoogleApi, without any network
     * call.
     */
    public void showTranslationDialog(Activity activity, String translationText) {

        if (!activity.isFinishing()) {

            Dialog translationDialog = new Dialog(activity, R.style.CustomDialogTheme);
            translationDialog.setContentView(R.layout.modification_dialog);
            translationDialog.setCancelable(true);
            ImageView close_btn = (ImageView) translationDialog.findViewById(R.id.close_btn);
            TextView txtNeverShow = (TextView) translationDialog.findViewById(R.id.txtNeverShow);
            TextView txtOk = (TextView) translationDialog.findViewById(R.id.txtOk);
            TextView txtInfo = (TextView) translationDialog.findViewById(R.id.txtInfo);
            TextView textView_alert = (TextView) translationDialog.findViewById(R.id.textView_alert);
            txtInfo.setText(translationText);
            textView_alert.setText(activity.getString(R.string.txt_see_translate));

            close_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    translationDialog.dismiss();

                }
            });

            txtOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    translationDialog.dismiss();

                }
            });
            translationDialog.show();
        }
    }

    public void showPaymentCompleteDialog(Activity activity, String orderAmount, String
            failureMessage, Boolean isPaymentDone, ButtonClickCallBack
                                                  buttonClickCallBack) {

        // The dialog is not cancelable, so the callback runs only through the OK button. A null
        // isPaymentDone throws when it is unboxed.
        final Dialog dialog = new Dialog(activity, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.dialog_payment);
        dialog.setCancelable(false);
        ImageView image = (ImageView) dialog.findViewById(R.id.imgPaymentDone);
        TextView txtInfo = (TextView) dialog.findViewById(R.id.txtInfo);
        TextView txtTitle = (TextView) dialog.findViewById(R.id.txtAmount);
        TextView txtOk = (TextView) dialog.findViewById(R.id.txtOk);
        if (isPaymentDone) {
            image.setBackgroundResource(R.drawable.ic_payment_done);
            // The amount is shown exactly as passed, followed by the currency label.
            txtTitle.setText(orderAmount + " " + getString(R.string.txt_qr));
            txtInfo.setVisibility(View.VISIBLE);
            txtInfo.setText(activity.getString(R.string.text_payment_done_successfully));

        } else {
            image.setBackgroundResource(R.drawable.ic_error);
            txtTitle.setTextSize(20);
            txtInfo.setTypeface(null, Typeface.NORMAL);
            txtTitle.setText(activity.getString(R.string.text_payment_failer));
            txtInfo.setVisibility(View.GONE);
            txtInfo.setText(activity.getString(R.string.text_payment_failed));
            if (!TextUtils.isEmpty(failureMessage)) {
                txtInfo.setText(failureMessage);
            }
        }

        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                buttonClickCallBack.returnOkClick();

            }
        });
        dialog.show();

    }

    public void checkForStatus(Activity activity, String status_id, boolean directlyFinsh) {

        AppUtility.checkApplicationStatus(this, false, status_id, new ReturnResultDataListner() {

            @Override
            public void returnSuccess(String result) {
                // Each value of directlyFinsh acts on one outcome only. With true, only a result
                // of "1" leads to MainActivity. With false, only a result other than "1" leads to
                // the status screen. Failures are ignored.
                if (result.equalsIgnoreCase("1")) {
                    if (directlyFinsh) {
                        startActivity(new Intent(activity, MainActivity.class));
                        activity.finish();
                    }

                } else {

                    if (!directlyFinsh) {
                        startActivity(new Intent(activity, ApplicationStatusActivity.class).putExtra("refreshData", status_id));
                        activity.finish();
                    }
                }
            }

            @Override
            public void returnSuccess(JSONObject jsonObject) {

            }

            @Override
            public void returnFailed(String message) {

            }
        });

    }

    /**
     * This is a one-time fetch guarded by a stored flag. After a response with success 0, the flag
     * is true and later calls do nothing, including never calling the listener.
     */
    public void fetchPreviousWork(ReturnResultListner returnResultListner) {
        boolean checkForFetch = SharedPreferencesHelper.getInstance(this).getBoolean("checkForPreviousWorkFetchOnStart", false);
        if (!checkForFetch) {
            ServerManager.getProviderPreviousWork(R.string.internet_connection_error_text, BaseActivity.this, new JsonHttpResponseHandler() {
                @Override

                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable
                        throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);

                    // The listener is called on failure too, and the flag stays false, so the next
                    // call fetches again.
                    if (returnResultListner != null) {
                        returnResultListner.returnSuccess();
                    }
                }

                @Override

                public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                    super.onSuccess(statusCode, headers, jsonObject);
                    Response apiResponse = ResponseParser.parseResponse(jsonObject);
                    // A success value other than 0 stores nothing and leaves the flag false. The
                    // listener is still called below.
                    if (apiResponse.getSuccess() == 0) {
                        ArrayList<BadageCategories> catList = ResponseParser.parseCategoryBadgesProvider(jsonObject, "works");
                        SharedPreferencesHelper.getInstance(BaseActivity.this).setBoolean("checkForPreviousWorkFetchOnStart", true);
                        // An empty list stores false, and the list is always saved as JSON for
                        // later use.
                        boolean hasData = catList.size() > 0;
                        SharedPreferencesHelper.getInstance(BaseActivity.this).setBoolean("hasPreviousWorkImages", hasData);
                        String catListString = new Gson().toJson(catList);
                        SharedPreferencesHelper.getInstance(BaseActivity.this).setString("responsePreviousWorkImgs", catListString);
                    }
                    if (returnResultListner != null) {
                        returnResultListner.returnSuccess();
                    }

                }
            });
        }
    }

    /**
     * An inner class, so it calls updateUnreadCount on the enclosing activity. Intents without
     * extras are ignored. A missing "totalUnreadCount" key passes null on.
     */
    public class UnreadCountReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }
            String totalUnreadCount = extras.getString("totalUnreadCount");
            updateUnreadCount(totalUnreadCount);
        }
    }

    /**
     * May receive null when the broadcast carries extras but no count.
     */
    public abstract void updateUnreadCount(String totalUnreadCount);

    public void suppressInAppMessages(boolean suppress){
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(suppress);
    }
}
