/*
 * Plays a network video in a portrait or full-screen landscape player that subclasses fill with
 * their own content below it. Lifecycle callbacks save the play position on pause and seek back to
 * it on resume. A connectivity observer keeps saving the position while the network is down and
 * restarts playback when it returns. A gravity or accelerometer listener compares readings with an
 * anchor to decide when to hand rotation to the sensor. Controller buttons, back presses and
 * playback completion switch orientation, and onConfigurationChanged then applies the matching
 * layout and full-screen flag.
 */
package com.lorlanex.android.tiku.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.base.AppBaseActivity;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.common.ui.ijk.MediaController;
import com.lorlanex.android.tiku.common.ui.ijk.VitamioLayout;
import com.lorlanex.android.tiku.common.ui.ijk.widget.VideoView;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.connetion.ConnectivityReceiver;
import com.lorlanex.android.tiku.utils.connetion.NetUtils;
import com.lorlanex.android.tiku.utils.connetion.ReBuildObservable;
import com.lorlanex.android.tiku.utils.connetion.ReBuildObserver;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 视频播放界面
 */
public abstract class BaseVideoPlayer extends AppBaseActivity implements  MediaController.OnMediaControllerClickListener,
        VitamioLayout.OnSizeChangeListener, SensorEventListener, ReBuildObserver<ConnectivityReceiver.NetState> {
    /**
     * Subclass content is inflated into this container by inflateContentLayout.
     */
    private LinearLayout rootLayout;
    private VideoView videoView;
    private MediaController mediaController;
    private ImageView videoBackground;
    // 固定宽高比容器
    private VitamioLayout videoContainer;
    // 当前播放的视频网络地址
    private Uri videoUri;

    // 全屏展示
    private boolean fullScreen;
    // 横竖屏
    private int screenOrientation; // 当前窗口方向
    // 定向流
    private float[] sensorValues;
    // 定向锚
    private float[] anchorValues;
    // 系统的位置传感器
    private Sensor accelerometerSensor;
    /**
     * initSensors looks up the accelerometer only when no gravity sensor exists, so at most one of
     * the two sensor fields is non-null; every register, unregister and event check chooses by
     * that.
     */
    private Sensor gravitySensor;
    private SensorManager sensorManager;

    // 是否需要初始化定向锚
    private boolean needsAnchorReset;
    // 当前定向是否锁定
    private boolean orientationLocked;
    // 是否是被动横屏
    private boolean forcedLandscape;
    // 是否是被动反向横屏
    private boolean reverseLandscape;
    // 上次播放的记忆点
    private int savedPosition;

    /**
     * Error view with its own back button, which finishes the activity.
     */
    private CryErrorPage errorPage;
    // 断网后保存播放位置的间隔时长
    private static int reconnectDelayMillis = 2000;

    /**
     * Call after onCreate: rootLayout is assigned there, and before that it is null.
     */
    public void inflateContentLayout(int resId) {
        LayoutInflater.from(this).inflate(resId, rootLayout);
    }

    /**
     * The setters are chained, so each one returns the page.
     */
    public void configureErrorPage(int reloadProcessResId, String message) {
        errorPage.setImageRes(reloadProcessResId).setErrorDest(message).showHeader(true);
    }

    @Override
    protected void onDestroy() {
        // Stops the player and removes this activity from the connectivity singleton's observers,
        // so the singleton keeps no reference to it after destruction.
        super.onDestroy();

        if (videoView != null){
            videoView.stopPlayback();
        }

        ConnectivityReceiver.instance().getObservable().deleteObserver(this);
    }

    // 暂停时保存播放位置并注销传感器监听
    @Override
    protected void onPause() {
        super.onPause();
        // onResume seeks back to this value through resumePlayback.
        savedPosition = videoView.getCurrentPosition();
        mediaController.pause();

        // Unregisters whichever sensor initSensors chose, matching the registration in onResume.
        if (sensorManager != null) {
            if (gravitySensor != null) {
                sensorManager.unregisterListener(this, gravitySensor);
            } else {
                sensorManager.unregisterListener(this, accelerometerSensor);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on the first resume as well, with savedPosition still 0, so playback starts from
        // the beginning.
        resumePlayback();
        if (sensorManager != null) {
            if (gravitySensor != null) {
                sensorManager.registerListener(this, gravitySensor, SensorManager.SENSOR_DELAY_NORMAL);
            } else {
                sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_video_player);

        rootLayout = (LinearLayout) findViewById(R.id.llyt_root);
        videoView = (VideoView) findViewById(R.id.videoview);
        mediaController = (MediaController)findViewById(R.id.media_controller);
        videoBackground = (ImageView)findViewById(R.id.video_bg);
        videoContainer = (VitamioLayout) findViewById(R.id.video_container);
        errorPage = (CryErrorPage) findViewById(R.id.rlyt_error_pager);
        errorPage.setOnBackClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Created before the connectivity observer is added below, because update() posts to this
        // handler.
        handler = new PlayerHandler(this);

        videoView.setMediaController(mediaController);
        mediaController.setMcListener(this);
        // 竖屏比例模式
        videoContainer.setMode(1);
        videoContainer.setOnSizeChangeListener(this);

        // The window starts without the full-screen flag. initSensors must run before onResume
        // registers a listener.
        ConnectivityReceiver.instance().getObservable().addObserver(this);
        keepScreenOn();
        setFullscreenFlag(false);
        initSensors();
        setupPlayerListeners();
    }

    /**
     * 设置错误页展示
     * @param visible
     */
    public void setErrorPageVisible(boolean visible){
        errorPage.show(visible);
    }

    /**
     * Stops any current playback and hides the placeholder image before loading the new URI; the
     * loading indicator is shown first so it covers preparation.
     */
    public void playVideo(String url, String title) {
        videoUri = Uri.parse(url);

        mediaController.setVideoTitle(title);
        if (videoUri != null && videoView != null){
            mediaController.showLoading();

            LogUtils.w("BaseVideoPlayer", "test_6 startPlay  mRlLoadingContainer.visible");

            videoView.stopPlayback();
            videoBackground.setVisibility(View.GONE);
            videoView.setVideoURI(videoUri);

        }
    }

    // 切换全屏标志
    private void setFullscreenFlag(boolean isOrientSwitch) {
        // Sets or clears FLAG_FULLSCREEN on the window's current attributes, which must be written
        // back with setAttributes to take effect.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        if (isOrientSwitch) {
            p.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            p.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        getWindow().setAttributes(p);
    }

    // 设置播放器监听
    private void setupPlayerListeners(){
        videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                // Full-screen state follows the orientation the player is in when the media
                // becomes ready.
                fullScreen = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
                mediaController.setOnPrepared();

            }
        });
        videoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
                // Every info event also records the position, so savedPosition tracks playback
                // between pauses.
                savedPosition = videoView.getCurrentPosition();
                switch (what){
                    //开始缓冲
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                        mediaController.showLoading();

                        break;
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                        mediaController.hideLoading();

                        break;
                }
                // Returns true for every info code, including codes the switch does not handle.
                return true;
            }
        });
        videoView.setOnErrorListener(new IMediaPlayer.OnErrorListener(){
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
                if (videoView != null) {
                    videoView.stopPlayback();
                }

                return true;
            }
        });
        videoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {

                //横屏时播放完成恢复竖屏
                if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        || screenOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                    // Also re-arms the sensor anchor so the portrait pose becomes the new
                    // reference.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    needsAnchorReset = true;
                    screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                }
                if (videoView != null) {
                    mediaController.pausePlayer();
                }
            }
        });
    }

    /**
     * Keeps only a weak reference so a delayed message cannot keep a finished activity alive;
     * messages arriving after collection are dropped.
     */
    private static class PlayerHandler extends Handler {
        WeakReference<BaseVideoPlayer> playerRef;

        PlayerHandler(BaseVideoPlayer player) {
            playerRef = new WeakReference<>(player);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseVideoPlayer player = playerRef.get();

            if (player == null) return;

            switch (msg.what) {
                case MSG_SAVE_POSITION:
                    // Re-posts itself every reconnectDelayMillis (2000 ms) while the video plays,
                    // so the position is refreshed during an outage. The first time it sees
                    // playback stopped, the chain ends.
                    if (player.videoView.isPlaying()) {
                        player.savedPosition = player.videoView.getCurrentPosition();
                        sendEmptyMessageDelayed(MSG_SAVE_POSITION, getReconnectDelay());
                    }
                    break;
            }
        }
    }

    @Override
    public boolean iScreenHorizontal() {
        // Both landscape and reverse landscape count as horizontal.
        if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || screenOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            return true;
        } else {
            return false;
        }
    }

    // 保存播放位置
    private static final int MSG_SAVE_POSITION = 0;
    private Handler handler;

    @Override
    public void update(ReBuildObservable observable, ConnectivityReceiver.NetState data) {
        // Starts the periodic save when the current state is DISCONNECTED or the previous state
        // was SUSPENDED, but only if the video is still playing.
        if (data.mCurrentState.equals(NetUtils.State.DISCONNECTED)
                || data.mHistoryState.equals(NetUtils.State.SUSPENDED)) {
            if (videoView.isPlaying()) {
                //断网时保存播放位置，并定时继续保存
                savedPosition = videoView.getCurrentPosition();
                handler.sendEmptyMessageDelayed(MSG_SAVE_POSITION, reconnectDelayMillis);
            }
        }

        // A change from DISCONNECTED, SUSPENDED or CONNECTING to CONNECTED shows a short toast. If
        // playback has stopped, it seeks to the last saved position and restarts with the loading
        // indicator shown.
        if ((data.mHistoryState.equals(NetUtils.State.DISCONNECTED)
                || data.mHistoryState.equals(NetUtils.State.SUSPENDED)
                || data.mHistoryState.equals(NetUtils.State.CONNECTING))
                && data.mCurrentState.equals(NetUtils.State.CONNECTED)) {
            ToastUtils.showShort(this, getResources().getString(R.string.no_net_please_check_net_connection));
            if (videoView != null && !videoView.isPlaying()) {
                videoView.seekTo(savedPosition);
                videoView.restart();
                if (mediaController != null) {
                    mediaController.hideBtnPlayIcon();
                    mediaController.showLoading();
                }
            }
        }
    }

    private static int getReconnectDelay() {
        return reconnectDelayMillis;
    }

    private void initSensors() {
        // Three slots, one per x, y and z axis of the sensor reading.
        this.anchorValues = new float[3];
        this.sensorValues = new float[3];

        sensorManager = ((SensorManager) getSystemService(Context.SENSOR_SERVICE));

        // 优先使用重力传感器，没有则使用加速度传感器
        gravitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);

        if (gravitySensor == null) {
            accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }

        // Tracking starts in portrait, matching the portrait layout set in onCreate.
        screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    // 定向锁可以关闭
    @Override
    public void onLockScreen(boolean lock) {
        // When locked, the activity stays in its current tracked orientation. When unlocked, the
        // sensor decides.
        orientationLocked = lock;
        if (orientationLocked) {
            setRequestedOrientation(screenOrientation);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }



    @Override
    public void onSensorChanged(SensorEvent event) {

        // Ignores events from any other sensor.
        if (event.sensor == gravitySensor || event.sensor == accelerometerSensor) {
            final float[] values = event.values;

            // The first reading after a reset becomes the anchor, so the change below is measured
            // from the pose at the last orientation switch.
            if (needsAnchorReset) {
                anchorValues[0] = values[0];
                anchorValues[1] = values[1];
                anchorValues[2] = values[2];
                needsAnchorReset = false;
            }
            sensorValues[0] = values[0];
            sensorValues[1] = values[1];
            sensorValues[2] = values[2];

            // Hands rotation to the sensor once any axis moves 8 or more from the anchor. Example:
            // an anchor of (0, 9.8, 0) and a reading of (9.8, 0, 0) differ by 9.8 on x and y,
            // which is enough to trigger.
            if (!orientationLocked && screenOrientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR) {
                if (Math.abs(anchorValues[0] - values[0]) >= 8
                        || Math.abs(anchorValues[1] - values[1]) >= 8
                        || Math.abs(anchorValues[2] - values[2]) >= 8) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // not used
    }

    @Override
    public void onBackClick() {
        // In landscape the back button returns to portrait and keeps the activity. Only in
        // portrait does it stop playback and finish.
        if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || screenOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            needsAnchorReset = true;
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else {
            videoView.stopPlayback();
            finish();
        }
    }

    // 由于需要在横屏状态下点击back 关闭横屏模式返回竖屏模式,故重写onBackPressed()
    @Override
    public void onBackPressed() {
        // Hardware back follows the same rule as the controller's back button.
        if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || screenOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            needsAnchorReset = true;
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onExpandOrCollapseClick() {
        // Leaving full screen forces portrait. Entering it forces reverse landscape and sets
        // forcedLandscape, so onConfigurationChanged records reverse landscape and not the
        // sensor's guess.
        if (fullScreen) {
            // 退出全屏(横屏到竖屏)
            if (videoView != null) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

                fullScreen = false;
            }

        } else {
            // 进入全屏(竖屏到横屏)
            if (videoView != null) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                screenOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                forcedLandscape = true;

                fullScreen = true;
            }
        }
        // Either way, the next sensor reading becomes the new anchor.
        needsAnchorReset = true;
    }

    private void keepScreenOn() {
        // Keeps the display on while this activity is in front.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void resumePlayback() {
        if (videoView != null) {
            // Seeks before start so playback continues from the saved point; the loading indicator
            // covers the seek.
            videoView.seekTo(savedPosition);
            videoView.start();
            if(mediaController != null){
                mediaController.hideBtnPlayIcon();
                mediaController.showLoading();
            }
        }
    }

    @Override
    public void onSizeChange() {
        // Uses the same layout code 3 as the landscape branch of onConfigurationChanged.
        videoView.setVideoLayout(3);
    }

    private void updateReverseLandscape() {
        // The two clauses together are true whenever x is negative and y is non-zero.
        if ((sensorValues[0] < 0 && sensorValues[1] > 0)
                || (sensorValues[0] < 0 && sensorValues[1] < 0)) {
            reverseLandscape = true;
            return;
        }
        reverseLandscape = false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Each branch sets the container mode, the video layout, the full-screen flag and the
        // expand button state. Any open duration panel is hidden in both.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                //竖屏
                videoContainer.setMode(1);
                fullScreen = false;
                screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                videoView.setVideoLayout(1);
                setFullscreenFlag(false);
                mediaController.setBtnExpandCollapseStatus(true);
                if(mediaController.isDurationContainerShow()){
                    mediaController.setDurationContainerHide();
                }
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                //横屏
                videoContainer.setMode(0);
                fullScreen = true;

                updateReverseLandscape();
                // forcedLandscape is consumed here, so only the landscape change that directly
                // follows an expand click is forced to reverse.
                if (forcedLandscape || reverseLandscape) {
                    screenOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    forcedLandscape = false;
                } else {
                    screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                }
                
                videoView.setVideoLayout(3);
                setFullscreenFlag(true);
                mediaController.setBtnExpandCollapseStatus(false);
                if(mediaController.isDurationContainerShow()){
                    mediaController.setDurationContainerHide();
                }
                break;
            default:
                break;
        }
        super.onConfigurationChanged(newConfig);
    }
}
