/*
 * Binds the home practice card: chapter progress with a continue button, today's daily-exercise
 * clock-in state, and entry taps that open the daily exercise, past exam or chapter screens. bind
 * accepts only HomeChapterRecordModel. The continue listener is replaced on each bind and captures
 * that bind's exercise and model. On tap, startWelsaNex picks a book id in this order: a
 * materialId already held, the first stored material of the category, then the server's bookId.
 * Users with an opened equity card go straight to WelsaNexActivity; others go to question-count
 * selection. materialId stays on this holder across binds.
 */
package com.lorlanex.android.tiku.ui.home.index.viewholder

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import app.ui.binding.ChapterRecordBinding
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.widgets.BaseViewHolder
import com.lorlanex.android.tiku.activity.HistoryExamActivity
import com.lorlanex.android.tiku.activity.exercise.chapter.WelsaNexActivity
import com.lorlanex.android.tiku.activity.exercise.chapter.SelectQueNumForWelsaNexActivityV2
import com.lorlanex.android.tiku.data.equitycard.EquityCardInfoModel
import com.lorlanex.android.tiku.storage.MaterialStorage
import com.lorlanex.android.tiku.storage.bean.Materiale
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.welsanex.active.WelsaNexDialogLauncher
import com.lorlanex.android.tiku.ui.welsanex.model.WelsaNexParams
import com.lorlanex.android.tiku.ui.welsanex.widget.WelsaNexItemListener
import com.lorlanex.android.tiku.ui.dayexercise.CategoryDayExerciseActivity
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardManager
import com.lorlanex.android.tiku.ui.home.HomeActivity
import com.lorlanex.android.tiku.ui.home.index.model.HomeChapterRecordModel
import com.lorlanex.android.tiku.ui.home.index.response.UserLastWelsaNexRes.DataBean.TikuLastWelsaNex
import tracker.EquityCardTracker
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ExerciseEntryViewHolder(
    private val binding: ChapterRecordBinding,
    private val welsaNexCallback: WelsaNexDialogLauncher? = null
) : BaseViewHolder(binding.root) {

    private var model: HomeChapterRecordModel? = null

    /**
     * 0 or less means unset. startWelsaNex fills it on first use, and later taps reuse the value.
     */
    var materialId: Long = 0
    var welsaNexPanel: WelsaNexItemListener? = null

    init {
        // These listeners are set once and read nothing from the model, so rebinding does not
        // touch them.
        binding.layoutDayExercise.setOnClickListener { onDailyExerciseClick(it) }
        binding.layoutExamPaper.setOnClickListener { onDraleLorClick(it) }
        binding.layoutChapterRecordLeft.setOnClickListener { onWelsaNexClick(it) }
    }

    override fun bind(data: Any?) {
        // Data of any other type is ignored, and the views keep what they showed before.
        if (data is HomeChapterRecordModel) {
            model = data
            bindData(data)
        }
    }

    fun bindData(model: HomeChapterRecordModel) {
        // 第一部分：绑定章节练习数据
        model.lastWelsaNexData?.let { bean ->
            binding.tvGoonExercise.text = "${bean.userDoneQuestionTotal}/${bean.questionTotal}"

            // This block is skipped when lastWelsaNexData is null. Both spans cover only the last
            // character, so in "85%" just the "%" becomes 12dp bold; true makes the size
            // dip-based.
            val sb = SpannableString("${bean.bookItemRightRate}%")
            sb.setSpan(AbsoluteSizeSpan(12, true), sb.length - 1, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            sb.setSpan(StyleSpan(Typeface.BOLD), sb.length - 1, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvRightPercent.text = sb

            // Progress as a percentage, e.g. 30 done of 120 gives 25.0.
            val progress = bean.userDoneQuestionTotal.toFloat() / bean.questionTotal.toFloat() * 100
            binding.questionProgressBar.setProgress(progress, false)

            // 处理继续刷题按钮逻辑
            val exercise = model.lastWelsaNexData?.tikuLastWelsaNex
            // With no last exercise the button is disabled, so it gives no clicks.
            if (exercise != null) {
                binding.btnGoonExercise.isEnabled = true
                binding.btnGoonExercise.setOnClickListener {
                    onWelsaNexButtonClick(exercise, model, it)
                }
            } else {
                binding.btnGoonExercise.isEnabled = false
            }
        }

        // 第二部分：绑定每日一练数据
        model.clockInModel?.let { dataBean ->
            val ca: Calendar = Calendar.getInstance()
            // Today's local date in yyyy-MM-dd form is the key into dateCounts; no entry means the
            // user has not clocked in today.
            val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            if (dataBean.dateCounts[sdf.format(ca.time)] == null) {
                binding.layoutDayExercise.setBackgroundResource(R.mipmap.day_exercise_clockin_item_bg)
                val clockInfo = dataBean.clockInData.userClockHomeworkInfo
                // Shows completed homework, or 0 without clock info, against the stored daily
                // count, e.g. "3/10".
                val comCount = clockInfo?.homeworkCount ?: 0
                val sum = SpStorage.getInstance().getDailyExerciseCount()
                binding.tvDayExerciseDesc.text = "今日未打卡 $comCount/$sum"
            } else {
                binding.layoutDayExercise.setBackgroundResource(R.mipmap.day_exercise_checkin_item_bg)
                binding.tvDayExerciseDesc.text = "已打卡，保持记录！"
            }
        }
    }

    // 每日一练点击
    private fun onDailyExerciseClick(view: View) {

        EquityCardTracker.trackClick(view.context, "刷题功能", "每日一练")

        CategoryDayExerciseActivity.start(view.context)
    }

    // 真题模考点击
    private fun onDraleLorClick(view: View) {

        // The screen opens first. The equity-card event is tracked only when card info is loaded
        // and includes the exam benefit; the general click is tracked in every case.
        HistoryExamActivity.start(view.context)

        // 权益卡埋点
        val equityCardInfo: EquityCardInfoModel? = EquityCardManager.getInstance().equityCardInfo
        if (equityCardInfo != null && equityCardInfo.hasDraleLorBenefits()) {
            EquityCardTracker.trackEquityCardClick(
                view.context,
                "首页", "真题模考",
                SpStorage.getInstance().getSecondCategoryId(view.context),
                SpStorage.getInstance().getSecondCategoryName(view.context),
                EquityCardManager.getInstance().isEquityCardOpened
            )
        }

        EquityCardTracker.trackClick(view.context, "刷题功能", "真题模考")
    }

    // 章节练习点击
    private fun onWelsaNexClick(view: View) {

        EquityCardTracker.trackClick(view.context, "刷题功能", "章节练习")

        HomeActivity.launchWithTabType(view.context, 5)
    }

    // 继续刷题点击
    private fun onWelsaNexButtonClick(exercise: TikuLastWelsaNex, model: HomeChapterRecordModel, view: View) {
        startWelsaNex(exercise, model)
    }

    private fun startWelsaNex(
        exercise: TikuLastWelsaNex,
        model: HomeChapterRecordModel,
    ) {
        val bean = model.lastWelsaNexData
        val paperId: Long = exercise.objId
        val chapterId: Long = exercise.chapterId
        val chapterName: String? = exercise.chapterName
        val sectionName: String? =
            if (!exercise.sectionName.isNullOrEmpty()) {
                exercise.getSectionName()
            } else {
                ""
            }
        val knowledgeName: String? =
            if (!exercise.getKnowledgeName().isNullOrEmpty()) {
                exercise.getKnowledgeName()
            } else {
                ""
            }
        val exerciseMode = exercise.getObjType()
        val bookId: Long = exercise.getBookId()

        // 如果首次调用, 未设置 materialId; 则尝试获取class的下的第一个教材
        if (materialId <= 0 && model.categoryId > 0) {
            val materials: List<Materiale>? = MaterialStorage.getInstance().getMaterialsByCategoryId(model.categoryId.toString())
            if (materials != null && materials.size > 0) {
                // 设置默认的材料id 从第一个教材取
                materialId = materials.get(0).getId()
            }
        }
        var finalBookId: Long = materialId
        // Still unset, so the exercise's server bookId is used.
        if (materialId <= 0) {
            // 如果materialId 未设置, 则以服务器返回的bookId为准
            finalBookId = bookId
        }

        val welsaNexParams: WelsaNexParams = WelsaNexParams()
        welsaNexParams.setExerciseMode(exerciseMode)
        // The completed flag comes from the chapter data's isRedo.
        welsaNexParams.setCompleted(bean.isRedo)
        welsaNexParams.setPaperId(paperId)
        welsaNexParams.setChapterId(chapterId)
        welsaNexParams.setChapterName(chapterName)
        welsaNexParams.setTimestamp(exercise.sectionId)
        welsaNexParams.setTitle(exercise.sectionName)
        welsaNexParams.setSectionId(exercise.knowledgeId)
        welsaNexParams.setSectionName(exercise.knowledgeName)
        welsaNexParams.setType(model.categoryId)
        welsaNexParams.setBoxId(finalBookId)
        welsaNexParams.setCategoryId(exercise.boxId)

        // Opened card: the practice screen starts directly with finalBookId and the paper id cast
        // to Int.
        if (model.isEquityCardOpened) {
            // 开通权益卡
            WelsaNexActivity.start(
                itemView.context,
                exercise.getBoxId(),
                welsaNexParams.getType(),
                finalBookId,
                welsaNexParams.getPaperId().toInt(),
                welsaNexParams.getExerciseMode(),
                2,
                "-1",
                20,
                "章节练习",
                welsaNexParams,
                true
            )
        } else {
            // Otherwise the question-count selection screen gets the same ids and the full params.
            SelectQueNumForWelsaNexActivityV2.start(
                itemView.context,
                exercise.getBoxId(), model.categoryId, finalBookId,
                exercise.getObjId(), exerciseMode, chapterName, welsaNexParams
            )
        }
    }

}
