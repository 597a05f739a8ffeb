package app.ui.fontsize

/**
 * Text sizes (sp) and line spacing of a question page: the question title, the options (with the
 * option letter's width in dp) and the analysis.
 */
interface FontStyleConfig {
    val questionTitleTextSize: Float
    val questionTitleSpacingMultiplier: Float
    val questionAnalyzeTextSize: Int
    val questionAnalyzeSpacingMultiplier: Float
    val questionOptionTextSize: Float
    val questionOptionWidth: Float
    val optionLineSpacingMultiplier: Float
}
