/*
 * Binds the activity_agent_registration layout, exposing only its CoordinatorLayout root and the
 * toolbar, wrapped in a ToolbarWithNameBinding. inflate creates the tree, and bind performs the
 * single required lookup. If the toolbar is absent, bind throws with its resource name.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;
import com.dravemex.syannahlibrary.databinding.ToolbarWithNameBinding;

public final class ActivityAgentRegistrationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Keeps the toolbar's binding, built in bind from the view with id toolbar.
   */
  @NonNull
  public final ToolbarWithNameBinding toolbar;

  private ActivityAgentRegistrationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ToolbarWithNameBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root for bind. Attaching, if
    // requested, is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_agent_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgentRegistrationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only reached with a non-null toolbar view. The cast on the next line assumes a
      // CoordinatorLayout root.
      ToolbarWithNameBinding binding_toolbar = ToolbarWithNameBinding.bind(toolbar);

      return new ActivityAgentRegistrationBinding((CoordinatorLayout) rootView, binding_toolbar);
    }
    // The only id that can reach this point is R.id.toolbar, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
