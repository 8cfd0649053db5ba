/*
 * Wraps the toolbar_main layout, whose root is an appcompat Toolbar with no bound children.
 * inflate builds the view from the layout resource, and bind checks it for null, casts it and
 * stores it as the only field.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.eltavik.syaanhagent.R;

/**
 * A view containing a <b>androidx.appcompat.widget.Toolbar</b> root element.
 */
public final class ToolbarMainBinding implements ViewBinding {
  /**
   * The only field; getRoot returns it, and the binding exposes nothing else.
   */
  @NonNull
  private final Toolbar rootView;

  private ToolbarMainBinding(@NonNull Toolbar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; when attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.toolbar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMainBinding bind(@NonNull View rootView) {
    // The null check makes a null root fail fast, since bind looks up no children.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an androidx.appcompat.widget.Toolbar.
    return new ToolbarMainBinding((Toolbar) rootView);
  }
}
