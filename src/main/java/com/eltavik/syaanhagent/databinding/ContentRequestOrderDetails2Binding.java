/*
 * Keeps typed references to the views of the content_request_order_details2 layout, so callers can
 * reach each widget without their own id lookups. The two inflate overloads build the view tree
 * from that layout, add it to a parent if asked, and pass the root to bind; bind can also be
 * called on a tree that already exists. bind looks up every required id inside the root, stops at
 * the first one it cannot find and throws, and otherwise hands all found views to the private
 * constructor, which stores them in final fields. The root must be a RelativeLayout; it also
 * serves as mainLayout and is what getRoot returns.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Instances can only come from bind, directly or through inflate, because the constructor is
 * private. Every public field therefore points at a real view once an instance exists. The fields
 * are final, so a binding always describes the one view tree it was built from; inflating again
 * gives a new, separate binding.
 */
public final class ContentRequestOrderDetails2Binding implements ViewBinding {
  /**
   * Private copy of the root view; callers read it through getRoot. It is the same object as
   * mainLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view that bind found for the matching id. The field name is the id
   * in camel case, as with area_selected to areaSelected. Ids that are already camel case, such as
   * imgChat or layoutDynamic, keep their spelling.
   */
  @NonNull
  public final TextView areaSelected;

  /**
   * The declared type is what bind asks for. If the layout gives this id to a different kind of
   * view, the assignment in bind fails with a ClassCastException, not with the missing-id error.
   */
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
  public final TextView complitedTxt;

  @NonNull
  public final TextView contactedText;

  @NonNull
  public final LinearLayout costtimeLayout;

  @NonNull
  public final TextView datetimeText;

  @NonNull
  public final ImageView emoji1;

  @NonNull
  public final ImageView imgChat;

  @NonNull
  public final ImageView ivMakeOffer;

  @NonNull
  public final RelativeLayout layIsVisit;

  @NonNull
  public final LinearLayout layoutDynamic;

  @NonNull
  public final LinearLayout layoutEsitmateCost;

  @NonNull
  public final LinearLayout layoutEsitmateTime;

  @NonNull
  public final LinearLayout layoutFinalCost;

  @NonNull
  public final RelativeLayout layoutFinalRating;

  @NonNull
  public final LinearLayout layoutFixed;

  @NonNull
  public final FrameLayout layoutMap;

  @NonNull
  public final LinearLayout layoutOfferType;

  @NonNull
  public final LinearLayout layoutOptions;

  @NonNull
  public final LinearLayout layoutOrderNumber;

  /**
   * A separate view from layoutOrderNumber, found under its own id layout_order_number1. The same
   * holds for orderNumber1 and belowDivider1.
   */
  @NonNull
  public final LinearLayout layoutOrderNumber1;

  @NonNull
  public final LinearLayout layoutOrderStatus;

  @NonNull
  public final RelativeLayout layoutRightSideLayout;

  @NonNull
  public final LinearLayout layoutShareRequestOrder;

  @NonNull
  public final LinearLayout layoutSubcategory;

  @NonNull
  public final LinearLayout layoutSyaanhPercentage;

  @NonNull
  public final LinearLayout layoutVisitCost;

  @NonNull
  public final TextView locationSelected;

  /**
   * Not a looked-up child: bind sets it to the root view itself. It is therefore the same
   * RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ScrollView mainscrollview;

  @NonNull
  public final TextView makeOfferBtn;

  @NonNull
  public final RelativeLayout makeOfferRelative;

  @NonNull
  public final TextView notices;

  @NonNull
  public final LinearLayout openLayout;

  @NonNull
  public final TextView openText;

  @NonNull
  public final TextView orderCancelReason;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderNumber1;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView phoneSelected;

  @NonNull
  public final LinearLayout preferedTimeLayout;

  @NonNull
  public final TextView preferedTimeSelected;

  /**
   * The binding only stores this RecyclerView. Nothing here sets a layout manager or an adapter,
   * so it stays empty until other code configures it.
   */
  @NonNull
  public final RecyclerView recViewImagesOrder;

  @NonNull
  public final TextView reportBtn;

  @NonNull
  public final RelativeLayout reportRelative;

  @NonNull
  public final RelativeLayout requestImageLayout;

  @NonNull
  public final ImageView requestImg;

  @NonNull
  public final TextView serviceRequested;

  @NonNull
  public final TextView setAsCompleteBtn;

  @NonNull
  public final RelativeLayout setAsCompleteRelative;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final LinearLayout showInGoogleMapLayout;

  @NonNull
  public final TextView showInGoogleText;

  @NonNull
  public final LinearLayout txtAttachedNoPhotoLayout;

  @NonNull
  public final TextView txtAttachedPhoto;

  @NonNull
  public final TextView txtCost;

  @NonNull
  public final TextView txtCostValue;

  @NonNull
  public final TextView txtFinalCost;

  @NonNull
  public final TextView txtFinalCostValue;

  @NonNull
  public final TextView txtFinalRating;

  @NonNull
  public final TextView txtNormalMap;

  @NonNull
  public final TextView txtOfferType;

  @NonNull
  public final TextView txtPercentage;

  @NonNull
  public final TextView txtRequestDesc;

  @NonNull
  public final TextView txtSetalliteMap;

  @NonNull
  public final TextView txtSubcategory;

  @NonNull
  public final TextView txtSyaanhPerecntage;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTimeValue;

  @NonNull
  public final TextView txtTrans;

  @NonNull
  public final TextView txtVisitCost;

  @NonNull
  public final TextView txtVisitCostValue;

  @NonNull
  public final TextView unreadCount;

  @NonNull
  public final TextView valueOfferType;

  @NonNull
  public final TextView viewOfferBtn;

  @NonNull
  public final RelativeLayout viewOfferRelative;

  @NonNull
  public final TextView viewRatingBtn;

  @NonNull
  public final RelativeLayout viewRatingRelative;

  /**
   * Stores the references it is given without checking them. It relies on bind having already
   * confirmed that each one is non-null. All parameters are positional. Two views of the same type
   * passed in swapped order would still compile, and the two fields would then point at each
   * other's views.
   */
  private ContentRequestOrderDetails2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView areaSelected, @NonNull TextView belowDivider,
      @NonNull TextView belowDivider1, @NonNull LinearLayout callUsLayout,
      @NonNull TextView closeVisitBtn, @NonNull RelativeLayout closeVisitRelative,
      @NonNull RelativeLayout commentBox, @NonNull TextView commentCountTxt,
      @NonNull TextView complitedTxt, @NonNull TextView contactedText,
      @NonNull LinearLayout costtimeLayout, @NonNull TextView datetimeText,
      @NonNull ImageView emoji1, @NonNull ImageView imgChat, @NonNull ImageView ivMakeOffer,
      @NonNull RelativeLayout layIsVisit, @NonNull LinearLayout layoutDynamic,
      @NonNull LinearLayout layoutEsitmateCost, @NonNull LinearLayout layoutEsitmateTime,
      @NonNull LinearLayout layoutFinalCost, @NonNull RelativeLayout layoutFinalRating,
      @NonNull LinearLayout layoutFixed, @NonNull FrameLayout layoutMap,
      @NonNull LinearLayout layoutOfferType, @NonNull LinearLayout layoutOptions,
      @NonNull LinearLayout layoutOrderNumber, @NonNull LinearLayout layoutOrderNumber1,
      @NonNull LinearLayout layoutOrderStatus, @NonNull RelativeLayout layoutRightSideLayout,
      @NonNull LinearLayout layoutShareRequestOrder, @NonNull LinearLayout layoutSubcategory,
      @NonNull LinearLayout layoutSyaanhPercentage, @NonNull LinearLayout layoutVisitCost,
      @NonNull TextView locationSelected, @NonNull RelativeLayout mainLayout,
      @NonNull ScrollView mainscrollview, @NonNull TextView makeOfferBtn,
      @NonNull RelativeLayout makeOfferRelative, @NonNull TextView notices,
      @NonNull LinearLayout openLayout, @NonNull TextView openText,
      @NonNull TextView orderCancelReason, @NonNull TextView orderNumber,
      @NonNull TextView orderNumber1, @NonNull TextView orderStatus,
      @NonNull LinearLayout phoneLayout, @NonNull TextView phoneSelected,
      @NonNull LinearLayout preferedTimeLayout, @NonNull TextView preferedTimeSelected,
      @NonNull RecyclerView recViewImagesOrder, @NonNull TextView reportBtn,
      @NonNull RelativeLayout reportRelative, @NonNull RelativeLayout requestImageLayout,
      @NonNull ImageView requestImg, @NonNull TextView serviceRequested,
      @NonNull TextView setAsCompleteBtn, @NonNull RelativeLayout setAsCompleteRelative,
      @NonNull TextView shareText, @NonNull LinearLayout showInGoogleMapLayout,
      @NonNull TextView showInGoogleText, @NonNull LinearLayout txtAttachedNoPhotoLayout,
      @NonNull TextView txtAttachedPhoto, @NonNull TextView txtCost, @NonNull TextView txtCostValue,
      @NonNull TextView txtFinalCost, @NonNull TextView txtFinalCostValue,
      @NonNull TextView txtFinalRating, @NonNull TextView txtNormalMap,
      @NonNull TextView txtOfferType, @NonNull TextView txtPercentage,
      @NonNull TextView txtRequestDesc, @NonNull TextView txtSetalliteMap,
      @NonNull TextView txtSubcategory, @NonNull TextView txtSyaanhPerecntage,
      @NonNull TextView txtTime, @NonNull TextView txtTimeValue, @NonNull TextView txtTrans,
      @NonNull TextView txtVisitCost, @NonNull TextView txtVisitCostValue,
      @NonNull TextView unreadCount, @NonNull TextView valueOfferType,
      @NonNull TextView viewOfferBtn, @NonNull RelativeLayout viewOfferRelative,
      @NonNull TextView viewRatingBtn, @NonNull RelativeLayout viewRatingRelative) {
    // The root is stored first, but the order of these assignments has no effect. Each one only
    // copies a reference into its final field.
    this.rootView = rootView;
    this.areaSelected = areaSelected;
    this.belowDivider = belowDivider;
    this.belowDivider1 = belowDivider1;
    this.callUsLayout = callUsLayout;
    this.closeVisitBtn = closeVisitBtn;
    this.closeVisitRelative = closeVisitRelative;
    this.commentBox = commentBox;
    this.commentCountTxt = commentCountTxt;
    this.complitedTxt = complitedTxt;
    this.contactedText = contactedText;
    this.costtimeLayout = costtimeLayout;
    this.datetimeText = datetimeText;
    this.emoji1 = emoji1;
    this.imgChat = imgChat;
    this.ivMakeOffer = ivMakeOffer;
    this.layIsVisit = layIsVisit;
    this.layoutDynamic = layoutDynamic;
    this.layoutEsitmateCost = layoutEsitmateCost;
    this.layoutEsitmateTime = layoutEsitmateTime;
    this.layoutFinalCost = layoutFinalCost;
    this.layoutFinalRating = layoutFinalRating;
    this.layoutFixed = layoutFixed;
    this.layoutMap = layoutMap;
    this.layoutOfferType = layoutOfferType;
    this.layoutOptions = layoutOptions;
    this.layoutOrderNumber = layoutOrderNumber;
    this.layoutOrderNumber1 = layoutOrderNumber1;
    this.layoutOrderStatus = layoutOrderStatus;
    this.layoutRightSideLayout = layoutRightSideLayout;
    this.layoutShareRequestOrder = layoutShareRequestOrder;
    this.layoutSubcategory = layoutSubcategory;
    this.layoutSyaanhPercentage = layoutSyaanhPercentage;
    this.layoutVisitCost = layoutVisitCost;
    this.locationSelected = locationSelected;
    this.mainLayout = mainLayout;
    this.mainscrollview = mainscrollview;
    this.makeOfferBtn = makeOfferBtn;
    this.makeOfferRelative = makeOfferRelative;
    this.notices = notices;
    this.openLayout = openLayout;
    this.openText = openText;
    this.orderCancelReason = orderCancelReason;
    this.orderNumber = orderNumber;
    this.orderNumber1 = orderNumber1;
    this.orderStatus = orderStatus;
    this.phoneLayout = phoneLayout;
    this.phoneSelected = phoneSelected;
    this.preferedTimeLayout = preferedTimeLayout;
    this.preferedTimeSelected = preferedTimeSelected;
    this.recViewImagesOrder = recViewImagesOrder;
    this.reportBtn = reportBtn;
    this.reportRelative = reportRelative;
    this.requestImageLayout = requestImageLayout;
    this.requestImg = requestImg;
    this.serviceRequested = serviceRequested;
    this.setAsCompleteBtn = setAsCompleteBtn;
    this.setAsCompleteRelative = setAsCompleteRelative;
    this.shareText = shareText;
    this.showInGoogleMapLayout = showInGoogleMapLayout;
    this.showInGoogleText = showInGoogleText;
    this.txtAttachedNoPhotoLayout = txtAttachedNoPhotoLayout;
    this.txtAttachedPhoto = txtAttachedPhoto;
    this.txtCost = txtCost;
    this.txtCostValue = txtCostValue;
    this.txtFinalCost = txtFinalCost;
    this.txtFinalCostValue = txtFinalCostValue;
    this.txtFinalRating = txtFinalRating;
    this.txtNormalMap = txtNormalMap;
    this.txtOfferType = txtOfferType;
    this.txtPercentage = txtPercentage;
    this.txtRequestDesc = txtRequestDesc;
    this.txtSetalliteMap = txtSetalliteMap;
    this.txtSubcategory = txtSubcategory;
    this.txtSyaanhPerecntage = txtSyaanhPerecntage;
    this.txtTime = txtTime;
    this.txtTimeValue = txtTimeValue;
    this.txtTrans = txtTrans;
    this.txtVisitCost = txtVisitCost;
    this.txtVisitCostValue = txtVisitCostValue;
    this.unreadCount = unreadCount;
    this.valueOfferType = valueOfferType;
    this.viewOfferBtn = viewOfferBtn;
    this.viewOfferRelative = viewOfferRelative;
    this.viewRatingBtn = viewRatingBtn;
    this.viewRatingRelative = viewRatingRelative;
  }

  /**
   * Part of the ViewBinding contract. The return type is narrowed to RelativeLayout, so callers
   * get the layout type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that was passed to bind. When inflate was called with attachToParent true,
    // this root has already been added to the parent.
    return rootView;
  }

  /**
   * Convenience form with no parent. The root is neither attached nor given layout parameters
   * taken from a parent.
   */
  @NonNull
  public static ContentRequestOrderDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false keeps the two-argument overload from
    // reaching parent.addView.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because that branch calls
   * parent.addView on it. With a null parent and false, the flow is the same as the one-argument
   * overload.
   */
  @NonNull
  public static ContentRequestOrderDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller wants it attached. With true,
    // LayoutInflater.inflate would return the parent instead of the layout's own root, and bind
    // would look for the ids in the wrong view. Passing the parent still lets the inflater build
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.content_request_order_details2, parent, false);
    // Attaching happens here, after inflation, so root is still the layout's own root when bind
    // receives it.
    if (attachToParent) {
      // addView does not check the views inside the root. If bind then throws, the parent has
      // already received the new view.
      parent.addView(root);
    }
    // Any id missing from the inflated layout makes bind throw here, after the tree has been
    // inflated and possibly attached.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one inflated here. It fails in three ways: a
   * NullPointerException naming the first id it cannot find, a ClassCastException if a found view
   * has an unexpected type, and a ClassCastException at the mainLayout cast if rootView is not a
   * RelativeLayout.
   */
  @NonNull
  public static ContentRequestOrderDetails2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the id being looked up when a break
    // leaves the block. The error message after the block is built from it.
    int id;
    // Labeled block used as a single exit for every failed lookup. Each break jumps past the
    // return to the throw at the end, so a successful pass never reaches the error code.
    missingId: {
      // Lookups run in this fixed order, and only the first missing id is reported. If both
      // area_selected and notices were absent, the message would name area_selected alone.
      id = R.id.area_selected;
      // ViewBindings.findChildViewById searches inside rootView for a view with this id. Its
      // generic return is cast to TextView by the assignment, and a null result means the id was
      // not found.
      TextView areaSelected = ViewBindings.findChildViewById(rootView, id);
      // Every required view is checked the same way, so the constructor is reached only when all
      // lookups succeed.
      if (areaSelected == null) {
        break missingId;
      }

      id = R.id.below_divider;
      TextView belowDivider = ViewBindings.findChildViewById(rootView, id);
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

      // Worked example: if comment_box is missing, id still holds R.id.comment_box when this break
      // runs. The message then names it, in the resources' package:type/entry form, such as
      // com.eltavik.syaanhagent:id/comment_box.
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

      id = R.id.complited_txt;
      TextView complitedTxt = ViewBindings.findChildViewById(rootView, id);
      if (complitedTxt == null) {
        break missingId;
      }

      id = R.id.contacted_text;
      TextView contactedText = ViewBindings.findChildViewById(rootView, id);
      if (contactedText == null) {
        break missingId;
      }

      id = R.id.costtime_layout;
      LinearLayout costtimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (costtimeLayout == null) {
        break missingId;
      }

      id = R.id.datetime_text;
      TextView datetimeText = ViewBindings.findChildViewById(rootView, id);
      if (datetimeText == null) {
        break missingId;
      }

      // The ids need not be unique in the whole tree. The lookup returns whichever match it finds
      // first inside rootView.
      id = R.id.emoji1;
      ImageView emoji1 = ViewBindings.findChildViewById(rootView, id);
      if (emoji1 == null) {
        break missingId;
      }

      id = R.id.imgChat;
      ImageView imgChat = ViewBindings.findChildViewById(rootView, id);
      if (imgChat == null) {
        break missingId;
      }

      id = R.id.iv_make_offer;
      ImageView ivMakeOffer = ViewBindings.findChildViewById(rootView, id);
      if (ivMakeOffer == null) {
        break missingId;
      }

      id = R.id.layIsVisit;
      RelativeLayout layIsVisit = ViewBindings.findChildViewById(rootView, id);
      if (layIsVisit == null) {
        break missingId;
      }

      id = R.id.layoutDynamic;
      LinearLayout layoutDynamic = ViewBindings.findChildViewById(rootView, id);
      if (layoutDynamic == null) {
        break missingId;
      }

      id = R.id.layout_esitmate_cost;
      LinearLayout layoutEsitmateCost = ViewBindings.findChildViewById(rootView, id);
      if (layoutEsitmateCost == null) {
        break missingId;
      }

      id = R.id.layout_esitmate_time;
      LinearLayout layoutEsitmateTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutEsitmateTime == null) {
        break missingId;
      }

      id = R.id.layout_final_cost;
      LinearLayout layoutFinalCost = ViewBindings.findChildViewById(rootView, id);
      if (layoutFinalCost == null) {
        break missingId;
      }

      id = R.id.layout_final_rating;
      RelativeLayout layoutFinalRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutFinalRating == null) {
        break missingId;
      }

      id = R.id.layoutFixed;
      LinearLayout layoutFixed = ViewBindings.findChildViewById(rootView, id);
      if (layoutFixed == null) {
        break missingId;
      }

      id = R.id.layout_map;
      // Looked up as a FrameLayout. Any view type stored here must match what the layout declares
      // for layout_map.
      FrameLayout layoutMap = ViewBindings.findChildViewById(rootView, id);
      if (layoutMap == null) {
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

      id = R.id.layout_order_number;
      LinearLayout layoutOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderNumber == null) {
        break missingId;
      }

      id = R.id.layout_order_number1;
      LinearLayout layoutOrderNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderNumber1 == null) {
        break missingId;
      }

      id = R.id.layout_order_status;
      LinearLayout layoutOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderStatus == null) {
        break missingId;
      }

      id = R.id.layout_right_side_layout;
      RelativeLayout layoutRightSideLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightSideLayout == null) {
        break missingId;
      }

      id = R.id.layout_share_request_order;
      LinearLayout layoutShareRequestOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareRequestOrder == null) {
        break missingId;
      }

      id = R.id.layout_subcategory;
      LinearLayout layoutSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubcategory == null) {
        break missingId;
      }

      id = R.id.layout_syaanh_percentage;
      LinearLayout layoutSyaanhPercentage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSyaanhPercentage == null) {
        break missingId;
      }

      id = R.id.layout_visit_cost;
      LinearLayout layoutVisitCost = ViewBindings.findChildViewById(rootView, id);
      if (layoutVisitCost == null) {
        break missingId;
      }

      id = R.id.location_selected;
      TextView locationSelected = ViewBindings.findChildViewById(rootView, id);
      if (locationSelected == null) {
        break missingId;
      }

      // Taken from rootView by a cast instead of a lookup, so id is not updated and there is no
      // null check. If the root is not a RelativeLayout, this line throws a ClassCastException
      // before any later id is checked.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      // The lookup order continues after the cast. A missing mainscrollview is still reported
      // under its own id through the same break path.
      id = R.id.mainscrollview;
      ScrollView mainscrollview = ViewBindings.findChildViewById(rootView, id);
      if (mainscrollview == null) {
        break missingId;
      }

      id = R.id.make_offer_btn;
      TextView makeOfferBtn = ViewBindings.findChildViewById(rootView, id);
      if (makeOfferBtn == null) {
        break missingId;
      }

      id = R.id.make_offer_relative;
      RelativeLayout makeOfferRelative = ViewBindings.findChildViewById(rootView, id);
      if (makeOfferRelative == null) {
        break missingId;
      }

      id = R.id.notices;
      TextView notices = ViewBindings.findChildViewById(rootView, id);
      if (notices == null) {
        break missingId;
      }

      id = R.id.open_layout;
      LinearLayout openLayout = ViewBindings.findChildViewById(rootView, id);
      if (openLayout == null) {
        break missingId;
      }

      id = R.id.open_text;
      TextView openText = ViewBindings.findChildViewById(rootView, id);
      if (openText == null) {
        break missingId;
      }

      id = R.id.order_cancel_reason;
      TextView orderCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (orderCancelReason == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_number1;
      TextView orderNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber1 == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phone_selected;
      TextView phoneSelected = ViewBindings.findChildViewById(rootView, id);
      if (phoneSelected == null) {
        break missingId;
      }

      id = R.id.prefered_time_layout;
      LinearLayout preferedTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (preferedTimeLayout == null) {
        break missingId;
      }

      id = R.id.prefered_time_selected;
      TextView preferedTimeSelected = ViewBindings.findChildViewById(rootView, id);
      if (preferedTimeSelected == null) {
        break missingId;
      }

      id = R.id.rec_view_images_order;
      // Found like any other child. The declared type RecyclerView means the layout must use that
      // class or a subclass for rec_view_images_order.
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

      id = R.id.request_image_layout;
      RelativeLayout requestImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestImageLayout == null) {
        break missingId;
      }

      id = R.id.request_img;
      ImageView requestImg = ViewBindings.findChildViewById(rootView, id);
      if (requestImg == null) {
        break missingId;
      }

      id = R.id.service_requested;
      TextView serviceRequested = ViewBindings.findChildViewById(rootView, id);
      if (serviceRequested == null) {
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

      id = R.id.share_text;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.show_in_google_map_layout;
      LinearLayout showInGoogleMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (showInGoogleMapLayout == null) {
        break missingId;
      }

      id = R.id.show_in_google_text;
      TextView showInGoogleText = ViewBindings.findChildViewById(rootView, id);
      if (showInGoogleText == null) {
        break missingId;
      }

      id = R.id.txt_attached_no_photo_layout;
      LinearLayout txtAttachedNoPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtAttachedNoPhotoLayout == null) {
        break missingId;
      }

      id = R.id.txt_attached_photo;
      TextView txtAttachedPhoto = ViewBindings.findChildViewById(rootView, id);
      if (txtAttachedPhoto == null) {
        break missingId;
      }

      id = R.id.txt_cost;
      TextView txtCost = ViewBindings.findChildViewById(rootView, id);
      if (txtCost == null) {
        break missingId;
      }

      id = R.id.txt_cost_value;
      TextView txtCostValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCostValue == null) {
        break missingId;
      }

      id = R.id.txt_final_cost;
      TextView txtFinalCost = ViewBindings.findChildViewById(rootView, id);
      if (txtFinalCost == null) {
        break missingId;
      }

      id = R.id.txt_final_cost_value;
      TextView txtFinalCostValue = ViewBindings.findChildViewById(rootView, id);
      if (txtFinalCostValue == null) {
        break missingId;
      }

      id = R.id.txt_final_rating;
      TextView txtFinalRating = ViewBindings.findChildViewById(rootView, id);
      if (txtFinalRating == null) {
        break missingId;
      }

      // Ids such as txtNormalMap and txtSetalliteMap are looked up under their exact spelling in
      // R.id. Renaming one in the layout changes both the id used here and the field name.
      id = R.id.txtNormalMap;
      TextView txtNormalMap = ViewBindings.findChildViewById(rootView, id);
      if (txtNormalMap == null) {
        break missingId;
      }

      id = R.id.txt_offer_type;
      TextView txtOfferType = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferType == null) {
        break missingId;
      }

      id = R.id.txt_percentage;
      TextView txtPercentage = ViewBindings.findChildViewById(rootView, id);
      if (txtPercentage == null) {
        break missingId;
      }

      id = R.id.txt_request_desc;
      TextView txtRequestDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestDesc == null) {
        break missingId;
      }

      id = R.id.txtSetalliteMap;
      TextView txtSetalliteMap = ViewBindings.findChildViewById(rootView, id);
      if (txtSetalliteMap == null) {
        break missingId;
      }

      id = R.id.txt_subcategory;
      TextView txtSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (txtSubcategory == null) {
        break missingId;
      }

      id = R.id.txt_syaanh_perecntage;
      TextView txtSyaanhPerecntage = ViewBindings.findChildViewById(rootView, id);
      if (txtSyaanhPerecntage == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_time_value;
      TextView txtTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeValue == null) {
        break missingId;
      }

      id = R.id.txtTrans;
      TextView txtTrans = ViewBindings.findChildViewById(rootView, id);
      if (txtTrans == null) {
        break missingId;
      }

      id = R.id.txt_visit_cost;
      TextView txtVisitCost = ViewBindings.findChildViewById(rootView, id);
      if (txtVisitCost == null) {
        break missingId;
      }

      id = R.id.txt_visit_cost_value;
      TextView txtVisitCostValue = ViewBindings.findChildViewById(rootView, id);
      if (txtVisitCostValue == null) {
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

      id = R.id.view_offer_btn;
      TextView viewOfferBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewOfferBtn == null) {
        break missingId;
      }

      id = R.id.view_offer_relative;
      RelativeLayout viewOfferRelative = ViewBindings.findChildViewById(rootView, id);
      if (viewOfferRelative == null) {
        break missingId;
      }

      id = R.id.view_rating_btn;
      TextView viewRatingBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewRatingBtn == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the return below means that every id in the
      // list was found.
      id = R.id.view_rating_relative;
      RelativeLayout viewRatingRelative = ViewBindings.findChildViewById(rootView, id);
      if (viewRatingRelative == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout again for the rootView parameter. It is the same object
      // already passed as mainLayout, so both fields end up equal. The arguments must stay in the
      // exact order of the constructor's parameter list.
      return new ContentRequestOrderDetails2Binding((RelativeLayout) rootView, areaSelected,
          belowDivider, belowDivider1, callUsLayout, closeVisitBtn, closeVisitRelative, commentBox,
          commentCountTxt, complitedTxt, contactedText, costtimeLayout, datetimeText, emoji1,
          imgChat, ivMakeOffer, layIsVisit, layoutDynamic, layoutEsitmateCost, layoutEsitmateTime,
          layoutFinalCost, layoutFinalRating, layoutFixed, layoutMap, layoutOfferType, layoutOptions,
          layoutOrderNumber, layoutOrderNumber1, layoutOrderStatus, layoutRightSideLayout,
          layoutShareRequestOrder, layoutSubcategory, layoutSyaanhPercentage, layoutVisitCost,
          locationSelected, mainLayout, mainscrollview, makeOfferBtn, makeOfferRelative, notices,
          openLayout, openText, orderCancelReason, orderNumber, orderNumber1, orderStatus,
          phoneLayout, phoneSelected, preferedTimeLayout, preferedTimeSelected, recViewImagesOrder,
          reportBtn, reportRelative, requestImageLayout, requestImg, serviceRequested,
          setAsCompleteBtn, setAsCompleteRelative, shareText, showInGoogleMapLayout,
          showInGoogleText, txtAttachedNoPhotoLayout, txtAttachedPhoto, txtCost, txtCostValue,
          txtFinalCost, txtFinalCostValue, txtFinalRating, txtNormalMap, txtOfferType, txtPercentage,
          txtRequestDesc, txtSetalliteMap, txtSubcategory, txtSyaanhPerecntage, txtTime, txtTimeValue,
          txtTrans, txtVisitCost, txtVisitCostValue, unreadCount, valueOfferType, viewOfferBtn,
          viewOfferRelative, viewRatingBtn, viewRatingRelative);
    }
    // Runs only after a break, with id holding the last id tried. getResourceName turns it into a
    // readable name and throws Resources.NotFoundException only if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used to report the missing view. Callers that catch by type must
    // catch it, not a resource or inflation exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
