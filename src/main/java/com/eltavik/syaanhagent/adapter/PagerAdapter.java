package com.eltavik.syaanhagent.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.eltavik.syaanhagent.ui.fragment.RequestOrder;
import com.eltavik.syaanhagent.ui.fragment.RequestOrderCurrent;

/**
 * The order pages of MyOrderFragment: 0 all, 1 new, 2 in progress, 3 completed. RequestOrder
 * always lists every order, so it serves "all"; RequestOrderCurrent filters by the status of
 * its tab.
 */
public class PagerAdapter extends FragmentStatePagerAdapter {

    private final int numOfTabs;

    public PagerAdapter(FragmentManager fm, int numOfTabs) {
        super(fm);
        this.numOfTabs = numOfTabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return RequestOrder.getInstance(position);
        }
        return RequestOrderCurrent.getInstance(position);
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }

    /**
     * Every page is made anew on notifyDataSetChanged, so a refresh reloads the lists.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
