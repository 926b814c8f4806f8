/*
 * Robolectric tests for the main editor. Each test starts from a 160x100 grey picture in
 * Auto_Cut_Utils.edit_bitmap. tool() taps a button by id and then runs the main looper, and the
 * tests check panels, dialogs, started activities and pixels. Pixel checks draw mainframe into a
 * bitmap with ManualCutOutTest.draw and flatten it with pixels() so whole pictures can be
 * compared. save() taps adjust_Next, waits for the share screen and decodes the PNG named by the
 * static Auto_Cut_Edit_activity.filee. Static fields on Auto_Cut_Utils and on the editor class
 * carry values between the editor, the screens it starts and these tests.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils;
import com.NorroRa.AutoRemoveBackgroundChanger.R;
import com.NorroRa.AutoRemoveBackgroundChanger.TestServer;
import com.NorroRa.AutoRemoveBackgroundChanger.text._ColorsControl.Auto_Cut_Color_DataSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    private Auto_Cut_Edit_activity editor;

    @Before
    public void open() {
        Bitmap picture = Bitmap.createBitmap(160, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(120, 120, 120));
        Auto_Cut_Utils.edit_bitmap = picture;
        editor = Robolectric.buildActivity(Auto_Cut_Edit_activity.class).setup().get();
        // Runs work posted during setup, so the views are laid out and the first picture is shown
        // before any tap.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Every tool tap is followed by a looper run, so a panel or dialog is already shown when the
     * next line checks it.
     */
    private void tool(int id) {
        editor.findViewById(id).performClick();
        idle();
    }

    private boolean shown(int id) {
        return editor.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void eachToolOpensItsPanel() {
        tool(R.id.frame_);
        assertTrue(shown(R.id.frame_rec_lay));
        tool(R.id.filter);
        assertTrue(shown(R.id.filter_scroll));
        // Opening the filter panel hides the frame panel, so at most one of these bottom panels is
        // visible at a time.
        assertFalse(shown(R.id.frame_rec_lay));
        tool(R.id.crop);
        assertTrue(shown(R.id.crop_scroll) && shown(R.id.image));
        tool(R.id.rotate);
        assertTrue(shown(R.id.rotate_left) && shown(R.id.rotate_right));
        tool(R.id.mosaic);
        assertTrue(shown(R.id.recyclerviewmagic));
        tool(R.id.blur);
        assertTrue(shown(R.id.seekbar_blur));
        tool(R.id.adjust);
        // Adjust, text and sticker open dialogs instead of panels. Each one is dismissed so that
        // the next getLatestDialog() returns the new dialog.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.seekBar_brightness));
        ShadowDialog.getLatestDialog().dismiss();
        tool(R.id.text);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.etForEnterText));
        ShadowDialog.getLatestDialog().dismiss();
        tool(R.id.sticker);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.heart_get));
        ShadowDialog.getLatestDialog().dismiss();
        tool(R.id.brush);
        // Brush starts the drawing screen with a plain start, not for a result.
        assertEquals(Auto_Cut_DrawActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        tool(R.id.cut_out);
        ShadowActivity.IntentForResult cutOut = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Auto_Cut_Crop_Activity.class.getName(), cutOut.intent.getComponent().getClassName());
        // The cut-out screen is started for a result with request code 100. The test then swaps in
        // a 30x40 bitmap and answers RESULT_OK, as that screen would.
        assertEquals(100, cutOut.requestCode);
        Bitmap cleaned = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        Auto_Cut_Utils.edit_bitmap = cleaned;
        shadowOf(editor).receiveResult(cutOut.intent, Activity.RESULT_OK, null);
        // The editor must show the bitmap left in edit_bitmap after the result, so the shown image
        // is 30 px wide.
        assertEquals(30, ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) editor.findViewById(R.id.img)).getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void cropToARatio_andRotateTurnsEachWay() {
        tool(R.id.crop);
        tool(R.id.ratio34btn);
        tool(R.id.save);
        // On the 160x100 picture a 3:4 crop keeps the height of 100. The check is 4 * width within
        // 4 of 3 * 100 = 300, so the width must be 74, 75 or 76.
        assertEquals(3 * Auto_Cut_Utils.edit_bitmap.getHeight(), 4 * Auto_Cut_Utils.edit_bitmap.getWidth(), 4);
        assertEquals(100, Auto_Cut_Utils.edit_bitmap.getHeight());

        int w = Auto_Cut_Utils.edit_bitmap.getWidth(), h = Auto_Cut_Utils.edit_bitmap.getHeight();
        tool(R.id.rotate);
        tool(R.id.rotate_right);
        // A right turn swaps the sides, so about 75x100 becomes 100x75.
        assertEquals(h, Auto_Cut_Utils.edit_bitmap.getWidth());
        assertEquals(w, Auto_Cut_Utils.edit_bitmap.getHeight());

        // A 40x30 grey picture with a red 10x10 square in its top left corner, used to tell the
        // direction of a left turn.
        Bitmap marked = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        marked.eraseColor(Color.GRAY);
        Canvas canvas = new Canvas(marked);
        canvas.clipRect(0, 0, 10, 10);
        canvas.drawColor(Color.RED);
        Auto_Cut_Utils.edit_bitmap = marked;
        tool(R.id.rotate_left);
        // After a left turn the picture is 30x40 and the old top left corner sits at the bottom
        // left. New (3, 36) comes from old (39 - 36, 3) = (3, 3), which is red. New (26, 3) comes
        // from old (36, 26), which is grey.
        assertEquals(Color.RED, Auto_Cut_Utils.edit_bitmap.getPixel(3, 36));
        assertEquals(Color.GRAY, Auto_Cut_Utils.edit_bitmap.getPixel(26, 3));
    }

    /**
     * A drag with a single move straight to the end point, then a looper run so that any redraw or
     * posted work completes.
     */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        view.dispatchTouchEvent(ManualCutOutTest.touch(MotionEvent.ACTION_DOWN, fromX, fromY));
        view.dispatchTouchEvent(ManualCutOutTest.touch(MotionEvent.ACTION_MOVE, toX, toY));
        view.dispatchTouchEvent(ManualCutOutTest.touch(MotionEvent.ACTION_UP, toX, toY));
        idle();
    }

    /**
     * Opens the text dialog and fills in the text, but does not confirm it, so callers can change
     * font, colour or size first.
     */
    private Dialog typeText(String text) {
        tool(R.id.text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etForEnterText)).setText(text);
        return dialog;
    }

    /**
     * Counts pixels that match the colour exactly, alpha included. Blended edge pixels are not
     * counted.
     */
    private static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++)
            for (int y = 0; y < bitmap.getHeight(); y++) if (bitmap.getPixel(x, y) == color) n++;
        return n;
    }

    private Bitmap save() {
        shadowOf(editor).clearNextStartedActivities(); // the sticker picker started earlier is not the share screen
        tool(R.id.adjust_Next);
        // Saving finishes on a later looper turn, so the test waits until a started activity is
        // queued before reading it.
        TestServer.idleUntil(() -> shadowOf(editor).peekNextStartedActivity() != null);
        assertEquals(Auto_Cut_ShareActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        File saved = Auto_Cut_Edit_activity.filee;
        // The file must be named Image- followed by digits and .png, inside Cut Photo Editor under
        // Pictures.
        assertTrue(saved.getPath().matches(".*/Pictures/Cut Photo Editor/Image-\\d+\\.png"));
        return BitmapFactory.decodeFile(saved.getPath());
    }

    @Test
    public void textStickerWithChosenFontColourAndSizeIsSaved() {
        Dialog dialog = typeText("Hello");
        dialog.findViewById(R.id.text_font_layout).performClick();
        idle();
        RecyclerView fonts = dialog.findViewById(R.id.gvFontList);
        // Picks font item 1. tapItem sends a down and up at the child's centre, which the strip's
        // touch listener reads as a tap.
        ManualCutOutTest.tapItem(fonts, 1);
        ManualCutOutTest.tapItem(dialog.findViewById(R.id.color_recycler1), 2);
        int red = new Auto_Cut_Color_DataSet().get(2).getIntValue();
        // The colour box shows the low 24 bits as six uppercase hex digits after #. For example,
        // 0xFF123456 reads #123456.
        assertEquals(String.format("#%06X", 0xFFFFFF & red), ((TextView) dialog.findViewById(R.id.text_colorcode_box)).getText().toString());
        dialog.findViewById(R.id.text_size).performClick();
        dialog.findViewById(R.id.t55).performClick();
        idle();
        dialog.findViewById(R.id.ivDoneForEnterTextt).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // After done closes the dialog, the saved picture must hold more than 20 pixels of exactly
        // the chosen colour.
        assertTrue(count(save(), red) > 20);
    }

    @Test
    public void textCaseButtonsAddNoUnderline_blankTextIsAdded_andATappedStickerShowsOnlyItsControls() {
        Dialog dialog = typeText("Hello there");
        TextView preview = dialog.findViewById(R.id.tvEnterText);
        dialog.findViewById(R.id.iv_t_uppercase).performClick();
        // The case buttons may change the preview's text, but they must leave the underline flag
        // off.
        assertEquals(0, preview.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG);
        dialog.findViewById(R.id.t_lowercase_btn).performClick();
        assertEquals(0, preview.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG);
        dialog.findViewById(R.id.ivDoneForEnterTextt).performClick();
        idle();
        ViewGroup mainframe = editor.findViewById(R.id.mainframe);
        // The text sticker that was just confirmed is taken as the newest child of mainframe.
        ViewGroup first = (ViewGroup) mainframe.getChildAt(mainframe.getChildCount() - 1);
        // Text that is only a space is still added as a sticker, and the dialog closes.
        Dialog blank = typeText(" ");
        blank.findViewById(R.id.ivDoneForEnterTextt).performClick();
        idle();
        assertFalse(blank.isShowing());
        ViewGroup newest = (ViewGroup) mainframe.getChildAt(mainframe.getChildCount() - 1);
        // its top right corner, clear of the delete and size controls
        first.dispatchTouchEvent(ManualCutOutTest.touch(MotionEvent.ACTION_DOWN, first.getWidth() - 10, 10));
        first.dispatchTouchEvent(ManualCutOutTest.touch(MotionEvent.ACTION_UP, first.getWidth() - 10, 10));
        // Tapping the first sticker makes its child at index 2 visible, while the newer sticker's
        // child at index 2 stays invisible. So only the tapped sticker shows these controls.
        assertEquals(View.VISIBLE, first.getChildAt(2).getVisibility());
        assertEquals(View.INVISIBLE, newest.getChildAt(2).getVisibility());
    }

    @Test
    public void magicBrushNoneBeforeAnyBrushKeepsThePicture_thenABrushStampsIt() {
        // These static fields outlive a single test in the same JVM. Clearing them lets item 0 be
        // tried before any brush has been loaded.
        Auto_Cut_Edit_activity.btm = Auto_Cut_Edit_activity.btm2 = Auto_Cut_Edit_activity.btm3 = Auto_Cut_Edit_activity.btm4 = null; // a new process
        tool(R.id.mosaic);
        RecyclerView brushes = editor.findViewById(R.id.recyclerviewmagic);
        View frame = editor.findViewById(R.id.mainframe), canvas = editor.findViewById(R.id.fl_Magic_Brush_Container);
        // The reference drawing is taken before any brush is chosen.
        int[] before = pixels(ManualCutOutTest.draw(frame));
        brushes.getChildAt(0).findViewById(R.id.magic_img).performClick();
        drag(canvas, 20, 20, 60, 40);
        // Item 0 followed by a drag must leave every pixel as it was.
        assertArrayEquals(before, pixels(ManualCutOutTest.draw(frame)));
        // Picking item 1 and running the looper loads that brush, so the same drag now changes the
        // picture.
        brushes.getChildAt(1).findViewById(R.id.magic_img).performClick();
        idle();
        drag(canvas, 20, 20, 60, 40);
        assertFalse(Arrays.equals(before, pixels(ManualCutOutTest.draw(frame))));
    }

    @Test
    public void stickerAndFrameShowOnTheSavedPicture() {
        tool(R.id.sticker);
        ShadowDialog.getLatestDialog().findViewById(R.id.heart_get).performClick();
        // The heart button starts the picker for a result, with request code 3 and extra
        // sticker_int 3.
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(3, pick.requestCode);
        assertEquals(3, pick.intent.getIntExtra("sticker_int", 0));
        // The picker's answer is given through the static s1 as an asset path, and then delivered
        // with RESULT_OK.
        Auto_Cut_Utils.s1 = "heart/heart_1.png";
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, null);
        idle();
        // The expected sticker is read straight from the assets folder, relative to the working
        // directory.
        Bitmap heart = BitmapFactory.decodeFile(new File("src/main/assets/heart/heart_1.png").getPath());
        // moved to the top left, then under a text in the middle: it still moves when dragged
        View mainframe = editor.findViewById(R.id.mainframe);
        ManualCutOutTest.draw(mainframe); // shown once, as on a screen, before it is touched
        // Drags the sticker from the middle of mainframe to (60, 60), so the text added next in
        // the middle does not cover it.
        drag(mainframe, mainframe.getWidth() / 2f, mainframe.getHeight() / 2f, 60, 60);
        Dialog text = typeText("Hi");
        text.findViewById(R.id.ivDoneForEnterTextt).performClick();
        idle();
        // A second drag from (60, 60) to 60 px above the bottom edge. The sticker must follow,
        // which the heart pixel at the target point confirms.
        drag(mainframe, 60, 60, 60, mainframe.getHeight() - 60);
        assertEquals(heart.getPixel(24, 24), ManualCutOutTest.draw(mainframe).getPixel(60, mainframe.getHeight() - 60));

        tool(R.id.frame_);
        // Frame item 0 is the one compared against the auto_cut_f_1 drawable below.
        ManualCutOutTest.tapItem(editor.findViewById(R.id.frame_recycle), 0);
        idle();
        Bitmap saved = save();
        Bitmap frame = BitmapFactory.decodeResource(editor.getResources(), R.drawable.auto_cut_f_1);
        // The saved picture must hold more than 100 pixels of the heart's colour at (24, 24).
        assertTrue(count(saved, heart.getPixel(24, 24)) > 100);
        // The frame's top left pixel must appear at the left edge, halfway down the saved picture.
        assertEquals(frame.getPixel(0, 0), saved.getPixel(0, saved.getHeight() / 2));
    }

    @Test
    public void adjustDialogSlidersChangeThePicture() {
        tool(R.id.adjust);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View frame = editor.findViewById(R.id.mainframe);
        // brightness starts where the picture is as it is, and brightens above it
        int[] unchanged = pixels(ManualCutOutTest.draw(frame));
        dialog.findViewById(R.id.brightness_).performClick();
        SeekBar brightness = dialog.findViewById(R.id.seekBar_brightness);
        // The slider's starting value is read rather than assumed.
        int start = brightness.getProgress();
        brightness.setProgress(start + 50);
        idle();
        // The picture starts at 120 in each channel, so a red value above 120 at the centre shows
        // that it brightened.
        assertTrue(Color.red(ManualCutOutTest.draw(frame).getPixel(frame.getWidth() / 2, frame.getHeight() / 2)) > 120);
        brightness.setProgress(start);
        idle();
        // Returning to the starting value must restore every pixel exactly.
        assertArrayEquals(unchanged, pixels(ManualCutOutTest.draw(frame)));
        for (int[] tab : new int[][]{{R.id.brightness_, R.id.seekBar_brightness}, {R.id.temprature_, R.id.seekBar_tempreture},
                {R.id.contrast_, R.id.seekBar_contrast}, {R.id.saturation_, R.id.seekBar_saturation}}) {
            int[] before = pixels(ManualCutOutTest.draw(frame));
            dialog.findViewById(tab[0]).performClick();
            SeekBar bar = dialog.findViewById(tab[1]);
            // Moves to a quarter of the maximum, or to half if the bar is already at a quarter, so
            // the value always changes. The resource name is the failure message.
            bar.setProgress(bar.getMax() / 4 == bar.getProgress() ? bar.getMax() / 2 : bar.getMax() / 4);
            idle();
            assertFalse(editor.getResources().getResourceEntryName(tab[1]), Arrays.equals(before, pixels(ManualCutOutTest.draw(frame))));
        }
    }

    /**
     * Flattens the bitmap row by row with stride equal to the width, so two bitmaps of the same
     * size compare element by element.
     */
    private static int[] pixels(Bitmap bitmap) {
        int[] out = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(out, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return out;
    }
}
