/*
 * Runs a remote-control screen that casts one video to a DLNA renderer and drives it with play,
 * pause, seek, volume, speed and definition buttons. On create it reads the URL, starts the DLNA
 * manager, wires the views, then either asks for a device or reuses the one the manager has
 * recorded. Once the manager's service connects, a DLNAPlayer is built, and a successful device
 * connection picks a source and starts playback. Player events come back on listeners that update
 * buttons and call open hooks for subclasses. The keepPlaying flag decides which exit path
 * releases the player and manager, so release happens once.
 */
package com.zaltenex.newclass.cast

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.zaltenex.newclass.base.AppBaseActivity
import com.lorlanex.android.base.module.ModuleBaseActivity
import com.lorlanex.android.dlna.DLNAManager
import com.lorlanex.android.dlna.DLNAPlayer
import com.lorlanex.android.dlna.bean.DeviceInfo
import com.lorlanex.android.dlna.listener.DLNADeviceConnectListener
import com.lorlanex.android.dlna.listener.DLNARegistryListener
import com.lorlanex.android.dlna.listener.DLNAStateCallback
import com.lorlanex.android.dlna.listener.IDLNAPlayerListener
import com.lorlanex.android.dlna.log.AndroidLoggingHandler
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.utils.ViewUtils
import com.lorlanex.android.studycenter.StudyCenterResources
import com.lorlanex.android.studycenter.databinding.ActivityCastPlayControlBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.yy.android.educommon.log.Logger
import org.fourthline.cling.android.AndroidUpnpService
import playurl.PlayUrlConverter

/**
 * Subclasses customise behaviour through the open hooks and by overriding refreshSourceList,
 * readIntent or setupCast.
 */
open class CastPlayControlActivity : AppBaseActivity(), View.OnClickListener, View.OnLongClickListener {
    /**
     * Start offset passed to playVideo; a definition switch copies the latest reported position
     * into it so the new source resumes there.
     */
    var playPosition = 0
    /**
     * Last position reported by the player; step seeks add or subtract 5 from it, in whatever unit
     * the player reports.
     */
    var position = 0L
    private lateinit var binding: ActivityCastPlayControlBinding
    private var player: DLNAPlayer? = null
    private var connectedDevice: DeviceInfo? = null
    private var url: String? = null

    /**
     * Created in initView, so initView must run before any long press, repeat message or onDestroy
     * uses it.
     */
    private lateinit var uiHandler: ModuleBaseActivity.WeakActivityHandler

    /**
     * Each flag marks a long-press repeat loop as running, so a touch-up removes only the messages
     * of loops that were started.
     */
    private var isRewinding = false
    private var isFastForwarding = false
    private var isVolumeUpRepeating = false
    private var isVolumeDownRepeating = false
    private var connectingWindow: CastConnectingWindow? = null
    /**
     * The popup can only be shown once the window has focus, so this flag defers showing it to
     * onWindowFocusChanged.
     */
    private var shouldShowWindow = false

    /**
     * Parallel to speedIcons by index; index 0 is normal speed, and the button cycles 1, 1.25,
     * 1.5, 2, 0.75, then back to 1.
     */
    private val playbackSpeeds: List<Float> = listOf(1f, 1.25f, 1.5f, 2f, 0.75f)
    private val speedIcons: List<Int> = listOf(
        StudyCenterResources.DrawableRes2.castSpeed1x,
        StudyCenterResources.DrawableRes2.castSpeed125x,
        StudyCenterResources.DrawableRes2.castSpeed15x,
        StudyCenterResources.DrawableRes2.castSpeed2x,
        StudyCenterResources.DrawableRes2.castSpeed075x
    )
    private var speedIndex = 0
    /**
     * sourceUrls, definitionLabels and definitionIcons are parallel lists rebuilt by
     * refreshSourceList; entry i of each describes the same source.
     */
    val sourceUrls = mutableListOf<String>()
    val definitionLabels = mutableListOf<String>()
    val definitionIcons = mutableListOf<Int>()
    /**
     * -1 means no source has been chosen yet; onConnect and the definition button both treat it as
     * a starting point.
     */
    private var currentSourceIndex = -1

    /**
     * Stays true while casting should continue; every user exit sets it false before releasing, so
     * onClose and onDestroy skip their own release.
     */
    private var keepPlaying = true
    private var requiredPermissions = arrayOf(
        Manifest.permission.CHANGE_WIFI_MULTICAST_STATE,
        Manifest.permission.CHANGE_WIFI_STATE,
        Manifest.permission.CHANGE_NETWORK_STATE
    )

    /**
     * Ignores device-list changes; it is registered in initUpnp and unregistered on release or
     * destroy so the manager does not keep it past this screen.
     */
    private var registryListener: DLNARegistryListener = object : DLNARegistryListener() {
        /**
         * 设备列表改变
         */
        override fun onDeviceChanged(deviceInfoList: List<DeviceInfo>) {
        }
    }

    //设备连接监听器
    private var connectListener: DLNADeviceConnectListener =
        object : DLNADeviceConnectListener() {
            // Only the success code is acted on; any other code leaves the screen as it was. View
            // work is posted because View.post runs it on the UI thread, whichever thread delivers
            // this callback.
            override fun onConnect(deviceInfo: DeviceInfo, errorCode: Int) {
                // 100000 表示连接成功
                if (errorCode == DLNADeviceConnectListener.CONNECT_SUCCESS) {
                    connectedDevice = deviceInfo
                    ToastUtils2.show(this@CastPlayControlActivity, "连接设备成功")
                    binding.root.post {
                        connectingWindow?.onConnectSuccess()
                        binding.titleBar.setTitle(deviceInfo.name)
                    }
                    // The connecting popup stays up for 2000 ms after success so the success state
                    // is visible before it closes.
                    binding.root.postDelayed({ connectingWindow?.dismiss() }, 2000)
                    // With no source chosen, the last entry is used; if the lists are still empty
                    // here, -1 results and selectSource falls back to index 0.
                    if (currentSourceIndex < 0) {
                        currentSourceIndex = sourceUrls.size - 1
                    }
                    selectSource(currentSourceIndex)
                    // A new connection resets the speed to 1x and hides the speed button.
                    binding.tvSpeed.post {
                        binding.tvSpeed.visibility = View.GONE
                        speedIndex = 0
                        binding.tvSpeed.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            speedIcons[speedIndex],
                            0,
                            0
                        )
                    }
                }
            }

            override fun onDisconnect(info: DeviceInfo?, type: Int, errorCode: Int) {
                onDeviceDisconnected()
            }

        }

    //播放器监听器
    private val playerListener: IDLNAPlayerListener = object : IDLNAPlayerListener {
        override fun onStateChanged(state: Int) {
            onPlayerStateChanged(state)
        }

        override fun onPositionUpdate(duration: Long, currentPosition: Long) {
            // Stored so step seeks and definition switches start from the device's real position,
            // not a local estimate.
            this@CastPlayControlActivity.position = currentPosition
            onProgressChanged(duration, currentPosition)
        }

        override fun onPlay() {
            binding.btnPlay.post {
                binding.btnPlay.setBackgroundResource(
                    StudyCenterResources.DrawableRes2.castPlaying
                )
            }
            onPlayStarted()
        }

        override fun onBuffering(what: Int, extra: Int) {}
        override fun onError(errorCode: Int, s: String) {}
        override fun onPause() {
            binding.btnPlay.post {
                binding.btnPlay.setBackgroundResource(
                    StudyCenterResources.DrawableRes2.castPaused
                )
            }
            onPlayPaused()
        }

        // A close while keepPlaying is still true came from the device side, so this path shows
        // the end message, releases everything and finishes; after a user exit it only runs the
        // hook.
        override fun onClose() {
            onPlayerClosed()
            if (keepPlaying) {
                keepPlaying = false
                binding.root.post {
                    ToastUtils2.show(this@CastPlayControlActivity.application, "结束投屏")
                }
                releasePlayer()
                finish()
            }
        }

        override fun onStop() {
            onPlayStopped()
        }

        override fun onInfo(what: Int, extra: Int) {}
        override fun onVolumeChanged(volume: Float) {
            Log.i(TAG, "onVolumeChanged: $volume")
        }

        override fun onCompletion() {
            Log.i(TAG, "onCompletion: ")
            onPlayCompleted()
            // Reset so a seek after completion counts from the start.
            position = 0L
        }
    }

    /**
     * The popup is built once and reused; setting the device only prepares it, and showing waits
     * for window focus.
     */
    private fun showConnectingWindow(info: DeviceInfo) {
        if (connectingWindow == null) {
            connectingWindow = CastConnectingWindow(this)
        }
        connectingWindow?.setDevice(info)
        shouldShowWindow = true
    }

    private fun openDeviceSearch() {
        // Request code 1 is the device-search result handled in onActivityResult.
        startActivityForResult(Intent(this, CastSearchDeviceActivity::class.java), 1)
    }

    private fun createPlayer(upnpService: AndroidUpnpService) {
        player = DLNAPlayer(this, upnpService)
        player!!.setConnectListener(connectListener)
        player!!.setDlnaPlayerListener(playerListener)
    }

    /**
     * Does nothing until createPlayer has run, which happens only after the manager's service
     * connects.
     */
    private fun connectDevice(info: DeviceInfo) {
        player?.let {
            it.connect(info)
            showConnectingWindow(info)
        }
    }

    /**
     * Full teardown used by user exits: it destroys the player and also destroys the manager.
     * onDestroy's non-user path keeps the manager instead.
     */
    private fun releasePlayer() {
        player?.destroy()
        DLNAManager.getInstance().unregisterListener(registryListener)
        DLNAManager.getInstance().destroy()
    }

    /**
     * Empty hooks for subclasses, called from the player listener after the base screen has
     * updated its own buttons.
     */
    open fun onPlayStarted() {}
    open fun onPlayPaused() {}
    open fun onPlayStopped() {}
    open fun onPlayCompleted() {}
    open fun onProgressChanged(duration: Long, position: Long) {}

    /**
     * 播放器状态改变回调
     */
    open fun onPlayerStateChanged(state: Int) {}

    /**
     * 播放器关闭回调
     */
    open fun onPlayerClosed() {}

    /**
     * 设备断开连接回调
     */
    open fun onDeviceDisconnected() {}
    /**
     * The player can only be created inside onConnected, because it needs the running UPnP
     * service. If the manager already has a recorded device, that device is reconnected straight
     * away.
     */
    fun initUpnp() {
        DLNAManager.getInstance().init(this, object : DLNAStateCallback() {
            override fun onConnected(upnpService: AndroidUpnpService) {
                Log.i(TAG, "DLNAManager ,onConnected")
                createPlayer(upnpService)
                DLNAManager.getInstance().startBrowser()
                if (DLNAManager.getInstance().connectDeviceInfo != null) {
                    connectDevice(DLNAManager.getInstance().connectDeviceInfo)
                }
            }

            override fun onDisconnected() {
                Log.d(TAG, "DLNAManager ,onDisconnected")
                onDeviceDisconnected()
            }
        })
        DLNAManager.getInstance().setLogCallback(CastLogCallback())
        DLNAManager.getInstance().registerListener(registryListener)
    }

    open fun readIntent(intent: Intent) {
        // The key matches the one written by start.
        url = intent.getStringExtra("extra_url")
    }

    /**
     * With no recorded device, or with one that is no longer connected, the search screen opens.
     * Otherwise, after 500 ms, the title is set and, if the player already exists, the current
     * source starts; if not, onConnect starts it later.
     */
    protected fun checkConnection() {
        if (DLNAManager.getInstance().connectDeviceInfo == null) {
            openDeviceSearch()
        } else {
            val connectedDevice = DLNAManager.getInstance().connectDeviceInfo
            if (connectedDevice.isConnected) {
                binding.root.postDelayed({
                    binding.titleBar.setTitle(
                        connectedDevice.name
                    )
                    if (player != null) {
                        selectSource(currentSourceIndex)
                    }
                }, 500)
            } else {
                openDeviceSearch()
            }
        }
    }

    /**
     * Rebuilds the three parallel lists from url. This version gives one standard-definition
     * entry, or none when url is null or empty, and subclasses may override it to add more
     * definitions.
     */
    open fun refreshSourceList() {
        sourceUrls.clear()
        definitionIcons.clear()
        definitionLabels.clear()
        url?.let { videoUrl ->
            if (videoUrl.isNotEmpty()) {
                sourceUrls.add(videoUrl)
                definitionIcons.add(StudyCenterResources.DrawableRes2.castDefinitionStandard)
                definitionLabels.add("标清")
            }
        }
    }

    fun initView() {
        ViewUtils.adjustStatusBar(this, binding.titleBar)
        // The handler is needed for the long-press repeat messages.
        uiHandler = ModuleBaseActivity.WeakActivityHandler(this)
        binding.tvDefinition.setOnClickListener(this)
        binding.btnChangeDevice.setOnClickListener(this)
        binding.tvSpeed.setOnClickListener(this)
        binding.btnForward.setOnClickListener(this)
        binding.btnBackward.setOnClickListener(this)
        binding.btnVolumeUp.setOnClickListener(this)
        binding.btnVolumeDown.setOnClickListener(this)
        binding.btnPlay.setOnClickListener(this)
        binding.btnClosePanel.setOnClickListener(this)
        binding.btnOpenPanel.setOnClickListener(this)
        binding.btnBackward.setOnLongClickListener(this)
        binding.btnForward.setOnLongClickListener(this)
        binding.btnVolumeUp.setOnLongClickListener(this)
        binding.btnVolumeDown.setOnLongClickListener(this)
        // The touch listener returns false, so click and long-click detection still run on these
        // buttons.
        binding.btnBackward.setOnTouchListener(touchListener)
        binding.btnForward.setOnTouchListener(touchListener)
        binding.btnVolumeUp.setOnTouchListener(touchListener)
        binding.btnVolumeDown.setOnTouchListener(touchListener)
        val rightView = ImageView(this)
        rightView.setImageResource(StudyCenterResources.DrawableRes2.castExit)
        // The exit button stops playback on the device, then releases and finishes. keepPlaying is
        // cleared first so onClose and onDestroy do not release a second time.
        rightView.setOnClickListener { v ->
            keepPlaying = false
            player?.stop(null)
            ToastUtils2.show(this@CastPlayControlActivity, "结束投屏")
            releasePlayer()
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.titleBar.setRightCustomView(rightView)
        // The title bar's left action opens device search instead of leaving the screen.
        binding.titleBar.setOnLeftClickListener { v, actionType ->
            openDeviceSearch()
        }
    }

    /**
     * Refreshes the lists before choosing, so an override of refreshSourceList always takes
     * effect. An index out of range falls back to 0; for example, -1 with 3 sources plays source
     * 0. The chosen index is not written back to currentSourceIndex.
     */
    fun selectSource(index: Int) {
        refreshSourceList()
        if (sourceUrls.isEmpty()) {
            return
        }
        var validIndex = index
        if (index < 0 || index >= sourceUrls.size) {
            validIndex = 0.coerceAtMost(sourceUrls.size - 1)
        }
        binding.tvDefinition.post {
            val icon = definitionIcons[validIndex]
            binding.tvDefinition.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
            binding.tvDefinition.text = definitionLabels[validIndex]
            // The definition button is enabled only when there is more than one source to cycle
            // through.
            binding.tvDefinition.isEnabled = sourceUrls.size > 1
        }
        playVideo(sourceUrls[validIndex], playPosition)
    }

    /**
     * For request code 1, an OK result with data connects the device the manager now records, and
     * any other result ends the cast. For other request codes, the screen closes only if no device
     * is recorded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (intent != null) {
                    val info = DLNAManager.getInstance().connectDeviceInfo
                    if (info != null) connectDevice(info)
                }
            } else {
                keepPlaying = false
                ToastUtils2.show(this@CastPlayControlActivity, "结束投屏")
                releasePlayer()
                finish()
            }
        } else {
            if (DLNAManager.getInstance().connectDeviceInfo == null) {
                finish()
            }
        }
    }

    /**
     * A back press is a user exit, so it clears keepPlaying and releases before the default back
     * handling finishes the screen.
     */
    override fun onBackPressed() {
        keepPlaying = false
        ToastUtils2.show(this@CastPlayControlActivity, "结束投屏")
        releasePlayer()
        super.onBackPressed()
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (v === binding.tvDefinition) {
            if (sourceUrls.isNotEmpty()) {
                // The definition button cycles from the stored index; with 2 sources it goes -1 to
                // 0, then 1, then 0. Playback restarts at the last reported position.
                currentSourceIndex = (currentSourceIndex + 1) % sourceUrls.size
                binding.tvDefinition.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    definitionIcons[currentSourceIndex],
                    0,
                    0
                )
                binding.tvDefinition.text = definitionLabels[currentSourceIndex]
                playPosition = position.toInt()
                playVideo(sourceUrls[currentSourceIndex], playPosition)
            }
        } else if (v === binding.btnChangeDevice) {
            openDeviceSearch()
        } else if (v === binding.btnForward) {
            // A tap seeks 5 units from the last reported position and also updates position, so
            // quick repeated taps add up before the next report arrives.
            position += 5L
            player?.seekTo(position, null)
        } else if (v === binding.btnBackward) {
            position -= 5L
            player?.seekTo(position, null)
        } else if (v === binding.btnPlay) {
            val playerInstance = player
            // 设备状态 1：播放中，2：已暂停
            if (playerInstance != null && playerInstance.deviceState == 1) {
                playerInstance.pause(null)
            } else if (playerInstance != null && playerInstance.deviceState == 2) {
                playerInstance.play(null)
            }
        } else if (v === binding.btnVolumeUp) {
            val playerInstance = player
            if (playerInstance != null) {
                // Volume is treated as ranging from 0 to 100; at either end a toast replaces the
                // step.
                if (playerInstance.getCurrentVolume() >= 100) {
                    ToastUtils2.show(this@CastPlayControlActivity, "已到达最大音量")
                } else {
                    playerInstance.addVolume()
                }
            }
        } else if (v === binding.btnVolumeDown) {
            val playerInstance = player
            if (playerInstance != null) {
                if (playerInstance.getCurrentVolume() == 0) {
                    ToastUtils2.show(this@CastPlayControlActivity, "已到达最小音量")
                } else {
                    playerInstance.subVolume()
                }
            }
        } else if (v === binding.btnOpenPanel) {
            binding.layoutPanel.visibility = View.VISIBLE
        } else if (v === binding.btnClosePanel) {
            binding.layoutPanel.visibility = View.GONE
        } else if (v === binding.tvSpeed) {
            // For example, from index 4 (0.75x) the next tap gives (4 + 1) % 5 = 0, back to 1x.
            // The speed is sent to the device as a string through play.
            speedIndex = (speedIndex + 1) % playbackSpeeds.size
            binding.tvSpeed.setCompoundDrawablesWithIntrinsicBounds(0, speedIcons[speedIndex], 0, 0)
            player?.play(playbackSpeeds[speedIndex].toString(), null)
            onSpeedChanged(playbackSpeeds[speedIndex])
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    open fun onSpeedChanged(speed: Float) {}

    /**
     * readIntent must run before setupCast, because the URL it stores feeds refreshSourceList when
     * playback starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCastPlayControlBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val intent = getIntent()
        if (intent != null) {
            readIntent(intent)
        }
        setupCast()
    }

    override fun onDestroy() {
        // A user exit has released everything already. Any other destroy, such as a rotation,
        // drops what this screen holds and leaves the device recorded for the next screen.
        if (keepPlaying) {
            keepPlaying = false
            player?.destroy()
            DLNAManager.getInstance().unregisterListener(registryListener)
        }
        // Clears any pending repeat messages so none run after the screen is gone.
        uiHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Codes 1 to 4 are rewind, fast-forward, volume up and volume down. Each one acts and then
     * reschedules itself every 500 ms, so a loop runs until touchListener removes its code on
     * touch-up or onDestroy clears the handler.
     */
    override fun onHandleMessage(activity: Activity?, msg: Message?) {
        super.onHandleMessage(activity, msg)
        if (msg != null) {
            when (msg.what) {
                1 -> {
                    position -= 5
                    player?.seekTo(position, null)
                    uiHandler.sendEmptyMessageDelayed(1, 500)
                }

                2 -> {
                    position += 5
                    player?.seekTo(position, null)
                    uiHandler.sendEmptyMessageDelayed(2, 500)
                }

                3 -> {
                    val dlnaPlayer = player
                    if (dlnaPlayer != null) {
                        if (dlnaPlayer.getCurrentVolume() >= 100) {
                            ToastUtils2.show(this@CastPlayControlActivity, "已到达最大音量")
                        } else {
                            dlnaPlayer.addVolume()
                        }
                    }
                    uiHandler.sendEmptyMessageDelayed(3, 500)
                }

                4 -> {
                    val dlnaPlayer = player
                    if (dlnaPlayer != null) {
                        if (dlnaPlayer.getCurrentVolume() == 0) {
                            ToastUtils2.show(this@CastPlayControlActivity, "已到达最小音量")
                        } else {
                            dlnaPlayer.subVolume()
                        }
                    }
                    uiHandler.sendEmptyMessageDelayed(4, 500)
                }
            }
        }
    }

    /**
     * Returning true consumes the long press, so releasing the finger does not also fire onClick
     * for the same button.
     */
    override fun onLongClick(v: View?): Boolean {
        if (v === binding.btnBackward) {
            isRewinding = true
            uiHandler.sendEmptyMessage(1)
        } else if (v === binding.btnForward) {
            isFastForwarding = true
            uiHandler.sendEmptyMessage(2)
        } else if (v === binding.btnVolumeUp) {
            isVolumeUpRepeating = true
            uiHandler.sendEmptyMessage(3)
        } else if (v === binding.btnVolumeDown) {
            isVolumeDownRepeating = true
            uiHandler.sendEmptyMessage(4)
        }
        return true
    }

    /**
     * On finger-up it stops only the repeat loops that are running and resets their flags; other
     * touch events pass through unchanged.
     */
    private val touchListener = View.OnTouchListener { v, event ->
        if (event != null && event.action == MotionEvent.ACTION_UP) {
            if (isFastForwarding) {
                uiHandler.removeMessages(2)
                isFastForwarding = false
            }
            if (isRewinding) {
                uiHandler.removeMessages(1)
                isRewinding = false
            }
            if (isVolumeUpRepeating) {
                uiHandler.removeMessages(3)
                isVolumeUpRepeating = false
            }
            if (isVolumeDownRepeating) {
                uiHandler.removeMessages(4)
                isVolumeDownRepeating = false
            }
        }
        false
    }

    /**
     * Shows the deferred connecting popup at the bottom, 6 dp above the edge, and clears the flag
     * so a later focus change does not show it again.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && shouldShowWindow) {
            connectingWindow?.showAtLocation(
                binding.root,
                Gravity.BOTTOM,
                0,
                DensityUtils.dp2px(this, 6.0f)
            )
            shouldShowWindow = false
        }
    }

    /**
     * The order matters: initUpnp starts the service that creates the player, initView creates
     * uiHandler and the listeners, and checkConnection may already open the search screen.
     */
    open fun setupCast() {
        initUpnp()
        initView()
        checkConnection()
    }

    /**
     * 发送播放
     */
    fun playVideo(sourceUrl: String, playPosition: Int) {
        Logger.info(TAG, "playVideo: $sourceUrl")
        val playerInstance = player
        if (playerInstance != null && playerInstance.getConnectDevice() != null) {
            if (!TextUtils.isEmpty(sourceUrl)) {
                val result = PlayUrlConverter.convert(sourceUrl)
                val playUrl = if (result != null) result else sourceUrl
                playerInstance.startPlayMedia(playUrl, playPosition)
            }
        }
    }

    /**
     * Forwards the DLNA library's log lines to the Android log under TAG; a null message is logged
     * as an empty string.
     */
    private class CastLogCallback : AndroidLoggingHandler.LogCallback {
        override fun log(message: String?) {
            Log.i(TAG, message ?: "")
        }
    }

    companion object {
        const val TAG = "DLNAPLAY"

        @JvmStatic
        fun start(context: Context, url: String) {
            val intent = Intent(context, CastPlayControlActivity::class.java)
            intent.putExtra("extra_url", url)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
