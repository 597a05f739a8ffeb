package com.lorlanex.android.socialcircle.post.bean

import com.android.tiku.fireman.R
import com.drake.brv.BindingAdapter

/** The row a post list shows when it has nothing to show. */
class ListEmptyModel

/** The empty row of a list section (e.g. a column without articles). */
class ListBlankEmptyModel

/** The row a post list shows while its first page loads. */
class ListLoadingModel

/** The row a post list shows when loading failed; tapping it retries. */
class ListErrorModel

fun BindingAdapter.addEmptyModel() {
    addType<ListEmptyModel>(R.layout.layout_empty)
    addType<ListBlankEmptyModel>(R.layout.layout_empty)
}

fun BindingAdapter.addLoadingModel() {
    addType<ListLoadingModel>(R.layout.layout_loading)
}

fun BindingAdapter.addErrorModel(onRetry: BindingAdapter.BindingViewHolder.(Int) -> Unit) {
    addType<ListErrorModel>(R.layout.layout_error)
    onClick(R.id.iv, R.id.msg) { viewId ->
        if (getModelOrNull<Any>() is ListErrorModel) onRetry(viewId)
    }
}
