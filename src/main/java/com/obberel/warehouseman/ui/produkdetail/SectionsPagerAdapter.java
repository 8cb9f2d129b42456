/*
 * Supplies two tab fragments and their titles to a ViewPager. Position 0 is today's moves, and any
 * other position is the date-range moves.
 */
package com.obberel.warehouseman.ui.produkdetail;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obberel.warehouseman.R;

/**
 * The two history tabs of the product detail: today's moves and the moves over a date range.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    private static final int[] TAB_TITLES = new int[]{R.string.tab_text_1, R.string.tab_text_2};
    private final Context mContext;

    public SectionsPagerAdapter(Context context, FragmentManager fm) {
        // Only the visible tab's fragment is resumed, and the other tab's fragment stays started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 yields the range fragment; getCount keeps the positions to 0
        // and 1.
        if (position == 0)
            return ProdukDetailTodayFragment.newInstance();
        return ProdukDetailAllFragment.newInstance();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position of 2 or more would index past TAB_TITLES and throw, but the pager asks only
        // for positions below getCount.
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }
}
