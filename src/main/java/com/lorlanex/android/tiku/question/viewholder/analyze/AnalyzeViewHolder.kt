/*
 * Binds a question wrapper's analysis section into a list item: the explanation text, a row of
 * difficulty icons, an optional explanation video and an entry view. bind hides the whole item
 * when both the analysis and the video URL are empty, and otherwise decides through applyCollapse
 * whether the text starts cut to two lines. bind stores data in view tags, and the click listeners
 * set in init read them back, so those clicks do nothing useful until bind has run. The video
 * plays through the supplied player only when the rich-text callback returns true.
 */
package com.lorlanex.android.tiku.question.viewholder.analyze

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lorlanex.android.tiku.question.model.BaseQuestionWrapper
import com.lorlanex.android.tiku.question.model.CSProContentProxyV2
import com.lorlanex.android.tiku.question.model.RichText
import com.lorlanex.android.tiku.question.player.SpeedControlPlayer
import com.lorlanex.android.tiku.question.player.VideoPlayItem
import com.lorlanex.android.tiku.question.viewholder.QuestionViewHolder
import callback.AnalyzeActionListener
import listener.OnTopicActionListener
import ui.binding.ItemAnalyzeBinding
import account.AccountManager

class AnalyzeViewHolder(
    val binding: ItemAnalyzeBinding,
    var richTextCallback: OnTopicActionListener? = null,
    var analyzeCallback: AnalyzeActionListener? = null,
    var videoPlayer: SpeedControlPlayer? = null
) : QuestionViewHolder(binding.root) {

    init {
        binding.videoLayout.setOnClickListener { v ->
            val richText: RichText? = v.tag as? RichText
            if (richText == null || richText.url == null) {
                return@setOnClickListener
            }
            val videoUrl = if (richText.url.startsWith("http")) {
                richText.url
            } else {
                "http:" + richText.url
            }
            val isOpen = richTextCallback?.onRichTextClick(v.tag as? RichText)
            // A null callback gives null here, so without a listener the container stays hidden
            // and nothing is played.
            if (isOpen == true) {
                binding.videoContainer.visibility = View.VISIBLE
                videoPlayer?.attachContainer(binding.videoView.superContainer)
                videoPlayer?.play(VideoPlayItem().apply {
                    this.setUrl(videoUrl)
                })
            }
        }
        // Expanding only goes one way here: the limit, mask and button are removed, and the
        // listener gets the wrapper that bind stored in this view's tag.
        binding.expandView.setOnClickListener { v ->
            val wrapper = v.tag as? BaseQuestionWrapper
            val maxLines = binding.analyzeTextView.maxLines
            applyCollapse(binding.analyzeTextView, false)
            analyzeCallback?.onAnalyzeExpand(true, wrapper)
        }
    }

    /**
     * Collapsing sets a two-line limit with a trailing ellipsis and shows the mask and the expand
     * button, while expanding undoes all four; the result is true only when the text is shown in
     * full.
     */
    fun applyCollapse(view: TextView, isCollapse: Boolean): Boolean {
        var wholly = true
        if (isCollapse) {
            wholly = false
            view.maxLines = 2
            view.ellipsize = TextUtils.TruncateAt.END
            binding.collapseMaskView.visibility = View.VISIBLE
            binding.expandView.visibility = View.VISIBLE
        } else {
            view.maxLines = Int.MAX_VALUE
            view.ellipsize = null
            binding.collapseMaskView.visibility = View.GONE
            binding.expandView.visibility = View.GONE
        }
        return wholly
    }

    fun updateVisibility(show: Boolean) {
    }

    override fun bind(`object`: Any?) {
        super.bind(`object`)
        if (`object` !is BaseQuestionWrapper) {
            return
        }
        // If there is no base question or current topic, the method returns and leaves every view
        // as it was.
        val baseQuestion = `object`.getBaseQuestion() ?: return

        val currentTopic = getCurrentTopic(baseQuestion) ?: return

        val videoUrl = baseQuestion.videoUrl
        val isVideoEmpty = TextUtils.isEmpty(videoUrl)

        // The tag is set before the visibility branches so the expand click always sees the
        // wrapper bound last.
        binding.expandView.tag = `object`
        if (currentTopic.isAnalyzeEmpty && isVideoEmpty) {
            showItemView(false)
        } else {
            showItemView(true)

            if (currentTopic.isAnalyzeEmpty) {
                // 解析内容
                binding.analyzeTextView.visibility = View.GONE
            } else {
                binding.analyzeTextView.visibility = View.VISIBLE

                // The text is collapsed only when an AI solution analysis exists, AI analysis is
                // enabled, the analysis is not unlocked and this topic's analysis has not been
                // opened; if any one fails, the full text shows.
                val collapse = currentTopic.aiAnalysis?.solutionAnalysis.isNullOrEmpty()
                        .not() && AccountManager.getConfig().isAiAnalysisEnabled() && !AccountManager.getConfig().isAnalyzeUnlocked() && !currentTopic.isOpenAnalyze
                applyCollapse(binding.analyzeTextView, collapse)

                // Each topic keeps one content proxy, created on its first bind and refreshed with
                // the current analysis text after that.
                if (currentTopic.analysisContentProxy == null) {
                    currentTopic.analysisContentProxy = CSProContentProxyV2(currentTopic.analysisText)
                } else {
                    currentTopic.analysisContentProxy?.updateContent(currentTopic.analysisText)
                }
                currentTopic.analysisContentProxy?.setView(binding.analyzeTextView)
                binding.analyzeTextView.setLineSpacing(0f, getFontStyle().questionAnalyzeSpacingMultiplier)
                binding.analyzeTextView.textSize = getFontStyle().questionAnalyzeTextSize.toFloat()
                try {
                    // 按难度等级依次选中图标
                    val qLevel = `object`.getQLevel()
                    // Child 0 is skipped; child i is selected when i - 1 <= qLevel, so qLevel 2
                    // selects children 1, 2 and 3. An exception only prints its trace, and icons
                    // after the failure keep their earlier state.
                    for (i in 1 until binding.levelLayout.childCount) {
                        (binding.levelLayout.getChildAt(i) as? ImageView)?.isSelected = i - 1 <= qLevel
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // 解析视频
            if (!TextUtils.isEmpty(videoUrl)) {
                binding.videoLayout.tag = baseQuestion.video
                binding.videoLayout.visibility = View.VISIBLE
                binding.videoLabelView.visibility = View.VISIBLE
                binding.titleView.text = "解析视频"
                // Only the "tk_mba" app id changes the icon; other apps keep whatever icon the
                // view already has.
                if (AccountManager.getAppInfo().getAppId().equals("tk_mba")) {
                    binding.videoIconView.setImageResource(com.android.tiku.fireman.R.drawable.ic_analyze_video_mba)
                }
            } else {
                binding.videoLayout.visibility = View.GONE
                binding.videoLabelView.visibility = View.GONE
                binding.titleView.text = "解析"
            }

            if (AccountManager.getConfig().isEntryEnabled()) {
                binding.entryView.visibility = View.VISIBLE
            } else {
                binding.entryView.visibility = View.GONE
            }
        }
    }

}
