/*
 * Lets the user pick English or Arabic. On the first visit, onClick sets the locale, clears the
 * language_select_first_agent flag and routes on: to the country check when the stored country is
 * "-1", otherwise to the tutorial, main or login screen. On later visits, a registered user's
 * choice is first sent to the server through changeLangauge. finalOpt then returns the chosen
 * locale to the caller with a close flag. Choosing the language already in use is refused with a
 * toast.
 */
package com.eltavik.syaanhagent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.ui.ApplicationClass;
import com.eltavik.syaanhagent.ui.BaseActivity;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.dravemex.syannahlibrary.model.ResponseCountries;
import com.dravemex.syannahlibrary.model.ReturnResultDataListner;
import com.dravemex.syannahlibrary.shared.AppUtility;
import com.dravemex.syannahlibrary.shared.LocaleHelperAgent;
import com.dravemex.syannahlibrary.shared.ServerManager;
import com.dravemex.syannahlibrary.shared.SharedPreferencesHelper;
import com.dravemex.syannahlibrary.shared.UserHelper;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

public class LanguageChangeScreen extends BaseActivity implements View.OnClickListener {
    private TextView tvEnglish, tvArabic;
    private Button back;
    private TextView position_txt;
    String setlocale = "";
    private ProgressBar progressbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selection);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        progressbar = (ProgressBar) findViewById(R.id.progressbar);
        setSupportActionBar(toolbar);

        tvEnglish = (TextView) findViewById(R.id.btn_english);
        tvArabic = (TextView) findViewById(R.id.btn_arabic);

        tvEnglish.setOnClickListener(this);
        tvArabic.setOnClickListener(this);
        back = findViewById(R.id.back);
        position_txt = findViewById(R.id.position_txt);
        position_txt.setText(getString(R.string.choose_language));
        back.setVisibility(View.GONE);
        // The back button appears whenever the intent carries any extras, whatever they contain.
        if (getIntent().getExtras() != null) {
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();

                }
            });
        }

        tvEnglish.setBackgroundResource(R.drawable.app_corner_fill_gray_selector);
        tvArabic.setBackgroundResource(R.drawable.app_corner_fill_gray_selector);


        // Highlighting is skipped on the first visit, so neither button is highlighted then.
        if (!SharedPreferencesHelper.getInstance(LanguageChangeScreen.this).getBoolean("language_select_first_agent", true)) {
            String language = Locale.getDefault().getLanguage();
            if (language.equals("ar")) {
                tvArabic.setBackgroundResource(R.drawable.app_corner_fill_primarycolor_selector);
            } else {
                tvEnglish.setBackgroundResource(R.drawable.app_corner_fill_primarycolor_selector);
            }
        }

    }


    @Override
    public void onClick(View v) {
        // A change is judged only by whether the default locale is Arabic. With a default of fr,
        // tapping Arabic counts as a change but tapping English does not, and is refused unless
        // this is the first visit.
        boolean isLangauageChange = false;
        if (v == tvArabic) {
            if (!Locale.getDefault().getLanguage().equals("ar")) {
                isLangauageChange = true;
            }
            setlocale = "ar";

        }
        if (v == tvEnglish) {
            if (Locale.getDefault().getLanguage().equals("ar")) {
                isLangauageChange = true;
            }
            setlocale = "en";
        }

        if (isLangauageChange || SharedPreferencesHelper.getInstance(LanguageChangeScreen.this).getBoolean("language_select_first_agent", true)) {
            if (SharedPreferencesHelper.getInstance(LanguageChangeScreen.this).getBoolean("language_select_first_agent", true)) {

                // finish() does not stop this method. The calls after it still run and start the
                // next screen, and this activity closes afterwards.
                LocaleHelperAgent.setLocale(this, setlocale);
                finish();
                SharedPreferencesHelper.getInstance(LanguageChangeScreen.this).setBoolean("language_select_first_agent", false);
                if (UserHelper.getCountry(this).equalsIgnoreCase("-1")) {
                    checkForCountriesCount();
                } else {
                    boolean isshowtutrialscreen = SharedPreferencesHelper.getInstance(LanguageChangeScreen.this).getBoolean("SHOW_TUTORIALS_AGENT", true);
                    if (isshowtutrialscreen) {
                        Intent tutorial = new Intent(LanguageChangeScreen.this, TutorialScreens.class);
                        startActivity(tutorial);
                    } else {
                        if (UserHelper.isRegistered(ApplicationClass.getContext())) {
                            Intent mainActivity = new Intent(LanguageChangeScreen.this, MainActivity.class);
                            startActivity(mainActivity);
                        } else {
                            Intent loginActivity = new Intent(LanguageChangeScreen.this, AgentLoginActivity.class);
                            startActivity(loginActivity);
                        }


                    }
                }


            } else {
                // Only registered users have the choice sent to the server; other users return to
                // the caller at once.
                if (UserHelper.isRegistered(LanguageChangeScreen.this)) {

                    changeLangauge();
                } else {
                    finalOpt();
                }
            }
        } else {
            Toast.makeText(LanguageChangeScreen.this, R.string.txt_already_selected, Toast.LENGTH_SHORT).show();
        }
    }

    private void checkForCountriesCount() {

        // Uses the stored country list when it is non-empty. Otherwise it fetches the countries,
        // then reads the list from preferences again before routing.
        ArrayList<ResponseCountries> allcountries = SharedPreferencesHelper.getInstance(LanguageChangeScreen.this).getCountriesData();
        if (allcountries.size() > 0) {

            checkForNextOtp(allcountries);

        } else {
            progressbar.setVisibility(View.VISIBLE);
            AppUtility.getAllCountries(R.string.internet_connection_error_text, LanguageChangeScreen.this, new ReturnResultDataListner() {
                @Override
                public void returnSuccess(String response) {

                }

                @Override
                public void returnSuccess(JSONObject success) {
                    progressbar.setVisibility(View.GONE);
                    ArrayList<ResponseCountries> allcountries = SharedPreferencesHelper.getInstance(LanguageChangeScreen.this).getCountriesData();
                    checkForNextOtp(allcountries);

                }

                @Override
                public void returnFailed(String error) {
                    progressbar.setVisibility(View.GONE);
                    Toast.makeText(LanguageChangeScreen.this, error, Toast.LENGTH_SHORT).show();

                }
            });


        }

    }

    /**
     * More than one country opens the selection screen. Otherwise the first entry is saved both as
     * the user's country id and as the selected country, and the tutorial starts in a new task
     * that clears the back stack, without checking SHOW_TUTORIALS_AGENT.
     */
    private void checkForNextOtp(ArrayList<ResponseCountries> allcountries) {
        if (allcountries.size() > 1) {
            Intent countryActivity = new Intent(LanguageChangeScreen.this, AgentCountrySelectionActivity.class);
            countryActivity.putExtra("language_select_first_agent", true);
            startActivity(countryActivity);
        } else {
            UserHelper.setCountry(LanguageChangeScreen.this, allcountries.get(0).getId() + "");
            SharedPreferencesHelper.getInstance(LanguageChangeScreen.this).setSelectedCountry(allcountries.get(0));

            Intent mainActivity = new Intent(LanguageChangeScreen.this, TutorialScreens.class);
            mainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainActivity);
        }


    }

    private void changeLangauge() {
        // The request carries setlocale. On success the locale goes back to the caller through
        // finalOpt.
        ServerManager.getLangaugeRequest(R.string.internet_connection_error_text, this, setlocale, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                progressbar.setVisibility(View.VISIBLE);
            }

            // On failure only the progress bar is hidden; the screen stays open and no locale is
            // returned.
            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable e) {
                super.onFailure(statusCode, headers, errorResponse, e);
                System.out.println("jsonResponsegetService::" + errorResponse);
                progressbar.setVisibility(View.GONE);

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                progressbar.setVisibility(View.GONE);
                finalOpt();

            }
        });


    }

    @Override
    public void updateUnreadCount(String count) {

    }

    /**
     * Returns RESULT_OK with close set to true and the chosen code ("ar" or "en") in the locale
     * extra.
     */
    private void finalOpt() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("close", true);
        returnIntent.putExtra("locale", setlocale);
        setResult(RESULT_OK, returnIntent);
        finish();
    }
}
