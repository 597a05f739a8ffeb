/*
 * Plays course lessons in the CommonVideoView of its inflated layout and draws the bars and states
 * over it. A list of course records and a current record decide what plays: setPlayVideoPath picks
 * the record's best non-empty URL and opens it from its saved position, and
 * saveCurrentVideoPlayProgress writes the reached position back to the record and to the play
 * record table. The screen drives the visible state through setPlayStatus and the show and hide
 * methods, while button taps go out to the OnMediaControlListener. The base's drag gestures come
 * in through the protected overrides, which change brightness, volume and position relative to the
 * values at the start of the drag.
 */
package com.lorlanex.android.playercontroller;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.velrono.data.models.CourseDetail2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.vov.vitamio.caidao.BaseMediaController;

/**
 * The controller over a course video: back, title and play list on top, play/pause and time below,
 * the first-loading, error and "see more" states, and the drag gestures of its base (seek, brightness,
 * volume). It plays the current lesson of its course record list in its CommonVideoView.
 */
public class CourseDetailMediaController extends BaseMediaController {

    /** What the screen is told of the controller's buttons. */
    public interface OnMediaControlListener {
        /**
         * playAudio tells whether the audio or the video form was chosen.
         */
        void onVideoOrTextClick(View view, boolean playAudio);

        void onMoreClick();

        void onPathSelected(int path);

        void onSwitchChanged(boolean checked);

        void onDefinitionChanged(int definition);

        void onPauseClick();

        void onBackClick();

        void onUploadByIntervalHandler();

        void onPlayClick();

        /**
         * Gets the index of the current lesson in the record list, -1 when it is not in the list.
         */
        void onItemSelected(int position);
    }

    /** Told that the cast (TV) button was tapped. */
    public interface CastViewListener {
        void onCastViewClicked(View view);
    }

    /** An OnMediaControlListener that ignores every event; override the ones needed. */
    public static class MediaControlAdapter implements OnMediaControlListener {
        @Override
        public void onVideoOrTextClick(View view, boolean playAudio) {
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
    }

    private final CommonVideoView commonVideoView;
    private final View topBar;
    private final View bottomBar;
    private final TextView tvTitle;
    private final TextView tvPlayList;
    private final TextView tvPlayTime;
    private final ImageView ivPlay;
    private final View firstLoading;
    private final View videoError;
    private final View seeMore;
    private final View qrCode;
    private OnMediaControlListener listener;
    /**
     * A copy owned by the controller, so later changes to the caller's list do not change it.
     */
    private final List<CourseDetail2> courseRecordBeans = new ArrayList<>();
    private CourseDetail2 currentBean;
    /**
     * The play button acts on this flag, which only setPlayStatus changes, not on what the player
     * reports.
     */
    private boolean playing;
    /** Brightness and volume when the current drag began; -1 outside a drag. */
    private float dragStartBrightness = -1;
    private int dragStartVolume = -1;

    public CourseDetailMediaController(Context context) {
        super(context);
        // Attaching to this view lets the findViewById calls below find the layout's views.
        LayoutInflater.from(context).inflate(R.layout.layout_course_detail_media_controller, this, true);
        commonVideoView = findViewById(R.id.common_video_view);
        topBar = findViewById(R.id.layout_top_bar);
        bottomBar = findViewById(R.id.layout_bottom_bar);
        tvTitle = findViewById(R.id.tv_title);
        tvPlayList = findViewById(R.id.tv_play_list);
        tvPlayTime = findViewById(R.id.tv_play_time);
        ivPlay = findViewById(R.id.iv_play);
        firstLoading = findViewById(R.id.pb_first_loading);
        videoError = findViewById(R.id.tv_video_error);
        seeMore = findViewById(R.id.tv_see_more);
        qrCode = findViewById(R.id.iv_qr_code);
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            if (listener != null) {
                listener.onBackClick();
            }
        });
        ivPlay.setOnClickListener(v -> {
            // One of two fixed status labels chosen by the playing flag before it can change, sent
            // to the base's stat listener.
            String status = playing ? "\u6682\u505c" : "\u64ad\u653e";
            if (playing) {
                pause();
                if (listener != null) {
                    listener.onPauseClick();
                }
            } else {
                start();
                if (listener != null) {
                    listener.onPlayClick();
                }
            }
            if (mOnStatEventListener != null) {
                mOnStatEventListener.onStatEventByStatus(status, "", "");
            }
        });
        // Tapping the error message tries the current lesson again and plays it once it is ready.
        videoError.setOnClickListener(v -> setPlayVideoPath(true));
        seeMore.setOnClickListener(v -> {
            if (listener != null) {
                listener.onMoreClick();
            }
        });
        tvPlayList.setOnClickListener(v -> {
            if (listener != null) {
                // indexOf compares by equals; a null or unlisted current record gives -1.
                listener.onItemSelected(courseRecordBeans.indexOf(currentBean));
            }
        });
    }

    public CommonVideoView getCommonVideoView() {
        return commonVideoView;
    }

    public void setOnCourseMediaControlClickListener(OnMediaControlListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the whole list; null leaves it empty.
     */
    public void setCourseRecordBeansList(List<CourseDetail2> list) {
        courseRecordBeans.clear();
        if (list != null) {
            courseRecordBeans.addAll(list);
        }
    }

    /** Makes bean the current lesson; with play, the current video is paused for it. */
    public void setCurrentCourseRecordDetailBean(CourseDetail2 bean, boolean play) {
        // The playing video is paused only for a different record; the new record's video is not
        // opened here, setPlayVideoPath does that.
        if (play && currentBean != null && currentBean != bean) {
            commonVideoView.pause();
        }
        currentBean = bean;
        // A null record clears the title.
        tvTitle.setText(bean == null ? null : bean.lessonName);
    }

    /** Opens the current lesson's video (the best definition it has) from its saved position. */
    public void setPlayVideoPath(boolean start) {
        if (currentBean == null) {
            return;
        }
        // Definition order is hd, then md, then sd: a record with an empty hdUrl and a set mdUrl
        // plays mdUrl.
        String path = !TextUtils.isEmpty(currentBean.hdUrl) ? currentBean.hdUrl
                : !TextUtils.isEmpty(currentBean.mdUrl) ? currentBean.mdUrl : currentBean.sdUrl;
        // With no URL at all, the error state shows and the player keeps whatever it had.
        if (TextUtils.isEmpty(path)) {
            showLoadingVideoError();
            return;
        }
        videoError.setVisibility(GONE);
        seeMore.setVisibility(GONE);
        firstLoading.setVisibility(VISIBLE);
        // Opens from the record's saved position in ms, which saveCurrentVideoPlayProgress keeps
        // and onVideoPlayComplete resets to 0.
        commonVideoView.setVideoPath(path, currentBean.playPosition);
        if (start) {
            // Called right after opening, start() only leaves a request, and the video plays when
            // preparation finishes.
            commonVideoView.start();
        }
    }

    public void setPlayStatus(boolean playing) {
        this.playing = playing;
        // The button shows pause while playing and play otherwise; the time text is refreshed at
        // the same moment.
        ivPlay.setImageResource(playing ? R.drawable.selector_controller_pause : R.drawable.selector_controller_play);
        updatePlayTime(commonVideoView.getCurrentPosition());
    }

    public void show() {
        topBar.setVisibility(VISIBLE);
        bottomBar.setVisibility(VISIBLE);
    }

    public void showFirstLoading() {
        videoError.setVisibility(GONE);
        firstLoading.setVisibility(VISIBLE);
    }

    public void hideFirstLoading() {
        firstLoading.setVisibility(GONE);
    }

    public void showLoadingVideoError() {
        firstLoading.setVisibility(GONE);
        videoError.setVisibility(VISIBLE);
        // An error also sets the play button back to play.
        setPlayStatus(false);
    }

    public void onVideoPlayComplete() {
        setPlayStatus(false);
        if (currentBean != null) {
            // Zeroed so that opening the lesson again starts from its beginning.
            currentBean.playPosition = 0;
        }
    }

    public void showSeeMoreButton() {
        seeMore.setVisibility(VISIBLE);
    }

    public void hideSeeMoreButton() {
        seeMore.setVisibility(GONE);
    }

    public void hideVideoPlayListView() {
        tvPlayList.setVisibility(GONE);
    }

    public void hideQrCodeImageImmediately() {
        qrCode.setVisibility(GONE);
    }

    /** Leaving full screen with back: the overlays over the full-screen video go. */
    public void hideLectureViewWithBack() {
        // Hides only the overlays; it does not change the orientation or the window.
        hideSeeMoreButton();
        hideQrCodeImageImmediately();
    }

    public void start() {
        commonVideoView.start();
    }

    public void pause() {
        commonVideoView.pause();
    }

    public long getCurrentPosition() {
        return commonVideoView.getCurrentPosition();
    }

    /** Keeps where the current lesson stopped, in the lesson and in the user's play record. */
    public void saveCurrentVideoPlayProgress() {
        if (currentBean == null) {
            return;
        }
        // Cast to int, which holds positions up to about 24 days in ms.
        int position = (int) commonVideoView.getCurrentPosition();
        currentBean.playPosition = position;
        Long userId = UserHelper.getUserId();
        // Nothing is saved to the table without a logged-in positive user id; the lesson's own
        // position is kept either way.
        if (userId != null && userId > 0) {
            // goodsId is passed as 0, so PlayRecordManager finds and overwrites the record of this
            // course, user and goods 0, or makes a new one.
            PlayRecordManager.savePlayRecord((int) currentBean.lessonId, (int) currentBean.courseId, 0,
                    String.valueOf(userId), position, currentBean.lessonName, null, null,
                    System.currentTimeMillis(), 0, 0, (int) currentBean.resourceId);
        }
    }

    private void updatePlayTime(long position) {
        // Shown as position over duration, with 0 as the duration while no video is open.
        tvPlayTime.setText(formatTime(position) + "/" + formatTime(commonVideoView.getDuration()));
    }

    private static String formatTime(long millis) {
        // Minutes are not wrapped into hours: 3725000 ms gives 3725 s, shown as 62:05.
        long seconds = millis / 1000;
        // A fixed locale keeps the digits the same on every device language.
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onBrightnessChanged(float offsetPercent) {
        // Brightness is set on the activity's window only, so it does nothing when the context is
        // not an Activity.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            if (dragStartBrightness < 0) {
                // A negative window brightness means no override is set, so the drag starts from
                // the middle value 0.5.
                dragStartBrightness = params.screenBrightness < 0 ? 0.5f : params.screenBrightness;
            }
            // Kept between 0.01 and 1: from 0.5, an offset of 0.3 gives 0.8 and an offset of -0.7
            // gives 0.01.
            params.screenBrightness = Math.max(0.01f, Math.min(1f, dragStartBrightness + offsetPercent));
            activity.getWindow().setAttributes(params);
        }
    }

    @Override
    protected void onVolumeChanged(float offsetPercent) {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            if (dragStartVolume < 0) {
                // Read once per drag, so each move is measured from where the drag began and
                // offsets do not pile up.
                dragStartVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            }
            // The offset is a share of the full range: with a maximum of 15 and a start of 5, an
            // offset of 0.4 gives 5 + 6 = 11, and -0.5 gives 5 - 7 = -2, clamped to 0.
            int volume = dragStartVolume + Math.round(offsetPercent * max);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(max, volume)), 0);
        }
    }

    @Override
    protected long getCurrentProgress() {
        return commonVideoView.getCurrentPosition();
    }

    @Override
    protected void onProgressChanged(long newProgress) {
        updatePlayTime(newProgress);
    }

    @Override
    protected void seekTo(long newProgress) {
        // Kept within 0 and the duration; with no video the duration is 0, so any seek becomes 0.
        commonVideoView.seekTo(Math.max(0, Math.min(newProgress, commonVideoView.getDuration())));
    }

    @Override
    protected void onChangeCompleted() {
        // Back to -1, so the next drag reads brightness and volume again.
        dragStartBrightness = -1;
        dragStartVolume = -1;
        updatePlayTime(commonVideoView.getCurrentPosition());
    }
}
