package callback

/** A page that shows the AI analyses once they have arrived. */
interface AiAnalysisTrigger {
    fun triggerAiAnalysisResult()
}
