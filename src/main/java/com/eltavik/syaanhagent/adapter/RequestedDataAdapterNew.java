/*
 * Binds a list of service orders to a RecyclerView, optionally preceded by one sort header row
 * that shows the current sort label. Each order row first gets the fields common to all orders,
 * then the block matching its type ID shows or hides sections; showAgentCost and
 * setCommentLayoutCheck adjust the cost and comment areas. Clicks on a row or its sections turn
 * the layout position back into a list index, subtracting one when the header is shown. They then
 * pass the order and that index to the AgentOrderAction given at construction, or to the host
 * activity for calls. Header clicks open the sort screen through the same action object, and
 * updateItems swaps in a new list.
 */
package com.eltavik.syaanhagent.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.analytics.AnalyticsDataHandle;
import com.eltavik.syaanhagent.ui.activity.MainActivity;
import com.eltavik.syaanhagent.ui.activity.RequestOrderTabActivity;
import com.eltavik.syaanhagent.ui.activity.SearchOrderDataActivity;
import com.dravemex.syannahlibrary.ChatRegistration;
import com.dravemex.syannahlibrary.model.ServiceOrder;
import com.dravemex.syannahlibrary.model.ServiceStatusInterface;
import com.dravemex.syannahlibrary.shared.AgentOrderAction;
import com.dravemex.syannahlibrary.shared.AppUtility;
import com.dravemex.syannahlibrary.shared.OrderActions;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Adapter with two row kinds: a sort header fixed at position 0 when showTopRow is true, and order
 * rows that are offset by one in that case.
 */
public class RequestedDataAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type for order rows; onCreateViewHolder treats any type other than this one as the
     * header.
     */
    private final int VIEW_TYPE_ITEM = 0;
    /**
     * View type returned only for position 0, and only while showTopRow is true.
     */
    private static final int TYPE_HEADER = 1;
    /**
     * The list is held by reference and not copied, so items read at bind and click time come from
     * whatever list the caller or updateItems last supplied.
     */
    private ArrayList<ServiceOrder> serviceOrders;
    /**
     * Receives every row and header action; the constructors cast the given OrderActions to this
     * type, so an instance of any other type throws ClassCastException at construction.
     */
    private AgentOrderAction orderActions;
    /**
     * Used for inflation, resources and colours, and in the call-button branch of onClick as the
     * target of the activity-specific permission request.
     */
    Activity activity;
    /**
     * Defaults to true, so the three-argument constructor always shows the header row.
     */
    private boolean showTopRow = true;
    /**
     * Text shown in the header's sort label; it starts as the R.string.date text and is replaced
     * through setSelectedType.
     */
    public String setSortType;
    private boolean isLoading;
    private ServiceStatusInterface serviceStatusInterface;

    /**
     * Creates the adapter with the header row shown.
     */
    public RequestedDataAdapterNew(Activity activity, OrderActions orderAction, ArrayList<ServiceOrder> serviceOrders) {
        this.setSortType = activity.getString(R.string.date);
        this.activity = activity;
        this.serviceOrders = serviceOrders;
        this.orderActions = (AgentOrderAction) orderAction;
    }

    /**
     * Same as the other constructor, but showHeader chooses whether position 0 is the sort header
     * or the first order.
     */
    public RequestedDataAdapterNew(Activity activity, OrderActions orderAction, ArrayList<ServiceOrder> serviceOrders, boolean showHeader) {
        this.setSortType = activity.getString(R.string.date);
        this.activity = activity;
        this.showTopRow = showHeader;
        this.serviceOrders = serviceOrders;
        this.orderActions = (AgentOrderAction) orderAction;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the header, so at most one header row exists.
        if (showTopRow && position == 0) {
            return TYPE_HEADER;
        }
        return VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, e.g. 4 orders give 5 rows when showTopRow is true and 4
        // when it is false.
        return showTopRow ? serviceOrders.size() + 1 : serviceOrders.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TYPE_ITEM, which in practice is TYPE_HEADER, gets the
        // header layout.
        if (viewType == VIEW_TYPE_ITEM) {
            View itemView = LayoutInflater.from(activity).inflate(R.layout.requested_list_item, parent, false);
            return new ServiceOrderViewHolder(itemView);
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_header_sort, parent, false);
            return new HeaderSortHolder(view);
        }
    }

    /**
     * Binds an order row in three stages: shared fields, then the block for its type ID, then cost
     * and comment adjustments. Each visibility set here persists on a recycled view, so a field
     * left unset keeps the state from the previous order bound to that view.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        if (holder instanceof ServiceOrderViewHolder) {
            // With the header shown, adapter position 1 maps to list index 0; the header itself
            // never reaches this branch.
            final ServiceOrder serviceOrder = showTopRow ? serviceOrders.get(pos - 1) : serviceOrders.get(pos);
            final ServiceOrderViewHolder myHolder = (ServiceOrderViewHolder) holder;
            // pos is rewritten to the list index so later serviceOrders.get(pos), showAgentCost
            // and the index passed on all use list positions, not adapter positions.
            pos = showTopRow ? pos - 1 : pos;


            if (serviceOrder != null) {
                // An empty rate hides the rating image; any other value must parse as a double or
                // parseDouble throws NumberFormatException.
                if (serviceOrder.getRate().isEmpty()) {
                    myHolder.emoji1.setVisibility(View.GONE);
                } else {
                    myHolder.emoji1.setVisibility(View.VISIBLE);
                    double rate_val = Double.parseDouble(serviceOrder.getRate());
                    // Only whole values 1 through 5 pick a drawable; a value such as 3.5 or 0
                    // matches no branch and leaves the image from the view's previous bind.
                    if (rate_val == 5) {
                        myHolder.emoji1.setImageDrawable(activity.getResources().getDrawable(R.drawable.rate5));

                    } else if (rate_val == 4) {
                        myHolder.emoji1.setImageDrawable(activity.getResources().getDrawable(R.drawable.rate4));

                    } else if (rate_val == 3) {
                        myHolder.emoji1.setImageDrawable(activity.getResources().getDrawable(R.drawable.rate3));

                    } else if (rate_val == 2) {
                        myHolder.emoji1.setImageDrawable(activity.getResources().getDrawable(R.drawable.rate2));

                    } else if (rate_val == 1) {
                        myHolder.emoji1.setImageDrawable(activity.getResources().getDrawable(R.drawable.rate1));

                    }
                }
                myHolder.datetimeText.setText(serviceOrder.getCreated_at());
                myHolder.locationText.setText(serviceOrder.getLocation().trim());
                myHolder.locationText.setVisibility(View.VISIBLE);

                String orderNumber;
                // For Arabic the number comes before the "#", e.g. id 57 gives "57# ", while other
                // languages get " #57".
                if (Locale.getDefault().getLanguage().equals("ar")) {
                    orderNumber = serviceOrder.getService_id() + "# ";
                } else {
                    orderNumber = " #" + serviceOrder.getService_id();
                }
                myHolder.orderNumber.setText(orderNumber);
                myHolder.orderNumber1.setText(orderNumber);


                // Concatenating with "" turns the offers value into its string form before setting
                // it.
                myHolder.offerTxt.setText("" + serviceOrder.getOffers());

                if (serviceOrder.isRead()) {
                    myHolder.mStatusImage.setImageResource(R.drawable.read);
                } else {
                    myHolder.mStatusImage.setImageResource(R.drawable.unread);
                }

                // The agent status is shown upper-cased in the default locale; its colour is set
                // later by the type block.
                myHolder.order_status.setText(" " + serviceOrder.getAgentStatus().toUpperCase(Locale.getDefault()).trim());
                // Read by index from the list, which refers to the same order as serviceOrder
                // since pos was already shifted.
                String mechValue = serviceOrders.get(pos).getCategory().trim();

                // The subcategory row shows only when the value is non-null, non-empty and not the
                // literal text "null" in any case; otherwise it is hidden.
                if (serviceOrders.get(pos).getSub_category() != null && (serviceOrders.get(pos).getSub_category() != null && (!serviceOrders.get(pos).getSub_category().equalsIgnoreCase("") && !serviceOrders.get(pos).getSub_category().equalsIgnoreCase("null")))) {
                    myHolder.mSubCategoryLayout.setVisibility(View.VISIBLE);

                    myHolder.mSubCategoryText.setText(serviceOrders.get(pos).getSub_category().trim());

                } else {
                    myHolder.mSubCategoryLayout.setVisibility(View.GONE);
                }

                myHolder.mechanicalText.setText(mechValue);
                String imageUrl = serviceOrder.getCategoryImage();
                // An empty image URL skips loading, hides the progress bar and falls back to the
                // roller drawable; a non-empty one is passed to AppUtility.showImage with the
                // progress bar.
                if (!imageUrl.isEmpty()) {
                    AppUtility.showImage(activity, imageUrl, myHolder.michanicalImage, myHolder.mechImagePb);

                } else {
                    myHolder.mechImagePb.setVisibility(View.GONE);
                    myHolder.michanicalImage.setImageResource(R.drawable.roller);
                }


                // Notes are shown only when non-empty; empty notes hide the description view
                // rather than leaving it blank.
                if (!serviceOrder.getNotes().isEmpty()) {
                    myHolder.mRequestDesc.setVisibility(View.VISIBLE);
                    myHolder.mRequestDesc.setText(serviceOrder.getNotes());
                } else {
                    myHolder.mRequestDesc.setVisibility(View.GONE);
                }


                // Sets the raw unread count; setCommentLayoutCheck, when it runs in a type block,
                // overwrites this text and caps it at "+99".
                myHolder.mCommentCount.setText(serviceOrder.getUnreadAgentComments());

                // Only the string "1" selects the offer price label; anything else shows the
                // estimated cost label. showAgentCost may later replace this label with the final
                // agent cost one.
                if (serviceOrder.getIsFinalCost().equalsIgnoreCase("1")) {
                    myHolder.txt_cost.setText(activity.getString(R.string.txt_offer_price));
                } else {
                    myHolder.txt_cost.setText(activity.getString(R.string.txt_estimated_cost1));
                }

                // Price and unit are joined with no separator, e.g. price "200" and unit "/hr"
                // show " 200/hr".
                myHolder.cost_txt.setText(" " + serviceOrder.getPrice() + serviceOrder.getUnitType());
                myHolder.estimate_txt.setText(" " + serviceOrder.getOfferDuration());
                // All three dividers are made visible before the type blocks, so each block only
                // has to hide the ones it does not want.
                myHolder.divider1.setVisibility(View.VISIBLE);
                myHolder.divider2.setVisibility(View.VISIBLE);
                myHolder.divider3.setVisibility(View.VISIBLE);


                /*---------------------------------------NEW ORDER----------------------------------------------------------------------------
                 */
                if (serviceOrders.get(pos).getTypeID().equals("1")) {
                    // Type ID "1". The button label and the seeOffersTxt click both depend on
                    // whether the agent already has an offer, so the text set here matches the
                    // action onClick takes.
                    myHolder.divider1.setVisibility(View.GONE);
                    myHolder.mCompletedLayout.setVisibility(View.GONE);

                    myHolder.callUsLayout.setVisibility(View.GONE);
                    // Only the string "true", in any case, counts as having an offer. Without one,
                    // the comment area and its divider are hidden directly instead of through
                    // setCommentLayoutCheck.
                    if (serviceOrder.getAgentHasOffer().equalsIgnoreCase("true")) {
                        myHolder.seeOffersTxt.setVisibility(View.VISIBLE);
                        this.setCommentLayoutCheck(serviceOrder, myHolder);

                        myHolder.offerTxt.setVisibility(View.GONE);
                        myHolder.mOfferBtnText.setText(R.string.txt_view_offer);
                    } else {
                        myHolder.seeOffersTxt.setVisibility(View.GONE);
                        myHolder.divider3.setVisibility(View.GONE);
                        myHolder.mCommentLayout.setVisibility(View.GONE);

                        myHolder.offerTxt.setVisibility(View.GONE);
                        myHolder.mOfferBtnText.setText(R.string.make_offer);
                    }
                    // New orders hide the rating, order info, order date and visit sections but
                    // keep report and more details visible, and show the secondary order number
                    // layout instead of the main one.
                    myHolder.layRateAndPay.setVisibility(View.GONE);
                    myHolder.orderInforLayout.setVisibility(View.GONE);
                    myHolder.layoutOrderNumber1.setVisibility(View.VISIBLE);
                    myHolder.order_status.setVisibility(View.VISIBLE);
                    myHolder.layoutOrderNumber.setVisibility(View.GONE);
                    myHolder.mStatusImage.setVisibility(View.VISIBLE);
                    myHolder.rlRequestedListCompleted.setVisibility(View.GONE);
                    myHolder.rl_requested_close_visit.setVisibility(View.GONE);
                    myHolder.layIsVisitComplete.setVisibility(View.GONE);
                    myHolder.layVisitCost.setVisibility(View.GONE);
                    myHolder.lay_order_date.setVisibility(View.GONE);
                    myHolder.rlRequestedReport.setVisibility(View.VISIBLE);
                    myHolder.rlRequestedListMoreDetails.setVisibility(View.VISIBLE);
                    myHolder.order_status.setTextColor(ContextCompat.getColor(activity, R.color.color_neworder));
                }
                /*------------------------------------------------------------------------------------------------------------------------------*/
                /*
                 *  ----------------------------------COMPLETED ORDER----------------------------------------------------------------------------
                 */
                if (serviceOrders.get(pos).getTypeID().equals("3")) {
                    // Type ID "3". Completed orders show the rate and pay area, order info and
                    // completion date, with the status coloured green unless the cancelled check
                    // below applies.
                    myHolder.divider1.setVisibility(View.GONE);

                    this.setCommentLayoutCheck(serviceOrder, myHolder);
                    myHolder.mCompletedLayout.setVisibility(View.VISIBLE);
                    myHolder.mStatusImage.setVisibility(View.GONE);
                    myHolder.callUsLayout.setVisibility(View.GONE);

                    myHolder.seeOffersTxt.setVisibility(View.GONE);
                    myHolder.layRateAndPay.setVisibility(View.VISIBLE);
                    myHolder.orderInforLayout.setVisibility(View.VISIBLE);
                    myHolder.layoutOrderNumber1.setVisibility(View.GONE);
                    myHolder.layoutOrderNumber.setVisibility(View.GONE);
                    myHolder.lay_order_date.setVisibility(View.GONE);

                    myHolder.order_status.setVisibility(View.VISIBLE);
                    myHolder.mTxtTime.setText(R.string.completed1);
                    myHolder.rlRequestedListCompleted.setVisibility(View.GONE);
                    myHolder.rl_requested_close_visit.setVisibility(View.GONE);
                    myHolder.layIsVisitComplete.setVisibility(View.GONE);
                    myHolder.layVisitCost.setVisibility(View.GONE);
                    myHolder.rlRequestedReport.setVisibility(View.VISIBLE);
                    myHolder.rlRequestedListMoreDetails.setVisibility(View.VISIBLE);
                    myHolder.order_status.setTextColor(ContextCompat.getColor(activity, R.color.green));
                    // trim is called on the completion date, so it must be non-null here.
                    myHolder.mCompletedDate.setText(" " + serviceOrder.getCompletionDate().trim());

                    // When client and agent both cancelled and the order was never accepted, the
                    // rating, completion and info areas that were just shown are hidden again.
                    if (serviceOrder.getClientStatus().equalsIgnoreCase("cancel") && serviceOrder.getAgentStatus().equalsIgnoreCase("cancel") && !serviceOrder.getAccepted()) {
                        myHolder.layRateAndPay.setVisibility(View.GONE);
                        myHolder.mCompletedLayout.setVisibility(View.GONE);
                        myHolder.orderInforLayout.setVisibility(View.GONE);
                    }
                    // Checked independently of the cancel statuses above; an isCancelled value of
                    // "1" overrides the green status colour with the alert colour.
                    if (serviceOrder.getIsCancelled().equalsIgnoreCase("1")) {
                        myHolder.order_status.setTextColor(ContextCompat.getColor(activity, R.color.color_alert));
                    }

                    // Runs after the cost label was set from isFinalCost, so it can switch the
                    // cost section or relabel it.
                    showAgentCost(myHolder, pos);
                }

                /*
                 *  ----------------------------------IN PROGRESS ORDER--------------------------------------------------------------------------
                 */
                if (serviceOrders.get(pos).getTypeID().equals("5")) {
                    // Type ID "5". In-progress orders show the call and complete buttons and the
                    // main order number, and hide the report button and divider2.
                    myHolder.divider2.setVisibility(View.GONE);
                    this.setCommentLayoutCheck(serviceOrder, myHolder);

                    myHolder.mCompletedLayout.setVisibility(View.GONE);
                    myHolder.callUsLayout.setVisibility(View.VISIBLE);
                    myHolder.seeOffersTxt.setVisibility(View.GONE);
                    myHolder.layRateAndPay.setVisibility(View.GONE);
                    myHolder.mStatusImage.setVisibility(View.GONE);
                    myHolder.orderInforLayout.setVisibility(View.VISIBLE);
                    myHolder.mTxtTime.setText(R.string.time1);
                    myHolder.layoutOrderNumber1.setVisibility(View.GONE);
                    myHolder.layoutOrderNumber.setVisibility(View.VISIBLE);
                    myHolder.order_status.setVisibility(View.VISIBLE);
                    myHolder.rlRequestedListCompleted.setVisibility(View.VISIBLE);
                    myHolder.rlRequestedReport.setVisibility(View.GONE);

                    // Hides the rating image that the rate check above may have shown, so
                    // in-progress rows never show a rating.
                    myHolder.emoji1.setVisibility(View.GONE);
                    myHolder.rlRequestedListMoreDetails.setVisibility(View.VISIBLE);
                    myHolder.order_status.setTextColor(ContextCompat.getColor(activity, R.color.in_progress));

                    // The order date row appears only when the agent's completed date is non-null
                    // and non-empty.
                    if (TextUtils.isEmpty(serviceOrder.getAgentCompletedDate())) {
                        myHolder.lay_order_date.setVisibility(View.GONE);
                    } else {
                        myHolder.lay_order_date.setVisibility(View.VISIBLE);
                        myHolder.txt_order_date.setText(" " + serviceOrder.getAgentCompletedDate());
                    }

                    // Decides between visit cost and estimated cost for the row; the
                    // visit-complete and close-visit sections stay hidden afterwards.
                    showAgentCost(myHolder, pos);
                    myHolder.rl_requested_close_visit.setVisibility(View.GONE);
                    myHolder.layIsVisitComplete.setVisibility(View.GONE);
                }
                /*------------------------------------------------------------------------------------------------------------------------------*/
            }
        } else {
            ((HeaderSortHolder) holder).sortByText.setText(setSortType);
        }
    }

    /**
     * Chooses which cost line a row shows. pos must be a list index, not an adapter position,
     * because it indexes serviceOrders directly.
     */
    private void showAgentCost(ServiceOrderViewHolder holder, int pos) {
        // Removes every non-digit character, so "1,500 SAR" becomes "1500", and a decimal point
        // goes too, so "12.50" becomes "1250". The result can never be negative, so finalcost <= 0
        // holds only when it is zero.
        String cost = serviceOrders.get(pos).getPrice().replaceAll("[\\D]", "");
        // A price with no digits at all, such as "" or "free", becomes "0" so parseDouble does not
        // throw on an empty string.
        if(TextUtils.isEmpty(cost)){cost="0";}
        Double finalcost = Double.parseDouble(cost);
        // A zero price with no agent cost shows the visit cost instead; for example, price "0" and
        // agent cost "" display the visit row and hide the estimate row.
        if (finalcost <= 0 && serviceOrders.get(pos).getAgentCost().isEmpty()) {
            holder.visit_txt.setText(" " + serviceOrders.get(pos).getVisitCost());
            holder.layVisitCost.setVisibility(View.VISIBLE);
            holder.layEstCost.setVisibility(View.GONE);
        } else {
            holder.layVisitCost.setVisibility(View.GONE);
            holder.layEstCost.setVisibility(View.VISIBLE);

            // A zero price with an agent cost shows that cost under the final agent cost label. A
            // non-zero price keeps the cost text and label set during binding.
            if (finalcost <= 0 && !serviceOrders.get(pos).getAgentCost().isEmpty()) {
                holder.cost_txt.setText(" " + serviceOrders.get(pos).getAgentCost());
                holder.txt_cost.setText(activity.getString(R.string.txt_final_agent_cost));
            }
        }
    }

    /**
     * Shows the comment area when the order has comments, and the unread badge only when some are
     * unread. The badge text comes from the unread count, not from the total.
     */
    private void setCommentLayoutCheck(ServiceOrder serviceOrder, ServiceOrderViewHolder myHolder) {
        // A count of "0" or an empty string hides the comment area and its divider; any other
        // value shows them.
        if (!serviceOrder.getCommentsCount().equalsIgnoreCase("0") && !serviceOrder.getCommentsCount().isEmpty()) {
            if (serviceOrder.getUnreadAgentComments().isEmpty() || serviceOrder.getUnreadAgentComments().equalsIgnoreCase("0")) {
                myHolder.mCommentCount.setVisibility(View.GONE);
            } else {
                myHolder.mCommentCount.setVisibility(View.VISIBLE);
            }
            myHolder.divider3.setVisibility(View.VISIBLE);
            myHolder.mCommentLayout.setVisibility(View.VISIBLE);
            // Unread counts above 99 are shown as "+99", e.g. "150" gives "+99" and "42" stays
            // "42". A non-empty count must be an integer, or parseInt throws.
            myHolder.mCommentCount.setText(!serviceOrder.getUnreadAgentComments().isEmpty() && Integer.parseInt(serviceOrder.getUnreadAgentComments()) > 99 ? "+99" : serviceOrder.getUnreadAgentComments());
        } else {
            myHolder.mCommentLayout.setVisibility(View.GONE);
            myHolder.divider3.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the list reference and rebinds every row, including the header when it is shown.
     */
    public void updateItems(ArrayList<ServiceOrder> serviceOrders) {
        this.serviceOrders = serviceOrders;
        notifyDataSetChanged();
    }

    /**
     * Only stores the label and does not notify the adapter, so the header shows it on its next
     * bind, for example after updateItems.
     */
    public void setSelectedType(String mCommentText) {
        this.setSortType = mCommentText;
    }

    /**
     * Holds the views of one order row and handles all of its clicks. The whole row and each
     * clickable section share this single listener, and onClick tells them apart by comparing view
     * identity.
     */
    public class ServiceOrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View parent, divider1, divider2, divider3;
        public ImageView mStatusImage, michanicalImage, emoji1;
        public TextView datetimeText, offerTxt,
                locationText, contactedText,
                cancelText, mechanicalText, completedText, reportText, orderNumber, orderNumber1, order_status, estimate_txt, txt_cost, cost_txt,
                moreDetailsText, mTxtTime, mCompletedDate, mRequestDesc, mSubCategoryText, mCommentCount;
        public RelativeLayout layRateAndPay, rlRequestedListCompleted, rlRequestedReport, rlRequestedListMoreDetails, mCommentLayout, seeOffersTxt, layIsVisitComplete,rl_requested_close_visit;
        public LinearLayout viewRatingLayout, mSubCategoryLayout, mCompletedLayout, layoutOrderNumber, layoutOrderNumber1, orderInforLayout, callUsLayout, layVisitCost,layEstCost,lay_order_date,btnVisitCompleteNo,btnVisitCompleteYes;
        public TextView clientAction, mOfferBtnText,visit_txt,txt_final_cost,txt_completed,txt_order_date;
        public ProgressBar mechImagePb;
        public LinearLayout layFinalCost;

        public ServiceOrderViewHolder(View itemView) {
            super(itemView);
            this.parent = itemView;
            // The row itself is a click target, and in onClick a click on it opens the same
            // details as the more-details section.
            parent.setOnClickListener(this);
            divider1 = (View) itemView.findViewById(R.id.divider_1);//Rate and pay separator
            divider2 = (View) itemView.findViewById(R.id.divider_2);// order information separator
            divider3 = (View) itemView.findViewById(R.id.divider_3); // make offer layout separator

            btnVisitCompleteNo = (LinearLayout) itemView.findViewById(R.id.btnVisitCompleteNo);
            layEstCost = (LinearLayout) itemView.findViewById(R.id.layEstCost);
            btnVisitCompleteYes = (LinearLayout) itemView.findViewById(R.id.btnVisitCompleteYes);
            layVisitCost = (LinearLayout) itemView.findViewById(R.id.layVisitCost);
            layIsVisitComplete = (RelativeLayout) itemView.findViewById(R.id.layIsVisitComplete);
            rl_requested_close_visit = (RelativeLayout) itemView.findViewById(R.id.rl_requested_close_visit);
            lay_order_date = (LinearLayout) itemView.findViewById(R.id.lay_order_date);
            txt_order_date = (TextView) itemView.findViewById(R.id.txt_order_date);
            visit_txt = (TextView) itemView.findViewById(R.id.visit_txt);
            mCommentLayout = (RelativeLayout) itemView.findViewById(R.id.rl_requested_list_chat_comment);
            mCommentCount = (TextView) itemView.findViewById(R.id.comment_text_count);

            mSubCategoryLayout = (LinearLayout) itemView.findViewById(R.id.layout_subcategory);
            mSubCategoryText = (TextView) itemView.findViewById(R.id.txt_subcategory);

            mRequestDesc = (TextView) itemView.findViewById(R.id.request_desc);
            mTxtTime = (TextView) itemView.findViewById(R.id.txt_time); //Completed text to change
            mStatusImage = (ImageView) itemView.findViewById(R.id.status_img);

            locationText = (TextView) itemView.findViewById(R.id.location_text);
            contactedText = (TextView) itemView.findViewById(R.id.contacted_text);
            mechanicalText = (TextView) itemView.findViewById(R.id.mechanical_text);
            order_status = (TextView) itemView.findViewById(R.id.order_status);
            estimate_txt = (TextView) itemView.findViewById(R.id.estimate_txt);
            cost_txt = (TextView) itemView.findViewById(R.id.cost_txt);
            txt_cost = (TextView) itemView.findViewById(R.id.txt_cost);
            michanicalImage = (ImageView) itemView.findViewById(R.id.michanical_image);
            datetimeText = (TextView) itemView.findViewById(R.id.datetime_text);
            completedText = (TextView) itemView.findViewById(R.id.completed_text);
            reportText = (TextView) itemView.findViewById(R.id.report_text);
            cancelText = (TextView) itemView.findViewById(R.id.cancel_text);
            orderNumber = (TextView) itemView.findViewById(R.id.order_number);
            orderNumber1 = (TextView) itemView.findViewById(R.id.order_number1);
            mechImagePb = (ProgressBar) itemView.findViewById(R.id.mech_image_pb);
            mOfferBtnText = (TextView) itemView.findViewById(R.id.txt_offer_btn_txt);
            offerTxt = (TextView) itemView.findViewById(R.id.offer_txt);

            // Rate and pay results
            mCompletedLayout = (LinearLayout) itemView.findViewById(R.id.completed_layout);
            layoutOrderNumber = (LinearLayout) itemView.findViewById(R.id.layout_order_number);
            layoutOrderNumber1 = (LinearLayout) itemView.findViewById(R.id.layout_order_number1);
            layRateAndPay = (RelativeLayout) itemView.findViewById(R.id.layRateAndPay);
            orderInforLayout = (LinearLayout) itemView.findViewById(R.id.order_info);
            seeOffersTxt = (RelativeLayout) itemView.findViewById(R.id.see_offers_txt);
            callUsLayout = (LinearLayout) itemView.findViewById(R.id.call_us_layout);
            moreDetailsText = (TextView) itemView.findViewById(R.id.more_details_text);
            mCompletedDate = (TextView) itemView.findViewById(R.id.completed_txt);
            txt_completed = (TextView) itemView.findViewById(R.id.txt_completed);//Completed Status;
            txt_final_cost = (TextView) itemView.findViewById(R.id.txt_final_cost);//agent Approved
            layFinalCost = (LinearLayout) itemView.findViewById(R.id.layFinalCost);//agent Approved

            rlRequestedListCompleted = (RelativeLayout) itemView.findViewById(R.id.rl_requested_list_completed);
            rlRequestedReport = (RelativeLayout) itemView.findViewById(R.id.rl_requested_report);
            rlRequestedListMoreDetails = (RelativeLayout) itemView.findViewById(R.id.rl_requested_list_more_details);
            emoji1 = (ImageView) itemView.findViewById(R.id.emoji1);

            // Every section that onClick checks for is registered here; a view not registered
            // never reaches onClick.
            callUsLayout.setOnClickListener(this);
            mCommentLayout.setOnClickListener(this);
            seeOffersTxt.setOnClickListener(this);
            layRateAndPay.setOnClickListener(this);
            rlRequestedListCompleted.setOnClickListener(this);
            rlRequestedListMoreDetails.setOnClickListener(this);
            rlRequestedReport.setOnClickListener(this);

            // The visit buttons are clickable even though every type block in onBindViewHolder
            // hides their containers.
            btnVisitCompleteNo.setOnClickListener(this);
            btnVisitCompleteYes.setOnClickListener(this);
            rl_requested_close_visit.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read when the click happens, not captured at bind time, so it stays
            // right after rows move. It is shifted back by one when the header occupies position
            // 0.
            int pos;
            if (showTopRow) {
                pos = getLayoutPosition() - 1;
            } else {
                pos = getLayoutPosition();
            }


            // Each branch passes the order and its list index to the action object, so the
            // receiver can update the matching list entry.
            if (v == parent) {
                orderActions.showDetails(serviceOrders.get(pos), pos);

            } else if (v == rlRequestedReport) {
                // Analytics is logged only for a non-null order, but the chat report is opened
                // either way.
                if (serviceOrders.get(pos) != null) {
                    AnalyticsDataHandle.mOrderReport(activity, serviceOrders.get(pos));
                }
                ChatRegistration.clickOnChatReport(activity, serviceOrders.get(pos));


            } else if (v == rlRequestedListMoreDetails) {
                orderActions.showDetails(serviceOrders.get(pos), pos);

            } else if (v == rlRequestedListCompleted) {
                orderActions.complete(serviceOrders.get(pos), pos);

            } else if (v == layRateAndPay) {
                orderActions.viewRatingClick(serviceOrders.get(pos), pos);

            } else if (v == seeOffersTxt) {
                // Repeats the agentHasOffer test used at bind time, so a click opens the offer
                // details when the label reads view offer, and the make-offer flow otherwise.
                if (serviceOrders.get(pos).getAgentHasOffer().equalsIgnoreCase("true")) {
                    orderActions.viewOfferDetailsScreen(serviceOrders.get(pos), pos);
                } else {
                    orderActions.makeOfferClick(serviceOrders.get(pos), pos);
                }

            } else if (v == mCommentLayout) {
                orderActions.openChatScreen(serviceOrders.get(pos), pos);


            } else if (v == callUsLayout) {
                // The host activity must be MainActivity, RequestOrderTabActivity or
                // SearchOrderDataActivity, because any other type fails the cast in the else branch.
                if (activity instanceof MainActivity) {

                    // Only this branch logs the call to analytics and passes the mobile number and
                    // author id separately; the other activities receive the whole order.
                    if (serviceOrders.get(pos) != null) {
                        AnalyticsDataHandle.mCallClient(activity, serviceOrders.get(pos));
                    }

                    ((MainActivity) activity).requestCallPermission(serviceOrders.get(pos).getMobile(),serviceOrders.get(pos).getOrderAuthorId());

                } else if (activity instanceof RequestOrderTabActivity) {
                    ((RequestOrderTabActivity) activity).requestCallPermission(serviceOrders.get(pos));
                } else {
                    ((SearchOrderDataActivity) activity).requestCallPermission(serviceOrders.get(pos));
                }

            } else if (v == btnVisitCompleteNo) {
                // Forwards a no answer on visit completion to the action object.
                orderActions.actionVisitCustomerNo(serviceOrders.get(pos), pos);

            } else if (v == btnVisitCompleteYes) {
                // Forwards a yes answer on visit completion to the action object.
                orderActions.actionVisitCustomerYes(serviceOrders.get(pos), pos);

            }else if (v == rl_requested_close_visit) {
                // Forwards the close-visit click together with the order's list index.
                orderActions.actionCloseVisit(serviceOrders.get(pos), pos);

            }
        }
    }

    /**
     * Holds the sort header row, whose label binding sets from setSortType.
     */
    public class HeaderSortHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView sortBy, sortByText;
        LinearLayout mLayoutRow;

        public HeaderSortHolder(View itemView) {
            super(itemView);
            mLayoutRow = (LinearLayout) itemView.findViewById(R.id.li_main_row);
            sortBy = (TextView) itemView.findViewById(R.id.sort_by);
            sortByText = (TextView) itemView.findViewById(R.id.sort_by_text);

            // Both the "sort by" caption and the current sort label open the sort screen.
            sortBy.setOnClickListener(this);
            sortByText.setOnClickListener(this);

        }

        /**
         * Takes no position or order, because the header carries no order data and only starts
         * sorting.
         */
        @Override
        public void onClick(View view) {
            orderActions.openSortActivity();
        }
    }
}
