/*
 * Gives typed access to the views of the image_pop_up_dialog layout: a top bar, a close image, and
 * camera, gallery and remove rows, each with its own button and label, plus an alert text and a
 * selection container. inflate creates the view tree and passes its root to bind, which resolves
 * thirteen required child IDs in a fixed order. The binding is constructed only when every lookup
 * returns a view. The first missing ID ends the search and is named in a NullPointerException, so
 * the layout must keep all thirteen IDs.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;

public final class ImagePopUpDialogBinding implements ViewBinding {
  /**
   * LinearLayout root, returned by getRoot. The cast in bind fails with ClassCastException if the
   * dialog layout's top element is of another type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cameraBtn;

  @NonNull
  public final LinearLayout cameraLayout;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout galleryLayout;

  @NonNull
  public final ImageView gellaryBtn;

  @NonNull
  public final LinearLayout layoutSelectImage;

  /**
   * Declared as ImageButton, unlike the camera and gellary images. The view with the remove_btn ID
   * must therefore be an ImageButton or a subclass, or the typed lookup fails with
   * ClassCastException.
   */
  @NonNull
  public final ImageButton removeBtn;

  @NonNull
  public final LinearLayout removeLinear;

  @NonNull
  public final TextView textViewAlert;

  @NonNull
  public final TextView textViewCamera;

  @NonNull
  public final TextView textViewGallery;

  @NonNull
  public final TextView textViewRemove;

  @NonNull
  public final RelativeLayout topbarRelativeLayout;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ImagePopUpDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView cameraBtn,
      @NonNull LinearLayout cameraLayout, @NonNull ImageView closeBtn,
      @NonNull LinearLayout galleryLayout, @NonNull ImageView gellaryBtn,
      @NonNull LinearLayout layoutSelectImage, @NonNull ImageButton removeBtn,
      @NonNull LinearLayout removeLinear, @NonNull TextView textViewAlert,
      @NonNull TextView textViewCamera, @NonNull TextView textViewGallery,
      @NonNull TextView textViewRemove, @NonNull RelativeLayout topbarRelativeLayout) {
    this.rootView = rootView;
    this.cameraBtn = cameraBtn;
    this.cameraLayout = cameraLayout;
    this.closeBtn = closeBtn;
    this.galleryLayout = galleryLayout;
    this.gellaryBtn = gellaryBtn;
    this.layoutSelectImage = layoutSelectImage;
    this.removeBtn = removeBtn;
    this.removeLinear = removeLinear;
    this.textViewAlert = textViewAlert;
    this.textViewCamera = textViewCamera;
    this.textViewGallery = textViewGallery;
    this.textViewRemove = textViewRemove;
    this.topbarRelativeLayout = topbarRelativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePopUpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the root has no container layout parameters until it is
    // placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePopUpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still supplies layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.image_pop_up_dialog, parent, false);
    if (attachToParent) {
      // Only for attachToParent true. A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePopUpDialogBinding bind(@NonNull View rootView) {
    // Reassigned before each of the thirteen lookups, so after a break it identifies the view that
    // failed.
    int id;
    missingId: {
      id = R.id.camera_btn;
      ImageView cameraBtn = ViewBindings.findChildViewById(rootView, id);
      // Each lookup breaks out as soon as it returns null, so the search stops at the first gap.
      // For example, if close_btn is missing, gallery_layout and the later IDs are never searched.
      if (cameraBtn == null) {
        break missingId;
      }

      id = R.id.camera_layout;
      LinearLayout cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.gallery_layout;
      LinearLayout galleryLayout = ViewBindings.findChildViewById(rootView, id);
      if (galleryLayout == null) {
        break missingId;
      }

      id = R.id.gellary_btn;
      ImageView gellaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (gellaryBtn == null) {
        break missingId;
      }

      id = R.id.layout_select_image;
      LinearLayout layoutSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectImage == null) {
        break missingId;
      }

      id = R.id.remove_btn;
      // The generic lookup casts to the declared type. A view under remove_btn that is not an
      // ImageButton fails here rather than returning null.
      ImageButton removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      id = R.id.remove_linear;
      LinearLayout removeLinear = ViewBindings.findChildViewById(rootView, id);
      if (removeLinear == null) {
        break missingId;
      }

      id = R.id.textView_alert;
      TextView textViewAlert = ViewBindings.findChildViewById(rootView, id);
      if (textViewAlert == null) {
        break missingId;
      }

      id = R.id.textView_camera;
      TextView textViewCamera = ViewBindings.findChildViewById(rootView, id);
      if (textViewCamera == null) {
        break missingId;
      }

      id = R.id.textView_gallery;
      TextView textViewGallery = ViewBindings.findChildViewById(rootView, id);
      if (textViewGallery == null) {
        break missingId;
      }

      id = R.id.textView_remove;
      TextView textViewRemove = ViewBindings.findChildViewById(rootView, id);
      if (textViewRemove == null) {
        break missingId;
      }

      id = R.id.topbar_relative_layout;
      RelativeLayout topbarRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (topbarRelativeLayout == null) {
        break missingId;
      }

      // Reached only after all thirteen views were found. The root cast happens here as well.
      return new ImagePopUpDialogBinding((LinearLayout) rootView, cameraBtn, cameraLayout, closeBtn,
          galleryLayout, gellaryBtn, layoutSelectImage, removeBtn, removeLinear, textViewAlert,
          textViewCamera, textViewGallery, textViewRemove, topbarRelativeLayout);
    }
    // Resolves the failing numeric ID to its resource name for the message. An ID unknown to the
    // resources would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reports only the first missing view. Any later gaps show up one at a time as
    // earlier ones are added to the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
