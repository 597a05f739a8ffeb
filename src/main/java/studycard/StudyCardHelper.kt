package studycard

import android.content.Context
import com.lorlanex.android.platform.stat.LiveEnterStat

/**
 * Records the study steps a card sums up (an analysis read, ...) as analytics events.
 */
object StudyCardHelper {

    /** One use of the named analysis and whether it loaded. */
    @JvmStatic
    fun recordAnalysis(context: Context, name: String, success: Boolean) {
        LiveEnterStat.onEvent(context, "studyCardAnalysis", name, success)
    }
}
