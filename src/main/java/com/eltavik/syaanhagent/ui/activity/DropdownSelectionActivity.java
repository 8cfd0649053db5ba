/*
 * Shows a searchable list of DropdownsDynamicOrder options passed in by the caller and returns the
 * chosen options as a serialized list. onCreate reads every input from intent extras: the option
 * list, the preselected string, the selection mode, the required flag with its error text, and the
 * list title. The adapter is built at once from those options. On Done, the adapter's
 * comma-separated selection is matched back to options by either name field and returned together
 * with the extras the caller sent.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.adapter.DropdownSelectionAdapter;
import com.dravemex.syannahlibrary.model.DropdownsDynamicOrder;
import com.dravemex.syannahlibrary.shared.AppUtility;

import java.util.ArrayList;

public class DropdownSelectionActivity extends AppCompatActivity {
    /**
     * Starts empty and collects the matched options on Done; the caller receives it under
     * selectedNameArray.
     */
    ArrayList<DropdownsDynamicOrder> allList = new ArrayList<>();
    /**
     * The full option list from the dropdowns extra. The adapter displays it and the Done handler
     * matches against it.
     */
    ArrayList<DropdownsDynamicOrder> allStringList;
    DropdownSelectionAdapter dropdownSelectionAdapter;
    ListView listview;
    String currentSelected;
    EditText inputSearch;
    Toolbar mToolbar;
    Button back_btn;
    public Button select_area_btn;
    TextView txtTitle, noLocationTxt;
    TextView txt_selection_type;
    SearchView searchView;
    ImageView search_clear_icon;
    int isOptional = 0;
    String errorMessage = "";
    int isMultiSelect = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_selection);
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
        txtTitle.setText(getString(R.string.txt_select));
        // 1 selects multiple-choice mode; a missing extra gives 0, which is single choice.
        isMultiSelect = getIntent().getIntExtra("Selection_TYPE", 0);
        // When this is 1, tapping Done with nothing selected shows the errorText extra as a toast
        // and keeps the screen open.
        isOptional = getIntent().getIntExtra("isOptional", 0);
        errorMessage = getIntent().getStringExtra("errorText");
        allStringList = (ArrayList<DropdownsDynamicOrder>) getIntent().getSerializableExtra("dropdowns");
        // The preselection string is passed to the adapter unchanged, in its comma-separated form.
        currentSelected = getIntent().getStringExtra("selectedString");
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
                if (TextUtils.isEmpty(dropdownSelectionAdapter.getSelectedString()) && isOptional == 1) {
                    Toast.makeText(DropdownSelectionActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                } else {
                    Intent resultIntent = new Intent();
                    Bundle extra = DropdownSelectionActivity.this.getIntent().getExtras();
                    if (extra == null) {
                        extra = new Bundle();
                    }
                    // Splits the selection on commas and trims each label, then accepts an option
                    // if the label equals either getName_en or getName_ar, ignoring case, so a
                    // label matches whichever of the two names it holds. An option matched by two
                    // labels is added twice.
                    String[] str = dropdownSelectionAdapter.getSelectedString().split(",");
                    for (int i = 0; i < str.length; i++) {
                        for (int j = 0; j < allStringList.size(); j++) {
                            if (str[i].trim().equalsIgnoreCase(allStringList.get(j).getName_en()) ||
                                    str[i].trim().equalsIgnoreCase(allStringList.get(j).getName_ar())) {
                                DropdownsDynamicOrder data = allStringList.get(j);
                                allList.add(data);
                            }
                        }
                    }
                    // The selection goes back inside the extras of the incoming intent, so the
                    // caller receives whatever extras it sent, alongside selectedNameArray.
                    extra.putSerializable("selectedNameArray", allList);
                    resultIntent.putExtras(extra);
                    setResult(RESULT_OK, resultIntent);
                    // Hides the keyboard before closing, since the search box may still hold
                    // focus.
                    AppUtility.hideKeyBoardIfItOpened(DropdownSelectionActivity.this);
                    finish();
                }
            }
        });

        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                if (dropdownSelectionAdapter != null)
                    dropdownSelectionAdapter.getFilter().filter(cs.toString());
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Shows the clear icon and its listener only while text is present. Empty text
                // restores the search icon with no click action.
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
        listNameText.setText(getIntent().getStringExtra("title"));
        select_area_btn.setText(getString(R.string.done));
        // The adapter is created during onCreate, before any button can be tapped, so the Done
        // handler uses it directly.
        dropdownSelectionAdapter = new DropdownSelectionAdapter(this, allStringList, currentSelected, isMultiSelect);
        listview.setAdapter(dropdownSelectionAdapter);
    }

    public View.OnClickListener clearListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            performClearAction();
        }
    };

    /**
     * Acts only when there is text. Clearing it triggers the watcher, which re-filters with an
     * empty query and detaches the clear listener.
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
        // Closes without calling setResult, so the caller gets RESULT_CANCELED and no selection.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Passes the incoming context through AppUtility.getBaseContext, so this screen's
        // resources resolve through the returned context.
        super.attachBaseContext(AppUtility.getBaseContext(newBase));
    }
}
