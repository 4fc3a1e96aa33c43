// Replacement for CameraX's androidx.camera.view.PreviewView: shows the camera preview, filling the view and keeping the frame's aspect ratio.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    private final ImageView frameView;

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frameView = new ImageView(context);
        frameView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(frameView, new LayoutParams(-1, -1));
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return frame -> post(() -> frameView.setImageBitmap(frame));
    }
}
