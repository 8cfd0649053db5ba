// Stand-in for the PayFort SDK's FortRequest (the transaction's request parameters).
package com.payfort.fortpaymentsdk.domain.model;

import java.util.Map;

public class FortRequest {

    private Map<String, Object> requestMap;

    public Map<String, Object> getRequestMap() {
        return requestMap;
    }

    public void setRequestMap(Map<String, Object> requestMap) {
        this.requestMap = requestMap;
    }

    public void setShowResponsePage(boolean showResponsePage) {
    }
}
