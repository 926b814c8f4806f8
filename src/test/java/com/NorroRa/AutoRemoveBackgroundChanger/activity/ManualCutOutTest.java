/*
 * Robolectric tests for the cut-out flow: the lasso crop screen, the background picker, the
 * set-background screen and the adjust screen. The screens pass data through static fields of
 * Auto_Cut_Utils. The crop reads edit_bitmap and leaves cropbitmap, the picker leaves imgPath, and
 * set-background and adjust write edit_bitmap again. The class also holds the static touch,
 * tapItem and draw helpers that EditorTest calls.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils;
import com.NorroRa.AutoRemoveBackgroundChanger.R;
import com.NorroRa.AutoRemoveBackgroundChanger.manualcrop.Auto_Cut_MAP_CropviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ManualCutOutTest {
    /**
     * A single-pointer event whose down time and event time are both now, with no meta state.
     */
    static MotionEvent touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        return MotionEvent.obtain(t, t, action, x, y, 0);
    }

    /** A tap on a strip item, as RecyclerTouchListener reads it. */
    static void tapItem(RecyclerView strip, int position) {
        View item = strip.getChildAt(position);
        // The centre of the child at that index among the strip's laid-out children, in the
        // strip's own coordinates. This index is not necessarily the adapter position once the
        // strip has scrolled.
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        strip.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
        strip.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x, y));
    }

    static Bitmap draw(View view) {
        // The bitmap takes the view's current laid-out size. A view with zero width or height
        // makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void lassoKeepsInsideClearsOutside_andGoesOnToTheBackground() {
        Bitmap picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        Auto_Cut_Utils.edit_bitmap = picture;
        Auto_Cut_MAP_CropviewActivity crop = Robolectric.buildActivity(Auto_Cut_MAP_CropviewActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup frame = crop.findViewById(R.id.suc_crop_it);
        // The lasso view is taken as the last child of suc_crop_it.
        View lasso = frame.getChildAt(frame.getChildCount() - 1);
        lasso.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 80, 80));
        // Traces a square from (80, 80) to (220, 220) in 20 px steps: right along the top, down
        // the right side, then left along the bottom.
        for (int i = 0; i <= 140; i += 20) lasso.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 80 + i, 80));
        for (int i = 0; i <= 140; i += 20) lasso.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 220, 80 + i));
        for (int i = 0; i <= 140; i += 20) lasso.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 220 - i, 220));
        // The last leg stops at y=120, because i only reaches 100. The up event at (80, 100) then
        // ends the path near where it started.
        for (int i = 0; i < 120; i += 20) lasso.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 80, 220 - i));
        lasso.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 80, 100));
        crop.findViewById(R.id.done).performClick();

        Bitmap cut = Auto_Cut_Utils.cropbitmap;
        // The pixel at (150, 150) is inside the square, so it keeps the red and is almost fully
        // opaque. (290, 290) and (20, 250) lie outside, so they are fully transparent. All reads
        // use the touch coordinates.
        assertTrue(Color.alpha(cut.getPixel(150, 150)) > 200);
        assertEquals(Color.red(Color.RED), Color.red(cut.getPixel(150, 150)));
        assertEquals(0, Color.alpha(cut.getPixel(290, 290)));
        assertEquals(0, Color.alpha(cut.getPixel(20, 250)));
        // Done also moves on to the set-background screen.
        assertEquals(Auto_Cut_Set_Background.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cropScreenFitsATallPicture_andTurnsItAQuarterEachTap() {
        // A tall 100x380 picture. The frame's height must fit within the screen height minus 60
        // dp.
        Auto_Cut_Utils.edit_bitmap = Bitmap.createBitmap(100, 380, Bitmap.Config.ARGB_8888);
        Auto_Cut_MAP_CropviewActivity crop = Robolectric.buildActivity(Auto_Cut_MAP_CropviewActivity.class).setup().get();
        ViewGroup.LayoutParams size = crop.findViewById(R.id.suc_crop_it).getLayoutParams();
        int width = size.width, height = size.height;
        DisplayMetrics screen = crop.getResources().getDisplayMetrics();
        assertTrue(height <= screen.heightPixels - 60 * screen.density);
        crop.findViewById(R.id.rotate).performClick();
        // Two quarter turns bring the frame back to the same width and height.
        crop.findViewById(R.id.rotate).performClick();
        size = crop.findViewById(R.id.suc_crop_it).getLayoutParams();
        assertEquals(width, size.width);
        assertEquals(height, size.height);
    }

    @Test
    public void backgroundPickerAnswersMinusTwoWithTheAssetPath() {
        // count=3 selects the abstract grid, so the nature grid must be hidden.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Auto_Cut_Background_Activity.class).putExtra("count", 3);
        Auto_Cut_Background_Activity picker = Robolectric.buildActivity(Auto_Cut_Background_Activity.class, intent).setup().get();
        GridView grid = picker.findViewById(R.id.abstract_grid);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, picker.findViewById(R.id.nature_grid).getVisibility());
        grid.performItemClick(null, 1, 1);
        // Position 1 maps to asset abstract_2.png. The picker answers with result code -2 rather
        // than RESULT_OK.
        assertEquals("abstract/abstract_2.png", Auto_Cut_Utils.imgPath);
        assertEquals(-2, shadowOf(picker).getResultCode());
    }

    @Test
    public void setBackgroundComposesTheCutOutOverThePickedBackground() {
        Bitmap cut = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // A transparent 200x200 cut-out with an opaque blue 40x40 square at x and y from 80 to
        // 119.
        for (int x = 80; x < 120; x++) for (int y = 80; y < 120; y++) cut.setPixel(x, y, Color.BLUE);
        Auto_Cut_Utils.cropbitmap = cut;
        Auto_Cut_Set_Background screen = Robolectric.buildActivity(Auto_Cut_Set_Background.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        tapItem(screen.findViewById(R.id.background), 4);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Auto_Cut_Background_Activity.class.getName(), pick.getComponent().getClassName());
        // Strip item 4 opens the picker with count 5, one more than the position.
        assertEquals(5, pick.getIntExtra("count", 0));

        Auto_Cut_Utils.imgPath = "nature/nature_1.png";
        // Stands in for the picker's answer: imgPath is set, then result code -2 is delivered.
        shadowOf(screen).receiveResult(pick, -2, null);
        screen.findViewById(R.id.done).performClick();
        Bitmap composed = Auto_Cut_Utils.edit_bitmap;
        int w = composed.getWidth(), h = composed.getHeight();
        // The centre of the composed picture shows the blue of the cut-out.
        assertEquals(Color.BLUE, composed.getPixel(w / 2, h / 2));
        int corner = composed.getPixel(2, 2);
        assertEquals(255, Color.alpha(corner));
        // The corner must be opaque and neither white nor blue, so the picked background shows
        // there.
        assertFalse(corner == Color.WHITE || corner == Color.BLUE);
        assertEquals(Auto_Cut_Edit_activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        tapItem(screen.findViewById(R.id.bg_color_recycler1), 0);
        screen.findViewById(R.id.adjust).performClick();
        // Colour item 0 replaces the background, so the corner becomes exactly mpaintColor[0], and
        // adjust opens the adjust screen.
        assertEquals(Auto_Cut_Utils.mpaintColor[0], Auto_Cut_Utils.edit_bitmap.getPixel(2, 2));
        assertEquals(Auto_Cut_Adjust_activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyAdjustSliderChangesThePicture_andNextOpensTheEditor() {
        Bitmap picture = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(120, 90, 60));
        Auto_Cut_Utils.edit_bitmap = picture;
        Auto_Cut_Adjust_activity adjust = Robolectric.buildActivity(Auto_Cut_Adjust_activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View main = adjust.findViewById(R.id.adjust_fl_Main);
        for (int id : new int[]{R.id.redbar, R.id.greenbar, R.id.bluebar, R.id.Vibrancebar, R.id.glowbar,
                R.id.tempbar, R.id.contbar, R.id.brightbar, R.id.satbar, R.id.huebar, R.id.lightbar}) {
            int[] before = pixels(draw(main));
            SeekBar bar = adjust.findViewById(id);
            int neutral = bar.getProgress();
            // Moves each bar far from where it started: to a fifth of the maximum if it began
            // above half, otherwise to four fifths.
            bar.setProgress(neutral > bar.getMax() / 2 ? bar.getMax() / 5 : bar.getMax() * 4 / 5);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(adjust.getResources().getResourceEntryName(id), Arrays.equals(before, pixels(draw(main))));
            bar.setProgress(neutral);
            shadowOf(Looper.getMainLooper()).idle();
            // Moving a bar back to its starting value must bring the centre within 2 per channel
            // of the original colour.
            assertClose(Color.rgb(120, 90, 60), draw(main).getPixel(main.getWidth() / 2, main.getHeight() / 2));
        }
        ((SeekBar) adjust.findViewById(R.id.redbar)).setProgress(400);
        int redder = draw(main).getPixel(main.getWidth() / 2, main.getHeight() / 2);
        assertTrue(Color.red(redder) > 120);
        assertClose(Color.rgb(Color.red(redder), 90, 60), redder);
        ((SeekBar) adjust.findViewById(R.id.redbar)).setProgress(255);
        int before = draw(main).getPixel(main.getWidth() / 2, main.getHeight() / 2);
        ((SeekBar) adjust.findViewById(R.id.brightbar)).setProgress(130);
        adjust.findViewById(R.id.adjust_Next).performClick();
        assertEquals(Auto_Cut_Edit_activity.class.getName(), shadowOf(adjust).getNextStartedActivity().getComponent().getClassName());
        int after = Auto_Cut_Utils.edit_bitmap.getPixel(main.getWidth() / 2, main.getHeight() / 2);
        // Next writes the adjusted picture into edit_bitmap, and the brightness change must raise
        // green at the centre.
        assertTrue(Color.green(after) > Color.green(before));
    }

    /**
     * Compares red, green and blue within 2 each and ignores alpha. The failure message is the
     * actual colour in hex.
     */
    private static void assertClose(int expected, int actual) {
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) <= 2
                && Math.abs(Color.green(expected) - Color.green(actual)) <= 2 && Math.abs(Color.blue(expected) - Color.blue(actual)) <= 2);
    }

    /**
     * The same row-by-row flattening as in EditorTest, so whole drawings can be compared with
     * Arrays.equals.
     */
    private static int[] pixels(Bitmap bitmap) {
        int[] out = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(out, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return out;
    }
}
