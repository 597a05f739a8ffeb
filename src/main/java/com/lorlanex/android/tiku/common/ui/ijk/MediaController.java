/*
 * Implements a video player overlay on a RelativeLayout. It has top and bottom bars with play,
 * back, fullscreen and lock buttons, plus a seek bar, a loading layer and a swipe-to-seek time
 * overlay. The host wires it with setMediaPlayer and setMcListener, then calls setOnPrepared. That
 * sets the seek bar range to the duration in milliseconds, starts playback and begins a
 * once-per-second Handler loop that copies position and buffer into the seek bar and time labels.
 * Taps toggle the bars through slide animations, and a delayed HIDE_CONTROLER message hides them
 * after 4 s; most user actions cancel or restart that message. Horizontal swipes preview a new
 * position and seek on release, while the lock flag blocks touch handling and disables the
 * buttons.
 */
package com.lorlanex.android.tiku.common.ui.ijk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.utils.AnimationUtils;
import com.lorlanex.android.tiku.utils.LogUtils;

public class MediaController extends RelativeLayout {

    /**
     * Message codes for mHandler; the PAUSE case in the handler is empty.
     */
    private static final int HIDE_CONTROLER=1;
    private static final int PROGRESS_CHANGED = 0;
    private static final int PAUSE = 3;
    /**
     * Delay before the bars auto-hide: 4 * 1000 = 4000 ms, used for every HIDE_CONTROLER post.
     */
    private static final int DETENTION_TIME = 4*1000;
    /**
     * Debounce window in ms for the play buttons and for screen taps; an action within 800 ms of
     * the previous accepted one is dropped.
     */
    private static long CLICK_INTERVAL = 800;//按钮，频繁点击间隔
    /**
     * Player being controlled, set through setMediaPlayer. The center play icon, pausePlayer,
     * setOnPrepared and setControllerInfo call it without a null check, so it must be set before
     * they run.
     */
    private MediaPlayerControl mPlayer;
    private RelativeLayout rl_container;//新加一层传入的container，因为之前做动画时，没法设置传入的rl_container.setVisibility,只能操作自身
    private RelativeLayout mRlTop;
    private RelativeLayout mRlBottom;
    private RelativeLayout mRlDurationContainer;
    private RelativeLayout mRlLoadingContainer;
    private RelativeLayout mRlScreenLock;//锁屏的rl
    private ImageView mIvBack;
    private TextView mTvTitle;
    private ImageView mIvPlay;
    private ImageView mIvExpandOrCollapse;
    private TextView mTvCurrentTime;
    private TextView mTvSurplusTime;
    private SeekBar mSeekBar;
    private ImageView mIvPlayIcon;
    private TextView mTvAdvanceTime;
    private TextView mTvTotalTime;
    private ImageView mIvDurationArrow;
    private ImageView mIvScreenLock;//锁屏图标
    /**true 表示controller已隐藏，false 表示controller正在显示*/
    private boolean isControllerShow = true;
    /**true 表示禁止一些操作，包括进度拖拽，触摸屏幕亮度进度控制也禁止,及播放和暂停*/
    private boolean isScreenLock;
    /**控制器点击事件监听*/
    private OnMediaControllerClickListener mMcListener;
    /**动画默认时间*/
    private long DEFAULT_ANIM_DURATION = 500;
    /**
     * Slide animations built in onFinishInflate with a 500 ms duration. Only the two top
     * animations get mAnimationListener, so they alone drive mIsDoingAnimation and the cleanup at
     * the end of a hide.
     */
    private TranslateAnimation mTopIn;
    private TranslateAnimation mTopOut;
    private TranslateAnimation mBottomIn;
    private TranslateAnimation mBottomOut;
    /**
     * Tracks whether the user paused through this controller; both play buttons flip it after
     * acting, and pausePlayer forces it true.
     */
    private boolean isPaused = false;
    /**
     * When false, each progress tick zeroes the secondary (buffer) progress instead of reading
     * getBufferPercentage.
     */
    private boolean isOnline = false;
    //动画标志
    private boolean mIsDoingAnimation = false;
    //播放按钮上次点击时间
    private long lastTimemPlayListener;
    //上次单击屏幕时间
    private long lastTimeonSingleTapConfirmed;

    /**
     * Bound to the looper of the thread that constructs the view, which is where each message
     * below is handled.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HIDE_CONTROLER:
                    // 隐藏自己和动画
                    hideController();
                    break;
                case PROGRESS_CHANGED:
                    // One progress tick: position and duration are in ms, matching the seek bar
                    // max set in setOnPrepared.
                    int pos = mPlayer.getCurrentPosition();//当前位置
                    int allTime = mPlayer.getDuration();//总时间
                    mSeekBar.setProgress(pos);//设置当前进度
                    if (isOnline) {
                        // A percentage from 0 to 100 is scaled to the seek bar range, e.g. 40 with
                        // a 600000 ms max gives 240000.
                        int percent = mPlayer.getBufferPercentage();
                        mSeekBar.setSecondaryProgress(percent * mSeekBar.getMax() / 100);
                    } else {
                        mSeekBar.setSecondaryProgress(0);
                    }
                    refreshTime(pos, allTime);//更新时间
                    // Re-posts itself, so the loop runs until changed() removes the pending tick.
                    sendEmptyMessageDelayed(PROGRESS_CHANGED, 1000);//一秒钟后更新一次


                    break;
                case PAUSE:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**组件宽度*/
    private int mWidth;
    /**组件的高度*/
    private int mHeight;
    /**点击事件的模式*/
    private int mTouchMode;
    /**
     * Finger-down coordinates; every move offset is measured from here, not from the previous
     * move.
     */
    private float mDownX;
    private float mDownY;
    /**
     * Minimum travel in px before a touch counts as a swipe, read from ViewConfiguration in init.
     */
    private int mTouchSlop;
    /**判断是否有生硬的滑动*/
    private boolean isMoving;

    /**点击模式*/
    private final int TOUCH_MODE_TAP = 0;
    /**点击超时*/
    private final int TOUCH_MODE_TAP_TIMEOUT = 1;
    /**点击调节亮度*/
    private final int TOUCH_MODE_ADJUST_BRIGHTNESS = 2;
    /**点击调节声音*/
    private final int TOUCH_MODE_ADJUST_VOLUME = 3;
    /**滑动调节进度*/
    private final int TOUCH_MODE_ADJUST_PROGRESS = 4;
    /**快进阈值*/
    private final float VALVE = 2;
    /**快进的时候的seekBar的进度的progress*/
    private long mProgressForwardFactor;
    /**初始化进度，滑动快进的时候用到*/
    private long mInitProgress;
    private static final String TAG = "MediaController";
    /**快进后退的时候进度条的progress*/
    private long mForwardOrBackwardProgress;

    /**
     * True while the swipe-to-seek overlay is visible; it is shown during a progress swipe and
     * hidden on release or by setDurationContainerHide.
     */
    public boolean isDurationContainerShow() {
        return mRlDurationContainer.getVisibility() == VISIBLE;
    }

    /**
     * Callbacks to the host. It must be set before showController runs or the lock and back
     * buttons are used, because those call it without a null check. iScreenHorizontal decides
     * whether showController reveals the lock button.
     */
    public interface OnMediaControllerClickListener {
        void onBackClick();
        void onExpandOrCollapseClick();
        void onLockScreen(boolean isLock);
        boolean iScreenHorizontal();
    }

    /**
     * All three constructors go through init, so each creation path gets the same layout and touch
     * slop.
     */
    public MediaController(Context context) {
        super(context);
        init(context);
    }

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MediaController(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Inflates the controller layout with this view as root, so its children become this view's
     * children; the view fields stay null until onFinishInflate looks them up.
     */
    private void init(Context context) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        LayoutInflater.from(context).inflate(R.layout.videoplayer_controller, this);
    }

    /**
     * Resolves child views, builds the slide animations and attaches listeners; it must run before
     * the other methods touch the widgets.
     */
    @Override
    protected void onFinishInflate() {
        rl_container = (RelativeLayout) findViewById(R.id.rl_container);//用于在动画的时候gone自己
        mRlTop = (RelativeLayout) findViewById(R.id.rl_top);
        mRlBottom = (RelativeLayout) findViewById(R.id.rl_bottom);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvTitle = (TextView) findViewById(com.tanodxyz.itext722g.R.id.tv_title);
        mIvPlay = (ImageView) findViewById(R.id.iv_play);
        mIvExpandOrCollapse = (ImageView) findViewById(R.id.cb_expand_collapse);
        mTvCurrentTime = (TextView) findViewById(R.id.tv_current_time);
        mTvSurplusTime = (TextView) findViewById(R.id.tv_surplus_time);
        mSeekBar = (SeekBar) findViewById(R.id.sb_seekbar);
        mRlDurationContainer = (RelativeLayout) findViewById(R.id.rl_duration_container);
        mIvDurationArrow = (ImageView) findViewById(R.id.iv_duration_arrow);
        mTvTotalTime = (TextView) findViewById(R.id.tv_total_time);
        mTvAdvanceTime = (TextView) findViewById(R.id.tv_advanve_time);
        mRlLoadingContainer = (RelativeLayout) findViewById(R.id.rl_loading_container);
        mIvPlayIcon = (ImageView) findViewById(R.id.iv_play_icon);
        mRlScreenLock = (RelativeLayout) findViewById(R.id.rl_screen_lock);
        mIvScreenLock = (ImageView) findViewById(R.id.iv_screen_lock);
        mTopIn = AnimationUtils.getTopInAnimation(DEFAULT_ANIM_DURATION);
        mTopOut = AnimationUtils.getTopOutAnimation(DEFAULT_ANIM_DURATION);
        mBottomIn = AnimationUtils.getBottomInAnimation(DEFAULT_ANIM_DURATION);
        mBottomOut = AnimationUtils.getBottomOutAnimation(DEFAULT_ANIM_DURATION);
        mTopIn.setAnimationListener(mAnimationListener);
        mTopOut.setAnimationListener(mAnimationListener);
        initListener();
        super.onFinishInflate();
    }

    /**
     * The two play buttons share lastTimemPlayListener, so a tap on one also debounces the other
     * for CLICK_INTERVAL.
     */
    private void initListener() {
        mIvPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when a player exists and is either playing or was paused here, so taps
                // before playback starts do nothing.
                if (mPlayer != null && (mPlayer.isPlaying() || isPaused()) ){
                    long time = System.currentTimeMillis();
                    if (time - lastTimemPlayListener < getClickInterval())
                        return;
                    lastTimemPlayListener = time;

                    // Resuming hides the center icon and restarts the 4 s auto-hide; pausing shows
                    // the center icon and cancels auto-hide, so the bars stay up while paused.
                    // setBtnPlayStatus gets true after pause and false after start.
                    if (isPaused()) {
                        mPlayer.start();
                        setBtnPlayStatus(false);
                        mIvPlayIcon.setVisibility(GONE);
                        mHandler.removeMessages(HIDE_CONTROLER);
                        mHandler.sendEmptyMessageDelayed(HIDE_CONTROLER, DETENTION_TIME);
                    } else {
                        mPlayer.pause();
                        setBtnPlayStatus(true);
                        mIvPlayIcon.setVisibility(View.VISIBLE);
                        mHandler.removeMessages(HIDE_CONTROLER);
                    }
                    // Flipped after the branch, so the branch above reads the state from before
                    // this click.
                    isPaused = !isPaused;
                }

            }
        });

        /**播放按钮，暂停按钮点击事件*/
        mIvPlayIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as the bottom play button, but with no player-state check; it relies
                // on mPlayer being set.
                long time = System.currentTimeMillis();
                if (time - lastTimemPlayListener < getClickInterval())
                    return;
                lastTimemPlayListener = time;
                if (isPaused()) {
                    mPlayer.start();
                    setBtnPlayStatus(false);
                    mIvPlayIcon.setVisibility(GONE);
                    mHandler.removeMessages(HIDE_CONTROLER);
                    mHandler.sendEmptyMessageDelayed(HIDE_CONTROLER, DETENTION_TIME);
                } else {
                    mPlayer.pause();
                    setBtnPlayStatus(true);
                    mIvPlayIcon.setVisibility(View.VISIBLE);
                    mHandler.removeMessages(HIDE_CONTROLER);

                }
                isPaused = !isPaused;
            }
        });

        /**锁屏按钮点击事件*/
        mRlScreenLock.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag toggles before the listener is called, so onLockScreen receives the new
                // state.
                isScreenLock = !isScreenLock;
                setBtnScreenLockStatus(isScreenLock);
                mMcListener.onLockScreen(isScreenLock);
                // The lock button stays on screen while a hide is pending, an animation runs or
                // playback is paused; otherwise it is hidden immediately.
                if (mHandler.hasMessages(HIDE_CONTROLER) || mIsDoingAnimation || isPaused()) {
                    return;
                }
                mRlScreenLock.setVisibility(GONE);
            }
        });

        /**后退按钮点击事件*/
        mIvBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mMcListener.onBackClick();
            }
        });

        /**拖动seekbar来改变播放度的点击事件*/
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for user drags and for programmatic progress changes alike; the max is
                // passed as the total because it was set to the duration.
                refreshTime(progress, mSeekBar.getMax());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Cancels auto-hide for the whole drag; onStopTrackingTouch re-arms it.
                mHandler.removeMessages(HIDE_CONTROLER);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only with a player that is playing or paused; otherwise nothing is seeked
                // and no auto-hide is re-armed.
                if (mPlayer != null && (mPlayer.isPlaying() || isPaused())) {
                    mPlayer.seekTo(mSeekBar.getProgress());
                    // The center icon is hidden here while isPaused is left unchanged.
                    mIvPlayIcon.setVisibility(GONE);
                    mHandler.sendEmptyMessageDelayed(HIDE_CONTROLER, DETENTION_TIME);
                }
            }
        });

        /**全屏(横屏)与窗口(竖)点击屏切换按钮监听*/
        mIvExpandOrCollapse.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwarded only once a player is attached.
                if (mPlayer != null) {
                    mMcListener.onExpandOrCollapseClick();
                }
            }
        });
    }

    /**
     * The width feeds the swipe math: it scales swipe distance to progress and splits the screen
     * into a left (brightness) and right (volume) half.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        LogUtils.w(TAG, "test_1  mWidth=" +mWidth);
    }

    /**
     * The tick loop and the seek bar listener both reach the bottom-bar labels through here.
     */
    private void refreshTime(int position, int duration) {
        updateTime(position, duration);
    }

    /**
     * Stops the progress loop by removing the pending tick; setOnPrepared posts a new one.
     */
    public void changed(){
        mHandler.removeMessages(PROGRESS_CHANGED);
    }

    /**
     * Attached only to mTopIn and mTopOut, so the top bar's animation stands in for both bars.
     */
    private Animation.AnimationListener mAnimationListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
            if (animation.equals(mTopIn) || animation.equals(mTopOut)) {
                mIsDoingAnimation = true;
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The flag clears when a top animation ends. The inner check then matches only
            // mTopOut, which sets the container and both bars to GONE and disables their controls
            // so they ignore input while gone.
            if (animation.equals(mTopIn) || animation.equals(mTopOut)) {
                mIsDoingAnimation = false;
                if (animation.equals(mTopOut) || animation.equals(mBottomOut)) {
                    rl_container.setVisibility(GONE);

                    mRlTop.setVisibility(GONE);
                    mRlBottom.setVisibility(GONE);
                    // A locked screen keeps its lock button so it can be unlocked.
                    if (!isScreenLock) {
                        mRlScreenLock.setVisibility(GONE);
                    }
                    mIvPlay.setEnabled(false);
                    mIvExpandOrCollapse.setEnabled(false);
                    mIvBack.setEnabled(false);
                    mSeekBar.setEnabled(false);
                    LogUtils.w(TAG, "test_1   onAnimationEnd mRlBottom gone");
                }
            }
        }

    };

    /**按钮频繁点击间隔 */
    private static long getClickInterval() {
        return CLICK_INTERVAL;
    }

    private boolean isPaused() {
        return isPaused;
    }

    public OnMediaControllerClickListener getMcListener() {
        return mMcListener;
    }

    /**
     * Cancels any pending auto-hide and slides both bars out unless an animation is running; the
     * hidden state is recorded either way, and the views become GONE in onAnimationEnd.
     */
    public void hideController() {
        mHandler.removeMessages(HIDE_CONTROLER);
        if (!mIsDoingAnimation) {
            //滑动消失动画
            mRlTop.startAnimation(mTopOut);
            mRlBottom.startAnimation(mBottomOut);
        }
        isControllerShow = true;
    }
    /**滑动消失控件 */
    public void hideControllerMessage() {
        // Removing first means only one hide is ever pending, and the 4 s countdown restarts from
        // now.
        mHandler.removeMessages(HIDE_CONTROLER);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(HIDE_CONTROLER), DETENTION_TIME);
    }

    /**刷新当前时间和总时间 */
    public void setTotalTime() {
        // Does nothing until a player is attached.
        if (mPlayer != null) {
            updateTime(mPlayer.getCurrentPosition(), mPlayer.getDuration());
        }
    }

    /**
     * 返回controller的显示和隐藏状态
     * @return true 表示在显示。false，不显示
     */
    public boolean isShowing() {
        // Inverted because isControllerShow is true when the bars are hidden.
        return !isControllerShow;
    }
    /**控制load层的显示与隐藏 */
    public void hideLoading() {
        mRlLoadingContainer.setVisibility(View.GONE);
    }
    public void showLoading() {
        mRlLoadingContainer.setVisibility(View.VISIBLE);
    }

    public void setVideoTitle(String videoTitle) {
        mTvTitle.setText(videoTitle);
    }


    /**
     * 更新时间，滑动seekbar得到view时间
     * @param position 当前时间
     * @param duration 总时间
     */
    private void updateTime(int position, int duration) {
        // Position is in ms: minutes are ms / 60000 and seconds the remainder. E.g. 125000 gives 2
        // and 5, shown as 02:05. Minutes do not wrap at an hour, so 3700000 shows 61:40.
        int currentSecond = position / 60000;
        int currentThird = position / 1000 % 60;

        int totalSeond = duration / 60000;
        int totalThird = duration / 1000 % 60;

        String currentFinalTime = String.format("%02d:%02d", currentSecond, currentThird);
        String  totalFinalTime  = String.format("%02d:%02d", totalSeond,totalThird);
        mTvCurrentTime.setText(currentFinalTime);
        mTvSurplusTime.setText(totalFinalTime);
    }

    /**
     * 更新时间，获得滑动快进或者后退时间
     * @param position 当前时间
     * @param duration 总时间
     */
    private void updateDurationTime(int position, int duration) {
        // Same mm:ss formatting as updateTime, but written to the swipe overlay with a slash
        // before the total, e.g. 02:05 and /10:00.
        int currentSecond = position / 60000;
        int currentThird = position / 1000 % 60;

        int totalSeond = duration / 60000;
        int totalThird = duration / 1000 % 60;

        String currentFinalTime = String.format("%02d:%02d", currentSecond, currentThird);
        String  totalFinalTime  = String.format("%02d:%02d", totalSeond,totalThird);
        mTvAdvanceTime.setText(currentFinalTime);
        mTvTotalTime.setText("/" +totalFinalTime);
    }


    /**
     * Swipe offset from the previous move, reset to 0 on each down.
     */
    float proMoveX = 0;
    /**
     * Every event is consumed. Touches are ignored while the center play icon shows, while the
     * screen is locked or before a player is set. Down records the start point and seek bar
     * progress. Moves classify the gesture once and update the preview. Up either toggles the bars
     * for a tap or commits the seek, then resets the mode.
     */
    public boolean onTouchEvent(MotionEvent event) {
        if (mIvPlayIcon.getVisibility() == VISIBLE || isScreenLock) {
            return true;
        }

        if (mPlayer == null) {
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mDownX = event.getX();
                mDownY = event.getY();
                proMoveX = 0;
                // Captures the seek bar position that the swipe is measured against.
                getInitSettingsValue();
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                float x = event.getX();
                float y = event.getY();

                float moveXFactor = x - mDownX;
                float moveYFactor = y - mDownY;

                // proMoveX holds the previous offset (0 on the first move), so the arrow follows
                // the current direction of the swipe.
                if(moveXFactor > proMoveX){
                    mIvDurationArrow.setImageResource(R.mipmap.fullscress_duration_advance);
                }else{
                    mIvDurationArrow.setImageResource(R.mipmap.fullscress_duration_back);
                }
                proMoveX = moveXFactor;
                // Classification runs only until the slop is crossed; after that isMoving stays
                // true and mTouchMode stays fixed until release resets them.
                if (!isMoving) {
                    tendToMove(moveXFactor, moveYFactor);
                }
                if (!isMoving) {
                    break;
                }
                // isControllerShow false means the bars are visible, so their auto-hide is held
                // off during the swipe.
                if (!isControllerShow) {//如果controller显示在屏幕上
                    mHandler.removeMessages(HIDE_CONTROLER);
                }

                switch (mTouchMode) {
                    // Brightness and volume modes only log the vertical offset here.
                    case TOUCH_MODE_ADJUST_BRIGHTNESS:
                        Log.w("test_2", "亮度调节"+String.valueOf(moveYFactor));
                        break;
                    case TOUCH_MODE_ADJUST_VOLUME:
                        Log.w("test_2", "声音调节"+String.valueOf(moveYFactor));
                        break;
                    case TOUCH_MODE_ADJUST_PROGRESS:
                        // The loading layer is hidden before the time overlay is shown.
                        if(mRlLoadingContainer.getVisibility()== VISIBLE){
                            mRlLoadingContainer.setVisibility(GONE);
                            LogUtils.w(TAG, "test_6 onTouchEvent TOUCH_MODE_ADJUST_PROGRESS mRlLoadingContainer.gone");

                        }
                    	mRlDurationContainer.setVisibility(View.VISIBLE);
                        setForwardOrBackwardProgress(moveXFactor);
                        break;
                }
            }
            break;
            case MotionEvent.ACTION_UP: {
                // A touch that never crossed the slop is a tap. Taps within 800 ms of the last
                // accepted tap are swallowed, using a timestamp separate from the play buttons.
                if (!isMoving) {//如果没有生硬的滑动
                    long time = System.currentTimeMillis();
                    if (time - lastTimeonSingleTapConfirmed < CLICK_INTERVAL)
                        return true;
                    lastTimeonSingleTapConfirmed = time;
                    // A tap on hidden bars shows them and arms auto-hide; a tap on visible bars
                    // hides them at once.
                    if (isControllerShow) {
                        showController();
                        LogUtils.w(TAG, "test_5  action_up的时候 showController()");
                        mHandler.sendEmptyMessageDelayed(HIDE_CONTROLER, DETENTION_TIME);//DETENTION_TIME后隐藏controller
                    } else {
                        hideController();
                        LogUtils.w(TAG, "test_5  action_up的时候 hideController()");
                    }
                } else {
                    if (mTouchMode != TOUCH_MODE_TAP) {//如果是生硬的滑动，而且不是TOUCH
                        switch (mTouchMode) {
                            case TOUCH_MODE_ADJUST_BRIGHTNESS:
                                break;
                            case TOUCH_MODE_ADJUST_VOLUME:
                                break;
                            case TOUCH_MODE_ADJUST_PROGRESS:
                                mRlDurationContainer.setVisibility(GONE);
                                // The previewed position is committed only on release; moves
                                // before it only update the seek bar.
                                mPlayer.seekTo((int) mForwardOrBackwardProgress);
                                mIvPlayIcon.setVisibility(GONE);
                                break;
                        }
                    }
                    // Every swipe re-arms auto-hide, brightness and volume swipes included.
                    mHandler.sendEmptyMessageDelayed(HIDE_CONTROLER, DETENTION_TIME);
                }
                reset();
            }
            break;
        }

        return true;
    }

    /**
     * Returns to tap mode so the next down starts classification afresh.
     */
    private void reset() {
        isMoving = false;
        mTouchMode = TOUCH_MODE_TAP;
    }

    /**快进后退进度条更新 */
    private void setForwardOrBackwardProgress(float moveXFactor) {
        // Maps swipe px to ms so that a full-width swipe covers the whole duration. E.g. with max
        // 600000 and width 1080, a 270 px swipe right adds 150000 to the start progress; the sum
        // is clamped to 0..max.
        long forwardOrBackwardFactor = (long) (moveXFactor * mSeekBar.getMax() / mWidth);
        mForwardOrBackwardProgress = mInitProgress + forwardOrBackwardFactor;
        if (mForwardOrBackwardProgress < 0) {
            mForwardOrBackwardProgress = 0;
        } else if (mForwardOrBackwardProgress > mSeekBar.getMax()) {
            mForwardOrBackwardProgress = mSeekBar.getMax();
        }
        updateDurationTime((int) mForwardOrBackwardProgress, mSeekBar.getMax());
        // Setting the progress also fires onProgressChanged, so the bottom-bar current time
        // follows the preview.
        mSeekBar.setProgress((int) mForwardOrBackwardProgress);
    }


    /**获得进度条初始值*/
    private void getInitSettingsValue() {
            // Starting point of the swipe; the target stays zero until a progress move computes
            // it.
            mInitProgress = mSeekBar.getProgress();
            mForwardOrBackwardProgress = 0;
    }

    /**
     * Compares squared distance with squared slop, which avoids a square root. E.g. slop 8 gives
     * 64, so an offset of (6,5) sums to 61 and stays a tap, while (6,6) sums to 72 and starts a
     * swipe.
     */
    private void tendToMove(float moveXFactor, float moveYFactor) {

        //此处支持多点触控时都滑动 getX，getY获取第一个按下的点的坐标，两点中有一点移动即可
        int diff = (int) ((moveXFactor * moveXFactor) + (moveYFactor * moveYFactor));
        isMoving = diff > mTouchSlop * mTouchSlop;
        if (isMoving) {
            // With VALVE 2 a swipe counts as horizontal unless vertical travel is at least twice
            // the horizontal, e.g. dx 10, dy 15 still adjusts progress. Vertical swipes split at
            // mWidth / 2 by where the finger went down: the left half is brightness, the right
            // half volume.
            if (Math.abs(moveYFactor) < Math.abs(moveXFactor) * VALVE) {
                mTouchMode = TOUCH_MODE_ADJUST_PROGRESS;
            } else {
                if (mDownX < mWidth / VALVE) {
                    mTouchMode = TOUCH_MODE_ADJUST_BRIGHTNESS;
                } else {
                    mTouchMode = TOUCH_MODE_ADJUST_VOLUME;
                }
            }
        }
    }

    /**中间的那个播放按钮*/
    public void hideBtnPlayIcon() {
        mIvPlayIcon.setVisibility(GONE);
    }

    /**设置播放或暂停图标 */
    public void setBtnPlayStatus(boolean isPlaying) {
        // Callers pass true right after pausing and false right after starting.
        if (isPlaying) {
            mIvPlay.setImageDrawable(getResources().getDrawable(R.drawable.selector_controller_pause));
        } else {
            mIvPlay.setImageDrawable(getResources().getDrawable(R.drawable.selector_controller_play));
        }
    }

    /**全屏(横屏)或窗口(竖屏)图标 */
    public void setBtnExpandCollapseStatus(boolean isExpand) {
        if (isExpand) {
            mIvExpandOrCollapse.setImageResource(R.mipmap.video_detail_expand_selector);
        } else {
            mIvExpandOrCollapse.setImageResource(R.mipmap.video_detail_collapse_pressed);
        }
    }

    /**锁屏图标 */
    public void setBtnScreenLockStatus(boolean isScreenLock) {
        // Locking disables the five controls; touches are blocked separately because onTouchEvent
        // checks isScreenLock.
        if (isScreenLock) {
            mIvScreenLock.setImageResource(R.mipmap.video_screen_lock_close);
            mIvBack.setEnabled(false);
            mIvPlay.setEnabled(false);
            mIvPlayIcon.setEnabled(false);
            mIvExpandOrCollapse.setEnabled(false);
            mSeekBar.setEnabled(false);
        } else {
            mIvScreenLock.setImageResource(R.mipmap.video_screen_lock_open);
            mIvBack.setEnabled(true);
            mIvPlay.setEnabled(true);
            mIvPlayIcon.setEnabled(true);
            mIvExpandOrCollapse.setEnabled(true);
            mSeekBar.setEnabled(true);
        }
    }

    /**暂停播放 */
    public void pause() {
        // Skips the player call when none is attached, and leaves isPaused unchanged.
        if (mPlayer != null) {
            mPlayer.pause();
        }
        setBtnPlayStatus(true);
    }

    public void pausePlayer() {

        // Unlike pause(), this needs mPlayer set.
        mPlayer.pause();
        setBtnPlayStatus(true);
        // Sets the flag so isPaused matches the player whatever its previous state.
        isPaused = true;
    }
    
    /**播放 */
    public void setOnPrepared() {
        // The seek bar range becomes the duration in ms, which all progress math relies on; the
        // first tick runs immediately and then every second.
        mSeekBar.setMax(mPlayer.getDuration());
        mPlayer.start();
        setBtnPlayStatus(false);
        mHandler.sendEmptyMessage(PROGRESS_CHANGED);
        if (mRlLoadingContainer.getVisibility() == View.VISIBLE) {
            mRlLoadingContainer.setVisibility(View.GONE);
        }
    }

    /**刷新时间并取消延时隐藏，在showController之前调用 */
    public void setControllerInfo(String title) {
        // Refreshes the labels and cancels auto-hide so the bars stay up.
        setTotalTime();
        if (mHandler.hasMessages(HIDE_CONTROLER)) {
            mHandler.removeMessages(HIDE_CONTROLER);
        }
        if (mPlayer.isPlaying()) {
            setBtnPlayStatus(false);
            LogUtils.w(TAG, "test_1   setControllerinfo()");
        }
    }

    /**展示controller */
    public void showController() {
        // While an animation runs the bars are left alone, but the flag still records them as
        // shown.
        if (!mIsDoingAnimation) {//如果没有动画执行
            rl_container.setVisibility(VISIBLE);
            mRlTop.setVisibility(VISIBLE);
            mRlBottom.setVisibility(VISIBLE);
            // The lock button appears only when the host reports a horizontal screen.
            if (mMcListener.iScreenHorizontal()) {
                mRlScreenLock.setVisibility(VISIBLE);
            }
            //滑入动画
            mRlTop.startAnimation(mTopIn);
            mRlBottom.startAnimation(mBottomIn);
            // 初始化控件状态
            mSeekBar.setEnabled(true);
            // Re-enables the controls that onAnimationEnd disabled on hide.
            mIvPlay.setEnabled(true);
            mIvExpandOrCollapse.setEnabled(true);
            mIvBack.setEnabled(true);
        }
        isControllerShow = false;
    }

    /**
     * Abandons a swipe preview: hides the overlay, clears the target and returns to tap mode.
     */
    public void setDurationContainerHide() {
        mRlDurationContainer.setVisibility(GONE);
        mForwardOrBackwardProgress = 0;
        reset();
    }

    public void setMcListener(OnMediaControllerClickListener listener) {
        mMcListener = listener;
    }

    /**获取播放视频的那个对象 */
    public void setMediaPlayer(MediaPlayerControl streamingTextureView) {
        mPlayer = streamingTextureView;
    }

    /**
     * Positions and duration are in milliseconds, since they are formatted with / 1000 and / 60000
     * and fed straight to the seek bar; the buffer is a 0 to 100 percentage.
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
}
