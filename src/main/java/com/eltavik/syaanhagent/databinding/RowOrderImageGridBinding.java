/*
 * Binds the row_order_image_grid layout to typed references for two ImageViews, a ProgressBar and
 * an inner RelativeLayout. inflate inflates the layout and hands the root to bind. bind resolves
 * the four ids in order and builds the binding only when all are present. If one is missing, it
 * throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;

public final class RowOrderImageGridBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as the RelativeLayout that bind cast it to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAppDetailsImages;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Resolved among the root's descendants only, so it is a different RelativeLayout from rootView.
   */
  @NonNull
  public final RelativeLayout llMapListMain;

  @NonNull
  public final ProgressBar pbListImage;

  private RowOrderImageGridBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAppDetailsImages, @NonNull ImageView ivPlay,
      @NonNull RelativeLayout llMapListMain, @NonNull ProgressBar pbListImage) {
    this.rootView = rootView;
    this.ivAppDetailsImages = ivAppDetailsImages;
    this.ivPlay = ivPlay;
    this.llMapListMain = llMapListMain;
    this.pbListImage = pbListImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below instead of by the inflater; a null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.row_order_image_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderImageGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Trace with ivPlay absent: iv_app_details_images is found, id becomes R.id.ivPlay, the lookup
    // returns null, and the break leaves id pointing at ivPlay for the message.
    missingId: {
      id = R.id.iv_app_details_images;
      ImageView ivAppDetailsImages = ViewBindings.findChildViewById(rootView, id);
      if (ivAppDetailsImages == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_map_list_main;
      RelativeLayout llMapListMain = ViewBindings.findChildViewById(rootView, id);
      if (llMapListMain == null) {
        break missingId;
      }

      id = R.id.pb_list_image;
      ProgressBar pbListImage = ViewBindings.findChildViewById(rootView, id);
      if (pbListImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a RelativeLayout; this runs
      // only after all four children were found.
      return new RowOrderImageGridBinding((RelativeLayout) rootView, ivAppDetailsImages, ivPlay,
          llMapListMain, pbListImage);
    }
    // The name has the package:type/entry form, so the trace above yields a message ending in
    // id/ivPlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
