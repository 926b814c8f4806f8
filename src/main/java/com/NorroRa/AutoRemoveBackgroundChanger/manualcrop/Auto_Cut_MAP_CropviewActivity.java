/*
 * Lets the user trace a freehand outline over the bitmap taken from Auto_Cut_Utils.edit_bitmap and
 * cuts the image to that outline. onCreate scales the bitmap to fit the screen, sizes the
 * suc_crop_it container to it and adds a CropView, whose touch handler fills the static
 * CropView.points list until the outline closes. The done button reads that shared list in
 * FinalImage, which draws the outline as a blurred mask, composites the bitmap through it and
 * stores the result in Auto_Cut_Utils. saveImage then opens Auto_Cut_Set_Background from an
 * ad-dismissed callback. Rotate and reset stack a fresh CropView, whose constructor starts a new
 * empty point list.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.manualcrop;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.ADManageMethods;
import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.ADModuleManager;
import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.PREFPreference_Manager;
import com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils;
import com.NorroRa.AutoRemoveBackgroundChanger.R;
import com.NorroRa.AutoRemoveBackgroundChanger.activity.Auto_Cut_Set_Background;
import com.NorroRa.AutoRemoveBackgroundChanger.utila_ads;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class Auto_Cut_MAP_CropviewActivity extends AppCompatActivity {

    /**
     * Request code that onActivityResult compares against before finishing with RESULT_OK.
     */
    private static final int REQ_EDIT = 123;
    RelativeLayout closeView;
    /**
     * Working size of the image while onCreate fits it to the screen.
     */
    int mImageWidth, mImageHeight;
    Uri savedImageUri;
    AlertDialog adAlertDialog;
    private ProgressDialog progrssdailog;
    ImageView show;

    LinearLayout sucrotate, reset;
    ImageView done;
    CropView freeCropView;
    ImageView succompositeImageView;
    RelativeLayout suCrop_it;
    String manufacturer;
    RelativeLayout rootRelative;
    /**
     * Running rotation angle, kept in the range 0 to 270 by RotateImage.
     */
    int degrees = 0;

    /**
     * Screen size in pixels; FinalImage sizes resultingImage to these, so the cut-out canvas is
     * screen sized rather than bitmap sized.
     */
    int D_width, D_height;
    ImageView sucsucCloseView;
    /**
     * Bitmap being cropped, shared by Reset, RotateImage and FinalImage; it is static, so it
     * outlives this activity instance and is replaced on each scale and rotation.
     */
    static Bitmap OriginalImages;
    private Boolean closeView1;
    /**
     * Static so that the static nested CropView can drive the magnifier without an activity
     * reference; BindControl sets both each time the screen is created.
     */
    private static CircleImageView imageMag;
    private static RelativeLayout relMag;
    /**
     * Last cut-out built by FinalImage and shown by saveImage.
     */
    public static Bitmap resultingImage;
    public static Bitmap freebmp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_cut_map_activity_cropview);

        // Views must be bound first, because everything below, including rootRelative and
        // suCrop_it, uses them.
        BindControl();
        // The ad sequence and banner are set up only when ADManageMethods reports the device
        // online.
        if (ADManageMethods.isOnline(Auto_Cut_MAP_CropviewActivity.this)) {
            utila_ads.isShowingAd = false;
            ADModuleManager.Set_Sequence(Auto_Cut_MAP_CropviewActivity.this);
            BannerAd_Load(Auto_Cut_MAP_CropviewActivity.this, "50");
        }
        findViewById(R.id.iv_Back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                finish();
            }
        });

        // Any failure while preparing the image, such as a null edit_bitmap, is logged and leaves
        // the screen without buttons wired or a crop view.
        try {

            manufacturer = Build.MANUFACTURER;
            System.out.println("manufacturer" + manufacturer);

            // The hint overlay starts hidden; the done button shows it when no outline has been
            // drawn.
            rootRelative.setVisibility(View.INVISIBLE);
            OriginalImages = Auto_Cut_Utils.edit_bitmap;

            // The manufacturer match is exact and case-sensitive, and both branches show the same
            // toast.
            if (manufacturer.equals("samsung")) {
                Toast.makeText(Auto_Cut_MAP_CropviewActivity.this, "Check now Rotation Required or not", Toast.LENGTH_SHORT).show();
            } else if (manufacturer.equals("Sony")) {
                Toast.makeText(Auto_Cut_MAP_CropviewActivity.this, "Check now Rotation Required or not", Toast.LENGTH_SHORT).show();
            }

            mImageWidth = OriginalImages.getWidth();
            mImageHeight = OriginalImages.getHeight();
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            D_width = displayMetrics.widthPixels;
            D_height = displayMetrics.heightPixels;

            // Limits are the screen width less 1 dp and the height less 60 dp in pixels; on a
            // 1080x1920 screen at density 3 this gives 1077 and 1740.
            final float SCALE = getResources().getDisplayMetrics().density;
            int maxWidth = D_width - (int) (1 * SCALE);
            int maxHeight = D_height - (int) (60 * SCALE);

            // Only an image smaller than both limits takes the grow path; one too large on either
            // side takes the shrink path.
            if (mImageWidth < maxWidth && mImageHeight < maxHeight) {

                // The image is grown or shrunk by 10% steps until it fits the screen width less 1
                // dp and the height less 60 dp. A shrink step truncates to int. For a 1200x900
                // bitmap and a maxWidth of 1077, one shrink gives 1080x810, which is still too
                // wide, and a second gives 972x729. A grow step rounds up, so small sides grow
                // too, and is taken only while the grown image still fits.
                while (mImageWidth * 1.1 < maxWidth - 20 && mImageHeight * 1.1 < maxHeight) {
                    // With limits 1077x1740, a 500x400 image grows through 550, 605, 666, 733, 807
                    // and 888 to 977x783, then stops because 977 * 1.1 = 1074.7 is not below 1057.
                    mImageWidth = (int) Math.ceil(mImageWidth * 1.1);
                    mImageHeight = (int) Math.ceil(mImageHeight * 1.1);
                }
                // Both paths replace the static OriginalImages with the scaled copy, so every
                // later step works in these screen-fitted pixels.
                OriginalImages = Bitmap.createScaledBitmap(OriginalImages, mImageWidth, mImageHeight, true);
            } else {
                while (mImageWidth > maxWidth || mImageHeight > maxHeight) {
                    mImageWidth *= 0.9;
                    mImageHeight *= 0.9;
                }
                OriginalImages = Bitmap.createScaledBitmap(OriginalImages, mImageWidth, mImageHeight, true);
            }

            // The container is sized exactly to the bitmap so that CropView touch coordinates map
            // one to one onto bitmap pixels.
            ViewGroup.LayoutParams resal = suCrop_it.getLayoutParams();
            resal.height = OriginalImages.getHeight();
            resal.width = OriginalImages.getWidth();
            suCrop_it.setLayoutParams(resal);

            try {

                freeCropView = new CropView(Auto_Cut_MAP_CropviewActivity.this, OriginalImages);
            } catch (Exception | Error e) {
                Log.e("#cropview", "crop view not created", e);
            }
            // Reset stacks a second CropView over the one ClickMethod adds; the top one receives
            // touches, and its constructor replaces the shared point list.
            ClickMethod();
            Reset();

        } catch (Exception | Error e) {
            Log.e("#cropview", "crop screen not set up", e);
        }

    }

    /**
     * Attaches freeCropView to the container and wires the four buttons; it must run after
     * freeCropView has been created.
     */
    private void ClickMethod() {

        suCrop_it.addView(freeCropView);

        sucrotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RotateImage();
            }
        });

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Reset();
            }
        });

        sucsucCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeView.setVisibility(View.INVISIBLE);
                rootRelative.setVisibility(View.INVISIBLE);

            }
        });

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty point list means nothing was traced, so the hint overlay is shown
                // instead of cropping.
                if (CropView.points.size() == 0) {
                    Toast.makeText(Auto_Cut_MAP_CropviewActivity.this, "please Crop it", Toast.LENGTH_SHORT).show();
                    rootRelative.setVisibility(View.VISIBLE);
                } else {
                    // GetValue always returns true, so FinalImage takes its SRC_IN branch and
                    // keeps the inside of the outline.
                    boolean boolean_value = CropView.GetValue();
                    System.out.println("boolean_value" + boolean_value);
                    rootRelative.setVisibility(View.GONE);

                    // FinalImage must run first, because saveImage shows the resultingImage it
                    // sets.
                    FinalImage(boolean_value);
                    saveImage();
                }
            }
        });
    }

    private void RotateImage() {

        try {
            // degrees cycles through 90, 180, 270 and 0. Each rotation turns OriginalImages a
            // further 90 degrees, replaces it and adds a new CropView with an empty outline.
            degrees += 90;
            if (degrees == 360) {
                degrees = 0;
            }
            // Rotating by 90 swaps width and height, so the container is resized below to the new
            // sides; a 977x783 image becomes 783x977.
            OriginalImages = RotateBitmap(OriginalImages,
                    90);
            succompositeImageView.setImageBitmap(null);
            ViewGroup.LayoutParams resal = suCrop_it.getLayoutParams();
            resal.height = OriginalImages.getHeight();
            resal.width = OriginalImages.getWidth();
            suCrop_it.setLayoutParams(resal);
            freeCropView = new CropView(Auto_Cut_MAP_CropviewActivity.this, OriginalImages);
            suCrop_it.addView(freeCropView);
        } catch (Exception Ex) {
            Toast.makeText(Auto_Cut_MAP_CropviewActivity.this, "Check now Rotation Required or not", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Looks up every view this screen uses, including the static magnifier views that CropView
     * reads.
     */
    private void BindControl() {
        suCrop_it = (RelativeLayout) findViewById(R.id.suc_crop_it);
        reset = (LinearLayout) findViewById(R.id.reset);
        done = (ImageView) findViewById(R.id.done);
        closeView = (RelativeLayout) findViewById(R.id.closeView);
        show = (ImageView) findViewById(R.id.show);
        succompositeImageView = (ImageView) findViewById(R.id.our_image);
        sucrotate = (LinearLayout) findViewById(R.id.rotate);
        rootRelative = (RelativeLayout) findViewById(R.id.rootRelative);
        sucsucCloseView = (ImageView) findViewById(R.id.CloseView);
        imageMag = (CircleImageView) findViewById(R.id.imageMag);
        relMag = (RelativeLayout) findViewById(R.id.relMag);

    }


    /**
     * Draws the bitmap and a dashed outline through the static point list, adding a point for each
     * touch event until the outline closes; after that, touches drive pinch zoom instead.
     */
    public static class CropView extends View implements View.OnTouchListener {
        /**
         * bfirstpoint records whether the start point is stored; flgPathDraw stays true while
         * tracing and turns false once the outline is closed.
         */
        boolean bfirstpoint = false, flgPathDraw = true;
        /**
         * Static and shared with the activity, which reads it in the done handler and FinalImage;
         * each constructor replaces it with a new empty list, so only the newest CropView's
         * outline is kept.
         */
        public static List<Point> points;
        private Paint paint;
        /**
         * mfirstpoint is the start of the outline and is appended again to close it.
         */
        Point mfirstpoint = null, mlastpoint = null;
        Context mContext;

        Bitmap bitmap, img;
        int D_width, D_height;
        /**
         * C_W_Point and C_H_Point hold the screen width and height left beside the image, and are
         * set only when the image fits on that axis.
         */
        int img_width, img_height, C_W_Point, C_H_Point;

        ViewGroup.LayoutParams resal;

        // Scale variable code //
        private float mScaleFactor = 1.f;
        private ScaleGestureDetector mScaleDetector;

        /**
         * Sets up a plain two pixel stroke and an empty point list, without a bitmap or a scale
         * detector.
         */
        public CropView(Context context, AttributeSet attrs) {
            super(context, attrs);
            mContext = context;
            setFocusable(true);
            setFocusableInTouchMode(true);

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);

            this.setOnTouchListener(this);
            points = new ArrayList<Point>();
            bfirstpoint = false;
        }

        /**
         * Builds the view around the given bitmap: a white dashed stroke with a soft shadow, an
         * empty shared point list and a pinch detector; any exception or error here is caught and
         * ignored.
         */
        public CropView(Context context, Bitmap bitmap1) {
            super(context);

            try {
                bitmap = bitmap1;
                img_width = bitmap.getWidth();
                img_height = bitmap.getHeight();

                System.out.println("img_width" + img_width + "img_height" + img_height);

                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                D_width = displayMetrics.widthPixels;
                D_height = displayMetrics.heightPixels;

                // For a 977x783 image on a 1080x1920 screen this gives C_W_Point 103 and C_H_Point
                // 1137; a side larger than the screen leaves its value at 0.
                if (img_width <= D_width) {
                    C_W_Point = D_width - img_width;
                }
                if (img_height <= D_height) {
                    C_H_Point = D_height - img_height;
                }

                mContext = context;
                setFocusable(true);
                setFocusableInTouchMode(true);

                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                // Dashes are 10 px drawn and 20 px gap, starting 5 px into the pattern.
                PathEffect effects = new DashPathEffect(new float[]{10, 20}, 5);
                paint.setPathEffect(effects);
                paint.setStrokeWidth(5);
                paint.setColor(Color.WHITE);
                // Shadow layers on shapes need software rendering on older hardware-accelerated
                // Android versions, hence the software layer for this view.
                this.setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
                paint.setShadowLayer(5.5f, 6.0f, 6.0f, 0x80000000);

                resal = new ViewGroup.LayoutParams(bitmap.getWidth(), bitmap.getHeight());

                this.setOnTouchListener(this);
                points = new ArrayList<Point>();
                bfirstpoint = false;

                mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
            } catch (Exception | Error e) {
            }
        }

        private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Factors multiply across gesture events, so two pinches of 1.5 give 2.25 before
                // the clamp.
                mScaleFactor *= detector.getScaleFactor();

                // Don't let the object get too small or too large.
                mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 5.0f));

                invalidate();
                return true;
            }
        }

        @Override
        public void onDraw(Canvas canvas) {

            // Scaling happens before both draws, so the bitmap and outline zoom together from the
            // top-left corner, while stored points stay in unscaled view coordinates.
            canvas.scale(mScaleFactor, mScaleFactor);
            canvas.drawBitmap(bitmap, 0, 0, null);
            Point point = null;
            boolean resetPath = true;
            Path path = new Path();

            // Only even indices are visited: index 0 starts the path, each later even point curves
            // through itself to the next odd point, and an unpaired last point is joined with a
            // line. With five points, p0 starts, p2 curves to p3, p4 ends with a line, and p1 is
            // skipped.
            for (int i = 0; i < (points.size()); i = i + 2) {
                point = points.get(i);
                if (resetPath) {
                    path.moveTo(point.x, point.y);
                    resetPath = false;
                } else if (i < points.size() - 1) {
                    Point next = points.get(i + 1);
                    path.quadTo(point.x, point.y, next.x, next.y);
                } else {
                    // mlastpoint is also overwritten here whenever an odd count leaves the last
                    // point unpaired.
                    mlastpoint = points.get(i);
                    path.lineTo(point.x, point.y);
                }
            }
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {

            // Coordinates are truncated to whole pixels of the unscaled view.
            Point point = new Point();
            point.x = (int) event.getX();
            point.y = (int) event.getY();

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The magnifier is visible from finger down until finger up.
                relMag.setVisibility(View.VISIBLE);
            }

            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                try {
                    // A 100x100 square of the view centred on the finger is copied into the
                    // magnifier; near an edge the square leaves the bitmap, createBitmap throws,
                    // the catch prints it, and the magnifier keeps its last image.
                    int width = 100;
                    int height = 100;

                    // The drawing cache is rebuilt on every move and released right after, so each
                    // copy shows the outline as drawn so far.
                    this.setDrawingCacheEnabled(true);
                    this.buildDrawingCache();
                    Bitmap friendsBitmap = this.getDrawingCache();

                    float x = ((float) (point.x - width / 2));
                    float y = ((float) (point.y - height / 2));

                    Matrix matrix = new Matrix();
                    matrix.postScale(1, 1);
                    Bitmap bmp = Bitmap.createBitmap(friendsBitmap, Math.round(x), Math.round(y), width, height, matrix, true);
                    imageMag.setImageBitmap(bmp);
                    imageMag.invalidate();
                    this.destroyDrawingCache();
                    this.setDrawingCacheEnabled(false);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // While tracing, events are not passed to the scale detector; pinch zoom starts only
            // after the outline closes.
            if (flgPathDraw) {
                if (bfirstpoint) {
                    // Coming back within 3 px of the start, once at least 10 points exist, closes
                    // the outline by appending the start point again.
                    if (comparepoint(mfirstpoint, point)) {
                        points.add(mfirstpoint);
                        flgPathDraw = false;
                        GetValue();
                    } else {
                        // Points past the right or bottom edge of the bitmap are dropped; negative
                        // coordinates are not filtered.
                        if (point.x <= img_width && point.y <= img_height) {
                            points.add(point);
                        }
                    }
                } else {
                    if (point.x <= img_width && point.y <= img_height) {
                        points.add(point);
                    }
                }
                // The very first event becomes the start point even when it lies outside the
                // bitmap bounds and was not added.
                if (!bfirstpoint) {
                    mfirstpoint = point;
                    bfirstpoint = true;
                }
            } else {
                mScaleDetector.onTouchEvent(event);
            }

            invalidate();

            // On lift, a path of more than 12 points that did not end near the start is closed by
            // appending the start point; a shorter path stays open, so the next touch continues
            // it.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                relMag.setVisibility(View.GONE);
                mlastpoint = point;
                if (flgPathDraw) {
                    if (points.size() > 12 && !comparepoint(mfirstpoint, mlastpoint)) {
                        flgPathDraw = false;
                        points.add(mfirstpoint);
                        GetValue();
                    }
                }
            }
            return true;
        }

        /**
         * True when first lies strictly within 3 px of second on both axes and the shared list
         * already holds at least 10 points; with second at (100,100), (102,98) matches but
         * (103,100) does not.
         */
        private boolean comparepoint(Point first, Point second) {

            boolean flg = false, xflg = false, yflg = false;

            int tmpX = (second.x - 3), tmpy = (second.y - 3);
            int width = (second.x + 3), y = (second.y + 3);

            if (tmpX < first.x && first.x < (width)) {
                xflg = true;
            }

            if (tmpy < first.y && first.y < (y)) {
                yflg = true;
            }

            if (xflg == true && yflg == true) {
                if (points.size() >= 10) {
                    flg = true;
                }
            }
            return flg;
        }

        /**
         * Always true; the done handler passes it to FinalImage as the keep-inside choice.
         */
        public static boolean GetValue() {
            return true;
        }

    }

    /**
     * Shows the current OriginalImages in the preview, resizes the container to it and stacks a
     * fresh CropView, whose constructor clears the shared outline.
     */
    public void Reset() {
        succompositeImageView.setImageBitmap(OriginalImages);
        ViewGroup.LayoutParams resal = suCrop_it.getLayoutParams();
        resal.height = OriginalImages.getHeight();
        resal.width = OriginalImages.getWidth();
        suCrop_it.setLayoutParams(resal);
        freeCropView = new CropView(Auto_Cut_MAP_CropviewActivity.this, OriginalImages);
        suCrop_it.addView(freeCropView);
    }

    /**
     * Shows the cut-out in the preview, then leaves navigation to the ad manager:
     * Auto_Cut_Set_Background opens and this screen finishes only when onAdDismissed is called.
     */
    public void saveImage() {
        try {
            succompositeImageView.setImageBitmap(resultingImage);
            Log.println(Log.ASSERT, "ccc", resultingImage + "--");
            
            ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Auto_Cut_MAP_CropviewActivity.this, new ADModuleManager.AdListener() {
                @Override
                public void onAdDismissed() {
                    Intent intent = new Intent(Auto_Cut_MAP_CropviewActivity.this, Auto_Cut_Set_Background.class);
                    startActivity(intent);
                    finish();
                }
            });
        } catch (Exception e) {
            Log.println(Log.ASSERT, "eee", e.getMessage() + "--");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Activity.RESULT_OK) {
            if (resultCode == REQ_EDIT) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }


    /**
     * Draws the outline as a filled, blurred shape on a screen-sized canvas, then draws
     * OriginalImages over it so that SRC_IN keeps only pixels under the shape and SRC_OUT keeps
     * only pixels outside it.
     */
    public void FinalImage(boolean boolean_value) {
        System.out.println("ImageCrop=-=-=-=-=-");

        // The canvas uses the screen size, which can exceed the bitmap, so the area beyond the
        // image is never drawn onto.
        resultingImage = Bitmap.createBitmap(D_width, D_height, OriginalImages.getConfig());
        Canvas canvas = new Canvas(resultingImage);

        Paint paint = new Paint();
        // A 50 px NORMAL blur feathers the mask edge, so the cut-out fades out across the border
        // instead of ending sharply.
        paint.setMaskFilter(new BlurMaskFilter(50, BlurMaskFilter.Blur.NORMAL));
        paint.setAntiAlias(true);

        Path path = new Path();

        for (int i = 0; i < (CropView.points.size()); i++) {
            path.lineTo(CropView.points.get(i).x, CropView.points.get(i).y);
        }
        System.out.println("points" + CropView.points.size());

        canvas.drawPath(path, paint);

        if (boolean_value) {
            // SRC_IN keeps source pixels only where the blurred shape has alpha, scaled by that
            // alpha.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        }

        canvas.drawBitmap(OriginalImages, 0, 0, paint);
        // Both static handoff fields point to the same bitmap object.
        Auto_Cut_Utils.cropbitmap = resultingImage;
        Auto_Cut_Utils.temp = resultingImage;

    }

    /**
     * Returns a new filtered bitmap rotated by angle; createBitmap shifts the result to start at
     * 0,0, so at 90 degrees the width and height swap.
     */
    public static Bitmap RotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(),
                source.getHeight(), matrix, true);
    }

    /**
     * Renders the rootRelative overlay at its current size; returns null when capture fails, for
     * example while the layout still has zero size.
     */
    public Bitmap getScreenShot() {
        try {
            RelativeLayout relativeLayoutMain = (RelativeLayout) findViewById(R.id.rootRelative);
            Bitmap results = getBitmapFromView(relativeLayoutMain, relativeLayoutMain.getHeight(), relativeLayoutMain.getWidth());
            return results;
        } catch (Exception e) {
            Log.d("ScreenShotActivity", "Failed to capture screenshot because:" + e.getMessage());
        }
        return null;
    }

    /**
     * Paints the view's background, or white when it has none, and then the view itself onto an
     * ARGB_8888 bitmap; note that height comes before width in the parameters.
     */
    public Bitmap getBitmapFromView(View view, int height, int width) {
        Bitmap returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * False when there is no active network; otherwise reports whether it is connected or
     * connecting.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Picks a banner source from the platformnext_banner code: 1, 2 and 3 call the matching
     * ADModuleManager loader, 4 shows the custom banner, and any other code loads nothing. With
     * ads off in preferences, rlay_ad is hidden; otherwise its background comes from the stored
     * colour, and a bad colour string makes Color.parseColor throw into the logged catch.
     */
    public static void BannerAd_Load(final Activity mActivity, String screeName) {

        try {
            Log.println(Log.ASSERT, "#platformnext_banner", "" + ADModuleManager.platformnext_banner);
            if (PREFPreference_Manager.getIsAdShow() == 1) {

                // Both banner counters are cleared before each load.
                ADModuleManager.banner_cnt = 0;
                ADModuleManager.admbanner_cnt = 0;
                if (ADModuleManager.platformnext_banner != null) {
                    Log.println(Log.ASSERT, "banner ads 1", PREFPreference_Manager.getAdmobBanner());

                    if (ADModuleManager.platformnext_banner.equals("1")) {
                        ADModuleManager.LoadFB_Banner(mActivity, screeName);
                    } else if (ADModuleManager.platformnext_banner.equals("2")) {
                        ADModuleManager.LoadAdmob_Banner(mActivity, PREFPreference_Manager.getAdmobBanner(), screeName);
                    } else if (ADModuleManager.platformnext_banner.equals("3")) {
                        ADModuleManager.LoadAdmanager_Banner(mActivity, PREFPreference_Manager.getAdmanagerBanner(), screeName);
                    } else if (ADModuleManager.platformnext_banner.equals("4")) {
                        Log.e("#1ban_4_pltactt", "" + ADModuleManager.platformnext_banner);
                        ADModuleManager.Iscustom_banner = true;
                        ADModuleManager.BannerAd_Show(mActivity, screeName);
                    }

                    mActivity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(PREFPreference_Manager.getNativeadbgColor()));
                }
                mActivity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(PREFPreference_Manager.getNativeadbgColor()));
            } else {
                mActivity.findViewById(R.id.rlay_ad).setVisibility(View.GONE);
            }
        } catch (Exception e) {

            Log.e("#1bancatch_ban", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Pauses the shared banner views before the activity pauses; onResume and onDestroy resume or
     * destroy them the same way, checking each view for null because either may be unset.
     */
    @Override
    public void onPause() {

        if (ADModuleManager.mAdView != null) {
            ADModuleManager.mAdView.pause();
        }
        if (ADModuleManager.mAdmanagerView != null) {
            ADModuleManager.mAdmanagerView.pause();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        if (ADModuleManager.mAdView != null) {
            ADModuleManager.mAdView.resume();
        }
        if (ADModuleManager.mAdmanagerView != null) {
            ADModuleManager.mAdmanagerView.resume();
        }

        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (ADModuleManager.mAdView != null) {
            ADModuleManager.mAdView.destroy();
        }

        if (ADModuleManager.mAdmanagerView != null) {
            ADModuleManager.mAdmanagerView.destroy();
        }

        // The magnifier views are static; drop them unless a newer crop screen already holds its own.
        if (findViewById(R.id.relMag) == relMag) {
            imageMag = null;
            relMag = null;
        }

        super.onDestroy();
    }

}
