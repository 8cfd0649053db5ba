/*
 * Binds the activity_agent_login layout, whose root is a CoordinatorLayout, to nineteen public
 * typed fields. inflate builds the tree, and bind resolves each required id in a fixed order. bind
 * also turns the toolbar view into a ToolbarWithNameBinding, then calls the private constructor
 * with all twenty values. A missing id aborts with NullPointerException naming that id, so callers
 * get either a complete binding or none.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;
import com.dravemex.syannahlibrary.databinding.ToolbarWithNameBinding;

public final class ActivityAgentLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed TextView because bind assigns it as one. A Button in the layout would still fit, since
   * Button extends TextView, but any other widget type throws ClassCastException in bind.
   */
  @NonNull
  public final TextView actionBottomButton;

  @NonNull
  public final TextView agentLoginText;

  @NonNull
  public final TextView clientAppMsg;

  /**
   * Typed as RelativeLayout. Changing the widget in the layout means changing this type and its
   * local in bind together.
   */
  @NonNull
  public final RelativeLayout downloadAppBtn;

  @NonNull
  public final TextView emailAddressMsg;

  /**
   * This class keeps the reference only; it never reads or writes the text.
   */
  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final TextView forgotPasswordMsg;

  @NonNull
  public final ImageView ivCountryDropdownArrow;

  @NonNull
  public final LinearLayout layoutEmailEdit;

  @NonNull
  public final TextView notRegisterMsg;

  @NonNull
  public final ImageView numberCodeImg;

  @NonNull
  public final LinearLayout numberCodeLayout;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final TextView passwordMsg;

  @NonNull
  public final ProgressBar pleaseWaitDialog;

  @NonNull
  public final TextView registerNowMsg;

  @NonNull
  public final LinearLayout registerText;

  @NonNull
  public final ImageView registrationIcon;

  @NonNull
  public final ToolbarWithNameBinding toolbar;

  /**
   * Parameters are positional, and many share the type TextView, so the argument order in bind
   * must match this list exactly. Swapping two TextView arguments still compiles but binds the
   * wrong view to a field.
   */
  private ActivityAgentLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView actionBottomButton, @NonNull TextView agentLoginText,
      @NonNull TextView clientAppMsg, @NonNull RelativeLayout downloadAppBtn,
      @NonNull TextView emailAddressMsg, @NonNull EditText emailEdit,
      @NonNull TextView forgotPasswordMsg, @NonNull ImageView ivCountryDropdownArrow,
      @NonNull LinearLayout layoutEmailEdit, @NonNull TextView notRegisterMsg,
      @NonNull ImageView numberCodeImg, @NonNull LinearLayout numberCodeLayout,
      @NonNull EditText passwordEdit, @NonNull TextView passwordMsg,
      @NonNull ProgressBar pleaseWaitDialog, @NonNull TextView registerNowMsg,
      @NonNull LinearLayout registerText, @NonNull ImageView registrationIcon,
      @NonNull ToolbarWithNameBinding toolbar) {
    this.rootView = rootView;
    this.actionBottomButton = actionBottomButton;
    this.agentLoginText = agentLoginText;
    this.clientAppMsg = clientAppMsg;
    this.downloadAppBtn = downloadAppBtn;
    this.emailAddressMsg = emailAddressMsg;
    this.emailEdit = emailEdit;
    this.forgotPasswordMsg = forgotPasswordMsg;
    this.ivCountryDropdownArrow = ivCountryDropdownArrow;
    this.layoutEmailEdit = layoutEmailEdit;
    this.notRegisterMsg = notRegisterMsg;
    this.numberCodeImg = numberCodeImg;
    this.numberCodeLayout = numberCodeLayout;
    this.passwordEdit = passwordEdit;
    this.passwordMsg = passwordMsg;
    this.pleaseWaitDialog = pleaseWaitDialog;
    this.registerNowMsg = registerNowMsg;
    this.registerText = registerText;
    this.registrationIcon = registrationIcon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are generated for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root for bind
    // instead of the parent. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_agent_login, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root already inflated from activity_agent_login, and throws rather than returning
   * null when the tree does not match.
   */
  @NonNull
  public static ActivityAgentLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in declaration order, so only the first absent id is reported. If both
      // email_edit and password_edit are missing, the message names email_edit.
      id = R.id.action_bottom_button;
      TextView actionBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (actionBottomButton == null) {
        break missingId;
      }

      id = R.id.agent_login_text;
      TextView agentLoginText = ViewBindings.findChildViewById(rootView, id);
      if (agentLoginText == null) {
        break missingId;
      }

      id = R.id.client_app_msg;
      TextView clientAppMsg = ViewBindings.findChildViewById(rootView, id);
      if (clientAppMsg == null) {
        break missingId;
      }

      id = R.id.download_app_btn;
      RelativeLayout downloadAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadAppBtn == null) {
        break missingId;
      }

      id = R.id.email_address_msg;
      TextView emailAddressMsg = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressMsg == null) {
        break missingId;
      }

      id = R.id.email_edit;
      EditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.forgot_password_msg;
      TextView forgotPasswordMsg = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordMsg == null) {
        break missingId;
      }

      id = R.id.iv_country_dropdown_arrow;
      ImageView ivCountryDropdownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryDropdownArrow == null) {
        break missingId;
      }

      id = R.id.layout_email_edit;
      LinearLayout layoutEmailEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmailEdit == null) {
        break missingId;
      }

      id = R.id.not_register_msg;
      TextView notRegisterMsg = ViewBindings.findChildViewById(rootView, id);
      if (notRegisterMsg == null) {
        break missingId;
      }

      id = R.id.number_code_img;
      ImageView numberCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (numberCodeImg == null) {
        break missingId;
      }

      id = R.id.number_code_layout;
      LinearLayout numberCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberCodeLayout == null) {
        break missingId;
      }

      id = R.id.password_edit;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.password_msg;
      TextView passwordMsg = ViewBindings.findChildViewById(rootView, id);
      if (passwordMsg == null) {
        break missingId;
      }

      // Fetched as ProgressBar. A different widget type at this id throws ClassCastException on
      // assignment, not the missing-view error.
      id = R.id.please_wait_dialog;
      ProgressBar pleaseWaitDialog = ViewBindings.findChildViewById(rootView, id);
      if (pleaseWaitDialog == null) {
        break missingId;
      }

      id = R.id.register_now_msg;
      TextView registerNowMsg = ViewBindings.findChildViewById(rootView, id);
      if (registerNowMsg == null) {
        break missingId;
      }

      id = R.id.register_text;
      LinearLayout registerText = ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      id = R.id.registration_icon;
      ImageView registrationIcon = ViewBindings.findChildViewById(rootView, id);
      if (registrationIcon == null) {
        break missingId;
      }

      // The toolbar is found as a plain View, since only its binding is kept.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so ToolbarWithNameBinding.bind always receives a non-null
      // view.
      ToolbarWithNameBinding binding_toolbar = ToolbarWithNameBinding.bind(toolbar);

      // Reached only when all nineteen lookups succeeded. The cast assumes the root is a
      // CoordinatorLayout.
      return new ActivityAgentLoginBinding((CoordinatorLayout) rootView, actionBottomButton,
          agentLoginText, clientAppMsg, downloadAppBtn, emailAddressMsg, emailEdit,
          forgotPasswordMsg, ivCountryDropdownArrow, layoutEmailEdit, notRegisterMsg, numberCodeImg,
          numberCodeLayout, passwordEdit, passwordMsg, pleaseWaitDialog, registerNowMsg,
          registerText, registrationIcon, binding_toolbar);
    }
    // id still holds the lookup that failed, and getResourceName gives a package:id/name string.
    // For example, it ends in id/registration_icon if that was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
