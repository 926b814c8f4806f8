/*
 * Shows background images from ten asset folders, one grid per category, and hands the chosen
 * image's path back to the screen that opened it. onCreate loads a banner ad when online and shows
 * the grid picked by the "count" extra. It then wires ten category buttons, each of which makes
 * its own grid visible and hides the other nine, and lists each asset folder into a grid adapter.
 * Tapping an image writes "folder/filename" into the static Auto_Cut_Utils.imgPath and finishes
 * with result code -2, so the caller reads the path from that static field rather than from a
 * result Intent. The pause, resume and destroy callbacks forward to the ad views held statically
 * in ADModuleManager.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.ADManageMethods;
import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.ADModuleManager;
import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.PREFPreference_Manager;
import com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils;
import com.NorroRa.AutoRemoveBackgroundChanger.Category_Adapter.Auto_Cut_abstract_adapter;
import com.NorroRa.AutoRemoveBackgroundChanger.Category_Adapter.Auto_Cut_blur_adapter;
import com.NorroRa.AutoRemoveBackgroundChanger.Category_Adapter.Auto_Cut_dslr_adapter;
import com.NorroRa.AutoRemoveBackgroundChanger.Category_Adapter.Auto_Cut_flower_adapter;
import com.NorroRa.AutoRemoveBackgroundChanger.Category_Adapter.Auto_Cut_nature_adapter;
import com.NorroRa.AutoRemoveBackgroundChanger.Category_Adapter.Auto_Cut_pattern_adapter;
import com.NorroRa.AutoRemoveBackgroundChanger.Category_Adapter.Auto_Cut_photography_adapter;
import com.NorroRa.AutoRemoveBackgroundChanger.Category_Adapter.Auto_Cut_simple_adapter;
import com.NorroRa.AutoRemoveBackgroundChanger.Category_Adapter.Auto_Cut_sky_adapter;
import com.NorroRa.AutoRemoveBackgroundChanger.Category_Adapter.Auto_Cut_texture_adapter;
import com.NorroRa.AutoRemoveBackgroundChanger.R;
import com.NorroRa.AutoRemoveBackgroundChanger.utila_ads;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class Auto_Cut_Background_Activity extends AppCompatActivity {

    /**
     * File names listed from each asset folder by the matching getImage* method; each array stays
     * null if its listing throws.
     */
    String abstractt[], blur[], photography[], dslr[], flower[], nature[], sky[], pattern[], simple[], texture[];
    TextView t1;
    ImageView back;
    LinearLayout nature_btn, texture_btn, abstract_btn, blur_btn, dslr_btn, flower_btn, pattern_btn, photography_btn, sky_btn, simple_btn;
    GridView nature_grid, texture_grid, abstract_grid, blur_grid, dslr_grid, flower_grid, pattern_grid, photography_grid, sky_grid, simple_grid;
    /**
     * Background view that only the nature button changes; no other button resets it.
     */
    private ImageView nn;
    /**
     * Lists built from the arrays above. The same list object is handed to a grid's adapter and
     * read by that grid's click listener, so a clicked position indexes the file name the adapter
     * showed at that position.
     */
    ArrayList<String> nature_s1, texture_s1, abstract_s1, blur_s1, dslr_s1, flower_s1, pattern_s1, photography_s1, sky_s1, simple_s1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_cut_activity_background_);

        // Ads are set up only when a connection is available. Set_Sequence runs before
        // BannerAd_Load, and BannerAd_Load reads ADModuleManager.platformnext_banner to decide
        // which network to load from.
        if (ADManageMethods.isOnline(this)) {
            utila_ads.isShowingAd = false;
            ADModuleManager.Set_Sequence(this);
            // The placement string "100" is passed unchanged to whichever ADModuleManager banner
            // loader gets picked.
            BannerAd_Load(this, "100");
        }

        t1 = findViewById(R.id.textView142);
        nn = findViewById(R.id.nn);

        nature_grid = findViewById(R.id.nature_grid);
        texture_grid = findViewById(R.id.texture_grid);
        abstract_grid = findViewById(R.id.abstract_grid);
        blur_grid = findViewById(R.id.blur_grid);
        dslr_grid = findViewById(R.id.dslr_grid);
        flower_grid = findViewById(R.id.flower_grid);
        pattern_grid = findViewById(R.id.pattern_grid);
        photography_grid = findViewById(R.id.photography_grid);
        sky_grid = findViewById(R.id.sky_grid);
        simple_grid = findViewById(R.id.simple_grid);

        // Category numbers run from 1 (nature) to 10 (simple), matching the order of the checks
        // below. A missing extra defaults to 1, so the nature grid is shown; a value outside 1..10
        // makes no grid visible here.
        int category = getIntent().getIntExtra("count", 1);

        // These checks only set VISIBLE and never hide another grid, so the starting visibility of
        // the other nine comes from the layout. Because category is a single int, at most one of
        // them matches.
        if (category == 1) {
            nature_grid.setVisibility(View.VISIBLE);
        }
        if (category == 2) {
            texture_grid.setVisibility(View.VISIBLE);
        }
        if (category == 3) {
            abstract_grid.setVisibility(View.VISIBLE);
        }
        if (category == 4) {
            blur_grid.setVisibility(View.VISIBLE);
        }
        if (category == 5) {
            dslr_grid.setVisibility(View.VISIBLE);
        }
        if (category == 6) {
            flower_grid.setVisibility(View.VISIBLE);
        }
        if (category == 7) {
            pattern_grid.setVisibility(View.VISIBLE);
        }
        if (category == 8) {
            photography_grid.setVisibility(View.VISIBLE);
        }
        if (category == 9) {
            sky_grid.setVisibility(View.VISIBLE);
        }
        if (category == 10) {
            simple_grid.setVisibility(View.VISIBLE);
        }



        // The back arrow goes through onBackPressed without calling setResult, so the caller gets
        // the default cancelled result and imgPath is left as it was.
        back = findViewById(R.id.btnBack);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Each category button shows its own grid and sets the other nine to GONE. With every
        // handler written this way, exactly one grid is visible after any button tap, whatever the
        // starting state.
        nature_btn = findViewById(R.id.nature_btn);
        nature_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                nature_grid.setVisibility(View.VISIBLE);

                texture_grid.setVisibility(View.GONE);
                abstract_grid.setVisibility(View.GONE);
                blur_grid.setVisibility(View.GONE);
                dslr_grid.setVisibility(View.GONE);
                flower_grid.setVisibility(View.GONE);
                pattern_grid.setVisibility(View.GONE);
                photography_grid.setVisibility(View.GONE);
                sky_grid.setVisibility(View.GONE);
                simple_grid.setVisibility(View.GONE);

                // Only the nature handler changes nn, and no other handler resets it, so the new
                // background stays after switching categories.
                nn.setBackgroundResource(R.drawable.auto_cut_blur_background);
            }
        });

        texture_btn = findViewById(R.id.texture_btn);
        texture_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                nature_grid.setVisibility(View.GONE);

                texture_grid.setVisibility(View.VISIBLE);
                abstract_grid.setVisibility(View.GONE);
                blur_grid.setVisibility(View.GONE);
                dslr_grid.setVisibility(View.GONE);
                flower_grid.setVisibility(View.GONE);
                pattern_grid.setVisibility(View.GONE);
                photography_grid.setVisibility(View.GONE);
                sky_grid.setVisibility(View.GONE);
                simple_grid.setVisibility(View.GONE);

                // Unlike nature, the texture handler changes the texture button's own background,
                // and nothing resets it later.
                texture_btn.setBackgroundResource(R.drawable.auto_cut_blur_background);
            }
        });


        // The handlers from here to simple change only grid visibility and touch no backgrounds.
        abstract_btn = findViewById(R.id.abstract_btn);
        abstract_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                nature_grid.setVisibility(View.GONE);
                texture_grid.setVisibility(View.GONE);
                abstract_grid.setVisibility(View.VISIBLE);
                blur_grid.setVisibility(View.GONE);
                dslr_grid.setVisibility(View.GONE);
                flower_grid.setVisibility(View.GONE);
                pattern_grid.setVisibility(View.GONE);
                photography_grid.setVisibility(View.GONE);
                sky_grid.setVisibility(View.GONE);
                simple_grid.setVisibility(View.GONE);
            }
        });

        blur_btn = findViewById(R.id.blur_btn);
        blur_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                nature_grid.setVisibility(View.GONE);
                texture_grid.setVisibility(View.GONE);
                abstract_grid.setVisibility(View.GONE);
                blur_grid.setVisibility(View.VISIBLE);
                dslr_grid.setVisibility(View.GONE);
                flower_grid.setVisibility(View.GONE);
                pattern_grid.setVisibility(View.GONE);
                photography_grid.setVisibility(View.GONE);
                sky_grid.setVisibility(View.GONE);
                simple_grid.setVisibility(View.GONE);
            }
        });

        dslr_btn = findViewById(R.id.dslr_btn);
        dslr_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                nature_grid.setVisibility(View.GONE);
                texture_grid.setVisibility(View.GONE);
                abstract_grid.setVisibility(View.GONE);
                blur_grid.setVisibility(View.GONE);
                dslr_grid.setVisibility(View.VISIBLE);
                flower_grid.setVisibility(View.GONE);
                pattern_grid.setVisibility(View.GONE);
                photography_grid.setVisibility(View.GONE);
                sky_grid.setVisibility(View.GONE);
                simple_grid.setVisibility(View.GONE);
            }
        });

        flower_btn = findViewById(R.id.flower_btn);
        flower_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                nature_grid.setVisibility(View.GONE);
                texture_grid.setVisibility(View.GONE);
                abstract_grid.setVisibility(View.GONE);
                blur_grid.setVisibility(View.GONE);
                dslr_grid.setVisibility(View.GONE);
                flower_grid.setVisibility(View.VISIBLE);
                pattern_grid.setVisibility(View.GONE);
                photography_grid.setVisibility(View.GONE);
                sky_grid.setVisibility(View.GONE);
                simple_grid.setVisibility(View.GONE);
            }
        });


        pattern_btn = findViewById(R.id.pattern_btn);
        pattern_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                nature_grid.setVisibility(View.GONE);
                texture_grid.setVisibility(View.GONE);
                abstract_grid.setVisibility(View.GONE);
                blur_grid.setVisibility(View.GONE);
                dslr_grid.setVisibility(View.GONE);
                flower_grid.setVisibility(View.GONE);
                pattern_grid.setVisibility(View.VISIBLE);
                photography_grid.setVisibility(View.GONE);
                sky_grid.setVisibility(View.GONE);
                simple_grid.setVisibility(View.GONE);
            }
        });

        photography_btn = findViewById(R.id.photography_btn);
        photography_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                nature_grid.setVisibility(View.GONE);
                texture_grid.setVisibility(View.GONE);
                abstract_grid.setVisibility(View.GONE);
                blur_grid.setVisibility(View.GONE);
                dslr_grid.setVisibility(View.GONE);
                flower_grid.setVisibility(View.GONE);
                pattern_grid.setVisibility(View.GONE);
                photography_grid.setVisibility(View.VISIBLE);
                sky_grid.setVisibility(View.GONE);
                simple_grid.setVisibility(View.GONE);
            }
        });

        sky_btn = findViewById(R.id.sky_btn);
        sky_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                nature_grid.setVisibility(View.GONE);
                texture_grid.setVisibility(View.GONE);
                abstract_grid.setVisibility(View.GONE);
                blur_grid.setVisibility(View.GONE);
                dslr_grid.setVisibility(View.GONE);
                flower_grid.setVisibility(View.GONE);
                pattern_grid.setVisibility(View.GONE);
                photography_grid.setVisibility(View.GONE);
                sky_grid.setVisibility(View.VISIBLE);
                simple_grid.setVisibility(View.GONE);
            }
        });

        simple_btn = findViewById(R.id.simple_btn);
        simple_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                nature_grid.setVisibility(View.GONE);
                texture_grid.setVisibility(View.GONE);
                abstract_grid.setVisibility(View.GONE);
                blur_grid.setVisibility(View.GONE);
                dslr_grid.setVisibility(View.GONE);
                flower_grid.setVisibility(View.GONE);
                pattern_grid.setVisibility(View.GONE);
                photography_grid.setVisibility(View.GONE);
                sky_grid.setVisibility(View.GONE);
                simple_grid.setVisibility(View.VISIBLE);
            }
        });

        // AssetManager.list returns the names of the entries directly inside the "nature" assets
        // folder, not full paths. That is why the click listener below prefixes the folder again.
        // An empty folder gives an empty grid.
        try {
            nature = getImage("nature");
        } catch (final IOException e) {
            e.printStackTrace();
        }

        // The array is copied into an ArrayList, and that list is passed both to the adapter and
        // to the listener below.
        nature_s1 = new ArrayList<>(Arrays.asList(nature));
        nature_grid.setAdapter(new Auto_Cut_nature_adapter(this, nature_s1));

        nature_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> av, View v, int pos, long id) {
                // The path is the folder name, a slash and the clicked file name. For example,
                // with nature_s1 = [x.jpg, y.jpg, z.jpg] and pos 2, imgPath becomes
                // "nature/z.jpg". The prefix must match the folder string passed to getImage
                // above.
                Auto_Cut_Utils.imgPath = "nature/" + nature_s1.get(pos);

                // -2 is a custom result code: RESULT_OK is -1 and RESULT_CANCELED is 0. The caller
                // has to test for -2 and then read Auto_Cut_Utils.imgPath, since no data Intent is
                // attached.
                setResult(-2);

                // Finishing right after setResult delivers the code to the opening activity.
                // imgPath is already set at that point, so the caller sees the new value.
                finish();
            }
        });


        try {
            // Same steps as the nature block, for the "texture" folder; the listener's "texture/"
            // prefix must stay equal to this folder name.
            texture = getImage_t("texture");
        } catch (final IOException e) {
            e.printStackTrace();
        }

        texture_s1 = new ArrayList<>(Arrays.asList(texture));
        texture_grid.setAdapter(new Auto_Cut_texture_adapter(this, texture_s1));

        texture_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> av, View v, int pos, long id) {
                Auto_Cut_Utils.imgPath = "texture/" + texture_s1.get(pos);

                setResult(-2);

                finish();
            }
        });


        try {
            // The field is spelled abstractt, but the asset folder and the listener prefix are
            // both "abstract".
            abstractt = getImage_abstract("abstract");
        } catch (final IOException e) {
            e.printStackTrace();
        }

        abstract_s1 = new ArrayList<>(Arrays.asList(abstractt));
        abstract_grid.setAdapter(new Auto_Cut_abstract_adapter(this, abstract_s1));

        abstract_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> av, View v, int pos, long id) {
                Auto_Cut_Utils.imgPath = "abstract/" + abstract_s1.get(pos);

                setResult(-2);

                finish();
            }
        });


        try {
            // The asset folder is "blurred", not "blur", and the listener below uses the same
            // "blurred/" prefix. Renaming either one alone would produce paths that point to no
            // asset.
            blur = getImage_blur("blurred");
        } catch (final IOException e) {
            e.printStackTrace();
        }

        blur_s1 = new ArrayList<>(Arrays.asList(blur));
        blur_grid.setAdapter(new Auto_Cut_blur_adapter(this, blur_s1));

        blur_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> av, View v, int pos, long id) {
                Auto_Cut_Utils.imgPath = "blurred/" + blur_s1.get(pos);

                setResult(-2);

                finish();
            }
        });


        try {
            // Lists the "dslr" folder; its listener builds paths as "dslr/" plus the file name.
            dslr = getImage_dslr("dslr");
        } catch (final IOException e) {
            e.printStackTrace();
        }

        dslr_s1 = new ArrayList<>(Arrays.asList(dslr));
        dslr_grid.setAdapter(new Auto_Cut_dslr_adapter(this, dslr_s1));

        dslr_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> av, View v, int pos, long id) {
                Auto_Cut_Utils.imgPath = "dslr/" + dslr_s1.get(pos);

                setResult(-2);

                finish();
            }
        });

        try {
            // Lists the "flower" folder; its listener builds paths as "flower/" plus the file
            // name.
            flower = getImage_flower("flower");
        } catch (final IOException e) {
            e.printStackTrace();
        }

        flower_s1 = new ArrayList<>(Arrays.asList(flower));
        flower_grid.setAdapter(new Auto_Cut_flower_adapter(this, flower_s1));

        flower_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> av, View v, int pos, long id) {
                Auto_Cut_Utils.imgPath = "flower/" + flower_s1.get(pos);

                setResult(-2);

                finish();
            }
        });


        try {
            // The asset folder string is "patten", and the listener prefix uses the same spelling.
            // The two must be changed together if the folder is renamed.
            pattern = getImage_pattern("patten");
        } catch (final IOException e) {
            e.printStackTrace();
        }

        pattern_s1 = new ArrayList<>(Arrays.asList(pattern));
        pattern_grid.setAdapter(new Auto_Cut_pattern_adapter(this, pattern_s1));

        pattern_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> av, View v, int pos, long id) {
                Auto_Cut_Utils.imgPath = "patten/" + pattern_s1.get(pos);

                setResult(-2);

                finish();
            }
        });

        try {
            // Lists the "photography" folder; its listener builds paths with the same
            // "photography/" prefix.
            photography = getImage_photography("photography");
        } catch (final IOException e) {
            e.printStackTrace();
        }

        photography_s1 = new ArrayList<>(Arrays.asList(photography));
        photography_grid.setAdapter(new Auto_Cut_photography_adapter(this, photography_s1));

        photography_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> av, View v, int pos, long id) {
                Auto_Cut_Utils.imgPath = "photography/" + photography_s1.get(pos);

                setResult(-2);

                finish();
            }
        });


        try {
            // Lists the "sky" folder; its listener builds paths with the same "sky/" prefix.
            sky = getImage_sky("sky");
        } catch (final IOException e) {
            e.printStackTrace();
        }

        sky_s1 = new ArrayList<>(Arrays.asList(sky));
        sky_grid.setAdapter(new Auto_Cut_sky_adapter(this, sky_s1));

        sky_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> av, View v, int pos, long id) {
                Auto_Cut_Utils.imgPath = "sky/" + sky_s1.get(pos);

                setResult(-2);

                finish();
            }
        });


        try {
            // Lists the "simple" folder, the last of the ten categories (count 10); its listener
            // builds paths with the same "simple/" prefix.
            simple = getImage_simple("simple");
        } catch (final IOException e) {
            e.printStackTrace();
        }

        simple_s1 = new ArrayList<>(Arrays.asList(simple));
        simple_grid.setAdapter(new Auto_Cut_simple_adapter(this, simple_s1));

        simple_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> av, View v, int pos, long id) {
                Auto_Cut_Utils.imgPath = "simple/" + simple_s1.get(pos);

                setResult(-2);

                finish();
            }
        });
    }

    /**
     * Each getImage* method has the same body: it lists the named asset folder and passes any
     * IOException to its caller, where onCreate catches it and prints the trace.
     */
    private String[] getImage(String str) throws IOException {
        return this.getAssets().list(str);
    }

    /**
     * Same listing as getImage; onCreate uses it for the "texture" folder.
     */
    private String[] getImage_t(String str) throws IOException {
        return this.getAssets().list(str);
    }

    private String[] getImage_abstract(String str) throws IOException {
        return this.getAssets().list(str);
    }

    private String[] getImage_blur(String str) throws IOException {
        return this.getAssets().list(str);
    }

    private String[] getImage_dslr(String str) throws IOException {
        return this.getAssets().list(str);
    }

    private String[] getImage_flower(String str) throws IOException {
        return this.getAssets().list(str);
    }

    private String[] getImage_pattern(String str) throws IOException {
        return this.getAssets().list(str);
    }

    private String[] getImage_photography(String str) throws IOException {
        return this.getAssets().list(str);
    }

    private String[] getImage_sky(String str) throws IOException {
        return this.getAssets().list(str);
    }

    private String[] getImage_simple(String str) throws IOException {
        return this.getAssets().list(str);
    }

    /**
     * Static, so it can load a banner into any activity, but that activity's layout must contain
     * R.id.rlay_ad. If it does not, findViewById returns null and the resulting exception is
     * caught and logged below. Every failure inside is swallowed here, so callers never see an
     * exception from this method.
     */
    public static void BannerAd_Load(Activity activity, String placement) {
        try {
            Log.println(Log.ASSERT, "#platformnext_banner", ADModuleManager.platformnext_banner + "");

            // Ads are shown only when the stored flag equals 1. Any other value hides the ad
            // container and loads nothing.
            if (PREFPreference_Manager.getIsAdShow() == 1) {
                // Both banner counters are reset to zero before each load attempt, so every call
                // starts counting from nothing.
                ADModuleManager.banner_cnt = 0;
                ADModuleManager.admbanner_cnt = 0;

                if (ADModuleManager.platformnext_banner != null) {
                    Log.println(Log.ASSERT, "banner ads 1", PREFPreference_Manager.getAdmobBanner());
                    // The network is picked by a string code: "1", "2", "3" or "4" each call a
                    // different ADModuleManager routine. Any other string loads no banner but
                    // still colours the container below.
                    if (ADModuleManager.platformnext_banner.equals("1")) {
                        ADModuleManager.LoadFB_Banner(activity, placement);
                    } else if (ADModuleManager.platformnext_banner.equals("2")) {
                        ADModuleManager.LoadAdmob_Banner(activity, PREFPreference_Manager.getAdmobBanner(), placement);
                    } else if (ADModuleManager.platformnext_banner.equals("3")) {
                        ADModuleManager.LoadAdmanager_Banner(activity, PREFPreference_Manager.getAdmanagerBanner(), placement);
                    } else if (ADModuleManager.platformnext_banner.equals("4")) {
                        Log.e("#1ban_4_pltactt", ADModuleManager.platformnext_banner + "");
                        // Code "4" marks the banner as custom before BannerAd_Show runs, so the
                        // flag is already set when that call starts.
                        ADModuleManager.Iscustom_banner = true;
                        ADModuleManager.BannerAd_Show(activity, placement);
                    }
                    activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(PREFPreference_Manager.getNativeadbgColor()));
                }
                // This line runs whenever ads are enabled, including when platformnext_banner is
                // null. An unparsable colour string makes Color.parseColor throw
                // IllegalArgumentException, which the catch below handles.
                activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(PREFPreference_Manager.getNativeadbgColor()));
            } else {
                activity.findViewById(R.id.rlay_ad).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("#1bancatch_ban", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * The ad views are static fields of ADModuleManager rather than of this activity, so each is
     * null-checked before it is paused.
     */
    @Override
    public void onPause() {
        if (ADModuleManager.mAdView != null) {
            ADModuleManager.mAdView.pause();
        }
        if (ADModuleManager.mAdmanagerView != null) {
            ADModuleManager.mAdmanagerView.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the same static ad views, each null-checked, before handing on to the superclass.
     */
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

    /**
     * Destroys both static ad views when present. Their ADModuleManager references are not set to
     * null here.
     */
    @Override
    public void onDestroy() {
        if (ADModuleManager.mAdView != null) {
            ADModuleManager.mAdView.destroy();
        }
        if (ADModuleManager.mAdmanagerView != null) {
            ADModuleManager.mAdmanagerView.destroy();
        }
        super.onDestroy();
    }
}
