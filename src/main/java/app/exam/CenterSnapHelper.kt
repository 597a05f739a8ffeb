/*
 * Picks which laid-out child a RecyclerView should settle on and how far to scroll to line it up
 * with the padded start edge. findSnapView scans the attached children along one axis.
 * calculateDistanceToFinalSnap then turns the chosen view into an x/y offset, with 0 on an axis
 * that cannot scroll. Both methods go through one cached OrientationHelper per axis, which is
 * rebuilt whenever a different layout manager is passed in.
 */
package app.exam

import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import kotlin.math.abs

/**
 * Snaps the item whose decorated start is nearest the padded start edge, despite the class's
 * "center" name.
 */
class CenterSnapHelper : SnapHelper() {
    /**
     * Cached horizontal helper; it is kept only while calls pass the same layout manager instance,
     * and is replaced otherwise.
     */
    private var horizontalHelper: OrientationHelper? = null
    private var verticalHelper: OrientationHelper? = null

    /**
     * Compares by identity (===), so a new layout manager always gets a fresh helper, even if it
     * is equal to the old one.
     */
    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper  {
        if (horizontalHelper != null) {
            if (horizontalHelper!!.layoutManager === layoutManager){
                return horizontalHelper!!
            } else {
                horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
            }
        } else {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        return horizontalHelper!!
    }

    /**
     * Same caching rule as the horizontal getter, for the vertical axis.
     */
    private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper  {
        if (verticalHelper != null) {
            if (verticalHelper!!.layoutManager === layoutManager){
                return verticalHelper!!
            } else {
                verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
            }
        } else {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        }
        return verticalHelper!!
    }

    /**
     * The result is positive when the child starts past the padded edge, e.g. a decorated start of
     * 120 with startAfterPadding 16 gives 104, and negative when the child is partly scrolled off.
     */
    private fun distanceToStart(targetView: View, orientationHelper: OrientationHelper): Int  {
        val childStart = orientationHelper.getDecoratedStart(targetView)
        val containerStart = orientationHelper.startAfterPadding
        return childStart - containerStart
    }

    /**
     * Returns null when nothing is attached; on ties the first child in layout order wins, because
     * the comparison is strict.
     */
    private fun findStartView(layoutManager: RecyclerView.LayoutManager, orientationHelper: OrientationHelper): View?  {
        val childCount = layoutManager.childCount
        if (childCount == 0) {
            return null
        }
        var target: View? = null
        val containerStart = orientationHelper.startAfterPadding
        // Starting at MAX_VALUE lets the first child always become the initial candidate.
        var closest = Int.MAX_VALUE
        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i)
            val childStart = orientationHelper.getDecoratedStart(child)
            // Example with padding 0 and child starts -40 and 260: the distances are 40 and 260,
            // so the partly hidden first child is chosen.
            val absDistance = abs(childStart - containerStart)
            if (absDistance < closest) {
                closest = absDistance
                target = child
            }
        }
        return target
    }

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        // Index 0 holds the x offset and index 1 the y offset.
        val out = IntArray(2)
        out[0] =
            if (layoutManager.canScrollHorizontally()) distanceToStart(
                targetView,
                getHorizontalHelper(layoutManager)
            ) else 0
        out[1] =
            if (layoutManager.canScrollVertically()) distanceToStart(
                targetView,
                getVerticalHelper(layoutManager)
            ) else 0
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        // Vertical is checked first, so a manager that scrolls both ways picks its view by
        // vertical starts, even though both offsets are computed.
        return if (layoutManager.canScrollVertically()){
            findStartView(layoutManager, getVerticalHelper(layoutManager))
        } else if (layoutManager.canScrollHorizontally()){
            findStartView(layoutManager, getHorizontalHelper(layoutManager))
        } else{
            null
        }
    }
}
