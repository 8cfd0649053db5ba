/*
 * Gives typed access to the views of layout_item_order_history: an image area with an ImageView
 * and a ProgressBar, an info LinearLayout, and eight TextViews for order fields, all under a
 * LinearLayout root. The inflate methods create the tree and pass its root to bind, which looks up
 * twelve child ids one after another. Each found view is kept in a local until the last lookup
 * succeeds, and only then does the private constructor store them all in public final fields. A
 * single missing id ends the search and raises a NullPointerException naming that id, so bind
 * never returns a partly filled binding.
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

public final class LayoutItemOrderHistoryBinding implements ViewBinding {
  /**
   * No public field aliases the root here; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCat;

  @NonNull
  public final RelativeLayout layImg;

  @NonNull
  public final LinearLayout layInfo;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView txtOrderDesc;

  @NonNull
  public final TextView txtOrderId;

  @NonNull
  public final TextView txtOrderMaterialCost;

  @NonNull
  public final TextView txtOrderName;

  @NonNull
  public final TextView txtOrderSyaanhCost;

  @NonNull
  public final TextView txtOrderTotalCost;

  @NonNull
  public final TextView txtPaymentDate;

  @NonNull
  public final TextView txtViewOrder;

  /**
   * Called only from bind, with every argument already checked non-null.
   */
  private LayoutItemOrderHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCat,
      @NonNull RelativeLayout layImg, @NonNull LinearLayout layInfo,
      @NonNull ProgressBar progressbar, @NonNull TextView txtOrderDesc,
      @NonNull TextView txtOrderId, @NonNull TextView txtOrderMaterialCost,
      @NonNull TextView txtOrderName, @NonNull TextView txtOrderSyaanhCost,
      @NonNull TextView txtOrderTotalCost, @NonNull TextView txtPaymentDate,
      @NonNull TextView txtViewOrder) {
    this.rootView = rootView;
    this.imgCat = imgCat;
    this.layImg = layImg;
    this.layInfo = layInfo;
    this.progressbar = progressbar;
    this.txtOrderDesc = txtOrderDesc;
    this.txtOrderId = txtOrderId;
    this.txtOrderMaterialCost = txtOrderMaterialCost;
    this.txtOrderName = txtOrderName;
    this.txtOrderSyaanhCost = txtOrderSyaanhCost;
    this.txtOrderTotalCost = txtOrderTotalCost;
    this.txtPaymentDate = txtPaymentDate;
    this.txtViewOrder = txtViewOrder;
  }

  /**
   * Returns the concrete LinearLayout type, narrowing ViewBinding's View return type so callers
   * can use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned free-standing, without layout params from a
    // parent, for callers that add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from the
    // parent while still returning the item's own root for bind.
    View root = inflater.inflate(R.layout.layout_item_order_history, parent, false);
    // With attachToParent true, the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOrderHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup jump past the constructor call straight to the error path
    // below.
    missingId: {
      // Lookups run in the order of the constructor's parameters, so the reported id is the
      // earliest missing one in that order, e.g. layInfo when imgCat and layImg exist but it does
      // not.
      id = R.id.imgCat;
      ImageView imgCat = ViewBindings.findChildViewById(rootView, id);
      if (imgCat == null) {
        break missingId;
      }

      id = R.id.layImg;
      RelativeLayout layImg = ViewBindings.findChildViewById(rootView, id);
      if (layImg == null) {
        break missingId;
      }

      id = R.id.layInfo;
      LinearLayout layInfo = ViewBindings.findChildViewById(rootView, id);
      if (layInfo == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.txtOrderDesc;
      TextView txtOrderDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderDesc == null) {
        break missingId;
      }

      id = R.id.txtOrderId;
      TextView txtOrderId = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderId == null) {
        break missingId;
      }

      id = R.id.txtOrderMaterialCost;
      TextView txtOrderMaterialCost = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderMaterialCost == null) {
        break missingId;
      }

      id = R.id.txtOrderName;
      TextView txtOrderName = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderName == null) {
        break missingId;
      }

      id = R.id.txtOrderSyaanhCost;
      TextView txtOrderSyaanhCost = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderSyaanhCost == null) {
        break missingId;
      }

      id = R.id.txtOrderTotalCost;
      TextView txtOrderTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderTotalCost == null) {
        break missingId;
      }

      id = R.id.txtPaymentDate;
      TextView txtPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentDate == null) {
        break missingId;
      }

      id = R.id.txtViewOrder;
      TextView txtViewOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtViewOrder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutItemOrderHistoryBinding((LinearLayout) rootView, imgCat, layImg, layInfo,
          progressbar, txtOrderDesc, txtOrderId, txtOrderMaterialCost, txtOrderName,
          txtOrderSyaanhCost, txtOrderTotalCost, txtPaymentDate, txtViewOrder);
    }
    // id is the last value assigned before the break; getResourceName turns it into a
    // package:type/entry name, such as one ending in id/txtOrderTotalCost.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
