/*
 * Turns the offer-details layout into a typed object with one reference per id-bearing view, so
 * callers read fields instead of calling findViewById. Both inflate overloads build the view tree
 * from R.layout.activity_offer_details and pass its root to bind, and bind can also be called
 * directly on a tree that already exists. bind looks up each id in a fixed order and stops at the
 * first required view it cannot find, reporting that id by its resource name. txtQuestionHeader is
 * the only view allowed to be absent. The toolbar is wrapped in its own nested binding, and every
 * field is final, so a built binding never changes.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;

/**
 * Instances come only from bind, because the constructor is private. Each public field points into
 * the single view tree whose root is rootView, and the object keeps no other state of its own.
 */
public final class ActivityOfferDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind gets it by casting the
   * view it was given, so that view must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView belowDivider;

  @NonNull
  public final TextView belowDivider1;

  @NonNull
  public final LinearLayout callUsLayout;

  @NonNull
  public final TextView closeVisitBtn;

  @NonNull
  public final RelativeLayout closeVisitRelative;

  @NonNull
  public final RelativeLayout commentBox;

  @NonNull
  public final TextView commentCountTxt;

  @NonNull
  public final TextView contactedText;

  @NonNull
  public final LinearLayout costLayout;

  @NonNull
  public final LinearLayout costtimeLayout;

  @NonNull
  public final ImageView imgChat;

  @NonNull
  public final ImageView ivCopyCompany;

  @NonNull
  public final ImageView ivOffersDetailsUser;

  @NonNull
  public final LinearLayout layBadge;

  @NonNull
  public final RelativeLayout layIsVisit;

  @NonNull
  public final LinearLayout layPreviousWork;

  @NonNull
  public final LinearLayout layQuestion;

  @NonNull
  public final LinearLayout layoutAttachedInvoice;

  @NonNull
  public final LinearLayout layoutEditOffer;

  @NonNull
  public final LinearLayout layoutEsitmateTime;

  @NonNull
  public final LinearLayout layoutOfferType;

  @NonNull
  public final LinearLayout layoutOptions;

  @NonNull
  public final LinearLayout layoutRemiderOffer;

  @NonNull
  public final LinearLayout layoutVisitCost;

  @NonNull
  public final LinearLayout layoutWarrantyTime;

  /**
   * Declared as plain View rather than a subclass, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final RelativeLayout llOffersAssignedTo;

  @NonNull
  public final LinearLayout llOffersDetailsHeader;

  @NonNull
  public final LinearLayout llOffersDetailsViewDetails;

  /**
   * Found under R.id.mainview by a lookup inside the root. It is therefore a descendant and never
   * the root itself, which is held in rootView.
   */
  @NonNull
  public final ScrollView mainview;

  @NonNull
  public final LinearLayout offerInfo;

  @NonNull
  public final TextView orderDetailsBtn;

  @NonNull
  public final RelativeLayout orderDetailsRelative;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RatingBar ratingBarOffersDetailsRow;

  /**
   * The four RecyclerView fields are only located by this class. Nothing here attaches an adapter
   * or layout manager, so the caller must set them before any item can appear.
   */
  @NonNull
  public final RecyclerView recBadge;

  @NonNull
  public final RecyclerView recPreviousWork;

  @NonNull
  public final RecyclerView recViewImagesInvoice;

  @NonNull
  public final RecyclerView recViewImagesOrder;

  @NonNull
  public final TextView reportBtn;

  @NonNull
  public final RelativeLayout reportRelative;

  @NonNull
  public final TextView setAsCompleteBtn;

  @NonNull
  public final RelativeLayout setAsCompleteRelative;

  /**
   * Holds the nested binding for the toolbar, not the toolbar view itself. Its root is the view
   * that bind found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarWithBackButtonBinding toolbar;

  @NonNull
  public final TextView tvCompanyType;

  @NonNull
  public final TextView tvOfferDetailsCompleteReq;

  @NonNull
  public final TextView tvOfferDetailsCompleteReqCount;

  @NonNull
  public final TextView tvOffersDetailsCost;

  @NonNull
  public final TextView tvOffersDetailsDate;

  @NonNull
  public final TextView tvOffersDetailsDiscription;

  @NonNull
  public final TextView tvOffersDetailsEstimate;

  @NonNull
  public final TextView tvOffersDetailsTitle;

  @NonNull
  public final TextView tvOffersQuestionDiscription;

  @NonNull
  public final TextView tvOffersVisitCost;

  @NonNull
  public final TextView tvOffersWarranty;

  @NonNull
  public final TextView txtAssigninTo;

  @NonNull
  public final TextView txtAttachedInvoice;

  /**
   * Typed as LinearLayout, so TextView methods are not available on it.
   */
  @NonNull
  public final LinearLayout txtAttachedNoPhotoLayout;

  @NonNull
  public final TextView txtAttachedPhotos;

  @NonNull
  public final TextView txtCompanyDetails;

  @NonNull
  public final TextView txtOfferType;

  /**
   * The only field that may be null, because bind looks it up without a missing-id check. Code
   * using it must test for null first.
   */
  @Nullable
  public final TextView txtQuestionHeader;

  @NonNull
  public final TextView txtTotalCost;

  @NonNull
  public final TextView txtTrans;

  @NonNull
  public final TextView unreadCount;

  @NonNull
  public final TextView valueOfferType;

  @NonNull
  public final TextView viewRatingBtn;

  @NonNull
  public final RelativeLayout viewRatingRelative;

  /**
   * Stores each argument unchanged, with no checks; the non-null guarantees come entirely from
   * bind, the only caller. Arguments must stay in the order bind passes them, since many share the
   * type TextView or LinearLayout and a swap would compile yet wire the wrong view.
   */
  private ActivityOfferDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView belowDivider, @NonNull TextView belowDivider1,
      @NonNull LinearLayout callUsLayout, @NonNull TextView closeVisitBtn,
      @NonNull RelativeLayout closeVisitRelative, @NonNull RelativeLayout commentBox,
      @NonNull TextView commentCountTxt, @NonNull TextView contactedText,
      @NonNull LinearLayout costLayout, @NonNull LinearLayout costtimeLayout,
      @NonNull ImageView imgChat, @NonNull ImageView ivCopyCompany,
      @NonNull ImageView ivOffersDetailsUser, @NonNull LinearLayout layBadge,
      @NonNull RelativeLayout layIsVisit, @NonNull LinearLayout layPreviousWork,
      @NonNull LinearLayout layQuestion, @NonNull LinearLayout layoutAttachedInvoice,
      @NonNull LinearLayout layoutEditOffer, @NonNull LinearLayout layoutEsitmateTime,
      @NonNull LinearLayout layoutOfferType, @NonNull LinearLayout layoutOptions,
      @NonNull LinearLayout layoutRemiderOffer, @NonNull LinearLayout layoutVisitCost,
      @NonNull LinearLayout layoutWarrantyTime, @NonNull View line1,
      @NonNull RelativeLayout llOffersAssignedTo, @NonNull LinearLayout llOffersDetailsHeader,
      @NonNull LinearLayout llOffersDetailsViewDetails, @NonNull ScrollView mainview,
      @NonNull LinearLayout offerInfo, @NonNull TextView orderDetailsBtn,
      @NonNull RelativeLayout orderDetailsRelative, @NonNull ProgressBar progressBar1,
      @NonNull RatingBar ratingBarOffersDetailsRow, @NonNull RecyclerView recBadge,
      @NonNull RecyclerView recPreviousWork, @NonNull RecyclerView recViewImagesInvoice,
      @NonNull RecyclerView recViewImagesOrder, @NonNull TextView reportBtn,
      @NonNull RelativeLayout reportRelative, @NonNull TextView setAsCompleteBtn,
      @NonNull RelativeLayout setAsCompleteRelative, @NonNull ToolbarWithBackButtonBinding toolbar,
      @NonNull TextView tvCompanyType, @NonNull TextView tvOfferDetailsCompleteReq,
      @NonNull TextView tvOfferDetailsCompleteReqCount, @NonNull TextView tvOffersDetailsCost,
      @NonNull TextView tvOffersDetailsDate, @NonNull TextView tvOffersDetailsDiscription,
      @NonNull TextView tvOffersDetailsEstimate, @NonNull TextView tvOffersDetailsTitle,
      @NonNull TextView tvOffersQuestionDiscription, @NonNull TextView tvOffersVisitCost,
      @NonNull TextView tvOffersWarranty, @NonNull TextView txtAssigninTo,
      @NonNull TextView txtAttachedInvoice, @NonNull LinearLayout txtAttachedNoPhotoLayout,
      @NonNull TextView txtAttachedPhotos, @NonNull TextView txtCompanyDetails,
      @NonNull TextView txtOfferType, @Nullable TextView txtQuestionHeader,
      @NonNull TextView txtTotalCost, @NonNull TextView txtTrans, @NonNull TextView unreadCount,
      @NonNull TextView valueOfferType, @NonNull TextView viewRatingBtn,
      @NonNull RelativeLayout viewRatingRelative) {
    // Only references are stored, so changes made through these fields act directly on the views
    // in the hierarchy under rootView.
    this.rootView = rootView;
    this.belowDivider = belowDivider;
    this.belowDivider1 = belowDivider1;
    this.callUsLayout = callUsLayout;
    this.closeVisitBtn = closeVisitBtn;
    this.closeVisitRelative = closeVisitRelative;
    this.commentBox = commentBox;
    this.commentCountTxt = commentCountTxt;
    this.contactedText = contactedText;
    this.costLayout = costLayout;
    this.costtimeLayout = costtimeLayout;
    this.imgChat = imgChat;
    this.ivCopyCompany = ivCopyCompany;
    this.ivOffersDetailsUser = ivOffersDetailsUser;
    this.layBadge = layBadge;
    this.layIsVisit = layIsVisit;
    this.layPreviousWork = layPreviousWork;
    this.layQuestion = layQuestion;
    this.layoutAttachedInvoice = layoutAttachedInvoice;
    this.layoutEditOffer = layoutEditOffer;
    this.layoutEsitmateTime = layoutEsitmateTime;
    this.layoutOfferType = layoutOfferType;
    this.layoutOptions = layoutOptions;
    this.layoutRemiderOffer = layoutRemiderOffer;
    this.layoutVisitCost = layoutVisitCost;
    this.layoutWarrantyTime = layoutWarrantyTime;
    this.line1 = line1;
    this.llOffersAssignedTo = llOffersAssignedTo;
    this.llOffersDetailsHeader = llOffersDetailsHeader;
    this.llOffersDetailsViewDetails = llOffersDetailsViewDetails;
    this.mainview = mainview;
    this.offerInfo = offerInfo;
    this.orderDetailsBtn = orderDetailsBtn;
    this.orderDetailsRelative = orderDetailsRelative;
    this.progressBar1 = progressBar1;
    this.ratingBarOffersDetailsRow = ratingBarOffersDetailsRow;
    this.recBadge = recBadge;
    this.recPreviousWork = recPreviousWork;
    this.recViewImagesInvoice = recViewImagesInvoice;
    this.recViewImagesOrder = recViewImagesOrder;
    this.reportBtn = reportBtn;
    this.reportRelative = reportRelative;
    this.setAsCompleteBtn = setAsCompleteBtn;
    this.setAsCompleteRelative = setAsCompleteRelative;
    // Receives the nested binding that bind already built, so the toolbar's own views are reached
    // through this field's members.
    this.toolbar = toolbar;
    this.tvCompanyType = tvCompanyType;
    this.tvOfferDetailsCompleteReq = tvOfferDetailsCompleteReq;
    this.tvOfferDetailsCompleteReqCount = tvOfferDetailsCompleteReqCount;
    this.tvOffersDetailsCost = tvOffersDetailsCost;
    this.tvOffersDetailsDate = tvOffersDetailsDate;
    this.tvOffersDetailsDiscription = tvOffersDetailsDiscription;
    this.tvOffersDetailsEstimate = tvOffersDetailsEstimate;
    this.tvOffersDetailsTitle = tvOffersDetailsTitle;
    this.tvOffersQuestionDiscription = tvOffersQuestionDiscription;
    this.tvOffersVisitCost = tvOffersVisitCost;
    this.tvOffersWarranty = tvOffersWarranty;
    this.txtAssigninTo = txtAssigninTo;
    this.txtAttachedInvoice = txtAttachedInvoice;
    this.txtAttachedNoPhotoLayout = txtAttachedNoPhotoLayout;
    this.txtAttachedPhotos = txtAttachedPhotos;
    this.txtCompanyDetails = txtCompanyDetails;
    this.txtOfferType = txtOfferType;
    // Assigned even when null, matching the @Nullable on both the parameter and the field.
    this.txtQuestionHeader = txtQuestionHeader;
    this.txtTotalCost = txtTotalCost;
    this.txtTrans = txtTrans;
    this.unreadCount = unreadCount;
    this.valueOfferType = valueOfferType;
    this.viewRatingBtn = viewRatingBtn;
    this.viewRatingRelative = viewRatingRelative;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to RelativeLayout, so RelativeLayout
   * methods are available on the result without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent. Because attachToParent is false, that
    // null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. Because bind runs after addView, a bind failure
   * with attachToParent true can leave the new tree already added to parent when the exception
   * propagates.
   */
  @NonNull
  public static ActivityOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so LayoutInflater can create layout params for the root from it, but always
    // passes false for attaching. That keeps root pointing at the inflated view rather than at
    // parent, which bind needs; attachment is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_offer_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root whether or not it was attached, so the returned object is
    // the same in both cases.
    return bind(root);
  }

  /**
   * Builds the binding for an existing tree whose root is a RelativeLayout containing the required
   * ids. A missing required id ends in NullPointerException. A view that is found but has the
   * wrong class fails with ClassCastException at its assignment.
   */
  @NonNull
  public static ActivityOfferDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is set before each lookup, so after a break it
    // still names the view that was not found.
    int id;
    // Labeled block used for early exit. Any failed lookup breaks out to the error code after the
    // block, and full success returns from inside it, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.below_divider;
      // findChildViewById takes its return type from the variable it is assigned to. A view with
      // this id but a different class therefore fails with ClassCastException here instead of
      // returning null.
      TextView belowDivider = ViewBindings.findChildViewById(rootView, id);
      // Example: if R.id.below_divider is absent, id still holds that value and the break skips
      // all later lookups. The thrown message then ends with id/below_divider.
      if (belowDivider == null) {
        break missingId;
      }

      id = R.id.below_divider1;
      TextView belowDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (belowDivider1 == null) {
        break missingId;
      }

      id = R.id.call_us_layout;
      LinearLayout callUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (callUsLayout == null) {
        break missingId;
      }

      id = R.id.close_visit_btn;
      TextView closeVisitBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeVisitBtn == null) {
        break missingId;
      }

      id = R.id.close_visit_relative;
      RelativeLayout closeVisitRelative = ViewBindings.findChildViewById(rootView, id);
      if (closeVisitRelative == null) {
        break missingId;
      }

      id = R.id.comment_box;
      RelativeLayout commentBox = ViewBindings.findChildViewById(rootView, id);
      if (commentBox == null) {
        break missingId;
      }

      id = R.id.comment_count_txt;
      TextView commentCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (commentCountTxt == null) {
        break missingId;
      }

      id = R.id.contacted_text;
      TextView contactedText = ViewBindings.findChildViewById(rootView, id);
      if (contactedText == null) {
        break missingId;
      }

      id = R.id.cost_layout;
      LinearLayout costLayout = ViewBindings.findChildViewById(rootView, id);
      if (costLayout == null) {
        break missingId;
      }

      id = R.id.costtime_layout;
      LinearLayout costtimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (costtimeLayout == null) {
        break missingId;
      }

      id = R.id.imgChat;
      ImageView imgChat = ViewBindings.findChildViewById(rootView, id);
      if (imgChat == null) {
        break missingId;
      }

      id = R.id.ivCopyCompany;
      ImageView ivCopyCompany = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyCompany == null) {
        break missingId;
      }

      id = R.id.iv_offers_details_user;
      ImageView ivOffersDetailsUser = ViewBindings.findChildViewById(rootView, id);
      if (ivOffersDetailsUser == null) {
        break missingId;
      }

      id = R.id.layBadge;
      LinearLayout layBadge = ViewBindings.findChildViewById(rootView, id);
      if (layBadge == null) {
        break missingId;
      }

      id = R.id.layIsVisit;
      RelativeLayout layIsVisit = ViewBindings.findChildViewById(rootView, id);
      if (layIsVisit == null) {
        break missingId;
      }

      id = R.id.layPreviousWork;
      LinearLayout layPreviousWork = ViewBindings.findChildViewById(rootView, id);
      if (layPreviousWork == null) {
        break missingId;
      }

      id = R.id.layQuestion;
      LinearLayout layQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layQuestion == null) {
        break missingId;
      }

      id = R.id.layout_attached_invoice;
      LinearLayout layoutAttachedInvoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachedInvoice == null) {
        break missingId;
      }

      id = R.id.layout_edit_offer;
      LinearLayout layoutEditOffer = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditOffer == null) {
        break missingId;
      }

      id = R.id.layout_esitmate_time;
      LinearLayout layoutEsitmateTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutEsitmateTime == null) {
        break missingId;
      }

      id = R.id.layout_offer_type;
      LinearLayout layoutOfferType = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfferType == null) {
        break missingId;
      }

      id = R.id.layout_options;
      LinearLayout layoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptions == null) {
        break missingId;
      }

      id = R.id.layout_remider_offer;
      LinearLayout layoutRemiderOffer = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemiderOffer == null) {
        break missingId;
      }

      id = R.id.layout_visit_cost;
      LinearLayout layoutVisitCost = ViewBindings.findChildViewById(rootView, id);
      if (layoutVisitCost == null) {
        break missingId;
      }

      id = R.id.layout_warranty_time;
      LinearLayout layoutWarrantyTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarrantyTime == null) {
        break missingId;
      }

      // Looked up as plain View, so a view of any class with this id satisfies it and no cast can
      // fail.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_offers_assigned_to;
      RelativeLayout llOffersAssignedTo = ViewBindings.findChildViewById(rootView, id);
      if (llOffersAssignedTo == null) {
        break missingId;
      }

      id = R.id.ll_offers_details_header;
      LinearLayout llOffersDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (llOffersDetailsHeader == null) {
        break missingId;
      }

      id = R.id.ll_offers_details_view_details;
      LinearLayout llOffersDetailsViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (llOffersDetailsViewDetails == null) {
        break missingId;
      }

      id = R.id.mainview;
      ScrollView mainview = ViewBindings.findChildViewById(rootView, id);
      if (mainview == null) {
        break missingId;
      }

      id = R.id.offer_info;
      LinearLayout offerInfo = ViewBindings.findChildViewById(rootView, id);
      if (offerInfo == null) {
        break missingId;
      }

      id = R.id.order_details_btn;
      TextView orderDetailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsBtn == null) {
        break missingId;
      }

      id = R.id.order_details_relative;
      RelativeLayout orderDetailsRelative = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsRelative == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.rating_bar_offers_details_row;
      RatingBar ratingBarOffersDetailsRow = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarOffersDetailsRow == null) {
        break missingId;
      }

      id = R.id.recBadge;
      RecyclerView recBadge = ViewBindings.findChildViewById(rootView, id);
      if (recBadge == null) {
        break missingId;
      }

      id = R.id.recPreviousWork;
      RecyclerView recPreviousWork = ViewBindings.findChildViewById(rootView, id);
      if (recPreviousWork == null) {
        break missingId;
      }

      id = R.id.rec_view_images_invoice;
      RecyclerView recViewImagesInvoice = ViewBindings.findChildViewById(rootView, id);
      if (recViewImagesInvoice == null) {
        break missingId;
      }

      id = R.id.rec_view_images_order;
      RecyclerView recViewImagesOrder = ViewBindings.findChildViewById(rootView, id);
      if (recViewImagesOrder == null) {
        break missingId;
      }

      id = R.id.report_btn;
      TextView reportBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportBtn == null) {
        break missingId;
      }

      id = R.id.report_relative;
      RelativeLayout reportRelative = ViewBindings.findChildViewById(rootView, id);
      if (reportRelative == null) {
        break missingId;
      }

      id = R.id.set_as_complete_btn;
      TextView setAsCompleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (setAsCompleteBtn == null) {
        break missingId;
      }

      id = R.id.set_as_complete_relative;
      RelativeLayout setAsCompleteRelative = ViewBindings.findChildViewById(rootView, id);
      if (setAsCompleteRelative == null) {
        break missingId;
      }

      // id is set before the lookup, so a missing toolbar is reported as toolbar. Anything thrown
      // later inside the nested bind does not go through this id.
      id = R.id.toolbar;
      // Found as a plain View, since only the nested binding below needs its concrete class.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Hands the toolbar view to the nested binding's bind, which resolves that layout's own
      // children. This happens before the remaining lookups, so anything it throws surfaces ahead
      // of the checks on later ids.
      ToolbarWithBackButtonBinding binding_toolbar = ToolbarWithBackButtonBinding.bind(toolbar);

      id = R.id.tv_company_type;
      TextView tvCompanyType = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyType == null) {
        break missingId;
      }

      id = R.id.tv_offer_details_complete_req;
      TextView tvOfferDetailsCompleteReq = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferDetailsCompleteReq == null) {
        break missingId;
      }

      id = R.id.tv_offer_details_complete_req_count;
      TextView tvOfferDetailsCompleteReqCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferDetailsCompleteReqCount == null) {
        break missingId;
      }

      id = R.id.tv_offers_details_cost;
      TextView tvOffersDetailsCost = ViewBindings.findChildViewById(rootView, id);
      if (tvOffersDetailsCost == null) {
        break missingId;
      }

      id = R.id.tv_offers_details_date;
      TextView tvOffersDetailsDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOffersDetailsDate == null) {
        break missingId;
      }

      id = R.id.tv_offers_details_discription;
      TextView tvOffersDetailsDiscription = ViewBindings.findChildViewById(rootView, id);
      if (tvOffersDetailsDiscription == null) {
        break missingId;
      }

      id = R.id.tv_offers_details_estimate;
      TextView tvOffersDetailsEstimate = ViewBindings.findChildViewById(rootView, id);
      if (tvOffersDetailsEstimate == null) {
        break missingId;
      }

      id = R.id.tv_offers_details_title;
      TextView tvOffersDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOffersDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tv_offers_question_discription;
      TextView tvOffersQuestionDiscription = ViewBindings.findChildViewById(rootView, id);
      if (tvOffersQuestionDiscription == null) {
        break missingId;
      }

      id = R.id.tv_offers_visit_cost;
      TextView tvOffersVisitCost = ViewBindings.findChildViewById(rootView, id);
      if (tvOffersVisitCost == null) {
        break missingId;
      }

      id = R.id.tv_offers_warranty;
      TextView tvOffersWarranty = ViewBindings.findChildViewById(rootView, id);
      if (tvOffersWarranty == null) {
        break missingId;
      }

      id = R.id.txt_assignin_to;
      TextView txtAssigninTo = ViewBindings.findChildViewById(rootView, id);
      if (txtAssigninTo == null) {
        break missingId;
      }

      id = R.id.txt_attached_invoice;
      TextView txtAttachedInvoice = ViewBindings.findChildViewById(rootView, id);
      if (txtAttachedInvoice == null) {
        break missingId;
      }

      id = R.id.txt_attached_no_photo_layout;
      LinearLayout txtAttachedNoPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtAttachedNoPhotoLayout == null) {
        break missingId;
      }

      id = R.id.txt_attached_photos;
      TextView txtAttachedPhotos = ViewBindings.findChildViewById(rootView, id);
      if (txtAttachedPhotos == null) {
        break missingId;
      }

      id = R.id.txt_company_details;
      TextView txtCompanyDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyDetails == null) {
        break missingId;
      }

      id = R.id.txt_offer_type;
      TextView txtOfferType = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferType == null) {
        break missingId;
      }

      // Optional view: may be absent from some layout variants
      TextView txtQuestionHeader = ViewBindings.findChildViewById(rootView, R.id.txtQuestionHeader);

      // The optional lookup above passes its id directly and leaves id unchanged, so id must be
      // set again here. Without this, a failure on txtTotalCost would be reported under
      // txt_offer_type.
      id = R.id.txtTotalCost;
      TextView txtTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalCost == null) {
        break missingId;
      }

      id = R.id.txtTrans;
      TextView txtTrans = ViewBindings.findChildViewById(rootView, id);
      if (txtTrans == null) {
        break missingId;
      }

      id = R.id.unread_count;
      TextView unreadCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadCount == null) {
        break missingId;
      }

      id = R.id.value_offer_type;
      TextView valueOfferType = ViewBindings.findChildViewById(rootView, id);
      if (valueOfferType == null) {
        break missingId;
      }

      id = R.id.view_rating_btn;
      TextView viewRatingBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewRatingBtn == null) {
        break missingId;
      }

      id = R.id.view_rating_relative;
      RelativeLayout viewRatingRelative = ViewBindings.findChildViewById(rootView, id);
      if (viewRatingRelative == null) {
        break missingId;
      }

      // Reached only after every required lookup has succeeded. The cast to RelativeLayout happens
      // last, so a root of another class fails with ClassCastException even when all ids are
      // present.
      return new ActivityOfferDetailsBinding((RelativeLayout) rootView, belowDivider,
          belowDivider1, callUsLayout, closeVisitBtn, closeVisitRelative, commentBox,
          commentCountTxt, contactedText, costLayout, costtimeLayout, imgChat, ivCopyCompany,
          ivOffersDetailsUser, layBadge, layIsVisit, layPreviousWork, layQuestion,
          layoutAttachedInvoice, layoutEditOffer, layoutEsitmateTime, layoutOfferType,
          layoutOptions, layoutRemiderOffer, layoutVisitCost, layoutWarrantyTime, line1,
          llOffersAssignedTo, llOffersDetailsHeader, llOffersDetailsViewDetails, mainview,
          offerInfo, orderDetailsBtn, orderDetailsRelative, progressBar1, ratingBarOffersDetailsRow,
          recBadge, recPreviousWork, recViewImagesInvoice, recViewImagesOrder, reportBtn,
          reportRelative, setAsCompleteBtn, setAsCompleteRelative, binding_toolbar, tvCompanyType,
          tvOfferDetailsCompleteReq, tvOfferDetailsCompleteReqCount, tvOffersDetailsCost,
          tvOffersDetailsDate, tvOffersDetailsDiscription, tvOffersDetailsEstimate,
          tvOffersDetailsTitle, tvOffersQuestionDiscription, tvOffersVisitCost, tvOffersWarranty,
          txtAssigninTo, txtAttachedInvoice, txtAttachedNoPhotoLayout, txtAttachedPhotos,
          txtCompanyDetails, txtOfferType, txtQuestionHeader, txtTotalCost, txtTrans, unreadCount,
          valueOfferType, viewRatingBtn, viewRatingRelative);
    }
    // Runs only after a break has left the block. getResourceName turns the stored int into a
    // readable name of the form package:type/entry. It throws Resources.NotFoundException itself
    // if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled as NullPointerException. Callers can tell it apart from other
    // null errors only by the message prefix built here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
