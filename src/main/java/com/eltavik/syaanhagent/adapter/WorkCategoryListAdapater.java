/*
 * Lists badge categories in a RecyclerView. Each row shows the category title in the current app
 * language above a horizontal list of that category's previous work, which
 * OffersPreviousWorkAdapter fills. Every bind creates a new horizontal layout manager and a new
 * nested adapter for the row. The subcategory line is hidden on every row.
 */
package com.eltavik.syaanhagent.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltavik.syaanhagent.R;
import com.dravemex.syannahlibrary.custom.CustomTextView;
import com.dravemex.syannahlibrary.model.BadageCategories;
import com.dravemex.syannahlibrary.shared.AppUtility;
import com.dravemex.syannahlibrary.shared.LocaleHelperAgent;

import java.util.ArrayList;

public class WorkCategoryListAdapater extends RecyclerView.Adapter<WorkCategoryListAdapater.MyViewHolder> {

    private ArrayList<BadageCategories> allBadges;
    public Activity context;


    public WorkCategoryListAdapater(Activity context, ArrayList<BadageCategories> allBadges) {
        this.context = context;
        this.allBadges = allBadges;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_badge_categories, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            // The language code from LocaleHelperAgent decides which title getCategory returns.
            String lan = LocaleHelperAgent.getLanguage(context);

            holder.categoryName.setText(allBadges.get(position).getCategory(lan));
            holder.subcategoryName.setVisibility(View.GONE);

            // A new layout manager and adapter are set on each bind, so a recycled row's inner
            // list shows only the current category's previous work.
            holder.recycleView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            holder.recycleView.setAdapter(new OffersPreviousWorkAdapter(context,allBadges.get(position).getPreviousWork()));


        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        return allBadges.size();
    }

    /**
     * Row views are looked up once per holder. context here is the outer adapter's activity, which
     * is used for the padding.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recycleView;
        CustomTextView categoryName, subcategoryName;


        public MyViewHolder(View view) {
            super(view);
            recycleView = view.findViewById(R.id.recycleView);
            categoryName = view.findViewById(R.id.categoryName);
            subcategoryName = view.findViewById(R.id.subcategoryName);

            // Uses 18 on both sides and 10 at the bottom, each passed through
            // AppUtility.convertDpToPixel with the adapter's activity, and no top padding.
            int padding = (int) (AppUtility.convertDpToPixel(18, context));
            categoryName.setPadding(padding, 0, padding, (int) (AppUtility.convertDpToPixel(10, context)));
        }
    }
}
