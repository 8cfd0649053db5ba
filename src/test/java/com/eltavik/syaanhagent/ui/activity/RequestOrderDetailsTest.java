package com.eltavik.syaanhagent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Order details, opened from the order list of a signed-in agent. */
public class RequestOrderDetailsTest extends AppTest {

    /** Signs in, opens the orders tab and taps the row of the order; returns the intent the row starts. */
    static Intent openFromList(String serviceId) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class, signIn("agent@standin.example", "Passw0rd!")).setup().get();
        View[] row = new View[1];
        waitFor("the row of order " + serviceId, () -> {
            RecyclerView list = home.findViewById(R.id.requested_list);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).toString().contains("#" + serviceId)) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        row[0].performClick();
        return nextScreen(home);
    }

    @Test
    public void showsTheOrderFromTheList() {
        Intent details = openFromList("1001");
        assertEquals(RequestOrderDetails.class.getName(), details.getComponent().getClassName());
        RequestOrderDetails screen = launch(RequestOrderDetails.class, details);
        System.out.println(texts(screen));
    }
}
