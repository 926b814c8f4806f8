/*
 * Scans a fixed folder under the shared Pictures directory for image files and shows their paths
 * in a grid through Auto_Cut_GallaryAdapter, next to a banner ad container. onCreate loads the
 * banner when online, clears the static IMAGEALLARY list, fills it with listAllImages, binds the
 * adapter, then uses the list size to show either the empty-state text or the ad container.
 * IMAGEALLARY, pos, rlay_ad and noimage are public static, so they outlive this instance and keep
 * the last scan until the next onCreate clears it. The ad views paused, resumed and destroyed in
 * the lifecycle methods are static fields of ADModuleManager, shared with other screens.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.ADManageMethods;
import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.ADModuleManager;
import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.PREFPreference_Manager;
import com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_GallaryAdapter;
import com.NorroRa.AutoRemoveBackgroundChanger.R;
import com.NorroRa.AutoRemoveBackgroundChanger.utila_ads;

import java.io.File;
import java.util.ArrayList;

public class Auto_Cut_MyImages extends AppCompatActivity {


    Context context;
    /**
     * Static list of image paths; onCreate clears it and refills it from disk, so it holds the
     * latest scan.
     */
    public static ArrayList<String> IMAGEALLARY = new ArrayList<>();
    Auto_Cut_GallaryAdapter gallaryAdapter;
    public static int pos;
    private GridView lv_my_creation;
    private ImageView Iv_back_creation;
    private String SaveFolderName;
    public static RelativeLayout rlay_ad;
    public static TextView noimage;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 rebuilds the adapter from IMAGEALLARY as it stands, without rescanning
        // the folder. Other request codes leave the grid unchanged.
        if (requestCode == 1) {
            gallaryAdapter = new Auto_Cut_GallaryAdapter(Auto_Cut_MyImages.this, IMAGEALLARY);
            lv_my_creation.setAdapter(gallaryAdapter);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_cut_activity_my_images);

        // Runs after setContentView because BannerAd_Load looks up rlay_ad in the inflated layout.
        if (ADManageMethods.isOnline(this)) {
            utila_ads.isShowingAd = false;
            ADModuleManager.Set_Sequence(this);
            BannerAd_Load(this, "100");
        }
        rlay_ad = findViewById(R.id.rlay_ad);
        noimage = findViewById(R.id.noimage);
        context = getApplicationContext();
        lv_my_creation = findViewById(R.id.lv_my_creation);
        gallaryAdapter = new Auto_Cut_GallaryAdapter(Auto_Cut_MyImages.this, IMAGEALLARY);
        SaveFolderName = getResources().getString(R.string.app_name);
        // The list is static and survives earlier visits, so without this clear each image found
        // by the scan below would appear again after the old entries.
        IMAGEALLARY.clear();
        // If this folder is missing or cannot be listed, listFiles returns null, the list stays
        // empty and the no-image branch below runs.
        File imagesDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "/Cut Photo Editor/");

        listAllImages(imagesDir);
        lv_my_creation.setAdapter(gallaryAdapter);
        Log.e("#ArrayList", "" + IMAGEALLARY.size());
        // This runs after BannerAd_Load, so it overrides the visibility that method set on
        // rlay_ad. With an empty folder the ad container is hidden; otherwise it is shown.
        if (IMAGEALLARY.size() == 0) {
            Log.e("#ArrayList...", IMAGEALLARY.size() + "k");
            noimage.setVisibility(View.VISIBLE);
            rlay_ad.setVisibility(View.GONE);

        } else {
            Log.e("#ArrayList.......", "ll");
            noimage.setVisibility(View.GONE);
            rlay_ad.setVisibility(View.VISIBLE);

        }
        Iv_back_creation = findViewById(R.id.Iv_back_creation);
        Iv_back_creation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Auto_Cut_MyImages.this, Auto_Cut_MainActivity.class);
                // CLEAR_TOP: if the main screen is already in the task, the activities above it,
                // this one included, are closed instead of stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Adds to IMAGEALLARY each direct entry of dir that is larger than 32 KiB and whose path
     * contains .jpg, .png or .jpeg, walking the listFiles array from last to first. Subfolders are
     * not entered, and the extension test is a case-sensitive substring match on the whole path.
     * Example: a 40,000-byte a.png is added because 40,000 > 32,768, a 30,000-byte b.jpg is
     * skipped, and C.JPG is skipped at any size.
     */
    private void listAllImages(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (int i = files.length - 1; i >= 0; i--) {


                String path = files[i].toString();
                File file = new File(path);
                Log.d(file.length() + "", file.length() + "");
                // 32 * 1024 = 32,768 bytes. A file of that size or less is only logged and never
                // added.
                if (file.length() <= 32 * 1024) {
                    Log.e("Invalid Image", "Delete Image");

                } else {
                    if (file.toString().contains(".jpg") || file.toString().contains(".png") || file.toString().contains(".jpeg")) {
                        IMAGEALLARY.add(path);
                    }
                }
                System.out.println(path);
            }
        } else {

            System.out.println("Empty Folder");
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Auto_Cut_MyImages.this, Auto_Cut_MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Sets up the banner for the given placement when getIsAdShow() returns 1; otherwise it hides
     * rlay_ad. Any exception is caught and logged, for example one from Color.parseColor on an
     * unparsable colour string.
     */
    public static void BannerAd_Load(final Activity _activity, String ADPtacemant) {
        try {
            Log.println(Log.ASSERT, "#platformnext_banner", String.valueOf(ADModuleManager.platformnext_banner));
            if (PREFPreference_Manager.getIsAdShow() == 1) {
                // Both ADModuleManager counters are reset to 0 before each load on this screen.
                ADModuleManager.banner_cnt = 0;
                ADModuleManager.admbanner_cnt = 0;
                // The value of platformnext_banner picks which ADModuleManager loader runs. A null
                // value or any value other than 1 to 4 loads nothing, but the container still gets
                // its background colour.
                if (ADModuleManager.platformnext_banner != null) {
                    Log.println(Log.ASSERT, "banner ads 1", PREFPreference_Manager.getAdmobBanner());
                    if (ADModuleManager.platformnext_banner.equals("1")) {
                        ADModuleManager.LoadFB_Banner(_activity, ADPtacemant);
                    } else if (ADModuleManager.platformnext_banner.equals("2")) {
                        ADModuleManager.LoadAdmob_Banner(_activity, PREFPreference_Manager.getAdmobBanner(), ADPtacemant);
                    } else if (ADModuleManager.platformnext_banner.equals("3")) {
                        ADModuleManager.LoadAdmanager_Banner(_activity, PREFPreference_Manager.getAdmanagerBanner(), ADPtacemant);
                    } else if (ADModuleManager.platformnext_banner.equals("4")) {
                        Log.e("#1ban_4_pltactt", String.valueOf(ADModuleManager.platformnext_banner));
                        ADModuleManager.Iscustom_banner = true;
                        ADModuleManager.BannerAd_Show(_activity, ADPtacemant);
                    }
                    _activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(PREFPreference_Manager.getNativeadbgColor()));
                }
                _activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(PREFPreference_Manager.getNativeadbgColor()));

            } else {
                _activity.findViewById(R.id.rlay_ad).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("#1bancatch_ban", e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // The ad views are static and shared between screens, and either may never have been
        // created, so each is null-checked before pausing. The same checks are made in onResume
        // and onDestroy.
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
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Destroys the shared views when this screen goes away. Another screen has to create new
        // ones before it can use them.
        if (ADModuleManager.mAdView != null) {
            ADModuleManager.mAdView.destroy();
        }
        if (ADModuleManager.mAdmanagerView != null) {
            ADModuleManager.mAdmanagerView.destroy();
        }

        super.onDestroy();
    }
}
