/*
 * Gives typed access to layout_fullscreen_product_image: a TouchImageView, a ProgressBar, a
 * RelativeLayout and a WebView under a FrameLayout root. inflate builds the tree and passes the
 * root to bind, which finds the four children in the order image, loading, player, webView. The
 * first one missing stops the search and becomes the id named in the NullPointerException. If all
 * are found, the private constructor stores them in public final fields.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlerex.TouchImageView;
import com.eltavik.syaanhagent.R;

public final class LayoutFullscreenProductImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view with id image must be a TouchImageView, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final TouchImageView image;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RelativeLayout player;

  @NonNull
  public final WebView webView;

  private LayoutFullscreenProductImageBinding(@NonNull FrameLayout rootView,
      @NonNull TouchImageView image, @NonNull ProgressBar loading, @NonNull RelativeLayout player,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.image = image;
    this.loading = loading;
    this.player = player;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFullscreenProductImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFullscreenProductImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root; the parent, when given, only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.layout_fullscreen_product_image, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFullscreenProductImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment comes just before its lookup, so on a break id names the view that was
    // null, e.g. R.id.webView when only the WebView is absent.
    missingId: {
      id = R.id.image;
      TouchImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.player;
      RelativeLayout player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new LayoutFullscreenProductImageBinding((FrameLayout) rootView, image, loading, player,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
