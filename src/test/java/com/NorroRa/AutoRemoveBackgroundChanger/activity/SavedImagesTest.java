/*
 * Robolectric tests for the saved-pictures screens. They write PNG files into a Cut Photo Editor
 * folder under the public Pictures directory and then open the screens that list them. A shadow
 * replaces MediaScannerConnection.scanFile so each scanned path is answered at once with its file
 * Uri. Within one test, a file written by save() reaches the list, the full view, sharing and
 * deletion through that folder and through the intents between the activities.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.NorroRa.AutoRemoveBackgroundChanger.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SavedImagesTest.ScanningMediaScanner.class)
public class SavedImagesTest {
    /** The platform's media scanner, answering at once with the file's Uri. */
    @Implements(MediaScannerConnection.class)
    public static class ScanningMediaScanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                       MediaScannerConnection.OnScanCompletedListener callback) {
            // Calls the listener at once, on the calling thread, once for each path. The MIME
            // types are ignored.
            for (String path : paths) callback.onScanCompleted(path, Uri.fromFile(new File(path)));
        }
    }

    private File dir;

    @Before
    public void setUp() {
        dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Cut Photo Editor");
        // Creates the folder before any screen reads it or any file is written into it.
        dir.mkdirs();
    }

    private File save(String name, int size) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // Seeding with the size gives the same content for the same size. Setting the top byte
        // makes every pixel fully opaque.
        Random random = new Random(size);
        for (int x = 0; x < size; x++) for (int y = 0; y < size; y++) bitmap.setPixel(x, y, random.nextInt() | 0xFF000000);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void placeholderWhenNothingIsSaved() {
        Auto_Cut_MyImages images = Robolectric.buildActivity(Auto_Cut_MyImages.class).setup().get();
        assertEquals(View.VISIBLE, images.findViewById(R.id.noimage).getVisibility());
        assertEquals(0, ((GridView) images.findViewById(R.id.lv_my_creation)).getAdapter().getCount());
    }

    @Test
    public void listsSavedPictures_tapOpensFullView_deleteRemovesFileAndEntry() throws IOException {
        File kept = save("Image-1.png", 150);
        save("Image-2.png", 10);
        Auto_Cut_MyImages images = Robolectric.buildActivity(Auto_Cut_MyImages.class).setup().get();
        GridView grid = images.findViewById(R.id.lv_my_creation);
        // Both files are in the folder, yet only the 150 px Image-1.png is listed. The 10 px
        // Image-2.png is absent.
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(kept.getPath(), grid.getAdapter().getItem(0));
        assertEquals(View.GONE, images.findViewById(R.id.noimage).getVisibility());

        // A tap on the item view itself starts the full view for a result, with request code 1 and
        // the path in the filepath extra.
        grid.getAdapter().getView(0, null, grid).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(images).getNextStartedActivityForResult();
        assertEquals(1, opened.requestCode);
        assertEquals(kept.getPath(), opened.intent.getStringExtra("filepath"));

        // The full view is built by hand from the intent the list started.
        Auto_Cut_DisplayImage full = Robolectric.buildActivity(Auto_Cut_DisplayImage.class, opened.intent).setup().get();
        full.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(full).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        assertEquals(Uri.fromFile(kept), send.getParcelableExtra(Intent.EXTRA_STREAM));

        full.findViewById(R.id.delete).performClick();
        // Delete removes the file from disk and finishes the full view.
        assertFalse(kept.exists());
        assertTrue(full.isFinishing());
        // Delivering RESULT_OK back to the list makes it reload, and the deleted entry is gone.
        shadowOf(images).receiveResult(opened.intent, android.app.Activity.RESULT_OK, null);
        assertEquals(0, ((GridView) images.findViewById(R.id.lv_my_creation)).getAdapter().getCount());
    }

    @Test
    public void creationGridOpensTheFullScreenView() throws IOException {
        File saved = save("Image-3.png", 40);
        Auto_Cut_MyCreationActivity creation = Robolectric.buildActivity(Auto_Cut_MyCreationActivity.class).setup().get();
        GridView grid = creation.findViewById(R.id.lv_my_creation);
        assertEquals(1, grid.getAdapter().getCount());
        // An item click opens a dialog with the image instead of starting an activity.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((ImageView) dialog.findViewById(R.id.iv_image)).getDrawable() != null);
        // The static list IMAGEALLARY at the static index pos holds the tapped file's path.
        assertEquals(saved.getPath(), Auto_Cut_MyCreationActivity.IMAGEALLARY.get(Auto_Cut_MyCreationActivity.pos));
        // back11 closes the dialog.
        dialog.findViewById(R.id.back11).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void homeOpensSavedImages() {
        Auto_Cut_MainActivity home = Robolectric.buildActivity(Auto_Cut_MainActivity.class).setup().get();
        // The creation button on the home screen opens the saved-images list.
        home.findViewById(R.id.creation).performClick();
        assertEquals(Auto_Cut_MyImages.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
