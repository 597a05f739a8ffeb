/*
 * Plays a single video in an activity, built from intent extras or from a passed play-list item,
 * and keeps its overlay covers matched to the screen orientation. onCreate inflates the binding,
 * reads the extras, builds a receiver group, attaches it and the listeners to the video view, and
 * then starts playback, so the binding and the group exist before any handler runs. Events from
 * the covers and from the view go to the exit, rotation, picture-in-picture, resume, definition
 * and speed handling. Group-value updates close the definition and speed covers. Leaving either
 * rotates back to portrait or broadcasts the play position and finishes.
 */
package com.lorlanex.android.playercontroller.simple

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import base.BasePlayListItem
import base.VideoDefinition
import exception.ApiException
import app.router.RouteNavigator
import com.didi.drouter.annotation.Router
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.playercontroller.simple.cover.GestureCover
import com.lorlanex.android.playercontroller.simple.cover.SimpleCompleteCover
import com.lorlanex.android.playercontroller.simple.cover.SimpleVideoControllerCover
import com.lorlanex.android.playercontroller.simple.cover.SimpleVideoControllerCoverPortrait
import com.lorlanex.android.playercontroller.simple.cover.StudyCenterVideoSpeedCover
import com.lorlanex.android.playercontroller.simple.cover.VideoDefinitionCover
import com.lorlanex.android.playercontroller.simple.cover.VideoLoadingCover
import com.lorlanex.android.playercontroller.simple.cover.VideoNetWorkTipsCover
import com.lorlanex.android.playercontroller.simple.cover.VideoSpeedCover
import com.yy.android.educommon.log.Logger
import kotlin.jvm.JvmStatic
import databinding.SimpleVideoPlayBinding
import playlist.PlayListContract.View2
import playerbase.event.OnPlayerEventListener
import playerbase.event.OnVideoViewEventHandler
import playerbase.receiver.IReceiverGroup
import playerbase.receiver.OnReceiverEventListener
import playerbase.receiver.ReceiverGroup
import playerbase.render.AspectRatio
import playerbase.widget.BaseVideoView

/**
 * The path is the one the companion launchers build, so they open this activity. Subclasses can
 * override the open hooks for covers, translation, exit and finishing.
 */
@Router(path = "/SimpleVideoPlay")
open class SimpleVideoPlayActivity : BaseVideoActivity(), OnPlayerEventListener,
    View2 {

    // 0：根据视频比例切换横竖屏，1：竖屏，2：横屏
    private var screenOrientation = 0

    /**
     * Set when the intent fixes the orientation or the video size triggers an automatic switch.
     * When it is true, onExitRequested leaves the page instead of rotating back to portrait.
     */
    private var forcedOrientation = false

    /**
     * Inflated in onCreate before initIntentParams and init run. Because it is lateinit, any
     * earlier access throws.
     */
    protected lateinit var binding: SimpleVideoPlayBinding

    /**
     * Read from the isFromStudyCenter extra. When it is true, showSpeedCover adds
     * StudyCenterVideoSpeedCover instead of VideoSpeedCover.
     */
    private var currentPage: Boolean = false
    /**
     * Holds the videoUrl extra. playFromIntent builds an item from it only when no playItem was
     * passed.
     */
    private var startPage: String? = null
    /**
     * Holds the title extra, which is set as the item name only when it is not empty.
     */
    private var adjustType: String? = null

    /**
     * Holds the start_position extra, which is applied to the built item only when it is above
     * zero.
     */
    private var cutTaskMsg: Int = 0
    /**
     * Holds the id extra, which is set as the built item's id.
     */
    private var basicAndTargetSaveBean: Int = 0
    /**
     * The item being played: the playItem parcelable if one was passed, otherwise the one built in
     * playFromIntent. Event -112 replays it when the view is not in a playback state.
     */
    private var dailyStudySettingUploadBean: BasePlayListItem? = null
    /**
     * Created in init and attached to the video view. Every show, hide and cover-swap helper does
     * nothing while it is null.
     */
    protected var coursePreviewTargetInfo: IReceiverGroup? = null


    /**
     * Set in onPause when the video was playing. It is cleared by onResume after resuming and by
     * player events -99006 and -99004, so only a pause that interrupted playback leads to an
     * automatic resume.
     */
    private var resumeOnForeground: Boolean = false

    //    主体播放时涉及的一些封面
    protected var newTeacherId: SimpleVideoControllerCoverPortrait? = null
    /**
     * Like newTeacherId for portrait, it is created on the first landscape swap and reused, so the
     * same instance is re-added on every rotation.
     */
    protected var controllerCover: SimpleVideoControllerCover? = null

    /**
     * The superclass handler runs first. Then only codes -111 and -100 are acted on, and all other
     * assist events are ignored.
     */
    private var eventHandler = object : OnVideoViewEventHandler() {

        override fun onAssistHandle(assist: BaseVideoView, eventCode: Int, bundle: Bundle?) {
            super.onAssistHandle(assist, eventCode, bundle)
            Logger.info(this, "keepon onAssistHandle eventCode: $eventCode ")
            when (eventCode) {
                // 停止播放
                -111 -> {
                    binding.videoView.stop()
                }
                // 退出
                -100 -> {
                    onExitRequested()
                }
            }
        }
    }

    /**
     * 接收器事件监听器
     */
    private val loadCompletionListener = OnReceiverEventListener { eventCode, bundle ->
        handleReceiverEvent(eventCode, bundle)
    }

    /**
     * 接收器组值更新监听器
     */
    private var groupValueListener: IReceiverGroup.OnGroupValueUpdateListener =
        object : IReceiverGroup.OnGroupValueUpdateListener {
            // Limits update callbacks to these two keys, which are the only keys onValueUpdate
            // branches on.
            override fun filterKeys(): Array<String> {
                return arrayOf(
                    "video_definition",
                    "video_play_speed"
                )
            }

            override fun onValueUpdate(key: String?, value: Any?) {
                when (key) {
                    "video_definition" -> {
                        // A value that is not an Int throws ClassCastException here, before the
                        // cover is hidden.
                        value as Int
                        hideDefinitionCover()
                    }
                    "video_play_speed" -> {
                        // Closes the speed cover, applies the speed, then shows a toast. For
                        // example, 1.5f shows as 1.5 and 1.0f as 1.0, because Float keeps its
                        // decimal in the string.
                        val floatSpeed = value as Float
                        hideSpeedCover()
                        binding.videoView.setSpeed(floatSpeed)
                        // 这里统一一下1.8x=2倍速的显示
                        val speed = if (floatSpeed == 1.8f) {
                            2
                        } else {
                            floatSpeed
                        }
                        ToastUtils2.showToast(this@SimpleVideoPlayActivity, "已切换为${speed}倍速播放")
                    }
                }
            }
        }

    /**
     * Handles events raised by the covers. Codes not listed fall through with no action.
     */
    private fun handleReceiverEvent(eventCode: Int, bundle: Bundle?) {
        when (eventCode) {
            // 返回
            -100 -> {
                onExitRequested()
            }
            // 切换全屏
            -104 -> {
                // In portrait with the video moved vertically, the first fullscreen request only
                // restores the translation, and a second request rotates.
                if (!isLandscape() && isVideoShifted()) {
                    resetTranslation()
                    return
                }
                // Records the change as manual before toggling the orientation.
                setManualOrientation(true)
                toggleOrientation()
            }
            // 画中画
            -3014 -> {
                enterPip()
            }
            // 继续播放或重新播放
            -112 -> {
                // If the player is in a playback state, the video resumes. Otherwise the current
                // item is set again and started from its start position. Nothing happens when no
                // item exists.
                val isInPlaybackState = binding.videoView.isInPlaybackState
                Logger.info(this, "keepon  isInPlaybackState=$isInPlaybackState")
                if (isInPlaybackState) {
                    binding.videoView.resume()
                } else {
                    dailyStudySettingUploadBean?.let {
                        showPlayListItem(it)
                    }
                }
            }
            // 清晰度选择
            -3026 -> {
                showDefinitionCover(this)
            }
            // 倍速选择
            -3029 -> {
                showSpeedCover(this)
            }
        }
    }

    /**
     * Requires API 26 or above. If needed it rotates to portrait first, then calls enterPipMode
     * 500 ms later through the root view, so the rotation request comes before picture-in-picture.
     * Below API 26 it only shows a toast.
     */
    private fun enterPip() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isLandscape()) {
                toggleOrientation()
            }
            binding.root.postDelayed({
                onPipDelayed()
            }, 500)
        } else {
            ToastUtils2.showToast(this, "该手机不支持画中画功能")
        }
    }

    private fun onPipDelayed() {
        enterPipMode()
    }

    /**
     * Removes the cover receiver if present and stores false under video_definition_cover_show. It
     * does nothing without a receiver group.
     */
    private fun hideDefinitionCover() {
        coursePreviewTargetInfo?.let { groupReceiver ->
            if (groupReceiver.getReceiver("video_definition_cover") != null) {
                groupReceiver.removeReceiver("video_definition_cover")
            }
            groupReceiver.getGroupValue()
                .putBoolean("video_definition_cover_show", false)
        }
    }

    /**
     * Mirrors hideDefinitionCover for the speed cover and its video_play_speed_cover_show flag.
     */
    private fun hideSpeedCover() {
        coursePreviewTargetInfo?.let { groupReceiver ->
            if (groupReceiver.getReceiver("video_speed_cover") != null) {
                groupReceiver.removeReceiver("video_speed_cover")
            }
            groupReceiver.getGroupValue()
                .putBoolean("video_play_speed_cover_show", false)
        }
    }

    /**
     * Adds the cover only if the key is absent, so repeated requests reuse it. The show flag is
     * set to true every time.
     */
    private fun showDefinitionCover(context: Context) {
        coursePreviewTargetInfo?.let { groupReceiver ->
            if (groupReceiver.getReceiver("video_definition_cover") == null) {
                groupReceiver.addReceiver(
                    "video_definition_cover",
                    VideoDefinitionCover(context)
                )
            }
            groupReceiver.getGroupValue()
                .putBoolean("video_definition_cover_show", true)
        }
    }

    /**
     * The cover class is chosen only when the cover is first added. An existing cover stays as it
     * is even if currentPage differs.
     */
    private fun showSpeedCover(context: Context) {
        coursePreviewTargetInfo?.let { groupReceiver ->
            if (groupReceiver.getReceiver("video_speed_cover") == null) {
                if (currentPage) {
                    groupReceiver.addReceiver(
                        "video_speed_cover",
                        StudyCenterVideoSpeedCover(context)
                    )
                } else {
                    groupReceiver.addReceiver(
                        "video_speed_cover",
                        VideoSpeedCover(context)
                    )
                }
            }
            groupReceiver.getGroupValue()
                .putBoolean("video_play_speed_cover_show", true)
        }
    }

    /**
     * Sets the data source on every call, so calling it again restarts the item. It serves both
     * the first play and the -112 replay.
     */
    override fun showPlayListItem(playListItem: BasePlayListItem) {
        binding.videoView.setDataSource(playListItem)
        // A positive start position is passed to start(int). Otherwise start() is called.
        if (playListItem.getStartPlayPosition() > 0) {
            binding.videoView.start(playListItem.getStartPlayPosition().toInt())
        } else {
            binding.videoView.start()
        }
    }

    /**
     * After the base handling, swaps in the landscape cover set through the overridable
     * setupReceiverGroup.
     */
    override fun onLandscape() {
        super.onLandscape()
        setupReceiverGroup(this, coursePreviewTargetInfo)
    }

    /**
     * After the base handling, swaps the landscape controller cover back to the portrait one.
     */
    override fun onPortrait() {
        super.onPortrait()
        applyPortraitCover(this, coursePreviewTargetInfo)
    }

    /**
     * 创建接收器层
     */
    protected open fun createReceiverGroup(context: Context): IReceiverGroup {
        // Starts with the portrait controller cover whatever the current orientation. The
        // landscape cover replaces it only when onLandscape runs.
        val group = ReceiverGroup()
        group.addReceiver("loading_cover", VideoLoadingCover(context))
        applyPortraitCover(context, group)
        group.addReceiver(
            "net_state_change_cover",
            VideoNetWorkTipsCover(context)
        )
        group.addReceiver("complete_cover", SimpleCompleteCover(context))
        group.addReceiver("gesture_cover", GestureCover(context))
        return group
    }

    /**
     * Gives the base activity the inflated root as the video container.
     */
    override fun getVideoRootView(): View {
        return binding.root
    }

    /**
     * 重置translation
     */
    protected open fun resetTranslation() {
        // Undoes any vertical shift, after which isVideoShifted returns false.
        binding.videoView.translationY = 0f
    }

    /**
     * Only logs and shows a toast; the activity stays open.
     */
    override fun showError(throwable: Throwable?) {
        Logger.error("onGetVideoInfoFailed", throwable)
        ToastUtils2.showToast(this, "加载视频信息失败")
    }

    /**
     * 全屏封面
     */
    open fun applyLandscapeCover(
        context: Context?,
        coverReceiver: IReceiverGroup?
    ): IReceiverGroup? {
        // Removes the portrait controller cover and adds the landscape one, leaving the other
        // receivers in place. A null group is returned unchanged and creates no cover.
        coverReceiver?.let { groupReceiver ->
            if (controllerCover == null) {
                controllerCover = SimpleVideoControllerCover(context)
            }
            if (groupReceiver.getReceiver("controller_cover_portrait") != null) {
                groupReceiver.removeReceiver("controller_cover_portrait")
            }
            if (groupReceiver.getReceiver("controller_cover_horizontal") == null) {
                groupReceiver.addReceiver("controller_cover_horizontal", controllerCover)
            }
        }
        return coverReceiver
    }

    /** The receivers of the landscape screen: the landscape cover, to which a page may add. */
    open fun setupReceiverGroup(context: Context?, receiverGroup: IReceiverGroup?): IReceiverGroup? =
        applyLandscapeCover(context, receiverGroup)

    /**
     * 视频是否已被偏移
     */
    protected open fun isVideoShifted(): Boolean {
        // Any nonzero translationY, upward or downward, counts as shifted.
        return !(binding.videoView.translationY == 0f)
    }

    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
        when (eventCode) {
            // 视频尺寸变化
            -99017 -> {
                // The event carries width and height in int_arg1 and int_arg2. A null bundle
                // throws here because of the !! operator.
                val w: Int = bundle!!.getInt("int_arg1")
                val h: Int = bundle.getInt("int_arg2")
                setVideoWidth(w)
                setVideoHeight(h)
                // True when the width exceeds the height. For 1920x1080 the ratio is 1.78, so the
                // view goes landscape and fits the parent. For 720x1280 it is 0.56, so the view
                // goes portrait and fills the parent. An automatic rotation happens only when
                // screenOrientation is 0.
                val isVerticalVideo: Boolean = (getVideoWidth().toFloat() / getVideoHeight()) > 1f
                if (isVerticalVideo) {
                    if (screenOrientation == 0
                        && !isLandscape()
                    ) {
                        forcedOrientation = true
                        switchToLandscape()
                    }
                    binding.videoView.setAspectRatio(AspectRatio.AspectRatio_FIT_PARENT)
                } else {
                    if (screenOrientation == 0
                        && isLandscape()
                    ) {
                        forcedOrientation = true
                        switchToPortrait()
                    }
                    binding.videoView.setAspectRatio(AspectRatio.AspectRatio_FILL_PARENT)
                }
            }
            -99006,
            -99004,
            -> {
                // After these events, onResume no longer resumes playback on its own.
                resumeOnForeground = false
            }
        }
    }

    /**
     * 根据Intent参数播放视频
     */
    open fun playFromIntent() {
        // A passed playItem takes precedence over the URL extras. If neither exists, the item
        // stays null and showError is called.
        if (!startPage.isNullOrEmpty() && dailyStudySettingUploadBean == null) {
            val playListItem = BasePlayListItem()
            val videoDefinition = VideoDefinition()
            videoDefinition.definition = 3
            videoDefinition.videoUrl = startPage
            playListItem.addSupportVideoDefinition(videoDefinition)
            if (!adjustType.isNullOrEmpty()) {
                playListItem.setName(adjustType)
            }
            // Zero or negative positions are not set on the item.
            if (cutTaskMsg > 0) {
                playListItem.setStartPlayPosition(cutTaskMsg.toLong())
            }
            playListItem.setId(basicAndTargetSaveBean)
            dailyStudySettingUploadBean = playListItem
        }

        // showPlayListItem returns Unit, not null, so the elvis branch runs only when no item
        // exists.
        dailyStudySettingUploadBean?.let {
            showPlayListItem(it)
        } ?: showError(ApiException("play empty video"))
    }

    /**
     * Must run after the binding is inflated. It registers the value listener on the group that
     * onDestroy later unregisters it from.
     */
    override fun init() {
        super.init()
        coursePreviewTargetInfo = createReceiverGroup(this)
        coursePreviewTargetInfo?.groupValue?.registerOnGroupValueUpdateListener(
            groupValueListener
        )
        binding.videoView.setReceiverGroup(coursePreviewTargetInfo)
        binding.videoView.setEventHandler(eventHandler)
        binding.videoView.setOnPlayerEventListener(this)
        binding.videoView.setOnReceiverEventListener(loadCompletionListener)
    }

    /**
     * Missing extras default to null or 0, and isFromStudyCenter keeps the current value. The
     * playItem extra replaces any earlier item, possibly with null.
     */
    open fun initIntentParams() {
        startPage = intent.getStringExtra("videoUrl")
        adjustType = intent.getStringExtra("title")
        cutTaskMsg = intent.getIntExtra("start_position", 0)
        basicAndTargetSaveBean = intent.getIntExtra("id", 0)
        screenOrientation = intent.getIntExtra("screenOrientation", 0)
        dailyStudySettingUploadBean = intent.getParcelableExtra("playItem")
        currentPage = intent.getBooleanExtra(
            "isFromStudyCenter",
            currentPage
        )
        Logger.info(this, "keepon initIntentParams mVideoUrl=$startPage isFromStudyCenter=$currentPage")
    }

    /**
     * Does nothing while screen_lock is true in the group values. In landscape reached by a manual
     * rotation, it only rotates back to portrait. Otherwise it broadcasts video_play_back with the
     * position and the item id, or 0 without a source, then finishes.
     */
    protected open fun onExitRequested() {
        coursePreviewTargetInfo?.apply {
            if (groupValue.getBoolean("screen_lock")) {
                return
            }
        }
        if (forcedOrientation || !isLandscape()) {
            // In picture-in-picture with PiP enabled on API 24 or above, exit is ignored: no
            // broadcast is sent and the page stays.
            if (isPipEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInPictureInPictureMode) {
                return
            }
            val currentPosition: Int = binding.videoView.currentPosition
            val localBroadcastManager: LocalBroadcastManager =
                LocalBroadcastManager.getInstance(this)
            val intent = Intent("video_play_back")
            intent.putExtra("videoPlayPosition", currentPosition)
            intent.putExtra("id", binding.videoView.getDataSource()?.getId() ?: 0)
            localBroadcastManager.sendBroadcast(intent)
        } else {
            setManualOrientation(true)
            toggleOrientation()
            return
        }
        finishPage()
    }

    /**
     * The order matters: the binding is needed by init, and the intent fields are needed by
     * playFromIntent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SimpleVideoPlayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initIntentParams()
        init()

        playFromIntent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops and releases the player, then unregisters the group listener that init registered.
        binding.videoView.stopPlayback() //加s的方法 释放资源
        coursePreviewTargetInfo?.apply {
            groupValue?.unregisterOnGroupValueUpdateListener(
                groupValueListener
            )
        }
    }

    /**
     * Handles only the first back event of a press. Auto-repeats go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            onExitRequested()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * A completed video is left untouched. A playing video pauses unless shouldKeepPlayingOnPause
     * returns true, and resumeOnForeground is set either way. A video not in a playback state is
     * stopped, and one already paused is not resumed later.
     */
    override fun onPause() {
        super.onPause()
        // 6：播放完成
        if (binding.videoView.getState() == 6) {
            return
        }
        if (binding.videoView.isInPlaybackState) {
            if (binding.videoView.isPlaying) {
                if (!shouldKeepPlayingOnPause()) {
                    binding.videoView.pause()
                }
                resumeOnForeground = true
            }
        } else {
            binding.videoView.stop()
        }
    }

    /**
     * Resumes only when onPause marked the video as playing and the player is still in a playback
     * state.
     */
    override fun onResume() {
        super.onResume()
        if (binding.videoView.isInPlaybackState && resumeOnForeground) {
            binding.videoView.resume()
            resumeOnForeground = false
        }
    }

    /**
     * 竖屏封面
     */
    open fun applyPortraitCover(
        context: Context?,
        coverReceiver: IReceiverGroup?
    ): IReceiverGroup? {
        // Removes the landscape controller cover and adds the portrait one, creating that cover
        // from the given context the first time.
        coverReceiver?.apply {
            if (newTeacherId == null) {
                newTeacherId =
                    SimpleVideoControllerCoverPortrait(context)
            }
            if (getReceiver("controller_cover_horizontal") != null) {
                coverReceiver.removeReceiver("controller_cover_horizontal")
            }
            if (getReceiver("controller_cover_portrait") == null) {
                coverReceiver.addReceiver("controller_cover_portrait", newTeacherId)
            }
        }
        return coverReceiver
    }

    /**
     * Overridable final step of onExitRequested.
     */
    protected open fun finishPage() {
        finish()
    }

    companion object {
        /**
         * Launches with automatic orientation (0) and isFromStudyCenter set to false.
         */
        @JvmStatic
        fun start(
            context: Context?,
            videoUrl: String?,
            title: String?,
            startPosition: Int,
            id: Int
        ) {
            startWithOptions(context, videoUrl, title, startPosition, id, 0, false)
        }

        /**
         * Same as start, but with the given orientation value: 1 for portrait, 2 for landscape, 0
         * for automatic.
         */
        @JvmStatic
        fun startWithOrientation(
            context: Context?,
            videoUrl: String?,
            title: String?,
            startPosition: Int,
            id: Int,
            screenOrientation: Int
        ) {
            startWithOptions(context, videoUrl, title, startPosition, id, screenOrientation, false)
        }

        /**
         * Adds FLAG_ACTIVITY_NEW_TASK so that a context which is not an activity can launch the
         * page. The extra names match those read by initIntentParams.
         */
        @JvmStatic
        fun startWithOptions(
            context: Context?,
            videoUrl: String?,
            title: String?,
            startPosition: Int,
            id: Int,
            screenOrientation: Int,
            isFromStudyCenter: Boolean
        ) {
            RouteNavigator
                .build("/SimpleVideoPlay")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putString("videoUrl", videoUrl)
                .putString("title", title)
                .putInt("start_position", startPosition)
                .putInt("id", id)
                .putInt("screenOrientation", screenOrientation)
                .putBoolean(
                    "isFromStudyCenter",
                    isFromStudyCenter
                )
                .navigate(context)
        }

        fun openWithItem(
            context: Context?,
            playListItem: BasePlayListItem,
            screenOrientation: Int = 0
        ) {
            RouteNavigator.build("/SimpleVideoPlay")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putParcelable(
                    "playItem",
                    playListItem
                )
                .putInt(
                    "screenOrientation",
                    screenOrientation
                )
                .navigate(context)
        }
    }

    /**
     * Value 2 forces landscape and 1 forces portrait. If the screen already matches, only the
     * cover swap runs; otherwise a switch is requested. Any other value follows the current
     * configuration and clears forcedOrientation.
     */
    override fun initOrientation() {
        if (screenOrientation == 2) {
            forcedOrientation = true
            if (resources.configuration.orientation ==
                Configuration.ORIENTATION_LANDSCAPE
            ) {
                onLandscape()
            } else {
                switchToLandscape()
            }
        } else if (screenOrientation == 1) {
            forcedOrientation = true
            if (resources.configuration.orientation ==
                Configuration.ORIENTATION_PORTRAIT
            ) {
                onPortrait()
            } else {
                switchToPortrait()
            }
        } else {
            if (resources.configuration.orientation ==
                Configuration.ORIENTATION_LANDSCAPE
            ) {
                forcedOrientation = false
                onLandscape()
            } else {
                forcedOrientation = false
                onPortrait()
            }
        }
    }
}
