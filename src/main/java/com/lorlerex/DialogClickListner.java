package com.lorlerex;

/**
 * Answer of a two-button dialog (BaseUtility.showPermissionDialog): isOk is true for OK, false for
 * Cancel.
 */
public interface DialogClickListner {
    void performButtonClick(boolean isOk);
}
