/*
 * Wraps one inflated row of the previous-offer layout and exposes each of its named children as a
 * typed final field, so callers skip repeated lookups. Both inflate overloads hand the layout's
 * root to bind, and bind is the only caller of the private constructor. bind resolves the children
 * in a fixed order, stops at the first one it cannot find, and throws instead of returning a
 * partial binding. As a result, every field is non-null once an instance exists. The fields never
 * change after construction, while the views themselves stay part of the hierarchy they were found
 * in.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;

/**
 * View binding for the {@code preivious_offer_item.xml} layout.
 */
public final class PreiviousOfferItemBinding implements ViewBinding {
  /**
   * Root of the row, and the same object as itemLinear, since bind casts the one root view to
   * LinearLayout for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final TextView costTxt;

  @NonNull
  public final TextView datetimeText;

  @NonNull
  public final TextView estimateTxt;

  /**
   * Not found by a child lookup: bind assigns the root view itself here through a cast.
   */
  @NonNull
  public final LinearLayout itemLinear;

  @NonNull
  public final LinearLayout layEstCost;

  @NonNull
  public final LinearLayout layEstTime;

  @NonNull
  public final LinearLayout layVisitCost;

  @NonNull
  public final LinearLayout layWarTime;

  @NonNull
  public final LinearLayout layoutDateTime;

  @NonNull
  public final LinearLayout layoutOrderNumber1;

  @NonNull
  public final LinearLayout layoutSubcategory;

  /**
   * Held as a plain View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final RelativeLayout mImageRelative;

  @NonNull
  public final ProgressBar mechImagePb;

  @NonNull
  public final TextView mechanicalText;

  @NonNull
  public final LinearLayout offerInfoDetailsLayout;

  @NonNull
  public final LinearLayout orderInfo;

  @NonNull
  public final TextView orderNumber1;

  @NonNull
  public final TextView requestDesc;

  @NonNull
  public final LinearLayout statusTextLayout;

  @NonNull
  public final TextView txtCost;

  @NonNull
  public final TextView txtOfferBtnTxt;

  @NonNull
  public final TextView txtSubcategory;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtVisitCost;

  @NonNull
  public final TextView txtWarrantyTime;

  @NonNull
  public final TextView visitCostTxt;

  @NonNull
  public final TextView warrantyTxt;

  /**
   * Called only from bind, after every lookup has returned non-null. It stores the references
   * without checking them and relies on bind for the non-null guarantee.
   */
  private PreiviousOfferItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView categoryImage, @NonNull TextView costTxt, @NonNull TextView datetimeText,
      @NonNull TextView estimateTxt, @NonNull LinearLayout itemLinear,
      @NonNull LinearLayout layEstCost, @NonNull LinearLayout layEstTime,
      @NonNull LinearLayout layVisitCost, @NonNull LinearLayout layWarTime,
      @NonNull LinearLayout layoutDateTime, @NonNull LinearLayout layoutOrderNumber1,
      @NonNull LinearLayout layoutSubcategory, @NonNull View line, @NonNull TextView locationText,
      @NonNull RelativeLayout mImageRelative, @NonNull ProgressBar mechImagePb,
      @NonNull TextView mechanicalText, @NonNull LinearLayout offerInfoDetailsLayout,
      @NonNull LinearLayout orderInfo, @NonNull TextView orderNumber1,
      @NonNull TextView requestDesc, @NonNull LinearLayout statusTextLayout,
      @NonNull TextView txtCost, @NonNull TextView txtOfferBtnTxt, @NonNull TextView txtSubcategory,
      @NonNull TextView txtTime, @NonNull TextView txtVisitCost, @NonNull TextView txtWarrantyTime,
      @NonNull TextView visitCostTxt, @NonNull TextView warrantyTxt) {
    this.rootView = rootView;
    this.categoryImage = categoryImage;
    this.costTxt = costTxt;
    this.datetimeText = datetimeText;
    this.estimateTxt = estimateTxt;
    this.itemLinear = itemLinear;
    this.layEstCost = layEstCost;
    this.layEstTime = layEstTime;
    this.layVisitCost = layVisitCost;
    this.layWarTime = layWarTime;
    this.layoutDateTime = layoutDateTime;
    this.layoutOrderNumber1 = layoutOrderNumber1;
    this.layoutSubcategory = layoutSubcategory;
    this.line = line;
    this.locationText = locationText;
    this.mImageRelative = mImageRelative;
    this.mechImagePb = mechImagePb;
    this.mechanicalText = mechanicalText;
    this.offerInfoDetailsLayout = offerInfoDetailsLayout;
    this.orderInfo = orderInfo;
    this.orderNumber1 = orderNumber1;
    this.requestDesc = requestDesc;
    this.statusTextLayout = statusTextLayout;
    this.txtCost = txtCost;
    this.txtOfferBtnTxt = txtOfferBtnTxt;
    this.txtSubcategory = txtSubcategory;
    this.txtTime = txtTime;
    this.txtVisitCost = txtVisitCost;
    this.txtWarrantyTime = txtWarrantyTime;
    this.visitCostTxt = visitCostTxt;
    this.warrantyTxt = warrantyTxt;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers can use layout methods
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater creates no LayoutParams for the root, so the root's layout_
   * attributes from the XML are not applied until the caller adds the view to a container.
   */
  @NonNull
  public static PreiviousOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Creates a fresh view tree on each call and returns a binding over it. Nothing is cached
   * between calls, so a list adapter calls this once per new row view.
   */
  @NonNull
  public static PreiviousOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams that suit the
    // parent's type while still returning the layout's own root. With true it would return parent
    // instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.preivious_offer_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as any view passed to bind from
    // outside.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, not a parent that contains it, because lookups start
   * below it. If any child is missing, the result is a NullPointerException. If the root is not a
   * LinearLayout, a ClassCastException is thrown once the first four lookups pass.
   */
  @NonNull
  public static PreiviousOfferItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is set before each lookup, so when a break leaves the block it still holds the ID that
    // failed. For example, if category_image is found but cost_txt is not, id equals R.id.cost_txt
    // at the throw below.
    missingId: {
      id = R.id.category_image;
      // findChildViewById searches the root's descendants but not the root itself. Its generic
      // result takes the declared type of the local, so a view of another class under this ID
      // fails with ClassCastException.
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.cost_txt;
      TextView costTxt = ViewBindings.findChildViewById(rootView, id);
      if (costTxt == null) {
        break missingId;
      }

      id = R.id.datetime_text;
      TextView datetimeText = ViewBindings.findChildViewById(rootView, id);
      if (datetimeText == null) {
        break missingId;
      }

      id = R.id.estimate_txt;
      TextView estimateTxt = ViewBindings.findChildViewById(rootView, id);
      if (estimateTxt == null) {
        break missingId;
      }

      // No lookup is made because the wanted view is the root, which findChildViewById would skip.
      // The cast runs between the fourth and fifth checks, so its failure can come before any
      // later missing-ID error.
      LinearLayout itemLinear = (LinearLayout) rootView;

      id = R.id.layEstCost;
      LinearLayout layEstCost = ViewBindings.findChildViewById(rootView, id);
      if (layEstCost == null) {
        break missingId;
      }

      id = R.id.layEstTime;
      LinearLayout layEstTime = ViewBindings.findChildViewById(rootView, id);
      if (layEstTime == null) {
        break missingId;
      }

      id = R.id.layVisitCost;
      LinearLayout layVisitCost = ViewBindings.findChildViewById(rootView, id);
      if (layVisitCost == null) {
        break missingId;
      }

      id = R.id.layWarTime;
      LinearLayout layWarTime = ViewBindings.findChildViewById(rootView, id);
      if (layWarTime == null) {
        break missingId;
      }

      id = R.id.layout_date_time;
      LinearLayout layoutDateTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateTime == null) {
        break missingId;
      }

      id = R.id.layout_order_number1;
      LinearLayout layoutOrderNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderNumber1 == null) {
        break missingId;
      }

      id = R.id.layout_subcategory;
      LinearLayout layoutSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubcategory == null) {
        break missingId;
      }

      // Any view class is accepted under R.id.line, because the local is only a View.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.mImage_relative;
      RelativeLayout mImageRelative = ViewBindings.findChildViewById(rootView, id);
      if (mImageRelative == null) {
        break missingId;
      }

      id = R.id.mech_image_pb;
      ProgressBar mechImagePb = ViewBindings.findChildViewById(rootView, id);
      if (mechImagePb == null) {
        break missingId;
      }

      id = R.id.mechanical_text;
      TextView mechanicalText = ViewBindings.findChildViewById(rootView, id);
      if (mechanicalText == null) {
        break missingId;
      }

      id = R.id.offer_info_details_layout;
      LinearLayout offerInfoDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerInfoDetailsLayout == null) {
        break missingId;
      }

      id = R.id.order_info;
      LinearLayout orderInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderInfo == null) {
        break missingId;
      }

      // R.id values are shared across layouts, but each lookup is limited to rootView's subtree,
      // so IDs reused elsewhere cause no clash.
      id = R.id.order_number1;
      TextView orderNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber1 == null) {
        break missingId;
      }

      id = R.id.request_desc;
      TextView requestDesc = ViewBindings.findChildViewById(rootView, id);
      if (requestDesc == null) {
        break missingId;
      }

      id = R.id.status_text_layout;
      LinearLayout statusTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusTextLayout == null) {
        break missingId;
      }

      id = R.id.txt_cost;
      TextView txtCost = ViewBindings.findChildViewById(rootView, id);
      if (txtCost == null) {
        break missingId;
      }

      id = R.id.txt_offer_btn_txt;
      TextView txtOfferBtnTxt = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferBtnTxt == null) {
        break missingId;
      }

      id = R.id.txt_subcategory;
      TextView txtSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (txtSubcategory == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_visit_cost;
      TextView txtVisitCost = ViewBindings.findChildViewById(rootView, id);
      if (txtVisitCost == null) {
        break missingId;
      }

      id = R.id.txt_warranty_time;
      TextView txtWarrantyTime = ViewBindings.findChildViewById(rootView, id);
      if (txtWarrantyTime == null) {
        break missingId;
      }

      id = R.id.visit_cost_txt;
      TextView visitCostTxt = ViewBindings.findChildViewById(rootView, id);
      if (visitCostTxt == null) {
        break missingId;
      }

      // This is the last of the twenty-nine lookups. Passing it means every child field is ready
      // for the constructor.
      id = R.id.warranty_txt;
      TextView warrantyTxt = ViewBindings.findChildViewById(rootView, id);
      if (warrantyTxt == null) {
        break missingId;
      }

      // Reached only when no break fired. rootView is cast again for the root field and yields the
      // same object already held in itemLinear.
      return new PreiviousOfferItemBinding((LinearLayout) rootView, categoryImage, costTxt,
          datetimeText, estimateTxt, itemLinear, layEstCost, layEstTime, layVisitCost, layWarTime,
          layoutDateTime, layoutOrderNumber1, layoutSubcategory, line, locationText, mImageRelative,
          mechImagePb, mechanicalText, offerInfoDetailsLayout, orderInfo, orderNumber1, requestDesc,
          statusTextLayout, txtCost, txtOfferBtnTxt, txtSubcategory, txtTime, txtVisitCost,
          txtWarrantyTime, visitCostTxt, warrantyTxt);
    }
    // Reached only through a break. The message carries the full resource name, for example
    // "com.eltavik.syaanhagent:id/cost_txt" when cost_txt is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind before any instance is built, so callers never see a binding with
    // null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
