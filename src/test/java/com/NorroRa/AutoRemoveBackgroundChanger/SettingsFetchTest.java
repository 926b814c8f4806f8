/*
 * Robolectric tests of the app's settings fetch against the local settings server, which counts
 * requests per token in server.requests so tests can tell which endpoints were called. Before each
 * test, quiet waits until the request total stops changing, so a fetch started by the application
 * does not land in a test's counts, then clears the custom ad list. Tests trigger
 * MyAppControl.GET_DATA, the connectivity receiver or the check call, then poll with
 * TestServer.idleUntil until the expected effects appear.
 */
package com.NorroRa.AutoRemoveBackgroundChanger;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.ADManageMethods;
import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.AdModule_Interface;
import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.PREFPreference_Manager;
import com.NorroRa.AutoRemoveBackgroundChanger.activity.Auto_Cut_MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.nio.file.Files;
import java.nio.file.Path;

import stubs.SettingsServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsFetchTest {
    /**
     * The same instance for every test, since TestServer.start returns the one already running.
     */
    private SettingsServer server;

    @BeforeClass
    public static void start() {
        TestServer.start();
    }

    @Before
    public void quiet() throws InterruptedException {
        server = TestServer.start();
        // let a fetch the application started finish first
        for (int before = -1, now = total(); before != now; before = now, now = total()) {
            TestServer.idleUntil(() -> true);
            Thread.sleep(300);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        ADManageMethods.listCustomAds.clear();
    }

    private int total() {
        // The sum of all per-token counts, read while holding the map's monitor, as count also
        // does.
        synchronized (server.requests) {
            return server.requests.values().stream().mapToInt(Integer::intValue).sum();
        }
    }

    /**
     * Gives 0 for a token never requested.
     */
    private int count(String token) {
        synchronized (server.requests) {
            return server.requests.getOrDefault(token, 0);
        }
    }

    @Test
    public void newCheckupdateStoresSettings_unchangedTakesShortPath() {
        PREFPreference_Manager.editor("checkupdate", "0");
        int full = count("AutoRemoveBackgroundChanger");
        MyAppControl.Api_call = true;
        MyAppControl.GET_DATA();
        // Waits for all three effects together, since they arrive at different moments.
        TestServer.idleUntil(() -> PREFPreference_Manager.getcheckupdate().equals("1") && count("Custom_List") > 0
                && !ADManageMethods.listCustomAds.isEmpty());
        assertEquals(full + 1, count("AutoRemoveBackgroundChanger"));
        assertEquals("2,1,4", PREFPreference_Manager.getBanner_sequence());
        assertEquals(3, PREFPreference_Manager.getAdCount());
        assertEquals(1000, PREFPreference_Manager.getInterstitialSecond());
        assertEquals("admob-banner", PREFPreference_Manager.getAdmobBanner());
        assertEquals("Photo Frames", ADManageMethods.listCustomAds.get(0).getTitle());

        PREFPreference_Manager.editor("Banner_sequence", "4");
        // Nulling appOpenAdManager lets the next wait detect that the short path finished by
        // setting it again.
        MyAppControl.appOpenAdManager = null;
        int checks = count("AutoRemoveBackgroundChanger_check");
        MyAppControl.Api_call = true;
        MyAppControl.GET_DATA();
        TestServer.idleUntil(() -> count("AutoRemoveBackgroundChanger_check") == checks + 1 && MyAppControl.appOpenAdManager != null);
        assertEquals(full + 1, count("AutoRemoveBackgroundChanger"));
        assertEquals("4", PREFPreference_Manager.getBanner_sequence());
    }

    @Test
    public void noInternetDialogShowsOffline_andRefetchesWhenBack() {
        // A broadcast with a disconnected network shows an AlertDialog. Restoring the original
        // network and broadcasting again dismisses it, sets check_net and causes one more check
        // request.
        Auto_Cut_MainActivity home = Robolectric.buildActivity(Auto_Cut_MainActivity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The original network is kept so it can be restored after the offline step.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // These flags are reset before reconnecting, so the assertions below can only pass through
        // the reconnect broadcast.
        ADManageMethods.check_net = false;
        MyAppControl.Api_call = true;
        int checks = count("AutoRemoveBackgroundChanger_check");
        shadowOf(cm).setActiveNetworkInfo(online);
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(ADManageMethods.check_net);
        TestServer.idleUntil(() -> count("AutoRemoveBackgroundChanger_check") == checks + 1);
    }

    @Test
    public void failedCheckResponseLeavesTheAppRunning() throws Exception {
        // A server whose settings file holds only an empty JSON object.
        Path empty = Files.writeString(Files.createTempFile("settings", ".json"), "{}");
        SettingsServer unknown = new SettingsServer(empty, 0);
        // on a device Retrofit answers on the main thread
        MyAppControl.vid_apiInterface = new Retrofit.Builder().baseUrl(unknown.baseUrl + "/").callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create()).build().create(AdModule_Interface.class);
        ShadowToast.reset();
        MyAppControl.GET_DATA_FROM_API_Check();
        // The test passes once a toast starting with "responce Check" appears, with no exception
        // reaching the test.
        TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("responce Check"));
        // Stops only this extra server; the shared one keeps running.
        unknown.stop();
    }
}
