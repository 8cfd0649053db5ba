/*
 * Binds one rate-details row, rooted at a CardView, to final typed fields for its fifteen named
 * children. Both inflate overloads pass the inflated root to bind, which is the only caller of the
 * private constructor, so an instance exists only when every lookup succeeded. bind walks the IDs
 * in a fixed order and throws NullPointerException naming the first one it cannot find, so nothing
 * half-built is returned. The fields never change after construction.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;

/**
 * View binding for the {@code rate_details_row.xml} layout.
 */
public final class RateDetailsRowBinding implements ViewBinding {
  /**
   * The row's root card, the same view passed to bind, cast to CardView when the binding is built.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout callUsLayout;

  @NonNull
  public final TextView categoryValue;

  @NonNull
  public final LinearLayout costLayout;

  @NonNull
  public final ImageView icEmoji;

  @NonNull
  public final ImageView ivRateDetailsRow;

  @NonNull
  public final LinearLayout layoutServiceCategory;

  @NonNull
  public final LinearLayout layoutSubcategory;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final RatingBar ratingBarRateDetailsRow;

  @NonNull
  public final TextView tvRateDetailsCost;

  @NonNull
  public final TextView tvRateDetailsDate;

  @NonNull
  public final TextView tvRateDetailsDis;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView txtRateDone;

  @NonNull
  public final TextView txtSubcategory;

  /**
   * Called only from bind once all fifteen lookups are non-null. It copies the references as given
   * without checking them.
   */
  private RateDetailsRowBinding(@NonNull CardView rootView, @NonNull LinearLayout callUsLayout,
      @NonNull TextView categoryValue, @NonNull LinearLayout costLayout,
      @NonNull ImageView icEmoji, @NonNull ImageView ivRateDetailsRow,
      @NonNull LinearLayout layoutServiceCategory, @NonNull LinearLayout layoutSubcategory,
      @NonNull LinearLayout layoutTop, @NonNull RatingBar ratingBarRateDetailsRow,
      @NonNull TextView tvRateDetailsCost, @NonNull TextView tvRateDetailsDate,
      @NonNull TextView tvRateDetailsDis, @NonNull TextView tvServiceName,
      @NonNull TextView txtRateDone, @NonNull TextView txtSubcategory) {
    this.rootView = rootView;
    this.callUsLayout = callUsLayout;
    this.categoryValue = categoryValue;
    this.costLayout = costLayout;
    this.icEmoji = icEmoji;
    this.ivRateDetailsRow = ivRateDetailsRow;
    this.layoutServiceCategory = layoutServiceCategory;
    this.layoutSubcategory = layoutSubcategory;
    this.layoutTop = layoutTop;
    this.ratingBarRateDetailsRow = ratingBarRateDetailsRow;
    this.tvRateDetailsCost = tvRateDetailsCost;
    this.tvRateDetailsDate = tvRateDetailsDate;
    this.tvRateDetailsDis = tvRateDetailsDis;
    this.tvServiceName = tvServiceName;
    this.txtRateDone = txtRateDone;
    this.txtSubcategory = txtSubcategory;
  }

  /**
   * Narrows the View return type of ViewBinding to CardView, so card methods can be called without
   * a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Without a parent the inflater creates no LayoutParams for the card, so its layout_ attributes
   * take effect only once the caller adds it to a container.
   */
  @NonNull
  public static RateDetailsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Each call inflates a new view tree. A list adapter would call this once per new row and reuse
   * the binding when the row is recycled.
   */
  @NonNull
  public static RateDetailsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the card itself, not parent. When parent is
    // given, it still supplies LayoutParams of the right type.
    View root = inflater.inflate(R.layout.rate_details_row, parent, false);
    // With attachToParent true, parent has to be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the card at the top of this layout, because lookups begin below it. A root
   * that is not a CardView fails with ClassCastException only after every lookup has passed.
   */
  @NonNull
  public static RateDetailsRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is updated before each lookup, so it names the failed child when a break exits. For
    // example, if call_us_layout and category_value are found but cost_layout is not, id is
    // R.id.cost_layout at the throw.
    missingId: {
      id = R.id.call_us_layout;
      // findChildViewById skips the root and searches its descendants. The result is cast to the
      // local's type, so a different view class under the same ID throws ClassCastException.
      LinearLayout callUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (callUsLayout == null) {
        break missingId;
      }

      id = R.id.category_value;
      TextView categoryValue = ViewBindings.findChildViewById(rootView, id);
      if (categoryValue == null) {
        break missingId;
      }

      id = R.id.cost_layout;
      LinearLayout costLayout = ViewBindings.findChildViewById(rootView, id);
      if (costLayout == null) {
        break missingId;
      }

      id = R.id.ic_emoji;
      ImageView icEmoji = ViewBindings.findChildViewById(rootView, id);
      if (icEmoji == null) {
        break missingId;
      }

      id = R.id.iv_rate_details_row;
      ImageView ivRateDetailsRow = ViewBindings.findChildViewById(rootView, id);
      if (ivRateDetailsRow == null) {
        break missingId;
      }

      id = R.id.layout_service_category;
      LinearLayout layoutServiceCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceCategory == null) {
        break missingId;
      }

      // The same R.id value is used by other layouts, but this search stays within the card's
      // subtree, so only this row's view is matched.
      id = R.id.layout_subcategory;
      LinearLayout layoutSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubcategory == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.rating_bar_rate_details_row;
      // Any view registered under this ID must be a RatingBar, or the assignment's cast fails.
      RatingBar ratingBarRateDetailsRow = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarRateDetailsRow == null) {
        break missingId;
      }

      id = R.id.tv_rate_details_cost;
      TextView tvRateDetailsCost = ViewBindings.findChildViewById(rootView, id);
      if (tvRateDetailsCost == null) {
        break missingId;
      }

      id = R.id.tv_rate_details_date;
      TextView tvRateDetailsDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRateDetailsDate == null) {
        break missingId;
      }

      id = R.id.tv_rate_details_dis;
      TextView tvRateDetailsDis = ViewBindings.findChildViewById(rootView, id);
      if (tvRateDetailsDis == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.txtRateDone;
      TextView txtRateDone = ViewBindings.findChildViewById(rootView, id);
      if (txtRateDone == null) {
        break missingId;
      }

      id = R.id.txt_subcategory;
      TextView txtSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (txtSubcategory == null) {
        break missingId;
      }

      // Reached only when no break fired. The CardView cast is the last check before the binding
      // is built.
      return new RateDetailsRowBinding((CardView) rootView, callUsLayout, categoryValue,
          costLayout, icEmoji, ivRateDetailsRow, layoutServiceCategory, layoutSubcategory,
          layoutTop, ratingBarRateDetailsRow, tvRateDetailsCost, tvRateDetailsDate,
          tvRateDetailsDis, tvServiceName, txtRateDone, txtSubcategory);
    }
    // Only the first missing ID is named, for example "com.eltavik.syaanhagent:id/call_us_layout".
    // Later IDs are not checked until that one is present.
    String missingId = rootView.getResources().getResourceName(id);
    // Leaving by exception means no instance is created, so the non-null contract of every field
    // holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
