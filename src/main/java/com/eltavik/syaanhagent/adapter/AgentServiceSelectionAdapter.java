/*
 * Backs a searchable list of services where each row shows a service title, its category image and
 * a checkbox, for single or multiple selection. Selected titles are held in selectedString. They
 * are seeded by splitting a comma-separated string and read back joined with ", ". A click toggles
 * a title; in single-select mode it also redraws the list and clicks the hosting
 * DropdownSelectionActivity's select_area_btn. getFilter narrows allData to matching titles while
 * originalData keeps the full list for an empty query.
 */
package com.eltavik.syaanhagent.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorlerex.models.Services;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.eltavik.syaanhagent.R;
import com.dravemex.syannahlibrary.model.DropdownsDynamicOrder;
import com.eltavik.syaanhagent.ui.activity.DropdownSelectionActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class AgentServiceSelectionAdapter extends BaseAdapter implements Filterable {

    private Activity mContext;
    private ArrayList<Services> allData;
    private ArrayList<Services> originalData;

    public ArrayList<String> selectedString;
    ArrayList<DropdownsDynamicOrder> allList = new ArrayList<DropdownsDynamicOrder>();
    int isMultiSelect;
    LayoutInflater mInflater;

    public AgentServiceSelectionAdapter(Activity mContext, ArrayList<Services> allList_, String selectedList, int isMultiSelect_) {
        // allData and originalData begin as the same list object; filtering later reassigns only
        // allData.
        this.mContext = mContext;
        this.allData = allList_;
        this.originalData = allList_;
        this.isMultiSelect = isMultiSelect_;
        selectedString = new ArrayList<String>();
        // Splits on commas and drops the whitespace around them, so "Cleaning , Plumbing" gives
        // Cleaning and Plumbing. An empty selectedList gives a single empty entry.
        List<String> lst = new ArrayList<String>(Arrays.asList(selectedList.split("\\s*,\\s*")));
        selectedString.addAll(lst);
        mInflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
    }

    public String getSelectedString() {
        // Joins entries in order with ", ", so ["Cleaning", "Plumbing"] gives "Cleaning,
        // Plumbing". A leading empty entry keeps selectedId empty, so the next title gets no
        // separator. It has no null check and relies on the constructor and click handler, which
        // only assign non-null lists.
        String selectedId = "";
        for (int i = 0; i < selectedString.size(); i++) {
            if (selectedId.isEmpty()) {
                selectedId += selectedString.get(i);
            } else {
                selectedId += ", " + selectedString.get(i);
            }
        }
        if (selectedId.isEmpty()) {
            return "";
        } else {
            return selectedId;
        }
    }

    @Override
    public int getCount() {
        // Counts the current, possibly filtered, list that getItem and getView index by position.
        return allData.size();
    }

    @Override
    public Object getItem(int position) {
        return allData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int pos, View view, ViewGroup viewGroup) {

        final ViewHolder holder;
        // Only a new row is inflated and has its views looked up; recycled rows reuse the
        // ViewHolder kept in the view's tag.
        if (view == null) {

            view = mInflater.inflate(R.layout.custom_dynamic_dropdown_service_listitem, null);
            holder = new ViewHolder();
            holder.itemName = (TextView) view.findViewById(R.id.item_name);
            holder.selectedItem = (ImageView) view.findViewById(R.id.item_selected);
            holder.chkbox = (ImageView) view.findViewById(R.id.chkbox);
            holder.mainRow = (RelativeLayout) view.findViewById(R.id.custom_relative);
            holder.itemImage = (ImageView) view.findViewById(R.id.item_image);
            holder.itemImage.setVisibility(View.VISIBLE);
            holder.progressBar = (ProgressBar) view.findViewById(R.id.pb_list_image);
            holder.progressBar.setVisibility(View.GONE);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The checkbox is shown only when isMultiSelect is not 0.
        if (isMultiSelect == 0) {
            holder.chkbox.setVisibility(View.GONE);
        } else {
            holder.chkbox.setVisibility(View.VISIBLE);
        }

        // A row is selected if its trimmed or raw title is in selectedString. Unselected rows are
        // painted white here rather than transparent, and both branches repaint because recycled
        // rows may carry the other state.
        if (selectedString.contains(allData.get(pos).getTitle().trim()) ||
                selectedString.contains(allData.get(pos).getTitle())) {
            holder.chkbox.setImageResource(R.drawable.ic_checkbox_filled);
            holder.mainRow.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selected_item));
        } else {
            holder.chkbox.setImageResource(R.drawable.ic_checkbox_empty);
            holder.mainRow.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }

        if (Locale.getDefault().getLanguage().equals("ar")) {
            holder.itemName.setText(allData.get(pos).getTitle());
        } else {
            holder.itemName.setText(allData.get(pos).getTitle());
        }

        // Each row loads its own category image, with Glide showing a half-size thumbnail first
        // and caching on disk.
        Glide.with(mContext).load(allData.get(pos).getCat_image())
                .thumbnail(0.5f).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(holder.itemImage);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In single-select mode the list is emptied first, so the toggle below always adds
                // the clicked title and it becomes the only selection.
                if (isMultiSelect == 0) {
                    selectedString = new ArrayList<String>();
                }
                // Toggles the title and repaints only this row, so in multi-select mode other rows
                // keep their current look.
                if (selectedString.contains(allData.get(pos).getTitle())) {
                    selectedString.remove(allData.get(pos).getTitle());
                    holder.mainRow.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    holder.chkbox.setImageResource(R.drawable.ic_checkbox_empty);
                } else {
                    selectedString.add(allData.get(pos).getTitle());
                    holder.mainRow.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selected_item));
                    holder.chkbox.setImageResource(R.drawable.ic_checkbox_filled);
                }
                // In single-select mode the list is redrawn so the old choice clears, then the
                // host's select button is clicked. The cast requires mContext to be a
                // DropdownSelectionActivity.
                if (isMultiSelect == 0) {
                    notifyDataSetChanged();
                    ((DropdownSelectionActivity) mContext).select_area_btn.performClick();
                }
            }
        });
        return view;
    }

    @Override
    public Filter getFilter() {
        // Android's Filter runs performFiltering on a worker thread, then publishResults on the
        // main thread.
        Filter filter = new Filter() {

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                // Installs the filter result, or originalData itself for an empty query, and
                // redraws. Selection is kept by title, so it survives filtering.
                allData = (ArrayList<Services>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<Services> filteredArrList = new ArrayList<Services>();

                if (allData == null) {
                    allData = new ArrayList<Services>(allData);
                }

                /********
                 *
                 *  If constraint(CharSequence that is received) is null or empty returns the originalData values
                 *  else does the Filtering and returns filteredArrList(Filtered)
                 *
                 ********/
                if (constraint == null || constraint.length() == 0) {

                    // set the Original result to return
                    results.count = originalData.size();
                    results.values = originalData;
                } else {
                    // Lowercases the query with the default locale and keeps, in original order,
                    // each service whose lowercased title contains it; "pl" keeps "Plumbing".
                    constraint = constraint.toString().toLowerCase();
                    for (int i = 0; i < originalData.size(); i++) {
                        String strName = originalData.get(i).getTitle();
                        String arName = originalData.get(i).getTitle();
                        if (strName.toLowerCase().contains(constraint.toString()) || arName.toLowerCase().contains(constraint.toString())) {
                            Services organics = originalData.get(i);
                            filteredArrList.add(organics);
                        }
                    }
                    // set the Filtered result to return
                    results.count = filteredArrList.size();
                    results.values = filteredArrList;
                }
                return results;
            }
        };
        return filter;
    }

    /**
     * Caches a row's child views in the view's tag so recycled rows skip the lookups; selectedItem
     * is looked up but not changed by this adapter.
     */
    public class ViewHolder {
        TextView itemName;
        ImageView selectedItem, itemImage, chkbox;
        ProgressBar progressBar;
        RelativeLayout mainRow;
    }

}
