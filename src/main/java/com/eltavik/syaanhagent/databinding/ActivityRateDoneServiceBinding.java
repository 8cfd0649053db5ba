/*
 * Maps the rate-done-service layout onto typed final fields: cost and opinion texts, rating and
 * no-ratings sections, an emoji image, a progress bar, divider lines, a submit control and a
 * toolbar. The inflate overloads build activity_rate_done_service and hand its root to bind. bind
 * can also be called alone on an already inflated tree. bind resolves every child field by ID in
 * one fixed sequence. Every lookup must succeed before the private constructor runs, so a finished
 * binding holds no null field. The first lookup that fails throws an exception naming the missing
 * resource. layDoneRate is not looked up at all but is taken from the root.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;
import com.dravemex.syannahlibrary.databinding.ToolbarWithNameBinding;

public final class ActivityRateDoneServiceBinding implements ViewBinding {
  /**
   * Holds the same RelativeLayout object as layDoneRate, because bind passes the root in both
   * constructor positions.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final ImageView imgEmoji;

  /**
   * The layout root itself, identical to getRoot(), so changing its visibility or padding affects
   * the whole screen rather than one section.
   */
  @NonNull
  public final RelativeLayout layDoneRate;

  @NonNull
  public final LinearLayout layTop;

  /**
   * Typed as plain View, like topLine, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View midLine;

  @NonNull
  public final RelativeLayout noRatingsAvailableLayout;

  @NonNull
  public final ProgressBar pleaseWaitDialog;

  @NonNull
  public final RelativeLayout ratingLayoutRate;

  @NonNull
  public final TextView submitDoneBtn;

  /**
   * A nested binding whose own fields give access to the toolbar's child views.
   */
  @NonNull
  public final ToolbarWithNameBinding toolbar;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView txtDoneCost;

  @NonNull
  public final TextView txtDoneOpinion;

  @NonNull
  public final TextView txtNoRatingsText;

  @NonNull
  public final TextView txtPaidDoneCost;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtRating;

  @NonNull
  public final TextView txtReactionTitle;

  @NonNull
  public final TextView txtYouPaid;

  @NonNull
  public final TextView txtYourOpinion;

  /**
   * Private, so bind is the only place that creates an instance, and it does so only after all
   * lookups have returned non-null views.
   */
  private ActivityRateDoneServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView errorIcon, @NonNull ImageView imgEmoji,
      @NonNull RelativeLayout layDoneRate, @NonNull LinearLayout layTop, @NonNull View midLine,
      @NonNull RelativeLayout noRatingsAvailableLayout, @NonNull ProgressBar pleaseWaitDialog,
      @NonNull RelativeLayout ratingLayoutRate, @NonNull TextView submitDoneBtn,
      @NonNull ToolbarWithNameBinding toolbar, @NonNull View topLine,
      @NonNull TextView txtDoneCost, @NonNull TextView txtDoneOpinion,
      @NonNull TextView txtNoRatingsText, @NonNull TextView txtPaidDoneCost,
      @NonNull TextView txtRate, @NonNull TextView txtRating, @NonNull TextView txtReactionTitle,
      @NonNull TextView txtYouPaid, @NonNull TextView txtYourOpinion) {
    this.rootView = rootView;
    this.errorIcon = errorIcon;
    this.imgEmoji = imgEmoji;
    this.layDoneRate = layDoneRate;
    this.layTop = layTop;
    this.midLine = midLine;
    this.noRatingsAvailableLayout = noRatingsAvailableLayout;
    this.pleaseWaitDialog = pleaseWaitDialog;
    this.ratingLayoutRate = ratingLayoutRate;
    this.submitDoneBtn = submitDoneBtn;
    this.toolbar = toolbar;
    this.topLine = topLine;
    this.txtDoneCost = txtDoneCost;
    this.txtDoneOpinion = txtDoneOpinion;
    this.txtNoRatingsText = txtNoRatingsText;
    this.txtPaidDoneCost = txtPaidDoneCost;
    this.txtRate = txtRate;
    this.txtRating = txtRating;
    this.txtReactionTitle = txtReactionTitle;
    this.txtYouPaid = txtYouPaid;
    this.txtYourOpinion = txtYourOpinion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRateDoneServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRateDoneServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind expects, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_rate_done_service, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws before bind is
    // reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRateDoneServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so after any break it still holds the ID that failed.
    // If error_icon is missing, the message names error_icon, and later views are never checked.
    missingId: {
      id = R.id.error_icon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.img_emoji;
      ImageView imgEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imgEmoji == null) {
        break missingId;
      }

      // No lookup and no missing-ID check here: the root is cast directly. If the root is not a
      // RelativeLayout, this throws ClassCastException rather than the missing-view exception.
      RelativeLayout layDoneRate = (RelativeLayout) rootView;

      id = R.id.layTop;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.mid_line;
      View midLine = ViewBindings.findChildViewById(rootView, id);
      if (midLine == null) {
        break missingId;
      }

      // findChildViewById is generic, so the assignment casts to RelativeLayout. A different
      // widget type under this ID gives ClassCastException, not the missing-view error.
      id = R.id.no_ratings_available_layout;
      RelativeLayout noRatingsAvailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (noRatingsAvailableLayout == null) {
        break missingId;
      }

      id = R.id.please_wait_dialog;
      ProgressBar pleaseWaitDialog = ViewBindings.findChildViewById(rootView, id);
      if (pleaseWaitDialog == null) {
        break missingId;
      }

      id = R.id.rating_layout_rate;
      RelativeLayout ratingLayoutRate = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayoutRate == null) {
        break missingId;
      }

      id = R.id.submit_done_btn;
      // Typed as TextView, so the submit control exposes TextView methods such as setText and
      // setOnClickListener.
      TextView submitDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitDoneBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View, because the whole toolbar subtree is passed to its own bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before top_line and the text views are checked, so any exception from this call
      // leaves this method before those later lookups.
      ToolbarWithNameBinding binding_toolbar = ToolbarWithNameBinding.bind(toolbar);

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.txtDoneCost;
      TextView txtDoneCost = ViewBindings.findChildViewById(rootView, id);
      if (txtDoneCost == null) {
        break missingId;
      }

      id = R.id.txtDoneOpinion;
      TextView txtDoneOpinion = ViewBindings.findChildViewById(rootView, id);
      if (txtDoneOpinion == null) {
        break missingId;
      }

      id = R.id.txt_no_ratings_text;
      TextView txtNoRatingsText = ViewBindings.findChildViewById(rootView, id);
      if (txtNoRatingsText == null) {
        break missingId;
      }

      id = R.id.txtPaidDoneCost;
      TextView txtPaidDoneCost = ViewBindings.findChildViewById(rootView, id);
      if (txtPaidDoneCost == null) {
        break missingId;
      }

      id = R.id.txtRate;
      TextView txtRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRate == null) {
        break missingId;
      }

      id = R.id.txt_rating;
      TextView txtRating = ViewBindings.findChildViewById(rootView, id);
      if (txtRating == null) {
        break missingId;
      }

      id = R.id.txtReactionTitle;
      TextView txtReactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtReactionTitle == null) {
        break missingId;
      }

      id = R.id.txtYouPaid;
      TextView txtYouPaid = ViewBindings.findChildViewById(rootView, id);
      if (txtYouPaid == null) {
        break missingId;
      }

      id = R.id.txtYourOpinion;
      TextView txtYourOpinion = ViewBindings.findChildViewById(rootView, id);
      if (txtYourOpinion == null) {
        break missingId;
      }

      // layDoneRate is passed in addition to the cast root, so both fields hold the same object.
      return new ActivityRateDoneServiceBinding((RelativeLayout) rootView, errorIcon, imgEmoji,
          layDoneRate, layTop, midLine, noRatingsAvailableLayout, pleaseWaitDialog,
          ratingLayoutRate, submitDoneBtn, binding_toolbar, topLine, txtDoneCost, txtDoneOpinion,
          txtNoRatingsText, txtPaidDoneCost, txtRate, txtRating, txtReactionTitle, txtYouPaid,
          txtYourOpinion);
    }
    // Converts the failing numeric ID into its package:type/name resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
