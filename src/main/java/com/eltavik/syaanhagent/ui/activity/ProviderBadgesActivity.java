/*
 * Fetches provider badge categories from the server and shows them in a vertical list, or a
 * no-data panel when there are none. onCreate looks up the views, sets the toolbar title and
 * starts loadAgentItems. Its handler reads the response's success code; on code 0 it parses the
 * "data" entries into allBadges, and setupAdapter then chooses between the list and the empty
 * panel. The back button and the toolbar home item both lead to onBackPressed, which just
 * finishes.
 */
package com.eltavik.syaanhagent.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.adapter.BadgeCategoryListAdapater;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.dravemex.syannahlibrary.model.BadageCategories;
import com.dravemex.syannahlibrary.model.Response;
import com.dravemex.syannahlibrary.shared.AppUtility;
import com.dravemex.syannahlibrary.shared.ResponseParser;
import com.dravemex.syannahlibrary.shared.ServerManager;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONObject;

public class ProviderBadgesActivity extends AppCompatActivity {

    private Toolbar mToolbar;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private LinearLayout layoutNoData;
    private Button back_btn;
    private TextView txtTitle;
    /**
     * Starts empty so setupAdapter can always read its size. A successful parse replaces it.
     */
    private ArrayList<BadageCategories> allBadges = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(AppUtility.getBaseContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provider_badges);
        progressBar = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.recycleView);
        layoutNoData = findViewById(R.id.layoutNoData);
        mToolbar = findViewById(R.id.toolbar);
        txtTitle = findViewById(R.id.txtTitle);
        setSupportActionBar(mToolbar);
        // The up arrow stays hidden; the layout's back_btn handles going back instead.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        txtTitle.setText(getString(R.string.txt_provider_badges));
        back_btn = findViewById(R.id.back_btn);
        back_btn.setOnClickListener(l -> onBackPressed());
        loadAgentItems();
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity directly instead of using the default back handling.
        this.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item finishes through onBackPressed; the super result is still returned
        // for every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * onStart shows the spinner, and both outcomes hide it before they change the list or the
     * empty panel.
     */
    protected void loadAgentItems() {
        ServerManager.getProviderBadges(R.string.internet_connection_error_text, this, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                progressBar.setVisibility(View.GONE);
                System.out.println("jsonResponsegetService::" + responseString);
                // A network or HTTP failure shows the empty panel and leaves the list as it was.
                layoutNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                progressBar.setVisibility(View.GONE);
                Response myResponse = ResponseParser.parseResponse(response);
                // Code 0 is treated as success and 1 as an error shown with the server's message.
                // Any other value only hides the spinner.
                switch (myResponse.getSuccess()) {
                    case 0:
                        // The parser reads the entries under the "data" key, and its result
                        // replaces allBadges.
                        allBadges=  ResponseParser.parseCategoryBadgesProvider(response, "data");
                        setupAdapter();
                        break;
                    case 1:
                        layoutNoData.setVisibility(View.VISIBLE);
                        Toast.makeText(ProviderBadgesActivity.this, myResponse.getMessage(), Toast.LENGTH_LONG).show();
                        break;

                }
            }
        });
    }

    public void setupAdapter() {
        // Three parsed categories, for example, get a vertical layout manager and a new adapter,
        // and the list is shown. Zero categories show the empty panel. The layout manager is
        // attached here, only when there is data.
        if(allBadges.size()>0){
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(new BadgeCategoryListAdapater(this, allBadges));
            recyclerView.setVisibility(View.VISIBLE);
            layoutNoData.setVisibility(View.GONE);
        }else{
            recyclerView.setVisibility(View.GONE);
            layoutNoData.setVisibility(View.VISIBLE);
        }
    }

}
