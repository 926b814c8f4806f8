/*
 * Application subclass that sets up the ad SDKs when the process starts, fetches remote ad
 * settings through Retrofit, stores them with PREFPreference_Manager and then opens
 * Auto_Cut_MainActivity. Control runs from onCreate to GET_DATA and GET_DATA_FROM_API_Check. That
 * call either reuses the cached settings or runs the full fetch in GET_DATA_FROM_API, and both
 * paths end in LoadAll_Advertise and startMainActivity. The activity lifecycle callbacks keep the
 * static currentActivity pointing at the visible activity, because every dialog here needs it. The
 * process-level onStart either shows an app open ad through the shared AppOpenAdManager or starts
 * the check fetch again if no manager exists yet.
 */
package com.NorroRa.AutoRemoveBackgroundChanger;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.ADManageMethods;
import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.ADModuleManager;
import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.AdModule_Client;
import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.AdModule_Interface;
import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.ModelCustomAd;
import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.PREFPreference_Manager;
import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.ToastFile;
import com.NorroRa.AutoRemoveBackgroundChanger.activity.Auto_Cut_MainActivity;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.onesignal.OneSignal;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.util.Date;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered twice: as ActivityLifecycleCallbacks it sees each activity's start, resume, pause and
 * destroy, and as a DefaultLifecycleObserver on ProcessLifecycleOwner it gets onStart each time
 * the whole app comes to the foreground.
 */
public class MyAppControl extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    /**
     * Null until a fetch response builds a manager. onStart uses this null check to choose between
     * showing an ad and starting the check fetch again, and the static loadAd dereferences it
     * without a check.
     */
    public static AppOpenAdManager appOpenAdManager;
    private static boolean isLoadingAd = false;
    /**
     * Target window for every dialog and ad shown from static code. It is set by the start, resume
     * and pause callbacks and by the showAdIfAvailable methods, and cleared when that same
     * activity is destroyed, so it can be null between activities.
     */
    private static Activity currentActivity;
    /**
     * The Application instance, set in onCreate. Every static method that uses it, including
     * isConnectedToInternet, therefore needs onCreate to have run first.
     */
    public static MyAppControl context;

    /**
     * True until the first GET_DATA_FROM_API_Check call clears it. GET_DATA and onStart both test
     * it, so between them they start the check request at most once per process; the retry buttons
     * in the dialogs call the fetch methods directly and ignore it.
     */
    public static boolean Api_call = true;
    /**
     * Assigned from the native stringFromJNI right before each AdModule_Client.getClient() call.
     */
    public static String BASE_URL;
    public static AdModule_Interface vid_apiInterface;
    /**
     * Set to true once LoadAll_Advertise runs, that is, once a fetch path has finished.
     */
    static boolean vid_mApiData = false;
    /**
     * Client built from the stored Customlink, and only when IsCustomAdShow parses to 1. Both
     * custom-ad request methods use it.
     */
    public static AdModule_Interface apiInterface1;
    /**
     * Number of OK presses on the server-error dialog since the last reset; it only ever holds 0
     * or 1 between presses.
     */
    private static int serverErrorOkCount;

    private AppOpenAd appOpenAd = null;
    /**
     * Bound to the main looper, so runnables posted to it run on the UI thread; volatile so a
     * write on one thread is seen by readers on other threads.
     */
    public static volatile Handler applicationHandler;
    public static volatile Context applicationContext;

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // The static context fields are filled in before PREFPreference_Manager.init and
            // GET_DATA, because the static helpers called later read them.
            applicationContext = getApplicationContext();
            applicationHandler = new Handler(applicationContext.getMainLooper());
            Log.e("#00creeee", "muappp");
            context = MyAppControl.this;
            PREFPreference_Manager.init();
            // A VmPolicy builder with nothing enabled is installed, so no StrictMode VM checks are
            // active in this process.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            // Registered before any activity exists, so currentActivity is already tracked for the
            // first activity that starts.
            registerActivityLifecycleCallbacks(this);
            // The SDK setup has its own try block, so a failure in either SDK still lets the
            // observer registration and the data fetch below run.
            try {
                AudienceNetworkAds.initialize(MyAppControl.this);
                // The completion listener is empty: nothing here waits for the Mobile Ads SDK to
                // finish initializing before the ad settings fetch begins.
                MobileAds.initialize(context, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Once added, this object receives onStart each time the app returns to the
            // foreground; that is where app open ads are shown.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
            GET_DATA();
        } catch (Exception e) {
            Log.e("#0expp", e.getMessage());
            e.printStackTrace();
        }
    }


    public static void GET_DATA() {
        // Both gates must pass. When the device is offline at launch, Api_call stays true, so the
        // next process onStart with a connection makes the request instead.
        if (MyAppControl.isConnectedToInternet() && Api_call) {
            // The base URL comes from the native library loaded in the static block, and it is set
            // before the client is created from it.
            BASE_URL = MyAppControl.stringFromJNI();
            Log.e("#BASE_URL", MyAppControl.stringFromJNI());
            vid_apiInterface = AdModule_Client.getClient().create(AdModule_Interface.class);
            GET_DATA_FROM_API_Check();
        }
    }

    public static MyAppControl getContext() {
        return context;
    }

    public static void GET_DATA_FROM_API_Check() {
        Log.println(Log.ASSERT, "2GET_DATA_FROM", "GET_DATA_FROM_API_Check");
        // Cleared before the request is queued, so neither a failed nor a successful response lets
        // GET_DATA or onStart start it again.
        Api_call = false;
        try {
            // The second argument selects the short check response; GET_DATA_FROM_API sends a
            // different one to get the full data set. enqueue returns at once and the callbacks
            // run later.
            Call<ResponseBody> call = vid_apiInterface.postLoginApi("com.NorroRa.AutoRemoveBackgroundChanger.php", "AutoRemoveBackgroundChanger_check");
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> responses) {

                    JSONObject jsonObject = null;
                    try {
                        // A null body, malformed JSON or a missing "GetResponse1" object all land
                        // in the catch below. It returns early, so on that path no manager is
                        // built and the main activity is not started from this response.
                        String jsonData = responses.body().string();
                        JSONObject Jobject = new JSONObject(jsonData);
                        jsonObject = Jobject.getJSONObject("GetResponse1");

                    } catch (Exception e) {
                        ToastFile.MessageInfo(MyAppControl.context, "responce Check", e.getMessage());
                        e.printStackTrace();
                        return;
                    }
                    String checkupdate = jsonObject.optString("checkupdate");
                    // Fast path. The server's checkupdate value is compared with the one saved by
                    // the last full fetch (GET_DATA_FROM_API). If they match, the cached ad
                    // settings are reused and only the app-open manager and custom ads are
                    // rebuilt. Any difference takes the else branch and runs the full fetch, which
                    // stores the new value, so the next launch with an unchanged server value
                    // takes this path.
                    if (checkupdate.equals(PREFPreference_Manager.getcheckupdate())) {
                        try {
                            Log.e("#11apicall_", String.valueOf(jsonObject));
                            // The id saved by the last full fetch is preferred;
                            // PREFPreference_Manager.getAdmobAppOpen() is used only when
                            // "IDDetails" has no "appopenid" key.
                            SharedPreferences sharedPreferences = context.getSharedPreferences("IDDetails", Context.MODE_PRIVATE);
                            String appopenad = sharedPreferences.getString("appopenid", PREFPreference_Manager.getAdmobAppOpen());
                            // The constructor starts loading the ad at once. A new manager
                            // replaces any earlier one, together with any ad it had already
                            // loaded.
                            appOpenAdManager = new AppOpenAdManager(context, appopenad);
                        } catch (Exception e) {
                            ToastFile.MessageInfo(MyAppControl.context, "App open error Ads", e.getMessage());
                            e.printStackTrace();
                        }
                        try {
                            // The custom link and file are saved again from this short response,
                            // so a link change on the server takes effect without a full fetch.
                            PREFPreference_Manager.editor("Customlink", jsonObject.optString("Customlink"));
                            PREFPreference_Manager.editor("Customphpfile", jsonObject.optString("Customphpfile"));
                            // Integer.valueOf throws NumberFormatException for an empty or
                            // non-numeric value, which the catch turns into a message with custom
                            // ads skipped. For example "1" builds the custom client and fetches,
                            // while "0" or "" fetches nothing.
                            int custom = Integer.valueOf(jsonObject.optString("IsCustomAdShow"));
                            if (custom == 1) {
                                apiInterface1 = AdModule_Client.getClient1(PREFPreference_Manager.getCustomlink()).create(AdModule_Interface.class);
                                GET_CUSTOMDATA_FROM_API();
                            }

                        } catch (Exception e) {
                            ToastFile.MessageInfo(MyAppControl.context, "Castome Ads", e.getMessage());
                            e.printStackTrace();
                        }

                        // Reached whether or not the two blocks above failed, so a broken app open
                        // id or custom ad setting does not block navigation.
                        LoadAll_Advertise(MyAppControl.context);

                    } else {
                        // The client is rebuilt before the full fetch, from the same native base
                        // URL.
                        BASE_URL = MyAppControl.stringFromJNI();
                        vid_apiInterface = AdModule_Client.getClient().create(AdModule_Interface.class);
                        GET_DATA_FROM_API();
                    }
                }

                @Override
                public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
                    // The error dialog is attached to currentActivity, the last activity that the
                    // lifecycle callbacks saw start, resume or pause.
                    dilogServerError();
                    Log.e("#catch_onFailure", call.toString());
                    ToastFile.MessageInfo(MyAppControl.context, "onFailure", call.toString());

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private static void GET_DATA_FROM_API() {
        try {
            // Same endpoint and file as the check call, but this selector returns the full
            // "AppDataSet" object.
            Call<ResponseBody> call = vid_apiInterface.postLoginApi("com.NorroRa.AutoRemoveBackgroundChanger.php", "AutoRemoveBackgroundChanger");
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> responses) {

                    JSONObject jsonObject = null;
                    try {
                        String jsonData = responses.body().string();
                        JSONObject Jobject = new JSONObject(jsonData);
                        jsonObject = Jobject.getJSONObject("AppDataSet");

                    } catch (Exception e) {
                        Toast.makeText(MyAppControl.context, "No Response 1..", Toast.LENGTH_LONG).show();
                    }

                    try {

                        // Each ad network's ids are written only when its status field is exactly
                        // "1". With any other value, including a missing key, the ids stored by an
                        // earlier fetch stay as they were.
                        if (jsonObject.optString("admob_AdStatus").equals("1")) {
                            PREFPreference_Manager.editor("AdmobInterstitial", jsonObject.optString("AdmobInterstitial"));
                            PREFPreference_Manager.editor("AdmobInterstitial2", jsonObject.optString("AdmobInterstitial2"));
                            PREFPreference_Manager.editor("AdmobNative", jsonObject.optString("AdmobNative"));
                            PREFPreference_Manager.editor("AdmobNative2", jsonObject.optString("AdmobNative2"));
                            PREFPreference_Manager.editor("AdmobBanner", jsonObject.optString("AdmobBanner"));
                            PREFPreference_Manager.editor("AdmobBanner2", jsonObject.optString("AdmobBanner2"));
                            Log.println(Log.ASSERT, "banner ads rele", jsonObject.optString("AdmobBanner") + "  " + jsonObject.optString("AdmobBanner2"));
                            PREFPreference_Manager.editor("AdmobRewardedVideo", jsonObject.optString("AdmobRewardedVideo"));
                            PREFPreference_Manager.editor("AdmobRewardedVideo2", jsonObject.optString("AdmobRewardedVideo2"));
                        }
                        if (jsonObject.optString("admanager_AdStatus").equals("1")) {
                            PREFPreference_Manager.editor("AdmanagerInterstitial", jsonObject.optString("AdmanagerInterstitial"));
                            PREFPreference_Manager.editor("AdmanagerInterstitial2", jsonObject.optString("AdmanagerInterstitial2"));
                            PREFPreference_Manager.editor("AdmanagerNative", jsonObject.optString("AdmanagerNative"));
                            PREFPreference_Manager.editor("AdmanagerNative2", jsonObject.optString("AdmanagerNative2"));
                            PREFPreference_Manager.editor("AdmanagerBanner", jsonObject.optString("AdmanagerBanner"));
                            PREFPreference_Manager.editor("AdmanagerBanner2", jsonObject.optString("AdmanagerBanner2"));
                            PREFPreference_Manager.editor("AdmanagerRewardedVideo", jsonObject.optString("AdmanagerRewardedVideo"));
                            PREFPreference_Manager.editor("AdmanagerRewardedVideo2", jsonObject.optString("AdmanagerRewardedVideo2"));
                        }
                        if (jsonObject.optString("fb_AdStatus").equals("1")) {
                            PREFPreference_Manager.editor("fbBanner", jsonObject.optString("fbBanner"));
                            PREFPreference_Manager.editor("fbInterstitial", jsonObject.optString("fbInterstitial"));
                            PREFPreference_Manager.editor("fbnative", jsonObject.optString("fbnative"));
                            PREFPreference_Manager.editor("fbreward", jsonObject.optString("fbreward"));
                        }


                    } catch (Exception e) {

                        ToastFile.MessageInfo(MyAppControl.context, "No Response 7.", e.getMessage());
                        e.printStackTrace();
                    }

                    // Each group of fields below has its own try block, so a bad value in one
                    // group does not stop the later groups from being stored. The privacy and
                    // terms values saved here are the URLs that the first-launch dialog opens.
                    try {
                        PREFPreference_Manager.editor("privacy", jsonObject.optString("Privacy"));
                        PREFPreference_Manager.editor("terms_of_usea_greement", jsonObject.optString("terms_of_usea_greement"));

                        // Saved for the comparison in GET_DATA_FROM_API_Check on the next launch.
                        PREFPreference_Manager.editor("checkupdate", jsonObject.optString("checkupdate"));

                    } catch (Exception e) {

                        ToastFile.MessageInfo(MyAppControl.context, "No Response 13.", e.getMessage());
                        e.printStackTrace();
                    }

                    try {
                        // Stored as a number. A non-numeric value throws before the write, leaving
                        // the previous IsAdShow in place.
                        PREFPreference_Manager.editor("IsAdShow", Integer.valueOf(jsonObject.optString("IsAdShow")));
                    } catch (Exception e) {
                        ToastFile.MessageInfo(MyAppControl.context, "No Response 2.", e.getMessage());
                        e.printStackTrace();
                    }
                    try {

                        // The four sequence settings are stored as raw strings; nothing here
                        // parses or checks them.
                        PREFPreference_Manager.editor("Native_sequence", jsonObject.optString("Native_sequence"));
                        PREFPreference_Manager.editor("Banner_sequence", jsonObject.optString("Banner_sequence"));
                        PREFPreference_Manager.editor("Interstitial_sequence", jsonObject.optString("Interstitial_sequence"));
                        PREFPreference_Manager.editor("Rewarded_sequence", jsonObject.optString("Rewarded_sequence"));
                    } catch (Exception e) {

                        ToastFile.MessageInfo(MyAppControl.context, "No Response 3.", e.getMessage());
                        e.printStackTrace();
                    }

                    try {
                        // The app open id is stored in two places: through PREFPreference_Manager,
                        // and in the "IDDetails" file below, which is the copy that
                        // AppOpenAdManager.loadAd reads.
                        PREFPreference_Manager.editor("AdmobAppOpen", jsonObject.optString("AdmobAppOpen"));
                        try {
                            SharedPreferences sharedPreferences = context.getSharedPreferences("IDDetails", Context.MODE_PRIVATE);
                            SharedPreferences.Editor myEdit = sharedPreferences.edit();
                            // Saved in "IDDetails" so the fast path in GET_DATA_FROM_API_Check and
                            // every later loadAd use this id.
                            myEdit.putString("appopenid", jsonObject.optString("AdmobAppOpen"));
                            myEdit.apply();
                            // Building the manager here starts its first ad load, so an ad may be
                            // ready by the next time the app returns to the foreground.
                            appOpenAdManager = new AppOpenAdManager(MyAppControl.context, jsonObject.optString("AdmobAppOpen"));
                        } catch (Exception e) {
                            Toast.makeText(MyAppControl.context, "No Response 5_appopen...", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        ToastFile.MessageInfo(MyAppControl.context, "No Response 5.", e.getMessage());
                        e.printStackTrace();
                    }
                    try {
                        PREFPreference_Manager.editor("NativeButtonColor", jsonObject.optString("NativeButtonColor"));
                        PREFPreference_Manager.editor("NativeButtonTextColor", jsonObject.optString("NativeButtonTextColor"));
                        PREFPreference_Manager.editor("NativeBGColor", jsonObject.optString("NativeBGColor"));
                        PREFPreference_Manager.editor("NativeBGTextColor", jsonObject.optString("NativeBGTextColor"));
                    } catch (Exception e) {

                        ToastFile.MessageInfo(MyAppControl.context, "No Response 8.", e.getMessage());
                        e.printStackTrace();
                    }
                    try {
                        // All three parses share one try block, so an order matters: if AdCount is
                        // not numeric, InterstitialLoader and InterstitialSecond are not written
                        // either. If only InterstitialSecond is bad, the first two are still
                        // saved.
                        PREFPreference_Manager.editor("AdCount", Integer.valueOf(jsonObject.optString("AdCount")));
                        PREFPreference_Manager.editor("InterstitialLoader", Integer.valueOf(jsonObject.optString("InterstitialLoader")));
                        PREFPreference_Manager.editor("InterstitialSecond", Integer.valueOf(jsonObject.optString("InterstitialSecond")));
                    } catch (Exception e) {
                        ToastFile.MessageInfo(MyAppControl.context, "No Response 9.", e.getMessage());
                        e.printStackTrace();
                    }
                    try {
                        // If IsCustomAdShow is not numeric this first parse throws, so Customlink
                        // and Customphpfile are not saved and no custom fetch starts.
                        PREFPreference_Manager.editor("IsCustomAdShow", Integer.valueOf(jsonObject.optString("IsCustomAdShow")));
                        PREFPreference_Manager.editor("Customlink", jsonObject.optString("Customlink"));
                        PREFPreference_Manager.editor("Customphpfile", jsonObject.optString("Customphpfile"));
                        int custom = Integer.valueOf(jsonObject.optString("IsCustomAdShow"));
                        if (custom == 1) {
                            // The custom client is built from the link just written, so it must be
                            // stored before this line runs.
                            apiInterface1 = AdModule_Client.getClient1(PREFPreference_Manager.getCustomlink()).create(AdModule_Interface.class);
                            GET_CUSTOMDATA_FROM_API();
                        }

                    } catch (Exception e) {

                        ToastFile.MessageInfo(MyAppControl.context, "No Response 10.", e.getMessage());

                        e.printStackTrace();
                    }
                    try {
                        PREFPreference_Manager.editor("EmailID", jsonObject.optString("EmailID"));
                        PREFPreference_Manager.editor("publication", jsonObject.optString("Publication"));
                        PREFPreference_Manager.editor("Onesignal_ID", jsonObject.optString("Onesignal_ID"));
                        // OneSignal is initialized with the Application context and given the id
                        // read back through PREFPreference_Manager right after it was written
                        // above.
                        OneSignal.initWithContext(MyAppControl.context);
                        OneSignal.setAppId(PREFPreference_Manager.getOnesignal_ID());
                    } catch (Exception e) {

                        ToastFile.MessageInfo(MyAppControl.context, "No Response 11.", e.getMessage());
                        e.printStackTrace();
                    }

                    try {
                        PREFPreference_Manager.editor("category_ID", jsonObject.optString("category_ID"));
                    } catch (Exception e) {

                        ToastFile.MessageInfo(MyAppControl.context, "No Response 12.", e.getMessage());
                        e.printStackTrace();
                    }
                    // Reached after every field group, whatever failed earlier, so the full fetch
                    // always tries to move on to the main activity.
                    LoadAll_Advertise(MyAppControl.context);
                }

                @Override
                public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
                    // A network-level failure of the full fetch opens the same error dialog, whose
                    // OK button can start this fetch again.
                    dilogServerError();
                    Log.e("#catch_onFailure11", call.toString());
                    ToastFile.MessageInfo(MyAppControl.context, "GET_DATA_FROM_API", call.toString());
                }
            });

        } catch (Exception e) {
            ToastFile.MessageInfo(context, "No Response 30.", e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Final step of both fetch paths. It marks the data as loaded and opens the main activity only
     * when ADManageMethods.check_net is true and check_gonext is false; any exception while
     * reading them still opens it.
     */
    private static void LoadAll_Advertise(Context context) {
        Log.e("#00load", context + "");

        vid_mApiData = true;
        try {
            if (ADManageMethods.check_net) {
                if (!ADManageMethods.check_gonext) {
                    startMainActivity();
                }
            }
        } catch (Exception r) {
            startMainActivity();
            ToastFile.MessageInfo(MyAppControl.context, "LoadAll_Advertise", r.getMessage());
        }
    }

    public static void startMainActivity() {
        // Mode 0 is Context.MODE_PRIVATE. The settings field is reassigned here, so later reads
        // through it use this preferences file.
        PREFPreference_Manager.settings = MyAppControl.context.getSharedPreferences(PREFPreference_Manager.PREFS_NAME, 0);

        // The key defaults to true, so a fresh install, or one whose data was cleared, gets the
        // privacy dialog before the main screen.
        if (PREFPreference_Manager.settings.getBoolean("my_first_time", true)) {
            // first launch: show the privacy dialog before opening the main screen
            // shown on the foreground activity, since a dialog needs an activity's window
            final Dialog dialog = new Dialog(currentActivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.privacy_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancelable: back and outside taps do nothing, so the done button is the only way
            // past the dialog.
            dialog.setCancelable(false);
            dialog.show();
            Button done = (Button) dialog.findViewById(R.id.done);
            ImageView link = (ImageView) dialog.findViewById(R.id.link);
            ImageView term = (ImageView) dialog.findViewById(R.id.term);

            link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the stored privacy URL in any app that handles ACTION_VIEW. An empty
                    // or unparsable URL, or no app to handle it, ends in the empty catch and the
                    // tap does nothing.
                    try {
                        Intent intentc = new Intent(Intent.ACTION_VIEW);
                        intentc.setData(Uri.parse(PREFPreference_Manager.getPrivacy()));
                        view.getContext().startActivity(intentc);
                    } catch (Exception e) {
                    }

                }
            });
            term.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same as the privacy link, but with the stored terms URL.
                    try {
                        Intent intentc = new Intent(Intent.ACTION_VIEW);
                        intentc.setData(Uri.parse(PREFPreference_Manager.getterms_of_usea_greement()));
                        view.getContext().startActivity(intentc);
                    } catch (Exception e) {
                    }

                }
            });

            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mark first time has ran.
                    PREFPreference_Manager.settings.edit().putBoolean("my_first_time", false).commit();

                    dialog.dismiss();

                    // context here is the static Application field, not an activity. Starting an
                    // activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK, in
                    // this branch and in the else branch.
                    Intent j = new Intent(context, Auto_Cut_MainActivity.class);
                    j.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(j);
                }
            });

        } else {
            Intent j = new Intent(context, Auto_Cut_MainActivity.class);
            j.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(j);
        }

    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        try {
            DefaultLifecycleObserver.super.onStart(owner);
            // When a manager exists it shows an ad if one is loaded and fresh, or starts a load.
            // Without one, the check fetch is tried again, but only while Api_call is still true,
            // which means only when every earlier attempt was skipped because the device was
            // offline.
            if (appOpenAdManager != null) {
                appOpenAdManager.showAdIfAvailable(currentActivity);
            } else {
                if (isConnectedToInternet() && Api_call) {
                    BASE_URL = MyAppControl.stringFromJNI();
                    Log.e("#BASE_URL_recall", MyAppControl.stringFromJNI());
                    vid_apiInterface = AdModule_Client.getClient().create(AdModule_Interface.class);
                    GET_DATA_FROM_API_Check();
                }

            }
        } catch (Exception e) {
            Log.e("#00swe", "wwww");
            ToastFile.MessageInfo(context, "onStart", e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        Log.e("#00creeee1111", "1111");
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        try {
            if (appOpenAdManager != null) {
                if (!utila_ads.isShowingAd) {
                    currentActivity = activity;
                }
            } else {
                currentActivity = activity;
            }


        } catch (Exception e) {
            Log.e("#00cssss", "ssss");
            ToastFile.MessageInfo(context, "onActivityStarted", e.getMessage());
            e.printStackTrace();

        }

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        Log.e("#00sopp", "stop");
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        try {
            Log.e("#00resuu", activity + "");
            // Resume and pause register and unregister the network receiver as a pair, so only the
            // visible activity holds one.
            currentActivity = activity;
            ADManageMethods.NETWORK_RegisterNetworkReceiver(activity);
        } catch (Exception e) {
            try {
                ToastFile.MessageInfo(context, "No Response 35.", e.getMessage());
                e.printStackTrace();
            } catch (Exception e1) {

                ToastFile.MessageInfo(context, "onActivityResumed", e1.getMessage());
                Log.e("#00exx11", e1.getMessage());
                e1.printStackTrace();
            }

        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        try {
            Log.e("#00pauu", activity + "");
            // Paused also updates currentActivity, so it still points at the activity that was
            // last in the foreground while the app is in the background.
            currentActivity = activity;
            ADManageMethods.NETWORK_unregisterNetworkReceiver(activity);
        } catch (Exception e) {
            Log.e("#00exx22", e.getMessage());
            ToastFile.MessageInfo(context, "onActivityPaused", e.getMessage());
            e.printStackTrace();
        }

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        Log.e("#00desss", "destr");
        try {
            Log.e("#00desss", activity + "");
            // Cleared only if it is the destroyed activity. When a new activity resumed first, its
            // reference is kept and the destroyed window is not kept in use.
            if (currentActivity == activity) {
                currentActivity = null;
            }
            // Unregistered again here for an activity that is destroyed without a normal pause.
            ADManageMethods.NETWORK_unregisterNetworkReceiver(activity);
        } catch (Exception e1) {

            ToastFile.MessageInfo(context, "onActivityDestroyed", e1.getMessage());
            Log.e("#00exx44", e1.getMessage());
            e1.printStackTrace();
        }

    }

    /**
     * Shows an app open ad.
     *
     * @param activity                 the activity that shows the app open ad
     * @param onShowAdCompleteListener the listener to be notified when an app open ad is complete
     */
    public void showAdIfAvailable(@NonNull final Activity activity,
                                  @NonNull OnShowAdCompleteListener onShowAdCompleteListener) {
        // Entry point for activities that want an app open ad before they continue. If no manager
        // exists, the listener fires at once so the caller is never left waiting; if an ad is
        // already showing, the call returns and the listener is not called.
        try {
            Log.e("#00shppppp", "ashowww");
            if (utila_ads.isShowingAd) {
                return;
            }
            currentActivity = activity;
            if (appOpenAdManager != null) {
                appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener);
            } else {
                onShowAdCompleteListener.onShowAdComplete();
            }
        } catch (Exception e) {
            ToastFile.MessageInfo(context, "showAdIfAvailable", e.getMessage());
            e.printStackTrace();
        }
    }

    private static void SlowNET(OnShowAdCompleteListener onShowAdCompleteListener) {
        ADManageMethods.alertDialog(currentActivity, R.layout.dialog_slow_internet, new ADManageMethods.DialogListener() {
            @Override
            public void onCreated(AlertDialog dialog) {
                TextView rebtn = dialog.findViewById(R.id.rebtn);
                rebtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        BASE_URL = MyAppControl.stringFromJNI();
                        Log.e("#BASE_URL_recall", MyAppControl.stringFromJNI());
                        vid_apiInterface = AdModule_Client.getClient().create(AdModule_Interface.class);
                        GET_DATA_FROM_API_Check();
                    }
                });
            }
        });
    }

    /**
     * Requires appOpenAdManager to be non-null. The manager's own guard turns this into a no-op
     * while a load is running or a fresh ad is held.
     */
    public static void loadAd(MyAppControl myApplication) {
        appOpenAdManager.loadAd(myApplication);
    }

    /**
     * Interface definition for a callback to be invoked when an app open ad is complete.
     */
    public interface OnShowAdCompleteListener {
        /**
         * Called once the ad flow is done, either after dismissal or failure, or at once when no
         * ad was ready to show.
         */
        void onShowAdComplete();
    }

    /**
     * Inner class that loads and shows app open ads.
     */
    public static class AppOpenAdManager {

        /**
         * One instance is held in the static appOpenAdManager field. It keeps at most one loaded
         * ad, reloads after every show and treats an ad older than four hours as missing.
         */
        private static final String LOG_TAG = "#00AppOpenAdManager";

        /**
         * Holds the loaded ad until it is shown; it is set to null after a dismissal or a failed
         * show so that the next call loads a new one.
         */
        private AppOpenAd appOpenAd = null;
        /**
         * Instance flag that stops overlapping loads. Inside this class it hides the outer static
         * field of the same name.
         */
        private boolean isLoadingAd = false;
        /**
         * Time of the last successful load in milliseconds since the epoch; it stays 0 until the
         * first load finishes.
         */
        private long loadTime = 0;
        String admobAppOpenID;

        public AppOpenAdManager(MyAppControl myApplication, String admobAppOpenID) {
            try {
                Log.e("#00cappcon", "addddd");
                this.admobAppOpenID = admobAppOpenID;
                // Loading starts in the constructor, so creating a manager is enough to begin
                // fetching an ad.
                loadAd(myApplication);
            } catch (Exception e) {
                ToastFile.MessageInfo(context, "No Response 36.", e.getMessage());
                e.printStackTrace();
            }


        }

        /**
         * Request an ad.
         */
        private void loadAd(Context context) {
            try {
                // No new request while one is in flight or while a fresh ad is held, so repeated
                // foreground events do not stack loads.
                if (isLoadingAd || isAdAvailable()) {
                    return;
                }
                SharedPreferences sharedPreferences = context.getSharedPreferences("IDDetails", Context.MODE_PRIVATE);
                // The id saved under "appopenid" in "IDDetails" wins over the constructor
                // argument. The argument is used only when that key has never been written.
                // apply() updates the in-memory preferences at once, so a load right after the
                // full fetch saves "appopenid" already sees the new id.
                String appopenad = sharedPreferences.getString("appopenid", admobAppOpenID);
                Log.e("#APpID", appopenad);
                // Set before the asynchronous load and cleared in both callbacks, so a load that
                // fails allows a later call to try again.
                isLoadingAd = true;
                AdRequest request = new AdRequest.Builder().build();
                AppOpenAd.load(
                        context, appopenad, request,
                        new AppOpenAd.AppOpenAdLoadCallback() {
                            @Override
                            public void onAdLoaded(AppOpenAd ad) {
                                appOpenAd = ad;
                                isLoadingAd = false;
                                // Timestamp for the freshness check in isAdAvailable.
                                loadTime = (new Date()).getTime();

                                Log.e(LOG_TAG, "onAdLoaded1.");
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                isLoadingAd = false;

                                Log.e(LOG_TAG, "onAdFailedToLoad2: " + loadAdError.getMessage());
                            }
                        });
            } catch (Exception e) {
                ToastFile.MessageInfo(context, "Appopen_loadAd", e.getMessage());
                e.printStackTrace();
            }


        }

        /**
         * Check if ad was loaded less than n hours ago.
         */
        private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
            // Worked example with numHours of 4: the limit is 4 × 3,600,000 = 14,400,000 ms. An ad
            // loaded 3 hours ago is 10,800,000 ms old and passes; at exactly 4 hours the strict
            // comparison fails.
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long numMilliSecondsPerHour = 3600000;
            return (dateDifference < (numMilliSecondsPerHour * numHours));
        }

        /**
         * Check if ad exists and can be shown.
         */
        private boolean isAdAvailable() {
            // An ad older than four hours counts as unavailable, so the next show attempt calls
            // loadAd, which then starts a fresh request because the guard no longer blocks it.
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
        }

        /**
         * Show the ad if one isn't already showing.
         */
        private void showAdIfAvailable(@NonNull final Activity activity) {
            Log.e("#00showwww", "showwww");
            // Used by the process onStart. The listener does nothing, because the user returns to
            // whatever activity was already open.
            currentActivity = activity;
            showAdIfAvailable(
                    activity,
                    new OnShowAdCompleteListener() {
                        @Override
                        public void onShowAdComplete() {
                            // Empty because the user will go back to the activity that shows the ad.
                        }
                    });
        }

        /**
         * Shows the ad if one isn't already showing.
         */
        private void showAdIfAvailable(
                @NonNull final Activity activity,
                @NonNull final OnShowAdCompleteListener onShowAdCompleteListener) {
            // If the app open ad is already showing, do not show the ad again.
            if (utila_ads.isShowingAd) {
                Log.e(LOG_TAG, "The app open ad is already showing.");
                return;
            }

            // If the app open ad is not available yet, invoke the callback then load the ad.
            if (!isAdAvailable()) {
                Log.e(LOG_TAG, "The app open ad is not ready yet.");
                // The listener runs before the load starts, so the caller carries on at once
                // instead of waiting for the ad to arrive.
                onShowAdCompleteListener.onShowAdComplete();
                loadAd(activity);
                return;
            }

            Log.e(LOG_TAG, "Will show ad.");

            appOpenAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            utila_ads.isShowingAd = false;

                            Log.e(LOG_TAG, "onAdDismissedFullScreenContent.");
                            onShowAdCompleteListener.onShowAdComplete();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // A failed show is handled like a dismissal: the ad is dropped, the
                            // flag is cleared, the caller continues and a new load starts.
                            appOpenAd = null;
                            utila_ads.isShowingAd = false;
                            Log.e(LOG_TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                            onShowAdCompleteListener.onShowAdComplete();

                            loadAd(activity);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {

                            Log.e(LOG_TAG, "onAdShowedFullScreenContent.");
                        }
                    });
            // Set before show(), not in onAdShowedFullScreenContent. onActivityStarted for the
            // ad's own activity then leaves currentActivity alone, and a repeated foreground event
            // returns early at the isShowingAd check above.
            utila_ads.isShowingAd = true;
            // The ad is shown over the given activity; the dismissal callback above decides what
            // happens afterwards.
            appOpenAd.show(activity);
        }


    }

    /**
     * Returns true as soon as any network reports CONNECTED. It returns false when the
     * connectivity service is missing, when the list is null or empty, or when no network is
     * connected. It reads the static context, so onCreate must have run.
     */
    public static boolean isConnectedToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;

                    }
                }
            }
        }
        return false;
    }

    /**
     * Shared error dialog for every failed fetch. It is attached to currentActivity, and its OK
     * button decides whether to try the full fetch again.
     */
    private static void dilogServerError() {
        Log.e("#00cssddddd", "dsasasa");
        ADManageMethods.alertDialog(currentActivity, R.layout.dilog_loadfail, new ADManageMethods.DialogListener() {

            @Override
            public void onCreated(AlertDialog d) {
                // The dialog layout must contain a view with id btappOk; this listener holds all
                // of the retry logic.
                TextView btnok = d.findViewById(R.id.btappOk);
                btnok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        d.dismiss();
                        // Counts OK presses across dialogs. Odd presses (1) retry the full fetch
                        // (GET_DATA_FROM_API). Every second press (2) resets the count to 0 and
                        // stops retrying instead. Example: OK, OK, OK gives retry, stop, retry.
                        serverErrorOkCount++;

                        // The client is rebuilt before either branch, so a retry starts from a
                        // fresh client.
                        BASE_URL = MyAppControl.stringFromJNI();
                        vid_apiInterface = AdModule_Client.getClient().create(AdModule_Interface.class);

                        if (serverErrorOkCount == 2) {
                            Log.e("#inner", String.valueOf(serverErrorOkCount));
                            // Setting the count back to 0 means the next error dialog's first
                            // press counts as 1 again and retries.
                            serverErrorOkCount = 0;
                            vid_mApiData = true;
                            if (vid_mApiData) {
                                if (isLoadingAd) {
                                    return;
                                }
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                }, 5000);
                            } else {
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                    }
                                }, 6000);
                            }
                        } else {
                            // The retry skips the check call and goes straight to the full fetch,
                            // so the stored checkupdate value is refreshed if it succeeds.
                            GET_DATA_FROM_API();
                        }
                    }
                });
            }
        });
    }

    //custom apis
    private static void GET_CUSTOMDATA_FROM_API() {
        // Called only after apiInterface1 has been built from the stored custom link. It sends the
        // stored PHP file name with the "Custom_List" selector.
        try {

            Call<ResponseBody> call = apiInterface1.postLoginApi_custom(PREFPreference_Manager.getCustomphpfile(), "Custom_List");
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> responses) {
                    try {
                        String jsonData = responses.body().string();
                        JSONObject Jobject = new JSONObject(jsonData);
                        // A missing "CustomApps" array throws JSONException and opens the error
                        // dialog. Missing fields inside an entry do not fail, because optString
                        // returns an empty string.
                        JSONArray Jarray = Jobject.getJSONArray("CustomApps");
                        JSONObject jsonObject;
                        for (int i = 0; i < Jarray.length(); i++) {
                            jsonObject = Jarray.getJSONObject(i);
                            String logoUrl = jsonObject.optString("logoUrl");
                            String btn_name = jsonObject.optString("btn_name");
                            String link = jsonObject.optString("link");
                            String title = jsonObject.optString("title");
                            String description = jsonObject.optString("description");
                            String bannerUrl = jsonObject.optString("bannerUrl");
                            String qureka_browser = jsonObject.optString("Qureka_browser");
                            // The list is appended to and never cleared here, so each successful
                            // response adds its entries again. The link lists in
                            // GET_CUSTOMDATA_Qureka are cleared first.
                            ADManageMethods.listCustomAds.add(new ModelCustomAd(logoUrl, btn_name, link, title, description, bannerUrl, qureka_browser));
                            Log.println(Log.VERBOSE, "#logourl  " + i, logoUrl);
                            Log.println(Log.VERBOSE, "#name  " + i, btn_name);
                            Log.println(Log.VERBOSE, "#link  " + i, link);
                            Log.println(Log.VERBOSE, "#title  " + i, title);
                            Log.println(Log.VERBOSE, "#description  " + i, description);
                            Log.println(Log.VERBOSE, "#bannerUrl  " + i, bannerUrl);
                            Log.println(Log.VERBOSE, "#Qureka_browser  " + i, qureka_browser);
                        }
                        // The three custom ad formats are loaded only after the whole list has
                        // been filled, so each loader sees every entry from this response.
                        ADModuleManager.CustomInterstitialAd_Load1(context);
                        ADModuleManager.CustomNativeAd_Load1(context);
                        ADModuleManager.CustomSmallNativeAd_Load1(context);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastFile.MessageInfo(context, "No Response 40.", e.getMessage());
                        Log.println(Log.ASSERT, "#catch_execption", e + "");
                        // A parse error or a body read error is handled like a network failure: a
                        // message, then the error dialog with its retry button.
                        dilogServerError();
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastFile.MessageInfo(context, "No Response 41.", e.getMessage());
                        Log.println(Log.ASSERT, "catchexecption1", e + "");
                        dilogServerError();
                    }
                }

                @Override
                public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
                    // Network failure of the custom list request opens the same retry dialog as
                    // the main fetch.
                    dilogServerError();
                    ToastFile.MessageInfo(context, "No Response fail.", call.toString());
                }
            });

        } catch (Exception e) {
            ToastFile.MessageInfo(context, "GET_CUSTOMDATA_FROM_API", e.getMessage());

            e.printStackTrace();
        }
    }

    /**
     * Sends three independent requests with different selectors to the same custom file. Their
     * responses may arrive in any order, and each one fills only its own list.
     */
    private static void GET_CUSTOMDATA_Qureka() {
        try {
            Call<ResponseBody> call = apiInterface1.postLoginApi_custom(PREFPreference_Manager.getCustomphpfile(), "Custom_Qureka");
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> responses) {
                    try {
                        String jsonData = responses.body().string();
                        JSONObject Jobject = new JSONObject(jsonData);
                        JSONArray Jarray = Jobject.getJSONArray("CustomQureka");
                        Log.e("#11qure11", Jarray.toString());
                        // Each list is cleared before it is refilled, so a repeated response
                        // replaces the earlier entries instead of adding to them.
                        ADManageMethods.linklist_Qureka.clear();
                        JSONObject jsonObject;
                        for (int i = 0; i < Jarray.length(); i++) {
                            jsonObject = Jarray.getJSONObject(i);
                            String link = jsonObject.optString("link");
                            String qureka_browser = jsonObject.optString("Qureka_browser");
                            // Entries here are built with only the link and the browser flag from
                            // each item.
                            ADManageMethods.linklist_Qureka.add(new ModelCustomAd(link, qureka_browser));
                            Log.println(Log.ERROR, "#11size  " + i, ADManageMethods.linklist_Qureka.size() + "");

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.println(Log.ERROR, "#11catch_execption", e + "");
                        dilogServerError();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.println(Log.ERROR, "11catchexecption1", e + "");
                        dilogServerError();
                    }
                }

                @Override
                public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
                    dilogServerError();
                }
            });
            Call<ResponseBody> call2 = apiInterface1.postLoginApi_custom(PREFPreference_Manager.getCustomphpfile(), "Custom_Pred");
            call2.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> responses) {
                    try {
                        String jsonData = responses.body().string();
                        JSONObject Jobject = new JSONObject(jsonData);
                        JSONArray Jarray = Jobject.getJSONArray("CustomPred");
                        Log.e("#11qure22", Jarray.toString());
                        // Same pattern for the "CustomPred" array: clear the list, then add one
                        // entry per item.
                        ADManageMethods.linklist_Pred.clear();
                        JSONObject jsonObject;
                        for (int i = 0; i < Jarray.length(); i++) {
                            jsonObject = Jarray.getJSONObject(i);
                            String link = jsonObject.optString("link");
                            String qureka_browser = jsonObject.optString("Qureka_browser");
                            ADManageMethods.linklist_Pred.add(new ModelCustomAd(link, qureka_browser));
                            Log.println(Log.ERROR, "#12size  " + i, ADManageMethods.linklist_Pred.size() + "");

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastFile.MessageInfo(context, "No Response 43.", e.getMessage());
                        Log.println(Log.ERROR, "#11catch_execption", e + "");
                        dilogServerError();
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastFile.MessageInfo(context, "No Response 44.", e.getMessage());
                        Log.println(Log.ERROR, "11catchexecption1", e + "");
                        dilogServerError();
                    }
                }

                @Override
                public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
                    dilogServerError();
                }
            });
            Call<ResponseBody> call3 = apiInterface1.postLoginApi_custom(PREFPreference_Manager.getCustomphpfile(), "Custom_Quiz");
            call3.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> responses) {
                    try {
                        String jsonData = responses.body().string();
                        JSONObject Jobject = new JSONObject(jsonData);
                        JSONArray Jarray = Jobject.getJSONArray("CustomQuiz");
                        Log.e("#11qure33", Jarray.toString());
                        // Same pattern for the "CustomQuiz" array, into linklist_Quiz.
                        ADManageMethods.linklist_Quiz.clear();
                        JSONObject jsonObject;
                        for (int i = 0; i < Jarray.length(); i++) {
                            jsonObject = Jarray.getJSONObject(i);
                            String link = jsonObject.optString("link");
                            String qureka_browser = jsonObject.optString("Qureka_browser");
                            ADManageMethods.linklist_Quiz.add(new ModelCustomAd(link, qureka_browser));
                            Log.println(Log.ERROR, "#12size  " + i, ADManageMethods.linklist_Quiz.size() + "");

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastFile.MessageInfo(context, "onResponse", e.getMessage());
                        Log.println(Log.ERROR, "#11catch_execption", e + "");
                        dilogServerError();
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastFile.MessageInfo(context, "onResponse e6", e.getMessage());
                        Log.println(Log.ERROR, "11catchexecption1", e + "");
                        dilogServerError();
                    }
                }

                @Override
                public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
                    dilogServerError();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            ToastFile.MessageInfo(context, "GET_CUSTOMDATA_Qureka", e.getMessage());
        }
    }




    /**
     * Implemented in the native library loaded below. Its return value becomes BASE_URL before
     * each base client is built.
     */
    public static native String stringFromJNI();

    static {
        // Runs when the class is initialized, which happens before onCreate, so stringFromJNI can
        // be called from the first GET_DATA call onward. If the library is missing, class
        // initialization fails.
        System.loadLibrary("AutoRemoveBackgroundChanger");
    }


}
