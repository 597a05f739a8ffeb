/* Stand-in for AndroidX camera-core's CameraSelector: which lens to use. */
package androidx.camera.core;

/**
 * Only stores the lens facing; CameraX uses it to filter cameras.
 */
public final class CameraSelector {
    public static final int LENS_FACING_BACK = 1;

    private final Integer mLensFacing;

    CameraSelector(Integer lensFacing) {
        mLensFacing = lensFacing;
    }

    public static final class Builder {
        private Integer mLensFacing;

        public Builder requireLensFacing(int lensFacing) {
            mLensFacing = lensFacing;
            return this;
        }

        public CameraSelector build() {
            return new CameraSelector(mLensFacing);
        }
    }
}
