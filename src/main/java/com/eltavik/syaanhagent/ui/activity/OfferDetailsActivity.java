/*
 * Loads one offer on a service request and lays out its price, rating, media and the actions
 * allowed for the request's state. onCreate reads the target from the intent, then calls
 * getOfferDetails with this activity as the GetInformationViaId listener. getOfferInfo stores the
 * offer and runs displayResult, which fills the views and then either uses the ServiceOrder
 * already in hand or fetches it so getServiceInfo can run checkRequestDetails. Every view click
 * goes through onClick, which starts other screens under request codes that onActivityResult
 * handles, and onBackPressed hands the flags those paths set back to the caller.
 */
package com.eltavik.syaanhagent.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlerex.DialogClickListner;
import com.lorlerex.utility.BaseUtility;
import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.adapter.OfferBadgeListAdapater;
import com.eltavik.syaanhagent.adapter.OffersPreviousWorkAdapter;
import com.eltavik.syaanhagent.adapter.OrderImagesGridAdapter;
import com.eltavik.syaanhagent.analytics.AnalyticsDataHandle;
import com.eltavik.syaanhagent.support.RecyclerViewClickListener;
import com.eltavik.syaanhagent.support.SupportedClass;
import com.eltavik.syaanhagent.ui.BaseActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dravemex.syannahlibrary.ChatRegistration;
import com.dravemex.syannahlibrary.model.Images;
import com.dravemex.syannahlibrary.model.OffersClass;
import com.dravemex.syannahlibrary.model.ServiceOrder;
import com.dravemex.syannahlibrary.model.ServiceProvider;
import com.dravemex.syannahlibrary.shared.AppUtility;
import com.dravemex.syannahlibrary.shared.DiscountMeasureCallback;
import com.dravemex.syannahlibrary.shared.GetInformationViaId;
import com.dravemex.syannahlibrary.shared.SharedPreferencesHelper;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The shared state is offersClass and serviceOrder. Apart from the comment helpers, the display
 * methods dereference offersClass, so they only make sense once getIntentData or getOfferInfo has
 * set it, and checkRequestDetails also needs serviceOrder.
 */
public class OfferDetailsActivity extends BaseActivity implements View.OnClickListener, GetInformationViaId {
    private Button back_btn;
    private TextView txt_comments_count;
    private TextView txt_assignin_to;
    private TextView tv_offers_details_title;
    private TextView tv_offers_details_cost;
    private TextView tv_offers_details_estimate;
    private TextView tv_offers_details_date;
    TextView txtTrans;
    private TextView tv_offers_details_discription;
    private TextView tv_offer_details_complete_req_count;
    private TextView tv_offers_warranty;
    private TextView tv_offers_visit_cost;
    private TextView tv_company_type;
    private LinearLayout ll_offers_details_view_details;
    private LinearLayout layout_remider_offer;

    private LinearLayout call_us_layout;
    private LinearLayout layout_edit_offer;
    private RelativeLayout set_as_complete_relative;
    private RelativeLayout close_visit_relative;
    private RelativeLayout order_details_relative;
    private RelativeLayout ll_offers_assigned_to;

    private RelativeLayout comment_box;
    private RelativeLayout view_rating_relative;
    private RelativeLayout report_relative;

    TextView unread_count;
    private RatingBar rating_bar_offers_details_row;
    ProgressBar progressBar;

    /**
     * Set once the comments screen is opened; onBackPressed then returns result code 10.
     */
    public boolean seeAllComments = false;
    /**
     * Set when the reminder screen is launched, from either the reminder layout or the complete
     * action, and returned to the caller as "isOfferComplete".
     */
    public boolean isOfferComplete = false;
    /**
     * Set when the visit screen is launched and returned to the caller as "isCloseOfferDone".
     */
    public boolean isCloseOfferDone = false;
    public ImageView imgChat;
    /**
     * Id of the service request, taken from a link's "id" parameter, the ServiceOrder extra or the
     * "serviceId" extra; the offer and request lookups are keyed by it.
     */
    public String serviceId;
    public ImageView iv_offers_details_user;
    /**
     * The offer on screen; it may be preset from the order's first accepted offer and is replaced
     * by each non-null getOfferInfo result.
     */
    OffersClass offersClass;
    ArrayList<Images> imageArray;
    private OrderImagesGridAdapter requestedOrderImagesGridAdapter;
    private RecyclerView mRequestOrderImagesView;
    private LinearLayout noPhotoAttachedlayout;

    private LinearLayout layCostLayout, layQuestion;
    private RelativeLayout layDescription;
    private TextView tv_offers_question_discription;
    private TextView txtTotalCost;
    private RecyclerView mPreviousWork, mBadge;
    private LinearLayout mPreviousWorkLayout, mBadgesLayout;

    /**
     * Null until an order comes with the intent or arrives in getServiceInfo.
     */
    ServiceOrder serviceOrder;
    String desc = "";
    ServiceProvider serviceProvider = null;
    /**
     * Discount amount reported by the voucher callback; it stays 0.0 until a voucher is reported.
     */
    double finalDiscount = 0.0;
    /**
     * -1 until the voucher callback runs, then 1 for a percentage discount and 0 otherwise; it is
     * passed with finalDiscount into AppUtility.returnDiscountText.
     */
    int isDiscountPercentage = -1;

    /**
     * True when the screen is opened from a view link or with the "isDirect" extra; it decides
     * whether the order-details action opens RequestOrderDetails or just finishes.
     */
    private boolean isDirect = false;

    /**
     * elapsedRealtime of the last offer-details analytics event; getOfferInfo uses it to send at
     * most one event per 5000 ms.
     */
    private long mLastClickTime = 0;

    /**
     * Logs a comparison over a fixed two-entry array, using removeEqual to step over runs of equal
     * values. For {2, 2}, removeEqual(0, ...) finds no differing value and returns 0, so j = 0.
     * counts[0] == counts[0] then adds one to c1 and breaks, and the final log reads "1 == 0".
     */
    public void function() {
        int[] counts = {2, 2};
        int c1 = 0, c2 = 0;
        int j;
        // Together with the j = j - 1 at the end of the body, the next i becomes the index that
        // removeEqual returned.
        for (int i = 0; i < counts.length; i = j + 1) {
            j = removeEqual(i, counts);
            Log.d("counts selected", counts[i] + " ==");

            if (i == 0) {
                Log.d("counts checks", counts[i] + " == " + counts[j]);
                if (counts[i] == counts[j]) {
                    c1++;
                    break;
                } else if (counts[i] <= counts[j]) {
                    c2++;
                } else {
                    c1++;
                }
            } else if (i == 1) {
                Log.d("counts checks", counts[i] + " == " + counts[i - 1]);
                if (counts[i] <= counts[i - 1]) {
                    c2++;
                } else {
                    c1++;
                }
            } else {
                Log.d("counts checks", counts[i - 1] + " == " + counts[i] + " == " + counts[j]);
                if (counts[i - 1] < counts[i] && counts[i] > counts[j]) {
                    c1++;
                } else if (counts[i - 1] > counts[i] && counts[i] < counts[j]) {
                    c2++;
                }
            }
            if (i == 1)
                break;
            j = j - 1;

        }
        Log.d("counts", c1 + " == " + c2);

    }

    /**
     * Returns the first index at or after i whose value differs from counts[i], or i itself when
     * every later entry equals it. For example, i = 0 on {2, 2, 5} gives 2, and on {2, 2} it gives
     * 0.
     */
    public int removeEqual(int i, int[] counts) {
        for (int j = i; j < counts.length; j++) {
            if (counts[i] == counts[j]) {
                continue;
            } else {
                return j;
            }
        }
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_details);
        // The content and the action bar stay hidden until displayResult has filled them, so a
        // pending load shows no half-filled fields.
        findViewById(R.id.mainview).setVisibility(View.GONE);
        findViewById(R.id.layout_options).setVisibility(View.GONE);
        serviceProvider = ServiceProvider.getCurrentServiceProvider(this);
        // init must come first because the reminder-layout hide below and all click wiring need
        // the views found. getIntentData must precede the lookup because it sets serviceId.
        init();
        getIntentData();
        layout_remider_offer.setVisibility(View.GONE);

        // getOfferInfo and returnErrorMessage are this activity's implementations of the listener
        // methods for the outcome.
        getOfferDetails(this, serviceId, progressBar, this);
    }

    private void getIntentData() {
        final Intent intent = getIntent();
        serviceOrder = intent.getParcelableExtra("serviceOrder");
        isDirect = intent.getBooleanExtra("isDirect", false);
        Uri data = intent.getData();

        // A view intent with data takes priority over the extras: serviceId comes from the link's
        // "id" query parameter and isDirect is forced true, while the serviceOrder read above is
        // kept. For example, a link ending in "?id=42" sets serviceId to "42".
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && data != null) {
            serviceId = data.getQueryParameter("id");
            isDirect = true;
        } else {
            if (serviceOrder != null) {
                // For any type other than "1", the first accepted offer becomes the initial offer,
                // so its id reaches Crashlytics before the network result; type "1" requests start
                // without an offer.
                if (!serviceOrder.getTypeID().equals("1")) {
                    if (serviceOrder.getAcceptedOffers() != null && serviceOrder.getAcceptedOffers().size() > 0) {
                        offersClass = serviceOrder.getAcceptedOffers().get(0);

                        FirebaseCrashlytics.getInstance().setCustomKey("OFFER_ID", offersClass.getOfferId());
                    }
                }
                serviceId = serviceOrder.getService_id();
            } else {
                // Without an order, the id must come from the "serviceId" extra; if that extra is
                // absent, serviceId stays null.
                serviceId = intent.getStringExtra("serviceId");
            }
        }
        FirebaseCrashlytics.getInstance().setCustomKey("SERVICE_ID", serviceId);
    }

    private void checkCommentViewVisible() {
        // serviceOrder is tested first so that a null order short-circuits before
        // getCommentsCount. The box shows only when the count is neither "0" nor empty.
        if (serviceOrder == null || serviceOrder.getCommentsCount().equalsIgnoreCase("0") || serviceOrder.getCommentsCount().isEmpty()) {
            comment_box.setVisibility(View.GONE);

        } else {
            comment_box.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Delegates the voucher check to AppUtility.checkDiscountCode. A match shows the discount row
     * and records finalDiscount and isDiscountPercentage; no voucher hides the row. displayResult
     * builds the cost text from both fields.
     */
    public void checkVoucherCodeData() {
        AppUtility.checkDiscountCode(this, offersClass, new DiscountMeasureCallback() {
            @Override
            public void returnIsPercentage(boolean isPercentage, double discount, String discountText) {
                findViewById(R.id.layout_discount).setVisibility(View.VISIBLE);
                finalDiscount = discount;
                isDiscountPercentage = isPercentage ? 1 : 0;
                ((TextView) findViewById(R.id.txtDiscountText)).setText(getString(R.string.txt_message_discount, discountText));
            }

            @Override
            public void noVoucherApplied() {
                findViewById(R.id.layout_discount).setVisibility(View.GONE);
            }
        });
    }


    /**
     * Fills the screen from offersClass, then moves on to the request: a known serviceOrder goes
     * straight to checkRequestDetails, and otherwise the request is fetched. It runs on every
     * offer load, so each run resets visibilities and creates fresh adapters on the same views.
     */
    public void displayResult() {

        imageArray = offersClass.getImage();
        // This runs before the cost text is built below, because that text reads finalDiscount and
        // isDiscountPercentage from the voucher callback.
        checkVoucherCodeData();

        if (offersClass.getCompanyLogo().isEmpty()) {
            iv_offers_details_user.setImageResource(R.drawable.ic_service_provider_placeholder);
        } else {
            AppUtility.showImageWithPlaceholder(this, R.drawable.ic_service_provider_placeholder, offersClass.getCompanyLogo(), iv_offers_details_user, null);
        }


        // The rating comes from the company rate: it is converted by AppUtility.arabicToDecimal,
        // cut to one decimal, rounded to a whole number and halved. For example, "7.46" formats as
        // "7.5", rounds to 8 and shows 4.0 stars, and "3" shows 1.5.
        float floar = Float.parseFloat(AppUtility.arabicToDecimal(offersClass.getCompanyRate()));
        // Fixing the locale keeps a dot as the decimal separator, so Float.parseFloat can read the
        // formatted text back.
        NumberFormat formatter = NumberFormat.getInstance(new Locale("en", "US"));
        formatter.setMaximumFractionDigits(1);
        float afterDecimal = Float.parseFloat(formatter.format(floar));
        long roundingValue = Math.round(afterDecimal);
        double rate = roundingValue / 2.0;
        rating_bar_offers_details_row.setRating((float) rate);

        AppUtility.changeStyleOfRatingBar(rating_bar_offers_details_row);

        checkCommentViewVisible();
        showCommentCount(offersClass.getUnreadAgentComments());


        if (offersClass != null) {

            // An offer that is not yet accepted shows its cost row only when the price is final
            // ("1"). An accepted offer always shows it, though the price check further down can
            // still hide it.
            if (offersClass.getAccepted().equalsIgnoreCase("false")) {
                if (offersClass.getIsFinalCost().equalsIgnoreCase("1"))
                    layCostLayout.setVisibility(View.VISIBLE);
                else
                    layCostLayout.setVisibility(View.GONE);
            } else {
                layCostLayout.setVisibility(View.VISIBLE);
            }

            if (offersClass.getIsFinalCost().equalsIgnoreCase("1"))
                txtTotalCost.setText(getString(R.string.txt_offer_price));
            else
                txtTotalCost.setText(getString(R.string.txt_estimate_price));

            // The additional question is shown only for non-final ("0") offers that actually carry
            // one.
            if (offersClass.getIsFinalCost().equalsIgnoreCase("0") && !TextUtils.isEmpty(offersClass.getAdditionalQue())) {

                layQuestion.setVisibility(View.VISIBLE);
                tv_offers_question_discription.setText(offersClass.getAdditionalQue());

            } else {
                layQuestion.setVisibility(View.GONE);
            }

            tv_offer_details_complete_req_count.setText(offersClass.getOffersCompeted());
            // The cost text comes from returnDiscountText with the current voucher state and is
            // stored as spannable text.
            tv_offers_details_cost.setText(AppUtility.returnDiscountText(this, false, offersClass.getOfferPrice(), offersClass.getCostUnit(), offersClass, isDiscountPercentage, finalDiscount), TextView.BufferType.SPANNABLE);
            tv_offers_details_estimate.setText(offersClass.getOfferDuration());
            tv_offers_details_date.setText(offersClass.getOfferDate());
            tv_offers_details_title.setText(offersClass.getCompany());
            tv_offers_details_discription.setText(offersClass.getOfferDescrip());

            AppUtility.enableClickCopyFeature(this, tv_offers_details_discription);

            // The visit-cost row and the warranty row each appear only when the offer has a
            // non-empty value for them.
            if (offersClass.getVisitOfCost().isEmpty()) {
                findViewById(R.id.layout_visit_cost).setVisibility(View.GONE);
            } else {
                tv_offers_visit_cost.setText(offersClass.getVisitOfCost());
                findViewById(R.id.layout_visit_cost).setVisibility(View.VISIBLE);
            }

            if (offersClass.getWarranty().isEmpty()) {
                findViewById(R.id.layout_warranty_time).setVisibility(View.GONE);
            } else {
                tv_offers_warranty.setText(offersClass.getWarranty());
                findViewById(R.id.layout_warranty_time).setVisibility(View.VISIBLE);
            }

            tv_company_type.setText(offersClass.getCompanyType());
            // A getIsCompany value of "0" gets the orange background; any other value gets the
            // blue one.
            tv_company_type.setBackgroundResource(offersClass.getIsCompany().equals("0") ? R.drawable.drawable_square_round_corner_orange : R.drawable.drawable_square_round_corner_blue);

            imageArray = offersClass.getImage();

            // Attached images show only when the offer has some and checkForPreviousWork is false.
            // With the previous-work setting on, an offer that has previous work shows that
            // section instead of its photos.
            if (imageArray != null && imageArray.size() > 0 && !checkForPreviousWork()) {
                requestedOrderImagesGridAdapter = new OrderImagesGridAdapter(this,
                        imageArray);
                mRequestOrderImagesView.setAdapter(requestedOrderImagesGridAdapter);
                mRequestOrderImagesView.setVisibility(View.VISIBLE);
                findViewById(R.id.txt_attached_photos).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.txt_attached_photos).setVisibility(View.GONE);
                mRequestOrderImagesView.setVisibility(View.GONE);
            }
            // Every load hides close-visit and shows set-as-complete. checkRequestDetails then
            // overrides both for types "1" and "3", while type "5" keeps this pair.
            close_visit_relative.setVisibility(View.GONE);
            set_as_complete_relative.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.mainview).setVisibility(View.VISIBLE);
        findViewById(R.id.layout_options).setVisibility(View.VISIBLE);

        // Every non-digit is stripped to test for a positive price. For example, "SAR 150" gives
        // 150, and text with no digits gives "", which is read as 0.
        String amount = offersClass.getOfferPrice().replaceAll("[\\D]", "");
        Double value = Double.parseDouble(!TextUtils.isEmpty(amount) ? amount : "0");
        // This block runs after the earlier cost-row rules and overrides them. No positive price
        // and no final cost hides the row. No positive price with non-empty price text shows the
        // final cost under the final-cost label.
        if (value <= 0 && offersClass.getFinalCost().isEmpty()) {
            layCostLayout.setVisibility(View.GONE);
        } else {
            if (value <= 0 && !offersClass.getOfferPrice().isEmpty()) {
                tv_offers_details_cost.setText(AppUtility.returnDiscountText(this, false, offersClass.getFinalCost(), "", offersClass, isDiscountPercentage, finalDiscount),
                        TextView.BufferType.SPANNABLE);
                txtTotalCost.setText(getString(R.string.txt_final_cost));
            }
            layCostLayout.setVisibility(View.VISIBLE);
        }

        // An order already in hand from the intent or an earlier fetch skips the network request.
        if (serviceOrder != null) {
            checkRequestDetails();
        } else {
            // The request of this offer (from the "serviceId" extra or a link); its result arrives
            // in getServiceInfo.
            getServiceDetailsScreen(OfferDetailsActivity.this, serviceId, progressBar, this);
        }

        // This runs whatever the previous-work setting is, so with that setting off, previous work
        // can appear alongside the attached photos.
        showPreviousWorkAndBadges();

    }  //end of method displayResult


    public void showOfferType() {
        findViewById(R.id.layout_offer_type).setVisibility(View.VISIBLE);
        // A cost-after-visit offer is labelled a visit offer whatever its final-cost flag.
        // Otherwise, "1" in getIsFinalCost gives the final label and any other value gives the
        // question label.
        if (offersClass.getIsCostAfterVisit().equalsIgnoreCase("1")) {
            ((TextView) findViewById(R.id.value_offer_type)).setText(getString(R.string.txt_visit_offer));
        } else {
            if (offersClass.getIsFinalCost().equalsIgnoreCase("1")) {
                ((TextView) findViewById(R.id.value_offer_type)).setText(getString(R.string.txt_final_offer));
            } else {
                ((TextView) findViewById(R.id.value_offer_type)).setText(getString(R.string.txt_question_offer));
            }
        }
    }

    private void showCommentCount(String count) {
        // The text is set even when the badge is hidden; "" or "0" hides it. For example, a
        // comments screen that reports 3 comes back through onActivityResult as "3" and shows the
        // badge.
        boolean isCommentVisible = !count.isEmpty() && !count.equalsIgnoreCase("0");
        txt_comments_count.setText(count);
        txt_comments_count.setVisibility(isCommentVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Finds the views and routes most clicks to onClick. Each of the three horizontal lists gets
     * its own LinearLayoutManager, because a layout manager can be attached to only one
     * RecyclerView.
     */
    private void init() {

        layCostLayout = findViewById(R.id.cost_layout);
        layQuestion = findViewById(R.id.layQuestion);
        tv_offers_question_discription = findViewById(R.id.tv_offers_question_discription);
        txtTotalCost = findViewById(R.id.txtTotalCost);

        iv_offers_details_user = findViewById(R.id.iv_offers_details_user);

        mRequestOrderImagesView = findViewById(R.id.rec_view_images_order);
        noPhotoAttachedlayout = findViewById(R.id.txt_attached_no_photo_layout);
        LinearLayoutManager linearLayoutManagaer = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        mRequestOrderImagesView.setLayoutManager(linearLayoutManagaer);

        ll_offers_details_view_details = findViewById(R.id.ll_offers_details_view_details);
        call_us_layout = findViewById(R.id.call_us_layout);
        order_details_relative = findViewById(R.id.order_details_relative);
        ll_offers_assigned_to = findViewById(R.id.ll_offers_assigned_to);
        layout_edit_offer = findViewById(R.id.layout_edit_offer);
        layout_remider_offer = findViewById(R.id.layout_remider_offer);
        view_rating_relative = findViewById(R.id.view_rating_relative);
        report_relative = findViewById(R.id.report_relative);
        set_as_complete_relative = findViewById(R.id.set_as_complete_relative);
        close_visit_relative = findViewById(R.id.close_visit_relative);
        txtTrans = findViewById(R.id.txtTrans);

        comment_box = findViewById(R.id.comment_box);
        comment_box.setOnClickListener(this);
        txt_comments_count = findViewById(R.id.comment_count_txt);
        // Stays hidden until checkCommentViewVisible finds comments on the order.
        comment_box.setVisibility(View.GONE);
        progressBar = findViewById(R.id.progressBar1);

        tv_offers_details_title = findViewById(R.id.tv_offers_details_title);
        txt_assignin_to = findViewById(R.id.txt_assignin_to);
        tv_offers_details_date = findViewById(R.id.tv_offers_details_date);
        tv_offers_details_cost = findViewById(R.id.tv_offers_details_cost);
        tv_offers_details_estimate = findViewById(R.id.tv_offers_details_estimate);
        tv_offer_details_complete_req_count = findViewById(R.id.tv_offer_details_complete_req_count);
        tv_offers_details_discription = findViewById(R.id.tv_offers_details_discription);
        tv_offers_warranty = findViewById(R.id.tv_offers_warranty);
        tv_offers_visit_cost = findViewById(R.id.tv_offers_visit_cost);
        tv_company_type = findViewById(R.id.tv_company_type);

        rating_bar_offers_details_row = (RatingBar) findViewById(R.id.rating_bar_offers_details_row);

        layout_edit_offer.setOnClickListener(this);
        layout_remider_offer.setOnClickListener(this);

        imgChat = findViewById(R.id.imgChat);
        imgChat.setOnClickListener(this);


        unread_count = findViewById(R.id.unread_count);
        // The unread badge is set here and refreshed again in onResume and updateUnreadCount.
        AppUtility.setUnreadCount(this, unread_count);

        back_btn = findViewById(R.id.back_btn);
        back_btn.setOnClickListener(this);
        call_us_layout.setOnClickListener(this);
        order_details_relative.setOnClickListener(this);
        report_relative.setOnClickListener(this);
        set_as_complete_relative.setOnClickListener(this);
        close_visit_relative.setOnClickListener(this);
        view_rating_relative.setOnClickListener(this);

        ll_offers_details_view_details.setOnClickListener(this);


        txtTrans.setOnClickListener(this);

        // Copies the currently shown offer description text to the clipboard.
        findViewById(R.id.ivCopyCompany).setOnClickListener(view -> AppUtility.copyToClipboard(OfferDetailsActivity.this, tv_offers_details_discription.getText().toString()));

        mPreviousWorkLayout = findViewById(R.id.layPreviousWork);
        mBadgesLayout = findViewById(R.id.layBadge);

        mPreviousWork = findViewById(R.id.recPreviousWork);
        LinearLayoutManager linearPreviousManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        mPreviousWork.setLayoutManager(linearPreviousManager);

        mBadge = findViewById(R.id.recBadge);
        LinearLayoutManager linearLayoutBadge = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        mBadge.setLayoutManager(linearLayoutBadge);
    }

    /**
     * Chooses actions by the order's type id. "1" allows editing when getAgentHasOffer is "true"
     * and hides contact, completion and rating. "3" marks the request completed, enables rating
     * and lists invoices. "5" marks it assigned and enables calling. Any other type only hides the
     * visit row and sets the offer type. Both serviceOrder and offersClass must be set.
     */
    public void checkRequestDetails() {

        // The visit row starts hidden; types "1" and "5" can show it again through showVisitInfo.
        findViewById(R.id.layIsVisit).setVisibility(View.GONE);

        if (serviceOrder.getTypeID().equals("1")) {
            ll_offers_assigned_to.setVisibility(View.GONE);
            call_us_layout.setVisibility(View.GONE);
            order_details_relative.setVisibility(View.VISIBLE);
            report_relative.setVisibility(View.VISIBLE);
            set_as_complete_relative.setVisibility(View.GONE);
            close_visit_relative.setVisibility(View.GONE);
            view_rating_relative.setVisibility(View.GONE);
            findViewById(R.id.below_divider).setVisibility(View.GONE);
            if (serviceOrder.getAgentHasOffer().equalsIgnoreCase("true")) {
                layout_edit_offer.setVisibility(View.VISIBLE);
            } else {
                layout_edit_offer.setVisibility(View.GONE);
            }

            showVisitInfo();
        }
        // These checks are separate ifs rather than else-ifs, but one type id can match at most
        // one of them.
        if (serviceOrder.getTypeID().equals("3")) {
            txt_assignin_to.setText(R.string.completed);
            call_us_layout.setVisibility(View.VISIBLE);
            order_details_relative.setVisibility(View.VISIBLE);
            report_relative.setVisibility(View.VISIBLE);
            set_as_complete_relative.setVisibility(View.GONE);
            close_visit_relative.setVisibility(View.GONE);
            view_rating_relative.setVisibility(View.VISIBLE);
            findViewById(R.id.below_divider).setVisibility(View.VISIBLE);
            layout_edit_offer.setVisibility(View.GONE);

            checkForInvoiceImage();
        }
        if (serviceOrder.getTypeID().equals("5")) {
            txt_assignin_to.setText(R.string.txt_assigned_to_you);
            call_us_layout.setVisibility(View.VISIBLE);
            order_details_relative.setVisibility(View.VISIBLE);
            report_relative.setVisibility(View.VISIBLE);
            view_rating_relative.setVisibility(View.GONE);
            findViewById(R.id.below_divider).setVisibility(View.VISIBLE);
            layout_edit_offer.setVisibility(View.GONE);

            showVisitInfo();
        }

        showOfferType();
    }

    private void checkForInvoiceImage() {

        // Invoices are listed only when there are some. The label uses the singular string for
        // exactly one image and the plural otherwise, and each call attaches a new layout manager
        // and adapter.
        if (offersClass.getInvoiceImages() != null && offersClass.getInvoiceImages().size() > 0) {

            findViewById(R.id.layout_attached_invoice).setVisibility(View.VISIBLE);

            ((TextView) findViewById(R.id.txt_attached_invoice)).setText(offersClass.getInvoiceImages().size() == 1 ? R.string.txt_attched_invoice : R.string.txt_attched_invoices);

            RecyclerView recyclerView = findViewById(R.id.rec_view_images_invoice);
            LinearLayoutManager linearLayoutManagaer = new LinearLayoutManager(this,
                    LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(linearLayoutManagaer);

            OrderImagesGridAdapter adapter = new OrderImagesGridAdapter(this,
                    offersClass.getInvoiceImages());

            recyclerView.setAdapter(adapter);

        }
    }

    private boolean checkForPreviousWork() {

        // The company setting "enable_logic_previous_work" defaults to "1". The method returns
        // true only when the setting is "1" and the offer has at least one previous-work item, so
        // a setting of "0" gives false even when previous work exists.
        String isEnable = SharedPreferencesHelper.getInstance(this).getStringFromSettingPageCompany("enable_logic_previous_work", "1");

        if (isEnable.equals("1")) {
            if (offersClass.getPreviousWork() != null && offersClass.getPreviousWork().size() > 0) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }

    }

    /**
     * Fills the previous-work and badge lists when the offer has entries and hides each section
     * otherwise. The badge listener's methods have no body, so tapping a badge has no effect here.
     */
    public void showPreviousWorkAndBadges() {

        if (offersClass.getPreviousWork() != null && offersClass.getPreviousWork().size() > 0) {
            mPreviousWorkLayout.setVisibility(View.VISIBLE);
            OffersPreviousWorkAdapter adapater = new OffersPreviousWorkAdapter(this, offersClass.getPreviousWork());
            mPreviousWork.setAdapter(adapater);
        } else {
            mPreviousWorkLayout.setVisibility(View.GONE);
        }

        if (offersClass.getBadgesData() != null && offersClass.getBadgesData().size() > 0) {
            mBadgesLayout.setVisibility(View.VISIBLE);
            OfferBadgeListAdapater adapater = new OfferBadgeListAdapater(this, offersClass.getBadgesData(), new RecyclerViewClickListener() {
                @Override
                public void onClick(Object objects) {

                }

                @Override
                public void onNotifyAdapter() {

                }
            });
            mBadge.setAdapter(adapater);
        } else {
            mBadgesLayout.setVisibility(View.GONE);
        }
    }

    private void showVisitInfo() {

        // The visit row follows getIsCostAfterVisit: it shows for "1" and hides otherwise.
        if (offersClass.getIsCostAfterVisit().equalsIgnoreCase("1")) {
            findViewById(R.id.layIsVisit).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layIsVisit).setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {

        // Dispatches by comparing the clicked view with the stored fields; the copy icon has its
        // own lambda instead.
        if (v == layout_edit_offer) {
            Intent intent = new Intent(this, MakeOffer.class);
            SupportedClass.addIntentData(intent, serviceOrder);
            intent.putExtra("is_offer_edit", true);
            // The editor gets the order and the current offer under the
            // "/api/getOfferByUserIdAndServiceId" key. Its OK result under MAKE_OFFER_DETAILS
            // reloads the offer.
            intent.putExtra("/api/getOfferByUserIdAndServiceId", offersClass);
            startActivityForResult(intent, MainActivity.MAKE_OFFER_DETAILS);
        } else if (v == back_btn) {
            // Finishes directly, without the result that onBackPressed would set.
            finish();

        } else if (v == comment_box) {
            ServiceProvider provider = ServiceProvider.getCurrentServiceProvider(this);

            String customerId = serviceOrder.getOrderAuthorId() + "";
            String syann_id = provider.getProviderId() + "";
            // The comments screen opens only when AppUtility.checkDeleteAccountStatus reports
            // isDeleteAccount as false. seeAllComments is set only in that case, and the screen's
            // result arrives under request 2001.
            AppUtility.checkDeleteAccountStatus(OfferDetailsActivity.this, customerId, isDeleteAccount -> {
                if (!isDeleteAccount) {
                    Intent intent = AppUtility.getCommentIntent(OfferDetailsActivity.this, customerId, syann_id, syann_id, customerId, offersClass.getOfferId(), serviceOrder, true, CommentChatScreen.class);
                    startActivityForResult(intent, 2001);
                    seeAllComments = true;
                }
            });

        } else if (v == ll_offers_details_view_details) {
            Intent intent = new Intent(OfferDetailsActivity.this, RateDetailsActivity.class);
            intent.putExtra("AGENT_ID", offersClass.getAgentId());
            intent.putExtra("OFFER", offersClass);
            startActivity(intent);

        } else if (v == call_us_layout) {
            if (serviceOrder != null) {
                AnalyticsDataHandle.mCallClient(this, serviceOrder);
            }
            // Dialing goes through requestCallPermission, which first makes sure both phone
            // permissions are granted.
            requestCallPermission(serviceOrder.getMobile());
        } else if (v == view_rating_relative) {
            Intent i = new Intent(this, RateServiceActivity.class);
            SupportedClass.addIntentData(i, serviceOrder);
            startActivity(i);

        } else if (v == report_relative) {
            if (serviceOrder != null) {
                AnalyticsDataHandle.mOrderReport(this, serviceOrder);
            }

            ChatRegistration.clickOnChatReport(this, serviceOrder);

        } else if (v == set_as_complete_relative) {
            complete(serviceOrder.getService_id());
        } else if (v == close_visit_relative) {
            closeVisit(serviceOrder.getService_id());
        } else if (v == order_details_relative) {
            // From a non-direct start, the screen just closes. From a direct start,
            // RequestOrderDetails opens with the full order when the order has a category and with
            // only SERVICE_ID otherwise; its request-100 result can close this screen too.
            if (!isDirect) {
                finish();
            } else {
                Intent intent = new Intent(this, RequestOrderDetails.class);
                if (serviceOrder != null && serviceOrder.getCategory() != null) {
                    SupportedClass.addIntentData(intent, serviceOrder);
                } else {
                    intent.putExtra("SERVICE_ID", serviceId);
                }
                intent.putExtra("POSITION", -1);
                startActivityForResult(intent, 100);
            }

        } else if (v == imgChat) {
            ChatRegistration.clickOnChatOptAgent(OfferDetailsActivity.this, progressBar, serviceProvider);
        } else if (v == layout_remider_offer) {
            // Does the same as complete: opens the reminder screen under request 2010 and sets
            // isOfferComplete.
            Intent intent = new Intent(OfferDetailsActivity.this, ReminderActivity.class);
            intent.putExtra("serviceOrder", serviceOrder);
            startActivityForResult(intent, 2010);
            isOfferComplete = true;
        } else if (v == txtTrans) {
            // The direction is chosen from the shown description text.
            // Arabic-dominant text goes to English, anything else to Arabic.
            Boolean isArrTranslate = true;
            String shownDesc = tv_offers_details_discription.getText().toString();
            // For example, text with no letters counts 0 against 0, so the tie falls to the else
            // branch and the target becomes "ar".
            if (AppUtility.countArabicLetters(shownDesc) > AppUtility.countEnglishLetters(shownDesc)) {
                isArrTranslate = true;
            } else {
                isArrTranslate = false;
            }
            // getTranslateService is called before the translation request is sent with the shown
            // text.
            getTranslateService();
            String desc = tv_offers_details_discription.getText().toString();
            if (isArrTranslate) {
                translateGoogleApi(OfferDetailsActivity.this, desc, "en");
            } else {
                translateGoogleApi(OfferDetailsActivity.this, desc, "ar");
            }
        }

    }


    /**
     * Reloads the offer whenever an order is known, so results from child screens show on return.
     * On first start this follows the load in onCreate, and if both results arrive within 5000 ms,
     * only the first sends the analytics event.
     */
    @Override
    public void onResume() {
        super.onResume();

        //Check for latest order status when the user refreshes the activity
        if (serviceOrder != null) {
            getOfferDetails(this, serviceOrder.getService_id(), progressBar, this);
        }

        AppUtility.setUnreadCount(this, unread_count);
    }

    @Override
    public void updateUnreadCount(String BadgeCount) {

        // BadgeCount is ignored; after 1000 ms the count is re-read through a Handler bound to the
        // calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtility.setUnreadCount(OfferDetailsActivity.this, unread_count);
            }
        }, 1000);  // after 1 second (1000 miliseconds), the task will run

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled, so a cancelled child screen leaves this one unchanged.
        if (resultCode == RESULT_OK) {
            // This is the RequestOrderDetails result. When it reports "setComplete", this screen
            // forwards setComplete true and isMakeOfferDone false to its own caller and closes;
            // without that flag nothing happens.
            if (requestCode == 100) {
                if (data != null) {
                    Intent returnIntent = new Intent();
                    boolean setComplte = data.getBooleanExtra("setComplete", false);
                    if (setComplte) {
                        returnIntent.putExtra("setComplete", true);
                        returnIntent.putExtra("isMakeOfferDone", false);
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    }
                }
            } else if (requestCode == MainActivity.MAKE_OFFER_DETAILS) {
                // This comes back from editing the offer, so the offer is reloaded.
                getOfferDetails(this, serviceOrder.getService_id(), progressBar, this);
            } else if (requestCode == 2001) { // 2001 for see all comments
                if (data != null) {
                    // Read under the "commnetCount" key with a default of 0, which hides the
                    // badge.
                    int commentCount = data.getIntExtra("commnetCount", 0);
                    showCommentCount(commentCount + "");
                }
            } else if (requestCode == 2010) {
                // After the reminder screen the request is fetched again, and getServiceInfo
                // redraws the request actions.
                getServiceDetailsScreen(OfferDetailsActivity.this, serviceId, progressBar, this);
                isOfferComplete = true;
            } else if (requestCode == 2011) {
                // After the visit screen the offer is reloaded and redrawn through getOfferInfo
                // and displayResult.
                getOfferDetails(this, serviceOrder.getService_id(), progressBar, this);
                isCloseOfferDone = true;
            }
        }
    }

    /**
     * Opens the reminder screen under request 2010 and sets isOfferComplete at launch, so
     * onBackPressed reports it whatever that screen returns.
     */
    public void complete(String service_id) {
        Intent intent = new Intent(OfferDetailsActivity.this, ReminderActivity.class);
        intent.putExtra("serviceOrder", serviceOrder);
        startActivityForResult(intent, 2010);
        isOfferComplete = true;
    }

    /**
     * Opens the visit screen with ISVISIT "0" under request 2011; like complete, it sets its flag
     * at launch.
     */
    public void closeVisit(String service_id) {
        Intent intent = new Intent(OfferDetailsActivity.this, VisitDetailsActivity.class);
        intent.putExtra("serviceOrder", serviceOrder);
         intent.putExtra("ISVISIT", "0");
        startActivityForResult(intent, 2011);
        isCloseOfferDone = true;
    }

    /**
     * Request code that links the requestPermissions call to onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PERMISSION = 1000;

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PERMISSION) {
            // On grant the call is tried again and now passes the permission check; if permission
            // is not granted, nothing further happens.
            if (AppUtility.gotPermission(grantResults)) {
                requestCallPermission(serviceOrder.getMobile());
            }
        }

    }


    /**
     * A call needs both CALL_PHONE and READ_PHONE_STATE. If either is missing, an explanation
     * dialog appears and the system request is made only when the user confirms. With both
     * granted, a null or empty number does nothing.
     */
    public void requestCallPermission(String mobile) {
        // Request Call Phone permission
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            if (mobile != null && !mobile.isEmpty()) {
                // Use app utility to perform call
                AppUtility.performCall(this, mobile, serviceOrder.getOrderAuthorId());
            }
        } else {
            BaseUtility.Companion.showPermissionDialog(OfferDetailsActivity.this, BaseUtility.StringConstant.PERMISSION_CALL, new DialogClickListner() {
                @Override
                public void performButtonClick(boolean isOkClick) {
                    if (isOkClick) {
                        ActivityCompat.requestPermissions(OfferDetailsActivity.this,
                                new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE},
                                MY_PERMISSIONS_REQUEST_CALL_PERMISSION);
                    }
                }
            });

        }
    }

    @Override
    public void getServiceInfo(ServiceOrder serviceOrder) {
        this.serviceOrder = serviceOrder;
        checkCommentViewVisible();
        checkRequestDetails();
    }

    @Override
    public void getOfferInfo(OffersClass offersClass) {
        // A null offer shows a generic toast and leaves the screen as it was, which on the first
        // load means still hidden. The analytics event needs an order and is rate-limited.
        if (offersClass != null) {
            this.offersClass = offersClass;

            FirebaseCrashlytics.getInstance().setCustomKey("OFFER_ID", offersClass.getOfferId());

            displayResult();
            if (serviceOrder != null) {
                // The early return skips only the analytics event, since displayResult has already
                // run. For example, a reload 3000 ms after the last event sends none, and one 6000
                // ms after sends one.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 5000) {
                    return;
                }

                mLastClickTime = SystemClock.elapsedRealtime();
                AnalyticsDataHandle.mOfferDetails(this, offersClass.getOfferId(), serviceOrder);
            }

        } else {
            Toast.makeText(this, R.string.intercom_something_went_wrong_try_again, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void returnErrorMessage(String message) {
        // The message argument is not used: any lookup error shows the fixed no-offer toast and
        // closes the screen.
        Toast.makeText(this, R.string.txt_no_offer_avail, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onBackPressed() {

        // Builds the result from the original intent's extras plus the flags, and finish closes
        // the screen without calling super. When the comments screen was opened and a completion
        // flag is set, the later RESULT_OK replaces code 10, but the "commnetCount" extra of 0
        // stays in the intent.
        AppUtility.hideKeyBoardIfItOpened(this);
        Intent intent = new Intent();
        intent.putExtras(getIntent());

        if (seeAllComments) {
            intent.putExtra("commnetCount", 0);
            setResult(10, intent);
        }

        if (isOfferComplete || isCloseOfferDone) {
            if (isCloseOfferDone)
                intent.putExtra("isCloseOfferDone", isCloseOfferDone);

            if (isOfferComplete)
                intent.putExtra("isOfferComplete", isOfferComplete);

            setResult(RESULT_OK, intent);
        }
        finish();

    }
}
