/* Stand-in for the Facebook Audience Network SDK, which cannot run here: only the members the app calls. No ad network is reached; a load reports "no fill" through onError. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public AdLoadConfigBuilder buildLoadAdConfig() {
        return new AdLoadConfigBuilder();
    }

    public void loadAd(AdLoadConfigBuilder config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config.listener != null) config.listener.onError(this, AdError.NO_FILL);
        });
    }

    public void destroy() {
    }

    public static class AdLoadConfigBuilder {
        AdListener listener;

        public AdLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoadConfigBuilder build() {
            return this;
        }
    }
}
