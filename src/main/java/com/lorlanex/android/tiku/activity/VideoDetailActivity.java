/*
 * Plays the lessons of one course in an embedded video player, beside a lesson list that can be
 * split into new and old tabs, a buy bar and a phone consult action. onCreate reads the course id,
 * purchase flag and good id, then loadCourseDetail fills allLessons, and loadLessonUrls copies
 * download URLs onto them and starts the first playable lesson; loadGoodPrice fills the price line
 * on its own. Watch progress goes through a TimeKeeper whose TimeKeeperBean is saved per user and
 * lesson, and a bound TimeKeeperService gets the keeper through an EventBus VideoEvent. Screen
 * orientation is kept in orientationMode and combined with gravity or accelerometer readings,
 * while a PaymentEvent of a successful payment unlocks the lessons.
 */
package com.lorlanex.android.tiku.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.adapter.LessonAdapter;
import com.lorlanex.android.tiku.common.base.BasePermissionActivity;
import com.lorlanex.android.tiku.common.ui.ScrollListView;
import com.lorlanex.android.tiku.common.ui.ijk.MediaController;
import com.lorlanex.android.tiku.common.ui.ijk.TimeKeeper;
import com.lorlanex.android.tiku.common.ui.ijk.VitamioLayout;
import com.lorlanex.android.tiku.common.ui.ijk.widget.VideoView;
import com.lorlanex.android.tiku.dataloader.DataLoader;
import com.lorlanex.android.tiku.model.CourseDetail;
import com.lorlanex.android.tiku.model.GoodDetails;
import com.lorlanex.android.tiku.model.TempLesson;
import com.lorlanex.android.tiku.service.TimeKeeperService;
import com.lorlanex.android.tiku.storage.bean.TimeKeeperBean;
import com.lorlanex.android.tiku.storage.TimeKeeperDbManager;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.DialogUtil;
import com.lorlanex.android.tiku.utils.GlobalUtils;
import com.lorlanex.android.tiku.utils.HiidoUtil;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.Manifest;
import com.lorlanex.android.tiku.utils.MiscUtils;
import com.lorlanex.android.tiku.utils.PropertiesUtils;
import com.lorlanex.android.tiku.utils.StringUtils;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import callback.DataCallback;
import callback.DataError;

import de.greenrobot.event.EventBus;

import event.PaymentEvent;
import event.VideoEvent;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 课程详情页页面
 */
@SuppressLint("SourceLockedOrientationActivity")
public class VideoDetailActivity extends BasePermissionActivity implements SensorEventListener, VitamioLayout.OnSizeChangeListener {


    /**
     * Tag for every log line written by this class.
     */
    private static final String TAG = VideoDetailActivity.class.getName();

    /**
     * These views are bound with findViewById in onCreate before any listener or loader is set up,
     * so every later method uses them without null checks.
     */
    TextView introduceTitle;
    TextView introduceDetail;
    View middleDivider;
    ImageView videoBgImage;

    LinearLayout lessonListHeader;
    TextView newTab;
    TextView oldTab;
    TextView courseName;
    RelativeLayout consultLayout;
    TextView buyButton;
    TextView priceText;
    VideoView videoView;
    MediaController mediaController;
    VitamioLayout videoContainer;
    ScrollListView lessonListView;
    View topDivider;
    RelativeLayout bottomLayout;

    /**
     * Full lesson list of the course: old lessons first, then new lessons flagged with
     * isNewVersionLesson. It is created empty in initView and filled in loadCourseDetail.
     */
    private List<TempLesson> allLessons;
    /**
     * Lessons of the current tab, rebuilt in place by filterLessons and handed to the adapter;
     * playingIndex and adapter positions index into this list.
     */
    private List<TempLesson> displayedLessons = new ArrayList<>();

    private LessonAdapter lessonAdapter;
    /**
     * URI that startPlayback opens; while it is null startPlayback does nothing.
     */
    private Uri videoUri;

    /**
     * Playback position taken in onPause and sought back to in onResume; 0 before the first pause.
     */
    private int savedPosition;
    /**
     * Current tab, LESSON_MODE_NEW or LESSON_MODE_OLD.
     */
    public int lessonMode;
    /**
     * Whether the layout is landscape; onExpandOrCollapseClick reads it to pick the direction of
     * the toggle.
     */
    private boolean landscape = false;
    /**
     * Tab in which the playing lesson was started, or -1 before any lesson has played;
     * onLessonClick compares it with lessonMode because the same position means a different lesson
     * in the other tab.
     */
    public int lastLessonMode = -1;
    /**
     * Position of the playing lesson in displayedLessons, or -1 before one is chosen.
     */
    private int playingIndex = -1;

    public static final int LESSON_MODE_NEW = 1;
    public static final int LESSON_MODE_OLD = 2;

    /**
     * Parsed from the string extra "course_id"; 0 when the extra is missing.
     */
    private int courseId;

    /**
     * Lesson being played; loadOrCreateTimeKeeperBean looks up progress by it and it is sent to
     * the service.
     */
    private int lessonId;

    /**
     * Maps lesson_id to the lesson returned by loadTempLessons, so its download_url can be copied
     * onto the matching allLessons entry; a repeated id keeps the last entry.
     */
    private Map<Integer, TempLesson> lessonMap = new HashMap<>();
    /**
     * Starts from the "is_right" extra and becomes true when the course detail reports a right
     * other than 0 or a payment succeeds; while false only preview lessons can play.
     */
    private boolean purchased;
    /**
     * Ids of all lessons as built by MiscUtils.idsToString, sent to loadTempLessons; it keeps its
     * earlier value, null at first, when the list has no lessons.
     */
    private String lessonIds;
    /**
     * Set in onCompletion when a later preview lesson was found and started.
     */
    private boolean prelistenPlaying;

    /**
     * Timeout for isReachable in checkHostReachable: 50 * 1000 = 50000 ms.
     */
    public static final int TIMEOUT_MS = 50 * 1000;

    /**
     * Thread made once by checkHostReachable and interrupted in onDestroy.
     */
    private Thread reachabilityThread;

    /**
     * Created only in loadLessonUrls when the first lesson is chosen; until then prepareTimeKeeper
     * and saveProgress do nothing. Later lessons swap its bean instead of making a new keeper.
     */
    private TimeKeeper timeKeeper;
    /**
     * Non-null once a bind has been asked for; bindTimeKeeperService uses it to bind at most once
     * and onDestroy unbinds with it.
     */
    private ServiceConnection serviceConnection;
    /**
     * Set in onServiceConnected; null until then and again after onDestroy unbinds.
     */
    private TimeKeeperService timeKeeperService;
    /**
     * Progress record of lessonId, loaded or created by loadOrCreateTimeKeeperBean.
     */
    private TimeKeeperBean timeKeeperBean;
    /**
     * Value that saveProgress writes as the bean's current_position.
     */
    private long playPosition;
    /**
     * Item bought through the buy dialog. It comes from the "good_id" extra for the "union"
     * package and otherwise from a properties file keyed by course id; when empty the buy action
     * only shows a toast.
     */
    private String goodId;

    // 处理重力感应屏幕方向改变的几个变量
    private Sensor gravitySensor;
    /**
     * Looked up only when the device has no gravity sensor.
     */
    private Sensor fallbackSensor;
    /**
     * Baseline reading of the three axes, taken from the first sensor event after resetReference
     * is set.
     */
    private float[] referenceValues;
    /**
     * Latest reading of the three axes, read by updateLandscapeFlip.
     */
    private float[] currentValues;
    /**
     * When true, the next sensor reading becomes the new baseline; set every time code requests a
     * fixed orientation.
     */
    private boolean resetReference;
    /**
     * Orientation the code last asked for or saw, as an ActivityInfo SCREEN_ORIENTATION value.
     */
    private int orientationMode;
    /**
     * Set by the controller's lock button; while true sensor readings never change the
     * orientation.
     */
    private boolean screenLocked;
    private SensorManager sensorManager;
    /**
     * Result of updateLandscapeFlip for the latest reading.
     */
    private boolean reversedLandscape;
    /**
     * Set by the expand button so the next landscape change is recorded as reverse landscape.
     */
    private boolean landscapeFlip;

    /**
     * Runs when the user confirms the buy dialog: it asks for an order of goodId, expects a
     * payment URL string and opens the payment web page with it.
     */
    private Runnable buyDialogAction = new Runnable() {
        @Override
        public void run() {
            // Loading is shown before goodId is checked and dismissed on every path.
            showLoading();
            if (TextUtils.isEmpty(goodId)) {
                dismissLoading();
                ToastUtils.showShort(getApplicationContext(), "无法购买");
            } else {
                DataLoader.getInstance().loadBuyOrderId(goodId, VideoDetailActivity.this, VideoDetailActivity.this, new DataCallback() {
                    @Override
                    public void onDataBack(Object obj) {
                        dismissLoading();

                        try {
                            // The cast sits inside the try, so a result that is not a String goes
                            // to the same failure toast as an empty URL.
                            String payUrl = (String) obj;
                            if (!TextUtils.isEmpty(payUrl)) {
                                // An analytics event is logged before the payment page opens.
                                GlobalUtils.onEventProxy(getApplicationContext(), "POP_BUY_Activate");
                                ActUtils.toPayWebAct(VideoDetailActivity.this, payUrl, 1, false);
                            } else {
                                onDataFail(DataError.DATA_FAIL);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onDataFail(DataError.DATA_FAIL);
                        }
                    }

                    @Override
                    public void onDataFail(DataError error) {
                        dismissLoading();
                        ToastUtils.showShort(getApplicationContext(), error.getDesc());
                    }
                });
            }
        }
    };

    /**
     * Makes the two three-axis buffers and picks the sensor: gravity when present, else the
     * accelerometer. Registering and unregistering happen in onResume and onPause; the starting
     * mode is portrait.
     */
    private void initSensors() {
        referenceValues = new float[3];
        currentValues = new float[3];

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // 通过TYPE_GRAVITY获取重力传感器
        gravitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        // 如果取不到重力感应，则使用加速度传感器作为备用传感器
        if (gravitySensor == null) {
            fallbackSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        orientationMode = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * Receives the media controller's buttons. Each branch that asks for a fixed orientation also
     * updates orientationMode and sets resetReference, so that the new pose becomes the baseline
     * and onSensorChanged does not at once hand the screen back to the sensor.
     */
    MediaController.OnMediaControllerClickListener controllerListener = new MediaController.OnMediaControllerClickListener() {

        @Override
        public boolean iScreenHorizontal() {
            // Both SCREEN_ORIENTATION_LANDSCAPE and its reverse count as horizontal throughout this class.
            return orientationMode == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
                    orientationMode == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        }

        // Toggles between portrait and reverse landscape based on landscape; neither branch runs
        // when videoView is null, though resetReference is set in every case.
        @Override
        public void onExpandOrCollapseClick() {
            if (landscape) {
                if (videoView != null) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    orientationMode = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    landscape = false;
                }
            } else {
                if (videoView != null) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    orientationMode = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    // Forces onConfigurationChanged to record reverse landscape even if the sensor reading
                    // alone would give plain landscape.
                    landscapeFlip = true;
                    landscape = true;
                }
            }
            resetReference = true;
        }

        @Override
        public void onLockScreen(boolean isLock) {
            screenLocked = isLock;
            if (isLock) {
                setRequestedOrientation(orientationMode);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        }

        @Override
        public void onBackClick() {
            if (orientationMode == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
                    orientationMode == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                resetReference = true;
                orientationMode = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            } else {
                videoView.stopPlayback();
                finish();
            }
        }
    };


    /**
     * Connects player events to the media controller and to lesson advancing; onCreate calls it
     * after videoView is bound.
     */
    private void setupPlayerListeners() {

        videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer imediaPlayer) {
                // On every prepare landscape is reset to false and the controller is told the
                // video is ready.
                landscape = false;
                mediaController.setOnPrepared();
            }
        });

        videoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer imediaPlayer, int what, int extra) {
                // Buffering start and end show and hide the controller's loading view; other codes
                // are ignored, and true is returned for every code.
                switch (what) {
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                        mediaController.showLoading();
                        break;
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                        mediaController.hideLoading();
                        break;
                }
                return true;
            }
        });

        videoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer imediaPlayer, int what, int extra) {
                // Errors are logged and playback is stopped; returning true reports the error as
                // handled.
                LogUtils.e(TAG, "mIjkVideoView onError, what=" + what + ", extra=" + extra);
                if (videoView != null) {
                    videoView.stopPlayback();
                }
                return true;
            }
        });

        videoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer imediaPlayer) {
                LogUtils.i(TAG, "mIjkVideoView onCompletion");
                // Plays the next lesson when there is one. When not purchased it scans forward
                // from the next position for the first lesson with is_prelisten above 0; with
                // is_prelisten [1, 0, 0, 1], finishing index 0 jumps to index 3. When no such
                // lesson exists, or the list has ended, the screen goes back to portrait and the
                // player is paused.
                if (playingIndex + 1 < lessonAdapter.getCount()) {
                    playingIndex = playingIndex + 1;
                    if (!purchased) {
                        prelistenPlaying = false;
                        for (int i = playingIndex; i < displayedLessons.size(); i++) {
                            // 0 表示不可预听，1 为预听
                            if (displayedLessons.get(i).is_prelisten > 0) {
                                prelistenPlaying = true;
                                playingIndex = i;
                                playLesson(playingIndex);
                                break;
                            }
                        }
                        if (!prelistenPlaying) {
                            if (orientationMode == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
                                    orientationMode == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                resetReference = true;
                                orientationMode = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                            }
                            if (videoView != null) {
                                mediaController.pausePlayer();
                            }
                        }
                    } else {
                        playLesson(playingIndex);
                    }
                } else {
                    if (orientationMode == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
                            orientationMode == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        resetReference = true;
                        orientationMode = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    }
                    if (videoView != null) {
                        mediaController.pausePlayer();
                    }
                }
            }
        });
    }

    /**
     * Makes the empty lesson list and the adapter that wraps it, and sets the lesson click and tab
     * handlers; onCreate calls it before loadCourseDetail, whose callbacks fill both.
     */
    private void initView() {

        allLessons = new ArrayList<>();
        lessonAdapter = new LessonAdapter(this, allLessons);
        lessonAdapter.setItemClickListener(new LessonAdapter.OnLessonClickListener() {
            @Override
            public void onLessonClick(int position, TempLesson item) {
                // Here a lesson counts as preview only when is_prelisten equals 1; other locked
                // lessons show the buy dialog.
                if (purchased || item.is_prelisten == 1) {
                    // After a switch of tab the same position holds a different lesson, so it
                    // plays even if it equals playingIndex, and every isSelected flag is cleared
                    // first so the other tab keeps no highlight. In the same tab, clicking the
                    // playing lesson does nothing.
                    if (lastLessonMode != lessonMode && lastLessonMode != -1) {
                        lastLessonMode = lessonMode;
                        playingIndex = position;
                        for (TempLesson tempLesson : allLessons) {
                            tempLesson.isSelected = false;
                        }
                        playLesson(playingIndex);
                    } else if (playingIndex != position) {
                        playingIndex = position;
                        lastLessonMode = lessonMode;
                        playLesson(playingIndex);
                    }
                } else {
                    DialogUtil.showAlertDialog(VideoDetailActivity.this, "提示", "您还没有购买，确定跳到购买页面？", "确定", "取消", buyDialogAction, null);
                }
            }
        });
        lessonListView.setAdapter(lessonAdapter);

        newTab.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // A tab click only refilters the list; playingIndex and the playing video stay as
                // they are.
                lessonMode = LESSON_MODE_NEW;
                updateTabSelection();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        oldTab.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                lessonMode = LESSON_MODE_OLD;
                updateTabSelection();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Called only from loadCourseDetail when the course is not bought, so the buy and consult
     * views react only in that case.
     */
    private void bindClickListeners() {
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                MobclickAgent.onEvent(VideoDetailActivity.this, "buy_course");
                HiidoUtil.onEvent(VideoDetailActivity.this, "buy_course");
                DialogUtil.showAlertDialog(VideoDetailActivity.this, "提示", "您还没有购买，确定跳到购买页面？",
                        "确定", "取消", buyDialogAction, null);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        consultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The confirm dialog appears only when CALL_PHONE is already granted; otherwise
                // the click does nothing but the tracking call.
                if (ContextCompat.checkSelfPermission(VideoDetailActivity.this, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    DialogUtil.showAlertDialog(VideoDetailActivity.this, "提示", "确定拨打咨询电话吗？", "确定", "取消",
                            new Runnable() {
                                @Override
                                public void run() {
                                    MobclickAgent.onEvent(VideoDetailActivity.this, "tel_course");
                                    HiidoUtil.onEvent(VideoDetailActivity.this, "tel_course");
                                    callPhoneByCheckPermission();
                                }
                            }, null);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
    /**
     * Keeps the screen on while this window is shown; the flag is never cleared here.
     */
    private void keepScreenOn() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    /**
     * Sets or clears only the FLAG_FULLSCREEN bit and keeps every other window flag.
     */
    private void setFullscreen(boolean fullscreen) {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        if (fullscreen)
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        else
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
    }

    /**
     * Colours the chosen tab white on a checked background and the other tab in the primary
     * colour, then refilters displayedLessons for that tab and gives it to the adapter; the old
     * tab uses drawables for the right side.
     */
    private void updateTabSelection() {
        if (lessonMode == LESSON_MODE_NEW) {
            newTab.setTextColor(getResources().getColor(R.color.common_white));
            newTab.setBackgroundResource(R.drawable.shape_video_detail_lv_header_bg_checked);
            oldTab.setTextColor(getResources().getColor(com.tanodxyz.itext722g.R.color.primary_color));
            oldTab.setBackgroundResource(R.drawable.shape_video_detail_lv_header_bg_normal);
            filterLessons(lessonMode);
            lessonAdapter.setLessons(displayedLessons);
        } else {
            oldTab.setTextColor(getResources().getColor(R.color.common_white));
            oldTab.setBackgroundResource(R.drawable.shape_video_detail_lv_header_bg_checked_right);
            newTab.setTextColor(getResources().getColor(com.tanodxyz.itext722g.R.color.primary_color));
            newTab.setBackgroundResource(R.drawable.shape_video_detail_lv_header_bg_normal_right);
            filterLessons(LESSON_MODE_OLD);
            lessonAdapter.setLessons(displayedLessons);
        }

    }

    /**
     * Rebuilds displayedLessons in place from allLessons, keeping their order: new lessons for
     * LESSON_MODE_NEW, the rest for LESSON_MODE_OLD; any other mode leaves it empty.
     */
    private void filterLessons(int currentMode) {
        if (displayedLessons != null && displayedLessons.size() > 0) {
            displayedLessons.clear();
        }
        switch (currentMode) {

            case LESSON_MODE_NEW:

                for (TempLesson item : allLessons) {
                    if (item.isNewVersionLesson) {
                        displayedLessons.add(item);
                    }
                }

                break;
            case LESSON_MODE_OLD:

                for (TempLesson item : allLessons) {
                    if (!item.isNewVersionLesson) {
                        displayedLessons.add(item);
                    }
                }

                break;

            default:

                break;
        }

    }

    /**
     * Loads the course and fills name, description, purchase state and lessons. The loading view
     * shown here stays until loadLessonUrls ends or a request fails.
     */
    private void loadCourseDetail() {
        showLoading();
        DataLoader.getInstance().loadCourseDetail(this, this, String.valueOf(courseId), new DataCallback() {
            @Override
            public void onDataBack(Object obj) {
                CourseDetail courseDetail = (CourseDetail) obj;
                if (!StringUtils.isEmpty(courseDetail.name)) {
                    courseName.setText(courseDetail.name);
                }
                if (!StringUtils.isEmpty(courseDetail.description)) {
                    introduceTitle.setVisibility(View.VISIBLE);
                    introduceDetail.setVisibility(View.VISIBLE);
                    middleDivider.setVisibility(View.VISIBLE);
                    introduceDetail.setText(courseDetail.description);
                }
                bottomLayout.clearAnimation();
                // A purchase flag from the intent wins; otherwise a right of 0 means the course is
                // not bought, and the buy bar and its listeners are set up.
                if (purchased) {
                    bottomLayout.setVisibility(View.GONE);
                } else {
                    if (courseDetail.right == 0) {
                        purchased = false;
                        bottomLayout.setVisibility(View.VISIBLE);
                        bindClickListeners();
                    } else {
                        purchased = true;
                        bottomLayout.setVisibility(View.GONE);
                    }
                }

                int visibility = bottomLayout.getVisibility();
                if (courseDetail.lessons != null) {
                    // The tab header appears only when both lists have lessons, and the new tab is
                    // chosen. With old [a, b] and new [c], allLessons becomes [a, b, c] and the
                    // new tab shows [c].
                    if (courseDetail.lessons.newdata != null && courseDetail.lessons.newdata.size() > 0 &&
                            courseDetail.lessons.old != null && courseDetail.lessons.old.size() > 0) {
                        //both
                        lessonListHeader.setVisibility(View.VISIBLE);

                        lessonMode = LESSON_MODE_NEW;

                        allLessons.addAll(courseDetail.lessons.old);

                        for (TempLesson item : courseDetail.lessons.newdata) {
                            item.isNewVersionLesson = true;
                            allLessons.add(item);
                        }

                    } else if (courseDetail.lessons.newdata != null && courseDetail.lessons.newdata.size() > 0) {

                        lessonMode = LESSON_MODE_NEW;
                        for (TempLesson item : courseDetail.lessons.newdata) {
                            item.isNewVersionLesson = true;
                            allLessons.add(item);
                        }

                    } else if (courseDetail.lessons.old != null && courseDetail.lessons.old.size() > 0) {
                        //old
                        lessonMode = LESSON_MODE_OLD;

                        allLessons.addAll(courseDetail.lessons.old);

                    } else {
                        LogUtils.w(TAG, "new 和 old都为空 ");
                    }

                    // Called even when both lists were empty; its callbacks dismiss the loading
                    // view.
                    loadLessonUrls(allLessons);
                } else {
                    dismissLoading();
                }
            }

            @Override
            public void onDataFail(DataError error) {
                dismissLoading();
            }
        });
    }

    /**
     * Loads the good and shows its price; on failure the price text is left as it is.
     */
    private void loadGoodPrice() {
        DataLoader.getInstance().loadGoodDetails(this, this, goodId, new DataCallback() {
            @Override
            public void onDataBack(Object obj) {
                GoodDetails goodDetails = (GoodDetails) obj;
                int realPrice;
                // A salePrice of 0 means no sale, so the list price is used; only a positive
                // result is shown.
                if (goodDetails.salePrice == 0) {
                    realPrice = goodDetails.price;
                } else {
                    realPrice = goodDetails.salePrice;
                }
                if (realPrice > 0) {
                    String price = "课程价格：￥" + String.valueOf(realPrice) + "元";
                    SpannableStringBuilder spanString = new SpannableStringBuilder(price);
                    // The red span starts at index 5, after the five characters of the label, so
                    // it covers the currency sign, number and unit: for 199 the text is 课程价格：￥199元
                    // and "￥199元" turns red.
                    spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_ff5252)), 5, price.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    priceText.setText(spanString);
                }
            }

            @Override
            public void onDataFail(DataError error) {

            }
        });
    }


    /**
     * Switches to the lesson at an adapter position. The item is selected even when it has no
     * download URL, and then nothing else happens.
     */
    private void playLesson(int position) {
        lessonAdapter.selectItem(position);

        if (!StringUtils.isEmpty(lessonAdapter.getItem(position).download_url)) {

            videoUri = Uri.parse(lessonAdapter.getItem(position).download_url);
        } else {
            return;
        }

        mediaController.setVideoTitle(lessonAdapter.getItem(position).title);
        lessonId = lessonAdapter.getItem(position).lesson_id;
        // The player still holds the previous lesson here, so its position is saved into the bean
        // that timeKeeper still holds before prepareTimeKeeper swaps in the new lesson's bean; the
        // other order would write the old progress into the new lesson's record.
        playPosition = videoView.getCurrentPosition();
        saveProgress();
        prepareTimeKeeper();
        // The first call binds the service, which gets lessonId when it connects; later calls pass
        // the new lesson id straight to it.
        if (timeKeeperService == null) {
            bindTimeKeeperService();
        } else {
            timeKeeperService.setLessonId(lessonAdapter.getItem(position).lesson_id);
        }

        startPlayback();
    }

    /**
     * Stops whatever plays, shows the controller's loading view and opens videoUri; the course
     * background image is hidden once a video is set.
     */
    private void startPlayback() {
        if (videoUri != null) {

            if (videoView != null) {
                mediaController.showLoading();
                LogUtils.w(TAG, "test_6 startPlay  mRlLoadingContainer.visible");
                videoView.stopPlayback();
                videoView.setVideoURI(videoUri);
                videoBgImage.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Swaps in the progress record of the current lessonId; does nothing before loadLessonUrls has
     * made timeKeeper.
     */
    private void prepareTimeKeeper() {
        if (timeKeeper != null) {
            timeKeeperBean = loadOrCreateTimeKeeperBean();
            timeKeeper.setTimeKeeperBean(timeKeeperBean);
        }
    }

    @Override
    protected void onPause() {
        savedPosition = videoView.getCurrentPosition();
        mediaController.pause();
        playPosition = videoView.getCurrentPosition();

        saveProgress();

        if (sensorManager != null) {
            if (gravitySensor != null) {
                sensorManager.unregisterListener(this, gravitySensor);
            } else {
                sensorManager.unregisterListener(this, fallbackSensor);
            }
        }
        super.onPause();
    }


    @Override
    protected void onResume() {
        // 在onPause中记录了切换到后台时的播放位置，这里在切换回来时重新设置一下。
        if (videoView != null) {
            videoView.seekTo(savedPosition);
            videoView.start();

            if (mediaController != null) {
                mediaController.hideBtnPlayIcon();
                mediaController.showLoading();
            }

        }

        // 注册重力感应或者加速度感应，重新开始监听设备方向的改变。
        if (sensorManager != null) {
            if (gravitySensor != null) {
                sensorManager.registerListener(this, gravitySensor,
                        SensorManager.SENSOR_DELAY_NORMAL);
            } else {
                sensorManager.registerListener(this, fallbackSensor,
                        SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
        super.onResume();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Takes the bean held by timeKeeper, sets its current_position to playPosition and stores it
     * under the current user's id; does nothing while timeKeeper is null.
     */
    private void saveProgress() {
        if (timeKeeper != null) {
            timeKeeperBean = timeKeeper.getTimeKeeperBean();
            timeKeeperBean.setCurrent_position(playPosition);
            TimeKeeperDbManager.getInstance().saveTimeKeeperBean(timeKeeperBean, UserHelper.getUserId(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_video_detail);

        introduceTitle = (TextView) findViewById(R.id.tv_video_introduce);
        introduceDetail = (TextView) findViewById(R.id.tv_video_introduce_detail);
        middleDivider = findViewById(R.id.v_dirver_middle);
        videoBgImage = (ImageView) findViewById(R.id.iv_video_bg);
        lessonListHeader = (LinearLayout) findViewById(R.id.ll_lv_header);

        newTab = (TextView) findViewById(R.id.tv_new);

        oldTab = (TextView) findViewById(R.id.tv_old);
        courseName = (TextView) findViewById(com.tanodxyz.itext722g.R.id.tv_name);
        consultLayout = (RelativeLayout) findViewById(R.id.rl_consult);

        buyButton = (TextView) findViewById(R.id.tv_buy);
        priceText = (TextView) findViewById(R.id.tv_price);

        videoView = (VideoView) findViewById(R.id.vv_videoview);
        mediaController = (MediaController) findViewById(R.id.mc_mediacontroller);
        videoContainer = (VitamioLayout) findViewById(R.id.rl_video_container);
        lessonListView = (ScrollListView) findViewById(R.id.slv_course_list);
        topDivider = findViewById(R.id.v_dirver_top);
        bottomLayout = (RelativeLayout) findViewById(R.id.rlyt_bottom);

        // The course id arrives as a string extra and is parsed to an int.
        courseId = getIntent().getStringExtra("course_id") != null ? Integer.valueOf(getIntent().getStringExtra("course_id")) : 0;
        purchased = getIntent().getBooleanExtra("is_right", false);

        if (Manifest.getPackageUniqueName(getApplicationContext()).equals("union")) {
            goodId = getIntent().getStringExtra("good_id");
        } else {
            Properties properties = PropertiesUtils.getInstance().getProperties(this, "video_good_id.properties");
            goodId = properties.getProperty(String.valueOf(courseId));
        }

        videoView.setMediaController(mediaController);
        mediaController.setMcListener(controllerListener);
        // Mode 1 is set for portrait and mode 0 for landscape in onConfigurationChanged.
        videoContainer.setMode(1);
        videoContainer.setOnSizeChangeListener(this);

        keepScreenOn();
        setFullscreen(false);
        initSensors();

        setupPlayerListeners();
        initView();
        loadCourseDetail();
        loadGoodPrice();
        EventBus.getDefault().register(this);
    }

    /**
     * Asks for all lessons by id, copies each returned download_url onto the allLessons entry with
     * the same lesson_id, refilters the current tab and passes it to the adapter with the unlock
     * flag. It then picks the first lesson to play, makes the TimeKeeper and binds the service for
     * the first time.
     */
    public void loadLessonUrls(List<TempLesson> lessonList) {
        int[] courseIds = extractLessonIds(lessonList);

        if (courseIds != null && courseIds.length > 0) {
            lessonIds = MiscUtils.idsToString(courseIds);
        }
        DataLoader.getInstance().loadTempLessons(this, this, lessonIds, new DataCallback() {
            @Override
            public void onDataBack(Object obj) {
                dismissLoading();
                // The callback result is cast without a check to a list of lessons.
                List<TempLesson> items = (List<TempLesson>) obj;
                if (items != null && items.size() > 0) {
                    for (TempLesson item : items) {
                        lessonMap.put(item.lesson_id, item);
                    }

                    // Lessons with no returned match keep the download_url they already had.
                    for (TempLesson item : allLessons) {
                        if (lessonMap.containsKey(item.lesson_id)) {
                            item.download_url = lessonMap.get(item.lesson_id).download_url;
                        }
                    }
                    filterLessons(lessonMode);

                    lessonAdapter.setLessonsAndUnlocked(displayedLessons, purchased);

                    // Not purchased: the first displayed lesson with is_prelisten above 0 is
                    // chosen, e.g. index 1 for [0, 1, 1]. When there is none nothing plays and
                    // timeKeeper stays null.
                    if (!purchased) {
                        for (int i = 0; i < displayedLessons.size(); i++) {
                            // 0 表示不可预听，1 为预听
                            if (displayedLessons.get(i).is_prelisten > 0) {
                                String url = lessonAdapter.getItem(i).download_url;
                                if (!StringUtils.isEmpty(url)) {
                                    videoUri = Uri.parse(url);
                                }

                                if (videoBgImage.getVisibility() == View.VISIBLE) {
                                    videoBgImage.setVisibility(View.GONE);
                                }
                                lessonAdapter.selectItem(i);
                                playingIndex = i;
                                mediaController.setVideoTitle(lessonAdapter.getItem(i).title);
                                lessonId = lessonAdapter.getItem(i).lesson_id;
                                playPosition = i;
                                timeKeeperBean = loadOrCreateTimeKeeperBean();
                                timeKeeper = new TimeKeeper(getApplicationContext(), 2, timeKeeperBean);
                                videoView.setTimeKeeper(timeKeeper);
                                bindTimeKeeperService();
                                // Records the tab of the started lesson for onLessonClick.
                                lastLessonMode = lessonMode;
                                startPlayback();
                                break;
                            }
                        }
                    } else {
                        // Purchased: the first lesson of the current tab is chosen.
                        String url = lessonAdapter.getItem(0).download_url;
                        if (!StringUtils.isEmpty(url)) {
                            videoUri = Uri.parse(url);
                        }

                        if (videoBgImage.getVisibility() == View.VISIBLE) {
                            videoBgImage.setVisibility(View.GONE);
                        }
                        lessonAdapter.selectItem(0);
                        playingIndex = 0;
                        mediaController.setVideoTitle(lessonAdapter.getItem(0).title);
                        lessonId = lessonAdapter.getItem(0).lesson_id;
                        playPosition = 0;
                        timeKeeperBean = loadOrCreateTimeKeeperBean();
                        timeKeeper = new TimeKeeper(getApplicationContext(), 2, timeKeeperBean);
                        videoView.setTimeKeeper(timeKeeper);
                        bindTimeKeeperService();
                        lastLessonMode = lessonMode;
                        startPlayback();
                    }
                }
            }

            @Override
            public void onDataFail(DataError error) {
                dismissLoading();
            }
        });
    }

    /**
     * Returns the lesson ids in list order, e.g. [5, 9] for lessons with ids 5 and 9, or null for
     * a null or empty list.
     */
    private int[] extractLessonIds(List<TempLesson> lessonList) {
        int[] lessonIds = null;
        if (lessonList != null && lessonList.size() > 0) {
            lessonIds = new int[lessonList.size()];
            for (int i = 0; i < lessonList.size(); i++) {
                lessonIds[i] = lessonList.get(i).lesson_id;
            }
        }
        return lessonIds;
    }

    @Override
    public void onBackPressed() {
        if (orientationMode == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
                orientationMode == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            resetReference = true;
            orientationMode = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            videoView.stopPlayback();
        }
        if (timeKeeper != null) {
            timeKeeper.onDestory();
        }
        if (serviceConnection != null) {
            unbindService(serviceConnection);
            timeKeeperService = null;
        }
        if (reachabilityThread != null) {
            reachabilityThread.interrupt();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            videoContainer.setMode(0);
            landscape = true;
            // The latest sensor reading decides whether the landscape is reversed.
            updateLandscapeFlip();
            // A flip asked for by the expand button or a reversed reading from the sensor both map
            // to reverse landscape. landscapeFlip is cleared here, so it forces it for one change only.
            if (landscapeFlip || reversedLandscape) {
                orientationMode = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                landscapeFlip = false;
            } else {
                orientationMode = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            }

            videoView.setVideoLayout(3);
            setFullscreen(true);
            mediaController.setBtnExpandCollapseStatus(false);
            if (mediaController.isDurationContainerShow()) {
                mediaController.setDurationContainerHide();
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            videoContainer.setMode(1);
            landscape = false;
            orientationMode = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            videoView.setVideoLayout(1);
            setFullscreen(false);
            mediaController.setBtnExpandCollapseStatus(true);
            if (mediaController.isDurationContainerShow()) {
                mediaController.setDurationContainerHide();
            }
        }
        // The parent handler runs after the layout has been changed.
        super.onConfigurationChanged(newConfig);
    }


    /**
     * The EventBus handler method, run on the main thread. A successful payment of either type
     * hides the buy bar, marks the course bought and unlocks the displayed lessons, and binds the
     * service if needed; it starts no playback, and other types are ignored.
     */
    public void onEventMainThread(PaymentEvent paymentEvent) {
        switch (paymentEvent.type) {
            case WX_PAY_SUCCESS:
            case PAY_SUCCESS:
                bottomLayout.clearAnimation();
                bottomLayout.setVisibility(View.GONE);
                purchased = true;
                lessonAdapter.setLessonsAndUnlocked(displayedLessons, true);
                if (timeKeeperService == null) {
                    bindTimeKeeperService();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Binds the service at most once, since the connection field acts as the guard;
     * BIND_AUTO_CREATE starts the service if needed.
     */
    private void bindTimeKeeperService() {
        if (serviceConnection != null) {
            return;
        }
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                timeKeeperService = ((TimeKeeperService.LocalBinder) iBinder)
                        .getService();
                // Posts the timeKeeper and lessonId values held at connect time, not those of the
                // bind call.
                EventBus.getDefault().post(new VideoEvent(VideoEvent.Type.VIDEO_ACTIVITY_PASS_DATA).put("timekeeper", timeKeeper).put("lid", lessonId));
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {

            }
        };

        Intent timeKeeperServiceIntent = new Intent(this,
                TimeKeeperService.class);
        bindService(timeKeeperServiceIntent, serviceConnection,
                Context.BIND_AUTO_CREATE);

    }

    /**
     * Resolves the video host and checks it on a new thread with the 50000 ms timeout; an
     * unreachable host or an IOException only logs a warning. The thread is made only once.
     */
    private void checkHostReachable(Uri videoURI) {
        if (reachabilityThread == null) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        InetAddress address = InetAddress.getByName(videoURI.getHost());
                        if (!address.isReachable(TIMEOUT_MS)) {
                            logHostsUnreachable();
                        } else {
                            // reachabilityThread is the thread running this code, so it interrupts
                            // itself after success.
                            if (reachabilityThread != null) {
                                reachabilityThread.interrupt();
                            }
                        }
                    } catch (IOException e) {
                        logHostsUnreachable();
                        e.printStackTrace();
                    }
                }
            };
            reachabilityThread = new Thread(runnable);
        }
        reachabilityThread.start();
    }

    /**
     * Only writes a warning to the log.
     */
    private void logHostsUnreachable() {
        LogUtils.w(TAG, "hosts can not reach. disablePlay");
    }

    /**
     * Marks reversed whenever the x reading is below 0 and the y reading is not exactly 0: x =
     * -9.6, y = 0.3 gives true, x = 9.6 gives false, x = -9.6, y = 0 gives false.
     */
    private void updateLandscapeFlip() {
        if ((currentValues[0] < 0 && currentValues[1] > 0)
                || (currentValues[0] < 0 && currentValues[1] < 0)) {
            reversedLandscape = true;
        } else {
            reversedLandscape = false;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        final Sensor incoming = event.sensor;
        if (incoming == gravitySensor || incoming == fallbackSensor) {
            float[] v = event.values;
            if (resetReference) {
                referenceValues[0] = v[0];
                referenceValues[1] = v[1];
                referenceValues[2] = v[2];
                resetReference = false;
            }

            currentValues[0] = v[0];
            currentValues[1] = v[1];
            currentValues[2] = v[2];

            // 如果发现设备朝向有显著差别，就会把屏幕方向设置为SCREEN_ORIENTATION_SENSOR，
            // 恢复屏幕改变方向的能力，直到我们重置屏幕方向才能停止
            if (!screenLocked
                    && orientationMode != ActivityInfo.SCREEN_ORIENTATION_SENSOR
                    && (Math.abs(referenceValues[0] - v[0]) >= 8
                    || Math.abs(referenceValues[1] - v[1]) >= 8 || Math
                    .abs(referenceValues[2] - v[2]) >= 8)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSizeChange() {
        videoView.setVideoLayout(3);
    }

    /**
     * Returns the stored record for lessonId and the current user, or a new record with every
     * counter at 0, tagged with lessonId and courseId; a new record is not stored here but by the
     * next saveProgress.
     */
    private TimeKeeperBean loadOrCreateTimeKeeperBean() {
        TimeKeeperBean timeKeeperBean = TimeKeeperDbManager.getInstance().findTimeKeeperBean(lessonId, UserHelper.getUserId(this));
        if (timeKeeperBean == null) {
            timeKeeperBean = new TimeKeeperBean();
            timeKeeperBean.setCompleted(0);
            timeKeeperBean.setCurrent_time(0);
            timeKeeperBean.setCurrent_position(0);
            timeKeeperBean.setTotal_play_time(0);
            timeKeeperBean.setLesson_id(lessonId);
            timeKeeperBean.setCourse_id(courseId);
        }
        return timeKeeperBean;
    }
}
