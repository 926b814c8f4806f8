package com.NorroRa.AutoRemoveBackgroundChanger.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils;
import com.NorroRa.AutoRemoveBackgroundChanger.R;
import com.NorroRa.AutoRemoveBackgroundChanger.magic.Auto_Cut_DrawView;
import com.NorroRa.AutoRemoveBackgroundChanger.model.Auto_Cut_effectadp;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Activity that paints brush effects over a frame and implements MagicCallback, so the adapter
 * position picks the brush: 0 clears the baked layer and 1 to 8 pick a sprite set.
 */
public class Auto_Cut_Edit_activity extends AppCompatActivity implements Auto_Cut_effectadp.MagicCallback {

    private int view_id;
    /**
     * Collects a random id for each brush change, except positions 0 and 3.
     */
    ArrayList<Integer> magicId = new ArrayList<>();
    public static Bitmap btm, btm2, btm3, btm4;
    Bitmap finalEditedBitmapImage;
    public static File myDir, filee;
    private Auto_Cut_DrawView image;
    private ImageView magic_image;
    private FrameLayout mainFrm2;
    private int posMagic;
    private float lastX;
    Integer[] magicVal;
    private float lastY;
    private Bitmap rbtm2;
    /**
     * Each brush change appends rotations here, so the angle builds up across calls.
     */
    Matrix matrix = new Matrix();
    int x;
    private String SaveFolderName;

    private static int moveStep;

    private int editState;
    List historyList;

    @Override
    public void MagicClick(int pos) {
        Auto_Cut_DrawView.friendflag = 0;
        Auto_Cut_DrawView.pointflag = 0;

        Random r = new Random();
        view_id = r.nextInt();
        // make the id positive
        if (view_id < 0) {
            // Negates a negative id. For Integer.MIN_VALUE, view_id * 2 overflows to 0, so the
            // value stays negative.
            view_id -= (view_id * 2);
        }
        switch (pos) {

            case 0:
                if (image != null) {
                    image.setIs_touch("false");
                }
                Auto_Cut_DrawView.pointflag = 0;
                magic_image.setImageBitmap(null);
                mainFrm2.invalidate();
                // Position 0 re-applies the last brush (posMagic) on a fresh view after clearing
                // the baked image, instead of switching brushes.
                mainFrm2.removeView(image);
                System.gc();
                image = new Auto_Cut_DrawView(Auto_Cut_Edit_activity.this);
                setMagicBrush(posMagic);
                break;
            case 1:
                Auto_Cut_DrawView.pointflag = 0;
                magicId.add(view_id);
                // The frame is captured before the draw view is removed, so the strokes so far are
                // kept in magic_image when the view is replaced.
                finalEditedBitmapImage = getMainFrameBitmap_();
                magic_image.setImageBitmap(finalEditedBitmapImage);
                mainFrm2.invalidate();
                mainFrm2.removeView(image);
                // x holds the last random index (0 to 12), which is used here as a rotation in
                // degrees.
                matrix.postRotate(x);
                image = new Auto_Cut_DrawView(Auto_Cut_Edit_activity.this);
                setMagicBrush(pos);
                posMagic = pos;
                break;
            case 2:
                Auto_Cut_DrawView.pointflag = 0;
                magicId.add(view_id);
                finalEditedBitmapImage = getMainFrameBitmap_();
                magic_image.setImageBitmap(finalEditedBitmapImage);
                mainFrm2.invalidate();
                mainFrm2.removeView(image);
                matrix.postRotate(x);
                image = new Auto_Cut_DrawView(Auto_Cut_Edit_activity.this);
                setMagicBrush(pos);
                posMagic = pos;
                break;
            case 3:
                Auto_Cut_DrawView.pointflag = 0;
                // Unlike the other brushes, this position records no id and adds no rotation.
                finalEditedBitmapImage = getMainFrameBitmap_();
                magic_image.setImageBitmap(finalEditedBitmapImage);
                mainFrm2.invalidate();
                mainFrm2.removeView(image);
                image = new Auto_Cut_DrawView(this);
                setMagicBrush(pos);
                posMagic = pos;
                break;
            case 4:
                Auto_Cut_DrawView.pointflag = 0;
                magicId.add(view_id);
                finalEditedBitmapImage = getMainFrameBitmap_();
                magic_image.setImageBitmap(finalEditedBitmapImage);
                mainFrm2.invalidate();
                mainFrm2.removeView(image);
                matrix.postRotate(x);
                image = new Auto_Cut_DrawView(Auto_Cut_Edit_activity.this);
                setMagicBrush(pos);
                posMagic = pos;
                break;
            case 5:
                Auto_Cut_DrawView.pointflag = 0;
                magicId.add(view_id);
                finalEditedBitmapImage = getMainFrameBitmap_();
                magic_image.setImageBitmap(finalEditedBitmapImage);
                mainFrm2.invalidate();
                mainFrm2.removeView(image);
                matrix.postRotate(x);
                image = new Auto_Cut_DrawView(Auto_Cut_Edit_activity.this);
                setMagicBrush(pos);
                posMagic = pos;
                break;
            case 6:
                Auto_Cut_DrawView.pointflag = 0;
                magicId.add(view_id);
                finalEditedBitmapImage = getMainFrameBitmap_();
                magic_image.setImageBitmap(finalEditedBitmapImage);
                mainFrm2.invalidate();
                mainFrm2.removeView(image);
                matrix.postRotate(x);
                image = new Auto_Cut_DrawView(Auto_Cut_Edit_activity.this);
                setMagicBrush(pos);
                posMagic = pos;
                break;
            case 7:
                Auto_Cut_DrawView.pointflag = 0;
                magicId.add(view_id);
                finalEditedBitmapImage = getMainFrameBitmap_();
                magic_image.setImageBitmap(finalEditedBitmapImage);
                mainFrm2.invalidate();
                mainFrm2.removeView(image);
                matrix.postRotate(x);
                image = new Auto_Cut_DrawView(Auto_Cut_Edit_activity.this);
                setMagicBrush(pos);
                posMagic = pos;
                break;
            case 8:
                Auto_Cut_DrawView.pointflag = 0;
                magicId.add(view_id);
                finalEditedBitmapImage = getMainFrameBitmap_();
                magic_image.setImageBitmap(finalEditedBitmapImage);
                mainFrm2.invalidate();
                mainFrm2.removeView(image);
                matrix.postRotate(x);
                image = new Auto_Cut_DrawView(Auto_Cut_Edit_activity.this);
                setMagicBrush(pos);
                posMagic = pos;
                break;
        }
    }

    /**
     * Loads four sprites for positions 1 to 8. Any other value keeps the previously loaded static
     * bitmaps, so they must already be non-null.
     */
    public void setMagicBrush(int pos) {
        switch (pos) {
            case 1:
                btm = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_hrt2);
                btm2 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_hrt1);
                btm3 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_hrt3);
                btm4 = BitmapFactory.decodeResource(getResources(), R.drawable.auto_cut_cut_cut_hp_hrt4);
                break;
            case 2:
                btm = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_bub2);
                btm2 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_bub1);
                btm3 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_bub3);
                btm4 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_bub4);
                break;
            case 3:
                btm = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_star1);
                btm2 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_star2);
                btm3 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_star3);
                btm4 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_star4);
                break;
            case 4:
                btm = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_sun1);
                btm2 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_sun2);
                btm3 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_sun3);
                btm4 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_sun4);
                break;
            case 5:
                btm = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_frz1);
                btm2 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_frz2);
                btm3 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_frz3);
                btm4 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_frz4);
                break;

            case 6:
                btm = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_mppl1);
                btm2 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_mppl2);
                btm3 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_mppl3);
                btm4 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_mppl4);
                break;
            case 7:
                btm = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_butfy1);
                btm2 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_butfy2);
                btm3 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_butfy3);
                btm4 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_butfy4);
                break;
            case 8:
                btm = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_cupck1);
                btm2 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_cupck2);
                btm3 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_cupck3);
                btm4 = BitmapFactory.decodeResource(getResources(), R.drawable.cut_hp_cupck4);
                break;
            default:
                break;
        }
        // The sprites are scaled to fixed sizes before rotating, so rotated sizes depend only on
        // the angle, not on the source resource.
        btm2 = Bitmap.createScaledBitmap(btm2, 45, 45, true);
        btm3 = Bitmap.createScaledBitmap(btm3, 60, 60, true);
        btm4 = Bitmap.createScaledBitmap(btm4, 40, 40, true);
        // btm is rotated by the matrix as it stood before this call's random rotations.
        btm = Bitmap.createBitmap(btm, 0, 0, btm.getWidth(), btm.getHeight(), matrix, true);
        // randInt(0, 12) is inclusive, so magicVal needs at least 13 entries. The index is also
        // kept in x and reused as degrees.
        int ar = x = randInt(0, 12);
        int ft = magicVal[ar];
        // rbtm2 and btm3 get 180 + ft degrees on top of the accumulated rotation. btm4 then gets
        // ft2 more.
        matrix.postRotate(180);
        matrix.postRotate(ft);
        rbtm2 = Bitmap.createBitmap(btm2, 0, 0, btm2.getWidth(), btm2.getHeight(), matrix, true);
        btm3 = Bitmap.createBitmap(btm3, 0, 0, btm3.getWidth(), btm3.getHeight(), matrix, true);
        int ar2 = randInt(0, 12);
        int ft2 = magicVal[ar2];
        matrix.postRotate(ft2);
        btm4 = Bitmap.createBitmap(btm4, 0, 0, btm4.getWidth(), btm4.getHeight(), matrix, true);
        matrix.postRotate(x);

        // image must be a new view with no parent, which MagicClick provides, or addView throws
        // IllegalStateException.
        mainFrm2.addView(image);
    }

    public static int randInt(int min, int max) {
        Random rand = new Random();
        // Both ends are inclusive. For example, (0, 12) becomes nextInt(13), which gives 0 to 12.
        // If max < min, the bound is not positive and nextInt throws.
        return rand.nextInt((max - min) + 1) + min;
    }

    /**
     * Stores the steps counted since the last flush and starts a new count. historyList must be
     * assigned first.
     */
    private void flushTapCount() {
        historyList.add(editState);
        editState = 0;
    }

    private void handleMove(float x, float y) {
        final float dx = Math.abs(x - lastX);
        final float dy = Math.abs(y - lastY);

        // Moves under one pixel on both axes leave the reference point unchanged.
        if (dx >= 1 || dy >= 1) {
            lastX = x;
            lastY = y;
        }

        // counts only every third move event
        if (moveStep == 0) {
            moveStep = 3;
        }

        // Sequence 0→3 (counted), 2, 1, 0→3 (counted): the first move counts, then every third.
        if (moveStep == 3) {
            editState++;
        }
        moveStep--;
    }

    private void handleTouchStart(float x, float y) {
        // Resets the reference point, so the first move is measured from the touch-down spot.
        lastX = x;
        lastY = y;
        // A touch-down counts as one step by itself.
        editState++;
    }

    public void save_image() {
        myDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "/Cut Photo Editor/");
        myDir.mkdirs();
        Random generator = new Random();
        int n = 10000;
        // Names use 0 to 9999, so a file with the same number is deleted and replaced.
        n = generator.nextInt(n);
        String fname = "Image-" + n + ".png";
        filee = new File(myDir, fname);
        Log.println(Log.ASSERT, "fileooo", filee + "--");
        if (filee.exists()) {
            filee.delete();
        }

        try {
            FileOutputStream out = new FileOutputStream(filee);
            // Auto_Cut_Utils.final_bitmap must be set before saving.
            Auto_Cut_Utils.final_bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            Toast.makeText(getApplicationContext(), fname + " is stored in " + SaveFolderName + " Folder", Toast.LENGTH_LONG).show();
            out.flush();
            out.close();
            // Runs only after the stream is closed, so the file is complete when added. Any
            // exception skips the rest without notice.
            addImageGallery(filee);

        } catch (Exception e) {
        }
    }


}
