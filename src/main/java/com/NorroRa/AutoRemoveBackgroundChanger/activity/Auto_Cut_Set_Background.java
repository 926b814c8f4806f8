/*
 * Lets the user put a new background under the cut-out and then flattens the result into one
 * bitmap. Two horizontal strips share one setup. The category strip opens the background picker
 * for a result, and the colour strip swaps the picture for a solid colour on the same ImageView.
 * The picker's answer is read back from shared state in onActivityResult and decoded from assets.
 * Adjust and Done both snapshot category_frame, so whatever it shows at the tap is what goes on.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Background_bg_Adapter;
import com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils;
import com.NorroRa.AutoRemoveBackgroundChanger.R;
import com.NorroRa.AutoRemoveBackgroundChanger.model.Auto_Cut_Background_adp;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Puts the cut-out (Auto_Cut_Utils.cropbitmap) over a new background: a picture from one of the
 * ten categories of Auto_Cut_Background_Activity, or a plain colour. Adjust and Done hand the
 * composed picture on in Auto_Cut_Utils.edit_bitmap.
 */
public class Auto_Cut_Set_Background extends AppCompatActivity {
    private static final int REQ_BACKGROUND = 1;
    /** The category strip, in the order of Auto_Cut_Background_Activity's "count" (1 nature ... 10 simple). */
    private static final int[] CATEGORIES = {R.drawable.auto_cut_nature_btn, R.drawable.auto_cut_texture_btn,
            R.drawable.auto_cut_abstract_btn, R.drawable.auto_cut_blur_btn, R.drawable.auto_cut_dslr_btn,
            R.drawable.auto_cut_flower_btn, R.drawable.auto_cut_pattern_btn, R.drawable.auto_cut_photography_btn,
            R.drawable.auto_cut_sky_btn, R.drawable.auto_cut_simple_btn};
    private ImageView imgBackground;
    private FrameLayout category_frame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_cut_activity_set__background);
        category_frame = findViewById(R.id.category_frame);
        imgBackground = findViewById(R.id.imgBackground);
        ((ImageView) findViewById(R.id.foreground)).setImageBitmap(Auto_Cut_Utils.cropbitmap);

        // position is 0-based and count is 1-based: the third tile (position 2) asks for count 3,
        // the abstract category.
        strip(R.id.background, new Auto_Cut_Background_adp(CATEGORIES, this), position ->
                startActivityForResult(new Intent(this, Auto_Cut_Background_Activity.class).putExtra("count", position + 1), REQ_BACKGROUND));
        strip(R.id.bg_color_recycler1, new Auto_Cut_Background_bg_Adapter(new ArrayList<>(Arrays.asList(Auto_Cut_Utils.mDrawColor)), this), position -> {
            // Clearing the drawable lets the background colour show; a picture picked later is
            // drawn over that colour.
            imgBackground.setImageDrawable(null);
            // The swatches come from mDrawColor but the colour from mpaintColor at the same
            // position, so the two arrays must line up.
            imgBackground.setBackgroundColor(Auto_Cut_Utils.mpaintColor[position]);
        });

        findViewById(R.id.iv_Back).setOnClickListener(v -> finish());
        findViewById(R.id.adjust).setOnClickListener(v -> next(Auto_Cut_Adjust_activity.class));
        findViewById(R.id.done).setOnClickListener(v -> next(Auto_Cut_Edit_activity.class));
    }

    private interface Tap {
        void onTap(int position);
    }

    private void strip(int id, RecyclerView.Adapter<?> adapter, Tap tap) {
        RecyclerView strip = findViewById(id);
        strip.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        strip.setAdapter(adapter);
        // Only plain taps act; long presses do nothing.
        strip.addOnItemTouchListener(new Auto_Cut_Edit_activity.RecyclerTouchListener(this, strip,
                new Auto_Cut_Edit_activity.RecyclerTouchListener.ClickListener() {
                    @Override
                    public void onLongClick(View view, int i) {
                    }

                    @Override
                    public void onClick(View view, int i) {
                        tap.onTap(i);
                    }
                }));
    }

    /** The background picker answers -2 with the asset path of the pick in Auto_Cut_Utils.imgPath. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_BACKGROUND && resultCode == -2) {
            // try-with-resources closes the asset stream even if decoding fails; a missing asset
            // only logs and keeps the current background.
            try (InputStream in = getAssets().open(Auto_Cut_Utils.imgPath)) {
                imgBackground.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void next(Class<?> screen) {
        // Runs from a click, after layout, so the frame has a size; createBitmap rejects a zero
        // width or height.
        Bitmap composed = Bitmap.createBitmap(category_frame.getWidth(), category_frame.getHeight(), Bitmap.Config.ARGB_8888);
        // draw renders the frame and all its children into the bitmap as they appear on screen.
        category_frame.draw(new Canvas(composed));
        Auto_Cut_Utils.edit_bitmap = composed;
        startActivity(new Intent(this, screen));
    }
}
