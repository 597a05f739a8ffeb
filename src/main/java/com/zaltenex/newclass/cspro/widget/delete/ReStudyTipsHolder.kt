package com.zaltenex.newclass.cspro.widget.delete

import android.view.View
import android.widget.LinearLayout
import com.velrono.data.server.response.CSProKnowledgeMasterRes

/**
 * Knowledge points the user has mastered are due for review: whether to keep (save) the re-study
 * of them in the plan or not.
 */
class ReStudyTipsHolder : DeleteContentHolder() {
    private var message: String? = null
    private var saveReStudy: (() -> Unit)? = null
    private var noSaveReStudy: (() -> Unit)? = null

    fun setSaveReStudy(action: () -> Unit) {
        saveReStudy = action
    }

    fun setNoSaveReStudy(action: () -> Unit) {
        noSaveReStudy = action
    }

    fun setContentText(res: CSProKnowledgeMasterRes?) {
        message = if (res != null && res.isNeedMasterPopup) "部分知识点已掌握，是否保留它们的复习？" else null
    }

    override fun createView(dialog: CSProDeleteBaseDialog): View {
        val column = createColumn(dialog.context, message, null)
        val buttons = LinearLayout(dialog.context)
        addButton(dialog, buttons, "不保留", noSaveReStudy)
        addButton(dialog, buttons, "保留", saveReStudy)
        column.addView(buttons)
        return column
    }
}
