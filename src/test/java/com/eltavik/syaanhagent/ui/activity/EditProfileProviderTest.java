package com.eltavik.syaanhagent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.dravemex.syannahlibrary.model.ServiceProvider;
import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.ui.fragment.ImageDialogFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import standin.backend.BackendStandIn;

/** Complete the profile after the first sign-in, and edit it from the More tab. */
public class EditProfileProviderTest extends AppTest {

    @Before
    public void installProviders() {
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class);
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> System.out.println("uncaught in " + t + ": " + e));
    }

    /** A photo in the device's media store. */
    static void photoOnDevice(String name) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        android.net.Uri uri = app().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (android.database.Cursor c = app().getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            File photo = new File(c.getString(0));
            System.out.println("PHOTO " + photo);
            photo.getParentFile().mkdirs();
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        }
    }

    /** In the screen's open image dialog, picks "gallery", then the photo in the app's gallery picker. */
    static void pickFromGallery(FragmentActivity screen, android.view.View opener) {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        opener.performClick();
        waitFor("the image dialog", () -> dialog(screen) != null && dialog(screen).getDialog() != null);
        dialog(screen).getDialog().findViewById(R.id.gallery_layout).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        Activity gallery = launch(com.eltavik.syaanhagent.image.GalleryActivity.class, pick.intent);
        System.out.println("GALLERY " + texts(gallery));
        androidx.recyclerview.widget.RecyclerView grid = gallery.findViewById(R.id.gallery_recycler_view);
        grid.measure(0, 0);
        grid.layout(0, 0, 600, 600);
        grid.getChildAt(0).performClick();
        shadowOf(screen).receiveResult(pick.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
    }

    private static ImageDialogFragment dialog(FragmentActivity screen) {
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof ImageDialogFragment) return (ImageDialogFragment) f;
        }
        return null;
    }

    @Test
    public void aNewAgentCompletesTheProfileAndGoesOn() throws IOException {
        photoOnDevice("me.png");
        Intent open = signIn("new.agent@standin.example", "Passw0rd!");
        EditProfileProvider editor = launch(EditProfileProvider.class, open);

        pickFromGallery(editor, editor.findViewById(R.id.layout_tap_profile_change));
        ((EditText) editor.findViewById(R.id.tv_service_provider_name)).setText("Ali Fix");
        ((EditText) editor.findViewById(R.id.tv_service_provider_name_ar)).setText("علي فيكس");
        ((EditText) editor.findViewById(R.id.tv_service_provider_desc)).setText("Electrical work in Doha.");
        editor.findViewById(R.id.tv_save_btn).performClick();
        waitFor("the saved message", () -> editor.alertMessageDialog.isShowing());
        editor.mDialogConfirm.performClick();

        Intent next = nextScreen(editor);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        JsonObject agent = BackendStandIn.find("agents", "providerId", "2");
        assertEquals("Ali Fix", agent.get("providerName").getAsString());
        assertEquals("علي فيكس", agent.get("providerNameAr").getAsString());
        assertTrue(agent.get("providerImage").getAsString().contains("upload-"));
        ServiceProvider stored = ServiceProvider.getCurrentServiceProvider(app());
        assertEquals("Electrical work in Doha.", stored.getProviderDesc());
        assertEquals(1, stored.getCompanyNameSubmitted());
    }
}
