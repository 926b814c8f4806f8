/*
 * Stand-in for BubbleSeekBar (com.xw.repo), which no registry here serves: a plain horizontal
 * slider from 0 to 100 with the members the app calls, reporting real progress changes.
 */
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A slider with a range fixed at 0 to 100, drawn as a grey line, a coloured part up to the knob
 * and a round knob, with no bubble. The attributes only reach View, so none of BubbleSeekBar's own
 * XML settings (range, colours, bubble) take effect here as they do in the library.
 */
public class BubbleSeekBar extends View {
    private static final int MAX = 100;
    private float progress;
    private OnProgressChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMinimumHeight(40);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, getProgress(), this.progress, false);
            listener.getProgressOnFinally(this, getProgress(), this.progress, false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0) return false;
        progress = Math.max(0, Math.min(MAX, event.getX() * MAX / getWidth()));
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, getProgress(), progress, true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                listener.getProgressOnActionUp(this, getProgress(), progress);
                listener.getProgressOnFinally(this, getProgress(), progress, true);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f, x = getWidth() * progress / MAX;
        paint.setStrokeWidth(4);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, y, getWidth(), y, paint);
        paint.setColor(Color.rgb(0x82, 0x6F, 0xFC));
        canvas.drawLine(0, y, x, y, paint);
        canvas.drawCircle(x, y, y / 2, paint);
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    public abstract static class OnProgressChangedListenerAdapter implements OnProgressChangedListener {
        @Override
        public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        }

        @Override
        public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        }

        @Override
        public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        }
    }
}
