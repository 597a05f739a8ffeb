package poster

/** The data a share poster is drawn from. */
class PosterBuilder<T> {
    var data: T? = null
        private set

    fun setData(data: T?): PosterBuilder<T> {
        this.data = data
        return this
    }
}
