/*
 * Binds seventeen views of the dialog_pay_amount layout to fields under a RelativeLayout root:
 * five TextView fields, three ImageView fields, an EditText, a ProgressBar, five LinearLayout
 * containers and two RelativeLayout fields. The inflate overloads build the tree and hand its root
 * to bind. bind looks up sixteen children by id in field order and sets llBackGorund to the root
 * itself. The first missing child ends bind with a NullPointerException carrying that id's
 * resource name; otherwise every field refers to a view inside the one inflated tree.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class DialogPayAmountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, not Button, as is btnOk, so code using either field can call only TextView
   * methods without a cast.
   */
  @NonNull
  public final TextView btnCancle;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageView imgCredit;

  @NonNull
  public final ImageView imgDebit;

  @NonNull
  public final LinearLayout layCredit;

  @NonNull
  public final LinearLayout layDebit;

  @NonNull
  public final LinearLayout layEditName;

  @NonNull
  public final LinearLayout layMinPay;

  /**
   * Set to the root itself, cast to RelativeLayout, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final RelativeLayout llBackGorund;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final ProgressBar progressBarImage;

  @NonNull
  public final TextView textViewAlert;

  @NonNull
  public final RelativeLayout topRelative;

  @NonNull
  public final TextView txtMinAmt;

  @NonNull
  public final TextView txtSyaahPercent;

  /**
   * Private; called only by bind after all sixteen lookups returned views.
   */
  private DialogPayAmountBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancle,
      @NonNull TextView btnOk, @NonNull ImageView closeBtn, @NonNull EditText etAmount,
      @NonNull ImageView imgCredit, @NonNull ImageView imgDebit, @NonNull LinearLayout layCredit,
      @NonNull LinearLayout layDebit, @NonNull LinearLayout layEditName,
      @NonNull LinearLayout layMinPay, @NonNull RelativeLayout llBackGorund,
      @NonNull LinearLayout llButtons, @NonNull ProgressBar progressBarImage,
      @NonNull TextView textViewAlert, @NonNull RelativeLayout topRelative,
      @NonNull TextView txtMinAmt, @NonNull TextView txtSyaahPercent) {
    this.rootView = rootView;
    this.btnCancle = btnCancle;
    this.btnOk = btnOk;
    this.closeBtn = closeBtn;
    this.etAmount = etAmount;
    this.imgCredit = imgCredit;
    this.imgDebit = imgDebit;
    this.layCredit = layCredit;
    this.layDebit = layDebit;
    this.layEditName = layEditName;
    this.layMinPay = layMinPay;
    this.llBackGorund = llBackGorund;
    this.llButtons = llButtons;
    this.progressBarImage = progressBarImage;
    this.textViewAlert = textViewAlert;
    this.topRelative = topRelative;
    this.txtMinAmt = txtMinAmt;
    this.txtSyaahPercent = txtSyaahPercent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the returned view is the layout root, and a non-null parent
   * still provides its layout parameters. With attachToParent true, parent must be non-null, since
   * addView is then called on it.
   */
  @NonNull
  public static DialogPayAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pay_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayAmountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step stores the id before its lookup, so the break leaves id on the view that failed.
    // With sixteen lookups the message names only the first missing view: if btnCancle and
    // etAmount are both absent, btnCancle is reported.
    missingId: {
      id = R.id.btnCancle;
      TextView btnCancle = ViewBindings.findChildViewById(rootView, id);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.imgCredit;
      ImageView imgCredit = ViewBindings.findChildViewById(rootView, id);
      if (imgCredit == null) {
        break missingId;
      }

      id = R.id.imgDebit;
      ImageView imgDebit = ViewBindings.findChildViewById(rootView, id);
      if (imgDebit == null) {
        break missingId;
      }

      id = R.id.layCredit;
      LinearLayout layCredit = ViewBindings.findChildViewById(rootView, id);
      if (layCredit == null) {
        break missingId;
      }

      id = R.id.layDebit;
      LinearLayout layDebit = ViewBindings.findChildViewById(rootView, id);
      if (layDebit == null) {
        break missingId;
      }

      id = R.id.layEditName;
      LinearLayout layEditName = ViewBindings.findChildViewById(rootView, id);
      if (layEditName == null) {
        break missingId;
      }

      id = R.id.layMinPay;
      LinearLayout layMinPay = ViewBindings.findChildViewById(rootView, id);
      if (layMinPay == null) {
        break missingId;
      }

      // Cast with no null check and without updating id. It runs after layMinPay and before
      // ll_buttons, so a root of another type throws ClassCastException here even if ll_buttons or
      // a later view is missing.
      RelativeLayout llBackGorund = (RelativeLayout) rootView;

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.progressBar_image;
      ProgressBar progressBarImage = ViewBindings.findChildViewById(rootView, id);
      if (progressBarImage == null) {
        break missingId;
      }

      id = R.id.textView_alert;
      TextView textViewAlert = ViewBindings.findChildViewById(rootView, id);
      if (textViewAlert == null) {
        break missingId;
      }

      id = R.id.top_relative;
      RelativeLayout topRelative = ViewBindings.findChildViewById(rootView, id);
      if (topRelative == null) {
        break missingId;
      }

      id = R.id.txtMinAmt;
      TextView txtMinAmt = ViewBindings.findChildViewById(rootView, id);
      if (txtMinAmt == null) {
        break missingId;
      }

      id = R.id.txtSyaahPercent;
      TextView txtSyaahPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtSyaahPercent == null) {
        break missingId;
      }

      // Reached only after all sixteen checks; the root is cast to RelativeLayout a second time,
      // giving the object already held in llBackGorund.
      return new DialogPayAmountBinding((RelativeLayout) rootView, btnCancle, btnOk, closeBtn,
          etAmount, imgCredit, imgDebit, layCredit, layDebit, layEditName, layMinPay, llBackGorund,
          llButtons, progressBarImage, textViewAlert, topRelative, txtMinAmt, txtSyaahPercent);
    }
    // For example, a missing percentage label gives "com.eltavik.syaanhagent:id/txtSyaahPercent".
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if everything through etAmount is found but imgCredit is absent, id holds the
    // imgCredit id and the message ends in "id/imgCredit".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
