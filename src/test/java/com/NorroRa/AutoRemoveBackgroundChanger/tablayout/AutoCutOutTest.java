package com.NorroRa.AutoRemoveBackgroundChanger.tablayout;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils;
import com.NorroRa.AutoRemoveBackgroundChanger.R;
import com.NorroRa.AutoRemoveBackgroundChanger.TestMediaStore;
import com.NorroRa.AutoRemoveBackgroundChanger.TestServer;
import com.NorroRa.AutoRemoveBackgroundChanger.activity.Auto_Cut_Crop_Activity;
import com.NorroRa.AutoRemoveBackgroundChanger.activity.Auto_Cut_Edit_activity;
import com.NorroRa.AutoRemoveBackgroundChanger.activity.Auto_Cut_Set_Background;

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
import java.util.HashMap;

import stubs.SegmentationServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AutoCutOutTest {
    private static SegmentationServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = new SegmentationServer(0);
    }

    @AfterClass
    public static void stop() {
        server.stop();
        System.clearProperty("autoback.segment.url");
    }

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
        JSONObject answer = new JSONObject(new String(Auto_Cut_Fragmentphoto.post(server.url, fields, files)));
        byte[] png = Base64.decode(answer.getString("body_image"), 0);
        Bitmap cut = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(0, Color.alpha(cut.getPixel(5, 5)));
        assertEquals(0, Color.alpha(cut.getPixel(100, 80)));
        assertEquals(255, Color.alpha(cut.getPixel(60, 45)));
        assertTrue(Color.blue(cut.getPixel(60, 45)) > 200);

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
        TestServer.idleUntil(() -> shadowOf(tab).peekNextStartedActivity() != null);
        assertEquals(Auto_Cut_Crop_Activity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
        Bitmap cut = Auto_Cut_Utils.edit_bitmap;
        assertEquals(0, Color.alpha(cut.getPixel(2, 2)));
        assertEquals(255, Color.alpha(cut.getPixel(60, 45)));
    }

    @Test
    public void failedUploadStaysOnThePicker() throws Exception {
        TestMediaStore.install();
        TestMediaStore.add("Camera", 11, 1000, Color.WHITE, Color.BLUE);
        System.setProperty("autoback.segment.url", server.url.replace("/humanbodypp", "/missing"));
        Auto_Cut_Utils.edit_bitmap = null;
        Auto_Cut_HomeTab tab = PickerTest.openPicker(2).get();
        PickerTest.photo(tab, 0).performClick();
        TestServer.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(tab).getNextStartedActivity());
        assertNull(Auto_Cut_Utils.edit_bitmap);
        assertFalse(tab.isFinishing());
    }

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
        shadowOf(Looper.getMainLooper()).idle();
        ImageView view = crop.findViewById(R.id.drawingImageView);
        float[] centre = {60, 45};
        view.getImageMatrix().mapPoints(centre);
        stroke(view, centre[1] + view.getPaddingTop());
        crop.findViewById(R.id.iv_undo).performClick();
        crop.findViewById(R.id.iv_redo).performClick();
        crop.findViewById(R.id.done).performClick();
        assertEquals(0, Color.alpha(Auto_Cut_Utils.cropbitmap.getPixel(60, 45)));
        assertEquals(Color.WHITE, Auto_Cut_Utils.cropbitmap.getPixel(60, 5));
        assertEquals(Auto_Cut_Set_Background.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());

        Auto_Cut_Utils.edit_bitmap = shapeOnPlainBackground();
        Auto_Cut_Edit_activity editor = Robolectric.buildActivity(Auto_Cut_Edit_activity.class).setup().get();
        editor.startActivityForResult(new Intent(editor, Auto_Cut_Crop_Activity.class), 100);
        Intent forResult = shadowOf(editor).getNextStartedActivity();
        Auto_Cut_Crop_Activity fromEditor = Robolectric.buildActivity(Auto_Cut_Crop_Activity.class, forResult).setup().get();
        shadowOf(fromEditor).setCallingActivity(editor.getComponentName());
        ImageView again = fromEditor.findViewById(R.id.drawingImageView);
        stroke(again, centre[1] + again.getPaddingTop());
        fromEditor.findViewById(R.id.iv_undo).performClick();
        fromEditor.findViewById(R.id.done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(fromEditor).getResultCode());
        assertEquals(Color.BLUE, Auto_Cut_Utils.edit_bitmap.getPixel(60, 45));
    }
}
