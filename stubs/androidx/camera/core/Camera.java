// Replacement for CameraX's androidx.camera.core.Camera: a bound camera.
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();
}
