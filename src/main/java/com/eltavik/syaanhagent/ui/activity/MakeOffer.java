/*
 * Lets an agent create, edit or reuse a price offer for the service order passed in the launching
 * intent. onCreate binds the views and reads the order. It then continues at once, or only after a
 * previous-work fetch succeeds, to fill the header and wire the dialogs. The agent picks one of
 * three offer types, fills the cost, duration, warranty and description fields, and attaches
 * images. onClick checks these in a fixed order before performPlaceOrder sends an add or edit
 * request. A successful request leads to optional image deletion and one upload per new image, and
 * a shared counter decides which upload response closes the screen.
 */
package com.eltavik.syaanhagent.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.adapter.ImageItemAdapter;
import com.eltavik.syaanhagent.adapter.SpinAdapter;
import com.eltavik.syaanhagent.analytics.AnalyticsDataHandle;
import com.eltavik.syaanhagent.rate.manager.Rate;
import com.eltavik.syaanhagent.support.SupportedClass;
import com.eltavik.syaanhagent.ui.BaseActivity;
import com.eltavik.syaanhagent.ui.fragment.ImageDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.dravemex.syannahlibrary.custom.MakeOfferInterface;
import com.dravemex.syannahlibrary.gallerymodule.model.GalleryMedia;
import com.dravemex.syannahlibrary.model.BadageCategories;
import com.dravemex.syannahlibrary.model.Images;
import com.dravemex.syannahlibrary.model.OffersClass;
import com.dravemex.syannahlibrary.model.Response;
import com.dravemex.syannahlibrary.model.ReturnResultListner;
import com.dravemex.syannahlibrary.model.ServiceOrder;
import com.dravemex.syannahlibrary.model.UnitTypeModel;
import com.dravemex.syannahlibrary.shared.AppUtility;
import com.dravemex.syannahlibrary.shared.DiscountMeasureCallback;
import com.dravemex.syannahlibrary.shared.GetInformationViaId;
import com.dravemex.syannahlibrary.shared.ImageCompressionCallBack;
import com.dravemex.syannahlibrary.shared.ResponseParser;
import com.dravemex.syannahlibrary.shared.ServerManager;
import com.dravemex.syannahlibrary.shared.SharedPreferencesHelper;

import cz.msebera.android.httpclient.Header;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class MakeOffer extends BaseActivity implements View.OnClickListener, ImageDialogFragment.ImageDialogFragmentListner, MakeOfferInterface, GetInformationViaId {
    private final int OPTIMUM_SIZE = 600;
    /**
     * Images shown in the horizontal strip. Entries whose path contains "http" are already on the
     * server; the others are local paths or media URIs. The list is replaced with a new one when a
     * previous offer is reused, and addImages is then called again so the strip is bound to the
     * new list.
     */
    public ArrayList<Images> listUrl = new ArrayList<>();
    public Bitmap icon;
    public static final String INSTRUCTION_SET = "instructionsSet";
    EditText mEtQuestion;
    LinearLayout mLayPrice, mLayQuestion, mLayYes, mLayNo, mLayVisit;
    ImageView makeOfferIcon;
    LinearLayout mLayPriceNote;
    TextView txtNoVisit, txtVisitCost, txtYes, txtNo, txtPriceHeader, mTxtCostNote;
    private Bitmap selectedImage;
    private Uri selectedImageURI;
    /**
     * Filled from the add response's OffersInstructions value and forwarded to the success screen
     * under INSTRUCTION_SET.
     */
    String listOfInstruction = "";
    private TextView datetime_text, order_number, complited_txt;
    private ScrollView scroll;
    Spinner day_edit, unit_price, warranty_day_edit;
    ArrayAdapter<String> adapter, adapter1;
    String[] items, warranty_items;
    private EditText esti_edit, detail_edit, visit_cost_edit, cost_edit, warranty_edit;
    private TextView txtTitle;
    private ImageView refresh_btn;
    private RelativeLayout notifiationLayout, layRecentOffer;
    private ProgressBar offer_pb;
    boolean isFirsttime = false;
    private RecyclerView recycle_scroll;
    private LinearLayout mAttachImageLayout;
    ImageView mImgNo, mImgYes, mImgVisit;
    ImageItemAdapter imageItemAdapter;
    // Counts finished image uploads; the last one closes the screen
    int finalI = 1;
    private ServiceOrder serviceOrder;
    public ImageDialogFragment imageDialog;
    private Button backButton;
    boolean isAddImageClick = false;
    private RelativeLayout mSendOffer;
    private String orderNumber, createdAt, updateSuccessmessage;
    private TextView addImageButton;
    ImageView mRequestImage, addOptionalImage;
    private View viewLine;

    /**
     * Rebuilt by makeImageArrayList just before each request. It holds Base64 strings of local
     * images, plus remote URLs only when a previous offer is reused. Its size decides whether a
     * successful request closes the screen at once or goes on to uploads.
     */
    private ArrayList<Images> imageUploadArray;
    /**
     * Ids of server images the agent removed from the strip. They are sent to deleteOldImages
     * after a successful edit.
     */
    ArrayList<Long> removeImages = new ArrayList<>();
    /**
     * Offer type set by changeOfferTypeOption. "1" shows the price layout, "0" shows the question
     * layout, and "2" shows neither and sets isCostAfterVisit. Sending is refused while it is
     * still empty.
     */
    String isFinalCost = "";
    boolean isCostAfterVisit = false;
    UnitTypeModel unitTypeModel;
    private OffersClass offersClass;
    SpinAdapter adapterSpiner;
    List<UnitTypeModel> unitTypeModelList = new ArrayList<>();
    /**
     * -1 until the voucher callback runs, then 1 for a percentage discount and 0 otherwise. It is
     * passed together with finalDiscount to returnOnlyDiscountValue.
     */
    int isDiscountPercentage = -1;
    private double finalDiscount;
    /**
     * Stays "0" until known. It is then set from the add response's requestId, or from offersClass
     * when editing, and used for image uploads and analytics.
     */
    private String offerId = "0";
    private boolean isEditOfferClick;
    private boolean isReuseOffer;
    /**
     * Language rules for the description, derived from the order notes in parseIntent.
     * englishCharCount 0 selects Arabic-only input. All-English notes whose English letter count
     * equals their stripped length select English-only input. englishCharCount is set to -1 when
     * the notes are all Arabic and pass the Arabic digits check.
     */
    private boolean checkIsAllEnglishDesc = false;
    private int englishCharCount = 0;
    private boolean checkIsAllArabicDesc = false;
    /**
     * True means strict mode: every change must keep the description in the required language.
     * displayResult sets these from an existing description. False allows only trimming of the old
     * description until it becomes valid or empty.
     */
    private boolean allowFirstTimeOfferDescEn = true;
    private boolean allowFirstTimeOfferDescAr = true;
    private String oldOfferDesc = "";

    /**
     * Overridden without calling super, so nothing is written into outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Order matters here: initViews binds the fields that addImages and parseIntent then use. If
     * the preference flag is already true, setup continues at once. Otherwise fetchPreviousWork
     * runs first and doNextOperation only follows its success, so on failure the header, dialogs
     * and previous-offer button are never set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_offer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Rate.doneDisplayDialog(true);
        initViews();
        addImages();
        parseIntent();
        if (SharedPreferencesHelper.getInstance(this).getBoolean("checkForPreviousWorkFetchOnStart", false))
            doNextOperation();
        else fetchPreviousWork(new ReturnResultListner() {
            @Override
            public void returnSuccess() {
                doNextOperation();
            }

            @Override
            public void returnFailed() {
            }
        });
    }

    /**
     * Second phase of setup. It hides the attach section when previous-work logic applies to this
     * category, and makes the alert's confirm button dismiss and finish. It opens the previous
     * offers list for reuse, with the result coming back under OPEN_PREVIOUS_OFFER. It shows the
     * intro dialog while its preference is unset or true.
     */
    private void doNextOperation() {
        fillViews();
        mAttachImageLayout.setVisibility(checkForPreviousWork() ? View.GONE : View.VISIBLE);
        cost_edit.requestFocus();
        defineAlertMessageDialog(this);
        mDialogConfirm.setOnClickListener(v -> {
            alertMessageDialog.dismiss();
            finish();
        });

        findViewById(R.id.previousOffer).setOnClickListener(v -> {
            Intent intent = new Intent(this, PreviousOfferActivity.class);
            intent.putExtra("SERVICE_ID", serviceOrder.getService_category_id());
            intent.putExtra("ServiceOrder", serviceOrder);
            startActivityForResult(intent, OPEN_PREVIOUS_OFFER);
        });
        if (SharedPreferencesHelper.getInstance(this).getBoolean("MAKE_OFFER_DIALOG", true))
            showMakeOfferDialog(this);
    }

    /**
     * Builds a new horizontal adapter over the current listUrl. It runs once at start and again
     * after listUrl is replaced, so the strip always shows the list that the rest of the code
     * edits.
     */
    private void addImages() {
        recycle_scroll.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageItemAdapter = new ImageItemAdapter(this, listUrl);
        recycle_scroll.setAdapter(imageItemAdapter);
    }

    private void fillViews() {
        order_number.setText(getString(R.string.txt_order_number) + " #" + orderNumber);
        datetime_text.setText(createdAt);

    }

    /**
     * Requires the ServiceOrder extra, because its notes, ids and date are read directly. It sets
     * the description language rules and installs their watcher. It then loads either the offer
     * being edited or the category units, and adds the cost field watchers.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        serviceOrder = intent.getParcelableExtra("ServiceOrder");
        // Runs before any cost is typed and while no offer type is chosen. The agent cost is
        // therefore sent as "0", and any voucher note shows without the discounted price part.
        updatePriceNote();

        // Notes that also pass the English digits check lose the English flag, so they do not
        // trigger English-only input.
        checkIsAllEnglishDesc = AppUtility.isAllEnglish(serviceOrder.getNotes());
        if (checkIsAllEnglishDesc && AppUtility.checkIsallEnglishDigits(serviceOrder.getNotes())) {
            checkIsAllEnglishDesc = false;
        }
        englishCharCount = AppUtility.countEnglishLetters(serviceOrder.getNotes());

        // Same idea for Arabic. Marking englishCharCount as -1 keeps the notes out of both strict
        // branches below, so the description stays free.
        checkIsAllArabicDesc = AppUtility.isAllArabic(serviceOrder.getNotes());
        if (checkIsAllArabicDesc && AppUtility.checkIsallArabicDigits(serviceOrder.getNotes())) {
            checkIsAllArabicDesc = false;
            englishCharCount = -1;
        }

        TextView txtOfferDescLocalNote = findViewById(R.id.txt_offer_decs_local_note);
        // Notes with no English letters get the Arabic hint. All-English notes whose English
        // letter count equals their length after removeSpecialChat get the English hint. Any other
        // notes, such as mixed text or the -1 case, hide the hint and leave the description free.
        if (englishCharCount == 0) {
            txtOfferDescLocalNote.setText(R.string.txt_offer_desc_in_arabic);
        } else if (checkIsAllEnglishDesc && englishCharCount == AppUtility.removeSpecialChat(serviceOrder.getNotes()).length()) {
            txtOfferDescLocalNote.setText(R.string.txt_offer_desc_in_english);
        } else {
            txtOfferDescLocalNote.setVisibility(View.GONE);
        }

        // Keeps the offer description in the same language as the request notes
        detail_edit.addTextChangedListener(new TextWatcher() {
            // Last accepted text. A rejected change is undone by writing this back, which
            // re-enters afterTextChanged with text that passed before and is therefore kept.
            String beforeTextChange = "";

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                // Arabic-only branch. In strict mode, any non-empty text whose Arabic letter count
                // differs from its length after removeSpecialChat is rolled back with a toast. For
                // example, adding one Latin letter to an Arabic sentence makes the two counts
                // differ.
                if (englishCharCount == 0) {
                    if (allowFirstTimeOfferDescAr) {
                        String str = s.toString();
                        int chrCount = AppUtility.countArabicLetters(str);
                        if (str.length() > 0) {
                            if (chrCount != AppUtility.removeSpecialChat(s.toString()).length()) {
                                detail_edit.setText(beforeTextChange);
                                detail_edit.setSelection(beforeTextChange.length());
                                Toast.makeText(MakeOffer.this, R.string.txt_offer_desc_in_arabic, Toast.LENGTH_SHORT).show();
                            } else {
                                beforeTextChange = s.toString();
                            }
                        } else {
                            beforeTextChange = s.toString();
                        }
                    } else {
                        // Loose mode for an old description that was not all Arabic. A change is
                        // kept only while the whole text is still a substring of oldOfferDesc, so
                        // deleting words from the ends passes while typing new letters usually
                        // does not. Once the remainder is all Arabic or empty, strict mode
                        // resumes.
                        if (oldOfferDesc.contains(s)) {
                            beforeTextChange = s.toString();
                            if (AppUtility.isAllArabic(s.toString()) || s.toString().isEmpty()) {
                                allowFirstTimeOfferDescAr = true;
                            }
                        } else {
                            detail_edit.setText(beforeTextChange);
                            detail_edit.setSelection(beforeTextChange.length());
                            Toast.makeText(MakeOffer.this, R.string.txt_offer_desc_in_arabic, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (checkIsAllEnglishDesc && englishCharCount == AppUtility.removeSpecialChat(serviceOrder.getNotes()).length()) {
                    // English-only branch, with the same strict and loose rules as above but
                    // counting English letters.
                    String str = s.toString();
                    int chrCount = AppUtility.countEnglishLetters(str);
                    if (allowFirstTimeOfferDescEn) {
                        if (str.length() > 0) {
                            if (chrCount != AppUtility.removeSpecialChat(s.toString()).length()) {
                                detail_edit.setText(beforeTextChange);
                                detail_edit.setSelection(beforeTextChange.length());
                                Toast.makeText(MakeOffer.this, R.string.txt_offer_desc_in_english, Toast.LENGTH_SHORT).show();
                            } else {
                                beforeTextChange = s.toString();
                            }
                        } else {
                            beforeTextChange = s.toString();
                        }
                    } else {
                        if (oldOfferDesc.contains(s)) {
                            beforeTextChange = s.toString();
                            if (AppUtility.isAllEnglish(s.toString()) || s.toString().isEmpty()) {
                                allowFirstTimeOfferDescEn = true;
                            }
                        } else {
                            detail_edit.setText(beforeTextChange);
                            detail_edit.setSelection(beforeTextChange.length());
                            Toast.makeText(MakeOffer.this, R.string.txt_offer_desc_in_english, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Notes without a language rule: every change is accepted and remembered.
                    beforeTextChange = s.toString();
                }
            }
        });

        createdAt = serviceOrder.getCreated_at();
        // The service id serves both as the order number in the header and as the order id sent
        // with add and edit requests.
        orderNumber = serviceOrder.getService_id();

        // Edit mode uses the offer passed in the intent if present; displayResult then fetches
        // units because the list is still empty. Otherwise the offer is loaded by service id with
        // this activity as the listener. A new offer only needs the category's units.
        if (intent.hasExtra("is_offer_edit")) {
            isEditOfferClick = intent.getBooleanExtra("is_offer_edit", true);
            if (intent.hasExtra("/api/getOfferByUserIdAndServiceId")) {
                offersClass = intent.getParcelableExtra("/api/getOfferByUserIdAndServiceId");
                displayResult(false);
            } else
                getOfferDetails(this, serviceOrder.getService_id(), offer_pb, this);
        } else {
            getCategoryUnits(serviceOrder.getService_category_id());
        }

        // When editing, the recent-offer entry and its divider are hidden, so the only reuse path
        // is for new offers.
        if (isEditOfferClick) {
            layRecentOffer.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
        // Each change to the cost fields is also passed to SupportedClass.forPaddingZero together
        // with its field, on top of the formatter set up in initViews.
        cost_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String string = s.toString();
                SupportedClass.forPaddingZero(string, cost_edit);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        visit_cost_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String string = s.toString();
                SupportedClass.forPaddingZero(string, visit_cost_edit);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Recomputes the voucher note from the current cost, sending an empty cost as "0".
     * checkDiscountCode answers through one of two callbacks. With a voucher, the note shows its
     * percentage and amount. For a fixed-price offer with a typed cost, it also adds the
     * discounted price and the unit title. It is called on cost, unit and offer type changes, so
     * the note follows all three.
     */
    private void updatePriceNote() {
        serviceOrder.setAgentCost(cost_edit.getText().toString().trim().isEmpty() ? "0" : cost_edit.getText().toString().trim());
        AppUtility.checkDiscountCode(this, serviceOrder, new DiscountMeasureCallback() {

            @Override
            public void returnIsPercentage(boolean isPercentage, double returnDiscount, String discount) {
                mLayPriceNote.setVisibility(View.VISIBLE);
                finalDiscount = returnDiscount;
                isDiscountPercentage = isPercentage ? 1 : 0;
                // The pattern "0.##" drops trailing zeros and keeps at most two decimals. For
                // example, 15.0 becomes "15" and 7.126 becomes "7.13".
                String str = new DecimalFormat("0.##").format(serviceOrder.getVoucherModel().getDiscountPercentage());
                String disAmount = new DecimalFormat("0.##").format(serviceOrder.getVoucherModel().getAmount());
                String discountCostNote = String.format(getString(R.string.txt_message_discount2), str + "%", disAmount + " " + getString(R.string.txt_qr));
                SpannableStringBuilder discountStr = AppUtility.returnOnlyDiscountValue(MakeOffer.this, serviceOrder.getAgentCost(), "", serviceOrder, isDiscountPercentage, finalDiscount);
                String distance = "";
                if (isFinalCost.equalsIgnoreCase("1") && !cost_edit.getText().toString().trim().isEmpty()) {
                    String unitTitle = "";
                    // Position 0 is the placeholder unit, so a title is added only after a real
                    // unit is chosen.
                    if (unitTypeModelList.size() != 0 && unit_price.getSelectedItemPosition() != 0) {
                        unitTitle = unitTypeModelList.get(unit_price.getSelectedItemPosition()).getTitle();
                    }
                    distance = String.format(getString(R.string.txt_message_discount1), discountStr) + " " + getString(R.string.txt_qr) + " " + unitTitle;
                    distance = ". " + distance;
                }

                mTxtCostNote.setText(discountCostNote + distance);
            }

            @Override
            public void noVoucherApplied() {
                mLayPriceNote.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads the category's units into the unit spinner. The list is rebuilt with a placeholder at
     * index 0 whose id and unit_id are 0, and onClick treats that as no unit chosen. In edit mode
     * the spinner moves to the offer's unit once the list arrives.
     */
    public void getCategoryUnits(String cat_id) {
        ServerManager.getCategoryUnits(R.string.internet_connection_error_text, MakeOffer.this, cat_id, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                offer_pb.setVisibility(View.VISIBLE);
                // Cleared at request start, so lookups made while the request is pending see an
                // empty list rather than another category's units.
                unitTypeModelList = new ArrayList<>();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                System.out.println("jsonresponseOrder:" + throwable);
                Toast.makeText(MakeOffer.this, responseString, Toast.LENGTH_SHORT).show();
                offer_pb.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                System.out.println("jsonresponseOrder::" + response);
                offer_pb.setVisibility(View.GONE);
                Response r = ResponseParser.parseResponse(response);
                // Success code 0 carries the units and 1 carries a message to show; other codes
                // are ignored.
                switch (r.getSuccess()) {
                    case 0:
                        UnitTypeModel unitTypeModel = new UnitTypeModel();
                        unitTypeModel.setId(0);
                        unitTypeModel.setCategory_id(0);
                        unitTypeModel.setCreated_at("");
                        unitTypeModel.setUnit_id(0);
                        unitTypeModel.setUpdated_at("");
                        unitTypeModel.setTitle_en(getString(R.string.txt_choose_unit).toUpperCase());
                        unitTypeModel.setTitle_ar(getString(R.string.txt_choose_unit));

                        unitTypeModelList = new ArrayList<>();
                        unitTypeModelList.add(unitTypeModel);
                        unitTypeModelList.addAll(ResponseParser.unitTypeModelList(response));
                        if (unitTypeModelList.size() > 0) {
                            adapterSpiner = new SpinAdapter(MakeOffer.this, R.layout.simple_spinner_item1, unitTypeModelList);
                            unit_price.setAdapter(adapterSpiner);

                            if (isEditOfferClick) {
                                // A missing or "null" unit id becomes 0, which matches the
                                // placeholder's unit_id, so the spinner rests on position 0.
                                int unitType =
                                        !TextUtils.isEmpty(offersClass.getUnit_id()) && !offersClass.getUnit_id().equalsIgnoreCase("null") ? Integer.parseInt(offersClass.getUnit_id()) : 0;
                                unit_price.setSelection(findUnitIdInArray(unitType));
                            }
                        }
                        break;
                    case 1:
                        Toast.makeText(MakeOffer.this, r.getMessage(), Toast.LENGTH_SHORT).show();
                        break;

                }
            }
        });

    }

    /**
     * Copies offersClass into the form. It is used for editing, where isReuseOffer is false, and
     * for reusing a previous offer, where it is true. Title, button and icon depend only on
     * isEditOfferClick. The offer type is chosen through performClick so that
     * changeOfferTypeOption runs exactly as for a tap. The offer's images are appended to listUrl.
     */
    public void displayResult(boolean isReuseOffer) {
        if (isEditOfferClick) {
            txtTitle.setText(getString(R.string.edit_offer));
            ((TextView) findViewById(R.id.sendoffer_btn)).setText(R.string.txt_save);
            makeOfferIcon.setImageResource(R.drawable.ic_floppy_save);
        } else {
            txtTitle.setText(getString(R.string.make_offer));
            ((TextView) findViewById(R.id.sendoffer_btn)).setText(R.string.send_offer);
            makeOfferIcon.setImageResource(R.drawable.ic_send_offer_black_big);
        }
        mEtQuestion.setText(offersClass.getAdditionalQue());

        // The cost-after-visit flag is checked first. Otherwise a final-cost value of "1" picks
        // the fixed price, and any other value picks the question type.
        if (offersClass.getIsCostAfterVisit().equalsIgnoreCase("1")) {
            mLayVisit.performClick();
        } else {
            if (offersClass.getIsFinalCost().equalsIgnoreCase("1")) {
                mLayYes.performClick();
            } else {
                mLayNo.performClick();
            }
        }

        // Server types are zero-based while spinner position 0 is a placeholder, so each type is
        // shown one position up. Duration type 2 selects position 3, and the request later sends 3
        // - 1 = 2. An empty duration type becomes position 1.
        int durationType = offersClass.getDurationType().isEmpty() ? 0 : Integer.parseInt(offersClass.getDurationType());
        int unitType = !TextUtils.isEmpty(offersClass.getUnit_id()) && !offersClass.getUnit_id().equalsIgnoreCase("null") ? Integer.parseInt(offersClass.getUnit_id()) : 0;
        int warrentyType = offersClass.getWarrantyType().equalsIgnoreCase("null") || offersClass.getWarrantyType().isEmpty() ? 0 : Integer.parseInt(offersClass.getWarrantyType());
        if (offersClass.getWarranty().isEmpty()) {
            warrentyType = -1;
        }

        // Keeps the offer's id so an edit can upload images against it.
        offerId = offersClass.getOfferId();

        day_edit.setSelection(durationType + 1);
        // If units are not loaded yet they are fetched now. In edit mode, getCategoryUnits selects
        // the unit itself once the list arrives.
        if (unitTypeModelList.size() == 0) {
            getCategoryUnits(serviceOrder.getService_category_id());
        } else {
            unit_price.setSelection(findUnitIdInArray(unitType));
        }
        // Warranty type is also shown one position up. An empty warranty forces -1, so the spinner
        // shows the placeholder at position 0. The request sends position - 1 back, as for the duration.
        warranty_day_edit.setSelection(warrentyType + 1);
        // Only an existing description being edited sets the language mode. A description already
        // in the required language keeps strict checking, and any other sets loose trimming. These
        // are set before setText below, so in loose mode the watcher accepts the old text as a
        // substring of itself. Reused text goes through whatever mode is current.
        if (!TextUtils.isEmpty(offersClass.getOfferDescrip()) && !isReuseOffer) {
            oldOfferDesc = offersClass.getOfferDescrip();
            allowFirstTimeOfferDescEn = AppUtility.isAllEnglish(offersClass.getOfferDescrip());
            allowFirstTimeOfferDescAr = AppUtility.isAllArabic(offersClass.getOfferDescrip());
        }
        detail_edit.setText(offersClass.getOfferDescrip());
        // Keeps only digits and dots, so "150.50 per day" becomes "150.50". A price of "0" leaves
        // the cost field empty.
        visit_cost_edit.setText(offersClass.getVisitOfCost().replaceAll("[^0-9.]", ""));
        String amount = offersClass.getOfferPrice().replaceAll("[^0-9.]", "");
        if (!TextUtils.isEmpty(amount) && !amount.equalsIgnoreCase("0")) {
            cost_edit.setText(amount);
        }
        // Duration and warranty counts keep digits only.
        esti_edit.setText(offersClass.getOfferDuration().replaceAll("[^0-9]", ""));
        warranty_edit.setText(offersClass.getWarranty().replaceAll("[^0-9]", ""));
        if (listUrl == null)
            listUrl = new ArrayList<>();
        // In edit mode the offer's images are added to the current list. When reusing, listUrl was
        // just replaced, so the strip shows only the reused images.
        if (offersClass.getImage().size() > 0) {
            listUrl.addAll(offersClass.getImage());
            imageItemAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Linear search for the position whose unit_id matches. If none matches, the id itself is
     * returned as a position; for example, id 7 with no match selects position 7.
     */
    private int findUnitIdInArray(int unitId) {
        for (int i = 0; i < unitTypeModelList.size(); i++) {
            if (unitId == unitTypeModelList.get(i).getUnit_id()) {
                return i;
            }
        }
        return unitId;
    }

    /**
     * Binds views and installs listeners, and must run before parseIntent and addImages, which use
     * these fields. In all three spinners, position 0 is a placeholder whose text is tinted with
     * textcolor4 when selected. Position 1 in the duration and warranty spinners sets the matching
     * number field to "0" and locks it.
     */
    private void initViews() {
        // Created once with this activity as its listener, then shown again by
        // openchooseImageDialog on each request.
        imageDialog = ImageDialogFragment.newInstance(this);
        mAttachImageLayout = findViewById(R.id.layout_attach_images);
        txtYes = findViewById(R.id.txtYes);
        txtNo = findViewById(R.id.txtNo);
        txtNoVisit = findViewById(R.id.txtNoVisit);
        txtVisitCost = findViewById(R.id.txtVisitCost);
        mTxtCostNote = findViewById(R.id.tv_note_cost);

        mEtQuestion = findViewById(R.id.etQuestion);
        mLayQuestion = findViewById(R.id.layQuestion);
        mLayPrice = findViewById(R.id.layPrice);
        mLayYes = findViewById(R.id.layYes);
        mLayNo = findViewById(R.id.layNo);
        mLayVisit = findViewById(R.id.layVisit);
        mLayPriceNote = findViewById(R.id.layPriceNote);

        mImgYes = findViewById(R.id.imgYes);
        mImgNo = findViewById(R.id.imgNo);
        mImgVisit = findViewById(R.id.imgVisit);
        txtPriceHeader = findViewById(R.id.txtPriceHeader);

        mLayYes.setOnClickListener(this);
        mLayVisit.setOnClickListener(this);
        mLayNo.setOnClickListener(this);

        makeOfferIcon = findViewById(R.id.sendoffer_image);

        mSendOffer = findViewById(R.id.send_offer_relative);
        mSendOffer.setOnClickListener(this);
        mRequestImage = findViewById(R.id.request_img);
        layRecentOffer = findViewById(R.id.layRecentOffer);
        viewLine = findViewById(R.id.viewLine);
        imageUploadArray = new ArrayList<>();
        offer_pb = findViewById(R.id.offer_pb);
        scroll = findViewById(R.id.scroll);
        recycle_scroll = (RecyclerView) findViewById(R.id.recycle_scroll);

        backButton = (Button) findViewById(R.id.back_btn);
        txtTitle = findViewById(R.id.txtTitle);
        notifiationLayout = findViewById(R.id.notifiationLayout);
        refresh_btn = findViewById(R.id.refresh_btn);
        notificatin_count = findViewById(R.id.notificatin_count);

        txtTitle.setVisibility(View.VISIBLE);
        notifiationLayout.setVisibility(View.VISIBLE);
        refresh_btn.setVisibility(View.GONE);
        txtTitle.setText(getString(R.string.make_offer));

        notifiationLayout.setOnClickListener(this);
        refresh_btn.setOnClickListener(this);

        addImageButton = findViewById(R.id.btn_select_image);

        backButton.setOnClickListener(this);
        addImageButton.setOnClickListener(this);

        datetime_text = (TextView) findViewById(R.id.datetime_text);
        order_number = (TextView) findViewById(R.id.order_number);

        day_edit = findViewById(R.id.day_edit);
        unit_price = findViewById(R.id.unit_price);
        warranty_day_edit = findViewById(R.id.warranty_day_edit);
        items = getResources().getStringArray(R.array.duration_time);
        warranty_items = getResources().getStringArray(R.array.duration_time1);
        adapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, items);
        adapter1 = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, warranty_items);
        day_edit.setAdapter(adapter);
        warranty_day_edit.setAdapter(adapter1);

        esti_edit = (EditText) findViewById(R.id.esti_edit);
        detail_edit = (EditText) findViewById(R.id.detail_edit);
        cost_edit = (EditText) findViewById(R.id.cost_edit);

        warranty_edit = (EditText) findViewById(R.id.warranty_edit);
        visit_cost_edit = findViewById(R.id.visit_cost_edit);

        AppUtility.setInputFilter(visit_cost_edit);
        AppUtility.setInputFilter(cost_edit);

        AppUtility.addTextChangeListnerForNumber(this, esti_edit, false);
        AppUtility.addTextChangeListnerForNumber(this, warranty_edit, false);
        AppUtility.addTextChangeListnerForNumber(this, visit_cost_edit, true);

        // Only the cost field's formatter reports back. Each final value refreshes the voucher
        // note.
        AppUtility.addTextChangeListnerForNumber(this, cost_edit, true, new AppUtility.ReturnFormatValue() {
            @Override
            public void returnFinalValue(String finalValue) {
                updatePriceNote();
            }
        });


        // Done on the warranty field closes the keyboard and consumes the action, as it is the
        // last input.
        warranty_edit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                AppUtility.hideKeyBoardIfItOpened(this);
                return true;
            }
            return false;
        });

        // Position 1 fixes the estimate at "0", makes the field unfocusable, and moves focus to
        // the cost if it is empty or else to the description. Any other position unlocks the
        // field. A leftover "0" from position 1 is cleared so the agent enters a real count.
        day_edit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 1) {
                    esti_edit.setText("0");
                    esti_edit.setFocusable(false);
                    esti_edit.setFocusableInTouchMode(false);
                    if (cost_edit.getText().toString().isEmpty()) {
                        cost_edit.requestFocus();
                    } else {
                        detail_edit.requestFocus();
                    }
                } else {
                    if (position == 0) {
                        TextView selectTextView = (TextView) parent.getChildAt(0);
                        if (selectTextView != null) {
                            selectTextView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textcolor4));
                        }
                    } else {
                        esti_edit.setError(null);
                    }
                    esti_edit.setFocusable(true);
                    esti_edit.setFocusableInTouchMode(true);
                    if (esti_edit.getText().toString().equalsIgnoreCase("0")) {
                        esti_edit.setText("");
                        esti_edit.requestFocus();
                    } else if (!esti_edit.getText().toString().isEmpty()) {
                        detail_edit.requestFocus();
                    } else {
                        esti_edit.requestFocus();
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Same locking rule as the duration for position 1. Focus then goes to the first empty
        // field among cost, estimate, description and visit cost, or the keyboard is hidden when
        // all are filled.
        warranty_day_edit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 1) {

                    warranty_edit.setText("0");

                    warranty_edit.setFocusable(false);
                    warranty_edit.setFocusableInTouchMode(false);

                    if (cost_edit.getText().toString().isEmpty()) {
                        cost_edit.requestFocus();
                    } else if (esti_edit.getText().toString().isEmpty()) {
                        esti_edit.requestFocus();
                    } else if (detail_edit.getText().toString().isEmpty()) {
                        detail_edit.requestFocus();
                    } else if (visit_cost_edit.getText().toString().isEmpty()) {
                        visit_cost_edit.requestFocus();
                    } else {
                        AppUtility.hideKeyBoardIfItOpened(MakeOffer.this);
                    }
                } else {
                    if (position == 0) {
                        TextView selectTextView = (TextView) parent.getChildAt(0);
                        if (selectTextView != null) {
                            selectTextView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textcolor4));
                        }
                    } else {
                        warranty_edit.setError(null);
                    }
                    warranty_edit.setFocusable(true);
                    warranty_edit.setFocusableInTouchMode(true);
                    if (warranty_edit.getText().toString().equalsIgnoreCase("0")) {
                        warranty_edit.setText("");
                        warranty_edit.requestFocus();
                    } else if (!warranty_edit.getText().toString().isEmpty()) {
                        AppUtility.hideKeyBoardIfItOpened(MakeOffer.this);
                    } else {
                        if (!isFirsttime && cost_edit.getText().toString().isEmpty()) {
                            cost_edit.requestFocus();
                            isFirsttime = true;
                        } else {
                            cost_edit.requestFocus();
                        }
                    }

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Refreshes the voucher note and stores the chosen unit. The placeholder at position 0 is
        // stored too, and onClick rejects it by its id 0.
        unit_price.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    TextView selectTextView = (TextView) parent.getChildAt(0);
                    if (selectTextView != null) {
                        selectTextView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textcolor4));
                    }
                }
                updatePriceNote();
                unitTypeModel = adapterSpiner.getItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        AppUtility.hideKeyBoardIfItOpened(this);
        Rate.doneDisplayDialog(false);
        super.onBackPressed();
    }

    /**
     * Routes taps by view identity. For the send button the checks stop at the first failure,
     * which shows a field error or a toast. The order is: offer type; then, for a fixed price, a
     * cost above 0 and a real unit; then the question, estimate, duration, description, visit cost
     * and warranty.
     */
    @Override
    public void onClick(View v) {
        if (v == addImageButton) {
            selectImage();
        } else if (v == backButton) {
            AppUtility.hideKeyBoardIfItOpened(this);
            simpleFinish();
        } else if (v == notifiationLayout) {
            openNotification(this);
        } else if (v == refresh_btn) {

        } else if (v == mLayYes) {
            changeOfferTypeOption("1");
        } else if (v == mLayNo) {
            changeOfferTypeOption("0");
        } else if (v == mLayVisit) {
            changeOfferTypeOption("2");
        } else if (v == mSendOffer) {
            if (TextUtils.isEmpty(isFinalCost)) {
                Toast.makeText(this, getString(R.string.txt_is_final_cost), Toast.LENGTH_SHORT).show();
            } else if (isFinalCost.equalsIgnoreCase("1") && cost_edit.getText().toString().isEmpty()) {
                cost_edit.setError(getString(R.string.cost_empty));
            } else if (isFinalCost.equalsIgnoreCase("1") && Float.parseFloat(cost_edit.getText().toString()) <= 0) {
                cost_edit.setError(getString(R.string.txt_cost_must_be_grater_zero));
                cost_edit.requestFocus();
            } else if (isFinalCost.equalsIgnoreCase("1") && unitTypeModel == null) {
                Toast.makeText(this, getString(R.string.txt_unit_type_select), Toast.LENGTH_SHORT).show();
            } else {
                if (isFinalCost.equalsIgnoreCase("1") && unitTypeModel != null) {
                    // Catches the placeholder entry, which is non-null but has id 0.
                    if (unitTypeModel.getId() == 0) {
                        Toast.makeText(this, getString(R.string.txt_unit_type_select), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (isFinalCost.equalsIgnoreCase("0") && TextUtils.isEmpty(mEtQuestion.getText().toString())) {
                    mEtQuestion.setError(getString(R.string.question_empty));
                    mEtQuestion.requestFocus();
                } else if (esti_edit.getText().toString().isEmpty()) {
                    esti_edit.setError(getString(R.string.esti_empty));
                    esti_edit.requestFocus();
                } else if (day_edit.getSelectedItemPosition() > 1 && Integer.parseInt(esti_edit.getText().toString()) <= 0) {
                    esti_edit.setError(getString(R.string.esti_grater_than_zero));
                } else if (day_edit.getSelectedItemPosition() == 0) {
                    Toast.makeText(this, getString(R.string.txt_select_estimate_duration), Toast.LENGTH_SHORT).show();
                } else if (detail_edit.getText().toString().isEmpty()) {
                    detail_edit.setError(getString(R.string.details_empty));
                    detail_edit.requestFocus();
                } else if (isFinalCost.equalsIgnoreCase("2") && visit_cost_edit.getText().toString().isEmpty()) {
                    visit_cost_edit.setError(getString(R.string.txt_visiti_cost_empty));
                    visit_cost_edit.requestFocus();
                } else if (warranty_day_edit.getSelectedItemPosition() > 1
                        && (warranty_edit.getText().toString().isEmpty() || warranty_edit.getText().toString().equalsIgnoreCase("0"))) {
                    warranty_edit.setError(getString(R.string.txt_warranty_period_must_be_grater));
                    warranty_edit.requestFocus();
                } else if (!warranty_edit.getText().toString().isEmpty() && warranty_day_edit.getSelectedItemPosition() == 0) {
                    Toast.makeText(this, getString(R.string.txt_warranty_period_select), Toast.LENGTH_SHORT).show();
                } else {
                    // With a voucher on a fixed price, the agent first confirms the discounted
                    // amount. The dialog's confirm button then places the offer, replacing the
                    // finish action set in doNextOperation.
                    if (isFinalCost.equals("1") && serviceOrder.getVoucherModel() != null) {
                        SpannableStringBuilder discountStr = AppUtility.returnOnlyDiscountValue(MakeOffer.this, cost_edit.getText().toString(), "", serviceOrder, isDiscountPercentage, finalDiscount);
                        String unitTitle = "";
                        if (unitTypeModelList.size() != 0 && unit_price.getSelectedItemPosition() != 0) {
                            unitTitle = unitTypeModelList.get(unit_price.getSelectedItemPosition()).getTitle();
                        }
                        String message = getString(R.string.txt_message_discount3, discountStr.toString()) + " " + getString(R.string.txt_qr) + unitTitle;
                        setAlertMessage(this, getString(R.string.txt_message), message, getString(R.string.continue_btn), getString(R.string.edit_offer), true);
                        mDialogConfirm.setOnClickListener(v1 -> performPlaceOrder());
                    } else {
                        performPlaceOrder();
                    }
                }
            }
        }
    }

    /**
     * Disables the send button until a response turns it back on, then rebuilds the upload queue
     * from the strip. The confirm button is reset to dismiss and finish, so later alerts close the
     * screen. Edit mode updates the existing offer; otherwise a new one is added.
     */
    private void performPlaceOrder() {
        disableClick(false);
        AppUtility.hideKeyBoardIfItOpened(this);
        makeImageArrayList();

        mDialogConfirm.setOnClickListener(v -> {
            alertMessageDialog.dismiss();
            finish();
        });

        if (!isEditOfferClick) {
            requestAddOffer();
        } else {
            requesteditOffer();
        }
    }

    /**
     * Stores the type before updatePriceNote so the note reflects it. All three options are reset
     * to the unselected look before the chosen one is bolded and its layout shown. Only "2" sets
     * isCostAfterVisit, which the request sends alongside isFinalCost.
     */
    public void changeOfferTypeOption(String OptionType) {
        isFinalCost = OptionType;
        updatePriceNote();
        txtNoVisit.setTextColor(getResources().getColor(R.color.black));
        txtYes.setTextColor(getResources().getColor(R.color.black));
        txtNo.setTextColor(getResources().getColor(R.color.black));

        mImgNo.setImageResource(R.drawable.drawable_ring);
        mImgYes.setImageResource(R.drawable.drawable_ring);
        mImgVisit.setImageResource(R.drawable.drawable_ring);

        txtNoVisit.setTypeface(null, Typeface.NORMAL);
        txtYes.setTypeface(null, Typeface.NORMAL);
        txtNo.setTypeface(null, Typeface.NORMAL);

        switch (OptionType) {
            case "0":
                isCostAfterVisit = false;
                txtVisitCost.setText(getString(R.string.txt_estimate_visit_cost_offer));

                txtNo.setTypeface(null, Typeface.BOLD);
                mImgNo.setImageResource(R.drawable.drawable_inner_ring);
                mLayQuestion.setVisibility(View.VISIBLE);
                mLayPrice.setVisibility(View.GONE);
                if (mEtQuestion.getText().toString().isEmpty()) {
                    mEtQuestion.requestFocus();
                }
                break;
            case "1":
                isCostAfterVisit = false;
                txtVisitCost.setText(getString(R.string.txt_estimate_visit_cost_offer));

                txtYes.setTypeface(null, Typeface.BOLD);
                mImgYes.setImageResource(R.drawable.drawable_inner_ring);
                mLayQuestion.setVisibility(View.GONE);
                mLayPrice.setVisibility(View.VISIBLE);
                txtPriceHeader.setText(getString(R.string.txt_final_price));

                if (cost_edit.getText().toString().isEmpty()) {
                    cost_edit.requestFocus();
                }
                break;
            case "2":
                isCostAfterVisit = true;
                txtVisitCost.setText(getString(R.string.txt_estimate_visit_cost_offer_required));
                txtNoVisit.setTypeface(null, Typeface.BOLD);
                mImgVisit.setImageResource(R.drawable.drawable_inner_ring);
                mLayQuestion.setVisibility(View.GONE);
                mLayPrice.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * true enables the send button and false blocks repeat taps while a request is running.
     */
    private void disableClick(boolean isEnable) {
        mSendOffer.setClickable(isEnable);
    }


    /**
     * Sends the form as a new offer. Spinner positions go out minus one to remove the placeholder,
     * and a missing unit is sent as "-1". Success either opens the success screen or first uploads
     * queued images against the returned requestId. Success code 1 enables sending again and shows
     * the message, as an update dialog when isOld is 1.
     */
    private void requestAddOffer() {

        ServerManager.setAddOffer(R.string.internet_connection_error_text, MakeOffer.this, orderNumber, cost_edit.getText().toString(),
                esti_edit.getText().toString(), detail_edit.getText().toString(), day_edit.getSelectedItemPosition() - 1,
                visit_cost_edit.getText().toString(), warranty_edit.getText().toString(), warranty_day_edit.getSelectedItemPosition() - 1, isFinalCost, isCostAfterVisit,
                unitTypeModel != null ? "" + unitTypeModel.getId() : "-1", mEtQuestion.getText().toString(), new JsonHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        offer_pb.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString, throwable);
                        System.out.println("jsonresponseOffr:" + responseString);
                        // The failure path still parses the body once that fixed text line is
                        // removed. A success of 0 is then treated like a created offer and
                        // continues to image upload. An unparseable body just hides the progress
                        // and enables sending again.
                        if (imageUploadArray.size() <= 0)
                            offer_pb.setVisibility(View.GONE);
                        try {
                            JSONObject jsonObject = new JSONObject(responseString.replace("Delivered Message to APNS\n", ""));
                            if (jsonObject.getInt("success") == 0) {
                                offerId = jsonObject.getString("requestId");
                                addImage(offerId);
                            } else {
                                disableClick(true);
                                offer_pb.setVisibility(View.GONE);
                                Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            offer_pb.setVisibility(View.GONE);
                            disableClick(true);
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        System.out.println("jsonresponseOffr::" + response);

                        Response r = ResponseParser.parseResponse(response);
                        switch (r.getSuccess()) {
                            case 0:
                                try {
                                    // Read before callEvent. A missing key throws and skips both,
                                    // leaving listOfInstruction unchanged.
                                    listOfInstruction = response.getString("OffersInstructions");
                                    if (serviceOrder != null)
                                        callEvent(false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (imageUploadArray.size() <= 0) {
                                    disableClick(true);
                                    offer_pb.setVisibility(View.GONE);
                                    offerSuccessScreen();
                                } else {
                                    try {
                                        if (response.getInt("success") == 0) {
                                            offerId = response.getString("requestId");
                                            addImage(offerId);
                                        } else {
                                            offer_pb.setVisibility(View.GONE);
                                            Toast.makeText(getApplicationContext(), response.getString("message"), Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;
                            case 1:
                                offer_pb.setVisibility(View.GONE);
                                disableClick(true);
                                int isOld = 0;
                                if (response.has("isOld")) {
                                    try {
                                        isOld = response.getInt("isOld");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (isOld == 1) {
                                    SupportedClass.appUpdateDialog(MakeOffer.this, r.getMessage());
                                } else {
                                    setAlertMessageAutoLink("", r.getMessage(), getString(R.string.ok), false, MakeOffer.this);
                                }
                                break;
                        }
                    }
                });
    }

    /**
     * Forwards every extra of the launching intent plus the instructions to the success screen. If
     * the launching intent had no extras, only the instructions are sent.
     */
    private void offerSuccessScreen() {
        Intent intent = new Intent(getApplicationContext(), OfferSentSuccessfully.class);
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            bundle.putString(INSTRUCTION_SET, listOfInstruction);
            intent.putExtras(bundle);
        } else {
            intent.putExtra(INSTRUCTION_SET, listOfInstruction);
        }
        startActivitySuccess(intent);
    }

    /**
     * Request code 102 is handled in onActivityResult, where a RESULT_OK passes the original
     * extras back and closes this screen.
     */
    private void startActivitySuccess(Intent intent) {
        Rate.doneDisplayDialog(false);
        startActivityForResult(intent, 102);
    }

    private void simpleFinish() {
        Rate.doneDisplayDialog(false);
        finish();
    }

    /**
     * Sends the same fields as requestAddOffer plus the original offersClass. After success the
     * next step depends on image changes. With none, the edit finishes. With only new images, they
     * are uploaded. With removed images, they are deleted first, except when reusing an offer, and
     * deleteImages then uploads or finishes.
     */
    private void requesteditOffer() {

        ServerManager.editOffer(R.string.internet_connection_error_text, MakeOffer.this, orderNumber, cost_edit.getText().toString()
                , esti_edit.getText().toString(), detail_edit.getText().toString(), day_edit.getSelectedItemPosition() - 1
                , visit_cost_edit.getText().toString(), warranty_edit.getText().toString(), warranty_day_edit.getSelectedItemPosition() - 1, isFinalCost, isCostAfterVisit,
                unitTypeModel != null ? "" + unitTypeModel.getId() : "-1", mEtQuestion.getText().toString(), offersClass,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        offer_pb.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString, throwable);
                        System.out.println("jsonresponseOffr:" + responseString);
                        if (imageUploadArray.size() <= 0)
                            offer_pb.setVisibility(View.GONE);
                        try {
                            JSONObject jsonObject = new JSONObject(responseString.replace("Delivered Message to APNS\n", ""));
                            if (jsonObject.getInt("success") == 0) {
                                offerId = jsonObject.getString("requestId");
                                addImage(offerId);
                            } else {
                                disableClick(true);
                                offer_pb.setVisibility(View.GONE);
                                Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            disableClick(true);
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        System.out.println("jsonresponseOffr::" + response);

                        Response r = ResponseParser.parseResponse(response);
                        switch (r.getSuccess()) {
                            case 0:
                                try {
                                    if (serviceOrder != null)
                                        callEvent(true);
                                    // Kept so finishAfterEdit can show it once any image work is
                                    // done.
                                    updateSuccessmessage = response.getString("message");
                                    if (removeImages.size() <= 0 && imageUploadArray.size() <= 0) {
                                        offer_pb.setVisibility(View.GONE);
                                        finishAfterEdit();
                                    } else {
                                        if (response.getInt("success") == 0) {
                                            offerId = offersClass.getOfferId();
                                            if (removeImages.size() <= 0) {
                                                addImage(offerId);
                                            } else if (!isReuseOffer)
                                                deleteImages();
                                        } else {
                                            offer_pb.setVisibility(View.GONE);
                                            Toast.makeText(getApplicationContext(), response.getString("message"), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case 1:
                                offer_pb.setVisibility(View.GONE);
                                disableClick(true);
                                setAlertMessageAutoLink("", r.getMessage(), getString(R.string.ok), false, MakeOffer.this);
                                break;
                        }
                    }
                });
    }

    /**
     * Builds analytics values from the form. The type is remapped so that "0" is reported as "3"
     * while "1" and "2" keep their values. Only the fixed-price type gets a description made of
     * the estimate followed by the unit title. Any exception is caught here, so it never reaches
     * the response handler that called it.
     */
    private void callEvent(boolean isEdit) {
        try {
            String srtDescription = "", warranty = "";
            // The count joined with the spinner's label, for example "2" followed by the chosen
            // unit text. It is empty when no warranty count was typed.
            warranty = TextUtils.isEmpty(warranty_edit.getText().toString()) ? "" : warranty_edit.getText().toString() + " " + warranty_day_edit.getSelectedItem().toString();
            String isFinalCost = "";
            if (this.isFinalCost.equalsIgnoreCase("0")) {
                isFinalCost = "3";
            } else if (this.isFinalCost.equalsIgnoreCase("1")) {
                srtDescription = esti_edit.getText().toString() + unitTypeModel.getTitle();
                isFinalCost = "1";
            } else if (this.isFinalCost.equalsIgnoreCase("2")) {
                isFinalCost = "2";
            }
            AnalyticsDataHandle.makeEditOffer(this, srtDescription, visit_cost_edit.getText().toString(), warranty, mEtQuestion.getText().toString(), isFinalCost, offerId, serviceOrder, (isEdit ? true : false));
        } catch (Exception e) {

        }
    }

    /**
     * Reports RESULT_OK with an empty intent to the caller before closing.
     */
    private void finishAfterEdit() {
        disableClick(true);
        Toast.makeText(MakeOffer.this, updateSuccessmessage, Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Starts one upload per queued image at once, all against offerId. Responses arrive in any
     * order and share finalI. Each of the first n-1 responses increments it, and the response that
     * finds it equal to n ends the flow. For example, with 3 images it goes 1→2, then 2→3, and the
     * third response finishes. Failed uploads count the same as successful ones. With zero images
     * no request starts.
     */
    private void addImage(String offerId) {
        int sizeImageArray = imageUploadArray.size();
        for (int i = 0; i < sizeImageArray; i++) {
            ServerManager.setImageOffer(R.string.internet_connection_error_text, MakeOffer.this, offerId,
                    imageUploadArray.get(i).getImagePath(), new JsonHttpResponseHandler() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            offer_pb.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            super.onFailure(statusCode, headers, responseString, throwable);
                            System.out.println("jsonresponseIMg:" + responseString);

                            try {
                                // Only the response that completes the count shows the body's
                                // message.
                                JSONObject jsonObject = new JSONObject(responseString.replace("Delivered Message to APNS\n", ""));

                                if (finalI == sizeImageArray) {
                                    offer_pb.setVisibility(View.GONE);
                                    Toast.makeText(MakeOffer.this, "" + jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                    if (!isEditOfferClick) {
                                        disableClick(true);
                                        offerSuccessScreen();
                                    } else {
                                        finishAfterEdit();
                                    }
                                } else {
                                    finalI = finalI + 1;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                offer_pb.setVisibility(View.GONE);
                                if (finalI == sizeImageArray) {
                                    if (!isEditOfferClick) {
                                        disableClick(true);
                                        offerSuccessScreen();
                                    } else {
                                        finishAfterEdit();
                                    }
                                } else {
                                    finalI = finalI + 1;
                                }
                            }
                            // Runs after every failed upload, whether or not it was the last, and
                            // brings the form back to the top.
                            scroll.fullScroll(ScrollView.FOCUS_UP);
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            System.out.println("jsonresponseIMg::" + response);
                            try {
                                if (finalI == sizeImageArray) {
                                    offer_pb.setVisibility(View.GONE);
                                    if (!isEditOfferClick) {
                                        disableClick(true);
                                        offerSuccessScreen();
                                    } else {
                                        finishAfterEdit();
                                    }
                                } else {
                                    finalI = finalI + 1;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                offer_pb.setVisibility(View.GONE);
                            }
                        }
                    });
        }

    }

    /**
     * Deletes every server image queued in removeImages in one request. On success it uploads new
     * images with the offer's id or finishes the edit. On failure it enables sending again and
     * stops.
     */
    private void deleteImages() {
        ServerManager.deleteOldImages(R.string.internet_connection_error_text, MakeOffer.this, removeImages, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                offer_pb.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                System.out.println("jsonresponseIMg:" + responseString);
                offer_pb.setVisibility(View.GONE);
                disableClick(true);
            }


            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                System.out.println("jsonresponseIMg::" + response);
                if (imageUploadArray.size() <= 0) {
                    offer_pb.setVisibility(View.GONE);
                    finishAfterEdit();
                } else {
                    addImage(offersClass.getOfferId());
                }
            }
        });
    }

    /**
     * A chosen path is added to the strip. Upload happens only when the offer is sent.
     */
    @Override
    public void onImageChoosen(String path) {
        if (path != null) {

            setImage(path);
        }

    }

    /**
     * Rebuilds the upload queue from listUrl. Local paths are decoded and turned into Base64
     * through AppUtility, and files that fail to decode are skipped. Remote entries with "http" in
     * the path are queued as URLs only when reusing a previous offer; otherwise they are left out.
     */
    public void makeImageArrayList() {
        imageUploadArray.clear();

        if (listUrl.size() > 0) {
            for (int i = 0; i < listUrl.size(); i++) {
                String img_path = listUrl.get(i).getImagePath();
                if (!img_path.contains("http")) {
                    Bitmap thumb = BitmapFactory.decodeFile(img_path);
                    if (thumb != null) {
                        String path = AppUtility.getBase64StringFromImage(thumb);

                        Images img = new Images();
                        img.setImagePath(path);
                        imageUploadArray.add(img);
                    }

                } else if (img_path.contains("http") && isReuseOffer) {
                    Images img = new Images();
                    img.setImagePath(img_path);
                    imageUploadArray.add(img);
                }
            }
        }

    }

    /**
     * Appends the path, which may be a file path or a media URI string, and refreshes the strip.
     */
    public void setImage(String path) {
        System.out.println("imagedata::" + path);

        Images img = new Images();
        img.setImagePath(path);
        listUrl.add(img);

        imageItemAdapter.notifyDataSetChanged();
    }


    /**
     * Handles only RESULT_OK. For the camera, the photo path is read from preferences under
     * "photo_path", compressed, and added when compression calls back. For the gallery, each
     * picked item's URI is added after the permission check. Code 102 means the success screen
     * finished. OPEN_PREVIOUS_OFFER switches to reuse mode with a fresh image list, then fills the
     * form.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {

            if (requestCode == REQUEST_CAMERA) {
                String path = SharedPreferencesHelper.getInstance(this).getString("photo_path", "");
                if (path != null) {
                    new AppUtility.compressImage(path, 75, 1024, new ImageCompressionCallBack() {
                        @Override
                        public void returnCompressedImg(String path) {
                            setImage(path);
                        }
                    }).execute();
                }

            } else if (requestCode == SELECT_FILE) {


                if (AppUtility.requestGallryPermission(this)) {
                    List<GalleryMedia> galleryMedias = data.getParcelableArrayListExtra("result_gallery_media_list");
                    if (galleryMedias != null) {
                        Log.d("galleryMedias", String.valueOf(galleryMedias.size()));
                    }
                    for (GalleryMedia gallerMedia : galleryMedias) {
                        if (gallerMedia != null && gallerMedia.mediaUri() != null) {
                            setImage(gallerMedia.mediaUri());
                        }
                    }
                }
            } else if (requestCode == 102) {
                Intent intent = new Intent();
                intent.putExtras(getIntent().getExtras());
                setResult(RESULT_OK, intent);
                simpleFinish();
            } else if (requestCode == OPEN_PREVIOUS_OFFER) {
                // Set before displayResult so both it and makeImageArrayList treat the loaded
                // offer as reused.
                isReuseOffer = true;
                offersClass = data.getParcelableExtra("SERVICE_DATA");
                listUrl = new ArrayList<>();
                addImages();
                displayResult(true);
            }
        }
    }

    private String readImagePathFromURI() {
        String path = "";
        if (selectedImageURI != null) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            Cursor cursor = getContentResolver().query(selectedImageURI,
                    projection, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(projection[0]);
            path = cursor.getString(columnIndex);
            cursor.close();
        }
        return path;

    }


    public class OfferImages {
        public String imagePath;
        public boolean isImageAdded;
    }

    @Override
    public void updateUnreadCount(String unreadCount) {

    }

    /**
     * If the grant check fails, each permission is checked again. The dialog still opens when both
     * turn out granted; otherwise a toast names the first missing one, camera before storage.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == AppUtility.REQUEST_CAMERA_STORAGE) {
            if (AppUtility.gotPermission(grantResults)) {
                openchooseImageDialog();
            } else {
                if (!AppUtility.checkForCameraPermission(this)) {
                    Toast.makeText(this, R.string.phone_camera_permission_not_granted, Toast.LENGTH_SHORT).show();
                } else if (!AppUtility.checkForStoragePermission(this)) {
                    Toast.makeText(this, R.string.storage_permission_not_granted, Toast.LENGTH_SHORT).show();
                } else {
                    openchooseImageDialog();
                }
            }
        }
    }

    /**
     * Keeps the tapped view and starts the same permission-then-dialog path as the add button.
     */
    @Override
    public void SelectOptionImage(int position, ImageView addImage) {
        addOptionalImage = addImage;
        selectImage();

    }

    /**
     * Opens only after the user asked and clears the flag, so a later permission result does not
     * open it again. It is not shown a second time while the fragment is already added.
     */
    public void openchooseImageDialog() {
        if (isAddImageClick) {
            isAddImageClick = false;
            if (!imageDialog.isAdded())
                imageDialog.show(getSupportFragmentManager(), null);
        }
    }

    /**
     * If permission is already granted the dialog opens now; otherwise onRequestPermissionsResult
     * opens it once the user answers.
     */
    private void selectImage() {
        isAddImageClick = true;
        if (AppUtility.requestCameraStoragePermission(this))
            openchooseImageDialog();
    }

    /**
     * Remote images are queued by id for server deletion after an edit, while local ones are just
     * dropped. The id is read before the entry is removed from the list.
     */
    @Override
    public void removePhoto(int postion) {
        if (listUrl.get(postion).getImagePath().contains("http")) {
            removeImages.add(listUrl.get(postion).getImgId());
        }
        listUrl.remove(postion);
        imageItemAdapter.notifyDataSetChanged();

    }

    @Override
    public void getServiceInfo(ServiceOrder sOrder) {
        serviceOrder = sOrder;
    }

    /**
     * Loads units for the category and fills the form in edit mode. A null offer shows a generic
     * error toast and leaves the form as it is.
     */
    @Override
    public void getOfferInfo(OffersClass offers) {
        if (offers != null) {
            offersClass = offers;
            getCategoryUnits(serviceOrder.getService_category_id());
            displayResult(false);
        } else {
            Toast.makeText(this, R.string.intercom_something_went_wrong_try_again, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Ignores the passed message, shows a fixed no-offer toast and closes the screen.
     */
    @Override
    public void returnErrorMessage(String errorMessage) {
        Toast.makeText(MakeOffer.this, R.string.txt_no_offer_avail, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * True when the company setting, which defaults to "1", enables previous-work logic and this
     * order's category is in the stored list. doNextOperation then hides the attach section.
     */
    private boolean checkForPreviousWork() {
        return SharedPreferencesHelper.getInstance(this).getStringFromSettingPageCompany("enable_logic_previous_work", "1")
                .equals("1") && checkPreviousWorkByCategory();
    }

    /**
     * Parses the stored JSON array of categories; the default "[]" yields an empty list and false.
     * Each category id is compared with the order's through Objects.equals, which also handles
     * null ids.
     */
    private boolean checkPreviousWorkByCategory() {
        Gson gson = new Gson();
        String jsonText = SharedPreferencesHelper.getInstance(this).getString("responsePreviousWorkImgs", "[]");

        TypeToken<ArrayList<BadageCategories>> token
                = new TypeToken<ArrayList<BadageCategories>>() {
        };

        ArrayList<BadageCategories> badgeData = gson.fromJson(jsonText, token.getType());
        boolean flag = false;
        for (BadageCategories categories : badgeData) {
            if (Objects.equals(categories.getCategoryId(), serviceOrder.getService_category_id())) {
                flag = true;
                break;
            }
        }
        return flag;
    }
}
