package reportitem

import com.android.tiku.fireman.R
import com.lorlanex.android.platform.model.ListItemModel
import com.lorlanex.android.tiku.ui.report.response.entity.KnowledgeReportsBean

/**
 * One knowledge point of a report (its name, chapters, accuracy and question cards), as a row of
 * the knowledge list.
 */
class KnowledgeReportItem(val report: KnowledgeReportsBean) : ListItemModel {

    override fun type(): Int = R.layout.item_entrance_assessment_report_knowledge
}
