package com.dravemex.syannahlibrary.shared;

/**
 * Taps on a list row.
 */
public interface ItemClickCallBack {

    void returnOkClick(int position);

    void clickPosition(int position);
}
