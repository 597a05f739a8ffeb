/*
 * Rewinds the first plane, sums its bytes into a Long, divides by the byte count and stores the
 * result in a volatile field, so other threads read the newest value. A frame with no planes or an
 * empty buffer leaves the last value in place.
 */
package analyzer

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

/**
 * Measures each camera frame's average luminosity (0-255, from its first plane) and keeps the
 * latest value.
 */
class LuminosityAnalyzer : ImageAnalysis.Analyzer {

    @Volatile
    var luminosity: Double = 0.0
        private set

    override fun analyze(image: ImageProxy) {
        val planes = image.planes
        if (planes != null && planes.isNotEmpty()) {
            val buffer = planes[0].buffer
            buffer.rewind()
            var sum = 0L
            val count = buffer.remaining()
            while (buffer.hasRemaining()) {
                // Masking with 0xFF reads each byte as 0-255; without it, bytes above 127 would
                // count as negative.
                sum += buffer.get().toInt() and 0xFF
            }
            if (count > 0) {
                luminosity = sum.toDouble() / count
            }
        }
        image.close()
    }
}
