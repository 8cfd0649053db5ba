/*
 * Starts the camera or a gallery picker with startActivityForResult and turns results handed back
 * through handleActivityResult into a file path for the listener. openCamera names a timestamped
 * JPEG in a "Syaanh" folder under the app's external files directory, stores its path in a field
 * and in shared preferences under "photo_path", and passes it to the camera as a FileProvider URI.
 * handleActivityResult picks its branch by requestCode: the stored camera path, or a path read
 * from the content resolver for a gallery URI. Any exception there is swallowed, and the listener
 * is then not called.
 */
package com.eltavik.syaanhagent.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.eltavik.syaanhagent.ui.ApplicationClass;
import com.dravemex.syannahlibrary.model.AlbumStorageDirFactory;
import com.dravemex.syannahlibrary.model.FroyoAlbumDirFactory;
import com.dravemex.syannahlibrary.shared.SharedPreferencesHelper;

import java.io.File;
import java.io.IOException;

public class ImageSystemUtility {
    /**
     * These are the codes handleActivityResult compares requestCode against.
     */
    private final int REQUEST_CODE_CAMERA = 100;
    private final int REQUEST_CODE_GALLERY = 101;

    /**
     * These are the codes the dispatch methods pass to startActivityForResult.
     */
    public static final int REQUEST_CAMERA = 121;
    public static final int SELECT_FILE = 131;

    private Activity activity;


    ImageSystemUtilityListner listner;

    /**
     * The path is also saved under "photo_path" in shared preferences, and handleActivityResult
     * reads it back from there when the result intent is null.
     */
    private String mCurrentPhotoPath;

    private static final String JPEG_FILE_PREFIX = "IMG_";
    private static final String JPEG_FILE_SUFFIX = ".jpg";
    private AlbumStorageDirFactory mAlbumStorageDirFactory = null;

    public ImageSystemUtility(Activity activity, ImageSystemUtilityListner listner) {
        this.activity = activity;
        this.listner = listner;
        mAlbumStorageDirFactory = new FroyoAlbumDirFactory();
    }

    public void openCamera() {

        dispatchTakePictureIntent();
    }

    private void dispatchTakePicture() {


        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }


    public void openGallery(boolean multiselection, int maxSelectedItems) {
        dispatchOpenGellery(multiselection, maxSelectedItems);
    }


    public void dispatchOpenGellery(boolean multiselection, int maxSelectedItems) {

        // GalleryHelper builds the picker intent, with videos always excluded.
        activity.startActivityForResult(new GalleryHelper().setMultiselection(multiselection)
                .setMaxSelectedItems(maxSelectedItems)
                .setShowVideos(false)
                .getCallingIntent(activity), SELECT_FILE);
    }

    int maxItemsAllow = 100;


    private void dispatchTakePictureIntent() {


        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Create the File where the photo should go
        File photoFile = null;
        try {
            // On IOException photoFile stays null, so no camera is started and the listener hears
            // nothing.
            photoFile = setUpPhotoFile(activity);

        } catch (IOException ex) {
            // Error occurred while creating the File

        }
        // Continue only if the File was successfully created
        if (photoFile != null) {
            // getUriForFile needs a FileProvider whose authority is the package name plus
            // ".provider" and whose paths cover the file, or it throws.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(activity,
                            activity.getPackageName() + ".provider",
                            photoFile));
            activity.startActivityForResult(takePictureIntent, REQUEST_CAMERA);
        }
    }


    private File setUpPhotoFile(Context context) throws IOException {

        File f = createImageFile();
        mCurrentPhotoPath = f.getAbsolutePath();
        SharedPreferencesHelper.getInstance(context).setString("photo_path", mCurrentPhotoPath);


        return f;
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        File path = new File(ApplicationClass.getContext().getExternalFilesDir(null), "Syaanh");
        if (!path.exists()) {
            // Only the last folder level is created, and the result is ignored; the image file
            // itself is only named here, not created.
            path.mkdir();
        }
        long timeStamp = System.currentTimeMillis();
        // For a timestamp of 1234567890123 the name is "Syannah1234567890123.jpg".
        String imageFileName = "Syannah" + timeStamp + ".jpg";
        return new File(path.getAbsolutePath(), imageFileName);
    }

    /**
     * Returns null when external storage is not mounted, when the factory gives null, or when the
     * folder can neither be made nor found.
     */
    private File getAlbumDir(String albumName) {
        File storageDir = null;

        if (Environment.MEDIA_MOUNTED
                .equals(Environment.getExternalStorageState())) {

            storageDir = mAlbumStorageDirFactory.getAlbumStorageDir(albumName);

            if (storageDir != null) {
                // mkdirs also returns false for a folder that already exists, hence the exists
                // check before giving up.
                if (!storageDir.mkdirs()) {
                    if (!storageDir.exists()) {
                        return null;
                    }
                }
            }

        }

        return storageDir;
    }

    public void handleActivityResult(int requestCode, int resultCode, final Intent intent, Context context) {
        try {
            if (requestCode == REQUEST_CODE_CAMERA) {
                // A null intent takes the path from preferences, overwriting the field; otherwise
                // the field is reported as it stands.
                if (intent == null) {
                    mCurrentPhotoPath = SharedPreferencesHelper.getInstance(context).
                            getString("photo_path", "");
                    listner.onImageChoosen(mCurrentPhotoPath);
                } else {

                    listner.onImageChoosen(mCurrentPhotoPath);
                }

            } else if (requestCode == REQUEST_CODE_GALLERY) {

                System.out.println("imagedata1" + intent);
                Uri selectedImageUri = intent.getData();
                // MEDIA GALLERY
                String selectedImagePath;

                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                // Only the first row's DATA column is read; a null cursor or missing row throws,
                // and the outer catch drops it.
                Cursor cursor = activity.getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                selectedImagePath = cursor.getString(columnIndex);
                cursor.close();

                listner.onImageChoosen(selectedImagePath);

            }


        } catch (Exception e) {
            // Failures while reading the result are ignored
        }
    }

    /**
     * Receives the path of the chosen or captured image.
     */
    public interface ImageSystemUtilityListner {
        void onImageChoosen(String imagePath);
    }
}
