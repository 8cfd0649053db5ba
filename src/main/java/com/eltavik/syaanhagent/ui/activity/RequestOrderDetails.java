/*
 * Shows one service order to the agent and lets them act on it: make or view an offer, report it,
 * call the client, open comments, mark it complete, or see it on a map. parseIntent gets the order
 * from a Parcelable extra, or loads it by id from a SERVICE_ID extra or a VIEW deep link; a load
 * reports back through getServiceInfo. fillViews copies the order into the shared fields and
 * views, and checkRequestDetails switches the action buttons by the order's type id. The map is
 * drawn by showMap once both the GoogleMap and the order exist, and a route between the first two
 * answer coordinates is fetched by DownloadTask and drawn by ParserTask. Screens started from
 * onClick report back through onActivityResult, which reloads the order or records flags that
 * onBackPressed hands back to the caller.
 */
package com.eltavik.syaanhagent.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlerex.utility.BaseUtility;
import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.adapter.OrderImagesGridAdapter;
import com.eltavik.syaanhagent.analytics.AnalyticsDataHandle;
import com.eltavik.syaanhagent.support.SupportedClass;
import com.eltavik.syaanhagent.ui.BaseActivity;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.dravemex.syannahlibrary.ChatRegistration;
import com.dravemex.syannahlibrary.DirectionsJSONParser;
import com.dravemex.syannahlibrary.model.DynamicAnswers;
import com.dravemex.syannahlibrary.model.Images;
import com.dravemex.syannahlibrary.model.OffersClass;
import com.dravemex.syannahlibrary.model.ServiceOrder;
import com.dravemex.syannahlibrary.model.ServiceProvider;
import com.dravemex.syannahlibrary.shared.AppUtility;
import com.dravemex.syannahlibrary.shared.DiscountMeasureCallback;
import com.dravemex.syannahlibrary.shared.GetInformationViaId;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as its own click listener, map-ready and marker-click callback, and GetInformationViaId
 * receiver. onClick tells its controls apart by object identity rather than by view id.
 */
public class RequestOrderDetails extends BaseActivity implements OnMapReadyCallback, View.OnClickListener,
        GetInformationViaId, GoogleMap.OnMarkerClickListener {
    /**
     * Request code for OfferDetailsActivity. onActivityResult matches on it under RESULT_OK to
     * either reload the order or finish with a result.
     */
    public static final int VIEW_OFFER_DETAILS_ACTIVITY=100;
    private Button backButton;
    /**
     * Set to an empty list by initViews, then replaced by getDataToString with the order's images;
     * fillViews only checks its size.
     */
    private ArrayList<Images> imageArray;
    private RecyclerView mRequestOrderImagesView;
    /**
     * getDataToString copies these from serviceOrder. orderNumber is also the id used to reload
     * the order after the reminder, visit and offer screens return.
     */
    private String serviceName, locationName, phoneNumber, noticesText, createdAt, orderNumber,areaName;
    private TextView txt_cost, service_requested, area_selected, phone_selected, mCost, location_selected, notices, datetime_text, order_number, order_number1, prefered_time_selected, mTime, order_completed_text;
    private Bitmap orderBitmap;
    private RelativeLayout set_as_complete_relative, close_visit_relative, view_offer_relative, make_offer_relative, view_rating_relative, report_relative;
    private LinearLayout layout_order_number1,layout_order_number,mCallUsLayout, mShowInGoogleMap, mPhoneNumberLayout, mCostTimeLayout, mOpenLayout, mPreferedLayout,
            mNoAttachedPhotos;
    private FrameLayout layoutMap;
    /**
     * Request code for the CALL_PHONE and READ_PHONE_STATE request. onRequestPermissionsResult
     * retries the call only when the returned code matches this one.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PERMISSION = 1000;
    /**
     * Null until onMapReady runs. showMap does nothing while it is null, so drawing happens on
     * whichever of the delayed post or onMapReady comes once both map and order exist.
     */
    private GoogleMap googleMap;
    private ImageView mRequestImage;
    private ScrollView scrollView;
    private ProgressBar progressBar1;
    /**
     * Only one of these is shown. layoutDynamic holds a generated row per dynamic answer;
     * layoutFixed is used when the order has no answers.
     */
    private LinearLayout layoutFixed, layoutDynamic;
    public TextView mSubCategoryText, txt_comments_count;
    public ImageView imgChat;
    public LinearLayout mLayoutSyaanhPercentage, mSubCategoryLayout;
    private OrderImagesGridAdapter orderImagesGridAdapter;
    TextView txtNormalMap, txtSetalliteMap;
    private
    RelativeLayout comment_box;

    // rating
    TextView order_cancel_reason, txtTrans, order_status, txt_final_cost_value, txt_visit_cost_value,
            txt_syaanh_perecntage, unread_count;
    RelativeLayout layout_final_rating,main_layout;

    ImageView emoji1;
    LinearLayout layout_final_cost, layout_order_status, layout_esitmate_cost, layout_visit_cost;

    /**
     * Holds the coordinates of answers that have both latitude and longitude, in answer order.
     * showMap rebuilds it; the first two points define the route, and the whole list is passed to
     * the external map helpers.
     */
    ArrayList<LatLng> markerPoints;
    /**
     * Becomes true once the comments screen has returned. onBackPressed then answers with result
     * code 10 instead of RESULT_OK.
     */
    public boolean seeAllComments = false;

    /**
     * Null until it is read from the intent or delivered to getServiceInfo. Most methods
     * dereference it without checking, so they must run only after it is set.
     */
    ServiceOrder serviceOrder;
    ServiceProvider serviceProvider = null;
    /**
     * Cleared and refilled on every showMap call, keyed by the MarkerOptions built for each
     * answer.
     */
    Map<MarkerOptions,DynamicAnswers> markerMap = new HashMap<>();
    /**
     * Left pointing at the last answer that had coordinates during the most recent showMap pass.
     */
    DynamicAnswers dynamicAnswers = new DynamicAnswers();

    // default map position until the order's coordinates are parsed
    private double latitude = 31.0;
    private double longitude = 31.0;

    /**
     * Its View parameter fits a layout click handler. It shares the current order through
     * AppUtility and then logs a share event, so serviceOrder must already be loaded.
     */
    public void shareRequestOrder(View view) {
        AppUtility.shareOrder(this, serviceOrder);
        AnalyticsDataHandle.syaanhShareOffer(this, serviceOrder);
    }

    /**
     * Set in onActivityResult when the reminder, visit or offer screens report completion.
     * onBackPressed hands them back to the caller.
     */
    boolean isOfferComplete = false, isCloseOfferComplete = false;
    /**
     * The map is requested before the order is known, so onMapReady checks serviceOrder itself.
     * initViews must come before parseIntent, because an order passed as an extra is drawn into
     * the views at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_order_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        defineAlertMessageDialog(this);
        markerPoints = new ArrayList<LatLng>();
        scrollView=(ScrollView) findViewById(R.id.mainscrollview);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map callback may arrive before or after the order; both onMapReady and
        // showHideLocation lead to showMap, so the map is drawn in either order.
        mapFragment.getMapAsync(this);
        // Kept for the chat button. The comment-box branch of onClick reads the current provider
        // again on its own.
        serviceProvider = ServiceProvider.getCurrentServiceProvider(this);

        initViews();
        // Stays hidden until fillViews ends. If loading fails, returnErrorMessage finishes the
        // activity, so the half-empty layout is never revealed.
        main_layout.setVisibility(View.GONE);
        parseIntent();
    }

    /**
     * Copies the order into the string fields used by fillViews, the call button and reloads.
     */
    public void getDataToString() {
        serviceName = serviceOrder.getCategory();
        areaName = serviceOrder.getAreas();
        locationName = serviceOrder.getLocation().trim();
        // A value that fails to parse keeps the previous coordinate. An empty latitude leaves the
        // default 31.0; a good latitude with a bad longitude updates only latitude.
        try {
            latitude = Double.parseDouble(serviceOrder.getLatitude());
            longitude = Double.parseDouble(serviceOrder.getLongitude());
        } //try to get lat and lon
        catch (Exception e)
        { e.printStackTrace(); }
        phoneNumber = serviceOrder.getMobile();
        noticesText = serviceOrder.getNotes().trim();
        createdAt = serviceOrder.getCreated_at();
        orderNumber = serviceOrder.getService_id();
        imageArray = serviceOrder.getImage();
    }
    /**
     * Set by getCustomDetailsRow from the row whose title matches the request-description string.
     * Every translate link reads this field, so it holds the last such row built.
     */
    String desc="";
    /**
     * Asks AppUtility whether a voucher applies to the order and fills the discount fields from
     * the callback. When no voucher applies it only hides the discount row and leaves
     * finalDiscount, isDiscountPercentage and discountAmtstring unchanged.
     */
    public void checkVoucherCodeData() {
        AppUtility.checkDiscountCode(this, serviceOrder, new DiscountMeasureCallback() {
            @Override
            public void returnIsPercentage(boolean isDiscountPercentageB, double finalDiscountD, String discountAmtstringS) {
                findViewById(R.id.layout_discount).setVisibility(View.VISIBLE);
                finalDiscount = finalDiscountD;
                // Maps the boolean to 1 or 0, so -1 keeps meaning that no voucher result has
                // arrived. The make-offer click relies on that.
                isDiscountPercentage = isDiscountPercentageB ? 1 : 0;
                discountAmtstring = discountAmtstringS;
                ((TextView) findViewById(R.id.txtDiscountText)).setText(getString(R.string.txt_message_discount, discountAmtstringS));
            }

            @Override
            public void noVoucherApplied() {

                findViewById(R.id.layout_discount).setVisibility(View.GONE);

            }
        });
    }

    /**
     * These three fields hold the voucher result and are passed to returnDiscountText when prices
     * are formatted. isDiscountPercentage starts at -1, meaning no voucher result.
     */
    double finalDiscount = 0;
    int isDiscountPercentage = -1;
    String discountAmtstring = "";

    /**
     * Rebuilds every view from serviceOrder and runs again on each reload through getServiceInfo.
     * The analytics event, the field copy and the voucher check come first, because the price text
     * below reads the discount fields they set.
     */
    private void fillViews() {
        orderDetailsEvent();
        getDataToString();
        checkVoucherCodeData();
        // An empty agent cost hides the final-cost row; otherwise the cost is shown with any
        // discount applied, as spannable text.
        if (serviceOrder.getAgentCost().isEmpty()) {
            layout_final_cost.setVisibility(View.GONE);
        } else {
            layout_final_cost.setVisibility(View.VISIBLE);
            txt_final_cost_value.setText(
                    AppUtility.returnDiscountText(RequestOrderDetails.this, serviceOrder.getAgentCost(), "", serviceOrder, isDiscountPercentage, finalDiscount), TextView.BufferType.SPANNABLE);
        }
        // status colour: in progress, completed / cancelled, or new
        if (serviceOrder.getTypeID().equals("5")) {
            order_status.setTextColor(ContextCompat.getColor(this, R.color.in_progress));
        } else if (serviceOrder.getTypeID().equals("3")) {
            order_status.setTextColor(ContextCompat.getColor(this, R.color.green));
            // A cancelled flag of "1" replaces the green of type "3" with the offer_txt colour.
            if (serviceOrder.getIsCancelled().equalsIgnoreCase("1")) {
                order_status.setTextColor(ContextCompat.getColor(this, R.color.offer_txt));
            }

        } else {
            order_status.setTextColor(ContextCompat.getColor(this, R.color.color_neworder));
        }
        // The leading space separates the status from its label in the layout.
        order_status.setText(" " + serviceOrder.getAgentStatus());
        if (serviceOrder.getClientCancelReason().isEmpty()) {
            order_cancel_reason.setVisibility(View.GONE);
        } else {
            order_cancel_reason.setVisibility(View.VISIBLE);
            order_cancel_reason.setText(serviceOrder.getClientCancelReason());
        }
        // An empty rate hides the rating row. Otherwise rate must be integer text: 1 to 5 pick
        // rate1 to rate5, other numbers leave the emoji unchanged, and the row is shown only for
        // type "3".
        if (serviceOrder.getRate().isEmpty()) {
            layout_final_rating.setVisibility(View.GONE);
        } else {
            int rating = Integer.parseInt(serviceOrder.getRate());
            if (rating == 5) {
                emoji1.setImageDrawable(getResources().getDrawable(R.drawable.rate5));
            } else if (rating == 4) {
                emoji1.setImageDrawable(getResources().getDrawable(R.drawable.rate4));
            } else if (rating == 3) {
                emoji1.setImageDrawable(getResources().getDrawable(R.drawable.rate3));
            } else if (rating == 2) {
                emoji1.setImageDrawable(getResources().getDrawable(R.drawable.rate2));
            } else if (rating == 1) {
                emoji1.setImageDrawable(getResources().getDrawable(R.drawable.rate1));
            }
            if (serviceOrder.getTypeID().equals("3")) {
                layout_final_rating.setVisibility(View.VISIBLE);
            } else {
                layout_final_rating.setVisibility(View.GONE);
            }
        }

        // An empty category image URL falls back to the bundled roller drawable.
        String imgURL = serviceOrder.getCategoryImage();
        if (!imgURL.isEmpty()) {
            AppUtility.showImage(this, imgURL, mRequestImage, null);
        } else {
            mRequestImage.setImageResource(R.drawable.roller);
        }
        service_requested.setText(serviceName);
        // The badge shows the agent's unread comment count and is hidden for "" or "0".
        showCommentCount(serviceOrder.getUnreadAgentComments());
        // The sub-category row shows only when the value is non-null, non-empty and not the
        // literal text "null" in any case; the shown text is trimmed.
        if (serviceOrder.getSub_category() != null && (serviceOrder.getSub_category() == null || !serviceOrder.getSub_category().equalsIgnoreCase("") && !serviceOrder.getSub_category().equalsIgnoreCase("null"))) {
            mSubCategoryLayout.setVisibility(View.VISIBLE);
            mSubCategoryText.setText(serviceOrder.getSub_category().trim());
        } else {
            mSubCategoryLayout.setVisibility(View.GONE);
        }
        // show percentage
        if(!TextUtils.isEmpty(serviceOrder.getSyaanhPercentage())) {
            mLayoutSyaanhPercentage.setVisibility(View.VISIBLE);
            txt_syaanh_perecntage.setText(serviceOrder.getSyaanhPercentage());
        }else
            mLayoutSyaanhPercentage.setVisibility(View.GONE);
        // visit cost
        txt_visit_cost_value.setText(serviceOrder.getVisitCost());
        area_selected.setText(areaName);
        location_selected.setText(locationName);
        // For type "1" orders, checkRequestDetails, called later in this method, overwrites this
        // with a number-not-shown message.
        phone_selected.setText(AppUtility.checkDeletedPhone(phoneNumber));
        prefered_time_selected.setText(serviceOrder.getDeliveryTime());
        mTime.setText(serviceOrder.getOfferDuration());
        notices.setText(noticesText);
        // The price appears only for accepted orders. An isFinalCost of "1" labels it as the offer
        // price, anything else as an estimate.
        if(serviceOrder.getAccepted()) {
            if(serviceOrder.getIsFinalCost().equalsIgnoreCase("1"))
                txt_cost.setText(getString(R.string.txt_offer_price));
            else
                txt_cost.setText(getString(R.string.txt_estimate_price));
            mCost.setText(AppUtility.returnDiscountText(this, serviceOrder.getPrice(), serviceOrder.getUnitType(),
                    serviceOrder, isDiscountPercentage, finalDiscount), TextView.BufferType.SPANNABLE);
        }

        // The # goes on the side that reads correctly for the locale: order 42 shows as "42# " in
        // Arabic and " #42" otherwise, in both order-number views.
        String shownOrderNumber = Locale.getDefault().getLanguage().equals("ar") ? orderNumber + "# " : " #" + orderNumber;
        order_number.setText(shownOrderNumber);
        order_number1.setText(shownOrderNumber);
        datetime_text.setText(createdAt);
        order_completed_text.setText(serviceOrder.getCompletedRequestsForClient());
        // The adapter is created only when there are images; an empty list shows the no-photos
        // notice instead.
        if (imageArray.size() > 0) {
            orderImagesGridAdapter = new OrderImagesGridAdapter(this, imageArray);
            mRequestOrderImagesView.setAdapter(orderImagesGridAdapter);
            mNoAttachedPhotos.setVisibility(View.GONE);
            mRequestOrderImagesView.setVisibility(View.VISIBLE);
        } else {
            mNoAttachedPhotos.setVisibility(View.VISIBLE);
            mRequestOrderImagesView.setVisibility(View.GONE);
        }
        // Runs before the answer rows are built. It switches the action buttons for the order type
        // and also schedules showMap through showHideLocation.
        checkRequestDetails();
        // removeAllViews first keeps a reload from stacking duplicate rows. Each answer is cast to
        // DynamicAnswers and inflated into one row.
        if (null != serviceOrder.getAllAnswers() && serviceOrder.getAllAnswers().size() > 0) {
            layoutDynamic.setVisibility(View.VISIBLE);
            layoutDynamic.removeAllViews();
            layoutFixed.setVisibility(View.GONE);
            for (int i = 0; i < serviceOrder.getAllAnswers().size(); i++) {
                View newView = getCustomDetailsRow((DynamicAnswers) serviceOrder.getAllAnswers().get(i));
                layoutDynamic.addView(newView);
            }
        } else {
            layoutFixed.setVisibility(View.VISIBLE);
            layoutDynamic.setVisibility(View.GONE);
        }
        showOfferType();
        // Reveals the page that onCreate hid, now that every view is filled.
        main_layout.setVisibility(View.VISIBLE);
    }

    /**
     * The offer-type row shows only for accepted orders of type "3" or "5". An agentCostAfterVisit
     * of "1" takes priority and gives the visit label, then isFinalCost "1" gives the final label,
     * and any other case gets the question-offer label.
     */
    public void showOfferType() {
        if (serviceOrder.getTypeID().equalsIgnoreCase("3") || serviceOrder.getTypeID().equalsIgnoreCase("5")) {
            if (!serviceOrder.getAccepted())
                findViewById(R.id.layout_offer_type).setVisibility(View.GONE);
            else {
                findViewById(R.id.layout_offer_type).setVisibility(View.VISIBLE);
                if (serviceOrder.getAgentCostAfterVisit().equalsIgnoreCase("1")) {
                    ((TextView) findViewById(R.id.value_offer_type)).setText(getString(R.string.txt_visit_offer));
                } else if (serviceOrder.getIsFinalCost().equalsIgnoreCase("1")) {
                    ((TextView) findViewById(R.id.value_offer_type)).setText(getString(R.string.txt_final_offer));
                } else
                    ((TextView) findViewById(R.id.value_offer_type)).setText(getString(R.string.txt_question_offer));
            }
        }
        else
            findViewById(R.id.layout_offer_type).setVisibility(View.GONE);
    }

    /**
     * The text is always set, but the badge is visible only for a non-empty count other than "0".
     * For example "3" is shown and "0" is hidden.
     */
    private void showCommentCount(String count) {
        boolean isCommentVisible = !count.isEmpty() && !count.equalsIgnoreCase("0");
        txt_comments_count.setText(count);
        txt_comments_count.setVisibility(isCommentVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Inflates one title/value row for an answer with no parent. Only the row whose title equals
     * the localized request-description string gets the copy icon, the translate link, a white
     * background and the copy-on-click behaviour, and only that row updates desc.
     */
    public View getCustomDetailsRow(DynamicAnswers dynamicAnswer) {
        View view = getLayoutInflater().inflate(R.layout.layout_dynamic_order_details, null);
        TextView tvTitle = view.findViewById(R.id.tvHeader);
        TextView value = view.findViewById(R.id.tvValue);
        TextView txtTranslate = view.findViewById(R.id.txtTranslate);
        LinearLayout layValue = view.findViewById(R.id.layoutValue);
        ImageView ivCopyClient = view.findViewById(R.id.ivCopyClient);

        // Zero is a fully transparent colour, so ordinary rows show no box; the description row is
        // turned white below.
        layValue.setBackgroundColor(0);

        tvTitle.setText(dynamicAnswer.getTitleFinal());
        value.setText(dynamicAnswer.getValue());
        if (dynamicAnswer.getTitleFinal().equalsIgnoreCase(getString(R.string.txt_request_desc)))
        {
            txtTranslate.setVisibility(View.VISIBLE);
            ivCopyClient.setVisibility(View.VISIBLE);
            AppUtility.enableClickCopyFeature(this, value);
            ivCopyClient.setOnClickListener(view1 -> AppUtility.copyToClipboard(this, dynamicAnswer.getValue()));
            layValue.setBackgroundColor(Color.WHITE);
            desc = dynamicAnswer.getValue();
        }
        // translate the description to the other language
        txtTranslate.setOnClickListener(view1 -> {
            AppUtility.removeSpecialChat(desc).length();
            // Translates into the language with fewer letters: more Arabic than English letters
            // sends the text to "en". A tie, or no letters at all, sends it to "ar"; for example
            // 10 Arabic and 4 Latin letters go to "en".
            Boolean isArabic = AppUtility.countArabicLetters(desc) > AppUtility.countEnglishLetters(desc);
            getTranslateService();
            if (isArabic) translateGoogleApi(RequestOrderDetails.this, desc, "en");
            else translateGoogleApi(RequestOrderDetails.this, desc, "ar");
        });
        return view;
    }

    /**
     * Takes the order from a deep link, a parcelled ServiceOrder extra, or a SERVICE_ID extra, in
     * that order of checks. Outside the deep-link path, getExtras() must be non-null; if neither
     * key is present, nothing loads and main_layout stays hidden.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        Uri data = intent.getData();
        String orderId = "";
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && data != null) {
            String id = "";
            // For a URI containing "service", the last "/" segment is the id: ".../service/42"
            // gives "42", and because split drops trailing empty strings, ".../service/42/" gives
            // "42" as well. Other URIs read the "id" query parameter.
            if (data.toString().contains("service")){
                String[] pathParts = data.toString().split("/");
                id = pathParts[pathParts.length - 1];
            } else
                id = data.getQueryParameter("id");
            // Passes this activity as the callback, so the loaded order arrives in getServiceInfo
            // and a failure arrives in returnErrorMessage.
            getServiceDetailsScreen(this, id, progressBar1, this);
        }else {
            if (getIntent().getExtras().containsKey("ServiceOrder")) {
                serviceOrder = getIntent().getParcelableExtra("ServiceOrder");
                orderId = serviceOrder.getService_id();
                fillViews();
            } else if (getIntent().getExtras().containsKey("SERVICE_ID")) {
                orderId = getIntent().getExtras().getString("SERVICE_ID");
                getServiceDetailsScreen(this, getIntent().getExtras().getString("SERVICE_ID"), progressBar1, this);
            }
        }
        // The deep-link path leaves orderId empty, so only extra-based opens record a real id with
        // Crashlytics.
        FirebaseCrashlytics.getInstance().setCustomKey("SERVICE_ID", orderId);
    }

    /**
     * Logs the order-details analytics event, and only when an order is present.
     */
    public void orderDetailsEvent() {
        if (serviceOrder != null) {
            AnalyticsDataHandle.mOrderDetails(this, serviceOrder);
        }
    }

    /**
     * Looks up every view and registers this activity as the listener for each clickable control.
     * It must run before fillViews or showCommentCount touch any of these fields.
     */
    private void initViews() {
        txt_final_cost_value = (TextView) findViewById(R.id.txt_final_cost_value);
        emoji1 = findViewById(R.id.emoji1);
        order_status = findViewById(R.id.order_status);
        order_cancel_reason = findViewById(R.id.order_cancel_reason);
        layout_final_cost = findViewById(R.id.layout_final_cost);
        layout_order_status = findViewById(R.id.layout_order_status);
        layout_final_rating = findViewById(R.id.layout_final_rating);
        layout_esitmate_cost = findViewById(R.id.layout_esitmate_cost);
        layout_visit_cost = findViewById(R.id.layout_visit_cost);
        txt_visit_cost_value = findViewById(R.id.txt_visit_cost_value);
        comment_box = findViewById(R.id.comment_box);
        comment_box.setOnClickListener(this);
        txt_comments_count = findViewById(R.id.comment_count_txt);
        txtTrans = findViewById(R.id.txtTrans);
        txtNormalMap = findViewById(R.id.txtNormalMap);
        txtSetalliteMap = findViewById(R.id.txtSetalliteMap);
        txt_syaanh_perecntage = findViewById(R.id.txt_syaanh_perecntage);
        mLayoutSyaanhPercentage = findViewById(R.id.layout_syaanh_percentage);

        // Starts with an empty list so the size check in fillViews has a list to read before
        // getDataToString replaces it.
        imageArray = new ArrayList<>();
        backButton = findViewById(R.id.back_btn);
        layoutFixed = findViewById(R.id.layoutFixed);
        layoutDynamic = findViewById(R.id.layoutDynamic);
        mSubCategoryLayout = findViewById(R.id.layout_subcategory);
        mSubCategoryText = findViewById(R.id.txt_subcategory);
        layout_order_number1 = findViewById(R.id.layout_order_number1);
        layout_order_number = findViewById(R.id.layout_order_number);
        mRequestImage = findViewById(R.id.request_img);
        backButton.setOnClickListener(this);
        service_requested = (TextView) findViewById(R.id.service_requested);
        area_selected = (TextView) findViewById(R.id.area_selected);
        phone_selected = (TextView) findViewById(R.id.phone_selected);
        prefered_time_selected = (TextView) findViewById(R.id.prefered_time_selected);
        mTime = (TextView) findViewById(R.id.txt_time_value);
        mCost = (TextView) findViewById(R.id.txt_cost_value);
        txt_cost = (TextView) findViewById(R.id.txt_cost);
        location_selected = (TextView) findViewById(R.id.location_selected);
        notices = (TextView) findViewById(R.id.notices);
        // Lets the client's notes be copied on click, the same way the description row is.
        AppUtility.enableClickCopyFeature(this,notices);
        order_completed_text = (TextView) findViewById(R.id.complited_txt);
        datetime_text = (TextView) findViewById(R.id.datetime_text);
        order_number = (TextView) findViewById(R.id.order_number);
        order_number1 = (TextView) findViewById(R.id.order_number1);
        progressBar1 = findViewById(R.id.progressBar1);
        main_layout = findViewById(R.id.main_layout);
        set_as_complete_relative = (RelativeLayout) findViewById(R.id.set_as_complete_relative);
        close_visit_relative = (RelativeLayout) findViewById(R.id.close_visit_relative);
        view_offer_relative = (RelativeLayout) findViewById(R.id.view_offer_relative);
        report_relative = findViewById(R.id.report_relative);
        make_offer_relative = findViewById(R.id.make_offer_relative);
        view_rating_relative = findViewById(R.id.view_rating_relative);
        mCallUsLayout = findViewById(R.id.call_us_layout);
        mShowInGoogleMap = findViewById(R.id.show_in_google_map_layout);
        mPhoneNumberLayout = findViewById(R.id.phone_layout);
        mCostTimeLayout = findViewById(R.id.costtime_layout);
        mPreferedLayout = findViewById(R.id.prefered_time_layout);
        mOpenLayout = findViewById(R.id.open_layout);
        mNoAttachedPhotos = findViewById(R.id.txt_attached_no_photo_layout);
        layoutMap = findViewById(R.id.layout_map);
        mRequestOrderImagesView = (RecyclerView) findViewById(R.id.rec_view_images_order);
        // Attached photos scroll as a single horizontal strip.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mRequestOrderImagesView.setLayoutManager(linearLayoutManager);

        imgChat = findViewById(R.id.imgChat);
        imgChat.setOnClickListener(this);
        unread_count = findViewById(R.id.unread_count);
        set_as_complete_relative.setOnClickListener(this);
        close_visit_relative.setOnClickListener(this);
        view_offer_relative.setOnClickListener(this);
        report_relative.setOnClickListener(this);
        mCallUsLayout.setOnClickListener(this);
        mShowInGoogleMap.setOnClickListener(this);
        mOpenLayout.setOnClickListener(this);
        view_rating_relative.setOnClickListener(this);
        make_offer_relative.setOnClickListener(this);
        txtTrans.setOnClickListener(this);
        txtNormalMap.setOnClickListener(this);
        txtSetalliteMap.setOnClickListener(this);
    }

    /**
     * Shows the buttons and sections that fit the order's type id. It handles types "1", "3" and
     * "5"; other types keep the layout's defaults. layIsVisit is hidden first and comes back only
     * for type "5" with agentCostAfterVisit "1". Afterwards the visit-cost or estimate-cost row is
     * chosen from the price for every type.
     */
    public void checkRequestDetails() {
        findViewById(R.id.layIsVisit).setVisibility(View.GONE);

        showHideLocation(serviceOrder.getTypeID());
        if (serviceOrder.getTypeID().equals("1")) {
            make_offer_relative.setVisibility(View.VISIBLE);
            report_relative.setVisibility(View.VISIBLE);
            layout_order_number.setVisibility(View.VISIBLE);
            layout_order_number1.setVisibility(View.GONE);
            view_rating_relative.setVisibility(View.GONE);
            mCostTimeLayout.setVisibility(View.GONE);
            view_offer_relative.setVisibility(View.GONE);
            mPhoneNumberLayout.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the call button's space, so the phone row keeps its
            // alignment.
            mCallUsLayout.setVisibility(View.INVISIBLE);
            phone_selected.setText(R.string.txt_client_number_not_show);
            set_as_complete_relative.setVisibility(View.GONE);
            close_visit_relative.setVisibility(View.GONE);
            findViewById(R.id.below_divider).setVisibility(View.GONE);
            // The same agentHasOffer flag decides in onClick whether this button opens MakeOffer
            // or OfferDetailsActivity. The icon and label change to match, and the comment box
            // appears only once an offer exists.
            if(serviceOrder.getAgentHasOffer().equals("true")){
                checkCommentViewVisible();
                ((ImageView)findViewById(R.id.iv_make_offer)).setImageResource(R.drawable.details_c_black_big);
                ((TextView)findViewById(R.id.make_offer_btn)).setText(R.string.txt_view_offer);
            }
            else {
                ((ImageView)findViewById(R.id.iv_make_offer)).setImageResource(R.drawable.ic_check_big);
                ((TextView)findViewById(R.id.make_offer_btn)).setText(R.string.make_offer);
                comment_box.setVisibility(View.GONE);
            }
        }

        // For type "3", the rating and view-offer buttons show and the phone row is hidden. If the
        // order was not accepted, the cost/time row is hidden as well.
        if (serviceOrder.getTypeID().equals("3")) {
            checkCommentViewVisible();
            layout_order_number1.setVisibility(View.GONE);
            view_rating_relative.setVisibility(View.VISIBLE);
            layout_order_number.setVisibility(View.VISIBLE);
            mCostTimeLayout.setVisibility(View.VISIBLE);
            make_offer_relative.setVisibility(View.GONE);
            view_offer_relative.setVisibility(View.VISIBLE);
            mCallUsLayout.setVisibility(View.INVISIBLE);
            set_as_complete_relative.setVisibility(View.GONE);
            close_visit_relative.setVisibility(View.GONE);
            findViewById(R.id.below_divider).setVisibility(View.VISIBLE);
            mPhoneNumberLayout.setVisibility(View.GONE);
            if (!serviceOrder.getAccepted()) {
                mPhoneNumberLayout.setVisibility(View.GONE);
                mCostTimeLayout.setVisibility(View.GONE);
            }
        }
        // Type "5" is the only type that shows the call button, the phone row and the
        // set-as-complete button. That button starts ReminderActivity through complete().
        if (serviceOrder.getTypeID().equals("5")) {
            checkCommentViewVisible();
            layout_order_number1.setVisibility(View.GONE);
            layout_order_number.setVisibility(View.VISIBLE);
            view_rating_relative.setVisibility(View.GONE);
            mCostTimeLayout.setVisibility(View.VISIBLE);
            view_offer_relative.setVisibility(View.VISIBLE);
            make_offer_relative.setVisibility(View.GONE);
            mPhoneNumberLayout.setVisibility(View.VISIBLE);
            mCallUsLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.below_divider).setVisibility(View.VISIBLE);

            if(serviceOrder.getAgentCostAfterVisit().equalsIgnoreCase("1"))
                findViewById(R.id.layIsVisit).setVisibility(View.VISIBLE);
            else
                findViewById(R.id.layIsVisit).setVisibility(View.GONE);

            close_visit_relative.setVisibility(View.GONE);
            set_as_complete_relative.setVisibility(View.VISIBLE);
        }
        mPreferedLayout.setVisibility(View.VISIBLE);
        // keep only the digits of the price
        String sCost = serviceOrder.getPrice().replaceAll("[\\D]", "");
        // An empty result is treated as "0" so parseDouble cannot fail. Because the decimal point
        // is stripped as well, "1,250.50" becomes 125050 and picks the estimate row, while "" or
        // text with no digits picks the visit-cost row.
        if (TextUtils.isEmpty(sCost)) {
            sCost = "0";
        }
        if (Double.valueOf(Double.parseDouble(sCost)) <= 0) {
            layout_visit_cost.setVisibility(View.VISIBLE);
            layout_esitmate_cost.setVisibility(View.GONE);
        } else {
            layout_visit_cost.setVisibility(View.GONE);
            layout_esitmate_cost.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The map area is visible only for accepted orders. For those, showMap is posted 500 ms later
     * on the main thread; it is skipped if onMapReady has not stored the map yet, and onMapReady
     * then draws it itself.
     */
    private void showHideLocation(String typeId) {
        if(serviceOrder.getAccepted())  layoutMap.setVisibility(View.VISIBLE);
        else layoutMap.setVisibility(View.GONE);
        if (serviceOrder.getAccepted() && serviceOrder != null) {
            new Handler().postDelayed(() -> showMap(), 500);
        }
    }

    /**
     * The comment box is hidden when the count is "0" or empty and shown otherwise.
     */
    private void checkCommentViewVisible() {
        if(serviceOrder.getCommentsCount().equalsIgnoreCase("0")||serviceOrder.getCommentsCount().isEmpty())
            comment_box.setVisibility(View.GONE);
        else
            comment_box.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the map and draws at once only if the order has already arrived; otherwise the later
     * showHideLocation call draws it. Scroll gestures are turned off so dragging over the map
     * scrolls the page instead.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        if (serviceOrder != null) {
            showMap();
            this.googleMap.getUiSettings().setScrollGesturesEnabled(false);
        }

    }

    /**
     * Clears the map, markers and both collections before rebuilding them, so running it twice
     * from the delayed post and from onMapReady gives no duplicates. It requires getAllAnswers()
     * to be non-null. Only answers with both coordinates non-empty become markers, titled in
     * Arabic or English by locale.
     */
    private void showMap() {
        if(googleMap != null) {
            LatLng latLng = new LatLng(latitude, longitude);
            googleMap.setOnMarkerClickListener(this);
            googleMap.clear();
            markerPoints.clear();
            markerMap.clear();
            for (int i = 0; i < serviceOrder.getAllAnswers().size(); i++) {
                DynamicAnswers item = (DynamicAnswers) serviceOrder.getAllAnswers().get(i);
                if(!TextUtils.isEmpty(item.getLatitude()) && !TextUtils.isEmpty(item.getLongitude())) {
                    dynamicAnswers = item;
                    double mLat = Double.parseDouble(item.getLatitude());
                    double mLon = Double.parseDouble(item.getLongitude());
                    String mTitle = Locale.getDefault().getLanguage().equals("ar") ?
                            item.getTitle_ar() : item.getTitle();
                    MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(mLat, mLon))
                            .title(mTitle).icon(BitmapDescriptorFactory.fromResource(R.drawable.pin));
                    googleMap.addMarker(markerOptions);
                    markerMap.put(markerOptions,item);
                    LatLng latLng2 = new LatLng(mLat, mLon);
                    markerPoints.add(latLng2);
                }
            }

            // Only the first two points get a route: DownloadTask fetches the Directions response
            // and passes it to ParserTask, which draws the line. Any further points remain plain
            // markers.
            if(markerPoints.size()>=2){
                LatLng origin = markerPoints.get(0);  LatLng dest = markerPoints.get(1); // Getting URL to the Google Directions API
                String url = getDirectionsUrl(origin, dest);
                DownloadTask downloadTask = new DownloadTask();
                downloadTask.execute(url);
            }

            // For zooming automatically to the location of the marker
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 12);
            // Zoom level 12 centred on latitude/longitude, which are the order's coordinates or
            // the last tapped marker's position.
            googleMap.animateCamera(cameraUpdate);

            // Tapping the map opens an external map with all the points, and only when there are
            // at least two.
            googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng point) {
                    if(markerPoints.size()>=2)
                        AppUtility.openMyMap(RequestOrderDetails.this, markerPoints);
                }
            });

            // Once the map camera starts moving, the parent ScrollView is told not to take the
            // touch, so the map gesture isn't turned into a page scroll.
            googleMap.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
                @Override
                public void onCameraMoveStarted(int reason) {
                    // Disallow the touch request for parent scroll on touch of child view
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
            });
        }
    }

    /**
     * Builds the Directions request as origin, destination, sensor=false and the API key from
     * resources; for example origin (24.7, 46.6) becomes "origin=24.7,46.6". The host comes from
     * the system property syaanh.directions.url and falls back to the Google Maps API host.
     */
    private String getDirectionsUrl(LatLng origin,LatLng dest){
        // Origin of route
        String str_origin = "origin="+origin.latitude+","+origin.longitude;
        // Destination of route
        String str_dest = "destination="+dest.latitude+","+dest.longitude;
        // Sensor enabled
        String sensor = "sensor=false";
        // Building the parameters to the web service
        String parameters = str_origin+"&"+str_dest+"&"+sensor+"&key="+getString(R.string.google_maps_key);
        // Output format
        String output = "json";
        // Building the url to the web service
        return System.getProperty("syaanh.directions.url", "https://maps.googleapis.com")+"/maps/api/directions/"+output+"?"+parameters;
    }

    /**
     * Reads the whole response body, joining lines with no separator. Any error in the try block
     * is logged and yields "". The finally block closes the stream and disconnects; only the close
     * can throw the declared IOException. The connection is wrapped by Firebase Performance so the
     * request is measured.
     */
    private String downloadUrl(String strUrl_google) throws IOException{
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try{
            URL url = new URL(strUrl_google); urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            urlConnection.connect(); // Connecting to url  // Reading data from url
            iStream = urlConnection.getInputStream(); BufferedReader br = new BufferedReader(new InputStreamReader(iStream)); StringBuffer sb = new StringBuffer(); String line = "";
            while( ( line = br.readLine()) != null) sb.append(line);
            data = sb.toString();  br.close();
        }catch(Exception e){
            Log.d("Exception while downloading url", e.toString());
        }finally{
            if (iStream != null) iStream.close();
            if (urlConnection != null) urlConnection.disconnect();
        }
        return data;
    }

    /**
     * Returns the original extras plus both "POSITION" and "position", copied from the incoming
     * "POSITION" (default -1). After comments were seen it answers with code 10 and only the
     * make-offer flag; otherwise RESULT_OK with all three flags.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        if(getIntent() != null)
        {
            if(getIntent().getExtras() != null)
            {
                intent.putExtras(getIntent().getExtras());
                intent.putExtra("POSITION", getIntent().getExtras().getInt("POSITION",-1));
                intent.putExtra("position", getIntent().getExtras().getInt("POSITION",-1));
            }
        }
        if (seeAllComments) {
            intent.putExtra("isMakeOfferDone",isMakeOfferDone);
            setResult(10, intent);
        } else  {
            intent.putExtra("isCloseOfferComplete", isCloseOfferComplete);
            intent.putExtra("isOfferComplete", isOfferComplete);
            intent.putExtra("isMakeOfferDone",isMakeOfferDone);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * Each branch compares the clicked view with a stored field, so every control must first be
     * registered in initViews.
     */
    @Override
    public void onClick(View view) {
        if (view== comment_box) {
            // Opens the comments screen only after checkDeleteAccountStatus reports the provider's
            // account as not deleted. Its return, under request code 2001, updates the badge.
            ServiceProvider serviceProvider = ServiceProvider.getCurrentServiceProvider(this);
            String orderId = serviceOrder.getOrderAuthorId()+"";
            String serviceProviderId=serviceProvider.getProviderId()+"";
            AppUtility.checkDeleteAccountStatus(this, serviceProviderId, isDeleted -> {
                if(!isDeleted) {
                    Intent commentIntent = AppUtility.getCommentIntent(RequestOrderDetails.this, orderId, serviceProviderId, serviceProviderId, orderId, "", serviceOrder, false, CommentChatScreen.class);
                    startActivityForResult(commentIntent, 2001);
                }
            });

        }  else if (view == txtTrans) {
            // Same language rule as the description rows, applied to the notes text as currently
            // displayed.
            Boolean isArabic = AppUtility.countArabicLetters(notices.getText().toString()) > AppUtility.countEnglishLetters(notices.getText().toString());
            getTranslateService();
            if (isArabic) translateGoogleApi(RequestOrderDetails.this, notices.getText().toString(), "en");
            else translateGoogleApi(RequestOrderDetails.this, notices.getText().toString(), "ar");
        }else if(view == backButton){
            onBackPressed();
        }else if(view == make_offer_relative){
            // Without an existing offer, a voucher result (isDiscountPercentage of 0 or 1) shows
            // the discount notice first, and its confirm button opens MakeOffer; with -1 MakeOffer
            // opens at once. An existing offer opens OfferDetailsActivity instead.
            if(!serviceOrder.getAgentHasOffer().equals("true")){
                // a voucher is applied: show the discount message before making the offer
                if(isDiscountPercentage!=-1){
                    // The confirm listener is set before the alert is shown. Dismissing is skipped
                    // while the activity is finishing.
                    mDialogConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!isFinishing())
                                alertMessageDialog.dismiss();
                            Intent makeOfferIntent = new Intent(RequestOrderDetails.this, MakeOffer.class);
                            makeOfferIntent.putExtra("ServiceOrder", serviceOrder);
                            startActivityForResult(makeOfferIntent, MainActivity.MAKE_OFFER_DETAILS);
                        }
                    });
                    // Formats the same discount message the voucher callback placed in the
                    // discount row.
                    String sMsg= String.format(getString(R.string.txt_message_discount),discountAmtstring);
                    setAlertMessage(this, getString(R.string.txt_alert), sMsg, getString(R.string.ok), false);

                }else{
                    Intent makeOfferIntent = new Intent(RequestOrderDetails.this, MakeOffer.class);
                    makeOfferIntent.putExtra("ServiceOrder", serviceOrder);
                    startActivityForResult(makeOfferIntent, MainActivity.MAKE_OFFER_DETAILS);
                }

            }else {
                Intent viewOfferIntent = new Intent(RequestOrderDetails.this, OfferDetailsActivity.class);
                viewOfferIntent.putExtra("serviceOrder", serviceOrder);
                viewOfferIntent.putExtra("isDirect", false);
                startActivityForResult(viewOfferIntent, VIEW_OFFER_DETAILS_ACTIVITY);
            }
        }else if(view == view_rating_relative){
            Intent rateScreenIntent = new Intent(this, RateServiceActivity.class);
            // The rating screen is started without a result request, so nothing on this page
            // changes when it closes.
            SupportedClass.addIntentData(rateScreenIntent, serviceOrder);
            startActivity(rateScreenIntent);
        }
        else if(view == report_relative){
            // The analytics event needs an order, but the chat report call runs either way.
            if (null!=serviceOrder)
            AnalyticsDataHandle.mOrderReport(this, serviceOrder);
            ChatRegistration.clickOnChatReport(this,serviceOrder);
        }else if(view == mCallUsLayout){
            // Uses the client number copied by getDataToString. The call goes through only after
            // both phone permissions are held.
            requestCallPermission(phoneNumber);
        }else if(view == mOpenLayout){
            // The open layout and the show-in-map layout both hand the current marker points to
            // the same map helper.
            AppUtility.showGooglemap(this,markerPoints,"");
        } else if(view == mShowInGoogleMap){
            AppUtility.showGooglemap(this,markerPoints,"");
        }else if (view == set_as_complete_relative) {
            complete(serviceOrder.getService_id());

        } else if (view == close_visit_relative) {
            closeVisit(serviceOrder.getService_id());

        } else if (view == view_offer_relative) {
            Intent viewOfferIntent = new Intent(RequestOrderDetails.this, OfferDetailsActivity.class);
            viewOfferIntent.putExtra("serviceOrder", serviceOrder);
            viewOfferIntent.putExtra("isDirect", false);
            startActivityForResult(viewOfferIntent, VIEW_OFFER_DETAILS_ACTIVITY);
        }
        else if(view==imgChat) {
            ChatRegistration.clickOnChatOptAgent(this,progressBar1,serviceProvider);
        } else if (view == txtNormalMap) {
            // The map type changes only once the map is ready. The chosen button gets the filled
            // background and white text, the other gets the white background and primary-colour
            // text.
            if (googleMap != null)
                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            if (!Locale.getDefault().getLanguage().equals("ar")) {
                txtNormalMap.setBackgroundResource(R.drawable.drawable_btn_start_round);
                txtSetalliteMap.setBackgroundResource(R.drawable.drawable_btn_end_round_white);
            } else {
                txtSetalliteMap.setBackgroundResource(R.drawable.drawable_btn_end_round_white);
                txtNormalMap.setBackgroundResource(R.drawable.drawable_btn_start_round);
            }
            txtNormalMap.setTextColor(getResources().getColor(R.color.color_white));
            txtSetalliteMap.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else if (view == txtSetalliteMap) {
            if (googleMap != null)
                googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            if (!Locale.getDefault().getLanguage().equals("ar")) {
                txtSetalliteMap.setBackgroundResource(R.drawable.drawable_btn_end_round);
                txtNormalMap.setBackgroundResource(R.drawable.drawable_btn_start_round_white);
            } else {
                txtSetalliteMap.setBackgroundResource(R.drawable.drawable_btn_end_round);
                txtNormalMap.setBackgroundResource(R.drawable.drawable_btn_start_round_white);
            }
            txtSetalliteMap.setTextColor(getResources().getColor(R.color.color_white));
            txtNormalMap.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    boolean isCommentOpne = false;
    /**
     * Set when MakeOffer returns RESULT_OK and passed back in every result intent this activity
     * sends.
     */
    boolean isMakeOfferDone=false;
    /**
     * The checks run in a fixed order. Result code 10 comes first for any request and requires
     * non-null data. Request codes 2010 and 2011 then reload the order whatever the result code.
     * Only after those are RESULT_OK results matched by request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 10) {
            seeAllComments = true;
            // A missing count defaults to 0, which hides the badge.
            showCommentCount(data.getIntExtra("commnetCount",0)+"");
            return;
        }

        if ( requestCode == 2010) {
            // Reloads using the id saved by getDataToString; the fresh order returns through
            // getServiceInfo and redraws every view.
            getServiceDetailsScreen(this, orderNumber, progressBar1, this);
            isOfferComplete = true;
            return;
        }
        if ( requestCode == 2011) {
            getServiceDetailsScreen(this, orderNumber, progressBar1, this);
            isCloseOfferComplete = true;
            return;
        }
        if (resultCode == RESULT_OK) {
            // If the offer screen reports completion or a closed offer, the matching flags are set
            // and the order reloads. Otherwise this activity finishes with RESULT_OK, forwarding
            // setComplete and the make-offer flag.
            if (requestCode == VIEW_OFFER_DETAILS_ACTIVITY) {
                if(data != null) {
                    boolean isCloseOfferDone = data.getBooleanExtra("isCloseOfferDone", false);
                    // This local shadows the field, which is why the field is assigned through
                    // this.
                    boolean isOfferComplete = data.getBooleanExtra("isOfferComplete", false);
                    if(isOfferComplete||isCloseOfferDone) {
                        if(isOfferComplete)
                            this.isOfferComplete = isOfferComplete;
                        if(isCloseOfferDone)
                            isCloseOfferComplete = isCloseOfferDone;
                        getServiceDetailsScreen(this, orderNumber, progressBar1, this);
                    } else {
                        Intent resultIntent = new Intent();
                        if (data.getBooleanExtra("setComplete", false))
                            resultIntent.putExtra("setComplete", true);
                        resultIntent.putExtra("isMakeOfferDone",isMakeOfferDone);
                        setResult(RESULT_OK, resultIntent);
                        finish();
                    }
                }
            } else if (requestCode == MainActivity.MAKE_OFFER_DETAILS) {
                // Updates the local copy without a reload: agentHasOffer becomes "true" and the
                // offer count goes up by one, "2" to "3". getOffers must be integer text. The
                // screen is then left through onBackPressed, which reports isMakeOfferDone as
                // true.
                isMakeOfferDone=true;
                if(serviceOrder != null){
                    serviceOrder.setAgentHasOffer("true");
                    serviceOrder.setOffers((Integer.parseInt(serviceOrder.getOffers()) + 1 )+ "");
                    checkRequestDetails();
                }
                onBackPressed();
            }
            else if(requestCode == 2001){
                if(data!=null){
                    int commentCount=data.getIntExtra("commnetCount",0);
                    showCommentCount(commentCount+"");
                    seeAllComments = true;
                }

            }
        }
    }

    /**
     * Opens ReminderActivity with the current order. Its return under 2010 reloads the order and
     * sets isOfferComplete.
     */
    public void complete(String serviceId) {
        Intent in = new Intent(this, ReminderActivity.class);
        in.putExtra("serviceOrder", serviceOrder);
        startActivityForResult(in, 2010);
    }

    /**
     * Opens VisitDetailsActivity with ISVISIT "0". Its return under 2011 reloads the order and
     * sets isCloseOfferComplete.
     */
    public void closeVisit(String serviceId) {
        Intent in = new Intent(this, VisitDetailsActivity.class);
        in.putExtra("serviceOrder", serviceOrder);
        in.putExtra("ISVISIT", "0");
        startActivityForResult(in, 2011);
    }

    /**
     * Receives each order loaded by getServiceDetailsScreen, first load or reload, and redraws the
     * whole page from it.
     */
    @Override
    public void getServiceInfo(ServiceOrder serviceOrder) {
        this.serviceOrder =serviceOrder;
        fillViews();
    }

    /**
     * Offer results are not used on this screen.
     */
    @Override
    public void getOfferInfo(OffersClass offers) {
    }

    /**
     * A failed load shows the message and closes the screen, because nothing can be drawn without
     * an order.
     */
    @Override
    public void returnErrorMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        finish();
    }
    /**
     * Catches the marker click event and keeps the clicked position.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        LatLng latLng=marker.getPosition();
        marker.getTitle();
        // Saves the tapped position so the next showMap centres there. Returning false keeps the
        // Maps default of moving the camera to the marker and opening its info window.
        latitude=latLng.latitude;
        longitude=latLng.longitude;
        return false;
    }

    /**
     * Fetches the Directions response off the UI thread. Whatever body it gets, "" on failure
     * included, is handed to ParserTask from the UI thread.
     */
    private class DownloadTask extends AsyncTask<String, Void, String> { // Downloading data in non-ui thread
        @Override
        protected String doInBackground(String... url) {
            String data = "";
            try{
                // Only the first URL passed to execute is used.
                data = downloadUrl(url[0]);
            }catch(Exception e){
                Log.d("Background Task",e.toString());
            }
            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);         // Invokes the thread for parsing the JSON data
            ParserTask parserTask = new ParserTask();
            parserTask.execute(result);
        }
    }

    /** A class to parse the Google Directions response in JSON format */
    private class ParserTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {

        @Override
        protected List<List<HashMap<String, String>>> doInBackground(String... jsonData) {

            JSONObject jObject;
            // Stays null when parsing fails, for example on the empty string from a failed
            // download, and onPostExecute then draws nothing.
            List<List<HashMap<String, String>>> routes = null;

            try{
                jObject = new JSONObject(jsonData[0]);
                DirectionsJSONParser parser = new DirectionsJSONParser();
                // Starts parsing data
                routes = parser.parse(jObject);
            }catch(Exception e){
                e.printStackTrace();
            }
            return routes;
        }

        @Override
        protected void onPostExecute(List<List<HashMap<String, String>>> result) {
            // Turns each parsed point's "lat" and "lng" strings into a LatLng and adds the points
            // to one polyline of width 5 in the dark primary colour. The line is added only if at
            // least one point was parsed, on the map that showMap used to start the request.
            ArrayList<LatLng> points = new java.util.ArrayList<LatLng>();
            PolylineOptions lineOptions=new PolylineOptions();
            MarkerOptions markerOptions=new MarkerOptions();
            // Traversing through all the routes
            if(result!=null){
                for(int i=0;i<result.size();i++){
                    List<HashMap<String, String>> path = result.get(i);
                    for(int j=0;j<path.size();j++){
                        HashMap<String,String> point = path.get(j);
                        double lat = Double.parseDouble(point.get("lat")); double lng = Double.parseDouble(point.get("lng"));
                        LatLng position = new LatLng(lat, lng); points.add(position);
                    }
                    lineOptions.addAll(points); lineOptions.width(5); lineOptions.color(ContextCompat.getColor(RequestOrderDetails.this, R.color.colorPrimaryDark));
                }
            }
            if(points.size()!=0)
                googleMap.addPolyline(lineOptions);
        }
    }

    /**
     * If the user granted the call permissions, calling requestCallPermission again now finds them
     * held and places the call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PERMISSION) {
            if (AppUtility.gotPermission(grantResults))
                requestCallPermission(phoneNumber);
        }
    }

    /**
     * Refreshes the unread badge before the superclass resume; any exception thrown in the try
     * block is dropped.
     */
    @Override
    public void onResume() {
        try {
            AppUtility.setUnreadCount(this,unread_count);

            super.onResume();
        }catch (Exception e){
        }
    }

    /**
     * Refreshes the unread badge one second after the callback, on a Handler made on the calling
     * thread.
     */
    @Override
    public void updateUnreadCount(String logedInUserId) {
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                AppUtility.setUnreadCount(RequestOrderDetails.this,unread_count);
            }
        }; handler.postDelayed(r, 1000);
    }

    /**
     * Places the call only when both CALL_PHONE and READ_PHONE_STATE are held and the number is
     * non-empty. Otherwise an explanatory dialog appears, and the system request under code 1000
     * is made only if the user agrees. performCall also dereferences serviceOrder for the author
     * id.
     */
    public void requestCallPermission(String phoneNumber) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // Permission is already available, place the call
            if (phoneNumber != null && !phoneNumber.isEmpty()) {
                if (serviceOrder != null)
                    AnalyticsDataHandle.mCallClient(this, serviceOrder);
                AppUtility.performCall(this, phoneNumber, serviceOrder.getOrderAuthorId());
            }
        } else {
            BaseUtility.Companion.showPermissionDialog(this, BaseUtility.StringConstant.PERMISSION_CALL, isGet -> {
                if (isGet) {
                    ActivityCompat.requestPermissions(this, new String[]{
                            android.Manifest.permission.CALL_PHONE,
                            android.Manifest.permission.READ_PHONE_STATE,
                    }, MY_PERMISSIONS_REQUEST_CALL_PERMISSION);
                }
            });
        }
    }

}
