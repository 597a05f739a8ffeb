package page

/** A page of a tabbed host that the host asks to reload, or to return to its top when its tab is tapped again. */
interface PageRefreshHandler {

    /** [fullRefresh]: show the loading state and load from the start, else pull-refresh. */
    fun loadPosts(fullRefresh: Boolean)

    fun onReselected()
}
