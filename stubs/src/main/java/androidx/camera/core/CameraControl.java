/* Stand-in for AndroidX camera-core's CameraControl. */
package androidx.camera.core;

public interface CameraControl {
    void enableTorch(boolean torch);
}
