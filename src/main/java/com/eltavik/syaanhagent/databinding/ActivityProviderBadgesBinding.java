/*
 * Gives a provider-badges screen typed, final references to its error image, no-data container,
 * progress bar, list and toolbar, so it can reach them without repeated lookups. A caller calls an
 * inflate overload, which builds activity_provider_badges and passes its root to bind. A caller
 * can also call bind directly on a tree inflated elsewhere. bind looks up each required child by
 * ID in a fixed order and fills the private constructor once every lookup has succeeded. The first
 * child it cannot find stops it with an exception that names that child's resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;
import com.dravemex.syannahlibrary.databinding.ToolbarWithNameBinding;

public final class ActivityProviderBadgesBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot, while the children are public final
   * fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * A nested binding rather than a view, so the toolbar's own children are reached through this
   * object's fields.
   */
  @NonNull
  public final ToolbarWithNameBinding toolbar;

  @NonNull
  public final TextView tvError;

  private ActivityProviderBadgesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivError,
      @NonNull LinearLayout layoutNoData, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recycleView, @NonNull ToolbarWithNameBinding toolbar,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.ivError = ivError;
    this.layoutNoData = layoutNoData;
    this.progressBar = progressBar;
    this.recycleView = recycleView;
    this.toolbar = toolbar;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProviderBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must place getRoot() into a container or
    // set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProviderBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent. Attaching is done by hand below. When attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_provider_badges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProviderBadgesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored in id before its lookup, so a break leaves id holding the missing view's
    // ID for the message below. Lookups run in this order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.ivError;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is handed whole to the toolbar's own bind, which
      // resolves its children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarWithNameBinding binding_toolbar = ToolbarWithNameBinding.bind(toolbar);

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, otherwise this throws
      // ClassCastException even after every lookup has succeeded.
      return new ActivityProviderBadgesBinding((RelativeLayout) rootView, ivError, layoutNoData,
          progressBar, recycleView, binding_toolbar, tvError);
    }
    // getResourceName gives the package:type/name form, so a missing tvError produces a message
    // ending in :id/tvError instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
