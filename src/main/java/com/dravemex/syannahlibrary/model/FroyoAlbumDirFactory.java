package com.dravemex.syannahlibrary.model;

import android.os.Environment;

import java.io.File;

/**
 * The album is a folder of the public pictures directory.
 */
public class FroyoAlbumDirFactory extends AlbumStorageDirFactory {

    @Override
    public File getAlbumStorageDir(String albumName) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
    }
}
