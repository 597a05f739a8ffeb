/*
 * Builds the shared machinery for circle post list screens: a BRV BindingAdapter with placeholder,
 * header, post, nested comment and attachment item types, click handlers that open details,
 * editors, menus and other screens, and handlers that keep the list in step with app-wide EventBus
 * messages. Comment changes go through replaceComment or updateCommentTop, which edit a post's
 * adapterCommentList in place and then send a CommentRefreshModel payload, so only the nested
 * comment list is notified. Audio state moves from the SocialCircleAudioPlayManager listener to
 * every matching PostFileInfoModel found by scanning the adapter models. EventBus and player
 * registration happen in onCreateView and are undone in onDestroyView, so those two calls must
 * stay paired. Subclasses supply the RecyclerView, the refresh layout and the source page, and can
 * override the setup hooks.
 */
package com.lorlanex.android.socialcircle.post

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.view.updateLayoutParams
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import account.AccountManager
import appcore.VideoPlayerLauncher
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeLife
import com.drake.net.utils.scopeNetLife
import com.drake.statelayout.Status
import com.lorlanex.android.platform.AppMessage
import com.lorlanex.android.platform.utils.ClipboardUtils
import com.lorlanex.android.platform.utils.CountFormatter
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.NetworkUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.widgets.CommonDialog
import com.lorlanex.android.service.aiagent.AiAgentChatPageParams
import com.lorlanex.android.service.aiagent.AiAgentRouter
import com.lorlanex.android.socialcircle.R
import com.lorlanex.android.socialcircle.SocialCircleRouter
import com.lorlanex.android.socialcircle.base.BaseSocialCircleFragment
import com.lorlanex.android.socialcircle.base.PostListItemHandler
import com.lorlanex.android.socialcircle.comment.CommentEditorActivity
import com.lorlanex.android.socialcircle.comment.CommentIntentParams
import com.lorlanex.android.socialcircle.data.entity.FeaturedEntranceModel
import com.lorlanex.android.socialcircle.data.entity.PostCourseModel
import com.lorlanex.android.socialcircle.data.entity.PostFailTipsHeaderModel
import com.lorlanex.android.socialcircle.data.entity.PostFileInfoModel
import com.lorlanex.android.socialcircle.data.entity.PostImageInfo
import com.lorlanex.android.socialcircle.data.entity.PostModel
import com.lorlanex.android.socialcircle.data.entity.PostModelExtra
import com.lorlanex.android.socialcircle.data.entity.PostSchedulePublishModel
import com.lorlanex.android.socialcircle.data.entity.TopPostModel
import com.lorlanex.android.socialcircle.data.entity.ai.PostAgentModel
import com.lorlanex.android.socialcircle.data.entity.comment.PostCommentModel
import com.lorlanex.android.socialcircle.data.entity.comment.transformContent
import com.lorlanex.android.socialcircle.databinding.SocialCircleCommentItemBinding
import com.lorlanex.android.socialcircle.databinding.SocialCirclePostListAudioItemBinding
import com.lorlanex.android.socialcircle.databinding.SocialCirclePostListItemBinding
import com.lorlanex.android.socialcircle.databinding.SocialCirclePostListItemQuestionBinding
import com.lorlanex.android.socialcircle.databinding.SocialCirclePostListLiveItemBinding
import com.lorlanex.android.socialcircle.databinding.SocialCirclePostListRecordAudioItemBinding
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import com.lorlanex.android.socialcircle.model.SocialCircleUserManager
import com.lorlanex.android.socialcircle.post.audio.AudioPlayItem
import com.lorlanex.android.socialcircle.post.audio.SocialCircleAudioPlayManager
import com.lorlanex.android.socialcircle.post.bean.CommentRefreshModel
import com.lorlanex.android.socialcircle.post.bean.ListEmptyModel
import com.lorlanex.android.socialcircle.post.bean.addEmptyModel
import com.lorlanex.android.socialcircle.post.bean.addErrorModel
import com.lorlanex.android.socialcircle.post.bean.addLoadingModel
import com.lorlanex.android.socialcircle.post.course.PostLiveLessonView
import com.lorlanex.android.socialcircle.post.course.SocialCircleLiveVideoOperator
import com.lorlanex.android.socialcircle.post.detail.PostDetailActivity
import com.lorlanex.android.socialcircle.post.feature.FeaturePostListActivity
import com.lorlanex.android.socialcircle.post.oputil.CommentOperationUtil
import com.lorlanex.android.socialcircle.post.oputil.PostOperationUtil
import com.lorlanex.android.socialcircle.post.publish.PostEditorLauncher
import com.lorlanex.android.socialcircle.post.publish.upload.PostPublishService
import com.lorlanex.android.socialcircle.post.schedule.PostScheduleListActivity
import com.lorlanex.android.socialcircle.post.share.comment.CommentSharePlugin
import com.lorlanex.android.socialcircle.post.tag.TagPostListActivity
import com.lorlanex.android.socialcircle.post.utils.CourseNavigator
import com.lorlanex.android.socialcircle.post.utils.RecyclerViewUtils
import com.lorlanex.android.socialcircle.post.widget.AudioWaveBarView
import com.lorlanex.android.socialcircle.post.widget.CommentActionPopup
import com.lorlanex.android.socialcircle.post.widget.CommentMovementMethod
import com.lorlanex.android.socialcircle.post.widget.OnTextClickListener
import com.lorlanex.android.socialcircle.post.widget.PopupMenuItem
import com.lorlanex.android.socialcircle.post.widget.PostTextParser
import com.lorlanex.android.socialcircle.search.SocialCircleSearchViewActivity
import com.lorlanex.android.socialcircle.search.model.SocialCircleSearchViewParams
import com.lorlanex.android.socialcircle.user.UserProfileActivity
import de.greenrobot.event.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import page.PageRefreshHandler
import player.AudioPlayState
import playerbase.event.OnPlayerEventListener

/**
 * 圈子帖子列表页面基类
 */
abstract class BasePostListFragment<B : ViewDataBinding>(
    @LayoutRes private val layoutResId: Int = 0
) : BaseSocialCircleFragment<B, SocialCircleParams>(layoutResId), PostListItemHandler, PageRefreshHandler {

    /**
     * Assigned in initView only when mParams is non-null. replaceComment, updateCommentTop and the
     * add-comment event all read it, so they need initView to have run with params present;
     * otherwise reading the lateinit throws.
     */
    protected lateinit var textParser: PostTextParser

    /**
     * Set true in onResume and false in onPause. It gates audio progress refreshes in
     * playerEventListener, and live items read it lazily through the isFragmentVisible lambda.
     */
    var resumed = false

    /**
     * Stays null until checkLiveOperator finds a lesson of type 1. The scroll listener and
     * onPause/onResume forward to it only when it exists, so lists without live lessons skip that
     * work.
     */
    protected var liveVideoOperator: SocialCircleLiveVideoOperator? = null

    /**
     * Local list of posts kept apart from the adapter's models. addPost and removePost update
     * both, and removePost uses this list's emptiness, not the adapter's, to decide whether to
     * show the empty state.
     */
    protected val postList: MutableList<PostModel> = ArrayList()

    /**
     * Created in initView and used only by the share entry (id 2) of the comment action menu.
     */
    protected lateinit var mCommentSharePlugin: CommentSharePlugin

    /**
     * Read in the post item onCreate callback, so it reaches only view holders created after it is
     * set. When it is null, post and question bindings get no filter and click interception is
     * left as the layout sets it.
     */
    protected var uiFilter: PostUIFilter? = null

    /**
     * One instance is shared by every comment TextView (assigned in setupCommentList). It finds
     * its data through the view tags that the comment onBind sets, so it works only on TextViews
     * that have been bound there.
     */
    private val movementMethod =
        CommentMovementMethod(object : OnTextClickListener() {
            // The casts fail if either tag is missing, which is why the tags are set on every bind
            // before any touch can reach this.
            override fun onTextClick(widget: TextView, buffer: Spannable, x: Float, y: Float) {
                val model = widget.getTag(R.id.comment_post_id) as PostModel
                val data = widget.getTag(R.id.comment_item_id) as PostCommentModel
                handleCommentClick(model, data, widget.text)
            }

            // A long press always leads to the action menu, whoever wrote the comment. This
            // differs from a plain click, which depends on authorship.
            override fun onTextLongClick(widget: TextView, buffer: Spannable, x: Float, y: Float) {
                val model = widget.getTag(R.id.comment_post_id) as PostModel
                val data = widget.getTag(R.id.comment_item_id) as PostCommentModel
                handleCommentLongClick(model, data, widget.text)
            }
        })

    /**
     * Maps player event codes to model updates. One code refreshes progress. The others set the
     * current item's attachments to Init, Playing or Pause through refreshAudioItemSetItemPlay or
     * updatePlayingState. Every branch finds its targets with findAudioFileModels, so only
     * attachments still present in the adapter change.
     */
    private val playerEventListener = OnPlayerEventListener { eventCode, _ ->
        when (eventCode) {
            -99019 -> {
                // 播放进度只在页面可见时刷新
                if (resumed) {
                    // Progress is pulled from the manager at event time, not from the event
                    // bundle. Position and duration go along with the percent so each matching
                    // model can show all three.
                    val manager = SocialCircleAudioPlayManager.instance
                    val currentPosition = manager.currentPosition
                    updateAudioProgress(manager.progressInPercent, currentPosition, manager.duration)
                }
            }
            -99016 -> {
                // An item of null is passed on to findAudioFileModels unchanged; the match is
                // decided by isSameAudio.
                refreshAudioItemSetItemPlay(
                    SocialCircleAudioPlayManager.instance.currentPlayItem as AudioPlayItem?,
                    false
                )
            }
            -99001 -> {
                refreshAudioItemSetItemPlay(
                    SocialCircleAudioPlayManager.instance.currentPlayItem as AudioPlayItem?,
                    true
                )
            }
            -99007 -> {
                refreshAudioItemSetItemPlay(
                    SocialCircleAudioPlayManager.instance.currentPlayItem as AudioPlayItem?,
                    false
                )
                // This runs after the Init update above and on the same current item, so for this
                // code the attachments end in Pause, not Init.
                updatePlayingState(false)
            }
            -99006, -99004 -> {
                // Both codes mark the current item's attachments as Playing. updatePlayingState
                // casts currentPlayItem to a non-null AudioPlayItem, so these codes need a current
                // item.
                updatePlayingState(true)
            }
            -99005 -> {
                updatePlayingState(false)
            }
        }
    }

    // 直播相关
    var liveLessonListener: PostLiveLessonView.OnLiveEventListener =
        object : PostLiveLessonView.OnLiveEventListener {
            // The listener is public and mutable, but it is attached to each live item in the file
            // list's onCreate. Replacing it therefore affects only live items created afterwards.
            // It uses the same route as openCourse.
            override fun onLiveClick(course: PostCourseModel) {
                CourseNavigator.open(
                    requireActivity(),
                    course,
                    mParams!!
                )
            }
        }

    /**
     * 获取埋点统计使用的来源页面标识
     */
    abstract fun getSourcePage(): String?

    /**
     * 获取列表控件与刷新布局
     */
    abstract fun getRecyclerView(): RecyclerView
    /**
     * Used for showLoading, refresh, showEmpty and the status check in loadPosts, so subclasses
     * must return the layout that wraps getRecyclerView.
     */
    abstract fun getRefreshLayout(): PageRefreshLayout

    /**
     * Default true. It gates reportPostView both in recordPostView (question items) and in
     * bindComments (standard items).
     */
    protected open fun shouldRecordView(): Boolean = true

    /**
     * Default false. When true, opening a post or the pinned post replaces the shared
     * PostDetailActivity.audioPlayList with this list's current audio items. That happens right
     * after openPostDetail is called.
     */
    protected open fun shouldSyncDetailList(): Boolean = false

    override fun getLayoutId(): Int = layoutResId

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registering here and unregistering in onDestroyView gives one register per view
        // lifetime. A second register on the same instance without the matching unregister would
        // fail in EventBus.
        EventBus.getDefault().register(this)
        // The player listener is removed in onDestroyView, so audio events stop touching this list
        // once its view is gone.
        SocialCircleAudioPlayManager.instance.addOnPlayerEventListener(playerEventListener)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The order matters: textParser and the share plugin exist before setupPostList binds anything
     * that may use them, and the scroll listener is added once per view creation.
     */
    override fun initView() {
        if (mParams != null) {
            textParser = PostTextParser(requireActivity(), mParams!!)
        }
        mCommentSharePlugin = CommentSharePlugin(requireActivity())

        getRecyclerView().addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Scroll state and deltas are forwarded unchanged so the live operator can decide
                // which live video to autoplay.
                liveVideoOperator?.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                liveVideoOperator?.onScrolled(recyclerView, dx, dy)
            }
        })
        setupPostList()
    }

    protected open fun setupPostList() {
        // linear() sets a LinearLayoutManager before setup builds and attaches the BindingAdapter.
        // Placeholders, headers, the PostModel type, action clicks, the subclass hook and the item
        // binders are then registered in that order.
        getRecyclerView().linear().setup { rv ->
            addEmptyModel()
            addLoadingModel()
            // The retry action of the error placeholder puts the refresh layout back into its
            // loading state instead of reloading the data directly.
            addErrorModel {
                getRefreshLayout().showLoading(null, true)
            }
            setupHeaderBinders(rv)

            // The layout id returned by getPostItemType becomes the itemViewType that the
            // onCreate, onBind and onPayload callbacks switch on.
            addType<PostModel> { getPostItemType(this, it) }
            setupPostActionBinders(rv)

            // The subclass hook runs after the standard types and clicks and before
            // setupPostItemBinders, so anything it registers comes before the item binders.
            getExtraSetup()?.invoke(this, rv)

            setupPostItemBinders(rv)
        }
    }

    protected open fun BindingAdapter.setupHeaderBinders(rv: RecyclerView) {
        // Header types are registered with fixed layouts. The pinned post and fail tips headers
        // get their text in setupPostItemBinders' onBind.
        addType<TopPostModel>(R.layout.social_circle_top_post_item)
        onClick(R.id.top_post_root) {
            // The pinned header wraps a full PostModel, so the detail screen gets the same post
            // object as a normal post click.
            val postModel = getModel<TopPostModel>().postModel
            SocialCircleRouter.openPostDetail(
                requireActivity(),
                mParams!!,
                postModel.id,
                postModel,
                false,
                getSourcePage()
            )
            if (shouldSyncDetailList()) {
                PostDetailActivity.audioPlayList.clear()
                PostDetailActivity.audioPlayList.addAll(getAudioPlayItems())
            }
        }
        addType<FeaturedEntranceModel>(R.layout.social_circle_featured_entrance_item)
        onClick(R.id.featured_entrance_root) {
            val model = getModel<FeaturedEntranceModel>()
            // featureCount is passed on so the featured list screen gets the count shown in the
            // entrance.
            FeaturePostListActivity.start(requireActivity(), mParams!!, model.featureCount)
        }
        addType<PostSchedulePublishModel>(R.layout.social_circle_schedule_publish_item)
        onClick(R.id.schedule_publish_root) {
            getModel<PostSchedulePublishModel>()
            PostScheduleListActivity.start(requireActivity(), mParams!!)
        }
        // This header has no click handler. Its text comes from failCount in onBind.
        addType<PostFailTipsHeaderModel>(R.layout.social_circle_post_fail_tips_header)
    }

    protected open fun BindingAdapter.setupPostActionBinders(rv: RecyclerView) {
        // Click ids are shared by several layouts, so getModelOrNull is used here and the handler
        // does nothing when the bound model is not a PostModel.
        onClick(
            R.id.tv_user_name,
            R.id.iv_avatar,
        ) {
            // 点击用户信息
            val model = getModelOrNull<PostModel>()
            if (model != null) {
                // A post with no publisher opens the profile with uid 0L.
                UserProfileActivity.start(
                    requireActivity(),
                    mParams!!,
                    model.publisher?.uid ?: 0L
                )
            }
        }
        onClick(
            R.id.tv_qa_title,
            R.id.tv_content,
            R.id.comment_post_id,
            R.id.tv_question_content,
            R.id.llAnswer
        ) {
            // 点击查看详情
            val post = getModelOrNull<PostModel>()
            // Only posts whose isPublishedPost is true open the detail. Clicks on the body of any
            // other post do nothing.
            if (post != null && post.isPublishedPost) {
                SocialCircleRouter.openPostDetail(
                    requireActivity(),
                    mParams!!,
                    post.id,
                    post,
                    false,
                    getSourcePage()
                )
                if (shouldSyncDetailList()) {
                    PostDetailActivity.audioPlayList.clear()
                    PostDetailActivity.audioPlayList.addAll(getAudioPlayItems())
                }
            }
        }
        // Both the comment button and the "more comments" view open the editor for a new top-level
        // comment, not the detail screen.
        onClick(
            R.id.tv_comment,
            R.id.tv_comment_more,
        ) {
            // 打开评论输入面板
            getModelOrNull<PostModel>()?.let { postModel ->
                openCommentEditor(postModel)
            }
        }
        onClick(R.id.ivPostOption) {
            getModelOrNull<PostModel>()?.let { postModel ->
                PostOperationUtil.sharePost(requireActivity(), mParams!!.circleId, postModel)
            }
        }
        // The like toggle is passed an empty callback, so this handler never changes the list
        // itself.
        onClick(
            R.id.banner_ad,
            R.id.tvSubTitle
        ) {
            getModelOrNull<PostModel>()?.let { postModel ->
                PostOperationUtil.toggleLike(requireActivity(), postModel) { }
            }
        }
        // ivMore passes no view to rotate and true for isLongClick, unlike ivMoreOption below.
        onClick(R.id.ivMore) {
            val postModel = getModelOrNull<PostModel>()
            if (postModel != null && postModel.isPublishedPost) {
                showPostBottomMenuDialog(postModel, null, true)
            }
        }
        // Restarts publishing of this post through the publish service, passing true as the extra
        // flag.
        onClick(R.id.tvRetry) {
            getModelOrNull<PostModel>()?.let { postModel ->
                // 重新发布
                PostPublishService.startPublish(requireContext(), postModel, true)
            }
        }
        // On a successful delete, the callback passes the deleted post back, and removePost drops
        // it from postList and the adapter.
        onClick(R.id.ivEditPost) {
            getModelOrNull<PostModel>()?.let { postModel ->
                PostOperationUtil.deletePost(
                    requireActivity(),
                    mParams!!.circleId,
                    postModel,
                    null
                ) {
                    removePost(it)
                }
            }
        }
        onClick(R.id.ivPublish) {
            val postModel = getModelOrNull<PostModel>()
            if (postModel != null) {
                // Online posts ignore this click. Any other post opens in the editor.
                if (postModel.isOnlinePost) return@onClick
                PostEditorLauncher.open(requireActivity(), mParams!!, postModel)
            }
        }
        onClick(R.id.tvPostRealStatus) {
            getModelOrNull<PostModel>()?.let { postModel ->
                PostEditorLauncher.open(requireActivity(), mParams!!, postModel)
            }
        }
        onClick(R.id.ivSchedule) {
            val schedulePostModel = getModelOrNull<PostModel>()
            if (schedulePostModel != null && schedulePostModel.isSchedulePost) {
                // The editor launch runs inside a lifecycle-bound coroutine, so it is dropped if
                // the fragment's lifecycle ends first.
                scopeLife {
                    PostEditorLauncher.open(requireActivity(), mParams!!, schedulePostModel)
                }
            }
        }
        onClick(R.id.tvPostTag) {
            val tagPostModel = getModelOrNull<PostModel>()
            if (tagPostModel != null) {
                // firstTag is force-unwrapped, so this click needs a post that has at least one
                // tag; the !! throws otherwise.
                val tagId = tagPostModel.firstTag!!.tagId
                val tagName = tagPostModel.firstTag!!.tagName
                TagPostListActivity.start(
                    requireActivity(),
                    mParams!!,
                    tagId,
                    tagName
                )
            }
        }
        onClick(R.id.ivMoreOption) {
            val moreOptionView = findView<ImageView>(R.id.ivMoreOption)
            val postModel = getModelOrNull<PostModel>()
            if (postModel != null && postModel.isPublishedPost) {
                // The arrow is turned 180 degrees now, and the dismiss listener in
                // showPostBottomMenuDialog turns it back by 180. A full open and close goes 0 →
                // 180 → 0.
                moreOptionView.rotation = moreOptionView.rotation + 180f
                showPostBottomMenuDialog(postModel, moreOptionView, false)
            }
        }
    }

    /**
     * Used for question items on bind. Standard items report through bindComments instead.
     */
    protected open fun recordPostView(model: PostModel) {
        if (shouldRecordView()) {
            reportPostView(this, model)
        }
    }

    protected open fun BindingAdapter.setupPostItemBinders(rv: RecyclerView) {
        // onCreate runs once per view holder. Per-holder wiring lives here: the filter, and the
        // nested comment and file adapters. It does not run again on each rebind.
        onCreate {
            when (itemViewType) {
                R.layout.social_circle_post_list_item -> {
                    val binding = getBinding<SocialCirclePostListItemBinding>()
                    uiFilter?.let { filter ->
                        binding.setUiFilter(filter)
                        binding.clPostBody.setClickInterceptionEnabled(filter.isInterceptItemClickEvent)
                    }
                    // The qualified receiver calls the outer adapter's extension. Each post holder
                    // gets its own nested adapters, built once and reused across binds.
                    this@setupPostItemBinders.setupCommentList(binding.commentRecyclerView)
                    this@setupPostItemBinders.setupFileList(binding.fileRecycleView)
                }

                R.layout.social_circle_post_list_item_question -> {
                    val binding = getBinding<SocialCirclePostListItemQuestionBinding>()
                    uiFilter?.let { filter ->
                        binding.setUiFilter(filter)
                        binding.clPostBody.setClickInterceptionEnabled(filter.isInterceptItemClickEvent)
                    }
                }

                R.layout.social_circle_post_list_item_ad -> {
                    itemView.updateLayoutParams {
                        // Ad items are 3:2 tall compared to the screen width. For example, a 1080
                        // px wide screen gives 1080 * 3 / 2 = 1620 px. The integer math rounds
                        // down.
                        height = DensityUtils.getScreenWidth(itemView.context) * 3 / 2
                    }
                }
            }
        }
        onBind {
            when (itemViewType) {
                R.layout.social_circle_post_list_item -> {
                    // The subclass hook runs before the standard binding, so anything it sets can
                    // be overwritten by what follows.
                    onBindCustomViewHolder(this)
                    val binding = getBinding<SocialCirclePostListItemBinding>()
                    // The fragment itself is the binding's event handler, so layout expressions
                    // can call PostListItemHandler methods such as openUserProfile.
                    binding.setEventHandler(this@BasePostListFragment)
                    val post = getModel<PostModel>()
                    bindComments(post, binding.commentRecyclerView)
                }

                R.layout.social_circle_post_list_item_question -> {
                    onBindCustomViewHolder(this)
                    getBinding<SocialCirclePostListItemQuestionBinding>()
                    // The question binding is fetched but not otherwise used; question items only
                    // run the hook and record a view.
                    recordPostView(getModel<PostModel>())
                }

                R.layout.social_circle_top_post_item ->
                    (itemView as TextView).text = "置顶  " + getModel<TopPostModel>().postModel.content.orEmpty()

                // The count is put into the text; for example, failCount 3 gives a text starting
                // with "3".
                R.layout.social_circle_post_fail_tips_header -> (itemView as TextView).text =
                    "${getModel<PostFailTipsHeaderModel>().failCount}条帖子发布失败，点帖子上的重新发布再发一次"
            }
        }
        onPayload { payloads ->
            if (itemViewType == R.layout.social_circle_post_list_item) {
                val binding = getBinding<SocialCirclePostListItemBinding>()
                onCommentPayload(
                    payloads,
                    binding.tvCommentMore,
                    binding.commentRecyclerView
                )
            }
        }
    }

    protected open fun getPostItemType(postModel: PostModel, position: Int): Int {
        // Question posts use the question layout and every other post uses the standard layout.
        return if (postModel.isQuestionPost) {
            R.layout.social_circle_post_list_item_question
        } else {
            R.layout.social_circle_post_list_item
        }
    }

    /**
     * Default null means there are no extra types or handlers. A subclass returns a lambda that
     * runs with the BindingAdapter as receiver.
     */
    protected open fun getExtraSetup(): (BindingAdapter.(RecyclerView) -> Unit)? = null

    protected open fun onBindCustomViewHolder(viewHolder: BindingAdapter.BindingViewHolder) {}

    /**
     * 评论 item 处理相关
     */
    protected open fun BindingAdapter.setupCommentList(rv: RecyclerView) {
        // Builds the nested comment adapter for one post holder. Its binds look up the post
        // through the RecyclerView tag that bindComments sets.
        rv.linear().setup {
            addType<PostCommentModel>(R.layout.social_circle_comment_item)
            onCreate {
                val binding = getBinding<SocialCircleCommentItemBinding>()
                // Set once per comment holder. The movement method routes link-free taps and long
                // presses to the same handlers as the click listeners below.
                binding.textCommentContent.movementMethod = movementMethod
            }
            onBind {
                val model = getModel<PostCommentModel>()
                val binding = getBinding<SocialCircleCommentItemBinding>()
                // bindComments sets this tag before assigning models, including in the deferred
                // path, so the tag is present by the time any comment binds.
                val postModel = rv.getTag(R.id.comment_post_id) as PostModel
                // Both tags are rewritten on every bind, so a recycled TextView always points at
                // its current comment and post.
                binding.textCommentContent.setTag(R.id.comment_item_id, model)
                binding.textCommentContent.setTag(R.id.comment_post_id, postModel)
            }
            onClick(R.id.text_comment_content) {
                val binding = getBinding<SocialCircleCommentItemBinding>()
                val textView = binding.textCommentContent
                val postModel = textView.getTag(R.id.comment_post_id) as PostModel
                val postCommentModel = textView.getTag(R.id.comment_item_id) as PostCommentModel
                handleCommentClick(postModel, postCommentModel, textView.text)
            }
            onLongClick(R.id.text_comment_content) {
                val binding = getBinding<SocialCircleCommentItemBinding>()
                val textView = binding.textCommentContent
                val postModel = textView.getTag(R.id.comment_post_id) as PostModel
                val postCommentModel = textView.getTag(R.id.comment_item_id) as PostCommentModel
                handleCommentLongClick(postModel, postCommentModel, textView.text)
            }
        }
    }

    protected open fun bindComments(model: PostModel, commentRecyclerView: RecyclerView) {
        // Visibility follows hasComments, while onCommentPayload uses adapterCommentList; both are
        // set on each full bind.
        if (model.hasComments()) {
            commentRecyclerView.visibility = View.VISIBLE
        } else {
            commentRecyclerView.visibility = View.GONE
        }
        commentRecyclerView.setTag(R.id.comment_post_id, model)
        // Assigning models notifies the nested adapter. When canNotifyNow reports false for the
        // outer list, the assignment is posted to run after the current pass.
        if (RecyclerViewUtils.canNotifyNow(getRecyclerView())) {
            commentRecyclerView.models = model.adapterCommentList
        } else {
            commentRecyclerView.post {
                commentRecyclerView.models = model.adapterCommentList
            }
        }
        // A view is reported on every full bind of a standard item, not once per post.
        if (shouldRecordView()) {
            reportPostView(this, model)
        }
    }

    /**
     * 通用的附件列表处理，多次复用
     */
    protected open fun BindingAdapter.setupFileList(rv: RecyclerView) {
        // The nested attachment list is linear with an 8 dp horizontal divider, since setDivider's
        // second argument marks the value as dp.
        rv.linear().divider {
            orientation = com.drake.brv.annotaion.DividerOrientation.HORIZONTAL
            setDivider(8, true)
        }.setup {
            // Each attachment's layout is chosen by getFileItemType. The layout id drives the
            // click and create branches below.
            addType<PostFileInfoModel> { getFileItemType(this, it) }
            addType<PostAgentModel>(R.layout.social_circle_post_list_agent_item)

            onClick(R.id.clDocument) {
                val fileModel = getModel<PostFileInfoModel>()
                // Video files play directly. Any other document opens the search view screen, with
                // the post id and the file model as parameters.
                if (fileModel.isVideoFile) {
                    playVideoFile(fileModel)
                } else {
                    // 点击进入文档详情
                    val searchViewParams = SocialCircleSearchViewParams()
                    searchViewParams.articleId = fileModel.postId
                    searchViewParams.fileModel = fileModel
                    SocialCircleSearchViewActivity.start(
                        requireActivity(),
                        mParams!!,
                        searchViewParams
                    )
                }
            }
            onClick(R.id.ivDownload) {
                playVideoFile(getModel<PostFileInfoModel>())
            }
            // One handler covers the play, pause, time and seek views. The branch depends on the
            // layout of the clicked item, so the agent item reuses these ids to open a chat
            // instead.
            onClick(
                R.id.ivPlay,
                R.id.ivPause,
                R.id.tvTime,
                R.id.cxvSeekAudio,
            ) {
                when (itemViewType) {
                    R.layout.social_circle_post_list_audio_item -> {
                        // 播放音频
                        val audioModel = getModel<PostFileInfoModel>()
                        // playOrPauseAudio returns the new state, and the model stores it. The
                        // audioPlayList lambda lets the manager build the play queue from the
                        // current list only when it needs it.
                        audioModel.changeAudioPlayState(
                            SocialCircleAudioPlayManager.playOrPauseAudio(
                                requireActivity(),
                                audioModel,
                                audioPlayList = { getAudioPlayItems() }
                            )
                        )
                        // executePendingBindings applies the state change to the views at once
                        // instead of on the next frame.
                        getBinding<SocialCirclePostListAudioItemBinding>().executePendingBindings()
                    }

                    R.layout.social_circle_post_list_record_audio_item -> {
                        // 播放录音
                        val audioModel = getModel<PostFileInfoModel>()
                        audioModel.changeAudioPlayState(
                            SocialCircleAudioPlayManager.playOrPauseAudio(
                                requireActivity(),
                                audioModel,
                                audioPlayList = { getAudioPlayItems() }
                            )
                        )
                        val binding = getBinding<SocialCirclePostListRecordAudioItemBinding>()
                        // The record item also resets its wave view after a play/pause toggle.
                        binding.waveView.resetWave()
                        binding.executePendingBindings()
                    }

                    R.layout.social_circle_post_list_agent_item -> {
                        // 跳转至智能体详情页
                        val agentModel = getModel<PostAgentModel>()
                        // Without params, the agent click is ignored instead of opening the chat.
                        val socialParams = mParams ?: return@onClick
                        val agentIntentParams =
                            AiAgentChatPageParams(socialParams.categoryId, agentModel.id)
                        AiAgentRouter.openChat(requireActivity(), agentIntentParams)
                    }
                }
            }

            // Courses with type 1 use the live layout; all others use the course layout.
            addType<PostCourseModel> { getCourseItemType(this, it) }
            onClick(
                R.id.llCourse,
                R.id.ivLiveCover
            ) {
                openCourse(getModel<PostCourseModel>())
            }

            onCreate {
                when (itemViewType) {
                    R.layout.social_circle_post_list_audio_item -> {
                        // The holder is captured, not the model, so a seek reads the model bound
                        // at that moment even after the holder is recycled.
                        val holder = this
                        val binding = getBinding<SocialCirclePostListAudioItemBinding>()
                        binding.cxvSeekAudio.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                            }

                            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                            }

                            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                                // A null SeekBar counts as progress 0. The value goes to
                                // seekAudio, which ignores it unless this file is the audio now
                                // loaded.
                                seekAudio(holder.getModel<PostFileInfoModel>(), seekBar?.progress ?: 0)
                            }
                        })
                    }

                    R.layout.social_circle_post_list_record_audio_item -> {
                        val binding = getBinding<SocialCirclePostListRecordAudioItemBinding>()
                        // The wave view is set up once per record holder. Clicks later only reset
                        // it.
                        AudioWaveBarView.setup(binding.waveView)
                    }

                    R.layout.social_circle_post_list_live_item -> {
                        val binding = getBinding<SocialCirclePostListLiveItemBinding>()
                        binding.root.setOnLiveEventListener(liveLessonListener)
                    }
                }
            }
            onBind {
                if (itemViewType == R.layout.social_circle_post_list_live_item) {
                    val binding = getBinding<SocialCirclePostListLiveItemBinding>()
                    // isFragmentVisible is a lambda, so the live view reads the current resumed
                    // value each time it asks.
                    binding.root.bindCourse(
                        getModel<PostCourseModel>(),
                        isFragmentVisible = { resumed }
                    )
                }
                // The item's text: a file's name and size, a video's name, an agent's name, a lesson's name.
                val text: TextView? = itemView.findViewById(R.id.tv_content)
                // tv_content may be missing from a layout, hence the nullable view. For example, a
                // non-video file "a.pdf" shows its name, two spaces and the formatted size, while
                // a video shows only its name.
                when (val model = getModel<Any>()) {
                    is PostFileInfoModel -> text?.text = model.fileName +
                        if (model.isVideoFile) "" else "  " + CountFormatter.formatFileSize(model.fileSize)
                    is PostAgentModel -> text?.text = model.agentName
                    is PostCourseModel -> text?.text = model.lessonName
                }
            }
        }
    }

    /**
     * The order matters: a file flagged as both record and audio gets the record layout, because
     * isRecordFile is checked first.
     */
    private fun getFileItemType(model: PostFileInfoModel, position: Int): Int = when {
        model.isRecordFile -> R.layout.social_circle_post_list_record_audio_item
        model.isAudioFile -> R.layout.social_circle_post_list_audio_item
        model.isVideoFile -> R.layout.social_circle_post_list_video_item
        else -> R.layout.social_circle_post_list_file_item
    }

    /**
     * checkLiveOperator uses the same type == 1 test, so only lessons that get the live layout
     * lead to creating the operator.
     */
    private fun getCourseItemType(model: PostCourseModel, position: Int): Int {
        // 课程类型 1 为直播课
        return if (model.type == 1) {
            R.layout.social_circle_post_list_live_item
        } else {
            R.layout.social_circle_post_list_course_item
        }
    }

    /**
     * Starts the external video player with the file's play URL, name and id. context may be null
     * if the fragment is detached.
     */
    protected fun playVideoFile(fileModel: PostFileInfoModel) {
        VideoPlayerLauncher.start(
            context,
            fileModel.playUrl,
            fileModel.fileName,
            0,
            fileModel.fileId.toInt(),
            0
        )
    }

    /**
     * 刷新评论区域的局部内容（评论增删改）
     */
    protected open fun onCommentPayload(
        payloads: List<Any>,
        tvCommentMore: View,
        commentRecyclerView: RecyclerView
    ) {
        // Only the first payload is examined, and only when it is a CommentRefreshModel. Any other
        // payload leaves the item as it is.
        if (payloads.isNotEmpty() && payloads[0] is CommentRefreshModel) {
            val refreshModel = payloads[0] as CommentRefreshModel
            val model = refreshModel.postModel
            if (model != null) {
                // The "more comments" view and the list's visibility are updated from the post
                // carried in the payload before the position notifications run.
                tvCommentMore.visibility = if (model.isShowMoreComment) View.VISIBLE else View.GONE
                if (!model.adapterCommentList.isNullOrEmpty()) {
                    commentRecyclerView.visibility = View.VISIBLE
                } else {
                    commentRecyclerView.visibility = View.GONE
                }
            }
            // Positions are indices in the nested comment list. The notifications follow the same
            // order in which updateCommentTop edits the list. For example, pinning the comment at
            // index 3 gives notifyItemRemoved(3) and then notifyItemInserted(0).
            for (position in refreshModel.changedPositions) {
                commentRecyclerView.bindingAdapter.notifyItemChanged(position)
            }
            for (position in refreshModel.removedPositions) {
                commentRecyclerView.bindingAdapter.notifyItemRemoved(position)
            }
            for (position in refreshModel.insertedPositions) {
                commentRecyclerView.bindingAdapter.notifyItemInserted(position)
            }
        }
    }

    /**
     * isAdded guards against clicks arriving after the fragment is detached. The author of a
     * comment gets the action menu, and anyone else opens a reply editor.
     */
    private fun handleCommentClick(postModel: PostModel, commentModel: PostCommentModel, content: CharSequence) {
        Log.i("55555555", "\u70b9\u51fb\u8bc4\u8bba---- $content")
        if (isAdded) {
            val publisher = commentModel.publisher
            if (publisher != null && publisher.uid == AccountManager.getUser().uid) {
                showCommentActionMenu(postModel, commentModel, content)
            } else {
                openReplyEditor(postModel, commentModel)
            }
        }
    }

    /**
     * Unlike a click, a long press has no isAdded check before building the menu.
     */
    private fun handleCommentLongClick(postModel: PostModel, commentModel: PostCommentModel, content: CharSequence) {
        Log.i("55555555", "\u957f\u6309---\u8bc4\u8bba---- $content")
        showCommentActionMenu(postModel, commentModel, content)
    }

    private fun showCommentActionMenu(postModel: PostModel, commentModel: PostCommentModel, content: CharSequence) {
        // The menu always has entries 0 (copy) and 2 (share). Entry 1 is added for top-level
        // comments when the user is a main manager. Entry 3 (delete) is added for the comment's
        // author or a main manager.
        val menuItems = ArrayList<PopupMenuItem>()
        menuItems.add(PopupMenuItem(0, "\u590d\u5236") {
            // A null comment body is copied as an empty string.
            ClipboardUtils.copyText(requireActivity(), commentModel.content ?: "")
            ToastUtils2.showShort(context, "\u590d\u5236\u6210\u529f")
        })
        val userInfo = SocialCircleUserManager.instance.getUserInfo(mParams!!.circleId)
        val isMainManager = userInfo != null && userInfo.isMainManager
        // Pinning is offered only for first-level comments and only to a main manager of this
        // circle.
        if (!commentModel.isSecondComment && isMainManager) {
            val topText = if (commentModel.commentIsTop()) "\u53d6\u6d88\u7f6e\u9876" else "\u7f6e\u9876"
            menuItems.add(PopupMenuItem(1, topText) {
                var hasOtherTopComment = false
                // When another comment in the list is already pinned, a confirmation dialog opens
                // for it, and confirming passes that comment as the one to unpin. Without one, the
                // toggle runs directly with null.
                for (model in postModel.adapterCommentList) {
                    // 最多只能置顶一条评论，需先确认撤销之前的置顶
                    if (!commentModel.commentIsTop() && model.id != commentModel.id && model.commentIsTop()) {
                        val context = viewBinding.root.context
                        CommonDialog.Builder(context)
                            .setTitle("\u7f6e\u9876\u8bc4\u8bba")
                            .setMessage("\u6700\u591a\u7f6e\u9876\u4e00\u6761\u8bc4\u8bba\uff0c\u786e\u5b9a\u8981\u64a4\u9500\u4e4b\u524d\u7f6e\u9876\u7684\u8bc4\u8bba\u5417\uff1f")
                            .setNegativeButton("\u53d6\u6d88", null)
                            .setPositiveButton("\u786e\u5b9a", object : DialogInterface.OnClickListener {
                                override fun onClick(dialog: DialogInterface?, which: Int) {
                                    toggleCommentTop(postModel, commentModel, model)
                                }
                            })
                            .show()
                        // This stops the direct toggle below, so the change waits for the user to
                        // confirm.
                        hasOtherTopComment = true
                    }
                }
                if (!hasOtherTopComment) {
                    toggleCommentTop(postModel, commentModel, null)
                }
            })
        }
        menuItems.add(PopupMenuItem(2, "\u5206\u4eab") {
            mCommentSharePlugin.shareComment(postModel.circleInfoSimpleDto, postModel, commentModel)
        })
        val publisher = commentModel.publisher
        // && binds tighter than ||, so the author, or any main manager, gets delete.
        if (publisher != null && publisher.uid == AccountManager.getUser().uid || isMainManager) {
            menuItems.add(PopupMenuItem(3, "\u5220\u9664") {
                deleteComment(postModel, commentModel)
            })
        }
        CommentActionPopup(requireActivity(), menuItems).showAtCenter()
    }

    private fun toggleCommentTop(
        postModel: PostModel,
        commentModel: PostCommentModel,
        preTopComment: PostCommentModel?
    ) {
        // The first callback updates the comment whose pin was removed. The second reorders the
        // list for the comment being toggled.
        CommentOperationUtil.toggleCommentTop(
            requireActivity(),
            postModel,
            commentModel,
            preTopComment,
            { post, preCancelTopComment -> replaceComment(post, preCancelTopComment) },
            { post, comment -> updateCommentTop(post, comment) }
        )
    }

    private fun deleteComment(postModel: PostModel, commentModel: PostCommentModel) {
        // Once the server delete succeeds, the comment is removed from the post and the outer
        // adapter is updated by CommentOperationUtil.
        CommentOperationUtil.deleteComment(requireActivity(), postModel, commentModel) {
            CommentOperationUtil.removeComment(postModel, getRecyclerView().bindingAdapter, commentModel)
        }
    }

    private fun showPostBottomMenuDialog(postModel: PostModel, view: View?, isLongClick: Boolean = false) {
        val dialog = PostBottomMenuDialog(requireActivity(), mParams!!, postModel, isLongClick) { }
        // The dismiss listener undoes the 180 degree turn made by the ivMoreOption click. With a
        // null view, as from ivMore, nothing is rotated.
        dialog.setOnDismissListener {
            if (view != null && !isDetached) {
                view.rotation = view.rotation - 180f
            }
        }
        dialog.showAtBottom()
    }

    private fun openCommentEditor(postModel: PostModel) {
        // A new comment uses mode 1 with the post's publisher and no parent id. openReplyEditor
        // uses mode 2 with the comment's publisher and id.
        CommentEditorActivity.start(
            requireActivity(),
            mParams!!,
            CommentIntentParams(
                1,
                postModel.id,
                postModel.publisher,
                null,
                PostModelExtra.getStatArticleType(postModel)
            )
        )
    }

    private fun openReplyEditor(postModel: PostModel, commentModel: PostCommentModel) {
        CommentEditorActivity.start(
            requireActivity(),
            mParams!!,
            CommentIntentParams(
                2,
                postModel.id,
                commentModel.publisher,
                commentModel.id,
                PostModelExtra.getStatArticleType(postModel)
            )
        )
    }

    private fun replaceComment(postModel: PostModel, commentModel: PostCommentModel) {
        // The new comment's content is prepared with the shared parser and the comment text size
        // before it replaces the old entry.
        val refreshModel = CommentRefreshModel()
        commentModel.transformContent(
            textParser,
            false,
            resources.getDimensionPixelSize(R.dimen.social_circle_comment_text_size)
        )
        val size = postModel.adapterCommentList.size
        // Only the first comment with the same id is swapped. With no match, the payload carries
        // no positions and only the visibility is refreshed.
        for (index in 0 until size) {
            if (postModel.adapterCommentList[index].id == commentModel.id) {
                postModel.adapterCommentList[index] = commentModel
                refreshModel.changedPositions.add(index)
                break
            }
        }
        notifyPostChanged(postModel, refreshModel)
    }

    /**
     * There are three cases. An unpinned comment is replaced in place. A pinned comment not at
     * index 0 is moved to the front. A pinned comment already first is replaced at 0.
     */
    private fun updateCommentTop(postModel: PostModel, commentModel: PostCommentModel) {
        val refreshModel = CommentRefreshModel()
        commentModel.transformContent(
            textParser,
            false,
            resources.getDimensionPixelSize(R.dimen.social_circle_comment_text_size)
        )
        if (!commentModel.commentIsTop()) {
            val size = postModel.adapterCommentList.size
            for (index in 0 until size) {
                if (postModel.adapterCommentList[index].id == commentModel.id) {
                    postModel.adapterCommentList[index] = commentModel
                    refreshModel.changedPositions.add(index)
                    break
                }
            }
        } else if (postModel.adapterCommentList[0].id != commentModel.id) {
            // 置顶评论移到第一位
            val size = postModel.adapterCommentList.size
            for (index in 0 until size) {
                if (postModel.adapterCommentList[index].id == commentModel.id) {
                    postModel.adapterCommentList.removeAt(index)
                    refreshModel.removedPositions.add(index)
                    break
                }
            }
            postModel.adapterCommentList.add(0, commentModel)
            refreshModel.insertedPositions.add(0)
        } else {
            postModel.adapterCommentList[0] = commentModel
            refreshModel.changedPositions.add(0)
        }
        notifyPostChanged(postModel, refreshModel)
    }

    private fun notifyPostChanged(postModel: PostModel, refreshModel: CommentRefreshModel) {
        // Every adapter item with the same post id gets the payload. headerCount is added because
        // models does not count headers; for example, model index 2 with 1 header is adapter
        // position 3.
        if (getRecyclerView().adapter != null) {
            val adapter = getRecyclerView().bindingAdapter
            adapter.models?.forEachIndexed { index, item ->
                if (item is PostModel && item.id == postModel.id) {
                    adapter.notifyItemChanged(index + adapter.headerCount, refreshModel)
                }
            }
        }
    }

    /**
     * Every list item with the same post id is passed on, so duplicate copies of a post each lose
     * the comment.
     */
    private fun removeComment(postModel: PostModel, commentModel: PostCommentModel) {
        if (getRecyclerView().adapter != null) {
            getRecyclerView().bindingAdapter.models?.forEach { item ->
                if (item is PostModel && item.id == postModel.id) {
                    CommentOperationUtil.removeComment(item, getRecyclerView().bindingAdapter, commentModel)
                }
            }
        }
    }

    /**
     * Items are collected in adapter order, including the posts wrapped by pinned headers, so the
     * play queue matches what is on screen.
     */
    protected open fun getAudioPlayItems(): List<AudioPlayItem> {
        val audioPlayItems = ArrayList<AudioPlayItem>()
        if (getRecyclerView().adapter != null) {
            getRecyclerView().bindingAdapter.models?.forEach { item ->
                if (item is PostModel) {
                    audioPlayItems.addAll(collectPostAudioItems(item))
                } else if (item is TopPostModel) {
                    audioPlayItems.addAll(collectPostAudioItems(item.postModel))
                }
            }
        }
        return audioPlayItems
    }

    /**
     * Audio attachments from fileList come first. Then come the answer's audio, for answer posts,
     * or the post's own audioList. Answer audio is credited to the answer's publisher, everything
     * else to the post's publisher, and both must be non-null.
     */
    protected fun collectPostAudioItems(model: PostModel): List<AudioPlayItem> {
        val items = ArrayList<AudioPlayItem>()
        if (!model.fileList.isNullOrEmpty()) {
            for (fileModel in model.fileList) {
                if (fileModel.isAudioFile) {
                    items.add(SocialCircleAudioPlayManager.getPlayItem(fileModel, model.publisher!!))
                }
            }
        }
        if (model.isAnswerPost) {
            if (!model.answer!!.audioList.isNullOrEmpty()) {
                for (fileModel in model.answer!!.audioList!!) {
                    items.add(SocialCircleAudioPlayManager.getPlayItem(fileModel, model.answer!!.publisher!!))
                }
            }
        } else {
            if (!model.audioList.isNullOrEmpty()) {
                for (fileModel in model.audioList!!) {
                    items.add(SocialCircleAudioPlayManager.getPlayItem(fileModel, model.publisher!!))
                }
            }
        }
        return items
    }

    /**
     * 找出列表中与当前播放项为同一音频的附件
     */
    private fun findAudioFileModels(item: AudioPlayItem?): List<PostFileInfoModel> {
        // This scans the same places as collectPostAudioItems but only for PostModel items, not
        // pinned headers. It returns every matching model, so duplicates of one audio all change
        // state together.
        val fileModels = ArrayList<PostFileInfoModel>()
        if (getRecyclerView().adapter != null) {
            getRecyclerView().bindingAdapter.models?.forEach { model ->
                if (model is PostModel) {
                    if (!model.fileList.isNullOrEmpty()) {
                        for (fileModel in model.fileList) {
                            if (fileModel.isAudioFile && SocialCircleAudioPlayManager.isSameAudio(fileModel, item)) {
                                fileModels.add(fileModel)
                            }
                        }
                    }
                    if (model.isAnswerPost) {
                        if (!model.answer!!.audioList.isNullOrEmpty()) {
                            for (fileModel in model.answer!!.audioList!!) {
                                if (fileModel.isAudioFile && SocialCircleAudioPlayManager.isSameAudio(fileModel, item)) {
                                    fileModels.add(fileModel)
                                }
                            }
                        }
                    } else {
                        if (!model.audioList.isNullOrEmpty()) {
                            for (fileModel in model.audioList!!) {
                                if (fileModel.isAudioFile && SocialCircleAudioPlayManager.isSameAudio(fileModel, item)) {
                                    fileModels.add(fileModel)
                                }
                            }
                        }
                    }
                }
            }
        }
        return fileModels
    }

    private fun setAudioLoading(showLoading: Boolean) {
        val fileModels = findAudioFileModels(SocialCircleAudioPlayManager.instance.currentPlayItem as AudioPlayItem)
        if (fileModels.isNotEmpty()) {
            for (fileModel in fileModels) {
                fileModel.changeAudioPlayState(AudioPlayState.Loading)
            }
        }
    }

    /**
     * Applies the percent, position and duration to each list attachment that matches the
     * manager's current item.
     */
    private fun updateAudioProgress(progress: Int, position: Int, duration: Int) {
        val fileModels = findAudioFileModels(SocialCircleAudioPlayManager.instance.currentPlayItem as AudioPlayItem)
        if (fileModels.isNotEmpty()) {
            for (fileModel in fileModels) {
                fileModel.changeAudioProgress(progress, position, duration)
            }
        }
    }

    /**
     * isPlaying true sets Playing and false resets to Init. updatePlayingState uses Pause instead.
     */
    private fun refreshAudioItemSetItemPlay(item: AudioPlayItem? = null, isPlaying: Boolean) {
        val fileModels = findAudioFileModels(item)
        if (fileModels.isNotEmpty()) {
            for (fileModel in fileModels) {
                fileModel.changeAudioPlayState(if (isPlaying) AudioPlayState.Playing else AudioPlayState.Init)
            }
        }
    }

    /**
     * Pause keeps the item marked as started, unlike the Init reset from
     * refreshAudioItemSetItemPlay.
     */
    private fun updatePlayingState(isPlaying: Boolean) {
        val fileModels = findAudioFileModels(SocialCircleAudioPlayManager.instance.currentPlayItem as AudioPlayItem)
        if (fileModels.isNotEmpty()) {
            for (fileModel in fileModels) {
                fileModel.changeAudioPlayState(if (isPlaying) AudioPlayState.Playing else AudioPlayState.Pause)
            }
        }
    }

    fun seekAudio(model: PostFileInfoModel, progress: Int) {
        val audioPlayer = SocialCircleAudioPlayManager.instance
        // Seeking is skipped when the dragged attachment is not the audio currently loaded in the
        // manager.
        if (SocialCircleAudioPlayManager.isSameAudio(model)) {
            audioPlayer.seekToPercent(progress)
        }
    }

    /**
     * 增加帖子到列表
     */
    @SuppressLint("NotifyDataSetChanged")
    protected fun addPost(position: Int, addPostModel: PostModel) {
        // When no posts are held, whatever the adapter still shows, such as the empty placeholder,
        // is cleared with a full notify before the first post is added.
        if (postList.isEmpty()) {
            getRecyclerView().bindingAdapter.mutable.clear()
            getRecyclerView().bindingAdapter.notifyDataSetChanged()
        }
        postList.add(0, addPostModel)
        getRecyclerView().bindingAdapter.addModels(mutableListOf(addPostModel), index = position)
    }

    /**
     * 删除本地列表已经删除的帖子
     */
    protected fun removePost(removePostModel: PostModel) {
        // postList removal relies on equals, while the adapter lookup matches by id.
        postList.remove(removePostModel)
        val adapterIndex = indexOfPost(removePostModel)
        if (adapterIndex != -1) {
            val mutableList = getRecyclerView().bindingAdapter.mutable
            if (!mutableList.isNullOrEmpty()) {
                mutableList.removeAt(adapterIndex)
                // indexOfPost returns a model index, so headerCount is added to get the adapter
                // position.
                getRecyclerView().bindingAdapter.notifyItemRemoved(
                    adapterIndex + getRecyclerView().bindingAdapter.headerCount
                )
            }
        }

        // With no headers and no posts left, the whole state layout switches to empty.
        if (getRecyclerView().bindingAdapter.headerCount == 0) {
            if (postList.isEmpty()) {
                // 没帖子且没头部，切换至空布局
                getRefreshLayout().showEmpty()
                return
            }
        }

        // With headers still present, the models are replaced by one ListEmptyModel, so the
        // headers stay above an empty row.
        if (postList.isEmpty()) {
            getRecyclerView().bindingAdapter.mutable.clear()
            getRecyclerView().bindingAdapter.notifyDataSetChanged()
            getRecyclerView().bindingAdapter.addModels(listOf(ListEmptyModel()))
        }
    }

    /**
     * 满足条件才触发刷新帖子
     */
    override fun loadPosts(fullRefresh: Boolean) {
        // Skipped until the view exists, while isRefreshing() is true, or while the state layout shows
        // LOADING. A call made in any of those states is dropped, not queued.
        if (isViewInitialized && !getRefreshLayout().isRefreshing()) {
            if (getRefreshLayout().stateLayout?.status != Status.LOADING) {
                // A full refresh shows the state layout's loading page. A light refresh runs the
                // pull-to-refresh instead.
                if (fullRefresh) {
                    getRefreshLayout().showLoading()
                } else {
                    getRefreshLayout().refresh()
                }
            }
        }
    }

    /**
     * 当前已加载的列表里是否含有直播课程，如果有，那么就创建用于处理滑动的 operator 对象，用于辅助直播相关的视频可以自动播放
     */
    protected fun checkLiveOperator(posts: List<PostModel>) {
        // At most one operator is ever created: the scan stops at the first type 1 lesson, and
        // later calls return at once once it exists.
        if (liveVideoOperator == null) {
            for (model in posts) {
                if (liveVideoOperator == null && !model.lessonList.isNullOrEmpty()) {
                    for (lesson in model.lessonList) {
                        if (lesson.type == 1) {
                            liveVideoOperator = SocialCircleLiveVideoOperator(requireActivity())
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * 找到列表中同 id 的帖子并执行更新
     */
    protected fun updatePostInList(targetPost: PostModel, updateBlock: (PostModel) -> Unit) {
        // models must already be set, since the !! throws otherwise. Only the first item with the
        // same id is updated, and no adapter notification is sent here.
        val size = getRecyclerView().bindingAdapter.models?.size!!
        for (index in 0 until size) {
            val model = getRecyclerView().bindingAdapter.models?.get(index)
            if (model is PostModel && model.id == targetPost.id) {
                updateBlock(model)
                break
            }
        }
    }

    /**
     * 获取指定帖子在帖子列表的位置
     */
    protected fun indexOfPost(postModel: PostModel): Int {
        // Returns an index into models, not an adapter position, or -1 if absent. models must be
        // non-null.
        val size = getRecyclerView().bindingAdapter.models?.size!!
        for (index in 0 until size) {
            val model = getRecyclerView().bindingAdapter.models?.get(index)
            if (model is PostModel && model.id == postModel.id) {
                return index
            }
        }
        return -1
    }

    protected fun scrollToPositionDelayed(position: Int) {
        if (getRecyclerView().layoutManager is LinearLayoutManager) {
            val firstVisible = (getRecyclerView().layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            val lastVisible = (getRecyclerView().layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            // Scrolls only when the target is outside the visible range. With first 3 and last 8,
            // position 10 scrolls while position 5 does not. The 100 ms delay lets pending layout
            // finish first.
            if (firstVisible > position || position > lastVisible) {
                getRecyclerView().postDelayed({
                    getRecyclerView().smoothScrollToPosition(position)
                }, 100L)
            }
        }
    }

    override fun onReselected() {
        if (getRecyclerView().adapter != null) {
            if ((getRecyclerView().adapter?.itemCount ?: 0) > 0) {
                // The scroll to the top is posted so it runs after any pending layout. An empty
                // adapter skips it.
                getRecyclerView().post {
                    getRecyclerView().smoothScrollToPosition(0)
                }
            }
        }
    }

    /**
     * 进入直播详情页
     */
    fun openCourse(courseItem: PostCourseModel) {
        // Same route as the live listener's click, for course items opened from the attachment
        // list.
        CourseNavigator.open(
            requireActivity(),
            courseItem,
            mParams!!
        )
    }

    /**
     * Called through PostListItemHandler, for example from data binding on the post item.
     */
    override fun openUserProfile(userId: Long) {
        UserProfileActivity.start(
            requireActivity(),
            mParams!!,
            userId
        )
    }

    override fun onPause() {
        super.onPause()
        // Clearing the flag stops progress refreshes and tells live items the page is hidden.
        resumed = false
        liveVideoOperator?.pause()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // The live operator gets the RecyclerView so it can pick up the visible live item again.
        liveVideoOperator?.resume(getRecyclerView())
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        // These undo the registrations made in onCreateView before the base class tears the view
        // down.
        EventBus.getDefault().unregister(this)
        SocialCircleAudioPlayManager.instance.removePlayerEventListener(playerEventListener)
        super.onDestroyView()
    }

    override fun onEventMainThread(msg: AppMessage) {
        super.onEventMainThread(msg)
        // Each message type expects a fixed type in data and, for some, in extra. The casts fail
        // if a sender puts in something else.
        when (msg.type) {
            "social_circle_delete_post" -> {
                removePost(msg.data as PostModel)
            }
            "social_circle_toggle_post_collect" -> {
                val newPostModel = msg.data as PostModel
                // Only the collected flag and count are copied, onto the first matching list item.
                updatePostInList(newPostModel) { model ->
                    model.collected = newPostModel.collected
                    model.collectNum = newPostModel.collectNum
                }
            }
            "social_circle_delete_comment" -> {
                val commentModel = msg.data as PostCommentModel
                removeComment(msg.extra as PostModel, commentModel)
            }
            "social_circle_toggle_post_featured" -> {
                val newPostModel = msg.data as PostModel
                updatePostInList(newPostModel) { model ->
                    model.featured = newPostModel.featured
                }
            }
            "social_circle_cancel_pre_comment_top" -> {
                val postModel = msg.extra as PostModel
                replaceComment(postModel, msg.data as PostCommentModel)
            }
            "social_circle_set_comment_top" -> {
                val postModel = msg.extra as PostModel
                updateCommentTop(postModel, msg.data as PostCommentModel)
            }
            "social_circle_post_edit_upload_success" -> {
                // A successful edit upload triggers a light refresh only when the edited post is
                // shown in this list.
                if (indexOfPost(msg.data as PostModel) >= 0) {
                    loadPosts(false)
                }
            }
            "social_circle_toggle_post_like" -> {
                val newPostModel = msg.data as PostModel
                updatePostInList(newPostModel) { model ->
                    model.pointed = newPostModel.pointed
                }
            }
            "social_circle_add_comment" -> {
                val newComment = msg.data as PostCommentModel
                val intentParams = msg.extra as CommentIntentParams
                var targetPost: Any? = null
                // forEach has no break, so when a post appears more than once the last match
                // becomes the target.
                getRecyclerView().bindingAdapter.models?.forEach { item ->
                    if (item is PostModel && item.id == intentParams.commentPostId) {
                        targetPost = item
                    }
                }
                val postModel = targetPost as PostModel?
                if (postModel != null) {
                    CommentOperationUtil.addComment(
                        requireActivity(),
                        textParser,
                        intentParams,
                        postModel,
                        newComment
                    ) { refreshModel ->
                        val adapter = getRecyclerView().bindingAdapter
                        // The payload goes to every list item whose id matches the refreshed post,
                        // with header offsets added.
                        adapter.models?.forEachIndexed { index, item ->
                            if (item is PostModel) {
                                val post = refreshModel.postModel
                                if (post != null && item.id == post.id) {
                                    adapter.notifyItemChanged(index + adapter.headerCount, refreshModel)
                                }
                            }
                        }
                    }
                }
            }
            "content_text_size_change" -> {
                // Each post is told the content text size changed; the adapter itself is not
                // notified here.
                getRecyclerView().bindingAdapter.models?.forEach { item ->
                    if (item is PostModel) {
                        item.notifyContentTextSizeChanged()
                    }
                }
            }
        }
    }

    companion object {

        private suspend fun requestPostView(postModel: PostModel) {
            coroutineScope { }
        }

        /**
         * Nothing is preloaded without a network connection. Otherwise each image URL is queued
         * for preloading with Glide.
         */
        fun preloadImages(context: Context, imageList: List<PostImageInfo>) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                for (info in imageList) {
                    Glide.with(context).load(info.imageUrl).preload()
                }
            }
        }

        fun preloadPostImages(context: Context, postModel: PostModel) {
            // Posts with a null or empty image list are skipped.
            if (!postModel.imgList.isNullOrEmpty()) {
                preloadImages(context, postModel.imgList!!)
            }
        }

        fun reportPostView(fragment: Fragment, postModel: PostModel) {
            // A view is reported only with a network connection and a non-empty user token. The
            // request runs in a coroutine tied to the fragment's lifecycle.
            if (NetworkUtils.isNetworkAvailable(fragment.requireActivity())) {
                val token: CharSequence? = AccountManager.getUser().token
                if (!token.isNullOrEmpty()) {
                    fragment.scopeNetLife {
                        requestPostView(postModel)
                    }
                }
            }
        }

        fun reportPostViewAsync(activity: FragmentActivity, postModel: PostModel) {
            if (NetworkUtils.isNetworkAvailable(activity)) {
                // Unlike reportPostView, there is no token check, and the request runs on the IO
                // dispatcher within the activity's lifecycle.
                activity.scopeNetLife(dispatcher = Dispatchers.IO) {
                    requestPostView(postModel)
                }
            }
        }
    }
}
