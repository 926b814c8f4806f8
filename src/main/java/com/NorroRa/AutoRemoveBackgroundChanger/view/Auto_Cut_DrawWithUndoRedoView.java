/*
 * Records free-hand strokes as path and paint pairs and replays them all on each draw. A stroke is
 * built in current from ACTION_DOWN onward and joins paths only when the finger lifts. Undo and
 * redo move whole strokes between paths and undonePaths. Painting and erasing are the same kind of
 * stroke and differ only in the paint fixed when the stroke starts.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.view;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_PathModel;
import com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils;

import java.util.ArrayList;

/**
 * Free-hand paint over the picture beneath it. Mode 0 draws with the chosen colour and brush
 * size, mode 1 erases strokes with the eraser size; undo and redo take whole strokes.
 */
public class Auto_Cut_DrawWithUndoRedoView extends View {
    private final ArrayList<Auto_Cut_PathModel> paths = new ArrayList<>();
    private final ArrayList<Auto_Cut_PathModel> undonePaths = new ArrayList<>();
    private Auto_Cut_PathModel current;
    /**
     * Starts with the first paint colour until setColor is called.
     */
    private int color = Auto_Cut_Utils.mpaintColor[0];
    private int brushSize = 10, eraserSize = 10, mode = 0;

    public Auto_Cut_DrawWithUndoRedoView(Activity activity) {
        super(activity);
    }

    public void setBrushSize(int brushSize) {
        this.brushSize = brushSize;
    }

    public void setEraserSize(int eraserSize) {
        this.eraserSize = eraserSize;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void onClickUndo() {
        // With no strokes this does nothing; a removed stroke can come back with redo.
        if (!paths.isEmpty()) undonePaths.add(paths.remove(paths.size() - 1));
        invalidate();
    }

    public void onClickRedo() {
        if (!undonePaths.isEmpty()) paths.add(undonePaths.remove(undonePaths.size() - 1));
        invalidate();
    }

    /**
     * Builds the paint for one stroke from the settings in force at that moment, so changes made
     * mid-stroke only affect the next one; mode 1 clears pixels at the eraser width, and any other
     * mode paints with the colour at the brush width.
     */
    private Paint newPaint() {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeJoin(Paint.Join.ROUND);
        p.setStrokeCap(Paint.Cap.ROUND);
        if (mode == 1) {
            p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            p.setStrokeWidth(eraserSize);
        } else {
            p.setColor(color);
            p.setStrokeWidth(brushSize);
        }
        return p;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // strokes go on a layer of their own, so the eraser clears strokes and not the picture
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        for (Auto_Cut_PathModel m : paths) canvas.drawPath(m.path, m.p);
        if (current != null) canvas.drawPath(current.path, current.p);
        // restoreToCount merges the layer back onto the canvas, over the picture beneath.
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new stroke clears the redo history, so redo can only bring back strokes undone
                // since the last drawing.
                undonePaths.clear();
                current = new Auto_Cut_PathModel(new Path(), newPaint());
                current.path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) current.path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    current.path.lineTo(x, y);
                    paths.add(current);
                    current = null;
                }
                break;
            default:
                // Other actions are not handled and do not redraw.
                return false;
        }
        invalidate();
        return true;
    }
}
