/*
 * Binds the activity_app_status layout to six typed child views under a RelativeLayout root, with
 * no toolbar binding. inflate builds the tree and passes the root to bind, which checks each id in
 * declaration order. bind constructs the binding only when all six exist; otherwise it throws
 * NullPointerException carrying the first missing id's resource name.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;

public final class ActivityAppStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnTryAgain;

  @NonNull
  public final ImageView errorIcon;

  /**
   * A RelativeLayout like the root, but a separate view found by id layout_server_error. getRoot
   * returns the root, not this view.
   */
  @NonNull
  public final RelativeLayout layoutServerError;

  @NonNull
  public final TextView noOfferAvailable;

  /**
   * The id is progressBar in camel case, so the lookup uses R.id.progressBar rather than a
   * snake_case name.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvMessage;

  private ActivityAppStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnTryAgain, @NonNull ImageView errorIcon,
      @NonNull RelativeLayout layoutServerError, @NonNull TextView noOfferAvailable,
      @NonNull ProgressBar progressBar, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.errorIcon = errorIcon;
    this.layoutServerError = layoutServerError;
    this.noOfferAvailable = noOfferAvailable;
    this.progressBar = progressBar;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. With attachToRoot false, inflate returns the
    // RelativeLayout root that bind casts.
    View root = inflater.inflate(R.layout.activity_app_status, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_try_again;
      TextView btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.error_icon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.layout_server_error;
      RelativeLayout layoutServerError = ViewBindings.findChildViewById(rootView, id);
      if (layoutServerError == null) {
        break missingId;
      }

      id = R.id.no_offer_available;
      TextView noOfferAvailable = ViewBindings.findChildViewById(rootView, id);
      if (noOfferAvailable == null) {
        break missingId;
      }

      // The lookups for progressBar and tvMessage come last, so they are reported only when the
      // four views before them were found.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // All six views were found. The cast throws ClassCastException if the root passed to bind is
      // not a RelativeLayout.
      return new ActivityAppStatusBinding((RelativeLayout) rootView, btnTryAgain, errorIcon,
          layoutServerError, noOfferAvailable, progressBar, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
