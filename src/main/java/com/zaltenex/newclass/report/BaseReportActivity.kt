/*
 * Builds a shareable image from a report screen and hands it to a poster plugin for sharing.
 * onCreate runs a fixed template: the subclass supplies the content view, then intent extras,
 * extra views, views and data are set up in that order. Tapping the share button creates or
 * updates the share image view, prepares an ImageLoadListener in shareImageCallback or reuses an
 * already loaded bitmap, and records a click statistic. When a bitmap arrives, onShareBitmapLoaded
 * stores it and the xhs bitmaps as shared state, builds the PosterPlugin once and requests
 * posters. The plugin callback then wraps that bitmap in image elements, and onDestroy recycles
 * the bitmaps.
 */
package com.zaltenex.newclass.report

import account.AccountManager
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.velrono.data.DataManager
import com.velrono.data.server.cspro.response.CSProCategoryRes
import com.velrono.data.server.integration.share.NotifyShareCreditContract
import com.velrono.data.server.integration.share.NotifyShareCreditPresenter
import com.velrono.data.server.integration.share.ShareCrediteRes
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.tiku.widgets.ShareImageContentView
import com.lorlanex.android.base.module.ModuleBasePermissionActivity
import com.lorlanex.android.platform.image.ImageLoadListener
import com.lorlanex.android.platform.poster.model.ScenePoster
import com.lorlanex.android.platform.stat.LiveEnterStat
import com.lorlanex.android.platform.utils.CollectionUtils
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtil
import com.lorlanex.android.poster.PosterPlugin
import com.lorlanex.android.poster.PosterPluginCallback
import com.lorlanex.android.poster.data.PosterDetailsData
import com.lorlanex.android.poster.view.PosterImageElement
import com.lorlanex.android.studycenter.StudyCenterResources
import poster.MiniProgramParams
import poster.PosterBuilder
import poster.PosterImageLayer
import poster.PosterServiceParam
import poster.PosterShareParams

abstract class BaseReportActivity : ModuleBasePermissionActivity(), NotifyShareCreditContract.INotifyShareCreditMvpView {
    /**
     * Read from the intent. Also used as the key for the goods-name database lookup, where it is
     * narrowed with toInt.
     */
    protected var goodsId: Long = 0
    protected var secondCategoryId: Long = 0
    private var shareBitmap: Bitmap? = null
    protected var shareImageCallback: ImageLoadListener? = null
    protected var shareImageContentView: ShareImageContentView? = null
    protected var isImageLoaded = false
    protected var extraText: String? = null
    /**
     * Holds the raw value 80 until initData replaces it with 80dp converted to pixels for the
     * current screen density.
     */
    protected var shareImageWidth = 80
    protected var shareCreditPresenter: NotifyShareCreditContract.INotifyShareCreditMvpPresenter? = null
    private var posterPlugin: PosterPlugin? = null
    /**
     * Replaced by the share view's list in onShareBitmapLoaded. releaseBitmaps recycles and clears
     * whatever list this holds at the time.
     */
    private var xhsShareBitmaps: MutableList<Bitmap>? = ArrayList()
    protected var posterTitle: String? = ""
    /**
     * Sent to MiniProgramParams as an Int, with null becoming 0.
     */
    protected var extraId: Long? = 0

    abstract val category: CSProCategoryRes.CSProCategory?
    abstract fun createContentView(): View
    abstract fun getShareButton(): View?
    abstract fun createShareImageContentView(): ShareImageContentView?
    protected open fun updateShareImageContentView(view: ShareImageContentView?) {
    }

    protected open fun initExtraViews() {}
    protected open fun initData() {
        // Runs last in onCreate, so subclasses that override initData and read shareImageWidth
        // should call super first.
        shareImageWidth = DensityUtils.dp2px(this, 80f)
    }

    protected open fun initViews() {
        getShareButton()?.setOnClickListener { v: View? -> onShareViewClick(v) }
    }

    /**
     * Missing extras default to 0 for both ids.
     */
    protected open fun loadIntentExtras() {
        val intent = intent
        secondCategoryId = intent.getLongExtra("intent_second_category_id", 0)
        goodsId = intent.getLongExtra("intent_goods_id", 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set before the init hooks so that initViews can find the share
        // button. Extras are loaded before initViews and initData so those hooks see the ids.
        setContentView(createContentView())
        loadIntentExtras()
        initExtraViews()
        initViews()
        initData()
    }

    override fun isUIFullScreen(): Boolean {
        return true
    }

    protected fun setStatusBarDark() {
        StatusBarUtil.setLightMode(this, false)
    }

    protected fun setStatusBarLight() {
        StatusBarUtil.setLightMode(this, true)
    }


    private fun onShareViewClick(v: View?) {
        reportShareClick()
    }

    /**
     * On the first tap the share view is null. If no image is loaded yet, loading is shown, the
     * listener is built once and the view is created. Later taps only update the existing view.
     * When isImageLoaded is already true, the view's bitmap is passed on directly. Exceptions in
     * this block are printed and swallowed, so the statistic below is still sent.
     */
    private fun reportShareClick() {
        try {
            if (shareImageContentView == null) {
                if (!isImageLoaded) {
                    showLoading()
                    if (shareImageCallback == null) {
                        shareImageCallback = object : ImageLoadListener {
                            override fun onLoadSuccess(bitmap: Bitmap) {
                                onShareBitmapLoaded(bitmap)
                            }

                            override fun onLoadFailed() {
                                hideLoading()
                                ToastUtils2.showToast(
                                    this@BaseReportActivity,
                                    resources.getString(StudyCenterResources.StudyCenterStrings.str_download_failed)
                                )
                            }
                        }
                    }
                }
                shareImageContentView = createShareImageContentView()
            } else {
                updateShareImageContentView(shareImageContentView)
            }
            if (isImageLoaded) {
                // If the view is null or has no bitmap, onShareBitmapLoaded receives null and
                // shows the download-failed toast.
                onShareBitmapLoaded(shareImageContentView?.shareBitmap)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val category = category
        // A null category is reported with id 0 and an empty name.
        val categoryId = category?.categoryId ?: 0
        val categoryName = category?.categoryName ?: ""
        val catalogName: String = DataManager.getInstance().getDBHelper()
            .getDBUserGoodsNameByGoodsId(goodsId.toInt(), AccountUtils.getUserId())
        LiveEnterStat.onClickStudyReport(
            this, false, goodsId,
            catalogName, secondCategoryId, AccountManager.getAppConfig().getCategoryName(secondCategoryId.toInt()),
            categoryId, categoryName, belongSeat, "分享", false
        )
    }

    private fun requestShareCredit() {
        if (shareCreditPresenter == null) {
            shareCreditPresenter = NotifyShareCreditPresenter().also {
                it.onAttach(this)
            }
        }
        shareCreditPresenter?.notifyShareCredit(
            AccountManager.getAccountService().getToken(), ShareCrediteRes.TYPE_SHARE,
            ShareCrediteRes.CONTENT_TYPE_OTHER, ShareCrediteRes.TASK_OTHER_SAHRE, goodsId
        )
    }

    /**
     * The presenter is detached and bitmaps are recycled before super.onDestroy.
     */
    override fun onDestroy() {
        if (shareCreditPresenter != null) {
            shareCreditPresenter!!.onDetach()
        }
        releaseBitmaps()
        super.onDestroy()
    }

    /**
     * Calls that arrive after the activity is no longer active are ignored. A null bitmap hides
     * loading and shows the failure toast. A non-null bitmap leads to a poster request.
     */
    fun onShareBitmapLoaded(bitmap: Bitmap?) {
        if (!isActive) {
            return
        }
        // Old bitmaps are released only when a different bitmap arrives. Delivering the same
        // bitmap again therefore does not recycle the one about to be kept.
        if (bitmap !== shareBitmap) {
            releaseBitmaps()
        }
        shareBitmap = bitmap
        // Read after releaseBitmaps so that the cleared list is dropped and the view's current
        // list is taken.
        xhsShareBitmaps = shareImageContentView?.xhsShareBitmaps
        if (shareBitmap != null) {
            initPosterGetterPlugin()
            // The second category id is narrowed to Int for the request.
            posterPlugin!!.requestPosters(secondCategoryId.toInt())
            return
        } else {
            hideLoading()
            ToastUtils2.showToast(
                this,
                resources.getString(StudyCenterResources.StudyCenterStrings.str_download_failed)
            )
        }
    }

    override fun onNotifyShareCreditFailed(e: Throwable?, contentId: Long) {}
    override fun onNotifyShareCreditSuccess(credit: Int, contentId: Long) {}

    /**
     * Bitmaps that are already recycled are skipped. The xhs list is emptied only when it had
     * entries. shareBitmap is set to null only when it is recycled here.
     */
    private fun releaseBitmaps() {
        //释放小红书分享图内存
        if (!CollectionUtils.isEmpty(xhsShareBitmaps)) {
            xhsShareBitmaps!!.forEach {
                if (!it.isRecycled) it.recycle()
            }
            xhsShareBitmaps!!.clear()
        }
        //释放分享海报的bitmap内存
        shareBitmap?.let {
            if (!it.isRecycled) {
                it.recycle()
                shareBitmap = null
            }
        }
    }

    // -----海报-----

    private fun initPosterGetterPlugin() {
        // The plugin is created once per activity with auto-show on. Its callbacks read fields
        // such as shareBitmap, posterTitle and goodsId at call time, so later tapes use the
        // current values.
        if (posterPlugin == null) {
            posterPlugin = PosterPlugin(this, object : PosterPluginCallback {
                // Category values come from secondCategoryId: its name, emclass id, platform id
                // and mini-program id are looked up in the app config. The goods name is looked up
                // from the database for the current user.
                override fun getPosterShareParams(): PosterShareParams {
                    val catalogName: String = DataManager.getInstance().getDBHelper()
                        .getDBUserGoodsNameByGoodsId(goodsId.toInt(), AccountUtils.getUserId())
                    val categoryId = secondCategoryId.toInt()
                    val categoryName = AccountManager.getAppConfig().getCategoryName(categoryId)
                    val emclassId = AccountManager.getAppConfig().getEmclassId(categoryId)
                    val secretKey = ""
                    val miniProgramParams = MiniProgramParams(
                        this@BaseReportActivity.posterTitle,
                        this@BaseReportActivity.extraId?.toInt() ?: 0
                    )
                    return PosterShareParams(
                        categoryId,
                        categoryName,
                        emclassId,
                        belongSeat,
                        goodsId,
                        catalogName,
                        "右上角分享",
                        AccountManager.getAppConfig().getPlatformId(),
                        secretKey,
                        AccountManager.getAppConfig()
                            .getWeChatMallMiniProgramID(this@BaseReportActivity),
                        miniProgramParams
                    )
                }

                // Asks for exactly one service poster, of scene StudyReport and style
                // StudyReportScreenShot. initPosters keeps only elements of that same style.
                override fun getServicePosterParams(): MutableList<PosterServiceParam> {
                    val serviceParams: MutableList<PosterServiceParam> = ArrayList()
                    val serviceParam = PosterServiceParam()
                    serviceParam.setSceneType("StudyReport")
                    serviceParam.setStyleType("StudyReportScreenShot")
                    serviceParams.add(serviceParam)
                    return serviceParams
                }

                // The window's decor view is the anchor for positioning the share popup.
                override fun getShareWindowAnchorView(): View {
                    // 获取锚点控件用于定位弹窗位置
                    return this@BaseReportActivity.window.decorView
                }

                override fun getXHSShareContentPrefix(poster: PosterDetailsData): String {
                    return "\uD83D\uDDA5" + "学习报告页"
                }

                // For each poster entry, an image layer is built around the current shareBitmap.
                // The bitmaps are also pushed into the plugin. A null entry falls back to an empty
                // background and phrase. Only entries whose styleType equals StudyReportScreenShot
                // become PosterImageElements, and other entries are built and then dropped. The
                // same poster object is returned with its elements appended.
                override fun initPosters(
                    poster: ScenePoster,
                    posterDataList: MutableList<PosterDetailsData?>
                ): ScenePoster {
                    posterDataList.forEach { posterDetailsData ->
                        //图片元素
                        val imageLayer = PosterImageLayer()
                        //元素初始化参数
                        val posterBuilder = PosterBuilder<PosterImageLayer>()
                        // When shareBitmap is null the layer gets no bitmap and the plugin's
                        // bitmaps are not updated.
                        shareBitmap?.let {
                            imageLayer.setBitmap(it)
                            posterPlugin!!.setXHSShareBitmaps(xhsShareBitmaps)
                            posterPlugin!!.setShareBitmap(it)
                        }
                        posterBuilder.setLayer(imageLayer)
                        posterBuilder.setBackImg(posterDetailsData?.backImg ?: "")//背景图片
                        posterBuilder.setInspiringPhrase(posterDetailsData?.inspiringPhrase ?: "")//名人名言
                        posterBuilder.setIconRes(StudyCenterResources.StudyCenterIcons.report_poster_icon)
                        posterBuilder.setDrawableRes(StudyCenterResources.DrawableRes2.report_poster_drawable)
                        if (TextUtils.equals(
                                posterDetailsData?.styleType,
                                "StudyReportScreenShot"
                            )
                        ) {//学习报告专用
                            poster.elements.add(PosterImageElement(posterBuilder))
                        }
                    }
                    return poster
                }
            }).also {
                it.setAutoShow(true)
            }
        }
    }
}
