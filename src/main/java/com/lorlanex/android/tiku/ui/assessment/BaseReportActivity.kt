/*
 * Hosts a report view supplied by a subclass inside a shared title-bar layout, switches the title
 * bar between a transparent style and a white style as the user scrolls, and offers two sharing
 * paths: a picture popup for the report image and a poster popup that can also post an Xhs note.
 * onCreate fixes the setup order: intent extras, binding, views, cached ids, listeners,
 * presenters, title style, then the subclass's loadData. Subclasses supply the content view,
 * scroll view, share image view and main presenter, and call showDataView, showEmptyView or
 * showLoadErrorView to switch states. Poster data arrives through the PosterShareContract.View
 * callbacks after loadPosterShare, and both success and failure open the poster popup.
 */
package com.lorlanex.android.tiku.ui.assessment

import account.AccountManager
import advice.PaperAdviceContract
import advice.PaperAdvicePresenter
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import callback.ResultCallback
import com.android.tiku.fireman.R
import com.velrono.data.server.wechatsale.entity.ISaleBean
import com.lorlanex.android.platform.model.ShareChannel
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.platform.poster.model.ScenePoster
import com.lorlanex.android.platform.poster.widgets.SharePosterPopWindow
import com.lorlanex.android.platform.share.xhs.XhsShareUtils
import com.lorlanex.android.platform.share.xhs.model.XhsNoteModel
import com.lorlanex.android.platform.stat.LiveEnterStat
import com.lorlanex.android.platform.utils.CollectionUtils
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.ShareUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtil
import com.lorlanex.android.platform.widgets.SharePopWindow2
import com.lorlanex.android.platform.widgets.TitleBar
import com.lorlanex.android.tiku.common.base.BaseThemeActivity
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.homework.PaperAdviceInfo
import com.lorlanex.android.tiku.data.poster.PosterDetailsData
import com.lorlanex.android.tiku.presenter.ErrorView
import com.lorlanex.android.tiku.storage.CategoryManager
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.home.index.AppVariantChecker
import com.lorlanex.android.tiku.ui.report.poster.presenter.PosterShareContract
import com.lorlanex.android.tiku.ui.report.poster.presenter.PosterShareDetailsPresenter
import com.lorlanex.android.tiku.utils.Manifest
import com.lorlanex.android.tiku.widgets.CustomScrollView
import com.lorlanex.android.tiku.widgets.ShareImageContentView
import com.lorlanex.android.tiku.widgets.ShareLayout
import com.lorlanex.android.tiku.widgets.TikuSharePopWindow
import com.lorlanex.android.wechatsale.presenter.WechatSaleCallback
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.yy.android.educommon.log.Logger
import app.ui.binding.ActivityBaseReportBinding
import app.params.RouteParams
import poster.ReportCardItem
import studycard.DayExerciseTask
import studycard.StudyCardShareUtil
import studycard.StudyCardTextFormatter
import app.sale.WechatSaleObserver
import java.util.UUID

/**
 * P is the type returned by createMainPresenter and stored in mPresenter, which onDestroy
 * detaches.
 */
abstract class BaseReportActivity<P : MvpPresenter<out MvpView>> : BaseThemeActivity(),
    ErrorView, PaperAdviceContract.View, WechatSaleCallback, PosterShareContract.View {

    /**
     * Set by onGetSourceType and passed to the placeholder replacement for the Xhs note text; it
     * stays 0 until that callback arrives.
     */
    private var sourceType = 0

    protected lateinit var mShareLayout: ShareLayout
    protected lateinit var mContainer: FrameLayout

    /**
     * Holds the argument of the last updateTitleStyle call. initView resets it to true so that the
     * first updateTitleStyle(false) from onCreate passes the guard in applyTransparentTheme.
     */
    protected var transparentTheme = true
    /**
     * Chooses between the black or white icon and the gray icon in the two share-icon getters;
     * nothing here sets it to false.
     */
    protected var darkTheme = true
    protected var sharePopWindow: SharePopWindow2? = null
    protected lateinit var mPresenter: P
    /**
     * Bitmap last read from shareImageContentView. The picture popup's listener shares this field,
     * not the argument passed to showSharePopWindow.
     */
    private var shareBitmap: Bitmap? = null
    private var shareImageContentView: ShareImageContentView? = null
    lateinit var baseReportBinding: ActivityBaseReportBinding
    /**
     * Filled from the intent extra, or from storage in initData when that value is 0 or less.
     */
    protected var categoryId = 0
    /**
     * Set to -1 when storage holds an empty string. Used for stats, the sale observer and the
     * category lookup for the note text.
     */
    protected var secondCategoryId = 0
    protected var saleBean: ISaleBean? = null
    protected var posterPopWindow: SharePosterPopWindow? = null
    protected var posterDataList: List<PosterDetailsData>? = null
    protected var posterSharePresenter: PosterShareDetailsPresenter<PosterShareContract.View>? = null
    protected lateinit var advicePresenter: PaperAdviceContract.Presenter<PaperAdviceContract.View>
    protected var questionCount = 0
    protected var doneCount = 0
    /**
     * Exposed as a plain Java field with no getter or setter.
     */
    @JvmField
    protected var progress = 0
    protected var reportType = 0
    protected var categoryName = ""
    /**
     * Holds the bare number string; the note text appends the percent sign.
     */
    protected var accuracy = ""
    protected var reportTitle = ""
    protected var courseName: String? = ""
    protected var groupName: String? = ""

    protected lateinit var mTitleBar: TitleBar

    protected lateinit var mTopBar: View

    /**
     * Leaves the share button hidden when AppVariantChecker.isMbaApp is true. Otherwise it reveals
     * the button that initView hid.
     */
    fun showShareLayout() {
        if (!AppVariantChecker.isMbaApp(this)) {
            mShareLayout.visibility = View.VISIBLE
        }
    }


    open fun getStatPageName(): String {
        return ""
    }


    /**
     * Long form used by every LiveEnterStat.onAppShare call here; subclasses may override it to
     * report another id.
     */
    open val secondCategoryIdAsLong: Long
        get() = secondCategoryId.toLong()


    /**
     * Report type label sent with every share stat; subclasses override the default.
     */
    open fun getReportTypeName(): String = "每日一练"

    open fun getShareSource(): String? = ""

    /**
     * Both theme methods reapply this title, so set it before updateTitleStyle for it to appear on
     * the bar.
     */
    var pageTitle = ""
    /**
     * An empty or null title clears the bar's title to an empty string.
     */
    protected fun updateTitleText(title: String?, darkTheme: Boolean) {
        if (TextUtils.isEmpty(title)) {
            mTitleBar.setTitle("")
        } else {
            mTitleBar.setTitle(title)
        }
    }

    protected open fun createScenePoster(): ScenePoster {
        return ScenePoster()
    }

    /**
     * The app id decides the source and page id pair handed to WechatSaleObserver: 2 and "37" when
     * it equals "tikuapp", otherwise 3 and "41". It reads secondCategoryId at call time, so it
     * must run after initData. Each call adds one more observer to the lifecycle.
     */
    private fun registerStatObserver() {
        val tPageId: String
        val source: Int
        if (TextUtils.equals(Manifest.getAppId(this), "tikuapp")) {
            source = 2
            tPageId = "37"
        } else {
            source = 3
            tPageId = "41"
        }
        lifecycle.addObserver(
            WechatSaleObserver(
                secondCategoryId,
                source, tPageId, this
            )
        )
    }

    /**
     * Subclasses call this to start the sale observer; the ordering rule in registerStatObserver
     * applies.
     */
    fun observeWechatSale() {
        registerStatObserver()
    }

    /**
     * 黑色分享图标，非暗色主题时为灰色
     */
    protected val shareIconBlackOrGray: Int
        /**
         * Reading this getter also enables mShareLayout in both branches, so initView must have
         * run first. darkTheme true gives the black icon and false gives the gray one.
         */
        protected get() {
            var iconRes = 0
            if (!darkTheme) {
                iconRes = shareIconGray
                mShareLayout.isEnabled = true
            } else {
                iconRes = com.tanodxyz.itext722g.R.mipmap.platform_share_ic_black
                mShareLayout.isEnabled = true
            }
            return iconRes
        }

    /** The share button on the bar: the report's picture to share. */
    protected open fun onShareButtonClick() {
        showShareImagePopup()
    }

    /** The share dialog with the report's picture. */
    protected fun showShareDialog() {
        showShareImagePopup()
    }

    /**
     * The content view is built once with isPoster false and kept. If the subclass returns null,
     * nothing is shown and the next tap tries again. The bitmap is read again on every tap, so
     * later changes to the view show up in the shared picture.
     */
    protected open fun showShareImagePopup() {
        if (shareImageContentView == null) {
            shareImageContentView = createShareImageView(false)
        }
        if (shareImageContentView == null) return
        shareBitmap = shareImageContentView!!.shareBitmap
        showSharePopWindow(shareBitmap)
    }

    /**
     * The window, its channel list and its listener are built only on the first call and then
     * reused. A null bitmap leaves the window's previous bitmap in place.
     */
    private fun showSharePopWindow(bitmap: Bitmap?) {
        if (sharePopWindow == null) {
            sharePopWindow = object : TikuSharePopWindow(this@BaseReportActivity) {
                override fun getDefaultDatas(): ArrayList<ShareChannel> {
                    return tikuPictureTypeDatas
                }
            }
            // The listener is created once, together with the window. It shares the bitmap read on
            // the latest tap, which is also set on the window on every call.
            sharePopWindow!!.commonSharePopListener = object :
                SharePopWindow2.ShareActionListener {
                // The WeChat channel shares the mini program card instead of the image. Every
                // other channel sends shareBitmap through the window and logs a stat with a fresh
                // UUID.
                override fun onShareClick(shareTypeModel: ShareChannel) {
                    if (shareTypeModel == ShareChannel.SHARE_WECHAT) {
                        shareToWechatMiniProgram()
                    } else {
                        val uuid = UUID.randomUUID().toString()
                        sharePopWindow!!.shareWeChatImg(
                            this@BaseReportActivity,
                            shareBitmap,
                            shareTypeModel.shareMedia
                        )
                        LiveEnterStat.onAppShare(
                            this@BaseReportActivity,
                            getStatPageName(),
                            shareTypeModel.shareChannel,
                            secondCategoryIdAsLong,
                            getReportTypeName(),
                            "图片",
                            uuid,
                            "右上角分享"
                        )
                    }
                }

                override fun onShareSuccess(share_media: SHARE_MEDIA?) {}
                override fun onPublishToCommunityClick(tag: String?) {}
            }
            sharePopWindow!!.setFullScreen()
        }
        if (bitmap != null) {
            sharePopWindow!!.setShareBitmap(bitmap)
        }
        // The window is shown at the origin of the decor view, with no gravity, on every call.
        sharePopWindow!!.showAtLocation(window.decorView, Gravity.NO_GRAVITY, 0, 0)
    }

    /**
     * Called here only with false, from the picture popup; a null result means there is nothing to
     * share.
     */
    protected abstract fun createShareImageView(isPoster: Boolean): ShareImageContentView?

    protected open fun getReportSource(): String {
        return ""
    }

    /**
     * 白色分享图标，非暗色主题时为灰色
     */
    protected val shareIconWhiteOrGray: Int
        /**
         * Like shareIconBlackOrGray, it enables mShareLayout whenever it is read; the white icon
         * is returned while darkTheme is true.
         */
        protected get() {
            var iconRes = 0
            if (!darkTheme) {
                iconRes = shareIconGray
                mShareLayout.isEnabled = true
            } else {
                iconRes = com.tanodxyz.itext722g.R.mipmap.platform_share_ic_white
                mShareLayout.isEnabled = true
            }
            return iconRes
        }

    /**
     * 灰色分享图标
     */
    protected val shareIconGray: Int
        get() = com.tanodxyz.itext722g.R.mipmap.platform_share_ic_gray

    /**
     * The page path carries the stored second category id and name plus a random UUID. The same
     * UUID goes to the stat call so the share and its record can be matched. The stat is logged
     * right after the share starts rather than in the listener, so it is recorded whether the
     * share succeeds, fails or is cancelled. Only success shows a toast.
     */
    protected fun shareToWechatMiniProgram() {
        val uuid = UUID.randomUUID().toString()
        val path =
            "pages/index/index?gid=" + SpStorage.getInstance().getSecondCategoryId(this) + "&gname=" + SpStorage.getInstance()
                .getSecondCategoryName(this) + "&web_id=7825&appShareId=" + uuid
        ShareUtils.shareMiniProgram(
            this,
            AccountManager.getInstance().getShareWebUrl(),
            getMiniProgramPathTips(),
            path,
            "YOUR_MINI_PROGRAM_ID",
            getShareBitmap(),
            false,
            object : UMShareListener {
                override fun onStart(share_media: SHARE_MEDIA) {}
                override fun onResult(share_media: SHARE_MEDIA) {
                    ToastUtils2.show(this@BaseReportActivity, "分享成功")
                }

                override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {}
                override fun onCancel(share_media: SHARE_MEDIA) {}
            }
        )
        LiveEnterStat.onAppShare(
            applicationContext,
            getStatPageName(),
            "微信好友",
            secondCategoryIdAsLong,
            getReportTypeName(),
            "小程序",
            uuid,
            "右上角分享"
        )
    }

    /**
     * Thumbnail for the mini program card, decoded again from a bundled resource on each share.
     */
    protected open fun getShareBitmap(): Bitmap {
        return BitmapFactory.decodeResource(
            resources,
            R.mipmap.share_mini_program_ic
        )
    }

    protected open fun getMiniProgramPathTips(): String = getString(R.string.share_mini_program_path_tips)
    protected open val shareExtraText: String
        protected get() = ""

    /**
     * Runs before initData, which falls back to storage when the extra is missing and so reads as
     * 0.
     */
    open fun readIntentExtras(intent: Intent) {
        categoryId = intent.getIntExtra("extra_category_id", 0)
    }

    /**
     * The advice presenter is built and attached here, while the main presenter comes from the
     * subclass. Both must exist by onDestroy, which detaches them.
     */
    open fun createPresenter() {
        val jApi: JApi = ApiFactory.getInstance().getJApi()
        advicePresenter = PaperAdvicePresenter(jApi)
        advicePresenter.onAttach(this)
        mPresenter = createMainPresenter()
    }

    protected abstract fun loadData()

    protected abstract fun createMainPresenter(): P
    /**
     * The order matters. Extras come before initData so its fallback sees the intent value.
     * initView comes before initListener and updateTitleStyle because both use views assigned
     * there. Presenters come before loadData so the load has somewhere to report.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        if (intent != null) {
            readIntentExtras(intent)
        }
        baseReportBinding = ActivityBaseReportBinding.inflate(LayoutInflater.from(this))
        setContentView(baseReportBinding.root)
        initView()
        initData()
        initListener()
        createPresenter()
        updateTitleStyle(false)
        loadData()
    }

    /**
     * The poster presenter is created lazily, so it is detached only when loadPosterShare or
     * initPosterPresenter has made it.
     */
    override fun onDestroy() {
        mPresenter?.onDetach()
        advicePresenter.onDetach()
        if (posterSharePresenter != null) {
            posterSharePresenter!!.onDetach()
        }
        super.onDestroy()
    }

    /**
     * 更新标题栏样式，true时为白底黑字样式，false时为透明样式
     */
    open fun updateTitleStyle(isTransparent: Boolean) {
        if (isTransparent) {
            applyLightTheme()
        } else {
            applyTransparentTheme()
        }
        transparentTheme = isTransparent
    }

    fun resetStatusBar() {
        StatusBarUtil.setStatusBarTextDark(this, false)
    }

    /**
     * 白透明样式
     */
    open fun applyTransparentTheme() {
        if (transparentTheme) {
            mTitleBar.setLeftTextBackground(R.mipmap.common_back_white)
            mShareLayout.changeToTransparentTheme(false)
            mTitleBar.setTitleTextColor(resources.getColor(android.R.color.white))
            mTopBar.setBackgroundColor(resources.getColor(android.R.color.transparent))
            StatusBarUtil.setStatusBarTextDark(this, false)
            StatusBarUtil.setStatusBarColor(this, 0)
            updateTitleText(pageTitle, false)
        }
    }

    /**
     * 白底黑字样式
     */
    open fun applyLightTheme() {
        if (!transparentTheme) {
            mTitleBar.setLeftTextBackground(com.tanodxyz.itext722g.R.mipmap.platform_ic_title_bar_back)
            mShareLayout.changeToTransparentTheme(true)
            mTitleBar.setTitleTextColor(resources.getColor(android.R.color.black))
            mTopBar.setBackgroundColor(resources.getColor(android.R.color.white))
            StatusBarUtil.setStatusBarTextDark(this, true)
            updateTitleText(pageTitle, true)
        }
    }

    override fun onError(throwable: Throwable) {
        mLoadingDataStatusView?.showErrorViewByThrowable(throwable)
        Logger.e(this, " keepon onError ", throwable)
    }

    override fun onAdviceSuccess(paperAdviceInfo: PaperAdviceInfo) {}

    override fun onAdviceFailure(throwable: Throwable) {}

    /**
     * Stored for the placeholder replacement in the Xhs note text.
     */
    override fun onGetSourceType(type: Int) {
        sourceType = type
    }

    override fun onGetWechatSaleSuccess(expired: Boolean, wechatSale: ISaleBean?) {
        saleBean = wechatSale
    }

    /**
     * Keeps the list so the popup's Xhs handler can pick an entry by the selected index.
     */
    override fun onGetPostersSuccess(list: List<PosterDetailsData>) {
        posterDataList = list
        showSharePosterDialog()
    }

    /**
     * The popup is built once, but its listener and scene views are set again on each call.
     * Overrides of createScenePoster and the current report fields are therefore picked up every
     * time it opens at the bottom of the window.
     */
    fun showSharePosterDialog() {
        if (posterPopWindow == null) {
            posterPopWindow = SharePosterPopWindow(this)
        }
        posterPopWindow?.setCommonSharePopListener(object :
            SharePosterPopWindow.CommonSharePopListener {
            // An empty image list does nothing. The note fields come from the second category's
            // name and alias, the question count, the accuracy with a percent sign ("85" becomes
            // "85%") and the other report fields.
            override fun onXhsShareClick(items: List<String>, selectIndex: Int) {
                if (CollectionUtils.isEmpty(items)) return
                val categories = CategoryManager.getInstance()
                    .getCategoryById(
                        secondCategoryId
                    )
                val task = DayExerciseTask(
                    categories?.name,
                    categories?.alias,
                    questionCount,
                    "$accuracy%",
                    categoryName,
                    shareExtraText,
                    "",
                    "",
                    groupName,
                    reportType
                )
                // With no poster list, as after a failed load, no note is shared, but the stat
                // below is still logged.
                val data = posterDataList?.get(selectIndex)
                if (data != null) {
                    // 获取替换后的文本
                    val textTitle: String? =
                        StudyCardTextFormatter.replacePlaceholders(data.getTextTitle(), task, sourceType)
                    // Each pair of backslashes in the title becomes one.
                    val xhsTextTitle = StudyCardTextFormatter.toXhsText(textTitle?.replace("\\\\", "\\"))
                    // 获取替换后的文本
                    val textBody: String? =
                        StudyCardTextFormatter.replacePlaceholders(data.getTextBody(), task, sourceType)
                    // The body also turns backslash-n into a line break, after the backslash pairs
                    // are collapsed. The characters A, two backslashes, n, B end up as A, line
                    // break, B. A null body becomes an empty string.
                    val xhsTextBody =
                        StudyCardTextFormatter.toXhsText(
                            textBody?.replace("\\\\", "\\")?.replace("\\n", "\n") ?: ""
                        )
                    val model = XhsNoteModel()
                    model.setTitle(xhsTextTitle)
                    model.setContent(xhsTextBody)
                    model.setImages(items)
                    XhsShareUtils.shareNote(
                        this@BaseReportActivity, model, object : ResultCallback {

                            override fun onSuccess(result: String?) {
                                // The result is reported under getShareSource, with an empty
                                // string used for null.
                                StudyCardShareUtil.onShareResult(this@BaseReportActivity, getShareSource() ?: "", true)
                            }

                            override fun onError(error: RouteParams) {
                                StudyCardShareUtil.onShareResult(this@BaseReportActivity, getShareSource() ?: "", false)
                            }
                        }
                    )
                }
                LiveEnterStat.onAppShare(
                    applicationContext,
                    getShareSource(),
                    "小红书",
                    secondCategoryIdAsLong,
                    getReportTypeName(),
                    "图片",
                    UUID.randomUUID().toString(),
                    "右上角分享"
                )
            }

            // Uses the same channel split as the picture popup, but the image comes from the
            // popup's own shareBitmap and the stat uses getShareSource instead of getStatPageName.
            override fun onShareClick(shareTypeModel: ShareChannel) {
                if (shareTypeModel == ShareChannel.SHARE_WECHAT) {
                    shareToWechatMiniProgram()
                } else {
                    val uuid = UUID.randomUUID().toString()
                    if (posterPopWindow != null) {
                        posterPopWindow!!.shareWeChatImg(
                            this@BaseReportActivity,
                            posterPopWindow?.shareBitmap,
                            shareTypeModel.shareMedia
                        )
                    }
                    LiveEnterStat.onAppShare(
                        this@BaseReportActivity,
                        getShareSource(),
                        shareTypeModel.shareChannel,
                        secondCategoryIdAsLong,
                        getReportTypeName(),
                        "图片",
                        uuid,
                        "右上角分享"
                    )
                }
            }

            override fun onShareSuccess(share_media: SHARE_MEDIA) {}
            override fun onPublishToCommunityClick(shareData: String) {}
        })
        if (posterPopWindow != null) {
            posterPopWindow!!.setViews(
                this@BaseReportActivity.createScenePoster()
            )
        }
        if (posterPopWindow != null) {
            posterPopWindow!!.showAtLocation(
                window.decorView,
                Gravity.BOTTOM,
                0,
                0
            )
        }
    }

    /**
     * The popup still opens on failure, using whatever posterDataList held before, which may be
     * null.
     */
    override fun onGetPostersFailure(throwable: Throwable) {
        Logger.e(this, "onGetPostersFailure", throwable)
        showSharePosterDialog()
    }

    override fun onGetWechatSaleFailed(expired: Boolean, throwable: Throwable?) {}

    /**
     * Creates the poster presenter on first use. Scenes are loaded only when the subclass returns
     * a list from getExtraShareItems, but the countdown is requested every time. Results come back
     * through onGetPostersSuccess or onGetPostersFailure, and both open the popup.
     */
    protected fun loadPosterShare() {
        if (posterSharePresenter == null) {
            initPosterPresenter()
        }
        val scenes = getExtraShareItems()
        if (scenes != null && posterSharePresenter != null) {
            posterSharePresenter!!.loadScenes(scenes)
        }
        val storedSecondCategoryId = SpStorage.getInstance().getSecondCategoryId(this)
        // The stored second category id is what is passed here. Null or empty maps to 0, while a
        // non-numeric string makes toInt throw.
        posterSharePresenter?.loadCountDown(if (storedSecondCategoryId.isNullOrEmpty()) 0 else storedSecondCategoryId.toInt())
    }

    override fun showLoading() {
        showLoadingView()
    }

    override fun hideLoading() {
        hideLoadingView()
    }

    /**
     * Runs after readIntentExtras. The stored second category id is expected to be non-null and
     * numeric; an empty value gives -1.
     */
    protected open fun initData() {
        //没有读到种类id时从缓存读取
        if (categoryId <= 0) {
            categoryId = SpStorage.getInstance().getCurrentCategoryId(this).toInt()
        }
        val value = SpStorage.getInstance().getSecondCategoryId(this)!!
        secondCategoryId = if (value.isNotEmpty()) value.toInt() else -1
    }

    /**
     * Attaches this activity as the view that receives the poster and countdown results.
     */
    protected fun initPosterPresenter() {
        posterSharePresenter = PosterShareDetailsPresenter(this)
        posterSharePresenter!!.onAttach(this)
    }

    protected abstract fun getScrollView(): CustomScrollView?

    open fun createShareLayout(): ShareLayout {
        return ShareLayout(this)
    }

    protected abstract fun getContentView(): View?

    open fun initListener() {
        if (getScrollView() != null) {
            getScrollView()!!.setScrollViewListener { _, _, y, _, _ ->
                updateTitleStyle(y > DensityUtils.dp2px(33f))
            }
        }
        mShareLayout.setOnClickListener { onShareButtonClick() }
        mLoadingDataStatusView.setOnClickListener { loadData() }
    }

    /**
     * The content view goes into the container. The share layout becomes the title bar's right
     * view, with its parent's right margin cleared so it sits at the edge. It starts hidden until
     * showDataView, and transparentTheme is reset so the first style call applies.
     */
    open fun initView() {
        mContainer = baseReportBinding.flContainer

        mLoadingDataStatusView = baseReportBinding.loadingStatusView
        mTitleBar = baseReportBinding.titleBar
        mTopBar = baseReportBinding.titleBarLayout

        mContainer.addView(getContentView())

        mShareLayout = createShareLayout()
        mTitleBar.setRightCustomView(mShareLayout)
        val parent = mShareLayout.parent
        val layoutParams: ViewGroup.LayoutParams? =
            (if (parent is ViewGroup) parent else null)?.getLayoutParams()
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.rightMargin = 0
        }
        mShareLayout.setVisibility(View.GONE)
        transparentTheme = true
    }

    protected open fun getExtraShareItems(): List<ReportCardItem>? = null

    /**
     * Error and empty states use the light title style and hide both the share button and the
     * content.
     */
    fun showLoadErrorView(throwable: Throwable?) {
        updateTitleStyle(true)
        mShareLayout.visibility = View.GONE
        mContainer.visibility = View.GONE
        mLoadingDataStatusView.showErrorViewByThrowable(throwable)
    }

    /**
     * Shows the content with the transparent style and reveals the share button, subject to the
     * app variant check.
     */
    fun showDataView() {
        updateTitleStyle(false)
        mContainer.visibility = View.VISIBLE
        mLoadingDataStatusView.hide()
        showShareLayout()
    }

    fun showEmptyView() {
        updateTitleStyle(true)
        mShareLayout.visibility = View.GONE
        mContainer.visibility = View.GONE
        mLoadingDataStatusView.showEmptyView("暂无内容~")
    }
}
