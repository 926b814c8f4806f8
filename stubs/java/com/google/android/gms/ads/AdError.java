/* Stand-in for the Google Mobile Ads SDK, which cannot run here: only the members the app calls. No ad network is reached; every load reports "no ad" through the failure callback. */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
