/*
 * Feeds countries to an ArrayAdapter-based picker, reusing the base class's TextView for each row
 * and replacing its text with the country's English or Arabic name. The default locale decides on
 * every call: language code "en" gets the English name and any other language the Arabic one.
 */
package com.eltavik.syaanhagent.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dravemex.syannahlibrary.model.ResponseCountries;

import java.util.List;
import java.util.Locale;

public class CountriesAdapter extends ArrayAdapter<ResponseCountries> {

    private Context context;
    private List<ResponseCountries> countries;

    public CountriesAdapter(Activity context, int resource, List<ResponseCountries> countries) {
        super(context, resource, countries);
        this.countries = countries;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Counts the list held here, the same list handed to the base class.
        return countries.size();
    }

    @Override
    public ResponseCountries getItem(int position) {

        // out-of-range positions fall back to the first country
        if (position >= countries.size()) {
            // Example: with 5 countries, getItem(5) and getItem(7) both return the country at
            // index 0.
            return countries.get(0);
        } else {
            return countries.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        // The position itself is the id, so ids follow positions rather than countries.
        return position;
    }

    @Override
    public View getView(
            final int position, final View convertView, final ViewGroup parent) {
        // The base view is cast to TextView, so the constructor's resource must be a layout whose
        // root is a TextView.
        final TextView countryView = (TextView) super.getView(position, convertView, parent);
        countryView.setTextColor(Color.BLACK);

        // The locale is read on each bind, so a language change shows on the next redraw.
        String currentLanguage = Locale.getDefault().getLanguage();
        if (currentLanguage.equals("en")) {
            countryView.setText(countries.get(position).getName_en());
        } else {
            countryView.setText(countries.get(position).getName_ar());
        }

        return countryView;
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        // Drop-down rows repeat the same black text and locale-based name choice as getView.
        final TextView countryView = (TextView) super.getDropDownView(position, convertView, parent);
        countryView.setTextColor(Color.BLACK);

        String currentLanguage = Locale.getDefault().getLanguage();
        if (currentLanguage.equals("en")) {
            countryView.setText(countries.get(position).getName_en());
        } else {
            countryView.setText(countries.get(position).getName_ar());
        }

        return countryView;
    }


}
