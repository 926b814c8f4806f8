/*
 * Process-wide flag, initially false, marking whether an ad is currently displayed.
 */
package com.NorroRa.AutoRemoveBackgroundChanger;

public class utila_ads {

    public static boolean isShowingAd = false;
}
