package com.NorroRa.AutoRemoveBackgroundChanger.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.ADModuleManager;
import com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils;
import com.NorroRa.AutoRemoveBackgroundChanger.R;

import java.util.ArrayList;

/**
 * Cleans up the cut-out in Auto_Cut_Utils.edit_bitmap: the finger erases what is left of the
 * background (brush width from sb_width, drawn sb_offset pixels above the finger so it stays in
 * view), with undo and redo. Done hands the picture on: back to the editor when it asked for a
 * result, else on to Auto_Cut_Set_Background as the manual crop does.
 */
public class Auto_Cut_Crop_Activity extends AppCompatActivity {
    private ImageView drawingImageView;
    private SeekBar sb_width, sb_offset;
    private Bitmap picture;
    private final ArrayList<Bitmap> undo = new ArrayList<>(), redo = new ArrayList<>();
    private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_cut_activity_crop_);
        picture = Auto_Cut_Utils.edit_bitmap.copy(Bitmap.Config.ARGB_8888, true);
        drawingImageView = findViewById(R.id.drawingImageView);
        drawingImageView.setImageBitmap(picture);
        sb_width = findViewById(R.id.sb_width);
        sb_offset = findViewById(R.id.sb_offset);
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraser.setStyle(Paint.Style.STROKE);
        eraser.setStrokeCap(Paint.Cap.ROUND);
        eraser.setStrokeJoin(Paint.Join.ROUND);
        drawingImageView.setOnTouchListener((v, event) -> erase(event));
        findViewById(R.id.iv_undo).setOnClickListener(v -> step(undo, redo));
        findViewById(R.id.iv_redo).setOnClickListener(v -> step(redo, undo));
        findViewById(R.id.iv_Back).setOnClickListener(v -> finish());
        findViewById(R.id.done).setOnClickListener(v -> done());
    }

    /** Maps the touch into picture pixels and clears a stroke of the chosen width there. */
    private boolean erase(MotionEvent event) {
        Matrix inverse = new Matrix();
        drawingImageView.getImageMatrix().invert(inverse);
        float[] p = {event.getX() - drawingImageView.getPaddingLeft(), event.getY() - drawingImageView.getPaddingTop() - sb_offset.getProgress()};
        inverse.mapPoints(p);
        float scale = inverse.mapRadius(1f);
        eraser.setStrokeWidth(Math.max(1, sb_width.getProgress()) * scale);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            undo.add(picture.copy(Bitmap.Config.ARGB_8888, true));
            redo.clear();
            lastX = p[0];
            lastY = p[1];
        }
        new Canvas(picture).drawLine(lastX, lastY, p[0], p[1], eraser);
        lastX = p[0];
        lastY = p[1];
        drawingImageView.invalidate();
        return true;
    }

    /** Undo or redo: the current picture goes on one stack and the other's top comes back. */
    private void step(ArrayList<Bitmap> from, ArrayList<Bitmap> to) {
        if (from.isEmpty()) return;
        to.add(picture);
        picture = from.remove(from.size() - 1);
        drawingImageView.setImageBitmap(picture);
    }

    private void done() {
        if (getCallingActivity() != null) {
            Auto_Cut_Utils.edit_bitmap = picture;
            setResult(RESULT_OK);
            finish();
            return;
        }
        Auto_Cut_Utils.cropbitmap = picture;
        Auto_Cut_Utils.temp = picture;
        ADModuleManager.Interstitial_Ad_Show_Count_Clicks(this, () -> {
            startActivity(new Intent(Auto_Cut_Crop_Activity.this, Auto_Cut_Set_Background.class));
            finish();
        });
    }
}
