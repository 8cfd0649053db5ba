/*
 * Binds the report-order screen: an icon, header, body and footer texts, an editable message box,
 * a send button, a progress bar and a name-only toolbar. The inflate overloads build
 * activity_report_order and hand its root to bind. bind may also be applied to a tree inflated
 * elsewhere. bind looks up the eight children one after another and constructs the binding only
 * when all of them exist. Otherwise it throws, naming the first missing ID, and leaves no
 * partially filled instance.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;
import com.dravemex.syannahlibrary.databinding.ToolbarWithNameOnlyBinding;

public final class ActivityReportOrderBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. The cast in bind requires it to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final ProgressBar orderNewPb;

  @NonNull
  public final TextView reportFooter;

  @NonNull
  public final TextView reportHeader;

  /**
   * Typed as EditText, so the entered report text can be read with getText() without a cast.
   */
  @NonNull
  public final EditText reportMessage;

  @NonNull
  public final TextView reportText;

  /**
   * Typed as Button, so the layout must declare a Button or a subclass under send_btn, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Button sendBtn;

  /**
   * Uses the name-only toolbar binding, so it exposes that binding's fields rather than the fuller
   * toolbar's.
   */
  @NonNull
  public final ToolbarWithNameOnlyBinding toolbar;

  private ActivityReportOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView notificationIcon, @NonNull ProgressBar orderNewPb,
      @NonNull TextView reportFooter, @NonNull TextView reportHeader,
      @NonNull EditText reportMessage, @NonNull TextView reportText, @NonNull Button sendBtn,
      @NonNull ToolbarWithNameOnlyBinding toolbar) {
    this.rootView = rootView;
    this.notificationIcon = notificationIcon;
    this.orderNewPb = orderNewPb;
    this.reportFooter = reportFooter;
    this.reportHeader = reportHeader;
    this.reportMessage = reportMessage;
    this.reportText = reportText;
    this.sendBtn = sendBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller is responsible for adding getRoot() to the
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root, which bind needs as
    // its argument.
    View root = inflater.inflate(R.layout.activity_report_order, parent, false);
    // With attachToParent true, parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress, so the exception after the block names
    // exactly the view that was missing.
    missingId: {
      id = R.id.notification_icon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.order_new_pb;
      ProgressBar orderNewPb = ViewBindings.findChildViewById(rootView, id);
      if (orderNewPb == null) {
        break missingId;
      }

      id = R.id.report_footer;
      TextView reportFooter = ViewBindings.findChildViewById(rootView, id);
      if (reportFooter == null) {
        break missingId;
      }

      id = R.id.report_header;
      TextView reportHeader = ViewBindings.findChildViewById(rootView, id);
      if (reportHeader == null) {
        break missingId;
      }

      id = R.id.report_message;
      EditText reportMessage = ViewBindings.findChildViewById(rootView, id);
      if (reportMessage == null) {
        break missingId;
      }

      id = R.id.report_text;
      TextView reportText = ViewBindings.findChildViewById(rootView, id);
      if (reportText == null) {
        break missingId;
      }

      id = R.id.send_btn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's own children are resolved by the nested bind, after all other views here
      // have already been found.
      ToolbarWithNameOnlyBinding binding_toolbar = ToolbarWithNameOnlyBinding.bind(toolbar);

      // Casting the root assumes a RelativeLayout. A different root type throws ClassCastException
      // here.
      return new ActivityReportOrderBinding((RelativeLayout) rootView, notificationIcon, orderNewPb,
          reportFooter, reportHeader, reportMessage, reportText, sendBtn, binding_toolbar);
    }
    // Turns the failing numeric ID into its resource name, for example ending in :id/send_btn, for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
