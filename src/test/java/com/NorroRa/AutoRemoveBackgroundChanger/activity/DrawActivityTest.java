/*
 * Robolectric tests for the drawing screen. Each test puts a white 100x100 picture into the shared
 * Auto_Cut_Utils.edit_bitmap before the activity is built. It then sends synthetic touch strokes
 * to the topmost child of rl_main and taps apply, which leaves the result in
 * Auto_Cut_Utils.tempbitmap. The tests cover a coloured stroke with undo and redo, the eraser at a
 * newly chosen size, and closing without a result.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils;
import com.NorroRa.AutoRemoveBackgroundChanger.R;
import com.xw.repo.BubbleSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrawActivityTest {
    private Auto_Cut_DrawActivity activity;
    private View canvas;

    @Before
    public void setUp() {
        // The picture is stored in the static field before buildActivity, so it is already in
        // place when setup() runs the activity's creation.
        Bitmap picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        Auto_Cut_Utils.edit_bitmap = picture;
        activity = Robolectric.buildActivity(Auto_Cut_DrawActivity.class).setup().get();
        idle();
        ViewGroup rl = activity.findViewById(R.id.rl_main);
        // The drawing surface is taken as the last child of rl_main, which is the view on top of
        // the others.
        canvas = rl.getChildAt(rl.getChildCount() - 1);
    }

    /**
     * Runs the main looper five times with a 20 ms sleep between runs. Work that is posted by
     * earlier work, or posted with a short delay, still runs before the test continues.
     */
    private static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
    }

    /**
     * Draws one horizontal line at height y from x=10 through 50 to 90. The down, move and up
     * events are stamped 0, 10 and 20 ms after the same start time.
     */
    private void stroke(float y) {
        long t = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, y, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, y, 0));
        idle();
    }

    private Bitmap apply() {
        activity.findViewById(R.id.apply_btn).performClick();
        // Apply must also set RESULT_OK, so every call checks this before returning the bitmap it
        // left behind.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return Auto_Cut_Utils.tempbitmap;
    }

    @Test
    public void strokeInChosenColourOnThePicture_undoAndRedo() {
        ((ViewGroup) activity.findViewById(R.id.llh)).getChildAt(1).performClick();
        stroke(50);
        // The second child of llh is expected to select mpaintColor[1], so the pixel under the
        // stroke must carry exactly that colour.
        assertEquals(Auto_Cut_Utils.mpaintColor[1], apply().getPixel(50, 50));
        // The stroke runs only along y=50, so a pixel 30 px above it must stay white.
        assertEquals(Color.WHITE, Auto_Cut_Utils.tempbitmap.getPixel(50, 20));

        activity.findViewById(R.id.iv_undo).performClick();
        idle();
        // After undo the same pixel is white again. Each apply() reads the shared tempbitmap
        // afresh.
        assertEquals(Color.WHITE, apply().getPixel(50, 50));
        activity.findViewById(R.id.iv_redo).performClick();
        idle();
        assertEquals(Auto_Cut_Utils.mpaintColor[1], apply().getPixel(50, 50));
    }

    @Test
    public void eraserClearsStrokesWithTheSizeJustChosen() {
        // The first stroke is drawn in the default colour at y=50 before the eraser is switched
        // on.
        stroke(50);
        activity.findViewById(R.id.erase_btn).performClick();
        ((BubbleSeekBar) activity.findViewById(R.id.eraser_seekBar)).setProgress(60);
        // The eraser stroke runs at y=70. The check on (50, 50) passes only if the size just set
        // reaches 20 px up from this line and clears the first stroke too.
        stroke(70);
        Bitmap result = apply();
        assertEquals(Color.WHITE, result.getPixel(50, 50));
        assertEquals(Color.WHITE, result.getPixel(50, 70));
    }

    @Test
    public void closeCancels() {
        // Closing must set RESULT_CANCELED and finish the activity.
        activity.findViewById(R.id.close_btn).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
