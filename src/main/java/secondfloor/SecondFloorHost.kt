package secondfloor

import android.view.View
import callback.CountDownView

/**
 * A page that holds a home page with a second floor: the floor's header is sized from its top
 * view, its tab views fade out while the floor is pulled down, and its count-down bar shows once
 * they have faded. While the floor is open its pages can't be swiped.
 */
interface SecondFloorHost : CountDownView, HostStateListener {
    fun getTopView(): View?

    fun getTabViews(): List<View>

    /** true while the second floor is open. */
    fun setSwipeEnabled(enabled: Boolean)

    override fun setHostState(state: Boolean) = setSwipeEnabled(state)
}
