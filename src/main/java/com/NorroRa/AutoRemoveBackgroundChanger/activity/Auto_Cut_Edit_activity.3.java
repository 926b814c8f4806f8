package com.NorroRa.AutoRemoveBackgroundChanger.activity;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.ADModuleManager;
import com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils;
import com.NorroRa.AutoRemoveBackgroundChanger.R;
import com.NorroRa.AutoRemoveBackgroundChanger.model.Auto_Cut_Frame_adp;
import com.NorroRa.AutoRemoveBackgroundChanger.model.Auto_Cut_effectadp;
import com.NorroRa.AutoRemoveBackgroundChanger.view.StickerView;
import com.naver.android.helloyako.imagecrop.view.ImageCropView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Editing screen that lays stickers over the picture in mainframe and sets an overlay frame image
 * on frame_set.
 */
public class Auto_Cut_Edit_activity extends AppCompatActivity implements Auto_Cut_effectadp.MagicCallback {

    public static int  sticker_int;

    ImageView img;

    public static Dialog alertDialog;

    private ImageView back_,emoji_get,birthday_get,heart_get,comic_get,love_get,frame_set,back_f;

    FrameLayout mainframe;
    ImageCropView cropView;

    private static int REQ_CALLOUT = 147;

    private int int2;

    private Auto_Cut_Frame_adp frame_adp;

    private RecyclerView frame_recycle_lay;

    private ArrayList<View> mViews;

    StickerView mstickerView;

    @Override
    public void onActivityResult(int request, int result, Intent intent) {
        super.onActivityResult(request, result, intent);
        // Any result other than RESULT_OK is ignored, so a cancelled child screen leaves the
        // picture and stickers unchanged.
        if (result != RESULT_OK) {
            return;

        } else if (request == REQ_CALLOUT) {
            // The callout screen returns its picture in Auto_Cut_Utils.tempbitmap; it becomes the
            // edit bitmap before it is shown.
            Auto_Cut_Utils.edit_bitmap = Auto_Cut_Utils.tempbitmap;
            img.setImageBitmap(Auto_Cut_Utils.edit_bitmap);

        }  else if (request == 101) {
            // For request 101 the child screen has already replaced the shared
            // Auto_Cut_Utils.edit_bitmap, so it only needs to be redisplayed.
            img.setImageBitmap(Auto_Cut_Utils.edit_bitmap);

        }else if(result == RESULT_OK && request == 3){

            // The sticker screen leaves the chosen asset path in Auto_Cut_Utils.s1. The static
            // alertDialog is shared by both dialogs, so this closes whichever one was created
            // last.
            addStickerView1();
            alertDialog.dismiss();

        }


    }

    /**
     * Full-screen sticker category picker. Each button stores a category number from 1 to 5 in
     * sticker_int and shows an interstitial. The sticker screen opens only after the ad is
     * dismissed and answers with request 3.
     */
    private void showAlertDialog() {
        alertDialog = new Dialog(Auto_Cut_Edit_activity.this, R.style.AppTheme);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.auto_cut_activity_sticker_list);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

        emoji_get = alertDialog.findViewById(R.id.emoji_get);
        emoji_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sticker_int = 1;


                ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Auto_Cut_Edit_activity.this, new ADModuleManager.AdListener() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(Auto_Cut_Edit_activity.this, Auto_Cut_Sticker_Activity.class);
                        // An int "sticker_int" extra on this activity's own intent takes
                        // precedence. The category just tapped is only the fallback when that
                        // extra is absent.
                        intent.putExtra("sticker_int", getIntent().getIntExtra("sticker_int", sticker_int));
                        startActivityForResult(intent, 3);
                    }
                });
            }
        });


        birthday_get = alertDialog.findViewById(R.id.birthday_get);
        birthday_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sticker_int = 2;


                ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Auto_Cut_Edit_activity.this, new ADModuleManager.AdListener() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(Auto_Cut_Edit_activity.this, Auto_Cut_Sticker_Activity.class);
                        intent.putExtra("sticker_int", getIntent().getIntExtra("sticker_int", sticker_int));
                        startActivityForResult(intent, 3);
                    }
                });
            }
        });

        heart_get = alertDialog.findViewById(R.id.heart_get);
        heart_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sticker_int = 3;


                ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Auto_Cut_Edit_activity.this, new ADModuleManager.AdListener() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(Auto_Cut_Edit_activity.this, Auto_Cut_Sticker_Activity.class);
                        intent.putExtra("sticker_int", getIntent().getIntExtra("sticker_int", sticker_int));
                        startActivityForResult(intent, 3);
                    }
                });
            }
        });

        comic_get = alertDialog.findViewById(R.id.comic_get);
        comic_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sticker_int = 4;


                ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Auto_Cut_Edit_activity.this, new ADModuleManager.AdListener() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(Auto_Cut_Edit_activity.this, Auto_Cut_Sticker_Activity.class);
                        intent.putExtra("sticker_int", getIntent().getIntExtra("sticker_int", sticker_int));
                        startActivityForResult(intent, 3);
                    }
                });
            }
        });

        love_get = alertDialog.findViewById(R.id.love_get);
        love_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sticker_int = 5;


                ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Auto_Cut_Edit_activity.this, new ADModuleManager.AdListener() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(Auto_Cut_Edit_activity.this, Auto_Cut_Sticker_Activity.class);
                        intent.putExtra("sticker_int", getIntent().getIntExtra("sticker_int", sticker_int));
                        startActivityForResult(intent, 3);
                    }
                });
            }
        });


        back_ = alertDialog.findViewById(R.id.back_);
        back_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();

    }

    private void showAlertDialogFrame() {
        alertDialog = new Dialog(Auto_Cut_Edit_activity.this, R.style.AppTheme);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.auto_cut_frame_layout_);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

        back_f = alertDialog.findViewById(R.id.back_f);
        back_f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This calls the activity's back handling rather than dismissing the dialog
                // directly.
                onBackPressed();
            }
        });


        frame_recycle_lay = alertDialog.findViewById(R.id.frame_recycle_lay);
        frame_adp = new Auto_Cut_Frame_adp(img_arr, this);
        // Frames are shown in a two-column grid; the tapped position indexes img_arr.
        RecyclerView.LayoutManager manager = new GridLayoutManager(this, 2);
        frame_recycle_lay.setLayoutManager(manager);
        frame_recycle_lay.setAdapter(frame_adp);
        frame_recycle_lay.addOnItemTouchListener(new RecyclerTouchListener(this, frame_recycle_lay, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                // int2 keeps the drawable resource id of the last chosen frame.
                int2 = img_arr[position];
                frame_set.setImageResource(int2);
                // Priority 7 is Log.ASSERT.
                Log.println(7, "int2", ((int2 + "") + "----"));
                Log.e("zzz",String.valueOf(position));
                alertDialog.dismiss();

            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        alertDialog.show();

    }


    /**
     * ScriptIntrinsicBlur accepts radii in (0, 25], so the ratio is clamped first: 0 becomes 0.1
     * and 40 becomes 25. The result is a new ARGB_8888 bitmap of the same size, matching the
     * four-byte U8_4 element.
     */
    private Bitmap createBlurBitmap(Bitmap bitmap, float ratio) {
        if (ratio <= 0) {
            ratio = 0.1f;
        } else if (ratio > 25) {
            ratio = 25.0f;
        }
        Bitmap outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        RenderScript renderScript = RenderScript.create(this);
        Allocation blurInput = Allocation.createFromBitmap(renderScript, bitmap);
        Allocation blurOutput = Allocation.createFromBitmap(renderScript, outBitmap);
        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        scriptIntrinsicBlur.setInput(blurInput);
        scriptIntrinsicBlur.setRadius(ratio);
        scriptIntrinsicBlur.forEach(blurOutput);
        blurOutput.copyTo(outBitmap);
        // The RenderScript context is created and destroyed on every call, so nothing is held
        // between blurs.
        renderScript.destroy();
        return outBitmap;
    }


    private Bitmap convertDrawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // The drawable's own bitmap is returned as is, not a copy.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Other drawables are drawn at their intrinsic size. Bitmap.createBitmap throws when a
        // dimension is 0 or negative, as it is for drawables with no intrinsic size.
        Bitmap mutableBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mutableBitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return mutableBitmap;
    }

    /**
     * A sticker is added even when s1 is null or empty or the asset fails to open; in that case it
     * simply has no bitmap set.
     */
    private void addStickerView1() {
        final StickerView stickerView = new StickerView(this);
        try {
            if (Auto_Cut_Utils.s1 != null && Auto_Cut_Utils.s1.length() > 0) {
                stickerView.setBitmap(convertDrawableToBitmap(Drawable.createFromStream(getAssets().open(Auto_Cut_Utils.s1), null)));

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                // The sticker has to leave both mViews and mainframe so the two stay in step.
                mViews.remove(stickerView);
                mainframe.removeView(stickerView);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                // Only one sticker is in edit mode at a time: the previous one is switched off
                // before the touched one is switched on.
                mstickerView.setInEdit(false);
                mstickerView = stickerView;
                mstickerView.setInEdit(true);

            }

            @Override
            public void onTop(StickerView stickerView) {
                // Moves the sticker to the end of mViews. The child order in mainframe is not
                // changed here.
                int position = mViews.indexOf(stickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                StickerView stickerTemp = (StickerView) mViews.remove(position);
                mViews.add(mViews.size(), stickerTemp);
            }
        });
        mainframe.addView(stickerView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        mViews.add(stickerView);
        setCurrentEdit(stickerView);

    }

    /**
     * A newly added sticker always becomes the single sticker in edit mode.
     */
    private void setCurrentEdit(StickerView stickerView) {
        if (mstickerView != null) {
            mstickerView.setInEdit(false);
        }
        mstickerView = stickerView;
        stickerView.setInEdit(true);
    }

    /**
     * Registers the file with MediaStore by its absolute path as a JPEG. Any failure is silently
     * ignored.
     */
    private void addImageGallery(File file) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("_data", file.getAbsolutePath());
            contentValues.put("mime_type", "image/jpeg");
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } catch (Exception e) {
        }
    }

    /**
     * True when either side of the crop view's bitmap reaches the requested size. For example, an
     * 800x300 bitmap passes for 500x500 because its width suffices. Returns false when the view
     * has no bitmap.
     */
    private boolean isPossibleCrop(int w, int h) {
        Bitmap bitmap = cropView.getViewBitmap();
        if (bitmap == null) {
            return false;
        }
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();

        boolean result;
        result = ((bw >= w) || (bh >= h));

        return result;
    }
}
