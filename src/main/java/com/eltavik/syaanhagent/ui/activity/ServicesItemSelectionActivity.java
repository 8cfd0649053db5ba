/*
 * Lets the user pick one or more services from a server-loaded list and returns the choice to the
 * calling screen. onCreate reads the selection mode from the "Selection_TYPE" extra and wires the
 * search box, clear icon and Done button. It then loads either the agent's own services
 * (registered user) or all categories, and each successful load stores allList and calls
 * setupAdapter, which works out the preselected names and builds the adapter. Done maps the
 * adapter's selected names back to Services entries by English or Arabic title. In single mode, a
 * service with subcategories opens a sub-service screen whose OK result onActivityResult forwards
 * unchanged; otherwise ids, titles and the chosen service are returned at once.
 */
package com.eltavik.syaanhagent.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lorlerex.models.Services;
import com.lorlerex.models.SubCategory;
import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.adapter.ServiceSelectionDropdownAdapter;
import com.eltavik.syaanhagent.analytics.AnalyticsDataHandle;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.dravemex.syannahlibrary.shared.AppUtility;
import com.dravemex.syannahlibrary.shared.ResponseParser;
import com.dravemex.syannahlibrary.shared.ServerManager;
import com.dravemex.syannahlibrary.shared.UserHelper;
import com.dravemex.syannahlibrary.ui.SubServicesItemSelectionActivity;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

public class ServicesItemSelectionActivity extends AppCompatActivity {

    ListView listview;
    /**
     * Services from the latest successful load; null until then, and read by the Done handler,
     * matchesTitle and setupAdapter.
     */
    ArrayList<Services> allList;
    Toolbar mToolbar;
    ImageView search_clear_icon;
    TextView txtTitle;
    EditText inputSearch;
    /**
     * Created only in setupAdapter, so it stays null until a load succeeds; the Done handler and
     * search watcher check for null and do nothing before then.
     */
    ServiceSelectionDropdownAdapter dropdownSelectionAdapter;
    public Button select_area_btn;
    Button back_btn;
    TextView noLocationTxt, txt_selection_type;
    ProgressBar please_wait_dialog;
    /**
     * Last service matched by the Done handler; sent as "main_category" either to the sub-service
     * screen or in the result.
     */
    Services services;

    SubCategory subCategory;

    private static final int OPEN_SUBCATEGORY_SCREEN = 100;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is replaced by the one AppUtility.getBaseContext builds before any
        // resources of this activity are read.
        super.attachBaseContext(AppUtility.getBaseContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_selection);
        please_wait_dialog = (ProgressBar) findViewById(R.id.please_wait_dialog);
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
        txtTitle.setText(getString(R.string.txt_select_service));
        // A missing extra gives 0, which is single choice; only 1 turns on multi-choice, and the
        // field's initializer of 1 is always replaced here.
        isMultiSelect = getIntent().getIntExtra("Selection_TYPE", 0);
        // With isOptional 1 a selection is required: pressing Done with nothing selected shows
        // errorMessage instead of returning.
        isOptional = 1;
        errorMessage = getString(R.string.service_blank);

        if (isMultiSelect == 1) {
            listview.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            TextView lbl = findViewById(R.id.list_name);
            lbl.setText(getString(R.string.select_service_cmpny));
            txt_selection_type.setText(getString(R.string.selection_type));
        } else {
            TextView lbl = findViewById(R.id.list_name);
            lbl.setText(getString(R.string.select_a_service));
            listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            txt_selection_type.setText(getString(R.string.selection_type_single));
        }

        back_btn = (Button) findViewById(R.id.back_btn);
        back_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ServicesItemSelectionActivity.this.onBackPressed();
            }
        });

        select_area_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens until the service list has loaded and the adapter exists, which
                // also guarantees allList is set for the loops below.
                if (dropdownSelectionAdapter != null) {
                    if (TextUtils.isEmpty(dropdownSelectionAdapter.getSelectedString()) && isOptional == 1) {
                        Toast.makeText(ServicesItemSelectionActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent();
                        Intent intent_parent = getIntent();

                        Bundle bundle = intent_parent.getExtras();
                        if (bundle == null)
                            bundle = new Bundle();
                        // The selection arrives as one string that is split on commas; e.g.
                        // "Plumbing, Painting" becomes "Plumbing" and " Painting", and the trim
                        // below removes the leading space.
                        String selectedString = dropdownSelectionAdapter.getSelectedString();
                        // In single mode a whole title may itself contain a comma.
                        String[] selectedStringNameArray = (isMultiSelect == 0 && matchesTitle(selectedString))
                                ? new String[]{selectedString} : selectedString.split(",");
                        // Ids and display titles are collected in parallel; a name equal to the
                        // titles of several services adds every one of them, since the inner loop
                        // does not stop at the first match.
                        ArrayList<String> selectedIndexArray = new ArrayList<String>();
                        ArrayList<String> selectedNameArray = new ArrayList<String>();
                        selectedIndexArray.clear();
                        selectedNameArray.clear();
                        // Match the selected names against both the English and Arabic titles
                        for (int i = 0; i < selectedStringNameArray.length; i++) {
                            for (int j = 0; j < allList.size(); j++) {
                                // Case-insensitive comparison against both title_en and title_ar
                                // lets a name in either language match; when several services
                                // match, the services field keeps the last one.
                                if (selectedStringNameArray[i].trim().equalsIgnoreCase(allList.get(j).getTitle_en()) ||
                                        selectedStringNameArray[i].trim().equalsIgnoreCase(allList.get(j).getTitle_ar())) {
                                    Services services = allList.get(j);

                                    selectedIndexArray.add(services.getId());
                                    selectedNameArray.add(services.getTitle());
                                    ServicesItemSelectionActivity.this.services = services;
                                }
                            }
                        }

                        // Only single mode can drill down: a chosen service with subcategories
                        // opens the sub-service screen in single-choice mode, and the result is
                        // then sent from onActivityResult instead of here.
                        if (isMultiSelect == 0 && services.getSubCat().size() > 0) {
                            Intent i = new Intent(ServicesItemSelectionActivity.this, SubServicesItemSelectionActivity.class);
                            i.putExtra("Selection_TYPE", 0);
                            i.putExtra("SHOW_PROGRESS_BAR", false);
                            i.putExtra("main_category", services);
                            startActivityForResult(i, OPEN_SUBCATEGORY_SCREEN);
                        } else {
                            // selectedIndexArray holds the matched service ids and
                            // selectedNameArray their titles, in the same order.
                            Intent resultIntent = new Intent();
                            resultIntent.putStringArrayListExtra("selectedIndexArray", selectedIndexArray);
                            resultIntent.putStringArrayListExtra("selectedNameArray", selectedNameArray);
                            resultIntent.putExtra("main_category", services);
                            resultIntent.putExtra("sub_category", subCategory);

                            setResult(RESULT_OK, resultIntent);
                            finish(); //finishing activity
                            // finish() only schedules the close, so the analytics event with the
                            // selected names still runs.
                            AnalyticsDataHandle.syaanhEditService(ServicesItemSelectionActivity.this, selectedNameArray.toString());
                        }
                    }
                }
            }
        });

        // Each edit passes the current text to the adapter's filter; before the adapter exists no
        // filtering happens.
        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                // When user changed the Text

                if (dropdownSelectionAdapter != null)
                    dropdownSelectionAdapter.getFilter().filter(cs.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Change to clear icon while some text exists

                if (s.length() > 0) {
                    search_clear_icon.setImageResource(R.drawable.clear);
                    search_clear_icon.setOnClickListener(clearListner);
                } else {
                    search_clear_icon.setOnClickListener(null);
                    search_clear_icon.setImageResource(R.drawable.search);
                }
                if (dropdownSelectionAdapter != null)
                    dropdownSelectionAdapter.getFilter().filter(s.toString());
            }
        });
        select_area_btn.setText(getString(R.string.done));
        // Registered users get their agent services, preselected from each entry's own flag;
        // others get all categories, preselected from ids passed in the intent.
        if (UserHelper.isRegistered(this)) {
            loadAgentItems();
        } else {
            loadItems();
        }
    }

    /**
     * Returns true when the whole trimmed name equals any service's English or Arabic title,
     * ignoring case; e.g. a single-mode selection "Cleaning, Washing" that is itself a title stays
     * whole instead of splitting at its comma. Needs allList to be loaded.
     */
    private boolean matchesTitle(String name) {
        for (Services s : allList) {
            if (name.trim().equalsIgnoreCase(s.getTitle_en()) || name.trim().equalsIgnoreCase(s.getTitle_ar()))
                return true;
        }
        return false;
    }

    /**
     * Attached to the icon only while the search box has text.
     */
    public View.OnClickListener clearListner = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            ServicesItemSelectionActivity.this.performClearAction();
        }
    };

    public void performClearAction() {
        // Acts only when there is text; clearing it fires the watcher, which resets the filter and
        // detaches this listener.
        if (!inputSearch.getText().toString().isEmpty()) {
            inputSearch.setText("");
            search_clear_icon.setImageResource(R.drawable.search);
            AppUtility.hideKeyBoardIfItOpened(this);
        }
    }

    /**
     * All three are overwritten in onCreate: isOptional becomes 1, errorMessage the service-blank
     * text, and isMultiSelect comes from the intent.
     */
    int isOptional = 0;
    String errorMessage = "";
    int isMultiSelect = 1;

    @Override
    public void onBackPressed() {
        // Closes without setting a result, so the caller receives RESULT_CANCELED.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home button takes the same close path; super still runs afterwards.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    protected void loadItems() {
        // The progress bar is shown when the request starts and hidden on both success and
        // failure.
        ServerManager.requestCategoryAllFromServer(R.string.internet_connection_error_text, this, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {// called before request is started
                super.onStart();
                //show progresss dialog
                please_wait_dialog.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String jsonResponse, Throwable throwable) {
                super.onFailure(statusCode, headers, jsonResponse, throwable);
                //remove progress dialog
                please_wait_dialog.setVisibility(View.GONE);
                // On failure only the raw response is printed; allList and the adapter stay as
                // they were, so before any success Done and search do nothing.
                System.out.println("jsonResponsegetService::" + jsonResponse);

            }


            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {

                super.onSuccess(statusCode, headers, jsonObject);
                //remove progress dialog
                please_wait_dialog.setVisibility(View.GONE);
                // The parsed list replaces allList and a new adapter is built from it.
                allList = ResponseParser.serviceResponse(jsonObject);
                setupAdapter();
            }
        });
    }

    protected void loadAgentItems() {
        // Same flow as loadItems, but the agent's services are parsed by agentServicesResponse,
        // and setupAdapter reads their getSelected values.
        ServerManager.getAgentServices(R.string.internet_connection_error_text, this, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {// called before request is started
                super.onStart();
                //show progresss dialog
                please_wait_dialog.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String jsonResponse, Throwable throwable) {
                super.onFailure(statusCode, headers, jsonResponse, throwable);
                //remove progress dialog
                please_wait_dialog.setVisibility(View.GONE);
                System.out.println("jsonResponsegetService::" + jsonResponse);

            }


            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {

                super.onSuccess(statusCode, headers, jsonObject);
                //remove progress dialog
                please_wait_dialog.setVisibility(View.GONE);
                allList = ResponseParser.agentServicesResponse(jsonObject);
                setupAdapter();
            }
        });
    }

    /**
     * Builds the names to preselect, joined by ", ", then passes them with allList and the
     * selection mode to a new adapter; must run after allList is set.
     */
    public void setupAdapter() {
        String selectedTypeNamesList = "";


        if (UserHelper.isRegistered(this)) {

            // Registered: every service whose getSelected() is 1 is added by getTitle().
            for (int i = 0; i < allList.size(); i++) {
                if (allList.get(i).getSelected() == 1) {
                    if (selectedTypeNamesList.equalsIgnoreCase("")) {
                        selectedTypeNamesList += allList.get(i).getTitle();
                    } else {
                        selectedTypeNamesList += ", " + allList.get(i).getTitle();
                    }
                }
            }


        } else {
            Intent intent = getIntent();

            // Unregistered: the caller's selectedIndexArray ids are matched to allList ids
            // ignoring case, in the ids' order, and ids not in the list are skipped; e.g. ids "3"
            // and "7" for Plumbing and Painting give "Plumbing, Painting".
            if (intent.getStringArrayListExtra("selectedIndexArray") != null) {

                ArrayList<String> selectedServicesObjectArray = intent.getStringArrayListExtra("selectedIndexArray");
                for (int i = 0; i < selectedServicesObjectArray.size(); i++) {

                    for (int j = 0; j < allList.size(); j++) {
                        if (allList.get(j).getId().equalsIgnoreCase(selectedServicesObjectArray.get(i))) {
                            Services selectedService = allList.get(j);
                            if (selectedTypeNamesList.equalsIgnoreCase("")) {

                                // Titles follow the device language: Arabic when the default
                                // locale's language is "ar", English otherwise.
                                if (Locale.getDefault().getLanguage().equals("ar")) {
                                    selectedTypeNamesList += selectedService.getTitle_ar();
                                } else {
                                    selectedTypeNamesList += selectedService.getTitle_en();
                                }

                            } else {

                                if (Locale.getDefault().getLanguage().equals("ar")) {
                                    selectedTypeNamesList += ", " + selectedService.getTitle_ar();
                                } else {
                                    selectedTypeNamesList += ", " + selectedService.getTitle_en();
                                }

                            }
                        }
                    }

                }


            }
        }
        // Kept in a field so the adapter receives the same preselection string that was built
        // here.
        currentSelected = selectedTypeNamesList;

        dropdownSelectionAdapter = new ServiceSelectionDropdownAdapter(this, allList,
                currentSelected, isMultiSelect);

        listview.setAdapter(dropdownSelectionAdapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only an OK result with data is handled: the sub-service screen's extras become this
        // screen's result and it closes too, so the caller gets the subcategory choice directly; a
        // cancelled return leaves this screen open.
        if (requestCode == OPEN_SUBCATEGORY_SCREEN && resultCode == RESULT_OK) {
            if (data != null) {
                Intent intent = new Intent();
                intent.putExtras(data.getExtras());
                setResult(RESULT_OK, intent);
                finish();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Preselected names last built by setupAdapter.
     */
    String currentSelected = "";

}
