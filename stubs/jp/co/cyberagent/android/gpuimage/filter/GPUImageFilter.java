// Replacement for GPUImage's filter.GPUImageFilter: the base filter, which leaves each pixel as it is.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageFilter {
    /** The filtered colour of one ARGB pixel. */
    public int filterPixel(int argb) {
        return argb;
    }

    static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
