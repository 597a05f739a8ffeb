/*
 * Drives a lesson video over a play list of CSPro items. setPlayList and setPlayVideoByPos choose
 * the current item by index, and setPlayVideoPath opens that item's URL for the chosen definition
 * at startPosition. The buttons the constructor adds only forward clicks to listeners the page
 * sets. A TimeKeeper is created on the first frame by startUploadVideoLog and dropped whenever a
 * new path opens. It sums the spans between start and pause and feeds the upload log. A
 * once-a-second tick then refreshes the play status and reports the position. Saved progress is
 * written onto the item itself, so reopening a lesson by position resumes where it stopped.
 */
package com.zaltenex.newclass.video.cspro;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorlanex.android.playercontroller.CommonVideoController;
import com.lorlanex.android.studycenter.R;
import com.velrono.data.db.entity.DBUploadVideoLog;
import com.zaltenex.newclass.cspro.widget.privateclass.CSProVideoPunchCardView;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.video.CSProPlayListItem;

import java.util.ArrayList;
import java.util.List;

import base.SubTitleInfo;
import player.BottomBarListener;
import player.PlayerEventListener;
import player.TopToolbarListener;
import subtitle.SubTitleListener;

/**
 * The controller of the CSPro lesson video: plays the lessons of its play list in the chosen
 * definition and speed, with the page's buttons (download, settings, anthology, homework, cast,
 * notes, picture-in-picture, next lesson), subtitles, the lesson's QR code, the end-of-lesson tip
 * and the time kept watching.
 */
public class CSProMediaController extends CommonVideoController {

    /** Seek step of rewind and fast forward (ms). */
    private static final long SEEK_STEP = 15000L;

    /** The time a lesson has been watched since it started playing. */
    public class TimeKeeper {
        /**
         * playedBefore holds the milliseconds from finished spans. resumedAt is the wall-clock
         * start of the running span, or -1 while stopped.
         */
        private long playedBefore;
        private long resumedAt = -1;

        void resume() {
            // A span starts only when none is running, so repeated start calls do not restart the
            // count.
            if (resumedAt < 0) {
                resumedAt = System.currentTimeMillis();
            }
        }

        void stop() {
            // For example, a span resumed at 1000 and stopped at 4000 adds 3000 ms. A second stop
            // adds nothing.
            if (resumedAt >= 0) {
                playedBefore += System.currentTimeMillis() - resumedAt;
                resumedAt = -1;
            }
        }

        /** The lesson's length (ms). */
        public long getDuration() {
            return getCommonVideoView().getDuration();
        }

        /** The time watched (ms). */
        public long getVideoPlayTime() {
            // The running span is included, so the value can be read while playing without
            // stopping first.
            return playedBefore + (resumedAt >= 0 ? System.currentTimeMillis() - resumedAt : 0);
        }

        /** The watching of the lesson as it is uploaded. */
        public DBUploadVideoLog getDBUploadVideoLog() {
            // With no current item the log carries resource id 0. startTime is when this keeper's
            // lesson first played.
            CSProPlayListItem item = getCurrentPlayListItem();
            DBUploadVideoLog log = new DBUploadVideoLog();
            log.resourceId = item == null ? 0 : item.getResourceId();
            log.startTime = startPlayTime;
            log.playLength = getVideoPlayTime();
            log.position = getCurrentPosition();
            return log;
        }
    }

    private final List<CSProPlayListItem> playList = new ArrayList<>();
    /**
     * A value of -1 means nothing is current. getCurrentPlayListItem also gives null for any index
     * past the list's end.
     */
    private int currentIndex = -1;
    /**
     * This is where the next setPlayVideoPath opens the video, in ms. It is set from the item, by
     * setStartPosition, or from the current position on a definition switch.
     */
    private long startPosition;
    private boolean autoPlayNext = true;
    private boolean locked;
    private boolean inPictureInPicture;
    /**
     * Every URL lookup uses this definition. It starts from the stored preference and changes only
     * in clickChangerDefinition.
     */
    private int clarity = PrefStore.getInstance().getDefinition();
    /**
     * This is the wall-clock time the current TimeKeeper was created. It is sent as the log's
     * start time.
     */
    private long startPlayTime;
    private long watchTime;
    private TimeKeeper timeKeeper;
    private String qrCodeUrl;

    private SubTitleListener subTitleListener;
    private PlayerEventListener eventListener;
    private CastViewListener castViewListener;
    private TopToolbarListener topToolbarListener;
    private BottomBarListener bottomBarListener;

    private final LinearLayout toolBar;
    private final TextView tvLesson;
    private final TextView tvSubTitle;
    private final TextView tvTip;
    private final TextView tvNext;
    private final TextView tvPlayList;
    private final TextView tvNote;
    private final ImageView ivQrCode;

    public CSProMediaController(Context context) {
        super(context);
        getCommonVideoView().setId(R.id.video_surface);
        hideVideoPlayListView();
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        tvLesson = new TextView(context);
        tvLesson.setTextColor(0xFFFFFFFF);
        column.addView(tvLesson);
        toolBar = new LinearLayout(context);
        toolBar.setOrientation(LinearLayout.HORIZONTAL);
        // Each button only forwards its click. While its listener is unset, a click does nothing.
        addButton(findViewById(R.id.layout_top_bar), "\u4e0b\u8f7d", v -> {
            if (topToolbarListener != null) {
                topToolbarListener.onDownloadClick(v);
            }
        });
        addButton(findViewById(R.id.layout_top_bar), "\u8bbe\u7f6e", v -> {
            if (topToolbarListener != null) {
                topToolbarListener.onSettingClick(v);
            }
        });
        addButton(findViewById(R.id.layout_top_bar), "\u6295\u5c4f", v -> {
            if (castViewListener != null) {
                castViewListener.onCastViewClicked(v);
            }
        });
        addButton(toolBar, "\u9009\u96c6", v -> {
            if (bottomBarListener != null) {
                bottomBarListener.onAnthologyClick(v);
            }
        });
        addButton(toolBar, "\u4f5c\u4e1a", v -> {
            if (bottomBarListener != null) {
                bottomBarListener.onHomeworkClick(v);
            }
        });
        addButton(findViewById(R.id.layout_top_bar), "\u753b\u4e2d\u753b", v -> {
            if (bottomBarListener != null) {
                bottomBarListener.onPipClick();
            }
        });
        addButton(toolBar, "\u5168\u5c4f", v -> {
            if (eventListener != null) {
                eventListener.onFullScreenClick();
            }
        });
        // The note, play-list and next buttons start hidden. setNoteClickListener,
        // setVideoPlayListView and setPlayNextButtonVisible show them.
        tvNote = addButton(toolBar, "\u7b14\u8bb0", null);
        tvNote.setVisibility(GONE);
        tvPlayList = addButton(toolBar, "\u64ad\u653e\u5217\u8868", v -> {
            CSProPlayListItem item = getCurrentPlayListItem();
            if (bottomBarListener != null && item != null) {
                bottomBarListener.onPlayItemClick(item, true);
            }
        });
        tvPlayList.setVisibility(GONE);
        // This button calls playNext directly, so it advances even when auto-play is off.
        tvNext = addButton(toolBar, "\u4e0b\u4e00\u8282", v -> playNext());
        tvNext.setVisibility(GONE);
        column.addView(toolBar);
        tvSubTitle = new TextView(context);
        tvSubTitle.setTextColor(0xFFFFFFFF);
        column.addView(tvSubTitle);
        tvTip = new TextView(context);
        tvTip.setTextColor(0xFFFFFFFF);
        tvTip.setVisibility(GONE);
        column.addView(tvTip);
        // The QR code shows in the controller layout's own place for it.
        ivQrCode = findViewById(R.id.iv_qr_code);
        CSProVideoPunchCardView punchCardView = new CSProVideoPunchCardView(context);
        punchCardView.setId(R.id.punch_card_layout);
        ((LinearLayout) findViewById(R.id.layout_bottom_bar)).addView(punchCardView);
        // The column holding the lesson name, toolbar, subtitle and tip sits above the bottom bar
        // and to the left of the QR code's place.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ABOVE, R.id.layout_bottom_bar);
        params.addRule(LEFT_OF, R.id.iv_qr_code);
        addView(column, params);
    }

    public void setSubTitleListener(SubTitleListener listener) {
        subTitleListener = listener;
    }

    public void setNoteClickListener(Activity activity, View.OnClickListener listener) {
        tvNote.setOnClickListener(listener);
        // Passing a null listener also hides the note button.
        tvNote.setVisibility(listener == null ? GONE : VISIBLE);
    }

    public void setVideoPlayListView(boolean show) {
        tvPlayList.setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnEventListener(PlayerEventListener listener) {
        eventListener = listener;
    }

    public void setOnCastViewClickListener(CastViewListener listener) {
        castViewListener = listener;
    }

    public void setOnTopToolbarClickListener(TopToolbarListener listener) {
        topToolbarListener = listener;
    }

    public void setOnBottomBarClickListener(BottomBarListener listener) {
        bottomBarListener = listener;
    }

    public void setPlayList(List<CSProPlayListItem> list) {
        // The same lesson stays current across a new list by matching resourceId. If resource 42
        // was at index 3 and is first in the new list, the index becomes 0. If the new list lacks
        // it, the index becomes -1 and nothing is current.
        CSProPlayListItem current = getCurrentPlayListItem();
        playList.clear();
        if (list != null) {
            playList.addAll(list);
        }
        currentIndex = current == null ? -1 : indexOf(current.getResourceId());
    }

    public List<CSProPlayListItem> getPlayList() {
        return playList;
    }

    /**
     * The first item with the resource id wins, and -1 means it is absent.
     */
    private int indexOf(long resourceId) {
        for (int i = 0; i < playList.size(); i++) {
            if (playList.get(i).getResourceId() == resourceId) {
                return i;
            }
        }
        return -1;
    }

    public CSProPlayListItem getCurrentPlayListItem() {
        return currentIndex >= 0 && currentIndex < playList.size() ? playList.get(currentIndex) : null;
    }

    public int getCurrentPlayListIndex() {
        return currentIndex;
    }

    /** Plays the lesson at pos of the play list. */
    public void setPlayVideoByPos(int pos) {
        // Positions outside the list are ignored, and the current lesson keeps playing.
        if (pos < 0 || pos >= playList.size()) {
            return;
        }
        // onPlayItemChanged does not fire for the first lesson chosen (no earlier index) or for
        // replaying the same position.
        boolean changed = currentIndex >= 0 && pos != currentIndex;
        currentIndex = pos;
        // The lesson resumes at the position saved on its item by saveCurrentVideoPlayProgress or
        // setStartPosition.
        startPosition = playList.get(pos).getStartPlayPosition();
        setPlayVideoPath(true);
        if (changed && eventListener != null) {
            eventListener.onPlayItemChanged(0);
        }
    }

    /** Opens the current lesson in the chosen definition from its start position. */
    @Override
    public void setPlayVideoPath(boolean start) {
        CSProPlayListItem item = getCurrentPlayListItem();
        if (item == null) {
            return;
        }
        tvLesson.setText(item.getName());
        // With no URL for the current definition, an error shows and the method returns before the
        // keeper is cleared or the view changes.
        String url = item.getPlayVideoUrl(clarity);
        if (TextUtils.isEmpty(url)) {
            showLoadingVideoError();
            return;
        }
        // Dropping the keeper makes the next startUploadVideoLog begin a fresh count and start
        // time for this opening.
        timeKeeper = null;
        showFirstLoading();
        getCommonVideoView().setVideoPath(url, startPosition);
        if (subTitleListener != null) {
            subTitleListener.onLoadSubTitle(item.getResourceId());
        }
        if (start) {
            start();
        }
    }

    public void setStartPosition(long position) {
        startPosition = position;
        CSProPlayListItem item = getCurrentPlayListItem();
        if (item != null) {
            // The position is also written onto the item, so a later setPlayVideoByPos for this
            // lesson starts there.
            item.setStartPlayPosition(position);
        }
    }

    @Override
    public void start() {
        super.start();
        // The keeper resumes only once startUploadVideoLog has created it, so time before the
        // first frame is not counted.
        if (timeKeeper != null) {
            timeKeeper.resume();
        }
    }

    @Override
    public void pause() {
        super.pause();
        // Pausing closes the running span, so paused time is never counted as watched.
        if (timeKeeper != null) {
            timeKeeper.stop();
        }
    }

    public void pauseMediaByOtherClick() {
        pause();
    }

    public boolean isPlaying() {
        return getCommonVideoView().isPlaying();
    }

    public long getDuration() {
        return getCommonVideoView().getDuration();
    }

    public boolean isInPlayRange(long position) {
        // Valid positions run from 0 up to, but not including, the duration.
        return position >= 0 && position < getDuration();
    }

    /** The controller plays recorded lessons and live playbacks only; a live lesson on air shows its tips instead. */
    public boolean isLive() {
        return false;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isPlayLocalVideo(String url) {
        // An absolute path or a file: URI counts as local.
        return url != null && (url.startsWith("/") || url.startsWith("file:"));
    }

    public void rewind() {
        // At 10000 ms, rewind goes to 0. At 40000 ms, it goes to 25000.
        seekTo(Math.max(0, getCurrentPosition() - SEEK_STEP));
    }

    public void fastForward() {
        seekTo(getCurrentPosition() + SEEK_STEP);
    }

    /** Keeps where the current lesson stopped, to start there next time. */
    @Override
    public void saveCurrentVideoPlayProgress() {
        CSProPlayListItem item = getCurrentPlayListItem();
        if (item != null) {
            // setPlayVideoByPos reads this stored position when the lesson is opened again.
            item.setStartPlayPosition(getCurrentPosition());
            watchTime = System.currentTimeMillis();
        }
    }

    /** When the progress was last kept (ms since 1970). */
    public long getWatchTime() {
        return watchTime;
    }

    public TimeKeeper getTimeKeeper() {
        return timeKeeper;
    }

    /** The first frame played: the watching of the lesson starts counting. */
    public void startUploadVideoLog() {
        // One keeper and start time are created per opened path. Later calls only resume the
        // existing keeper.
        if (timeKeeper == null) {
            startPlayTime = System.currentTimeMillis();
            timeKeeper = new TimeKeeper();
        }
        timeKeeper.resume();
        // Removing the tick before posting keeps a single repeating chain, even when this method
        // runs more than once.
        removeCallbacks(positionTick);
        post(positionTick);
    }

    /** Shows the lesson's time each second, and tells the page where the lesson is while it plays. */
    private final Runnable positionTick = new Runnable() {
        @Override
        public void run() {
            updateSeekBarProgress();
            // The position is reported only while playing. The play status is refreshed on every
            // tick.
            if (eventListener != null && isPlaying()) {
                eventListener.onPlayPositionChanged(getCurrentPosition());
            }
            // The tick reposts itself, so it repeats every second.
            postDelayed(this, 1000L);
        }
    };

    public void onPlayStarted() {
        if (timeKeeper != null) {
            timeKeeper.resume();
        }
    }

    public long getStartPlayTime() {
        return startPlayTime;
    }

    public String getCurPlayUrl() {
        return getCommonVideoView().getVideoPath();
    }

    public int getCurClarity() {
        return clarity;
    }

    public float getCurrentRate() {
        return getCommonVideoView().getCurrentPlayRate();
    }

    public void clickChangerRate(float rate, String label) {
        getCommonVideoView().setPlayRate(rate);
        if (mOnStatEventListener != null) {
            mOnStatEventListener.onStatEventByStatus("\u64ad\u653e\u901f\u5ea6\u5207\u6362", String.valueOf(rate), label);
        }
    }

    /** Plays the lesson on in another definition (1 super, 2 high, 3 standard) from where it is. */
    public void clickChangerDefinition(int definition) {
        // A negative definition or the current one changes nothing.
        if (definition < 0 || definition == clarity) {
            return;
        }
        clarity = definition;
        // The new definition opens where the old one was.
        startPosition = getCurrentPosition();
        // setPlayVideoPath clears the keeper, so it is held here and put back afterwards. This way
        // the time already watched carries over the switch. The restored keeper stays stopped
        // until a later start, onPlayStarted or startUploadVideoLog resumes it.
        TimeKeeper keeper = timeKeeper;
        if (keeper != null) {
            keeper.stop();
        }
        setPlayVideoPath(true);
        timeKeeper = keeper;
        if (eventListener != null) {
            eventListener.onDefinitionChanged(definition);
        }
    }

    public void setAutoPlayNext(boolean autoPlay) {
        autoPlayNext = autoPlay;
    }

    /** At the end of a lesson the next one plays when auto-play is on. */
    public void playNextLesson() {
        // With auto-play off, the end of a lesson leaves the player on it.
        if (autoPlayNext) {
            playNext();
        }
    }

    private void playNext() {
        // On the last lesson there is no next one, so nothing happens and no stat event is sent.
        if (currentIndex + 1 < playList.size()) {
            if (mOnStatEventListener != null) {
                mOnStatEventListener.onStatEventByStatus("\u4e0b\u4e00\u4e2a\u4efb\u52a1", "", "");
            }
            setPlayVideoByPos(currentIndex + 1);
            if (bottomBarListener != null) {
                // This passes false here, where the play-list button passes true.
                bottomBarListener.onPlayListItemClick(getCurrentPlayListItem(), false);
            }
        }
    }

    public void setPlayNextButtonVisible(boolean visible) {
        tvNext.setVisibility(visible ? VISIBLE : GONE);
    }

    public void updateSeekBarProgress() {
        setPlayStatus(isPlaying());
    }

    public void showWithAnimation() {
        show();
        toolBar.setVisibility(VISIBLE);
    }

    public void hideWithOutAnimation() {
        toolBar.setVisibility(GONE);
    }

    public void showEndTip() {
        // The tip uses the same conditions as playNextLesson, so it shows only when a next lesson
        // would actually play.
        if (autoPlayNext && currentIndex + 1 < playList.size()) {
            tvTip.setText("\u5373\u5c06\u64ad\u653e\u4e0b\u4e00\u8282");
            tvTip.setVisibility(VISIBLE);
        }
    }

    public void hideEndTip() {
        tvTip.setVisibility(GONE);
    }

    /** The first-play tip, shown once per user. */
    public void showPlayTip() {
        tvTip.setText("\u5de6\u53f3\u6ed1\u52a8\u8c03\u8282\u8fdb\u5ea6\uff0c\u4e0a\u4e0b\u6ed1\u52a8\u8c03\u8282\u4eae\u5ea6\u548c\u97f3\u91cf");
        tvTip.setVisibility(VISIBLE);
        // The flag is stored under a key built from the signed-in user's id, so each user has a
        // separate flag.
        PrefStore.getInstance().putBoolean(com.lorlanex.android.account.util.AccountUtils.getUid() + "_play_tip_key", true);
    }

    /** On mobile data without leave to play there: paused, with the notice. */
    public void showLoadingMobileNetNotice() {
        // pause also stops the time keeper, so time spent on the notice is not counted.
        pause();
        tvTip.setText("\u5f53\u524d\u4e3a\u79fb\u52a8\u7f51\u7edc\uff0c\u64ad\u653e\u5c06\u6d88\u8017\u6d41\u91cf");
        tvTip.setVisibility(VISIBLE);
    }

    /** A handwritten note is taken on the paused frame: the note button's choices open. */
    public void showHandWriteNote() {
        pause();
        // performClick runs the listener given to setNoteClickListener. With none set, nothing
        // opens after the pause.
        tvNote.performClick();
    }

    public void setQrCodeImageUrl(String url) {
        qrCodeUrl = url;
        // An empty URL is still stored but leaves the image untouched, so the next
        // setMediaControllerOrientation hides it.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getContext()).load(url).into(ivQrCode);
            ivQrCode.setVisibility(VISIBLE);
        }
    }

    /** The subtitle of resource resourceId, if it is the one playing. */
    public void updateSubTitle(long resourceId, String subTitle, String subTitleUrl) {
        CSProPlayListItem item = getCurrentPlayListItem();
        // Subtitle results for any other resource are dropped, such as ones that arrive after the
        // lesson changed.
        if (item == null || item.getResourceId() != resourceId) {
            return;
        }
        // An empty subtitle URL clears the item's subtitle info.
        item.setSubTitleInfo(TextUtils.isEmpty(subTitleUrl) ? null : new SubTitleInfo(subTitleUrl));
        tvSubTitle.setText(subTitle);
    }

    /** The subtitle of the item loaded again (after subtitles were switched on). */
    public void handleAddSubTitle(CSProPlayListItem item) {
        if (subTitleListener != null) {
            subTitleListener.onLoadSubTitle(item.getResourceId());
        }
    }

    /** The in-video questions' marks drawn again for the known duration: their count shows. */
    public void refreshParagraphPoints() {
        CSProPlayListItem item = getCurrentPlayListItem();
        // A missing paragraph list counts as 0. The count suffix is added to the name only when
        // there is at least one paragraph.
        int count = item == null || item.getParagraphList() == null ? 0 : item.getParagraphList().size();
        tvLesson.setText(item == null ? "" : (count > 0 ? item.getName() + " \u00b7 \u968f\u5802\u7ec3\u4e60" + count + "\u9898" : item.getName()));
    }

    public void setMediaControllerOrientation(boolean fullScreen) {
        // The QR code shows only in full screen and only when a URL has been set.
        ivQrCode.setVisibility(fullScreen && !TextUtils.isEmpty(qrCodeUrl) ? VISIBLE : GONE);
    }

    public void setBottomLayoutByLockState(boolean locked) {
        this.locked = locked;
        toolBar.setVisibility(locked ? GONE : VISIBLE);
    }

    public void setLockedRightLayoutVisible(boolean visible) {
        barrageBar.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setIsInPictureInPictureMode(boolean inPip) {
        inPictureInPicture = inPip;
    }

    public void onEnterPopupMode() {
        hideWithOutAnimation();
        tvTip.setVisibility(GONE);
    }

    public void onExitPopupMode() {
        showWithAnimation();
    }

    public void onDestroy() {
        getCommonVideoView().release();
    }

    /** Brightness of the window, 0 to 100. */
    public int getCurrentBrightness() {
        if (getContext() instanceof Activity) {
            float brightness = ((Activity) getContext()).getWindow().getAttributes().screenBrightness;
            // A negative screenBrightness means the window follows the system setting, and that
            // reads as 50. A value of 0.37 gives 37.
            return brightness < 0 ? 50 : Math.round(brightness * 100);
        }
        return 50;
    }

    public void setPlaySettingBrightness(int brightness) {
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            // The value is clamped to 1..100 so the window is never set fully dark. 0 becomes 0.01
            // and 150 becomes 1.0.
            params.screenBrightness = Math.max(1, Math.min(100, brightness)) / 100f;
            activity.getWindow().setAttributes(params);
        }
    }

    /** Music volume, 0 to 100. */
    public int getCurrentVolume() {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // This uses integer percent. Level 7 of a maximum of 15 gives 700/15 = 46, and a maximum
        // of 0 gives 0 instead of dividing by zero.
        return max <= 0 ? 0 : audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max;
    }

    public void setPlaySettingVolume(int volume) {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The percent is clamped to 0..100 and scaled to the stream's steps, rounding down. 50
        // with a maximum of 15 sets level 7.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(100, volume)) * max / 100, 0);
    }
}
