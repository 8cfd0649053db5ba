/*
 * Shows a searchable list of areas for picking one or several, then returns the chosen areas' ids,
 * city ids and titles to the calling activity. onCreate wires the views and listeners, then starts
 * one of two server requests depending on whether the user is registered. The success callback
 * stores the parsed list in allList and calls setupAdapter, which builds the preselected
 * comma-joined string and installs the adapter. Until that happens dropdownSelectionAdapter is
 * null, so the Done button and the search box do nothing. On Done, the adapter's selected string
 * is split back into titles and matched against allList to build the result extras.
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
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.adapter.AgentAreasSelectionDropdownAdapter;
import com.eltavik.syaanhagent.analytics.AnalyticsDataHandle;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.dravemex.syannahlibrary.model.Areas;
import com.dravemex.syannahlibrary.shared.AppUtility;
import com.dravemex.syannahlibrary.shared.ResponseParser;
import com.dravemex.syannahlibrary.shared.ServerManager;
import com.dravemex.syannahlibrary.shared.UserHelper;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONObject;

public class AreasItemSelectionActivity extends AppCompatActivity {
    /**
     * Holds the areas from the latest successful server response. Each load replaces it rather
     * than merging into it, and both setupAdapter and the Done handler read from it.
     */
    ArrayList<Areas> allList = new ArrayList<>();
    AgentAreasSelectionDropdownAdapter dropdownSelectionAdapter;
    ListView listview;
    /**
     * Labels of the preselected areas joined by comma and space, built by setupAdapter and handed
     * to the adapter as its starting selection.
     */
    String currentSelected = "";
    EditText inputSearch;
    ProgressBar please_wait_dialog;
    Toolbar mToolbar;
    Button back_btn;
    public Button select_area_btn;
    TextView txtTitle, noLocationTxt;
    TextView txt_selection_type;
    SearchView searchView;
    ImageView search_clear_icon;

    /**
     * Compared with 1 in the Done handler: when it is 1 and nothing is selected, the handler shows
     * errorMessage and keeps the screen open instead of returning a result.
     */
    int isOptional = 0;
    String errorMessage = "";
    /**
     * 1 means multi-select and any other value means single-select. The initializer is overwritten
     * in onCreate by the Selection_TYPE extra, which defaults to 0.
     */
    int isMultiSelect = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_selection);
        please_wait_dialog = findViewById(R.id.please_wait_dialog);
        listview = findViewById(R.id.services_item_list);
        listview.setVisibility(View.VISIBLE);
        mToolbar = findViewById(R.id.toolbar);
        txtTitle = findViewById(R.id.txtTitle);
        select_area_btn = findViewById(R.id.select_area_btn);
        inputSearch = findViewById(R.id.real_time_search);
        search_clear_icon = findViewById(R.id.search_clear_icon);
        noLocationTxt = findViewById(R.id.no_location_txt);
        txt_selection_type = findViewById(R.id.txt_selection_type);
        txt_selection_type.setVisibility(View.VISIBLE);
        noLocationTxt.setText(R.string.txt_no_data_found);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        txtTitle.setText(getString(R.string.txt_select_locations));
        isMultiSelect = getIntent().getIntExtra("Selection_TYPE", 0);
        if (isMultiSelect == 1) {
            listview.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            txt_selection_type.setText(getString(R.string.selection_type));
        } else {
            listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            txt_selection_type.setText(getString(R.string.selection_type_single));
        }
        back_btn = findViewById(R.id.back_btn);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        select_area_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter is null until a load succeeds, so taps before then, or after a
                // failed request, are ignored.
                if (dropdownSelectionAdapter != null) {
                    if (TextUtils.isEmpty(dropdownSelectionAdapter.getSelectedString()) && isOptional == 1) {
                        Toast.makeText(AreasItemSelectionActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                    } else {
                        Intent resultIntent = new Intent();
                        Bundle extra = AreasItemSelectionActivity.this.getIntent().getExtras();
                        if (extra == null) {
                            extra = new Bundle();
                        }
                        ArrayList<String> selectedIndexArray = new ArrayList<>();
                        ArrayList<String> selectedIndexCityId = new ArrayList<>();
                        ArrayList<String> selectedNameArray = new ArrayList<>();
                        selectedIndexArray.clear();
                        selectedNameArray.clear();
                        // The adapter exposes the selection as one comma-separated string, so it
                        // is split back into labels. For example, "Downtown, Airport" gives
                        // "Downtown" and " Airport", which trim to match titles ignoring case.
                        String[] str = dropdownSelectionAdapter.getSelectedString().split(",");
                        for (int i = 0; i < str.length; i++) {
                            // Every area whose title matches a label is added, so two areas that
                            // share a title both end up in the result. The three lists grow
                            // together and stay aligned index by index.
                            for (int j = 0; j < allList.size(); j++) {
                                if (str[i].trim().equalsIgnoreCase(allList.get(j).getTitle()) ||
                                        str[i].trim().equalsIgnoreCase(allList.get(j).getTitle())) {
                                    Areas areas = allList.get(j);
                                    selectedIndexArray.add(areas.getId());
                                    selectedIndexCityId.add(areas.getCity_id());
                                    selectedNameArray.add(areas.getTitle());
                                }
                            }
                        }
                        // The result carries three parallel string lists (area id, city id, title)
                        // under fixed keys that the caller reads.
                        Intent intent = new Intent();
                        intent.putStringArrayListExtra("selectedIndexArray", selectedIndexArray);
                        intent.putStringArrayListExtra("selectedCityIndexArray", selectedIndexCityId);
                        intent.putStringArrayListExtra("selectedNameArray", selectedNameArray);
                        setResult(RESULT_OK, intent);
                        // finish only schedules the end of the activity, so the analytics call
                        // below still runs. It receives the names list in its toString form, such
                        // as "[Downtown, Airport]".
                        finish();
                        AnalyticsDataHandle.syaanhEditArea(AreasItemSelectionActivity.this,selectedNameArray.toString());
                    }

                }
            }
        });
        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                // Filters on every edit. Typing before the adapter exists has no effect on the
                // list.
                if (dropdownSelectionAdapter != null)
                    dropdownSelectionAdapter.getFilter().filter(cs.toString());
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Shows the clear icon and attaches the clear action only while there is text, so
                // the search icon on an empty box does nothing when tapped.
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
        TextView listNameText = findViewById(R.id.list_name);
        listNameText.setText(getString(R.string.hint_area));
        select_area_btn.setText(getString(R.string.done));
        // Registered users load their own area list, whose entries carry a selected flag. Other
        // users load the full list and preselect from ids passed in the intent.
        if (UserHelper.isRegistered(this))
            loadAgentItems();
        else
            loadItems();
    }

    public View.OnClickListener clearListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            performClearAction();
        }
    };

    /**
     * Acts only when there is text. Clearing it fires the text watcher, which re-filters with an
     * empty query and detaches this listener.
     */
    public void performClearAction() {
        if (!inputSearch.getText().toString().isEmpty()) {
            inputSearch.setText("");
            search_clear_icon.setImageResource(R.drawable.search);
            AppUtility.hideKeyBoardIfItOpened(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Closes without calling setResult, so the caller receives RESULT_CANCELED and no
        // selection extras.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Treats the toolbar home item like the back button, closing without a result.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Passes the incoming context through AppUtility.getBaseContext before the activity uses
        // it, so resources and strings resolve through the returned context.
        super.attachBaseContext(AppUtility.getBaseContext(newBase));
    }

    /*
     * load the area list items from the server
     * */
    protected void loadItems() {
        // onStart shows the progress bar and both outcomes hide it. On failure allList and the
        // list view are left as they were and no adapter is created.
        ServerManager.requestALLAreas(R.string.internet_connection_error_text, this, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                please_wait_dialog.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                please_wait_dialog.setVisibility(View.GONE);
                System.out.println("jsonResponsegetArea::" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                please_wait_dialog.setVisibility(View.GONE);
                // allList is replaced before the adapter is built because setupAdapter reads it.
                allList = ResponseParser.clientAreasResponse(response);
                setupAdapter();
            }
        });
    }

    protected void loadAgentItems() {
        // Same flow as loadItems but with the agent request and parser. The parsed areas' selected
        // flags drive the preselection.
        ServerManager.getAgentAreas(R.string.internet_connection_error_text, AreasItemSelectionActivity.this, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                please_wait_dialog.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                please_wait_dialog.setVisibility(View.GONE);
                System.out.println("jsonResponsegetArea::" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                please_wait_dialog.setVisibility(View.GONE);
                allList = ResponseParser.agentAreasResponse(response);
                setupAdapter();
            }
        });
    }

    /**
     * Builds the initial selection string, then creates a new adapter over allList. It runs after
     * each successful load.
     */
    public void setupAdapter() {
        String string = "";
        // For registered users, areas whose selected value equals 1 are joined by name. For
        // example, selected areas named A and C yield "A, C".
        if (UserHelper.isRegistered(this)) {
            for (int i = 0; i < allList.size(); i++) {
                if (allList.get(i).getSelected() == 1) {
                    if (string.equalsIgnoreCase(""))
                        string = string + allList.get(i).getName();
                    else
                        string = string + ", " + allList.get(i).getName();
                }
            }
        } else {
            // Otherwise the ids the caller passed under selectedIndexArray are looked up in
            // allList by id, ignoring case, and their titles are joined in the caller's order. Ids
            // with no match are skipped, and a missing extra leaves the string empty.
            Intent intent = getIntent();
            if (intent.getStringArrayListExtra("selectedIndexArray") != null) {
                ArrayList<String> selectedIndexArray = intent.getStringArrayListExtra("selectedIndexArray");
                for (int i = 0; i < selectedIndexArray.size(); i++) {
                    for (int j = 0; j < allList.size(); j++) {
                        if (allList.get(j).getId().equalsIgnoreCase(selectedIndexArray.get(i))) {
                            Areas areas = allList.get(j);
                            if (string.equalsIgnoreCase(""))
                                string = string + areas.getTitle();
                            else
                                string = string + ", " + areas.getTitle();
                        }
                    }
                }
            }
        }
        currentSelected = string;
        // isMultiSelect is passed so the adapter uses the same single or multiple mode that was
        // set on the ListView.
        dropdownSelectionAdapter = new AgentAreasSelectionDropdownAdapter(this, allList, currentSelected, isMultiSelect);
        listview.setAdapter(dropdownSelectionAdapter);
    }
}
