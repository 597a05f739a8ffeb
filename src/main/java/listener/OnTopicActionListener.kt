package listener

import com.lorlanex.android.tiku.question.model.RichText
import com.lorlanex.android.tiku.question.model.Topic

/**
 * 解析区里对小题的操作：举一反三、点开视频等富文本
 */
interface OnTopicActionListener {
    fun onFromOneToOtherQuestionClick(topic: Topic)

    /** True when the rich text (a video) may open. */
    fun onRichTextClick(richText: RichText?): Boolean
}
