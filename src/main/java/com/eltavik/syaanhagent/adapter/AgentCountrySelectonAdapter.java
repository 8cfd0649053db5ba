/*
 * Backs a searchable single-choice list of countries, each row showing a name, an image loaded
 * from the country's image value and a checkbox. The chosen country is held in selectedCountry. It
 * is set by the constructor from an id string, by setLocalizedCountrySelection from a name, or by
 * a row click, and each time one of these picks a country it is passed to
 * AgentCountrySelectionActivity.updateButtonVisibility. getView highlights the row whose id equals
 * selectedCountry's id. getFilter narrows allData by name while originalData keeps the full list.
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
import com.eltavik.syaanhagent.ui.activity.AgentCountrySelectionActivity;
import com.dravemex.syannahlibrary.model.ResponseCountries;

import java.util.ArrayList;

public class AgentCountrySelectonAdapter extends BaseAdapter implements Filterable {

    /**
     * The Context.
     */
    private Activity mContext;
    /**
     * The All data.
     */
    private ArrayList<ResponseCountries> allData;
    /**
     * The Original data.
     */
    private ArrayList<ResponseCountries> originalData;
    /**
     * The Selected country.
     */
    public ResponseCountries selectedCountry;
    /**
     * The Inflater.
     */
    LayoutInflater mInflater;

    /**
     * Instantiates a new Agent country selecton adapter.
     *
     * @param mContext   the context
     * @param allList    the all list
     * @param selectedId the selected id
     */
    public AgentCountrySelectonAdapter(Activity mContext, ArrayList<ResponseCountries> allList,
                                       String selectedId) {
        this.mContext = mContext;
        // Both fields start as the same list object; filtering later replaces only allData, so
        // originalData keeps the full list.
        this.allData = allList;
        this.originalData = allList;
        // Starts as an empty ResponseCountries, so getView's id comparison and getSelectedString
        // have an object even when no id matches.
        this.selectedCountry = new ResponseCountries();
        mInflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        // Compares selectedId with each id turned into a string, ignoring case; "12" matches a
        // country whose id is 12. The first match is selected and reported to the host, which must
        // be an AgentCountrySelectionActivity. With no match the placeholder stays and the host is
        // not called here.
        for (int i = 0; i < allData.size(); i++) {
            if (selectedId.equalsIgnoreCase("" + allData.get(i).getId())) {
                selectedCountry = allData.get(i);
                ((AgentCountrySelectionActivity) mContext).updateButtonVisibility(selectedCountry);
                break;
            }
        }
    }

    /**
     * Get selected string response countries.
     *
     * @return the response countries
     */
    public ResponseCountries getSelectedString() {
        // Returns the selected country object itself despite the method name; before any selection
        // it is the empty placeholder.
        return selectedCountry;
    }

    /**
     * Sets localized country selection.
     *
     * @param countryName the country name
     */
    public void setLocalizedCountrySelection(String countryName) {
        // The full name is mapped to "UAE", so the matching entry must carry "UAE" as its English
        // or Arabic name.
        if (countryName.equalsIgnoreCase("United Arab Emirates")) {
            countryName = "UAE";
        }
        // Searches the current allData, so while a filter is active only listed countries can be
        // picked. The first case-insensitive match on the English or Arabic name wins, the list is
        // redrawn and the host is told. With no match the selection is left unchanged.
        for (int i = 0; i < allData.size(); i++) {
            if (allData.get(i).getName_en().equalsIgnoreCase(countryName) || allData.get(i).getName_ar().equalsIgnoreCase(countryName)) {
                selectedCountry = allData.get(i);
                notifyDataSetChanged();
                ((AgentCountrySelectionActivity) mContext).updateButtonVisibility(selectedCountry);
                break;
            }
        }
    }

    @Override
    public int getCount() {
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

        // Selection is compared by id, so the highlight follows the country through filtering.
        // Both branches set the image and the background because recycled rows may carry the other
        // state.
        if (selectedCountry.getId() == allData.get(pos).getId()) {
            holder.chkbox.setImageResource(R.drawable.ic_checkbox_filled);
            holder.mainRow.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selected_item));
        } else {
            holder.chkbox.setImageResource(R.drawable.ic_checkbox_empty);
            holder.mainRow.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
        }

        // The row shows getName, while setLocalizedCountrySelection matches getName_en and
        // getName_ar and the filter matches getName and getName_ar.
        holder.itemName.setText(allData.get(pos).getName());

        // Each row loads its own image from getImg, and Glide caches it on disk under
        // DiskCacheStrategy.ALL.
        Glide.with(mContext).load(allData.get(pos).getImg()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(holder.itemImage);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click always selects and never clears. The host is told first, then every row
                // is redrawn so only this one stays highlighted.
                selectedCountry = allData.get(pos);
                ((AgentCountrySelectionActivity) mContext).updateButtonVisibility(selectedCountry);
                notifyDataSetChanged();
            }
        });


        return view;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                // Replaces the shown list with the filter result, or with originalData itself for
                // an empty query, and redraws.
                allData = (ArrayList<ResponseCountries>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Android's Filter calls this on a worker thread and passes its result to
                // publishResults on the main thread.
                FilterResults results = new FilterResults();
                ArrayList<ResponseCountries> filteredArrList = new ArrayList<ResponseCountries>();

                if (allData == null) {
                    allData = new ArrayList<ResponseCountries>(allData);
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
                    // Case-insensitive substring match on the display name or the Arabic name.
                    constraint = constraint.toString().toLowerCase();
                    // Keeps matches in originalData order; "ar" keeps a country whose name or
                    // Arabic name contains "Ar" in any case.
                    for (int i = 0; i < originalData.size(); i++) {
                        String strName = originalData.get(i).getName();
                        String arName = originalData.get(i).getName_ar();
                        if (strName.toLowerCase().contains(constraint.toString()) || arName.toLowerCase().contains(constraint.toString())) {
                            ResponseCountries organics = originalData.get(i);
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
