/* Stand-in for the Google Mobile Ads SDK, which cannot run here: only the members the app calls. No ad network is reached; every load reports "no ad" through the failure callback. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    private AdListener listener;
    private String adUnitId;
    private AdSize adSize;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        LoadAdError.postNoFill(() -> {
            if (listener != null) listener.onAdFailedToLoad(LoadAdError.noFill());
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }
}
