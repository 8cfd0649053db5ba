/*
 * Follows the previous-work path from the More tab to the full-screen viewer. The screen lists
 * work categories, and each category row holds its own nested recycler of items. Tapping a video
 * item starts the viewer with the whole item list and the tapped position. The viewer then holds
 * one fragment page per item, and the test tells the video page from the image page by whether the
 * page's web view is visible.
 */
package com.eltavik.syaanhagent.ui.activity;

import static com.eltavik.syaanhagent.ui.fragment.MoreFragmentTest.openMore;
import static com.eltavik.syaanhagent.ui.fragment.MoreFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravemex.syannahlibrary.model.Images;
import com.dravemex.syannahlibrary.shared.SharedPreferencesHelper;
import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;

import org.junit.Test;

import java.util.ArrayList;

/** Previous work, opened from the More tab: the categories of the server's "works", and an item full screen. */
public class ProviderPreviousWorkActivityTest extends AppTest {

    @Test
    public void showsTheWorksAndOpensAVideoFullScreen() {
        Intent open = tap(openMore(), R.id.layoutPreviousWork);
        assertEquals(ProviderPreviousWorkActivity.class.getName(), open.getComponent().getClassName());
        ProviderPreviousWorkActivity works = launch(ProviderPreviousWorkActivity.class, open);
        RecyclerView categories = works.findViewById(R.id.recycleView);
        waitFor("the works", () -> texts(works).contains("AC Maintenance"));
        assertTrue(texts(works).contains("Cleaning"));
        // The main screen fetched them once on start, for the offer form (its own answer).
        waitForAnswers();
        assertTrue(SharedPreferencesHelper.getInstance(app()).getString("responsePreviousWorkImgs", "").contains("work-4.mp4"));

        // Child 1 of the category list is taken as the AC Maintenance row, and the next line
        // checks its text, so a reordered answer fails here rather than later on the items.
        View ac = categories.getChildAt(1);
        assertTrue(texts(ac).contains("AC Maintenance"));
        RecyclerView items = ac.findViewById(R.id.recycleView);
        // Each category row fills its own inner recycler, so the wait is on that inner list
        // reaching its two items, not on the outer list.
        waitFor("the work items", () -> items.getChildCount() == 2);
        assertEquals(View.VISIBLE, items.getChildAt(1).findViewById(R.id.ivPlay).getVisibility());
        items.getChildAt(1).performClick();

        Intent full = nextScreen(works);
        assertEquals(FullscreenImageActivityCompany.class.getName(), full.getComponent().getClassName());
        // The position extra is the tapped item's index, 1, the item showing the play icon, and
        // the viewer's pager must open on that same page.
        assertEquals(1, full.getIntExtra("position", -1));
        @SuppressWarnings("unchecked")
        ArrayList<Images> media = (ArrayList<Images>) full.getSerializableExtra("attr_media_company");
        assertEquals(2, media.size());
        FullscreenImageActivityCompany viewer = launch(FullscreenImageActivityCompany.class, full);
        ViewPager pager = viewer.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        // Two fragments means both items have pages, so the loop below can sort them; a page whose
        // web view is visible is the video page, and the other is the image page.
        waitFor("the video page", () -> viewer.getSupportFragmentManager().getFragments().size() == 2);
        View videoPage = null, imagePage = null;
        for (androidx.fragment.app.Fragment page : viewer.getSupportFragmentManager().getFragments()) {
            if (page.getView().findViewById(R.id.webView).getVisibility() == View.VISIBLE) videoPage = page.getView();
            else imagePage = page.getView();
        }
        WebView video = videoPage.findViewById(R.id.webView);
        // The web view gets its markup through loadDataWithBaseURL, so the test waits until the
        // shadow has recorded that call before it looks for the video's path in the data.
        waitFor("the video player", () -> shadowOf(video).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(video).getLastLoadDataWithBaseURL().data.contains("/images/work-4.mp4"));
        assertEquals(View.GONE, videoPage.findViewById(R.id.image).getVisibility());
        assertEquals(View.VISIBLE, imagePage.findViewById(R.id.image).getVisibility());
    }
}
