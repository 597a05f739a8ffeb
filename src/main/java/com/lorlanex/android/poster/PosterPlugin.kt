/*
 * Fetches poster details for each service parameter from the callback, one blocking request after
 * another on an io thread, then stores the results on the main thread. show builds the share
 * window once, reuses it, sets the posters the callback builds and places it at the bottom against
 * the callback's anchor view. The auto-show flag is read when the results arrive and the fallback
 * bitmap when a share is tapped, so the setters take effect if called before those moments.
 */
package com.lorlanex.android.poster

import account.AccountManager
import android.app.Activity
import android.graphics.Bitmap
import android.view.Gravity
import callback.ResultCallback
import app.params.RouteParams
import com.lorlanex.android.platform.model.ShareChannel
import com.lorlanex.android.platform.poster.model.ScenePoster
import com.lorlanex.android.platform.poster.widgets.SharePosterPopWindow
import com.lorlanex.android.platform.share.xhs.XhsShareUtils
import com.lorlanex.android.platform.share.xhs.model.XhsNoteModel
import com.lorlanex.android.platform.stat.LiveEnterStat
import com.lorlanex.android.platform.utils.LoadingUtils
import com.lorlanex.android.poster.data.PosterDetailsData
import com.lorlanex.android.tiku.data.ApiFactory
import com.umeng.socialize.bean.SHARE_MEDIA
import com.yy.android.educommon.log.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.UUID

/**
 * Loads a page's share posters from the poster service, lets the page build them, and shows them
 * in the share window (at once when auto-show is on), sharing the picture to the channel tapped.
 */
class PosterPlugin(private val activity: Activity, private val callback: PosterPluginCallback) {

    /**
     * Read when the results arrive, not when the request starts, so setting it while the request
     * runs still takes effect.
     */
    private var autoShow = false
    /**
     * The picture shared when the window has no picture of its own.
     */
    private var shareBitmap: Bitmap? = null
    private var xhsShareBitmaps: List<Bitmap>? = null
    /**
     * Starts empty and is replaced whole on each finished load, with one entry per service
     * parameter in the same order and null where that request failed.
     */
    private var posterDataList: MutableList<PosterDetailsData?> = ArrayList()
    private var popWindow: SharePosterPopWindow? = null
    private val disposables = CompositeDisposable()

    fun setAutoShow(autoShow: Boolean) {
        this.autoShow = autoShow
    }

    fun setShareBitmap(bitmap: Bitmap?) {
        shareBitmap = bitmap
    }

    fun setXHSShareBitmaps(bitmaps: List<Bitmap>?) {
        xhsShareBitmaps = bitmaps
    }

    /**
     * Asks for each poster the page names, in order, for the exam [categoryId] of the signed-in
     * user (the service tells the exam from the token); a failed one stays a null entry.
     */
    fun requestPosters(categoryId: Int) {
        // Parameters and token are read on the calling thread before the work moves to io, so
        // later changes do not reach this request.
        val shareParams = callback.getPosterShareParams()
        val token = AccountManager.getAccountService().getToken()
        val serviceParams = callback.getServicePosterParams()
        disposables.add(
            Observable.fromCallable {
                serviceParams.map { param ->
                    val res = try {
                        // blockingFirst waits for each request in turn, so n posters take n round
                        // trips one after another. An exception from one request only turns that
                        // entry into null.
                        ApiFactory.getInstance().jApi.getSharePosterDetails(
                            shareParams.platformId.toString(), token, param.sceneType, param.styleType, null, 2
                        ).blockingFirst()
                    } catch (e: Exception) {
                        null
                    }
                    val data = res?.data
                    // A result needs a response, its success flag and data; any other case becomes
                    // null, so positions still match the parameter list.
                    if (res != null && res.isSuccessful && data != null) {
                        PosterDetailsData().apply {
                            styleType = data.styleType
                            backImg = data.backImg
                            inspiringPhrase = data.inspiringPhrase
                        }
                    } else {
                        null
                    }
                }.toMutableList()
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    LoadingUtils.hideLoading()
                    // An already shown window keeps its old views until show runs again.
                    posterDataList = list
                    if (autoShow) {
                        show()
                    }
                }, { throwable ->
                    LoadingUtils.hideLoading()
                    // Each request's exception is caught above, so this handles only failures
                    // outside those requests. The list is left as it was.
                    Logger.e(this, "requestPosters failed", throwable)
                })
        )
    }

    /** Builds the posters from the loaded data and shows them in the share window. */
    fun show() {
        // A finishing activity is not used to host the window, so show does nothing.
        if (activity.isFinishing) {
            return
        }
        // The window is created once; the listener and views are set again on every show.
        val window = popWindow ?: SharePosterPopWindow(activity).also { popWindow = it }
        window.setCommonSharePopListener(object : SharePosterPopWindow.CommonSharePopListener {
            override fun onXhsShareClick(items: List<String>, selectIndex: Int) {
                // selectIndex indexes posterDataList; an index out of range or a failed poster's
                // null entry ends the tap without sharing.
                val data = posterDataList.getOrNull(selectIndex) ?: return
                val model = XhsNoteModel()
                model.setContent(callback.getXHSShareContentPrefix(data))
                model.setImages(items)
                XhsShareUtils.shareNote(activity, model, object : ResultCallback {
                    override fun onSuccess(result: String?) {}

                    override fun onError(error: RouteParams) {}
                })
            }

            override fun onShareClick(shareTypeModel: ShareChannel) {
                // The window's own bitmap takes precedence over the one from setShareBitmap; each
                // share is then reported with a new random id.
                window.shareWeChatImg(activity, window.shareBitmap ?: shareBitmap, shareTypeModel.shareMedia)
                val params = callback.getPosterShareParams()
                LiveEnterStat.onAppShare(
                    activity, params.belongSeat, shareTypeModel.shareChannel, params.categoryId.toLong(),
                    params.catalogName, "图片", UUID.randomUUID().toString(), params.shareButton
                )
            }

            override fun onShareSuccess(share_media: SHARE_MEDIA) {}

            override fun onPublishToCommunityClick(shareData: String) {}
        })
        // initPosters receives the list with its null entries and has to skip them itself.
        window.setViews(callback.initPosters(ScenePoster(), posterDataList))
        window.showAtLocation(callback.getShareWindowAnchorView(), Gravity.BOTTOM, 0, 0)
    }
}
