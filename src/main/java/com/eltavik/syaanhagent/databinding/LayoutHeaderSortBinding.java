/*
 * Gives typed access to layout_header_sort: a LinearLayout root holding sort_by and sort_by_text
 * TextViews and a sort_by_layout LinearLayout. inflate creates the tree and calls bind. bind takes
 * the root as liMainRow, then finds the three children in order, throwing NullPointerException
 * with the first missing id. The binding keeps both rootView and liMainRow, which refer to the
 * same view.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;

public final class LayoutHeaderSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same view as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout liMainRow;

  @NonNull
  public final TextView sortBy;

  @NonNull
  public final LinearLayout sortByLayout;

  @NonNull
  public final TextView sortByText;

  private LayoutHeaderSortBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout liMainRow, @NonNull TextView sortBy,
      @NonNull LinearLayout sortByLayout, @NonNull TextView sortByText) {
    this.rootView = rootView;
    this.liMainRow = liMainRow;
    this.sortBy = sortBy;
    this.sortByLayout = sortByLayout;
    this.sortByText = sortByText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot is false so the inflated root, not the
    // parent, is returned.
    View root = inflater.inflate(R.layout.layout_header_sort, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderSortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root cast comes first and needs no id; a root that is not a LinearLayout throws
      // ClassCastException before any lookup.
      LinearLayout liMainRow = (LinearLayout) rootView;

      id = R.id.sort_by;
      TextView sortBy = ViewBindings.findChildViewById(rootView, id);
      if (sortBy == null) {
        break missingId;
      }

      id = R.id.sort_by_layout;
      LinearLayout sortByLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortByLayout == null) {
        break missingId;
      }

      id = R.id.sort_by_text;
      TextView sortByText = ViewBindings.findChildViewById(rootView, id);
      if (sortByText == null) {
        break missingId;
      }

      return new LayoutHeaderSortBinding((LinearLayout) rootView, liMainRow, sortBy, sortByLayout,
          sortByText);
    }
    // Reached only by a break, so id is the failed lookup, e.g. sort_by_layout if sort_by was
    // found but it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
