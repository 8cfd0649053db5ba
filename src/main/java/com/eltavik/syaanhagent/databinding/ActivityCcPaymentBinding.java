/*
 * Binds the activity_cc_payment layout to typed references to its views. inflate creates the tree
 * and hands its root to bind, which looks up fifteen child views by ID in a fixed order and passes
 * them to the private constructor. Because of that, every public field is non-null once an
 * instance exists. If any lookup fails, no instance is built, and a NullPointerException names the
 * first missing ID. The views include card-entry widgets and a pay button from the imported
 * payment SDK, an amount label, a remember-me toggle and a loading overlay; the binding only holds
 * them and adds no behavior of its own.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;
import com.google.android.material.appbar.AppBarLayout;
import com.payfort.fortpaymentsdk.views.CardCvvView;
import com.payfort.fortpaymentsdk.views.CardExpiryView;
import com.payfort.fortpaymentsdk.views.CardHolderNameView;
import com.payfort.fortpaymentsdk.views.FortCardNumberView;
import com.payfort.fortpaymentsdk.views.PayfortPayButton;

/**
 * All fields are final and set once, so an instance stays tied to the single view tree it was
 * built from.
 */
public final class ActivityCcPaymentBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTV;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final PayfortPayButton btnPay;

  @NonNull
  public final CardHolderNameView cardHolderNameView;

  @NonNull
  public final CardCvvView etCardCvv;

  @NonNull
  public final CardExpiryView etCardExpiry;

  @NonNull
  public final FortCardNumberView etCardNumberView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final LinearLayout rememberMeRL;

  @NonNull
  public final ToggleButton rememberMeTB;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only caller and every argument has already passed a null check.
   */
  private ActivityCcPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountTV,
      @NonNull AppBarLayout appbarLayout, @NonNull PayfortPayButton btnPay,
      @NonNull CardHolderNameView cardHolderNameView, @NonNull CardCvvView etCardCvv,
      @NonNull CardExpiryView etCardExpiry, @NonNull FortCardNumberView etCardNumberView,
      @NonNull Guideline guideline, @NonNull Guideline guideline2,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout loadingContainer,
      @NonNull ProgressBar progressLoading, @NonNull LinearLayout rememberMeRL,
      @NonNull ToggleButton rememberMeTB, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.amountTV = amountTV;
    this.appbarLayout = appbarLayout;
    this.btnPay = btnPay;
    this.cardHolderNameView = cardHolderNameView;
    this.etCardCvv = etCardCvv;
    this.etCardExpiry = etCardExpiry;
    this.etCardNumberView = etCardNumberView;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.linearLayout = linearLayout;
    this.loadingContainer = loadingContainer;
    this.progressLoading = progressLoading;
    this.rememberMeRL = rememberMeRL;
    this.rememberMeTB = rememberMeTB;
    this.toolbar = toolbar;
  }

  /**
   * Satisfies ViewBinding; the narrowed return type lets callers use ConstraintLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with no parent the root gets no parent layout params and is not added
   * anywhere.
   */
  @NonNull
  public static ActivityCcPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCcPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, and bind always receives that root; a non-null parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_cc_payment, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree already inflated from this layout; rootView must be a ConstraintLayout, or
   * the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ActivityCcPaymentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still names the view that was not
    // found.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw; getting
    // through every lookup returns from inside it.
    missingId: {
      id = R.id.amountTV;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing with that ID exists.
      TextView amountTV = ViewBindings.findChildViewById(rootView, id);
      if (amountTV == null) {
        break missingId;
      }

      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btnPay;
      PayfortPayButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cardHolderNameView;
      CardHolderNameView cardHolderNameView = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderNameView == null) {
        break missingId;
      }

      // Lookups stop at the first miss: if etCardCvv is absent, the four before it succeed, this
      // fifth one breaks out and the rest are never tried, so a tree also missing toolbar still
      // reports only etCardCvv.
      id = R.id.etCardCvv;
      CardCvvView etCardCvv = ViewBindings.findChildViewById(rootView, id);
      if (etCardCvv == null) {
        break missingId;
      }

      id = R.id.etCardExpiry;
      CardExpiryView etCardExpiry = ViewBindings.findChildViewById(rootView, id);
      if (etCardExpiry == null) {
        break missingId;
      }

      id = R.id.etCardNumberView;
      FortCardNumberView etCardNumberView = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumberView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.rememberMeRL;
      LinearLayout rememberMeRL = ViewBindings.findChildViewById(rootView, id);
      if (rememberMeRL == null) {
        break missingId;
      }

      id = R.id.rememberMeTB;
      ToggleButton rememberMeTB = ViewBindings.findChildViewById(rootView, id);
      if (rememberMeTB == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root's type is checked only here; a root of another type throws ClassCastException
      // even when every child was found.
      return new ActivityCcPaymentBinding((ConstraintLayout) rootView, amountTV, appbarLayout,
          btnPay, cardHolderNameView, etCardCvv, etCardExpiry, etCardNumberView, guideline,
          guideline2, linearLayout, loadingContainer, progressLoading, rememberMeRL, rememberMeTB,
          toolbar);
    }
    // Turns the numeric ID into its resource name, such as com.eltavik.syaanhagent:id/btnPay, so
    // the message says which view is gone.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means bind never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
