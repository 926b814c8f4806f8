/* Stand-in for GPUImage, a GPU renderer that cannot run on the JVM (it needs OpenGL ES): the classes and members the filter strip calls. It renders nothing; a filtered picture is a copy of the original. */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

public class GPUImage {
    private GPUImageFilter filter = new GPUImageFilter();

    public GPUImage(Context context) {
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return bitmap.copy(bitmap.getConfig(), true);
    }
}
