/* Stand-in for GPUImage, a GPU renderer that cannot run on the JVM (it needs OpenGL ES): the classes and members the filter strip calls. It renders nothing; a filtered picture is a copy of the original. */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageToneCurveFilter extends GPUImageFilter {
}
