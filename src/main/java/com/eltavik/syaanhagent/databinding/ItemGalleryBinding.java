/*
 * Gives typed access to the views of the item_gallery layout: a FrameLayout root holding two
 * ImageViews, a selection View and a duration TextView. The inflate methods build the view tree
 * from the layout resource, optionally add it to a parent, and pass the root to bind. bind looks
 * up each required child by id in a fixed order. It either returns a binding holding all of them
 * or throws, naming the first id it could not find. The fields are final and set once, in the
 * private constructor, which only bind calls.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;

public final class ItemGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView galleryGradient;

  @NonNull
  public final ImageView galleryItem;

  /**
   * Same object as the root: bind fills it by casting rootView, not by a lookup.
   */
  @NonNull
  public final FrameLayout galleryItemLayout;

  @NonNull
  public final View galleryItemSelected;

  @NonNull
  public final TextView galleryVideoDuration;

  private ItemGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView galleryGradient, @NonNull ImageView galleryItem,
      @NonNull FrameLayout galleryItemLayout, @NonNull View galleryItemSelected,
      @NonNull TextView galleryVideoDuration) {
    this.rootView = rootView;
    this.galleryGradient = galleryGradient;
    this.galleryItem = galleryItem;
    this.galleryItemLayout = galleryItemLayout;
    this.galleryItemSelected = galleryItemSelected;
    this.galleryVideoDuration = galleryVideoDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params can be built for it, but attach is false so the call
    // returns the inflated root, not the parent. Attaching is done below on request.
    View root = inflater.inflate(R.layout.item_gallery, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the missing view's id
    // for the message below.
    missingId: {
      id = R.id.gallery_gradient;
      ImageView galleryGradient = ViewBindings.findChildViewById(rootView, id);
      if (galleryGradient == null) {
        break missingId;
      }

      id = R.id.gallery_item;
      ImageView galleryItem = ViewBindings.findChildViewById(rootView, id);
      if (galleryItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      FrameLayout galleryItemLayout = (FrameLayout) rootView;

      id = R.id.gallery_item_selected;
      View galleryItemSelected = ViewBindings.findChildViewById(rootView, id);
      if (galleryItemSelected == null) {
        break missingId;
      }

      id = R.id.gallery_video_duration;
      TextView galleryVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (galleryVideoDuration == null) {
        break missingId;
      }

      return new ItemGalleryBinding((FrameLayout) rootView, galleryGradient, galleryItem,
          galleryItemLayout, galleryItemSelected, galleryVideoDuration);
    }
    // getResourceName yields package:type/entry, so a missing gallery_item gives a message ending
    // in id/gallery_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
