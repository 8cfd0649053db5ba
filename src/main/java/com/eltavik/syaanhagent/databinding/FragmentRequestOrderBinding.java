/*
 * Wraps the fragment_request_order layout in typed fields, so callers reach its swipe-refresh
 * container, error icon, empty-state texts and layouts, progress bar and recycler list without
 * repeating view lookups. Both inflate overloads build the view tree and then hand it to bind. A
 * caller that already has an inflated root can call bind directly. bind looks up the eight
 * required child IDs in a fixed order and builds the object only when every one is found.
 * Otherwise the first missing ID is reported by name in a NullPointerException.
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

public final class FragmentRequestOrderBinding implements ViewBinding {
  /**
   * The layout's own root, reachable only through getRoot. bind casts the given view to
   * RelativeLayout, so a root of any other type fails with ClassCastException before an instance
   * exists.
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

  private FragmentRequestOrderBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentRequestOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the attach is done by hand below. This way
    // parent only supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_request_order, parent, false);
    if (attachToParent) {
      // Runs only when attaching was requested. A null parent combined with attachToParent true
      // fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestOrderBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the ID of the view that was not
    // found. That lets the message below name the right view.
    int id;
    missingId: {
      id = R.id.activity_main_swipe_refresh_layout;
      SwipeRefreshLayout activityMainSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all eight lookups returned a view.
      return new FragmentRequestOrderBinding((RelativeLayout) rootView,
          activityMainSwipeRefreshLayout, errorIcon, mainLayout, noOfferAvailable,
          noOfferAvailableLayout, noRecentItems, requestOrderPb, requestedList);
    }
    // getResourceName turns the numeric ID into its full resource name, for example the entry for
    // error_icon if that lookup broke out. The message therefore shows a readable name rather than
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
