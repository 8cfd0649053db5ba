/*
 * Gives typed access to layout_item_payment_history, a LinearLayout root holding six TextViews.
 * inflate builds the tree and calls bind, which finds txtId, txtPaymentAmount, txtPaymentDate,
 * txtPaymentFinalAmount, txtPaymentId and txtStatus in that order. The first one not found ends
 * the search with a NullPointerException naming its id. Otherwise the private constructor stores
 * all six in public final fields.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;

public final class LayoutItemPaymentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtId;

  @NonNull
  public final TextView txtPaymentAmount;

  @NonNull
  public final TextView txtPaymentDate;

  @NonNull
  public final TextView txtPaymentFinalAmount;

  @NonNull
  public final TextView txtPaymentId;

  @NonNull
  public final TextView txtStatus;

  /**
   * Reached only from bind, once all six lookups have succeeded.
   */
  private LayoutItemPaymentHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView txtId,
      @NonNull TextView txtPaymentAmount, @NonNull TextView txtPaymentDate,
      @NonNull TextView txtPaymentFinalAmount, @NonNull TextView txtPaymentId,
      @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.txtId = txtId;
    this.txtPaymentAmount = txtPaymentAmount;
    this.txtPaymentDate = txtPaymentDate;
    this.txtPaymentFinalAmount = txtPaymentFinalAmount;
    this.txtPaymentId = txtPaymentId;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned unattached and takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.layout_item_payment_history, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPaymentHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out skips the constructor; id then holds the lookup that returned null, e.g.
    // R.id.txtPaymentFinalAmount if the first three were found.
    missingId: {
      id = R.id.txtId;
      TextView txtId = ViewBindings.findChildViewById(rootView, id);
      if (txtId == null) {
        break missingId;
      }

      id = R.id.txtPaymentAmount;
      TextView txtPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentAmount == null) {
        break missingId;
      }

      id = R.id.txtPaymentDate;
      TextView txtPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentDate == null) {
        break missingId;
      }

      id = R.id.txtPaymentFinalAmount;
      TextView txtPaymentFinalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentFinalAmount == null) {
        break missingId;
      }

      id = R.id.txtPaymentId;
      TextView txtPaymentId = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentId == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutItemPaymentHistoryBinding((LinearLayout) rootView, txtId, txtPaymentAmount,
          txtPaymentDate, txtPaymentFinalAmount, txtPaymentId, txtStatus);
    }
    // getResourceName turns the id into a package:type/entry name, which concat appends to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
