// Replacement for CameraX's androidx.camera.core.Preview: sends the bound camera's picture to a surface provider (PreviewView).
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
        show();
    }

    @Override
    void onBind(StandInCamera camera) {
        super.onBind(camera);
        show();
    }

    @Override
    void onUnbind() {
        super.onUnbind();
        show();
    }

    /**
     * Pushes one still decoded from the image file, only when the provider or binding changes;
     * CameraX streams frames continuously into a Surface the provider supplies.
     */
    private void show() {
        if (surfaceProvider != null) {
            Bitmap frame = null;
            if (camera != null) {
                try (InputStream in = new FileInputStream(camera.image)) {
                    frame = BitmapFactory.decodeStream(in);
                } catch (IOException ignored) {
                    // An unreadable picture shows as no frame.
                }
            }
            surfaceProvider.onSurfaceRequested(frame);
        }
    }

    /** Receives the frame to show, or null when the camera is gone. */
    public interface SurfaceProvider {
        void onSurfaceRequested(Bitmap frame);
    }

    public static final class Builder {
        /** The stand-in camera's frame keeps its image's own aspect ratio. */
        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public Preview build() {
            return new Preview();
        }
    }
}
