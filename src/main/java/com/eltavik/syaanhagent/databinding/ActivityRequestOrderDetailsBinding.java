/*
 * Binds the request-order-details screen, whose root is a CoordinatorLayout, to one progress bar
 * and a back-button toolbar. inflate builds activity_request_order_details and passes the root to
 * bind. bind checks both children by ID and throws, naming the first one missing, before
 * constructing anything.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;

public final class ActivityRequestOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar progressBar1;

  /**
   * The nested toolbar binding type sits in this same package, so it needs no import.
   */
  @NonNull
  public final ToolbarWithBackButtonBinding toolbar;

  private ActivityRequestOrderDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar progressBar1, @NonNull ToolbarWithBackButtonBinding toolbar) {
    this.rootView = rootView;
    this.progressBar1 = progressBar1;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the CoordinatorLayout root that bind
    // casts.
    View root = inflater.inflate(R.layout.activity_request_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestOrderDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a failure reports progressBar1 or toolbar, whichever failed
    // first.
    missingId: {
      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The back-button toolbar's children are bound from the toolbar view found just above.
      ToolbarWithBackButtonBinding binding_toolbar = ToolbarWithBackButtonBinding.bind(toolbar);

      // The root must be a CoordinatorLayout or this cast throws ClassCastException.
      return new ActivityRequestOrderDetailsBinding((CoordinatorLayout) rootView, progressBar1,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
