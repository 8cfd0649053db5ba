/*
 * Shows the sub-categories of one service category as a searchable single-choice list and returns
 * the tapped one to the caller. onCreate reads the category from the intent, builds the title list
 * from its sub-categories and hooks a text watcher that filters the adapter as the user types. A
 * row tap hands the visible title to pick, which maps it back to the SubCategory object and
 * finishes with RESULT_OK. The category field is set once in onCreate and read again in pick, so
 * pick relies on onCreate having run.
 */
package com.dravemex.syannahlibrary.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dravemex.syannahlibrary.R;
import com.dravemex.syannahlibrary.shared.AppUtility;
import com.lorlerex.models.Services;
import com.lorlerex.models.SubCategory;

import java.util.ArrayList;

/**
 * Second step of picking a service: lists the sub-categories of the category passed in
 * "main_category"; a tap picks one. The result has the keys of ServicesItemSelectionActivity's
 * own result: "selectedIndexArray" and "selectedNameArray" (the category's id and title),
 * "main_category", and the picked "sub_category".
 */
public class SubServicesItemSelectionActivity extends AppCompatActivity {

    /**
     * Set once from the "main_category" extra; it is the source of both the row titles and the
     * lookup in pick.
     */
    private Services mainCategory;
    private ArrayAdapter<String> adapter;

    @Override
    protected void attachBaseContext(Context newBase) {
        // in the app's chosen language, like the other pickers
        super.attachBaseContext(AppUtility.getBaseContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_selection);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());

        // Precondition: the caller must put a Services object under this key, since the next line
        // calls getTitle on it right away.
        mainCategory = (Services) getIntent().getSerializableExtra("main_category");
        ((TextView) findViewById(R.id.txtTitle)).setText(mainCategory.getTitle());
        ((TextView) findViewById(R.id.list_name)).setText(R.string.select_a_service);
        ((TextView) findViewById(R.id.txt_selection_type)).setText(R.string.selection_type_single);
        // The wait overlay only shows when the caller asks for it; the extra defaults to false, so
        // it stays hidden.
        findViewById(R.id.please_wait_dialog).setVisibility(
                getIntent().getBooleanExtra("SHOW_PROGRESS_BAR", false) ? View.VISIBLE : View.GONE);
        // A tap is the choice, so there is nothing to confirm.
        findViewById(R.id.select_area_btn).setVisibility(View.GONE);

        // Titles keep the order of getSubCat. Once a search filters the list, a row's position no
        // longer matches its sub-category index, which is why pick finds the object by its title.
        ArrayList<String> titles = new ArrayList<>();
        for (SubCategory subCategory : mainCategory.getSubCat()) {
            titles.add(subCategory.getTitle());
        }
        // The app's dropdown row, showing only its name.
        adapter = new ArrayAdapter<String>(this, R.layout.custom_dynamic_dropdown_service_listitem, R.id.item_name, titles) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView puts the title into item_name, the text view id passed to the
                // constructor. The other row views are hidden on every bind because a recycled row
                // can come back in any state.
                View row = super.getView(position, convertView, parent);
                row.findViewById(R.id.chkbox).setVisibility(View.GONE);
                row.findViewById(R.id.item_image).setVisibility(View.GONE);
                row.findViewById(R.id.pb_list_image).setVisibility(View.GONE);
                return row;
            }
        };
        ListView listView = findViewById(R.id.services_item_list);
        TextView emptyText = findViewById(R.id.no_location_txt);
        emptyText.setText(R.string.txt_no_data_found);
        listView.setEmptyView(emptyText);
        listView.setAdapter(adapter);
        // getItem reads the adapter's current filtered list, so the position of the tapped visible
        // row gives the title actually shown.
        listView.setOnItemClickListener((parent, view, position, id) -> pick(adapter.getItem(position)));

        EditText search = findViewById(R.id.real_time_search);
        ImageView searchIcon = findViewById(R.id.search_clear_icon);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The adapter's built-in filter runs asynchronously and republishes the list, and
                // the empty view appears when nothing matches.
                adapter.getFilter().filter(s.toString());
                if (s.length() > 0) {
                    searchIcon.setImageResource(R.drawable.clear);
                    // Clearing sets the text to "", which fires afterTextChanged again and
                    // switches the icon back to search with no listener.
                    searchIcon.setOnClickListener(v -> search.setText(""));
                } else {
                    searchIcon.setImageResource(R.drawable.search);
                    searchIcon.setOnClickListener(null);
                }
            }
        });
    }

    /**
     * Picks the first sub-category whose title equals the tapped text, so of two equal titles the
     * first in getSubCat always wins.
     */
    private void pick(String title) {
        SubCategory picked = null;
        for (SubCategory subCategory : mainCategory.getSubCat()) {
            if (subCategory.getTitle().equals(title)) {
                picked = subCategory;
                break;
            }
        }
        ArrayList<String> selectedIndexArray = new ArrayList<>();
        ArrayList<String> selectedNameArray = new ArrayList<>();
        // Each array holds exactly one entry, the parent category, so callers that read these keys
        // get a one-item selection.
        selectedIndexArray.add(mainCategory.getId());
        selectedNameArray.add(mainCategory.getTitle());
        Intent result = new Intent();
        result.putStringArrayListExtra("selectedIndexArray", selectedIndexArray);
        result.putStringArrayListExtra("selectedNameArray", selectedNameArray);
        result.putExtra("main_category", mainCategory);
        result.putExtra("sub_category", picked);
        // RESULT_OK together with finish returns the four extras to the activity that started this
        // one for a result.
        setResult(RESULT_OK, result);
        finish();
    }
}
