/*
 * Backs a searchable list of services whose rows can be picked one at a time or several at once,
 * and keeps the picks as a list of title strings. The constructor splits a comma-separated
 * preselection into selectedString. getView paints a row as selected when its English or Arabic
 * title is in that list, and a tap on the row adds or removes its title. The Filter matches query
 * text against both titles in the full list, then swaps allData and refreshes. In single-select
 * mode a tap also clears earlier picks, refreshes the list and clicks the hosting
 * ServicesItemSelectionActivity's select_area_btn, so the adapter must be created with that
 * activity.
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
import com.eltavik.syaanhagent.ui.activity.ServicesItemSelectionActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class ServiceSelectionDropdownAdapter extends BaseAdapter implements Filterable {

    LayoutInflater mInflater;
    private Activity mContext;
    /**
     * List currently shown. It starts as the same list object as originalData and is replaced by
     * each published filter result.
     */
    private ArrayList<Services> allData;
    /**
     * Full, unfiltered list that every filter pass searches. It is assigned only in the
     * constructor.
     */
    private ArrayList<Services> originalData;
    /**
     * A value of 0 means single-select: the checkbox is hidden and a tap replaces the selection.
     * Any other value allows several picks.
     */
    int isMultiSelect;
    /**
     * Selected titles. It is public so callers can read or change it directly, and getView reads
     * it on every bind.
     */
    public ArrayList<String> selectedString;

    public ServiceSelectionDropdownAdapter(Activity mContext, ArrayList<Services> allData, String selected, int isMultiSelect) {
        this.mContext = mContext;
        this.allData = allData;
        originalData = allData;

        this.isMultiSelect = isMultiSelect;

        selectedString = new ArrayList<>();
        // Splits on commas together with any surrounding whitespace, so "A , B,C" becomes A, B and
        // C. The selected string must not be null, or split throws NullPointerException.
        selectedString.addAll(new ArrayList<>(Arrays.asList(selected.split("\\s*,\\s*"))));

        mInflater = (LayoutInflater) mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    public String getSelectedString() {
        String finalValue = "";

        // Joins the picks with ", ", so A and B give "A, B". The separator is added only once
        // finalValue already has text, so empty entries at the front leave no leading comma.
        for (int i = 0; i < selectedString.size(); i++) {
            if (finalValue.isEmpty())
                finalValue = finalValue + selectedString.get(i);
            else
                finalValue = finalValue + ", " + selectedString.get(i);
        }
        if (!finalValue.isEmpty())
            return finalValue;

        return "";
    }

    @Override
    public int getCount() {
        // Counts the filtered list, so positions in getItem, getView and the click handler all
        // refer to allData, not originalData.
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
        // A recycled row reuses the child views cached in its tag; only new rows are inflated and
        // looked up.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.custom_dynamic_dropdown_service_listitem, null);
            holder = new ViewHolder();
            holder.itemName = (TextView) convertView.findViewById(R.id.item_name);
            holder.selectedItem = (ImageView) convertView.findViewById(R.id.item_selected);
            holder.chkbox = (ImageView) convertView.findViewById(R.id.chkbox);
            holder.mainRow = (RelativeLayout) convertView.findViewById(R.id.custom_relative);
            holder.itemImage = (ImageView) convertView.findViewById(R.id.item_image);
            // The image is made visible and the progress bar hidden once per new row, and recycled
            // rows keep these settings.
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

        // Checkbox and background are set in both branches, so a recycled row never keeps the look
        // of the item it showed before. The English title is trimmed before the lookup but the
        // Arabic one is not.
        if (selectedString.contains(allData.get(pos).getTitle_en().trim()) || selectedString.contains(allData.get(pos).getTitle_ar())) {
            holder.chkbox.setImageResource(R.drawable.ic_checkbox_filled);
            holder.mainRow.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selected_item));
        } else {
            holder.chkbox.setImageResource(R.drawable.ic_checkbox_empty);
            holder.mainRow.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
        }

        // The device's default locale chooses the title. Only the language code "ar" shows the
        // Arabic title; every other language shows the English one.
        String currentLoc = Locale.getDefault().getLanguage();
        if (currentLoc.equals("ar")) {
            holder.itemName.setText(allData.get(pos).getTitle_ar());
        } else {
            holder.itemName.setText(allData.get(pos).getTitle_en());
        }

        // Glide first shows a half-size thumbnail and caches both the source and the resized
        // images on disk.
        Glide.with(mContext)
                .load(allData.get(pos).getCat_image())
                .thumbnail(0.5f)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.itemImage);

        // A new listener is set on each bind so that it captures this row's pos and holder.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the list is cleared first, a tap in single-select mode always falls
                // through to the add branch and leaves just this one title selected.
                if (isMultiSelect == 0) {
                    selectedString = new ArrayList<>();
                }

                // In multi-select mode, tapping a title already in the list removes it and
                // repaints the row as unselected.
                if (selectedString.contains(allData.get(pos).getTitle())) {
                    selectedString.remove(allData.get(pos).getTitle());
                    holder.mainRow.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                    holder.chkbox.setImageResource(R.drawable.ic_checkbox_empty);
                } else {
                    selectedString.add(allData.get(pos).getTitle());
                    holder.mainRow.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selected_item));
                    holder.chkbox.setImageResource(R.drawable.ic_checkbox_filled);
                }

                // The refresh repaints rows that lost their selection, then the host's button
                // click carries the choice on. mContext must be a ServicesItemSelectionActivity,
                // or the cast throws ClassCastException.
                if (isMultiSelect == 0) {
                    notifyDataSetChanged();
                    ((ServicesItemSelectionActivity) mContext).select_area_btn.performClick();
                }
            }
        });

        return convertView;
    }

    /**
     * Caches a row's child views in the row's tag so recycled rows skip findViewById.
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
        // Each call builds a new Filter. performFiltering runs on a worker thread and
        // publishResults on the UI thread, which is where allData is swapped.
        return new Filter() {

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                allData = (ArrayList<Services>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<Services> FilteredArrayNames = new ArrayList<>();

                if (allData == null) {
                    allData = new ArrayList<>(allData);
                }

                // A null or empty query restores the full list object itself rather than a copy.
                if (constraint == null || constraint.length() == 0) {
                    results.count = originalData.size();
                    results.values = originalData;
                } else {
                    // The query is lowercased once and each title is lowercased per item, which
                    // makes the match case-insensitive: "plu" matches "Plumbing".
                    constraint = constraint.toString().toLowerCase();
                    for (int i = 0; i < originalData.size(); i++) {
                        Services dataModel = originalData.get(i);
                        if (dataModel.getTitle_en().toLowerCase().contains(constraint.toString()) || dataModel.getTitle_ar().toLowerCase().contains(constraint.toString())) {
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
