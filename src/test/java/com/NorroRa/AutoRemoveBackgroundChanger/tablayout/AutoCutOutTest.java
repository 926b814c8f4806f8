/*
 * Tests the automatic cut-out flow against a SegmentationServer that is created once for the class
 * with port 0 and stopped afterwards. One test posts a JPEG of a blue square on white straight to
 * the server and decodes the base64 PNG in its JSON reply. Other tests pick a photo through the
 * picker helpers, with the system property set to the server URL, and expect the crop screen with
 * the cut bitmap in a shared static field. Another points the URL at a wrong path and expects the
 * picker to stay put. The last test strokes the crop screen and checks undo, redo and done, both
 * on their own and when started for a result.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.tablayout;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.ExifInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils;
import com.NorroRa.AutoRemoveBackgroundChanger.R;
import com.NorroRa.AutoRemoveBackgroundChanger.TestMediaStore;
import com.NorroRa.AutoRemoveBackgroundChanger.TestServer;
import com.NorroRa.AutoRemoveBackgroundChanger.activity.Auto_Cut_Crop_Activity;
import com.NorroRa.AutoRemoveBackgroundChanger.activity.Auto_Cut_DisplayAlbumActivity;
import com.NorroRa.AutoRemoveBackgroundChanger.activity.Auto_Cut_Edit_activity;
import com.NorroRa.AutoRemoveBackgroundChanger.activity.Auto_Cut_Set_Background;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.HashMap;

import stubs.SegmentationServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AutoCutOutTest {
    /**
     * Shared by all the tests; its url field is the endpoint, and the failure test changes the
     * /humanbodypp part of it.
     */
    private static SegmentationServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = new SegmentationServer(0);
    }

    @AfterClass
    public static void stop() {
        server.stop();
        // Clearing the property keeps this stopped server's URL from reaching test classes run
        // later in the same JVM.
        System.clearProperty("autoback.segment.url");
    }

    /**
     * Makes a 120×90 white bitmap with a solid blue square over x 40–79 and y 25–64. So (60, 45)
     * lies inside the shape, while points such as (5, 5) and (100, 80) are background.
     */
    private static Bitmap shapeOnPlainBackground() {
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int x = 40; x < 80; x++) for (int y = 25; y < 65; y++) bitmap.setPixel(x, y, Color.BLUE);
        return bitmap;
    }

    @Test
    public void standInClearsTheBackgroundAndKeepsTheShape_andRejectsABadRequest() throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        shapeOnPlainBackground().compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        HashMap<String, String> fields = new HashMap<>();
        fields.put("api_key", "key");
        fields.put("api_secret", "secret");
        HashMap<String, byte[]> files = new HashMap<>();
        files.put("image_file", jpeg.toByteArray());
        // post returns the raw response bytes; a successful reply is JSON whose body_image holds a
        // base64 PNG with an alpha channel.
        JSONObject answer = new JSONObject(new String(Auto_Cut_Fragmentphoto.post(server.url, fields, files)));
        // Flag 0 is Base64.DEFAULT.
        byte[] png = Base64.decode(answer.getString("body_image"), 0);
        Bitmap cut = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(0, Color.alpha(cut.getPixel(5, 5)));
        assertEquals(0, Color.alpha(cut.getPixel(100, 80)));
        assertEquals(255, Color.alpha(cut.getPixel(60, 45)));
        // The blue is checked against a threshold rather than for equality because the image went
        // through lossy JPEG.
        assertTrue(Color.blue(cut.getPixel(60, 45)) > 200);

        // The same fields without image_file must produce JSON with error_message instead of an
        // image.
        JSONObject error = new JSONObject(new String(Auto_Cut_Fragmentphoto.post(server.url, fields, new HashMap<>())));
        assertTrue(error.has("error_message"));
    }

    @Test
    public void uploadFromThePhotoTabOpensTheCutOutScreen() throws Exception {
        TestMediaStore.install();
        TestMediaStore.add("Camera", 11, 1000, Color.WHITE, Color.BLUE);
        System.setProperty("autoback.segment.url", server.url);
        Auto_Cut_HomeTab tab = PickerTest.openPicker(2).get();
        PickerTest.photo(tab, 0).performClick();
        // The upload ends after the click returns, so the looper is idled until an activity has
        // started; peek leaves that intent queued for the next line to read.
        TestServer.idleUntil(() -> shadowOf(tab).peekNextStartedActivity() != null);
        assertEquals(Auto_Cut_Crop_Activity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
        // (2, 2) falls in the white background of the stored photo and (60, 45) in its blue shape.
        Bitmap cut = Auto_Cut_Utils.edit_bitmap;
        assertEquals(0, Color.alpha(cut.getPixel(2, 2)));
        assertEquals(255, Color.alpha(cut.getPixel(60, 45)));
    }

    /** A camera photo stored sideways, both sides over 1024, that its EXIF turns upright. */
    private static File largeSidewaysPhoto() throws Exception {
        // The photo is added to the store first, then its file is overwritten with a 2100×1100
        // JPEG.
        File file = TestMediaStore.add("Camera", 11, 1000, Color.WHITE, Color.BLUE);
        Bitmap wide = Bitmap.createBitmap(2100, 1100, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.WHITE);
        // drawColor fills the whole canvas, so the picture ends up entirely blue over the white
        // erase.
        new Canvas(wide).drawColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            wide.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        // ORIENTATION_ROTATE_90 makes the wide 2100×1100 pixels display as a tall picture.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        return file;
    }

    /**
     * Taps the thumbnail twice, so the second pass checks that a repeat upload works once the
     * first one's dialog has closed.
     */
    private static void uploadsUprightAndKeepsTheFile(Activity screen, View thumb, File photo) throws Exception {
        byte[] original = Files.readAllBytes(photo.toPath());
        for (int tap = 0; tap < 2; tap++) {
            thumb.performClick();
            TestServer.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
            assertEquals(Auto_Cut_Crop_Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            // Height greater than width shows the EXIF rotation was applied, because the stored
            // pixels are wider than tall.
            assertTrue(Auto_Cut_Utils.edit_bitmap.getHeight() > Auto_Cut_Utils.edit_bitmap.getWidth());
            // Comparing against the bytes read before the taps shows that the upload left the
            // photo file unchanged.
            assertArrayEquals(original, Files.readAllBytes(photo.toPath()));
            // Each tap must wait until the latest dialog is dismissed; this relies on the upload
            // having shown one, since getLatestDialog is null otherwise.
            TestServer.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void largeSidewaysPhotoUploadsUpright_leavesItsFile_andUploadsAgain_fromThePhotoTabAndAnAlbum_anUndecodableOneIsSkipped() throws Exception {
        TestMediaStore.install();
        File photo = largeSidewaysPhoto();
        System.setProperty("autoback.segment.url", server.url);
        Auto_Cut_HomeTab tab = PickerTest.openPicker(2).get();
        uploadsUprightAndKeepsTheFile(tab, PickerTest.photo(tab, 0), photo);

        ((ViewPager) tab.findViewById(R.id.pager)).setCurrentItem(1);
        // This is the tablayout package's Auto_Cut_Utils, not the imported one; the album list is
        // read only once it holds two entries.
        TestServer.idleUntil(() -> com.NorroRa.AutoRemoveBackgroundChanger.tablayout.Auto_Cut_Utils.imageUri.size() == 2);
        // openAlbum also measures and lays out the grid, so getChildAt(0) on the next line returns
        // a view.
        Auto_Cut_DisplayAlbumActivity album = PickerTest.openAlbum(tab, 1);
        View thumb = ((RecyclerView) album.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.ivThumbImg);
        uploadsUprightAndKeepsTheFile(album, thumb, photo);

        // Three bytes cannot decode as an image, so neither the album thumbnail nor the photo-tab
        // thumbnail may start an activity.
        Files.write(photo.toPath(), new byte[]{1, 2, 3}); // no longer a picture: nothing is uploaded
        thumb.performClick();
        PickerTest.photo(tab, 0).performClick();
        assertNull(shadowOf(album).getNextStartedActivity());
        assertNull(shadowOf(tab).getNextStartedActivity());
    }

    @Test
    public void failedUploadStaysOnThePicker() throws Exception {
        TestMediaStore.install();
        TestMediaStore.add("Camera", 11, 1000, Color.WHITE, Color.BLUE);
        // Swapping the path sends the request to an endpoint other than the segmentation one, so
        // the upload fails.
        System.setProperty("autoback.segment.url", server.url.replace("/humanbodypp", "/missing"));
        // The field is cleared first so the null check below shows the failure left no bitmap,
        // rather than one left over from an earlier test.
        Auto_Cut_Utils.edit_bitmap = null;
        Auto_Cut_HomeTab tab = PickerTest.openPicker(2).get();
        PickerTest.photo(tab, 0).performClick();
        // The progress dialog closing marks the upload as finished before the test asserts that
        // nothing started.
        TestServer.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(tab).getNextStartedActivity());
        assertNull(Auto_Cut_Utils.edit_bitmap);
        assertFalse(tab.isFinishing());
    }

    /**
     * Swipes one horizontal line across the whole view width at height y; the down, move and up
     * events share one timestamp.
     */
    private static void stroke(ImageView view, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, view.getWidth(), y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, view.getWidth(), y, 0));
    }

    @Test
    public void cutOutScreenErasesWithUndoRedo_andDoneGoesOn() {
        Auto_Cut_Utils.edit_bitmap = shapeOnPlainBackground();
        Auto_Cut_Crop_Activity crop = Robolectric.buildActivity(Auto_Cut_Crop_Activity.class).setup().get();
        // Idling lets queued setup finish, so the view's width and image matrix are set before the
        // stroke.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView view = crop.findViewById(R.id.drawingImageView);
        float[] centre = {60, 45};
        // Maps bitmap point (60, 45), the centre of the square, through the image matrix; touches
        // are in view coordinates, so the top padding is added when stroking.
        view.getImageMatrix().mapPoints(centre);
        stroke(view, centre[1] + view.getPaddingTop());
        // Undo then redo brings the stroke back, so after done the centre is transparent, while
        // (60, 5), above the square and away from the stroked row, stays white.
        crop.findViewById(R.id.iv_undo).performClick();
        crop.findViewById(R.id.iv_redo).performClick();
        crop.findViewById(R.id.done).performClick();
        assertEquals(0, Color.alpha(Auto_Cut_Utils.cropbitmap.getPixel(60, 45)));
        assertEquals(Color.WHITE, Auto_Cut_Utils.cropbitmap.getPixel(60, 5));
        assertEquals(Auto_Cut_Set_Background.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());

        Auto_Cut_Utils.edit_bitmap = shapeOnPlainBackground();
        Auto_Cut_Edit_activity editor = Robolectric.buildActivity(Auto_Cut_Edit_activity.class).setup().get();
        // Starting the crop screen for a result with request code 100, then replaying the recorded
        // intent, gives a crop screen whose done must return RESULT_OK.
        editor.startActivityForResult(new Intent(editor, Auto_Cut_Crop_Activity.class), 100);
        Intent forResult = shadowOf(editor).getNextStartedActivity();
        Auto_Cut_Crop_Activity fromEditor = Robolectric.buildActivity(Auto_Cut_Crop_Activity.class, forResult).setup().get();
        // The built activity has no caller of its own, so the editor is set as its calling
        // activity.
        shadowOf(fromEditor).setCallingActivity(editor.getComponentName());
        ImageView again = fromEditor.findViewById(R.id.drawingImageView);
        // Reuses the view coordinates worked out on the first screen, which assumes both crop
        // screens lay out the same 120×90 bitmap the same way.
        stroke(again, centre[1] + again.getPaddingTop());
        fromEditor.findViewById(R.id.iv_undo).performClick();
        fromEditor.findViewById(R.id.done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(fromEditor).getResultCode());
        // With the stroke undone, the centre keeps the exact blue of the square; this bitmap never
        // went through JPEG, so equality holds.
        assertEquals(Color.BLUE, Auto_Cut_Utils.edit_bitmap.getPixel(60, 45));
    }
}
