package com.dravemex.syannahlibrary.shared;

/**
 * Whether the order's voucher applies, and how.
 */
public interface DiscountMeasureCallback {

    void returnIsPercentage(boolean isPercentage, double discount, String discountText);

    void noVoucherApplied();
}
