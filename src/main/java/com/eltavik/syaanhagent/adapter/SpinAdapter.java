/*
 * Feeds a spinner with unit types and shows each one's Arabic or English title in black, depending
 * on the device language. Both the closed view and the drop-down rows start as ArrayAdapter's own
 * views, whose text is then overwritten. For that reason the layout id passed in must have a
 * TextView as its root.
 */
package com.eltavik.syaanhagent.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dravemex.syannahlibrary.model.UnitTypeModel;

import java.util.List;
import java.util.Locale;

public class SpinAdapter extends ArrayAdapter<UnitTypeModel> {

	// Your sent context
	private Context context;
	// Values shown in the spinner
	private List<UnitTypeModel> unitTypeModelList;

	public SpinAdapter(Activity context, int textViewResourceId, List<UnitTypeModel> unitTypeModelList) {
		super(context, textViewResourceId, unitTypeModelList);
		this.unitTypeModelList = unitTypeModelList;
		this.context = context;
	}

	public int getCount(){
		return unitTypeModelList.size();
	}

	public UnitTypeModel getItem(int position){
		// A position greater than the list size returns the first unit type instead.
		if (position>unitTypeModelList.size()) {
			return unitTypeModelList.get(0);
		}
		return unitTypeModelList.get(position);
	}

	public long getItemId(int position){
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// ArrayAdapter fills the text from the item's toString(), and that text is replaced just
		// below by the localized title.
		TextView txt = (TextView) super.getView(position, convertView, parent);
		txt.setTextColor(Color.BLACK);
		String currentLoc= Locale.getDefault().getLanguage();
		if(currentLoc.equals("ar")) {
			txt.setText(unitTypeModelList.get(position).getTitle_ar());
		}else{
			txt.setText(unitTypeModelList.get(position).getTitle_en());
		}
		return txt;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// The drop-down rows use the same colour and language choice, so the open list matches the
		// closed spinner.
		TextView txt = (TextView) super.getDropDownView(position, convertView, parent);
		txt.setTextColor(Color.BLACK);
		String currentLoc= Locale.getDefault().getLanguage();
		if(currentLoc.equals("ar")) {
			txt.setText(unitTypeModelList.get(position).getTitle_ar());
		}else{
			txt.setText(unitTypeModelList.get(position).getTitle_en());
		}
		return txt;
	}
}
