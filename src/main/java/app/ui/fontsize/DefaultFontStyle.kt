package app.ui.fontsize

/**
 * The standard size: 17sp titles, 15sp analysis, 1.3 times line height.
 */
open class DefaultFontStyle : FontStyleConfig {
    override val questionTitleTextSize: Float = 17f
    override val questionTitleSpacingMultiplier: Float = 1.3f
    override val questionAnalyzeTextSize: Int = 15
    override val questionAnalyzeSpacingMultiplier: Float = 1.3f
}
