/*
 * Wraps the toolbar_with_back_button layout, an appcompat Toolbar root with a back button, refresh
 * and notification controls, and a search row. The inflate methods build the view and pass it to
 * bind. bind first exposes the root itself as actionBar, then resolves eleven required children by
 * ID in a fixed order. The first missing child aborts binding with an exception naming its ID. The
 * private constructor is reached only after every lookup succeeds, so no public field is null.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;

/**
 * A view containing a <b>androidx.appcompat.widget.Toolbar</b> root element and the following
 * views:
 * <ul>
 *     <li>{@link RelativeLayout} <b>{@code rl_bar1}</b></li>
 *     <li>{@link Button} <b>{@code back_btn}</b></li>
 *     <li>{@link ImageView} <b>{@code refresh_btn}</b></li>
 *     <li>{@link TextView} <b>{@code position_txt}</b></li>
 *     <li>{@link RelativeLayout} <b>{@code notifiationLayout}</b></li>
 *     <li>{@link ImageView} <b>{@code notificatin_btn}</b></li>
 *     <li>{@link TextView} <b>{@code notificatin_count}</b></li>
 *     <li>{@link LinearLayout} <b>{@code rl_bar2}</b></li>
 *     <li>{@link ImageView} <b>{@code iv_search}</b></li>
 *     <li>{@link EditText} <b>{@code et_searchdata}</b></li>
 *     <li>{@link ImageView} <b>{@code iv_close_search}</b></li>
 * </ul>
 */
public final class ToolbarWithBackButtonBinding implements ViewBinding {
  /**
   * bind casts to this type, so the layout root must be a Toolbar.
   */
  @NonNull
  private final Toolbar rootView;

  /**
   * The same object as rootView; bind assigns it from the root cast, not from an ID lookup.
   */
  @NonNull
  public final Toolbar actionBar;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final EditText etSearchdata;

  @NonNull
  public final ImageView ivCloseSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout notifiationLayout;

  @NonNull
  public final ImageView notificatinBtn;

  @NonNull
  public final TextView notificatinCount;

  @NonNull
  public final TextView positionTxt;

  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final RelativeLayout rlBar1;

  /**
   * Its declared type is LinearLayout, while rl_bar1 is a RelativeLayout, so code that changes
   * layout parameters must use the matching type for each.
   */
  @NonNull
  public final LinearLayout rlBar2;

  /**
   * Private; bind creates instances only after all eleven child views are found.
   */
  private ToolbarWithBackButtonBinding(@NonNull Toolbar rootView, @NonNull Toolbar actionBar,
      @NonNull Button backBtn, @NonNull EditText etSearchdata, @NonNull ImageView ivCloseSearch,
      @NonNull ImageView ivSearch, @NonNull RelativeLayout notifiationLayout,
      @NonNull ImageView notificatinBtn, @NonNull TextView notificatinCount,
      @NonNull TextView positionTxt, @NonNull ImageView refreshBtn, @NonNull RelativeLayout rlBar1,
      @NonNull LinearLayout rlBar2) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.etSearchdata = etSearchdata;
    this.ivCloseSearch = ivCloseSearch;
    this.ivSearch = ivSearch;
    this.notifiationLayout = notifiationLayout;
    this.notificatinBtn = notificatinBtn;
    this.notificatinCount = notificatinCount;
    this.positionTxt = positionTxt;
    this.refreshBtn = refreshBtn;
    this.rlBar1 = rlBar1;
    this.rlBar2 = rlBar2;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWithBackButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the view detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWithBackButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false; attaching happens separately below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.toolbar_with_back_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWithBackButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out here and skips the return; for example, if back_btn is present
    // but et_searchdata is missing, the exception names et_searchdata.
    missingId: {
      // This cast runs before any lookup, so a root that is not a Toolbar throws
      // ClassCastException rather than a missing-view error.
      Toolbar actionBar = (Toolbar) rootView;

      id = R.id.back_btn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.et_searchdata;
      EditText etSearchdata = ViewBindings.findChildViewById(rootView, id);
      if (etSearchdata == null) {
        break missingId;
      }

      id = R.id.iv_close_search;
      ImageView ivCloseSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // The IDs notifiationLayout, notificatin_btn and notificatin_count must match the layout
      // resource exactly as spelled.
      id = R.id.notifiationLayout;
      RelativeLayout notifiationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifiationLayout == null) {
        break missingId;
      }

      id = R.id.notificatin_btn;
      ImageView notificatinBtn = ViewBindings.findChildViewById(rootView, id);
      if (notificatinBtn == null) {
        break missingId;
      }

      id = R.id.notificatin_count;
      TextView notificatinCount = ViewBindings.findChildViewById(rootView, id);
      if (notificatinCount == null) {
        break missingId;
      }

      id = R.id.position_txt;
      TextView positionTxt = ViewBindings.findChildViewById(rootView, id);
      if (positionTxt == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      ImageView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.rl_bar1;
      RelativeLayout rlBar1 = ViewBindings.findChildViewById(rootView, id);
      if (rlBar1 == null) {
        break missingId;
      }

      id = R.id.rl_bar2;
      LinearLayout rlBar2 = ViewBindings.findChildViewById(rootView, id);
      if (rlBar2 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; rootView and actionBar are passed as the
      // same object.
      return new ToolbarWithBackButtonBinding((Toolbar) rootView, actionBar, backBtn, etSearchdata,
          ivCloseSearch, ivSearch, notifiationLayout, notificatinBtn, notificatinCount,
          positionTxt, refreshBtn, rlBar1, rlBar2);
    }
    // Converts the ID of the first failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
