/*
 * Runs the main photo editor screen. The working picture is the shared Auto_Cut_Utils.edit_bitmap,
 * shown in img, and a row of tool tabs decides which panel is visible. Crop and rotate replace
 * edit_bitmap directly, and results from the brush and cut-out screens are shown again from it.
 * Blur, filters and the adjust dialog only put a derived bitmap or a colour filter on img. Text
 * turns into bitmap stickers and picked assets into StickerView children of mainframe. Saving
 * copies mainframe's drawing cache into Auto_Cut_Utils.final_bitmap, writes it as a PNG on a
 * background task and then opens the share screen.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils;
import com.NorroRa.AutoRemoveBackgroundChanger.R;
import com.NorroRa.AutoRemoveBackgroundChanger.magic.Auto_Cut_DrawView;
import com.NorroRa.AutoRemoveBackgroundChanger.model.Auto_Cut_Frame_adp;
import com.NorroRa.AutoRemoveBackgroundChanger.model.Auto_Cut_Framesecond_adp;
import com.NorroRa.AutoRemoveBackgroundChanger.model.Auto_Cut_effectadp;
import com.NorroRa.AutoRemoveBackgroundChanger.view.StickerView;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.naver.android.helloyako.imagecrop.view.ImageCropView;
import com.xw.repo.BubbleSeekBar;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.ADManageMethods;
import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.ADModuleManager;
import com.NorroRa.AutoRemoveBackgroundChanger.utila_ads;
import android.content.ContentValues;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.Window;
import androidx.recyclerview.widget.GridLayoutManager;
import java.io.IOException;
import java.io.InputStream;
import jp.co.cyberagent.android.gpuimage.GPUImageBilateralFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageBoxBlurFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageCrosshatchFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLaplacianFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageNonMaximumSuppressionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBDilationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;
import android.os.Environment;
import java.io.FileOutputStream;
import java.util.Random;
import android.app.Activity;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Background_bg_Adapter;
import com.NorroRa.AutoRemoveBackgroundChanger.text.Auto_Cut_Color_picker_adpter;
import com.NorroRa.AutoRemoveBackgroundChanger.text.Auto_Cut_Font_Adapter;
import com.NorroRa.AutoRemoveBackgroundChanger.text._ColorsControl.Auto_Cut_Color_DataSet;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.renderscript.ScriptIntrinsicConvolve3x3;
import android.view.GestureDetector;
import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.PREFPreference_Manager;
/**
 * The tab listeners set up in onCreate follow one pattern. Each hides the panels of the other
 * tools, shows its own panel, and repaints the eleven tab buttons so that only its own has the
 * selected background, its '_w' icon and the accent text colour. Most of them also call
 * removeBorder, so text stickers drop their handles. The class implements
 * Auto_Cut_effectadp.MagicCallback, so the magic effect strip reports taps through MagicClick.
 */
public class Auto_Cut_Edit_activity extends AppCompatActivity implements Auto_Cut_effectadp.MagicCallback {

    /**
     * Request code for the brush screen. onActivityResult compares against it to copy
     * Auto_Cut_Utils.tempbitmap into edit_bitmap, so it has to stay different from 3, 100 and 101,
     * the other codes that method tests.
     */
    private static int REQ_CALLOUT = 147;
    /**
     * Created in onCreate with this activity as its owner. saveimagetask shows it in onPreExecute
     * and dismisses it in onPostExecute if it is still showing.
     */
    ProgressDialog pd;
    public static final String TAG = "CropActivity";
    /**
     * Rotation matrix shared by the magic brush code, and no shown code resets it. setMagicBrush
     * post-rotates it several times per call, and MagicClick adds x degrees before most brushes.
     * Each new brush therefore inherits every earlier rotation, and its decorative bitmaps come
     * out at accumulated angles.
     */
    Matrix matrix = new Matrix();
    /**
     * Static, so the anonymous listeners and onActivityResult reach the same instance.
     * showAlertDialog and showAlertDialogFrame both overwrite it, so it refers to whichever of the
     * two dialogs opened last. The request 3 branch of onActivityResult dismisses it after adding
     * a sticker.
     */
    public static Dialog alertDialog;


    /**
     * Bitmap of the styled preview text, captured by getMainFrameBitmap1 when a text dialog's done
     * button is pressed. addtext reads it right afterwards, so the capture must come first.
     */
    public static Bitmap finalBitmapText = null;
    /**
     * Folder the last save wrote into. save_image sets it to a "Cut Photo Editor" folder under the
     * public Pictures directory.
     */
    public static File myDir;
    public static PopupWindow popupEditText;

    public Typeface tf1;
    LinearLayout crop, rotate, brush, adjust, blur, filter, sticker, text, cut_out, mosaic;
    LinearLayout crop_layout;
    LinearLayout bottomlayout, filter_linear;
    HorizontalScrollView crop_scroll, filter_scroll;
    ImageCropView cropView;
    BubbleSeekBar blur_seekbar;

    /**
     * One GPUImage engine shared by every filter thumbnail. Each tap calls setFilter, which
     * replaces the previous filter, and then renders edit_bitmap again, so filters do not stack.
     */
    GPUImage gpuimage;
    /**
     * Rebuilt on each tap of thumbnails 1 to 31, with the effect table drawable that has the same
     * number.
     */
    GPUImageLookupFilter lookup;
    /**
     * gpubits holds the last filtered result set on img. colorbits is decoded from
     * auto_cut_nko_colormap in onCreate.
     */
    Bitmap gpubits, colorbits;

    /**
     * StickerView children added by addStickerView1, kept in the order they were added.
     * onDeleteClick removes an entry and onTop moves one to the end. This list order is separate
     * from the child order inside mainframe.
     */
    private ArrayList<View> mViews;
    /**
     * Snapshot of mainFrm2 taken by MagicClick before a new brush replaces the drawing view. It is
     * shown in magic_image so the strokes already drawn stay visible.
     */
    Bitmap finalEditedBitmapImage;
    ImageView free;
    public int frameIndex;
    public int currentTab;
    private LinearLayout all_layy;
    ImageView img;
    ImageView img_filter;
    float downx = 0;
    float downy = 0;
    Boolean effect_pressed = false;
    float upx = 0;
    float upy = 0;
    private float storedX, storedY;
    private int storedIndex;
    int lastPosition, selectedPosition;

    /**
     * Screen size in pixels, read in onCreate from the default display's metrics.
     */
    int widthnew, heightnew;
    /**
     * Copied from mainframe's layout params in onCreate, before any layout pass. They hold the XML
     * sizes, which are the negative MATCH_PARENT or WRAP_CONTENT constants when the layout uses
     * those instead of fixed dimensions.
     */
    int w, h;

    /**
     * Drawable id of the frame last picked in either frame list. frame_set displays it over the
     * picture area.
     */
    private int frameRes;
    TextView close, save;
    TextView b1, b2, b3, b4, b5;
    /**
     * Text field of whichever text dialog opened last, since both showDialogText and showDialog
     * reassign it.
     */
    private EditText etForEnterText;
    private ImageView ivDoneForEnterText, t_lowercase_btn, iv_t_uppercase;
    /**
     * Preview text view that mirrors the typed text. getMainFrameBitmap1 renders this view, not
     * the edit field, into the sticker bitmap.
     */
    private TextView tvEnterText;
    FrameLayout flTextManager;
    /**
     * Container that receives stickers and text bitmaps. The save button captures its drawing
     * cache as the final image.
     */
    FrameLayout mainframe;
    public TextView text_style_;
    public ImageView iv_text, iv_sticker, iv_frame_, iv_cut_out, iv_crop, iv_blur, iv_rotate, iv_brush, iv_mosaic, iv_adjust, iv_filter;
    public TextView tv_text, tv_sticker, tv_frame, tv_cut_out, tv_crop, tv_blur, tv_rotate, tv_brush, tv_mosaic, tv_adjust, tv_filter;
    private TextView tv_blurr;
    private LinearLayout style_lay;
    private ImageView text_font_layout;
    ImageView save1;
    private ImageView close1;


    int position1 = 0;
    /**
     * Countdown shared across all instances because it is static. handleMove cycles it through 3,
     * 2, 1 and 0, and counts a step only when it reads 3.
     */
    private static int moveStep;
    ImageView rotate_left, rotate_right, back, iv_brightness_, iv_contrast_, iv_rgb_, iv_saturation_, iv_lightness_, iv_vintage_, iv_glow_, iv_temprature_;
    private ImageView back_;

    private LinearLayout frame_rec_lay;
    private RecyclerView frame_recycle,frame_recycle_lay;
    private Auto_Cut_Frame_adp frame_adp;
    private Auto_Cut_Framesecond_adp frame_adpter;
    private ImageView frame_set;
    private TextView view_all_frame;
    /**
     * Random id that MagicClick and addtext each draw fresh, negating negative draws. addtext
     * gives it to the text sticker and stores it in stickerviewId; MagicClick stores it in
     * magicId.
     */
    private int view_id;
    private RelativeLayout number_,adjust_layout_main;


    public static int sticker_int;
    private LinearLayout frame_, number1_;

    private Dialog dialog;
    private Bitmap adjustbit, adjustbit1;
    private ImageView iv_t_bolde_btn, iv_t_italic_btn, iv_t_underline, iv_t_left_set_btn, iv_t_center_btn, iv_t_left_btn, iv_t_rightset_btn,adjust_iv_Compare,adjust_iv_CompareImage1,back_f;
    private ImageView arrow1, birthday_get, comic_get, emoji_get, heart_get, love_get;
    private TextView txt_opacity;
    private LinearLayout opacity_number_;
    private TextView o100, o90, o80, o70, o60, o50, o40, o30, o20, o10, t55, t50, t45, t40,
            t35, t30, t25, t20, t15, t10;

    private TextView lay_bg_txt, size_t, text_colorcode_box, font_t;
    private String SaveFolderName,color_code;
    private RecyclerView recyclerViewmagic,gvFontList;
    private Auto_Cut_effectadp magic_effect_adp;
    /**
     * Brush position last chosen in MagicClick, from 1 to 8. Position 0 uses it to rebuild the
     * same brush on a new view. The value 0 means no brush has been chosen yet.
     */
    private int posMagic;
    private ImageView t_show_font_opacity, text_size, magic_image, t_show, text_color_box, text_clr,t_show_font_style;
    private TextView  ivDoneForEnterTextt;
    /**
     * Current drawing view for the magic brush. MagicClick removes it from mainFrm2 and creates a
     * new one, and setMagicBrush attaches the new one. Tab listeners pass "false" to its
     * setIs_touch when they switch tools.
     */
    private Auto_Cut_DrawView image;
    /**
     * Rotation angles in degrees. setMagicBrush indexes this array with randInt(0, 12): for
     * example a draw of 3 gives 90 degrees, a draw of 4 gives 150 and a draw of 12 also gives 150.
     */
    Integer magicVal[] = {0, 30, 60, 90, 150, 180, 210, 240, 270, 300, 330, 360, 150, 180, 200};
    /**
     * btm2 after the random rotation in setMagicBrush. btm2 itself stays the unrotated 45 by 45
     * pixel copy.
     */
    private Bitmap rbtm2;
    /**
     * Public static brush bitmaps filled by setMagicBrush: btm3 is scaled to 60 pixels square and
     * btm4 to 40, then each is turned by the shared matrix.
     */
    public static Bitmap btm3, btm4;

    /**
     * PNG file written by the last save_image call. If writing fails, it is deleted again.
     */
    public static File filee;


    /**
     * Colour and background rows of the text dialogs. Each dialog rebinds them to its own views
     * when it opens.
     */
    private RecyclerView bg_color_recycler1, color_recycler1;


    public TextView t_bold_, t_italic, t_underline_;

    int x, y;
    private int mColorInt;

    int red, green, blue;

    private DSLRCamera_StickerImageView stickerst;

    public ArrayList<String> fontList;

    /**
     * Container of the magic brush drawing view. Its drawing cache is what MagicClick bakes into
     * magic_image.
     */
    private FrameLayout mainFrm2;

    /**
     * Replaced with the application context in onCreate, so this field carries no activity theme
     * or window.
     */
    Context context = this;

    /**
     * Receives one tap count per gesture from flushTapCount.
     */
    List historyList;

    /**
     * Ids of the text stickers added by addtext. removeBorder looks each one up in mainframe to
     * hide its controls.
     */
    ArrayList<Integer> stickerviewId = new ArrayList<>();
    /**
     * Random ids collected by MagicClick for brush positions 1, 2 and 4 to 8.
     */
    ArrayList<Integer> magicId = new ArrayList<>();

    /**
     * StickerView currently in edit mode. setCurrentEdit and onEdit move the edit mode here, and
     * the save button switches it off so its handles are not captured.
     */
    StickerView mstickerView;
    /**
     * Frame drawables used by both the frame strip and the grid dialog. Both adapters are built
     * from this array, and a tapped list position indexes it directly.
     */
    public static int[] img_arr = {R.drawable.auto_cut_f_1,
            R.drawable.auto_cut_f_2,
            R.drawable.auto_cut_f_3,
            R.drawable.auto_cut_f_4,
            R.drawable.auto_cut_f_5,
            R.drawable.auto_cut_f_6,
            R.drawable.auto_cut_f_7,
            R.drawable.auto_cut_f_8,
            R.drawable.auto_cut_f_9,
            R.drawable.auto_cut_f_10
    };

    /**
     * Thumbnails for the magic effect strip. Their positions are the pos values MagicClick
     * receives: entry 0 is the clearing action and entries 1 to 8 match the brush cases in
     * MagicClick and setMagicBrush. Adding an entry therefore needs a new case in both methods.
     */
    public static ArrayList<Integer> magicArrayList() {
        ArrayList<Integer> magiclist = new ArrayList<>();
        magiclist.add(R.drawable.auto_cut_hp_none);
        magiclist.add(R.drawable.auto_cut_hp_art4);
        magiclist.add(R.drawable.auto_cut_hp_art6);
        magiclist.add(R.drawable.auto_cut_hp_art7);
        magiclist.add(R.drawable.auto_cut_hp_art8);
        magiclist.add(R.drawable.auto_cut_hp_art3);
        magiclist.add(R.drawable.auto_cut_hp_art5);
        magiclist.add(R.drawable.auto_cut_hp_art1);
        magiclist.add(R.drawable.auto_cut_hp_art2);
        return magiclist;
    }

    /**
     * Background drawables for the background row in showDialogText. That row treats position 0 on
     * its own and applies a transparent background instead of entry 0.
     */
    public static ArrayList<Integer> fontbg = new ArrayList<Integer>(Arrays.asList(
            R.drawable.auto_cut_birthday_none, R.drawable.auto_cut_t_1, R.drawable.auto_cut_t_2, R.drawable.auto_cut_t_3,
            R.drawable.auto_cut_t_4, R.drawable.auto_cut_t_5, R.drawable.auto_cut_t_6, R.drawable.auto_cut_t_7, R.drawable.auto_cut_t_8,
            R.drawable.auto_cut_t_9, R.drawable.auto_cut_t_10, R.drawable.auto_cut_t_11, R.drawable.auto_cut_t_12, R.drawable.auto_cut_t_13, R.drawable.auto_cut_t_14,
            R.drawable.auto_cut_t_15, R.drawable.auto_cut_t_16, R.drawable.auto_cut_t_17, R.drawable.auto_cut_t_18, R.drawable.auto_cut_t_19, R.drawable.auto_cut_t_20));

    /**
     * Adjust dialog panels. Each tool button makes its own seekbar layout visible and hides the
     * other seven.
     */
    RelativeLayout contrast_seekbar_lay, brightness_seekbar_lay, saturation_seekbar_lay, lightness_seekbar_lay, glow_seekbar_lay, vintage_seekbar_lay, tempreture_seekbar_lay, rgb_seekbar_lay;
    LinearLayout brightness_, contrast_, saturation_, lightness_, glow_, vintage_, temprature_, rgb_;
    TextView tv_brightness_, tv_contrast_, tv_saturation_, tv_lightness_, tv_glow_, tv_vintage_, tv_temprature_, tv_rgb_;
    /**
     * Sliders of the adjust dialog. showDialogAdjust binds and wires them every time it opens.
     */
    VerticalSeekBar seekBar_brightness, seekBar_contrast, seekBar_saturation, seekBar_lightness, seekBar_glow, seekBar_vintage, seekBar_tempreture, seekBar_rgb;

    /**
     * Main brush bitmap and its 45 pixel companion, loaded per brush by setMagicBrush. They are
     * static, so they keep the last brush's bitmaps, and the default case of setMagicBrush relies
     * on them already being loaded.
     */
    public static Bitmap btm,btm2;

    /**
     * Matrix.getValues fills nine floats in row-major order. For a matrix without rotation, f[0]
     * and f[4] are the x and y scale and f[2] and f[5] the x and y translation.
     */
    public static float[] getMatrixValues(Matrix matrix) {
        float[] f = new float[9];
        matrix.getValues(f);
        return f;
    }

    /**
     * super.onBackPressed runs first, but the three shared Auto_Cut_Utils fields are still cleared
     * in this same call. Code that reads them afterwards finds urii null and both flags false.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Auto_Cut_Utils.urii = null;
        Auto_Cut_Utils.edit = false;
        Auto_Cut_Utils.gallery = false;
    }

    /**
     * Scans every pixel for the smallest rectangle that holds any pixel with non-zero alpha, and
     * returns that region as a new bitmap. Example: in a 6x4 bitmap whose only opaque pixels are
     * (1,1) and (3,2), the scan gives minX=1, maxX=3, minY=1 and maxY=2, so the result is the 3x2
     * region starting at (1,1). Each getPixel call is separate, so the time grows with width times
     * height.
     */
    public Bitmap CropBitmapTransparency(Bitmap sourceBitmap) {
        int minX = sourceBitmap.getWidth();
        int minY = sourceBitmap.getHeight();
        int maxX = -1;
        int maxY = -1;
        for (int y = 0; y < sourceBitmap.getHeight(); y++) {
            for (int x = 0; x < sourceBitmap.getWidth(); x++) {
                // Alpha is the top byte of an ARGB int. Shifting right by 24 and masking with 255
                // extracts it, also for negative ints, whose sign bits the mask removes.
                int alpha = (sourceBitmap.getPixel(x, y) >> 24) & 255;
                if (alpha > 0)   // pixel is not 100% transparent
                {
                    if (x < minX)
                        minX = x;
                    if (x > maxX)
                        maxX = x;
                    if (y < minY)
                        minY = y;
                    if (y > maxY)
                        maxY = y;
                }
            }
        }
        // minX and minY start at the full width and height, and maxX and maxY at -1. If no pixel
        // had alpha, each max stays below its min.
        if ((maxX < minX) || (maxY < minY))
            return null; // Bitmap is entirely transparent
        // crop bitmap to non-transparent area and return:
        return Bitmap.createBitmap(sourceBitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
    }

    /**
     * Captures what mainFrm2 last drew, brush strokes included, through its drawing cache.
     * MagicClick calls it before removing the drawing view, so the strokes survive as one flat
     * bitmap.
     */
    private Bitmap getMainFrameBitmap_() {
        mainFrm2.setDrawingCacheEnabled(true); // Set cache to enabled - we got to do this otherwise there's nothing to make a bitmap out of
        Bitmap b = Bitmap.createBitmap(mainFrm2.getDrawingCache()); // Create a new bitmap based on what got drawn to the screen
        b.setConfig(Bitmap.Config.ARGB_8888);
        mainFrm2.setDrawingCacheEnabled(false); // Disable the cache it's no longer needed
        return b;
    }
    /**
     * Callback handed to every text sticker made by addtext. When a sticker reports a touch,
     * removeBorder hides the controls of all text stickers.
     */
    public Auto_Cut_DemoStickerView.OnTouchSticker onTouchSticker = new Auto_Cut_DemoStickerView.OnTouchSticker() {
        @Override
        public void onTouchedSticker() {
            removeBorder();
        }
    };

    /**
     * Renders the view into a new ARGB_8888 bitmap of its current size and trims the transparent
     * margins with CropBitmapTransparency, so a fully transparent view gives null. createBitmap
     * throws if the view has not been laid out yet and its width or height is 0.
     */
    private Bitmap getMainFrameBitmap(View v) {

        // Create a bitmap backed Canvas to draw the view into
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);

        //Now draw this from the view
        v.draw(c);
        return CropBitmapTransparency(b);
    }
    /**
     * Starting brush size, set to 80 in onCreate.
     */
    int brushSize;
    TextView ratio11Button;
    TextView ratio34Button;
    TextView ratio43Button;
    TextView ratio169Button;
    TextView ratio916Button;
    /**
     * Tap counter. handleTouchStart adds one per touch, handleMove adds one per three moves, and
     * flushTapCount appends the count to historyList and resets it to 0.
     */
    private int editState;

    /**
     * Binds the views, wires every tab listener and prepares the frame strip, the magic strip and
     * the GPUImage engine. Several listeners use fields such as img, cropView, save and
     * rotate_left that are assigned further down in this method. That works because the listeners
     * only run on taps, after onCreate has returned.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_cut_activity_edit_activity);

        // Ads are set up only when ADManageMethods reports a network connection. Offline, the
        // banner area is left as the layout defines it.
        if (ADManageMethods.isOnline(this)) {
            utila_ads.isShowingAd = false;
            ADModuleManager.Set_Sequence(Auto_Cut_Edit_activity.this);

            BannerAd_Load(Auto_Cut_Edit_activity.this, "50");
        }

        mViews = new ArrayList<>();
        // From here on, context is the application context rather than the activity.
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
        // Both fields now point at the same bitmap object as Auto_Cut_Utils.edit_bitmap. Later
        // reassignments of edit_bitmap do not update them.
        adjustbit1 = adjustbit = Auto_Cut_Utils.edit_bitmap;
        this.adjust_iv_CompareImage1 = (ImageView) findViewById(R.id.adjust_iv_CompareImage1);
        // Set once here, so the compare image shows the picture as it was when the screen opened,
        // not as it looks after later crops or rotations.
        this.adjust_iv_CompareImage1.setImageBitmap(Auto_Cut_Utils.edit_bitmap);
        this.view_all_frame = (TextView) findViewById(R.id.view_all_frame);
        // Opens the two-column frame grid dialog.
        this.view_all_frame.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Auto_Cut_Edit_activity.this.showAlertDialogFrame();
            }
        });
        // Clears the shared state and leaves through onBackPressed, which clears the same three
        // fields again after the superclass call.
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
        // Frame tab: shows img and the horizontal frame strip, and hides the crop, filter and
        // rotate controls and the magic strip. Unlike most tabs, it calls neither removeBorder nor
        // the drawing view's setIs_touch.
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


                // Marks the frame button as selected with its background, its '_w' icon and the
                // accent text colour. The ten blocks below return the other tabs to the plain
                // look.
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
        // Horizontal strip of the frames, in img_arr order.
        this.frame_adpter = new Auto_Cut_Framesecond_adp(img_arr, this);
        this.frame_recycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.frame_recycle.setAdapter(this.frame_adpter);
        RecyclerView frame_recycle = this.frame_recycle;
        // RecyclerTouchListener turns a tap into the child under the finger and its adapter
        // position, and that position indexes img_arr.
        frame_recycle.addOnItemTouchListener(new RecyclerTouchListener(this, frame_recycle, new RecyclerTouchListener.ClickListener() {
            public void onClick(View view, int position) {
                // frameRes holds the drawable resource id of the chosen frame, and frame_set shows
                // it over the image.
                Auto_Cut_Edit_activity.this.frameRes = Auto_Cut_Edit_activity.img_arr[position];
                Auto_Cut_Edit_activity.this.frame_set.setImageResource(Auto_Cut_Edit_activity.this.frameRes);
                Log.println(Log.ASSERT, "int2", Auto_Cut_Edit_activity.this.frameRes + "----");
                Log.e("zzz", String.valueOf(position));
            }

            public void onLongClick(View view, int position) {
            }
        }));
        // Decoded once when the screen is created.
        colorbits = BitmapFactory.decodeResource(getResources(), R.drawable.auto_cut_nko_colormap);
        // Read before the first layout pass, so these come from the layout params rather than from
        // measured sizes.
        this.h = this.mainframe.getLayoutParams().height;
        this.w = this.mainframe.getLayoutParams().width;
        // Save: clears the shared URI and edit flag, hides the text sticker controls and takes the
        // edited StickerView out of edit mode, so no handles end up in the image. It then rebuilds
        // mainframe's drawing cache and copies it into Auto_Cut_Utils.final_bitmap. save_image
        // reads final_bitmap on the background task, so this assignment must happen before
        // execute.
        this.save1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Auto_Cut_Utils.edit = false;
                Auto_Cut_Utils.urii = null;
                Auto_Cut_Edit_activity.this.removeBorder();
                // Dropping the old cache and then re-enabling it makes buildDrawingCache draw the
                // current state, taken after the borders and edit handles were switched off.
                Auto_Cut_Edit_activity.this.mainframe.destroyDrawingCache();
                Auto_Cut_Edit_activity.this.mainframe.setDrawingCacheEnabled(false);
                if (Auto_Cut_Edit_activity.this.mstickerView != null) {
                    Auto_Cut_Edit_activity.this.mstickerView.setInEdit(false);
                }
                Auto_Cut_Edit_activity.this.mainframe.setDrawingCacheEnabled(true);
                Auto_Cut_Edit_activity.this.mainframe.buildDrawingCache();
                Bitmap drawingCache = Auto_Cut_Edit_activity.this.mainframe.getDrawingCache();
                // The copy is taken so the result does not depend on the cache, which is destroyed
                // and recycled just below.
                Bitmap createBitmap = Bitmap.createBitmap(drawingCache, 0, 0, drawingCache.getWidth(), drawingCache.getHeight());
                Auto_Cut_Edit_activity.this.mainframe.destroyDrawingCache();
                Auto_Cut_Edit_activity.this.mainframe.setDrawingCacheEnabled(false);
                drawingCache.recycle();
                Auto_Cut_Utils.final_bitmap = createBitmap;
                new saveimagetask().execute(new Void[0]);
            }
        });
        // Full display size, stored in heightnew and widthnew.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.heightnew = displayMetrics.heightPixels;
        this.widthnew = displayMetrics.widthPixels;
        // Starting values for the tap counter, the frame index, the brush size, the tab index and
        // the history list.
        this.editState = 0;
        this.frameIndex = 0;
        this.brushSize = 80;
        this.currentTab = 0;
        this.lastPosition = 120;
        this.historyList = new ArrayList();
        this.rotate_left = (ImageView) findViewById(R.id.rotate_left);
        this.rotate_right = (ImageView) findViewById(R.id.rotate_right);
        this.crop_scroll = (HorizontalScrollView) findViewById(R.id.crop_scroll);
        // One GPUImage engine for the whole screen; the taps set up in addFilter reuse it.
        this.gpuimage = new GPUImage(this);
        this.save = (TextView) findViewById(R.id.save);
        this.close = (TextView) findViewById(R.id.close);
        // Cancels a crop: hides the crop view and its ratio row and shows edit_bitmap again, which
        // the crop has not changed.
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

        // Each of the three callbacks blurs Auto_Cut_Utils.edit_bitmap from scratch with the
        // current progress, so moving the slider back reduces the blur instead of adding to it.
        // The result is only set on img, and edit_bitmap keeps the unblurred picture.
        this.blur_seekbar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float f, boolean z) {
                // Progress becomes the blur radius, which createBlurBitmap clamps to above 0 and
                // at most 25. For example, progress 40 gives radius 25 and progress 0 gives 0.1.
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
        // Each ratio button hides the frame and magic strips, then asks isPossibleCrop whether the
        // bitmap loaded in cropView can take the ratio before setting it. If not, a short
        // can_not_crop toast appears and the ratio stays as it was.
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
        // Width 3 to height 4, checked through isPossibleCrop(3, 4) like the 1:1 button.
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
        // Width 4 to height 3, with the same check and toast.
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
        // Width 16 to height 9; a bitmap narrower than 16 and shorter than 9 pixels is refused.
        this.ratio169Button = (TextView) findViewById(R.id.ratio169btn);
        this.ratio169Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Auto_Cut_Edit_activity.this.frame_recycle.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.frame_rec_lay.setVisibility(View.GONE);
                Auto_Cut_Edit_activity.this.recyclerViewmagic.setVisibility(View.GONE);
                if (Auto_Cut_Edit_activity.this.isPossibleCrop(16, 9)) {
                    Auto_Cut_Edit_activity.this.cropView.setAspectRatio(16, 9);
                } else {
                    Toast.makeText(Auto_Cut_Edit_activity.this.getApplicationContext(), R.string.can_not_crop, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Width 9 to height 16, with the same check and toast.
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
        // Applies the crop, but not while cropView reports that it is still changing scale, so a
        // tap during a zoom does nothing. The cropped bitmap becomes both
        // Auto_Cut_Utils.crop_bitmap and edit_bitmap, so later rotations, filters and the blur
        // work on the cropped picture.
        this.save.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!Auto_Cut_Edit_activity.this.cropView.isChangingScale()) {
                    Auto_Cut_Edit_activity.this.img.setVisibility(View.VISIBLE);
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
        // Main preview, which starts with the shared edit_bitmap.
        this.img = (ImageView) findViewById(R.id.img);
        this.img.setImageBitmap(Auto_Cut_Utils.edit_bitmap);
        this.cropView = (ImageCropView) findViewById(R.id.image);

        // Sticker tab: hides text sticker controls, opens the sticker category dialog, passes
        // "false" to the drawing view's setIs_touch and hides the blur slider. It leaves the crop
        // and frame panels as they are.
        this.sticker = findViewById(R.id.sticker);
        this.sticker.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Auto_Cut_Edit_activity.this.removeBorder();
                Auto_Cut_Edit_activity.this.showAlertDialog();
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

        // Adjust tab: hides the crop, frame, magic and blur controls, then opens the full-screen
        // adjust dialog from showDialogAdjust.
        this.adjust = findViewById(R.id.adjust);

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

        // Filter tab: hides the frame, magic and rotate controls and calls addFilter, which shows
        // the filter row and hides the crop panel.
        this.filter = findViewById(R.id.filter);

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

        // Crop tab: loads edit_bitmap into cropView with a starting 1:1 ratio and shows the ratio
        // row together with save and close.
        this.crop = findViewById(R.id.crop);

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

        // Cut-out tab: hides the other panels and, after the interstitial step, opens
        // Auto_Cut_Crop_Activity with request 100. onActivityResult then shows edit_bitmap again.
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

                // The cut-out screen is started from onAdDismissed, so it opens only when
                // ADModuleManager calls that callback.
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
        // The matrix angle is the view's rotation property minus 90 degrees (anticlockwise), and the
        // bitmap itself is rotated. Each tap therefore turns the stored image a further 90 degrees.
        // For example, a 400x300 bitmap becomes 300x400 after one tap and returns to 400x300 after
        // two.
        this.rotate_left.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Width and height are read before rotating; createBitmap with the matrix works
                // out the rotated size itself.
                int width = Auto_Cut_Utils.edit_bitmap.getWidth();
                int height = Auto_Cut_Utils.edit_bitmap.getHeight();
                Matrix matrix = new Matrix();
                matrix.postRotate(Auto_Cut_Edit_activity.this.img.getRotation() - 90.0f);
                // The rotated bitmap replaces edit_bitmap, so crop, filters, blur and the adjust
                // tools all start from it afterwards.
                Auto_Cut_Utils.edit_bitmap = Bitmap.createBitmap(Auto_Cut_Utils.edit_bitmap, 0, 0, width, height, matrix, true);
                Auto_Cut_Edit_activity.this.img.setImageBitmap(Auto_Cut_Utils.edit_bitmap);
            }
        });
        // This mirrors rotate_left with the angle increased by 90 degrees instead of reduced. One
        // tap on each button returns the image to its starting orientation.
        this.rotate_right.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                int width = Auto_Cut_Utils.edit_bitmap.getWidth();
                int height = Auto_Cut_Utils.edit_bitmap.getHeight();
                Matrix matrix = new Matrix();
                // With the view rotation at 0, this is a rotation of 90 degrees (clockwise). Width and
                // height swap, exactly as with rotate_left.
                matrix.postRotate(Auto_Cut_Edit_activity.this.img.getRotation() + 90.0f);
                // This also replaces edit_bitmap, so left and right turns build on the same stored
                // picture.
                Auto_Cut_Utils.edit_bitmap = Bitmap.createBitmap(Auto_Cut_Utils.edit_bitmap, 0, 0, width, height, matrix, true);
                Auto_Cut_Edit_activity.this.img.setImageBitmap(Auto_Cut_Utils.edit_bitmap);
            }
        });
        // Rotate tab: shows the two rotate buttons and hides the crop, filter, frame, magic and
        // blur controls.
        this.rotate = findViewById(R.id.rotate);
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

        // The adapter gets this activity as its callback, so taps on the magic strip reach
        // MagicClick with the tapped position.
        this.magic_effect_adp = new Auto_Cut_effectadp(this, magicArrayList());
        this.recyclerViewmagic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.recyclerViewmagic.setAdapter(this.magic_effect_adp);
        // Mosaic tab: shows the magic effect strip, recyclerViewmagic, and hides the crop, filter,
        // frame, rotate and blur controls.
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
        // Text tab: hides the other panels and repaints the tabs, and only then opens
        // showDialogText, so the dialog appears over the updated tab row.
        this.text = findViewById(R.id.text);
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
        // Brush tab: after the interstitial step, opens Auto_Cut_DrawActivity with REQ_CALLOUT. On
        // RESULT_OK, onActivityResult copies Auto_Cut_Utils.tempbitmap into edit_bitmap.
        this.brush = findViewById(R.id.brush);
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

                ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Auto_Cut_Edit_activity.this, new ADModuleManager.AdListener() {

                    @Override
                    public void onAdDismissed() {
                        // The application context is enough to start this activity for a result,
                        // because startActivityForResult is called on this activity.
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
        // Blur tab: shows blur_seekbar and its label. The slider's listener from onCreate draws
        // the blurred preview.
        this.blur = findViewById(R.id.blur);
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
         * Runs on the main thread before the background work, so the "Saving..." dialog is up
         * before save_image starts.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            Auto_Cut_Edit_activity.this.pd.setMessage("Saving...");
            Auto_Cut_Edit_activity.this.pd.show();
        }

        /**
         * save_image runs off the main thread and posts its toasts through runOnUiThread.
         */
        @Override
        public Void doInBackground(Void... voids) {
            Auto_Cut_Edit_activity.this.save_image();
            Auto_Cut_Edit_activity.this.removeBorder();
            return null;
        }

        /**
         * Back on the main thread: dismisses the dialog and opens Auto_Cut_ShareActivity whether
         * or not save_image succeeded, because save_image reports a failure only through a toast.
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

    /**
     * Sends each child result to its handler by request code, and ignores every result other than
     * RESULT_OK. REQ_CALLOUT (147) copies Auto_Cut_Utils.tempbitmap into edit_bitmap, 100 and 101
     * show edit_bitmap again, and 3 adds a sticker. Any other code with RESULT_OK does nothing.
     */
    @Override
    public void onActivityResult(int request, int result, Intent intent) {
        super.onActivityResult(request, result, intent);
        if (result != RESULT_OK) {
            return;

        } else if (request == REQ_CALLOUT) {
            // tempbitmap becomes the working picture, so later tools build on the brushed result.
            Auto_Cut_Utils.edit_bitmap = Auto_Cut_Utils.tempbitmap;
            img.setImageBitmap(Auto_Cut_Utils.edit_bitmap);

        }  else if (request == 101 || request == 100) {
            // For request 101 (adjust) and 100 (cut-out) the child screen has already replaced
            // the shared Auto_Cut_Utils.edit_bitmap, so it only needs to be redisplayed.
            img.setImageBitmap(Auto_Cut_Utils.edit_bitmap);

        }else if(result == RESULT_OK && request == 3){

            // addStickerView1 opens Auto_Cut_Utils.s1 through the asset manager to build the
            // sticker. The category dialog held in alertDialog is then closed.
            addStickerView1();
            alertDialog.dismiss();

        }


    }

    /**
     * Opens the full-screen sticker category dialog. Each of its five category buttons stores a
     * number from 1 to 5 in sticker_int and, after the interstitial step, starts
     * Auto_Cut_Sticker_Activity with request code 3. onActivityResult turns the result of that
     * activity into a StickerView.
     */
    private void showAlertDialog() {
        alertDialog = new Dialog(Auto_Cut_Edit_activity.this, R.style.AppTheme);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.auto_cut_activity_sticker_list);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

        emoji_get = alertDialog.findViewById(R.id.emoji_get);
        emoji_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sticker_int = 1;


                ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Auto_Cut_Edit_activity.this, new ADModuleManager.AdListener() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(Auto_Cut_Edit_activity.this, Auto_Cut_Sticker_Activity.class);
                        // getIntExtra reads this activity's own launch intent and uses the freshly
                        // set sticker_int only as the default. An extra of that name on the
                        // launching intent would win over the button's number.
                        intent.putExtra("sticker_int", getIntent().getIntExtra("sticker_int", sticker_int));
                        startActivityForResult(intent, 3);
                    }
                });
            }
        });


        // Category 2, with the same flow as the emoji button.
        birthday_get = alertDialog.findViewById(R.id.birthday_get);
        birthday_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sticker_int = 2;


                ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Auto_Cut_Edit_activity.this, new ADModuleManager.AdListener() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(Auto_Cut_Edit_activity.this, Auto_Cut_Sticker_Activity.class);
                        intent.putExtra("sticker_int", getIntent().getIntExtra("sticker_int", sticker_int));
                        startActivityForResult(intent, 3);
                    }
                });
            }
        });

        // Category 3, with the same flow.
        heart_get = alertDialog.findViewById(R.id.heart_get);
        heart_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sticker_int = 3;


                ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Auto_Cut_Edit_activity.this, new ADModuleManager.AdListener() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(Auto_Cut_Edit_activity.this, Auto_Cut_Sticker_Activity.class);
                        intent.putExtra("sticker_int", getIntent().getIntExtra("sticker_int", sticker_int));
                        startActivityForResult(intent, 3);
                    }
                });
            }
        });

        // Category 4, with the same flow.
        comic_get = alertDialog.findViewById(R.id.comic_get);
        comic_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sticker_int = 4;


                ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Auto_Cut_Edit_activity.this, new ADModuleManager.AdListener() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(Auto_Cut_Edit_activity.this, Auto_Cut_Sticker_Activity.class);
                        intent.putExtra("sticker_int", getIntent().getIntExtra("sticker_int", sticker_int));
                        startActivityForResult(intent, 3);
                    }
                });
            }
        });

        // Category 5, with the same flow.
        love_get = alertDialog.findViewById(R.id.love_get);
        love_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sticker_int = 5;


                ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Auto_Cut_Edit_activity.this, new ADModuleManager.AdListener() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(Auto_Cut_Edit_activity.this, Auto_Cut_Sticker_Activity.class);
                        intent.putExtra("sticker_int", getIntent().getIntExtra("sticker_int", sticker_int));
                        startActivityForResult(intent, 3);
                    }
                });
            }
        });


        // Closes the category dialog without starting anything.
        back_ = alertDialog.findViewById(R.id.back_);
        back_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();

    }

    /**
     * Opens the frame grid dialog in two columns through GridLayoutManager, built from the same
     * img_arr as the frame strip. Picking a frame sets frameRes and frame_set just as the strip
     * does, and closes the dialog.
     */
    private void showAlertDialogFrame() {
        alertDialog = new Dialog(Auto_Cut_Edit_activity.this, R.style.AppTheme);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.auto_cut_frame_layout_);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

        back_f = alertDialog.findViewById(R.id.back_f);
        // back_f runs this activity's onBackPressed rather than dismissing the dialog, so it also
        // clears the shared Auto_Cut_Utils fields.
        back_f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        frame_recycle_lay = alertDialog.findViewById(R.id.frame_recycle_lay);
        frame_adp = new Auto_Cut_Frame_adp(img_arr, this);
        RecyclerView.LayoutManager manager = new GridLayoutManager(this, 2);
        frame_recycle_lay.setLayoutManager(manager);
        frame_recycle_lay.setAdapter(frame_adp);
        frame_recycle_lay.addOnItemTouchListener(new RecyclerTouchListener(this, frame_recycle_lay, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                // frameRes keeps the drawable resource id of the last chosen frame.
                frameRes = img_arr[position];
                frame_set.setImageResource(frameRes);
                Log.println(Log.ASSERT, "int2", ((frameRes + "") + "----"));
                Log.e("zzz",String.valueOf(position));
                alertDialog.dismiss();

            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        alertDialog.show();

    }


    /**
     * Blurs with RenderScript's ScriptIntrinsicBlur, whose radius must be above 0 and at most 25.
     * Values outside that range are clamped here, so 0 becomes 0.1 and 30 becomes 25. A new
     * RenderScript context is created on each call and destroyed at the end, and the result is a
     * new ARGB_8888 bitmap of the same size. The input has to match the U8_4 element, as ARGB_8888
     * bitmaps do.
     */
    private Bitmap createBlurBitmap(Bitmap bitmap, float ratio) {
        if (ratio <= 0) {
            ratio = 0.1f;
        } else if (ratio > 25) {
            ratio = 25.0f;
        }
        Bitmap outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        RenderScript renderScript = RenderScript.create(this);
        // Allocations wrap both bitmaps. forEach writes into blurOutput, and copyTo brings the
        // pixels back into outBitmap before the context is destroyed.
        Allocation blurInput = Allocation.createFromBitmap(renderScript, bitmap);
        Allocation blurOutput = Allocation.createFromBitmap(renderScript, outBitmap);
        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        scriptIntrinsicBlur.setInput(blurInput);
        scriptIntrinsicBlur.setRadius(ratio);
        scriptIntrinsicBlur.forEach(blurOutput);
        blurOutput.copyTo(outBitmap);
        renderScript.destroy();
        return outBitmap;
    }


    /**
     * A BitmapDrawable's own bitmap is returned as it is, without a copy. Any other drawable is
     * drawn into a new bitmap at its intrinsic size. A drawable that reports -1 for that size,
     * such as a plain ColorDrawable, makes createBitmap throw.
     */
    private Bitmap convertDrawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap mutableBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mutableBitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return mutableBitmap;
    }

    /**
     * Creates a StickerView for the picked sticker, adds it to mainframe to fill the parent,
     * records it in mViews and puts it in edit mode. If Auto_Cut_Utils.s1 is null or empty, or
     * opening it throws an IOException, the sticker is still added, just without a bitmap.
     */
    private void addStickerView1() {
        final StickerView stickerView = new StickerView(this);
        try {
            if (Auto_Cut_Utils.s1 != null && Auto_Cut_Utils.s1.length() > 0) {
                // try-with-resources closes the asset stream even when decoding fails.
                try (InputStream asset = getAssets().open(Auto_Cut_Utils.s1)) {
                    stickerView.setBitmap(convertDrawableToBitmap(Drawable.createFromStream(asset, null)));
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                // Deleting removes the sticker from both mViews and mainframe.
                mViews.remove(stickerView);
                mainframe.removeView(stickerView);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                // setCurrentEdit assigned mstickerView when a sticker was added, so it is set
                // here. The sticker edited before leaves edit mode first.
                mstickerView.setInEdit(false);
                mstickerView = stickerView;
                mstickerView.setInEdit(true);

            }

            @Override
            public void onTop(StickerView stickerView) {
                // Moves the sticker to the end of mViews. Example: with [A, B, C], onTop(A) gives
                // [B, C, A], and onTop(C) returns at once. mainframe's child order does not
                // change.
                int position = mViews.indexOf(stickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                StickerView stickerTemp = (StickerView) mViews.remove(position);
                mViews.add(mViews.size(), stickerTemp);
            }
        });
        // The sticker is added before setCurrentEdit, so it is already a child of mainframe when
        // it enters edit mode.
        mainframe.addView(stickerView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        mViews.add(stickerView);
        setCurrentEdit(stickerView);

    }

    /**
     * Keeps at most one StickerView in edit mode: the previous one, if any, is switched off before
     * the new one is switched on.
     */
    private void setCurrentEdit(StickerView stickerView) {
        if (mstickerView != null) {
            mstickerView.setInEdit(false);
        }
        mstickerView = stickerView;
        stickerView.setInEdit(true);
    }

    /**
     * Registers the saved file with the media store through the _data column and the image/jpeg
     * MIME type. Any exception is swallowed, so the file stays on disk even when no row is
     * inserted.
     */
    private void addImageGallery(File file) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("_data", file.getAbsolutePath());
            contentValues.put("mime_type", "image/jpeg");
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } catch (Exception e) {
        }
    }

    /**
     * Returns false while cropView has no bitmap. Otherwise it passes when the bitmap is at least
     * w pixels wide or at least h pixels tall. Example: a 400x300 bitmap passes every ratio
     * button, while a 10x5 bitmap fails 16:9 because 10 < 16 and 5 < 9.
     */
    private boolean isPossibleCrop(int w, int h) {
        Bitmap bitmap = cropView.getViewBitmap();
        if (bitmap == null) {
            return false;
        }
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();

        boolean result;
        result = ((bw >= w) || (bh >= h));

        return result;
    }

    /**
     * Shows the filter strip and applies the tapped filter to the displayed image.
     */
    private void addFilter() {


        // Hides the crop controls and shows the filter row.
        save.setVisibility(View.GONE);
        close.setVisibility(View.GONE);
        cropView.setVisibility(View.GONE);
        filter_linear.setVisibility(View.VISIBLE);
        filter_scroll.setVisibility(View.VISIBLE);
        crop_layout.setVisibility(View.GONE);
        crop_scroll.setVisibility(View.GONE);

        // One thumbnail drawable per filter. The position of each entry becomes the id of its
        // ImageView and picks a case in the click switch below.
        int[] int_filter = {R.drawable.auto_cut_none_btnn,R.drawable.auto_cut_thumb_1, R.drawable.auto_cut_thumb_2,
                R.drawable.auto_cut_thumb_3, R.drawable.auto_cut_thumb_4, R.drawable.auto_cut_thumb_5, R.drawable.auto_cut_thumb_6, R.drawable.auto_cut_thumb_7, R.drawable.auto_cut_thumb_8
                , R.drawable.auto_cut_thumb_9, R.drawable.auto_cut_thumb_10, R.drawable.auto_cut_thumb_11, R.drawable.auto_cut_thumb_12, R.drawable.auto_cut_thumb_13, R.drawable.auto_cut_thumb_14,
                R.drawable.auto_cut_thumb_15, R.drawable.auto_cut_thumb_16, R.drawable.auto_cut_thumb_17
                , R.drawable.auto_cut_thumb_18, R.drawable.auto_cut_thumb_19, R.drawable.auto_cut_thumb_20, R.drawable.auto_cut_thumb_21, R.drawable.auto_cut_thumb_22, R.drawable.auto_cut_thumb_23,
                R.drawable.auto_cut_thumb_24, R.drawable.auto_cut_thumb_25, R.drawable.auto_cut_thumb_8
                , R.drawable.auto_cut_thumb_9, R.drawable.auto_cut_thumb_10, R.drawable.auto_cut_thumb_11, R.drawable.auto_cut_thumb_12, R.drawable.auto_cut_thumb_13, R.drawable.auto_cut_thumb_14,
                R.drawable.auto_cut_thumb_15, R.drawable.auto_cut_thumb_16, R.drawable.auto_cut_thumb_17
                , R.drawable.auto_cut_thumb_18, R.drawable.auto_cut_thumb_19, R.drawable.auto_cut_thumb_20, R.drawable.auto_cut_thumb_21, R.drawable.auto_cut_thumb_22};
        for (int i = 0; i < int_filter.length; i++) {
            // Each entry gets a new ImageView that is appended to filter_linear.
            img_filter = new ImageView(this);
            // setId(i) ties each view to its thumbnail index, and the shared click listener reads
            // it back with v.getId().
            img_filter.setId(i);
            img_filter.setBackgroundResource(int_filter[i]);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels: 15 on the left and 2 at the bottom.
            lp.setMargins(15, 0, 0, 2);
            img_filter.setLayoutParams(lp);
            filter_linear.addView(img_filter);
            img_filter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every case starts from Auto_Cut_Utils.edit_bitmap and only sets its result
                    // on img, so picking another filter replaces the previous one and edit_bitmap
                    // stays unfiltered. Case 0 shows edit_bitmap again.
                    switch (v.getId()) {
                        case 0:
                            img.setImageBitmap(Auto_Cut_Utils.edit_bitmap);
                            break;
                        case 1:
                            // Cases 1 to 31 build a GPUImageLookupFilter whose table is the effect
                            // drawable with the same number. The table is decoded from resources
                            // on every tap.
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_1));
                            gpuimage.setFilter(lookup);
                            // getBitmapWithFilterApplied renders offscreen and returns a new
                            // bitmap, so the tap waits for the render to finish.
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 2:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_2));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 3:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_3));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 4:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_4));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 5:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_5));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 6:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_6));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 7:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_7));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 8:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_8));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 9:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_9));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 10:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_10));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 11:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_11));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 12:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_12));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 13:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_13));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 14:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_14));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 15:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_15));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 16:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_16));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 17:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_17));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 18:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_18));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 19:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_19));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 20:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_20));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 21:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_21));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 22:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_22));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 23:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_23));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 24:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_24));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 25:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_25));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 26:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_26));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 27:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_27));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 28:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_28));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 29:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_29));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 30:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_30));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 31:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_31));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 32:
                            // From here on, each case applies one GPUImage filter with its default
                            // parameters instead of a lookup table.
                            gpuimage.setFilter(new GPUImageGaussianBlurFilter());
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 33:
                            gpuimage.setFilter(new GPUImageSketchFilter());
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 34:
                            gpuimage.setFilter(new GPUImageBoxBlurFilter());
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 35:
                            gpuimage.setFilter(new GPUImageBilateralFilter());
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 36:
                            gpuimage.setFilter(new GPUImageEmbossFilter());
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 37:
                            gpuimage.setFilter(new GPUImageColorBalanceFilter());
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 38:
                            gpuimage.setFilter(new GPUImageSepiaFilter());
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 39:
                            gpuimage.setFilter(new GPUImageSharpenFilter());
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 40:
                            gpuimage.setFilter(new GPUImageEmbossFilter());
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 41:
                            gpuimage.setFilter(new GPUImagePosterizeFilter());
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 42:
                            gpuimage.setFilter(new GPUImageToneCurveFilter());
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 43:
                            gpuimage.setFilter(new GPUImageCrosshatchFilter());
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 44:
                            gpuimage.setFilter(new GPUImageKuwaharaFilter());
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 45:
                            gpuimage.setFilter(new GPUImageRGBDilationFilter());
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 46:
                            gpuimage.setFilter(new GPUImageLaplacianFilter());
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 47:
                            gpuimage.setFilter(new GPUImageNonMaximumSuppressionFilter());
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                    }
                }
            });
        }
    }
    /**
     * Last touch position, used by handleMove and handleTouchStart.
     */
    private float lastX;
    private float lastY;

    /**
     * Called by the magic effect adapter with the tapped position. Position 0 clears the baked
     * image and rebuilds the current brush. Positions 1 to 8 first bake the current strokes into
     * magic_image, then swap in a new drawing view and load brush pos through setMagicBrush, which
     * also attaches that view to mainFrm2.
     */
    @Override
    public void MagicClick(int pos) {
        // Both static flags on Auto_Cut_DrawView are reset before any case runs.
        Auto_Cut_DrawView.friendflag = 0;
        Auto_Cut_DrawView.pointflag = 0;

        Random r = new Random();
        view_id = r.nextInt();
        // make the id positive
        if (view_id < 0) {
            // Example of the sign flip: -7 becomes -7 - (-14) = 7.
            view_id -= (view_id * 2);
        }
        switch (pos) {

            case 0:
                // The drawing view stops taking touches before it is removed.
                if (image != null) {
                    image.setIs_touch("false");
                }
                Auto_Cut_DrawView.pointflag = 0;
                // Clearing magic_image drops every baked stroke, not just those of the latest
                // brush.
                magic_image.setImageBitmap(null);
                mainFrm2.invalidate();
                // Position 0 re-applies the last brush (posMagic) on a fresh view after clearing
                // the baked image, instead of switching brushes. Before any brush is chosen there
                // is none to re-apply.
                mainFrm2.removeView(image);
                System.gc();
                image = new Auto_Cut_DrawView(Auto_Cut_Edit_activity.this);
                if (posMagic != 0) {
                    setMagicBrush(posMagic);
                }
                break;
            // Case 1 shows the steps that cases 2 and 4 to 8 repeat: record the id, flatten
            // mainFrm2 into magic_image, remove the old view, turn the shared matrix by x degrees,
            // create a new view, load the brush and remember pos.
            case 1:
                Auto_Cut_DrawView.pointflag = 0;
                magicId.add(view_id);
                // The snapshot must be taken while the old view is still attached, or its strokes
                // would be lost.
                finalEditedBitmapImage = getMainFrameBitmap_();
                magic_image.setImageBitmap(finalEditedBitmapImage);
                mainFrm2.invalidate();
                mainFrm2.removeView(image);
                // x is the index setMagicBrush last drew, 0 to 12, used here directly as degrees.
                matrix.postRotate(x);
                image = new Auto_Cut_DrawView(Auto_Cut_Edit_activity.this);
                setMagicBrush(pos);
                posMagic = pos;
                break;
            case 2:
                Auto_Cut_DrawView.pointflag = 0;
                magicId.add(view_id);
                finalEditedBitmapImage = getMainFrameBitmap_();
                magic_image.setImageBitmap(finalEditedBitmapImage);
                mainFrm2.invalidate();
                mainFrm2.removeView(image);
                matrix.postRotate(x);
                image = new Auto_Cut_DrawView(Auto_Cut_Edit_activity.this);
                setMagicBrush(pos);
                posMagic = pos;
                break;
            // Case 3 skips the magicId entry and the extra matrix rotation that the other brushes
            // apply.
            case 3:
                Auto_Cut_DrawView.pointflag = 0;
                finalEditedBitmapImage = getMainFrameBitmap_();
                magic_image.setImageBitmap(finalEditedBitmapImage);
                mainFrm2.invalidate();
                mainFrm2.removeView(image);
                image = new Auto_Cut_DrawView(this);
                setMagicBrush(pos);
                posMagic = pos;
                break;
            case 4:
                Auto_Cut_DrawView.pointflag = 0;
                magicId.add(view_id);
                finalEditedBitmapImage = getMainFrameBitmap_();
                magic_image.setImageBitmap(finalEditedBitmapImage);
                mainFrm2.invalidate();
                mainFrm2.removeView(image);
                matrix.postRotate(x);
                image = new Auto_Cut_DrawView(Auto_Cut_Edit_activity.this);
                setMagicBrush(pos);
                posMagic = pos;
                break;
            case 5:
                Auto_Cut_DrawView.pointflag = 0;
                magicId.add(view_id);
                finalEditedBitmapImage = getMainFrameBitmap_();
                magic_image.setImageBitmap(finalEditedBitmapImage);
                mainFrm2.invalidate();
                mainFrm2.removeView(image);
                matrix.postRotate(x);
                image = new Auto_Cut_DrawView(Auto_Cut_Edit_activity.this);
                setMagicBrush(pos);
                posMagic = pos;
                break;
            case 6:
                Auto_Cut_DrawView.pointflag = 0;
                magicId.add(view_id);
                finalEditedBitmapImage = getMainFrameBitmap_();
                magic_image.setImageBitmap(finalEditedBitmapImage);
                mainFrm2.invalidate();
                mainFrm2.removeView(image);
                matrix.postRotate(x);
                image = new Auto_Cut_DrawView(Auto_Cut_Edit_activity.this);
                setMagicBrush(pos);
                posMagic = pos;
                break;
            case 7:
                Auto_Cut_DrawView.pointflag = 0;
                magicId.add(view_id);
                finalEditedBitmapImage = getMainFrameBitmap_();
                magic_image.setImageBitmap(finalEditedBitmapImage);
                mainFrm2.invalidate();
                mainFrm2.removeView(image);
                matrix.postRotate(x);
                image = new Auto_Cut_DrawView(Auto_Cut_Edit_activity.this);
                setMagicBrush(pos);
                posMagic = pos;
                break;
            case 8:
                Auto_Cut_DrawView.pointflag = 0;
                magicId.add(view_id);
                finalEditedBitmapImage = getMainFrameBitmap_();
                magic_image.setImageBitmap(finalEditedBitmapImage);
                mainFrm2.invalidate();
                mainFrm2.removeView(image);
                matrix.postRotate(x);
                image = new Auto_Cut_DrawView(Auto_Cut_Edit_activity.this);
                setMagicBrush(pos);
                posMagic = pos;
                break;
        }
    }

    /**
     * Loads the four bitmaps of brush pos, scales the three companions to 45, 60 and 40 pixels
     * square, turns them through the shared matrix with random extra angles, and finally attaches
     * the current drawing view to mainFrm2. Every shown caller passes a value from 1 to 8. The
     * default case keeps the previous brush's bitmaps.
     */
    public void setMagicBrush(int pos) {
        switch (pos) {
            case 1:
                btm = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_hrt2);
                btm2 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_hrt1);
                btm3 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_hrt3);
                btm4 = BitmapFactory.decodeResource(getResources(), R.drawable.auto_cut_cut_cut_hp_hrt4);
                break;
            case 2:
                btm = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_bub2);
                btm2 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_bub1);
                btm3 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_bub3);
                btm4 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_bub4);
                break;
            case 3:
                btm = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_star1);
                btm2 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_star2);
                btm3 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_star3);
                btm4 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_star4);
                break;
            case 4:
                btm = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_sun1);
                btm2 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_sun2);
                btm3 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_sun3);
                btm4 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_sun4);
                break;
            case 5:
                btm = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_frz1);
                btm2 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_frz2);
                btm3 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_frz3);
                btm4 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_frz4);
                break;

            case 6:
                btm = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_mppl1);
                btm2 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_mppl2);
                btm3 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_mppl3);
                btm4 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_mppl4);
                break;
            case 7:
                btm = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_butfy1);
                btm2 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_butfy2);
                btm3 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_butfy3);
                btm4 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_butfy4);
                break;
            case 8:
                btm = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_cupck1);
                btm2 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_cupck2);
                btm3 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_cupck3);
                btm4 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_cupck4);
                break;
            default:
                break;
        }
        // Scaling comes before rotation, and a rotated square grows to fit its corners: a 45 pixel
        // square turned 30 degrees needs about 45 × (0.87 + 0.5), roughly 61 pixels.
        btm2 = Bitmap.createScaledBitmap(btm2, 45, 45, true);
        btm3 = Bitmap.createScaledBitmap(btm3, 60, 60, true);
        btm4 = Bitmap.createScaledBitmap(btm4, 40, 40, true);
        // btm keeps its own size and takes only the matrix's current rotation, before the random
        // angles below are added.
        btm = Bitmap.createBitmap(btm, 0, 0, btm.getWidth(), btm.getHeight(), matrix, true);
        // x keeps the drawn index for MagicClick's next rotation, and ft is the matching angle.
        // Example: a draw of 3 sets x to 3 and ft to 90, so the matrix turns a further 180 + 90 =
        // 270 degrees.
        int ar = x = randInt(0, 12);
        int ft = magicVal[ar];
        matrix.postRotate(180);
        matrix.postRotate(ft);
        rbtm2 = Bitmap.createBitmap(btm2, 0, 0, btm2.getWidth(), btm2.getHeight(), matrix, true);
        btm3 = Bitmap.createBitmap(btm3, 0, 0, btm3.getWidth(), btm3.getHeight(), matrix, true);
        // A second, independent draw turns btm4 further; for example, index 1 adds 30 degrees.
        int ar2 = randInt(0, 12);
        int ft2 = magicVal[ar2];
        matrix.postRotate(ft2);
        btm4 = Bitmap.createBitmap(btm4, 0, 0, btm4.getWidth(), btm4.getHeight(), matrix, true);
        // Adds x degrees, the index itself, so the next brush starts from this accumulated angle.
        matrix.postRotate(x);

        // MagicClick creates a new drawing view before every call, which matters because addView
        // throws for a view that already has a parent.
        mainFrm2.addView(image);
    }

    /**
     * Both ends are included: nextInt(max - min + 1) gives 0 to max - min, so randInt(0, 12)
     * returns one of thirteen values from 0 to 12. A new Random is created on each call.
     */
    public static int randInt(int min, int max) {
        Random rand = new Random();
        return rand.nextInt((max - min) + 1) + min;
    }

    /**
     * Closes one gesture's count: appends editState to historyList and starts the next count at 0.
     */
    private void flushTapCount() {
        historyList.add(editState);
        editState = 0;
    }

    /**
     * Tracks a moving touch. lastX and lastY move only when the finger has moved at least one
     * pixel on either axis. Because of moveStep, editState grows on the first, fourth, seventh
     * call and so on: moveStep goes from 0 to 3 and counts, then 2, then 1, then back to 0.
     */
    private void handleMove(float x, float y) {
        final float dx = Math.abs(x - lastX);
        final float dy = Math.abs(y - lastY);

        if (dx >= 1 || dy >= 1) {
            lastX = x;
            lastY = y;
        }

        // counts only every third move event
        if (moveStep == 0) {
            moveStep = 3;
        }

        if (moveStep == 3) {
            editState++;
        }
        moveStep--;
    }

    /**
     * Starts a gesture: sets the reference point and counts the touch once.
     */
    private void handleTouchStart(float x, float y) {
        lastX = x;
        lastY = y;
        editState++;
    }

    /**
     * Writes Auto_Cut_Utils.final_bitmap as a PNG named Image-N.png, with N a random number from 0
     * to 9999. An existing file with the same name is deleted first, so a repeated number replaces
     * the older image. It runs on saveimagetask's background thread, which is why the toasts go
     * through runOnUiThread.
     */
    public void save_image() {
        myDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "/Cut Photo Editor/");
        // If the folder cannot be created, the FileOutputStream below throws and the catch block
        // takes over.
        myDir.mkdirs();
        Random generator = new Random();
        int n = 10000;
        n = generator.nextInt(n);
        // fname is assigned once, so the toast lambdas below can capture it.
        String fname = "Image-" + n + ".png";
        filee = new File(myDir, fname);
        Log.println(Log.ASSERT, "fileooo", filee + "--");
        if (filee.exists()) {
            filee.delete();
        }

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(filee);
            // The quality argument has no effect for PNG because the format is lossless.
            Auto_Cut_Utils.final_bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            runOnUiThread(() -> Toast.makeText(getApplicationContext(), fname + " is stored in " + SaveFolderName + " Folder", Toast.LENGTH_LONG).show());
            out.flush();
            out.close();
            // Runs only after the stream is closed, so the file is complete when added. Any
            // exception skips the rest: the stream is closed, the partial file removed and the
            // user told.
            addImageGallery(filee);

        } catch (Exception e) {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
            filee.delete();
            runOnUiThread(() -> Toast.makeText(getApplicationContext(), fname + " could not be saved", Toast.LENGTH_LONG).show());
        }
    }

    /**
     * Opens the full-screen text editor. Typing in etForEnterText is mirrored into tvEnterText,
     * and the colour, background, font, style, alignment and size controls restyle the preview.
     * The done button turns tvEnterText into a bitmap sticker through getMainFrameBitmap1 and
     * addtext.
     */
    public void showDialogText(Activity owner) {
        dialog = new Dialog(Auto_Cut_Edit_activity.this, android.R.style.Theme_Translucent);
        DisplayMetrics outMetrics = new DisplayMetrics();
        Auto_Cut_Edit_activity.this.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);


        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN hides the status bar while the dialog is showing.
        dialog.getWindow().setFlags(
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.auto_cut_aa_text_layout);


        // Multiplying by 1.0 keeps the full display size, so the dialog fills the screen.
        dialog.getWindow().setLayout((int) (outMetrics.widthPixels * 1.0), (int) (outMetrics.heightPixels * 1.0)); //Controlling width and height.


        // A touch outside the content cancels the dialog; text is added only through the done
        // button.
        dialog.setCanceledOnTouchOutside(true);


        all_layy = (LinearLayout) dialog.findViewById(R.id.all_lay);
        // The panel slides in from the left when the dialog appears.
        final Animation startAnimation = AnimationUtils.loadAnimation(Auto_Cut_Edit_activity.this, R.anim.slide_in_left);
        all_layy.setAnimation(startAnimation);


        etForEnterText = (EditText) dialog.findViewById(R.id.etForEnterText);
        tvEnterText = (TextView) dialog.findViewById(R.id.tvEnterText);
        text_font_layout = (ImageView) dialog.findViewById(R.id.text_font_layout);
        text_size = (ImageView) dialog.findViewById(R.id.text_size);
        t_show_font_style = (ImageView) dialog.findViewById(R.id.t_show_font_style);
        t_show_font_opacity = (ImageView) dialog.findViewById(R.id.t_show_font_opacity);
        number1_ = (LinearLayout) dialog.findViewById(R.id.number1_);
        opacity_number_ = (LinearLayout) dialog.findViewById(R.id.opacity_number_);
        style_lay = (LinearLayout) dialog.findViewById(R.id.style_lay);


        t_show = (ImageView) dialog.findViewById(R.id.t_show);
        text_color_box = (ImageView) dialog.findViewById(R.id.text_color_box);
        text_colorcode_box = (TextView) dialog.findViewById(R.id.text_colorcode_box);


        TextView close = (TextView) dialog.findViewById(R.id.close_t);
        // Closing discards the typed text and adds nothing to mainframe.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });

        // Colour row: a tap takes the colour at that position from a new Auto_Cut_Color_DataSet
        // and applies it to tvEnterText, the colour swatch and the hex label; the edit field keeps
        // its colour.
        color_recycler1 = (RecyclerView) dialog.findViewById(R.id.color_recycler1);
        final LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(this.getApplicationContext());
        horizontalLayoutManagaer.setOrientation(LinearLayoutManager.HORIZONTAL);
        color_recycler1.setLayoutManager(horizontalLayoutManagaer);
        Auto_Cut_Color_picker_adpter makepictureadapter = new Auto_Cut_Color_picker_adpter(this, new Auto_Cut_Color_DataSet());
        color_recycler1.setAdapter(makepictureadapter);

        color_recycler1.addOnItemTouchListener(new RecyclerTouchListener(this, color_recycler1, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int po) {
                Auto_Cut_Color_DataSet data = new Auto_Cut_Color_DataSet();
                // This local named Color hides android.graphics.Color inside the method, so
                // Color.parseColor cannot be called here.
                final int Color = data.get(po).getIntValue();

                tvEnterText.setTextColor(Color);
                text_color_box.setBackgroundColor(Color);
                // Masking with 0xFFFFFF drops alpha before formatting six hex digits: 0xFF112233
                // becomes "#112233" and 0x80000A0B becomes "#000A0B".
                text_colorcode_box.setText(String.format("#%06X", 0xFFFFFF & Color));
                Log.println(Log.ASSERT, "mColorInt--", mColorInt + "--");
            }

            @Override
            public void onLongClick(View view, int po) {
            }
        }));

        bg_color_recycler1 = (RecyclerView) dialog.findViewById(R.id.bg_color_recycler1);
        final LinearLayoutManager horizontalLayoutManagaers = new LinearLayoutManager(Auto_Cut_Edit_activity.this, LinearLayoutManager.HORIZONTAL, false);
        bg_color_recycler1.setLayoutManager(horizontalLayoutManagaers);
        Auto_Cut_Background_bg_Adapter adpater = new Auto_Cut_Background_bg_Adapter(fontbg, Auto_Cut_Edit_activity.this);
        bg_color_recycler1.setAdapter(adpater);
        // Background row: position 0 puts the transparent auto_cut_ic_trans drawable behind both
        // text views. Any other position uses that fontbg entry and stores the position in
        // position1.
        bg_color_recycler1.addOnItemTouchListener(new RecyclerTouchListener(this, bg_color_recycler1, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int pos) {

                if (pos == 0) {
                    tvEnterText.setBackgroundResource(R.drawable.auto_cut_ic_trans);
                    etForEnterText.setBackgroundResource(R.drawable.auto_cut_ic_trans);

                } else {

                    tvEnterText.setBackgroundResource(fontbg.get(pos));
                    etForEnterText.setBackgroundResource(fontbg.get(pos));
                    position1 = pos;


                }
            }

            @Override
            public void onLongClick(View view, int position) {


            }
        }));

        font_t = (TextView) dialog.findViewById(R.id.font_t);
        size_t = (TextView) dialog.findViewById(R.id.size_t);
        gvFontList = (RecyclerView) dialog.findViewById(R.id.gvFontList);
        gvFontList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // listFonts rebuilds fontList with the asset paths under fonts/. The adapter and the click
        // handler share that list, so positions match.
        listFonts("fonts");
        Auto_Cut_Font_Adapter fontAdapter = new Auto_Cut_Font_Adapter(Auto_Cut_Edit_activity.this, fontList);
        gvFontList.setAdapter(fontAdapter);
        gvFontList.addOnItemTouchListener(new RecyclerTouchListener(this, gvFontList, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                // Each tap loads the typeface from assets three times, once for each view that
                // shows it.
                etForEnterText.setTypeface(Typeface.createFromAsset(getAssets(), fontList.get(position)));
                tvEnterText.setTypeface(Typeface.createFromAsset(getAssets(), fontList.get(position)));
                font_t.setTypeface(Typeface.createFromAsset(getAssets(), fontList.get(position)));

                // show the font's file name without its "fonts/" folder
                String sasa = fontList.get(position);
                // Example: "fonts/Abc.ttf".split("fonts/") gives ["", "Abc.ttf"]. The loop sets
                // each piece in turn, so the last piece, the file name, is what stays in font_t.
                String[] arr = sasa.split("fonts/");
                for (int i = 0; i < arr.length; i++) {
                    System.out.println("arr[" + i + "] = " + arr[i].trim());
                    String item = arr[i].trim();
                    font_t.setText(item);
                }
                // Picking a font closes the list.
                gvFontList.setVisibility(View.GONE);
            }

            @Override
            public void onLongClick(View view, int position) {


            }
        }));


        // t_show closes the dialog; the slide-out animation is set just before dismissal.
        t_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Animation startAnimation = AnimationUtils.loadAnimation(Auto_Cut_Edit_activity.this, R.anim.slide_in_right);
                all_layy.setAnimation(startAnimation);
                dialog.dismiss();
            }
        });

        // The four arrow buttons each toggle a panel. isShown is true only when the panel and all
        // its ancestors are visible, and the arrow icon swaps to match the new state.
        text_font_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (gvFontList.isShown()) {
                    text_font_layout.setImageResource(R.drawable.auto_cut_t_show_font);
                    gvFontList.setVisibility(View.GONE);

                } else {
                    gvFontList.setVisibility(View.VISIBLE);
                    text_font_layout.setImageResource(R.drawable.auto_cut_show_up);
                }
            }
        });

        // Toggles the size row number1_.
        text_size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (number1_.isShown()) {
                    number1_.setVisibility(View.GONE);
                    text_size.setImageResource(R.drawable.auto_cut_t_show_font);

                } else {
                    number1_.setVisibility(View.VISIBLE);
                    text_size.setImageResource(R.drawable.auto_cut_show_up);

                }
            }
        });

        // Toggles the opacity row.
        t_show_font_opacity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (opacity_number_.isShown()) {
                    opacity_number_.setVisibility(View.GONE);
                    t_show_font_opacity.setImageResource(R.drawable.auto_cut_t_show_font);

                } else {
                    opacity_number_.setVisibility(View.VISIBLE);
                    t_show_font_opacity.setImageResource(R.drawable.auto_cut_show_up);

                }
            }
        });

        // Toggles the bold, italic and underline row.
        t_show_font_style.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (style_lay.isShown()) {
                    style_lay.setVisibility(View.GONE);
                    t_show_font_style.setImageResource(R.drawable.auto_cut_t_show_font);

                } else {
                    style_lay.setVisibility(View.VISIBLE);
                    t_show_font_style.setImageResource(R.drawable.auto_cut_show_up);

                }
            }
        });

        text_style_ = (TextView) dialog.findViewById(R.id.text_style_);
        t_bold_ = (TextView) dialog.findViewById(R.id.t_bold_);
        // Passing null as the typeface makes TextView use the default family in that style, so a
        // font picked from gvFontList is replaced by default bold.
        t_bold_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                text_style_.setText("Bold");
                etForEnterText.setTypeface(null, Typeface.BOLD);
                tvEnterText.setTypeface(null, Typeface.BOLD);
                style_lay.setVisibility(View.GONE);

            }
        });

        // Same as bold, but with the default family in italic.
        t_italic = (TextView) dialog.findViewById(R.id.t_italic);
        t_italic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                text_style_.setText("Italic");
                etForEnterText.setTypeface(null, Typeface.ITALIC);
                tvEnterText.setTypeface(null, Typeface.ITALIC);
                style_lay.setVisibility(View.GONE);


            }
        });

        t_underline_ = (TextView) dialog.findViewById(R.id.t_underline_);
        t_underline_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                text_style_.setText("Underline");
                // setPaintFlags sets the flags to exactly UNDERLINE_TEXT_FLAG, replacing whatever
                // flags were set before.
                etForEnterText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                tvEnterText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                style_lay.setVisibility(View.GONE);


            }
        });

        // Each of the ten opacity entries below writes its percentage into txt_opacity and closes
        // the opacity row.
        txt_opacity = (TextView) dialog.findViewById(R.id.txt_opacity);

        o10 = (TextView) dialog.findViewById(R.id.o10);
        o10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_opacity.setText("10%");
                opacity_number_.setVisibility(View.GONE);
            }
        });

        o20 = (TextView) dialog.findViewById(R.id.o20);
        o20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_opacity.setText("20%");
                opacity_number_.setVisibility(View.GONE);
            }
        });

        o30 = (TextView) dialog.findViewById(R.id.o30);
        o30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_opacity.setText("30%");
                opacity_number_.setVisibility(View.GONE);
            }
        });

        o40 = (TextView) dialog.findViewById(R.id.o40);
        o40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_opacity.setText("40%");
                opacity_number_.setVisibility(View.GONE);
            }
        });

        o50 = (TextView) dialog.findViewById(R.id.o50);
        o50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_opacity.setText("50%");
                opacity_number_.setVisibility(View.GONE);
            }
        });

        o60 = (TextView) dialog.findViewById(R.id.o60);
        o60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_opacity.setText("60%");
                opacity_number_.setVisibility(View.GONE);
            }
        });

        o70 = (TextView) dialog.findViewById(R.id.o70);
        o70.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_opacity.setText("70%");
                opacity_number_.setVisibility(View.GONE);
            }
        });

        o80 = (TextView) dialog.findViewById(R.id.o80);
        o80.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_opacity.setText("80%");
                opacity_number_.setVisibility(View.GONE);
            }
        });

        o90 = (TextView) dialog.findViewById(R.id.o90);
        o90.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_opacity.setText("90%");
                opacity_number_.setVisibility(View.GONE);
            }
        });

        o100 = (TextView) dialog.findViewById(R.id.o100);
        o100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_opacity.setText("100%");
                opacity_number_.setVisibility(View.GONE);
            }
        });


        // The alignment and style icons form one group of nine: each tap marks its own '_w' icon
        // and resets the other eight. Both left buttons apply Gravity.LEFT.
        iv_t_left_set_btn = (ImageView) dialog.findViewById(R.id.iv_t_left_set_btn);
        iv_t_left_set_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                etForEnterText.setGravity(Gravity.LEFT);
                tvEnterText.setGravity(Gravity.LEFT);

                iv_t_left_set_btn.setImageResource(R.drawable.auto_cut_t_left_set_btn_w);
                iv_t_center_btn.setImageResource(R.drawable.auto_cut_t_center_btn);
                iv_t_left_btn.setImageResource(R.drawable.auto_cut_t_left_btn);
                iv_t_rightset_btn.setImageResource(R.drawable.auto_cut_t_rightset_btn);
                iv_t_bolde_btn.setImageResource(R.drawable.auto_cut_t_bolde_btn);
                iv_t_underline.setImageResource(R.drawable.auto_cut_t_underline);
                iv_t_italic_btn.setImageResource(R.drawable.auto_cut_t_italic_btn);
                iv_t_uppercase.setImageResource(R.drawable.auto_cut_t_uppercase);
                t_lowercase_btn.setImageResource(R.drawable.auto_cut_t_lowercase_btn);

            }
        });

        // Centres the text in both views and marks this icon.
        iv_t_center_btn = (ImageView) dialog.findViewById(R.id.iv_t_center_btn);
        iv_t_center_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etForEnterText.setGravity(Gravity.CENTER);
                tvEnterText.setGravity(Gravity.CENTER);

                iv_t_left_set_btn.setImageResource(R.drawable.auto_cut_t_left_set_btn);
                iv_t_center_btn.setImageResource(R.drawable.auto_cut_t_center_btn_w);
                iv_t_left_btn.setImageResource(R.drawable.auto_cut_t_left_btn);
                iv_t_rightset_btn.setImageResource(R.drawable.auto_cut_t_rightset_btn);
                iv_t_bolde_btn.setImageResource(R.drawable.auto_cut_t_bolde_btn);
                iv_t_underline.setImageResource(R.drawable.auto_cut_t_underline);
                iv_t_italic_btn.setImageResource(R.drawable.auto_cut_t_italic_btn);
                iv_t_uppercase.setImageResource(R.drawable.auto_cut_t_uppercase);
                t_lowercase_btn.setImageResource(R.drawable.auto_cut_t_lowercase_btn);
            }
        });

        // Applies Gravity.LEFT, like iv_t_left_set_btn, but marks its own icon.
        iv_t_left_btn = (ImageView) dialog.findViewById(R.id.iv_t_left_btn);
        iv_t_left_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etForEnterText.setGravity(Gravity.LEFT);
                tvEnterText.setGravity(Gravity.LEFT);

                iv_t_left_set_btn.setImageResource(R.drawable.auto_cut_t_left_set_btn);
                iv_t_center_btn.setImageResource(R.drawable.auto_cut_t_center_btn);
                iv_t_left_btn.setImageResource(R.drawable.auto_cut_t_left_btn_w);
                iv_t_rightset_btn.setImageResource(R.drawable.auto_cut_t_rightset_btn);
                iv_t_bolde_btn.setImageResource(R.drawable.auto_cut_t_bolde_btn);
                iv_t_underline.setImageResource(R.drawable.auto_cut_t_underline);
                iv_t_italic_btn.setImageResource(R.drawable.auto_cut_t_italic_btn);
                iv_t_uppercase.setImageResource(R.drawable.auto_cut_t_uppercase);
                t_lowercase_btn.setImageResource(R.drawable.auto_cut_t_lowercase_btn);
            }
        });

        // Applies Gravity.RIGHT to both views and marks this icon.
        iv_t_rightset_btn = (ImageView) dialog.findViewById(R.id.iv_t_rightset_btn);
        iv_t_rightset_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etForEnterText.setGravity(Gravity.RIGHT);
                tvEnterText.setGravity(Gravity.RIGHT);

                iv_t_left_set_btn.setImageResource(R.drawable.auto_cut_t_left_set_btn);
                iv_t_center_btn.setImageResource(R.drawable.auto_cut_t_center_btn);
                iv_t_left_btn.setImageResource(R.drawable.auto_cut_t_left_btn);
                iv_t_rightset_btn.setImageResource(R.drawable.auto_cut_t_rightset_btn_w);
                iv_t_bolde_btn.setImageResource(R.drawable.auto_cut_t_bolde_btn);
                iv_t_italic_btn.setImageResource(R.drawable.auto_cut_t_italic_btn);
                iv_t_underline.setImageResource(R.drawable.auto_cut_t_underline);
                iv_t_uppercase.setImageResource(R.drawable.auto_cut_t_uppercase);
                t_lowercase_btn.setImageResource(R.drawable.auto_cut_t_lowercase_btn);
            }
        });

        // Same effect as t_bold_: the default family in bold on both views.
        iv_t_bolde_btn = (ImageView) dialog.findViewById(R.id.iv_t_bolde_btn);
        iv_t_bolde_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etForEnterText.setTypeface(null, Typeface.BOLD);
                tvEnterText.setTypeface(null, Typeface.BOLD);

                iv_t_left_set_btn.setImageResource(R.drawable.auto_cut_t_left_set_btn);
                iv_t_center_btn.setImageResource(R.drawable.auto_cut_t_center_btn);
                iv_t_left_btn.setImageResource(R.drawable.auto_cut_t_left_btn);
                iv_t_rightset_btn.setImageResource(R.drawable.auto_cut_t_rightset_btn);
                iv_t_bolde_btn.setImageResource(R.drawable.auto_cut_t_bolde_btn_w);
                iv_t_underline.setImageResource(R.drawable.auto_cut_t_underline);
                iv_t_italic_btn.setImageResource(R.drawable.auto_cut_t_italic_btn);
                iv_t_uppercase.setImageResource(R.drawable.auto_cut_t_uppercase);
                t_lowercase_btn.setImageResource(R.drawable.auto_cut_t_lowercase_btn);
            }
        });

        // Same underline flag as t_underline_, set on both views.
        iv_t_underline = (ImageView) dialog.findViewById(R.id.iv_t_underline);
        iv_t_underline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etForEnterText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                tvEnterText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

                iv_t_left_set_btn.setImageResource(R.drawable.auto_cut_t_left_set_btn);
                iv_t_center_btn.setImageResource(R.drawable.auto_cut_t_center_btn);
                iv_t_left_btn.setImageResource(R.drawable.auto_cut_t_left_btn);
                iv_t_rightset_btn.setImageResource(R.drawable.auto_cut_t_rightset_btn);
                iv_t_bolde_btn.setImageResource(R.drawable.auto_cut_t_bolde_btn);
                iv_t_underline.setImageResource(R.drawable.auto_cut_t_underline_w);
                iv_t_italic_btn.setImageResource(R.drawable.auto_cut_t_italic_btn);
                iv_t_uppercase.setImageResource(R.drawable.auto_cut_t_uppercase);
                t_lowercase_btn.setImageResource(R.drawable.auto_cut_t_lowercase_btn);
            }
        });

        // Same effect as t_italic: the default family in italic on both views.
        iv_t_italic_btn = (ImageView) dialog.findViewById(R.id.iv_t_italic_btn);
        iv_t_italic_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                etForEnterText.setTypeface(null, Typeface.ITALIC);
                tvEnterText.setTypeface(null, Typeface.ITALIC);

                iv_t_left_set_btn.setImageResource(R.drawable.auto_cut_t_left_set_btn);
                iv_t_center_btn.setImageResource(R.drawable.auto_cut_t_center_btn);
                iv_t_left_btn.setImageResource(R.drawable.auto_cut_t_left_btn);
                iv_t_rightset_btn.setImageResource(R.drawable.auto_cut_t_rightset_btn);
                iv_t_bolde_btn.setImageResource(R.drawable.auto_cut_t_bolde_btn);
                iv_t_underline.setImageResource(R.drawable.auto_cut_t_underline);
                iv_t_italic_btn.setImageResource(R.drawable.auto_cut_t_italic_btn_w);
                iv_t_uppercase.setImageResource(R.drawable.auto_cut_t_uppercase);
                t_lowercase_btn.setImageResource(R.drawable.auto_cut_t_lowercase_btn);
            }
        });

        iv_t_uppercase = (ImageView) dialog.findViewById(R.id.iv_t_uppercase);
        iv_t_uppercase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // InputFilter.AllCaps acts on text entered or set after this point. Characters
                // already in etForEnterText keep their case until they are retyped, while
                // tvEnterText uppercases whatever the watcher copies into it.
                etForEnterText.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
                tvEnterText.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

                iv_t_left_set_btn.setImageResource(R.drawable.auto_cut_t_left_set_btn);
                iv_t_center_btn.setImageResource(R.drawable.auto_cut_t_center_btn);
                iv_t_left_btn.setImageResource(R.drawable.auto_cut_t_left_btn);
                iv_t_rightset_btn.setImageResource(R.drawable.auto_cut_t_rightset_btn);
                iv_t_bolde_btn.setImageResource(R.drawable.auto_cut_t_bolde_btn);
                iv_t_underline.setImageResource(R.drawable.auto_cut_t_underline);
                iv_t_italic_btn.setImageResource(R.drawable.auto_cut_t_italic_btn);
                iv_t_uppercase.setImageResource(R.drawable.auto_cut_t_uppercase_w);
                t_lowercase_btn.setImageResource(R.drawable.auto_cut_t_lowercase_btn);
            }
        });

        t_lowercase_btn = (ImageView) dialog.findViewById(R.id.t_lowercase_btn);
        t_lowercase_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes a lowercased copy of the typed text into tvEnterText only. etForEnterText
                // keeps its text, and its next edit copies that text over the preview again.
                if (etForEnterText.getText().toString().length() > 0) {
                    String myString = etForEnterText.getText().toString().toLowerCase();

                    String nCharSequesnce = String.valueOf(myString);
                    tvEnterText.setText(nCharSequesnce);
                }


                iv_t_left_set_btn.setImageResource(R.drawable.auto_cut_t_left_set_btn);
                iv_t_center_btn.setImageResource(R.drawable.auto_cut_t_center_btn);
                iv_t_left_btn.setImageResource(R.drawable.auto_cut_t_left_btn);
                iv_t_rightset_btn.setImageResource(R.drawable.auto_cut_t_rightset_btn);
                iv_t_bolde_btn.setImageResource(R.drawable.auto_cut_t_bolde_btn);
                iv_t_underline.setImageResource(R.drawable.auto_cut_t_underline);
                iv_t_italic_btn.setImageResource(R.drawable.auto_cut_t_italic_btn);
                iv_t_uppercase.setImageResource(R.drawable.auto_cut_t_uppercase);
                t_lowercase_btn.setImageResource(R.drawable.auto_cut_t_lowercase_btn_w);


            }
        });


        // Every edit copies the whole field into tvEnterText, which is the view later rendered
        // into the sticker.
        etForEnterText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                tvEnterText.setText(etForEnterText.getText().toString());

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Done: empty text puts an error on the field and keeps the dialog open. Otherwise the
        // preview is captured first, because addtext reads finalBitmapText. setResult(RESULT_OK)
        // only sets this activity's own result for when it finishes.
        ivDoneForEnterTextt = (TextView) dialog.findViewById(R.id.ivDoneForEnterTextt);
        ivDoneForEnterTextt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (etForEnterText.getText().toString().equals("")) {
                    etForEnterText.setError("Please Add Text First");
                } else {
                    finalBitmapText = getMainFrameBitmap1();
                    setResult(RESULT_OK);
                    addtext();
                    tvEnterText.setText(etForEnterText.getText().toString());
                    dialog.dismiss();

                }
            }
        });


        // Size buttons: the label differs from the size applied. Labels 10 to 55 map to 10, 12,
        // 14, 16, 19, 20, 22, 24, 26 and 28 sp, and size_t shows the label. The tapped button gets
        // the highlight text colour and the other nine are reset.
        t10 = (TextView) dialog.findViewById(R.id.t10);
        t10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

                size_t.setText("10");
                number1_.setVisibility(View.GONE);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#C5BDFD"));
                t20.setTextColor(Color.parseColor("#C5BDFD"));
                t25.setTextColor(Color.parseColor("#C5BDFD"));
                t30.setTextColor(Color.parseColor("#C5BDFD"));
                t35.setTextColor(Color.parseColor("#C5BDFD"));
                t40.setTextColor(Color.parseColor("#C5BDFD"));
                t45.setTextColor(Color.parseColor("#C5BDFD"));
                t50.setTextColor(Color.parseColor("#C5BDFD"));
                t55.setTextColor(Color.parseColor("#C5BDFD"));

            }
        });

        // Label 15 applies 12 sp to both views.
        t15 = (TextView) dialog.findViewById(R.id.t15);
        t15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

                size_t.setText("15");
                number1_.setVisibility(View.GONE);

                t10.setTextColor(Color.parseColor("#C5BDFD"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#C5BDFD"));
                t25.setTextColor(Color.parseColor("#C5BDFD"));
                t30.setTextColor(Color.parseColor("#C5BDFD"));
                t35.setTextColor(Color.parseColor("#C5BDFD"));
                t40.setTextColor(Color.parseColor("#C5BDFD"));
                t45.setTextColor(Color.parseColor("#C5BDFD"));
                t50.setTextColor(Color.parseColor("#C5BDFD"));
                t55.setTextColor(Color.parseColor("#C5BDFD"));
            }
        });

        // Label 20 applies 14 sp.
        t20 = (TextView) dialog.findViewById(R.id.t20);
        t20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                size_t.setText("20");
                number1_.setVisibility(View.GONE);


                t10.setTextColor(Color.parseColor("#C5BDFD"));
                t15.setTextColor(Color.parseColor("#C5BDFD"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#C5BDFD"));
                t30.setTextColor(Color.parseColor("#C5BDFD"));
                t35.setTextColor(Color.parseColor("#C5BDFD"));
                t40.setTextColor(Color.parseColor("#C5BDFD"));
                t45.setTextColor(Color.parseColor("#C5BDFD"));
                t50.setTextColor(Color.parseColor("#C5BDFD"));
                t55.setTextColor(Color.parseColor("#C5BDFD"));

            }
        });

        // Label 25 applies 16 sp.
        t25 = (TextView) dialog.findViewById(R.id.t25);
        t25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                size_t.setText("25");
                number1_.setVisibility(View.GONE);

                t10.setTextColor(Color.parseColor("#C5BDFD"));
                t15.setTextColor(Color.parseColor("#C5BDFD"));
                t20.setTextColor(Color.parseColor("#C5BDFD"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#C5BDFD"));
                t35.setTextColor(Color.parseColor("#C5BDFD"));
                t40.setTextColor(Color.parseColor("#C5BDFD"));
                t45.setTextColor(Color.parseColor("#C5BDFD"));
                t50.setTextColor(Color.parseColor("#C5BDFD"));
                t55.setTextColor(Color.parseColor("#C5BDFD"));

            }
        });

        // Label 30 applies 19 sp.
        t30 = (TextView) dialog.findViewById(R.id.t30);
        t30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);

                size_t.setText("30");
                number1_.setVisibility(View.GONE);

                t10.setTextColor(Color.parseColor("#C5BDFD"));
                t15.setTextColor(Color.parseColor("#C5BDFD"));
                t20.setTextColor(Color.parseColor("#C5BDFD"));
                t25.setTextColor(Color.parseColor("#C5BDFD"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#C5BDFD"));
                t40.setTextColor(Color.parseColor("#C5BDFD"));
                t45.setTextColor(Color.parseColor("#C5BDFD"));
                t50.setTextColor(Color.parseColor("#C5BDFD"));
                t55.setTextColor(Color.parseColor("#C5BDFD"));

            }
        });

        // Label 35 applies 20 sp.
        t35 = (TextView) dialog.findViewById(R.id.t35);
        t35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

                size_t.setText("35");
                number1_.setVisibility(View.GONE);

                t10.setTextColor(Color.parseColor("#C5BDFD"));
                t15.setTextColor(Color.parseColor("#C5BDFD"));
                t20.setTextColor(Color.parseColor("#C5BDFD"));
                t25.setTextColor(Color.parseColor("#C5BDFD"));
                t30.setTextColor(Color.parseColor("#C5BDFD"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#C5BDFD"));
                t45.setTextColor(Color.parseColor("#C5BDFD"));
                t50.setTextColor(Color.parseColor("#C5BDFD"));
                t55.setTextColor(Color.parseColor("#C5BDFD"));

            }
        });

        // Label 40 applies 22 sp.
        t40 = (TextView) dialog.findViewById(R.id.t40);
        t40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);

                size_t.setText("40");
                number1_.setVisibility(View.GONE);

                t10.setTextColor(Color.parseColor("#C5BDFD"));
                t15.setTextColor(Color.parseColor("#C5BDFD"));
                t20.setTextColor(Color.parseColor("#C5BDFD"));
                t25.setTextColor(Color.parseColor("#C5BDFD"));
                t30.setTextColor(Color.parseColor("#C5BDFD"));
                t35.setTextColor(Color.parseColor("#C5BDFD"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#C5BDFD"));
                t50.setTextColor(Color.parseColor("#C5BDFD"));
                t55.setTextColor(Color.parseColor("#C5BDFD"));


            }
        });

        // Label 45 applies 24 sp.
        t45 = (TextView) dialog.findViewById(R.id.t45);
        t45.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);

                size_t.setText("45");
                number1_.setVisibility(View.GONE);

                t10.setTextColor(Color.parseColor("#C5BDFD"));
                t15.setTextColor(Color.parseColor("#C5BDFD"));
                t20.setTextColor(Color.parseColor("#C5BDFD"));
                t25.setTextColor(Color.parseColor("#C5BDFD"));
                t30.setTextColor(Color.parseColor("#C5BDFD"));
                t35.setTextColor(Color.parseColor("#C5BDFD"));
                t40.setTextColor(Color.parseColor("#C5BDFD"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#C5BDFD"));
                t55.setTextColor(Color.parseColor("#C5BDFD"));

            }
        });

        // Label 50 applies 26 sp.
        t50 = (TextView) dialog.findViewById(R.id.t50);
        t50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);

                size_t.setText("50");
                number1_.setVisibility(View.GONE);

                t10.setTextColor(Color.parseColor("#C5BDFD"));
                t15.setTextColor(Color.parseColor("#C5BDFD"));
                t20.setTextColor(Color.parseColor("#C5BDFD"));
                t25.setTextColor(Color.parseColor("#C5BDFD"));
                t30.setTextColor(Color.parseColor("#C5BDFD"));
                t35.setTextColor(Color.parseColor("#C5BDFD"));
                t40.setTextColor(Color.parseColor("#C5BDFD"));
                t45.setTextColor(Color.parseColor("#C5BDFD"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#C5BDFD"));

            }
        });

        // Label 55 applies 28 sp, the largest size.
        t55 = (TextView) dialog.findViewById(R.id.t55);
        t55.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);

                size_t.setText("55");
                number1_.setVisibility(View.GONE);

                t10.setTextColor(Color.parseColor("#C5BDFD"));
                t15.setTextColor(Color.parseColor("#C5BDFD"));
                t20.setTextColor(Color.parseColor("#C5BDFD"));
                t25.setTextColor(Color.parseColor("#C5BDFD"));
                t30.setTextColor(Color.parseColor("#C5BDFD"));
                t35.setTextColor(Color.parseColor("#C5BDFD"));
                t40.setTextColor(Color.parseColor("#C5BDFD"));
                t45.setTextColor(Color.parseColor("#C5BDFD"));
                t50.setTextColor(Color.parseColor("#C5BDFD"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));

            }
        });



        // Shown only after every listener has been attached.
        dialog.show();
    }

    /**
     * Second text dialog, built on auto_cut_text_layout. It works like showDialogText but has a
     * horizontal font list, applies colour to both text views and marks size buttons with
     * background drawables. setCancelable(false) blocks the back key and outside touches, so only
     * close1 or done closes it.
     */
    public void showDialog(Activity activity) {
        // This local dialog hides the field of the same name, and the close and done listeners
        // capture the local one.
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.auto_cut_text_layout);

        etForEnterText = (EditText) dialog.findViewById(R.id.etForEnterText);
        number_ = (RelativeLayout) dialog.findViewById(R.id.number_);

        text_font_layout = (ImageView) dialog.findViewById(R.id.text_font_layout);
        text_size = (ImageView) dialog.findViewById(R.id.text_size);
        text_clr = (ImageView) dialog.findViewById(R.id.text_clr);
        close1 = (ImageView) dialog.findViewById(R.id.close1);
        close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        color_recycler1 = (RecyclerView) dialog.findViewById(R.id.color_recycler1);
        LinearLayoutManager colorLayoutManager = new LinearLayoutManager(getApplicationContext());
        colorLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        color_recycler1.setLayoutManager(colorLayoutManager);

        Auto_Cut_Color_picker_adpter color_picker_adpter = new Auto_Cut_Color_picker_adpter(Auto_Cut_Edit_activity.this, new Auto_Cut_Color_DataSet());
        color_recycler1.setAdapter(color_picker_adpter);
        color_recycler1.addOnItemTouchListener(new Auto_Cut_Edit_activity.RecyclerTouchListener(this, color_recycler1, new Auto_Cut_Edit_activity.RecyclerTouchListener.ClickListener() {

            @Override
            public void onClick(View view, int position) {
                // Unlike showDialogText, the colour goes to both the edit field and the preview.
                int textColor = new Auto_Cut_Color_DataSet().get(position).getIntValue();

                etForEnterText.setTextColor(textColor);
                tvEnterText.setTextColor(textColor);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));


        gvFontList = (RecyclerView) dialog.findViewById(R.id.gvFontList);
        gvFontList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        listFonts("fonts");
        Auto_Cut_Font_Adapter fontListAdapter = new Auto_Cut_Font_Adapter(this, fontList);
        gvFontList.setAdapter(fontListAdapter);
        gvFontList.addOnItemTouchListener(new Auto_Cut_Edit_activity.RecyclerTouchListener(this, gvFontList, new Auto_Cut_Edit_activity.RecyclerTouchListener.ClickListener() {

            @Override
            public void onClick(View view, int position) {
                // Picking a font here leaves the list open, unlike in showDialogText.
                etForEnterText.setTypeface(Typeface.createFromAsset(getAssets(), fontList.get(position)));
                tvEnterText.setTypeface(Typeface.createFromAsset(getAssets(), fontList.get(position)));
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // Sizes map as in showDialogText, from label 10 at 10 sp up to label 55 at 28 sp. The
        // tapped button gets the auto_cut_text_bgg background and the rest get auto_cut_text_bgg2.
        t10 = (TextView) dialog.findViewById(R.id.t10);

        t10.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

                t10.setBackgroundResource(R.drawable.auto_cut_text_bgg);
                t15.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t20.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t25.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t30.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t35.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t40.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t45.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t50.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t55.setBackgroundResource(R.drawable.auto_cut_text_bgg2);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#6B6C72"));
                t20.setTextColor(Color.parseColor("#6B6C72"));
                t25.setTextColor(Color.parseColor("#6B6C72"));
                t30.setTextColor(Color.parseColor("#6B6C72"));
                t35.setTextColor(Color.parseColor("#6B6C72"));
                t40.setTextColor(Color.parseColor("#6B6C72"));
                t45.setTextColor(Color.parseColor("#6B6C72"));
                t50.setTextColor(Color.parseColor("#6B6C72"));
                t55.setTextColor(Color.parseColor("#6B6C72"));
            }
        });
        // Label 15 applies 12 sp.
        t15 = (TextView) dialog.findViewById(R.id.t15);

        t15.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

                t10.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t15.setBackgroundResource(R.drawable.auto_cut_text_bgg);
                t20.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t25.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t30.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t35.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t40.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t45.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t50.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t55.setBackgroundResource(R.drawable.auto_cut_text_bgg2);

                t10.setTextColor(Color.parseColor("#6B6C72"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#6B6C72"));
                t25.setTextColor(Color.parseColor("#6B6C72"));
                t30.setTextColor(Color.parseColor("#6B6C72"));
                t35.setTextColor(Color.parseColor("#6B6C72"));
                t40.setTextColor(Color.parseColor("#6B6C72"));
                t45.setTextColor(Color.parseColor("#6B6C72"));
                t50.setTextColor(Color.parseColor("#6B6C72"));
                t55.setTextColor(Color.parseColor("#6B6C72"));
            }
        });
        // Label 20 applies 14 sp.
        t20 = (TextView) dialog.findViewById(R.id.t20);
        t20.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                t10.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t15.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t20.setBackgroundResource(R.drawable.auto_cut_text_bgg);
                t25.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t30.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t35.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t40.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t45.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t50.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t55.setBackgroundResource(R.drawable.auto_cut_text_bgg2);


                t10.setTextColor(Color.parseColor("#6B6C72"));
                t15.setTextColor(Color.parseColor("#6B6C72"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#6B6C72"));
                t30.setTextColor(Color.parseColor("#6B6C72"));
                t35.setTextColor(Color.parseColor("#6B6C72"));
                t40.setTextColor(Color.parseColor("#6B6C72"));
                t45.setTextColor(Color.parseColor("#6B6C72"));
                t50.setTextColor(Color.parseColor("#6B6C72"));
                t55.setTextColor(Color.parseColor("#6B6C72"));
            }
        });
        // Label 25 applies 16 sp.
        t25 = (TextView) dialog.findViewById(R.id.t25);

        t25.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                t10.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t15.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t20.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t25.setBackgroundResource(R.drawable.auto_cut_text_bgg);
                t30.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t35.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t40.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t45.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t50.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t55.setBackgroundResource(R.drawable.auto_cut_text_bgg2);


                t10.setTextColor(Color.parseColor("#6B6C72"));
                t15.setTextColor(Color.parseColor("#6B6C72"));
                t20.setTextColor(Color.parseColor("#6B6C72"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#6B6C72"));
                t35.setTextColor(Color.parseColor("#6B6C72"));
                t40.setTextColor(Color.parseColor("#6B6C72"));
                t45.setTextColor(Color.parseColor("#6B6C72"));
                t50.setTextColor(Color.parseColor("#6B6C72"));
                t55.setTextColor(Color.parseColor("#6B6C72"));
            }
        });
        // Label 30 applies 19 sp.
        t30 = (TextView) dialog.findViewById(R.id.t30);

        t30.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                t10.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t15.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t20.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t25.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t30.setBackgroundResource(R.drawable.auto_cut_text_bgg);
                t35.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t40.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t45.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t50.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t55.setBackgroundResource(R.drawable.auto_cut_text_bgg2);

                t10.setTextColor(Color.parseColor("#6B6C72"));
                t15.setTextColor(Color.parseColor("#6B6C72"));
                t20.setTextColor(Color.parseColor("#6B6C72"));
                t25.setTextColor(Color.parseColor("#6B6C72"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#6B6C72"));
                t40.setTextColor(Color.parseColor("#6B6C72"));
                t45.setTextColor(Color.parseColor("#6B6C72"));
                t50.setTextColor(Color.parseColor("#6B6C72"));
                t55.setTextColor(Color.parseColor("#6B6C72"));
            }
        });
        // Label 35 applies 20 sp.
        t35 = (TextView) dialog.findViewById(R.id.t35);

        t35.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                t10.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t15.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t20.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t25.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t30.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t35.setBackgroundResource(R.drawable.auto_cut_text_bgg);
                t40.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t45.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t50.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t55.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t10.setTextColor(Color.parseColor("#6B6C72"));
                t15.setTextColor(Color.parseColor("#6B6C72"));
                t20.setTextColor(Color.parseColor("#6B6C72"));
                t25.setTextColor(Color.parseColor("#6B6C72"));
                t30.setTextColor(Color.parseColor("#6B6C72"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#6B6C72"));
                t45.setTextColor(Color.parseColor("#6B6C72"));
                t50.setTextColor(Color.parseColor("#6B6C72"));
                t55.setTextColor(Color.parseColor("#6B6C72"));
            }
        });
        // Label 40 applies 22 sp.
        t40 = (TextView) dialog.findViewById(R.id.t40);

        t40.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                t10.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t15.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t20.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t25.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t30.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t35.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t40.setBackgroundResource(R.drawable.auto_cut_text_bgg);
                t45.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t50.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t55.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t10.setTextColor(Color.parseColor("#6B6C72"));
                t15.setTextColor(Color.parseColor("#6B6C72"));
                t20.setTextColor(Color.parseColor("#6B6C72"));
                t25.setTextColor(Color.parseColor("#6B6C72"));
                t30.setTextColor(Color.parseColor("#6B6C72"));
                t35.setTextColor(Color.parseColor("#6B6C72"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#6B6C72"));
                t50.setTextColor(Color.parseColor("#6B6C72"));
                t55.setTextColor(Color.parseColor("#6B6C72"));
            }
        });
        // Label 45 applies 24 sp.
        t45 = (TextView) dialog.findViewById(R.id.t45);

        t45.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                t10.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t15.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t20.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t25.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t30.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t35.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t40.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t45.setBackgroundResource(R.drawable.auto_cut_text_bgg);
                t50.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t55.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t10.setTextColor(Color.parseColor("#6B6C72"));
                t15.setTextColor(Color.parseColor("#6B6C72"));
                t20.setTextColor(Color.parseColor("#6B6C72"));
                t25.setTextColor(Color.parseColor("#6B6C72"));
                t30.setTextColor(Color.parseColor("#6B6C72"));
                t35.setTextColor(Color.parseColor("#6B6C72"));
                t40.setTextColor(Color.parseColor("#6B6C72"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#6B6C72"));
                t55.setTextColor(Color.parseColor("#6B6C72"));
            }
        });

        // Label 50 applies 26 sp.
        t50 = (TextView) dialog.findViewById(R.id.t50);

        t50.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                t10.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t15.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t20.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t25.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t30.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t35.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t40.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t45.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t50.setBackgroundResource(R.drawable.auto_cut_text_bgg);
                t55.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t10.setTextColor(Color.parseColor("#6B6C72"));
                t15.setTextColor(Color.parseColor("#6B6C72"));
                t20.setTextColor(Color.parseColor("#6B6C72"));
                t25.setTextColor(Color.parseColor("#6B6C72"));
                t30.setTextColor(Color.parseColor("#6B6C72"));
                t35.setTextColor(Color.parseColor("#6B6C72"));
                t40.setTextColor(Color.parseColor("#6B6C72"));
                t45.setTextColor(Color.parseColor("#6B6C72"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#6B6C72"));
            }
        });
        // Label 55 applies 28 sp.
        t55 = (TextView) dialog.findViewById(R.id.t55);
        t55.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
                t10.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t15.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t20.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t25.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t30.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t35.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t40.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t45.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t50.setBackgroundResource(R.drawable.auto_cut_text_bgg2);
                t55.setBackgroundResource(R.drawable.auto_cut_text_bgg);
                t10.setTextColor(Color.parseColor("#6B6C72"));
                t15.setTextColor(Color.parseColor("#6B6C72"));
                t20.setTextColor(Color.parseColor("#6B6C72"));
                t25.setTextColor(Color.parseColor("#6B6C72"));
                t30.setTextColor(Color.parseColor("#6B6C72"));
                t35.setTextColor(Color.parseColor("#6B6C72"));
                t40.setTextColor(Color.parseColor("#6B6C72"));
                t45.setTextColor(Color.parseColor("#6B6C72"));
                t50.setTextColor(Color.parseColor("#6B6C72"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        //for text font

        text_font_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (gvFontList.isShown()) {
                    text_font_layout.setImageResource(R.drawable.auto_cut_show_icn);
                    gvFontList.setVisibility(View.GONE);

                } else {
                    gvFontList.setVisibility(View.VISIBLE);
                    text_font_layout.setImageResource(R.drawable.auto_cut_show_up);
                }
            }
        });
        text_size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (number_.isShown()) {
                    number_.setVisibility(View.GONE);
                    text_size.setImageResource(R.drawable.auto_cut_show_icn);
                } else {
                    number_.setVisibility(View.VISIBLE);
                    text_size.setImageResource(R.drawable.auto_cut_show_up);
                }
            }
        });

        // Toggles the colour row and swaps the arrow icon.
        text_clr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (color_recycler1.isShown()) {
                    text_clr.setImageResource(R.drawable.auto_cut_show_icn);
                    color_recycler1.setVisibility(View.GONE);

                } else {
                    color_recycler1.setVisibility(View.VISIBLE);
                    text_clr.setImageResource(R.drawable.auto_cut_show_up);

                }
            }
        });
        // tvEnterText is looked up here, after the size and colour listeners that use it were
        // attached. Those listeners only run on later taps, when the field is already set.
        tvEnterText = (TextView) dialog.findViewById(R.id.tvEnterText);

        // All three callbacks copy the full text. beforeTextChanged sees the text from before the
        // edit, and onTextChanged and afterTextChanged then overwrite it with the edited text, so
        // the preview ends up with the new text.
        etForEnterText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                tvEnterText.setText(etForEnterText.getText().toString());

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                tvEnterText.setText(etForEnterText.getText().toString());

            }

            @Override
            public void afterTextChanged(Editable s) {


                tvEnterText.setText(etForEnterText.getText().toString());
            }


        });

        // Same done logic as in showDialogText: an empty field gets an error, otherwise the
        // preview is captured, added as a sticker and the dialog is closed.
        ivDoneForEnterText = (ImageView) dialog.findViewById(R.id.ivDoneForEnterText);
        ivDoneForEnterText.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {


                if (etForEnterText.getText().toString().equals("")) {
                    etForEnterText.setError("Please Add Text First");
                } else {
                    finalBitmapText = getMainFrameBitmap1();
                    setResult(RESULT_OK);
                    addtext();
                    tvEnterText.setText(etForEnterText.getText().toString());
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }


    /**
     * Full-screen adjust dialog with eight tools, where each tool button marks itself and shows
     * only its own seekbar layout. The sliders preview on img, either with a bitmap derived from
     * Auto_Cut_Utils.edit_bitmap or with a colour filter on img. edit_bitmap itself does not
     * change here, so bitmap tools replace each other, but a colour filter set by lightness or
     * brightness stays on img while other tools swap its bitmap.
     */
    public void showDialogAdjust(Activity selectColorActivity) {
        dialog = new Dialog(this, android.R.style.Theme_Translucent);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        double y = displaymetrics.heightPixels;
        double x = displaymetrics.widthPixels;

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.auto_cut_adjust_layout);
        dialog.getWindow().setLayout(
                (int) (x * 1.0),
                (int) (y * 1.0));
        dialog.setCanceledOnTouchOutside(true);

        adjust_layout_main = dialog.findViewById(R.id.adjust_layout_main);
        Animation slide_in_left = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        adjust_layout_main.setAnimation(slide_in_left);

        iv_glow_ = dialog.findViewById(R.id.iv_glow_);
        iv_lightness_ = dialog.findViewById(R.id.iv_lightness_);
        iv_saturation_ = dialog.findViewById(R.id.iv_saturation_);
        iv_brightness_ = dialog.findViewById(R.id.iv_brightness_);
        iv_temprature_ = dialog.findViewById(R.id.iv_temprature_);
        iv_contrast_ = dialog.findViewById(R.id.iv_contrast_);
        iv_rgb_ = dialog.findViewById(R.id.iv_rgb_);
        iv_vintage_ = dialog.findViewById(R.id.iv_vintage_);

        tv_glow_ = dialog.findViewById(R.id.tv_glow_);
        tv_lightness_ = dialog.findViewById(R.id.tv_lightness_);
        tv_saturation_ = dialog.findViewById(R.id.tv_saturation_);
        tv_brightness_ = dialog.findViewById(R.id.tv_brightness_);
        tv_temprature_ = dialog.findViewById(R.id.tv_temprature_);
        tv_contrast_ = dialog.findViewById(R.id.tv_contrast_);
        tv_rgb_ = dialog.findViewById(R.id.tv_rgb_);
        tv_vintage_ = dialog.findViewById(R.id.tv_vintage_);


        glow_seekbar_lay = dialog.findViewById(R.id.glow_seekbar_lay);
        lightness_seekbar_lay = dialog.findViewById(R.id.lightness_seekbar_lay);
        saturation_seekbar_lay = dialog.findViewById(R.id.saturation_seekbar_lay);
        brightness_seekbar_lay = dialog.findViewById(R.id.brightness_seekbar_lay);
        tempreture_seekbar_lay = dialog.findViewById(R.id.tempreture_seekbar_lay);
        contrast_seekbar_lay = dialog.findViewById(R.id.contrast_seekbar_lay);
        rgb_seekbar_lay = dialog.findViewById(R.id.rgb_seekbar_lay);
        vintage_seekbar_lay = dialog.findViewById(R.id.vintage_seekbar_lay);

        // arrow1 closes the dialog, setting the slide-out animation first.
        arrow1 = dialog.findViewById(R.id.arrow1);
        arrow1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Animation slide_in_right = AnimationUtils.loadAnimation(Auto_Cut_Edit_activity.this, R.anim.slide_in_right);
                adjust_layout_main.setAnimation(slide_in_right);
                dialog.dismiss();
            }
        });


        // Glow button: marks itself and shows glow_seekbar_lay, and resets the other seven buttons
        // and hides their layouts.
        glow_ = dialog.findViewById(R.id.glow_);
        glow_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                glow_.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bgg));
                iv_glow_.setImageResource(R.drawable.auto_cut_glow_btn_w);
                tv_glow_.setTextColor(Color.parseColor("#FFFFFF"));

                lightness_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_lightness_.setImageResource(R.drawable.auto_cut_lightness_btn);
                tv_lightness_.setTextColor(Color.parseColor("#B9AFFD"));

                saturation_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_saturation_.setImageResource(R.drawable.auto_cut_saturation_btn);
                tv_saturation_.setTextColor(Color.parseColor("#B9AFFD"));

                brightness_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_brightness_.setImageResource(R.drawable.auto_cut_brightness_btn);
                tv_brightness_.setTextColor(Color.parseColor("#B9AFFD"));

                temprature_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_temprature_.setImageResource(R.drawable.auto_cut_temperature_btn);
                tv_temprature_.setTextColor(Color.parseColor("#B9AFFD"));

                contrast_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_contrast_.setImageResource(R.drawable.auto_cut_contrast_btn);
                tv_contrast_.setTextColor(Color.parseColor("#B9AFFD"));

                rgb_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_rgb_.setImageResource(R.drawable.auto_cut_rgb_btn);
                tv_rgb_.setTextColor(Color.parseColor("#B9AFFD"));

                vintage_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_vintage_.setImageResource(R.drawable.auto_cut_vignette_btn);
                tv_vintage_.setTextColor(Color.parseColor("#B9AFFD"));


                glow_seekbar_lay.setVisibility(View.VISIBLE);
                lightness_seekbar_lay.setVisibility(View.GONE);
                saturation_seekbar_lay.setVisibility(View.GONE);
                brightness_seekbar_lay.setVisibility(View.GONE);
                tempreture_seekbar_lay.setVisibility(View.GONE);
                contrast_seekbar_lay.setVisibility(View.GONE);
                rgb_seekbar_lay.setVisibility(View.GONE);
                vintage_seekbar_lay.setVisibility(View.GONE);

            }
        });


        // Lightness button: marks itself and shows lightness_seekbar_lay.
        lightness_ = dialog.findViewById(R.id.lightness_);
        lightness_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                glow_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_glow_.setImageResource(R.drawable.auto_cut_glow_btn);
                tv_glow_.setTextColor(Color.parseColor("#B9AFFD"));

                lightness_.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bgg));
                iv_lightness_.setImageResource(R.drawable.auto_cut_lightness_btn_w);
                tv_lightness_.setTextColor(Color.parseColor("#FFFFFF"));

                saturation_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_saturation_.setImageResource(R.drawable.auto_cut_saturation_btn);
                tv_saturation_.setTextColor(Color.parseColor("#B9AFFD"));

                brightness_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_brightness_.setImageResource(R.drawable.auto_cut_brightness_btn);
                tv_brightness_.setTextColor(Color.parseColor("#B9AFFD"));

                temprature_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_temprature_.setImageResource(R.drawable.auto_cut_temperature_btn);
                tv_temprature_.setTextColor(Color.parseColor("#B9AFFD"));

                contrast_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_contrast_.setImageResource(R.drawable.auto_cut_contrast_btn);
                tv_contrast_.setTextColor(Color.parseColor("#B9AFFD"));

                rgb_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_rgb_.setImageResource(R.drawable.auto_cut_rgb_btn);
                tv_rgb_.setTextColor(Color.parseColor("#B9AFFD"));

                vintage_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_vintage_.setImageResource(R.drawable.auto_cut_vignette_btn);
                tv_vintage_.setTextColor(Color.parseColor("#B9AFFD"));


                glow_seekbar_lay.setVisibility(View.GONE);
                lightness_seekbar_lay.setVisibility(View.VISIBLE);
                saturation_seekbar_lay.setVisibility(View.GONE);
                brightness_seekbar_lay.setVisibility(View.GONE);
                tempreture_seekbar_lay.setVisibility(View.GONE);
                contrast_seekbar_lay.setVisibility(View.GONE);
                rgb_seekbar_lay.setVisibility(View.GONE);
                vintage_seekbar_lay.setVisibility(View.GONE);

            }
        });


        // Saturation button: marks itself and shows saturation_seekbar_lay.
        saturation_ = dialog.findViewById(R.id.saturation_);
        saturation_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                glow_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_glow_.setImageResource(R.drawable.auto_cut_glow_btn);
                tv_glow_.setTextColor(Color.parseColor("#B9AFFD"));

                lightness_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_lightness_.setImageResource(R.drawable.auto_cut_lightness_btn);
                tv_lightness_.setTextColor(Color.parseColor("#B9AFFD"));

                saturation_.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bgg));
                iv_saturation_.setImageResource(R.drawable.auto_cut_saturation_btn_w);
                tv_saturation_.setTextColor(Color.parseColor("#FFFFFF"));

                brightness_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_brightness_.setImageResource(R.drawable.auto_cut_brightness_btn);
                tv_brightness_.setTextColor(Color.parseColor("#B9AFFD"));

                temprature_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_temprature_.setImageResource(R.drawable.auto_cut_temperature_btn);
                tv_temprature_.setTextColor(Color.parseColor("#B9AFFD"));

                contrast_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_contrast_.setImageResource(R.drawable.auto_cut_contrast_btn);
                tv_contrast_.setTextColor(Color.parseColor("#B9AFFD"));

                rgb_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_rgb_.setImageResource(R.drawable.auto_cut_rgb_btn);
                tv_rgb_.setTextColor(Color.parseColor("#B9AFFD"));

                vintage_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_vintage_.setImageResource(R.drawable.auto_cut_vignette_btn);
                tv_vintage_.setTextColor(Color.parseColor("#B9AFFD"));


                glow_seekbar_lay.setVisibility(View.GONE);
                lightness_seekbar_lay.setVisibility(View.GONE);
                saturation_seekbar_lay.setVisibility(View.VISIBLE);
                brightness_seekbar_lay.setVisibility(View.GONE);
                tempreture_seekbar_lay.setVisibility(View.GONE);
                contrast_seekbar_lay.setVisibility(View.GONE);
                rgb_seekbar_lay.setVisibility(View.GONE);
                vintage_seekbar_lay.setVisibility(View.GONE);

            }
        });

        // Brightness button: marks itself and shows brightness_seekbar_lay.
        brightness_ = dialog.findViewById(R.id.brightness_);
        brightness_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                glow_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_glow_.setImageResource(R.drawable.auto_cut_glow_btn);
                tv_glow_.setTextColor(Color.parseColor("#B9AFFD"));

                lightness_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_lightness_.setImageResource(R.drawable.auto_cut_lightness_btn);
                tv_lightness_.setTextColor(Color.parseColor("#B9AFFD"));

                saturation_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_saturation_.setImageResource(R.drawable.auto_cut_saturation_btn);
                tv_saturation_.setTextColor(Color.parseColor("#B9AFFD"));

                brightness_.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bgg));
                iv_brightness_.setImageResource(R.drawable.auto_cut_brightness_btn_w);
                tv_brightness_.setTextColor(Color.parseColor("#FFFFFF"));

                temprature_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_temprature_.setImageResource(R.drawable.auto_cut_temperature_btn);
                tv_temprature_.setTextColor(Color.parseColor("#B9AFFD"));

                contrast_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_contrast_.setImageResource(R.drawable.auto_cut_contrast_btn);
                tv_contrast_.setTextColor(Color.parseColor("#B9AFFD"));

                rgb_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_rgb_.setImageResource(R.drawable.auto_cut_rgb_btn);
                tv_rgb_.setTextColor(Color.parseColor("#B9AFFD"));

                vintage_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_vintage_.setImageResource(R.drawable.auto_cut_vignette_btn);
                tv_vintage_.setTextColor(Color.parseColor("#B9AFFD"));


                glow_seekbar_lay.setVisibility(View.GONE);
                lightness_seekbar_lay.setVisibility(View.GONE);
                saturation_seekbar_lay.setVisibility(View.GONE);
                brightness_seekbar_lay.setVisibility(View.VISIBLE);
                tempreture_seekbar_lay.setVisibility(View.GONE);
                contrast_seekbar_lay.setVisibility(View.GONE);
                rgb_seekbar_lay.setVisibility(View.GONE);
                vintage_seekbar_lay.setVisibility(View.GONE);

            }
        });


        // Temperature button: marks its background and text and shows tempreture_seekbar_lay.
        temprature_ = dialog.findViewById(R.id.temprature_);
        temprature_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                glow_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_glow_.setImageResource(R.drawable.auto_cut_glow_btn);
                tv_glow_.setTextColor(Color.parseColor("#B9AFFD"));

                lightness_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_lightness_.setImageResource(R.drawable.auto_cut_lightness_btn);
                tv_lightness_.setTextColor(Color.parseColor("#B9AFFD"));

                saturation_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_saturation_.setImageResource(R.drawable.auto_cut_saturation_btn);
                tv_saturation_.setTextColor(Color.parseColor("#B9AFFD"));

                brightness_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_brightness_.setImageResource(R.drawable.auto_cut_brightness_btn);
                tv_brightness_.setTextColor(Color.parseColor("#B9AFFD"));

                temprature_.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bgg));
                iv_temprature_.setImageResource(R.drawable.auto_cut_temperature_btn);
                tv_temprature_.setTextColor(Color.parseColor("#FFFFFF"));

                contrast_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_contrast_.setImageResource(R.drawable.auto_cut_contrast_btn);
                tv_contrast_.setTextColor(Color.parseColor("#B9AFFD"));

                rgb_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_rgb_.setImageResource(R.drawable.auto_cut_rgb_btn);
                tv_rgb_.setTextColor(Color.parseColor("#B9AFFD"));

                vintage_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_vintage_.setImageResource(R.drawable.auto_cut_vignette_btn);
                tv_vintage_.setTextColor(Color.parseColor("#B9AFFD"));


                glow_seekbar_lay.setVisibility(View.GONE);
                lightness_seekbar_lay.setVisibility(View.GONE);
                saturation_seekbar_lay.setVisibility(View.GONE);
                brightness_seekbar_lay.setVisibility(View.GONE);
                tempreture_seekbar_lay.setVisibility(View.VISIBLE);
                contrast_seekbar_lay.setVisibility(View.GONE);
                rgb_seekbar_lay.setVisibility(View.GONE);
                vintage_seekbar_lay.setVisibility(View.GONE);

            }
        });

        // Contrast button: marks itself and shows contrast_seekbar_lay.
        contrast_ = dialog.findViewById(R.id.contrast_);
        contrast_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                glow_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_glow_.setImageResource(R.drawable.auto_cut_glow_btn);
                tv_glow_.setTextColor(Color.parseColor("#B9AFFD"));

                lightness_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_lightness_.setImageResource(R.drawable.auto_cut_lightness_btn);
                tv_lightness_.setTextColor(Color.parseColor("#B9AFFD"));

                saturation_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_saturation_.setImageResource(R.drawable.auto_cut_saturation_btn);
                tv_saturation_.setTextColor(Color.parseColor("#B9AFFD"));

                brightness_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_brightness_.setImageResource(R.drawable.auto_cut_brightness_btn);
                tv_brightness_.setTextColor(Color.parseColor("#B9AFFD"));

                temprature_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_temprature_.setImageResource(R.drawable.auto_cut_temperature_btn);
                tv_temprature_.setTextColor(Color.parseColor("#B9AFFD"));

                contrast_.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bgg));
                iv_contrast_.setImageResource(R.drawable.auto_cut_contrast_btn_w);
                tv_contrast_.setTextColor(Color.parseColor("#FFFFFF"));

                rgb_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_rgb_.setImageResource(R.drawable.auto_cut_rgb_btn);
                tv_rgb_.setTextColor(Color.parseColor("#B9AFFD"));


                vintage_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_vintage_.setImageResource(R.drawable.auto_cut_vignette_btn);
                tv_vintage_.setTextColor(Color.parseColor("#B9AFFD"));

                glow_seekbar_lay.setVisibility(View.GONE);
                lightness_seekbar_lay.setVisibility(View.GONE);
                saturation_seekbar_lay.setVisibility(View.GONE);
                brightness_seekbar_lay.setVisibility(View.GONE);
                tempreture_seekbar_lay.setVisibility(View.GONE);
                contrast_seekbar_lay.setVisibility(View.VISIBLE);
                rgb_seekbar_lay.setVisibility(View.GONE);
                vintage_seekbar_lay.setVisibility(View.GONE);

            }
        });

        // RGB button: marks itself and shows rgb_seekbar_lay, whose slider sharpens through
        // doSharpen.
        rgb_ = dialog.findViewById(R.id.rgb_);
        rgb_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                glow_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_glow_.setImageResource(R.drawable.auto_cut_glow_btn);
                tv_glow_.setTextColor(Color.parseColor("#B9AFFD"));

                lightness_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_lightness_.setImageResource(R.drawable.auto_cut_lightness_btn);
                tv_lightness_.setTextColor(Color.parseColor("#B9AFFD"));

                saturation_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_saturation_.setImageResource(R.drawable.auto_cut_saturation_btn);
                tv_saturation_.setTextColor(Color.parseColor("#B9AFFD"));

                brightness_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_brightness_.setImageResource(R.drawable.auto_cut_brightness_btn);
                tv_brightness_.setTextColor(Color.parseColor("#B9AFFD"));

                temprature_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_temprature_.setImageResource(R.drawable.auto_cut_temperature_btn);
                tv_temprature_.setTextColor(Color.parseColor("#B9AFFD"));

                contrast_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_contrast_.setImageResource(R.drawable.auto_cut_contrast_btn);
                tv_contrast_.setTextColor(Color.parseColor("#B9AFFD"));

                rgb_.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bgg));
                iv_rgb_.setImageResource(R.drawable.auto_cut_rgb_btn_w);
                tv_rgb_.setTextColor(Color.parseColor("#FFFFFF"));

                vintage_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_vintage_.setImageResource(R.drawable.auto_cut_vignette_btn);
                tv_vintage_.setTextColor(Color.parseColor("#B9AFFD"));


                glow_seekbar_lay.setVisibility(View.GONE);
                lightness_seekbar_lay.setVisibility(View.GONE);
                saturation_seekbar_lay.setVisibility(View.GONE);
                brightness_seekbar_lay.setVisibility(View.GONE);
                tempreture_seekbar_lay.setVisibility(View.GONE);
                contrast_seekbar_lay.setVisibility(View.GONE);
                rgb_seekbar_lay.setVisibility(View.VISIBLE);
                vintage_seekbar_lay.setVisibility(View.GONE);

            }


        });

        // Vintage button: marks itself and shows vintage_seekbar_lay.
        vintage_ = dialog.findViewById(R.id.vintage_);
        vintage_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                glow_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_glow_.setImageResource(R.drawable.auto_cut_glow_btn);
                tv_glow_.setTextColor(Color.parseColor("#B9AFFD"));

                lightness_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_lightness_.setImageResource(R.drawable.auto_cut_lightness_btn);
                tv_lightness_.setTextColor(Color.parseColor("#B9AFFD"));

                saturation_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_saturation_.setImageResource(R.drawable.auto_cut_saturation_btn);
                tv_saturation_.setTextColor(Color.parseColor("#B9AFFD"));

                brightness_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_brightness_.setImageResource(R.drawable.auto_cut_brightness_btn);
                tv_brightness_.setTextColor(Color.parseColor("#B9AFFD"));

                temprature_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_temprature_.setImageResource(R.drawable.auto_cut_temperature_btn);
                tv_temprature_.setTextColor(Color.parseColor("#B9AFFD"));

                contrast_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_contrast_.setImageResource(R.drawable.auto_cut_contrast_btn);
                tv_contrast_.setTextColor(Color.parseColor("#B9AFFD"));

                rgb_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_rgb_.setImageResource(R.drawable.auto_cut_rgb_btn);
                tv_rgb_.setTextColor(Color.parseColor("#B9AFFD"));

                vintage_.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bgg));
                iv_vintage_.setImageResource(R.drawable.auto_cut_vignette_btn_w);
                tv_vintage_.setTextColor(Color.parseColor("#FFFFFF"));


                glow_seekbar_lay.setVisibility(View.GONE);
                lightness_seekbar_lay.setVisibility(View.GONE);
                saturation_seekbar_lay.setVisibility(View.GONE);
                brightness_seekbar_lay.setVisibility(View.GONE);
                tempreture_seekbar_lay.setVisibility(View.GONE);
                contrast_seekbar_lay.setVisibility(View.GONE);
                rgb_seekbar_lay.setVisibility(View.GONE);
                vintage_seekbar_lay.setVisibility(View.VISIBLE);

            }
        });


        // Glow slider: range 0 to 50, starting at 0. Each change redraws the vignette from
        // edit_bitmap with the progress as sigma, so a larger value leaves a smaller clear area.
        seekBar_glow = dialog.findViewById(R.id.seekBar_glow);
        seekBar_glow.setMax(50);
        seekBar_glow.setProgress(0);
        seekBar_glow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                img.setImageBitmap(vignett(Auto_Cut_Utils.edit_bitmap, progress));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Lightness slider: sets a colour filter on img from setBrightness(level) instead of
        // changing the bitmap; setBrightness explains how the level maps to the filter.
        seekBar_lightness = dialog.findViewById(R.id.seekBar_lightness);
        seekBar_lightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onProgressChanged(SeekBar seekBar, int level,
                                          boolean fromUser) {
                img.setColorFilter(setBrightness(level));

            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        seekBar_saturation = dialog.findViewById(R.id.seekBar_saturation);
        seekBar_saturation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is used directly as the saturation value: 0 gives grey, 1 leaves
                // colours unchanged and 2 doubles each channel's distance from its grey level.
                float colorValue = seekBar.getProgress();
                img.setImageBitmap(updateSat(Auto_Cut_Utils.edit_bitmap, colorValue));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        seekBar_brightness = dialog.findViewById(R.id.seekBar_brightness);
        seekBar_brightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int level,
                                          boolean fromUser) {
                // Brightness slider: the same colour filter mapping as lightness.
                img.setColorFilter(setBrightness(level));
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        seekBar_tempreture = dialog.findViewById(R.id.seekBar_tempreture);
        seekBar_tempreture.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // progress / 220 is the shift factor passed to doTemperature; for example,
                // progress 110 gives 0.5.
                float temp1 = (float) progress / 220;
                Bitmap bmpTest = doTemperature(Auto_Cut_Utils.edit_bitmap, temp1);
                img.setImageBitmap(bmpTest);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        seekBar_contrast = dialog.findViewById(R.id.seekBar_contrast);
        seekBar_contrast.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The same progress serves as both the contrast multiplier and the brightness
                // offset, so progress 2 maps a channel of 100 to 100 × 2 + 2 = 202.
                float contrast1 = seekBar.getProgress();
                img.setImageBitmap(changeBitmapContrastBrightness(Auto_Cut_Utils.edit_bitmap, contrast1, (float) progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        seekBar_rgb = dialog.findViewById(R.id.seekBar_rgb);
        seekBar_rgb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is the sigma passed to doSharpen.
                Bitmap bitmap = doSharpen(Auto_Cut_Utils.edit_bitmap, progress);
                img.setImageBitmap(bitmap);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        seekBar_vintage = dialog.findViewById(R.id.seekBar_vintage);
        seekBar_vintage.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onProgressChanged(SeekBar seekBar, int level,
                                          boolean fromUser) {

                // Vintage slider: like glow, but drawn through vignett1 and with the range set in
                // the layout.
                img.setImageBitmap(vignett1(Auto_Cut_Utils.edit_bitmap, level));
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Holding the compare button shows the copy of the picture taken when the screen opened.
        adjust_iv_Compare = dialog.findViewById(R.id.adjust_iv_Compare1);
        adjust_iv_Compare.setOnTouchListener(new CompareTouchListener());


        dialog.show();
    }

    // Shows the comparison image only while the button is held down
    public class CompareTouchListener implements View.OnTouchListener {
        CompareTouchListener() {
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    adjust_iv_CompareImage1.setVisibility(View.VISIBLE);
                    break;
                case MotionEvent.ACTION_UP:
                    adjust_iv_CompareImage1.setVisibility(View.GONE);
                    break;
                default:
                    return false;
            }
            return true;
        }

    }


    /**
     * Applies a 3x3 sharpen kernel with RenderScript: the centre weight is 5 × sigma and each of
     * the four edge neighbours is -sigma. The weights sum to sigma, so at sigma 1 flat areas keep
     * their value while edges are boosted, and at sigma 2 a flat channel of 100 becomes 200, with
     * results clamped at 255. At sigma 0 every weight is 0. Each call creates and destroys its own
     * RenderScript context.
     */
    public Bitmap doSharpen(Bitmap originalBitmap, float sigma) {
        float[] radial = new float[9];
        radial[0] = 0.0f;
        radial[1] = -sigma;
        radial[2] = 0.0f;
        radial[3] = -sigma;
        radial[4] = 5.0f * sigma;
        radial[5] = -sigma;
        radial[6] = 0.0f;
        radial[7] = -sigma;
        radial[8] = 0.0f;
        Bitmap outputBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        RenderScript rs = RenderScript.create(this);
        Allocation allIn = Allocation.createFromBitmap(rs, originalBitmap);
        Allocation allOut = Allocation.createFromBitmap(rs, outputBitmap);
        ScriptIntrinsicConvolve3x3 script = ScriptIntrinsicConvolve3x3.create(rs, Element.U8_4(rs));
        script.setInput(allIn);
        script.setCoefficients(radial);
        script.forEach(allOut);
        allOut.copyTo(outputBitmap);
        rs.destroy();
        return outputBitmap;
    }



    /**
     * Draws the source through a saturation ColorMatrix into a new ARGB_8888 bitmap of the same
     * size; satVal 0 gives grey and 1 an unchanged copy.
     */
    private Bitmap updateSat(Bitmap original, float satVal) {

        Bitmap bmOut = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmOut);
        Paint paint = new Paint();
        ColorMatrix satMatrix = new ColorMatrix();
        satMatrix.setSaturation(satVal);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(satMatrix);
        paint.setColorFilter(filter);
        canvas.drawBitmap(original, 0, 0, paint);

        return bmOut;
    }


    /**
     * Copies the source and paints a radial gradient over it: transparent from the centre out to
     * 10% of the radius, fading to black at the radius, and black beyond it because of CLAMP.
     */
    public Bitmap vignett1(Bitmap originalBitmap, int sigma) {
        Bitmap picture = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        Paint paint = new Paint();
        canvas.drawBitmap(originalBitmap, 0f, 0f, paint);

        // The radius starts at the longer side and shrinks with sigma in integer steps. Example:
        // for 1000x800, 1000 × 2 / 100 = 20, so sigma 30 gives 1000 - 20 × 30 / 3 = 800. A longer
        // side under 50 pixels gives 0 for that step, so sigma has no effect. RadialGradient needs
        // a positive radius, which for a 1000 pixel side holds while sigma stays below 150.
        int radius = originalBitmap.getWidth() < originalBitmap.getHeight() ?
                originalBitmap.getHeight() - ((originalBitmap.getHeight() * 2 / 100) * sigma / 3)
                : originalBitmap.getWidth() - ((originalBitmap.getWidth() * 2 / 100) * sigma / 3);
        Rect rect = new Rect(0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
        RectF rectf = new RectF(rect);
        int colors[] = {0, 0, Color.BLACK};
        float positions[] = {0.0f, 0.1f, 1.0f};
        RadialGradient radial = new RadialGradient(rect.centerX(), rect.centerY(), radius, colors, positions, Shader.TileMode.CLAMP);
        Paint p = new Paint();
        p.setShader(radial);
        p.setAntiAlias(true);
        p.setDither(true);
        p.setAlpha(255);
        canvas.drawRect(rectf, p);
        return picture;
    }

    /**
     * Progress 100 means no change. Above 100 it paints white over each pixel in SRC_OVER with
     * alpha (progress - 100) × 255 / 100, so 150 gives alpha 127 and transparent areas also get
     * tinted. Below 100 it paints black in SRC_ATOP with alpha (100 - progress) × 255 / 100, so 40
     * gives alpha 153, and transparent pixels stay transparent.
     */
    public static PorterDuffColorFilter setBrightness(int progress) {
        if (progress >= 100) {
            int value = (progress - 100) * 255 / 100;
            return new PorterDuffColorFilter(Color.argb(value, 255, 255, 255), PorterDuff.Mode.SRC_OVER);
        } else {
            int value = (100 - progress) * 255 / 100;
            return new PorterDuffColorFilter(Color.argb(value, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        }
    }


    /**
     * Warms colours with a ColorMatrix whose fourth column adds value times the pixel's alpha: red
     * gets value × A, green half of that and blue a quarter. For an opaque pixel and value 0.5,
     * that is about +127, +63 and +31 before clamping, while fully transparent pixels get no
     * shift. The result uses the source's config.
     */
    public static Bitmap doTemperature(Bitmap src, float value) {
        ColorMatrix colorMatrix = new ColorMatrix(
                new float[]{
                        1, 0, 0, value, 0,
                        0, 1, 0, value / 2, 0,
                        0, 0, 1, value / 4, 0,
                        0, 0, 0, 1, 0});
        Bitmap bitmapResult =
                Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());
        Canvas canvasResult = new Canvas(bitmapResult);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvasResult.drawBitmap(src, 0, 0, paint);
        return bitmapResult;
    }


    /**
     * Scales each colour channel by contrast and adds brightness, leaving alpha alone. With
     * contrast 2 and brightness 2, a channel of 100 becomes 202 and one of 130 becomes 262, which
     * is clamped to 255.
     */
    public static Bitmap changeBitmapContrastBrightness(Bitmap bitmap, float contrast,
                                                        float brightness) {
        ColorMatrix cm = new ColorMatrix(new float[]
                {
                        contrast, 0, 0, 0, brightness,
                        0, contrast, 0, 0, brightness,
                        0, 0, contrast, 0, brightness,
                        0, 0, 0, 1, 0
                });

        Bitmap ret = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());

        Canvas canvas = new Canvas(ret);

        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        canvas.drawBitmap(bitmap, 0, 0, paint);

        return ret;
    }

    /**
     * Same mapping as setBrightness: 100 is neutral, white in SRC_OVER above it and black in
     * SRC_ATOP below it.
     */
    public static PorterDuffColorFilter setBrightness1(int progress) {
        if (progress >= 100) {
            int value = (progress - 100) * 255 / 100;
            return new PorterDuffColorFilter(Color.argb(value, 255, 255, 255), PorterDuff.Mode.SRC_OVER);
        } else {
            int value = (100 - progress) * 255 / 100;
            return new PorterDuffColorFilter(Color.argb(value, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        }
    }


    /**
     * Adds value to the red, green and blue of every pixel and clamps each to 0..255, keeping
     * alpha. Example: (200, 10, 128) with +80 becomes (255, 90, 208), and with -30 it becomes
     * (170, 0, 98). It uses getPixel and setPixel for each pixel, so the time grows with the pixel
     * count, and the result takes the source's config.
     */
    public static Bitmap doBrightness(Bitmap src, int value) {
        int width = src.getWidth();
        int height = src.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, src.getConfig());

        int A, R, G, B;
        int pixel;

        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                pixel = src.getPixel(x, y);
                A = Color.alpha(pixel);
                R = Color.red(pixel);
                G = Color.green(pixel);
                B = Color.blue(pixel);
                R += value;
                if (R > 255) {
                    R = 255;
                } else if (R < 0) {
                    R = 0;
                }

                G += value;
                if (G > 255) {
                    G = 255;
                } else if (G < 0) {
                    G = 0;
                }

                B += value;
                if (B > 255) {
                    B = 255;
                } else if (B < 0) {
                    B = 0;
                }

                bitmap.setPixel(x, y, Color.argb(A, R, G, B));
            }
        }
        return bitmap;
    }


    /**
     * Same gradient overlay and radius rule as vignett1. The glow slider calls this one with
     * values from 0 to 50, so for a 1000 pixel longer side the radius runs from 1000 down to 1000
     * - 20 × 50 / 3 = 667.
     */
    public Bitmap vignett(Bitmap originalBitmap, int sigma) {
        Bitmap picture = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        Paint paint = new Paint();
        canvas.drawBitmap(originalBitmap, 0f, 0f, paint);

        int radius = originalBitmap.getWidth() < originalBitmap.getHeight() ?
                originalBitmap.getHeight() - ((originalBitmap.getHeight() * 2 / 100) * sigma / 3)
                : originalBitmap.getWidth() - ((originalBitmap.getWidth() * 2 / 100) * sigma / 3);
        Rect rect = new Rect(0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
        RectF rectf = new RectF(rect);
        int colors[] = {0, 0, Color.BLACK};
        float positions[] = {0.0f, 0.1f, 1.0f};
        RadialGradient radial = new RadialGradient(rect.centerX(), rect.centerY(), radius, colors, positions, Shader.TileMode.CLAMP);
        Paint p = new Paint();
        p.setShader(radial);
        p.setAntiAlias(true);
        p.setDither(true);
        p.setAlpha(255);
        canvas.drawRect(rectf, p);
        return picture;
    }


    /**
     * Rebuilds fontList as "folder/file" paths, one for each file the asset manager lists under
     * folderName, in the order list returns them. An IOException is logged and leaves the list
     * empty, and an empty folder leaves it empty too.
     */
    private void listFonts(String folderName) {
        fontList = new ArrayList<>();
        fontList.clear();
        try {
            String[] fileList = getResources().getAssets().list(folderName);
            if (fileList != null) {
                for (int i = 0; i < fileList.length; i++) {
                    fontList.add(folderName + "/" + fileList[i]);
                }
            }
        } catch (IOException exc) {
            exc.printStackTrace();
        }
    }


    /**
     * Hides the controls of every text sticker listed in stickerviewId. When a sticker is gone
     * from mainframe, findViewById returns null, which fails the instanceof test, so that id is
     * skipped.
     */
    public void removeBorder() {
        for (int i = 0; i < stickerviewId.size(); i++) {
            View v = mainframe.findViewById(stickerviewId.get(i));
            if (v instanceof DSLRCamera_StickerImageView) {
                ((DSLRCamera_StickerImageView) v).setControlItemsHidden(true);
            }
        }
    }

    /**
     * Empty override of the pointer capture callback.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Wraps finalBitmapText in a DSLRCamera_StickerImageView wired to onTouchSticker, gives it a
     * random id stored in stickerviewId for removeBorder, makes a click show its controls again,
     * and adds it to mainframe.
     */
    private void addtext() {
        stickerst = new DSLRCamera_StickerImageView(this, onTouchSticker);
        stickerst.setImageBitmap(finalBitmapText);
        Random generator = new Random();
        view_id = generator.nextInt();
        // Turn a negative random id into its positive counterpart
        if (view_id < 0) {
            view_id = view_id - (view_id * 2);
        }
        // The id lets mainframe.findViewById find this sticker later.
        stickerst.setId(view_id);
        stickerviewId.add(Integer.valueOf(view_id));

        stickerst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((DSLRCamera_StickerImageView) view).setControlItemsHidden(false);
            }
        });
        mainframe.addView(stickerst);

    }

    // Captures the text view and trims its transparent borders
    private Bitmap getMainFrameBitmap1() {
        tvEnterText.setDrawingCacheEnabled(true);
        // The copy is taken while the drawing cache is still enabled, because the cached bitmap
        // belongs to the cache. It is a mutable copy, so setConfig may reconfigure it.
        Bitmap bitmap = tvEnterText.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
        bitmap.setConfig(Bitmap.Config.ARGB_8888);
        tvEnterText.setDrawingCacheEnabled(false);
        int trimmedImageHeight = bitmap.getHeight();
        int trimmedImageWidth = bitmap.getWidth();
        // The crop values start at the far edges so that any drawn pixel lowers them. leftCrop and
        // topCrop track the smallest column and row. rightCrop and bottomCrop track how many
        // columns and rows lie beyond the last drawn one.
        int topCrop = trimmedImageHeight;
        int rightCrop = trimmedImageWidth;
        int leftCrop = trimmedImageWidth;
        int bottomCrop = trimmedImageHeight;
        for (int i = 0; i < trimmedImageWidth; i++) {
            for (int j = 0; j < trimmedImageHeight; j++) {
                // The test compares the whole ARGB int, so a pixel counts as drawn whenever any
                // bit is set, even when its alpha is 0.
                if (bitmap.getPixel(i, j) != 0) {
                    if ((0 + i) < leftCrop) {
                        leftCrop = i + 0;
                    }
                    if ((trimmedImageWidth - i - 1) < rightCrop) {
                        rightCrop = trimmedImageWidth - i - 1;
                    }
                    if ((0 + j) < topCrop) {
                        topCrop = j + 0;
                    }
                    if ((trimmedImageHeight - j - 1) < bottomCrop) {
                        bottomCrop = trimmedImageHeight - j - 1;
                    }
                }
            }
        }
        Log.d("Trimed bitmap", "left:" + leftCrop + " right:" + rightCrop + " top:" + topCrop + " bottom:" + bottomCrop);
        // Nothing drawn, such as blank text: there is nothing to trim.
        if (leftCrop == trimmedImageWidth) {
            return bitmap;
        }
        // Example: width 10 with drawn columns 2 to 6 gives leftCrop 2 and rightCrop 3, so the
        // width kept is 10 - 2 - 3 = 5, covering columns 2 through 6. Rows work the same way with
        // topCrop and bottomCrop.
        return Bitmap.createBitmap(bitmap, leftCrop, topCrop, (trimmedImageWidth - leftCrop) - rightCrop, (trimmedImageHeight - topCrop) - bottomCrop);
    }


    /**
     * Turns raw touches on a RecyclerView into click and long-click callbacks that carry the child
     * under the finger and its position. It never consumes a touch, so scrolling keeps working.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        private ClickListener clickListener;
        private GestureDetector gestureDetector;

        /**
         * Both callbacks get the child view and the position that getChildPosition returns for it.
         */
        public interface ClickListener {
            void onLongClick(View view, int i);

            void onClick(View view, int i);
        }

        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        }

        /**
         * The GestureDetector reports true on a single tap up, which onInterceptTouchEvent treats
         * as a click. A long press is reported straight from onLongPress with the child under the
         * press point.
         */
        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, ClickListener clickListener) {
            this.clickListener = clickListener;
            this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                // Returning true makes the detector's onTouchEvent return true for the tap-up
                // event, which is what fires onClick.
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }

                public void onLongPress(MotionEvent motionEvent) {
                    // A long press over empty space finds no child and reports nothing.
                    View findChildViewUnder = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                    if (findChildViewUnder != null && clickListener != null) {
                        clickListener.onLongClick(findChildViewUnder, recyclerView.getChildPosition(findChildViewUnder));
                    }
                }
            });
        }

        /**
         * Only events that land on a child reach the gesture detector, because the earlier checks
         * short-circuit, so a tap that starts over empty space is never seen by it. Returning
         * false leaves every touch to the RecyclerView.
         */
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            View findChildViewUnder = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
            if (findChildViewUnder != null && this.clickListener != null && this.gestureDetector.onTouchEvent(motionEvent)) {
                this.clickListener.onClick(findChildViewUnder, recyclerView.getChildPosition(findChildViewUnder));
            }
            return false;
        }
    }


    /**
     * Loads a banner only when the ad preference returns 1. It then resets both banner counters,
     * picks a loader from ADModuleManager.platformnext_banner, where the codes "1" to "4" each
     * call a different one, and colours rlay_ad with the saved background colour. With ads off,
     * rlay_ad is hidden. Any exception, such as an unparsable colour string, is caught and logged,
     * so the screen opens without a banner.
     */
    public static void BannerAd_Load(Activity activity, String activity_name) {
        try {
            Log.println(Log.ASSERT, "#platformnext_banner", String.valueOf(ADModuleManager.platformnext_banner));
            if (PREFPreference_Manager.getIsAdShow() == 1) {
                ADModuleManager.banner_cnt = 0;
                ADModuleManager.admbanner_cnt = 0;
                if (ADModuleManager.platformnext_banner != null) {
                    Log.println(Log.ASSERT, "banner ads 1", PREFPreference_Manager.getAdmobBanner());
                    if (ADModuleManager.platformnext_banner.equals("1")) {
                        ADModuleManager.LoadFB_Banner(activity, activity_name);

                    } else if (ADModuleManager.platformnext_banner.equals("2")) {
                        ADModuleManager.LoadAdmob_Banner(activity, PREFPreference_Manager.getAdmobBanner(), activity_name);

                    } else if (ADModuleManager.platformnext_banner.equals("3")) {
                        ADModuleManager.LoadAdmanager_Banner(activity, PREFPreference_Manager.getAdmanagerBanner(), activity_name);

                    } else if (ADModuleManager.platformnext_banner.equals("4")) {
                        Log.e("#1ban_4_pltactt", String.valueOf(ADModuleManager.platformnext_banner));
                        // Code "4" sets Iscustom_banner before calling BannerAd_Show.
                        ADModuleManager.Iscustom_banner = true;
                        ADModuleManager.BannerAd_Show(activity, activity_name);
                    }
                    activity.findViewById(R.id.rlay_ad)
                            .setBackgroundColor(Color.parseColor(PREFPreference_Manager.getNativeadbgColor()));
                }
                // This outer call runs even when platformnext_banner is null.
                activity.findViewById(R.id.rlay_ad)
                        .setBackgroundColor(Color.parseColor(PREFPreference_Manager.getNativeadbgColor()));
            } else {
                activity.findViewById(R.id.rlay_ad).setVisibility(View.GONE);

            }

        } catch (Exception e) {
            Log.e("#1bancatch_ban", e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Pauses the shared ad views before the activity pauses, checking each one for null first.
     */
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
     * Resumes the shared ad views before super.onResume, with the same null checks.
     */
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
     * Destroys the static ad views held by ADModuleManager before the activity is destroyed.
     */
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
