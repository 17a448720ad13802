/*
 * Pager adapter over fragments the caller has already built, with a parallel array of titles.
 */
package com.garvora.chuichuishuidianuser.adapter.newadapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment, titled by the title at the same index.
 */
public class ItemTitlePagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mfragments;
    private String[] mtitles;

    public ItemTitlePagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        mfragments = fragments;
        mtitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the caller's own instance, so the pager uses the same fragment objects rather
        // than new ones.
        return mfragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from the fragments alone, so titles needs at least as many entries, or
        // getPageTitle throws ArrayIndexOutOfBoundsException.
        return mfragments == null ? 0 : mfragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mtitles[position];
    }
}
