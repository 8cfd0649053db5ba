/*
 * Runs the screen where an agent closes out a client visit as a short step wizard. The first
 * question asks whether the client agreed: yes leads to a final cost step, with a unit type chosen
 * from a spinner when the category has any, then a materials cost step. No leads to a list of
 * cancel reasons read from shared preferences, plus an Other entry with free text. The flag fields
 * record which step is confirmed, and each press of the shared submit button is routed by them to
 * one step, until completeAll is set and closeVisit posts the answers. The order arrives either as
 * a Parcelable extra or, for a notification launch, through the GetInformationViaId callbacks; a
 * visit the server already closed shows a done panel or a locked cancel summary instead of the
 * steps.
 */
package com.eltavik.syaanhagent.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.adapter.SpinAdapter;
import com.eltavik.syaanhagent.ui.BaseActivity;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.dravemex.syannahlibrary.model.CancelReason;
import com.dravemex.syannahlibrary.model.OffersClass;
import com.dravemex.syannahlibrary.model.Response;
import com.dravemex.syannahlibrary.model.ReturnResultListner;
import com.dravemex.syannahlibrary.model.ServiceOrder;
import com.dravemex.syannahlibrary.model.UnitTypeModel;
import com.dravemex.syannahlibrary.shared.AppUtility;
import com.dravemex.syannahlibrary.shared.GetInformationViaId;
import com.dravemex.syannahlibrary.shared.ResponseParser;
import com.dravemex.syannahlibrary.shared.ServerManager;
import com.dravemex.syannahlibrary.shared.SharedPreferencesHelper;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class VisitDetailsActivity extends BaseActivity implements View.OnClickListener, GetInformationViaId {


    /**
     * Wizard state. firstDone means the agree question has been answered and secondDone that the
     * final cost was accepted; the dot listeners check them before reopening a later step.
     * completeAll gates the server call in onClick. isOrderCancel marks a visit the server already
     * reports as cancelled, which makes submit just close the screen and stops dot1 from resetting
     * the steps.
     */
    boolean firstDone = false, secondDone = false, callAPI = false, completeAll = false, isOrderCancel = false;
    /**
     * order information
     */
    public ServiceOrder serviceOrder;
    com.eltavik.syaanhagent.adapter.SpinAdapter adapterSpiner;
    CancelReasonsAdapter cancelReasonsAdapter;
    /**
     * Set by the cost text watchers while their field is non-empty. onClick tests isCostAdded
     * before isMaterialCostAdded, so a pending final cost is handled before any materials cost.
     */
    public boolean isCostAdded = false, isMaterialCostAdded = false;
    TextView position_txt;
    /**
     * Holds the VISITCLIENT preference; onCreate uses it only to decide whether reasons must be
     * fetched before loadReasons runs.
     */
    String reason = "";
    List<CancelReason> cancelReasonList = new ArrayList<>();
    /**
     * otherReason and selectedReasonId are both sent by closeVisit; picking a listed reason clears
     * the free text, and picking Other clears the id. reasonToCancel is the non-empty check for
     * the Other path in onClick and holds either the typed text or the chosen id.
     */
    String otherReason = "", selectedReasonId = "", reasonToCancel = "";
    RelativeLayout lay_visit_done, layoutmain;
    /**
     * edittexts
     */
    EditText etFinalCost, etMaterialsCost, ed_other_reason;
    /**
     * textviews
     */
    TextView submit_btn, txtOrderNo, txtIsAgree, txtServiceName, txtSubCategory, txtAgree, txtNoDone, txtSelectReason, txtFinalCostDone, txtMaterialsCostDone, txtServiceFinalCost, txtServiceMaterialsCost, btn_visit_done;
    /**
     * Linear layout
     */
    LinearLayout layoutSubCategory, layIsAgreeWithClient, layBottom, lay_steps, layNo, layIsMaterialsCost, layIsFinalCost, layIsNo, layout_other_reason;
    RelativeLayout layAgree;
    /**
     * Recyclerview
     */
    RecyclerView recyclerView;
    /**
     * Image layout
     */
    private ImageView imgService;
    /**
     * dots
     */
    ImageView dot1, dot2, dot3, dot4;
    /**
     * buttons
     */
    Button back, btn_agree_yes, btn_agree_no;
    /**
     * spinner
     */
    Spinner unit_price;
    /**
     * isAgree is what closeVisit sends as the client's answer and starts as yes. isCancel is
     * raised by the no answer and by choosing Other, and lets submit turn typed Other text into
     * the cancel summary.
     */
    boolean isAgree = true, isCancel = false;
    /**
     * list of unit type
     */
    List<UnitTypeModel> unitTypeModelList = new ArrayList<>();
    /**
     * selected unit type
     */
    UnitTypeModel unitTypeModel;
    /**
     * Inline progress indicator shown while a request in this screen runs; the request callbacks
     * below hide it again.
     */
    ProgressBar please_wait_dialog;
    View line_main;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_details);
        layoutmain = (RelativeLayout) findViewById(R.id.layoutmain);

        // The main content stays hidden until setOrderInfo has an order to show, so empty fields
        // are not displayed while a notification's order is being fetched.
        layoutmain.setVisibility(View.GONE);
        submit_btn = (TextView) findViewById(R.id.submit_btn);
        position_txt = (TextView) findViewById(R.id.position_txt);
        back = (Button) findViewById(R.id.back);
        unit_price = findViewById(R.id.unit_price);

        position_txt.setText(getString(R.string.txt_visit_detail));

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        line_main = (View) findViewById(R.id.line_main);
        lay_steps = (LinearLayout) findViewById(R.id.lay_steps);
        btn_visit_done = (TextView) findViewById(R.id.btn_visit_done);
        lay_visit_done = (RelativeLayout) findViewById(R.id.lay_visit_done);
        txtSubCategory = (TextView) findViewById(R.id.txt_subcategory);
        layoutSubCategory = (LinearLayout) findViewById(R.id.layout_subcategory);

        txtOrderNo = (TextView) findViewById(R.id.txtOrderNo);
        txtIsAgree = (TextView) findViewById(R.id.txtIsAgree);

        imgService = (ImageView) findViewById(R.id.imgService);
        txtServiceName = (TextView) findViewById(R.id.service_requested);
        please_wait_dialog = (ProgressBar) findViewById(R.id.please_wait_dialog);

        dot2 = (ImageView) findViewById(R.id.dot2);
        layIsNo = (LinearLayout) findViewById(R.id.layIsNo);
        txtSelectReason = (TextView) findViewById(R.id.txtSelectReason);
        txtNoDone = (TextView) findViewById(R.id.txtNoDone);
        layout_other_reason = (LinearLayout) findViewById(R.id.layout_other_reason);
        ed_other_reason = (EditText) findViewById(R.id.ed_other_reason);
        recyclerView = (RecyclerView) findViewById(R.id.recycle_reason);

        // A plain vertical list; CancelReasonsAdapter is attached to it later by loadReasons.
        recyclerView.setLayoutManager(new LinearLayoutManager(VisitDetailsActivity.this));
        // Three lines of multi-line plain text for the free-form Other reason.
        ed_other_reason.setLines(3);
        ed_other_reason.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE);

        dot4 = (ImageView) findViewById(R.id.dot4);
        txtServiceMaterialsCost = (TextView) findViewById(R.id.txtServiceMaterialsCost);
        txtMaterialsCostDone = (TextView) findViewById(R.id.txtMaterialsCostDone);
        etMaterialsCost = (EditText) findViewById(R.id.etMaterialsCost);
        layIsMaterialsCost = (LinearLayout) findViewById(R.id.layIsMaterialsCost);

        dot3 = (ImageView) findViewById(R.id.dot3);
        txtFinalCostDone = (TextView) findViewById(R.id.txtFinalCostDone);
        txtServiceFinalCost = (TextView) findViewById(R.id.txtServiceFinalCost);
        etFinalCost = (EditText) findViewById(R.id.etFinalCost);
        layIsFinalCost = (LinearLayout) findViewById(R.id.layIsFinalCost);

        txtAgree = (TextView) findViewById(R.id.txtAgree);
        layAgree = (RelativeLayout) findViewById(R.id.layAgree);
        layIsAgreeWithClient = (LinearLayout) findViewById(R.id.layIsAgreeWithClient);

        dot1 = (ImageView) findViewById(R.id.dot1);
        btn_agree_yes = (Button) findViewById(R.id.btn_agree_yes);
        btn_agree_no = (Button) findViewById(R.id.btn_agree_no);
        layBottom = (LinearLayout) findViewById(R.id.layBottom);
        layNo = (LinearLayout) findViewById(R.id.layNo);
        // Both cost fields get the shared AppUtility input filter; submit still strips non-digit
        // characters before checking the value.
        AppUtility.setInputFilter(etMaterialsCost);
        AppUtility.setInputFilter(etFinalCost);

        /**
         * dots click listner
         */
        btn_agree_yes.setOnClickListener(this);
        // The answer buttons, the four dots, the done button and submit all go to onClick, which
        // tells them apart by comparing the view reference.
        btn_agree_no.setOnClickListener(this);
        dot1.setOnClickListener(this);
        dot2.setOnClickListener(this);
        dot3.setOnClickListener(this);
        dot4.setOnClickListener(this);
        btn_visit_done.setOnClickListener(this);
        submit_btn.setOnClickListener(this);

        /**
         * load reaons
         */
        reason = SharedPreferencesHelper.getInstance(this).getString("VISITCLIENT", "");
        // An empty VISITCLIENT value means reasons are not cached yet, so they are fetched first
        // and loadReasons runs from the success callback. On failure the reason list is left
        // without an adapter.
        if (reason.equalsIgnoreCase("")) {
            AppUtility.getDynamicReasonVisit(VisitDetailsActivity.this, please_wait_dialog, new ReturnResultListner() {
                @Override
                public void returnSuccess() {
                    loadReasons();
                }

                @Override
                public void returnFailed() {
                }
            });
        } else {
            loadReasons();
        }

        /**
         * add other reason
         */
        ed_other_reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing Other text makes it the pending cancel reason and brightens submit;
                // emptying the box clears both values and dims the button again.
                if (s.length() > 0) {
                    otherReason = s.toString();
                    reasonToCancel = otherReason;
                    showSubmit();
                } else {
                    otherReason = "";
                    reasonToCancel = otherReason;
                    hideSubmit();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /**
         * cost
         */
        etFinalCost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // A non-empty final cost gives submit the primary style with the Next label and
                // arms the cost branch of onClick. Emptying the field also clears secondDone, so
                // dot4 does not reopen the materials step until the cost is accepted again.
                if (s.length() > 0) {
                    submit_btn.setBackground(getResources().getDrawable(R.drawable.drawable_btn_primary));
                    submit_btn.setTextColor(getResources().getColor(R.color.light_black));
                    submit_btn.setText(getString(R.string.txt_next));
                    isCostAdded = true;
                } else {
                    secondDone = false;
                    hideSubmit();
                    isCostAdded = false;
                }
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /**
         * material cost
         */
        etMaterialsCost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Works like the final cost watcher for the materials field, but keeps the Submit
                // label and leaves secondDone alone.
                if (s.length() > 0) {
                    showSubmit();
                    isMaterialCostAdded = true;
                } else {
                    hideSubmit();
                    isMaterialCostAdded = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /**
         * selected unit type
         */
        unit_price.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 is the placeholder added by getCategoryUnits, and its text is greyed.
                // Every selection, the placeholder included, is stored in unitTypeModel; the
                // submit check later rejects the placeholder by its zero category id.
                if (position == 0) {
                    TextView selectedText = (TextView) parent.getChildAt(0);
                    if (selectedText != null) {
                        selectedText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textcolor4));
                    }
                }
                unitTypeModel = adapterSpiner.getItem(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        /**
         * get push data
         */
        getIntentData();
    }

    /**
     * get category unit type
     *
     * @param id
     */
    public void getCategoryUnits(String id) {

        // The unit list is reset in onStart and rebuilt on success. When the server returns units,
        // a placeholder with zero ids and the select-unit titles is put first, so entry 0 cannot
        // pass the category check in onClick. When it returns none, the spinner is hidden and
        // onClick skips the unit check.
        ServerManager.getCategoryUnits(R.string.internet_connection_error_text, this, id, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                please_wait_dialog.setVisibility(View.VISIBLE);
                unitTypeModelList = new ArrayList<>();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                System.out.println("jsonresponseOrder:" + throwable);
                Toast.makeText(VisitDetailsActivity.this, responseString, Toast.LENGTH_SHORT).show();
                please_wait_dialog.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                System.out.println("jsonresponseOrder::" + response);
                please_wait_dialog.setVisibility(View.GONE);
                Response jsonResponse = ResponseParser.parseResponse(response);

                // Code 0 carries the units and code 1 a message to show; other codes change
                // nothing beyond hiding the progress bar.
                switch (jsonResponse.getSuccess()) {
                    case 0:
                        List<UnitTypeModel> unitTypeModels = ResponseParser.unitTypeModelList(response);
                        if (unitTypeModels.size() > 0) {
                            unit_price.setVisibility(View.VISIBLE);

                            UnitTypeModel unitTypeModelDummy = new UnitTypeModel();
                            unitTypeModelDummy.setId(0);
                            unitTypeModelDummy.setCategory_id(0);
                            unitTypeModelDummy.setCreated_at("");
                            unitTypeModelDummy.setUnit_id(0);
                            unitTypeModelDummy.setUpdated_at("");
                            unitTypeModelDummy.setTitle_en(getString(R.string.txt_select_unit_type));
                            unitTypeModelDummy.setTitle_ar(getString(R.string.txt_choose_unit));
                            unitTypeModelList = new ArrayList<>();
                            unitTypeModelList.add(unitTypeModelDummy);

                            unitTypeModelList.addAll(ResponseParser.unitTypeModelList(response));

                            if (unitTypeModelList.size() > 0) {
                                adapterSpiner = new com.eltavik.syaanhagent.adapter.SpinAdapter(VisitDetailsActivity.this, R.layout.simple_spinner_item1, unitTypeModelList);
                                unit_price.setAdapter(adapterSpiner);
                            }

                        } else {
                            unit_price.setVisibility(View.GONE);
                        }


                        break;
                    case 1:
                        Toast.makeText(VisitDetailsActivity.this, jsonResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        break;

                }

            }
        });
    }


    /**
     * showSubmit
     */
    public void showSubmit() {
        // Primary look with the Submit label. No style here disables the button, so what a press
        // does depends only on the flags checked in onClick.
        submit_btn.setBackground(getResources().getDrawable(R.drawable.drawable_btn_primary));
        submit_btn.setTextColor(getResources().getColor(R.color.light_black));
        submit_btn.setText(getString(R.string.submit));
    }

    /**
     * showOk
     */
    public void showOk() {
        // Same look as showSubmit but labelled OK; orderCancel is its only caller, and there
        // submit just finishes the screen.
        submit_btn.setBackground(getResources().getDrawable(R.drawable.drawable_btn_primary));
        submit_btn.setTextColor(getResources().getColor(R.color.light_black));
        submit_btn.setText(getString(R.string.ok));
    }

    /**
     * hideSubmit
     */
    public void hideSubmit() {
        // Dimmed look for a step that still lacks input; it changes style and label only, not
        // clickability.
        submit_btn.setBackground(getResources().getDrawable(R.drawable.drawable_btn_submit));
        submit_btn.setTextColor(getResources().getColor(R.color.textcolor0));
        submit_btn.setText(getString(R.string.submit));
    }


    /**
     * get data via intent or notification
     */
    private void getIntentData() {
        Intent intent = getIntent();
        // Notification launches carry the is_notifcation flag and a SERVICE_ID extra instead of
        // the order itself.
        boolean isNotification = intent.getBooleanExtra("is_notifcation", false);

        // ISVISIT preselects the first answer: 1 clicks yes, 2 clicks no, and any other value or
        // none opens the first question. The clicks run through onClick, which is why
        // getIntentData is called only after every listener in onCreate is attached.
        String isClosed = intent.getStringExtra("ISVISIT");
        if (!TextUtils.isEmpty(isClosed)) {
            if (isClosed.equalsIgnoreCase("1")) {
                btn_agree_yes.performClick();
            } else if (isClosed.equalsIgnoreCase("2")) {
                btn_agree_no.performClick();
            } else {
                dot1.performClick();
            }
        } else {
            dot1.performClick();
        }
        // A normal launch passes the order as the serviceOrder Parcelable; without that key
        // nothing is filled in and the main layout stays hidden.
        if (!isNotification) {
            if (intent.getExtras().containsKey("serviceOrder")) {
                this.serviceOrder = intent.getParcelableExtra("serviceOrder");
                setOrderInfo();
            }
        } else {
            // The listener passed is this activity, whose getServiceInfo fills the screen once a
            // non-null order arrives.
            getServiceDetailsScreen(VisitDetailsActivity.this, getIntent().getExtras().getString("SERVICE_ID"), please_wait_dialog, this);
        }
    }

    /**
     * set order info
     */
    private void setOrderInfo() {

        // Starts the unit type request for the order's category; the spinner becomes visible only
        // when that request returns units.
        getCategoryUnits(serviceOrder.getService_category_id());
        Glide.with(VisitDetailsActivity.this).load(serviceOrder.getCategoryImage()).thumbnail(0.5f).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgService);
        txtOrderNo.setText("#" + serviceOrder.getService_id());
        txtServiceName.setText(serviceOrder.getCategory());
        // An empty sub category hides its row rather than showing blank text.
        if (TextUtils.isEmpty(serviceOrder.getSub_category())) {
            layoutSubCategory.setVisibility(View.GONE);
        } else {
            txtSubCategory.setText(serviceOrder.getSub_category().trim());
        }
        // A visit the server already closed skips the wizard: 1 shows the done panel, 2 shows the
        // cancel summary with the stored reason, and any other value leaves the steps open.
        if (serviceOrder.getIsCloseVisit().equalsIgnoreCase("1")) {
            orderDone();
        } else if (serviceOrder.getIsCloseVisit().equalsIgnoreCase("2")) {
            orderCancel(serviceOrder.getOfferCancelReason());
        }
        layoutmain.setVisibility(View.VISIBLE);
    }


    /**
     * Routes every click of the wizard. For submit, the flags are tested in a fixed order:
     * cancelled order, pending final cost, pending materials cost, pending cancel text, then
     * completeAll. One press takes only the first match. For example, on the yes path the agent
     * types 150 and presses to accept the cost, types 20 and presses to accept the materials,
     * which sets completeAll, and presses a third time to call closeVisit.
     */
    @Override
    public void onClick(View view) {
        if (view == submit_btn) {
            //validate if all mandatory questions answered

            AppUtility.hideKeyBoardIfItOpened(this);
            if (isOrderCancel) {
                finish();
            } else {
                if (isCostAdded) {

                    // A visible spinner means the category has unit types, so a real unit must be
                    // picked as well as a positive cost.
                    if (unit_price.getVisibility() == View.VISIBLE) {
                        // Only digits are kept before parsing, and an empty result counts as 0.
                        // For example, 150 parses to 150 and passes, while an empty field gives 0
                        // and the must-be-greater-than-zero toast.
                        String getCost = etFinalCost.getText().toString().replaceAll("[\\D]", "");
                        String actual_price = "0";
                        if (!TextUtils.isEmpty(getCost)) {
                            actual_price = getCost;
                        }
                        int costValue = Integer.parseInt(actual_price);
                        // A null unitTypeModel and the placeholder, whose category id is 0, both
                        // lead to the select-unit toast.
                        if (unitTypeModel != null && unitTypeModel.getCategory_id() != 0) {
                            if (costValue > 0) {
                                // isCostAdded is cleared before showFinalCostDone() runs because that
                                // method may set isMaterialCostAdded. The next submit then goes to
                                // the materials branch instead of repeating this one.
                                isCostAdded = false;
                                secondDone = true;
                                showFinalCostDone();
                            } else {
                                Toast.makeText(this, getString(R.string.txt_cost_must_be_grater_zero), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(this, getString(R.string.txt_unit_type_select), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        // The same cost check without the unit requirement, for categories whose
                        // spinner is hidden.
                        String getCost = etFinalCost.getText().toString().replaceAll("[\\D]", "");
                        String actual_price = "0";
                        if (!TextUtils.isEmpty(getCost)) {
                            actual_price = getCost;
                        }
                        int costValue = Integer.parseInt(actual_price);
                        if (costValue > 0) {
                            isCostAdded = false;
                            secondDone = true;
                            showFinalCostDone();
                        } else {
                            Toast.makeText(this, getString(R.string.txt_cost_must_be_grater_zero), Toast.LENGTH_SHORT).show();
                        }
                    }

                } else if (isMaterialCostAdded) {
                    // showMaterialsCostDone sets completeAll, and clearing this flag afterwards
                    // lets the next press reach the closeVisit branch.
                    showMaterialsCostDone();
                    isMaterialCostAdded = false;

                } else if (isCancel) {
                    // A non-empty reasonToCancel turns the typed Other text into the cancel
                    // summary, which clears isCancel and sets completeAll. With an empty value the
                    // press does nothing.
                    if (!TextUtils.isEmpty(reasonToCancel))
                        layDisplayCancelOrder(otherReason);
                } else if (completeAll) {
                    // completeAll is set only by showMaterialsCostDone() or layDisplayCancelOrder(),
                    // so the server call happens only after either the cost path or the cancel
                    // path has been finished.
                    closeVisit();
                }
            }

        } else if (view == btn_agree_yes) {
            // Yes keeps any cost already typed: a non-empty final cost field re-arms the cost
            // branch right away.
            isAgree = true;
            firstDone = true;
            isCancel = false;
            showAgreedYes();
            if (!TextUtils.isEmpty(etFinalCost.getText().toString())) {
                showSubmit();
                isCostAdded = true;
            } else {
                hideSubmit();
            }
        } else if (view == btn_agree_no) {
            // No clears both cost flags so submit cannot accept a cost on the cancel path; typed
            // costs stay in their fields, and closeVisit sends the field texts as they are.
            isAgree = false;
            firstDone = true;
            isCancel = true;
            isCostAdded = false;
            isMaterialCostAdded = false;
            showAgreedNo();
        } else if (view == dot1) {
            // Returning to the first question clears firstDone, secondDone, completeAll and the
            // pending reason. For a visit already cancelled on the server, the tap is ignored.
            if (!isOrderCancel) {
                displayFirstQue();
                hideSubmit();
                reasonToCancel = "";
                completeAll = false;
            }

        } else if (view == dot2) {
            // dot2 and dot3 reopen their step only after the first question is answered, and each
            // clears completeAll, so a reopened step must be confirmed again before closeVisit can
            // run.
            if (firstDone) {
                showAgreedNo();
                completeAll = false;
            }
        } else if (view == dot3) {
            //final cost
            if (!TextUtils.isEmpty(etFinalCost.getText().toString())) {
                // The submit look and the cost flag follow the final cost field whenever dot3 is
                // tapped, even before firstDone is checked.
                showSubmit();
                isCostAdded = true;
            } else {
                hideSubmit();
            }
            if (firstDone) {
                showAgreedYes();
                completeAll = false;
            }
        } else if (view == dot4) {

            // dot4 re-arms the materials branch from the field's text, and reopens the materials
            // step through showFinalCostDone only when both earlier steps are done.
            if (!TextUtils.isEmpty(etMaterialsCost.getText().toString())) {
                showSubmit();
                isMaterialCostAdded = true;
            } else {
                hideSubmit();
            }

            if (firstDone && secondDone) {
                showFinalCostDone();
                completeAll = false;
            }

        } else if (view == btn_visit_done) {
            // The done panel's button just closes the screen.
            finish();
        }
    }

    /**
     * load Load Reasons
     */
    public void loadReasons() {


        // Reasons come from the cached JSON in getReasonsData, and an Other entry with only its
        // two titles set is appended last; the adapter and its callback treat the last position as
        // Other. If parsing throws, the stack trace is printed and the list keeps its earlier
        // contents without a new Other entry.
        try {
            cancelReasonList = ResponseParser.cancelReasonList(new JSONObject(getReasonsData()));

            CancelReason other = new CancelReason();
            other.setReason_en(getString(R.string.txt_other_en));
            other.setReason_ar(getString(R.string.txt_other_arb));
            cancelReasonList.add(other);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Callback for a tapped row; taps are ignored until an order has been set.
        cancelReasonsAdapter = new CancelReasonsAdapter(cancelReasonList, new ReturnReasonListner() {
            @Override
            public void returnReason(int position) {
                if (serviceOrder != null) {
                    if (position != -1) {
                        // Choosing Other only records the current free text and waits for submit.
                        // A listed reason fills the cancel summary at once in the device language
                        // and stores its id, so the next submit press goes straight to closeVisit.
                        if (position == cancelReasonList.size() - 1) //last item of reasons
                        {
                            otherReason = ed_other_reason.getText().toString();
                            selectedReasonId = "";
                            isCancel = true;
                        } else {
                            otherReason = "";
                            ed_other_reason.setText("");
                            if (Locale.getDefault().getLanguage().equals("ar")) {
                                layDisplayCancelOrder(cancelReasonList.get(position).getReason_ar());
                            } else {
                                layDisplayCancelOrder(cancelReasonList.get(position).getReason_en());
                            }
                            selectedReasonId = cancelReasonList.get(position).getId();
                            reasonToCancel = selectedReasonId;
                            isCancel = false;
                        }
                    } else {
                        Toast.makeText(VisitDetailsActivity.this, getResources().getString(R.string.txt_pls_choose_reason), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        recyclerView.setAdapter(cancelReasonsAdapter);
    }

    /**
     * Returns the cached reasons JSON, or the empty default when nothing is stored.
     */
    public String getReasonsData() {
        return SharedPreferencesHelper.getInstance(this).getString("AGENT_DYNAMIC_REASONS", "");
    }

    /**
     * display first question
     */
    public void displayFirstQue() {
        // Shows only the agree question and clears both progress flags; the cost and reason fields
        // keep their contents.
        firstDone = false;
        secondDone = false;
        layIsAgreeWithClient.setVisibility(View.VISIBLE);
        layIsMaterialsCost.setVisibility(View.GONE);
        layIsFinalCost.setVisibility(View.GONE);
        layIsNo.setVisibility(View.GONE);
    }

    /**
     * on yes btn click
     */
    public void showAgreedYes() {
        // Collapses the question to its yes summary and opens the final cost step with its bottom
        // bar; dot1 switches to the unread icon used for finished steps.
        layIsAgreeWithClient.setVisibility(View.GONE);
        txtAgree.setVisibility(View.VISIBLE);
        txtAgree.setText(getString(R.string.txt_yes_small));
        txtIsAgree.setTextColor(getResources().getColor(R.color.black));

        dot1.setImageResource(R.drawable.unread);
        layIsFinalCost.setVisibility(View.VISIBLE);
        layBottom.setVisibility(View.VISIBLE);
        layNo.setVisibility(View.GONE);
        layIsMaterialsCost.setVisibility(View.GONE);
    }

    /**
     * on No btn click
     */
    public void showAgreedNo() {

        // Collapses the question to its no summary and opens the reason list, hiding the cost
        // bottom bar.
        layIsAgreeWithClient.setVisibility(View.GONE);
        txtAgree.setVisibility(View.VISIBLE);
        txtAgree.setText(getString(R.string.txt_no_small));
        txtIsAgree.setTextColor(getResources().getColor(R.color.black));

        dot1.setImageResource(R.drawable.unread);
        layIsNo.setVisibility(View.VISIBLE);
        layNo.setVisibility(View.VISIBLE);
        layBottom.setVisibility(View.GONE);

    }

    /**
     * Final cost
     */
    public void showFinalCostDone() {
        // Replaces the cost input with a summary: the typed text, the txt_qr string and, when a
        // unit type is set, its title in the device language, joined by spaces. For example, 150
        // with a unit titled per hour becomes 150, the txt_qr text, then per hour.
        layIsFinalCost.setVisibility(View.GONE);
        txtFinalCostDone.setVisibility(View.VISIBLE);

        // unitTypeModel stays null when no spinner adapter was set, because any selection on the
        // spinner stores its item.
        if (unitTypeModel == null) {
            // no unit types for this category
            txtFinalCostDone.setText(etFinalCost.getText().toString() + " " + getString(R.string.txt_qr));
        } else if (Locale.getDefault().getLanguage().equals("ar")) {
            txtFinalCostDone.setText(etFinalCost.getText().toString() + " " + getString(R.string.txt_qr) + " " + unitTypeModel.getTitle_ar());
        } else {
            txtFinalCostDone.setText(etFinalCost.getText().toString() + " " + getString(R.string.txt_qr) + " " + unitTypeModel.getTitle_en());

        }
        txtServiceFinalCost.setTextColor(getResources().getColor(R.color.black));
        dot3.setImageResource(R.drawable.unread);
        layIsMaterialsCost.setVisibility(View.VISIBLE);

        // Materials typed earlier arm the materials branch immediately.
        if (!TextUtils.isEmpty(etMaterialsCost.getText().toString())) {
            showSubmit();
            isMaterialCostAdded = true;
        } else {
            hideSubmit();
        }
    }

    /**
     * Material cost
     */
    public void showMaterialsCostDone() {
        // Last step on the yes path: it shows the materials summary and sets completeAll, so the
        // next submit press calls closeVisit.
        layIsMaterialsCost.setVisibility(View.GONE);
        txtMaterialsCostDone.setVisibility(View.VISIBLE);
        txtMaterialsCostDone.setText(etMaterialsCost.getText().toString() + " " + getString(R.string.txt_qr));
        txtServiceMaterialsCost.setTextColor(getResources().getColor(R.color.black));
        dot4.setImageResource(R.drawable.unread);
        completeAll = true;
        showSubmit();
    }

    /**
     * display cancel reasons
     */
    private void layDisplayCancelOrder(String reason_cancel) {

        // Used both when a reason is confirmed and when a server-side cancel is shown. The
        // keyboard is hidden first because the Other text box may still have focus.
        isCancel = false;
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        layIsNo.setVisibility(View.GONE);
        txtNoDone.setVisibility(View.VISIBLE);
        txtNoDone.setText(reason_cancel);
        dot2.setImageDrawable(getResources().getDrawable(R.drawable.unread));
        txtSelectReason.setTextColor(getResources().getColor(R.color.black));
        // completeAll makes the next submit press call closeVisit; orderCancel clears it again for
        // a visit the server already cancelled.
        completeAll = true;
        showSubmit();
    }

    /**
     * order done
     **/
    private void orderDone() {

        // Hides the step list and submit so nothing can be sent again, leaving only the done
        // panel.
        lay_steps.setVisibility(View.GONE);
        line_main.setVisibility(View.GONE);
        submit_btn.setVisibility(View.GONE);
        lay_visit_done.setVisibility(View.VISIBLE);
    }

    /**
     * order cancel
     */
    private void orderCancel(String reason) {

        // isOrderCancel is set first so that submit just finishes. The summary is built with the
        // normal no-path methods, and then the flags those methods set are reverted, leaving
        // submit labelled OK.
        isOrderCancel = true;
        showAgreedNo();
        layDisplayCancelOrder(reason);
        // With firstDone false, dot2 and dot3 cannot reopen their steps.
        firstDone = false;
        completeAll = false;
        isCancel = true;
        showOk();
    }

    /**
     * update unread count
     *
     * @param count
     */
    @Override
    public void updateUnreadCount(String count) {

    }

    /**
     * get info via notification
     *
     * @param order
     */
    @Override
    public void getServiceInfo(ServiceOrder order) {
        // A non-null order fills the screen the same way a Parcelable one does; a null order
        // leaves the main layout hidden and the progress bar unchanged.
        if (order != null) {
            please_wait_dialog.setVisibility(View.GONE);
            this.serviceOrder = order;
            setOrderInfo();
        }

    }

    /**
     * get offer info via notification
     *
     * @param offersClass
     */
    @Override
    public void getOfferInfo(OffersClass offersClass) {
        // Offer status from a notification uses the same codes as the order: 1 shows the done
        // panel and 2 the cancel summary with the offer's reason.
        if (offersClass != null) {
            if (offersClass.getIsclosvisit().equalsIgnoreCase("1")) {
                orderDone();
            } else if (offersClass.getIsclosvisit().equalsIgnoreCase("2")) {
                orderCancel(offersClass.getReason());
            }
        }
    }

    /**
     * return error
     *
     * @param errorMessage
     */
    @Override
    public void returnErrorMessage(String errorMessage) {
        // Errors from the notification lookup are shown as a short toast.
        Toast.makeText(VisitDetailsActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * close visit api call
     */
    public void closeVisit() {

        // Sends the accepted offer id, the answer, both cost texts as typed, the Other text, the
        // chosen reason id, and the unit type id, or -1 when no unit type is set.
        ServerManager.closeVisit(R.string.internet_connection_error_text, this, serviceOrder.getAcceptedOfferId(), isAgree, etFinalCost.getText().toString(), etMaterialsCost.getText().toString(), otherReason, selectedReasonId, unitTypeModel != null ? unitTypeModel.getId() + "" : "-1", new JsonHttpResponseHandler() {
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
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                Response jsonResponse = ResponseParser.parseResponse(response);
                // Code 0 closes the screen with RESULT_OK. Code 1 shows the server message and
                // keeps the screen open; completeAll is still set, so another submit press repeats
                // the call.
                switch (jsonResponse.getSuccess()) {
                    case 0:
                        Intent returnIntent = new Intent();
                        // Hands the caller's list position back unchanged, or -1 when the launch
                        // intent had no extras.
                        returnIntent.putExtra("position", getIntent() != null && getIntent().getExtras() != null ? getIntent().getIntExtra("position", -1) : -1);
                        setResult(Activity.RESULT_OK, returnIntent);
                        finish();
                        break;
                    case 1:

                        Toast.makeText(VisitDetailsActivity.this, jsonResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        break;

                }
                please_wait_dialog.setVisibility(View.GONE);
            }
        });
    }

    /**
     * onBackPressed
     */
    @Override
    public void onBackPressed() {
        // Finishes without setting a result, so the caller gets Android's default cancelled
        // result.
        finish();
    }

    /**
     * interface return reason
     */
    public interface ReturnReasonListner {
        /**
         * Reports the tapped row's position to the activity.
         */
        public void returnReason(int position);
    }

    /**
     * reasons adapter
     */
    public class CancelReasonsAdapter extends RecyclerView.Adapter<CancelReasonsAdapter.ViewHolder> {

        /**
         * The same list object loadReasons builds, so its last index is the Other entry.
         */
        private List<CancelReason> cancelReasonList;
        /**
         * Index of the checked row; -1 until a row is tapped, which getSelectedPos reports as
         * nothing checked.
         */
        private int lastCheckedPosition = -1;
        private ReturnReasonListner listner;

        public CancelReasonsAdapter(List<CancelReason> cancelReasonList, ReturnReasonListner returnListner) {
            this.cancelReasonList = cancelReasonList;
            this.listner = returnListner;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            final View view = View.inflate(parent.getContext(), R.layout.row_cancel_dialog_reason_rate, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Row text follows the device language: Arabic titles for Arabic, English titles
            // otherwise.
            if (Locale.getDefault().getLanguage().equals("ar")) {
                holder.choiceName.setText(cancelReasonList.get(position).getReason_ar());
            } else {
                holder.choiceName.setText(cancelReasonList.get(position).getReason_en());
            }

            // The checked row gets the unread icon, and every other row gets the unselected one.
            holder.radioButton.setImageResource((position == lastCheckedPosition) ? R.drawable.unread : R.drawable.ic_unselect);

            // The Other text box is shown when the last row is checked and hidden otherwise. This
            // runs for each bound row, so while Other is checked the box's text is cleared each
            // time the rows are rebound.
            if (lastCheckedPosition == cancelReasonList.size() - 1) {
                layout_other_reason.setVisibility(View.VISIBLE);
                ed_other_reason.setText("");
            } else {
                layout_other_reason.setVisibility(View.GONE);
            }


        }

        @Override
        public int getItemCount() {
            return cancelReasonList.size();
        }

        public int getSelectedPos() {
            return lastCheckedPosition;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView radioButton;
            TextView choiceName;

            public ViewHolder(View itemView) {
                super(itemView);
                choiceName = (TextView) itemView.findViewById(R.id.text);
                radioButton = (ImageView) itemView.findViewById(R.id.ivicon);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores the new check and rebinds all rows, so the old icon clears and
                        // the Other box is updated, then hands the position to the activity's
                        // callback.
                        lastCheckedPosition = getAdapterPosition();
                        notifyItemRangeChanged(0, cancelReasonList.size());
                        listner.returnReason(getLayoutPosition());

                    }
                });
            }
        }
    }

}
