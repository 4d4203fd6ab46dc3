/*
 * Supplies a pager with a single practice page. getCount returns 1, so the pager only asks getItem
 * for position 0, and getItem ignores the position.
 */
package com.apps.dacodes.exane.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.apps.dacodes.exane.fragment.ViewFragmentPractica;

/**
 * Home carousel pages. The only page is the practice page.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return ViewFragmentPractica.newInstance("Pr\u00e1ctica");
    }

    @Override
    public int getCount() {
        return 1;
    }
}
