/*
 * Robolectric tests of the launch path: the splash screen, the first-launch privacy dialog, the
 * home screen, and the privacy dialog raised by MyAppControl.startMainActivity. The settings
 * server starts once per class, and the androidx.startup provider starts before each test. Splash
 * runs advance the main looper seven seconds so its delayed work completes before the assertions.
 */
package com.NorroRa.AutoRemoveBackgroundChanger;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;

import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.PREFPreference_Manager;
import com.NorroRa.AutoRemoveBackgroundChanger.activity.Auto_Cut_MainActivity;
import com.NorroRa.AutoRemoveBackgroundChanger.activity.Auto_Cut_Splash_Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** Robolectric runs no manifest provider: start androidx.startup's as the platform would. */
    @Before
    public void startup() {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.NorroRa.AutoRemoveBackgroundChanger.androidx-startup");
    }

    /**
     * Builds the splash through to resumed, then advances the clock so its timed steps run.
     */
    private Auto_Cut_Splash_Activity runSplash() {
        Auto_Cut_Splash_Activity splash = Robolectric.buildActivity(Auto_Cut_Splash_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        return splash;
    }

    @Test
    public void firstLaunchShowsPrivacyThenHome_secondLaunchSkipsIt() {
        Auto_Cut_Splash_Activity splash = runSplash();
        // A resumed process lifecycle shows the startup provider ran and the splash reached
        // resumed.
        assertTrue(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED));
        assertNull(shadowOf(splash).getNextStartedActivity());
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        ((Button) privacy.findViewById(R.id.done)).performClick();
        assertFalse(privacy.isShowing());
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(Auto_Cut_MainActivity.class.getName(), home.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(Auto_Cut_MainActivity.class, home).setup().get().findViewById(R.id.auto));

        // Clears the dialog record so the check below sees only dialogs from the second run.
        ShadowDialog.reset();
        Intent second = shadowOf(runSplash()).getNextStartedActivity();
        assertEquals(Auto_Cut_MainActivity.class.getName(), second.getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void recreatedSplashMovesOnOnce_withAdsOffAndOn() {
        // Runs the same check with ads off, then on. Recreating the splash must still end with
        // exactly one dialog shown.
        for (int adShow : new int[]{0, 1}) {
            PREFPreference_Manager.editor("IsAdShow", adShow);
            ShadowDialog.reset();
            Robolectric.buildActivity(Auto_Cut_Splash_Activity.class).setup().recreate();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
            assertEquals(1, ShadowDialog.getShownDialogs().size());
        }
    }

    @Test
    public void appPrivacyDialogSitsOnTheStartedActivity_andOpensItsLinks() {
        // Two home activities: one paused and then stopped, the other resumed. The privacy dialog
        // must attach to the resumed one.
        ActivityController<Auto_Cut_MainActivity> left = Robolectric.buildActivity(Auto_Cut_MainActivity.class).setup().pause();
        Auto_Cut_MainActivity shown = Robolectric.buildActivity(Auto_Cut_MainActivity.class).setup().get();
        left.stop();
        MyAppControl.startMainActivity();
        Dialog privacy = ShadowDialog.getLatestDialog();
        // The dialog's context wraps the activity, so its base context is compared.
        assertSame(shown, ((ContextWrapper) privacy.getContext()).getBaseContext());
        privacy.findViewById(R.id.link).performClick();
        Intent link = shadowOf(shown).getNextStartedActivity();
        // The link button opens the URL stored as the Privacy preference.
        assertEquals(Uri.parse(PREFPreference_Manager.getPrivacy()), link.getData());
    }
}
