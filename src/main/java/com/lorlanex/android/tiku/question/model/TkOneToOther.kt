/*
 * Plain holder of a knowledge id, a show flag and a knowledge id list string.
 */
package com.lorlanex.android.tiku.question.model

class TkOneToOther {
    var knowledgeId = 0
    var show = false
    var knowledgeIdList = ""
}
