/*
 * Binds the row_cancel_dialog_reason_rate layout to typed references for one ImageView, one
 * TextView and one inner RelativeLayout. inflate creates the tree and delegates to bind, which
 * resolves the three ids in a fixed order. It either returns a fully populated binding or throws,
 * naming the first id it could not find.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;

public final class RowCancelDialogReasonRateBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final ImageView ivicon;

   @NonNull
   public final RelativeLayout mainLayout;

   @NonNull
   public final TextView text;

   private RowCancelDialogReasonRateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivicon, @NonNull RelativeLayout mainLayout, @NonNull TextView text) {
    this.rootView = rootView;
    this.ivicon = ivicon;
    this.mainLayout = mainLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCancelDialogReasonRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCancelDialogReasonRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachment happens only through addView below; a null
    // parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.row_cancel_dialog_reason_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCancelDialogReasonRateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups search only the root's descendants, so a root that is not a ViewGroup yields null
    // for the first id, ivicon, and the exception names it.
    missingId: {
      id = R.id.ivicon;
      ImageView ivicon = ViewBindings.findChildViewById(rootView, id);
      if (ivicon == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new RowCancelDialogReasonRateBinding((RelativeLayout) rootView, ivicon, mainLayout,
          text);
    }
    // getResourceName returns the package:type/entry form, for example a missing text view gives a
    // message ending in id/text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
