/*
 * Binds the rate-details screen layout, rooted at a RelativeLayout, to typed final fields over its
 * named children. Inflation and direct binding both end in bind, the only caller of the private
 * constructor, which checks nine child IDs in a fixed order and throws on the first one it cannot
 * find. The toolbar child is not kept as a raw view: bind wraps it in ToolbarWithNameOnlyBinding,
 * and the nested binding is the one reached through the toolbar field. Fields are fixed once
 * construction succeeds.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;
import com.dravemex.syannahlibrary.databinding.ToolbarWithNameOnlyBinding;

/**
 * View binding for the {@code rate_details_activity.xml} layout.
 */
public final class RateDetailsActivityBinding implements ViewBinding {
    /**
     * The root of the whole screen, the same view that was passed to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView errorIcon;

    @NonNull
    public final TextView noOfferAvailable;

    @NonNull
    public final RelativeLayout noReviewsLayout;

    @NonNull
    public final ProgressBar pbRateDetails;

    @NonNull
    public final RecyclerView recViewRateDetails;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * A nested binding built in bind from the view found under R.id.toolbar, not the view itself.
     */
    @NonNull
    public final ToolbarWithNameOnlyBinding toolbar;

    @NonNull
    public final TextView tvTitle;

    /**
     * Receives the nested toolbar binding rather than the toolbar view, and stores every argument
     * without further checks.
     */
    private RateDetailsActivityBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
                                       @NonNull ImageView errorIcon, @NonNull TextView noOfferAvailable,
                                       @NonNull RelativeLayout noReviewsLayout,
                                       @NonNull ProgressBar pbRateDetails,
                                       @NonNull RecyclerView recViewRateDetails,
                                       @NonNull SwipeRefreshLayout swipeRefreshLayout,
                                       @NonNull ToolbarWithNameOnlyBinding toolbar,
                                       @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.errorIcon = errorIcon;
        this.noOfferAvailable = noOfferAvailable;
        this.noReviewsLayout = noReviewsLayout;
        this.pbRateDetails = pbRateDetails;
        this.recViewRateDetails = recViewRateDetails;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    /**
     * Narrows the View return type of ViewBinding to RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no LayoutParams from a container, which suits handing the
     * result to setContentView or a later addView.
     */
    @NonNull
    public static RateDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RateDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns this layout's root rather than parent. The
        // root is still given LayoutParams suited to parent when one is supplied.
        View root = inflater.inflate(R.layout.rate_details_activity, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it without
        // a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be this layout's root, because only its descendants are searched. A missing
     * child ends in NullPointerException, and a root of another type ends in ClassCastException
     * after all lookups pass.
     */
    @NonNull
    public static RateDetailsActivityBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId:
        {
            // id is set before every lookup, so after a break it holds the one that failed. For
            // example, if only no_reviews_layout is absent, id is R.id.no_reviews_layout at the
            // throw.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.error_icon;
            ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
            if (errorIcon == null) {
                break missingId;
            }

            id = R.id.no_offer_available;
            TextView noOfferAvailable = ViewBindings.findChildViewById(rootView, id);
            if (noOfferAvailable == null) {
                break missingId;
            }

            id = R.id.no_reviews_layout;
            RelativeLayout noReviewsLayout = ViewBindings.findChildViewById(rootView, id);
            if (noReviewsLayout == null) {
                break missingId;
            }

            id = R.id.pb_rate_details;
            ProgressBar pbRateDetails = ViewBindings.findChildViewById(rootView, id);
            if (pbRateDetails == null) {
                break missingId;
            }

            id = R.id.rec_view_rate_details;
            RecyclerView recViewRateDetails = ViewBindings.findChildViewById(rootView, id);
            if (recViewRateDetails == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Looked up as a plain View, because only the nested binding needs it, not this class.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar is bound before tv_title is checked. If tv_title is then missing, this
            // nested binding is built and dropped as the exception leaves bind.
            ToolbarWithNameOnlyBinding binding_toolbar = ToolbarWithNameOnlyBinding.bind(toolbar);

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The RelativeLayout cast happens only here, after all nine lookups have passed.
            return new RateDetailsActivityBinding((RelativeLayout) rootView, divider, errorIcon,
                    noOfferAvailable, noReviewsLayout, pbRateDetails, recViewRateDetails,
                    swipeRefreshLayout, binding_toolbar, tvTitle);
        }
        // Only the first missing ID is named, in the form "package:id/name", for example
        // "com.eltavik.syaanhagent:id/tv_title".
        String missingId = rootView.getResources().getResourceName(id);
        // The exception leaves before any instance exists, so no binding with null fields reaches
        // a caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
