package com.dravemex.syannahlibrary.shared;

/**
 * OK of a dialog.
 */
public interface ButtonClickCallBack {

    void returnOkClick();
}
