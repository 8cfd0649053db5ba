/*
 * Binds the row_saved_card layout to typed references for two ImageViews, two TextViews and one
 * untyped divider View. inflate builds the tree and passes its root to bind. bind resolves the
 * five ids in order and builds the binding only when every one is found. Otherwise it throws,
 * naming the first missing id.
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

public final class RowSavedCardBinding implements ViewBinding {
  /**
   * Private and returned through getRoot as the LinearLayout that bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardImage;

  /**
   * Declared as plain View, so any view class carrying the dividerLine id passes bind without a
   * type check.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvExpiryAt;

  @NonNull
  public final ImageView viewSelect;

  /**
   * Private, so instances come only from bind once all five lookups have succeeded; arguments
   * follow this parameter order.
   */
  private RowSavedCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardImage,
      @NonNull View dividerLine, @NonNull TextView tvCardNo, @NonNull TextView tvExpiryAt,
      @NonNull ImageView viewSelect) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.dividerLine = dividerLine;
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
  public static RowSavedCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and never attaches; the caller adds the root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSavedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.row_saved_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSavedCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Because the lookups search only below the root, a root that is not a ViewGroup fails at
    // cardImage, the first lookup, and that id is reported.
    missingId: {
      id = R.id.cardImage;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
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
      // The lookup result is cast to ImageView on assignment, so a view of another class with this
      // id throws ClassCastException instead of taking the missing-id path.
      ImageView viewSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewSelect == null) {
        break missingId;
      }

      // The root cast runs after all child lookups, so a missing child is reported before a root
      // of the wrong class can raise ClassCastException.
      return new RowSavedCardBinding((LinearLayout) rootView, cardImage, dividerLine, tvCardNo,
          tvExpiryAt, viewSelect);
    }
    // For a missing viewSelect, getResourceName yields a name of the form package:id/viewSelect,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
