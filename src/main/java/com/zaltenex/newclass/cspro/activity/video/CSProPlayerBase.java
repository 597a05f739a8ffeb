/*
 * Sends the lesson video's progress to the server as a study log and writes the last play position
 * to the local database. Every value is read from the page's PlayerState at the moment of the
 * call. report runs its request on the io scheduler and adds the subscription to the page's
 * CompositeDisposable, so disposing that composite drops pending reports. saveRecord writes on the
 * calling thread.
 */
package com.zaltenex.newclass.cspro.activity.video;

import android.content.Context;

import com.lorlanex.android.account.util.AccountUtils;
import com.velrono.data.DataManager;
import com.velrono.data.db.AppDatabase;
import com.velrono.data.db.entity.DBCSProVideoPlayRecord;
import com.velrono.data.db.entity.DBUploadVideoLog;
import com.yy.android.educommon.log.Logger;
import com.zaltenex.newclass.video.PlayProgressReporter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Reports the play progress of the CSPro lesson video as the lesson's study log (position and
 * time watched, complete at its end), and keeps the user's last play on the device.
 */
public class CSProPlayerBase implements PlayProgressReporter {

    /** What the page tells of the video playing. */
    public interface PlayerState {
        long getCurrentPosition();

        long getResourceId();

        int getLessonId();

        String getPlayUrl();

        int getDurationSeconds();

        int getPlayedSeconds();

        long getStartPlayTime();

        float getCurrentPlayRate();

        long getPathId();

        int getLessonType();

        boolean isLiveVideo();

        boolean isLocalVideo();

        int getClarity();

        long getGoodsId();

        long getProductId();

        int getCategoryId();

        String getPlanDate();

        int getPathSourceType();

        DBUploadVideoLog getUploadVideoLog();

        long getStartPlayPosition();
    }

    /**
     * Read on each call and never cached, so each report carries the page's values of that moment.
     */
    private final PlayerState state;
    private final CompositeDisposable disposables;

    public CSProPlayerBase(Context context, CompositeDisposable disposables, PlayerState state) {
        this.state = state;
        this.disposables = disposables;
    }

    @Override
    public void report(int triggerEventId, boolean playing) {
        long resourceId = state.getResourceId();
        // A missing resource (id 0 or below) or a live stream sends nothing.
        if (resourceId <= 0 || state.isLiveVideo()) {
            return;
        }
        // Only trigger event 1 marks the log complete; any other event sends 0.
        int complete = triggerEventId == 1 ? 1 : 0;
        // The position is divided by 1000, e.g. 125400 becomes 125; the response is only logged,
        // and a failed request is logged and not retried.
        disposables.add(DataManager.getInstance().getCSProService().saveStudyLog(AccountUtils.getPassport(), state.getCategoryId(),
                        resourceId, 1, state.getStartPlayTime(), complete, state.getPlayedSeconds(), state.getCurrentPosition() / 1000,
                        1, state.getCurrentPlayRate(), String.valueOf(state.getDurationSeconds()), state.getProductId(),
                        state.getPathSourceType(), state.getPlanDate(), state.getGoodsId(), state.getPathId())
                .subscribeOn(Schedulers.io())
                .subscribe(res -> Logger.info(this, "keepon report progress resourceId=" + resourceId + " code=" + res.getStatusCode()),
                        e -> Logger.e(this, "keepon report progress failed", e)));
    }

    /** The user's last play of the lesson, for the study centre's recent watch. */
    @Override
    public void saveRecord(Context context) {
        DBCSProVideoPlayRecord record = new DBCSProVideoPlayRecord();
        // The logged-in account's uid ties the record to the current user.
        record.userId = AccountUtils.getUid();
        record.goodsId = state.getGoodsId();
        record.productId = state.getProductId();
        record.categoryId = state.getCategoryId();
        record.safeLessonIdId = state.getPathId();
        record.lastPlayPosition = (int) state.getCurrentPosition();
        record.watchTime = System.currentTimeMillis();
        // insertOrReplace overwrites a stored row with the same key instead of adding a second
        // one; the write is not moved off the caller's thread here.
        AppDatabase.getDaoSession().getDBCSProVideoPlayRecordDao().insertOrReplace(record);
    }
}
