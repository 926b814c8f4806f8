/*
 * Application subclass whose onCreate adds nothing to the default startup.
 */
package autoBack.media;

import android.app.Application;

public class ApplicationLoader extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
