/* Stand-in for AndroidX camera-core's ImageAnalysis: the frame-analysis use case; with no camera its analyzer
   is never called. */
package androidx.camera.core;

import android.view.Surface;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private Analyzer mAnalyzer;
    private Executor mExecutor;

    ImageAnalysis(int targetRotation) {
        super(targetRotation);
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        mExecutor = executor;
        mAnalyzer = analyzer;
    }

    public void setTargetRotation(int rotation) {
        mTargetRotation = rotation;
    }

    public static final class Builder {
        private int mRotation = Surface.ROTATION_0;

        /**
         * Ignored here; CameraX picks the analysis resolution from it.
         */
        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            mRotation = rotation;
            return this;
        }

        /**
         * Ignored here, unlike CameraX, where it decides how waiting frames are handled.
         */
        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(mRotation);
        }
    }
}
