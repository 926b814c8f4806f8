/*
 * Shows sticker grids built from five asset folders and returns the picked sticker through a
 * static field. onCreate makes visible the category layout chosen by the "sticker_int" extra,
 * lists each folder's file names with AssetManager.list, and binds each list to its GridView. A
 * tap stores "folder/name" in Auto_Cut_Utils.s1, sets RESULT_OK and finishes, so the caller reads
 * the path from s1 rather than from a result Intent. When online, the screen also loads a banner
 * through the static BannerAd_Load, and the lifecycle overrides pause, resume and destroy the
 * banner views that ADModuleManager holds statically.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.activity;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.ADManageMethods;
import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.ADModuleManager;
import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.PREFPreference_Manager;
import com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Customadapter11;
import com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils;
import com.NorroRa.AutoRemoveBackgroundChanger.R;
import com.NorroRa.AutoRemoveBackgroundChanger.Sticker_.Auto_Cut_AnimalAdapter;
import com.NorroRa.AutoRemoveBackgroundChanger.Sticker_.Auto_Cut_BirthdayAdapter;
import com.NorroRa.AutoRemoveBackgroundChanger.Sticker_.Auto_Cut_CoupleAdapter;
import com.NorroRa.AutoRemoveBackgroundChanger.Sticker_.Auto_Cut_HeartAdapter;
import com.NorroRa.AutoRemoveBackgroundChanger.utila_ads;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class Auto_Cut_Sticker_Activity extends Activity {

    ImageView back;
    /**
     * Raw asset listings; each array holds bare file names from one folder, without the folder
     * prefix.
     */
    String[] sticker, sticker2, heart_s, couple_s, animal_s;
    GridView emoji_grid, birthday_grid, heart_grid, couple_grid, animal_grid;
    private LinearLayout emoji_sticker_lay, birthday_sticker_lay, heart_sticker_lay, comic_book_sticker_lay,
            love_sticker_lay;
    TextView titleView;

    /**
     * List copies of the arrays; grid positions index into these, so each list must be the same
     * one its grid's adapter was built from.
     */
    ArrayList<String> emojiStickers;
    ArrayList<String> birthdayStickers;
    ArrayList<String> heartStickers;
    ArrayList<String> coupleStickers;
    ArrayList<String> animalStickers;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_cut_activity_sticker);


        // Ad setup runs only when ADManageMethods.isOnline returns true; when offline, rlay_ad is
        // left as the layout defines it.
        if (ADManageMethods.isOnline(this)) {
            utila_ads.isShowingAd = false;
            ADModuleManager.Set_Sequence(Auto_Cut_Sticker_Activity.this);
            // The page string is passed through unchanged to the ADModuleManager loaders.
            BannerAd_Load(Auto_Cut_Sticker_Activity.this, "50");

        }

        titleView = findViewById(R.id.textView142);
        back = findViewById(R.id.btnBack);
        emoji_grid = findViewById(R.id.emoji_grid);
        birthday_grid = findViewById(R.id.birthday_grid);
        heart_grid = findViewById(R.id.heart_grid);
        couple_grid = findViewById(R.id.couple_grid);
        animal_grid = findViewById(R.id.animal_grid);


        emoji_sticker_lay = findViewById(R.id.emoji_sticker_lay);
        birthday_sticker_lay = findViewById(R.id.birthday_sticker_lay);
        heart_sticker_lay = findViewById(R.id.heart_sticker_lay);
        comic_book_sticker_lay = findViewById(R.id.comic_book_sticker_lay);
        love_sticker_lay = findViewById(R.id.love_sticker_lay);

        // Defaults to 0 when the extra is missing; 0, or any value outside 1 to 5, makes none of
        // the layouts visible here, leaving each one as the layout file sets it.
        int sticker_ii = getIntent().getIntExtra("sticker_int", 0);

        if (sticker_ii == 1) {
            emoji_sticker_lay.setVisibility(View.VISIBLE);
        }
        if (sticker_ii == 2) {
            birthday_sticker_lay.setVisibility(View.VISIBLE);
        }
        if (sticker_ii == 3) {
            heart_sticker_lay.setVisibility(View.VISIBLE);
        }
        if (sticker_ii == 4) {
            // The value 4 shows the comic book layout, whose grid is couple_grid, fed from the
            // comicbook folder.
            comic_book_sticker_lay.setVisibility(View.VISIBLE);
        }
        if (sticker_ii == 5) {
            love_sticker_lay.setVisibility(View.VISIBLE);
        }

        // The listings run in order inside one try, so an IOException on one folder leaves that
        // array and every later one null.
        try {
            sticker = getImage("sticker");
            sticker2 = getImage1("birthday");

            heart_s = getImage3("heart");
            couple_s = getImage4("comicbook");
            animal_s = getImage5("animal");


        } catch (IOException e) {
            e.printStackTrace();
        }

        // Arrays.asList wraps the array and the ArrayList constructor copies it, giving each grid
        // its own list.
        emojiStickers = new ArrayList<String>(Arrays.asList(sticker));
        birthdayStickers = new ArrayList<String>(Arrays.asList(sticker2));

        heartStickers = new ArrayList<String>(Arrays.asList(heart_s));
        coupleStickers = new ArrayList<String>(Arrays.asList(couple_s));
        animalStickers = new ArrayList<String>(Arrays.asList(animal_s));



        Auto_Cut_Customadapter11 imageAdapter;

        imageAdapter = new Auto_Cut_Customadapter11(Auto_Cut_Sticker_Activity.this, emojiStickers);
        emoji_grid.setAdapter(imageAdapter);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The prefix must match the folder listed above: for a listing such as [a.png, b.png],
        // position 0 yields s1 = "sticker/a.png".
        emoji_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Auto_Cut_Utils.s1 = "sticker/" + emojiStickers.get(position);
                // RESULT_OK plus finish returns to the caller, while the path itself travels only
                // in the static s1.
                setResult(RESULT_OK);
                finish();
            }
        });


        /*Birthday - sticker*/
        birthday_grid.setAdapter(new Auto_Cut_BirthdayAdapter(Auto_Cut_Sticker_Activity.this, birthdayStickers));
        birthday_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                Auto_Cut_Utils.s1 = "birthday/" + birthdayStickers.get(position);
                setResult(RESULT_OK);
                finish();

            }
        });


        /*Heart - sticker*/
        heart_grid.setAdapter(new Auto_Cut_HeartAdapter(Auto_Cut_Sticker_Activity.this, heartStickers));
        heart_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                Auto_Cut_Utils.s1 = "heart/" + heartStickers.get(position);
                setResult(RESULT_OK);
                finish();

            }
        });


        /*Comic - Book - Sticker*/
        couple_grid.setAdapter(new Auto_Cut_CoupleAdapter(Auto_Cut_Sticker_Activity.this, coupleStickers));
        couple_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // This grid's list came from the comicbook folder through couple_s, so that folder
                // is the prefix here.
                Auto_Cut_Utils.s1 = "comicbook/" + coupleStickers.get(position);
                setResult(RESULT_OK);
                finish();

            }
        });


        /*Animal - sticker*/
        animal_grid.setAdapter(new Auto_Cut_AnimalAdapter(Auto_Cut_Sticker_Activity.this, animalStickers));
        animal_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                Auto_Cut_Utils.s1 = "animal/" + animalStickers.get(position);
                setResult(RESULT_OK);
                finish();

            }
        });

    }

    /**
     * Returns the names of the entries directly inside the given asset folder; getImage1,
     * getImage3, getImage4 and getImage5 do the same for their folders.
     */
    private String[] getImage(String category)
            throws IOException {
        AssetManager assetManager = getAssets();
        return assetManager.list(category);
    }

    private String[] getImage1(String category)
            throws IOException {
        AssetManager assetManager = getAssets();
        return assetManager.list(category);
    }

    private String[] getImage3(String category)
            throws IOException {
        AssetManager assetManager = getAssets();
        return assetManager.list(category);
    }

    private String[] getImage4(String category)
            throws IOException {
        AssetManager assetManager = getAssets();
        return assetManager.list(category);
    }

    private String[] getImage5(String category)
            throws IOException {
        AssetManager assetManager = getAssets();
        return assetManager.list(category);
    }




    /**
     * Chooses a banner loader from ADModuleManager.platformnext_banner and paints the ad
     * container, which needs a view with id rlay_ad in the activity's layout. Any exception,
     * including a missing view or a colour string that Color.parseColor can't read, is caught and
     * logged, so the screen still opens.
     */
    public static void BannerAd_Load(Activity activity, String page) {
        try {
            Log.println(Log.ASSERT, "#platformnext_banner",
                    String.valueOf(ADModuleManager.platformnext_banner));
            // With ads turned off, the container is hidden instead of loaded.
            if (PREFPreference_Manager.getIsAdShow() == 1) {
                // Both banner counters restart at 0 for each load request from this screen.
                ADModuleManager.banner_cnt = 0;
                ADModuleManager.admbanner_cnt = 0;
                // A null platform skips loading, but the container colour below is still applied.
                if (ADModuleManager.platformnext_banner != null) {
                    Log.println(Log.ASSERT, "banner ads 1", PREFPreference_Manager.getAdmobBanner());

                    // Values 1 to 3 pick a loader, 4 flags a custom banner before calling
                    // BannerAd_Show, and any other value loads nothing.
                    if (ADModuleManager.platformnext_banner.equals("1")) {

                        ADModuleManager.LoadFB_Banner(activity, page);

                    } else if (ADModuleManager.platformnext_banner.equals("2")) {

                        ADModuleManager.LoadAdmob_Banner(activity, PREFPreference_Manager.getAdmobBanner(), page);

                    } else if (ADModuleManager.platformnext_banner.equals("3")) {

                        ADModuleManager.LoadAdmanager_Banner(activity, PREFPreference_Manager.getAdmanagerBanner(), page);

                    } else if (ADModuleManager.platformnext_banner.equals("4")) {

                        Log.e("#1ban_4_pltactt", String.valueOf(ADModuleManager.platformnext_banner));
                        ADModuleManager.Iscustom_banner = true;

                        ADModuleManager.BannerAd_Show(activity, page);

                    }
                    activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(PREFPreference_Manager.getNativeadbgColor()));
                }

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
        // Either static ad view may be null, so each one is checked before it is paused; onResume
        // and onDestroy check the same way.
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
        // These views are held statically in ADModuleManager, so destroying them here acts on the
        // shared instances.
        if (ADModuleManager.mAdView != null) {
            ADModuleManager.mAdView.destroy();
        }
        if (ADModuleManager.mAdmanagerView != null) {
            ADModuleManager.mAdmanagerView.destroy();
        }
        super.onDestroy();
    }

}
