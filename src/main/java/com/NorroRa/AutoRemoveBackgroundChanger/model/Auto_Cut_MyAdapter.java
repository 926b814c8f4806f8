/*
 * Supplies a FragmentPagerAdapter with fragment pages: a sticker fragment at position 0 and an
 * animal fragment at position 1. The page count comes from the tab count passed to the
 * constructor, not from the switch in getItem.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.model;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.NorroRa.AutoRemoveBackgroundChanger.fragment.Auto_Cut_AnimalFragment;
import com.NorroRa.AutoRemoveBackgroundChanger.fragment.Auto_Cut_StickerFragment;

public class Auto_Cut_MyAdapter extends FragmentPagerAdapter {

    private Context myContext;
    int totalTabs;

    public Auto_Cut_MyAdapter(Context context, FragmentManager fm, int totalTabs) {
        super(fm);
        myContext = context;
        this.totalTabs = totalTabs;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment instance is built for position 0 or 1; any other position returns null.
        switch (position) {
            case 0:
                return new Auto_Cut_StickerFragment();
            case 1:
                return new Auto_Cut_AnimalFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // The pager asks for as many pages as the caller's tab count, so a count of 2 covers both
        // fragment positions.
        return totalTabs;
    }
}
