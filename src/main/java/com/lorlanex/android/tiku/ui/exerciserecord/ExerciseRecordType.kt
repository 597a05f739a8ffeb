package com.lorlanex.android.tiku.ui.exerciserecord

/**
 * Record types of the exercise-record list, the ids of the record-type popup in
 * ExerciseRecordFragment (the adapter tags each row by this type).
 */
object ExerciseRecordType {
    const val DAY_EXERCISE = 1
    const val CHAPTER = 2
    const val SIMULATION = 3
    const val REAL_PAPER = 4
    const val WEEKLY = 5
    const val MONTHLY = 6
    const val WAN_REN = 7
    const val PERFECT_CHAPTER = 8
    const val ENTRANCE_ASSESSMENT = 9
    const val DRAW_INFERENCES = 11
    const val SELECTED_GOOD_QUESTIONS = 12

    /**
     * The record type of a request: [source] 1 is a homework-centre request, any other an answer
     * (paper) request; [recordType] is the type sent with it. This is the inverse of the loads in
     * ExerciseRecordFragment.onRecordTypeSelected; an unknown pair gives 0.
     */
    @JvmStatic
    fun fromSource(source: Int, recordType: Int): Int {
        return if (source == 1) {
            when (recordType) {
                3 -> DAY_EXERCISE
                2 -> CHAPTER
                7 -> DRAW_INFERENCES
                8 -> SELECTED_GOOD_QUESTIONS
                else -> 0
            }
        } else {
            when (recordType) {
                3 -> SIMULATION
                2 -> REAL_PAPER
                10 -> WEEKLY
                8 -> MONTHLY
                4 -> WAN_REN
                5 -> PERFECT_CHAPTER
                9 -> ENTRANCE_ASSESSMENT
                else -> 0
            }
        }
    }
}
