/*
 * Binds a list of previous offers into RecyclerView rows, one offer per row. Each row mixes fields
 * of its OffersClass with the category and sub-category of the single ServiceOrder that every row
 * shares. Each detail section is shown or hidden by whether its string is empty, and the category
 * image is loaded with Glide. A click on the whole row or on its status layout hands that offer to
 * ClientPreviousOfferAction.clickOn.
 */
package com.eltavik.syaanhagent.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.eltavik.syaanhagent.ClientPreviousOfferAction;
import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.ui.activity.PreviousOfferActivity;
import com.dravemex.syannahlibrary.model.OffersClass;
import com.dravemex.syannahlibrary.model.ServiceOrder;

import java.util.ArrayList;

public class PreviousOfferAdapater extends RecyclerView.Adapter<PreviousOfferAdapater.ViewHolder> {

    /**
     * Holds the caller's list by reference, not a copy, so the row count and click lookups always
     * read the caller's current contents.
     */
    private ArrayList<OffersClass> previousOffers;
    private Activity context;
    /**
     * Receives the clicked offer from both click listeners.
     */
    private ClientPreviousOfferAction clientPreviousOfferAction;
    /**
     * One order shared by every row, so its category and sub-category show the same text on each
     * row, unlike the per-offer fields.
     */
    private ServiceOrder serviceOrder;


    /**
     * The activity is used for string lookups and as Glide's lifecycle owner.
     */
    public PreviousOfferAdapater(PreviousOfferActivity previousOfferActivity,
                                 ArrayList<OffersClass> previousOffers, ServiceOrder serviceOrder, ClientPreviousOfferAction clientPreviousOfferAction) {

        this.context = previousOfferActivity;
        this.serviceOrder = serviceOrder;
        this.previousOffers = previousOffers;
        this.clientPreviousOfferAction = clientPreviousOfferAction;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself, while passing
        // parent lets the layout parameters resolve against it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.preivious_offer_item, parent, false);//inflating the custom layout
        ViewHolder viewHolder = new ViewHolder(v);//creating a view holder from the inflated layout
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Each string read below is later used with equalsIgnoreCase. The offer's warranty,
        // duration, visit cost, price, description and final-cost flag, and the order's
        // sub-category, must therefore be non-null, or binding throws NullPointerException.
        OffersClass model = previousOffers.get(position);
        holder.datetime_text.setText(model.getOfferDate());
        holder.mechanical_text.setText(serviceOrder.getCategory());
        holder.order_number1.setText(model.getServiceId());

        String warrenty_time = model.getWarranty();
        String estimate_time = model.getOfferDuration();
        String visit_cost = model.getVisitOfCost();
        String estimate_cost = model.getOfferPrice();
        String request_desc = model.getOfferDescrip();
        String request_category = serviceOrder.getSub_category();

        // Each detail section is shown only when its value is non-empty, and hidden otherwise, so a
        // recycled row shows none of the earlier offer's details.
        if (!warrenty_time.equalsIgnoreCase("")) {
            holder.layWarTime.setVisibility(View.VISIBLE);
            holder.warranty_txt.setText(warrenty_time);
        } else {
            holder.layWarTime.setVisibility(View.GONE);
        }

        if (!estimate_time.equalsIgnoreCase("")) {
            holder.layEstTime.setVisibility(View.VISIBLE);
            holder.estimate_txt.setText(estimate_time);
        } else {
            holder.layEstTime.setVisibility(View.GONE);
        }

        if (!visit_cost.equalsIgnoreCase("")) {
            holder.layVisitCost.setVisibility(View.VISIBLE);
            holder.visit_cost_txt.setText(visit_cost);
        } else {
            holder.layVisitCost.setVisibility(View.GONE);
        }

        if (!estimate_cost.equalsIgnoreCase("")) {
            holder.layEstCost.setVisibility(View.VISIBLE);
            holder.cost_txt.setText(estimate_cost);
        } else {
            holder.layEstCost.setVisibility(View.GONE);
        }

        if (!request_desc.equalsIgnoreCase("")) {
            holder.request_desc.setVisibility(View.VISIBLE);
            holder.request_desc.setText(request_desc);
        } else {
            holder.request_desc.setVisibility(View.GONE);
        }

        if (!request_category.equalsIgnoreCase("")) {
            holder.layout_subcategory.setVisibility(View.VISIBLE);
            holder.txt_subcategory.setText(request_category);
        } else {
            holder.layout_subcategory.setVisibility(View.GONE);
        }

        // This check runs after the estimate_cost block, so it has the final say on layEstCost.
        // With "1" the section is shown with the offer-price label. Any other value shows it with
        // the estimated-cost label when estimate_cost is non-empty.
        if (model.getIsFinalCost().equalsIgnoreCase("1")) {
            // Example: flag "1" with price "" still shows the section, reversing the GONE set just
            // above, and labels it with txt_offer_price.
            holder.layEstCost.setVisibility(View.VISIBLE);
            holder.txt_cost.setText(context.getString(R.string.txt_offer_price));
        } else {
            holder.layEstCost.setVisibility(estimate_cost.equalsIgnoreCase("") ? View.GONE : View.VISIBLE);
            holder.txt_cost.setText(context.getString(R.string.txt_estimated_cost1));
        }

        // Uses the position captured when the row was bound, whereas the whole-row listener reads
        // getLayoutPosition() at click time. A new listener replaces the old one on every bind.
        holder.status_text_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clientPreviousOfferAction.clickOn(previousOffers.get(position));
            }
        });

        // Glide.with(context) ties the request to the activity's lifecycle. thumbnail(0.5f) shows
        // a half-size version while the full image loads, and DiskCacheStrategy.ALL keeps both
        // source and resized data on disk. Loading into the same ImageView replaces the earlier
        // request of a recycled row.
        Glide.with(context)
                .load(previousOffers.get(position).getDefaultCategoryImage())
                .thumbnail(0.5f)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.category_image);

    }

    @Override
    public int getItemCount() {
        // One row per offer, so an empty list shows no rows.
        return previousOffers.size();
    }


    /**
     * Looks up every child view once, when the holder is created, so binding only sets text,
     * visibility and listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        TextView datetime_text, mechanical_text, location_text, order_number1, txt_subcategory;
        TextView cost_txt, estimate_txt, warranty_txt, txt_cost, request_desc, visit_cost_txt;
        ImageView category_image;
        ProgressBar mech_image_pb;
        LinearLayout status_text_layout, layout_subcategory;
        LinearLayout layWarTime, layEstTime, layVisitCost, layEstCost;

        public ViewHolder(final View itemView) {
            super(itemView);
            txt_cost = itemView.findViewById(R.id.txt_cost);
            layout_subcategory = itemView.findViewById(R.id.layout_subcategory);
            txt_subcategory = itemView.findViewById(R.id.txt_subcategory);
            datetime_text = itemView.findViewById(R.id.datetime_text);
            mechanical_text = itemView.findViewById(R.id.mechanical_text);
            location_text = itemView.findViewById(R.id.location_text);
            order_number1 = itemView.findViewById(R.id.order_number1);
            cost_txt = itemView.findViewById(R.id.cost_txt);
            visit_cost_txt = itemView.findViewById(R.id.visit_cost_txt);
            estimate_txt = itemView.findViewById(R.id.estimate_txt);
            warranty_txt = itemView.findViewById(R.id.warranty_txt);
            request_desc = itemView.findViewById(R.id.request_desc);
            category_image = itemView.findViewById(R.id.category_image);
            mech_image_pb = itemView.findViewById(R.id.mech_image_pb);
            status_text_layout = itemView.findViewById(R.id.status_text_layout);

            layWarTime = itemView.findViewById(R.id.layWarTime);
            layEstTime = itemView.findViewById(R.id.layEstTime);
            layVisitCost = itemView.findViewById(R.id.layVisitCost);
            layEstCost = itemView.findViewById(R.id.layEstCost);
            // Fires for a click anywhere in the row. getLayoutPosition() is read at click time, so
            // the offer chosen follows the row's current place in the layout.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("TAG", "clicked position:" + getLayoutPosition());
                    clientPreviousOfferAction.clickOn(previousOffers.get(getLayoutPosition()));
                }
            });
        }

    }

}
