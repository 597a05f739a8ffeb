/*
 * Binds one knowledge-point report row. It fills the name, chapter path, accuracy and right-count
 * texts from the item's report, and hands the question items, with the optional card click
 * listener, to the nested answer list. updateDividerVisibility is separate from binding, so the
 * caller sets the bottom divider by list size and position.
 */
package adapter.items

import android.content.Context
import android.text.TextUtils
import android.view.View
import app.answercard.AnswerCardAdapter
import com.lorlanex.android.platform.adapter.BaseViewHolder
import app.ui.binding.KnowledgeReportItemBinding
import reportitem.KnowledgeReportItem

class ReportKnowledgeViewHolder(val binding: KnowledgeReportItemBinding,
                                private val answerListener: AnswerCardAdapter.OnCardClickListener? = null)
    : BaseViewHolder<KnowledgeReportItem>(binding.root) {

    /**
     * With one item no row gets a divider, and with two only position 0 gets one.
     */
    fun updateDividerVisibility(itemCount: Int, position: Int) {
        when (itemCount) {
            1 -> {
                binding.lineBottom.visibility = View.GONE
            }
            2 -> {
                if (position == 0) {
                    binding.lineBottom.visibility = View.VISIBLE
                } else {
                    binding.lineBottom.visibility = View.GONE
                }
            }
            else -> {
                // For three or more items the last two rows have no divider. For example,
                // itemCount 5 shows it at positions 0, 1 and 2 and hides it at 3 and 4.
                if (position < itemCount - 2) {
                    binding.lineBottom.visibility = View.VISIBLE
                } else {
                    binding.lineBottom.visibility = View.GONE
                }
            }
        }
    }

    override fun onBindViewHolder(context: Context?, item: KnowledgeReportItem?, position: Int) {
        item?.let { model ->
            model.report.let {
                // The nested list is updated only when questionItems is non-null. Otherwise a
                // recycled holder keeps the question items it had before.
                it.questionItems?.let { quesItems ->
                    binding.answerRecyclerView.setQuestionItems(quesItems, answerListener)
                }
                binding.knowledgeNameText.text = it.knowledgeName
                // Visibility is reset to VISIBLE first because a previous bind of this recycled
                // holder may have hidden it.
                binding.descriptionText.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(it.parentsChapterNames)) {
                    binding.descriptionText.text = it.parentsChapterNames
                } else {
                    // The description is hidden only when both chapter parts are empty. If just
                    // one is empty, the joined text still shows the ">" separator; for example,
                    // chapter "A" with an empty child gives "A>".
                    if (TextUtils.isEmpty(it.chapterName) && TextUtils.isEmpty(it.childChapterName)) {
                        binding.descriptionText.visibility = View.GONE
                    } else {
                        binding.descriptionText.text = "${it.chapterName}>${it.childChapterName}"
                    }
                }
                // The rate is inserted as-is with a "%" suffix, with no rounding or formatting
                // here.
                binding.accuracyText.text = "正确率:${it.knowledgeRightRate}%"
                binding.rightCountText.text = "答对: ${it.rightQuestionTotal}/${it.questionTotal}"
            }
        }
    }
}
