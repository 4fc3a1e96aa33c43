/*
 * CameraXConfig.Provider that returns one fixed config given at construction. Each
 * getCameraXConfig call first passes that config to ProcessCameraProvider.a, then returns the same
 * object.
 */
package app.camera.config;

import androidx.camera.core.CameraXConfig;
import androidx.camera.lifecycle.ProcessCameraProvider;

public final class CameraXConfigWrapper implements CameraXConfig.Provider {
    public final CameraXConfig config;

    public CameraXConfigWrapper(CameraXConfig cameraXConfig) {
        this.config = cameraXConfig;
    }

    @Override
    public CameraXConfig getCameraXConfig() {
        CameraXConfig config = this.config;
        ProcessCameraProvider.a(config);
        return config;
    }
}
