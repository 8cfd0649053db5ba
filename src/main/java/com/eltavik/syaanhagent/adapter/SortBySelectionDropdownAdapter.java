/*
 * Backs a searchable list of sort options held as SortByModel items in raw lists, allowing one
 * pick or several. Each option's name is used throughout: for its label, its selected state, its
 * filtering and the strings stored in selectedString. The constructor splits a comma-separated
 * preselection into that list. A tap toggles a name; in single-select mode the tap also replaces
 * the earlier pick, refreshes the list and clicks the hosting SortByActivity's select_area_btn.
 * The Filter searches originalData and swaps the shown allData on the UI thread.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.ui.activity.SortByActivity;
import com.dravemex.syannahlibrary.model.SortByModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class SortBySelectionDropdownAdapter extends BaseAdapter implements Filterable {

    LayoutInflater mInflater;
    private Activity mContext;
    /**
     * Raw list of SortByModel items that is currently shown. The initial empty list is replaced by
     * the constructor argument and later by filter results.
     */
    private ArrayList allData = new ArrayList();
    ArrayList allList = new ArrayList();
    /**
     * Full list that every filter pass searches. It is the same object passed to the constructor
     * and is not reassigned afterwards.
     */
    private ArrayList originalData;
    /**
     * A value of 0 means single-select with the checkbox hidden; any other value allows several
     * picks.
     */
    int isMultiSelect;
    /**
     * Names of the selected options. It is public so callers can read or replace it.
     */
    public ArrayList<String> selectedString;

    public SortBySelectionDropdownAdapter(Activity mContext, ArrayList allData, String selected, int isMultiSelect) {
        this.mContext = mContext;
        this.allData = allData;
        originalData = allData;

        this.isMultiSelect = isMultiSelect;

        selectedString = new ArrayList<>();
        // Splits on commas with surrounding whitespace, so "A , B" gives A and B. A null selected
        // string throws NullPointerException here.
        selectedString.addAll(new ArrayList<>(Arrays.asList(selected.split("\\s*,\\s*"))));

        mInflater = (LayoutInflater) mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    public String getSelectedString() {
        // Returns "" for a null or empty selection. Otherwise it joins the names with ", ", for
        // example Price and Rating give "Price, Rating".
        if (selectedString != null && !selectedString.isEmpty()) {
            String finalValue = "";

            for (int i = 0; i < selectedString.size(); i++) {
                if (finalValue.isEmpty())
                    finalValue = finalValue + selectedString.get(i);
                else
                    finalValue = finalValue + ", " + selectedString.get(i);
            }
            if (!finalValue.isEmpty())
                return finalValue;
        }
        return "";
    }

    @Override
    public int getCount() {
        // Counts the filtered list, so every position used below refers to allData.
        return allData.size();
    }

    @Override
    public Object getItem(int i) {
        return allData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // New rows are inflated and their views cached in the tag; recycled rows take their cached
        // holder.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.custom_dynamic_dropdown_service_listitem, null);
            holder = new ViewHolder();
            holder.itemName = (TextView) convertView.findViewById(R.id.item_name);
            holder.selectedItem = (ImageView) convertView.findViewById(R.id.item_selected);
            holder.chkbox = (ImageView) convertView.findViewById(R.id.chkbox);
            holder.mainRow = (RelativeLayout) convertView.findViewById(R.id.custom_relative);
            holder.itemImage = (ImageView) convertView.findViewById(R.id.item_image);
            holder.itemImage.setVisibility(View.VISIBLE);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.pb_list_image);
            holder.progressBar.setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (isMultiSelect == 0) {
            holder.chkbox.setVisibility(View.GONE);
        } else {
            holder.chkbox.setVisibility(View.VISIBLE);
        }
        // Every element of the list passed in must be a SortByModel, or this cast throws
        // ClassCastException while binding.
        SortByModel sortByModel=(SortByModel)allData.get(pos);
        // A row counts as selected when its name is in selectedString. Both branches set the
        // checkbox and the background, so recycled rows drop the previous item's look.
        if (selectedString.contains(sortByModel.getName()) || selectedString.contains(sortByModel.getName())) {
            holder.chkbox.setImageResource(R.drawable.ic_checkbox_filled);
            holder.mainRow.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selected_item));
        } else {
            holder.chkbox.setImageResource(R.drawable.ic_checkbox_empty);
            holder.mainRow.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
        }

        // Both locale branches show getName(), so the label does not change with the device
        // language.
        String currentLoc = Locale.getDefault().getLanguage();
        if (currentLoc.equals("ar")) {
            holder.itemName.setText(sortByModel.getName());
        } else {
            holder.itemName.setText(sortByModel.getName());
        }

        // getImageId() is given to Glide as the load source. A half-size thumbnail is shown first,
        // and both source and resized images are cached on disk.
        Glide.with(mContext)
                .load(sortByModel.getImageId())
                .thumbnail(0.5f)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.itemImage);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the list first means a single-select tap always adds the tapped name,
                // leaving it as the only pick.
                if (isMultiSelect == 0) {
                    selectedString = new ArrayList<>();
                }
                // The item is read from allData at tap time, using the position captured at bind.
                SortByModel sortByModel=(SortByModel) allData.get(pos);
                if (selectedString.contains(sortByModel.getName())) {
                    selectedString.remove(sortByModel.getName());
                    holder.mainRow.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                    holder.chkbox.setImageResource(R.drawable.ic_checkbox_empty);
                } else {
                    selectedString.add(sortByModel.getName());
                    holder.mainRow.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selected_item));
                    holder.chkbox.setImageResource(R.drawable.ic_checkbox_filled);
                }

                // After the refresh, clicking the host button passes the choice on. mContext must
                // be a SortByActivity, or the cast throws ClassCastException.
                if (isMultiSelect == 0) {
                    notifyDataSetChanged();
                    ((SortByActivity) mContext).select_area_btn.performClick();
                }
            }
        });

        return convertView;
    }

    /**
     * Caches a row's child views so recycled rows skip findViewById.
     */
    public class ViewHolder {
        TextView itemName;
        ImageView selectedItem;
        RelativeLayout mainRow;
        ImageView chkbox;
        ImageView itemImage;
        ProgressBar progressBar;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call. Matching runs on a worker thread, and results are
        // published on the UI thread.
        return new Filter() {

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // A null result leaves the current list in place instead of replacing it.
                if (results.values!=null) {
                    allData = (ArrayList) results.values;
                    notifyDataSetChanged();
                }
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList FilteredArrayNames = new ArrayList();

                if (allData == null) {
                    allData = new ArrayList<>(allData);
                }

                // A null or empty query publishes the full list object itself.
                if (constraint == null || constraint.length() == 0) {
                    results.count = originalData.size();
                    results.values = originalData;
                } else {
                    // The query and each name are lowercased, so "pri" matches "Price".
                    constraint = constraint.toString().toLowerCase();
                    for (int i = 0; i < originalData.size(); i++) {
                        SortByModel sortByModel=(SortByModel)originalData.get(i);
                        if (sortByModel.getName().toLowerCase().contains(constraint.toString()) || sortByModel.getName().toLowerCase().contains(constraint.toString())) {
                            FilteredArrayNames.add(originalData.get(i));
                        }
                    }

                    results.count = FilteredArrayNames.size();
                    results.values = FilteredArrayNames;
                }
                return results;
            }
        };
    }
}
