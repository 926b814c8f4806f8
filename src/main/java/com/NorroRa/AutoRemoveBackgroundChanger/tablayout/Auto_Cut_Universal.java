package com.NorroRa.AutoRemoveBackgroundChanger.tablayout;

import androidx.viewpager.widget.ViewPager;

/**
 * The picker's pager and its adapter, reachable without the activity.
 */
public class Auto_Cut_Universal {
    public static Auto_Cut_HomeTab.TabPagerAdapter fadt;
    public static ViewPager vobj;
}
