/*
 * Walks the user through four tutorial pages using a Next button and the back key, which both
 * change the step number held in flagScreen. flagScreen counts steps 0 to 3 in reading order. For
 * an Arabic default locale the page list is built in reverse, so the pager index is 3 minus the
 * step. Four dot images show the current step: changeDotColor sets all of them to read, and the
 * caller then marks one as unread. On the last step the SHOW_TUTORIALS_AGENT flag is cleared and
 * the user moves to MainActivity or AgentLoginActivity.
 */
package com.eltavik.syaanhagent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.adapter.TutorialPagerAdapter;
import com.eltavik.syaanhagent.ui.ApplicationClass;
import com.eltavik.syaanhagent.ui.BaseActivity;
import com.dravemex.syannahlibrary.custom.NonSwipeableViewPager;
import com.dravemex.syannahlibrary.model.TutorialModel;
import com.dravemex.syannahlibrary.shared.SharedPreferencesHelper;
import com.dravemex.syannahlibrary.shared.UserHelper;

import java.util.ArrayList;
import java.util.Locale;

public class TutorialScreens extends BaseActivity {

    ImageView mDot1;
    ImageView mDot2;
    ImageView mDot3;
    ImageView mDot4;
    TextView tvtutorialNext;
    /**
     * Step in reading order, 0 to 3; for example, step 1 is pager index 1 in other locales and
     * index 2 (3 - 1) in Arabic.
     */
    int flagScreen = 0;
    NonSwipeableViewPager viewPager;

    /**
     * Replaced with a new list in firstTime, which fills it before the adapter is made.
     */
    ArrayList<TutorialModel> tutorialModels = new ArrayList<>();

    public void setStatusBarColor() {
        //changing the status bar color
        Window window = this.getWindow();
        // The window must draw the system bar backgrounds, or the status bar colour set below does
        // not take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial_screen);
        setStatusBarColor();

        viewPager = (NonSwipeableViewPager) findViewById(R.id.tutorial_pager);
        tvtutorialNext = (TextView) findViewById(R.id.tutorial_next);
        mDot1 = (ImageView) findViewById(R.id.dot1);
        mDot2 = (ImageView) findViewById(R.id.dot2);
        mDot3 = (ImageView) findViewById(R.id.dot3);
        mDot4 = (ImageView) findViewById(R.id.dot4);

        // adding data to list
        firstTime();

        // All callbacks are empty; the current step is taken from flagScreen in the click and back
        // handlers, not from pager events.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        tvtutorialNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // pages are in reverse order for Arabic
                boolean isLanguageArabic = "ar".equals(Locale.getDefault().getLanguage());

                // Every tap first resets the label to Next; only the move from step 2 to step 3
                // changes it to the get-started text.
                tvtutorialNext.setText(R.string.txt_next);

                // Each case moves forward one step, moves the pager to the matching index and
                // redraws the dots; for example, at step 0 in Arabic the pager goes to index 2 and
                // dot 2 is marked.
                switch (flagScreen) {
                    case 0:
                        viewPager.setCurrentItem(isLanguageArabic ? 2 : 1);
                        flagScreen = 1;
                        changeDotColor();
                        mDot2.setImageResource(R.drawable.unread);
                        break;

                    case 1:
                        viewPager.setCurrentItem(isLanguageArabic ? 1 : 2);
                        flagScreen = 2;
                        changeDotColor();
                        mDot3.setImageResource(R.drawable.unread);
                        break;

                    case 2:
                        viewPager.setCurrentItem(isLanguageArabic ? 0 : 3);
                        flagScreen = 3;
                        changeDotColor();
                        mDot4.setImageResource(R.drawable.unread);
                        tvtutorialNext.setText(R.string.txt_get_started);
                        break;

                    case 3:
                        tvtutorialNext.setText(R.string.txt_get_started);
                        // Clearing this flag makes SplashActivity skip its tutorial branch on
                        // later launches.
                        SharedPreferencesHelper.getInstance(TutorialScreens.this).setBoolean("SHOW_TUTORIALS_AGENT", false);
                        finish();
                        // Registered users go straight to MainActivity here, without
                        // SplashActivity's company-name check or provider fetch.
                        if (UserHelper.isRegistered(ApplicationClass.getContext())) {
                            Intent intent = new Intent(TutorialScreens.this, MainActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(TutorialScreens.this, AgentLoginActivity.class);
                            startActivity(intent);
                        }
                        break;
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Mirrors the Next handler one step back; at step 0 the screen closes, and the label
        // returns to Next because no earlier step is the last.
        boolean isLanguageArabic = "ar".equals(Locale.getDefault().getLanguage());
        tvtutorialNext.setText(R.string.txt_next);
        switch (flagScreen) {
            case 0:
                finish();
                break;

            case 1:
                viewPager.setCurrentItem(isLanguageArabic ? 3 : 0);
                flagScreen = 0;
                changeDotColor();
                mDot1.setImageResource(R.drawable.unread);
                break;

            case 2:
                viewPager.setCurrentItem(isLanguageArabic ? 2 : 1);
                flagScreen = 1;
                changeDotColor();
                mDot2.setImageResource(R.drawable.unread);
                break;

            case 3:
                viewPager.setCurrentItem(isLanguageArabic ? 1 : 2);
                flagScreen = 2;
                changeDotColor();
                mDot3.setImageResource(R.drawable.unread);
                break;
        }
    }

    /**
     * Builds the four pages and attaches the adapter; the Arabic list is reversed so the first
     * page to read sits at index 3, which becomes the start position.
     */
    public void firstTime() {
        tutorialModels = new ArrayList<>();

        boolean isLanguageArabic = "ar".equals(Locale.getDefault().getLanguage());

        if (isLanguageArabic) {
            tutorialModels.add(new TutorialModel(getString(R.string.txt_agent_screen4), "", R.drawable.tutorial_screen4));
            tutorialModels.add(new TutorialModel(getString(R.string.txt_agent_screen3), "", R.drawable.tutorial_screen3));
            tutorialModels.add(new TutorialModel(getString(R.string.txt_agent_screen2), "", R.drawable.tutorial_screen2));
            tutorialModels.add(new TutorialModel(getString(R.string.txt_agent_screen1), "", R.drawable.tutorial_screen1));
            // The start position is set after the adapter, since the pager has no items before
            // that.
            viewPager.setAdapter(new TutorialPagerAdapter(this, tutorialModels));
            viewPager.setCurrentItem(3);
        } else {
            tutorialModels.add(new TutorialModel(getString(R.string.txt_agent_screen1), "", R.drawable.tutorial_screen1));
            tutorialModels.add(new TutorialModel(getString(R.string.txt_agent_screen2), "", R.drawable.tutorial_screen2));
            tutorialModels.add(new TutorialModel(getString(R.string.txt_agent_screen3), "", R.drawable.tutorial_screen3));
            tutorialModels.add(new TutorialModel(getString(R.string.txt_agent_screen4), "", R.drawable.tutorial_screen4));
            viewPager.setAdapter(new TutorialPagerAdapter(this, tutorialModels));
            viewPager.setCurrentItem(0);
        }

        changeDotColor();
        mDot1.setImageResource(R.drawable.unread);

    }

    /**
     * Sets all four dots to the read image; each caller then marks one dot as unread, so a single
     * dot stands out.
     */
    public void changeDotColor() {

        mDot1.setImageResource(R.drawable.read);
        mDot2.setImageResource(R.drawable.read);
        mDot3.setImageResource(R.drawable.read);
        mDot4.setImageResource(R.drawable.read);

    }

    @Override
    public void updateUnreadCount(String count) {

    }

}
