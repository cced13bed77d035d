/*
 * Supplies a ViewPager with pages from a list of fragments and their tab titles, both of which can
 * be replaced or retitled at runtime. Because getItemPosition reports every page as gone, each
 * notifyDataSetChanged makes the pager rebuild all pages from the current lists.
 */
package com.drabevio.immortal.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class JianDanAdapter extends FragmentStatePagerAdapter {
    private ArrayList<Fragment> mFragmentList;
    private ArrayList<String> mTitles;

    /**
     * The lists are matched by index: getCount counts fragments while getPageTitle reads titles,
     * so there must be a title for every fragment.
     */
    public JianDanAdapter(FragmentManager fm, ArrayList<String> title,
                          ArrayList<Fragment> fragments) {
        super(fm);
        mFragmentList = fragments;
        mTitles = title;
    }

    public void upDate(ArrayList<String> title, ArrayList<Fragment> fragments) {
        this.mFragmentList = fragments;
        this.mTitles = title;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    public Fragment getItem(int position) {

        return mFragmentList.get(position);
    }
    /**
     * Out-of-range positions are ignored; the change is written into the stored list, which is the
     * caller's own list.
     */
    public void setPageTitle(int position, String title) {
        if (position >= 0 && position < mTitles.size()) {
            mTitles.set(position, title);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
