/*
 * Exposes the views of the activity_search_order_data layout as final, non-null fields, with the
 * toolbar as a nested ToolbarWithNameOnlyBinding. inflate creates the tree, optionally adds it to
 * a parent, and passes the root to bind. bind checks six ids in field order and throws on the
 * first one it cannot find. Otherwise it builds the object through the private constructor, so a
 * caller never sees a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;
import com.dravemex.syannahlibrary.databinding.ToolbarWithNameOnlyBinding;

public final class ActivitySearchOrderDataBinding implements ViewBinding {
    /**
     * The layout's top element, exposed by getRoot; bind casts to RelativeLayout, so that element
     * must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView errorIcon;

    @NonNull
    public final TextView noOfferAvailable;

    @NonNull
    public final RelativeLayout noOfferAvailableLayout;

    @NonNull
    public final ProgressBar requestOrderPb;

    @NonNull
    public final RecyclerView requestedOrderList;

    /**
     * Holds the included toolbar as its own binding, so its child views are reached as fields of
     * this object.
     */
    @NonNull
    public final ToolbarWithNameOnlyBinding toolbar;

    private ActivitySearchOrderDataBinding(@NonNull RelativeLayout rootView,
                                           @NonNull ImageView errorIcon,
                                           @NonNull TextView noOfferAvailable,
                                           @NonNull RelativeLayout noOfferAvailableLayout,
                                           @NonNull ProgressBar requestOrderPb,
                                           @NonNull RecyclerView requestedOrderList,
                                           @NonNull ToolbarWithNameOnlyBinding toolbar) {
        this.rootView = rootView;
        this.errorIcon = errorIcon;
        this.noOfferAvailable = noOfferAvailable;
        this.noOfferAvailableLayout = noOfferAvailableLayout;
        this.requestOrderPb = requestOrderPb;
        this.requestedOrderList = requestedOrderList;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchOrderDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree with no parent layout params; the caller must attach getRoot()
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchOrderDataBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // attachToRoot is false so that the inflated root, not the parent, comes back for bind;
        // the parent argument still lets the root get matching layout params.
        View root = inflater.inflate(R.layout.activity_search_order_data, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchOrderDataBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // id is reassigned before every lookup, so after a break it names the view that was not
        // found; if only request_order_pb were missing, the exception would name that id.
        missingId: {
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

            id = R.id.no_offer_available_layout;
            RelativeLayout noOfferAvailableLayout = ViewBindings.findChildViewById(rootView, id);
            if (noOfferAvailableLayout == null) {
                break missingId;
            }

            id = R.id.request_order_pb;
            ProgressBar requestOrderPb = ViewBindings.findChildViewById(rootView, id);
            if (requestOrderPb == null) {
                break missingId;
            }

            id = R.id.requested_order_list;
            RecyclerView requestedOrderList = ViewBindings.findChildViewById(rootView, id);
            if (requestedOrderList == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The found view is the root of the included toolbar layout and is wrapped by its
            // binding's bind.
            ToolbarWithNameOnlyBinding binding_toolbar = ToolbarWithNameOnlyBinding.bind(toolbar);

            // All six lookups succeeded; the cast fails with ClassCastException if rootView is not
            // a RelativeLayout.
            return new ActivitySearchOrderDataBinding((RelativeLayout) rootView, errorIcon,
                    noOfferAvailable, noOfferAvailableLayout, requestOrderPb, requestedOrderList,
                    binding_toolbar);
        }
        // Turns the missing numeric id into its resource name, such as one ending in
        // id/requested_order_list, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
