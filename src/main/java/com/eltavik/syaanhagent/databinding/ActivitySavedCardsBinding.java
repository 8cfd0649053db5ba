/*
 * Binds the views of the activity_saved_cards layout into final fields, with the toolbar held as a
 * nested binding. inflate creates the tree from that layout and can attach it to a parent before
 * passing the root to bind. bind finds each required child by id in a fixed order and stops at the
 * first miss with a NullPointerException that names it. When every view is present it builds the
 * object through the private constructor, which is the only way to get one.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;

public final class ActivitySavedCardsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView cardImage;

    /**
     * Declared as a plain View, so bind accepts a view of any type under this id.
     */
    @NonNull
    public final View dividerLine;

    @NonNull
    public final LinearLayout linAddNewCard;

    @NonNull
    public final LinearLayout llOffersDetailsHeader;

    @NonNull
    public final NestedScrollView mainview;

    @NonNull
    public final ProgressBar progressPayment;

    @NonNull
    public final RecyclerView recyclerPayment;

    /**
     * ToolbarWithBackButtonBinding is not imported, so it resolves to this same package; this
     * field holds that binding, not the toolbar view.
     */
    @NonNull
    public final ToolbarWithBackButtonBinding toolbar;

    private ActivitySavedCardsBinding(@NonNull RelativeLayout rootView,
                                      @NonNull ImageView cardImage, @NonNull View dividerLine,
                                      @NonNull LinearLayout linAddNewCard,
                                      @NonNull LinearLayout llOffersDetailsHeader,
                                      @NonNull NestedScrollView mainview,
                                      @NonNull ProgressBar progressPayment,
                                      @NonNull RecyclerView recyclerPayment,
                                      @NonNull ToolbarWithBackButtonBinding toolbar) {
        this.rootView = rootView;
        this.cardImage = cardImage;
        this.dividerLine = dividerLine;
        this.linAddNewCard = linAddNewCard;
        this.llOffersDetailsHeader = llOffersDetailsHeader;
        this.mainview = mainview;
        this.progressPayment = progressPayment;
        this.recyclerPayment = recyclerPayment;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySavedCardsBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the inflated layout unattached and without parent layout params; the caller adds
        // getRoot() to the window or a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySavedCardsBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and then calling addView separately keeps the inflated root as the return
        // value, since with true LayoutInflater would return the parent.
        View root = inflater.inflate(R.layout.activity_saved_cards, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here, because parent is used without
            // a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySavedCardsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // The label block works as an early exit: after a failed lookup, id still holds the id
        // just searched, so the error names the first missing view in the order cardImage,
        // dividerLine, lin_add_new_card and so on.
        missingId: {
            id = R.id.cardImage;
            ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
            if (cardImage == null) {
                break missingId;
            }

            id = R.id.dividerLine;
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }

            id = R.id.lin_add_new_card;
            LinearLayout linAddNewCard = ViewBindings.findChildViewById(rootView, id);
            if (linAddNewCard == null) {
                break missingId;
            }

            id = R.id.ll_offers_details_header;
            LinearLayout llOffersDetailsHeader = ViewBindings.findChildViewById(rootView, id);
            if (llOffersDetailsHeader == null) {
                break missingId;
            }

            id = R.id.mainview;
            NestedScrollView mainview = ViewBindings.findChildViewById(rootView, id);
            if (mainview == null) {
                break missingId;
            }

            id = R.id.progress_payment;
            ProgressBar progressPayment = ViewBindings.findChildViewById(rootView, id);
            if (progressPayment == null) {
                break missingId;
            }

            id = R.id.recycler_payment;
            RecyclerView recyclerPayment = ViewBindings.findChildViewById(rootView, id);
            if (recyclerPayment == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Hands the included toolbar's root to its binding's bind, which reaches the views
            // inside it.
            ToolbarWithBackButtonBinding binding_toolbar = ToolbarWithBackButtonBinding.bind(toolbar);

            // Only reached when none of the eight lookups came back null; rootView must be a
            // RelativeLayout or the cast throws.
            return new ActivitySavedCardsBinding((RelativeLayout) rootView, cardImage, dividerLine,
                    linAddNewCard, llOffersDetailsHeader, mainview, progressPayment, recyclerPayment,
                    binding_toolbar);
        }
        // Converts the failing id into a resource name such as one ending in id/mainview, so the
        // exception shows which view is missing instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
