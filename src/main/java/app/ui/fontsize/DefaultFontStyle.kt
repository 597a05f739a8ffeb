package app.ui.fontsize

/**
 * The standard size: 17sp titles, 16sp options with 24dp letters, 15sp analysis.
 */
open class DefaultFontStyle : FontStyleConfig {
    override val questionTitleTextSize: Float = 17f
    override val questionTitleSpacingMultiplier: Float = 1.3f
    override val questionAnalyzeTextSize: Int = 15
    override val questionAnalyzeSpacingMultiplier: Float = 1.3f
    override val questionOptionTextSize: Float = 16f
    override val questionOptionWidth: Float = 24f
    override val optionLineSpacingMultiplier: Float = 1.2f
}
