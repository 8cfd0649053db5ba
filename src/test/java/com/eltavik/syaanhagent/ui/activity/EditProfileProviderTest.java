/*
 * Tests the profile editor from its two entry points: right after a new agent's first sign-in, and
 * from the More tab of the main screen. photoOnDevice puts a real PNG into Robolectric's media
 * store. pickFromGallery then opens the editor's image dialog, launches the gallery picker from
 * the start it recorded, taps the first thumbnail and hands the picker's result back to the
 * editor. Each save is checked on the backend's agents record and on the locally stored
 * ServiceProvider.
 */
package com.eltavik.syaanhagent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravemex.syannahlibrary.model.ServiceProvider;
import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.image.GalleryActivity;
import com.eltavik.syaanhagent.ui.fragment.ImageDialogFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import standin.backend.BackendStandIn;

/** Complete the profile after the first sign-in, and edit it from the More tab. */
public class EditProfileProviderTest extends AppTest {

    /** A photo in the device's media store, as the camera app leaves it. */
    static void photoOnDevice(String name) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // The insert only creates the media row; the store assigns the file path, which is read
        // back below.
        Uri uri = app().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        values = new ContentValues(); // a device's media scanner sets the type; Robolectric's fake store doesn't
        values.put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        app().getContentResolver().update(uri, values, null, null);
        // The DATA column holds the path the store chose. Nothing exists there yet, so the parent
        // folders are created and a 40 by 30 RGB PNG is written, giving the picker a real file
        // behind the row.
        try (Cursor c = app().getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            File photo = new File(c.getString(0));
            photo.getParentFile().mkdirs();
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        }
    }

    /** Opens the screen's image dialog, picks "gallery", then the photo in the app's gallery picker. */
    static void pickFromGallery(FragmentActivity screen, View opener) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        opener.performClick();
        // The dialog fragment is added before its Dialog is created, so both conditions are
        // polled; reading getDialog() too early would return null.
        waitFor("the image dialog", () -> dialog(screen) != null && dialog(screen).getDialog() != null);
        dialog(screen).getDialog().findViewById(R.id.gallery_layout).performClick();
        // The recorded start-for-result supplies the intent the picker is launched with, and later
        // the key that receiveResult matches the answer to.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).getNextStartedActivity(); // the same start, also listed among the plain ones
        Activity gallery = launch(GalleryActivity.class, pick.intent);
        RecyclerView grid = gallery.findViewById(R.id.gallery_recycler_view);
        // Without a measure and layout pass the RecyclerView has no child views and getChildAt(0)
        // would be null; 600 by 600 is enough room to lay out the first cell.
        grid.measure(0, 0);
        grid.layout(0, 0, 600, 600);
        // The first cell is the photo written by photoOnDevice.
        grid.getChildAt(0).performClick();
        if (!gallery.isFinishing()) { // several may be picked: confirm with "Done"
            Menu menu = ((Toolbar) gallery.findViewById(R.id.toolbar)).getMenu();
            menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        }
        // Passes the picker's own result code and intent back, as the system would on return.
        shadowOf(screen).receiveResult(pick.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
    }

    /**
     * Returns the first ImageDialogFragment among the screen's fragments, or null while none has
     * been added.
     */
    private static ImageDialogFragment dialog(FragmentActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof ImageDialogFragment) return (ImageDialogFragment) f;
        }
        return null;
    }

    @Test
    public void aNewAgentCompletesTheProfileAndGoesOn() throws IOException {
        // This must come before the picker opens, or the gallery would have no image to list.
        photoOnDevice("me.png");
        // The new agent's sign-in leads straight to the editor, whose intent is launched here.
        Intent open = signIn("new.agent@standin.example", "Passw0rd!");
        EditProfileProvider editor = launch(EditProfileProvider.class, open);

        pickFromGallery(editor, editor.findViewById(R.id.layout_tap_profile_change));
        ((EditText) editor.findViewById(R.id.tv_service_provider_name)).setText("Ali Fix");
        ((EditText) editor.findViewById(R.id.tv_service_provider_name_ar)).setText("علي فيكس");
        ((EditText) editor.findViewById(R.id.tv_service_provider_desc)).setText("Electrical work in Doha.");
        editor.findViewById(R.id.tv_save_btn).performClick();
        // Saving ends with a message dialog; confirming it is what moves on to MainActivity.
        waitFor("the saved message", () -> editor.alertMessageDialog.isShowing());
        editor.mDialogConfirm.performClick();

        Intent next = nextScreen(editor);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The new agent's record has providerId 2; its name fields and an uploaded image path
        // ("upload-") prove the save reached the backend.
        JsonObject agent = BackendStandIn.find("agents", "providerId", "2");
        assertEquals("Ali Fix", agent.get("providerName").getAsString());
        assertEquals("علي فيكس", agent.get("providerNameAr").getAsString());
        assertTrue(agent.get("providerImage").getAsString().contains("upload-"));
        ServiceProvider stored = ServiceProvider.getCurrentServiceProvider(app());
        assertEquals("Electrical work in Doha.", stored.getProviderDesc());
        // The stored profile is marked as submitted (1) once the save succeeds.
        assertEquals(1, stored.getCompanyNameSubmitted());
    }

    @Test
    public void theAgentEditsTheProfileFromMoreAndSeesTheNewName() {
        // setup() runs the activity through create, start and resume, as a real launch would.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class,
                signIn("agent@standin.example", "Passw0rd!")).setup();
        MainActivity main = MainActivityTest.closeNotices(home.get());
        // Tab 1 is More; the edit-profile row appears only once its fragment has a view, hence the
        // wait.
        main.mTabHost.setCurrentTab(1);
        waitFor("the More tab", () -> main.findViewById(R.id.layout_edit_profile) != null);
        main.findViewById(R.id.layout_edit_profile).performClick();
        ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        // The home screen is paused and stopped as if covered by the editor, so the restart below
        // replays its return.
        home.pause().stop();

        EditProfileProvider editor = launch(EditProfileProvider.class, open.intent);
        ((EditText) editor.findViewById(R.id.tv_service_provider_name)).setText("Doha Fix Pro");
        editor.findViewById(R.id.tv_save_btn).performClick();
        waitFor("the saved message", () -> editor.alertMessageDialog.isShowing());
        editor.mDialogConfirm.performClick();
        assertTrue(editor.isFinishing());

        // The editor's result reaches MainActivity before it restarts and resumes, which is when
        // the More tab shows the new name.
        shadowOf(main).receiveResult(open.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        home.restart().resume();
        TextView name = main.findViewById(R.id.tv_service_provider);
        waitFor("the new name on the More tab", () -> "Doha Fix Pro".equals(name.getText().toString()));
        // The edit reaches both the backend record of agent 1 and the locally stored profile.
        assertEquals("Doha Fix Pro", BackendStandIn.find("agents", "providerId", "1").get("providerName").getAsString());
        assertEquals("Doha Fix Pro", ServiceProvider.getCurrentServiceProvider(app()).getProviderName());
    }

    @Test
    public void theProfileNeedsAnImageAndAnEnglishName() {
        EditProfileProvider editor = launch(EditProfileProvider.class, signIn("new.agent@standin.example", "Passw0rd!"));
        EditText name = editor.findViewById(R.id.tv_service_provider_name);
        // On the first-run profile the back button is hidden.
        assertEquals(View.GONE, editor.findViewById(R.id.back).getVisibility());

        name.setText("Ali");
        // An Arabic letter appended to the English name is rejected: the text stays "Ali" and the
        // English-only error is toasted.
        name.append("ع");
        assertEquals("Ali", name.getText().toString());
        assertEquals(editor.getString(R.string.err_name_in_english), ShadowToast.getTextOfLatestToast());

        // With no image picked, saving stops at the image error.
        editor.findViewById(R.id.tv_save_btn).performClick();
        assertEquals(editor.getString(R.string.txt_provider_image_error), ShadowToast.getTextOfLatestToast());
        // Pressing back on this first-run screen does not finish it.
        editor.onBackPressed();
        assertFalse(editor.isFinishing());
    }
}
