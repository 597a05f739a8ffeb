/* Stand-in for AndroidX camera-core's Preview: the preview use case; with no camera it never gets frames. */
package androidx.camera.core;

import android.view.Surface;

public final class Preview extends UseCase {
    public interface SurfaceProvider {
    }

    private SurfaceProvider mSurfaceProvider;

    Preview(int targetRotation) {
        super(targetRotation);
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        mSurfaceProvider = surfaceProvider;
    }

    public static final class Builder {
        private int mRotation = Surface.ROTATION_0;

        /**
         * Ignored here; CameraX uses the aspect ratio to pick the preview resolution.
         */
        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            mRotation = rotation;
            return this;
        }

        public Preview build() {
            return new Preview(mRotation);
        }
    }
}
