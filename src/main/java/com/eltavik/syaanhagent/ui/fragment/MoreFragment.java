/*
 * Shows the signed-in service provider's profile summary (name, image, star rating, credit, order
 * totals) and a menu of actions that open other screens, edit services, areas or country, change
 * language, pay, share, rate, chat or sign out. onCreateView inflates and wires the layout once
 * and keeps it in the view field, so later calls reuse the same views. On every resume,
 * updateProviderInfo fetches fresh provider data, saves it and redraws it through
 * showProviderInfo. Results from launched screens come back through onActivityResult: payment
 * outcomes are picked by result code, and the rest by request code, which leads to service or area
 * updates, a locale restart or sign-out. dialogPay stores the chosen amount and card type in
 * fields that showPaymentCompleteDialog reads once the payment screen returns.
 */
package com.eltavik.syaanhagent.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.analytics.AnalyticsDataHandle;
import com.eltavik.syaanhagent.analytics.WebEngageEvent;
import com.eltavik.syaanhagent.rate.manager.Rate;
import com.eltavik.syaanhagent.rate.manager.ShareOfferFragment;
import com.eltavik.syaanhagent.support.SupportedClass;
import com.eltavik.syaanhagent.ui.ApplicationClass;
import com.eltavik.syaanhagent.ui.BaseFragment;
import com.eltavik.syaanhagent.ui.activity.AboutUs;
import com.eltavik.syaanhagent.ui.activity.AgentCountrySelectionActivity;
import com.eltavik.syaanhagent.ui.activity.AgentLoginActivity;
import com.eltavik.syaanhagent.ui.activity.AreasItemSelectionActivity;
import com.eltavik.syaanhagent.ui.activity.EditProfileProvider;
import com.eltavik.syaanhagent.ui.activity.LanguageChangeScreen;
import com.eltavik.syaanhagent.ui.activity.MainActivity;
import com.eltavik.syaanhagent.ui.activity.OrderHistoryActivity;
import com.eltavik.syaanhagent.ui.activity.OurPricesActivity;
import com.eltavik.syaanhagent.ui.activity.PaymentActivity;
import com.eltavik.syaanhagent.ui.activity.PaymentHistoryActivity;
import com.eltavik.syaanhagent.ui.activity.PrivacyPolicyActivity;
import com.eltavik.syaanhagent.ui.activity.ProviderBadgesActivity;
import com.eltavik.syaanhagent.ui.activity.ProviderPreviousWorkActivity;
import com.eltavik.syaanhagent.ui.activity.RateDetailsActivity;
import com.eltavik.syaanhagent.ui.activity.SavedCardsActivity;
import com.eltavik.syaanhagent.ui.activity.ServicesItemSelectionActivity;
import com.eltavik.syaanhagent.ui.activity.WebviewPaymentActivity;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.dravemex.syannahlibrary.ChatRegistration;
import com.dravemex.syannahlibrary.ResultJsonDataListner;
import com.dravemex.syannahlibrary.custom.DecimalDigitsInputFilter;
import com.dravemex.syannahlibrary.model.Response;
import com.dravemex.syannahlibrary.model.ServiceProvider;
import com.dravemex.syannahlibrary.shared.AppUtility;
import com.dravemex.syannahlibrary.shared.ButtonClickCallBack;
import com.dravemex.syannahlibrary.shared.ChatProfileInfoUpdate;
import com.dravemex.syannahlibrary.shared.CustomLayoutMorePage;
import com.dravemex.syannahlibrary.shared.LocaleHelperAgent;
import com.dravemex.syannahlibrary.shared.ResponseParser;
import com.dravemex.syannahlibrary.shared.ResultCallBack;
import com.dravemex.syannahlibrary.shared.ServerManager;
import com.dravemex.syannahlibrary.shared.SharedPreferencesHelper;
import com.dravemex.syannahlibrary.shared.UserHelper;
import com.webengage.sdk.android.WebEngage;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

import io.intercom.android.sdk.Intercom;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Request codes given to startActivityForResult and matched in onActivityResult.
     * REQUEST_CODE_PAYMENT is never matched there, because payment outcomes are recognised by
     * result code alone, whatever the request code.
     */
    public static final int REQUEST_CODE_SERVICE = 101;
    public static final int REQUEST_CODE_CITIES = 141;
    public static final int REQUEST_CODE_COUNTRY_UPDATE = 161;
    public static final int REQUEST_CODE_PAYMENT = 151;

    public final static int REQUEST_LANGUAGE_CHANGE = 111;
    public final static int REQUEST_CODE_EDIT_PROFILE = 200;
    TextView mProviderName;
    /**
     * Root view kept across onCreateView calls. It is null only before the first inflation, and
     * the one-time setup block runs only in that case.
     */
    private View view;
    private LinearLayout mEditProfile, layoutProviderInfo, mViewRating, mLayoutPay;
    CircleImageView mProviderImage;
    private ProgressBar pleaseWaitDialog;
    TextView mProviderReviews, tv_total_money, mProviderType, tv_credit, tv_total_order, txtTotalReviews, tv_total_order_cost, tv_feature;
    private RatingBar mServiceProviderRatings;
    ServiceProvider serviceProvider;
    private CustomLayoutMorePage emailUs, callUs, aboutUs, privacyPolicy, share, rateTxt, ourPrices, changeLanguage,
            previousWork, providerBagdes, signOut, editLocations, chatWithUsOption, editServices, editCountry;
    CustomLayoutMorePage payment_history, paymentMethods;
    View chatWithUsSeperator;
    View profileOptions;
    View profileLayout;
    LinearLayout lin_country_selection;
    /**
     * Category ids (posSel) and area ids (posArea) last returned by the selection screens under
     * "selectedIndexArray". Each result replaces the whole list.
     */
    ArrayList<String> posSel = new ArrayList<>();
    ArrayList<String> posArea = new ArrayList<>();
    RelativeLayout total_money_layout, total_order_layout, total_order_cost_layout;
    /**
     * Card type for the pay dialog: -1 until dialogPay first runs, then 1 for debit or 2 for
     * credit. showPaymentCompleteDialog shows the paid amount only when this is 1 and the payment
     * succeeded.
     */
    int isDebitCard = -1;
    /**
     * Set when the profile editor returns RESULT_OK, and cleared by showProviderInfo when it
     * pushes the name and image to the chat profile.
     */
    boolean isUpdateChatData = false;
    /**
     * finalAmount holds the minimum amount passed to dialogPay, converted by arabicToDecimal on
     * confirm. addedAmount holds the converted amount the user entered, shown later in the success
     * dialog.
     */
    String finalAmount = "", addedAmount = "";

    /**
     * Reports a connection only when an active network exists. A network that is still connecting
     * also counts as online.
     */
    public static boolean isOnline(Activity mContext) {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Fills the summary views from serviceProvider. It is called only when the provider's overall
     * rating is non-empty, both from onCreateView and after a successful refresh. Money fields
     * fall back to "0" plus the currency label when empty. Otherwise they are parsed as doubles
     * and printed through BigDecimal.toPlainString, so a stored "150" shows as "150.0" and a large
     * value such as 1.0E7 prints as "10000000" rather than in exponent form.
     */
    public void showProviderInfo() {

        tv_total_order.setText(serviceProvider.getCompletedOrdersCount());
        if (!serviceProvider.getPercentage().equalsIgnoreCase("")) {
            Double amount = Double.valueOf(serviceProvider.getPercentage());
            tv_total_money.setText(BigDecimal.valueOf(amount).toPlainString() + " "
                    + getString(R.string.txt_qr));
        } else {
            tv_total_money.setText("0 " + getString(R.string.txt_qr));
        }
        // A negative credit is drawn in red and any other value in the offer colour. For example,
        // "-20" shows "-20.0" in red.
        if (!serviceProvider.getCredit().equalsIgnoreCase("")) {
            Double amount = Double.valueOf(serviceProvider.getCredit());
            if (amount < 0) {
                tv_credit.setTextColor(Color.RED);
            } else {
                tv_credit.setTextColor(ContextCompat.getColor(mActivity, R.color.new_offer_txt));
            }
            tv_credit.setText(BigDecimal.valueOf(amount).toPlainString() + " "
                    + getString(R.string.txt_qr));
        } else {
            tv_credit.setText("0 " + getString(R.string.txt_qr));
        }
        if (!serviceProvider.getTotalSum().equalsIgnoreCase("")) {
            Double totalSum = Double.valueOf(serviceProvider.getTotalSum());
            tv_total_order_cost.setText(BigDecimal.valueOf(totalSum).toPlainString()
                    + " " + getString(R.string.txt_qr));
        } else {
            tv_total_order_cost.setText("0 " + getString(R.string.txt_qr));
        }
        if (!serviceProvider.getNumber_of_reviews().equalsIgnoreCase("")) {
            txtTotalReviews.setText(serviceProvider.getNumber_of_reviews());
        } else {
            txtTotalReviews.setText("0");
        }
        // An empty completed-orders count falls back to "0", which overrides the unchecked text
        // set at the top of this method.
        if (!serviceProvider.getCompletedOrdersCount().equalsIgnoreCase("")) {
            tv_total_order.setText(serviceProvider.getCompletedOrdersCount());
        } else {
            tv_total_order.setText("0");
        }
        // The displayed name is read before it is overwritten, so the chat-profile check at the
        // end can tell whether the provider's name changed since the last render.
        String oldName = mProviderName.getText().toString();
        mProviderName.setText(serviceProvider.getProviderNameLocalise(mActivity));
        mProviderReviews.setText(serviceProvider.getProviderNoOfReviews());
        // A starred provider (flag 1) shows the featured label, and any other value hides it.
        if (serviceProvider.getIs_starred() == 1) {
            tv_feature.setVisibility(View.VISIBLE);
        } else {
            tv_feature.setVisibility(View.GONE);
        }
        // The overall rating is normalised with arabicToDecimal and parsed. It is then formatted
        // with a US locale to one decimal, so the separator is always a point, parsed again and
        // rounded to a whole number, which is halved for the star bar. For example, "7.76" becomes
        // "7.8", rounds to 8, and shows 4.0 stars; "9.3" rounds to 9 and shows 4.5.
        float rating_star = Float.parseFloat(AppUtility.arabicToDecimal(serviceProvider.getProviderOverallRating()));
        NumberFormat numberFormat = NumberFormat.getInstance(new Locale("en", "US"));
        numberFormat.setMaximumFractionDigits(1);

        String rating_str = numberFormat.format(rating_star);

        double providerRating = Math.round(Float.parseFloat(rating_str)) / 2d;
        mServiceProviderRatings.setRating((float) providerRating);
        AppUtility.showImageWithPlaceholder(mActivity, R.drawable.ic_service_provider_placeholder, serviceProvider
                .getProviderImage(), mProviderImage, null);
        // The type badge is orange when getIsCompany() is 0 and blue otherwise. If the provider's
        // number equals the support number string, the badge switches to green with the support
        // label instead. An empty type hides the badge.
        if (!serviceProvider.getProviderType().isEmpty()) {
            mProviderType.setText(serviceProvider.getProviderType());
            mProviderType.setBackgroundResource(serviceProvider.getIsCompany() == 0 ?
                    R.drawable.drawable_square_round_corner_orange : R.drawable.drawable_square_round_corner_blue);
            mProviderType.setVisibility(View.VISIBLE);
            if (serviceProvider.getProviderNumber().equalsIgnoreCase(mActivity.getString(R.string.txt_support_number))) {
                mProviderType.setBackgroundResource(R.drawable.drawable_square_round_corner_green);
                mProviderType.setText(mActivity.getString(R.string.txt_support));
                mProviderType.setVisibility(View.VISIBLE);
            }
        } else {
            mProviderType.setVisibility(View.GONE);
        }
        // Pushes the name and image to the chat profile when the name has changed, ignoring
        // case, or after a profile edit. isUpdateChatData is cleared because this call performs the update.
        if (isUpdateChatData || !oldName.equalsIgnoreCase(serviceProvider.getProviderName())) {
            isUpdateChatData = false;
            new ChatProfileInfoUpdate(mActivity, serviceProvider.getProviderName(), serviceProvider.getProviderImage(), pleaseWaitDialog, new ResultCallBack() {
                @Override
                public void returnResultSuccess() {
                    Log.d("update success", "done");
                }

                @Override
                public void returnResultFailed() {
                    Log.d("update failed", "done");
                }
            }).execute();
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Everything inside this block runs once per fragment instance. When the fragment's view
        // is recreated, the cached view and its listeners are returned as they are.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_more, container, false);
            // Starts from the locally stored provider, so the summary can render before the
            // network refresh in onResume finishes.
            serviceProvider = ServiceProvider.getCurrentServiceProvider(mActivity);
            pleaseWaitDialog = (ProgressBar) view.findViewById(R.id.please_wait_dialog);
            mProviderName = (TextView) view.findViewById(R.id.tv_service_provider);
            mProviderImage = (CircleImageView) view.findViewById(R.id.iv_service_provider);
            mProviderReviews = (TextView) view.findViewById(R.id.tv_reviews_count);
            mProviderType = (TextView) view.findViewById(R.id.tv_service_provider_type);
            tv_feature = (TextView) view.findViewById(R.id.tv_feature);
            mServiceProviderRatings = (RatingBar) view.findViewById(R.id.rating_bar_service_provider);
            tv_credit = (TextView) view.findViewById(R.id.tv_credit);
            tv_total_order = (TextView) view.findViewById(R.id.tv_total_order);
            txtTotalReviews = (TextView) view.findViewById(R.id.txtTotalReviews);
            tv_total_order_cost = (TextView) view.findViewById(R.id.tv_total_order_cost);
            tv_total_money = (TextView) view.findViewById(R.id.tv_total_money);
            payment_history = view.findViewById(R.id.payment_history);
            paymentMethods = view.findViewById(R.id.tv_payment_method);
            total_money_layout = view.findViewById(R.id.total_money_layout);
            total_order_cost_layout = view.findViewById(R.id.total_order_cost_layout);
            total_order_layout = view.findViewById(R.id.total_order_layout);
            payment_history.setOnClickListener(this);
            paymentMethods.setOnClickListener(this);
            total_money_layout.setOnClickListener(this);
            total_order_cost_layout.setOnClickListener(this);
            total_order_layout.setOnClickListener(this);
            AppUtility.changeStyleOfRatingBar(mServiceProviderRatings);
            profileLayout = view.findViewById(R.id.profile_layout);
            profileOptions = view.findViewById(R.id.profile_options);

            // With no overall rating, the profile header and its options are hidden and
            // showProviderInfo is skipped. A later refresh can still reveal them only by calling
            // showProviderInfo, which does not reset their visibility.
            if (serviceProvider.getProviderOverallRating().isEmpty()) {
                profileLayout.setVisibility(View.GONE);
                profileOptions.setVisibility(View.GONE);
            } else {
                showProviderInfo();
            }
            share = (CustomLayoutMorePage) view.findViewById(R.id.share);
            rateTxt = (CustomLayoutMorePage) view.findViewById(R.id.rate_txt);

            changeLanguage = (CustomLayoutMorePage) view.findViewById(R.id.languege_change);
            aboutUs = (CustomLayoutMorePage) view.findViewById(R.id.about_qatar_txt);
            emailUs = (CustomLayoutMorePage) view.findViewById(R.id.emailus_txt);
            emailUs.setOnClickListener(this);
            callUs = (CustomLayoutMorePage) view.findViewById(R.id.call_us_txt);
            ourPrices = (CustomLayoutMorePage) view.findViewById(R.id.our_prices_txt);
            mEditProfile = (LinearLayout) view.findViewById(R.id.layout_edit_profile);
            mViewRating = (LinearLayout) view.findViewById(R.id.layout_view_rating);
            mLayoutPay = (LinearLayout) view.findViewById(R.id.layout_pay);
            editLocations = (CustomLayoutMorePage) view.findViewById(R.id.edit_locations);
            chatWithUsOption = (CustomLayoutMorePage) view.findViewById(R.id.chat_with_us_txt);
            privacyPolicy = (CustomLayoutMorePage) view.findViewById(R.id.privacy_policy_txt);
            chatWithUsSeperator = (View) view.findViewById(R.id.chat_with_us_seperator);

            changeLanguage.setOnClickListener(this);
            chatWithUsOption.setOnClickListener(this);
            privacyPolicy.setOnClickListener(this);
            mEditProfile.setOnClickListener(this);
            mViewRating.setOnClickListener(this);
            mLayoutPay.setOnClickListener(this);
            share.setOnClickListener(this);
            callUs.setOnClickListener(this);
            ourPrices.setOnClickListener(this);
            editLocations.setOnClickListener(this);
            view.findViewById(R.id.ll_service_provider_rate_details).setOnClickListener(this);
            editServices = (CustomLayoutMorePage) view.findViewById(R.id.edit_services);
            editServices.setOnClickListener(this);
            previousWork = (CustomLayoutMorePage) view.findViewById(R.id.layoutPreviousWork);
            previousWork.setOnClickListener(this);
            layoutProviderInfo = (LinearLayout) view.findViewById(R.id.layoutProviderInfo);
            providerBagdes = (CustomLayoutMorePage) view.findViewById(R.id.layoutBadges);
            providerBagdes.setOnClickListener(this);
            lin_country_selection = (LinearLayout) view.findViewById(R.id.lin_country_selection);
            editCountry = (CustomLayoutMorePage) view.findViewById(R.id.country_change);
            // The country option is shown and clickable only when more than one country is stored.
            // With one or none, its listener is removed as well as the row hidden.
            if (SharedPreferencesHelper.getInstance(mActivity).getCountriesData().size() > 1) {
                editCountry.setOnClickListener(this);
                lin_country_selection.setVisibility(View.VISIBLE);
            } else {
                editCountry.setOnClickListener(null);
                lin_country_selection.setVisibility(View.GONE);
            }

            aboutUs.setOnClickListener(this);
            signOut = (CustomLayoutMorePage) view.findViewById(R.id.sign_out);
            signOut.setOnClickListener(this);
            rateTxt.setOnClickListener(this);
            // The sign-out row is made visible for registered users. Nothing here hides it, so for
            // others it keeps whatever visibility the layout gives it.
            if (UserHelper.isRegistered(mActivity)) {
                signOut.setVisibility(View.VISIBLE);
            }
        }
        // Runs on every onCreateView call, outside the one-time block. The confirm button of the
        // alert dialog set up by defineAlertMessageDialog only dismisses it.
        defineAlertMessageDialog(mActivity);
        mDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertMessageDialog.dismiss();
            }
        });
        // The pay row and the agent payment section are forced visible on every view creation,
        // whatever the layout declares.
        mLayoutPay.setVisibility(View.VISIBLE);
        view.findViewById(R.id.agent_payment_layout).setVisibility(View.VISIBLE);
        return view;
    }

    /**
     * Refreshing on every resume means that data changed in screens opened from here, such as the
     * profile editor, shows up once the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateProviderInfo();
    }

    /**
     * Asks the server for the current provider. Status 0 replaces serviceProvider, saves it, marks
     * the provider as signed in and redraws it. Status 1 shows the server's message as a toast.
     * Status -1, any other status, and a failed request leave the screen unchanged. Any exception
     * while parsing or redrawing is only printed, so the previously shown data stays.
     */
    public void updateProviderInfo() {
        AppUtility.getProviderInformation(mActivity, serviceProvider, null, new ResultJsonDataListner() {
            @Override
            public void returnSuccess(JSONObject response) {
                Response apiResponse = ResponseParser.parseResponse(response);
                int status = apiResponse.getSuccess();
                switch (status) {
                    case -1:
                        break;

                    case 0:
                        try {
                            serviceProvider = ResponseParser.getProviderFromResponse(response.getJSONObject("data"));
                            ServiceProvider.saveServiceProvider(mActivity, serviceProvider);
                            ServiceProvider.setProviderSignIn(mActivity, true);
                            if (serviceProvider.getProviderOverallRating().isEmpty()) {
                                profileLayout.setVisibility(View.GONE);
                                profileOptions.setVisibility(View.GONE);
                            } else {
                                showProviderInfo();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;

                    case 1:
                        Toast.makeText(mActivity, apiResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void returnFailed(String error) {

            }
        });
    }

    /**
     * Result codes 52 and 53 are tested before RESULT_OK and for any request code. A payment
     * result therefore never reaches the request-code branches below.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 52: payment failed, 53: payment succeeded
        if (resultCode == 52) {
            showPaymentCompleteDialog(mActivity, false, new ButtonClickCallBack() {
                @Override
                public void returnOkClick() {
                }
            });
        } else if (resultCode == 53) {
            showPaymentCompleteDialog(mActivity, true, new ButtonClickCallBack() {
                @Override
                public void returnOkClick() {
                }
            });
        } else {
            // The remaining branches act only on RESULT_OK, and they read extras straight from
            // data, so each launched screen must return an Intent with its result.
            if (resultCode == mActivity.RESULT_OK) {
                if (requestCode == REQUEST_LANGUAGE_CHANGE) {
                    // A "locale" extra is applied at once. After a 100 ms delay, the app's launch
                    // intent is started in a new, cleared task, and System.exit(0) ends the
                    // current process, so every screen is rebuilt with the new locale.
                    if (data.hasExtra("locale")) {
                        LocaleHelperAgent.setLocale(mActivity, data.getStringExtra("locale"));
                        // Relaunch the app so the new locale is applied everywhere
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                WebEngageEvent.saveWebEngageData(mActivity, false);
                                // The "language_select_first_agent" flag is reset to false before
                                // the restart.
                                SharedPreferencesHelper.getInstance(mActivity).setBoolean("language_select_first_agent", false);
                                Intent mStartActivity = mActivity.getPackageManager().getLaunchIntentForPackage(
                                        mActivity.getPackageName());
                                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                mActivity.startActivity(mStartActivity);

                                System.exit(0);
                            }
                        }, 100);

                    }
                } else if (requestCode == REQUEST_CODE_EDIT_PROFILE) {
                    // The chat profile is not updated here. The flag makes the next
                    // showProviderInfo push the name and image, which happens when onResume's
                    // refresh succeeds and the provider has a rating.
                    isUpdateChatData = true;
                } else if (requestCode == REQUEST_CODE_SERVICE) {
                    // Wraps each selected category id in its own object. For example, ids
                    // ["4","9"] give {"categories":[{"cat_id":"4"},{"cat_id":"9"}]}, and an empty
                    // selection sends an empty array.
                    posSel = data.getStringArrayListExtra("selectedIndexArray");
                    JSONObject sendData = new JSONObject();
                    JSONArray catArray = new JSONArray();
                    for (int i = 0; i < posSel.size(); i++) {
                        JSONObject objCat = new JSONObject();
                        try {
                            objCat.put("cat_id", posSel.get(i));
                            catArray.put(objCat);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        sendData.put("categories", catArray);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    updateServices(sendData);
                } else if (requestCode == REQUEST_CODE_CITIES) {
                    // Same shape as the services request, with area ids. For example, ["12"] gives
                    // {"area":[{"area_id":"12"}]}.
                    JSONObject sendData = new JSONObject();
                    JSONArray areaArray = new JSONArray();
                    posArea = data.getStringArrayListExtra("selectedIndexArray");
                    for (int i = 0; i < posArea.size(); i++) {
                        JSONObject objArea = new JSONObject();
                        try {
                            objArea.put("area_id", posArea.get(i));
                            areaArray.put(objArea);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    try {
                        sendData.put("area", areaArray);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    updateAreas(sendData);
                } else if (requestCode == REQUEST_CODE_COUNTRY_UPDATE) {
                    // The country screen forces a local sign-out only when it returns this boolean
                    // extra set to true. Any other country result is ignored.
                    if (data.hasExtra("/api/authenticateForSupplier") && data.getBooleanExtra("/api/authenticateForSupplier", false)) {
                        doLogoutOpt();
                    }
                }
            }
        }
    }

    /**
     * Posts the chosen categories while showing the spinner. It is hidden on both success and
     * failure. Status 0 shows the server message in the alert dialog and status 1 shows it as a
     * toast. Other statuses and network failures show nothing to the user.
     */
    private void updateServices(JSONObject sendData) {
        ServerManager.updateAgentServices(R.string.internet_connection_error_text, mActivity, sendData, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                pleaseWaitDialog.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                pleaseWaitDialog.setVisibility(View.GONE);
                System.out.println("jsonResponsegetService::" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                Log.e("jsonresponse", "jsonResponsegetService:" + response);
                pleaseWaitDialog.setVisibility(View.GONE);
                Response apiResponse = ResponseParser.parseResponse(response);
                int status = apiResponse.getSuccess();
                switch (status) {
                    case -1:
                        break;

                    case 0://Success
                        setAlertMessageAutoLink("", apiResponse.getMessage(), getString(R.string.ok), false);
                        break;


                    case 1://fail
                        showMessage(apiResponse.getMessage());
                        break;

                    default:
                        break;
                }
            }
        });
    }

    /**
     * Builds a non-cancelable result dialog, so it closes only through its OK button. That button
     * dismisses the dialog, hides the keyboard and then calls the callback, in that order.
     */
    public void showPaymentCompleteDialog(Activity activity, Boolean isSuccess, final ButtonClickCallBack callBack) {

        final Dialog paymentResultDialog = new Dialog(activity,
                R.style.CustomDialogTheme);
        paymentResultDialog.setContentView(R.layout.dialog_payment);
        paymentResultDialog.setCancelable(false);

        ImageView imgView = paymentResultDialog.findViewById(R.id.imgPaymentDone);
        TextView txtPaymentStatus = paymentResultDialog.findViewById(R.id.txtInfo);
        TextView txtPaidAmount = paymentResultDialog.findViewById(R.id.txtAmount);
        TextView txtPaymentOk = paymentResultDialog.findViewById(R.id.txtOk);

        // The paid amount appears only for a successful debit payment. After a credit payment or a
        // failure it stays hidden, even though the success branch still sets its text.
        if (isDebitCard == 1 && isSuccess) {
            txtPaidAmount.setVisibility(View.VISIBLE);
        } else {
            txtPaidAmount.setVisibility(View.GONE);
        }

        if (isSuccess) {
            imgView.setBackgroundResource(R.drawable.ic_payment_done);
            // addedAmount is whatever the last confirmed dialogPay stored, or empty if the pay
            // dialog was never confirmed.
            txtPaidAmount.setText(addedAmount + " " + getString(R.string.txt_qr));
            txtPaymentStatus.setText(activity.getString(R.string.text_payment_done_successfully));
        } else {
            imgView.setBackgroundResource(R.drawable.ic_error);
            txtPaymentStatus.setText(activity.getString(R.string.text_payment_failer));
        }

        txtPaymentOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paymentResultDialog.dismiss();
                AppUtility.hideKeyBoardIfItOpened(mActivity);
                callBack.returnOkClick();
            }
        });

        paymentResultDialog.show();
    }

    /**
     * Same flow as updateServices, but it posts the area selection to the agent areas endpoint.
     */
    private void updateAreas(JSONObject sendData) {
        ServerManager.updateAgentAreas(R.string.internet_connection_error_text, mActivity, sendData, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                pleaseWaitDialog.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                pleaseWaitDialog.setVisibility(View.GONE);
                System.out.println("jsonResponsegetService::" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                Log.e("jsonresponse", "jsonResponsearea:" + response);
                pleaseWaitDialog.setVisibility(View.GONE);
                Response apiResponse = ResponseParser.parseResponse(response);
                int status = apiResponse.getSuccess();
                switch (status) {
                    case -1:
                        break;

                    case 0://Success
                        setAlertMessageAutoLink("", apiResponse.getMessage(), getString(R.string.ok), false);
                        break;


                    case 1://fail
                        showMessage(apiResponse.getMessage());
                        break;

                    default:
                        break;
                }
            }
        });
    }

    /**
     * Short toast of a server message. It is used when an update request returns status 1.
     */
    private void showMessage(String message) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // Rating details open from either the rating row field or the rate-details view matched by
        // id.
        if (v == mViewRating || v.getId() == R.id.ll_service_provider_rate_details) {
            startActivity(new Intent(mActivity, RateDetailsActivity.class));
        }

        // Opened for a result so that a successful edit sets isUpdateChatData and the chat profile
        // is refreshed on the next render.
        if (v == mEditProfile) {
            startActivityForResult(new Intent(mActivity, EditProfileProvider.class), REQUEST_CODE_EDIT_PROFILE);
        }
        if (v == providerBagdes) {
            startActivity(new Intent(mActivity, ProviderBadgesActivity.class));
            AnalyticsDataHandle.syanhBadges(mActivity);
        }
        if (v == previousWork) {
            startActivity(new Intent(mActivity, ProviderPreviousWorkActivity.class));
            AnalyticsDataHandle.syanhPreviousWork(mActivity);
        }
        // Selection_TYPE 1 is passed to the area picker, and the ids it returns are sent to the
        // server in onActivityResult.
        if (v == editLocations) {
            Intent areaItem = new Intent(mActivity, AreasItemSelectionActivity.class);
            areaItem.putExtra("Selection_TYPE", 1);
            startActivityForResult(areaItem, REQUEST_CODE_CITIES);
        }
        if (v == chatWithUsOption) {
            ChatRegistration.clickOnChatOptAgent(mActivity, pleaseWaitDialog, serviceProvider);
        }
        if (v == privacyPolicy) {
            startActivity(new Intent(mActivity, PrivacyPolicyActivity.class));

        }

        // The first group of checks is a set of independent ifs, and from here on it is an else-if
        // chain. Because each view is one object, a click still matches at most one branch.
        if (v == share) {
            // Sharing needs storage permission. Without it, the host is told a share was clicked
            // and permission is requested. The cast means the host activity must be MainActivity.
            if (AppUtility.checkForStoragePermission(mActivity)) {
                SupportedClass.shareViaDialogCompany(mActivity, getString(R.string.app_name), getString(R.string.share_syaanh_company_text), new ShareOfferFragment(), getChildFragmentManager());
            } else {
                ((MainActivity) mActivity).markShareClicked();
                AppUtility.requestGallryPermission(mActivity);
            }
        } else if (v == changeLanguage) {
            startActivityForResult(new Intent(mActivity, LanguageChangeScreen.class).putExtra("SHOW_BACK", true), REQUEST_LANGUAGE_CHANGE);
        } else if (v == callUs) {
            ((MainActivity) mActivity).requestCallPermission(getString(R.string.txt_about_us_phone), "");
        } else if (v == aboutUs) {
            startActivity(new Intent(mActivity, AboutUs.class));
        } else if (v == ourPrices) {
            startActivity(new Intent(mActivity, OurPricesActivity.class));
        } else if (v == emailUs) {
            AppUtility.sendEmail(mActivity);
        } else if (v == editServices) {
            Intent areaItem = new Intent(mActivity, ServicesItemSelectionActivity.class);
            areaItem.putExtra("Selection_TYPE", 1);
            startActivityForResult(areaItem, REQUEST_CODE_SERVICE);
        } else if (v == editCountry) {
            startActivityForResult(new Intent(mActivity, AgentCountrySelectionActivity.class), REQUEST_CODE_COUNTRY_UPDATE);
        } else if (v == signOut) {
            logout();
        } else if (v == rateTxt) {
            // showInSecion is cleared before the rating dialog is shown.
            Rate.showInSecion = false;
            Rate.showDialog();
        } else if (v == mLayoutPay) {
            // The pay screen receives the provider's minimum payable amount as the string extra
            // "Amount".
            Intent payInt = new Intent(mActivity, PaymentActivity.class);
            payInt.putExtra("Amount", serviceProvider.getMin_payable());
            startActivity(payInt);
        } else if (v == payment_history) {
            startActivity(new Intent(mActivity, PaymentHistoryActivity.class));
            AnalyticsDataHandle.syanhPaymentHistory(mActivity);
        } else if (v == total_order_cost_layout) {
            startActivity(new Intent(mActivity, OrderHistoryActivity.class));
            AnalyticsDataHandle.syanhTotalOrderCost(mActivity);
        } else if (v == total_money_layout) {
            startActivity(new Intent(mActivity, OrderHistoryActivity.class));
            AnalyticsDataHandle.syanhTotalOrderMoney(mActivity);
        } else if (v == paymentMethods) {
            startActivity(new Intent(mActivity, SavedCardsActivity.class));
            AnalyticsDataHandle.syanhSavedCards(mActivity);
        } else if (v == total_order_layout) {
            startActivity(new Intent(mActivity, OrderHistoryActivity.class));
            AnalyticsDataHandle.syanhTotalOrder(mActivity);
        }
    }

    /**
     * Does nothing once the fragment is detached, so no activity is started from a fragment that
     * is no longer added. Otherwise it opens the login screen and finishes the host activity.
     */
    private void finishAct() {
        if (isAdded()) {
            pleaseWaitDialog.setVisibility(View.GONE);
            startActivity(new Intent(mActivity, AgentLoginActivity.class));
            mActivity.finish();
        }
    }

    /**
     * Sends the stored push token, or "" if none is stored, with the logout request. Both success
     * and failure run doLogoutOpt, so the local sign-out never depends on the server answering.
     */
    private void logout() {
        String userFirebaseToken = SharedPreferencesHelper.getInstance(ApplicationClass.getContext()).getString("USER_FIREBASE_TOKEN_AGENT", "");
        ServerManager.getLogout(R.string.internet_connection_error_text, userFirebaseToken, mActivity, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                pleaseWaitDialog.setVisibility(View.VISIBLE);
                super.onStart();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                doLogoutOpt();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                doLogoutOpt();
            }
        });

    }

    /**
     * Clears the local session: token, user id, registered flag and stored provider. It resets the
     * login and offer-dialog flags, logs out of the chat and engagement SDKs, and re-enables agent
     * tooltips. Both logout and the country-change result call it, and it ends by hiding the
     * spinner and moving to the login screen.
     */
    private void doLogoutOpt() {

        UserHelper.setToken("", ApplicationClass.getContext());
        SharedPreferencesHelper.getInstance(mActivity).setBoolean("LOGIN_NOW", false);

        SharedPreferencesHelper.getInstance(mActivity).setBoolean("MAKE_OFFER_DIALOG", false);

        UserHelper.setUserId("", ApplicationClass.getContext());
        UserHelper.setRegistered(false, ApplicationClass.getContext());
        // Refreshes the notification badge held by MainActivity after the session is cleared. The
        // host must therefore be MainActivity.
        AppUtility.updateNotificationCount(((MainActivity) mActivity).notificatin_count, mActivity);
        ServiceProvider.providerLogout(mActivity);
        Intercom.client().logout();
        WebEngage.get().user().logout();
        SharedPreferencesHelper.getInstance(mActivity).setBoolean("webEngageLoginCompany", false);
        SharedPreferencesHelper.getInstance(mActivity).setBoolean("showTooltipAgent", true);
        pleaseWaitDialog.setVisibility(View.GONE);

        finishAct();
    }

    /**
     * Unread counts are not shown on this screen, so the update is ignored.
     */
    @Override
    public void updateUnreadCount(String count) {
    }

    /**
     * Shows the top-up dialog. percentageAmt becomes finalAmount, which serves as both the
     * suggested amount and the minimum. Credit (2) is preselected, so isDebitCard is never -1
     * while this dialog is open.
     */
    public void dialogPay(final Activity activity, final String percentageAmt) {
        finalAmount = percentageAmt;
        isDebitCard = 2;
        final Dialog payDialog = new Dialog(activity, R.style.CustomDialogTheme);
        payDialog.setContentView(R.layout.dialog_pay_amount);
        payDialog.setCancelable(false);
        payDialog.setOnCancelListener(new Rate());
        LinearLayout layDebit = (LinearLayout) payDialog.findViewById(R.id.layDebit);
        LinearLayout layCredit = (LinearLayout) payDialog.findViewById(R.id.layCredit);
        ImageView imgDebit = (ImageView) payDialog.findViewById(R.id.imgDebit);
        ImageView imgCredit = (ImageView) payDialog.findViewById(R.id.imgCredit);
        ImageView ivClose = (ImageView) payDialog.findViewById(R.id.closeBtn);
        TextView btnOk = (TextView) payDialog.findViewById(R.id.btnOk);
        TextView txtSyaahPercent = (TextView) payDialog.findViewById(R.id.txtSyaahPercent);
        TextView txtMinAmt = (TextView) payDialog.findViewById(R.id.txtMinAmt);
        TextView ivCancel = (TextView) payDialog.findViewById(R.id.btnCancle);
        EditText etAmount = (EditText) payDialog.findViewById(R.id.etAmount);
        ProgressBar pleaseWaitDialog = (ProgressBar) payDialog.findViewById(R.id.progressBar_image);
        LinearLayout layMinPay = (LinearLayout) payDialog.findViewById(R.id.layMinPay);

        if (isDebitCard == 2) {
            imgCredit.setImageResource(R.drawable.ic_fill_circle);
            imgDebit.setImageResource(R.drawable.ic_circle);
        }
        // Input goes through the library's decimal filter, set with 5 and 2, and focus and the
        // soft keyboard are requested so the user can type at once.
        etAmount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(5, 2)});
        etAmount.requestFocus();
        final InputMethodManager imgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imgr.showSoftInput(etAmount, InputMethodManager.SHOW_IMPLICIT);

        txtSyaahPercent.setText(percentageAmt + " " + getString(R.string.txt_qr));

        // An empty minimum counts as 0. A positive minimum shows the tappable suggested amount.
        // Otherwise the label switches to the add-to-credit text and the suggestion is hidden.
        float minPayable = 0.0f;

        if (!TextUtils.isEmpty(serviceProvider.getMin_payable())) {
            minPayable = Float.parseFloat(serviceProvider.getMin_payable());
        }

        if (minPayable > 0) {
            txtSyaahPercent.setVisibility(View.VISIBLE);
        } else {
            txtMinAmt.setText(R.string.txt_amt_add_to_credit);
            txtSyaahPercent.setVisibility(View.GONE);

        }

        // Each row selects its card type and swaps the filled and empty circle icons, so exactly
        // one icon appears selected.
        layDebit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isDebitCard = 1;
                imgDebit.setImageResource(R.drawable.ic_fill_circle);
                imgCredit.setImageResource(R.drawable.ic_circle);
            }
        });
        layCredit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isDebitCard = 2;
                imgCredit.setImageResource(R.drawable.ic_fill_circle);
                imgDebit.setImageResource(R.drawable.ic_circle);
            }
        });
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the OK button's look changes with the input. It stays clickable when empty,
                // and the click handler rejects empty input.
                if (s.length() > 0) {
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
            public void onClick(View view) {
                // Tapping the suggested amount copies finalAmount into the input field.
                etAmount.setText(finalAmount);
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: empty input, missing card type, zero amount, amount
                // below the minimum, then connectivity. Only when all pass is the dialog closed
                // and the payment screen launched with the amount and card type. For example, with
                // a minimum of "50", entering "30" shows the minimum error, while "75" proceeds if
                // the device is online.
                if (etAmount.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(activity, getString(R.string.txt_enter_amount_error), Toast.LENGTH_SHORT).show();
                } else if (isDebitCard == -1) {
                    Toast.makeText(activity, getString(R.string.txt_select_payment_type), Toast.LENGTH_SHORT).show();
                } else {
                    // Both strings are normalised with arabicToDecimal before parsing, and the
                    // converted finalAmount is kept for later dialogs. An empty string counts as
                    // 0.
                    finalAmount = AppUtility.arabicToDecimal(finalAmount);
                    addedAmount = AppUtility.arabicToDecimal(etAmount.getText().toString());

                    float minimumAmount = 0.0f;
                    if (!TextUtils.isEmpty(finalAmount)) {
                        minimumAmount = Float.parseFloat(finalAmount);
                    }

                    float enteredAmount = 0.0f;
                    if (!TextUtils.isEmpty(addedAmount)) {
                        enteredAmount = Float.parseFloat(addedAmount);
                    }

                    // A zero amount gets its own error message before the minimum check, so it is
                    // rejected even when the minimum is 0.
                    if (enteredAmount == 0) {
                        Toast.makeText(activity, getString(R.string.txt_amount_error_more) + " 0 " +
                                getString(R.string.txt_qr), Toast.LENGTH_SHORT).show();
                    } else if (enteredAmount < minimumAmount) {
                        Toast.makeText(activity, getString(R.string.txt_amount_error) + " " + finalAmount + " " +
                                getString(R.string.txt_qr), Toast.LENGTH_SHORT).show();
                    } else if (isOnline(mActivity)) {
                        payDialog.dismiss();
                        AppUtility.hideKeyBoardIfItOpened(activity);
                        Intent iapPayment = new Intent(mActivity, WebviewPaymentActivity.class);
                        iapPayment.putExtra("percentage", addedAmount);
                        iapPayment.putExtra("ISDEBITCARD", isDebitCard);
                        // The payment screen reports back with result code 52 or 53, which
                        // onActivityResult turns into the result dialog.
                        startActivityForResult(iapPayment, REQUEST_CODE_PAYMENT);
                    } else {
                        Toast.makeText(mActivity, mActivity.getString(R.string.internet_connection_error_text),
                                Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtility.hideKeyBoardIfItOpened(activity);
                payDialog.dismiss();
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtility.hideKeyBoardIfItOpened(activity);
                payDialog.dismiss();
            }
        });
        // Hides the keyboard on every dismissal, whether through close, cancel or a successful
        // confirm.
        payDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                AppUtility.hideKeyBoardIfItOpened(activity);
            }
        });
        // Simulated click on the credit row, so the credit selection and icons are in place before
        // the dialog is shown.
        layCredit.performClick();
        payDialog.show();
    }
}
