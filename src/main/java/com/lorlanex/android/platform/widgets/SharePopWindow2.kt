/*
 * A full-screen popup that shows a horizontal row of share channels under an optional preview
 * area, and hands the tapped channel to ShareHandler together with the picture and link to share.
 * The preview is filled either with a caller's view through addShareContentView or with a ready
 * bitmap through setShareBitmap. getShareBitmap returns the stored bitmap or else renders the
 * current preview into a new one. The handleGeneratePic overloads clear isHasShow, swap the
 * channel list and fill the preview, so the next showAtLocation keeps that state instead of
 * resetting it. Handler events are forwarded to commonSharePopListener.
 */
package com.lorlanex.android.platform.widgets

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.model.ShareChannel
import com.lorlanex.android.platform.share.DailyPracticeContract
import com.lorlanex.android.platform.share.DayExerciseTask
import com.lorlanex.android.platform.share.adapter.ShareTypeAdapter
import com.lorlanex.android.platform.share.handler.IShareHandler
import com.lorlanex.android.platform.share.handler.ShareHandler
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.PackageUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.umeng.socialize.bean.SHARE_MEDIA
import binding.SharePopBinding
import sharelistener.PicGenerateListener
import sharelistener.ShareBitmapProvider
import sharelistener.ShareDoneListener

/**
 * 自定义分享的 popupWindow
 */
open class SharePopWindow2 @JvmOverloads constructor(private val context: Activity, var shareUrl: String? = null) : HqPopupWindow(context),
    View.OnClickListener, PicGenerateListener, ShareBitmapProvider {
    /**
     * Subclasses can replace the channel set; initView and the reset in showAtLocation both pass
     * it through filterDatas before it reaches the adapter.
     */
    open fun getDefaultDatas(): ArrayList<ShareChannel> = DailyPracticeContract.createDefaultDatas()
    val pictureTypeDatas: ArrayList<ShareChannel> = DailyPracticeContract.createPictureTypeDatas()
    val sharePopBinding: SharePopBinding
    private var mShareTypeAdapter: ShareTypeAdapter? = null
    /**
     * The last view given to addShareContentView; contentViewBitmap renders it when no bitmap is
     * stored.
     */
    protected var mAddContentView: View? = null

    //设置是否每次showAtLocation的时候进行重新初始化状态
    //如果为true，则每次showAtLocation时初始化到默认状态
    private var showEveryTimeInit: Boolean
    /**
     * Cached share picture, set by setShareBitmap or by a render in contentViewBitmap.
     * addShareContentView clears it so a new view gets rendered fresh, and showAtLocation keeps
     * the preview visible only while it is set.
     */
    private var shareBitmap: Bitmap? = null

    //是否处理保存图片等业务，默认true
    var handleSaveAlbum: Boolean
    /**
     * The filtered channel list currently held by the adapter.
     */
    var datas: List<ShareChannel>? = null
    /**
     * False until the first showAtLocation. While true and showEveryTimeInit is set, each later
     * show resets the list and the preview. handleGeneratePic sets it back to false so a freshly
     * generated preview survives the next show.
     */
    var isHasShow = false

    /**
     * 分享点击的监听回调
     */
    var commonSharePopListener: ShareActionListener? = null
    /**
     * Each handler event is forwarded to commonSharePopListener and does nothing while that
     * listener is null.
     */
    var shareHandler = ShareHandler(context, object : DayExerciseTask.Callback {
        override fun onShareClick(iShareHandler: IShareHandler, shareTypeModel: ShareChannel) {
            if (null != commonSharePopListener) {
                commonSharePopListener!!.onShareClick(shareTypeModel)
            }
        }

        override fun onShareSuccess(share_media: SHARE_MEDIA?) {
            commonSharePopListener?.onShareSuccess(share_media)
        }

        override fun onPublishToCommunityClick(bottomContent: String?) {
            commonSharePopListener?.onPublishToCommunityClick(bottomContent)
        }

        // Only listeners that also implement CombinedShareListener receive this event.
        override fun onShareFinished() {
            (commonSharePopListener as? CombinedShareListener)?.onShareDone()
        }
    })

    /**
     * 征集话拼图分享
     * @param activity
     * @param mZhanRealmName 用户昵称
     * @param mZhengjiTitle 征集话标题
     * @param picUrl  拼图url
     * @param zhanUrl 征集话链接
     */
    @JvmOverloads
    fun shareWeChatMiniProgramType(
        activity: Activity? = null,
        mZhanRealmName: String,
        mZhengjiTitle: String?,
        picUrl: String?,
        zhanUrl: String?,
        userHeadBitmap: Bitmap?
    ) {
        // Delegates with shouldShowWatermark set to true.
        shareWeChatMiniProgramType(activity, mZhanRealmName, mZhengjiTitle, picUrl, zhanUrl, userHeadBitmap, true)
    }

    /**
     * @param activity
     * @param title    分享的标题
     * @param content  分享的内容
     */
    @JvmOverloads
    fun shareWeChatWebType(activity: Activity? = null, media: SHARE_MEDIA?, title: String?, content: String?) {
        // Supplies the string resource m2 as the userHead argument of the five-argument overload.
        shareWeChatWebType(activity, media, title, content, context.getString(com.lorlanex.android.platform.share.R.string.m2))
    }

    /**
     * 分享至微信分享本地图片
     * @param media SHARE_MEDIA
     */
    @JvmOverloads
    fun shareWeChatImg(activity: Activity? = null, bitmap: Bitmap?, media: SHARE_MEDIA?) {
        // The image is shared through the popup's own Activity; the activity argument is not
        // passed on.
        shareHandler!!.shareImage(context, bitmap, media)
    }

    fun shareWeChatMiniProgramType(activity: Activity?,
                                   mZhanRealmName: String,
                                   mZhengjiTitle: String?,
                                   picUrl: String?,
                                   zhanUrl: String?,
                                   userHeadBitmap: Bitmap?,
                                   shouldShowWatermark: Boolean) {
        // As with shareWeChatImg, the popup's context is used rather than the activity argument.
        shareHandler!!.shareMiniProgram(context, mZhanRealmName, mZhengjiTitle, picUrl, zhanUrl, userHeadBitmap, shouldShowWatermark)
    }

    /**
     * 设置自定义分享view布局
     * @param addView
     */
    @JvmOverloads
    fun addShareContentView(addView: View, clearBackground: Boolean = true) {
        try {
            // Makes the preview area visible and replaces any earlier preview child.
            sharePopBinding.shareContentLayout.visibility = View.VISIBLE
            mAddContentView = addView
            sharePopBinding.shareHeaderContentLayout.removeAllViews()
            //处理沉浸式顶部显示的问题
            this.setFullScreen()
            if (clearBackground) {
                // The black backdrop is set only when clearBackground is true; showAtLocation can
                // later restore transparency.
                sharePopBinding.backgroundLayout.setBackgroundColor(addView.context.resources.getColor(android.R.color.black))
            }
            sharePopBinding.shareHeaderContentLayout.addView(addView)
            // Waits for a layout pass so that measuredHeight and the backdrop height are real
            // values, then removes itself at the end so the margins are applied only once.
            addView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val addViewHeight = addView.measuredHeight
                    val contentHeight = sharePopBinding.backgroundLayout.height
                    // Margins are adjusted only when the view sits in a LinearLayout; otherwise it
                    // keeps its own layout.
                    if (addView.layoutParams != null && addView.layoutParams is LinearLayout.LayoutParams) {
                        val params = addView.layoutParams as LinearLayout.LayoutParams
                        // Example: with a 2000 px backdrop and a 1500 px view, bottom anchoring
                        // gives topMargin 500 and centering gives 250. A view of 2000 px or more
                        // gets a fixed 30 dp top margin instead.
                        if (addViewHeight < contentHeight) {
                            // The view is anchored to the bottom unless this is the Hqwx package
                            // or showCenterWhenGenerateImage is set, in which case it is centered
                            // vertically.
                            if (!isHqwxApp() && (!showCenterWhenGenerateImage)) {
                                //固定到底部
                                params.topMargin = contentHeight - addViewHeight
                                params.bottomMargin = 0
                                params.gravity = Gravity.BOTTOM
                            } else {
                                params.topMargin = (contentHeight - addViewHeight) / 2
                            }
                        } else {
                            params.topMargin = DensityUtils.dp2px(addView.context, 30f)
                        }
                        addView.layoutParams = params
                    }
                    addView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
            //重置
            shareBitmap = null
        } catch (e: Exception) {
            // Failures are only printed, so the preview may be left partly updated.
            e.printStackTrace()
        }
    }

    /**
     * Renders on every read and stores the result in shareBitmap, so later getShareBitmap calls
     * reuse it. With no content view it returns null and also clears shareBitmap. RGB_565 has no
     * alpha channel.
     */
    protected val contentViewBitmap: Bitmap?
        get() {
            var bitmap: Bitmap? = null
            if (mAddContentView != null) {
                val wrapHeight = mAddContentView!!.measuredHeight
                val onScreenHeight = sharePopBinding.backgroundLayout.height
                // A view shorter than the backdrop is drawn alone at its measured height. A taller
                // one is drawn as the whole content layout, with a height equal to the sum of its
                // children minus 30 dp. Example: children of 2400 and 300 px with 30 dp = 90 px
                // give a 2610 px bitmap.
                if (wrapHeight < onScreenHeight) {
                    bitmap = Bitmap.createBitmap(mAddContentView!!.width, wrapHeight, Bitmap.Config.RGB_565)
                    val canvas = Canvas(bitmap)
                    mAddContentView!!.draw(canvas)
                } else {
                    //计算对应的高度
                    var contentViewRealHeight = 0
                    val childCount = sharePopBinding.shareContentLayout.childCount
                    for (i in 0 until childCount) {
                        contentViewRealHeight += sharePopBinding.shareContentLayout.getChildAt(i).height
                    }
                    val topSpace = DensityUtils.dp2px(sharePopBinding.shareContentLayout.context, 30f)
                    bitmap = Bitmap.createBitmap(sharePopBinding.shareContentLayout.width, contentViewRealHeight - topSpace, Bitmap.Config.RGB_565)
                    val canvas = Canvas(bitmap)
                    // Shifting the canvas up by 30 dp leaves out the top margin that the layout
                    // listener gives tall views.
                    canvas.translate(0f, -topSpace.toFloat())
                    sharePopBinding.shareContentLayout.draw(canvas)
                }
            }
            shareBitmap = bitmap
            return bitmap
        }

    /**
     * 设置分享图片，handleShow 为 true 时同时展示在内容区域
     * @param bitmap
     */
    @JvmOverloads
    fun setShareBitmap(bitmap: Bitmap?, handleShow: Boolean = true) {
        // The bitmap is stored even when handleShow is false, so it can be shared without changing
        // the preview. A null bitmap clears the cache and leaves the preview unchanged.
        shareBitmap = bitmap
        if (!handleShow) {
            return
        }
        if (null == mContext || bitmap == null) {
            return
        }
        sharePopBinding.shareContentLayout.visibility = View.VISIBLE
        sharePopBinding.shareHeaderContentLayout.removeAllViews()
        val imageView = ImageView(mContext)
        imageView.setImageBitmap(bitmap)
        imageView.adjustViewBounds = true
        // With MATCH_PARENT width and WRAP_CONTENT height plus adjustViewBounds, the picture spans
        // the width and its height follows the picture's aspect ratio.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        sharePopBinding.shareHeaderContentLayout.addView(imageView, params)
    }

    override fun getContentView(): ViewGroup {
        return sharePopBinding.shareHeaderContentLayout
    }

    /**
     * A stored bitmap takes priority; otherwise the current content view is rendered.
     */
    override fun getShareBitmap(): Bitmap? {
        return if (shareBitmap != null) {
            shareBitmap
        } else contentViewBitmap
    }

    protected fun initView() {
        // The close button dismisses the popup and reports the click for analytics tracking.
        sharePopBinding.closeView.setOnClickListener { v: View ->
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        this.width = WindowManager.LayoutParams.MATCH_PARENT
        this.height = WindowManager.LayoutParams.MATCH_PARENT
        // Clipping is disabled so the full-screen window may extend beyond the normal screen
        // bounds.
        this.isClippingEnabled = false
        // Taps on the backdrop, the content area or the preview all reach onClick, which dismisses
        // the popup.
        sharePopBinding.backgroundLayout.setOnClickListener(this)
        sharePopBinding.shareContentLayout.setOnClickListener(this)
        sharePopBinding.shareHeaderContentLayout.setOnClickListener(this)
        setContentView(sharePopBinding.root)
        this.isOutsideTouchable = true
        val recyclerView: RecyclerView = sharePopBinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(sharePopBinding.root.context, LinearLayoutManager.HORIZONTAL, false)
        datas = DailyPracticeContract.filterDatas(getDefaultDatas())
        mShareTypeAdapter = ShareTypeAdapter(sharePopBinding.root.context, datas)
        // The non-null assertion relies on the adapter never passing a null channel.
        mShareTypeAdapter!!.setBaseOnItemClickListener { shareTypeModel, _ ->
            handleShareClick(shareTypeModel!!)
        }
        recyclerView.addItemDecoration(ShareItemDecoration(mContext))
        recyclerView.adapter = mShareTypeAdapter
    }

    open fun handleShareClick(shareTypeModel: ShareChannel) {
        // The popup closes first. The callback is lazy, so the bitmap and URL are read only when
        // the handler asks for them, reflecting the state at that moment.
        this@SharePopWindow2.dismiss()
        shareHandler!!.handleShare(shareTypeModel, object : IShareHandler.Callback {
            override fun getShareBitmap(): Bitmap? {
                return this@SharePopWindow2.getShareBitmap()
            }

            override fun getShareUrl(): String? {
                return this@SharePopWindow2.shareUrl
            }
        })
    }

    /**
     * Both overloads clear isHasShow so the next showAtLocation keeps the new list and preview
     * instead of resetting them.
     */
    override fun handleGeneratePic(newContentView: View, datas: List<ShareChannel>) {
        isHasShow = false
        refreshBottomLayout(datas)
        addShareContentView(newContentView)
    }

    override fun handleGeneratePic(shareBitmap: Bitmap, datas: List<ShareChannel>) {
        isHasShow = false
        refreshBottomLayout(datas)
        setShareBitmap(shareBitmap)
    }

    fun isHqwxApp(): Boolean {
        val packageName = mContext.packageName
        return PackageUtils.isHqwxPackage(packageName)
    }

    /**
     * 更新底部布局,主要是主动调用来更新分享的图标位置
     */
    fun refreshBottomLayout(datas: List<ShareChannel>) {
        // Does nothing before the adapter exists, and in that case datas is not updated.
        // Construction always creates the adapter through initView.
        if (null != mShareTypeAdapter) {
            this.datas = datas
            mShareTypeAdapter!!.setData(datas)
            mShareTypeAdapter!!.notifyDataSetChanged()
        }
    }

    override fun onClick(v: View?) {
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    fun setFullScreen() {
        try {
            // Uses reflection to set PopupWindow's private mLayoutInScreen field on this instance.
            // If the field cannot be found or set, the exception is printed and the window keeps
            // its default layout.
            val mLayoutInScreen = PopupWindow::class.java.getDeclaredField("mLayoutInScreen")
            mLayoutInScreen.isAccessible = true
            mLayoutInScreen[this] = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun shareWeChatWebType(activity: Activity?, media: SHARE_MEDIA?, title: String?, content: String?, userHead: String?) {
        shareHandler!!.shareWeb(activity, media, title, content, userHead)
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        // The reset runs only on repeat shows while showEveryTimeInit is set, and is skipped right
        // after handleGeneratePic.
        if (isHasShow) {
            if (showEveryTimeInit) {
                datas = DailyPracticeContract.filterDatas(getDefaultDatas())
                if (mShareTypeAdapter != null) {
                    mShareTypeAdapter!!.setData(datas)
                }
                sharePopBinding.recyclerView.scrollToPosition(0)
                if (mShareTypeAdapter != null) {
                    mShareTypeAdapter!!.notifyDataSetChanged()
                }
                // The preview is hidden and emptied only when no share bitmap is cached.
                if (shareBitmap == null) {
                    sharePopBinding.shareContentLayout.visibility = View.GONE
                    sharePopBinding.shareHeaderContentLayout.removeAllViews()
                }
                // Restores a transparent backdrop, undoing the black set by addShareContentView,
                // for the Hqwx package or when the companion flag asks for it.
                if (isHqwxApp() || restoreTransparentBackground) {
                    //默认是黑色的全屏背景
                    sharePopBinding.backgroundLayout.setBackgroundColor(Color.parseColor("#00000000"))
                }
            }
        }
        isHasShow = true
        // Touch is re-enabled on every show before delegating to the base class.
        this.isTouchable = true
        super.showAtLocation(parent, gravity, x, y)
    }

    fun setCenterView() {
        // The cast requires the preview container to sit directly in a FrameLayout.
        val contentViewParams = sharePopBinding.shareHeaderContentLayout.layoutParams as FrameLayout.LayoutParams
        contentViewParams.gravity = Gravity.CENTER
        sharePopBinding.shareHeaderContentLayout.layoutParams = contentViewParams
        height = WindowManager.LayoutParams.MATCH_PARENT
    }

    /**
     * 分享点成功失败的回调
     */
    interface ShareActionListener {
        /**
         * @param bottomContent 底部content
         */
        fun onPublishToCommunityClick(bottomContent: String?)
        fun onShareClick(shareTypeModel: ShareChannel)
        fun onShareSuccess(share_media: SHARE_MEDIA?)
    }

    /**
     * Implement this instead of ShareActionListener to also receive onShareDone when sharing
     * finishes.
     */
    interface CombinedShareListener : ShareActionListener, ShareDoneListener

    /**
     * These flags are shared by every instance and are read by addShareContentView and
     * showAtLocation.
     */
    companion object {
        var showCenterWhenGenerateImage = false
        var restoreTransparentBackground = false
    }

    init {
        // The binding must exist before initView runs, because initView wires its views, adapter
        // and listeners.
        sharePopBinding = SharePopBinding.inflate(LayoutInflater.from(mContext))
        initView()
        showEveryTimeInit = true
        handleSaveAlbum = true
    }
}
