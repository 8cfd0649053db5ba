/*
 * Holds the child views of one service-order list row so an adapter can fill the row without
 * looking views up again. The constructor finds each view once inside the inflated row by its
 * resource id and stores it in a public field. Callers then read and write those fields directly.
 * A lookup whose id is missing from the row layout leaves its field null, so binding code has to
 * match the layout this holder is built from.
 */
package com.eltavik.syaanhagent.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltavik.syaanhagent.R;

/**
 * Fields are public and mutable, so binding code works on them directly rather than through
 * getters.
 */
public class ServiceOrderViewHolder extends RecyclerView.ViewHolder {

    /**
     * Each text view is bound to its own id, usually a snake_case form of the field name, such as
     * order_status for order_status or txt_time for mTxtTime.
     */
    public TextView cost_txt, estimate_txt, order_status, reportText, cancelText, offerTxt, orderNumber, orderNumber1,
            mechanicalText, mRequestDesc, moreDetailsText, mOfferBtnText, clientAction,
            locationText, datetimeText, contactedText, mCommentCount, mTxtTime,
            mSubCategoryText, mCompletedDate, completedText;

    public ProgressBar mechImagePb;
    public ImageView mStatusImage;

    public ImageView michanicalImage;

    /**
     * parent is the row root itself; the three dividers are only needed as plain Views.
     */
    public View parent, divider1, divider2, divider3;
    public LinearLayout callUsLayout, mSubCategoryLayout, mCompletedLayout,
            layoutOrderNumber1, orderInforLayout, layoutOrderNumber;

    /**
     * These are cast to RelativeLayout, so their ids must be RelativeLayouts in the row layout, or
     * the constructor throws ClassCastException.
     */
    public RelativeLayout mCommentLayout, seeOffersTxt, rlRequestedListMoreDetails,
            rlRequestedReport, rlRequestedListCompleted, layRateAndPay;

    public ServiceOrderViewHolder(View parent) {
        // super must come first in Java; ViewHolder keeps this view as itemView, and parent stores
        // the same object under its own name.
        super(parent);
        this.parent = parent;

        // Every lookup searches only this row's hierarchy, so separate rows never share view
        // instances.
        divider1 = (View) parent.findViewById(R.id.divider_1);
        divider2 = (View) parent.findViewById(R.id.divider_2);
        divider3 = (View) parent.findViewById(R.id.divider_3);
        mCommentLayout = (RelativeLayout) parent.findViewById(R.id.rl_requested_list_chat_comment);
        mCommentCount = (TextView) parent.findViewById(R.id.comment_text_count);
        mSubCategoryLayout = (LinearLayout) parent.findViewById(R.id.layout_subcategory);
        mSubCategoryText = (TextView) parent.findViewById(R.id.txt_subcategory);
        mRequestDesc = (TextView) parent.findViewById(R.id.request_desc);
        mTxtTime = (TextView) parent.findViewById(R.id.txt_time);

        mStatusImage = (ImageView) parent.findViewById(R.id.status_img);
        locationText = (TextView) parent.findViewById(R.id.location_text);
        contactedText = (TextView) parent.findViewById(R.id.contacted_text);
        mechanicalText = (TextView) parent.findViewById(R.id.mechanical_text);
        order_status = (TextView) parent.findViewById(R.id.order_status);
        estimate_txt = (TextView) parent.findViewById(R.id.estimate_txt);
        cost_txt = (TextView) parent.findViewById(R.id.cost_txt);
        michanicalImage = (ImageView) parent.findViewById(R.id.michanical_image);
        datetimeText = (TextView) parent.findViewById(R.id.datetime_text);
        completedText = (TextView) parent.findViewById(R.id.completed_text);
        reportText = (TextView) parent.findViewById(R.id.report_text);
        cancelText = (TextView) parent.findViewById(R.id.cancel_text);
        orderNumber = (TextView) parent.findViewById(R.id.order_number);
        orderNumber1 = (TextView) parent.findViewById(R.id.order_number1);
        mechImagePb = (ProgressBar) parent.findViewById(R.id.mech_image_pb);
        mOfferBtnText = (TextView) parent.findViewById(R.id.txt_offer_btn_txt);
        offerTxt = (TextView) parent.findViewById(R.id.offer_txt);
        mCompletedLayout = (LinearLayout) parent.findViewById(R.id.completed_layout);
        layoutOrderNumber = (LinearLayout) parent.findViewById(R.id.layout_order_number);
        layoutOrderNumber1 = (LinearLayout) parent.findViewById(R.id.layout_order_number1);
        orderInforLayout = (LinearLayout) parent.findViewById(R.id.order_info);
        seeOffersTxt = (RelativeLayout) parent.findViewById(R.id.see_offers_txt);
        layRateAndPay = (RelativeLayout) parent.findViewById(R.id.layRateAndPay);
        callUsLayout = (LinearLayout) parent.findViewById(R.id.call_us_layout);
        moreDetailsText = (TextView) parent.findViewById(R.id.more_details_text);
        // mCompletedDate comes from completed_txt, while completedText uses completed_text, so the
        // layout holds both ids.
        mCompletedDate = (TextView) parent.findViewById(R.id.completed_txt);
        rlRequestedListCompleted = (RelativeLayout) parent.findViewById(R.id.rl_requested_list_completed);
        rlRequestedReport = (RelativeLayout) parent.findViewById(R.id.rl_requested_report);
        rlRequestedListMoreDetails = (RelativeLayout) parent.findViewById(R.id.rl_requested_list_more_details);
    }
}
