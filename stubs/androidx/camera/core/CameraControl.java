// Replacement for CameraX's androidx.camera.core.CameraControl: the controls of a bound camera.
package androidx.camera.core;

public interface CameraControl {
    /**
     * Returns nothing in this stub, unlike CameraX, where enableTorch returns a ListenableFuture.
     */
    void enableTorch(boolean torch);
}
