/*
 * View binding for the toolbar_with_name layout, holding typed references to the Toolbar root and
 * six child views. inflate builds the layout and hands its root to bind. bind looks each child up
 * by id and constructs the binding only after all six are found; otherwise it throws, naming the
 * first id that is missing. The references are final, so a binding keeps the views it found at
 * bind time.
 */
package com.dravemex.syannahlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravemex.syannahlibrary.R;

/**
 * A view containing a <b>androidx.appcompat.widget.Toolbar</b> root element (layout
 * toolbar_with_name) and the following views:
 * <ul>
 *     <li>{@link Button} <b>{@code back_btn}</b></li>
 *     <li>{@link TextView} <b>{@code txtTitle}</b></li>
 *     <li>{@link ImageView} <b>{@code refresh_btn}</b></li>
 *     <li>{@link RelativeLayout} <b>{@code notifiationLayout}</b></li>
 *     <li>{@link ImageView} <b>{@code notificatin_btn}</b></li>
 *     <li>{@link TextView} <b>{@code notificatin_count}</b></li>
 * </ul>
 */
public final class ToolbarWithNameBinding implements ViewBinding {
  /**
   * bind casts the passed view to Toolbar, so a layout with another root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final RelativeLayout notifiationLayout;

  @NonNull
  public final ImageView notificatinBtn;

  @NonNull
  public final TextView notificatinCount;

  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private ToolbarWithNameBinding(@NonNull Toolbar rootView, @NonNull Button backBtn,
      @NonNull RelativeLayout notifiationLayout, @NonNull ImageView notificatinBtn,
      @NonNull TextView notificatinCount, @NonNull ImageView refreshBtn,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.notifiationLayout = notifiationLayout;
    this.notificatinBtn = notificatinBtn;
    this.notificatinCount = notificatinCount;
    this.refreshBtn = refreshBtn;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWithNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root of the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWithNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so the value returned is
    // the layout root that bind needs, not the parent.
    View root = inflater.inflate(R.layout.toolbar_with_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWithNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below with id still holding
    // the id that failed, while success returns from inside.
    missingId: {
      id = R.id.back_btn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.notifiationLayout;
      RelativeLayout notifiationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifiationLayout == null) {
        break missingId;
      }

      id = R.id.notificatin_btn;
      ImageView notificatinBtn = ViewBindings.findChildViewById(rootView, id);
      if (notificatinBtn == null) {
        break missingId;
      }

      id = R.id.notificatin_count;
      TextView notificatinCount = ViewBindings.findChildViewById(rootView, id);
      if (notificatinCount == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      ImageView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups found their view.
      return new ToolbarWithNameBinding((Toolbar) rootView, backBtn, notifiationLayout,
          notificatinBtn, notificatinCount, refreshBtn, txtTitle);
    }
    // getResourceName turns the numeric id into its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
