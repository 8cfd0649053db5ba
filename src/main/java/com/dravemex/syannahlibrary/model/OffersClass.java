/*
 * An agent's offer as Gson reads it from JSON, with nested image lists, portfolio items, badges
 * and an optional voucher. It moves between Android components as a Parcelable carrying its whole
 * JSON text. Prices and flags stay as the strings received. AppUtility.checkDiscountCode takes
 * getVoucherModel and getOfferPrice to choose the discount, and returnDiscountText reads the same
 * voucher to strike through and recompute the price.
 */
package com.dravemex.syannahlibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * An agent's offer on an order (JSON keys = field names).
 */
public class OffersClass implements Parcelable {

    /**
     * Each string starts empty, and Gson keeps that value when a key is missing, because it builds
     * the object through the implicit no-argument constructor.
     */
    private String offerId = "";
    private String serviceId = "";
    private String agentId = "";
    /**
     * This is the cost checkVoucher weighs the voucher against; parseAmount keeps only digits and
     * points, so "1,250 QAR" counts as 1250.
     */
    private String offerPrice = "";
    private String finalCost = "";
    private String visitOfCost = "";
    private String costUnit = "";
    private String unit_id = "";
    private String isFinalCost = "";
    private String isCostAfterVisit = "";
    private String isclosvisit = "";
    private String accepted = "";
    private String offerDescrip = "";
    private String additionalQue = "";
    private String offerDuration = "";
    private String durationType = "";
    private String warranty = "";
    private String warrantyType = "";
    private String offerDate = "";
    private String company = "";
    private String companyLogo = "";
    private String companyType = "";
    private String isCompany = "";
    private String companyRate = "";
    private String offersCompeted = "";
    private String reason = "";
    private String unreadAgentComments = "";
    private String defaultCategoryImage = "";
    /**
     * The lists start empty, so the getters return something to iterate even when the JSON had
     * none of these keys.
     */
    private ArrayList<Images> image = new ArrayList<>();
    private ArrayList<Images> invoiceImages = new ArrayList<>();
    private ArrayList<PreviousWork> previousWork = new ArrayList<>();
    private ArrayList<BadgesData> badgesData = new ArrayList<>();
    /**
     * Null when the JSON has no voucher; checkVoucher then calls noVoucherApplied, and
     * discountText returns the plain price.
     */
    private VoucherModel voucherModel;

    public String getOfferId() {
        return offerId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getAgentId() {
        return agentId;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public String getFinalCost() {
        return finalCost;
    }

    public String getVisitOfCost() {
        return visitOfCost;
    }

    public String getCostUnit() {
        return costUnit;
    }

    public String getUnit_id() {
        return unit_id;
    }

    public String getIsFinalCost() {
        return isFinalCost;
    }

    public String getIsCostAfterVisit() {
        return isCostAfterVisit;
    }

    public String getIsclosvisit() {
        return isclosvisit;
    }

    public String getAccepted() {
        return accepted;
    }

    public String getOfferDescrip() {
        return offerDescrip;
    }

    public String getAdditionalQue() {
        return additionalQue;
    }

    public String getOfferDuration() {
        return offerDuration;
    }

    public String getDurationType() {
        return durationType;
    }

    public String getWarranty() {
        return warranty;
    }

    public String getWarrantyType() {
        return warrantyType;
    }

    public String getOfferDate() {
        return offerDate;
    }

    public String getCompany() {
        return company;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getCompanyType() {
        return companyType;
    }

    public String getIsCompany() {
        return isCompany;
    }

    public String getCompanyRate() {
        return companyRate;
    }

    public String getOffersCompeted() {
        return offersCompeted;
    }

    public String getReason() {
        return reason;
    }

    public String getUnreadAgentComments() {
        return unreadAgentComments;
    }

    public String getDefaultCategoryImage() {
        return defaultCategoryImage;
    }

    /**
     * Returns the stored list itself, so a caller's changes show in this offer and in what
     * writeToParcel sends next.
     */
    public ArrayList<Images> getImage() {
        return image;
    }

    public ArrayList<Images> getInvoiceImages() {
        return invoiceImages;
    }

    public ArrayList<PreviousWork> getPreviousWork() {
        return previousWork;
    }

    public ArrayList<BadgesData> getBadgesData() {
        return badgesData;
    }

    public VoucherModel getVoucherModel() {
        return voucherModel;
    }

    // Parcelled as its JSON text, so nested lists and models travel with it.
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson writes every non-transient field, including the nested Images, PreviousWork,
        // BadgesData and VoucherModel, so a field added here travels without any change to this
        // method.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<OffersClass> CREATOR = new Creator<OffersClass>() {
        @Override
        public OffersClass createFromParcel(Parcel in) {
            // Rebuilds the offer from that JSON, so the receiver gets a separate object equal in
            // content, not the sender's instance.
            return new Gson().fromJson(in.readString(), OffersClass.class);
        }

        @Override
        public OffersClass[] newArray(int size) {
            return new OffersClass[size];
        }
    };
}
