/*
 * Binds seven views of the content_reset_password layout to fields under a RelativeLayout root: an
 * image view, a progress bar, three text views, an EditText and a button. The inflate overloads
 * build the tree and pass its root to bind, which finds each child by id in field order and throws
 * on the first that is missing. The fields are references into that tree, and the class holds no
 * other state.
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

public final class ContentResetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final ProgressBar pleaseWaitDialog;

  @NonNull
  public final TextView reportFooter;

  @NonNull
  public final TextView reportHeader;

  @NonNull
  public final EditText reportMessage;

  @NonNull
  public final TextView reportText;

  @NonNull
  public final Button sendBtn;

  /**
   * Private and reached only from bind after all seven lookups returned views, so every field is
   * non-null.
   */
  private ContentResetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView notificationIcon, @NonNull ProgressBar pleaseWaitDialog,
      @NonNull TextView reportFooter, @NonNull TextView reportHeader,
      @NonNull EditText reportMessage, @NonNull TextView reportText, @NonNull Button sendBtn) {
    this.rootView = rootView;
    this.notificationIcon = notificationIcon;
    this.pleaseWaitDialog = pleaseWaitDialog;
    this.reportFooter = reportFooter;
    this.reportHeader = reportHeader;
    this.reportMessage = reportMessage;
    this.reportText = reportText;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   * Inflating unattached and adding afterwards lets a non-null parent supply the root's layout
   * parameters, while bind still receives the layout's own root rather than the parent.
   */
  @NonNull
  public static ContentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentResetPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The lookups run in the order the fields are declared, so when several views are missing the
    // error names the earliest, for example notification_icon ahead of send_btn.
    missingId: {
      id = R.id.notification_icon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.please_wait_dialog;
      ProgressBar pleaseWaitDialog = ViewBindings.findChildViewById(rootView, id);
      if (pleaseWaitDialog == null) {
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

      // The cast follows all seven checks, so a complete tree whose root is of another type throws
      // ClassCastException instead of the missing-view error.
      return new ContentResetPasswordBinding((RelativeLayout) rootView, notificationIcon,
          pleaseWaitDialog, reportFooter, reportHeader, reportMessage, reportText, sendBtn);
    }
    // For example, a missing send button gives "com.eltavik.syaanhagent:id/send_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
