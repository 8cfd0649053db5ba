/*
 * Backs a searchable dropdown list of DropdownsDynamicOrder entries and keeps the chosen names as
 * plain strings in selectedString. The constructor seeds that list from a comma-separated value.
 * getView highlights a row when its trimmed English name or its Arabic name is in the list, and a
 * tap toggles the entry's getName() in or out. In single-select mode a tap replaces the selection,
 * refreshes the list and clicks the host activity's select_area_btn. The filter searches
 * originalData and swaps allData, so getCount, getItem and getView all read the filtered list, and
 * getSelectedString joins the selection back together.
 */
package com.eltavik.syaanhagent.adapter;

import android.content.Context;
import android.util.Log;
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

import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.ui.activity.DropdownSelectionActivity;
import com.dravemex.syannahlibrary.model.DropdownsDynamicOrder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Adapter for specific List Item
 */
public class DropdownSelectionAdapter extends BaseAdapter implements Filterable {


    /**
     * 0 means single select, which hides the checkbox and clears the previous pick on each tap.
     * Any other value shows checkboxes and lets picks build up.
     */
    int isMultiSelect;
    LayoutInflater mInflater;
    /**
     * Public, and replaced with a new list on every single-select tap, so outside holders of the
     * old reference stop seeing updates.
     */
    public ArrayList<String> selectedString;
    /**
     * The full list that every filter pass searches. allData starts as this same reference and
     * only differs after a filter publishes a new list.
     */
    private ArrayList<DropdownsDynamicOrder> originalData;

    private Context mContext;
    private ArrayList<DropdownsDynamicOrder> allData;

    public DropdownSelectionAdapter(Context mContext, ArrayList<DropdownsDynamicOrder> allData, String strValue, int isMultiSelect) {
        super();
        this.mContext = mContext;
        this.allData = allData;
        this.originalData = allData;
        selectedString = new ArrayList<String>();
        this.isMultiSelect = isMultiSelect;
        Log.d("choosedata", strValue);
        // The regex also removes whitespace around each comma, so "A , B" becomes the two entries
        // "A" and "B".
        selectedString.addAll(new ArrayList<String>(Arrays.asList(strValue.split("\\s*,\\s*"))));
        Log.d("choosedata size", selectedString.size() + "");
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public String getSelectedString() {

        // Joins entries with ", ", for example ["A", "B"] gives "A, B". A null or empty list gives
        // "".
        if (selectedString != null && !selectedString.isEmpty()) {
            String choosedata = "";
            for (int i = 0; i < selectedString.size(); i++) {
                if (choosedata.isEmpty()) {
                    choosedata = choosedata + selectedString.get(i);
                } else {
                    choosedata = choosedata + ", " + selectedString.get(i);
                }
            }

            if (!choosedata.isEmpty()) {
                return choosedata;
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    @Override
    public int getCount() {
        // Counts the currently filtered list, not originalData.
        return allData.size();
    }

    @Override
    public Object getItem(int position) {
        return allData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so the same entry gets a different id after filtering.
        return position;
    }

    /**
     * Caches the row's child views. It is stored as the row's tag so recycled rows skip
     * findViewById.
     */
    public class ViewHolder {
        TextView itemName;
        ImageView selectedItem;
        ImageView chkbox;
        RelativeLayout mainRow;
        ProgressBar progressBar;
        ImageView itemImage;
    }

    @Override
    public View getView(final int pos, View row, ViewGroup parent) {
        ViewHolder holder;
        if (row == null) {
            row = mInflater.inflate(R.layout.custom_dynamic_dropdown_listitem, null);
            holder = new ViewHolder();
            holder.itemName = row.findViewById(R.id.item_name);
            holder.selectedItem = row.findViewById(R.id.item_selected);
            holder.chkbox = row.findViewById(R.id.chkbox);
            holder.mainRow = row.findViewById(R.id.custom_relative);
            holder.itemImage = row.findViewById(R.id.item_image);
            // The image and progress bar are hidden only when the row is inflated. Nothing here
            // shows them again.
            holder.itemImage.setVisibility(View.GONE);
            holder.progressBar = row.findViewById(R.id.pb_list_image);
            holder.progressBar.setVisibility(View.GONE);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        // Recomputed on every bind because a recycled row may come from either mode's layout
        // state.
        if (isMultiSelect == 0) {
            holder.chkbox.setVisibility(View.GONE);
        } else {
            holder.chkbox.setVisibility(View.VISIBLE);
        }


        // change the row colour based on selected state


        if ((selectedString.contains(allData.get(pos).getName_en().trim()) || selectedString.contains(allData.get(pos).getName_ar()))) {
            holder.chkbox.setImageResource(R.drawable.ic_checkbox_filled);
            holder.mainRow.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selected_item));
        } else {
            holder.chkbox.setImageResource(R.drawable.ic_checkbox_empty);
            holder.mainRow.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
        }

        String locale = Locale.getDefault().getLanguage();
        // Only an Arabic default language shows name_ar. Every other language shows name_en.
        if (locale.equals("ar")) {
            holder.itemName.setText(allData.get(pos).getName_ar());
        } else {
            holder.itemName.setText(allData.get(pos).getName_en());
        }


        // The final copy lets the click lambda repaint this row directly without waiting for a
        // rebind.
        final ViewHolder finalRelevantViewHolder = holder;
        row.setOnClickListener(view -> {
            if (isMultiSelect == 0) {
                // With a fresh empty list, the contains check below is always false, so a
                // single-select tap always adds exactly one name.
                selectedString = new ArrayList<String>();
            }
            if (selectedString.contains(allData.get(pos).getName())) {
                selectedString.remove(allData.get(pos).getName());
                finalRelevantViewHolder.mainRow.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                finalRelevantViewHolder.chkbox.setImageResource(R.drawable.ic_checkbox_empty);
            } else {
                selectedString.add(allData.get(pos).getName());
                finalRelevantViewHolder.mainRow.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selected_item));
                finalRelevantViewHolder.chkbox.setImageResource(R.drawable.ic_checkbox_filled);
            }
            if (isMultiSelect == 0) {
                // The refresh clears the highlight on the previously chosen row. The cast below
                // requires mContext to be a DropdownSelectionActivity, otherwise it throws
                // ClassCastException.
                notifyDataSetChanged();
                ((DropdownSelectionActivity) mContext).select_area_btn.performClick();
            }
        });
        return row;
    }


    @Override
    public Filter getFilter() {
        return new Filter() {

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                // Replaces the list the adapter reads. With an empty query this points back at
                // originalData itself.
                allData = (ArrayList<DropdownsDynamicOrder>) results.values;
                notifyDataSetChanged();

            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {


                FilterResults results = new FilterResults();
                ArrayList<DropdownsDynamicOrder> filteredArrayNames = new ArrayList<>();

                if (allData == null) {
                    allData = new ArrayList<>(allData);
                }

                // A null or empty query restores the full list.
                if (constraint == null || constraint.length() == 0) {
                    results.count = originalData.size();
                    results.values = originalData;
                } else {
                    // Both sides are lower-cased with the default locale, so the match ignores
                    // case. For example, "ab" matches "Cab".
                    constraint = constraint.toString().toLowerCase();

                    for (int i = 0; i < originalData.size(); i++) {
                        String dataNames_en = originalData.get(i).getName_en();
                        String dataNames_ar = originalData.get(i).getName_ar();

                        // An entry is kept when either its English or its Arabic name contains the
                        // query.
                        if (dataNames_en.toLowerCase().contains(constraint.toString()) || dataNames_ar.toLowerCase().contains(constraint.toString())) {
                            filteredArrayNames.add(originalData.get(i));
                        }
                    }
                    results.count = filteredArrayNames.size();
                    results.values = filteredArrayNames;
                }
                return results;
            }
        };
    }
}
