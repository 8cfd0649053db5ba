/*
 * Gives typed access to layout_discount_code_apply, a LinearLayout root with one TextView. bind
 * needs only one lookup, so it checks that view directly and throws NullPointerException naming
 * its id when absent. layoutDiscount is the root itself rather than a looked-up child.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;

public final class LayoutDiscountCodeApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutDiscount;

  @NonNull
  public final TextView txtDiscountText;

  private LayoutDiscountCodeApplyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDiscount, @NonNull TextView txtDiscountText) {
    this.rootView = rootView;
    this.layoutDiscount = layoutDiscount;
    this.txtDiscountText = txtDiscountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiscountCodeApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is returned unattached and takes no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiscountCodeApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_discount_code_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiscountCodeApplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout layoutDiscount = (LinearLayout) rootView;

    // This is the only required child; if it is absent, getResourceName turns the id into a name
    // ending in id/txtDiscountText for the message.
    int id = R.id.txtDiscountText;
    TextView txtDiscountText = ViewBindings.findChildViewById(rootView, id);
    if (txtDiscountText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and layoutDiscount are the same LinearLayout, passed twice.
    return new LayoutDiscountCodeApplyBinding((LinearLayout) rootView, layoutDiscount,
        txtDiscountText);
  }
}
