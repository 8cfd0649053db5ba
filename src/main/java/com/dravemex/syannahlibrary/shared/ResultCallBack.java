package com.dravemex.syannahlibrary.shared;

/**
 * Outcome of a background task.
 */
public interface ResultCallBack {

    void returnResultSuccess();

    void returnResultFailed();
}
