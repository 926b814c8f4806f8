/*
 * Editing screen that draws or erases strokes over the shared bitmap in
 * Auto_Cut_Utils.edit_bitmap, which must be set before this activity starts. A drawing view is
 * stacked over an ImageView showing that bitmap. Color thumbnails, stroke-size thumbnails and two
 * seekbars feed the view's color, brush size and eraser size, and undo/redo are forwarded to it.
 * Apply captures the whole rl_main layout, image plus strokes, into Auto_Cut_Utils.tempbitmap and
 * finishes with RESULT_OK; close finishes with RESULT_CANCELED. Banner ads load only when online,
 * and the lifecycle callbacks forward pause, resume and destroy to the static ad views held by
 * ADModuleManager.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.ADManageMethods;
import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.ADModuleManager;
import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.PREFPreference_Manager;
import com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils;
import com.NorroRa.AutoRemoveBackgroundChanger.R;
import com.NorroRa.AutoRemoveBackgroundChanger.utila_ads;
import com.NorroRa.AutoRemoveBackgroundChanger.view.Auto_Cut_DrawWithUndoRedoView;
import com.xw.repo.BubbleSeekBar;

import java.util.ArrayList;

public class Auto_Cut_DrawActivity extends Activity implements View.OnClickListener {
    
    RelativeLayout rl_main;
    Bitmap bitmap;
    Auto_Cut_DrawWithUndoRedoView dp;
    ImageView erase, brush;
    LinearLayout t_erase;
    public LinearLayout llh,llh2;
    BubbleSeekBar brushSeekbar,eraserSeekbar;
    int brushSize,eraserSize;
    /**
     * DRAW and ERASE are the codes passed to dp.setMode. MODE starts as DRAW, but onCreate never
     * sends it to the view, so the view keeps its own initial mode until a mode button is tapped.
     */
    int DRAW = 0,ERASE = 1;
    int MODE = DRAW;
    private LinearLayout l_draw;
    private LinearLayout linear_blur;
    private LinearLayout linear_reaser;
    private LinearLayout eraser,blur;
    private ImageView iv_blur,iv_eraser;
    private TextView tv_blur,tv_eraser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_cut_activity_draw);
        // Ad setup runs only when a connection is detected. Set_Sequence is called before
        // BannerAd_Load, and "50" is passed through as the banner height.
        if (ADManageMethods.isOnline(this)) {
            utila_ads.isShowingAd = false;
            ADModuleManager.Set_Sequence(Auto_Cut_DrawActivity.this);
            BannerAd_Load(Auto_Cut_DrawActivity.this, "50");

        }
        
        // The bitmap is read from a static field and not passed by intent; if no caller set it,
        // the getWidth call below throws a NullPointerException.
        bitmap = Auto_Cut_Utils.edit_bitmap;
        
        dp = new Auto_Cut_DrawWithUndoRedoView(this);
        // The drawing view is sized to the bitmap's pixel width and height, not to the layout.
        dp.setLayoutParams(new RelativeLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight()));
        
        rl_main = (RelativeLayout) findViewById(R.id.rl_main);
        ImageView iv = (ImageView) findViewById(R.id.imageView1);
        iv.setImageBitmap(bitmap);
        // Adding dp after the layout's existing children places it above them in drawing order, so
        // strokes paint over the image.
        rl_main.addView(dp);
        
        findViewById(R.id.close_btn).setOnClickListener(this);
        findViewById(R.id.apply_btn).setOnClickListener(this);

        erase =  findViewById(R.id.erase_btn);
        t_erase =  findViewById(R.id.t_erase);
        erase.setOnClickListener(this);

        brush =  findViewById(R.id.draw_btn);
        l_draw =  findViewById(R.id.l_draw);
        brush.setOnClickListener(this);

        llh = findViewById(R.id.llh);
        llh.setGravity(Gravity.CENTER);
        // Both thumbnail rows are built through AsyncTasks, but the view creation itself is posted
        // back to the UI thread. That means llh and llh2 must be looked up before execute is
        // called.
        new addColorThumbsToHs().execute();

        llh2 = findViewById(R.id.llh2);
        llh2.setGravity(Gravity.CENTER);
        new addThumbsToHs().execute();

        brushSeekbar = findViewById(R.id.brush_seekBar);
        eraserSeekbar = findViewById(R.id.eraser_seekBar);

        brushSeekbar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {

            // The brush value is saved and applied on every change. Action-up and the final
            // callback re-apply the saved value, not the progress argument they receive.
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat,
                    boolean fromUser) {
                brushSize = progress;
                dp.setBrushSize(brushSize);
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                dp.setBrushSize(brushSize);
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                dp.setBrushSize(brushSize);
            }
            });



        eraserSeekbar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {

            // This listener mirrors the brush one, but for eraser size.
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat,
                    boolean fromUser) {
                eraserSize = progress;
                dp.setEraserSize(eraserSize);
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                dp.setEraserSize(eraserSize);
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                dp.setEraserSize(eraserSize);
            }
        });

        brushSeekbar.setProgress(10);
        eraserSeekbar.setProgress(10);

        findViewById(R.id.iv_undo).setOnClickListener(this);
        findViewById(R.id.iv_redo).setOnClickListener(this);

        blur = (LinearLayout)findViewById(R.id.blur);
        iv_blur =  findViewById(R.id.iv_blur);
        tv_blur =  findViewById(R.id.tv_blur);
        eraser = (LinearLayout)findViewById(R.id.eraser);
        iv_eraser =  findViewById(R.id.iv_eraser);
        tv_eraser =  findViewById(R.id.tv_eraser);

        linear_blur = (LinearLayout)findViewById(R.id.linear_blur);
        // These two tabs only swap background, icon and text color between the blur and eraser
        // buttons. They do not call dp.setMode or change any size.
        linear_blur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blur.setBackground(getResources().getDrawable(R.drawable.auto_cut_app_clr_bg));
                iv_blur.setImageResource(R.drawable.auto_cut_brush_btn_w);
                tv_blur.setTextColor(Color.parseColor("#826FFC"));
                eraser.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                tv_eraser.setTextColor(Color.parseColor("#707070"));
                iv_eraser.setImageResource(R.drawable.auto_cut_eraser_btn);
            }
        });
        linear_reaser = (LinearLayout)findViewById(R.id.linear_reaser);
        linear_reaser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eraser.setBackground(getResources().getDrawable(R.drawable.auto_cut_app_clr_bg));
                tv_eraser.setTextColor(Color.parseColor("#826FFC"));
                iv_eraser.setImageResource(R.drawable.auto_cut_eraser_btn_w);
                blur.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_blur.setImageResource(R.drawable.auto_cut_brush_btn);
                tv_blur.setTextColor(Color.parseColor("#707070"));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // All buttons registered with "this" in onCreate are routed by view id here.
        int id = v.getId();
        if (id == R.id.close_btn) {
            setResult(RESULT_CANCELED);
            finish();
        }else if (id == R.id.apply_btn) {
            // The capture is stored in a shared static field before finishing, so whoever handles
            // RESULT_OK can read it from Auto_Cut_Utils.tempbitmap.
            Auto_Cut_Utils.tempbitmap = getFrameBitmap();
            
            setResult(RESULT_OK);
            finish();
        }else if (id == R.id.draw_btn) {
            // Only the button for switching to the other mode stays visible. Choosing draw hides
            // the draw button and its label and reveals the erase pair.
            brush.setVisibility(View.GONE);
            l_draw.setVisibility(View.GONE);
            
            erase.setVisibility(View.VISIBLE);
            t_erase.setVisibility(View.VISIBLE);

            MODE = DRAW;
            dp.setMode(MODE);
            
        }else if (id == R.id.erase_btn) {
            // This is the mirror of draw mode: the erase pair is hidden and the draw pair is
            // shown.
            brush.setVisibility(View.VISIBLE);
            l_draw.setVisibility(View.VISIBLE);

            erase.setVisibility(View.GONE);
            t_erase.setVisibility(View.GONE);

            MODE = ERASE;
            dp.setMode(MODE);
            
        }else if (id == R.id.iv_undo) {
            dp.onClickUndo();
            
        }else if (id == R.id.iv_redo) {
            dp.onClickRedo();
            
        }
    }
    
    /**
     * The drawing cache renders rl_main with all its children. The cache is copied with
     * createBitmap before disabling it, because disabling the cache also destroys it.
     */
    private Bitmap getFrameBitmap(){
        rl_main.setDrawingCacheEnabled(true);
        Bitmap bmp = Bitmap.createBitmap(rl_main.getDrawingCache());
        rl_main.setDrawingCacheEnabled(false);
        return bmp;
    }

    /**
     * The clicked thumbnail's tag holds the index it was given in addColorThumbsToHs. That index
     * picks from mpaintColor, so this works only while mpaintColor has at least as many entries as
     * mDrawColor.
     */
    View.OnClickListener onColorThumbClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            for (LinearLayout ll2 : thumbColorList){

            }
            dp.setColor(Auto_Cut_Utils.mpaintColor[Integer.parseInt("" + v.getTag())]);

        }
    };
    View.OnClickListener onThumbClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Child order in llh2 matches array order, because thumbnails were added in index
            // order. The tapped child j gets mStrokeSelected[j] and every other child gets
            // mStrokeSizer[j].
            for (int j = 0; j < llh2.getChildCount() ; j++){
                if (v ==  llh2.getChildAt(j)){
                    ((ImageView)((LinearLayout)llh2.getChildAt(j)).getChildAt(0))
                            .setImageResource(Auto_Cut_Utils.mStrokeSelected[j]);
                }else{
                    ((ImageView)((LinearLayout)llh2.getChildAt(j)).getChildAt(0))
                            .setImageResource(Auto_Cut_Utils.mStrokeSizer[j]);
                }

            }
            // The size comes from the tag index plus one, times ten. For example, tag 2 gives pos
            // 3 and size 30. The same value goes to the brush, the eraser and both seekbars, so
            // one tap sets both tools alike.
            int pos = Integer.parseInt("" + v.getTag());
            pos++;
            brushSize = eraserSize = pos * 10;
            dp.setBrushSize(brushSize);
            dp.setEraserSize(brushSize);
            brushSeekbar.setProgress(brushSize);
            eraserSeekbar.setProgress(brushSize);
        }
    };
    /**
     * This list is filled by the color row builder, one entry per color thumbnail, in the same
     * order as llh.
     */
    ArrayList<LinearLayout> thumbColorList = new ArrayList<LinearLayout>();

    /**
     * doInBackground prepares a Looper for the worker thread if it has none. It then posts the row
     * building to the UI thread, because views may only be created and attached there, and it
     * returns at once without waiting for that work.
     */
    private class addColorThumbsToHs extends AsyncTask<Void, Void, Void> {
        /**
         * The counter is a field and not a local because the anonymous Runnable must assign it,
         * and Java lets inner classes change only fields, not captured locals.
         */
        int i = 0;

        @Override
        public Void doInBackground(Void... arg0) {

            if (Looper.myLooper() == null){
                Looper.prepare();
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    for (i = 0; i < Auto_Cut_Utils.mDrawColor.length; i++) {
                        LinearLayout ll = new LinearLayout(getApplicationContext());
                        ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.MATCH_PARENT));
                        ll.setPadding(5, 5, 5, 5);
                        ll.setBackgroundResource(R.drawable.auto_cut_stroke_ll_unpresed);
                        ll.setGravity(Gravity.CENTER);
                        // The tag stores the array index that onColorThumbClick reads back with
                        // parseInt.
                        ll.setTag(i);
                        ll.setOnClickListener(onColorThumbClick);
                        ImageView img = new ImageView(getApplicationContext());
                        img.setImageResource(Auto_Cut_Utils.mDrawColor[i]);
                        ll.addView(img);
                        thumbColorList.add(ll);
                        llh.addView(ll);
                    }
                }
            });
            return null;
        }
    }
    /**
     * This task works the same way as addColorThumbsToHs, but builds the stroke-size row in llh2
     * from mStrokeSizer and wires each thumbnail to onThumbClick.
     */
    private class addThumbsToHs extends AsyncTask<Void, Void, Void> {
        int i = 0;

        @Override
        public Void doInBackground(Void... arg0) {
            if (Looper.myLooper() == null){
                Looper.prepare();
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    for (i = 0; i < Auto_Cut_Utils.mStrokeSizer.length; i++) {
                        LinearLayout ll = new LinearLayout(getApplicationContext());
                        ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.MATCH_PARENT));
                        ll.setPadding(5, 5, 5, 5);
                        ll.setBackgroundResource(R.drawable.auto_cut_stroke_ll_unpresed);
                        ll.setGravity(Gravity.CENTER);
                        // The tag stores the array index that onThumbClick turns into a stroke
                        // size.
                        ll.setTag(i);
                        ll.setOnClickListener(onThumbClick);
                        ImageView img = new ImageView(getApplicationContext());
                        img.setImageResource(Auto_Cut_Utils.mStrokeSizer[i]);
                        ll.addView(img);
                        llh2.addView(ll);
                    }
                }
            });
            return null;
        }
    }

    /**
     * Static so any activity whose layout contains R.id.rlay_ad can call it. When the ad-show
     * preference equals 1, the platform code picks the loader: "1" LoadFB_Banner, "2"
     * LoadAdmob_Banner with the stored Admob id, "3" LoadAdmanager_Banner, "4" the custom banner.
     * Any other preference value hides the container. Every exception is caught and logged.
     */
    public static void BannerAd_Load(Activity act, String banner_height) {
        try {
            Log.println(Log.ASSERT, "#platformnext_banner",
                    String.valueOf((ADModuleManager.platformnext_banner)));
            // The banner counters in ADModuleManager are reset before each load attempt.
            if (PREFPreference_Manager.getIsAdShow() == 1) {
                ADModuleManager.banner_cnt = 0;
                ADModuleManager.admbanner_cnt = 0;
                // If no platform code is set, no loader runs, but the container background color
                // is still applied below.
                if (ADModuleManager.platformnext_banner != null) {
                    Log.println(Log.ASSERT, "banner ads 1", PREFPreference_Manager.getAdmobBanner());

                    if (ADModuleManager.platformnext_banner.equals("1")) {
                        ADModuleManager.LoadFB_Banner(act, banner_height);

                    } else if (ADModuleManager.platformnext_banner.equals("2")) {
                        ADModuleManager.LoadAdmob_Banner(act, PREFPreference_Manager.getAdmobBanner(),
                                banner_height);

                    } else if (ADModuleManager.platformnext_banner.equals("3")) {
                        ADModuleManager.LoadAdmanager_Banner(act, PREFPreference_Manager.getAdmanagerBanner(),
                                banner_height);

                    } else if (ADModuleManager.platformnext_banner.equals("4")) {
                        Log.e("#1ban_4_pltactt", String.valueOf(ADModuleManager.platformnext_banner));
                        ADModuleManager.Iscustom_banner = true;
                        // custom banner
                        ADModuleManager.BannerAd_Show(act, banner_height);
                    }

                    act.findViewById(R.id.rlay_ad).setBackgroundColor(
                            Color.parseColor(PREFPreference_Manager.getNativeadbgColor()));
                }

                act.findViewById(R.id.rlay_ad)
                        .setBackgroundColor(Color.parseColor(PREFPreference_Manager.getNativeadbgColor()));
            } else {
                // When ads are switched off, the container is hidden so it takes no space.
                act.findViewById(R.id.rlay_ad).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("#1bancatch_ban",e.getMessage());
            e.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        // The ad views are static in ADModuleManager, and each is touched only when it is
        // non-null, so this works whether or not a banner loaded.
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
        // The shared ad views are destroyed before super.onDestroy. Any later screen therefore has
        // to load a fresh banner.
        if (ADModuleManager.mAdView != null) {
            ADModuleManager.mAdView.destroy();
        }
        if (ADModuleManager.mAdmanagerView != null) {
            ADModuleManager.mAdmanagerView.destroy();
        }
        super.onDestroy();
    }

}
