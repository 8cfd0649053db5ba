/*
 * Binds fragment_order_new_custom_new, exposing only its LinearLayout root and no child views.
 * inflate and bind follow the same path as the other bindings, minus any id lookups.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltavik.syaanhagent.R;

public final class FragmentOrderNewCustomNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentOrderNewCustomNewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderNewCustomNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderNewCustomNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_new_custom_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderNewCustomNewBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit test is the only check. A null argument
    // becomes a NullPointerException whose message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a LinearLayout.
    return new FragmentOrderNewCustomNewBinding((LinearLayout) rootView);
  }
}
