/*
 * A customer's service request as the agent's screens use it. Gson fills it from the order JSON,
 * including its images, accepted offers, answers to the order's questions and an optional voucher.
 * Status, cost and flag values stay as the strings received, while accepted and read are booleans.
 * A few setters let a screen change status, offer, comment and cost values in place. The whole
 * object moves between components as a Parcelable holding its JSON text, as when
 * AppUtility.getCommentIntent puts it under the "ServiceOrder" extra.
 */
package com.dravemex.syannahlibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * A customer's service request as the agent sees it (JSON keys = field names).
 */
public class ServiceOrder implements Parcelable {

    /**
     * Strings start empty and stay so when Gson finds no key for them, because it creates the
     * object through the implicit no-argument constructor.
     */
    private String service_id = "";
    private String service_category_id = "";
    private String orderAuthorId = "";
    private String acceptedOfferId = "";
    private String typeID = "";
    private String agentStatus = "";
    private String clientStatus = "";
    private String isCancelled = "";
    private String agentCanceled = "";
    private String cancelReason = "";
    private String clientCancelReason = "";
    private String offerCancelReason = "";
    /**
     * Primitive booleans default to false when the JSON lacks them, so getAccepted and isRead
     * always return a value.
     */
    private boolean accepted;
    private boolean read;
    private String agentHasOffer = "";
    private String isFinalCost = "";
    private String agentCostAfterVisit = "";
    private String isCloseVisit = "";
    private String callDone = "";
    private String callStatus = "";
    private String offers = "";
    private String commentsCount = "";
    private String unreadAgentComments = "";
    private String price = "";
    private String unitType = "";
    /**
     * checkDiscountCode passes this cost to checkVoucher, which keeps the percentage only while
     * cost times percentage over 100 stays within the voucher amount. For example, 200 at 10%
     * takes off 20, so the percentage applies when the amount is 25, but a fixed 15 applies when
     * the amount is 15.
     */
    private String agentCost = "";
    private String agentMaterialsCost = "";
    private String agentPercentage = "";
    private String syaanhPercentage = "";
    private String visitCost = "";
    private String offerDuration = "";
    private String deliveryTime = "";
    private String created_at = "";
    private String completionDate = "";
    private String agentCompletedDate = "";
    private String agentDate = "";
    private String rate = "";
    private String category = "";
    private String sub_category = "";
    private String categoryImage = "";
    private String notes = "";
    private String areas = "";
    /**
     * The free-text place sits beside its coordinates, and latitude and longitude are strings, so
     * building a map point means parsing them first.
     */
    private String location = "";
    private String latitude = "";
    private String longitude = "";
    /**
     * If this number is passed to performCall, a value containing "deleted" is refused with a
     * message; if passed to checkDeletedPhone, such a value is shown in red.
     */
    private String mobile = "";
    private String completedRequestsForClient = "";
    private String invoiceImage = "";
    /**
     * The lists start empty, so screens can iterate them even when the order JSON omits these
     * keys.
     */
    private ArrayList<Images> image = new ArrayList<>();
    private ArrayList<OffersClass> acceptedOffers = new ArrayList<>();
    private ArrayList<DynamicAnswers> allAnswers = new ArrayList<>();
    /**
     * Null when the order has no voucher; checkVoucher and returnOnlyDiscountValue then leave the
     * cost undiscounted.
     */
    private VoucherModel voucherModel;

    public String getService_id() {
        return service_id;
    }

    public String getService_category_id() {
        return service_category_id;
    }

    public String getOrderAuthorId() {
        return orderAuthorId;
    }

    public String getAcceptedOfferId() {
        return acceptedOfferId;
    }

    public String getTypeID() {
        return typeID;
    }

    public String getAgentStatus() {
        return agentStatus;
    }

    public String getClientStatus() {
        return clientStatus;
    }

    public String getIsCancelled() {
        return isCancelled;
    }

    public String getAgentCanceled() {
        return agentCanceled;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getClientCancelReason() {
        return clientCancelReason;
    }

    public String getOfferCancelReason() {
        return offerCancelReason;
    }

    public boolean getAccepted() {
        return accepted;
    }

    public boolean isRead() {
        return read;
    }

    public String getAgentHasOffer() {
        return agentHasOffer;
    }

    public String getIsFinalCost() {
        return isFinalCost;
    }

    public String getAgentCostAfterVisit() {
        return agentCostAfterVisit;
    }

    public String getIsCloseVisit() {
        return isCloseVisit;
    }

    public String getCallDone() {
        return callDone;
    }

    public String getCallStatus() {
        return callStatus;
    }

    public String getOffers() {
        return offers;
    }

    public String getCommentsCount() {
        return commentsCount;
    }

    public String getUnreadAgentComments() {
        return unreadAgentComments;
    }

    public String getPrice() {
        return price;
    }

    public String getUnitType() {
        return unitType;
    }

    public String getAgentCost() {
        return agentCost;
    }

    public String getAgentMaterialsCost() {
        return agentMaterialsCost;
    }

    public String getAgentPercentage() {
        return agentPercentage;
    }

    public String getSyaanhPercentage() {
        return syaanhPercentage;
    }

    public String getVisitCost() {
        return visitCost;
    }

    public String getOfferDuration() {
        return offerDuration;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getCompletionDate() {
        return completionDate;
    }

    public String getAgentCompletedDate() {
        return agentCompletedDate;
    }

    public String getAgentDate() {
        return agentDate;
    }

    public String getRate() {
        return rate;
    }

    public String getCategory() {
        return category;
    }

    public String getSub_category() {
        return sub_category;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public String getNotes() {
        return notes;
    }

    public String getAreas() {
        return areas;
    }

    public String getLocation() {
        return location;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCompletedRequestsForClient() {
        return completedRequestsForClient;
    }

    public String getInvoiceImage() {
        return invoiceImage;
    }

    /**
     * Returns the stored list itself, so adding or removing items changes this order and what it
     * parcels next.
     */
    public ArrayList<Images> getImage() {
        return image;
    }

    public ArrayList<OffersClass> getAcceptedOffers() {
        return acceptedOffers;
    }

    public ArrayList<DynamicAnswers> getAllAnswers() {
        return allAnswers;
    }

    public VoucherModel getVoucherModel() {
        return voucherModel;
    }

    /**
     * Setters exist only for these six values, so every other field keeps what Gson read.
     */
    public void setAgentStatus(String agentStatus) {
        this.agentStatus = agentStatus;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setAgentHasOffer(String agentHasOffer) {
        this.agentHasOffer = agentHasOffer;
    }

    public void setOffers(String offers) {
        this.offers = offers;
    }

    public void setUnreadAgentComments(String unreadAgentComments) {
        this.unreadAgentComments = unreadAgentComments;
    }

    /**
     * A new cost set here is what checkDiscountCode measures the voucher against on its next call.
     */
    public void setAgentCost(String agentCost) {
        this.agentCost = agentCost;
    }

    // Parcelled as its JSON text, so nested lists and models travel with it.
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every non-transient field is written, nested lists and voucher included, so the parcel
        // grows with the order's images, offers and answers.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<ServiceOrder> CREATOR = new Creator<ServiceOrder>() {
        @Override
        public ServiceOrder createFromParcel(Parcel in) {
            // Rebuilds the order from that JSON, giving the receiver a separate object whose
            // setters don't affect the sender's copy.
            return new Gson().fromJson(in.readString(), ServiceOrder.class);
        }

        @Override
        public ServiceOrder[] newArray(int size) {
            return new ServiceOrder[size];
        }
    };
}
