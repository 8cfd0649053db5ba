/*
 * Holds the views of one image cell layout: a RelativeLayout root, a CardView, three ImageViews, a
 * ProgressBar and an inner RelativeLayout. inflate builds the tree from
 * order_grid_image_row_new_order_new and hands it to bind. bind casts the root for cardView and
 * then looks up six ids in a fixed order. It returns a binding only when every id is found.
 * Otherwise it throws a NullPointerException naming the first missing id, so a returned binding
 * has no null views.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;

public final class OrderGridImageRowNewOrderNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root RelativeLayout itself, not a CardView. The only CardView in this binding is
   * llMapListMain.
   */
  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final ImageView ivAddImages;

  @NonNull
  public final ImageView ivAppDetailsImages;

  @NonNull
  public final ImageView ivAppImageDelete;

  @NonNull
  public final CardView llMapListMain;

  @NonNull
  public final ProgressBar pbListImage;

  @NonNull
  public final RelativeLayout relMain;

  private OrderGridImageRowNewOrderNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardView, @NonNull ImageView ivAddImages,
      @NonNull ImageView ivAppDetailsImages, @NonNull ImageView ivAppImageDelete,
      @NonNull CardView llMapListMain, @NonNull ProgressBar pbListImage,
      @NonNull RelativeLayout relMain) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivAddImages = ivAddImages;
    this.ivAppDetailsImages = ivAppDetailsImages;
    this.ivAppImageDelete = ivAppImageDelete;
    this.llMapListMain = llMapListMain;
    this.pbListImage = pbListImage;
    this.relMain = relMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderGridImageRowNewOrderNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent and no attaching, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderGridImageRowNewOrderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. The root is attached by hand so that the
    // inflated view, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.order_grid_image_row_new_order_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderGridImageRowNewOrderNewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is reported below.
    int id;
    // Each lookup stores its id first, so a break leaves the id of the first view in this order
    // that was not found.
    missingId: {
      // The cast runs before any lookup. A root of another type fails here with a
      // ClassCastException before any id is checked.
      RelativeLayout cardView = (RelativeLayout) rootView;

      id = R.id.iv_add_images;
      ImageView ivAddImages = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImages == null) {
        break missingId;
      }

      id = R.id.iv_app_details_images;
      ImageView ivAppDetailsImages = ViewBindings.findChildViewById(rootView, id);
      if (ivAppDetailsImages == null) {
        break missingId;
      }

      id = R.id.iv_app_image_delete;
      ImageView ivAppImageDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivAppImageDelete == null) {
        break missingId;
      }

      id = R.id.ll_map_list_main;
      CardView llMapListMain = ViewBindings.findChildViewById(rootView, id);
      if (llMapListMain == null) {
        break missingId;
      }

      id = R.id.pb_list_image;
      ProgressBar pbListImage = ViewBindings.findChildViewById(rootView, id);
      if (pbListImage == null) {
        break missingId;
      }

      id = R.id.rel_main;
      RelativeLayout relMain = ViewBindings.findChildViewById(rootView, id);
      if (relMain == null) {
        break missingId;
      }

      // rootView and cardView refer to the same object, so getRoot and cardView return the same
      // view.
      return new OrderGridImageRowNewOrderNewBinding((RelativeLayout) rootView, cardView,
          ivAddImages, ivAppDetailsImages, ivAppImageDelete, llMapListMain, pbListImage, relMain);
    }
    // Maps the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
