/*
 * Converts dp to pixels using a density read at class load from MyAppControl.applicationContext,
 * which must already be set by then. Also reports the whole screen size from system resources, and
 * posts runnables to MyAppControl.applicationHandler at once or after a delay, or removes them.
 */
package autoBack.media;

import android.content.res.Resources;

import com.NorroRa.AutoRemoveBackgroundChanger.MyAppControl;

public class AndroidUtilites {
    public static float density = 1.0f;
    public static int dp(float value) {
        if (value == 0) {
            return 0;
        }
        // Rounds up: density 2.75 and 10 dp give 27.5, returned as 28.
        return (int) Math.ceil(density * value);
    }
    static {
        density = MyAppControl.applicationContext.getResources().getDisplayMetrics().density;
    }


    public static int getScreenWidth(){
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
    public static int getScreenHeight(){
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }



    public static void runOnUIThread(Runnable runnable) {
        runOnUIThread(runnable, 0);
    }

    public static void runOnUIThread(Runnable runnable, long delay) {
        if (delay == 0) {
            MyAppControl.applicationHandler.post(runnable);
        } else {
            MyAppControl.applicationHandler.postDelayed(runnable, delay);
        }
    }

    public static void cancelRunOnUIThread(Runnable runnable) {
        MyAppControl.applicationHandler.removeCallbacks(runnable);
    }
}
