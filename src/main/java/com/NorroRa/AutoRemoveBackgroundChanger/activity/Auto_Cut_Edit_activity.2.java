package com.NorroRa.AutoRemoveBackgroundChanger.activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.ADManageMethods;
import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.ADModuleManager;
import com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils;
import com.NorroRa.AutoRemoveBackgroundChanger.R;
import com.NorroRa.AutoRemoveBackgroundChanger.magic.Auto_Cut_DrawView;
import com.NorroRa.AutoRemoveBackgroundChanger.model.Auto_Cut_Framesecond_adp;
import com.NorroRa.AutoRemoveBackgroundChanger.model.Auto_Cut_effectadp;
import com.NorroRa.AutoRemoveBackgroundChanger.utila_ads;
import com.NorroRa.AutoRemoveBackgroundChanger.view.StickerView;
import com.naver.android.helloyako.imagecrop.view.ImageCropView;
import com.xw.repo.BubbleSeekBar;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * Editor screen that applies tools to the shared Auto_Cut_Utils.edit_bitmap. Each tool button
 * shows its own panel, hides the others and highlights itself. Crop and rotate replace
 * edit_bitmap, while blur only changes what img displays. Saving captures the whole mainframe
 * view, including stickers and frames, into Auto_Cut_Utils.final_bitmap.
 */
public class Auto_Cut_Edit_activity extends AppCompatActivity implements Auto_Cut_effectadp.MagicCallback {
    /**
     * Request code used when the brush tool starts Auto_Cut_DrawActivity. The cut-out tool uses
     * 100 instead, so results from the two screens can be told apart.
     */
    private static int REQ_CALLOUT = 147;
    Bitmap colorbits;
    private ArrayList<View> mViews;
    LinearLayout sticker;
    ImageView img;
    ImageView back;
    ImageCropView cropView;
    HorizontalScrollView filter_scroll;
    ImageView save1;
    private ImageView magic_image;
    private RecyclerView recyclerViewmagic;
    private FrameLayout mainFrm2;

    ProgressDialog pd;
    int lastPosition;
    int brushSize;
    int heightnew;
    int widthnew;

    Context context = this;
    Matrix matrix = new Matrix();

    public int currentTab;

    TextView close;
    TextView ratio11Button;
    TextView ratio34Button;
    TextView ratio43Button;
    TextView ratio169Button;
    TextView ratio916Button;
    GPUImage gpuimage;
    TextView save;
    ImageView rotate_left;
    ImageView rotate_right;

    private LinearLayout frame_rec_lay;
    HorizontalScrollView crop_scroll;
    private RecyclerView frame_recycle;
    private Auto_Cut_Framesecond_adp frame_adpter;
    private Auto_Cut_effectadp magic_effect_adp;

    public ImageView iv_adjust;
    public ImageView iv_filter;
    public ImageView iv_crop;
    public ImageView iv_cut_out;
    public ImageView iv_rotate;
    public ImageView iv_mosaic;
    public ImageView iv_text;
    public ImageView iv_sticker;
    public ImageView iv_blur;
    public ImageView iv_brush;
    public ImageView iv_frame_;
    public TextView tv_frame;
    public TextView tv_adjust;
    public TextView tv_filter;
    public TextView tv_crop;
    public TextView tv_cut_out;
    public TextView tv_rotate;
    public TextView tv_mosaic;
    public TextView tv_text;
    public TextView tv_sticker;
    public TextView tv_blur;
    public TextView tv_brush;

    private ImageView frame_set;
    private LinearLayout frame_;
    private TextView view_all_frame;


    private Bitmap adjustbit;
    private String SaveFolderName;
    private Bitmap adjustbit1;
    BubbleSeekBar blur_seekbar;
    private ImageView adjust_iv_CompareImage1;
    private TextView tv_blurr;
    StickerView mstickerView;
    private Auto_Cut_DrawView image;
    private int editState;
    FrameLayout mainframe;

    List historyList;
    public int frameIndex;
    int h;
    int w;
    private int int2;

    LinearLayout filter;
    LinearLayout adjust;
    LinearLayout crop;
    LinearLayout cut_out;
    LinearLayout mosaic;
    LinearLayout blur;
    LinearLayout brush;
    LinearLayout rotate;
    LinearLayout text;
    LinearLayout crop_layout;
    LinearLayout filter_linear;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_cut_activity_edit_activity);

        // Ads are set up only when a connection is available. isShowingAd is cleared before the
        // sequence is set, and the "50" argument is passed to the banner loader as it stands.
        if (ADManageMethods.isOnline(this)) {
            utila_ads.isShowingAd = false;
            ADModuleManager.Set_Sequence(Auto_Cut_Edit_activity.this);

            BannerAd_Load(Auto_Cut_Edit_activity.this, "50");
        }

        mViews = new ArrayList<>();
        // context starts as the activity itself, from the field initialiser, and is replaced here
        // by the application context for the rest of the activity's life.
        this.context = getApplicationContext();
        this.pd = new ProgressDialog(this);
        this.filter_linear = (LinearLayout) findViewById(R.id.main_filter);
        this.filter_scroll = (HorizontalScrollView) findViewById(R.id.filter_scroll);
        this.save1 = (ImageView) findViewById(R.id.adjust_Next);
        this.SaveFolderName = getResources().getString(R.string.app_name);
        this.crop_layout = (LinearLayout) findViewById(R.id.crop_layout);
        this.mainframe = (FrameLayout) findViewById(R.id.mainframe);
        this.blur_seekbar = (BubbleSeekBar) findViewById(R.id.seekbar_blur);
        this.tv_blurr = (TextView) findViewById(R.id.tv_blurr);
        this.back = (ImageView) findViewById(R.id.adjust_Back);
        this.magic_image = (ImageView) findViewById(R.id.magic_image);
        this.mainFrm2 = (FrameLayout) findViewById(R.id.fl_Magic_Brush_Container);
        this.recyclerViewmagic = (RecyclerView) findViewById(R.id.recyclerviewmagic);
        this.mosaic = (LinearLayout) findViewById(R.id.mosaic);
        // adjustbit and adjustbit1 take the same reference that edit_bitmap holds at this moment.
        // Later crop or rotate assignments replace edit_bitmap with a new object and leave these
        // two fields pointing at the original.
        adjustbit1 = adjustbit = Auto_Cut_Utils.edit_bitmap;
        this.adjust_iv_CompareImage1 = (ImageView) findViewById(R.id.adjust_iv_CompareImage1);
        this.adjust_iv_CompareImage1.setImageBitmap(Auto_Cut_Utils.edit_bitmap);
        this.view_all_frame = (TextView) findViewById(R.id.view_all_frame);
        this.view_all_frame.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Auto_Cut_Edit_activity.this.showAlertDialogFrame();
            }
        });
        // Back clears the shared edit, gallery and uri state in Auto_Cut_Utils before leaving, so
        // those static values do not carry over to the next time the editor opens.
        this.back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Auto_Cut_Utils.edit = false;
                Auto_Cut_Utils.gallery = false;
                Auto_Cut_Utils.urii = null;
                Auto_Cut_Edit_activity.this.onBackPressed();
            }
        });
        this.frame_set = (ImageView) findViewById(R.id.frame_set);
        this.frame_recycle = (RecyclerView) findViewById(R.id.frame_recycle);
        this.frame_rec_lay = (LinearLayout) findViewById(R.id.frame_rec_lay);
        this.iv_frame_ = (ImageView) findViewById(R.id.iv_frame_);
        this.iv_adjust = (ImageView) findViewById(R.id.iv_adjust);
        this.iv_filter = (ImageView) findViewById(R.id.iv_filter);
        this.iv_crop = (ImageView) findViewById(R.id.iv_crop);
        this.iv_cut_out = (ImageView) findViewById(R.id.iv_cut_out);
        this.iv_rotate = (ImageView) findViewById(R.id.iv_rotate);
        this.iv_mosaic = (ImageView) findViewById(R.id.iv_mosaic);
        this.iv_text = (ImageView) findViewById(R.id.iv_text);
        this.iv_sticker = (ImageView) findViewById(R.id.iv_sticker);
        this.iv_blur = (ImageView) findViewById(R.id.iv_blur);
        this.iv_brush = (ImageView) findViewById(R.id.iv_brush);


        tv_frame = (TextView) findViewById(R.id.tv_frame);
        tv_adjust = (TextView) findViewById(R.id.tv_adjust);
        tv_filter = (TextView) findViewById(R.id.tv_filter);
        tv_crop = (TextView) findViewById(R.id.tv_crop);
        tv_cut_out = (TextView) findViewById(R.id.tv_cut_out);
        tv_rotate = (TextView) findViewById(R.id.tv_rotate);
        tv_mosaic = (TextView) findViewById(R.id.tv_mosaic);
        tv_text = (TextView) findViewById(R.id.tv_text);
        tv_sticker = (TextView) findViewById(R.id.tv_sticker);
        tv_blur = (TextView) findViewById(R.id.tv_blur);
        tv_brush = (TextView) findViewById(R.id.tv_brush);


        this.frame_ = (LinearLayout) findViewById(R.id.frame_);
        // Frame tool. It shows the frame list and hides the crop, filter, rotate and effect
        // panels. Every tool listener in this method repeats the same highlight scheme: the chosen
        // tool gets auto_cut_app_clr_bg, its "_w" icon and text colour #826FFC, and every other
        // tool is reset to auto_cut_btn_bg, its plain icon and #707070. Adding or renaming a tool
        // means updating every listener, or an old highlight will stay lit.
        this.frame_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Auto_Cut_Edit_activity.this.img.setVisibility(View.VISIBLE);
                Auto_Cut_Edit_activity.this.save.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.close.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.cropView.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.filter_linear.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.filter_scroll.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.crop_layout.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.crop_scroll.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.rotate_left.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.rotate_right.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.recyclerViewmagic.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.frame_recycle.setVisibility(View.VISIBLE);
                Auto_Cut_Edit_activity.this.frame_rec_lay.setVisibility(View.VISIBLE);


                frame_.setBackground(getResources().getDrawable(R.drawable.auto_cut_app_clr_bg));
                tv_frame.setTextColor(Color.parseColor("#826FFC"));
                iv_frame_.setImageResource(R.drawable.auto_cut_frame_btn_w);


                adjust.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_adjust.setImageResource(R.drawable.auto_cut_adjust_btn);
                tv_adjust.setTextColor(Color.parseColor("#707070"));

                filter.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_filter.setImageResource(R.drawable.auto_cut_filter_btn);
                tv_filter.setTextColor(Color.parseColor("#707070"));

                crop.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_crop.setImageResource(R.drawable.auto_cut_crop_btn);
                tv_crop.setTextColor(Color.parseColor("#707070"));

                cut_out.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_cut_out.setImageResource(R.drawable.auto_cut_cutout_btn);
                tv_cut_out.setTextColor(Color.parseColor("#707070"));

                rotate.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_rotate.setImageResource(R.drawable.auto_cut_rotate_btn);
                tv_rotate.setTextColor(Color.parseColor("#707070"));

                mosaic.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_mosaic.setImageResource(R.drawable.auto_cut_mosaic_btn);
                tv_mosaic.setTextColor(Color.parseColor("#707070"));

                text.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_text.setImageResource(R.drawable.auto_cut_text_btn);
                tv_text.setTextColor(Color.parseColor("#707070"));

                sticker.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_sticker.setImageResource(R.drawable.auto_cut_sticker_btn);
                tv_sticker.setTextColor(Color.parseColor("#707070"));

                blur.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_blur.setImageResource(R.drawable.auto_cut_blur_btnn);
                tv_blur.setTextColor(Color.parseColor("#707070"));

                brush.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_brush.setImageResource(R.drawable.auto_cut_brush_btn);
                tv_brush.setTextColor(Color.parseColor("#707070"));
            }
        });
        // The frame adapter and the click handler both read img_arr, one entry per frame in list
        // order.
        this.frame_adpter = new Auto_Cut_Framesecond_adp(img_arr, this);
        this.frame_recycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.frame_recycle.setAdapter(this.frame_adpter);
        RecyclerView frame_recycle = this.frame_recycle;
        // Frame picks are handled by a touch listener on the list rather than inside the adapter.
        // The tapped position indexes img_arr, the same array the adapter was built from, so the
        // two must stay in step.
        frame_recycle.addOnItemTouchListener(new RecyclerTouchListener(this, frame_recycle, new RecyclerTouchListener.ClickListener() {
            public void onClick(View view, int i) {
                // int2 holds the drawable resource id of the chosen frame, and frame_set shows it
                // over the image.
                Auto_Cut_Edit_activity.this.int2 = Auto_Cut_Edit_activity.img_arr[i];
                Auto_Cut_Edit_activity.this.frame_set.setImageResource(Auto_Cut_Edit_activity.this.int2);
                // Priority 7 is Log.ASSERT, the highest log level.
                Log.println(7, "int2", Auto_Cut_Edit_activity.this.int2 + "----");
                Log.e("zzz", String.valueOf(i));
            }

            public void onLongClick(View view, int i) {
            }
        }));
        colorbits = BitmapFactory.decodeResource(getResources(), R.drawable.auto_cut_nko_colormap);
        // These values come from the layout params, not from a measured size. They hold whatever
        // the layout declares, which can be the MATCH_PARENT or WRAP_CONTENT constants rather than
        // pixel counts.
        this.h = this.mainframe.getLayoutParams().height;
        this.w = this.mainframe.getLayoutParams().width;
        // The capture order matters here. Borders and the sticker edit state are cleared first, so
        // selection handles and frames around stickers are not baked into the saved picture. The
        // drawing cache is destroyed and disabled before it is re-enabled and rebuilt, so
        // getDrawingCache returns a fresh render of mainframe rather than a bitmap left over from
        // an earlier capture.
        this.save1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Saving clears the shared edit flag and uri the same way Back does, and
                // additionally keeps the captured bitmap in final_bitmap.
                Auto_Cut_Utils.edit = false;
                Auto_Cut_Utils.urii = null;
                Auto_Cut_Edit_activity.this.removeBorder();
                Auto_Cut_Edit_activity.this.mainframe.destroyDrawingCache();
                Auto_Cut_Edit_activity.this.mainframe.setDrawingCacheEnabled(false);
                // mstickerView can be null when no sticker has been added. Sticker edit mode is
                // switched off only when one exists.
                if (Auto_Cut_Edit_activity.this.mstickerView != null) {
                    Auto_Cut_Edit_activity.this.mstickerView.setInEdit(false);
                }
                Auto_Cut_Edit_activity.this.mainframe.setDrawingCacheEnabled(true);
                Auto_Cut_Edit_activity.this.mainframe.buildDrawingCache();
                Bitmap drawingCache = Auto_Cut_Edit_activity.this.mainframe.getDrawingCache();
                // A separate bitmap is copied out of the drawing cache before the cache is
                // destroyed. The cache bitmap belongs to the view, and the copy is the one that
                // outlives it as Auto_Cut_Utils.final_bitmap.
                Bitmap createBitmap = Bitmap.createBitmap(drawingCache, 0, 0, drawingCache.getWidth(), drawingCache.getHeight());
                Auto_Cut_Edit_activity.this.mainframe.destroyDrawingCache();
                Auto_Cut_Edit_activity.this.mainframe.setDrawingCacheEnabled(false);
                drawingCache.recycle();
                // final_bitmap must be assigned before saveimagetask starts, because the task's
                // save_image call runs on a background thread right after execute.
                Auto_Cut_Utils.final_bitmap = createBitmap;
                new saveimagetask().execute(new Void[0]);
            }
        });
        // Full display size in pixels, kept in heightnew and widthnew.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.heightnew = displayMetrics.heightPixels;
        this.widthnew = displayMetrics.widthPixels;
        // Starting state for the editor: no edit state, first frame, first tab, brush size 80 and
        // last position 120.
        this.editState = 0;
        this.frameIndex = 0;
        this.brushSize = 80;
        this.currentTab = 0;
        this.lastPosition = 120;
        this.historyList = new ArrayList();
        this.rotate_left = (ImageView) findViewById(R.id.rotate_left);
        this.rotate_right = (ImageView) findViewById(R.id.rotate_right);
        this.crop_scroll = (HorizontalScrollView) findViewById(R.id.crop_scroll);
        this.gpuimage = new GPUImage(this);
        this.save = (TextView) findViewById(R.id.save);
        this.close = (TextView) findViewById(R.id.close);
        // Cancelling a crop restores img from edit_bitmap. Because save is the only place that
        // writes edit_bitmap here, a cancelled crop leaves the image unchanged.
        this.close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Auto_Cut_Edit_activity.this.img.setVisibility(View.VISIBLE);
                Auto_Cut_Edit_activity.this.cropView.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.save.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.close.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.crop_layout.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.crop_scroll.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.img.setImageBitmap(Auto_Cut_Utils.edit_bitmap);
            }
        });

        // Every callback rebuilds the blur from Auto_Cut_Utils.edit_bitmap, not from the image
        // already on screen. Moving the slider back and forth therefore never stacks blur on blur.
        // The blurred result is only shown in img and is never written back to edit_bitmap.
        this.blur_seekbar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float f, boolean z) {
                // The level is read from the seek bar itself rather than from the callback
                // arguments. All three callbacks share this line, so they always agree on the
                // value.
                float progress = (float) Auto_Cut_Edit_activity.this.blur_seekbar.getProgress();
                Auto_Cut_Edit_activity.this.img.setImageBitmap(Auto_Cut_Edit_activity.this.createBlurBitmap(Auto_Cut_Utils.edit_bitmap, progress));
            }

            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int i, float f) {
                float progress = (float) Auto_Cut_Edit_activity.this.blur_seekbar.getProgress();
                Auto_Cut_Edit_activity.this.img.setImageBitmap(Auto_Cut_Edit_activity.this.createBlurBitmap(Auto_Cut_Utils.edit_bitmap, progress));
            }

            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int i, float f, boolean z) {
                float progress = (float) Auto_Cut_Edit_activity.this.blur_seekbar.getProgress();
                Auto_Cut_Edit_activity.this.img.setImageBitmap(Auto_Cut_Edit_activity.this.createBlurBitmap(Auto_Cut_Utils.edit_bitmap, progress));
            }
        });
        // All five ratio buttons follow the same pattern. They hide the frame and effect lists,
        // then apply the ratio only if isPossibleCrop accepts it. Otherwise a toast is shown and
        // the crop view keeps its previous ratio.
        this.ratio11Button = (TextView) findViewById(R.id.ratio11btn);
        this.ratio11Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Auto_Cut_Edit_activity.this.frame_recycle.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.frame_rec_lay.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.recyclerViewmagic.setVisibility(View.GONE);
                if (Auto_Cut_Edit_activity.this.isPossibleCrop(1, 1)) {
                    Auto_Cut_Edit_activity.this.cropView.setAspectRatio(1, 1);
                } else {
                    Toast.makeText(Auto_Cut_Edit_activity.this.getApplicationContext(), R.string.can_not_crop, Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.ratio34Button = (TextView) findViewById(R.id.ratio34btn);
        this.ratio34Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Auto_Cut_Edit_activity.this.frame_recycle.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.frame_rec_lay.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.recyclerViewmagic.setVisibility(View.GONE);
                if (Auto_Cut_Edit_activity.this.isPossibleCrop(3, 4)) {
                    Auto_Cut_Edit_activity.this.cropView.setAspectRatio(3, 4);
                } else {
                    Toast.makeText(Auto_Cut_Edit_activity.this.getApplicationContext(), R.string.can_not_crop, Toast.LENGTH_SHORT).show();
                }

            }
        });
        this.ratio43Button = (TextView) findViewById(R.id.ratio43btn);
        this.ratio43Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Auto_Cut_Edit_activity.this.frame_recycle.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.frame_rec_lay.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.recyclerViewmagic.setVisibility(View.GONE);
                if (Auto_Cut_Edit_activity.this.isPossibleCrop(4, 3)) {
                    Auto_Cut_Edit_activity.this.cropView.setAspectRatio(4, 3);
                } else {
                    Toast.makeText(Auto_Cut_Edit_activity.this.getApplicationContext(), R.string.can_not_crop, Toast.LENGTH_SHORT).show();
                }

            }
        });
        this.ratio169Button = (TextView) findViewById(R.id.ratio169btn);
        this.ratio169Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Auto_Cut_Edit_activity.this.frame_recycle.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.frame_rec_lay.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.recyclerViewmagic.setVisibility(View.GONE);
                // The arguments are width then height, so 16, 9 is landscape. The 9, 16 button
                // below is the portrait form.
                if (Auto_Cut_Edit_activity.this.isPossibleCrop(16, 9)) {
                    Auto_Cut_Edit_activity.this.cropView.setAspectRatio(16, 9);
                } else {
                    Toast.makeText(Auto_Cut_Edit_activity.this.getApplicationContext(), R.string.can_not_crop, Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.ratio916Button = (TextView) findViewById(R.id.ratio916btn);
        this.ratio916Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Auto_Cut_Edit_activity.this.frame_recycle.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.frame_rec_lay.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.recyclerViewmagic.setVisibility(View.GONE);
                if (Auto_Cut_Edit_activity.this.isPossibleCrop(9, 16)) {
                    Auto_Cut_Edit_activity.this.cropView.setAspectRatio(9, 16);
                } else {
                    Toast.makeText(Auto_Cut_Edit_activity.this.getApplicationContext(), R.string.can_not_crop, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Taps are ignored while the crop view is still scaling, so a crop is never taken in the
        // middle of a pinch gesture.
        this.save.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!Auto_Cut_Edit_activity.this.cropView.isChangingScale()) {
                    Auto_Cut_Edit_activity.this.img.setVisibility(View.VISIBLE);
                    // The cropped bitmap becomes the new edit_bitmap. From here on, rotate, blur,
                    // crop and the close button all work on the cropped picture, and the uncropped
                    // one is no longer referenced by edit_bitmap.
                    Auto_Cut_Utils.crop_bitmap = Auto_Cut_Edit_activity.this.cropView.getCroppedImage();
                    Auto_Cut_Edit_activity.this.img.setImageBitmap(Auto_Cut_Utils.crop_bitmap);
                    Auto_Cut_Utils.edit_bitmap = Auto_Cut_Utils.crop_bitmap;
                    Auto_Cut_Edit_activity.this.cropView.setVisibility(View.GONE);
                    Auto_Cut_Edit_activity.this.crop_layout.setVisibility(View.GONE);
                    Auto_Cut_Edit_activity.this.crop_scroll.setVisibility(View.GONE);
                    Auto_Cut_Edit_activity.this.save.setVisibility(View.GONE);
                    Auto_Cut_Edit_activity.this.close.setVisibility(View.GONE);
                }
            }
        });
        // img is only assigned here, after several listeners above already refer to it. This works
        // because those listeners dereference img only when clicked, after onCreate has finished.
        this.img = (ImageView) findViewById(R.id.img);
        this.img.setImageBitmap(Auto_Cut_Utils.edit_bitmap);
        this.cropView = (ImageCropView) findViewById(R.id.image);

        this.sticker = findViewById(R.id.sticker);
        // Sticker tool. Borders are removed before the sticker dialog opens, and touch on the
        // drawing view is switched off so drags reach the new sticker instead.
        this.sticker.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Auto_Cut_Edit_activity.this.removeBorder();
                Auto_Cut_Edit_activity.this.showAlertDialog();
                Auto_Cut_Edit_activity.this.addStickerView1();
                // image is the drawing view and may not exist yet. Every tool guards it with this
                // null check before turning its touch off.
                if (Auto_Cut_Edit_activity.this.image != null) {
                    Auto_Cut_Edit_activity.this.image.setIs_touch("false");
                }
                Auto_Cut_Edit_activity.this.blur_seekbar.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.tv_blurr.setVisibility(View.GONE);

                frame_.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                tv_frame.setTextColor(Color.parseColor("#707070"));
                iv_frame_.setImageResource(R.drawable.auto_cut_frame_btn);


                adjust.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_adjust.setImageResource(R.drawable.auto_cut_adjust_btn);
                tv_adjust.setTextColor(Color.parseColor("#707070"));

                filter.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_filter.setImageResource(R.drawable.auto_cut_filter_btn);
                tv_filter.setTextColor(Color.parseColor("#707070"));

                crop.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_crop.setImageResource(R.drawable.auto_cut_crop_btn);
                tv_crop.setTextColor(Color.parseColor("#707070"));

                cut_out.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_cut_out.setImageResource(R.drawable.auto_cut_cutout_btn);
                tv_cut_out.setTextColor(Color.parseColor("#707070"));

                rotate.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_rotate.setImageResource(R.drawable.auto_cut_rotate_btn);
                tv_rotate.setTextColor(Color.parseColor("#707070"));

                mosaic.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_mosaic.setImageResource(R.drawable.auto_cut_mosaic_btn);
                tv_mosaic.setTextColor(Color.parseColor("#707070"));

                text.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_text.setImageResource(R.drawable.auto_cut_text_btn);
                tv_text.setTextColor(Color.parseColor("#707070"));

                sticker.setBackground(getResources().getDrawable(R.drawable.auto_cut_app_clr_bg));
                iv_sticker.setImageResource(R.drawable.auto_cut_sticker_btn_w);
                tv_sticker.setTextColor(Color.parseColor("#826FFC"));

                blur.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_blur.setImageResource(R.drawable.auto_cut_blur_btnn);
                tv_blur.setTextColor(Color.parseColor("#707070"));

                brush.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_brush.setImageResource(R.drawable.auto_cut_brush_btn);
                tv_brush.setTextColor(Color.parseColor("#707070"));


            }
        });

        this.adjust = findViewById(R.id.adjust);

        // Adjust tool. Every other panel is hidden first, so only the adjust dialog and img remain
        // in view.
        this.adjust.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Auto_Cut_Edit_activity.this.img.setVisibility(View.VISIBLE);
                Auto_Cut_Edit_activity.this.cropView.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.save.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.close.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.frame_recycle.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.frame_rec_lay.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.recyclerViewmagic.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.blur_seekbar.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.tv_blurr.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.removeBorder();
                Auto_Cut_Edit_activity.this.showDialogAdjust(Auto_Cut_Edit_activity.this);
                if (Auto_Cut_Edit_activity.this.image != null) {
                    Auto_Cut_Edit_activity.this.image.setIs_touch("false");
                }
                frame_.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                tv_frame.setTextColor(Color.parseColor("#707070"));
                iv_frame_.setImageResource(R.drawable.auto_cut_frame_btn);


                adjust.setBackground(getResources().getDrawable(R.drawable.auto_cut_app_clr_bg));
                iv_adjust.setImageResource(R.drawable.auto_cut_adjust_btn_w);
                tv_adjust.setTextColor(Color.parseColor("#826FFC"));

                filter.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_filter.setImageResource(R.drawable.auto_cut_filter_btn);
                tv_filter.setTextColor(Color.parseColor("#707070"));

                crop.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_crop.setImageResource(R.drawable.auto_cut_crop_btn);
                tv_crop.setTextColor(Color.parseColor("#707070"));

                cut_out.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_cut_out.setImageResource(R.drawable.auto_cut_cutout_btn);
                tv_cut_out.setTextColor(Color.parseColor("#707070"));

                rotate.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_rotate.setImageResource(R.drawable.auto_cut_rotate_btn);
                tv_rotate.setTextColor(Color.parseColor("#707070"));

                mosaic.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_mosaic.setImageResource(R.drawable.auto_cut_mosaic_btn);
                tv_mosaic.setTextColor(Color.parseColor("#707070"));

                text.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_text.setImageResource(R.drawable.auto_cut_text_btn);
                tv_text.setTextColor(Color.parseColor("#707070"));

                sticker.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_sticker.setImageResource(R.drawable.auto_cut_sticker_btn);
                tv_sticker.setTextColor(Color.parseColor("#707070"));

                blur.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_blur.setImageResource(R.drawable.auto_cut_blur_btnn);
                tv_blur.setTextColor(Color.parseColor("#707070"));

                brush.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_brush.setImageResource(R.drawable.auto_cut_brush_btn);
                tv_brush.setTextColor(Color.parseColor("#707070"));


            }
        });

        this.filter = findViewById(R.id.filter);

        // Filter tool. addFilter runs before borders are removed and touch is switched off, and
        // the filter panel itself is not hidden by this listener.
        this.filter.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Auto_Cut_Edit_activity.this.img.setVisibility(View.VISIBLE);
                Auto_Cut_Edit_activity.this.frame_recycle.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.frame_rec_lay.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.recyclerViewmagic.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.rotate_left.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.rotate_right.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.addFilter();

                Auto_Cut_Edit_activity.this.removeBorder();
                if (Auto_Cut_Edit_activity.this.image != null) {
                    Auto_Cut_Edit_activity.this.image.setIs_touch("false");
                }
                Auto_Cut_Edit_activity.this.blur_seekbar.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.tv_blurr.setVisibility(View.GONE);


                frame_.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                tv_frame.setTextColor(Color.parseColor("#707070"));
                iv_frame_.setImageResource(R.drawable.auto_cut_frame_btn);


                adjust.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_adjust.setImageResource(R.drawable.auto_cut_adjust_btn);
                tv_adjust.setTextColor(Color.parseColor("#707070"));

                filter.setBackground(getResources().getDrawable(R.drawable.auto_cut_app_clr_bg));
                iv_filter.setImageResource(R.drawable.auto_cut_filter_btn_w);
                tv_filter.setTextColor(Color.parseColor("#826FFC"));

                crop.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_crop.setImageResource(R.drawable.auto_cut_crop_btn);
                tv_crop.setTextColor(Color.parseColor("#707070"));

                cut_out.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_cut_out.setImageResource(R.drawable.auto_cut_cutout_btn);
                tv_cut_out.setTextColor(Color.parseColor("#707070"));

                rotate.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_rotate.setImageResource(R.drawable.auto_cut_rotate_btn);
                tv_rotate.setTextColor(Color.parseColor("#707070"));

                mosaic.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_mosaic.setImageResource(R.drawable.auto_cut_mosaic_btn);
                tv_mosaic.setTextColor(Color.parseColor("#707070"));

                text.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_text.setImageResource(R.drawable.auto_cut_text_btn);
                tv_text.setTextColor(Color.parseColor("#707070"));

                sticker.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_sticker.setImageResource(R.drawable.auto_cut_sticker_btn);
                tv_sticker.setTextColor(Color.parseColor("#707070"));

                blur.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_blur.setImageResource(R.drawable.auto_cut_blur_btnn);
                tv_blur.setTextColor(Color.parseColor("#707070"));

                brush.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_brush.setImageResource(R.drawable.auto_cut_brush_btn);
                tv_brush.setTextColor(Color.parseColor("#707070"));


            }
        });

        this.crop = findViewById(R.id.crop);

        // Opening the crop tool reloads the crop view from the current edit_bitmap and resets the
        // ratio to 1:1 every time. A ratio picked on an earlier visit is not kept.
        this.crop.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Auto_Cut_Edit_activity.this.frame_recycle.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.frame_rec_lay.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.recyclerViewmagic.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.blur_seekbar.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.tv_blurr.setVisibility(View.GONE);

                Auto_Cut_Edit_activity.this.removeBorder();
                Auto_Cut_Edit_activity.this.img.setVisibility(View.VISIBLE);
                Auto_Cut_Edit_activity.this.rotate_left.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.rotate_right.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.save.setVisibility(View.VISIBLE);
                Auto_Cut_Edit_activity.this.close.setVisibility(View.VISIBLE);
                Auto_Cut_Edit_activity.this.cropView.setVisibility(View.VISIBLE);
                Auto_Cut_Edit_activity.this.filter_linear.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.filter_scroll.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.crop_layout.setVisibility(View.VISIBLE);
                Auto_Cut_Edit_activity.this.crop_scroll.setVisibility(View.VISIBLE);
                Auto_Cut_Edit_activity.this.cropView.setImageBitmap(Auto_Cut_Utils.edit_bitmap);
                // This default ratio is applied without the isPossibleCrop check that the ratio
                // buttons perform.
                Auto_Cut_Edit_activity.this.cropView.setAspectRatio(1, 1);
                if (Auto_Cut_Edit_activity.this.image != null) {
                    Auto_Cut_Edit_activity.this.image.setIs_touch("false");
                }

                frame_.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                tv_frame.setTextColor(Color.parseColor("#707070"));
                iv_frame_.setImageResource(R.drawable.auto_cut_frame_btn);


                adjust.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_adjust.setImageResource(R.drawable.auto_cut_adjust_btn);
                tv_adjust.setTextColor(Color.parseColor("#707070"));

                filter.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_filter.setImageResource(R.drawable.auto_cut_filter_btn);
                tv_filter.setTextColor(Color.parseColor("#707070"));

                crop.setBackground(getResources().getDrawable(R.drawable.auto_cut_app_clr_bg));
                iv_crop.setImageResource(R.drawable.auto_cut_crop_btn_w);
                tv_crop.setTextColor(Color.parseColor("#826FFC"));

                cut_out.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_cut_out.setImageResource(R.drawable.auto_cut_cutout_btn);
                tv_cut_out.setTextColor(Color.parseColor("#707070"));

                rotate.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_rotate.setImageResource(R.drawable.auto_cut_rotate_btn);
                tv_rotate.setTextColor(Color.parseColor("#707070"));

                mosaic.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_mosaic.setImageResource(R.drawable.auto_cut_mosaic_btn);
                tv_mosaic.setTextColor(Color.parseColor("#707070"));

                text.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_text.setImageResource(R.drawable.auto_cut_text_btn);
                tv_text.setTextColor(Color.parseColor("#707070"));

                sticker.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_sticker.setImageResource(R.drawable.auto_cut_sticker_btn);
                tv_sticker.setTextColor(Color.parseColor("#707070"));

                blur.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_blur.setImageResource(R.drawable.auto_cut_blur_btnn);
                tv_blur.setTextColor(Color.parseColor("#707070"));

                brush.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_brush.setImageResource(R.drawable.auto_cut_brush_btn);
                tv_brush.setTextColor(Color.parseColor("#707070"));

            }
        });

        // Cut-out tool. The screen is cleared of all other panels before control passes to the ad
        // and then to Auto_Cut_Crop_Activity.
        this.cut_out = findViewById(R.id.cut_out);
        this.cut_out.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Auto_Cut_Edit_activity.this.img.setVisibility(View.VISIBLE);
                Auto_Cut_Edit_activity.this.frame_recycle.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.frame_rec_lay.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.recyclerViewmagic.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.blur_seekbar.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.tv_blurr.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.save.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.rotate_left.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.rotate_right.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.close.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.crop_layout.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.crop_scroll.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.removeBorder();

                // The cut-out screen opens only from onAdDismissed, so it waits for the
                // interstitial handling to finish. The button highlight below is updated straight
                // away, whatever the ad does. The result comes back under request code 100.
                ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Auto_Cut_Edit_activity.this, new ADModuleManager.AdListener() {

                    @Override
                    public void onAdDismissed() {
                        Auto_Cut_Edit_activity.this.startActivityForResult(new Intent(Auto_Cut_Edit_activity.this, Auto_Cut_Crop_Activity.class), 100);
                    }

                });

                if (Auto_Cut_Edit_activity.this.image != null) {
                    Auto_Cut_Edit_activity.this.image.setIs_touch("false");
                }


                frame_.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                tv_frame.setTextColor(Color.parseColor("#707070"));
                iv_frame_.setImageResource(R.drawable.auto_cut_frame_btn);


                adjust.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_adjust.setImageResource(R.drawable.auto_cut_adjust_btn);
                tv_adjust.setTextColor(Color.parseColor("#707070"));

                filter.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_filter.setImageResource(R.drawable.auto_cut_filter_btn);
                tv_filter.setTextColor(Color.parseColor("#707070"));

                crop.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_crop.setImageResource(R.drawable.auto_cut_crop_btn);
                tv_crop.setTextColor(Color.parseColor("#707070"));

                cut_out.setBackground(getResources().getDrawable(R.drawable.auto_cut_app_clr_bg));
                iv_cut_out.setImageResource(R.drawable.cutout_btn_w);
                tv_cut_out.setTextColor(Color.parseColor("#826FFC"));

                rotate.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_rotate.setImageResource(R.drawable.auto_cut_rotate_btn);
                tv_rotate.setTextColor(Color.parseColor("#707070"));

                mosaic.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_mosaic.setImageResource(R.drawable.auto_cut_mosaic_btn);
                tv_mosaic.setTextColor(Color.parseColor("#707070"));

                text.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_text.setImageResource(R.drawable.auto_cut_text_btn);
                tv_text.setTextColor(Color.parseColor("#707070"));

                sticker.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_sticker.setImageResource(R.drawable.auto_cut_sticker_btn);
                tv_sticker.setTextColor(Color.parseColor("#707070"));

                blur.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_blur.setImageResource(R.drawable.auto_cut_blur_btnn);
                tv_blur.setTextColor(Color.parseColor("#707070"));

                brush.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_brush.setImageResource(R.drawable.auto_cut_brush_btn);
                tv_brush.setTextColor(Color.parseColor("#707070"));


            }
        });
        // The matrix angle is the view's rotation property plus 90 degrees, and the bitmap itself
        // is rotated. Each tap therefore turns the stored image a further 90 degrees. For example,
        // a 400x300 bitmap becomes 300x400 after one tap and returns to 400x300 after two.
        this.rotate_left.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                int width = Auto_Cut_Utils.edit_bitmap.getWidth();
                int height = Auto_Cut_Utils.edit_bitmap.getHeight();
                Matrix matrix = new Matrix();
                matrix.postRotate(Auto_Cut_Edit_activity.this.img.getRotation() + 90.0f);
                // Each tap creates a new bitmap and replaces edit_bitmap with it. The filter flag
                // set to true smooths pixels whenever the angle is not an exact multiple of 90
                // degrees.
                Auto_Cut_Utils.edit_bitmap = Bitmap.createBitmap(Auto_Cut_Utils.edit_bitmap, 0, 0, width, height, matrix, true);
                Auto_Cut_Edit_activity.this.img.setImageBitmap(Auto_Cut_Utils.edit_bitmap);
            }
        });
        // This mirrors rotate_left with the angle reduced by 90 degrees instead of increased. One
        // tap on each button returns the image to its starting orientation.
        this.rotate_right.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                int width = Auto_Cut_Utils.edit_bitmap.getWidth();
                int height = Auto_Cut_Utils.edit_bitmap.getHeight();
                Matrix matrix = new Matrix();
                // With the view rotation at 0, this is a rotation of -90 degrees. Width and height
                // swap, exactly as with rotate_left.
                matrix.postRotate(Auto_Cut_Edit_activity.this.img.getRotation() - 90.0f);
                Auto_Cut_Utils.edit_bitmap = Bitmap.createBitmap(Auto_Cut_Utils.edit_bitmap, 0, 0, width, height, matrix, true);
                Auto_Cut_Edit_activity.this.img.setImageBitmap(Auto_Cut_Utils.edit_bitmap);
            }
        });
        this.rotate = findViewById(R.id.rotate);
        // Rotate tool. Only the two rotate buttons are shown. The rotation itself happens in their
        // listeners, one 90-degree step per tap.
        this.rotate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Auto_Cut_Edit_activity.this.img.setVisibility(View.VISIBLE);
                Auto_Cut_Edit_activity.this.save.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.close.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.cropView.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.filter_linear.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.filter_scroll.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.crop_layout.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.crop_scroll.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.rotate_left.setVisibility(View.VISIBLE);
                Auto_Cut_Edit_activity.this.rotate_right.setVisibility(View.VISIBLE);
                Auto_Cut_Edit_activity.this.frame_recycle.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.frame_rec_lay.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.recyclerViewmagic.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.removeBorder();
                Auto_Cut_Edit_activity.this.blur_seekbar.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.tv_blurr.setVisibility(View.GONE);

                frame_.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                tv_frame.setTextColor(Color.parseColor("#707070"));
                iv_frame_.setImageResource(R.drawable.auto_cut_frame_btn);


                adjust.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_adjust.setImageResource(R.drawable.auto_cut_adjust_btn);
                tv_adjust.setTextColor(Color.parseColor("#707070"));

                filter.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_filter.setImageResource(R.drawable.auto_cut_filter_btn);
                tv_filter.setTextColor(Color.parseColor("#707070"));

                crop.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_crop.setImageResource(R.drawable.auto_cut_crop_btn);
                tv_crop.setTextColor(Color.parseColor("#707070"));

                cut_out.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_cut_out.setImageResource(R.drawable.auto_cut_cutout_btn);
                tv_cut_out.setTextColor(Color.parseColor("#707070"));

                rotate.setBackground(getResources().getDrawable(R.drawable.auto_cut_app_clr_bg));
                iv_rotate.setImageResource(R.drawable.auto_cut_rotate_btn_w);
                tv_rotate.setTextColor(Color.parseColor("#826FFC"));

                mosaic.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_mosaic.setImageResource(R.drawable.auto_cut_mosaic_btn);
                tv_mosaic.setTextColor(Color.parseColor("#707070"));

                text.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_text.setImageResource(R.drawable.auto_cut_text_btn);
                tv_text.setTextColor(Color.parseColor("#707070"));

                sticker.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_sticker.setImageResource(R.drawable.auto_cut_sticker_btn);
                tv_sticker.setTextColor(Color.parseColor("#707070"));

                blur.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_blur.setImageResource(R.drawable.auto_cut_blur_btnn);
                tv_blur.setTextColor(Color.parseColor("#707070"));

                brush.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_brush.setImageResource(R.drawable.auto_cut_brush_btn);
                tv_brush.setTextColor(Color.parseColor("#707070"));


            }
        });

        // The effect list is built from magicArrayList. Choices come back to this activity through
        // MagicCallback, which the class implements.
        this.magic_effect_adp = new Auto_Cut_effectadp(this, magicArrayList());
        this.recyclerViewmagic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.recyclerViewmagic.setAdapter(this.magic_effect_adp);
        // Mosaic tool. It shows the effect list and hides every other panel, including the crop
        // view and the filter panels.
        this.mosaic.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Auto_Cut_Edit_activity.this.img.setVisibility(View.VISIBLE);

                Auto_Cut_Edit_activity.this.frame_recycle.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.frame_rec_lay.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.blur_seekbar.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.tv_blurr.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.save.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.rotate_left.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.rotate_right.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.close.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.cropView.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.filter_linear.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.filter_scroll.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.crop_layout.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.crop_scroll.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.recyclerViewmagic.setVisibility(View.VISIBLE);
                Auto_Cut_Edit_activity.this.removeBorder();

                frame_.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                tv_frame.setTextColor(Color.parseColor("#707070"));
                iv_frame_.setImageResource(R.drawable.auto_cut_frame_btn);


                adjust.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_adjust.setImageResource(R.drawable.auto_cut_adjust_btn);
                tv_adjust.setTextColor(Color.parseColor("#707070"));

                filter.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_filter.setImageResource(R.drawable.auto_cut_filter_btn);
                tv_filter.setTextColor(Color.parseColor("#707070"));

                crop.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_crop.setImageResource(R.drawable.auto_cut_crop_btn);
                tv_crop.setTextColor(Color.parseColor("#707070"));

                cut_out.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_cut_out.setImageResource(R.drawable.auto_cut_cutout_btn);
                tv_cut_out.setTextColor(Color.parseColor("#707070"));

                rotate.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_rotate.setImageResource(R.drawable.auto_cut_rotate_btn);
                tv_rotate.setTextColor(Color.parseColor("#707070"));

                mosaic.setBackground(getResources().getDrawable(R.drawable.auto_cut_app_clr_bg));
                iv_mosaic.setImageResource(R.drawable.auto_cut_mosaic_btn_w);
                tv_mosaic.setTextColor(Color.parseColor("#826FFC"));

                text.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_text.setImageResource(R.drawable.auto_cut_text_btn);
                tv_text.setTextColor(Color.parseColor("#707070"));

                sticker.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_sticker.setImageResource(R.drawable.auto_cut_sticker_btn);
                tv_sticker.setTextColor(Color.parseColor("#707070"));

                blur.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_blur.setImageResource(R.drawable.auto_cut_blur_btnn);
                tv_blur.setTextColor(Color.parseColor("#707070"));

                brush.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_brush.setImageResource(R.drawable.auto_cut_brush_btn);
                tv_brush.setTextColor(Color.parseColor("#707070"));

            }
        });
        this.text = findViewById(R.id.text);
        // Text tool. The dialog is opened last, after the highlight has been updated.
        this.text.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Auto_Cut_Edit_activity.this.img.setVisibility(View.VISIBLE);
                Auto_Cut_Edit_activity.this.frame_recycle.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.frame_rec_lay.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.blur_seekbar.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.tv_blurr.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.recyclerViewmagic.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.cropView.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.save.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.close.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.rotate_left.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.rotate_right.setVisibility(View.GONE);

                if (Auto_Cut_Edit_activity.this.image != null) {
                    Auto_Cut_Edit_activity.this.image.setIs_touch("false");
                }


                frame_.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                tv_frame.setTextColor(Color.parseColor("#707070"));
                iv_frame_.setImageResource(R.drawable.auto_cut_frame_btn);


                adjust.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_adjust.setImageResource(R.drawable.auto_cut_adjust_btn);
                tv_adjust.setTextColor(Color.parseColor("#707070"));

                filter.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_filter.setImageResource(R.drawable.auto_cut_filter_btn);
                tv_filter.setTextColor(Color.parseColor("#707070"));

                crop.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_crop.setImageResource(R.drawable.auto_cut_crop_btn);
                tv_crop.setTextColor(Color.parseColor("#707070"));

                cut_out.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_cut_out.setImageResource(R.drawable.auto_cut_cutout_btn);
                tv_cut_out.setTextColor(Color.parseColor("#707070"));

                rotate.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_rotate.setImageResource(R.drawable.auto_cut_rotate_btn);
                tv_rotate.setTextColor(Color.parseColor("#707070"));

                mosaic.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_mosaic.setImageResource(R.drawable.auto_cut_mosaic_btn);
                tv_mosaic.setTextColor(Color.parseColor("#707070"));

                text.setBackground(getResources().getDrawable(R.drawable.auto_cut_app_clr_bg));
                iv_text.setImageResource(R.drawable.auto_cut_text_btn_w);
                tv_text.setTextColor(Color.parseColor("#826FFC"));

                sticker.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_sticker.setImageResource(R.drawable.auto_cut_sticker_btn);
                tv_sticker.setTextColor(Color.parseColor("#707070"));

                blur.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_blur.setImageResource(R.drawable.auto_cut_blur_btnn);
                tv_blur.setTextColor(Color.parseColor("#707070"));

                brush.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_brush.setImageResource(R.drawable.auto_cut_brush_btn);
                tv_brush.setTextColor(Color.parseColor("#707070"));
                Auto_Cut_Edit_activity.this.showDialogText(Auto_Cut_Edit_activity.this);
            }
        });
        this.brush = findViewById(R.id.brush);
        // Brush tool. Every panel is hidden before the draw screen is launched after the ad.
        this.brush.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Auto_Cut_Edit_activity.this.img.setVisibility(View.VISIBLE);
                Auto_Cut_Edit_activity.this.frame_recycle.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.frame_rec_lay.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.blur_seekbar.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.tv_blurr.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.save.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.close.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.cropView.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.filter_linear.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.filter_scroll.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.crop_layout.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.crop_scroll.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.rotate_left.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.rotate_right.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.removeBorder();
                Auto_Cut_Edit_activity.this.recyclerViewmagic.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.blur_seekbar.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.tv_blurr.setVisibility(View.GONE);

                // The draw screen opens only after the ad callback, under REQ_CALLOUT. Unlike the
                // cut-out launch, this intent is built with the application context.
                ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Auto_Cut_Edit_activity.this, new ADModuleManager.AdListener() {

                    @Override
                    public void onAdDismissed() {
                        Auto_Cut_Edit_activity.this.startActivityForResult(new Intent(Auto_Cut_Edit_activity.this.getApplicationContext(), Auto_Cut_DrawActivity.class), Auto_Cut_Edit_activity.REQ_CALLOUT);
                    }

                });

                if (Auto_Cut_Edit_activity.this.image != null) {
                    Auto_Cut_Edit_activity.this.image.setIs_touch("false");
                }


                frame_.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                tv_frame.setTextColor(Color.parseColor("#707070"));
                iv_frame_.setImageResource(R.drawable.auto_cut_frame_btn);


                adjust.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_adjust.setImageResource(R.drawable.auto_cut_adjust_btn);
                tv_adjust.setTextColor(Color.parseColor("#707070"));

                filter.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_filter.setImageResource(R.drawable.auto_cut_filter_btn);
                tv_filter.setTextColor(Color.parseColor("#707070"));

                crop.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_crop.setImageResource(R.drawable.auto_cut_crop_btn);
                tv_crop.setTextColor(Color.parseColor("#707070"));

                cut_out.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_cut_out.setImageResource(R.drawable.auto_cut_cutout_btn);
                tv_cut_out.setTextColor(Color.parseColor("#707070"));

                rotate.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_rotate.setImageResource(R.drawable.auto_cut_rotate_btn);
                tv_rotate.setTextColor(Color.parseColor("#707070"));

                mosaic.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_mosaic.setImageResource(R.drawable.auto_cut_mosaic_btn);
                tv_mosaic.setTextColor(Color.parseColor("#707070"));

                text.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_text.setImageResource(R.drawable.auto_cut_text_btn);
                tv_text.setTextColor(Color.parseColor("#707070"));

                sticker.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_sticker.setImageResource(R.drawable.auto_cut_sticker_btn);
                tv_sticker.setTextColor(Color.parseColor("#707070"));

                blur.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_blur.setImageResource(R.drawable.auto_cut_blur_btnn);
                tv_blur.setTextColor(Color.parseColor("#707070"));

                brush.setBackground(getResources().getDrawable(R.drawable.auto_cut_app_clr_bg));
                iv_brush.setImageResource(R.drawable.auto_cut_brush_btn_w);
                tv_brush.setTextColor(Color.parseColor("#826FFC"));

            }
        });
        this.blur = findViewById(R.id.blur);
        // Blur tool. It is the only tool that shows the blur seek bar and its label, and it hides
        // all the other panels.
        this.blur.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Auto_Cut_Edit_activity.this.img.setVisibility(View.VISIBLE);
                Auto_Cut_Edit_activity.this.frame_recycle.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.frame_rec_lay.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.recyclerViewmagic.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.save.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.close.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.cropView.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.filter_linear.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.filter_scroll.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.crop_layout.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.crop_scroll.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.rotate_left.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.rotate_right.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.blur_seekbar.setVisibility(View.VISIBLE);
                Auto_Cut_Edit_activity.this.tv_blurr.setVisibility(View.VISIBLE);
                Auto_Cut_Edit_activity.this.removeBorder();
                if (Auto_Cut_Edit_activity.this.image != null) {
                    Auto_Cut_Edit_activity.this.image.setIs_touch("false");
                }


                frame_.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                tv_frame.setTextColor(Color.parseColor("#707070"));
                iv_frame_.setImageResource(R.drawable.auto_cut_frame_btn);


                adjust.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_adjust.setImageResource(R.drawable.auto_cut_adjust_btn);
                tv_adjust.setTextColor(Color.parseColor("#707070"));

                filter.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_filter.setImageResource(R.drawable.auto_cut_filter_btn);
                tv_filter.setTextColor(Color.parseColor("#707070"));

                crop.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_crop.setImageResource(R.drawable.auto_cut_crop_btn);
                tv_crop.setTextColor(Color.parseColor("#707070"));

                cut_out.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_cut_out.setImageResource(R.drawable.auto_cut_cutout_btn);
                tv_cut_out.setTextColor(Color.parseColor("#707070"));

                rotate.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_rotate.setImageResource(R.drawable.auto_cut_rotate_btn);
                tv_rotate.setTextColor(Color.parseColor("#707070"));

                mosaic.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_mosaic.setImageResource(R.drawable.auto_cut_mosaic_btn);
                tv_mosaic.setTextColor(Color.parseColor("#707070"));

                text.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_text.setImageResource(R.drawable.auto_cut_text_btn);
                tv_text.setTextColor(Color.parseColor("#707070"));

                sticker.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_sticker.setImageResource(R.drawable.auto_cut_sticker_btn);
                tv_sticker.setTextColor(Color.parseColor("#707070"));

                blur.setBackground(getResources().getDrawable(R.drawable.auto_cut_app_clr_bg));
                iv_blur.setImageResource(R.drawable.auto_cut_blur_btnn_w);
                tv_blur.setTextColor(Color.parseColor("#826FFC"));

                brush.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bg));
                iv_brush.setImageResource(R.drawable.auto_cut_brush_btn);
                tv_brush.setTextColor(Color.parseColor("#707070"));

            }
        });
    }


    // Saves the final image in the background, then opens the share screen.
    private class saveimagetask extends AsyncTask<Void, Void, Void> {

        /**
         * The progress dialog is shown on the main thread before any background work begins.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            Auto_Cut_Edit_activity.this.pd.setMessage("Saving...");
            Auto_Cut_Edit_activity.this.pd.show();
        }

        /**
         * save_image runs off the main thread, using the final_bitmap captured before the task
         * started.
         */
        @Override
        public Void doInBackground(Void... voids) {
            Auto_Cut_Edit_activity.this.save_image();
            Auto_Cut_Edit_activity.this.removeBorder();
            return null;
        }

        /**
         * The dialog is dismissed only if it is still showing. The share screen opens once
         * doInBackground has returned.
         */
        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (Auto_Cut_Edit_activity.this.pd.isShowing()) {
                Auto_Cut_Edit_activity.this.pd.dismiss();
            }
            Auto_Cut_Edit_activity.this.startActivity(new Intent(Auto_Cut_Edit_activity.this, Auto_Cut_ShareActivity.class));
        }
    }

}
