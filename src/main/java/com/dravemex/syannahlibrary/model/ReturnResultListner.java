package com.dravemex.syannahlibrary.model;

/**
 * Result of a call whose data is stored rather than returned.
 */
public interface ReturnResultListner {

    void returnSuccess();

    void returnFailed();
}
