/* Stand-in for AndroidX camera-core's Camera: a bound camera with its control (torch). */
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();
}
