/*
 * Registers a company agent through the screen reached from login, checks what reaches the agents
 * records, and then checks that the new account can sign in. Shared helpers drive the pickers:
 * pick clicks a field, launches the activity it started for a result, lets a callback choose, and
 * feeds that result back to the register screen. pickRows waits for a list and taps rows by their
 * text before Done, and tapRow lays a list out so its rows exist. Photos are picked through
 * EditProfileProviderTest's helpers. A second test submits an empty form and checks that an error
 * is named and nothing is stored.
 */
package com.eltavik.syaanhagent.ui.activity;

import static com.eltavik.syaanhagent.ui.activity.EditProfileProviderTest.photoOnDevice;
import static com.eltavik.syaanhagent.ui.activity.EditProfileProviderTest.pickFromGallery;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravemex.syannahlibrary.shared.SharedPreferencesHelper;
import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import standin.backend.BackendStandIn;

/** Register as a new agent from the login screen, with services, areas and documents. */
public class AgentRegisterTest extends AppTest {

    /** Taps the list's row that shows the text. */
    static void tapRow(ListView list, String text) {
        // A ListView creates its child rows only on layout, so it is measured and laid out at 600
        // by 3000 pixels before the rows are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 3000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) {
                // A row with its own click listener is clicked directly. Otherwise the list gets
                // an item click at the adapter position, which is the first visible position plus
                // the child index.
                if (row.hasOnClickListeners()) row.performClick();
                else list.performItemClick(row, list.getFirstVisiblePosition() + i, list.getItemIdAtPosition(i));
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** Opens the picker the field starts, lets the pick run on it, and hands its result back. */
    static <T extends Activity> T pick(Activity screen, View field, Class<T> picker, java.util.function.Consumer<T> choose) {
        field.performClick();
        // Robolectric records a startActivityForResult in both the for-result queue and the plain
        // queue. The plain entry is popped as well, so a later read of started screens does not
        // return this picker.
        ShadowActivity.IntentForResult open = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).getNextStartedActivity(); // the same start, also listed among the plain ones
        assertEquals(picker.getName(), open.intent.getComponent().getClassName());
        T shown = launch(picker, open.intent);
        choose.accept(shown);
        // The choice must finish the picker; its result code and intent are then delivered to the
        // screen, matched by the intent it started.
        assertTrue(shown.isFinishing());
        shadowOf(screen).receiveResult(open.intent, shadowOf(shown).getResultCode(), shadowOf(shown).getResultIntent());
        return shown;
    }

    private static void pickRows(Activity picker, String... rows) {
        ListView list = picker.findViewById(R.id.services_item_list);
        // The adapter may fill later, so rows are tapped only once it holds at least one item.
        waitFor("the list", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        for (String row : rows) tapRow(list, row);
        picker.findViewById(R.id.select_area_btn).performClick();
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    @Test
    public void aCompanyRegistersAndCanThenSignIn() throws IOException {
        photoOnDevice("logo.png");
        SharedPreferencesHelper prefs = SharedPreferencesHelper.getInstance(app());
        // Clearing these flags makes splash lead to login; waiting for both countries lets the
        // country picker list them.
        prefs.setBoolean("language_select_first_agent", false);
        prefs.setBoolean("SHOW_TUTORIALS_AGENT", false);
        SplashActivity splash = launch(SplashActivity.class);
        waitFor("the countries", () -> prefs.getCountriesData().size() == 2);
        AgentLoginActivity login = launch(AgentLoginActivity.class, nextScreen(splash));
        login.findViewById(R.id.register_now_msg).performClick();
        AgentRegister register = launch(AgentRegister.class, nextScreen(login));

        // The company choice is made before the form is filled in, and the stored agent's
        // isCompany of 1 is checked further down.
        register.findViewById(R.id.txtCompany).performClick();
        pickFromGallery(register, register.findViewById(R.id.layout_tap_profile_change));
        type(register, R.id.comapany_name_edit, "Gulf Cool");
        type(register, R.id.comapany_name_ar_edit, "الخليج");
        type(register, R.id.username_edit, "Gulf Cool");
        type(register, R.id.email_edit, "gulf@standin.example");
        type(register, R.id.password_edit, "Secret12");
        pick(register, register.findViewById(R.id.number_code_layout), AgentCountrySelectionActivity.class,
                countries -> pickRows(countries, "Kuwait"));
        // The country pick returns to the form and sets its dial code: the Kuwait row shows +965.
        assertEquals("+965", ((TextView) register.findViewById(R.id.number_code_txt)).getText().toString());
        type(register, R.id.number_edit, "66112233");
        pick(register, register.findViewById(R.id.company_services_edit), ServicesItemSelectionActivity.class,
                services -> pickRows(services, "Plumbing", "Cleaning"));
        // The services are joined in pick order with a space before each comma, and they become
        // ids 1 and 4 in the stored record.
        assertEquals("Plumbing ,Cleaning", ((TextView) register.findViewById(R.id.company_services_edit)).getText().toString());
        pick(register, register.findViewById(R.id.company_location_edit), AreasItemSelectionActivity.class,
                areas -> pickRows(areas, "Hawalli"));
        assertEquals("Hawalli", ((TextView) register.findViewById(R.id.company_location_edit)).getText().toString());
        // The documents RecyclerView has no children until it is laid out; its first child holds
        // the add-image button used for the document pick.
        RecyclerView documents = register.findViewById(R.id.recycle_company_docs);
        documents.measure(0, 0);
        documents.layout(0, 0, 600, 200);
        pickFromGallery(register, documents.getChildAt(0).findViewById(R.id.iv_add_images));
        register.findViewById(R.id.register_btn).performClick();

        Intent next = nextScreen(register);
        assertEquals(AgentRegistrationMessage.class.getName(), next.getComponent().getClassName());
        // Success shows the reg_success toast, finishes the form and opens
        // AgentRegistrationMessage.
        assertEquals(register.getString(R.string.reg_success), ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());
        // The stored record is checked field by field: a _documents count of 1 and a providerImage
        // containing upload- show that both gallery picks were sent with the form.
        JsonObject agent = BackendStandIn.find("agents", "email", "gulf@standin.example");
        assertEquals("Gulf Cool", agent.get("providerName").getAsString());
        assertEquals(1, agent.get("isCompany").getAsInt());
        assertEquals("2", agent.get("country_id").getAsString());
        assertEquals("[\"1\",\"4\"]", agent.get("_services").toString());
        assertEquals("[\"6\"]", agent.get("_areas").toString());
        assertEquals(1, agent.get("_documents").getAsInt());
        assertTrue(agent.get("providerImage").getAsString().contains("upload-"));

        AgentRegistrationMessage message = launch(AgentRegistrationMessage.class, next);
        message.findViewById(R.id.done).performClick();
        assertTrue(message.isFinishing());

        // The new company account signs in to the profile editor, as the incomplete-profile
        // sign-in does.
        assertEquals(EditProfileProvider.class.getName(),
                signIn("gulf@standin.example", "Secret12").getComponent().getClassName());
    }

    @Test
    public void aMissingFieldIsNamedAndNothingIsSent() {
        AgentLoginActivity login = launch(AgentLoginActivity.class);
        login.findViewById(R.id.register_now_msg).performClick();
        AgentRegister register = launch(AgentRegister.class, nextScreen(login));
        // The agents count is taken before the submit, so the end of the test can show that no
        // record was added.
        int agents = BackendStandIn.state().getAsJsonArray("agents").size();
        // each field says what it takes
        int[] fields = {R.id.comapany_name_edit, R.id.comapany_name_ar_edit, R.id.username_edit, R.id.email_edit, R.id.password_edit};
        String[] hints = {"Company name", "Company name in Arabic", "User name", "Email", "Password"};
        // The hints are checked in the same order as the fields array.
        for (int i = 0; i < fields.length; i++) assertEquals(hints[i], ((EditText) register.findViewById(fields[i])).getHint().toString());

        register.findViewById(R.id.register_btn).performClick();

        // With nothing filled in, the missing provider image is the error reported, ahead of any
        // empty text field.
        assertEquals(register.getString(R.string.txt_provider_image_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(register).getNextStartedActivity());
        assertEquals(agents, BackendStandIn.state().getAsJsonArray("agents").size());
    }
}
