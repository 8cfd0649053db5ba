/*
 * Binds the row_badge_categories layout to typed view references. Either inflate overload builds
 * the view tree and hands its root to bind. bind looks up two CustomTextView children and one
 * RecyclerView, then stores them in final public fields. A binding is created only after all three
 * lookups succeed, so its fields are never null once it exists.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;
import com.dravemex.syannahlibrary.custom.CustomTextView;

public final class RowBadgeCategoriesBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final CustomTextView categoryName;

   @NonNull
   public final RecyclerView recycleView;

   @NonNull
   public final CustomTextView subcategoryName;

   private RowBadgeCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView categoryName, @NonNull RecyclerView recycleView,
      @NonNull CustomTextView subcategoryName) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.recycleView = recycleView;
    this.subcategoryName = subcategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBadgeCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent to build layout params from for the
    // root, so the root's layout attributes apply only once some container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBadgeCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is done
    // separately below. attachToParent true with a null parent fails with a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.row_badge_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBadgeCategoriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup jumps past this block with id still set to that view's id; reaching the
    // return means all three views were found.
    missingId: {
      id = R.id.categoryName;
      CustomTextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.subcategoryName;
      CustomTextView subcategoryName = ViewBindings.findChildViewById(rootView, id);
      if (subcategoryName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was handed a root that is not a LinearLayout.
      return new RowBadgeCategoriesBinding((LinearLayout) rootView, categoryName, recycleView,
          subcategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
