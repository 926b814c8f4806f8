/* Stand-in for the Facebook Audience Network SDK, which cannot run here: only the members the app calls. No ad network is reached; a load reports "no fill" through onError. */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
