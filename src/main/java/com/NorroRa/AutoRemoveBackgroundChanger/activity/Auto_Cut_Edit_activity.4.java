package com.NorroRa.AutoRemoveBackgroundChanger.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils;
import com.NorroRa.AutoRemoveBackgroundChanger.R;
import com.NorroRa.AutoRemoveBackgroundChanger.model.Auto_Cut_effectadp;
import com.naver.android.helloyako.imagecrop.view.ImageCropView;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageBilateralFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageBoxBlurFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageCrosshatchFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLaplacianFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageNonMaximumSuppressionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBDilationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;

/**
 * Editing screen for the cut-out image. The filter strip built here always renders from
 * Auto_Cut_Utils.edit_bitmap, so that bitmap must already be set before any thumbnail is tapped.
 */
public class Auto_Cut_Edit_activity extends AppCompatActivity implements Auto_Cut_effectadp.MagicCallback {

    LinearLayout crop_layout, filter_linear;
    HorizontalScrollView crop_scroll, filter_scroll;
    TextView save, close;
    ImageView img_filter, img;
    ImageCropView cropView;

    /**
     * One GPUImage instance serves every thumbnail. Each tap replaces its filter with setFilter,
     * so only one filter is active at a time. It is used inside the click handlers, so it must be
     * assigned before the first tap.
     */
    GPUImage gpuimage;
    /**
     * Holds only the lookup filter built by the most recent tap on positions 1 to 31. Each such
     * tap creates a new filter here.
     */
    GPUImageLookupFilter lookup;
    /**
     * The most recent filtered result. Each tap overwrites it with a new bitmap rendered from
     * edit_bitmap.
     */
    Bitmap gpubits;

    /**
     * Shows the filter strip and applies the tapped filter to the displayed image.
     */
    private void addFilter() {


        // Switching to filter mode. The save and close buttons, the crop view and the crop strip
        // are hidden, and the filter strip is shown, so the two strips never show together.
        save.setVisibility(View.GONE);
        close.setVisibility(View.GONE);
        cropView.setVisibility(View.GONE);
        filter_linear.setVisibility(View.VISIBLE);
        filter_scroll.setVisibility(View.VISIBLE);
        crop_layout.setVisibility(View.GONE);
        crop_scroll.setVisibility(View.GONE);

        // Position in this array is the contract. The thumbnail at index i gets view id i, and the
        // click handler switches on that id. Reordering, inserting or removing an entry therefore
        // changes which filter every later thumbnail applies. Index 0 is the "none" button and
        // maps to case 0, which restores the unfiltered bitmap. Some drawables appear at more than
        // one position. The filter follows the position, not the picture, so thumb_8 at index 26
        // runs case 26 and effect_26 rather than effect_8.
        int[] int_filter = {R.drawable.auto_cut_none_btnn,R.drawable.auto_cut_thumb_1, R.drawable.auto_cut_thumb_2,
                R.drawable.auto_cut_thumb_3, R.drawable.auto_cut_thumb_4, R.drawable.auto_cut_thumb_5, R.drawable.auto_cut_thumb_6, R.drawable.auto_cut_thumb_7, R.drawable.auto_cut_thumb_8
                , R.drawable.auto_cut_thumb_9, R.drawable.auto_cut_thumb_10, R.drawable.auto_cut_thumb_11, R.drawable.auto_cut_thumb_12, R.drawable.auto_cut_thumb_13, R.drawable.auto_cut_thumb_14,
                R.drawable.auto_cut_thumb_15, R.drawable.auto_cut_thumb_16, R.drawable.auto_cut_thumb_17
                , R.drawable.auto_cut_thumb_18, R.drawable.auto_cut_thumb_19, R.drawable.auto_cut_thumb_20, R.drawable.auto_cut_thumb_21, R.drawable.auto_cut_thumb_22, R.drawable.auto_cut_thumb_23,
                R.drawable.auto_cut_thumb_24, R.drawable.auto_cut_thumb_25, R.drawable.auto_cut_thumb_8
                , R.drawable.auto_cut_thumb_9, R.drawable.auto_cut_thumb_10, R.drawable.auto_cut_thumb_11, R.drawable.auto_cut_thumb_12, R.drawable.auto_cut_thumb_13, R.drawable.auto_cut_thumb_14,
                R.drawable.auto_cut_thumb_15, R.drawable.auto_cut_thumb_16, R.drawable.auto_cut_thumb_17
                , R.drawable.auto_cut_thumb_18, R.drawable.auto_cut_thumb_19, R.drawable.auto_cut_thumb_20, R.drawable.auto_cut_thumb_21, R.drawable.auto_cut_thumb_22};
        // Builds one tappable thumbnail per array entry, in array order, so left-to-right order in
        // the strip matches index order.
        for (int i = 0; i < int_filter.length; i++) {
            // This field is reassigned on every pass, so after the loop it refers only to the last
            // thumbnail. The click handler reads the tapped view from its argument for that
            // reason.
            img_filter = new ImageView(this);
            // The id is the loop index, starting at 0. It is what the switch below keys on, so it
            // must stay equal to the array position.
            img_filter.setId(i);
            img_filter.setBackgroundResource(int_filter[i]);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // LayoutParams margins are raw pixels, not density-independent units. This gives 15 px
            // of space left of each thumbnail and 2 px below it on every screen density.
            lp.setMargins(15, 0, 0, 2);
            img_filter.setLayoutParams(lp);
            filter_linear.addView(img_filter);
            // Every thumbnail gets its own copy of the same handler. Behaviour differs only
            // through the id of the view passed in.
            img_filter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dispatch on the id set above. An id with no matching case does nothing and
                    // leaves the displayed image as it is.
                    switch (v.getId()) {
                        // Shows the untouched source. The filter set on gpuimage by an earlier tap
                        // is left in place, but it has no effect until the next tap sets a new one
                        // and renders again.
                        case 0:
                            img.setImageBitmap(Auto_Cut_Utils.edit_bitmap);
                            break;
                        // Cases 1 to 31 share one pattern. A new lookup filter is built from the
                        // effect drawable whose number equals the case number, for example case 7
                        // uses auto_cut_effect_7. The drawable is decoded again on every tap, so
                        // tapping the same thumbnail twice decodes it twice.
                        case 1:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_1));
                            gpuimage.setFilter(lookup);
                            // The source is always edit_bitmap, never the image currently on
                            // screen. Filters therefore never stack: choosing case 5 after case 3
                            // gives effect 5 applied to the original, not effect 5 on top of
                            // effect 3. The call returns a rendered bitmap before the next line
                            // runs, so the click handler waits until rendering is finished.
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            // The view shows the new result. The source bitmap stays unmodified,
                            // so case 0 can always return to it.
                            img.setImageBitmap(gpubits);
                            break;
                        case 2:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_2));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 3:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_3));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 4:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_4));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 5:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_5));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 6:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_6));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 7:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_7));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 8:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_8));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 9:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_9));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 10:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_10));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 11:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_11));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 12:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_12));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 13:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_13));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 14:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_14));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 15:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_15));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 16:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_16));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 17:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_17));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 18:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_18));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 19:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_19));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 20:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_20));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 21:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_21));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 22:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_22));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 23:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_23));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 24:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_24));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 25:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_25));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 26:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_26));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 27:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_27));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 28:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_28));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 29:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_29));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 30:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_30));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 31:
                            lookup = new GPUImageLookupFilter();
                            lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.auto_cut_effect_31));
                            gpuimage.setFilter(lookup);
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        // Cases from 32 on use GPUImage's built-in filters with their default
                        // parameters instead of a lookup image. No lookup drawable is decoded for
                        // them, and the lookup field keeps whatever the last lookup tap left
                        // there.
                        case 32:
                            // A new filter object is created on every tap, so no state is carried
                            // between taps of the same thumbnail.
                            gpuimage.setFilter(new GPUImageGaussianBlurFilter());
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 33:
                            gpuimage.setFilter(new GPUImageSketchFilter());
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 34:
                            gpuimage.setFilter(new GPUImageBoxBlurFilter());
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 35:
                            gpuimage.setFilter(new GPUImageBilateralFilter());
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 36:
                            gpuimage.setFilter(new GPUImageEmbossFilter());
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 37:
                            // Constructed with no arguments, so the balance applied is the
                            // library's default setting.
                            gpuimage.setFilter(new GPUImageColorBalanceFilter());
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 38:
                            gpuimage.setFilter(new GPUImageSepiaFilter());
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 39:
                            gpuimage.setFilter(new GPUImageSharpenFilter());
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 40:
                            gpuimage.setFilter(new GPUImageEmbossFilter());
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 41:
                            // Posterize uses the library's default number of colour levels, since
                            // none is passed here.
                            gpuimage.setFilter(new GPUImagePosterizeFilter());
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 42:
                            // No curve points are supplied, so the output depends entirely on the
                            // library's default tone curve.
                            gpuimage.setFilter(new GPUImageToneCurveFilter());
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 43:
                            gpuimage.setFilter(new GPUImageCrosshatchFilter());
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 44:
                            gpuimage.setFilter(new GPUImageKuwaharaFilter());
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 45:
                            gpuimage.setFilter(new GPUImageRGBDilationFilter());
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 46:
                            gpuimage.setFilter(new GPUImageLaplacianFilter());
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                        case 47:
                            gpuimage.setFilter(new GPUImageNonMaximumSuppressionFilter());
                            gpubits = gpuimage.getBitmapWithFilterApplied(Auto_Cut_Utils.edit_bitmap);
                            img.setImageBitmap(gpubits);
                            break;
                    }
                }
            });
        }
    }

}
