/*
 * Backs a searchable list of areas where each row shows an area title, a marker icon and a
 * checkbox, and the user picks one or several areas by title. The selection is a list of title
 * strings. The constructor seeds it from a comma-separated string, and getSelectedString reads it
 * back joined with ", ". getView draws each row from allData and toggles titles on click; in
 * single-select mode a click also triggers the hosting AreasItemSelectionActivity's
 * select_area_btn. getFilter narrows allData to matching titles, while originalData keeps the full
 * list so that clearing the query restores every area.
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
import com.eltavik.syaanhagent.ui.activity.AreasItemSelectionActivity;
import com.dravemex.syannahlibrary.model.Areas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class AgentAreasSelectionDropdownAdapter extends BaseAdapter implements Filterable {

    /**
     * The Context.
     */
    private Activity mContext;
    /**
     * The All data.
     */
    private ArrayList<Areas> allData;
    /**
     * The Original data.
     */
    private ArrayList<Areas> originalData;
    /**
     * The Selected string.
     */
    public ArrayList<String> selectedString;
    ArrayList<Areas> allList = new ArrayList<Areas>();
    /**
     * The Is multi select.
     */
    int isMultiSelect;
    LayoutInflater mInflater;

    /**
     * Instantiates a new Agent areas selection dropdown adapter.
     *
     * @param mContext     the context
     * @param allList_     the all list
     * @param selectedList the selected list
     * @param isMultiSelect_ the multi select
     */
    public AgentAreasSelectionDropdownAdapter(Activity mContext, ArrayList<Areas> allList_,
                                              String selectedList, int isMultiSelect_) {
        this.mContext = mContext;
        // allData and originalData start as the same list object. The filter later replaces
        // allData with a new list or with originalData, and originalData is not reassigned here,
        // so it keeps the full list.
        this.allData = allList_;
        this.originalData = allList_;
        this.isMultiSelect = isMultiSelect_;
        selectedString = new ArrayList<String>();
        // Splits on commas and drops the whitespace around them, so "North, South ,East" gives
        // North, South and East. An empty selectedList gives one empty entry, so selectedString is
        // never empty after construction.
        List<String> lst = new ArrayList<String>(Arrays.asList(selectedList.split("\\s*,\\s*")));
        selectedString.addAll(lst);

        mInflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Gets selected string.
     *
     * @return the selected string
     */
    public String getSelectedString() {
        // Joins entries in list order with ", ". A leading empty entry leaves selectedId empty, so
        // the next title is added without a separator: ["", "North", "South"] gives "North,
        // South".
        String selectedId = "";
        if (selectedString != null && !selectedString.isEmpty()) {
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
        } else {
            return "";
        }
    }

    @Override
    public int getCount() {
        // Counts the current, possibly filtered, list; getItem and getView index that same list by
        // position.
        return allData.size();
    }

    @Override
    public Object getItem(int position) {
        return allData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id changes when filtering drops or moves rows.
        return position;
    }

    @Override
    public View getView(final int pos, View view, ViewGroup viewGroup) {

        final ViewHolder holder;
        // Only a new row is inflated and has its child views looked up; a recycled row reuses the
        // ViewHolder stored in its tag.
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
        if (isMultiSelect==0){
            holder.chkbox.setVisibility(View.GONE);
        }else {
            holder.chkbox.setVisibility(View.VISIBLE);
        }

        // A row counts as selected if either its trimmed or its raw title is in selectedString, so
        // seeded entries (already trimmed by the split) still match titles with surrounding
        // spaces. Both branches set the image and the background because a recycled row may still
        // carry the other state.
        if (selectedString.contains(allData.get(pos).getTitle().trim()) ||
                selectedString.contains(allData.get(pos).getTitle())) {
            holder.chkbox.setImageResource(R.drawable.ic_checkbox_filled);
            holder.mainRow.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selected_item));
        } else {
            holder.chkbox.setImageResource(R.drawable.ic_checkbox_empty);
            holder.mainRow.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
        }

        if (Locale.getDefault().getLanguage().equals("ar")) {
            holder.itemName.setText(allData.get(pos).getTitle());
        } else {
            holder.itemName.setText(allData.get(pos).getTitle());
        }

        // Every row loads the same marker drawable as its icon.
        Glide.with(mContext).load(R.drawable.marker)
                .thumbnail(0.5f).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(holder.itemImage);

        // The listener captures this call's pos and holder; because a recycled view is rebound
        // through getView, it gets a fresh listener for its new position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In single-select mode the list is replaced with an empty one, so the check below
                // always adds the clicked title, leaving exactly that one selected.
                if (isMultiSelect==0){
                    selectedString=new ArrayList<String>();
                }
                // Toggles the title. Only this row is repainted, so in multi-select mode other
                // rows keep their current look.
                if (selectedString.contains(allData.get(pos).getTitle())) {
                    selectedString.remove(allData.get(pos).getTitle());
                    holder.mainRow.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                    holder.chkbox.setImageResource(R.drawable.ic_checkbox_empty);
                } else {
                    selectedString.add(allData.get(pos).getTitle());
                    holder.mainRow.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selected_item));
                    holder.chkbox.setImageResource(R.drawable.ic_checkbox_filled);
                }
                // In single-select mode the whole list is redrawn so the previously selected row
                // clears, then the host's select button is clicked. The cast requires mContext to
                // be an AreasItemSelectionActivity.
                if (isMultiSelect==0){
                    notifyDataSetChanged();
                    ((AreasItemSelectionActivity) mContext).select_area_btn.performClick();
                }
            }
        });
        return view;
    }

    @Override
    public Filter getFilter() {
        // Android's Filter runs performFiltering on a worker thread and then publishResults on the
        // main thread.
        Filter filter = new Filter() {

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                // Swaps in the filtered list, or originalData itself for an empty query, and
                // redraws. Selection is kept by title, so it survives filtering.
                allData = (ArrayList<Areas>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<Areas> filteredArrList = new ArrayList<Areas>();

                if (allData == null) {
                    allData = new ArrayList<Areas>(allData);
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
                    // each area whose lowercased title contains it; "no" keeps "North" and
                    // "Snowfield".
                    constraint = constraint.toString().toLowerCase();
                    for (int i = 0; i < originalData.size(); i++) {
                        String strName = originalData.get(i).getTitle();
                        String arName = originalData.get(i).getTitle();
                        if (strName.toLowerCase().contains(constraint.toString()) || arName.toLowerCase().contains(constraint.toString())) {
                            Areas organics = originalData.get(i);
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
     * The type View holder.
     */
    public class ViewHolder {
        /**
         * The Item name.
         */
        TextView itemName;
        /**
         * The Selected item.
         */
        ImageView selectedItem;
        /**
         * The Item image.
         */
        ImageView itemImage;
        /**
         * The Chkbox.
         */
        ImageView chkbox;
        /**
         * The Progress bar.
         */
        ProgressBar progressBar;
        /**
         * The Main row.
         */
        RelativeLayout mainRow;
    }
}
