package com.dravemex.syannahlibrary.model;

/**
 * The discount voucher attached to an order.
 */
public class VoucherModel {

    private double discountPercentage;
    private double amount;

    public double getDiscountPercentage() {
        return discountPercentage;
    }

    public double getAmount() {
        return amount;
    }
}
