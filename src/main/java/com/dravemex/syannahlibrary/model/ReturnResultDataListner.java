package com.dravemex.syannahlibrary.model;

import org.json.JSONObject;

/**
 * Result of a call that delivers its data as text or as JSON, or an error text.
 */
public interface ReturnResultDataListner {

    void returnSuccess(String data);

    void returnSuccess(JSONObject data);

    void returnFailed(String error);
}
