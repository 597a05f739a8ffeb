package app.ui.fontsize

/**
 * Text sizes (sp) and line spacing of a question page: the question title and the analysis.
 */
interface FontStyleConfig {
    val questionTitleTextSize: Float
    val questionTitleSpacingMultiplier: Float
    val questionAnalyzeTextSize: Int
    val questionAnalyzeSpacingMultiplier: Float
}
