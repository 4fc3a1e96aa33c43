// Replacement for CameraX's androidx.camera.core.AspectRatio: the preview aspect ratios.
package androidx.camera.core;

public final class AspectRatio {
    public static final int RATIO_4_3 = 0;
    public static final int RATIO_16_9 = 1;
}
