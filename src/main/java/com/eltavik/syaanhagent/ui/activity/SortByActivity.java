/*
 * Shows a fixed single-choice list of three sort options (date, location, service type) and
 * returns the chosen one to the caller. onCreate reads the current sort from the "SORT_TYPE" extra
 * before loadItems builds the list and adapter with that option preselected, then wires the back,
 * Done and search controls. Search text filters the adapter and turns the search icon into a clear
 * button. Done maps the selected name back to its list position and returns it as "selectedIndex"
 * together with "selectedItemName".
 */
package com.eltavik.syaanhagent.ui.activity;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.adapter.SortBySelectionDropdownAdapter;
import com.eltavik.syaanhagent.ui.BaseActivity;
import com.dravemex.syannahlibrary.model.SortByModel;
import com.dravemex.syannahlibrary.shared.AppUtility;

import java.util.ArrayList;

public class SortByActivity extends BaseActivity {

    ListView listview;
    ArrayList allList = new ArrayList();
    Toolbar mToolbar;
    ImageView search_clear_icon;
    TextView txtTitle;
    EditText inputSearch;
    SortBySelectionDropdownAdapter dropdownSelectionAdapter;
    public Button select_area_btn;
    Button back_btn;
    TextView noLocationTxt, txt_selection_type;
    /**
     * SortByModel entries built in loadItems; their positions 0 to 2 are the indexes Done returns.
     */
    ArrayList allStringList;
    SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_selection);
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

        txtTitle.setText(getString(R.string.txt_select));


        // Must be read before loadItems, which uses it as the index of the preselected option, so
        // it must be 0, 1 or 2; a missing extra preselects the date option.
        prevSortType = getIntent().getIntExtra("SORT_TYPE", 0);


        // Runs inside onCreate, so the adapter exists before any button or text callback can use
        // it.
        loadItems();


        listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        txt_selection_type.setText(getString(R.string.selection_type_single));

        back_btn = (Button) findViewById(R.id.back_btn);
        back_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                SortByActivity.this.onBackPressed();
            }
        });

        select_area_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // isOptional stays 0, so an empty selection is not rejected: it splits to one
                // empty name that matches no option with a non-empty name, and the result carries
                // selectedIndex -1 and an empty selectedItemName.
                if (TextUtils.isEmpty(dropdownSelectionAdapter.getSelectedString()) && isOptional == 1) {
                    Toast.makeText(SortByActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                } else {
                    // Names are compared trimmed and case-insensitively; j is the option's list
                    // position, and when several match the last one wins.
                    String[] selectedStringNameArray = dropdownSelectionAdapter.getSelectedString().split(",");

                    for (int i = 0; i < selectedStringNameArray.length; i++) {
                        for (int j = 0; j < allStringList.size(); j++) {
                            SortByModel model = (SortByModel) allStringList.get(j);
                            if (selectedStringNameArray[i].trim().equalsIgnoreCase(model.getName()) ||
                                    selectedStringNameArray[i].trim().equalsIgnoreCase(model.getName())) {
                                selectedIndex = j;
                                selectedItemName = model.getName();
                            }
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("selectedIndex", selectedIndex);
                    intent.putExtra("selectedItemName", selectedItemName);

                    setResult(RESULT_OK, intent);
                    // The keyboard is hidden before the screen closes.
                    AppUtility.hideKeyBoardIfItOpened(SortByActivity.this);
                    SortByActivity.this.finish(); //finishing activity

                }
            }
        });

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
        TextView lbl = (TextView) findViewById(R.id.list_name);
        lbl.setText(getString(R.string.select_type));
        select_area_btn.setText(getString(R.string.done));

    }

    /**
     * Attached to the icon only while the search box has text.
     */
    public View.OnClickListener clearListner = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            SortByActivity.this.performClearAction();
        }
    };

    public void performClearAction() {
        // Acts only when there is text; clearing it fires the watcher, which resets the filter and
        // detaches the clear listener.
        if (!inputSearch.getText().toString().isEmpty()) {
            inputSearch.setText("");
            search_clear_icon.setImageResource(R.drawable.search);
            AppUtility.hideKeyBoardIfItOpened(this);
        }
    }

    int isOptional = 0;
    String errorMessage = "";
    int isMultiSelect = 0;
    public int prevSortType = 0;
    /**
     * -1 and the empty name are what Done returns when no option matches.
     */
    int selectedIndex = -1;
    String selectedItemName = "";

    @Override
    public void onBackPressed() {
        // The keyboard is hidden, and no result is set, so the caller receives RESULT_CANCELED.
        AppUtility.hideKeyBoardIfItOpened(this);
        finish();
    }

    @Override
    public void updateUnreadCount(String count) {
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
        // The order fixes the returned indexes: 0 date, 1 location, 2 service type, each with its
        // icon and localized label.
        allStringList = new ArrayList();
        allStringList.add(new SortByModel(R.drawable.timer, getString(R.string.date)));
        allStringList.add(new SortByModel(R.drawable.ic_map_sign, getString(R.string.location)));
        allStringList.add(new SortByModel(R.drawable.screw, getString(R.string.service_type)));


        // The previous sort's label becomes the preselected name; an index outside 0 to 2 throws
        // IndexOutOfBoundsException.
        currentSelected = ((SortByModel) allStringList.get(prevSortType)).getName();


        dropdownSelectionAdapter = new SortBySelectionDropdownAdapter(this, allStringList,
                currentSelected, isMultiSelect);

        listview.setAdapter(dropdownSelectionAdapter);
    }

    /**
     * Label of the preselected option, set in loadItems.
     */
    String currentSelected;

}
