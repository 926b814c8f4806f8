package com.NorroRa.AutoRemoveBackgroundChanger.magic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.NorroRa.AutoRemoveBackgroundChanger.activity.Auto_Cut_Edit_activity;

import java.util.ArrayList;

/**
 * The magic brush: stamps the editor's sprites btm, btm2, btm3 and btm4 in turn along the
 * finger's path, one every few pixels. setIs_touch("false") stops it taking touches.
 */
public class Auto_Cut_DrawView extends View {
    /** Stamps placed by the current view; the editor resets it when it starts a new brush. */
    public static int pointflag = 0;
    public static int friendflag = 0;
    private static final float STEP = 30;
    private final ArrayList<float[]> stamps = new ArrayList<>();
    private final ArrayList<Bitmap> sprites = new ArrayList<>();
    private boolean touch = true;
    private float lastX, lastY;

    public Auto_Cut_DrawView(Context context) {
        super(context);
    }

    public void setIs_touch(String is_touch) {
        touch = !"false".equals(is_touch);
    }

    private void stamp(float x, float y) {
        Bitmap[] all = {Auto_Cut_Edit_activity.btm, Auto_Cut_Edit_activity.btm2, Auto_Cut_Edit_activity.btm3, Auto_Cut_Edit_activity.btm4};
        Bitmap sprite = all[pointflag % all.length];
        if (sprite == null) sprite = Auto_Cut_Edit_activity.btm;
        if (sprite == null) return;
        pointflag++;
        sprites.add(sprite);
        stamps.add(new float[]{x - sprite.getWidth() / 2f, y - sprite.getHeight() / 2f});
        lastX = x;
        lastY = y;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touch) return false;
        float x = event.getX(), y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            stamp(x, y);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && Math.hypot(x - lastX, y - lastY) >= STEP) {
            stamp(x, y);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < stamps.size(); i++) canvas.drawBitmap(sprites.get(i), stamps.get(i)[0], stamps.get(i)[1], null);
    }
}
