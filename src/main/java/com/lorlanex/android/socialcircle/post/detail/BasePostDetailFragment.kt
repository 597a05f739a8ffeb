package com.lorlanex.android.socialcircle.post.detail

import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.android.tiku.fireman.R
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.utils.scope
import com.lorlanex.android.socialcircle.base.BaseSocialCircleFragment
import com.lorlanex.android.socialcircle.data.entity.PostFileInfoModel
import com.lorlanex.android.socialcircle.data.entity.PostModel
import com.lorlanex.android.socialcircle.data.entity.ai.PostAgentModel
import com.lorlanex.android.socialcircle.data.net.SocialCircleApi
import com.lorlanex.android.socialcircle.data.net.SocialCirclePostApi
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import com.lorlanex.android.socialcircle.post.widget.PostArticleWebView
import com.lorlanex.android.socialcircle.utils.FileActionHelper
import com.lorlanex.android.service.aiagent.AiAgentChatPageParams
import com.lorlanex.android.service.aiagent.AiAgentRouter
import com.yy.android.educommon.log.Logger

/**
 * A post's detail page: the post (arguments "post_id", with the post handed over as "post_model" shown
 * until the server's answers) and its comments page by page. Subclasses say how the page's model [M]
 * holds the post, whether the user is a member and how the model is bound.
 */
abstract class BasePostDetailFragment<B : ViewDataBinding, M : Any>(
    @LayoutRes layoutId: Int
) : BaseSocialCircleFragment<B, SocialCircleParams>(layoutId) {

    abstract var detailModel: M

    /** The page's binding while its view exists. */
    protected val mViewBinding: B? get() = if (view != null) binding else null

    private val postId: Long by lazy { arguments?.getLong("post_id") ?: 0L }

    private val memberControl = MemberControl()

    protected open val commentPageSize = 20

    /** How many comments the list holds. */
    private var loadedComments = 0

    /** Whether the user may act in the circle, as the page decides it. */
    inner class MemberControl {
        fun isMember(): Boolean = this@BasePostDetailFragment.isMember()
    }

    fun getParams(): SocialCircleParams? = params

    fun getMemberControl(): MemberControl = memberControl

    abstract fun getRefreshLayout(): PageRefreshLayout

    abstract fun getPostModel(models: M): PostModel

    abstract fun isMember(): Boolean

    abstract fun bindModel(models: M)

    abstract fun createEmptyModel(): M

    /** Puts the post and whether the user may see all of it into [model]. */
    abstract fun updateAuthModel(model: M, postModel: PostModel, hasAuth: Boolean)

    override fun initView() {
    }

    override fun initData() {
        (arguments?.getSerializable("post_model") as? PostModel)?.let { post ->
            detailModel = createEmptyModel().also { updateAuthModel(it, post, false) }
            bindModel(detailModel)
        }
        getRefreshLayout().onRefresh {
            scope {
                val detail = SocialCircleApi.getPostDetailAsync(this, postId).await()
                val model = createEmptyModel()
                updateAuthModel(model, detail.articleContent, detail.hasAuth)
                detailModel = model
                bindModel(model)
                val comments = SocialCirclePostApi.getPostComments(postId, 0, commentPageSize)
                loadedComments = comments.size
                addData(listOf(getPostModel(model)) + comments) { comments.size >= commentPageSize }
            }.catch {
                Logger.e(TAG, it)
                showError()
            }
        }
        getRefreshLayout().onLoadMore {
            scope {
                val comments = SocialCirclePostApi.getPostComments(postId, loadedComments, commentPageSize)
                loadedComments += comments.size
                addData(comments) { comments.size >= commentPageSize }
            }.catch {
                Logger.e(TAG, it)
                finish(false)
            }
        }
        getRefreshLayout().showLoading()
    }

    /** Shows the article body in [webView]. */
    fun initWebView(webView: PostArticleWebView) {
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
    }

    /** Lists the post's files, then its agents as the circle's list does, in [rv] (an item of the list [setup]). */
    fun configureFileList(setup: BindingAdapter, rv: RecyclerView) {
        rv.linear().setup {
            addType<PostFileInfoModel>(R.layout.social_circle_post_detail_file_item)
            addType<PostAgentModel>(R.layout.social_circle_post_list_agent_item)
            onBind {
                if (itemViewType == R.layout.social_circle_post_detail_file_item) {
                    findView<TextView>(R.id.tv_file_name).text = getModel<PostFileInfoModel>().fileName
                } else {
                    findView<TextView>(R.id.tv_content).text = getModel<PostAgentModel>().agentName
                }
            }
            // A file opens in another app, as the circle's file search opens it.
            onClick(R.id.tv_file_name) {
                val file = getModel<PostFileInfoModel>()
                FileActionHelper.openFile(requireActivity(), file.fileUrl, file.fileType, true)
            }
            // An agent opens its chat.
            onClick(R.id.ivPlay) {
                val socialParams = params ?: return@onClick
                AiAgentRouter.openChat(requireActivity(), AiAgentChatPageParams(socialParams.categoryId, getModel<PostAgentModel>().id))
            }
        }.models = getPostModel(detailModel).fileList + getPostModel(detailModel).intelligenceEntityList.orEmpty()
    }

    companion object {
        private const val TAG = "BasePostDetailFragment"
    }
}
