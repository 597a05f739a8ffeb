package reload

/** A screen that can load its data again. */
interface ReloadableOwner {
    fun reloadData()
}
