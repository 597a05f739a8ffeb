/* Stand-in for AndroidX camera-core's CameraSelector: which lens to use. */
package androidx.camera.core;

public final class CameraSelector {
    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector(LENS_FACING_FRONT);
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector(LENS_FACING_BACK);

    private final Integer mLensFacing;

    CameraSelector(Integer lensFacing) {
        mLensFacing = lensFacing;
    }

    public Integer getLensFacing() {
        return mLensFacing;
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
