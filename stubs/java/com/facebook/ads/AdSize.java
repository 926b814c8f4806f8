/* Stand-in for the Facebook Audience Network SDK, which cannot run here: only the members the app calls. No ad network is reached; a load reports "no fill" through onError. */
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);
    public static final AdSize BANNER_HEIGHT_90 = new AdSize(90);
    private final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
