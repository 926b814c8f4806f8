/*
 * Runs the launch screen: it resets ad state, starts ad loading through ADModuleManager, waits,
 * and then hands off to Auto_Cut_MainActivity. When PREFPreference_Manager.getIsAdShow() returns
 * 1, a six-second CountDownTimer ends by asking MyAppControl to show an app-open ad, and the
 * screen moves on from that ad's completion callback. Otherwise a Handler post moves on after five
 * seconds. startMainActivity shows a privacy dialog on first launch, tracked by the
 * "my_first_time" preference, and opens the main screen only when done is tapped.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.activity;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.ADManageMethods;
import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.ADModuleManager;
import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.PREFPreference_Manager;
import com.NorroRa.AutoRemoveBackgroundChanger.MyAppControl;
import com.NorroRa.AutoRemoveBackgroundChanger.R;
import com.NorroRa.AutoRemoveBackgroundChanger.utila_ads;

public class Auto_Cut_Splash_Activity extends AppCompatActivity {

    /**
     * Public field, assigned to this splash inside onCreate's try block.
     */
    public Activity activity;
    /**
     * Total timer length in milliseconds for the ad path; the non-ad path uses its own 5000 ms
     * delay.
     */
    private static final long COUNTER_TIME = 6000L;
    /**
     * Static, so it outlives this instance; the timer writes the whole seconds left into it,
     * rounded up.
     */
    private static long secondsRemaining;
    // Kept so onDestroy can stop them: a recreated splash starts its own.
    private final Handler handler = new Handler();
    private CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.auto_cut_activity_splash);

        try {

            // Resets the static flag shared with other screens, so this launch starts with no ad
            // marked as showing.
            utila_ads.isShowingAd = false;
            // An empty builder yields a VM policy with no detections enabled, and installing it
            // replaces whatever VM policy was active for the process.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            activity = Auto_Cut_Splash_Activity.this;
            // Clears the app-open ad manager that the application holds statically, so it is null
            // at the start of every launch.
            MyAppControl.appOpenAdManager = null;
            // Only the value 1 takes the ad path; any other value skips the open ad and just waits
            // five seconds.
            if (PREFPreference_Manager.getIsAdShow() == 1) {
                createTimer(COUNTER_TIME);
            } else {
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        startMainActivity();

                    }
                }, 5000);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("#exx_splash", e.getMessage());
        }

        // These calls come after the wait is scheduled and sit outside the try, so they run on
        // both paths and an exception from them is not caught here.
        ADModuleManager.Set_Sequence(Auto_Cut_Splash_Activity.this);
        ADModuleManager.Interstitial_Ad_Load(Auto_Cut_Splash_Activity.this);
        ADModuleManager.RewardedVideoAd_Load(Auto_Cut_Splash_Activity.this);

    }

    @Override
    public void onStop() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        finish();
        // Ends the whole process rather than just this activity, so a back press during the splash
        // also drops the pending timer, the handler post and any ad loads.
        System.exit(0);
    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending post on this handler, including the five-second
        // hand-off, so a destroyed splash cannot navigate.
        handler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        System.gc();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    /**
     * Builds and starts a countdown that ticks every 1000 ms; only onFinish navigates, so the
     * screen stays up for the full duration, for example 6000 ms with COUNTER_TIME.
     */
    public void createTimer(long milliseconds) {
        countDownTimer =
                new CountDownTimer(milliseconds, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division drops the fraction and the +1 rounds up: 5400 ms left
                        // gives 5 + 1 = 6 seconds.
                        secondsRemaining = ((millisUntilFinished / 1000) + 1);
                    }

                    @Override
                    public void onFinish() {

                        secondsRemaining = 0;

                        Application application = getApplication();

                        // If the application object isn't a MyAppControl, showAdIfAvailable can't
                        // be reached, so the code sets check_gonext and goes straight on without
                        // an ad.
                        if (!(application instanceof MyAppControl)) {
                            Log.e("#AppOpLOG_TAG", "Failed to cast application to MyApplication.");
                            ADManageMethods.check_gonext = true;
                            startMainActivity();
                            return;
                        }

                        ((MyAppControl) application)
                                .showAdIfAvailable(
                                        Auto_Cut_Splash_Activity.this, new MyAppControl.OnShowAdCompleteListener() {
                                            @Override
                                            public void onShowAdComplete() {
                                                Log.e("#AppOpLOG_TAG", "show");
                                                // Navigation waits for this callback, so the main
                                                // screen opens only after MyAppControl reports that
                                                // the ad flow is complete.
                                                ADManageMethods.check_gonext = true;
                                                startMainActivity();
                                            }
                                        });
                    }
                };
        countDownTimer.start();
    }

    private void startMainActivity() {

        // Opens the preferences file in private mode (0) and stores it in PREFPreference_Manager's
        // static settings field, which the done handler below writes through.
        PREFPreference_Manager.settings = getSharedPreferences(
                PREFPreference_Manager.PREFS_NAME, 0);


        // The default of true means a missing key, as on a fresh install, shows the dialog.
        if (PREFPreference_Manager.settings.getBoolean("my_first_time", true)) {

            final Dialog dialog = new Dialog(Auto_Cut_Splash_Activity.this);
            // The feature must be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setContentView(R.layout.privacy_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancelable, so back or an outside tap can't dismiss it; the done button is the
            // only way forward.
            dialog.setCancelable(false);
            dialog.show();

            Button   done = dialog.findViewById(R.id.done);
            ImageView   link = dialog.findViewById(R.id.link);
            ImageView  term = dialog.findViewById(R.id.term);

            // Opens the privacy URL from preferences in whatever app handles ACTION_VIEW; any
            // failure, such as no handler, is swallowed and the dialog stays open.
            link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("#getPrivacy", PREFPreference_Manager.getPrivacy());
                    try {
                        Intent browseIntent = new Intent(Intent.ACTION_VIEW);
                        browseIntent.setData(Uri.parse(PREFPreference_Manager.getPrivacy()));
                        startActivity(browseIntent);
                    } catch (Exception e) {
                    }
                }
            });
            // Works like the privacy link, but uses the terms URL.
            term.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent browseIntent = new Intent(Intent.ACTION_VIEW);
                        browseIntent.setData(Uri.parse(PREFPreference_Manager.getterms_of_usea_greement()));
                        startActivity(browseIntent);
                    } catch (Exception e) {
                    }
                }
            });

            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // commit writes synchronously, so the flag is stored before finish runs; the
                    // next launch then takes the else branch and skips the dialog.
                    PREFPreference_Manager.settings.edit()
                            .putBoolean("my_first_time", false).commit();

                    dialog.dismiss();

                    Intent i = new Intent(Auto_Cut_Splash_Activity.this, Auto_Cut_MainActivity.class);
                    startActivity(i);

                    finish();
                }
            });

        } else {

            Intent i = new Intent(Auto_Cut_Splash_Activity.this, Auto_Cut_MainActivity.class);
            startActivity(i);

            // Finishing after starting the main screen removes the splash from the back stack.
            finish();
        }

    }
}
