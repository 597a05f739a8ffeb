/* Stand-in for AndroidX camera-core's UseCase: a use (preview, capture, analysis) bound to a camera. */
package androidx.camera.core;

public abstract class UseCase {
    int mTargetRotation;

    UseCase(int targetRotation) {
        mTargetRotation = targetRotation;
    }

    public int getTargetRotation() {
        return mTargetRotation;
    }
}
