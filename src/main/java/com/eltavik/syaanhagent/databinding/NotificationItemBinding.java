/*
 * Binds one notification row, which has a LinearLayout root. The row holds two text views, a
 * status ImageView, a status text container, and an image area in which an ImageView and a
 * ProgressBar sit inside a RelativeLayout. inflate builds the tree from notification_item and
 * hands it to bind. bind fills the fields in a fixed order: six children by id lookup, and
 * itemLinear by casting the root. It returns a binding only when every lookup succeeds. Otherwise
 * it throws a NullPointerException naming the first id it could not find.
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

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView datetimeText;

  @NonNull
  public final TextView detailsText;

  /**
   * This is the root itself, filled by a cast in bind rather than by a lookup, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final LinearLayout itemLinear;

  @NonNull
  public final RelativeLayout mImageRelative;

  @NonNull
  public final ProgressBar mechImagePb;

  @NonNull
  public final ImageView michanicalImage;

  @NonNull
  public final ImageView statusImg;

  @NonNull
  public final LinearLayout statusTextLayout;

  private NotificationItemBinding(@NonNull LinearLayout rootView, @NonNull TextView datetimeText,
      @NonNull TextView detailsText, @NonNull LinearLayout itemLinear,
      @NonNull RelativeLayout mImageRelative, @NonNull ProgressBar mechImagePb,
      @NonNull ImageView michanicalImage, @NonNull ImageView statusImg,
      @NonNull LinearLayout statusTextLayout) {
    this.rootView = rootView;
    this.datetimeText = datetimeText;
    this.detailsText = detailsText;
    this.itemLinear = itemLinear;
    this.mImageRelative = mImageRelative;
    this.mechImagePb = mechImagePb;
    this.michanicalImage = michanicalImage;
    this.statusImg = statusImg;
    this.statusTextLayout = statusTextLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent and no attaching, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still passing false lets the inflater build matching layout params. The
    // returned view stays the row root, and the optional addView below attaches it.
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is reported below.
    int id;
    // The lookup order decides which id is reported: id is overwritten before each lookup, and the
    // first null breaks out with it.
    missingId: {
      id = R.id.datetime_text;
      TextView datetimeText = ViewBindings.findChildViewById(rootView, id);
      if (datetimeText == null) {
        break missingId;
      }

      id = R.id.details_text;
      TextView detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException, after the two text
      // views were found but before the image views are checked.
      LinearLayout itemLinear = (LinearLayout) rootView;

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

      id = R.id.michanical_image;
      ImageView michanicalImage = ViewBindings.findChildViewById(rootView, id);
      if (michanicalImage == null) {
        break missingId;
      }

      id = R.id.status_img;
      ImageView statusImg = ViewBindings.findChildViewById(rootView, id);
      if (statusImg == null) {
        break missingId;
      }

      id = R.id.status_text_layout;
      LinearLayout statusTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusTextLayout == null) {
        break missingId;
      }

      // Reached only after all six id lookups returned a view.
      return new NotificationItemBinding((LinearLayout) rootView, datetimeText, detailsText,
          itemLinear, mImageRelative, mechImagePb, michanicalImage, statusImg, statusTextLayout);
    }
    // The id left in place by the break is turned into its package:type/name string for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
