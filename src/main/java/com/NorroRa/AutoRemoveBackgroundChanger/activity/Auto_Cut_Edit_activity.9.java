package com.NorroRa.AutoRemoveBackgroundChanger.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.AsyncTask;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicConvolve3x3;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.ADModuleManager;
import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.PREFPreference_Manager;
import com.NorroRa.AutoRemoveBackgroundChanger.R;
import com.NorroRa.AutoRemoveBackgroundChanger.model.Auto_Cut_effectadp;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class Auto_Cut_Edit_activity extends AppCompatActivity implements Auto_Cut_effectadp.MagicCallback {
    FrameLayout mainframe;

    ProgressDialog pd;
    Context context = this;

    public static Bitmap finalBitmapText;
    ArrayList<Integer> stickerviewId = new ArrayList<>();
    private ImageView adjust_iv_CompareImage1;
    private DSLRCamera_StickerImageView stickerst;
    public Auto_Cut_DemoStickerView.OnTouchSticker onTouchSticker;

    private int view_id;
    public ArrayList<String> fontList;
    int blue;
    int green;
    int red;
    private TextView tvEnterText;


    /**
     * Sharpens with a 3x3 kernel: centre 5*sigma, four edge neighbours -sigma, corners 0. The
     * weights sum to sigma, so sigma 1 leaves flat areas unchanged and sigma 2 doubles their
     * values before clamping.
     */
    public Bitmap doSharpen(Bitmap originalBitmap, float sigma) {
        float[] radial = new float[9];
        radial[0] = 0.0f;
        radial[1] = -sigma;
        radial[2] = 0.0f;
        radial[3] = -sigma;
        radial[4] = 5.0f * sigma;
        radial[5] = -sigma;
        radial[6] = 0.0f;
        radial[7] = -sigma;
        radial[8] = 0.0f;
        // Output is ARGB_8888 to match the U8_4 element. The input bitmap is expected to be
        // ARGB_8888 too, so both allocations fit the script.
        Bitmap outputBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        RenderScript rs = RenderScript.create(this);
        Allocation allIn = Allocation.createFromBitmap(rs, originalBitmap);
        Allocation allOut = Allocation.createFromBitmap(rs, outputBitmap);
        ScriptIntrinsicConvolve3x3 script = ScriptIntrinsicConvolve3x3.create(rs, Element.U8_4(rs));
        script.setInput(allIn);
        script.setCoefficients(radial);
        script.forEach(allOut);
        // The result must be copied back before rs.destroy(), which releases the allocations.
        allOut.copyTo(outputBitmap);
        rs.destroy();
        return outputBitmap;
    }



    /**
     * With ColorMatrix.setSaturation, 0 gives grayscale and 1 leaves colours unchanged.
     */
    private Bitmap updateSat(Bitmap original, float satVal) {

        Bitmap bmOut = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmOut);
        Paint paint = new Paint();
        ColorMatrix satMatrix = new ColorMatrix();
        satMatrix.setSaturation(satVal);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(satMatrix);
        paint.setColorFilter(filter);
        canvas.drawBitmap(original, 0, 0, paint);

        return bmOut;
    }


    public Bitmap vignett1(Bitmap originalBitmap, int sigma) {
        Bitmap picture = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        Paint paint = new Paint();
        canvas.drawBitmap(originalBitmap, 0f, 0f, paint);

        // The radius comes from the longer side, and integer division truncates at each step.
        // Example: width 1000, sigma 30 gives 1000*2/100 = 20, 20*30/3 = 200, so radius 800.
        // RadialGradient needs a radius above 0, so at this size sigma must stay below 150.
        int radius = originalBitmap.getWidth() < originalBitmap.getHeight() ?
                originalBitmap.getHeight() - ((originalBitmap.getHeight() * 2 / 100) * sigma / 3)
                : originalBitmap.getWidth() - ((originalBitmap.getWidth() * 2 / 100) * sigma / 3);
        Rect rect = new Rect(0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
        RectF rectf = new RectF(rect);
        // The centre tenth of the radius stays transparent, then it fades to black at the radius.
        // CLAMP keeps everything beyond the radius, such as the corners, fully black.
        int colors[] = {0, 0, Color.BLACK};
        float positions[] = {0.0f, 0.1f, 1.0f};
        RadialGradient radial = new RadialGradient(rect.centerX(), rect.centerY(), radius, colors, positions, Shader.TileMode.CLAMP);
        Paint p = new Paint();
        p.setShader(radial);
        p.setAntiAlias(true);
        p.setDither(true);
        p.setAlpha(255);
        canvas.drawRect(rectf, p);
        return picture;
    }

    /**
     * Progress 100 is neutral and the expected range is 0..200, which keeps alpha within 0..255.
     * Above 100 a white layer is drawn over the image: 150 gives alpha 127. Below 100 a black
     * layer uses SRC_ATOP, so only opaque pixels darken: 40 gives alpha 153.
     */
    public static PorterDuffColorFilter setBrightness(int progress) {
        if (progress >= 100) {
            int value = (int) (progress - 100) * 255 / 100;
            return new PorterDuffColorFilter(Color.argb(value, 255, 255, 255), PorterDuff.Mode.SRC_OVER);
        } else {
            int value = (int) (100 - progress) * 255 / 100;
            return new PorterDuffColorFilter(Color.argb(value, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        }
    }


    /**
     * The offsets sit in the alpha column, so each is scaled by the pixel's alpha. Fully
     * transparent pixels stay unchanged. For an opaque pixel with value 0.1, red gains 25.5, green
     * 12.75 and blue 6.375, each clamped to 255.
     */
    public static Bitmap doTemperature(Bitmap src, float value) {
        ColorMatrix colorMatrix = new ColorMatrix(
                new float[]{
                        1, 0, 0, value, 0,
                        0, 1, 0, value / 2, 0,
                        0, 0, 1, value / 4, 0,
                        0, 0, 0, 1, 0});
        Bitmap bitmapResult =
                Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());
        Canvas canvasResult = new Canvas(bitmapResult);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvasResult.drawBitmap(src, 0, 0, paint);
        return bitmapResult;
    }


    /**
     * Each colour channel is multiplied by contrast, then brightness is added in 0..255 units.
     * Alpha is untouched. Contrast 1 with brightness 0 is the identity. Contrast 1.2 with
     * brightness -10 turns 100 into 110.
     */
    public static Bitmap changeBitmapContrastBrightness(Bitmap bitmap, float contrast,
                                                        float brightness) {
        ColorMatrix cm = new ColorMatrix(new float[]
                {
                        contrast, 0, 0, 0, brightness,
                        0, contrast, 0, 0, brightness,
                        0, 0, contrast, 0, brightness,
                        0, 0, 0, 1, 0
                });

        Bitmap ret = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());

        Canvas canvas = new Canvas(ret);

        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        canvas.drawBitmap(bitmap, 0, 0, paint);

        return ret;
    }

    /**
     * Uses the same progress-to-alpha mapping as setBrightness.
     */
    public static PorterDuffColorFilter setBrightness1(int progress) {
        if (progress >= 100) {
            int value = (int) (progress - 100) * 255 / 100;
            return new PorterDuffColorFilter(Color.argb(value, 255, 255, 255), PorterDuff.Mode.SRC_OVER);
        } else {
            int value = (int) (100 - progress) * 255 / 100;
            return new PorterDuffColorFilter(Color.argb(value, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        }
    }


    /**
     * Adds value to R, G and B of every pixel, clamps each to 0..255 and keeps alpha. Example:
     * value 40 turns 230 into 255 and 10 into 50. It makes one getPixel/setPixel call per pixel,
     * so cost grows with the pixel count.
     */
    public static Bitmap doBrightness(Bitmap src, int value) {
        int width = src.getWidth();
        int height = src.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, src.getConfig());

        int A, R, G, B;
        int pixel;

        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                pixel = src.getPixel(x, y);
                A = Color.alpha(pixel);
                R = Color.red(pixel);
                G = Color.green(pixel);
                B = Color.blue(pixel);
                R += value;
                if (R > 255) {
                    R = 255;
                } else if (R < 0) {
                    R = 0;
                }

                G += value;
                if (G > 255) {
                    G = 255;
                } else if (G < 0) {
                    G = 0;
                }

                B += value;
                if (B > 255) {
                    B = 255;
                } else if (B < 0) {
                    B = 0;
                }

                bitmap.setPixel(x, y, Color.argb(A, R, G, B));
            }
        }
        return bitmap;
    }


    public Bitmap vignett(Bitmap originalBitmap, int sigma) {
        Bitmap picture = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        Paint paint = new Paint();
        canvas.drawBitmap(originalBitmap, 0f, 0f, paint);

        int radius = originalBitmap.getWidth() < originalBitmap.getHeight() ?
                originalBitmap.getHeight() - ((originalBitmap.getHeight() * 2 / 100) * sigma / 3)
                : originalBitmap.getWidth() - ((originalBitmap.getWidth() * 2 / 100) * sigma / 3);
        Rect rect = new Rect(0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
        RectF rectf = new RectF(rect);
        int colors[] = {0, 0, Color.BLACK};
        float positions[] = {0.0f, 0.1f, 1.0f};
        RadialGradient radial = new RadialGradient(rect.centerX(), rect.centerY(), radius, colors, positions, Shader.TileMode.CLAMP);
        Paint p = new Paint();
        p.setShader(radial);
        p.setAntiAlias(true);
        p.setDither(true);
        p.setAlpha(255);
        canvas.drawRect(rectf, p);
        return picture;
    }


    /**
     * Each entry is a path relative to the assets root, such as "fonts/a.ttf" for folder "fonts".
     * If listing fails, the list holds whatever was added before the failure.
     */
    private void listFonts(String folderName) {
        fontList = new ArrayList<>();
        fontList.clear();
        try {
            String[] fileList = getResources().getAssets().list(folderName);
            if (fileList != null) {
                for (int i = 0; i < fileList.length; i++) {
                    fontList.add(folderName + "/" + fileList[i]);
                }
            }
        } catch (IOException exc) {
            exc.printStackTrace();
        }
    }


    /**
     * Ids whose view is missing or is not a sticker view are skipped.
     */
    public void removeBorder() {
        for (int i = 0; i < stickerviewId.size(); i++) {
            View v = mainframe.findViewById(stickerviewId.get(i));
            if (v instanceof DSLRCamera_StickerImageView) {
                ((DSLRCamera_StickerImageView) v).setControlItemsHidden(true);
            }
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    private void addtext() {
        stickerst = new DSLRCamera_StickerImageView(this, onTouchSticker);
        stickerst.setImageBitmap(finalBitmapText);
        Random generator = new Random();
        view_id = generator.nextInt();
        // Turn a negative random id into its positive counterpart
        if (view_id < 0) {
            view_id = view_id - (view_id * 2);
        }
        stickerst.setId(view_id);
        // The id is recorded so removeBorder can find this sticker again.
        stickerviewId.add(Integer.valueOf(view_id));

        stickerst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a sticker shows its controls again.
                stickerst.setControlItemsHidden(false);
            }
        });
        mainframe.addView(stickerst);

    }

    // Captures the text view and trims its transparent borders
    private Bitmap getMainFrameBitmap1() {
        tvEnterText.setDrawingCacheEnabled(true);
        // The copy is taken while the drawing cache is still enabled, because the cached bitmap
        // belongs to the cache.
        Bitmap bitmap = Bitmap.createBitmap(tvEnterText.getDrawingCache());
        bitmap.setConfig(Bitmap.Config.ARGB_8888);
        tvEnterText.setDrawingCacheEnabled(false);
        int trimmedImageHeight = bitmap.getHeight();
        int trimmedImageWidth = bitmap.getWidth();
        // The crop values start at the far edges so that any drawn pixel lowers them. leftCrop and
        // topCrop track the smallest column and row. rightCrop and bottomCrop track the distance
        // from the right and bottom edges.
        int topCrop = trimmedImageHeight;
        int rightCrop = trimmedImageWidth;
        int leftCrop = trimmedImageWidth;
        int bottomCrop = trimmedImageHeight;
        for (int i = 0; i < trimmedImageWidth; i++) {
            for (int j = 0; j < trimmedImageHeight; j++) {
                // Only the exact value 0 counts as empty.
                if (bitmap.getPixel(i, j) != 0) {
                    if ((0 + i) < leftCrop) {
                        leftCrop = i + 0;
                    }
                    if ((trimmedImageWidth - i) < rightCrop) {
                        rightCrop = trimmedImageWidth - i;
                    }
                    if ((0 + j) < topCrop) {
                        topCrop = j + 0;
                    }
                    if ((trimmedImageHeight - j) < bottomCrop) {
                        bottomCrop = trimmedImageHeight - j;
                    }
                }
            }
        }
        Log.d("Trimed bitmap", "left:" + leftCrop + " right:" + rightCrop + " top:" + topCrop + " bottom:" + bottomCrop);
        return Bitmap.createBitmap(bitmap, leftCrop, topCrop, (trimmedImageWidth - leftCrop) - rightCrop, (trimmedImageHeight - topCrop) - bottomCrop);
    }


    /**
     * Single taps go to onClick and long presses go to onLongClick for the child under the finger.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        private ClickListener clickListener;
        private GestureDetector gestureDetector;

        public interface ClickListener {
            void onLongClick(View view, int i);

            void onClick(View view, int i);
        }

        public void onRequestDisallowInterceptTouchEvent(boolean z) {
        }

        public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        }

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, ClickListener clickListener2) {
            this.clickListener = clickListener2;
            this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    // Returning true here makes the detector report a completed tap, which is what
                    // triggers onClick.
                    return true;
                }

                public void onLongPress(MotionEvent motionEvent) {
                    View findChildViewUnder = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                    if (findChildViewUnder != null && clickListener2 != null) {
                        clickListener2.onLongClick(findChildViewUnder, recyclerView.getChildPosition(findChildViewUnder));
                    }
                }
            });
        }

        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            View findChildViewUnder = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
            // The detector only sees events that land on a child.
            if (findChildViewUnder != null && this.clickListener != null && this.gestureDetector.onTouchEvent(motionEvent)) {
                this.clickListener.onClick(findChildViewUnder, recyclerView.getChildPosition(findChildViewUnder));
            }
            // Returning false leaves scrolling and child touches to the RecyclerView.
            return false;
        }
    }


    /**
     * Platform codes "1" to "4" pick the banner loader. Any other code loads nothing but still
     * colours the container. When ads are off, the container is hidden. The activity's layout must
     * contain R.id.rlay_ad. Exceptions are logged and not rethrown.
     */
    public static void BannerAd_Load(Activity activity, String activity_name) {
        try {
            Log.println(Log.ASSERT, "#platformnext_banner", String.valueOf(ADModuleManager.platformnext_banner));
            if (PREFPreference_Manager.getIsAdShow() == 1) {
                // Both counters are reset before each load.
                ADModuleManager.banner_cnt = 0;
                ADModuleManager.admbanner_cnt = 0;
                if (ADModuleManager.platformnext_banner != null) {
                    Log.println(Log.ASSERT, "banner ads 1", PREFPreference_Manager.getAdmobBanner());
                    if (ADModuleManager.platformnext_banner.equals("1")) {
                        ADModuleManager.LoadFB_Banner(activity, activity_name);

                    } else if (ADModuleManager.platformnext_banner.equals("2")) {
                        ADModuleManager.LoadAdmob_Banner(activity, PREFPreference_Manager.getAdmobBanner(), activity_name);

                    } else if (ADModuleManager.platformnext_banner.equals("3")) {
                        ADModuleManager.LoadAdmanager_Banner(activity, PREFPreference_Manager.getAdmanagerBanner(), activity_name);

                    } else if (ADModuleManager.platformnext_banner.equals("4")) {
                        Log.e("#1ban_4_pltactt", String.valueOf(ADModuleManager.platformnext_banner));
                        ADModuleManager.Iscustom_banner = true;
                        ADModuleManager.BannerAd_Show(activity, activity_name);
                    }
                    activity.findViewById(R.id.rlay_ad)
                            .setBackgroundColor(Color.parseColor(PREFPreference_Manager.getNativeadbgColor()));
                }
                activity.findViewById(R.id.rlay_ad)
                        .setBackgroundColor(Color.parseColor(PREFPreference_Manager.getNativeadbgColor()));
            } else {
                activity.findViewById(R.id.rlay_ad).setVisibility(View.GONE);

            }

        } catch (Exception e) {
            Log.e("#1bancatch_ban", e.getMessage());
            e.printStackTrace();
        }

    }


    // Shows the comparison image while pressed and hides it on release
    public class CompareTouchListener implements View.OnTouchListener {
        CompareTouchListener() {
        }

        public boolean onTouch(View view, MotionEvent motionEvent) {

            switch (motionEvent.getAction()) {
                // 0 is ACTION_DOWN and 1 is ACTION_UP, so the comparison image is shown only while
                // the finger is down.
                case 0:
                    adjust_iv_CompareImage1.setVisibility(View.VISIBLE);
                    return true;
                case 1:
                    adjust_iv_CompareImage1.setVisibility(View.GONE);
                    return true;
                default:
                    return false;
            }
        }
    }

    public void onPause() {
        // Each ad view may not exist, so each is checked for null before use.
        if (ADModuleManager.mAdView != null) {
            ADModuleManager.mAdView.pause();
        }
        if (ADModuleManager.mAdmanagerView != null) {
            ADModuleManager.mAdmanagerView.pause();
        }

        super.onPause();
    }


    public void onResume() {
        if (ADModuleManager.mAdView != null) {
            ADModuleManager.mAdView.resume();
        }
        if (ADModuleManager.mAdmanagerView != null) {
            ADModuleManager.mAdmanagerView.resume();
        }

        super.onResume();
    }


    public void onDestroy() {
        if (ADModuleManager.mAdView != null) {
            ADModuleManager.mAdView.destroy();
        }
        if (ADModuleManager.mAdmanagerView != null) {
            ADModuleManager.mAdmanagerView.destroy();
        }

        super.onDestroy();
    }




    /**
     * pd must be created before this task runs. The share screen opens after saving, whether or
     * not the dialog was showing.
     */
    private class saveimagetask extends AsyncTask<Void, Void, Void> {
        public void onPreExecute() {
            super.onPreExecute();
            pd.setMessage("Saving...");
            pd.show();
        }

        public Void doInBackground(Void... voidArr) {
            save_image();
            removeBorder();
            return null;
        }

        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            if (pd.isShowing()) {
                pd.dismiss();
            }
            Intent intent = new Intent(Auto_Cut_Edit_activity.this, Auto_Cut_ShareActivity.class);
            startActivity(intent);
        }
    }
}
