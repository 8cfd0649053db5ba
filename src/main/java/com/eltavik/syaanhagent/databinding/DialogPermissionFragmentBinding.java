/*
 * Binds the permission dialog layout so callers reach its views through typed final fields.
 * inflate builds the tree from R.layout.dialog_permission_fragment and passes the root to bind,
 * which can also be called on an already inflated root. bind looks up the top bar and four
 * ShopCustomTextView children by id, then calls the private constructor. It either returns a
 * binding with every field set or throws first, so no caller ever holds a partly filled instance.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlerex.ShopCustomTextView;
import com.eltavik.syaanhagent.R;

public final class DialogPermissionFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout topbarRelativeLayout;

  @NonNull
  public final ShopCustomTextView tvAlert;

  @NonNull
  public final ShopCustomTextView tvCancel;

  @NonNull
  public final ShopCustomTextView tvMessage;

  @NonNull
  public final ShopCustomTextView tvOk;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null for
   * the whole life of the instance.
   */
  private DialogPermissionFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout topbarRelativeLayout, @NonNull ShopCustomTextView tvAlert,
      @NonNull ShopCustomTextView tvCancel, @NonNull ShopCustomTextView tvMessage,
      @NonNull ShopCustomTextView tvOk) {
    this.rootView = rootView;
    this.topbarRelativeLayout = topbarRelativeLayout;
    this.tvAlert = tvAlert;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent, the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding the root to it. The add happens below only when asked for, and then
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_permission_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order. If tvCancel and tvOk are both absent, the block is left with id
      // equal to R.id.tvCancel, and tvMessage and tvOk are never searched.
      id = R.id.topbar_relative_layout;
      RelativeLayout topbarRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (topbarRelativeLayout == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      ShopCustomTextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      ShopCustomTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      ShopCustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvOk;
      ShopCustomTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, even when all five children were found.
      return new DialogPermissionFragmentBinding((LinearLayout) rootView, topbarRelativeLayout,
          tvAlert, tvCancel, tvMessage, tvOk);
    }
    // getResourceName turns the int id into its full resource name, so the message names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
