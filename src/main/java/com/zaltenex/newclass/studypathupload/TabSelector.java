package com.zaltenex.newclass.studypathupload;

import com.velrono.data.db.entity.DBUploadStudyPathLog;

/** Sends what the user did on a study-path page (play, pause, full screen, speed ...) with where the lesson stood. */
public interface TabSelector {

    /** What the page tells of the user's action and the lesson at that moment. */
    interface StudyPathProvider {
        int getSourceType();

        /** 0 no player, 1 online, 3 a downloaded file. */
        int getPlaySource();

        int getGoodsId();

        long getProductId();

        DBUploadStudyPathLog getStudyPathLog();

        String getActionName();

        String getSpeed();

        String getSpeedAlt();

        /** The play position (ms). */
        int getCurrentPosition();

        int getNodeId();

        long getResourceId();
    }

    /** triggerType 0 for a user action; playing whether the lesson plays on. */
    void upload(int triggerType, boolean playing);
}
