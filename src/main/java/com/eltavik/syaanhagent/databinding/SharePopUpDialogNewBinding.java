/*
 * Wraps the share pop-up layout, with a LinearLayout root and twelve required child views, so
 * callers get typed references instead of looking views up by ID. Callers use one of the two
 * inflate methods or call bind on an existing view. The inflate methods turn
 * R.layout.share_pop_up_dialog_new into a view and pass it to bind. bind looks up each child by
 * ID, stops at the first one it cannot find, and reports that ID. Only when every lookup succeeds
 * does bind call the private constructor, which stores the views in final fields. The binding then
 * holds those fields for its lifetime.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;
import com.dravemex.syannahlibrary.custom.CustomTextView;

/**
 * A view containing the following views:
 * <ul>
 *     <li>{@link ImageView} <b>{@code close_btn}</b></li>
 *     <li>{@link ImageView} <b>{@code ic_share_fb}</b></li>
 *     <li>{@link ImageView} <b>{@code ic_share_instagram}</b></li>
 *     <li>{@link ImageView} <b>{@code ic_share_more}</b></li>
 *     <li>{@link ImageView} <b>{@code ic_share_twitter}</b></li>
 *     <li>{@link ImageView} <b>{@code ic_share_whatsapp}</b></li>
 *     <li>{@link LinearLayout} <b>{@code layout_select_image}</b></li>
 *     <li>{@link CustomTextView} <b>{@code text_share_message}</b></li>
 *     <li>{@link CustomTextView} <b>{@code textView_alert}</b></li>
 *     <li>{@link RelativeLayout} <b>{@code topbar_relative_layout}</b></li>
 *     <li>{@link CustomTextView} <b>{@code txt_later}</b></li>
 *     <li>{@link CustomTextView} <b>{@code txt_no_thanks}</b></li>
 * </ul>
 */
public final class SharePopUpDialogNewBinding implements ViewBinding {
  /**
   * The root view that getRoot returns; bind casts it from the view it is given, so the layout's
   * top element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this one is assigned once in the constructor and is non-null,
   * because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView icShareFb;

  @NonNull
  public final ImageView icShareInstagram;

  @NonNull
  public final ImageView icShareMore;

  @NonNull
  public final ImageView icShareTwitter;

  @NonNull
  public final ImageView icShareWhatsapp;

  @NonNull
  public final LinearLayout layoutSelectImage;

  @NonNull
  public final CustomTextView textShareMessage;

  @NonNull
  public final CustomTextView textViewAlert;

  @NonNull
  public final RelativeLayout topbarRelativeLayout;

  @NonNull
  public final CustomTextView txtLater;

  @NonNull
  public final CustomTextView txtNoThanks;

  /**
   * Private, so bind is the only way to create a binding, and each argument has already passed its
   * null check.
   */
  private SharePopUpDialogNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull ImageView icShareFb, @NonNull ImageView icShareInstagram,
      @NonNull ImageView icShareMore, @NonNull ImageView icShareTwitter,
      @NonNull ImageView icShareWhatsapp, @NonNull LinearLayout layoutSelectImage,
      @NonNull CustomTextView textShareMessage, @NonNull CustomTextView textViewAlert,
      @NonNull RelativeLayout topbarRelativeLayout, @NonNull CustomTextView txtLater,
      @NonNull CustomTextView txtNoThanks) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.icShareFb = icShareFb;
    this.icShareInstagram = icShareInstagram;
    this.icShareMore = icShareMore;
    this.icShareTwitter = icShareTwitter;
    this.icShareWhatsapp = icShareWhatsapp;
    this.layoutSelectImage = layoutSelectImage;
    this.textShareMessage = textShareMessage;
    this.textViewAlert = textViewAlert;
    this.topbarRelativeLayout = topbarRelativeLayout;
    this.txtLater = txtLater;
    this.txtNoThanks = txtNoThanks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so no parent layout parameters are applied and the view stays
   * detached.
   */
  @NonNull
  public static SharePopUpDialogNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePopUpDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters, and
    // attaching is done separately below; when attachToParent is true the parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.share_pop_up_dialog_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All inflation paths end in bind, so inflated and pre-existing views get the same checks.
    return bind(root);
  }

  @NonNull
  public static SharePopUpDialogNewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the return and falling through to
    // the throw; for example, if close_btn is found but ic_share_fb is not, id still holds
    // R.id.ic_share_fb when the block ends.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.ic_share_fb;
      ImageView icShareFb = ViewBindings.findChildViewById(rootView, id);
      if (icShareFb == null) {
        break missingId;
      }

      id = R.id.ic_share_instagram;
      ImageView icShareInstagram = ViewBindings.findChildViewById(rootView, id);
      if (icShareInstagram == null) {
        break missingId;
      }

      id = R.id.ic_share_more;
      ImageView icShareMore = ViewBindings.findChildViewById(rootView, id);
      if (icShareMore == null) {
        break missingId;
      }

      id = R.id.ic_share_twitter;
      ImageView icShareTwitter = ViewBindings.findChildViewById(rootView, id);
      if (icShareTwitter == null) {
        break missingId;
      }

      id = R.id.ic_share_whatsapp;
      ImageView icShareWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (icShareWhatsapp == null) {
        break missingId;
      }

      id = R.id.layout_select_image;
      LinearLayout layoutSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectImage == null) {
        break missingId;
      }

      id = R.id.text_share_message;
      CustomTextView textShareMessage = ViewBindings.findChildViewById(rootView, id);
      if (textShareMessage == null) {
        break missingId;
      }

      id = R.id.textView_alert;
      CustomTextView textViewAlert = ViewBindings.findChildViewById(rootView, id);
      if (textViewAlert == null) {
        break missingId;
      }

      id = R.id.topbar_relative_layout;
      RelativeLayout topbarRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (topbarRelativeLayout == null) {
        break missingId;
      }

      id = R.id.txt_later;
      CustomTextView txtLater = ViewBindings.findChildViewById(rootView, id);
      if (txtLater == null) {
        break missingId;
      }

      id = R.id.txt_no_thanks;
      CustomTextView txtNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (txtNoThanks == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new SharePopUpDialogNewBinding((LinearLayout) rootView, closeBtn, icShareFb,
          icShareInstagram, icShareMore, icShareTwitter, icShareWhatsapp, layoutSelectImage,
          textShareMessage, textViewAlert, topbarRelativeLayout, txtLater, txtNoThanks);
    }
    // getResourceName turns the numeric ID of the first failed lookup into its resource name, so
    // the error message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
