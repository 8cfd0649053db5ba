/*
 * Binds the request-order tab screen: a LinearLayout root and a FrameLayout named realtabcontent
 * inside it. inflate builds activity_request_order_tab_activity and passes the root to bind. bind
 * verifies the single child lookup before constructing the binding.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;

public final class ActivityRequestOrderTabActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root; bind casts the root view rather than searching for it.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final FrameLayout realtabcontent;

  private ActivityRequestOrderTabActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull FrameLayout realtabcontent) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.realtabcontent = realtabcontent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestOrderTabActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so placing getRoot() is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestOrderTabActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the LinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.activity_request_order_tab_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestOrderTabActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No ID lookup here, so mainLayout can never cause the missing-view exception; a
      // non-LinearLayout root throws ClassCastException instead.
      LinearLayout mainLayout = (LinearLayout) rootView;

      // realtabcontent is the only lookup, so it is the only ID the exception below can ever name.
      id = R.id.realtabcontent;
      FrameLayout realtabcontent = ViewBindings.findChildViewById(rootView, id);
      if (realtabcontent == null) {
        break missingId;
      }

      return new ActivityRequestOrderTabActivityBinding((LinearLayout) rootView, mainLayout,
          realtabcontent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
