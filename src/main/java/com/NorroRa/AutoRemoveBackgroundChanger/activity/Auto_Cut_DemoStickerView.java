/*
 * Builds a movable sticker around whatever view a subclass supplies. The constructor adds the
 * content, a white border sized to it, then a delete and a resize control on opposite corners.
 * Dragging the body changes only the translation. The resize control sets scale and rotation from
 * the finger's position relative to the sticker's centre. Both act on the sticker itself, so
 * content, border and controls move together, and each gesture's ACTION_DOWN sets the fields its
 * moves read.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.NorroRa.AutoRemoveBackgroundChanger.R;

/**
 * A sticker over the picture: its content (getMainView()) inside a border with a delete control
 * at the top left and a scale-and-rotate control at the bottom right. Dragging the body moves it;
 * a touch tells onTouchSticker. setControlItemsHidden hides the border and the controls.
 */
public abstract class Auto_Cut_DemoStickerView extends FrameLayout {
    /**
     * Side of each control in pixels; the content is inset by half of it on every side, so each
     * control sits centred on a corner of the border.
     */
    private static final int CONTROL = 48;
    private final ImageView delete, scale;
    private final View border;
    private final OnTouchSticker onTouchSticker;
    /**
     * downX/downY hold the finger's raw offset from the current translation; the start fields
     * record the resize gesture at its ACTION_DOWN.
     */
    private float downX, downY, startDistance, startAngle, startScale, startRotation;

    public interface OnTouchSticker {
        void onTouchedSticker();
    }

    public Auto_Cut_DemoStickerView(Context context, OnTouchSticker onTouchSticker) {
        this(context, null, 0, onTouchSticker);
    }

    public Auto_Cut_DemoStickerView(Context context, AttributeSet attrs, OnTouchSticker onTouchSticker) {
        this(context, attrs, 0, onTouchSticker);
    }

    @SuppressLint("ClickableViewAccessibility")
    public Auto_Cut_DemoStickerView(Context context, AttributeSet attrs, int defStyle, OnTouchSticker onTouchSticker) {
        super(context, attrs, defStyle);
        this.onTouchSticker = onTouchSticker;
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        LayoutParams inner = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        inner.setMargins(CONTROL / 2, CONTROL / 2, CONTROL / 2, CONTROL / 2);
        // getMainView runs inside this constructor, before a subclass's own field initialisers, so
        // it must build its view without relying on them.
        View main = getMainView();
        // the border takes the content's size, so the sticker is only as large as its content
        border = new View(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                setMeasuredDimension(main.getMeasuredWidth(), main.getMeasuredHeight());
            }
        };
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(2, Color.WHITE);
        border.setBackground(frame);
        addView(main, inner);
        // The border gets a copy of the content's parameters, so both share the same centring and
        // margins.
        addView(border, new LayoutParams(inner));
        delete = control(R.drawable.auto_cut_icon_delete, Gravity.TOP | Gravity.START);
        // The parent must be a ViewGroup, since the sticker removes itself from it.
        delete.setOnClickListener(v -> ((ViewGroup) getParent()).removeView(this));
        scale = control(R.drawable.auto_cut_icon_resize, Gravity.BOTTOM | Gravity.END);
        scale.setOnTouchListener(this::onScaleTouch);
    }

    private ImageView control(int drawable, int gravity) {
        ImageView control = new ImageView(getContext());
        control.setImageResource(drawable);
        addView(control, new LayoutParams(CONTROL, CONTROL, gravity));
        return control;
    }

    public abstract View getMainView();

    public void setControlItemsHidden(boolean hidden) {
        int visibility = hidden ? View.INVISIBLE : View.VISIBLE;
        border.setVisibility(visibility);
        delete.setVisibility(visibility);
        scale.setVisibility(visibility);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (onTouchSticker != null) onTouchSticker.onTouchedSticker();
                setControlItemsHidden(false);
                // Keeping the finger's distance from the translation holds the grab point under
                // the finger: translation 100 and a finger at raw 300 give downX 200, and a move
                // to 350 sets translation 150.
                downX = event.getRawX() - getTranslationX();
                downY = event.getRawY() - getTranslationY();
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(event.getRawX() - downX);
                setTranslationY(event.getRawY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Dragging the control scales by the distance from the centre and turns by its angle. */
    private boolean onScaleTouch(View v, MotionEvent event) {
        int[] parent = new int[2];
        ((View) getParent()).getLocationOnScreen(parent);
        // The centre on screen is the parent's screen position plus getX/getY, which include
        // translation, plus half the size.
        float dx = event.getRawX() - (parent[0] + getX() + getWidth() / 2f);
        float dy = event.getRawY() - (parent[1] + getY() + getHeight() / 2f);
        float distance = (float) Math.hypot(dx, dy), angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Clamped to 1 so the ratio in the move step never divides by zero.
            startDistance = Math.max(1, distance);
            startAngle = angle;
            startScale = getScaleX();
            startRotation = getRotation();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Scale follows the distance ratio: from scale 1 at 100 px, dragging to 150 px gives
            // 1.5; it never drops below 0.2.
            float s = Math.max(0.2f, startScale * distance / startDistance);
            setScaleX(s);
            setScaleY(s);
            // Only the change in angle is added, so the sticker does not snap to the finger; when
            // atan2 jumps from 180 to -180 degrees it turns by 360, which looks the same.
            setRotation(startRotation + angle - startAngle);
        }
        return true;
    }
}
