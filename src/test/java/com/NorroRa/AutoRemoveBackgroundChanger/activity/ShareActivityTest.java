/*
 * Drives the share screen after first setting the static state it reads: a 40×40 bitmap as the
 * final picture, and a PNG of that bitmap written to a folder under the public Pictures directory,
 * with the folder and file stored on the edit activity's static fields. Setting up the screen
 * shows a rating dialog, which is checked and dismissed before any button is tried. Each of the
 * five share buttons must then send the content URI of that saved file, and the save and edit
 * buttons must open the home and edit screens.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils;
import com.NorroRa.AutoRemoveBackgroundChanger.R;
import com.NorroRa.AutoRemoveBackgroundChanger.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    @Test
    public void shareButtonsSendTheSavedFile_otherButtonsNavigate_ratingDialogShows() throws Exception {
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        Auto_Cut_Utils.final_bitmap = picture;
        // as on a device, the public Pictures folder lies in the external storage directory
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Cut Photo Editor");
        dir.mkdirs();
        Auto_Cut_Edit_activity.myDir = dir;
        Auto_Cut_Edit_activity.filee = new File(dir, "Image-7.png");
        try (FileOutputStream out = new FileOutputStream(Auto_Cut_Edit_activity.filee)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Auto_Cut_ShareActivity share = Robolectric.buildActivity(Auto_Cut_ShareActivity.class).setup().get();
        // The rating dialog need not exist yet when setup returns, so the looper is run until one
        // does; reading it at once could give null.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertEquals(share.getString(R.string.rate_app_title), ((TextView) rate.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        rate.dismiss();

        // The expected URI is built from the same provider authority and file, so the assertion
        // passes only if a button shares exactly the saved file.
        Uri file = FileProvider.getUriForFile(share, "com.NorroRa.AutoRemoveBackgroundChanger.provider", Auto_Cut_Edit_activity.filee);
        for (int id : new int[]{R.id.facebook_, R.id.instagram_, R.id.whatsup_, R.id.twitter_, R.id.more_}) {
            share.findViewById(id).performClick();
            Intent sent = shadowOf(share).getNextStartedActivity();
            // A button may wrap its send intent in a chooser, so the inner intent is unwrapped and
            // one assertion covers both forms.
            if (Intent.ACTION_CHOOSER.equals(sent.getAction())) sent = sent.getParcelableExtra(Intent.EXTRA_INTENT);
            // The button's resource entry name is the failure message, so a failing check names
            // the button.
            assertEquals(share.getResources().getResourceEntryName(id), file, sent.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        share.findViewById(R.id.save_btn).performClick();
        // Idling runs any work the save click queued on the main looper before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Auto_Cut_MainActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
        share.findViewById(R.id.edit_btn).performClick();
        assertEquals(Auto_Cut_Edit_activity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
    }
}
