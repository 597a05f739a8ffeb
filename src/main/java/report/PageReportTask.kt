package report

import statistics.StatSdk

/**
 * Reports one page event off the main thread: the event type, the page and its id, the action,
 * the page the user came from with its id, the entry source and any extra text.
 */
class PageReportTask(
    private val type: Int,
    private val pageName: String,
    private val action: Int,
    private val pageId: String,
    private val fromPage: String,
    private val fromPageId: String,
    private val fromId: String?,
    private val extra: String
) : Runnable {

    override fun run() {
        StatSdk.getInstance().report(
            "page", type,
            "page=$pageName($pageId) action=$action from=$fromPage($fromPageId) source=${fromId ?: ""} extra=$extra"
        )
    }
}
