/*
 * Wraps the time_picker layout, a LinearLayout root holding three LoopView pickers and the
 * surrounding text views, containers and close image. The inflate methods build the view and pass
 * it to bind. bind then resolves ten required children in a fixed order, from closeBtn through
 * topbar_relative_layout. The first child it cannot find aborts binding with an exception naming
 * that ID. The private constructor runs only after every lookup succeeds, so every public field is
 * non-null.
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

/**
 * A view containing the following views:
 * <ul>
 *     <li>{@link RelativeLayout} <b>{@code topbar_relative_layout}</b></li>
 *     <li>{@link ImageView} <b>{@code closeBtn}</b></li>
 *     <li>{@link TextView} <b>{@code textView_alert}</b></li>
 *     <li>{@link RelativeLayout} <b>{@code layout_select_image}</b></li>
 *     <li>{@link LoopView} <b>{@code picker_tag}</b></li>
 *     <li>{@link LoopView} <b>{@code picker_time}</b></li>
 *     <li>{@link LoopView} <b>{@code picker_min}</b></li>
 *     <li>{@link LinearLayout} <b>{@code layEditName}</b></li>
 *     <li>{@link TextView} <b>{@code textView_confirm}</b></li>
 *     <li>{@link TextView} <b>{@code textView_cancel}</b></li>
 * </ul>
 */
public final class TimePickerBinding implements ViewBinding {
  /**
   * bind casts to this type, so the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by the constructor, like the other fields, after bind has confirmed the view exists.
   */
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout layEditName;

  @NonNull
  public final RelativeLayout layoutSelectImage;

  /**
   * All three pickers are LoopView instances and are bound only after their ID lookups succeed.
   */
  @NonNull
  public final LoopView pickerMin;

  @NonNull
  public final LoopView pickerTag;

  @NonNull
  public final LoopView pickerTime;

  @NonNull
  public final TextView textViewAlert;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView textViewConfirm;

  @NonNull
  public final RelativeLayout topbarRelativeLayout;

  /**
   * The parameters follow the order of the lookups in bind, not the order of the views in the
   * layout.
   */
  private TimePickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull LinearLayout layEditName, @NonNull RelativeLayout layoutSelectImage,
      @NonNull LoopView pickerMin, @NonNull LoopView pickerTag, @NonNull LoopView pickerTime,
      @NonNull TextView textViewAlert, @NonNull TextView textViewCancel,
      @NonNull TextView textViewConfirm, @NonNull RelativeLayout topbarRelativeLayout) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.layEditName = layEditName;
    this.layoutSelectImage = layoutSelectImage;
    this.pickerMin = pickerMin;
    this.pickerTag = pickerTag;
    this.pickerTime = pickerTime;
    this.textViewAlert = textViewAlert;
    this.textViewCancel = textViewCancel;
    this.textViewConfirm = textViewConfirm;
    this.topbarRelativeLayout = topbarRelativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater never attaches the view; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The lookups run in this order, and the first miss breaks out to the throw; for example, if
    // both picker_min and textView_cancel are absent, only picker_min is reported, because it is
    // checked first.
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

      id = R.id.layout_select_image;
      RelativeLayout layoutSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectImage == null) {
        break missingId;
      }

      // The result is assigned to a LoopView variable, so a view with this ID but an incompatible
      // type would fail at this assignment rather than return null.
      id = R.id.picker_min;
      LoopView pickerMin = ViewBindings.findChildViewById(rootView, id);
      if (pickerMin == null) {
        break missingId;
      }

      id = R.id.picker_tag;
      LoopView pickerTag = ViewBindings.findChildViewById(rootView, id);
      if (pickerTag == null) {
        break missingId;
      }

      id = R.id.picker_time;
      LoopView pickerTime = ViewBindings.findChildViewById(rootView, id);
      if (pickerTime == null) {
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

      id = R.id.topbar_relative_layout;
      RelativeLayout topbarRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (topbarRelativeLayout == null) {
        break missingId;
      }

      // Reached only after all ten lookups return views; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new TimePickerBinding((LinearLayout) rootView, closeBtn, layEditName,
          layoutSelectImage, pickerMin, pickerTag, pickerTime, textViewAlert, textViewCancel,
          textViewConfirm, topbarRelativeLayout);
    }
    // Turns the numeric ID that failed into a resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
