/*
 * Gives typed access to the views of the activity_about_us layout. Either inflate overload builds
 * the tree and passes its root to bind. bind looks up five required children by id, wraps the
 * toolbar view in ToolbarWithNameOnlyBinding and hands them all to the private constructor. bind
 * throws at the first absent view, so any instance it returns has every field non-null.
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

import com.eltavik.syaanhagent.R;
import com.dravemex.syannahlibrary.databinding.ToolbarWithNameOnlyBinding;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout callUsText;

  @NonNull
  public final ImageView callicon;

  @NonNull
  public final TextView copyToken;

  @NonNull
  public final RelativeLayout emailUsText;

  @NonNull
  public final ToolbarWithNameOnlyBinding toolbar;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout callUsText, @NonNull ImageView callicon,
      @NonNull TextView copyToken, @NonNull RelativeLayout emailUsText,
      @NonNull ToolbarWithNameOnlyBinding toolbar) {
    this.rootView = rootView;
    this.callUsText = callUsText;
    this.callicon = callicon;
    this.copyToken = copyToken;
    this.emailUsText = emailUsText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, so the caller must place getRoot() in a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's layout params apply to the new
    // root. inflate then returns that root rather than the parent, and that root is the view bind
    // needs.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      // Attachment happens here instead. A true flag with a null parent throws
      // NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.call_us_text;
      RelativeLayout callUsText = ViewBindings.findChildViewById(rootView, id);
      if (callUsText == null) {
        break missingId;
      }

      id = R.id.callicon;
      ImageView callicon = ViewBindings.findChildViewById(rootView, id);
      if (callicon == null) {
        break missingId;
      }

      id = R.id.copy_token;
      TextView copyToken = ViewBindings.findChildViewById(rootView, id);
      if (copyToken == null) {
        break missingId;
      }

      id = R.id.email_us_text;
      RelativeLayout emailUsText = ViewBindings.findChildViewById(rootView, id);
      if (emailUsText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarWithNameOnlyBinding binding_toolbar = ToolbarWithNameOnlyBinding.bind(toolbar);

      return new ActivityAboutUsBinding((LinearLayout) rootView, callUsText, callicon, copyToken,
          emailUsText, binding_toolbar);
    }
    // Only reached by a break, with id left at the first failed lookup. For example, if
    // call_us_text is found but callicon is not, the message names callicon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
