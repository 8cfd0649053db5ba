/*
 * Wraps the simple_spinner_item1 layout, whose root is a single TextView, so the binding has no
 * child lookups. inflate produces the view and hands it to bind, which casts it and reuses the
 * same object as both the root and text1.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltavik.syaanhagent.R;

/**
 * A view containing a <b>TextView</b> root element.
 */
public final class SimpleSpinnerItem1Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same object as rootView, not a child of it.
   */
  @NonNull
  public final TextView text1;

  private SimpleSpinnerItem1Binding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSpinnerItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSpinnerItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_spinner_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSpinnerItem1Binding bind(@NonNull View rootView) {
    // An explicit null check, because this bind does no child lookups that would otherwise fail on
    // a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a TextView.
    TextView text1 = (TextView) rootView;

    return new SimpleSpinnerItem1Binding((TextView) rootView, text1);
  }
}
