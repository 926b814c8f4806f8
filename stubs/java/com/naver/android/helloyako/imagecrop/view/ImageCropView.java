/*
 * Stand-in for ImageCropView (com.naver.android.helloyako.imagecrop), which no registry here
 * serves: an ImageView that shows a picture with a crop frame of the chosen aspect ratio, the
 * largest that fits, centred, and crops the picture to it.
 */
package com.naver.android.helloyako.imagecrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageCropView extends ImageView {
    private Bitmap bitmap;
    private int ratioX = 1, ratioY = 1;
    private final Paint framePaint = new Paint();

    public ImageCropView(Context context) {
        this(context, null);
    }

    public ImageCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(Color.WHITE);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    public void setAspectRatio(int x, int y) {
        ratioX = x;
        ratioY = y;
        invalidate();
    }

    /** No pinch gesture is tracked, so the frame is never in the middle of one. */
    public boolean isChangingScale() {
        return false;
    }

    public Bitmap getViewBitmap() {
        return bitmap;
    }

    /** The crop frame in picture pixels. */
    private Rect cropRect() {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int cw = w, ch = (int) ((long) w * ratioY / ratioX);
        if (ch > h) {
            ch = h;
            cw = (int) ((long) h * ratioX / ratioY);
        }
        int left = (w - cw) / 2, top = (h - ch) / 2;
        return new Rect(left, top, left + cw, top + ch);
    }

    public Bitmap getCroppedImage() {
        if (bitmap == null) return null;
        Rect r = cropRect();
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        RectF frame = new RectF(cropRect());
        getImageMatrix().mapRect(frame);
        frame.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(frame, framePaint);
    }
}
