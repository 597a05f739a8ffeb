package base

/**
 * A play list and the position playing in it. findNextPlayItem and findPrePlayItem return the
 * item after or before the current one, or null past either end; playing an item makes it current.
 */
class PlayListController<T> {
    private val playList = mutableListOf<T>()
    private var currentPlayPosition = -1
    private var autoPlayNext = false

    fun getPlayList(): List<T> = playList

    fun setPlayList(list: List<T>) {
        playList.clear()
        playList.addAll(list)
        currentPlayPosition = -1
    }

    fun clearPlayList() {
        playList.clear()
        currentPlayPosition = -1
    }

    /** Empties the list, with no item current. */
    fun reset() {
        clearPlayList()
    }

    fun getPlayItemAt(index: Int): T? = playList.getOrNull(index)

    fun getCurrentPlayPosition(): Int = currentPlayPosition

    fun setCurrentPlayPosition(position: Int) {
        currentPlayPosition = position
    }

    fun getCurrentPlayItem(): T? = playList.getOrNull(currentPlayPosition)

    fun setCurrentPlayItem(item: T) {
        currentPlayPosition = playList.indexOf(item)
    }

    fun findNextPlayItem(): T? {
        return playList.getOrNull(currentPlayPosition + 1)
    }

    fun findPrePlayItem(): T? {
        return if (currentPlayPosition <= 0) null else playList.getOrNull(currentPlayPosition - 1)
    }

    fun isAutoPlayNext(): Boolean = autoPlayNext

    fun setAutoPlayNext(autoPlayNext: Boolean) {
        this.autoPlayNext = autoPlayNext
    }

    /** Reverses the list in place, keeping the same item current. */
    fun reversedPlayList(): List<T> {
        val current = getCurrentPlayItem()
        playList.reverse()
        if (current != null) currentPlayPosition = playList.indexOf(current)
        return playList
    }
}
