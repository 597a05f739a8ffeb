/*
 * Video player overlay that connects the play/pause, seek bar, screen-lock, back and full-screen
 * controls to a MediaPlayerControl and reports user actions to an OnMediaControllerClickListener.
 * After inflation, onFinishInflate finds the views and attaches their listeners. setMediaPlayer
 * and setMcListener have to be called before the controls are tapped. setOnPrepared sets the seek
 * bar range to the duration, starts playback and starts the once-per-second progress loop in
 * Callbackhandler. The same handler delivers delayed HIDE_CONTROLER messages that slide the bars
 * out. The flags isPaused, isScreenLock, isControllerShowing and mIsDoingAnimation are shared by
 * the click handlers, the BaseMediaController progress callbacks and the animation listener.
 */
package com.lorlanex.android.tiku.common.ui.ijk.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.ijk.MediaController;
import com.lorlanex.android.tiku.utils.AnimationUtils;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;

import io.vov.vitamio.caidao.BaseMediaController;

/**
 * 播放器控制器
 */

public class MediaController_ extends BaseMediaController {
    private static final String TAG = MediaController.class.getSimpleName();

    /**
     * Delay in milliseconds before a queued HIDE_CONTROLER message hides the bars.
     */
    private static final int DETENTION_TIME = 4000;  // 4秒
    /**
     * Message codes for Callbackhandler: PROGRESS_CHANGED reposts itself every second, and
     * HIDE_CONTROLER runs hideController.
     */
    private static final int PROGRESS_CHANGED = 0;
    private static final int HIDE_CONTROLER = 1;


    private ImageView mIvPlay;
    private ImageView mIvPlayIcon;
    private RelativeLayout mRlLoadingContainer;
    private SeekBar mSeekBar;
    private TextView mTvCurrentTime;
    private TextView mTvSurplusTime;
    private RelativeLayout rl_container;
    private MediaPlayerControl mPlayer;
    private RelativeLayout mRlBottom;
    private RelativeLayout mRlTop;
    private ImageView mIvBack;
    private TextView mTvTitle;
    private ImageView mIvExpandOrCollapse;
    /**
     * Set as soon as showController or hideController is called, before their animations finish,
     * so performClick toggles on the requested state rather than the visible one.
     */
    private boolean isControllerShowing;   // 是否显示控制器
    private boolean isOnline;  // 是否为网络流
    private OnMediaControllerClickListener mMcListener;
    private TextView mTvAdvanceTime;
    private TextView mTvTotalTime;
    private RelativeLayout mRlDurationContainer;
    private ImageView mIvDurationArrow;
    private ImageView mIvScreenLock;
    private RelativeLayout mRlScreenLock;
    /**
     * Flipped by the lock button. While it is true, onAnimationEnd leaves the lock button visible
     * after the bars hide.
     */
    private boolean isScreenLock;
    private Callbackhandler mHandler;
    /**
     * Kept separately from isPlaying so the toggle buttons and the end of a seek still act on a
     * player that this class paused.
     */
    private boolean isPaused;

    public MediaController_(Context context) {
        super(context);
        init();
    }

    public MediaController_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MediaController_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Field initializers such as DEFAULT_ANIM_DURATION and mAnimationListener run before the
     * constructor body, so they are already set here. Only the top animations get the listener, so
     * the top bar's animations alone drive mIsDoingAnimation and the final hiding of the views.
     */
    private void init() {
        mTopIn = AnimationUtils.getTopInAnimation(DEFAULT_ANIM_DURATION);
        mTopOut = AnimationUtils.getTopOutAnimation(DEFAULT_ANIM_DURATION);
        mBottomIn = AnimationUtils.getBottomInAnimation(DEFAULT_ANIM_DURATION);
        mBottomOut = AnimationUtils.getBottomOutAnimation(DEFAULT_ANIM_DURATION);
        mTopIn.setAnimationListener(mAnimationListener);
        mTopOut.setAnimationListener(mAnimationListener);
        // Handler's no-argument constructor binds to the looper of the constructing thread, so
        // messages are handled on the thread that built the view.
        mHandler = new Callbackhandler(this);
    }

    private void initListener(){
        this.mIvPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Acts only when a player is set and is either playing or paused by this class.
                // Resuming restarts the four-second hide timer. Pausing cancels the timer, so the
                // bars stay up with the centre play icon shown.
                if (null != mPlayer && (mPlayer.isPlaying() || isPaused)) {
                    if (isPaused) {
                        mPlayer.start();
                        setBtnPlayStatus(false);
                        mIvPlayIcon.setVisibility(View.GONE);
                        mHandler.removeMessages(HIDE_CONTROLER);
                        mHandler.sendEmptyMessageDelayed(HIDE_CONTROLER, DETENTION_TIME);
                    } else {
                        mPlayer.pause();
                        setBtnPlayStatus(true);
                        mIvPlayIcon.setVisibility(View.VISIBLE);
                        mHandler.removeMessages(HIDE_CONTROLER);
                    }
                    // Flipped after the branch so the next tap takes the other branch.
                    isPaused = !isPaused;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        this.mIvPlayIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Same toggle as the bottom play button, but without the player or playing check,
                // so mPlayer must already be set when this icon is tapped.
                if (isPaused){
                    mPlayer.start();
                    setBtnPlayStatus(false);
                    mIvPlayIcon.setVisibility(View.GONE);
                    mHandler.removeMessages(HIDE_CONTROLER);
                    mHandler.sendEmptyMessageDelayed(HIDE_CONTROLER, DETENTION_TIME);
                }else
                {
                    mPlayer.pause();
                    setBtnPlayStatus(true);
                    mIvPlayIcon.setVisibility(View.VISIBLE);
                    mHandler.removeMessages(HIDE_CONTROLER);
                }
                isPaused=!isPaused;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        this.mRlScreenLock.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                isScreenLock = !isScreenLock;
                // setBtnScreenLockStatus enables or disables every other control for the new state
                // before the listener is told about it.
                setBtnScreenLockStatus(isScreenLock);
                mMcListener.onLockScreen(isScreenLock);
                // With no hide pending, no animation running and playback not paused, the lock
                // button is hidden at once.
                if (!mHandler.hasMessages(HIDE_CONTROLER) && !mIsDoingAnimation && !isPaused) {
                    mRlScreenLock.setVisibility(View.GONE);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        this.mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                mMcListener.onBackClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        this.mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for both user drags and programmatic setProgress calls, so the bottom time
                // labels follow the thumb in either case.
                updateTime(progress, mSeekBar.getMax());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Cancels any pending hide so the bars stay visible while the user drags.
                mHandler.removeMessages(HIDE_CONTROLER);
            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (null != mPlayer && (mPlayer.isPlaying() || isPaused)) {
                    // Seeks to the position where the thumb was released, in the same unit as the
                    // bar's max. The hide timer is queued only when this seek actually happens.
                    mPlayer.seekTo(mSeekBar.getProgress());
                    mIvPlayIcon.setVisibility(View.GONE);
                    mHandler.sendEmptyMessageDelayed(HIDE_CONTROLER, DETENTION_TIME);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });

        this.mIvExpandOrCollapse.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The tap is forwarded only after a player has been set.
                if (null != mPlayer) {
                    mMcListener.onExpandOrCollapseClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 根据拖动位置更新时长显示
     */
    private void updateDurationTime(int currentTime, int totalTime) {
        // Dividing by 1000 and then by 60, keeping the remainder, gives minutes and seconds. For
        // example, 125000 ms shows "02:05". Minutes are not capped at 59, so 3725000 ms shows
        // "62:05".
        int currentDuration = currentTime / 1000;
        int totalDuration = totalTime / 1000;
        int currentHour = currentDuration / 60;
        currentDuration = currentDuration % 60;
        int totalHour = totalDuration / 60;
        totalDuration = totalDuration % 60;
        String advanceTime = String.format("%02d:%02d", currentHour, currentDuration);
        String totalDurationTime = String.format("%02d:%02d", totalHour, totalDuration);
        mTvAdvanceTime.setText(advanceTime);
        mTvTotalTime.setText("/" + totalDurationTime);
    }

    /**
     * 根据当前时间更新时间显示
     */
    private void updateTime(int currentTime, int totalTime) {
        // Same minutes:seconds formatting as updateDurationTime, but it writes the bottom bar
        // labels, and mTvSurplusTime receives the total duration.
        int currentDuration = currentTime / 1000;
        int totalDuration = totalTime / 1000;
        int currentHour = currentDuration / 60;
        currentDuration = currentDuration % 60;
        int totalHour = totalDuration / 60;
        totalDuration = totalDuration % 60;
        String currentTimeStr = String.format("%02d:%02d", currentHour, currentDuration);
        String totalTimeStr = String.format("%02d:%02d", totalHour, totalDuration);
        mTvCurrentTime.setText(currentTimeStr);
        mTvSurplusTime.setText(totalTimeStr);
    }

    public boolean isShowing() {
        return isControllerShowing;
    }

    /**
     * Also sets isPaused, so the play button toggle can resume playback.
     */
    public void pause() {
        // Without a player, only the button image and the flag change.
        if (null != mPlayer)
            mPlayer.pause();
        setBtnPlayStatus(true);
        isPaused = true;
    }

    public void changed() {
        // Each PROGRESS_CHANGED message posts the next one, so removing the pending one stops the
        // per-second update loop until setOnPrepared sends a new message.
        mHandler.removeMessages(PROGRESS_CHANGED);
    }

    public void hideLoading() {
        mRlLoadingContainer.setVisibility(View.GONE);
    }

    public void showLoading() {
        mRlLoadingContainer.setVisibility(View.VISIBLE);
    }

    public OnMediaControllerClickListener getMcListener() {
        return mMcListener;
    }

    @Override
    protected void onBrightnessChanged(float offsetPercent) {

    }

    @Override
    protected long getCurrentProgress() {
        // Returns 0 while no player is set.
        return null == mPlayer ? 0 : mPlayer.getCurrentPosition();
    }

    @Override
    protected void onChangeCompleted() {
        // Hides the drag time popup that onProgressChanged shows.
        mRlDurationContainer.setVisibility(View.GONE);
    }

    @Override
    protected void onFinishInflate() {
        // The views are looked up before initListener runs, because the listeners dereference
        // these fields.
        rl_container = (RelativeLayout) this.findViewById(R.id.rl_container);
        mRlTop = (RelativeLayout) this.findViewById(R.id.rl_top);
        mRlBottom = (RelativeLayout) this.findViewById(R.id.rl_bottom);
        this.mIvBack = (ImageView) this.findViewById(R.id.iv_back);
        this.mTvTitle = (TextView) this.findViewById(com.tanodxyz.itext722g.R.id.tv_title);
        this.mIvPlay = (ImageView) this.findViewById(R.id.iv_play);
        this.mIvExpandOrCollapse = (ImageView) this.findViewById(R.id.cb_expand_collapse);
        this.mTvCurrentTime = (TextView) this.findViewById(R.id.tv_current_time);
        this.mTvSurplusTime = (TextView) this.findViewById(R.id.tv_surplus_time);
        this.mSeekBar = (SeekBar) this.findViewById(R.id.sb_seekbar);
        this.mRlDurationContainer = (RelativeLayout) this.findViewById(R.id.rl_duration_container);
        this.mIvDurationArrow = (ImageView) this.findViewById(R.id.iv_duration_arrow);
        this.mTvTotalTime = (TextView) this.findViewById(R.id.tv_total_time);
        this.mTvAdvanceTime = (TextView) this.findViewById(R.id.tv_advanve_time);
        this.mRlLoadingContainer = (RelativeLayout) this.findViewById(R.id.rl_loading_container);
        this.mIvPlayIcon = (ImageView) this.findViewById(R.id.iv_play_icon);
        this.mRlScreenLock = (RelativeLayout) this.findViewById(R.id.rl_screen_lock);
        this.mIvScreenLock = (ImageView) this.findViewById(R.id.iv_screen_lock);
        initListener();
        super.onFinishInflate();
    }

    @Override
    protected void onProgressChanged(long newProgress) {
        if (mPlayer == null) {
            return;
        }

        // Clamps to the range 0 to max. With a max of 60000, -500 becomes 0 and 70000 becomes
        // 60000. Only the display moves here; the player is changed through seekTo.
        if (newProgress > mSeekBar.getMax()) {
            newProgress = mSeekBar.getMax();
        }
        if (newProgress < 0) {
            newProgress = 0;
        }
        if (mRlLoadingContainer.getVisibility() == View.VISIBLE) {
            mRlLoadingContainer.setVisibility(View.GONE);
        }
        mRlDurationContainer.setVisibility(View.VISIBLE);
        // After clamping to the bar's int max, narrowing the long to int keeps its value.
        int currentPosition = (int) newProgress;
        int totalTime = mSeekBar.getMax();
        updateDurationTime(currentPosition, totalTime);
        // setProgress also fires the seek bar listener, which updates the bottom time labels.
        mSeekBar.setProgress(currentPosition);
    }

    @Override
    protected void seekTo(long newProgress) {
        // Ignored while no player is set.
        if (null != mPlayer) {
            mPlayer.seekTo(newProgress);
        }
    }

    @Override
    protected void onVolumeChanged(float offsetPercent) {

    }

    /**
     * Player operations the controller drives. Positions and durations share the seek bar's unit,
     * which updateTime formats as milliseconds.
     */
    public interface MediaPlayerControl {
        void start();

        void pause();

        int getDuration();

        int getCurrentPosition();

        void seekTo(long pos);

        boolean isPlaying();

        int getBufferPercentage();
    }

    /**
     * Host callbacks. showController and the lock and back buttons call mMcListener directly, so
     * it has to be set first. iScreenHorizontal decides whether the lock button appears.
     */
    public interface OnMediaControllerClickListener {
        void onBackClick();                             //点击回退返回按钮
        void onExpandOrCollapseClick();                 //全屏、非全屏切换
        void onLockScreen(boolean isLocked);            //锁屏
        boolean iScreenHorizontal( );
    }

    /**
     * 点击屏幕，显示或隐藏控制器
     */
    @Override
    public boolean performClick() {
        if (isControllerShowing) {
            hideController();
        } else {
            showController();
        }
        return super.performClick();
    }

    public void showController() {
        // While an animation runs, the views are left unchanged, but the flag below is still set,
        // so the next tap hides.
        if (!mIsDoingAnimation) {
            rl_container.setVisibility(View.VISIBLE);
            mRlTop.setVisibility(View.VISIBLE);
            mRlBottom.setVisibility(View.VISIBLE);
            // The lock button is shown only when the listener reports a horizontal screen.
            if(mMcListener.iScreenHorizontal()){
                mRlScreenLock.setVisibility(View.VISIBLE);
            }
            mRlTop.startAnimation(mTopIn);
            mRlBottom.startAnimation(mBottomIn);

            mSeekBar.setEnabled(true);
            mIvPlay.setEnabled(true);
            mIvExpandOrCollapse.setEnabled(true);
            mIvBack.setEnabled(true);
        }
        isControllerShowing = true;
    }

    /**
     * 隐藏控制器
     */
    public void hideController() {
        // Cancels any pending hide. The views are actually hidden only when mTopOut ends in
        // mAnimationListener, not here.
        mHandler.removeMessages(HIDE_CONTROLER);
        if (!mIsDoingAnimation) {
            mRlTop.startAnimation(mTopOut);
            mRlBottom.startAnimation(mBottomOut);
        }
        isControllerShowing = false;
    }

    /**
     * Only the top bar's animations set and clear this, through mAnimationListener.
     */
    private boolean mIsDoingAnimation;  //是否正在播放进出的动画

    private TranslateAnimation mTopIn;

    private TranslateAnimation mTopOut;

    private TranslateAnimation mBottomIn;

    private TranslateAnimation mBottomOut;


    /**
     * Slide duration in milliseconds for all four animations.
     */
    private final long DEFAULT_ANIM_DURATION = 500;

    private Animation.AnimationListener mAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            // Only mTopIn and mTopOut carry this listener, so this check always holds for the
            // animations it receives.
            if (animation.equals(mTopIn) || animation.equals(mTopOut)) {
                mIsDoingAnimation = true;
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (animation.equals(mTopIn) || animation.equals(mTopOut)) {
                mIsDoingAnimation = false;
                // Within the outer check, this matches only mTopOut, so nothing is hidden after a
                // slide-in.
                if (animation.equals(mTopOut) || animation.equals(mBottomOut)) {
                    rl_container.setVisibility(View.GONE);  //需要隐藏所有控件
                    mRlTop.setVisibility(View.GONE);
                    mRlBottom.setVisibility(View.GONE);
                    // When locked, the lock button stays visible so the user can still unlock.
                    if(!isScreenLock){
                        mRlScreenLock.setVisibility(View.GONE);
                    }
                    mIvPlay.setEnabled(false);
                    mIvExpandOrCollapse.setEnabled(false);
                    mIvBack.setEnabled(false);
                    mSeekBar.setEnabled(false);
                    LogUtils.w(TAG,"test_1   onAnimationEnd mRlBottom gone");
                }
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    public void setBtnPlayStatus(boolean playStatus) {
        // true shows the selector_controller_pause drawable and false shows
        // selector_controller_play. Pausing paths pass true and resuming paths pass false.
        if (playStatus) {
            this.mIvPlay.setImageDrawable(getResources().getDrawable(R.drawable.selector_controller_pause));
        } else {
            this.mIvPlay.setImageDrawable(getResources().getDrawable(R.drawable.selector_controller_play));
        }
    }

    public void setBtnScreenLockStatus(boolean isntVertical) {
        // true switches to the closed lock icon and disables every other control; false restores
        // the open icon and enables them.
        if (isntVertical) {
            this.mIvScreenLock.setImageResource(R.mipmap.video_screen_lock_close);
            mIvBack.setEnabled(false);
            mIvPlay.setEnabled(false);
            mIvPlayIcon.setEnabled(false);
            mIvExpandOrCollapse.setEnabled(false);
            mSeekBar.setEnabled(false);
        } else {
            this.mIvScreenLock.setImageResource(R.mipmap.video_screen_lock_open);
            mIvBack.setEnabled(true);
            mIvPlay.setEnabled(true);
            mIvPlayIcon.setEnabled(true);
            mIvExpandOrCollapse.setEnabled(true);
            mSeekBar.setEnabled(true);
        }
    }

    public void setMcListener(OnMediaControllerClickListener mcListener) {
        this.mMcListener = mcListener;
    }

    public void setMediaPlayer(MediaPlayerControl mediaPlayer) {
        this.mPlayer = mediaPlayer;
    }

    public void setVideoTitle(String videoTitle){
        this.mTvTitle.setText(videoTitle);
    }
    /**
     * 准备好时到调用这个方法
     */
    public void setOnPrepared() {
        // Needs mPlayer set. Using the duration as max makes seek bar progress equal to the
        // playback position.
        mSeekBar.setMax(mPlayer.getDuration());
        mPlayer.start();
        setBtnPlayStatus(false);
        // Starts the per-second PROGRESS_CHANGED loop in Callbackhandler.
        mHandler.sendEmptyMessage(PROGRESS_CHANGED);
        if (mRlLoadingContainer.getVisibility() == View.VISIBLE) {
            mRlLoadingContainer.setVisibility(View.GONE);
        }
    }

    public void hideBtnPlayIcon() {
        this.mIvPlayIcon.setVisibility(View.GONE);
    }

    /**
     * 延长隐藏控制器
     */
    public void hideControllerMessage() {
        // Earlier queued hides are removed, so only the latest deadline stays pending.
        mHandler.removeMessages(HIDE_CONTROLER);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(HIDE_CONTROLER), DETENTION_TIME);
    }

    /**
     * Handles messages on the view's thread and reads the outer class's fields directly.
     */
    class Callbackhandler extends Handler {
        WeakReference<MediaController_> mActivityReference;

        Callbackhandler(MediaController_ activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PROGRESS_CHANGED:
                    // mPlayer has to be non-null for as long as this loop keeps reposting.
                    int currentPosition = mPlayer.getCurrentPosition();
                    int totalDuration = mPlayer.getDuration();
                    mSeekBar.setProgress(currentPosition);
                    if (isOnline) {
                        int percent = mPlayer.getBufferPercentage();
                        // Scales the buffer percentage to the bar's range; multiplying before
                        // dividing keeps integer precision. With a max of 200000 and 30 percent,
                        // the result is 60000.
                        int secondaryProgress = mSeekBar.getMax() * percent / 100;
                        mSeekBar.setSecondaryProgress(secondaryProgress);
                    } else {
                        mSeekBar.setSecondaryProgress(0);
                    }
                    updateTime(currentPosition, totalDuration);
                    // Reposting keeps the loop going once a second until changed() removes the
                    // pending message.
                    sendEmptyMessageDelayed(PROGRESS_CHANGED, 1000);
                    break;
                case HIDE_CONTROLER:
                    hideController();
                    break;
                default:
                    break;
            }
        }
    }
}
