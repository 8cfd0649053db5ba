/*
 * Binds the row_saved_card1 layout to typed references for three ImageViews and two TextViews.
 * inflate creates the view tree and passes its root to bind. bind checks each id in declaration
 * order and only then calls the private constructor. The result is either a binding whose fields
 * are all non-null or an exception naming the first absent id.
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

public final class RowSavedCard1Binding implements ViewBinding {
  /**
   * Private and reached only through getRoot, typed as the LinearLayout that bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvExpiryAt;

  @NonNull
  public final ImageView viewSelect;

  /**
   * Private, so the only path to an instance is bind, after all five lookups have returned
   * non-null.
   */
  private RowSavedCard1Binding(@NonNull LinearLayout rootView, @NonNull ImageView cardImage,
      @NonNull ImageView ivDelete, @NonNull TextView tvCardNo, @NonNull TextView tvExpiryAt,
      @NonNull ImageView viewSelect) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.ivDelete = ivDelete;
    this.tvCardNo = tvCardNo;
    this.tvExpiryAt = tvExpiryAt;
    this.viewSelect = viewSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSavedCard1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, leaving the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSavedCard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.row_saved_card1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSavedCard1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // If both ivDelete and tvExpiryAt are absent, the break happens at ivDelete, the second
    // lookup, so only that id is reported.
    missingId: {
      id = R.id.cardImage;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvCardNo;
      TextView tvCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tvExpiryAt;
      TextView tvExpiryAt = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryAt == null) {
        break missingId;
      }

      id = R.id.viewSelect;
      ImageView viewSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewSelect == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a missing child is reported before a wrongly typed
      // root raises ClassCastException.
      return new RowSavedCard1Binding((LinearLayout) rootView, cardImage, ivDelete, tvCardNo,
          tvExpiryAt, viewSelect);
    }
    // getResourceName gives the package:type/entry name, for example a message ending in
    // id/ivDelete for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
