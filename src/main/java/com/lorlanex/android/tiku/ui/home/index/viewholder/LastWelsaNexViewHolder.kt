/*
 * Shows the home-page card for chapter practice: progress counts, wrong-question entry, the latest
 * practiced chapter and a start or continue button. bind keeps the newest HomeChapterRecordModel
 * and calls render, which fills the views and, when a last-practice record exists, wires the
 * button to the optional checker's start dialog. Only when that dialog's callback returns false
 * does startExercise build a title and WelsaNexParams and open either the practice screen or the
 * question-count screen. materialId is state shared across binds: bind clears it when the category
 * changes, and startExercise fills it lazily from MaterialStorage.
 */
package com.lorlanex.android.tiku.ui.home.index.viewholder

import android.app.Activity
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.ui.binding.HomeItemChapterRecordBinding
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.BaseViewHolder
import com.lorlanex.android.tiku.activity.exercise.chapter.WelsaNexActivity
import com.lorlanex.android.tiku.activity.exercise.chapter.SelectQueNumForWelsaNexActivity
import com.lorlanex.android.tiku.storage.MaterialStorage
import com.lorlanex.android.tiku.ui.welsanex.CategoryWelsaNexActivity
import com.lorlanex.android.tiku.ui.welsanex.active.WelsaNexDialogLauncher
import com.lorlanex.android.tiku.ui.welsanex.model.WelsaNexParams
import com.lorlanex.android.tiku.ui.welsanex.widget.WelsaNexItemListener
import com.lorlanex.android.tiku.ui.home.index.model.HomeChapterRecordModel
import com.lorlanex.android.tiku.ui.home.index.response.UserLastWelsaNexRes
import com.lorlanex.android.tiku.ui.wrong.MyWrongQuestionActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * With a null checker the continue button still records the click, but its showStartDialog call is
 * skipped, so no exercise is ever started from this card.
 */
class LastWelsaNexViewHolder(
    private val binding: HomeItemChapterRecordBinding,
    private val checker: WelsaNexDialogLauncher? = null
) : BaseViewHolder(binding.root) {

    /**
     * Null until the first bind; the wrong-question listeners read this field at click time, so
     * they always act on the most recently bound model.
     */
    private var model: HomeChapterRecordModel? = null

    var exerciseWidget: WelsaNexItemListener? = null
    /**
     * Zero means unresolved. Once startExercise stores a positive id, it stays for later binds
     * of the same category.
     */
    var materialId: Long = 0

    init {
        binding.chapterEntry.setOnClickListener {
            CategoryWelsaNexActivity.start(it.context, "章节练习")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.tvErrorQuestionNum.setOnClickListener {
            MyWrongQuestionActivity.start(it.context)
            // Clearing the flag on the data object as well as hiding the badge keeps the badge
            // hidden when the same model is rendered again.
            model?.dataBean?.setHasNewWrongQuestion(0)
            binding.tvErrorQuestionNumNew.visibility = View.GONE
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.tvErrorQuestionNumLabel.setOnClickListener {
            MyWrongQuestionActivity.start(it.context)
            model?.dataBean?.setHasNewWrongQuestion(0)
            binding.tvErrorQuestionNumNew.visibility = View.GONE
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun bind(t: Any?) {
        if (t is HomeChapterRecordModel) {
            val previous = this.model
            // On the first bind previous is null, so a materialId set from outside is kept; it is
            // only dropped when a different category replaces the current one.
            if (previous != null && previous.categoryId != t.categoryId) {
                materialId = 0
            }
            this.model = t
            render(t)
        }
    }

    fun render(model: HomeChapterRecordModel) {
        val chapterRecord = model.dataBean
        // Starts from the text already on screen, so with a null dataBean the old text is kept and
        // styled again.
        var recentTime = binding.tvRecentTime.text.toString()
        val goonButtonTextBuilder = StringBuilder()
        if (model.isContinuePractice) {
            goonButtonTextBuilder.append("继续练习")
        } else {
            goonButtonTextBuilder.append("开始练习")
        }
        if (chapterRecord != null) {
            // For example, 12 done out of 50 gives a two-line button reading "继续练习", then "12/50".
            goonButtonTextBuilder.append("\n").append(chapterRecord.userDoneQuestionTotal).append("/")
                .append(chapterRecord.questionTotal)
            binding.tvRightPercent.text = "${chapterRecord.bookItemRightRate}%"

            binding.tvErrorQuestionNum.text = chapterRecord.getUserWrongQuestionTotal().toString()
            binding.tvErrorQuestionNumNew.visibility = if (chapterRecord.hasNewWrongQuestion()) View.VISIBLE else View.GONE
            // Remaining count is total minus done, e.g. 50 - 12 = 38.
            binding.tvUnfinishQuestionNum.text =
                (chapterRecord.questionTotal - chapterRecord.userDoneQuestionTotal).toString()

            binding.chapterName.text = chapterRecord.lastPracticeTitle
            binding.percent.setText("正确率：${chapterRecord.lastPracticeRightRate}%")
            binding.ratio.setText("进度：${chapterRecord.lastPracticeDoneTotal}/${chapterRecord.lastPracticeQuestionTotal}")
            recentTime =
                "最近学习：${chapterRecord.lastPracticeUseMinuteTime}分钟"
            // The listener captures this render's record and model. When no record exists the
            // button is only disabled, so any older listener stays attached but cannot fire.
            val tikuLastWelsaNex = chapterRecord.getTikuLastWelsaNex()
            if (tikuLastWelsaNex != null) {
                binding.tvGoonExercise.isEnabled = true
                binding.tvGoonExercise.setOnClickListener {
                    // The root view's context must be an Activity here; any other context makes
                    // this cast throw.
                    checker?.showStartDialog(
                        binding.root.context as Activity,
                        "首页",
                        true
                    ) { result ->
                        if (!result) {
                            startExercise(tikuLastWelsaNex, model)
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            } else {
                binding.tvGoonExercise.isEnabled = false
            }

        }
        // The colour span starts at index 4, where the full-width colon follows the four-character
        // label. "最近学习：30分钟" has length 10, so characters 4 to 10 are coloured. Text shorter than
        // 4 characters would make setSpan throw.
        val spanStyle = SpannableStringBuilder(recentTime).apply {
            setSpan(
                ForegroundColorSpan(Color.parseColor("#ff000000")),
                4,
                recentTime.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        binding.tvRecentTime.text = spanStyle
        val params: ViewGroup.LayoutParams = ViewPager.LayoutParams()
        params.height =
            DensityUtils.dip2px(itemView.context, 96f)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        binding.tvGoonExercise.text = goonButtonTextBuilder
    }

    private fun startExercise(
        tikuLastWelsaNex: UserLastWelsaNexRes.DataBean.TikuLastWelsaNex,
        model: HomeChapterRecordModel
    ) {
        val chapterRecord = model.dataBean
        // Parts are joined with " > ", and empty parts are skipped. Chapter "A" with section "B"
        // and no knowledge name gives "A > B"; a null chapter name starts the title empty.
        val title = StringBuilder(tikuLastWelsaNex.chapterName ?: "")
        if (!tikuLastWelsaNex.sectionName.isNullOrEmpty()) {
            title.append(" > ")
            title.append(tikuLastWelsaNex.sectionName)
        }
        if (!tikuLastWelsaNex.knowledgeName.isNullOrEmpty()) {
            title.append(" > ")
            title.append(tikuLastWelsaNex.knowledgeName)
        }

        // Falls back to the record's bookId unless a positive materialId has been resolved.
        var boxId = tikuLastWelsaNex.bookId
        // Only looks up when no id is known and the category id is positive; it takes the first
        // stored material. A null or empty list leaves materialId at 0, and the lookup runs again
        // on the next click.
        if(materialId <= 0 && model.categoryId > 0) {
            MaterialStorage.getInstance().getMaterialList(model.categoryId.toString())?.let {
                if(it.size > 0) {
                    materialId = it[0].id.toLong()
                }
            }
        }
        if(materialId > 0) {
            boxId = materialId
        }
        // Fields are not mapped name-for-name. Section values go to timestamp and title, and
        // knowledge values go to sectionId and sectionName. Keep this aligned with whatever reads
        // WelsaNexParams.
        val params = WelsaNexParams().apply {
            exerciseMode = tikuLastWelsaNex.objType
            isCompleted = chapterRecord?.isRedo ?: false
            paperId = tikuLastWelsaNex.objId
            chapterId = tikuLastWelsaNex.chapterId
            chapterName = tikuLastWelsaNex.chapterName
            timestamp = tikuLastWelsaNex.sectionId
            this.title = tikuLastWelsaNex.sectionName
            sectionId = tikuLastWelsaNex.knowledgeId
            sectionName = tikuLastWelsaNex.knowledgeName
            type = model.categoryId
            this.boxId = boxId
            categoryId = tikuLastWelsaNex.boxId
        }
        // Continuing opens the practice screen directly with fixed arguments. Otherwise the
        // count-selection screen is opened and given the built title.
        if (model.isContinuePractice) {
            WelsaNexActivity.start(
                itemView.context,
                tikuLastWelsaNex.boxId,
                params.type,
                boxId,
                params.paperId.toInt(),
                params.exerciseMode,
                2,
                "-1",
                20,
                "章节练习",
                params,
                true
            )
        } else {
            SelectQueNumForWelsaNexActivity.start(
                itemView.context,
                tikuLastWelsaNex.boxId,
                model.categoryId,
                boxId,
                tikuLastWelsaNex.objId,
                tikuLastWelsaNex.objType,
                title.toString(),
                params
            )
        }
    }
}
