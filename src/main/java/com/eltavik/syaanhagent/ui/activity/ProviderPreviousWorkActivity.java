/*
 * Fetches the provider's previous-work entries from the server once, when the activity is created,
 * and shows them in a vertical list, or a no-data panel when nothing usable comes back. onCreate
 * binds the views and then calls loadAgentItems. Its response handler parses the "works" entries
 * into allBadges and hands off to setupAdapter, which chooses between the list and the panel. The
 * progress bar shows only while the request is in flight. Both the toolbar home item and the
 * layout's own back button end in finish().
 */
package com.eltavik.syaanhagent.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.adapter.WorkCategoryListAdapater;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.dravemex.syannahlibrary.model.BadageCategories;
import com.dravemex.syannahlibrary.model.Response;
import com.dravemex.syannahlibrary.shared.AppUtility;
import com.dravemex.syannahlibrary.shared.ResponseParser;
import com.dravemex.syannahlibrary.shared.ServerManager;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONObject;

public class ProviderPreviousWorkActivity extends AppCompatActivity {

    private Toolbar mToolbar;
    private TextView txtTitle;
    private Button back_btn;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private ImageView ivError;
    private TextView tvError;
    private LinearLayout layoutNoData;
    /**
     * Starts empty and is replaced wholesale by the parsed response; setupAdapter reads its size
     * to decide which view to show.
     */
    private ArrayList<BadageCategories> allBadges=new ArrayList<>();

    @Override
    protected void attachBaseContext(Context newBase) {
        // The activity's resources are resolved through the context that AppUtility.getBaseContext
        // builds from the one Android supplies.
        super.attachBaseContext(AppUtility.getBaseContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The badges layout is reused here; the error image and text set below replace its
        // empty-state content so the panel speaks of previous work.
        setContentView(R.layout.activity_provider_badges);

        ivError=(ImageView) findViewById(R.id.ivError);
        tvError=(TextView)findViewById(R.id.tvError);
        progressBar=(ProgressBar)findViewById(R.id.progressBar);
        recyclerView = (RecyclerView) findViewById(R.id.recycleView);
        layoutNoData=(LinearLayout)findViewById(R.id.layoutNoData);

        tvError.setText(R.string.txt_no_previous_work);
        ivError.setImageResource(R.drawable.ic_previous_work);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        setSupportActionBar(mToolbar);
        // The toolbar up arrow is hidden; the layout's back_btn is the visible way to leave the
        // screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        txtTitle.setText(getString(R.string.txt_provider_previous_work));
        back_btn = (Button) findViewById(R.id.back_btn);
        back_btn.setOnClickListener(v -> onBackPressed());
        // Runs last so that every view the response handlers touch is already bound.
        loadAgentItems();

    }
@Override
public void onBackPressed(){
    // Finishes directly instead of deferring to the default back handling.
    finish();
}
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        // Even after the home item finishes the activity, the event is still passed on to the
        // superclass.
        return super.onOptionsItemSelected(item);
    }
    protected void loadAgentItems() {

        ServerManager.getProviderPreviousWork(R.string.internet_connection_error_text, ProviderPreviousWorkActivity.this,  new JsonHttpResponseHandler() {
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
                // On failure only the no-data panel is shown; the response string is printed but
                // not displayed.
                layoutNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonResponse) {
                super.onSuccess(statusCode, headers, jsonResponse);

                progressBar.setVisibility(View.GONE);
                Response response = ResponseParser.parseResponse(jsonResponse);
                int success = response.getSuccess();
                // A success code of 0 carries data and 1 carries an error message; any other code
                // only hides the progress bar.
                switch (success) {
                    case 0:
                        // Replaces the list with the entries under the "works" key, then rebuilds
                        // the view from them.
                        allBadges= ResponseParser.parseCategoryBadgesProvider(jsonResponse,"works");
                        setupAdapter();

                        break;
                    case 1:
                        layoutNoData.setVisibility(View.VISIBLE);
                        Toast.makeText(ProviderPreviousWorkActivity.this, response.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                }
            }

        });
    }
    public void setupAdapter(){
        // Each call sets a fresh layout manager and adapter over allBadges, so a repeat call
        // rebuilds the list rather than updating it. For example, an empty "works" array leaves
        // size 0, hides the list and shows only the no-data panel.
        if(allBadges.size()>0){

            recyclerView.setLayoutManager(new LinearLayoutManager(ProviderPreviousWorkActivity.this,LinearLayoutManager.VERTICAL,false));
            recyclerView.setAdapter(new WorkCategoryListAdapater(ProviderPreviousWorkActivity.this,allBadges
            ));
            recyclerView.setVisibility(View.VISIBLE);
            layoutNoData.setVisibility(View.GONE);
        }else{
            recyclerView.setVisibility(View.GONE);
            layoutNoData.setVisibility(View.VISIBLE);
        }
    }

}
