/*
 * Gives typed, non-null references to the views of the activity_reuse_offer layout, with the
 * toolbar held through its own binding object. A caller uses one of the static entry points:
 * inflate builds the view tree and passes its root to bind, and bind can also be given a tree that
 * already exists. bind looks up each required id in a fixed order and throws, naming the first id
 * it cannot find. Otherwise it hands every view to the private constructor, so each public field
 * is set once and is never null afterwards.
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
import com.dravemex.syannahlibrary.databinding.ToolbarWithNameBinding;

public final class ActivityReuseOfferBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the view it is given to RelativeLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView errorIcon;

    @NonNull
    public final RelativeLayout noNotificationLayout;

    @NonNull
    public final TextView noOfferAvailable;

    @NonNull
    public final TextView noOfferAvailable1;

    @NonNull
    public final ProgressBar pbNotification;

    @NonNull
    public final RecyclerView recViewNotification;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Binding of the included toolbar layout rather than the toolbar view itself, so the toolbar's
     * inner views are reached through this object.
     */
    @NonNull
    public final ToolbarWithNameBinding toolbar;

    private ActivityReuseOfferBinding(@NonNull RelativeLayout rootView,
                                      @NonNull ImageView errorIcon, @NonNull RelativeLayout noNotificationLayout,
                                      @NonNull TextView noOfferAvailable, @NonNull TextView noOfferAvailable1,
                                      @NonNull ProgressBar pbNotification, @NonNull RecyclerView recViewNotification,
                                      @NonNull SwipeRefreshLayout swipeRefreshLayout,
                                      @NonNull ToolbarWithNameBinding toolbar) {
        this.rootView = rootView;
        this.errorIcon = errorIcon;
        this.noNotificationLayout = noNotificationLayout;
        this.noOfferAvailable = noOfferAvailable;
        this.noOfferAvailable1 = noOfferAvailable1;
        this.pbNotification = pbNotification;
        this.recViewNotification = recViewNotification;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReuseOfferBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated tree is left detached and gets no layout params from a
        // container; the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReuseOfferBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because with true LayoutInflater returns
        // the parent instead of the inflated root, and bind needs the root; parent is still passed
        // so the root gets layout params that suit it.
        View root = inflater.inflate(R.layout.activity_reuse_offer, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, since addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReuseOfferBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each step stores its id before searching, so a break leaves id naming exactly the view
        // that failed; with error_icon and toolbar both absent, the exception names error_icon
        // because it is checked first.
        missingId: {
            id = R.id.error_icon;
            ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
            if (errorIcon == null) {
                break missingId;
            }

            id = R.id.no_notification_layout;
            RelativeLayout noNotificationLayout = ViewBindings.findChildViewById(rootView, id);
            if (noNotificationLayout == null) {
                break missingId;
            }

            id = R.id.no_offer_available;
            TextView noOfferAvailable = ViewBindings.findChildViewById(rootView, id);
            if (noOfferAvailable == null) {
                break missingId;
            }

            id = R.id.no_offer_available1;
            TextView noOfferAvailable1 = ViewBindings.findChildViewById(rootView, id);
            if (noOfferAvailable1 == null) {
                break missingId;
            }

            id = R.id.pb_notification;
            ProgressBar pbNotification = ViewBindings.findChildViewById(rootView, id);
            if (pbNotification == null) {
                break missingId;
            }

            id = R.id.rec_view_notification;
            RecyclerView recViewNotification = ViewBindings.findChildViewById(rootView, id);
            if (recViewNotification == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar id marks an included layout, so the found view is wrapped by its own
            // binding type instead of being stored as a plain View.
            ToolbarWithNameBinding binding_toolbar = ToolbarWithNameBinding.bind(toolbar);

            // Reached only after all eight lookups succeed; the cast throws ClassCastException if
            // rootView is not a RelativeLayout.
            return new ActivityReuseOfferBinding((RelativeLayout) rootView, errorIcon,
                    noNotificationLayout, noOfferAvailable, noOfferAvailable1, pbNotification,
                    recViewNotification, swipeRefreshLayout, binding_toolbar);
        }
        // getResourceName turns the numeric id into a readable name of the form package:id/entry,
        // for example ending in id/toolbar, so the message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
