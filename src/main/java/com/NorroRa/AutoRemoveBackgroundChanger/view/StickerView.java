/*
 * Draws one bitmap through a single Matrix that drawing, hit tests and gestures all share, so the
 * sticker's position, scale and rotation exist only in that matrix. onDraw centres the bitmap once
 * the view has a size, then draws it and, in edit mode, the outline and three controls at the
 * mapped corners. On ACTION_DOWN, onTouchEvent picks the gesture that owns the touch: a control, a
 * drag or none. Later moves apply that gesture to the matrix until the touch ends. Until setBitmap
 * supplies a bitmap, nothing is drawn and touches fall through.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * A picture sticker drawn over the whole frame. Dragging it moves it; in edit mode it shows a
 * border with a delete control (top left), a bring-to-top control (top right) and a
 * scale-and-rotate control (bottom right). Touches outside the sticker pass to the views below.
 */
public class StickerView extends View {
    /**
     * Radius in pixels of each control circle, used both for drawing it and for its touch area.
     */
    private static final float CONTROL = 24;
    private Bitmap bitmap;
    /**
     * Maps bitmap pixel coordinates to view coordinates; the post* calls below append changes in
     * view space.
     */
    private final Matrix matrix = new Matrix();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG), control = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint label = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * placed records whether the first centring has happened. moving and turning name the gesture
     * chosen on ACTION_DOWN, and at most one of them is set.
     */
    private boolean inEdit, placed, moving, turning;
    /**
     * During a turn, startDistance and startAngle hold the values from the previous event, not the
     * first, so each move applies only the change since then.
     */
    private float lastX, lastY, startDistance, startAngle;
    private OperationListener operationListener;

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }

    public StickerView(Context context) {
        super(context);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(3);
        border.setColor(Color.WHITE);
        control.setColor(Color.rgb(0x82, 0x6F, 0xFC));
        label.setColor(Color.BLACK);
        label.setFakeBoldText(true);
        label.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Clearing placed makes the next onDraw re-centre the new bitmap with a plain translation,
     * dropping any earlier scale and rotation.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /** Corners of the sticker in view coordinates: left-top, right-top, right-bottom, left-bottom. */
    private float[] corners() {
        // The order matters: the outline loop joins each corner to the next, and touch handling
        // reads index 0, 2 and 4 as delete, top and size.
        float[] pts = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(pts);
        return pts;
    }

    private float[] centre() {
        float[] c = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        matrix.mapPoints(c);
        return c;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        // Before layout the width is 0, so centring waits for a real size. For example, a
        // 1080x1920 view and a 400x300 bitmap give a translation of (340, 810).
        if (!placed && getWidth() > 0) {
            matrix.setTranslate((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f);
            placed = true;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (!inEdit) return;
        float[] p = corners();
        // The modulo wraps the last edge from left-bottom back to left-top, closing the outline.
        for (int i = 0; i < 8; i += 2) canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], border);
        drawControl(canvas, p[0], p[1], "Delete");
        drawControl(canvas, p[2], p[3], "Top");
        drawControl(canvas, p[4], p[5], "Size");
    }

    /** A control circle with its word, sized to fit inside the circle. */
    private void drawControl(Canvas canvas, float x, float y, String word) {
        canvas.drawCircle(x, y, CONTROL, control);
        label.setTextSize(16);
        // The size is reset to 16 first so measureText reports the width at 16, then scaled to fit
        // 2*CONTROL-6 = 42 px. A word measuring 56 px becomes 16*42/56 = 12; shorter words stay at
        // 16.
        label.setTextSize(Math.min(16, 16 * (2 * CONTROL - 6) / label.measureText(word)));
        // ascent is negative, so shifting the baseline by half of ascent+descent centres the
        // glyphs vertically on y.
        canvas.drawText(word, x, y - (label.ascent() + label.descent()) / 2, label);
    }

    private static boolean near(float[] p, int i, float x, float y) {
        return Math.hypot(p[i] - x, p[i + 1] - y) <= CONTROL;
    }

    /**
     * Maps the touch back into bitmap pixels with the inverse matrix, so a rotated or scaled
     * sticker is hit on its true outline rather than its bounding box.
     */
    private boolean inside(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] pt = {x, y};
        inverse.mapPoints(pt);
        return pt[0] >= 0 && pt[1] >= 0 && pt[0] <= bitmap.getWidth() && pt[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch reach the views below.
        if (bitmap == null) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float[] p = corners();
                // The controls are tested in the order delete, top, size, so where corners overlap
                // on a small sticker, the earlier control wins.
                if (inEdit && near(p, 0, x, y)) {
                    if (operationListener != null) operationListener.onDeleteClick();
                    return true;
                }
                if (inEdit && near(p, 2, x, y)) {
                    // No gesture flag is set here, so moves that follow this touch change nothing.
                    bringToFront();
                    if (operationListener != null) operationListener.onTop(this);
                    return true;
                }
                if (inEdit && near(p, 4, x, y)) {
                    float[] c = centre();
                    turning = true;
                    // The distance and angle from the centre are the baseline that the first move
                    // compares against.
                    startDistance = (float) Math.hypot(x - c[0], y - c[1]);
                    startAngle = (float) Math.toDegrees(Math.atan2(y - c[1], x - c[0]));
                } else if (inside(x, y)) {
                    moving = true;
                    if (operationListener != null) operationListener.onEdit(this);
                } else {
                    // Declining ACTION_DOWN means this view gets no more events from the gesture,
                    // so views below can handle it.
                    return false;
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (moving) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (turning) {
                    float[] c = centre();
                    float distance = (float) Math.hypot(x - c[0], y - c[1]);
                    float angle = (float) Math.toDegrees(Math.atan2(y - c[1], x - c[0]));
                    // Scaling and rotating about the centre leave the centre in place. A distance
                    // going from 100 to 150 scales by 1.5, and an angle going from 30 to 45
                    // rotates by 15 degrees. Math.max(1, ...) avoids dividing by zero when the
                    // press started on the centre.
                    matrix.postScale(distance / Math.max(1, startDistance), distance / Math.max(1, startDistance), c[0], c[1]);
                    matrix.postRotate(angle - startAngle, c[0], c[1]);
                    startDistance = distance;
                    startAngle = angle;
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                // UP, CANCEL and any other action end the gesture.
                moving = turning = false;
                return true;
        }
    }
}
