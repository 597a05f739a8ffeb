package secondfloor

/** Told when the second floor opens (true) and when it closes again (false). */
interface HostStateListener {
    fun setHostState(state: Boolean)
}
