/*
 * Binds nine views of the app_rater_new layout to fields under a RelativeLayout root, four of them
 * CustomTextView, plus a TextView, an ImageView and nested layouts. The inflate overloads build
 * the tree and hand its root to bind. bind checks eight children by id in order and takes the
 * ninth, llBackGorund, as the root itself. A missing child makes bind throw with the first absent
 * id; otherwise every field points into that one tree.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;
import com.dravemex.syannahlibrary.custom.CustomTextView;

public final class AppRaterNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView btnLater;

  @NonNull
  public final TextView btnNever;

  @NonNull
  public final CustomTextView btnVote;

  @NonNull
  public final ImageView closeBtn;

  /**
   * Holds the same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final RelativeLayout llBackGorund;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final CustomTextView textViewAlert;

  @NonNull
  public final RelativeLayout topRelative;

  @NonNull
  public final CustomTextView txtMessage;

  /**
   * Private; bind calls it only after all eight lookups returned non-null views.
   */
  private AppRaterNewBinding(@NonNull RelativeLayout rootView, @NonNull CustomTextView btnLater,
      @NonNull TextView btnNever, @NonNull CustomTextView btnVote, @NonNull ImageView closeBtn,
      @NonNull RelativeLayout llBackGorund, @NonNull LinearLayout llButtons,
      @NonNull CustomTextView textViewAlert, @NonNull RelativeLayout topRelative,
      @NonNull CustomTextView txtMessage) {
    this.rootView = rootView;
    this.btnLater = btnLater;
    this.btnNever = btnNever;
    this.btnVote = btnVote;
    this.closeBtn = closeBtn;
    this.llBackGorund = llBackGorund;
    this.llButtons = llButtons;
    this.textViewAlert = textViewAlert;
    this.topRelative = topRelative;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRaterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must not be null. The root is inflated unattached and then
   * added with addView, while a non-null parent still provides the root's layout parameters.
   */
  @NonNull
  public static AppRaterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_rater_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRaterNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_later;
      CustomTextView btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btn_never;
      TextView btnNever = ViewBindings.findChildViewById(rootView, id);
      if (btnNever == null) {
        break missingId;
      }

      id = R.id.btn_vote;
      CustomTextView btnVote = ViewBindings.findChildViewById(rootView, id);
      if (btnVote == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // No lookup or null check here: the root is cast directly and id keeps its previous value.
      // The cast also runs before the remaining lookups, so a root that is not a RelativeLayout
      // throws ClassCastException even when ll_buttons or a later id is also missing.
      RelativeLayout llBackGorund = (RelativeLayout) rootView;

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.textView_alert;
      CustomTextView textViewAlert = ViewBindings.findChildViewById(rootView, id);
      if (textViewAlert == null) {
        break missingId;
      }

      id = R.id.top_relative;
      RelativeLayout topRelative = ViewBindings.findChildViewById(rootView, id);
      if (topRelative == null) {
        break missingId;
      }

      id = R.id.txt_message;
      CustomTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      return new AppRaterNewBinding((RelativeLayout) rootView, btnLater, btnNever, btnVote,
          closeBtn, llBackGorund, llButtons, textViewAlert, topRelative, txtMessage);
    }
    // For example, if every view up to close_btn is found but ll_buttons is absent, id holds the
    // ll_buttons id and the message ends in "id/ll_buttons".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
