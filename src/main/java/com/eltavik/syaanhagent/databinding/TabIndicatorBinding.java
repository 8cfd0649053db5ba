/*
 * Wraps the tab_indicator layout, a LinearLayout holding an icon ImageView and a TextView. inflate
 * builds the view from R.layout.tab_indicator and passes it to bind. bind looks up both children
 * by ID, icon first, and builds the binding only if both exist. Otherwise it throws, naming the
 * first ID it could not find.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;

/**
 * A view containing the following views:
 * <ul>
 *     <li>{@link ImageView} <b>{@code icon}</b></li>
 *     <li>{@link TextView} <b>{@code text_tab1}</b></li>
 * </ul>
 */
public final class TabIndicatorBinding implements ViewBinding {
  /**
   * bind casts to this type, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textTab1;

  private TabIndicatorBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView textTab1) {
    this.rootView = rootView;
    this.icon = icon;
    this.textTab1 = textTab1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here; attaching, if requested, happens on the
    // next line and requires a non-null parent.
    View root = inflater.inflate(R.layout.tab_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabIndicatorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A null result breaks to the throw after the block; if icon is missing, text_tab1 is never
    // looked up and the message names icon.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text_tab1;
      TextView textTab1 = ViewBindings.findChildViewById(rootView, id);
      if (textTab1 == null) {
        break missingId;
      }

      // Runs only when both lookups succeed; the cast throws ClassCastException for a
      // non-LinearLayout root.
      return new TabIndicatorBinding((LinearLayout) rootView, icon, textTab1);
    }
    // Converts the failed ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
