/*
 * Binds ten views of the date_year_picker layout to fields under a RelativeLayout root, among them
 * three LoopView fields and three TextView fields. The inflate overloads build the tree and pass
 * its root to bind. bind looks up nine children by id and sets llBackGorund to the root itself.
 * Any missing child ends bind with an exception naming the first absent id; a successful call
 * returns a binding whose fields all refer to views in that tree.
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

import com.eltavik.syaanhagent.DateTimeWheel.DateWheel.LoopView;
import com.eltavik.syaanhagent.R;

public final class DateYearPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout layEditName;

  /**
   * No id lookup backs this field; it is the root cast to RelativeLayout, the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout llBackGorund;

  @NonNull
  public final LoopView pickerDay;

  @NonNull
  public final LoopView pickerMonth;

  @NonNull
  public final LoopView pickerYear;

  @NonNull
  public final TextView textViewAlert;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView textViewConfirm;

  @NonNull
  public final RelativeLayout topRelative;

  /**
   * Private and called only by bind once the nine lookups have succeeded; it stores references and
   * builds nothing.
   */
  private DateYearPickerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull LinearLayout layEditName, @NonNull RelativeLayout llBackGorund,
      @NonNull LoopView pickerDay, @NonNull LoopView pickerMonth, @NonNull LoopView pickerYear,
      @NonNull TextView textViewAlert, @NonNull TextView textViewCancel,
      @NonNull TextView textViewConfirm, @NonNull RelativeLayout topRelative) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.layEditName = layEditName;
    this.llBackGorund = llBackGorund;
    this.pickerDay = pickerDay;
    this.pickerMonth = pickerMonth;
    this.pickerYear = pickerYear;
    this.textViewAlert = textViewAlert;
    this.textViewCancel = textViewCancel;
    this.textViewConfirm = textViewConfirm;
    this.topRelative = topRelative;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateYearPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the returned view is the layout root, not the parent. With
   * attachToParent true, parent must be non-null because the root is then added with addView.
   */
  @NonNull
  public static DateYearPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_year_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateYearPickerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step assigns id before its lookup, so a break leaves id on the view that failed. The
    // order follows the fields, closeBtn first and top_relative last.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.layEditName;
      LinearLayout layEditName = ViewBindings.findChildViewById(rootView, id);
      if (layEditName == null) {
        break missingId;
      }

      // Cast without a null check and without touching id. Because it runs after layEditName and
      // before picker_day, a root of another type throws ClassCastException here even when
      // picker_day or a later view is also missing.
      RelativeLayout llBackGorund = (RelativeLayout) rootView;

      id = R.id.picker_day;
      LoopView pickerDay = ViewBindings.findChildViewById(rootView, id);
      if (pickerDay == null) {
        break missingId;
      }

      id = R.id.picker_month;
      LoopView pickerMonth = ViewBindings.findChildViewById(rootView, id);
      if (pickerMonth == null) {
        break missingId;
      }

      id = R.id.picker_year;
      LoopView pickerYear = ViewBindings.findChildViewById(rootView, id);
      if (pickerYear == null) {
        break missingId;
      }

      id = R.id.textView_alert;
      TextView textViewAlert = ViewBindings.findChildViewById(rootView, id);
      if (textViewAlert == null) {
        break missingId;
      }

      id = R.id.textView_cancel;
      TextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.textView_confirm;
      TextView textViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfirm == null) {
        break missingId;
      }

      id = R.id.top_relative;
      RelativeLayout topRelative = ViewBindings.findChildViewById(rootView, id);
      if (topRelative == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root is cast again, giving the same
      // object already held in llBackGorund.
      return new DateYearPickerBinding((RelativeLayout) rootView, closeBtn, layEditName, llBackGorund,
          pickerDay, pickerMonth, pickerYear, textViewAlert, textViewCancel, textViewConfirm,
          topRelative);
    }
    // For example, a missing year wheel gives "com.eltavik.syaanhagent:id/picker_year".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
