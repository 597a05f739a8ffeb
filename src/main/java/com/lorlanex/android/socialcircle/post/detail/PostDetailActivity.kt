/*
 * Shows one social-circle post. Post id and flags come from intent extras, and a post placed in
 * the companion cache is used on the first load without a request; otherwise the detail is fetched
 * from SocialCircleApi and, when needed, enriched with circle info through SocialCircleLoader.
 * showPostContent then binds the post, attaches a content fragment chosen by login, permission and
 * question role, sets the title-bar action and reports a view once. A matching BuyGoodsEvent
 * re-runs the refresh with loaded set, so the detail is fetched again. mParams is created in
 * initIntentParams and dereferenced with !! everywhere after that, so it must exist before
 * initData or event delivery.
 */
package com.lorlanex.android.socialcircle.post.detail

import account.AccountManager
import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import com.didi.drouter.annotation.Router
import com.drake.net.utils.scope
import com.drake.serialize.delegate.lazyField
import com.velrono.data.db.entity.DBUserGoods
import com.lorlanex.android.base.module.AbstractSingleFragmentActivity
import com.lorlanex.android.service.account.LoginInterceptor
import com.lorlanex.android.socialcircle.SocialCircleResources
import com.lorlanex.android.socialcircle.base.BaseSocialCircleActivity
import com.lorlanex.android.socialcircle.data.entity.PostDetailModel
import com.lorlanex.android.socialcircle.data.entity.PostModel
import com.lorlanex.android.socialcircle.data.entity.PostModelExtra
import com.lorlanex.android.socialcircle.data.net.SocialCircleApi
import com.lorlanex.android.socialcircle.databinding.ActivityPostDetailBinding
import com.lorlanex.android.socialcircle.model.SocialCircleInfoRepository
import com.lorlanex.android.socialcircle.model.SocialCircleLoader
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import com.lorlanex.android.socialcircle.navigateToPost
import com.lorlanex.android.socialcircle.post.audio.AudioPlayItem
import com.yy.android.educommon.log.Logger
import de.greenrobot.event.EventBus
import event.BuyGoodsEvent
import event.CategoryEventType
import statistics.PostStatistics
import theme.ThemeHelper

/** Lazily reads the intent extra [name] (or the property name), falling back to [defaultValue]. */
private inline fun <reified V> Activity.intentExtra(defaultValue: V?, name: String?) =
    lazyField { property ->
        val extraName = name ?: property.name
        // Parcelable types are read with getParcelableExtra and all others with
        // getSerializableExtra; the as? cast turns a value of the wrong type into null instead of
        // throwing.
        val result = if (Parcelable::class.java.isAssignableFrom(V::class.java)) {
            intent?.getParcelableExtra<Parcelable>(extraName) as? V
        } else {
            intent?.getSerializableExtra(extraName) as? V
        }
        // A missing or mistyped extra falls back to defaultValue. For example, with no "post_id"
        // extra the Long is read as Serializable, comes back null, and articleId becomes -1.
        result ?: defaultValue as V
    }

/**
 * Navigation to "/postDetail" is routed through LoginInterceptor.
 */
@Router(path = "/postDetail", interceptor = [LoginInterceptor::class])
class PostDetailActivity :
    BaseSocialCircleActivity<ActivityPostDetailBinding, SocialCircleParams>(SocialCircleResources.ItemViewTypes.POST_DETAIL_ACTIVITY) {

    /**
     * Set only from cachedPost when the ids match, and cleared in onDestroy.
     */
    private var currentPost: PostModel? = null

    /**
     * Stays null until a detail is synthesized or fetched; showPostContent treats null as the
     * error state.
     */
    private var postDetail: PostDetailModel? = null

    companion object {
        /**
         * Shared by all instances. This class reads it only in onCreate and never clears it.
         */
        var cachedPost: PostModel? = null

        /**
         * Cleared in onDestroy of any instance, which also affects other open instances.
         */
        var audioPlayList = mutableListOf<AudioPlayItem>()
    }

    private var articleId: Long by intentExtra(-1L, "post_id")
    /**
     * When true, circle info is reloaded even if the repository already holds it.
     */
    private var forceRefreshCircleInfo: Boolean by intentExtra(false, "forceRefreshCircleInfo")

    /**
     * When non-empty, it replaces mParams.originPage in statistics and the fromPage passed on
     * navigation.
     */
    private var fromPage: String by intentExtra("", "from_page")

    /**
     * showPostContent runs on every refresh, so this flag limits the view report to once per
     * activity instance.
     */
    private var statsSent = false

    override fun initIntentParams() {
        super.initIntentParams()
        // Fallback params carry only circleId, which is 0 when the extra is absent.
        if (mParams == null) {
            val circleId = intent.getIntExtra("circleId", 0)
            mParams = SocialCircleParams(
                circleId = circleId
            )
        }
    }

    override fun initView() {
        // Status bar padding is applied to the root view.
        setStatusBarParamGetter(object : AltStatusBarParamGetter() {
            override fun keyBarEnable(): Boolean = false

            override fun getViewSetStatusBarPadding(): View = binding.root
        })
    }

    /**
     * The fragment is replaced rather than added, so each refresh swaps in a new fragment built
     * from the current postDetail.
     */
    private fun attachFragment() {
        AbstractSingleFragmentActivity
            .replaceFragment(supportFragmentManager, createContentFragment(), binding.fragmentContainer.id)
    }

    private fun reportStatistics() {
        if (!statsSent) {
            // userInfo may be null, and in that case the relationship argument is sent as an empty
            // string.
            val userInfo =
                SocialCircleInfoRepository.getInstance().getUserInfo(mParams!!.circleId)
            PostStatistics.reportPostDetailView(
                requireActivity(),
                mParams!!.circleId.toString(),
                mParams!!.source ?: "",
                postDetail!!.hasAuth,
                if (userInfo != null) PostStatistics.getRelationship(
                    userInfo.role,
                    userInfo.specialTag
                ) else "",
                fromPage.ifEmpty { mParams!!.originPage ?: "" },
                postDetail!!.articleContent.id.toString(),
                PostModelExtra.getStatArticleType(postDetail!!.articleContent)
            )
            statsSent = true
        }
    }

    private fun showPostContent() {
        // Null here means no detail was ever stored, for example when the first fetch threw. In
        // that case the error state is shown, and no fragment or statistics follow.
        if (postDetail == null) {
            binding.stateLayout.showError()
            return
        }
        binding.post = postDetail!!.articleContent
        binding.stateLayout.showContent()
        attachFragment()

        // The right-side title action is set only when all four conditions hold: hasAuth,
        // isStudyPro > 0, goodsId > 0 and isCircleEnterable.
        if (postDetail!!.hasAuth) {
            if (mParams!!.isStudyPro > 0) {
                if (mParams!!.goodsId > 0) {
                    if (mParams!!.isCircleEnterable) {
                        binding.titleBar.setRightTextColor(
                            ThemeHelper.getThemeColor()
                        )
                        binding.titleBar.setRightText("进入圈子")
                        binding.titleBar.setOnRightClickListener { _, _ ->
                            val dbUserGoods = DBUserGoods()
                            dbUserGoods.setIsStudyPro(mParams!!.isStudyPro)
                            dbUserGoods.setGoodsId(mParams!!.goodsId)
                            dbUserGoods.setGoodsName(mParams!!.goodsName)
                            dbUserGoods.setBuyOrderId(mParams!!.buyOrderId)
                            dbUserGoods.setBuyType(mParams!!.buyType)
                            navigateToPost(
                                requireActivity(),
                                mParams!!.copy(
                                    hasSkipBasicAndTarget = false,
                                    fromPage = fromPage.ifEmpty { "帖子详情页" }
                                ),
                                dbUserGoods,
                                0
                            )
                        }
                    }
                }
            }
        }

        // Reached only when postDetail is non-null, which keeps the !! dereferences in
        // reportStatistics valid.
        reportStatistics()
    }

    private fun createContentFragment(): Fragment {
        val post = postDetail?.articleContent
        // A guest or a user without auth gets PostNoAuthDetailFragment. On a question post, the
        // answered-by-me check runs before the asked-by-me check, so a user who did both gets
        // PostAnswerDetailFragment. Everything else gets PostDetailFragment.
        return if (AccountManager.getInstance().isLogin() && postDetail?.hasAuth == true) {
            if (post != null) {
                if (post.isQuestionPost()) {
                    if (post.postIsAnsweredByMe()) {
                        PostAnswerDetailFragment
                            .newInstance(mParams!!, articleId, post)
                    } else if (post.postIsAskByMe()) {
                        PostQuestionDetailFragment
                            .newInstance(mParams!!, articleId, post)
                    } else {
                        PostDetailFragment.newInstance(mParams!!, articleId, post)
                    }
                } else {
                    PostDetailFragment.newInstance(mParams!!, articleId, post)
                }
            } else {
                PostDetailFragment.newInstance(mParams!!, articleId, post)
            }
        } else {
            PostNoAuthDetailFragment.newInstance(mParams!!, articleId, post)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleBar.setTitle("详情")

        // The cached post is reused only for the same id. For example, with cachedPost.id 42 and
        // post_id 42 the first load skips the request.
        if (cachedPost != null && articleId == cachedPost!!.id) {
            currentPost = cachedPost
        }

        // Paired with the unregister call in onDestroy; registration is needed for
        // onEventMainThread to receive BuyGoodsEvent.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        audioPlayList.clear()
        currentPost = null
        EventBus.getDefault().unregister(this)
    }

    override fun initData() {
        // This block runs on showLoading and on every stateLayout.refresh(); loaded is false on
        // the first run.
        binding.stateLayout.onRefresh {
            this.scope {
                // On the first load a post handed over by the caller is shown without a request
                if (currentPost != null && !this@onRefresh.loaded) {
                    // A cached post is treated as authorized (hasAuth true) without asking the
                    // server.
                    postDetail = PostDetailModel().apply {
                        articleContent = currentPost!!
                        hasAuth = true
                    }
                    postDetail?.articleContent
                    showPostContent()
                } else {
                    try {
                        val postDetailTask = SocialCircleApi.getPostDetailAsync(
                            this,
                            articleId
                        )

                        // await suspends until the detail arrives; a failure jumps to the catch
                        // block.
                        postDetail = postDetailTask.await()

                        // Only zero-valued params are filled from the post, so values from the
                        // intent win. For example, goodsId 0 in params and 15 on the post gives
                        // 15.
                        postDetail?.articleContent?.let {
                            if (mParams!!.buyOrderId == 0L) {
                                mParams!!.buyOrderId = it.orderId
                            }
                            if (mParams!!.goodsId == 0) {
                                mParams!!.goodsId = it.goodsId
                            }
                            if (mParams!!.buyType == 0) {
                                mParams!!.buyType = it.buyType
                            }
                        }

                        // A post with circleId 0 or less skips all circle lookup.
                        val circleId = postDetail!!.articleContent!!.circleId
                        if (circleId > 0) {
                            if (postDetail!!.articleContent!!.circleInfoSimpleDto.circleId > 0) {
                                // the post already carries its circle info
                                showPostContent()
                            } else {
                                val circleInfo =
                                    SocialCircleInfoRepository.getInstance().getCircleInfo(circleId)

                                val userInfo =
                                    SocialCircleInfoRepository.getInstance().getUserInfo(circleId)

                                // Circle info is reloaded when forced, when the circle is not
                                // cached, or when the user has a nickname but no cached user info
                                // for this circle.
                                if (forceRefreshCircleInfo || circleInfo == null ||
                                    (!AccountManager.getInstance().nickname.isNullOrEmpty() && userInfo == null)
                                ) {
                                    // Only the last two callbacks do any work: the third stores
                                    // the simple circle info, and content is shown from the
                                    // fourth.
                                    SocialCircleLoader.getInstance().loadCircle(
                                        this, circleId, true,
                                        {
                                        },
                                        {
                                        },
                                        { simple ->
                                            if (simple != null) {
                                                postDetail!!.articleContent!!.circleInfoSimpleDto =
                                                    simple
                                                // An empty name keeps the circleName already in
                                                // mParams.
                                                if (simple.name.length > 0) {
                                                    mParams!!.circleName = simple.name
                                                }
                                            }
                                        },
                                        { _, _, _ ->
                                            showPostContent()
                                        }
                                    )
                                } else {
                                    showPostContent()
                                }
                            }
                        } else {
                            showPostContent()
                        }
                    } catch (e: Exception) {
                        // Errors are logged and content is still shown. If postDetail is still
                        // null this gives the error state; otherwise the previously stored detail
                        // is shown again.
                        Logger.e("PostDetail", e)
                        showPostContent()
                    }
                }
            }
        }.showLoading()
    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread for posted BuyGoodsEvent
     * instances.
     */
    fun onEventMainThread(buyGoodsEvent: BuyGoodsEvent) {
        if (buyGoodsEvent.type == CategoryEventType.ON_BUY_GOODS) {
            if (buyGoodsEvent.getExtra("circleId") != null) {
                // The extra is cast straight to Int, so a value of another type would throw here.
                val circleId = buyGoodsEvent.getExtra("circleId") as Int
                if (circleId == mParams!!.circleId) {
                    // Setting loaded before refresh makes onRefresh skip the cached-post branch,
                    // so the detail, including hasAuth, is requested again.
                    binding.stateLayout.loaded = true
                    binding.stateLayout.refresh()
                }
            }
        }
    }
}
