/*
 * Plays one lesson video full-screen in landscape, with a tap-toggled control overlay, horizontal
 * drag-to-seek and a playback speed panel. onCreate reads the intent extras, binds views, sets
 * window flags and listeners, then either fetches the lesson URL through DataLoader (trial mode,
 * the default) or parses the given path, and loadVideo hands the URI to VideoView. Once the player
 * is prepared it starts and posts MSG_PROGRESS, which reposts itself every second to drive the
 * seek bar and time labels, while a delayed MSG_HIDE_CONTROLS slides the overlay away. Flags such
 * as isPaused, controlsHidden, animating and the gesture fields are shared by the click listeners,
 * touch handling and lifecycle callbacks.
 */
package com.lorlanex.android.tiku.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.didi.drouter.annotation.Router;
import com.lorlanex.android.platform.utils.DensityUtils;
import com.lorlanex.android.playercontroller.BaseVideoPlaySpeedView;
import com.lorlanex.android.playercontroller.CourseVideoPlaySpeedView;
import com.lorlanex.android.tiku.common.base.AppBaseActivity;
import com.lorlanex.android.tiku.common.ui.ijk.widget.VideoView;
import com.lorlanex.android.tiku.dataloader.DataLoader;
import com.lorlanex.android.tiku.model.TempLesson;
import com.lorlanex.android.tiku.utils.AnimationUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import callback.DataCallback;
import callback.DataError;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Callers supply lesson_id or lid, lesson_name or name, type and video_path extras, which onCreate
 * reads.
 */
@Router(path = "/trialVideoPlay")
public class VideoPlayerActivity extends AppBaseActivity {

    /**
     * Any type other than MODE_TRIAL, this one included, plays the video_path extra directly
     * instead of fetching a lesson.
     */
    public static final int MODE_FULLSCREEN = 1;

    /**
     * Default when the type extra is absent; it makes onCreate call fetchLessonVideo.
     */
    public static final int MODE_TRIAL = 2;

    /**
     * 5000 ms wait before the overlay auto-hides after play, seek or tap.
     */
    private static final int HIDE_DELAY_MS = 5 * 1000;
    /**
     * Codes handled in onHandleMessage; MSG_PROGRESS reposts itself each second until onDestroy
     * clears the queue.
     */
    private static final int MSG_HIDE_CONTROLS = 1;
    private static final int MSG_PROGRESS = 0;
    private static final int MSG_PAUSE_VIDEO = 3;

    /**
     * Static pixel size set in initScreenMetrics; screenWidth is the divisor in
     * adjustProgressByDelta and splits the screen into left and right halves in
     * determineGestureMode.
     */
    private static int screenHeight;
    private static int screenWidth;
    /**
     * Debounce window used both by the two play controls (through lastClickMillis) and by overlay
     * taps (through lastTapTime).
     */
    private static long clickDebounceMs = 800;
    private ObjectAnimator bottomAlphaAnimator;
    private ObjectAnimator topAlphaAnimator;
    private ObjectAnimator bottomFadeAnimator;
    private ObjectAnimator topFadeAnimator;
    private VideoView videoView;
    private RelativeLayout loadingLayout;
    private RelativeLayout containerLayout;
    private RelativeLayout topLayout;
    private RelativeLayout bottomLayout;
    private RelativeLayout durationContainer;
    private ImageView backButton;
    private TextView titleText;
    private ImageView playButton;
    private ImageView playIcon;
    private TextView currentTimeText;
    private SeekBar seekBar;
    private TextView remainingTimeText;
    private ImageView durationArrow;
    private TextView advanceTimeText;
    private TextView totalTimeText;

    private View horizontalSpeedView;
    private ViewGroup rightControllerLayout;

    private int videoType;
    /**
     * Position saved in onPause and restored by seekTo in onResume.
     */
    private int savedPosition;
    /**
     * Shared by playIcon and playButton, so a click on either one suppresses a click on the other
     * within 800 ms.
     */
    private long lastClickMillis;
    private String videoPath;
    private String lessonId;
    private boolean prepared = true;
    /**
     * User pause state, flipped by both play controls and reset to false in onResume.
     */
    private boolean isPaused = false;
    /**
     * Set by loadVideo and cleared on completion; MSG_PROGRESS shows buffered progress only while
     * it is true.
     */
    private boolean videoLoaded = false;
    /**
     * Starts true to match setupControls, which hides the container and disables the seek bar.
     */
    private boolean controlsHidden = true;

    /**
     * Built in setupControls; only the top pair gets animationListener, so the top animations
     * alone drive the animating flag and the post-hide GONE.
     */
    private TranslateAnimation topOutAnimation;
    private TranslateAnimation bottomOutAnimation;
    private TranslateAnimation topInAnimation;
    private TranslateAnimation bottomInAnimation;

    private Uri videoUri;

    private UiHandler messageHandler;
    private long animDuration = 500;

    /**
     * Touch-down coordinates; every move delta is measured from them, not from the previous move.
     */
    private float downX;
    private float downY;

    /**
     * Becomes true once a move passes the touch slop and stays true until resetGesture runs at
     * ACTION_UP.
     */
    private boolean isGesturing;

    // Touch gesture modes
    private final int modeNone = 0;
    private final int modeTap = 1;
    private final int modeBrightness = 2;
    private final int modeVolume = 3;
    private final int modeSeek = 4;

    /**
     * startProgress is the seek bar progress at touch-down; seekTarget is the clamped position
     * applied by seekTo at ACTION_UP.
     */
    private long startProgress;
    private long seekTarget;
    private View speedRootView;

    /**
     * A drag counts as horizontal unless |deltaY| is at least twice |deltaX|.
     */
    private final float seekSlopeRatio = 2.0f;
    private int touchSlop;
    private int gestureMode;
    private int spareCounter = 0;
    private int spareIndex = 0;
    /**
     * Previous move's x delta, compared with the current one to pick the arrow direction.
     */
    float lastDeltaX = 0F;
    private long lastTapTime;
    /**
     * When true, onResume leaves position and play state alone once and then clears the flag.
     */
    private boolean skipNextResume = false;
    private long pendingTime;
    private boolean animating = false;
    /**
     * Compared with each other to produce the true and false values used across the class.
     */
    private static final int spareConstOne = 1;
    private static final int spareConstZero = 0;

    /**
     * A drag across the full screen width spans the whole duration. Example: max 600000 ms,
     * screenWidth 1920, deltaX 480 gives 150000; from startProgress 500000 the candidate 650000 is
     * clamped to 600000. A leftward drag gives a negative delta and is clamped at 0.
     */
    private void adjustProgressByDelta(float deltaX) {
        long progressDelta = (long) (seekBar.getMax() * deltaX / screenWidth);
        long candidate = startProgress + progressDelta;
        seekTarget = candidate;

        if (seekTarget < spareConstZero) {
            seekTarget = spareConstZero;
        } else {
            if (seekTarget > seekBar.getMax()) {
                seekTarget = seekBar.getMax();
            }
        }

        // setProgress also fires onProgressChanged, so the bottom time labels follow the drag too.
        updateDurationLabel((int) seekTarget, seekBar.getMax());
        seekBar.setProgress((int) seekTarget);
    }

    /**
     * While a top animation runs, the slide-in is skipped but the overlay is still marked shown;
     * the container must be VISIBLE before sliding in, and the seek bar is re-enabled because
     * hiding disables it.
     */
    private void showControls() {

        if (!animating) {
            containerLayout.setVisibility(View.VISIBLE);
            topLayout.startAnimation(topInAnimation);
            bottomLayout.startAnimation(bottomInAnimation);
            seekBar.setEnabled(true);
        }
        controlsHidden = false;
    }

    /**
     * Looks views up under the given root; a missing id leaves its field null and a different view
     * type fails the cast.
     */
    private void bindViews(View root) {
        videoView = (VideoView) root.findViewById(R.id.vv_videoview);
        containerLayout = (RelativeLayout) root.findViewById(R.id.rl_container);
        topLayout = (RelativeLayout) root.findViewById(R.id.rl_top);
        bottomLayout = (RelativeLayout) root.findViewById(R.id.rl_bottom);
        backButton = (ImageView) root.findViewById(R.id.iv_back);
        titleText = (TextView) root.findViewById(com.tanodxyz.itext722g.R.id.tv_title);
        playButton = (ImageView) root.findViewById(R.id.iv_play);
        currentTimeText = (TextView) root.findViewById(R.id.tv_current_time);
        remainingTimeText = (TextView) root.findViewById(R.id.tv_surplus_time);
        seekBar = (SeekBar) root.findViewById(R.id.sb_seekbar);
        durationContainer = (RelativeLayout) root.findViewById(R.id.rl_duration_container);
        durationArrow = (ImageView) root.findViewById(R.id.iv_duration_arrow);
        advanceTimeText = (TextView) root.findViewById(R.id.tv_advanve_time);
        totalTimeText = (TextView) root.findViewById(R.id.tv_total_time);
        loadingLayout = (RelativeLayout) root.findViewById(R.id.rl_loading_container);
        playIcon = (ImageView) root.findViewById(R.id.iv_play_icon);
        horizontalSpeedView = root.findViewById(R.id.tv_horizontal_controller_speed);
        rightControllerLayout = (ViewGroup) root.findViewById(R.id.common_controller_right_layout);
    }

    /**
     * Does nothing while videoUri is null. Stopping first releases any earlier stream before the
     * new URI is set; playback itself begins in onPrepared.
     */
    private void loadVideo() {
        if (videoUri != null && videoView != null) {
            videoView.stopPlayback();
            videoView.setVideoURI(videoUri);
            videoLoaded = true;
            playButton.setImageDrawable(getResources().getDrawable(R.drawable.selector_controller_pause));
        }
    }

    /**
     * Snapshots progress at touch-down so later moves offset from it; seekTarget restarts at 0.
     */
    private void beginSeekGesture() {
        startProgress = seekBar.getProgress();
        seekTarget = spareConstZero;
    }

    /**
     * Width and height are in pixels for the current orientation; touch slop is the platform
     * distance, in pixels, before a touch counts as a drag.
     */
    private void initScreenMetrics() {
        Display display = getWindowManager().getDefaultDisplay();
        screenHeight = display.getHeight();
        screenWidth = display.getWidth();
        touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
    }

    /**
     * Compares squared distances, so no square root is needed. Example: slop 16 gives a threshold
     * of 256; dx 20, dy 5 gives 425, and 5 < 40 selects seek; dx 3, dy 30 gives 909, and 30 < 6
     * fails, so brightness on the left half or volume on the right.
     */
    private void determineGestureMode(float deltaX, float deltaY) {
        int distanceSquared = (int) (deltaX * deltaX + deltaY * deltaY);
        boolean exceed = distanceSquared > touchSlop * touchSlop;
        // Below the threshold the flag stays false and the mode is left unset, so the next move
        // tests again.
        isGesturing = exceed;
        if (isGesturing) {
            boolean horizontalStrong = Math.abs(deltaY) < Math.abs(deltaX) * seekSlopeRatio;
            if (horizontalStrong) {
                gestureMode = modeSeek;
            } else {
                boolean leftSide = downX < screenWidth / 2.0;
                gestureMode = leftSide == true ? modeBrightness : modeVolume;
            }
        }
    }

    /**
     * Cancels any pending auto-hide first. The container only becomes GONE when the top slide-out
     * ends, in animationListener; if an animation is running, just the flag changes.
     */
    private void hideControls() {
        messageHandler.removeMessages(MSG_HIDE_CONTROLS);
        if (!animating) {
            topLayout.startAnimation(topOutAnimation);
            bottomLayout.startAnimation(bottomOutAnimation);
        }
        // Evaluates to true.
        controlsHidden = spareConstOne == spareConstOne;
    }

    /**
     * Posts a hide without clearing earlier pending ones.
     */
    private void scheduleHideControls() {
        messageHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, HIDE_DELAY_MS);
    }

    /**
     * Starts with the overlay gone and the seek bar disabled, matching controlsHidden; all four
     * slide animations use animDuration, 500 ms.
     */
    private void setupControls() {
        containerLayout.setVisibility(View.GONE);
        seekBar.setEnabled(false);
        topInAnimation = AnimationUtils.getTopInAnimation(animDuration);
        topOutAnimation = AnimationUtils.getTopOutAnimation(animDuration);
        bottomInAnimation = AnimationUtils.getBottomInAnimation(animDuration);
        bottomOutAnimation = AnimationUtils.getBottomOutAnimation(animDuration);
        topInAnimation.setAnimationListener(animationListener);
        topOutAnimation.setAnimationListener(animationListener);
        // Clicks inside the debounce window are ignored, though they are still passed to the
        // analytics click tracker. Resuming hides the large icon and restarts the hide timer;
        // pausing shows the icon and cancels the hide so the controls stay up.
        playIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                if (now - lastClickMillis < clickDebounceMs) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                lastClickMillis = now;
                if (isPaused) {
                    videoView.start();
                    playButton.setImageDrawable(getResources().getDrawable(R.drawable.selector_controller_play));
                    playIcon.setVisibility(View.GONE);
                    messageHandler.removeMessages(MSG_HIDE_CONTROLS);
                    messageHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, HIDE_DELAY_MS);
                } else {
                    videoView.pause();
                    playButton.setImageDrawable(getResources().getDrawable(R.drawable.selector_controller_pause));
                    playIcon.setVisibility(View.VISIBLE);
                    messageHandler.removeMessages(MSG_HIDE_CONTROLS);
                }
                // Flipped after the branch, so the branch reads the state before the click.
                isPaused = !isPaused;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Same toggle as playIcon, sharing lastClickMillis and isPaused so the two controls stay
        // in step.
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                if (now - lastClickMillis < clickDebounceMs) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                lastClickMillis = now;
                if (isPaused) {
                    videoView.start();
                    playButton.setImageDrawable(getResources().getDrawable(R.drawable.selector_controller_play));
                    playIcon.setVisibility(View.GONE);
                    messageHandler.removeMessages(MSG_HIDE_CONTROLS);
                    messageHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, HIDE_DELAY_MS);
                } else {
                    videoView.pause();
                    playButton.setImageDrawable(getResources().getDrawable(R.drawable.selector_controller_pause));
                    playIcon.setVisibility(View.VISIBLE);
                    messageHandler.removeMessages(MSG_HIDE_CONTROLS);
                }
                isPaused = !isPaused;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Stops the player before finishing the activity.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                videoView.stopPlayback();
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Any progress change, including the per-second updates from MSG_PROGRESS, hides
                // the loading overlay.
                if (loadingLayout.getVisibility() == View.VISIBLE) {
                    loadingLayout.setVisibility(View.GONE);
                }
                updateTimeLabels(progress, seekBar.getMax());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Keeps the overlay up while the thumb is held.
                messageHandler.removeMessages(MSG_HIDE_CONTROLS);
            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The player seeks only when the thumb is released, and then the hide timer is
                // rearmed.
                videoView.seekTo(seekBar.getProgress());
                playIcon.setVisibility(View.GONE);
                messageHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, HIDE_DELAY_MS);
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
        horizontalSpeedView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The two calls pass false and then true, so the right layout is hidden and then
                // shown at full height.
                setControllerRightVisible(spareConstZero == 1);
                setControllerRightVisible(spareConstOne == spareConstOne);
                // The speed view is created once and cached through its root id; its item listener
                // only closes the panel.
                if (speedRootView == null) {
                    BaseVideoPlaySpeedView speedView = new CourseVideoPlaySpeedView(VideoPlayerActivity.this);
                    rightControllerLayout.addView(speedView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.getScreenHeight(VideoPlayerActivity.this)));
                    speedView.setOnCourseVideoSpeedItemClickListener(new BaseVideoPlaySpeedView.OnCourseVideoSpeedItemClickListener() {
                        @Override
                        public void onItemClick(float speed, String label) {
                            setControllerRightVisible(false);
                        }
                    });
                    speedRootView = rightControllerLayout.findViewById(R.id.course_horizontal_video_speed_root_view);
                }
                speedRootView.setVisibility(View.VISIBLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Reacts only to the top animations, which start together with the bottom ones. At the end of
     * the slide-out it sets the container GONE and disables the seek bar so the hidden bar cannot
     * be dragged.
     */
    private Animation.AnimationListener animationListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
            if (animation.equals(topInAnimation) || animation.equals(topOutAnimation)) {
                animating = true;
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (animation.equals(topInAnimation) || animation.equals(topOutAnimation)) {
                animating = false;
                if (animation.equals(topOutAnimation)) {
                    containerLayout.setVisibility(View.GONE);
                    seekBar.setEnabled(false);
                }
            }
        }
    };

    /**
     * Formats mm:ss without wrapping minutes, so 754000 ms gives "12:34" and 4500000 ms gives
     * "75:00"; the total is prefixed with "/".
     */
    private void updateDurationLabel(int currentMs, int totalMs) {
        int currentMinutes = currentMs / 60000;
        int currentSeconds = currentMs / 1000 % 60;
        int totalMinutes = totalMs / 60000;
        int totalSeconds = totalMs / 1000 % 60;
        String currentText = String.format("%02d:%02d", currentMinutes, currentSeconds);
        String totalText = String.format("%02d:%02d", totalMinutes, totalSeconds);
        advanceTimeText.setText(currentText);
        totalTimeText.setText("/" + totalText);
    }

    /**
     * The second label receives the time left.
     */
    private void updateTimeLabels(int currentMs, int totalMs) {
        int currentMinutes = currentMs / 60000;
        int currentSeconds = currentMs / 1000 % 60;
        int totalMinutes = totalMs / 60000;
        int totalSeconds = totalMs / 1000 % 60;
        String currentText = String.format("%02d:%02d", currentMinutes, currentSeconds);
        String totalText = String.format("%02d:%02d", totalMinutes, totalSeconds);
        currentTimeText.setText(currentText);
        remainingTimeText.setText(String.format("%02d:%02d", (totalMs - currentMs) / 60000, (totalMs - currentMs) / 1000 % 60));
    }

    /**
     * onPrepared sets the seek bar max to the duration, so progress, seekTarget and seekTo all
     * work in milliseconds; it then starts playback and kicks off the progress loop.
     */
    private void setupPlayerListeners() {
        videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                videoView.setVideoLayout(1);
                prepared = true;
                int duration = videoView.getDuration();
                seekBar.setMax(duration);
                videoView.start();
                playButton.setImageDrawable(getResources().getDrawable(R.drawable.selector_controller_play));
                messageHandler.sendEmptyMessage(MSG_PROGRESS);
            }
        });
        videoView.setOnSeekCompleteListener(new IMediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(IMediaPlayer mp) {
            }
        });
        videoView.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            }
        });
        videoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                // Buffering start shows the loading overlay; buffering end hides it and restarts
                // the player if it has stopped. Both return true.
                switch (what) {
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                        playButton.setImageDrawable(getResources().getDrawable(R.drawable.selector_controller_pause));
                        loadingLayout.setVisibility(View.VISIBLE);
                        break;
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                        loadingLayout.setVisibility(View.GONE);
                        playButton.setImageDrawable(getResources().getDrawable(R.drawable.selector_controller_play));
                        if (!videoView.isPlaying()) {
                            videoView.start();
                        }
                        break;
                }
                return spareConstOne == spareConstOne;
            }
        });
        // Stops playback and returns true; no message is shown.
        videoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                if (videoView != null) {
                    videoView.stopPlayback();
                }
                return spareConstOne == spareConstOne;
            }
        });
        // Both branches are identical: once a URI is set, completion closes the activity, stops
        // the player and clears videoLoaded.
        videoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                if (videoUri != null) {
                    if (videoLoaded) {
                        if (videoView != null) {
                            finish();
                            videoView.stopPlayback();
                        }
                        videoLoaded = spareConstZero == 1;
                    } else {
                        if (videoView != null) {
                            finish();
                            videoView.stopPlayback();
                        }
                        videoLoaded = spareConstZero == 1;
                    }
                }
            }
        });
    }

    /**
     * Each setFlags uses the flag as its own mask, so other window flags are left unchanged.
     */
    private void setupWindowFlags() {
        int flagA = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        int flagB = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        getWindow().setFlags(flagA, flagA);
        getWindow().setFlags(flagB, flagB);
    }

    /**
     * Runs at the end of every ACTION_UP so the next touch decides its mode afresh.
     */
    private void resetGesture() {
        isGesturing = spareConstZero == 1;
        gestureMode = modeNone;
    }

    /**
     * A height of -1 equals MATCH_PARENT. Hiding the layout also hides the speed panel if it
     * exists.
     */
    protected void setControllerRightVisible(boolean visible) {
        if (visible) {
            rightControllerLayout.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = rightControllerLayout.getLayoutParams();
            layoutParams.height = -spareConstOne;
            rightControllerLayout.setLayoutParams(layoutParams);
            rightControllerLayout.requestLayout();
        } else {
            rightControllerLayout.setVisibility(View.GONE);
            if (speedRootView != null) {
                speedRootView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the loading overlay while the lesson loads. On success with a URL it plays the video
     * and hides the overlay; a null lesson or URL leaves the overlay visible. On failure it hides
     * the overlay and plays nothing. A result that is not a TempLesson fails the cast.
     */
    public void fetchLessonVideo() {
        loadingLayout.setVisibility(View.VISIBLE);
        DataLoader.getInstance().loadTempLesson(this, this, lessonId,
                new DataCallback() {
                    @Override
                    public void onDataBack(Object item) {
                        TempLesson lesson = (TempLesson) item;
                        if (null != lesson && null != lesson.url) {
                            videoUri = Uri.parse(lesson.url);
                            loadVideo();
                            loadingLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onDataFail(DataError error) {
                        loadingLayout.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * The handler is created first so anything set up later can post to it; the content view is
     * set before bindViews because views are found through the decor view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        messageHandler = new UiHandler(this);

        setContentView(R.layout.act_video_player);
        View decorView = getWindow().getDecorView();
        bindViews(decorView);

        // The string extra takes priority; a numeric lid is used only when nonzero, otherwise
        // lessonId stays empty.
        lessonId = getIntent().getStringExtra("lesson_id");
        if (TextUtils.isEmpty(lessonId)) {
            int lid = getIntent().getIntExtra("lid", 0);
            if (lid != 0) {
                lessonId = String.valueOf(lid);
            }
        }

        String lessonName = getIntent().getStringExtra("lesson_name");
        if (TextUtils.isEmpty(lessonName)) {
            lessonName = getIntent().getStringExtra("name");
        }
        titleText.setText(lessonName);

        videoType = getIntent().getIntExtra("type", MODE_TRIAL);
        videoPath = getIntent().getStringExtra("video_path");

        // Views must be bound before setupControls, and player listeners must be registered before
        // loadVideo so onPrepared sees the prepare.
        setupWindowFlags();
        initScreenMetrics();
        setupControls();
        setupPlayerListeners();

        if (videoType == MODE_TRIAL) {
            fetchLessonVideo();
        } else {
            videoUri = Uri.parse(videoPath);
            loadVideo();
        }
    }

    /**
     * Clears every queued message, including the self-reposting progress loop, before stopping the
     * player.
     */
    @Override
    protected void onDestroy() {
        messageHandler.removeCallbacksAndMessages(null);
        if (videoView != null) {
            videoView.stopPlayback();
        }
        super.onDestroy();
    }

    /**
     * MSG_PROGRESS scales the buffer percentage to the seek bar max: 40% of 600000 gives a
     * secondary progress of 240000. It then reposts itself after 1000 ms.
     */
    @Override
    protected void onHandleMessage(Activity activity, Message msg) {
        super.onHandleMessage(activity, msg);
        switch (msg.what) {
            case MSG_PROGRESS:
                int currentPosition = videoView.getCurrentPosition();
                int duration = videoView.getDuration();
                seekBar.setProgress(currentPosition);
                if (videoLoaded) {
                    int bufferPercent = videoView.getBufferPercentage() * seekBar.getMax() / 100;
                    seekBar.setSecondaryProgress(bufferPercent);
                } else {
                    seekBar.setSecondaryProgress(0);
                }
                updateTimeLabels(currentPosition, duration);
                messageHandler.sendEmptyMessageDelayed(MSG_PROGRESS, 1000);
                break;
            case MSG_PAUSE_VIDEO:
                if (videoView != null) {
                    videoView.pause();
                }
                break;
            case MSG_HIDE_CONTROLS:
                hideControls();
                break;
        }
    }

    /**
     * Saves the position and pauses immediately, then also queues MSG_PAUSE_VIDEO, which pauses
     * again when handled; isPaused is not changed.
     */
    @Override
    protected void onPause() {
        super.onPause();
        savedPosition = videoView.getCurrentPosition();
        videoView.pause();
        playButton.setImageDrawable(getResources().getDrawable(R.drawable.selector_controller_pause));
        messageHandler.sendEmptyMessage(MSG_PAUSE_VIDEO);
    }

    /**
     * Unless skipNextResume is set, returning seeks to the saved position and plays even if the
     * user paused before leaving, which is why isPaused is reset. Landscape is forced on every
     * resume.
     */
    @Override
    protected void onResume() {
        if (!skipNextResume) {
            videoView.seekTo(savedPosition);
            videoView.start();
            isPaused = false;
        } else {
            skipNextResume = false;
        }
        playButton.setImageDrawable(getResources().getDrawable(R.drawable.selector_controller_play));
        if (playIcon.getVisibility() == View.VISIBLE) {
            playIcon.setVisibility(View.GONE);
        }
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onResume();
    }

    /**
     * Queues a pause; it runs only if the queue is not cleared first.
     */
    @Override
    protected void onStop() {
        messageHandler.sendEmptyMessage(MSG_PAUSE_VIDEO);
        super.onStop();
    }

    /**
     * While the large play icon shows, every touch is consumed and ignored. Returning true for all
     * events keeps the MOVE and UP events coming to this method.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (playIcon.getVisibility() == View.VISIBLE) {
            return true;
        }
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                lastDeltaX = 0F;
                downY = event.getY();
                beginSeekGesture();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = event.getX() - downX;
                float deltaY = event.getY() - downY;
                // The direction comes from the previous move, not from the touch-down point, so
                // reversing mid-drag flips the arrow.
                if (deltaX > lastDeltaX) {
                    durationArrow.setImageResource(R.mipmap.fullscress_duration_advance);
                } else {
                    durationArrow.setImageResource(R.mipmap.fullscress_duration_back);
                }
                lastDeltaX = deltaX;

                // The mode is fixed by the first move that passes the slop and kept for the rest
                // of the touch.
                if (!isGesturing) {
                    determineGestureMode(deltaX, deltaY);
                }

                if (isGesturing) {
                    if (!controlsHidden) {
                        messageHandler.removeMessages(MSG_HIDE_CONTROLS);
                    }

                    // The brightness and volume modes only log the vertical delta.
                    if (gestureMode == modeBrightness) {
                        Log.w("test_2", "亮度调节" + deltaY);
                    } else if (gestureMode == modeVolume) {
                        Log.w("test_2", "声音调节" + deltaY);
                    } else if (gestureMode == modeSeek) {
                        // Seek mode shows the floating time label and moves the bar live; the
                        // player itself seeks only at ACTION_UP.
                        if (loadingLayout.getVisibility() == View.VISIBLE) {
                            loadingLayout.setVisibility(View.GONE);
                        }
                        durationContainer.setVisibility(View.VISIBLE);
                        adjustProgressByDelta(deltaX);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // A touch that never passed the slop is a tap: within the debounce window it is
                // dropped, otherwise it toggles the overlay, and showing it schedules the
                // auto-hide.
                if (!isGesturing) {
                    long nowTime = System.currentTimeMillis();
                    if (nowTime - lastTapTime < clickDebounceMs) {
                        return true;
                    }
                    lastTapTime = nowTime;
                    if (!controlsHidden) {
                        hideControls();
                    } else {
                        showControls();
                        messageHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, HIDE_DELAY_MS);
                    }
                } else {
                    if (gestureMode == modeNone) {
                        videoView.performClick();
                    } else {
                        // Applies the clamped target from adjustProgressByDelta and hides the
                        // large play icon.
                        if (gestureMode == modeSeek) {
                            durationContainer.setVisibility(View.GONE);
                            videoView.seekTo((int) seekTarget);
                            playIcon.setVisibility(View.GONE);
                        }
                    }
                    // Every finished drag rearms the auto-hide timer.
                    messageHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, HIDE_DELAY_MS);
                }
                resetGesture();
                break;
        }
        return true;
    }
}
