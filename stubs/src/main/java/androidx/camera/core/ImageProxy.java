/* Stand-in for AndroidX camera-core's ImageProxy: one camera frame given to an analyzer. */
package androidx.camera.core;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {
    interface PlaneProxy {

        ByteBuffer getBuffer();
    }

    @Override
    void close();

    PlaneProxy[] getPlanes();
}
