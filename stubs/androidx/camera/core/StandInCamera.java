// Stand-in for the camera device behind the CameraX replacement: what it sees is the image file named by the system property scanner.camera.image.
package androidx.camera.core;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class StandInCamera implements Camera {
    final File image;
    boolean torch;
    private final List<UseCase> useCases = new ArrayList<>();

    private StandInCamera(File image) {
        this.image = image;
    }

    /** The selected camera (both lenses see the same image), or null when no image is set: then this device has no camera. */
    public static StandInCamera open(CameraSelector selector) {
        // The selector is ignored, so any lens gets the same file, whereas CameraX picks the lens
        // the selector names.
        String path = System.getProperty("scanner.camera.image");
        return path != null && new File(path).isFile() ? new StandInCamera(new File(path)) : null;
    }

    public void attach(UseCase... cases) {
        useCases.addAll(Arrays.asList(cases));
        for (UseCase useCase : cases) {
            useCase.onBind(this);
        }
    }

    public void detach() {
        for (UseCase useCase : useCases) {
            useCase.onUnbind();
        }
        useCases.clear();
    }

    @Override
    public CameraControl getCameraControl() {
        return torch -> this.torch = torch;
    }
}
