/*
 * Exposes the views of the header_rate_details layout as typed fields: an emoji image, a user
 * image, an offer-info LinearLayout, a rating bar and three text views. inflate builds the layout
 * and passes the root to bind. bind checks the seven required IDs in the order they appear below
 * and constructs the binding only if all are present. The first absent ID stops the search and is
 * named in a NullPointerException.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;

public final class HeaderRateDetailsBinding implements ViewBinding {
  /**
   * Root of the header, kept private and returned by getRoot. It must be a RelativeLayout for the
   * cast in bind to succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icEmoji;

  @NonNull
  public final ImageView ivOffersDetailsUser;

  @NonNull
  public final LinearLayout offerInfo;

  @NonNull
  public final RatingBar ratingBarOffersDetailsRow;

  @NonNull
  public final TextView tvCompanyType;

  @NonNull
  public final TextView tvOffersDetailsTitle;

  @NonNull
  public final TextView txtRateDone;

  private HeaderRateDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icEmoji,
      @NonNull ImageView ivOffersDetailsUser, @NonNull LinearLayout offerInfo,
      @NonNull RatingBar ratingBarOffersDetailsRow, @NonNull TextView tvCompanyType,
      @NonNull TextView tvOffersDetailsTitle, @NonNull TextView txtRateDone) {
    this.rootView = rootView;
    this.icEmoji = icEmoji;
    this.ivOffersDetailsUser = ivOffersDetailsUser;
    this.offerInfo = offerInfo;
    this.ratingBarOffersDetailsRow = ratingBarOffersDetailsRow;
    this.tvCompanyType = tvCompanyType;
    this.tvOffersDetailsTitle = tvOffersDetailsTitle;
    this.txtRateDone = txtRateDone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderRateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the header root carries no container layout parameters until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderRateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches manually below. A non-null parent is used only to
    // build the root's layout parameters.
    View root = inflater.inflate(R.layout.header_rate_details, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderRateDetailsBinding bind(@NonNull View rootView) {
    // Set before every lookup so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.ic_emoji;
      ImageView icEmoji = ViewBindings.findChildViewById(rootView, id);
      if (icEmoji == null) {
        break missingId;
      }

      id = R.id.iv_offers_details_user;
      ImageView ivOffersDetailsUser = ViewBindings.findChildViewById(rootView, id);
      if (ivOffersDetailsUser == null) {
        break missingId;
      }

      id = R.id.offer_info;
      LinearLayout offerInfo = ViewBindings.findChildViewById(rootView, id);
      if (offerInfo == null) {
        break missingId;
      }

      id = R.id.rating_bar_offers_details_row;
      RatingBar ratingBarOffersDetailsRow = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarOffersDetailsRow == null) {
        break missingId;
      }

      id = R.id.tv_company_type;
      TextView tvCompanyType = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyType == null) {
        break missingId;
      }

      id = R.id.tv_offers_details_title;
      TextView tvOffersDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOffersDetailsTitle == null) {
        break missingId;
      }

      id = R.id.txtRateDone;
      TextView txtRateDone = ViewBindings.findChildViewById(rootView, id);
      if (txtRateDone == null) {
        break missingId;
      }

      // Constructed only when none of the seven lookups broke out.
      return new HeaderRateDetailsBinding((RelativeLayout) rootView, icEmoji, ivOffersDetailsUser,
          offerInfo, ratingBarOffersDetailsRow, tvCompanyType, tvOffersDetailsTitle, txtRateDone);
    }
    // Converts the failing numeric ID into its resource name so the exception message names the
    // view, such as rating_bar_offers_details_row if the rating bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
