/*
 * Runs the provider sign-up screen. It collects a profile image, phone number, English and Arabic
 * company names, email, password, chosen services and areas, the registration type and a list of
 * document images. It then validates them in a fixed order and sends them in one registration
 * request. Services and areas come back from picker activities through onActivityResult, and the
 * country code comes from a country picker. Three flags set on each tap route every picked or
 * captured image, through setImage, either to the profile image or to the document list. init must
 * run before defineAlertMessageDialog, which in turn creates the alert views, the image picker
 * fragment and the profile image view that onCreate and setImage use.
 */
package com.eltavik.syaanhagent.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.util.Linkify;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlerex.models.Services;
import com.bumptech.glide.Glide;
import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.adapter.CreateOrderImagesAdapter;
import com.eltavik.syaanhagent.analytics.AnalyticsDataHandle;
import com.eltavik.syaanhagent.image.ImageSystemUtility;
import com.eltavik.syaanhagent.ui.fragment.CustomOrderFragment;
import com.eltavik.syaanhagent.ui.fragment.ImageDialogFragment;
import com.eltavik.syaanhagent.ui.fragment.MoreFragment;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.dravemex.syannahlibrary.gallerymodule.model.GalleryMedia;
import com.dravemex.syannahlibrary.model.Areas;
import com.dravemex.syannahlibrary.model.Images;
import com.dravemex.syannahlibrary.model.ResponseCountries;
import com.dravemex.syannahlibrary.shared.AppUtility;
import com.dravemex.syannahlibrary.shared.ImageCompressionCallBack;
import com.dravemex.syannahlibrary.shared.ResponseParser;
import com.dravemex.syannahlibrary.shared.ServerManager;
import com.dravemex.syannahlibrary.shared.SharedPreferencesHelper;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class AgentRegister extends AppCompatActivity implements View.OnClickListener {
    /**
     * Document images shown by companyDocsAdapter and sent with the registration. The adapter is
     * built on this same list, so adding or clearing here and then calling notifyDataSetChanged
     * refreshes it. It holds the image string as given to setImage, not the resized path.
     */
    ArrayList<String> allAttachedImages = new ArrayList<>();

    public Dialog alertMessageDialog;
    public ImageView mDialogCloseButton ;

    public TextView mDialogConfirm;
    public TextView mDialogCancel;
    public ImageView mCountryDropdownArrow;
    /**
     * Set only by setImage while isClickForUser is true; while it is null, registration is
     * refused.
     */
    Images providerImage;
    CreateOrderImagesAdapter companyDocsAdapter;
    private LinearLayout mTapProfileChangeLayout;
    private CircleImageView mProviderImage;
    private ImageDialogFragment companyDocsAttchDialog;
    /**
     * isAddImageClick lets openchooseImageDialog open once per tap, including the deferred call
     * after a permission result. The other two flags decide whether setImage treats an image as
     * the profile image or a document.
     */
    boolean isAddImageClick = false;
    boolean isClickForUser = false;
    boolean isCompanyDocsAttachClick = false;
    LinearLayout mCountryCodeSelect;

    private BroadcastReceiver userRegistrationBroadcastReceiver;
    private EditText usernameEdit, emailEdit, passwordEdit, comapanyNameEdit, comapanyNameArEdit, companyServicesEdit, companyLocationEdit;
    private Spinner companyLocationSpinner;
    private Button registerBtn, back;
    private ProgressBar registerPb;
    private EditText numberEdit;
    private TextView mCountryCode, txtIndividual, txtCompany;
    private String number, email, userName, password, comapanyName, comapanyNameAr;
    private ScrollView registerScroll;
    private ResponseCountries responseCountries;
    /**
     * posSel and nameSel hold the indexes and names returned by the services picker, and posArea,
     * cityArea and nameArea those of the areas picker. The index lists are sent to the server; the
     * name lists are only checked for emptiness before sending.
     */
    ArrayList<String> posSel = new ArrayList<>();
    ArrayList<String> nameSel = new ArrayList<>();
    ArrayList<String> posArea = new ArrayList<>();
    ArrayList<String> cityArea = new ArrayList<>();
    ArrayList<String> nameArea = new ArrayList<>();
    private ArrayList<Services> services;
    /**
     * Document caps given to the adapter when the registration type is chosen.
     */
    private static final int COMPANY_DOCS_COUNT = 10;
    private static final int INDIVIDUAL_DOCS_COUNT = 3;
    private ArrayList<String> selectId = new ArrayList<>();
    private int areaId = 0;
    private int categoryId = 0;

    public static final int REQUEST_CODE_SERVICE = 101;
    public static final int REQUEST_CODE_CITIES = 141;

    private String companyServices, companyLocation;

    private Bitmap selectedImage;
    private ArrayList<Areas> areas;

    /**
     * isCompany starts true, but isUserTypeChoosed starts false, so the user must still tap one of
     * the two type buttons before registering.
     */
    private boolean isCompany =true;
    private boolean isUserTypeChoosed = false;
    public RelativeLayout mDialogTopBar;
    public TextView mDialogAlertTitle;
    public TextView mDialogAlertMsg;
    private RecyclerView mRecycleViewCompanyDocs;
    private LinearLayout mCompanyDocsLayout;
    private TextView mAttachDocText1;
    private TextView mAttachDocText2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_agent_register);
        init();
        ((TextView) findViewById(R.id.txtTitle)).setText(R.string.provider_registation);
        AppUtility.addTextChangeListnerForNumber(this,numberEdit,false);
        defineTextChangeListeners();

        defineAlertMessageDialog(this);
        mDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertMessageDialog.dismiss();
            }
        });

        // A profile tap routes the next image to providerImage. If permission is not yet granted,
        // the dialog opens later from onRequestPermissionsResult, because isAddImageClick stays
        // true until then.
        mTapProfileChangeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAddImageClick = true;
                isClickForUser = true;
                isCompanyDocsAttachClick = false;
                if(AppUtility.requestCameraStoragePermission(AgentRegister.this)){
                    openchooseImageDialog();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the camera and storage request reopens the picker; a denied grant leaves the flags
        // set but opens nothing.
        if (requestCode == AppUtility.REQUEST_CAMERA_STORAGE) {
            if (AppUtility.gotPermission(grantResults)) {
                openchooseImageDialog();
            }
        }
    }

    /**
     * Clears isAddImageClick first, so a repeat call without a new tap does nothing, and skips
     * when the fragment is already added. In document mode the picker allows several images but
     * only the slots left; a company with 4 attached gets 10 − 4 = 6, an individual with 1 gets 3
     * − 1 = 2.
     */
    public void openchooseImageDialog() {
        if (isAddImageClick) {
            isAddImageClick = false;
            if (!companyDocsAttchDialog.isAdded()) {
                if(!isCompanyDocsAttachClick){
                    companyDocsAttchDialog.uploadMultipleChoise(false);
                    companyDocsAttchDialog.show(getSupportFragmentManager(), null);
                }else{
                    companyDocsAttchDialog.uploadMultipleChoise(true);
                    int allowedCountAttach = isCompany?10:3;
                    companyDocsAttchDialog.setMaxItemsAllow(allowedCountAttach - allAttachedImages.size());
                    companyDocsAttchDialog.show(getSupportFragmentManager(), null);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while the screen is resumed, so a completion broadcast sent while paused
        // does not finish it.
        LocalBroadcastManager.getInstance(this).registerReceiver(userRegistrationBroadcastReceiver, new IntentFilter("AGENT_REGISTRATION_COMPLETE"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(userRegistrationBroadcastReceiver);
    }

    private void init() {
        // Any local broadcast with the action registered in onResume closes this screen.
        userRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        mCompanyDocsLayout = findViewById(R.id.layout_company_documents);
        mAttachDocText1 = findViewById(R.id.tv_attach_doc_text1);
        mAttachDocText2 = findViewById(R.id.tv_attach_doc_text2);
        mTapProfileChangeLayout = findViewById(R.id.layout_tap_profile_change);
        txtIndividual = findViewById(R.id.txtIndividual);
        txtCompany = findViewById(R.id.txtCompany);
        mRecycleViewCompanyDocs = findViewById(R.id.recycle_company_docs);
        mRecycleViewCompanyDocs.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        // The adapter's add callback switches to document mode, then asks for permission before
        // opening the picker, just as the profile tap does.
        companyDocsAdapter = new CreateOrderImagesAdapter(this, allAttachedImages, new CustomOrderFragment.ShowAddImageDialog() {
            @Override
            public void showAddImageDialog() {
                isClickForUser = false;
                isCompanyDocsAttachClick = true;
                isAddImageClick = true;
                if(AppUtility.requestCameraStoragePermission(AgentRegister.this)){
                    openchooseImageDialog();
                }
            }

            @Override
            public void totalCount() {

            }
        });
        mRecycleViewCompanyDocs.setAdapter(companyDocsAdapter);

        txtIndividual.setOnClickListener(this);
        txtCompany.setOnClickListener(this);
        companyLocationSpinner = findViewById(R.id.company_location_spinner);
        registerBtn = findViewById(R.id.register_btn);
        registerBtn.setOnClickListener(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        back = findViewById(R.id.back_btn);
        back.setOnClickListener(this);
        registerPb = findViewById(R.id.register_pb);
        numberEdit = findViewById(R.id.number_edit);
        comapanyNameEdit = findViewById(R.id.comapany_name_edit);
        comapanyNameArEdit = findViewById(R.id.comapany_name_ar_edit);
        emailEdit = findViewById(R.id.email_edit);
        // Enter or Done on the email field scrolls the form down to the services field. Returning
        // false lets the default editor action run as well.
        emailEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE))
                    registerScroll.scrollTo(0, companyServicesEdit.getBottom());
                return false;
            }
        });


        companyServicesEdit = findViewById(R.id.company_services_edit);
        companyServicesEdit.setOnClickListener(this);
        companyLocationEdit = findViewById(R.id.company_location_edit);
        companyLocationEdit.setOnClickListener(this);
        usernameEdit = findViewById(R.id.username_edit);
        passwordEdit = findViewById(R.id.password_edit);
        mCountryCode = findViewById(R.id.number_code_txt);
        registerScroll = findViewById(R.id.register_scroll);

        mCountryDropdownArrow = findViewById(R.id.iv_country_dropdown_arrow);

        mCountryCodeSelect = findViewById(R.id.number_code_layout);
        // The country picker is tappable, with its arrow shown, only when more than one country is
        // stored.
        if(SharedPreferencesHelper.getInstance(this).getCountriesData().size()>1) {
            mCountryCodeSelect.setOnClickListener(this);
            mCountryDropdownArrow.setVisibility(View.VISIBLE);
        }else{
            mCountryDropdownArrow.setVisibility(View.GONE);
        }
        // Starts with the stored selected country, which sets the number length limit and the
        // "+code" label.
        setSelectedCountryCode(SharedPreferencesHelper.getInstance(this).getSelectedCountry());
    }



    /**
     * Copies the fields into members before validation. Number and password keep surrounding
     * spaces; the other text fields are trimmed. The services and location text is only used for
     * analytics, while the request uses the index lists.
     */
    private void getDataFromUser() {
        number = numberEdit.getText().toString();
        comapanyName = comapanyNameEdit.getText().toString().trim();
        comapanyNameAr = comapanyNameArEdit.getText().toString().trim();
        email = emailEdit.getText().toString().trim();
        companyServices = companyServicesEdit.getText().toString();
        companyLocation = companyLocationEdit.getText().toString();
        userName = usernameEdit.getText().toString().trim();
        password = passwordEdit.getText().toString();
    }

    @Override
    public void onClick(View view) {
        if (view == back) finish();
        else if(view == mCountryCodeSelect){
            Intent countrySelectIntent = new Intent(this, AgentCountrySelectionActivity.class);
            startActivityForResult(countrySelectIntent, MoreFragment.REQUEST_CODE_COUNTRY_UPDATE);
        }

        else if (view == registerBtn) {
            getDataFromUser();
            // Checks run in order and only the first failure is shown; with an empty number and an
            // empty email, only the number error appears.
            if(providerImage == null){
                AppUtility.displayErrorMessage(this, getString(R.string.txt_provider_image_error));
            }

            else if (TextUtils.isEmpty(number)) {
                AppUtility.displayErrorMessage(this, getString(R.string.error_number));
            } else if (TextUtils.isEmpty(comapanyName)) {
                AppUtility.displayErrorMessage(this, getString(R.string.error_company));
            }
             else if (TextUtils.isEmpty(comapanyNameAr)) {
                AppUtility.displayErrorMessage(this, getString(R.string.error_company_ar));
            } else if (TextUtils.isEmpty(password)) {
                AppUtility.displayErrorMessage(this, getString(R.string.error_password));
            }
            else if (TextUtils.isEmpty(email)) {
                AppUtility.displayErrorMessage(this, getString(R.string.error_email));
            } else if (!AppUtility.isValidEmail(email)) {
                AppUtility.displayErrorMessage(this, getString(R.string.txt_email_not_valid));
            }
            else if (nameSel.isEmpty()) {
                AppUtility.displayErrorMessage(this, getString(R.string.service_blank));
            } else if (nameArea.isEmpty()) {
                AppUtility.displayErrorMessage(this, getString(R.string.area_blank));
            } else if (!isUserTypeChoosed){
                AppUtility.displayErrorMessage(this, getString(R.string.txt_select_registration_type));
            } else if (comapanyNameEdit.getText().toString().length()<3) {
                AppUtility.displayErrorMessage(this, getString(R.string.txt_name_error));
            }

            else if(isCompany && allAttachedImages.size() == 0){
                AppUtility.displayErrorMessage(this, getString(R.string.err_company_documents));
            }else if(!isCompany && allAttachedImages.size() == 0){
                AppUtility.displayErrorMessage(this, getString(R.string.err_individual_documents));
            }
            else {
                setData();
            }
        } else if (view == companyServicesEdit) {
            // Earlier selected indexes are passed back so the picker can start with them chosen;
            // the same is done for areas below.
            Intent i = new Intent(this, ServicesItemSelectionActivity.class);
            i.putExtra("Selection_TYPE", 1);
            if(posSel != null && posSel.size()>0) {
                i.putExtra("selectedIndexArray", posSel);
            }
            startActivityForResult(i, REQUEST_CODE_SERVICE);
        } else if (view == companyLocationEdit) {
            Intent i = new Intent(this, AreasItemSelectionActivity.class);
            if(posArea != null && posArea.size()>0) {
                i.putExtra("selectedIndexArray", posArea);
            }
            i.putExtra("Selection_TYPE", 1);
            startActivityForResult(i, REQUEST_CODE_CITIES);
        } else if(view == txtCompany){
            // Choosing a type sets the adapter cap, restyles both buttons and clears all attached
            // documents, so switching type discards documents already picked. Both locale branches
            // apply the same drawables.
            isCompany = true;
            isUserTypeChoosed = true;
            companyDocsAdapter.setTotalSizeAllow(COMPANY_DOCS_COUNT);
            if(!Locale.getDefault().getLanguage().equals("ar")){
                txtCompany.setBackgroundResource(R.drawable.drawable_btn_start_round);
                txtIndividual.setBackgroundResource(R.drawable.drawable_btn_end_round_white);
            }else {
                txtIndividual.setBackgroundResource(R.drawable.drawable_btn_end_round_white);
                txtCompany.setBackgroundResource(R.drawable.drawable_btn_start_round);
            }
            txtCompany.setTextColor(getResources().getColor(R.color.color_white));
            txtIndividual.setTextColor(getResources().getColor(R.color.colorPrimary));
            mCompanyDocsLayout.setVisibility(View.VISIBLE);
            mAttachDocText1.setText(R.string.txt_upload_company_doc);
            mAttachDocText2.setText(R.string.txt_upload_company_doc1);
            clearAttachedDocs();
        }else if(view == txtIndividual){
            isCompany = false;
            isUserTypeChoosed = true;
            companyDocsAdapter.setTotalSizeAllow(INDIVIDUAL_DOCS_COUNT);
            if(!Locale.getDefault().getLanguage().equals("ar")){
                txtIndividual.setBackgroundResource(R.drawable.drawable_btn_end_round);
                txtCompany.setBackgroundResource(R.drawable.drawable_btn_start_round_white);
            }else {
                txtIndividual.setBackgroundResource(R.drawable.drawable_btn_end_round);
                txtCompany.setBackgroundResource(R.drawable.drawable_btn_start_round_white);
            }
            txtIndividual.setTextColor(getResources().getColor(R.color.color_white));
            txtCompany.setTextColor(getResources().getColor(R.color.colorPrimary));
            mCompanyDocsLayout.setVisibility(View.VISIBLE);
            mAttachDocText1.setText(R.string.txt_upload_individual_doc);
            mAttachDocText2.setText(R.string.txt_upload_individual_doc1);
            clearAttachedDocs();
        }
    }

    /**
     * Empties the shared list and tells the adapter to redraw.
     */
    private void clearAttachedDocs() {
        allAttachedImages.clear();
        companyDocsAdapter.notifyDataSetChanged();
    }

    private void setData() {

        // Sends the profile image path, the form values, the area and service index lists, the
        // type flag and the document list in one call. The progress bar shows on start and hides
        // on success and on either failure callback.
        ServerManager.requestRegistrationDataAgent(R.string.internet_connection_error_text, this, providerImage.getImagePath(), email, userName, password, number, comapanyName, comapanyNameAr, posArea, posSel,isCompany,allAttachedImages, new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                registerPb.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                System.out.println("jsonresponsereg:" + errorResponse);
                registerPb.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                registerPb.setVisibility(View.GONE);
                System.out.println("jsonresponseregErrr:" + throwable + "|" + responseString);
            }


            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                registerPb.setVisibility(View.GONE);
                // A parsed success of 0 means registered and 1 means rejected, with details in the
                // body; any other value only hides the progress bar.
                int status = ResponseParser.parseResponse(response).getSuccess();

                // Handle resulting parsed JSON response here
                switch (status) {
                    case 0:
                        Toast.makeText(AgentRegister.this, getString(R.string.reg_success), Toast.LENGTH_SHORT).show();
                        Intent i = new Intent(AgentRegister.this, AgentRegistrationMessage.class);
                        startActivity(i);
                        AgentRegister.this.finish();
                        // finish() only schedules the close, so this analytics call still runs
                        // after it.
                        AnalyticsDataHandle.logEventUserRegister(AgentRegister.this,number,email,comapanyName,comapanyNameAr,companyServices.toString(),companyLocation.toString(),isCompany?"Company":"Individual", AnalyticsDataHandle.AnalyticsDataCompany.SYAANH_REGISTER);
                        break;
                    case 1:
                        String messageToBeDisplayed = ResponseParser.parseErrorDetailsMessage(response);
                        // An empty title makes setAlertMessageAutoLink hide the dialog's top bar.
                        setAlertMessageAutoLink("", messageToBeDisplayed, getString(android.R.string.ok), false);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Clears the typed values, the selection lists and the text fields. The profile image, the
     * document list and the registration type are left as they are.
     */
    private void resetViews() {
        email = "";
        userName = "";
        password = "";
        number = "";
        comapanyName = "";
        comapanyNameAr = "";

        posArea.clear();
        posSel.clear();
        nameSel.clear();
        cityArea.clear();
        nameArea.clear();

        numberEdit.setText("");
        comapanyNameEdit.setText("");
        comapanyNameArEdit.setText("");
        emailEdit.setText("");
        companyServicesEdit.setText("");
        companyLocationEdit.setText("");
        usernameEdit.setText("");
        passwordEdit.setText("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored, so cancelling a picker keeps the earlier
        // selection.
        if (resultCode == RESULT_OK) {
            if(requestCode == MoreFragment.REQUEST_CODE_COUNTRY_UPDATE){
                responseCountries = (ResponseCountries) data.getSerializableExtra("country");
                setSelectedCountryCode(responseCountries);
            }else if (requestCode == ImageSystemUtility.REQUEST_CAMERA) {
                // The camera photo path was saved under "photo_path". It is compressed in the
                // background with 75 and 1024, and setImage runs in the callback with the routing
                // flags still set as at the tap.
                String mCurrentPhotoPath = SharedPreferencesHelper.getInstance(this).getString("photo_path", "");
                if(mCurrentPhotoPath != null) {
                    new AppUtility.compressImage(mCurrentPhotoPath, 75, 1024,new ImageCompressionCallBack() {
                        @Override
                        public void returnCompressedImg(String compressedPath) {
                            setImage(compressedPath);
                        }
                    }).execute();
                }
            } else if(requestCode == ImageSystemUtility.SELECT_FILE){
                // Each returned item with a non-null URI goes through setImage. The routing flags
                // are then cleared, so later results are not taken as profile or document images
                // until a new tap; the camera branch does not clear them.
                if(AppUtility.requestGallryPermission(this)){
                    List<GalleryMedia> galleryMedias = data.getParcelableArrayListExtra("result_gallery_media_list");
                    if (galleryMedias != null)
                        Log.d("galleryMedias", "" + galleryMedias.size());
                    for (GalleryMedia galleryMedia : galleryMedias) {
                        if (galleryMedia != null) {
                            if (galleryMedia.mediaUri() != null)
                                setImage(galleryMedia.mediaUri());
                        }
                    }
                    isCompanyDocsAttachClick = false;
                    isClickForUser = false;


                }
            }
            else if (requestCode == REQUEST_CODE_SERVICE) {
                // Replaces both lists with the picker's result and joins the names with " ,";
                // ["A","B","C"] becomes "A ,B ,C". The areas branch below does the same and also
                // stores the city indexes.
                nameSel = data.getStringArrayListExtra("selectedNameArray");
                posSel = data.getStringArrayListExtra("selectedIndexArray");
                String convertedSelectedItem = "";
                for (int i = 0; i < nameSel.size(); i++) {
                    if (i != 0) convertedSelectedItem += " ," + nameSel.get(i);
                    else convertedSelectedItem += nameSel.get(i);
                }
                companyServicesEdit.setText(convertedSelectedItem);
            } else if (requestCode == REQUEST_CODE_CITIES) {
                nameArea = data.getStringArrayListExtra("selectedNameArray");
                posArea = data.getStringArrayListExtra("selectedIndexArray");
                cityArea = data.getStringArrayListExtra("selectedCityIndexArray");
                String convertedSelectedItem = "";
                for (int i = 0; i < nameArea.size(); i++) {
                    if (i != 0) convertedSelectedItem += " ," + nameArea.get(i);
                    else convertedSelectedItem += nameArea.get(i);
                }
                companyLocationEdit.setText(convertedSelectedItem);
            }

        }
    }

    /**
     * Resizes the image to a new path and drops it when that path is null. The profile case loads
     * the resized file into the circle view, while the document case stores the original imageData
     * string. With neither flag set, the image is ignored.
     */
    public void setImage(String imageData){
        System.out.println("imagedata::" + imageData);
        String mCurrentPhotoPath = AppUtility.resizeBitmapReturnpath(this, imageData);
        if (mCurrentPhotoPath != null) {
            Images image = new Images();
            image.setImagePath(mCurrentPhotoPath);
            if (isClickForUser) {
                providerImage = image;
                Glide.with(this).load(new File(mCurrentPhotoPath)).into(mProviderImage);
            }else if(isCompanyDocsAttachClick){
                allAttachedImages.add(imageData);
                companyDocsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Limits the number field to the country's digit count and shows its code with a leading "+".
     */
    private void setSelectedCountryCode(ResponseCountries responseCountries) {
        AppUtility.setMaxlengthOnEdittext(numberEdit, responseCountries.getDigits());
        mCountryCode.setText("+" + responseCountries.getCountry_CODE());
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Every resource lookup on this screen uses the context returned by
        // AppUtility.getBaseContext.
        super.attachBaseContext(AppUtility.getBaseContext(newBase));
    }


    /**
     * Builds a reusable untitled, non-cancelable dialog with a transparent window. Its close,
     * cancel and, through onCreate, confirm controls all just dismiss it. It also finds the
     * profile image view in the activity layout and creates the image picker fragment, whose
     * chosen path goes straight to setImage.
     */
    public void defineAlertMessageDialog(Activity activity) {
        alertMessageDialog = new Dialog(activity);
        alertMessageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertMessageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertMessageDialog.setCancelable(false);
        alertMessageDialog.setContentView(R.layout.dialog_flash_message);

        mProviderImage = findViewById(R.id.iv_service_provider);

        mDialogTopBar = alertMessageDialog.findViewById(R.id.topbar_relative_layout);
        mDialogAlertTitle = alertMessageDialog.findViewById(R.id.textView_alert);
        mDialogAlertMsg = alertMessageDialog.findViewById(R.id.textView_msg);
        mDialogConfirm = alertMessageDialog.findViewById(R.id.textView_confirm);
        mDialogCancel = alertMessageDialog.findViewById(R.id.textView_cancel);
        mDialogCloseButton = alertMessageDialog.findViewById(R.id.close_btn);
        companyDocsAttchDialog = ImageDialogFragment.newInstance(new ImageDialogFragment.ImageDialogFragmentListner() {
            @Override
            public void onImageChoosen(String path) {
                setImage(path);
            }
        });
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

    /**
     * An empty title hides the top bar, and nothing here shows it again. Email addresses in the
     * message become tappable links. The dialog is not shown once the activity is finishing.
     */
    public void setAlertMessageAutoLink(String alertTitle, String alertMsg, String confirmButton, boolean showCancelBtn) {
        if(alertTitle.isEmpty()){
            mDialogTopBar.setVisibility(View.GONE);
        }
        mDialogAlertTitle.setText(alertTitle);
        mDialogAlertMsg.setText(alertMsg);
        Linkify.addLinks(mDialogAlertMsg, Linkify.EMAIL_ADDRESSES);
        mDialogAlertMsg.setLinksClickable(true);
        mDialogConfirm.setText(confirmButton);
        mDialogCancel.setVisibility(showCancelBtn ? View.VISIBLE : View.GONE);
        if (!isFinishing()) {
            alertMessageDialog.show();
        }
    }


    /**
     * Each name field gets its own watcher holding its last accepted text, so a rejected edit
     * restores only that field.
     */
    public void defineTextChangeListeners() {

        comapanyNameEdit.addTextChangedListener(new TextWatcher() {
            // Starts empty, so if the very first typed text is rejected the field is cleared.
            String beforeTextChange = "";

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            // Accepts the text only when the count from countEnglishLetters equals the length left
            // after removeSpecialChat. Otherwise it restores the last accepted value and moves the
            // cursor to its end. That setText fires this watcher again with text that already
            // passed, so it does not loop. Empty text is always accepted.
            public void afterTextChanged(Editable editable) {
                String typedText = editable.toString();
                int englishLetterCount = AppUtility.countEnglishLetters(typedText);
                if (typedText.length() > 0) {
                    if (englishLetterCount == AppUtility.removeSpecialChat(editable.toString()).length()) {
                        beforeTextChange = editable.toString();
                    } else {
                        comapanyNameEdit.setText(beforeTextChange);
                        comapanyNameEdit.setSelection(beforeTextChange.length());
                        Toast.makeText(AgentRegister.this, R.string.err_name_in_english, Toast.LENGTH_SHORT).show();
                    }

                } else {
                    beforeTextChange = editable.toString();
                }
            }

        });

        comapanyNameArEdit.addTextChangedListener(new TextWatcher() {
            String beforeTextChange = "";

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            // Same rule as the English name field, using countArabicLetters, with its own last
            // accepted value.
            public void afterTextChanged(Editable editable) {
                String typedText = editable.toString();
                int arabicLetterCount = AppUtility.countArabicLetters(typedText);
                if (typedText.length() > 0) {
                    if (arabicLetterCount == AppUtility.removeSpecialChat(editable.toString()).length()) {
                        beforeTextChange = editable.toString();
                    } else {
                        comapanyNameArEdit.setText(beforeTextChange);
                        comapanyNameArEdit.setSelection(beforeTextChange.length());
                        Toast.makeText(AgentRegister.this, R.string.err_name_in_arabic, Toast.LENGTH_SHORT).show();
                    }

                } else {
                    beforeTextChange = editable.toString();
                }
            }

        });
    }
}
