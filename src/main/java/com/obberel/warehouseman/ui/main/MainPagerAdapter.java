/*
 * Gives a FragmentPagerAdapter its pages by index: 0 is AssetFragment, 1 HomeFragment, 2
 * RequestFragment and 3 AccountFragment, each made through its newInstance. getCount returns 3.
 */
package com.obberel.warehouseman.ui.main;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class MainPagerAdapter extends FragmentPagerAdapter {

    int position = 0;
    private final Context mContext;

    public MainPagerAdapter(FragmentManager fm, int behavior, Context context) {
        super(fm, behavior);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Records the last index passed to getItem. The pager calls getItem when it creates a
        // page, so this is not necessarily the page on screen.
        this.position = position;
        switch (position) {
            case 0:
                return AssetFragment.newInstance();
            case 1:
                return HomeFragment.newInstance();
            case 2:
                return RequestFragment.newInstance();
            case 3:
                return AccountFragment.newInstance();
        }
        // Any index outside 0 to 3 returns null.
        return null;
    }

    public int getPosition(){
        return position;
    }

    @Override
    public int getCount() {
        return  3;
    }
}
