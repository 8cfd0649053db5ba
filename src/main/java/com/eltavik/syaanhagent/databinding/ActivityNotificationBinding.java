/*
 * Wraps the notification screen's layout in typed fields: inflate builds the tree from
 * R.layout.activity_notification, and bind resolves eight required ids in order. The last of these
 * is the toolbar, which becomes a nested ToolbarWithNameOnlyBinding. The first id not found ends
 * the lookup with a NullPointerException that carries its resource name. The root must be a
 * RelativeLayout, because bind casts it before calling the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;
import com.dravemex.syannahlibrary.databinding.ToolbarWithNameOnlyBinding;

/**
 * Holds fixed references only; each field is assigned once in the private constructor, so a new
 * tree needs a new bind call.
 */
public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final RelativeLayout noNotificationLayout;

  @NonNull
  public final TextView noOfferAvailable;

  @NonNull
  public final TextView noOfferAvailable1;

  @NonNull
  public final ProgressBar pbNotification;

  @NonNull
  public final RecyclerView recViewNotification;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * A nested binding, not a View; the toolbar's children are reached through it, while the view
   * found under id toolbar is used only to build it.
   */
  @NonNull
  public final ToolbarWithNameOnlyBinding toolbar;

  private ActivityNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView errorIcon, @NonNull RelativeLayout noNotificationLayout,
      @NonNull TextView noOfferAvailable, @NonNull TextView noOfferAvailable1,
      @NonNull ProgressBar pbNotification, @NonNull RecyclerView recViewNotification,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarWithNameOnlyBinding toolbar) {
    this.rootView = rootView;
    this.errorIcon = errorIcon;
    this.noNotificationLayout = noNotificationLayout;
    this.noOfferAvailable = noOfferAvailable;
    this.noOfferAvailable1 = noOfferAvailable1;
    this.pbNotification = pbNotification;
    this.recViewNotification = recViewNotification;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout params during inflation, but the root is attached only
   * through addView below; passing attachToParent true with a null parent fails at that call.
   */
  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens first, so if bind throws, the root already sits inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.error_icon;
      // The declared type fixes the generic result; a view of another class under error_icon
      // throws ClassCastException instead of breaking out of the block.
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.no_notification_layout;
      RelativeLayout noNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (noNotificationLayout == null) {
        break missingId;
      }

      id = R.id.no_offer_available;
      TextView noOfferAvailable = ViewBindings.findChildViewById(rootView, id);
      if (noOfferAvailable == null) {
        break missingId;
      }

      id = R.id.no_offer_available1;
      TextView noOfferAvailable1 = ViewBindings.findChildViewById(rootView, id);
      if (noOfferAvailable1 == null) {
        break missingId;
      }

      id = R.id.pb_notification;
      ProgressBar pbNotification = ViewBindings.findChildViewById(rootView, id);
      if (pbNotification == null) {
        break missingId;
      }

      id = R.id.rec_view_notification;
      RecyclerView recViewNotification = ViewBindings.findChildViewById(rootView, id);
      if (recViewNotification == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Bound only after the null check above, so the nested bind always gets a real view;
      // anything it throws passes straight through, outside the missingId path.
      ToolbarWithNameOnlyBinding binding_toolbar = ToolbarWithNameOnlyBinding.bind(toolbar);

      // All eight lookups have passed; the RelativeLayout cast is the one check left.
      return new ActivityNotificationBinding((RelativeLayout) rootView, errorIcon,
          noNotificationLayout, noOfferAvailable, noOfferAvailable1, pbNotification,
          recViewNotification, swipeRefreshLayout, binding_toolbar);
    }
    // Reached only via break. id holds the lookup that failed, e.g.
    // "com.eltavik.syaanhagent:id/pb_notification".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
