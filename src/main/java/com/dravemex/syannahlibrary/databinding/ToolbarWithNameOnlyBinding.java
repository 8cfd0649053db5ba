/*
 * View binding for the toolbar_with_name_only layout, holding the Toolbar root, a back button and
 * a position text. inflate builds the layout and passes its root to bind, which finds both
 * children by id before constructing the binding and throws, naming the missing id, if either one
 * is absent.
 */
package com.dravemex.syannahlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravemex.syannahlibrary.R;

/**
 * A view containing a <b>androidx.appcompat.widget.Toolbar</b> root element (layout
 * toolbar_with_name_only) and the following views:
 * <ul>
 *     <li>{@link Button} <b>{@code back}</b></li>
 *     <li>{@link TextView} <b>{@code position_txt}</b></li>
 * </ul>
 */
public final class ToolbarWithNameOnlyBinding implements ViewBinding {
  /**
   * bind casts the given root to Toolbar, so any other root type fails there.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Button back;

  @NonNull
  public final TextView positionTxt;

  /**
   * Only bind calls this, after both views were found.
   */
  private ToolbarWithNameOnlyBinding(@NonNull Toolbar rootView, @NonNull Button back,
      @NonNull TextView positionTxt) {
    this.rootView = rootView;
    this.back = back;
    this.positionTxt = positionTxt;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWithNameOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWithNameOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is added to the parent by hand, so bind receives the root and not the
    // parent.
    View root = inflater.inflate(R.layout.toolbar_with_name_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWithNameOnlyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing view breaks out with id set to the lookup that failed; success returns inside the
    // block.
    missingId: {
      id = R.id.back;
      Button back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.position_txt;
      TextView positionTxt = ViewBindings.findChildViewById(rootView, id);
      if (positionTxt == null) {
        break missingId;
      }

      return new ToolbarWithNameOnlyBinding((Toolbar) rootView, back, positionTxt);
    }
    // The id becomes its resource name so the exception states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
