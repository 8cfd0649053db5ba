/*
 * Gives typed access to the views of the fragment_request_order_current layout: a swipe-refresh
 * container, an error icon, two empty-state texts with a holding layout, a progress bar and a
 * recycler list. Its fields and lookup IDs match FragmentRequestOrderBinding one for one, but it
 * inflates a different layout resource, so each layout must keep all eight IDs. Callers go through
 * inflate, which always ends in bind, or call bind on a root they inflated themselves. An instance
 * exists only if every lookup succeeds. Otherwise the first ID not found is reported by name.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;

public final class FragmentRequestOrderCurrentBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. The cast in bind requires the layout's top element to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout activityMainSwipeRefreshLayout;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView noOfferAvailable;

  @NonNull
  public final RelativeLayout noOfferAvailableLayout;

  @NonNull
  public final TextView noRecentItems;

  @NonNull
  public final ProgressBar requestOrderPb;

  @NonNull
  public final RecyclerView requestedList;

  private FragmentRequestOrderCurrentBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout activityMainSwipeRefreshLayout, @NonNull ImageView errorIcon,
      @NonNull LinearLayout mainLayout, @NonNull TextView noOfferAvailable,
      @NonNull RelativeLayout noOfferAvailableLayout, @NonNull TextView noRecentItems,
      @NonNull ProgressBar requestOrderPb, @NonNull RecyclerView requestedList) {
    this.rootView = rootView;
    this.activityMainSwipeRefreshLayout = activityMainSwipeRefreshLayout;
    this.errorIcon = errorIcon;
    this.mainLayout = mainLayout;
    this.noOfferAvailable = noOfferAvailable;
    this.noOfferAvailableLayout = noOfferAvailableLayout;
    this.noRecentItems = noRecentItems;
    this.requestOrderPb = requestOrderPb;
    this.requestedList = requestedList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestOrderCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach. The returned root has no container layout
    // parameters yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestOrderCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. parent, when given, only shapes the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_request_order_current, parent, false);
    if (attachToParent) {
      // Manual attach. It needs a non-null parent, otherwise addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestOrderCurrentBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being searched, so the code after the labelled block knows which
    // lookup failed.
    int id;
    missingId: {
      id = R.id.activity_main_swipe_refresh_layout;
      SwipeRefreshLayout activityMainSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      // Each null check breaks out at once, so later views are never searched. For example, a
      // missing main_layout stops the search before no_offer_available is tried.
      if (activityMainSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.error_icon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.no_offer_available;
      TextView noOfferAvailable = ViewBindings.findChildViewById(rootView, id);
      if (noOfferAvailable == null) {
        break missingId;
      }

      id = R.id.no_offer_available_layout;
      RelativeLayout noOfferAvailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (noOfferAvailableLayout == null) {
        break missingId;
      }

      id = R.id.no_recent_items;
      TextView noRecentItems = ViewBindings.findChildViewById(rootView, id);
      if (noRecentItems == null) {
        break missingId;
      }

      id = R.id.request_order_pb;
      ProgressBar requestOrderPb = ViewBindings.findChildViewById(rootView, id);
      if (requestOrderPb == null) {
        break missingId;
      }

      id = R.id.requested_list;
      RecyclerView requestedList = ViewBindings.findChildViewById(rootView, id);
      if (requestedList == null) {
        break missingId;
      }

      // Only reachable after all eight views were found. A root that is not a RelativeLayout
      // throws ClassCastException here.
      return new FragmentRequestOrderCurrentBinding((RelativeLayout) rootView,
          activityMainSwipeRefreshLayout, errorIcon, mainLayout, noOfferAvailable,
          noOfferAvailableLayout, noRecentItems, requestOrderPb, requestedList);
    }
    // Resolves the failing ID to its resource name for the exception text. An ID unknown to the
    // resources would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
