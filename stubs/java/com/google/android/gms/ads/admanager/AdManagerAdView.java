/* Stand-in for the Google Mobile Ads SDK, which cannot run here: only the members the app calls. No ad network is reached; every load reports "no ad" through the failure callback. */
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.BaseAdView;

public class AdManagerAdView extends BaseAdView {
    public AdManagerAdView(Context context) {
        super(context);
    }
}
