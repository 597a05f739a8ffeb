/*
 * Each function is an extension on one presenter-contract view type and forwards its arguments
 * unchanged and in the same order to that type's method, returning what the method returns;
 * nothing is checked or mapped here.
 */
package com.lorlanex.android.tiku.ui.welsanex

import com.lorlanex.android.tiku.presenter.TikuPresenterContracts

/**
 * The practice tab's names for the chapter, knowledge, material and energy requests of the
 * presenter contracts.
 */
fun TikuPresenterContracts.ExerciseSubmitView<*>.getChapterTree(systemCode: String, parentLabelId: Long, labelFlag: Int, courseId: Int?, collect: Int) =
    saveExercise(systemCode, parentLabelId, labelFlag, courseId, collect)

/**
 * courseId may be null and is passed on as null.
 */
fun TikuPresenterContracts.ExerciseRecordView<*>.getKnowledgeTree(systemCode: String, categoryId: Int, classId: Long, labelId: Long, examType: Long, courseId: Int?) =
    submitExerciseRecord(systemCode, categoryId, classId, labelId, examType, courseId)

fun TikuPresenterContracts.PageStatusView<*>.getMaterials(systemCode: String, courseId: Int) =
    showPageStatus(systemCode, courseId)

fun TikuPresenterContracts.PracticeProgressView<*>.getExchangeEnergies(categoryId: Int) =
    showPracticeStatus(categoryId)
