package com.dravemex.syannahlibrary;

import org.json.JSONObject;

/**
 * Result of a raw backend call: the parsed JSON reply, or the transport error text.
 */
public interface ResultJsonDataListner {

    void returnSuccess(JSONObject data);

    void returnFailed(String strErr);
}
