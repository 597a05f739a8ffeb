/* Stand-in for drake StateLayout's StateLayout: a FrameLayout that shows its content, or instead one of its
   empty, error or loading layouts (its own, else StateConfig's). Retry views in the empty and error layouts show
   loading again, and showing loading runs the onRefresh block. */
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

open class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val contentViews = mutableListOf<View>()
    private val stateViews = mutableMapOf<Status, View>()
    private var onRefresh: (StateLayout.(tag: Any?) -> Unit)? = null
    private var onError: (View.(tag: Any?) -> Unit)? = null
    private var ownRetryIds: IntArray? = null

    /** The state shown now. */
    var status: Status = Status.CONTENT
        private set

    /** Whether content has been shown once; set by the caller's own loads too. */
    var loaded: Boolean = false

    @LayoutRes
    var emptyLayout: Int = View.NO_ID
        get() = if (field == View.NO_ID) StateConfig.emptyLayout else field
        set(value) {
            if (field != value) stateViews.remove(Status.EMPTY)?.let { removeView(it) }
            field = value
        }

    @LayoutRes
    var errorLayout: Int = View.NO_ID
        get() = if (field == View.NO_ID) StateConfig.errorLayout else field
        set(value) {
            if (field != value) stateViews.remove(Status.ERROR)?.let { removeView(it) }
            field = value
        }

    @LayoutRes
    var loadingLayout: Int = View.NO_ID
        get() = if (field == View.NO_ID) StateConfig.loadingLayout else field
        set(value) {
            if (field != value) stateViews.remove(Status.LOADING)?.let { removeView(it) }
            field = value
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (i in 0 until childCount) contentViews.add(getChildAt(i))
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (!stateViews.containsValue(child) && isAttachedToWindow && !contentViews.contains(child)) {
            contentViews.add(child)
        }
    }

    fun setRetryIds(@IdRes vararg ids: Int): StateLayout {
        ownRetryIds = ids
        return this
    }

    fun onRefresh(block: StateLayout.(tag: Any?) -> Unit): StateLayout {
        onRefresh = block
        return this
    }

    fun onError(block: View.(tag: Any?) -> Unit): StateLayout {
        onError = block
        return this
    }

    /** Shows the loading layout; [refresh] runs the onRefresh block; [silent] keeps the current view. */
    @JvmOverloads
    fun showLoading(tag: Any? = null, silent: Boolean = false, refresh: Boolean = true) {
        // Already loading: the refresh under way goes on, none is started again.
        if (!silent && status == Status.LOADING) return
        if (!silent) show(Status.LOADING, tag)
        if (refresh) onRefresh?.invoke(this, tag)
    }

    @JvmOverloads
    fun showEmpty(tag: Any? = null) {
        show(Status.EMPTY, tag)
    }

    @JvmOverloads
    fun showError(tag: Any? = null) {
        show(Status.ERROR, tag)
    }

    @JvmOverloads
    fun showContent(tag: Any? = null) {
        loaded = true
        show(Status.CONTENT, tag)
    }

    /** Runs the onRefresh block again, keeping what is shown. */
    fun refresh() {
        showLoading(silent = true)
    }

    private fun show(target: Status, tag: Any?) {
        status = target
        val shown: View
        if (target == Status.CONTENT) {
            stateViews.values.forEach { it.visibility = View.GONE }
            contentViews.forEach { it.visibility = View.VISIBLE }
            shown = contentViews.firstOrNull() ?: this
        } else {
            val view = stateView(target)
            contentViews.forEach { it.visibility = View.GONE }
            stateViews.forEach { (status, stateView) ->
                stateView.visibility = if (status == target) View.VISIBLE else View.GONE
            }
            shown = view ?: this
        }
        if (target == Status.ERROR) onError?.invoke(shown, tag)
    }

    private fun stateView(status: Status): View? {
        stateViews[status]?.let { return it }
        val layout = when (status) {
            Status.EMPTY -> emptyLayout
            Status.ERROR -> errorLayout
            Status.LOADING -> loadingLayout
            Status.CONTENT -> View.NO_ID
        }
        if (layout == View.NO_ID) return null
        val view = LayoutInflater.from(context).inflate(layout, this, false)
        stateViews[status] = view
        addView(view)
        if (status == Status.EMPTY || status == Status.ERROR) {
            for (id in ownRetryIds ?: StateConfig.retryIds ?: IntArray(0)) {
                view.findViewById<View>(id)?.setOnClickListener { showLoading() }
            }
        }
        return view
    }
}
