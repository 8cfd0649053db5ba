/*
 * Holds a cancellation reason's id and its English and Arabic text; only the two texts can be
 * replaced after creation, since the id has no setter.
 */
package com.dravemex.syannahlibrary.model;

/**
 * A reason for cancelling an order.
 */
public class CancelReason {

    private String id;
    private String reason_en;
    private String reason_ar;

    public String getId() {
        return id;
    }

    public String getReason_en() {
        return reason_en;
    }

    public String getReason_ar() {
        return reason_ar;
    }

    public void setReason_en(String reason_en) {
        this.reason_en = reason_en;
    }

    public void setReason_ar(String reason_ar) {
        this.reason_ar = reason_ar;
    }
}
