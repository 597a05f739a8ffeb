/*
 * Shows a post to a member of its circle, building on BasePostDetailFragment. A single list puts
 * the post row first and the comment rows after it; the post's layout comes from getPostItemType,
 * and a comment's layout depends on whether it is a second-level comment. The base class loads the
 * post and the pages of comments and calls the hooks overridden here: PostDetailModel is the page
 * model, its articleContent is bound to the page, and hasAuth records access. Comments and replies
 * are written in CommentEditorActivity. Subclasses change only the post row's layout.
 */
package com.lorlanex.android.socialcircle.post.detail

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.android.tiku.fireman.R
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lorlanex.android.socialcircle.SocialCircleResources
import com.lorlanex.android.socialcircle.comment.CommentEditorActivity
import com.lorlanex.android.socialcircle.comment.CommentIntentParams
import com.lorlanex.android.socialcircle.data.entity.PostDetailModel
import com.lorlanex.android.socialcircle.data.entity.PostModel
import com.lorlanex.android.socialcircle.data.entity.PostModelExtra
import com.lorlanex.android.socialcircle.data.entity.comment.PostCommentModel
import com.lorlanex.android.socialcircle.databinding.FragmentPostDetailBinding
import com.lorlanex.android.socialcircle.databinding.SocialCircleCommentItemDetailBinding
import com.lorlanex.android.socialcircle.databinding.SocialCircleCommentItemDetailSecondBinding
import com.lorlanex.android.socialcircle.databinding.SocialCirclePostListItemDetailNoAuthBinding
import com.lorlanex.android.socialcircle.databinding.SocialCirclePostListItemQuestionDetailNoAuthBinding
import com.lorlanex.android.socialcircle.model.SocialCircleParams

/** A post seen by a member of its circle: the whole post, its comments, and comments and replies to write. */
open class PostDetailFragment :
    BasePostDetailFragment<FragmentPostDetailBinding, PostDetailModel>(R.layout.fragment_post_detail) {

    /**
     * The base class replaces this whole object when a handed-over post is shown and on each
     * refresh.
     */
    override var detailModel: PostDetailModel = PostDetailModel()

    /**
     * One header setting serves every post row: the publisher line is shown and the circle's name
     * is hidden.
     */
    private val headerControl = PostHeaderControl(showTop = true, showCircleName = false)

    /** The item layout the post is shown with. */
    protected open fun getPostItemType(post: PostModel): Int = SocialCircleResources.ItemViewTypes.POST_ITEM

    /**
     * Valid only while the view exists, since mViewBinding is null at other times.
     */
    override fun getRefreshLayout(): PageRefreshLayout = mViewBinding!!.page

    override fun initView() {
        super.initView()
        // Inside setup, this is the adapter and it is the RecyclerView, which configureList
        // receives as its two parameters.
        mViewBinding!!.rv.linear().setup { configureList(this, it) }
        // Passing null writes a comment on the post itself rather than a reply.
        mViewBinding!!.tvCommentEntry.setOnClickListener { openCommentEditor(null) }
    }

    private fun configureList(setup: BindingAdapter, list: RecyclerView) {
        // The layout is chosen for each model so a subclass can override it;
        // PostQuestionDetailFragment, for one, returns QUESTION_POST_ITEM.
        setup.addType<PostModel> { getPostItemType(this) }
        setup.addType<PostCommentModel> {
            // Each comment decides for itself, through isSecondComment, whether it uses the
            // second-level layout.
            if (isSecondComment()) SocialCircleResources.ItemViewTypes.SECOND_COMMENT_ITEM
            else SocialCircleResources.ItemViewTypes.COMMENT_ITEM
        }
        // The item bindings are made on first use, so the post is handed to them here.
        setup.onBind {
            when (itemViewType) {
                SocialCircleResources.ItemViewTypes.POST_ITEM ->
                    getBinding<SocialCirclePostListItemDetailNoAuthBinding>().let {
                        it.setVariable(0, getModel<PostModel>())
                        it.headerControl = headerControl
                        // Always true here, matching isMember, because this page serves members
                        // only.
                        it.isMember = true
                        // Only the plain post row lists files and agents; the question row does
                        // not.
                        configureFileList(setup, it.fileRecycleView)
                    }
                SocialCircleResources.ItemViewTypes.QUESTION_POST_ITEM ->
                    getBinding<SocialCirclePostListItemQuestionDetailNoAuthBinding>().let {
                        it.setVariable(0, getModel<PostModel>())
                        it.headerControl = headerControl
                        it.isMember = true
                    }
                SocialCircleResources.ItemViewTypes.COMMENT_ITEM ->
                    getBinding<SocialCircleCommentItemDetailBinding>().let {
                        it.setVariable(0, getModel<PostCommentModel>())
                    }
                SocialCircleResources.ItemViewTypes.SECOND_COMMENT_ITEM ->
                    getBinding<SocialCircleCommentItemDetailSecondBinding>().let {
                        it.setVariable(0, getModel<PostCommentModel>())
                    }
            }
        }
        // Only comment rows open a reply; on a post row the model is not a comment and the tap
        // does nothing.
        setup.onClick(R.id.intercept_layout) {
            (getModelOrNull<Any>() as? PostCommentModel)?.let { openCommentEditor(it) }
        }
    }

    /** Writes a comment on the post, or a reply to [comment]. */
    private fun openCommentEditor(comment: PostCommentModel?) {
        // Before the post is in the model, the tap does nothing.
        val post = detailModel.articleContent ?: return
        // A comment on the post addresses the post's publisher and has no parent. A reply
        // addresses the comment's publisher and carries the comment's id.
        val commentParams = if (comment == null) {
            CommentIntentParams(1, post.id, post.publisher, null, PostModelExtra.getStatArticleType(post))
        } else {
            CommentIntentParams(2, post.id, comment.publisher, comment.id, PostModelExtra.getStatArticleType(post))
        }
        // When the page has no params, params made from the post's circle are used instead.
        CommentEditorActivity.start(requireActivity(), getParams() ?: SocialCircleParams(circleId = post.circleId), commentParams)
    }

    override fun getPostModel(models: PostDetailModel): PostModel = models.articleContent

    override fun isMember(): Boolean = true

    override fun bindModel(models: PostDetailModel) {
        // executePendingBindings applies the post at once instead of on the next frame, so the
        // page shows it before the comments arrive.
        mViewBinding!!.post = models.articleContent
        mViewBinding!!.executePendingBindings()
    }

    override fun createEmptyModel(): PostDetailModel = PostDetailModel()

    override fun updateAuthModel(model: PostDetailModel, postModel: PostModel, hasAuth: Boolean) {
        // Both fields are overwritten. The base class passes false for a handed-over post and the
        // server's value after a refresh.
        model.hasAuth = hasAuth
        model.articleContent = postModel
    }

    companion object {
        /** The arguments of a detail fragment: the circle, the post's id and the post when the caller has it. */
        fun detailArguments(params: SocialCircleParams, postId: Long, postModel: PostModel?) = bundleOf(
            "intent_params" to params,
            "post_id" to postId,
            "post_model" to postModel,
        )

        /**
         * The subclasses build their arguments with the same detailArguments, so every detail
         * fragment reads the same keys.
         */
        fun newInstance(params: SocialCircleParams, postId: Long, postModel: PostModel?): PostDetailFragment =
            PostDetailFragment().apply { arguments = detailArguments(params, postId, postModel) }
    }
}
