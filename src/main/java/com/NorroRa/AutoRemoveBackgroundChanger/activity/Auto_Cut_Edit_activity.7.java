package com.NorroRa.AutoRemoveBackgroundChanger.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.NorroRa.AutoRemoveBackgroundChanger.R;
import com.NorroRa.AutoRemoveBackgroundChanger.model.Auto_Cut_effectadp;
import com.NorroRa.AutoRemoveBackgroundChanger.text.Auto_Cut_Color_picker_adpter;
import com.NorroRa.AutoRemoveBackgroundChanger.text.Auto_Cut_Font_Adapter;
import com.NorroRa.AutoRemoveBackgroundChanger.text._ColorsControl.Auto_Cut_Color_DataSet;
import java.util.ArrayList;

/**
 * Activity that hosts the text-entry dialog. Every view field below is filled by showDialog, not
 * by the activity's own layout, so they stay null until showDialog has run.
 */
public class Auto_Cut_Edit_activity extends AppCompatActivity implements Auto_Cut_effectadp.MagicCallback  {
    
    private EditText etForEnterText;
    private TextView tvEnterText;
    private ImageView ivDoneForEnterText;
    private RelativeLayout number_;
    private ImageView text_font_layout, text_size, text_clr,close1;
    private TextView t10, t15, t20, t25, t30, t35, t40, t45, t50, t55;
    private RecyclerView gvFontList;
    private RecyclerView color_recycler1;

    public ArrayList<String> fontList;

    /**
     * Static, so the last confirmed text bitmap outlives the dialog and is shared by every
     * instance of this activity. It is written only when Done is pressed with non-empty text.
     */
    public static Bitmap finalBitmapText;

    /**
     * Builds and shows a fresh dialog on each call and rebinds every view field to it. Listeners
     * from an earlier dialog keep pointing at these fields, so they act on the newest dialog's
     * views.
     */
    public void showDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        // requestWindowFeature must come before setContentView, or the window throws once content
        // has been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shapes and corners show instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back and outside taps do not close the dialog. Only close1 or a successful Done
        // dismisses it.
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
        LinearLayoutManager manager22 = new LinearLayoutManager(getApplicationContext());
        manager22.setOrientation(LinearLayoutManager.HORIZONTAL);
        color_recycler1.setLayoutManager(manager22);

        // The adapter gets one data set and the click handler builds another. Positions match only
        // while both list the same colours in the same order.
        Auto_Cut_Color_picker_adpter color_picker_adpter22 = new Auto_Cut_Color_picker_adpter(Auto_Cut_Edit_activity.this, new Auto_Cut_Color_DataSet());
        color_recycler1.setAdapter(color_picker_adpter22);
        color_recycler1.addOnItemTouchListener(new Auto_Cut_Edit_activity.RecyclerTouchListener(this, color_recycler1, new Auto_Cut_Edit_activity.RecyclerTouchListener.ClickListener() {

            @Override
            public void onClick(View view, int position) {
                // The colour goes to both the edit box and tvEnterText so the preview matches what
                // is typed.
                int intValue23 = new Auto_Cut_Color_DataSet().get(position).getIntValue();

                etForEnterText.setTextColor(intValue23);
                // tvEnterText is bound further down, before dialog.show(). Taps only arrive after
                // show, so it is set by then.
                tvEnterText.setTextColor(intValue23);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));


        gvFontList = (RecyclerView) dialog.findViewById(R.id.gvFontList);
        gvFontList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Both the font adapter and the click handler below read fontList. This call has to come
        // before either one is built.
        listFonts("fonts");
        Auto_Cut_Font_Adapter fontListAdapter = new Auto_Cut_Font_Adapter(this, fontList);
        gvFontList.setAdapter(fontListAdapter);
        gvFontList.addOnItemTouchListener(new Auto_Cut_Edit_activity.RecyclerTouchListener(this, gvFontList, new Auto_Cut_Edit_activity.RecyclerTouchListener.ClickListener() {

            @Override
            public void onClick(View view, int position) {
                // Each entry of fontList is opened as a path under assets.
                // Typeface.createFromAsset throws a RuntimeException if the file is missing. The
                // typeface is loaded again on every tap, once per view.
                etForEnterText.setTypeface(Typeface.createFromAsset(getAssets(), fontList.get(position)));
                tvEnterText.setTypeface(Typeface.createFromAsset(getAssets(), fontList.get(position)));
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // Size buttons t10 to t55 set sp sizes 10, 12, 14, 16, 19, 20, 22, 24, 26 and 28 in that
        // order. The number in a name is not the size it sets; t30, for example, sets 19sp.
        t10 = (TextView) dialog.findViewById(R.id.t10);

        // The t10 handler touches t15 to t55, which are bound only below. That works because
        // clicks come after dialog.show(), when every field is set.
        t10.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Both views get the same size so the edit box previews the final text.
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

                // Exactly one size button is drawn selected (auto_cut_text_bgg, white text) and
                // the other nine unselected (auto_cut_text_bgg2, grey text). Adding or removing a
                // button means editing all ten handlers so the single-selection state holds.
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

                // The selected label is white and the rest are #6B6C72. These colours must stay
                // paired with the two background drawables above.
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
        t30 = (TextView) dialog.findViewById(R.id.t30);

        t30.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Example of the uneven steps: after 16sp from t25, this button jumps to 19sp,
                // then t35 adds only 1 to reach 20.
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

                // isShown() is also false when any ancestor is hidden. While the dialog is up it
                // reflects the list's own visibility. The icon is auto_cut_show_up while the list
                // is open and auto_cut_show_icn while it is closed.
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

                // Same toggle pattern as the font list, for the size-button row.
                if (number_.isShown()) {
                    number_.setVisibility(View.GONE);
                    text_size.setImageResource(R.drawable.auto_cut_show_icn);
                } else {
                    number_.setVisibility(View.VISIBLE);
                    text_size.setImageResource(R.drawable.auto_cut_show_up);
                }
            }
        });

        text_clr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same toggle pattern, for the colour strip.
                if (color_recycler1.isShown()) {
                    text_clr.setImageResource(R.drawable.auto_cut_show_icn);
                    color_recycler1.setVisibility(View.GONE);

                } else {
                    color_recycler1.setVisibility(View.VISIBLE);
                    text_clr.setImageResource(R.drawable.auto_cut_show_up);

                }
            }
        });
        // This must be bound before dialog.show(). The colour, font, size and text-watcher
        // callbacks all write to tvEnterText.
        tvEnterText = (TextView) dialog.findViewById(R.id.tvEnterText);

        // Mirrors the edit box into tvEnterText on every change. Setting text on tvEnterText does
        // not fire this watcher, because the watcher is attached only to etForEnterText.
        etForEnterText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                tvEnterText.setText(etForEnterText.getText().toString());

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // Here the edit box still holds the old text, so this copy is overwritten by the
                // later callbacks in the same edit.
                tvEnterText.setText(etForEnterText.getText().toString());

            }

            @Override
            public void afterTextChanged(Editable s) {


                // Runs last for each edit, so tvEnterText always ends up with the current text.
                tvEnterText.setText(etForEnterText.getText().toString());
            }


        });

        ivDoneForEnterText = (ImageView) dialog.findViewById(R.id.ivDoneForEnterText);
        ivDoneForEnterText.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {


                // Only an exactly empty string is rejected. Text made only of spaces passes and is
                // rendered.
                if (etForEnterText.getText().toString().equals("")) {
                    etForEnterText.setError("Please Add Text First");
                } else {
                    // The bitmap is taken while the dialog is still open, before addtext() and
                    // dismiss(). The static field is filled before the activity result is set.
                    finalBitmapText = getMainFrameBitmap1();
                    // This only records the result. The activity stays open and the dialog is
                    // still dismissed separately below.
                    setResult(RESULT_OK);
                    addtext();
                    // Reapplies the final text to the preview after addtext().
                    tvEnterText.setText(etForEnterText.getText().toString());
                    dialog.dismiss();
                }
            }
        });

        // Listeners are all attached before show, so no tap can reach a field that is still null.
        dialog.show();
    }


}
