/*
 * Binds the my-order screen, a RelativeLayout root holding a TabLayout, a ViewPager, an ImageView,
 * a TextView, a ProgressBar and an inner RelativeLayout. inflate creates the tree from
 * R.layout.fragment_my_order and hands the root to bind. bind looks up the six children by id in a
 * fixed order and returns a complete binding, or throws naming the first id it could not find.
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
import androidx.viewpager.widget.ViewPager;

import com.eltavik.syaanhagent.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMyOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgChatSupport;

  @NonNull
  public final ViewPager pager;

  /**
   * An inner RelativeLayout found by id below the root. It is a separate view from rootView even
   * though both have the same type.
   */
  @NonNull
  public final RelativeLayout relativeProductList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView unreadCount;

  @NonNull
  public final ProgressBar userActivatePb;

  /**
   * Private, and reached only from bind after every lookup succeeded.
   */
  private FragmentMyOrderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgChatSupport,
      @NonNull ViewPager pager, @NonNull RelativeLayout relativeProductList,
      @NonNull TabLayout tabLayout, @NonNull TextView unreadCount,
      @NonNull ProgressBar userActivatePb) {
    this.rootView = rootView;
    this.imgChatSupport = imgChatSupport;
    this.pager = pager;
    this.relativeProductList = relativeProductList;
    this.tabLayout = tabLayout;
    this.unreadCount = unreadCount;
    this.userActivatePb = userActivatePb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent below only on request, so attachToParent
    // true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If imgChatSupport and pager are found but relative_product_list is missing, the block is
      // left with id equal to R.id.relative_product_list and the last three views are never
      // searched.
      id = R.id.imgChatSupport;
      ImageView imgChatSupport = ViewBindings.findChildViewById(rootView, id);
      if (imgChatSupport == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.relative_product_list;
      RelativeLayout relativeProductList = ViewBindings.findChildViewById(rootView, id);
      if (relativeProductList == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.unread_count;
      TextView unreadCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadCount == null) {
        break missingId;
      }

      id = R.id.userActivate_pb;
      ProgressBar userActivatePb = ViewBindings.findChildViewById(rootView, id);
      if (userActivatePb == null) {
        break missingId;
      }

      // All six views were found. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new FragmentMyOrderBinding((RelativeLayout) rootView, imgChatSupport, pager,
          relativeProductList, tabLayout, unreadCount, userActivatePb);
    }
    // The missing id is turned into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
