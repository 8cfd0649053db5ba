/*
 * Binds the view tree of the make-offer layout to typed fields, so an activity can reach its 40
 * views without repeated lookups. Either inflate method builds the tree from
 * R.layout.activity_make_offer and hands it to bind. bind fetches each required id in turn and
 * stops at the first absent one with a NullPointerException that names it. bind is the only path
 * to an instance, because the constructor is private, and every field is final, so a binding
 * always points at one fixed tree. The toolbar is held as a nested ToolbarWithNameBinding rather
 * than a raw View, so its own children are reached through binding.toolbar.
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
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;
import com.dravemex.syannahlibrary.databinding.ToolbarWithNameBinding;

/**
 * Implements ViewBinding, whose contract is a single getRoot method; the other members are this
 * layout's views, exposed as public final fields that callers read directly with no getters.
 */
public final class ActivityMakeOfferBinding implements ViewBinding {
  /**
   * Kept private and typed as CoordinatorLayout; callers reach it through getRoot, which returns
   * that narrower type instead of the plain View the interface declares.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnSelectImage;

  @NonNull
  public final EditText costEdit;

  @NonNull
  public final TextView datetimeText;

  @NonNull
  public final Spinner dayEdit;

  @NonNull
  public final EditText detailEdit;

  @NonNull
  public final EditText estiEdit;

  @NonNull
  public final EditText etQuestion;

  @NonNull
  public final ImageView imgNo;

  @NonNull
  public final ImageView imgVisit;

  @NonNull
  public final ImageView imgYes;

  @NonNull
  public final LinearLayout layIsAns;

  @NonNull
  public final LinearLayout layNo;

  @NonNull
  public final LinearLayout layPrice;

  @NonNull
  public final LinearLayout layPriceNote;

  @NonNull
  public final LinearLayout layQuestion;

  @NonNull
  public final RelativeLayout layRecentOffer;

  @NonNull
  public final LinearLayout layVisit;

  @NonNull
  public final LinearLayout layYes;

  @NonNull
  public final LinearLayout layoutAttachImages;

  @NonNull
  public final ProgressBar offerPb;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final LinearLayout previousOffer;

  @NonNull
  public final RecyclerView recycleScroll;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final RelativeLayout sendOfferRelative;

  @NonNull
  public final TextView sendofferBtn;

  @NonNull
  public final ImageView sendofferImage;

  /**
   * Not a View but a binding that wraps the view found under id toolbar; the toolbar's inner views
   * are reached through this object.
   */
  @NonNull
  public final ToolbarWithNameBinding toolbar;

  @NonNull
  public final TextView tvNoteCost;

  @NonNull
  public final TextView txtNo;

  @NonNull
  public final TextView txtNoVisit;

  @NonNull
  public final TextView txtOfferDecsLocalNote;

  @NonNull
  public final TextView txtPriceHeader;

  @NonNull
  public final TextView txtVisitCost;

  @NonNull
  public final TextView txtYes;

  @NonNull
  public final Spinner unitPrice;

  /**
   * Typed as plain View, so any widget class placed under the id viewLine satisfies the lookup
   * without a cast failure.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final EditText visitCostEdit;

  @NonNull
  public final Spinner warrantyDayEdit;

  @NonNull
  public final EditText warrantyEdit;

  /**
   * Private, so bind is the only caller; arguments arrive in the same order as the fields, and
   * since each is assigned once here, a binding never changes which views it holds.
   */
  private ActivityMakeOfferBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnSelectImage, @NonNull EditText costEdit, @NonNull TextView datetimeText,
      @NonNull Spinner dayEdit, @NonNull EditText detailEdit, @NonNull EditText estiEdit,
      @NonNull EditText etQuestion, @NonNull ImageView imgNo, @NonNull ImageView imgVisit,
      @NonNull ImageView imgYes, @NonNull LinearLayout layIsAns, @NonNull LinearLayout layNo,
      @NonNull LinearLayout layPrice, @NonNull LinearLayout layPriceNote,
      @NonNull LinearLayout layQuestion, @NonNull RelativeLayout layRecentOffer,
      @NonNull LinearLayout layVisit, @NonNull LinearLayout layYes,
      @NonNull LinearLayout layoutAttachImages, @NonNull ProgressBar offerPb,
      @NonNull TextView orderNumber, @NonNull LinearLayout previousOffer,
      @NonNull RecyclerView recycleScroll, @NonNull ScrollView scroll,
      @NonNull RelativeLayout sendOfferRelative, @NonNull TextView sendofferBtn,
      @NonNull ImageView sendofferImage, @NonNull ToolbarWithNameBinding toolbar,
      @NonNull TextView tvNoteCost, @NonNull TextView txtNo, @NonNull TextView txtNoVisit,
      @NonNull TextView txtOfferDecsLocalNote, @NonNull TextView txtPriceHeader,
      @NonNull TextView txtVisitCost, @NonNull TextView txtYes, @NonNull Spinner unitPrice,
      @NonNull View viewLine, @NonNull EditText visitCostEdit, @NonNull Spinner warrantyDayEdit,
      @NonNull EditText warrantyEdit) {
    this.rootView = rootView;
    this.btnSelectImage = btnSelectImage;
    this.costEdit = costEdit;
    this.datetimeText = datetimeText;
    this.dayEdit = dayEdit;
    this.detailEdit = detailEdit;
    this.estiEdit = estiEdit;
    this.etQuestion = etQuestion;
    this.imgNo = imgNo;
    this.imgVisit = imgVisit;
    this.imgYes = imgYes;
    this.layIsAns = layIsAns;
    this.layNo = layNo;
    this.layPrice = layPrice;
    this.layPriceNote = layPriceNote;
    this.layQuestion = layQuestion;
    this.layRecentOffer = layRecentOffer;
    this.layVisit = layVisit;
    this.layYes = layYes;
    this.layoutAttachImages = layoutAttachImages;
    this.offerPb = offerPb;
    this.orderNumber = orderNumber;
    this.previousOffer = previousOffer;
    this.recycleScroll = recycleScroll;
    this.scroll = scroll;
    this.sendOfferRelative = sendOfferRelative;
    this.sendofferBtn = sendofferBtn;
    this.sendofferImage = sendofferImage;
    this.toolbar = toolbar;
    this.tvNoteCost = tvNoteCost;
    this.txtNo = txtNo;
    this.txtNoVisit = txtNoVisit;
    this.txtOfferDecsLocalNote = txtOfferDecsLocalNote;
    this.txtPriceHeader = txtPriceHeader;
    this.txtVisitCost = txtVisitCost;
    this.txtYes = txtYes;
    this.unitPrice = unitPrice;
    this.viewLine = viewLine;
    this.visitCostEdit = visitCostEdit;
    this.warrantyDayEdit = warrantyDayEdit;
    this.warrantyEdit = warrantyEdit;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to CoordinatorLayout, so callers can use
   * the coordinator's API without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment; with a null parent, the inflated root gets no layout
   * params from a parent container.
   */
  @NonNull
  public static ActivityMakeOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lends the root its layout params during inflation, but attachment is done by
   * hand below; attachToParent true therefore needs a non-null parent, since parent.addView is
   * called on it directly.
   */
  @NonNull
  public static ActivityMakeOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so that bind below
    // always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_make_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing id throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Looks up 40 views beneath rootView in a fixed order, and rootView itself must be a
   * CoordinatorLayout because the final step casts it; with another root class, the cast throws
   * ClassCastException after every lookup has passed. The order matters only when several ids are
   * missing, since just the first one reached is reported and the later ones are never checked.
   */
  @NonNull
  public static ActivityMakeOfferBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_select_image;
      // findChildViewById is generic, so the declared type sets the result type; a view of another
      // class under this id fails with ClassCastException here rather than returning null.
      TextView btnSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectImage == null) {
        break missingId;
      }

      id = R.id.cost_edit;
      EditText costEdit = ViewBindings.findChildViewById(rootView, id);
      if (costEdit == null) {
        break missingId;
      }

      id = R.id.datetime_text;
      TextView datetimeText = ViewBindings.findChildViewById(rootView, id);
      if (datetimeText == null) {
        break missingId;
      }

      id = R.id.day_edit;
      Spinner dayEdit = ViewBindings.findChildViewById(rootView, id);
      if (dayEdit == null) {
        break missingId;
      }

      id = R.id.detail_edit;
      EditText detailEdit = ViewBindings.findChildViewById(rootView, id);
      if (detailEdit == null) {
        break missingId;
      }

      id = R.id.esti_edit;
      EditText estiEdit = ViewBindings.findChildViewById(rootView, id);
      if (estiEdit == null) {
        break missingId;
      }

      id = R.id.etQuestion;
      EditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.imgNo;
      ImageView imgNo = ViewBindings.findChildViewById(rootView, id);
      if (imgNo == null) {
        break missingId;
      }

      id = R.id.imgVisit;
      ImageView imgVisit = ViewBindings.findChildViewById(rootView, id);
      if (imgVisit == null) {
        break missingId;
      }

      id = R.id.imgYes;
      ImageView imgYes = ViewBindings.findChildViewById(rootView, id);
      if (imgYes == null) {
        break missingId;
      }

      // Example: if layIsAns is absent but the ten ids above it are found, the block is left here
      // with id equal to R.id.layIsAns, and the ids after it are never looked up.
      id = R.id.layIsAns;
      LinearLayout layIsAns = ViewBindings.findChildViewById(rootView, id);
      if (layIsAns == null) {
        break missingId;
      }

      id = R.id.layNo;
      LinearLayout layNo = ViewBindings.findChildViewById(rootView, id);
      if (layNo == null) {
        break missingId;
      }

      id = R.id.layPrice;
      LinearLayout layPrice = ViewBindings.findChildViewById(rootView, id);
      if (layPrice == null) {
        break missingId;
      }

      id = R.id.layPriceNote;
      LinearLayout layPriceNote = ViewBindings.findChildViewById(rootView, id);
      if (layPriceNote == null) {
        break missingId;
      }

      id = R.id.layQuestion;
      LinearLayout layQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layQuestion == null) {
        break missingId;
      }

      id = R.id.layRecentOffer;
      RelativeLayout layRecentOffer = ViewBindings.findChildViewById(rootView, id);
      if (layRecentOffer == null) {
        break missingId;
      }

      id = R.id.layVisit;
      LinearLayout layVisit = ViewBindings.findChildViewById(rootView, id);
      if (layVisit == null) {
        break missingId;
      }

      id = R.id.layYes;
      LinearLayout layYes = ViewBindings.findChildViewById(rootView, id);
      if (layYes == null) {
        break missingId;
      }

      id = R.id.layout_attach_images;
      LinearLayout layoutAttachImages = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachImages == null) {
        break missingId;
      }

      id = R.id.offer_pb;
      ProgressBar offerPb = ViewBindings.findChildViewById(rootView, id);
      if (offerPb == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.previousOffer;
      LinearLayout previousOffer = ViewBindings.findChildViewById(rootView, id);
      if (previousOffer == null) {
        break missingId;
      }

      id = R.id.recycle_scroll;
      RecyclerView recycleScroll = ViewBindings.findChildViewById(rootView, id);
      if (recycleScroll == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.send_offer_relative;
      RelativeLayout sendOfferRelative = ViewBindings.findChildViewById(rootView, id);
      if (sendOfferRelative == null) {
        break missingId;
      }

      id = R.id.sendoffer_btn;
      TextView sendofferBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendofferBtn == null) {
        break missingId;
      }

      id = R.id.sendoffer_image;
      ImageView sendofferImage = ViewBindings.findChildViewById(rootView, id);
      if (sendofferImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View and only then wrapped, because the field stores a binding; the
      // null check must come first so the nested bind never receives null.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's own views are bound at this point, in the middle of the sequence, so
      // anything the nested bind throws surfaces before tv_note_cost and the later ids are looked
      // up.
      ToolbarWithNameBinding binding_toolbar = ToolbarWithNameBinding.bind(toolbar);

      id = R.id.tv_note_cost;
      TextView tvNoteCost = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteCost == null) {
        break missingId;
      }

      id = R.id.txtNo;
      TextView txtNo = ViewBindings.findChildViewById(rootView, id);
      if (txtNo == null) {
        break missingId;
      }

      id = R.id.txtNoVisit;
      TextView txtNoVisit = ViewBindings.findChildViewById(rootView, id);
      if (txtNoVisit == null) {
        break missingId;
      }

      id = R.id.txt_offer_decs_local_note;
      TextView txtOfferDecsLocalNote = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferDecsLocalNote == null) {
        break missingId;
      }

      id = R.id.txtPriceHeader;
      TextView txtPriceHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceHeader == null) {
        break missingId;
      }

      id = R.id.txtVisitCost;
      TextView txtVisitCost = ViewBindings.findChildViewById(rootView, id);
      if (txtVisitCost == null) {
        break missingId;
      }

      id = R.id.txtYes;
      TextView txtYes = ViewBindings.findChildViewById(rootView, id);
      if (txtYes == null) {
        break missingId;
      }

      id = R.id.unit_price;
      Spinner unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.visit_cost_edit;
      EditText visitCostEdit = ViewBindings.findChildViewById(rootView, id);
      if (visitCostEdit == null) {
        break missingId;
      }

      id = R.id.warranty_day_edit;
      Spinner warrantyDayEdit = ViewBindings.findChildViewById(rootView, id);
      if (warrantyDayEdit == null) {
        break missingId;
      }

      // Last of the 40 lookups; reaching the return below means every required view was found.
      id = R.id.warranty_edit;
      EditText warrantyEdit = ViewBindings.findChildViewById(rootView, id);
      if (warrantyEdit == null) {
        break missingId;
      }

      // The root's type is checked only by this cast, so it runs after all lookups succeed; the
      // nested toolbar binding is passed here, not the raw toolbar view.
      return new ActivityMakeOfferBinding((CoordinatorLayout) rootView, btnSelectImage, costEdit,
          datetimeText, dayEdit, detailEdit, estiEdit, etQuestion, imgNo, imgVisit, imgYes, layIsAns,
          layNo, layPrice, layPriceNote, layQuestion, layRecentOffer, layVisit, layYes,
          layoutAttachImages, offerPb, orderNumber, previousOffer, recycleScroll, scroll,
          sendOfferRelative, sendofferBtn, sendofferImage, binding_toolbar, tvNoteCost, txtNo,
          txtNoVisit, txtOfferDecsLocalNote, txtPriceHeader, txtVisitCost, txtYes, unitPrice,
          viewLine, visitCostEdit, warrantyDayEdit, warrantyEdit);
    }
    // Reached only by a break, with id still holding the failing lookup. getResourceName gives the
    // full name, e.g. "com.eltavik.syaanhagent:id/cost_edit" when cost_edit is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced, so callers handling a
    // missing view must catch that type. The label and this String can both be named missingId
    // because Java keeps labels in their own namespace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
