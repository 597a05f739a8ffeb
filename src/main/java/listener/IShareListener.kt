package listener

/** A page part that can share what it shows. */
interface IShareListener {
    fun share()
}
