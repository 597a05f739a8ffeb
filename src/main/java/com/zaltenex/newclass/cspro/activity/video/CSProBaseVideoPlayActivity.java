/*
 * Runs a course video player screen. onCreate builds a tabbed information pane and a
 * CSProMediaController, then asks the presenter for either a play model or a single resource.
 * Catalogue clicks, playlist picks and playback switches are all routed into one CSProNodeManager,
 * which holds the current node, the current playback, the play list and the ids that many getters
 * here read. Player callbacks for first play, position, completion and errors drive progress
 * reports, study-path uploads, the end tip and auto-advance. Screen orientation follows a sensor
 * listener, the system auto-rotate setting and user actions, and onHandleConfigurationChanged
 * keeps isFullScreen in step. Barrage, notes, homework, NPS, casting and picture-in-picture all
 * work through the same media controller.
 */
package com.zaltenex.newclass.cspro.activity.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.Rational;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import base.BasePlayListItem;
import base.IVideoPlayer;
import base.SimplePlayListItem;

import com.velrono.data.DataManager;
import com.velrono.data.db.entity.DBUploadStudyPathLog;
import com.velrono.data.db.entity.DBUploadVideoLog;
import com.velrono.data.server.cspro.entity.CSProParagraphInfo;
import com.velrono.data.server.cspro.entity.CSProResourceLiveInfo;
import com.velrono.data.server.cspro.entity.CSProSimpleResource;
import com.velrono.data.server.cspro.entity.preclass.CSProPreClassExerciseInfo;
import com.velrono.data.server.cspro.response.CSProLastUserResourceLogRes;
import com.velrono.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.velrono.data.server.cspro.response.csprovideo.HomeworkInfo;
import com.velrono.data.server.cspro.response.csprovideo.MaterialFile;
import com.velrono.data.server.entity.AnswerDetail;
import com.velrono.data.server.entity.EvaluateBean;
import com.velrono.data.server.entity.HomeworkAnswerDetail;
import com.velrono.data.server.entity.PaperQuestionAnswerDetailList;
import com.velrono.data.server.entity.UserAnswerDetail;
import com.velrono.data.server.studycenter.response.ChapterSummary;
import com.velrono.data.server.studycenter.response.SCBulletDetailsRes;
import com.zaltenex.edu.PipParamsFactory;
import com.zaltenex.newclass.cast.log.CastCSProPlayActivity;
import com.zaltenex.newclass.cast.log.model.CastCSProPlayItem;
import com.zaltenex.newclass.cspro.activity.CSProCourseEvaluateCommitActivity;
import com.zaltenex.newclass.cspro.activity.CSProMaterialStudyActivity;
import com.zaltenex.newclass.cspro.activity.dialog.CSProAnthologyDialog;
import com.zaltenex.newclass.cspro.activity.dialog.CSProPlayDownloadDialog;
import com.zaltenex.newclass.cspro.activity.question.CSProPaperQuestionAnswerActivityV2;
import com.zaltenex.newclass.cspro.activity.question.model.CSProBaseQuestionParams;
import com.zaltenex.newclass.cspro.catalogue.CSProCatalogueListener;
import com.zaltenex.newclass.cspro.catalogue.CSProVideoListFragmentV2;
import com.zaltenex.newclass.cspro.controller.CSProHomeworkNavigator;
import com.zaltenex.newclass.cspro.entity.CSProParams;
import com.zaltenex.newclass.cspro.questionset.v7.pdfdownload.QuestionPDFDownloadActivity;
import com.zaltenex.newclass.cspro.v2.home.widgets.DiagnosticTestDialog;
import com.zaltenex.newclass.cspro.v2.prehomework.CSProV7DiagnosticTestTaskActivity;
import com.zaltenex.newclass.cspro.v2.prehomework.CSProV7PreHomeworkAnswerPortraitActivity;
import com.zaltenex.newclass.cspro.v2.widgets.CSProWidgetHelper;
import com.zaltenex.newclass.cspro.video.model.CSProVideoListParams;
import com.zaltenex.newclass.cspro.video.widget.CSProLiveInfoTipsView;
import com.zaltenex.newclass.cspro.video.widget.ResourceFailedView;
import com.zaltenex.newclass.cspro.widget.privateclass.CSProVideoPunchCardView;
import com.zaltenex.newclass.faq.fragment.BaseFaqFragment;
import com.zaltenex.newclass.faq.fragment.course.CSProFAQCourseListFragment;
import com.zaltenex.newclass.faq.presenter.FaqPermissionPresenter;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.studycenter.coursedetail.ai.video.AiVideoCallback;
import com.zaltenex.newclass.studycenter.coursedetail.ai.video.AiVideoController;
import com.zaltenex.newclass.studycenter.coursedetail.ai.video.VideoSummaryFragment;
import com.zaltenex.newclass.studycenter.coursedetail.ai.video.VideoSummaryParams;
import com.zaltenex.newclass.studycenter.coursedetail.ai.video.widget.VideoSummaryTabItemView;
import com.zaltenex.newclass.studycenter.coursedetail.bean.SubmitEvaluateInfo;
import com.zaltenex.newclass.studycenter.coursedetail.dialog.LoadingDialog;
import com.zaltenex.newclass.studycenter.coursedetail.dialog.PlaySettingDialog;
import com.zaltenex.newclass.studycenter.coursedetail.evaluate.CSProCourseEvaluateListFragmentV2;
import com.zaltenex.newclass.studycenter.coursedetail.note.list.CSProCourseNoteListFragmentV2;
import com.zaltenex.newclass.studycenter.coursedetail.note.list.CourseNoteListFragment;
import com.zaltenex.newclass.studycenter.coursedetail.note.list.CourseNoteListLayout;
import com.zaltenex.newclass.studycenter.coursedetail.note.widgets.CourseNoteCommitDialog;
import com.zaltenex.newclass.studycenter.coursedetail.widget.VideoEvaluateView;
import com.zaltenex.newclass.studycenter.homework.bean.CSProBaseQuestionParamsCreater;
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionSetParams;
import com.zaltenex.newclass.studycenter.mokao.questionset.dialog.AnalysisDialog;
import com.zaltenex.newclass.studycenter.resource.CSProV7CourseDetailResourceFragment;
import com.zaltenex.newclass.studycenter.resource.bean.CSProCourseDetailResourceFragment;
import com.zaltenex.newclass.studycenter.studylog.StudyLogger;
import com.zaltenex.newclass.studypathupload.StudyPathUploader;
import com.zaltenex.newclass.studypathupload.TabSelector;
import com.lorlanex.android.account.util.AccountUtils;
import com.lorlanex.android.platform.utils.CollectionUtils;
import com.zaltenex.newclass.utils.NoteShareHelper;
import com.zaltenex.newclass.utils.TimeFormatUtils;
import com.zaltenex.newclass.utils.VideoSizeUtils;
import com.zaltenex.newclass.video.CSProPlayListItem;
import com.zaltenex.newclass.video.PlayProgressReporter;
import com.zaltenex.newclass.video.StudyCenterNoteBubbleDialog;
import com.zaltenex.newclass.video.cspro.CSProMediaController;
import com.zaltenex.newclass.video.model.CSProPlayModel;
import com.zaltenex.newclass.video.playsetting.CSProV7PlaySettingDialog;
import com.zaltenex.newclass.widget.barrage.BarrageInputPopupWindow;
import com.zaltenex.newclass.widget.barrage.BarrageView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lorlanex.android.base.module.viewpager.ViewPagerItem;
import com.lorlanex.android.liveplatform.LiveLauncher;
import com.lorlanex.android.liveplatform.LiveTimeUtils;
import com.lorlanex.android.platform.AppMessage;
import com.lorlanex.android.platform.utils.ActivityHelper;
import com.lorlanex.android.platform.utils.CheckActiveTask;
import com.lorlanex.android.platform.utils.DateUtils2;
import com.lorlanex.android.platform.utils.DensityUtils;
import com.lorlanex.android.platform.utils.ImageLoader;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.ToastUtils2;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.playercontroller.BaseVideoPlaySpeedView;
import com.lorlanex.android.playercontroller.CommonVideoController;
import com.lorlanex.android.playercontroller.CommonVideoView;
import com.lorlanex.android.playercontroller.CourseDetailMediaController;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.data.note.CourseNoteInfo;
import com.lorlanex.android.studycenter.data.note.CourseNoteSubmit;
import com.lorlanex.android.studycenter.data.note.CourseNoteUpdateSubmit;
import com.lorlanex.android.studycenter.databinding.ActivityVideoPlayBinding;
import com.lorlanex.android.studycenter.databinding.TabItemBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;
import com.yy.android.educommon.log.Logger;
import com.yy.android.educommon.widget.GuideCallback;
import com.yy.android.educommon.widget.GuideView;

import de.greenrobot.event.EventBus;

import io.vov.vitamio.caidao.BaseMediaController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import adapter.PagerAdapter;
import appinfo.AppInfoHolder;
import build.BuildUtils;
import callback.Action;
import control.PlayerControlListener;
import event.EvaluateMessage;
import feature.FeatureChecker;
import feature.FeatureObserver;
import kotlin.Unit;
import listener.ActivityEventListener;
import node.CSProBaseNodeTask;
import node.CSProLiveNodeTask;
import node.CSProNode;
import node.CSProNodeListener;
import node.CSProNodeManager;
import node.CSProNodePlayback;
import node.CSProPlaybackResource;
import node.CSProRecordTask;
import nodeplay.CSProPlaybackCallback;
import nodeplay.CSProPlaybackController;
import nodeplay.NodeDataSource;
import nodeplay.PlaybackSwitcher;
import noteaction.NoteActionListener;
import note.NoteInfoProvider;
import noteplay.NotePlayListener;
import params.DownloadParams;
import playbackstate.PlaybackListener;
import player.BottomBarListener;
import player.PlayerEventListener;
import player.TopToolbarListener;
import app.player.PlayerPrefs;
import question.QuestionParams;
import stat.StatReporter;
import statusbar.StatusBarHelper;
import subtitle.SubTitleListener;
import tracker.StatTracker;
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode;

/**
 * Inherits shared state used throughout, such as cspProPresenter, preClassExerciseInfo,
 * pipParamsBuilder, isInPipMode and the id getters. The listener interfaces let the catalogue
 * fragment, the presenter callbacks and the player controls call back into this activity.
 */
public class CSProBaseVideoPlayActivity extends CSProBaseVideoDataActivity
        implements ActivityHelper, NoteActionListener, PlaybackListener,
                   BaseFaqFragment.FaqListener,
                   ActivityEventListener,
                   CSProPlaybackCallback,
                   CSProNodeListener,
                   PlayerControlListener,
                   CSProVideoListener,
                   NotePlayListener,
                   AiVideoCallback,
                   CSProCatalogueListener
{
    /**
     * True while the landscape full-screen layout is applied. enterFullScreen and exitFullScreen
     * set it, and onHandleConfigurationChanged compares it with the new orientation so the same
     * switch is not applied twice. Back handling, dialogs and the pre-class exercise flow also
     * branch on it.
     */
    protected boolean isFullScreen = false;
    /**
     * When false, pressing back in full screen leaves the page at once instead of first rotating
     * to portrait.
     */
    protected boolean portraitOnBackEnabled = true;
    /**
     * Set when playback is paused for a pre-class exercise, either at first play or when the
     * portrait answer page opens. This class never resets it.
     */
    protected boolean pausedForExercise = false;
    protected boolean isPad = false;
    /**
     * Whether the next item plays automatically. It is loaded from PrefStore in initData, changed
     * from the play settings, and passed to the settings dialog and click tracking.
     */
    protected boolean autoPlayEnabled = true;
    /**
     * Whether the barrage feature is offered for the current course, set through setBarrageShown.
     * The user's own on/off preference is read separately from PlayerPrefs.
     */
    protected boolean barrageShown = false;
    /**
     * Set when the user or code picks an orientation by hand, so the sensor listener does not
     * rotate straight back. The listener clears it once the device's physical rotation agrees with
     * the requested orientation.
     */
    private boolean userRequestedPortrait = false;

    /**
     * Action label sent with each study-path upload. handleStatEvent and the full-screen
     * transitions set it before they upload.
     */
    protected String currentAction;

    /**
     * Speed label stored on a speed-change status. A value of 1.7 is stored as 2.0, and the
     * study-path provider reports it.
     */
    protected String playbackSpeed;

    /**
     * Second speed label from the same speed-change status, stored with the same 1.7 to 2.0
     * substitution.
     */
    protected String playbackSpeedAlt;

    protected ActivityVideoPlayBinding binding;
    /**
     * 发送弹幕弹出窗口
     */
    protected BarrageInputPopupWindow barrageInputWindow;

    /**
     * The player frame. initMediaController stacks the controller, barrage, live tips and failure
     * views in it. It is looked up before initMediaController runs because that method adds
     * children to it.
     */
    protected FrameLayout videoContainer;

    protected CSProLiveInfoTipsView liveInfoTipsView;
    protected ResourceFailedView resourceFailedView;
    protected View surfaceView;
    protected CSProMediaController mediaController;
    /**
     * 弹幕
     */
    protected BarrageView barrageView;

    /**
     * 课程评价
     */
    protected VideoEvaluateView videoEvaluateView;

    FaqPermissionPresenter faqPresenter;
    /**
     * Video position in seconds at the most recent ask-question click. It lives in a field because
     * the permission callback is built only once and must read the newest value rather than one
     * captured on the first click.
     */
    private int askQuestionPosition;

    /**
     * 屏幕横竖屏方向监视类
     */
    protected OrientationEventListener orientationListener;

    /**
     * Created in initData as a CSProPlayerBase that reads statsProvider. It is null before that,
     * which is why reportPlayProgress checks it.
     */
    protected PlayProgressReporter playProgressReporter;

    /**
     * The catalogue fragment made in createPagerItems. It receives video lists, homework
     * refreshes, play-info updates and playback resources, and its switchPlayback is used when a
     * playback is clicked in the live tips view.
     */
    CSProPlaybackController playbackController;

    /**
     * StudyPathUploader created in initData. Each upload call sends the current action label along
     * with the data from studyPathProvider.
     */
    protected TabSelector studyPathUploader;

    /**
     * Player width in pixels. It is set from the screen width at setup, on magic-window and
     * multi-window changes, and, after picture-in-picture, from the shorter screen side.
     */
    protected int screenWidth;
    /**
     * Portrait player height, kept at 16:9 of screenWidth with integer division. For example, a
     * width of 1080 gives 1080*9/16 = 607.
     */
    protected int videoHeight;
    /**
     * Layout params that surfaceView gets back when exitAssistantVideoLayout reattaches it to
     * surfaceContainer.
     */
    protected ViewGroup.LayoutParams surfaceLayoutParams;
    /**
     * Parent that surfaceView is returned to. exitAssistantVideoLayout sets it back to null after
     * reattaching, so the move happens once.
     */
    protected ViewGroup surfaceContainer;
    private CourseNoteListLayout noteListLayout;

    /**
     * The settings dialog currently open. A new one is built on every open, and a configuration
     * change dismisses it.
     */
    protected  CSProV7PlaySettingDialog playSettingDialog;
    /**
     * Punch-card widget found inside the media controller. It is reset and fed task data each time
     * play info or playback resources arrive.
     */
    protected      CSProVideoPunchCardView punchCardView;
    /**
     * The NPS rating dialog. It is dismissed when the score submission returns.
     */
    private LoadingDialog evaluateDialog;
    /**
     * PagerAdapter
     */
    protected PagerAdapter pagerAdapter;
    /**
     * Created lazily by loadVideoSummary. createPagerItems and createSummaryFragment consult its
     * cached summary for the current resource.
     */
    protected AiVideoController aiSummaryManager = null;
    /**
     * Holds the current node, the current playback, the play list and the ids derived from them.
     * It is created in initData, so code that runs earlier, such as createPagerItems, must not
     * depend on it.
     */
    protected CSProNodeManager courseDataManager;
    /** 是否是云私塾 */
    protected boolean privateClassMode;
    /**
     * Catalogue task list from the last play model. Playlist selection, the download dialog and
     * the anthology dialog read it.
     */
    protected List<CSProBaseNodeTask> videoList;
    /**
     * Wall-clock time in milliseconds when playSingleItem or playItemList started a list.
     */
    protected long playStartTime;
    /**
     * True when the feature check reports that the feature is absent. canShowBulletQuestion also
     * requires the current item to have paragraphs.
     */
    boolean needBulletQuestion = false;

    /**
     * Decides whether a completion is real, then stops the barrage, saves progress and, unless the
     * controller is locked, moves on to the next lesson.
     */
    private IVideoPlayer.OnCompletionListener completionListener = new IVideoPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IVideoPlayer player) {
            boolean stop;
            if (player != null) {
                long curPosition = player.getCurrentPosition();
                // A completion more than 5 s before the reported end is treated as a buffering
                // failure. For example, a 600000 ms video gives a 595000 ms threshold, so ending
                // at 590000 ms shows the load error and skips the completion steps.
                long duration = player.getDuration() - 5000L;
                stop = curPosition < duration;
                if (stop && mediaController != null) {
                    mediaController.showLoadingVideoError();
                    Logger.debug(this, "buffer error! currentPosition=" + curPosition + " duration=" + duration);
                }
            } else {
                // With no player object, the event counts as a real completion.
                stop = false;
            }
            if (!stop) {
                // Reports completion with trigger id 1 before the controller saves progress and
                // advances.
                onPlayComplete();
                pauseBarrage();
                if (mediaController != null) {
                    mediaController.saveCurrentVideoPlayProgress();
                    mediaController.onVideoPlayComplete();
                }
                // Auto-advance is skipped while the controller is locked and when the current item
                // is a placeholder.
                if (mediaController != null && !mediaController.isLocked()) {
                    CSProPlayListItem curPlayItem = mediaController.getCurrentPlayListItem();
                    if (curPlayItem != null && !curPlayItem.isPlaceholder()) {
                        mediaController.playNextLesson();
                    }
                }
            }
        }
    };

    /**
     * On a player error it stops the timed report, saves the current progress, shows the load
     * error, then toasts the what/extra codes. The toast uses a separate message when the device
     * has no network connection.
     */
    private IVideoPlayer.OnErrorListener errorListener = new IVideoPlayer.OnErrorListener() {
        @Override
        public boolean onError(IVideoPlayer player, int what, int extra) {
            Logger.debug(this, "player onError: " + what + "/" + extra);
            reportPlayProgress(0, false);
            if (mediaController != null) {
                mediaController.saveCurrentVideoPlayProgress();
                mediaController.showLoadingVideoError();
            }
            if (!NetworkUtils.isConnected(getApplicationContext())) {
                ToastUtils2.show(getApplicationContext(), "\u7f51\u7edc\u5f02\u5e38\uff0c\u64ad\u653e\u5668\u51fa\u9519(" + what + "/" + extra + ")");
            } else {
                ToastUtils2.show(getApplicationContext(), "\u64ad\u653e\u5668\u51fa\u9519(" + what + "/" + extra + ")");
            }
            return false;
        }
    };

    /**
     * Only first play, start and pause do work here. Start and pause keep the controller's
     * play-state flag in step, and start also tells the controller that playback began.
     */
    private IVideoPlayer.OnPlayStateChangeListener playStateListener = new IVideoPlayer.OnPlayStateChangeListener() {
        @Override
        public void onMediaPlay() {
        }

        @Override
        public void onMediaPause() {
        }

        // Runs once per opened video. It begins the video log upload, replaces the first-load
        // spinner with the controls, requests the course QR code, schedules a progress report,
        // checks the NPS prompt, shows the play tip, starts the barrage if allowed and pauses for
        // an unanswered pre-class exercise.
        @Override
        public void onFirstPlay() {
            if (mediaController != null) {
                mediaController.startUploadVideoLog();
                mediaController.hideFirstLoading();
                mediaController.show();
                mediaController.setPlayStatus(true);
                mediaController.updateSeekBarProgress();
                CSProPlayListItem curItem = getCurrentPlayItem();
                // The course QR code is requested only while its stored show count for this course
                // is below 10.
                if (curItem != null && PlayerPrefs.getQrcodeShowCount(CSProBaseVideoPlayActivity.this, curItem.getCourseId()) < 10) {
                    requestCourseQrCode(curItem.getCourseId());
                }

                // 2s后上报一次播放进度
                long delay = 2000L;
                // Posting on videoContainer runs the report on the UI thread.
                // reportPlayProgress(0, true) marks the video as playing.
                videoContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reportPlayProgress(0, true);
                    }
                }, delay);
                checkNpsPop(true);
                showPlayTipIfNeeded();
                // The barrage starts only when the course offers it. The user's saved preference
                // then decides whether it is enabled and whether fetching begins from the current
                // position.
                if (barrageShown) {
                    boolean barrageEnabled = PlayerPrefs.isBarrageEnabled(CSProBaseVideoPlayActivity.this);
                    barrageView.setBarrageEnabled(barrageEnabled);
                    if (barrageEnabled) {
                        // 开启定时取弹幕的任务
                        barrageView.startFetchBarrage(mediaController.getCurrentPosition());
                    }
                }
                //随堂练习
                CSProPreClassExerciseInfo exerciseInfo = preClassExerciseInfo;
                // An unanswered pre-class exercise pauses the video right after it starts and
                // records that in pausedForExercise.
                if (exerciseInfo != null && !exerciseInfo.isAnswered()) {
                    pauseVideo();
                    pausedForExercise = true;
                }
            }
        }

        @Override
        public void onStartEvent() {
            mediaController.setPlayStatus(true);
            mediaController.onPlayStarted();
        }

        @Override
        public void onPauseEvent() {
            mediaController.setPlayStatus(false);

        }

        @Override
        public void onStop() {

        }

        @Override
        public void onOpenVideo() {

        }
    };

    /**
     * Controller events. Full-screen, lock, item change, position, homework and back clicks come
     * here, and most of them end in a progress report or an orientation change.
     */
    private PlayerEventListener playerEventListener = new PlayerEventListener() {
        @Override
        public void onControllerShown() {

        }

        // Setting the flag before toggling keeps the sensor listener from undoing the manual
        // switch while the device is still held the old way.
        @Override
        public void onFullScreenClick() {
            userRequestedPortrait = true;
            toggleOrientation();
        }

        @Override
        public void onLockChanged(boolean isLocked) {
            // While the controls are locked, sensor rotation is off. Unlocking turns it back on
            // even if system auto-rotate is disabled, until the rotation observer or a new
            // listener check switches it off again.
            if (isLocked) {
                orientationListener.disable();
            } else {
                orientationListener.enable();
            }
        }

        // A new item stops the barrage and sends a progress report marked as playing.
        @Override
        public void onPlayItemChanged(int type) {
            pauseBarrage();

            reportPlayProgress(0, true);
        }

        @Override
        public void onDefinitionChanged(int currentClarityType) {
            reportPlayProgress(0, true);
        }

        @Override
        public void onParagraphAnswered(final CSProParagraphInfo paragraphInfo, boolean isCorrect) {
            CSProBaseVideoPlayActivity.this.onParagraphAnswered(paragraphInfo, isCorrect);
        }

        @Override
        public void onMoreClick(String from) {

        }

        // After opening homework, the controls are shown again with animation 100 ms later, posted
        // on the root view.
        @Override
        public void onHomeworkClick() {
            showHomework();
            binding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mediaController != null) {
                        mediaController.showWithAnimation();
                    }
                }
            }, 100L);
        }

        // Passes the position to the overridable hook, then works in whole seconds. Exactly 10 s
        // left triggers a completion report. With 5 s or less left, the end tip shows unless the
        // controller is locked; otherwise it is hidden.
        @Override
        public void onPlayPositionChanged(long position) {
            CSProBaseVideoPlayActivity.this.onPlayPositionChanged(position);

            long duration = mediaController.getDuration()/1000L;
            if (duration > 0) {
                long second = (position/1000L);
                long diff = duration - second;
                // The 10 s match uses truncated seconds. For example, a 600000 ms duration and a
                // position of 590400 ms give 600 − 590 = 10, so the completion report is sent.
                if (diff == 10) {
                    Logger.info(this, "onPlayPositionChanged: "+duration+" / "+second);
                    onPlayComplete();
                }
                if (mediaController != null) {
                    // At 596 s of a 600 s video the difference is 4, so the tip shows. Seeking
                    // back to 580 s gives 20 and hides it again.
                    if (diff <= 5) {
                        if (!mediaController.isLocked()) {
                            mediaController.showEndTip();
                        }
                    } else {
                        mediaController.hideEndTip();
                    }
                }
            }
        }

        /**
         * 视频退出或返回
         */
        @Override
        public void onBackClick() {
            handleBackPress();
        }

        /**
         * 间隔上报
         */
        @Override
        public void onUploadByIntervalHandler() {
            // Called at the controller's reporting interval and sends a playing progress report.
            reportPlayProgress(0, true);
        }
    };

    /**
     * Player-state snapshot read by CSProPlayerBase and by reportPlayLog. Getters fall back to
     * neutral values (0, an empty URL, rate 1.0, clarity 1) when the controller or its time keeper
     * is missing.
     */
    CSProPlayerBase.PlayerState statsProvider = new CSProPlayerBase.PlayerState() {
        @Override
        public long getCurrentPosition() {
            return mediaController == null ? 0 : mediaController.getCurrentPosition();
        }

        @Override
        public long getResourceId() {
            CSProPlayListItem playListItem = getCurrentPlayItem();
            return playListItem != null ? playListItem.getResourceId() : 0;
        }

        @Override
        public int getLessonId() {
            CSProPlayListItem playListItem = getCurrentPlayItem();
            return playListItem != null ? playListItem.getLessonId() : 0;
        }

        @Override
        public String getPlayUrl() {
            return mediaController == null ? "" :mediaController.getCurPlayUrl();
        }

        @Override
        public int getDurationSeconds() {
            // Live playback reports 0. Otherwise the time keeper's millisecond duration is cast to
            // int and then divided by 1000 to give seconds.
            return mediaController != null && mediaController.getTimeKeeper() != null && !mediaController.isLive() ? (int) mediaController.getTimeKeeper().getDuration() / 1000 : 0;
        }

        @Override
        public int getPlayedSeconds() {
            // Played time converted from milliseconds to seconds, and 0 for live playback or when
            // no time keeper exists.
            return mediaController != null && mediaController.getTimeKeeper() != null && !mediaController.isLive() ? (int) (mediaController.getTimeKeeper().getVideoPlayTime() / 1000) : 0;
        }

        @Override
        public long getStartPlayTime() {
            return mediaController != null && !mediaController.isLive() ? mediaController.getStartPlayTime() : 0;
        }

        @Override
        public float getCurrentPlayRate() {
            return mediaController == null ? 1.0F : mediaController.getCommonVideoView().getCurrentPlayRate();
        }

        @Override
        public long getPathId() {
            return CSProBaseVideoPlayActivity.this.getCurrentPathId();
        }

        @Override
        public int getLessonType() {
            CSProPlayListItem playListItem = getCurrentPlayItem();
            return playListItem != null ? playListItem.getLessonType() : 0;
        }

        @Override
        public boolean isLiveVideo() {
            // Returns false in every case, whatever the controller reports.
            return false;
        }

        @Override
        public boolean isLocalVideo() {
            return mediaController == null ? false :mediaController.getCommonVideoView().isLocalVideo();
        }

        @Override
        public int getClarity() {
            return mediaController == null ? 1 :mediaController.getCurClarity();
        }

        @Override
        public long getGoodsId() {
            return CSProBaseVideoPlayActivity.this.getGoodsIdOrDefault();
        }

        // Prefers the node manager's product id when it is positive, otherwise falls back to
        // getProductId2(). Both are ignored, and 0 returned, when there is no controller.
        @Override
        public long getProductId() {
            if (mediaController == null) {
                return 0;
            } else {
                int productId = courseDataManager.getProductId();
                return productId > 0 ? productId : CSProBaseVideoPlayActivity.this.getProductId2();
            }
        }

        @Override
        public int getCategoryId() {
            if (mediaController == null) {
                return 0;
            } else {
                return CSProBaseVideoPlayActivity.this.getCategoryIdValue();
            }
        }

        @Override
        public String getPlanDate() {
            return CSProBaseVideoPlayActivity.this.getPlanDate();
        }

        @Override
        public int getPathSourceType() {
            return CSProBaseVideoPlayActivity.this.getPathSource();
        }

        @Override
        public DBUploadVideoLog getUploadVideoLog() {
            if (mediaController != null && mediaController.getTimeKeeper() != null) {
                return mediaController.getTimeKeeper().getDBUploadVideoLog();
            }
            return null;
        }

        // Start position of the current item, in whatever unit the play-list item stores, and 0
        // for live playback or when no item exists.
        @Override
        public long getStartPlayPosition() {
            if (mediaController != null && !mediaController.isLive()) {
                SimplePlayListItem playListItem = mediaController.getCurrentPlayListItem();
                if (playListItem != null) {
                    return playListItem.getStartPlayPosition();
                }
            }
            return 0;
        }
    };

    /**
     * Supplies the study-path uploader. The source type is fixed at 1, and the action, speeds,
     * position, node and resource come from this activity's current state.
     */
    private TabSelector.StudyPathProvider studyPathProvider = new TabSelector.StudyPathProvider() {
        @Override
        public int getSourceType() {
            return 1;
        }

        @Override
        public int getPlaySource() {
            // Returns 0 with no controller, 3 when the current video is a local file, and 1
            // otherwise.
            return mediaController == null ? 0 : (mediaController == null || !mediaController.getCommonVideoView().isLocalVideo() ? 1 : 3);
        }

        @Override
        public int getGoodsId() {
            return getGoodsIdOrDefault();
        }

        @Override
        public long getProductId() {
            return getProductId2();
        }

        @Override
        @Nullable
        public DBUploadStudyPathLog getStudyPathLog() {
            // No stored study-path log is provided, so the uploader relies on the other getters.
            return null;
        }

        @NonNull
        @Override
        public String getActionName() {
            return getCurrentAction();
        }

        @Nullable
        @Override
        public String getSpeed() {
            return getPlaybackSpeed();
        }

        @Nullable
        @Override
        public String getSpeedAlt() {
            return getPlaybackSpeedAlt();
        }

        @Override
        public int getCurrentPosition() {
            // Position in milliseconds, narrowed to int.
            return mediaController == null ? 0 : ((int) mediaController.getCurrentPosition());
        }

        @Override
        public int getNodeId() {
            return ((int) CSProBaseVideoPlayActivity.this.getPreviousNodeId());
        }

        @Override
        public long getResourceId() {
            return CSProBaseVideoPlayActivity.this.getCurrentResourceId();
        }
    };

    /**
     * Receives changes from the play settings dialog and applies them to the controller and to
     * stored preferences.
     */
    private PlaySettingDialog.PlaySettingListener playSettingListener = new PlaySettingDialog.SimplePlaySettingListener() {
        @Override
        public void onPlayRateChanged(@NonNull float rate) {
           // The label shown for the new rate comes from BaseVideoPlaySpeedView.getSpeedLabel.
           if (mediaController != null) {
                mediaController.clickChangerRate(rate, BaseVideoPlaySpeedView.getSpeedLabel(rate));
            }
        }

        @Override
        public void onSubtitleSwitch(boolean enabled) {
            // After the default handling, subtitles are reattached for the current item so the
            // switch takes effect on the running video.
            super.onSubtitleSwitch(enabled);
            if (mediaController != null) {
                CSProPlayListItem playListItem = mediaController.getCurrentPlayListItem();
                if (playListItem != null) {
                    mediaController.handleAddSubTitle(playListItem);
                }
            }
        }

        @Override
        public void onAskQuestionClick() {
            openAskQuestion();
        }

        @Override
        public void onAutoPlayChanged(boolean autoPlay) {
            // The choice is kept in memory for later dialogs, saved in PrefStore, and pushed to
            // the controller.
            autoPlayEnabled = autoPlay;
            PrefStore.getInstance().setAutoPlayNext(autoPlay);
            if (mediaController != null) {
                mediaController.setAutoPlayNext(autoPlay);
            }
        }

        @Override
        public void onBrightnessChanged(int brightness) {
            if (mediaController != null) {
                mediaController.setPlaySettingBrightness(brightness);
            }
        }

        @Override
        public void onVolumeChanged(int volume) {
            if (mediaController != null) {
                mediaController.setPlaySettingVolume(volume);
            }
        }

        @Override
        public void onCastClick() {
            startCast();
        }

        @Override
        public void onBackgroundPlayChanged(boolean enabled) {
            // Only saved here. onStop reads it to decide whether to pause when the page leaves the
            // foreground.
            PrefStore.getInstance().setBackgroundPlayEnabled(enabled);
        }

        @Override
        public boolean hasSubtitle() {
            return CSProBaseVideoPlayActivity.this.hasSubtitle();
        }

        @Override
        public void onBarrageSwitch(boolean enable) {
            setBarrageEnabled(enable);
        }

        // Maps the chosen label to a clarity code and asks the controller to switch.
        @Override
        public void onDefinitionSelected(@NonNull String name) {
            // Starts at 2, which the third recognized label keeps. The other two labels select 3
            // and 1, and any other name gives -1. These codes match the getVideoUrlByDefinition(1,
            // 2, 3) values that showPlaySettingDialog uses for the super, high and standard URLs.
            int definition = 2;
            // Nothing changes when no item is loaded.
            if (getCurrentPlayItem() == null) {
                return;
            }
            switch (name) {
                case "\u6807\u6e05":
                    definition = 3;
                    break;
                case "\u8d85\u6e05":
                    definition = 1;
                    break;
                case "\u9ad8\u6e05":
                    break;
                default:
                    definition = -1;
                    break;
            }

            if (mediaController != null) {
                mediaController.clickChangerDefinition(definition);
            }
        }
    };
    /**
     * Tells the newer settings dialog whether to offer subtitles, barrage and bullet questions,
     * all computed when asked.
     */
    private CSProV7PlaySettingDialog.StateProvider playSettingV7Listener = new CSProV7PlaySettingDialog.StateProvider() {
        @Override
        public boolean hasSubtitle() {
            return CSProBaseVideoPlayActivity.this.hasSubtitle();
        }

        @Override
        public boolean isBarrageShown() {
            return barrageShown;
        }

        @Override
        public boolean isBulletQuestionEnabled() {
            return canShowBulletQuestion();
        }
    };

    /**
     * A pick in the anthology dialog goes through the same path as a catalogue click.
     */
    private CSProAnthologyDialog.OnItemClickListener anthologyListener = new CSProAnthologyDialog.OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull CSProBaseNodeTask node, int position) {
            playCatalogueNode(node);
        }
    };

    /**
     * Note context for the note dialogs and tag notes. The lesson id is the current path id, and
     * the source is fixed to SOURCE_AL.
     */
    private NoteInfoProvider noteInfoProvider = new NoteInfoProvider() {
        @Override
        public int getGoodsGroupId() {
          return goodsGroupId;
        }

        @Nullable
        @Override
        public String getNodeName() {
            return courseDataManager.getNodeName();
        }

        @Override
        public long getResourceId() {
            return getCurrentResourceId();
        }

        @Override
        public int getCategoryId() {
            return getCategoryIdValue();
        }

        @Override
        public int getGoodsId() {
            return getGoodsIdOrDefault();
        }

        @Override
        public long getProductId() {
            return getProductId2();
        }

        @Override
        public long getLessonId() {
            return getCurrentPathId();
        }

        @NonNull
        @Override
        public String getSource() {
            return "SOURCE_AL";
        }

        @Override
        public long getVideoPosition() {
            // Milliseconds become whole seconds, so 125400 gives 125. Zero or negative positions
            // are returned unchanged.
            long position = mediaController == null ? 0 : mediaController.getCurrentPosition();
            if (position > 0) {
                long second = (position/1000L);
                Logger.info(this, "keepon getVideoPosition  currentPlayerPosition "+position+" after="+second);
                return second;
            } else {
                return position;
            }
        }

        @Nullable
        @Override
        public String getNoteId() {
            return getCourseNoteId();
        }
    };

    /**
     * Mirrors the system auto-rotate setting. A value of 1 enables the orientation sensor listener
     * and anything else disables it. A missing setting only prints the stack trace.
     */
    ContentObserver rotationObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            Logger.info(this, "onChange: ACCELEROMETER_ROTATION");
            try {
                // Read fresh on each change, so the listener follows the user's system toggle
                // while the page is open.
                int value = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
                if (value == 1) {
                    orientationListener.enable();
                } else {
                    orientationListener.disable();
                }
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean deliverSelfNotifications() {
            // Returning true also delivers changes this app makes to the setting itself.
            return true;
        }
    };

    /**
     * Local broadcast receiver registered in onCreate and removed in onDestroy. It refreshes
     * homework state for a finished path.
     */
    private final BroadcastReceiver homeworkFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // Only action_homework_finish triggers a refresh. Other actions that the filter admits
            // pass through with no effect.
            if (TextUtils.equals(intent.getAction(), "action_homework_finish")) {
                // A missing path id arrives as 0 and is still sent to the presenter.
                long pathId = intent.getLongExtra("intent_path_id", 0L);
                cspProPresenter.refreshHomework(getGoodsIdOrDefault(), getCategoryIdValue(), getProductId2(),
                        pathId, getPreviousNodeId());
            }
        }
    };

    /**
     * Parameters for the summary fragment. The category and goods ids come straight from the
     * inherited fields, while the resource, lesson and product ids come from the current node.
     */
    private VideoSummaryParams videoSummaryParams = new VideoSummaryParams() {
        @Override
        public long getResourceId() {
            return getCurrentResourceId();
        }

        @Override
        public int getCategoryId() {
            return categoryId;
        }

        @Override
        public int getGoodsId() {
            return goodsId;
        }

        @Override
        public long getLessonId() {
            return getCurrentPathId();
        }

        @Override
        public long getProductId() {
            return getProductId2();
        }
    };

    /**
     * Applies a loaded AI summary to the pager. A non-empty result updates the existing tab or
     * adds one, and an empty result removes the tab.
     */
    private AiVideoController.Callback videoSummaryCallback = new AiVideoController.Callback() {
        @Override
        public void onSummaryLoaded(@NonNull List<androidx.core.util.Pair<Integer, List<?>>> list) {
            if (list.size() > 0) {
                // Id 3 is the summary page's item id in the pager adapter.
                Fragment fragment = pagerAdapter.getFragment(3L);
                if (fragment != null) {
                    ((VideoSummaryFragment) fragment).setSummaryList(list);
                } else {
                    // Inserted at index 1 so the summary sits right after the catalogue, which
                    // createPagerItems adds first. The offscreen limit is then raised to keep
                    // every page alive, and the tab strip is rebuilt to match.
                    pagerAdapter.addItem(1, new ViewPagerItem(createSummaryFragment(), "\u667a\u89c8", 3L));
                    binding.viewPager.setOffscreenPageLimit(pagerAdapter.getItems().size());
                    refreshTabs();
                }
            } else {
                // An empty summary removes any summary tab that was added earlier.
                removeSummaryTab();
            }
        }
    };


    /**
     * The FAQ tab needs the FAQ flag set and is left out in private-class mode.
     */
    public boolean isFaqTabEnabled() {
        return faqEnabled && !privateClassMode;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // needSecureWindow returns false here. Subclasses that return true get FLAG_SECURE, which
        // keeps the window out of screenshots and screen recordings, and it is added before the
        // superclass sets up the window.
        if (needSecureWindow()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            // Parsing comes before the private-class check and view setup, which read
            // getGoodsIdOrDefault() and the playback parameters.
            parseIntent(intent);
        }

        // Computed before initViews because createPagerItems picks the resource, note and
        // evaluation fragments from it.
        privateClassMode = CSProWidgetHelper.isPrivateClass(getGoodsIdOrDefault());
        // The binding is inflated and set as the content before any findViewById or binding field
        // is used.
        binding = ActivityVideoPlayBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initPresenter();
        // initViews runs before initData, so createPagerItems sees a null courseDataManager.
        // getCurrentResourceId handles that case by falling back to getPlayTime().
        initViews();
        initListener();
        // initData must follow initViews because it posts on videoContainer and writes to the
        // title view.
        initData();
        // EventBus and CheckActiveTask registrations are undone in onDestroy.
        EventBus.getDefault().register(this);
        CheckActiveTask.getInstance().register(this);
        registerHomeworkReceiver();
        // Network requests start only after the views, managers and receiver exist, so their
        // callbacks find everything ready.
        loadData();
        // Sends an entry log with position 0.
        reportPlayLog("\u8fdb\u5165\u64ad\u653e\u9875", 0L);
    }

    /**
     * Undoes every registration made in onCreate and initData. saveWatchRecord runs before
     * mediaController.onDestroy, so the controller's current item and time keeper are still
     * available to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        CheckActiveTask.getInstance().unregister(this);
        if (orientationListener != null) {
            orientationListener.disable();
        }
        saveWatchRecord();

        getContentResolver().unregisterContentObserver(rotationObserver);

        if (mediaController != null) {
            mediaController.onDestroy();
        }

        if (barrageView != null) {
            barrageView.release();
        }

        LocalBroadcastManager.getInstance(this).unregisterReceiver(homeworkFinishReceiver);
    }

    /**
     * Stops barrage scrolling without releasing the view. release happens only in onDestroy.
     */
    protected void pauseBarrage() {
        if (barrageView != null) {
            barrageView.stop();
        }
    }

    /**
     * When a pre-class homework submit message arrives, copies its answer ids into the current
     * node's study plan detail and its exercise info. It then pushes the detail to the catalogue
     * and makes that exercise info current.
     */
    public void onEvent(AppMessage eventMsg) {
        if ("cspro_pre_homework_submit".equals(eventMsg.getName())) {
            Object obj = eventMsg.getData();
            if (courseDataManager.getCurrentNode() != null) {
                CSProStudyPlanDetailRes.StudyPlanDetail detail = courseDataManager.getCurrentNode().getStudyPlanDetail();
                CSProPreClassExerciseInfo exerciseInfo = detail.getCSProPreClassExerciseInfo();
                Logger.info(this, "keepon onEvent csProPreClassExerciseInfo "+exerciseInfo);

                // Stops unless the catalogue exists, the node has exercise info, and the message
                // carries a CSProPreClassExerciseInfo.
                if (playbackController == null || exerciseInfo == null || !(obj instanceof CSProPreClassExerciseInfo)) {
                    return;
                }
                CSProPreClassExerciseInfo info = (CSProPreClassExerciseInfo)obj;
                // Only a submission for the same path id as the current node is applied.
                if (exerciseInfo.getPathId() == info.getPathId()) {
                    String homeworkAnswerId = info.getPreClassHomeworkAnswerId();
                    String paperAnswerId = info.getPreClassPaperAnswerId();
                    detail.setPreClassHomeworkAnswerId(homeworkAnswerId);
                    detail.setPreClassPaperAnswerId(paperAnswerId);
                    exerciseInfo.setPreClassHomeworkAnswerId(homeworkAnswerId);
                    exerciseInfo.setPreClassPaperAnswerId(paperAnswerId);
                    playbackController.updateStudyPlanDetail(detail);
                    preClassExerciseInfo = exerciseInfo;
                }
            }
        }
    }

    @Override
    public float getLastBottomMargin() {
        // No bottom margin is reserved.
        return 0.0F;
    }



    /**
     * Switches between the full-screen and portrait layouts when the orientation changes, and
     * records the switch as a study-path action.
     */
    @Override
    protected void onHandleConfigurationChanged(Configuration newConfig) {
        // An open settings dialog is dismissed because its layout depends on the old orientation.
        if (playSettingDialog != null && playSettingDialog.isShowing()) {
            playSettingDialog.dismiss();
        }

        // In picture-in-picture mode the layout is handled by onPictureInPictureModeChanged, so
        // nothing is resized here.
        if (isInPipMode) {
            return;
        }

        String configString = newConfig.toString();
        // The configuration's string form is checked for the hw-magic-windows marker.
        boolean inMagicWindow = configString.contains("hw-magic-windows");
        // In that windowing mode a portrait configuration recomputes the 16:9 height from the
        // current screen width and leaves full screen.
        if (inMagicWindow && newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            screenWidth = DensityUtils.getScreenWidth(this);
            videoHeight = screenWidth * 9 / 16;
            isFullScreen = false;
            exitFullScreen();
            setCurrentAction("\u53d6\u6d88\u5168\u5c4f");
            studyPathUploader.upload(0, true);
            return;
        }
        // Skips when the layout already matches. For example, a landscape configuration while
        // isFullScreen is already true returns here.
        if ((newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) == isFullScreen) {
            return;
        }

        Logger.info(this, "keepon onConfigurationChanged orientation="+newConfig.orientation);
        // Both branches record the transition as the current action and upload it at once.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isFullScreen = true;
            enterFullScreen();
            setCurrentAction("\u5168\u5c4f\u64ad\u653e");
            studyPathUploader.upload(0, true);
        } else {
            isFullScreen = false;
            exitFullScreen();
            setCurrentAction("\u53d6\u6d88\u5168\u5c4f");
            studyPathUploader.upload(0, true);
        }
    }
    /**
     * Leaving multi-window while the hw-magic-windows marker is present recomputes the 16:9 size
     * and restores the portrait layout. It does not reset isFullScreen directly, but
     * exitFullScreen clears it.
     */
    @RequiresApi(api = 26)
    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
        String configString = newConfig.toString();
        boolean inMagicWindow = configString.contains("hw-magic-windows");
        if (!isInMultiWindowMode && inMagicWindow) {
            screenWidth = DensityUtils.getScreenWidth(this);
            videoHeight = screenWidth * 9 / 16;
            exitFullScreen();
        }

    }

    /**
     * Builds the media controller and the overlay views inside videoContainer and wires every
     * player, toolbar, barrage and statistics listener to this activity.
     */
    protected void initMediaController() {
        // The portrait size is fixed here before restoreLayout uses it further down.
        screenWidth = DensityUtils.getScreenWidth(this);
        videoHeight = screenWidth * 9 / 16;

        mediaController = new CSProMediaController(this);
        mediaController.setSubTitleListener(new SubTitleListener() {
            @Override
            public void onLoadSubTitle(long resourceId) {
                loadSubTitle(resourceId);
            }
        });
        // The note button opens a bubble menu for a text note, an important or puzzle tag note, or
        // a handwritten note.
        mediaController.setNoteClickListener(this, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                BubbleLayout bubbleLayout = new BubbleLayout(v.getContext());
                bubbleLayout.setBubbleColor(Color.parseColor("#FFFFFF"));
                StudyCenterNoteBubbleDialog bubbleDialog = new StudyCenterNoteBubbleDialog(CSProBaseVideoPlayActivity.this, new StudyCenterNoteBubbleDialog.Callback() {
                    @Override
                    public void onAddNote() {
                        // 创建文字笔记
                        addCourseNote();
                    }

                    @Override
                    public void onImportantClick() {
                        addCourseNoteByTag("TAG_IMPORTANT");
                    }

                    @Override
                    public void onPuzzleClick() {
                        addCourseNoteByTag("TAG_PUZZLE");
                    }

                    @Override
                    public void onHandWriteClick() {
                        // 手写笔记
                        mediaController.showHandWriteNote();
                    }
                });
                ((StudyCenterNoteBubbleDialog) bubbleDialog.setBubbleLayout(bubbleLayout)
                        .setClickedView(v)
                        .setPosition(BubbleDialog.Position.LEFT)).show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mediaController.setVideoPlayListView(true);

        //添加弹幕view
        barrageView = new BarrageView(this);
        // 44 dp is converted to pixels with the display density, so density 3 gives 132 px of top
        // padding.
        barrageView.setPadding(0, (int) (44 * getResources().getDisplayMetrics().density), 0, 0); // below the controller's top bar

        // Found in the activity layout, hidden until the layout leaves full screen. Its provider
        // fills type 3, the current item's resource id and name, the goods and product ids, and
        // zero scores.
        videoEvaluateView = (VideoEvaluateView) findViewById(R.id.evaluate_video);
        videoEvaluateView.hideEvaluate();
        videoEvaluateView.setIGetEvaluateParamsListener(new VideoEvaluateView.ParamsProvider() {
            @NonNull
            @Override
            public SubmitEvaluateInfo getEvaluateInfo() {
                SubmitEvaluateInfo evaluateInfo = new SubmitEvaluateInfo();
                CSProPlayListItem playListItem = getCurrentPlayItem();
                if (playListItem != null) {
                    evaluateInfo.setResourceId((int) playListItem.getResourceId());
                    evaluateInfo.setResourceName(playListItem.getName());
                    evaluateInfo.setType(3);
                }
                evaluateInfo.setGoodsId(getGoodsIdOrDefault());
                evaluateInfo.setProductId((int) getProductId2());
                evaluateInfo.setContentScore(0.0F);
                evaluateInfo.setTeacherScore(0.0F);
                return evaluateInfo;
            }
        });

        // The live tips view gets the category, goods, product and order ids once, at creation.
        liveInfoTipsView = new CSProLiveInfoTipsView(getSecondCategoryId(), getCategoryIdValue(), getGoodsIdOrDefault(), (int)getProductId2(), getBuyOrderId(), this);
        // Retry action for the failure view. An empty resource id only shows a toast; otherwise
        // the view is hidden and the current study plan detail is loaded again.
        resourceFailedView = new ResourceFailedView(new Action<Unit>() {
            @Override
            public Unit invoke() {
                if(TextUtils.isEmpty(courseDataManager.getResourceIdStr())){
                    ToastUtils2.show(CSProBaseVideoPlayActivity.this,"\u8d44\u6e90id\u4e3a\u7a7a");
                    return null;
                }
                setResourceFailedVisible(false);
                loadStudyPlanDetail(courseDataManager.getCurrentStudyPlanDetail());
                return null;
            }
        }, this);
        // Later children of a FrameLayout draw on top, so the failure view covers the tips, which
        // cover the barrage, which covers the controller.
        videoContainer.addView(mediaController);
        videoContainer.addView(barrageView);
        videoContainer.addView(liveInfoTipsView);
        videoContainer.addView(resourceFailedView);
        liveInfoTipsView.setMIBtnOnClickListener(new CSProLiveInfoTipsView.ButtonListener() {
            @Override
            public void onPlaybackClick(@NonNull CSProNodePlayback playback) {
                // A playback picked in the live tips is handed to the catalogue controller with
                // -1, meaning no start position.
                PlaybackSwitcher switcher = playbackController;
                if(switcher!=null){
                    switcher.switchPlayback(playback, -1L);
                }
            }
        });
        // Looked up after the controller is added, because the search runs through the container's
        // children.
        surfaceView = videoContainer.findViewById(R.id.video_surface);
        // Gives the wrapper, barrage and surface the portrait 16:9 height.
        restoreLayout();

        //设置播放状态监听
        mediaController.getCommonVideoView().setOnPlayStateChangeListener(playStateListener);
        // The controller's own events go to playerEventListener, while the video view's state,
        // error and completion go to the listeners above.
        mediaController.setOnEventListener(playerEventListener);
        //设置播放错误监听
        mediaController.getCommonVideoView().setOnErrorListener(errorListener);
        mediaController.getCommonVideoView().setOnCompletionListener(completionListener);
        // Status events update the current action and study-path upload through onStatEvent. Timed
        // events also pass their position. Both kinds write a play log.
        mediaController.setOnStatEventListener(new BaseMediaController.OnStatEventListener() {

            @Override
            public void onStatEventByStatus(String status, String currentPlayRate, String currentPlayRate_2) {
                onStatEvent(status, 0L, 0L, currentPlayRate, currentPlayRate_2);
                reportPlayLog(status, 0L);
            }

            @Override
            public void onStatEventByTime(String status, long position, long duration) {
                reportStatEvent(status, position, duration);
                reportPlayLog(status, position);
            }
        });

        mediaController.setOnCastViewClickListener(new CourseDetailMediaController.CastViewListener() {
            @Override
            public void onCastViewClicked(View view) {
                startCast();
            }
        });
        mediaController.setOnTopToolbarClickListener(new TopToolbarListener() {
            @Override
            public void onDownloadClick(View view) {
                showDownloadDialog();
            }

            @Override
            public void onSettingClick(View view) {
                showPlaySettingDialog();
            }
        });
        mediaController.setOnBottomBarClickListener(new BottomBarListener() {
            @Override
            public void onPlayItemClick(CSProPlayListItem playListItem, boolean isExpandListView) {
                onPlayListItemSelected(playListItem);
            }

            @Override
            public void onPlayListItemClick(CSProPlayListItem playListItem, boolean fromTouch) {
                onPlayListItemSelected(playListItem);
            }

            @Override
            public void onAnthologyClick(View view) {
                showAnthologyDialog();
            }

            @Override
            public void onHomeworkClick(View view) {
                showHomework();
            }

            @Override
            public void onPipClick() {
                // Enters picture-in-picture first, then logs the click.
                enterPipMode();
                reportPlayLog("\u70b9\u51fb\u8fdb\u5165\u753b\u4e2d\u753b\u6309\u94ae", 0L);
            }
        });


        // Applies the barrage availability known so far. setBarrageShown updates it when the
        // answer arrives.
        mediaController.showBarrageView(barrageShown);

        // Barrage visibility, seeking, switching, sending and clearing from the controller are
        // forwarded to the barrage view or this activity.
        mediaController.setBarrageListener(new CommonVideoController.BarrageListener() {
            @Override
            public void onBarrageVisibleChanged(boolean visible) {
                barrageView.setBarrageVisible(visible);
            }

            @Override
            public void onSeek(long positionSec) {
                barrageView.seekTo(positionSec);
            }

            @Override
            public void onBarrageSwitch(boolean barrageShown) {
                setBarrageEnabled(barrageShown);
            }

            @Override
            public void onSendClick() {
                showBarrageInputWindow();
            }

            @Override
            public void onClearBarrage() {
                barrageView.clearBarrage();
            }
        });


        // The bean is built on each request, so it carries the current playback position and
        // resource.
        barrageView.setProvidedBarrageBean(new Action<BarrageView.BarrageBean>() {
            @Override
            public BarrageView.BarrageBean invoke() {
                return buildBarrageBean();
            }
        });
    }

    /**
     * Builds the tab strip and pager first, then the video area and controller, then the
     * punch-card view inside the controller, and starts with the portrait status bar.
     */
    protected void initViews() {
        initTabLayout();
        //初始化Fragment集合
        initViewPager();
        // Must be found before initMediaController, which adds views to it.
        videoContainer = (FrameLayout) findViewById(R.id.rl_video_container);
        binding.ivDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                showDownloadDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        initMediaController();

        // The punch-card view lives inside the controller's layout, so it can only be found after
        // initMediaController. Passing the lifecycle ties its work to this activity.
        punchCardView = (CSProVideoPunchCardView) mediaController.findViewById(R.id.punch_card_layout);
        punchCardView.setLifecycle(getLifecycle());
        //最初是竖屏
        setStatusBarStyle(false);
    }

    /**
     * Empty hook called on every position change before the end checks run.
     */
    protected void onPlayPositionChanged(long position) {}

    /**
     * A successful evaluation submit marks the lesson as evaluated. When the evaluation page
     * closes, playback restarts.
     */
    public void onEvent(EvaluateMessage msg) {
        Logger.info(this, "receive msg info "+msg.type.toString());
        switch (msg.type) {
            case ON_COMMIT_EVALUATE_SUCCESS:
                // Any non-null evaluateBean makes openCourseEvaluate show a toast instead of
                // opening the page again.
                evaluateBean = new EvaluateBean();
                break;
            case EVALUATE_PAGE_FINISH:
                if (mediaController != null) {
                    mediaController.start();
                }
                break;
            default:
                break;
        }
    }

    protected void initData() {
        // Makes the sensor listener follow the auto-rotate setting while the page is open. It is
        // unregistered in onDestroy.
        getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, rotationObserver);
        binding.tvTitle.setText(playBackParams.getProductName());
        // From here on, the node and id getters can consult the manager.
        courseDataManager = new CSProNodeManager();
        isPad = DensityUtils.isPad(this);

        // The reporter and the uploader share the activity's composite subscription.
        playProgressReporter = new CSProPlayerBase(this, getCompositeSubscription(), statsProvider);
        studyPathUploader = new StudyPathUploader(this, studyPathProvider, getCompositeSubscription());

        // The status bar style is applied again 500 ms later using the state at that time.
        videoContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                setStatusBarStyle(isFullScreen);
            }
        }, 500L);

        // The saved auto-play choice is loaded once. The settings listener updates it afterwards.
        autoPlayEnabled = PrefStore.getInstance().isAutoPlayNext();
    }

    protected void initListener() {
        initOrientationListener();
    }

    /**
     * Maps sensor rotation to a requested orientation and honors a manual choice until the
     * device's position agrees with it.
     */
    protected void initOrientationListener() {
        orientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_UI) {
            @Override
            public void onOrientationChanged(int rotation) {
                // Readings taken while the device lies flat are ignored.
                if (rotation == ORIENTATION_UNKNOWN)
                    return;
                int current = getRequestedOrientation();
                // Readings between 260 and 280 degrees request landscape, readings above 350 or
                // below 10 request portrait, and readings between 80 and 100 request reverse
                // landscape. Angles in between change nothing, which leaves a dead band around
                // each target.
                if (rotation > 260
                        && rotation < 280) {
                    // After a manual switch to portrait, a landscape-ward tilt is ignored. In the
                    // other case, for example after the user picked landscape while holding the
                    // phone upright, the flag clears and landscape is requested again.
                    if (userRequestedPortrait && current == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        return;
                    }
                    userRequestedPortrait = false;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (rotation > 350
                        || rotation < 10) {
                    // After the user picked landscape while the device is still upright, the
                    // portrait reading is ignored. Once the device actually turns to 270 degrees,
                    // the branch above clears the flag.
                    if (userRequestedPortrait && current == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        return;
                    }
                    userRequestedPortrait = false;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (rotation > 80
                        && rotation < 100) {
                    // In this band a manual choice of either orientation blocks the switch to
                    // reverse landscape.
                    if (userRequestedPortrait && (current == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    || current == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)) {
                        return;
                    }
                    userRequestedPortrait = false;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }
            }
        };
        // The listener's initial state follows the current auto-rotate setting. The observer
        // tracks later changes.
        try {
            int value = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
            if (value == 1) {
                orientationListener.enable();
            } else {
                orientationListener.disable();
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    //初始化信息列表tab
    protected void initTabLayout() {
        // Bolds the selected tab's title and resets the previous one. This assumes child 0 of the
        // tab layout is the strip, and each tab is a LinearLayout whose child at index 1 is the
        // title TextView.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LinearLayout linearLayout = (LinearLayout) binding.tabLayout.getChildAt(0);
                LinearLayout linearLayoutTab = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
                TextView textView = (TextView) linearLayoutTab.getChildAt(1);
                TextPaint tp=textView.getPaint();
                tp.setFakeBoldText(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout linearLayout = (LinearLayout) binding.tabLayout.getChildAt(0);
                LinearLayout linearLayoutTab = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
                TextView textView = (TextView) linearLayoutTab.getChildAt(1);
                // A text appearance of 0 drops the fake-bold styling set on selection.
                textView.setTextAppearance(getApplicationContext(), 0);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Builds the pages in order: catalogue (id 1), the summary (id 3) when a cached summary
     * exists, the resource page (id 4), notes (id 6), evaluations (id 7) and FAQ (id 8) when
     * enabled. The ids are used to find and remove pages later.
     */
    protected List<ViewPagerItem> createPagerItems() {
        List<ViewPagerItem> viewPagerItems = new ArrayList<>();

        CSProVideoListFragmentV2 videoListFragment = CSProVideoListFragmentV2.newInstance(new CSProVideoListParams(getPathSource(), getGoodsIdOrDefault(), getProductId2(), getCategoryIdValue(), getSecondCategoryId(), getPlanDate()));
        // The catalogue fragment doubles as the playback controller, so list and homework updates
        // go straight to it.
        playbackController = videoListFragment;
        viewPagerItems.add(new ViewPagerItem(videoListFragment, "\u76ee\u5f55", 1L));
        // At initial build aiSummaryManager is still null, so the summary tab appears only when
        // the pager is rebuilt after a summary has been cached.
        if (aiSummaryManager != null && aiSummaryManager.getCachedSummary(getCurrentResourceId()) != null) {
            viewPagerItems.add(new ViewPagerItem(createSummaryFragment(), "\u667a\u89c8", 3L));
        }
        // Private-class mode uses the newer resource fragment with the full parameter set;
        // otherwise the older one gets product and goods ids.
        if (privateClassMode) {
            viewPagerItems.add(new ViewPagerItem(CSProV7CourseDetailResourceFragment.newInstance(buildCSProParams()), "\u8bb2\u4e49", 4L));
        } else {
            viewPagerItems.add(new ViewPagerItem(CSProCourseDetailResourceFragment.newInstance((int) getProductId2(), "", getGoodsIdOrDefault()), "\u8bb2\u4e49", 4L));
        }
        viewPagerItems.add(new ViewPagerItem(createNoteListFragment(), "\u7b14\u8bb0", 6L));
        viewPagerItems.add(new ViewPagerItem(CSProCourseEvaluateListFragmentV2.newInstance(privateClassMode), "\u8bc4\u4ef7", 7L));


        if (isFaqTabEnabled()) {
            viewPagerItems.add(new ViewPagerItem(createFaqFragment(), "\u7b54\u7591", 8L));
        }
        return viewPagerItems;
    }


    protected CSProFAQCourseListFragment createFaqFragment() {
        return CSProFAQCourseListFragment.newInstance(getCourseName(), getSecondCategoryId());
    }


    /**
     * A subtitle exists only when the current item's subtitle info has a non-empty file path.
     */
    protected boolean hasSubtitle() {
        if (mediaController != null) {
            BasePlayListItem playItem = mediaController.getCurrentPlayListItem();
            if (playItem != null && playItem.getSubTitleInfo() != null) {
                return !TextUtils.isEmpty(playItem.getSubTitleInfo().getFilePath());
            }
        }
        return false;
    }

    private void initViewPager() {
        //初始化Fragment集合
        List<ViewPagerItem> viewPagerItems = createPagerItems();

        // The adapter owns the item list. Later adds and removes go through it and are followed by
        // refreshTabs.
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), viewPagerItems);

        binding.viewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count, so no page is destroyed while swiping.
        binding.viewPager.setOffscreenPageLimit(viewPagerItems.size());
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // setupWithViewPager creates default tabs, and refreshTabs replaces them with the custom
        // tab views.
        refreshTabs();
    }

    /**
     * The summary title gets a VideoSummaryTabItemView with clipping and padding removed, so its
     * content can draw past the tab bounds. All other titles use the standard tab item layout.
     */
    protected void addTab(TabLayout tabLayout, CharSequence tabTitle) {
        TabLayout.Tab tab = tabLayout.newTab();
        if (tabTitle.equals("\u667a\u89c8")) {
            VideoSummaryTabItemView tabItemView = new VideoSummaryTabItemView.Builder(this).setTitle(tabTitle).build();
            tab.setCustomView(tabItemView);
            tab.getView().setClipToPadding(false);
            tab.getView().setClipChildren(false);
            ViewCompat.setPaddingRelative(tab.getView(), 0, 0, 0, 0);
        } else {
            TabItemBinding binding = TabItemBinding.inflate(LayoutInflater.from(this));
            tab.setCustomView(binding.getRoot());
            binding.tvTitle.setText(tabTitle);
        }
        tabLayout.addTab(tab);
    }

    /**
     * Removes every tab and adds one per adapter item in adapter order, so the tabs always follow
     * inserts and removals.
     */
    private void refreshTabs() {
        if (pagerAdapter == null || pagerAdapter.getItems() == null) return;

        binding.tabLayout.removeAllTabs();

        for (ViewPagerItem viewPagerItem : pagerAdapter.getItems()) {
            addTab(binding.tabLayout, viewPagerItem.getTitle());
        }
    }

    protected void loadData() {
        getDataFromServer();
    }



    /**
     * Only requests the orientation. onHandleConfigurationChanged applies the layout when the
     * configuration changes.
     */
    private void toggleOrientation() {
        if (isFullScreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            // Going to landscape first posts the video-close event.
            postVideoPlayCloseEvent();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Saves through the progress reporter only when a current item and a time keeper both exist.
     */
    public void saveWatchRecord() {

        if (mediaController == null) {
            return;
        }

        CSProPlayListItem playListItem = mediaController.getCurrentPlayListItem();
        if (playListItem == null || mediaController.getTimeKeeper() == null) {
            return;
        }
        playProgressReporter.saveRecord(this);
    }

    /**
     * Sets the flag and the landscape status bar, hides the evaluation view, stretches the
     * containers and tells the controller it is in landscape.
     */
    protected void enterFullScreen() {
        isFullScreen = true;
        setStatusBarStyle(true);
        videoEvaluateView.hideEvaluate();

        enterFullScreenLayout();
        if (mediaController != null) {
            mediaController.setMediaControllerOrientation(true);
        }
    }

    /**
     * Reverse of enterFullScreen. It also calls restoreLayout, which reattaches a moved surface
     * view.
     */
    private void exitFullScreen() {
        isFullScreen = false;
        setStatusBarStyle(false);
        videoEvaluateView.showEvaluate();

        restoreLayout();
        if (mediaController != null) {
            mediaController.setMediaControllerOrientation(false);
        }
    }

    /**
     * playerEventListener is assigned at declaration and not reassigned here, so back presses go
     * through onBackClick.
     */
    @Override
    public void onBackPressed() {
        PlayerEventListener listener = playerEventListener;
        if (listener != null) {
            listener.onBackClick();
        } else {
            super.onBackPressed();
        }
    }

    private void handleBackPress() {
        // In full screen, back first rotates to portrait and marks the choice as manual; otherwise
        // the page closes.
        if (isFullScreen && portraitOnBackEnabled) {
            // 如果是全屏的时候点击返回时,先退出全屏
            userRequestedPortrait = true;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            exitTask();
        }
    }


    /**
     * 关闭页面
     */
    private void exitTask() {
        // Records the exit-task status with the current position passed as both position and
        // duration, which also updates the study-path action, and then finishes.
        if (mediaController != null) {
            reportStatEvent("\u9000\u51fa\u4efb\u52a1", mediaController.getCurrentPosition(), mediaController.getCurrentPosition());
        }
        finish();
    }

    //设置全屏
    private void enterFullScreenLayout() {
        // Wrapper, container and barrage get -1 (the MATCH_PARENT value) for both sides, while the
        // surface gets the size computed by VideoSizeUtils.
        Pair<Integer, Integer> videoSize = getVideoLayoutSize();
        setViewSize(binding.videoWrapper, -1, -1);
        setViewSize(videoContainer, -1, -1);
        setViewSize(surfaceView, videoSize.first, videoSize.second);
        setViewSize(barrageView, -1, -1);
    }

    @Nullable
    protected CommonVideoView getCurrentVideoView() {
        // The instanceof test rejects a null or different view type, so callers get null instead.
        if (mediaController != null && mediaController.getCommonVideoView() instanceof CommonVideoView) {
            return mediaController.getCommonVideoView();
        }
        return null;
    }

    //还原播放容器的宽高
    private void restoreLayout() {
        // Reattaches a moved surface first, then sizes the wrapper, barrage and surface to full
        // width and the portrait video height.
        exitAssistantVideoLayout();
        setViewSize(binding.videoWrapper, -1, videoHeight);
        setViewSize(barrageView, -1, videoHeight);
        setViewSize(surfaceView, -1, videoHeight);
    }

    /**
     * Hides the note list layout and, when a surface container was saved, moves surfaceView back
     * into it at index 0.
     */
    private void exitAssistantVideoLayout() {
        if (noteListLayout != null) {
            noteListLayout.setVisibility(View.GONE);
        }
        Logger.info(this, "keepon exitAssistantvideolayout surfaceVideoViewContainer= "+surfaceContainer);
        if (surfaceContainer != null && surfaceLayoutParams != null) {
            // The view is removed from its current parent first, because a view can have only one
            // parent.
            ViewParent viewParent = surfaceView.getParent();
            if (viewParent instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) viewParent;
                parent.removeView(surfaceView);
            }
            surfaceContainer.addView(surfaceView, 0, surfaceLayoutParams);
            // Clearing the container makes repeated restores skip the move.
            surfaceContainer = null;
        }
    }

    /**
     * Opens the download dialog sized to the area below the player and scoped to a stage or
     * chapter where one applies.
     */
    private void showDownloadDialog() {
        trackClick("\u4e0b\u8f7d");
        int videoWrapTop = binding.bottomLayout.getTop();
        Point screenSize = new Point();
        DensityUtils.getScreenSize(this, screenSize);
        // Height available below the bottom layout's top edge. For example, a 2340 px screen with
        // the bottom layout at 700 px leaves 1640 px.
        int maxHeight = screenSize.y - videoWrapTop;
        CSProPlayDownloadDialog downloadDialog = new CSProPlayDownloadDialog(isFullScreen, maxHeight);
        downloadDialog.setGoodsId(getGoodsIdOrDefault());
        downloadDialog.setPathSource(getPathSource());
        downloadDialog.setProductId(getProductId2());
        downloadDialog.setSourceName(DownloadParams.getInstance().getSourceName());
        downloadDialog.setCategoryId(getCategoryIdValue());
        // Type 1 scopes the dialog to a stage and type 2 to a chapter, as taken from
        // DownloadParams.
        if(DownloadParams.getInstance().getType() == 1){
            downloadDialog.setType(1);
            downloadDialog.setStage(DownloadParams.getInstance().getStage());
        }
        if(DownloadParams.getInstance().getType() == 2){
            downloadDialog.setType(2);
            downloadDialog.setChapterId(DownloadParams.getInstance().getChapterId());
        }
        // When stages apply, a positive stage on the current node overrides the scope with type 1
        // and that stage.
        if(hasStage()){
            CSProBaseNodeTask csProBaseNodeTask = courseDataManager.getCurrentNode();
            if(csProBaseNodeTask != null && csProBaseNodeTask.getStudyPlanDetail().getStage() > 0){
                downloadDialog.setType(1);
                downloadDialog.setStage(csProBaseNodeTask.getStudyPlanDetail().getStage());
            }
        }
        downloadDialog.setVideoList(videoList);

        downloadDialog.show(getSupportFragmentManager(), getClass().getName());
    }

    /**
     * Lists videoList with the current resource marked. A pick comes back through
     * anthologyListener to playCatalogueNode.
     */
    private void showAnthologyDialog() {
        trackClick("\u9009\u96c6");
        CSProAnthologyDialog catalogueListDialog = new CSProAnthologyDialog();
        catalogueListDialog.setVideoList(videoList);
        catalogueListDialog.setResourceId(getCurrentResourceId());
        catalogueListDialog.setListener(anthologyListener);
        catalogueListDialog.show(getSupportFragmentManager(), getClass().getName());
    }

    //选择相应点击课程
    public void playCatalogueNode(CSProBaseNodeTask node) {
        // Dispatches a catalogue node by its class: playbacks and record tasks play here, live
        // tasks start the live room or their playback, and other resources open their own pages by
        // resource type.
        if (node instanceof CSProNodePlayback) {
            CSProNodePlayback playback = (CSProNodePlayback) node;
            CSProLiveNodeTask liveTask = playback.getLiveNodeTask();
            // A playback of the live node that is already current switches directly, starting at
            // position 0. For a different live node, the current playback is set first so the tabs
            // are told about the node change.
            if (courseDataManager.getCurrentNode() == liveTask) {
                switchPlayback(playback, 0L);
            } else {
                onPlaybackAndLiveItemClick(playback, liveTask);
            }
        } else if (node instanceof CSProRecordTask) {
            playRecordTask((CSProRecordTask)node, 0L);
        } else if (node instanceof CSProLiveNodeTask) {
            CSProLiveNodeTask liveNodeTask = (CSProLiveNodeTask) node;
            CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail = node.getStudyPlanDetail();
            CSProResourceLiveInfo liveInfo = studyPlanDetail.getResourceLive();
            // Without live info there is nothing to start or replay.
            if (liveInfo == null) {
                return;
            }
            // While the live window is open, the live room is launched with the session ids and
            // the course context.
            if (LiveTimeUtils.isLiving(liveInfo.getStartTime(), liveInfo.getEndTime())) {
                LiveLauncher.start(this, liveInfo.getTopid(),
                        liveInfo.getSid(), liveInfo.getLastLessonId(), "",
                        liveInfo.getLiveClsId(), 0L, 0L, "", studyPlanDetail.getObjName(), getGoodsIdOrDefault(),
                        getProductId2(), getBuyOrderId());

            } else {
                // An ended live with playback ids plays its playback node if one exists. Otherwise
                // a toast tells the user, and another toast covers a live that has not started.
                if (LiveTimeUtils.isEnded(liveInfo.getEndTime())) {
                    if (!TextUtils.isEmpty(liveInfo.getPlaybackResIds())) {
                        CSProNodePlayback playbackNode = liveNodeTask.getPlayback();
                        if (playbackNode != null) {
                            onPlaybackAndLiveItemClick(playbackNode, liveNodeTask);
                        }
                    } else {
                        ToastUtils2.show(this, "\u76f4\u64ad\u5df2\u7ed3\u675f");
                    }
                } else {
                    ToastUtils2.show(this, "\u76f4\u64ad\u5c1a\u672a\u5f00\u59cb");
                }
            }
        } else {
            // Non-video tasks open separate pages keyed by resourceType: 2 a material page, 3 and
            // 7 question pages, 9 a diagnostic test. Other types do nothing.
            CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail = node.getStudyPlanDetail();
            int resourceType = studyPlanDetail.getResourceType();
            switch (resourceType) {
                case 2:
                    // Each launch branch except type 9 restores the portrait layout before
                    // leaving.
                    exitFullScreen();
                    CSProMaterialStudyActivity.start(CSProBaseVideoPlayActivity.this,
                            getCategoryIdValue(),
                            getSecondCategoryId(),
                            studyPlanDetail.getResourceId(),
                            studyPlanDetail.getResourceType(),
                            studyPlanDetail.getObjId(),
                            studyPlanDetail.getObjName(),
                            CSProMaterialStudyActivity.Source.FROM_OTHER,
                            getGoodsIdOrDefault(),
                            getProductId2(),
                            1, null,
                            studyPlanDetail.getPathId());
                    break;
                case 3:
                    exitFullScreen();
                    Logger.info(this, "keepon handlerAnthologyClick detail.getUserAnswerId()="+studyPlanDetail.getUserAnswerId());
                    CSProBaseQuestionParams params = CSProBaseQuestionParamsCreater.createCSProBaseQuestionParams(studyPlanDetail, 1);
                    params.setPathSource(1);
                    params.setCategoryId(categoryId);
                    params.setSecondCategoryId(secondCategoryId);
                    params.setPlanDate(planDate);
                    params.setGoodsId(goodsId);
                    // A positive user answer id passes that answer along and sets mode 5 on the
                    // question parameters.
                    if(studyPlanDetail.getUserAnswerId() > 0){
                        params.setUserAnswerId(String.valueOf(studyPlanDetail.getUserAnswerId()));
                        params.setMode(5);
                    }
                    CSProPaperQuestionAnswerActivityV2.Companion.start(this, params);
                    break;
                case 9:
                    final long status = studyPlanDetail.getUserAnswerId();
                    final long objId = studyPlanDetail.getObjId();
                    final long pathId = studyPlanDetail.getPathId();

                    // The user answer id acts as a status: a positive value starts the test at
                    // once, otherwise a confirmation dialog comes first.
                    if (status > 0) {
                        startDiagnosticTest(objId, pathId);
                    } else {
                        showDiagnosticTestDialog(objId, pathId);
                    }
                    break;
                case 7:
                    exitFullScreen();
                    CSProPaperQuestionAnswerActivityV2.launch(
                            CSProBaseVideoPlayActivity.this,
                            studyPlanDetail.getObjId(),
                            getCategoryIdValue(),
                            getSecondCategoryId(),
                            getProductId2(),
                            studyPlanDetail.getObjId(),
                            studyPlanDetail.getObjName(),
                            getGoodsIdOrDefault(),
                            studyPlanDetail.getUserAnswerId(),
                            studyPlanDetail.getChapterId(),
                            1,
                            null,
                            studyPlanDetail.getPathId());
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Confirming starts the test with the same object and path ids, and closing does nothing.
     */
    private void showDiagnosticTestDialog(long objId, long pathId) {
        DiagnosticTestDialog dialog = new DiagnosticTestDialog(this, new DiagnosticTestDialog.Callback() {
            @Override
            public void onConfirm() {
                startDiagnosticTest(objId, pathId);
            }

            @Override
            public void onClose() {}
        });
        dialog.show();
    }

    @Override
    public void showLoadingView() {
        showLoading();
    }

    @Override
    public void hideLoadingView() {
        hideLoading();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    /**
     * INVISIBLE keeps the controller's space in the layout while hiding it.
     */
    private void setMediaControllerVisible(boolean show) {
        View view = mediaController;
        if (view == null) {
            return;
        }
        if (show) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    private void setLiveInfoTipsVisible(boolean show) {
        if (liveInfoTipsView == null) {
            return;
        }
        if (show) {
            liveInfoTipsView.setVisibility(View.VISIBLE);
            // The tips are refreshed from the current node each time they become visible.
            updateLiveInfoTips();
        } else {
            liveInfoTipsView.setVisibility(View.INVISIBLE);
        }
    }

    private void updateLiveInfoTips() {
        if (liveInfoTipsView == null || courseDataManager.getCurrentNode() == null) {
            return;
        }
        // Only a live node has tips data to show.
        if (courseDataManager.getCurrentNode() instanceof CSProLiveNodeTask) {
            liveInfoTipsView.setLiveNode((CSProLiveNodeTask)courseDataManager.getCurrentNode());
        }
    }

    /**
     * The tips view and the controller are shown one at a time. These two helpers swap between
     * them.
     */
    private void showMediaController() {
        setLiveInfoTipsVisible(false);
        setMediaControllerVisible(true);
    }

    private void showLiveInfoTips() {
        setLiveInfoTipsVisible(true);
        setMediaControllerVisible(false);
    }

    /**
     * Shows the first-load spinner and loads either a video resource or a non-video resource for
     * the detail. A null detail only shows a toast.
     */
    protected void loadStudyPlanDetail(CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail) {
        if (studyPlanDetail == null) {
            ToastUtils2.show(this, "\u6570\u636e\u5f02\u5e38");
            return;
        }

        if (mediaController != null) {
            mediaController.showFirstLoading();
        }

        if (studyPlanDetail.isVideoType()) {
            loadVideoResource(studyPlanDetail.getResourceId(), studyPlanDetail.getPathId());
        } else {
            loadNonVideoResource(studyPlanDetail.getIsLiveTrainingType(), studyPlanDetail.getPathId(), studyPlanDetail.getResourceId(), studyPlanDetail.getResourceStr(), true, studyPlanDetail.getCSproDraftMaterial());
        }
    }

    /**
     * Builds a new, non-cancellable rating dialog each time. A submitted rate goes to
     * submitNpsScore.
     */
    private void showNpsDialog() {
        evaluateDialog = new LoadingDialog(this, isFullScreen);
        evaluateDialog.setAppName(AppInfoHolder.INSTANCE.getAppName(this));
        evaluateDialog.setCallback(new LoadingDialog.Callback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onSubmit(int rate) {
                submitNpsScore(rate);
            }
        });
        evaluateDialog.setCancelable(false);
        evaluateDialog.show();
    }

    //点击答疑
    protected void openAskQuestion() {
        // The click is logged only when an item is loaded. The position below reads the controller
        // without checking it for null.
        if (getCurrentPlayItem() != null) {
            reportStatEvent("\u7b54\u7591\u70b9\u51fb", mediaController.getCurrentPosition(), mediaController.getCurrentPosition());
            trackClick("\u7b54\u7591\u63d0\u95ee");
        }

        final int categoryId = getCategoryIdValue();
        final int goodsId = getGoodsIdOrDefault();
        // The position is converted to whole seconds and stored in the field that the callback
        // reads.
        final int position = (int) mediaController.getCurrentPosition() / 1000;
        askQuestionPosition = position;
        // The presenter and its callback are created on the first click and reused afterwards.
        if (faqPresenter == null) {
            faqPresenter = new FaqPermissionPresenter();
            faqPresenter.setCallback(new FaqPermissionPresenter.Callback() {
                @Override
                public void onHasPermission() {
                    QuestionParams noteShareParams = new QuestionParams();
                    noteShareParams.courseName = getCourseName();
                    noteShareParams.secondCategoryId = getSecondCategoryId();
                    noteShareParams.categoryId = getCategoryIdValue();
                    noteShareParams.chapterId = (int) courseDataManager.getChapterId();
                    noteShareParams.fromVideo = true;
                    noteShareParams.goodsId = getGoodsIdOrDefault();

                    noteShareParams.productId = getProductId2();
                    noteShareParams.pathId = getCurrentPathId();
                    noteShareParams.videoPosition = askQuestionPosition;
                    NoteShareHelper.start(CSProBaseVideoPlayActivity.this, noteShareParams);
                }

                @Override
                public void onNoPermission() {
                    ToastUtils2.show(getApplicationContext(), getResources().getString(R.string.note_not_commit));
                }

                @Override
                public void dismissLoadingDialog() {

                }

                @Override
                public void showLoadingDialog() {

                }
            });
        }
        // Asks for FAQ permission for this goods and category. The callback then opens the
        // question page with the course, chapter, path and stored video position.
        faqPresenter.checkPermission(
                getCompositeSubscription(),
                goodsId,
                categoryId);
    }

    /**
     * Closes the input window and shows the error message when one is given.
     */
    @Override
    public void onSendBulletFailure(@Nullable Throwable throwable) {
        BarrageInputPopupWindow window = this.barrageInputWindow;
        if (window != null) {
            window.dismiss();
        }

        if (throwable != null) {
            ToastUtils2.show((Context)this, throwable.getMessage());
        }
    }

    //答疑页面刷新
    @Override
    public void onFaqChecked(boolean changeData) {
        // After the FAQ check, a FAQ page (id 8) is appended when the tab is allowed, and the
        // offscreen limit and tabs are refreshed.
        super.onFaqChecked(changeData);
        if (pagerAdapter != null && isFaqTabEnabled()) {
            pagerAdapter.addItem(new ViewPagerItem(createFaqFragment(), "\u7b54\u7591", 8L));
            binding.viewPager.setOffscreenPageLimit(pagerAdapter.getItems().size());
            refreshTabs();
        }
    }

    //当前播放的item
    protected CSProPlayListItem getCurrentPlayItem() {
        // Returns null before the controller exists or when it has no current item.
        if (mediaController == null) {
            return null;
        }

        return mediaController.getCurrentPlayListItem();
    }

    /**
     * Trigger id 0 is used for ordinary reports and 1 for completion. videoIsPlaying tells the
     * reporter whether playback is running.
     */
    protected void reportPlayProgress(int triggerEventId, boolean videoIsPlaying) {
        if (playProgressReporter != null) {
            playProgressReporter.report(triggerEventId, videoIsPlaying);
        }
    }

    /**
     * Sends one play-event record built from statsProvider plus a context string. Non-release
     * builds also write a readable copy to the study log.
     */
    protected void reportPlayLog(String status, long bentPosition) {
        String videoUrl = statsProvider.getPlayUrl();
        // A missing play URL is sent as an empty string.
        if (videoUrl == null){
            videoUrl = "";
        }
        long resourceId = getCurrentResourceId();
        int videoDuration = statsProvider.getDurationSeconds();
        int watchedDuration = statsProvider.getPlayedSeconds();
        long averageSpeed = statsProvider.getStartPlayTime();
        float currentPlayRate = statsProvider.getCurrentPlayRate();
        int averageDefinition = statsProvider.getClarity();
        // Both positions go out in seconds. For example, 125400 ms becomes 125.
        long currentPos = statsProvider.getCurrentPosition() / 1000;
        bentPosition = bentPosition / 1000;
        // The context string starts with getLogPrefix(), empty here, followed by the category,
        // product, goods, lesson, resource and path ids.
        StatReporter.reportPlayEvent(status, resourceId, videoDuration, watchedDuration,
                averageSpeed, currentPlayRate, 0, 0, averageDefinition, currentPos,
                bentPosition, videoUrl,
                getLogPrefix() + " \uff0ccategoryId:" + getCategoryIdValue() + " \uff0csecondCategory:" + getSecondCategoryId() + " \uff0cproductName:" + playBackParams.getProductName() + " \uff0cgoodId:" + getGoodsIdOrDefault() + " \uff0clessonName:" + courseDataManager.getLessonName() + " \uff0cresourceId:" + getCurrentResourceId() + " \uff0cpathId:" + getCurrentPathId());
        if (!BuildUtils.isRelease(getApplicationContext())){
            StudyLogger.write("resId: "+resourceId, " actionName:"+ status + " resourceId:"+ resourceId + " playLength:"+ videoDuration +
                    " videoLength:" + watchedDuration + " startPlayTime:"+ averageSpeed + " currentPlayRate:"+ currentPlayRate+
                    " currentDefinition:"+ averageDefinition+" curPos:" + currentPos + " beforePosition:" + bentPosition + "\r\n");
        }
    }

    /**
     * Overridable entry point for controller status events. It delegates to handleStatEvent.
     */
    protected void onStatEvent(String status, long position, long duration, String currentPlayRate, String currentPlayRate_2) {
        handleStatEvent(status, position, duration, currentPlayRate, currentPlayRate_2);
    }

    protected String getPlaybackSpeedAlt() {
        return playbackSpeedAlt;
    }

    protected String getPlaybackSpeed() {
        return playbackSpeed;
    }

    protected void setPlaybackSpeed(String playbackSpeed) {
        this.playbackSpeed = playbackSpeed;
    }

    protected void setPlaybackSpeedAlt(String playbackSpeedAlt) {
        this.playbackSpeedAlt = playbackSpeedAlt;
    }

    protected String getCurrentAction() {
        return currentAction;
    }

    protected void setCurrentAction(String currentAction) {
        this.currentAction = currentAction;
    }

    /**
     * Turns a status into the action label for the study-path log, adjusts the barrage for play,
     * pause and seek statuses, then uploads at once. Unknown statuses clear the label.
     */
    private void handleStatEvent(String status, long position, long duration, String currentPlayRate, String currentPlayRate_2) {
        switch (status) {
            case "\u64ad\u653e":
                if (barrageView != null) {
                    barrageView.resume();
                }
                setCurrentAction("\u64ad\u653e");
                break;
            case "\u6682\u505c":
                checkNpsPop(false);
                if (barrageView != null) {
                    barrageView.pause();
                }
                setCurrentAction("\u6682\u505c");
                break;
            case "\u9000\u51fa\u4efb\u52a1":
                setCurrentAction("\u9000\u51fa\u4efb\u52a1");
                break;
            case "\u4e0b\u4e00\u4e2a\u4efb\u52a1":
                setCurrentAction("\u4e0b\u4e00\u4e2a\u4efb\u52a1");
                break;
            case "\u524d\u5f80\u8bfe\u540e\u4f5c\u4e1a":
                setCurrentAction("\u524d\u5f80\u8bfe\u540e\u4f5c\u4e1a");
                break;
            case "\u6e05\u6670\u5ea6\u5207\u6362":
                setCurrentAction("\u6e05\u6670\u5ea6\u5207\u6362");
                break;
            case "\u64ad\u653e\u901f\u5ea6\u5207\u6362":
                // A 1.7 speed label is recorded as 2.0 for both speed values before they are
                // stored.
                if (currentPlayRate.equals("1.7")) {
                    currentPlayRate = "2.0";
                }
                if (currentPlayRate_2.equals("1.7")) {
                    currentPlayRate_2 = "2.0";
                }
                setPlaybackSpeed(currentPlayRate);
                setPlaybackSpeedAlt(currentPlayRate_2);
                setCurrentAction("\u64ad\u653e\u901f\u5ea6\u5207\u6362");
                break;
            case "\u7b54\u7591\u70b9\u51fb":
                // The one status whose recorded action label differs from the status text.
                setCurrentAction("\u524d\u5f80\u7b54\u7591");
                break;
            case "\u6ed1\u52a8\u5feb\u8fdb\u5feb\u9000":
                // After a swipe seek or a progress-bar drag, the barrage resumes and fetches again
                // from the new position.
                resetBarrage();
                setCurrentAction("\u6ed1\u52a8\u5feb\u8fdb\u5feb\u9000");
                break;
            case "\u8fdb\u5ea6\u6761\u62d6\u62c9":
                resetBarrage();
                setCurrentAction("\u8fdb\u5ea6\u6761\u62d6\u62c9");
                break;
            default:
                setCurrentAction("");
                break;
        }
        // Every status, including unknown ones, triggers an immediate upload.
        studyPathUploader.upload(0, true);
    }

    /**
     * 拖动进度后恢复弹幕并从当前位置重新取弹幕
     */
    private void resetBarrage() {

        // Resumes only when paused, then restarts fetching from the controller's current position.
        if (mediaController != null && barrageView != null) {
            if (barrageView.isPaused()) {
                barrageView.resume();
            }
            barrageView.startFetchBarrage(mediaController.getCurrentPosition());
        }
    }

    /**
     * 发送弹幕开关打点
     *
     * @param isOpen 发送弹幕的开关
     */
    private void setBarrageEnabled(boolean isOpen) {

        // The switch is tracked only when an item is loaded. The barrage view is updated either
        // way, and enabling it starts fetching from the current position.
        CSProPlayListItem playItem = getCurrentPlayItem();
        if(playItem!=null) {
            String courseKey = DataManager.getInstance().getCourseDao().getCourseKey(getGoodsIdOrDefault(), AccountUtils.getUid());
            StatTracker.trackBarrageSwitch(this, getGoodsIdOrDefault(), courseKey, (int) playItem.getResourceId(), isOpen, getCategoryIdValue(), TimeFormatUtils.getCategoryName(getCategoryIdValue()), true);
        }
        barrageView.setBarrageEnabled(isOpen);
        if (isOpen) {
            // 开启定时取弹幕的任务
            barrageView.startFetchBarrage(mediaController.getCurrentPosition());
        }
    }

    /**
     * 点击发送弹幕
     */
    private void showBarrageInputWindow() {
        // The input window is built once and reused. Dismissing it or saving text restarts
        // playback and the barrage.
        if (barrageInputWindow == null) {
            barrageInputWindow = new BarrageInputPopupWindow(this, new BarrageInputPopupWindow.InputListener() {
                @Override
                public void dismiss() {
                    if (mediaController != null) {
                        mediaController.start();
                    }
                    if (barrageView != null) {
                        barrageView.resume();
                    }
                }

                @Override
                public void onInputSaved(@NonNull CharSequence text) {
                    if (mediaController != null) {
                        mediaController.start();
                    }
                    if (barrageView != null) {
                        barrageView.resume();
                    }
                    sendBullet(text.toString());
                }
            });
            barrageInputWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        // In landscape the video and barrage pause while typing. In portrait they keep running.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mediaController != null) {
                mediaController.pause();
            }
            if (barrageView != null) {
                barrageView.pause();
            }
        }
        barrageInputWindow.show();
    }

    /**
     * 发送弹幕
     *
     * @param bulletTxt 发送框输入的内容
     */
    private void sendBullet(String bulletTxt) {
        // Empty text is dropped. Otherwise the bullet is sent with the current position in
        // milliseconds, narrowed to int, while a loading view shows.
        if (TextUtils.isEmpty(bulletTxt)) {
            return;
        }
        CSProPlayListItem playItem = getCurrentPlayItem();
        if (playItem != null) {
            long time = mediaController.getCurrentPosition();
            showLoading();
            cspProPresenter.sendBullet(bulletTxt, (int) time,
                    getGoodsIdOrDefault(), 1, getCategoryIdValue(), (int) playItem.getResourceId(),
                    (int) getProductId2(), (int) getCurrentPathId()
            );
        }
    }

    /**
     * Maps null and empty to an empty string, so cast items never carry a null URL.
     */
    private String nullToEmpty(String content) {
        return TextUtils.isEmpty(content) ? "" : content;
    }

    /**
     * 笔记弹窗关闭后继续播放
     */
    private Unit onNoteDialogDismiss() {
        // Resumes playback after the new-note dialog closes. The Unit return type lets it serve as
        // the dialog's callback.
        if (mediaController != null) {
            mediaController.start();
        }
        return null;

    }

    /**
     * 发送弹幕成功
     *
     * @param barrageDetails 弹幕详情
     */
    @Override
    public void onSendBulletSuccess(@Nullable SCBulletDetailsRes barrageDetails) {
        // Hides the keyboard and input window and adds the returned bullet to the local barrage at
        // once.
        hideInputMethod();
        if (barrageInputWindow != null) {
            barrageInputWindow.dismiss();
        }
        ToastUtils2.show(this, "\u53d1\u9001\u6210\u529f");
        if (barrageView != null) {
            barrageView.addBarrage(barrageDetails);
        }
    }

    /**
     * A recorder start pauses the video through pauseVideo.
     */
    @Override
    public void handleRecorderStart() {
        Logger.info(this, "keepon handleRecorderStart ");
        pauseVideo();
    }

    @Override
    public boolean isVideoPlaying() {
        return mediaController != null ? mediaController.isPlaying() : false;
    }

    /**
     * Pauses only when the video view exists and is playing, so repeated calls are harmless.
     */
    private void pauseVideo() {
        if (mediaController != null && mediaController.getCommonVideoView() != null && mediaController.getCommonVideoView().isPlaying()) {
            mediaController.getCommonVideoView().pause();
        }
    }

    //加载分享二维码
    @Override
    public void onGetCourseQrCodeSuccess(String url) {
        // Hands the QR code URL to the controller without a null check on the controller.
        mediaController.setQrCodeImageUrl(url);
    }

    /**
     * The play-tip flag is stored per user id. Nothing in this class sets it.
     */
    private String getPlayTipKey() {
        return (AccountUtils.getUid() + "_play_tip_key");
    }

    private void showPlayTipIfNeeded() {
        //未显示过，则显示
        if (!PrefStore.getInstance().getBoolean(getPlayTipKey())) {
            mediaController.showPlayTip();
        }
    }

    /**
     * Hides the controls, sizes the window to the player's ratio, remembers whether it was playing
     * and enters picture-in-picture. It returns false when the controller is missing, the device
     * does not support it, or anything throws.
     */
    @Override
    protected boolean enterPipMode() {
        super.enterPipMode();
        if (mediaController == null) {
            return false;
        }
        try {
            if (isPipSupported()) {
                // The controls and the locked side layout are hidden before the switch so they do
                // not show in the small window.
                mediaController.hideWithOutAnimation();
                mediaController.setLockedRightLayoutVisible(false);
                // 如果已经创建了则不需要重新创建
                if (pipParamsBuilder == null) {
                    PipCompat.check();
                    pipParamsBuilder = PipParamsFactory.newBuilder();
                }
                // A zero side would make an invalid Rational, so the ratio is set only when both
                // sides are known. For example, 1080 by 607 gives a 1080:607 window.
                if (screenWidth != 0 && videoHeight != 0) {
                    Rational rational = new Rational(screenWidth, videoHeight);
                    pipParamsBuilder.setAspectRatio(rational);
                }
                postVideoPlayCloseEvent();
                // The saved play state lets the restore path decide whether to resume.
                savePlayStateBeforePip(mediaController.isPlaying());
                enterPictureInPictureMode(pipParamsBuilder.build());
                // The flag is set right after the request, and onPictureInPictureModeChanged then
                // sets it from the actual mode.
                isInPipMode = true;
                Logger.info("CSProBaseVideoPlayActivity", "enterPiPMode-\u8fdb\u5165\u753b\u4e2d\u753b\u6a21\u5f0f");
                return true;
            }
            ToastUtils2.show(this, "\u8be5\u624b\u673a\u4e0d\u652f\u6301\u753b\u4e2d\u753b\u529f\u80fd");
            Logger.info("CSProBaseVideoPlayActivity", "enterPiPMode-\u8be5\u624b\u673a\u4e0d\u652f\u6301\u753b\u4e2d\u753b\u529f\u80fd");
            return false;
        } catch (Exception error) {
            Logger.info("BaseStageDetailListActivity", "enterPiPMode-\u8be5\u624b\u673a\u753b\u4e2d\u753b\u5f02\u5e38" + error.getMessage());
            return false;
        }
    }

    @Override
    public void onCheckNpsPop(boolean needShow, boolean fromServer) {
        if (needShow) {
            // Storing the time before showing means checkNpsPop skips the request for the rest of
            // that calendar day.
            PrefStore.getInstance().putLong(getNpsPopKey(), System.currentTimeMillis());
            showNpsDialog();
        }
    }

    @Override
    @Nullable
    public String getResourceKey() {
        return courseDataManager.getResourceKey();
    }

    @Override
    @NonNull
    public NoteInfoProvider getNoteInfoProvider() {
        return noteInfoProvider;
    }

    @Override
    public String getCourseName() {
        return courseDataManager.getCourseName();
    }

    /**
     * In landscape it switches to portrait as a manual choice and opens the notes tab. It then
     * shows the edit dialog for the note's id, content and tag and pauses the video. Closing the
     * dialog resumes playback.
     */
    @Override
    public void editCourseNote(@NonNull final CourseNoteInfo item) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            userRequestedPortrait = true;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            selectNoteTab();
        }
        CourseNoteCommitDialog dialog = new CourseNoteCommitDialog(
                new CourseNoteUpdateSubmit(item.getId(), item.getContent(), item.getTag()),
                () -> onNoteEditDialogDismiss(), true);
        dialog.show(getSupportFragmentManager(), "noteSubmitDialog");
        pauseVideo();
    }

    /**
     * Same orientation handling as editCourseNote. The new note is prefilled with
     * noteInfoProvider's ids, the video position in seconds and the course note id.
     */
    @Override
    public void addCourseNote() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            userRequestedPortrait = true;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            selectNoteTab();
        }
        CourseNoteCommitDialog dialog = new CourseNoteCommitDialog(
                new CourseNoteSubmit(
                        noteInfoProvider.getGoodsGroupId(),
                        noteInfoProvider.getLessonId(),
                        noteInfoProvider.getResourceId(),
                        noteInfoProvider.getVideoPosition(),
                        noteInfoProvider.getCategoryId(),
                        noteInfoProvider.getGoodsId(),
                        noteInfoProvider.getProductId(),
                        noteInfoProvider.getSource(),
                        null,
                        null,
                        getCourseNoteId()
                ), () -> onNoteDialogDismiss(), true);
        dialog.show(getSupportFragmentManager(), "noteSubmitDialog");
        pauseVideo();
    }

    @Override
    @Nullable
    public String getLiveNoteTip() {
        return "\u76f4\u64ad\u8bfe\u7b14\u8bb0\u53ea\u652f\u6301\u56de\u653e\u54e6";
    }

    @Override
    public void downloadNotePdf(@NonNull CourseNoteInfo item) {
        QuestionPDFDownloadActivity.start(this, getGoodsIdOrDefault(), getProductId2(), item.getId(),
                item.getVideoResId(), item.getPdfShareName());
    }

    @Override
    public void seekToNote(@NonNull CourseNoteInfo item) {
        if (mediaController != null) {
            // Note positions are in seconds and are converted to milliseconds for the seek. For
            // example, 125 becomes 125000.
            mediaController.seekTo(item.getVideoPosition() * 1000L);
        }
    }

    @Override
    public void onNoteClick(@NonNull CourseNoteInfo item) {

    }

    @Override
    public void onNoteListRefreshed(boolean isRefresh) {

    }

    /**
     * Screen height minus the top of the bottom layout, the same sum the download dialog uses.
     */
    @Override
    public int getBottomPanelHeight() {
        Point screenSize = new Point();
        DensityUtils.getScreenSize(this, screenSize);
        return screenSize.y - binding.bottomLayout.getTop();
    }

    //获取视频区域宽高
    protected Pair<Integer, Integer> getVideoLayoutSize() {
        // Size comes from VideoSizeUtils, given the stored width and height and the current video
        // view.
        return VideoSizeUtils.calculateVideoSize(this, screenWidth, videoHeight, getCurrentVideoView());
    }

    /**
     * Stops the timed report and saves progress on every pause, but pauses the video only when the
     * activity is finishing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        //暂停定时上报任务
        reportPlayProgress(0, false);
        //播放时间记录
        mediaController.saveCurrentVideoPlayProgress();

        if(isFinishing()){
            pauseVideo();
        }
    }

    /**
     * Entering picture-in-picture hides each visible page element and records it in views. Leaving
     * restores exactly those elements, resumes playback when the position is in range, and
     * rebuilds the layout for the current orientation.
     */
    @RequiresApi(api = 26)
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        // The inherited flag follows the real mode. onHandleConfigurationChanged checks it to
        // leave layout alone while in picture-in-picture.
        this.isInPipMode = isInPictureInPictureMode;
        if (mediaController != null) {
            mediaController.setIsInPictureInPictureMode(isInPictureInPictureMode);
        }
        if (isInPictureInPictureMode) {
            reportPlayLog("\u8fdb\u5165\u753b\u4e2d\u753b", 0L);
            if (mediaController != null) {
                mediaController.onEnterPopupMode();
                mediaController.setBottomLayoutByLockState(true);
            }
            // Only views that are visible now are collected, so restoring later does not reveal
            // views that were hidden on purpose.
            views.clear();
            if (binding.topBar.getVisibility() == View.VISIBLE) {
                views.add(binding.topBar);
            }
            if (binding.tvTitle.getVisibility() == View.VISIBLE) {
                views.add(binding.tvTitle);
            }
            if (binding.ivDownload.getVisibility() == View.VISIBLE) {
                views.add(binding.ivDownload);
            }
            if (binding.tvStudyProgress.getVisibility() == View.VISIBLE) {
                views.add(binding.tvStudyProgress);
            }
            if (binding.tabLayout.getVisibility() == View.VISIBLE) {
                views.add(binding.tabLayout);
            }
            if (binding.lineView.getVisibility() == View.VISIBLE) {
                views.add(binding.lineView);
            }
            if (binding.viewPager.getVisibility() == View.VISIBLE) {
                views.add(binding.viewPager);
            }
            if (barrageView.getVisibility() == View.VISIBLE) {
                views.add(barrageView);
            }
            for (View view : views) {
                view.setVisibility(View.GONE);
            }
            StatusBarHelper.INSTANCE.setFullScreenPadding(this, binding.getRoot());
            // The wrapper, container and surface then fill the small window.
            enterPipLayout();
        } else {
            reportPlayLog("\u9000\u51fa\u753b\u4e2d\u753b", 0L);
            if (mediaController != null) {
                mediaController.onExitPopupMode();
                mediaController.setBottomLayoutByLockState(false);
            }
            // Playback restarts only when it is not already playing and the controller accepts the
            // current position as in range.
            if (mediaController != null && mediaController.isInPlayRange(mediaController.getCurrentPosition())) {
                if (!mediaController.isPlaying()) {
                    mediaController.start();
                }
            }
            for (View view : views) {
                view.setVisibility(View.VISIBLE);
            }
            // The list is cleared after restoring so the next entry starts fresh.
            views.clear();

            restorePipLayout(isFullScreen);
            // In portrait the normal padding comes back. In full screen the full-screen padding
            // stays.
            if (!isFullScreen) {
                StatusBarHelper.INSTANCE.setNormalPadding(this, binding.getRoot());
            }
        }
    }

    protected void enterPipLayout() {
        if (videoContainer == null) {
            return;
        }

        // All three containers get -1 (the MATCH_PARENT value) so the video fills the window.
        setViewSize(binding.videoWrapper, -1, -1);
        setViewSize(videoContainer, -1, -1);
        setViewSize(surfaceView, -1, -1);
    }

    /**
     * In full screen the wrapper just fills again. In portrait the width is taken from the shorter
     * screen side, because the screen may still report landscape sizes, and the 16:9 layout is
     * rebuilt.
     */
    protected void restorePipLayout(boolean isFullScreen) {
        if (isFullScreen) {
            setViewSize(binding.videoWrapper, -1, -1);
        } else {
            screenWidth = getScreenMinSize();
            videoHeight = screenWidth * 9 / 16;
            restoreLayout();
        }
    }

    private int getScreenMinSize() {
        Point screenSize = new Point();
        DensityUtils.getScreenSize(this, screenSize);
        // For example, a 2340 x 1080 screen gives 1080, and so a height of 607.
        return  Math.min(screenSize.x, screenSize.y);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Without the background-play setting, leaving the foreground pauses the video.
        if (!PrefStore.getInstance().isBackgroundPlayEnabled()) {
            pauseVideo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //视频播放
    @Override
    public void switchPlayback(@NonNull CSProNodePlayback node, long playByPosition) {
        // Plays a playback node. Switching is refused in picture-in-picture. Otherwise it clears
        // exercise info, logs the switch, selects the node, cycles the controller and locates the
        // resource.
        if (isInPipMode) {
            ToastUtils2.show(this, "\u8bf7\u8fdb\u5165\u64ad\u653e\u9875\u5207\u6362\u89c6\u9891~");
            return;
        }

        setPreClassExerciseInfo(null);
        // PiP stays off while a switch is in progress, and finish sets it back to true.
        pipEnabled = false;
        reportPlayLog("\u5207\u6362\u89c6\u9891", 0L);

        courseDataManager.selectPlayback(node);
        pauseBarrage();
        // Hiding first also pauses the current media through pauseMediaByOtherClick before the
        // controller is shown again.
        hideMediaController();
        showMediaController();

        // Positions of 0 or less, such as the -1 from the tips view, make the target look up the
        // user's last watched position instead.
        setPlayRecordMediaInfo(node.getResourceId(), courseDataManager.getCurrentStudyPlanDetail(), playByPosition);
        notifyPlaybackChanged(node);
    }

    /**
     * Only the important and puzzle tags are accepted. The note is sent at once with the current
     * position, with no dialog.
     */
    private void addCourseNoteByTag(String courseNoteTage) {
        if (courseNoteTage == null) {
            return;
        }
        Logger.info(this, "keepon addCourseNoteByTag tag ="+courseNoteTage);

        if (courseNoteTage.equals("TAG_IMPORTANT") || courseNoteTage.equals("TAG_PUZZLE")) {
            sendCourseNote(new CourseNoteSubmit(noteInfoProvider.getGoodsGroupId(), noteInfoProvider.getLessonId(),noteInfoProvider.getResourceId(),noteInfoProvider.getVideoPosition(),
            noteInfoProvider.getCategoryId(),noteInfoProvider.getGoodsId(),noteInfoProvider.getProductId(), noteInfoProvider.getSource(), null, courseNoteTage, noteInfoProvider.getNoteId()));
        }
    }

    @Override
    public void onSeekTo(long resourceId, long positionSec) {
        if (mediaController != null) {
            // The incoming position is in seconds and is converted to milliseconds.
            mediaController.seekTo(positionSec * 1000L);
        }
    }

    /**
     * Empty hook called when the controller reports a paragraph answer.
     */
    protected void onParagraphAnswered(CSProParagraphInfo paragraphInfo, boolean isCorrect) {

    }

    @Override
    public void finish() {
        super.finish();
        // The close event goes out after the superclass finish, and PiP is allowed again for the
        // next page.
        postVideoPlayCloseEvent();
        pipEnabled = true;
    }

    @Override
    protected void onNewIntent(@Nullable Intent intent) {
        super.onNewIntent(intent);
        Logger.info(this, "keepon onNewIntent ");
        // A new intent only stretches the container to fill. The intent is not parsed again.
        setViewSize(videoContainer, -1, -1);
    }

    /**
     * Adds a lifecycle observer that checks the goods and product for a feature. The result sets
     * needBulletQuestion, and failures leave it false.
     */
    private void checkBulletFeature() {
        getLifecycle().addObserver(new FeatureObserver(this, goodsId, productId, new FeatureChecker.Callback() {

            @Override
            public void onCheckFailure(Throwable throwable) {

            }

            @Override
            public void onCheckSuccess(boolean hasFeature) {
                needBulletQuestion = !hasFeature;
                Logger.info(this, "keepon onCheckFeatureSuccess hasFeature="+hasFeature+" needToShowBulletQuestion="+needBulletQuestion);
            }
        }));
    }

    /**
     * Key is per user and goods, with a trailing underscore. It stores the time the NPS dialog was
     * last shown.
     */
    private String getNpsPopKey() {
        return "key_cspro_nps_pop_" + AccountUtils.getUid() + "_" + getGoodsIdOrDefault() + "_";
    }

    protected boolean needSecureWindow() {
        return false;
    }

    /**
     * 切换到笔记tab
     */
    private void selectNoteTab() {
        // Moves the pager to the notes page, id 6, if it exists.
        List<ViewPagerItem> viewPagerItems = pagerAdapter.getItems();
        if (viewPagerItems != null && viewPagerItems.size() > 0) {
            for (int i = 0; i < viewPagerItems.size(); i++) {
                if (viewPagerItems.get(i).getId() == 6L) {
                    binding.viewPager.setCurrentItem(i);
                    return;
                }
            }
        }
    }

    @Override
    @Nullable
    public CSProNodePlayback getCurrentPlayback() {
        return this.courseDataManager.getCurrentPlayback();
    }

    /**
     * Resumes from the server record for the current resource. This happens only when the record
     * says complete, or when the local watch time is older than the record's update date.
     */
    @Override
    public void onGetLastUserResourceLog(@Nullable CSProLastUserResourceLogRes.LastUserResourceLog result) {
        CSProPlayListItem csProPlayListItem = getCurrentPlayItem();
        Logger.info(this, "keepon onGetLastUserResourceLog csProPlayListItem="+csProPlayListItem+" result="+result);
        if (csProPlayListItem != null && result != null) {
            if (result.getIsComplete() == 1 || mediaController.getWatchTime() < result.getUpdateDate()) {
                //资源一致
                if (csProPlayListItem.getResourceId() == result.getResourceId()) {
                    // Server positions are in seconds. For example, 125 becomes 125000 ms.
                    long position = result.getPosition() * 1000L;
                    if (result.getIsComplete() == 1) {
                        // A completed resource restarts at 1000 ms instead of its saved position.
                        mediaController.setStartPosition(1000L);
                        mediaController.seekTo(1000L);
                    } else {
                        mediaController.setStartPosition(position);
                        mediaController.seekTo(position);
                    }
                }
            }
        }
    }

    /**
     * Applies a loaded play model: the catalogue list, the play list, then the first node to play,
     * its start, the next-button visibility and the optional task header.
     */
    @Override
    protected void handlePlayModel(CSProPlayModel csProPlayModel) {
        videoList = csProPlayModel.getVideoList();
        if (playbackController != null) {
            // The catalogue gets the list even when it is empty.
            playbackController.setVideoList(csProPlayModel.getVideoList(), csProPlayModel.getCurNodePlayTask());
        }
        // An empty list stops here, so the play list and the controller keep their previous
        // contents.
        if (csProPlayModel.getVideoList().isEmpty()) {
            return;
        }

        List<CSProPlayListItem> playList = csProPlayModel.getPlayItemList();
        courseDataManager.setPlayList(playList);
        mediaController.setPlayList(playList);
        CSProBaseNodeTask curNodePlayTask = csProPlayModel.getCurNodePlayTask();
        CSProNode node = null;
        CSProNodePlayback nodePlayback = null;
        if (curNodePlayTask != null) {
            if (curNodePlayTask instanceof CSProNode) {
                node = (CSProNode)curNodePlayTask;
            } else if (curNodePlayTask instanceof CSProNodePlayback) {
                nodePlayback = (CSProNodePlayback)curNodePlayTask;
                // A playback node plays under its parent live node, so both are passed on.
                node = nodePlayback.getLiveNodeTask();
            }
        } else if (videoList != null) {
            // With no current task, the first CSProNode in the list is played.
            Iterator<CSProBaseNodeTask> iterator = videoList.iterator();
            while (iterator.hasNext()) {
                CSProBaseNodeTask task = iterator.next();
                if (task instanceof CSProNode) {
                    node = (CSProNode) task;
                    break;
                }
            }
        }

        if (node != null) {
            // courseNotePosition carries a start position passed to this page.
            handleFirstPlay(node, nodePlayback, courseNotePosition);
        }
        // The play-next button appears only when the list has more than one item.
        mediaController.setPlayNextButtonVisible(playList.size() > 1);

        if (isShowTaskProgress()) {
            binding.tvTitle.setText(csProPlayModel.getStudyMethodName());
            // The progress text shows the finished and updated task counts.
            binding.tvStudyProgress.setText(String.format("\u5df2\u5b66%s/%s", Integer.valueOf(csProPlayModel.getFinishTaskCount()), Integer.valueOf(csProPlayModel.getUpdateTaskCount())));
        }
    }

    /**
     * Finds the catalogue task for a chosen playlist item and plays it. A record task is matched
     * on path id; a playback is matched on both resource id and path id, including playbacks
     * nested under live nodes.
     */
    private void onPlayListItemSelected(CSProPlayListItem playListItem) {
        // With no catalogue loaded, the selection is ignored.
        if(videoList == null || videoList.size() == 0){
            return;
        }
        long pathId = playListItem.getPathId();
        long resourceId = playListItem.getResourceId();
        CSProRecordTask recordTask = null;
        CSProNodePlayback playback = null;
        // The close event is posted before matching, even if nothing matches.
        postVideoPlayCloseEvent();
        // The scan does not stop at a hit, so the last matching record task or playback wins.
        for (CSProBaseNodeTask node: videoList) {
            long pathId1 = node.getPathId();
            if (node instanceof CSProNodePlayback) {
                CSProNodePlayback temp = (CSProNodePlayback) node;
                if (temp.getResourceId() == resourceId && pathId1 == pathId) {
                    playback = temp;
                }
            } else if (node instanceof CSProRecordTask) {
                CSProRecordTask temp = (CSProRecordTask) node;
                if (pathId1 == pathId) {
                    recordTask = temp;
                }
            } else if (node instanceof CSProLiveNodeTask) {
                CSProLiveNodeTask liveNodeTask = (CSProLiveNodeTask) node;
                if (liveNodeTask.getChildNode() != null && liveNodeTask.getChildNode().size() > 0) {
                    for (TreeNode playback2 : liveNodeTask.getChildNode()) {
                        if (playback2 instanceof CSProNodePlayback) {
                            CSProNodePlayback temp = (CSProNodePlayback) playback2;
                            if (temp.getResourceId() == resourceId && pathId1 == pathId) {
                                playback = temp;
                            }
                        }
                    }

                }
            }

        }

        // A matched record task takes priority over a matched playback.
        if (recordTask != null) {
            playRecordTask(recordTask, 0L);
        } else if (playback != null) {
            CSProLiveNodeTask nodeLiveTask = playback.getLiveNodeTask();
            // Sets the live parent and playback together and tells the tabs about the live node
            // before switching, with -1 meaning no start position.
            courseDataManager.setCurrentPlayback(nodeLiveTask, playback);
            notifyLiveNodeChanged(nodeLiveTask);
            switchPlayback(playback, -1L);
        }
    }

    /**
     * Makes a live node and one of its playbacks current, tells the tabs, shows the controller and
     * plays that playback from the last watched position.
     */
    public void onPlaybackAndLiveItemClick(@NonNull CSProNodePlayback node, CSProLiveNodeTask liveNode) {
        Logger.info(this, "keepon onPlaybackAndLiveItemClick ");
        courseDataManager.setCurrentPlayback(liveNode, node);
        notifyLiveNodeChanged(liveNode);
        showMediaController();

        setPlayRecordMediaInfo(node.getResourceId(), courseDataManager.getCurrentStudyPlanDetail(), 0L);
        notifyPlaybackChanged(node);
    }

    /**
     * Tells each attached fragment that listens to catalogue changes about the new live node, then
     * runs this activity's own hook.
     */
    protected void notifyLiveNodeChanged(CSProLiveNodeTask liveTask) {
        if (pagerAdapter == null || pagerAdapter.getItems() == null) return;

        for (int i = 0; i < pagerAdapter.getItems().size(); i++) {
            ViewPagerItem item = pagerAdapter.getItems().get(i);
            // Pages that are not created or attached are skipped, because their fragments cannot
            // act yet.
            if (item == null || item.getFragment() == null || !item.getFragment().isAdded()) {
                continue;
            }

            if (item.getFragment() instanceof CSProCatalogueListener) {
                CSProCatalogueListener listener= (CSProCatalogueListener) item.getFragment();
                listener.onCurrentLiveNodeChanged(liveTask);
            }
        }
        onCurrentLiveNodeChanged(liveTask);
    }

    @Override
    public void onCurrentLiveNodeChanged(@NonNull CSProLiveNodeTask liveTask) {

    }

    /**
     * Same fan-out as notifyLiveNodeChanged, for a playback. The own hook runs only when the
     * adapter has items.
     */
    private void notifyPlaybackChanged(CSProNodePlayback playback) {
        if (pagerAdapter != null && pagerAdapter.getItems() != null) {
            for (int i = 0; i < pagerAdapter.getItems().size(); i++) {
                ViewPagerItem item = pagerAdapter.getItems().get(i);
                if (item == null || item.getFragment() == null || !item.getFragment().isAdded()) {
                    continue;
                }
                if (item.getFragment() instanceof CSProCatalogueListener) {
                    CSProCatalogueListener listener= (CSProCatalogueListener) item.getFragment();
                    listener.onCurrentCoursePlaybackChanged(playback);
                }
            }
            onCurrentCoursePlaybackChanged(playback);
        }
    }

    @Override
    public void onCurrentCoursePlaybackChanged(@NonNull CSProNodePlayback playback) {
        Logger.info(this, "keepon onCurrentCoursePlaybackChanged ");
    }

    /**
     * Plays resourceId from the current play list if it is there; otherwise it loads the study
     * plan detail to fetch it.
     */
    private void setPlayRecordMediaInfo(long resourceId, CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail, long playByPosition) {
        if(null == studyPlanDetail){
            return;
        }
        // The index in the play list. A negative value means the resource is not listed yet.
        int position = courseDataManager.indexOfResource(resourceId);
        Logger.info(this, "keepon setPlayRecordMediaInfo targetIndex=" + position + " detail=" + studyPlanDetail.getResourceId()+" detail.name="+studyPlanDetail.getObjName());

        if (position >= 0) {
            mediaController.setPlayVideoByPos(position);
            // A positive position seeks there. Otherwise the server's last watched position is
            // requested, and onGetLastUserResourceLog applies it.
            if (playByPosition > 0) {
                mediaController.setStartPosition(playByPosition);
                mediaController.seekTo(playByPosition);
            } else {
                cspProPresenter.getLastUserResourceLog(getGoodsIdOrDefault(), getProductId2(), getCurrentResourceId());
            }
            // Each play request also reloads the AI summary for the new resource.
            loadVideoSummary();
        } else {
            loadStudyPlanDetail(studyPlanDetail);
        }
    }

    /**
     * Barrage context for the current moment. The lesson id is the item's chapter id, and ids fall
     * back to 0 without a controller or item.
     */
    private BarrageView.BarrageBean buildBarrageBean() {
        int lessonId = 0;
        int resourceId;
        long currentPosition;
        if (mediaController != null) {
            currentPosition = mediaController.getCurrentPosition();
            CSProPlayListItem item = getCurrentPlayItem();
            if (item != null) {
                resourceId = (int) item.getResourceId();
                lessonId = (int) item.getChapterId();
            } else {
                resourceId = 0;
            }
        } else {
            currentPosition = 0L;
            resourceId = 0;
        }
        return new BarrageView.BarrageBean(getGoodsIdOrDefault(), currentPosition, getCategoryIdValue(), resourceId, null,
                (int) getProductId2(), lessonId, null, null, null, null, (int) getCurrentPathId(), 1);
    }

    protected String getCourseNoteId() {
        return courseDataManager.getNoteId();
    }

    /**
     * Removes the summary page (id 3) from the adapter.
     */
    private void removeSummaryTab() {
        pagerAdapter.removeItem(3L);
    }

    /**
     * Opens pre-class exercise questions. In full screen it only seeks to pos; in portrait it
     * opens the answer page and seeks or pauses depending on whether the exercise has been
     * answered.
     */
    @Override
    public void showPreClassHomework(long paperAnswerId, int pos) {
        Logger.info(this,"keepon showPreClassHomework csProPreClassExerciseInfo="+preClassExerciseInfo+" questionId="+paperAnswerId);
        CSProPreClassExerciseInfo exerciseInfo = this.preClassExerciseInfo;
        if (exerciseInfo == null) return;
        // With no question ids there is nothing to show.
        if (CollectionUtils.isEmpty(exerciseInfo.getPreClassQuestionIdList())) return;
        if (isFullScreen) {
            if (pos > 0) {
                // pos is in seconds, so 30 seeks to 30000 ms. A zero pos leaves the position
                // unchanged.
                mediaController.seekTo(pos * 1000);
            }
        } else {

            // Action 1 is sent for unanswered exercises and 2 for answered ones.
            int action = 1;
            if (exerciseInfo.isAnswered()) {
                action = 2;
            }

            long resourceId = getCurrentResourceId();
            int category = getCategoryIdValue();
            int secondCategory = getSecondCategoryId();
            long productId = getProductId2();
            // notePosition is narrowed to int as the starting position for the answer page.
            int position = (int) notePosition;
            int goodsId = getGoodsIdOrDefault();
            int type = skuType;
            long pathId = exerciseInfo.getPathId();
            // The page is sized to the panel below the player.
            int panelHeight = getBottomPanelHeight();
            CSProV7PreHomeworkAnswerPortraitActivity.launchPreHomework(this, resourceId, category, secondCategory, productId, position, goodsId, type, action, pathId, exerciseInfo, paperAnswerId, panelHeight);
            overridePendingTransition(R.anim.activityin, 0);

            if (action == 2) {
                if (pos > 0) mediaController.seekTo(pos * 1000);
            }
            // Unanswered exercises pause playback while the page is open and record the reason.
            if (action != 2) {
                if (mediaController.isPlaying()) {
                    mediaController.pause();
                    pausedForExercise = true;
                }
            }
        }
    }

    /**
     * Opens the current node's homework. Custom homework takes priority over ordinary homework. A
     * missing detail shows a toast.
     */
    @Override
    public void showHomework() {
        CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail = courseDataManager.getCurrentStudyPlanDetail();
        if (studyPlanDetail == null) {
            ToastUtils2.show(this, "\u53c2\u6570\u9519\u8bef");
            return;
        }
        if (studyPlanDetail.hasCustomHomework()) {
            openCustomHomework(studyPlanDetail);
        } else if (studyPlanDetail.hasOrdinaryHomework()) {
            openOrdinaryHomework(studyPlanDetail);
        }
    }

    /**
     * Logs the click as a status event, which updates the study-path action, and navigates with
     * the shared parameters.
     */
    private void openCustomHomework(CSProStudyPlanDetailRes.StudyPlanDetail detail){
        if(detail != null) {
            reportStatEvent("\u524d\u5f80\u81ea\u5b9a\u4e49\u4f5c\u4e1a\u4f5c\u4e1a", mediaController.getCurrentPosition(), mediaController.getCurrentPosition());
            trackClick("\u81ea\u5b9a\u4e49\u4f5c\u4e1a");
            CSProHomeworkNavigator.navigateToCustomHomework(this, buildCSProParams(), detail);
        }
    }

    /**
     * Shows the homework analysis dialog for the current detail, filled with its question list,
     * deadline and ids.
     */
    protected void showHomeworkAnalysisDialog() {
        CSProStudyPlanDetailRes.StudyPlanDetail detail = courseDataManager.getCurrentStudyPlanDetail();
        if(detail != null){
            CSProSimpleResource resource = CSProSimpleResource.CreateHomeworkResource(detail.getResourceId());
            resource.setResourceName(detail.getObjName());
            QuestionSetParams params = new QuestionSetParams();
            params.setResource(resource);
            params.setDeadline(detail.getDeadline());
            params.setProductId(detail.getProductId());
            params.setGoodsId(getGoodsIdOrDefault());
            params.setCategoryId(getCategoryIdValue());
            params.setQuestionList(detail.getQuestionList());
            params.setType(1);
            params.setSecondCategoryId(getSecondCategoryId());
            params.setPaperId(detail.getObjId());
            params.setPaperName(detail.getObjName());
            params.setPathSource(getPathSource());
            params.setPlanDate(getPlanDate());
            params.setPathId(detail.getPathId());

            AnalysisDialog analysisDialog = new AnalysisDialog(this, params);
            analysisDialog.show();
        }
    }

    private void openOrdinaryHomework(CSProStudyPlanDetailRes.StudyPlanDetail detail){
        // Past the deadline, the analysis dialog opens instead of the answer page.
        if(detail.isOverDeadLine()){
            showHomeworkAnalysisDialog();
        }else {
            reportStatEvent("\u524d\u5f80\u8bfe\u540e\u4f5c\u4e1a", mediaController.getCurrentPosition(), mediaController.getCurrentPosition());
            trackClick("\u8bfe\u540e\u4f5c\u4e1a");

            CSProHomeworkNavigator.navigateToOrdinaryHomework(this, buildCSProParams(), detail, getPlanDate(), false);
        }
    }

    protected void startDiagnosticTest(long objId, long pathId) {
        CSProV7DiagnosticTestTaskActivity.start(this, getCategoryIdValue(), getSecondCategoryId(), getProductId2(), 0,
                getGoodsIdOrDefault(), 2, pathId, (int)objId);
    }

    /**
     * Shared goods, product, category and path-source parameters for the homework and resource
     * pages.
     */
    protected CSProParams buildCSProParams() {
        CSProParams params = new CSProParams();
        params.setGoodsId(getGoodsIdOrDefault());
        params.setProductId(getProductId2());
        params.setCategoryId(getCategoryIdValue());
        params.setSecondCategoryId(getSecondCategoryId());
        params.setPathSource(getPathSource());
        return params;
    }

    /**
     * Timed status events carry no speed labels, so both are passed as empty strings.
     */
    private void reportStatEvent(String status, long position, long duration) {
        onStatEvent(status, position, duration, "", "");
    }

    //进入播放的请求接口
    protected void getDataFromServer() {
        // Starts the feature check, the course info and evaluation requests, then loads the
        // catalogue by mode: auto path, plan path, path resource, or a single task.
        checkBulletFeature();
        requestCourseInfo();
        requestEvaluateInfo();

        // Both path modes first open the pre-class homework if it is unanswered. Their list
        // responses arrive in the matching success and failure callbacks.
        if (isAutoPathMode()) {
            checkPreClassHomework();
            cspProPresenter.getAutoMyPathVideoList(getSecondCategoryId(), getCategoryIdValue(), getProductId2(), playBackParams.getStartDate(), playBackParams.getEndDate(), playBackParams.getStageId(), getPlayTime(), getVideoId(), false);
        } else if (isPlanPathMode()) {
            checkPreClassHomework();

            // A null plan date is sent as an empty string.
            cspProPresenter.getPlanPathVideoList(getPlanDate() != null ? getPlanDate() : "", getCategoryIdValue(), getProductId2(), getPlayTime(), getVideoId(), getGoodsIdOrDefault());
        } else if (isPathResourceMode()) {
            loadPathResource();
        } else {
            loadSingleTaskData();
        }
    }

    /**
     * Opens the exercise from its start when exercise info exists and is unanswered.
     */
    private void checkPreClassHomework() {
        CSProPreClassExerciseInfo info = preClassExerciseInfo;
        if (info != null && !info.isAnswered()) {
            showPreClassHomework(0L, 0);
        }
    }

    /**
     * Starts the first node: a record task plays at the given position, and a live task shows its
     * tips or plays its playback when one is given. Other node types do nothing.
     */
    private void handleFirstPlay(@NonNull CSProNode node, CSProNodePlayback playback, long position) {
        if (node instanceof CSProRecordTask) {
            playRecordTask((CSProRecordTask) node, position);
        } else if (node instanceof CSProLiveNodeTask) {
            Logger.info(this, "keepon handleFirstPlay CSProNodeLiveTask courseNodeLivePlayback=" + playback);
            CSProLiveNodeTask liveNodeTask = (CSProLiveNodeTask) node;
            if (playback == null) {
                playLiveNode(liveNodeTask);
            } else {
                onPlaybackAndLiveItemClick(playback, liveNodeTask);
            }
        }
    }

    /**
     * Submits the NPS score with the current resource and path ids. Nothing is sent without a
     * current item.
     */
    private void submitNpsScore(int score) {
        CSProPlayListItem item = getCurrentPlayItem();
        if (item != null) {
            showLoading();
            cspProPresenter.submitNpsScore(getGoodsIdOrDefault(), (int) getProductId2(), getCategoryIdValue(), (int) getCurrentPathId(), score, (int) item.getResourceId(), 1);
        }
    }

    private void hideMediaController() {
        View view = mediaController;
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
            // Hiding also pauses the current media.
            mediaController.pauseMediaByOtherClick();
        }
    }

    /**
     * Copies the homework status onto the current node only when the detail's path matches the
     * current path, and then tells the catalogue.
     */
    private void refreshHomeworkStatus(@Nullable CSProStudyPlanDetailRes.StudyPlanDetail detail) {
        if (detail == null) {
            return;
        }
        Logger.info(this, "keepon onRefreshHomeworkSuccess " + getCurrentPathId() + "  studyPlanDetail.getPathId()=" + detail.getPathId());
        if (courseDataManager.getCurrentNode() != null && getCurrentPathId() == detail.getPathId()) {
            courseDataManager.getCurrentNode().getStudyPlanDetail().setHomeworkStatus(detail.getHomeworkStatus());
            if (playbackController != null) {
                playbackController.onHomeworkRefreshed(detail);
            }
        }
    }

    private void setPreClassExerciseInfo(CSProPreClassExerciseInfo info) {
        preClassExerciseInfo = info;
        Logger.info(this, "keepon handleClassExerciseInfo exerciseInfo " + info);
    }

    /**
     * Posts the video-close message on the EventBus. It is sent before orientation switches,
     * settings, PiP, playlist picks and finish.
     */
    private void postVideoPlayCloseEvent() {
        EventBus.getDefault().post(AppMessage.create("cspro_video_play_close", null));
    }

    private String getBarrageKey() {
        return "barrage_" + AccountUtils.getUid();
    }

    /**
     * Resumes playback after the note edit dialog closes, returning Unit for the dialog callback.
     */
    private Unit onNoteEditDialogDismiss() {
        if (mediaController != null) {
            mediaController.start();
        }
        return null;
    }

    /**
     * Picks the start position for resourceId. A pending course-note position is used once when
     * getPlayTime() names this resource; otherwise the last watched position is requested from the
     * server.
     */
    private void handleVideoPosition(long resourceId) {
        long passResourceId = getPlayTime();
        if (courseNotePosition > 0L && passResourceId > 0L && passResourceId == resourceId) {
            Logger.info(this, "keepon handleVideoPosition resourceId=" + resourceId + " passResourceId=" + passResourceId + " courseNotePosition=" + courseNotePosition);
            mediaController.setStartPosition(courseNotePosition);
            mediaController.seekTo(courseNotePosition);
            // Clearing the note position makes later loads fall back to the server record.
            courseNotePosition = 0L;
        } else {
            cspProPresenter.getLastUserResourceLog(getGoodsIdOrDefault(), getProductId2(), resourceId);
        }
        // The summary reload happens in both branches.
        loadVideoSummary();
    }

    public static int getRealScreenWidth(Context context) {
        Display defaultDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics includes areas taken by system decorations, so the width can exceed what
        // the app window reports.
        defaultDisplay.getRealMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Creates the summary page with this activity as its callback and seeds it with any cached
     * summary for the current resource.
     */
    private VideoSummaryFragment createSummaryFragment() {
        VideoSummaryFragment fragment = VideoSummaryFragment.newInstance(categoryId, videoSummaryParams.getProductId(), goodsId, true);
        fragment.setCallback(this);
        fragment.setParams(videoSummaryParams);
        if (aiSummaryManager != null && aiSummaryManager.getCachedSummary(getCurrentResourceId()) != null) {
            fragment.setSummaryList(aiSummaryManager.getCachedSummary(getCurrentResourceId()));
        }
        return fragment;
    }

    /**
     * Builds a new settings dialog, posting the close event first when not in full screen. It
     * fills the dialog from the controller, the current item's clarity URLs and the stored
     * preferences, then shows it.
     */
    private void showPlaySettingDialog() {
        if (isFullScreen) {
            playSettingDialog = new CSProV7PlaySettingDialog(this);
            playSettingDialog.setAutoPlay(autoPlayEnabled);
            playSettingDialog.setFullScreen(true);
        } else {
            postVideoPlayCloseEvent();
            playSettingDialog = new CSProV7PlaySettingDialog(this);
            playSettingDialog.setAutoPlay(autoPlayEnabled);
            playSettingDialog.setFullScreen(false);
        }
        playSettingDialog.setPlaySettingListener(playSettingListener);
        playSettingDialog.setStateProvider(playSettingV7Listener);
        if (mediaController != null && mediaController.getCommonVideoView() != null) {
            float currentPlayRate = mediaController.getCommonVideoView().getCurrentPlayRate();
            playSettingDialog.setPlayRate(currentPlayRate);
        }
        if (getCurrentPlayItem() != null) {
            // Clarity codes 1, 2 and 3 give the super, high and standard URLs, the codes that
            // onDefinitionSelected sends back.
            playSettingDialog.setSuperDefinitionUrl(getCurrentPlayItem().getVideoUrlByDefinition(1));
            playSettingDialog.setHighDefinitionUrl(getCurrentPlayItem().getVideoUrlByDefinition(2));
            playSettingDialog.setStandardDefinitionUrl(getCurrentPlayItem().getVideoUrlByDefinition(3));
        }
        playSettingDialog.setDefinition(PrefStore.getInstance().getDefinition());
        playSettingDialog.setBackgroundPlay(PrefStore.getInstance().isBackgroundPlayEnabled());
        playSettingDialog.setSubtitleEnabled(PlayerPrefs.isSubtitleEnabled(this));
        playSettingDialog.setBarrageEnabled(PlayerPrefs.isBarrageEnabled(this));
        if (mediaController != null) {
            playSettingDialog.setBrightness(mediaController.getCurrentBrightness());
            playSettingDialog.setVolume(mediaController.getCurrentVolume());
        }
        playSettingDialog.show();
    }

    /**
     * Completes the guide step and records the click for analytics.
     */
    @SensorsDataInstrumented
    private static void onGuideClick(GuideCallback callback, View view) {
        callback.onComplete();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void checkNpsPop(boolean isPlaying) {
        // The prompt is requested at most once per calendar day, judged by the timestamp
        // onCheckNpsPop stored.
        if (DateUtils2.isToday(PrefStore.getInstance().getLong(getNpsPopKey()))) {
            return;
        }
        // isPlaying tells the server whether the check comes from first play (true) or a pause
        // (false).
        cspProPresenter.checkNpsPop(System.currentTimeMillis(), getGoodsIdOrDefault(), (int) getProductId2(), getCategoryIdValue(), isPlaying);
    }

    private View createGuideView(GuideCallback callback, int index) {
        // Only guide index 0 has a view. Any other index returns null.
        if (index == 0) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_video_play_guide, null);
            ImageLoader.loadBitmap(this, (ImageView) view.findViewById(R.id.iv_guide),
                    BitmapFactory.decodeResource(getResources(), R.drawable.ic_video_play_guide));
            view.setOnClickListener(v -> onGuideClick(callback, v));
            return view;
        }
        return null;
    }

    private void showGuide() {
        try {
            // Failures while showing the guide are logged and swallowed.
            new GuideView(this, (callback, index) -> createGuideView(callback, index)).show(getWindow().getDecorView());
        } catch (Exception e) {
            Logger.error(this, " CSProBaseVideoPlayActivity showGuide ", e);
        }
    }

    /**
     * Logs the position and duration and sends a completion report with trigger id 1.
     */
    private void onPlayComplete() {
        Logger.info("cspro", "play complete : " + mediaController.getCurrentPosition() + " / " + mediaController.getDuration());
        reportPlayProgress(1, true);
    }

    /**
     * Pauses and opens the cast page with every play-list item. Start positions are in seconds,
     * URLs are ordered by clarity codes 2, 3, 1 with nulls turned into empty strings, and the cast
     * page starts at the current index.
     */
    public void startCast() {
        if (mediaController != null && mediaController.getPlayList().size() > 0) {
            mediaController.pause();
            ArrayList<CastCSProPlayItem> list = new ArrayList<>(mediaController.getPlayList().size());
            for (CSProPlayListItem item : mediaController.getPlayList()) {
                // For example, a start position of 90000 is sent as 90 for both position fields.
                list.add(new CastCSProPlayItem(item.getLessonId(), item.getResourceId(), 0L, 0, 0, item.getStartPlayPosition() / 1000L,
                        item.getStartPlayPosition() / 1000L, nullToEmpty(item.getVideoUrlByDefinition(2)),
                        nullToEmpty(item.getVideoUrlByDefinition(3)), nullToEmpty(item.getVideoUrlByDefinition(1)), 1.0F, getPathSource(), nullToEmpty(getPlanDate()),
                        item.getLessonType(), getProductId2(), getCategoryIdValue(), getGoodsIdOrDefault(), getCurrentPathId()));
            }
            trackClick("\u6295\u5c4f");
            if (!list.isEmpty()) {
                CastCSProPlayActivity.start(this, list, mediaController.getCurrentPlayListIndex());
            } else {
                Logger.warn(this, "startCast: play list is empty!");
            }
        }
    }

    /**
     * A play-info failure shows the retry view.
     */
    @Override
    public void onGetPlayInfoFailure(Throwable throwable) {
        setResourceFailedVisible(true);
        Logger.error(this, "keepon onGetPlayInfoFailure", throwable);
    }

    @Override
    public void onGetPathResourceFailure(@NonNull Throwable throwable) {
        onCatalogueLoadFailed(throwable);
        Logger.error(this, "keepon onGetGetPathResourceFailure", throwable);
    }

    @Override
    public void onCurrentCourseRecordNodeChanged(@NonNull CSProRecordTask recordTask) {
        Logger.info(this, "keepon onCurrentCourseRecordNodeChanged ");
    }

    /**
     * Plays one item as a one-entry list and picks its start position when the resource id is
     * positive.
     */
    protected void playSingleItem(CSProPlayListItem item) {
        showMediaController();
        ArrayList<CSProPlayListItem> list = new ArrayList<>();
        list.add(item);
        mediaController.setPlayList(list);
        // The argument true asks the controller to play the list it was just given.
        mediaController.setPlayVideoPath(true);
        playStartTime = System.currentTimeMillis();
        if (item.getResourceId() > 0L) {
            handleVideoPosition(item.getResourceId());
        }
    }

    /**
     * Makes a live node current and shows its tips instead of the player. The current media is
     * paused, the exercise info and barrage are cleared, and the summary tab is removed because a
     * live node has no video summary here.
     */
    @Override
    public void playLiveNode(@NonNull CSProLiveNodeTask liveNodeTask) {
        courseDataManager.setCurrentNode(liveNodeTask);
        setPreClassExerciseInfo(null);
        hideMediaController();
        pauseBarrage();
        showLiveInfoTips();
        notifyLiveNodeChanged(liveNodeTask);
        removeSummaryTab();
    }

    /**
     * A failure shows a toast with the message and reports the error. A null throwable does
     * nothing.
     */
    protected void onCatalogueLoadFailed(Throwable throwable) {
        if (throwable != null) {
            ToastUtils2.show(this, "\u76ee\u5f55\u83b7\u53d6\u5931\u8d25" + throwable.getMessage());
            StatReporter.reportError("studycenter", 0, "\u4e91\u79c1\u587e\u76ee\u5f55\u83b7\u53d6\u5931\u8d25," + throwable.getMessage());
        }
    }

    /**
     * Marks each paragraph whose question id has an answer with the first answer's correctness,
     * then redraws the paragraph points once the video duration is known.
     */
    protected void handlePreClassHomeworkDetail(HomeworkAnswerDetail detail) {
        Logger.info(this, "keepon handlePreClassHomeworkDetail homeworkAnswerDetail =" + detail);
        if (detail != null && detail.homeworkAnswerDetailList != null) {
            CSProPlayListItem item = getCurrentPlayItem();
            if (item != null && item.getParagraphList() != null) {
                for (CSProParagraphInfo info : item.getParagraphList()) {
                    for (UserAnswerDetail userAnswerDetail : detail.homeworkAnswerDetailList) {
                        // Nested scan over paragraphs and answers. Each matching answer overwrites
                        // the flag, so the last match wins.
                        if (userAnswerDetail.questionId == info.getQuestionId()) {
                            ArrayList<AnswerDetail> answerDetails = userAnswerDetail.answer_detail;
                            if (answerDetails != null && answerDetails.size() > 0) {
                                info.setIsRight(userAnswerDetail.answer_detail.get(0).isRight);
                            }
                        }
                    }
                }
                // Points are redrawn only after the video reports a positive duration, because
                // their placement depends on it.
                if (mediaController != null && mediaController.getCommonVideoView() != null
                        && mediaController.getCommonVideoView().getDuration() > 0L) {
                    mediaController.refreshParagraphPoints();
                }
            }
        }
    }

    /**
     * Fans a record-node change out to attached fragments that listen to catalogue changes, then
     * runs the own hook.
     */
    protected void notifyRecordNodeChanged(CSProRecordTask recordTask) {
        if (pagerAdapter != null && pagerAdapter.getItems() != null) {
            for (int i = 0; i < pagerAdapter.getItems().size(); i++) {
                ViewPagerItem item = pagerAdapter.getItems().get(i);
                if (item != null && item.getFragment() != null && item.getFragment().isAdded()
                        && item.getFragment() instanceof CSProCatalogueListener) {
                    Logger.info(this, "keepon notifyCurrentCourseRecordNodeChanged item " + item.getTitle());
                    ((CSProCatalogueListener) item.getFragment()).onCurrentCourseRecordNodeChanged(recordTask);
                }
            }
            onCurrentCourseRecordNodeChanged(recordTask);
        }
    }

    @Override
    public void onGetVideoSubTitleFailed(long resourceId, @NonNull Throwable throwable) {
        Logger.error(this, "keepon onGetVideoSubTitleFailed ", throwable);
        if (mediaController != null) {
            // Null subtitle data clears the subtitle for that resource.
            mediaController.updateSubTitle(resourceId, null, null);
        }
    }

    @Override
    public void onGetPathResourceSuccess(@NonNull CSProPlayModel model, @Nullable Long resourceId) {
        Logger.info(this, "keepon onGetPathResourceSuccess ");
        handlePlayModel(model);
    }

    /**
     * Same marking as handlePreClassHomeworkDetail, but answers are looked up by question id as a
     * string key.
     */
    protected void handlePaperAnswerDetail(PaperQuestionAnswerDetailList list) {
        if (list != null) {
            CSProPlayListItem item = getCurrentPlayItem();
            if (item != null && item.getParagraphList() != null) {
                HashMap<String, PaperQuestionAnswerDetailList.PaperAnswerDetail> userAnswerDetailList = list.userAnswerDetailList;
                if (userAnswerDetailList != null && userAnswerDetailList.size() > 0) {
                    for (CSProParagraphInfo info : item.getParagraphList()) {
                        String questionId = String.valueOf(info.getQuestionId());
                        if (userAnswerDetailList.containsKey(questionId)) {
                            PaperQuestionAnswerDetailList.PaperAnswerDetail detail = userAnswerDetailList.get(questionId);
                            if (detail != null) {
                                ArrayList<AnswerDetail> answerDetail = detail.answerDetail;
                                if (answerDetail != null && answerDetail.size() > 0) {
                                    // Only the first answer entry decides correctness.
                                    info.setIsRight(detail.answerDetail.get(0).isRight);
                                }
                            }
                        }
                    }
                    if (mediaController != null && mediaController.getCommonVideoView() != null
                            && mediaController.getCommonVideoView().getDuration() > 0L) {
                        mediaController.refreshParagraphPoints();
                    }
                }
            }
        }
    }

    @Override
    public void onSubmitNpsScoreResult(boolean success) {
        if (evaluateDialog != null) {
            evaluateDialog.dismiss();
        }
        hideLoading();
        if (success) {
            ToastUtils2.show(this, "\u63d0\u4ea4\u6210\u529f");
        }
    }

    /**
     * Empty hook.
     */
    protected void initMediaControllerDone() {
    }

    @Override
    public boolean canAddNote() {
        // Notes are allowed except on a live node with no playback chosen.
        return !(courseDataManager.getCurrentNode() instanceof CSProLiveNodeTask) || courseDataManager.getCurrentPlayback() != null;
    }

    @Override
    public void fastForward() {
        if (mediaController != null) {
            mediaController.fastForward();
        }
    }

    /**
     * Plays a record task at position, with the same PiP refusal as switchPlayback. It takes the
     * task's pre-class exercise info, makes the task current, cycles the controller and tells the
     * tabs.
     */
    @Override
    public void playRecordTask(@NonNull CSProRecordTask recordTask, long position) {
        if (isInPipMode) {
            ToastUtils2.show(this, "\u8bf7\u8fdb\u5165\u64ad\u653e\u9875\u5207\u6362\u89c6\u9891~");
            return;
        }
        setPreClassExerciseInfo(recordTask.getStudyPlanDetail().getCSProPreClassExerciseInfo());
        reportPlayLog("\u5207\u6362\u89c6\u9891", 0L);
        pipEnabled = false;
        Logger.info(this, "keepon handleFirstPlay CSProNodeRecordTask");
        courseDataManager.setCurrentNode(recordTask);
        hideMediaController();
        pauseBarrage();
        showMediaController();
        // A position of 0 makes setPlayRecordMediaInfo fetch the last watched position.
        setPlayRecordMediaInfo(recordTask.getStudyPlanDetail().getResourceId(), courseDataManager.getCurrentStudyPlanDetail(), position);
        notifyRecordNodeChanged(recordTask);
    }

    @Override
    public void onGetAutoMyPathVideoListFailure(@Nullable Throwable throwable) {
        onCatalogueLoadFailed(throwable);
        Logger.error(this, "keepon onGetAutoMyPathVideoListFailure", throwable);
    }

    /**
     * A click on the current node is ignored. A plain CSProNode only becomes current without
     * starting anything; other tasks go through playCatalogueNode.
     */
    @Override
    public void onNodeClick(CSProBaseNodeTask node) {
        if (courseDataManager.getCurrentNode() == node) {
            return;
        }
        if (node instanceof CSProNode) {
            courseDataManager.setCurrentNode((CSProNode) node);
            return;
        }
        playCatalogueNode(node);
    }

    /**
     * Network type 1 shows a wifi toast and retries a pending resource request. Type 2, without
     * permission for mobile playback, stops reporting, saves progress and shows the mobile-data
     * notice unless the video is local.
     */
    @Override
    public void onNetworkChanged(int networkType) {
        if (networkType == 1) {
            ToastUtils2.show(getApplicationContext(), "\u73b0\u5728\u662fwifi");
            if (waitingForWifi) {
                requestResourceDetail((int) getCurrentResourceId());
            }
        } else if (networkType == 2 && mediaController != null && !PrefStore.getInstance().isMobileNetPlayAllowed()) {
            BasePlayListItem currentPlayListItem = mediaController.getCurrentPlayListItem();
            // Local files are exempt from the mobile-data notice.
            if (currentPlayListItem != null && mediaController.isPlayLocalVideo(currentPlayListItem.getPlayVideoUrl(PrefStore.getInstance().getDefinition()))) {
                return;
            }
            reportPlayProgress(0, false);
            mediaController.saveCurrentVideoPlayProgress();
            // The notice is posted to the UI thread because this callback may arrive from another
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mediaController.showLoadingMobileNetNotice();
                }
            });
        }
    }

    /**
     * Merges loaded play info into the current detail and play list, plays it if it is the current
     * resource, and refreshes the tabs and punch card. Without a detail, a first item becomes a
     * one-item play list and the catalogue is cleared.
     */
    @Override
    public void onGetPlayInfoSuccess(@NonNull CSProPlayListItem item) {
        if (item == null) {
            return;
        }
        CSProStudyPlanDetailRes.StudyPlanDetail detail = courseDataManager.getCurrentStudyPlanDetail();
        if (detail != null) {
            MaterialFile file = item.getMaterialFile();
            // Material file fields are filled only when the ids match and the detail has no file
            // URL yet, so existing values are kept.
            if (detail.getResourceId() == item.getResourceId() && TextUtils.isEmpty(detail.getFileResourceUrl()) && file != null) {
                detail.setFileResourceId(file.getId());
                detail.setFileResourceUrl(file.getUrl());
                detail.setFileResourceSize(file.getSize());
                detail.setFileResourceName(file.getName());
            }
            HomeworkInfo info = item.getHomeworkInfo();
            // Homework status is taken only for the same path and homework, and only when it is
            // positive.
            if (info != null && detail.getPathId() == item.getPathId() && detail.getHomeworkId() == info.getHomeworkId()
                    && info.getHomeworkStatus() > 0) {
                detail.setHomeworkStatus(info.getHomeworkStatus());
                refreshHomeworkStatus(detail);
            }
            // A negative index means the item was not in the play list, and then the controller's
            // list is left alone.
            int index = courseDataManager.updatePlayItem(item);
            Logger.info(this, "keepon onGetPlayInfoSuccess index=" + index + " playListItem=" + item + " getCurrentResourceId=" + getCurrentResourceId());
            if (index >= 0) {
                mediaController.setPlayList(courseDataManager.getPlayList());
                // The item plays only if it is still the current resource, so a late response for
                // another item does not take over playback.
                if (getCurrentResourceId() == item.getResourceId()) {
                    mediaController.setPlayVideoByPos(index);
                    handleVideoPosition(courseDataManager.getPlayResourceId());
                }
            }
            if (playbackController != null) {
                playbackController.onPlayInfoLoaded(item);
            }
            punchCardView.resetPunchCardBtn();
            if (isShowTaskProgress()) {
                punchCardView.setVideoData(getCategoryIdValue(), courseDataManager.getStageId(), getGoodsIdOrDefault(), getCurrentPathId(), getPathSource(), getProductId2(), playBackParams.getCourseType(), 1, 1);
            }
            // Resource details are requested after every successful load.
            requestResourceDetail((int) item.getResourceId());
        } else {
            // Single-resource entry: the item becomes the play list only when nothing is listed
            // yet.
            if (courseDataManager.getPlayList().isEmpty()) {
                showMediaController();
                List<CSProPlayListItem> list = new ArrayList<>();
                list.add(item);
                courseDataManager.setPlayList(list);
                mediaController.setPlayList(list);
                mediaController.setPlayVideoByPos(0);
            }
            if (playbackController != null) {
                playbackController.setVideoList(new ArrayList<>(), null);
            }
        }
        refreshFunctionViews();
    }

    @Override
    public int getNodeType() {
        return courseDataManager.getNodeType();
    }

    /**
     * Bullet questions need the feature flag and a current item with at least one paragraph.
     */
    protected boolean canShowBulletQuestion() {
        boolean hasParagraph = false;
        if (mediaController != null) {
            CSProPlayListItem currentPlayListItem = mediaController.getCurrentPlayListItem();
            if (currentPlayListItem != null && currentPlayListItem.getParagraphList() != null
                    && !currentPlayListItem.getParagraphList().isEmpty()) {
                hasParagraph = true;
            }
        }
        return needBulletQuestion && hasParagraph;
    }

    /**
     * Records whether the course offers barrage, updates the controller button and enables or
     * disables the barrage view to match.
     */
    @Override
    public void setBarrageShown(boolean shown) {
        barrageShown = shown;
        if (mediaController != null) {
            mediaController.showBarrageView(shown);
        }
        if (barrageView != null) {
            barrageView.setBarrageEnabled(shown);
            // The answer may come after the video started: fetching starts then as on first play.
            if (shown && isVideoPlaying() && PlayerPrefs.isBarrageEnabled(this)) {
                barrageView.startFetchBarrage(mediaController.getCurrentPosition());
            }
        }
    }

    @Override
    public void onAskQuestionClick() {
        openAskQuestion();
    }

    /**
     * Falls back to getPassPathId() before a current node exists.
     */
    @Override
    protected long getPreviousNodeId() {
        if (courseDataManager != null && courseDataManager.getCurrentNode() != null) {
            return courseDataManager.getCurrentNodeId();
        }
        return getPassPathId();
    }

    /**
     * Maps the entry page name to a label. Homework-answer and today-study sources share one
     * label, knowledge-review sources share another, and everything else gives an empty string.
     */
    protected String getSourceTag() {
        if (TextUtils.isEmpty(CSProBaseVideoDataActivity.sourceActivityName)) {
            return "";
        }
        if (!"CSProHomeworkAnswerActivity".equals(CSProBaseVideoDataActivity.sourceActivityName)
                && !"CSProTodayStudyActivity".equals(CSProBaseVideoDataActivity.sourceActivityName)) {
            if (!"CSProKnowledgeReviewActivity".equals(CSProBaseVideoDataActivity.sourceActivityName)
                    && !"CSProKnowledgeReviewHomeworkAnswerActivity".equals(CSProBaseVideoDataActivity.sourceActivityName)) {
                return "";
            }
            return "\u590d\u4e60";
        }
        return "\u4eca\u65e5\u4efb\u52a1";
    }

    @Override
    public void rewind() {
        if (mediaController != null) {
            mediaController.rewind();
        }
    }

    @Override
    @Nullable
    public SubmitEvaluateInfo getSubmitEvaluateInfo() {
        SubmitEvaluateInfo info = new SubmitEvaluateInfo();
        // Without a current node, an empty info object is returned.
        if (courseDataManager.getCurrentNode() != null) {
            info.setType(courseDataManager.getResourceType());
            info.setResourceId(courseDataManager.getResourceIdInt());
            info.setResourceName(courseDataManager.getLessonName());
            info.setGoodsId(getGoodsIdOrDefault());
            info.setProductId((int) getProductId2());
        }
        return info;
    }

    /**
     * Merges batch playback resources into the play list. When the manager reports a valid current
     * index, it plays the updated entry and picks its start position, then refreshes the punch
     * card and the catalogue.
     */
    @Override
    public void onGetPlaybackResourceDetailBatchSuccess(@NonNull CSProPlaybackResource resource, boolean autoPlay, boolean fromCache) {
        int index = courseDataManager.updatePlaybackResources(resource.getResourceList());
        Logger.info(this, "keepon onGetPlaybackResourceDetailBatchSuccess index " + index + " autoPlay=" + autoPlay);
        if (index >= 0) {
            if (mediaController != null) {
                mediaController.setPlayList(courseDataManager.getPlayList());
                long currentPlayIndex = courseDataManager.getCurrentPlayIndex();
                Logger.info(this, "keepon onGetPlaybackResourceDetailBatchSuccess currentPlayIndex=" + currentPlayIndex);
                // Playback starts only when the manager has a current play index of 0 or more.
                if (currentPlayIndex >= 0L) {
                    mediaController.setPlayVideoByPos(index);
                    handleVideoPosition(getCurrentResourceId());
                }
            }
        }
        punchCardView.resetPunchCardBtn();
        if (isShowTaskProgress()) {
            punchCardView.setVideoData(getCategoryIdValue(), courseDataManager.getStageId(), getGoodsIdOrDefault(), getCurrentPathId(), getPathSource(), getProductId2(), playBackParams.getCourseType(), 1, 1);
        }
        if (playbackController != null) {
            playbackController.onPlaybackResourcesLoaded(resource.getResourceList());
        }
    }

    @Override
    public boolean isInSummary(@NonNull ChapterSummary summary) {
        // True when an item is loaded and the position lies within the chapter summary's start and
        // end, inclusive.
        return getCurrentPlayItem() != null && mediaController.getCurrentPosition() >= summary.getStart()
                && mediaController.getCurrentPosition() <= summary.getEnd();
    }

    @Override
    @NonNull
    public NodeDataSource getNodeDataSource() {
        return courseDataManager;
    }

    @Override
    public void pausePlayback() {
        // After the superclass pause, the controller pauses too, when it exists.
        super.pausePlayback();
        if (mediaController != null) {
            mediaController.pause();
        }
    }

    @Override
    public void onGetPlanPathVideoListSuccess(@NonNull CSProPlayModel model) {
        Logger.info(this, "keepon onGetPlanPathVideoListSuccess ");
        handlePlayModel(model);
    }

    /**
     * Sent only when the controller exists, so the current speed can be included.
     */
    public void trackClick(String name) {
        if (mediaController != null) {
            StatTracker.trackVideoClick(this, DownloadParams.getInstance().getSourceName(), DownloadParams.getInstance().getPageName(),
                    DownloadParams.getInstance().getModuleName(), autoPlayEnabled, String.valueOf(mediaController.getCurrentRate()), name);
        }
    }

    @Override
    public void onGetPlanPathVideoListFailure(@Nullable Throwable throwable) {
        onCatalogueLoadFailed(throwable);
        Logger.error(this, "keepon onGetPlanPathVideoListFailure", throwable);
    }

    /**
     * A batch-detail failure shows the retry view.
     */
    @Override
    public void onGetResourceDetailBatchFailure(@NonNull Throwable throwable) {
        setResourceFailedVisible(true);
        Logger.error(this, "onGetResourceDetailBatchFailure", throwable);
    }

    @Override
    public void onGetCourseQrCodeFailure(Throwable throwable) {
        Logger.error(this, "onGetCourseQrCodeFailure: ", throwable);
    }

    @Override
    protected long getCurrentResourceId() {
        // Before a current node exists, getPlayTime() stands in for the resource id. It is the
        // same value handleVideoPosition compares with.
        if (courseDataManager != null && courseDataManager.getCurrentNode() != null) {
            return courseDataManager.getCurrentResourceId();
        }
        return getPlayTime();
    }

    /**
     * Opens the evaluation page for the current item unless the lesson has already been evaluated
     * in this session. Playback pauses before the page opens.
     */
    protected void openCourseEvaluate() {
        if (evaluateBean != null) {
            ToastUtils2.show(this, "\u60a8\u5df2\u8bc4\u4ef7\u8fc7\u8be5\u8bfe\u8282\u4e86~");
            return;
        }
        CSProPlayListItem item = getCurrentPlayItem();
        if (item != null) {
            mediaController.pause();
            trackClick("\u8bfe\u7a0b\u8bc4\u4ef7");
            CSProCourseEvaluateCommitActivity.start(this, (int) item.getResourceId(), 3, getGoodsIdOrDefault(), (int) getProductId2(), item.getName(),
                    item.getName(), item.getChapterId(), item.getChapterName(), -1);
        }
    }

    @Override
    public void resumePlayback() {
        super.resumePlayback();
        if (mediaController != null) {
            // After the superclass resume, the controller starts too, when it exists.
            mediaController.start();
        }
    }

    /**
     * Empty prefix for the play-log context string.
     */
    protected String getLogPrefix() {
        return "";
    }

    @Override
    public void onRefreshHomeworkSuccess(@NonNull CSProStudyPlanDetailRes.StudyPlanDetail detail) {
        refreshHomeworkStatus(detail);
    }

    @Override
    public void seekToPosition(long position) {
        // position is passed to the controller unchanged, and only while an item is loaded.
        if (getCurrentPlayItem() != null) {
            mediaController.seekTo(position);
        }
    }

    @Override
    public void onGetVideoSubTitleSuccess(long resourceId, @Nullable String subTitle, @Nullable String subTitleUrl) {
        Logger.info(this, "keepon onGetVideoSubTitleSuccess ");
        if (mediaController != null) {
            mediaController.updateSubTitle(resourceId, subTitle, subTitleUrl);
        }
    }

    @Override
    protected long getCurrentPathId() {
        // Before a current node exists, getVideoId() stands in for the path id.
        if (courseDataManager.getCurrentNode() != null) {
            return courseDataManager.getPathId();
        }
        return getVideoId();
    }

    /**
     * Plays a ready-made list from position and asks for the last watched position of that item.
     * An empty or null list does nothing.
     */
    protected void playItemList(ArrayList<CSProPlayListItem> list, int position) {
        if (list != null && list.size() != 0) {
            showMediaController();
            mediaController.setPlayList(list);
            mediaController.setPlayVideoByPos(position);
            playStartTime = System.currentTimeMillis();
            CSProPlayListItem item;
            // A position past the end plays no known item, so no history lookup or summary load is
            // made.
            if (position < list.size()) {
                item = list.get(position);
            } else {
                item = null;
            }
            if (item != null && item.getResourceId() > 0L) {
                cspProPresenter.getLastUserResourceLog(getGoodsIdOrDefault(), getProductId2(), item.getResourceId());
                loadVideoSummary();
            }
        }
    }

    @Override
    public void onQuestionCountChanged(int count) {}

    protected void setLandscapeStatusBar() {
        // Hides the system bars, makes the status bar transparent with light text and 0.3 alpha,
        // and adds a transparent navigation bar when dark status text is supported.
        ImmersionBar immersionBar = ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).transparentStatusBar()
                .statusBarDarkFont(false).fitsSystemWindows(true).barAlpha(0.3F).fitsLayoutOverlapEnable(false);
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            immersionBar.transparentNavigationBar().navigationBarDarkIcon(false);
        }
        immersionBar.init();
        Logger.info(this, "keepon setStatusBarStyleForLandscape ");
    }

    @Override
    public boolean isPrivateClass() {
        return privateClassMode;
    }

    protected void setPortraitStatusBar() {
        // -16777216 is the int value of Color.BLACK, so the status bar is opaque black with light
        // text. When dark fonts are supported, the navigation bar turns white (-1) with dark
        // icons.
        ImmersionBar immersionBar = ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR)
                .statusBarColorInt(-16777216).statusBarDarkFont(false).fitsSystemWindows(false).fitsLayoutOverlapEnable(false).barAlpha(0.0F);
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            immersionBar.navigationBarColorInt(-1).navigationBarDarkIcon(true);
        }
        immersionBar.init();
    }

    @Override
    public void onRefreshHomeworkFailed(@NonNull Throwable throwable) {
        Logger.error(this, "keepon onRefreshHomeworkFailed ", throwable);
    }

    @Override
    public int getPathIdInt() {
        // The path id narrowed to int.
        return (int) courseDataManager.getPathId();
    }

    @Override
    @Nullable
    public CSProNode getCurrentNode() {
        return courseDataManager.getCurrentNode();
    }

    /**
     * Registers with the local broadcast manager, so only broadcasts from within this app arrive.
     * onDestroy unregisters the receiver.
     */
    protected void registerHomeworkReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_homework_finish");
        filter.addAction("action_save_question_record");
        LocalBroadcastManager.getInstance(this).registerReceiver(homeworkFinishReceiver, filter);
    }

    /**
     * Creates the summary controller on first use and loads the summary for the current resource.
     * videoSummaryCallback adds, updates or removes the tab.
     */
    protected void loadVideoSummary() {
        if (aiSummaryManager == null) {
            aiSummaryManager = new AiVideoController(this);
        }
        aiSummaryManager.load(getCurrentResourceId(), categoryId, getProductId2(), true, videoSummaryCallback);
    }

    protected CourseNoteListFragment createNoteListFragment() {
        return CSProCourseNoteListFragmentV2.newInstance(true, privateClassMode);
    }

    @Override
    public void onGetAutoMyPathVideoListSuccess(CSProPlayModel model) {
        Logger.info(this, "keepon onGetAutoMyPathVideoListSuccess ");
        handlePlayModel(model);
    }

    @Override
    public void onGetPreClassAnswerDetail(HomeworkAnswerDetail detail, PaperQuestionAnswerDetailList list) {
        // Answer details are applied only in pre-class mode.
        if (isPreClassMode()) {
            handlePaperAnswerDetail(list);
            handlePreClassHomeworkDetail(detail);
        }
    }

    /**
     * INVISIBLE keeps the failure view's place in the frame.
     */
    protected void setResourceFailedVisible(boolean visible) {
        if (visible) {
            resourceFailedView.setVisibility(View.VISIBLE);
        } else {
            resourceFailedView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets the status bar style and the matching root padding for landscape or portrait.
     */
    private void setStatusBarStyle(boolean landscape) {
        if (landscape) {
            setLandscapeStatusBar();
            StatusBarHelper.INSTANCE.setFullScreenPadding(this, binding.getRoot());
        } else {
            setPortraitStatusBar();
            StatusBarHelper.INSTANCE.setNormalPadding(this, binding.getRoot());
        }
    }

    @Override
    protected boolean isStatusBarLightMode() {
        // The status bar uses light content, so light mode is reported as off.
        return false;
    }
}
