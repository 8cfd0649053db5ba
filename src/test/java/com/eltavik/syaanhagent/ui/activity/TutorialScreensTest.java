/*
 * Tests TutorialScreens as SplashActivity opens it once a language is stored and the language flag
 * is cleared. next advances the ViewPager and back steps it back, and the highlighted dot follows
 * the page. The dot is read through the resource id its drawable was created from. On the last
 * page next shows the get-started label, and one more press clears "SHOW_TUTORIALS_AGENT" and
 * opens AgentLoginActivity. With Arabic the pages start at index 3 and next moves towards 0.
 */
package com.eltavik.syaanhagent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dravemex.syannahlibrary.shared.LocaleHelperAgent;
import com.dravemex.syannahlibrary.shared.SharedPreferencesHelper;
import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;

import org.junit.Test;

/** Reading the tutorial that the start opens once the language is chosen. */
public class TutorialScreensTest extends AppTest {

    @Test
    public void nextWalksTheFourPagesThenOpensLogin() {
        TutorialScreens screen = tutorialFromTheStart("en");
        ViewPager pager = screen.findViewById(R.id.tutorial_pager);
        TextView next = screen.findViewById(R.id.tutorial_next);

        next.performClick();
        next.performClick();
        assertEquals(2, pager.getCurrentItem());
        // Item 2 is the third page, so dot3 carries the unread drawable.
        assertEquals(R.drawable.unread, dot(screen, R.id.dot3));
        // On this page back moves to the previous page instead of closing the screen.
        screen.onBackPressed();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.drawable.unread, dot(screen, R.id.dot2));
        next.performClick();
        next.performClick();
        assertEquals(3, pager.getCurrentItem());
        // From item 3, the last page, the next button reads get started instead.
        assertEquals(screen.getString(R.string.txt_get_started), next.getText().toString());

        next.performClick();
        // The flag is read with true as its default, so false proves it was written.
        assertFalse(SharedPreferencesHelper.getInstance(app()).getBoolean("SHOW_TUTORIALS_AGENT", true));
        assertEquals(AgentLoginActivity.class.getName(), nextScreen(screen).getComponent().getClassName());
    }

    @Test
    public void arabicPagesRunInReverse() {
        TutorialScreens screen = tutorialFromTheStart("ar");
        ViewPager pager = screen.findViewById(R.id.tutorial_pager);
        // In Arabic the pager opens on its last index, 3, and dot1 is highlighted. dot1 matches
        // item 3 and dot2 matches item 2.
        assertEquals(3, pager.getCurrentItem());
        assertEquals(R.drawable.unread, dot(screen, R.id.dot1));
        screen.findViewById(R.id.tutorial_next).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(R.drawable.unread, dot(screen, R.id.dot2));
    }

    /** The agent chose the language; the next start opens the tutorial. */
    private static TutorialScreens tutorialFromTheStart(String language) {
        // The locale is stored before the splash starts so the tutorial is built in that language.
        LocaleHelperAgent.setLocale(app(), language);
        SharedPreferencesHelper.getInstance(app()).setBoolean("language_select_first_agent", false);
        Intent tutorial = nextScreen(launch(SplashActivity.class));
        assertEquals(TutorialScreens.class.getName(), tutorial.getComponent().getClassName());
        return launch(TutorialScreens.class, tutorial);
    }

    private static int dot(TutorialScreens screen, int id) {
        // getCreatedFromResId is Robolectric's record of the drawable's resource id, which the
        // tests compare with R.drawable.unread.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
