/*
 * Builds a question share popup for an activity and sends each chosen channel to a share action.
 * WeChat channels capture shareRootView's drawing cache as the cover of a mini-program card whose
 * page path carries the current questionId. Other channels first fetch a mini-program code image
 * and the user's avatar on an IO thread in getWxCodeBitmap. getWxShareBitmapSuccess then lays them
 * into an inflated, screen-sized layout and renders it to a bitmap, which is saved to the album,
 * saved to a file and opened, or shared as an image. Each fetch subscription is added to the
 * caller's CompositeDisposable, so disposing it drops pending results.
 */
package com.zaltenex.newclass.studycenter.homework.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.velrono.data.server.integration.share.NotifyShareTaskObserver
import com.velrono.data.server.integration.share.ShareCrediteRes
import com.zaltenex.newclass.storage.StorageFacade
import com.zaltenex.newclass.studycenter.homework.share.OnGetShareBitmapListener
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.platform.model.ShareChannel
import com.lorlanex.android.platform.utils.BitmapUtils2
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.LoadingUtils
import com.lorlanex.android.platform.utils.MiniProgramLauncher
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.utils.permission.PermissionDelegate
import com.lorlanex.android.platform.widgets.SharePopWindow2
import com.lorlanex.android.studycenter.StudyCenterResources
import com.umeng.socialize.bean.SHARE_MEDIA
import com.yy.android.educommon.log.Logger

import config.AppConfig

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import account.AccountManager
import account.AccountNavigation

class QuestionShareHandler(val activity: AppCompatActivity,
                           val mCompositeSubscription: CompositeDisposable,
                           var questionId: Long,
                           val secondCategoryId: Int,
                           val shareRootView: View) {

    /**
     * Created on the first share and reused afterwards, so the channel list and listener are set
     * up once per handler.
     */
    private var mCommonSharePopWindow: SharePopWindow2? = null

    /**
     * Puts the category name inside the trailing brackets of a fixed title; an empty name leaves
     * the brackets empty.
     */
    private fun getShareTitle(categoryName: String): String {
        return "考一考你，这题正确答案是什么？【$categoryName】"
    }

    /**
     * Registers a lifecycle observer on the activity that reports the share task for the current
     * user id, with a fixed value of 0; each successful share adds another observer.
     */
    private fun handleShareSuccess() {
        activity.lifecycle.addObserver(
                NotifyShareTaskObserver(
                        AccountManager.getInstance().userId, ShareCrediteRes.TYPE_SHARE,
                        ShareCrediteRes.CONTENT_TYPE_OTHER, ShareCrediteRes.TASK_OTHER_SAHRE,
                        0, "分享成功"))
    }

    /**
     * The popup and its listener are built only on the first call. The listener reads the
     * current questionId property each time it shares.
     */
    private fun onShareToFriendClick(view: View, questionId: Long) {
        if (mCommonSharePopWindow == null) {
            mCommonSharePopWindow = object : SharePopWindow2(activity) {
                override fun getDefaultDatas(): ArrayList<ShareChannel> {
                    val datas = ArrayList<ShareChannel>()
                    datas.add(ShareChannel.SHARE_WECHAT)
                    datas.add(ShareChannel.SHARE_WECHAT_FRIEND)
                    datas.add(ShareChannel.SHARE_PUBLISH_TO_COMMUNITY)
                    datas.add(ShareChannel.SHARE_QQ)
                    datas.add(ShareChannel.SHARE_QQ_ZONE)
                    datas.add(ShareChannel.SHARE_WXWORK)
                    datas.add(ShareChannel.SHARE_DING_DING)
                    datas.add(ShareChannel.SHARE_WEIBO)
                    datas.add(ShareChannel.SHARE_SAVE_ALBUM)
                    return datas
                }

                // Forwards the tap to commonSharePopListener, which is assigned just below, and
                // then closes the popup.
                override fun handleShareClick(shareTypeModel: ShareChannel) {
                    commonSharePopListener?.onShareClick(shareTypeModel)
                    mCommonSharePopWindow?.dismiss()
                }
            }
            mCommonSharePopWindow!!.commonSharePopListener = object : SharePopWindow2.ShareActionListener {
                override fun onShareClick(shareTypeModel: ShareChannel) {
                    // WeChat channels share a mini-program card built from the on-screen view, so
                    // they skip the code download and the loading indicator.
                    if (shareTypeModel.isWeChatShare) {
                        // Scrolling to the origin makes the drawing cache capture the top of the
                        // content rather than the current scroll position.
                        shareRootView.scrollTo(0, 0)
                        shareRootView.isDrawingCacheEnabled = true
                        shareRootView.buildDrawingCache()
                        // When no cache bitmap can be produced, the share stops here without any
                        // message.
                        val bitmap = shareRootView.drawingCache ?: return
                        val category = StorageFacade.getInstance().categoryStorage.getCategory(secondCategoryId)
                        // A missing category yields an empty name in the title.
                        val userName = category?.name ?: ""
                        // The page path embeds the handler's current questionId and web id as
                        // query parameters; for example, questionId 42 gives
                        // appQuestionParser?qid=42&web_id= followed by the configured web id.
                        mCommonSharePopWindow!!.shareWeChatMiniProgramType(activity, AppConfig.MZHAN_REALM_NAME, getShareTitle(userName), "pages/appQuestionParser/appQuestionParser?qid=" + this@QuestionShareHandler.questionId + "&web_id=" + AppConfig.webId,
                                AppConfig.ShareConfig.userName, bitmap, false)
                        // The cache bitmap is recycled and caching is switched off again once the
                        // share call has returned.
                        bitmap.recycle()
                        shareRootView.destroyDrawingCache()
                        shareRootView.isDrawingCacheEnabled = false
                    } else {
                        // For every other channel, the scene string joins its parameters with
                        // commas instead of '&', and 150 is passed through as the type argument of
                        // the launch URL.
                        getWxCodeBitmap(AppConfig.WxCodeConfig.userName, "pages/appQuestionParser/appQuestionParser", 150, "qid=" + this@QuestionShareHandler.questionId + ",web_id=" + AppConfig.webId, object : OnGetShareBitmapListener {
                            override fun onGetBitmapSuccess(bitmap: Bitmap) {
                                val shareMedia = shareTypeModel
                                // Identity comparison picks the action: save to album, publish to
                                // community, or share the image on the chosen platform.
                                if (shareMedia === ShareChannel.SHARE_SAVE_ALBUM) {
                                    // When the activity can request storage permission, saving is
                                    // deferred to a grant callback that holds this handler and the
                                    // bitmap. Otherwise, the image is saved directly and a toast
                                    // appears only when the save succeeds.
                                    if (activity is PermissionDelegate) {
                                        (activity as PermissionDelegate).rwStorageByCheckPermission(SaveAlbumGrantCallback(this@QuestionShareHandler, bitmap))
                                    } else if (BitmapUtils2.saveToAlbum(activity, bitmap)) {
                                        ToastUtils2.showMessage(activity, "保存成功")
                                    }
                                } else if (shareMedia === ShareChannel.SHARE_PUBLISH_TO_COMMUNITY) {
                                    if (activity is PermissionDelegate) {
                                        (activity as PermissionDelegate).rwStorageByCheckPermission(PublishCommunityGrantCallback(this@QuestionShareHandler, bitmap))
                                    } else {
                                        // Without permission delegation, the image is saved to a
                                        // file and opened in the same way as
                                        // PublishCommunitySaveListener does.
                                        BitmapUtils2.saveToFile(activity, bitmap, false, object : BitmapUtils2.SaveListener {
                                            override fun onSaveSuccess(filePath: String) {
                                                AccountNavigation.openFile(activity, filePath)
                                            }

                                            override fun onSaveFailed() {}
                                        })
                                    }
                                } else {
                                    // The remaining channels share the rendered image on the
                                    // platform given by the channel's shareMedia.
                                    mCommonSharePopWindow!!.shareWeChatImg(activity, bitmap, shareMedia.shareMedia)
                                }
                            }

                            // Fetch errors surface only as the toast in getWxCodeBitmap's onError.
                            override fun onGetBitmapFailed() {}
                        })
                    }
                }

                // Credits the share task once the share popup reports success.
                override fun onShareSuccess(platform: SHARE_MEDIA?) {
                    handleShareSuccess()
                }

                override fun onPublishToCommunityClick(urlPng: String?) {}
            }
        }
        // Shows the popup at the bottom of the anchor view's window, reusing the same instance on
        // later calls.
        mCommonSharePopWindow!!.showAtLocation(view, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Carries both fetched images in one onNext emission, so they reach the main thread together.
     */
    private inner class ShareFriendShipBitmaps {
        var miniProBitmap: Bitmap? = null
        var userAvator: Bitmap? = null
    }

    /**
     * Downloads the mini-program code for the given page and scene, plus the user's avatar, then
     * renders the share image on the main thread and passes it to the listener. The loading
     * indicator starts on subscribe and is hidden on completion or error.
     */
    fun getWxCodeBitmap(userName: String?, path: String?, type: Int, scene: String?, onGetShareBitmapListener: OnGetShareBitmapListener?) {
        // The first subscribeOn runs the blocking Glide get calls on the IO scheduler. The later
        // subscribeOn(main) makes the doOnSubscribe loading dialog start on the main thread, and
        // observeOn delivers the results there for the view work.
        mCompositeSubscription.add(Observable.create<ShareFriendShipBitmaps> { subscriber ->
            try {
                val shareMsgBitmap = ShareFriendShipBitmaps()
                // The launch URL combines the app's mini-program id with the caller's account
                // name, page path, type and scene.
                val wxUrl = MiniProgramLauncher.getLaunchUrl(AppConfig.miniProgramId, userName, path, type, scene)
                Logger.d("", "wxurl : $wxUrl")
                // If the code download throws, the error goes to onError and the share fails
                // with a toast. A failed avatar download leaves userAvator null.
                shareMsgBitmap.miniProBitmap = Glide.with(activity).asBitmap().load(wxUrl).into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get()
                // An avatar failure is caught here, so the share image can still be built with the
                // default avatar.
                shareMsgBitmap.userAvator = try {
                    Glide.with(activity).asBitmap().load(AccountUtils.getUserAvatar()).into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get()
                } catch (e: Exception) {
                    null
                }
                subscriber.onNext(shareMsgBitmap)
                subscriber.onComplete()
            } catch (e: Exception) {
                subscriber.onError(e)
            }
        }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> LoadingUtils.showLoading(activity) }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<ShareFriendShipBitmaps>() {
                    override fun onNext(shareFriendShipBitmaps: ShareFriendShipBitmaps) {
                        // Rendering runs here on the main thread, before onComplete hides the
                        // loading indicator.
                        getWxShareBitmapSuccess(shareFriendShipBitmaps.miniProBitmap,
                                shareFriendShipBitmaps.userAvator, onGetShareBitmapListener)
                    }

                    // The listener is not notified on error; the user sees only the failure toast.
                    override fun onError(e: Throwable) {
                        Logger.e(this, e)
                        LoadingUtils.hideLoading()
                        ToastUtils2.showToast(activity, activity.resources.getString(StudyCenterResources.StringRes2.share_failed))
                    }

                    override fun onComplete() {
                        LoadingUtils.hideLoading()
                    }
                }))
    }

    /**
     * Fills the inflated share layout with the avatar (or the default drawable when it is null),
     * the user name, the category name and the code image. It then sizes the layout to the screen
     * and draws it onto a new white bitmap that goes to the listener. A null code bitmap leaves
     * the code view with whatever the layout defines.
     */
    fun getWxShareBitmapSuccess(miniProBitmap: Bitmap?, userAvator: Bitmap?, onGetShareBitmapListener: OnGetShareBitmapListener?) {
        val shareContent: View = LayoutInflater.from(activity).inflate(StudyCenterResources.LayoutRes2.layout_question_share_image, null)
        val headView = shareContent.findViewById<ImageView>(StudyCenterResources.IdRes.iv_user_avatar)
        val userNameView = shareContent.findViewById<TextView>(StudyCenterResources.IdRes.tv_user_name)
        val categoryNameView = shareContent.findViewById<TextView>(StudyCenterResources.IdRes.tv_category_name)
        val qrImageView = shareContent.findViewById<ImageView>(StudyCenterResources.IdRes.iv_mini_program_code)
        val category = StorageFacade.getInstance().categoryStorage.getCategory(secondCategoryId)
        val categoryName = if (category != null) category.name else ""
        if (userAvator == null) {
            headView.setImageResource(StudyCenterResources.DrawableRes2.default_avatar)
        } else {
            headView.setImageBitmap(userAvator)
        }
        userNameView.text = AccountUtils.getUserName()
        categoryNameView.text = categoryName
        if (miniProBitmap != null) {
            qrImageView.setImageBitmap(miniProBitmap)
        }
        val screenW = DensityUtils.getScreenWidth(activity)
        val screenH = DensityUtils.getScreenHeight(activity)
        val params = qrImageView.layoutParams as RelativeLayout.LayoutParams
        // Sets the code image's top margin to the screen height minus its measured height minus
        // 100dp; for example, on a 2000px screen at density 3 with a 450px measured height, the
        // margin is 2000 - 450 - 300 = 1250.
        params.topMargin = screenH - qrImageView.measuredHeight - DensityUtils.dp2px(activity, 100f)
        qrImageView.layoutParams = params
        // The view is detached, so it is given screen-sized layout params before measuring and
        // laying out.
        shareContent.layoutParams = ViewGroup.LayoutParams(screenW, screenH)
        shareContent.measure(screenW,
                screenH)
        // 大小
        shareContent.layout(0, 0,
                shareContent.measuredWidth, shareContent.measuredHeight)
        // The bitmap takes the measured size at four bytes per pixel, so a 1080×2000 layout
        // allocates 8,640,000 bytes.
        val exite_bitmap = Bitmap.createBitmap(
                shareContent.measuredWidth, shareContent.measuredHeight,
                Bitmap.Config.ARGB_8888)
        val canvas = Canvas(exite_bitmap)
        // Fills with white first, so transparent parts of the layout show as white in the saved or
        // shared image.
        canvas.drawColor(Color.WHITE)
        shareContent.layout(0, 0, exite_bitmap.width,
                exite_bitmap.height)
        shareContent.draw(canvas)
        // The new bitmap is handed to the listener and is not recycled here.
        onGetShareBitmapListener?.onGetBitmapSuccess(exite_bitmap)
    }

    /**
     * 问题分享
     */
    fun handleShare(anchorView: View) {
        // Entry point for callers; each call shows the popup anchored to anchorView.
        onShareToFriendClick(anchorView, questionId)
    }

    interface OnGetWxShareBitmapListener {
        fun getShareBitmap(): Bitmap?
    }
}
