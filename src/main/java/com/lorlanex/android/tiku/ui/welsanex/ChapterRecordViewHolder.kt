/*
 * Binds a chapter practice record to a list header row and, when the exercise button is tapped,
 * routes the user into practice. bindModel fills the text views from model.data and wires the
 * button so that the injected WelsaNexDialogLauncher runs its start dialog first. openWelsaNex
 * runs only when the dialog's callback reports not cancelled. openWelsaNex builds a breadcrumb
 * title and a WelsaNexParams, resolves which box id to pass, and then starts either the
 * continue-practice screen or the question-count selection screen, depending on model.isContinue.
 * materialId is kept across taps once it has been resolved from MaterialStorage.
 */
package com.lorlanex.android.tiku.ui.welsanex

import android.app.Activity

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ChapterListItemHeaderV2Binding

import com.android.tiku.fireman.R
import com.lorlanex.android.tiku.activity.exercise.chapter.WelsaNexActivity
import com.lorlanex.android.tiku.activity.exercise.chapter.SelectQueNumForWelsaNexActivity
import com.lorlanex.android.tiku.storage.MaterialStorage
import com.lorlanex.android.tiku.ui.welsanex.active.WelsaNexDialogLauncher
import com.lorlanex.android.tiku.ui.welsanex.model.WelsaNexParams
import com.lorlanex.android.tiku.ui.home.index.model.HomeChapterRecordModel
import com.lorlanex.android.tiku.ui.home.index.response.UserLastWelsaNexRes
import com.yy.android.educommon.log.Logger

/**
 * activeListener defaults to null, and showStartDialog is reached through a safe call, so without
 * a launcher a tap on the button does nothing.
 */
class ChapterRecordViewHolder(
    private val binding: ChapterListItemHeaderV2Binding,
    private val activeListener: WelsaNexDialogLauncher? = null
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Cached material id, where 0 means not yet resolved; openWelsaNex looks it up only while it
     * is still 0 or below, then reuses it on later taps.
     */
    var materialId: Long = 0

    fun bindModel(model: HomeChapterRecordModel) {
        Logger.i(this, "keepon bind HomeChapterRecordModel")
        // isContinue picks the button label here and, in openWelsaNex, which screen is started.
        if (model.isContinue) {
            binding.exercise.text = "\u7ee7\u7eed\u7ec3\u4e60"
        } else {
            binding.exercise.text = "\u5f00\u59cb\u7ec3\u4e60"
        }
        binding.recentTime.text.toString()
        // When model.data is null, neither the texts nor the button state are touched, so a
        // recycled holder keeps whatever its previous binding set.
        model.data?.let { bean ->
            binding.rightRate.text = "${bean.bookItemRightRate}%" //章节总进度正确率
            binding.progress.text = "${bean.userDoneQuestionTotal}/${bean.questionTotal}"//章节总进度
            binding.chapterName.text = model.data.lastPracticeTitle//上次练习至那一节
            binding.percent.text = "正确率：${model.data.lastPracticeRightRate}%"//上次练习至章节总进度正确率
            binding.ratio.text =
                "进度：${bean.lastPracticeDoneTotal}/${bean.lastPracticeQuestionTotal}"//上次练习进度
            val time = bean.lastPracticeUseMinuteTime//上次练习用时
            // The button is enabled only when a last-exercise record exists, so
            // openWelsaNex always gets a non-null exercise.
            model.data?.tikuLastWelsaNex?.let { exercise ->
                binding.exercise.isEnabled = true
                binding.exercise.setOnClickListener {
                    // The lambda's flag is treated as cancellation, and the third argument asks
                    // the launcher to run the activation check.
                    activeListener?.showStartDialog(binding.root.context as Activity, "章节练习列表页", true) { cancel ->
                        if (!cancel) {
                            openWelsaNex(exercise, model)
                        }
                    }
                }
            } ?: kotlin.run {
                binding.exercise.isEnabled = false
            }
        }
    }


    private fun openWelsaNex(exercise: UserLastWelsaNexRes.DataBean.TikuLastWelsaNex, model: HomeChapterRecordModel) {
        // The breadcrumb starts with the chapter name, and section and knowledge names are each
        // appended after " > " only when non-null and non-empty; for example chapter "A", section
        // "B" and an empty knowledge name give "A > B".
        val navTitle = StringBuilder(exercise.chapterName ?: "")
        exercise.sectionName?.let {
            if (it.isNotEmpty()) {
                navTitle.append(" > ").append(exercise.sectionName)
            }
        }
        exercise.knowledgeName?.let {
            if (it.isNotEmpty()) {
                navTitle.append(" > ").append(exercise.knowledgeName)
            }
        }

        val boxId = exercise.bookId

        // The lookup runs only when nothing is cached and the category id is positive; a null or
        // empty list leaves materialId at 0.
        if (materialId <= 0 && model.categoryId > 0) {
            val list = MaterialStorage.getInstance().getMaterials(model.categoryId.toString())
            list?.let {
                if (it.size > 0) {
                    materialId = list[0].id
                }
            }
        }
        // A resolved material id overrides the exercise's book id; for example bookId 12 with
        // materialId 30 gives 30, while materialId 0 keeps 12.
        val newBoxId = if (materialId > 0 && boxId != materialId) {
            materialId
        } else {
            boxId
        }

        // Ids shift one level down: section id and name go to timestamp and title, knowledge id
        // and name go to sectionId and sectionName, type takes the model's category id, and
        // categoryId takes the exercise's boxId.
        val chapterParam = WelsaNexParams().apply {
            exerciseMode = exercise.objType
            isCompleted = model.data.isRedo
            paperId = exercise.objId
            chapterId = exercise.chapterId
            chapterName = exercise.chapterName
            timestamp = exercise.sectionId
            title = exercise.sectionName
            sectionId = exercise.knowledgeId
            sectionName = exercise.knowledgeName
            type = model.categoryId
            this.boxId = newBoxId
            categoryId = exercise.boxId
        }
        if (model.isContinue) {
            // The continue path passes the whole param object plus fixed arguments, with paperId
            // narrowed to Int by toInt().
            WelsaNexActivity.start(
                itemView.context, exercise.boxId, chapterParam.type, newBoxId,
                chapterParam.paperId.toInt(), chapterParam.exerciseMode, 2, "-1", 20, "章节练习", chapterParam, true
            )
        } else {
            // The fresh-start path passes the breadcrumb built above as the title argument, along
            // with the raw exercise ids.
            SelectQueNumForWelsaNexActivity.start(
                itemView.context, exercise.boxId, model.categoryId, newBoxId,
                exercise.objId, exercise.objType, navTitle.toString(), chapterParam
            )
        }
    }


    companion object {
        @JvmField
        val headerLayoutId = R.layout.chapter_list_item_header
    }
}
