/*
 * Walks an agent through the follow-up questionnaire for one service order, step by step: calling
 * the client, the client's answer, the scheduled date and time, whether the service was done, the
 * service cost, the materials cost and an invoice photo. The order arrives as an intent extra or
 * is fetched by order number. setOrderData then rebuilds the screen up to the first step the
 * stored order has not answered. Each answer is posted through ServerManager: a success code of 0
 * advances the layout and code 1 shows the server's message. Shared flags (ansNo, ansCancel,
 * serviceNotDone, isCostAdded, isMaterialCostAdded, invoiceAttached) decide what the single submit
 * button does. completeForm returns RESULT_OK with the list position and a not-done flag, then
 * finishes.
 */
package com.eltavik.syaanhagent.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlerex.DialogClickListner;
import com.lorlerex.utility.BaseUtility;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.adapter.ImageItemAdapterReminderScreen;
import com.eltavik.syaanhagent.analytics.AnalyticsDataHandle;
import com.eltavik.syaanhagent.model.DateTimeListener;
import com.eltavik.syaanhagent.model.TimerListener;
import com.eltavik.syaanhagent.support.DateTimePickerDialog;
import com.eltavik.syaanhagent.support.TimerPickerDialog;
import com.eltavik.syaanhagent.ui.BaseActivity;
import com.eltavik.syaanhagent.ui.fragment.ImageDialogFragment;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.dravemex.syannahlibrary.custom.MakeOfferInterface;
import com.dravemex.syannahlibrary.gallerymodule.model.GalleryMedia;
import com.dravemex.syannahlibrary.model.CancelReason;
import com.dravemex.syannahlibrary.model.Images;
import com.dravemex.syannahlibrary.model.OffersClass;
import com.dravemex.syannahlibrary.model.Response;
import com.dravemex.syannahlibrary.model.ReturnResultListner;
import com.dravemex.syannahlibrary.model.ServiceOrder;
import com.dravemex.syannahlibrary.shared.AppUtility;
import com.dravemex.syannahlibrary.shared.GetInformationViaId;
import com.dravemex.syannahlibrary.shared.ImageCompressionCallBack;
import com.dravemex.syannahlibrary.shared.ResponseParser;
import com.dravemex.syannahlibrary.shared.ServerManager;
import com.dravemex.syannahlibrary.shared.SharedPreferencesHelper;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * Receives fetched order details through getServiceInfo and returnErrorMessage, and picked or
 * removed images through the overridden image callbacks. Every tappable view in the layout is
 * routed to the single onClick below, which tells the views apart by reference.
 */
public class ReminderActivity extends BaseActivity implements MakeOfferInterface, View.OnClickListener, GetInformationViaId, ImageDialogFragment.ImageDialogFragmentListner {
    private LinearLayout layNo, layIsNo, layIsNoComplete;
    private TextView txtNoDone;
    private RecyclerView recyclerView, recyclerViewSecond;
    private LinearLayout otherReasonLayout;
    private TextView txtSubCategory, txtSelectReason;
    private TextView btn_call_no;
    private TextView btn_call_cancel;
    private TextView btn_order_done;
    private LinearLayout btnViewOffer;
    private CancelReasonsAdapter cancelReasonsAdapter;
    /**
     * Holds the reason rows parsed from stored JSON plus a trailing "other" row. loadReasons and
     * loadReasonsSecond each replace this field, and both reason listeners read it. After both
     * loads it is the second list, which has the same rows because both lists are parsed from the
     * same stored string.
     */
    private List<CancelReason> cancelReasonList = new ArrayList<>();
    /**
     * Server id of the chosen preset cancel reason. It stays empty when nothing is chosen or when
     * the trailing "other" row is picked, and submit then falls back to otherReason.
     */
    private String selectedReasonId = "";
    /**
     * Free-text cancel reason. Both other-reason text watchers write here, so it follows whichever
     * of the two fields was edited last.
     */
    private String otherReason = "";
    private TextView txtOrderNo, txtOrderLocation, txtServiceName;
    private Button btn_call_now, btn_called_already, btn_yes, btn_no, btn_cancel, btn_service_yes, btn_service_no;
    private Button btn_service_cancel;
    private TextView txtCallDone, txtDate, txtCallClient, txtClientAnswer, txtCallNo, txtAnsDone, txtDateTime, txtDateTimeOrder, txtCostDone,
            txtServiceCost, txtServiceDone, txtIsServiceDone, txt_call_no, txtSyaahPercent;
    private LinearLayout layIsCall, layIsAns, layIsDateTime, layIsCost, layCost, layIsService, layIsOrderDone;
    private LinearLayout layoutSubCategory, layIsAnsComplete, layIsDateTimeComplete, layIsCostComplete, layIsServiceComplete, layIsCallComplete;
    private RelativeLayout lay_not_ans, lay_cancel_ans, lay_order_done;
    private LinearLayout layBottom, lay_steps;
    private View line_main;
    private ScrollView scrollView;
    private EditText etDate, etTime, etCost;
    private EditText otherReasonEd;
    private LinearLayout layNoSecond, layIsNoSecond, layIsNoCompleteSecond;
    private TextView txtNoDoneSecond, txtSelectReasonSecond;

    private EditText otherReasonEdSecond;
    private LinearLayout otherReasonLayoutSecond;
    private ImageView dotReason, dotReasonSecond;
    /**
     * Formatted time and date the agent picked. checkForSaveDate posts the schedule only once both
     * hold text.
     */
    private String selectTime = "";
    private String selectDate = "";
    /**
     * isClientAns turns true once the client has answered yes, either live or restored from
     * callDone "1", and then dot2 cannot reopen the answer step. isCostAdded is true while the
     * cost field holds text that has not been sent, and it makes submit send the cost before it
     * looks at materials.
     */
    private boolean isClientAns = false, isCostAdded = false;
    /**
     * One flag per questionnaire step: true means the step is still open, and the answer and
     * restore paths set it false. The dot2, dot4 and dot6 handlers read question2, question4 and
     * question6 to decide whether an answered step may be reopened.
     */
    private boolean question1 = true, question2 = true, question3 = true, question4 = true, question5 = true, question6 = true;
    /**
     * Calendar pinned to GMT+3 that collects the picked date and time. Both picker listeners write
     * into it, and displayIsService formats it for the server.
     */
    private Calendar mOrderDate;
    /**
     * Set when the service is marked done, or when an order is restored past the cost step. Once
     * it is set, dot4 no longer reopens the service question.
     */
    private boolean isOrderDone = false;
    private String orderNumber = "";
    /**
     * Scheduled date and time. It is empty until both pickers have been used, which fills it in
     * the server pattern, or until a stored date is restored, which fills it in the on-screen
     * pattern. A non-empty value blocks dot2, enables dot4 and unlocks the cost and materials part
     * of submit.
     */
    private String dateTime = "";
    /**
     * True only when restoring an order whose call status is already "1". It stops the replayed
     * "called already" click from posting the call status a second time.
     */
    boolean callStatusDone = false;
    /**
     * Turns true after any server update from this screen succeeds, or when a finished order is
     * restored. The order-done button posts a completion first only while this is still false.
     */
    boolean callAPI = false;
    /**
     * Year position last returned by the date picker. It is passed back when the picker reopens,
     * so the picker starts on the same year.
     */
    private int yearNumber = 0;
    private static final String ATTR_DATE_FORMAT = "dd MMMM yyyy";
    private static final String ATTR_TIME_FORMAT = "hh:mm a";
    private static final String ATTR_FINAL_DATE_SHOW_ON_SCREEN = "dd MMMM yyyy (hh:mm a)";
    /**
     * This format is sent to the server, and formatAgentDate parses stored values with the same
     * pattern.
     */
    private static final String ATTR_FINAL_DATE_SUBMIT_STRING = "yyyy-MM-dd HH:mm:ss";
    /**
     * "GMT+3" is a fixed offset with no daylight saving in java.util.TimeZone. The order calendar,
     * both field formatters and the formatters inside the picker callbacks all use it.
     */
    private static final String ATTR_TIMEZON = "GMT+3";
    /**
     * dateFormatter follows the device locale for the on-screen date. dateFormatter2 is pinned to
     * English, so the string sent to the server does not change with the device language.
     */
    private SimpleDateFormat dateFormatter, dateFormatter2;
    /**
     * True by default, so a successful completeOrderAgentSide shows the order-done panel. The
     * order-done button clears it, so the same success finishes the screen instead.
     */
    boolean callCompleteAPI = true;
    /**
     * Cached dynamic order data read from preferences. When it is empty, onCreate fetches the data
     * before it builds either reason list.
     */
    private String reason = "";
    private ProgressBar please_wait_dialog;
    private TextView submit_btn;
    private ImageView dot1, dot2, dot3, dot4, dot5;
    private ImageView imgService;
    /**
     * ansNo and ansCancel send the next submit to the "no answer" post and the cancellation post.
     * serviceNotDone sends submit straight to completeForm and is returned to the caller as
     * serviceStatus.
     */
    private boolean ansNo = false, ansCancel = false, serviceNotDone = false;
    private ServiceOrder serviceOrder;

    private ImageView imgDate, imgTime;

    /**
     * Request code that onRequestPermissionsResult matches to retry the call once CALL_PHONE and
     * READ_PHONE_STATE have been granted.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PERMISSION = 1000;
    private EditText etMaterialsCost;
    /**
     * True once setMaterialsCostDone has accepted the materials cost locally. Submit then moves on
     * to the invoice or the upload instead of validating the field again. Any edit to the field
     * clears it.
     */
    private boolean isMaterialCostAdded = false;
    private RelativeLayout layMaterialsCost, layMaterialsCostInvoice;;
    private LinearLayout layIsMaterialsCost, layIsMaterialsCostComplete, layIsMaterialsCostInvoice, layIsMaterialsCostInvoiceComplete;
    private TextView txtMaterialsCostDone, txtServiceMaterialsCost, txtServiceMaterialsCostInvoice;
    private ImageView dot6, dot7;
    private ImageItemAdapterReminderScreen imageItemAdapter, imageItemAdapterEditable;
    private RecyclerView mInvoiceImages, mInvoiceImagesEdit;

    /**
     * Both adapters wrap the same imageUploadArray list, one with editing enabled and one
     * read-only. Adding to or removing from that list and notifying both keeps the two horizontal
     * strips in step. This must run after both recycler views have been found and given layout
     * managers.
     */
    private void addImages() {
        imageItemAdapterEditable = new ImageItemAdapterReminderScreen(this, imageUploadArray, true);
        imageItemAdapter = new ImageItemAdapterReminderScreen(this, imageUploadArray, false);
        mInvoiceImages.setAdapter(imageItemAdapter);
        mInvoiceImagesEdit.setAdapter(imageItemAdapterEditable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder);
        // The dialog starts capped at five picks. openchooseImageDialog lowers the cap by the
        // number of images already attached each time it opens.
        imageDialog = ImageDialogFragment.newInstance(this);
        imageDialog.setMaxItemsAllow(5);
        // Calling the client counts as the first open step, so its flag starts cleared.
        question1 = false;
        isBackEnable = getIntent().getBooleanExtra("isBackEnable", false);

        mInvoiceImages = findViewById(R.id.recycle_scroll);
        mInvoiceImagesEdit = findViewById(R.id.recycle_scroll1);
        LinearLayoutManager invoiceLayoutManager = new LinearLayoutManager(ReminderActivity.this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager invoiceEditLayoutManager = new LinearLayoutManager(ReminderActivity.this, LinearLayoutManager.HORIZONTAL, false);
        mInvoiceImages.setLayoutManager(invoiceLayoutManager);
        mInvoiceImagesEdit.setLayoutManager(invoiceEditLayoutManager);
        // Runs after both layout managers are attached, so the adapters bind into configured
        // recycler views.
        addImages();



        scrollView = findViewById(R.id.scrollView);
        // The calendar starts at the current instant. Picking only a date therefore keeps the
        // current time of day until a time is picked.
        mOrderDate = Calendar.getInstance();
        mOrderDate.setTimeZone(TimeZone.getTimeZone(ATTR_TIMEZON));

        //2nd step
        layNo = findViewById(R.id.layNo);
        dotReason = findViewById(R.id.dotReason);
        otherReasonEd = findViewById(R.id.ed_other_reason);
        layIsNo = findViewById(R.id.layIsNo);
        layIsNoComplete = findViewById(R.id.layIsNoComplete);
        otherReasonLayout = findViewById(R.id.layout_other_reason);
        txtNoDone = findViewById(R.id.txtNoDone);
        txtSelectReason = findViewById(R.id.txtSelectReason);
        recyclerView = findViewById(R.id.recycle_reason);
        // First reason list, used when the client cancels at the answer step.
        recyclerView.setLayoutManager(new LinearLayoutManager(ReminderActivity.this));

         // Three visible lines and the multi-line flag let a long free-text reason wrap inside the
         // field.
         otherReasonEd.setLines(3);
        otherReasonEd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);

         // Second copy of the reason picker, used when the service is cancelled at the
         // service-done step. It has its own views but shares selectedReasonId, otherReason and
         // the activity's reason list with the first copy.
         layNoSecond = findViewById(R.id.layNoSecond);
        dotReasonSecond = findViewById(R.id.dotReasonSecond);
        otherReasonEdSecond = findViewById(R.id.ed_other_reasonSecond);
        layIsNoSecond = findViewById(R.id.layIsNoSecond);
        layIsNoCompleteSecond = findViewById(R.id.layIsNoCompleteSecond);
        otherReasonLayoutSecond = findViewById(R.id.layout_other_reasonSecond);
        txtNoDoneSecond = findViewById(R.id.txtNoDoneSecond);
        txtSelectReasonSecond = findViewById(R.id.txtSelectReasonSecond);
        recyclerViewSecond = findViewById(R.id.recycle_reasonSecond);
        recyclerViewSecond.setLayoutManager(new LinearLayoutManager(ReminderActivity.this));

        otherReasonEdSecond.setLines(3);
        otherReasonEdSecond.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);

        // The day, full month name and year pattern is used for the date field and follows the
        // device language. The server pattern below uses English.
        dateFormatter = new SimpleDateFormat(ATTR_DATE_FORMAT);
        dateFormatter.setTimeZone(TimeZone.getTimeZone(ATTR_TIMEZON));
        dateFormatter2 = new SimpleDateFormat(ATTR_FINAL_DATE_SUBMIT_STRING, Locale.ENGLISH);
        dateFormatter2.setTimeZone(TimeZone.getTimeZone(ATTR_TIMEZON));

        imgService = (ImageView) findViewById(R.id.imgService);
        please_wait_dialog = findViewById(R.id.please_wait_dialog);
        btnViewOffer = findViewById(R.id.btnViewOfferData);
        txtSubCategory = (TextView) findViewById(R.id.txt_subcategory);
        layoutSubCategory = (LinearLayout) findViewById(R.id.layout_subcategory);
        txtOrderNo = (TextView) findViewById(R.id.txtOrderNo);
        txtServiceName = (TextView) findViewById(R.id.service_requested);
        txtOrderLocation = (TextView) findViewById(R.id.txtOrderLocation);
        btn_call_no = findViewById(R.id.btn_call_no);
        btn_call_cancel = findViewById(R.id.btn_call_cancel);
        btn_order_done = findViewById(R.id.btn_order_done);
        submit_btn = findViewById(R.id.submit_btn);
        line_main = findViewById(R.id.line_main);
        lay_not_ans = findViewById(R.id.lay_not_ans);
        lay_cancel_ans = findViewById(R.id.lay_cancel_ans);
        lay_order_done = findViewById(R.id.lay_order_done);
        lay_steps = findViewById(R.id.lay_steps);
        layBottom = findViewById(R.id.layBottom);
        layCost = findViewById(R.id.layCost);
        layIsOrderDone = findViewById(R.id.layIsOrderDone);
        txtDate = findViewById(R.id.txtDate);

        //Cost
        layIsCostComplete = findViewById(R.id.layIsCostComplete);
        layIsCost = findViewById(R.id.layIsCost);
        dot5 = findViewById(R.id.dot5);
        txtServiceCost = findViewById(R.id.txtServiceCost);
        txtCostDone = findViewById(R.id.txtPaidCostDone);
        txtSyaahPercent = findViewById(R.id.txtSyaahPercent);

        // The agent-share line stays visible from the start. The cost watcher and setOrderData
        // fill in its text.
        txtSyaahPercent.setVisibility(View.VISIBLE);
        etCost = findViewById(R.id.etCost);

        //Service
        layIsServiceComplete = findViewById(R.id.layIsServiceComplete);
        layIsService = findViewById(R.id.layIsService);
        dot4 = findViewById(R.id.dot4);
        txtIsServiceDone = findViewById(R.id.txtIsServiceDone);
        txtServiceDone = findViewById(R.id.txtServiceDone);
        btn_service_yes = findViewById(R.id.btn_service_yes);
        btn_service_no = findViewById(R.id.btn_service_no);
        btn_service_cancel = findViewById(R.id.btn_service_cancel);

        //DateTime
        layIsDateTime = findViewById(R.id.layIsDateTime);
        layIsDateTimeComplete = findViewById(R.id.layIsDateTimeComplete);
        dot3 = findViewById(R.id.dot3);
        imgDate = findViewById(R.id.imgDate);
        imgTime = findViewById(R.id.imgTime);
        txtDateTimeOrder = findViewById(R.id.txtDateTimeOrder);
        txtDateTime = findViewById(R.id.txtDateTime);
        etDate = findViewById(R.id.etDate);
        etTime = findViewById(R.id.etTime);

        //ClientAnswer
        layIsAnsComplete = findViewById(R.id.layIsAnsComplete);
        layIsAns = findViewById(R.id.layIsAns);
        dot2 = findViewById(R.id.dot2);
        txtClientAnswer = findViewById(R.id.txtClientAnswer);
        txtAnsDone = findViewById(R.id.txtAnsDone);
        btn_yes = findViewById(R.id.btn_yes);
        btn_no = findViewById(R.id.btn_no);
        btn_cancel = findViewById(R.id.btn_cancel);

        //Call
        layIsCallComplete = findViewById(R.id.layIsCallComplete);
        layIsCall = findViewById(R.id.layIsCall);
        dot1 = findViewById(R.id.dot1);
        btn_call_now = findViewById(R.id.btn_call_now);
        btn_called_already = findViewById(R.id.btn_called_already);
        txtCallClient = findViewById(R.id.txtCallClient);
        txtCallNo = findViewById(R.id.txtCallNo);
        txtCallDone = findViewById(R.id.txtCallDone);
        txt_call_no = findViewById(R.id.txt_call_no);


        //MaterialCost
        layMaterialsCost = findViewById(R.id.layMaterialsCost);
        layIsMaterialsCostComplete = findViewById(R.id.layIsMaterialsCostComplete);
        layIsMaterialsCost = findViewById(R.id.layIsMaterialsCost);
        dot6 = findViewById(R.id.dot6);
        txtServiceMaterialsCost = findViewById(R.id.txtServiceMaterialsCost);
        txtMaterialsCostDone = findViewById(R.id.txtMaterialsCostDone);
        etMaterialsCost = findViewById(R.id.etMaterialsCost);

        layMaterialsCostInvoice = findViewById(R.id.layMaterialsCostInvoice);
        layIsMaterialsCostInvoiceComplete = findViewById(R.id.layIsMaterialsCostInvoiceComplete);
        layIsMaterialsCostInvoice = findViewById(R.id.layIsMaterialsCostInvoice);
        dot7 = findViewById(R.id.dot7);
        txtServiceMaterialsCostInvoice = findViewById(R.id.txtServiceMaterialsCostInvoice);

        // The invoice step stays hidden until submit accepts a materials cost that
        // checkMaterialInvoiceReq says needs an invoice.
        layMaterialsCostInvoice.setVisibility(View.GONE);

        AppUtility.setInputFilter(etCost);
        AppUtility.setInputFilter(etMaterialsCost);

        // Every view registered here shares onClick, which compares the clicked view against these
        // fields in a fixed order.
        btn_call_now.setOnClickListener(this);
        btn_called_already.setOnClickListener(this);
        btn_no.setOnClickListener(this);
        btn_yes.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);

        etDate.setOnClickListener(this);
        etTime.setOnClickListener(this);
        imgDate.setOnClickListener(this);
        imgTime.setOnClickListener(this);

        btn_service_no.setOnClickListener(this);
        btn_service_yes.setOnClickListener(this);
        btn_service_cancel.setOnClickListener(this);

        btn_call_no.setOnClickListener(this);
        btn_call_cancel.setOnClickListener(this);
        btn_order_done.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        dot1.setOnClickListener(this);
        dot2.setOnClickListener(this);
        dot3.setOnClickListener(this);
        dot4.setOnClickListener(this);
        dot5.setOnClickListener(this);
        dot6.setOnClickListener(this);
        dot7.setOnClickListener(this);
        dotReason.setOnClickListener(this);
        dotReasonSecond.setOnClickListener(this);
        btnViewOffer.setOnClickListener(this);


        // Reads the "DYNAMIC_DATA_NEW" preference, defaulting to an empty string. Emptiness alone
        // decides whether the fetch below runs.
        reason = SharedPreferencesHelper.getInstance(ReminderActivity.this).getString("DYNAMIC_DATA_NEW", "");

        // With no cached data, the fetch runs first, and both reason lists are built only if it
        // succeeds. On failure neither recycler view gets an adapter, and no reason can be picked
        // on this screen.
        if (reason.equalsIgnoreCase(""))
            AppUtility.getDynamicOrderData(ReminderActivity.this, please_wait_dialog, new ReturnResultListner() {
                @Override
                public void returnSuccess() {

                    loadReasons();
                    loadReasonsSecond();

                }

                @Override
                public void returnFailed() {


                }
            });
        else {
            loadReasons();
            loadReasonsSecond();
        }


        // Pressing next on the cost keyboard sends the cost directly, without going through
        // submit. isCostAdded is cleared first, so the next submit tap skips the cost branch and
        // goes on to materials.
        etCost.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (!etCost.getText().toString().equalsIgnoreCase("")) {
                        isCostAdded = false;
                        addServiceCost();
                    } else
                        Toast.makeText(ReminderActivity.this, R.string.txt_what_cost_header, Toast.LENGTH_SHORT).show();

                    // Returning true consumes the next action, so the focus does not jump to
                    // another field.
                    return true;
                }
                return false;
            }
        });

        // Pressing next on the materials keyboard clears the accepted flag and simulates a submit
        // tap. That tap then validates and accepts the typed materials cost.
        etMaterialsCost.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (!etMaterialsCost.getText().toString().equalsIgnoreCase("")) {
                        isMaterialCostAdded=false;
                        submit_btn.performClick();
                    } else
                        Toast.makeText(ReminderActivity.this, R.string.txt_what_is_material_cost, Toast.LENGTH_SHORT).show();

                    return true;
                }
                return false;
            }
        });

        etCost.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

                // A leading dot is rewritten to "0." with the cursor moved to the end. setText
                // fires this watcher again with "0.", which then runs the rest of the logic, so
                // this pass returns early.
                if (!s.toString().isEmpty() && s.toString().length() > 0) {
                    if (s.toString().startsWith(".")) {
                        etCost.setText("0.");
                        etCost.setSelection(etCost.getText().length());
                        return;
                    }
                }

                // With text present, the agent share is cost times percentage over 100. For
                // example, a cost of 200 and a percentage of "10" give 20.0. Text that Double
                // cannot parse leaves the share at 0.0. The field is marked pending with
                // isCostAdded and the button gets the ready style.
                if (s.length() > 0) {

                    // The share line is rewritten only once the order and its percentage field are
                    // loaded. An empty percentage is shown as 0%.
                    if (serviceOrder != null && serviceOrder.getAgentPercentage() != null) {
                        if (TextUtils.isEmpty(serviceOrder.getAgentPercentage())) {
                            txtSyaahPercent.setText(getString(R.string.txt_syaanh_perecentage) + " (" + 0 + "%)");
                        } else {
                            double percentage = Double.parseDouble(serviceOrder.getAgentPercentage());
                            double syaahPercentageCost = 0.0;
                            try {
                                syaahPercentageCost = (Double.parseDouble(s.toString()) * percentage) / 100F;
                            }catch (Exception e){

                            }

                            txtSyaahPercent.setText(getString(R.string.txt_syaanh_perecentage) + " " + syaahPercentageCost + " " + getString(R.string.txt_qr) +" (" + serviceOrder.getAgentPercentage() + "%)");
                        }
                    }
                    updateSubmitBtnLayout(false);
                    submit_btn.setText(getString(R.string.txt_next));
                    txtServiceCost.setTextColor(getResources().getColor(R.color.black));
                    isCostAdded = true;
                }else {
                    if (serviceOrder != null && serviceOrder.getAgentPercentage() != null) {
                        if (TextUtils.isEmpty(serviceOrder.getAgentPercentage())) {
                            txtSyaahPercent.setText(getString(R.string.txt_syaanh_perecentage) + " (" + 0 + "%)");
                        } else {
                            txtSyaahPercent.setText(getString(R.string.txt_syaanh_perecentage) + " (" + serviceOrder.getAgentPercentage() + "%)");
                        }
                    }
                    updateSubmitBtnLayout(true);
                    submit_btn.setText(getString(R.string.txt_next));

                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

        });

        etMaterialsCost.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

                if (!s.toString().isEmpty() && s.toString().length() > 0) {
                    if (s.toString().startsWith(".")) {
                        etMaterialsCost.setText("0.");
                        etMaterialsCost.setSelection(etMaterialsCost.getText().length());
                        return;
                    }
                }

                // Any non-empty edit clears isMaterialCostAdded, so changing the amount after it
                // was accepted makes submit validate and accept it again. The button label reads
                // next while text is present and submit when the field is empty.
                if (s.length() > 0) {
                    updateSubmitBtnLayout(false);
                    submit_btn.setText(getString(R.string.txt_next));
                    txtServiceMaterialsCost.setTextColor(getResources().getColor(R.color.black));
                    isMaterialCostAdded = false;
                } else {
                    updateSubmitBtnLayout(true);
                    submit_btn.setText(getString(R.string.submit));
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

        });

        // Mirrors the first free-text field into otherReason on every change, so submit can read
        // the text even before the keyboard's done action.
        otherReasonEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    otherReason = s.toString();
                } else {
                    otherReason = "";
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        otherReasonEdSecond.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    otherReason = s.toString();
                } else {
                    otherReason = "";
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The done action clears selectedReasonId, so submit will send the free text instead of an
        // id. Empty text shows a toast, keeps the focus and returns false. Otherwise the keyboard
        // is hidden and the picker collapses into the answered line showing the text.
        otherReasonEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The focused view is captured before any change, because hiding the soft
                    // keyboard needs its window token.
                    View view = getCurrentFocus();
                    selectedReasonId = "";
                    otherReason = otherReasonEd.getText().toString();

                    if (otherReason.equalsIgnoreCase("")) {
                        Toast.makeText(ReminderActivity.this, getString(R.string.txt_select_reason), Toast.LENGTH_SHORT).show();
                        otherReasonEd.requestFocus();
                        return false;
                    } else {
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }
                    layDisplayCancelOrder(otherReasonEd.getText().toString());
                    return true;
                }
                return false;
            }
        });
        // Same done handling for the service-step copy, writing to the same shared
        // selectedReasonId and otherReason fields.
        otherReasonEdSecond.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    View view = getCurrentFocus();
                    selectedReasonId = "";
                    otherReason = otherReasonEdSecond.getText().toString();

                    if (otherReason.equalsIgnoreCase("")) {
                        Toast.makeText(ReminderActivity.this, getString(R.string.txt_select_reason), Toast.LENGTH_SHORT).show();
                        otherReasonEdSecond.requestFocus();
                        return false;
                    } else {
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }

                    layDisplayCancelOrderSecond(otherReasonEdSecond.getText().toString());
                    return true;
                }
                return false;
            }
        });

        // Runs last, so every view, formatter and listener exists before setOrderData, or the
        // fetch callback, starts touching them.
        getIntentData();
    }
    private boolean isBackEnable = false;
    /**
     * A null path from the picker is ignored. Any other path goes through setImage, which may
     * still reject it if scaling fails.
     */
    @Override
    public void onImageChoosen(String imagePath) {
        if (imagePath != null) {
            setImage(imagePath);
        }
    }

    /**
     * The flag and image view are ignored. Every request opens the same permission-checked picker
     * flow.
     */
    @Override
    public void SelectOptionImage(int flag, ImageView imageView) {
        selectImage();
    }


    /**
     * Scaled bitmap of the last image that was accepted. selectSeven reads it to decide the button
     * style, and removePhoto clears it when the list becomes empty.
     */
    Bitmap selectedImage;

    /**
     * Re-arms the one-shot guard so the dialog can open. When the permission check fails, the
     * REQUEST_CAMERA_STORAGE branch of onRequestPermissionsResult opens the dialog after the
     * grant.
     */
    private void selectImage() {
        isAddImageClick = true;
        if (AppUtility.requestCameraStoragePermission(ReminderActivity.this)) {
            openchooseImageDialog();
        }

    }
    /**
     * Returns the "AGENT_DYNAMIC_REASONS" preference, or an empty string when it is absent.
     */
    public String getReasonsData() {
        return SharedPreferencesHelper.getInstance(ReminderActivity.this).getString("AGENT_DYNAMIC_REASONS", "");
    }
    public void loadReasons()
    {
        try {
            // An empty or malformed stored string makes the JSONObject constructor throw. The list
            // then keeps its previous contents and gets no "other" row.
            cancelReasonList = ResponseParser.cancelReasonList(new JSONObject(getReasonsData()));
            // The appended "other" row has no id. Its position as the last row is how both the
            // listener and the adapter recognise it.
            CancelReason cancelReason = new CancelReason();
            cancelReason.setReason_en(getString(R.string.txt_other_en));
            cancelReason.setReason_ar(getString(R.string.txt_other_arb));
            cancelReasonList.add(cancelReason);

        } catch (Exception e) {
            e.printStackTrace();
        }
        cancelReasonsAdapter = new CancelReasonsAdapter(cancelReasonList, new ReturnReasonListner() {
            @Override
            public void returnReason(int position) {
                // Clicks are ignored until the order is loaded.
                if(serviceOrder!=null) {

                    if (position != -1) {
                        // On the last row, the current text of the first free-text field becomes
                        // the reason and the id is cleared. The answered line appears only after
                        // the keyboard's done action.
                        if (position == (cancelReasonList.size() - 1)) {
                            otherReason = otherReasonEd.getText().toString();
                            selectedReasonId = "";
                        } else {
                            // A preset row clears any free text, shows the reason in Arabic when
                            // the device language is "ar" and in English otherwise, and stores the
                            // row's id for submit.
                            otherReason = "";
                            if (Locale.getDefault().getLanguage().equals("ar")) {
                                layDisplayCancelOrder(cancelReasonList.get(position).getReason_ar());
                            } else {
                                layDisplayCancelOrder(cancelReasonList.get(position).getReason_en());
                            }
                            selectedReasonId = cancelReasonList.get(position).getId();
                        }
                    } else {
                        Toast.makeText(ReminderActivity.this, getResources().getString(R.string.txt_pls_choose_reason), Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        recyclerView.setAdapter(cancelReasonsAdapter);

    }
    /**
     * Builds the service-step picker the same way as loadReasons, but with the second text field
     * and display. Here a preset choice does not clear otherReason. Submit still prefers a
     * non-empty selectedReasonId, so the id is what gets sent.
     */
    public void loadReasonsSecond()
    {
        try {
            cancelReasonList = ResponseParser.cancelReasonList(new JSONObject(getReasonsData()));
            CancelReason cancelReason = new CancelReason();
            cancelReason.setReason_en(getString(R.string.txt_other_en));
            cancelReason.setReason_ar(getString(R.string.txt_other_arb));
            cancelReasonList.add(cancelReason);

        } catch (Exception e) {
            e.printStackTrace();
        }
        cancelReasonsAdapter = new CancelReasonsAdapter(cancelReasonList, new ReturnReasonListner() {
            @Override
            public void returnReason(int position) {
                if(serviceOrder!=null) {

                    if (position != -1) {
                        if (position == (cancelReasonList.size() - 1)) {
                            otherReason = otherReasonEdSecond.getText().toString();
                            selectedReasonId = "";
                        } else {
                            if (Locale.getDefault().getLanguage().equals("ar")) {
                                layDisplayCancelOrderSecond(cancelReasonList.get(position).getReason_ar());
                            } else {
                                layDisplayCancelOrderSecond(cancelReasonList.get(position).getReason_en());
                            }
                            selectedReasonId = cancelReasonList.get(position).getId();
                        }
                    } else {
                        Toast.makeText(ReminderActivity.this, getResources().getString(R.string.txt_pls_choose_reason), Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        recyclerViewSecond.setAdapter(cancelReasonsAdapter);

    }

    /**
     * Single-choice reason list. It keeps its own reference to the list it was built with and
     * remembers which row is checked. Binding a row sets its radio icon and toggles both
     * other-reason panels.
     */
    public class CancelReasonsAdapter extends RecyclerView.Adapter<CancelReasonsAdapter.ViewHolder> {
        private List<CancelReason> cancelReasonList;

        /**
         * -1 means no row has been checked yet.
         */
        private int lastCheckedPosition = -1;
        private ReturnReasonListner listner;

        public CancelReasonsAdapter(List<CancelReason> cancelReasonList, ReturnReasonListner listner) {
            this.cancelReasonList = cancelReasonList;
            this.listner = listner;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.row_cancel_dialog_reason_rate, null);
            return new ViewHolder(view);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView choiceName;
            ImageView radioButton;

            public ViewHolder(View v) {
                super(v);
                choiceName = v.findViewById(R.id.text);
                radioButton = v.findViewById(R.id.ivicon);
                // A click records the adapter position, then rebinds every row so that only the
                // clicked row shows the checked icon. It then reports the layout position to the
                // activity's listener.
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lastCheckedPosition = getAdapterPosition();
                        notifyItemRangeChanged(0, cancelReasonList.size());
                        listner.returnReason(getLayoutPosition());


                    }
                });
            }
        }


        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Row text follows the device language: Arabic for "ar", English otherwise.
            if (Locale.getDefault().getLanguage().equals("ar")) {
                holder.choiceName.setText(cancelReasonList.get(position).getReason_ar());
            } else {
                holder.choiceName.setText(cancelReasonList.get(position).getReason_en());
            }

            // The "unread" drawable marks the checked row, and "ic_unselect" marks every other
            // row.
            holder.radioButton.setImageResource((position == lastCheckedPosition) ? R.drawable.unread : R.drawable.ic_unselect);


            // Runs for each bound row. While the last row is checked, both other-reason panels are
            // shown and both text fields are emptied; otherwise both panels are hidden. The two
            // panels always toggle together, whichever list was clicked.
            if (lastCheckedPosition == (cancelReasonList.size() - 1)) {
                otherReasonLayout.setVisibility(View.VISIBLE);
                otherReasonLayoutSecond.setVisibility(View.VISIBLE);
                otherReasonEd.setText("");
                otherReasonEdSecond.setText("");

            } else {

                otherReasonLayout.setVisibility(View.GONE);
                otherReasonLayoutSecond.setVisibility(View.GONE);

            }
        }

        @Override
        public int getItemCount() {
            return cancelReasonList.size();
        }

        /**
         * Returns -1 when no row has been checked.
         */
        public int getSelectedPos() {
            return lastCheckedPosition;
        }

    }

    /**
     * Called with the layout position of the clicked row.
     */
    public interface ReturnReasonListner {
        void returnReason(int position);
    }
    /**
     * Hides the keyboard, replaces the first reason picker with its answered line showing the
     * given text, and marks the reason dot and title as done.
     */
    private void layDisplayCancelOrder(String cancelReason) {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        layIsNoComplete.setVisibility(View.VISIBLE);
        layIsNo.setVisibility(View.GONE);
        txtNoDone.setVisibility(View.VISIBLE);
        txtNoDone.setText(cancelReason);
        dotReason.setImageDrawable(getResources().getDrawable(R.drawable.unread));
        txtSelectReason.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Same collapse for the service-step picker, using the second set of views.
     */
    private void layDisplayCancelOrderSecond(String cancelReason) {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        layIsNoCompleteSecond.setVisibility(View.VISIBLE);
        layIsNoSecond.setVisibility(View.GONE);
        txtNoDoneSecond.setVisibility(View.VISIBLE);
        txtNoDoneSecond.setText(cancelReason);
        dotReasonSecond.setImageDrawable(getResources().getDrawable(R.drawable.unread));
        txtSelectReasonSecond.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Rebuilds the screen from stored order fields and needs serviceOrder to be non-null. The
     * branches below decide which step is open: materials done, cost done, cancelled with or
     * without a date, answered with or without a date, or called only.
     */
    private void setOrderData() {
        setOrderInfo();
        setDateTimeField();

        if (TextUtils.isEmpty(serviceOrder.getAgentPercentage())) {
            txtSyaahPercent.setText(getString(R.string.txt_syaanh_perecentage) + " (" + 0 + "%)");
        } else {
            txtSyaahPercent.setText(getString(R.string.txt_syaanh_perecentage) + " (" + serviceOrder.getAgentPercentage() + "%)");
        }

            // callDone "1" means the client answered yes earlier. The flag is set before the
            // branches so that dot2 cannot reopen the answer step.
            if (serviceOrder.getCallDone().equalsIgnoreCase("1")) {
                isClientAns = true;
            }
            // An empty materials cost means the flow stopped at or before the materials step.
            if (TextUtils.isEmpty(serviceOrder.getAgentMaterialsCost()) && serviceOrder.getAgentMaterialsCost().equalsIgnoreCase("")) {

                //MaterialsCost
                if (!serviceOrder.getAgentCost().equalsIgnoreCase("")) {
                    layCostDoneData();
                    isOrderDone = true;

                } else {
                    // Canceled "1" sets serviceNotDone, so the OK submit finishes the screen. A
                    // real agent date, one that is neither empty nor "0000-00-00 00:00:00", means
                    // the cancellation happened at the service step; otherwise it happened at the
                    // answer step.
                    if (serviceOrder.getAgentCanceled().equalsIgnoreCase("1")) {
                        serviceNotDone = true;
                        if (!serviceOrder.getAgentDate().equalsIgnoreCase("")
                            && !serviceOrder.getAgentDate().equalsIgnoreCase("0000-00-00 00:00:00")) {
                            displayIsServiceCanceledWithDate();
                        } else {
                            // Without a date, the cancellation counts as the client's answer, so
                            // isClientAns is cleared.
                            isClientAns = false;
                            displayIsServiceCanceledWithoutDate();
                        }
                    } else {
                        // The client answered yes. A stored date opens the service question; no
                        // date opens the date step.
                        if (serviceOrder.getCallDone().equalsIgnoreCase("1")) {
                            if (!serviceOrder.getAgentDate().equalsIgnoreCase("") && !serviceOrder.getAgentDate().equalsIgnoreCase("0000-00-00 00:00:00")) {
                                displayCallDoneAndDateSubmit();
                            } else {
                                displayCallAnsDoneIsService();
                            }
                        } else {
                            // Call status "1" means the agent already called. The "called already"
                            // click is replayed to reach the answer step, and callStatusDone stops
                            // that replay from posting again.
                            if (serviceOrder.getCallStatus().equalsIgnoreCase("1")) {
                                callStatusDone = true;
                                btn_called_already.performClick();
                            }
                        }
                    }
                }
            } else {
                // A recorded materials cost above zero with no invoice image reopens the invoice
                // step. Anything else, such as "0" or a cost with an image, shows the done panel.
                // callAPI is set there so the order-done button just finishes.
                if (Double.parseDouble(serviceOrder.getAgentMaterialsCost()) > 0 && serviceOrder.getInvoiceImage().isEmpty()) {
                    selectSeven();
                } else {
                    orderDone();
                    callAPI = true;
                    isOrderDone = true;
                }
            }

    }



    /**
     * Glide refuses to load into a destroyed activity, hence the guard. The order number is shown
     * with a "#" prefix. An empty subcategory hides its row. The mobile number goes through
     * AppUtility.checkDeletedPhone before display, once bare and once in parentheses.
     */
    private void setOrderInfo() {
        if (!isFinishing() && !isDestroyed()) {
            Glide.with(this).load(serviceOrder.getCategoryImage()).thumbnail(0.5f).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgService);
        }
        txtOrderNo.setText("#" + serviceOrder.getService_id());
        txtServiceName.setText(serviceOrder.getCategory());
        txtOrderLocation.setText(serviceOrder.getAreas());
        if (TextUtils.isEmpty(serviceOrder.getSub_category())) {
            layoutSubCategory.setVisibility(View.GONE);
        } else {
            txtSubCategory.setText(serviceOrder.getSub_category().trim());
        }

        txt_call_no.setText(AppUtility.checkDeletedPhone(serviceOrder.getMobile()));
        txtCallNo.setText(AppUtility.checkDeletedPhone("(" + serviceOrder.getMobile() + ")"));
        txtCallNo.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Expects the intent to carry extras, because getExtras() is used directly. A parcelled order
     * is shown at once. A null parcel with ORDER_NUMBER falls back to a fetch. Only the
     * ORDER_NUMBER-only path hides the main layout while fetching; getServiceInfo shows it again.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent.getExtras().containsKey("serviceOrder")) {
            serviceOrder = intent.getParcelableExtra("serviceOrder");
            if (serviceOrder == null) {
                if (intent.getExtras().containsKey("ORDER_NUMBER")) {
                    orderNumber = intent.getStringExtra("ORDER_NUMBER");
                    getServiceDetailsScreen(ReminderActivity.this, orderNumber, please_wait_dialog, this);
                }
            } else {
                setOrderData();
            }
        } else if (intent.getExtras().containsKey("ORDER_NUMBER")) {
            orderNumber = intent.getStringExtra("ORDER_NUMBER");
            please_wait_dialog.setVisibility(View.VISIBLE);
            findViewById(R.id.layoutmain).setVisibility(View.GONE);
            getServiceDetailsScreen(ReminderActivity.this, orderNumber, please_wait_dialog, this);
        }
    }


    /**
     * Compares the clicked view against each field in turn; the first match wins. The dot1, dot3,
     * dot5 and the two reason-dot branches do nothing.
     */
    @Override
    public void onClick(View v) {
        // The call-status post is started without waiting, then the permission check or the dial
        // runs. A denied permission does not undo the step change.
        if (v == btn_call_now) {
            // Call to customer
            changeCall(getString(R.string.txt_call_now));
            callStatus();
            requestCallPermission(serviceOrder.getMobile());
        } else if (v == btn_called_already) {
            AnalyticsDataHandle.mAgentCallClientQst(ReminderActivity.this, serviceOrder, "Called already");
            changeCall(getString(R.string.txt_called_already));
            if (!callStatusDone)
                callStatus();
        } else if (v == btn_yes) {
            dismissCancelReason();
            callAnsYes();

        } else if (v == btn_no) {
            dismissCancelReason();
            noAns();
            AnalyticsDataHandle.mClientAnswerQst(ReminderActivity.this, serviceOrder, "No");
        } else if (v == btn_cancel) {
            showCancelReason();
            cancleRequest();
        } else if (v == etDate) {
            showDatePickerDialog();
        } else if (v == etTime) {
            showTimePickerDialog();
        } else if (v == imgDate) {
            showDatePickerDialog();
        } else if (v == imgTime) {
            showTimePickerDialog();
        } else if (v == btn_service_yes) {
            AnalyticsDataHandle.mServiceCompletedQst(ReminderActivity.this,serviceOrder, "Yes");
            dismissCancelReasonSecond();
            serviceDone();
            isOrderDone = true;
        } else if (v == btn_service_no) {
            dismissCancelReasonSecond();
            serviceNotDone();
        } else if (v == btn_service_cancel) {
            showCancelReasonSecond();
            serviceCancel();
        } else if (v == btn_call_no) {
            completeForm();
        } else if (v == btn_call_cancel) {
            completeForm();
        } else if (v == btn_order_done) {
            if (!callAPI) {
                completeOrderAgentSide();
                callCompleteAPI = false;
            } else {
                completeForm();
            }
        } else if (v == dot1) {
        } else if (v == dot2) {
            // Reopening the answer step is allowed only while no date exists, the client has not
            // answered yes, and the step has been reached. All answer flags are reset, so the next
            // choice starts fresh.
            if (TextUtils.isEmpty(dateTime)) {
                dismissCancelReason();
                if (!isClientAns && !question2) {
                    ansNo = false;
                    ansCancel = false;
                    serviceNotDone = false;
                    selectSecond();
                }
            }
        } else if (v == dot3) {
        } else if (v == dot4) {
            // Reopening the service question needs a date, an order not yet marked done, and a
            // reached step. It also hides the materials panel and clears the cancel and not-done
            // flags.
            if (!TextUtils.isEmpty(dateTime)) {
                dismissCancelReasonSecond();
                if (!isOrderDone && !question4){
                    selectFourth();
                    ansCancel = false;
                    serviceNotDone = false;
                }
            }
        } else if (v == dot5) {
        }
        else if (v == dot6) {
            // Reopens the materials step only after a materials cost has been accepted, because
            // question6 is cleared only by setMaterialsCostDone.
            if (!question6) {
                selectSix();
            }
        }
        else if (v == dot7) {
            // Reopens the invoice step only when images exist and were already confirmed.
            // selectSeven resets the confirmation.
            if (imageUploadArray.size()>0 && invoiceAttached) {
                selectSeven();
            }
        }
        else if (v == dotReason) {

        } else if (v == dotReasonSecond) {

        } else if (v == submit_btn) {
            // The flags are checked in a fixed order: no answer, cancel, not done, then the cost
            // and materials steps once a date exists. Only the first matching branch runs.
            AppUtility.hideKeyBoardIfItOpened(this);
            if (ansNo) {
                callAnsNo();
            } else if (ansCancel) {
                 // A reason is required. A preset id is preferred and sent with true; otherwise
                 // the free text is sent with false.
                 if (selectedReasonId.equalsIgnoreCase("")&&otherReason.equalsIgnoreCase("")) {
                    Toast.makeText(ReminderActivity.this, getString(R.string.txt_select_reason), Toast.LENGTH_SHORT).show();
                } else {
                    if(!selectedReasonId.equalsIgnoreCase("")){

                        serviceCanceled(selectedReasonId,true);
                    }else {
                        serviceCanceled(otherReason,false);
                    }

                }
            } else if (serviceNotDone) {
                // Reached after "not done", or after a restored cancellation whose reason was
                // already stored. The OK button then just returns the result.
                completeForm();
            } else if (!TextUtils.isEmpty(dateTime)) {
                // A pending cost must parse to more than zero. For example, "0" or "0." shows the
                // toast, and "120" is posted with the pending flag cleared.
                if (isCostAdded) {
                    if (etCost.getText().toString().equalsIgnoreCase("")) {
                        Toast.makeText(ReminderActivity.this, getString(R.string.txt_what_cost_header), Toast.LENGTH_SHORT).show();
                    } else if (Double.valueOf(Double.parseDouble(etCost.getText().toString())) > 0.0) {
                        addServiceCost();
                        isCostAdded = false;
                    } else {
                        Toast.makeText(ReminderActivity.this, getString(R.string.txt_what_cost_header), Toast.LENGTH_SHORT).show();
                    }
                } else {///: after cost added then materialCot
                    // The materials part only runs once the cost line shows as done.
                    if (txtCostDone.getVisibility() == View.VISIBLE) {
                        // A materials cost not yet accepted must be non-empty. It is logged and
                        // accepted locally. A positive amount opens the invoice step, and the
                        // button turns ready if images already exist. An amount of 0 skips the
                        // invoice, so the next tap uploads.
                        if (!isMaterialCostAdded) {
                            if (etMaterialsCost.getText().toString().equalsIgnoreCase("")) {
                                Toast.makeText(ReminderActivity.this, getString(R.string.txt_what_material_cost), Toast.LENGTH_SHORT).show();
                            } else {
                                Double materialCost=Double.parseDouble(etMaterialsCost.getText().toString());
                                AnalyticsDataHandle.mCostOfMaterialQst(ReminderActivity.this, serviceOrder, "Yes", materialCost.toString());
                                setMaterialsCostDone();
                                if(checkMaterialInvoiceReq(materialCost)){
                                    layMaterialsCostInvoice.setVisibility(View.VISIBLE);
                                    showMaterialCostAttachInvoiceLayout();
                                    if(imageUploadArray.size()>0) {
                                        updateSubmitBtnLayout(false);
                                    }
                                }else{
                                    layMaterialsCostInvoice.setVisibility(View.GONE);
                                }
                            }
                        } else {   ///: after materialCot added
                            // Once the cost is accepted: zero with no images posts at once; images
                            // not yet confirmed get confirmed, and the next tap posts; confirmed
                            // images post together with the cost. A positive cost with no image
                            // matches none of these, so an image has to be added first.
                            if (isMaterialCostAdded && imageUploadArray.size() == 0 && Double.parseDouble(etMaterialsCost.getText().toString()) == 0) {
                                addServiceMaterialCost();
                            } else if (imageUploadArray.size()>0 && !invoiceAttached) {
                                    completeMaterialCostAttachment();
                            }else if (isMaterialCostAdded && invoiceAttached) {
                                addServiceMaterialCost();
                            }
                        }
                    }
                }
            }
        }
        else if(v == btnViewOffer){
            // Opens the offer details for this order's service id, with isDirect set.
            Intent newIntent = new Intent(ReminderActivity.this, OfferDetailsActivity.class);
            newIntent.putExtra("serviceId", serviceOrder.getService_id());
            newIntent.putExtra("isDirect", true);
            startActivity(newIntent);
        }
    }



    /**
     * Accepts an image only if AppUtility.scaleBitmap returns a bitmap. It then appends the image
     * to the shared list, refreshes both strips, and resets the invoice step to unconfirmed so the
     * next submit tap confirms it.
     */
    public void setImage(String imageString) {
        System.out.println("imagedata::" + imageString);
        Images image = new Images();
        image.setImagePath(imageString);
        selectedImage = AppUtility.scaleBitmap(imageString);
        if (selectedImage != null) {
            if (imageUploadArray == null)
                imageUploadArray = new ArrayList<>();
            imageUploadArray.add(image);
            imageItemAdapter.notifyDataSetChanged();
            imageItemAdapterEditable.notifyDataSetChanged();
            selectSeven();
        }
    }

    /**
     * One-shot guard. selectImage re-arms it and openchooseImageDialog consumes it, so a single
     * request opens the dialog at most once, even when a permission grant also tries to open it.
     */
    boolean isAddImageClick = true;

    /**
     * Removes by index from the shared list. When the last image goes, selectedImage is cleared
     * and the invoice step is reset to wait for a new image.
     */
    @Override
    public void removePhoto(int Position) {
        imageUploadArray.remove(Position);
        imageItemAdapter.notifyDataSetChanged();
        imageItemAdapterEditable.notifyDataSetChanged();

        if (imageUploadArray.size() == 0) {
            selectedImage = null;
            selectSeven();
        }
    }

    private ImageDialogFragment imageDialog;

    /**
     * The new cap is five minus the number attached, so two attached images leave three more
     * picks. The cap only changes while the dialog is not already added.
     */
    public void openchooseImageDialog() {
        if (isAddImageClick) {
            isAddImageClick = false;
            //only set while the dialog is not already added
            if(!imageDialog.isAdded())
                imageDialog.setMaxItemsAllow(5 - imageUploadArray.size());
            imageDialog.show(getSupportFragmentManager(), null);
        }
    }

    /**
     * A camera result reads the path saved under "photo_path", compresses it in the background
     * with the given arguments, and adds it when the callback fires. A gallery result adds each
     * non-null URI in order, but only when AppUtility.requestGallryPermission returns true.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                String photoURL = SharedPreferencesHelper.getInstance(ReminderActivity.this).getString("photo_path", "");
                if (photoURL != null) {
                    AppUtility.compressImage pObTest = new AppUtility.compressImage(photoURL, 75, 1024, new ImageCompressionCallBack() {
                        @Override
                        public void returnCompressedImg(String imgUrl) {
                            setImage(imgUrl);
                        }
                    });
                    pObTest.execute();
                }
            } else if (requestCode == SELECT_FILE) {
                if (AppUtility.requestGallryPermission(ReminderActivity.this)) {
                    List<GalleryMedia> listResult = data.getParcelableArrayListExtra("result_gallery_media_list");
                    if (listResult != null) {
                        Log.d("galleryMedias", listResult.size() + "");
                        for (GalleryMedia pMedia : listResult) {
                            if (pMedia != null && pMedia.mediaUri() != null) {
                                setImage(pMedia.mediaUri());
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Opens the first reason picker, discards any earlier choice or free text, and sets ansCancel
     * so submit sends a cancellation.
     */
    public void showCancelReason() {
        layNo.setVisibility(View.VISIBLE);
        layIsNo.setVisibility(View.VISIBLE);
        selectedReasonId = "";
        otherReason = "";
        ansCancel = true;
    }

    /**
     * Hides the first picker and clears ansCancel. Any previously chosen id or text is kept until
     * the picker is opened again.
     */
    public void dismissCancelReason() {
        layNo.setVisibility(View.GONE);
        layIsNo.setVisibility(View.GONE);
        ansCancel = false;
    }

    public void showCancelReasonSecond() {
        layNoSecond.setVisibility(View.VISIBLE);
        layIsNoSecond.setVisibility(View.VISIBLE);
        selectedReasonId = "";
        otherReason = "";
        ansCancel = true;
    }

    public void dismissCancelReasonSecond() {
        layNoSecond.setVisibility(View.GONE);
        layIsNoSecond.setVisibility(View.GONE);
        ansCancel = false;
    }

    /**
     * After setting up the local dialog, this posts the schedule straight away through
     * displayIsService, but only when both the date and time fields already hold text.
     */
    private void setDateTimeField() {
        Calendar newCalendar = Calendar.getInstance();
        DatePickerDialog fromDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                dateTime = dateFormatter2.format(newDate.getTime());
                newDate.set(year, monthOfYear, dayOfMonth);
                etDate.setText(dateFormatter.format(newDate.getTime()));
            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        if (!etTime.getText().toString().equalsIgnoreCase("") && !etDate.getText().toString().equalsIgnoreCase("")) {
            displayIsService();
        }
    }

    /**
     * Local step change only. The cost panel opens, and the button gets the style used while the
     * cost is missing.
     */
    private void serviceDone() {
        question5 = false;
        layIsService.setVisibility(View.GONE);
        layCost.setVisibility(View.VISIBLE);
        txtServiceDone.setVisibility(View.VISIBLE);
        layIsCost.setVisibility(View.VISIBLE);
        txtServiceDone.setText(getString(R.string.txt_yes_small));
        txtIsServiceDone.setTextColor(getResources().getColor(R.color.black));
        dot4.setImageResource(R.drawable.unread);
        updateSubmitBtnLayout(true);
        submit_btn.setText(getString(R.string.txt_next));
    }

    /**
     * Marks the service as cancelled and hides the cost panel. Submit then sends the cancellation
     * with the reason from the second picker.
     */
    private void serviceCancel() {
        ansCancel = true;
        layIsService.setVisibility(View.GONE);
        layCost.setVisibility(View.GONE);
        txtServiceDone.setVisibility(View.VISIBLE);
        updateSubmitBtnLayout(false);
        txtServiceDone.setText(getString(R.string.txt_request_cancel));
        txtIsServiceDone.setTextColor(getResources().getColor(R.color.black));
        dot4.setImageResource(R.drawable.unread);
    }

    /**
     * The flag is set before the request is sent. While it is set, submit goes straight to
     * completeForm.
     */
    private void serviceNotDone() {
        serviceNotDone = true;
        setServiceStatusNotCompleted();
    }

    /**
     * The picker opens on the calendar's current month and day, and on the year position it
     * returned last time.
     */
    private void showDatePickerDialog() {
        DateTimePickerDialog newFragment = DateTimePickerDialog.newInstance(mOrderDate.get(Calendar.MONTH),
                mOrderDate.get(Calendar.DATE) - 1, "", yearNumber);
        newFragment.setListener(new DateTimeListener() {
            @Override
            public void setDate(int d, int m, String y, int yearPos) {
                // m arrives 1-based, so an m of 3 sets Calendar.MONTH to 2. The year arrives as
                // text and is parsed. The picker's year position is kept for the next opening.
                yearNumber = yearPos;
                mOrderDate.set(Calendar.MONTH, m - 1);
                mOrderDate.set(Calendar.DATE, d);
                mOrderDate.set(Calendar.YEAR, Integer.parseInt(y));


                // Same pattern and zone as the date field formatter, built locally in the device
                // locale.
                SimpleDateFormat dateFormatter = new SimpleDateFormat(ATTR_DATE_FORMAT);
                dateFormatter.setTimeZone(TimeZone.getTimeZone("GMT+3"));
                String date = dateFormatter.format(mOrderDate.getTime());
                setSelectedDate(date);
            }
        });
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }


    private void showTimePickerDialog() {
        // 1 means PM and 0 means AM. Calendar.HOUR is the 12-hour field, running from 0 to 11.
        int amPm = (mOrderDate.get(Calendar.AM_PM) == Calendar.PM) ? 1 : 0;
        TimerPickerDialog newFragment = TimerPickerDialog.newInstance(mOrderDate.get(Calendar.HOUR),
                amPm, "");
        newFragment.setListener(new TimerListener() {
            @Override
            public void setTime(int h, int m, String am) {
                // PM is matched against the localized PM string. HOUR is set last, after AM_PM, so
                // the calendar resolves the time from HOUR and AM_PM. For example, h of 3 with PM
                // gives 15 as the hour of day.
                if (am.equalsIgnoreCase(getString(R.string.txt_pm))) {
                    mOrderDate.set(Calendar.AM_PM, Calendar.PM);
                    mOrderDate.set(Calendar.HOUR_OF_DAY, h + 12);
                } else {
                    mOrderDate.set(Calendar.AM_PM, Calendar.AM);
                    mOrderDate.set(Calendar.HOUR_OF_DAY, h);
                }
                mOrderDate.set(Calendar.HOUR, h);
                mOrderDate.set(Calendar.MINUTE, m);

                SimpleDateFormat dateFormatter = new SimpleDateFormat(ATTR_TIME_FORMAT);
                dateFormatter.setTimeZone(TimeZone.getTimeZone("GMT+3"));
                String date = dateFormatter.format(mOrderDate.getTime());
                // The time is shown with the "hh:mm a" pattern in GMT+3 and recorded as the picked
                // time before the save check.
                etTime.setText(date);
                selectTime = etTime.getText().toString();
                checkForSaveDate();
            }
        });
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    /**
     * Both pickers call this, so whichever is used second triggers the post. Picking again after
     * both are set posts again.
     */
    private void checkForSaveDate() {
        if (!selectTime.equalsIgnoreCase("") && !selectDate.equalsIgnoreCase("")) {
            displayIsService();
        }
    }

    /**
     * dateTime is set in the server pattern before the request is sent, so the date-dependent
     * gates open whatever the response.
     */
    private void displayIsService() {
        dateTime = dateFormatter2.format(mOrderDate.getTime());
        setTimeDateToBackend();
    }
    //display any step agent has already done
    private void displayCallDoneAndDateSubmit() {
        // Restores an order answered yes with a stored date. The call, answer and date steps are
        // shown as done and the service question is open. dateTime holds the on-screen form from
        // formatAgentDate.
        question1 = false;
        question2 = false;
        question3 = false;
        layIsCall.setVisibility(View.GONE);
        layIsService.setVisibility(View.VISIBLE);
        txtDateTime.setVisibility(View.VISIBLE);
        txtAnsDone.setVisibility(View.VISIBLE);
        txtCallDone.setText(getString(R.string.txt_called_already));
        txtAnsDone.setText(getString(R.string.txt_yes_small));
        dateTime = formatAgentDate(serviceOrder.getAgentDate());
        txtDateTime.setText(dateTime);
        txtDateTimeOrder.setTextColor(getResources().getColor(R.color.black));
        txtClientAnswer.setTextColor(getResources().getColor(R.color.black));
        txtDateTimeOrder.setTextColor(getResources().getColor(R.color.black));
        txtCallClient.setTextColor(getResources().getColor(R.color.black));
        dot1.setImageResource(R.drawable.unread);
        dot2.setImageResource(R.drawable.unread);
        dot3.setImageResource(R.drawable.unread);
    }

    //display any step agent has already done
    private void displayIsServiceCanceledWithoutDate() {
        // Restores a cancellation at the answer step. showCancelReason sets ansCancel. A stored
        // reason clears it again and is displayed, so OK reaches completeForm through
        // serviceNotDone. With no stored reason, ansCancel stays set and submit requires a reason,
        // then posts it.
        question1 = false;
        question2 = false;
        updateSubmitBtnLayout(false);
        submit_btn.setText(getString(R.string.ok));
        layIsCall.setVisibility(View.GONE);
        layIsAns.setVisibility(View.GONE);
        layBottom.setVisibility(View.GONE);
        txtAnsDone.setVisibility(View.VISIBLE);
        txtCallDone.setText(getString(R.string.txt_called_already));
        txtAnsDone.setText(getString(R.string.txt_request_cancel));
        txtClientAnswer.setTextColor(getResources().getColor(R.color.black));
        txtCallClient.setTextColor(getResources().getColor(R.color.black));
        dot1.setImageResource(R.drawable.unread);
        dot2.setImageResource(R.drawable.unread);
        showCancelReason();
        if (!serviceOrder.getCancelReason().equalsIgnoreCase("")) {
            ansCancel = false;
            String canceledReason = serviceOrder.getCancelReason();
            if (canceledReason.equalsIgnoreCase("")) {
                //other reason
                canceledReason = serviceOrder.getCancelReason();
                otherReason = canceledReason;
            }
            layDisplayCancelOrder(canceledReason);
        }
    }

    //display any step agent has already done
    private void displayIsServiceCanceledWithDate() {
        // Restores a cancellation at the service step. Call, answer, date and service are shown as
        // done, and the second picker is used. question2 stays true, so dot2 cannot reopen the
        // answer step. The stored-reason handling is the same as the answer-step version.
        question1 = false;
        question2 = true;
        question3 = false;
        question4 = false;
        updateSubmitBtnLayout(false);
        submit_btn.setText(getString(R.string.ok));
        layIsCall.setVisibility(View.GONE);
        layIsAns.setVisibility(View.GONE);
        layIsDateTime.setVisibility(View.GONE);
        layIsService.setVisibility(View.GONE);
        layCost.setVisibility(View.GONE);
        txtAnsDone.setVisibility(View.VISIBLE);
        txtDateTime.setVisibility(View.VISIBLE);
        txtServiceDone.setVisibility(View.VISIBLE);
        txtCallDone.setText(getString(R.string.txt_called_already));
        txtAnsDone.setText(getString(R.string.txt_yes_small));
        txtServiceDone.setText(getString(R.string.txt_request_cancel));
        dateTime = formatAgentDate(serviceOrder.getAgentDate());
        txtDateTime.setText(dateTime);
        txtDateTimeOrder.setTextColor(getResources().getColor(R.color.black));
        txtClientAnswer.setTextColor(getResources().getColor(R.color.black));
        txtCallClient.setTextColor(getResources().getColor(R.color.black));
        txtIsServiceDone.setTextColor(getResources().getColor(R.color.black));
        dot1.setImageResource(R.drawable.unread);
        dot2.setImageResource(R.drawable.unread);
        dot3.setImageResource(R.drawable.unread);
        dot4.setImageResource(R.drawable.unread);
        showCancelReasonSecond();
        if (!serviceOrder.getCancelReason().equalsIgnoreCase("")){
            ansCancel = false;
            String canceledReason = serviceOrder.getCancelReason();
            if (canceledReason.equalsIgnoreCase("")) {
                //other reason
                canceledReason = serviceOrder.getCancelReason();
                otherReason = canceledReason;
            }
            layDisplayCancelOrderSecond(canceledReason);
        }
    }

    /**
     * Parses the server pattern and reprints it in the on-screen pattern, for example day, month
     * name and year followed by a 12-hour time in parentheses. Both steps use the default zone and
     * locale, so no offset is applied. A parse failure returns null, which TextUtils.isEmpty
     * treats as empty.
     */
    public String formatAgentDate(String agentDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        String str = null;

        try {
            date = simpleDateFormat.parse(agentDate);
            SimpleDateFormat outputFormat = new SimpleDateFormat(ATTR_FINAL_DATE_SHOW_ON_SCREEN);
            str = outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Restores an order answered yes with no date yet. The call and answer steps are shown as done
     * and the date step is open.
     */
    private void displayCallAnsDoneIsService() {
        question1 = false;
        question2 = false;
        question3 = false;
        question4 = false;
        layIsCall.setVisibility(View.GONE);
        layIsService.setVisibility(View.GONE);
        layIsDateTime.setVisibility(View.VISIBLE);
        txtDateTime.setVisibility(View.VISIBLE);
        txtAnsDone.setVisibility(View.VISIBLE);
        txtCallDone.setText(getString(R.string.txt_called_already));
        txtAnsDone.setText(getString(R.string.txt_yes_small));
        txtDateTimeOrder.setTextColor(getResources().getColor(R.color.black));
        txtClientAnswer.setTextColor(getResources().getColor(R.color.black));
        txtDateTimeOrder.setTextColor(getResources().getColor(R.color.black));
        txtCallClient.setTextColor(getResources().getColor(R.color.black));
        dot1.setImageResource(R.drawable.unread);
        dot2.setImageResource(R.drawable.unread);
        dot3.setImageResource(R.drawable.unread);
    }

    /**
     * Records the shown date text as the picked date, then lets checkForSaveDate decide whether to
     * post.
     */
    public void setSelectedDate(String date) {
        etDate.setText(date);
        selectDate = etDate.getText().toString();
        checkForSaveDate();
    }

    /**
     * Runs after the yes answer has been saved. It opens the date step, shows the bottom area
     * again, and gives the button the style used while input is missing.
     */
    private void yesAns() {
        question3 = false;
        layIsAns.setVisibility(View.GONE);
        layIsDateTime.setVisibility(View.VISIBLE);
        txtAnsDone.setVisibility(View.VISIBLE);
        layBottom.setVisibility(View.VISIBLE);
        txtAnsDone.setText(getString(R.string.txt_yes_small));
        txtClientAnswer.setTextColor(getResources().getColor(R.color.black));
        dot2.setImageResource(R.drawable.unread);
        updateSubmitBtnLayout(true);
    }

    /**
     * Sets ansCancel and marks the answer line as a cancellation. The bottom area is hidden, so
     * only the reason picker and submit remain.
     */
    private void cancleRequest() {
        ansCancel = true;
        layIsAns.setVisibility(View.GONE);
        layBottom.setVisibility(View.GONE);
        txtAnsDone.setVisibility(View.VISIBLE);
        updateSubmitBtnLayout(false);
        txtAnsDone.setText(getString(R.string.txt_request_cancel));
        txtClientAnswer.setTextColor(getResources().getColor(R.color.black));
        dot2.setImageResource(R.drawable.unread);
    }

    /**
     * Runs after the cost has been saved. A trailing dot is stripped before display, so "150."
     * becomes "150" plus the currency. The replace removes every dot, but it only runs when the
     * text ends in one.
     */
    private void layCostDone() {
        layIsCost.setVisibility(View.GONE);
        txtCostDone.setVisibility(View.VISIBLE);
        layIsMaterialsCost.setVisibility(View.VISIBLE);
        String curCost = etCost.getText().toString();
        if (curCost.endsWith(".")) {
            curCost = curCost.replace(".","");
        }
        txtCostDone.setText(curCost + " " + getString(R.string.txt_qatar_rial));
        txtServiceCost.setTextColor(getResources().getColor(R.color.black));
        dot5.setImageResource(R.drawable.unread);
        updateSubmitBtnLayout(true);
        submit_btn.setText(getString(R.string.txt_next));

    }

    /**
     * Restores an order whose cost was already saved. Call, answer, date and service are shown as
     * done, the stored agent cost is displayed, and the materials step is opened.
     */
    private void layCostDoneData() {
        question1 = false;
        question2 = false;
        question3 = false;
        question4 = false;
        question5 = false;
        layIsCall.setVisibility(View.GONE);
        layIsAns.setVisibility(View.GONE);
        layIsDateTime.setVisibility(View.GONE);
        layIsService.setVisibility(View.GONE);
        layCost.setVisibility(View.VISIBLE);
        txtAnsDone.setVisibility(View.VISIBLE);
        txtDateTime.setVisibility(View.VISIBLE);
        txtServiceDone.setVisibility(View.VISIBLE);
        txtCallDone.setText(getString(R.string.txt_called_already));
        txtAnsDone.setText(getString(R.string.txt_yes_small));
        txtServiceDone.setText(getString(R.string.txt_yes_small));
        dateTime = formatAgentDate(serviceOrder.getAgentDate());
        txtDateTime.setText(dateTime);
        txtDateTimeOrder.setTextColor(getResources().getColor(R.color.black));
        txtClientAnswer.setTextColor(getResources().getColor(R.color.black));
        txtCallClient.setTextColor(getResources().getColor(R.color.black));
        txtIsServiceDone.setTextColor(getResources().getColor(R.color.black));
        dot1.setImageResource(R.drawable.unread);
        dot2.setImageResource(R.drawable.unread);
        dot3.setImageResource(R.drawable.unread);
        dot4.setImageResource(R.drawable.unread);


        layIsCost.setVisibility(View.GONE);
        txtCostDone.setVisibility(View.VISIBLE);
        layIsMaterialsCost.setVisibility(View.VISIBLE);

        txtCostDone.setText(serviceOrder.getAgentCost() + " " + getString(R.string.txt_qatar_rial));
        txtServiceCost.setTextColor(getResources().getColor(R.color.black));
        dot5.setImageResource(R.drawable.unread);
    }

    /**
     * Accepts the materials cost locally and reprints it through Double. For example, "40" shows
     * "40.0", and "40." is trimmed to "40" and then shows "40.0". Callers check that the field is
     * non-empty first.
     */
    private void setMaterialsCostDone() {
        AppUtility.hideKeyBoardIfItOpened(this);
        isMaterialCostAdded = true;
        layIsMaterialsCost.setVisibility(View.GONE);
        layIsMaterialsCostComplete.setVisibility(View.VISIBLE);
        txtMaterialsCostDone.setVisibility(View.VISIBLE);
        question6 = false;
        updateSubmitBtnLayout(false);
        submit_btn.setText(getString(R.string.submit));

        String curCost = etMaterialsCost.getText().toString();
        if (curCost.endsWith(".")) {
            curCost = curCost.replace(".","");
        }

        txtMaterialsCostDone.setText(Double.parseDouble(curCost) + " " + getString(R.string.txt_qatar_rial));
        txtServiceMaterialsCost.setTextColor(getResources().getColor(R.color.black));
        dot6.setImageResource(R.drawable.unread);
    }

    /**
     * Records the "no" answer locally. The bottom area is hidden and the button gets the ready
     * style, so the next submit posts through callAnsNo.
     */
    private void noAns() {
        ansNo = true;
        question3 = false;
        layIsAns.setVisibility(View.GONE);
        layBottom.setVisibility(View.GONE);
        txtAnsDone.setVisibility(View.VISIBLE);
        updateSubmitBtnLayout(false);
        txtAnsDone.setText(getString(R.string.txt_no_small));
        txtClientAnswer.setTextColor(getResources().getColor(R.color.black));
        dot2.setImageResource(R.drawable.unread);
    }

    /**
     * Each selectN helper shows exactly one step's question panel and hides the other panels it
     * lists.
     */
    private void selectFirst() {
        layIsCall.setVisibility(View.VISIBLE);
        layIsAns.setVisibility(View.GONE);
        layIsCost.setVisibility(View.GONE);
        layIsService.setVisibility(View.GONE);
        layIsOrderDone.setVisibility(View.GONE);
        layIsDateTime.setVisibility(View.GONE);
    }

    private void selectSecond() {
        layIsCall.setVisibility(View.GONE);
        layIsAns.setVisibility(View.VISIBLE);
        layIsCost.setVisibility(View.GONE);
        layIsService.setVisibility(View.GONE);
        layIsOrderDone.setVisibility(View.GONE);
        layIsDateTime.setVisibility(View.GONE);
    }

    private void selectThird() {
        layIsCall.setVisibility(View.GONE);
        layIsAns.setVisibility(View.GONE);
        layIsCost.setVisibility(View.GONE);
        layIsService.setVisibility(View.GONE);
        layIsOrderDone.setVisibility(View.GONE);
        layIsDateTime.setVisibility(View.VISIBLE);
    }

    /**
     * Also hides the materials panel, so reopening the service question does not leave the
     * materials input visible.
     */
    private void selectFourth() {
        layIsCall.setVisibility(View.GONE);
        layIsAns.setVisibility(View.GONE);
        layIsCost.setVisibility(View.GONE);
        layIsMaterialsCost.setVisibility(View.GONE);
        layIsService.setVisibility(View.VISIBLE);
        layIsOrderDone.setVisibility(View.GONE);
        layIsDateTime.setVisibility(View.GONE);
    }

    private void selectFifth() {
        layIsCall.setVisibility(View.GONE);
        layIsAns.setVisibility(View.GONE);
        layIsCost.setVisibility(View.VISIBLE);
        layIsService.setVisibility(View.GONE);
        layIsOrderDone.setVisibility(View.GONE);
        layIsDateTime.setVisibility(View.GONE);
    }
    /**
     * Reopens the materials step. Both acceptance flags are cleared, so the next submit validates
     * the field again. The button style follows whether the field is empty.
     */
    private void selectSix() {
        invoiceAttached = false;
        isMaterialCostAdded = false;
        layIsMaterialsCost.setVisibility(View.VISIBLE);
        layIsMaterialsCostInvoiceComplete.setVisibility(View.GONE);
        layMaterialsCostInvoice.setVisibility(View.GONE);

        updateSubmitBtnLayout(etMaterialsCost.getText().toString().equalsIgnoreCase(""));
    }
    /**
     * Resets the invoice to unconfirmed and shows its input panel. The button gets the ready style
     * only when an image has been accepted.
     */
    private void selectSeven() {
        invoiceAttached = false;
        showMaterialCostAttachInvoiceLayout();
        if(selectedImage!=null)
            updateSubmitBtnLayout(false);
    }


    /**
     * Marks the call step done with the given label and opens the answer question.
     */
    private void changeCall(String text) {
        question2 = false;
        layIsCall.setVisibility(View.GONE);
        layIsAns.setVisibility(View.VISIBLE);
        dot1.setImageResource(R.drawable.unread);
        txtCallDone.setText(text);
        txtCallClient.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Each final panel replaces the step list, divider and submit button. Its own button then
     * finishes the screen.
     */
    private void sendNoData() {
        lay_steps.setVisibility(View.GONE);
        line_main.setVisibility(View.GONE);
        submit_btn.setVisibility(View.GONE);
        lay_not_ans.setVisibility(View.VISIBLE);
    }

    private void sendCancelData() {
        lay_steps.setVisibility(View.GONE);
        line_main.setVisibility(View.GONE);
        submit_btn.setVisibility(View.GONE);
        lay_cancel_ans.setVisibility(View.VISIBLE);
    }

    private void orderDone() {
        lay_steps.setVisibility(View.GONE);
        line_main.setVisibility(View.GONE);
        submit_btn.setVisibility(View.GONE);
        lay_order_done.setVisibility(View.VISIBLE);
    }

    /**
     * An invoice is needed only for a non-empty field with a non-zero amount. For example, 0 gives
     * false and 25.5 gives true.
     */
    private boolean checkMaterialInvoiceReq(double d) {
        if (etMaterialsCost.getText().toString().isEmpty()) {
            return false;
        }

        if (d == 0.0) {
            return false;
        }

        return true;
    }
    /**
     * True once the agent confirms the attached images on a submit tap. The next submit then
     * uploads.
     */
    private boolean invoiceAttached = false;
    /**
     * Initialized at declaration, so the list exists before addImages hands it to both adapters.
     */
    private ArrayList<Images> imageUploadArray = new ArrayList<>();

    //invoice
    public void completeMaterialCostAttachment() {
        // Confirms the attached images. The invoice panel collapses to its done line and the next
        // submit uploads the materials cost together with the images.
        dot7.setImageResource(R.drawable.unread);
        txtServiceMaterialsCostInvoice.setTextColor(getResources().getColor(R.color.black));
        invoiceAttached = true;
        showMaterialCostAttachInvoiceLayout();
        updateSubmitBtnLayout(false);
        submit_btn.setText(getString(R.string.submit));

    }
    /**
     * While the invoice is unconfirmed, shows the input panel with a "next" label and an open dot.
     * Once confirmed, it shows the completed line instead.
     */
    public void showMaterialCostAttachInvoiceLayout() {
        if (!invoiceAttached) {
            updateSubmitBtnLayout(true);
            submit_btn.setText(getString(R.string.next));
            dot7.setImageResource(R.drawable.read);
            layIsMaterialsCostInvoice.setVisibility(View.VISIBLE);
            layIsMaterialsCostInvoiceComplete.setVisibility(View.GONE);
        } else {
            layIsMaterialsCostInvoice.setVisibility(View.GONE);
            layIsMaterialsCostInvoiceComplete.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void updateUnreadCount(String unreadCount) {

    }

    /**
     * A call-permission grant retries requestCallPermission, which then dials. For camera and
     * storage, a grant opens the picker. Otherwise a toast names the first missing permission,
     * camera before storage; if neither check fails, the picker opens anyway.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PERMISSION) {
            // If request is cancelled, the result arrays are empty.
            if (AppUtility.gotPermission(grantResults)) {
                requestCallPermission(serviceOrder.getMobile());
            }
        }else if (requestCode == AppUtility.REQUEST_CAMERA_STORAGE){
            if ((AppUtility.gotPermission(grantResults))) {
                openchooseImageDialog();
            } else {
                if (!AppUtility.checkForCameraPermission(ReminderActivity.this))
                    Toast.makeText(ReminderActivity.this, R.string.phone_camera_permission_not_granted, Toast.LENGTH_SHORT).show();
                else if (!AppUtility.checkForStoragePermission(ReminderActivity.this))
                    Toast.makeText(ReminderActivity.this, R.string.storage_permission_not_granted, Toast.LENGTH_SHORT).show();
                else
                    openchooseImageDialog();
            }
        }
    }

    /**
     * Dials only when both phone permissions are held and the number is non-empty; an empty number
     * is skipped silently. Without the permissions, a rationale dialog appears first, and agreeing
     * launches the system request handled in onRequestPermissionsResult.
     */
    public void requestCallPermission(String customerMobile) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            if (customerMobile != null && !customerMobile.isEmpty()) {
                AppUtility.performCall(this, customerMobile, serviceOrder.getOrderAuthorId());
            }
        } else {
            BaseUtility.Companion.showPermissionDialog(this, BaseUtility.StringConstant.PERMISSION_CALL, new DialogClickListner() {
                @Override
                public void performButtonClick(boolean isOk) {
                    if (isOk) {
                        ActivityCompat.requestPermissions(ReminderActivity.this,
                                new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE},
                                MY_PERMISSIONS_REQUEST_CALL_PERMISSION);
                    }
                }
            });
        }
    }

    /**
     * Nothing is written to outState and super is not called, so the framework saves no view or
     * fragment state through this method.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Success only sets callAPI. The caller has already moved the screen on to the answer step.
     */
    private void callStatus() {
        ServerManager.setCallStatus(R.string.internet_connection_error_text, ReminderActivity.this, serviceOrder.getService_id(), new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                please_wait_dialog.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                System.out.println("jsonResponsegetService::" + responseString);
                please_wait_dialog.setVisibility(View.GONE);

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject res) {
                super.onSuccess(statusCode, headers, res);
                Response apiResponse = ResponseParser.parseResponse(res);
                int success = apiResponse.getSuccess();
                switch (success) {
                    case 0:
                        callAPI = true;
                        break;
                    case 1:
                        Toast.makeText(ReminderActivity.this, apiResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                }
                please_wait_dialog.setVisibility(View.GONE);

            }
        });
    }

    /**
     * On success, the yes answer is logged, isClientAns is set and the date step is opened. Code 1
     * shows the server message and leaves the answer step as it was.
     */
    private void callAnsYes() {
        ServerManager.callAnswerYes(R.string.internet_connection_error_text, ReminderActivity.this, serviceOrder.getService_id(), new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                please_wait_dialog.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                System.out.println("jsonResponsegetService::" + responseString);
                please_wait_dialog.setVisibility(View.GONE);

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject res) {
                super.onSuccess(statusCode, headers, res);
                Response apiResponse = ResponseParser.parseResponse(res);
                int success = apiResponse.getSuccess();
                switch (success) {
                    case 0:
                        AnalyticsDataHandle.mClientAnswerQst(ReminderActivity.this, serviceOrder, "Yes");
                        isClientAns = true;
                        callAPI = true;
                        yesAns();
                        break;

                    case 1:
                        Toast.makeText(ReminderActivity.this, apiResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                }
                please_wait_dialog.setVisibility(View.GONE);

            }
        });
    }

    /**
     * On success, the step list is replaced with the no-answer panel.
     */
    private void callAnsNo() {
        ServerManager.callAnswerNo(R.string.internet_connection_error_text, ReminderActivity.this, serviceOrder.getService_id(), new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                please_wait_dialog.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                System.out.println("jsonResponsegetService::" + responseString);
                please_wait_dialog.setVisibility(View.GONE);

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject res) {
                super.onSuccess(statusCode, headers, res);
                Response apiResponse = ResponseParser.parseResponse(res);
                int success = apiResponse.getSuccess();
                switch (success) {
                    case 0:
                        callAPI = true;
                        sendNoData();
                        break;

                    case 1:
                        Toast.makeText(ReminderActivity.this, apiResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                }
                please_wait_dialog.setVisibility(View.GONE);

            }
        });
    }

    /**
     * On success, the service line shows "no", the cost panel is hidden, the scheduled text is
     * copied into the done panel's date, and the button reads OK. The next tap then finishes
     * through serviceNotDone.
     */
    private void setServiceStatusNotCompleted() {
        ServerManager.setServiceStatusNotComplete(R.string.internet_connection_error_text, ReminderActivity.this, serviceOrder.getService_id(), new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                please_wait_dialog.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                please_wait_dialog.setVisibility(View.GONE);

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject res) {
                super.onSuccess(statusCode, headers, res);
                Response apiResponse = ResponseParser.parseResponse(res);
                int success = apiResponse.getSuccess();
                switch (success) {
                    case 0:
                        AnalyticsDataHandle.mServiceCompletedQst(ReminderActivity.this, serviceOrder, "No");
                        callAPI = true;
                        question5 = false;
                        layIsService.setVisibility(View.GONE);
                        layCost.setVisibility(View.GONE);
                        layIsOrderDone.setVisibility(View.VISIBLE);
                        txtServiceDone.setVisibility(View.VISIBLE);
                        txtServiceDone.setText(getString(R.string.txt_no_small));
                        txtDate.setText(txtDateTime.getText().toString());
                        updateSubmitBtnLayout(false);
                        submit_btn.setText(getString(R.string.ok));
                        txtServiceDone.setText(getString(R.string.txt_no_small));
                        txtIsServiceDone.setTextColor(getResources().getColor(R.color.black));
                        dot4.setImageResource(R.drawable.unread);
                        break;
                    case 1:
                        Toast.makeText(ReminderActivity.this, apiResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                }
                please_wait_dialog.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Only changes the look. Callers pass true while the current step still needs input or a
     * request is running, and false when it can be submitted. Clicks still reach onClick either
     * way.
     */
    public void updateSubmitBtnLayout(boolean isCurrentState){
        int back = 0;
        int txtColor = 0;
        if(isCurrentState){
            back =  R.drawable.drawable_btn_submit;
            txtColor = R.color.textcolor0;
        }else{
            back = R.drawable.drawable_btn_primary;
            txtColor = R.color.light_black;
        }

        submit_btn.setTextColor(getResources().getColor(txtColor));
        submit_btn.setBackground(getResources().getDrawable(back));
    }
    /**
     * Sends dateTime in the server pattern. On success, the date step is locked, the service
     * question opens, and the picked texts are shown as "date ( time )".
     */
    private void setTimeDateToBackend() {
        ServerManager.setTimeDateInReminder(R.string.internet_connection_error_text, ReminderActivity.this, serviceOrder.getService_id(), dateTime, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                please_wait_dialog.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                System.out.println("jsonResponsegetService::" + responseString);
                please_wait_dialog.setVisibility(View.GONE);

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject res) {
                super.onSuccess(statusCode, headers, res);

                Response apiResponse = ResponseParser.parseResponse(res);
                int success = apiResponse.getSuccess();
                switch (success) {
                    case 0:
                        question4 = false;
                        AnalyticsDataHandle.mWhenOrderScheduled(ReminderActivity.this, serviceOrder, dateTime);
                        layIsDateTime.setVisibility(View.GONE);
                        layIsService.setVisibility(View.VISIBLE);
                        txtDateTime.setVisibility(View.VISIBLE);
                        txtDateTime.setText(etDate.getText().toString() + " ( " + etTime.getText().toString() + " )");
                        txtDateTimeOrder.setTextColor(getResources().getColor(R.color.black));
                        dot3.setImageResource(R.drawable.unread);
                        callAPI = true;
                        break;
                    case 1:
                        Toast.makeText(ReminderActivity.this, apiResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                }
                please_wait_dialog.setVisibility(View.GONE);

            }
        });
    }

    /**
     * reasonId tells the server whether selectedReason is a preset id (true) or free text (false).
     * On success, the step list is replaced with the cancel panel.
     */
    private void serviceCanceled(String selectedReason,boolean reasonId) {
        ServerManager.setServiceCanccel(R.string.internet_connection_error_text, ReminderActivity.this, serviceOrder.getService_id(), selectedReason,reasonId, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                please_wait_dialog.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                System.out.println("jsonResponsegetService::" + responseString);
                please_wait_dialog.setVisibility(View.GONE);

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject res) {
                super.onSuccess(statusCode, headers, res);
                Response apiResponse = ResponseParser.parseResponse(res);
                int success = apiResponse.getSuccess();
                switch (success) {
                    case 0:
                        callAPI = true;
                        AnalyticsDataHandle.mServiceCompletedQst(ReminderActivity.this,serviceOrder, "request_cancel",selectedReason,reasonId);
                        sendCancelData();
                        break;
                    case 1:
                        Toast.makeText(ReminderActivity.this, apiResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                }
                please_wait_dialog.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Sends the cost exactly as typed, for example "150.". On success, it logs, shows the cost as
     * done, and simulates a dot6 click, which reaches selectSix only when question6 is already
     * false.
     */
    private void addServiceCost() {
        ServerManager.setServiceCostAgent(R.string.internet_connection_error_text, ReminderActivity.this, serviceOrder.getService_id(), etCost.getText().toString(), new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                please_wait_dialog.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                System.out.println("jsonResponsegetService::" + responseString);
                please_wait_dialog.setVisibility(View.GONE);

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject res) {
                super.onSuccess(statusCode, headers, res);
                Response apiResponse = ResponseParser.parseResponse(res);
                int success = apiResponse.getSuccess();
                switch (success) {
                    case 0:
                        AnalyticsDataHandle.mCostOfServiceQst(ReminderActivity.this,serviceOrder, "Yes", etCost.getText().toString());
                        callAPI = true;
                        layCostDone();
                        dot6.performClick();
                        break;
                    case 1:
                        Toast.makeText(ReminderActivity.this, apiResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                }
                please_wait_dialog.setVisibility(View.GONE);

            }
        });
    }

    //invoice
    private void addServiceMaterialCost() {
        // Sends the typed materials cost together with every attached image. The button gets the
        // waiting style while the upload runs and the ready style again on any response. A failure
        // body, when present, is shown as a toast. Success goes on to completeOrderAgentSide.
        ServerManager.setServiceMaterialCostAgent(R.string.internet_connection_error_text, ReminderActivity.this, serviceOrder.getService_id(), etMaterialsCost.getText().toString(),imageUploadArray, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                updateSubmitBtnLayout(true);
                please_wait_dialog.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                System.out.println("jsonResponsegetService::" + responseString);
                updateSubmitBtnLayout(false);
                if(!TextUtils.isEmpty(responseString)) {
                    Toast.makeText(ReminderActivity.this, responseString, Toast.LENGTH_SHORT).show();
                }
                please_wait_dialog.setVisibility(View.GONE);

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject res) {
                super.onSuccess(statusCode, headers, res);
                updateSubmitBtnLayout(false);
                Response apiResponse = ResponseParser.parseResponse(res);
                int success = apiResponse.getSuccess();
                switch (success) {
                    case 0:
                        callAPI = true;
                        completeOrderAgentSide();
                        break;
                    case 1:
                        Toast.makeText(ReminderActivity.this, apiResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                }
                please_wait_dialog.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Posts the agent action code 3 for this order. On success, callCompleteAPI picks between the
     * done panel, its default, and finishing right away, the path used by the order-done button.
     */
    public void completeOrderAgentSide() {

        ServerManager.setAgentActionOnOrder(R.string.internet_connection_error_text, ReminderActivity.this,
                serviceOrder.getService_id(), 3, new JsonHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        please_wait_dialog.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString, throwable);
                        System.out.println("jsonresponseOrder:" + throwable);
                        please_wait_dialog.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject res) {
                        super.onSuccess(statusCode, headers, res);
                        Response apiResponse = ResponseParser.parseResponse(res);
                        int success = apiResponse.getSuccess();
                        switch (success) {
                            case 0:
                                callAPI = true;
                                if (callCompleteAPI)
                                    orderDone();
                                else
                                    completeForm();
                                break;
                            case 1:
                                Toast.makeText(ReminderActivity.this, apiResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                break;
                        }
                        please_wait_dialog.setVisibility(View.GONE);
                    }
                });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Copies "position" from the launching intent when present, adds serviceNotDone as
     * "serviceStatus", sets RESULT_OK and finishes.
     */
    public void completeForm() {
        AppUtility.hideKeyBoardIfItOpened(this);
        Intent returnIntent = new Intent();
        if(getIntent()!=null) {
            if (getIntent().hasExtra("position")) {
                int position = getIntent().getIntExtra("position", 0);
                returnIntent.putExtra("position", position);
            }
        }
        returnIntent.putExtra("serviceStatus", serviceNotDone);

        setResult(RESULT_OK, returnIntent);
        finish();
    }




    /**
     * Called with the fetched order. It hides the progress bar and reveals the main layout. A
     * mobile containing "deleted" shows the alert dialog instead of restoring the steps.
     */
    @Override
    public void getServiceInfo(ServiceOrder model) {

        this.serviceOrder = model;
        please_wait_dialog.setVisibility(View.GONE);
        findViewById(R.id.layoutmain).setVisibility(View.VISIBLE);
        if (model.getMobile().contains("deleted")) {
            if (alertMessageDialog == null)
                defineAlertMessageDialog(this);
            setAlertMessageBlockUser(this, getString(R.string.txt_alert), getString(R.string.txt_delete_message),getString(R.string.ok), false);

        }else {
            setOrderData();
        }
    }

    /**
     * Shows the error and finishes, so the screen never opens without an order.
     */
    @Override
    public void returnErrorMessage(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void getOfferInfo(OffersClass model) {

    }
}
