/*
 * Holds direct references to the views of the time picker layout, so callers can reach them
 * without repeated id lookups. Those views are four wheel views of type LoopView from the
 * TimeWheel package, a close image, three text views and a RelativeLayout. Callers get an instance
 * from inflate, which builds the tree from layout_time_picker and passes it to bind, or they call
 * bind on a tree that is already inflated. Only bind can reach the private constructor. bind
 * resolves nine ids in a fixed order and either returns a binding with every field set or throws,
 * so a returned binding never holds a null view.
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

import com.eltavik.syaanhagent.DateTimeWheel.TimeWheel.LoopView;
import com.eltavik.syaanhagent.R;

public final class LayoutTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  /**
   * This is the root LinearLayout itself, not a separate child. bind fills it by casting the root
   * instead of by an id lookup, so it is always the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout containerPicker;

  @NonNull
  public final LoopView pickerHour;

  @NonNull
  public final LoopView pickerMeridiem;

  @NonNull
  public final LoopView pickerMin;

  @NonNull
  public final LoopView pickerSec;

  @NonNull
  public final TextView textViewAlert;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView textViewConfirm;

  @NonNull
  public final RelativeLayout topRelative;

  private LayoutTimePickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull LinearLayout containerPicker, @NonNull LoopView pickerHour,
      @NonNull LoopView pickerMeridiem, @NonNull LoopView pickerMin, @NonNull LoopView pickerSec,
      @NonNull TextView textViewAlert, @NonNull TextView textViewCancel,
      @NonNull TextView textViewConfirm, @NonNull RelativeLayout topRelative) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.containerPicker = containerPicker;
    this.pickerHour = pickerHour;
    this.pickerMeridiem = pickerMeridiem;
    this.pickerMin = pickerMin;
    this.pickerSec = pickerSec;
    this.textViewAlert = textViewAlert;
    this.textViewCancel = textViewCancel;
    this.textViewConfirm = textViewConfirm;
    this.topRelative = topRelative;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the inflater gives the root no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by hand below so that the value returned is the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.layout_time_picker, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimePickerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is reported below.
    int id;
    // Each step stores its id in id before the lookup. On a break, id therefore names the first
    // view in this order that was not found, and the ids after it are never checked.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException, after closeBtn was
      // found but before the other lookups.
      LinearLayout containerPicker = (LinearLayout) rootView;

      id = R.id.picker_hour;
      LoopView pickerHour = ViewBindings.findChildViewById(rootView, id);
      if (pickerHour == null) {
        break missingId;
      }

      id = R.id.picker_meridiem;
      LoopView pickerMeridiem = ViewBindings.findChildViewById(rootView, id);
      if (pickerMeridiem == null) {
        break missingId;
      }

      id = R.id.picker_min;
      LoopView pickerMin = ViewBindings.findChildViewById(rootView, id);
      if (pickerMin == null) {
        break missingId;
      }

      id = R.id.picker_sec;
      LoopView pickerSec = ViewBindings.findChildViewById(rootView, id);
      if (pickerSec == null) {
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

      // Reached only when all nine lookups found a view.
      return new LayoutTimePickerBinding((LinearLayout) rootView, closeBtn, containerPicker,
          pickerHour, pickerMeridiem, pickerMin, pickerSec, textViewAlert, textViewCancel,
          textViewConfirm, topRelative);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // names the missing view. The String local and the block label share the name missingId
    // without clashing, because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
