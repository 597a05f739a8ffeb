/*
 * Renders one feature entry of a message as a tappable card. bind maps the content's data key to a
 * label and either a pair of icons or a corner icon, and shows an optional title. The bound
 * content is stored in the label's tag, which the click handler set up in init reads back before
 * calling the listener. Unmapped keys show UNSUPPORTED_TEXT, and tapping such a card shows a toast
 * instead of notifying the listener. The container's bottom margin depends on whether a title is
 * present.
 */
package message.feature.holder

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.lorlanex.android.ai.viewholder.BaseViewHolder
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.studycenter.assistant.data.response.message.feature.BaseMessageFeatureContent
import com.yy.android.educommon.log.Logger
import resources.AppResources
import com.lorlanex.android.studycenter.databinding.CardMessageFeatureBinding

class MessageFeatureCardViewHolder(
    val binding: CardMessageFeatureBinding,
    private val listener: OnFeatureClickListener? = null,
) :
    BaseViewHolder(binding.root) {
    /**
     * Both margins are converted from dp to pixels once per holder: 20dp is used when a title is
     * shown and 16dp otherwise.
     */
    val titleBottomMargin = DensityUtils.dpToPx(itemView.context, 20f)
    val bottomMargin = DensityUtils.dpToPx(itemView.context, 16f)

    init {
        binding.container.setOnClickListener { v: View ->
            Logger.info(this, "keepon  MessageFeatureViewHolder click")
            // The tag is null until bind has run, and the type check also drops any non-feature
            // value, so such clicks do nothing.
            val data = binding.featureText.tag
            if (data !is BaseMessageFeatureContent) {
                return@setOnClickListener
            }
            // Unsupported entries are detected by their displayed label, so bind's else branch and
            // this check must use the same constant.
            if (TextUtils.equals(UNSUPPORTED_TEXT, binding.featureText.text?.toString())) {
                ToastUtils2.show(binding.root.context, UNSUPPORTED_TEXT)
                return@setOnClickListener
            }
            listener?.onFeatureClick(data)
        }
    }

    /**
     * Sets the images only. Visibility is left to bind, which makes both icons visible before
     * matching the key.
     */
    private fun setIcons(icon1Res: Int, icon2Res: Int) {
        binding.icon1.setImageResource(icon1Res)
        binding.icon2.setImageResource(icon2Res)
    }

    /**
     * icon2 becomes INVISIBLE rather than GONE, so it still takes up its layout space while the
     * corner icon is shown.
     */
    private fun showCornerIcon() {
        binding.icon1.visibility = View.GONE
        binding.icon2.visibility = View.INVISIBLE
        binding.cornerIcon.visibility = View.VISIBLE
    }

    /**
     * Gives the same icon state as showCornerIcon but also hides the corner icon; it is used for
     * unknown keys.
     */
    private fun hideCornerIcon() {
        binding.icon1.visibility = View.GONE
        binding.icon2.visibility = View.INVISIBLE
        binding.cornerIcon.visibility = View.GONE
    }

    override fun bind(data: Any?) {
        super.bind(data)
        val content = data as? BaseMessageFeatureContent ?: return
        // Visibility is reset on every bind because holders are reused. Without this, a card
        // previously bound to "kefu" would keep icon1 hidden after being rebound to "note".
        binding.root.visibility = View.VISIBLE
        binding.icon1.visibility = View.VISIBLE
        binding.icon2.visibility = View.VISIBLE
        binding.cornerIcon.visibility = View.GONE
        // For example, "kefu" leaves icon1 gone, icon2 invisible and the corner icon visible.
        // "note" keeps both icons visible with the note drawables and no corner icon.
        val text = when (content.data) {
            "exercise_book" -> {
                setIcons(
                    AppResources.Drawables.exerciseBookIcon,
                    AppResources.Drawables.exerciseBookSecondaryIcon,
                )
                "题集"
            }

            "question_training" -> {
                setIcons(
                    AppResources.Drawables.questionTrainingIcon,
                    AppResources.Drawables.questionTrainingSecondaryIcon,
                )
                "集训带学"
            }

            "ask_question" -> {
                binding.icon1.setImageResource(AppResources.Drawables.askQuestionIcon)
                binding.icon2.setImageResource(AppResources.Drawables.askQuestionSecondaryIcon)
                setIcons(
                    AppResources.Drawables.askQuestionIcon,
                    AppResources.Drawables.askQuestionSecondaryIcon,
                )
                "答疑"
            }

            "feedback" -> {
                setIcons(
                    AppResources.Drawables.feedbackIcon,
                    AppResources.Drawables.feedbackSecondaryIcon,
                )
                "反馈"
            }

            "note" -> {
                setIcons(
                    AppResources.Drawables.noteIcon,
                    AppResources.Drawables.noteSecondaryIcon,
                )
                "笔记"
            }

            "file_download" -> {
                setIcons(
                    AppResources.Drawables.fileDownloadIcon,
                    AppResources.Drawables.fileDownloadSecondaryIcon,
                )
                "讲义下载"
            }

            "add_teacher" -> {
                showCornerIcon()
                "咨询班主任"
            }

            "asst" -> {
                showCornerIcon()
                "咨询助教"
            }

            "kefu" -> {
                showCornerIcon()
                "咨询客服"
            }

            "study_report" -> {
                showCornerIcon()
                "学习报告"
            }

            "plan_setting" -> {
                showCornerIcon()
                "制定学习计划"
            }

            "new_total_report" -> {
                showCornerIcon()
                "查看学习报告"
            }

            "new_week_report" -> {
                showCornerIcon()
                "查看上周周报"
            }

            else -> {
                hideCornerIcon()
                UNSUPPORTED_TEXT
            }
        }
        binding.featureText.text = text
        binding.featureText.tag = content
        // If the layout params are not margin params, the cast yields null and the margin is left
        // as it was. Otherwise, the existing params object is edited in place.
        val containerParams = binding.container.layoutParams as? ViewGroup.MarginLayoutParams
        if (!TextUtils.isEmpty(content.title)) {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = content.title
            containerParams?.bottomMargin = titleBottomMargin
        } else {
            containerParams?.bottomMargin = bottomMargin
            binding.titleText.visibility = View.GONE
        }
    }

    /**
     * Called only for a supported entry whose content has already been bound.
     */
    interface OnFeatureClickListener {
        /**
         * 普通功能点击
         */
        fun onFeatureClick(content: BaseMessageFeatureContent)
    }

    companion object {
        const val UNSUPPORTED_TEXT = "暂不支持"
    }
}
