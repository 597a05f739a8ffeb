package questionview

/** A question page that shows the analysis of each topic of a case question. */
interface QuestionAnalyzeListener {
    fun handelCaseAnswerTypeAnalyze(opened: Boolean)
}
