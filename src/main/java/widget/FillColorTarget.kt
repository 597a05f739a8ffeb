package widget

/**
 * Something drawn in one fill colour that the theme can change; T is the drawing it fills.
 */
interface FillColorTarget<T> {
    fun setFillColor(color: Int): T
}
