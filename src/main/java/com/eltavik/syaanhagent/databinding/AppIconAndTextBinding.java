/*
 * Binds the two child views of the app_icon_and_text layout, a TextView and an ImageView, to
 * fields under a LinearLayout root. The inflate overloads build the tree and pass its root to
 * bind, which checks each child in turn and throws on the first one absent.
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

public final class AppIconAndTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backActionTxt;

  @NonNull
  public final ImageView imgBarIcon;

  private AppIconAndTextBinding(@NonNull LinearLayout rootView, @NonNull TextView backActionTxt,
      @NonNull ImageView imgBarIcon) {
    this.rootView = rootView;
    this.backActionTxt = backActionTxt;
    this.imgBarIcon = imgBarIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppIconAndTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added to it with
   * addView after inflating.
   */
  @NonNull
  public static AppIconAndTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_icon_and_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppIconAndTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.back_action_txt;
      TextView backActionTxt = ViewBindings.findChildViewById(rootView, id);
      if (backActionTxt == null) {
        break missingId;
      }

      id = R.id.img_bar_icon;
      ImageView imgBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgBarIcon == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups, so a complete tree with another root type
      // throws ClassCastException here.
      return new AppIconAndTextBinding((LinearLayout) rootView, backActionTxt, imgBarIcon);
    }
    // For example, with the text view present and the icon absent, id is left on img_bar_icon, so
    // the message ends in "id/img_bar_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
