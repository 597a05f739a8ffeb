package com.lorlanex.android.socialcircle.post.oputil

import androidx.fragment.app.FragmentActivity
import com.drake.brv.BindingAdapter
import com.drake.net.utils.scopeNetLife
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.socialcircle.R
import com.lorlanex.android.socialcircle.comment.CommentIntentParams
import com.lorlanex.android.socialcircle.data.entity.PostModel
import com.lorlanex.android.socialcircle.data.entity.comment.PostCommentModel
import com.lorlanex.android.socialcircle.data.entity.comment.transformContent
import com.lorlanex.android.socialcircle.data.net.CirclePostOpApi
import com.lorlanex.android.socialcircle.post.bean.CommentRefreshModel
import com.lorlanex.android.socialcircle.post.widget.PostTextParser

/** A reader's actions on the comments under a post of a list: add, delete, pin. */
object CommentOperationUtil {

    /** Takes [commentModel] out of the post's comments and redraws the post's rows in [adapter]. */
    @JvmStatic
    fun removeComment(postModel: PostModel, adapter: BindingAdapter, commentModel: PostCommentModel) {
        val index = postModel.adapterCommentList.indexOfFirst { it.id == commentModel.id }
        if (index < 0) return
        postModel.adapterCommentList.removeAt(index)
        postModel.commentNum = (postModel.commentNum - 1).coerceAtLeast(0)
        val refreshModel = CommentRefreshModel()
        refreshModel.postModel = postModel
        refreshModel.removedPositions.add(index)
        notifyPost(adapter, postModel, refreshModel)
    }

    @JvmStatic
    fun deleteComment(
        activity: FragmentActivity,
        postModel: PostModel,
        commentModel: PostCommentModel,
        onDeleted: () -> Unit
    ) {
        activity.scopeNetLife {
            CirclePostOpApi.deleteComment(postModel.id, commentModel.id)
            ToastUtils2.showShort(activity, "已删除")
            onDeleted()
        }
    }

    /**
     * Pins or unpins [commentModel]; a comment pinned before ([preTopComment]) is unpinned by the server and handed
     * to [onPreCancelTop], then the toggled comment to [onTopChanged].
     */
    @JvmStatic
    fun toggleCommentTop(
        activity: FragmentActivity,
        postModel: PostModel,
        commentModel: PostCommentModel,
        preTopComment: PostCommentModel?,
        onPreCancelTop: (PostModel, PostCommentModel) -> Unit,
        onTopChanged: (PostModel, PostCommentModel) -> Unit
    ) {
        val top = !commentModel.commentIsTop()
        activity.scopeNetLife {
            CirclePostOpApi.setCommentTop(postModel.id, commentModel.id, top)
            if (preTopComment != null) {
                preTopComment.isTop = 0
                onPreCancelTop(postModel, preTopComment)
            }
            commentModel.isTop = if (top) 1 else 0
            ToastUtils2.showShort(activity, if (top) "已置顶" else "已取消置顶")
            onTopChanged(postModel, commentModel)
        }
    }

    /** A comment written in the editor goes under its post, last; [onAdded] gets the rows to redraw. */
    @JvmStatic
    fun addComment(
        activity: FragmentActivity,
        textParser: PostTextParser,
        intentParams: CommentIntentParams,
        postModel: PostModel,
        newComment: PostCommentModel,
        onAdded: (CommentRefreshModel) -> Unit
    ) {
        newComment.transformContent(
            textParser,
            false,
            activity.resources.getDimensionPixelSize(R.dimen.social_circle_comment_text_size)
        )
        postModel.adapterCommentList.add(newComment)
        postModel.commentNum += 1
        // A question's list item shows its answers, not comments (no comment rows to redraw).
        if (postModel.isQuestionPost) return
        val refreshModel = CommentRefreshModel()
        refreshModel.postModel = postModel
        refreshModel.insertedPositions.add(postModel.adapterCommentList.size - 1)
        onAdded(refreshModel)
    }

    private fun notifyPost(adapter: BindingAdapter, postModel: PostModel, refreshModel: CommentRefreshModel) {
        adapter.models?.forEachIndexed { index, item ->
            if (item is PostModel && item.id == postModel.id) {
                adapter.notifyItemChanged(index + adapter.headerCount, refreshModel)
            }
        }
    }
}
