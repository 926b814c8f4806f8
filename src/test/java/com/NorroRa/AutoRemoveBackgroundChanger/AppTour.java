/*
 * Command-line tour that runs one Robolectric test walking the app's screens, starting from the
 * launcher intent. main starts the shared settings server, so its address property is set before
 * the app starts, then runs Tour, prints each failure's trace and exits with 0 or 1. Tour builds
 * each activity and advances the main looper seven seconds so timed work runs. It then prints the
 * visible texts, taps the first button of any dialog still showing, and follows whichever activity
 * that screen started.
 */
package com.NorroRa.AutoRemoveBackgroundChanger;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host: the settings-server stand-in with the sample
 * settings, then the manifest's launcher activity, on to every screen it opens by itself
 * (accepting a dialog with its button), printing each screen and the texts it shows.
 * Run: mvn -q test-compile exec:exec@start (README).
 */
public class AppTour {
    public static void main(String[] args) {
        TestServer.start();
        // JUnitCore honours Tour's RunWith, so Robolectric still builds the app's environment.
        Result result = JUnitCore.runClasses(Tour.class);
        for (Failure f : result.getFailures()) System.out.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Tour {
        @Test
        public void tour() {
            // Starts androidx.startup's provider under the app's authority before the first
            // activity, as StartTest does.
            Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.NorroRa.AutoRemoveBackgroundChanger.androidx-startup");
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            // The intent resolves to the manifest's launcher activity; if it is null, the loop
            // never runs.
            Intent next = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
            // The ten-screen cap stops the tour if screens keep starting one another.
            for (int screens = 0; next != null && screens < 10; screens++) {
                Activity activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
                // Advancing the scheduler clock by seven seconds runs delayed posts due within
                // that time, such as a splash timer.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
                System.out.println("screen: " + activity.getClass().getSimpleName() + " " + texts(activity.getWindow().getDecorView()));
                // The latest dialog may belong to an earlier screen; the isShowing check skips one
                // already dismissed.
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    System.out.println("  dialog: " + texts(dialog.getWindow().getDecorView()));
                    Button button = first(dialog.getWindow().getDecorView());
                    if (button != null) {
                        System.out.println("  tap: " + button.getText());
                        button.performClick();
                        shadowOf(Looper.getMainLooper()).idle();
                    }
                }
                // Null when the screen started nothing, which ends the loop.
                next = shadowOf(activity).getNextStartedActivity();
            }
        }

        @SuppressWarnings("unchecked")
        private static Class<? extends Activity> activityClass(Intent intent) {
            try {
                // Needs an explicit component in the intent; the activity class is loaded by that
                // name.
                return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * Walks the tree depth-first, so texts come out in view order. It keeps only shown,
         * non-empty TextViews, which includes Buttons.
         */
        private static List<String> texts(View view) {
            List<String> out = new ArrayList<>();
            if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0)
                out.add(((TextView) view).getText().toString());
            if (view instanceof ViewGroup)
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            return out;
        }

        /**
         * Returns the first Button met depth-first, or null if the tree has none.
         */
        private static Button first(View view) {
            if (view instanceof Button) return (Button) view;
            if (view instanceof ViewGroup)
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    Button b = first(((ViewGroup) view).getChildAt(i));
                    if (b != null) return b;
                }
            return null;
        }
    }
}
