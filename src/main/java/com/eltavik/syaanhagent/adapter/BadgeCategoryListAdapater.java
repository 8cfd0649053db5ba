package com.eltavik.syaanhagent.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltavik.syaanhagent.R;
import com.dravemex.syannahlibrary.custom.CustomTextView;
import com.dravemex.syannahlibrary.model.BadageCategories;
import com.dravemex.syannahlibrary.shared.LocaleHelperAgent;

import java.util.ArrayList;

/**
 * Lists badge categories; each row shows a category name, an optional subcategory line and a
 * horizontal list of that category's badges.
 */
public class BadgeCategoryListAdapater extends RecyclerView.Adapter<BadgeCategoryListAdapater.MyViewHolder> {

    public Activity context;
    private ArrayList<BadageCategories> allBadges;

    public BadgeCategoryListAdapater(Activity context, ArrayList<BadageCategories> allBadges) {
        this.context = context;
        this.allBadges = allBadges;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View row = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_badge_categories, parent, false);
        return new MyViewHolder(row);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        try {
            // The language is read on every bind, so names follow the agent's language setting at
            // the time the row is bound.
            String currentLanguage = LocaleHelperAgent.getLanguage(context);
            holder.categoryName.setText(allBadges.get(position).getCategory(currentLanguage));
            // Rows are recycled, so the subcategory line must be set back to VISIBLE here; a row
            // reused from an item without a subcategory would otherwise stay GONE.
            if (!TextUtils.isEmpty(allBadges.get(position).getSubCategory(currentLanguage))) {
                holder.subcategoryName.setVisibility(View.VISIBLE);
                holder.subcategoryName.setText(allBadges.get(position).getSubCategory(currentLanguage));
            } else {
                holder.subcategoryName.setVisibility(View.GONE);
            }

            // Each bind gives the inner list a new horizontal layout manager and a new adapter
            // over this category's badges, with null as the third argument.
            holder.recycleView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            holder.recycleView.setAdapter(new OfferBadgeListAdapater(context, allBadges.get(position).getBadgesData(), null));
        } catch (Exception e) {
            e.getMessage();
        }

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return allBadges.size();
    }


    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class MyViewHolder extends RecyclerView.ViewHolder {

        RecyclerView recycleView;
        CustomTextView categoryName, subcategoryName;

        public MyViewHolder(View view) {
            super(view);
            recycleView = (RecyclerView) view.findViewById(R.id.recycleView);
            categoryName = (CustomTextView) view.findViewById(R.id.categoryName);
            subcategoryName = (CustomTextView) view.findViewById(R.id.subcategoryName);
        }
    }
}
