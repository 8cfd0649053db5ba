/*
 * Tests the service and area pickers, launched with the extras the registration uses while no
 * agent is signed in. loaded waits until the list adapter has rows, tapRow from AgentRegisterTest
 * taps a row by its text, and results are read from the picker's result intent. One case passes
 * "Selection_TYPE" 1 with earlier ids and returns several services. Another passes no extras, and
 * a tap on a service with sub-categories hands off to SubServicesItemSelectionActivity. The area
 * case returns ids, city ids and names as three lists with matching positions.
 */
package com.eltavik.syaanhagent.ui.activity;

import static com.eltavik.syaanhagent.ui.activity.AgentRegisterTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.dravemex.syannahlibrary.ui.SubServicesItemSelectionActivity;
import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;
import com.lorlerex.models.SubCategory;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** The service and area pickers, started as the registration starts them (the agent is not signed in). */
public class ServicesItemSelectionActivityTest extends AppTest {

    private static ListView loaded(android.app.Activity picker) {
        ListView list = picker.findViewById(R.id.services_item_list);
        // The adapter is checked for null first because it is only set once the list data arrives.
        waitFor("the list", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    @Test
    public void severalServicesArePickedStartingFromTheEarlierChoice() {
        Intent open = new Intent(app(), ServicesItemSelectionActivity.class).putExtra("Selection_TYPE", 1)
                .putExtra("selectedIndexArray", new ArrayList<>(Arrays.asList("1", "3")));
        ServicesItemSelectionActivity picker = launch(ServicesItemSelectionActivity.class, open);
        ListView list = loaded(picker);

        // The two rows tapped here are the ones preselected from ids "1" and "3". Tapping clears
        // them, so nothing is selected.
        tapRow(list, "Plumbing");
        tapRow(list, "AC Maintenance");
        picker.select_area_btn.performClick();
        // Confirming with nothing selected is refused with the service_blank toast, and the picker
        // stays open.
        assertEquals(picker.getString(R.string.service_blank), ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());

        tapRow(list, "Electrical");
        tapRow(list, "Cleaning");
        picker.select_area_btn.performClick();

        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        // Ids and names are two lists with matching positions: "2" pairs with Electrical and "4"
        // with Cleaning.
        assertEquals(Arrays.asList("2", "4"), result.getStringArrayListExtra("selectedIndexArray"));
        assertEquals(Arrays.asList("Electrical", "Cleaning"), result.getStringArrayListExtra("selectedNameArray"));
    }

    @Test
    public void oneServiceWithSubCategoriesGoesOnToTheSubCategoryChoice() {
        // With no extras, tapping a service that has sub-categories starts the sub-picker for a
        // result instead of returning at once.
        ServicesItemSelectionActivity picker = launch(ServicesItemSelectionActivity.class);
        tapRow(loaded(picker), "Plumbing");

        ShadowActivity.IntentForResult open = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(SubServicesItemSelectionActivity.class.getName(), open.intent.getComponent().getClassName());
        SubServicesItemSelectionActivity sub = launch(SubServicesItemSelectionActivity.class, open.intent);
        tapRow(sub.findViewById(R.id.services_item_list), "Water heater");
        // Robolectric does not pass results between activities by itself, so the sub-picker's
        // result code and intent are handed to the service picker here.
        shadowOf(picker).receiveResult(open.intent, shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());

        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        // The parent service's id "1" comes back together with the chosen SubCategory, which
        // arrives as a serializable extra.
        assertEquals(Arrays.asList("1"), result.getStringArrayListExtra("selectedIndexArray"));
        assertEquals("Water heater", ((SubCategory) result.getSerializableExtra("sub_category")).getTitle());
    }

    @Test
    public void areasComeBackAsThreeParallelLists() {
        Intent open = new Intent(app(), AreasItemSelectionActivity.class).putExtra("Selection_TYPE", 1)
                .putExtra("selectedIndexArray", new ArrayList<>(Arrays.asList("1")));
        AreasItemSelectionActivity picker = launch(AreasItemSelectionActivity.class, open);

        // Hawalli is added to the preselected id "1", giving id "1" with city "1" and Doha, and id
        // "6" with city "2" and Hawalli.
        tapRow(loaded(picker), "Hawalli");
        picker.select_area_btn.performClick();

        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Arrays.asList("1", "6"), result.getStringArrayListExtra("selectedIndexArray"));
        assertEquals(Arrays.asList("1", "2"), result.getStringArrayListExtra("selectedCityIndexArray"));
        assertEquals(Arrays.asList("Doha", "Hawalli"), result.getStringArrayListExtra("selectedNameArray"));
    }
}
