/*
 * Adds the click handling that post lists share to a BRV BindingAdapter: a tap on a post's text
 * opens its detail page, and a tap on its document opens the file's URL. Each handler reads the
 * tapped row's model and does nothing when that model is not a PostModel.
 */
package com.lorlanex.android.socialcircle.post.bean

import android.content.Intent
import android.net.Uri
import com.android.tiku.fireman.R
import com.drake.brv.BindingAdapter
import com.lorlanex.android.socialcircle.data.entity.PostModel
import com.lorlanex.android.socialcircle.model.SocialCircleParams

/** The click handling every post list shares. */
object PostBindingAdapter {
    /**
     * The detail activity is named only by this string, so renaming or moving that class breaks
     * the tap without a compile error.
     */
    private const val POST_DETAIL_ACTIVITY = "com.lorlanex.android.socialcircle.post.detail.PostDetailActivity"

    /** Tapping a post's text opens the post's detail page. */
    fun setupItemClick(adapter: BindingAdapter) {
        adapter.onClick(R.id.tv_content, R.id.tv_question_content) {
            // Empty, loading and error rows can share the adapter, so a row whose model is not a
            // post ends the click here.
            val post = getModelOrNull<Any>() as? PostModel ?: return@onClick
            context.startActivity(
                Intent().setClassName(context, POST_DETAIL_ACTIVITY)
                    .putExtra("post_id", post.id)
                    .putExtra("intent_params", SocialCircleParams(circleId = post.circleId.toInt()))
            )
        }
    }

    /** Tapping a post's document opens the file with the app that views it. */
    fun setupMediaClick(adapter: BindingAdapter) {
        adapter.onClick(R.id.clDocument) {
            val post = getModelOrNull<Any>() as? PostModel ?: return@onClick
            // Only the first file's playUrl is used; a post with no files, or a null or empty URL,
            // leaves the tap without effect.
            val url = post.fileList?.firstOrNull()?.playUrl
            if (!url.isNullOrEmpty()) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
    }

    /**
     * Forwards to the BindingAdapter extension, which registers the error row and calls onRetry
     * only when the tapped row holds a ListErrorModel.
     */
    fun addErrorModel(adapter: BindingAdapter, onRetry: BindingAdapter.BindingViewHolder.(Int) -> Unit) {
        adapter.addErrorModel(onRetry)
    }
}
