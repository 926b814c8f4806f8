/* Stand-in for the OneSignal push SDK, which cannot run here: only the members the app calls. No push service is reached. */
package com.onesignal;

import android.content.Context;

public class OneSignal {
    private static String appId;

    public static void initWithContext(Context context) {
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
    }
}
