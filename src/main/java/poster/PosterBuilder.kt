package poster

/** The data a share poster is drawn from. */
class PosterBuilder<T> {
    var data: T? = null
        private set

    /** The poster's own layer (e.g. a picture), its background, phrase, logo and bottom picture. */
    var layer: T? = null
        private set
    var backImg: String? = null
        private set
    var inspiringPhrase: String? = null
        private set
    var iconRes: Int = 0
        private set
    var drawableRes: Int = 0
        private set

    fun setData(data: T?): PosterBuilder<T> {
        this.data = data
        return this
    }

    fun setLayer(layer: T?): PosterBuilder<T> {
        this.layer = layer
        return this
    }

    fun setBackImg(backImg: String?): PosterBuilder<T> {
        this.backImg = backImg
        return this
    }

    fun setInspiringPhrase(inspiringPhrase: String?): PosterBuilder<T> {
        this.inspiringPhrase = inspiringPhrase
        return this
    }

    fun setIconRes(iconRes: Int): PosterBuilder<T> {
        this.iconRes = iconRes
        return this
    }

    fun setDrawableRes(drawableRes: Int): PosterBuilder<T> {
        this.drawableRes = drawableRes
        return this
    }
}
