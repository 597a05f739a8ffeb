package com.zaltenex.newclass.cspro.v2.studyplan.bean

/** The user's basics and study target as the plan saves them. */
class BasicAndTargetSaveBean {
    var studyTarget: Int? = null
    var studyBasic: Int? = null
    /** 1 when the user takes the exam this time, 0 when not. */
    var participateExamFlag: Int? = null
    /** The index of the user's work experience answer. */
    var participateRelateWorkFlag: Int? = null
    var previousWork: Int? = null
    var previousWorkStr: String? = null
    var lastExamScore: Float? = null
}
