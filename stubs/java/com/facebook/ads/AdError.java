/* Stand-in for the Facebook Audience Network SDK, which cannot run here: only the members the app calls. No ad network is reached; a load reports "no fill" through onError. */
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No fill");
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
