/*
 * Binds the image_item_invoice layout to four typed fields: an image, a progress bar, a delete
 * image and a RelativeLayout under a LinearLayout root. It uses the same child IDs as
 * ImageItemBinding but inflates its own layout resource, so that layout must define all four IDs
 * too. inflate always finishes in bind. bind stops at the first missing ID and throws a
 * NullPointerException naming it.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;

public final class ImageItemInvoiceBinding implements ViewBinding {
  /**
   * Private LinearLayout root, returned by getRoot. Any other root type fails the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ProgressBar addImagePb;

  @NonNull
  public final ImageView deletePhoto;

  @NonNull
  public final RelativeLayout mImageRelative;

  private ImageItemInvoiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView addImage,
      @NonNull ProgressBar addImagePb, @NonNull ImageView deletePhoto,
      @NonNull RelativeLayout mImageRelative) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.addImagePb = addImagePb;
    this.deletePhoto = deletePhoto;
    this.mImageRelative = mImageRelative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually after inflation. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.image_item_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemInvoiceBinding bind(@NonNull View rootView) {
    // Holds the ID under search so the code after the block can report which view was absent.
    int id;
    missingId: {
      id = R.id.add_image;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.add_image_pb;
      ProgressBar addImagePb = ViewBindings.findChildViewById(rootView, id);
      if (addImagePb == null) {
        break missingId;
      }

      id = R.id.delete_photo;
      ImageView deletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (deletePhoto == null) {
        break missingId;
      }

      id = R.id.mImage_relative;
      RelativeLayout mImageRelative = ViewBindings.findChildViewById(rootView, id);
      if (mImageRelative == null) {
        break missingId;
      }

      // Built only if add_image, add_image_pb, delete_photo and mImage_relative were all found.
      return new ImageItemInvoiceBinding((LinearLayout) rootView, addImage, addImagePb,
          deletePhoto, mImageRelative);
    }
    // Looks up the resource name for the failing ID to put in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
