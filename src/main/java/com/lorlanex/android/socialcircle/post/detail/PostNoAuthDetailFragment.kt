/*
 * Renders a post detail screen where list items are shown but their clicks are intercepted, and
 * primary or secondary actions only toast a join prompt to non-members. initView sets up the
 * RecyclerView adapter, whose item types are chosen by post kind (question or regular) and by
 * comment level, and wires the join button to course navigation. The overrides feed
 * BasePostDetailFragment: updateAuthModel fills detailModel-style models and may fetch missing
 * circle info, and bindModel pushes the model into the page binding. onCreateItem and onBindItem
 * both read detailModel.articleContent, so that post must be set before the list binds.
 */
package com.lorlanex.android.socialcircle.post.detail

import account.AccountNavigation
import android.view.View
import android.view.ViewStub
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNetLife
import com.lorlanex.android.base.module.widget.TextLayoutHelper
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.socialcircle.SocialCircleResources
import com.lorlanex.android.socialcircle.data.entity.PostArticleType
import com.lorlanex.android.socialcircle.data.entity.PostDetailNoAuthModel
import com.lorlanex.android.socialcircle.data.entity.PostModel
import com.lorlanex.android.socialcircle.data.entity.comment.PostCommentModel
import com.lorlanex.android.socialcircle.data.net.SocialCircleRepository
import com.lorlanex.android.socialcircle.databinding.FragmentPostDetailNoAuthBinding
import com.lorlanex.android.socialcircle.databinding.SocialCircleCommentItemDetailBinding
import com.lorlanex.android.socialcircle.databinding.SocialCircleCommentItemDetailSecondBinding
import com.lorlanex.android.socialcircle.databinding.SocialCirclePostArticleWebViewBinding
import com.lorlanex.android.socialcircle.databinding.SocialCirclePostListItemDetailNoAuthBinding
import com.lorlanex.android.socialcircle.databinding.SocialCirclePostListItemQuestionDetailNoAuthBinding
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import com.lorlanex.android.socialcircle.post.bean.addEmptyModel
import com.lorlanex.android.socialcircle.post.bean.addErrorModel
import com.lorlanex.android.socialcircle.post.bean.addLoadingModel
import com.lorlanex.android.socialcircle.post.widget.PostArticleWebView
import course.CourseNavigation
import dimens.DimenUtils

/**
 * 无权限查看的帖子
 */
class PostNoAuthDetailFragment :
    BasePostDetailFragment<FragmentPostDetailNoAuthBinding, PostDetailNoAuthModel>(
        SocialCircleResources.ItemViewTypes.POST_DETAIL_LAYOUT
    ) {

    /**
     * Starts as an empty model; item creation and binding read articleContent from it, so it must
     * hold the loaded post before rows are created.
     */
    override var detailModel: PostDetailNoAuthModel = PostDetailNoAuthModel()
    /**
     * Shared by both post row types; onBindItem assigns this one instance to each binding.
     */
    private val headerControl = PostHeaderControl(
        showTop = true,
        showCircleName = true,
    )

    /**
     * Registers placeholder rows, item type selectors, the action click handler and the create and
     * bind hooks on a single adapter.
     */
    private fun configureList(setup: BindingAdapter, list: RecyclerView) {
        setup.addEmptyModel()
        setup.addLoadingModel()
        // Tapping the error row puts the page back into its loading state; the holder and index
        // are ignored.
        setup.addErrorModel { onLoadError(this, it) }

        // Each PostModel resolves to one of two layouts through getPostItemType.
        setup.addType<PostModel> { getPostItemType(this, it) }
        setup.addType<PostCommentModel> { getCommentItemType(this, it) }
        // Both action ids share one handler, which only reacts for non-members.
        setup.onClick(
            SocialCircleResources.IdResources.ACTION_PRIMARY,
            SocialCircleResources.IdResources.ACTION_SECONDARY,
        ) {
            onClickNeedJoin(this, it)
        }
        setup.onCreate {
            onCreateItem(setup, this, it)
        }
        setup.onBind {
            onBindItem(this)
        }
    }

    /**
     * Calls showLoading on the page layout with a null tag and true, whatever row failed.
     */
    private fun onLoadError(holder: BindingAdapter.BindingViewHolder, index: Int) {
        mViewBinding!!.page.showLoading(null, true)
    }

    private fun getPostItemType(item: PostModel, position: Int): Int {
        return if (item.isQuestionPost) {
            SocialCircleResources.ItemViewTypes.QUESTION_POST_ITEM
        } else {
            SocialCircleResources.ItemViewTypes.POST_ITEM
        }
    }

    /**
     * Decides the layout by comment level: second-level replies get their own row type.
     */
    private fun getCommentItemType(item: PostCommentModel, position: Int): Int {
        return if (item.isSecondComment()) {
            SocialCircleResources.ItemViewTypes.SECOND_COMMENT_ITEM
        } else {
            SocialCircleResources.ItemViewTypes.COMMENT_ITEM
        }
    }

    /**
     * 去加入
     */
    private fun onClickNeedJoin(
        holder: BindingAdapter.BindingViewHolder,
        viewId: Int,
    ) {
        // Members get no response here; the toast is shown only when the params say the viewer has
        // not joined.
        if (!getParams()!!.isMember) {
            ToastUtils2.show(requireActivity(), "加入圈子后才可以操作哦~")
        }
    }

    /**
     * Runs once per created holder, so per-view setup such as click interception and the article
     * web view stub lives here rather than in onBindItem.
     */
    private fun onCreateItem(
        setup: BindingAdapter,
        holder: BindingAdapter.BindingViewHolder,
        viewType: Int,
    ) {
        val itemType = holder.itemViewType
        if (itemType == SocialCircleResources.ItemViewTypes.POST_ITEM) {
            val binding = holder.getBinding<SocialCirclePostListItemDetailNoAuthBinding>()
            // Enabling interception on each content row stops taps from reaching the inner views.
            binding.interceptLayout.setClickInterceptionEnabled(true)
            // Only article-type posts inflate the web view; other regular posts keep the stub
            // uninflated.
            if(detailModel.articleContent.articleAnswerType==PostArticleType.ARTICLE.type){
                val viewStub = binding.root.findViewById<ViewStub>(SocialCircleResources.IdResources.ARTICLE_WEB_STUB)
                val parent = viewStub.parent
                // A ViewStub loses its parent after inflation, so this check prevents inflating
                // the same stub a second time.
                if (parent != null) {
                    viewStub.setOnInflateListener { stub, inflated -> onInflateWebView(stub,inflated) }
                    viewStub.inflate()
                }
            }
            // The same adapter builder is handed to the nested file list.
            configureFileList(setup,binding.fileRecycleView)
        } else if (itemType == SocialCircleResources.ItemViewTypes.QUESTION_POST_ITEM) {
            val binding = holder.getBinding<SocialCirclePostListItemQuestionDetailNoAuthBinding>()
            binding.interceptLayout.setClickInterceptionEnabled(true)
        } else if (itemType == SocialCircleResources.ItemViewTypes.COMMENT_ITEM) {
            val binding = holder.getBinding<SocialCircleCommentItemDetailBinding>()
            binding.interceptLayout.setClickInterceptionEnabled(true)
        } else if (itemType == SocialCircleResources.ItemViewTypes.SECOND_COMMENT_ITEM) {
            val binding = holder.getBinding<SocialCircleCommentItemDetailSecondBinding>()
            binding.interceptLayout.setClickInterceptionEnabled(true)
        } else if (itemType == SocialCircleResources.ItemViewTypes.COVER_ITEM) {
            val params = holder.itemView.layoutParams
            // Sets the cover row to one and a half screen heights, for example 2000 px screen
            // gives 3000 px, using integer math.
            params.height = DensityUtils.screenHeight(holder.itemView.context) * 3 / 2
            holder.itemView.layoutParams = params
        }
    }

    /**
     * Attaches data binding to the inflated article view and gives it the post content and member
     * flag before initWebView is called.
     */
    private fun onInflateWebView(stub: ViewStub?,
        inflated: View) {
        // bind returns null when the view has no binding, in which case nothing is configured.
        val binding = DataBindingUtil.bind<SocialCirclePostArticleWebViewBinding>(inflated)
        if (binding != null) {
            binding.articleContent = detailModel.articleContent
            binding.isMember = getMemberControl().isMember()
            val webView = inflated.findViewById<PostArticleWebView>(SocialCircleResources.IdResources.ARTICLE_WEB_VIEW)
            initWebView(webView)

        }
    }


    /**
     * Recomputes text overflow flags on every bind because they depend on the current screen
     * width.
     */
    private fun onBindItem(status: BindingAdapter.BindingViewHolder){
        val itemType = status.itemViewType
        if (itemType == SocialCircleResources.ItemViewTypes.POST_ITEM) {
            val binding = status.getBinding<SocialCirclePostListItemDetailNoAuthBinding>()
            // Text width is the screen width minus 32dp of padding; on a 1080 px screen at density
            // 3 that is 1080 - 96 = 984 px.
            val contentW = DensityUtils.screenWidth(status.context) - DimenUtils.dp(32)
            // Stores whether the content exceeds two lines at that width, writing the result back
            // onto the shared post model.
            detailModel.articleContent.contentTextOverMaxLines =
                TextLayoutHelper.checkOverMaxLines(
                    binding.tvContent,
                    detailModel.articleContent.contentSpanString,
                    contentW,
                    2,
                )

            binding.headerControl = headerControl
            binding.isMember = getParams()!!.isMember
            // Answer posts also show the question text, which must be non-null here.
            if (detailModel.articleContent.isAnswerPost) {
                // The quoted question is 16dp narrower still, e.g. 984 - 48 = 936 px at density 3.
                val questionW = contentW - DimenUtils.dp(16)
                detailModel.articleContent.questionTextOverMaxLines =
                    TextLayoutHelper.checkOverMaxLines(
                        binding.tvQuestionContent,
                        detailModel.articleContent.question!!.contentSpanString,
                        questionW,
                        2,
                    )
            }
        } else if (itemType == SocialCircleResources.ItemViewTypes.QUESTION_POST_ITEM) {
            val binding = status.getBinding<SocialCirclePostListItemQuestionDetailNoAuthBinding>()
            val contentW = DensityUtils.screenWidth(status.context) - DimenUtils.dp(32)
            binding.headerControl = headerControl
            binding.isMember = getParams()!!.isMember
            // Question posts only check the question text, measured at the full content width.
            detailModel.articleContent.questionTextOverMaxLines =
                TextLayoutHelper.checkOverMaxLines(
                    binding.tvQuestionContent,
                    detailModel.articleContent.question!!.contentSpanString,
                    contentW,
                    2,
                )
        }
    }

    /**
     * Sends the viewer to a course page so they can join: goods-group courses go to the course
     * screen, otherwise the first course id opens the course detail page.
     */
    private fun onJoinCircleClick(v: View) {
        val circleModel = detailModel.articleContent.circleInfoSimpleDto
        var defaultCourseId: Int
        // A courseType of 3 with a positive goods group id takes the goods-group route and skips
        // the first-course lookup.
        if (circleModel.courseType == 3 && circleModel.goodsGroupId > 0) {
            CourseNavigation.openCourse(
                requireActivity(),
                circleModel.circleId,
                circleModel.goodsGroupId,
                "圈子详情页",
            )
            return
        }
        // With no first course id there is nowhere to send the viewer, so the click does nothing.
        if (circleModel.firstCourseId.isEmpty()) {
            return
        }
        defaultCourseId = circleModel.firstCourseId.toInt()
        AccountNavigation.openCourseDetail(
            requireActivity(),
            defaultCourseId, "圈子详情页", "", ""
        )
    }




    companion object Factory {

        /**
         * Packs the circle params, post id and optional preloaded post into the fragment arguments
         * under the keys the detail screen reads.
         */
        fun newInstance(
            params: SocialCircleParams,
            postId: Long,
            postModel:PostModel?,
        ): PostNoAuthDetailFragment {
            val fragment = PostNoAuthDetailFragment()
            val bundle = bundleOf(
                "intent_params" to params,
                "post_id" to postId,
                "post_model" to postModel,
            )
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Lets the base class drive refresh and loading states through the page layout in this
     * binding.
     */
    override fun getRefreshLayout(): PageRefreshLayout {
        return mViewBinding!!.page
    }

    override fun initView() {
        super.initView()
        // Uses a vertical linear layout, then runs configureList with the adapter builder and the
        // list.
        mViewBinding!!.rv.linear().setup { configureList(this, it) }
        mViewBinding!!.joinCircle.setOnClickListener { onJoinCircleClick(it) }
    }


    override fun getPostModel(models: PostDetailNoAuthModel): PostModel {
        return models.articleContent
    }

    /**
     * Treats missing params as non-member instead of throwing.
     */
    override fun isMember(): Boolean {
        return getParams()!=null && getParams()!!.isMember
    }

    /**
     * Sets the post and the whole detail model on the page binding, then executes pending bindings
     * so the views update at once.
     */
    override fun bindModel(models: PostDetailNoAuthModel) {
        mViewBinding!!.setPost(models.articleContent)
        mViewBinding!!.setItemModel(models)
        mViewBinding!!.executePendingBindings()
    }

    override fun createEmptyModel(): PostDetailNoAuthModel {
        return PostDetailNoAuthModel()
    }

    /**
     * Stores the auth flag and post on the model, then starts a network-scoped lookup that may
     * fill in circle info afterward.
     */
    override fun updateAuthModel(
        model: PostDetailNoAuthModel,
        postModel: PostModel,
        hasAuth: Boolean,
    ) {
        model.hasAuth = hasAuth
        model.articleContent = postModel
        scopeNetLife {
            // 帖子未带圈子信息时按圈子 id 补查
            if (model.articleContent.circleInfoSimpleDto.circleId <= 0 && model.articleContent.circleId > 0) {
                val circleInfo = SocialCircleRepository.getCircleInfo(model.articleContent.circleId)
                if (circleInfo != null) {
                    // notifyChange refreshes bound views, since the circle info arrives after the
                    // model was first bound.
                    model.articleContent.circleInfoSimpleDto = circleInfo
                    model.notifyChange()
                }
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
    }
}
