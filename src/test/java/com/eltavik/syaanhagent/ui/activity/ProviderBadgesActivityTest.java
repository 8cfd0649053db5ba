/*
 * Checks the badges screen two ways. Reached by a tap on the More tab's badges entry, it must list
 * the categories the backend returns for the default agent, hide the no-data layout and finish on
 * back. Launched after signing in as an agent with no badges, it must show the no-data layout and
 * hide the list. Both tests poll with waitFor because the list fills in from the server's answer
 * after launch.
 */
package com.eltavik.syaanhagent.ui.activity;

import static com.eltavik.syaanhagent.ui.fragment.MoreFragmentTest.openMore;
import static com.eltavik.syaanhagent.ui.fragment.MoreFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;

import org.junit.Test;

/** Badges, opened from the More tab: the categories the server gives the agent, or the no-data layout. */
public class ProviderBadgesActivityTest extends AppTest {

    @Test
    public void showsTheAgentsBadgeCategories() {
        // tap returns the intent the More tab started, so the class check below proves the entry
        // leads to this screen before that same intent launches it.
        Intent open = tap(openMore(), R.id.layoutBadges);
        assertEquals(ProviderBadgesActivity.class.getName(), open.getComponent().getClassName());
        ProviderBadgesActivity badges = launch(ProviderBadgesActivity.class, open);

        waitFor("the badges", () -> texts(badges).contains("Top rated"));
        assertTrue(texts(badges).containsAll(java.util.Arrays.asList("Badges", "Plumbing", "Leak repair", "On time")));
        assertEquals(View.GONE, badges.findViewById(R.id.layoutNoData).getVisibility());
        badges.findViewById(R.id.back_btn).performClick();
        assertTrue(badges.isFinishing());
    }

    @Test
    public void anAgentWithoutBadgesSeesTheNoDataLayout() {
        signIn("new.agent@standin.example", "Passw0rd!");
        ProviderBadgesActivity badges = launch(ProviderBadgesActivity.class);

        waitFor("the empty answer", () -> badges.findViewById(R.id.layoutNoData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, badges.findViewById(R.id.recycleView).getVisibility());
    }
}
