// Replacement for GPUImage's filter.GPUImageGrayscaleFilter: sets each pixel to its luminance (Rec. 709 weights).
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageGrayscaleFilter extends GPUImageFilter {
    @Override
    public int filterPixel(int argb) {
        int y = clamp(0.2125f * ((argb >> 16) & 0xff) + 0.7154f * ((argb >> 8) & 0xff) + 0.0721f * (argb & 0xff));
        return (argb & 0xff000000) | y << 16 | y << 8 | y;
    }
}
