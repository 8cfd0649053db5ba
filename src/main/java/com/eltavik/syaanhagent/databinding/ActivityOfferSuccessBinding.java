/*
 * Binds the offer-success layout: inflate builds it from R.layout.activity_offer_success, and bind
 * looks up its six required ids. bind returns a binding only when all six are present and the root
 * is a RelativeLayout. Any missing id stops bind with a NullPointerException naming it; the
 * toolbar is wrapped in a ToolbarWithBackButtonBinding.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;

public final class ActivityOfferSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button doneBtn;

  /**
   * No import names this type, so it resolves to a class in this same package; the field holds
   * that binding, not the toolbar view.
   */
  @NonNull
  public final ToolbarWithBackButtonBinding toolbar;

  @NonNull
  public final TextView tvSuccessMessage;

  @NonNull
  public final TextView tvSuccessMessage1;

  @NonNull
  public final TextView txtInst;

  @NonNull
  public final TextView txtInstHeader;

  private ActivityOfferSuccessBinding(@NonNull RelativeLayout rootView, @NonNull Button doneBtn,
      @NonNull ToolbarWithBackButtonBinding toolbar, @NonNull TextView tvSuccessMessage,
      @NonNull TextView tvSuccessMessage1, @NonNull TextView txtInst,
      @NonNull TextView txtInstHeader) {
    this.rootView = rootView;
    this.doneBtn = doneBtn;
    this.toolbar = toolbar;
    this.tvSuccessMessage = tvSuccessMessage;
    this.tvSuccessMessage1 = tvSuccessMessage1;
    this.txtInst = txtInst;
    this.txtInstHeader = txtInstHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfferSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout params during inflation; with attachToParent true it must be
   * non-null, since addView is then called on it before bind can fail.
   */
  @NonNull
  public static ActivityOfferSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_offer_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfferSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.done_btn;
      // Button is looked up first; the order only decides which id is named when more than one is
      // absent.
      Button doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound second, so the nested bind runs before the four text views are even
      // looked up.
      ToolbarWithBackButtonBinding binding_toolbar = ToolbarWithBackButtonBinding.bind(toolbar);

      id = R.id.tv_success_message;
      TextView tvSuccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessMessage == null) {
        break missingId;
      }

      id = R.id.tv_success_message1;
      TextView tvSuccessMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessMessage1 == null) {
        break missingId;
      }

      id = R.id.txt_inst;
      TextView txtInst = ViewBindings.findChildViewById(rootView, id);
      if (txtInst == null) {
        break missingId;
      }

      id = R.id.txt_inst_header;
      TextView txtInstHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtInstHeader == null) {
        break missingId;
      }

      // The cast to RelativeLayout is the last check; a root of another class throws
      // ClassCastException after all six lookups succeed.
      return new ActivityOfferSuccessBinding((RelativeLayout) rootView, doneBtn, binding_toolbar,
          tvSuccessMessage, tvSuccessMessage1, txtInst, txtInstHeader);
    }
    // id still holds the failing lookup, so the message names the first absent view, e.g.
    // "com.eltavik.syaanhagent:id/done_btn".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a resource error, for a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
