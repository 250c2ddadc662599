/*
 * Pager adapter backed by a list of FragmentInfo. The page count, each page's fragment and each
 * page's title are all read from that list by position.
 */
package com.alveria.mtb.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alveria.mtb.bean.FragmentInfo;

import java.util.List;

/**
 * The pages of a ViewPager, one per FragmentInfo, titled by its title.
 */
public class MenuApadter extends FragmentPagerAdapter {
    /**
     * Kept as given, not copied. Changes to the list need notifyDataSetChanged to reach the pager.
     */
    public List<FragmentInfo> mList;

    public MenuApadter(FragmentManager fm, List<FragmentInfo> list) {
        // Only the visible page is resumed; the other pages stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position).getTitle();
    }
}
