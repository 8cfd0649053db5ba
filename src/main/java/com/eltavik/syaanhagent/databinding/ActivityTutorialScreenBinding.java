/*
 * Holds typed references to the views of the activity_tutorial_screen layout: four dot images, a
 * next control and a pager from the shared library. inflate creates the tree, optionally attaches
 * it to a parent, and passes its root to bind. bind finds the six ids in order, throwing on the
 * first one missing, and only builds the object through the private constructor when all six are
 * present.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;
import com.dravemex.syannahlibrary.custom.NonSwipeableViewPager;

public final class ActivityTutorialScreenBinding implements ViewBinding {
    /**
     * Top element of the layout, returned by getRoot; bind requires it to be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView dot1;

    @NonNull
    public final ImageView dot2;

    @NonNull
    public final ImageView dot3;

    @NonNull
    public final ImageView dot4;

    @NonNull
    public final TextView tutorialNext;

    /**
     * Typed as the library's NonSwipeableViewPager, so the view found under tutorial_pager must be
     * of that class for the assignment in bind to hold.
     */
    @NonNull
    public final NonSwipeableViewPager tutorialPager;

    private ActivityTutorialScreenBinding(@NonNull RelativeLayout rootView,
                                          @NonNull ImageView dot1,
                                          @NonNull ImageView dot2,
                                          @NonNull ImageView dot3,
                                          @NonNull ImageView dot4,
                                          @NonNull TextView tutorialNext,
                                          @NonNull NonSwipeableViewPager tutorialPager) {
        this.rootView = rootView;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.dot3 = dot3;
        this.dot4 = dot4;
        this.tutorialNext = tutorialNext;
        this.tutorialPager = tutorialPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTutorialScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // The inflated tree is left detached, so the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTutorialScreenBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflates with attachToRoot false so the inflated root, not the parent, is what bind
        // receives.
        View root = inflater.inflate(R.layout.activity_tutorial_screen, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTutorialScreenBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Lookups run dot1 to dot4, then tutorial_next, then tutorial_pager; each first stores its
        // id, so if dot3 and tutorial_pager were both absent, the exception would name dot3.
        missingId: {
            id = R.id.dot1;
            ImageView dot1 = ViewBindings.findChildViewById(rootView, id);
            if (dot1 == null) {
                break missingId;
            }

            id = R.id.dot2;
            ImageView dot2 = ViewBindings.findChildViewById(rootView, id);
            if (dot2 == null) {
                break missingId;
            }

            id = R.id.dot3;
            ImageView dot3 = ViewBindings.findChildViewById(rootView, id);
            if (dot3 == null) {
                break missingId;
            }

            id = R.id.dot4;
            ImageView dot4 = ViewBindings.findChildViewById(rootView, id);
            if (dot4 == null) {
                break missingId;
            }

            id = R.id.tutorial_next;
            TextView tutorialNext = ViewBindings.findChildViewById(rootView, id);
            if (tutorialNext == null) {
                break missingId;
            }

            id = R.id.tutorial_pager;
            NonSwipeableViewPager tutorialPager = ViewBindings.findChildViewById(rootView, id);
            if (tutorialPager == null) {
                break missingId;
            }

            // Reached only when all six views were found; rootView must be a RelativeLayout or
            // this cast throws.
            return new ActivityTutorialScreenBinding((RelativeLayout) rootView, dot1, dot2, dot3,
                    dot4, tutorialNext, tutorialPager);
        }
        // Resolves the failing id to a name such as one ending in id/dot3, so the message says
        // which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
