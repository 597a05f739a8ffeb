/*
 * Pairs one stored exercise record with its estimate-paper record. save writes the estimate
 * record's string form into the stored record's JSON field, persists it and posts a save event.
 * delete removes the stored record only when its id is positive, then posts a delete event in
 * either case.
 */
package com.lorlanex.android.tiku.estimatescore.record

import androidx.compose.runtime.internal.StabilityInferred

import com.lorlanex.android.tiku.storage.bean.ChapterOrPaperExerciseRecord
import com.lorlanex.android.tiku.storage.WelsaNexRecordManager

import de.greenrobot.event.EventBus

import event.HomeworkEvent

@StabilityInferred(parameters = 0)
class EstimatePaperRecordManager(
    private val chapterOrPaperExerciseRecord: ChapterOrPaperExerciseRecord,
    private val estimatePaperRecord: EstimatePaperRecord,
) {

    fun delete() {
        if (chapterOrPaperExerciseRecord.safeId > 0) {
            WelsaNexRecordManager.getInstance().delete(chapterOrPaperExerciseRecord)
        }
        EventBus.getDefault().post(HomeworkEvent(HomeworkEvent.Type.ESTIMATE_PAPER_DELETE))
    }

    fun getRecord(): ChapterOrPaperExerciseRecord = chapterOrPaperExerciseRecord

    fun getEstimatePaperRecord(): EstimatePaperRecord = estimatePaperRecord

    fun save() {
        // This must run before the save call so that the stored row carries the answered count
        // last set through setProgress.
        chapterOrPaperExerciseRecord.recordJson = estimatePaperRecord.toString()
        WelsaNexRecordManager.getInstance().save(chapterOrPaperExerciseRecord)
        EventBus.getDefault().post(HomeworkEvent(HomeworkEvent.Type.ESTIMATE_PAPER_SAVE))
    }

    fun setProgress(progress: Int) {
        estimatePaperRecord.answeredCount = progress
    }
}
