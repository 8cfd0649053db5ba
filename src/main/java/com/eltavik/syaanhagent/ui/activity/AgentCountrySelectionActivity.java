/*
 * Lets an agent pick a country from a server-loaded list, with a search box that filters the list
 * adapter and an optional device-location lookup that preselects a country. onCreate reads the
 * stored country; if it has id -1, a LocationDetector starts, and its geocoded country name
 * reaches the adapter only once the list has loaded. What Done does depends on the
 * "language_select_first_agent" extra (isOnStart). In first-run mode the choice is stored and a
 * new task is started. Otherwise the choice is stored and returned as a result, or a registered
 * agent is warned before changing it.
 */
package com.eltavik.syaanhagent.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.adapter.AgentCountrySelectonAdapter;
import com.eltavik.syaanhagent.ui.BaseActivity;
import com.dravemex.syannahlibrary.location.LocationDetected;
import com.dravemex.syannahlibrary.location.LocationDetector;
import com.dravemex.syannahlibrary.model.ResponseCountries;
import com.dravemex.syannahlibrary.model.ReturnResultDataListner;
import com.dravemex.syannahlibrary.shared.AppUtility;
import com.dravemex.syannahlibrary.shared.SharedPreferencesHelper;
import com.dravemex.syannahlibrary.shared.UserHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class AgentCountrySelectionActivity extends BaseActivity implements LocationDetected {

    /**
     * Countries read from SharedPreferencesHelper after a successful load; stays null until then,
     * which location handling checks before using the adapter.
     */
    ArrayList<ResponseCountries> allList;
    /**
     * Null until setupAdapter runs, so the Done button, the search watcher and location handling
     * all guard on it.
     */
    AgentCountrySelectonAdapter dropdownSelectionAdapter;
    ListView listview;
    Toolbar mToolbar;
    TextView txtTitle;
    EditText inputSearch;
    public Button select_area_btn;
    ProgressBar please_wait_dialog;
    ImageView search_clear_icon;
    TextView noLocationTxt;
    /**
     * Country stored when the screen opened; Done compares its id with the adapter's selection to
     * see whether a registered agent changed country.
     */
    ResponseCountries responseCountries;
    private LocationDetector locationDetector;
    /**
     * True when this screen is the first-run step; the back button is then hidden and back presses
     * are ignored.
     */
    private boolean isOnStart;
    TextView txt_selection_type;
    Button back_btn;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(AppUtility.getBaseContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_selection);

        isOnStart = getIntent().getBooleanExtra("language_select_first_agent", false);

        please_wait_dialog = (ProgressBar) findViewById(R.id.please_wait_dialog);
        this.defineAlertMessageDialog(this);
        // Confirm handler for the alert dialog set up by defineAlertMessageDialog: it closes the
        // dialog, stores the adapter's selection and finishes with RESULT_OK plus a boolean extra
        // under the key shown.
        mDialogConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                alertMessageDialog.dismiss();
                setDefaultSelectedCountry();
                Intent i = new Intent();
                i.putExtra("/api/authenticateForSupplier", true);
                setResult(RESULT_OK, i);
                finish();
            }
        });
        listview = (ListView) findViewById(R.id.services_item_list);
        listview.setVisibility(View.VISIBLE);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        select_area_btn = (Button) findViewById(R.id.select_area_btn);
        inputSearch = (EditText) findViewById(R.id.real_time_search);
        search_clear_icon = (ImageView) findViewById(R.id.search_clear_icon);
        noLocationTxt = (TextView) findViewById(R.id.no_location_txt);
        txt_selection_type = (TextView) findViewById(R.id.txt_selection_type);
        txt_selection_type.setVisibility(View.VISIBLE);
        noLocationTxt.setText(R.string.txt_no_data_found);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        txtTitle.setText(getString(R.string.txt_choose_country));
        // Country id -1 marks "nothing stored"; updateButtonVisibility and the detection check
        // below both rely on that value.
        responseCountries = SharedPreferencesHelper.getInstance(this).getSelectedCountry();

        // No country chosen yet: try to detect it from the device location
        if (responseCountries.getId() == -1) {
            locationDetector = new LocationDetector(this, this, getSupportFragmentManager(), null);
            locationDetector.detectLocation();
        }
        listview.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        txt_selection_type.setVisibility(View.GONE);
        back_btn = (Button) findViewById(R.id.back_btn);
        // In first-run mode there is no earlier screen to return to, so the back button is
        // removed; onBackPressed also ignores back presses in this mode.
        if (isOnStart) {
            back_btn.setVisibility(View.GONE);
        }
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        select_area_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the countries have loaded do nothing, because there is no selection
                // to read yet.
                if (dropdownSelectionAdapter != null) {
                    if (isOnStart) {
                        setDefaultSelectedCountry();
                        Intent intent;
                        // The tutorials flag defaults to true, so a missing flag sends the agent
                        // to TutorialScreens. Only when the flag is false and the agent is not
                        // registered does AgentLoginActivity open.
                        if (SharedPreferencesHelper.getInstance(AgentCountrySelectionActivity.this)
                                .getBoolean("SHOW_TUTORIALS_AGENT", true)) {
                            intent = new Intent(AgentCountrySelectionActivity.this, TutorialScreens.class);
                        } else {
                            if (!UserHelper.isRegistered(AgentCountrySelectionActivity.this)) {
                                intent = new Intent(AgentCountrySelectionActivity.this, AgentLoginActivity.class);
                            } else {
                                intent = new Intent(AgentCountrySelectionActivity.this, TutorialScreens.class);
                            }
                        }
                        // CLEAR_TASK with NEW_TASK makes the next screen the root of a fresh task,
                        // so this screen and anything under it cannot be reached with back.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        if (!UserHelper.isRegistered(AgentCountrySelectionActivity.this)) {
                            setDefaultSelectedCountry();
                            Intent i = new Intent();
                            // The whole selected ResponseCountries object is returned under
                            // "country"; AgentLoginActivity reads it back with
                            // getSerializableExtra to update its flag image.
                            i.putExtra("country", dropdownSelectionAdapter.getSelectedString());
                            setResult(RESULT_OK, i);
                            finish();
                        } else {
                            // A registered agent who keeps the same country just leaves. Picking a
                            // different id opens the warning dialog, and the change is stored only
                            // from its confirm handler.
                            if (responseCountries.getId() == dropdownSelectionAdapter.getSelectedString().getId()) {
                                AgentCountrySelectionActivity.this.finish();
                            } else {
                                setAlertMessageAutoLink(getString(R.string.txt_alert),
                                        getString(R.string.txt_choose_country_warning), getString(R.string.txt_yes_small), true, AgentCountrySelectionActivity.this);
                            }
                        }
                    }
                }
            }

        });
        // Until a country is stored, Done is drawn grey and made unclickable (after setOnClickListener,
        // which makes a view clickable).
        updateButtonVisibility(responseCountries);
        inputSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                // When user changed the Text
                if (dropdownSelectionAdapter != null) {
                    // Filtering also runs in afterTextChanged, so each edit sends the current text
                    // to the adapter's filter.
                    dropdownSelectionAdapter.getFilter().filter(cs.toString());
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trailing icon switches role: while there is text it shows the clear image
                // and clears on tap, and when empty it shows the search image with no click
                // handler.
                if (s.length() > 0) {
                    search_clear_icon.setImageResource(R.drawable.clear);
                    search_clear_icon.setOnClickListener(clearListner);
                } else {
                    search_clear_icon.setOnClickListener(null);
                    search_clear_icon.setImageResource(R.drawable.search);
                }
                if (dropdownSelectionAdapter != null) {
                    dropdownSelectionAdapter.getFilter().filter(s.toString());
                }
            }
        });
        TextView tvListName = (TextView) findViewById(R.id.list_name);
        tvListName.setText(getString(R.string.txt_choose_country));
        select_area_btn.setText(getString(R.string.done));
        loadCountries();
    }

    /**
     * Stores the adapter's selected id in UserHelper first, then copies UserHelper's stored
     * country into SharedPreferencesHelper, so the order of the two writes matters. It
     * dereferences the adapter, so callers run it only after the list has loaded.
     */
    private void setDefaultSelectedCountry() {
        UserHelper.setCountry(AgentCountrySelectionActivity.this, "" + dropdownSelectionAdapter.getSelectedString().getId());
        SharedPreferencesHelper.getInstance(AgentCountrySelectionActivity.this)
                .setSelectedCountry(UserHelper.getCountry(AgentCountrySelectionActivity.this));
    }

    public View.OnClickListener clearListner = new View.OnClickListener() {
        public void onClick(View v) {
            performClearAction();
        }
    };

    /**
     * Setting empty text fires the TextWatcher, which also resets the icon listener and filters
     * with "" so the full list returns. With no text, nothing happens and the keyboard is left as
     * it is.
     */
    public void performClearAction() {
        if (!inputSearch.getText().toString().isEmpty()) {
            inputSearch.setText("");
            search_clear_icon.setImageResource(R.drawable.search);
            AppUtility.hideKeyBoardIfItOpened(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On return from the location-settings screen, detection is retried whatever the result
        // code, using the detector created in onCreate.
        if (requestCode == LocationDetector.REQUEST_OPEN_LOCATION_SETTING) {
            locationDetector.detectLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Detection is retried only for the location permission request, and only when it was
        // granted.
        if (requestCode == LocationDetector.REQUEST_LOCATION_PERMISSION) {

            if (grantResults != null && grantResults.length > 0 && AppUtility.gotPermission(grantResults)) {
                locationDetector.detectLocation();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Without a call to super, a back press in first-run mode does nothing, so Done is the
        // only way forward. Otherwise the screen just finishes and sets no result.
        if (!isOnStart)
            finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    private void loadCountries() {
        // The spinner stays visible until one of the listener callbacks hides it.
        please_wait_dialog.setVisibility(View.VISIBLE);
        AppUtility.getAllCountries(R.string.internet_connection_error_text, this, new ReturnResultDataListner() {
            @Override
            public void returnSuccess(JSONObject response) {
                please_wait_dialog.setVisibility(View.GONE);
                // The list is read from stored preferences rather than parsed from the response
                // object passed in.
                allList = SharedPreferencesHelper.getInstance(AgentCountrySelectionActivity.this).getCountriesData();
                setupAdapter();
            }

            @Override
            public void returnSuccess(String response) {

            }

            @Override
            public void returnFailed(String error) {
                please_wait_dialog.setVisibility(View.GONE);
                // The "no data found" text becomes a retry button. Its listener is removed and the
                // view hidden before reloading, so one tap starts one reload.
                noLocationTxt.setVisibility(View.VISIBLE);
                noLocationTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        noLocationTxt.setOnClickListener(null);
                        noLocationTxt.setVisibility(View.GONE);
                        loadCountries();
                    }
                });
            }
        });
    }

    /*
     *
     * Setup Countries Adapter
     */
    public void setupAdapter() {
        // Builds a new adapter each time; the search watcher and Done handler read the field, so
        // they use the latest one. The stored UserHelper country is passed in along with the list.
        dropdownSelectionAdapter = new AgentCountrySelectonAdapter(this, allList, UserHelper.getCountry(this));
        listview.setAdapter(dropdownSelectionAdapter);

    }


    /**
     * Called once from onCreate with the stored country, so Done is enabled only when a country
     * was already saved; id -1 gives the grey, unclickable state.
     */
    public void updateButtonVisibility(ResponseCountries countries) {
        if (countries.getId() != -1) {
            select_area_btn.setBackgroundResource(R.drawable.drawable_square_yellow);
            select_area_btn.setClickable(true);
        } else {
            select_area_btn.setBackgroundResource(R.drawable.drawable_square_dark_gray);
            select_area_btn.setClickable(false);
        }
    }

    @Override
    public void updateUnreadCount(String notificationCount) {

    }

    @Override
    public void locationDetectedSuccess(double latitude, double longitude) {
        try {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            // Asks for at most one address for the detected coordinates; only its country name is
            // used.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);

            if (addresses.size() > 0) {
                String cityName = addresses.get(0).getCountryName();
                Log.d("countryname", String.valueOf(cityName));
                // A name found before the countries have loaded is dropped, because the adapter
                // and list are still null. A later load does not apply it.
                if (!TextUtils.isEmpty(cityName) && (dropdownSelectionAdapter != null) && allList != null && allList.size() > 0) {
                    dropdownSelectionAdapter.setLocalizedCountrySelection(cityName);
                }
            }
        } catch (IOException e) {
            // A geocoder I/O failure is only logged, and the list keeps its current selection.
            e.printStackTrace();
        }
    }

}
