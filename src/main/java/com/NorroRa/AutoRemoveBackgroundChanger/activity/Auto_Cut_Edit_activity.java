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

public class Auto_Cut_Edit_activity extends AppCompatActivity implements Auto_Cut_effectadp.MagicCallback {

    private static int REQ_CALLOUT = 147;
    ProgressDialog pd;
    public static final String TAG = "CropActivity";
    Matrix matrix = new Matrix();
    public static Dialog alertDialog;
    public static Bitmap finalBitmapText;
    public static File myDir;
    public static PopupWindow popupEditText;

    public Typeface tf1;
    LinearLayout crop, rotate, brush, adjust, blur, filter, sticker, text, cut_out, mosaic;
    LinearLayout crop_layout;
    LinearLayout bottomlayout, filter_linear;
    HorizontalScrollView crop_scroll, filter_scroll;
    ImageCropView cropView;
    BubbleSeekBar blur_seekbar;

    GPUImage gpuimage;
    GPUImageLookupFilter lookup;
    Bitmap gpubits, colorbits;

    private ArrayList<View> mViews;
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

    int widthnew, heightnew;
    int w, h;

    private int int2;
    TextView close, save;
    TextView b1, b2, b3, b4, b5;
    private EditText etForEnterText;
    private ImageView ivDoneForEnterText, t_lowercase_btn, iv_t_uppercase;
    private TextView tvEnterText;
    FrameLayout flTextManager;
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
    private static int moveStep;
    ImageView rotate_left, rotate_right, back, iv_brightness_, iv_contrast_, iv_rgb_, iv_saturation_, iv_lightness_, iv_vintage_, iv_glow_, iv_temprature_;
    private ImageView back_;

    private LinearLayout frame_rec_lay;
    private RecyclerView frame_recycle,frame_recycle_lay;
    private Auto_Cut_Frame_adp frame_adp;
    private Auto_Cut_Framesecond_adp frame_adpter;
    private ImageView frame_set;
    private TextView view_all_frame;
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
    private int posMagic;
    private ImageView t_show_font_opacity, text_size, magic_image, t_show, text_color_box, text_clr,t_show_font_style;
    private TextView  ivDoneForEnterTextt;
    private Auto_Cut_DrawView image;
    Integer magicVal[] = {0, 30, 60, 90, 150, 180, 210, 240, 270, 300, 330, 360, 150, 180, 200};
    private Bitmap rbtm2;
    public static Bitmap btm3, btm4;

    public static File filee;


    private RecyclerView bg_color_recycler1, color_recycler1;


    public TextView t_bold_, t_italic, t_underline_;

    int x, y;
    private int mColorInt;

    int red, green, blue;

    private DSLRCamera_StickerImageView stickerst;

    public ArrayList<String> fontList;

    private FrameLayout mainFrm2;

    Context context = this;

    List historyList;

    ArrayList<Integer> stickerviewId = new ArrayList<>();
    ArrayList<Integer> magicId = new ArrayList<>();

    StickerView mstickerView;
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
     * A new list is built on every call, so callers may change it freely. Index 0 is the "none"
     * entry, and the adapter positions follow this order.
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
     * Index 0 is the "none" background. The other entries keep their position as the selection
     * index.
     */
    public static ArrayList<Integer> fontbg = new ArrayList<Integer>(Arrays.asList(
            R.drawable.auto_cut_birthday_none, R.drawable.auto_cut_t_1, R.drawable.auto_cut_t_2, R.drawable.auto_cut_t_3,
            R.drawable.auto_cut_t_4, R.drawable.auto_cut_t_5, R.drawable.auto_cut_t_6, R.drawable.auto_cut_t_7, R.drawable.auto_cut_t_8,
            R.drawable.auto_cut_t_9, R.drawable.auto_cut_t_10, R.drawable.auto_cut_t_11, R.drawable.auto_cut_t_12, R.drawable.auto_cut_t_13, R.drawable.auto_cut_t_14,
            R.drawable.auto_cut_t_15, R.drawable.auto_cut_t_16, R.drawable.auto_cut_t_17, R.drawable.auto_cut_t_18, R.drawable.auto_cut_t_19, R.drawable.auto_cut_t_20));

    RelativeLayout contrast_seekbar_lay, brightness_seekbar_lay, saturation_seekbar_lay, lightness_seekbar_lay, glow_seekbar_lay, vintage_seekbar_lay, tempreture_seekbar_lay, rgb_seekbar_lay;
    LinearLayout brightness_, contrast_, saturation_, lightness_, glow_, vintage_, temprature_, rgb_;
    TextView tv_brightness_, tv_contrast_, tv_saturation_, tv_lightness_, tv_glow_, tv_vintage_, tv_temprature_, tv_rgb_;
    VerticalSeekBar seekBar_brightness, seekBar_contrast, seekBar_saturation, seekBar_lightness, seekBar_glow, seekBar_vintage, seekBar_tempreture, seekBar_rgb;

    public static Bitmap btm,btm2;

    /**
     * Copies the nine matrix entries into a new array in row-major order, so callers get a
     * snapshot rather than a live view of the matrix.
     */
    public static float[] getMatrixValues(Matrix matrix) {
        float[] f = new float[9];
        matrix.getValues(f);
        return f;
    }

    @Override
    public void onBackPressed() {
        // The shared flags in Auto_Cut_Utils are cleared after the default back handling. The next
        // editing session therefore starts without the previous uri or the edit and gallery state.
        super.onBackPressed();
        Auto_Cut_Utils.urii = null;
        Auto_Cut_Utils.edit = false;
        Auto_Cut_Utils.gallery = false;
    }

    /**
     * Returns the smallest sub-bitmap holding every pixel whose alpha is above zero, or null when
     * no such pixel exists. For example, if the only opaque pixels lie at x 3 to 7 and y 2 to 4,
     * the result is 5 by 3 pixels cut from (3, 2). Every pixel is read with getPixel, so the cost
     * grows with width times height.
     */
    public Bitmap CropBitmapTransparency(Bitmap sourceBitmap) {
        // The minimums start one past the last index and the maximums start at -1. Any single
        // visible pixel therefore pulls both bounds onto itself.
        int minX = sourceBitmap.getWidth();
        int minY = sourceBitmap.getHeight();
        int maxX = -1;
        int maxY = -1;
        for (int y = 0; y < sourceBitmap.getHeight(); y++) {
            for (int x = 0; x < sourceBitmap.getWidth(); x++) {
                // Shifting right by 24 and masking with 255 isolates the alpha byte of the packed
                // ARGB int. The mask also drops the sign bits that the shift copies in.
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
        // This only holds when no pixel set the bounds, because the start values are inverted. An
        // empty bitmap with zero width or height also ends here.
        if ((maxX < minX) || (maxY < minY))
            return null; // Bitmap is entirely transparent
        // crop bitmap to non-transparent area and return:
        return Bitmap.createBitmap(sourceBitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
    }

    /**
     * The drawing cache is switched on only for this capture and off again afterwards. The copy is
     * made before the cache is disabled, because disabling it can release the cached bitmap.
     */
    private Bitmap getMainFrameBitmap_() {
        mainFrm2.setDrawingCacheEnabled(true); // Set cache to enabled - we got to do this otherwise there's nothing to make a bitmap out of
        Bitmap b = Bitmap.createBitmap(mainFrm2.getDrawingCache()); // Create a new bitmap based on what got drawn to the screen
        b.setConfig(Bitmap.Config.ARGB_8888);
        mainFrm2.setDrawingCacheEnabled(false); // Disable the cache it's no longer needed
        return b;
    }
    public Auto_Cut_DemoStickerView.OnTouchSticker onTouchSticker = new Auto_Cut_DemoStickerView.OnTouchSticker() {
        @Override
        public void onTouchedSticker() {
            removeBorder();
        }
    };

    /**
     * Draws the view into a fresh ARGB_8888 bitmap of the view's current size and then trims the
     * transparent margins. The view must already be laid out: a width or height of zero makes
     * Bitmap.createBitmap throw. If nothing visible is drawn, this returns null.
     */
    private Bitmap getMainFrameBitmap(View v) {

        // Create a bitmap backed Canvas to draw the view into
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);

        //Now draw this from the view
        v.draw(c);
        return CropBitmapTransparency(b);
    }


}
