/*
 * Sticker view whose content is a single ImageView, created lazily by getMainView and reused on
 * later calls. The image setters and the getter act on that view, and an owner id string can be
 * attached as a plain tag.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class DSLRCamera_StickerImageView extends Auto_Cut_DemoStickerView {
    private ImageView iv_main;
    private String owner_id;

    public DSLRCamera_StickerImageView(Context context, Auto_Cut_DemoStickerView.OnTouchSticker onTouchSticker) {
        super(context, onTouchSticker);
    }

    public DSLRCamera_StickerImageView(Context context, AttributeSet attributeSet, Auto_Cut_DemoStickerView.OnTouchSticker onTouchSticker) {
        super(context, attributeSet, onTouchSticker);
    }

    public DSLRCamera_StickerImageView(Context context, AttributeSet attributeSet, int i, Auto_Cut_DemoStickerView.OnTouchSticker onTouchSticker) {
        super(context, attributeSet, i, onTouchSticker);
    }
    public void setOwnerId(String str) {
        this.owner_id = str;
    }
    public String getOwnerId() {
        return this.owner_id;
    }
    @Override
    public View getMainView() {
        if (this.iv_main == null) {
            this.iv_main = new ImageView(getContext());
        }
        return this.iv_main;
    }
    /**
     * iv_main exists only after getMainView has run, so the setters assume that call has already
     * happened.
     */
    public void setImageBitmap(Bitmap bitmap) {
        this.iv_main.setImageBitmap(bitmap);
    }
    public void setImageResource(int i) {
        this.iv_main.setImageResource(i);
    }
    public void setImageDrawable(Drawable drawable) {
        this.iv_main.setImageDrawable(drawable);
    }
    /**
     * Casts the current drawable to BitmapDrawable, so the view must hold a bitmap-backed
     * drawable, such as one set through setImageBitmap.
     */
    public Bitmap getImageBitmap() {
        return ((BitmapDrawable) this.iv_main.getDrawable()).getBitmap();
    }
}
