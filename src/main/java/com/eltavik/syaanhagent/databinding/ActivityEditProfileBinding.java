/*
 * Binds the activity_edit_profile layout to typed fields: a circular image from the imported
 * circle-image library, a tap target layout, a progress bar, a scroll view, a nested toolbar
 * binding from an imported library package, a save label and three editable text fields. inflate
 * creates the tree and passes its root to bind, which looks up nine children by ID in a fixed
 * order. The root is kept only as the private rootView returned by getRoot. Any failed lookup
 * stops construction with a NullPointerException naming the first missing ID, so a built instance
 * has no null fields.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;
import com.dravemex.syannahlibrary.databinding.ToolbarWithNameOnlyBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Final fields set once by the private constructor tie each instance to one view tree.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivServiceProvider;

  @NonNull
  public final LinearLayout layoutTapProfileChange;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ScrollView scroll;

  /**
   * A nested binding, not a View; the toolbar's own widgets are reached through its fields.
   */
  @NonNull
  public final ToolbarWithNameOnlyBinding toolbar;

  @NonNull
  public final TextView tvSaveBtn;

  @NonNull
  public final EditText tvServiceProviderDesc;

  @NonNull
  public final EditText tvServiceProviderName;

  @NonNull
  public final EditText tvServiceProviderNameAr;

  private ActivityEditProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivServiceProvider,
      @NonNull LinearLayout layoutTapProfileChange, @NonNull ProgressBar progressBar1,
      @NonNull ScrollView scroll, @NonNull ToolbarWithNameOnlyBinding toolbar,
      @NonNull TextView tvSaveBtn, @NonNull EditText tvServiceProviderDesc,
      @NonNull EditText tvServiceProviderName, @NonNull EditText tvServiceProviderNameAr) {
    this.rootView = rootView;
    this.ivServiceProvider = ivServiceProvider;
    this.layoutTapProfileChange = layoutTapProfileChange;
    this.progressBar1 = progressBar1;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.tvSaveBtn = tvSaveBtn;
    this.tvServiceProviderDesc = tvServiceProviderDesc;
    this.tvServiceProviderName = tvServiceProviderName;
    this.tvServiceProviderNameAr = tvServiceProviderNameAr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the return value is the layout root, not parent; parent, when given,
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // A true flag with a null parent makes addView run on null and throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout from this layout; the type is checked only by the final
   * cast, which throws ClassCastException after all nine lookups succeed.
   */
  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // After a break, id holds the ID of the lookup that returned null.
    int id;
    // A break skips the return and falls through to the throw below.
    missingId: {
      id = R.id.iv_service_provider;
      // findChildViewById searches below rootView only and returns null when the ID is absent.
      CircleImageView ivServiceProvider = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceProvider == null) {
        break missingId;
      }

      id = R.id.layout_tap_profile_change;
      LinearLayout layoutTapProfileChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutTapProfileChange == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View, because its typed fields come from the library binding built
      // next.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before tv_save_btn is checked, so the nested binding is built even when a later
      // lookup fails.
      ToolbarWithNameOnlyBinding binding_toolbar = ToolbarWithNameOnlyBinding.bind(toolbar);

      id = R.id.tv_save_btn;
      TextView tvSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveBtn == null) {
        break missingId;
      }

      id = R.id.tv_service_provider_desc;
      EditText tvServiceProviderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceProviderDesc == null) {
        break missingId;
      }

      id = R.id.tv_service_provider_name;
      EditText tvServiceProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceProviderName == null) {
        break missingId;
      }

      // Example: if tv_service_provider_name_ar is the only missing view, eight lookups pass, this
      // ninth breaks out, and the message names it.
      id = R.id.tv_service_provider_name_ar;
      EditText tvServiceProviderNameAr = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceProviderNameAr == null) {
        break missingId;
      }

      // Reached only after all nine children were found.
      return new ActivityEditProfileBinding((RelativeLayout) rootView, ivServiceProvider,
          layoutTapProfileChange, progressBar1, scroll, binding_toolbar, tvSaveBtn,
          tvServiceProviderDesc, tvServiceProviderName, tvServiceProviderNameAr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps callers from ever seeing a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
