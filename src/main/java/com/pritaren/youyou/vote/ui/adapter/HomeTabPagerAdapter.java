/*
 * Backs the pager with the list passed in: getItem returns the fragment at a position and getCount
 * the list's size, so positions run from 0 to size minus one.
 */
package com.pritaren.youyou.vote.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pritaren.youyou.vote.base.BaseFragment;

import java.util.List;

/**
 * One page per home tab. The list is kept by reference.
 */
public class HomeTabPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> mFragmentList;

    public HomeTabPagerAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
        super(fm);
        mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // An empty list gives zero pages, and getItem is then never asked for one.
        return mFragmentList.size();
    }
}
