package com.eltavik.syaanhagent.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;


import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.adapter.AgentAreasSelectionDropdownAdapter;
import com.eltavik.syaanhagent.adapter.ServiceSelectionDropdownAdapter;
import com.eltavik.syaanhagent.rate.manager.ShareOfferFragment;
import com.eltavik.syaanhagent.ui.activity.AgentCountrySelectionActivity;
import com.eltavik.syaanhagent.ui.activity.AgentLoginActivity;
import com.eltavik.syaanhagent.ui.activity.AreasItemSelectionActivity;
import com.eltavik.syaanhagent.ui.activity.EditProfileProvider;
import com.eltavik.syaanhagent.ui.activity.LanguageChangeScreen;
import com.eltavik.syaanhagent.ui.activity.MainActivity;
import com.eltavik.syaanhagent.ui.activity.MainActivityTest;
import com.eltavik.syaanhagent.ui.activity.ServicesItemSelectionActivity;
import com.eltavik.syaanhagent.ui.activity.SplashActivity;
import com.dravemex.syannahlibrary.shared.LocaleHelperAgent;
import com.dravemex.syannahlibrary.shared.SharedPreferencesHelper;
import com.dravemex.syannahlibrary.shared.UserHelper;

import io.intercom.android.sdk.Intercom;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import standin.backend.BackendStandIn;

/** The More tab of a signed-in agent: profile and stats, services and areas, country, language, share, mail, chat. */
public class MoreFragmentTest extends AppTest {

    /** Signs the seeded agent in and taps the More tab; the main screen stays controllable (pause/resume). */
    public static ActivityController<MainActivity> openMore() {
        // setup() takes the built main screen through create, start and resume.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                signIn("agent@standin.example", "Passw0rd!")).setup();
        MainActivityTest.closeNotices(main.get());
        // A tap on the tab selects it; Robolectric's TabHost keeps the indicators off the TabWidget.
        main.get().mTabHost.setCurrentTab(1);
        // The null check on the fragment comes first so that getView() is never called on a
        // missing fragment.
        waitFor("the More tab", () -> more(main) != null && more(main).getView() != null);
        return main;
    }

    public static MoreFragment more(ActivityController<MainActivity> main) {
        // Looks the fragment up by its tag, so this returns null until the More tab has been
        // added.
        return (MoreFragment) main.get().getSupportFragmentManager().findFragmentByTag("more");
    }

    /** Taps an item of the More tab and returns the screen it starts. */
    public static Intent tap(ActivityController<MainActivity> main, int item) {
        more(main).getView().findViewById(item).performClick();
        // nextScreen gives the intent that the tap started from the main screen.
        return nextScreen(main.get());
    }

    /** Brings the main screen back from a screen it started for a result, as Android does. */
    public static void returnTo(ActivityController<MainActivity> main, Intent started, int resultCode, Intent data) {
        // The result arrives while the screen is stopped and resume runs after it, so any refresh
        // done on resume sees the result.
        main.pause().stop();
        shadowOf(main.get()).receiveResult(started, resultCode, data);
        main.restart().resume();
    }

    /** Taps the row of a list that shows the text. */
    public static void tapRow(ListView list, String text) {
        // Rows exist as children only after populateItems, so only these children are searched.
        shadowOf(list).populateItems();
        // Only the first row containing the text is clicked; later duplicates are ignored.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        // The failure message lists every text the list shows, to make a missing row easy to spot.
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** The shown dialog with this message, waiting for it. */
    public static Dialog dialogSaying(String message) {
        // A lambda cannot assign a local variable, so a one-slot array holds the match; if several
        // dialogs match, the last one the stream passes is returned.
        Dialog[] shown = new Dialog[1];
        waitFor("a dialog saying " + message, () -> ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && texts(d.getWindow().getDecorView()).contains(message))
                .peek(d -> shown[0] = d).count() > 0);
        return shown[0];
    }

    private static String text(View root, int id) {
        // Reads the view's text as a string, assuming the id belongs to a TextView under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProfileAndItsStatsAndRefreshesThemAfterAnEdit() {
        ActivityController<MainActivity> main = openMore();
        View tab = more(main).getView();

        assertEquals("Doha Fix Services", text(tab, R.id.tv_service_provider));
        // A delta of 0 requires the rating to be exactly 4.5.
        assertEquals(4.5f, ((RatingBar) tab.findViewById(R.id.rating_bar_service_provider)).getRating(), 0);
        assertEquals("2", text(tab, R.id.tv_reviews_count));
        assertEquals("2", text(tab, R.id.tv_total_order));
        // Amounts show one decimal and the QR suffix, so a credit of 150 reads "150.0 QR".
        assertEquals("150.0 QR", text(tab, R.id.tv_credit));
        assertEquals("48.0 QR", text(tab, R.id.tv_total_money));
        assertEquals("480.0 QR", text(tab, R.id.tv_total_order_cost));

        Intent edit = tap(main, R.id.layout_edit_profile);
        assertEquals(EditProfileProvider.class.getName(), edit.getComponent().getClassName());
        // The editor is built from the captured intent, as the system would start it.
        EditProfileProvider editor = Robolectric.buildActivity(EditProfileProvider.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.tv_service_provider_name)).setText("Doha Fix Experts");
        editor.findViewById(R.id.tv_save_btn).performClick();
        // The editor finishes only after its saved dialog is confirmed.
        dialogSaying("Your profile is saved.").findViewById(R.id.textView_confirm).performClick();
        assertTrue(editor.isFinishing());

        // RESULT_OK with no data is enough for the tab to reload the name; it is polled because
        // the reload is asynchronous.
        returnTo(main, edit, Activity.RESULT_OK, null);
        waitFor("the refreshed name", () -> "Doha Fix Experts".equals(text(tab, R.id.tv_service_provider)));
    }

    @Test
    public void updatesServicesAndAreasAtTheServerAndPreselectsThemNextTime() {
        ActivityController<MainActivity> main = openMore();

        Intent pick = tap(main, R.id.edit_services);
        assertEquals(ServicesItemSelectionActivity.class.getName(), pick.getComponent().getClassName());
        // The service picker is started with Selection_TYPE 1.
        assertEquals(1, pick.getIntExtra("Selection_TYPE", 0));
        ServicesItemSelectionActivity services = Robolectric.buildActivity(ServicesItemSelectionActivity.class, pick).setup().get();
        ListView list = services.findViewById(R.id.services_item_list);
        waitFor("the agent's services", () -> list.getAdapter() != null);
        // Each tap toggles a row; the server list checked below is what these two taps leave.
        tapRow(list, "Plumbing");
        tapRow(list, "Electrical");
        services.select_area_btn.performClick();
        assertTrue(services.isFinishing());
        returnTo(main, pick, shadowOf(services).getResultCode(), shadowOf(services).getResultIntent());
        dialogSaying("Your services are updated.").findViewById(R.id.textView_confirm).performClick();
        // Compared as JSON text, so both the order and the string form of the ids count.
        assertEquals("[\"3\",\"2\"]", BackendStandIn.find("agents", "providerId", "1").get("_services").toString());

        Intent again = tap(main, R.id.edit_services);
        ServicesItemSelectionActivity next = Robolectric.buildActivity(ServicesItemSelectionActivity.class, again).setup().get();
        waitFor("the agent's services", () -> ((ListView) next.findViewById(R.id.services_item_list)).getAdapter() != null);
        // On reopening, the picker preselects what the server now holds.
        assertEquals("Electrical, AC Maintenance", selected(next.findViewById(R.id.services_item_list)));
        next.findViewById(R.id.back_btn).performClick();
        // Leaving by back returns no data, and nothing further is checked.
        returnTo(main, again, shadowOf(next).getResultCode(), null);

        Intent areasPick = tap(main, R.id.edit_locations);
        assertEquals(AreasItemSelectionActivity.class.getName(), areasPick.getComponent().getClassName());
        AreasItemSelectionActivity areas = Robolectric.buildActivity(AreasItemSelectionActivity.class, areasPick).setup().get();
        ListView areaList = areas.findViewById(R.id.services_item_list);
        waitFor("the agent's areas", () -> areaList.getAdapter() != null);
        // Three areas start preselected; tapping Lusail adds a fourth, so the server ends with
        // four ids.
        assertEquals("Doha, Al Wakrah, Al Rayyan", selected(areaList));
        tapRow(areaList, "Lusail");
        areas.findViewById(R.id.select_area_btn).performClick();
        returnTo(main, areasPick, shadowOf(areas).getResultCode(), shadowOf(areas).getResultIntent());
        // The stored areas are polled until they match, because the update reaches the server
        // after the main screen resumes.
        waitFor("the stored areas", () -> BackendStandIn.find("agents", "providerId", "1").get("_areas").toString()
                .equals("[\"1\",\"2\",\"3\",\"4\"]"));
    }

    @Test
    public void aNewCountryIsConfirmedAndSignsTheAgentOut() {
        // The app's start loads the countries; the country item shows only when there are several.
        // The start then opens its next screen (after its wait), before the agent goes on.
        SplashActivity start = launch(SplashActivity.class);
        // The country list waits for the splash screen to store exactly two countries.
        waitFor("the countries", () -> SharedPreferencesHelper.getInstance(app()).getCountriesData().size() == 2);
        nextScreen(start);
        ActivityController<MainActivity> main = openMore();

        Intent pick = tap(main, R.id.country_change);
        assertEquals(AgentCountrySelectionActivity.class.getName(), pick.getComponent().getClassName());
        AgentCountrySelectionActivity countries = Robolectric.buildActivity(AgentCountrySelectionActivity.class, pick).setup().get();
        ListView list = countries.findViewById(R.id.services_item_list);
        waitFor("the countries", () -> list.getAdapter() != null);
        tapRow(list, "Kuwait");
        countries.select_area_btn.performClick();
        // The new country is stored only after this warning dialog is confirmed.
        dialogSaying(countries.getString(R.string.txt_choose_country_warning)).findViewById(R.id.textView_confirm).performClick();
        // The stored country is already "2" before the result goes back to the main screen.
        assertEquals("2", UserHelper.getCountry(app()));

        returnTo(main, pick, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        // After the result, the main screen starts the login screen, finishes, and leaves the
        // stored token empty.
        assertEquals(AgentLoginActivity.class.getName(), nextScreen(main.get()).getComponent().getClassName());
        assertTrue(main.get().isFinishing());
        assertEquals("", UserHelper.getToken(app()));
    }

    @Test
    public void opensTheLanguageChoiceAndKeepsTheChosenLanguage() {
        ActivityController<MainActivity> main = openMore();

        Intent choose = tap(main, R.id.languege_change);
        assertEquals(LanguageChangeScreen.class.getName(), choose.getComponent().getClassName());
        // The language screen is started with SHOW_BACK set to true.
        assertTrue(choose.getBooleanExtra("SHOW_BACK", false));
        // The app then restarts itself in the new language (it ends its process 100 ms later).
        returnTo(main, choose, Activity.RESULT_OK, new Intent().putExtra("locale", "ar"));
        // The language is taken from the "locale" extra of the returned data.
        assertEquals("ar", LocaleHelperAgent.getLanguage(app()));
    }

    @Test
    public void sharesTheAppAfterTheStoragePermissionMailsAndChatsWithSupport() {
        ActivityController<MainActivity> main = openMore();
        MoreFragment more = more(main);

        more.getView().findViewById(R.id.share).performClick();
        // Whatever permission the share tap requested is granted, and the permission callback is
        // then called directly with request code 50003.
        String[] asked = shadowOf(main.get()).getLastRequestedPermission().requestedPermissions;
        shadowOf(main.get().getApplication()).grantPermissions(asked);
        main.get().onRequestPermissionsResult(50003, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        // The share sheet is found among the main screen's fragments by its type.
        waitFor("the share sheet", () -> main.get().getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ShareOfferFragment));
        ShareOfferFragment sheet = (ShareOfferFragment) main.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShareOfferFragment).findFirst().get();
        assertTrue(texts(sheet.getView()).contains(main.get().getString(R.string.share_syaanh_company_text)));
        sheet.getView().findViewById(R.id.ic_share_more).performClick();
        // The share-more button starts a chooser that wraps the real share intent in EXTRA_INTENT.
        Intent chooser = nextScreen(main.get());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(main.get().getString(R.string.share_syaanh_company_text), share.getStringExtra(Intent.EXTRA_TEXT));

        // The mail item also starts a chooser; the SENDTO intent inside it carries the support
        // mailto address.
        Intent mail = ((Intent) tap(main, R.id.emailus_txt).getParcelableExtra(Intent.EXTRA_INTENT));
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + main.get().getString(R.string.txt_support_email), mail.getDataString());

        more.getView().findViewById(R.id.chat_with_us_txt).performClick();
        // The chat item shows the messenger for the user id checked here.
        assertEquals("syaanh_company_1", Intercom.messengerShownTo);
    }

    /** The rows a selection list shows as chosen. */
    private static String selected(ListView list) {
        // Only the services adapter is checked by type; any other adapter is cast to the areas
        // adapter and fails if it is not one.
        if (list.getAdapter() instanceof ServiceSelectionDropdownAdapter) {
            return ((ServiceSelectionDropdownAdapter) list.getAdapter()).getSelectedString();
        }
        return ((AgentAreasSelectionDropdownAdapter) list.getAdapter()).getSelectedString();
    }
}
