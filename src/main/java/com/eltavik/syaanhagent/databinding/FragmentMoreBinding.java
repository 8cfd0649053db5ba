/*
 * Binds the views of the fragment_more layout, whose root is a ScrollView, to typed final fields
 * so callers can reach each child without their own lookups. Control runs from either inflate
 * overload into bind. bind looks up every required child by resource ID and calls the private
 * constructor only after all of them are found. A missing child makes bind throw a
 * NullPointerException that names that ID, so a finished instance never holds a null field. The
 * object keeps no state beyond the view references it stores at construction, and nothing here
 * changes or clears them afterwards.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;
import com.dravemex.syannahlibrary.shared.CustomLayoutMorePage;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fulfils the ViewBinding contract through getRoot. Because the constructor is private, instances
 * come only from the static inflate and bind factories, and both of those run the full set of
 * lookups first.
 */
public final class FragmentMoreBinding implements ViewBinding {
  /**
   * The top view of the layout, cast to ScrollView in bind. getRoot hands it out, for example as a
   * fragment's content view. Every other field refers to a view found somewhere beneath it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The first of many CustomLayoutMorePage fields, a type from the imported
   * com.dravemex.syannahlibrary.shared package. This class only stores the reference and never
   * calls a method on it, so how the view behaves is defined outside this code.
   */
  @NonNull
  public final CustomLayoutMorePage aboutQatarTxt;

  /**
   * Each field name is its layout ID in camel case, as the pair about_seperator and aboutSeperator
   * in bind shows. The spellings Seperator, Saparate, Seprator and Separator all follow their IDs.
   * When editing, keep each field, lookup and ID together, because a field is filled only from the
   * ID used in its own lookup.
   */
  @NonNull
  public final TextView aboutSeperator;

  @NonNull
  public final LinearLayout agentPaymentLayout;

  @NonNull
  public final TextView badgesSaparate;

  @NonNull
  public final TextView callUsSeperator;

  @NonNull
  public final CustomLayoutMorePage callUsTxt;

  @NonNull
  public final TextView chatWithUsSeperator;

  @NonNull
  public final CustomLayoutMorePage chatWithUsTxt;

  @NonNull
  public final CustomLayoutMorePage countryChange;

  @NonNull
  public final TextView countrySaparate;

  @NonNull
  public final RelativeLayout creditLayout;

  @NonNull
  public final TextView creditSeprator;

  @NonNull
  public final TextView editLocationSeparator;

  @NonNull
  public final CustomLayoutMorePage editLocations;

  @NonNull
  public final CustomLayoutMorePage editServices;

  @NonNull
  public final TextView emailusSeperator;

  @NonNull
  public final CustomLayoutMorePage emailusTxt;

  @NonNull
  public final ImageView iconCredit;

  @NonNull
  public final ImageView iconTotalMoney;

  @NonNull
  public final ImageView iconTotalOrder;

  @NonNull
  public final ImageView iconTotalOrderCost;

  /**
   * Declared as CircleImageView rather than ImageView. The lookup in bind infers its target type
   * from this declaration, so the view in the layout must be a CircleImageView or a subclass.
   */
  @NonNull
  public final CircleImageView ivServiceProvider;

  @NonNull
  public final TextView languageSaparate;

  @NonNull
  public final CustomLayoutMorePage languegeChange;

  @NonNull
  public final CustomLayoutMorePage layoutBadges;

  @NonNull
  public final LinearLayout layoutEditProfile;

  @NonNull
  public final LinearLayout layoutPay;

  @NonNull
  public final CustomLayoutMorePage layoutPreviousWork;

  @NonNull
  public final LinearLayout layoutProviderInfo;

  @NonNull
  public final LinearLayout layoutViewRating;

  @NonNull
  public final LinearLayout linCountrySelection;

  @NonNull
  public final LinearLayout llServiceProviderRateDetails;

  @NonNull
  public final LinearLayout offerInfo;

  @NonNull
  public final TextView ourPricesSeperator;

  @NonNull
  public final CustomLayoutMorePage ourPricesTxt;

  @NonNull
  public final CustomLayoutMorePage paymentHistory;

  @NonNull
  public final TextView paymentHistorySeparator;

  @NonNull
  public final TextView paymentMethodsSeperator;

  /**
   * Held as a ProgressBar, and it sits inside the layout like every other child. It is a plain
   * view reference that the calling code can show or hide, not a separate window.
   */
  @NonNull
  public final ProgressBar pleaseWaitDialog;

  @NonNull
  public final TextView previousWorkSaparate;

  @NonNull
  public final TextView privacyPolicySeperator;

  @NonNull
  public final CustomLayoutMorePage privacyPolicyTxt;

  @NonNull
  public final RelativeLayout profileLayout;

  @NonNull
  public final TextView profileLayoutSeperator;

  @NonNull
  public final LinearLayout profileOptions;

  @NonNull
  public final TextView rateSaparate;

  @NonNull
  public final CustomLayoutMorePage rateTxt;

  /**
   * Held as a RatingBar, so callers can use RatingBar methods on it directly without casting.
   */
  @NonNull
  public final RatingBar ratingBarServiceProvider;

  @NonNull
  public final TextView serviceSaparate;

  @NonNull
  public final CustomLayoutMorePage share;

  @NonNull
  public final TextView shareSaparate;

  @NonNull
  public final CustomLayoutMorePage signOut;

  @NonNull
  public final TextView signOutSaparate;

  @NonNull
  public final RelativeLayout totalMoneyLayout;

  @NonNull
  public final TextView totalMoneySeperator;

  @NonNull
  public final RelativeLayout totalOrderCostLayout;

  @NonNull
  public final TextView totalOrderCostSeperator;

  @NonNull
  public final RelativeLayout totalOrderLayout;

  @NonNull
  public final TextView totalOrderSeperator;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvFeature;

  @NonNull
  public final CustomLayoutMorePage tvPaymentMethod;

  @NonNull
  public final TextView tvReviewsCount;

  @NonNull
  public final TextView tvServiceProvider;

  @NonNull
  public final TextView tvServiceProviderType;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvTotalOrder;

  @NonNull
  public final TextView tvTotalOrderCost;

  @NonNull
  public final TextView txtTotalReviews;

  @NonNull
  public final ImageView viewArrow;

  /**
   * Filled from R.id.view_arrow_0. The underscore before the digit disappears in the field name,
   * which is why this one is viewArrow0.
   */
  @NonNull
  public final ImageView viewArrow0;

  @NonNull
  public final ImageView viewArrowMoney;

  /**
   * Takes the root plus one argument per field, in the same order as the field declarations and
   * the call at the end of bind. Many arguments share a type such as TextView or
   * CustomLayoutMorePage, so swapping two of the same type would still compile but wire the wrong
   * views. Any reordering here must be repeated in that call.
   */
  private FragmentMoreBinding(@NonNull ScrollView rootView, @NonNull CustomLayoutMorePage aboutQatarTxt,
      @NonNull TextView aboutSeperator, @NonNull LinearLayout agentPaymentLayout,
      @NonNull TextView badgesSaparate, @NonNull TextView callUsSeperator,
      @NonNull CustomLayoutMorePage callUsTxt, @NonNull TextView chatWithUsSeperator,
      @NonNull CustomLayoutMorePage chatWithUsTxt, @NonNull CustomLayoutMorePage countryChange,
      @NonNull TextView countrySaparate, @NonNull RelativeLayout creditLayout,
      @NonNull TextView creditSeprator, @NonNull TextView editLocationSeparator,
      @NonNull CustomLayoutMorePage editLocations, @NonNull CustomLayoutMorePage editServices,
      @NonNull TextView emailusSeperator, @NonNull CustomLayoutMorePage emailusTxt,
      @NonNull ImageView iconCredit, @NonNull ImageView iconTotalMoney,
      @NonNull ImageView iconTotalOrder, @NonNull ImageView iconTotalOrderCost,
      @NonNull CircleImageView ivServiceProvider, @NonNull TextView languageSaparate,
      @NonNull CustomLayoutMorePage languegeChange, @NonNull CustomLayoutMorePage layoutBadges,
      @NonNull LinearLayout layoutEditProfile, @NonNull LinearLayout layoutPay,
      @NonNull CustomLayoutMorePage layoutPreviousWork, @NonNull LinearLayout layoutProviderInfo,
      @NonNull LinearLayout layoutViewRating, @NonNull LinearLayout linCountrySelection,
      @NonNull LinearLayout llServiceProviderRateDetails, @NonNull LinearLayout offerInfo,
      @NonNull TextView ourPricesSeperator, @NonNull CustomLayoutMorePage ourPricesTxt,
      @NonNull CustomLayoutMorePage paymentHistory, @NonNull TextView paymentHistorySeparator,
      @NonNull TextView paymentMethodsSeperator, @NonNull ProgressBar pleaseWaitDialog,
      @NonNull TextView previousWorkSaparate, @NonNull TextView privacyPolicySeperator,
      @NonNull CustomLayoutMorePage privacyPolicyTxt, @NonNull RelativeLayout profileLayout,
      @NonNull TextView profileLayoutSeperator, @NonNull LinearLayout profileOptions,
      @NonNull TextView rateSaparate, @NonNull CustomLayoutMorePage rateTxt,
      @NonNull RatingBar ratingBarServiceProvider, @NonNull TextView serviceSaparate,
      @NonNull CustomLayoutMorePage share, @NonNull TextView shareSaparate,
      @NonNull CustomLayoutMorePage signOut, @NonNull TextView signOutSaparate,
      @NonNull RelativeLayout totalMoneyLayout, @NonNull TextView totalMoneySeperator,
      @NonNull RelativeLayout totalOrderCostLayout, @NonNull TextView totalOrderCostSeperator,
      @NonNull RelativeLayout totalOrderLayout, @NonNull TextView totalOrderSeperator,
      @NonNull TextView tvCredit, @NonNull TextView tvFeature,
      @NonNull CustomLayoutMorePage tvPaymentMethod, @NonNull TextView tvReviewsCount,
      @NonNull TextView tvServiceProvider, @NonNull TextView tvServiceProviderType,
      @NonNull TextView tvTotalMoney, @NonNull TextView tvTotalOrder,
      @NonNull TextView tvTotalOrderCost, @NonNull TextView txtTotalReviews,
      @NonNull ImageView viewArrow, @NonNull ImageView viewArrow0, @NonNull ImageView viewArrowMoney) {
    // Every field is final, so each must be assigned exactly once in this constructor. Leaving one
    // out is a compile error, which keeps the field list, the parameters and these assignments in
    // step.
    this.rootView = rootView;
    this.aboutQatarTxt = aboutQatarTxt;
    this.aboutSeperator = aboutSeperator;
    this.agentPaymentLayout = agentPaymentLayout;
    this.badgesSaparate = badgesSaparate;
    this.callUsSeperator = callUsSeperator;
    this.callUsTxt = callUsTxt;
    this.chatWithUsSeperator = chatWithUsSeperator;
    this.chatWithUsTxt = chatWithUsTxt;
    this.countryChange = countryChange;
    this.countrySaparate = countrySaparate;
    this.creditLayout = creditLayout;
    this.creditSeprator = creditSeprator;
    this.editLocationSeparator = editLocationSeparator;
    this.editLocations = editLocations;
    this.editServices = editServices;
    this.emailusSeperator = emailusSeperator;
    this.emailusTxt = emailusTxt;
    this.iconCredit = iconCredit;
    this.iconTotalMoney = iconTotalMoney;
    this.iconTotalOrder = iconTotalOrder;
    this.iconTotalOrderCost = iconTotalOrderCost;
    this.ivServiceProvider = ivServiceProvider;
    this.languageSaparate = languageSaparate;
    this.languegeChange = languegeChange;
    this.layoutBadges = layoutBadges;
    this.layoutEditProfile = layoutEditProfile;
    this.layoutPay = layoutPay;
    this.layoutPreviousWork = layoutPreviousWork;
    this.layoutProviderInfo = layoutProviderInfo;
    this.layoutViewRating = layoutViewRating;
    this.linCountrySelection = linCountrySelection;
    this.llServiceProviderRateDetails = llServiceProviderRateDetails;
    this.offerInfo = offerInfo;
    this.ourPricesSeperator = ourPricesSeperator;
    this.ourPricesTxt = ourPricesTxt;
    this.paymentHistory = paymentHistory;
    this.paymentHistorySeparator = paymentHistorySeparator;
    this.paymentMethodsSeperator = paymentMethodsSeperator;
    this.pleaseWaitDialog = pleaseWaitDialog;
    this.previousWorkSaparate = previousWorkSaparate;
    this.privacyPolicySeperator = privacyPolicySeperator;
    this.privacyPolicyTxt = privacyPolicyTxt;
    this.profileLayout = profileLayout;
    this.profileLayoutSeperator = profileLayoutSeperator;
    this.profileOptions = profileOptions;
    this.rateSaparate = rateSaparate;
    this.rateTxt = rateTxt;
    this.ratingBarServiceProvider = ratingBarServiceProvider;
    this.serviceSaparate = serviceSaparate;
    this.share = share;
    this.shareSaparate = shareSaparate;
    this.signOut = signOut;
    this.signOutSaparate = signOutSaparate;
    this.totalMoneyLayout = totalMoneyLayout;
    this.totalMoneySeperator = totalMoneySeperator;
    this.totalOrderCostLayout = totalOrderCostLayout;
    this.totalOrderCostSeperator = totalOrderCostSeperator;
    this.totalOrderLayout = totalOrderLayout;
    this.totalOrderSeperator = totalOrderSeperator;
    this.tvCredit = tvCredit;
    this.tvFeature = tvFeature;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvReviewsCount = tvReviewsCount;
    this.tvServiceProvider = tvServiceProvider;
    this.tvServiceProviderType = tvServiceProviderType;
    this.tvTotalMoney = tvTotalMoney;
    this.tvTotalOrder = tvTotalOrder;
    this.tvTotalOrderCost = tvTotalOrderCost;
    this.txtTotalReviews = txtTotalReviews;
    this.viewArrow = viewArrow;
    this.viewArrow0 = viewArrow0;
    this.viewArrowMoney = viewArrowMoney;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to ScrollView, so callers get the scroll
   * container without a cast. It returns the same object that bind received.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. The root is therefore not added
   * anywhere, and LayoutInflater has no parent from which to build layout params for the layout's
   * top element.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. Passing a parent with attachToParent false gives
   * the root suitable layout params while leaving the caller's container untouched, which is the
   * usual pattern when a fragment or adapter attaches the view itself later.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument to inflater.inflate is always false, even when the caller asked to
    // attach. Attachment is done by hand just below, so the root returned here is always the
    // layout's own top view and never the parent.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    // If attachToParent is true while parent is null, the addView call throws a
    // NullPointerException. A null parent is only usable together with false.
    if (attachToParent) {
      // The root is added to the parent before bind runs, so it is already in the parent's child
      // list while the lookups take place.
      parent.addView(root);
    }
    // bind receives the same root whether or not it was attached, and its result is returned
    // directly.
    return bind(root);
  }

  /**
   * Can also be called on a view inflated elsewhere from this layout. rootView must be a
   * ScrollView that holds every required ID beneath it. Otherwise bind throws a
   * NullPointerException for the first absent ID, or a ClassCastException at the cast before the
   * constructor.
   */
  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A labelled block used as a single exit for failure. Each break missingId jumps past the rest
    // of the block, including the return, to the code after its closing brace. There id still
    // holds the ID whose lookup just failed, so the one error path can report it.
    missingId: {
      // id is set before each lookup rather than after, so its value at any break is the ID that
      // was not found. For example, if about_qatar_txt is found but about_seperator is not, id
      // equals R.id.about_seperator when the break runs.
      id = R.id.about_qatar_txt;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // nothing carries the ID. The generic result is cast to the declared variable type, so a
      // view of another type with this ID causes a ClassCastException here instead of a null.
      CustomLayoutMorePage aboutQatarTxt = ViewBindings.findChildViewById(rootView, id);
      if (aboutQatarTxt == null) {
        break missingId;
      }

      id = R.id.about_seperator;
      TextView aboutSeperator = ViewBindings.findChildViewById(rootView, id);
      if (aboutSeperator == null) {
        break missingId;
      }

      id = R.id.agent_payment_layout;
      LinearLayout agentPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentPaymentLayout == null) {
        break missingId;
      }

      // The order of lookups sets which ID is reported when several are absent. Only the earliest
      // one in this sequence is named, and the lookups after it never run.
      id = R.id.badges_saparate;
      TextView badgesSaparate = ViewBindings.findChildViewById(rootView, id);
      if (badgesSaparate == null) {
        break missingId;
      }

      id = R.id.call_us_seperator;
      TextView callUsSeperator = ViewBindings.findChildViewById(rootView, id);
      if (callUsSeperator == null) {
        break missingId;
      }

      id = R.id.call_us_txt;
      CustomLayoutMorePage callUsTxt = ViewBindings.findChildViewById(rootView, id);
      if (callUsTxt == null) {
        break missingId;
      }

      id = R.id.chat_with_us_seperator;
      TextView chatWithUsSeperator = ViewBindings.findChildViewById(rootView, id);
      if (chatWithUsSeperator == null) {
        break missingId;
      }

      id = R.id.chat_with_us_txt;
      CustomLayoutMorePage chatWithUsTxt = ViewBindings.findChildViewById(rootView, id);
      if (chatWithUsTxt == null) {
        break missingId;
      }

      id = R.id.country_change;
      CustomLayoutMorePage countryChange = ViewBindings.findChildViewById(rootView, id);
      if (countryChange == null) {
        break missingId;
      }

      id = R.id.country_saparate;
      TextView countrySaparate = ViewBindings.findChildViewById(rootView, id);
      if (countrySaparate == null) {
        break missingId;
      }

      id = R.id.credit_layout;
      RelativeLayout creditLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditLayout == null) {
        break missingId;
      }

      id = R.id.credit_seprator;
      TextView creditSeprator = ViewBindings.findChildViewById(rootView, id);
      if (creditSeprator == null) {
        break missingId;
      }

      id = R.id.edit_location_separator;
      TextView editLocationSeparator = ViewBindings.findChildViewById(rootView, id);
      if (editLocationSeparator == null) {
        break missingId;
      }

      id = R.id.edit_locations;
      CustomLayoutMorePage editLocations = ViewBindings.findChildViewById(rootView, id);
      if (editLocations == null) {
        break missingId;
      }

      id = R.id.edit_services;
      CustomLayoutMorePage editServices = ViewBindings.findChildViewById(rootView, id);
      if (editServices == null) {
        break missingId;
      }

      id = R.id.emailus_seperator;
      TextView emailusSeperator = ViewBindings.findChildViewById(rootView, id);
      if (emailusSeperator == null) {
        break missingId;
      }

      id = R.id.emailus_txt;
      CustomLayoutMorePage emailusTxt = ViewBindings.findChildViewById(rootView, id);
      if (emailusTxt == null) {
        break missingId;
      }

      id = R.id.icon_credit;
      ImageView iconCredit = ViewBindings.findChildViewById(rootView, id);
      if (iconCredit == null) {
        break missingId;
      }

      id = R.id.icon_total_money;
      ImageView iconTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (iconTotalMoney == null) {
        break missingId;
      }

      id = R.id.icon_total_order;
      ImageView iconTotalOrder = ViewBindings.findChildViewById(rootView, id);
      if (iconTotalOrder == null) {
        break missingId;
      }

      id = R.id.icon_total_order_cost;
      ImageView iconTotalOrderCost = ViewBindings.findChildViewById(rootView, id);
      if (iconTotalOrderCost == null) {
        break missingId;
      }

      id = R.id.iv_service_provider;
      CircleImageView ivServiceProvider = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceProvider == null) {
        break missingId;
      }

      id = R.id.language_saparate;
      TextView languageSaparate = ViewBindings.findChildViewById(rootView, id);
      if (languageSaparate == null) {
        break missingId;
      }

      id = R.id.languege_change;
      CustomLayoutMorePage languegeChange = ViewBindings.findChildViewById(rootView, id);
      if (languegeChange == null) {
        break missingId;
      }

      // This ID is written in camel case in the layout, so R.id.layoutBadges keeps that form and
      // the field name matches it unchanged. layoutPreviousWork, layoutProviderInfo and
      // txtTotalReviews below work the same way.
      id = R.id.layoutBadges;
      CustomLayoutMorePage layoutBadges = ViewBindings.findChildViewById(rootView, id);
      if (layoutBadges == null) {
        break missingId;
      }

      id = R.id.layout_edit_profile;
      LinearLayout layoutEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditProfile == null) {
        break missingId;
      }

      id = R.id.layout_pay;
      LinearLayout layoutPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPay == null) {
        break missingId;
      }

      id = R.id.layoutPreviousWork;
      CustomLayoutMorePage layoutPreviousWork = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreviousWork == null) {
        break missingId;
      }

      id = R.id.layoutProviderInfo;
      LinearLayout layoutProviderInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutProviderInfo == null) {
        break missingId;
      }

      id = R.id.layout_view_rating;
      LinearLayout layoutViewRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewRating == null) {
        break missingId;
      }

      id = R.id.lin_country_selection;
      LinearLayout linCountrySelection = ViewBindings.findChildViewById(rootView, id);
      if (linCountrySelection == null) {
        break missingId;
      }

      id = R.id.ll_service_provider_rate_details;
      LinearLayout llServiceProviderRateDetails = ViewBindings.findChildViewById(rootView, id);
      if (llServiceProviderRateDetails == null) {
        break missingId;
      }

      id = R.id.offer_info;
      LinearLayout offerInfo = ViewBindings.findChildViewById(rootView, id);
      if (offerInfo == null) {
        break missingId;
      }

      id = R.id.our_prices_seperator;
      TextView ourPricesSeperator = ViewBindings.findChildViewById(rootView, id);
      if (ourPricesSeperator == null) {
        break missingId;
      }

      id = R.id.our_prices_txt;
      CustomLayoutMorePage ourPricesTxt = ViewBindings.findChildViewById(rootView, id);
      if (ourPricesTxt == null) {
        break missingId;
      }

      id = R.id.payment_history;
      CustomLayoutMorePage paymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (paymentHistory == null) {
        break missingId;
      }

      id = R.id.payment_history_separator;
      TextView paymentHistorySeparator = ViewBindings.findChildViewById(rootView, id);
      if (paymentHistorySeparator == null) {
        break missingId;
      }

      id = R.id.payment_methods_seperator;
      TextView paymentMethodsSeperator = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsSeperator == null) {
        break missingId;
      }

      // Found like any other child view. If the layout drops this progress view, the whole bind
      // fails, not just this field.
      id = R.id.please_wait_dialog;
      ProgressBar pleaseWaitDialog = ViewBindings.findChildViewById(rootView, id);
      if (pleaseWaitDialog == null) {
        break missingId;
      }

      id = R.id.previous_work_saparate;
      TextView previousWorkSaparate = ViewBindings.findChildViewById(rootView, id);
      if (previousWorkSaparate == null) {
        break missingId;
      }

      id = R.id.privacy_policy_seperator;
      TextView privacyPolicySeperator = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicySeperator == null) {
        break missingId;
      }

      id = R.id.privacy_policy_txt;
      CustomLayoutMorePage privacyPolicyTxt = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTxt == null) {
        break missingId;
      }

      id = R.id.profile_layout;
      RelativeLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.profile_layout_seperator;
      TextView profileLayoutSeperator = ViewBindings.findChildViewById(rootView, id);
      if (profileLayoutSeperator == null) {
        break missingId;
      }

      id = R.id.profile_options;
      LinearLayout profileOptions = ViewBindings.findChildViewById(rootView, id);
      if (profileOptions == null) {
        break missingId;
      }

      id = R.id.rate_saparate;
      TextView rateSaparate = ViewBindings.findChildViewById(rootView, id);
      if (rateSaparate == null) {
        break missingId;
      }

      id = R.id.rate_txt;
      CustomLayoutMorePage rateTxt = ViewBindings.findChildViewById(rootView, id);
      if (rateTxt == null) {
        break missingId;
      }

      id = R.id.rating_bar_service_provider;
      RatingBar ratingBarServiceProvider = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarServiceProvider == null) {
        break missingId;
      }

      id = R.id.service_saparate;
      TextView serviceSaparate = ViewBindings.findChildViewById(rootView, id);
      if (serviceSaparate == null) {
        break missingId;
      }

      // Here the ID and the field name are both share, since a single word needs no camel-case
      // change.
      id = R.id.share;
      CustomLayoutMorePage share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_saparate;
      TextView shareSaparate = ViewBindings.findChildViewById(rootView, id);
      if (shareSaparate == null) {
        break missingId;
      }

      id = R.id.sign_out;
      CustomLayoutMorePage signOut = ViewBindings.findChildViewById(rootView, id);
      if (signOut == null) {
        break missingId;
      }

      id = R.id.sign_out_saparate;
      TextView signOutSaparate = ViewBindings.findChildViewById(rootView, id);
      if (signOutSaparate == null) {
        break missingId;
      }

      id = R.id.total_money_layout;
      RelativeLayout totalMoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalMoneyLayout == null) {
        break missingId;
      }

      id = R.id.total_money_seperator;
      TextView totalMoneySeperator = ViewBindings.findChildViewById(rootView, id);
      if (totalMoneySeperator == null) {
        break missingId;
      }

      id = R.id.total_order_cost_layout;
      RelativeLayout totalOrderCostLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalOrderCostLayout == null) {
        break missingId;
      }

      id = R.id.total_order_cost_seperator;
      TextView totalOrderCostSeperator = ViewBindings.findChildViewById(rootView, id);
      if (totalOrderCostSeperator == null) {
        break missingId;
      }

      id = R.id.total_order_layout;
      RelativeLayout totalOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalOrderLayout == null) {
        break missingId;
      }

      id = R.id.total_order_seperator;
      TextView totalOrderSeperator = ViewBindings.findChildViewById(rootView, id);
      if (totalOrderSeperator == null) {
        break missingId;
      }

      id = R.id.tv_credit;
      TextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tv_feature;
      TextView tvFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature == null) {
        break missingId;
      }

      // Named with a tv prefix but declared as CustomLayoutMorePage, so the layout must hold that
      // type under tv_payment_method. The lookup's cast follows the declaration, not the name.
      id = R.id.tv_payment_method;
      CustomLayoutMorePage tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_reviews_count;
      TextView tvReviewsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewsCount == null) {
        break missingId;
      }

      id = R.id.tv_service_provider;
      TextView tvServiceProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceProvider == null) {
        break missingId;
      }

      id = R.id.tv_service_provider_type;
      TextView tvServiceProviderType = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceProviderType == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_total_order;
      TextView tvTotalOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOrder == null) {
        break missingId;
      }

      id = R.id.tv_total_order_cost;
      TextView tvTotalOrderCost = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOrderCost == null) {
        break missingId;
      }

      id = R.id.txtTotalReviews;
      TextView txtTotalReviews = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalReviews == null) {
        break missingId;
      }

      id = R.id.view_arrow;
      ImageView viewArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewArrow == null) {
        break missingId;
      }

      // The ID contains _0, which becomes the 0 in viewArrow0. Any such arrow added later would
      // need its own field, parameter, assignment and lookup.
      id = R.id.view_arrow_0;
      ImageView viewArrow0 = ViewBindings.findChildViewById(rootView, id);
      if (viewArrow0 == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means every earlier check passed, so all local
      // view variables are non-null.
      id = R.id.view_arrow_money;
      ImageView viewArrowMoney = ViewBindings.findChildViewById(rootView, id);
      if (viewArrowMoney == null) {
        break missingId;
      }

      // The cast to ScrollView is the only check here on the root's type, and it runs only after
      // every child lookup succeeds. Arguments are passed by position in the exact order of the
      // constructor's parameters.
      return new FragmentMoreBinding((ScrollView) rootView, aboutQatarTxt, aboutSeperator,
          agentPaymentLayout, badgesSaparate, callUsSeperator, callUsTxt, chatWithUsSeperator,
          chatWithUsTxt, countryChange, countrySaparate, creditLayout, creditSeprator,
          editLocationSeparator, editLocations, editServices, emailusSeperator, emailusTxt,
          iconCredit, iconTotalMoney, iconTotalOrder, iconTotalOrderCost, ivServiceProvider,
          languageSaparate, languegeChange, layoutBadges, layoutEditProfile, layoutPay,
          layoutPreviousWork, layoutProviderInfo, layoutViewRating, linCountrySelection,
          llServiceProviderRateDetails, offerInfo, ourPricesSeperator, ourPricesTxt, paymentHistory,
          paymentHistorySeparator, paymentMethodsSeperator, pleaseWaitDialog, previousWorkSaparate,
          privacyPolicySeperator, privacyPolicyTxt, profileLayout, profileLayoutSeperator,
          profileOptions, rateSaparate, rateTxt, ratingBarServiceProvider, serviceSaparate, share,
          shareSaparate, signOut, signOutSaparate, totalMoneyLayout, totalMoneySeperator,
          totalOrderCostLayout, totalOrderCostSeperator, totalOrderLayout, totalOrderSeperator,
          tvCredit, tvFeature, tvPaymentMethod, tvReviewsCount, tvServiceProvider,
          tvServiceProviderType, tvTotalMoney, tvTotalOrder, tvTotalOrderCost, txtTotalReviews,
          viewArrow, viewArrow0, viewArrowMoney);
    }
    // Only reached through a break. getResourceName turns the numeric ID into a readable name of
    // the form package:type/entry. For the example above this gives
    // com.eltavik.syaanhagent:id/about_seperator.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with a NullPointerException whose message ends with that resource name. A missing
    // about_seperator therefore reads "Missing required view with ID:
    // com.eltavik.syaanhagent:id/about_seperator", which points straight at the layout entry to
    // restore.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
