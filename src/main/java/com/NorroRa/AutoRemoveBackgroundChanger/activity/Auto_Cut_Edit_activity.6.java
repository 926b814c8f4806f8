package com.NorroRa.AutoRemoveBackgroundChanger.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Background_bg_Adapter;
import com.NorroRa.AutoRemoveBackgroundChanger.R;
import com.NorroRa.AutoRemoveBackgroundChanger.model.Auto_Cut_effectadp;
import com.NorroRa.AutoRemoveBackgroundChanger.text.Auto_Cut_Color_picker_adpter;
import com.NorroRa.AutoRemoveBackgroundChanger.text.Auto_Cut_Font_Adapter;
import com.NorroRa.AutoRemoveBackgroundChanger.text._ColorsControl.Auto_Cut_Color_DataSet;
import java.util.ArrayList;

/**
 * Activity hosting the full-screen text editor dialog. It implements
 * Auto_Cut_effectadp.MagicCallback so that adapter can call back into it.
 */
public class Auto_Cut_Edit_activity extends AppCompatActivity implements Auto_Cut_effectadp.MagicCallback {


    /**
     * Static, so the last rendered text bitmap is shared by every instance of this activity and
     * outlives any single dialog. It is null until the first successful Done press.
     */
    public static Bitmap finalBitmapText = null;
    public ArrayList<String> fontList;
    public TextView t_italic;
    public TextView t_bold_;
    public TextView t_underline_;
    public TextView text_style_;
    private TextView tvEnterText, text_colorcode_box, ivDoneForEnterTextt;
    private EditText etForEnterText;
    private ImageView t_show_font_opacity, iv_t_left_set_btn, iv_t_left_btn, iv_t_center_btn, iv_t_rightset_btn, iv_t_bolde_btn, iv_t_underline, iv_t_italic_btn, iv_t_uppercase, t_lowercase_btn;
    private TextView font_t, size_t;
    private Dialog dialog;
    private ImageView t_show, text_font_layout, text_color_box, text_size, t_show_font_style;
    private TextView txt_opacity, o10, o20, o30, o40, o50, o60, o70, o80, o90, o100;
    private TextView t10, t15, t20, t25, t30, t35, t40, t45, t50, t55;
    private LinearLayout number1_, opacity_number_, style_lay, all_layy;
    private int mColorInt;
    private RecyclerView color_recycler1, gvFontList;
    private RecyclerView bg_color_recycler1;
    /**
     * Index of the last non-zero background picked from fontbg. Picking position 0 (transparent)
     * leaves it unchanged, and it stays 0 until another entry is chosen.
     */
    int position1 = 0;

    /**
     * Builds and shows the text editor dialog. Every listener closes over views found in this
     * dialog, so each call replaces the fields with views from the new dialog. The owner argument
     * is not read.
     */
    public void showDialogText(Activity owner) {
        // Theme_Translucent lets the activity show through any part of the dialog the layout
        // leaves uncovered.
        dialog = new Dialog(Auto_Cut_Edit_activity.this, android.R.style.Theme_Translucent);
        DisplayMetrics outMetrics = new DisplayMetrics();
        Auto_Cut_Edit_activity.this.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);


        // The framework requires window features to be requested before setContentView, so this
        // call has to stay above the layout inflation below.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.auto_cut_aa_text_layout);


        // The factor 1.0 keeps the full display size. For example, a 1080x2340 display gives a
        // 1080x2340 dialog window.
        dialog.getWindow().setLayout((int) (outMetrics.widthPixels * 1.0), (int) (outMetrics.heightPixels * 1.0)); //Controlling width and height.


        // Tapping outside the content dismisses the dialog without running the Done handler, so no
        // bitmap is captured.
        dialog.setCanceledOnTouchOutside(true);


        // all_lay is the root that slides in. Every findViewById below must look in the dialog,
        // because these ids live in the dialog layout and not in the activity's.
        all_layy = (LinearLayout) dialog.findViewById(R.id.all_lay);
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


        // Plain dismissal: any text typed so far stays in the fields until the next showDialogText
        // call rebuilds them.
        TextView close = (TextView) dialog.findViewById(R.id.close_t);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });

        color_recycler1 = (RecyclerView) dialog.findViewById(R.id.color_recycler1);
        final LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(this.getApplicationContext());
        horizontalLayoutManagaer.setOrientation(LinearLayoutManager.HORIZONTAL);
        color_recycler1.setLayoutManager(horizontalLayoutManagaer);
        Auto_Cut_Color_picker_adpter makepictureadapter = new Auto_Cut_Color_picker_adpter(this, new Auto_Cut_Color_DataSet());
        color_recycler1.setAdapter(makepictureadapter);

        // Colour clicks come through a touch listener on the RecyclerView rather than through the
        // adapter, so po is the adapter position of the touched row.
        color_recycler1.addOnItemTouchListener(new RecyclerTouchListener(this, color_recycler1, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int po) {
                // A fresh data set is built on every click. The index works only while this data
                // set lists colours in the same order as the one given to the adapter.
                Auto_Cut_Color_DataSet data = new Auto_Cut_Color_DataSet();
                final int Color = data.get(po).getIntValue();

                tvEnterText.setTextColor(Color);
                text_color_box.setBackgroundColor(Color);
                // Masking with 0xFFFFFF drops the alpha byte before formatting. For example,
                // 0xFF1A2B3C is shown as "#1A2B3C".
                text_colorcode_box.setText(String.format("#%06X", 0xFFFFFF & mColorInt));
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
        // Background clicks are applied to both the preview and the input field, so the two always
        // show the same background.
        bg_color_recycler1.addOnItemTouchListener(new RecyclerTouchListener(this, bg_color_recycler1, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int pos) {

                // Position 0 is handled separately and always maps to the transparent drawable,
                // whatever fontbg holds at index 0.
                if (pos == 0) {
                    tvEnterText.setBackgroundResource(R.drawable.auto_cut_ic_trans);
                    etForEnterText.setBackgroundResource(R.drawable.auto_cut_ic_trans);

                } else {

                    tvEnterText.setBackgroundResource(fontbg.get(pos));
                    etForEnterText.setBackgroundResource(fontbg.get(pos));
                    // Recorded only for non-zero positions, so choosing "transparent" keeps the
                    // previous index.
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

        // Must run before the adapter is built, because the adapter and the click handler below
        // both read fontList.
        listFonts("fonts");
        Auto_Cut_Font_Adapter adap3 = new Auto_Cut_Font_Adapter(Auto_Cut_Edit_activity.this, fontList);
        gvFontList.setAdapter(adap3);
        gvFontList.addOnItemTouchListener(new RecyclerTouchListener(this, gvFontList, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                // Each call loads the typeface from assets again. An entry that does not name an
                // existing asset makes createFromAsset throw here.
                etForEnterText.setTypeface(Typeface.createFromAsset(getAssets(), fontList.get(position)));
                tvEnterText.setTypeface(Typeface.createFromAsset(getAssets(), fontList.get(position)));
                font_t.setTypeface(Typeface.createFromAsset(getAssets(), fontList.get(position)));

                // show the font's file name without its "fonts/" folder
                String sasa = fontList.get(position);
                String[] arr = sasa.split("fonts/");
                for (int i = 0; i < arr.length; i++) {
                    System.out.println("arr[" + i + "] = " + arr[i].trim());
                    String item = arr[i].trim();
                    font_t.setText(item);
                }
                // Picking a font closes the list, but text_font_layout keeps whichever arrow icon
                // it had.
                gvFontList.setVisibility(View.GONE);
            }

            @Override
            public void onLongClick(View view, int position) {


            }
        }));


        // Closes the dialog without capturing a bitmap or calling addtext.
        t_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Animation startAnimation = AnimationUtils.loadAnimation(Auto_Cut_Edit_activity.this, R.anim.slide_in_right);
                all_layy.setAnimation(startAnimation);
                dialog.dismiss();
            }
        });

        // Four panels (fonts, sizes, opacity, style) share one toggle pattern. isShown() is false
        // when the panel or any ancestor is hidden, and the arrow icon flips with the state.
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
        t_bold_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing a null family gives the default typeface in this style, so a font picked
                // from the list earlier is replaced on both views.
                text_style_.setText("Bold");
                etForEnterText.setTypeface(null, Typeface.BOLD);
                tvEnterText.setTypeface(null, Typeface.BOLD);
                style_lay.setVisibility(View.GONE);

            }
        });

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
                // setPaintFlags replaces the whole flag word, so any other paint flags on these
                // views are cleared along with setting underline.
                etForEnterText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                tvEnterText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                style_lay.setVisibility(View.GONE);


            }
        });

        // The opacity buttons below update only this label and close their panel. Text and colour
        // of the preview are left as they are.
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


        // This handler and the eight alignment/style handlers after it refer to icon fields that
        // are assigned further down. This works because clicks can only arrive after
        // dialog.show(), by which time every field is set. Keep all assignments before show().
        iv_t_left_set_btn = (ImageView) dialog.findViewById(R.id.iv_t_left_set_btn);
        iv_t_left_set_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both "left" buttons set Gravity.LEFT. They differ only in which icon is
                // highlighted.
                etForEnterText.setGravity(Gravity.LEFT);
                tvEnterText.setGravity(Gravity.LEFT);

                // Each of these nine handlers sets every icon back to its plain drawable and gives
                // only the pressed one its "_w" variant, so exactly one icon is highlighted at a
                // time.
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

        iv_t_bolde_btn = (ImageView) dialog.findViewById(R.id.iv_t_bolde_btn);
        iv_t_bolde_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same typeface rule as the Bold text option: a null family drops any font picked
                // from the list.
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

                // InputFilter.AllCaps applies to text entered or set after this point. Text
                // already in the field is not rewritten until it is edited. On the preview, every
                // text the watcher copies in goes through the filter.
                etForEnterText.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
                tvEnterText.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

                etForEnterText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                tvEnterText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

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
                // An empty field is skipped, so the preview is not overwritten with an empty
                // string.
                if (etForEnterText.getText().toString().length() > 0) {
                    String myString = etForEnterText.getText().toString().toLowerCase();

                    String nCharSequesnce = String.valueOf(myString);
                    // Only the preview is lowercased. The edit text keeps its case, so the next
                    // keystroke makes the watcher copy the original-case text back over this.
                    tvEnterText.setText(nCharSequesnce);
                }
                etForEnterText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                tvEnterText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);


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


        // Keeps the preview in step with the input on every change. Any text set directly on
        // tvEnterText elsewhere lasts only until the next edit.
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

        ivDoneForEnterTextt = (TextView) dialog.findViewById(R.id.ivDoneForEnterTextt);
        ivDoneForEnterTextt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input shows an error on the field and leaves the dialog open, so
                // finalBitmapText keeps its previous value.
                if (etForEnterText.getText().toString().equals("")) {
                    etForEnterText.setError("Please Add Text First");
                } else {
                    // The bitmap is captured before addtext() and before the preview text is set
                    // again below, so it reflects the view state at the moment Done is pressed.
                    finalBitmapText = getMainFrameBitmap1();
                    // -1 is Activity.RESULT_OK.
                    setResult(-1);
                    addtext();
                    tvEnterText.setText(etForEnterText.getText().toString());
                    dialog.dismiss();

                }
            }
        });


        // Like the alignment icons, each size handler refers to t10..t55, which are assigned
        // further down. They are all set before dialog.show(), so clicks always see non-null
        // fields.
        t10 = (TextView) dialog.findViewById(R.id.t10);
        t10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Size buttons map a label to an sp value: 10→10, 15→12, 20→14, 25→16, 30→19,
                // 35→20, 40→22, 45→24, 50→26, 55→28. size_t shows the label, not the sp value.
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

                size_t.setText("10");
                number1_.setVisibility(View.GONE);

                // Each size handler paints its own button white and the other nine in the dimmer
                // colour, so exactly one size is highlighted at a time.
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



        // Shown only after every view lookup and listener above is in place. Moving this call
        // earlier would allow clicks while fields are still null.
        dialog.show();
    }
}
