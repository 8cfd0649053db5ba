/*
 * Binds the activity_agent_registration_message layout to typed fields: a CoordinatorLayout root,
 * four plain views and a toolbar wrapped in ToolbarWithBackButtonBinding. inflate builds the tree
 * and calls bind, which checks the five ids in order. bind either constructs the binding or
 * throws, naming the first id it could not find.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;

public final class ActivityAgentRegistrationMessageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button done;

  @NonNull
  public final ImageView logoImg;

  @NonNull
  public final RelativeLayout regAfterRelative;

  /**
   * Declared TextView and assigned as one in bind. The widget at success_img must therefore be a
   * TextView or subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView successImg;

  /**
   * Holds a ToolbarWithBackButtonBinding rather than the ToolbarWithNameBinding of the
   * registration screen, because bind wraps the toolbar view with that class.
   */
  @NonNull
  public final ToolbarWithBackButtonBinding toolbar;

  private ActivityAgentRegistrationMessageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button done, @NonNull ImageView logoImg,
      @NonNull RelativeLayout regAfterRelative, @NonNull TextView successImg,
      @NonNull ToolbarWithBackButtonBinding toolbar) {
    this.rootView = rootView;
    this.done = done;
    this.logoImg = logoImg;
    this.regAfterRelative = regAfterRelative;
    this.successImg = successImg;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgentRegistrationMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentRegistrationMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root, which bind and its
    // CoordinatorLayout cast require. The parent only contributes layout params.
    View root = inflater.inflate(R.layout.activity_agent_registration_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgentRegistrationMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // First of five lookups. If both done and logo_img were missing, only done would be named.
      id = R.id.done;
      Button done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.logo_img;
      ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.reg_after_relative;
      RelativeLayout regAfterRelative = ViewBindings.findChildViewById(rootView, id);
      if (regAfterRelative == null) {
        break missingId;
      }

      id = R.id.success_img;
      TextView successImg = ViewBindings.findChildViewById(rootView, id);
      if (successImg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs after the null check, so the toolbar wrapper always gets a view that was found.
      ToolbarWithBackButtonBinding binding_toolbar = ToolbarWithBackButtonBinding.bind(toolbar);

      return new ActivityAgentRegistrationMessageBinding((CoordinatorLayout) rootView, done,
          logoImg, regAfterRelative, successImg, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
