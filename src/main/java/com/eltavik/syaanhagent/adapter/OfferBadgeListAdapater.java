/*
 * Shows badges with a name and an image in the app's current language, using the English fields
 * when the language is "en" and the _ar fields for any other language. A tap on a row passes that
 * row's BadgesData to the click listener, if one was given.
 */
package com.eltavik.syaanhagent.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.support.RecyclerViewClickListener;
import com.dravemex.syannahlibrary.custom.CustomTextView;
import com.dravemex.syannahlibrary.model.BadgesData;
import com.dravemex.syannahlibrary.shared.AppUtility;
import com.dravemex.syannahlibrary.shared.LocaleHelperAgent;

import java.util.ArrayList;

public class OfferBadgeListAdapater extends RecyclerView.Adapter<OfferBadgeListAdapater.MyViewHolder> {
    public Activity context;
    private ArrayList<BadgesData> allBadges;
    private RecyclerViewClickListener recyclerViewClickListener;

    public OfferBadgeListAdapater(Activity context, ArrayList<BadgesData> allBadges, RecyclerViewClickListener recyclerViewClickListener) {
        this.context = context;
        this.allBadges = allBadges;
        this.recyclerViewClickListener = recyclerViewClickListener;
    }

    @Override
    public OfferBadgeListAdapater.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root layout_ attributes of row_badges are not
        // applied, so RecyclerView gives the row its default layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_badges,null,false);
        return new OfferBadgeListAdapater.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final OfferBadgeListAdapater.MyViewHolder holder, final int position) {

        // Any exception while binding is caught, so one bad item does not stop the list from
        // binding.
        try {

            // The compare ignores case, so "EN" also picks the English text; every other language
            // code falls to getText_ar.
            if(LocaleHelperAgent.getLanguage(context).equalsIgnoreCase("en")){
                holder.tvBadgeName.setText(allBadges.get(position).getText());
            }else {
                holder.tvBadgeName.setText(allBadges.get(position).getText_ar());
            }

            String badgeImg="";

            // The image follows the app's language setting too, so the name and the image
            // match in language.
            if (!LocaleHelperAgent.getLanguage(context).equalsIgnoreCase("en")) {
                badgeImg = allBadges.get(position).getBadgeAr();
            } else {
                badgeImg = allBadges.get(position).getBadgeEn();
            }
            // No progress bar is passed, so no loading indicator is shown for badges.
            AppUtility.showImage(context, badgeImg, holder.ivBadge, null);

        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        return allBadges.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView ivBadge;
        CustomTextView tvBadgeName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivBadge=itemView.findViewById(R.id.ivBadge);
            tvBadgeName=itemView.findViewById(R.id.tvBadgeName);

            itemView.setOnClickListener(v -> {
                if(recyclerViewClickListener!=null){
                    // getLayoutPosition is read at tap time, so the item is the one this row
                    // currently shows rather than the one shown when the holder was made. With no
                    // listener the tap does nothing.
                    recyclerViewClickListener.onClick(allBadges.get(getLayoutPosition()));
                }

            });
        }
    }
}
