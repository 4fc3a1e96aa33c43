// Replacement for CameraX's androidx.camera.core.UseCase: what is bound to a camera (Preview, ImageCapture).
package androidx.camera.core;

public abstract class UseCase {
    StandInCamera camera;

    void onBind(StandInCamera camera) {
        this.camera = camera;
    }

    void onUnbind() {
        camera = null;
    }
}
