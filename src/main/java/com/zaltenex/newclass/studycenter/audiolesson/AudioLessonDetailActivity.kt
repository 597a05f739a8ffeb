/*
 * Drives a lesson audio player screen backed by the shared LessonAudioPlayManager singleton. The
 * screen shows playback state, progress and a sleep timer, and lets the user change voice
 * (teacher), speed and repeat mode, rate the lesson, share a rendered card, and switch between a
 * lesson tab and a notes tab hosted by AudioDraftFragment. handleIntent reads the entry params,
 * and initData either reuses the manager's existing list or asks the presenter for one. The
 * presenter's callbacks load the list into the manager and pick the play list for the saved
 * teacher. Player events, timer ticks and item changes come back through listeners that are paired
 * with removals in onStop and onDestroy.
 */
package com.zaltenex.newclass.studycenter.audiolesson

import account.UserInfoHelper
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.SeekBar
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import appconfig.ShareConfig
import audiocontract.AudioLessonDetailContract
import audiocontract.AudioLessonDetailPresenter
import audiosetting.AudioPlaySettings
import com.bumptech.glide.Glide
import com.didi.drouter.annotation.Router
import com.velrono.data.DaoFactory
import com.zaltenex.newclass.storage.StorageHelper
import com.zaltenex.newclass.studycenter.audiolesson.draft.AudioDraftFragment
import com.zaltenex.newclass.studycenter.audiolesson.draft.LessonParams
import com.zaltenex.newclass.studycenter.audiolesson.play.AudioLessonPlayer
import com.zaltenex.newclass.studycenter.audiolesson.play.LessonAudioPlayManager
import com.zaltenex.newclass.studycenter.audiolesson.service.LessonAudioPlayForegroundService
import com.zaltenex.newclass.studycenter.audiolesson.setting.LessonAudioPlayTimerDialog
import com.zaltenex.newclass.studycenter.audiolesson.setting.PlaySpeedDialog
import com.zaltenex.newclass.studycenter.audiolesson.setting.TeacherSelectDialog
import com.zaltenex.newclass.studycenter.coursedetail.bean.LessonAudioSubmitEvaluateInfo
import com.zaltenex.newclass.studycenter.evaluate.AudioLessonEvaluateCommitDialog
import com.zaltenex.newclass.studycenter.homework.TimeCounter
import com.zaltenex.newclass.studycenter.homework.share.OnGetShareBitmapListener
import com.zaltenex.newclass.utils.TokenUtils
import com.lorlanex.android.base.module.ModuleBaseActivity
import com.lorlanex.android.base.module.ModuleBaseViewBindingActivity
import com.lorlanex.android.platform.cache.SimpleDiskLruCache
import com.lorlanex.android.platform.model.ShareTypeModel
import com.lorlanex.android.platform.share.OnShareListener
import com.lorlanex.android.platform.share.ShareDialogActivity
import com.lorlanex.android.platform.share.ShareHelper
import com.lorlanex.android.platform.share.handler.ShareHandler
import com.lorlanex.android.platform.share.xhs.XhsShareHelper
import com.lorlanex.android.platform.share.xhs.model.XhsNoteModel
import com.lorlanex.android.platform.utils.BitmapUtils
import com.lorlanex.android.platform.utils.DateUtils2 as DateUtils
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.playercontroller.PlaySpeedUtils
import com.lorlanex.android.service.studycenter.params.CourseDetailParams
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.data.audio.AudioLastLogRes
import com.lorlanex.android.studycenter.data.course.product.CombineLessonDetail
import com.lorlanex.android.studycenter.data.course.product.CombineLessonInfo
import com.lorlanex.android.studycenter.databinding.ActivityAudioLessonDetailBinding
import com.lorlanex.android.studycenter.databinding.LayoutAudioLessonShareBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.umeng.socialize.bean.SHARE_MEDIA
import com.yy.android.educommon.log.YLog
import community.CommunityPublisher
import diskcache.DiskCacheProvider
import playerbase.event.OnPlayerEventListener
import sharecallback.XhsShareCallback
import sharemodel.XhsErrorModel
import timeformat.TimeFormatter
import useraction.UserActionRecorder
import java.io.File

/**
 * Routed screen; every piece of playback state it shows is read from LessonAudioPlayManager, so
 * several entries of this page, or a notification entry, can share one running playlist.
 */
@Router(path = "/AudioLessonDetailAct")
class AudioLessonDetailActivity : ModuleBaseViewBindingActivity<ActivityAudioLessonDetailBinding>(),
    AudioLessonDetailContract.DetailView {
    /**
     * Taken from the intent params in handleIntent. It stays 0 when the params are absent, and it
     * is narrowed back to Int when evaluation info is built.
     */
    private var productId: Long = 0
    /**
     * Copied from the intent params, and 0 if they are missing. It is used for presenter requests
     * and for the goods lookup in the share card.
     */
    private var goodsId: Int = 0

    /**
     * Built in attachPresenter and detached in detachPresenter. Calls go through ?. so a request
     * made before attach or after detach is silently skipped.
     */
    private var audioLessonDetailPresenter: AudioLessonDetailContract.DetailPresenter<AudioLessonDetailContract.DetailView>? =
        null
    private var courseDetailParams: CourseDetailParams? = null
    /**
     * Created at the top of onCreate and closed in onDestroy. attachPresenter requires it to be
     * non-null when it runs.
     */
    private var diskCache: SimpleDiskLruCache? = null
    private var evaluateDialog: AudioLessonEvaluateCommitDialog? = null

    /**
     * The item last reported by playItemListener. Sharing, evaluation, notes params and
     * study-count responses all read it, and responses are applied only when their lessonId still
     * matches it.
     */
    private var currentItem: LessonAudioPlayItem? = null
    /**
     * A copy of the manager's studyCount, taken when the list is loaded or reused. The evaluation
     * guide compares it with 9.
     */
    private var studyCount: Int = 0
    /**
     * Cleared for the session once the evaluation guide is closed, or when it was already closed
     * today. setGuideVisible refuses to show the guide while this is false.
     */
    private var isGuideDisplay: Boolean = true
    /**
     * Storage key for the time the evaluation guide was last closed. Unlike the guide keys, it is
     * not prefixed with the user id.
     */
    private val evaluateCloseKey = "sc_audio_evaluate_close"

    /**
     * Selects which control set updateUI and the draft handlers feed. It is changed only through
     * switchTab.
     */
    private var tabMode: Int = TAB_LESSON

    /**
     * Filled asynchronously by onCanComment. Until it arrives the evaluation guide stays hidden,
     * and it is next checked on an item change.
     */
    private var canComment: Boolean = false
    /**
     * Kept while the timer dialog is open so timer ticks can mirror their text into it. It is set
     * back to null on dismiss.
     */
    private var timerDialog: LessonAudioPlayTimerDialog? = null
    private var draftFragment: AudioDraftFragment? = null
    /**
     * True while the user drags the seek bar. setPlayProgress then leaves the thumb alone so
     * player ticks don't pull it back.
     */
    private var seeking: Boolean = false
    /**
     * Progress and time of the last drag step that was recorded as a user action. These feed the
     * throttle in seekBarListener.
     */
    private var lastSeekProgress: Int = 0
    private var lastSeekTime: Long = 0
    /**
     * Read from the intent. When true, initData keeps the manager's current list whatever params
     * were passed.
     */
    private var fromNotification: Boolean = false
    /**
     * Held as one instance so the same reference can be removed in onStop and onDestroy after
     * being added in initListener.
     */
    private val playerEventListener: OnPlayerEventListener = OnPlayerEventListener { eventCode, bundle -> onPlayerEvent(eventCode, bundle) }

    companion object {
        const val TAB_LESSON = 1//课程
        const val TAB_DRAFT = 2//笔记
        /**
         * 节流时间：80ms内最多触发一次
         */
        const val SEEK_THROTTLE_MS = 80L

        /**
         * 进度阈值：至少移动 5 个单位才触发
         */
        const val SEEK_MIN_DELTA = 5

        /**
         * Opens this screen with the given params under the "intent_params" key that handleIntent
         * reads. A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, as Android
         * requires for starting an activity outside an activity task.
         */
        @JvmOverloads
        @JvmStatic
        fun start(
            context: Context,
            params: CourseDetailParams,
            fromNotification: Boolean = false
        ) {
            val intent = Intent(context, AudioLessonDetailActivity::class.java).apply {
                putExtra("intent_params", params)
                putExtra("extra_from_notification", fromNotification)
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            context.startActivity(intent)
        }
    }

    /**
     * Registered in every onStart and removed in every onStop. It receives sleep-timer ticks and
     * the countdown end from the manager.
     */
    private val timeListener = object : TimeCounter.TimeEventListener() {
        override fun onTimeChange(time: Long) {
            super.onTimeChange(time)
            // Uses the default stopPlayer = true, so a tick carrying 0 or less also stops the
            // manager through updateTimerText.
            updateTimerText(time)
        }

        override fun onTimeCountDownFinish() {
            super.onTimeCountDownFinish()
            // Shows the paused state, tells the user the timer ran out, and clears the dialog's
            // stored remaining time, so a dialog opened later starts without a countdown.
            refreshPlayState(isLoading = false, isPlaying = false)
            ToastUtil.show(
                this@AudioLessonDetailActivity,
                "定时时间到,暂停播放"
            )
            LessonAudioPlayTimerDialog.setRemainTime(0L)
        }
    }

    /**
     * 节流策略：
     *  1. 时间窗口：SEEK_THROTTLE_MS（80ms）内最多触发一次
     *  2. 进度阈值：至少移动 SEEK_MIN_DELTA（5 个单位）才触发
     * 两个条件同时满足才触发，避免手指微小抖动导致高频回调
     */
    private val seekBarListener: SeekBar.OnSeekBarChangeListener =
        object : SeekBar.OnSeekBarChangeListener {
            // A user drag updates the time labels at once, but the seek is sent only on release.
            // For example, with last recorded progress 20, a move to 23 (delta 3) records nothing;
            // a move to 26 more than 80 ms after the last record (delta 6) records an action and
            // stores 26.
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                if (fromUser) {
                    updateUI(progress, seekBar.max)
                    val deltaProgress = Math.abs(progress - lastSeekProgress)
                    val now = System.currentTimeMillis()
                    if (deltaProgress >= SEEK_MIN_DELTA && now - lastSeekTime > SEEK_THROTTLE_MS) {
                        recordUserAction()
                        lastSeekProgress = progress
                        lastSeekTime = now
                    }
                    seeking = true
                } else {
                    seeking = false
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                seeking = true
            }

            // The single seek for a drag, using the thumb's final value. That value is in the same
            // units as the manager's currentPosition, which setPlayProgress writes into the bar.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                LessonAudioPlayManager.getInstance().seekTo(seekBar.progress)
                seeking = false
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
            }
        }
    /**
     * Called by the manager whenever the current item changes. It refreshes everything tied to the
     * item: study count, file name, both sets of previous/next buttons, the remote resume position
     * and the evaluation guide.
     */
    private val playItemListener = object : LessonAudioPlayManager.OnPlayItemChangeListener {
        override fun onPlayItemChange(
            playItem: LessonAudioPlayItem,
            changeData: Boolean,
            listChanged: Boolean
        ) {
            currentItem = playItem
            val lessonId = playItem.lessonId
            val resourceId = playItem.resourceId
            YLog.i(
                this,
                "keepon onPlayItemChange lessonId=$lessonId resourceId=$resourceId"
            )
            // A null count means it was never fetched for this item. The presenter's answer is
            // stored on the item, so later changes back to it reuse the value.
            if (playItem.studyCount == null) {
                requestStudyUserCount(playItem.lessonId)
            } else {
                val studyCount = playItem.studyCount!!
                showStudyCount(studyCount)
            }
            showFileName(currentItem)
            refreshPreNextButtons(
                binding.ivPrevious,
                binding.ivNext
            )
            refreshPreNextButtons(
                binding.ivDraftPrevious,
                binding.ivDraftNext
            )
            // The last remote listening record is fetched only for a data change that did not also
            // replace the list. onGetLastUserAudioLogByLessonIdSuccess may then seek to the stored
            // position.
            if (changeData && !listChanged) {
                audioLessonDetailPresenter?.getLastUserAudioLogByLessonId(
                    TokenUtils.getToken(),
                    goodsId,
                    productId,
                    lessonId,
                    resourceId
                )
            }
            showEvaluateGuideIfNeed()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun createShareBitmap(listener: OnGetShareBitmapListener) {
        // Renders an off-screen share card synchronously and passes the bitmap to the listener.
        // The layout is inflated, filled with the current lesson name, study count and goods name,
        // given a fixed 375x600 dp size, then measured, laid out and drawn onto an ARGB_8888
        // bitmap of that size. onGetBitmapFailed is not called from here.
        val shareBinding = LayoutAudioLessonShareBinding.inflate(
            LayoutInflater.from(this@AudioLessonDetailActivity)
        )
        // Looks up the user's goods record by goodsId and the logged-in uid. A missing record
        // gives an empty goods name.
        val goods = DaoFactory.getInstance().userGoodsDao.getUserGoods(
            goodsId,
            UserInfoHelper.getInstance().uid
        )
        val goodName = goods?.goodsName ?: ""
        shareBinding.tvLessonName.text = currentItem?.name ?: ""
        // Items whose count was never loaded show 0.
        shareBinding.tvStudyCount.text = "${currentItem?.studyCount ?: 0}人听过"
        shareBinding.tvGoodsName.text = goodName
        val view = shareBinding.layoutContent

        val measuredWidth = DisplayUtils.dip2px(this@AudioLessonDetailActivity, 375f)
        val measuredHeight = DisplayUtils.dip2px(this@AudioLessonDetailActivity, 600f)

        YLog.i(
            this@AudioLessonDetailActivity,
            "keepon getWxShareBitmapSuccess measuredWidth=$measuredWidth probablyHeight=$measuredHeight"
        )
        view.layoutParams = ViewGroup.LayoutParams(measuredWidth, measuredHeight)
        // Measuring with UNSPECIFIED lets children compute their own sizes. The explicit layout
        // call that follows then forces the card to exactly measuredWidth by measuredHeight.
        view.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        // 布局在(0,0)至(measuredWidth, measuredHeight)的尺寸上
        view.layout(0, 0, measuredWidth, measuredHeight)

        val bitmap = Bitmap.createBitmap(
            measuredWidth,
            measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        //利用bitmap生成画布
        val canvas = Canvas(bitmap)

        // 把一个View绘制到画布上
        view.layout(0, 0, measuredWidth, measuredHeight)
        view.draw(canvas)
        listener.onGetBitmapSuccess(bitmap)
    }

    /**
     * Saves the bitmap as a timestamp-named PNG in the app cache directory, then hands its path to
     * the Xhs share helper. The FileProvider authority is packageName plus ".fileprovider", which
     * must match a provider declared for the app for getUriForFile to succeed.
     */
    private fun shareToXhs(bitmap: Bitmap) {
        val fileName = System.currentTimeMillis().toString() + ".png"
        val baseFile = File(cacheDir, fileName)
        val path = baseFile.absolutePath
        BitmapUtils.saveBitmap(
            bitmap,
            path,
            Bitmap.CompressFormat.PNG
        )
        val data =
            FileProvider.getUriForFile(
                this@AudioLessonDetailActivity,
                packageName.toString() + ".fileprovider",
                baseFile
            )
        val model = XhsNoteModel()
        // The image path is attached only when a content uri was produced. Exceptions thrown by
        // the share call itself are caught and printed, so the page keeps running.
        if (data != null) {
            model.setImagePaths(arrayListOf(path))
        }
        try {
            XhsShareHelper.share(this, model, ShareResultCallback())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Receives the Xhs share result; both outcomes are ignored.
     */
    private class ShareResultCallback : XhsShareCallback {

        override fun onError(errorModel: XhsErrorModel) {
        }

        override fun onSuccess(result: String?) {
        }
    }

    /**
     * 分享的渠道类型
     */
    private fun getShareTypes(): ArrayList<ShareTypeModel> {
        val shareTypes = ArrayList<ShareTypeModel>()
        shareTypes.add(ShareTypeModel.SHARE_XHS)
        shareTypes.add(ShareTypeModel.SHARE_WECHAT)
        shareTypes.add(ShareTypeModel.SHARE_WECHAT_FRIEND)
        shareTypes.add(ShareTypeModel.SHARE_QQ)
        shareTypes.add(ShareTypeModel.SHARE_QQ_ZONE)//QQ空间
        shareTypes.add(ShareTypeModel.SHARE_WXWORK)
        shareTypes.add(ShareTypeModel.SHARE_DING_DING)
        shareTypes.add(ShareTypeModel.SHARE_WEIBO)
        shareTypes.add(ShareTypeModel.SHARE_SAVE_ALBUM)
        return shareTypes
    }

    /**
     * Bridges the bitmap callback to showShareDialog on the given activity. A failure shows
     * nothing.
     */
    private class ShareBitmapCallback internal constructor(private val activity: AudioLessonDetailActivity) :
        OnGetShareBitmapListener {
        override fun onGetBitmapSuccess(bitmap: Bitmap) {
            activity.showShareDialog(bitmap)
        }

        override fun onGetBitmapFailed() {}
    }

    /**
     * Lifecycle hook passed to ShareHelper that resizes the preview in ShareDialogActivity on each
     * resume. The first child of the preview group gets the screen width minus 25 dp on each side,
     * keeping the bitmap's aspect ratio. For example, a 1125x1800 bitmap on a 1080 px screen with
     * 25 dp = 75 px gets width 930 and height 1800*930/1125 = 1488. Other activities are ignored.
     */
    private class ShareDialogLayoutCallbacks(private val bitmap: Bitmap) :
        Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
            if (activity is ShareDialogActivity) {
                val shareChannelGroup = activity.binding.layoutSharePreview
                val childAt = shareChannelGroup.getChildAt(0)
                val layoutParams =
                    if (childAt?.layoutParams is ViewGroup.MarginLayoutParams) childAt.layoutParams as ViewGroup.MarginLayoutParams else null
                if (layoutParams != null) {
                    val m25 = DisplayUtils.dip2px(activity, 25f)
                    val m8 = DisplayUtils.dip2px(activity, 8f)
                    val m20 = DisplayUtils.dip2px(activity, 20f)
                    val width = bitmap.width
                    val height = bitmap.height
                    val imageWidth = DisplayUtils.getScreenWidth(activity) - 2 * m25
                    // Multiplying before dividing keeps integer precision; dividing first would
                    // truncate the ratio to a whole number.
                    val imageHeight = height * imageWidth / width
                    layoutParams.apply {
                        this.height = imageHeight
                        this.width = imageWidth
                        this.leftMargin = m25
                        this.rightMargin = m25
                        this.topMargin = m8
                        this.bottomMargin = m20
                    }
                    childAt.layoutParams = layoutParams
                }
            }
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

    }


    /**
     * Opens the shared share dialog with the card bitmap. Xhs closes the dialog activity and goes
     * through shareToXhs; every other channel is shared by the handler, using its own activity
     * when it has one and this page otherwise. Publishing to the community is passed to
     * CommunityPublisher.
     */
    fun showShareDialog(bitmap: Bitmap) {
        val _activity = this
        val callback: OnShareListener = object : OnShareListener {
            override fun onShareClick(it: ShareHandler, shareTypeModel: ShareTypeModel) {
                if (shareTypeModel == ShareTypeModel.SHARE_XHS) {
                    it.activity.finish()
                    shareToXhs(bitmap)
                } else {
                    it.share(
                        it.activity ?: _activity,
                        it.shareBitmap,
                        shareTypeModel.shareMedia
                    )
                }
            }

            override fun onShareSuccess(type: SHARE_MEDIA?) {

            }

            override fun onPublishToCommunityClick(uuid: String?) {
                CommunityPublisher.publish(_activity, uuid)
            }
        }
        ShareHelper.getInstance().showShareDialog(
            this,
            callback,
            getShareTypes(),
            null,
            bitmap,
            ShareDialogLayoutCallbacks(
                bitmap
            )
        )
    }

    /**
     * Applies a voice choice for the lesson that was current when the dialog opened. Progress is
     * saved before handleByTeacher rebuilds the play list, so the old item's position is kept. The
     * chosen teacher is then shown and stored per product, and onGetAudioLessonList reads it back
     * on later entries.
     */
    private class TeacherSelectCallback internal constructor(
        private val activity: AudioLessonDetailActivity,
        private val lessonId: Long,
    ) :
        TeacherSelectDialog.OnTeacherSelectListener {
        override fun onTeacherSelected(audioTeacher: CombineLessonDetail.AudioTeacher) {
            LessonAudioPlayManager.getInstance().savePlayProgress()
            activity.handleByTeacher(audioTeacher.teacherId, lessonId)
            activity.showTeacherName(audioTeacher)
            AudioPlaySettings.saveTeacherId(activity, activity.productId, audioTeacher.teacherId)
        }

    }

    /**
     * Linear search for the lesson info matching the current item. When currentItem is null the
     * comparison is null against info.lesson?.id, so an entry whose lesson is null would also
     * match. Returns null when nothing matches.
     */
    private fun findCurrentLessonInfo(): CombineLessonInfo? {
        for (info in getLessonInfoList()) {
            if (currentItem?.lessonId == info.lesson?.id) {
                return info
            }
        }
        return null
    }

    private fun showFileName(item: LessonAudioPlayItem?) {
        binding.tvFileName.text = item?.fileName ?: ""
    }


    /**
     * Shows duration minus progress, clamped at 0. For example, progress 61000 of 60000 shows 0
     * rather than a negative time.
     */
    private fun updateDraftRemainTime(progress: Int, duration: Int) {
        val remaining = duration - progress
        val time = if (remaining < 0) 0 else remaining
        val timeStr = TimeFormatter.format(
            TimeFormatter.getFormat(time.toLong()),
            time.toLong()
        )
        binding.tvDraftRemainTime.text = timeStr
    }

    private fun isLessonTab(): Boolean {
        return tabMode == TAB_LESSON
    }

    /**
     * Snapshot of the current item's ids for the notes fragment. It returns null when no item has
     * been reported yet, and that null is passed on to the fragment.
     */
    private fun createLessonParams(): LessonParams? {
        val item = currentItem ?: return null
        return LessonParams(
            item.lessonId,
            item.resourceId,
            item.name,
            item.courseId,
            item.categoryId
        )
    }

    private fun getCurrentTeacher(): CombineLessonDetail.AudioTeacher? {
        return LessonAudioPlayManager.getInstance().currentTeacher
    }

    private fun getTeacherList(): List<CombineLessonDetail.AudioTeacher> {
        return LessonAudioPlayManager.getInstance().teacherList
    }

    private fun getLessonInfoList(): List<CombineLessonInfo> {
        return LessonAudioPlayManager.getInstance().lessonInfoList
    }

    /**
     * Lesson the page was opened for, or 0 without params. handleByTeacher then falls back to
     * index 0.
     */
    private fun getEnterLessonId(): Long {
        return courseDetailParams?.lessonId ?: 0L
    }

    private fun hideGuide() {
        binding.layoutGuide.visibility = View.GONE
    }

    private fun isDraftTab(): Boolean {
        return tabMode == TAB_DRAFT
    }

    /**
     * Each fragment helper ignores null and commits its own transaction. commit is asynchronous,
     * so the change is applied on a later frame.
     */
    private fun showFragment(fragment: Fragment?) {
        if (fragment == null) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.show(fragment).commit()
    }


    private fun recordUserAction() {
        UserActionRecorder.record(this)
    }

    private fun addFragment(id: Int, fragment: Fragment?) {
        if (fragment == null) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(id, fragment).commit()
    }

    private fun hideFragment(fragment: Fragment?) {
        if (fragment == null) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.hide(fragment).commit()
    }


    private fun showTeacherName(
        teacher: CombineLessonDetail.AudioTeacher
    ) {
        binding.tvTimbre.text =
            "音色（${teacher.teacherName ?: ""})"
    }

    /**
     * A separate timerDialog check keeps an open dialog showing the same text as the page label.
     */
    private fun updateTimerText(time: Long, stopPlayer: Boolean = true) {
        // Any value of 0 or less restores the "set timer" label and, unless the timer was
        // cancelled (stopPlayer false), stops the player. An open timer dialog shows the same
        // text.
        val timeStr: String = if (time <= 0) {
            if (stopPlayer) LessonAudioPlayManager.getInstance().stop()
            "定时设置"
        } else {
            TimeFormatter.format(
                TimeFormatter.getFormat(time),
                time
            )
        }
        binding.tvTimer.text = timeStr
        if (timerDialog != null && timerDialog!!.isShowing) {
            timerDialog!!.setTimerText(timeStr)
        }
    }


    private fun showStudyCount(studyCount: Int) {
        binding.tvStudyCount.text = "${studyCount}人听过"
    }

    /**
     * Maps player events onto the shared UI. Timer updates push the position, buffering start and
     * end toggle the loading spinner, start/resume/pause/complete set the play icon, and a new
     * data source resets progress and the file name.
     */
    private fun onPlayerEvent(event: Int, bundle: Bundle?) {
        when (event) {
            OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE -> {
                val playManager = LessonAudioPlayManager.getInstance()
                updateUI(playManager.currentPosition, playManager.duration)
            }

            OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE -> {
                refreshPlayState(isLoading = false, isPlaying = false)
            }

            OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_END -> {
                refreshPlayState(isLoading = false, isPlaying = LessonAudioPlayManager.getInstance().isPlaying)
            }

            OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_START -> {
                refreshPlayState(isLoading = true, isPlaying = LessonAudioPlayManager.getInstance().isPlaying)
            }

            OnPlayerEventListener.PLAYER_EVENT_ON_RESUME, OnPlayerEventListener.PLAYER_EVENT_ON_START -> {
                refreshPlayState(isLoading = false, isPlaying = true)
            }

            OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE -> {
                refreshPlayState(isLoading = false, isPlaying = false)
            }

            // A new source shows loading until a buffering or start event clears it. With no
            // current item the progress and duration fall back to 0.
            OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET -> {
                val playManager = LessonAudioPlayManager.getInstance()
                refreshPlayState(isLoading = true, isPlaying = playManager.isPlaying)
                // This local shadows the field. It is the manager's item, which may be set before
                // playItemListener has updated the field.
                val currentItem = playManager.currentItem
                if (currentItem != null) {
                    updateUI(playManager.currentPosition, playManager.duration)
                } else {
                    updateUI(0, 0)
                }
                showFileName(currentItem)
            }

            else -> {}
        }

    }

    /**
     * While loading, the play button is replaced by the spinner and its selected state is not
     * touched. The wave animation follows isPlaying even during loading, and the notes controls
     * get the same state.
     */
    private fun refreshPlayState(isLoading: Boolean, isPlaying: Boolean) {
        if (isLoading) {
            binding.pbLoading.visibility = View.VISIBLE
            binding.ivPlay.visibility = View.GONE
        } else {
            binding.pbLoading.visibility = View.GONE
            binding.ivPlay.visibility = View.VISIBLE
            binding.ivPlay.isSelected = isPlaying
        }
        binding.audioWaveView.let {
            if (isPlaying) {
                it.startAnim()
            } else {
                it.stopAnim()
            }
        }

        refreshDraftPlayState(isLoading, isPlaying)
    }

    /**
     * Max is always updated; progress is written only when the user is not dragging, so the thumb
     * stays under the finger.
     */
    private fun setPlayProgress(progress: Int, duration: Int) {
        binding.seekBar.let {
            if (!seeking) {
                it.progress = progress
            }
            it.max = duration
        }
    }

    /**
     * Enables and dims (alpha 0.5) the buttons from whether the manager has a previous or next
     * item. Repeat mode changes can alter those answers, which is why the mode click refreshes
     * both control sets.
     */
    private fun refreshPreNextButtons(previousButton: ImageView, nextButton: ImageView) {
        val previousItem = LessonAudioPlayManager.getInstance().previousItem
        val available = previousItem != null
        val nextAvailable = LessonAudioPlayManager.getInstance().nextItem != null
        previousButton.isEnabled = available
        nextButton.isEnabled = nextAvailable
        previousButton.alpha = if (available) 1.0f else 0.5f
        nextButton.alpha = if (nextAvailable) 1.0f else 0.5f

    }

    /**
     * Notes-tab twin of refreshPlayState. It also swaps the playing GIF for the idle image and
     * starts or stops the notes wave view.
     */
    private fun refreshDraftPlayState(loading: Boolean, playing: Boolean) {
        if (loading) {
            binding.pbDraftLoading.visibility = View.VISIBLE
            binding.ivDraftPlay.visibility = View.GONE
        } else {
            binding.pbDraftLoading.visibility = View.GONE
            binding.ivDraftPlay.visibility = View.VISIBLE
            binding.ivDraftPlay.isSelected = playing
        }
        if (playing) {
            binding.ivPlayingGif.visibility = View.VISIBLE
            binding.ivNotPlaying.visibility = View.GONE
        } else {
            binding.ivPlayingGif.visibility = View.GONE
            binding.ivNotPlaying.visibility = View.VISIBLE
        }
        if (playing) {//正在播放
            binding.draftWaveView.start()
        } else {
            binding.draftWaveView.stop()
        }
    }

    /**
     * Sets the mode icon and, for a user click, a toast naming the mode, then passes the mode to
     * the manager. A value outside the three known modes changes no icon and shows no toast, but
     * is still sent to the manager.
     */
    private fun applyRepeatMode(mode: Int, showToast: Boolean = false) {
        when (mode) {
            AudioLessonPlayer.REPEAT_NONE -> {
                binding.ivPlayMode.setImageResource(R.drawable.ic_play_mode_sequence)
                if (showToast) {
                    ToastUtil.show(
                        this,
                        "顺序播放"
                    )
                }
            }

            AudioLessonPlayer.REPEAT_LIST -> {
                binding.ivPlayMode.setImageResource(R.drawable.ic_play_mode_circle)
                if (showToast) {
                    ToastUtil.show(
                        this,
                        "循环播放"
                    )
                }
            }

            AudioLessonPlayer.REPEAT_SINGLE -> {
                binding.ivPlayMode.setImageResource(R.drawable.ic_play_mode_single)
                if (showToast) {
                    ToastUtil.show(
                        this,
                        "单曲播放"
                    )
                }
            }
        }

        LessonAudioPlayManager.getInstance().setRepeatMode(mode)
    }

    /**
     * Current rate shown in the speed label. It is restored from the saved speed index in initView
     * and replaced by SpeedSelectCallback.
     */
    private var playbackRate: Float = 1.0f

    /**
     * Index of the chosen speed step. The default 1 is overwritten in initView from
     * AudioPlaySettings.
     */
    private var speedIndex: Int = 1


    @SuppressLint("SetTextI18n")
    private fun setPlaySpeed(rate: Float) {
        binding.tvSpeed.text = "$rate"
        LessonAudioPlayManager.getInstance().setRate(rate)
    }

    /**
     * Opens the evaluation dialog preset with the given stars (0 for a tap on the guide) and
     * pauses playback. The dialog's completion lambda resumes playback. The info may be null when
     * no params or item exist.
     */
    private fun showEvaluateDialog(starCount: Float) {
        evaluateDialog = AudioLessonEvaluateCommitDialog(
            createEvaluateInfo(starCount),
            0
        ) { resumePlay() }
        evaluateDialog!!.show(supportFragmentManager, "CourseEvaluateCommitDialog")
        LessonAudioPlayManager.getInstance().pause()
    }

    private fun resumePlay() {
        LessonAudioPlayManager.getInstance().resume()
    }

    /**
     * Builds the submission for the current lesson, or returns null without params or a current
     * item. The lesson and product ids are Long and are narrowed with toInt, which keeps only the
     * low 32 bits for larger values. The goods id comes from the params rather than the goodsId
     * field.
     */
    fun createEvaluateInfo(starCount: Float): LessonAudioSubmitEvaluateInfo? {
        val params = courseDetailParams
        params ?: return null
        val item = currentItem ?: return null

        return LessonAudioSubmitEvaluateInfo().apply {
            setLessonName(item.name)
            setLessonId(item.lessonId.toInt())
            setObjType(9)
            setGoodsId(params.goodsId)
            setProductId(productId.toInt())
            setSource(0)
            setScore(starCount)
            setStarLevel(starCount)
        }
    }

    /**
     * Records the tab and toggles the tab selection and the notes control bar. A value other than
     * the two tabs is stored but changes no views.
     */
    private fun switchTab(mode: Int) {
        tabMode = mode
        if (mode == TAB_LESSON) {
            binding.tvTabLesson.isSelected = true
            binding.tvTabDraft.isSelected = false
            binding.layoutDraftControl.visibility = View.GONE
        } else if (mode == TAB_DRAFT) {
            binding.tvTabLesson.isSelected = false
            binding.tvTabDraft.isSelected = true
            binding.layoutDraftControl.visibility = View.VISIBLE
        }
    }

    private fun updateFastButtons(
        currentPosition: Long,
        remaining: Long,
        forwardButton: ImageView,
        backwardButton: ImageView
    ) {
        // Fast-forward is enabled only while more than 15000 remain. Rewind is enabled only once
        // the position is past 15000. For example, at 10000 of 60000, rewind is dimmed and
        // fast-forward is active.
        val backwardEnabled = currentPosition > 15000L
        val forwardEnabled = remaining > 15000L
        forwardButton.isEnabled = forwardEnabled
        backwardButton.isEnabled = backwardEnabled
        backwardButton.alpha = if (backwardEnabled) 1.0f else 0.5f
        forwardButton.alpha = if (forwardEnabled) 1.0f else 0.5f

    }

    /**
     * In a playback state, toggles between user pause and user play. Otherwise, if the list is not
     * empty, it restarts the manager's current item. With an empty list nothing happens.
     */
    private fun togglePlay() {
        val power = LessonAudioPlayManager.getInstance()
        if (power.isInPlaybackState) {
            if (power.isPlaying) {
                power.userPause()
            } else {
                power.userPlay()
            }
        } else if (power.playList.isNotEmpty()) {
            val currentItem = power.currentItem
            power.playItem(currentItem)
        }
    }

    /**
     * Shows the evaluation guide once comments are allowed and studyCount is at least 9, and only
     * if the guide is currently hidden. setGuideVisible also needs isGuideDisplay, so a guide
     * closed today stays hidden.
     */
    private fun showEvaluateGuideIfNeed() {
        if (canComment && studyCount >= 9) {
            if (binding.layoutEvaluate.visibility == View.GONE) {
                setGuideVisible(true)
            }
        }
    }

    /**
     * 评价引导的显示与隐藏
     */
    private fun setGuideVisible(visible: Boolean) {
        if (visible && isGuideDisplay) {
            binding.ivEvaluateClose.visibility = View.VISIBLE
            binding.layoutEvaluate.visibility = View.VISIBLE
        } else {
            binding.ivEvaluateClose.visibility = View.GONE
            binding.layoutEvaluate.visibility = View.GONE
        }
    }

    /**
     * Per-user key counting how many times the touch guide was set up on entry.
     */
    private fun getGuideCountKey(): String {
        return "${UserInfoHelper.getInstance().uid}_sc_audio_audio_guide_count"
    }

    /**
     * Per-user key storing when the touch guide was last shown; it limits the guide to once per
     * day.
     */
    private fun getGuideKey(): String {
        return "${UserInfoHelper.getInstance().uid}_sc_audio_audio_guide"
    }

    /**
     * Used by every evaluation entry point: guide tap, rating change and close button. The stored
     * time makes initListener keep the guide off for the rest of that day on later entries.
     */
    private fun closeEvaluateGuide() {
        // 记录关闭时间，不再显示评价引导
        StorageHelper.getInstance().putLong(
            evaluateCloseKey,
            System.currentTimeMillis()
        )
        isGuideDisplay = false
        setGuideVisible(false)
    }

    /**
     * The manager reports the new item through playItemListener, which refreshes labels and
     * buttons. The click handler only records the action and the tracking click.
     */
    private fun onNextClick(view: View) {
        LessonAudioPlayManager.getInstance().playNext()
        recordUserAction()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onPreviousClick(view: View) {
        LessonAudioPlayManager.getInstance().playPre()
        recordUserAction()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onFastForwardClick(view: View) {
        LessonAudioPlayManager.getInstance().fastForward()
        recordUserAction()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onRewindClick(view: View) {
        LessonAudioPlayManager.getInstance().rewind()
        recordUserAction()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * attachPresenter requires diskCache to be non-null, so it is assigned before super.onCreate
     * runs the base setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        diskCache = DiskCacheProvider.create(this)
        super.onCreate(savedInstanceState)
        setStatusBarParamGetter(DefaultStatusBarParamGetter())
        // 进入页面时停止前台播放服务
        LessonAudioPlayForegroundService.stopPlayService()
    }

    /**
     * Removes the player listener even when onStop already did, since onStop removes it only when
     * finishing. The disk cache given to the presenter is closed here.
     */
    override fun onDestroy() {
        super.onDestroy()
        LessonAudioPlayManager.getInstance().removePlayerEventListener(playerEventListener)
        diskCache?.close()
    }

    /**
     * Runs only when the page is actually leaving. With background play enabled, playback that is
     * playing or prepared moves to the foreground service that onCreate stops on the next entry.
     * With it disabled, playback is paused. Either way the manager is told the detail page has
     * exited.
     */
    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            if (AudioPlaySettings.isBackgroundPlayEnabled(this)) {
                // 允许后台播放时启动前台服务
                if (LessonAudioPlayManager.getInstance().isPlayingOrPrepared()) {
                    LessonAudioPlayForegroundService.startPlayService(this@AudioLessonDetailActivity)
                }
            } else {
                LessonAudioPlayManager.getInstance().userPause()
            }
            LessonAudioPlayManager.getInstance().onDetailPageExit()
        }
    }

    /**
     * Paired with the removals in onStop, so the listeners are attached only while the page is
     * visible.
     */
    override fun onStart() {
        super.onStart()
        LessonAudioPlayManager.getInstance().addTimeEventListener(timeListener)
        LessonAudioPlayManager.getInstance().addPlayItemChangeListener(playItemListener)
    }

    override fun onStop() {
        super.onStop()
        // The player event listener is added once, in initListener, which is not run again on
        // restart. So it is removed here only when the page is finishing, and always in onDestroy.
        // The time and item listeners are added in every onStart, so they are removed on every stop
        // to keep them paired.
        if (this.isFinishing) {
            LessonAudioPlayManager.getInstance().removePlayerEventListener(playerEventListener)
        }
        LessonAudioPlayManager.getInstance().removeTimeEventListener(timeListener)
        LessonAudioPlayManager.getInstance().removePlayItemChangeListener(playItemListener)
    }

    override fun createBinding(inflater: LayoutInflater): ActivityAudioLessonDetailBinding {
        return ActivityAudioLessonDetailBinding.inflate(inflater)
    }

    /**
     * A failed silent refresh keeps the list already in the manager.
     */
    override fun onRefreshAudioLessonListFailed(throwable: Throwable) {

    }

    /**
     * Reads the entry params and notification flag. Missing params leave goodsId and productId at
     * 0. The manager is initialized with these params only the first time; later entries keep the
     * existing manager, and initData compares its goodsParams with the new ones.
     */
    override fun handleIntent(intent: Intent) {
        val params = intent.getParcelableExtra<CourseDetailParams>("intent_params")
        if (params != null) {
            courseDetailParams = params
            goodsId = params.goodsId
            productId = params.productId.toLong()
        }
        fromNotification =
            intent.getBooleanExtra("extra_from_notification", false)
        YLog.i(
            this,
            "keepon initIntentParams lessonId=${getEnterLessonId()} fromNotification=$fromNotification courseDetailParams=$courseDetailParams  "
        )
        if (!LessonAudioPlayManager.isInitialized()) {
            LessonAudioPlayManager.init(applicationContext, courseDetailParams)
        }
    }

    /**
     * The presenter depends on the disk cache created in onCreate; the non-null assertion throws
     * if that has not happened.
     */
    override fun attachPresenter() {
        super.attachPresenter()
        val presenter: AudioLessonDetailContract.DetailPresenter<AudioLessonDetailContract.DetailView> =
            AudioLessonDetailPresenter(diskCache!!)
        audioLessonDetailPresenter = presenter
        presenter.onAttach(this)
    }

    override fun detachPresenter() {
        super.detachPresenter()
        audioLessonDetailPresenter?.onDetach()
    }

    /**
     * Restores the saved speed and repeat mode, and draws the play state from the manager, so
     * re-entering during playback shows it as playing or loading.
     */
    override fun initView() {
        speedIndex = AudioPlaySettings.getSpeedIndex(this)
        Glide.with(this).asGif().load(R.drawable.gif_audio_playing)
            .into(binding.ivPlayingGif)
        playbackRate = PlaySpeedUtils.getSpeed(speedIndex)
        setPlaySpeed(playbackRate)
        YLog.i(this, "keepon initView courseDetailParams=$courseDetailParams")
        val manager = LessonAudioPlayManager.getInstance()
        refreshPlayState(manager.isLoading, manager.isPlaying)
        applyRepeatMode(AudioPlaySettings.getRepeatMode(this))
    }

    /**
     * Decides whether the manager's current list can be kept. It is kept when entering from the
     * notification, or when goods and product match and the entered lesson is current or present
     * in the list. For example, playing lesson 5 and entering lesson 7 of the same product
     * switches to 7 without a network fetch, while a lesson missing from the list resets it and
     * fetches again. The comment check runs on both paths.
     */
    override fun initData() {
        val manager = LessonAudioPlayManager.getInstance()
        val list = manager.lessonInfoList
        val playingParams = manager.goodsParams as? CourseDetailParams
        val enterLessonId = getEnterLessonId()
        // 已有播放列表且无需重新请求时为 true
        var reuseList = false
        if (list.isNotEmpty()) {
            if (fromNotification) {
                reuseList = true
            } else if (courseDetailParams?.goodsId == playingParams?.goodsId
                && courseDetailParams?.productId == playingParams?.productId
            ) {
                val item = manager.currentItem
                if (item != null && item.lessonId == enterLessonId) {
                    // Entering on the lesson that is already current resumes it if it was paused,
                    // instead of restarting.
                    if (!manager.isPlaying) {
                        manager.userPlay()
                    }
                    YLog.i(this, "keepon initData 无需切换")
                    reuseList = true
                } else {
                    val target = manager.findItemByLessonId(getEnterLessonId())
                    if (target != null) {
                        manager.switchItem(target)
                        YLog.i(
                            this,
                            "keepon initData  切换 lessonId enterLessonId=$enterLessonId"
                        )
                        reuseList = true
                    }
                }
            }
        }
        if (reuseList) {
            studyCount = manager.studyCount
            // A kept list is still refreshed in the background. onRefreshAudioLessonListSuccess
            // replaces the info without rebuilding the play list.
            audioLessonDetailPresenter?.refreshAudioLessonList(TokenUtils.getToken(), goodsId, productId)
            val teacher = getCurrentTeacher()
            if (teacher != null) {
                showTeacherName(teacher)
            }
        } else {
            manager.resetPlayList(courseDetailParams)
            audioLessonDetailPresenter?.getAudioLessonList(TokenUtils.getToken(), goodsId, productId)
            YLog.i(this, "keepon initData 获取数据 enterLessonId=$enterLessonId")
        }
        audioLessonDetailPresenter?.checkCanComment(TokenUtils.getToken(), productId)
    }

    /**
     * Loads a freshly fetched list into the manager and starts the entry lesson using the teacher
     * saved for this product. It is ignored once the page is finishing, and a null or empty list
     * leaves the manager unchanged.
     */
    override fun onGetAudioLessonList(combineLessonInfoList: List<CombineLessonInfo>?) {
        if (this.isFinishing) {
            return
        }
        val teacherId = AudioPlaySettings.getTeacherId(this, productId)
        combineLessonInfoList?.let {
            if (it.isNotEmpty()) {
                LessonAudioPlayManager.getInstance().setLessonInfoList(combineLessonInfoList)
                studyCount = LessonAudioPlayManager.getInstance().studyCount
                YLog.i(
                    this,
                    "keepon onGetAudioLessonList productId=$productId hasStudyCount=$studyCount teacherId=$teacherId list=$combineLessonInfoList"
                )
                handleByTeacher(
                    teacherId,
                    getEnterLessonId()
                )
                val teacher = getCurrentTeacher()
                if (teacher != null) {
                    showTeacherName(teacher)
                }
            }
        }
    }

    /**
     * Replaces the play list with the saved teacher's version and plays the entry lesson. The last
     * matching index wins, and no match plays index 0. For example, lessons [11, 12, 13] with
     * lessonId 13 call playAt(2), while lessonId 99 calls playAt(0).
     */
    private fun handleByTeacher(teacherId: Long, lessonId: Long) {
        val iterator = LessonAudioPlayManager.getInstance().getPlayListByTeacher(teacherId)
        LessonAudioPlayManager.getInstance().setPlayList(iterator)
        var findIndex = 0
        iterator.forEachIndexed { index, t ->
            if (t.lessonId == lessonId) {
                findIndex = index
            }
        }
        YLog.i(
            this,
            "keepon handleByTeacher teacherId=$teacherId lessonId=$lessonId findIndex=$findIndex "
        )
        LessonAudioPlayManager.getInstance().playAt(findIndex)
    }

    override fun onGetLastUserAudioLogByLessonIdFailed(
        lessonId: Long,
        throwable: Throwable
    ) {
        YLog.e(
            this, "keepon onGetLastUserAudioLogByLessonIdFailed ", throwable
        )
    }

    /**
     * Resumes from the server's last position only when the record is for the same resource and
     * lesson as the current item. The record must also be newer than the manager's last local play
     * time, have a positive position, and not be marked finished. The position is multiplied by
     * 1000, so 42 becomes 42000. The start position is stored on the item as well as applied to
     * current playback.
     */
    override fun onGetLastUserAudioLogByLessonIdSuccess(
        lessonId: Long,
        @Suppress("UNUSED_PARAMETER") teacherId: Long,
        audioLastLog: AudioLastLogRes.AudioLastLog?
    ) {
        audioLastLog ?: return
        val isFinish = audioLastLog.isStudyFinish
        YLog.i(
            this,
            "keepon onGetLastUserAudioLogByLessonIdSuccess studyFinish=$isFinish audioLastLog=$audioLastLog "
        )
        val item = currentItem ?: return
        val playListHelper = LessonAudioPlayManager.getInstance()
        val currentDate = playListHelper.lastPlayTime

        // 远程记录的更新时间
        val audioLastLogDate = audioLastLog.updateDate
        // 记录的服务器返回的最后位置
        val seekTo = (audioLastLog.audioPosition * 1000).toLong()
        val shouldSeek = (item.resourceId == audioLastLog.resourceId && item.lessonId == audioLastLog.lessonId
            .toLong() && currentDate < audioLastLogDate && seekTo > 0L && !isFinish)
        if (shouldSeek) {
            item.setStartPlayPosition(seekTo)
            playListHelper.seekTo(seekTo.toInt())
        }
    }

    override fun onGetAudioLessonListFailed(throwable: Throwable) {
        YLog.e(
            this,
            "keepon onGetAudioLessonListFailed ",
            throwable
        )
    }

    /**
     * Asks the presenter for the listener count. The answer is applied only while the same lesson
     * is still current.
     */
    fun requestStudyUserCount(lessonId: Long) {
        audioLessonDetailPresenter?.getStudyUserCount(
            TokenUtils.getToken(),
            productId,
            lessonId
        )
    }

    override fun onGetStudyUserCountFailed(lessonId: Long, throwable: Throwable) {
        YLog.e(
            this,
            "keepon onGetStudyUserCountFailed lessonId=$lessonId",
            throwable
        )
        // Stores 0 on the item, so it is no longer null and is not requested again on later
        // changes back to this item.
        if (currentItem?.lessonId == lessonId) {
            currentItem?.setStudyCount(0)
            showStudyCount(0)
        }
    }

    /**
     * A response for a lesson that is no longer current is logged but does not touch the UI or the
     * item.
     */
    override fun onGetStudyUserCountSuccess(lessonId: Long, count: Int) {
        if (currentItem?.lessonId == lessonId) {
            currentItem?.setStudyCount(count)
            showStudyCount(count)
        }
        YLog.i(this, "keepon onGetStudyUserCountSuccess  lessonId=$lessonId count=$count")
    }

    /**
     * Replaces the manager's lesson info only with a non-empty list. An empty or null answer keeps
     * the current data.
     */
    override fun onRefreshAudioLessonListSuccess(combineLessonInfoList: List<CombineLessonInfo>?) {
        YLog.i(this, "keepon onRefreshAudioLessonListSuccess ")
        combineLessonInfoList?.takeIf { it.isNotEmpty() }?.let {
            LessonAudioPlayManager.getInstance().refreshLessonInfoList(it)
        }
    }

    /**
     * Only stored; the guide is evaluated on the next item change.
     */
    override fun onCanComment(canComment: Boolean) {
        YLog.i(this, "keepon onCanComment canComment=$canComment")
        this.canComment = canComment
    }

    /**
     * Any touch down on the touch layer hides the guide. Every method returns false, so the
     * detector consumes nothing and touches still reach the views underneath.
     */
    private class GestureTouchListener(private val activity: AudioLessonDetailActivity) :
        GestureDetector.OnGestureListener {
        override fun onDown(e: MotionEvent): Boolean {
            YLog.i(this, "keepon onDown ")
            activity.hideGuide()
            return false
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return false
        }

        override fun onLongPress(e: MotionEvent) {
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            return false
        }

        override fun onShowPress(e: MotionEvent) {
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return false
        }
    }

    /**
     * Wires all controls and the player event listener. This runs once per activity instance,
     * unlike the onStart listeners.
     */
    override fun initListener() {
        super.initListener()
        binding.layoutGuide.setOnClickListener {
            hideGuide()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        LessonAudioPlayManager.getInstance().addOnPlayerEventListener(playerEventListener)

        // A close time falling on today suppresses the evaluation guide for this session.
        val evaluateClose = StorageHelper.getInstance().getLong(evaluateCloseKey)
        if (DateUtils.isToday(evaluateClose)) {
            isGuideDisplay = false
        }
        val guideCount =
            StorageHelper.getInstance().getInt(
                this@AudioLessonDetailActivity,
                getGuideCountKey()
            )
        // The touch guide is set up on at most the first three entries per user, and the counter
        // grows on each of them whether or not the guide appears. For example, a stored count of 2
        // sets it up and writes 3, and the next entry skips it.
        if (guideCount < 3) {
            val touchListener =
                GestureDetector(this@AudioLessonDetailActivity, GestureTouchListener(this))
            binding.layoutTouch.setOnTouchListener { _, event ->
                touchListener.onTouchEvent(event)
            }
            binding.ivGuideClose.setOnClickListener {
                hideGuide()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            StorageHelper.getInstance().putInt(
                this@AudioLessonDetailActivity,
                getGuideCountKey(),
                guideCount + 1
            )
            val guideTip =
                StorageHelper.getInstance().getLong(getGuideKey())
            // Even within those entries, the guide itself appears at most once per day, tracked by
            // the per-user time key.
            if (!DateUtils.isToday(guideTip)) {
                binding.layoutGuide.visibility = View.VISIBLE
                StorageHelper.getInstance().putLong(
                    getGuideKey(),
                    System.currentTimeMillis()
                )
            }
        }

        // After cycling the mode, both previous/next button pairs are refreshed, since
        // availability can depend on repeat mode.
        binding.ivPlayMode.setOnClickListener {
            handleRepeatModeClick()
            refreshPreNextButtons(
                binding.ivPrevious,
                binding.ivNext
            )
            refreshPreNextButtons(
                binding.ivDraftPrevious,
                binding.ivDraftNext
            )
            recordUserAction()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The bitmap is built synchronously, then passed through ShareBitmapCallback to
        // showShareDialog.
        binding.ivShare.setOnClickListener {
            val shareBitmapCallback = ShareBitmapCallback(this@AudioLessonDetailActivity)
            createShareBitmap(shareBitmapCallback)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        if (ShareConfig.isShareDisabled()) binding.ivShare.visibility =
            View.GONE
        binding.tvTabLesson.isSelected = true
        binding.layoutEvaluate.setOnClickListener {
            showEvaluateDialog(0.0f) //弹出评论框
            closeEvaluateGuide()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.ratingBar.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { ratingBar, rating, _ ->
                showEvaluateDialog(rating) //弹出评论框
                closeEvaluateGuide()
                SensorsDataAutoTrackHelper.trackViewOnClick(ratingBar)
            }
        binding.ivEvaluateClose.setOnClickListener {
            closeEvaluateGuide()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.tvTabLesson.setOnClickListener {
            switchTab(TAB_LESSON)
            hideFragment(draftFragment)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The notes fragment is created and added once, with the params known at that moment. Each
        // later visit only shows it and calls handleDataIfNeed with the current item's params, so
        // it follows item changes.
        binding.tvTabDraft.setOnClickListener {
            binding.layoutDraft.visibility = View.VISIBLE
            val lessonParams = createLessonParams()
            if (draftFragment == null) {
                val fragment =
                    AudioDraftFragment.newInstance(lessonParams, courseDetailParams)
                draftFragment = fragment
                addFragment(
                    R.id.fl_draft_container,
                    fragment
                )
            }
            showFragment(draftFragment)
            switchTab(TAB_DRAFT)
            draftFragment?.handleDataIfNeed(lessonParams)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Opens the voice picker for the current lesson. It does nothing but track the click when
        // there is no current item or no teacher list.
        binding.layoutTimbre.setOnClickListener {
            val currentItem = currentItem
            if (currentItem != null) {
                val lessonId = currentItem.lessonId
                val list = getTeacherList()
                if (list.isEmpty()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    return@setOnClickListener
                }
                val connector = TeacherSelectCallback(this@AudioLessonDetailActivity, lessonId)
                TeacherSelectDialog(this@AudioLessonDetailActivity, list, connector)
                    .showAtBottom()
                recordUserAction()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            } else {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        // Each click opens a new timer dialog whose reference is kept for tick updates.
        // Construction or show failures are logged, and the action is still recorded.
        binding.layoutTimer.setOnClickListener {
            try {
                timerDialog = LessonAudioPlayTimerDialog(
                    this@AudioLessonDetailActivity,
                    TimerDialogCallback(this@AudioLessonDetailActivity)
                )
                timerDialog!!.setOnDismissListener { _: DialogInterface? ->
                    timerDialog = null
                }
                timerDialog!!.showAtBottom()
            } catch (e: Exception) {
                YLog.e(this, "keepon initListener error ", e)
            }
            recordUserAction()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // The speed dialog starts from the current rate and index; the choice comes back through
        // SpeedSelectCallback.
        binding.layoutSpeed.setOnClickListener {
            val dialog =
                PlaySpeedDialog(
                    this@AudioLessonDetailActivity,
                    playbackRate,
                    speedIndex,
                    SpeedSelectCallback(this@AudioLessonDetailActivity)
                )
            dialog.showAtBottom()
            recordUserAction()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.ivBack.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.ivNext.setOnClickListener {
            onNextClick(it)
        }
        binding.ivPrevious.setOnClickListener {
            onPreviousClick(it)
        }
        binding.ivFastForward.setOnClickListener {
            onFastForwardClick(it)
        }
        binding.ivFastBackward.setOnClickListener {
            onRewindClick(it)
        }

        binding.ivPlay.setOnClickListener {
            togglePlay()
            recordUserAction()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.ivPlayCenter.setOnClickListener {
            togglePlay()
            recordUserAction()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.ivPlayList.setOnClickListener {
            LessonAudioPlayListDialog(requireActivity()).showAtBottom()
            recordUserAction()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.seekBar.setOnSeekBarChangeListener(seekBarListener)

        binding.ivDraftNext.setOnClickListener {
            onDraftNextClick(it)
        }
        binding.ivDraftPrevious.setOnClickListener {
            onDraftPreviousClick(it)
        }

        binding.ivDraftPlay.setOnClickListener {
            togglePlay()
            recordUserAction()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.ivDraftPlayCenter.setOnClickListener {
            togglePlay()
            recordUserAction()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

    }

    /**
     * Called from player ticks, data-source changes and user drags. On the notes tab it feeds the
     * fragment (when an item exists) and the remaining-time label. Otherwise it updates the seek
     * bar, both time labels and the fast-seek buttons; for example, progress 10000 of 60000 passes
     * remaining 50000.
     */
    fun updateUI(progress: Int, duration: Int) {
        if (isDraftTab()) {
            val item = currentItem
            if (item != null) {
                draftFragment?.updateProgress(progress, duration, item)
            }
            updateDraftRemainTime(progress, duration)
        } else {
            setPlayProgress(progress, duration)
            val position = progress.toLong()
            binding.tvCurrentTime.text = TimeFormatter.format(
                TimeFormatter.getFormat(position),
                position
            )
            val total = duration.toLong()
            binding.tvDuration.text = TimeFormatter.format(
                TimeFormatter.getFormat(total),
                total
            )
            updateFastButtons(
                position,
                (duration - progress).toLong(),
                binding.ivFastForward,
                binding.ivFastBackward
            )
        }
    }

    /**
     * Reads currentItem right after the manager call. The fragment therefore gets whatever item
     * playItemListener has set by then.
     */
    private fun onDraftPreviousClick(view: View) {
        LessonAudioPlayManager.getInstance().playPre()
        val lessonParams = createLessonParams()
        draftFragment?.handleDataIfNeed(lessonParams)
        recordUserAction()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onDraftNextClick(view: View) {
        LessonAudioPlayManager.getInstance().playNext()
        val lessonParams = createLessonParams()
        draftFragment?.handleDataIfNeed(lessonParams)
        recordUserAction()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Cycles NONE to LIST to SINGLE and back to NONE; any other stored mode restarts at NONE. The
     * new mode is shown with a toast and saved, and initView restores it on the next entry.
     */
    private fun handleRepeatModeClick() {
        YLog.i(this, "keepon initListener handleRepeatModeClick")
        val currentPlayMode = LessonAudioPlayManager.getInstance().repeatMode
        val nextPlayMode = when (currentPlayMode) {
            AudioLessonPlayer.REPEAT_NONE -> {
                AudioLessonPlayer.REPEAT_LIST
            }
            AudioLessonPlayer.REPEAT_LIST -> {
                AudioLessonPlayer.REPEAT_SINGLE
            }
            else -> {
                AudioLessonPlayer.REPEAT_NONE
            }
        }
        applyRepeatMode(nextPlayMode, true)
        AudioPlaySettings.saveRepeatMode(this, nextPlayMode)
    }

    /**
     * Stores the picked index and rate on the activity, applies the rate and saves the index, so
     * initView restores the same speed next time.
     */
    private class SpeedSelectCallback internal constructor(private val activity: AudioLessonDetailActivity) :
        PlaySpeedDialog.OnSpeedSelectListener {
        override fun onSpeedSelected(rate: Float, mode: Int) {
            activity.speedIndex = mode
            activity.playbackRate = rate
            activity.setPlaySpeed(rate)
            AudioPlaySettings.saveSpeedIndex(activity, mode)
        }

        override fun onClose() {

        }


    }

    /**
     * Starts the manager's timer with the chosen length. On cancel it clears the timer and resets
     * the label with stopPlayer false, so playback continues.
     */
    private class TimerDialogCallback internal constructor(private val activity: AudioLessonDetailActivity) :
        LessonAudioPlayTimerDialog.OnTimerListener {
        override fun onTimeSelected(restMinutes: Long) {
            // The value passed on is restMinutes in ms. For example, 30 becomes 1800000.
            LessonAudioPlayManager.getInstance().startTimer(restMinutes * 60000)
        }

        override fun onCancel() {
            LessonAudioPlayManager.getInstance().cancelTimer()
            activity.updateTimerText(0L, false)
        }

    }

}
