package com.lorlanex.android.tiku.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.lorlanex.android.tiku.common.ui.ijk.TimeKeeper;
import com.lorlanex.android.tiku.storage.TimeKeeperDbManager;
import com.lorlanex.android.tiku.storage.bean.TimeKeeperBean;
import com.lorlanex.android.tiku.utils.UserHelper;

import de.greenrobot.event.EventBus;
import event.VideoEvent;

/**
 * Keeps the watching progress of the lesson playing: the video screen passes it the TimeKeeper
 * (VIDEO_ACTIVITY_PASS_DATA), and the progress is saved for the signed-in user when the lesson
 * changes and when the service ends.
 */
public class TimeKeeperService extends Service {

    public class LocalBinder extends Binder {
        public TimeKeeperService getService() {
            return TimeKeeperService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    private TimeKeeper timeKeeper;
    private int lessonId;

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void onEventMainThread(VideoEvent event) {
        if (event.type == VideoEvent.Type.VIDEO_ACTIVITY_PASS_DATA) {
            saveProgress();
            timeKeeper = (TimeKeeper) event.get("timekeeper");
            Object lid = event.get("lid");
            if (lid instanceof Integer) {
                lessonId = (Integer) lid;
            }
        }
    }

    /** Saves the progress of the lesson so far and goes on with the given one. */
    public void setLessonId(int lessonId) {
        saveProgress();
        this.lessonId = lessonId;
    }

    private void saveProgress() {
        if (timeKeeper == null) {
            return;
        }
        TimeKeeperBean bean = timeKeeper.getTimeKeeperBean();
        if (bean != null) {
            TimeKeeperDbManager.getInstance().saveTimeKeeperBean(bean, UserHelper.getUserId());
        }
    }

    @Override
    public void onDestroy() {
        saveProgress();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
