// Replacement for GPUImage's filter.GPUImageBrightnessFilter: adds the brightness (-1..1 of full scale) to each colour channel.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageBrightnessFilter extends GPUImageFilter {
    private final float brightness;

    public GPUImageBrightnessFilter(float brightness) {
        this.brightness = brightness;
    }

    @Override
    public int filterPixel(int argb) {
        float add = brightness * 255f;
        return (argb & 0xff000000)
                | clamp(((argb >> 16) & 0xff) + add) << 16
                | clamp(((argb >> 8) & 0xff) + add) << 8
                | clamp((argb & 0xff) + add);
    }
}
