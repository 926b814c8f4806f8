package com.NorroRa.AutoRemoveBackgroundChanger.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils;
import com.NorroRa.AutoRemoveBackgroundChanger.R;
import com.NorroRa.AutoRemoveBackgroundChanger.model.Auto_Cut_effectadp;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;



/**
 * Hosts the full-screen adjust dialog: eight tabs, each with its own vertical seek bar, and each
 * seek bar repaints img as it moves.
 */
public class Auto_Cut_Edit_activity extends AppCompatActivity implements Auto_Cut_effectadp.MagicCallback {

    /**
     * Replaced by each showDialogAdjust call; the arrow button dismisses whichever dialog is
     * stored here when it is tapped.
     */
    private Dialog dialog;
    ImageView img;
    private ImageView arrow1;
    VerticalSeekBar seekBar_brightness,
            seekBar_contrast,
            seekBar_rgb,
            seekBar_vintage,
            seekBar_saturation,
            seekBar_lightness,
            seekBar_tempreture, seekBar_glow;

    ImageView iv_brightness_,
            iv_contrast_,
            iv_rgb_,
            iv_vintage_,
            iv_saturation_,
            iv_lightness_,
            iv_temprature_, iv_glow_;

    TextView tv_brightness_,
            tv_contrast_,
            tv_rgb_,
            tv_vintage_,
            tv_saturation_,
            tv_lightness_,
            tv_temprature_, tv_glow_;


    RelativeLayout brightness_seekbar_lay,
            contrast_seekbar_lay,
            rgb_seekbar_lay,
            vintage_seekbar_lay,
            saturation_seekbar_lay,
            lightness_seekbar_lay,
            tempreture_seekbar_lay, glow_seekbar_lay;

    LinearLayout brightness_,
            contrast_,
            rgb_,
            vintage_,
            saturation_,
            lightness_,
            temprature_, glow_;


    /**
     * Builds a new dialog on every call and rebinds every view field below to it, so views of an
     * earlier dialog are no longer reached through these fields. selectColorActivity is not read;
     * the dialog is tied to this activity.
     */
    public void showDialogAdjust(Activity selectColorActivity) {
        // Translucent theme, so the window behind shows through wherever the layout draws nothing.
        dialog = new Dialog(this, android.R.style.Theme_Translucent);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Kept as double so the size factor below is applied in floating point before the int
        // cast.
        double y = displaymetrics.heightPixels;
        double x = displaymetrics.widthPixels;

        // Must come before setContentView; Android rejects window feature requests once content
        // has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Hides the status bar while the dialog is showing.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.auto_cut_adjust_layout);
        // A factor of 1.0 sizes the window to the whole display: 1080 x 2340 stays 1080 x 2340.
        // The int cast truncates any fraction a smaller factor would give, e.g. 1081 * 0.9 = 972.9
        // becomes 972.
        dialog.getWindow().setLayout(
                (int) (x * 1.0),
                (int) (y * 1.0));
        dialog.setCanceledOnTouchOutside(true);

        adjust_layout_main = dialog.findViewById(R.id.adjust_layout_main);
        Animation slide_in_left = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        // setAnimation only attaches the slide-in; it runs when the layout is first drawn after
        // dialog.show().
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

        arrow1 = dialog.findViewById(R.id.arrow1);
        // Closes the dialog. Adjustments already shown in img stay, since nothing here restores
        // the bitmap or clears the color filter.
        arrow1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Animation slide_in_right = AnimationUtils.loadAnimation(Auto_Cut_Edit_activity.this, R.anim.slide_in_right);
                adjust_layout_main.setAnimation(slide_in_right);
                dialog.dismiss();
            }
        });


        // Glow tab: it gets auto_cut_btn_bgg, its _w icon and white text, the other tabs get
        // auto_cut_adjust_bg, their plain icon and #B9AFFD text, and only the glow seek bar layout
        // is shown. Every tab handler sets all eight backgrounds, icons and colours one by one, so
        // adding a tab means editing every handler.
        glow_ = dialog.findViewById(R.id.glow_);
        // Handlers read the other tab fields when clicked, not when registered. lightness_ and the
        // tabs after it are still unassigned at this point; this works only because dialog.show()
        // runs after all of them are found.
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


                // After a tab tap exactly one of the eight seek bar layouts is visible; the other
                // seven are GONE, so they take no space.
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
                iv_brightness_.setImageResource(R.drawable.auto_cut_brightness_btn_w);
                tv_brightness_.setTextColor(Color.parseColor("#FFFFFF"));

                temprature_.setBackground(getResources().getDrawable(R.drawable.auto_cut_btn_bgg));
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
                brightness_seekbar_lay.setVisibility(View.GONE);
                tempreture_seekbar_lay.setVisibility(View.VISIBLE);
                contrast_seekbar_lay.setVisibility(View.GONE);
                rgb_seekbar_lay.setVisibility(View.GONE);
                vintage_seekbar_lay.setVisibility(View.GONE);

            }
        });

        contrast_ = dialog.findViewById(R.id.contrast_);
        contrast_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                glow_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_glow_.setImageResource(R.drawable.auto_cut_glow_btn);
                tv_glow_.setTextColor(Color.parseColor("#B9AFFD"));

                lightness_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_lightness_.setImageResource(R.drawable.auto_cut_lightness_btn_w);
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

        rgb_ = dialog.findViewById(R.id.rgb_);
        rgb_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                glow_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_glow_.setImageResource(R.drawable.auto_cut_glow_btn);
                tv_glow_.setTextColor(Color.parseColor("#B9AFFD"));

                lightness_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_lightness_.setImageResource(R.drawable.auto_cut_lightness_btn_w);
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

        vintage_ = dialog.findViewById(R.id.vintage_);
        vintage_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                glow_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_glow_.setImageResource(R.drawable.auto_cut_glow_btn);
                tv_glow_.setTextColor(Color.parseColor("#B9AFFD"));

                lightness_.setBackground(getResources().getDrawable(R.drawable.auto_cut_adjust_bg));
                iv_lightness_.setImageResource(R.drawable.auto_cut_lightness_btn_w);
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


        // Only glow sets its range in code; the other seek bars keep the max given by the layout.
        seekBar_glow = dialog.findViewById(R.id.seekBar_glow);
        // Caps the progress that vignett receives at 0..50.
        seekBar_glow.setMax(50);
        // Set before the listener is attached, so this reset never repaints img.
        seekBar_glow.setProgress(0);
        seekBar_glow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored, so a programmatic setProgress repaints too. Each move
                // starts from Auto_Cut_Utils.edit_bitmap, not from what img shows, so the effect
                // does not stack on itself or on another bitmap slider; the last bitmap slider
                // moved decides the bitmap.
                img.setImageBitmap(vignett(Auto_Cut_Utils.edit_bitmap, progress));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        seekBar_lightness = dialog.findViewById(R.id.seekBar_lightness);
        // Lightness and brightness both feed setBrightness into img's single color filter, so
        // whichever moved last decides the filter.
        seekBar_lightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onProgressChanged(SeekBar seekBar, int level,
                                          boolean fromUser) {
                // The color filter is drawn over the bitmap, so it stays in effect when other
                // sliders replace img's bitmap.
                img.setColorFilter(setBrightness(level));

            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        seekBar_saturation = dialog.findViewById(R.id.seekBar_saturation);
        // updateSat receives the raw progress; its scale comes from the seek bar's max in the
        // layout.
        seekBar_saturation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same value as progress, widened to float for updateSat.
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
                // Casting before dividing keeps the fraction: progress 110 gives 0.5f and 44 gives
                // 0.2f. Integer division would give 0 for every progress below 220.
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
                // Equal to progress, so both numeric arguments below get the same value: progress
                // 30 passes 30f and 30f.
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
                // progress goes to doSharpen unchanged as its second argument.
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

                // Raw level goes to vignett1; its range comes from the layout, since no max is set
                // here.
                img.setImageBitmap(vignett1(Auto_Cut_Utils.edit_bitmap, level));
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Holding this button shows adjust_iv_CompareImage1 and releasing it hides the image
        // again.
        adjust_iv_Compare = dialog.findViewById(R.id.adjust_iv_Compare1);
        adjust_iv_Compare.setOnTouchListener(new CompareTouchListener());


        // Last step, so every field the listeners read is assigned before the user can tap
        // anything.
        dialog.show();
    }

    // Shows the comparison image only while the button is held down
    public class CompareTouchListener implements View.OnTouchListener {
        /**
         * Holds no state; a new instance is attached on each showDialogAdjust call.
         */
        CompareTouchListener() {
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // getAction() is compared unmasked; ACTION_DOWN and ACTION_UP carry no pointer index
            // bits, so these two cases still match.
            switch (event.getAction()) {
                // Returning true for the down event keeps the gesture routed to this view, so the
                // matching ACTION_UP arrives here.
                case MotionEvent.ACTION_DOWN:
                    adjust_iv_CompareImage1.setVisibility(View.VISIBLE);
                    break;
                case MotionEvent.ACTION_UP:
                    adjust_iv_CompareImage1.setVisibility(View.GONE);
                    break;
                // Every other action, such as moves or a cancelled gesture, returns false and
                // leaves the visibility as it is.
                default:
                    return false;
            }
            return true;
        }

    }

    /**
     * Both are assigned in showDialogAdjust and stay null until it first runs.
     */
    private ImageView adjust_iv_Compare;
    private RelativeLayout adjust_layout_main;


}
