/* Stand-in for AndroidX camera-core's ImageCapture: the still-capture use case; with no camera bound, every
   takePicture reports ERROR_CAMERA_CLOSED through the callback. */
package androidx.camera.core;

import android.net.Uri;
import android.view.Surface;

import java.io.File;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int CAPTURE_MODE_MAXIMIZE_QUALITY = 0;
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;
    public static final int ERROR_CAMERA_CLOSED = 3;

    private int mFlashMode;
    boolean mBound;

    ImageCapture(int targetRotation, int flashMode) {
        super(targetRotation);
        mFlashMode = flashMode;
    }

    public void setTargetRotation(int rotation) {
        mTargetRotation = rotation;
    }

    public void takePicture(OutputFileOptions outputFileOptions, Executor executor, final OnImageSavedCallback callback) {
        executor.execute(() -> callback.onError(new ImageCaptureException(ERROR_CAMERA_CLOSED,
                "Not bound to a valid Camera [" + this + "]", null)));
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class Metadata {
        private boolean mIsReversedHorizontal;

        public void setReversedHorizontal(boolean isReversedHorizontal) {
            mIsReversedHorizontal = isReversedHorizontal;
        }

    }

    public static final class OutputFileOptions {
        private final File mFile;
        private final Metadata mMetadata;

        OutputFileOptions(File file, Metadata metadata) {
            mFile = file;
            mMetadata = metadata;
        }

        public static final class Builder {
            private final File mFile;
            private Metadata mMetadata = new Metadata();

            public Builder(File file) {
                mFile = file;
            }

            public Builder setMetadata(Metadata metadata) {
                mMetadata = metadata;
                return this;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(mFile, mMetadata);
            }
        }
    }

    public static class OutputFileResults {
        private final Uri mSavedUri;

        public OutputFileResults(Uri savedUri) {
            mSavedUri = savedUri;
        }

        public Uri getSavedUri() {
            return mSavedUri;
        }
    }

    public static final class Builder {
        private int mRotation = Surface.ROTATION_0;
        private int mFlashMode = FLASH_MODE_OFF;

        /**
         * Ignored here; in CameraX the capture mode trades capture latency against image quality.
         */
        public Builder setCaptureMode(int captureMode) {
            return this;
        }

        public Builder setFlashMode(int flashMode) {
            mFlashMode = flashMode;
            return this;
        }

        /**
         * Ignored here; CameraX chooses the output resolution from the aspect ratio.
         */
        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            mRotation = rotation;
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(mRotation, mFlashMode);
        }
    }
}
