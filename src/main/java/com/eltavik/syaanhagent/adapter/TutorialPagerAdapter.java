/*
 * Supplies one tutorial page per TutorialModel to a ViewPager, each page showing the model's title
 * and image. instantiateItem inflates a page, attaches it and returns the page view itself as the
 * page key. isViewFromObject compares views against that key by identity, and destroyItem removes
 * the same view when the pager drops the page.
 */
package com.eltavik.syaanhagent.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.eltavik.syaanhagent.R;
import com.dravemex.syannahlibrary.model.TutorialModel;

import java.util.ArrayList;

public class TutorialPagerAdapter extends PagerAdapter {

    private Context mContext;

    ArrayList<TutorialModel> tutorialModels;
    public TutorialPagerAdapter(Context mContext, ArrayList<TutorialModel> tutorialModels){
        this.mContext = mContext;
        this.tutorialModels=tutorialModels;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        TutorialModel tutorialModel=tutorialModels.get(position);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // The page is inflated without attaching, because PagerAdapter leaves adding the view to
        // the container to the adapter, which happens below.
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.layout_tutorial_screen, collection, false);
        TextView textView=layout.findViewById(R.id.tutorial_text);
        // A new Typeface is read from the app's assets each time a page is created.
        textView.setTypeface(
                Typeface.createFromAsset(mContext.getAssets(), "font/Poppins-Regular.ttf"));
        textView.setText(tutorialModel.getTitle());
        ImageView imageView=layout.findViewById(R.id.tutorial_image);
        // getImage() must return a drawable resource id.
        imageView.setImageResource(tutorialModel.getImage());
        collection.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return tutorialModels.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
