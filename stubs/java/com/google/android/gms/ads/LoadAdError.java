/* Stand-in for the Google Mobile Ads SDK, which cannot run here: only the members the app calls. No ad network is reached; every load reports "no ad" through the failure callback. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** The SDK's ERROR_CODE_NO_FILL. */
    public static final int NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(NO_FILL, "No ad config.", "com.google.android.gms.ads");
    }

    /** Reports no fill on the main thread, as the SDK answers its callbacks. */
    public static void postNoFill(Runnable callback) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(callback);
    }
}
