/*
 * Renders a feature entry as a plain text label with no icons. It maps the content's data key to a
 * label and keeps the content in the label's tag for the click handler. Clicks follow the same
 * rules as the card holder: nothing happens before binding, unmapped keys show a toast, and only
 * mapped entries reach the shared OnFeatureClickListener.
 */
package message.feature.holder

import android.text.TextUtils
import android.view.View
import com.lorlanex.android.ai.viewholder.BaseViewHolder
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.studycenter.assistant.data.response.message.feature.BaseMessageFeatureContent
import com.yy.android.educommon.log.Logger
import com.lorlanex.android.studycenter.databinding.TextMessageFeatureBinding

class MessageFeatureTextViewHolder(val binding: TextMessageFeatureBinding,private val listener: MessageFeatureCardViewHolder.OnFeatureClickListener? = null) :
    BaseViewHolder(binding.root) {

    init {
        binding.featureText.setOnClickListener { v: View ->
            Logger.info(this, "keepon  MessageFeatureViewHolder click")
            // The tag is null before bind, so early clicks return without notifying the listener.
            val data = binding.featureText.tag
            if (data !is BaseMessageFeatureContent) {
                return@setOnClickListener
            }
            // This literal must match the else label in bind, since unsupported entries are
            // detected by their text.
            if (TextUtils.equals(
                    "暂不支持",
                    binding.featureText.text?.toString()
                )
            ) {
                ToastUtils2.show(binding.root.context, "暂不支持")
                return@setOnClickListener
            }
            listener?.onFeatureClick(data)
        }
    }

    override fun bind(data: Any?) {
        super.bind(data)
        val content = data as? BaseMessageFeatureContent ?: return

        // This mapping differs from the card holder's: "add_teacher" gets a different label, and
        // "asst" and "kefu" fall through to the unsupported label here.
        val text = when (content.data) {
            "exercise_book" -> "题集"
            "question_training" -> "集训带学"
            "ask_question" -> "答疑"
            "feedback" -> "反馈"
            "note" -> "笔记"
            "file_download" -> "讲义下载"
            "add_teacher" -> "添加班主任"
            "study_report" -> "学习报告"
            "plan_setting" -> "制定学习计划"
            "new_total_report" -> "查看学习报告"
            "new_week_report" -> "查看上周周报"
            else -> "暂不支持"
        }
        binding.featureText.text = text
        binding.featureText.tag = content

        if (TextUtils.isEmpty(text)) {
            binding.featureText.visibility = View.GONE
        } else {
            binding.featureText.visibility = View.VISIBLE
        }
    }

}
