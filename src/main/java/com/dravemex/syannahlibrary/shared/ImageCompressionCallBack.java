package com.dravemex.syannahlibrary.shared;

/**
 * Path of the compressed copy of an image.
 */
public interface ImageCompressionCallBack {

    void returnCompressedImg(String path);
}
