/* Stand-in for AndroidX camera-lifecycle's ProcessCameraProvider: there is no camera on this host, so the
   provider is available but binding use cases fails as with a device that has none. */
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private ProcessCameraProvider() {
    }

    /** The provider, already resolved: listeners run on their executor straight away. */
    public static ProviderFuture getInstance(Context context) {
        return new ProviderFuture();
    }

    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        throw new IllegalArgumentException("Provided camera selector unable to resolve a camera for the given use case");
    }

    public void unbindAll() {
    }

    /** The future getInstance returns (a ListenableFuture in the real library). */
    public static final class ProviderFuture implements java.util.concurrent.Future<ProcessCameraProvider> {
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
        public ProcessCameraProvider get() throws ExecutionException, InterruptedException {
            return INSTANCE;
        }

        @Override
        public ProcessCameraProvider get(long timeout, TimeUnit unit) throws ExecutionException, InterruptedException {
            return INSTANCE;
        }
    }
}
