/*
 * Binds the two views of the activity_splash layout, a background image and a progress bar, under
 * a RelativeLayout root. inflate builds the tree and passes it to bind, which looks up both ids
 * and throws, naming the first one it cannot find.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgBackground;

    @NonNull
    public final ProgressBar progressBar;

    private ActivitySplashBinding(@NonNull RelativeLayout rootView,
                                  @NonNull ImageView imgBackground, @NonNull ProgressBar progressBar) {
        // Fields are set only here, so once constructed they hold the views bind found and never
        // change.
        this.rootView = rootView;
        this.imgBackground = imgBackground;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a tree with no parent; the caller attaches getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the return value, since with true LayoutInflater
        // returns the parent; addView below does any attaching.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // id tracks the view being looked up, so a break reports it; with both views absent the
        // message names imgBackground, which is checked first.
        missingId: {
            id = R.id.imgBackground;
            ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
            if (imgBackground == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Reached only if both views exist; rootView must be a RelativeLayout for the cast to
            // succeed.
            return new ActivitySplashBinding((RelativeLayout) rootView, imgBackground, progressBar);
        }
        // Gives the exception a readable resource name, such as one ending in id/progress_bar,
        // instead of the numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
