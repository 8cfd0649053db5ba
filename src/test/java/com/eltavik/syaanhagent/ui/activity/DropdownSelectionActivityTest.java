/*
 * Drives the dynamic dropdown picker in both of its modes. open builds the launching intent: three
 * options parsed from JSON, "Flat" preselected, and a title, selection type, optional flag and
 * error text. chosen reads the English names back from the result intent. With selection type 1
 * the test taps rows and confirms with the button; with type 0 a single tap ends the screen.
 */
package com.eltavik.syaanhagent.ui.activity;

import static com.eltavik.syaanhagent.ui.activity.AgentRegisterTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.dravemex.syannahlibrary.model.DropdownsDynamicOrder;
import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The dynamic dropdown, started with the extras it reads (nothing in the app starts it but the
 * unused AgentServiceSelectionAdapter).
 */
public class DropdownSelectionActivityTest extends AppTest {

    private static Intent open(int selectionType) {
        // The TypeToken keeps the generic element type, so Gson builds DropdownsDynamicOrder
        // objects with name, English and Arabic names rather than plain maps.
        ArrayList<DropdownsDynamicOrder> options = new Gson().fromJson(
                "[{'name':'Villa','name_en':'Villa','name_ar':'فيلا'},{'name':'Flat','name_en':'Flat','name_ar':'شقة'},"
                        + "{'name':'Office','name_en':'Office','name_ar':'مكتب'}]",
                new TypeToken<ArrayList<DropdownsDynamicOrder>>() {}.getType());
        return new Intent(app(), DropdownSelectionActivity.class).putExtra("dropdowns", options)
                .putExtra("selectedString", "Flat").putExtra("title", "Property type").putExtra("Selection_TYPE", selectionType)
                .putExtra("isOptional", 1).putExtra("errorText", "Please choose the property type");
    }

    @SuppressWarnings("unchecked")
    private static ArrayList<String> chosen(DropdownSelectionActivity picker) {
        ArrayList<String> names = new ArrayList<>();
        // The result extra is a serializable list cast without a check, which is why the method
        // carries the unchecked suppression; only each option's English name is kept.
        for (DropdownsDynamicOrder o : (ArrayList<DropdownsDynamicOrder>) shadowOf(picker).getResultIntent()
                .getSerializableExtra("selectedNameArray")) {
            names.add(o.getName_en());
        }
        return names;
    }

    @Test
    public void severalOptionsArePickedAndReturnedWithTheCallersExtras() {
        DropdownSelectionActivity picker = launch(DropdownSelectionActivity.class, open(1));
        ListView list = picker.findViewById(R.id.services_item_list);
        assertTrue(texts(picker).contains("Property type"));

        // "Flat" starts selected through the selectedString extra, so this tap clears it. The
        // confirm then finds nothing chosen: the toast shows the errorText extra and the screen
        // stays open.
        tapRow(list, "Flat");
        picker.select_area_btn.performClick();
        assertEquals("Please choose the property type", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());

        tapRow(list, "Villa");
        tapRow(list, "Office");
        picker.select_area_btn.performClick();

        assertTrue(picker.isFinishing());
        // Villa then Office, the two rows tapped after the preselected one was cleared.
        assertEquals("[Villa, Office]", chosen(picker).toString());
        // The caller's title comes back on the result, beside the chosen list.
        assertEquals("Property type", shadowOf(picker).getResultIntent().getStringExtra("title"));
    }

    @Test
    public void oneTapIsTheChoiceInSingleMode() {
        DropdownSelectionActivity picker = launch(DropdownSelectionActivity.class, open(0));

        // Single mode has no confirm step: this tap alone finishes the screen with one option.
        tapRow(picker.findViewById(R.id.services_item_list), "Office");

        assertTrue(picker.isFinishing());
        assertEquals("[Office]", chosen(picker).toString());
    }
}
