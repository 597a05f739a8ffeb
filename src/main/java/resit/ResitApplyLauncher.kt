package resit

import android.app.Activity
import com.lorlanex.android.tiku.model.TenThousandExamModel
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.utils.ActUtils

/** Once a resit (make-up) of a mock exam is applied for, the exam's paper opens straight away. */
object ResitApplyLauncher {

    @JvmStatic
    fun launch(activity: Activity, draleLor: TenThousandExamModel.DraleLor) {
        ActUtils.toPaperBriefActWithDraleLor(
            activity, draleLor.paper_id.toString(),
            SpStorage.getInstance().getUserId(activity), "模拟考试", true, draleLor
        )
    }
}
