/*
 * Robolectric tests of ADModuleManager's static ad flow, driven through the preference keys it
 * reads, a one-entry custom ad list and a FrameLayout with id rlay_ad as the banner slot. setUp
 * resets the static counters, cached custom ads and the list so each test starts from the same
 * static state. Each test writes its sequence preferences, calls Set_Sequence, then calls a load
 * or show method, and idles the main looper so posted work runs before the assertions.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.NorroRa.AutoRemoveBackgroundChanger.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ADModuleManagerTest {
    private Activity activity;
    private FrameLayout banner;
    private int dismissed;
    /**
     * Counts calls to the listener's single callback; the tests read dismissed as the number of
     * times the flow let the user carry on.
     */
    private final ADModuleManager.AdListener listener = () -> dismissed++;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        banner = new FrameLayout(activity);
        // The banner tests assert on this view's children and visibility, so it must carry the
        // rlay_ad id.
        banner.setId(R.id.rlay_ad);
        activity.setContentView(banner);
        ADManageMethods.listCustomAds.clear();
        // This one ad supplies the title checked in both the dialog and the banner, and the link
        // the install button opens.
        ADManageMethods.listCustomAds.add(new ModelCustomAd("", "Install", "http://127.0.0.1/app", "Frames app", "Frames", "", "1"));
        ADModuleManager.clickCount = 0;
        ADModuleManager.customInterstitial = null;
        ADModuleManager.customSmallNative = null;
        PREFPreference_Manager.editor("IsAdShow", 1);
        PREFPreference_Manager.editor("InterstitialLoader", 0);
        // The banner test expects this colour on the custom banner's title and description.
        PREFPreference_Manager.editor("NativeBGTextColor", "#123456");
    }

    @Test
    public void customInterstitialEveryAdCountClicks_straightOnOtherwise() {
        PREFPreference_Manager.editor("AdCount", 2);
        PREFPreference_Manager.editor("Interstitial_sequence", "2,4");
        ADModuleManager.Set_Sequence(activity);
        ADModuleManager.Interstitial_Ad_Load(activity);
        ADModuleManager.CustomInterstitialAd_Load1(activity);
        // Lets the posted loading work finish before the first click.
        shadowOf(Looper.getMainLooper()).idle();

        ADModuleManager.Interstitial_Ad_Show_Count_Clicks(activity, listener);
        assertEquals(1, dismissed);
        assertNull(ShadowDialog.getLatestDialog());

        ADModuleManager.Interstitial_Ad_Show_Count_Clicks(activity, listener);
        assertEquals(1, dismissed);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertEquals("Frames app", ((TextView) ad.findViewById(R.id.tvTitle)).getText().toString());
        ad.findViewById(R.id.imgClose).performClick();
        assertEquals(2, dismissed);
    }

    @Test
    public void withAdsOffEveryClickGoesStraightOn() {
        // With IsAdShow 0, both clicks carry on with no dialog, even though a sequence and AdCount
        // are set.
        PREFPreference_Manager.editor("IsAdShow", 0);
        PREFPreference_Manager.editor("AdCount", 1);
        PREFPreference_Manager.editor("Interstitial_sequence", "4");
        ADModuleManager.Set_Sequence(activity);
        ADModuleManager.CustomInterstitialAd_Load1(activity);
        ADModuleManager.Interstitial_Ad_Show_Count_Clicks(activity, listener);
        ADModuleManager.Interstitial_Ad_Show_Count_Clicks(activity, listener);
        assertEquals(2, dismissed);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void bannerFollowsTheSequence_andFallsBackToTheCustomBanner() {
        PREFPreference_Manager.editor("Banner_sequence", "2,1,4");
        ADModuleManager.Set_Sequence(activity);
        assertEquals("2", ADModuleManager.platformnext_banner);
        // Starting the counter at 0 makes the load begin from the start of the sequence.
        ADModuleManager.banner_cnt = 0;
        ADModuleManager.LoadAdmob_Banner(activity, "admob-banner", "50");
        // Nothing is added synchronously. After idling, the sequence has advanced to "4" and the
        // slot holds the custom banner built from the custom ad.
        assertEquals(0, banner.getChildCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4", ADModuleManager.platformnext_banner);
        assertEquals(1, banner.getChildCount());
        View custom = banner.getChildAt(0);
        TextView title = custom.findViewById(R.id.tvTitle);
        assertEquals("Frames app", title.getText().toString());
        assertEquals(Color.parseColor("#123456"), title.getCurrentTextColor());
        assertEquals(Color.parseColor("#123456"), ((TextView) custom.findViewById(R.id.tvDescription)).getCurrentTextColor());
        // The install button starts an activity whose data is the ad's link.
        custom.findViewById(R.id.btn1).performClick();
        assertEquals("http://127.0.0.1/app", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void bannerHidesWhenNoNetworkHasOne() {
        PREFPreference_Manager.editor("Banner_sequence", "3");
        ADModuleManager.Set_Sequence(activity);
        ADModuleManager.banner_cnt = 0;
        // With "3" as the only entry, no view reaches the slot, and the slot ends up GONE.
        ADModuleManager.LoadAdmanager_Banner(activity, "admanager-banner", "100");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, banner.getChildCount());
        assertEquals(View.GONE, banner.getVisibility());
    }
}
