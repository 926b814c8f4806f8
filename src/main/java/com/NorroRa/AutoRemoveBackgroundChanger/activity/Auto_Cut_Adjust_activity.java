/*
 * Runs a photo adjustment screen for the bitmap held in Auto_Cut_Utils.edit_bitmap, with footer
 * buttons that slide up a panel of seek bars. Moving any bar except temperature runs Allseekcall,
 * which rebuilds the picture from the unedited source through four stages in a fixed order: hue,
 * saturation and vibrance, then brightness and contrast, then glow, then RGB and lightness. Each
 * stage reads the bitmap field the previous stage wrote, and only the last stage puts its result
 * in the view. Temperature instead sets a color filter on that view, so it applies on top of
 * whatever bitmap the chain last produced. Next snapshots the main frame back into edit_bitmap and
 * opens the edit screen.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Model;
import com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils;
import com.NorroRa.AutoRemoveBackgroundChanger.R;

public class Auto_Cut_Adjust_activity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Last read positions of the red, green and blue bars, each 0..512 with 255 as neutral; only
     * lightbarpannel writes and reads them.
     */
    private int seekR, seekG, seekB;
    /**
     * colormatrix holds the temperature scaling set on the view, colormatrix1 the combined
     * saturation, hue and vibrance matrix, and colormatrix2 the brightness and contrast matrix;
     * each is rebuilt on every update rather than edited in place.
     */
    private ColorMatrix colormatrix, colormatrix1, colormatrix2;
    private SeekBar Vibrancebar, redbar, greenbar, bluebar, huebar, satbar, brightbar, contbar, lightbar, tempbar, glowbar;
    private FrameLayout adjust_fl_Main, fl_ListPanel;
    private ImageView adjust_Back;
    private ImageView adjust_Next;
    private ImageView adjust_iv_Original_Image;
    private ImageView adjust_iv_CompareImage;
    private ImageView adjust_iv_Compare;
    /**
     * Row of the temperature table picked from tempbar, 0..36 for progress 0..100.
     */
    private int tempid;
    private LinearLayout lll_Lightness;
    private LinearLayout lll_Glow;
    private LinearLayout ll_Vibrance_Panel;
    private LinearLayout ll_Lightness_Panel;
    private LinearLayout ll_Glow_Panel;
    private LinearLayout ll_RGB_Panel;
    private LinearLayout ll_Temp_Panel;
    private LinearLayout ll_Saturation_Panel;
    private LinearLayout ll_Hue_Panel;
    private LinearLayout ll_Bright_Panel;
    private LinearLayout ll_Contrast_Panel;

    private LinearLayout lll_Sat;
    private LinearLayout lll_Br;
    private LinearLayout lll_Cont;
    private LinearLayout lll_Temp;
    private LinearLayout lll_Vibrance;
    private LinearLayout lll_RGB;
    private ImageView ll_RGB;
    private ImageView ll_Sat;
    private ImageView ll_Br;
    private ImageView ll_Cont;
    private ImageView ll_Temp;
    private ImageView ll_Glow;
    private ImageView ll_Lightness;
    private ImageView ll_Vibrance;

    private HorizontalScrollView adjust_ll_Footer;
    /**
     * Source picture for the whole chain; adjustbit1 is the same reference, and callhugandsat
     * starts from it on every update, so adjustments never stack on earlier output.
     */
    private Bitmap adjustbit;
    private Bitmap adjustbit1;
    /**
     * Outputs of the chain stages in order; each stage reads the one before, so all of them stay
     * null until a bar first moves.
     */
    private Bitmap hueSatBitmap;
    private Bitmap brightContrastBitmap;
    public Bitmap glowBitmap;
    private Bitmap lightBitmap;
    private Bitmap result1;
    private Bitmap backupBitmap;

    /**
     * A 4x5 color matrix kept as a shared field: lightbarpannel overwrites entries 4, 9 and 14,
     * the added constants of the red, green and blue rows, on every update, so those slots hold
     * the latest lightness rather than zero.
     */
    public float[] identityMatrix  = {
            1, 0, 0, 0, 0,
            0, 1, 0, 0, 0,
            0, 0, 1, 0, 0,
            0, 0, 0, 1, 0 };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_cut_activity_adjust_activity);
        // The incoming picture must already be in the shared edit_bitmap field; here it becomes
        // the fixed source of every adjustment.
        adjustbit = Auto_Cut_Utils.edit_bitmap;
        adjustbit1 = adjustbit;
        // Needs the layout set above, because every lookup in Bind searches it.
        Bind();
    }

    private void Bind() {
        this.adjust_Back = (ImageView) findViewById(R.id.adjust_Back);
        this.adjust_Back.setOnClickListener(this);
        this.adjust_Next = (ImageView) findViewById(R.id.adjust_Next);
        this.adjust_Next.setOnClickListener(this);
        this.adjust_fl_Main = (FrameLayout) findViewById(R.id.adjust_fl_Main);
        this.adjust_iv_Original_Image = (ImageView) findViewById(R.id.adjust_iv_Original_Image);
        // Both images start from the same bitmap; the compare view keeps this unedited picture
        // while the main view later receives the adjusted copies.
        this.adjust_iv_Original_Image.setImageBitmap(adjustbit);
        this.adjust_iv_CompareImage = (ImageView) findViewById(R.id.adjust_iv_CompareImage);
        this.adjust_iv_CompareImage.setImageBitmap(Auto_Cut_Utils.edit_bitmap);
        this.adjust_iv_Compare = (ImageView) findViewById(R.id.adjust_iv_Compare);
        this.adjust_iv_Compare.setOnTouchListener(new CompareTouchListener());

        this.fl_ListPanel = (FrameLayout) findViewById(R.id.fl_ListPanel);
        this.adjust_ll_Footer = (HorizontalScrollView) findViewById(R.id.adjust_ll_Footer);
        this.lll_Sat = (LinearLayout) findViewById(R.id.lll_Sat);
        this.lll_Sat.setOnClickListener(this);
        this.lll_Br = (LinearLayout) findViewById(R.id.lll_Br);
        this.lll_Br.setOnClickListener(this);
        this.lll_Cont = (LinearLayout) findViewById(R.id.lll_Cont);
        this.lll_Cont.setOnClickListener(this);
        this.lll_Temp = (LinearLayout) findViewById(R.id.lll_Temp);
        this.lll_Temp.setOnClickListener(this);
        this.lll_Glow = (LinearLayout) findViewById(R.id.lll_Glow);
        this.lll_Glow.setOnClickListener(this);
        this.lll_Lightness = (LinearLayout) findViewById(R.id.lll_Lightness);
        this.lll_Lightness.setOnClickListener(this);
        this.lll_Vibrance = (LinearLayout) findViewById(R.id.lll_Vibrance);
        this.lll_Vibrance.setOnClickListener(this);
        this.lll_RGB = (LinearLayout) findViewById(R.id.lll_RGB);
        this.lll_RGB.setOnClickListener(this);

        this.ll_Sat = (ImageView) findViewById(R.id.ll_Sat);
        this.ll_Br = (ImageView) findViewById(R.id.ll_Br);
        this.ll_Cont = (ImageView) findViewById(R.id.ll_Cont);
        this.ll_Temp = (ImageView) findViewById(R.id.ll_Temp);
        this.ll_Glow = (ImageView) findViewById(R.id.ll_Glow);
        this.ll_Lightness = (ImageView) findViewById(R.id.ll_Lightness);
        this.ll_Vibrance = (ImageView) findViewById(R.id.ll_Vibrance);
        this.ll_RGB = (ImageView) findViewById(R.id.ll_RGB);

        // Each helper sets its bar's range and starting position before attaching the listener, so
        // these setProgress calls don't start the adjust chain while the remaining bars are still
        // unbound and their fields null.
        hue();
        sat();
        brat();
        cont();
        temp();
        glow();
        light();
        vib();
        RGB();
    }

    private void RGB() {
        this.ll_RGB_Panel = (LinearLayout) findViewById(R.id.ll_RGB_Panel);
        this.redbar = (SeekBar) findViewById(R.id.redbar);
        this.bluebar = (SeekBar) findViewById(R.id.bluebar);
        this.greenbar = (SeekBar) findViewById(R.id.greenbar);
        // Range 0..512 with 255 in the middle: lightbarpannel turns values up to 255 into a scale
        // of value/255 and the part above 255 into an amount added to the channel, so 255 leaves
        // the channel as it is.
        this.redbar.setMax(512);
        this.redbar.setProgress(255);
        this.redbar.setOnSeekBarChangeListener(new seekall());
        this.bluebar.setMax(512);
        this.bluebar.setProgress(255);
        this.bluebar.setOnSeekBarChangeListener(new seekall());
        this.greenbar.setMax(512);
        this.greenbar.setProgress(255);
        this.greenbar.setOnSeekBarChangeListener(new seekall());
    }

    private void vib() {
        this.ll_Vibrance_Panel = (LinearLayout) findViewById(R.id.ll_Vibrance_Panel);
        this.Vibrancebar = (SeekBar) findViewById(R.id.Vibrancebar);
        // Progress goes straight to adjustvibration as its factor; 1 yields the identity matrix,
        // so the starting position changes nothing.
        this.Vibrancebar.setMax(10);
        this.Vibrancebar.setProgress(1);
        this.Vibrancebar.setOnSeekBarChangeListener(new seekall());
    }

    private void light() {
        this.ll_Lightness_Panel = (LinearLayout) findViewById(R.id.ll_Lightness_Panel);
        this.lightbar = (SeekBar) findViewById(R.id.lightbar);
        // Progress 0..10 is added as an offset to each RGB channel in lightbarpannel.
        this.lightbar.setMax(10);
        this.lightbar.setProgress(0);
        this.lightbar.setOnSeekBarChangeListener(new seekall());
    }

    private void glow() {
        this.ll_Glow_Panel = (LinearLayout) findViewById(R.id.ll_Glow_Panel);
        this.glowbar = (SeekBar) findViewById(R.id.glowbar);
        // Glow progress 0..50 becomes a channel scale of 255/255..305/255 in glowpannal, about
        // 1..1.2. At 0 the picture is unchanged.
        this.glowbar.setMax(50);
        this.glowbar.setProgress(0);
        this.glowbar.setOnSeekBarChangeListener(new seekall());
    }

    private void temp() {
        // The table is filled before the listener is attached, because tempseek indexes into it on
        // the first move.
        temprature();
        this.ll_Temp_Panel = (LinearLayout) findViewById(R.id.ll_Temp_Panel);
        this.tempbar = (SeekBar) findViewById(R.id.tempbar);
        // 0..100 starting at 50; tempseek maps 50 to table row 18, the 255, 255, 255 entry that
        // scales every channel by 1.
        this.tempbar.setMax(100);
        this.tempbar.setProgress(50);
        this.tempbar.setOnSeekBarChangeListener(new TempSeekListener());
    }

    private void tempseek() {
        // Dividing by 2.78 and rounding spreads 0..100 over rows 0..36: 100 / 2.78 is about 35.97,
        // giving 36, and 50 / 2.78 is about 17.99, giving 18.
        this.tempid = (int) Math.round(this.tempbar.getProgress() / 2.78d);
        int red = Auto_Cut_Utils.temp_list.get(this.tempid).getRed();
        int green = Auto_Cut_Utils.temp_list.get(this.tempid).getGreen();
        int blue = Auto_Cut_Utils.temp_list.get(this.tempid).getBlue();
        // The row becomes per-channel scales on the diagonal; row 0 (161, 183, 255) multiplies red
        // by about 0.63 and green by about 0.72 and keeps blue, while rows after 18 keep red and
        // lower blue instead.
        this.colormatrix = new ColorMatrix();
        this.colormatrix.set(new float[] { red / 255.0f, 0, 0, 0, 0, 0, green / 255.0f, 0, 0, 0, 0, 0, blue / 255.0f, 0, 0, 0, 0, 0, 1, 0 });
        // The filter sits on the ImageView, not in a bitmap, so it replaces any earlier
        // temperature filter and stays applied when the chain later calls setImageBitmap.
        this.adjust_iv_Original_Image.setColorFilter(new ColorMatrixColorFilter(this.colormatrix));
    }

    /**
     * Appends 37 rows to the shared Auto_Cut_Utils.temp_list, running from low red with full blue
     * to full red with low blue, with 255, 255, 255 at row 18; it does not clear the list first.
     */
    private void temprature() {
        Auto_Cut_Utils.temp_list.add(new Auto_Cut_Model(161, 183, 255));
        Auto_Cut_Utils.temp_list.add(new Auto_Cut_Model(166, 187, 255));
        Auto_Cut_Utils.temp_list.add(new Auto_Cut_Model(171, 191, 255));
        Auto_Cut_Utils.temp_list.add(new Auto_Cut_Model(176, 195, 255));
        Auto_Cut_Utils.temp_list.add(new Auto_Cut_Model(181, 199, 255));
        Auto_Cut_Utils.temp_list.add(new Auto_Cut_Model(186, 203, 255));
        Auto_Cut_Utils.temp_list.add(new Auto_Cut_Model(191, 207, 255));
        Auto_Cut_Utils.temp_list.add(new Auto_Cut_Model(196, 210, 255));
        Auto_Cut_Utils.temp_list.add(new Auto_Cut_Model(201, 214, 255));
        Auto_Cut_Utils.temp_list.add(new Auto_Cut_Model(206, 217, 255));
        Auto_Cut_Utils.temp_list.add(new Auto_Cut_Model(211, 221, 255));
        Auto_Cut_Utils.temp_list.add(new Auto_Cut_Model(216, 224, 255));
        Auto_Cut_Utils.temp_list.add(new Auto_Cut_Model(221, 228, 255));
        Auto_Cut_Utils.temp_list.add(new Auto_Cut_Model(227, 232, 255));
        Auto_Cut_Utils.temp_list.add(new Auto_Cut_Model(236, 238, 255));
        Auto_Cut_Utils.temp_list.add(new Auto_Cut_Model(241, 241, 255));
        Auto_Cut_Utils.temp_list.add(new Auto_Cut_Model(247, 245, 255));
        Auto_Cut_Utils.temp_list.add(new Auto_Cut_Model(254, 250, 255));
        Auto_Cut_Utils.temp_list.add(new Auto_Cut_Model(255, 255, 255));
        Auto_Cut_Utils.temp_list.add(new Auto_Cut_Model(255, 248, 248));
        Auto_Cut_Utils.temp_list.add(new Auto_Cut_Model(255, 244, 242));
        Auto_Cut_Utils.temp_list.add(new Auto_Cut_Model(255, 243, 234));
        Auto_Cut_Utils.temp_list.add(new Auto_Cut_Model(255, 240, 228));
        Auto_Cut_Utils.temp_list.add(new Auto_Cut_Model(255, 235, 220));
        Auto_Cut_Utils.temp_list.add(new Auto_Cut_Model(255, 232, 213));
        Auto_Cut_Utils.temp_list.add(new Auto_Cut_Model(255, 231, 204));
        Auto_Cut_Utils.temp_list.add(new Auto_Cut_Model(255, 223, 194));
        Auto_Cut_Utils.temp_list.add(new Auto_Cut_Model(255, 219, 186));
        Auto_Cut_Utils.temp_list.add(new Auto_Cut_Model(255, 215, 177));
        Auto_Cut_Utils.temp_list.add(new Auto_Cut_Model(255, 209, 163));
        Auto_Cut_Utils.temp_list.add(new Auto_Cut_Model(255, 204, 153));
        Auto_Cut_Utils.temp_list.add(new Auto_Cut_Model(255, 199, 143));
        Auto_Cut_Utils.temp_list.add(new Auto_Cut_Model(255, 193, 132));
        Auto_Cut_Utils.temp_list.add(new Auto_Cut_Model(255, 187, 120));
        Auto_Cut_Utils.temp_list.add(new Auto_Cut_Model(255, 177, 101));
        Auto_Cut_Utils.temp_list.add(new Auto_Cut_Model(255, 169, 87));
        Auto_Cut_Utils.temp_list.add(new Auto_Cut_Model(255, 161, 72));
    }

    private void cont() {
        this.ll_Contrast_Panel = (LinearLayout) findViewById(R.id.ll_Contrast_Panel);
        this.contbar = (SeekBar) findViewById(R.id.contbar);
        // 0..100 starting at 0; briandcont maps it to a channel scale of 1..2, so this bar can
        // only raise contrast.
        this.contbar.setMax(100);
        this.contbar.setProgress(0);
        this.contbar.setOnSeekBarChangeListener(new seekall());
    }

    private void brat() {
        this.ll_Bright_Panel = (LinearLayout) findViewById(R.id.ll_Bright_Panel);
        this.brightbar = (SeekBar) findViewById(R.id.brightbar);
        // 0..130 centred at 65; briandcont subtracts 65, giving an offset of -65..65 added to each
        // channel.
        this.brightbar.setMax(130);
        this.brightbar.setProgress(65);
        this.brightbar.setOnSeekBarChangeListener(new seekall());
    }

    private void sat() {
        this.ll_Saturation_Panel = (LinearLayout) findViewById(R.id.ll_Saturation_Panel);
        this.satbar = (SeekBar) findViewById(R.id.satbar);
        // 0..475 starting at 237; callhugandsat adds 18 and divides by 256, so the start gives
        // 255/256, just under 1, and the ends give about 0.07 and 1.93.
        this.satbar.setMax(475);
        this.satbar.setProgress(237);
        this.satbar.setOnSeekBarChangeListener(new seekall());
    }

    private void hue() {
        this.ll_Hue_Panel = (LinearLayout) findViewById(R.id.ll_Hue_Panel);
        this.huebar = (SeekBar) findViewById(R.id.huebar);
        // 0..450 centred at 225; callhugandsat subtracts 225 and adjustHue clamps to -180..180
        // degrees, so the last 45 steps at each end give the same rotation.
        this.huebar.setMax(450);
        this.huebar.setProgress(225);
        this.huebar.setOnSeekBarChangeListener(new seekall());
    }

    @Override
    public void onClick(View view) {
        // Moves from 200 pixels below its place up to it; each panel branch gives it 500 ms and
        // fillAfter, so the panel stays where the animation ends.
        Animation slide = new TranslateAnimation(0, 0, 200, 0);
        // Back closes the screen without writing anything to edit_bitmap, so the next screen keeps
        // the picture it had before.
        if (view.getId() == R.id.adjust_Back) {
            finish();
        } else if (view.getId() == R.id.adjust_Next) {
            // Captures the main frame as it is drawn now and hands it on through the shared field
            // before the edit screen opens; this screen is then closed through onBackPressed.
            Auto_Cut_Utils.edit_bitmap = getbitmap(this.adjust_fl_Main);
            startActivityForResult(new Intent(this, Auto_Cut_Edit_activity.class), 101);
            onBackPressed();
        } else if (view.getId() == R.id.lll_Br) {
            // Every panel branch has the same shape: mark only its own icon pressed, hide every
            // panel, show its own, then slide the panel container up on a translucent black
            // background.
            this.ll_Glow.setImageResource(R.drawable.auto_cut_glow_unpresed);
            this.ll_Lightness.setImageResource(R.drawable.auto_cut_lightness_unpresed);
            this.ll_Sat.setImageResource(R.drawable.auto_cut_saturation_unpresed);
            this.ll_Br.setImageResource(R.drawable.auto_cut_brightness_presed);
            this.ll_Temp.setImageResource(R.drawable.auto_cut_temperature_unpresed);
            this.ll_Cont.setImageResource(R.drawable.auto_cut_contrast_unpresed);
            this.ll_RGB.setImageResource(R.drawable.auto_cut_rgb_unpresed);
            this.ll_Vibrance.setImageResource(R.drawable.auto_cut_vignette_unpresed);
            allVisibial();
            this.ll_Bright_Panel.setVisibility(View.VISIBLE);
            slide.setDuration(500);
            slide.setFillAfter(true);
            this.fl_ListPanel.setBackgroundColor(getResources().getColor(R.color.blacktrans));
            this.fl_ListPanel.startAnimation(slide);
        } else if (view.getId() == R.id.lll_Cont) {
            this.ll_Glow.setImageResource(R.drawable.auto_cut_glow_unpresed);
            this.ll_Lightness.setImageResource(R.drawable.auto_cut_lightness_unpresed);
            this.ll_Sat.setImageResource(R.drawable.auto_cut_saturation_unpresed);
            this.ll_Br.setImageResource(R.drawable.auto_cut_brightness_unpresed);
            this.ll_Temp.setImageResource(R.drawable.auto_cut_temperature_unpresed);
            this.ll_Cont.setImageResource(R.drawable.auto_cut_contrast_presed);
            this.ll_RGB.setImageResource(R.drawable.auto_cut_rgb_unpresed);
            this.ll_Vibrance.setImageResource(R.drawable.auto_cut_vignette_unpresed);
            allVisibial();
            this.ll_Contrast_Panel.setVisibility(View.VISIBLE);
            slide.setDuration(500);
            slide.setFillAfter(true);
            this.fl_ListPanel.setBackgroundColor(getResources().getColor(R.color.blacktrans));
            this.fl_ListPanel.startAnimation(slide);
        } else if (view.getId() == R.id.lll_Glow) {
            allVisibial();
            this.ll_Glow.setImageResource(R.drawable.auto_cut_glow_presed);
            this.ll_Lightness.setImageResource(R.drawable.auto_cut_lightness_unpresed);
            this.ll_Sat.setImageResource(R.drawable.auto_cut_saturation_unpresed);
            this.ll_Br.setImageResource(R.drawable.auto_cut_brightness_unpresed);
            this.ll_Temp.setImageResource(R.drawable.auto_cut_temperature_unpresed);
            this.ll_Cont.setImageResource(R.drawable.auto_cut_contrast_unpresed);
            this.ll_RGB.setImageResource(R.drawable.auto_cut_rgb_unpresed);
            this.ll_Vibrance.setImageResource(R.drawable.auto_cut_vignette_unpresed);
            this.ll_Glow_Panel.setVisibility(View.VISIBLE);
            slide.setDuration(500);
            slide.setFillAfter(true);
            this.fl_ListPanel.setBackgroundColor(getResources().getColor(R.color.blacktrans));
            this.fl_ListPanel.startAnimation(slide);
        } else if (view.getId() == R.id.lll_Lightness) {
            this.ll_Glow.setImageResource(R.drawable.auto_cut_glow_unpresed);
            this.ll_Lightness.setImageResource(R.drawable.auto_cut_lightness_presed);
            this.ll_Sat.setImageResource(R.drawable.auto_cut_saturation_unpresed);
            this.ll_Br.setImageResource(R.drawable.auto_cut_brightness_unpresed);
            this.ll_Temp.setImageResource(R.drawable.auto_cut_temperature_unpresed);
            this.ll_Cont.setImageResource(R.drawable.auto_cut_contrast_unpresed);
            this.ll_RGB.setImageResource(R.drawable.auto_cut_rgb_unpresed);
            this.ll_Vibrance.setImageResource(R.drawable.auto_cut_vignette_unpresed);
            allVisibial();
            this.ll_Lightness_Panel.setVisibility(View.VISIBLE);
            slide.setDuration(500);
            slide.setFillAfter(true);
            this.fl_ListPanel.setBackgroundColor(getResources().getColor(R.color.blacktrans));
            this.fl_ListPanel.startAnimation(slide);
        } else if (view.getId() == R.id.lll_RGB) {
            this.ll_Glow.setImageResource(R.drawable.auto_cut_glow_unpresed);
            this.ll_Lightness.setImageResource(R.drawable.auto_cut_lightness_unpresed);
            this.ll_Sat.setImageResource(R.drawable.auto_cut_saturation_unpresed);
            this.ll_Br.setImageResource(R.drawable.auto_cut_brightness_unpresed);
            this.ll_Temp.setImageResource(R.drawable.auto_cut_temperature_unpresed);
            this.ll_Cont.setImageResource(R.drawable.auto_cut_contrast_unpresed);
            this.ll_RGB.setImageResource(R.drawable.auto_cut_rgb_presed);
            this.ll_Vibrance.setImageResource(R.drawable.auto_cut_vignette_unpresed);
            allVisibial();
            this.ll_RGB_Panel.setVisibility(View.VISIBLE);
            slide.setDuration(500);
            slide.setFillAfter(true);
            this.fl_ListPanel.setBackgroundColor(getResources().getColor(R.color.blacktrans));
            this.fl_ListPanel.startAnimation(slide);
        } else if (view.getId() == R.id.lll_Sat) {
            this.ll_Glow.setImageResource(R.drawable.auto_cut_glow_unpresed);
            this.ll_Lightness.setImageResource(R.drawable.auto_cut_lightness_unpresed);
            this.ll_Sat.setImageResource(R.drawable.auto_cut_saturation_presed);
            this.ll_Br.setImageResource(R.drawable.auto_cut_brightness_unpresed);
            this.ll_Temp.setImageResource(R.drawable.auto_cut_temperature_unpresed);
            this.ll_Cont.setImageResource(R.drawable.auto_cut_contrast_unpresed);
            this.ll_RGB.setImageResource(R.drawable.auto_cut_rgb_unpresed);
            this.ll_Vibrance.setImageResource(R.drawable.auto_cut_vignette_unpresed);
            allVisibial();
            this.ll_Saturation_Panel.setVisibility(View.VISIBLE);
            slide.setDuration(500);
            slide.setFillAfter(true);
            this.fl_ListPanel.setBackgroundColor(getResources().getColor(R.color.blacktrans));
            this.fl_ListPanel.startAnimation(slide);
        } else if (view.getId() == R.id.lll_Temp) {
            this.ll_Glow.setImageResource(R.drawable.auto_cut_glow_unpresed);
            this.ll_Lightness.setImageResource(R.drawable.auto_cut_lightness_unpresed);
            this.ll_Sat.setImageResource(R.drawable.auto_cut_saturation_unpresed);
            this.ll_Br.setImageResource(R.drawable.auto_cut_brightness_unpresed);
            this.ll_Temp.setImageResource(R.drawable.auto_cut_temperature_presed);
            this.ll_Cont.setImageResource(R.drawable.auto_cut_contrast_unpresed);
            this.ll_RGB.setImageResource(R.drawable.auto_cut_rgb_unpresed);
            this.ll_Vibrance.setImageResource(R.drawable.auto_cut_vignette_unpresed);
            allVisibial();
            this.ll_Temp_Panel.setVisibility(View.VISIBLE);
            slide.setDuration(500);
            slide.setFillAfter(true);
            this.fl_ListPanel.setBackgroundColor(getResources().getColor(R.color.blacktrans));
            this.fl_ListPanel.startAnimation(slide);
        } else if (view.getId() == R.id.lll_Vibrance) {
            this.ll_Glow.setImageResource(R.drawable.auto_cut_glow_unpresed);
            this.ll_Lightness.setImageResource(R.drawable.auto_cut_lightness_unpresed);
            this.ll_Sat.setImageResource(R.drawable.auto_cut_saturation_unpresed);
            this.ll_Br.setImageResource(R.drawable.auto_cut_brightness_unpresed);
            this.ll_Temp.setImageResource(R.drawable.auto_cut_temperature_unpresed);
            this.ll_Cont.setImageResource(R.drawable.auto_cut_contrast_unpresed);
            this.ll_RGB.setImageResource(R.drawable.auto_cut_rgb_unpresed);
            this.ll_Vibrance.setImageResource(R.drawable.auto_cut_vignette_presed);
            allVisibial();
            this.ll_Vibrance_Panel.setVisibility(View.VISIBLE);
            slide.setDuration(500);
            slide.setFillAfter(true);
            this.fl_ListPanel.setBackgroundColor(getResources().getColor(R.color.blacktrans));
            this.fl_ListPanel.startAnimation(slide);
        }
    }

    /**
     * Hides all nine panels, including the hue panel, so a click branch can then show exactly one.
     */
    private void allVisibial() {
        this.ll_Hue_Panel.setVisibility(View.GONE);
        this.ll_Saturation_Panel.setVisibility(View.GONE);
        this.ll_Bright_Panel.setVisibility(View.GONE);
        this.ll_Contrast_Panel.setVisibility(View.GONE);
        this.ll_Temp_Panel.setVisibility(View.GONE);
        this.ll_Glow_Panel.setVisibility(View.GONE);
        this.ll_Lightness_Panel.setVisibility(View.GONE);
        this.ll_Vibrance_Panel.setVisibility(View.GONE);
        this.ll_RGB_Panel.setVisibility(View.GONE);
    }

    private void callallcolor() {
        this.ll_RGB.setColorFilter(getResources().getColor(R.color.white));
        this.ll_Sat.setColorFilter(getResources().getColor(R.color.white));
        this.ll_Br.setColorFilter(getResources().getColor(R.color.white));
        this.ll_Cont.setColorFilter(getResources().getColor(R.color.white));
        this.ll_Temp.setColorFilter(getResources().getColor(R.color.white));
        this.ll_Glow.setColorFilter(getResources().getColor(R.color.white));
        this.ll_Vibrance.setColorFilter(getResources().getColor(R.color.white));
        this.ll_Lightness.setColorFilter(getResources().getColor(R.color.white));
    }
    /**
     * Shows the unedited image only while the compare button is held. Any other action returns
     * false and leaves the visibility as it is.
     */
    public class CompareTouchListener implements View.OnTouchListener {
        CompareTouchListener() {
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                // Returning true for ACTION_DOWN keeps the gesture with this view, so the
                // ACTION_UP that hides the image again is delivered here.
                case MotionEvent.ACTION_DOWN:
                    Auto_Cut_Adjust_activity.this.adjust_iv_CompareImage.setVisibility(View.VISIBLE);
                    return true;
                case MotionEvent.ACTION_UP:
                    Auto_Cut_Adjust_activity.this.adjust_iv_CompareImage.setVisibility(View.GONE);
                    return true;
                default:
                    return false;
            }
        }
    }

    /**
     * Draws the view and its children into a new ARGB_8888 bitmap of the view's current size. The
     * view must already be laid out, because a width or height of 0 makes Bitmap.createBitmap
     * throw.
     */
    private Bitmap getbitmap(View v)
    {
        Bitmap returnedBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(returnedBitmap);
        v.draw(c);
        return returnedBitmap;
    }
    /**
     * Shared by every bar except temperature; any change, from the user or from code, rebuilds the
     * whole chain, because later stages read the bitmaps that earlier stages write.
     */
    public class seekall implements SeekBar.OnSeekBarChangeListener {
        private seekall() {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            Auto_Cut_Adjust_activity.this.Allseekcall();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Order is fixed: each call reads the field the previous call set (hueSatBitmap,
     * brightContrastBitmap, glowBitmap), so reordering would feed a stage stale or null input.
     * Each run allocates eight full-size bitmaps, two per stage.
     */
    private void Allseekcall()
    {
        callhugandsat();
        briandcont();
        glowpannal();
        lightbarpannel();
    }

    private void lightbarpannel() {
        int light = lightbar.getProgress() + 100;
        // Progress 0 adds nothing, so the picture starts unchanged; 10 adds 10 to R, G and B.
        float light1 = light - 100;
        identityMatrix[4] = light1;
        identityMatrix[9] = light1;
        identityMatrix[14] = light1;
        // The RGB bars are read here at draw time, so one pass uses the current positions of all
        // three together with lightness.
        seekR = redbar.getProgress();
        seekG = greenbar.getProgress();
        seekB = bluebar.getProgress();
        //to change RGB value we need to send only one paraneter, sending the aplha amd then R,G,B.
        // Each byte holds at most 255: up to 255 a bar scales its channel down, above it the rest
        // is added to the channel.
        int mulValue = 0xFF * 65536 + Math.min(seekR, 255) * 256 + Math.min(seekG, 255);
        // 0xFF times 65536 times 256 passes the int range and wraps into the sign bit, which still
        // gives the bit pattern 0xFFRRGGBB. All three bars at 255 give 0xFFFFFFFF, a multiply of 1
        // on every channel.
        int finalValue = mulValue * 256 + Math.min(seekB, 255);
        // Only bars above 255 add anything: red at 300 adds 45 to red, while red at 100 scales red
        // by 100/255, about 0.39, and adds nothing.
        int addValue = Math.max(seekR - 255, 0) * 65536 + Math.max(seekG - 255, 0) * 256 + Math.max(seekB - 255, 0);
        // Sized and read from glowBitmap, so glowpannal must have run first in the same pass.
        Bitmap lightc = Bitmap.createBitmap(glowBitmap.getWidth(),
                glowBitmap.getHeight(),
                glowBitmap.getConfig());
        Canvas c = new Canvas(lightc);
        Paint pRed = new Paint();
        // The multiply color scales each channel by its byte over 255, then the add color is added.
        pRed.setColorFilter(new LightingColorFilter(finalValue, addValue));
        c.drawBitmap(glowBitmap, 0, 0, pRed);

        // The second draw adds the lightness offsets of identityMatrix. This copy is what the view
        // displays.
        lightBitmap = Bitmap.createBitmap(glowBitmap
                .getWidth(), glowBitmap.getHeight(),
                glowBitmap.getConfig());
        Canvas lightCanvas = new Canvas(lightBitmap);
        // Built from identityMatrix after its three offsets are set, so this draw only adds
        // lightness.
        ColorMatrix lightmatrix = new ColorMatrix(identityMatrix);
        Paint light_paint = new Paint();
        light_paint.setColorFilter(new ColorMatrixColorFilter(lightmatrix));
        lightCanvas.drawBitmap(lightc, 0, 0, light_paint);
        // Only this stage puts a bitmap in the view; the temperature filter already set on the
        // view stays applied to it.
        adjust_iv_Original_Image.setImageBitmap(lightBitmap);

    }

    private void glowpannal() {
        int glow = glowbar.getProgress() + 255;
        ColorMatrix listmatrix = new ColorMatrix();
        // glow is 255..305, so g is 1..1.2. At 0 the RGB channels stay as they are, above it they
        // are scaled up, and alpha is kept.
        float g = (glow) / 255f;
        listmatrix.set(new float[]{g, 0, 0, 0, 0, 0, g, 0, 0, 0, 0, 0, g, 0, 0, 0, 0, 0, 1, 0});
        // Scales brightContrastBitmap into a scratch bitmap, then copies that through an identity
        // matrix into glowBitmap, which lightbarpannel reads next.
        Bitmap glowc = Bitmap.createBitmap(brightContrastBitmap.getWidth(),
                brightContrastBitmap.getHeight(),
                brightContrastBitmap.getConfig());
        Log.println(Log.ASSERT, "createBitmap", glowc + "--");
        Canvas c = new Canvas(glowc);
        Paint pRed = new Paint();
        pRed.setColorFilter(new ColorMatrixColorFilter(listmatrix));
        c.drawBitmap(brightContrastBitmap, 0, 0, pRed);


        glowBitmap = Bitmap.createBitmap(brightContrastBitmap
                .getWidth(), brightContrastBitmap.getHeight(),
                brightContrastBitmap.getConfig());
        Log.println(Log.ASSERT, "ad---", glowBitmap + "--");
        Canvas glowCanvas = new Canvas(glowBitmap);
        ColorMatrix glowmatrix = new ColorMatrix();
        Paint glow_paint = new Paint();
        glow_paint.setColorFilter(new ColorMatrixColorFilter(glowmatrix));
        glowCanvas.drawBitmap(glowc, 0, 0, glow_paint);
    }

    private void briandcont() {
        // With brightness at 95 and contrast at 50, bri is 30 and con is 1.5, so a channel of 100
        // becomes 100 * 1.5 + 30 = 180; results are clamped to 0..255 when drawn.
        float bri = brightbar.getProgress() - 65;
        float con = (contbar.getProgress() / 100.0f) + 1;
        // Records the raw bar positions in shared Auto_Cut_Utils fields on every update.
        Auto_Cut_Utils.rowIndex = brightbar.getProgress();
        Auto_Cut_Utils.columnIndex = contbar.getProgress();
        // The scale sits on the diagonal and bri in the fifth column of each color row, while
        // alpha passes through unchanged.
        colormatrix2 = new ColorMatrix(new float[]{con, 0, 0, 0, bri, 0, con, 0, 0, bri, 0, 0, con, 0, bri, 0, 0, 0, 1, 0});
        Bitmap brightC = Bitmap.createBitmap(hueSatBitmap.getWidth(),
                hueSatBitmap.getHeight(),
                hueSatBitmap.getConfig());
        Canvas c = new Canvas(brightC);
        Paint pRed = new Paint();
        pRed.setColorFilter(new ColorMatrixColorFilter(colormatrix2));
        // Draws hueSatBitmap, so callhugandsat must run before this, and the copy below into
        // brightContrastBitmap is what glowpannal reads.
        c.drawBitmap(hueSatBitmap, 0, 0, pRed);


        brightContrastBitmap = Bitmap.createBitmap(hueSatBitmap
                .getWidth(), hueSatBitmap.getHeight(),
                hueSatBitmap.getConfig());
        Canvas brightContrastCanvas = new Canvas(brightContrastBitmap);
        ColorMatrix colorMatrix = new ColorMatrix();
        Paint glow_paint = new Paint();
        glow_paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        brightContrastCanvas.drawBitmap(brightC, 0, 0, glow_paint);
    }

    private void callhugandsat()
    {
        int hue = huebar.getProgress() - 225;
        int sat = satbar.getProgress() + 18;
        int vibrance = Vibrancebar.getProgress();
        // setSaturation replaces the whole matrix, so it must come before the two postConcat
        // calls; placed after them it would discard hue and vibrance.
        colormatrix1 = new ColorMatrix();
        colormatrix1.setSaturation(sat / 256f);
        // postConcat applies each new matrix after the existing one, so pixels go through
        // saturation, then hue, then vibrance.
        adjustHue(colormatrix1, hue);
        adjustvibration(colormatrix1, vibrance);
        // Always starts from the unedited adjustbit1, which is why every update has to run the
        // whole chain again.
        Bitmap hueC = Bitmap.createBitmap(adjustbit1.getWidth(),
                adjustbit1.getHeight(),
                adjustbit1.getConfig());
        Canvas c = new Canvas(hueC);

        Paint pRed = new Paint();
        pRed.setColorFilter(new ColorMatrixColorFilter(colormatrix1));
        c.drawBitmap(adjustbit1, 0, 0, pRed);
        // Copies the filtered result through an identity matrix into hueSatBitmap for briandcont
        // to read.
        hueSatBitmap = Bitmap.createBitmap(adjustbit1.getWidth(), adjustbit1.getHeight(), adjustbit1.getConfig());
        Canvas hueSatCanvas = new Canvas(hueSatBitmap);
        ColorMatrix huematrix = new ColorMatrix();
        Paint hue_paint = new Paint();
        hue_paint.setColorFilter(new ColorMatrixColorFilter(huematrix));
        hueSatCanvas.drawBitmap(hueC, 0, 0, hue_paint);
    }

    /**
     * Clamps p_val to -p_limit..p_limit; for example 200 with a limit of 180 gives 180, and -200
     * gives -180.
     */
    private static float cleanValue(float p_val, float p_limit) {
        return Math.min(p_limit, Math.max(-p_limit, p_val));
    }

    /**
     * k works out to -value/100 and inv to 1 - value. At 1, every extra term is 0 and the diagonal
     * is 1, the identity. At 2, k is -0.02 and inv is -1, so rK is about 0.006 and the red output
     * is about 2.006 R + 0.006 G + 0.006 B. At 0, the diagonal and all terms are 0, so R, G and B
     * go to 0.
     */
    public void adjustvibration(ColorMatrix cm, float value) {
        float k = 1.0f - (value / 100.0f + 1.0f);
        float inv = 1.0f - value;
        float rK = 0.2999f * k * inv;
        float gK = 0.587f * k * inv;
        float bK = inv * (k * 0.114f);

        // Only the first 20 values, four rows of five, form the ColorMatrix; the fifth row here is
        // not used.
        float[] matrix = new float[]{
                rK + value, rK, rK, 0, 0,
                gK, gK + value, gK, 0, 0,
                bK, bK, bK + value, 0, 0,
                0, 0, 0, 1f, 0,
                0, 0, 0, 0, 1
        };
        cm.postConcat(new ColorMatrix(matrix));
    }

    public void adjustHue(ColorMatrix cm, float value) {
        // Clamps degrees to -180..180 and converts them to radians; 90 degrees gives pi/2, so
        // cosVal is 0 and sinVal is 1.
        value = cleanValue(value, 180f) / 180f * (float) Math.PI;
        // An angle of exactly 0 returns without touching cm, so the centred bar leaves the
        // saturation matrix as it is.
        if (value == 0) {
            return;
        }
        float cosVal = (float) Math.cos(value);
        float sinVal = (float) Math.sin(value);
        // The luminance weights 0.213, 0.715 and 0.072 sum to 1, so at angle 0 the matrix below
        // reduces to the identity.
        float lumR = 0.213f;
        float lumG = 0.715f;
        float lumB = 0.072f;
        float[] mat = new float[]
                    {
                        lumR + cosVal * (1 - lumR) + sinVal * (-lumR), lumG + cosVal * (-lumG) + sinVal * (-lumG), lumB + cosVal * (-lumB) + sinVal * (1 - lumB), 0, 0,
                            lumR + cosVal * (-lumR) + sinVal * (0.143f), lumG + cosVal * (1 - lumG) + sinVal * (0.140f), lumB + cosVal * (-lumB) + sinVal * (-0.283f), 0, 0,
                            lumR + cosVal * (-lumR) + sinVal * (-(1 - lumR)), lumG + cosVal * (-lumG) + sinVal * (lumG), lumB + cosVal * (1 - lumB) + sinVal * (lumB), 0, 0,
                            0, 0, 0, 1f, 0,
                        0, 0, 0, 0, 1f
                    };
        // Same 20-value rule as in adjustvibration: the trailing row of mat is not used.
        cm.postConcat(new ColorMatrix(mat));
    }


    @Override
    public void onDestroy() {
        // Only asks the runtime to collect garbage before teardown; the runtime is free to ignore
        // the request.
        System.gc();
        super.onDestroy();
    }

    /**
     * Temperature has its own listener, so moving that bar only swaps the view's color filter and
     * never reruns the bitmap chain.
     */
    public class TempSeekListener implements SeekBar.OnSeekBarChangeListener {
        TempSeekListener() {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            Auto_Cut_Adjust_activity.this.tempseek();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
