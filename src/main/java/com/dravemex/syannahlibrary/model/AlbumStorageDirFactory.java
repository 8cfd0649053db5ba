package com.dravemex.syannahlibrary.model;

import java.io.File;

/**
 * Where the camera's pictures are saved.
 */
public abstract class AlbumStorageDirFactory {

    public abstract File getAlbumStorageDir(String albumName);
}
