/*
 * Binds the image_item layout, whose LinearLayout root holds an image, a progress bar, a delete
 * image and a RelativeLayout. inflate produces the root and delegates to bind. bind requires all
 * four child IDs, searched in order, and throws a NullPointerException naming the first one it
 * cannot find.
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

public final class ImageItemBinding implements ViewBinding {
  /**
   * Root view, exposed through getRoot. bind's cast means the layout root has to be a
   * LinearLayout.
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

  private ImageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView addImage,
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
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The optional manual attach below needs a non-null parent,
    // or it throws NullPointerException.
    View root = inflater.inflate(R.layout.image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress so the failure path can name it.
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

      // Only reached once all four views were found.
      return new ImageItemBinding((LinearLayout) rootView, addImage, addImagePb, deletePhoto,
          mImageRelative);
    }
    // Turns the failing ID into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
