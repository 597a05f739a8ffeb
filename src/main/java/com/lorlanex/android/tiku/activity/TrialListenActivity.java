/*
 * Plays a single trial lesson video. onCreate sets up a fullscreen window, reads course and lesson
 * ids, URL, name and start position from the intent, places a CourseDetailMediaController in a
 * 16:9 container, wires the player listeners, schedules a one-time video guide hint, then requests
 * the lesson from the server. On success the lesson is wrapped into a one-item CourseDetail2 list
 * and handed to the controller; on failure or without network the container is hidden and a status
 * view offers a retry. onPause and onResume share the resumePlaying flag so playback resumes only
 * if it was running.
 */
package com.lorlanex.android.tiku.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import base.IVideoPlayer;

import com.android.tiku.fireman.R;
import com.velrono.data.DataManager;
import com.velrono.data.db.entity.DBLesson;
import com.velrono.data.models.CourseDetail2;
import com.velrono.data.models.LessonResult;
import com.velrono.data.server.IServerApi;
import com.edu24lib.phone.NetworkHelper;
import com.lorlanex.android.platform.utils.DensityUtils;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.ToastUtils2;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.playercontroller.CourseDetailMediaController;
import com.lorlanex.android.tiku.common.base.AppBaseActivity;
import com.lorlanex.android.tiku.storage.sp.SpStorage2;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.yy.android.educommon.log.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.vov.vitamio.widget.VideoGuideWindow;

import java.util.ArrayList;

/**
 * 试听Activity
 */
public class TrialListenActivity extends AppBaseActivity {

    /**
     * Holds the media controller; showContent and showLoadError swap its visibility with
     * loadingStatusView.
     */
    FrameLayout container;
    CourseDetailMediaController mediaController;

    private String videoUrl;
    private long startPosition;
    private String courseName;
    private int courseId;
    private int lessonId;
    private int recordType;

    private LoadingDataStatusView loadingStatusView;

    private int screenWidth;
    private int videoHeight;

    /**
     * Set to true only when the black status bar branch runs on API 23 or later.
     */
    protected boolean statusBarBlack = false;

    /**
     * Recorded in onPause so onResume restarts playback only when the video was playing as the
     * page was hidden; cleared once used.
     */
    private boolean resumePlaying;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trial_listen);
        // Either lays the content under a transparent status bar, or on API 23 and later clears
        // the system UI flags and uses a black status bar; below API 23 the second branch changes
        // nothing, and the fullscreen flag is set on both paths.
        if (!DensityUtils.needsBlackStatusBar(this)) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(0);
                getWindow().setStatusBarColor(Color.BLACK);
                statusBarBlack = true;
            }
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Order matters: initView needs the content view, setupRetryListener and showVideoGuide
        // use views found in initView, and loadLessonData needs lessonId from parseIntent.
        parseIntent();
        initView();
        setupRetryListener();
        showVideoGuide();
        loadLessonData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (resumePlaying) {
            resumePlaying = false;
            mediaController.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops while the page is hidden and goes on when it is back; the video view
        // releases the player when the page goes.
        resumePlaying = mediaController.getCommonVideoView().isPlaying();
        mediaController.pause();
    }

    private void showVideoGuide() {
        // 展示VideoGuide提示
        if (!SpStorage2.getInstance().isVideoGuideShown()) {
            // Shown after a 1000 ms delay and only if the network is up at that moment; the shown
            // flag is stored only after it appears, so a skipped attempt is tried again on the
            // next creation.
            container.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(NetworkHelper.isNetworkConnected(TrialListenActivity.this)) {
                        VideoGuideWindow videoGuideWindow = new VideoGuideWindow(TrialListenActivity.this);
                        videoGuideWindow.show(container);
                        SpStorage2.getInstance().setVideoGuideShown();
                    }
                }
            }, 1000L);
        }
    }

    /**
     * INVISIBLE keeps the container's 16:9 space in the layout while the error view is shown.
     */
    private void showLoadError() {
        container.setVisibility(View.INVISIBLE);
        loadingStatusView.setVisibility(View.VISIBLE);
        loadingStatusView.showErrorView();
    }

    private void showContent() {
        container.setVisibility(View.VISIBLE);
        loadingStatusView.setVisibility(View.GONE);
        loadingStatusView.hide();
    }

    /**
     * Missing extras fall back to null for the strings and 0 for the ids and position; a null
     * intent finishes the page, but onCreate still runs its remaining steps.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        videoUrl = intent.getStringExtra("url");
        courseId = intent.getIntExtra("cid", 0);
        lessonId = intent.getIntExtra("lid", 0);
        courseName = intent.getStringExtra("name");
        startPosition = intent.getLongExtra("position", 0L);
    }

    private void initView() {
        container = (FrameLayout) findViewById(R.id.fl_container);
        loadingStatusView = (LoadingDataStatusView) findViewById(R.id.loading_data_failed_view);
        // The controller is created in code, stripped of its playlist, QR code and see-more
        // button, and added to the container before layoutVideo attaches the listeners.
        mediaController = new CourseDetailMediaController(this);
        mediaController.hideVideoPlayListView();
        mediaController.hideQrCodeImageImmediately();
        mediaController.hideSeeMoreButton();
        container.addView(mediaController);
        layoutVideo();
    }

    /**
     * Only the back action does anything, closing the page; the other controller callbacks are
     * left empty.
     */
    private CourseDetailMediaController.OnMediaControlListener mediaControlListener = new CourseDetailMediaController.MediaControlAdapter() {

        @Override
        public void onVideoOrTextClick(View view, boolean playAuido) {

        }

        @Override
        public void onMoreClick() {

        }

        @Override
        public void onPathSelected(int path) {

        }

        @Override
        public void onSwitchChanged(boolean checked) {

        }

        @Override
        public void onDefinitionChanged(int definition) {

        }

        @Override
        public void onPauseClick() {

        }

        @Override
        public void onBackClick() {
            TrialListenActivity.this.finish();
        }

        @Override
        public void onUploadByIntervalHandler() {

        }

        @Override
        public void onPlayClick() {

        }

        @Override
        public void onItemSelected(int position) {

        }
    };

    /**
     * Keeps the controller's play or pause display in step with the player; the first frame also
     * hides the first-load indicator and shows the controls.
     */
    private IVideoPlayer.OnPlayStateChangeListener playStateListener = new IVideoPlayer.OnPlayStateChangeListener() {

        @Override
        public void onStartEvent() {
            mediaController.setPlayStatus(true);
            mediaController.hideSeeMoreButton();
        }

        @Override
        public void onStop() {

        }

        @Override
        public void onPauseEvent() {
            mediaController.setPlayStatus(false);
        }

        @Override
        public void onOpenVideo() {

        }

        @Override
        public void onMediaPause() {

        }

        @Override
        public void onMediaPlay() {

        }

        @Override
        public void onFirstPlay() {
            if (mediaController != null) {
                mediaController.hideFirstLoading();
                mediaController.show();
                mediaController.setPlayStatus(true);
            }
        }
    };

    private IVideoPlayer.OnCompletionListener completionListener = new IVideoPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IVideoPlayer mediaPlayer) {
            // A completion more than 5000 ms before the end counts as a playback error: with a
            // 600000 ms video, completion at 590000 ms shows the error, while at 596000 ms it
            // finishes normally and shows the see-more button. A null player takes the
            // normal-finish branch.
            if (mediaPlayer != null && mediaPlayer.getCurrentPosition() < mediaPlayer.getDuration() - 5000L) {
                // 未播放到结尾就回调了完成，提示播放出错
                if (mediaController != null) {
                    mediaController.showLoadingVideoError();
                }
            } else {
                // 播放完成，执行播放完成逻辑
                if (mediaController != null) {
                    mediaController.onVideoPlayComplete();
                    mediaController.showSeeMoreButton();
                }
            }
        }
    };

    /**
     * The view's parent must use RelativeLayout params, otherwise the cast throws.
     */
    protected void setViewSize(View view, int width, int height) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.height = height;
        params.width = width;
        view.setLayoutParams(params);
    }

    private IVideoPlayer.OnErrorListener errorListener = new IVideoPlayer.OnErrorListener() {
        @Override
        public boolean onError(IVideoPlayer iVideoPlayer, int what, int extra) {
            // Saves the current progress before showing the error state, then toasts the what and
            // extra codes reported by the player.
            Logger.d(this, "player onError: " + what + "/" + extra);
            if (mediaController != null) {
                mediaController.saveCurrentVideoPlayProgress();
                mediaController.showLoadingVideoError();
            }
            ToastUtils2.show(
                    getApplicationContext(),
                    "播放器出错(" + what + "/" + extra + ")");
            return false;
        }
    };

    protected void layoutVideo() {
        screenWidth = DensityUtils.getScreenWidth(this);
        // Height is 9/16 of the screen width using integer division, e.g. a 1080 px wide screen
        // gives 607 px.
        videoHeight = screenWidth * 9 / 16;
        setViewSize(container, ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
        if (mediaController != null) {
            mediaController.getCommonVideoView().setOnPlayStateChangeListener(playStateListener);
            mediaController.setOnCourseMediaControlClickListener(mediaControlListener);
            mediaController.getCommonVideoView().setOnErrorListener(errorListener);
            mediaController.getCommonVideoView().setOnCompletionListener(completionListener);
        }
    }

    private void setupRetryListener() {
        // Tapping the error view retries only when the network is available, showing a progress
        // bar meanwhile; otherwise it shows a toast and stays in the error state.
        loadingStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    loadingStatusView.showLoadingProgressBarView();
                    loadLesson(lessonId);
                } else {
                    ToastUtils2.show(getApplicationContext(), getString(R.string.network_not_available));
                }

            }
        });
    }

    /**
     * Without network the error view appears at once and no request is sent; the user retries
     * through the status view.
     */
    private void loadLessonData() {
        if (NetworkHelper.isNetworkConnected(this)) {
            loadLesson(lessonId);
        } else {
            showLoadError();
        }
    }

    private void loadLesson(int lessonId) {
        IServerApi iServerApi = DataManager.getInstance().getServerApi();
        String authorization = UserHelper.getAuthorization();
        // Requests the lesson with the authorization and user id, retrying once on error,
        // subscribing on the IO scheduler and delivering on the main thread; the subscription is
        // added to mCompositeSubscription.
        mCompositeSubscription.add(iServerApi.getLearnModel(authorization, lessonId, UserHelper.getUserId().intValue(), 0).retry(1L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<LessonResult>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        Logger.error(this, t);
                        showLoadError();
                    }

                    @Override
                    public void onNext(LessonResult result) {
                        // A non-null result shows the player even when result.lesson is null, in
                        // which case bindLessonToPlayer leaves the controller untouched.
                        if (result != null) {
                            showContent();
                            bindLessonToPlayer(result.lesson);
                        } else {
                            showLoadError();
                        }
                    }
                }));
    }

    /**
     * The same bean serves as the whole list and the current item, so the controller has exactly
     * one lesson to play; setPlayVideoPath is called only after both are set.
     */
    private void bindLessonToPlayer(DBLesson lesson) {
        if (mediaController != null && lesson != null) {
            ArrayList<CourseDetail2> courseDetailsList = new ArrayList<>();
            CourseDetail2 bean = new CourseDetail2();
            CourseDetail2.fillFromLesson(bean, lesson, recordType, courseId, "", 0);
            courseDetailsList.add(bean);
            mediaController.setCourseRecordBeansList(courseDetailsList);
            mediaController.setCurrentCourseRecordDetailBean(bean, true);
            mediaController.setPlayVideoPath(true);
        }
    }
}
