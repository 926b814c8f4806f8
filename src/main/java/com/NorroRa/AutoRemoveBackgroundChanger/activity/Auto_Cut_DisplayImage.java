/*
 * Shows one saved image full screen, taken from the static gallery list at the intent's
 * "position", and offers share and delete actions. When the device is online it resets the ad
 * flag, sets the ad sequence and loads a banner. The shared static ad views are paused, resumed
 * and destroyed in step with this activity's lifecycle. utila_ads.isShowingAd is set to true only
 * while the share chooser is opened, and is set back to false on create, on resume and on any
 * activity result.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.ADManageMethods;
import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.ADModuleManager;
import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.PREFPreference_Manager;
import com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_GallaryAdapter;
import com.NorroRa.AutoRemoveBackgroundChanger.R;
import com.NorroRa.AutoRemoveBackgroundChanger.utila_ads;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class Auto_Cut_DisplayImage extends AppCompatActivity {

    ImageView back, del;
    ImageView share;
    ImageView img;
    int position;
    String stringArrayExtra;
    Auto_Cut_GallaryAdapter adapter = null;
    ArrayList<String> list = null;


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_cut_display_image);


        if (ADManageMethods.isOnline(this)) {
            utila_ads.isShowingAd = false;
            ADModuleManager.Set_Sequence(Auto_Cut_DisplayImage.this);
            BannerAd_Load(this, "100");

        }
        adapter = new Auto_Cut_GallaryAdapter(Auto_Cut_DisplayImage.this);

        list = new ArrayList<String>();
        // The field now refers to the shared static list itself, not a copy. Removing an entry
        // here therefore also changes the gallery adapter's data.
        list = Auto_Cut_GallaryAdapter.imagegallary;
        Intent in = getIntent();
        // position selects the entry that Glide displays, while "filepath" is the file that gets
        // shared and deleted. The two are read separately and are expected to describe the same
        // image.
        position = in.getExtras().getInt("position");
        stringArrayExtra = in.getExtras().getString("filepath");

        back = findViewById(R.id.btnback);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        img = findViewById(R.id.iv_image);

        Glide.with(this)
                .load(list.get(position))
                .centerCrop()
                .into(img);

        share = findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The file is scanned first so the callback receives a content Uri for it, and
                // that Uri is sent as the share stream. The null argument leaves the MIME type to
                // be inferred from the file.
                MediaScannerConnection.scanFile(Auto_Cut_DisplayImage.this,
                        new String[]{stringArrayExtra}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {
                                // isShowingAd is set while the chooser is in front and reset to
                                // false when this screen resumes.
                                utila_ads.isShowingAd=true;
                                Intent myIntent = new Intent(Intent.ACTION_SEND);
                                myIntent.setType("image/*");
                                // The share text is built from getPackageName(), so it always
                                // points to this app's store listing.
                                String shareBody = "\nLet me recommend you this application\n\n" +
                                        "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                                myIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                                myIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                // FLAG_ACTIVITY_NEW_DOCUMENT lets the chooser's target open as its
                                // own document in the recents list.
                                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                                startActivity(Intent.createChooser(myIntent, "Share Image"));

                            }
                        });
            }
        });


        del = findViewById(R.id.delete);
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file is deleted only if it exists, and the result of delete is not checked.
                // The list entry at position is removed either way before the screen closes.
                File fdelete = new File(stringArrayExtra);
                if (fdelete.exists()) {
                    fdelete.delete();
                }
                list.remove(position);
                Auto_Cut_GallaryAdapter.imagegallary = list;
                finish();
            }
        });

    }

    /**
     * Loads a banner into the layout's rlay_ad container, choosing the loader from the string
     * ADModuleManager.platformnext_banner. When getIsAdShow() returns 1, both banner counters are
     * reset. "1", "2" and "3" each call a different loader method, while "4" sets Iscustom_banner
     * and shows the custom banner. Any other value, or null, loads nothing but still colours the
     * container. When ads are off, the container is hidden. Any exception is logged and swallowed,
     * including one from parseColor on a malformed colour string or from a layout that lacks
     * rlay_ad.
     */
    public static void BannerAd_Load(Activity activity, String iscallbackAd) {
        try {
            Log.println(Log.ASSERT, "#platformnext_banner", String.valueOf(ADModuleManager.platformnext_banner));
            if (PREFPreference_Manager.getIsAdShow() == 1) {
                ADModuleManager.banner_cnt = 0;
                ADModuleManager.admbanner_cnt = 0;
                if (ADModuleManager.platformnext_banner != null) {
                    Log.println(Log.ASSERT, "banner ads 1", PREFPreference_Manager.getAdmobBanner());
                    if (ADModuleManager.platformnext_banner.equals("1")) {
                        ADModuleManager.LoadFB_Banner(activity, iscallbackAd);
                    } else if (ADModuleManager.platformnext_banner.equals("2")) {
                        ADModuleManager.LoadAdmob_Banner(activity, PREFPreference_Manager.getAdmobBanner(), iscallbackAd);
                    } else if (ADModuleManager.platformnext_banner.equals("3")) {
                        ADModuleManager.LoadAdmanager_Banner(activity, PREFPreference_Manager.getAdmanagerBanner(), iscallbackAd);
                    } else if (ADModuleManager.platformnext_banner.equals("4")) {
                        Log.e("#1ban_4_pltactt", String.valueOf(ADModuleManager.platformnext_banner));
                        ADModuleManager.Iscustom_banner = true;
                        ADModuleManager.BannerAd_Show(activity, iscallbackAd);
                    }

                    activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(PREFPreference_Manager.getNativeadbgColor()));
                }
                // Applies the stored background colour whether or not a banner platform was set.
                activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(PREFPreference_Manager.getNativeadbgColor()));

            } else {
                activity.findViewById(R.id.rlay_ad).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("#1bancatch_ban", e.getMessage());
            e.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        // The ad views are static fields on ADModuleManager, so each is null-checked because no
        // banner may have been created.
        if (ADModuleManager.mAdView != null) {
            ADModuleManager.mAdView.pause();
        }

        if (ADModuleManager.mAdmanagerView != null) {
            ADModuleManager.mAdmanagerView.pause();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        if (ADModuleManager.mAdView != null) {
            ADModuleManager.mAdView.resume();
        }

        if (ADModuleManager.mAdmanagerView != null) {
            ADModuleManager.mAdmanagerView.resume();
        }
        // Back from the app the picture was shared with.
        utila_ads.isShowingAd = false;
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (ADModuleManager.mAdView != null) {
            // Destroys the shared ad views together with this screen, so the next screen must load
            // its own banner.
            ADModuleManager.mAdView.destroy();
        }

        if (ADModuleManager.mAdmanagerView != null) {
            ADModuleManager.mAdmanagerView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from a launched activity also counts as leaving the ad or share flow.
        utila_ads.isShowingAd = false;
    }

}
