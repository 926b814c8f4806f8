/* Stand-in for the Facebook Audience Network SDK, which cannot run here: only the members the app calls. No ad network is reached; a load reports "no fill" through onError. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
