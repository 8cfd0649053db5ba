/*
 * Binds the activity_chat_layout tree to typed fields: a comment list, a text entry box, several
 * order-detail layouts, an image area, a progress bar and a nested toolbar binding. inflate
 * creates the tree and hands its root to bind. bind runs twenty ID lookups in a fixed order, takes
 * mainLayout by casting the root, and wraps the toolbar view in its own binding class. Every field
 * is therefore non-null in a built instance, and the first failed lookup ends in a
 * NullPointerException naming that ID. Several IDs use underscores, such as layout_order_number,
 * while the matching fields use camel case.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;

/**
 * Immutable: each field is final and assigned once by the private constructor.
 */
public final class ActivityChatLayoutBinding implements ViewBinding {
  /**
   * Same object as mainLayout, since bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final EditText edComment;

  @NonNull
  public final ImageView imgGallary;

  @NonNull
  public final LinearLayout ivSendComment;

  @NonNull
  public final LinearLayout layoutOrderNumber;

  @NonNull
  public final LinearLayout layoutOrderNumber1;

  @NonNull
  public final LinearLayout layoutShareRequestOrder;

  @NonNull
  public final LinearLayout layoutSubcategory;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RelativeLayout orderDetailsLayout;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RelativeLayout requestImageLayout;

  @NonNull
  public final ImageView requestImg;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final LinearLayout seeOffersTxtComment;

  @NonNull
  public final TextView serviceRequested;

  @NonNull
  public final TextView shareText;

  /**
   * A binding object, not a View; the toolbar's own widgets are reached through this nested
   * binding's fields.
   */
  @NonNull
  public final ToolbarWithBackButtonBinding toolbar;

  @NonNull
  public final TextView txtSubcategory;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityChatLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull RecyclerView commentList,
      @NonNull EditText edComment, @NonNull ImageView imgGallary,
      @NonNull LinearLayout ivSendComment, @NonNull LinearLayout layoutOrderNumber,
      @NonNull LinearLayout layoutOrderNumber1, @NonNull LinearLayout layoutShareRequestOrder,
      @NonNull LinearLayout layoutSubcategory, @NonNull RelativeLayout mainLayout,
      @NonNull RelativeLayout orderDetailsLayout, @NonNull TextView orderNumber,
      @NonNull ProgressBar progressBar1, @NonNull RelativeLayout requestImageLayout,
      @NonNull ImageView requestImg, @NonNull NestedScrollView scrollview,
      @NonNull LinearLayout seeOffersTxtComment, @NonNull TextView serviceRequested,
      @NonNull TextView shareText, @NonNull ToolbarWithBackButtonBinding toolbar,
      @NonNull TextView txtSubcategory) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.commentList = commentList;
    this.edComment = edComment;
    this.imgGallary = imgGallary;
    this.ivSendComment = ivSendComment;
    this.layoutOrderNumber = layoutOrderNumber;
    this.layoutOrderNumber1 = layoutOrderNumber1;
    this.layoutShareRequestOrder = layoutShareRequestOrder;
    this.layoutSubcategory = layoutSubcategory;
    this.mainLayout = mainLayout;
    this.orderDetailsLayout = orderDetailsLayout;
    this.orderNumber = orderNumber;
    this.progressBar1 = progressBar1;
    this.requestImageLayout = requestImageLayout;
    this.requestImg = requestImg;
    this.scrollview = scrollview;
    this.seeOffersTxtComment = seeOffersTxtComment;
    this.serviceRequested = serviceRequested;
    this.shareText = shareText;
    this.toolbar = toolbar;
    this.txtSubcategory = txtSubcategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the tree is created detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself; attaching, if
    // asked, happens by hand so bind always gets that root.
    View root = inflater.inflate(R.layout.activity_chat_layout, parent, false);
    // Requires a non-null parent when true, otherwise addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a RelativeLayout; a root of another type passes
   * the lookups and then throws ClassCastException at the cast for mainLayout.
   */
  @NonNull
  public static ActivityChatLayoutBinding bind(@NonNull View rootView) {
    // After a break, id still holds the ID whose lookup returned null.
    int id;
    // A break leaves this block and reaches the throw; completing every lookup returns an instance
    // from inside it.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById looks only below rootView and returns null when the ID is absent.
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.commentList;
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.edComment;
      EditText edComment = ViewBindings.findChildViewById(rootView, id);
      if (edComment == null) {
        break missingId;
      }

      id = R.id.imgGallary;
      ImageView imgGallary = ViewBindings.findChildViewById(rootView, id);
      if (imgGallary == null) {
        break missingId;
      }

      id = R.id.ivSendComment;
      LinearLayout ivSendComment = ViewBindings.findChildViewById(rootView, id);
      if (ivSendComment == null) {
        break missingId;
      }

      id = R.id.layout_order_number;
      LinearLayout layoutOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderNumber == null) {
        break missingId;
      }

      id = R.id.layout_order_number1;
      LinearLayout layoutOrderNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderNumber1 == null) {
        break missingId;
      }

      id = R.id.layout_share_request_order;
      LinearLayout layoutShareRequestOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareRequestOrder == null) {
        break missingId;
      }

      id = R.id.layout_subcategory;
      LinearLayout layoutSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubcategory == null) {
        break missingId;
      }

      // The root itself, found by cast because findChildViewById never matches its starting view.
      // id still holds layout_subcategory here, but it is reassigned before the next possible
      // break, so an error never reports it for mainLayout.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.order_details_layout;
      RelativeLayout orderDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsLayout == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.request_image_layout;
      RelativeLayout requestImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestImageLayout == null) {
        break missingId;
      }

      id = R.id.request_img;
      ImageView requestImg = ViewBindings.findChildViewById(rootView, id);
      if (requestImg == null) {
        break missingId;
      }

      id = R.id.scrollview;
      // Example of the stop-at-first-miss rule: if scrollview is missing, fourteen lookups
      // succeed, this fifteenth breaks out, and share_text, toolbar and the later views are never
      // checked.
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.see_offers_txt_comment;
      LinearLayout seeOffersTxtComment = ViewBindings.findChildViewById(rootView, id);
      if (seeOffersTxtComment == null) {
        break missingId;
      }

      id = R.id.service_requested;
      TextView serviceRequested = ViewBindings.findChildViewById(rootView, id);
      if (serviceRequested == null) {
        break missingId;
      }

      id = R.id.share_text;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View, because its typed fields come from the nested binding built next.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built before txt_subcategory is checked, so this work is done even
      // when that later lookup fails.
      ToolbarWithBackButtonBinding binding_toolbar = ToolbarWithBackButtonBinding.bind(toolbar);

      id = R.id.txt_subcategory;
      TextView txtSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (txtSubcategory == null) {
        break missingId;
      }

      return new ActivityChatLayoutBinding((RelativeLayout) rootView, bottomLayout, commentList,
          edComment, imgGallary, ivSendComment, layoutOrderNumber, layoutOrderNumber1,
          layoutShareRequestOrder, layoutSubcategory, mainLayout, orderDetailsLayout, orderNumber,
          progressBar1, requestImageLayout, requestImg, scrollview, seeOffersTxtComment,
          serviceRequested, shareText, binding_toolbar, txtSubcategory);
    }
    // Resolves the numeric ID to a readable name, such as com.eltavik.syaanhagent:id/share_text,
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind from ever producing a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
