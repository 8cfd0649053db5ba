/*
 * Lets the signed-in service provider edit their English and Arabic display names, a description
 * and a profile image, then sends them to the server. onCreate reads the stored ServiceProvider,
 * fills the fields and wires the handlers. An image can arrive from the image dialog, a camera
 * result or a gallery result, and each path ends in setImage, which keeps a Base64 copy in image.
 * The save button runs performEditProfile, which validates the fields and calls editInfoCalled. A
 * success reply opens the alert dialog, whose confirm button either returns to the caller or, when
 * the screen was opened from login, reloads the provider and moves on to MainActivity. Two text
 * watchers limit each name field to one script.
 */
package com.eltavik.syaanhagent.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.analytics.AnalyticsDataHandle;
import com.eltavik.syaanhagent.analytics.WebEngageEvent;
import com.eltavik.syaanhagent.ui.BaseActivity;
import com.eltavik.syaanhagent.ui.fragment.ImageDialogFragment;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.dravemex.syannahlibrary.ResultJsonDataListner;
import com.dravemex.syannahlibrary.gallerymodule.model.GalleryMedia;
import com.dravemex.syannahlibrary.model.Images;
import com.dravemex.syannahlibrary.model.Response;
import com.dravemex.syannahlibrary.model.ServiceProvider;
import com.dravemex.syannahlibrary.shared.AppUtility;
import com.dravemex.syannahlibrary.shared.ImageCompressionCallBack;
import com.dravemex.syannahlibrary.shared.ResponseParser;
import com.dravemex.syannahlibrary.shared.SharedPreferencesHelper;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.json.JSONObject;

public class EditProfileProvider extends BaseActivity {

    CircleImageView mProviderImage;
    public EditText displayName, description,displaynameAr;
    /**
     * Base64 copy of the latest image that setImage decoded. It stays null until then, and
     * editInfoCalled sends an empty string in that case.
     */
    Images image;
    public TextView mSaveButton;

    public LinearLayout mTapProfileChangeLayout;
    ProgressBar mProgressbar;

    /**
     * Becomes true when the stored provider already has an image, or once setImage decodes one.
     * performEditProfile refuses to save while it is false.
     */
    private boolean isAttachedImage = false;
    ServiceProvider serviceProvider;
    /**
     * Request codes matched in onActivityResult: REQUEST_CAMERA for a camera capture whose file
     * path is read from preferences, and SELECT_FILE for a gallery pick.
     */
    private int REQUEST_CAMERA = 121, SELECT_FILE = 131;
    public ImageDialogFragment imageDialog;
    private Bitmap selectedImage;
    /**
     * Set by a tap on the image layout and cleared by openchooseImageDialog, so the dialog opens
     * only after a tap. This holds whether permission was granted at once or later in
     * onRequestPermissionsResult.
     */
    boolean isAddImageClick = false;
    private Button back;
    private TextView position_txt;

    /**
     * Read from the launching intent's openFromLoginScreen extra, defaulting to false. It decides
     * what the alert's confirm button does after a successful save.
     */
    boolean isOpenFromLoginScreen = false;

    ScrollView scrollView;
    /**
     * While true, a name watcher keeps only text that passes its letter check. onCreate sets it
     * false when the stored name fails the all-English or all-Arabic test, and the user can then
     * only trim that name until the remainder passes or is empty.
     */
    private boolean allowFirstTimeNameEn = true;
    private boolean allowFirstTimeNameAr = true;
    /**
     * Stored names at load time. While the matching allowFirstTime flag is false, a watcher keeps
     * an edit only if it is a substring of the stored name.
     */
    private String agentNameEn = "";
    private String agentNameAr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        isOpenFromLoginScreen = getIntent().getBooleanExtra("openFromLoginScreen",false);
        scrollView = (ScrollView) findViewById(R.id.scroll);
        // One dialog instance is built here and reused for every tap, and the image it returns
        // goes straight to setImage.
        imageDialog = ImageDialogFragment.newInstanceSingleImage(new ImageDialogFragment.ImageDialogFragmentListner() {
            @Override
            public void onImageChoosen(String imageUrl) {
                setImage(imageUrl);
            }
        });
        mProviderImage = (CircleImageView) findViewById(R.id.iv_service_provider);
        mProgressbar = (ProgressBar) findViewById(R.id.progressBar1);
        displayName = (EditText) findViewById(R.id.tv_service_provider_name);
        displaynameAr = (EditText) findViewById(R.id.tv_service_provider_name_ar);
        defineTextChangeListeners();

        description = (EditText) findViewById(R.id.tv_service_provider_desc);
        mTapProfileChangeLayout = (LinearLayout) findViewById(R.id.layout_tap_profile_change);
        mTapProfileChangeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAddImageClick = true;
                if(AppUtility.requestCameraStoragePermission(EditProfileProvider.this))
                     openchooseImageDialog();
            }
        });
        mSaveButton = (TextView) findViewById(R.id.tv_save_btn);


        serviceProvider = ServiceProvider.getCurrentServiceProvider(EditProfileProvider.this);
        // An image already on the server counts as attached, so an unchanged image passes the
        // check in performEditProfile.
        isAttachedImage  = !TextUtils.isEmpty(serviceProvider.getProviderImage());
        AppUtility.showImageWithPlaceholder(EditProfileProvider.this,R.drawable.ic_service_provider_placeholder,serviceProvider.getProviderImage(),mProviderImage,null);

        // The flags and stored names are set before the setText calls below. This order matters
        // because the watchers added in defineTextChangeListeners already run on that programmatic
        // text and record it as the last accepted value.
        if (!TextUtils.isEmpty(serviceProvider.getProviderName())) {
            agentNameEn = serviceProvider.getProviderName();
            allowFirstTimeNameEn = AppUtility.isAllEnglish(serviceProvider.getProviderName());
        }
        if (!TextUtils.isEmpty(serviceProvider.getProviderNameAr())) {
            agentNameAr = serviceProvider.getProviderNameAr();
            allowFirstTimeNameAr = AppUtility.isAllArabic(serviceProvider.getProviderNameAr());
        }
        displayName.setText(serviceProvider.getProviderName());
        displaynameAr.setText(serviceProvider.getProviderNameAr());
        description.setText(serviceProvider.getProviderDesc());

        mSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performEditProfile();
            }
        });

        back = findViewById(R.id.back);
        // The back button shows whenever getCompanyNameSubmitted() is not 0, while onBackPressed
        // finishes only when it is exactly 1.
        if (serviceProvider.getCompanyNameSubmitted() == 0) {
            back.setVisibility(View.GONE);
        } else {
            back.setVisibility(View.VISIBLE);
        }
        position_txt = findViewById(R.id.position_txt);
        position_txt.setText(getString(R.string.txt_edit_profile));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        defineAlertMessageDialog(this);
        // mDialogConfirm and alertMessageDialog come from defineAlertMessageDialog. This handler
        // runs when the user confirms the message shown after a successful save.
        mDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertMessageDialog.dismiss();
                if (!isOpenFromLoginScreen) {
                    setResult(RESULT_OK);
                    finish();
                }
                else {
                    // From the login flow the provider is fetched again. On code 0 the data object
                    // is saved, the provider is marked signed in and MainActivity replaces this
                    // screen. An exception is only printed, leaving this screen open; code 1 shows
                    // the server message; other codes do nothing.
                    AppUtility.getProviderInformation(EditProfileProvider.this, serviceProvider, mProgressbar, new ResultJsonDataListner() {
                        @Override
                        public void returnSuccess(JSONObject success) {

                            Response response = ResponseParser.parseResponse(success);
                            int successCode = response.getSuccess();
                            switch (successCode) {
                                case 0:

                                    try {
                                        serviceProvider = ResponseParser.getProviderFromResponse(success.getJSONObject("data"));
                                        ServiceProvider.saveServiceProvider(EditProfileProvider.this,serviceProvider);
                                        ServiceProvider.setProviderSignIn(EditProfileProvider.this,true);
                                        Intent intent = new Intent(EditProfileProvider.this,MainActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                    catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;

                                case 1:
                                    Toast.makeText(EditProfileProvider.this,response.getMessage(),Toast.LENGTH_SHORT).show();
                                    break;

                            }
                        }

                        @Override
                        public void returnFailed(String error) {
                            Toast.makeText(EditProfileProvider.this, R.string.internet_connection_error_text, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });

    }

    /**
     * Adds one watcher per name field. Each watcher keeps its own beforeTextChange, the last text
     * it accepted, and restores that text when an edit is rejected.
     */
    public void defineTextChangeListeners() {

        displayName.addTextChangedListener(new TextWatcher() {
            String beforeTextChange = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The edit is kept only when the count from countEnglishLetters equals the length of
                // the text after removeSpecialChat. Otherwise the field is reset to the last
                // accepted text, with the cursor at its end. The reset calls setText, which runs
                // this watcher again with that accepted text. Empty text is always accepted.
                if (allowFirstTimeNameEn) {
                    int englishLetterCount = AppUtility.countEnglishLetters(s.toString());
                    if (s.length() > 0) {
                        if (englishLetterCount == AppUtility.removeSpecialChat(s.toString()).length()) {
                            beforeTextChange = s.toString();
                        } else {
                            displayName.setText(beforeTextChange);
                            displayName.setSelection(beforeTextChange.length());
                            Toast.makeText(EditProfileProvider.this, R.string.err_name_in_english, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        beforeTextChange = s.toString();
                    }
                } else {
                    // Trim-only mode: any substring of the stored name is kept. If the stored name
                    // has eight characters, deleting down to its first five passes, while typing a
                    // character that makes the text no longer a substring of the stored name is
                    // undone. Once the text is all English or empty, strict mode applies to later
                    // edits.
                    if (agentNameEn.contains(s)) {
                        beforeTextChange = s.toString();
                        if (AppUtility.isAllEnglish(s.toString()) || s.toString().isEmpty()) {
                            allowFirstTimeNameEn = true;
                        }
                    } else {
                        displayName.setText(beforeTextChange);
                        displayName.setSelection(beforeTextChange.length());
                        Toast.makeText(EditProfileProvider.this, R.string.err_name_in_english, Toast.LENGTH_SHORT).show();

                    }

                }

            }
        });


        //Arabic Name

        displaynameAr.addTextChangedListener(new TextWatcher() {
            String beforeTextChange = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same two modes as the English watcher, using countArabicLetters, isAllArabic,
                // agentNameAr and the Arabic error message.
                if (allowFirstTimeNameAr) {
                    int arabicLetterCount = AppUtility.countArabicLetters(s.toString());
                    if (s.length() > 0) {
                        if (arabicLetterCount == AppUtility.removeSpecialChat(s.toString()).length()) {
                            beforeTextChange = s.toString();
                        } else {
                            displaynameAr.setText(beforeTextChange);
                            displaynameAr.setSelection(beforeTextChange.length());
                            Toast.makeText(EditProfileProvider.this, R.string.err_name_in_arabic, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        beforeTextChange = s.toString();
                    }
                } else {
                    if (agentNameAr.contains(s)) {
                        beforeTextChange = s.toString();
                        if (AppUtility.isAllArabic(s.toString()) || s.toString().isEmpty()) {
                            allowFirstTimeNameAr = true;
                        }
                    } else {
                        displaynameAr.setText(beforeTextChange);
                        displaynameAr.setSelection(beforeTextChange.length());
                        Toast.makeText(EditProfileProvider.this, R.string.err_name_in_arabic, Toast.LENGTH_SHORT).show();

                    }

                }

            }
        });

    }

    /**
     * Always sets RESULT_OK but finishes only when getCompanyNameSubmitted() is 1. Otherwise the
     * press is swallowed, because the default back handling is never called.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        if (serviceProvider.getCompanyNameSubmitted() == 1) {
            finish();
        }

    }

    @Override
    public void updateUnreadCount(String count) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the camera-and-storage request is handled. openchooseImageDialog then opens the
        // dialog only if the request began with a tap on the image layout.
        switch (requestCode) {
            case AppUtility.REQUEST_CAMERA_STORAGE:
                if (AppUtility.gotPermission(grantResults)) {
                    openchooseImageDialog();
                }
                break;
        }
    }

    public void openchooseImageDialog() {
        if (isAddImageClick) {
            isAddImageClick = false;
            // Skips show when this dialog instance is already attached, so repeated triggers do
            // not add it twice.
            if (!imageDialog.isAdded()) {
                imageDialog.show(getSupportFragmentManager(), null);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the current image and flag stay as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                // The capture's path is read from the photo_path preference and compressed in the
                // background, and the compressed result is passed to setImage.
                String filePath = SharedPreferencesHelper.getInstance(EditProfileProvider.this).getString("photo_path", "");
                if (filePath != null) {
                    new AppUtility.compressImage(filePath, 75, 1024, new ImageCompressionCallBack() {
                        @Override
                        public void returnCompressedImg(String imageUrl) {
                            setImage(imageUrl);
                        }
                    }).execute();
                }
            } else if (requestCode == SELECT_FILE) {
                if (AppUtility.requestGallryPermission(EditProfileProvider.this)) {
                    // Each listed item is passed to setImage in order, so with several items the
                    // last one that decodes becomes the image.
                    List<GalleryMedia> galleryMedias = data.getParcelableArrayListExtra("result_gallery_media_list");
                    if (galleryMedias != null) {
                        Log.d("galleryMedias", galleryMedias.size() + "");
                        for (GalleryMedia galleryMedia : galleryMedias) {
                            if (galleryMedia != null && galleryMedia.mediaUri() != null) {
                                setImage(galleryMedia.mediaUri());
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Checks run in this order and stop at the first failure: image, English name, Arabic name,
     * description. The request is sent only when all of them pass.
     */
    private void performEditProfile() {
        if (!isAttachedImage) {
            Toast.makeText(EditProfileProvider.this, R.string.txt_provider_image_error, Toast.LENGTH_SHORT).show();
        } else if (displayName.getText().toString().isEmpty()) {
            displayName.setError(getString(R.string.txt_display_name_not_valid));
        } else if (displaynameAr.getText().toString().isEmpty()) {
            displaynameAr.setError(getString(R.string.txt_display_name_ar_not_valid));
        } else if (description.getText().toString().isEmpty()) {
            description.setError(getString(R.string.txt_desc_not_valid));
        } else {
            editInfoCalled();
        }
    }


    private void editInfoCalled() {
        int providerId         = serviceProvider.getProviderId();
        String providerName    = displayName.getText().toString();
        String providerNameAr  = displaynameAr.getText().toString();
        String providerNameDec = description.getText().toString();
        // image is set only by setImage during this visit, so a provider keeping the existing
        // image sends an empty string here.
        String providerImage   = image != null ? image.getImagePath() : "";

        // onStart disables the save button and shows the progress bar. Both the success and the
        // failure handlers undo that, so the button is clickable again after either outcome.
        AppUtility.updateServiceProviderInfo(R.string.internet_connection_error_text, EditProfileProvider.this, providerId, providerName, providerNameAr, providerNameDec, providerImage, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                Response sResponse = ResponseParser.parseResponse(response);
                int successCode = sResponse.getSuccess();
                // Code 0 shows the server message in the alert, whose confirm handler from
                // onCreate leaves the screen, and records event data. Code 1 shows a toast, and
                // other codes only reset the UI. The analytics call below runs for every
                // successful HTTP reply, whatever the code.
                switch (successCode) {
                    case 0:
                        EditProfileProvider.this.setAlertMessageAutoLink("", sResponse.getMessage(), getString(R.string.ok), false, EditProfileProvider.this);
                        WebEngageEvent.saveWebEngageData(EditProfileProvider.this, false);
                        break;
                    case 1:
                        Toast.makeText(EditProfileProvider.this, sResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        break;

                }
                mProgressbar.setVisibility(View.GONE);
                mSaveButton.setClickable(true);
                AnalyticsDataHandle.syaanhEditProfile(EditProfileProvider.this,displayName.getText().toString(),displaynameAr.getText().toString(),description.getText().toString());
            }

            @Override
            public void onStart() {
                super.onStart();
                mSaveButton.setClickable(false);
                mProgressbar.setVisibility(View.VISIBLE);
            }

            // A failure only restores the button and the progress bar, and shows the user no
            // message.
            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable e) {
                super.onFailure(statusCode, headers, errorResponse, e);
                mProgressbar.setVisibility(View.GONE);
                mSaveButton.setClickable(true);
                System.out.println("jsonresponseOrder:" + e);
            }
        });
    }

    /**
     * Called from the image dialog, from the camera compression callback and from the gallery
     * result.
     */
    public void setImage(String imageUrl) {
        System.out.println("imagedata::" + imageUrl);
        // The flag is set only once decoding succeeds. If scaleBitmap returns null, the flag, image
        // and preview keep their previous values.

        Bitmap bitmap = AppUtility.scaleBitmap(imageUrl);
        if (bitmap != null) {
            isAttachedImage = true;
            String baseImage = AppUtility.getBase64StringFromImage(bitmap);
            image = new Images();
            image.setImagePath(baseImage);
            mProviderImage.setImageBitmap(bitmap);
        }
    }

}
