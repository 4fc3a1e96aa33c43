// Replacement for CameraX's androidx.camera.lifecycle.ProcessCameraProvider: binds use cases to a camera for a lifecycle, here the stand-in camera.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.StandInCamera;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private StandInCamera camera;

    private ProcessCameraProvider() {
    }

    /** The provider is ready at once: the future is already done. */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return new ListenableFuture<ProcessCameraProvider>() {
            @Override
            public void addListener(Runnable listener, Executor executor) {
                executor.execute(listener);
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return false;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public boolean isDone() {
                return true;
            }

            @Override
            public ProcessCameraProvider get() {
                return INSTANCE;
            }

            @Override
            public ProcessCameraProvider get(long timeout, TimeUnit unit) {
                return INSTANCE;
            }
        };
    }

    public void unbindAll() {
        if (camera != null) {
            camera.detach();
            camera = null;
        }
    }

    /** Binds the use cases to the selected camera until the owner is destroyed. */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        StandInCamera opened = StandInCamera.open(selector);
        if (opened == null) {
            throw new IllegalArgumentException("No available camera can be found");
        }
        // Here each bind first drops all earlier bindings; CameraX keeps the use cases already
        // bound and adds these to them.
        unbindAll();
        camera = opened;
        opened.attach(useCases);
        // The use cases are attached at once whatever the owner's state and released only on
        // ON_DESTROY; CameraX runs the camera only while the owner is started.
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY && camera == opened) {
                unbindAll();
            }
        });
        return opened;
    }
}
